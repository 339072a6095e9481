/*
 * Loads ObjectDefinition6 records by id and keeps them in softCache, and also holds static helpers
 * that decode script operations and touch the script stack. Each load first looks in softCache. On
 * a miss it reads the raw file that IdSplitter.SPOT_ANIMS maps the id to from dataStore, decodes
 * it into a new definition, caches it and returns it. hardCache is only pruned, cleared or handed
 * ids here, always next to softCache, except on a version change. Each cache and the data store is
 * locked on its own monitor, one at a time and never nested.
 */
package unnamed;

public class ResourceCache5 {

	final StorageBackend indexStore;
	/**
	 * Holds decoded definitions by id; every load method reads and fills it under its own monitor.
	 */
	final NodeCache3 softCache;
	final StorageBackend dataStore;
	/**
	 * Nothing in this class puts entries here, but it is pruned and cleared next to softCache, and
	 * setVersion clears it alone.
	 */
	final NodeCache3 hardCache;
	/**
	 * Written by setVersion and countUnflagged, multiplied by a fixed constant on the way in.
	 */
	int version;

	/**
	 * Passes the id to prefetchGroup on both caches, soft first, each under its own lock; the two
	 * locks are never held together.
	 */
	public void removeEntry(int id, byte guard) {
		try {
			synchronized(this.softCache) {
				this.softCache.prefetchGroup(id, 1998671197);
			}

			synchronized(this.hardCache) {
				this.hardCache.prefetchGroup(id, -1773803208);
			}
		} catch (RuntimeException e) {
			// Any runtime failure is rethrown through ErrorWrapper with a tag naming this method.
			throw ErrorWrapper.wrap(e, "qj.c(" + ')');
		}
	}

