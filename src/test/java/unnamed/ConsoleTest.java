package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Canvas;
import java.awt.event.KeyEvent;
import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.BlankData;
import standin.FileServer;

/**
 * The developer console: keys pressed on the canvas (the keyboard that GameShell.addCanvas attaches)
 * and handed on by the tick (client.mainLoop) open it, edit its input line and run the line's
 * command, whose lines the console prints (SocketStream.logLine).
 */
class ConsoleTest {
	Canvas canvas = new Canvas();

	ComponentRenderer keyboard;

	client applet;

	/** What start() replaces, put back after the test. */
	Object[] kept = {ScaleMode.sharedCache, GameShell.mouse, SpriteCacheEntry.sharedCache, PlayerInfo.sharedCalendar, ProviderRegistry.provider, ClientBootstrap.loadStage};

	@Test
	void keysOpenTheConsoleAndRunTheTypedCommand() throws Exception {
		start();
		press(KeyEvent.VK_BACK_QUOTE, '`');
		tick();
		assertTrue(NumericDefinition.isFlagSet(0), "the back quote opens the console");
		RenderUtil.drawPanel(new StandInRenderer(null, null, 0, 0), 65536); // as the frame draws it

		type("displayfpx");
		press(KeyEvent.VK_BACK_SPACE, '\b');
		type("s");
		tick();
		assertEquals("displayfps", client.consoleInput);
		assertEquals(0, client.locCount * 1938346575, "the console takes the keys from the game");
		press(KeyEvent.VK_ENTER, '\n');
		tick();
		assertTrue(client.displayFps, "the command ran");
		assertTrue(client.consoleLines[0].endsWith(": FPS on"), client.consoleLines[0]);
		assertTrue(client.consoleLines[1].endsWith(": --> displayfps"), client.consoleLines[1]);
		assertEquals("", client.consoleInput);

		// Up recalls the last command into the input line, enter runs it again.
		press(KeyEvent.VK_UP, KeyEvent.CHAR_UNDEFINED);
		tick();
		assertEquals("displayfps", client.consoleInput);
		press(KeyEvent.VK_ENTER, '\n');
		tick();
		assertFalse(client.displayFps);
		assertTrue(client.consoleLines[0].endsWith(": FPS off"), client.consoleLines[0]);

		press(KeyEvent.VK_BACK_QUOTE, '`');
		tick();
		assertFalse(NumericDefinition.isFlagSet(0), "the back quote closes it");
		press(KeyEvent.VK_A, 'a');
		tick();
		assertEquals(1, client.locCount * 1938346575, "a closed console leaves the keys to the game");
		assertEquals("", client.consoleInput);
	}

	/** Before the loading has set the console's fonts, the back quote and a command leave it closed. */
	@Test
	void theConsoleOpensOnceItsFontsAreLoaded() throws Exception {
		start();
		TimeoutInputStream.source = null;
		press(KeyEvent.VK_BACK_QUOTE, '`');
		type("displayfps");
		press(KeyEvent.VK_ENTER, '\n');
		tick();
		assertFalse(NumericDefinition.isFlagSet(0));
		assertFalse(client.displayFps);
		assertNull(client.consoleLines, "nothing printed");

		TimeoutInputStream.source = ConfigValues2.pendingRequest;
		press(KeyEvent.VK_BACK_QUOTE, '`');
		tick();
		assertTrue(NumericDefinition.isFlagSet(0));
	}

	/** Out of the game (state 0, not live) a command that no branch knows prints the unknown-command line. */
	@Test
	void anUnknownCommandIsReported() throws Exception {
		start();
		press(KeyEvent.VK_BACK_QUOTE, '`');
		type("nosuch");
		press(KeyEvent.VK_ENTER, '\n');
		tick();
		assertTrue(client.consoleLines[0].endsWith(": nosuch"), client.consoleLines[0]);
		assertTrue(client.consoleLines[1].endsWith(": --> nosuch"), client.consoleLines[1]);
	}

	/** getcamerapos prints the camera's level, region and tile in it (x 200 is region 3, tile 8), and its height above the ground. */
	@Test
	void theCameraPositionIsPrinted() throws Exception {
		start();
		int[] kept = {SpotEffect.counter, RenderContext2.sessionFlag, SceneObjectLocator.frameCounter};
		WorldView scene = client.scene;
		client.scene = new WorldView(104, 104);
		SpotEffect.counter = (200 << 9) * -1450929153;
		RenderContext2.sessionFlag = -1000 * 1981554455;
		SceneObjectLocator.frameCounter = 0;
		try {
			press(KeyEvent.VK_BACK_QUOTE, '`');
			type("getcamerapos");
			press(KeyEvent.VK_ENTER, '\n');
			tick();
			assertTrue(client.consoleLines[1].endsWith(": Pos: 0,3,0,8,0 Height: 1000"), client.consoleLines[1]);
		} finally {
			SpotEffect.counter = kept[0];
			RenderContext2.sessionFlag = kept[1];
			SceneObjectLocator.frameCounter = kept[2];
			client.scene = scene;
		}
	}

