package unnamed;

/**
 * Holds decoded Definitions read from one storage group. Each decoded definition goes into the
 * primary cache under its id. Eviction, clearing and expiry always act on the primary cache first
 * and then on the secondary one.
 */
public class ResourceCache2 {
    /** The x offset the dragged component was to be drawn at (written * -509477547, read * 814618621). */
    static int dragBaseX;


    /**
     * Cache of decoded definitions by id.
     */
    final NodeCache3 primaryCache;

    /**
     * Second cache, cleared and expired together with the primary one.
     */
    NodeCache3 secondaryCache;

    /**
     * Storage the definition files are read from.
     */
    final StorageBackend store;

    /**
     * Second storage backend, kept but not read here.
     */
    final StorageBackend backupStore;

    static int sharedValue;

    public static GameContext activeContext;

    /**
     * Loads a definition by ID.
     * <p>
     * Returns the cached instance if present, otherwise reads and decodes it
     * from storage and caches the result.
     *
     * @param id         The item ID to retrieve.
     * @param definition Check value; 12 makes decoding of existing data throw.
     * @return The definition for the ID (empty if no data was found).
     */
    public Definitions loadNode(int id, byte definition) {
        // The cache lock and the store lock are taken one after the other and never together. Two
        // threads that miss on the same id can therefore both read and decode it, and both put
        // their own instance.
        try {
            Definitions definitions;
            synchronized (primaryCache) {
                definitions = (Definitions) this.primaryCache.getAndTouch(id);
            }
            if (definitions != null) {
                return definitions;
            }

            byte[] bytes;
            synchronized (store) {
                bytes = this.store.readFileRaw(ConfigGroups.configArchive.id * 2069992485, id, -948911483);
            }
            // When the store returns null, a new undecoded Definitions is still cached. Later
            // lookups of that absent id then hit the cache instead of the store.
            definitions = new Definitions();
            // The owner link is set before decode runs and before the instance is put into the
            // cache.
            definitions.owner = this;
            if (bytes != null) {
                if (definition == 12) {
                    throw new IllegalStateException();
                }
                definitions.decode(new PacketBuffer(bytes), -291206534);
            }

            synchronized (primaryCache) {
                // put takes the value first and the id second.
                primaryCache.put(definitions, id);
            }
            return definitions;
        } catch (RuntimeException e) {
            // A RuntimeException from the cache, store or decode is rethrown wrapped. Because put
            // comes after decode, a failed decode leaves nothing cached for that id.
            throw ErrorWrapper.wrap(e, "nu.v(" + ')');
        }
    }

    /**
     * Evicts a resource by its ID from both caches.
     *
     * @param id The item ID to evict.
     */
    public void evict(int id) {
        // Each cache is locked on its own and in a fixed order, primary then secondary. No method
        // here holds both locks at once.
        synchronized (primaryCache) {
            primaryCache.prefetchGroup(id, -603191471);
        }
        synchronized (secondaryCache) {
            secondaryCache.prefetchGroup(id, -619663869);
        }
    }

    /**
     * Completely clears both caches.
     *
     * @param dummy Dummy parameter to avoid method ambiguity.
     */
    public void clearAll(int dummy) {
        try {
            synchronized (primaryCache) {
                primaryCache.clearAllChecked((short) 20293);
            }
            synchronized (secondaryCache) {
                secondaryCache.clearAllChecked((short) 24261);
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "nu.t(" + ')');
        }
    }

    /**
     * Removes a resource by its ID from both caches.
     * <p>
     * This does not touch the backing store.
     *
     * @param id The item ID to remove.
     * @param pad Unused placeholder.
     */
    public void removeEntry(int id, int pad) {
        try {
            synchronized (primaryCache) {
                primaryCache.prefetchGroup(id, -2145459870);
            }
            synchronized (secondaryCache) {
                secondaryCache.prefetchGroup(id, 1938745397);
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "nu.f(" + ')');
        }
    }

