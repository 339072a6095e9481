package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.io.DataInputStream;
import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.CRC32;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.sun.net.httpserver.HttpServer;

import standin.BlankData;
import standin.FileServer;

/**
 * The start (client.mainInit) and the staged loading that the tick (client.mainLoop) runs, below
 * client.main's frame: the test is headless.
 */
class StartTest {
	@TempDir
	File cacheDir;

	@TempDir
	File served;

	client applet;

	@BeforeEach
	void startState() {
		TestSetup.startState();
	}

	@AfterEach
	void stopLoading() {
		TestSetup.resetLoading();
		AppletMatcher.applet = null;
	}

	/**
	 * The start opens the cache files; the ticks connect to the file server (the stand-in) serving
	 * the blank placeholder directory (standin.BlankData), and run every loading stage to the
	 * login screen.
	 */
	@Test
	void startRunsEveryLoadingStageToTheLoginScreenOnTheBlankData() throws Exception {
		BlankData.main(new String[] {served.getPath()});
		applet = TestSetup.start(cacheDir);
		for (String name : new String[] {"cache.dat", "cache.idx0", "cache.idx36", "cache.idx255"}) {
			assertTrue(new File(cacheDir, name).isFile(), name);
		}
		Throwable stop = null;
		try (ServerSocket socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
			TestSetup.pointAt(socket.getLocalPort());
			new FileServer(served).listen(socket);
			for (long end = System.currentTimeMillis() + 20000; stop == null && client.gameState * 1628550475 != 15 && System.currentTimeMillis() < end; Thread.sleep(1)) {
				try {
					applet.mainLoop();
				} catch (Throwable e) {
					stop = e;
				}
			}
		}
		Registry registry = ScriptState2.sharedRegistry;
		CRC32 crc = new CRC32();
		crc.update(Files.readAllBytes(new File(served, "255/2").toPath()));
		assertEquals(37, registry.checksums.length, "the master table came in");
		assertEquals((int) crc.getValue(), registry.checksums[2]);
		// The first stage made the renderer (EntryStateTask.loadRegion, mode 0: the software one's
		// stand-in, its native library being absent); the last one ended the loading.
		assertNull(stop, String.valueOf(stop));
		assertEquals(15, client.gameState * 1628550475, "the login screen");
		assertSame(ScriptOpcodeTable.done, ScriptOps3.cachedState);
		assertTrue(Widget3D.sharedBuffer instanceof StandInRenderer);
	}

	/**
	 * With no file server the ticks go on (the first stage waits for the master table) and try
	 * the connection again every FILE_SERVER_RETRY_TICKS; once a server listens, a retry sends it
	 * the handshake and the master table's request.
	 */
	@Test
	void withoutAFileServerTheTickRetriesUntilOneListens() throws Exception {
		applet = TestSetup.start(cacheDir);
		ServerSocket probe = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
		int port = probe.getLocalPort();
		probe.close();
		TestSetup.pointAt(port);
		for (int i = 0; i < 2 * client.FILE_SERVER_RETRY_TICKS; i++) {
			applet.mainLoop();
		}
		assertNull(ScriptState2.sharedRegistry.checksums);
		try (ServerSocket server = new ServerSocket()) {
			server.setReuseAddress(true);
			server.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
			for (int i = 0; i < 2 * client.FILE_SERVER_RETRY_TICKS; i++) {
				applet.mainLoop();
			}
			server.setSoTimeout(5000);
			try (Socket connection = server.accept()) {
				connection.setSoTimeout(5000);
				DataInputStream in = new DataInputStream(connection.getInputStream());
				byte[] message = new byte[6];
				in.readFully(message);
				assertArrayEquals(new byte[] {6, 0, 0, 3, 0, 0}, message, "the handshake");
				do {
					in.readFully(message);
				} while (message[0] != 1);
				assertArrayEquals(new byte[] {1, -1, 0, 0, 0, -1}, message, "the master table's request: archive 255, group 255");
			}
		}
	}

	/**
	 * The loading sizes the preference tables by the client variable types of their own group of
	 * the config archive (two here), not by the hit marks' group (17, three).
	 */
	@Test
	void theVariableTypesAreCountedInTheirOwnGroup() throws Exception {
		Map<Integer, byte[][]> groups = new TreeMap<>();
		groups.put(2069992485 * ConfigGroups.templates.id, new byte[][] {{0}, {0}});
		groups.put(17, new byte[][] {{0}, {0}, {0}});
		ConfigTemplate types = new ConfigTemplate(client.gameMode, Logger.LABEL, TestSetup.archive(groups));
		assertEquals(2, types.size * -298147343);
	}

	/**
	 * The loading screen's news element (a text element, made by ComponentFactory as for the
	 * loading's screens) is ready once the news feed is in, fetched before any login from the web
	 * server of the lobby that the start points at (port 7000 + its world): three lines an item.
	 * An error report goes to the web server at the code base (the webport setting), with the build.
	 */
	@Test
	void theNewsFeedAndTheErrorReportsGoToTheWebServer() throws Exception {
		List<String> requests = Collections.synchronizedList(new ArrayList<String>());
		HttpServer web = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		web.createContext("/", exchange -> {
			requests.add(exchange.getRequestURI().toString());
			byte[] news = "Title 1\nDate 1\nText 1\nTitle 2\nDate 2\nText 2\n".getBytes(StandardCharsets.ISO_8859_1);
			exchange.sendResponseHeaders(200, news.length);
			exchange.getResponseBody().write(news);
			exchange.close();
		});
		web.start();
		try {
			int port = web.getAddress().getPort();
			applet = TestSetup.start(cacheDir, "world=" + (port - 7000), "webport=" + port);
			ValueReader screen = new ValueReader();
			screen.entries = new PartProvider[] {new Config(1, null, null, 0, 0, 200, 100, 0, 0, 0, false)};
			DefinitionIndex loadingScreen = new DefinitionIndex(screen, 0, 0, new ComponentFactory(null, null));
			for (long end = System.currentTimeMillis() + 5000; loadingScreen.getCeiling(0) < 100 && System.currentTimeMillis() < end; Thread.sleep(10)) {
			}
			WidgetNode feed = ((WidgetRenderer) loadingScreen.parts[0]).context;
			assertEquals(2, feed.items.length);
			assertEquals("Title 2", feed.getItem(1).hostName);
			assertEquals("Text 2", feed.getItem(1).filePath);
			assertEquals("/news.ws?game=" + client.gameInfo * -903047117, requests.get(0));

			Logger.reportError("report", null, -477713512);
			assertTrue(requests.get(1).startsWith("/clienterror.ws?c=736&cs=1&"), "the build and sub-build of the logins: " + requests.get(1));
			assertTrue(requests.get(1).endsWith("&e=report"), requests.get(1));
		} finally {
			web.stop(0);
		}
	}
}
