package unnamed;

/**
 * Abstract list node carrying a single int index for subclasses.
 */
public abstract class NodeCounter extends LinkedNode {

	int index;

	NodeCounter() {

	}
}
