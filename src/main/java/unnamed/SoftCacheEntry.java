/*
 * Cache entry that holds its value through a SoftReference, so the garbage collector may clear it
 * when memory runs low. getOwner, getHandle and getItem all return the referent, or null once it
 * has been cleared. hasItem, isValid, isReady and isClosed always answer true, and the size goes
 * to the VideoSource constructor.
 */
package unnamed;

import java.lang.ref.SoftReference;

public class SoftCacheEntry extends VideoSource {

   SoftReference referent;

   SoftCacheEntry(Object value, int size) {
      super(size);
      this.referent = new SoftReference(value);
   }

   @Override
   Object getOwner() {
      return this.referent.get();
   }

   @Override
   boolean hasItem(int guard) {
      try {
         return true;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "alm.t(" + ')');
      }
   }

   @Override
   Object getHandle() {
      return this.referent.get();
   }

   @Override
   boolean isValid() {
      return true;
   }

   @Override
   boolean isReady() {
      return true;
   }

   @Override
   boolean isClosed() {
      return true;
   }

   @Override
   Object getItem(int guard) {
      try {
         return this.referent.get();
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "alm.v(" + ')');
      }
   }
}
