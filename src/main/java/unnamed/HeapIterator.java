package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks the elements of an IndexedPriorityQueue in heap-array order, not in priority order. It
 * fails fast when the queue changes after the iterator was made.
 */
public class HeapIterator implements Iterator {

	final IndexedPriorityQueue queue;

	final int expectedModCount;

	/**
	 * The next heap slot to return.
	 */
	int position;

	HeapIterator(IndexedPriorityQueue queue) {
		this.queue = queue;
		this.expectedModCount = queue.modCount;
	}

	@Override
	public boolean hasNext() {
		return position < queue.size;
	}

	@Override
	public Object next() {
		if (queue.modCount != expectedModCount) {
			throw new ConcurrentModificationException();
		}
		if (position >= queue.size) {
			throw new NoSuchElementException();
		}
		return queue.heap[position++].payload;
	}
}
