/*
 * Stand-in for the maker's native library jagtheora: Theora video decoding. No served package
 * decodes Theora in Java, so this is a plain stand-in that reports that it cannot decode: every
 * header is answered with TH_EIMPL, which the program treats as a broken stream.
 */
package jagtheora.theora;

public class GranulePos {

	public void t() {
	}
}
