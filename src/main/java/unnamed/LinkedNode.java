package unnamed;

/** Node to link with others. */
public class LinkedNode {
	/** Next in linked list */
	public LinkedNode next;
	/** Previous in linked list */
	public LinkedNode previous;
	/** Key of this node */
	public long hashKey;

	/** Unlink self from any list it is in. */
	public void unlink(int code) {
		// A node counts as unlinked when previous is null; it is then left unchanged. While
		// previous is set, next must also be set.
		try {
			if (previous == null)
				return;
			previous.next = next;
			next.previous = previous;
			// Clearing both links makes isLinked false, so a repeated unlink does nothing.
			next = null;
			previous = null;
		} catch (RuntimeException runtimeexception) {
			// A RuntimeException, including one from a null next, is rethrown wrapped with this
			// label.
			throw ErrorWrapper.wrap(runtimeexception, "mq.d(" + ')');
		}
	}

	/** test if part of a linked list */
	public boolean isLinked() {
		// Only previous is checked; next is not consulted.
		if (null == previous)
			return false;
		else
			return true;
	}
	
	public boolean isLinkedChecked(short check) {
		try {
			if (null == previous) {
				if (check >= 512) {
					for (;;) {
						/* empty */
					}
				}
				return false;
			}
			return true;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "mq.w(" + ')');
		}
	}
	
	/** test if part of a linked list */
	public boolean isLinkedAlt() {
		// Same result as isLinked.
		if (null == previous)
			return false;
		else
			return true;
	}
	
	/** test if part of a linked list */
	public boolean isLinkedAlt2() {
		// Same result as isLinked.
		if (null == previous)
			return false;
		else
			return true;
	}
	
	/** test if part of a linked list */
	public boolean isLinkedAlt3() {
		// Same result as isLinked.
		if (null == previous)
			return false;
		else
			return true;
	}
	
	/**
	 * thickness and all eight coordinates go unchanged to whichever routine draws.
	 */
	public static void checkBounds(int x0, int y0, int x1, int y1, int x2,
			int y2, int x3, int y3, int thickness, byte underflow) {
		try {
			// all points inside the bounds use the first routine, otherwise the second
			if (x0 >= Compass.clipMinX * -988774975) {
				if (underflow >= 2)
					return;
				if (x0 <= -903637235 * Compass.clipMaxX) {
					if (underflow >= 2)
						return;
					if (x1 >= -988774975 * Compass.clipMinX
							&& x1 <= -903637235 * Compass.clipMaxX) {
						if (underflow >= 2)
							return;
						if (x2 >= Compass.clipMinX * -988774975) {
							if (underflow >= 2)
								throw new IllegalStateException();
							if (x2 <= Compass.clipMaxX * -903637235
									&& x3 >= Compass.clipMinX * -988774975
									&& x3 <= Compass.clipMaxX * -903637235) {
								if (underflow >= 2)
									throw new IllegalStateException();
								if (y0 >= Compass.clipMinY * -186286859
										&& y0 <= Compass.clipMaxY * -998384867) {
									if (underflow >= 2) {
										for (;;) {
											/* empty */
										}
									}
									if (y1 >= -186286859 * Compass.clipMinY) {
										if (underflow >= 2)
											return;
										if (y1 <= -998384867 * Compass.clipMaxY) {
											if (underflow >= 2) {
												for (;;) {
													/* empty */
												}
											}
											if (y2 >= Compass.clipMinY * -186286859) {
												if (underflow >= 2)
													throw new IllegalStateException();
												if (y2 <= -998384867 * Compass.clipMaxY) {
													if (underflow >= 2) {
														for (;;) {
															/* empty */
														}
													}
													if (y3 >= -186286859 * Compass.clipMinY) {
														if (underflow >= 2) {
															for (;;) {
																/* empty */
															}
														}
														if (y3 <= -998384867 * Compass.clipMaxY) {
															Quality.drawCurve(x0, y0, x1, y1, x2, y2, x3, y3, thickness,
																	(byte) 59);
															return;
														}
														if (underflow >= 2)
															return;
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
			// This runs when any coordinate falls outside its bound on either axis.
			NetFactory.drawBezier(x0, y0, x1, y1, x2, y2, x3, y3, thickness,
					(byte) 9);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "mq.ad(" + ')');
		}
	}

}
