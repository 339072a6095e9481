package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.CRC32;

import standin.BlankData;

/**
 * The setup the tests share: archives of the cache held in memory (each group's files packed as the
 * file server hands a group over, served with the archive's index by a store that reads no disk),
 * and objects made without their constructors.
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

	/** An object made without its constructor (which would read config data, or needs a screen). */
	static <T> T allocate(Class<T> type) throws Exception {
		Field unsafeField = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
		unsafeField.setAccessible(true);
		Object unsafe = unsafeField.get(null);
		return type.cast(unsafe.getClass().getMethod("allocateInstance", Class.class).invoke(unsafe, type));
	}
}
