package unnamed;

/**
 * The step of LoginController's handshake: CONNECTING opens the socket and sends the login packet,
 * AWAITING_REPLY waits for the one-byte status. A null step means no handshake runs.
 */
public class SessionState {

    static final SessionState CONNECTING = new SessionState();
    static final SessionState AWAITING_REPLY = new SessionState();

    /** The ring of spare particle systems (SceneBuffer, ModelLoader2.initStatics size it by the particle mode). */
    static ModelLoader6[] slots;
}
