package unnamed;

/**
 * One mouse event of the AWT mouse (MouseHandler.dispatchEvent/sendEvent), read through Renderable
 * the way the native events (Shape) are: its type (-1 move, 0/1/2 left/middle/right press, 3/4/5
 * their releases, 6 the wheel), position, time and click count (the wheel rotation for type 6).
 * Released events go back to a pool that InputPoller.initSlots sizes.
 */
public class PoolItem extends Renderable {
	/** The free events; also the lock of every take and return. */
	static PoolItem[] pool = new PoolItem[0];
	/** The pool's capacity (written * -1523290059 by InputPoller.initSlots). */
	static int poolSize;
	/** How many free events the pool holds (read * 844176769, as TempLoc.obtainRecord takes them). */
	static int poolUsed;

	/** The fields are kept encoded as TempLoc.obtainRecord writes them; the getters decode them. */
	int type;
	int x;
	int y;
	long time;
	int clickCount;

	/** An event from the pool, or a new one when the pool is empty (TempLoc.obtainRecord, the pool's taker). */
	static PoolItem obtain(int type, int x, int y, long time, int clickCount, byte guard) {
		return TempLoc.obtainRecord(type, x, y, time, clickCount, guard);
	}

	@Override
	public void release(int unused) {
		flushBuffer();
	}

	@Override
	public void flushBuffer() {
		synchronized (pool) {
			if (poolUsed * 844176769 < poolSize * 1997496861 && poolUsed * 844176769 < pool.length) {
				pool[(poolUsed += -2085281151) * 844176769 - 1] = this;
			}
		}
	}

	@Override
	public long readTimestamp() {
		return time * 5771688919675571243L;
	}

	@Override
	public long readLongTagged(byte unused) {
		return time * 5771688919675571243L;
	}

	@Override
	public long readLongExtended() {
		return time * 5771688919675571243L;
	}

	@Override
	public int readIndexed(int unused) {
		return type * -1383619779;
	}

	@Override
	public int readInt() {
		return type * -1383619779;
	}

	@Override
	public int readSize() {
		return type * -1383619779;
	}

	@Override
	public int readMode() {
		return type * -1383619779;
	}

	@Override
	public int readRate() {
		return type * -1383619779;
	}

	@Override
	public int readCount(int unused) {
		return clickCount * 2092267765;
	}

	@Override
	public int readByte() {
		return clickCount * 2092267765;
	}

	@Override
	public int readShort() {
		return clickCount * 2092267765;
	}

	@Override
	public int readTagged(byte unused) {
		return x * 1913896169;
	}

	@Override
	public int peekInt() {
		return x * 1913896169;
	}

	@Override
	public int readOffset() {
		return x * 1913896169;
	}

	@Override
	public int readLength() {
		return x * 1913896169;
	}

	@Override
	public int readHeight() {
		return x * 1913896169;
	}

	@Override
	public int readWidth() {
		return x * 1913896169;
	}

	@Override
	public int readUnits() {
		return x * 1913896169;
	}

	@Override
	public int readFlag(byte unused) {
		return y * 677343949;
	}

	@Override
	public int readPosition() {
		return y * 677343949;
	}

	@Override
	public int readQuality() {
		return y * 677343949;
	}

	@Override
	public int readJump() {
		return y * 677343949;
	}
}
