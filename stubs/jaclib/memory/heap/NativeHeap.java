/*
 * Stand-in for the maker's native library jaclib: a native heap, here held in Java memory. Each
 * heap is one byte array at an address range of its own, so that an address, as the program
 * passes it around in a long, leads back to its bytes.
 */
package jaclib.memory.heap;

import java.lang.ref.Cleaner;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

public class NativeHeap {

	/** Every heap not yet freed, by base address. */
	static final TreeMap<Long, NativeHeap> heaps = new TreeMap<>();
	/** Where the next heap starts; heaps are spaced apart so that no two ranges meet. */
	static long nextBase = 0x10000L;

	/** Gives a block's range back once its buffer is no longer reachable. */
	static final Cleaner cleaner = Cleaner.create();

	final long base;
	byte[] memory;
	/** The ranges in use, offset to size. */
	final TreeMap<Integer, Integer> used = new TreeMap<>();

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

	/**
	 * Takes a block of size bytes, the first free range that fits; its bytes are zeroed if clear
	 * is set. The range is free again once the buffer is no longer reachable.
	 */
	public NativeHeapBuffer allocate(int size, boolean clear) {
		int offset = 0;
		synchronized (used) {
			for (Map.Entry<Integer, Integer> range : used.entrySet()) {
				if (range.getKey() - offset >= size)
					break;
				offset = range.getKey() + range.getValue();
			}
			if (memory == null || offset + size > memory.length)
				throw new OutOfMemoryError("native heap full");
			used.put(offset, size);
		}
		if (clear)
			Arrays.fill(memory, offset, offset + size, (byte) 0);
		NativeHeapBuffer buffer = new NativeHeapBuffer(this, offset, size);
		int start = offset;
		cleaner.register(buffer, () -> {
			synchronized (used) {
				used.remove(start);
			}
		});
		return buffer;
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
