package unnamed;

/**
 * Adds options to the right-click menu that is built while the pointer moves over the game.
 */
public class MenuBuilder {

	/**
	 * Adds one option: its verb and target text, cursor, action code (the opcode the menu runs),
	 * and the values the action is run with, as the ParamDescriptor of the entry holds them. The
	 * entry goes into client.menuEntries and, by its group key, into the menu's groups
	 * (ScriptOpsHandler.updateCachedEntry).
	 */
	static void addOption(String verb, String target, int cursor, int action, int depth, long id, int argA, int argB, boolean enabled,
			boolean persistent, long groupKey, boolean ungrouped, byte dummy) {
		ScriptOpsHandler.updateCachedEntry(new ParamDescriptor(verb, target, cursor, action, depth, id, argA, argB, enabled, persistent,
				groupKey, ungrouped), 1890566183);
	}

}
