/*
 * Supplies rows of three-channel texels taken from a packed RGB pixel array. Each of the four row
 * methods asks the shared fallbackBuffer for a row set. Only when the buffer reports a miss and
 * the pixels load does it fill the red, green and blue rows from the source row. The source column
 * wraps by the scaled width. The row start is the row index modulo the scaled offset, times that
 * same value.
 */
package unnamed;

public class ChannelSplitter extends SpriteFrame {

	//methods
	@Override
	int[][] fetchCells(int row) {
		// Rows come from the shared RowBuffer. They are filled only when fallbackBuffer.missed is set
		// and the pixels load; otherwise they are returned as they are.
		int[][] rows = fallbackBuffer.getRows(row, 598980384);
		if (fallbackBuffer.missed && loadPixelsChecked((short) 501)) {
			int[] red = rows[0];
			int[] green = rows[1];
			int[] blue = rows[2];
			// Example: with a scaled offset of 64, row 70 gives (70 % 64) * 64 = 384 as the start
			// index into pixels.
			int rowOffset = row % (this.offset * 798700071) * (this.offset * 798700071);

			// splits each packed RGB pixel into three 12-bit channel rows
			for (int x = 0; x < TrigTables.lSize * -645957043; x++) {
				// x wraps by the scaled width, so an output row longer than the source width
				// repeats the source pixels.
				int pixel = this.pixels[x % (this.width * 226478189) + rowOffset];
				// Each 8-bit channel is widened to 12 bits. For example, pixel 0x123456 gives blue
				// 0x56 << 4 = 0x560, green 0x3400 >> 4 = 0x340 and red 0x120000 >> 12 = 0x120.
				blue[x] = (pixel & 255) << 4;
				green[x] = (pixel & '\uff00') >> 4;
				red[x] = (pixel & 16711680) >> 12;
			}
		}

		return rows;
	}

	@Override
	int[][] fetchRows(int row, int check) {
		try {
			// Same fill as fetchCells, with any runtime error rethrown through ErrorWrapper under
			// a tag.
			int[][] rows = fallbackBuffer.getRows(row, 598980384);
			if (fallbackBuffer.missed) {
				if (check != -2092276213) {
					while (true) {
					}
				}

				if (this.loadPixelsChecked((short) 501)) {
					int[] red = rows[0];
					int[] green = rows[1];
					int[] blue = rows[2];
					int rowOffset = row % (this.offset * 798700071) * (this.offset * 798700071);

					for (int x = 0; x < TrigTables.lSize * -645957043; x++) {
						if (check != -2092276213) {
							throw new IllegalStateException();
						}

						int pixel = this.pixels[x % (this.width * 226478189) + rowOffset];
						blue[x] = (pixel & 255) << 4;
						green[x] = (pixel & '\uff00') >> 4;
						red[x] = (pixel & 16711680) >> 12;
					}
				}
			}

			return rows;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aky.a(" + ')');
		}
	}

	@Override
	int[][] getTexels(int row) {
		int[][] rows = fallbackBuffer.getRows(row, 598980384);
		if (fallbackBuffer.missed && loadPixelsChecked((short) 501)) {
			int[] red = rows[0];
			int[] green = rows[1];
			int[] blue = rows[2];
			int rowOffset = row % (this.offset * 798700071) * (this.offset * 798700071);

			for (int x = 0; x < TrigTables.lSize * -645957043; x++) {
				int pixel = this.pixels[x % (this.width * 226478189) + rowOffset];
				blue[x] = (pixel & 255) << 4;
				green[x] = (pixel & '\uff00') >> 4;
				red[x] = (pixel & 16711680) >> 12;
			}
		}

		return rows;
	}

	@Override
	int[][] fetchBlock(int row) {
		// Same fill as fetchCells: untouched rows come back as the buffer gave them.
		int[][] rows = fallbackBuffer.getRows(row, 598980384);
		if (fallbackBuffer.missed && loadPixelsChecked((short) 501)) {
			int[] red = rows[0];
			int[] green = rows[1];
			int[] blue = rows[2];
			int rowOffset = row % (this.offset * 798700071) * (this.offset * 798700071);

			for (int x = 0; x < TrigTables.lSize * -645957043; x++) {
				int pixel = this.pixels[x % (this.width * 226478189) + rowOffset];
				blue[x] = (pixel & 255) << 4;
				green[x] = (pixel & '\uff00') >> 4;
				red[x] = (pixel & 16711680) >> 12;
			}
		}

		return rows;
	}
}
