package unnamed;

/**
 * A hardware toolkit buffer seen as the source of the stream data the graphics library reads
 * (PositionedBufferSink): three offset and size pairs, four addresses, a version and a type, and
 * six writes of a block at a position. No file of the first commit held it; the members are the
 * ones PositionedBufferSink implements. Like NativeBuffer, a plain stand-in of the absent toolkit.
 */
public interface BufferStream {
	int getOffsetA();

	int getSizeA();

	int getOffsetB();

	int getSizeB();

	int getOffsetC();

	int getSizeC();

	long getLongA();

	long getLongB();

	long getLongC();

	long getLongD();

	int getVersion();

	int getTypeA();

	void writeFirst(int position, byte[] data, int offset);

	void writeSecond(int position, byte[] data, int offset);

	void writeThird(int position, byte[] data, int offset);

	void writeFourth(int position, byte[] data, int offset);

	void writeFifth(int position, byte[] data, int offset);

	void writeSixth(int position, byte[] data, int offset);
}
