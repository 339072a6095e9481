/*
 * Subclasses receive the samples: generate and generateNoise walk a sizeX by sizeY by sizeZ grid,
 * z outermost and x innermost, and call prepare once first. At each point they compute one value
 * per octave, pass each to setSample, then call endRow. The constructor runs initOctaveScales and
 * initPermutation before any generation, because the loops read octaveScales and the seeded
 * permutation table. Lattice neighbours wrap at each octave's cell count, so every octave repeats
 * evenly across the grid. Interpolation weights come from the static fadeTable, filled once when
 * the class loads.
 */
package unnamed;

import java.util.Random;

/**
 * Fixed-point (12 fractional bits) 3D gradient noise generator with several octaves.
 */
public abstract class PerlinNoise2 {

   /**
    * Lattice cells along y at the first octave; each octave multiplies this by its scale to get
    * its cell count.
    */
   int yFrequency;
   /**
    * Seeds the java.util.Random used to shuffle permutation, so equal seeds give equal tables and
    * equal noise.
    */
   int seed;
   /**
    * Multiplier 2^i for octave i. Stored as short, so the values stay positive only while
    * octaveCount is at most 15.
    */
   short[] octaveScales;
   int octaveCount;
   // 256 shuffled entries, mirrored into the upper half
   short[] permutation = new short[512];
   int xFrequency;
   int zFrequency;
   /**
    * SCALE is 1.0 in the 12-bit fixed-point format; SCALE_MASK takes out the fractional part.
    */
   static final int SCALE = 4096;
   /**
    * Fade curve indexed by a 12-bit fraction from 0 to 4095; results are in the same fixed-point
    * format.
    */
   public static final int[] fadeTable;
   static final int FRACTION_BITS = 12;
   static final int SCALE_MASK = 4095;

   static {
      fadeTable = new int[4096];

      for(int value = 0; value < SCALE; ++value) {
         fadeTable[value] = computeFade(value);
      }

   }

   /**
    * Chooses two of the three offsets from the low four hash bits and adds them with signs from
    * bits 0 and 1. For example, hash 5 gives u=x, v=z, and the result -x+z; h 12 and 14 use x as
    * v.
    */
   static int grad(int hash, int x, int y, int z) {
      int h = hash & 15;
      int u = h < 8 ? x : y;
      int v = h < 4 ? y : (h != 12 && h != 14 ? z : x);
      return ((h & 1) == 0 ? u : -u) + ((h & 2) == 0 ? v : -v);
   }

