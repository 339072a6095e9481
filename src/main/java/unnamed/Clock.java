package unnamed;

/**
 * The program's wall clock in milliseconds. It never runs backwards: when the system clock is set
 * back, the lost span is added to an offset, so time differences taken by callers stay positive.
 */
public class Clock {

	static long lastTime;

	static long offset;

	/**
	 * The current time in milliseconds; the argument is not used.
	 */
	public static synchronized long now(int unused) {
		long time = System.currentTimeMillis();
		if (time < lastTime) {
			offset += lastTime - time;
		}

		lastTime = time;
		return time + offset;
	}
}
