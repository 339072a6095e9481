package unnamed;

/**
 * Static state that several files read under this name; members come with their callers.
 */
public class ScriptConstants {

	/**
	 * Scratch for a map position converted between areas: level, x and y (CollisionGrid
	 * fillWithWalkable/fillFromMaskAt write it, SampleSynth and HashTable read it).
	 */
	static int[] sizes = new int[3];
}
