package unnamed;

/**
 * Loads the client variable types (SettingsReader: a value type char and a state that is 0 for
 * the variables kept in the preferences) from their group of the config archive, and caches them
 * by id, with the same load-then-cache pattern as ConfigCache. GameLoader sizes the preference
 * tables by size. No file of the first commit holds this loader; it is written from GameLoader's
 * calls.
 */
public class ConfigTemplate {

    final StorageBackend store;
    final NodeCache3 cache;

    /** The number of types, the file count of the group; stored as count * -1335873775. */
    public int size;

    public ConfigTemplate(StateConstants constants, Language context, StorageBackend store) {
        this.cache = new NodeCache3(64);
        this.store = store;
        this.size = this.store.getFileCountInGroup(2069992485 * ConfigGroups.templates.id, -2114865014) * -1335873775;
    }

    /**
     * The type of the variable id; an id with no data gets a type with its defaults, cached as
     * well so the store is read once per id. The byte is not read.
     */
    public SettingsReader getEntry(int id, byte dummy) {
        SettingsReader entry;
        synchronized (this.cache) {
            entry = (SettingsReader) this.cache.getAndTouch(id);
        }

        if (entry != null) {
            return entry;
        }

        byte[] data;
        synchronized (this.store) {
            data = this.store.readFileRaw(2069992485 * ConfigGroups.templates.id, id, -948911483);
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
}
