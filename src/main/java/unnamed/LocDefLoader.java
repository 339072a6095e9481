package unnamed;

/**
 * Loads the loc types (LocDef) from the loc archive, 256 to a group, and keeps the last 64 used
 * in a cache, the way ResourceArchive2 loads the npc definitions. GameLoader makes the one the
 * client uses (ScriptTask.sharedState) and a second one for the map loader. No file of the first
 * commit held this class.
 */
public class LocDefLoader {

	final StateConstants mode;

	/** The language of the loc names. */
	final Language language;

	boolean membersEnabled;

	/** The loc archive. */
	final StorageBackend store;

	/** The model archive the locs' models are read from. */
	final StorageBackend modelStore;

	NodeCache3 cache = new NodeCache3(64);

	/**
	 * The model build flags MapState.refreshClientFlags hands every model maker (detail bits); the
	 * locs' models are built with them as their ambient value, as the other makers do theirs.
	 */
	int modelFlags;

	public LocDefLoader(StateConstants mode, Language language, boolean membersEnabled, StorageBackend store, StorageBackend modelStore) {
		this.mode = mode;
		this.language = language;
		this.membersEnabled = membersEnabled;
		this.store = store;
		this.modelStore = modelStore;
	}

	/** Drops the cached types that have expired (WallLoc.resetAllCounters runs it on every store). */
	public void flush(int dummy) {
		synchronized (this.cache) {
			this.cache.removeExpired((byte) 0);
		}
	}

	/** Drops every cached type (ProfileOption.logoutAll, the full clear at logout). */
	public void clearCache(int dummy) {
		synchronized (this.cache) {
			this.cache.clearAllChecked((short) 0);
		}
	}

	/**
	 * Takes the model build flags (MapState.refreshClientFlags, for the client's loader and the map
	 * loader's) and drops the cached types, as the other makers drop the models built with the old
	 * flags. The int is a dummy.
	 */
	public void applyFlags(int flags, int dummy) {
		this.modelFlags = flags;
		synchronized (this.cache) {
			this.cache.clearAllChecked((short) 0);
		}
	}

	/** A change of the members flag (the login reply's members world) drops every cached type. */
	public void setMembers(boolean membersEnabled, int dummy) {
		if (membersEnabled != this.membersEnabled) {
			this.membersEnabled = membersEnabled;
			synchronized (this.cache) {
				this.cache.clearAllChecked((short) 0);
			}
		}
	}

	/**
	 * Makes the cache hold capacity types; the world map grows it while it is open (Viewport) and
	 * shrinks it back after. The types cached so far are dropped.
	 */
	public void resize(int capacity, byte dummy) {
		synchronized (this.cache) {
			this.cache = new NodeCache3(capacity);
		}
	}

	/**
	 * Returns the type of id from the cache, or reads, decodes and caches it. An id with no data
	 * still gives a type with only the defaults, and that type is cached like any other.
	 */
	public LocDef get(int id, int dummy) {
		LocDef def;
		synchronized (this.cache) {
			def = (LocDef) this.cache.getAndTouch(id);
		}
		if (def != null) {
			return def;
		}
		byte[] data;
		synchronized (this.store) {
			data = this.store.readFileRaw(IdSplitter.LOCS.groupOf(id, 0), IdSplitter.LOCS.fileOf(id, 0), -948911483);
		}
		def = new LocDef();
		def.id = id * 1938077465;
		def.loader = this;
		if (data != null) {
			def.decode(new PacketBuffer(data));
		}
		synchronized (this.cache) {
			this.cache.put(def, id);
		}
		return def;
	}
}
