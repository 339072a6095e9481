package unnamed;

/**
 * Texture operation 24 (EffectManager.createPacketDecoder): maps its input's 0..4096 linearly onto
 * minValue..maxValue (12-bit fixed point). No file of the first commit holds this operation; its
 * fields are this project's choice, in the order ClampedArrayProvider reads its bounds: field 0
 * the low end, field 1 the high end (unsigned shorts), field 2 set to 1 makes it single-channel.
 */
public class RangeFilter extends TextureOperation {

   int minValue;
   int maxValue = 4096;

   public RangeFilter() {
      super(1, false);
   }

   @Override
   void readChild(int field, PacketBuffer packet, int check) {
      if (field == 0) {
         this.minValue = packet.readUnsignedShort(502671737);
      } else if (field == 1) {
         this.maxValue = packet.readUnsignedShort(1209969060);
      } else if (field == 2) {
         this.useHighDetail = packet.readUnsignedByte(1187082317) == 1;
      }
   }

   @Override
   int[] fetchPixels(int row, byte check) {
      int[] output = this.buffer.lookupFlagged(row, -226701169);
      if (this.buffer.missed) {
         int[] input = this.sampleSingle(0, row, 1023652415);
         int span = this.maxValue - this.minValue;
         for (int x = 0; x < TrigTables.lSize * -645957043; ++x) {
            output[x] = this.minValue + (span * input[x] >> 12);
         }
      }
      return output;
   }

   @Override
   int[][] fetchRows(int row, int check) {
      int[][] output = this.fallbackBuffer.getRows(row, 598980384);
      if (this.fallbackBuffer.missed) {
         int[][] input = this.sampleQuad(0, row, 1992991916);
         int span = this.maxValue - this.minValue;
         for (int channel = 0; channel < 3; ++channel) {
            int[] out = output[channel];
            int[] in = input[channel];
            for (int x = 0; x < TrigTables.lSize * -645957043; ++x) {
               out[x] = this.minValue + (span * in[x] >> 12);
            }
         }
      }
      return output;
   }
}
