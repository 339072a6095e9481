package unnamed;

/**
 * A music sample or sound sample coded with Vorbis (the sound queue's types 2 and 3, EffectManager;
 * the secondary store of the sound cache ModelLoader5, whose instruments SoundPatch plays): it
 * holds the coded packets of one file and decodes them into a ByteChunk of signed 8-bit samples.
 * No file of the first commit holds this class; its residue decoding (VorbisResidue) and the bit
 * reader it reads through (VorbisSetup, with the Codebooks) are there. The decoding follows the
 * Vorbis I specification for one channel (floor type 1, residues, one submap, no coupling).
 *
 * The file around the packets is this project's own layout (no file states it): the sample rate,
 * the loop start and the loop end in samples (ints; with no span between them the whole sample
 * is the loop), the two block size exponents (bytes, short then long), then the setup packet (an
 * int length and its bytes, the body of a Vorbis setup header after its packet type and "vorbis")
 * and then the audio packets, each an unsigned short length and its bytes, to the end of the file.
 */
public class VorbisSample extends LinkedNode {

	/** floor1_inverse_dB_table: 256 steps from about 1.065e-7 up to 1.0 (0.5 dB apart). */
	static final float[] INVERSE_DB = new float[256];
	/** The amplitude ranges of the floor 1 multipliers 1 to 4. */
	static final int[] FLOOR_RANGES = {256, 128, 86, 64};

	static {
		for (int index = 0; index < 256; index++) {
			INVERSE_DB[index] = (float) Math.exp(Math.log(1.0649863E-7D) * (255 - index) / 255.0D);
		}
	}

	byte[] data;

	VorbisSample(byte[] data) {
		this.data = data;
	}

	/** The sample stored at group/file of the archive, or null while its data is not there. */
	static VorbisSample load(StorageBackend store, int group, int file) {
		byte[] data = store.readFileRaw(group, file, -948911483);
		return data == null ? null : new VorbisSample(data);
	}

	/**
	 * The sample of an id: a file of group 0 when the archive holds one group, else file 0 of the
	 * group with that id (the layout rule of ModelLoader5.getModel).
	 */
	static VorbisSample load(StorageBackend store, int id) {
		if (store.getFileCount(462287066) == 1) {
			return load(store, 0, id);
		}
		return load(store, id, 0);
	}

	/** Drops the coded data once the sample is built. The int is not read. */
	void release(int dummy) {
		this.data = null;
	}

	/** A big-endian int of the file at offset. */
	static int readInt(byte[] data, int offset) {
		return (data[offset] & 255) << 24 | (data[offset + 1] & 255) << 16 | (data[offset + 2] & 255) << 8 | data[offset + 3] & 255;
	}

	static int ilog(int value) {
		int bits = 0;
		while (value > 0) {
			bits++;
			value >>>= 1;
		}
		return bits;
	}

	static float unpackFloat(int bits) {
		int mantissa = bits & 0x1fffff;
		int exponent = (bits & 0x7fe00000) >>> 21;
		double value = mantissa * Math.pow(2.0D, exponent - 788);
		return (float) (bits < 0 ? -value : value);
	}

	// Floor 1 setup
	int[][] floorClassLists;
	int[][] floorClassDims;
	int[][] floorClassSubBits;
	int[][] floorClassMasters;
	int[][][] floorSubBooks;
	int[] floorMultipliers;
	int[][] floorXs;
	VorbisResidue[] residues;
	int[] mappingFloors;
	int[] mappingResidues;
	boolean[] modeLong;
	int[] modeMappings;
	int shortSize;
	int longSize;
	float[] shortCosines;
	float[] longCosines;

	/** Places a codeword of the given length for entry at the leftmost free place of the tree. */
	static boolean insert(int[][] holder, int[] count, int node, int depth, int length, int entry) {
		for (int bit = 0; bit < 2; bit++) {
			int[] tree = holder[0];
			int child = tree[node * 2 + bit];
			if (depth + 1 == length) {
				if (child == 0) {
					tree[node * 2 + bit] = -1 - entry;
					return true;
				}
				continue;
			}
			if (child < 0) {
				continue;
			}
			if (child == 0) {
				child = count[0]++;
				if (child * 2 + 2 > tree.length) {
					int[] grown = new int[tree.length * 2];
					System.arraycopy(tree, 0, grown, 0, tree.length);
					holder[0] = tree = grown;
				}
				tree[node * 2 + bit] = child;
			}
			if (insert(holder, count, child, depth + 1, length, entry)) {
				return true;
			}
		}
		return false;
	}

