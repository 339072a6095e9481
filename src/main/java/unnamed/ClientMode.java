package unnamed;

/**
 * The state of LoginController's record request (sendLoginRecord, sendRegisterRecord): DEFAULT
 * when none is out, PENDING once one is sent, until something calls setMode or setLoaderState.
 * A null mode reads as DEFAULT.
 */
public class ClientMode {

    static final ClientMode DEFAULT = new ClientMode();
    static final ClientMode PENDING = new ClientMode();
}
