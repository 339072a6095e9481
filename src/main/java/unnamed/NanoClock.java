/*
 * Reads System.nanoTime, which suits intervals only; resetState clears MusicEngine's state and
 * several loader caches.
 */
package unnamed;

public class NanoClock {

	public NanoClock() {
		System.nanoTime();
	}

	public long elapsedNanos(int dummy) {
		return System.nanoTime();
	}

	public long currentNanos() {
		return System.nanoTime();
	}

	static void resetState(byte dummy) {
		MusicEngine.state = 0;
		MusicEngine.sequence = null;
		ResourceTask.loaderCache = null;
		MusicEngine.pendingTrack = null;
		FileRequestTask.hostCache = null;
	}

}
