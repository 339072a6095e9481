/*
 * Besides the cached load, the other instance methods evict one id, drop expired entries or clear
 * everything, with several wrapping the same NodeCache3 call with different constant arguments. A
 * miss builds an ObjectDef even when the archive has no data for the id and caches it, so later
 * lookups return that empty definition without another read. The cache monitor is released before
 * the archive monitor is taken, so the two locks are never held together. The class also holds
 * static script and lookup helpers.
 */
package unnamed;

/**
 * Caches ObjectDef entries by id in a 64-entry NodeCache3 and loads misses from the archive group
 * named by ConfigGroups.renderer.id. Every cache access holds the cache's monitor, and every
 * archive read holds the archive's monitor.
 */
public class ResourceCache4 {
	
	/**
	 * Source of raw definition bytes; may be null, in which case the constructor skips its
	 * file-count query.
	 */
	final StorageBackend archive;
	NodeCache3 cache;
	
	/**
	 * Makes the same NodeCache3 call as removeEntry and discard, with a different constant
	 * argument.
	 */
	public void evict(int index) {
		synchronized (cache) {
			cache.prefetchGroup(index, 2073046928);
		}
	}

	/**
	 * On a hit, returns the cached definition only when flag is -2. On a miss, it reads the raw
	 * bytes for id from the renderer config group, decodes them when present, and caches the
	 * result before returning it.
	 */
	public ObjectDef loadDefinition(int id, byte flag) {
		try {
			ObjectDef definition;
			synchronized (cache) {
				definition = (ObjectDef) cache.getAndTouch(id);
			}
			if (definition != null) {
				if (flag == -2)
					return definition;
				else
					throw new IllegalStateException();
			} else {
				byte[] data;
				synchronized (archive) {
					data = archive.readFileRaw(ConfigGroups.renderer.id * 2069992485, id, -948911483);
				}
				// A null read still yields a default ObjectDef, which is cached so the miss is not
				// repeated.
				definition = new ObjectDef();
				if (null != data) {
					if (flag != -2)
						while (true) {
						}
					definition.readUntilEnd(new PacketBuffer(data), 1437683141);
				}
				synchronized (cache) {
					cache.put(definition, id);
				}
				return definition;
			}
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "pb.v(" + ')');
		}
	}

	
	public void clearCache(byte unused) {
		try {
			synchronized (cache) {
				cache.clearAllChecked((short) 20867);
			}
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "pb.t(" + ')');
		}
	}
	
	/**
	 * Removes entry from the cache with the supplied id.
	 *
	 * @param id the id to remove
	 */
	public void removeEntry(int id, byte dummy) {
		try {
			synchronized (cache) {
				cache.prefetchGroup(id, -978276557);
			}
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "pb.f(" + ')');
		}
	}
	
	/**
	 * Flushes any expired entries from the cache.
	 */
	public void flushEntry(int dummy) {
		try {
			synchronized (cache) {
				cache.removeExpired((byte) 1);
			}
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "pb.c(" + ')');
		}
	}

	/**
	 * Same lookup as loadDefinition, without the flag check or the exception wrapping.
	 */
	public ObjectDef fetchDefinition(int id) {
		ObjectDef definition;
		synchronized (cache) {
			definition = (ObjectDef) cache.getAndTouch(id);
		}
		if (definition != null)
			return definition;
		else {
			byte[] data;
			synchronized (archive) {
				data = archive.readFileRaw(ConfigGroups.renderer.id * 2069992485, id, -948911483);
			}
			definition = new ObjectDef();
			if (null != data) {
				definition.readUntilEnd(new PacketBuffer(data), 1488217681);
			}
			synchronized (cache) {
				cache.put(definition, id);
			}
			return definition;
		}
	}
	
	/**
	 * Discards a given id.
	 *
	 * @param id the id to discard
	 */
	public void discard(int id) {
		synchronized (cache) {
			cache.prefetchGroup(id, -1758267803);
		}
	}

	/**
	 * Clears all client cached entries.
	 */
	public void clearAll() {
		synchronized (cache) {
			cache.clearAllChecked((short) 30920);
		}
	}

	/**
	 * Constructs a new {@link ResourceCache4} instance.
	 *
	 * @param archive the archive containing the index stored files
	 */
	public ResourceCache4(StateConstants stateconstants, Language archivesource, StorageBackend archive) {
		try {
			cache = new NodeCache3(64);
			this.archive = archive;
			if (null != this.archive) {
				// The returned file count is discarded.
				this.archive.getFileCountInGroup(2069992485 * ConfigGroups.renderer.id, -2135210095);
			}
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "pb.<init>(" + ')');
		}
	}
	
	/** Flushes expired entries from the cache. */
	public void flush() {
		synchronized (cache) {
			cache.removeExpired((byte) 1);
		}
	}
	
	/** Clears all cached files. */
	public void clear() {
		synchronized (cache) {
			cache.clearAllChecked((short) 19270);
		}
	}
	
	/** Flushes cache to only keep the required entries. */
	public void reset() {
		synchronized (cache) {
			cache.removeExpired((byte) 1);
		}
	}
	
	/**
	 * Adjusts objectTop, then stores the world state's string at the scaled seed index into the
	 * slot below the new top.
	 */
	static final void pushLocal(ScriptState script, int dummy) {
		try {
			script.objectStack[(script.objectTop -= 123197377) * 880789439 - 1] = script.worldState.stringValues[1416161949 * script.seed];
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "pb.r(" + ')');
		}
	}
	
	/**
	 * Returns the registered provider; a null provider throws an IllegalStateException, which is
	 * then rewrapped.
	 */
	public static FeatureAccess getInstance(byte check) {
		try {
			if (null == ProviderRegistry.provider) {
				if (check >= 0)
					throw new IllegalStateException();
				throw new IllegalStateException("");
			}
			return ProviderRegistry.provider;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "pb.t(" + ')');
		}
	}
	
	/**
	 * Accepts 0, 1 and 2 and rejects every other value, for any check other than 20480.
	 */
	public static boolean isValidMode(int i, short check) {
		try {
			if (i != 0) {
				if (check == 20480)
					throw new IllegalStateException();
				if (1 != i) {
					if (2 != i)
						return false;
					if (check == 20480)
						throw new IllegalStateException();
				}
			}
			
			return true;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "pb.a(" + ')');
		}
	}
	
	/**
	 * Looks up the label whose index is stored in script.indexes at the scaled seed. A null label
	 * is pushed as an empty string, except when i is 164217076, in which case nothing is pushed
	 * and objectTop is left unchanged.
	 */
	static final void pushLocalString(ScriptState script, int i) {
		try {
			String string = PackedPosition.labels[script.indexes[script.seed * 1416161949]];
			if (null == string) {
				if (i == 164217076)
					return;
				string = "";
			}
			script.objectStack[(script.objectTop -= 123197377) * 880789439 - 1] = string;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "pb.av(" + ')');
		}
	}
	
	/**
	 * Reads an id from the int stack, loads its model through NumericDefinition.cacheHolder and
	 * pushes the model's name onto the object stack.
	 */
	static final void pushObjectName(ScriptState script, int dummy) {
		try {
			int id = script.intStack[(script.stackTop -= -1447397981) * -2092276213];
			script.objectStack[(script.objectTop -= 123197377) * 880789439 - 1] = NumericDefinition.cacheHolder.loadModel(id, (byte) -93).getName(-2092483148);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "pb.adm(" + ')');
		}
	}
}
