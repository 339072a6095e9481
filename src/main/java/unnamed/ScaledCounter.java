/*
 * Answers every ValueReader2 query from one of five fields, returning marker as is and the others
 * multiplied by a fixed constant; index and tag arguments are ignored, and no method here writes a
 * field.
 */
package unnamed;

public final class ScaledCounter extends LinkedNode implements ValueReader2
{
	/**
	 * Read by readIntAt, readRemain, readCount, readOrder and readFlags.
	 */
	int slots;

	char marker;

	/**
	 * Read by readPosition, readInt, readIndex and readTagged.
	 */
	int width;

	/**
	 * Read by readTotal, readSizeAt, readLimit, readOffset, readMark and readStep; at its default
	 * 0 all of them return 0, since 0 times any constant is 0.
	 */
	int cursor;

	/**
	 * Multiplied as a long, so the product wraps modulo 2^64.
	 */
	long total;

	static final int NONE = -1;

	static StorageBackend sharedBuffer;

	@Override
	public int readTotal()
	{
		return -133612821 * cursor;
	}

	@Override
	public char readCharLast()
	{
		return marker;
	}

	@Override
	public char readCharAt(int index)
	{
		try {
		return marker;
		} catch (RuntimeException e) {
		throw ErrorWrapper.wrap(e, "acp.t(" + ')');
		}
	}

	@Override
	public int readSizeAt(int index)
	{
		try {
		return -133612821 * cursor;
		} catch (RuntimeException e) {
		throw ErrorWrapper.wrap(e, "acp.f(" + ')');
		}
	}

	@Override
	public int readLimit()
	{
		return -133612821 * cursor;
	}

	ScaledCounter()
	{
		super();
	}

	@Override
	public int readPosition()
	{
		return 465677759 * width;
	}

	@Override
	public int readInt()
	{
		return 465677759 * width;
	}

	@Override
	public int readIndex()
	{
		return 465677759 * width;
	}

	@Override
	public int readTagged(byte tag)
	{
		try {
		return 465677759 * this.width;
		} catch (RuntimeException e) {
		throw ErrorWrapper.wrap(e, "acp.v(" + ')');
		}
	}

	@Override
	public char readCharNext()
	{
		return marker;
	}

	@Override
	public int readIntAt(int index)
	{
		try {
		return slots * 962155119;
		} catch (RuntimeException e) {
		throw ErrorWrapper.wrap(e, "acp.h(" + ')');
		}
	}

	@Override
	public int readOffset()
	{
		return -133612821 * cursor;
	}

	@Override
	public int readMark()
	{
		return -133612821 * cursor;
	}

	@Override
	public long readLongAt(int index)
	{
		try {
		return 2197302906779611313L * total;
		} catch (RuntimeException e) {
		throw ErrorWrapper.wrap(e, "acp.c(" + ')');
		}
	}

	@Override
	public int readStep()
	{
		return -133612821 * cursor;
	}

	@Override
	public long readLongNext()
	{
		return 2197302906779611313L * total;
	}

	@Override
	public int readRemain()
	{
		return slots * 962155119;
	}

	@Override
	public int readCount()
	{
		return slots * 962155119;
	}

	@Override
	public int readOrder()
	{
		return slots * 962155119;
	}

	@Override
	public int readFlags()
	{
		return slots * 962155119;
	}
}
