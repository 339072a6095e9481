/*
 * Runs the client's login handshake and sends small requests over the game connection once logged
 * in, with all state held in static fields shared by every method. While sessionState is non-null,
 * a tick method is called repeatedly. In the CONNECTING state it opens a socket to loginServer and
 * sends a login packet, which carries an RSA-enciphered seed block followed by login fields
 * enciphered with XTEA under the seed keys. It then waits in AWAITING_REPLY for one status byte,
 * stores it in loginStatus, and on success installs ciphers derived from the seed keys. Timeouts
 * and IO failures go through resetState, which either retries or gives up. The send methods act
 * only when the game state is 3, and the enciphered ones use seedKeys, so a handshake must have
 * built a login packet before them.
 */
package unnamed;

import java.io.IOException;
import java.security.SecureRandom;

/**
 * Every member is static and the constructor cannot complete, so the class is used only through
 * its static methods and shared fields.
 */
public class LoginController {
	/**
	 * PENDING after a login or register record is queued, DEFAULT after the resets; getMode and
	 * getLoaderState turn null into DEFAULT.
	 */
	static ClientMode mode;

	/**
	 * Read through its multiplier: zero selects the short 250-tick timeout, any other value the
	 * 2000-tick one; resetState retries only while the read value is below 2, and resetAll zeroes
	 * it.
	 */
	static int retryCount;

	/**
	 * Advanced on every tick call and compared with the timeout limit; zeroed by resetAll and on
	 * each retry in resetState.
	 */
	static int tickCounter;

	/** The step of the login exchange (read * 88017075, written * -628955525): 109 and 203 are the steps that take a typed value (ViewportManager.setInputState, TextUtil3). */
	static int loginStage;

	/**
	 * Equals the game state the send methods test for with a literal 3.
	 */
	static final int STATE_READY = 3;

	/**
	 * Null means no handshake is running and the tick methods return at once; otherwise CONNECTING
	 * leads to AWAITING_REPLY, which leads back to null when a status byte arrives.
	 */
	static SessionState sessionState;

	/**
	 * Set to MINUS_THREE after a name packet is queued and to MINUS_TWO by the resets; the getters
	 * turn null into MINUS_TWO.
	 */
	static TypeKind connectionState;

	/** The result of the last login handshake: a code of ModeType, TWO on success. */
	static ModeType loginStatus;

	/** The address of the server this handshake connects to; the next address is tried after a failure. */
	static ServerAddress loginServer;
	/**
	 * The four keys that writeSeedPacket places inside the RSA block. They serve as the XTEA key
	 * for outgoing enciphered payloads and as the base of the incoming keys. They are replaced
	 * every time a login packet is built.
	 */
	static int[] seedKeys;

	/**
	 * One generator is shared by writeSeedPacket and writeRandomSeed for the keys and the filler
	 * values.
	 */
	private static final SecureRandom SEED_RANDOM = new SecureRandom();

	/**
	 * Needs game state 3. The packet holds a two-byte length placeholder and then the name,
	 * enciphered under seedKeys; the placeholder is later patched with the byte count from start
	 * to the adjusted position. For example, start 5 and end 12 give a length of 7.
	 */
	public static void sendFriendName(String name) {
		if (3 != client.gameState * 1628550475) {
			return;
		}
		// sendClanName, sendIgnoreName and sendStringPacket build exactly this packet with the
		// same opcode and layout.
		NetRequest packet = NetFactory.createWidget(NetOpcodes.type76, client.connection.handler, -546595289);
		packet.buffer.writeShortBE((int) (0L), (byte) -26);
		// The start is taken after the placeholder, so both the encipher range and the length
		// leave the length field out.
		int start = 521316195 * packet.buffer.position;
		packet.buffer.writeCStringChecked(name, (byte) 117);
		// The position is adjusted before the end is read, so the enciphered range and the length
		// both stop at the adjusted position.
		packet.buffer.position -= 1695252467;
		// Enciphers in place from start to the current end with seedKeys, which only a handshake
		// that built a login packet sets.
		packet.buffer.encryptXteaRange(seedKeys, start, 521316195 * packet.buffer.position, 2104032293);
		packet.buffer.writeShortAtOffset(521316195 * packet.buffer.position - start, -507950487);
		client.connection.queuePacket(packet, 221024477);
		// Marks a reply as pending; getPendingState and getConnectionState return this until a
		// reset or setter changes it.
		connectionState = TypeKind.MINUS_THREE;
	}

	/**
	 * Sends one raw byte with the valueRequest opcode and no encipherment or length field;
	 * sendHeartbeat and sendClientState do the same.
	 */
	public static void sendPing(int value) {
		if (3 != client.gameState * 1628550475) {
			return;
		}
		NetRequest packet = NetFactory.createWidget(NetOpcodes.valueRequest, client.connection.handler, 1322680149);
		packet.buffer.writeByteRaw(value, 1810108127);
		client.connection.queuePacket(packet, -2034490942);
	}

	/**
	 * Acts only at game state 15: if neither a login is running nor the engine is available, it
	 * moves the cycle state to 2. In every other case it does nothing. checkSessionReady,
	 * checkWorldReady and checkReconnectReady have the same body.
	 */
	public static void checkAccountReady() {
		if (15 == 1628550475 * client.gameState) {
			if (AngleMover.isLoginRunning(-1681780108) || ReferenceCache.isEngineAvailable((byte) -3)) {

			} else {
				PoolCounter.updateCycleState(2, 102806950);
				return;
			}
		} else {
			return;
		}
	}

