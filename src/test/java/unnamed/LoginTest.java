package unnamed;

import static org.junit.jupiter.api.Assertions.*;
import static unnamed.TestSetup.allocate;

import java.applet.Applet;
import java.awt.Canvas;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.FileServer;

/**
 * The lobby login (LoginController.tickLogin, ticked by client.mainLoop once the game state 2 has
 * started it) against the game server stand-in behind the file server's listener.
 */
class LoginTest {

	/** The status byte the test's own server answers: ModeType.THREE, a refusal. */
	static final int REFUSED = 3;

	static RSAPrivateKey key;
	static ServerSocket standIn;
	/** The lobby's host: a relay to the stand-in that keeps what the client sends and lets the test write to the client. */
	static ServerSocket lobby;
	static final ByteArrayOutputStream sent = new ByteArrayOutputStream();
	static OutputStream toClient;
	static Applet previousApplet;

	/**
	 * The start's settings with the public half of the test's key (RsaKeys reads them once). No
	 * Applet can be constructed headless, so this one is allocated without its AWT constructor;
	 * only getParameter is called.
	 */
	static final class Settings extends Applet {
		static final Map<String, String> values = new HashMap<String, String>();

		@Override
		public String getParameter(String name) {
			return values.get(name);
		}
	}

	@BeforeAll
	static void start(@TempDir File groups) throws Exception {
		KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
		generator.initialize(1024);
		KeyPair pair = generator.generateKeyPair();
		key = (RSAPrivateKey) pair.getPrivate();
		Settings.values.put("rsaexponent", ((RSAPublicKey) pair.getPublic()).getPublicExponent().toString());
		Settings.values.put("rsamodulus", key.getModulus().toString());
		// The stand-in's own settings: the private half.
		System.setProperty("standin.rsaprivate", key.getPrivateExponent().toString());
		System.setProperty("standin.rsamodulus", key.getModulus().toString());
		previousApplet = AppletMatcher.applet;
		AppletMatcher.applet = allocate(Settings.class);
		// As GameLoader's stage sets it: the machine report that ends the login packet.
		CacheKey.sharedHandle = new ConnectionHelper(true);
		standIn = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
		new FileServer(groups).listen(standIn);
		lobby = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
		Thread relay = new Thread(() -> {
			try {
				while (true) {
					Socket fromClient = lobby.accept();
					Socket server = new Socket(InetAddress.getLoopbackAddress(), standIn.getLocalPort());
					toClient = fromClient.getOutputStream();
					copy(server.getInputStream(), toClient, null);
					copy(fromClient.getInputStream(), server.getOutputStream(), sent);
				}
			} catch (IOException e) {
			}
		});
		relay.setDaemon(true);
		relay.start();
	}

	/** Copies in to out on a thread of its own until in ends, keeping a copy in kept if it is given. */
	static void copy(InputStream in, OutputStream out, ByteArrayOutputStream kept) {
		Thread thread = new Thread(() -> {
			byte[] chunk = new byte[4096];
			try {
				for (int n; (n = in.read(chunk)) >= 0;) {
					out.write(chunk, 0, n);
					if (kept != null) {
						synchronized (kept) {
							kept.write(chunk, 0, n);
						}
					}
				}
			} catch (IOException e) {
			}
		});
		thread.setDaemon(true);
		thread.start();
	}

	@AfterAll
	static void stop() throws IOException {
		standIn.close();
		lobby.close();
		AppletMatcher.applet = previousApplet;
		client.gameState = 0;
		// Leaving the lobby fades its music out (SpriteWidget.resetGameState); no later test has a player.
		MusicEngine.state = 0;
	}

