package unnamed;

import java.util.Random;

/**
 * Bounded draws from a seeded Random, so that a seed always gives the same texture.
 */
public class RandomUtil {

	/**
	 * A value from 0 to bound - 1, each equally likely; bound must be positive. The last argument
	 * is not used.
	 */
	public static int nextInt(Random random, int bound, int unused) {
		return random.nextInt(bound);
	}
}
