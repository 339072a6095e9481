/*
 * Holds one ParameterMapReader per file in the param group of a StorageBackend, indexed by file
 * number. The constructor records the file count and, only when prefill is true, reads and decodes
 * every file up front. The getters return the stored reader for a non-negative index and a fresh
 * empty reader for a negative one.
 */
package unnamed;

public class EntryTable {

    ParameterMapReader[] entries;

    int count;

    final StorageBackend store;

    public EntryTable(StateConstants activeTarget, Language source,
            StorageBackend store, boolean prefill) {
        try {
            this.store = store;
            // count is stored under one multiplier and read under another. Use count * -1281486081
            // for the file count, as the loop below does.
            this.count = this.store.getFileCountInGroup(ConfigGroups.paramIndex.id * 2069992485, -2120156316) * 200862975;
            if (prefill) {
                this.entries = new ParameterMapReader[this.count * -1281486081];

                for (int i = 0; i < this.count * -1281486081; ++i) {
                    byte[] data;
                    // Each read holds the store's monitor, so it does not interleave with other
                    // code locking the same store.
                    synchronized (this.store) {
                        data = this.store.readFileRaw(ConfigGroups.paramIndex.id * 2069992485, i, -948911483);
                    }
                    ParameterMapReader reader = new ParameterMapReader();
                    // A file with no data still gets an empty reader, so entries[i] is never null
                    // and stays aligned with file i.
                    if (null != data) {
                        reader.readParams(new PacketBuffer(data), 555066529);
                    }

                    this.entries[i] = reader;
                }
            }

        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "uj.<init>(" + ')');
        }
    }

    /**
     * For a negative index, flags must equal 2134854348 or an IllegalStateException is rewrapped.
     * A non-negative index needs a prefilled table and must be below the file count.
     */
    public ParameterMapReader getEntryChecked(int mapIndex, int flags) {
        try {
            if (mapIndex < 0) {
                if (flags != 2134854348) {
                    throw new IllegalStateException();
                } else {
                    return new ParameterMapReader();
                }
            } else {
                return this.entries[mapIndex];
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "uj.v(" + ')');
        }
    }

    public ParameterMapReader getEntry(int mapIndex) {
        if (mapIndex < 0) {
            return new ParameterMapReader();
        } else {
            return this.entries[mapIndex];
        }
    }

    public ParameterMapReader getEntryNoThrow(int mapIndex) {
        if (mapIndex < 0) {
            return new ParameterMapReader();
        } else {
            return this.entries[mapIndex];
        }
    }

    public ParameterMapReader getEntryOrDefault(int mapIndex) {
        if (mapIndex < 0) {
            return new ParameterMapReader();
        } else {
            return this.entries[mapIndex];
        }
    }

    /**
     * If the scaled lastAreaId is not -1, travel to that area begins and a fixed value is written
     * back to lastAreaId.
     */
    public static void resetSelection(int flags) {
        try {
            if (-1 != client.lastAreaId * -1240768739) {
                Viewport.beginTravel(client.lastAreaId * -1240768739, -1, -1, false, (byte) 85);
                client.lastAreaId = -1380866869;
            }

        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "uj.cv(" + ')');
        }
    }
}
