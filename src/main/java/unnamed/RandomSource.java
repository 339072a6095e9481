package unnamed;

import java.util.Random;

/**
 * The random numbers client scripts ask for (SceneBuffer.pushRandomValue, px.afw, pushes one). No
 * file of the first commit held the class; its one caller takes any int.
 */
public class RandomSource {

	static final Random random = new Random();

	/** A random int over the whole int range. */
	static int nextValue(int unused) {
		return random.nextInt();
	}
}
