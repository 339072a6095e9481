/*
 * Turns each row from input 0 into a mask of 4096 where the sample lies between both bounds
 * (inclusive) and 0 elsewhere. All four fetch methods share one loop and one cache.
 * buffer.lookupFlagged returns the row array for y, and the row is rebuilt from sampleSingle only
 * when buffer.missed reports a miss; a hit returns the earlier result unchanged. lowBound and
 * highBound are filled by index from packet data through readChild, readBody or readHeader.
 * scaleAndClamp is a standalone static helper that none of these methods call.
 */
package unnamed;

/* Band gate:
 *
 *	If the input sample is between lowBound and highBound, return full level (4096),
 *	otherwise return zero level
 */
public class BandGate extends TextureOperation {

	static final int ZERO_LEVEL = 0;
	static final int FULL_LEVEL = 4096;
	int lowBound;
	int highBound;
	
	public BandGate() {
		super(1, true);
		try {
			lowBound = 0;
			highBound = -117944320;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("aik.<init>(").append(')').toString());
		}
	}

	/*
	 * Scales the low 7 bits by factor / 128, clamps them to 2..126 and keeps the upper bits
	 * */
	public static int scaleAndClamp(int value, int factor, int dummy) {
		try {
			// Example: value 0x1234 keeps 0x34 = 52, and factor 64 gives 52*64>>7 = 26, which is
			// inside 2..126. Adding value & 0xff80 = 0x1200 returns 0x121A. Bits above 15 are
			// dropped by that mask.
			int amplitude = (value & 0x7f);
			amplitude = amplitude * factor >> 7;
			// A factor of zero or a small amplitude falls below 2 and is lifted to 2. A factor
			// above 128 can overshoot: 100*200>>7 = 156 is cut back to 126.
			if (amplitude < 2) {
				if (dummy <= -284804820)
					throw new IllegalStateException();
				amplitude = 2;
			} else if (amplitude > 126) {
				if (dummy <= -284804820)
					throw new IllegalStateException();
				amplitude = 126;
			}
			return amplitude + (value & 0xff80);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("aik.a(").append(')').toString());
		}
	}

	@Override
	int[] fetchRow(int y) {
		int[] result = buffer.lookupFlagged(y, -226701169);
		if (buffer.missed) {
			int[] input = sampleSingle(0, y, -546090385);
			for (int x = 0; x < -645957043 * TrigTables.lSize; x++) {
				int sample = input[x];
				// Both tests are inclusive and compare against each bound field times a fixed
				// constant, not the raw field. Any code that assigns lowBound or highBound must
				// therefore store them in the form the read methods produce. If the low threshold
				// exceeds the high one, every sample maps to 0.
				result[x] = (sample >= -283297599 * lowBound
						&& sample <= 216142157 * highBound ? 4096 : 0);
			}
		}
		return result;
	}

	@Override
	int[] fetchTiles(int y) {
		int[] result = buffer.lookupFlagged(y, -226701169);
		if (buffer.missed) {
			int[] input = sampleSingle(0, y, 865952008);
			for (int x = 0; x < -645957043 * TrigTables.lSize; x++) {
				int sample = input[x];
				result[x] = (sample >= -283297599 * lowBound
						&& sample <= 216142157 * highBound ? 4096 : 0);
			}
		}
		return result;
	}

	@Override
	int[] fetchColumn(int y) {
		int[] result = buffer.lookupFlagged(y, -226701169);
		if (buffer.missed) {
			int[] input = sampleSingle(0, y, -490462095);
			for (int x = 0; x < -645957043 * TrigTables.lSize; x++) {
				int sample = input[x];
				result[x] = (sample >= -283297599 * lowBound
						&& sample <= 216142157 * highBound ? 4096 : 0);
			}
		}
		return result;
	}

	@Override
	int[] fetchPixels(int y, byte dummy) {
		try {
			int[] result = buffer.lookupFlagged(y, -226701169);
			if (buffer.missed) {
				if (dummy >= 14)
					throw new IllegalStateException();
				int[] input = sampleSingle(0, y, -1536730959);
				for (int x = 0; x < -645957043 * TrigTables.lSize; x++) {
					if (dummy >= 14)
						throw new IllegalStateException();
					int sample = input[x];
					int level;
					// The nested tests make the same 4096-or-0 choice as the single conditional in
					// the other fetch methods.
					if (sample >= -283297599 * lowBound) {
						if (sample <= 216142157 * highBound) {
							level = 4096;
						} else {
							if (dummy >= 14) {
								while (true) {
								}
							}
							level = 0;
						}
					} else {
						level = 0;
					}
					result[x] = level;
				}
			}
			return result;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("aik.h(").append(')').toString());
		}
	}

	@Override
	void readChild(int index, PacketBuffer packetbuffer, int dummy) {
		try {
			switch (index) {
			case 0:
				// Index 0 sets lowBound and 1 sets highBound. Any other index reads nothing from
				// the buffer and leaves both fields unchanged.
				lowBound = packetbuffer.readUnsignedShort(-268100097) * -1425320127;
				break;
			case 1:
				highBound = packetbuffer.readUnsignedShort(-2070889971) * 1626312581;
				break;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("aik.q(").append(')').toString());
		}
	}

	@Override
	void readBody(int index, PacketBuffer packetbuffer) {
		switch (index) {
		case 0:
			lowBound = packetbuffer.readUnsignedShort(316047171) * -1425320127;
			break;
		case 1:
			highBound = packetbuffer.readUnsignedShort(1493940829) * 1626312581;
			break;
		}
	}

	@Override
	void readHeader(int index, PacketBuffer packetbuffer) {
		switch (index) {
		case 0:
			lowBound = packetbuffer.readUnsignedShort(808329720) * -1425320127;
			break;
		case 1:
			highBound = packetbuffer.readUnsignedShort(-1597546255) * 1626312581;
			break;
		}
	}
}
