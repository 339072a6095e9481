/*
 * Caches ObjectDefinition2 values by id in a primary NodeCache3 of capacity 128. Misses are loaded
 * from the data backend's packets group, and each decoded definition is bounded before it is
 * cached. A secondary table of capacity 64 gets the same bulk clear and per-id calls as the
 * primary, but no lookup here reads from it. Each table is locked on its own and never while the
 * other is held. The static methods are separate helpers for script operations, character checks
 * and record decoding.
 */
package unnamed;

public class DualResourceCache {
	public static final int SMALL_CAPACITY = 64;
	public static final int LARGE_CAPACITY = 128;
	final StorageBackend   dataStore;
	final StorageBackend   indexStore;
	NodeCache3  primaryTable;
	NodeCache3  secondaryTable;
	/**
	 * Clears the primary table before the secondary; clearAllTables and emptyTables make the same
	 * pair of calls.
	 */
	public void clearBothTables(int flags) {
		try {
			synchronized(primaryTable) {
				primaryTable.removeExpired((byte) 1);
			}
			synchronized(secondaryTable) {
				secondaryTable.removeExpired((byte) 1);
			}
		} catch(RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "oz.h(" + ')');
		}
	}
	/**
	 * The cache lock is dropped during the backend read, so concurrent misses on one id each build
	 * their own definition before caching it.
	 */
	public ObjectDefinition2 getOrLoadOp(int id, int flags) {
		try {
			ObjectDefinition2 cached;
			synchronized(primaryTable) {
				cached = (ObjectDefinition2) primaryTable.getAndTouch(id);
			}
			if(null != cached) {
				return cached;
			}
			byte[] data;
			synchronized(dataStore) {
				data = dataStore.readFileRaw(ConfigGroups.packets.id * 2069992485, id, -948911483);
			}
			ObjectDefinition2 definition = new ObjectDefinition2();
			definition.priority = id * 1143449967;
			definition.context = this;
			if(null != data) {
				definition.readOpcodes(new PacketBuffer(data), (byte) 55);
			}
			// computeBounds runs whether or not data was found, so an id with no stored bytes
			// still yields a bounded, undecoded definition that is cached like any other.
			definition.computeBounds(-1734562414);
			synchronized(primaryTable) {
				primaryTable.put(definition, id);
			}
			return definition;
		} catch(RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "oz.v(" + ')');
		}
	}
	/**
	 * Replaces both table references with new tables of the given capacities, so entries held in
	 * the old tables can no longer be reached through this cache.
	 */
	public void resizeTables(int primaryCapacity, int secondaryCapacity, int extra) {
		try {
			primaryTable = new NodeCache3(primaryCapacity);
			secondaryTable = new NodeCache3(secondaryCapacity);
		} catch(RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "oz.t(" + ')');
		}
	}
	public void trimTables(int flags) {
		try {
			synchronized(primaryTable) {
				primaryTable.clearAllChecked((short) 28892);
			}
			synchronized(secondaryTable) {
				secondaryTable.clearAllChecked((short) 31402);
			}
		} catch(RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "oz.f(" + ')');
		}
	}
	/**
	 * Runs prefetchGroup for id on the primary table and then the secondary; invalidateFromTables
	 * and removeEntries make the same two calls with their own second arguments.
	 */
	public void removeFromTables(int id) {
		synchronized(primaryTable) {
			primaryTable.prefetchGroup(id, -966831437);
		}
		synchronized(secondaryTable) {
			secondaryTable.prefetchGroup(id, -1995336614);
		}
	}
	public void invalidateFromTables(int id) {
		synchronized(primaryTable) {
			primaryTable.prefetchGroup(id, -1938400005);
		}
		synchronized(secondaryTable) {
			secondaryTable.prefetchGroup(id, -816748702);
		}
	}
	public void removeEntries(int id, byte flag) {
		try {
			synchronized(primaryTable) {
				primaryTable.prefetchGroup(id, -537232287);
			}
			synchronized(secondaryTable) {
				secondaryTable.prefetchGroup(id, -213320214);
			}
		} catch(RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "oz.c(" + ')');
		}
	}
	/**
	 * The primary table gets LARGE_CAPACITY and the secondary SMALL_CAPACITY; dataStore is the
	 * backend queried here and in getOrLoadOp.
	 */
	public DualResourceCache(StateConstants constants, Language archiveSource, StorageBackend backend1, StorageBackend backend2) {
		try {
			primaryTable = new NodeCache3(LARGE_CAPACITY);
			secondaryTable = new NodeCache3(SMALL_CAPACITY);
			dataStore = backend1;
			indexStore = backend2;
			dataStore.getFileCountInGroup(ConfigGroups.packets.id * 2069992485, -2114545391);
		} catch(RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "oz.<init>(" + ')');
		}
	}
	public void clearAllTables() {
		synchronized(primaryTable) {
			primaryTable.removeExpired((byte) 1);
		}
		synchronized(secondaryTable) {
			secondaryTable.removeExpired((byte) 1);
		}
	}
	public void emptyTables() {
		synchronized(primaryTable) {
			primaryTable.removeExpired((byte) 1);
		}
		synchronized(secondaryTable) {
			secondaryTable.removeExpired((byte) 1);
		}
	}
	static final void handleThreeArgCall(ScriptState state, int mode) {
		try {
			// pops four ints off the script stack
			state.stackTop -= -1494624628;
			OperandDecoder.createTemporaryObject(
				state.intStack[state.stackTop * -2092276213],
				state.intStack[state.stackTop * -2092276213 + 1],
				state.intStack[state.stackTop * -2092276213 + 2],
				state.intStack[state.stackTop * -2092276213 + 3],
				true, 256, 573072613);
		} catch(RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "oz.th(" + ')');
		}
	}
	static final void applyTabUpdate(ScriptState state, short code) {
		try {
			// The value read from the stack is applied only when it is 1 or 2. In that case it
			// goes to handleInput for both mapData and worldMap, then saveClientLog runs. Other
			// values make no handleInput call.
			int value = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
			if(value >= 1) {
				if(code <= 732) {
					while(true) {
					}
				}
				if(value <= 2) {
					ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.mapData, value, 1952410908);
					ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.worldMap, value, -861348187);
					StringUtil.saveClientLog(-1357361472);
					return;
				}
				if(code <= 732) {
					return;
				}
			}
		} catch(RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "oz.afb(" + ')');
		}
	}
	/**
	 * Accepts 1 to 127 and 160 to 255 directly, and any other nonzero char only if it appears in
	 * ScriptState.extendedChars. For example, 65 ('A') and 233 return true, 0 always returns
	 * false, and 150 depends on the table.
	 */
	public static boolean isValidChar(char ch, byte mode) {
		try {
			if(ch > 0) {
				if(mode == 121) {
					while(true) {
					}
				}
				if(ch < 128) {
					return true;
				}
				if(mode == 121) {
					throw new IllegalStateException();
				}
			}
			if(ch >= 160) {
				if(mode == 121) {
					throw new IllegalStateException();
				}
				if(ch <= 255) {
					return true;
				}
			}
			if(ch != 0) {
				if(mode == 121) {
					while(true) {
					}
				}
				char[] chars = ScriptState.extendedChars;
				for(int index = 0; index < chars.length; index++) {
					if(mode == 121) {
						throw new IllegalStateException();
					}
					if(chars[index] == ch) {
						if(mode == 121) {
							while(true) {
							}
						}
						return true;
					}
				}
			}
			return false;
		} catch(RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "oz.t(" + ')');
		}
	}
	static final void dispatchQuery(ScriptState state, int mode) {
		try {
			// Uses the secondary queue's current entry when state.ready is set and the primary's
			// otherwise; dispatchFrame chooses its queue the same way.
			Location loc = state.ready ? state.secondaryQueue : state.primaryQueue;
			CacheIndex.pushComponentPosition(loc.currentEntry, state, (byte) 54);
		} catch(RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "oz.qs(" + ')');
		}
	}
	public static DefinitionStore readRecord(PacketBuffer buffer, int mode) {
		try {
			// The buffer holds the base fields first, then two big-endian ints, then a big smart
			// that may be -1, and they must be read in that order. The three values are passed to
			// the constructor after the base's fields.
			DefinitionStore base = ExtendedDefinitionDecoder.readBase(buffer, 2056093858);
			int firstValue = buffer.readIntBE(-1586648692);
			int secondValue = buffer.readIntBE(547345247);
			int smartValue = buffer.readBigSmartOrMinusOneChecked(764667260);
			return new ExtendedDefinitionDecoder(
				base.scaleMode, base.layoutMode,
				1236653657 * base.offsetX,
				723078293 * base.offsetY,
				base.width * -1326609849,
				base.height * -1070008439,
				base.offsetZ * 1402514451,
				-758996663 * base.extra,
				-1165127875 * base.data,
				firstValue, secondValue, smartValue);
		} catch(RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "oz.q(" + ')');
		}
	}
	static int countChar(CharSequence inp, char ch, byte mode) {
		try {
			int count = 0;
			// Counts exact char matches over the whole sequence; an empty sequence returns 0
			// without entering the loop.
			int length = inp.length();
			for(int index = 0; index < length; index++) {
				if(mode != 1) {
					throw new IllegalStateException();
				}
				if(inp.charAt(index) == ch) {
					if(mode != 1) {
						throw new IllegalStateException();
					}
					count++;
				}
			}
			return count;
		} catch(RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "oz.v(" + ')');
		}
	}
	static final void dispatchFrame(ScriptState state, int mode) {
		try {
			Location loc;
			if(state.ready) {
				if(mode == 974039447) {
					return;
				}
				loc = state.secondaryQueue;
			} else {
				loc = state.primaryQueue;
			}
			// The chosen queue supplies both its current entry and its owner to setWidgetInt.
			ServerSync.setWidgetInt(loc.currentEntry, loc.owner, state, -200042552);
		} catch(RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "oz.gz(" + ')');
		}
	}
}
