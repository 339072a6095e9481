package unnamed;

/**
 * A loader that {@link ActiveEntities} advances each tick: its progress grows by its speed shared
 * out over the registered loaders, and it leaves the list once it is no longer active. The
 * members are those the tick loops call; no file tells which loaders register.
 */
interface ProgressLoader {
	int getProgress();

	void setProgress(int progress);

	int getSpeed();

	boolean isActive();
}
