package unnamed;

/**
 * Decompresses bzip2 data, the compression type 1 of the cache's containers. The data may start
 * with the "BZh" stream header or directly with the first block, as the containers store it. Each
 * block is Huffman and move-to-front coded; it is decoded, its Burrows-Wheeler transform undone,
 * and its run-length coding expanded into the output. Randomised blocks, which old encoders wrote,
 * are not supported.
 */
public class BZip2Decompressor {

	static final long BLOCK_MAGIC = 0x314159265359L;
	static final long END_MAGIC = 0x177245385090L;
	static final int GROUP_SIZE = 50;
	static final int MAX_CODE_LENGTH = 20;

	byte[] input;
	int position;
	int bitBuffer;
	int bitCount;

	byte[] output;
	int outputPosition;
	int outputLength;

	/**
	 * Decompresses inLength - offset bytes of in, from offset on, into out, and stops once outLength
	 * bytes are written or the stream ends. Returns the number of bytes written.
	 */
	public static int decompress(byte[] out, int outLength, byte[] in, int inLength, int offset) {
		BZip2Decompressor decompressor = new BZip2Decompressor();
		decompressor.input = in;
		decompressor.position = offset;
		decompressor.output = out;
		decompressor.outputLength = outLength;
		decompressor.run(inLength);
		return decompressor.outputPosition;
	}

	void run(int inLength) {
		if (inLength - this.position >= 4 && this.input[this.position] == 'B' && this.input[this.position + 1] == 'Z' && this.input[this.position + 2] == 'h') {
			this.position += 4;
		}

		int[] block = null;
		while (this.outputPosition < this.outputLength) {
			long magic = (long) this.readBits(24) << 24 | this.readBits(24);
			if (magic == END_MAGIC) {
				return;
			}

			if (magic != BLOCK_MAGIC) {
				throw new RuntimeException("bzip2: bad block");
			}

			this.readBits(32);
			if (this.readBits(1) != 0) {
				throw new RuntimeException("bzip2: randomised block");
			}

			int origin = this.readBits(24);
			if (block == null) {
				block = new int[900000];
			}

			int length = this.readBlock(block);
			this.writeBlock(block, length, origin);
		}
	}

