package unnamed;

/**
 * A 4x4 transform as the renderers and the LayoutGroup setters hand it on; its members come with
 * the callers that use them.
 */
public class Matrix4 {

	/** The identity; it must not be changed. */
	static final Matrix4 IDENTITY = new Matrix4();

	/** The sixteen values, row by row; a new matrix is the identity. */
	final float[] values = { 1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F };

	void copyFrom(Matrix4 other) {
		System.arraycopy(other.values, 0, values, 0, 16);
	}

	/** Sets this to this times other. */
	void multiplyBy(Matrix4 other) {
		float[] product = new float[16];
		for (int row = 0; row < 4; row++) {
			for (int column = 0; column < 4; column++) {
				float sum = 0.0F;
				for (int k = 0; k < 4; k++)
					sum += values[row * 4 + k] * other.values[k * 4 + column];
				product[row * 4 + column] = sum;
			}
		}
		System.arraycopy(product, 0, values, 0, 16);
	}

	/** Sets this to first times second: a point goes through first, then second. */
	void multiply(Matrix4 first, Matrix4 second) {
		float[] product = new float[16];
		for (int row = 0; row < 4; row++) {
			for (int column = 0; column < 4; column++) {
				float sum = 0.0F;
				for (int k = 0; k < 4; k++)
					sum += first.values[row * 4 + k] * second.values[k * 4 + column];
				product[row * 4 + column] = sum;
			}
		}
		System.arraycopy(product, 0, values, 0, 16);
	}

	/** Sets this to the affine transform m (x' = m00 x + m01 y + m02 z + tx ...), laid out as the renderers read it (x' = values[0] x + values[4] y + values[8] z + values[12]). */
	void setFrom(Matrix m) {
		values[0] = m.m00; values[4] = m.m01; values[8] = m.m02; values[12] = m.tx;
		values[1] = m.m10; values[5] = m.m11; values[9] = m.m12; values[13] = m.ty;
		values[2] = m.m20; values[6] = m.m21; values[10] = m.m22; values[14] = m.tz;
		values[3] = 0.0F; values[7] = 0.0F; values[11] = 0.0F; values[15] = 1.0F;
	}

	/** Puts the point (x, y, z) through this transform into out[0], out[1] and out[2] (SampleTracker: a model point placed by its owner's transform). */
	void sample(int x, int y, int z, float[] out) {
		out[0] = values[0] * x + values[4] * y + values[8] * z + values[12];
		out[1] = values[1] * x + values[5] * y + values[9] * z + values[13];
		out[2] = values[2] * x + values[6] * y + values[10] * z + values[14];
	}

	/**
	 * Sets this to the perspective projection of a view width x height pixels whose eye looks down
	 * z: a point (x, y, z) lands at pixel (centerX + scaleX * x / z, centerY + scaleY * y / z), y
	 * down as on the screen; z runs from near to far. The result is in clip coordinates (x, y and
	 * z from -1 to 1 after the divide by w = z, y down), as the renderers take a projection
	 * (SoftwareRenderer.projectPoint, the picker FileChooserTask.handleMenuClick).
	 */
	void setPerspective(float centerX, float centerY, float scaleX, float scaleY, float near, float far, int width, int height) {
		java.util.Arrays.fill(values, 0.0F);
		values[0] = 2.0F * scaleX / width;
		values[8] = 2.0F * centerX / width - 1.0F;
		values[5] = 2.0F * scaleY / height;
		values[9] = 2.0F * centerY / height - 1.0F;
		values[10] = (far + near) / (far - near);
		values[14] = -2.0F * far * near / (far - near);
		values[11] = 1.0F;
	}

	/**
	 * Sets this to the parallel projection that draws every point as setPerspective draws a point
	 * at depth zoom: (x, y, z) lands at pixel (centerX + scaleX * x / zoom, centerY + scaleY * y /
	 * zoom) whatever its z; z from near to far maps to -1 .. 1.
	 */
	void setOrthographic(int centerX, int centerY, int scaleX, int scaleY, int near, int far, int width, int height, int zoom) {
		java.util.Arrays.fill(values, 0.0F);
		values[0] = 2.0F * scaleX / ((float) width * zoom);
		values[12] = 2.0F * centerX / width - 1.0F;
		values[5] = 2.0F * scaleY / ((float) height * zoom);
		values[13] = 2.0F * centerY / height - 1.0F;
		values[10] = 2.0F / (far - near);
		values[14] = -(float) (far + near) / (far - near);
		values[15] = 1.0F;
	}
}
