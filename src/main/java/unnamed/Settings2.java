package unnamed;

/**
 * Static state that its readers name Settings2; members come with their callers.
 */
public class Settings2 {

	/**
	 * Whether the names of chat channels' and lists' entries are hidden: their name getters
	 * (TextUtil2.getName, ExpiringCache.getDisplayName) then give "". Nothing sets it yet.
	 */
	static boolean hideNames;
}