	/**
	 * A cache hit returns the shared instance; a miss reads, decodes, caches and returns a new
	 * one. The soft-cache lock is released while the data store is read, so disk access does not
	 * block lookups of other ids.
	 */
	public ObjectDefinition6 loadGroup(int id, int guard) {
		try {
			ObjectDefinition6 cached;
			synchronized(this.softCache) {
				cached = (ObjectDefinition6)this.softCache.getAndTouch(id);
			}

			if (cached != null) {
				return cached;
			} else {
				byte[] data;
				synchronized(this.dataStore) {
					// IdSplitter.SPOT_ANIMS splits the flat id into the group and file numbers
					// that the data store uses.
					data = this.dataStore.readFileRaw(IdSplitter.SPOT_ANIMS.groupOf(id, -493912824), IdSplitter.SPOT_ANIMS.fileOf(id, 1660429133), -948911483);
				}

				// A definition is built even when the file is missing (data null); it keeps its
				// default fields and is cached like a decoded one, so the id is not read again
				// while it stays cached.
				cached = new ObjectDefinition6();
				// The back-reference lets the definition reach this cache; cacheKey holds the id
				// multiplied by a constant.
				cached.context = this;
				cached.cacheKey = 768825437 * id;
				if (null != data) {
					// Callers must pass a guard below 942740617; a larger one throws as soon as
					// file data exists.
					if (guard >= 942740617) {
						throw new IllegalStateException();
					}

					cached.readUntilEnd(new PacketBuffer(data), 1375807836);
				}

				synchronized(this.softCache) {
					// The definition goes into the cache before it is returned, and both happen
					// inside the same lock.
					this.softCache.put(cached, id);
					return cached;
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "qj.v(" + ')');
		}
	}

	/**
	 * Records the new version and clears every hardCache entry; softCache entries survive a
	 * version change.
	 */
	public void setVersion(int newVersion, byte guard) {
		try {
			this.version = 684717955 * newVersion;
			synchronized(this.hardCache) {
				this.hardCache.clearAllChecked((short)20657);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "qj.t(" + ')');
		}
	}

	/**
	 * Runs clearAllChecked on both caches, soft then hard; clearCaches makes the same two calls
	 * without the exception wrapper.
	 */
	public void trimCaches(int guard) {
		try {
			synchronized(this.softCache) {
				this.softCache.clearAllChecked((short)24995);
			}

			synchronized(this.hardCache) {
				this.hardCache.clearAllChecked((short)17034);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "qj.f(" + ')');
		}
	}

	/**
	 * Runs removeExpired on both caches; flushAllIndexed, flushAllSecond, flushAllThird and
	 * flushAllFourth make the same two calls.
	 */
	public void flushAll() {
		synchronized(this.softCache) {
			this.softCache.removeExpired((byte) 1);
		}

		synchronized(this.hardCache) {
			this.hardCache.removeExpired((byte) 1);
		}
	}

	public void flushAllIndexed(int guard) {
		try {
			synchronized(this.softCache) {
				this.softCache.removeExpired((byte) 1);
			}

			synchronized(this.hardCache) {
				this.hardCache.removeExpired((byte) 1);
				
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "qj.h(" + ')');
		}
	}

	/**
	 * Same cache-first load as loadGroup, but with no guard check and no exception wrapping;
	 * loadSecond, getUsedSize and loadFourth repeat it.
	 */
	public ObjectDefinition6 loadFirst(int id) {
		ObjectDefinition6 cached;
		synchronized(this.softCache) {
			cached = (ObjectDefinition6)this.softCache.getAndTouch(id);
		}

		if (cached != null) {
			return cached;
		} else {
			byte[] data;
			synchronized(this.dataStore) {
				data = this.dataStore.readFileRaw(IdSplitter.SPOT_ANIMS.groupOf(id, -493912824), IdSplitter.SPOT_ANIMS.fileOf(id, 1540648554), -948911483);
			}

			cached = new ObjectDefinition6();
			cached.context = this;
			cached.cacheKey = 768825437 * id;
			if (null != data) {
				cached.readUntilEnd(new PacketBuffer(data), 839961594);
			}

			synchronized(this.softCache) {
				this.softCache.put(cached, id);
				return cached;
			}
		}
	}

	public ObjectDefinition6 loadSecond(int id) {
		ObjectDefinition6 cached;
		synchronized(this.softCache) {
			cached = (ObjectDefinition6)this.softCache.getAndTouch(id);
		}

		if (cached != null) {
			return cached;
		} else {
			byte[] data;
			synchronized(this.dataStore) {
				data = this.dataStore.readFileRaw(IdSplitter.SPOT_ANIMS.groupOf(id, -493912824), IdSplitter.SPOT_ANIMS.fileOf(id, 1512225327), -948911483);
			}

			cached = new ObjectDefinition6();
			cached.context = this;
			cached.cacheKey = 768825437 * id;
			if (null != data) {
				cached.readUntilEnd(new PacketBuffer(data), 1913184076);
			}

			synchronized(this.softCache) {
				this.softCache.put(cached, id);
				return cached;
			}
		}
	}

	public ObjectDefinition6 getUsedSize(int id) {
		ObjectDefinition6 cached;
		synchronized(this.softCache) {
			cached = (ObjectDefinition6)this.softCache.getAndTouch(id);
		}

		if (cached != null) {
			return cached;
		} else {
			byte[] data;
			synchronized(this.dataStore) {
				data = this.dataStore.readFileRaw(IdSplitter.SPOT_ANIMS.groupOf(id, -493912824), IdSplitter.SPOT_ANIMS.fileOf(id, 1497042525), -948911483);
			}

			cached = new ObjectDefinition6();
			cached.context = this;
			cached.cacheKey = 768825437 * id;
			if (null != data) {
				cached.readUntilEnd(new PacketBuffer(data), 1125716154);
			}

			synchronized(this.softCache) {
				this.softCache.put(cached, id);
				return cached;
			}
		}
	}

	public void flushAllSecond() {
		synchronized(this.softCache) {
			this.softCache.removeExpired((byte) 1);
		}

		synchronized(this.hardCache) {
			this.hardCache.removeExpired((byte) 1);
		}
	}

	/**
	 * Same effect as setVersion: it stores the scaled version and clears hardCache only.
	 */
	public void countUnflagged(int version) {
		this.version = 684717955 * version;
		synchronized(this.hardCache) {
			this.hardCache.clearAllChecked((short)22243);
		}
	}

	public void clearCaches() {
		synchronized(this.softCache) {
			this.softCache.clearAllChecked((short)25374);
		}

		synchronized(this.hardCache) {
			this.hardCache.clearAllChecked((short)18813);
			
		}
	}

	/**
	 * Makes the same two prefetchGroup calls as removeEntry, as pollFromTail does too.
	 */
	public void pollFirstValue(int id) {
		synchronized(this.softCache) {
			this.softCache.prefetchGroup(id, -2032778564);
		}

		synchronized(this.hardCache) {
			this.hardCache.prefetchGroup(id, -591250611);
		}
	}

	public void pollFromTail(int id) {
		synchronized(this.softCache) {
			this.softCache.prefetchGroup(id, -1722684656);
		}

		synchronized(this.hardCache) {
			this.hardCache.prefetchGroup(id, 2111663252);
		}
	}

	public void flushAllThird() {
		synchronized(this.softCache) {
			this.softCache.removeExpired((byte) 1);
		}

		synchronized(this.hardCache) {
			this.hardCache.removeExpired((byte) 1);
		}
	}

	/**
	 * The caches and stores are assigned first, because the reads that follow go through
	 * dataStore.
	 */
	public ResourceCache5(StateConstants stateConstants, Language archiveSource, StorageBackend dataStore, StorageBackend indexStore) {
		try {
			this.softCache = new NodeCache3(64);
			this.hardCache = new NodeCache3(60);
			this.dataStore = dataStore;
			this.indexStore = indexStore;
			// One less than the file count: with 10 files archiveCount is 9, the last index, and
			// getFileCountInGroup is then asked about it.
			int archiveCount = this.dataStore.getFileCount(-1311409820) - 1;
			IdSplitter.SPOT_ANIMS.filesPerGroup((byte) -3);
			this.dataStore.getFileCountInGroup(archiveCount, -2142509945);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "qj.<init>(" + ')');
		}
	}

