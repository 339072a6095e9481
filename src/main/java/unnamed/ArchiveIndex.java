package unnamed;

/**
 * The index of one archive of the cache: which groups it holds, each group's CRC, digest and
 * version, and the files of each group. ArchiveStore builds it from the index data fetched for the
 * archive, after the data's CRC and digest have been checked against the expected ones; a
 * mismatch throws, and the caller requests the index again.
 *
 * The unpacked data is: a format byte (5 to 7), the version (an int, from format 6 on), a flags
 * byte (1: groups and files have name hashes, 2: groups have 64-byte digests), the group count (a
 * short, or from format 7 on a big smart), then per group in turn: the id deltas, the name hashes,
 * the CRCs, the digests, the versions, the file counts; then per group the file id deltas, and
 * the file name hashes.
 */
public class ArchiveIndex {
    /** The CRC of the index data. */
    int revision;
    /** The version of the index. */
    int checkValue;
    /** One more than the largest group id: the length of the per-group arrays. */
    int blockCount;
    /** How many groups the archive holds. */
    int fileCount;
    /** The ids of the groups held, in ascending order. */
    int[] requiredGroups;
    /** The name hash of each group, or null when the archive has no names. */
    int[] groupNameMap;
    IntHashTable lookup;
    int[] crcs;
    /** The 64-byte digest of each group, or null when the index has none. */
    byte[][] hashes;
    /** The version of each group. */
    int[] checksums;
    /** How many files each group holds. */
    int[] flags;
    /** One more than the largest file id of each group. */
    int[] fileCounts;
    /** The file ids of each group, or null for a group whose ids are 0 to n-1. */
    int[][] fileIdMaps;
    int[][] fileNameHashes;
    IntHashTable[] fileLookups;

    ArchiveIndex(byte[] data, int expectedCrc, byte[] expectedDigest) {
        int crc = GzipInflater.hashBytes(data, data.length, 0);
        this.revision = crc * 1084256889;
        if (crc != expectedCrc) {
            throw new RuntimeException();
        }
        if (expectedDigest != null) {
            if (expectedDigest.length != 64) {
                throw new RuntimeException();
            }
            byte[] digest = BlockHasher.computeDigest(data, 0, data.length, 0);
            for (int i = 0; i < 64; ++i) {
                if (digest[i] != expectedDigest[i]) {
                    throw new RuntimeException();
                }
            }
        }
        decode(LayoutMode.decodeBuffer(data, 0));
    }

    void decode(byte[] unpacked) {
        PacketBuffer buffer = new PacketBuffer(unpacked);
        int format = buffer.readUnsignedByte(0);
        if (format < 5 || format > 7) {
            throw new RuntimeException();
        }
        this.checkValue = (format >= 6 ? buffer.readIntBE(0) : 0) * 477772677;
        int options = buffer.readUnsignedByte(0);
        boolean named = (options & 1) != 0;
        boolean digested = (options & 2) != 0;
        int count = format >= 7 ? buffer.readBigSmartTotal() : buffer.readUnsignedShort(0);
        this.fileCount = count * -1048499927;
        this.requiredGroups = new int[count];
        int id = 0;
        int capacity = -1;
        for (int i = 0; i < count; ++i) {
            id += format >= 7 ? buffer.readBigSmartTotal() : buffer.readUnsignedShort(0);
            this.requiredGroups[i] = id;
            if (id > capacity) {
                capacity = id;
            }
        }
        ++capacity;
        this.blockCount = capacity * 2003526381;
        this.crcs = new int[capacity];
        this.checksums = new int[capacity];
        this.flags = new int[capacity];
        this.fileCounts = new int[capacity];
        this.fileIdMaps = new int[capacity][];
        if (digested) {
            this.hashes = new byte[capacity][];
        }
        if (named) {
            this.groupNameMap = new int[capacity];
            for (int i = 0; i < capacity; ++i) {
                this.groupNameMap[i] = -1;
            }
            for (int i = 0; i < count; ++i) {
                this.groupNameMap[this.requiredGroups[i]] = buffer.readIntBE(0);
            }
            this.lookup = new IntHashTable(this.groupNameMap);
        }
        for (int i = 0; i < count; ++i) {
            this.crcs[this.requiredGroups[i]] = buffer.readIntBE(0);
        }
        if (digested) {
            for (int i = 0; i < count; ++i) {
                byte[] digest = new byte[64];
                for (int j = 0; j < 64; ++j) {
                    digest[j] = (byte) buffer.readUnsignedByte(0);
                }
                this.hashes[this.requiredGroups[i]] = digest;
            }
        }
        for (int i = 0; i < count; ++i) {
            this.checksums[this.requiredGroups[i]] = buffer.readIntBE(0);
        }
        for (int i = 0; i < count; ++i) {
            this.flags[this.requiredGroups[i]] = format >= 7 ? buffer.readBigSmartTotal() : buffer.readUnsignedShort(0);
        }
        for (int i = 0; i < count; ++i) {
            int group = this.requiredGroups[i];
            int files = this.flags[group];
            int[] ids = new int[files];
            int fileId = 0;
            int fileCapacity = -1;
            for (int j = 0; j < files; ++j) {
                fileId += format >= 7 ? buffer.readBigSmartTotal() : buffer.readUnsignedShort(0);
                ids[j] = fileId;
                if (fileId > fileCapacity) {
                    fileCapacity = fileId;
                }
            }
            this.fileCounts[group] = fileCapacity + 1;
            // A group whose ids run 0 to n-1 keeps no map.
            if (fileCapacity + 1 != files) {
                this.fileIdMaps[group] = ids;
            }
        }
        if (named) {
            this.fileNameHashes = new int[capacity][];
            this.fileLookups = new IntHashTable[capacity];
            for (int i = 0; i < count; ++i) {
                int group = this.requiredGroups[i];
                int files = this.flags[group];
                int[] hashesOfFiles = new int[this.fileCounts[group]];
                for (int j = 0; j < hashesOfFiles.length; ++j) {
                    hashesOfFiles[j] = -1;
                }
                for (int j = 0; j < files; ++j) {
                    int file = this.fileIdMaps[group] == null ? j : this.fileIdMaps[group][j];
                    hashesOfFiles[file] = buffer.readIntBE(0);
                }
                this.fileNameHashes[group] = hashesOfFiles;
                this.fileLookups[group] = new IntHashTable(hashesOfFiles);
            }
        }
    }
}
