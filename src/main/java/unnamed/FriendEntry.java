package unnamed;

/**
 * One entry of the friend list (client.friends): the friend's name and previous name, the world
 * they are on (0 when offline) and its text, their rank, the world's flags, whether the entry is
 * flagged and the platform they play on. The ints are stored times the constants their readers
 * pair with. No file of the first commit held it.
 */
public class FriendEntry {

	String name;

	String previousName;

	/** Pair 1569824215 / -1103518233. */
	int world;

	String worldText;

	/** Pair 818833705 / -1006484711. */
	int rank;

	/** Pair 1803154981 / -1670171219. */
	int worldFlags;

	boolean flagged;

	/** Pair -1643005739 / -2007646083. */
	int platform;
}