	static Codebook readCodebook() {
		Codebook book = new Codebook();
		VorbisSetup.readBits(24);
		book.dimensions = VorbisSetup.readBits(16);
		int entries = VorbisSetup.readBits(24);
		int[] lengths = new int[entries];
		if (VorbisSetup.readBit() != 0) {
			int entry = 0;
			int length = VorbisSetup.readBits(5) + 1;
			while (entry < entries) {
				int number = VorbisSetup.readBits(ilog(entries - entry));
				for (int index = 0; index < number; index++) {
					lengths[entry++] = length;
				}
				length++;
			}
		} else {
			boolean sparse = VorbisSetup.readBit() != 0;
			for (int entry = 0; entry < entries; entry++) {
				if (!sparse || VorbisSetup.readBit() != 0) {
					lengths[entry] = VorbisSetup.readBits(5) + 1;
				}
			}
		}

		int[][] holder = {new int[64]};
		int[] count = {1};
		for (int entry = 0; entry < entries; entry++) {
			if (lengths[entry] > 0) {
				insert(holder, count, 0, 0, lengths[entry], entry);
			}
		}
		book.tree = holder[0];

		int lookup = VorbisSetup.readBits(4);
		if (lookup == 1 || lookup == 2) {
			float minimum = unpackFloat(VorbisSetup.readBits(32));
			float delta = unpackFloat(VorbisSetup.readBits(32));
			int valueBits = VorbisSetup.readBits(4) + 1;
			boolean sequence = VorbisSetup.readBit() != 0;
			int values;
			if (lookup == 1) {
				values = 0;
				while (Math.pow(values + 1, book.dimensions) <= entries) {
					values++;
				}
			} else {
				values = entries * book.dimensions;
			}
			int[] multiplicands = new int[values];
			for (int index = 0; index < values; index++) {
				multiplicands[index] = VorbisSetup.readBits(valueBits);
			}
			book.vectors = new float[entries][book.dimensions];
			for (int entry = 0; entry < entries; entry++) {
				float last = 0.0F;
				int divisor = 1;
				for (int index = 0; index < book.dimensions; index++) {
					int offset = lookup == 1 ? entry / divisor % values : entry * book.dimensions + index;
					float value = multiplicands[offset] * delta + minimum + last;
					book.vectors[entry][index] = value;
					if (sequence) {
						last = value;
					}
					divisor *= values;
				}
			}
		}
		return book;
	}

