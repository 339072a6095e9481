/*
 * Stand-in for the maker's native library jaclib: a block of memory that the program hands to
 * its buffer classes. jaclib.memory.heap.NativeHeapBuffer is one.
 */
package jaclib.memory;

public interface Buffer {
}
