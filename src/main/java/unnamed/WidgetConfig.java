package unnamed;

/**
 * A layout record of a loading-screen bar built from six sprites: the layout of DefinitionStore,
 * then the sprite ids of its background, thumb, left and right end caps, top strip (bottom) and
 * bottom strip (track), as SlidingPanelWidget loads them. The ids are stored multiplied by a key,
 * like the ints of DefinitionStore.
 */
public class WidgetConfig extends DefinitionStore {
	public final int backgroundId;
	public final int thumbId;
	public final int leftId;
	public final int rightId;
	public final int bottomId;
	public final int trackId;

	WidgetConfig(ScaleMode scaleMode, LayoutMode layoutMode, int offsetX, int offsetY, int width, int height, int offsetZ, int extra, int data, int backgroundId, int thumbId, int leftId, int rightId, int bottomId, int trackId) {
		super(scaleMode, layoutMode, offsetX, offsetY, width, height, offsetZ, extra, data);
		this.backgroundId = backgroundId * -241856945;
		this.thumbId = thumbId * 842538457;
		this.leftId = leftId * -1588553665;
		this.rightId = rightId * -932295425;
		this.bottomId = bottomId * -1617466585;
		this.trackId = trackId * 1034878067;
	}
}