	void readSetup(byte[] packet) {
		VorbisSetup.data = packet;
		VorbisSetup.bytePosition = 0;
		VorbisSetup.bitPosition = 0;
		VorbisSetup.codebooks = new Codebook[VorbisSetup.readBits(8) + 1];
		for (int index = 0; index < VorbisSetup.codebooks.length; index++) {
			VorbisSetup.codebooks[index] = readCodebook();
		}

		int transforms = VorbisSetup.readBits(6) + 1;
		for (int index = 0; index < transforms; index++) {
			VorbisSetup.readBits(16);
		}

		int floors = VorbisSetup.readBits(6) + 1;
		this.floorClassLists = new int[floors][];
		this.floorClassDims = new int[floors][];
		this.floorClassSubBits = new int[floors][];
		this.floorClassMasters = new int[floors][];
		this.floorSubBooks = new int[floors][][];
		this.floorMultipliers = new int[floors];
		this.floorXs = new int[floors][];
		for (int floor = 0; floor < floors; floor++) {
			if (VorbisSetup.readBits(16) != 1) {
				throw new RuntimeException();
			}
			int partitions = VorbisSetup.readBits(5);
			int[] classList = new int[partitions];
			int maxClass = -1;
			for (int index = 0; index < partitions; index++) {
				classList[index] = VorbisSetup.readBits(4);
				maxClass = Math.max(maxClass, classList[index]);
			}
			int[] dims = new int[maxClass + 1];
			int[] subBits = new int[maxClass + 1];
			int[] masters = new int[maxClass + 1];
			int[][] subBooks = new int[maxClass + 1][];
			for (int type = 0; type <= maxClass; type++) {
				dims[type] = VorbisSetup.readBits(3) + 1;
				subBits[type] = VorbisSetup.readBits(2);
				if (subBits[type] != 0) {
					masters[type] = VorbisSetup.readBits(8);
				}
				subBooks[type] = new int[1 << subBits[type]];
				for (int index = 0; index < subBooks[type].length; index++) {
					subBooks[type][index] = VorbisSetup.readBits(8) - 1;
				}
			}
			this.floorMultipliers[floor] = VorbisSetup.readBits(2) + 1;
			int rangeBits = VorbisSetup.readBits(4);
			int points = 2;
			for (int index = 0; index < partitions; index++) {
				points += dims[classList[index]];
			}
			int[] xs = new int[points];
			xs[1] = 1 << rangeBits;
			int position = 2;
			for (int index = 0; index < partitions; index++) {
				for (int dim = 0; dim < dims[classList[index]]; dim++) {
					xs[position++] = VorbisSetup.readBits(rangeBits);
				}
			}
			this.floorClassLists[floor] = classList;
			this.floorClassDims[floor] = dims;
			this.floorClassSubBits[floor] = subBits;
			this.floorClassMasters[floor] = masters;
			this.floorSubBooks[floor] = subBooks;
			this.floorXs[floor] = xs;
		}

		this.residues = new VorbisResidue[VorbisSetup.readBits(6) + 1];
		for (int index = 0; index < this.residues.length; index++) {
			this.residues[index] = new VorbisResidue();
		}

		int mappings = VorbisSetup.readBits(6) + 1;
		this.mappingFloors = new int[mappings];
		this.mappingResidues = new int[mappings];
		for (int mapping = 0; mapping < mappings; mapping++) {
			VorbisSetup.readBits(16);
			int submaps = VorbisSetup.readBit() != 0 ? VorbisSetup.readBits(4) + 1 : 1;
			if (VorbisSetup.readBit() != 0) {
				// Coupling steps: with one channel the magnitude and angle channels take no bits.
				VorbisSetup.readBits(8);
			}
			VorbisSetup.readBits(2);
			if (submaps > 1) {
				VorbisSetup.readBits(4);
			}
			for (int submap = 0; submap < submaps; submap++) {
				VorbisSetup.readBits(8);
				int floor = VorbisSetup.readBits(8);
				int residue = VorbisSetup.readBits(8);
				if (submap == 0) {
					this.mappingFloors[mapping] = floor;
					this.mappingResidues[mapping] = residue;
				}
			}
		}

		int modes = VorbisSetup.readBits(6) + 1;
		this.modeLong = new boolean[modes];
		this.modeMappings = new int[modes];
		for (int mode = 0; mode < modes; mode++) {
			this.modeLong[mode] = VorbisSetup.readBit() != 0;
			VorbisSetup.readBits(16);
			VorbisSetup.readBits(16);
			this.modeMappings[mode] = VorbisSetup.readBits(8);
		}
	}

	static int renderPoint(int x0, int y0, int x1, int y1, int x) {
		int dy = y1 - y0;
		int offset = Math.abs(dy) * (x - x0) / (x1 - x0);
		return dy < 0 ? y0 - offset : y0 + offset;
	}

	static void renderLine(int x0, int y0, int x1, int y1, float[] curve) {
		int dy = y1 - y0;
		int adx = x1 - x0;
		int base = dy / adx;
		int sy = dy < 0 ? base - 1 : base + 1;
		int ady = Math.abs(dy) - Math.abs(base) * adx;
		int y = y0;
		int error = 0;
		if (x0 < curve.length) {
			curve[x0] = INVERSE_DB[y & 255];
		}
		for (int x = x0 + 1; x < x1 && x < curve.length; x++) {
			error += ady;
			if (error >= adx) {
				error -= adx;
				y += sy;
			} else {
				y += base;
			}
			curve[x] = INVERSE_DB[y & 255];
		}
	}

