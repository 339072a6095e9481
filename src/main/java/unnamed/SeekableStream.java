package unnamed;

/**
 * A hardware toolkit buffer seen as a block the graphics library reads (BufferSink): a position,
 * capacity, available and limit, two lengths and three writes of a block at a position. No file of
 * the first commit held it; the members are the ones BufferSink implements. Like NativeBuffer, a
 * plain stand-in of the absent toolkit.
 */
public interface SeekableStream {
	long getPosition();

	int getCapacity();

	int getAvailable();

	int getLimit();

	long getLengthA();

	long getLengthB();

	void writeA(int position, byte[] data, int offset);

	void writeB(int position, byte[] data, int offset);

	void writeC(int position, byte[] data, int offset);
}
