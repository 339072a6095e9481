/*
 * Decodes a byte buffer into a compact list of per-index value entries for the definition it is
 * given. A first pass reads one mask byte per index of the definition's kinds table. Where the
 * mask is non-zero, it reads up to three values from a second reader and fills static scratch
 * arrays of 500 slots. The filled prefix is then copied into per-instance arrays sized to the
 * entry count, so the next construction can reuse the scratch arrays. Any exception leaves count
 * at 0.
 */
package unnamed;

public class ModelEntry {

	static short[] links;
	short[] valueBCopy;
	int count;
	static short[] valueC;
	static final int KIND_SECOND = 2;
	static byte[] shifts;
	HashEntry definition = null;
	short[] valueACopy;
	short[] indexCopy;
	static short[] valueB;
	/**
	 * Shared scratch for one decode. More than 500 non-zero masks run past these arrays, and the
	 * exception that follows is caught, leaving count 0.
	 */
	static short[] indices = new short[500];
	short[] valueCCopy;
	short[] linksCopy;
	byte[] shiftsCopy;
	static short[] valueA = new short[500];
	boolean hasFlag7;
	boolean hasFlag9;
	static final int KIND_FIRST = 1;
	boolean hasFlag5;
	static final int KIND_THIRD = 2;

	static {
		valueB = new short[500];
		valueC = new short[500];
		links = new short[500];
		shifts = new byte[500];
	}

	ModelEntry(byte[] data, HashEntry hashentry) {
		count = 0;
		hasFlag5 = false;
		hasFlag7 = false;
		hasFlag9 = false;
		definition = hashentry;
		try {
			// the first reader walks the per-entry masks, the second the values
			PacketBuffer in1 = new PacketBuffer(data);
			PacketBuffer in2 = new PacketBuffer(data);
			in1.readUnsignedByte(-988907478);
			in1.position += 1356342422;
			int size = in1.readUnsignedByte(-862083216);
			int entries = 0;
			int lastBase = -1;
			int lastLinked = -1;
			// in2 starts past the mask block, which holds one mask byte per index, so it sits
			// where the value stream begins.
			in2.position = (521316195 * in1.position + size) * -1469312437;

			for (int index = 0; index < size; index++) {
				int kind = definition.kinds[index];
				if (kind == 0)
					lastBase = index;
				int mask = in1.readUnsignedByte(-947380392);
				if (mask > 0) {
					if (kind == 0)
						lastLinked = index;
					indices[entries] = (short) index;
					int defaultValue = 0;
					if (kind == 3 || kind == 10)
						defaultValue = 128;
					// Mask bits 0, 1 and 2 decide whether valueA, valueB and valueC are read. An
					// unset bit gives the default, which is 128 for kinds 3 and 10 and 0
					// otherwise.
					if ((mask & 0x1) != 0)
						valueA[entries] = (short) in2
								.readBigSmartOffset(2022046544);
					else
						valueA[entries] = (short) defaultValue;
					if ((mask & 0x2) != 0)
						valueB[entries] = (short) in2
								.readBigSmartOffset(1909139976);
					else
						valueB[entries] = (short) defaultValue;
					if ((mask & 0x4) != 0)
						valueC[entries] = (short) in2
								.readBigSmartOffset(2123160363);
					else
						valueC[entries] = (short) defaultValue;
					// Bits 3 and 4 give a shift from 0 to 3. For example, mask 0x1D (bits 0, 2, 3
					// and 4) reads A and C and stores shift 3.
					shifts[entries] = (byte) ((mask >>> 3) & 0x3);
					if (kind == 2 || kind == 9) {
						// Kinds 2 and 9 keep the value times 4, cut to 14 bits. For example, 5000
						// becomes 20000 and wraps to 3616.
						valueA[entries] = (short) ((valueA[entries] << 2) & 16383);
						valueB[entries] = (short) ((valueB[entries] << 2) & 16383);
						valueC[entries] = (short) ((valueC[entries] << 2) & 16383);
					}
					links[entries] = (short) -1;
					if (kind == 1 || kind == 2 || kind == 3) {
						// Links the entry to the latest kind-0 index only once. With kind 0 at
						// index 0 (mask 0) and kind 1 at indexes 1 and 2, index 1 gets link 0 and
						// index 2 gets -1. A kind-0 index with its own non-zero mask counts as
						// already linked.
						if (lastBase > lastLinked) {
							links[entries] = (short) lastBase;
							lastLinked = lastBase;
						}
					} else if (kind == 5)
						hasFlag5 = true;
					else if (kind == 7)
						hasFlag7 = true;
					else if (kind == 9 || kind == 10 || kind == 8)
						hasFlag9 = true;
					entries++;
				}
			}
			// The values must end exactly at the end of data. Otherwise the throw is caught below
			// and count stays 0.
			if (in2.position * 521316195 != data.length) {
				throw new RuntimeException();
			}
			count = entries;
			indexCopy = new short[entries];
			valueACopy = new short[entries];
			valueBCopy = new short[entries];
			valueCCopy = new short[entries];
			linksCopy = new short[entries];
			shiftsCopy = new byte[entries];
			for (int index = 0; index < entries; index++) {
				indexCopy[index] = indices[index];
				valueACopy[index] = valueA[index];
				valueBCopy[index] = valueB[index];
				valueCCopy[index] = valueC[index];
				linksCopy[index] = links[index];
				shiftsCopy[index] = shifts[index];
			}
		} catch (Exception exception) {
			count = 0;
			hasFlag5 = false;
			hasFlag7 = false;
		}
	}
}
