package standin;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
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
 * that lets it go on. After the accepted game login (the login screen's, type 30) it sends the
 * lobby's account block the client reads (TextUtil3 states 136 and 141), with plain values: no
 * membership, no flags, zero counts, no name (the name is enciphered), no world. Nothing more is
 * sent (the game's world is not rebuilt): what the client sends is read and dropped until it
 * closes the connection.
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

	/** The world id that the account block gives as none (the client reads it as -1). */
	static final int NO_WORLD = 65535;

	/**
	 * The lobby's account block, in the order TextUtil3's state 141 reads it (its length is the
	 * byte that state 136 reads first). Every field is 0 (no staff level, no membership, no flags,
	 * zero counts, no last login address) but the server's clock and the world, which is none; the
	 * name and the world's host are empty strings (a string: a 0 byte, its characters, a 0 byte).
	 */
	static byte[] accountBlock() throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream block = new DataOutputStream(bytes);
		block.write(new byte[3]); // staff level, a count, the members flag
		block.write(new byte[3]); // a medium
		block.write(new byte[3]); // a byte, two flags
		block.writeLong(System.currentTimeMillis()); // the server's clock
		block.writeInt(0); // subtracted from it with the client's clock
		block.write(0); // the flags byte (ads, bit 1 a flag)
		block.writeInt(0);
		block.write(0); // a flag
		block.writeInt(0);
		block.write(new byte[6]); // three shorts
		block.writeInt(0); // the last login's IPv4 address
		block.write(0);
		block.write(new byte[4]); // two shorts
		block.write(0); // a flag
		block.write(new byte[2]); // the name
		block.write(0);
		block.writeInt(0);
		block.write(0); // the display-name flag
		block.writeShort(NO_WORLD);
		block.write(new byte[2]); // the world's host
		return bytes.toByteArray();
	}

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
				if (opcode == GAME_LOGIN) {
					byte[] block = accountBlock();
					out.write(block.length);
					out.write(block);
				}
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
