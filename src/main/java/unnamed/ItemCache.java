/*
 * Resolves ScriptValue entries from the params group through a 64-capacity NodeCache3, decoding
 * raw bytes with decodeFieldsUntilEnd on a miss. The three lookups, loadEntry, getEntry and
 * fetchEntry, all check the cache, read the store, decode and insert, in that order. The
 * maintenance methods each touch only the cache: one drops a single node, others call
 * removeExpired, and the rest clear everything via clearAllChecked. Two static helpers sit
 * alongside. addSceneEntity either marks widget slots dirty or passes a plane's active sprite
 * array to SceneEntityRenderer, and pushFlag reports on the script stack whether the mixer worker
 * is set.
 */
package unnamed;

/**
 * Caches ScriptValue entries by id in front of the storage backend; the cache and the store
 * are each guarded by their own monitor.
 */
public class ItemCache {

    /**
     * May be null, since the constructor accepts that, but any lookup that misses synchronizes on
     * it, and synchronizing on null throws NullPointerException.
     */
    final StorageBackend store;
    final NodeCache3 cache;

    /**
     * Drops the node for id via removeNode, so a later lookup goes back to the store;
     * removeEntryWithFlag does the same but wraps RuntimeExceptions.
     */
    public void removeEntry(int id) {
        synchronized (this.cache) {
            this.cache.removeNode(id);
        }

    }

    /**
     * Only this lookup wraps failures in ErrorWrapper. A missing file still caches an empty
     * ScriptValue, so that id is not reread while it remains cached.
     */
    public ScriptValue loadEntry(int id, byte dummy) {
        try {
            ScriptValue entry;
            synchronized (this.cache) {
                entry = (ScriptValue) this.cache.getAndTouch(id);
            }

            if (entry != null) {
                if (dummy == 1) {
                    throw new IllegalStateException();
                }

                return entry;
            } else {
                byte[] data;
                synchronized (this.store) {
                    // The key is the caller's id as given, with no offset, inside the params
                    // group.
                    data = this.store.readFileRaw(2069992485 * ConfigGroups.params.id, id, -948911483);
                }

                entry = new ScriptValue();
                if (data != null) {
                    if (dummy == 1) {
                        throw new IllegalStateException();
                    }

                    entry.decodeFieldsUntilEnd(new PacketBuffer(data), -1135050723);
                }

                synchronized (this.cache) {
                    this.cache.put(entry, id);
                }

                return entry;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("vk.v(").append(')').toString());
        }
    }

    /**
     * Empties the whole cache; reset, resetAll and resetCache differ only in the short passed to
     * clearAllChecked and in whether failures are wrapped.
     */
    public void reset(byte dummy) {
        try {
            synchronized (this.cache) {
                this.cache.clearAllChecked((short) 23178);
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("vk.t(").append(')').toString());
        }
    }

    /**
     * The cache is created first so it exists even for a null store; the params file count is only
     * queried when a store is present, and its value is not kept.
     */
    public ItemCache(StateConstants constants, Language context, StorageBackend store) {
        try {
            this.cache = new NodeCache3(64);
            this.store = store;
            if (null != this.store) {
                this.store.getFileCountInGroup(2069992485 * ConfigGroups.params.id, -2141399483);
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("vk.<init>(").append(')').toString());
        }
    }

    /**
     * flush, clearCache, clearSynchronized, clearCacheNow and clearCacheLater make the identical
     * removeExpired call under the cache lock; only flush wraps RuntimeExceptions.
     */
    public void flush(int dummy) {
        try {
            synchronized (this.cache) {
                this.cache.removeExpired((byte) 1);
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("vk.c(").append(')').toString());
        }
    }

    public void clearCache() {
        synchronized (this.cache) {
            this.cache.removeExpired((byte) 1);
        }

    }

    /**
     * Unwrapped version of loadEntry: exceptions from the store or from decoding propagate
     * unchanged to the caller.
     */
    public ScriptValue getEntry(int id) {
        ScriptValue entry;
        synchronized (this.cache) {
            entry = (ScriptValue) this.cache.getAndTouch(id);
        }

        if (entry != null) {
            return entry;
        } else {
            byte[] data;
            synchronized (this.store) {
                data = this.store.readFileRaw(2069992485 * ConfigGroups.params.id, id, -948911483);
            }

            entry = new ScriptValue();
            if (data != null) {
                entry.decodeFieldsUntilEnd(new PacketBuffer(data), -1083965290);
            }

            synchronized (this.cache) {
                this.cache.put(entry, id);
            }

            return entry;
        }
    }