    /**
     * Flushes expired items from both caches.
     * <p>
     * Useful to free memory without fully clearing the caches.
     *
     * @param noop Placeholder (ignored).
     */
    public void flushAll(byte noop) {
        try {
            synchronized (primaryCache) {
                primaryCache.removeExpired((byte) 1);
            }
            synchronized (secondaryCache) {
                secondaryCache.removeExpired((byte) 1);
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "nu.c(" + ')');
        }
    }

    /**
     * Loads a resource from the cache or storage, returning the parsed Definitions object.
     *
     * @param id The item ID.
     * @return Definitions instance for the requested ID.
     */
    public Definitions getNode(int id) {
        // This is the same lookup as loadNode but without the check value. A cache hit returns the
        // shared cached instance.
        Definitions definitions;
        synchronized (primaryCache) {
            definitions = (Definitions) this.primaryCache.getAndTouch(id);
        }
        if (definitions != null) {
            return definitions;
        }

        byte[] data;
        synchronized (store) {
            data = this.store.readFileRaw(2069992485 * ConfigGroups.configArchive.id, id, -948911483);
        }
        definitions = new Definitions();
        definitions.owner = this;
        if (data != null) {
            definitions.decode(new PacketBuffer(data), 366020461);
        }

        synchronized (primaryCache) {
            primaryCache.put(definitions, id);
        }
        return definitions;
    }

    /**
     * Clears all entries from both caches.
     */
    public void softClear() {
        synchronized (primaryCache) {
            primaryCache.clearAllChecked((short) 16422);
        }
        synchronized (secondaryCache) {
            secondaryCache.clearAllChecked((short) 28467);
        }
    }

    /**
     * Loads a resource from the cache or storage.
     *
     * @param id The item ID.
     * @return The definition for the ID (empty if no data was found).
     */
    public Definitions lookupNode(int id) {
        // This is the same lookup as getNode. Callers of the three lookups share one cache, so
        // they get the same instance for an id.
        Definitions definitions;
        synchronized (primaryCache) {
            definitions = (Definitions) primaryCache.getAndTouch(id);
        }
        if (definitions != null) {
            return definitions;
        }

        byte[] bytes;
        synchronized (store) {
            bytes = this.store.readFileRaw(2069992485 * ConfigGroups.configArchive.id, id, -948911483);
        }
        definitions = new Definitions();
        definitions.owner = this;
        if (bytes != null) {
            definitions.decode(new PacketBuffer(bytes), -38453035);
        }

        synchronized (primaryCache) {
            this.primaryCache.put(definitions, id);
        }
        return definitions;
    }

    /**
     * This has the same effect shape as clearAll and softClear; only the argument passed to
     * clearAllChecked differs.
     */
    public void hardClear() {
        synchronized (primaryCache) {
            primaryCache.clearAllChecked((short) 28363);
        }
        synchronized (secondaryCache) {
            secondaryCache.clearAllChecked((short) 20896);
        }
    }

