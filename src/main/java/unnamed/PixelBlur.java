package unnamed;

/**
 * Square ARGB pixel buffer that can be scrolled with wrap-around and can be
 * smoothed with a 3x3 box blur when it is created.
 */
public class PixelBlur extends LinkedNode {

	/** Width value passed to the constructor. */
	final int width;

	/** Side length of the square buffer; each row holds this many pixels. */
	final int blockSize;

	/** ARGB pixel buffer. */
	int[] pixels;

	boolean needsRefresh;

	int phase;

	/** Shared scratch buffer, swapped with {@link #pixels} after each operation. */
	static int[] scratch;

	/**
	 * Simple accessor for the pixel buffer.
	 *
	 * @return the raw ARGB pixel array.
	 */
	int[] getPixelsA() {
		return this.pixels;
	}

	/**
	 * Simple accessor for the pixel buffer.
	 *
	 * @return the raw ARGB pixel array.
	 */
	int[] getPixelsB() {
		return this.pixels;
	}

	/**
	 * Shifts the pixel data by wrapping pixels at the edges toroidally.
	 * Pixels that move beyond the bounds are wrapped around to the other side.
	 *
	 * @param dx horizontal shift amount in pixels. Positive shifts left, negative shifts right.
	 * @param dy vertical shift amount in rows. Positive shifts up, negative shifts down.
	 */
	void shiftWrap(int dx, int dy) {
		if (dx != 0 || dy != 0) {
			// scratch is shared by every instance and reallocated only when the size differs.
			if (scratch == null || scratch.length != this.pixels.length) {
				scratch = new int[this.pixels.length];
			}

			int length = this.pixels.length;
			int shiftX = dx;

			// Write into the scratch buffer so the source is not overwritten mid-loop

			int j = length;
			int k = blockSize - 1;
			// Both masks wrap correctly only when length and blockSize are powers of two.
			int lengthMask = length - 1;
			int offset = blockSize * dy;
			for (int i = 0; i < j; i += blockSize) {
				// Example: blockSize 4, length 16, dy 1: row 12 reads from (12 + 4) & 15 = 0. With
				// dy -1, row 0 reads from -4 & 15 = 12.
				int base = i + offset & lengthMask;
				for (int x = 0; x < blockSize; ++x) {
					// Example: blockSize 4, dx 1: column 3 reads column (3 + 1) & 3 = 0.
					scratch[i + x] = pixels[base + (x + shiftX & k)];
				}
			}

			// Swap buffers as the final step
			int[] tmp = pixels;
			// After the swap, the old pixel array becomes the shared scratch and is overwritten by
			// the next shift or blur on any instance. Arrays returned earlier by the getters must
			// not be kept.
			pixels = scratch;
			scratch = tmp;
		}
	}

	/**
	 * Simple accessor for the pixel buffer.
	 *
	 * @return the raw ARGB pixel array.
	 */
	int[] getPixelsC() {
		return this.pixels;
	}

	/**
	 * Shifts the pixel data by wrapping pixels at the edges toroidally.
	 * Pixels that move beyond the bounds are wrapped around to the other side.
	 *
	 * @param dx horizontal shift amount in pixels. Positive shifts left, negative shifts right.
	 * @param dy vertical shift amount in rows. Positive shifts up, negative shifts down.
	 */
	void shiftCopy(int dx, int dy) {
		if (dx != 0 || dy != 0) {
			if (scratch == null || scratch.length != this.pixels.length) {
				scratch = new int[this.pixels.length];
			}
			int length = this.pixels.length;
			int shiftX = dx;

			int j = length;
			int k = blockSize - 1;
			int lengthMask = length - 1;
			int offset = blockSize * dy;
			for (int i = 0; i < j; i += blockSize) {
				int base = i + offset & lengthMask;
				for (int x = 0; x < blockSize; ++x) {
					scratch[i + x] = pixels[base + (x + shiftX & k)];
				}
			}
			int[] tmp = pixels;
			pixels = scratch;
			scratch = tmp;
		}
	}

