package unnamed;

/**
 * The loading-screen element of kind KIND_ONE_D: the sprite of a {@link DefinitionDecoder},
 * placed as {@link PathWalker} places it, turned about its centre by the record's signed index,
 * read as a speed in angle units (65536 a turn) per second. Which use the index has is not told
 * by any file; the turn is this project's choice (a signed value, as a speed in either sense).
 */
public class ImageDrawable extends PathWalker {
	final DefinitionDecoder config;

	ImageDrawable(StorageBackend source, DefinitionDecoder config) {
		super(source, config);
		this.config = config;
	}

	@Override
	public void setState(boolean visible, int code) {
		setEnabled(visible);
	}

	@Override
	public void setEnabled(boolean visible) {
		if (visible) {
			int x = 1884817323 * config.width + config.scaleMode.computeChecked(state.getWidth(), client.clientX * -724022787, 573463474);
			int y = 910654113 * config.height + config.layoutMode.computeExtent(state.getHeight(), -1300834079 * client.clientY, 2112321814);
			int angle = (int) (Clock.now(46150660) * (config.index * -1802466257) / 1000L) & 0xffff;
			state.drawRotatedCentered(x + state.getWidth() / 2.0F, y + state.getHeight() / 2.0F, 4096, angle);
		}
	}
}
