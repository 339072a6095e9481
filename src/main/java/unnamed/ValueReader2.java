/*
 * Declares read accessors for longs, ints and chars, some taking an offset and others none,
 * together with level constants 0 to 3 and mode constants 1, 2 and 4.
 */
package unnamed;

public interface ValueReader2 {

	int LEVEL_LOW = 1;
	int LEVEL_NONE = 0;
	int LEVEL_MID = 2;
	int LEVEL_HIGH = 3;
	int MODE_SINGLE = 1;
	int MODE_DOUBLE = 2;
	int MODE_QUAD = 4;

	long readLongAt(int offset);

	int readIntAt(int offset);

	int readSizeAt(int offset);

	int readInt();

	char readCharAt(int offset);

	int readPosition();

	char readCharNext();

	int readCount();

	char readCharLast();

	int readFlags();

	int readTotal();

	int readOffset();

	int readMark();

	int readLimit();

	int readStep();

	long readLongNext();

	int readRemain();

	int readTagged(byte tag);

	int readOrder();

	int readIndex();
}
