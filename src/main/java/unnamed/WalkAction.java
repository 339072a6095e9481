/*
 * Widget event, decoded from a PacketBuffer, that on each callback builds a MovementPath for one
 * tile and queues it in client.pendingObjects as a MoveMessage keyed by the tile's packed
 * coordinates. Every callback follows one recipe: local coordinates offset by 256, a level raised
 * by one on bridge tiles, and a route cost minus the height offset. Fields are stored multiplied
 * by one constant and read back through another. The static helpers choose a Location from a
 * ScriptState and test a type against a fixed set of values.
 */
package unnamed;

public class WalkAction extends Widget {
	final int tileY;
	final int stepCount;
	final int tileX;
	public static int clickCount;

	@Override
	public void onUpdate() {
		// Local coordinates are the tile value read through a multiplier plus 256; the level
		// starts at the stored stepCount.
		int localX = this.tileX * -653326848 + 256;
		int localY = this.tileY * -1762589184 + 256;
		int level = -1802167203 * this.stepCount;
		// Below level 3 a bridge flag at the tile lifts the level by one; a level already at 3 or
		// above is left as is.
		if (level < 3 && client.scene.getTileSettings(952443246).isBridge(this.tileX * 728532867, this.tileY * 2144041091, (byte) 0)) {
			++level;
		}

		// The route cost at the local point minus the height offset becomes the path's height
		// argument; tileX and tileY are each passed twice.
		MovementPath path = new MovementPath(client.scene.getLocManager(-473593340), 2112454405 * this.id, 0, this.stepCount * -1802167203, level, localX, EntryStateTask.getRouteCost(localX, localY, this.stepCount * -1802167203, (byte) -103) - this.heightOffset * -354331351, localY, 728532867 * this.tileX, this.tileX * 728532867, 2144041091 * this.tileY, this.tileY * 2144041091, 157133833 * this.delay, false, 0);
		// The key puts tileX in the upper 16 bits and tileY in the lower; e.g. tile 50, 60 gives
		// 50 << 16 | 60 = 3276860.
		client.pendingObjects.put(new MoveMessage(path), 728532867 * this.tileX << 16 | 2144041091 * this.tileY);
	}

