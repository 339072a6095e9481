package unnamed;

/**
 * A ClientSession setting that files read (and scripts may set through handleInput) but that
 * ClientSession neither saves nor restores, and that no saved setting could be tied to by what
 * it does: outputMode, windowMode, tabSetting, config, flags and featureToggle. Its plain values
 * run from 0 to the largest value its readers test for; any other value falls back to 0
 * (ClampedSetting), so until something sets it each reader takes its 0 branch.
 */
public class UnsavedSetting extends ClampedSetting {

    public UnsavedSetting(int maxValue, ClientSession session) {
        super(maxValue, session);
    }

    /** The plain value; the int (or byte) is a dummy. */
    public int getValue(int ignored) {
        return value();
    }
}
