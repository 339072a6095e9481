package unnamed;

import java.lang.ref.SoftReference;

/**
 * A NodeCache entry that has aged out of use: it holds its object only through a soft reference,
 * so the collector may clear it, and getValue then answers null.
 */
public class SoftCacheLink extends CacheNode2 {

   SoftReference value;

   SoftCacheLink(CacheKey2 key, Object value, int size) {
      super(key, size);
      this.value = new SoftReference(value);
   }

   @Override
   Object getValue() {
      return this.value.get();
   }

   @Override
   boolean isPersistent() {
      return true;
   }
}
