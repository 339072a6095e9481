/*
 * Keeps elements in an array-backed binary min-heap ordered by the given comparator, or by natural
 * ordering when it is null, while a hash map links each element to the node that holds it.
 * Insertion places a new node at slot size and sifts it up; head removal moves the last node to
 * the root and sifts it down; removal of an arbitrary element finds its node through the map,
 * fills the hole with the last node and sifts down, then up if nothing moved. Each sift step
 * rewrites the stored position of every node it moves, so a node reached through the map can
 * locate its slot. The array, the map and the size counter must change together in every
 * operation. Many public methods repeat the same insert, remove, peek, count and lookup steps
 * under different names.
 */
package unnamed;

import java.util.AbstractQueue;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Binary min-heap queue that also maps each element to its heap node, so
 * membership tests and removal of arbitrary elements are fast. Duplicate
 * elements are rejected.
 *
 * Node positions are stored scaled by 594218137; multiplying a stored
 * position by -30373975 recovers the heap slot.
 */
public class IndexedPriorityQueue extends AbstractQueue {
	
    /**
     * Package-private constructor; a null comparator makes every comparison cast payloads to
     * Comparable. Any runtime exception, such as a negative capacity, is rethrown through
     * ErrorWrapper.wrap with a label.
     */
    IndexedPriorityQueue(int initialCapacity, Comparator comparator){
		try {
			modCount = 0;
			// A capacity of zero is accepted, because grow turns a length of 0 into 1 on the first
			// insert.
			heap = (new LinkedNode3[initialCapacity]);
			index = new HashMap();
			this.comparator = comparator;
		}
		catch(RuntimeException __e){
			throw ErrorWrapper.wrap(__e, "akk.<init>(" + ')');
		}
	}
	
	
    public IndexedPriorityQueue(int initialCapacity){
		this(initialCapacity, null);
	}
	
	
    void grow(int minCapacity){
		try {
			// The new length depends only on the current one: 0 becomes 1, 10 becomes 21, so a
			// full array always gains at least one slot.
			int newCapacity = (heap.length << 1) + 1;
			heap = Arrays.copyOf(heap, newCapacity);
		}
		catch(RuntimeException __e){
			throw ErrorWrapper.wrap(__e, "akk.v(" + ')');
		}
	}
	
	
    /**
     * Same doubling-plus-one growth as grow, without the exception wrapping.
     */
    void expand(){
		int newCapacity = (heap.length << 1) + 1;
		heap = Arrays.copyOf(heap, newCapacity);
	}
	
	
    /**
     * Incremented once per insertion and per successful removal; it counts structural changes and
     * is not reset after construction.
     */
    int modCount;

	
    /**
     * Maps each queued element to its heap node; its key set matches the queued elements, and
     * equality here decides what counts as a duplicate.
     */
    Map index;

	
    /**
     * Slots 0 to size-1 hold nodes in heap order, with the children of slot m at 2m+1 and 2m+2;
     * slots from size upward are null.
     */
    LinkedNode3[] heap;

	
    int size;

	
    final Comparator comparator;

	
    @Override
    public boolean offer(Object o){
		try {
			// A duplicate, judged by the map's equals and hashCode, is refused with an
			// IllegalArgumentException that has an empty message.
			if(index.containsKey(o)){
				throw new IllegalArgumentException("");
			}
			else{
				++(modCount);
				// The old size is the slot for the new node. Example: size 3 with length 3 grows
				// to 7, the node goes to slot 3, size becomes 4, and sifting starts at slot 3.
				int newSize = size;
				if(newSize >= heap.length){
					grow(-1810488950);
				}
				++(size);
				// The first element becomes the root directly, since there is no parent to compare
				// against.
				if(newSize == 0){
					heap[0] = new LinkedNode3(o, 0);
					index.put(o, (heap[0]));
				}
				else{
					heap[newSize] = new LinkedNode3(o, newSize);
					index.put(o, (heap[newSize]));
					siftUp(newSize, 526990764);
				}
			}
			return true;
		}
		catch(RuntimeException __e){
			throw ErrorWrapper.wrap(__e, "akk.offer(" + ')');
		}
	}
	
	
    @Override
    public Object poll(){
		try {
			// An empty queue returns null rather than throwing, as the Queue contract for poll
			// requires.
			if(0 == (size)){
				return null;
			}
			else{
				++(modCount);
				Object result = heap[0].payload;
				index.remove(result);
				--(size);
				// When the root was the only element, its slot is simply cleared.
				if((size) == 0){
					heap[size] = null;
				}
				else{
					// The last node fills the root and its slot is nulled so the array drops the
					// reference; sifting down then restores heap order.
					heap[0] = heap[size];
					heap[0].index = 0;
					heap[size] = null;
					siftDownGuarded(0, (byte)-49);
				}
				return result;
			}
		}
		catch(RuntimeException __e){
			throw ErrorWrapper.wrap(__e, "akk.poll(" + ')');
		}
	}
	
	
    @Override
    public boolean contains(Object o){
		try {
			// Membership is a hash lookup, not a scan of the heap array.
			return index.containsKey(o);
		}
		catch(RuntimeException __e){
			throw ErrorWrapper.wrap(__e, "akk.contains(" + ')');
		}
	}
	
	
    public Object firstElement(){
		// Returns the root payload without removing it, or null when the queue is empty.
		return (size) == 0 ? null : heap[0].payload;
	}
	
	
    // rawtypes is a guard value; callers never pass 5
    void siftDownGuarded(int median, byte rawtypes){
		try {
			LinkedNode3 origin = heap[median];
			// Only slots below size/2 have a child. Example: size 7 gives 3, so slots 0, 1 and 2
			// are the internal nodes.
			int rounds = (size) >>> 1;
			while(median < rounds){
				if(rawtypes == 5){
					return;
				}
				else{
					// The child at 2m+1 always exists inside this loop; the one at 2m+2 is
					// compared only when it is below size.
					int rightCenter = 1 + (median << 1);
					LinkedNode3 targetLocal = heap[rightCenter];
					int leftCenter = (median<<1) + 2;
					LinkedNode3 sourceMark = heap[leftCenter];
					int indexed;
					if(null != comparator){
						if(leftCenter < (size)){
							if(rawtypes == 5){
								while(true){}
							}
							// The child at 2m+2 is chosen only when strictly smaller, so on a tie
							// the child at 2m+1 wins.
							if(comparator.compare(targetLocal.payload, sourceMark.payload) > 0){
								indexed = leftCenter;
							}
							else{
								indexed = rightCenter;
							}
						}
						else{
							indexed = rightCenter;
						}
					}
					else{
						if(leftCenter < (size) && ((Comparable)targetLocal.payload).compareTo(sourceMark.payload) > 0){
							if(rawtypes == 5){
								return;
							}
							else{
								indexed = leftCenter;
							}
						}
						else{
							indexed = rightCenter;
						}
					}
					if(comparator != null){
						// The moving node stops as soon as it is not greater than its smaller
						// child, which keeps equal elements from being shuffled needlessly.
						if(comparator.compare(origin.payload, heap[indexed].payload) <= 0){
							if(rawtypes == 5){
								while(true){}
							}
							break;
						}
					}
					else if(((Comparable)origin.payload).compareTo(heap[indexed].payload) <= 0){
						break;
					}
					// The smaller child is moved up into the hole and its stored position is
					// updated before the hole descends.
					heap[median] = heap[indexed];
					heap[median].index = 594218137 * median;
					median = indexed;
				}
			}
			// The held node is written once, into the final hole, and not at every level.
			heap[median] = origin;
			heap[median].index = 594218137 * median;
		}
		catch(RuntimeException __e){
			throw ErrorWrapper.wrap(__e, "akk.f(" + ')');
		}
	}
	
	
    public Iterator heapIterator(){
		// The iterator is given this queue itself.
		return new HeapIterator(this);
	}
	
	
    /**
     * Returns the same counter as size().
     */
    public int getCount(){
		return size;
	}
	
	
    public Object peek(){
		try {
			return (size) == 0 ? null : heap[0].payload;
		}
		catch(RuntimeException __e){
			throw ErrorWrapper.wrap(__e, "akk.peek(" + ')');
		}
	}
	
	
    public int size(){
		try {
			return size;
		}
		catch(RuntimeException __e){
			throw ErrorWrapper.wrap(__e, "akk.size(" + ')');
		}
	}
	
	
    /**
     * Only the low two bits of pickMask matter, so -1 acts like 3. Masks 0 and 1 return left or
     * right unless code equals the listed value, which raises IllegalStateException; masks 2 and 3
     * return 7 minus left or right, for example 7 - 3 = 4.
     */
    public static int selectByMask(int left, int right, int pickMask, int code){
		try {
			int masked = pickMask & 3;
			if(masked == 0){
				if(code == -1667372168){
					throw new IllegalStateException();
				}
				else{
					return left;
				}
			}
			else if(masked == 1){
				if(code == -1667372168){
					throw new IllegalStateException();
				}
				else{
					return right;
				}
			}
			else if(2 == masked){
				return 7 - left;
			}
			else{
				return 7 - right;
			}
		}
		catch(RuntimeException __e){
			throw ErrorWrapper.wrap(__e, "akk.v(" + ')');
		}
	}
	
	
    /**
     * Unguarded sift-down with the same child choice and stopping rule as siftDownGuarded.
     */
    void siftDown(int median){
		LinkedNode3 whole = heap[median];
		int totalSizing = (size) >>> 1;
		while(median < totalSizing){
			LinkedNode3 leftTotal = heap[(median<<1) + 1];
			LinkedNode3 rightTotal = heap[(median<<1) + 2];
			int limitIndex;
			// Picks the slot of the smaller child, preferring 2m+1 on ties or when 2m+2 lies
			// beyond size.
			limitIndex = null != comparator ? (((median<<1) + 2) < (size) && comparator.compare(leftTotal.payload, rightTotal.payload) > 0 ? (median<<1) + 2 : 1 + (median<<1)) : (((median<<1) + 2) < (size) && ((Comparable)leftTotal.payload).compareTo(rightTotal.payload) > 0 ? (median<<1) + 2 : 1 + (median<<1));
			if(comparator != null ? comparator.compare(whole.payload, heap[limitIndex].payload) <= 0 : ((Comparable)whole.payload).compareTo(heap[limitIndex].payload) <= 0){
				break;
			}
			heap[median] = heap[limitIndex];
			heap[median].index = 594218137 * median;
			median = limitIndex;
		}
		heap[median] = whole;
		heap[median].index = 594218137 * median;
	}
	
	
    /**
     * Same steps as siftDown.
     */
    void sinkDown(int median){
		LinkedNode3 whole = heap[median];
		int totalSizing = (size) >>> 1;
		while(median < totalSizing){
			LinkedNode3 leftTotal = heap[(median<<1) + 1];
			LinkedNode3 rightTotal = heap[(median<<1) + 2];
			int limitIndex;
			limitIndex = null != comparator ? (((median<<1) + 2) < (size) && comparator.compare(leftTotal.payload, rightTotal.payload) > 0 ? (median<<1) + 2 : 1 + (median<<1)) : (((median<<1) + 2) < (size) && ((Comparable)leftTotal.payload).compareTo(rightTotal.payload) > 0 ? (median<<1) + 2 : 1 + (median<<1));
			if(comparator != null ? comparator.compare(whole.payload, heap[limitIndex].payload) <= 0 : ((Comparable)whole.payload).compareTo(heap[limitIndex].payload) <= 0){
				break;
			}
			heap[median] = heap[limitIndex];
			heap[median].index = 594218137 * median;
			median = limitIndex;
		}
		heap[median] = whole;
		heap[median].index = 594218137 * median;
	}
	
	
    /**
     * Unguarded sift-up, matching siftUp: the node climbs while it is strictly smaller than its
     * parent at (m-1)/2.
     */
    void bubbleUp(int median){
		LinkedNode3 whole = heap[median];
		while(median > 0){
			int totalLimit = median - 1 >>> 1;
			LinkedNode3 leftError = heap[totalLimit];
			if(!(null != comparator ? comparator.compare(whole.payload, leftError.payload) >= 0 : ((Comparable)whole.payload).compareTo(leftError.payload) >= 0)){
				heap[median] = leftError;
				heap[median].index = 594218137 * median;
				median = totalLimit;
			}
			else{
				break;
			}
		}
		heap[median] = whole;
		heap[median].index = 594218137 * median;
	}
	
	
    /**
     * Same steps as bubbleUp.
     */
    void swim(int median){
		LinkedNode3 whole = heap[median];
		while(median > 0){
			int totalLimit = median - 1 >>> 1;
			LinkedNode3 leftError = heap[totalLimit];
			if(!(null != comparator ? comparator.compare(whole.payload, leftError.payload) >= 0 : ((Comparable)whole.payload).compareTo(leftError.payload) >= 0)){
				heap[median] = leftError;
				heap[median].index = 594218137 * median;
				median = totalLimit;
			}
			else{
				break;
			}
		}
		heap[median] = whole;
		heap[median].index = 594218137 * median;
	}
	
	
    /**
     * Same steps as bubbleUp.
     */
    void percolateUp(int median){
		LinkedNode3 whole = heap[median];
		while(median > 0){
			int totalLimit = median - 1 >>> 1;
			LinkedNode3 leftError = heap[totalLimit];
			if(!(null != comparator ? comparator.compare(whole.payload, leftError.payload) >= 0 : ((Comparable)whole.payload).compareTo(leftError.payload) >= 0)){
				heap[median] = leftError;
				heap[median].index = 594218137 * median;
				median = totalLimit;
			}
			else{
				break;
			}
		}
		heap[median] = whole;
		heap[median].index = 594218137 * median;
	}
	
	
    /**
     * Same steps as bubbleUp.
     */
    void floatUp(int median){
		LinkedNode3 whole = heap[median];
		while(median > 0){
			int totalLimit = median - 1 >>> 1;
			LinkedNode3 leftError = heap[totalLimit];
			if(!(null != comparator ? comparator.compare(whole.payload, leftError.payload) >= 0 : ((Comparable)whole.payload).compareTo(leftError.payload) >= 0)){
				heap[median] = leftError;
				heap[median].index = 594218137 * median;
				median = totalLimit;
			}
			else{
				break;
			}
		}
		heap[median] = whole;
		heap[median].index = 594218137 * median;
	}
	
	
    /**
     * Same insertion steps as offer, without the exception wrapping.
     */
    public boolean putEntry(Object element){
		if(index.containsKey(element)){
			throw new IllegalArgumentException("");
		}
		else{
			++(modCount);
			int newSize = size;
			if(newSize >= heap.length){
				grow(-2017467992);
			}
			++(size);
			if(newSize == 0){
				heap[0] = new LinkedNode3(element, 0);
				index.put(element, (heap[0]));
			}
			else{
				heap[newSize] = new LinkedNode3(element, newSize);
				index.put(element, (heap[newSize]));
				siftUp(newSize, 526990764);
			}
		}
		return true;
	}
	
	
    // rawtypes is a guard value; callers always pass 526990764
    void siftUp(int index, int rawtypes){
		try {
			LinkedNode3 total = heap[index];
			while(index > 0){
				if(rawtypes != 526990764){
					throw new IllegalStateException();
				}
				else{
					int extraMark = index - 1 >>> 1;
					LinkedNode3 offsetCost = heap[extraMark];
					if(null != comparator){
						if(rawtypes != 526990764){
							return;
						}
						// Stops when the node is greater than or equal to its parent, so an
						// element equal to an existing one stays below it.
						if(comparator.compare(total.payload, offsetCost.payload) >= 0){
							break;
						}
					}
					else if(((Comparable)total.payload).compareTo(offsetCost.payload) >= 0){
						if(rawtypes != 526990764){
							throw new IllegalStateException();
						}
						break;
					}
					// The parent drops into the hole and its stored position is updated before
					// climbing on.
					heap[index] = offsetCost;
					heap[index].index = 594218137 * index;
					index = extraMark;
				}
			}
			heap[index] = total;
			heap[index].index = 594218137 * index;
		}
		catch(RuntimeException __e){
			throw ErrorWrapper.wrap(__e, "akk.t(" + ')');
		}
	}
	
	
    /**
     * Same as peek.
     */
    public Object headValue(){
		return (size) == 0 ? null : heap[0].payload;
	}
	
	
    /**
     * Same head removal as poll, without the exception wrapping.
     */
    public Object extractMin(){
		if(0 == (size)){
			return null;
		}
		else{
			++(modCount);
			Object result = heap[0].payload;
			index.remove(result);
			--(size);
			if((size) == 0){
				heap[size] = null;
			}
			else{
				heap[0] = heap[size];
				heap[0].index = 0;
				heap[size] = null;
				siftDownGuarded(0, (byte)75);
			}
			return result;
		}
	}
	
	
    /**
     * Same hash lookup as contains.
     */
    public boolean holdsKey(Object k){
		return index.containsKey(k);
	}
	
	
    /**
     * Same hash lookup as contains.
     */
    public boolean hasKey(Object k){
		return index.containsKey(k);
	}
	
	
    /**
     * Same as iterator.
     */
    public Iterator newIterator(){
		return new HeapIterator(this);
	}
	
	
    /**
     * Same head removal as poll.
     */
    public Object dequeueHead(){
		if(0 == (size)){
			return null;
		}
		else{
			++(modCount);
			Object result = heap[0].payload;
			index.remove(result);
			--(size);
			if((size) == 0){
				heap[size] = null;
			}
			else{
				heap[0] = heap[size];
				heap[0].index = 0;
				heap[size] = null;
				siftDownGuarded(0, (byte)-17);
			}
			return result;
		}
	}
	
	
    @Override
    public Object[] toArray(){
		try {
			// The inherited toArray copies elements in heap order; sorting afterwards returns them
			// in queue order, smallest first. Without a comparator the elements must be mutually
			// Comparable.
			Object[] elements = super.toArray();
			if(comparator != null){
				Arrays.sort(elements, comparator);
			}
			else{
				Arrays.sort(elements);
			}
			return elements;
		}
		catch(RuntimeException __e){
			throw ErrorWrapper.wrap(__e, "akk.toArray(" + ')');
		}
	}
	
	
    /**
     * Same as peek.
     */
    public Object topValue(){
		return (size) == 0 ? null : heap[0].payload;
	}
	
	
    /**
     * Same head removal as poll.
     */
    public Object takeHead(){
		if(0 == (size)){
			return null;
		}
		else{
			++(modCount);
			Object result = heap[0].payload;
			index.remove(result);
			--(size);
			if((size) == 0){
				heap[size] = null;
			}
			else{
				heap[0] = heap[size];
				heap[0].index = 0;
				heap[size] = null;
				siftDownGuarded(0, (byte)-25);
			}
			return result;
		}
	}
	
	
    /**
     * Same head removal as poll.
     */
    public Object removeHead(){
		if(0 == (size)){
			return null;
		}
		else{
			++(modCount);
			Object result = heap[0].payload;
			index.remove(result);
			--(size);
			if((size) == 0){
				heap[size] = null;
			}
			else{
				heap[0] = heap[size];
				heap[0].index = 0;
				heap[size] = null;
				siftDownGuarded(0, (byte)-16);
			}
			return result;
		}
	}
	
	
    /**
     * Returns the same counter as size().
     */
    public int getLength(){
		return size;
	}
	
	
    public boolean eraseEntry(Object element){
		// The node is taken out of the map first; an element that is not queued returns false and
		// changes nothing.
		LinkedNode3 node = (LinkedNode3)index.remove(element);
		if(null == node){
			return false;
		}
		else{
			modCount++;
			// After the decrement, s is the slot of the last node, so a match below means the
			// removed node was last and only its slot needs clearing.
			int s = --size;
			if(-30373975 * node.index == s){
				heap[size] = null;
			}
			else{
				LinkedNode3 last = heap[size];
				heap[size] = null;
				// The last node fills the hole and takes over the hole's stored position value
				// unchanged.
				heap[-30373975 * node.index] = last;
				heap[-30373975 * node.index].index = node.index;
				siftDownGuarded(-30373975 * node.index, (byte)-20);
				// If sifting down left the moved node in place, it may still be smaller than the
				// hole's parent, so it is sifted up instead. Example: removing slot 4 and filling
				// it with a value smaller than slot 1 needs the upward pass.
				if(last == heap[-30373975 * node.index]){
					siftUp(-30373975 * node.index, 526990764);
				}
			}
			return true;
		}
	}
	
	
    /**
     * Same as toArray, without the exception wrapping.
     */
    public Object[] toSortedArray(){
		Object[] elements = super.toArray();
		if(comparator != null){
			Arrays.sort(elements, comparator);
		}
		else{
			Arrays.sort(elements);
		}
		return elements;
	}
	
	
    /**
     * Same insertion steps as offer.
     */
    public boolean insertEntry(Object key){
		if(index.containsKey(key)){
			throw new IllegalArgumentException("");
		}
		else{
			++(modCount);
			int newSize = size;
			if(newSize >= heap.length){
				grow(-1822638543);
			}
			++(size);
			if(newSize == 0){
				heap[0] = new LinkedNode3(key, 0);
				index.put(key, (heap[0]));
			}
			else{
				heap[newSize] = new LinkedNode3(key, newSize);
				index.put(key, (heap[newSize]));
				siftUp(newSize, 526990764);
			}
		}
		return true;
	}
	
	
    /**
     * Returns the same counter as size().
     */
    public int getTotal(){
		return size;
	}
	
	
    /**
     * Returns the same counter as size().
     */
    public int getElements(){
		return size;
	}
	
	
    public boolean remove(Object o){
		try {
			// Same removal steps as eraseEntry, with exceptions wrapped.
			LinkedNode3 node = (LinkedNode3)index.remove(o);
			if(null == node){
				return false;
			}
			else{
				++(modCount);
				--(size);
				if((-30373975 * node.index) == (size)){
					heap[size] = null;
				}
				else{
					LinkedNode3 last = heap[size];
					heap[size] = null;
					heap[-30373975 * node.index] = last;
					heap[-30373975 * node.index].index = node.index;
					siftDownGuarded(-30373975 * node.index, (byte)-8);
					if(last == heap[-30373975 * node.index]){
						siftUp(-30373975 * node.index, 526990764);
					}
				}
				return true;
			}
		}
		catch(RuntimeException __e){
			throw ErrorWrapper.wrap(__e, "akk.remove(" + ')');
		}
	}
	
	
    public Iterator iterator(){
		try {
			return new HeapIterator(this);
		}
		catch(RuntimeException __e){
			throw ErrorWrapper.wrap(__e, "akk.iterator(" + ')');
		}
	}
	
	
    /**
     * Same insertion steps as offer.
     */
    public boolean addEntry(Object key){
		if(index.containsKey(key)){
			throw new IllegalArgumentException("");
		}
		else{
			++(modCount);
			int newSize = size;
			if(newSize >= heap.length){
				grow(-1755295150);
			}
			++(size);
			if(newSize == 0){
				heap[0] = new LinkedNode3(key, 0);
				index.put(key, (heap[0]));
			}
			else{
				heap[newSize] = new LinkedNode3(key, newSize);
				index.put(key, (heap[newSize]));
				siftUp(newSize, 526990764);
			}
		}
		return true;
	}
	
	
    /**
     * Same insertion steps as offer.
     */
    public boolean pushEntry(Object object){
		if(index.containsKey(object)){
			throw new IllegalArgumentException("");
		}
		else{
			++(modCount);
			int newSize = size;
			if(newSize >= heap.length){
				grow(-1858729968);
			}
			++(size);
			if(newSize == 0){
				heap[0] = new LinkedNode3(object, 0);
				index.put(object, (heap[0]));
			}
			else{
				heap[newSize] = new LinkedNode3(object, newSize);
				index.put(object, (heap[newSize]));
				siftUp(newSize, 526990764);
			}
		}
		return true;
	}
	
	
    /**
     * Same removal steps as eraseEntry.
     */
    public boolean discardEntry(Object element){
		LinkedNode3 node = (LinkedNode3)index.remove(element);
		if(null == node){
			return false;
		}
		else{
			modCount++;
			int s = --size;
			if(-30373975 * node.index == s){
				heap[size] = null;
			}
			else{
				LinkedNode3 last = heap[size];
				heap[size] = null;
				heap[-30373975 * node.index] = last;
				heap[-30373975 * node.index].index = node.index;
				siftDownGuarded(-30373975 * node.index, (byte)33);
				if(last == heap[-30373975 * node.index]){
					siftUp(-30373975 * node.index, 526990764);
				}
			}
			return true;
		}
	}
	
	
    /**
     * Same removal steps as eraseEntry.
     */
    public boolean unlinkEntry(Object blockKey){
		LinkedNode3 node = (LinkedNode3)index.remove(blockKey);
		if(null == node){
			return false;
		}
		else{
			modCount++;
			int s = --size;
			if(-30373975 * node.index == s){
				heap[size] = null;
			}
			else{
				LinkedNode3 last = heap[size];
				heap[size] = null;
				heap[-30373975 * node.index] = last;
				heap[-30373975 * node.index].index = node.index;
				siftDownGuarded(-30373975 * node.index, (byte)44);
				if(last == heap[-30373975 * node.index]){
					siftUp(-30373975 * node.index, 526990764);
				}
			}
			return true;
		}
	}
	
	
    /**
     * Same removal steps as eraseEntry.
     */
    public boolean deleteEntry(Object key){
		LinkedNode3 node = (LinkedNode3)index.remove(key);
		if(null == node){
			return false;
		}
		else{
			modCount++;
			int s = --size;
			if(-30373975 * node.index == s){
				heap[size] = null;
			}
			else{
				LinkedNode3 last = heap[size];
				heap[size] = null;
				heap[-30373975 * node.index] = last;
				heap[-30373975 * node.index].index = node.index;
				siftDownGuarded(-30373975 * node.index, (byte)-39);
				if(last == heap[-30373975 * node.index]){
					siftUp(-30373975 * node.index, 526990764);
				}
			}
			return true;
		}
	}
	
	
}
