package unnamed;

/**
 * Holds its object through a plain reference, so it stays until the cache drops the node. The
 * strong counterpart of SoftCacheEntry: hasItem answers false, which tells NodeCache3 that the
 * node is not yet softened and may age into a SoftCacheEntry.
 */
public class ValueNode extends VideoSource {

   Object value;

   ValueNode(Object value, int size) {
      super(size);
      this.value = value;
   }

   @Override
   Object getOwner() {
      return this.value;
   }

   @Override
   boolean hasItem(int guard) {
      return false;
   }

   @Override
   Object getHandle() {
      return this.value;
   }

   @Override
   boolean isValid() {
      return false;
   }

   @Override
   boolean isReady() {
      return false;
   }

   @Override
   boolean isClosed() {
      return false;
   }

   @Override
   Object getItem(int guard) {
      return this.value;
   }
}
