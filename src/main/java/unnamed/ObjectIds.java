package unnamed;

/**
 * The loader of the area definitions, made beside the other config loaders (GameLoader,
 * ExpiringCache) and held by Session.cacheHandle. No file of the first commit held it and none
 * reads an area from it yet, so only its cache and the two resets its callers run are written:
 * clear(byte) empties it at logout (ProfileOption), clear(int) drops the expired entries
 * (WallLoc), as the sibling loaders do.
 */
public class ObjectIds {
    final NodeCache3 cache = new NodeCache3(64);

    ObjectIds(StateConstants mode, Language language, StorageBackend store) {
    }

    void clear(byte dummy) {
        synchronized (this.cache) {
            this.cache.clearAllChecked((short) 25537);
        }
    }

    void clear(int dummy) {
        synchronized (this.cache) {
            this.cache.removeExpired((byte) 1);
        }
    }
}
