/*
 * Stand-in for the maker's native library jagtheora: Theora video decoding. No served package
 * decodes Theora in Java, so this is a plain stand-in: it takes the stream's three header packets
 * (the frame size, the frame rate and the granule layout from the identification header) and
 * gives a blank frame of that size for every video packet, at the packet's time, so that the
 * rest of the stream (its sound, its captions) plays.
 */
package jagtheora.theora;

public class TheoraComment {

	public void t() {
	}
}
