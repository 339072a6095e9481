package unnamed;

/**
 * STAND-IN for the background ping service the client may start once (ConfigValues2.startDaemon
 * runs it on a daemon thread through ClientTask; NameEncoder.shutdownApplet quits it). No file
 * holds it and nothing reads what it measures; it stands for a part of the maker's native
 * libraries, which are not here, so available() answers that there is no such service and the
 * client goes on without it. An instance made anyway runs until it is quit.
 */
public class PingService {

	/** The one running service, null when none was started or it has ended. */
	static PingService instance;

	private boolean quit;

	/** Whether the service can run on this machine: never, as its native part is absent. */
	static boolean available() {
		return false;
	}

	/** Runs the service until quit is called. */
	public synchronized void run() throws InterruptedException {
		while (!this.quit) {
			this.wait();
		}
	}

	/** Ends run. */
	public synchronized void quit() {
		this.quit = true;
		this.notifyAll();
	}
}
