package unnamed;

/**
 * An entry of NodeCache: linked into the table by hash (LinkedNode links) and into the use-order
 * queue (ModelBase links). key is kept to tell apart keys that share a hash; size is the weight
 * the entry takes off the cache's free space.
 */
public abstract class CacheNode2 extends ModelBase {

   CacheKey2 key;
   int size;

   CacheNode2(CacheKey2 key, int size) {
      this.key = key;
      this.size = size;
   }

   /** The cached object, or null once it is gone. */
   abstract Object getValue();

   /** True for an entry that holds its object only softly (aged out of active use). */
   abstract boolean isPersistent();
}