	/** The start's state, and the lobby address as mainInit points it (Console.selectLobby). */
	@BeforeEach
	void startState() throws Exception {
		client.gameState = 0;
		StateRegistry.state = 0;
		client.rootInterface = 0;
		// The login screen's interface (0), one blank component, as the blank data holds it: the
		// interface pass of the login screen and the lobby goes over it.
		Map<Integer, byte[][]> interfaces = new TreeMap<>();
		interfaces.put(0, new byte[][] {InterfaceTest.component(null, null, 0)});
		PacketBuffer.initArchives(TestSetup.archive(interfaces), null, null, null, 0);
		// The varps, as the loading makes them (without their config data): that pass reads their changes.
		VarpStore varps = allocate(VarpStore.class);
		varps.values = new int[2000];
		varps.shadowValues = new int[2000];
		varps.nodes = new HashTable(128);
		VarpStore.varps = varps;
		GameShell.mouse = new MouseHandler(new Canvas(), false);
		ScriptHelper.defaultCache = allocate(ObjectDefinition5.class);
		LoginController.tickCounter = 0;
		Console.selectLobby(InetAddress.getLoopbackAddress().getHostName(), 1, 0);
	}

	@AfterEach
	void closeConnection() {
		client.connection.close((byte) 0);
		client.lobbyConnection.close((byte) 0);
	}

	/** ServerAddress keeps a port multiplied by the inverse of the factor openSocket reads it with. */
	static int stored(int port, int readFactor) {
		return port * BigInteger.valueOf(readFactor).modInverse(BigInteger.ONE.shiftLeft(32)).intValue();
	}

	/** Points the lobby address's two ports (tried in turn) at the given ports. */
	static void pointAt(int primaryPort, int secondaryPort) {
		LoginController.loginServer.primaryPortNumber = stored(primaryPort, 1183963227);
		LoginController.loginServer.secondaryPortNumber = stored(secondaryPort, 1795783409);
	}

	/** Game state 2 starts the login (PoolCounter.updateCycleState resets the session to connecting). */
	static void enterLoginState() {
		PoolCounter.updateCycleState(2, 102806950);
		assertSame(SessionState.CONNECTING, LoginController.sessionState);
	}

	/** Ticks the login as mainLoop does until the status byte has ended it. */
	static void tickUntilAnswered() throws InterruptedException {
		long deadline = System.currentTimeMillis() + 5000;
		while (LoginController.sessionState != null) {
			assertTrue(System.currentTimeMillis() < deadline, "no status byte");
			LoginController.tickLogin();
			Thread.sleep(5);
		}
	}

	static int gameState() {
		return client.gameState * 1628550475;
	}

	@Test
	void loginAgainstTheStandInIsAccepted() throws Exception {
		pointAt(standIn.getLocalPort(), standIn.getLocalPort());
		enterLoginState();
		tickUntilAnswered();
		assertSame(ModeType.TWO, LoginController.loginStatus);
		assertEquals(3, gameState());
		assertNotNull(client.connection.getStreamChecked(0));
		// The send cipher is keyed with the seed keys, the receive cipher with each key plus 50.
		int[] seeds = LoginController.seedKeys;
		int[] receiveSeeds = new int[4];
		for (int i = 0; i < 4; i++) {
			receiveSeeds[i] = seeds[i] + 50;
		}
		assertEquals(new Decoder(seeds).peekKey((short) 0), client.connection.handler.peekKey((short) 0));
		assertEquals(new Decoder(receiveSeeds).peekKey((short) 0), client.connection.altKeys.peekKey((short) 0));
		assertSame(client.connection.altKeys, client.connection.pool.source);
	}

