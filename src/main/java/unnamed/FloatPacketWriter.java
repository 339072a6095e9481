package unnamed;

import jaclib.memory.Stream;

public class FloatPacketWriter extends PacketBuffer {

	void writeFloatLE(float value) {
		int bits = Stream.floatToRawIntBits(value);
		this.data[(this.position -= 1469312437) * 521316195 - 1] = (byte) bits;
		this.data[(this.position -= 1469312437) * 521316195 - 1] = (byte) (bits >> 8);
		this.data[(this.position -= 1469312437) * 521316195 - 1] = (byte) (bits >> 16);
		this.data[(this.position -= 1469312437) * 521316195 - 1] = (byte) (bits >> 24);
	}

	void putFloatLE(float value) {
		int bits = Stream.floatToRawIntBits(value);
		this.data[(this.position -= 1469312437) * 521316195 - 1] = (byte) bits;
		this.data[(this.position -= 1469312437) * 521316195 - 1] = (byte) (bits >> 8);
		this.data[(this.position -= 1469312437) * 521316195 - 1] = (byte) (bits >> 16);
		this.data[(this.position -= 1469312437) * 521316195 - 1] = (byte) (bits >> 24);
	}

	void appendFloatLE(float value) {
		int bits = Stream.floatToRawIntBits(value);
		this.data[(this.position -= 1469312437) * 521316195 - 1] = (byte) bits;
		this.data[(this.position -= 1469312437) * 521316195 - 1] = (byte) (bits >> 8);
		this.data[(this.position -= 1469312437) * 521316195 - 1] = (byte) (bits >> 16);
		this.data[(this.position -= 1469312437) * 521316195 - 1] = (byte) (bits >> 24);
	}

	void writeFloatBE(float value) {
		int bits = Stream.floatToRawIntBits(value);
		this.data[(this.position -= 1469312437) * 521316195 - 1] = (byte) (bits >> 24);
		this.data[(this.position -= 1469312437) * 521316195 - 1] = (byte) (bits >> 16);
		this.data[(this.position -= 1469312437) * 521316195 - 1] = (byte) (bits >> 8);
		this.data[(this.position -= 1469312437) * 521316195 - 1] = (byte) bits;
	}

	void pushFloatLE(float value) {
		int bits = Stream.floatToRawIntBits(value);
		this.data[(this.position -= 1469312437) * 521316195 - 1] = (byte) bits;
		this.data[(this.position -= 1469312437) * 521316195 - 1] = (byte) (bits >> 8);
		this.data[(this.position -= 1469312437) * 521316195 - 1] = (byte) (bits >> 16);
		this.data[(this.position -= 1469312437) * 521316195 - 1] = (byte) (bits >> 24);
	}

	void storeFloatLE(float value) {

		int bits = Stream.floatToRawIntBits(value);
		this.data[(this.position -= 1469312437) * 521316195 - 1] = (byte) bits;
		this.data[(this.position -= 1469312437) * 521316195 - 1] = (byte) (bits >> 8);
		this.data[(this.position -= 1469312437) * 521316195 - 1] = (byte) (bits >> 16);
		this.data[(this.position -= 1469312437) * 521316195 - 1] = (byte) (bits >> 24);
	}

	FloatPacketWriter(int initialCapacity) {
		super(initialCapacity);
	}

	void putFloatBE(float value) {
		int bits = Stream.floatToRawIntBits(value);
		this.data[(this.position -= 1469312437) * 521316195 - 1] = (byte) (bits >> 24);
		this.data[(this.position -= 1469312437) * 521316195 - 1] = (byte) (bits >> 16);
		this.data[(this.position -= 1469312437) * 521316195 - 1] = (byte) (bits >> 8);
		this.data[(this.position -= 1469312437) * 521316195 - 1] = (byte) bits;
	}
}
