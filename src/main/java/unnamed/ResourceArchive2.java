/*
 * Loads ModelDefinition objects by id from a StorageBackend and keeps them in a 64-slot cache,
 * next to two smaller caches of 50 and 5 slots that the clear, evict and per-id methods also
 * manage. On a miss, the loaders map the id to a group and file through IdSplitter.NPCS, read the
 * bytes, decode a new definition, resolve its defaults and cache it. Each cache and the store is
 * guarded by locking that object, one lock at a time, never nested. Changing the dirty setting
 * empties all three caches.
 */
package unnamed;

public class ResourceArchive2 {

    final StateConstants type;

    final String[] subfileNames;

    /**
     * Within this class only cacheLarge receives definitions. cacheMedium and cacheSmall are only
     * cleared, evicted or handed ids.
     */
    final NodeCache3 cacheLarge;

    final NodeCache3 cacheMedium;

    final NodeCache3 cacheSmall;

    /**
     * Setting a different value through setDirty or setDirtyChecked empties all three caches;
     * setting the same value leaves them as they are.
     */
    boolean dirty;

    /**
     * Written multiplied by -1244625425 each time. Writing it always goes with clearing
     * cacheMedium and cacheSmall.
     */
    int index;

    final StorageBackend fallbackStore;

    final StorageBackend store;

    final Language source;

    static String pathPrefix;

