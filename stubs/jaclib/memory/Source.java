/*
 * Stand-in for the maker's native library jaclib: a block of memory that data is copied from.
 * Its address is one of the Java-held addresses of jaclib.memory.heap.NativeHeap.
 */
package jaclib.memory;

public interface Source {

	/** The address of the first byte. */
	long t();
}
