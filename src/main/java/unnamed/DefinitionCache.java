package unnamed;

/**
 * Loads the variable bit fields (BitField) from their group of the config archive and caches
 * them by id, with the same load-then-cache pattern as ConfigCache. GameLoader makes it and
 * ConnectionHelper.bitFields holds it. No file of the first commit holds this loader; it is
 * written from GameLoader's and IntParamCache's calls.
 */
public class DefinitionCache {

    final StorageBackend store;
    final NodeCache3 cache;

    public DefinitionCache(StateConstants constants, Language context, StorageBackend store) {
        this.cache = new NodeCache3(64);
        this.store = store;
    }

    /**
     * The bit field id; an id with no data gets an empty field (variable 0, bit 0, one bit),
     * cached as well so the store is read once per id. The int is not read.
     */
    public BitField lookup(int id, int dummy) {
        BitField field;
        synchronized (this.cache) {
            field = (BitField) this.cache.getAndTouch(id);
        }

        if (field != null) {
            return field;
        }

        byte[] data;
        synchronized (this.store) {
            data = this.store.readFileRaw(2069992485 * ConfigGroups.bitFields.id, id, -948911483);
        }

        field = new BitField();
        if (data != null) {
            field.decode(new PacketBuffer(data));
        }

        synchronized (this.cache) {
            this.cache.put(field, id);
        }

        return field;
    }

    /** Drops the cached fields not used lately (the loaders' periodic trim, as WallLoc.resetAllCounters runs them). The int is not read. */
    public void removeExpired(int dummy) {
        synchronized (this.cache) {
            this.cache.removeExpired((byte) 0);
        }
    }

    /** Drops every cached field (the loaders' full clear, as ProfileOption.logoutAll runs them). The int is not read. */
    public void clear(int dummy) {
        synchronized (this.cache) {
            this.cache.clearAllChecked((short) 26015);
        }
    }
}
