/*
 * Stand-in for the maker's native library jaclib: its high-resolution counter, here read from
 * System.nanoTime.
 */
package jaclib.nanotime;

public class QueryPerformanceCounter {

	/** The counter in nanoseconds. Only differences between readings mean anything. */
	public static long nanoTime() {
		return System.nanoTime();
	}
}
