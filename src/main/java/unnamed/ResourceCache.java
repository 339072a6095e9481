/*
 * Loads ConfigDecoder entries from the StorageBackend group named by ConfigGroups.renderState and
 * keeps decoded entries in a NodeCache3 keyed by file id. getFile, getFileCached and getEntry all
 * do the same lookup: check the cache, read and decode the raw file on a miss, then store the
 * result. In these lookups the cache lock and the store lock are never held at the same time, so
 * decoding runs outside both. The other instance methods forward to the cache's clear, expiry and
 * prefetchGroup calls. The static helpers do not touch the cache.
 */
package unnamed;

public class ResourceCache implements CacheInterface {

    /**
     * Lookups that miss the cache need a non-null store, because they lock on it.
     */
    final StorageBackend store;

    /**
     * Shared by all lookup and clearing methods, and every access to it is inside
     * synchronized(softCache).
     */
    NodeCache3 softCache = new NodeCache3(64);

    /**
     * Number of files in the renderState group at construction, stored multiplied by -1983274109.
     * Nothing in this class updates it afterwards.
     */
    public int entryCount;

    public static int staticValue;

    /**
     * The plane (level, 0 to 3) that the local player stands on; PlayerSync sets it. Encoded: read
     * it as cachedCount * -1215461001.
     */
    public static int cachedCount;

