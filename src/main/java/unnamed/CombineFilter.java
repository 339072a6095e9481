package unnamed;

/**
 * Texture operation 7 (EffectManager.createPacketDecoder): combines two inputs value by value, in
 * 12-bit fixed point where 4096 is one. No file of the first commit holds this operation; its
 * fields are this project's choice: field 0 is the mode byte (0 add, 1 subtract, 2 multiply,
 * 3 divide, 4 lighter, 5 darker), field 1 set to 1 makes it single-channel.
 */
public class CombineFilter extends TextureOperation {

   int mode;

   public CombineFilter() {
      super(2, false);
   }

   @Override
   void readChild(int field, PacketBuffer packet, int check) {
      if (field == 0) {
         this.mode = packet.readUnsignedByte(1883876317);
      } else if (field == 1) {
         this.useHighDetail = packet.readUnsignedByte(1883876317) == 1;
      }
   }

   int combine(int a, int b) {
      switch (this.mode) {
      case 1:
         return a - b;
      case 2:
         return a * b >> 12;
      case 3:
         // Dividing by zero gives full scale.
         return b == 0 ? 4096 : (a << 12) / b;
      case 4:
         return Math.max(a, b);
      case 5:
         return Math.min(a, b);
      default:
         return a + b;
      }
   }

   @Override
   int[] fetchPixels(int row, byte check) {
      int[] output = this.buffer.lookupFlagged(row, -226701169);
      if (this.buffer.missed) {
         int[] first = this.sampleSingle(0, row, 1023652415);
         int[] second = this.sampleSingle(1, row, 1023652415);
         for (int x = 0; x < TrigTables.lSize * -645957043; ++x) {
            output[x] = this.combine(first[x], second[x]);
         }
      }
      return output;
   }

   @Override
   int[][] fetchRows(int row, int check) {
      int[][] output = this.fallbackBuffer.getRows(row, 598980384);
      if (this.fallbackBuffer.missed) {
         int[][] first = this.sampleQuad(0, row, 1992991916);
         int[][] second = this.sampleQuad(1, row, 1992991916);
         for (int channel = 0; channel < 3; ++channel) {
            int[] out = output[channel];
            int[] a = first[channel];
            int[] b = second[channel];
            for (int x = 0; x < TrigTables.lSize * -645957043; ++x) {
               out[x] = this.combine(a[x], b[x]);
            }
         }
      }
      return output;
   }
}
