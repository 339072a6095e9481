/*
 * Stand-in for the maker's native library jagtheora: Theora video decoding. No served package
 * decodes Theora in Java, so this is a plain stand-in: it takes the stream's three header packets
 * (the frame size, the frame rate and the granule layout from the identification header) and
 * gives a blank frame of that size for every video packet, at the packet's time, so that the
 * rest of the stream (its sound, its captions) plays.
 */
package jagtheora.theora;

public class TheoraInfo {

	/** The coded frame size in pixels (the identification header's size in 16-pixel blocks). */
	public int frameWidth;
	public int frameHeight;
	public int fpsNumerator;
	public int fpsDenominator;
	/** The bits of a granule position that count the frames since the last key frame. */
	int keyFrameShift;
	/** Whether frames are counted from 1 in granule positions (streams of version 3.2.1 on). */
	boolean countsFromOne;

	/** Whether the frame rate is unknown. */
	public boolean v() {
		return fpsNumerator == 0 || fpsDenominator == 0;
	}

	public void t() {
	}
}
