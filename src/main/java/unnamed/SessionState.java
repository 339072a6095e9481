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

    /**
     * Writes the machine id into a login block: the first 24 bytes of client.uidFile, the block
     * HostPinger.flushOutgoing stores there. Bytes the file cannot give stay zero.
     */
    static void writeInfo(BitBuffer buffer, int guard) {
        byte[] id = new byte[24];
        if (client.uidFile != null) {
            try {
                client.uidFile.seek(0L);
                for (int i = 0, read; i < id.length; i += read) {
                    read = client.uidFile.read(id, i, id.length - i, 0);
                    if (read == -1) {
                        break;
                    }
                }
            } catch (Exception e) {
            }
        }
        buffer.writeBytesFrom(id, 0, id.length, 0);
    }
}
