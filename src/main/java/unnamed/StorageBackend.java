/*
 * Manages an archive whose index and group data come from a BaseStore. It turns a group or file
 * name, or a numeric id, into the bytes of a single file. A request first opens the index lazily
 * through openIndexWith, which also allocates the per-group `loaded` and `partial` tables. It then
 * fetches a group's raw bytes into `loaded` with loadFileData, decodes and splits them into
 * per-file entries in `partial` with loadGroupFiles, and hands back one entry through readEntry or
 * one of its siblings. The mode chosen in the constructor sets how many files a split stores and
 * which entries are released after they are read. The static unpackArchive routines and the three
 * script handlers at the end work on their own and share only the static fields.
 */
package unnamed;

public final class StorageBackend {

    /**
     * One inflater shared by every instance; unpackArchive and unpackArchiveAlt lock on it around
     * each gzip call, so concurrent unpacks never use it at the same time.
     */
    static GzipInflater codec = new GzipInflater();
    /**
     * Supplies the index (getSlot), the raw group bytes (readBytesRange), the per-group progress
     * (readFlag) and the prefetch requests (setSlot).
     */
    BaseStore source;
    public static final int MODE_SHARED = 1;
    /**
     * When true, loadFileData stores the raw bytes from the source as they are, and a group's raw
     * entry in `loaded` is cleared once it has been decoded and split. When false, the bytes go
     * through InputHandler2.copyBuffer and the raw entry is kept after splitting.
     */
    boolean keepRaw;
    /**
     * Holds the constructor's 0..2 argument multiplied by a constant; every test reads it back
     * through a second multiplication and compares the product with 0, 1 or 2.
     */
    int mode;
    /**
     * Null until openIndexWith (or one of its siblings) gets a non-null index from the source;
     * after that it is never replaced.
     */
    ArchiveIndex index = null;
    /**
     * Per-group raw bytes, indexed by group id, filled by loadFileData. A null entry means the
     * group has not been fetched yet, or has been released after splitting when keepRaw is set.
     */
    Object[] loaded;
    /**
     * Per-group array of per-file entries, each sized by index.fileCounts[group] and created on
     * the first split. A null row or a null cell means the file must be split out again from
     * `loaded`.
     */
    Object[][] partial;
    /**
     * Switches the id checks from returning false to throwing IllegalArgumentException with the
     * offending ids; it applies to every instance.
     */
    static boolean verbose = false;
    /**
     * Upper bound on the lengths that unpackArchive accepts. The check uses the field multiplied
     * by a constant, and a zero product turns the bound off.
     */
    static int maxSize = 0;
    /**
     * The constructor accepts only mode arguments from 0 to 2, so these names cover every mode
     * that can be set.
     */
    static final int MODE_NONE = 0;
    static final int MODE_DEFAULT = 0;
    static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;

    /**
     * If the index resolves a valid group for the empty name, name is looked up as a file inside
     * that group. Otherwise name is treated as a group and the empty name as the file in it.
     * Either way the answer is whether that entry is already available or can be fetched now.
     */
    public boolean loadByName(String name) {
        if (findGroupId("", (byte) 1) != -1) {
            return isNamedEntryLoaded("", name, -1297103355);
        } else {
            return isNamedEntryLoaded(name, "", -1922922631);
        }
    }

    /**
     * Reads a file with a single id. If the index has exactly one group, nameHash is a file id in
     * group 0. Otherwise nameHash is a group id, and that group must have exactly one file slot,
     * which is read as file 0. For example, with 5 groups and fileCounts[3] == 1, readFile(3)
     * returns file 0 of group 3, while a group with two slots throws RuntimeException.
     */
    public synchronized byte[] readFile(int nameHash) {
        if (!openIndexWith(125647880)) {
            return null;
        } else if (1 == index.fileCounts.length) {
            return readFileRaw(0, nameHash, -948911483);
        } else if (!isValidGroup(nameHash, -1126780604)) {
            return null;
        } else if (1 == index.fileCounts[nameHash]) {
            return readFileRaw(nameHash, 0, -948911483);
        } else {
            throw new RuntimeException();
        }
    }

    /**
     * Splits the raw bytes of group g into its per-file entries in partial[g] and reports whether
     * this could be done. It returns false when the id is invalid or the raw bytes have not been
     * fetched, and true when every stored file is already split. It follows the same steps as
     * loadGroupFiles, which is the version readEntry calls.
     */
    synchronized boolean loadGroup(int g, int fileId, int[] key) {
        if (!isValidGroup(g, -1204907369)) {
            return false;
        }
        if (loaded[g] == null) {
            return false;
        }
        // index.flags[g] is used as the number of files actually stored in the group. fileIdMap,
        // when non-null, maps the i-th stored file to its slot in partial[g]; when null, stored
        // file i goes to slot i.
        int fileCount = index.flags[g];
        int[] fileMap = index.fileIdMaps[g];
        // The row is sized by fileCounts[g], the slot count, which can be larger than the stored
        // count when fileIdMap leaves gaps.
        if (null == partial[g]) {
            partial[g] = new Object[index.fileCounts[g]];
        }
        Object[] data = partial[g];
        boolean done = true;
        // Checks only the mapped slots. If every one is already filled, the group needs no
        // decoding and true is returned at once.
        int i = 0;
        while (true) {
            if (i >= fileCount) {
                break;
            }
            int idx;
            if (fileMap == null) {
                idx = i;
            } else {
                idx = fileMap[i];
            }
            if (null == data[idx]) {
                done = false;
                break;
            }
            i++;
        }
        if (done) {
            return true;
        }
        byte[] packed;
        // A non-null key with at least one nonzero word makes a fresh byte array (toByteArray with
        // true) and runs the XTEA range routine over it from offset 5 to the end, so the first
        // five bytes are left as they are. Otherwise the bytes are taken without that step.
        if (null != key && (key[0] != 0 || 0 != key[1] || 0 != key[2] || 0 != key[3])) {
            packed = SurfaceUtils.toByteArray(loaded[g], true, (byte) 10);
            PacketBuffer buf = new PacketBuffer(packed);
            buf.encryptXteaRangeC(key, 5, buf.buffer.length, -1758025404);
        } else {
            packed = SurfaceUtils.toByteArray(loaded[g], false, (byte) 10);
        }
        byte[] assembled;
        try {
            // Any failure while decoding is rethrown with a diagnostic string: whether a key was
            // given, the group id, the packed length, two hashes (over the whole buffer and over
            // all but its last two bytes), the index CRC for the group and the revision value.
            assembled = LayoutMode.decodeBuffer(packed, -497158034);
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, (null != key) + " " + g + " " + packed.length + " " + GzipInflater.hashBytes(packed, packed.length, 1964260546) + " " + GzipInflater.hashBytes(packed, packed.length - 2, 1926427399) + " " + index.crcs[g] + " " + index.revision * 1951881161);
        }
        // Releasing the raw bytes here means a later miss on this group makes readEntry fetch them
        // again through loadFileData.
        if (keepRaw) {
            loaded[g] = null;
        }

