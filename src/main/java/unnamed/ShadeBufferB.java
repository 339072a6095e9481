/*
 * Audio-style buffer that writes two equal bytes per index. The three createBuffer variants each
 * allocate twice width times height times bytes-per-pixel bytes, store the array and then call
 * initBuffer. writeSample and appendSample apply the same mapping, which halves the unsigned input
 * and offsets it by 127.
 */
package unnamed;

public class ShadeBufferB extends AudioEnvelopeFilter {

	byte[] buffer;

	byte[] createBufferA(int width, int height, int bytesPerPixel) {
		this.buffer = new byte[width * height * bytesPerPixel * 2];
		this.initBuffer(width, height, bytesPerPixel);
		return this.buffer;
	}

	byte[] createBufferB(int width, int height, int bytesPerPixel) {
		this.buffer = new byte[width * height * bytesPerPixel * 2];
		this.initBuffer(width, height, bytesPerPixel);
		return this.buffer;
	}

	@Override
	void writeSample(int index, byte value) {
		int offset = index * 2;
		int aByte = value & 0xff;

		// Input 0 gives 127, 128 gives 191, and 255 gives 254, which the byte cast stores as -2.
		int val2 = (byte) (127 + (aByte >> 1));
		// Both bytes of the pair get the same value, so index i fills offsets 2i and 2i + 1.
		this.buffer[offset++] = (byte) val2;
		this.buffer[offset] = (byte) val2;
	}

	ShadeBufferB() {
		super(12, 5, 16, 2, 2, 0.45F);
	}

	byte[] createBufferC(int width, int height, int bytesPerPixel) {
		this.buffer = new byte[width * height * bytesPerPixel * 2];
		this.initBuffer(width, height, bytesPerPixel);
		return this.buffer;
	}

	@Override
	void appendSample(int index, byte value) {
		int offset = index * 2;
		int aByte = value & 0xff;

		int val2 = (byte) (127 + (aByte >> 1));
		this.buffer[offset++] = (byte) val2;
		this.buffer[offset] = (byte) val2;
	}
}
