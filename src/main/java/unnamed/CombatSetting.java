package unnamed;

/**
 * ClientSession's combat setting (no file of the first commit holds the class; written from
 * ClientSession's calls: the saved byte it is built from, refresh and getValue). Its plain values
 * run from 0 to MAX_VALUE (0 or 1); refresh puts any other value back to the default
 * (ClampedSetting). An on/off flag: its readers test the value against 1 and 0
 * (MusicEngine.pushCounterFlag, SceneRenderer).
 */
public class CombatSetting extends ClampedSetting {

    static final int MAX_VALUE = 1;

    public CombatSetting(ClientSession session) {
        super(MAX_VALUE, session);
    }

    public CombatSetting(int value, ClientSession session) {
        super(MAX_VALUE, value, session);
    }

    public void refresh(int ignored) {
        clampValue();
    }

    public int getValue(int ignored) {
        return value();
    }
}
