package unnamed;

public class OffsetRenderer extends SlidingPanelWidget {

	/** The world y that scripts point the camera at, the pair of Point3.pooledCount (pair 1640599863 / -938150777). */
	static int tickCount;

	@Override
	void setLeftBounds(int loff, int toff, int roff, int boff, int top) {
		try {
			int w = this.backgroundWidget.getWidth();
			// offset wraps within the track length
			int shift = ((ExtendedSpriteDef) this.state).slot * 2080339237 * (int) PathFinder.currentTime(1073682630) / 10 % w;
			// The region moves left by w - shift and grows by the same amount. With w 100 and
			// shift 30, the left edge is loff - 70 and the right edge is roff + 70.
			this.backgroundWidget.drawTintedRect(loff - w + shift, toff, roff + w - shift, boff);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "afy.e(" + ')');
		}
	}

	@Override
	void setTrackBounds(int off, int y, int w, int h) {
		// A zero track length makes the % throw ArithmeticException.
		int trackLen = this.backgroundWidget.getWidth();
		int shift = ((ExtendedSpriteDef) this.state).slot * 2080339237 * (int) PathFinder.currentTime(902312831) / 10 % trackLen;
		this.backgroundWidget.drawTintedRect(off - trackLen + shift, y, w + trackLen - shift, h);
	}

	OffsetRenderer(StorageBackend primary, StorageBackend secondary, ExtendedSpriteDef spriteDef) {
		super(primary, secondary, spriteDef);
	}

	// Pops a base and a percentage and pushes the base increased by that percentage.
	static final void multiplyPercent(ScriptState state, int dummy) {
		try {
			state.stackTop -= 1400171334;
			long base = state.intStack[state.stackTop * -2092276213];
			long percent = state.intStack[1 + state.stackTop * -2092276213];
			// The math is done in long so percent * base cannot overflow before the division. Base
			// 200 with 15 percent gives 230.
			state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = (int) (percent * base / 100L + base);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "afy.zc(" + ')');
		}
	}
}
