/*
 * Keeps decoded entries for ids. Each entry is a Pair built from a file read from secondaryStore
 * and an archive loaded from primaryStore through SceneBuffer.loadArchive, combined by a Decoder2.
 * Ids listed in the ids array are decoded up front by loadAll or reloadAll into entries, keyed by
 * their position in the array. Any other id is decoded on demand by getOrLoadEntry, findEntry or
 * findEntryAlt and held in a NodeCache3 keyed by id and decode flag. The counting methods report
 * how many of the two files per listed id are available, against a capacity of twice the number of
 * listed ids. The static methods at the end act on script stacks and loader state and use no
 * instance.
 */
package unnamed;

import java.awt.Point;
import java.util.HashMap;
import java.util.Map;

public class CacheIndex {
  /**
   * Supplies the archive that becomes the second half of each Pair and that the decoder reads
   * alongside the data file.
   */
  final StorageBackend primaryStore;
  /**
   * Supplies the raw bytes handed to the decoder; a missing file here means no entry is built.
   */
  final StorageBackend secondaryStore;
  /**
   * Holds on-demand entries for ids outside the ids array, keyed by id << 1 plus the flag bit.
   */
  final NodeCache3 cache;
  /**
   * Listed ids whose entries are decoded eagerly; null makes every count and capacity method
   * return 0 and sends every lookup past the listed-id search.
   */
  final int[] ids;
  /**
   * Maps a position in ids, boxed as an Integer, to its Pair; null until loadAll or reloadAll
   * runs, and again after clearMap or clearEntries.
   */
  Map entries;

