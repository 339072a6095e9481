package unnamed;

/**
 * The view and projection a world view was drawn with, and the inverse of their product, so that
 * a point on the screen can be taken back into the world (FileChooserTask.handleMenuClick picks
 * the ground tile under the mouse with it). Each Graphics holds one (Graphics.getTransform).
 * Points are rows put through a matrix as Matrix4 lays it out: x' = values[0] x + values[4] y +
 * values[8] z + values[12].
 */
public class ViewTransform {

	private final Matrix4 view = new Matrix4();
	private final Matrix4 projection = new Matrix4();
	private final Matrix4 combined = new Matrix4();
	/** The inverse of view times projection, as update left it. */
	private final float[] inverse = new float[16];

	void setView(Matrix view) {
		this.view.setFrom(view);
	}

	void setProjection(Matrix4 projection) {
		this.projection.copyFrom(projection);
	}

	/** Rebuilds the inverse after setView and setProjection; a matrix with no inverse leaves all zeros. */
	void update() {
		combined.multiply(view, projection);
		float[] work = combined.values.clone();
		for (int i = 0; i < 16; i++)
			inverse[i] = i % 5 == 0 ? 1.0F : 0.0F;
		for (int column = 0; column < 4; column++) {
			int pivot = column;
			for (int row = column + 1; row < 4; row++)
				if (Math.abs(work[row * 4 + column]) > Math.abs(work[pivot * 4 + column]))
					pivot = row;
			if (work[pivot * 4 + column] == 0.0F) {
				java.util.Arrays.fill(inverse, 0.0F);
				return;
			}
			for (int k = 0; k < 4; k++) {
				float swap = work[column * 4 + k];
				work[column * 4 + k] = work[pivot * 4 + k];
				work[pivot * 4 + k] = swap;
				swap = inverse[column * 4 + k];
				inverse[column * 4 + k] = inverse[pivot * 4 + k];
				inverse[pivot * 4 + k] = swap;
			}
			float scale = work[column * 4 + column];
			for (int k = 0; k < 4; k++) {
				work[column * 4 + k] /= scale;
				inverse[column * 4 + k] /= scale;
			}
			for (int row = 0; row < 4; row++) {
				if (row == column)
					continue;
				float factor = work[row * 4 + column];
				for (int k = 0; k < 4; k++) {
					work[row * 4 + k] -= factor * work[column * 4 + k];
					inverse[row * 4 + k] -= factor * inverse[column * 4 + k];
				}
			}
		}
	}

	/**
	 * Takes the device point (x, y, z), each -1 to 1, back through the inverse into out as the
	 * homogeneous world point (x, y, z, w); the caller divides by w.
	 */
	void unproject(float x, float y, float z, float[] out) {
		for (int column = 0; column < 4; column++)
			out[column] = x * inverse[column] + y * inverse[4 + column] + z * inverse[8 + column] + inverse[12 + column];
	}
}
