package unnamed;

/**
 * The state of the login to a game or lobby server, as TextUtil3.updateGameState steps it: the
 * step reached, the retries and idle ticks, the seed of the session ciphers and what the server
 * answered. No file of the first commit declared these statics; the name is the one their readers
 * use. The ints and longs are stored multiplied by a key, as everywhere in the client.
 */
public class StateRegistry {
	/** The login step, 0 when no login runs (read * -2003962635). */
	static int state;
	/** Connection attempts made for this login (read * -1485900109). */
	static int retryCount;
	/** Ticks spent in the current step (read * -2107426451). */
	static int idleTicks;
	/** A full login rather than a reconnect with the session key. */
	static boolean fullLogin;
	/** The login was started again after the connection dropped. */
	static boolean reconnecting;
	static int displayMode;
	static int pendingMode;
	/** The server last logged into, -1 when none (read * 971811219). */
	static int loginServer = -1962531995;
	/** The four seed ints of the login block: the XTEA key and the ISAAC seeds. */
	static int[] seedValues;
	static long sessionKey;
	/** The session token the server handed out, -1 when none (read * -5424319516987853191L). */
	static long sessionToken = -5904919082978776009L;
	static int statusCode;
	static int statusCode2;
	static int replyCode;
	/** A reply code (29, 45 or 52) whose details follow in state 185, kept until they are read (TextUtil3; pair -1747977433 / -246430569). */
	static int pendingReply;
	static int lastErrorCode;
	static int worldId;
	static int unusedCounter;
	static boolean awaitingReply;
	static String username = "";
	static String password = "";
}
