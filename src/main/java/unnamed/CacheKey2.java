package unnamed;

/**
 * The key of a NodeCache entry: a hash that picks the table bucket, and an equality test, since
 * several keys can share one hash.
 */
public interface CacheKey2 {

   long getHash();

   boolean matches(CacheKey2 other);
}
