package unnamed;

import java.util.Random;

/**
 * Three-dimensional gradient noise over a lattice that repeats. The seed fixes the permutation
 * table, so the same seed always gives the same noise.
 */
public class PerlinNoise extends ShapeRasteriser {

	/**
	 * Eight corner directions of a cube, each component ±1/3. Callers pick one with a hash & 7, so
	 * any index from 0 to 7 must stay valid.
	 */
	static final float[][] gradients = {
			{ -0.333333f, -0.333333f, -0.333333f }, { 0.333333f, -0.333333f, -0.333333f },
			{ -0.333333f, 0.333333f, -0.333333f }, { 0.333333f, 0.333333f, -0.333333f },
			{ -0.333333f, -0.333333f, 0.333333f }, { 0.333333f, -0.333333f, 0.333333f },
			{ -0.333333f, 0.333333f, 0.333333f }, { 0.333333f, 0.333333f, 0.333333f } };
	/**
	 * The upper 256 entries mirror the lower 256. A lookup like permutation[wrapped + hash], with
	 * both values at most 255, reaches at most index 510 and needs no second mask.
	 */
	int[] permutation = new int[512];

	// Writes w * h gradient noise samples of the slice at depth z into out, each multiplied by scale
	@Override
	void drawTexturedTriangle(int z, int w, int h, int stride, float p, float q, float r, float scale, float[] out, int outIndex) {
		// Each mask is the lattice period minus one, cut to 0..255. Wrapping tiles seamlessly only
		// for power-of-two periods: w=64 and p=0.125 give 8 cells and mask 7, so cell 8 maps back
		// to 0.
		int maskX = (int)(w * p - 1.0F) & 0xff;
		int maskY = (int)(h * q - 1.0F) & 0xff;
		int maskZ = (int)(stride * r - 1.0F) & 0xff;
		// The (int) casts truncate toward zero, so z and p, q, r should be non-negative for cells
		// to match the floor. The z terms are fixed for the whole slice, so they are computed
		// once.
		float posZ = z * r;
		int cellZ = (int)posZ;
		int nextCellZ = cellZ + 1;
		float fracZ = posZ - cellZ;
		float invFracZ = 1.0F - fracZ;
		float fadeZ = fade(fracZ);
		int wrappedZ = cellZ & maskZ;
		int wrappedNextZ = nextCellZ & maskZ;
		int hashZ = permutation[wrappedZ];
		int hashNextZ = permutation[wrappedNextZ];
		for(int y = 0; y < h; y++) {
			float posY = y * q;
			int cellY = (int)posY;
			int nextCellY = cellY + 1;
			float fracY = posY - cellY;
			float invFracY = 1.0F - fracY;
			float fadeY = fade(fracY);
			int wrappedY = cellY & maskY;
			int wrappedNextY = nextCellY & maskY;
			// These four row hashes are shared by every x in the row.
			int hashYZ = permutation[wrappedY + hashZ];
			int hashNextYZ = permutation[wrappedNextY + hashZ];
			int hashYNextZ = permutation[wrappedY + hashNextZ];
			int hashNextYNextZ = permutation[wrappedNextY + hashNextZ];
			for(int x = 0; x < w; x++) {
				float posX = x * p;
				int cellX = (int)posX;
				int nextCellX = cellX + 1;
				float fracX = posX - cellX;
				float invFracX = 1.0F - fracX;
				float fadeX = fade(fracX);
				int wrappedX = cellX & maskX;
				int wrappedNextX = nextCellX & maskX;
				// Trilinear blend of the eight corner contributions, weighted by the fade values.
				// out needs room for w * h values from outIndex.
				out[outIndex++] = scale * mix(
						mix(
								mix(
										dotGradient(permutation[wrappedX + hashYZ] & 7, invFracX, invFracY, invFracZ),
										dotGradient(permutation[wrappedNextX + hashYZ] & 7, fracX, invFracY, invFracZ),
										fadeX),
								mix(
										dotGradient(permutation[wrappedX + hashNextYZ] & 7, invFracX, fracY, invFracZ),
										dotGradient(permutation[wrappedNextX + hashNextYZ] & 7, fracX, fracY, invFracZ),
										fadeX),
								fadeY),
						mix(
								mix(
										dotGradient(permutation[wrappedX + hashYNextZ] & 7, invFracX, invFracY, fracZ),
										dotGradient(permutation[wrappedNextX + hashYNextZ] & 7, fracX, invFracY, fracZ),
										fadeX),
								mix(
										dotGradient(permutation[wrappedX + hashNextYNextZ] & 7, invFracX, fracY, fracZ),
										dotGradient(permutation[wrappedNextX + hashNextYNextZ] & 7, fracX, fracY, fracZ),
										fadeX),
								fadeY),
						fadeZ);
			}
		}
	}

	static final float lerp(float a, float b, float t) {
		return a + t * (b - a);
	}

