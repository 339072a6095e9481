/*
 * Stand-in for the maker's native library jagtheora: Theora video decoding. No served package
 * decodes Theora in Java, so this is a plain stand-in that reports that it cannot decode: every
 * header is answered with TH_EIMPL, which the program treats as a broken stream.
 */
package jagtheora.theora;

import jagtheora.ogg.OggPacket;

public class DecoderContext {

	public DecoderContext(TheoraInfo info, SetupInfo setup) {
	}

	public int getMaxPostProcessingLevel() {
		return 0;
	}

	public int setPostProcessingLevel(int level) {
		return SetupInfo.TH_EIMPL;
	}

	public int decodePacketIn(OggPacket packet, GranulePos position) {
		return SetupInfo.TH_EIMPL;
	}

	/** The frame number at a granule position; -1, none is known. */
	public long granuleFrame(GranulePos position) {
		return -1L;
	}

	/** The time in seconds at a granule position; -1, none is known. */
	public double granuleTime(GranulePos position) {
		return -1.0;
	}

	public int decodeFrame(Frame frame) {
		return SetupInfo.TH_EIMPL;
	}

	public void t() {
	}
}
