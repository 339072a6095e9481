package unnamed;

/**
 * Whether this machine can show the client in a full-screen frame (display mode 3): the layout
 * (ModelLoader9.layoutClient), the console's wm3 and the script ops that list or set screen modes
 * test it. Nothing sets it yet, so full screen is not offered.
 */
public class DebugFlags {
	static boolean enabled;
}
