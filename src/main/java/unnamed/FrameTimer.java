/*
 * A DeviceResource timer that can also pause, resume, mark, tick and report its start and elapsed
 * nanoseconds.
 */
package unnamed;

public interface FrameTimer extends DeviceResource {
	@Override
	void beginTimer();

	@Override
	void endTimer();

	void pauseTimer();

	void resumeTimer();

	void markTimer();

	void resetTimer();

	@Override
	void lockTimer();

	void tickTimer();

	long getStartNanos();

	long getElapsedNanos();

	void startTimer();

	void finishTimer();

	@Override
	void clearTimer();
}
