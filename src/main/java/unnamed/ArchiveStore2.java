/*
 * Loads ClientUi entries by id from one config group of a storage backend and keeps them in a
 * NodeCache3 of capacity 64. Each loader checks the cache first and returns what it finds. On a
 * miss it reads raw bytes from the backend, decodes them into a new ClientUi whose context is this
 * store, and puts that entry in the cache. Cache calls lock the cache object and backend reads
 * lock the backend, never both at once. The other instance methods each forward one call
 * (removeExpired, clearAllChecked or prefetchGroup) to the cache under its lock.
 */
package unnamed;

public class ArchiveStore2 {
	final ObjectDefinition4 callback;
	final NodeCache3 cache;
	public static final ClientUi sentinel  = new ClientUi();
	final StorageBackend source;
	static int      instanceCounter;
	static StorageBackend sharedStore;
	/**
	 * Holding the cache lock keeps this call from interleaving with a loader's lookup or put;
	 * resetCache, dropAll, emptyCache, purgeCache and flushCache make the same call.
	 */
	public void clearCache() {
		synchronized (this.cache) {
			this.cache.removeExpired((byte) 1);
		}
	}
	public ClientUi getEntry(int id, int flags) {
		try {
			ClientUi cached;
			// The lock covers only the lookup and is released before the backend read, so two
			// threads missing the same id can both read and decode it and both reach the put
			// below.
			synchronized (this.cache) {
				cached = (ClientUi) this.cache.getAndTouch(id);
			}
			if (null != cached) {
				if (flags == -1451181101) {
					while (true) {
					}
				}
				return cached;
			}
			byte[] data;
			// The backend has its own lock, so a slow read does not block other threads' cache
			// lookups.
			synchronized (this.source) {
				data = this.source.readFileRaw(2069992485 * ConfigGroups.archiveConfig.id, id, -948911483);
			}
			ClientUi entry;
			entry = new ClientUi();
			entry.context = this;
			// When the backend returns null the entry stays undecoded but is still cached, so
			// later lookups for that id can get this blank entry instead of reading again.
			if (null != data) {
				if (flags == -1451181101) {
					throw new IllegalStateException();
				}
				entry.readOpcodesChecked(new PacketBuffer(data), 1972063454);
			}
			synchronized (this.cache) {
				this.cache.put(entry, id);
			}
			return entry;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "ox.v(" + ')');
		}
	}
	public void evict(int id) {
		try {
			synchronized (this.cache) {
				this.cache.clearAllChecked((short) 25584);
			}
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "ox.t(" + ')');
		}
	}
	public void resetCache() {
		synchronized (this.cache) {
			this.cache.removeExpired((byte) 1);
		}
	}
	/**
	 * The cache is built first and the backend is kept in source before getFileCountInGroup is
	 * called. If that call throws, the failure is wrapped and no instance is returned.
	 */
	public ArchiveStore2(StateConstants constants, Language archiveSource, StorageBackend archiveSource2, ObjectDefinition4 callback) {
		try {
			this.cache = new NodeCache3(64);
			this.source = archiveSource2;
			this.source.getFileCountInGroup(ConfigGroups.archiveConfig.id * 2069992485, -2120369874);
			this.callback = callback;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "ox.<init>(" + ')');
		}
	}
	/**
	 * Follows the same miss, read, decode and cache path as getEntry, without the flags parameter.
	 */
	public ClientUi loadEntry(int id) {
		ClientUi cached;
		synchronized (this.cache) {
			cached = (ClientUi) this.cache.getAndTouch(id);
		}
		if (null != cached) {
			return cached;
		}
		byte[] data;
		synchronized (this.source) {
			data = this.source.readFileRaw(2069992485 * ConfigGroups.archiveConfig.id, id, -948911483);
		}
		ClientUi entry = new ClientUi();
		entry.context = this;
		if (null != data) {
			entry.readOpcodesChecked(new PacketBuffer(data), -1196968779);
		}
		synchronized (this.cache) {
			this.cache.put(entry, id);
		}
		return entry;
	}
	public ClientUi fetchEntry(int id) {
		ClientUi cached;
		synchronized (this.cache) {
			cached = (ClientUi) this.cache.getAndTouch(id);
		}
		if (null != cached) {
			return cached;
		}
		byte[] data;
		synchronized (this.source) {
			data = this.source.readFileRaw(2069992485 * ConfigGroups.archiveConfig.id, id, -948911483);
		}
		ClientUi entry = new ClientUi();
		entry.context = this;
		if (null != data) {
			entry.readOpcodesChecked(new PacketBuffer(data), -773122695);
		}
		synchronized (this.cache) {
			this.cache.put(entry, id);
		}
		return entry;
	}
	public void trimCache() {
		synchronized (this.cache) {
			this.cache.clearAllChecked((short) 31338);
		}
	}
	public void invalidateKey(int id, int variant) {
		try {
			synchronized (this.cache) {
				this.cache.prefetchGroup(id, 1746104048);
			}
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "ox.f(" + ')');
		}
	}
	public void shrinkCache() {
		synchronized (this.cache) {
			this.cache.clearAllChecked((short) 24803);
		}
	}
	public void compactCache() {
		synchronized (this.cache) {
			this.cache.clearAllChecked((short) 23251);
		}
	}
	public void removeKey(int id) {
		synchronized (this.cache) {
			this.cache.prefetchGroup(id, 2026063482);
		}
	}
	public void discardKey(int id) {
		synchronized (this.cache) {
			this.cache.prefetchGroup(id, 1480516474);
		}
	}
	public void dropAll(int id) {
		try {
			synchronized (this.cache) {
				this.cache.removeExpired((byte) 1);
			}
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "ox.c(" + ')');
		}
	}
	public void emptyCache() {
		synchronized (this.cache) {
			this.cache.removeExpired((byte) 1);
		}
	}
	public ClientUi lookupEntry(int id) {
		ClientUi cached;
		synchronized (this.cache) {
			cached = (ClientUi) this.cache.getAndTouch(id);
		}
		if (null != cached) {
			return cached;
		}
		byte[] data;
		synchronized (this.source) {
			data = this.source.readFileRaw(2069992485 * ConfigGroups.archiveConfig.id, id, -948911483);
		}
		ClientUi entry = new ClientUi();
		entry.context = this;
		if (null != data) {
			entry.readOpcodesChecked(new PacketBuffer(data), -2005473329);
		}
		synchronized (this.cache) {
			this.cache.put(entry, id);
		}
		return entry;
	}
	public void purgeCache() {
		synchronized (this.cache) {
			this.cache.removeExpired((byte) 1);
		}
	}
	public void flushCache() {
		synchronized (this.cache) {
			this.cache.removeExpired((byte) 1);
		}
	}
	static final void handleCacheOp(ScriptState state, short code) {
		try {
			// Takes the id from the script's int stack after moving stackTop.
			int id = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
			Context entity = OperandDecoder.lookupEntity(id, (byte) 1);
			// The high 16 bits of id pick the spriteCache slot, so id 0x00030005 uses slot 3,
			// while the whole id goes to lookupEntity.
			ScriptOps.absentOp(entity, Globals.spriteCache[id >> 16], state, 1967776720);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "ox.cc(" + ')');
		}
	}
	/**
	 * Walks TemporaryLoc.localList from its last node, removes only the first loc whose actor is
	 * npc, then returns; locs for other actors are left in the list.
	 */
	public static void removeListener(NpcEntity npc, int key) {
		try {
			for (TemporaryLoc loc = (TemporaryLoc) TemporaryLoc.localList.lastNodeOrNull(-384322921); null != loc; loc = (TemporaryLoc) TemporaryLoc.localList.nextFromCursorCheck(-1480309668)) {
				if (key != 1558364961) {
					while (true) {
					}
				}
				if (loc.actor == npc) {
					if (key != 1558364961) {
						return;
					}
					// The scene object is detached from EffectManager.scene and the field is
					// nulled before unlinking, so the unlinked loc no longer references a scene
					// child.
					if (loc.sceneObject != null) {
						if (key != 1558364961) {
							return;
						}
						EffectManager.scene.detachChild(loc.sceneObject);
						loc.sceneObject = null;
					}
					loc.unlink(-1528699366);
					return;
				}
			}
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "ox.a(" + ')');
		}
	}
}