   void generate(int sizeX, int sizeY, int sizeZ) {
      int[] xs = new int[sizeX];
      int[] ys = new int[sizeY];
      int[] zs = new int[sizeZ];

      int i;
      for(i = 0; i < sizeX; ++i) {
         // Maps each index to a fixed-point coordinate in [0, 4096): sizeX 4 gives 0, 1024, 2048,
         // 3072. A zero size leaves the loops empty, so no division by zero occurs.
         xs[i] = (i << 12) / sizeX;
      }

      for(i = 0; i < sizeY; ++i) {
         ys[i] = (i << 12) / sizeY;
      }

      for(i = 0; i < sizeZ; ++i) {
         zs[i] = (i << 12) / sizeZ;
      }

      // Subclass hook, run once before any sample is emitted.
      prepare();

      for(int zi = 0; zi < sizeZ; ++zi) {
         for(int yi = 0; yi < sizeY; ++yi) {
            for(int xi = 0; xi < sizeX; ++xi) {
               for(int octave = 0; octave < octaveCount; ++octave) {
                  // resolution is the octave scale in fixed point, so each ">> 12" below just
                  // multiplies by that scale. sx, sy and sz are the octave's cell counts per axis.
                  int resolution = octaveScales[octave] << 12;
                  int sx = xFrequency * resolution >> 12;
                  int sy = yFrequency * resolution >> 12;
                  int sz = zFrequency * resolution >> 12;
                  int x = xs[xi] * resolution >> 12;
                  int y = ys[yi] * resolution >> 12;
                  int z = zs[zi] * resolution >> 12;
                  // Fixed-point lattice position: the high bits give the cell and the low 12 bits
                  // the offset inside it. With sizeX 4, xFrequency 4 and scale 1, xs[3]=3072 gives
                  // fx 12288, cellX 3 and fracX 0.
                  int fx = x * xFrequency;
                  int fy = y * yFrequency;
                  int fz = z * zFrequency;
                  int cellX = fx >> 12;
                  int cellX1 = cellX + 1;
                  int xc0 = cellX & 255;
                  // The far neighbour wraps to cell 0 once it reaches the cell count. Continuing
                  // the example, cellX1 4 >= sx 4 gives xc1 0.
                  int xc1 = cellX1 >= sx ? 0 : cellX1 & 255;
                  int cellY = fy >> 12;
                  int cellY1 = cellY + 1;
                  int yc0 = cellY & 255;
                  int yc1 = cellY1 >= sy ? 0 : cellY1 & 255;
                  int cellZ = fz >> 12;
                  int cellZ1 = cellZ + 1;
                  int zc0 = cellZ & 255;
                  int zc1 = cellZ1 >= sz ? 0 : cellZ1 & 255;
                  int fracX = fx & 4095;
                  int fracY = fy & 4095;
                  int fracZ = fz & 4095;
                  int fadeX = fadeTable[fracX];
                  int fadeY = fadeTable[fracY];
                  int fadeZ = fadeTable[fracZ];
                  // Offsets measured from the far corner, negative in fixed point, so each
                  // corner's gradient is applied to the vector from that corner.
                  int fracXm = fracX - 4096;
                  int fracYm = fracY - 4096;
                  int fracZm = fracZ - 4096;
                  // Hashes chain z, then y, then x through the table; each index is a cell below
                  // 256 plus a table value below 256, which stays inside the mirrored 512 entries.
                  int pz0 = permutation[zc0];
                  int pz1 = permutation[zc1];
                  int p00 = permutation[yc0 + pz0];
                  int p10 = permutation[yc1 + pz0];
                  int p01 = permutation[yc0 + pz1];
                  int p11 = permutation[yc1 + pz1];
                  int g000 = grad(permutation[xc0 + p00], fracX, fracY, fracZ);
                  int g100 = grad(permutation[xc1 + p00], fracXm, fracY, fracZ);
                  // Trilinear blend: first along x on four edges, then along y, then along z, each
                  // step weighting the difference by a faded fraction and shifting back by 12.
                  int lerpX00 = g000 + (fadeX * (g100 - g000) >> 12);
                  int g010 = grad(permutation[xc0 + p10], fracX, fracYm, fracZ);
                  int g110 = grad(permutation[xc1 + p10], fracXm, fracYm, fracZ);
                  int lerpX10 = g010 + (fadeX * (g110 - g010) >> 12);
                  int lerpY0 = lerpX00 + (fadeY * (lerpX10 - lerpX00) >> 12);
                  int g001 = grad(permutation[xc0 + p01], fracX, fracY, fracZm);
                  int g101 = grad(permutation[xc1 + p01], fracXm, fracY, fracZm);
                  int lerpX01 = g001 + (fadeX * (g101 - g001) >> 12);
                  int g011 = grad(permutation[xc0 + p11], fracX, fracYm, fracZm);
                  int g111 = grad(permutation[xc1 + p11], fracXm, fracYm, fracZm);
                  int lerpX11 = g011 + (fadeX * (g111 - g011) >> 12);
                  int lerpY1 = lerpX01 + (fadeY * (lerpX11 - lerpX01) >> 12);
                  int result = lerpY0 + (fadeZ * (lerpY1 - lerpY0) >> 12);
                  // Each octave's value goes to the subclass on its own; nothing is summed here.
                  setSample(octave, result);
               }

               // Called once per grid point, after all of its octaves.
               endRow();
            }
         }
      }

   }

   /**
    * Hook run once at the start of generate and generateNoise.
    */
   abstract void prepare();

   // Fixed-point smoothstep 6t^5 - 15t^4 + 10t^3
   static final int computeFade(int value) {
      // The steps factor the curve as t^3 * (6t^2 - 15t + 10). For value 2048 (0.5), t becomes
      // -49152, then -24576, then 16384; sq is 1024 and cube is 512; the result is 2048, so the
      // curve passes through the midpoint.
      int t = value * 6 - 61440;
      t = value * t >> 12;
      t = 40960 + t;
      int sq = value * value >> 12;
      int cube = value * sq >> 12;
      return t * cube >> 12;
   }

   /**
    * Same arithmetic as computeFade, worked out when called instead of read from fadeTable.
    */
   static final int fade(int value) {
      int t = value * 6 - 61440;
      t = value * t >> 12;
      t = 40960 + t;
      int sq = value * value >> 12;
      int cube = value * sq >> 12;
      return t * cube >> 12;
   }

   /**
    * Allocates a new array sized to octaveCount and fills it with 1, 2, 4 and so on. Generation
    * indexes this array by octave, so it must be rebuilt after octaveCount grows.
    */
   void initOctaveScales() {
      this.octaveScales = new short[this.octaveCount];

      for(int i = 0; i < this.octaveCount; ++i) {
         this.octaveScales[i] = (short)((int)Math.pow(2.0D, (double)i));
      }

   }

   abstract void reset();

