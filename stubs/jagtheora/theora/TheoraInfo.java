/*
 * Stand-in for the maker's native library jagtheora: Theora video decoding. No served package
 * decodes Theora in Java, so this is a plain stand-in that reports that it cannot decode: every
 * header is answered with TH_EIMPL, which the program treats as a broken stream.
 */
package jagtheora.theora;

public class TheoraInfo {

	/** Stay 0: no header is ever read. */
	public int frameWidth;
	public int frameHeight;
	public int fpsNumerator;
	public int fpsDenominator;

	/** Whether the frame rate is unknown. */
	public boolean v() {
		return fpsNumerator == 0 || fpsDenominator == 0;
	}

	public void t() {
	}
}
