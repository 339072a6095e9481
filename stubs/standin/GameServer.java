package standin;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Plain stand-in for the game's server and its sign-in (the maker's game server and sign-in
 * service are not rebuilt): it lets the client's login run on this machine. FileServer hands it
 * each connection whose first byte is not a file-server opcode. A login packet (an opcode, a
 * two-byte size, then that many bytes: the seed block and the enciphered tail) is read by its
 * size and not deciphered; this stand-in holds no key and checks no name, and it answers every
 * login with the status byte that accepts. The game login's handshake is answered with the byte
 * that lets it go on. After an accepted login nothing more is sent (the game's world is not
 * rebuilt): what the client sends is read and dropped until it closes the connection.
 */
public class GameServer {

	/** The handshake of the game login (TextUtil3): bare, or with a size and an RSA block. */
	static final int PLAIN_HANDSHAKE = 14;
	static final int FULL_HANDSHAKE = 16;

	/** The login packets: the lobby login (LoginController) and the game login's three types. */
	static final int FULL_LOGIN = 19;
	static final int LOBBY_LOGIN = 28;
	static final int WORLD_LOGIN = 29;
	static final int GAME_LOGIN = 30;

	/** The handshake reply that lets the login go on (any other byte ends it with that code). */
	static final int HANDSHAKE_ACCEPTED = 0;

	/** The login status that accepts: ModeType.TWO, code 2. */
	static final int LOGIN_ACCEPTED = 2;

	/**
	 * One login connection, its first byte already read: handshakes are answered and the next
	 * message read; a login packet is answered and the connection then only drained. A byte that
	 * starts no known message ends the connection.
	 */
	static void serve(InputStream input, OutputStream out, int opcode) throws IOException {
		DataInputStream in = new DataInputStream(input);
		while (true) {
			if (opcode == PLAIN_HANDSHAKE || opcode == FULL_HANDSHAKE) {
				if (opcode == FULL_HANDSHAKE) {
					in.skipNBytes(in.readUnsignedShort());
				}
				out.write(HANDSHAKE_ACCEPTED);
				out.flush();
			} else if (opcode == FULL_LOGIN || opcode == LOBBY_LOGIN || opcode == WORLD_LOGIN || opcode == GAME_LOGIN) {
				in.skipNBytes(in.readUnsignedShort());
				out.write(LOGIN_ACCEPTED);
				out.flush();
				byte[] dropped = new byte[512];
				while (in.read(dropped) >= 0) {
				}
				return;
			} else {
				return;
			}
			opcode = in.read();
		}
	}
}
