package unnamed;

/**
 * The cache's master table and the sources every archive store is built on: the file server's
 * request queue, the disk cache files and the disk worker. The master table (group 255 of the
 * index archive 255) gives each archive's index checksum, version and digest; openStore builds an
 * archive's store from its entry.
 */
public class Registry {

    /** The cache's data file and one index file an archive, opened at start (client.mainInit). */
    static BufferedFile dataFile;
    static BufferedFile[] indexFiles;
    /** The index file of archive 255, where the archives' own indexes are kept on disk. */
    static BufferedFile masterIndexFile;
    /** A record longer than the 24-bit length of an index entry is rejected. */
    static final int MAX_RECORD = 0xFFFFFF;

    RequestQueue queue;
    BufferedFile data;
    BufferedFile[] indexes;
    RequestWorker worker;
    DataSource masterSource;
    CacheEntry request;
    int[] checksums;
    int[] versions;
    byte[][] digests;

    Registry(RequestQueue queue, BufferedFile data, BufferedFile[] indexes, BufferedFile masterIndex) {
        this.queue = queue;
        this.data = data;
        this.indexes = indexes;
        if (data != null) {
            worker = new RequestWorker();
            if (masterIndex != null) {
                masterSource = new DataSource(255, data, masterIndex, MAX_RECORD);
            }
        }
    }

    /**
     * Requests the master table from the file server once and decodes it when it is in (a
     * container as every served entry is, unpacked as ArchiveIndex unpacks an archive's index):
     * a byte count, then for each archive its index checksum and version (ints) and a 64-byte digest.
     * Returns false while the request is pending, and requests it again after a bad table.
     */
    boolean isReady(byte guard) {
        if (checksums != null) {
            return true;
        }
        if (request == null) {
            if (queue.isSaturated(-1009011565)) {
                return false;
            }
            request = queue.enqueueChecked(255, 255, (byte) 0, true, -1782411584);
        }
        if (request.incomplete) {
            return false;
        }
        byte[] packed = request.readChunk(0);
        request = null;
        if (packed == null) {
            return false;
        }
        byte[] table = LayoutMode.decodeBuffer(packed, 0);
        PacketBuffer buf = new PacketBuffer(table);
        int count = buf.readUnsignedByte(0);
        if (table.length < 1 + count * 72) {
            return false;
        }
        int[] sums = new int[count];
        versions = new int[count];
        digests = new byte[count][64];
        for (int i = 0; i < count; i++) {
            sums[i] = buf.readIntBE(0);
            versions[i] = buf.readIntBE(0);
            buf.readBytes(digests[i], 0, 64);
        }
        checksums = sums;
        return true;
    }

    /**
     * The store of one archive, checked against its master table entry (an archive past the table
     * has none). The disk index is used when the archive has an index file; evictStale lets the
     * store drop served entries.
     */
    ArchiveStore openStore(int id, boolean evictStale) {
        DataSource source = null;
        if (data != null && indexes != null && id < indexes.length && indexes[id] != null) {
            source = new DataSource(id, data, indexes[id], MAX_RECORD);
        }
        if (id >= checksums.length) {
            // An archive that the server's table does not list: no index can match its entry, so
            // the store keeps waiting for one.
            return new ArchiveStore(id, source, masterSource, queue, worker, 0, null, 0, evictStale);
        }
        return new ArchiveStore(id, source, masterSource, queue, worker, checksums[id], digests[id], versions[id], evictStale);
    }
}
