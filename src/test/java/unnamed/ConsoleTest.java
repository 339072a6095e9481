package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Canvas;
import java.awt.event.KeyEvent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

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
	Object[] kept = {ScaleMode.sharedCache, GameShell.mouse, SpriteCacheEntry.sharedCache, PlayerInfo.sharedCalendar};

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
	}
}
