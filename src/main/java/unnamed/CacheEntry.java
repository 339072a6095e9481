package unnamed;

import java.io.File;
import java.io.IOException;

/**
 * A request for one file of the cache, answered by the file server (FallbackCacheEntry) or by the
 * disk store (HashedCacheEntry). It is incomplete until its data has arrived. ArchiveStore keeps a
 * persistent request while it loads, and marks a finished one stale before it drops it.
 */
public abstract class CacheEntry extends ModelBase {
    volatile boolean incomplete = true;
    boolean persistent;
    boolean stale;

    /** The data of a complete request; one still loading throws. */
    abstract byte[] readChunk(int check);

    /** How much of the data has arrived, 0 to 100. */
    abstract int readLength(int check);

    int available() {
        return readLength(0);
    }

    byte[] readRemaining() {
        return readChunk(0);
    }

    byte[] readAll() {
        return readChunk(0);
    }

    byte[] loadBytes() {
        return readChunk(0);
    }

    /**
     * Opens the preferences file of a game in the cache directory, preferences[suffix]_[game].dat.
     * A reader opens it read-only, so a missing file throws and the caller keeps its defaults; a
     * writer creates it.
     */
    static FileBuffer openPreferenceFile(String suffix, String game, boolean write, byte dummy) throws IOException {
        File file = new File(FileCache.cacheDir, "preferences" + suffix + "_" + game + ".dat");
        return new FileBuffer(file, write ? "rw" : "r", -1L);
    }
}
