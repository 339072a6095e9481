/*
 * Serves settings definitions from a 16-entry NodeCache3 in front of a StorageBackend. Three
 * lookup methods share one path: check the cache, read the raw file on a miss, decode it into a
 * fresh SettingsDecoder, then store the result. Cache and storage are locked separately and never
 * at the same time, so no lock is held while bytes are decoded. The other instance methods forward
 * maintenance calls to the cache under its lock. The static methods are script operations on a
 * ScriptState's int stack, plus one bit helper.
 */
package unnamed;

/**
 * Caches decoded SettingsDecoder entries by id and reads them from the archive given by
 * ConfigGroups.active.id on a miss.
 */
public class ConfigCache2 {
    /**
     * Every access in this class synchronizes on this cache object itself; new code that touches
     * it should do the same.
     */
    final NodeCache3 pageCache;
    final StorageBackend storage;

    /**
     * On a miss the result is cached even when readFileRaw returns null; an undecoded
     * SettingsDecoder is then returned, and later calls for that id come from the cache. A guard
     * of 8 with data present throws IllegalStateException, which, like any RuntimeException here,
     * is rethrown through ErrorWrapper.wrap. No lock is held between lookup and put, so two
     * threads missing the same id can both read and decode it.
     */
    public SettingsDecoder loadDefinition(int id, byte guard) {
        try {
            SettingsDecoder definition;
            synchronized (this.pageCache) {
                definition = (SettingsDecoder) this.pageCache.getAndTouch(id);
            }
            if (definition != null) {
                return definition;
            }
            byte[] bytes;
            synchronized (this.storage) {
                bytes = this.storage.readFileRaw(ConfigGroups.active.id * 2069992485, id, -948911483);
            }
            definition = new SettingsDecoder();
            if (null != bytes) {
                if (guard == 8) {
                    throw new IllegalStateException();
                }
                definition.readLoop(new PacketBuffer(bytes), -1461818061);
            }
            synchronized (this.pageCache) {
                this.pageCache.put(definition, id);
            }
            return definition;
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "fm.v(" + ')');
        }
    }

    /**
     * Passes id to pageCache.prefetchGroup under the cache lock; evictEntry and evictOne make the
     * same call and differ only in the constant second argument and, for evictEntry, the wrapping.
     */
    public void evict(int id) {
        synchronized (this.pageCache) {
            this.pageCache.prefetchGroup(id, 1003576626);
        }
    }

    public void clearCache(int id) {
        try {
            synchronized (this.pageCache) {
                this.pageCache.clearAllChecked((short) 25537);
            }
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "fm.t(" + ')');
        }
    }

    public void evictEntry(int id, byte dummy) {
        try {
            synchronized (this.pageCache) {
                this.pageCache.prefetchGroup(id, -681305317);
            }
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "fm.f(" + ')');
        }
    }

    public void releaseAll(int id) {
        try {
            synchronized (this.pageCache) {
                this.pageCache.removeExpired((byte) 1);
            }
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "fm.c(" + ')');
        }
    }

    public void evictOne(int id) {
        synchronized (this.pageCache) {
            this.pageCache.prefetchGroup(id, 2109142101);
        }
    }

    /**
     * Same cache-then-storage path as loadDefinition, without the guard check or the exception
     * wrapping; a null read still yields and caches an empty SettingsDecoder.
     */
    public SettingsDecoder fetchDefinition(int id) {
        SettingsDecoder definition;
        synchronized (this.pageCache) {
            definition = (SettingsDecoder) this.pageCache.getAndTouch(id);
        }
        if (definition != null) {
            return definition;
        }
        byte[] bytes;
        synchronized (this.storage) {
            bytes = this.storage.readFileRaw(2069992485 * ConfigGroups.active.id, id, -948911483);
        }
        definition = new SettingsDecoder();
        if (null != bytes) {
            definition.readLoop(new PacketBuffer(bytes), -1461818061);
        }
        synchronized (this.pageCache) {
            this.pageCache.put(definition, id);
        }
        return definition;
    }

    /**
     * Identical to fetchDefinition, so a change to how definitions load has to be repeated in all
     * three lookup methods.
     */
    public SettingsDecoder lookupDefinition(int id) {
        SettingsDecoder definition;
        synchronized (this.pageCache) {
            definition = (SettingsDecoder) this.pageCache.getAndTouch(id);
        }
        if (definition != null) {
            return definition;
        }
        byte[] bytes;
        synchronized (this.storage) {
            bytes = this.storage.readFileRaw(ConfigGroups.active.id * 2069992485, id, -948911483);
        }
        definition = new SettingsDecoder();
        if (null != bytes) {
            definition.readLoop(new PacketBuffer(bytes), -1461818061);
        }
        synchronized (this.pageCache) {
            this.pageCache.put(definition, id);
        }
        return definition;
    }

    public void clearAll() {
        synchronized (this.pageCache) {
            this.pageCache.clearAllChecked((short) 19098);
        }
    }

    /**
     * The cache exists before the file-count query runs. A RuntimeException from that query comes
     * back wrapped with the constructor tag, so no instance is returned when it fails.
     */
    public ConfigCache2(StateConstants config, Language configurationProvider, StorageBackend store) {
        try {
            this.pageCache = new NodeCache3(16);
            this.storage = store;
            this.storage.getFileCountInGroup(2069992485 * ConfigGroups.active.id, -2129108560);
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "fm.<init>(" + ')');
        }
    }

    public void flushAll() {
        synchronized (this.pageCache) {
            this.pageCache.clearAllChecked((short) 26564);
        }
    }

    public void compact() {
        synchronized (this.pageCache) {
            this.pageCache.removeExpired((byte) 1);
        }
    }

    /**
     * Reads first and second from adjacent int-stack slots, writes the smaller back and moves
     * stackTop by fixed steps. For first 3 and second 7 the stored value is 3.
     */
    static final void opMin(ScriptState scriptstate, int dummy) {
        try {
            scriptstate.stackTop -= 1400171334;
            int first = scriptstate.intStack[scriptstate.stackTop * -2092276213];
            int second = scriptstate.intStack[-2092276213 * scriptstate.stackTop + 1];
            scriptstate.intStack[(scriptstate.stackTop -= 1447397981) * -2092276213 - 1] = (first < second ? first : second);
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "fm.or(" + ')');
        }
    }

    /**
     * Stores 0 when ItemIndex.currentRecord returns null; otherwise it stores scene.code times a
     * fixed constant.
     */
    static final void opLoadHeight(ScriptState scriptstate, byte guard) {
        try {
            SceneData scene = ItemIndex.currentRecord();
            int[] stack = scriptstate.intStack;
            int index = (scriptstate.stackTop -= 1447397981) * -2092276213 - 1;
            int value;
            if (scene == null) {
                if (guard <= 0) {
                    while (true) {
                    }
                }
                value = 0;
            } else {
                value = 1785476947 * scene.code;
            }
            stack[index] = value;
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "fm.alk(" + ')');
        }
    }

    // Keeps only the highest set bit of the value.
    public static int clearHighestBit(int i, int check) {
        try {
            // Smears every bit below the highest set bit of i into bits, so i & ~bits keeps only
            // that top bit. For i = 22 (10110), bits becomes 01111 and the result is 16. An i of 0
            // gives 0. A negative i gives 0x80000000, because the unsigned shift keeps the sign
            // bit out of the mask.
            int bits = i >>> 1;
            bits |= bits >>> 1;
            bits |= bits >>> 2;
            bits |= bits >>> 4;
            bits |= bits >>> 8;
            bits |= bits >>> 16;
            return i & ~bits;
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "fm.h(" + ')');
        }
    }

    /**
     * The upper 16 bits of the popped id choose the Globals.spriteCache entry, while the whole id
     * goes to OperandDecoder.lookupEntity; for id 0x00030005 that is spriteCache[3]. An id with
     * the sign bit set makes id >> 16 negative, and the array read throws.
     */
    static final void opDrawString(ScriptState scriptstate, byte dummy) {
        try {
            int id = scriptstate.intStack[(scriptstate.stackTop -= -1447397981) * -2092276213];
            SystemInfo.applyConfig(OperandDecoder.lookupEntity(id, (byte) 1), Globals.spriteCache[id >> 16], false, 1, scriptstate, -2092276213);
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "fm.hb(" + ')');
        }
    }
}
