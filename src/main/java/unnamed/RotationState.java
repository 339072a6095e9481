/*
 * Keeps an encoded value for which only decoded 0 and 1 are accepted. Any other value is reset to
 * IDLE, whose encoded form is 0. Every index hook returns ACTIVE whatever its index. Initial,
 * maximum and default values are all IDLE, even though 1 is also kept.
 */
package unnamed;

public class RotationState extends BaseState {
    public static final int IDLE = 0;
    public static final int ACTIVE = 1;

    @Override
    int checkState(int index) {
        return ACTIVE;
    }

    public RotationState(int id, ClientSession session) {
        super(id, session);
    }

    @Override
    int getMaximum() {
        return IDLE;
    }

    @Override
    int getDefaultValue(byte mode) {
        try {
            return IDLE;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("aer.v(").append(')').toString());
        }
    }

    @Override
    int evaluate(int index, byte mode) {
        try {
            return ACTIVE;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("aer.t(").append(')').toString());
        }
    }

    @Override
    void setValueAt(int value, int extra) {
        try {
            // the value is stored encoded; multiplying by 986365867 decodes it
            current = value * -1604173053;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("aer.c(").append(')').toString());
        }
    }

    /**
     * mode is ignored; readCounter and peekCounter return the same decoded value.
     */
    public int getCounter(byte mode) {
        try {
            return current * 986365867;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("aer.y(").append(')').toString());
        }
    }

    @Override
    void setValue(int value) {
        current = value * -1604173053;
    }

    @Override
    int getInitial() {
        return IDLE;
    }

    @Override
    int checkLimit(int index) {
        return ACTIVE;
    }

    public int readCounter() {
        return current * 986365867;
    }

    /**
     * The token is compared only after the keep test. With a decoded 0 or 1 any token returns at
     * once. For any other value, token -2046775550 raises an IllegalStateException, which the
     * catch wraps, instead of resetting. For example, a decoded 7 with another token becomes 0.
     */
    public void advance(int token) {
        try {
            if (current * 986365867 == 1 || IDLE == current * 986365867) {
                return;
            }

            if (token == -2046775550) {
                throw new IllegalStateException();
            }

            current = getDefaultValue((byte) -15) * -1604173053;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("aer.m(").append(')').toString());
        }
    }

    @Override
    int getLimit(int index) {
        return ACTIVE;
    }

    /**
     * Same keep-or-reset rule as advance with no token, so a decoded 7 becomes 0 and a decoded 1
     * is left alone.
     */
    public void normalize() {
        if (current * 986365867 == 1 || IDLE == current * 986365867) {
            return;
        }
        current = getDefaultValue((byte) -19) * -1604173053;
    }

    public int peekCounter() {
        return current * 986365867;
    }

    public RotationState(ClientSession session) {
        super(session);
    }
}
