package unnamed;

/**
 * A ClientSession setting that only the detail presets write (ClientSetup.applyPresetOne and its
 * copies, one per hardware tier): no file of the first commit names its class, reads it or saves
 * it, so it is not in the saved settings. Its plain values run from 0 to the largest value a
 * preset gives it; any other value falls back to 0 (ClampedSetting).
 */
public class PresetSetting extends ClampedSetting {

    public PresetSetting(int maxValue, ClientSession session) {
        super(maxValue, session);
    }

    /** The plain value; the int is a dummy (SceneEntityController reads upperTierLevelA so). */
    public int getValue(int ignored) {
        return value();
    }
}
