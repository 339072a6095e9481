/*
 * Produces a constant texture. Each row request returns a buffered int row. When the buffer
 * reports a miss, the whole row width is filled with the single stored fill level. The level comes
 * from the constructor (default 4096, the FIXED_POINT_ONE scale) or is replaced by index 0 of
 * readBody, readChild or readHeader. Those reads should therefore come before rows are fetched;
 * otherwise rows already in the buffer keep the old level.
 */
package unnamed;

public class FillSource extends TextureOperation {

   static final int FIXED_POINT_ONE = 4096;
   /**
    * fillValue is kept scaled: writers multiply by 1603922631 and readers by -2134657289, so any
    * new assignment must use the same write factor.
    */
   int fillValue = -1632866304;


   public FillSource() {
      this(4096);
   }

   FillSource(int value) {
      super(0, true);
      this.fillValue = 1603922631 * value;
   }

   /**
    * Only a miss refills the row; a hit returns the array already filled on an earlier call as it
    * is.
    */
   @Override
   int[] fetchRow(int row) {
      int[] output = this.buffer.lookupFlagged(row, -226701169);
      if(this.buffer.missed) {
         ArrayUtil.fill(output, 0, TrigTables.lSize * -645957043, -2134657289 * this.fillValue);
      }

      return output;
   }

   @Override
   int[] fetchTiles(int row) {
      int[] output = this.buffer.lookupFlagged(row, -226701169);
      if(this.buffer.missed) {
         ArrayUtil.fill(output, 0, TrigTables.lSize * -645957043, -2134657289 * this.fillValue);
      }

      return output;
   }

   @Override
   int[] fetchPixels(int row, byte guard) {
      try {
         int[] output = this.buffer.lookupFlagged(row, -226701169);
         if(this.buffer.missed) {
            boolean valid = guard < 14;
            if(!valid) {
               while(true) {
               }
            }

            ArrayUtil.fill(output, 0, TrigTables.lSize * -645957043, -2134657289 * this.fillValue);
         }

         return output;
      } catch (RuntimeException exception) {
         throw ErrorWrapper.wrap(exception, "ahw.h(" + ')');
      }
   }

   @Override
   void readBody(int index, PacketBuffer packet) {
      switch(index) {
      case 0:
         // The byte 0..255 becomes a 0..4096 fixed-point level through integer division, e.g. 255
         // gives 4096 and 128 gives 524288 / 255 = 2056.
         this.fillValue = (packet.readUnsignedByte(547522223) << 12) / 255 * 1603922631;
      default:
      }
   }

   @Override
   int[] fetchColumn(int row) {
      int[] output = this.buffer.lookupFlagged(row, -226701169);
      if(this.buffer.missed) {
         ArrayUtil.fill(output, 0, TrigTables.lSize * -645957043, -2134657289 * this.fillValue);
      }

      return output;
   }

   @Override
   void readChild(int index, PacketBuffer packet, int guard) {
      try {
         switch(index) {
         case 0:
            this.fillValue = (packet.readUnsignedByte(1523427886) << 12) / 255 * 1603922631;
         default:
         }
      } catch (RuntimeException exception) {
         throw ErrorWrapper.wrap(exception, "ahw.q(" + ')');
      }
   }

   @Override
   void readHeader(int index, PacketBuffer packet) {
      switch(index) {
      case 0:
         this.fillValue = (packet.readUnsignedByte(1261704995) << 12) / 255 * 1603922631;
      default:
      }
   }
}
