/*
 * Loads SymbolReader definitions by id from the settings group of a StorageBackend and keeps them
 * in a 64-entry NodeCache3. getOrLoad, fetch and load follow one path: look the id up under the
 * cache's lock, and on a miss read and decode the file outside the lock, then put the result back
 * under it. The other instance methods only forward to the cache's clearing, removal and expiry
 * calls, also under its lock.
 */
package unnamed;

public class CacheAccess {

	final StorageBackend loader;
	/**
	 * Every method here that touches the cache synchronizes on it, so it is both the store and the
	 * lock.
	 */
	final NodeCache3 cache;
	static Sprite[] sectors;

	public void trim(int dummy) {
		synchronized(cache) {
			cache.clearAllChecked((short)24707);
		}
	}

	/**
	 * Two callers that miss on the same id at once each read, decode and put their own reader. A
	 * file with no data still yields a cached reader whose symbol keeps its default char 0.
	 */
	public SymbolReader getOrLoad(int id, byte dummy) {
		SymbolReader reader;
		synchronized(cache) {
			reader = (SymbolReader)cache.getAndTouch(id);
		}
		if(null != reader) {
			return reader;
		} else {
			byte[] data = loader.readFileRaw(2069992485 * ConfigGroups.settings.id, id, -948911483);
			reader = new SymbolReader();
			if(null != data) {
				reader.readFields(new PacketBuffer(data), 554534349);
			}

			synchronized(cache) {
				cache.put(reader, id);
				return reader;
			}
		}
	}

	public void clear() {
		synchronized(cache) {
			cache.clearAllChecked((short)19725);
		}
	}

	public void remove(int id) {
		synchronized(cache) {
			cache.prefetchGroup(id, -964550423);
		}
	}

	public void clearSoft(byte dummy) {
		synchronized(cache) {
			cache.removeExpired((byte)1);
		}
	}

	/**
	 * Same lookup and load as getOrLoad.
	 */
	public SymbolReader fetch(int id) {
		SymbolReader reader;
		synchronized(cache) {
			reader = (SymbolReader)cache.getAndTouch(id);
		}
		if(null != reader) {
			return reader;
		} else {
			byte[] data = loader.readFileRaw(2069992485 * ConfigGroups.settings.id, id, -948911483);
			reader = new SymbolReader();
			if(null != data) {
				reader.readFields(new PacketBuffer(data), 554534349);
			}

			synchronized(cache) {
				cache.put(reader, id);
				return reader;
			}
		}
	}

	/**
	 * Same as getOrLoad, except that it returns after the lock is released.
	 */
	public SymbolReader load(int id) {
		SymbolReader reader;
		synchronized(cache) {
			reader = (SymbolReader)cache.getAndTouch(id);
		}

		if (reader != null) {
			return reader;
		}
		else {
			byte[] data = loader.readFileRaw(2069992485 * ConfigGroups.settings.id, id, -948911483);
			reader = new SymbolReader();
			if(data != null) {
				reader.readFields(new PacketBuffer(data), 554534349);
			}
			synchronized(cache) {
				cache.put(reader, id);
			}
			return reader;
		}
	}

	public void evict(int id) {
		synchronized(cache) {
			cache.prefetchGroup(id, 1420943355);
		}
	}

	public void clearLinked() {
		synchronized(cache) {
			cache.clearAllChecked((short)26952);
		}
	}

	/**
	 * The group's file count is asked for only when loader is non-null.
	 */
	public CacheAccess(StateConstants constants, Language source, StorageBackend loader) {
		cache = new NodeCache3(64);
		this.loader = loader;
		if(null != this.loader) {
			this.loader.getFileCountInGroup(2069992485 * ConfigGroups.settings.id, -2121287171);
		}

	}

	public void removeAt(int id, int dummy) {
		synchronized(cache) {
			cache.prefetchGroup(id, -467753579);
		}
	}

	public void purge() {
		synchronized(cache) {
			cache.removeExpired((byte)1);
		}
	}

	static final void setOverlayBlendFromStack(Context context, ScriptEntryList entries, ScriptState state, int dummy) {
		context.pathFlagValue = state.intStack[(state.stackTop -= -1447397981) * -2092276213] * 1474180587;
	}

	/**
	 * True only for 12 and 19.
	 */
	static boolean isKnownType(int type, int dummy) {
		return 12 == type || 19 == type;
	}

	/**
	 * Runs the expiry sweep on four Context caches in turn.
	 */
	public static void clearTables(byte dummy) {
		Context.modelCacheStore.removeExpired((byte)1);
		Context.sceneCacheStore.removeExpired((byte)1);
		Context.spriteCacheStore.removeExpired((byte)1);
		Context.locCacheStore.removeExpired((byte)1);
	}
}
