package standin;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.SecureRandom;

import org.bouncycastle.crypto.engines.XTEAEngine;
import org.bouncycastle.crypto.params.KeyParameter;

import unnamed.Decoder;

/**
 * Plain stand-in for the game's server and its sign-in (the maker's game server and sign-in
 * service are not rebuilt): it lets the client's logins run on this machine. FileServer hands it
 * each connection whose first byte is not a file-server opcode. It checks no name and answers
 * every login with the status byte that accepts. A login packet (an opcode, a two-byte size, then
 * that many bytes) is read by its size; the lobby's is not deciphered, and after the login
 * screen's login (type 30) the lobby's account block follows (TextUtil3 states 136 and 141), with
 * plain values: no membership, no flags, zero counts, no name, no world.
 * <p>
 * The world login (TextUtil3, stage 203) is served: the stand-in holds the private half of a key
 * pair (the settings standin.rsaprivate and standin.rsamodulus, decimal; the client has the
 * public half) and deciphers the RSA-enciphered seed block (the full handshake's, or the world
 * login packet's auth block) for the four seed keys. A full login (no session token) is signed
 * in at once: an empty page address, the byte that ends the wait, a session token and key
 * (XTEA-enciphered with the seeds). The world's account block then follows, and the first
 * packet: the local player on the tile of the setting standin.tile ("x,y"; DEFAULT_TILE unless
 * set) and the map rebuild around it, its opcode enciphered with the receiving key stream the
 * client keys with the seeds. After a login nothing more is sent (the game's world is not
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

	/** The byte that ends a full login's wait for its sign-in (TextUtil3 state 63). */
	static final int SIGNED_IN = 1;

	/** The world login's first packet: the map rebuild (ItemOpcode.REBUILD_STANDARD). */
	static final int REBUILD_STANDARD = 79;

	/** The local player's index (the world's account block) and the player slots (the player list). */
	static final int LOCAL_PLAYER = 1;
	static final int PLAYER_SLOTS = 2048;

	/** The tile the local player enters the world on unless standin.tile gives one; the blank directory holds its map square. */
	public static final int[] DEFAULT_TILE = {3200, 3200};

	static final SecureRandom RANDOM = new SecureRandom();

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

	/** The world's account block (TextUtil3 state 141, stage 203): no staff level, no membership, no flags, the local player's index, no name. */
	static byte[] worldAccountBlock() throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream block = new DataOutputStream(bytes);
		block.write(new byte[6]); // staff level, a count, members, a flag, parental control, chat restriction
		block.writeShort(LOCAL_PLAYER);
		block.write(new byte[5]); // the ads flag, a medium, the members-world flag
		block.write(0); // the name, empty
		return bytes.toByteArray();
	}

	/** The tile of the setting standin.tile ("x,y"), DEFAULT_TILE unless set. */
	public static int[] tile() {
		String[] tile = System.getProperty("standin.tile", DEFAULT_TILE[0] + "," + DEFAULT_TILE[1]).split(",");
		return new int[] {Integer.parseInt(tile[0].trim()), Integer.parseInt(tile[1].trim())};
	}

	/**
	 * The world login's first packet (TextUtil3 states 161 to 150): the map rebuild's opcode,
	 * enciphered with the first key of the receiving key stream (the client's Decoder keyed with
	 * each seed plus 50), its size, then the player list (SocketStream.readPlayerList: the local
	 * player's level, x and y in 30 bits, 18 zero bits for every other slot) and the rebuild's
	 * payload, the map's base tile (SpeedFactors: x, then y), 48 tiles below the player's eighth
	 * of a square, as the map is 104 tiles a side.
	 */
	static byte[] firstPacket(int[] seeds) throws IOException {
		int[] tile = tile();
		byte[] players = new byte[(30 + (PLAYER_SLOTS - 2) * 18 + 7) / 8];
		int local = tile[0] << 14 | tile[1];
		for (int i = 0; i < 4; i++) {
			players[i] = (byte) (local << 2 >>> (24 - i * 8));
		}
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream packet = new DataOutputStream(bytes);
		int[] receiving = new int[4];
		for (int i = 0; i < 4; i++) {
			receiving[i] = seeds[i] + 50;
		}
		packet.write(REBUILD_STANDARD + new Decoder(receiving).nextKey(0));
		packet.writeShort(players.length + 4);
		packet.write(players);
		packet.writeShort(Math.max(0, (tile[0] >> 3) - 6 << 3));
		packet.writeShort(Math.max(0, (tile[1] >> 3) - 6 << 3));
		return bytes.toByteArray();
	}

	/**
	 * The four seed keys of a sized RSA-enciphered seed block: deciphered with the private half of
	 * the settings' key pair, they follow the marker byte 10.
	 */
	static int[] seeds(DataInputStream in) throws IOException {
		String modulus = System.getProperty("standin.rsamodulus");
		String exponent = System.getProperty("standin.rsaprivate");
		if (modulus == null || exponent == null) {
			throw new IOException("standin.rsaprivate and standin.rsamodulus are not set");
		}
		byte[] block = in.readNBytes(in.readUnsignedShort());
		byte[] plain = new BigInteger(block).modPow(new BigInteger(exponent), new BigInteger(modulus)).toByteArray();
		DataInputStream seeds = new DataInputStream(new ByteArrayInputStream(plain, 1, 16));
		return new int[] {seeds.readInt(), seeds.readInt(), seeds.readInt(), seeds.readInt()};
	}

	/** The bytes enciphered with XTEA keyed with the seeds, in whole blocks of 8 (PacketBuffer's). */
	static byte[] encipher(byte[] data, int[] seeds) {
		byte[] key = new byte[16];
		for (int i = 0; i < 16; i++) {
			key[i] = (byte) (seeds[i / 4] >>> (24 - i % 4 * 8));
		}
		XTEAEngine xtea = new XTEAEngine();
		xtea.init(true, new KeyParameter(key));
		for (int i = 0; i + 8 <= data.length; i += 8) {
			xtea.processBlock(data, i, data, i);
		}
		return data;
	}

	/**
	 * The sign-in of a full login (TextUtil3 states 46 to 78), at once: the page to open, empty (a
	 * string: a 0 byte, its characters, a 0 byte; a whole block), the byte that ends the wait, then
	 * a new session token and key.
	 */
	static void signIn(OutputStream out, int[] seeds) throws IOException {
		out.write(0);
		out.write(8);
		out.write(encipher(new byte[8], seeds));
		out.write(SIGNED_IN);
		ByteArrayOutputStream session = new ByteArrayOutputStream();
		DataOutputStream longs = new DataOutputStream(session);
		longs.writeLong(RANDOM.nextLong() & Long.MAX_VALUE);
		longs.writeLong(RANDOM.nextLong());
		out.write(encipher(session.toByteArray(), seeds));
	}

	/**
	 * One login connection, its first byte already read: handshakes are answered and the next
	 * message read (the full handshake's seed block deciphered, and the sign-in sent); a login
	 * packet is answered (the world's with its account block and first packet) and the connection
	 * then only drained. A byte that starts no known message ends the connection.
	 */
	static void serve(InputStream input, OutputStream out, int opcode) throws IOException {
		DataInputStream in = new DataInputStream(input);
		int[] seeds = null;
		boolean world = false;
		while (true) {
			if (opcode == PLAIN_HANDSHAKE) {
				out.write(HANDSHAKE_ACCEPTED);
				out.flush();
			} else if (opcode == FULL_HANDSHAKE) {
				byte[] body = in.readNBytes(in.readUnsignedShort());
				DataInputStream handshake = new DataInputStream(new ByteArrayInputStream(body));
				handshake.skipNBytes(8);
				// The world's handshake has a game-mode byte before its block; the lobby's has not.
				world = ((body[8] & 0xff) << 8 | (body[9] & 0xff)) != body.length - 10;
				if (world) {
					handshake.skipNBytes(1);
				}
				seeds = seeds(handshake);
				out.write(HANDSHAKE_ACCEPTED);
				signIn(out, seeds);
				out.flush();
			} else if (opcode == FULL_LOGIN || opcode == LOBBY_LOGIN || opcode == WORLD_LOGIN || opcode == GAME_LOGIN) {
				DataInputStream packet = new DataInputStream(new ByteArrayInputStream(in.readNBytes(in.readUnsignedShort())));
				if (opcode == WORLD_LOGIN) {
					packet.skipNBytes(9); // 736, 1, the game-mode byte
					seeds = seeds(packet);
					world = true;
				}
				out.write(LOGIN_ACCEPTED);
				if (world) {
					byte[] block = worldAccountBlock();
					out.write(block.length);
					out.write(block);
					out.write(firstPacket(seeds));
				} else if (opcode != LOBBY_LOGIN) {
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
