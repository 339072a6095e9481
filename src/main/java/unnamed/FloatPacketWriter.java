/*
 * Writes a float into the inherited PacketBuffer byte array as the four bytes of the int bit
 * pattern returned by Stream.floatToRawIntBits. Five methods store the low byte first and two
 * store the high byte first. Each byte store first updates the shared position field and then
 * computes its index, so the four bytes go in a fixed order and the next write continues from the
 * updated position.
 */
package unnamed;

import jaclib.memory.Stream;

public class FloatPacketWriter extends PacketBuffer {

	/**
	 * Takes each byte by shifting right and casting to byte, which keeps only the low eight bits;
	 * the low byte is stored first (little-endian).
	 */
	void writeFloatLE(float value) {
		int bits = Stream.floatToRawIntBits(value);
		// The compound assignment runs before the index is computed, so each byte goes into the
		// slot derived from the newly updated position, minus one.
		this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte) bits;
		this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte) (bits >> 8);
		this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte) (bits >> 16);
		// Example: for bits 0x12345678 the four stores are 0x78, 0x56, 0x34, 0x12, in that order.
		this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte) (bits >> 24);
	}

	/**
	 * Same little-endian layout as writeFloatLE; only the name differs.
	 */
	void putFloatLE(float value) {
		int bits = Stream.floatToRawIntBits(value);
		this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte) bits;
		this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte) (bits >> 8);
		this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte) (bits >> 16);
		this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte) (bits >> 24);
	}

	/**
	 * Same little-endian layout as writeFloatLE.
	 */
	void appendFloatLE(float value) {
		int bits = Stream.floatToRawIntBits(value);
		this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte) bits;
		this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte) (bits >> 8);
		this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte) (bits >> 16);
		this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte) (bits >> 24);
	}

	/**
	 * Big-endian order: for bits 0x12345678 the stores are 0x12, 0x34, 0x56, 0x78.
	 */
	void writeFloatBE(float value) {
		int bits = Stream.floatToRawIntBits(value);
		this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte) (bits >> 24);
		this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte) (bits >> 16);
		this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte) (bits >> 8);
		this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte) bits;
	}

	/**
	 * Same little-endian layout as writeFloatLE.
	 */
	void pushFloatLE(float value) {
		int bits = Stream.floatToRawIntBits(value);
		this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte) bits;
		this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte) (bits >> 8);
		this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte) (bits >> 16);
		this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte) (bits >> 24);
	}

	/**
	 * Same little-endian layout as writeFloatLE.
	 */
	void storeFloatLE(float value) {

		int bits = Stream.floatToRawIntBits(value);
		this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte) bits;
		this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte) (bits >> 8);
		this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte) (bits >> 16);
		this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte) (bits >> 24);
	}

	/**
	 * Hands the capacity to PacketBuffer unchanged.
	 */
	FloatPacketWriter(int initialCapacity) {
		super(initialCapacity);
	}

	/**
	 * Same big-endian layout as writeFloatBE.
	 */
	void putFloatBE(float value) {
		int bits = Stream.floatToRawIntBits(value);
		this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte) (bits >> 24);
		this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte) (bits >> 16);
		this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte) (bits >> 8);
		this.buffer[(this.position -= 1469312437) * 521316195 - 1] = (byte) bits;
	}
}