	/**
	 * Reads one block's symbols into block (low byte of each entry) and returns its length.
	 */
	int readBlock(int[] block) {
		byte[] symbols = new byte[256];
		int symbolCount = 0;
		int used = this.readBits(16);
		for (int i = 0; i < 16; i++) {
			if ((used & 0x8000 >> i) != 0) {
				int bits = this.readBits(16);
				for (int j = 0; j < 16; j++) {
					if ((bits & 0x8000 >> j) != 0) {
						symbols[symbolCount++] = (byte) (i * 16 + j);
					}
				}
			}
		}

		int alphabetSize = symbolCount + 2;
		int groupCount = this.readBits(3);
		int selectorCount = this.readBits(15);
		byte[] selectorOrder = new byte[groupCount];
		for (int i = 0; i < groupCount; i++) {
			selectorOrder[i] = (byte) i;
		}

		byte[] selectors = new byte[selectorCount];
		for (int i = 0; i < selectorCount; i++) {
			int index = 0;
			while (this.readBits(1) != 0) {
				index++;
			}

			byte selected = selectorOrder[index];
			System.arraycopy(selectorOrder, 0, selectorOrder, 1, index);
			selectorOrder[0] = selected;
			selectors[i] = selected;
		}

		int[][] limits = new int[groupCount][];
		int[][] bases = new int[groupCount][];
		int[][] permutes = new int[groupCount][];
		int[] minLengths = new int[groupCount];
		for (int group = 0; group < groupCount; group++) {
			int[] lengths = new int[alphabetSize];
			int current = this.readBits(5);
			for (int symbol = 0; symbol < alphabetSize; symbol++) {
				while (this.readBits(1) != 0) {
					current += this.readBits(1) == 0 ? 1 : -1;
				}
				lengths[symbol] = current;
			}

			int minLength = MAX_CODE_LENGTH;
			int maxLength = 0;
			for (int symbol = 0; symbol < alphabetSize; symbol++) {
				minLength = Math.min(minLength, lengths[symbol]);
				maxLength = Math.max(maxLength, lengths[symbol]);
			}

			// Canonical codes: shorter codes first, symbols of one length in order.
			int[] permute = new int[alphabetSize];
			int count = 0;
			for (int length = minLength; length <= maxLength; length++) {
				for (int symbol = 0; symbol < alphabetSize; symbol++) {
					if (lengths[symbol] == length) {
						permute[count++] = symbol;
					}
				}
			}

			int[] limit = new int[MAX_CODE_LENGTH + 2];
			int[] base = new int[MAX_CODE_LENGTH + 2];
			int code = 0;
			int index = 0;
			for (int length = minLength; length <= maxLength; length++) {
				int start = index;
				while (index < alphabetSize && lengths[permute[index]] == length) {
					index++;
				}

				base[length] = code - start;
				code += index - start;
				limit[length] = code - 1;
				code <<= 1;
			}

			for (int length = maxLength + 1; length < limit.length; length++) {
				limit[length] = Integer.MAX_VALUE;
			}

			limits[group] = limit;
			bases[group] = base;
			permutes[group] = permute;
			minLengths[group] = minLength;
		}

		byte[] order = new byte[256];
		for (int i = 0; i < 256; i++) {
			order[i] = (byte) i;
		}

		int length = 0;
		int run = 0;
		int runWeight = 1;
		int selectorIndex = 0;
		int groupLeft = 0;
		int group = 0;
		int endOfBlock = alphabetSize - 1;
		while (true) {
			if (groupLeft == 0) {
				group = selectors[selectorIndex++];
				groupLeft = GROUP_SIZE;
			}

			groupLeft--;
			int[] limit = limits[group];
			int codeLength = minLengths[group];
			int code = this.readBits(codeLength);
			while (code > limit[codeLength]) {
				codeLength++;
				code = code << 1 | this.readBits(1);
			}

			int symbol = permutes[group][code - bases[group][codeLength]];
			if (symbol <= 1) {
				// RUNA adds the current weight once, RUNB twice; the weight doubles each time.
				run += symbol == 0 ? runWeight : runWeight << 1;
				runWeight <<= 1;
				continue;
			}

			if (run > 0) {
				int value = symbols[order[0] & 255] & 255;
				while (run-- > 0) {
					block[length++] = value;
				}
				run = 0;
				runWeight = 1;
			}

			if (symbol == endOfBlock) {
				return length;
			}

			int index = symbol - 1;
			byte moved = order[index];
			System.arraycopy(order, 0, order, 1, index);
			order[0] = moved;
			block[length++] = symbols[moved & 255] & 255;
		}
	}

	/**
	 * Undoes the Burrows-Wheeler transform of the block and expands its run-length coding: four
	 * equal bytes are followed by a count of further copies.
	 */
	void writeBlock(int[] block, int length, int origin) {
		int[] starts = new int[256];
		for (int i = 0; i < length; i++) {
			starts[block[i] & 255]++;
		}

		int sum = 0;
		for (int i = 0; i < 256; i++) {
			int count = starts[i];
			starts[i] = sum;
			sum += count;
		}

		for (int i = 0; i < length; i++) {
			int value = block[i] & 255;
			block[starts[value]++] |= i << 8;
		}

		int next = block[origin] >> 8;
		int previous = -1;
		int repeats = 0;
		for (int i = 0; i < length && this.outputPosition < this.outputLength; i++) {
			int entry = block[next];
			int value = entry & 255;
			next = entry >> 8;
			if (repeats == 4) {
				for (int j = 0; j < value && this.outputPosition < this.outputLength; j++) {
					this.output[this.outputPosition++] = (byte) previous;
				}
				repeats = 0;
				previous = -1;
				continue;
			}

			this.output[this.outputPosition++] = (byte) value;
			if (value == previous) {
				repeats++;
			} else {
				previous = value;
				repeats = 1;
			}
		}
	}

	/**
	 * The next count bits, most significant first (count at most 24).
	 */
	int readBits(int count) {
		while (this.bitCount < count) {
			this.bitBuffer = this.bitBuffer << 8 | this.input[this.position++] & 255;
			this.bitCount += 8;
		}

		this.bitCount -= count;
		return this.bitBuffer >> this.bitCount & (1 << count) - 1;
	}
}