	/**
	 * Closes the connection first, so any retry opens a new socket. While retries remain, it moves
	 * loginServer on, zeroes the tick count, steps retryCount and goes back to CONNECTING.
	 * Otherwise it stops the handshake with the MINUS_FIVE result and cycle state 15.
	 * resetStateOnError has the same body.
	 */
	static void resetState() {
		client.connection.close((byte) 32);
		if (-1919628603 * retryCount < 2) {
			loginServer.cycleState((byte) 72);
			tickCounter = 0;
			retryCount -= 32103411;
			sessionState = SessionState.CONNECTING;
		} else {
			sessionState = null;
			loginStatus = ModeType.MINUS_FIVE;
			PoolCounter.updateCycleState(15, 84580550);
		}
	}

	public static void checkSessionReady() {
		if (15 == 1628550475 * client.gameState) {
			if (AngleMover.isLoginRunning(-489302279) || ReferenceCache.isEngineAvailable((byte) -6)) {

			} else {
				PoolCounter.updateCycleState(2, 911067795);
				return;
			}
		} else {
			return;
		}
	}

	public static void checkWorldReady() {
		if (15 == 1628550475 * client.gameState) {
			if (AngleMover.isLoginRunning(-1498038824) || ReferenceCache.isEngineAvailable((byte) -40)) {

			} else {
				PoolCounter.updateCycleState(2, 1339285818);
				return;
			}
		} else {
			return;
		}
	}

	/**
	 * Never returns null: a null connectionState is reported as MINUS_TWO.
	 */
	public static TypeKind getPendingState() {
		if (connectionState == null)
		 {
			return TypeKind.MINUS_TWO;
		} else {
			return connectionState;
		}
	}

	/**
	 * The only reset that also zeroes tickCounter and retryCount. clearAll and initDefaults keep
	 * them, so a handshake started after those two resumes with the old timeout count and retry
	 * budget.
	 */
	static void resetAll() {
		sessionState = SessionState.CONNECTING;
		tickCounter = 0;
		retryCount = 0;
		loginStatus = ModeType.MINUS_THREE;
		mode = ClientMode.DEFAULT;
		connectionState = TypeKind.MINUS_TWO;
	}

	static void clearAll() {
		sessionState = SessionState.CONNECTING;
		loginStatus = ModeType.MINUS_THREE;
		mode = ClientMode.DEFAULT;
		connectionState = TypeKind.MINUS_TWO;
	}

	/**
	 * True exactly while a handshake is in progress; hasSession gives the same answer.
	 */
	static boolean isSessionActive() {
		if (null != sessionState) {
			return true;
		} else {
			return false;
		}
	}

