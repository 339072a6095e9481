package unnamed;

/**
 * The occlusion state of a scene (LocManager.pathState): tells whether an entity on a tile, or a
 * span of tiles, is hidden behind the scene's occluders. STAND-IN: no file holds the code that
 * builds the occluder set or answers these queries; the render pass (LocManager.draw, like its
 * unbuilt copies LocManager.3 loadRegion, .5 renderScene and .7 renderRegion) only hands in the
 * tables and calls update. So the set is empty and nothing is reported hidden; enabled is the debug
 * switch MixerWorker flips.
 */
public class RegionState {
	final LocManager map;
	public boolean enabled = true;
	public boolean active;
	/**
	 * The five occluder tables the scene's draw hands in each frame (client.drawListX/Y/Z/Plane/
	 * Flags, through LocManager.draw) before update.
	 */
	int[] firstTable;
	int[] secondTable;
	int[] thirdTable;
	int[] fourthTable;
	int[] fifthTable;

	RegionState(LocManager map) {
		this.map = map;
	}

	/**
	 * Takes this frame's occluder tables for the planes from lowestPlane up. STAND-IN (see above):
	 * the occluder set stays empty, so nothing is reported hidden.
	 */
	void update(Graphics graphics, int lowestPlane) {
	}

	/** Whether an entity standing height units above tile (x, z) of plane is hidden. */
	boolean canStack(int plane, int x, int z, int height) {
		return false;
	}

	/** Whether tile (x, z) of plane is hidden. */
	boolean isFree(int plane, int x, int z) {
		return false;
	}

	/** Whether the tile rectangle minX..maxX, minY..maxY of layer, with these bounds, is hidden. */
	boolean intersects(int layer, int minX, int maxX, int minY, int maxY, SphereBounds bounds) {
		return false;
	}
}
