package unnamed;

/**
 * The sequence (animation) definitions, archive 20, and the frame sets their frames come from.
 * A sequence's frame ids pack the frame set (high 16 bits, a group of the frames archive) and the
 * frame within it; getArchive hands the frame set out once it and its skeletons are loaded.
 * Definitions are cached in softCache (64), frame sets in frameCache (100). GameLoader makes the
 * one instance, NodeCache3.renderer; FadeOverlay hands it to the sequencers.
 */
public class ClientUtil {

	final StorageBackend dataStore;
	final NodeCache3 softCache = new NodeCache3(64);
	final NodeCache3 frameCache = new NodeCache3(100);

	/**
	 * The frames archive is read by each ResourceArchive, the skeleton archive by its frames: both
	 * are installed as ResourceArchive's stores.
	 */
	public ClientUtil(StateConstants gameMode, Language language, StorageBackend dataStore, StorageBackend frameStore, StorageBackend skeletonStore) {
		this.dataStore = dataStore;
		ResourceArchive.setStores(frameStore, skeletonStore, 0);
	}

	/**
	 * The sequence of this id; a missing file still yields a definition with default fields, and it
	 * is cached too. The int is a dummy.
	 */
	public ObjectDefinition7 lookup(int id, int dummy) {
		ObjectDefinition7 cached;
		synchronized (this.softCache) {
			cached = (ObjectDefinition7) this.softCache.getAndTouch(id);
		}

		if (cached != null) {
			return cached;
		}

		byte[] data;
		synchronized (this.dataStore) {
			data = this.dataStore.readFileRaw(IdSplitter.SEQUENCES.groupOf(id, 0), IdSplitter.SEQUENCES.fileOf(id, 0), -948911483);
		}

		cached = new ObjectDefinition7();
		cached.nodeCache = this;
		cached.resourceFlags = id * -607839541;
		if (data != null) {
			cached.decodeUntilTerminator(new PacketBuffer(data), 16711936);
		}
		cached.fixDefaults((byte) 1);

		synchronized (this.softCache) {
			this.softCache.put(cached, id);
		}
		return cached;
	}

	/**
	 * The frame set of this group of the frames archive, or null while it (or a skeleton its frames
	 * name) is still loading; the short is a dummy.
	 */
	public ResourceArchive getArchive(int group, short dummy) {
		synchronized (this.frameCache) {
			ResourceArchive frames = (ResourceArchive) this.frameCache.getAndTouch(group);
			if (frames == null) {
				frames = new ResourceArchive(group);
				this.frameCache.put(frames, group);
			}

			return frames.loadData((byte) 81) ? frames : null;
		}
	}

	/** Drops every cached sequence and frame set (the int is a dummy). */
	public void reset(int dummy) {
		synchronized (this.softCache) {
			this.softCache.clearAllChecked((short) 0);
		}

		synchronized (this.frameCache) {
			this.frameCache.clearAllChecked((short) 0);
		}
	}

	/** The periodic trim: drops the cached entries that nothing holds any more (the short is a dummy). */
	public void reset(short dummy) {
		synchronized (this.softCache) {
			this.softCache.removeExpired((byte) 1);
		}

		synchronized (this.frameCache) {
			this.frameCache.removeExpired((byte) 1);
		}
	}
}
