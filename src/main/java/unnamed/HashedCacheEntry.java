package unnamed;

/**
 * A request answered by the disk store: RequestWorker writes data to source under the key (kind
 * 2) or reads it from there (kind 3), then marks the request complete.
 */
public class HashedCacheEntry extends CacheEntry {
    int kind;
    byte[] data;
    DataSource source;

    @Override
    byte[] readChunk(int check) {
        if (incomplete) {
            throw new RuntimeException();
        }
        return data;
    }

    @Override
    int readLength(int check) {
        return incomplete ? 0 : 100;
    }
}
