/*
 * Loads DefinitionDecoder3 records by id from the definition archive of a StorageBackend and keeps
 * them in a NodeCache3. A set of maintenance methods expire or clear that cache, or pass ids to
 * it, always under the cache's lock. getOrLoad is the one read path: a cache hit returns the
 * stored object, and a miss reads raw bytes, decodes them and caches the result. buildDefinition
 * turns a loaded decoder into a WorldEntity. Three static handlers take their operands from a
 * ScriptState's int stack.
 */
package unnamed;

public class DefinitionLoader {
    /**
     * Holds parsed DefinitionDecoder3 objects by id.
     */
    final NodeCache3 cache;

    /**
     * Source the definition bytes are read from; getOrLoad reads it while holding this object's
     * lock, which is separate from the cache lock.
     */
    final StorageBackend store;

    static short cachedWidth;

    /**
     * The cache lock and the store lock are never held together: the lookup, the read and the
     * insert each take one lock in turn. Two threads that miss on the same id can therefore both
     * read and decode it, and each puts its own decoder into the cache.
     */
    DefinitionDecoder3 getOrLoad(int definition, int iface) {
        try {
            DefinitionDecoder3 decoder;
            synchronized (this.cache) {
                decoder = (DefinitionDecoder3) this.cache.getAndTouch(definition);
            }

            if (null != decoder) {
                if (iface != -583390710) {
                    while (true) {
                    }
                } else {
                    return decoder;
                }
            } else {
                byte[] data;
                synchronized (this.store) {
                    data = this.store.readFileRaw(2069992485 * ConfigGroups.definitionArchive.id, definition, -948911483);
                }

                // A decoder is created and cached even when the store returns null. An id with no
                // file therefore yields an empty decoder, and later calls for that id are served
                // from the cache without another read.
                decoder = new DefinitionDecoder3();
                if (data != null) {
                    if (iface != -583390710) {
                        throw new IllegalStateException();
                    }

                    decoder.readFieldsSafe(new PacketBuffer(data), -1788123704);
                }

                synchronized (this.cache) {
                    this.cache.put(decoder, definition);
                    return decoder;
                }
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "nz.v(" + ')');
        }
    }

    public DefinitionLoader(StateConstants heapSingleton, Language outer, StorageBackend backend) {
        try {
            // The cache is built before the store is assigned; the file-count call that follows
            // asks about the definition archive group, and the count it returns is not kept.
            this.cache = new NodeCache3(16);
            this.store = backend;
            this.store.getFileCountInGroup(ConfigGroups.definitionArchive.id * 2069992485, -2110165809);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "nz.<init>(" + ')');
        }
    }

    /**
     * Expires entries through removeExpired under the cache lock; clearCache, resetEntry and
     * compactCache make the same call.
     */
    public void flushCache() {
        synchronized (this.cache) {
            this.cache.removeExpired((byte) 1);
        }

    }

    /**
     * Hands the id to the cache's prefetchGroup under the cache lock; evictEntry makes the same
     * call with a different second argument.
     */
    public void removeEntry(int id, byte check) {
        try {
            synchronized (this.cache) {
                this.cache.prefetchGroup(id, 187712591);
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "nz.c(" + ')');
        }

    }

    public void evictEntry(int id) {
        synchronized (this.cache) {
            this.cache.prefetchGroup(id, 546395164);
        }

    }

    public void clearCache() {
        synchronized (this.cache) {
            this.cache.removeExpired((byte) 1);
        }

    }

    public void resetEntry(int id) {
        try {
            synchronized (this.cache) {
                this.cache.removeExpired((byte) 1);
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "nz.h(" + ')');
        }

    }

    /**
     * Clears every entry through clearAllChecked; hardReset and purgeCache make the same call and
     * differ only in the short argument.
     */
    public void releaseCache() {
        synchronized (this.cache) {
            this.cache.clearAllChecked((short) 30462);
        }

    }

    public void hardReset(int check) {
        try {
            synchronized (this.cache) {
                this.cache.clearAllChecked((short) 16775);
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "nz.f(" + ')');
        }

    }

    public void purgeCache() {
        synchronized (this.cache) {
            this.cache.clearAllChecked((short) 29227);
        }

    }

    public void compactCache() {
        synchronized (this.cache) {
            this.cache.removeExpired((byte) 1);
        }

    }

    /**
     * The decoder comes from getOrLoad, so an id with no stored file still produces a WorldEntity
     * built from an empty decoder's fields.
     */
    public WorldEntity buildDefinition(int id, int buildId, int revision, int secret, ConfigCache2 cfgCache, int tag) {
        try {
            ModelPart[] parts = null;
            DefinitionDecoder3 decoder = this.getOrLoad(id, -583390710);
            if (decoder.modelIds != null) {
                if (tag >= 16711935) {
                    while (true) {
                    }
                }

                // Builds one ModelPart per model id, in the same order: a decoder with three
                // modelIds gives a three-element array, and element i comes from the settings
                // cfgCache loads for modelIds[i]. When modelIds is null, parts stays null and is
                // passed on as null.
                parts = new ModelPart[decoder.modelIds.length];

                for (int i = 0; i < parts.length; ++i) {
                    SettingsDecoder settings = cfgCache.loadDefinition(decoder.modelIds[i], (byte) 69);
                    parts[i] = new ModelPart(settings.range * 2044911119, settings.offset * 1347807721, settings.originX * 145923997, settings.originY * 941072581, settings.originZ * 110604691, 1926209301 * settings.mode, settings.limit * 1344446021, settings.enabled, settings.startX * 778099195, settings.startY * 1273802899, settings.startZ * 1608711845);
                }
            }

            // The decoder supplies width, groupId, modelKind and height; buildId, revision and
            // secret pass through unchanged from the caller.
            return new WorldEntity(2121604191 * decoder.width, parts, decoder.groupId * -15931223, buildId, revision, secret, decoder.modelKind, -1926834987 * decoder.height);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "nz.t(" + ')');
        }
    }

    static final void execLoadModel(ScriptState state, int check) {
        try {
            // The id is read from intStack after stackTop is moved. Its upper 16 bits, id >> 16,
            // pick the spriteCache entry, so an id of 0x00050003 selects index 5.
            int id = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
            Context entity = OperandDecoder.lookupEntity(id, (byte) 1);
            ScriptEntryList group = Globals.spriteCache[id >> 16];

            TileLocator.executeStringOp(entity, group, state, (byte) 97);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "nz.ma(" + ')');
        }
    }

    static final void execQueueLoad(ScriptState state, int check) {
        try {
            // Looks up the entity for the id taken from the int stack, then lets popIntIntoArray
            // read its further operands from the same state.
            Context entity = OperandDecoder.lookupEntity(state.intStack[(state.stackTop -= -1447397981) * -2092276213], (byte) 1);
            MaskTables.popIntIntoArray(entity, state, (byte) -97);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "nz.ql(" + ')');
        }
    }

    static final void execGetLength(ScriptState state, int check) {
        try {
            int id = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
            ChatCategory dispatch = TileOrientation.loader.fetchChecked(id, (byte) -1);
            // A category without phraseIds reports a length of 0 rather than failing. Otherwise
            // the array length is written back into intStack, for example 4 for four phrases.
            if (null == dispatch.phraseIds) {
                if (check >= -148650444) {
                    throw new IllegalStateException();
                }

                state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = 0;
            } else {
                state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = dispatch.phraseIds.length;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "nz.acd(" + ')');
        }

    }
}