    /**
     * A missing file (null data) still yields an empty ConfigDecoder, and that empty decoder is
     * cached. Later calls for the same id get it back without reading the store again.
     */
    public ConfigDecoder getFile(int id, int config) {
        try {
            ConfigDecoder decoder;
            synchronized(softCache) {
                decoder = (ConfigDecoder)softCache.getAndTouch(id);
            }

            if (null != decoder) {
                return decoder;
            } else {
                byte[] data;
                synchronized(store) {
                    data = store.readFileRaw(ConfigGroups.renderState.id * 2069992485, id, -948911483);
                }

                decoder = new ConfigDecoder();
                if (null != data) {
                    decoder.readAll(new PacketBuffer(data), 1151697617);
                }

                synchronized(softCache) {
                    softCache.put(decoder, id);
                    return decoder;
                }
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ic.v(" + ')');
        }
    }

    /**
     * Same steps as getFile, without wrapping a RuntimeException through ErrorWrapper.
     */
    public ConfigDecoder getFileCached(int i) {
        ConfigDecoder decoder;
        synchronized(softCache) {
            decoder = (ConfigDecoder)softCache.getAndTouch(i);
        }

        if (null != decoder) {
            return decoder;
        } else {
            byte[] data;
            synchronized(store) {
                data = store.readFileRaw(ConfigGroups.renderState.id * 2069992485, i, -948911483);
            }

            decoder = new ConfigDecoder();
            if (null != data) {
                decoder.readAll(new PacketBuffer(data), 118602414);
            }

            synchronized(softCache) {
                softCache.put(decoder, i);
                return decoder;
            }
        }
    }

    /**
     * Calls softCache.prefetchGroup for i under the cache lock. releaseEntry and lockEntry do the
     * same with other constants.
     */
    public void removeEntry(int i, int check) {
        try {
            synchronized(softCache) {
                softCache.prefetchGroup(i, 1162214273);
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ic.f(" + ')');
        }
    }

    /**
     * entryCount comes from the store's file count for the renderState group, or is 0 when no
     * store is given.
     */
    public ResourceCache(StateConstants id, Language options, StorageBackend config) {
        try {
            this.store = config;
            if (null != store) {
                this.entryCount = -1983274109 * store.getFileCountInGroup(ConfigGroups.renderState.id * 2069992485, -2117816422);
            } else {
                this.entryCount = 0;
            }

        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ic.<init>(" + ')');
        }
    }

    /**
     * Same steps as getFile: the cache first, then a store read and decode on a miss, with the
     * result cached even when the file is absent.
     */
    public ConfigDecoder getEntry(int i) {
        ConfigDecoder config;
        synchronized (softCache) {
            config = (ConfigDecoder)softCache.getAndTouch(i);
        }

        if (null != config) return config;

        byte[] configData;
        synchronized(store) {
            configData = store.readFileRaw(ConfigGroups.renderState.id * 2069992485, i, -948911483);
        }

        config = new ConfigDecoder();
        if (null != configData) config.readAll(new PacketBuffer(configData), 2008659720);

        synchronized(softCache) {
            softCache.put(config, i);
            return config;
        }
    }

    /**
     * evict, clearSoftRefs, clearSoftRefsAll and clearPending all call clearAllChecked under the
     * cache lock and differ only in the short constant passed.
     */
    public void evict(int check) {
        try {
            synchronized(softCache) {
                softCache.clearAllChecked((short)25676);
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ic.t(" + ')');
        }
    }

    public void clearSoftRefs() {
        synchronized (softCache) {
            softCache.clearAllChecked((short)18443);
        }
    }

    public void clearSoftRefsAll() {
        synchronized (softCache) {
            softCache.clearAllChecked((short)17061);
        }
    }

    public void clearPending() {
        synchronized (softCache) {
            softCache.clearAllChecked((short)32668);
        }
    }

    public void releaseEntry(int i) {
        synchronized (softCache) {
            softCache.prefetchGroup(i, 1917086907);
        }
    }

    public void lockEntry(int i) {
        synchronized (softCache) {
            softCache.prefetchGroup(i, -68776027);
        }
    }

    /**
     * flushEntry, flushAll, clear and trimCache all call removeExpired((byte) 1) under the cache
     * lock.
     */
    public void flushEntry(int dummy) {
        try {
            synchronized(softCache) {
                softCache.removeExpired((byte)1);
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ic.c(" + ')');
        }
    }

    public void flushAll() {
        synchronized (softCache) {
            softCache.removeExpired((byte)1);
        }
    }

    public void clear() {
        synchronized(softCache) {
            softCache.removeExpired((byte) 1);
        }
    }

    public void trimCache() {
        synchronized (softCache) {
            softCache.removeExpired((byte)1);
        }
    }

    /**
     * First calls fillRect over the whole box with colourA, then fillRect on a 16-high band in
     * colourB inset by one on the top and sides, then drawRect in colourB starting at y + 18. Row
     * y + 17 is left as drawn by the first call. Example: x = 10, y = 20, width 100, height 50
     * gives a band at (11, 21, 98, 16) and a drawRect at (11, 38, 98, 31).
     */
    static void drawFrame(Graphics renderer, int x, int y, int width, int height, int colourA, int colourB, int check) {
        try {
            renderer.fillRect(x, y, width, height, colourA, (byte)-50);
            renderer.fillRect(1 + x, y + 1, width - 2, 16, colourB, (byte)-37);
            renderer.drawRect(1 + x, y + 18, width - 2, height - 19, colourB, -2092276213);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ic.ar(" + ')');
        }
    }

    /**
     * Returns a height x width grid filled row by row by ToneSynthesizer.synthesizeInto, after
     * configuring the synthesizer and calling TrigTables.setTablesChecked for this size. ratio
     * becomes fixed point with 4096 as 1.0, truncated toward zero, before it is encoded: 0.5 gives
     * 2048 and 0.3 gives 1228. mode must not be 164397042 when height is above 0, because each row
     * checks it.
     */
    public static int[][] buildPalette(int width, int height, int reserved, int gainScale, int loopLimit, int stageCount, float ratio, boolean useInterpolation, int mode) {
        try {
            int[][] result = new int[height][width];
            ToneSynthesizer synth = new ToneSynthesizer();
            synth.useInterpolation = useInterpolation;
            synth.gainScale = gainScale * -476876811;
            synth.loopLimit = -1932036323 * loopLimit;
            synth.stageCount = stageCount * -273143279;
            synth.ratioFixed = 1625068699 * (int)(ratio * 4096.0F);
            synth.prepare(-1673073476);
            TrigTables.setTablesChecked(width, height, 65280);

            for(int y = 0; y < height; ++y) {
                if (mode == 164397042) throw new IllegalStateException();
                synth.synthesizeInto(y, result[y], -2028278104);
            }

            return result;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ic.ao(" + ')');
        }
    }

    /**
     * Clears the logged-in flag, resets the region from the current display values, and drops the
     * top and secondary menu entries, in that order.
     */
    public static void reset(byte check) {
        try {
            ComponentContainer.closeSubMenu(-137747158);
            client.menuOpen = false;
            // After menuOpen is cleared, markRegion receives the decoded menu position and the two
            // size values, and only then are the two menu entries set to null.
            Overlay2.markRegion(client.menuX * 1769863301, client.menuY * 1412770669, NumericDefinition.lastOffset * 1258647781, 1756906325 * PlayerInfo.counter, (byte)74);
            client.menuTopEntry = null;
            client.menuSecondaryEntry = null;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ic.m(" + ')');
        }
    }

    /**
     * Scans client.menuEntries from the first node and returns true at the first entry that passes
     * Slot.isVariant and whose decoded timestamp2 equals value widened to long. An empty list
     * returns false. check must be below -1, as the guards throw or stall otherwise.
     */
    public static boolean containsModel(int value, byte check) {
        try {
            ParamDescriptor entry = (ParamDescriptor)client.menuEntries.firstNodeOrNull(494634888);

            while(null != entry) {
                if (check >= -1) throw new IllegalStateException();
                if (Slot.isVariant(1323672993 * entry.count, (byte)1)) {
                    if (check >= -1) throw new IllegalStateException();
                    if (-4925253384928986659L * entry.timestamp2 == (long)value) {
                        if (check >= -1) while (true) {}
                        return true;
                    }
                }

                entry = (ParamDescriptor)client.menuEntries.nextFromCursorCheck(-1480309668);
            }

            return false;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ic.k(" + ')');
        }
    }

    /**
     * Chooses the queue the same way ItemOpcode.renderWidget does (secondaryQueue when ready, else
     * primaryQueue), then calls Kind.setCorridorFromStack with that queue's current entry and
     * owner. On the ready path, check must not be -1481355771.
     */
    static final void renderSprite(ScriptState id, int check) {
        try {
            Location selected;
            if (id.ready) {
                if (check == -1481355771) throw new IllegalStateException();
                selected = id.secondaryQueue;
            } else {
                selected = id.primaryQueue;
            }

            Location current = selected;
            Kind.setCorridorFromStack(current.currentEntry, current.owner, id, 1528660667);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ic.ea(" + ')');
        }
    }

}
