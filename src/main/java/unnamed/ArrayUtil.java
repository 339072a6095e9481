package unnamed;

import java.util.Arrays;

/**
 * Array helpers that take an offset and a length, as the texture operations call them.
 */
public class ArrayUtil {

	/**
	 * Sets length entries of array, from offset on, to value.
	 */
	public static void fill(int[] array, int offset, int length, int value) {
		Arrays.fill(array, offset, offset + length, value);
	}
}
