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
}
