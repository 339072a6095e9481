/*
 * Kind is a small value type whose eight shared constants are built from the integers 1 to 8. The
 * class also holds unrelated static script helpers. Two of them read an int from the state's
 * stack, set a boolean on a Context (castsShadow or isCorridor) according to whether it equals 1,
 * and then call ActorUpdater.invalidate. Another reads two ints and writes a formatted number
 * string to the object stack. countSetFlags counts how many of twelve file ids the storage reports
 * as available.
 */
package unnamed;

public class Kind {
	public static final Kind kindOne = new Kind(1);
	static final Kind kindTwo = new Kind(2);
	static final Kind kindThree = new Kind(3);
	public static final Kind kindFour = new Kind(4);
	static final Kind flagFive = new Kind(5);
	static final Kind kindSix = new Kind(6);
	static final Kind kindSeven = new Kind(7);
	static final Kind kindEight = new Kind(8);
	/**
	 * Holds value * 1792797393 with ordinary int wrap-around, not the plain value passed in.
	 */
	public final int kind;

	static int counter;

	Kind(int value) {
		try {
			this.kind = value * 1792797393;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "qy.<init>(" + ')');
		}
	}

	/**
	 * Only an int of exactly 1 gives true; any other value, such as 2 or -1, gives false.
	 * invalidate is called after every assignment, even when castsShadow keeps its old value.
	 */
	static final void setCastsShadowFromStack(Context component, ScriptEntryList entries, ScriptState state, byte check) {
		try {
			boolean value;
			if (state.intStack[(state.stackTop -= -1447397981) * -2092276213] == 1) {
				if (check <= 15) {
					throw new IllegalStateException();
				}

				value = true;
			} else {
				value = false;
			}

			component.castsShadow = value;
			ActorUpdater.invalidate(component, (byte)83);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "qy.dw(" + ')');
		}
	}

	/**
	 * Same steps as setCastsShadowFromStack, but the result goes to isCorridor.
	 */
	static final void setCorridorFromStack(Context action, ScriptEntryList pendingAction, ScriptState state, int mode) {
		try {
			boolean value;
			if (state.intStack[(state.stackTop -= -1447397981) * -2092276213] == 1) {
				if (mode <= -939902270) {
					throw new IllegalStateException();
				}

				value = true;
			} else {
				value = false;
			}

			action.isCorridor = value;
			ActorUpdater.invalidate(action, (byte)-21);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "qy.ef(" + ')');
		}
	}

	/**
	 * Reads two ints. The first read is a flag, where any non-zero value counts as true, and the
	 * second is the number. TextUtils.formatNumber receives the number, 0 and the flag, and the
	 * string it returns is written to objectStack.
	 */
	static final void pushHashFromStack(ScriptState state, int seed) {
		try {
			boolean flag;
			if (state.intStack[(state.stackTop -= -1447397981) * -2092276213] != 0) {
				if (seed <= 1419347736) {
					do {
					} while(true);
				}

				flag = true;
			} else {
				flag = false;
			}

			int value = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
			String text = TextUtils.formatNumber(value, 0, flag, Logger.LABEL);
			state.objectStack[(state.objectTop -= 123197377) * 880789439 - 1] = text;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "qy.aai(" + ')');
		}
	}

	/**
	 * The result ranges from 0 to 12. Each field is multiplied by its own constant before
	 * isFileAvailableAt is asked, and every test is independent, so two fields holding the same id
	 * would be counted twice.
	 */
	public static int countSetFlags(StorageBackend storage, int marker) {
		try {
			int count = 0;
			if (storage.isFileAvailableAt(-458884269 * client.headIconsPk, -572376189)) {
				if (marker >= -590762668) {
					throw new IllegalStateException();
				}

				++count;
			}

			if (storage.isFileAvailableAt(client.headIconsPrayer * 406174383, -229732134)) {
				if (marker >= -590762668) {
					throw new IllegalStateException();
				}

				++count;
			}

			if (storage.isFileAvailableAt(client.hintHeadIcons * -610774297, -1616323279)) {
				if (marker >= -590762668) {
					do {
					} while(true);
				}

				++count;
			}

			if (storage.isFileAvailableAt(client.hintMapMarkers * -460738215, -635771460)) {
				++count;
			}

			if (storage.isFileAvailableAt(client.mapFlagSprites * 708352359, -1065245088)) {
				if (marker >= -590762668) {
					throw new IllegalStateException();
				}

				++count;
			}

			if (storage.isFileAvailableAt(-148258805 * WidgetLayer.sharedCounter, -571617185)) {
				if (marker >= -590762668) {
					do {
					} while(true);
				}

				++count;
			}

			if (storage.isFileAvailableAt(client.mapDotSprites * -323111301, -781039986)) {
				if (marker >= -590762668) {
					throw new IllegalStateException();
				}

				++count;
			}

			if (storage.isFileAvailableAt(-757356271 * client.nameIcons, -1095714301)) {
				if (marker >= -590762668) {
					do {
					} while(true);
				}

				++count;
			}

			if (storage.isFileAvailableAt(-2136453153 * client.floorShadowSprites, -44595116)) {
				if (marker >= -590762668) {
					throw new IllegalStateException();
				}

				++count;
			}

			if (storage.isFileAvailableAt(-1586162833 * client.compassSprites, -131225633)) {
				if (marker >= -590762668) {
					throw new IllegalStateException();
				}

				++count;
			}

			if (storage.isFileAvailableAt(client.otherLevelSprites * 761292133, -401670955)) {
				if (marker >= -590762668) {
					throw new IllegalStateException();
				}

				++count;
			}

			if (storage.isFileAvailableAt(client.hintMapEdge * 1393822167, -436660002)) {
				if (marker >= -590762668) {
					do {
					} while(true);
				}

				++count;
			}

			return count;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "qy.h(" + ')');
		}
	}
}