        if (fileCount > 1) {
            // Modes 0 and 1 split every file out of the group at once. Mode 2 copies out only file
            // fileId and leaves the other files unsplit.
            if (2 != mode * 1236764393) {
                // split the group into all of its files
                int end = assembled.length;
                // The last byte of the decoded group is the chunk count. Before it sits a table of
                // fileCount * chunks big-endian ints, one row per chunk. For example, a length of
                // 17 with 2 files and 1 chunk gives end 16 and then end 8, so the table covers
                // bytes 8..15 and the file data covers bytes 0..7.
                int chunks = 0xff & assembled[--end];
                end -= 4 * (fileCount * chunks);
                PacketBuffer b = new PacketBuffer(assembled);
                int[] sizes = new int[fileCount];
                // Starts the reader at the size table. The position field is written in the same
                // multiplied form everywhere in this class.
                b.position = end * -1469312437;

                // Within each chunk row the ints are deltas that add up from file to file. Row
                // deltas 3 and 2 give file 0 three bytes and file 1 five bytes, and sizes[] adds
                // up each file's total over all rows.
                for (int p = 0; p < chunks; p++) {
                    int sz = 0;
                    for (int j = 0; j < fileCount; j++) {
                        sz += b.readIntBE(228576209);
                        sizes[j] += sz;
                    }
                }

                // Allocates each file at its full size, then resets sizes[j] so the second pass
                // can reuse it as the write offset into that file.
                byte[][] parts = new byte[fileCount][];
                for (int j = 0; j < fileCount; j++) {
                    parts[j] = new byte[sizes[j]];
                    sizes[j] = 0;
                }

                // The second pass resets the reader the same way as the first, so it reads the
                // same deltas again, this time to copy the data.
                b.position = -1469312437 * end;
                int off = 0;
                for (int p = 0; p < chunks; p++) {
                    int sz = 0;
                    for (int j = 0; j < fileCount; j++) {
                        sz += b.readIntBE(611689861);
                        // The data for the chunks is laid out row by row: all files' pieces for
                        // chunk 0, then all pieces for chunk 1, and so on. That is why off runs
                        // through the data in the same order as the table.
                        System.arraycopy(assembled, off, parts[j], sizes[j], sz);
                        sizes[j] += sz;
                        off += sz;
                    }
                }

                // Each split file is stored at its mapped slot. When the mode product is 0 it is
                // stored through InputHandler2.copyBuffer; otherwise the byte array itself is
                // stored.
                for (int j = 0; j < fileCount; j++) {
                    int target;
                    if (null == fileMap) {
                        target = j;
                    } else {
                        target = fileMap[j];
                    }
                    if (mode * 1236764393 == 0) {
                        data[target] = InputHandler2.copyBuffer(parts[j], false, -2080564037);
                    } else {
                        data[target] = parts[j];
                    }
                }

            } else {

                // extract only the requested file from the group
                int end = assembled.length;
                // This branch reads the same trailer and table as the full split above, but keeps
                // only the pieces that belong to fileId.
                int chunks = 0xff & assembled[--end];
                end -= fileCount * chunks * 4;
                PacketBuffer b = new PacketBuffer(assembled);
                int extraLen = 0;
                int extraIdx = 0;
                b.position = -1469312437 * end;

                // The first pass only measures. extraLen becomes the total size of fileId over all
                // chunks and is used to size the output array.
                for (int p = 0; p < chunks; p++) {
                    int sz = 0;

                    for (int j = 0; j < fileCount; j++) {
                        sz += b.readIntBE(1547708373);
                        int target;
                        if (null == fileMap) {
                            target = j;
                        } else {
                            target = fileMap[j];
                        }

                        // Only pieces of the requested file are counted, summed across all chunks.
                        // Because target equals fileId on a match, extraIdx ends up as fileId.
                        if (target == fileId) {
                            extraIdx = target;
                            extraLen += sz;
                        }
                    }
                }

                // If fileId has no bytes in this group, nothing is stored and true is returned.
                // readEntry then finds an empty cell and returns null.
                if (0 == extraLen) {
                    return true;
                }

                // The second pass goes back over the same table. read advances past every piece,
                // but only the pieces of fileId are copied, each appended at write.
                byte[] combined = new byte[extraLen];
                int write = 0;
                b.position = end * -1469312437;
                int read = 0;

                for (int p = 0; p < chunks; p++) {
                    int sz = 0;

                    for (int j = 0; j < fileCount; j++) {
                        sz += b.readIntBE(1522836493);
                        int secId;
                        if (fileMap == null) {
                            secId = j;
                        } else {
                            secId = fileMap[j];
                        }

                        if (secId == fileId) {
                            System.arraycopy(assembled, read, combined, write, sz);
                            write += sz;
                        }

                        read += sz;
                    }
                }

                // Only the one requested file is stored. The other slots of partial[g] stay null
                // and need another decode when they are asked for.
                data[extraIdx] = combined;

            }
        } else {
            // A group holding a single file has no size table, so the whole decoded buffer is that
            // file, stored at slot 0 or at the slot fileIdMap[0] names.
            int target;

            if (fileMap == null) {
                target = 0;
            } else {
                target = fileMap[0];
            }
            if (0 == mode * 1236764393) {
                data[target] = InputHandler2.copyBuffer(assembled, false, -2080564037);
            } else {
                data[target] = assembled;
            }
        }

