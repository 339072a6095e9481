package unnamed;

import java.util.Collection;
import java.util.Iterator;

/** Intrusive doubly-linked circular queue. */
public class LinkedQueue implements Iterable, Collection {

	/** A queue cleared on logout (TextUtil2.resetState); no file fills or reads it yet. */
	static LinkedQueue pending;

	/** Sentinel head node. */
	public LinkedNode head;
	/** Cursor for iteration. */
	LinkedNode cursor;

	/** Not implemented. */
	public boolean collectionOpStub(Collection collection) {
		throw new RuntimeException();
	}

	/** Unlinks all nodes. */
	public void drain(byte filterParam) {
		try {
			while (this.head.next != this.head) {
				if (filterParam != 0) {
					return;
				}
				// The loop ends only when head.next is head again, so unlink must detach the node
				// it is called on.
				this.head.next.unlink(-652971630);
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "sl.v(" + ')');
		}
	}

	/** Appends node. */
	public void linkLast(LinkedNode node, byte guard) {
		try {
			if (null != node.previous) {
				if (guard >= 1) {
					throw new IllegalStateException();
				}
				// A node whose previous is not null is taken to be in some list. It is unlinked
				// first so its old neighbours stop pointing at it.
				node.unlink(-53949730);
			}

			// The node's own links are set first, and then its neighbours are pointed at it. Lines
			// 47 and 48 read the new node.previous and node.next, so this order cannot be swapped.
			node.previous = this.head.previous;
			node.next = this.head;
			node.previous.next = node;
			node.next.previous = node;

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "sl.t(" + ')');
		}
	}

	/** Prepends node. */
	public void linkFirst(LinkedNode node, int guard) {
		try {
			if (node.previous != null) {
				node.unlink(-1879919887);
			}

			// Same order as linkLast. The node is pointed at head and the old first node before
			// those two are patched.
			node.previous = this.head;
			node.next = this.head.next;
			node.previous.next = node;
			node.next.previous = node;

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "sl.f(" + ')');
		}
	}

	/** Polls first node. */
	public LinkedNode pollFirst(byte guard) {
		try {
			// Returns null on an empty queue instead of throwing. A returned node has already been
			// unlinked.
			LinkedNode first = this.head.next;
			if (this.head == first) {
				if (guard >= 4) {
					while (true) {
						;
					}
				}

				return null;
			} else {
				first.unlink(-1697009110);
				return first;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "sl.h(" + ')');
		}
	}

	/** Transfers nodes. */
	void spliceInto(LinkedQueue dest, LinkedNode node, int guard) {
		try {
			// Cuts the run from node to the tail out of this list and appends it to dest's tail,
			// keeping its order. For example, this = [a,b,c] and node = b leaves this = [a] and
			// puts b,c at the end of dest.
			LinkedNode last = this.head.previous;
			this.head.previous = node.previous;
			node.previous.next = this.head;
			// With node equal to head, the two lines above reassign the same links, so nothing
			// moves.
			if (this.head != node) {
				// node.previous is reassigned only after line 98 has used the old predecessor to
				// close this list.
				node.previous = dest.head.previous;
				node.previous.next = node;
				last.next = dest.head;
				dest.head.previous = last;
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "sl.a(" + ')');
		}
	}

	/** Counts nodes. */
	public int nodeCountA() {
		return this.countNodes(-668511794);
	}

	/** Unsupported. */
	public boolean remove(Object obj) {
		try {
			throw new RuntimeException();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "sl.remove(" + ')');
		}
	}

	/** Returns the given node, or the first one, and moves the cursor forward. */
	LinkedNode prevFromNode(LinkedNode start, int guard) {
		try {
			LinkedNode node;
			if (start == null) {
				if (guard <= 517515530) {
					throw new IllegalStateException();
				}

				node = this.head.next;
			} else {
				node = start;
			}

			if (node == this.head) {
				if (guard <= 517515530) {
					while (true) {
						;
					}
				}

				// Once a walk ends, the cursor is null. The step methods read cursor.next or
				// cursor.previous, so a new walk must be started before stepping again.
				this.cursor = null;
				return null;
			} else {
				// The cursor holds the following node before this one is returned, so the caller
				// may unlink the returned node without breaking the walk.
				this.cursor = node.next;
				return node;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "sl.b(" + ')');
		}
	}

	/** Gets the last node or null and starts a backward walk. */
	public LinkedNode firstNodeOrNull(int guard) {
		try {
			return this.nextFromNode((LinkedNode) null, 984551872);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "sl.q(" + ')');
		}
	}

	/** Returns the given node, or the last one, and moves the cursor backward. */
	LinkedNode nextFromNode(LinkedNode start, int guard) {
		try {
			LinkedNode node;
			if (null == start) {
				node = this.head.previous;
			} else {
				node = start;
			}

			if (this.head == node) {
				this.cursor = null;
				return null;
			} else {
				// For a backward walk the cursor takes the previous node, so the returned node may
				// be unlinked during the walk.
				this.cursor = node.previous;
				return node;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "sl.n(" + ')');
		}
	}

	/** Gets next from cursor. */
	public LinkedNode nextFromCursorCheck(int guard) {
		try {
			LinkedNode node = this.cursor;
			if (node == this.head) {
				if (guard != -1480309668) {
					while (true) {
						;
					}
				}

				this.cursor = null;
				return null;
			} else {
				this.cursor = node.next;
				return node;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "sl.u(" + ')');
		}
	}

	/** Inserts node before the given one. */
	public static void insertAfterNode(LinkedNode node, LinkedNode anchor) {
		if (null != node.previous) {
			node.unlink(-1812540278);
		}

		// Links node directly before anchor. anchor must already be in a list, or node.previous is
		// null and line 218 throws.
		node.previous = anchor.previous;
		node.next = anchor;
		node.previous.next = node;
		node.next.previous = node;
	}

	/** Counts nodes. */
	public int countNodes(int guard) {
		try {
			int count = 0;

			// Walks the whole ring, so size() and every count method cost time linear in the
			// length.
			for (LinkedNode node = this.head.next; node != this.head; node = node.next) {
				if (guard >= -303560772) {
					while (true) {
						;
					}
				}

				++count;
			}

			return count;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "sl.y(" + ')');
		}
	}

	/** Iterator. */
	public Iterator iterator() {
		try {
			return new NodeIterator(this);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "sl.iterator(" + ')');
		}
	}

	/** Not implemented. */
	public boolean containsAll(Collection collection) {
		try {
			throw new RuntimeException();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "sl.containsAll(" + ')');
		}
	}

	/** Size. */
	public int size() {
		try {
			return this.countNodes(-368981340);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "sl.size(" + ')');
		}
	}

	/** Checks if empty. */
	public boolean hasNoNodes() {
		return this.head.next == this.head;
	}

	/** Gets the first node and starts a forward walk. */
	public LinkedNode lastNodeOrNull(int guard) {
		try {
			return this.prevFromNode((LinkedNode) null, 1049747223);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "sl.z(" + ')');
		}
	}

	/** Iterator variant B. */
	public Iterator newNodeIteratorB() {
		return new NodeIterator(this);
	}

	/** To array. */
	public Object[] toArray() {
		try {
			return this.nodesToArray(-1408495182);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "sl.toArray(" + ')');
		}
	}

	/** Nodes to array. */
	LinkedNode[] nodesToArray(int guard) {
		try {
			// The array is sized from a full count, then filled by a second walk. The list must
			// not change between the two.
			LinkedNode[] nodes = new LinkedNode[this.countNodes(-1816133090)];
			int index = 0;

			for (LinkedNode node = this.head.next; node != this.head; node = node.next) {
				nodes[index++] = node;
			}

			return nodes;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "sl.w(" + ')');
		}
	}

	/** Appends node. */
	boolean appendNode(LinkedNode node, int guard) {
		try {
			this.linkLast(node, (byte) -61);
			return true;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "sl.e(" + ')');
		}
	}

	/** Not implemented. */
	public boolean contains(Object obj) {
		try {
			throw new RuntimeException();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "sl.contains(" + ')');
		}
	}

	/** Stub. */
	public boolean subtractAllNodes(Collection collection) {
		throw new RuntimeException();
	}

	/** Not implemented. */
	public boolean addAll(Collection collection) {
		try {
			throw new RuntimeException();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "sl.addAll(" + ')');
		}
	}

	/** Returns the given node, or the last one, and moves the cursor backward. */
	LinkedNode nextFromNodeB(LinkedNode start) {
		LinkedNode node;
		if (null == start) {
			node = this.head.previous;
		} else {
			node = start;
		}

		if (this.head == node) {
			this.cursor = null;
			return null;
		} else {
			this.cursor = node.previous;
			return node;
		}
	}

	/** Not implemented. */
	public boolean retainAll(Collection collection) {
		try {
			throw new RuntimeException();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "sl.retainAll(" + ')');
		}
	}

	/** Clears all nodes. */
	public void clear() {
		try {
			this.drain((byte) 0);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "sl.clear(" + ')');
		}
	}

	/** Inserts node before the given one. */
	public static void insertBeforeNode(LinkedNode node, LinkedNode anchor) {
		if (null != node.previous) {
			node.unlink(-284435647);
		}

		// Links node directly before anchor. anchor must already be in a list, or node.previous is
		// null and line 391 throws.
		node.previous = anchor.previous;
		node.next = anchor;
		node.previous.next = node;
		node.next.previous = node;
	}

	/** Equals. */
	public boolean equals(Object obj) {
		try {
			// Equality and hash come from Object, so two queues are equal only if they are the
			// same instance, whatever their contents.
			return super.equals(obj);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "sl.equals(" + ')');
		}
	}

	@Override
	public int hashCode() {
		try {
			return super.hashCode();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "sl.hashCode(" + ')');
		}
	}

	/** Add node. */
	public boolean add(Object obj) {
		try {
			// Anything other than a LinkedNode fails the cast with ClassCastException, which is
			// rethrown through ErrorWrapper. An element that is already linked is moved, not
			// copied.
			return this.appendNode((LinkedNode) obj, -536951654);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "sl.add(" + ')');
		}
	}

	/** Copies nodes into array. */
	public Object[] copyNodesInto(Object[] array) {
		int i = 0;

		for (LinkedNode n = head.next; n != head; n = n.next) {
			// The array must hold at least size() elements. Slots past the last node are left as
			// they were.
			array[i++] = n;
		}

		return array;
	}

	/** Checks if empty. */
	public boolean emptyCheck(byte guard) {
		try {
			boolean empty;
			if (this.head.next == this.head) {
				if (guard != 3) {
					while (true) {
						;
					}
				}

				empty = true;
			} else {
				empty = false;
			}

			return empty;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "sl.d(" + ')');
		}
	}

	/** Iterator variant C. */
	public Iterator newNodeIteratorC() {
		return new NodeIterator(this);
	}

	/** Stub. */
	public boolean containsNodeStub(Object obj) {
		throw new RuntimeException();
	}

	/** Element count. */
	public int elementCount() {
		return this.countNodes(-417089741);
	}

	/** Node count. */
	public int tally() {
		return this.countNodes(-1345629434);
	}

	/** Creates an empty queue. */
	public LinkedQueue() {
		try {
			// The sentinel points to itself in both directions. An empty queue is exactly
			// head.next == head, and the head is never counted or returned.
			this.head = new LinkedNode();
			this.head.next = this.head;
			this.head.previous = this.head;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "sl.<init>(" + ')');
		}
	}

	/** Nodes as array. */
	public Object[] nodesAsArray() {
		return this.nodesToArray(-1408495182);
	}

	/** Not implemented. */
	public boolean removeAll(Collection collection) {
		try {
			throw new RuntimeException();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "sl.removeAll(" + ')');
		}
	}

	/** Identity equals. */
	public boolean identityEquals(Object obj) {
		return super.equals(obj);
	}

	/** Identity equals alt. */
	public boolean identityEqualsAlt(Object obj) {
		return super.equals(obj);
	}

	/** Unlinks all nodes from the front. */
	public void drainForward() {
		// Relies on unlink detaching head.next. Otherwise the loop never ends.
		for (; this.head.next != this.head; this.head.next.unlink(-1632033446))
			;
	}

	/** Unlinks all nodes from the front. */
	public void drainBackward() {
		for (; this.head.next != this.head; this.head.next.unlink(129173963))
			;
	}

	/** Gets the last node and starts a backward walk. */
	public LinkedNode nextFromHead() {
		return this.nextFromNode(null, 984551872);
	}

	/** Link tail node. */
	public void linkTailNode(LinkedNode n) {
		if (null != n.previous) {
			n.unlink(-902838646);
		}

		n.previous = head.previous;
		n.next = head;
		n.previous.next = n;
		n.next.previous = n;
	}

	/** Link head node. */
	public void linkHeadNode(LinkedNode n) {
		if (n.previous != null) {
			n.unlink(-1013382281);
		}

		n.previous = head;
		n.next = head.next;
		n.previous.next = n;
		n.next.previous = n;
	}

	/** Tally nodes. */
	public int tallyNodes() {
		return this.countNodes(-1180321519);
	}

	/** Inserts n1 before n2. */
	public static void insertBeforeHead(LinkedNode n1, LinkedNode n2) {
		if (null != n1.previous) {
			n1.unlink(-898789416);
		}

		// Links n1 directly before n2. n2 must already be in a list, or line 564 throws.
		n1.previous = n2.previous;
		n1.next = n2;
		n1.previous.next = n1;
		n1.next.previous = n1;
	}

	/** Moves all nodes to the end of dest. */
	public void moveFirstTo(LinkedQueue dest) {
		// Empty queues return early. spliceInto would also leave things unchanged with node equal
		// to head.
		if (this.head.next == this.head) {
			return;
		}
		spliceInto(dest, this.head.next, 791348192);
	}

	/** Not implemented. */
	public boolean retainNodeStub(Object arg) {
		throw new RuntimeException();
	}

	/** Poll head node. */
	public LinkedNode pollHeadNode() {
		// Returns null when empty. Otherwise the first node is unlinked and returned.
		LinkedNode node = this.head.next;
		if (this.head == node) {
			return null;
		}
		node.unlink(-548868344);
		return node;
	}

	/** Poll head node alt. */
	public LinkedNode pollHeadNodeAlt() {
		LinkedNode node = this.head.next;
		if (this.head == node) {
			return null;
		}
		node.unlink(-914657049);
		return node;
	}

	/** Poll head node step. */
	public LinkedNode pollHeadNodeStep() {
		LinkedNode node = this.head.next;
		if (this.head == node) {
			return null;
		}
		node.unlink(-1755300925);
		return node;
	}

	/** Splice node A. */
	void spliceNodeA(LinkedQueue dest, LinkedNode n) {
		LinkedNode last = this.head.previous;
		this.head.previous = n.previous;
		n.previous.next = this.head;
		if (this.head != n) {
			n.previous = dest.head.previous;
			n.previous.next = n;
			last.next = dest.head;
			dest.head.previous = last;
		}
	}

	/** Splice node B. */
	void spliceNodeB(LinkedQueue dest, LinkedNode n) {
		LinkedNode last = this.head.previous;
		this.head.previous = n.previous;
		n.previous.next = this.head;
		if (this.head != n) {
			n.previous = dest.head.previous;
			n.previous.next = n;
			last.next = dest.head;
			dest.head.previous = last;
		}
	}

	/** Splice node C. */
	void spliceNodeC(LinkedQueue dest, LinkedNode n) {
		LinkedNode last = this.head.previous;
		this.head.previous = n.previous;
		n.previous.next = this.head;
		if (this.head != n) {
			n.previous = dest.head.previous;
			n.previous.next = n;
			last.next = dest.head;
			dest.head.previous = last;
		}
	}

	/** Splice node D. */
	void spliceNodeD(LinkedQueue dest, LinkedNode n) {
		LinkedNode last = this.head.previous;
		this.head.previous = n.previous;
		n.previous.next = this.head;
		if (this.head != n) {
			n.previous = dest.head.previous;
			n.previous.next = n;
			last.next = dest.head;
			dest.head.previous = last;
		}
	}

	/** Link tail node alt. */
	public void linkTailNodeAlt(LinkedNode n) {
		if (null != n.previous) {
			n.unlink(-596992654);
		}

		n.previous = head.previous;
		n.next = head;
		n.previous.next = n;
		n.next.previous = n;
	}

	/** Moves all nodes to the end of dest. */
	public void moveLastTo(LinkedQueue dest) {
		if (this.head.next == this.head) {
			return;
		}
		spliceInto(dest, this.head.next, 1426310432);
	}

	/** Moves all nodes to the end of dest. */
	public void moveLastToAlt(LinkedQueue dest) {
		if (this.head.next == this.head) {
			return;
		}
		spliceInto(dest, this.head.next, 664377923);
	}

	/** Gets the first node and starts a forward walk. */
	public LinkedNode cursorNodeA() {
		return this.prevFromNode(null, 614904997);
	}

	/** Gets the first node and starts a forward walk. */
	public LinkedNode cursorNodeB() {
		return this.prevFromNode(null, 1117994485);
	}

	/** Move all to. */
	public void moveAllTo(LinkedQueue dest, int guard) {
		try {
			if (this.head.next == this.head) {
				if (guard <= -1308235562) {
					throw new IllegalStateException();
				}

			} else {
				this.spliceInto(dest, this.head.next, 1643224969);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "sl.l(" + ')');
		}
	}

	/** Stub. */
	public boolean removeNodeStub(Object obj) {
		throw new RuntimeException();
	}

	/** Gets the last node and starts a backward walk. */
	public LinkedNode firstNodeAlt() {
		return this.nextFromNode((LinkedNode) null, 984551872);
	}

	/** Returns the given node, or the last one, and moves the cursor backward. */
	LinkedNode prevFromNodeB(LinkedNode start) {
		LinkedNode node;
		if (null == start) {
			node = this.head.previous;
		} else {
			node = start;
		}

		if (this.head == node) {
			this.cursor = null;
			return null;
		} else {
			this.cursor = node.previous;
			return node;
		}
	}

	/** Add node checked. */
	public boolean addNodeChecked(Object obj) {
		return this.appendNode((LinkedNode) obj, -1254936547);
	}

	/** Next from cursor. */
	public LinkedNode nextFromCursor() {
		// Walks forward from where a start method left the cursor. It returns null and clears the
		// cursor on reaching the head.
		LinkedNode node = this.cursor;
		if (node == this.head) {
			this.cursor = null;
			return null;
		} else {
			this.cursor = node.next;
			return node;
		}
	}

	/** Next from cursor alt. */
	public LinkedNode nextFromCursorAlt() {
		LinkedNode node = this.cursor;
		if (node == this.head) {
			this.cursor = null;
			return null;
		} else {
			this.cursor = node.next;
			return node;
		}
	}

	/** To array with buffer. */
	public Object[] toArray(Object[] array) {
		try {
			int index = 0;

			for (LinkedNode node = this.head.next; node != this.head; node = node.next) {
				// Writes straight into the given array. It must hold at least size() elements, or
				// ArrayIndexOutOfBoundsException is thrown and wrapped. Slots past the last node
				// keep their old contents.
				array[index++] = node;
			}

			return array;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "sl.toArray(" + ')');
		}
	}

	/** Previous from cursor. */
	public LinkedNode prevFromCursor() {
		// Walks backward from where a start method left the cursor. It returns null and clears the
		// cursor on reaching the head.
		LinkedNode node = this.cursor;
		if (node == this.head) {
			this.cursor = null;
			return null;
		}
		this.cursor = node.previous;
		return node;
	}

	/** Previous from cursor alt. */
	public LinkedNode prevFromCursorAlt() {
		LinkedNode node = this.cursor;
		if (node == this.head) {
			this.cursor = null;
			return null;
		}
		this.cursor = node.previous;
		return node;
	}

	/** Previous from cursor step. */
	public LinkedNode prevFromCursorStep() {
		LinkedNode node = this.cursor;
		if (node == this.head) {
			this.cursor = null;
			return null;
		}
		this.cursor = node.previous;
		return node;
	}

	/** Previous from cursor loop. */
	public LinkedNode prevFromCursorLoop() {
		LinkedNode node = this.cursor;
		if (node == this.head) {
			this.cursor = null;
			return null;
		}
		this.cursor = node.previous;
		return node;
	}

	/** Count loop. */
	public int countLoop() {
		int count = 0;

		for (LinkedNode node = this.head.next; this.head != node; node = node.next) {
			++count;
		}

		return count;
	}

	/** Inserts node before the given one. */
	public static void insertAfterHead(LinkedNode node, LinkedNode anchor) {
		if (null != node.previous) {
			node.unlink(-924349967);
		}

		// Links node directly before anchor. anchor must already be in a list, or line 852 throws.
		node.previous = anchor.previous;
		node.next = anchor;
		node.previous.next = node;
		node.next.previous = node;
	}

	/** Is detached. */
	public boolean isDetached() {
		return this.head.next == this.head;
	}

	/** Is vacant. */
	public boolean isVacant() {
		return this.head.next == this.head;
	}

	/** Nodes to array B. */
	LinkedNode[] nodesToArrayB() {
		LinkedNode[] nodes = new LinkedNode[this.countNodes(-739368768)];
		int index = 0;

		for (LinkedNode node = this.head.next; node != this.head; node = node.next) {
			nodes[index++] = node;
		}

		return nodes;
	}

	/** Identity hash. */
	public int identityHash() {
		return super.hashCode();
	}

	/** Previous from cursor check. */
	public LinkedNode prevFromCursorCheck(byte guard) {
		try {
			LinkedNode node = this.cursor;
			if (node == this.head) {
				if (guard == 0) {
					throw new IllegalStateException();
				}

				this.cursor = null;
				return null;
			} else {
				this.cursor = node.previous;
				return node;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "sl.m(" + ')');
		}
	}

	/** Empty now. */
	public boolean emptyNow() {
		return this.emptyCheck((byte) 3);
	}

	/** Stub. */
	public boolean containsNodeStubB(Object obj) {
		throw new RuntimeException();
	}

	/** Stub. */
	public boolean removeAllNodesStub(Collection collection) {
		throw new RuntimeException();
	}

	/** Is empty. */
	public boolean isEmpty() {
		try {
			return this.emptyCheck((byte) 3);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "sl.isEmpty(" + ')');
		}
	}

	/** Append node A. */
	boolean appendNodeA(LinkedNode node) {
		this.linkLast(node, (byte) -105);
		return true;
	}

	/** Append node B. */
	boolean appendNodeB(LinkedNode node) {
		this.linkLast(node, (byte) -51);
		return true;
	}

	/** Stub. */
	public boolean indexStub(Object obj) {
		throw new RuntimeException();
	}

	/** Stub. */
	public boolean retainAllStub(Collection collection) {
		throw new RuntimeException();
	}

	/** Stub. */
	public boolean lastIndexStub(Object obj) {
		throw new RuntimeException();
	}

	/** Step cursor forward. */
	public LinkedNode stepCursorForward() {
		LinkedNode node = this.cursor;
		if (node == this.head) {
			this.cursor = null;
			return null;
		} else {
			this.cursor = node.next;
			return node;
		}
	}

	/** Stub. */
	public boolean addAllNodesStub(Collection collection) {
		throw new RuntimeException();
	}

	/** Clear alt. */
	public void clearAlt() {
		this.drain((byte) 0);
	}

	/** Clear nodes. */
	public void clearNodes() {
		this.drain((byte) 0);
	}

	/** Returns the given node, or the first one, and moves the cursor forward. */
	LinkedNode prevFromNodeC(LinkedNode start) {
		LinkedNode node;
		if (start == null) {
			node = this.head.next;
		} else {
			node = start;
		}

		if (node == this.head) {
			this.cursor = null;
			return null;
		} else {
			this.cursor = node.next;
			return node;
		}
	}

	/**
	 * Counts loc entries inside the region that pass a filter.
	 * 
	 * @param loader
	 *            the LocDefLoader
	 * @param data
	 *            encoded loc entry data
	 * @param x
	 *            region base x
	 * @param y
	 *            region base y
	 * @param dimX
	 *            region size x
	 * @param dimY
	 *            region size y
	 * @return count of matching entries
	 */
	public static final int countMatches(LocDefLoader loader, byte[] data, int x, int y, int dimX,
			int dimY, int passes) {
		try {
			int result = 0;
			PacketBuffer buffer = new PacketBuffer(data);
			int entryId = -1;

			while (true) {
				int entry = buffer.readBigSmartTotalChecked(-362673605);
				if (0 == entry) {
					if (passes == -1273957510) {
						throw new IllegalStateException();
					}
					break;
				}

				// Ids are delta coded from -1, so a first value of 1 gives id 0. A value of 0 ends
				// the whole stream.
				entryId += entry;
				int packed = 0;
				boolean loop = false;

				while (true) {
					// once an entry of this id is in range, the rest are only skipped
					if (loop) {
						// Each position is followed by one byte, so skipping reads the smart and
						// then the byte to stay aligned with the next position.
						int tail = buffer.readSmartShift(1324650513);
						if (0 == tail) {
							if (passes == -1273957510) {
								while (true) {
									;
								}
							}
							break;
						}
						buffer.readUnsignedByte(2146321026);
						continue;
					}

					int delta = buffer.readSmartShift(1385818644);
					if (0 == delta) {
						if (passes == -1273957510) {
							throw new IllegalStateException();
						}
						break;
					}

					// Positions are delta coded with an offset of one, so a delta of 1 repeats the
					// previous position and 0 ends the list. Since packed starts at 0, a first
					// delta of 1 gives position 0.
					packed += delta - 1;
					// Low 6 bits are y and the next 6 bits are x. For example, packed 130 gives
					// localY 130 & 63 = 2 and localX (130 >> 6) & 63 = 2.
					int localY = packed & 63;
					int localX = packed >> 6 & 63;
					// The two low bits of this byte are dropped and only the upper six form the
					// type. The byte must be read here even if the position is later rejected, or
					// the stream loses alignment.
					int type = buffer.readUnsignedByte(-1366301133) >> 2;

					int globalX = localX + x;
					int globalY = localY + y;

					// Only the interior counts: globalX must be in 1..dimX-2 and globalY in
					// 1..dimY-2, so border cells are never counted.
					if (globalX > 0) {
						if (passes == -1273957510) {
							throw new IllegalStateException();
						}
						if (globalY > 0) {
							if (passes == -1273957510) {
								throw new IllegalStateException();
							}
							if (globalX < dimX - 1) {
								if (passes == -1273957510) {
									throw new IllegalStateException();
								}
								if (globalY < dimY - 1) {
									if (passes == -1273957510) {
										throw new IllegalStateException();
									}

									LocDef def = loader.get(entryId, -1924166230);
									if (type == -1287919353 * LocShape.GROUND_DECOR.id
											&& ScaleMode.sharedCache.config
													.getValue((byte) -90) == 0) {
										if (passes == -1273957510) {
											throw new IllegalStateException();
										}
										if (-1134389433 * def.interactType == 0) {
											if (passes == -1273957510) {
												while (true) {
													;
												}
											}
											if (1 != def.variant * 53264265) {
												if (passes == -1273957510) {
													while (true) {
														;
													}
												}
												if (!def.enabled) {
													if (passes == -1273957510) {
														while (true) {
															;
														}
													}
													// This continue goes to the next position of the
													// same id without setting loop, so a later position
													// of this id can still be counted.
													continue;
												}
											}
										}
									}

									if (!def.isExcluded(636240367)) {
										result++;
									}
									// loop is set whether or not the def was excluded, so each id
									// adds at most one to result and its remaining positions are
									// only skipped.
									loop = true;
								}
							}
						}
					}
				}
			}

			return result;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "sl.cl(" + ')');
		}
	}

	public static NodeSlot[] nodePool;
}
