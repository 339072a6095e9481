package unnamed;

/**
 * One upper-layer square of a map area block (SceneRenderer2): its position inside the 64 by 64
 * block, the underlay colour index (replaced by the blended RGB colour once the block is
 * smoothed), the overlay id and rotation, and the ids and flags of the locations on it (null when
 * none). No file of the first commit held it.
 */
public class MapLocation {

	int localX;

	int localY;

	int color;

	int level;

	int orientation;

	int[] ids;

	byte[] extras;

	MapLocation(int localX, int localY, int color, int level, int orientation, int[] ids, byte[] extras) {
		this.localX = localX;
		this.localY = localY;
		this.color = color;
		this.level = level;
		this.orientation = orientation;
		this.ids = ids;
		this.extras = extras;
	}
}
