package unnamed;

/**
 * A walk over a LinkedQueue3 with a cursor of its own, so that it can run while another walk of
 * the same queue (through the queue's own cursor) is under way.
 */
public class NodeListIterator {
    final LinkedQueue3 queue;
    ModelBase cursor;

    public NodeListIterator(LinkedQueue3 queue) {
        this.queue = queue;
    }

    /** Starts the walk: returns the first node, or null when the queue is empty. */
    public ModelBase first(int guard) {
        cursor = queue.head.next4;
        return next();
    }

    /** Returns the next node of the walk, or null at its end. */
    public ModelBase next() {
        ModelBase node = cursor;
        if (node == null || node == queue.head) {
            cursor = null;
            return null;
        }
        cursor = node.next4;
        return node;
    }
}
