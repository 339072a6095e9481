package unnamed;

/**
 * The login's own retry count, set back to 0 when a new login starts (ExpiringCache.setLoginCredentials,
 * unless the game state reads back as 109). No file of the first commit holds the class or reads the count.
 */
public class Login {

    /** The retries of the login under way; a new login starts at 0. */
    static int retryCount;
}
