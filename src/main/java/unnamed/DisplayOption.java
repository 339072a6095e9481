package unnamed;

/**
 * A display option the server sets (the DISPLAY_OPTION packet of TileData2: a byte id, looked up
 * among OptionTypes.values by ViewMode.findByKey; an unknown id falls back to DEFAULT). No file of
 * the first commit held this class or states its ids: DEFAULT's id 0 is this project's choice.
 */
public class DisplayOption implements Valued {

	static final DisplayOption DEFAULT = new DisplayOption(0);

	final int id;

	/** The display option the server set last (DISPLAY_OPTION), DEFAULT until it sets one. */
	static DisplayOption current = DEFAULT;

	/** Keeps the display option the server sets; the int is a dummy. */
	static void setOption(DisplayOption option, int dummy) {
		current = option;
	}

	DisplayOption(int id) {
		this.id = id;
	}

	@Override
	public int getCodeFor(int dummy) {
		return this.id;
	}

	@Override
	public int getCode() {
		return this.id;
	}
}
