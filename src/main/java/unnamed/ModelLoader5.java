/*
 * Fetches binary chunks from two StorageBackend archives and caches them in per-instance
 * HashTables under a key packed from group and file. Entries from primary are read through
 * ModelStore.load and toChunk and stored in chunkCache. Entries from secondary are decoded by a
 * VorbisSample, which is kept in loaderCache between attempts, and the finished result goes into
 * modelCache. The id-based entry points read the id as a file in group 0 or as a group holding
 * file 0, based on the counts the backend reports. An optional one-element remaining array acts as
 * a byte budget: a load is refused once it is at or below zero, and getChunk and resolveChunk
 * subtract each newly loaded chunk's length.
 */
package unnamed;

public class ModelLoader5 {

    public static int instanceCount = 0;

    /** The sprite a framed box draws at the end of its header (pair 26782315/-119033277; FloorDecorLoc draws it, VarCondition restores it). */
    static int endSpriteId;

    /**
     * Backend read by getChunk and its variants through ModelStore.
     */
    StorageBackend primary;
    /**
     * Backend read by fetchModel and its variants through VorbisSample.
     */
    StorageBackend secondary;
    /**
     * Decoders for secondary entries, kept under the same key as modelCache. A retry after
     * loadSample returned null reuses the decoder instead of loading it again.
     */
    HashTable loaderCache;
    /**
     * Finished primary chunks. Their keys lack the bit-32 flip that secondary keys carry, though
     * the two tables are separate anyway.
     */
    HashTable chunkCache;
    HashTable modelCache;