   abstract void endRow();

   /**
    * Receives one octave's raw fixed-point value for the current point; octave runs from 0 to
    * octaveCount-1.
    */
   abstract void setSample(int octave, int value);

   /**
    * Same traversal, hooks and arithmetic as generate.
    */
   void generateNoise(int sizeX, int sizeY, int sizeZ) {
      int[] xs = new int[sizeX];
      int[] ys = new int[sizeY];
      int[] zs = new int[sizeZ];

      int i;
      for(i = 0; i < sizeX; ++i) {
         xs[i] = (i << 12) / sizeX;
      }

      for(i = 0; i < sizeY; ++i) {
         ys[i] = (i << 12) / sizeY;
      }

      for(i = 0; i < sizeZ; ++i) {
         zs[i] = (i << 12) / sizeZ;
      }

      prepare();

      for(int zi = 0; zi < sizeZ; ++zi) {
         for(int yi = 0; yi < sizeY; ++yi) {
            for(int xi = 0; xi < sizeX; ++xi) {
               for(int octave = 0; octave < octaveCount; ++octave) {
                  int resolution = octaveScales[octave] << 12;
                  int sx = xFrequency * resolution >> 12;
                  int sy = yFrequency * resolution >> 12;
                  int sz = zFrequency * resolution >> 12;
                  int x = xs[xi] * resolution >> 12;
                  int y = ys[yi] * resolution >> 12;
                  int z = zs[zi] * resolution >> 12;
                  int fx = x * xFrequency;
                  int fy = y * yFrequency;
                  int fz = z * zFrequency;
                  int cellX = fx >> 12;
                  int cellX1 = cellX + 1;
                  int xc0 = cellX & 255;
                  int xc1 = cellX1 >= sx ? 0 : cellX1 & 255;
                  int cellY = fy >> 12;
                  int cellY1 = cellY + 1;
                  int yc0 = cellY & 255;
                  int yc1 = cellY1 >= sy ? 0 : cellY1 & 255;
                  int cellZ = fz >> 12;
                  int cellZ1 = cellZ + 1;
                  int zc0 = cellZ & 255;
                  int zc1 = cellZ1 >= sz ? 0 : cellZ1 & 255;
                  int fracX = fx & 4095;
                  int fracY = fy & 4095;
                  int fracZ = fz & 4095;
                  int fadeX = fadeTable[fracX];
                  int fadeY = fadeTable[fracY];
                  int fadeZ = fadeTable[fracZ];
                  int fracXm = fracX - 4096;
                  int fracYm = fracY - 4096;
                  int fracZm = fracZ - 4096;
                  int pz0 = permutation[zc0];
                  int pz1 = permutation[zc1];
                  int p00 = permutation[yc0 + pz0];
                  int p10 = permutation[yc1 + pz0];
                  int p01 = permutation[yc0 + pz1];
                  int p11 = permutation[yc1 + pz1];
                  int g000 = grad(permutation[xc0 + p00], fracX, fracY, fracZ);
                  int g100 = grad(permutation[xc1 + p00], fracXm, fracY, fracZ);
                  int lerpX00 = g000 + (fadeX * (g100 - g000) >> 12);
                  int g010 = grad(permutation[xc0 + p10], fracX, fracYm, fracZ);
                  int g110 = grad(permutation[xc1 + p10], fracXm, fracYm, fracZ);
                  int lerpX10 = g010 + (fadeX * (g110 - g010) >> 12);
                  int lerpY0 = lerpX00 + (fadeY * (lerpX10 - lerpX00) >> 12);
                  int g001 = grad(permutation[xc0 + p01], fracX, fracY, fracZm);
                  int g101 = grad(permutation[xc1 + p01], fracXm, fracY, fracZm);
                  int lerpX01 = g001 + (fadeX * (g101 - g001) >> 12);
                  int g011 = grad(permutation[xc0 + p11], fracX, fracYm, fracZm);
                  int g111 = grad(permutation[xc1 + p11], fracXm, fracYm, fracZm);
                  int lerpX11 = g011 + (fadeX * (g111 - g011) >> 12);
                  int lerpY1 = lerpX01 + (fadeY * (lerpX11 - lerpX01) >> 12);
                  int result = lerpY0 + (fadeZ * (lerpY1 - lerpY0) >> 12);
                  setSample(octave, result);
               }

               endRow();
            }
         }
      }

   }

