/*
 * Stand-in for the maker's native library jagtheora: Theora video decoding. No served package
 * decodes Theora in Java, so this is a plain stand-in: it takes the stream's three header packets
 * (the frame size, the frame rate and the granule layout from the identification header) and
 * gives a blank frame of that size for every video packet, at the packet's time, so that the
 * rest of the stream (its sound, its captions) plays.
 */
package jagtheora.theora;

import java.nio.charset.StandardCharsets;

import jagtheora.ogg.OggPacket;

public class SetupInfo {

	/** The Theora error codes: a broken header, and a packet that is no Theora header. */
	static final int TH_EBADHEADER = -20;
	static final int TH_ENOTFORMAT = -21;
	/** The header types: identification, comment and setup. */
	static final int IDENTIFICATION = 0x80;
	static final int SETUP = 0x82;

	/** The next header type expected. */
	int expected = IDENTIFICATION;

	/**
	 * Reads a header packet, in their order: 1 after the identification and comment headers, 0
	 * once the setup header completes them, a negative code for a packet out of place.
	 */
	public int decodeHeader(TheoraInfo info, TheoraComment comment, OggPacket packet) {
		byte[] data = packet.getData();
		if (data.length < 7 || (data[0] & 0x80) == 0 || !new String(data, 1, 6, StandardCharsets.ISO_8859_1).equals("theora"))
			return expected == IDENTIFICATION ? TH_ENOTFORMAT : TH_EBADHEADER;
		if ((data[0] & 0xff) != expected)
			return TH_EBADHEADER;
		if (expected == IDENTIFICATION) {
			if (data.length < 42)
				return TH_EBADHEADER;
			int version = (data[7] & 0xff) << 16 | (data[8] & 0xff) << 8 | data[9] & 0xff;
			info.frameWidth = (bits(data, 10, 16) << 4);
			info.frameHeight = (bits(data, 12, 16) << 4);
			info.fpsNumerator = bits(data, 22, 32);
			info.fpsDenominator = bits(data, 26, 32);
			// After the aspect ratio (6 bytes), the colour space (1) and the bit rate (3): the
			// quality (6 bits), then the granule shift (5 bits).
			info.keyFrameShift = (bits(data, 40, 16) >> 5) & 0x1f;
			info.countsFromOne = version >= 0x030201;
		}
		expected++;
		return expected > SETUP ? 0 : 1;
	}

	/** count bits (8, 16 or 32), big-endian, from the byte at offset. */
	static int bits(byte[] data, int offset, int count) {
		int value = 0;
		for (int i = 0; i < count / 8; i++)
			value = value << 8 | data[offset + i] & 0xff;
		return value;
	}

	public void t() {
	}
}