	@Override
	public void onEvent(byte level) {
		// Same as onUpdate, except that a level argument of 1 or less throws when the plane is
		// below 3, and failures are rethrown wrapped.
		try {
			int localX = this.tileX * -653326848 + 256;
			int localY = this.tileY * -1762589184 + 256;
			int plane = -1802167203 * this.stepCount;
			if (plane < 3) {
				if (level <= 1) {
					throw new IllegalStateException();
				}

				if (client.scene.getTileSettings(952443246).isBridge(this.tileX * 728532867, this.tileY * 2144041091, (byte) 0)) {
					++plane;
				}
			}

			MovementPath path = new MovementPath(client.scene.getLocManager(-473593340), 2112454405 * this.id, 0, this.stepCount * -1802167203, plane, localX, EntryStateTask.getRouteCost(localX, localY, this.stepCount * -1802167203, (byte) -107) - this.heightOffset * -354331351, localY, 728532867 * this.tileX, this.tileX * 728532867, 2144041091 * this.tileY, this.tileY * 2144041091, 157133833 * this.delay, false, 0);
			client.pendingObjects.put(new MoveMessage(path), 728532867 * this.tileX << 16 | 2144041091 * this.tileY);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "afk.t(" + ')');
		}
	}

	@Override
	public void onRender() {
		// Identical to onUpdate apart from the byte passed to getRouteCost.
		int localX = this.tileX * -653326848 + 256;
		int localY = this.tileY * -1762589184 + 256;
		int level = -1802167203 * this.stepCount;
		if (level < 3 && client.scene.getTileSettings(952443246).isBridge(this.tileX * 728532867, this.tileY * 2144041091, (byte) 0)) {
			++level;
		}

		MovementPath path = new MovementPath(client.scene.getLocManager(-473593340), 2112454405 * this.id, 0, this.stepCount * -1802167203, level, localX, EntryStateTask.getRouteCost(localX, localY, this.stepCount * -1802167203, (byte) -2) - this.heightOffset * -354331351, localY, 728532867 * this.tileX, this.tileX * 728532867, 2144041091 * this.tileY, this.tileY * 2144041091, 157133833 * this.delay, false, 0);
		client.pendingObjects.put(new MoveMessage(path), 728532867 * this.tileX << 16 | 2144041091 * this.tileY);
	}

	WalkAction(PacketBuffer buffer) {
		super(buffer);

		try {
			// tile x in the high half, tile y in the low half
			int packed = buffer.readIntBE(1517786696);
			// The unsigned shift keeps the top half non-negative; e.g. packed 0x00320040 yields 50
			// for tileX and 64 for tileY before the multipliers.
			this.tileX = 2065973035 * (packed >>> 16);
			this.tileY = 487757355 * (packed & '\uffff');
			// The step count byte follows the packed int, so it must be read second.
			this.stepCount = buffer.readUnsignedByte(658780080) * -1094346763;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "afk.<init>(" + ')');
		}
	}

	@Override
	public void onStop() {
		// Identical to onUpdate apart from the byte passed to getRouteCost.
		int localX = this.tileX * -653326848 + 256;
		int localY = this.tileY * -1762589184 + 256;
		int level = -1802167203 * this.stepCount;
		if (level < 3 && client.scene.getTileSettings(952443246).isBridge(this.tileX * 728532867, this.tileY * 2144041091, (byte) 0)) {
			++level;
		}

		MovementPath path = new MovementPath(client.scene.getLocManager(-473593340), 2112454405 * this.id, 0, this.stepCount * -1802167203, level, localX, EntryStateTask.getRouteCost(localX, localY, this.stepCount * -1802167203, (byte) -30) - this.heightOffset * -354331351, localY, 728532867 * this.tileX, this.tileX * 728532867, 2144041091 * this.tileY, this.tileY * 2144041091, 157133833 * this.delay, false, 0);
		client.pendingObjects.put(new MoveMessage(path), 728532867 * this.tileX << 16 | 2144041091 * this.tileY);
	}

	/**
	 * Moves to the alternate location when ready is set, and to the primary location
	 * otherwise.
	 */
	static final void applyPosition(ScriptState state, int guard) {
		try {
			Location chosen;
			if (state.ready) {
				// A guard mismatch throws only on the ready branch; the primary branch never
				// checks it.
				if (guard != 2109081087) {
					throw new IllegalStateException();
				}

				chosen = state.secondaryQueue;
			} else {
				chosen = state.primaryQueue;
			}

			Location location = chosen;
			// The chosen location's current entry and owner go with the state to
			// ScriptOps.absentOp; a null queue fails here and surfaces as a wrapped exception.
			ScriptOps.absentOp(location.currentEntry, location.owner, state, -1226545196);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "afk.jd(" + ')');
		}
	}

	/**
	 * Returns true for types 15, 4, 0, 3, 2 and 13 and false for any other; any type other than 15
	 * with a guard at or below -1830373962 throws IllegalStateException at the first check.
	 */
	static boolean isSupportedType(int type, int guard) {
		boolean result;
		try {
			if (15 != type) {
				if (guard <= -1830373962) {
					throw new IllegalStateException();
				}

				if (4 != type) {
					if (guard <= -1830373962) {
						throw new IllegalStateException();
					}

					if (type != 0) {
						if (guard <= -1830373962) {
							throw new IllegalStateException();
						}

						if (type != 3) {
							if (guard <= -1830373962) {
								throw new IllegalStateException();
							}

							if (2 != type) {
								if (guard <= -1830373962) {
									throw new IllegalStateException();
								}

								if (type != 13) {
									return false;
								}

								if (guard <= -1830373962) {
									while (true) {
									}
								}
							}
						}
					}
				}
			}

			result = true;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "afk.em(" + ')');
		}

		return result;
	}
}