	/** Decodes a floor 1 curve into curve; false when the channel is unused in this packet. */
	boolean decodeFloor(int floor, float[] curve) {
		if (VorbisSetup.readBit() == 0) {
			return false;
		}
		int range = FLOOR_RANGES[this.floorMultipliers[floor] - 1];
		int[] xs = this.floorXs[floor];
		int[] ys = new int[xs.length];
		int bits = ilog(range - 1);
		ys[0] = VorbisSetup.readBits(bits);
		ys[1] = VorbisSetup.readBits(bits);
		int offset = 2;
		int[] classList = this.floorClassLists[floor];
		for (int partition = 0; partition < classList.length; partition++) {
			int type = classList[partition];
			int dims = this.floorClassDims[floor][type];
			int subBits = this.floorClassSubBits[floor][type];
			int mask = (1 << subBits) - 1;
			int value = subBits > 0 ? VorbisSetup.codebooks[this.floorClassMasters[floor][type]].decodeScalar() : 0;
			for (int dim = 0; dim < dims; dim++) {
				int book = this.floorSubBooks[floor][type][value & mask];
				value >>>= subBits;
				ys[offset++] = book >= 0 ? VorbisSetup.codebooks[book].decodeScalar() : 0;
			}
		}

		int[] finalYs = new int[xs.length];
		boolean[] used = new boolean[xs.length];
		finalYs[0] = ys[0];
		finalYs[1] = ys[1];
		used[0] = used[1] = true;
		for (int index = 2; index < xs.length; index++) {
			int low = 0;
			int high = 1;
			for (int other = 0; other < index; other++) {
				if (xs[other] < xs[index] && xs[other] > xs[low]) {
					low = other;
				}
				if (xs[other] > xs[index] && xs[other] < xs[high]) {
					high = other;
				}
			}
			int predicted = renderPoint(xs[low], finalYs[low], xs[high], finalYs[high], xs[index]);
			int value = ys[index];
			int highRoom = range - predicted;
			int lowRoom = predicted;
			int room = (highRoom < lowRoom ? highRoom : lowRoom) * 2;
			if (value != 0) {
				used[low] = used[high] = used[index] = true;
				if (value >= room) {
					finalYs[index] = highRoom > lowRoom ? value - lowRoom + predicted : predicted - value + highRoom - 1;
				} else if ((value & 1) != 0) {
					finalYs[index] = predicted - (value + 1 >> 1);
				} else {
					finalYs[index] = predicted + (value >> 1);
				}
			} else {
				finalYs[index] = predicted;
			}
		}

		Integer[] order = new Integer[xs.length];
		for (int index = 0; index < order.length; index++) {
			order[index] = index;
		}
		java.util.Arrays.sort(order, (a, b) -> xs[a] - xs[b]);
		int multiplier = this.floorMultipliers[floor];
		int lx = 0;
		int ly = finalYs[order[0]] * multiplier;
		int hx = 0;
		int hy = 0;
		for (int index = 1; index < order.length; index++) {
			int point = order[index];
			if (used[point]) {
				hy = finalYs[point] * multiplier;
				hx = xs[point];
				renderLine(lx, ly, hx, hy, curve);
				lx = hx;
				ly = hy;
			}
		}
		if (hx < curve.length) {
			renderLine(hx, hy, curve.length, hy, curve);
		}
		return true;
	}

	/** The window slope value at position index of a slope of the given length. */
	static float slope(int index, int length) {
		double inner = Math.sin((index + 0.5D) / length * Math.PI / 2.0D);
		return (float) Math.sin(Math.PI / 2.0D * inner * inner);
	}

