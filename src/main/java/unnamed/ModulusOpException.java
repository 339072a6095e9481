package unnamed;

public class ModulusOpException
extends Exception {

	public ModulusOpException() {
		super();
	}

	// Pops two ints and pushes the remainder of the first divided by the second.
	static final void computeRemainder(ScriptState state, int dummy) {
		try {
			state.stackTop -= 1400171334;
			int dividend = state.intStack[state.stackTop * -2092276213];
			int divisor = state.intStack[state.stackTop * -2092276213 + 1];
			// Java's % takes the sign of the dividend, so -7 % 3 gives -1. A zero divisor throws
			// ArithmeticException, which is wrapped.
			state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = dividend % divisor;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "afv.zz(" + ')');
		}
	}
}
