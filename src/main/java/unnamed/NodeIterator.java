/*
 * Steps through the nodes of a LinkedQueue, starting at the node after its sentinel head, while
 * holding the next node to hand out and the last one handed out. next and its take variants save a
 * node's successor before returning it, so unlinking the returned node through remove or the
 * unlink variants does not lose the walk's place. Binding to a list (the constructor, init,
 * setList, bindList, assignList) or rewinding restarts at the first node and forgets the last
 * returned one.
 */
package unnamed;

import java.util.Iterator;

/**
 * Walks the nodes of a LinkedQueue, starting after its sentinel head.
 */
public class NodeIterator implements Iterator {

	LinkedQueue list;
	LinkedNode nextNode;
	/**
	 * Target of remove; it is cleared after each removal, so removing twice without a next in
	 * between throws IllegalStateException.
	 */
	LinkedNode lastReturned;

	@Override
	public Object next() {
		try {
			LinkedNode node = this.nextNode;
			// Reaching the sentinel returns null and leaves nextNode null.
			if(this.list.head == node) {
				node = null;
				this.nextNode = null;
			} else {
				// The successor is captured now, so a later remove of this node leaves the walk
				// intact.
				this.nextNode = node.next;
			}
			this.lastReturned = node;
			return node;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "sm.next(" + ')');
		}
	}

	public void init(LinkedQueue queue, int guard) {
		try {
			this.list = queue;
			this.nextNode = this.list.head.next;
			this.lastReturned = null;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "sm.b(" + ')');
		}
	}

	void rewind(byte guard) {
		try {
			this.nextNode = this.list.head.next;
			this.lastReturned = null;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "sm.q(" + ')');
		}
	}

	/**
	 * Restarts the walk and returns the first node, or null on an empty list.
	 */
	public LinkedNode rewindThenNext(byte guard) {
		try {
			this.rewind((byte) -26);
			return (LinkedNode) this.next();
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "sm.n(" + ')');
		}
	}

	public NodeIterator(LinkedQueue queue) {
		try {
			this.lastReturned = null;
			this.list = queue;
			this.nextNode = this.list.head.next;
			this.lastReturned = null;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "sm.<init>(" + ')');
		}
	}

	@Override
	public boolean hasNext() {
		try {
			// The walk is done once nextNode comes back round to the sentinel.
			return this.nextNode != this.list.head;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "sm.hasNext(" + ')');
		}
	}

	@Override
	public void remove() {
		try {
			if(null == this.lastReturned) {
				throw new IllegalStateException();
			} else {
				this.lastReturned.unlink(-359715336);
				this.lastReturned = null;
			}
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "sm.remove(" + ')');
		}
	}

	public boolean hasMore() {
		return this.nextNode != this.list.head;
	}

	public boolean hasMoreNodes() {
		return this.nextNode != this.list.head;
	}

	/**
	 * Same stepping as next, without the exception wrapping.
	 */
	public Object takeNext() {
		LinkedNode node = this.nextNode;
		if(this.list.head == node) {
			node = null;
			this.nextNode = null;
		} else {
			this.nextNode = node.next;
		}
		this.lastReturned = node;
		return node;
	}

	public Object takeNextNode() {
		LinkedNode node = this.nextNode;
		if(this.list.head == node) {
			node = null;
			this.nextNode = null;
		} else {
			this.nextNode = node.next;
		}
		this.lastReturned = node;
		return node;
	}

	public Object takeFirstNode() {
		LinkedNode node = this.nextNode;
		if(this.list.head == node) {
			node = null;
			this.nextNode = null;
		} else {
			this.nextNode = node.next;
		}
		this.lastReturned = node;
		return node;
	}

	public Object takeAfterNode() {
		LinkedNode node = this.nextNode;
		if(this.list.head == node) {
			node = null;
			this.nextNode = null;
		} else {
			this.nextNode = node.next;
		}
		this.lastReturned = node;
		return node;
	}

	/**
	 * Same as remove, without the exception wrapping.
	 */
	public void unlinkCurrent() {
		if(null == this.lastReturned) {
			throw new IllegalStateException();
		} else {
			this.lastReturned.unlink(-1558230395);
			this.lastReturned = null;
		}
	}

	public void setList(LinkedQueue queue) {
		this.list = queue;
		this.nextNode = this.list.head.next;
		this.lastReturned = null;
	}

	void resetHead() {
		this.nextNode = this.list.head.next;
		this.lastReturned = null;
	}

	public void bindList(LinkedQueue queue) {
		this.list = queue;
		this.nextNode = this.list.head.next;
		this.lastReturned = null;
	}

	/**
	 * Same as rewindThenNext.
	 */
	public LinkedNode rewindNext() {
		this.rewind((byte) 97);
		return (LinkedNode) this.next();
	}

	public void assignList(LinkedQueue queue) {
		this.list = queue;
		this.nextNode = this.list.head.next;
		this.lastReturned = null;
	}

	public void unlinkLast() {
		if(null == this.lastReturned) {
			throw new IllegalStateException();
		} else {
			this.lastReturned.unlink(-1142949203);
			this.lastReturned = null;
		}
	}

	public LinkedNode rewindFirst() {
		this.rewind((byte) -15);
		return (LinkedNode) this.next();
	}

	public LinkedNode rewindSecond() {
		this.rewind((byte) -23);
		return (LinkedNode) this.next();
	}

	public LinkedNode rewindThird() {
		this.rewind((byte) -26);
		return (LinkedNode) this.next();
	}

}