    public void clearSynchronized() {
        synchronized (this.cache) {
            this.cache.removeExpired((byte) 1);
        }

    }

    public void resetAll() {
        synchronized (this.cache) {
            this.cache.clearAllChecked((short) 17905);
        }

    }

    /**
     * Same as getEntry, apart from the int passed to decodeFieldsUntilEnd.
     */
    public ScriptValue fetchEntry(int id) {
        ScriptValue entry;
        synchronized (this.cache) {
            entry = (ScriptValue) this.cache.getAndTouch(id);
        }

        if (entry != null) {
            return entry;
        } else {
            byte[] data;
            synchronized (this.store) {
                data = this.store.readFileRaw(2069992485 * ConfigGroups.params.id, id, -948911483);
            }

            entry = new ScriptValue();
            if (data != null) {
                entry.decodeFieldsUntilEnd(new PacketBuffer(data), -1313625938);
            }

            synchronized (this.cache) {
                this.cache.put(entry, id);
            }

            return entry;
        }
    }

    public void resetCache() {
        synchronized (this.cache) {
            this.cache.clearAllChecked((short) 31026);
        }

    }

    public void removeEntryWithFlag(int id, int flag) {
        try {
            synchronized (this.cache) {
                this.cache.removeNode(id);
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("vk.f(").append(')').toString());
        }
    }

    public void clearCacheNow() {
        synchronized (this.cache) {
            this.cache.removeExpired((byte) 1);
        }

    }

    public void clearCacheLater() {
        synchronized (this.cache) {
            this.cache.removeExpired((byte) 1);
        }

    }

    /**
     * When HostResolver.initSlot rejects the plane, nothing is drawn and widgets are only marked
     * dirty. A slotId of -1 marks indices 0 through 110, and any other slotId marks just that
     * index, so it must lie within client.widgetDirty. Otherwise the plane's active sprite array
     * is handed to the renderer with the given bounds and offsets.
     */
    static final void addSceneEntity(int plane, int x, int y, int width, int height, int offsetX, int offsetY, int slotId, short dummy) {
        try {
            if (!HostResolver.initSlot(plane, null, (byte) 79)) {
                if (dummy <= 255) {
                    while (true) {
                    }
                }

                if (-1 != slotId) {
                    client.widgetDirty[slotId] = true;
                } else {
                    for (int i = 0; i < 111; i++) {
                        if (dummy <= 255) {
                            throw new IllegalStateException();
                        }

                        client.widgetDirty[i] = true;
                    }
                }

            } else {
                // plane must be a valid index into Globals.spriteCache here, since the array is
                // read without a bounds check.
                Context[] slots = Globals.spriteCache[plane].getActiveArray(-764082721);
                boolean add;
                // The renderer receives add=true only for a negative slotId and false otherwise,
                // together with slotId itself.
                if (slotId < 0) {
                    if (dummy <= 255) {
                        return;
                    }

                    add = true;
                } else {
                    add = false;
                }

                SceneEntityRenderer.drawEntities(slots, -1, x, y, width, height, offsetX, offsetY, slotId, add, (byte) -36);
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("vk.kh(").append(')').toString());
        }
    }

    /**
     * Pushes 1 if the audio mixer worker (AudioMixer.worker) exists, otherwise 0.
     */
    static final void pushFlag(ScriptState state, byte dummy) {
        try {
            int[] stack = state.intStack;
            // The stack top is advanced before the index is computed, so index names the slot just
            // opened at the new top.
            int index = (state.stackTop -= 1447397981) * -2092276213 - 1;
            int flag;
            if (null != AudioMixer.worker) {
                if (dummy != 0) {
                    return;
                }

                flag = 1;
            } else {
                flag = 0;
            }

            stack[index] = flag;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("vk.yu(").append(')').toString());
        }
    }

}
