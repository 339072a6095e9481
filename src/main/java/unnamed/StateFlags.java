/*
 * Holds static helpers that reset caches and drive script operations on a Context. Each script
 * operation takes its arguments from a ScriptState, updates the Context or forwards to another
 * subsystem, and calls ActorUpdater.invalidate after changing display fields. The three StateFlags
 * instances have no instance fields, so they differ only by identity. getCurrentMode falls back to
 * ClientMode.DEFAULT while LoginController.mode is unset.
 */
package unnamed;

public class StateFlags {

	static final StateFlags instanceA = new StateFlags();

	static final StateFlags instanceB = new StateFlags();

	static final StateFlags instanceC = new StateFlags();

	static ModelRequest stateA;

	static ModelRequest stateB;

	StateFlags() {
	}

	public static void closeSession(int dummy) {
		try {
			ModelLoader7.cache.reset(-610629600);
		} catch (RuntimeException re) {
			throw ErrorWrapper.wrap(re, "du.v(" + ')');
		}

	}

	/**
	 * Resets the state fields on the context. Listeners are notified only for a root component,
	 * one with hashSeed -1, that was not loaded from the cache.
	 */
	static final void setupEntityState(Context state, ScriptEntryList dummy, ScriptState dummy1, int dummy2) {
		try {
			state.objectType = 733267137;
			state.modelSource = client.cycle * 172808685;
			state.mapIconId = 0;
			if (-1 == 777757841 * state.hashSeed) {
				if (dummy2 != -525417383) {
					return;
				}
				if (!dummy.readOnly) {
					if (dummy2 != -525417383) {
						throw new IllegalStateException();
					}

					CollisionGrid.setDisplayMode(-1357486961 * state.id, (byte) 63);
					
				}
			}

		} catch (RuntimeException re) {
			throw ErrorWrapper.wrap(re, "du.ij(" + ')');
		}
	}

	/** The same as getCurrentMode(byte), for the callers that pass an int (PropertyList.setDobCookie). */
	static ClientMode getCurrentMode(int dummy) {
		return LoginController.mode == null ? ClientMode.DEFAULT : LoginController.mode;
	}

	/**
	 * DEFAULT is returned without being stored, so a later assignment to LoginController.mode
	 * takes effect on the next call.
	 */
	public static ClientMode getCurrentMode(byte dummy) {
		try {
			if (LoginController.mode == null) {
				if (dummy >= 4) {
					throw new IllegalStateException();
				}

				return ClientMode.DEFAULT;
			} else {
				return LoginController.mode;
			}
		} catch (RuntimeException re) {
			throw ErrorWrapper.wrap(re, "du.z(" + ')');
		}
	}

	/**
	 * Pops a string from the object stack and passes it to ResourceCache2.sendCommand.
	 */
	static final void sendStringCommand(ScriptState state, int dummy1) {
		try {
			final String text = (String) state.objectStack[880789439 * (state.objectTop -= -123197377)];
			ResourceCache2.sendCommand(text, (byte) -13);
		} catch (RuntimeException re) {
			throw ErrorWrapper.wrap(re, "du.ahl(" + ')');
		}
	}

	/**
	 * value & -value keeps only the lowest set bit, which equals value only when a single bit is
	 * set. 8 gives true and 12 gives 4, so false. 0 and Integer.MIN_VALUE also return true.
	 */
	public static boolean isPowerOfTwo(int value, byte dummy1) {
		try {
			return (value & -value) == value;
		} catch (RuntimeException re) {
			throw ErrorWrapper.wrap(re, "du.a(" + ')');
		}
	}

	/**
	 * Lowers stackTop once, then reads six consecutive ints from the new top, in order: model
	 * offsets, rotations, contour level and adjustment offset. It invalidates the context and, for
	 * a root context whose list is not readOnly, calls ScriptTask.flushBuffer and
	 * ItemKind.sendOpcode with its id.
	 */
	static final void popEntityFields(Context context, ScriptEntryList dummy1, ScriptState state, byte dummy2) {
		try {
			state.stackTop -= -94453294;
			context.modelOffsetX = 1901143737 * state.intStack[-2092276213 * state.stackTop];
			context.modelOffsetY = -764111381 * state.intStack[-2092276213 * state.stackTop + 1];
			context.rotationX = state.intStack[-2092276213 * state.stackTop + 2] * 109014707;
			context.rotationY = state.intStack[-2092276213 * state.stackTop + 3] * 1436126771;
			context.contourLevel = state.intStack[-2092276213 * state.stackTop + 4] * -614891537;
			context.adjOffset = -1051441959 * state.intStack[-2092276213 * state.stackTop + 5];
			ActorUpdater.invalidate(context, (byte) 72);

			
			if (-1 == 777757841 * context.hashSeed) {
				if (dummy2 == 0) {
					while (true) {
					}
				}
				if (!dummy1.readOnly) {
					if (dummy2 == 0) {
						throw new IllegalStateException();
					}

					ScriptTask.flushBuffer(-1357486961 * context.id, -1767082683);
					ItemKind.sendOpcode(context.id * -1357486961, (byte) 25);
				}
			}
		} catch (RuntimeException re) {
			throw ErrorWrapper.wrap(re, "du.di(" + ')');
		}
	}

	/**
	 * Advances the shared Console.sequence counter on every call and derives the returned id from
	 * the updated value.
	 */
	static int nextId(int dummy) {
		try {
			return (Console.sequence += 394799537) * 670859089 - 1;
		} catch (RuntimeException re) {
			throw ErrorWrapper.wrap(re, "du.v(" + ')');
		}
	}
}
