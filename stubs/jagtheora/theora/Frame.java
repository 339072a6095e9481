/*
 * Stand-in for the maker's native library jagtheora: Theora video decoding. No served package
 * decodes Theora in Java, so this is a plain stand-in that reports that it cannot decode: every
 * header is answered with TH_EIMPL, which the program treats as a broken stream.
 */
package jagtheora.theora;

public class Frame {

	/** The frame's pixels, one int each, row by row. */
	public int[] pixels;
	/** The width, held in the encoded form that the program reads (v * -1901565473). */
	public int v;
	/** The height, held in the encoded form that the program reads (2030759507 * t). */
	public int t;

	public Frame(int width, int height) {
		pixels = new int[width * height];
		v = width * 235311647;
		t = height * -432568869;
	}

	/** Lets the pixels go. */
	public void t() {
		pixels = null;
	}
}
