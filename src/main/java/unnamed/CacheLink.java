package unnamed;

/**
 * A NodeCache entry that holds its object through a plain reference.
 */
public class CacheLink extends CacheNode2 {

   Object value;

   CacheLink(CacheKey2 key, Object value, int size) {
      super(key, size);
      this.value = value;
   }

   @Override
   Object getValue() {
      return this.value;
   }

   @Override
   boolean isPersistent() {
      return false;
   }
}
