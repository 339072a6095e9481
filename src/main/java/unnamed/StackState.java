/*
 * Keeps a two-valued setting (MODE_OFF, MODE_ON) for a ClientSession, with initial, maximum and
 * default values of 1 and check methods that accept every input with 1. updateRoute keeps 0 and 1
 * and resets any other decoded value to 1. The static helpers replace the shared
 * PooledHitTester.pool with a new empty stack and push a ScriptState canvas value onto its int
 * stack.
 */
package unnamed;

import java.util.Stack;

// the inherited current field holds an encoded value: 986365867 * current is the plain value
public class StackState extends BaseState {
    public static final int MODE_OFF = 0, MODE_ON = 1;

    public StackState(ClientSession session) {
        super(session);
    }

    public StackState(int storage, ClientSession session) {
        super(storage, session);
    }

    @Override
    int checkState(int e) {
        return 1;
    }

    @Override
    int evaluate(int e, byte dummy) {
        return 1;
    }

    public int getHeading() {
        return 986365867 * this.current;
    }

    public int getCount() {
        return 986365867 * this.current;
    }

    public int getOffset(int slot) {
        return 986365867 * this.current;
    }

    @Override
    int getInitial() {
        return 1;
    }

    @Override
    int getMaximum() {
        return 1;
    }

    @Override
    int getLimit(int e) {
        return 1;
    }

    @Override
    int checkLimit(int e) {
        return 1;
    }

    @Override
    void setValue(int e) {
        this.current = -1604173053 * e;
    }

    @Override
    void setValueAt(int e, int slot) {
        this.current = -1604173053 * e;
    }

    @Override
    int getDefaultValue(byte dummy) {

        return 1;
    }


    /**
     * guard must be above 2122629407 whenever the decoded value is not 1, or the method throws.
     * Decoded 0 is kept, and anything else, for example 3, becomes the default 1.
     */
    public void updateRoute(int guard) {
        try {
            if (986365867 * this.current != 1) {
                if (guard <= 2122629407) {
                    throw new IllegalStateException();
                }
                if (0 != 986365867 * this.current)
                    this.current = getDefaultValue((byte) -92) * -1604173053;
            }
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "aee.m()");
        }
    }

    public static void resetStack(int unused) {
        try {
            // Locks the pool object currently installed, then replaces it with a new empty Stack.
            synchronized (PooledHitTester.pool) {
                PooledHitTester.pool = new Stack<>();
            }
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "aee.f()");
        }
    }

    static final void pushOperand(ScriptState state, byte unused) {
        try {
            // Pushes canvas.extra onto intStack, moving stackTop before indexing, as the pushes
            // in pushTileInfo do.
            state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = state.canvas.extra;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "aee.xy()");
        }
    }

}
