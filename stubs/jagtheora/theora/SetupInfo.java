/*
 * Stand-in for the maker's native library jagtheora: Theora video decoding. No served package
 * decodes Theora in Java, so this is a plain stand-in that reports that it cannot decode: every
 * header is answered with TH_EIMPL, which the program treats as a broken stream.
 */
package jagtheora.theora;

import jagtheora.ogg.OggPacket;

public class SetupInfo {

	/** The Theora error code for a feature that this decoder does not have. */
	static final int TH_EIMPL = -23;

	/** Would read a header packet into info and comment; answers that it cannot. */
	public int decodeHeader(TheoraInfo info, TheoraComment comment, OggPacket packet) {
		return TH_EIMPL;
	}

	public void t() {
	}
}
