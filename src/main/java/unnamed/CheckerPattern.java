package unnamed;

/**
 * Texture operation 25 (EffectManager.createPacketDecoder): a checkerboard of columns by rows
 * cells, 4096 in one colour of cells and 0 in the other, from the position tables (TrigTables
 * lTable/zTable, 0..4096 across the texture). No file of the first commit holds this operation;
 * its fields are this project's choice: field 0 the column count, field 1 the row count (unsigned
 * bytes).
 */
public class CheckerPattern extends TextureOperation {

   int columns = 4;
   int rows = 4;

   public CheckerPattern() {
      super(0, true);
   }

   @Override
   void readChild(int field, PacketBuffer packet, int check) {
      if (field == 0) {
         this.columns = packet.readUnsignedByte(373429905);
      } else if (field == 1) {
         this.rows = packet.readUnsignedByte(810319018);
      }
   }

   @Override
   int[] fetchPixels(int row, byte check) {
      int[] output = this.buffer.lookupFlagged(row, -226701169);
      if (this.buffer.missed) {
         int cellY = TrigTables.zTable[row] * this.rows >> 12;
         for (int x = 0; x < TrigTables.lSize * -645957043; ++x) {
            int cellX = TrigTables.lTable[x] * this.columns >> 12;
            output[x] = ((cellX + cellY) & 1) == 0 ? 4096 : 0;
         }
      }
      return output;
   }
}
