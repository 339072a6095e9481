package unnamed;

/**
 * Loads the typed tables (ObjectType) from their group of the config archive and caches them by
 * id, with the load-then-cache pattern of the other config loaders (OverlaySprite, ConfigCache).
 * No file of the first commit holds this loader; GameLoader makes the one definitions holds.
 */
public class ObjectTypes {

	/** The loader the script ops read the tables through. */
	static ObjectTypes definitions;

	final StorageBackend store;
	final NodeCache3 cache = new NodeCache3(64);

	public ObjectTypes(StateConstants constants, Language language, StorageBackend store) {
		this.store = store;
	}

	/**
	 * The table with this id; an id with no data gives an empty table, cached as well so the store
	 * is read once per id. The byte is not read.
	 */
	public ObjectType getDefinition(int id, byte dummy) {
		ObjectType type;
		synchronized (this.cache) {
			type = (ObjectType) this.cache.getAndTouch(id);
		}
		if (type != null) {
			return type;
		}

		byte[] data;
		synchronized (this.store) {
			data = this.store.readFileRaw(2069992485 * ConfigGroups.tables.id, id, -948911483);
		}
		type = new ObjectType();
		if (data != null) {
			type.decode(new PacketBuffer(data));
		}

		synchronized (this.cache) {
			this.cache.put(type, id);
		}
		return type;
	}
}
