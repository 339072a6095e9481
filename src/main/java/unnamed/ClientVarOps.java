/*
 * Holds four int fields and a script handler that replaces the top int on the state's int stack
 * with 1 when a header slot's type bits are zero, and with 0 otherwise.
 */
package unnamed;

public class ClientVarOps {

	int index;
	public int typeId;
	public int flags;
	public int value;

	ClientVarOps() {
		try {
			;
		} catch(RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "sc.<init>(" + ')');
		}
	}

	static final void execIsZero(ScriptState state, byte mode) {
		try {
			// The popped int selects the entry in client.headerSlots whose type bits are tested.
			int slot = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
			int result = client.headerSlots[slot].getTypeBits(2056475063);
			int[] stack = state.intStack;
			int top = (state.stackTop -= 1447397981) * -2092276213 - 1;
			int isZero;
			if(result == 0) {
				if(mode <= 1) {
					return;
				}

				isZero = 1;
			} else {
				isZero = 0;
			}

			stack[top] = isZero;
		} catch(RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "sc.yc(" + ')');
		}
	}
}
