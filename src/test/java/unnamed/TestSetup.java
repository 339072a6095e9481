package unnamed;

import java.awt.Canvas;
import java.awt.Component;
import java.awt.Container;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.CRC32;

import standin.BlankData;

/**
 * The setup the tests share: archives of the cache held in memory (each group's files packed as the
 * file server hands a group over, served with the archive's index by a store that reads no disk),
 * the loading's start state and the client's start, and objects made without their constructors.
 */
final class TestSetup {
	private TestSetup() {
	}

	/** One archive of the cache, all in: group 0 (named name, or no names) holds the files, uncompressed. */
	static StorageBackend archive(String name, byte[]... files) throws IOException {
		Map<Integer, byte[][]> groups = new TreeMap<>();
		groups.put(0, files);
		return archive(name, groups);
	}

	/**
	 * An archive of the cache: each group's files (uncompressed), as the file server hands them
	 * over; no names. A group whose files are null is listed (one file) but never handed over.
	 */
	static StorageBackend archive(Map<Integer, byte[][]> groups) throws IOException {
		return archive(null, groups);
	}

	/** As archive(groups); with a name, every group is named name. */
	static StorageBackend archive(String name, Map<Integer, byte[][]> groups) throws IOException {
		Map<Integer, Object[]> listed = new TreeMap<>();
		Map<Integer, byte[]> containers = new TreeMap<>();
		for (Map.Entry<Integer, byte[][]> group : groups.entrySet()) {
			byte[][] files = group.getValue();
			if (files != null) {
				ByteArrayOutputStream packed = new ByteArrayOutputStream();
				DataOutputStream out = new DataOutputStream(packed);
				for (byte[] file : files) {
					out.write(file);
				}
				int size = 0;
				for (byte[] file : files) {
					out.writeInt(file.length - size);
					size = file.length;
				}
				out.write(1);
				containers.put(group.getKey(), BlankData.container(files.length == 1 ? files[0] : packed.toByteArray()));
			}
			listed.put(group.getKey(), new Object[] {name, containers.get(group.getKey()), files == null ? 1 : files.length});
		}
		// The archive's index as standin.BlankData writes it for the file server.
		byte[] indexData = BlankData.container(BlankData.index(listed, name != null));
		CRC32 crc = new CRC32();
		crc.update(indexData);
		return serve(new ArchiveIndex(indexData, (int) crc.getValue(), null), containers);
	}

	/** An archive whose index is not in: the store hands nothing over. */
	static StorageBackend unindexedArchive() {
		return serve(null, new TreeMap<>());
	}

	/** The archive on a store that hands over the index and the groups' containers it holds. */
	static StorageBackend serve(ArchiveIndex parsed, Map<Integer, byte[]> containers) {
		return new StorageBackend(new BaseStore() {
			ArchiveIndex getSlot(int slot) { return parsed; }
			byte[] readBytesRange(int slot, int guard) { return containers.get(slot); }
			byte[] readBytesA(int slot) { return null; }
			int readIndex(int slot) { return 0; }
			void setSlot(int slot, int value) {}
			void clearSlot(int slot) {}
			int getSize(int slot) { return 0; }
			byte[] readBytesB(int slot) { return null; }
			ArchiveIndex getFirstSlot() { return parsed; }
			ArchiveIndex getLastSlot() { return parsed; }
			ArchiveIndex getNextSlot() { return parsed; }
			int readFlag(int slot, byte guard) { return 0; }
		}, false, 1);
	}

	/**
	 * The loading as the program starts with it: the loader thread stopped and dropped, no stage,
	 * no cache registry, its disk worker stopped and its files closed as mainQuit closes them (a
	 * file left open prints a line when it is collected, FileBuffer.finalize, into another test's
	 * output), no archive stores (the tick's file-server pass walks them), the file server tried
	 * on the next tick.
	 */
	static void resetLoading() {
		GameLoader.waitForLoader();
		client.closeCache();
		Registry.dataFile = null;
		GameLoader.player = null;
		GameLoader.loaderThread = null;
		GameLoader.states = null;
		ScriptOps3.cachedState = null;
		ScriptState2.sharedRegistry = null;
		SpotEffect.models = null;
		client.fileServerWait = 0;
	}

	/**
	 * The loading's state as the program starts with it (another test may have left a registry,
	 * archive stores, a stage, a game state, a native-library provider or a root interface):
	 * nothing loaded yet, no stage, the login screen's state 0, no provider, its libraries not
	 * loaded, no root interface, the file server tried on the first tick.
	 */
	static void startState() {
		resetLoading();
		Widget3D.sharedBuffer = null;
		client.gameState = 0;
		ProviderRegistry.provider = null;
		ClientBootstrap.loadStage = 0;
		client.rootInterface = 0;
	}

	/** A client as client.main makes it, with its settings (the cache directory, then the arguments), less the frame; then its start. */
	static client start(File cacheDir, String... args) throws Exception {
		String[] settings = new String[args.length + 1];
		settings[0] = "cachedir=" + cacheDir.getPath();
		System.arraycopy(args, 0, settings, 1, args.length);
		// An applet cannot be constructed headless (HeadlessException): the instance is made
		// without its constructor, which sets nothing that the start or the tick reads.
		client applet = allocate(client.class);
		applet.setStub(client.settings(settings));
		// What GameShell.init and addCanvas give the tick: the applet holding the canvas (its list
		// of children, which the last stage's display reset changes, as its constructor makes it),
		// the mouse and the render context of the canvas.
		Field children = Container.class.getDeclaredField("component");
		Field unsafeField = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
		unsafeField.setAccessible(true);
		sun.misc.Unsafe unsafe = (sun.misc.Unsafe) unsafeField.get(null);
		unsafe.putObject(applet, unsafe.objectFieldOffset(children), new ArrayList<Component>());
		Canvas canvas = new Canvas();
		applet.add(canvas);
		AppletMatcher.applet = applet;
		GameShell.mouse = new MouseHandler(canvas, true);
		TextUtil3.canvas = canvas;
		SpriteCacheEntry.sharedCache = RenderContext2.createForCanvas(canvas);
		applet.mainInit();
		return applet;
	}

	/** Points the world's server (its port for the file server, ServerAddress.openSocket) at a port of this machine. */
	static void pointAt(int port) {
		// The field is read times 1183963227; 1293391827 is that constant's inverse.
		ItemIndex.currentEntry.primaryPortNumber = port * 1293391827;
	}

	/** An object made without its constructor (which would read config data, or needs a screen). */
	static <T> T allocate(Class<T> type) throws Exception {
		Field unsafeField = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
		unsafeField.setAccessible(true);
		Object unsafe = unsafeField.get(null);
		return type.cast(unsafe.getClass().getMethod("allocateInstance", Class.class).invoke(unsafe, type));
	}
}