	/**
	 * Simple accessor for the pixel buffer.
	 *
	 * @return the raw ARGB pixel array.
	 */
	int[] getPixelsD() {
		return this.pixels;
	}

	/**
	 * Shifts the pixel data by wrapping pixels at the edges toroidally.
	 * Pixels that move beyond the bounds are wrapped around to the other side.
	 *
	 * @param dx horizontal shift amount in pixels. Positive shifts left, negative shifts right.
	 * @param dy vertical shift amount in rows. Positive shifts up, negative shifts down.
	 */
	void shiftBlend(int dx, int dy) {
		if (dx != 0 || dy != 0) {
			if (scratch == null || scratch.length != this.pixels.length) {
				scratch = new int[this.pixels.length];
			}
			int length = this.pixels.length;
			int shiftX = dx;

			int j = length;
			int k = blockSize - 1;
			int lengthMask = length - 1;
			int offset = blockSize * dy;
			for (int i = 0; i < j; i += blockSize) {
				int base = i + offset & lengthMask;
				for (int x = 0; x < blockSize; ++x) {
					scratch[i + x] = pixels[base + (x + shiftX & k)];
				}
			}
			int[] tmp = pixels;
			pixels = scratch;
			scratch = tmp;
		}
	}

	/**
	 * Shifts the pixel data by wrapping pixels at the edges toroidally.
	 * Pixels that move beyond the bounds are wrapped around to the other side.
	 *
	 * @param dx horizontal shift amount in pixels. Positive shifts left, negative shifts right.
	 * @param dy vertical shift amount in rows. Positive shifts up, negative shifts down.
	 */
	void shiftOffset(int dx, int dy) {
		if (dx != 0 || dy != 0) {
			if (scratch == null || scratch.length != this.pixels.length) {
				scratch = new int[this.pixels.length];
			}

			int length = this.pixels.length;
			int shiftX = dx;

			int j = length;
			int k = blockSize - 1;
			int lengthMask = length - 1;
			int offset = blockSize * dy;
			for (int i = 0; i < j; i += blockSize) {
				int base = i + offset & lengthMask;
				for (int x = 0; x < blockSize; ++x) {
					scratch[i + x] = pixels[base + (x + shiftX & k)];
				}
			}
			int[] tmp = pixels;
			pixels = scratch;
			scratch = tmp;
		}
	}

	/**
	 * Simple accessor for the pixel buffer.
	 *
	 * @return the raw ARGB pixel array.
	 */
	int[] getPixelsE() {
		return this.pixels;
	}

