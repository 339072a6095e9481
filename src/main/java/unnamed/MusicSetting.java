package unnamed;

/**
 * ClientSession's music setting (no file of the first commit holds the class; written from
 * ClientSession's calls: the saved byte it is built from, refresh and getValue). Its plain values run
 * from MIN_VALUE to MAX_VALUE (0 to 255, one saved byte); refresh puts any other value back to the default, DEFAULT_VALUE.
 */
public class MusicSetting extends BaseState {

    static final int MIN_VALUE = 0;
    static final int MAX_VALUE = 255;
    static final int DEFAULT_VALUE = 0;

    public MusicSetting(ClientSession session) {
        super(session);
    }

    public MusicSetting(int value, ClientSession session) {
        super(value, session);
    }

    public void refresh(int ignored) {
        if (current * 986365867 < MIN_VALUE || current * 986365867 > MAX_VALUE) {
            current = getDefaultValue((byte) 0) * -1604173053;
        }
    }

    public int getValue(int ignored) {
        return current * 986365867;
    }

    @Override
    int getDefaultValue(byte ignored) {
        return DEFAULT_VALUE;
    }

    @Override
    int getInitial() {
        return DEFAULT_VALUE;
    }

    @Override
    int getMaximum() {
        return DEFAULT_VALUE;
    }

    @Override
    int evaluate(int value, byte ignored) {
        return 1;
    }

    @Override
    int checkState(int value) {
        return 1;
    }

    @Override
    int getLimit(int value) {
        return 1;
    }

    @Override
    int checkLimit(int value) {
        return 1;
    }

    @Override
    void setValueAt(int value, int ignored) {
        current = value * -1604173053;
    }

    @Override
    void setValue(int value) {
        current = value * -1604173053;
    }
}
