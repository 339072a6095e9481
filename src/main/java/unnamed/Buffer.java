package unnamed;

/**
 * A buffer of vertex or index data held by a hardware renderer: its size in bytes, mapping it into
 * memory and unmapping it, and writing bytes from an address into it. Each method comes in several
 * copies of the same behaviour.
 */
public interface Buffer {

	int getSize();

	int getLength();

	int getElementCount();

	/** Maps length bytes at offset for writing and returns their address. */
	long mapWrite(int offset, int length);

	long mapRead(int offset, int length);

	long mapReadWrite(int offset, int length);

	long mapAccess(int offset, int length);

	/** Ends the mapping made by one of the map methods. */
	void unmap();

	void unmapTarget();

	void unmapAll();

	void unmapPending();

	void unmapNow();

	/** Writes length bytes from address data at offset; true when written. */
	boolean putBytes(int offset, int length, long data);

	boolean putBytesAt(int offset, int length, long data);

	boolean putBytesCopy(int offset, int length, long data);

	boolean putBytesFrom(int offset, int length, long data);

	boolean putBytesSlice(int offset, int length, long data);
}