	public void flushAllFourth() {
		synchronized(this.softCache) {
			this.softCache.removeExpired((byte) 1);
		}

		synchronized(this.hardCache) {
			this.hardCache.removeExpired((byte) 1);
		}
	}

	public ObjectDefinition6 loadFourth(int id) {
		ObjectDefinition6 cached;
		synchronized(this.softCache) {
			cached = (ObjectDefinition6)this.softCache.getAndTouch(id);
		}

		if (cached != null) {
			return cached;
		} else {
			byte[] data;
			synchronized(this.dataStore) {
				data = this.dataStore.readFileRaw(IdSplitter.SPOT_ANIMS.groupOf(id, -493912824), IdSplitter.SPOT_ANIMS.fileOf(id, 1803770827), -948911483);
			}

			cached = new ObjectDefinition6();
			cached.context = this;
			cached.cacheKey = 768825437 * id;
			if (null != data) {
				cached.readUntilEnd(new PacketBuffer(data), -1541763334);
			}

			synchronized(this.softCache) {
				this.softCache.put(cached, id);
				return cached;
			}
		}
	}

	/**
	 * Converts the current clock reading with SlotKind.readCounter and writes the int into the
	 * stack slot just below the adjusted stackTop.
	 */
	static final void pushLongValue(ScriptState state, int guard) {
		try {
			long counter = Clock.now(2092908019);
			state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = SlotKind.readCounter(counter);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "qj.als(" + ')');
		}
	}

	/**
	 * Reads one unsigned opcode byte, finds the WidgetMode whose key matches it and builds the
	 * task class for that mode's slot index; each constructor reads the rest of the operation from
	 * the same buffer.
	 */
	static ScriptTask decodeOperation(PacketBuffer buffer, int guard) {
		try {
			int opcode = buffer.readUnsignedByte(-647866027);
			// An opcode that no mode claims gives null here, and reading slotIndex on it throws a
			// NullPointerException, which leaves through the wrapper below.
			WidgetMode widgetMode = SceneTables.findByTypeId(opcode, 1848763153);
			ScriptTask task = null;

            // Slot indexes 5, 7 and any above 29 match no case, so the caller gets null.
            switch (widgetMode.slotIndex * 1087285283) {
                case 0:
                    task = new WorldSwitchTask(buffer);
                    break;
                case 1:
                    task = new SessionReset(buffer);
                    break;
                case 2:
                    // Four slots share ObjectSpawner and differ only in its two flags: 2 is (1,0),
                    // 11 is (0,1), 17 is (0,0) and 18 is (1,1).
                    task = new ObjectSpawner(buffer, 1, 0);
                    break;
                case 3:
                    task = new MinimapMarkerOp(buffer);
                    break;
                case 4:
                    task = new SpotEffect(buffer);
                    break;
                case 6:
                    task = new WalkAction(buffer);
                    break;
                case 8:
                    // Slots 8 and 10 both build CameraOffsetTask, with the flag set to true and to
                    // false.
                    task = new CameraOffsetTask(buffer, true);
                    break;
                case 9:
                    task = new ConfigTaskOp(buffer);
                    break;
                case 10:
                    task = new CameraOffsetTask(buffer, false);
                    break;
                case 11:
                    task = new ObjectSpawner(buffer, 0, 1);
                    break;
				case 12:
					task = new TextWidget(buffer);
					break;
				case 13:
					task = new FileRequestTask(buffer);
					break;
				case 14:
					task = new ColorTask(buffer);
					break;
				case 15:
					task = new QueuedScriptTask(buffer);
					break;
				case 16:
					task = new ClientStateTask(buffer);
					break;
				case 17:
					task = new ObjectSpawner(buffer, 0, 0);
					break;
				case 18:
					task = new ObjectSpawner(buffer, 1, 1);
					break;
				case 19:
					task = new ModelTask(buffer);
					break;
				case 20:
					task = new DelayedAction(buffer);
					break;
				case 21:
					task = new OverlayWidget(buffer);
					break;
				case 22:
					task = new EntryStateTask(buffer);
					break;
				case 23:
					task = new SoundManager(buffer);
					break;
				case 24:
					task = new SoundQueue(buffer);
					break;
				case 25:
					task = new ResourceTask(buffer);
					break;
				case 26:
					task = new ConfigValues2(buffer);
					break;
				case 27:
					task = new CameraState(buffer);
					break;
				case 28:
					task = new OverlayWidget2(buffer);
					break;
				case 29:
					task = new ActionHandler2(buffer);
					break;
			}

			return task;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "qj.v(" + ')');
		}
	}

	/**
	 * Returns whatever PendingRequest.openLink reports for the URL together with the "openjs"
	 * scheme name.
	 */
	static boolean isOpenJsScheme(String url, int guard, int guardCheck) {
		try {
			return PendingRequest.openLink(url, guard, "openjs", 974273296);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "qj.f(" + ')');
		}
	}
}
