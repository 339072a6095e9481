package unnamed;

import static org.junit.jupiter.api.Assertions.*;
import static unnamed.TestSetup.allocate;

import java.applet.Applet;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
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
		previousApplet = AppletMatcher.applet;
		AppletMatcher.applet = allocate(Settings.class);
		// As GameLoader's stage sets it: the machine report that ends the login packet.
		CacheKey.sharedHandle = new ConnectionHelper(true);
		standIn = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
		new FileServer(groups).listen(standIn);
	}

	@AfterAll
	static void stop() throws IOException {
		standIn.close();
		AppletMatcher.applet = previousApplet;
		client.gameState = 0;
	}

	/** The start's state, and the lobby address as mainInit points it (Console.selectLobby). */
	@BeforeEach
	void startState() {
		client.gameState = 0;
		LoginController.retryCount = 0;
		LoginController.tickCounter = 0;
		Console.selectLobby(InetAddress.getLoopbackAddress().getHostName(), 1, 0);
	}

	@AfterEach
	void closeConnection() {
		client.connection.close((byte) 0);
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
	 * The login screen's login (ResourceRequest.authenticate, then TextUtil3.updateGameState ticked
	 * as client.mainLoop ticks it): the stand-in accepts the game login and sends the account
	 * block, whose reading ends the login in the lobby's game state 12.
	 */
	@Test
	void loginScreenLoginEndsInTheLobby() throws Exception {
		pointAt(standIn.getLocalPort(), standIn.getLocalPort());
		ItemIndex.openTarget(1, InetAddress.getLoopbackAddress().getHostName());
		// As the start and the loading make them: the settings, the local player, the lobby's root.
		ScaleMode.sharedCache = new ClientSession(client.gameMode, 0);
		ObjectDefinition5.sharedStore = allocate(ResourceEntry.class);
		DefinitionDecoder.defaultFontStore = allocate(MapRegionData.class);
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
				= GameLoader.cursorArchive = GameLoader.sharedLoader = TestSetup.archive(new TreeMap<Integer, byte[][]>());
		assertTrue(ResourceRequest.authenticate("name", "password", 0));
		long deadline = System.currentTimeMillis() + 5000;
		while (StateRegistry.state != 0) {
			assertTrue(System.currentTimeMillis() < deadline, "no account block");
			TextUtil3.updateGameState(0);
			Thread.sleep(5);
		}
		assertEquals(12, gameState());
		assertFalse(client.membersFlag);
		assertEquals("", client.userName);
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
}
