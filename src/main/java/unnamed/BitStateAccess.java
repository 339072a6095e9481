/*
 * Declares the operations an implementation of bit-held state must provide: boolean flag setters,
 * tests against long values, shifting, counting and reading bits, length and reset control,
 * inversion and byte writing.
 */
package unnamed;

public interface BitStateAccess {
	void setActive(boolean active);

	boolean hasLong(long value);

	boolean checkLong(long value);

	int shiftBits(int amount);

	int bitCount();

	void setLength(int length);

	void peekAll();

	int advance();

	boolean testLong(long value);

	int nextIndex();

	void reset();

	int mask();

	void setDirty(boolean dirty);

	void invert();

	int count();

	void clearBits();

	boolean containsLong(long value);

	void setMarked(boolean marked);

	void setEnabled(boolean enabled);

	void flip();

	void setFlag(boolean flag, int value);

	int size();

	int lengthValue();

	void writeByte(byte value);

	int readBits(int count);
}