   /**
    * Fills the first slots with their own indices. Then, for dst from 255 down to 1, it swaps an
    * entry chosen by RandomUtil.nextInt with bound argument dst into slot dst, and copies that
    * entry into dst+256 as well to keep the upper half a mirror.
    */
   void initPermutation() {
      Random r = new Random((long)this.seed);

      int i;
      for(i = 0; i < 255; ++i) {
         this.permutation[i] = (short)i;
      }

      for(i = 0; i < 255; ++i) {
         int dst = 255 - i;
         int idx = RandomUtil.nextInt(r, dst, 1645162217);
         short temp = this.permutation[idx];
         this.permutation[idx] = this.permutation[dst];
         this.permutation[dst + 256] = temp;
         this.permutation[dst] = temp;
      }

   }

   /**
    * The field defaults of 4 per axis, 4 octaves and seed 0 are overwritten at once by the
    * arguments. The two init calls come last because they read octaveCount and seed.
    */
   PerlinNoise2(int sd, int oct, int xF, int yF, int zF) {
      this.seed = 0;
      this.xFrequency = 4;
      this.yFrequency = 4;
      this.zFrequency = 4;
      this.octaveCount = 4;
      this.seed = sd;
      this.xFrequency = xF;
      this.yFrequency = yF;
      this.zFrequency = zF;
      this.octaveCount = oct;
      this.initOctaveScales();
      this.initPermutation();
   }

   abstract void onBegin();

   abstract void onEnd();

   abstract void onFlush();

   abstract void onSample(int index, int value);

   abstract void onSeek(int x, int y);

   /**
    * resetOctaveScales and rebuildOctaveScales do the same work as initOctaveScales.
    */
   void resetOctaveScales() {
      this.octaveScales = new short[this.octaveCount];

      for(int i = 0; i < this.octaveCount; ++i) {
         this.octaveScales[i] = (short)((int)Math.pow(2.0D, (double)i));
      }

   }

   void rebuildOctaveScales() {
      this.octaveScales = new short[this.octaveCount];

      for(int i = 0; i < this.octaveCount; ++i) {
         this.octaveScales[i] = (short)((int)Math.pow(2.0D, (double)i));
      }

   }

   /**
    * gradient, dotGradient and cornerGradient choose and sign components exactly as grad does.
    */
   static int gradient(int hash, int x, int y, int z) {
      int h = hash & 15;
      int u = h < 8 ? x : y;
      int v = h < 4 ? y : (h != 12 && h != 14 ? z : x);
      return ((h & 1) == 0 ? u : -u) + ((h & 2) == 0 ? v : -v);
   }

   static int dotGradient(int hash, int x, int y, int z) {
      int h = hash & 15;
      int u = h < 8 ? x : y;
      int v = h < 4 ? y : (h != 12 && h != 14 ? z : x);
      return ((h & 1) == 0 ? u : -u) + ((h & 2) == 0 ? v : -v);
   }

   static int cornerGradient(int hash, int x, int y, int z) {
      int h = hash & 15;
      int u = h < 8 ? x : y;
      int v = h < 4 ? y : (h != 12 && h != 14 ? z : x);
      return ((h & 1) == 0 ? u : -u) + ((h & 2) == 0 ? v : -v);
   }

   /**
    * reshufflePermutation, rebuildPermutation and shufflePermutation each run the same seeded
    * shuffle as initPermutation. With an unchanged seed, each one rebuilds the same table.
    */
   void reshufflePermutation() {
      Random r = new Random((long)this.seed);

      int i;
      for(i = 0; i < 255; ++i) {
         this.permutation[i] = (short)i;
      }

      for(i = 0; i < 255; ++i) {
         int dst = 255 - i;
         int idx = RandomUtil.nextInt(r, dst, 1645162217);
         short temp = this.permutation[idx];
         this.permutation[idx] = this.permutation[dst];
         this.permutation[dst + 256] = temp;
         this.permutation[dst] = temp;
      }

   }

   void rebuildPermutation() {
      Random r = new Random((long)this.seed);

      int i;
      for(i = 0; i < 255; ++i) {
         this.permutation[i] = (short)i;
      }

      for(i = 0; i < 255; ++i) {
         int dst = 255 - i;
         int idx = RandomUtil.nextInt(r, dst, 1645162217);
         short temp = this.permutation[idx];
         this.permutation[idx] = this.permutation[dst];
         this.permutation[dst + 256] = temp;
         this.permutation[dst] = temp;
      }

   }

   void shufflePermutation() {
      Random r = new Random((long)this.seed);

      int i;
      for(i = 0; i < 255; ++i) {
         this.permutation[i] = (short)i;
      }

      for(i = 0; i < 255; ++i) {
         int dst = 255 - i;
         int idx = RandomUtil.nextInt(r, dst, 1645162217);
         short temp = this.permutation[idx];
         this.permutation[idx] = this.permutation[dst];
         this.permutation[dst + 256] = temp;
         this.permutation[dst] = temp;
      }

   }

   abstract void finish();
}
