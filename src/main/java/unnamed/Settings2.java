package unnamed;

/**
 * Static state that its readers name Settings2; members come with their callers. Its instances
 * are the privacy settings the PRIVACY_SETTING packet sets (TileData2: a byte id, looked up among
 * Settings2Values.values; an unknown id falls back to DEFAULT). No file states their ids: DEFAULT's
 * id 0 is this project's choice.
 */
public class Settings2 implements Valued {

	static final Settings2 DEFAULT = new Settings2(0);

	final int id;

	Settings2(int id) {
		this.id = id;
	}

	@Override
	public int getCodeFor(int dummy) {
		return this.id;
	}

	@Override
	public int getCode() {
		return this.id;
	}

	/**
	 * Whether the names of chat channels' and lists' entries are hidden: their name getters
	 * (TextUtil2.getName, ExpiringCache.getDisplayName) then give "". The server sets it
	 * (TileData2's DISPLAY_FLAG packet).
	 */
	static boolean hideNames;

	/** The privacy setting the server set last (PRIVACY_SETTING), DEFAULT until it sets one. */
	static Settings2 current = DEFAULT;

	/** Keeps the privacy setting the server sets; the short is a dummy. */
	static void apply(Settings2 setting, short dummy) {
		current = setting;
	}
}
