/*
 * Loads DefinitionDecoder2 objects from BlockHasher.archive and keeps them in one LocFilter cache,
 * shared by all the loaders and keyed by long. The group loaders build an int key from group.code
 * and a coordinate, find the file through that key's hash, and cache the result under the key
 * shifted left 16 bits. The id loaders read file (id, 0) and cache the result under the id itself.
 * Each successful decode is stored before it is returned, so a repeat call with the same key is
 * served from the cache until clearCache or flushCache empties it. Two further helpers recompute
 * the client layout and write a value into a flag slot.
 */
package unnamed;

public class ModelLoader7 {

    /**
     * Built with 128. Group entries live at key << 16 and id entries at the bare id, in the same
     * key space.
     */
    static LocFilter cache = new LocFilter(128);
    static GameFont loader;

    // Tries the exact key first, then the variant key, then the group's default entry.
    static DefinitionDecoder2 loadLocModel(GroupType group, int x, int y) {
        // The key is group.code times a constant, ORed with x shifted into bits 10 and up. If the
        // product were 5 and x were 3, key = 5 | 3072 = 3077, cached under 3077L << 16. The cast
        // to long happens before the shift, so no high bits are lost.
        int key = 1979509325 * group.code | x << 10;
        DefinitionDecoder2 cached = (DefinitionDecoder2) cache.getOrLoad((long) key << 16);
        if (cached != null) return cached;
        byte[] bytes = BlockHasher.archive.readFileOrNull(BlockHasher.archive.findGroupIdByHash(key, 1117407617), 1586410224);
        if (null != bytes) {
            // A file of one byte or less ends the whole search with null. Only a missing file
            // (null bytes) falls through to the next key.
            if (bytes.length <= 1) return null;
            DefinitionDecoder2 decoded;
            try {
                // Any decode failure is rethrown with the key appended to the message, which
                // identifies the file that failed.
                decoded = ModelLoader7.decodeModel(bytes, -987271548);
            } catch (Exception e) {
                throw new RuntimeException(e.getMessage() + " " + key);
            }
            // The group is set before the object is stored, so later cache hits return an object
            // that already carries it.
            decoded.context = group;
            cache.store(decoded, (long) key << 16);
            return decoded;
        }
        // Because + binds tighter than <<, this is (65536 + y) << 10. Bit 26 is set above y, which
        // keeps these keys apart from the first form while x stays below 65536. For y = 2 this
        // part is 65538 << 10 = 67110912.
        int key2 = 1979509325 * group.code | 65536 + y << 10;
        DefinitionDecoder2 cached2 = (DefinitionDecoder2) cache.getOrLoad((long) key2 << 16);
        if (null != cached2) return cached2;
        byte[] bytes2 = BlockHasher.archive.readFileOrNull(BlockHasher.archive.findGroupIdByHash(key2, -1100210587), 879378064);
        if (bytes2 != null) {
            if (bytes2.length <= 1) return null;
            DefinitionDecoder2 decoded2;
            try {
                decoded2 = ModelLoader7.decodeModel(bytes2, -1832978710);
            } catch (Exception e) {
                throw new RuntimeException(e.getMessage() + " " + key2);
            }
            decoded2.context = group;
            cache.store(decoded2, (long) key2 << 16);
            return decoded2;
        }
        // 0x3fffc00 sets bits 10 to 25, which is the same key the first form gives for x = 65535.
        int key3 = 1979509325 * group.code | 0x3fffc00;
        DefinitionDecoder2 cached3 = (DefinitionDecoder2) cache.getOrLoad((long) key3 << 16);
        if (cached3 != null) return cached3;
        byte[] bytes3 = BlockHasher.archive.readFileOrNull(BlockHasher.archive.findGroupIdByHash(key3, -890980080), 826407365);
        if (null != bytes3) {
            if (bytes3.length <= 1) return null;
            DefinitionDecoder2 decoded3;
            try {
                decoded3 = ModelLoader7.decodeModel(bytes3, 1815551561);
            } catch (Exception e) {
                throw new RuntimeException(e.getMessage() + " " + key3);
            }
            decoded3.context = group;
            cache.store(decoded3, (long) key3 << 16);
            return decoded3;
        }
        // Reached only when none of the three files exists.
        return null;
    }

    /**
     * Unlike the group loaders, a file of one byte or less simply yields null here, and no group
     * is attached to the result.
     */
    static DefinitionDecoder2 loadModel(int id) {
        DefinitionDecoder2 cached = (DefinitionDecoder2) cache.getOrLoad(id);
        if (cached != null) return cached;
        byte[] bytes = BlockHasher.archive.readFileRaw(id, 0, -948911483);
        if (bytes != null && bytes.length > 1) {
            DefinitionDecoder2 decoded;
            try {
                decoded = ModelLoader7.decodeModel(bytes, 1453081621);
            } catch (Exception e) {
                throw new RuntimeException(e.getMessage() + " " + id);
            }
            cache.store(decoded, id);
            return decoded;
        }
        return null;
    }

    /**
     * Both reset methods act on the same shared cache, so every loader goes back to the archive
     * afterwards.
     */
    public static void clearCache() {
        cache.reset(-630404356);
    }

    public static void flushCache() {
        cache.reset(1084415005);
    }