  /**
   * Replaces entries with a fresh map, decoding each listed id with the flag set; the archive is
   * stored even when it is null. ids must be non-null, since ids.length is read directly. Example:
   * ids {40, 7} gives map keys 0 and 1, not 40 and 7.
   */
  public void loadAll(Decoder2 decoder) {
    entries = new HashMap(ids.length);

    for(int index = 0; index < ids.length; ++index) {
      int id = ids[index];
      ByteSource source = SceneBuffer.loadArchive(primaryStore, id, (byte) 110);
      Object value = decoder.decodeWithFlag(secondaryStore.readFileOrNull(id, 1063015306), source, true, (byte) 16);
      entries.put(index, new Pair(value, source));
    }

  }
  /**
   * Same eager load as loadAll, with any RuntimeException from a store or the decoder wrapped by
   * ErrorWrapper; because the new map is assigned first, a failure part way leaves entries holding
   * only the ids before it.
   */
  public void reloadAll(Decoder2 decoder, byte check) {
    try {
      entries = new HashMap(ids.length);

      for(int index = 0; index < ids.length; ++index) {
        int id = ids[index];
        ByteSource source = SceneBuffer.loadArchive(primaryStore, id, (byte) -10);
        Object value = decoder.decodeWithFlag(secondaryStore.readFileOrNull(id, 699073194), source, true, (byte) 16);
        entries.put(index, new Pair(value, source));
      }

    } catch (RuntimeException e) {
      throw ErrorWrapper.wrap(e, (new StringBuilder()).append("iq.v(").append(')').toString());
    }
  }
  /**
   * Drops the eager entries so countLoadedEntries falls back to checking files; lookups of listed
   * ids then need loadAll or reloadAll to have run again, since entries is read directly.
   */
  public void clearMap(short check) {
    try {
      entries = null;
    } catch (RuntimeException e) {
      throw ErrorWrapper.wrap(e, (new StringBuilder()).append("iq.t(").append(')').toString());
    }
  }
  /**
   * Counts with checkFiles false, so a loaded index reports its full capacity without touching
   * either store.
   */
  public int countEntries(int check) {
    try {
      return countLoadedEntries(false, (byte) 66);
    } catch (RuntimeException e) {
      throw ErrorWrapper.wrap(e, (new StringBuilder()).append("iq.f(").append(')').toString());
    }
  }
  /**
   * With ids null the result is 0. When checkFiles is false and entries is loaded, every listed id
   * is taken as having both files, giving 2 * ids.length. Otherwise each listed id adds one per
   * store that reports its file available, so 3 ids with all secondary files and two primary files
   * present give 5.
   */
  public int countLoadedEntries(boolean checkFiles, byte check) {
    try {
      if (ids == null) {
        if (check <= 6) {
          throw new IllegalStateException();
        }

        return 0;
      } else {
        if (!checkFiles) {
          if (check <= 6) {
            throw new IllegalStateException();
          }

          if (null != entries) {
            if (check <= 6) {
              throw new IllegalStateException();
            }

            return 2 * ids.length;
          }
        }

        int count = 0;

        for(int index = 0; index < ids.length; ++index) {
          int id = ids[index];
          if (secondaryStore.isFileAvailableAt(id, -331803795)) {
            if (check <= 6) {
              throw new IllegalStateException();
            }

            ++count;
          }

          if (primaryStore.isFileAvailableAt(id, -1217288726)) {
            if (check <= 6) {
              while (true) {
              }
            }

            ++count;
          }
        }

        return count;
      }
    } catch (RuntimeException e) {
      throw ErrorWrapper.wrap(e, (new StringBuilder()).append("iq.c(").append(')').toString());
    }
  }
  /**
   * Capacity the count methods can reach, two files per listed id: 4 ids give 8, and null ids give
   * 0.
   */
  public int getSlotCount(int check) {
    try {
      if (null == ids) {
        if (check != -1300854008) {
          throw new IllegalStateException();
        }

        return 0;
      } else {
        return 2 * ids.length;
      }
    } catch (RuntimeException e) {
      throw ErrorWrapper.wrap(e, (new StringBuilder()).append("iq.h(").append(')').toString());
    }
  }
  /**
   * Same counting rule as countLoadedEntries, without the exception wrapping.
   */
  public int countSlots(boolean checkFiles) {
    if (ids == null) {
      return 0;
    } else if (!checkFiles && null != entries) {
      return 2 * ids.length;
    } else {
      int count = 0;

      for(int index = 0; index < ids.length; ++index) {
        int id = ids[index];
        if (secondaryStore.isFileAvailableAt(id, -1043733121)) {
          ++count;
        }

        if (primaryStore.isFileAvailableAt(id, -1277940476)) {
          ++count;
        }
      }

      return count;
    }
  }
  /**
   * Identical counting rule to countSlots.
   */
  public int countItems(boolean checkFiles) {
    if (ids == null) {
      return 0;
    } else if (!checkFiles && null != entries) {
      return 2 * ids.length;
    } else {
      int count = 0;

      for(int index = 0; index < ids.length; ++index) {
        int id = ids[index];
        if (secondaryStore.isFileAvailableAt(id, -2115130490)) {
          ++count;
        }

        if (primaryStore.isFileAvailableAt(id, -1585736530)) {
          ++count;
        }
      }

      return count;
    }
  }
  // Cache key is the id shifted left by one, with the decode flag in the low bit.
  Pair getOrLoadEntry(Decoder2 decoder, int id, boolean withSource, boolean flag, byte check) {
    try {
      // Id -1 gives null before any lookup or store access.
      if (id == -1) {
        return null;
      } else {
        if (ids != null) {
          if (check >= 9) {
            throw new IllegalStateException();
          }

          // A listed id is answered only from entries, whatever withSource and flag say, and never
          // reaches the cache or the stores; entries must be loaded for this.
          for(int index = 0; index < ids.length; ++index) {
            if (id == ids[index]) {
              if (check >= 9) {
                while (true) {
                }
              }

              return (Pair) entries.get(index);
            }
          }
        }

        NodeCache3 lookupCache = cache;
        int key = id << 1;
        int flagBit;
        if (flag) {
          if (check >= 9) {
            throw new IllegalStateException();
          }

          flagBit = 1;
        } else {
          flagBit = 0;
        }

        // The same id is cached separately per flag: id 5 uses key 11 with the flag set and key 10
        // without.
        Pair cached = (Pair) lookupCache.getAndTouch(key | flagBit);
        if (null != cached) {
          // An entry cached without its archive is completed in place when a caller now wants one,
          // so later hits share the loaded source; if the archive cannot be loaded, the cached
          // pair stays without one and null is returned.
          if (withSource && cached.second == null) {
            if (check >= 9) {
              throw new IllegalStateException();
            }

            ByteSource source = SceneBuffer.loadArchive(primaryStore, id, (byte) -47);
            if (null == source) {
              if (check >= 9) {
                throw new IllegalStateException();
              }

              return null;
            }

            cached.second = source;
          }

          return cached;
        } else {
          // On a miss both the data file and the archive must exist, even when withSource is
          // false, because the decoder reads the archive; either one missing gives null and
          // nothing is cached.
          byte[] data = secondaryStore.readFileOrNull(id, 1992955709);
          if (data == null) {
            if (check >= 9) {
              throw new IllegalStateException();
            }

            return null;
          } else {
            ByteSource source = SceneBuffer.loadArchive(primaryStore, id, (byte) 57);
            if (source == null) {
              if (check >= 9) {
                while (true) {
                }
              }

              return null;
            } else {
              Pair entry;
              // Without withSource the archive is still used for decoding but is not kept in the
              // Pair.
              if (withSource) {
                if (check >= 9) {
                  throw new IllegalStateException();
                }

                entry = new Pair(decoder.decodeWithFlag(data, source, flag, (byte) 16), source);
              } else {
                entry = new Pair(decoder.decodeWithFlag(data, source, flag, (byte) 16), null);
              }

              NodeCache3 storeCache = cache;
              Pair stored = entry;
              int storeKey = id << 1;
              int storeBit;
              if (flag) {
                if (check >= 9) {
                  while (true) {
                  }
                }

                storeBit = 1;
              } else {
                storeBit = 0;
              }

              // Stores under the same key the lookup used, so the next call with this id and flag
              // is a hit.
              storeCache.put(stored, storeKey | storeBit);
              return entry;
            }
          }
        }
      }
    } catch (RuntimeException e) {
      throw ErrorWrapper.wrap(e, (new StringBuilder()).append("iq.z(").append(')').toString());
    }
  }
  /**
   * Delegates to cache.clearAllChecked; the eager entries are left as they are.
   */
  public void flushCache(int check) {
    try {
      cache.clearAllChecked((short) 30354);
    } catch (RuntimeException e) {
      throw ErrorWrapper.wrap(e, (new StringBuilder()).append("iq.b(").append(')').toString());
    }
  }
  /**
   * The cache exists before any lookup, while entries starts null, so a new index needs loadAll or
   * reloadAll before listed ids are read.
   */
  public CacheIndex(StorageBackend secondaryStore, StorageBackend primaryStore, int[] ids) {
    try {
      cache = new NodeCache3(20);
      entries = null;
      this.secondaryStore = secondaryStore;
      this.primaryStore = primaryStore;
      // Both branches store the caller's array itself, not a copy, so later changes to that array
      // affect this index.
      if (ids != null) {
        this.ids = ids;
      } else {
        this.ids = null;
      }

    } catch (RuntimeException e) {
      throw ErrorWrapper.wrap(e, (new StringBuilder()).append("iq.<init>(").append(')').toString());
    }
  }
  /**
   * Delegates to cache.removeExpired; the eager entries are left as they are.
   */
  public void resetCache(int check) {
    try {
      cache.removeExpired((byte) 1);
    } catch (RuntimeException e) {
      throw ErrorWrapper.wrap(e, (new StringBuilder()).append("iq.n(").append(')').toString());
    }
  }
  /**
   * Loads with withSource and flag both true and returns only the archive half, or null when no
   * entry could be built.
   */
  public ByteSource getTexture(Decoder2 decoder, int id) {
    Pair entry = getOrLoadEntry(decoder, id, true, true, (byte) -52);
    return entry == null ? null : (ByteSource) entry.second;
  }
  /**
   * Returns the decoded half of the Pair, or null when getOrLoadEntry built nothing.
   */
  public Object getValue(Decoder2 decoder, int id, boolean withSource, boolean flag, int check) {
    try {
      Pair entry = getOrLoadEntry(decoder, id, withSource, flag, (byte) -2);
      if (entry == null) {
        if (check >= 1110636049) {
          throw new IllegalStateException();
        }

        return null;
      } else {
        return entry.first;
      }
    } catch (RuntimeException e) {
      throw ErrorWrapper.wrap(e, (new StringBuilder()).append("iq.a(").append(')').toString());
    }
  }
  public void clearCacheSoft() {
    cache.removeExpired((byte) 1);
  }
  /**
   * Same capacity rule as getSlotCount, without the wrapping.
   */
  public int getCapacity() {
    if (null == ids) {
      return 0;
    } else {
      return 2 * ids.length;
    }
  }
  public int countLoadedA() {
    return countLoadedEntries(false, (byte) 21);
  }
  public int countLoadedB() {
    return countLoadedEntries(false, (byte) 123);
  }
  /**
   * Forwards slot to cache.prefetchGroup.
   */
  public void markSlot(int slot) {
    cache.prefetchGroup(slot, 673677900);
  }
  public int getSlotsA() {
    if (null == ids) {
      return 0;
    } else {
      return 2 * ids.length;
    }
  }
  public int getSlotsB() {
    if (null == ids) {
      return 0;
    } else {
      return 2 * ids.length;
    }
  }
  public int getSlotsC() {
    if (null == ids) {
      return 0;
    } else {
      return 2 * ids.length;
    }
  }
  public void markSlotAlt(int slot) {
    cache.prefetchGroup(slot, 990832747);
  }
  public int getSlotsD() {
    if (null == ids) {
      return 0;
    } else {
      return 2 * ids.length;
    }
  }
  /**
   * Unwrapped form of clearMap.
   */
  public void clearEntries() {
    entries = null;
  }
  public ByteSource getTextureAlt(Decoder2 decoder, int id) {
    Pair entry = getOrLoadEntry(decoder, id, true, true, (byte) 5);
    return entry == null ? null : (ByteSource) entry.second;
  }
  /**
   * Wrapped form of getTexture: a RuntimeException from the lookup is rethrown through
   * ErrorWrapper.
   */
  public ByteSource getTextureChecked(Decoder2 decoder, int id, int check) {
    try {
      Pair entry = getOrLoadEntry(decoder, id, true, true, (byte) -94);
      if (entry == null) {
        if (check <= 65280) {
          throw new IllegalStateException();
        }

        return null;
      } else {
        return (ByteSource) entry.second;
      }
    } catch (RuntimeException e) {
      throw ErrorWrapper.wrap(e, (new StringBuilder()).append("iq.l(").append(')').toString());
    }
  }
  /**
   * Unwrapped copy of getOrLoadEntry's lookup order: listed ids, then the cache, then the two
   * stores, with the flag folded in inline as id << 1 | (flag ? 1 : 0).
   */
  Pair findEntry(Decoder2 decoder, int id, boolean withSource, boolean flag) {
    if (id == -1) {
      return null;
    } else {
      int index;
      if (ids != null) {
        for(index = 0; index < ids.length; ++index) {
          if (id == ids[index]) {
            return (Pair) entries.get(index);
          }
        }
      }

      Pair cached = (Pair) cache.getAndTouch(id << 1 | (flag ? 1 : 0));
      if (null != cached) {
        if (withSource && cached.second == null) {
          ByteSource source = SceneBuffer.loadArchive(primaryStore, id, (byte) 54);
          if (null == source) {
            return null;
          }

          cached.second = source;
        }

        return cached;
      } else {
        byte[] data = secondaryStore.readFileOrNull(id, 1577415390);
        if (data == null) {
          return null;
        } else {
          ByteSource source = SceneBuffer.loadArchive(primaryStore, id, (byte) -43);
          if (source == null) {
            return null;
          } else {
            Pair entry;
            if (withSource) {
              entry = new Pair(decoder.decodeWithFlag(data, source, flag, (byte) 16), source);
            } else {
              entry = new Pair(decoder.decodeWithFlag(data, source, flag, (byte) 16), null);
            }

            cache.put(entry, id << 1 | (flag ? 1 : 0));
            return entry;
          }
        }
      }
    }
  }
  /**
   * Same steps as findEntry.
   */
  Pair findEntryAlt(Decoder2 decoder, int id, boolean withSource, boolean flag) {
    if (id == -1) {
      return null;
    } else {
      int index;
      if (ids != null) {
        for(index = 0; index < ids.length; ++index) {
          if (id == ids[index]) {
            return (Pair) entries.get(index);
          }
        }
      }

      Pair cached = (Pair) cache.getAndTouch(id << 1 | (flag ? 1 : 0));
      if (null != cached) {
        if (withSource && cached.second == null) {
          ByteSource source = SceneBuffer.loadArchive(primaryStore, id, (byte) -86);
          if (null == source) {
            return null;
          }

          cached.second = source;
        }

        return cached;
      } else {
        byte[] data = secondaryStore.readFileOrNull(id, -492162865);
        if (data == null) {
          return null;
        } else {
          ByteSource source = SceneBuffer.loadArchive(primaryStore, id, (byte) 34);
          if (source == null) {
            return null;
          } else {
            Pair entry;
            if (withSource) {
              entry = new Pair(decoder.decodeWithFlag(data, source, flag, (byte) 16), source);
            } else {
              entry = new Pair(decoder.decodeWithFlag(data, source, flag, (byte) 16), null);
            }

            cache.put(entry, id << 1 | (flag ? 1 : 0));
            return entry;
          }
        }
      }
    }
  }
  public void clearCacheA() {
    cache.clearAllChecked((short) 32146);
  }
  public void clearCacheB() {
    cache.clearAllChecked((short) 32084);
  }
  public void clearCacheC() {
    cache.clearAllChecked((short) 22607);
  }
  public int countAll() {
    return this.countLoadedEntries(false, (byte) 85);
  }
  public void evictSlot(int slot) {
    cache.prefetchGroup(slot, -587869338);
  }
  /**
   * Like getValue, without the wrapping.
   */
  public Object getEntryValue(Decoder2 decoder, int id, boolean withSource, boolean flag) {
    Pair entry = getOrLoadEntry(decoder, id, withSource, flag, (byte) -123);
    return entry == null ? null : entry.first;
  }
  public void clearCacheD() {
    cache.removeExpired((byte) 1);
  }
  public void markEvicted(int slot, int check) {
    try {
      cache.prefetchGroup(slot, 758682254);
    } catch (RuntimeException e) {
      throw ErrorWrapper.wrap(e, (new StringBuilder()).append("iq.q(").append(')').toString());
    }
  }
  /**
   * When ScriptOps3.cachedState is set, builds a TrackPlayer and primes it through setProgress
   * with values derived from the start time, a text looked up by Logger.LABEL, the state's start
   * percentage and the state itself. It then runs the player on a new thread stored in
   * GameLoader.loaderThread. Each such call overwrites the references to any earlier player and
   * thread.
   */
  static void startWorker(int check) {
    try {
      if (null == ScriptOps3.cachedState) {
        if (check == -1898262516) {
          return;
        }
      } else {
        GameLoader.player = new TrackPlayer();
        GameLoader.player.setProgress(GameLoader.startTime * 2670027281196799159L, ScriptOps3.cachedState.text.get(Logger.LABEL, 1451225965), 1502517165 * ScriptOps3.cachedState.startPercent, ScriptOps3.cachedState, -867206199);
        GameLoader.loaderThread = new Thread(GameLoader.player, "");
        GameLoader.loaderThread.start();
      }
    } catch (RuntimeException e) {
      throw ErrorWrapper.wrap(e, (new StringBuilder()).append("iq.t(").append(')').toString());
    }
  }
  /**
   * Reads an index from the script's int stack and asks the component's font metrics for the
   * position of that index in context.textValue, given the component width and horizontal
   * alignment. It then writes x and then y back into the int stack.
   */
  static final void pushComponentPosition(Context context, ScriptState state, byte check) {
    try {
      ByteSource source = context.getFontMetrics(GameLoader.fontCache, client.decoder, (byte) 42);
      int index = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
      Point position = source.getTextPosition(context.textValue, 205431843 * context.width, 102476839 * context.alignX, index, MaskTables.spriteSheets, -1008854395);
      state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = position.x;
      state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = position.y;
    } catch (RuntimeException e) {
      throw ErrorWrapper.wrap(e, (new StringBuilder()).append("iq.qz(").append(')').toString());
    }
  }
  /**
   * Queues context into Widget3D.sharedBuffer only when its scaled type equals 5 and its scaled
   * textEffect is not -1; any other component is left alone.
   */
  static void notifyChange(Context context, byte check) {
    try {
      if (5 == context.type * -1318990269) {
        if (check <= 2) {
          return;
        }

        if (context.textEffect * 1734665643 != -1) {
          if (check <= 2) {
            return;
          }

          MathUtil.queueItem(Widget3D.sharedBuffer, context);
        }
      }

    } catch (RuntimeException e) {
      throw ErrorWrapper.wrap(e, (new StringBuilder()).append("iq.km(").append(')').toString());
    }
  }
}
