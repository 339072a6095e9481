/*
 * Stand-in for the maker's native library jaclib: a native heap, here held in Java memory. Each
 * heap is one byte array at an address range of its own, so that an address, as the program
 * passes it around in a long, leads back to its bytes.
 */
package jaclib.memory.heap;

import java.util.Map;
import java.util.TreeMap;

public class NativeHeap {

	/** Every heap not yet freed, by base address. */
	static final TreeMap<Long, NativeHeap> heaps = new TreeMap<>();
	/** Where the next heap starts; heaps are spaced apart so that no two ranges meet. */
	static long nextBase = 0x10000L;

	final long base;
	byte[] memory;

	public NativeHeap(int size) {
		memory = new byte[size];
		synchronized (heaps) {
			base = nextBase;
			nextBase += (size + 0xffffL & ~0xffffL) + 0x10000L;
			heaps.put(base, this);
		}
	}

	/** Frees the heap: its memory goes, and its addresses lead nowhere after this. */
	public void f() {
		synchronized (heaps) {
			heaps.remove(base);
		}
		memory = null;
	}

	/** Copies length bytes from address src to address dest, in this heap or any other. */
	public void copy(long dest, long src, int length) {
		NativeHeap from = holding(src);
		NativeHeap to = holding(dest);
		System.arraycopy(from.memory, (int) (src - from.base), to.memory, (int) (dest - to.base), length);
	}

	/** The heap whose range holds an address. */
	static NativeHeap holding(long address) {
		synchronized (heaps) {
			Map.Entry<Long, NativeHeap> entry = heaps.floorEntry(address);
			if (entry == null || address >= entry.getKey() + entry.getValue().memory.length)
				throw new IllegalArgumentException("no heap holds address " + address);
			return entry.getValue();
		}
	}
}