	/**
	 * A server of the test's own reads the login packet (the opcode, the size, 736 and 1, then the
	 * RSA block), deciphers the block with the private key and answers a refusal.
	 */
	@Test
	void refusedStatusClosesTheConnection() throws Exception {
		try (ServerSocket refuser = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
			CompletableFuture<byte[]> block = new CompletableFuture<byte[]>();
			CompletableFuture<Integer> afterReply = new CompletableFuture<Integer>();
			Thread server = new Thread(() -> {
				try (Socket socket = refuser.accept()) {
					DataInputStream in = new DataInputStream(socket.getInputStream());
					assertEquals(28, in.readUnsignedByte());
					byte[] body = new byte[in.readUnsignedShort()];
					in.readFully(body);
					DataInputStream packet = new DataInputStream(new ByteArrayInputStream(body));
					assertEquals(736, packet.readUnsignedShort());
					assertEquals(1, packet.readUnsignedShort());
					byte[] rsa = new byte[packet.readUnsignedShort()];
					packet.readFully(rsa);
					block.complete(new BigInteger(rsa).modPow(key.getPrivateExponent(), key.getModulus()).toByteArray());
					socket.getOutputStream().write(REFUSED);
					afterReply.complete(in.read());
				} catch (Throwable e) {
					block.completeExceptionally(e);
					afterReply.completeExceptionally(e);
				}
			});
			server.setDaemon(true);
			server.start();
			pointAt(refuser.getLocalPort(), refuser.getLocalPort());
			enterLoginState();
			tickUntilAnswered();

			assertSame(ModeType.THREE, LoginController.loginStatus);
			assertNull(client.connection.getStreamChecked(0));
			assertEquals(-1, afterReply.get(5, TimeUnit.SECONDS));
			assertEquals(2, gameState());
			// The block holds the marker 10 and the four seed keys the ciphers would be keyed with.
			DataInputStream plain = new DataInputStream(new ByteArrayInputStream(block.get(5, TimeUnit.SECONDS)));
			assertEquals(10, plain.readUnsignedByte());
			for (int seed : LoginController.seedKeys) {
				assertEquals(seed, plain.readInt());
			}
		}
	}

	/**
	 * The login screen's login (InputHandler.login, the console's directlogin; game state 0:
	 * StateLoader.load, ResourceRequest.authenticate, which refuses an empty name), then the ticks as client.mainLoop runs them (client.tickLoggedIn): the stand-in accepts the game
	 * login and sends the account block, whose reading ends the login in the lobby's game state
	 * 12 (its fields taken: no membership, an empty name; the lobby's connection kept), where the
	 * game's tick goes on.
	 */
	static void loginToLobby() throws Exception {
		pointAt(lobby.getLocalPort(), lobby.getLocalPort());
		ItemIndex.openTarget(1, InetAddress.getLoopbackAddress().getHostName());
		ItemIndex.currentEntry.primaryPortNumber = stored(standIn.getLocalPort(), 1183963227);
		ItemIndex.currentEntry.secondaryPortNumber = stored(standIn.getLocalPort(), 1795783409);
		// As the start and the loading make them: the settings, the local player, the lobby's root,
		// the map loader and the loaders the account block gives
		// the members flag.
		ScaleMode.sharedCache = new ClientSession(client.gameMode, 0);
		ObjectDefinition5.sharedStore = allocate(ResourceEntry.class);
		DefinitionDecoder.defaultFontStore = allocate(MapRegionData.class);
		client.requestLoader = new PingWorker();
		PlayerInfo.sharedCalendar = new ResourceStreamer();
		// The archives whose revisions the login packet reports (TrigTables.writeConfigEntries),
		// each with its index in, as the loading leaves them: here all empty.
		GameLoader.cacheArchive = ObjectDef.archive = SocketStream.configArchive = GameLoader.interfaceArchive
				= GameLoader.effectArchive = GameLoader.eventArchive = ResourceStreamer.cacheHolder = ArrayCache.owner
				= FileBuffer.cacheHandle = GameLoader.fallbackArchive = GameLoader.archiveStore = ConfigDecoder2.archive
				= BlockHasher.archive = Slot.cacheKy = SceneObjectDef.fallbackLoader = GameLoader.instrumentArchive
				= GameLoader.sharedArchive = SocketStream.titleArchive = CollisionMap.sceneCache = ByteEnum.registry
				= SampleStream.mixer = PendingRequest.pendingTask = GameLoader.defaultArchive = StreamHelper.gameTimer
				= GameLoader.primaryArchive = Smoother.globalLog = GameLoader.materialArchive = NameFormatter.resources
				= GameLoader.textureArchive = Component2.sharedHandle = HashUtil.keyCache = PoolCounter.definitionLoader
				= GameLoader.cursorArchive = GameLoader.sharedLoader = ScaledCounter.sharedBuffer = TestSetup.archive(new TreeMap<Integer, byte[][]>());
		ScriptTask.sharedState = new LocDefLoader(client.gameMode, Logger.LABEL, true, GameLoader.sharedArchive, null);
		CollisionFlags.mapLoader = new MapLoader();
		CollisionFlags.mapLoader.assignLoader(ScriptTask.sharedState, 0);
		ModelLoader3.loader = new ResourceArchive2(client.gameMode, Logger.LABEL, true, CollisionMap.sceneCache, ArrayCache.owner);
		ObjectSpawner.worldState = new ItemDefinitionLoader(client.gameMode, Logger.LABEL, true, SocketStream.keyStore, ByteEnum.registry, ArrayCache.owner);
		ProviderRegistry.provider = new CursorBuffer(HashUtil.keyCache);
		// The login screen (15); the console's login (game state 0) starts through StateLoader.load.
		client.gameState = 15 * 138030179;
		InputHandler.login("", "password", (short) 0);
		assertEquals(15, gameState());
		assertEquals(0, StateRegistry.state);
		InputHandler.login("name", "password", (short) 0);
		assertEquals(109, LoginController.loginStage * 88017075);
		tickUntil(12);
		assertFalse(client.membersFlag);
		assertEquals("", client.userName);
		assertNotNull(client.lobbyConnection.getStreamChecked(0));
	}

