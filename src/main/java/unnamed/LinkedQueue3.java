package unnamed;

/**
 * A circular queue of ModelBase nodes linked through their second link pair (previous2/next4).
 * head is a sentinel: head.next4 is the first node and head.previous2 the last, and an empty
 * queue links the sentinel to itself.
 */
public class LinkedQueue3 {
	ModelBase head = new ModelBase();

	public LinkedQueue3() {
		head.next4 = head;
		head.previous2 = head;
	}

	/** Appends node at the tail, first taking it out of any queue it is in. */
	void push(ModelBase node, int guard) {
		if (node.previous2 != null) {
			node.unlink3(-239047015);
		}
		node.previous2 = head.previous2;
		node.next4 = head;
		node.previous2.next4 = node;
		node.next4.previous2 = node;
	}

	/** Unlinks every node, leaving the queue empty. */
	void clear(short guard) {
		while (head.next4 != head) {
			head.next4.unlink3(-239047015);
		}
	}

	/** The node that nextNode returns next, or null after a walk has ended. */
	ModelBase cursor;

	/**
	 * Starts a walk from the head: returns the first node, or null when the queue is empty. The
	 * cursor keeps the following node, so the returned node may be unlinked during the walk.
	 */
	ModelBase firstNode(byte guard) {
		ModelBase node = head.next4;
		if (node == head) {
			cursor = null;
			return null;
		}
		cursor = node.next4;
		return node;
	}

	/** Returns the node after the last one of the walk, or null at its end. */
	ModelBase nextNode(byte guard) {
		ModelBase node = cursor;
		if (node == head) {
			cursor = null;
			return null;
		}
		cursor = node.next4;
		return node;
	}

	/** The first node, left in the queue, or null when it is empty (LocFilter evicts it). */
	ModelBase peekFirst(int guard) {
		ModelBase node = head.next4;
		return node == head ? null : node;
	}

	/** Takes the first node out of the queue and returns it, or null when it is empty. */
	ModelBase poll(byte guard) {
		ModelBase node = head.next4;
		if (node == head) {
			return null;
		}
		node.unlink3(-239047015);
		return node;
	}

	/** The number of nodes in the queue. */
	int size(byte guard) {
		int count = 0;
		for (ModelBase node = head.next4; node != head; node = node.next4) {
			++count;
		}
		return count;
	}
}