    /**
     * Returns the primary chunk for group and file from chunkCache, or loads it. A null remaining
     * means there is no budget. Otherwise a budget at or below zero returns null without loading,
     * and each successful load subtracts the chunk's byte length, so the budget can go negative.
     */
    ByteChunk getChunk(int group, int file, int[] remaining, int guard) {
        try {
            // XORs file with the group rotated left by 4 within 16 bits (for groups below 65536),
            // then ORs in the group shifted left 16. Example: group 1, file 2 gives 2 ^ 16 = 18,
            // OR 65536 = 65554. The int result is sign-extended, so a group of 32768 or above
            // gives a negative key.
            long key = (file ^ (((group << 4) & 0xFFFF) | (group >>> 12))) | (group << 16);
            ByteChunk cached = (ByteChunk) this.chunkCache.get(key);
            if (cached != null) {
                if (guard == -1407609940) throw new IllegalStateException();
                return cached;
            } else if (remaining != null && (guard == -1407609940 || remaining[0] <= 0)) {
                    if (guard == -1407609940) throw new IllegalStateException();
                    return null;
                } else {
                    // A null from ModelStore.load returns null and caches nothing, so a later call
                    // tries the load again.
                    ModelStore store = ModelStore.load(this.primary, group, file);
                    if (store == null) {
                        if (guard == -1407609940) throw new IllegalStateException();
                        return null;
                    } else {
                        ByteChunk result = store.toChunk();
                        this.chunkCache.put(result, key);
                        if (null != remaining) {
                            if (guard == -1407609940) throw new IllegalStateException();
                            // Only new loads are charged against the budget; cache hits cost
                            // nothing.
                            remaining[0] -= result.data.length;
                        }

                        return result;
                    }
                }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ld.v(" + ')');
        }
    }

    /**
     * When secondary.getFileCount returns 1, the id is the file in group 0. Otherwise, when
     * getFileCountInGroup(id) returns 1, the id is the group and file 0 is read. Any other case
     * throws a plain RuntimeException.
     */
    public ByteChunk getModel(int id, int[] remaining) {
        if (this.secondary.getFileCount(462287066) == 1) {
            return this.fetchModel(0, id, remaining, -408195179);
        }
        if (this.secondary.getFileCountInGroup(id, -2131342785) == 1) {
            return this.fetchModel(id, 0, remaining, 2029661458);
        }
        throw new RuntimeException();
    }

    /**
     * Returns the decoded secondary chunk for group and file from modelCache, or decodes it
     * through a cached or newly loaded VorbisSample.
     */
    ByteChunk fetchModel(int group, int file, int[] remaining, int guard) {
        try {
            // Same packing as getChunk, with bit 32 flipped by the XOR. Example: group 1, file 2
            // gives 65554 ^ 4294967296 = 4295032850.
            long key = ((file ^ (((group << 4) & 0xFFFF) | (group >>> 12))) | (group << 16)) ^ 4294967296L;
            ByteChunk cached = (ByteChunk) this.modelCache.get(key);
            if (null != cached) {
                if (guard == -1884250103) throw new IllegalStateException();
                return cached;
            } else if (null != remaining && remaining[0] <= 0) {
                    if (guard == -1884250103) throw new IllegalStateException();
                    return null;
                } else {
                    VorbisSample loader = (VorbisSample)this.loaderCache.get(key);
                    if (null == loader) {
                        if (guard == -1884250103) throw new IllegalStateException();
                        loader = VorbisSample.load(this.secondary, group, file);
                        if (loader == null) {
                            return null;
                        }

                        // Cached before decoding, so the decoder survives a loadSample that
                        // returns null.
                        this.loaderCache.put(loader, key);
                    }

                    // A null sample returns null and leaves the decoder cached for the next call.
                    // Only a successful sample calls release on the decoder and stores the chunk.
                    ByteChunk result = loader.loadSample();
                    if (null == result) {
                        if (guard == -1884250103) throw new IllegalStateException();
                        return null;
                    } else {
                        loader.release(-1687365410);
                        this.modelCache.put(result, key);
                        return result;
                    }
                }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ld.t(" + ')');
        }
    }

    /**
     * Same id mapping as getModel, applied to primary and getChunk. When a layout matches, limit
     * must be above 250, or an IllegalStateException is thrown and wrapped like other runtime
     * failures.
     */
    public ByteChunk fetchChunk(int group, int[] remaining, short limit) {
        try {
            if (this.primary.getFileCount(194199380) == 1) {
                if (limit <= 250) throw new IllegalStateException();
                return this.getChunk(0, group, remaining, 856917636);
            } else {
                if (this.primary.getFileCountInGroup(group, -2120858526) == 1) {
                    if (limit <= 250) throw new IllegalStateException();
                    return this.getChunk(group, 0, remaining, -234652260);
                }
                throw new RuntimeException();
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ld.f(" + ')');
        }
    }

    /**
     * Same mapping as getModel, with failures wrapped with a call-site label.
     */
    public ByteChunk getModelChecked(int id, int[] remaining, int guard) {
        try {
            if (this.secondary.getFileCount(-2048669135) == 1) {
                if (guard >= 1880141901) {
                    while (true) {}
                }
                return this.fetchModel(0, id, remaining, -384808974);
            }
            if (this.secondary.getFileCountInGroup(id, -2116941713) == 1) {
                if (guard >= 1880141901) {
                    while (true) {}
                }
                return this.fetchModel(id, 0, remaining, 500769589);
            }
            throw new RuntimeException();
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ld.c(" + ')');
        }
    }

    /**
     * The three caches belong to this instance, so two loaders over the same backends load and
     * cache separately.
     */
    public ModelLoader5(StorageBackend primary, StorageBackend secondary) {
        try {
            this.loaderCache = new HashTable(256);
            this.modelCache = new HashTable(256);
            this.chunkCache = new HashTable(256);
            this.primary = primary;
            this.secondary = secondary;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ld.<init>(" + ')');
        }
    }

    /**
     * Same lookup, decode and caching as fetchModel, without the argument check or the wrapping.
     */
    ByteChunk resolveModel(int group, int file, int[] remaining) {
        long key = ((file ^ (((group << 4) & 0xFFFF) | (group >>> 12))) | (group << 16)) ^ 4294967296L;
        ByteChunk cached = (ByteChunk) this.modelCache.get(key);
        if (null != cached) {
            return cached;
        } else if (null != remaining && remaining[0] <= 0) {
                return null;
            } else {
                VorbisSample loader = (VorbisSample) this.loaderCache.get(key);
                if (null == loader) {
                    loader = VorbisSample.load(this.secondary, group, file);
                    if (loader == null) {
                        return null;
                    }

                    this.loaderCache.put(loader, key);
                }

                ByteChunk result = loader.loadSample();
                if (null == result) {
                    return null;
                } else {
                    loader.release(-1564570510);
                    this.modelCache.put(result, key);
                    return result;
                }
            }
    }

    /**
     * Same steps as resolveModel.
     */
    ByteChunk resolveModelAlt(int group, int file, int[] remaining) {
        long key = ((file ^ (((group << 4) & 0xFFFF) | (group >>> 12))) | (group << 16)) ^ 4294967296L;
        ByteChunk cached = (ByteChunk) this.modelCache.get(key);
        if (null != cached) {
            return cached;
        } else if (null != remaining && remaining[0] <= 0) {
                return null;
            } else {
                VorbisSample loader = (VorbisSample) this.loaderCache.get(key);
                if (null == loader) {
                    loader = VorbisSample.load(this.secondary, group, file);
                    if (loader == null) {
                        return null;
                    }

                    this.loaderCache.put(loader, key);
                }

                ByteChunk result = loader.loadSample();
                if (null == result) {
                    return null;
                } else {
                    loader.release(-1235912598);
                    this.modelCache.put(result, key);
                    return result;
                }
            }
    }

    /**
     * Same as getChunk without the argument check or the wrapping; it also charges remaining for
     * each new load.
     */
    ByteChunk resolveChunk(int group, int file, int[] remaining) {
        long key = (file ^ (((group << 4) & 0xFFFF) | (group >>> 12))) | (group << 16);
        ByteChunk cached = (ByteChunk) this.chunkCache.get(key);
        if (cached != null) {
            return cached;
        } else if (remaining != null && remaining[0] <= 0) {
                return null;
            } else {
                ModelStore store = ModelStore.load(this.primary, group, file);
                if (store == null) {
                    return null;
                } else {
                    ByteChunk result = store.toChunk();
                    this.chunkCache.put(result, key);
                    if (null != remaining) {
                        remaining[0] -= result.data.length;
                    }

                    return result;
                }
            }
    }

    /**
     * Same steps as resolveModel.
     */
    ByteChunk readModel(int group, int file, int[] remaining) {
        long key = ((file ^ (((group << 4) & 0xFFFF) | (group >>> 12))) | (group << 16)) ^ 4294967296L;
        ByteChunk cached = (ByteChunk) this.modelCache.get(key);
        if (null != cached) {
            return cached;
        } else if (null != remaining && remaining[0] <= 0) {
                return null;
            } else {
                VorbisSample loader = (VorbisSample) this.loaderCache.get(key);
                if (null == loader) {
                    loader = VorbisSample.load(this.secondary, group, file);
                    if (loader == null) {
                        return null;
                    }

                    this.loaderCache.put(loader, key);
                }

                ByteChunk result = loader.loadSample();
                if (null == result) {
                    return null;
                } else {
                    loader.release(-1668815068);
                    this.modelCache.put(result, key);
                    return result;
                }
            }
    }

    /**
     * Same mapping and error as getModel.
     */
    public ByteChunk getModelAt(int id, int[] remaining) {
        if (this.secondary.getFileCount(-383843791) == 1) {
            return this.fetchModel(0, id, remaining, -1517267780);
        }
        if (this.secondary.getFileCountInGroup(id, -2116408817) == 1) {
            return this.fetchModel(id, 0, remaining, -14995936);
        }
        throw new RuntimeException();
    }

    /**
     * Same id mapping as getModel, applied to primary and getChunk.
     */
    public ByteChunk getChunkAt(int id, int[] remaining) {
        if (this.primary.getFileCount(-1183426044) == 1) {
            return this.getChunk(0, id, remaining, -766500173);
        }
        if (this.primary.getFileCountInGroup(id, -2122942812) == 1) {
            return this.getChunk(id, 0, remaining, 25845711);
        }
        throw new RuntimeException();
    }

    /**
     * Same steps as getChunkAt.
     */
    public ByteChunk getChunkAlt(int id, int[] remaining) {
        if (this.primary.getFileCount(-294050509) == 1) {
            return this.getChunk(0, id, remaining, 1322265996);
        }
        if (this.primary.getFileCountInGroup(id, -2140803195) == 1) {
            return this.getChunk(id, 0, remaining, -1090118056);
        }
        throw new RuntimeException();
    }

    /**
     * Same mapping and error as getModel.
     */
    public ByteChunk getModelAlt(int id, int[] remaining) {
        if (this.secondary.getFileCount(-2014803606) == 1) {
            return this.fetchModel(0, id, remaining, 1223506353);
        }
        if (this.secondary.getFileCountInGroup(id, -2130273842) == 1) {
            return this.fetchModel(id, 0, remaining, 733314945);
        }
        throw new RuntimeException();
    }

    /**
     * Same steps as resolveModel.
     */
    ByteChunk findModel(int group, int file, int[] remaining) {
        long key = ((file ^ (((group << 4) & 0xFFFF) | (group >>> 12))) | (group << 16)) ^ 4294967296L;
        ByteChunk cached = (ByteChunk) this.modelCache.get(key);
        if (null != cached) {
            return cached;
        } else if (null != remaining && remaining[0] <= 0) {
                return null;
            } else {
                VorbisSample loader = (VorbisSample) this.loaderCache.get(key);
                if (null == loader) {
                    loader = VorbisSample.load(this.secondary, group, file);
                    if (loader == null) {
                        return null;
                    }

                    this.loaderCache.put(loader, key);
                }

                ByteChunk result = loader.loadSample();
                if (null == result) {
                    return null;
                } else {
                    loader.release(-1307191556);
                    this.modelCache.put(result, key);
                    return result;
                }
            }
    }

    /**
     * Same steps as getChunkAt.
     */
    public ByteChunk getChunkOnly(int id, int[] remaining) {
        if (this.primary.getFileCount(-522311025) == 1) {
            return this.getChunk(0, id, remaining, 2102923655);
        }
        if (this.primary.getFileCountInGroup(id, -2120652012) == 1) {
            return this.getChunk(id, 0, remaining, -1954174681);
        }
        throw new RuntimeException();
    }

    /**
     * Clears Metrics.counters, zeroes the first 32 slots of hitCounts and missCounts, then resets
     * sampleCount; both arrays must hold at least 32 entries. A guard at or above the tested value
     * throws on the first pass, after counters has already been cleared and before either array is
     * touched.
     */
    public static final void clearMetrics(int guard) {
        try {
            Metrics.counters.clear(-2007754762);

            for (int index = 0; index < 32; ++index) {
                if (guard >= -1825091945) {
                    throw new IllegalStateException();
                }

                Metrics.hitCounts[index] = 0L;
            }

            for (int index = 0; index < 32; ++index) {
                Metrics.missCounts[index] = 0L;
            }

            Metrics.sampleCount = 0;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ld.p(" + ')');
        }
    }
}
