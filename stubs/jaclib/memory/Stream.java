/*
 * Stand-in for the maker's native library jaclib: its memory stream, of which the program uses
 * only the float-to-bits conversion.
 */
package jaclib.memory;

public class Stream {

	/** The IEEE 754 bits of a float, NaN payloads kept as they are. */
	public static int floatToRawIntBits(float value) {
		return Float.floatToRawIntBits(value);
	}
}
