package unnamed;

/**
 * Marks a definition cache that loads from an archive (ReferenceCache, ResourceCache,
 * ResourceCache3). No member is called through it.
 */
public interface CacheInterface {
}
