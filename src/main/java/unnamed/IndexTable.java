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
}
