package unnamed;

/**
 * Marks the root-interface slots that a drawn screen rectangle covers, so they are drawn again.
 */
public class Overlay2 {

	/**
	 * Every slot whose bounds (as laid out this frame) overlap x, y, width by height gets its
	 * redraw flag set.
	 */
	static void markRegion(int x, int y, int width, int height, byte dummy) {
		for (int index = 0; index < client.widgetCount * -1643293731; index++) {
			java.awt.Rectangle bounds = client.widgetBounds[index];
			if (x < bounds.x + bounds.width && bounds.x < x + width && y < bounds.y + bounds.height
					&& bounds.y < y + height) {
				client.widgetDirty[index] = true;
			}
		}
	}

	/**
	 * Every slot gets its redraw flag set, as after a change that may show anywhere on the
	 * interface (MathUtil.drawPending, once the queued item sprites are drawn).
	 */
	static void markAll(int dummy) {
		for (int index = 0; index < client.widgetDirty.length; index++) {
			client.widgetDirty[index] = true;
		}
	}
}
