package unnamed;

/**
 * The shared work arrays of the path searches (PathFinder, PathWalker): a 128 by 128 window of
 * directions (0 = not visited) and distances, the 4096-entry ring queue of tiles to visit, and the
 * steps of the path found, traced back from the destination. No file of the first commit held them.
 */
public class PathBuffers {

	static int[][] directions = new int[128][128];

	static int[][] distances = new int[128][128];

	static int[] queueX = new int[4096];

	static int[] queueY = new int[4096];

	static int[] pathX = new int[4096];

	static int[] pathY = new int[4096];

	/** The y of the tile where the last search stopped (pair -444825267 / 2030739333); its x is NumericDefinition.lastIndex. */
	static int destinationY;
}
