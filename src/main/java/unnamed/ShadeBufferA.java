/*
 * Shade buffer that writes two bytes per index. Each createBuffer variant allocates width times
 * height times bytes-per-pixel times two bytes, stores the array in buffer and then calls
 * initBuffer. writeShade and writeRow both write the same scaled value into both bytes.
 */
package unnamed;

public class ShadeBufferA extends ShadeBuffer {

	byte[] buffer;

	@Override
	void writeShade(int index, byte value) {
		int offset = index * 2;
		int aByte = value & 0xff;

		// Scales 0 to 255 down to 0 to 23; for example 255 gives 765 >> 5 = 23, and 100 gives 300
		// >> 5 = 9.
		int val2 = 3 * aByte >> 5;
		this.buffer[offset++] = (byte) val2;
		this.buffer[offset] = (byte) val2;
	}

	byte[] createBufferA(int w0, int h0, int size0) {
		this.buffer = new byte[w0 * h0 * size0 * 2];
		// The new array is stored in buffer before initBuffer is called; both write methods index
		// into this field.
		this.initBuffer(w0, h0, size0);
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

		int val2 = 3 * aByte >> 5;
		this.buffer[offset++] = (byte) val2;
		this.buffer[offset] = (byte) val2;
	}

	byte[] createBufferC(int width, int height, int bytesPerPixel) {
		this.buffer = new byte[width * height * bytesPerPixel * 2];
		this.initBuffer(width, height, bytesPerPixel);
		return this.buffer;
	}

	ShadeBufferA() {
		super(8, 5, 8, 8, 2, 0.1F, 0.55F, 3.0F);
	}
}
