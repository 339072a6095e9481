package unnamed;

/**
 * The login panel: hidden (visible = false) when a login starts (ExpiringCache.setLoginCredentials).
 * No file of the first commit holds the class or reads the flag; there is one panel.
 */
public class LoginPanel {

    /** The one login panel. */
    static final LoginPanel instance = new LoginPanel();

    /** Whether the panel shows; a started login hides it. */
    boolean visible = true;
}