	/**
	 * Decodes every packet into the sample. The whole sample is built at once, so this gives
	 * null only once the data has been released.
	 */
	ByteChunk loadSample() {
		if (this.data == null) {
			return null;
		}
		byte[] data = this.data;
		int sampleRate = readInt(data, 0);
		int loopStart = readInt(data, 4);
		int loopEnd = readInt(data, 8);
		this.shortSize = 1 << (data[12] & 255);
		this.longSize = 1 << (data[13] & 255);
		byte[] setup = new byte[readInt(data, 14)];
		System.arraycopy(data, 18, setup, 0, setup.length);
		int position = 18 + setup.length;
		this.readSetup(setup);

		float[] output = new float[4096];
		int written = 0;
		float[] previous = null;
		int previousSize = 0;
		while (position + 2 <= data.length) {
			int length = (data[position] & 255) << 8 | data[position + 1] & 255;
			byte[] packet = new byte[length];
			System.arraycopy(data, position + 2, packet, 0, length);
			position += 2 + length;
			if (length == 0) {
				continue;
			}
			VorbisSetup.data = packet;
			VorbisSetup.bytePosition = 0;
			VorbisSetup.bitPosition = 0;
			if (VorbisSetup.readBit() != 0) {
				continue;
			}
			int mode = VorbisSetup.readBits(ilog(this.modeLong.length - 1));
			boolean longBlock = this.modeLong[mode];
			int size = longBlock ? this.longSize : this.shortSize;
			boolean previousLong = true;
			boolean nextLong = true;
			if (longBlock) {
				previousLong = VorbisSetup.readBit() != 0;
				nextLong = VorbisSetup.readBit() != 0;
			}
			int mapping = this.modeMappings[mode];
			int half = size / 2;
			float[] curve = new float[half];
			boolean used = this.decodeFloor(this.mappingFloors[mapping], curve);
			VorbisResidue residue = this.residues[this.mappingResidues[mapping]];
			float[] spectrum = new float[Math.max(half, residue.end)];
			residue.decode(spectrum, half, !used);
			for (int index = 0; index < half; index++) {
				spectrum[index] *= curve[index];
			}

			// The inverse MDCT: block[i] = sum over k of spectrum[k] * cos(pi / (2 size) * (2i + 1 + size / 2) * (2k + 1)),
			// the cosine taken from a table of one period (4 size steps).
			float[] cosines = longBlock ? this.longCosines : this.shortCosines;
			if (cosines == null) {
				cosines = new float[4 * size];
				for (int index = 0; index < cosines.length; index++) {
					cosines[index] = (float) Math.cos(Math.PI / (2.0D * size) * index);
				}
				if (longBlock) {
					this.longCosines = cosines;
				} else {
					this.shortCosines = cosines;
				}
			}
			float[] block = new float[size];
			for (int index = 0; index < size; index++) {
				float sum = 0.0F;
				int factor = 2 * index + 1 + half;
				for (int k = 0; k < half; k++) {
					if (spectrum[k] != 0.0F) {
						sum += spectrum[k] * cosines[factor * (2 * k + 1) % cosines.length];
					}
				}
				block[index] = sum;
			}

			int leftStart = longBlock && !previousLong ? size / 4 - this.shortSize / 4 : 0;
			int leftLength = longBlock && !previousLong ? this.shortSize / 2 : half;
			int rightStart = longBlock && !nextLong ? size * 3 / 4 - this.shortSize / 4 : half;
			int rightLength = longBlock && !nextLong ? this.shortSize / 2 : half;
			for (int index = 0; index < size; index++) {
				float window;
				if (index < leftStart) {
					window = 0.0F;
				} else if (index < leftStart + leftLength) {
					window = slope(index - leftStart, leftLength);
				} else if (index < rightStart) {
					window = 1.0F;
				} else if (index < rightStart + rightLength) {
					window = slope(rightLength - 1 - (index - rightStart), rightLength);
				} else {
					window = 0.0F;
				}
				block[index] *= window;
			}

			if (previous != null) {
				// From the centre of the previous block to the centre of this one.
				int count = previousSize / 4 + size / 4;
				if (written + count > output.length) {
					float[] grown = new float[Math.max(output.length * 2, written + count)];
					System.arraycopy(output, 0, grown, 0, written);
					output = grown;
				}
				for (int index = 0; index < count; index++) {
					int from = previousSize / 2 + index;
					int to = size / 4 - previousSize / 4 + index;
					float value = from < previousSize ? previous[from] : 0.0F;
					if (to >= 0 && to < size) {
						value += block[to];
					}
					output[written + index] = value;
				}
				written += count;
			}
			previous = block;
			previousSize = size;
		}

		byte[] samples = new byte[written];
		for (int index = 0; index < written; index++) {
			int value = (int) (output[index] * 128.0F);
			samples[index] = (byte) Math.max(-128, Math.min(127, value));
		}
		int start = Math.max(0, Math.min(written, loopStart));
		int end = Math.max(0, Math.min(written, loopEnd));
		if (start >= end) {
			start = 0;
			end = written;
		}
		return new ByteChunk(sampleRate, samples, start, end);
	}
}