	/** Ticks as client.mainLoop ticks after the loading until the game state is reached. */
	static void tickUntil(int state) throws InterruptedException {
		long deadline = System.currentTimeMillis() + 10000;
		while (gameState() != state) {
			assertTrue(System.currentTimeMillis() < deadline, "game state " + gameState() + ", login state " + StateRegistry.state * -2003962635);
			client.tickLoggedIn();
			Thread.sleep(5);
		}
	}

	/**
	 * In the lobby the game's tick sends the lobby connection's queue: a console line that no local
	 * command takes (NetOpcodes.type22: its opcode enciphered with the send cipher the login keyed,
	 * the size byte, two flags, the line ending in 0). It reads the packets that come on it: the
	 * world list (ItemOpcode.CLAN_BROADCAST, its opcode enciphered with the receive cipher; the
	 * complete flag, then Position.loadArchive's table) of worlds 1 and 2.
	 */
	@Test
	void lobbyPacketsGoOutAndComeInOnTheLobbyConnection() throws Exception {
		loginToLobby();
		synchronized (sent) {
			sent.reset();
		}
		int key = client.lobbyConnection.handler.peekKey((short) 0);
		Console.handleCommand("hello", false, false, 0);
		long deadline = System.currentTimeMillis() + 5000;
		while (sent.size() < 10) {
			assertTrue(System.currentTimeMillis() < deadline, "nothing sent");
			client.tickLoggedIn();
			Thread.sleep(5);
		}
		assertArrayEquals(new byte[] {(byte) (22 + key), 8, 0, 0, 'h', 'e', 'l', 'l', 'o', 0}, sent.toByteArray());

		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream table = new DataOutputStream(bytes);
		table.write(new byte[] {1, 2, 1, 0, 1, 2, 2}); // complete, the version, a region table: no locations, worlds 1 to 2, two records
		for (int world = 0; world < 2; world++) {
			table.write(new byte[] {(byte) world, 0}); // the slot, the location
			table.writeInt(0); // the flags
			table.write(("\0World " + (world + 1) + "\0\0localhost\0").getBytes("ISO-8859-1"));
		}
		table.writeInt(0);
		table.write(new byte[] {0, 0, 5, 1, 0, 9}); // the player counts: 5 on world 1, 9 on world 2
		int size = bytes.size();
		toClient.write(new byte[] {(byte) (15 + client.lobbyConnection.altKeys.peekKey((short) 0)), (byte) (size >> 8), (byte) size});
		bytes.writeTo(toClient);
		toClient.flush();
		while (ObjectDefinition5.getSceneData(2, (byte) 12) == null) {
			assertTrue(System.currentTimeMillis() < deadline, "no world list");
			client.tickLoggedIn();
			Thread.sleep(5);
		}
		assertEquals("World 2", ObjectDefinition5.getSceneData(2, (byte) 12).name);
		assertEquals(9, ObjectDefinition5.getSceneData(2, (byte) 12).linkedId * -1154182551);
	}

