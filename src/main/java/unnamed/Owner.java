package unnamed;

/**
 * Told when a queued music track starts playing (MusicEngine.startOrQueue keeps it in
 * FileChooserTask.owner until then).
 */
public interface Owner {

	/**
	 * The track has started; the argument is not used.
	 */
	void onStart(byte unused);
}
