package unnamed;

/**
 * ClientSession's ignoreList setting (no file of the first commit holds the class; written from
 * ClientSession's calls: the saved byte it is built from, refresh and getValue). Its plain values
 * run from 0 to MAX_VALUE (0 to 255, one saved byte); refresh puts any other value back to the
 * default (ClampedSetting).
 */
public class IgnoreListSetting extends ClampedSetting {

    static final int MAX_VALUE = 255;

    public IgnoreListSetting(ClientSession session) {
        super(MAX_VALUE, session);
    }

    public IgnoreListSetting(int value, ClientSession session) {
        super(MAX_VALUE, value, session);
    }

    public void refresh(int ignored) {
        clampValue();
    }

    public int getValue(byte ignored) {
        return value();
    }
}
