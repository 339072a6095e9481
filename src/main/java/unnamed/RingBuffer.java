package unnamed;

/**
 * An npc's int values by key (NpcEntity.cacheBuffer). The npc update clears them and sets them in
 * batches of key/value pairs; scripts read one value at a time. A key with no value reads as -1.
 */
public class RingBuffer {
	final HashTable values;

	/** size is the number of hash buckets, a power of two. */
	public RingBuffer(int size) {
		values = new HashTable(size);
	}

	/** Sets the value under key, replacing an earlier one. */
	public void put(int key, int value, int dummy) {
		ClientHelpers node = (ClientHelpers) values.get(key);
		if (node == null) {
			values.put(new ClientHelpers(value), key);
		} else {
			node.seed = value * 379700093;
		}
	}

	public int getValue(int key, byte dummy) {
		ClientHelpers node = (ClientHelpers) values.get(key);
		return node == null ? -1 : node.seed * -1453912619;
	}

	/** The same lookup; TileDrawer's script op passes an int dummy. */
	public int getValue(int key, int dummy) {
		return getValue(key, (byte) 0);
	}

	/** Drops every value. */
	public void clear(int dummy) {
		values.clearAll();
	}
}
