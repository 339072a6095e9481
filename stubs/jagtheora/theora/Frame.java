/*
 * Stand-in for the maker's native library jagtheora: Theora video decoding. No served package
 * decodes Theora in Java, so this is a plain stand-in: it takes the stream's three header packets
 * (the frame size, the frame rate and the granule layout from the identification header) and
 * gives a blank frame of that size for every video packet, at the packet's time, so that the
 * rest of the stream (its sound, its captions) plays.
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
