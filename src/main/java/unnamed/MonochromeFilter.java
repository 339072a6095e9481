package unnamed;

/**
 * Texture operation 10 (EffectManager.createPacketDecoder): turns one three-channel input into a
 * single channel, the mean of its three values (12-bit fixed point). No file of the first commit
 * holds this operation; it reads no fields (this project's choice).
 */
public class MonochromeFilter extends TextureOperation {

   public MonochromeFilter() {
      super(1, true);
   }

   @Override
   int[] fetchPixels(int row, byte check) {
      int[] output = this.buffer.lookupFlagged(row, -226701169);
      if (this.buffer.missed) {
         int[][] input = this.sampleQuad(0, row, 1992991916);
         int[] red = input[0];
         int[] green = input[1];
         int[] blue = input[2];
         for (int x = 0; x < TrigTables.lSize * -645957043; ++x) {
            output[x] = (red[x] + green[x] + blue[x]) / 3;
         }
      }
      return output;
   }
}
