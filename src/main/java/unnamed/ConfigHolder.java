/*
 * Linked node of configuration fields, plus a static routine that resets MusicEngine and related
 * shared globals in one step.
 */
package unnamed;

public class ConfigHolder extends LinkedNode
{
	public int priority;

	public int speed;

	public boolean active;

	public int count;

	public int level;

	public int delay;

	public int mode;

	ConfigHolder(int mode)
	{
		super();
		try {
		this.mode = -267779689;
		active = false;
		this.mode = mode * 267779689;
		} catch (RuntimeException e) {
		throw ErrorWrapper.wrap(e, "acs.<init>(" + ')');
		}
	}

	/**
	 * token is not read; MusicEngine.state gets a fixed value, the track and flag are stored, the
	 * counts are stored scaled by constants, and hostCache and owner are cleared.
	 */
	public static void resetGlobals(int loadCount, StorageBackend track, int counter, int instanceCount, int offset, boolean initialized, int token)
	{
		try {
		MusicEngine.state = -1972987941;
		MusicEngine.pendingTrack = track;
		RenderSlot.counter = 2112934963 * counter;
		MusicEngine.instanceCount = instanceCount * 1297121913;
		FileRequestTask.hostCache = null;
		MusicEngine.limit = offset * 1031781949;
		PackedState.initialized = initialized;
		ConfigCache.loadCount = -1335021695 * loadCount;
		FileChooserTask.owner = null;
		} catch (RuntimeException e) {
		throw ErrorWrapper.wrap(e, "acs.q(" + ')');
		}
	}
}