	/**
	 * Creates a new PixelBlur with the given parameters.
	 *
	 * @param width     the width value to store.
	 * @param blockSize the side length of the square pixel buffer.
	 * @param pixels    the initial ARGB pixel buffer.
	 * @param blur      whether to apply a 3x3 box blur to the buffer.
	 */
	PixelBlur(int width, int blockSize, int[] pixels, boolean blur) {
		this.width = width;
		this.blockSize = blockSize;
		this.pixels = pixels;

		// Blurring assumes pixels holds blockSize * blockSize entries, because it walks the whole
		// square with wrap-around.
		if (!blur) {
			return;
		}

		// Per-column channel sums over a three-row window
		int[] sumA = new int[this.blockSize];
		int[] sumR = new int[this.blockSize];
		int[] sumG = new int[this.blockSize];
		int[] sumB = new int[this.blockSize];

		if (PixelBlur.scratch == null || PixelBlur.scratch.length != this.pixels.length) {
			PixelBlur.scratch = new int[this.pixels.length];
		}

		{
			int remaining = this.blockSize;
			int blockHeight = this.blockSize;
			int reverseSum = remaining - 1;
			int reverseH = blockHeight - 1;
			int totalBlocks = remaining * blockHeight;
			// Reading starts at the end of row 0, then wraps to the last row and the one before
			// it. The sums then hold rows 0, N-1 and N-2, centred on row N-1, which is the first
			// row written.
			int scratchIdx = remaining;
			int sourceIdx = remaining;

			// Prime the column sums with three rows, wrapping around the buffer end
			for (int pass = 2; pass >= 0; --pass) {
				for (int k = reverseSum; k >= 0; --k) {
					int pixel = this.pixels[--scratchIdx];
					sumA[k] += pixel >> 24 & 0xFF;
					sumR[k] += pixel >> 16 & 0xFF;
					sumG[k] += pixel >> 8 & 0xFF;
					sumB[k] += pixel & 0xFF;
				}
				if (scratchIdx == 0) {
					scratchIdx = totalBlocks;
				}
			}

			int outIdx = totalBlocks;

			// For each output row, slide a three-column window across the column sums
			for (int rowBlock = reverseH; rowBlock >= 0; --rowBlock) {
				// Starting at 1 and counting down wraps to the last column. The window holds
				// columns 0, N-1 and N-2 around output column N-1.
				int startIdx = 1;
				int endIdx = 1;
				int aTotal = 0;
				int rTotal = 0;
				int gTotal = 0;
				int bTotal = 0;

				// Sum the first three columns of the window
				for (int k = 2; k >= 0; --k) {
					startIdx--;
					aTotal += sumA[startIdx];
					rTotal += sumR[startIdx];
					gTotal += sumG[startIdx];
					bTotal += sumB[startIdx];
					if (startIdx == 0) {
						startIdx = remaining;
					}
				}

				// Write the 3x3 average and slide the window by one column
				for (int k = reverseSum; k >= 0; --k) {
					// startIdx points at the column entering the window and endIdx at the column
					// leaving it. Each step moves both one column left.
					startIdx--;
					endIdx--;
					// Each total is at most 9 * 255 = 2295, so the average stays within 0 to 255
					// and fits its byte.
					int avgA = aTotal / 9;
					int avgR = rTotal / 9;
					int avgG = gTotal / 9;
					int avgB = bTotal / 9;
					PixelBlur.scratch[--outIdx] = (avgA << 24 | avgR << 16 | avgG << 8 | avgB);

					aTotal += sumA[startIdx] - sumA[endIdx];
					rTotal += sumR[startIdx] - sumR[endIdx];
					bTotal += sumB[startIdx] - sumB[endIdx];
					gTotal += sumG[startIdx] - sumG[endIdx];

					if (startIdx == 0) {
						startIdx = remaining;
					}
					if (endIdx == 0) {
						endIdx = remaining;
					}
				}

				// Move the three-row window by one row
				for (int col = reverseSum; col >= 0; --col) {
					// The row above the window (scratchIdx) enters and the bottom row (sourceIdx)
					// leaves. On the first step, row N-3 enters and row 0 leaves.
					int curr = this.pixels[--scratchIdx];
					int prev = this.pixels[--sourceIdx];
					sumA[col] += (curr >> 24 & 0xFF) - (prev >> 24 & 0xFF);
					sumR[col] += (curr >> 16 & 0xFF) - (prev >> 16 & 0xFF);
					sumG[col] += (curr >> 8 & 0xFF) - (prev >> 8 & 0xFF);
					sumB[col] += (curr & 0xFF) - (prev & 0xFF);
				}

				if (scratchIdx == 0) {
					scratchIdx = totalBlocks;
				}
				if (sourceIdx == 0) {
					sourceIdx = totalBlocks;
				}
			}

			// Swap buffers so the blurred image becomes the pixel buffer
			int[] tmp = this.pixels;
			// The array passed in as pixels becomes the shared scratch here and is overwritten by
			// later operations.
			this.pixels = PixelBlur.scratch;
			PixelBlur.scratch = tmp;
		}

	}
}