    /**
     * Same steps and cache key as loadModel, so an object cached by one is returned by the other.
     */
    static DefinitionDecoder2 loadModelAlt(int id) {
        DefinitionDecoder2 cached = (DefinitionDecoder2) cache.getOrLoad(id);
        if (cached != null) return cached;
        byte[] bytes = BlockHasher.archive.readFileRaw(id, 0, -948911483);
        if (bytes != null && bytes.length > 1) {
            DefinitionDecoder2 decoded;
            try {
                decoded = ModelLoader7.decodeModel(bytes, -185795081);
            } catch (Exception e) {
                throw new RuntimeException(e.getMessage() + " " + id);
            }
            cache.store(decoded, id);
            return decoded;
        }
        return null;
    }

    /**
     * Same three keys, order and cache entries as loadLocModel, so the two methods share results.
     */
    static DefinitionDecoder2 loadLocModelAlt(GroupType group, int x, int y) {
        int key = 1979509325 * group.code | x << 10;
        DefinitionDecoder2 cached = (DefinitionDecoder2) cache.getOrLoad((long) key << 16);
        if (cached != null) return cached;
        byte[] bytes = BlockHasher.archive.readFileOrNull(BlockHasher.archive.findGroupIdByHash(key, 1747903411), -857808080);
        if (null != bytes) {
            if (bytes.length <= 1) return null;
            DefinitionDecoder2 decoded;
            try {
                decoded = ModelLoader7.decodeModel(bytes, 208942064);
            } catch (Exception e) {
                throw new RuntimeException(e.getMessage() + " " + key);
            }
            decoded.context = group;
            cache.store(decoded, (long) key << 16);
            return decoded;
        }
        int key2 = 1979509325 * group.code | 65536 + y << 10;
        DefinitionDecoder2 cached2 = (DefinitionDecoder2) cache.getOrLoad((long) key2 << 16);
        if (null != cached2) return cached2;
        byte[] bytes2 = BlockHasher.archive.readFileOrNull(BlockHasher.archive.findGroupIdByHash(key2, -2081189354), 1544298508);
        if (bytes2 != null) {
            if (bytes2.length <= 1) return null;
            DefinitionDecoder2 decoded2;
            try {
                decoded2 = ModelLoader7.decodeModel(bytes2, -1211295503);
            } catch (Exception e) {
                throw new RuntimeException(e.getMessage() + " " + key2);
            }
            decoded2.context = group;
            cache.store(decoded2, (long) key2 << 16);
            return decoded2;
        }
        int key3 = 1979509325 * group.code | 0x3fffc00;
        DefinitionDecoder2 cached3 = (DefinitionDecoder2) cache.getOrLoad((long) key3 << 16);
        if (cached3 != null) return cached3;
        byte[] bytes3 = BlockHasher.archive.readFileOrNull(BlockHasher.archive.findGroupIdByHash(key3, 1472588079), -840264435);
        if (null != bytes3) {
            if (bytes3.length <= 1) return null;
            DefinitionDecoder2 decoded3;
            try {
                decoded3 = ModelLoader7.decodeModel(bytes3, -2065051293);
            } catch (Exception e) {
                throw new RuntimeException(e.getMessage() + " " + key3);
            }
            decoded3.context = group;
            cache.store(decoded3, (long) key3 << 16);
            return decoded3;
        }
        return null;
    }

    /**
     * Always throws an Error. Error is not a RuntimeException, so it passes the catch unwrapped
     * and no instance is ever made.
     */
    ModelLoader7() throws Throwable {
        try {
            throw new Error();
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "qs.<init>(" + ')');
        }
    }

    /**
     * The whole array is wrapped in a PacketBuffer and parsed by the DefinitionDecoder2
     * constructor. Decode errors propagate to the calling loaders, which add the key to the
     * message.
     */
    static DefinitionDecoder2 decodeModel(byte[] bytes, int dummy) {
        return new DefinitionDecoder2(new PacketBuffer(bytes));
    }

    /**
     * Clears client.layoutTimestamp, then forces a full layout when kind is 3, when the window
     * mode from SoundIds2 is 3, or when Widget3D.sharedBuffer is not ready. Otherwise the caller's
     * forceLayout stands. In the window-mode case, a limit at or below 1715453952 throws instead.
     */
    public static void updateWorld(int kind, int x, int y, boolean forceLayout, int limit) {
        try {
            client.layoutTimestamp = 0L;
            int worldType = SoundIds2.getWindowMode(1071560006);
            if (kind != 3) {
                if (3 == worldType) {
                    if (limit <= 1715453952) throw new IllegalStateException();
                    forceLayout = true;
                }
            } else forceLayout = true;
            if (!Widget3D.sharedBuffer.isReady()) forceLayout = true;
            ModelLoader9.layoutClient(worldType, kind, x, y, forceLayout, 634359916);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "qs.fn(" + ')');
        }
    }

    /**
     * markReady runs before the value is written. The stored value is newValue times a constant,
     * wrapping on int overflow.
     */
    static void applyTimerSetting(int index, int newValue, int extra) {
        try {
            FlagSlot slot = FlagSlot.lookupOrCreate(5, index);
            slot.markReady(672006384);
            slot.value = newValue * -40323523;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "qs.an(" + ')');
        }
    }
}
