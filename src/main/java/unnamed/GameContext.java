package unnamed;

/**
 * The hit-mark definitions (ObjectDefinition3), a group of the config archive, and the sprites
 * they draw with, built on demand from the sprite archive. Definitions are cached in softCache
 * (64), sprites in modelCache (by sprite id). GameLoader makes the one instance,
 * ResourceCache2.activeContext.
 */
public class GameContext {

	final StorageBackend dataStore;
	/** The sprite archive the definitions' sprites are read from. */
	final StorageBackend storage;
	final NodeCache3 softCache = new NodeCache3(64);
	final NodeCache3 modelCache = new NodeCache3(60);

	public GameContext(StateConstants gameMode, Language language, StorageBackend dataStore, StorageBackend storage) {
		this.dataStore = dataStore;
		this.storage = storage;
	}

	/**
	 * The definition of this id; a missing file still yields one with default fields, and it is
	 * cached too. The byte is a dummy.
	 */
	public ObjectDefinition3 getDefinition(int id, byte dummy) {
		ObjectDefinition3 cached;
		synchronized (this.softCache) {
			cached = (ObjectDefinition3) this.softCache.getAndTouch(id);
		}

		if (cached != null) {
			return cached;
		}

		byte[] data;
		synchronized (this.dataStore) {
			data = this.dataStore.readFileRaw(2069992485 * ConfigGroups.hitmarks.id, id, -948911483);
		}

		cached = new ObjectDefinition3();
		cached.context = this;
		if (data != null) {
			cached.readUntilEnd(new PacketBuffer(data));
		}

		synchronized (this.softCache) {
			this.softCache.put(cached, id);
		}
		return cached;
	}

	/** Drops every cached definition and sprite (the int is a dummy). */
	public void clear(int dummy) {
		synchronized (this.softCache) {
			this.softCache.clearAllChecked((short) 0);
		}

		synchronized (this.modelCache) {
			this.modelCache.clearAllChecked((short) 0);
		}
	}

	/** The periodic trim: drops the entries nothing holds any more (the byte is a dummy). */
	public void clear(byte dummy) {
		synchronized (this.softCache) {
			this.softCache.removeExpired((byte) 1);
		}

		synchronized (this.modelCache) {
			this.modelCache.removeExpired((byte) 1);
		}
	}
}
