package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Random;
import java.util.function.Supplier;
import java.util.zip.CRC32;
import java.util.zip.GZIPOutputStream;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.FileServer;

/**
 * The local file cache fed from the file server: the request queue that client.mainInit makes and
 * the tick hands a connection (client.serviceFileServer), the registry of the init loading stage,
 * and the archive store that GameLoader.openArchive builds on it, over cache files opened as
 * mainInit opens them. The stand-in file server serves one archive: its index and one group.
 */
class FileCacheTest {
    static final ConfigKind ARCHIVE = ConfigKind.kind13;
    static final int GROUP = 5;
    static final int INDEX_VERSION = 7;
    static final int GROUP_VERSION = 0x1234;

    @TempDir
    Path served;
    @TempDir
    Path cache;
    ServerSocket socket;

    @BeforeEach
    void start() throws IOException {
        socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        new FileServer(served.toFile()).listen(socket);
        // As client.mainInit: the server's address (its port encoded as ServerAddress reads it),
        // the request queue and the cache files.
        ItemIndex.openTarget(1, socket.getInetAddress().getHostAddress());
        ItemIndex.currentEntry.primaryPortNumber = socket.getLocalPort() * 1293391827;
        PlayerInfo.sharedCalendar = new ResourceStreamer();
        Registry.dataFile = client.openCacheFile(cache.resolve("cache.dat").toFile());
        Registry.indexFiles = new BufferedFile[ConfigKind.valuesArray().length];
        for (int i = 0; i < Registry.indexFiles.length; i++) {
            Registry.indexFiles[i] = client.openCacheFile(cache.resolve("cache.idx" + i).toFile());
        }
        Registry.masterIndexFile = client.openCacheFile(cache.resolve("cache.idx255").toFile());
        SpotEffect.models = null;
        client.fileServerWait = 0;
    }

    @AfterEach
    void stop() throws IOException {
        socket.close();
        ResourceStreamer queue = (ResourceStreamer) PlayerInfo.sharedCalendar;
        if (queue.connection != null) {
            queue.connection.closeSocket();
        }
        // The registry, its cache files and the archive stores the test built (the start has none):
        // the loading stage would take the registry as its own, the tick would pass over the stores.
        TestSetup.resetLoading();
    }

    @Test
    void aGroupFetchedFromTheServerIsKeptInTheDiskCache() throws Exception {
        byte[] file = payload(1);
        byte[] group = gzipContainer(file);
        serve(group, group);
        StorageBackend archive = openArchive();
        assertArrayEquals(file, tick(() -> archive.readFileRaw(GROUP, 0, 0)));

        // The disk worker stores the group, its version after it, in the archive's cache files.
        int id = ARCHIVE.getId();
        DataSource disk = new DataSource(id, Registry.dataFile, Registry.indexFiles[id], Registry.MAX_RECORD);
        byte[] stored = tick(() -> disk.readRecordChecked(GROUP, (short) 128));
        assertArrayEquals(group, Arrays.copyOf(stored, group.length));
        assertEquals(GROUP_VERSION, ((stored[group.length] & 0xff) << 8) | (stored[group.length + 1] & 0xff));

        // With nothing served any more, a second store has index and group from the disk at once.
        Files.delete(served.resolve("255/" + id));
        Files.delete(served.resolve(id + "/" + GROUP));
        StorageBackend again = GameLoader.openArchive(ARCHIVE, false, 1, true, 513264230);
        assertArrayEquals(file, again.readFileRaw(GROUP, 0, 0));
    }

    @Test
    void aGroupThatFailsItsIndexCrcIsRefusedAndRequestedAgain() throws Exception {
        byte[] file = payload(1);
        byte[] group = gzipContainer(file);
        serve(group, gzipContainer(payload(2)));
        StorageBackend archive = openArchive();
        // The refused group drops the connection (the queue counts it) and is queued again.
        ResourceStreamer queue = (ResourceStreamer) PlayerInfo.sharedCalendar;
        tick(() -> {
            assertTrue(archive.readFileRaw(GROUP, 0, 0) == null, "the refused group was taken");
            return queue.count != 0 ? queue : null;
        });
        Files.write(served.resolve(ARCHIVE.getId() + "/" + GROUP), group);
        assertArrayEquals(file, tick(() -> archive.readFileRaw(GROUP, 0, 0)));
    }

    /** A record of an id above 65535 (10-byte sector headers, 510 bytes of data each) that ends one byte past a sector. */
    @Test
    void aRecordOfALargeIdIsReadBackWhole() {
        int id = ARCHIVE.getId();
        DataSource disk = new DataSource(id, Registry.dataFile, Registry.indexFiles[id], Registry.MAX_RECORD);
        byte[] record = Arrays.copyOf(payload(3), 511);
        assertTrue(disk.store(70000, record, record.length));
        assertArrayEquals(record, disk.readRecordChecked(70000, (short) 128));
    }

    /** The init loading stage: the registry on the queue and the cache files, then the archive's store. */
    static StorageBackend openArchive() {
        ScriptState2.sharedRegistry = new Registry(PlayerInfo.sharedCalendar, Registry.dataFile, Registry.indexFiles, Registry.masterIndexFile);
        tick(() -> ScriptState2.sharedRegistry.isReady((byte) 0) ? Boolean.TRUE : null);
        return GameLoader.openArchive(ARCHIVE, false, 1, true, 513264230);
    }

    /** Ticks as client.mainLoop does (the stores' and the request queue's pass first) until the step has a result. */
    static <T> T tick(Supplier<T> step) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            client.serviceFileServer();
            T result = step.get();
            if (result != null) {
                return result;
            }
            assertTrue(System.currentTimeMillis() < end, "timed out");
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Serves the archive's index (format 6, one group of one file, the CRC of indexed) and the group's container. */
    void serve(byte[] indexed, byte[] group) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(indexed);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream index = new DataOutputStream(bytes);
        index.writeByte(6);
        index.writeInt(INDEX_VERSION);
        index.writeByte(0);
        index.writeShort(1);
        index.writeShort(GROUP);
        index.writeInt((int) crc.getValue());
        index.writeInt(GROUP_VERSION);
        index.writeShort(1);
        index.writeShort(0);
        write(served.resolve("255/" + ARCHIVE.getId()), container(0, bytes.toByteArray(), bytes.toByteArray()));
        write(served.resolve(ARCHIVE.getId() + "/" + GROUP), group);
    }

    static void write(Path path, byte[] bytes) throws IOException {
        Files.createDirectories(path.getParent());
        Files.write(path, bytes);
    }

    /** A file of 3000 bytes that packs to about half (more than one 512-byte block of the reply). */
    static byte[] payload(int seed) {
        Random random = new Random(seed);
        byte[] bytes = new byte[3000];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) random.nextInt(16);
        }
        return bytes;
    }

    static byte[] gzipContainer(byte[] data) throws IOException {
        ByteArrayOutputStream packed = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(packed)) {
            gzip.write(data);
        }
        return container(2, data, packed.toByteArray());
    }

    /** A container: compression type, packed length, the unpacked length when packed, the bytes. */
    static byte[] container(int compression, byte[] data, byte[] packed) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeByte(compression);
        out.writeInt(packed.length);
        if (compression != 0) {
            out.writeInt(data.length);
        }
        out.write(packed);
        return bytes.toByteArray();
    }
}
