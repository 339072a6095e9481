/*
 * Keeps an encoded value that is valid from Quality.NONE.code to Quality.LOW.code, both multiplied
 * by -1704648837. Initial, maximum and default values are all the NONE bound. advance and
 * clampToRange replace a decoded value outside that range with getDefaultValue. Every index hook
 * returns 1 whatever its index.
 */
package unnamed;

public class BoundedState extends BaseState {
    public BoundedState(ClientSession session) {
        super(session);
    }

    public BoundedState(int id, ClientSession session) {
        super(id, session);
    }

    @Override
    void setValueAt(int value, int extra) {
        try {
            // the value is stored encoded; multiplying by 986365867 decodes it
            current = value * -1604173053;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("aeu.c(").append(')').toString());
        }
    }

    @Override
    int checkState(int index) {
        return 1;
    }

    @Override
    int evaluate(int index, byte mode) {
        try {
            return 1;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("aeu.t(").append(')').toString());
        }
    }

    @Override
    int getLimit(int index) {
        return 1;
    }

    /**
     * index is ignored; it decodes current like getScaledValue and getCurrentValue.
     */
    public int getRawValue(int index) {
        try {
            return current * 986365867;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("aeu.y(").append(')').toString());
        }
    }

    @Override
    int getInitial() {
        // Initial, maximum and default share the scaled NONE code, while the range checks accept
        // values up to the scaled LOW code.
        return -1704648837 * Quality.NONE.code;
    }

    @Override
    int getMaximum() {
        return -1704648837 * Quality.NONE.code;
    }

    @Override
    int checkLimit(int index) {
        return 1;
    }

    @Override
    int getDefaultValue(byte mode) {
        try {
            return -1704648837 * Quality.NONE.code;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("aeu.v(").append(')').toString());
        }
    }

    /**
     * A decoded value from the scaled NONE code to the scaled LOW code, both ends included,
     * returns untouched. A value below NONE or above LOW is overwritten with the encoded default.
     */
    public void advance(int token) {
        try {
            if (current * 986365867 >= -1704648837 * Quality.NONE.code) {
                if (986365867 * current <= Quality.LOW.code * -1704648837) {
                    return;
                }
                if (token == -1045786736) {
                    while (true) {}
                }
            }
            current = getDefaultValue((byte) -117) * -1604173053;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("aeu.m(").append(')').toString());
        }
    }

    @Override
    void setValue(int value) {
        current = value * -1604173053;
    }

    public void clampToRange() {
        // Same inclusive range test as advance but without a token, so an out-of-range value is
        // always reset to the NONE bound.
        if (current * 986365867 < -1704648837 * Quality.NONE.code || 986365867 * current > Quality.LOW.code * -1704648837) {
            current = getDefaultValue((byte) -26) * -1604173053;
        }
    }

    public int getScaledValue() {
        return current * 986365867;
    }

    public int getCurrentValue() {
        return current * 986365867;
    }
}
