package unnamed;

/**
 * Texture operation 21 (EffectManager.createPacketDecoder): maps one single-channel input onto the
 * straight line between two colours, 0 giving the first and 4096 the second. No file of the first
 * commit holds this operation; its fields are this project's choice: fields 0 and 1 are the two
 * colours as 24-bit RGB mediums, each channel widened to 12 bits as ColourBlock does.
 */
public class ColourizeFilter extends TextureOperation {

   final int[] low = new int[3];
   final int[] high = new int[3];

   public ColourizeFilter() {
      super(1, false);
   }

   static void unpack(int packed, int[] channels) {
      channels[0] = (packed & 16711680) >> 12;
      channels[1] = (packed & 65280) >> 4;
      channels[2] = (packed & 255) << 4;
   }

   @Override
   void readChild(int field, PacketBuffer packet, int check) {
      if (field == 0) {
         unpack(packet.readMedium(265202720), this.low);
      } else if (field == 1) {
         unpack(packet.readMedium(265202720), this.high);
      }
   }

   @Override
   int[][] fetchRows(int row, int check) {
      int[][] output = this.fallbackBuffer.getRows(row, 598980384);
      if (this.fallbackBuffer.missed) {
         int[] input = this.sampleSingle(0, row, 1023652415);
         for (int channel = 0; channel < 3; ++channel) {
            int[] out = output[channel];
            int from = this.low[channel];
            int span = this.high[channel] - from;
            for (int x = 0; x < TrigTables.lSize * -645957043; ++x) {
               out[x] = from + (span * input[x] >> 12);
            }
         }
      }
      return output;
   }
}
