/*
 * Collapses layered noise into a byte envelope. Samples arriving through onSeek, setSample or
 * onSample are added to accumulator after weighting by coefficients[index]. endRow and onFlush
 * then turn the sum into one byte of output at writeIndex and clear it. The other hooks rewind
 * writeIndex and clear accumulator, so calling any of them restarts writing at the start of
 * output.
 */
package unnamed;

public class AudioEnvelopeFilter extends PerlinNoise2 {

   int accumulator;
   int writeIndex;
   /**
    * Field initializers run after super(...) has returned, so this array is sized from the
    * inherited octaveCount as the superclass left it.
    */
   final int[] coefficients = new int[octaveCount];
   byte[] output;

   @Override
   void finish() {
      writeIndex = 0;
      accumulator = 0;
   }

   @Override
   void prepare() {
      writeIndex = 0;
      accumulator = 0;
   }

   @Override
   void onSeek(int index, int sample) {
      // Weights are scaled by 4096, and the shift removes that scale: sample 1000 with weight 2048
      // adds 2,048,000 >> 12 = 500.
      accumulator += (sample * coefficients[index]) >> 12;
   }

   /**
    * Runs the noise over a width by height by depth grid; each sample point reaches writeSample
    * once, in order, so a subclass's buffer is filled through its own writeSample.
    */
   void initBuffer(int width, int height, int depth) {
      generate(width, height, depth);
   }

   void writeSample(int index, byte value) {
      output[index] = (byte) (127 + ((value & 0xFF) >> 1));
   }

   @Override
   void setSample(int index, int sample) {
      accumulator += (sample * coefficients[index]) >> 12;
   }

   @Override
   void onEnd() {
      writeIndex = 0;
      accumulator = 0;
   }

   @Override
   void reset() {
      writeIndex = 0;
      accumulator = 0;
   }

   void appendSample(int index, byte value) {
      output[writeIndex++] = (byte) (127 + ((value & 0xFF) >> 1));
   }

   @Override
   void onBegin() {
      writeIndex = 0;
      accumulator = 0;
   }

   @Override
   void endRow() {
      accumulator = Math.abs(accumulator);
      if (accumulator >= 4096) {
         accumulator = 4095;
      }
      // The absolute value is clamped to 0..4095, and >> 4 brings it to 0..255. writeSample then
      // halves that and adds 127, so 4095 is stored as 254 and 0 as 127.
      writeSample(writeIndex++, (byte) (accumulator >> 4));
      accumulator = 0;
   }

   @Override
   void onFlush() {
      accumulator = Math.abs(accumulator);
      if (accumulator >= 4096) {
         accumulator = 4095;
      }
      writeSample(writeIndex++, (byte) (accumulator >> 4));
      accumulator = 0;
   }

   @Override
   void onSample(int index, int sample) {
      accumulator += (sample * coefficients[index]) >> 12;
   }

   AudioEnvelopeFilter(int seed, int xFrequency, int yFrequency, int zFrequency, int octaveCount, float base) {
      super(seed, xFrequency, yFrequency, zFrequency, octaveCount);

      // fixed-point (x4096) powers of the base, one per octave
      for (int k = 0; k < this.octaveCount; k++) {
         coefficients[k] = (short) (Math.pow(base, k) * 4096.0);
      }
   }
}
