/*
 * Caches KitDefinition objects by key in front of a storage backend. On a miss, the raw file for
 * the key is read from source in the group given by ConfigGroups.current, decoded into a new
 * KitDefinition owned by this cache, and stored in the table; get, lookup, fetch and load all
 * follow that path. The table and source are guarded by separate locks that the shown methods take
 * one at a time, never nested. The other methods either forward to the table (prefetchGroup,
 * removeExpired, clearAllChecked) or are static script and settings helpers on client-wide state.
 */
package unnamed;

public class ReferenceCache implements CacheInterface {

	final StorageBackend fallbackSource;
	final StorageBackend source;
	/**
	 * Shared across callers; every access in this class holds its monitor.
	 */
	final NodeCache3 table;
	public static boolean[] flags;

	/**
	 * Forwards to table.prefetchGroup under the table lock; removeEntry and discard do the same.
	 */
	public void remove(int index, int flag) {
		try {
			synchronized (table) {
				table.prefetchGroup(index, -2092719887);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fp.f(" + ')');
		}
	}

	public KitDefinition get(int key, int flag) {
		try {
			KitDefinition cached;
			// The table lock is released before the read and taken again for the put, so two
			// callers missing the same key can each read, decode and store a definition.
			synchronized (table) {
				cached = (KitDefinition) table.getAndTouch(key);
			}
			if (null != cached) {
				// A hit throws IllegalStateException when flag is -176973348 or less; the same
				// bound applies before decoding below.
				if (flag <= -176973348) {
					throw new IllegalStateException();
				}
				return cached;
			}
			byte[] data;
			synchronized (source) {
				// The group is the current config group's id times the multiplier shown, and key
				// names the file within it.
				data = source.readFileRaw(ConfigGroups.current.id * 2069992485, key, -948911483);
			}
			KitDefinition created = new KitDefinition();
			created.owner = this;
			// When source has no data, the new definition is left undecoded but is still cached,
			// so later hits return that default object without reading source again.
			if (null != data) {
				if (flag <= -176973348) {
					throw new IllegalStateException();
				}
				created.decode(new PacketBuffer(data), 987782011);
			}
			synchronized (table) {
				table.put(created, key);
			}
			return created;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fp.v(" + ')');
		}
	}

	/**
	 * Empties the table through clearAllChecked under the table lock.
	 */
	public void clear(byte mode) {
		try {
			synchronized (table) {
				table.clearAllChecked((short) 29298);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fp.t(" + ')');
		}
	}

	public ReferenceCache(StateConstants constants, Language archiveSource, StorageBackend source,
			StorageBackend fallbackSource) {
		try {
			// The table is built with 64 before either source is stored.
			table = new NodeCache3(64);
			this.source = source;
			this.fallbackSource = fallbackSource;
			// The file count for the current group is requested during construction; the returned
			// count is not kept.
			this.source.getFileCountInGroup(ConfigGroups.current.id * 2069992485, -2141557043);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fp.<init>(" + ')');
		}
	}

	/**
	 * Runs removeExpired on the table; flush, compact, trim and invalidate do exactly the same,
	 * and invalidate ignores its key.
	 */
	public void reset() {
		synchronized (table) {
			table.removeExpired((byte) 1);
		}
	}

	/**
	 * Same miss-and-fill path as get, without the flag checks or error wrapping; fetch and load
	 * are identical to this.
	 */
	public KitDefinition lookup(int key) {
		KitDefinition cached;
		synchronized (table) {
			cached = (KitDefinition) table.getAndTouch(key);
		}
		if (null != cached) {
			return cached;
		}
		byte[] data;
		synchronized (source) {
			data = source.readFileRaw(ConfigGroups.current.id * 2069992485, key, -948911483);
		}
		KitDefinition created = new KitDefinition();
		created.owner = this;
		if (null != data) {
			created.decode(new PacketBuffer(data), 987782011);
		}
		synchronized (table) {
			table.put(created, key);
		}
		return created;
	}

	public KitDefinition fetch(int key) {
		KitDefinition cached;
		synchronized (table) {
			cached = (KitDefinition) table.getAndTouch(key);
		}
		if (null != cached) {
			return cached;
		}
		byte[] data;
		synchronized (source) {
			data = source.readFileRaw(ConfigGroups.current.id * 2069992485, key, -948911483);
		}
		KitDefinition created = new KitDefinition();
		created.owner = this;
		if (null != data) {
			created.decode(new PacketBuffer(data), 987782011);
		}
		synchronized (table) {
			table.put(created, key);
		}
		return created;
	}

	public KitDefinition load(int key) {
		KitDefinition cached;
		synchronized (table) {
			cached = (KitDefinition) table.getAndTouch(key);
		}
		if (null != cached) {
			return cached;
		}
		byte[] data;
		synchronized (source) {
			data = source.readFileRaw(ConfigGroups.current.id * 2069992485, key, -948911483);
		}
		KitDefinition created = new KitDefinition();
		created.owner = this;
		if (null != data) {
			created.decode(new PacketBuffer(data), 987782011);
		}
		synchronized (table) {
			table.put(created, key);
		}
		return created;
	}

	public void removeEntry(int key) {
		synchronized (table) {
			table.prefetchGroup(key, -674543936);
		}
	}

	public void discard(int key) {
		synchronized (table) {
			table.prefetchGroup(key, -2082712646);
		}
	}

	public void flush() {
		synchronized (table) {
			table.removeExpired((byte) 1);
		}
	}

	public void compact() {
		synchronized (table) {
			table.removeExpired((byte) 1);
		}
	}

	public void trim() {
		synchronized (table) {
			table.removeExpired((byte) 1);
		}
	}

	public void invalidate(int key) {
		try {
			synchronized (table) {
				table.removeExpired((byte) 1);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fp.c(" + ')');
		}
	}

	static boolean isEngineAvailable(byte mode) {
		try {
			boolean available;
			// True whenever LoginController.sessionState is set; with a session present, mode 3
			// throws IllegalStateException instead.
			if (null != LoginController.sessionState) {
				if (mode == 3) {
					throw new IllegalStateException();
				}
				available = true;
			} else {
				available = false;
			}
			return available;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fp.f(" + ')');
		}
	}

	static final void readItemField(ScriptState scriptState, int flag) {
		try {
			int packed = scriptState.intStack[(scriptState.stackTop -= -1447397981) * -2092276213];
			// A null entity would make the field access below throw NullPointerException, which
			// the catch wraps.
			Context entity = OperandDecoder.lookupEntity(packed, (byte) 1);
			// When the entity's multiplied textEffect is not -1, its multiplied itemQuantity is
			// written to the int stack; otherwise 0.
			if (-1 != entity.textEffect * 1734665643) {
				if (flag <= 1220371052) {
					while (true) {
					}
				}
				scriptState.intStack[(scriptState.stackTop -= 1447397981) * -2092276213 - 1] = 1288644437
						* entity.itemQuantity;
			} else {
				scriptState.intStack[(scriptState.stackTop -= 1447397981) * -2092276213 - 1] = 0;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fp.sa(" + ')');
		}
	}

	public static void initDefaults(byte mode) {
		try {
			// Applies a fixed value to each setting in order; bank gets ViewMode.DEFAULT's index
			// times the multiplier shown.
			ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.detailLevelA, 2, -2041395944);
			ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.detailLevelB, 2, 633618385);
			ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.offOnLowestTierA, 1, 1257990594);
			ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.offOnLowestTierB, 1, 1217808091);
			ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.onOnUpperTiersA, 1, 1739162134);
			ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.onOnUpperTiersB, 1, 1880145354);
			ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.onOnUpperTiersC, 1, -713900413);
			ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.upperTierLevelA, 1, 974347773);
			ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.onOnUpperTiersD, 2, -1973551902);
			ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.onOnUpperTiersE, 1, 1250925289);
			ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.topTierLevel, 2, 1700533764);
			ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.onOnUpperTiersF, 1, 580686369);
			ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.offInPresetsA, 0, 1926624323);
			ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.offInPresetsB, 0, -2120225685);
			ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.upperTierLevelB, 2, 87786260);
			ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.bank, -438305967 * ViewMode.DEFAULT.index,
					592035788);
			ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.offInPresetsC, 0, 2116552595);
			// With a shared buffer present and mode 0 or less, the method returns here, skipping
			// the remaining settings, the flag refresh, the log save and the dirty flag.
			if (Widget3D.sharedBuffer != null) {
				if (mode <= 0) {
					return;
				}
				// The buffer is deactivated only if it is both active and ready.
				if (Widget3D.sharedBuffer.isActive()) {
					if (mode <= 0) {
						while (true) {
						}
					}
					if (Widget3D.sharedBuffer.isReady()) {
						if (mode <= 0) {
							while (true) {
							}
						}
						Widget3D.sharedBuffer.deactivate();
					}
				}
			}
			// The order from here is model detail, actor model reset, tier levels, client flag
			// refresh, log save.
			ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.modelDetail, 1, 552764060);
			Graphics.resetActorModels((short) -18658);
			ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.lowerTierLevel, 0, 1332310549);
			ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.tierLevel, 4, 2093686674);
			MapState.refreshClientFlags(796633435);
			StringUtil.saveClientLog(1199379256);
			// settingsDirty is set last, after every setting has been applied and the log saved.
			client.settingsDirty = true;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fp.l(" + ')');
		}
	}

	static final void dispatchIfType5(Context entity, ScriptEntryList entryList, ScriptState scriptState, int flag) {
		try {
			// Only entities whose multiplied type is 5 reach setBuildTarget; for others both flag
			// branches return the same way.
			if (-1318990269 * entity.type != 5) {
				if (flag >= 1110937007) {
					return;
				}
				return;
			}
			MixerWorker.setBuildTarget(entity, entryList, scriptState, -390628720);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fp.gv(" + ')');
		}
	}

	static final void pushQuality(ScriptState scriptState, int flag) {
		try {
			// Writes the canvas mode into the int stack slot just below the adjusted stackTop.
			scriptState.intStack[(scriptState.stackTop -= 1447397981) * -2092276213 - 1] = scriptState.canvas.mode;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fp.xa(" + ')');
		}
	}
}
