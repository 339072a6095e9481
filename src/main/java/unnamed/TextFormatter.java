/*
 * A small linked node carrying an id and a size, plus two static helpers: a string measure and a
 * two-operand script operation on the int stack.
 */
package unnamed;

public class TextFormatter extends LinkedNode {

    public int id;
    static public ScriptTask[] ops;
    int size;


    TextFormatter(int id, int size) {
        try {
            this.id = id * 1893980779;
            this.size = size * 1541046115;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("abj.<init>(").append(')').toString());
        }
    }


    /**
     * Returns one more than the string length, e.g. "abc" gives 4; a null text throws and is
     * rewrapped.
     */
    public static int measureString(String text, int dummy) {
        try {
            return text.length() + 1;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("abj.m(").append(')').toString());
        }
    }


    /**
     * Lowers the stack top past two operands and reads a (lower slot) and b (upper slot). It then
     * adjusts the top again and writes FileHelper.getEntryValue(a, b, false) just below it.
     */
    static final void scriptBinaryOp(ScriptState state, int dummy) {
        try {
            state.stackTop -= 1400171334;
            int a = state.intStack[-2092276213 * state.stackTop];
            int b = state.intStack[1 + state.stackTop * -2092276213];
            state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = FileHelper.getEntryValue(a, b, false, -1340279915);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("abj.ts(").append(')').toString());
        }
    }
}