	static final float dotGradient(int index, float x, float y, float z) {
		float[] gradient = gradients[index];
		return x * gradient[0] + y * gradient[1] + z * gradient[2];
	}

	/**
	 * Starts from the identity and makes 256 swaps with a random partner from the full 0..255
	 * range.
	 */
	public PerlinNoise(int seed) {
		Random random = new Random(seed);
		for(int i = 0; i < 256; i++) {
			this.permutation[i + 256] = this.permutation[i] = i;
		}
		for(int i = 0; i < 256; i++) {
			int j = random.nextInt() & 0xff;
			int swap = this.permutation[j];
			// Each swap writes both halves so the mirror stays in step.
			this.permutation[j + 256] = this.permutation[j] = this.permutation[i];
			this.permutation[i + 256] = this.permutation[i] = swap;
		}
	}

	/**
	 * Same computation as drawTexturedTriangle; a change to one must go into both to keep their
	 * outputs equal.
	 */
	@Override
	void drawFlatTriangle(int z, int w, int h, int stride, float p, float q, float r, float scale, float[] out, int outIndex) {
		int maskX = (int)(w * p - 1.0F) & 0xff;
		int maskY = (int)(h * q - 1.0F) & 0xff;
		int maskZ = (int)(stride * r - 1.0F) & 0xff;
		float posZ = z * r;
		int cellZ = (int)posZ;
		int nextCellZ = cellZ + 1;
		float fracZ = posZ - cellZ;
		float invFracZ = 1.0F - fracZ;
		float fadeZ = fade(fracZ);
		int wrappedZ = cellZ & maskZ;
		int wrappedNextZ = nextCellZ & maskZ;
		int hashZ = permutation[wrappedZ];
		int hashNextZ = permutation[wrappedNextZ];
		for(int y = 0; y < h; y++) {
			float posY = y * q;
			int cellY = (int)posY;
			int nextCellY = cellY + 1;
			float fracY = posY - cellY;
			float invFracY = 1.0F - fracY;
			float fadeY = fade(fracY);
			int wrappedY = cellY & maskY;
			int wrappedNextY = nextCellY & maskY;
			int hashYZ = permutation[wrappedY + hashZ];
			int hashNextYZ = permutation[wrappedNextY + hashZ];
			int hashYNextZ = permutation[wrappedY + hashNextZ];
			int hashNextYNextZ = permutation[wrappedNextY + hashNextZ];
			for(int x = 0; x < w; x++) {
				float posX = x * p;
				int cellX = (int)posX;
				int nextCellX = cellX + 1;
				float fracX = posX - cellX;
				float invFracX = 1.0F - fracX;
				float fadeX = fade(fracX);
				int wrappedX = cellX & maskX;
				int wrappedNextX = nextCellX & maskX;
				out[outIndex++] = scale * mix(
						mix(
								mix(
										dotGradient(permutation[wrappedX + hashYZ] & 7, invFracX, invFracY, invFracZ),
										dotGradient(permutation[wrappedNextX + hashYZ] & 7, fracX, invFracY, invFracZ),
										fadeX),
								mix(
										dotGradient(permutation[wrappedX + hashNextYZ] & 7, invFracX, fracY, invFracZ),
										dotGradient(permutation[wrappedNextX + hashNextYZ] & 7, fracX, fracY, invFracZ),
										fadeX),
								fadeY),
						mix(
								mix(
										dotGradient(permutation[wrappedX + hashYNextZ] & 7, invFracX, invFracY, fracZ),
										dotGradient(permutation[wrappedNextX + hashYNextZ] & 7, fracX, invFracY, fracZ),
										fadeX),
								mix(
										dotGradient(permutation[wrappedX + hashNextYNextZ] & 7, invFracX, fracY, fracZ),
										dotGradient(permutation[wrappedNextX + hashNextYNextZ] & 7, fracX, fracY, fracZ),
										fadeX),
								fadeY),
						fadeZ);
			}
		}
	}

	/**
	 * t = 0 gives a and t = 1 gives b.
	 */
	static final float mix(float a, float b, float t) {
		return a + (b - a) * t;
	}

	/**
	 * Quintic 6t^5 - 15t^4 + 10t^3: 0 maps to 0, 0.5 to 0.5 and 1 to 1, with flat slope at both
	 * ends.
	 */
	static final float fadeCurve(float t) {
		return t * t * t * (10.0F + (t * 6.0F - 15.0F) * t);
	}

	static final float fade(float t) {
		return t * t * t * (10.0F + (t * 6.0F - 15.0F) * t);
	}

	static final float interpolate(float a, float b, float t) {
		return a + (b - a) * t;
	}

	static final float gradientDot(int index, float x, float y, float z) {
		float[] gradient = gradients[index];
		return gradient[0] * x + gradient[1] * y + gradient[2] * z;
	}

	static final float dotProduct(int index, float x, float y, float z) {
		float[] gradient = gradients[index];
		return gradient[0] * x + gradient[1] * y + gradient[2] * z;
	}
}
