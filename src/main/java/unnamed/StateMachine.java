/*
 * Keeps a 0-or-1 setting in the inherited current field. Reads multiply current by 986365867, and
 * writes store the value multiplied by -1604173053. refreshState, updateTimer and tickState apply
 * the same three steps, as does advanceState with guard -561061665. A nonzero value is reset to 0
 * when the friends count is not 1 or the viewport height is 2, and any value still outside 0..1
 * becomes getDefaultValue, which returns 1. checkState, getLimit and checkLimit report code 3, 2
 * or 1 for a candidate value, in that order of priority.
 */
package unnamed;

/**
 * Holds an on/off state in current, read through the multiplication in getValue. Read values
 * outside 0..1 are replaced with the result of computeNext by the refresh methods.
 */
public class StateMachine extends BaseState {

	public static final int STATE_OFF = 0;

	public static final int STATE_ON = 1;

	public boolean isEnabled(int id) {
		try {
			return true;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "adh.y(" + ')');
		}
	}

	public StateMachine(int id, ClientSession session) {
		super(id, session);
	}

	/**
	 * With guard -561061665 this performs the same checks, in the same order, as refreshState.
	 */
	public void advanceState(int guard) {
		try {
			if (current * 986365867 != 0) {
				if (guard != -561061665) {
					while (true) {
					}
				}

				if (session.friends.getCount((byte) 86) != 1) {
					if (guard != -561061665) {
						throw new IllegalStateException();
					}

					current = 0;
				}
			}

			if (0 != current * 986365867) {
				if (guard != -561061665) {
					return;
				}

				if (session.viewport.getHeight(294963216) == 2) {
					if (guard != -561061665) {
						while (true) {
						}
					}

					current = 0;
				}
			}

			if (986365867 * current >= 0) {
				if (guard != -561061665) {
					while (true) {
					}
				}

				if (current * 986365867 <= 1) {
					return;
				}

				if (guard != -561061665) {
					throw new IllegalStateException();
				}
			}

			// Reached only for a negative value or one above 1, because the preceding check
			// returns for 0 and 1.
			current = getDefaultValue((byte) -55) * -1604173053;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "adh.m(" + ')');
		}
	}

	/**
	 * The order matters here. A stored 5 becomes 0 if the friends count is not 1 or the height is
	 * 2. Otherwise it survives both checks and is replaced by getDefaultValue.
	 */
	public void refreshState() {
		if (current * 986365867 != 0 && session.friends.getCount((byte) 114) != 1) {
			current = 0;
		}

		if (0 != current * 986365867 && session.viewport.getHeight(-694716063) == 2) {
			current = 0;
		}

		if (986365867 * current < 0 || current * 986365867 > 1) {
			current = getDefaultValue((byte) -95) * -1604173053;
		}

	}

	public boolean isActive() {
		return true;
	}

	@Override
	public int checkState(int value) {
		// The height check takes priority. A nonzero value gives 3 when the height is 2, else 2
		// when the friends count is not 1, and 0 always gives 1.
		if (0 != value && session.viewport.getHeight(70763479) == 2) {
			return 3;
		} else {
			return 0 != value && session.friends.getCount((byte) 99) != 1 ? 2 : 1;
		}
	}

	@Override
	public int evaluate(int value, byte guard) {
		try {
			// With any guard other than 4 this returns the same codes as checkState.
			if (0 != value) {
				if (guard == 4) {
					while (true) {
					}
				}

				if (session.viewport.getHeight(578369528) == 2) {
					return 3;
				}
			}

			if (0 != value) {
				if (guard == 4) {
					while (true) {
					}
				}

				if (session.friends.getCount((byte) 93) != 1) {
					return 2;
				}
			}

			return 1;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "adh.t(" + ')');
		}
	}

	@Override
	int getInitial() {
		return 1;
	}

	public StateMachine(ClientSession session) {
		super(session);
	}

	@Override
	int getMaximum() {
		return 1;
	}

	@Override
	public int getLimit(int value) {
		// Same result as checkState, written as one expression; checkLimit repeats it.
		return 0 != value && session.viewport.getHeight(1850205470) == 2 ? 3 : (0 != value && session.friends.getCount((byte) 119) != 1 ? 2 : 1);
	}

	@Override
	public int checkLimit(int value) {
		return 0 != value && session.viewport.getHeight(611487657) == 2 ? 3 : (0 != value && session.friends.getCount((byte) 114) != 1 ? 2 : 1);
	}

	@Override
	int getDefaultValue(byte guard) {
		try {
			return 1;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "adh.v(" + ')');
		}
	}

	@Override
	void setValue(int value) {
		current = -1604173053 * value;
	}

	/**
	 * Same three steps, in the same order, as refreshState.
	 */
	public void updateTimer() {
		if (current * 986365867 != 0 && session.friends.getCount((byte) 103) != 1) {
			current = 0;
		}

		if (0 != current * 986365867 && session.viewport.getHeight(1883658043) == 2) {
			current = 0;
		}

		if (986365867 * current < 0 || current * 986365867 > 1) {
			current = getDefaultValue((byte) -119) * -1604173053;
		}

	}

	@Override
	void setValueAt(int value, int unused) {
		try {
			current = -1604173053 * value;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "adh.c(" + ')');
		}
	}

	public void tickState() {
		if (current * 986365867 != 0 && session.friends.getCount((byte) 106) != 1) {
			current = 0;
		}

		if (0 != current * 986365867 && session.viewport.getHeight(-240354270) == 2) {
			current = 0;
		}

		if (986365867 * current < 0 || current * 986365867 > 1) {
			current = getDefaultValue((byte) -1) * -1604173053;
		}

	}

	/**
	 * Ignores its argument and returns the same value as getValue.
	 */
	public int getState(int dummy) {
		try {
			return current * 986365867;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "adh.d(" + ')');
		}
	}

	public boolean isOpen() {
		return true;
	}

	public int getValue() {
		return current * 986365867;
	}

	public int getCurrent() {
		return current * 986365867;
	}
}
