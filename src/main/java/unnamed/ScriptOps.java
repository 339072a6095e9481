package unnamed;

/**
 * Holds the menu's font query: the menu measures and lays out its rows (ComponentContainer,
 * PendingRequest, ScriptTask) with the metrics of the font WidgetMode draws them with.
 */
public class ScriptOps {
	/**
	 * The metrics of the menu's font: those of the menu's own font once WidgetMode.drawInventory has
	 * loaded it with its metrics, else those of client.defaultFont, which WidgetMode draws the rows
	 * with until then. The int is not read.
	 */
	static ByteSource getActiveWorld(int unused) {
		if (WidgetMode.menuFont != null && WidgetMode.menuFontMetrics != null) {
			return WidgetMode.menuFontMetrics;
		}
		return TimeoutInputStream.source;
	}
}
