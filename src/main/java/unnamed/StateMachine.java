package unnamed;

/**
 * Holds an on/off state in stateValue, read through the multiplication in getValue. Read values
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
	 * Callers must pass -561061665. Any other guard returns early, throws or does not return, and
	 * skips the resets below.
	 */
	public void advanceState(int guard) {
		try {
			if (stateValue * 986365867 != 0) {
				if (guard != -561061665) {
					while (true) {
					}
				}

				if (ScriptConstants.stateChecker.check((byte) 86) != 1) {
					if (guard != -561061665) {
						throw new IllegalStateException();
					}

					stateValue = 0;
				}
			}

			if (0 != stateValue * 986365867) {
				if (guard != -561061665) {
					return;
				}

				if (ScriptConstants.modeChecker.check(294963216) == 2) {
					if (guard != -561061665) {
						while (true) {
						}
					}

					stateValue = 0;
				}
			}

			if (986365867 * stateValue >= 0) {
				if (guard != -561061665) {
					while (true) {
					}
				}

				// A read value of 0 or 1 is kept as is. Only out-of-range values reach
				// computeNext.
				if (stateValue * 986365867 <= 1) {
					return;
				}

				if (guard != -561061665) {
					throw new IllegalStateException();
				}
			}

			stateValue = computeNext((byte) -55) * -1604173053;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "adh.m(" + ')');
		}
	}

	public void refreshState() {
		// Order matters: once either check resets the state to 0, the later checks see 0 and leave
		// it alone.
		if (stateValue * 986365867 != 0 && ScriptConstants.stateChecker.check((byte) 114) != 1) {
			// Zero reads back as zero under any multiplier, so resets assign 0 directly rather
			// than through setState.
			stateValue = 0;
		}

		if (0 != stateValue * 986365867 && ScriptConstants.modeChecker.check(-694716063) == 2) {
			stateValue = 0;
		}

		// Out-of-range read values (below 0 or above 1) are replaced with the value from
		// computeNext.
		if (986365867 * stateValue < 0 || stateValue * 986365867 > 1) {
			stateValue = computeNext((byte) -95) * -1604173053;
		}

	}

	public boolean isActive() {
		return true;
	}

	@Override
	public int resolveLevel(int value) {
		// A value of 0 always yields 1. A modeChecker result of 2 takes priority and gives 3
		// before the stateChecker test can give 2.
		if (0 != value && ScriptConstants.modeChecker.check(70763479) == 2) {
			return 3;
		} else {
			return 0 != value && ScriptConstants.stateChecker.check((byte) 99) != 1 ? 2 : 1;
		}
	}

	@Override
	public int resolveDepth(int value, byte guard) {
		try {
			if (0 != value) {
				if (guard == 4) {
					while (true) {
					}
				}

				if (ScriptConstants.modeChecker.check(578369528) == 2) {
					return 3;
				}
			}

			if (0 != value) {
				if (guard == 4) {
					while (true) {
					}
				}

				if (ScriptConstants.stateChecker.check((byte) 93) != 1) {
					return 2;
				}
			}

			return 1;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "adh.t(" + ')');
		}
	}

	@Override
	int getMode() {
		return 1;
	}

	public StateMachine(ClientSession session) {
		super(session);
	}

	@Override
	int getKind() {
		return 1;
	}

	@Override
	public int resolveAltLevel(int value) {
		return 0 != value && ScriptConstants.modeChecker.check(1850205470) == 2 ? 3 : (0 != value && ScriptConstants.stateChecker.check((byte) 119) != 1 ? 2 : 1);
	}

	@Override
	public int resolveSpeed(int value) {
		return 0 != value && ScriptConstants.modeChecker.check(611487657) == 2 ? 3 : (0 != value && ScriptConstants.stateChecker.check((byte) 114) != 1 ? 2 : 1);
	}

	/**
	 * The guard is ignored and the result is always 1.
	 */
	@Override
	int computeNext(byte guard) {
		try {
			return 1;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "adh.v(" + ')');
		}
	}

	@Override
	void setState(int value) {
		stateValue = -1604173053 * value;
	}

	public void updateTimer() {
		if (stateValue * 986365867 != 0 && ScriptConstants.stateChecker.check((byte) 103) != 1) {
			stateValue = 0;
		}

		if (0 != stateValue * 986365867 && ScriptConstants.modeChecker.check(1883658043) == 2) {
			stateValue = 0;
		}

		if (986365867 * stateValue < 0 || stateValue * 986365867 > 1) {
			stateValue = computeNext((byte) -119) * -1604173053;
		}

	}

	@Override
	void setStateValue(int value, int unused) {
		try {
			stateValue = -1604173053 * value;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "adh.c(" + ')');
		}
	}

	public void tickState() {
		if (stateValue * 986365867 != 0 && ScriptConstants.stateChecker.check((byte) 106) != 1) {
			stateValue = 0;
		}

		if (0 != stateValue * 986365867 && ScriptConstants.modeChecker.check(-240354270) == 2) {
			stateValue = 0;
		}

		if (986365867 * stateValue < 0 || stateValue * 986365867 > 1) {
			stateValue = computeNext((byte) -1) * -1604173053;
		}

	}

	/**
	 * The argument is ignored. This returns the same value as getValue.
	 */
	public int getState(int dummy) {
		try {
			return stateValue * 986365867;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "adh.d(" + ')');
		}
	}

	public boolean isOpen() {
		return true;
	}

	public int getValue() {
		return stateValue * 986365867;
	}

	public int getCurrent() {
		return stateValue * 986365867;
	}
}
