/*
 * Parses one Vorbis residue header from the setup bitstream and later decodes residue vectors into
 * a float buffer. The constructor reads the fields in stream order, building a per-class table of
 * which of the 8 passes has a codebook. decode uses the shared codebooks in VorbisSetup: on pass 0
 * the class of each partition comes from the classbook, then each pass adds that pass's book
 * vectors into the buffer.
 */
package unnamed;

public class VorbisResidue {
	int partitionSize;
	int begin;
	int end;
	/**
	 * Field initializers run before the constructor body, so these 16 bits are read first, ahead
	 * of begin.
	 */
	int type = VorbisSetup.readBits(16);
	int classCount;
	int classbookIndex;
	int[] cascadeBooks;

	VorbisResidue() {
		begin = VorbisSetup.readBits(24);
		end = VorbisSetup.readBits(24);
		partitionSize = VorbisSetup.readBits(24) + 1;
		classCount = VorbisSetup.readBits(6) + 1;
		classbookIndex = VorbisSetup.readBits(8);
		int[] cascades = new int[classCount];
		for (int c = 0; c < classCount; c++) {
			int high_bits = 0;
			int low_bits = VorbisSetup.readBits(3);
			boolean bitflag = VorbisSetup.readBit() != 0;
			if (bitflag) {
				high_bits = VorbisSetup.readBits(5);
			}
			// The low 3 bits are always present and the high 5 only when the flag is set; for
			// example low 5 with high 2 gives (2 << 3) | 5 = 21.
			cascades[c] = high_bits << 3 | low_bits;
		}
		cascadeBooks = new int[classCount * 8];
		for (int i = 0; i < classCount * 8; i++) {
			// Entry class*8+pass holds a book index when bit pass of that class's cascade is set,
			// otherwise -1, which decode skips.
			cascadeBooks[i] = ((cascades[i >> 3] & 1 << (i & 7)) != 0
					   ? VorbisSetup.readBits(8)
					   : -1);
		}
	}

	void decode(float[] buf, int len, boolean lengthAdjust) {
		for (int i = 0; i < len; i++) {
			buf[i] = 0.0F;
		}
		// With lengthAdjust set, the first len entries are left as zeros.
		if (lengthAdjust) {
			return;
		}
		int pcount = VorbisSetup.codebooks[classbookIndex].dimensions;
		// Number of whole partitions; for example begin 0, end 256 and partitionSize 32 give 8.
		int limit = (end - begin) / partitionSize;
		int[] partitionMap = new int[limit];
		for (int pass = 0; pass < 8; pass++) {
			int pcount2 = 0;
			while (pcount2 < limit) {
				// the first pass reads the partition classes
				if (pass == 0) {
					int temp1 = VorbisSetup.codebooks[classbookIndex].decodeScalar();
					// The scalar packs pcount class numbers in base classCount, with the last
					// partition least significant: for classCount 3, pcount 2 and value 7, slot +1
					// gets 1 and slot 0 gets 2.
					for (int i = pcount - 1; i >= 0; i--) {
						if (pcount2 + i < limit) {
							partitionMap[pcount2 + i] = temp1 % classCount;
						}
						temp1 /= classCount;
					}
				}
				for (int i2 = 0; i2 < pcount; i2++) {
					int partition = partitionMap[pcount2];
					int cascade = cascadeBooks[partition * 8 + pass];
					if (cascade >= 0) {
						int outOffset = begin + pcount2 * partitionSize;
						Codebook codebook = VorbisSetup.codebooks[cascade];
						// Type 0 spreads each vector's elements step apart across the partition;
						// other types add them one after another.
						if (type == 0) {
							int step = partitionSize / codebook.dimensions;
							for (int i3 = 0; i3 < step; i3++) {
								float[] reply = codebook.decodeVector();
								for (int j = 0; j < codebook.dimensions; j++) {
									buf[outOffset + i3 + j * step] += reply[j];
								}
							}
						} else {
							int i3 = 0;
							while (i3 < partitionSize) {
								float[] reply = codebook.decodeVector();
								for (int j = 0; j < codebook.dimensions; j++) {
									buf[outOffset + i3] += reply[j];
									i3++;
								}
							}
						}
					}
					pcount2++;
					if (pcount2 >= limit) {
						break;
					}
				}
			}
		}
	}
}
