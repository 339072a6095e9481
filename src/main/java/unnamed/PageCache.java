/*
 * Serves decoded ConfigDecoder2 pages by id through a 64-entry NodeCache3 backed by the page group
 * in storage. Each getter checks the cache under its lock and on a miss reads the file under the
 * storage lock. It then builds a page that points back to this PageCache, decodes the bytes if
 * any, finalizes the page and caches it. The remaining methods expire, clear or prefetch cache
 * entries. The static handlers push script values taken from stored settings or entities.
 */
package unnamed;

public class PageCache {

	final StorageBackend storage;

	/**
	 * Shared by all getters and maintenance methods; every access is synchronized on this object.
	 */
	final NodeCache3 cache;

	/**
	 * Set to 0 in the constructor and never changed within this class.
	 */
	public int counter;

	/**
	 * The id of the last page read whose record carries opcode 8 (ConfigDecoder2 sets it; the map
	 * renderers look its colour up), stored as id * 901362153 and read back with -480627111.
	 */
	public int pageCount;

	// Number of files in the page group, stored in encoded form.
	public int fileCount;

	public void discardAll() {
		synchronized (cache) {
			cache.removeExpired((byte) 1);
		}
	}

	/**
	 * The cache lock is released during the storage read and decode, so lookups of other ids are
	 * not blocked by disk access.
	 */
	public ConfigDecoder2 getPage(int id, int check) {
		try {
			ConfigDecoder2 page;
			synchronized (cache) {
				page = (ConfigDecoder2) cache.getAndTouch(id);
			}
			if (page != null)
				return page;
			byte[] data;
			synchronized (storage) {
				data = storage.readFileRaw(2069992485 * ConfigGroups.pageGroup.id, id, -948911483);
			}
			page = new ConfigDecoder2();
			page.settings = this;
			page.baseValue = 88683417 * id;
			// A missing file still yields a page that is finalized and cached, so later calls for
			// that id return the default page without reading storage again.
			if (data != null) {
				if (check >= 1058757586)
					throw new IllegalStateException();
				page.decodeAll(new PacketBuffer(data), (short) -16368);
			}
			// Runs whether or not data was decoded, so a cached page has always been finalized.
			page.finalizeBits(-17678638);
			synchronized (cache) {
				cache.put(page, id);
			}
			return page;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "qm.v(" + ')');
		}
	}

	/** Drops the cached pages that have expired (WallLoc.resetAllCounters runs it on every store). */
	public void clear(byte dummy) {
		synchronized (cache) {
			cache.removeExpired((byte) 0);
		}
	}

	/**
	 * Empties the whole cache, whereas clear and free drop only expired entries.
	 */
	public void reset(int dummy) {
		try {
			synchronized (cache) {
				cache.clearAllChecked((short) 26015);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "qm.t(" + ')');
		}
	}

	public void prefetchGroup(int i) {
		synchronized (cache) {
			cache.prefetchGroup(i, 1423099957);
		}
	}

	/**
	 * Same flow as getPage, without the guard check or exception wrapping.
	 */
	public ConfigDecoder2 fetchPage(int id) {
		ConfigDecoder2 page;
		synchronized (cache) {
			page = (ConfigDecoder2) cache.getAndTouch(id);
		}
		if (page != null)
			return page;
		byte[] data;
		synchronized (storage) {
			data = storage.readFileRaw(2069992485 * ConfigGroups.pageGroup.id, id, -948911483);
		}
		page = new ConfigDecoder2();
		page.settings = this;
		page.baseValue = 88683417 * id;
		if (data != null) page.decodeAll(new PacketBuffer(data), (short) -10730);
		page.finalizeBits(-147318136);
		synchronized (cache) {
			cache.put(page, id);
		}
		return page;
	}

	/**
	 * A third copy of the miss-load-cache path; callers may use any of the three getters with the
	 * same result.
	 */
	public ConfigDecoder2 loadPage(int id) {
		ConfigDecoder2 page;
		synchronized (cache) {
			page = (ConfigDecoder2) cache.getAndTouch(id);
		}
		if (page != null) {
			return page;
		} else {
			byte[] data;
			synchronized (storage) {
				data = storage.readFileRaw(2069992485 * ConfigGroups.pageGroup.id, id, -948911483);
			}
			page = new ConfigDecoder2();
			page.settings = this;
			page.baseValue = id * 88683417;
			if (data != null) {
				page.decodeAll(new PacketBuffer(data), (short) -6464);
			}

			page.finalizeBits(-365107223);
			synchronized (cache) {
				cache.put(page, id);
			}
			return page;
		}
	}

	public void free(byte dummy) {
		try {
			synchronized (cache) {
				cache.removeExpired((byte) 1);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "qm.c(" + ')');
		}
	}

	public void flush() {
		synchronized (cache) {
			cache.clearAllChecked((short) 23372);
		}
	}

	public void already() {
		synchronized (cache) {
			cache.clearAllChecked((short) 19716);
		}
	}

	public PageCache(StateConstants gameState, Language configDump, StorageBackend cacheStore) {
		try {
			cache = new NodeCache3(64);
			counter = 0;
			this.storage = cacheStore;
			// The group's file count is fixed here at construction; a later change in storage is
			// not seen.
			fileCount = 122689277 * this.storage.getFileCountInGroup(ConfigGroups.pageGroup.id * 2069992485, -2139064007);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "qm.<init>(" + ')');
		}
	}

	public void prefetchPage(int id, int check) {
		try {
			synchronized (cache) {
				cache.prefetchGroup(id, -317664492);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "qm.f(" + ')');
		}
	}

	// Pushes the stored value for the operand id, or a default chosen by the definition's kind.
	static final void pushStoredValue(ScriptState state, int guard) {
		try {
			int id = state.indexes[1416161949 * state.seed];
			ObjectDef define = ObjectDefs.sharedDefaults.loadDefinition(id, (byte) -2);
			if (define == null) {
				if (guard != 8388608)
					return;
				throw new RuntimeException();
			}
			// The key puts the id in the low bits and the gameInfo product shifted left 16 bits
			// above it. For example, id 5 with a product of 2 gives 5 | 131072 = 131077.
			Integer stored = state.canvas.getInteger(id | -903047117 * client.gameInfo << 16, 1294608092);
			int value;
			if (null == stored) {
				if (guard != 8388608)
					return;
				// With no stored value, code 105 and code 49 default to 0 and every other code
				// defaults to -1.
				if (define.code == 105)
					value = 0;
				else {
					if (guard != 8388608)
						return;
					if (define.code == 49) {
						if (guard != 8388608)
							return;
						value = 0;
					} else
						value = -1;
				}
			} else
				value = stored;
			state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = value;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "qm.be(" + ')');
		}
	}

	/**
	 * Pops an entity id, looks up its context and pushes its contourLevel multiplied by a
	 * constant; the two stack adjustments cancel out.
	 */
	static final void pushContextDepth(ScriptState state, int dummy) {
		try {
			int id = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
			Context context = OperandDecoder.lookupEntity(id, (byte) 1);
			state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = 845516559 * context.contourLevel;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "qm.ry(" + ')');
		}
	}

	/**
	 * Acts only when the game state reads back as 12. There, if login is not running and the
	 * engine is unavailable, it moves the cycle state to 19.
	 */
	public static void checkGameState(int guard) {
		try {
			if (1628550475 * client.gameState != 12) {
				if (guard <= 1838100308)
					throw new IllegalStateException();
				return;
			}
			if (!AngleMover.isLoginRunning(-1319293762)) {
				if (guard <= 1838100308) {
					while (true) {
					}
				}
				if (!ReferenceCache.isEngineAvailable((byte) -92)) {
					PoolCounter.updateCycleState(19, 423469029);
					return;
				}
				if (guard <= 1838100308) {
					while (true) {
					}
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "qm.u(" + ')');
		}
	}
}
