/*
 * Stand-in for the maker's native library jaclib: a block of a native heap, here a range of the
 * heap's Java byte array.
 */
package jaclib.memory.heap;

import jaclib.memory.Buffer;
import jaclib.memory.Source;

public class NativeHeapBuffer implements Buffer, Source {

	/** The heap that holds this block. */
	public final NativeHeap t;
	final int offset;
	final int size;

	NativeHeapBuffer(NativeHeap heap, int offset, int size) {
		this.t = heap;
		this.offset = offset;
		this.size = size;
	}

	/** The address of the block's first byte. */
	@Override
	public long t() {
		return t.base + offset;
	}

	/** Fills the block from a source, as far as the source's memory reaches. */
	public void n(Source source) {
		long from = source.t();
		NativeHeap heap = NativeHeap.holding(from);
		int length = (int) Math.min(size, heap.base + heap.memory.length - from);
		t.copy(t(), from, length);
	}
}