	/**
	 * A component op chosen in the lobby (SceneTables.sendComponentOp, as the menu's action 57
	 * calls it) on a button of the lobby's interface (0, its op's settings bit on) goes out on the
	 * lobby's connection: NetOpcodes.COMPONENT_OPS[0] (its opcode enciphered with the send cipher),
	 * the component's id, its slot and its item (none).
	 */
	@Test
	void lobbyComponentOpGoesOutOnTheLobbyConnection() throws Exception {
		loginToLobby();
		// The lobby's interface, opened as the root (as OPEN_ROOT_INTERFACE opens one).
		Map<Integer, byte[][]> interfaces = new TreeMap<>();
		interfaces.put(0, new byte[][] {InterfaceTest.component(100, 100, 50, 20, "Press", null, null, 0, null, null)});
		PacketBuffer.initArchives(TestSetup.archive(interfaces), null, null, null, 0);
		ResourceCache3.refreshModels(0, null, 1116644094);
		synchronized (sent) {
			sent.reset();
		}
		int key = client.lobbyConnection.handler.peekKey((short) 0);
		SceneTables.sendComponentOp(1, 0, -1, "Press", 0);
		long deadline = System.currentTimeMillis() + 5000;
		while (sent.size() < 9) {
			assertTrue(System.currentTimeMillis() < deadline, "nothing sent on the lobby's connection");
			client.tickLoggedIn();
			Thread.sleep(5);
		}
		assertArrayEquals(new byte[] {(byte) (11 + key), 0, 0, 0, 0, -1, -1, -1, -1}, sent.toByteArray());
	}

	/**
	 * A world switch (ItemOpcode.WORLD_SWITCH, 105, on the lobby's connection) to a world that
	 * can't be reached (both its ports closed): the world login (stage 203) fails and ends (login
	 * state 0) in the switch's game state 1, where the failure path leaves it. A world built before
	 * the switch (the map loader's rebuild after a scene reset, as a renderer change queues it) and
	 * never taken is not entered: the program stays out of the world, with no game connection.
	 */
	@Test
	void refusedWorldSwitchStaysOutOfTheWorld() throws Exception {
		loginToLobby();
		// What leaving the lobby's screens and the world login use, as the loading makes them.
		GamePacketTest.loaders();
		SizedValue.scratch = new int[0];
		ReferenceCache.flags = new boolean[0];
		TextUtil3.canvas = new Canvas();
		MaskTables.sceneData = new PageCache(client.gameMode, Logger.LABEL, SocketStream.configArchive);
		Thread loader = new Thread(CollisionFlags.mapLoader);
		loader.setDaemon(true);
		loader.start();
		GameLoader.cacheArchive = TestSetup.archive("square0_0", new byte[4 * 64 * 64 * 6]);
		SpeedFactors.ready = null; // a world another class left built is not this build's
		client.scene.reset(0);
		long deadline = System.currentTimeMillis() + 5000;
		while (SpeedFactors.ready == null) {
			assertTrue(System.currentTimeMillis() < deadline, "no world built");
			Thread.sleep(5);
		}
		int deadPort;
		try (ServerSocket closed = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
			deadPort = closed.getLocalPort();
		}
		byte[] host = (InetAddress.getLoopbackAddress().getHostName() + "\0").getBytes("ISO-8859-1");
		ByteArrayOutputStream packet = new ByteArrayOutputStream();
		packet.write(new byte[] {(byte) (105 + client.lobbyConnection.altKeys.peekKey((short) 0)), (byte) (host.length + 3), 0, 2}); // the size, world 2
		packet.write(host);
		packet.write(0); // not a reconnect
		packet.writeTo(toClient);
		toClient.flush();
		try {
			tickUntil(1);
			// The world's ports, as the switch set them from its id, moved to a closed one before the login connects.
			ItemIndex.currentEntry.primaryPortNumber = stored(deadPort, 1183963227);
			ItemIndex.currentEntry.secondaryPortNumber = stored(deadPort, 1795783409);
			assertEquals(203, LoginController.loginStage * 88017075);
			deadline = System.currentTimeMillis() + 5000;
			while (StateRegistry.state != 0) {
				assertTrue(System.currentTimeMillis() < deadline, "the world login did not end");
				client.tickLoggedIn();
				Thread.sleep(5);
			}
			for (int tick = 0; tick < 10; tick++) {
				client.tickLoggedIn();
				assertEquals(1, gameState(), "entered the world");
			}
			assertNull(client.connection.getStreamChecked(0));
		} finally {
			// The world left (ItemOpcode.WORLD_SWITCH keeps it): no later login is a switch back to it.
			ItemIndex.spareEntry = null;
		}
	}

