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

	/**
	 * Copies length entries of the array src, from srcPos on, into the array dst from dstPos on.
	 * Both may be one array: overlapping ranges are copied as if through a scratch copy.
	 */
	public static void copy(Object src, int srcPos, Object dst, int dstPos, int length) {
		System.arraycopy(src, srcPos, dst, dstPos, length);
	}
}
