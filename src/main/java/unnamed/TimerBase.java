package unnamed;

/**
 * The frame timer of the program's thread: it keeps a clock that advances by the average of the
 * recent frame times, says how long to wait until the next tick is due, and counts the ticks due.
 * SmoothTimer reads System.nanoTime, SmoothedTimer the counter of jaclib.
 */
public abstract class TimerBase {

	/**
	 * Whether the loading-screen sprites (NumericDefinition.loadCacheEntry) are read as a sprite
	 * frame and made with mipmaps, rather than decoded from the whole file without them. Nothing
	 * sets it, so the plain path is taken.
	 */
	static boolean useCanvas;

	/** Drops the last clock reading and moves the clock up to the next tick if that is ahead. */
	abstract void syncBaseline();

	abstract void resetBaseline(int dummy);

	/** Advances the clock; the whole milliseconds until the next tick is due, 0 once it is. */
	abstract long microsUntilDue();

	abstract long microsUntilTarget();

	abstract long microsUntilTargetAlt();

	abstract long pendingMicros(short dummy);

	/** The number of ticks of tickPeriod nanoseconds now due, at least 1 and at most 10. */
	abstract int advanceTicks(long tickPeriod);

	abstract int advanceTicksFast(long tickPeriod);

	/** The clock, in nanoseconds. */
	abstract long currentScaledTime();

	abstract long scaledTime(int dummy);
}