	/**
	 * The lobby's world select (game state 19, as PageCache.checkGameState enters it): the world
	 * login to the current world, a full login as no session token is held. The stand-in
	 * deciphers the handshake's seed block with the private key of its settings, signs in, sends
	 * the world's account block and the first packet (the local player on its tile, the map
	 * rebuild around it); once the map loader has built the map, the world is entered (game state
	 * 14) with the local player on the tile.
	 */
	@Test
	void worldSelectEntersTheWorld() throws Exception {
		loginToLobby();
		// The loaders the world login resets, as the loading makes them.
		GamePacketTest.loaders();
		SizedValue.scratch = new int[0];
		ReferenceCache.flags = new boolean[0];
		client.rootInterface = stored(-1, -1198399587);
		int[] tile = standin.GameServer.tile();
		GameLoader.cacheArchive = TestSetup.archive("square" + (tile[0] >> 6) + "_" + (tile[1] >> 6), new byte[4 * 64 * 64 * 6]);
		Thread loader = new Thread(CollisionFlags.mapLoader);
		loader.setDaemon(true);
		loader.start();
		PoolCounter.updateCycleState(19, 0);
		assertEquals(203, LoginController.loginStage * 88017075);
		tickUntil(14);
		assertNotEquals(-1L, StateRegistry.sessionToken * -5424319516987853191L);
		PackedPosition base = client.scene.getBase((byte) 1);
		assertEquals((tile[0] >> 3) - 6 << 3, base.x * -775275395);
		assertEquals(tile[0], base.x * -775275395 + ObjectDefinition5.sharedStore.pathXs[0]);
		assertEquals(tile[1], base.y * 150589539 + ObjectDefinition5.sharedStore.pathYs[0]);
	}

	/** No server: the address moves on to its other port and the login is tried again there. */
	@Test
	void refusedConnectionRetriesOnTheNextPort() throws Exception {
		int deadPort;
		try (ServerSocket closed = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
			deadPort = closed.getLocalPort();
		}
		pointAt(deadPort, standIn.getLocalPort());
		enterLoginState();
		LoginController.tickLogin();
		assertSame(SessionState.CONNECTING, LoginController.sessionState);
		assertEquals(1, LoginController.retryCount * -1919628603);
		assertFalse(LoginController.loginServer.primaryPort);
		assertNull(client.connection.getStreamChecked(0));
		assertEquals(2, gameState());

		tickUntilAnswered();
		assertSame(ModeType.TWO, LoginController.loginStatus);
		assertEquals(3, gameState());
	}

	/** A server that never answers: each try times out, the login fails; the next login starts afresh. */
	@Test
	void loginAfterTimedOutTriesConnectsAgain() throws Exception {
		// No area remembered for the login screen to reopen (Viewport.flushPendingRequest).
		client.lastAreaId = -1380866869;
		try (ServerSocket silent = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
			pointAt(silent.getLocalPort(), silent.getLocalPort());
			enterLoginState();
			for (int tick = 0; LoginController.sessionState != null; tick++) {
				assertTrue(tick < 5000, "the tries did not time out");
				LoginController.tickLogin();
			}
			assertSame(ModeType.MINUS_FIVE, LoginController.loginStatus);
		}
		pointAt(standIn.getLocalPort(), standIn.getLocalPort());
		enterLoginState();
		tickUntilAnswered();
		assertSame(ModeType.TWO, LoginController.loginStatus);
	}
}
