package unnamed;

/**
 * Every resolve hook here returns ACTIVE whatever the index. Base, initial and reset values are
 * always IDLE.
 */
public class RotationState extends BaseState {
    public static final int IDLE = 0;
    public static final int ACTIVE = 1;

    @Override
    int resolveAfter(int index) {
        return ACTIVE;
    }

    public RotationState(int id, ClientSession session) {
        super(id, session);
    }

    @Override
    int getBaseValue() {
        return IDLE;
    }

    @Override
    int getResetValue(byte mode) {
        try {
            return IDLE;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("aer.v(").append(')').toString());
        }
    }

    @Override
    int resolveOnStep(int index, byte mode) {
        try {
            return ACTIVE;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("aer.t(").append(')').toString());
        }
    }

    @Override
    void setValue(int value, int extra) {
        try {
            // the value is stored encoded; multiplying by 986365867 decodes it
            storedValue = value * -1604173053;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("aer.c(").append(')').toString());
        }
    }

    public int getCounter(byte mode) {
        try {
            return storedValue * 986365867;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("aer.y(").append(')').toString());
        }
    }

    /**
     * Must encode with -1604173053, the same as setValue, so that readers multiplying by 986365867
     * see the plain value.
     */
    @Override
    void assign(int value) {
        storedValue = value * -1604173053;
    }

    @Override
    int getInitialValue() {
        return IDLE;
    }

    @Override
    int resolveOnLoop(int index) {
        return ACTIVE;
    }

    public int readCounter() {
        return storedValue * 986365867;
    }

    public void advance(int token) {
        try {
            // Only decoded 0 (IDLE) and 1 are kept. Any other value is replaced by the reset
            // value, which is always IDLE.
            if (storedValue * 986365867 == 1 || IDLE == storedValue * 986365867) {
                return;
            }

            if (token == -2046775550) {
                throw new IllegalStateException();
            }

            storedValue = getResetValue((byte) -15) * -1604173053;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("aer.m(").append(')').toString());
        }
    }

    @Override
    int resolveOnStart(int index) {
        return ACTIVE;
    }

    /**
     * Same range check as advance, without the token parameter. For example, decoded 5 becomes 0,
     * while 0 and 1 stay as they are.
     */
    public void normalize() {
        if (storedValue * 986365867 == 1 || IDLE == storedValue * 986365867) {
            return;
        }
        storedValue = getResetValue((byte) -19) * -1604173053;
    }

    public int peekCounter() {
        return storedValue * 986365867;
    }

    public RotationState(ClientSession session) {
        super(session);
    }
}
