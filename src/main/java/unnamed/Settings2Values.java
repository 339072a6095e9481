package unnamed;

/**
 * The list of the privacy settings (Settings2) that the PRIVACY_SETTING packet looks up by id. No
 * file of the first commit held it.
 */
public class Settings2Values {

	/** A new array each call, so a caller may change it (the byte is a dummy). */
	static Settings2[] values(byte dummy) {
		return new Settings2[] {Settings2.DEFAULT};
	}
}