    public ResourceArchive2(StateConstants type, Language source,
            boolean dirty, StorageBackend store, StorageBackend fallbackStore) {
        try {
            this.cacheLarge = new NodeCache3(64);
            this.cacheMedium = new NodeCache3(50);
            this.cacheSmall = new NodeCache3(5);
            this.type = type;
            this.source = source;
            this.dirty = dirty;
            this.store = store;
            this.fallbackStore = fallbackStore;
            if (store != null) {
                int lastGroup = this.store.getFileCount(-1841843453) - 1;
                IdSplitter.NPCS.filesPerGroup((byte) 39);
                this.store.getFileCountInGroup(lastGroup, -2132726042);
            }

            // Only PRIMARY_MODE archives put a string, taken from Localization.defaultTable for
            // this source, in the sixth of the six name slots; every other type gets six nulls.
            if (this.type == StateConstants.PRIMARY_MODE) {
                this.subfileNames = new String[] {null, null, null, null, null, Localization.defaultTable.get(this.source, 589218516)};
            } else {
                this.subfileNames = new String[] {null, null, null, null, null, null};
            }

        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "uf.<init>(" + ')');
        }
    }

    public ModelDefinition loadEntry(int entryId, byte flags) {
        try {
            ModelDefinition cached;
            synchronized (this.cacheLarge) {
                // The cache lock covers only the lookup and is released before the store is
                // touched. In this class the store's monitor is never taken while a cache monitor
                // is held.
                cached = (ModelDefinition) this.cacheLarge.getAndTouch(entryId);
            }
            if (cached != null) {
                if (flags <= 8) {
                    while (true) {}
                }

                return cached;
            } else {
                byte[] loadedData;
                synchronized (this.store) {
                    // The same splitter gives both the group and the file within it, so the pair
                    // addresses exactly one stored file.
                    int group = IdSplitter.NPCS.groupOf(entryId, -493912824);
                    int file = IdSplitter.NPCS.fileOf(entryId, 1429981681);
                    loadedData = this.store.readFileRaw(group, file, -948911483);
                }

                ModelDefinition def = new ModelDefinition();
                // The definition records the scaled id and this archive as its loader before any
                // decoding.
                def.version = entryId * 702932673;
                def.loader = this;
                // clone gives each definition its own array, so changing one definition's
                // textureNames leaves subfileNames and other definitions untouched.
                def.textureNames = this.subfileNames.clone();
                // Missing data is not an error. The definition keeps its defaults, still passes
                // through resolveDefaultsF and is cached, so later lookups of that id return it
                // without reading the store.
                if (loadedData != null) {
                    if (flags <= 8) {
                        while (true) {}
                    }

                    def.readOpcodes(new PacketBuffer(loadedData), -629989486);
                }

                def.resolveDefaultsF(1029193849);
                synchronized (this.cacheLarge) {
                    this.cacheLarge.put(def, entryId);
                }

                return def;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "uf.v(" + ')');
        }
    }

    /**
     * Empties the three caches one after another, each under its own lock. Another thread can
     * therefore see cacheLarge already empty while the others still hold entries.
     */
    public void clearAllCaches(int flags) {
        try {
            synchronized (this.cacheLarge) {
                this.cacheLarge.clearAllChecked((short) 30132);
            }

            synchronized (this.cacheMedium) {
                this.cacheMedium.clearAllChecked((short) 19550);
            }

            synchronized (this.cacheSmall) {
                this.cacheSmall.clearAllChecked((short) 30355);
            }

        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "uf.c(" + ')');
        }
    }

    /**
     * Records the new index, then empties cacheMedium and cacheSmall. Definitions in cacheLarge
     * survive.
     */
    public void clearCachesVersioned(int index, int flags) {
        try {
            this.index = index * -1244625425;
            synchronized (this.cacheMedium) {
                this.cacheMedium.clearAllChecked((short) 17163);
            }

            synchronized (this.cacheSmall) {
                this.cacheSmall.clearAllChecked((short) 27800);
            }

        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "uf.f(" + ')');
        }
    }

    /**
     * Empties cacheMedium and cacheSmall but leaves index and cacheLarge unchanged.
     */
    public void clearSecondary(int flags) {
        try {
            synchronized (this.cacheMedium) {
                this.cacheMedium.clearAllChecked((short) 28727);
            }

            synchronized (this.cacheSmall) {
                this.cacheSmall.clearAllChecked((short) 27346);
            }

        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "uf.h(" + ')');
        }
    }

    /**
     * Passes entryId to prefetchGroup on each cache in the order large, medium, small, each under
     * its own lock. discardEntry and removeEntries do the same without the ErrorWrapper rewrap.
     */
    public void removeAll(int entryId, int flags) {
        try {
            synchronized (this.cacheLarge) {
                this.cacheLarge.prefetchGroup(entryId, -1678213878);
            }

            synchronized (this.cacheMedium) {
                this.cacheMedium.prefetchGroup(entryId, -824764133);
            }

            synchronized (this.cacheSmall) {
                this.cacheSmall.prefetchGroup(entryId, -1675704438);
            }

        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "uf.a(" + ')');
        }
    }

    public void discardEntry(int entryId) {
        synchronized (this.cacheLarge) {
            this.cacheLarge.prefetchGroup(entryId, 133839159);
        }

        synchronized (this.cacheMedium) {
            this.cacheMedium.prefetchGroup(entryId, -1139765413);
        }

        synchronized (this.cacheSmall) {
            this.cacheSmall.prefetchGroup(entryId, 1041615474);
        }
    }

    /**
     * Same steps as clearCachesVersioned without the rewrap. resetIndex and refreshIndex behave
     * identically.
     */
    public void resetCaches(int index) {
        this.index = index * -1244625425;
        synchronized (this.cacheMedium) {
            this.cacheMedium.clearAllChecked((short) 25549);
        }

        synchronized (this.cacheSmall) {
            this.cacheSmall.clearAllChecked((short) 17712);
        }
    }

    /**
     * Same load path as loadEntry without the flags checks. A hit returns the cached object
     * itself, not a copy.
     */
    public ModelDefinition loadEntryNoFlag(int entryId) {
        ModelDefinition cached;
        synchronized (this.cacheLarge) {
            cached = (ModelDefinition) this.cacheLarge.getAndTouch(entryId);
        }
        if (cached != null) {
            return cached;
        } else {
            byte[] loadedData;
            synchronized (this.store) {
                int group = IdSplitter.NPCS.groupOf(entryId, -493912824);
                int file = IdSplitter.NPCS.fileOf(entryId, 1831062442);
                loadedData = this.store.readFileRaw(group, file, -948911483);
            }

            ModelDefinition def = new ModelDefinition();
            def.version = entryId * 702932673;
            def.loader = this;
            def.textureNames = this.subfileNames.clone();
            if (loadedData != null) {
                def.readOpcodes(new PacketBuffer(loadedData), -1631112342);
            }

            def.resolveDefaultsF(1435697372);
            synchronized (this.cacheLarge) {
                this.cacheLarge.put(def, entryId);
            }

            return def;
        }
    }

    public void resetIndex(int index) {
        this.index = index * -1244625425;
        synchronized (this.cacheMedium) {
            this.cacheMedium.clearAllChecked((short) 20449);
        }

        synchronized (this.cacheSmall) {
            this.cacheSmall.clearAllChecked((short) 21057);
        }
    }

    public void refreshIndex(int index) {
        this.index = index * -1244625425;
        synchronized (this.cacheMedium) {
            this.cacheMedium.clearAllChecked((short) 23930);
        }

        synchronized (this.cacheSmall) {
            this.cacheSmall.clearAllChecked((short) 30846);
        }
    }

    /**
     * Empties all three caches as clearAllCaches does, without the rewrap. clearAllEntries and
     * clearEverything do the same.
     */
    public void clearAll() {
        synchronized (this.cacheLarge) {
            this.cacheLarge.clearAllChecked((short) 27359);
        }

        synchronized (this.cacheMedium) {
            this.cacheMedium.clearAllChecked((short) 25728);
        }

        synchronized (this.cacheSmall) {
            this.cacheSmall.clearAllChecked((short) 31175);
        }

    }

    /**
     * Empties only cacheMedium and cacheSmall, like clearSecondary without the rewrap.
     * clearTertiary matches it too.
     */
    public void clearSecondaryCaches() {
        synchronized (this.cacheMedium) {
            this.cacheMedium.clearAllChecked((short) 30509);
        }

        synchronized (this.cacheSmall) {
            this.cacheSmall.clearAllChecked((short) 28094);
        }
    }

    public void clearAllEntries() {
        synchronized (this.cacheLarge) {
            this.cacheLarge.clearAllChecked((short) 29930);
        }

        synchronized (this.cacheMedium) {
            this.cacheMedium.clearAllChecked((short) 16473);
        }

        synchronized (this.cacheSmall) {
            this.cacheSmall.clearAllChecked((short) 24385);
        }

    }

    public void clearEverything() {
        synchronized (this.cacheLarge) {
            this.cacheLarge.clearAllChecked((short) 26771);
        }

        synchronized (this.cacheMedium) {
            this.cacheMedium.clearAllChecked((short) 17530);
        }

        synchronized (this.cacheSmall) {
            this.cacheSmall.clearAllChecked((short) 27338);
        }

    }

    public void clearTertiary() {
        synchronized (this.cacheMedium) {
            this.cacheMedium.clearAllChecked((short) 25336);
        }

        synchronized (this.cacheSmall) {
            this.cacheSmall.clearAllChecked((short) 31071);
        }

    }

    /**
     * A value that differs from dirty is stored and all three caches are emptied. A repeated value
     * changes nothing, except that flags at or below -1559837519 raise an IllegalStateException,
     * which is rewrapped.
     */
    public void setDirtyChecked(boolean dirty, int flags) {
        try {
            if (dirty == this.dirty) {
                if (flags <= -1559837519) {
                    throw new IllegalStateException();
                }
            } else {
                this.dirty = dirty;
                this.clearAllCaches(159463386);
            }

        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "uf.t(" + ')');
        }
    }

    public void removeEntries(int entryId) {
        synchronized (this.cacheLarge) {
            this.cacheLarge.prefetchGroup(entryId, -434681070);
        }

        synchronized (this.cacheMedium) {
            this.cacheMedium.prefetchGroup(entryId, 1279635882);
        }

        synchronized (this.cacheSmall) {
            this.cacheSmall.prefetchGroup(entryId, 1050744451);
        }

    }

    /**
     * Stores a changed value and empties all caches; a repeated value is ignored.
     */
    public void setDirty(boolean dirty) {
        if (dirty != this.dirty) {
            this.dirty = dirty;
            this.clearAllCaches(-1599433644);
        }
    }

    /**
     * Calls removeExpired on each cache in turn under that cache's own lock. index is left
     * untouched.
     */
    public void evictAll(int flags) {
        try {
            synchronized (this.cacheLarge) {
                this.cacheLarge.removeExpired((byte) 1);
            }

            synchronized (this.cacheMedium) {
                this.cacheMedium.removeExpired((byte) 1);
            }

            synchronized (this.cacheSmall) {
                this.cacheSmall.removeExpired((byte) 1);
            }

        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "uf.l(" + ')');
        }
    }

    /**
     * Returns 0 when no container is found for archiveId and binary, or when groupId is -1.
     * Otherwise it sums the quantities of every slot holding groupId.
     */
    public static int sumCountForKey(int archiveId, int groupId, boolean binary, int flags) {
        try {
            ItemContainer container = ScriptEntryList.lookupCached(archiveId, binary, (byte) -26);
            if (container == null) {
                return 0;
            } else if (-1 == groupId) {
                return 0;
            } else {
                int count = 0;

                // The loop runs over quantities.length and reads itemIds at the same positions, so
                // itemIds must be at least that long. Example: itemIds {4, 7, 4}, quantities {2,
                // 5, 10} and groupId 4 give 2 + 10 = 12. The int sum wraps on overflow.
                for (int i = 0; i < container.quantities.length; ++i) {
                    if (groupId == container.itemIds[i]) {
                        // A match with flags other than 695202721 throws IllegalStateException,
                        // which is rewrapped. A container with no match returns 0 whatever flags
                        // is.
                        if (flags != 695202721) {
                            throw new IllegalStateException();
                        }

                        count += container.quantities[i];
                    }
                }

                return count;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "uf.f(" + ')');
        }
    }

    // Pops two ids off the script stack and pushes the looked-up count.
    static final void pushItemCount(ScriptState state, int flags) {
        try {
            // stackTop is lowered first. Both ids are then read from consecutive slots starting at
            // the lowered, scaled top.
            state.stackTop -= 1400171334;
            int id = state.intStack[-2092276213 * state.stackTop];
            int subId = state.intStack[-2092276213 * state.stackTop + 1];
            // Takes the definition for id, then its cell for subId, and reads that cell's id
            // multiplied by its field constant. A failure at any step is rewrapped by
            // ErrorWrapper.
            int count = ObjectTypes.definitions.getDefinition(id, (byte) -4).getCell(subId, 474567583).id * 568018853;
            // stackTop changes again inside the index expression, and the count goes one slot
            // below the updated, scaled top.
            state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = count;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "uf.adb(" + ')');
        }
    }

    // Checks that the text is a whole number in the given radix that fits in an int.
    static boolean isValidRadixInt(CharSequence chars, int radix, boolean strict, byte start) {
        try {
            // A radix outside 2 to 36 falls through to the IllegalArgumentException at the end.
            // That exception carries the radix as its message and is rewrapped by the catch.
            if (radix >= 2) {
                if (start == 5) {
                    while (true) {}
                }

                if (radix <= 36) {
                    // negative is set by a leading minus. value holds the partial result and is
                    // built from negated digits when negative, so -2147483648 can be reached
                    // without overflow.
                    int negative = 0;
                    boolean hasDigits = false;
                    int value = 0;
                    int length = chars.length();

                    for (int i = 0; i < length; ++i) {
                        if (start == 5) {
                            while (true) {}
                        }

                        int ch = chars.charAt(i);
                        int digit;
                        // Signs count only at index 0: a leading '-' (45) always, and a leading
                        // '+' (43) only when strict is true. Without strict, '+' reaches the digit
                        // parse, matches no range and makes the method return false.
                        if (i == 0) {
                            if (start == 5) {
                                while (true) {}
                            }

                            if (ch == 45) {
                                if (start == 5) {
                                    throw new IllegalStateException();
                                }

                                negative = 1;
                                continue;
                            }

                            if (43 == ch && strict) {
                                if (start == 5) {
                                    throw new IllegalStateException();
                                }

                                continue;
                            }
                        }

                        parseDigit: {
                            // Digits map by ASCII: '0'-'9' (48-57) to 0-9, 'A'-'Z' (65-90) to
                            // 10-35 via ch - 55, and 'a'-'z' (97-122) to 10-35 via ch - 87. Any
                            // other character returns false.
                            if (ch >= 48) {
                                if (start == 5) {
                                    throw new IllegalStateException();
                                }

                                if (ch <= 57) {
                                    digit = ch - 48;
                                    break parseDigit;
                                }
                            }

                            if (ch >= 65) {
                                if (start == 5) {
                                    throw new IllegalStateException();
                                }

                                if (ch <= 90) {
                                    if (start == 5) {
                                        while (true) {}
                                    }

                                    digit = ch - 55;
                                    break parseDigit;
                                }
                            }

                            if (ch >= 97 && ch <= 122) {
                                if (start == 5) {
                                    throw new IllegalStateException();
                                }

                                digit = ch - 87;
                            } else {
                                return false;
                            }
                        }

                        // A digit that exists in a larger radix still fails here; for example, '9'
                        // in radix 8 or 'g' (value 16) in radix 16 returns false.
                        if (digit >= radix) {
                            if (start == 5) {
                                while (true) {}
                            }

                            return false;
                        }

                        if (negative != 0) {
                            if (start == 5) {
                                throw new IllegalStateException();
                            }

                            digit = -digit;
                        }

                        // Dividing back by radix must recover value. In radix 10, "2147483648"
                        // reaches value 214748364, next wraps to -2147483648, and -214748364 !=
                        // 214748364, so the result is false. "-2147483648" reaches -214748364,
                        // next is -2147483648, the division gives -214748364 back, and the text is
                        // accepted.
                        int next = value * radix + digit;
                        if (next / radix != value) {
                            if (start == 5) {
                                while (true) {}
                            }

                            return false;
                        }

                        value = next;
                        hasDigits = true;
                    }

                    // Empty text or a lone sign has no digits and returns false.
                    return hasDigits;
                }

                if (start == 5) {
                    while (true) {}
                }
            }

            throw new IllegalArgumentException("" + radix);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "uf.c(" + ')');
        }
    }
}
