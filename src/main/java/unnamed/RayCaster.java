package unnamed;

/**
 * Where a ray through the world view meets the ground of the scene (FileChooserTask picks the
 * tile under the mouse with it). Heights are sampled with EntryStateTask.getRouteCost on the
 * level the scene is drawn at (ResourceCache.cachedCount, as SceneRenderer samples the camera
 * focus); y grows downwards, so a point is under the ground when its y is at or past the ground
 * height there.
 */
public class RayCaster {

	/** The length of one step along the ray before it is refined: a quarter of a tile. */
	static final float STEP = 128.0F;

	/**
	 * Walks the ray from (startX, startY, startZ) (t = 0) to (endX, endY, endZ) (t = 1) and returns
	 * the t at which it first reaches the ground, refined by halving the last step refinements
	 * times; -1 when it stays above the ground all the way. The byte is not read.
	 */
	static float intersectGround(float startX, float startY, float startZ, float endX, float endY, float endZ, int refinements, byte dummy) {
		float length = (float) Math.sqrt((endX - startX) * (endX - startX) + (endY - startY) * (endY - startY)
				+ (endZ - startZ) * (endZ - startZ));
		if (length <= 0.0F || Float.isNaN(length) || Float.isInfinite(length))
			return -1.0F;
		float step = STEP / length;
		float before = 0.0F;
		for (float t = 0.0F; t <= 1.0F + step; t += step) {
			float at = Math.min(t, 1.0F);
			if (isUnderGround(startX, startY, startZ, endX, endY, endZ, at)) {
				if (at == 0.0F)
					return -1.0F;
				float low = before;
				float high = at;
				for (int i = 0; i < refinements; i++) {
					float middle = (low + high) / 2.0F;
					if (isUnderGround(startX, startY, startZ, endX, endY, endZ, middle))
						high = middle;
					else
						low = middle;
				}
				return high;
			}
			before = at;
			if (at == 1.0F)
				break;
		}
		return -1.0F;
	}

	static boolean isUnderGround(float startX, float startY, float startZ, float endX, float endY, float endZ, float t) {
		int x = (int) (startX + (endX - startX) * t);
		int y = (int) (startY + (endY - startY) * t);
		int z = (int) (startZ + (endZ - startZ) * t);
		if (x < 0 || z < 0)
			return false;
		return y >= EntryStateTask.getRouteCost(x, z, ResourceCache.cachedCount * -1215461001, (byte) -68);
	}
}