    /**
     * Constructs a new ResourceCache2 with two in-memory caches.
     *
     * @param heapChecker    Unused.
     * @param archiveSource  Unused.
     * @param store          Storage the definitions are read from.
     * @param backupStore    Second storage backend.
     */
    public ResourceCache2(StateConstants heapChecker, Language archiveSource, StorageBackend store, StorageBackend backupStore) {
        try {
            // The primary cache is built with the larger size, 64 against 20 for the secondary.
            primaryCache = new NodeCache3(64);
            secondaryCache = new NodeCache3(20);
            this.backupStore = backupStore;
            this.store = store;
            // The file count result is not kept. A RuntimeException thrown here aborts
            // construction and is rethrown wrapped.
            this.store.getFileCountInGroup(2069992485 * ConfigGroups.configArchive.id, -2125462446);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "nu.<init>(" + ')');
        }
    }

    /**
     * expireAll, expireEntries, compact, purge, invalidate and flushAll all run removeExpired on
     * both caches in the same order.
     */
    public void expireAll() {
        synchronized (primaryCache) {
            this.primaryCache.removeExpired((byte) 1);
        }
        synchronized (secondaryCache) {
            this.secondaryCache.removeExpired((byte) 1);
        }
    }

    public void expireEntries() {
        synchronized (primaryCache) {
            this.primaryCache.removeExpired((byte) 1);
        }
        synchronized (secondaryCache) {
            this.secondaryCache.removeExpired((byte) 1);
        }
    }

    public void compact() {
        synchronized (primaryCache) {
            this.primaryCache.removeExpired((byte) 1);
        }
        synchronized (secondaryCache) {
            this.secondaryCache.removeExpired((byte) 1);
        }
    }

    public void purge() {
        synchronized (primaryCache) {
            this.primaryCache.removeExpired((byte) 1);
        }
        synchronized (secondaryCache) {
            this.secondaryCache.removeExpired((byte) 1);
        }
    }

    public void invalidate() {
        synchronized (primaryCache) {
            this.primaryCache.removeExpired((byte) 1);
        }
        synchronized (secondaryCache) {
            this.secondaryCache.removeExpired((byte) 1);
        }
    }

    /**
     * When state.ready is set the secondary queue is used, otherwise the primary one. The chosen
     * location's current entry and owner are then passed on.
     */
    static final void execLoadDefinition(ScriptState state, int check) {
        try {
            Location queue;
            if (state.ready) {
                if (check != 65536) {
                    return;
                }

                queue = state.secondaryQueue;
            } else {
                queue = state.primaryQueue;
            }

            Location location = queue;
            ScriptEntryList.setLabel(location.currentEntry, location.owner, state, 187563955);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "nu.lj(" + ')');
        }
    }

    static final void execSetClientState(ScriptState state, byte check) {
        try {
            // Pops one int argument off the script int stack.
            int value = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
            // A value of 1 sets the option to 1; any other value sets it to 0.
            ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.primaryOption, value == 1 ? 1 : 0, 1915832046);
            StringUtil.saveClientLog(-1357361472);
            MapState.refreshClientFlags(1765739234);
            // The dirty flag is cleared only after the log upload and, in execSetClientState,
            // after the flag refresh.
            client.sentInit = false;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "nu.ajr(" + ')');
        }
    }

    static final void execResetClient(ScriptState state, int check) {
        try {
            // Writes 0 to the secondary option, not the primary one.
            ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.secondaryOption, 0, 1270798389);
            StringUtil.saveClientLog(-1357361472);
            client.sentInit = false;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "nu.ana(" + ')');
        }
    }

    public static void sendCommand(String message, byte guard) {
        try {
            // A packet is built and queued only when the scaled game state equals 3. In every
            // other state nothing is written.
            if (3 != client.gameState * 1628550475) {
                if (guard >= 2) {
                    while (true) {
                    }
                }
            } else {
                NetRequest commandPacket = NetFactory.createWidget(NetOpcodes.type76, client.connection.handler, -790048974);
                // Writes a 2-byte length placeholder first. It is overwritten further down once
                // the encrypted size is known.
                commandPacket.buffer.writeShortBE(0, (byte) -110);
                // start marks the first byte of the string, just after the placeholder.
                int start = commandPacket.buffer.position * 521316195;
                commandPacket.buffer.writeCStringChecked(message, (byte) 39);
                commandPacket.buffer.position -= 1695252467;
                // The bytes from start to the current position are encrypted with the session keys
                // before the length is patched in. The length written therefore counts the
                // encrypted bytes.
                commandPacket.buffer.encryptXteaRange(LoginController.seedKeys, start, commandPacket.buffer.position * 521316195, 572504500);
                commandPacket.buffer.writeShortAtOffset(commandPacket.buffer.position * 521316195 - start, -507950487);
                client.connection.queuePacket(commandPacket, 885746928);
                // The connection state changes only after the packet has been queued.
                LoginController.connectionState = TypeKind.MINUS_THREE;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "nu.c(" + ')');
        }
    }
}
