/*
 * Caches SpriteCacheEntry objects by id in front of a StorageBackend. A lookup checks cacheTable
 * first; on a miss it reads raw bytes for that id from the sprite config group of dataStore,
 * decodes them into a new entry and stores it in cacheTable. Each access to a table or to
 * dataStore is wrapped in a synchronized block on that object, and no two of these locks are held
 * at once. The static helpers close a log stream, set viewport coordinates, push descriptor text
 * onto a ScriptState and release a definition slot.
 */
package unnamed;

import java.io.IOException;

public class ResourceCache6 {

    /**
     * Second table: the lookups here never read it, and it is only replaced, cleared, flushed and
     * passed ids alongside cacheTable.
     */
    NodeCache3 linkTable;

    public static final int defaultSize = 64;

    public static final int defaultCapacity = 64;

    NodeCache3 cacheTable;

    /**
     * Source of the raw sprite config bytes that the lookups decode; it is locked around each
     * read.
     */
    final StorageBackend dataStore;

    final StorageBackend indexStore;

    public static short[] spareShorts;

    /**
     * Both tables start with a capacity of 64. The constructor asks dataStore for the file count
     * of the sprite config group and discards the answer.
     */
    public ResourceCache6(StateConstants state, Language archiveSource, StorageBackend dataStore, StorageBackend indexStore) {
        try {
            this.cacheTable = new NodeCache3(defaultSize);
            this.linkTable = new NodeCache3(defaultCapacity);
            this.dataStore = dataStore;
            this.indexStore = indexStore;
            this.dataStore.getFileCountInGroup(2069992485 * ConfigGroups.spriteConfig.id, -2129043324);
            Math.random();
            Math.random();
            Math.random();
            Math.random();
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, new StringBuilder().append("ux.<init>(").append(')').toString());
        }
    }

    /**
     * The cacheTable lock is not held during the read and decode, so a slow read does not block
     * other lookups. Two callers that miss on the same id may each build an entry and both put it.
     */
    public SpriteCacheEntry getEntry(int id) {
        SpriteCacheEntry entry;
        synchronized (this.cacheTable) {
            entry = (SpriteCacheEntry) this.cacheTable.getAndTouch(id);
        }
        if (null != entry) {
            return entry;
        } else {
            byte[] data;
            synchronized (this.dataStore) {
                data = this.dataStore.readFileRaw(2069992485 * ConfigGroups.spriteConfig.id, id, -948911483);
            }
            SpriteCacheEntry loaded = new SpriteCacheEntry();
            loaded.owner = this;
            // A missing file still yields an entry that is left undecoded and cached like any
            // other, so later lookups of that id hit the cache instead of reading again.
            if (data != null) {
                PacketBuffer stream = new PacketBuffer(data);
                loaded.readAll(stream, -2147370024);
            }
            synchronized (this.cacheTable) {
                this.cacheTable.put(loaded, id);
                return loaded;
            }
        }
    }

    /**
     * Same check, read, decode and put path as getEntry. Runtime failures during the read or
     * decode are passed through ErrorWrapper.wrap with this method's tag.
     */
    public SpriteCacheEntry getOrLoadEntry(int id, int guard) {
        try {
            SpriteCacheEntry entry;
            synchronized (this.cacheTable) {
                entry = (SpriteCacheEntry) this.cacheTable.getAndTouch(id);
            }
            if (null != entry) {
                if (guard == 1738465393) {
                    throw new IllegalStateException();
                }
                return entry;
            } else {
                byte[] data;
                synchronized (this.dataStore) {
                    data = this.dataStore.readFileRaw(2069992485 * ConfigGroups.spriteConfig.id, id, -948911483);
                }
                SpriteCacheEntry loaded = new SpriteCacheEntry();
                loaded.owner = this;
                if (data != null) {
                    if (guard == 1738465393) {
                        while (true) {
                        }
                    }
                    PacketBuffer stream = new PacketBuffer(data);
                    loaded.readAll(stream, -2146589977);
                }
                synchronized (this.cacheTable) {
                    this.cacheTable.put(loaded, id);
                    return loaded;
                }
            }
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, new StringBuilder().append("ux.v(").append(')').toString());
        }
    }

    /**
     * Replaces both tables with empty ones of the given capacities without taking either lock, so
     * every entry cached earlier is dropped.
     */
    public void initTables(int initialCapacity, int linkTableCapacity, byte guard) {
        try {
            this.cacheTable = new NodeCache3(initialCapacity);
            this.linkTable = new NodeCache3(linkTableCapacity);
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, new StringBuilder().append("ux.t(").append(')').toString());
        }
    }

    /**
     * Locks and clears each table in turn, cacheTable first, releasing one lock before taking the
     * next.
     */
    public void clearTables(byte guard) {
        try {
            synchronized (this.cacheTable) {
                this.cacheTable.clearAllChecked((short) 27851);
            }
            synchronized (this.linkTable) {
                this.linkTable.clearAllChecked((short) 24760);
            }
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, new StringBuilder().append("ux.f(").append(')').toString());
        }
    }

    /**
     * Passes id to prefetchGroup on both tables, each under its own lock; removeFromTables does
     * the same without the wrapping.
     */
    public void removeEntry(int id, int guard) {
        try {
            synchronized (this.cacheTable) {
                this.cacheTable.prefetchGroup(id, -521773792);
            }
            synchronized (this.linkTable) {
                this.linkTable.prefetchGroup(id, -164672515);
            }
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, new StringBuilder().append("ux.c(").append(')').toString());
        }
    }

    /**
     * Calls removeExpired on each table under that table's lock; flushAll does the same without
     * the wrapping.
     */
    public void flushTables(int guard) {
        try {
            synchronized (this.cacheTable) {
                this.cacheTable.removeExpired((byte) 1);
            }
            synchronized (this.linkTable) {
                this.linkTable.removeExpired((byte) 1);
            }
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, new StringBuilder().append("ux.h(").append(')').toString());
        }
    }

    /**
     * Same steps as clearTables, except that runtime failures are not wrapped.
     */
    public void clearAll() {
        synchronized (this.cacheTable) {
            this.cacheTable.clearAllChecked((short) 31410);
        }
        synchronized (this.linkTable) {
            this.linkTable.clearAllChecked((short) 28791);
        }
    }

    public void removeFromTables(int id) {
        synchronized (this.cacheTable) {
            this.cacheTable.prefetchGroup(id, -489720446);
        }
        synchronized (this.linkTable) {
            this.linkTable.prefetchGroup(id, 1642264289);
        }
    }

    public void flushAll() {
        synchronized (this.cacheTable) {
            this.cacheTable.removeExpired((byte) 1);
        }
        synchronized (this.linkTable) {
            this.linkTable.removeExpired((byte) 1);
        }
    }

    /**
     * Closes PathWalker.logStream if one is open and ignores an IOException. The field is set to
     * null whether or not close failed, so a later call finds no stream.
     */
    static void closeStream(byte guard) {
        try {
            if (PathWalker.logStream != null) {
                if (guard >= 1) {
                    while (true) {
                    }
                }
                try {
                    PathWalker.logStream.close();
                } catch (IOException e) {
                    // closing is best effort
                }
            }
            PathWalker.logStream = null;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, new StringBuilder().append("ux.h(").append(')').toString());
        }
    }

    /**
     * Stores width and height in Viewport.x and Viewport.y, each multiplied by its own fixed
     * constant, with int overflow wrapping.
     */
    static void setViewport(int width, int height, int guard) {
        try {
            Viewport.x = width * -1003870921;
            Viewport.y = -1161622757 * height;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, new StringBuilder().append("ux.au(").append(')').toString());
        }
    }

    /**
     * Same lookup path as getEntry; only the value passed to readAll differs.
     */
    public SpriteCacheEntry fetchEntry(int id) {
        SpriteCacheEntry entry;
        synchronized (this.cacheTable) {
            entry = (SpriteCacheEntry) this.cacheTable.getAndTouch(id);
        }
        if (null != entry) {
            return entry;
        } else {
            byte[] data;
            synchronized (this.dataStore) {
                data = this.dataStore.readFileRaw(2069992485 * ConfigGroups.spriteConfig.id, id, -948911483);
            }
            SpriteCacheEntry loaded = new SpriteCacheEntry();
            loaded.owner = this;
            if (data != null) {
                PacketBuffer stream = new PacketBuffer(data);
                loaded.readAll(stream, -2146531417);
            }
            synchronized (this.cacheTable) {
                this.cacheTable.put(loaded, id);
                return loaded;
            }
        }
    }

    /**
     * Pushes one int, the result of ClientState.classifyType, then three strings in order: name,
     * display name and label. The label is written last.
     */
    static final void pushSceneValues(ParamDescriptor descriptor, ScriptState state, int guard) {
        try {
            state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = ClientState.classifyType(descriptor, -1656559922);
            state.objectStack[(state.objectTop -= 123197377) * 880789439 - 1] = TextUtil2.getName(descriptor, 216142157);
            state.objectStack[(state.objectTop -= 123197377) * 880789439 - 1] = ExpiringCache.getDisplayName(descriptor, -837628670);
            state.objectStack[(state.objectTop -= 123197377) * 880789439 - 1] = ResourceCache6.getLabel(descriptor, -1594474625);
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, new StringBuilder().append("ux.g(").append(')').toString());
        }
    }

    /**
     * The entry's label (the text set after it was built), or the empty string when names are
     * hidden, the entry is null or it has no label, as TextUtil2.getName gives the name.
     */
    static String getLabel(ParamDescriptor entry, int dummy) {
        // hideNames is checked first, so while it is set even a present label gives the empty
        // string.
        if (Settings2.hideNames || null == entry || null == entry.label) {
            return "";
        }

        return entry.label;
    }

    /**
     * Clears the slot's visible flag before unloading the definition for the same index. An index
     * outside visibleFlags throws before anything is unloaded.
     */
    public static void releaseSlot(int index, byte guard) {
        try {
            DefinitionDecoder3.visibleFlags[index] = false;
            Context.unloadDefinition(index);
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, new StringBuilder().append("ux.z(").append(')').toString());
        }
    }

}
