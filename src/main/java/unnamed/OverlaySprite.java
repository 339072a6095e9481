package unnamed;

/**
 * Loads the client variable types that OptionAction reads before a client variable
 * (MixerWorker.sharedBuffers) has a value: a SettingsReader whose kind char picks the default
 * ('i' and '1' give 0, any other kind -1). They come from their own group of the config archive
 * and are cached by id, with the same load-then-cache pattern as ConfigCache. No file of the
 * first commit holds this loader; it is written from GameLoader's and OptionAction's calls.
 */
public class OverlaySprite {

    final StorageBackend store;
    final NodeCache3 cache;

    /**
     * The number of client variables, the file count of the group (read * 1820059247: TileData2
     * sizes MixerWorker.sharedBuffers by it when a varc packet finds the store cleared).
     */
    public int count;

    public OverlaySprite(StateConstants constants, Language context, StorageBackend store) {
        this.cache = new NodeCache3(64);
        this.store = store;
        this.count = this.store.getFileCountInGroup(2069992485 * ConfigGroups.clientTypes.id, -2114865014) * 448673935;
    }

    /**
     * The type of client variable id; an id with no data gets a type with its defaults, cached
     * as well so the store is read once per id. The int is not read.
     */
    public SettingsReader lookup(int id, int dummy) {
        SettingsReader entry;
        synchronized (this.cache) {
            entry = (SettingsReader) this.cache.getAndTouch(id);
        }

        if (entry != null) {
            return entry;
        }

        byte[] data;
        synchronized (this.store) {
            data = this.store.readFileRaw(2069992485 * ConfigGroups.clientTypes.id, id, -948911483);
        }

        entry = new SettingsReader();
        if (data != null) {
            entry.readEntriesChecked(new PacketBuffer(data), (byte) -1);
        }

        synchronized (this.cache) {
            this.cache.put(entry, id);
        }

        return entry;
    }

    /** Drops every cached type. The int is not read. */
    public void clear(int dummy) {
        synchronized (this.cache) {
            this.cache.clearAll();
        }
    }
}
