/*
 * Resolves ContainerDefinition records by id through a 64-slot NodeCache3 in front of a
 * StorageBackend. fetchEntry, loadEntry and getEntry all take the same steps. They look up under
 * the cache monitor, and on a miss they read raw bytes under the store monitor and decode them
 * into a new record. They then put the record back under the cache monitor. Neither lock is held
 * across the whole sequence, so concurrent misses on one id each read and decode on their own.
 * pushIntAsString is a separate script helper that turns an int from a ScriptState into text on
 * its object stack.
 */
package unnamed;

/**
 * Caches ContainerDefinition records by id in front of the storage backend, with the same load-then-cache
 * pattern as the param cache.
 */
public class ConfigCache implements CacheInterface {

    /**
     * Source of raw config files; each read is serialized on this object's monitor, separately
     * from the cache lock.
     */
    final StorageBackend store;
    /**
     * Holds decoded records; every get and put in this class is wrapped in synchronized on this
     * object.
     */
    final NodeCache3 cache;
    static int loadCount;

    /**
     * Returns the cached record if present; otherwise it builds one from storage and caches it
     * before returning, so the caller always gets a non-null record.
     */
    public ContainerDefinition fetchEntry(int id) {
        ContainerDefinition entry;
        synchronized (this.cache) {
            entry = (ContainerDefinition) this.cache.getAndTouch(id);
        }

        if (entry != null) {
            return entry;
        } else {
            byte[] data;
            // Storage I/O runs outside the cache lock, so a slow read does not block other
            // threads' cache hits.
            synchronized (this.store) {
                data = this.store.readFileRaw(2069992485 * ConfigGroups.configs.id, id, -948911483);
            }

            entry = new ContainerDefinition();
            // Null data still yields a default-constructed record, and that empty record is cached
            // too, so an id without a file is not reread while it stays cached.
            if (data != null) {
                entry.decode(new PacketBuffer(data), (byte) -110);
            }

            synchronized (this.cache) {
                this.cache.put(entry, id);
            }

            return entry;
        }
    }

    /**
     * Same lookup path as fetchEntry, except that a RuntimeException is rethrown through
     * ErrorWrapper.wrap tagged with this method's label.
     */
    public ContainerDefinition loadEntry(int id, byte flag) {
        try {
            ContainerDefinition entry;
            synchronized (this.cache) {
                entry = (ContainerDefinition) this.cache.getAndTouch(id);
            }

            if (entry != null) {
                if (flag >= 0) {
                    throw new IllegalStateException();
                }

                return entry;
            } else {
                byte[] data;
                synchronized (this.store) {
                    data = this.store.readFileRaw(2069992485 * ConfigGroups.configs.id, id, -948911483);
                }

                entry = new ContainerDefinition();
                if (data != null) {
                    if (flag >= 0) {
                        while (true) {
                        }
                    }

                    entry.decode(new PacketBuffer(data), (byte) -15);
                }

                synchronized (this.cache) {
                    this.cache.put(entry, id);
                }

                return entry;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("vl.v(").append(')').toString());
        }
    }

    /**
     * Matches fetchEntry step for step; only the byte handed to decode differs.
     */
    public ContainerDefinition getEntry(int id) {
        ContainerDefinition entry;
        synchronized (this.cache) {
            entry = (ContainerDefinition) this.cache.getAndTouch(id);
        }

        if (entry != null) {
            return entry;
        } else {
            byte[] data;
            synchronized (this.store) {
                data = this.store.readFileRaw(2069992485 * ConfigGroups.configs.id, id, -948911483);
            }

            entry = new ContainerDefinition();
            if (data != null) {
                entry.decode(new PacketBuffer(data), (byte) -46);
            }

            synchronized (this.cache) {
                this.cache.put(entry, id);
            }

            return entry;
        }
    }

    /**
     * Builds the cache before anything touches the store; the file count of the configs group is
     * queried here but the result is not kept, and store must be non-null for that call.
     */
    public ConfigCache(StateConstants constants, Language context, StorageBackend store) {
        try {
            this.cache = new NodeCache3(64);
            this.store = store;
            this.store.getFileCountInGroup(2069992485 * ConfigGroups.configs.id, -2114865014);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("vl.<init>(").append(')').toString());
        }
    }

    /**
     * Takes one int from the int stack and pushes its decimal text onto the object stack, e.g. 42
     * becomes "42". The stack counters are kept scaled, so each adjustment and index must use the
     * same constant pairs as the rest of the script handlers.
     */
    static final void pushIntAsString(ScriptState state, short dummy) {
        try {
            int value = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
            state.objectStack[(state.objectTop -= 123197377) * 880789439 - 1] = Integer.toString(value);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("vl.aay(").append(')').toString());
        }
    }

}
