package unnamed;

/**
 * Whether this machine can show the client in a full-screen frame (display mode 3): the layout
 * (ModelLoader9.layoutClient), the console's wm3 and the script ops that list or set screen modes
 * test it. ZoomState.install sets it once the load has made the full-screen display
 * (PackedState2.pak1, when the screen supports full screen).
 */
public class DebugFlags {
	static boolean enabled;

	/**
	 * Whether the staff teleport chord is held (ctrl and shift, as ModelLoader9 tests it before it
	 * prints a teleport instead of walking): ActionEntry's walk and minimap clicks test it for staff.
	 */
	static boolean isActive(int dummy) {
		return SpriteCacheEntry.sharedCache.checkRange(82, dummy) && SpriteCacheEntry.sharedCache.checkRange(81, dummy);
	}
}
