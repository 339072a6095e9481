package unnamed;

/**
 * Reports load progress for one named file of a store (the huffman table of the loading stage):
 * 100 once it is loaded, 0 before. Its slot kind is kindT.
 */
public class HuffmanSource implements TargetSource {
   final StorageBackend store;
   final String name;

   HuffmanSource(StorageBackend store, String name) {
      this.store = store;
      this.name = name;
   }

   @Override
   public int getAt(int index) {
      return this.store.isFileLoaded(this.name) ? 100 : 0;
   }

   @Override
   public int getSize() {
      return this.getAt(0);
   }

   @Override
   public int getHeight() {
      return this.getAt(0);
   }

   @Override
   public int getWidth() {
      return this.getAt(0);
   }

   @Override
   public int getCount() {
      return this.getAt(0);
   }

   @Override
   public SlotKind getByMode(byte mode) {
      return SlotKind.kindT;
   }

   @Override
   public SlotKind getPrimary() {
      return SlotKind.kindT;
   }

   @Override
   public SlotKind getFallback() {
      return SlotKind.kindT;
   }
}
