/*
 * Script opcode handlers that work on a ScriptState: one pushes client.globalValue onto the int
 * stack, and the other two route the current entry or a popped string to other handlers. The
 * constructor always throws, so the class is never instantiated.
 */
package unnamed;

public class StackOps {
	/**
	 * 3 × 365 × 86400 = 94,608,000 seconds.
	 */
	public static final long threeYearsSeconds = 94608000L;

	StackOps() throws Throwable {
		try {
			throw new Error();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "vv.<init>(" + ')');
		}
	}

	static final void pushGlobalInt(ScriptState stack, int check) {
		try {
			stack.intStack[(stack.stackTop -= 1447397981) * -2092276213 - 1] = -1110446757 * client.globalValue;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "vv.ank(" + ')');
		}
	}

	static final void moveToken(ScriptState stack, int check) {
		try {
			Location location;
			// A ready state reads from secondaryQueue, otherwise from primaryQueue.
			if (stack.ready) {
				if (check == 498578211) {
					throw new IllegalStateException();
				}
				location = stack.secondaryQueue;
			} else {
				location = stack.primaryQueue;
			}

			TileLocator.executeStringOp(location.currentEntry, location.owner, stack, (byte) 95);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "vv.mv(" + ')');
		}
	}

	static final void sendStringOp(ScriptState stack, int check) {
		try {
			// Pops one string from the object stack and passes it to removeIgnore.
			ResourceTask.removeIgnore((String) stack.objectStack[(stack.objectTop -= -123197377) * 880789439], -1389449493);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "vv.sj(" + ')');
		}
	}
}
