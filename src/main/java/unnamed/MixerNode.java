package unnamed;

public abstract class MixerNode extends LinkedNode {

	/**
	 * volatile so a change made on another thread is seen by the next blit.
	 */
	volatile boolean opaque = true;
	int rowStride;
	NodeCounter node;
	MixerNode next3;

	/**
	 * Opaque nodes fill pixels directly. Otherwise only writeSingle gets the count and pixels is
	 * left untouched. blitRow and blitColumn behave the same.
	 */
	final void blitOpaque(int[] pixels, int rowStart, int rows) {
		if(opaque) {
			fillSpan(pixels, rowStart, rows);
		} else {
			writeSingle(rows);
		}
	}

	/**
	 * Default level is 255, the same as maxLevel.
	 */
	int defaultLevel() {
		return 255;
	}

	abstract MixerNode getPrevious();

	abstract MixerNode getNext();

	final void blitRow(int[] pixels, int pixelOffset, int length) {
		if(opaque) {
			fillSpan(pixels, pixelOffset, length);
		} else {
			writeSingle(length);
		}
	}

	abstract void setDepth(int depth);

	abstract int getDepth();

	abstract void writeSingle(int mip);

	abstract MixerNode getParent();

	abstract MixerNode getSibling();

	abstract MixerNode getChild();

	abstract int getOffset();

	abstract int getLength();

	abstract int getStride();

	abstract void fillSpan(int[] pixels, int rowStart, int rows);

	abstract void fillSpanAlt(int[] pixels, int rowStart, int rows);

	int maxLevel() {
		return 255;
	}

	abstract MixerNode getSource();

	MixerNode() {

	}

	final void blitColumn(int[] pixels, int rowStart, int rows) {
		if(opaque) {
			fillSpan(pixels, rowStart, rows);
		} else {
			writeSingle(rows);
		}
	}
}
