/*
 * Stand-in for the maker's native library jagtheora: Theora video decoding. No served package
 * decodes Theora in Java, so this is a plain stand-in: it takes the stream's three header packets
 * (the frame size, the frame rate and the granule layout from the identification header) and
 * gives a blank frame of that size for every video packet, at the packet's time, so that the
 * rest of the stream (its sound, its captions) plays.
 */
package jagtheora.theora;

import jagtheora.ogg.OggPacket;

public class DecoderContext {

	final TheoraInfo info;

	public DecoderContext(TheoraInfo info, SetupInfo setup) {
		this.info = info;
	}

	public int getMaxPostProcessingLevel() {
		return 0;
	}

	public int setPostProcessingLevel(int level) {
		return 0;
	}

	/**
	 * Takes a video packet: its frame is the one its page's granule position names, else the one
	 * after the last. 0, as the frame is always had (blank).
	 */
	public int decodePacketIn(OggPacket packet, GranulePos position) {
		long granule = packet.packet.granulepos;
		if (granule >= 0) {
			long key = granule >>> info.keyFrameShift;
			long sinceKey = granule - (key << info.keyFrameShift);
			position.frame = key + sinceKey - (info.countsFromOne ? 1 : 0);
		} else {
			position.frame++;
		}
		return 0;
	}

	/** The frame number at a granule position. */
	public long granuleFrame(GranulePos position) {
		return position.frame;
	}

	/** The time in seconds at which the frame at a granule position ends; -1 before any frame. */
	public double granuleTime(GranulePos position) {
		if (position.frame < 0 || info.v())
			return -1.0;
		return (double) (position.frame + 1) * info.fpsDenominator / info.fpsNumerator;
	}

	/** Gives the frame: it stays blank (the pixels the frame was made with). */
	public int decodeFrame(Frame frame) {
		return 0;
	}

	public void t() {
	}
}
