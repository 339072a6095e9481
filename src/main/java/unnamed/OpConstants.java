/*
 * Holds a version constant and one script handler that pushes StateRegistry.pendingMode, times a
 * constant, onto a ScriptState's int stack.
 */
package unnamed;

public class OpConstants {
	public static final int VERSION = 6;

	// Not meant to be instantiated: always throws.
	OpConstants()
			throws Throwable {
		try {
			// Error is not a RuntimeException, so the catch below never runs and this Error leaves
			// the constructor unwrapped.
			throw new Error();
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, new StringBuilder().append("qp.<init>(").append(')').toString());
		}
	}

	static final void pushClientAmount(ScriptState state, int dummy) {
		try {
			state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = StateRegistry.pendingMode * -2030168155;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, new StringBuilder().append("qp.ahv(").append(')').toString());
		}
	}
}
