package unnamed;

/**
 * The particle budgets of the three particle detail modes (SceneBuffer.mode 0, 1, 2). No file
 * states them, so they are this project's own choice. modeLimits: the particles the scene may hold
 * before the emitters stop spawning. sizes: the mask of the ring of spare particle systems, one
 * less than a power of two (the ring has one slot more).
 */
public class IndexTable {

	static final int[] modeLimits = {1000, 2000, 4000};

	static final int[] sizes = {31, 63, 127};

	/** The map flag's tile as last read by refreshMarker (x -1 when no flag is set). */
	static int markerTileX = -1;
	static int markerTileY = -1;

	/**
	 * Re-reads the map flag (MapRenderer.markerX/markerY, with their read pairs) into the marker.
	 * The walk packet, the path search and the arrival at the flag call it after each change.
	 */
	static void refreshMarker(int dummy) {
		markerTileX = MapRenderer.markerX * 484374491;
		markerTileY = MapRenderer.markerY * -2015771793;
	}
}
