package unnamed;

/**
 * Octave noise turned into one shade byte per sample point, for the two-byte shade buffers
 * (ShadeBufferA, ShadeBufferC). The octaves are summed with weights persistence^k (12-bit fixed
 * point, as AudioEnvelopeFilter weighs them); the sum's magnitude, times gain and capped at 1, is
 * lifted onto floor..1 and handed to writeRow as 0..255.
 */
public abstract class ShadeBuffer extends PerlinNoise2 {

   int accumulator;
   int writeIndex;
   final int[] coefficients = new int[octaveCount];
   final float floor;
   final float gain;

   ShadeBuffer(int seed, int octaveCount, int xFrequency, int yFrequency, int zFrequency, float floor, float persistence, float gain) {
      super(seed, octaveCount, xFrequency, yFrequency, zFrequency);
      this.floor = floor;
      this.gain = gain;

      for (int k = 0; k < this.octaveCount; k++) {
         coefficients[k] = (short) (Math.pow(persistence, k) * 4096.0);
      }
   }

   /**
    * Fills the subclass's buffer: one writeRow per point of the width by height by depth grid.
    */
   void initBuffer(int width, int height, int depth) {
      generate(width, height, depth);
   }

   abstract void writeRow(int index, byte value);

   abstract void writeShade(int index, byte value);

   /**
    * The shade of the summed octaves: floor for a zero sum, 1 (255) once |sum| * gain reaches 4096.
    */
   int shade() {
      float level = Math.abs(accumulator) * gain / 4096.0F;
      if (level > 1.0F) {
         level = 1.0F;
      }
      accumulator = 0;
      return (int) ((floor + (1.0F - floor) * level) * 255.0F);
   }

   @Override
   void prepare() {
      writeIndex = 0;
      accumulator = 0;
   }

   @Override
   void setSample(int octave, int value) {
      accumulator += (value * coefficients[octave]) >> 12;
   }

   @Override
   void endRow() {
      writeRow(writeIndex++, (byte) shade());
   }

   @Override
   void reset() {
      writeIndex = 0;
      accumulator = 0;
   }

   @Override
   void onBegin() {
      writeIndex = 0;
      accumulator = 0;
   }

   @Override
   void onEnd() {
      writeIndex = 0;
      accumulator = 0;
   }

   @Override
   void onFlush() {
      writeShade(writeIndex++, (byte) shade());
   }

   @Override
   void onSample(int index, int value) {
      accumulator += (value * coefficients[index]) >> 12;
   }

   @Override
   void onSeek(int index, int value) {
      accumulator += (value * coefficients[index]) >> 12;
   }

   @Override
   void finish() {
      writeIndex = 0;
      accumulator = 0;
   }
}
