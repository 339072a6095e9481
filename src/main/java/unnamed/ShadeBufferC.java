/*
 * Shade buffer with two bytes per index, like ShadeBufferA, but the first byte of each pair is
 * always -1 (0xFF). Only the second byte carries the scaled shade. Four createBuffer variants
 * allocate twice width times height times bytes-per-pixel bytes, store the array in buffer and
 * then call initBuffer.
 */
package unnamed;

public class ShadeBufferC extends ShadeBuffer {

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
	void writeRow(int index, byte value) {
		int offset = index * 2;
		int aByte = value & 0xff;

		int val2 = -1;
		// The first byte of each pair is constant and does not depend on the input.
		this.buffer[offset++] = (byte) val2;

		// The second byte holds the unsigned input scaled by three thirty-seconds; 128 gives 384
		// >> 5 = 12, and 255 gives 23.
		val2 = 3 * aByte >> 5;
		this.buffer[offset] = (byte) val2;
	}

	@Override
	void writeShade(int index, byte value) {
		int offset = index * 2;
		int aByte = value & 0xff;

		int val2 = -1;
		this.buffer[offset++] = (byte) val2;

		val2 = 3 * aByte >> 5;
		this.buffer[offset] = (byte) val2;
	}

	/**
	 * Every variant replaces buffer with a new array, so any array returned earlier is no longer
	 * the one the write methods fill.
	 */
	byte[] createBufferC(int width, int height, int bytesPerPixel) {
		this.buffer = new byte[width * height * bytesPerPixel * 2];
		this.initBuffer(width, height, bytesPerPixel);
		return this.buffer;
	}

	byte[] createBufferD(int width, int height, int bytesPerPixel) {
		this.buffer = new byte[width * height * bytesPerPixel * 2];
		this.initBuffer(width, height, bytesPerPixel);
		return this.buffer;
	}

	ShadeBufferC() {
		super(8, 5, 8, 8, 2, 0.1F, 0.55F, 3.0F);
	}
}
