package unnamed;

/**
 * A screen shown while the client loads (StatusBarWidget, the loading bar, is one). TrackPlayer
 * draws the current one about every 20 ms and cross-fades from the previous one for getPadding
 * milliseconds; hide releases a screen that is no longer shown.
 */
public interface LoadingScreen {

	int getCapacity();

	void drawProgress(boolean force);

	void reset();

	void hide(byte b);

	void onPause(int state);

	int getWidthLimit();

	void drawProgressPlain(boolean force);

	void drawProgressFast(boolean force);

	void drawProgressSlow(boolean force);

	/**
	 * Whether the screen has what it needs to be drawn, time being when it was made current.
	 */
	boolean isReady(long time);

	void drawProgressTimed(boolean force, int limit);

	void onShow();

	void onHide();

	int getHeightLimit();

	/**
	 * The cross-fade time from this screen to the next, in milliseconds; 0 switches at once.
	 */
	int getPadding(int index);

	int getCeiling(int index);

	int getScale();

	boolean isVisible(long time);

	boolean isEnabled(long time);

	boolean isActive(long time);

	int getDelay();

	int getBaseline();

	int getIndex();

	void onUpdate();

	void onDispose();
}
