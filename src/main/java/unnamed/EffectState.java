package unnamed;

/**
 * A circular list of LinkedNode4 nodes around a sentinel head. A walk starts at head.prev and
 * follows prev links, so ConfigKind.linkAfter(node, target) places node right after target in
 * walk order, and addLast places a node at the start of the walk.
 */
public class EffectState {
	final LinkedNode4 head = new LinkedNode4();
	LinkedNode4 cursor;

	public EffectState() {
		head.next = head;
		head.prev = head;
	}

	/** Starts a walk: returns the first node, or null when the list is empty. */
	public LinkedNode4 getHead(int guard) {
		LinkedNode4 node = head.prev;
		if (node == head) {
			cursor = null;
			return null;
		}
		// The cursor holds the following node, so the returned one may be unlinked during the walk.
		cursor = node.prev;
		return node;
	}

	/** Returns the node after the last one returned, or null at the end of the walk. */
	public LinkedNode4 getNext(byte guard) {
		LinkedNode4 node = cursor;
		if (node == head) {
			cursor = null;
			return null;
		}
		cursor = node.prev;
		return node;
	}

	/** Links node between head.prev and head, which makes it the first node of a walk. */
	public void addLast(LinkedNode4 node, int guard) {
		if (node.next != null) {
			node.unlinkWithCheck(1004703211);
		}
		node.next = head;
		node.prev = head.prev;
		node.next.prev = node;
		node.prev.next = node;
	}

	/** Whether the list holds no node (the sentinel links to itself). */
	public boolean isEmpty(int guard) {
		return head.prev == head;
	}

	/**
	 * Reads a KIND_ONE_B sprite layout record (ValueReader; DefinitionDecoder and ClientSetup read
	 * it before their index): the sprite id as an int, the scale and layout mode bytes that index
	 * the same tables ExtendedDefinitionDecoder.readBase uses, then width and height as unsigned
	 * shorts. No file states this layout; it is this project's choice.
	 */
	static RenderConfig readConfig(PacketBuffer buffer, int guard) {
		int id = buffer.readIntBE(-1135473460);
		ScaleMode scaleMode = NodeIterator2.defaultModes(-1065918263)[buffer.readUnsignedByte(-507923298)];
		LayoutMode layoutMode = GridPosition.getTypes((byte) 12)[buffer.readUnsignedByte(1582181389)];
		int width = buffer.readUnsignedShort(507945634);
		int height = buffer.readUnsignedShort(1748144146);
		return new RenderConfig(id, scaleMode, layoutMode, width, height);
	}
}
