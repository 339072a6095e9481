package unnamed;

/**
 * One member of the friends chat channel (client.chatMembers): the account name, the name shown,
 * the key the list is sorted by, the world the member is on (0 when none) and its text, and the
 * member's rank in the channel. No file of the first commit held it.
 */
public class NodeSlot {

	String name;

	String displayName;

	String sortKey;

	/** Pair -1754885177 / 1286028791. */
	int world;

	byte rank;

	String worldText;
}