	/**
	 * runscript runs a file's lines as typed commands; at a pause line it stops, and once the pause
	 * is over the tick runs the lines after it.
	 */
	@Test
	void aScriptGoesOnAfterItsPause(@TempDir File dir) throws Exception {
		File script = new File(dir, "script.txt");
		Files.write(script.toPath(), "displayfps\r\npause 1\r\ndisplayfps\r\n".getBytes());
		start();
		press(KeyEvent.VK_BACK_QUOTE, '`');
		type("runscript " + script.getPath());
		press(KeyEvent.VK_ENTER, '\n');
		long start = System.currentTimeMillis();
		tick();
		assertTrue(client.displayFps, "the line before the pause ran");
		while (client.displayFps && System.currentTimeMillis() < start + 6000) {
			Thread.sleep(10);
			tick();
		}
		assertFalse(client.displayFps, "the line after the pause ran");
		assertTrue(System.currentTimeMillis() >= start + 1000, "once the pause was over");
		assertTrue(client.consoleLines[1].endsWith(": --> displayfps"), client.consoleLines[1]);
	}

	/**
	 * A renderer change (tk0: TextHelper.handleWorldChange makes a new renderer) on the client
	 * loaded from the blank data: at the login screen (15, moved to 6) the tick goes back to it;
	 * in the world (14, moved to 18) once the map is built again, its new world taken.
	 */
	@Test
	void aRendererChangeReturnsToTheGameStateBefore(@TempDir File served, @TempDir File cache) throws Exception {
		BlankData.main(new String[] {served.getPath()});
		// As the program starts: nothing loaded.
		TestSetup.startState();
		applet = TestSetup.start(cache);
		try (ServerSocket socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
			TestSetup.pointAt(socket.getLocalPort());
			new FileServer(served).listen(socket);
			tickUntil(15);
		}
		Object renderer = Widget3D.sharedBuffer;
		command("tk0");
		assertEquals(15, client.gameState * 1628550475, "back at the login screen");
		assertNotSame(renderer, Widget3D.sharedBuffer, "with a new renderer");

		// The world as its entry leaves it (SpeedFactors.enterWorld; no login: the game's tick has no connection).
		PoolCounter.updateCycleState(14, 0);
		WorldView world = client.scene;
		// The map loader's queue held through the tick: the rebuild is not built and taken in it.
		synchronized (CollisionFlags.mapLoader.pending) {
			command("tk0");
		}
		assertEquals(18, client.gameState * 1628550475, "while the map is built again");
		tickUntil(14);
		assertNotSame(world, client.scene, "the map built again");
	}

	/** A command typed in the console of the client's canvas (its keyboard, which a renderer change replaces), run by a tick. */
	void command(String text) {
		canvas = TextUtil3.canvas;
		keyboard = (ComponentRenderer) SpriteCacheEntry.sharedCache;
		if (!NumericDefinition.isFlagSet(0)) {
			press(KeyEvent.VK_BACK_QUOTE, '`');
		}
		type(text);
		press(KeyEvent.VK_ENTER, '\n');
		tick();
	}

	void tickUntil(int state) throws InterruptedException {
		for (long end = System.currentTimeMillis() + 20000; client.gameState * 1628550475 != state && System.currentTimeMillis() < end; Thread.sleep(1)) {
			tick();
		}
		assertEquals(state, client.gameState * 1628550475);
	}

	/**
	 * A client past its loading (as FrameTest sets it), out of the game with no login running,
	 * with the canvas's mouse and keyboard and the console's fonts (metrics all 0); the file server
	 * is not tried.
	 */
	void start() throws Exception {
		client.gameState = 0;
		StateRegistry.state = 0;
		LoginController.sessionState = null;
		ScaleMode.sharedCache = new ClientSession(client.gameMode, 0);
		TimeoutInputStream.source = new ByteSource(new byte[263]);
		ConfigValues2.pendingRequest = TimeoutInputStream.source;
		client.defaultFont = TextRenderer.sharedTarget = PingWorker.logger = new StandInRenderer.Font(null, TimeoutInputStream.source);
		applet = TestSetup.allocate(client.class);
		GameShell.mouse = new MouseHandler(canvas, true);
		keyboard = (ComponentRenderer) RenderContext2.createForCanvas(canvas);
		SpriteCacheEntry.sharedCache = keyboard;
		PlayerInfo.sharedCalendar = new ResourceStreamer();
		client.fileServerWait = 1000;
		GameLoader.states = ScriptOpcodeTable.entries;
		GameLoader.loaderThread = null;
	}

	void tick() {
		applet.mainLoop();
	}

	/** A key pressed on the canvas, as AWT hands it to the keyboard. */
	void press(int keyCode, char character) {
		keyboard.keyPressed(new KeyEvent(canvas, KeyEvent.KEY_PRESSED, 0L, 0, keyCode, character));
	}

	void type(String text) {
		for (char character : text.toCharArray()) {
			press(KeyEvent.getExtendedKeyCodeForChar(Character.toUpperCase(character)), character);
		}
	}

	@AfterEach
	void tearDown() {
		TestSetup.resetLoading();
		AppletMatcher.applet = null;
		Widget3D.sharedBuffer = null;
		client.gameState = 0;
		client.consoleOpen = false;
		client.consoleInput = "";
		client.consoleCaret = 0;
		client.consoleHistoryIndex = 0;
		client.consoleLines = null;
		client.consoleLineCount = 0;
		client.consoleLineHeight = 0;
		client.displayFps = false;
		client.fileServerWait = 0;
		GameLoader.states = null;
		TimeoutInputStream.source = null;
		ConfigValues2.pendingRequest = null;
		ScaleMode.sharedCache = (ClientSession) kept[0];
		GameShell.mouse = (MouseHandler) kept[1];
		SpriteCacheEntry.sharedCache = (RenderContext2) kept[2];
		PlayerInfo.sharedCalendar = (RequestQueue) kept[3];
		ProviderRegistry.provider = (FeatureAccess) kept[4];
		ClientBootstrap.loadStage = (Integer) kept[5];
	}
}