        return true;
    }

    /**
     * Opens the index if needed and accepts a group id only if it lies in range and its fileCounts
     * entry is nonzero. A negative id, as a failed name lookup may give, is rejected the same way:
     * it returns false, or throws when verbose is set. Any runtime failure is wrapped by
     * ErrorWrapper.
     */
    synchronized boolean isValidGroup(int nameHash, int dummy) {
        try {
            if (!openIndexWith(125647880)) {
                return false;
            } else if (nameHash >= 0 && nameHash < index.fileCounts.length && 0 != index.fileCounts[nameHash]) {
                return true;
            } else if (verbose) {
                throw new IllegalArgumentException(Integer.toString(nameHash));
            } else {
                return false;
            }
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "ky.f(" + ')');
        }
    }

    /**
     * Accepts a (group, file) pair only when both ids are non-negative, the group is in range and
     * the file is below that group's slot count. Unlike isValidGroup, a group with zero slots is
     * rejected here simply because no file id can be below 0.
     */
    synchronized boolean isValidFile(int nameHash, int fileId, int dummy) {
        try {
            if (!openIndexWith(125647880)) {
                return false;
            } else if (nameHash >= 0 && fileId >= 0 && nameHash < index.fileCounts.length && fileId < index.fileCounts[nameHash]) {
                return true;
            } else if (verbose) {
                throw new IllegalArgumentException(nameHash + " " + fileId);
            } else {
                return false;
            }
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "ky.c(" + ')');
        }
    }

    /**
     * Fetches the index once from the source and sizes both per-group tables from index.blockCount
     * (scaled by a constant). If the source gives null, it returns false and leaves the tables
     * unallocated, so the next call tries again.
     */
    synchronized boolean openIndex() {
        if (null == index) {
            index = source.getSlot(-706617941);
            if (null == index) {
                return false;
            } else {
                loaded = new Object[index.blockCount * 683166437];
                partial = new Object[index.blockCount * 683166437][];
            }
        }
        return true;
    }

    /**
     * Hands the group id to source.setSlot. Nothing is read or stored here; the bytes arrive later
     * through loadFileData.
     */
    void prefetchGroup(int nameHash, int dummy) {
        try {
            source.setSlot(nameHash, 1607788330);
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "ky.a(" + ')');
        }
    }

    /**
     * Reads one file without a key, with any runtime failure wrapped by ErrorWrapper.
     */
    public byte[] readFileRaw(int group, int file, int dummy) {
        try {
            return readEntry(group, file, (int[]) null, -645957043);
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "ky.l(" + ')');
        }
    }

    /**
     * Returns the bytes of file nameHash in group name, or null if the ids are invalid or the
     * group's raw bytes are not available yet. The group is split only when the file's cell is
     * empty. If the split fails because the raw bytes are missing, they are fetched once and the
     * split is tried again.
     */
    public synchronized byte[] readEntry(int name, int nameHash, int[] key, int sub) {
        try {
            if (!isValidFile(name, nameHash, 180556407)) {
                return null;
            } else {
                byte[] result = null;
                // The first attempt fails only when the raw bytes are not held. loadFileData fills
                // loaded[name] from the source, and if the source still gives nothing, the second
                // attempt fails too and null is returned.
                if (partial[name] == null || null == partial[name][nameHash]) {
                    if (!this.loadGroupFiles(name, nameHash, key, 4948953)) {
                        loadFileData(name, 565305131);
                        if (!loadGroupFiles(name, nameHash, key, -109019988)) {
                            return null;
                        }
                    }
                }

                // After a successful split the row always exists, so reaching the throw means the
                // row was cleared between the split and this check.
                if (null == partial[name]) {
                    throw new RuntimeException("");
                } else {
                    if (null != partial[name][nameHash]) {
                        // A stored cell that cannot be turned back into a byte array is treated as
                        // an error rather than a missing file.
                        result = SurfaceUtils.toByteArray(partial[name][nameHash], false, (byte) 10);
                        if (null == result) {
                            throw new RuntimeException("");
                        }
                    }

                    // Releases cached entries after a read. When the mode product is 1, only this
                    // file's cell is cleared, and the whole row when the group has a single slot.
                    // When it is 2, the whole row is cleared. When it is 0, everything is kept for
                    // later reads.
                    if (null != result) {
                        if (1 == 1236764393 * mode) {
                            partial[name][nameHash] = null;
                            if (1 == index.fileCounts[name]) {
                                partial[name] = null;
                            }
                        } else if (2 == mode * 1236764393) {
                            partial[name] = null;
                        }
                    }

                    return result;
                }
            }
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "ky.z(" + ')');
        }
    }

    /**
     * Reports whether group i's raw bytes are held. If they are not, it makes one synchronous
     * fetch through loadFileData and reports the result. It returns false for an invalid id.
     */
    public synchronized boolean isFileReady(int i, int dummy) {
        try {
            if (!isValidGroup(i, -1924723623)) {
                return false;
            } else if (null != loaded[i]) {
                return true;
            } else {
                loadFileData(i, 565305131);
                if (null != loaded[i]) {
                    return true;
                } else {
                    return false;
                }
            }
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "ky.n(" + ')');
        }
    }

    /**
     * Lowercases the name, hashes it with MathUtil.hashText and resolves it through the index's
     * group lookup, then checks or fetches that group's raw bytes as isFileReady does.
     */
    public boolean isFileLoaded(String string) {
        if (!openIndexWith(125647880)) {
            return false;
        } else {
            string = string.toLowerCase();
            int group = index.lookup.lookup(MathUtil.hashText(string, (byte) 28), -1987286278);
            return this.isFileReady(group, 1260956352);
        }
    }

    /**
     * Follows the same rule as readFile: a single-group index reads nameHash as a file of group 0,
     * a one-slot group is read as file 0, and a group with more slots throws. Any runtime failure
     * is wrapped by ErrorWrapper.
     */
    public synchronized byte[] readFileOrNull(int nameHash, int dummy) {
        try {
            if (!openIndexWith(125647880)) {
                return null;
            } else if (1 == index.fileCounts.length) {
                return readFileRaw(0, nameHash, -948911483);
            } else if (!isValidGroup(nameHash, -1254616352)) {
                return null;
            } else if (1 == index.fileCounts[nameHash]) {
                return readFileRaw(nameHash, 0, -948911483);
            } else {
                throw new RuntimeException();
            }
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "ky.d(" + ')');
        }
    }

    /**
     * Walks the index's requiredGroups and fetches the raw bytes of each one not yet held. Every
     * group is attempted even after one fails, and the result is true only if all of them end up
     * held.
     */
    public synchronized boolean loadAllFiles(byte dummy) {
        try {
            if (!openIndexWith(125647880)) {
                return false;
            } else {
                boolean allOk = true;

                for (int i = 0; i < index.requiredGroups.length; i++) {
                    int name = index.requiredGroups[i];
                    if (null == loaded[name]) {
                        loadFileData(name, 565305131);
                        if (null == loaded[name]) {
                            allOk = false;
                        }
                    }
                }

                return allOk;
            }
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "ky.u(" + ')');
        }
    }

    /**
     * Resolves the group name and then the file name through the index's lookups, after
     * lowercasing both. It returns whether that file is ready or can be fetched now, as
     * isFileAvailable decides. An unknown group name fails the isValidGroup check before the file
     * table is touched.
     */
    boolean isNamedEntryLoaded(String groupName, String fileName, int dummy) {
        try {
            if (!openIndexWith(125647880)) {
                return false;
            } else {
                groupName = groupName.toLowerCase();
                fileName = fileName.toLowerCase();
                int group = this.index.lookup.lookup(MathUtil.hashText(groupName, (byte) 119), -1941314051);
                if (!this.isValidGroup(group, -1887058395)) {
                    return false;
                } else {
                    int file = this.index.fileLookups[group].lookup(MathUtil.hashText(fileName, (byte) 40), -279475732);
                    return this.isFileAvailable(group, file, -488531289);
                }
            }
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "ky.af(" + ')');
        }
    }

    /**
     * Averages the percent of every group whose index.flags entry is positive. For example, groups
     * at 100, 50 and 0 percent give sum 150 and total 300, so 100 * 150 / 300 = 50. With no such
     * groups the total is 0, and 100 is returned rather than dividing by zero.
     */
    public synchronized int getLoadPercent(int dummy) {
        try {
            if (!openIndexWith(125647880)) {
                return 0;
            } else {
                int total = 0;
                int sum = 0;

                for (int i = 0; i < this.loaded.length; i++) {
                    if (0 < this.index.flags[i]) {
                        total += 100;
                        sum += this.getFilePercent(i, -1960619033);
                    }
                }

                if (total == 0) {
                    return 100;
                } else {
                    return 100 * sum / total;
                }
            }
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "ky.y(" + ')');
        }
    }

    /**
     * Applies the same range checks as isValidFile, without wrapping exceptions.
     */
    synchronized boolean isValidSlot(int nameHash, int fileId) {
        if (!openIndexWith(125647880)) {
            return false;
        } else if (nameHash >= 0 && fileId >= 0 && nameHash < index.fileCounts.length && fileId < index.fileCounts[nameHash]) {
            return true;
        } else if (verbose) {
            throw new IllegalArgumentException(nameHash + " " + fileId);
        } else {
            return false;
        }
    }

    /**
     * Returns the slots of group name's stored files in stored order: the index's own map when
     * there is one, otherwise a new array 0..flags[name]-1. For example, 3 stored files with no
     * map give {0, 1, 2}.
     */
    public synchronized int[] getFileIds(int name, int dummy) {
        try {
            if (!isValidGroup(name, -1014569439)) {
                return null;
            } else {
                int[] ids = index.fileIdMaps[name];
                if (null == ids) {
                    ids = new int[index.flags[name]];

                    for (int i = 0; i < ids.length; i++) {
                        ids[i] = i;
                    }
                }

                return ids;
            }
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "ky.w(" + ')');
        }
    }

    /**
     * Returns true when the file's entry is already split, or when the group's raw bytes are held
     * and can be split on demand. Otherwise it makes one fetch through loadFileData and reports
     * whether that brought the bytes in.
     */
    public synchronized boolean isFileAvailable(int group, int file, int dummy) {
        try {
            if (!isValidFile(group, file, -334544737)) {
                return false;
            } else if (partial[group] == null || null == partial[group][file]) {
                if (null != loaded[group]) {
                    return true;
                } else {
                    loadFileData(group, 565305131);
                    if (null != loaded[group]) {
                        return true;
                    } else {
                        return false;
                    }
                }
            } else {
                return true;
            }
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "ky.b(" + ')');
        }
    }

    /**
     * Returns the number of groups in the index, or -1 when the index cannot be opened yet.
     */
    public int getFileCount(int dummy) {
        try {
            if (!openIndexWith(125647880)) {
                return -1;
            } else {
                return index.fileCounts.length;
            }
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "ky.g(" + ')');
        }
    }

    /**
     * Drops every split entry of one group so later reads split it again from the raw bytes. It
     * does nothing for an invalid id.
     */
    public synchronized void clearGroup(int nameHash, int dummy) {
        try {
            if (!isValidGroup(nameHash, -859621544)) {
                return;
            }
            if (null != partial) {
                partial[nameHash] = null;
            }
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "ky.i(" + ')');
        }
    }

    /**
     * Drops the group-name tables, the file-name tables, or both from the shared index; the
     * id-based methods above do not use them. It does nothing when the index cannot be opened.
     */
    public void clearCaches(boolean clearGroupNames, boolean clearFileNames, int dummy) {
        try {
            if (!openIndexWith(125647880)) {
                return;
            } else {
                if (clearGroupNames) {
                    this.index.groupNameMap = null;
                    this.index.lookup = null;
                }

                if (clearFileNames) {
                    this.index.fileNameHashes = (int[][]) null;
                    this.index.fileLookups = null;
                }

            }
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "ky.j(" + ')');
        }
    }

    /**
     * Splits the raw bytes of group name so that file nameHash can be read, and returns false only
     * when the id is invalid or the raw bytes are missing. readEntry and its siblings rely on that
     * false result to trigger a fetch and one retry.
     */
    synchronized boolean loadGroupFiles(int name, int nameHash, int[] key, int sub) {
        try {
            if (!isValidGroup(name, -1601135807)) {
                return false;
            } else if (loaded[name] == null) {
                return false;
            } else {
                // groupFileCount comes from index.flags and counts the files stored in the group.
                // fileIdMap translates each stored position to a slot in the row, which has
                // index.fileCounts[name] cells.
                int groupFileCount = index.flags[name];
                int[] fileIdMap = index.fileIdMaps[name];
                if (null == partial[name]) {
                    partial[name] = new Object[index.fileCounts[name]];
                }

                Object[] data = partial[name];
                boolean allLoaded = true;

                // Returns early, without decoding, when every stored file already has an entry.
                for (int i = 0; i < groupFileCount; i++) {
                    int idx;
                    if (fileIdMap == null) {
                        idx = i;
                    } else {
                        idx = fileIdMap[i];
                    }

                    if (null == data[idx]) {
                        allLoaded = false;
                        break;
                    }
                }

                if (allLoaded) {
                    return true;
                } else {
                    byte[] packed;
                    // Same key handling as in loadGroup: a non-null key with a nonzero word gets a
                    // fresh array processed from offset 5 to the end.
                    if (null != key && (key[0] != 0 || 0 != key[1] || 0 != key[2] || 0 != key[3])) {
                        packed = SurfaceUtils.toByteArray(loaded[name], true, (byte) 10);
                        PacketBuffer buf = new PacketBuffer(packed);
                        buf.encryptXteaRangeC(key, 5, buf.buffer.length, -1758025404);
                    } else {
                        packed = SurfaceUtils.toByteArray(loaded[name], false, (byte) 10);
                    }

                    byte[] contents;
                    try {
                        // Decode failures are rethrown with the same diagnostic string as in
                        // loadGroup: key present, group, length, two hashes, CRC and revision.
                        contents = LayoutMode.decodeBuffer(packed, 96750661);
                    } catch (RuntimeException exception) {
                        throw ErrorWrapper.wrap(exception, (null != key) + " " + name + " " + packed.length + " " + GzipInflater.hashBytes(packed, packed.length, 2008944917) + " " + GzipInflater.hashBytes(packed, packed.length - 2, 2059178512) + " " + index.crcs[name] + " " + 1951881161 * index.revision);
                    }

                    // With keepRaw set, the raw bytes are released once decoded, so later misses
                    // in this group fetch them again.
                    if (keepRaw) {
                        loaded[name] = null;
                    }

                    if (groupFileCount > 1) {
                        // When the mode product is not 2, every stored file is split out and
                        // cached. When it is 2, only file nameHash is split out, since that mode
                        // also drops the whole row once the file has been read.
                        if (2 != mode * 1236764393) {
                            int off = contents.length;
                            // mul is the chunk count taken from the last byte. The table of
                            // groupFileCount * mul big-endian delta ints sits just before it, and
                            // off becomes the table's start and the end of the file data.
                            int mul = 255 & contents[--off];
                            off -= 4 * (groupFileCount * mul);
                            PacketBuffer b = new PacketBuffer(contents);
                            int[] sizes = new int[groupFileCount];
                            b.position = -1469312437 * off;

                            int pos;
                            int a;
                            int i;
                            // The first pass adds up each file's total size over all chunk rows.
                            // Within a row, each int is added to the running sum a.
                            for (pos = 0; pos < mul; pos++) {
                                a = 0;

                                for (i = 0; i < groupFileCount; i++) {
                                    a += b.readIntBE(-952164490);
                                    sizes[i] += a;
                                }
                            }

                            byte[][] fileData = new byte[groupFileCount][];

                            for (i = 0; i < groupFileCount; i++) {
                                fileData[i] = new byte[sizes[i]];
                                sizes[i] = 0;
                            }

                            // The second pass re-reads the table from the same start. pos walks
                            // the data area, whose pieces are ordered by chunk row and then by
                            // file, and copies each piece at the file's current fill level.
                            b.position = off * -1469312437;
                            pos = 0;

                            for (int row = 0; row < mul; row++) {
                                int rowSum = 0;

                                for (int idx = 0; idx < groupFileCount; idx++) {
                                    rowSum += b.readIntBE(-51690156);
                                    System.arraycopy(contents, pos, fileData[idx], sizes[idx], rowSum);
                                    sizes[idx] += rowSum;
                                    pos += rowSum;
                                }
                            }

                            for (i = 0; i < groupFileCount; i++) {
                                int target;
                                if (null == fileIdMap) {
                                    target = i;
                                } else {
                                    target = fileIdMap[i];
                                }

                                // When the mode product is 0, the file goes through
                                // InputHandler2.copyBuffer; otherwise the byte array is stored as
                                // it is.
                                if (mode * 1236764393 == 0) {
                                    data[target] = InputHandler2.copyBuffer(fileData[i], false, -2080564037);
                                } else {
                                    data[target] = fileData[i];
                                }
                            }
                        } else {
                            // Single-file extraction. The size table is read twice: once to
                            // measure file nameHash, once to copy its pieces.
                            int off = contents.length;
                            int mul = 255 & contents[--off];
                            off -= groupFileCount * mul * 4;
                            PacketBuffer b = new PacketBuffer(contents);
                            int curnt = 0;
                            int pos = 0;
                            b.position = -1469312437 * off;

                            int row;
                            int rowSum;
                            for (row = 0; row < mul; row++) {
                                rowSum = 0;

                                for (int idx = 0; idx < groupFileCount; idx++) {
                                    rowSum += b.readIntBE(-1606018866);
                                    int file;
                                    if (null == fileIdMap) {
                                        file = idx;
                                    } else {
                                        file = fileIdMap[idx];
                                    }

                                    // Only pieces whose slot equals nameHash are counted. pos is
                                    // set to that slot, so after the loop it equals nameHash
                                    // whenever curnt is nonzero.
                                    if (file == nameHash) {
                                        pos = file;
                                        curnt += rowSum;
                                    }
                                }
                            }

                            // When nameHash has no bytes in this group, nothing is stored and true
                            // is returned. The caller then sees an empty cell and returns null
                            // rather than fetching again.
                            if (0 == curnt) {
                                return true;
                            }

                            row = 0;
                            byte[] fileBytes = new byte[curnt];
                            rowSum = 0;
                            b.position = off * -1469312437;

                            // Copies each matching piece to the end of fileBytes. rowSum is reused
                            // here as the read offset into contents and advances past every piece,
                            // matching or not.
                            for (int idx = 0; idx < mul; idx++) {
                                int chunkSize = 0;

                                for (int i = 0; i < groupFileCount; i++) {
                                    chunkSize += b.readIntBE(1833858881);
                                    int fileId;
                                    if (fileIdMap == null) {
                                        fileId = i;
                                    } else {
                                        fileId = fileIdMap[i];
                                    }

                                    if (fileId == nameHash) {
                                        System.arraycopy(contents, rowSum, fileBytes, row, chunkSize);
                                        row += chunkSize;
                                    }

                                    rowSum += chunkSize;
                                }
                            }

                            data[pos] = fileBytes;
                        }
                    } else {
                        // A group with one stored file has no trailer or table, so the whole
                        // decoded buffer is that file, stored at slot 0 or at fileIdMap[0].
                        int file;
                        if (fileIdMap == null) {
                            file = 0;
                        } else {
                            file = fileIdMap[0];
                        }

                        if (0 == mode * 1236764393) {
                            data[file] = InputHandler2.copyBuffer(contents, false, -2080564037);
                        } else {
                            data[file] = contents;
                        }
                    }

                    return true;
                }
            }
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "ky.x(" + ')');
        }
    }

    /**
     * Resolves a lowercased group name to its id through the index lookup and returns -1 when the
     * index cannot be opened or the resolved id fails isValidGroup.
     */
    public int findGroupId(String string, byte dummy) {
        try {
            if (!openIndexWith(125647880)) {
                return -1;
            } else {
                string = string.toLowerCase();
                int group = index.lookup.lookup(MathUtil.hashText(string, (byte) 115), -1666275877);
                if (!isValidGroup(group, -1799756012)) {
                    return -1;
                } else {
                    return group;
                }
            }
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "ky.s(" + ')');
        }
    }

    /**
     * Like findGroupId, but takes an already computed name hash instead of hashing a string.
     */
    public int findGroupIdByHash(int groupHash, int dummy) {
        try {
            if (!openIndexWith(125647880)) {
                return -1;
            } else {
                int group = index.lookup.lookup(groupHash, -111177933);
                if (!isValidGroup(group, -1632897265)) {
                    return -1;
                } else {
                    return group;
                }
            }
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "ky.r(" + ')');
        }
    }

    /**
     * Checks only that the group lookup gives a non-negative id; unlike findGroupId, it does not
     * check that the group has any slots.
     */
    public boolean hasGroupName(String groupName, int dummy) {
        try {
            if (!openIndexWith(125647880)) {
                return false;
            } else {
                groupName = groupName.toLowerCase();
                int group = this.index.lookup.lookup(MathUtil.hashText(groupName, (byte) 55), -502266986);
                return group >= 0;
            }
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "ky.k(" + ')');
        }
    }

    /**
     * Resolves the group and then the file by their lowercased hashes and reports whether both
     * lookups give non-negative ids. Nothing is loaded.
     */
    public boolean hasFile(String groupName, String fileName, byte dummy) {
        try {
            if (!openIndexWith(125647880)) {
                return false;
            } else {
                groupName = groupName.toLowerCase();
                fileName = fileName.toLowerCase();
                int group = this.index.lookup.lookup(MathUtil.hashText(groupName, (byte) 52), -211999604);
                if (group < 0) {
                    return false;
                } else {
                    int file = this.index.fileLookups[group].lookup(MathUtil.hashText(fileName, (byte) 101), -1582746836);
                    return file >= 0;
                }
            }
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "ky.o(" + ')');
        }
    }

    /**
     * Resolves both names to ids and reads that file through readFileRaw, so it returns null when
     * the group is invalid or its bytes are not available yet.
     */
    public synchronized byte[] readFileByName(String groupName, String fileName, short dummy) {
        try {
            if (!openIndexWith(125647880)) {
                return null;
            } else {
                groupName = groupName.toLowerCase();
                fileName = fileName.toLowerCase();
                int nameHash = index.lookup.lookup(MathUtil.hashText(groupName, (byte) 58), -1582286935);
                if (!isValidGroup(nameHash, -1200563752)) {
                    return null;
                } else {
                    int fileId = index.fileLookups[nameHash].lookup(MathUtil.hashText(fileName, (byte) 25), -680965628);
                    return readFileRaw(nameHash, fileId, -948911483);
                }
            }
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "ky.p(" + ')');
        }
    }

    /**
     * Uses the same single-id rule as readFile: file nameHash of group 0 for a single-group index,
     * otherwise file 0 of a one-slot group, and RuntimeException for a group with more slots. The
     * result is whether that file is available.
     */
    public synchronized boolean isSingleFileAvailable(int nameHash) {
        if (!openIndexWith(125647880)) {
            return false;
        } else if (1 == index.fileCounts.length) {
            return isFileAvailable(0, nameHash, -1524856338);
        } else if (!isValidGroup(nameHash, -1057244401)) {
            return false;
        } else if (index.fileCounts[nameHash] == 1) {
            return isFileAvailable(nameHash, 0, -116220577);
        } else {
            throw new RuntimeException();
        }
    }

    /**
     * Same resolution as loadByName, with any runtime failure wrapped by ErrorWrapper.
     */
    public boolean loadGroupByName(String name, int dummy) {
        try {
            if (findGroupId("", (byte) 1) != -1) {
                return isNamedEntryLoaded("", name, -766412387);
            } else {
                return isNamedEntryLoaded(name, "", -916301488);
            }
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "ky.ax(" + ')');
        }
    }

    /**
     * Same single-id availability check as isSingleFileAvailable, with runtime failures wrapped.
     */
    public synchronized boolean isFileAvailableAt(int nameHash, int dummy) {
        try {
            if (!openIndexWith(125647880)) {
                return false;
            } else if (1 == index.fileCounts.length) {
                return isFileAvailable(0, nameHash, 1754262282);
            } else if (!isValidGroup(nameHash, -2039025449)) {
                return false;
            } else if (index.fileCounts[nameHash] == 1) {
                return isFileAvailable(nameHash, 0, -921859114);
            } else {
                throw new RuntimeException();
            }
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "ky.q(" + ')');
        }
    }

    /**
     * Resolves a lowercased group name and passes the resulting id, unchecked, to prefetchGroup.
     */
    public void prefetchNamedGroup(String name, int dummy) {
        try {
            if (!openIndexWith(125647880)) {
                return;
            } else {
                name = name.toLowerCase();
                int nameHash = index.lookup.lookup(MathUtil.hashText(name, (byte) 53), -1738227501);
                prefetchGroup(nameHash, 1552906433);
            }
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "ky.aj(" + ')');
        }
    }

    /**
     * Resolves a lowercased group name and returns that group's percent from getFilePercent, which
     * is 0 for an unknown name because the id check fails.
     */
    public int getNamedFilePercent(String name, int dummy) {
        try {
            if (!openIndexWith(125647880)) {
                return 0;
            } else {
                name = name.toLowerCase();
                int nameHash = index.lookup.lookup(MathUtil.hashText(name, (byte) 1), -338224498);
                return this.getFilePercent(nameHash, -664695445);
            }
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "ky.ap(" + ')');
        }
    }

    /**
     * Fetches group nameHash's raw bytes from the source into loaded. They are stored as they are
     * when keepRaw is set, and through InputHandler2.copyBuffer otherwise. Whatever the source
     * gives, including null, replaces the previous entry.
     */
    synchronized void loadFileData(int nameHash, int dummy) {
        try {
            if (keepRaw) {
                loaded[nameHash] = source.readBytesRange(nameHash, 759319304);
            } else {
                loaded[nameHash] = InputHandler2.copyBuffer(source.readBytesRange(nameHash, -326766395), false, -2080564037);
            }
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "ky.h(" + ')');
        }
    }

    /**
     * Same lazy index setup as openIndexWith, without the exception wrapping.
     */
    synchronized boolean openIndexAlt() {
        if (null == index) {
            index = source.getSlot(1797745293);
            if (null == index) {
                return false;
            } else {
                loaded = new Object[index.blockCount * 683166437];
                partial = new Object[index.blockCount * 683166437][];
            }
        }
        return true;
    }

    /**
     * Same single-id read as readFile.
     */
    public synchronized byte[] readSingleFile(int nameHash) {
        if (!openIndexWith(125647880)) {
            return null;
        } else if (1 == index.fileCounts.length) {
            return readFileRaw(0, nameHash, -948911483);
        } else if (!isValidGroup(nameHash, -1528513490)) {
            return null;
        } else if (1 == index.fileCounts[nameHash]) {
            return readFileRaw(nameHash, 0, -948911483);
        } else {
            throw new RuntimeException();
        }
    }

    /**
     * Returns index.revision multiplied by a constant, the same product loadGroup puts in its
     * diagnostic text. It throws IllegalStateException while the index is not available, rather
     * than returning a sentinel.
     */
    public int getRevision() {
        if (!this.openIndexWith(125647880)) {
            throw new IllegalStateException("");
        } else {
            return 1951881161 * this.index.revision;
        }
    }

    /**
     * Same as getRevision.
     */
    public int getRevisionFallback(byte dummy) {
        if (!this.openIndexWith(125647880)) {
            throw new IllegalStateException("");
        } else {
            return 1951881161 * this.index.revision;
        }
    }

    /**
     * Same range check as isValidGroup, without the wrapping.
     */
    synchronized boolean isGroupValid(int nameHash) {
        if (!openIndexWith(125647880)) {
            return false;
        } else if (nameHash >= 0 && nameHash < index.fileCounts.length && 0 != index.fileCounts[nameHash]) {
            return true;
        } else if (verbose) {
            throw new IllegalArgumentException(Integer.toString(nameHash));
        } else {
            return false;
        }
    }

    /**
     * Same single-id availability check as isSingleFileAvailable.
     */
    public synchronized boolean isSingleFileReady(int nameHash) {
        if (!openIndexWith(125647880)) {
            return false;
        } else if (1 == index.fileCounts.length) {
            return isFileAvailable(0, nameHash, -448728237);
        } else if (!isValidGroup(nameHash, -1279646124)) {
            return false;
        } else if (index.fileCounts[nameHash] == 1) {
            return isFileAvailable(nameHash, 0, -1288643624);
        } else {
            throw new RuntimeException();
        }
    }

    /**
     * Same as getFileCount without the wrapping: the number of groups, or -1 before the index can
     * be opened.
     */
    public int getGroupCount() {
        if (!openIndexWith(125647880)) {
            return -1;
        } else {
            return index.fileCounts.length;
        }
    }

    /**
     * Same range check as isValidGroup, without the wrapping.
     */
    synchronized boolean isGroupIndexValid(int nameHash) {
        if (!openIndexWith(125647880)) {
            return false;
        } else if (nameHash >= 0 && nameHash < index.fileCounts.length && 0 != index.fileCounts[nameHash]) {
            return true;
        } else if (verbose) {
            throw new IllegalArgumentException(Integer.toString(nameHash));
        } else {
            return false;
        }
    }

    /**
     * Rejects a mode argument outside 0..2 with IllegalArgumentException, which ErrorWrapper
     * wraps. The index is not fetched here; that happens on the first call that needs it.
     */
    public StorageBackend(BaseStore source, boolean keepRaw, int mode) {
        try {
            this.index = null;
            if (mode >= 0 && mode <= 2) {
                this.source = source;
                this.keepRaw = keepRaw;
                this.mode = 917746009 * mode;
            } else {
                throw new IllegalArgumentException("");
            }
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "ky.<init>(" + ')');
        }
    }

    /**
     * Same (group, file) range check as isValidFile, without the wrapping.
     */
    synchronized boolean isFileIndexValid(int nameHash, int fileId) {
        if (!openIndexWith(125647880)) {
            return false;
        } else if (nameHash >= 0 && fileId >= 0 && nameHash < index.fileCounts.length && fileId < index.fileCounts[nameHash]) {
            return true;
        } else if (verbose) {
            throw new IllegalArgumentException(nameHash + " " + fileId);
        } else {
            return false;
        }
    }

    /**
     * Returns 0 for an invalid group and 100 once the raw bytes are held; otherwise it returns the
     * value the source reports through readFlag for that group.
     */
    synchronized int getFilePercent(int name, int dummy) {
        try {
            if (!isValidGroup(name, -2004960725)) {
                return 0;
            } else if (null != loaded[name]) {
                return 100;
            } else {
                return source.readFlag(name, (byte) -23);
            }
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "ky.m(" + ')');
        }
    }

    /**
     * Same fetch as loadFileData, without the exception wrapping.
     */
    synchronized void loadRawFile(int name) {
        if (keepRaw) {
            loaded[name] = source.readBytesRange(name, -1052740041);
        } else {
            loaded[name] = InputHandler2.copyBuffer(source.readBytesRange(name, -1880056277), false, -2080564037);
        }
    }

    /**
     * Same as isFileLoaded with runtime failures wrapped: it resolves the lowercased name and
     * checks or fetches that group's raw bytes.
     */
    public boolean isNamedGroupLoaded(String string, int dummy) {
        try {
            if (!openIndexWith(125647880)) {
                return false;
            } else {
                string = string.toLowerCase();
                int group = this.index.lookup.lookup(MathUtil.hashText(string, (byte) 116), -1017537989);
                return this.isFileReady(group, 1260956352);
            }
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "ky.aq(" + ')');
        }
    }

    /**
     * Same as prefetchNamedGroup without the wrapping.
     */
    public void prefetchNamed(String string) {
        if (!openIndexWith(125647880)) {
            return;
        } else {
            string = string.toLowerCase();
            int nameHash = index.lookup.lookup(MathUtil.hashText(string, (byte) 70), -1766416754);
            prefetchGroup(nameHash, 1552906433);
        }
    }

    /**
     * Passes the group id straight to source.setSlot with no id check.
     */
    void prefetchGroupAt(int name) {
        source.setSlot(name, 1607788330);
    }

    /**
     * Passes the group id straight to source.setSlot with no id check.
     */
    void prefetchGroupLater(int name) {
        source.setSlot(name, 1607788330);
    }

    /**
     * Same read as readEntry, including the split-fetch-retry step and the release after a read
     * that depends on the mode, but without the exception wrapping.
     */
    public synchronized byte[] readFileEntry(int name, int nameHash, int[] key) {
        if (!isValidFile(name, nameHash, 377005670)) {
            return null;
        } else {
            byte[] result = null;
            if (partial[name] == null || null == partial[name][nameHash]) {
                if (!this.loadGroupFiles(name, nameHash, key, -1095738478)) {
                    loadFileData(name, 565305131);
                    if (!loadGroupFiles(name, nameHash, key, -2059505792)) {
                        return null;
                    }
                }
            }

            if (null == partial[name]) {
                throw new RuntimeException("");
            } else {
                if (null != partial[name][nameHash]) {
                    result = SurfaceUtils.toByteArray(partial[name][nameHash], false, (byte) 10);
                    if (null == result) {
                        throw new RuntimeException("");
                    }
                }

                if (null != result) {
                    if (1 == 1236764393 * mode) {
                        partial[name][nameHash] = null;
                        if (1 == index.fileCounts[name]) {
                            partial[name] = null;
                        }
                    } else if (2 == mode * 1236764393) {
                        partial[name] = null;
                    }
                }

                return result;
            }
        }
    }

    /**
     * Passes the group id straight to source.setSlot with no id check.
     */
    void prefetchGroupNow(int name) {
        source.setSlot(name, 1607788330);
    }

    // header: compression type and length; compressed data also carries the unpacked length
    static final byte[] unpackArchive(byte[] bytes) {
        // The header is one compression byte and a 4-byte length. For compression 0 the length
        // bytes are copied as they are. Otherwise a 4-byte unpacked length follows, so the packed
        // data starts at offset 9: for example, compression 1 with length 100 and unpacked length
        // 400 gives BZip2 the 100 bytes from offset 9 and a 400-byte result. Any other compression
        // value goes to the shared gzip codec.
        PacketBuffer buffer = new PacketBuffer(bytes);
        int compression = buffer.readUnsignedByte(-571543531);
        int length = buffer.readIntBE(896317217);
        // A negative length, or one above the active maxSize bound, is rejected before anything is
        // allocated. A zero product switches the bound off.
        if (length >= 0 && (2117606447 * maxSize == 0 || length <= maxSize * 2117606447)) {
            byte[] result;
            if (compression == 0) {
                result = new byte[length];
                buffer.readBytesRange(result, 0, length, 1771908848);
                return result;
            } else {
                int unpackedLength = buffer.readIntBE(-662687230);
                // The unpacked length gets the same checks before the output array is allocated.
                if (unpackedLength >= 0 && (maxSize * 2117606447 == 0 || unpackedLength <= maxSize * 2117606447)) {
                    result = new byte[unpackedLength];
                    if (compression == 1) {
                        BZip2Decompressor.decompress(result, unpackedLength, bytes, length, 9);
                    } else {
                        // Locking on the shared static codec keeps concurrent unpacks, across all
                        // instances, from using it at the same time.
                        synchronized (codec) {
                            codec.inflateGzip(buffer, result, (byte) -127);
                        }
                    }

                    return result;
                } else {
                    throw new RuntimeException();
                }
            }
        } else {
            throw new RuntimeException();
        }
    }

    /**
     * Reads one file with no key and no exception wrapping.
     */
    public byte[] readFileRawA(int group, int file) {
        return readEntry(group, file, null, -645957043);
    }

    /**
     * Reads one file with no key and no exception wrapping.
     */
    public byte[] readFileRawB(int group, int file) {
        return readEntry(group, file, null, -645957043);
    }

    /**
     * Same keyed read as readEntry, without the exception wrapping.
     */
    public synchronized byte[] readFileEntryB(int group, int file, int[] key) {
        if (!this.isValidFile(group, file, -699584569)) {
            return null;
        } else {
            byte[] result = null;
            if (this.partial[group] == null || null == this.partial[group][file]) {
                if (!this.loadGroupFiles(group, file, key, -1096068393)) {
                    this.loadFileData(group, 565305131);
                    if (!this.loadGroupFiles(group, file, key, -408793520)) {
                        return null;
                    }
                }
            }

            if (null == this.partial[group]) {
                throw new RuntimeException("");
            } else {
                if (null != this.partial[group][file]) {
                    result = SurfaceUtils.toByteArray(this.partial[group][file], false, (byte) 10);
                    if (null == result) {
                        throw new RuntimeException("");
                    }
                }

                if (null != result) {
                    if (1 == 1236764393 * this.mode) {
                        this.partial[group][file] = null;
                        if (1 == this.index.fileCounts[group]) {
                            this.partial[group] = null;
                        }
                    } else if (2 == this.mode * 1236764393) {
                        this.partial[group] = null;
                    }
                }

                return result;
            }
        }
    }

    /**
     * Same keyed read as readEntry, without the exception wrapping.
     */
    public synchronized byte[] readFileEntryC(int group, int file, int[] key) {
        if (!this.isValidFile(group, file, -576886039)) {
            return null;
        } else {
            byte[] result = null;
            if (this.partial[group] == null || null == this.partial[group][file]) {
                if (!this.loadGroupFiles(group, file, key, -1126537098)) {
                    this.loadFileData(group, 565305131);
                    if (!this.loadGroupFiles(group, file, key, -610318264)) {
                        return null;
                    }
                }
            }

            if (null == this.partial[group]) {
                throw new RuntimeException("");
            } else {
                if (null != this.partial[group][file]) {
                    result = SurfaceUtils.toByteArray(this.partial[group][file], false, (byte) 10);
                    if (null == result) {
                        throw new RuntimeException("");
                    }
                }

                if (null != result) {
                    if (1 == 1236764393 * this.mode) {
                        this.partial[group][file] = null;
                        if (1 == this.index.fileCounts[group]) {
                            this.partial[group] = null;
                        }
                    } else if (2 == this.mode * 1236764393) {
                        this.partial[group] = null;
                    }
                }

                return result;
            }
        }
    }

    /**
     * Same keyed read as readEntry, without the exception wrapping.
     */
    public synchronized byte[] readFileEntryD(int group, int file, int[] key) {
        if (!this.isValidFile(group, file, -1780998842)) {
            return null;
        } else {
            byte[] result = null;
            if (this.partial[group] == null || null == this.partial[group][file]) {
                if (!this.loadGroupFiles(group, file, key, -267940979)) {
                    this.loadFileData(group, 565305131);
                    if (!this.loadGroupFiles(group, file, key, -1006315359)) {
                        return null;
                    }
                }
            }

            if (null == this.partial[group]) {
                throw new RuntimeException("");
            } else {
                if (null != this.partial[group][file]) {
                    result = SurfaceUtils.toByteArray(this.partial[group][file], false, (byte) 10);
                    if (null == result) {
                        throw new RuntimeException("");
                    }
                }

                if (null != result) {
                    if (1 == 1236764393 * this.mode) {
                        this.partial[group][file] = null;
                        if (1 == this.index.fileCounts[group]) {
                            this.partial[group] = null;
                        }
                    } else if (2 == this.mode * 1236764393) {
                        this.partial[group] = null;
                    }
                }

                return result;
            }
        }
    }

    /**
     * Returns the same revision product as getRevision, throwing IllegalStateException while the
     * index is not available, with failures wrapped by ErrorWrapper.
     */
    public int getOverallPercentChecked(byte dummy) {
        try {
            if (!this.openIndexWith(125647880)) {
                throw new IllegalStateException("");
            } else {
                return 1951881161 * this.index.revision;
            }
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "ky.t(" + ')');
        }
    }

    /**
     * Like isFileAvailable: true when the file is already split or its group's raw bytes are held,
     * otherwise the result of one synchronous fetch.
     */
    public synchronized boolean isFileReadyChecked(int group, int file) {
        if (!this.isValidFile(group, file, -1643319674)) {
            return false;
        } else if (this.partial[group] != null && this.partial[group][file] != null) {
            return true;
        } else if (null != this.loaded[group]) {
            return true;
        } else {
            this.loadFileData(group, 565305131);
            if (null != this.loaded[group]) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Same check as isFileReadyChecked.
     */
    public synchronized boolean isFileReadyCheckedB(int group, int file) {
        if (!this.isValidFile(group, file, -1736208344)) {
            return false;
        } else if (this.partial[group] != null && this.partial[group][file] != null) {
            return true;
        } else if (null != this.loaded[group]) {
            return true;
        } else {
            this.loadFileData(group, 565305131);
            if (null != this.loaded[group]) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Every public entry point calls this first. The index is fetched once, and then loaded and
     * partial are allocated together from blockCount, so both tables always exist whenever index
     * is non-null. A null result from the source leaves index null, so a later call retries.
     */
    synchronized boolean openIndexWith(int dummy) {
        try {
            if (null == this.index) {
                this.index = this.source.getSlot(-178732471);
                if (null == this.index) {
                    return false;
                }

                this.loaded = new Object[this.index.blockCount * 683166437];
                this.partial = new Object[this.index.blockCount * 683166437][];
            }

            return true;
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "ky.v(" + ')');
        }
    }

    /**
     * Same fetch as loadFileData, without the wrapping.
     */
    synchronized void loadRawFileB(int group) {
        if (this.keepRaw) {
            this.loaded[group] = this.source.readBytesRange(group, 1333309475);
        } else {
            this.loaded[group] = InputHandler2.copyBuffer(this.source.readBytesRange(group, 228217987), false, -2080564037);
        }
    }

    /**
     * Same required-group fetch as loadAllFiles, without the wrapping.
     */
    public synchronized boolean isAllLoadedFast() {
        if (!this.openIndexWith(125647880)) {
            return false;
        } else {
            boolean allOk = true;

            for (int i = 0; i < this.index.requiredGroups.length; i++) {
                int group = this.index.requiredGroups[i];
                if (null == this.loaded[group]) {
                    this.loadFileData(group, 565305131);
                    if (null == this.loaded[group]) {
                        allOk = false;
                    }
                }
            }

            return allOk;
        }
    }

    /**
     * Same fetch as loadFileData, without the wrapping.
     */
    synchronized void loadRawFileC(int group) {
        if (this.keepRaw) {
            this.loaded[group] = this.source.readBytesRange(group, -543704978);
        } else {
            this.loaded[group] = InputHandler2.copyBuffer(this.source.readBytesRange(group, -164606738), false, -2080564037);
        }

    }

    /**
     * Same percent rule as getFilePercent: 0 if invalid, 100 if the raw bytes are held, otherwise
     * the source's readFlag value.
     */
    synchronized int getGroupPercent(int group) {
        if (!this.isValidGroup(group, -1671399424)) {
            return 0;
        } else {
            if (null != this.loaded[group]) {
                return 100;
            } else {
                return this.source.readFlag(group, (byte) 25);
            }
        }
    }

    /**
     * Same percent rule as getFilePercent.
     */
    synchronized int getGroupPercentB(int group) {
        if (!this.isValidGroup(group, -1150004786)) {
            return 0;
        } else {
            if (null != this.loaded[group]) {
                return 100;
            } else {
                return this.source.readFlag(group, (byte) -52);
            }
        }
    }

    /**
     * Same average as getLoadPercent: each group with a positive flags entry adds 100 to the total
     * and its percent to the sum, and an empty total gives 100.
     */
    public synchronized int getOverallPercent() {
        if (!this.openIndexWith(125647880)) {
            return 0;
        } else {
            int total = 0;
            int sum = 0;

            for (int i = 0; i < this.loaded.length; i++) {
                if (0 < this.index.flags[i]) {
                    total += 100;
                    sum += this.getFilePercent(i, 65796973);
                }
            }

            if (total == 0) {
                return 100;
            } else {
                return 100 * sum / total;
            }
        }
    }

    /**
     * Same range check as isValidGroup.
     */
    synchronized boolean isGroupIdValid(int group) {
        if (!this.openIndexWith(125647880)) {
            return false;
        } else if (group >= 0 && group < this.index.fileCounts.length && 0 != this.index.fileCounts[group]) {
            return true;
        } else if (verbose) {
            throw new IllegalArgumentException(Integer.toString(group));
        } else {
            return false;
        }
    }

    /**
     * Same lazy index setup as openIndexWith, without the wrapping.
     */
    synchronized boolean openIndexRetry() {
        if (null == this.index) {
            this.index = this.source.getSlot(-443137173);
            if (null == this.index) {
                return false;
            }
            this.loaded = new Object[this.index.blockCount * 683166437];
            this.partial = new Object[this.index.blockCount * 683166437][];
        }

        return true;

    }

    /**
     * Resolves both names, after lowercasing them, and reports whether that file is available or
     * can be fetched now, as isNamedEntryLoaded does.
     */
    boolean isNamedFileLoaded(final String groupName, final String fileName) {
        if (!openIndexWith(125647880)) {
            return false;
        }
        final String lowerGroupName = groupName.toLowerCase();
        final String lowerFileName = fileName.toLowerCase();
        final int searchA = index.lookup.lookup(MathUtil.hashText(lowerGroupName, (byte) 113), -212752956);
        if (!isValidGroup(searchA, -893420112)) {
            return false;
        }
        final int searchB = index.fileLookups[searchA].lookup(MathUtil.hashText(lowerFileName, (byte) 77), -280016375);
        return isFileAvailable(searchA, searchB, 892230362);
    }

    /**
     * Returns the slot count of a valid group, or 0 for an invalid one.
     */
    public int getGroupFileCount(int group) {
        if (!isValidGroup(group, -1441391645)) {
            return 0;
        }
        return index.fileCounts[group];
    }

    /**
     * Returns the slot count of a valid group, or 0 for an invalid one.
     */
    public int getGroupFileCountB(final int group) {
        if (!isValidGroup(group, -952494398)) {
            return 0;
        }
        return index.fileCounts[group];
    }

    /**
     * Passes the group id straight to source.setSlot with no id check.
     */
    void prefetchGroupOnce(int name) {
        source.setSlot(name, 1607788330);
    }

    /**
     * Same as clearGroup without the wrapping: it drops the group's split entries so the next read
     * splits the raw bytes again.
     */
    public synchronized void clearGroupData(int group) {
        if (!this.isValidGroup(group, -862533112)) {
            return;
        } else {
            if (null != this.partial) {
                this.partial[group] = null;
            }

        }
    }

    /**
     * Same as clearCaches without the wrapping.
     */
    public void clearIndexCaches(boolean clearGroupNames, boolean clearFileNames) {
        if (!this.openIndexWith(125647880)) {
            return;
        } else {
            if (clearGroupNames) {
                this.index.groupNameMap = null;
                this.index.lookup = null;
            }

            if (clearFileNames) {
                this.index.fileNameHashes = (int[][]) null;
                this.index.fileLookups = null;
            }

        }
    }

    /**
     * Same as clearCaches without the wrapping.
     */
    public void clearIndexCachesB(boolean clearGroupNames, boolean clearFileNames) {
        if (!this.openIndexWith(125647880)) {
            return;
        } else {
            if (clearGroupNames) {
                this.index.groupNameMap = null;
                this.index.lookup = null;
            }

            if (clearFileNames) {
                this.index.fileNameHashes = (int[][]) null;
                this.index.fileLookups = null;
            }

        }
    }

    /**
     * Same range check as isValidGroup.
     */
    synchronized boolean isGroupIdValidB(int group) {
        if (!this.openIndexWith(125647880)) {
            return false;
        } else if (group >= 0 && group < this.index.fileCounts.length && 0 != this.index.fileCounts[group]) {
            return true;
        } else if (verbose) {
            throw new IllegalArgumentException(Integer.toString(group));
        } else {
            return false;
        }
    }

    /**
     * Same as findGroupIdByHash without the wrapping: it returns -1 when the index is not
     * available or the resolved id is invalid.
     */
    public int findGroupIdByIndex(int groupHash) {
        if (!this.openIndexWith(125647880)) {
            return -1;
        } else {
            int group = this.index.lookup.lookup(groupHash, -37482838);
            if (!this.isValidGroup(group, -1611298335)) {
                return -1;
            } else {
                return group;
            }
        }
    }

    /**
     * Same as findGroupIdByHash without the wrapping.
     */
    public int findGroupIdByIndexB(int groupHash) {
        if (!this.openIndexWith(125647880)) {
            return -1;
        } else {
            int group = this.index.lookup.lookup(groupHash, -211849129);
            if (!this.isValidGroup(group, -1269569107)) {
                return -1;
            } else {
                return group;
            }
        }
    }

    /**
     * Same name check as hasFile: true when the group and file lookups both give non-negative ids,
     * and nothing is loaded.
     */
    public boolean hasNamedFile(String groupName, String fileName) {
        if (!this.openIndexWith(125647880)) {
            return false;
        } else {
            groupName = groupName.toLowerCase();
            fileName = fileName.toLowerCase();
            int group = this.index.lookup.lookup(MathUtil.hashText(groupName, (byte) 120), -1639764525);
            if (group < 0) {
                return false;
            } else {
                int file = this.index.fileLookups[group].lookup(MathUtil.hashText(fileName, (byte) 57), -346487551);
                return file >= 0;
            }
        }
    }

    /**
     * Same name check as hasFile.
     */
    public boolean hasNamedFileB(String groupName, String fileName) {
        if (!this.openIndexWith(125647880)) {
            return false;
        } else {
            groupName = groupName.toLowerCase();
            fileName = fileName.toLowerCase();
            int group = this.index.lookup.lookup(MathUtil.hashText(groupName, (byte) 30), -1542233897);
            if (group < 0) {
                return false;
            } else {
                int file = this.index.fileLookups[group].lookup(MathUtil.hashText(fileName, (byte) 81), -1735671337);
                return file >= 0;
            }
        }
    }

    /**
     * Same name check as hasFile.
     */
    public boolean hasNamedFileC(String groupName, String fileName) {
        if (!this.openIndexWith(125647880)) {
            return false;
        } else {
            groupName = groupName.toLowerCase();
            fileName = fileName.toLowerCase();
            int group = this.index.lookup.lookup(MathUtil.hashText(groupName, (byte) 66), -1714222665);
            if (group < 0) {
                return false;
            } else {
                int file = this.index.fileLookups[group].lookup(MathUtil.hashText(fileName, (byte) 116), -2008748822);
                return file >= 0;
            }
        }
    }

    /**
     * Same as readFileByName without the wrapping: it resolves both names, then reads the file
     * through readFileRaw.
     */
    public synchronized byte[] readNamedFile(String groupName, String fileName) {
        if (!this.openIndexWith(125647880)) {
            return null;
        } else {
            groupName = groupName.toLowerCase();
            fileName = fileName.toLowerCase();
            int group = this.index.lookup.lookup(MathUtil.hashText(groupName, (byte) 23), -2073625100);
            if (!this.isValidGroup(group, -1559036825)) {
                return null;
            } else {
                int file = this.index.fileLookups[group].lookup(MathUtil.hashText(fileName, (byte) 94), -320851045);
                return this.readFileRaw(group, file, -948911483);
            }
        }
    }

    /**
     * Same as readFileByName without the wrapping.
     */
    public synchronized byte[] readNamedFileB(String groupName, String fileName) {
        if (!this.openIndexWith(125647880)) {
            return null;
        } else {
            groupName = groupName.toLowerCase();
            fileName = fileName.toLowerCase();
            int group = this.index.lookup.lookup(MathUtil.hashText(groupName, (byte) 16), -474999260);
            if (!this.isValidGroup(group, -832539385)) {
                return null;
            } else {
                int file = this.index.fileLookups[group].lookup(MathUtil.hashText(fileName, (byte) 96), -900724318);
                return this.readFileRaw(group, file, -948911483);
            }
        }
    }

    /**
     * Same (group, file) range check as isValidFile.
     */
    synchronized boolean isFileIndexValidB(int group, int file) {
        if (!this.openIndexWith(125647880)) {
            return false;
        } else if (group >= 0 && file >= 0 && group < this.index.fileCounts.length && file < this.index.fileCounts[group]) {
            return true;
        } else if (verbose) {
            throw new IllegalArgumentException(group + " " + file);
        } else {
            return false;
        }
    }

    /**
     * Same parsing and bounds as unpackArchive: a 5-byte header, a second length for compressed
     * data, BZip2 for type 1 from offset 9, and the locked shared gzip codec for any other nonzero
     * type.
     */
    static final byte[] unpackArchiveAlt(byte[] bytes) {
        PacketBuffer buffer = new PacketBuffer(bytes);
        int compression = buffer.readUnsignedByte(-638424619);
        int length = buffer.readIntBE(-928438483);
        if (length >= 0 && (2117606447 * maxSize == 0 || length <= maxSize * 2117606447)) {
            byte[] result;
            if (compression == 0) {
                result = new byte[length];
                buffer.readBytesRange(result, 0, length, 2126072992);
                return result;
            } else {
                int unpackedLength = buffer.readIntBE(1878246985);
                if (unpackedLength >= 0 && (maxSize * 2117606447 == 0 || unpackedLength <= maxSize * 2117606447)) {
                    result = new byte[unpackedLength];
                    if (compression == 1) {
                        BZip2Decompressor.decompress(result, unpackedLength, bytes, length, 9);
                    } else {
                        synchronized (codec) {
                            codec.inflateGzip(buffer, result, (byte) -27);
                        }
                    }

                    return result;
                } else {
                    throw new RuntimeException();
                }
            }
        } else {
            throw new RuntimeException();
        }
    }

    /**
     * Same required-group fetch as loadAllFiles: it tries every required group and reports true
     * only if all of them end up held.
     */
    public synchronized boolean isDoneAll() {
        if (!this.openIndexWith(125647880)) {
            return false;
        } else {
            boolean allOk = true;

            for (int i = 0; i < this.index.requiredGroups.length; i++) {
                int group = this.index.requiredGroups[i];
                if (null == this.loaded[group]) {
                    this.loadFileData(group, 565305131);
                    if (null == this.loaded[group]) {
                        allOk = false;
                    }
                }
            }

            return allOk;
        }
    }

    /**
     * Reads one file with no key and no exception wrapping.
     */
    public byte[] readFileRawD(int group, int file) {
        return readEntry(group, file, null, -645957043);
    }

    /**
     * Returns the slot count of a valid group or 0, with runtime failures wrapped.
     */
    public int getFileCountInGroup(int group, int dummy) {
        try {
            if (!this.isValidGroup(group, -849242125)) {
                return 0;
            } else {
                return this.index.fileCounts[group];
            }
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "ky.e(" + ')');
        }
    }

    /**
     * Resolves a lowercased group name and returns getFilePercent for it, that is, a 0..100
     * progress value rather than a file count.
     */
    public int getNamedFileCount(String name) {
        if (!this.openIndexWith(125647880)) {
            return 0;
        } else {
            name = name.toLowerCase();
            int group = this.index.lookup.lookup(MathUtil.hashText(name, (byte) 109), -9086636);
            int percent = this.getFilePercent(group, -1349081373);
            return percent;
        }
    }

    /**
     * Resolves a lowercased group name and returns that group's getFilePercent value.
     */
    public int getNamedGroupCount(String name) {
        if (!this.openIndexWith(125647880)) {
            return 0;
        } else {
            name = name.toLowerCase();
            int group = this.index.lookup.lookup(MathUtil.hashText(name, (byte) 42), -460289310);
            int percent = this.getFilePercent(group, -882724394);
            return percent;
        }
    }

    /**
     * Same named availability check as isNamedEntryLoaded, without the wrapping.
     */
    boolean isNamedFileAvailable(String groupName, String fileName) {
        if (!this.openIndexWith(125647880)) {
            return false;
        } else {
            groupName = groupName.toLowerCase();
            fileName = fileName.toLowerCase();
            int group = this.index.lookup.lookup(MathUtil.hashText(groupName, (byte) 64), -1889039635);
            if (!this.isValidGroup(group, -1548327864)) {
                return false;
            } else {
                int file = this.index.fileLookups[group].lookup(MathUtil.hashText(fileName, (byte) 5), -1687452932);
                return this.isFileAvailable(group, file, -690577658);
            }
        }
    }

    /**
     * Same single-id read as readFile.
     */
    public synchronized byte[] readSingleFileB(int nameHash) {
        if (!this.openIndexWith(125647880)) {
            return null;
        } else if (1 == this.index.fileCounts.length) {
            return this.readFileRaw(0, nameHash, -948911483);
        } else if (!this.isValidGroup(nameHash, -1502939118)) {
            return null;
        } else if (1 == this.index.fileCounts[nameHash]) {
            return this.readFileRaw(nameHash, 0, -948911483);
        } else {
            throw new RuntimeException();
        }
    }

    /**
     * Pops one int from the script's int stack and passes the resolved entity, the spriteCache
     * entry picked by the value's upper 16 bits, and the script state to
     * ScriptOpsHandler.popPairIntoField. The stack index comes from the updated stackTop through
     * the same constant arithmetic the other handlers use.
     */
    static final void scriptLoadFile(ScriptState state, short dummy) {
        try {
            int value = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
            ScriptOpsHandler.popPairIntoField(OperandDecoder.lookupEntity(value, (byte) 1), Globals.spriteCache[value >> 16], state, 815592964);
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "ky.id(" + ')');
        }
    }

    static final void scriptHasFile(ScriptState state, int dummy) {
        try {
            int[] stack = state.intStack;
            // The target slot is derived from the updated stackTop, minus one, so the flag ends up
            // in the cell that expression names.
            int slot = (state.stackTop -= 1447397981) * -2092276213 - 1;
            int flag;
            // Writes 1 when the setting can be changed (the main game mode) and 0 otherwise.
            if (ScaleMode.sharedCache.friends.isDone((byte) 1)) {
                flag = 1;
            } else {
                flag = 0;
            }

            stack[slot] = flag;
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "ky.aoz(" + ')');
        }
    }

    static final void scriptPrepareFile(ScriptState state, byte dummy) {
        try {
            // Pops one int the same way as scriptLoadFile and passes the resolved entity, the
            // spriteCache entry picked by the upper 16 bits and the state to
            // ScriptOps7.applyArgsAndVertices.
            int value = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
            ScriptOps7.applyArgsAndVertices(OperandDecoder.lookupEntity(value, (byte) 1), Globals.spriteCache[value >> 16], state, 756107868);
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "ky.mq(" + ')');
        }
    }

}
