package unnamed;

/**
 * Holds the menu's font query: the menu measures and lays out its rows (ComponentContainer,
 * PendingRequest, ScriptTask) with the metrics of the font WidgetMode draws them with.
 */
public class ScriptOps {
	/**
	 * The metrics of the menu's font. WidgetMode draws the rows with client.defaultFont whenever no
	 * custom menu font is loaded, and no file loads one, so these are that font's metrics. The int
	 * is not read.
	 */
	static ByteSource getActiveWorld(int unused) {
		return TimeoutInputStream.source;
	}
}