	static boolean hasSession() {
		if (null != sessionState) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * One step of the handshake, called repeatedly until sessionState is null. tickAuth,
	 * tickHandshake and tickConnect repeat these steps unchanged.
	 */
	static void tickLogin() {
		if (sessionState == null) {
			return;
		}
		try {
			int limit;
			// The first attempt gets 250 ticks; once retryCount is non-zero the longer 2000-tick
			// limit applies.
			if (0 == retryCount * -1919628603) {
				limit = 250;
			} else {
				limit = 2000;
			}
			// On timeout, resetState runs and this same call carries on with the state it left.
			// CONNECTING reconnects at once below. Null fails both state checks and returns.
			tickCounter += 141535543;
			if (tickCounter * 623008903 > limit)
				resetState();
			if (SessionState.CONNECTING == sessionState)
			{
				// wrapSocket receives 15000 along with the socket, and the stream is attached
				// under the server's host name.
				client.connection.attachStreamTagged(SocketStream.wrapSocket(loginServer.openSocket(2096375669), 15000), loginServer.host, -1105088984);
				// Queued packets are cleared so that the login packet is the first thing sent on
				// the new stream.
				client.connection.clearPacketsChecked(2140502473);
				// Layout: a code byte, a length placeholder, the shorts 736 and 1, the RSA seed
				// block, then the enciphered login fields.
				NetRequest packet = FileHelper.createPacket(-903505398);
				packet.buffer.writeByteRaw(Slot.SLOT_28.code * 1611160973, 1217016439);
				packet.buffer.writeShortBE((int) (0L), (byte) -9);
				// The length is measured from here, so it covers the two shorts, the RSA block and
				// the enciphered part, but not the code byte or the placeholder.
				int start1 = 521316195 * packet.buffer.position;
				packet.buffer.writeShortBE((int) (0L) | 736, (byte) -67);
				packet.buffer.writeShortBE((int) (0L) | 1, (byte) -66);
				// Fresh keys are made for every login packet, so a retry never reuses the keys of
				// a failed attempt.
				seedKeys = writeSeedPacket(packet);
				// everything written from here on is enciphered with the seed keys
				int start2 = 521316195 * packet.buffer.position;
				packet.buffer.writeCStringChecked(client.loginName, (byte) 103);
				packet.buffer.writeShortBE(769552695 * client.loginOption, (byte) -124);
				packet.buffer.writeLong64(client.loginToken * -2111279872181498209L);
				packet.buffer.writeCStringChecked(LocFilter2.tag, (byte) 81);
				packet.buffer.writeByteRaw(Logger.LABEL.getCodeFor(913153164), 1976278273);
				packet.buffer.writeByteRaw(client.gameInfo * -903047117, 1489237899);
				SessionState.writeInfo(packet.buffer, 1185573675);
				String name = client.extraLoginText;
				// A presence byte, 1 or 0, comes before the optional text, so the reader knows
				// whether a string follows.
				packet.buffer.writeByteRaw(name == null ? 0 : 1, -714213726);
				if (null != name) {
					packet.buffer.writeCStringChecked(name, (byte) 47);
				}
				CacheKey.sharedHandle.appendTo(packet.buffer, 1819462684);
				packet.buffer.position -= 1695252467;
				// Only the fields after the RSA block are enciphered, under the keys the block
				// itself carries.
				packet.buffer.encryptXteaRange(seedKeys, start2, 521316195 * packet.buffer.position, 2066712733);
				// Patches the placeholder with the byte count from start1 to the end, for example
				// 200 when start1 is 3 and the end is 203.
				packet.buffer.writeShortAtOffset(521316195 * packet.buffer.position - start1, -507950487);
				client.connection.queuePacket(packet, -251514231);
				client.connection.flushLimited(108921890);
				// Later calls skip the connect block and only poll for the status byte.
				sessionState = SessionState.AWAITING_REPLY;
			}
			if (sessionState != SessionState.AWAITING_REPLY) {
				return;
			}
			// A missing stream counts as a failure and goes through the retry logic.
			if (client.connection.getStreamChecked(-79974622) == null) {
				resetState();
				return;
			}
			// If no byte is ready the call ends and the next tick polls again; tickCounter
			// eventually forces a retry.
			if (client.connection.getStreamChecked(-782096560).awaitData(1, -782072668)) {
 {
					client.connection.getStreamChecked(-107190357).readChunk(
							client.connection.pool.buffer, 0, 1, -1724517730);
					// The byte is masked to 0–255 before ModeType values are searched by key.
					loginStatus = (ModeType) ViewMode.findByKey(
							ModeType.values(),
							client.connection.pool.buffer[0] & 0xFF, -1964312634);
					// On success, outgoing data uses seedKeys and incoming data uses each seed key
					// plus 50; for example, seeds {7, 8, 9, 10} become {57, 58, 59, 60}.
					if (ModeType.TWO == loginStatus) {
						// the incoming cipher uses the seed keys offset by 50
						client.connection.handler = new Decoder(seedKeys);
						int[] keys = new int[4];
						for (int i = 0; i < keys.length; i++) {
							keys[i] = 50 + seedKeys[i];
						}
						client.connection.altKeys = new Decoder(keys);
						new Decoder(keys);
						// The incoming pool decodes with the offset keys from now on.
						client.connection.pool.attach(client.connection.altKeys,
								1764008640);
						// Cycle state 3 matches the game state the send methods require.
						PoolCounter.updateCycleState(3, 2070990443);
						client.connection.clearPacketsChecked(2110547373);
						// The read position and the last three packets are reset, so the game
						// session starts from an empty history.
						client.connection.pool.position = 0;
						client.connection.lastPacket = null;
						client.connection.secondLastPacket = null;
						client.connection.thirdLastPacket = null;
						client.connection.retryCount = 0;
					} else
						client.connection.close((byte) -28);
					// Either outcome ends the handshake. A refused status is not retried, unlike a
					// timeout or IOException.
					client.connection.pendingPacket = null;
					sessionState = null;
				}
				return;
			}
		} catch (IOException e) {
			// Failures to open, write or read all lead into the same retry-or-give-up path.
			resetState();
		}
	}

	/**
	 * Same packet and layout as sendFriendName, and it also marks the reply as pending.
	 */
	public static void sendClanName(String name) {
		if (3 != client.gameState * 1628550475) {
			return;
		}
		NetRequest packet = NetFactory.createWidget(NetOpcodes.type76, client.connection.handler, -1199739783);
		packet.buffer.writeShortBE((int) (0L), (byte) -55);
		int start = 521316195 * packet.buffer.position;
		packet.buffer.writeCStringChecked(name, (byte) 109);
		packet.buffer.position -= 1695252467;
		packet.buffer.encryptXteaRange(seedKeys, start, 521316195 * packet.buffer.position, 606176711);
		packet.buffer.writeShortAtOffset(521316195 * packet.buffer.position - start, -507950487);
		client.connection.queuePacket(packet, -1732560443);
		connectionState = TypeKind.MINUS_THREE;
	}

	/**
	 * Same packet and layout as sendFriendName, and it also marks the reply as pending.
	 */
	public static void sendIgnoreName(String name) {
		if (3 != client.gameState * 1628550475) {
			return;
		}
		NetRequest packet = NetFactory.createWidget(NetOpcodes.type76, client.connection.handler, 681504332);
		packet.buffer.writeShortBE((int) (0L), (byte) -47);
		int start = 521316195 * packet.buffer.position;
		packet.buffer.writeCStringChecked(name, (byte) 120);
		packet.buffer.position -= 1695252467;
		packet.buffer.encryptXteaRange(seedKeys, start, 521316195 * packet.buffer.position, 647902341);
		packet.buffer.writeShortAtOffset(521316195 * packet.buffer.position - start, -507950487);
		client.connection.queuePacket(packet, 916825548);
		connectionState = TypeKind.MINUS_THREE;
	}

	/**
	 * Same packet and layout as sendFriendName, and it also marks the reply as pending.
	 */
	public static void sendStringPacket(String name) {
		if (3 != client.gameState * 1628550475) {
			return;
		}
		NetRequest packet = NetFactory.createWidget(NetOpcodes.type76, client.connection.handler, 1374762816);
		packet.buffer.writeShortBE((int) (0L), (byte) -20);
		int start = 521316195 * packet.buffer.position;
		packet.buffer.writeCStringChecked(name, (byte) 112);
		packet.buffer.position -= 1695252467;
		packet.buffer.encryptXteaRange(seedKeys, start, 521316195 * packet.buffer.position, 104702024);
		packet.buffer.writeShortAtOffset(521316195 * packet.buffer.position - start, -507950487);
		client.connection.queuePacket(packet, -1164227173);
		connectionState = TypeKind.MINUS_THREE;
	}

	/**
	 * Needs game state 3. The packet holds a length placeholder, then name, password, a version
	 * byte and a flag byte (1 or 0), all enciphered under seedKeys; afterwards mode becomes
	 * PENDING.
	 */
	public static void sendLoginRecord(String name, String password, int version, boolean flag) {
		if (3 != 1628550475 * client.gameState) {
			return;
		}
		// sendRegisterRecord uses the same recordRequest opcode and field order, so the two
		// packets are identical on the wire.
		NetRequest packet = NetFactory.createWidget(NetOpcodes.recordRequest, client.connection.handler, -1635039899);
		packet.buffer.writeShortBE((int) (0L), (byte) -53);
		int start = 521316195 * packet.buffer.position;
		packet.buffer.writeCStringChecked(name, (byte) 36);
		packet.buffer.writeCStringChecked(password, (byte) 4);
		packet.buffer.writeByteRaw(version, 594131869);
		packet.buffer.writeByteRaw(flag ? 1 : 0, -899451945);
		packet.buffer.position -= 1695252467;
		packet.buffer.encryptXteaRange(seedKeys, start, 521316195 * packet.buffer.position,
				40235784);
		packet.buffer.writeShortAtOffset(521316195 * packet.buffer.position - start, -507950487);
		client.connection.queuePacket(packet, 1033898471);
		// A version below 13 sets the client's low-version flag and reloads the game page. This
		// happens after the packet is sent.
		if (version < 13) {
			client.lowVersion = true;
			ResourceTask.openLoginScreen(1846432019);
		}
		mode = ClientMode.PENDING;
	}

	/**
	 * Same steps as sendLoginRecord, including the version check after queuing and the PENDING
	 * mode.
	 */
	public static void sendRegisterRecord(String name, String password, int version, boolean flag) {
		if (3 != 1628550475 * client.gameState) {
			return;
		}
		NetRequest packet = NetFactory.createWidget(NetOpcodes.recordRequest, client.connection.handler, 264223081);
		packet.buffer.writeShortBE((int) (0L), (byte) -8);
		int start = 521316195 * packet.buffer.position;
		packet.buffer.writeCStringChecked(name, (byte) 21);
		packet.buffer.writeCStringChecked(password, (byte) 30);
		packet.buffer.writeByteRaw(version, -516694371);
		packet.buffer.writeByteRaw(flag ? 1 : 0, -2042495954);
		packet.buffer.position -= 1695252467;
		packet.buffer.encryptXteaRange(seedKeys, start, 521316195 * packet.buffer.position,
				1426996645);
		packet.buffer.writeShortAtOffset(521316195 * packet.buffer.position - start, -507950487);
		client.connection.queuePacket(packet, 2114025863);
		// The check runs after the packet is queued, so a low version is still sent.
		if (version < 13) {
			client.lowVersion = true;
			ResourceTask.openLoginScreen(1970431730);
		}
		mode = ClientMode.PENDING;
	}

	/**
	 * One raw byte under valueRequest, the same as sendPing.
	 */
	public static void sendHeartbeat(int value) {
		if (3 != client.gameState * 1628550475) {
			return;
		}
		NetRequest packet = NetFactory.createWidget(NetOpcodes.valueRequest, client.connection.handler, 1826031878);
		packet.buffer.writeByteRaw(value, 1057231707);
		client.connection.queuePacket(packet, 631963692);
	}

	/**
	 * Same effect as clearAll: the counters are left unchanged.
	 */
	static void initDefaults() {
		sessionState = SessionState.CONNECTING;
		loginStatus = ModeType.MINUS_THREE;
		mode = ClientMode.DEFAULT;
		connectionState = TypeKind.MINUS_TWO;
	}

	static void setPendingState(TypeKind pendingState) {
		LoginController.connectionState = pendingState;
	}

	/**
	 * Null becomes MINUS_TWO; after resetAll, clearAll or initDefaults the result is MINUS_THREE
	 * until a status byte arrives.
	 */
	public static ModeType getLoginResult() {
		if (null == loginStatus) {
			return ModeType.MINUS_TWO;
		} else {
			return loginStatus;
		}
	}

	/**
	 * Builds the same RSA seed block as writeSeedPacket and returns its keys.
	 */
	static int[] writeRandomSeed(NetRequest packet) {
		PacketBuffer buffer = new PacketBuffer(518); 
		int[] seed = new int[4];
		for (int i = 0; i < seed.length; i++) {
			seed[i] = SEED_RANDOM.nextInt(99999999);
		}
		buffer.writeByteRaw(10, 312079681);
		buffer.writeIntBEE(seed[0], 1184663311);
		buffer.writeIntBEE(seed[1], 1184663311);
		buffer.writeIntBEE(seed[2], 1184663311);
		buffer.writeIntBEE(seed[3], 1184663311);
		for (int i = 0; i < 10; i++) {
			buffer.writeIntBEE(SEED_RANDOM.nextInt(99999999), 1184663311);
		}
		buffer.writeShortBE(SEED_RANDOM.nextInt(99999999), (byte) -117);
		buffer.rsaEncryptChecked(RsaKeys.exponent, RsaKeys.modulus, (byte) -63);
		packet.buffer.writeBytesFrom(buffer.buffer, 0, 521316195 * buffer.position, 355184646);
		return seed;
	}

	/**
	 * getLoaderState returns the same field with the same null handling.
	 */
	public static ClientMode getMode() {
		if (mode == null)
			return ClientMode.DEFAULT;
		return mode;
	}

	public static TypeKind getConnectionState() {
		if (connectionState == null) {
			return TypeKind.MINUS_TWO;
		}

		return connectionState;
	}

	public static ClientMode getLoaderState() {
		if (mode == null)
			return ClientMode.DEFAULT;
		return mode;
	}

	/**
	 * setLoaderState writes this same field.
	 */
	static void setMode(ClientMode mode) {
		LoginController.mode = mode;
	}

	static void setLoaderState(ClientMode mode) {
		LoginController.mode = mode;
	}

	/**
	 * Writes the same field as setPendingState.
	 */
	static void setConnectionState(TypeKind connectionState) {
		LoginController.connectionState = connectionState;
	}

	/**
	 * Same handshake step as tickLogin; it shares every field with it, so only one of them should
	 * drive a given handshake.
	 */
	static void tickAuth() {
		if (sessionState == null) {
			return;
		}
		try {
			int limit;
			if (0 == retryCount * -1919628603) {
				limit = 250;
			} else {
				limit = 2000;
			}
			tickCounter += 141535543;
			// As in tickLogin, the rest of this call continues in whatever state resetState
			// leaves.
			if (tickCounter * 623008903 > limit)
				resetState();
			if (SessionState.CONNECTING == sessionState)
			{
				client.connection.attachStreamTagged(SocketStream.wrapSocket(loginServer.openSocket(1935592956), 15000), loginServer.host, -1809478601);
				client.connection.clearPacketsChecked(2116157153);
				NetRequest packet = FileHelper.createPacket(353622886);
				packet.buffer.writeByteRaw(Slot.SLOT_28.code * 1611160973, 1805426669);
				packet.buffer.writeShortBE((int) (0L), (byte) -83);
				int start1 = 521316195 * packet.buffer.position;
				packet.buffer.writeShortBE((int) (0L) | 736, (byte) -3);
				packet.buffer.writeShortBE((int) (0L) | 1, (byte) -53);
				// New keys replace seedKeys, which the send methods and the success branch both
				// read.
				seedKeys = writeSeedPacket(packet);
				// everything written from here on is enciphered with the seed keys
				int start2 = 521316195 * packet.buffer.position;
				packet.buffer.writeCStringChecked(client.loginName, (byte) 22);
				packet.buffer.writeShortBE(769552695 * client.loginOption, (byte) -38);
				packet.buffer.writeLong64(client.loginToken * -2111279872181498209L);
				packet.buffer.writeCStringChecked(LocFilter2.tag, (byte) 31);
				packet.buffer.writeByteRaw(Logger.LABEL.getCodeFor(913153164), 1888616625);
				packet.buffer.writeByteRaw(client.gameInfo * -903047117, -1223655636);
				SessionState.writeInfo(packet.buffer, 2106992516);
				String name = client.extraLoginText;
				packet.buffer.writeByteRaw(name == null ? 0 : 1, 1454476748);
				if (null != name) {
					packet.buffer.writeCStringChecked(name, (byte) 30);
				}
				CacheKey.sharedHandle.appendTo(packet.buffer, 2063999989);
				packet.buffer.position -= 1695252467;
				packet.buffer.encryptXteaRange(seedKeys, start2, 521316195 * packet.buffer.position, 452135075);
				packet.buffer.writeShortAtOffset(521316195 * packet.buffer.position - start1, -507950487);
				client.connection.queuePacket(packet, 300372443);
				client.connection.flushLimited(1350768682);
				sessionState = SessionState.AWAITING_REPLY;
			}
			if (sessionState != SessionState.AWAITING_REPLY) {
				return;
			}
			if (client.connection.getStreamChecked(-241156954) == null) {
				resetState();
				return;
			}
			if (client.connection.getStreamChecked(-1478953352).awaitData(1, -782072668)) {
 {
					client.connection.getStreamChecked(-53269369).readChunk(
							client.connection.pool.buffer, 0, 1, -1336942493);
					loginStatus = (ModeType) ViewMode.findByKey(
							ModeType.values(),
							client.connection.pool.buffer[0] & 0xFF, -1913570677);
					// On success, both ciphers are derived from the same seedKeys; otherwise the
					// connection is closed.
					if (ModeType.TWO == loginStatus) {
						// the incoming cipher uses the seed keys offset by 50
						client.connection.handler = new Decoder(seedKeys);
						int[] keys = new int[4];
						for (int i = 0; i < keys.length; i++) {
							keys[i] = 50 + seedKeys[i];
						}
						client.connection.altKeys = new Decoder(keys);
						new Decoder(keys);
						client.connection.pool.attach(client.connection.altKeys, 231003763);
						PoolCounter.updateCycleState(3, 754512814);
						client.connection.clearPacketsChecked(2143327984);
						client.connection.pool.position = 0;
						client.connection.lastPacket = null;
						client.connection.secondLastPacket = null;
						client.connection.thirdLastPacket = null;
						client.connection.retryCount = 0;
					} else
						client.connection.close((byte) -8);
					client.connection.pendingPacket = null;
					sessionState = null;
				}
				return;
			}
		} catch (IOException e) {
			resetState();
		}
	}

	/**
	 * Same handshake step as tickLogin, working on the same shared state.
	 */
	static void tickHandshake() {
		if (sessionState == null) {
			return;
		}
		try {
			int limit;
			if (0 == retryCount * -1919628603) {
				limit = 250;
			} else {
				limit = 2000;
			}
			tickCounter += 141535543;
			if (tickCounter * 623008903 > limit)
				resetState();
			if (SessionState.CONNECTING == sessionState)
			{
				client.connection.attachStreamTagged(SocketStream.wrapSocket(loginServer.openSocket(2132831428), 15000), loginServer.host, -1904776550);
				client.connection.clearPacketsChecked(2107876088);
				NetRequest packet = FileHelper.createPacket(664949605);
				packet.buffer.writeByteRaw(Slot.SLOT_28.code * 1611160973, 42213531);
				packet.buffer.writeShortBE((int) (0L), (byte) -97);
				int start1 = 521316195 * packet.buffer.position;
				packet.buffer.writeShortBE((int) (0L) | 736, (byte) -56);
				packet.buffer.writeShortBE((int) (0L) | 1, (byte) -41);
				// Keys are generated inside writeSeedPacket and kept for the reply.
				seedKeys = writeSeedPacket(packet);
				// everything written from here on is enciphered with the seed keys
				int start2 = 521316195 * packet.buffer.position;
				packet.buffer.writeCStringChecked(client.loginName, (byte) 78);
				packet.buffer.writeShortBE(769552695 * client.loginOption, (byte) -39);
				packet.buffer.writeLong64(client.loginToken * -2111279872181498209L);
				packet.buffer.writeCStringChecked(LocFilter2.tag, (byte) 21);
				packet.buffer.writeByteRaw(Logger.LABEL.getCodeFor(913153164), -15238583);
				packet.buffer.writeByteRaw(client.gameInfo * -903047117, 1444649387);
				SessionState.writeInfo(packet.buffer, 1233275440);
				String name = client.extraLoginText;
				packet.buffer.writeByteRaw(name == null ? 0 : 1, -534446396);
				if (null != name) {
					packet.buffer.writeCStringChecked(name, (byte) 30);
				}
				CacheKey.sharedHandle.appendTo(packet.buffer, 1879739191);
				packet.buffer.position -= 1695252467;
				packet.buffer.encryptXteaRange(seedKeys, start2, 521316195 * packet.buffer.position, 1812769855);
				packet.buffer.writeShortAtOffset(521316195 * packet.buffer.position - start1, -507950487);
				client.connection.queuePacket(packet, 1559438143);
				client.connection.flushLimited(389018595);
				sessionState = SessionState.AWAITING_REPLY;
			}
			if (sessionState != SessionState.AWAITING_REPLY) {
				return;
			}
			if (client.connection.getStreamChecked(-1211341049) == null) {
				resetState();
				return;
			}
			if (client.connection.getStreamChecked(-626092279).awaitData(1, -782072668)) {
 {
					client.connection.getStreamChecked(-2052802737).readChunk(
							client.connection.pool.buffer, 0, 1, -1265259850);
					loginStatus = (ModeType) ViewMode.findByKey(
							ModeType.values(),
							client.connection.pool.buffer[0] & 0xFF, -1759448708);
					// A refused status leaves loginStatus at the server's code without retrying.
					if (ModeType.TWO == loginStatus) {
						// the incoming cipher uses the seed keys offset by 50
						client.connection.handler = new Decoder(seedKeys);
						int[] keys = new int[4];
						for (int i = 0; i < keys.length; i++) {
							keys[i] = 50 + seedKeys[i];
						}
						client.connection.altKeys = new Decoder(keys);
						new Decoder(keys);
						client.connection.pool.attach(client.connection.altKeys,
								-212587175);
						PoolCounter.updateCycleState(3, 1685570502);
						client.connection.clearPacketsChecked(2144736156);
						client.connection.pool.position = 0;
						client.connection.lastPacket = null;
						client.connection.secondLastPacket = null;
						client.connection.thirdLastPacket = null;
						client.connection.retryCount = 0;
					} else
					 { client.connection.close((byte) -79); }

					client.connection.pendingPacket = null;
					sessionState = null;
				}
				return;
			}
		} catch (IOException e) {
			resetState();
		}
	}

	/**
	 * Same game-state-15 check as checkAccountReady.
	 */
	public static void checkReconnectReady() {
		if (15 == 1628550475 * client.gameState) {
			if (AngleMover.isLoginRunning(-769382191) || ReferenceCache.isEngineAvailable((byte) 29)) {

			} else {
				PoolCounter.updateCycleState(2, 1805955858);
				return;
			}
		} else {
			return;
		}
	}

	/**
	 * Same handshake step as tickLogin, working on the same shared state.
	 */
	static void tickConnect() {
		if (sessionState == null) {
			return;
		}
		try {
			int limit;
			if (0 == retryCount * -1919628603) {
				limit = 250;
			} else {
				limit = 2000;
			}
			tickCounter += 141535543;
			if (tickCounter * 623008903 > limit)
				resetState();
			if (SessionState.CONNECTING == sessionState)
			{
				client.connection.attachStreamTagged(SocketStream.wrapSocket(loginServer.openSocket(1834889368), 15000), loginServer.host, -252090153);
				client.connection.clearPacketsChecked(2146000588);
				NetRequest packet = FileHelper.createPacket(-51947570);
				packet.buffer.writeByteRaw(Slot.SLOT_28.code * 1611160973, 1809523602);
				packet.buffer.writeShortBE((int) (0L), (byte) -59);
				int start1 = 521316195 * packet.buffer.position;
				packet.buffer.writeShortBE((int) (0L) | 736, (byte) -19);
				packet.buffer.writeShortBE((int) (0L) | 1, (byte) -7);
				seedKeys = writeSeedPacket(packet);
				// everything written from here on is enciphered with the seed keys
				int start2 = 521316195 * packet.buffer.position;
				packet.buffer.writeCStringChecked(client.loginName, (byte) 59);
				packet.buffer.writeShortBE(769552695 * client.loginOption, (byte) -20);
				packet.buffer.writeLong64(client.loginToken * -2111279872181498209L);
				packet.buffer.writeCStringChecked(LocFilter2.tag, (byte) 118);
				packet.buffer.writeByteRaw(Logger.LABEL.getCodeFor(913153164), 342864290);
				packet.buffer.writeByteRaw(client.gameInfo * -903047117, -1278512485);
				SessionState.writeInfo(packet.buffer, -688741814);
				String name = client.extraLoginText;
				packet.buffer.writeByteRaw(name == null ? 0 : 1, 1997698789);
				if (null != name) {
					packet.buffer.writeCStringChecked(name, (byte) 49);
				}
				CacheKey.sharedHandle.appendTo(packet.buffer, 336670082);
				packet.buffer.position -= 1695252467;
				packet.buffer.encryptXteaRange(seedKeys, start2, 521316195 * packet.buffer.position, 1095523299);
				packet.buffer.writeShortAtOffset(521316195 * packet.buffer.position - start1, -507950487);
				client.connection.queuePacket(packet, -1585726200);
				client.connection.flushLimited(1607925013);
				// After this point only the status poll below runs on later calls.
				sessionState = SessionState.AWAITING_REPLY;
			}
			if (sessionState != SessionState.AWAITING_REPLY) {
				return;
			}
			if (client.connection.getStreamChecked(-1645920803) == null) {
				resetState();
				return;
			}
			if (client.connection.getStreamChecked(262574263).awaitData(1, -782072668)) {
 {
					client.connection.getStreamChecked(-1294190932).readChunk(
							client.connection.pool.buffer, 0, 1, -1202749671);
					loginStatus = (ModeType) ViewMode.findByKey(
							ModeType.values(),
							client.connection.pool.buffer[0] & 0xFF, -1774002169);
					if (ModeType.TWO == loginStatus) {
						// the incoming cipher uses the seed keys offset by 50
						client.connection.handler = new Decoder(seedKeys);
						int[] keys = new int[4];
						for (int i = 0; i < keys.length; i++) {
							keys[i] = 50 + seedKeys[i];
						}
						client.connection.altKeys = new Decoder(keys);
						new Decoder(keys);
						client.connection.pool.attach(client.connection.altKeys, 1331472521);
						PoolCounter.updateCycleState(3, 1930356167);
						client.connection.clearPacketsChecked(2142233328);
						client.connection.pool.position = 0;
						client.connection.lastPacket = null;
						client.connection.secondLastPacket = null;
						client.connection.thirdLastPacket = null;
						client.connection.retryCount = 0;
					} else
						client.connection.close((byte) 2);
					client.connection.pendingPacket = null;
					sessionState = null;
				}
				return;
			}
		} catch (IOException e) {
			// Any IOException leads into the retry-or-give-up path.
			resetState();
		}
	}

	/**
	 * Writes a leading byte 10, four random keys, ten random filler ints and a random short into a
	 * 518-byte buffer. It RSA-enciphers that buffer with RsaKeys, copies the result into the
	 * packet and returns the four keys. Each random value lies in 0 to 99999998.
	 */
	static int[] writeSeedPacket(NetRequest packet) {
		PacketBuffer buffer = new PacketBuffer(518);
		int[] seed = new int[4];
		for (int i = 0; i < seed.length; i++) {
			seed[i] = SEED_RANDOM.nextInt(99999999);
		}
		buffer.writeByteRaw(10, -709377660);
		buffer.writeIntBEE(seed[0], 1184663311);
		buffer.writeIntBEE(seed[1], 1184663311);
		buffer.writeIntBEE(seed[2], 1184663311);
		buffer.writeIntBEE(seed[3], 1184663311);
		for (int i = 0; i < 10; i++) {
			buffer.writeIntBEE(SEED_RANDOM.nextInt(99999999), 1184663311);
		}
		buffer.writeShortBE(SEED_RANDOM.nextInt(99999999), (byte) -53);
		buffer.rsaEncryptChecked(RsaKeys.exponent, RsaKeys.modulus, (byte) -69);
		// Copies only the bytes up to the buffer's position after encipherment, not the whole
		// 518-byte array.
		packet.buffer.writeBytesFrom(buffer.buffer, 0, 521316195 * buffer.position, -641899875);
		return seed;
	}

	/**
	 * One raw byte under valueRequest, the same as sendPing.
	 */
	public static void sendClientState(int value) {
		if (3 != 1628550475 * client.gameState) {
			return;
		}
		NetRequest packet = NetFactory.createWidget(NetOpcodes.valueRequest, client.connection.handler, -602761311);
		packet.buffer.writeByteRaw(value, -918592166);
		client.connection.queuePacket(packet, -998904921);
	}

	/**
	 * Same retry-or-give-up steps as resetState.
	 */
	static void resetStateOnError() {
		client.connection.close((byte) 21);
		if (-1919628603 * retryCount < 2) {
			loginServer.cycleState((byte) -42);
			tickCounter = 0;
			retryCount -= 32103411;
			sessionState = SessionState.CONNECTING;
		} else {
			sessionState = null;
			loginStatus = ModeType.MINUS_FIVE;
			PoolCounter.updateCycleState(15, 2112009546);
		}
	}

	/**
	 * Construction always ends in the thrown Error; Error is not a RuntimeException, so the catch
	 * does not wrap it and no instance can be created.
	 */
	LoginController() throws Throwable
	{
		try {
			throw new Error();
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, new StringBuilder().append("e.<init>(").append(')').toString());
		}
	}

