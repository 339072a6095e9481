package unnamed;

/**
 * The loader of the value tables (ValueTable) over the config archive, which the load stages build
 * beside the other loaders (GameLoader/ExpiringCache: new RendererHolder(game, language,
 * configArchive, true), kept in LoaderSlots.defaultLoader; the first commit's MathUtil reads the
 * tables through it). It caches them by id with the load-then-cache pattern of the other config
 * loaders (ObjectTypes, ConditionTable). The boolean is not read.
 */
public class RendererHolder {

    /** The config archive the tables are read from. */
    final StorageBackend archive;

    final NodeCache3 cache = new NodeCache3(64);

    public RendererHolder(StateConstants game, Language language, StorageBackend archive, boolean prefill) {
        this.archive = archive;
    }

    /**
     * The table with this id; an id with no data gives an empty table, cached as well so the
     * archive is read once per id. The int is not read.
     */
    public ValueTable get(int id, int dummy) {
        ValueTable table;
        synchronized (this.cache) {
            table = (ValueTable) this.cache.getAndTouch(id);
        }
        if (table != null) {
            return table;
        }

        byte[] data;
        synchronized (this.archive) {
            data = this.archive.readFileRaw(2069992485 * ConfigGroups.valueTables.id, id, -948911483);
        }
        table = new ValueTable();
        if (data != null) {
            table.decode(new PacketBuffer(data));
        }

        synchronized (this.cache) {
            this.cache.put(table, id);
        }
        return table;
    }
}
