package unnamed;

import java.lang.ref.SoftReference;

/**
 * Holds its object only through a soft reference. The collector may clear it under memory
 * pressure, and then every getter returns null.
 */
public class SoftCacheEntry extends VideoSource {

   SoftReference referent;

   SoftCacheEntry(Object var1, int var2) {
      super(var2);
      this.referent = new SoftReference(var1);
   }

   @Override
   Object getOwner() {
      return this.referent.get();
   }

   @Override
   boolean hasItem(int var1) {
      try {
         return true;
      } catch (RuntimeException var3) {
         throw ErrorWrapper.wrap(var3, "alm.t(" + ')');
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
   Object getItem(int var1) {
      try {
         return this.referent.get();
      } catch (RuntimeException var3) {
         throw ErrorWrapper.wrap(var3, "alm.v(" + ')');
      }
   }
}
