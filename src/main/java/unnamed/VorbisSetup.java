package unnamed;

/**
 * The Vorbis setup being read: a bit reader over a packet, least significant bit first as Vorbis
 * packs its fields, and the codebooks the residues decode through.
 */
public class VorbisSetup {

	static byte[] data;
	static int bytePosition;
	static int bitPosition;
	static Codebook[] codebooks;

	static int readBit() {
		int bit = data[bytePosition] >> bitPosition & 1;
		if (++bitPosition > 7) {
			bitPosition = 0;
			++bytePosition;
		}

		return bit;
	}

	/**
	 * The next count bits (up to 32) as an unsigned value; the first bit read is bit 0.
	 */
	static int readBits(int count) {
		int value = 0;
		for (int shift = 0; shift < count; shift++) {
			value |= readBit() << shift;
		}

		return value;
	}
}