	/**
	 * Prints a command of the form "tele x, y>>6, plane>>6, y&63, plane&63" joined by
	 * PacketReader.separator and passes it to Console.handleCommand. For example, y = 3205 gives
	 * 50 and 5, and plane = 200 gives 3 and 8.
	 */
	final static void printTeleport(int x, int y, int plane, int unused)
	{
		try {
			// Shifting by 6 gives the 64-unit block and masking with 0x3f gives the offset within
			// it; block times 64 plus offset restores the value.
			String s = "tele " + x + PacketReader.separator + (y >> 6) + PacketReader.separator + (plane >> 6) + PacketReader.separator + (y & 0x3f) + PacketReader.separator + (plane & 0x3f);
			System.out.println(s);
			Console.handleCommand(s, true, false, 1430531087);
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, new StringBuilder().append("e.ga(").append(')').toString());
		}
	}

	/**
	 * If the actor has a group id (not -1), the cache resolves it. Otherwise a writable cache is
	 * searched by scanning client.subInterfaces for an entry whose originX equals the upper 16
	 * bits of the actor id, and the entity for that entry's hashKey is returned. A read-only cache
	 * or no match gives null.
	 */
	public final static Context findEntry(ScriptEntryList cache, Context actor, int guard)
	{
		try {
			if (-1 != actor.groupId * -41456705)
				return cache.findEntry(-41456705 * actor.groupId, -841786973);
			if (!cache.readOnly) {
				if (guard <= 1492856915) {
					while (true) {}
				}
				// The unsigned shift keeps the upper 16 bits even for a negative id; for example,
				// 327683 (0x50003) gives key 5.
				int key = actor.id * -1357486961 >>> 16;
				NodeIterator2 iterator = new NodeIterator2(client.subInterfaces);
				for (ClientUtils entry = (ClientUtils) iterator.nextFrom(1718875228); entry != null; entry
						= (ClientUtils) iterator.next()) {
					if (guard <= 1492856915) {
						while (true) {}
					}
					if (entry.originX * 564482927 == key) {
						if (guard <= 1492856915) {
							while (true) {}
						}
						return OperandDecoder.lookupEntity((int) (entry.hashKey * -7065064438028054581L), (byte) 1);
					}
				}
			}

			return null;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, new StringBuilder().append("e.ku(").append(')').toString());
		}
	}

	/**
	 * Takes the two top ints from the script stack as index and size. Index 0 or 1 gets a new
	 * camera path of size*2 rows of 4 ints, so size 5 gives int[10][4]. Any other index is
	 * ignored, but its values are still consumed.
	 */
	final static void initLayerBuffers(ScriptState state, int guard)
	{
		try {
			state.stackTop -= 1400171334;
			int index = state.intStack[state.stackTop * -2092276213];
			int size = state.intStack[1 + state.stackTop * -2092276213];
			if (index >= 0) {
				if (guard >= 1491892910) {
					while (true) {}
				}
				if (index < 2)
					client.cameraPaths[index] = new int[size << 1][4];
			}
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, new StringBuilder().append("e.afe(").append(')').toString());
		}
	}

	/**
	 * While the game state is not a terminal code, the renderable is released at once (when the
	 * guard matches 62702037) instead of being kept. Otherwise it is added to
	 * ServerSync.deferredCache for later handling.
	 */
	public final static void dispatchPacket(Renderable renderable, int guard)
	{
		try {
			if (!Viewport.isTerminalCode(1628550475 * client.gameState, -1106753480)) {
				if (guard != 62702037)
					return;
				renderable.release(1135904514);
				return;
			}
			ServerSync.deferredCache.addEntry(renderable, -1892931055);
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, new StringBuilder().append("e.c(").append(')').toString());
		}
	}
}
