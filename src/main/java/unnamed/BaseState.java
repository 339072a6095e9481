package unnamed;

/**
 * One setting of a ClientSession. The value is kept encoded: current holds value * -1604173053,
 * and 986365867 * current is the plain value. A setting built from the session alone starts at
 * its default value; one built with a value starts at that value. Each subclass says which values
 * it allows (evaluate and its copies) and what its default is (getDefaultValue and its copies).
 */
public abstract class BaseState {
    int current;
    final ClientSession session;

    BaseState(ClientSession session) {
        this.session = session;
        this.current = getDefaultValue((byte) -1) * -1604173053;
    }

    BaseState(int value, ClientSession session) {
        this.session = session;
        this.current = value * -1604173053;
    }

    /** The value a new setting starts with. */
    abstract int getDefaultValue(byte b);

    abstract int getInitial();

    abstract int getMaximum();

    /** Whether the value e may be set: 1 when it may, other codes when it is not offered. */
    abstract int evaluate(int e, byte b);

    abstract int checkState(int e);

    abstract int getLimit(int e);

    abstract int checkLimit(int e);

    /** Stores the plain value e. */
    abstract void setValueAt(int e, int slot);

    abstract void setValue(int e);
}
