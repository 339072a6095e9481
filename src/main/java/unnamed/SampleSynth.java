/*
 * Displaces the samples of input 0 by a per-pixel offset, using input 1 as an angle and input 2,
 * scaled by phase, as the offset's length. For each pixel it looks up sinTable and cosTable at the
 * angle, turns them into a row shift and a column shift, and reads input 0 at the shifted
 * position, masking both coordinates with values built from TrigTables.lLast and zLast. The
 * single-channel fetch methods cache rows in buffer and read through sampleSingle. The
 * three-channel ones cache in fallbackBuffer and copy all three channels from sampleQuad. Each
 * recomputes only when its cache reports a miss, and the static methods at the end touch no
 * instance state.
 */
package unnamed;

public class SampleSynth extends TextureOperation {

	int phase;

	public SampleSynth() {
		// Three inputs, matching the sampleSingle indices below: 0 is the image being displaced, 1
		// the angle and 2 the length.
		super(3, false);
		try {
			this.phase = 38240256;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("aii.<init>(").append(')').toString());
		}
	}

	@Override
	void onEnter() {
		// Every lifecycle hook only calls TrigTables.initTrigTables, the class whose sinTable
		// and cosTable the fetch methods index.
		TrigTables.initTrigTables((byte) -16);
	}

	@Override
	void onExit() {
		TrigTables.initTrigTables((byte) -20);
	}

	@Override
	void reset() {
		TrigTables.initTrigTables((byte) -77);
	}

	@Override
	void prepare(int dummy) {
		try {
			TrigTables.initTrigTables((byte) -104);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("aii.b(").append(')').toString());
		}
	}

	static StateType[] createSources(int dummy) {
		try {
			// A new three-element array is built on every call, so a caller can change it without
			// affecting later calls.
			StateType[] sources = { StateType.ZERO, StateType.ONE, StateType.TWO };
			return sources;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("aii.v(").append(')').toString());
		}
	}

	@Override
	int[][] fetchCells(int y) {
		int[][] result = fallbackBuffer.getRows(y, 598980384);
		if (fallbackBuffer.missed) {
			int[] output = sampleSingle(1, y, 793617116);
			int[] input = sampleSingle(2, y, -250961006);
			int[] channel0 = result[0];
			int[] channel1 = result[1];
			int[] channel2 = result[2];
			for (int x = 0; x < TrigTables.lSize * -645957043; x++) {
				// The three-channel paths scale the angle by 255/4096, while the single-channel
				// ones shift right by 4. So input 4096 gives index 255 here but wraps to 0 there,
				// and input 2048 gives 127 here but 128 there.
				int index = output[x] * 255 >> 12 & 0xff;
				// j2 is the offset length: input 2 times a fixed constant times phase, shifted
				// down by 12 bits.
				int j2 = input[x] * -429745553 * phase >> 12;
				// The sine and cosine entries are scaled by the length, and only the part above a
				// further 12-bit shift moves the sample. The sine part shifts the row and the
				// cosine part shifts the column.
				int sinAmplitude = TrigTables.sinTable[index] * j2 >> 12;
				int cosAmplitude = TrigTables.cosTable[index] * j2 >> 12;
				// The shifted column is ANDed with a mask from TrigTables.lLast rather than
				// clamped. The shifted row is treated the same way with a mask from zLast.
				int idx = (cosAmplitude >> 12) + x & 657919113 * TrigTables.lLast;
				// sampleQuad is called once per pixel with that pixel's own displaced row, and
				// only the entry at idx is copied from each channel.
				int[][] samples = sampleQuad(0, (sinAmplitude >> 12) + y & TrigTables.zLast * -1065918263, 1358545574);
				channel0[x] = samples[0][idx];
				channel1[x] = samples[1][idx];
				channel2[x] = samples[2][idx];
			}
		}
		return result;
	}

	@Override
	int[] fetchColumn(int i) {
		int[] result = buffer.lookupFlagged(i, -226701169);
		if (buffer.missed) {
			int[] output = sampleSingle(1, i, -1016702378);
			int[] input = sampleSingle(2, i, -991934005);
			for (int x = 0; x < TrigTables.lSize * -645957043; x++) {
				int index = output[x] >> 4 & 0xff;
				int j2 = input[x] * -429745553 * phase >> 12;
				int sinAmplitude = TrigTables.sinTable[index] * j2 >> 12;
				int cosAmplitude = TrigTables.cosTable[index] * j2 >> 12;
				int idx = (cosAmplitude >> 12) + x & 657919113 * TrigTables.lLast;
				// Here a full displaced row is fetched from sampleSingle for each pixel, and just
				// the value at idx is kept.
				result[x] = sampleSingle(0, (sinAmplitude >> 12) + i & TrigTables.zLast * -1065918263, -488087493)[idx];
			}
		}
		return result;
	}

	@Override
	int[][] fetchRows(int j, int dummy) {
		try {
			int[][] result = fallbackBuffer.getRows(j, 598980384);
			if (fallbackBuffer.missed) {
				if (dummy != -2092276213) {
					throw new IllegalStateException();
				}
				int[] output = sampleSingle(1, j, -2062586133);
				int[] input = sampleSingle(2, j, 507386131);
				int[] channel0 = result[0];
				int[] channel1 = result[1];
				int[] channel2 = result[2];
				for (int x = 0; x < TrigTables.lSize * -645957043; x++) {
					if (dummy != -2092276213) {
						while (true) {
						}
					}
					int index = output[x] * 255 >> 12 & 0xff;
					int j2 = input[x] * -429745553 * phase >> 12;
					int sinAmplitude = TrigTables.sinTable[index] * j2 >> 12;
					int cosAmplitude = TrigTables.cosTable[index] * j2 >> 12;
					int idx = (cosAmplitude >> 12) + x & 657919113 * TrigTables.lLast;
					int[][] samples = sampleQuad(0, (sinAmplitude >> 12) + j & TrigTables.zLast * -1065918263, 1382620601);
					channel0[x] = samples[0][idx];
					channel1[x] = samples[1][idx];
					channel2[x] = samples[2][idx];
				}
			}
			return result;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("aii.a(").append(')').toString());
		}
	}

	@Override
	int[][] getTexels(int i) {
		int[][] result = fallbackBuffer.getRows(i, 598980384);
		if (fallbackBuffer.missed) {
			int[] output = sampleSingle(1, i, -1257794122);
			int[] input = sampleSingle(2, i, -1234342719);
			int[] channel0 = result[0];
			int[] channel1 = result[1];
			int[] channel2 = result[2];
			for (int x = 0; x < TrigTables.lSize * -645957043; x++) {
				int index = output[x] * 255 >> 12 & 0xff;
				int j2 = input[x] * -429745553 * phase >> 12;
				int sinAmplitude = TrigTables.sinTable[index] * j2 >> 12;
				int cosAmplitude = TrigTables.cosTable[index] * j2 >> 12;
				int idx = (cosAmplitude >> 12) + x & 657919113 * TrigTables.lLast;
				int[][] samples = sampleQuad(0, (sinAmplitude >> 12) + i & TrigTables.zLast * -1065918263, 1325049841);
				channel0[x] = samples[0][idx];
				channel1[x] = samples[1][idx];
				channel2[x] = samples[2][idx];
			}
		}
		return result;
	}

	@Override
	int[] fetchRow(int i) {
		int[] result = buffer.lookupFlagged(i, -226701169);
		if (buffer.missed) {
			int[] output = sampleSingle(1, i, 147799082);
			int[] input = sampleSingle(2, i, -1234146301);
			for (int x = 0; x < TrigTables.lSize * -645957043; x++) {
				int index = output[x] >> 4 & 0xff;
				int j2 = input[x] * -429745553 * phase >> 12;
				int sinAmplitude = TrigTables.sinTable[index] * j2 >> 12;
				int cosAmplitude = TrigTables.cosTable[index] * j2 >> 12;
				int idx = (cosAmplitude >> 12) + x & 657919113 * TrigTables.lLast;
				result[x] = sampleSingle(0, (sinAmplitude >> 12) + i & TrigTables.zLast * -1065918263, -458964978)[idx];
			}
		}
		return result;
	}

	@Override
	int[][] fetchBlock(int i) {
		int[][] result = fallbackBuffer.getRows(i, 598980384);
		if (fallbackBuffer.missed) {
			int[] output = sampleSingle(1, i, 1281201000);
			int[] input = sampleSingle(2, i, -1012894534);
			int[] channel0 = result[0];
			int[] channel1 = result[1];
			int[] channel2 = result[2];
			for (int x = 0; x < TrigTables.lSize * -645957043; x++) {
				int index = output[x] * 255 >> 12 & 0xff;
				int j2 = input[x] * -429745553 * phase >> 12;
				int sinAmplitude = TrigTables.sinTable[index] * j2 >> 12;
				int cosAmplitude = TrigTables.cosTable[index] * j2 >> 12;
				int idx = (cosAmplitude >> 12) + x & 657919113 * TrigTables.lLast;
				int[][] samples = sampleQuad(0, (sinAmplitude >> 12) + i & TrigTables.zLast * -1065918263, 1637080028);
				channel0[x] = samples[0][idx];
				channel1[x] = samples[1][idx];
				channel2[x] = samples[2][idx];
			}
		}
		return result;
	}

	@Override
	int[] fetchTiles(int i) {
		int[] result = buffer.lookupFlagged(i, -226701169);
		if (buffer.missed) {
			int[] output = sampleSingle(1, i, -823353961);
			int[] input = sampleSingle(2, i, -1389128719);
			for (int x = 0; x < TrigTables.lSize * -645957043; x++) {
				int index = output[x] >> 4 & 0xff;
				int j2 = input[x] * -429745553 * phase >> 12;
				int sinAmplitude = TrigTables.sinTable[index] * j2 >> 12;
				int cosAmplitude = TrigTables.cosTable[index] * j2 >> 12;
				int idx = (cosAmplitude >> 12) + x & 657919113 * TrigTables.lLast;
				result[x] = sampleSingle(0, (sinAmplitude >> 12) + i & TrigTables.zLast * -1065918263, -1620248344)[idx];
			}
		}
		return result;
	}

	@Override
	int[] fetchPixels(int i, byte dummy) {
		try {
			int[] result = buffer.lookupFlagged(i, -226701169);
			if (buffer.missed) {
				int[] output = sampleSingle(1, i, -1344013513);
				int[] input = sampleSingle(2, i, -779400745);
				for (int x = 0; x < TrigTables.lSize * -645957043; x++) {
					if (dummy >= 14) {
						while (true) {
						}
					}
					int index = output[x] >> 4 & 0xff;
					int j2 = input[x] * -429745553 * phase >> 12;
					int sinAmplitude = TrigTables.sinTable[index] * j2 >> 12;
					int cosAmplitude = TrigTables.cosTable[index] * j2 >> 12;
					int idx = (cosAmplitude >> 12) + x & 657919113 * TrigTables.lLast;
					result[x] = sampleSingle(0, (sinAmplitude >> 12) + i & TrigTables.zLast * -1065918263, 930850401)[idx];
				}
			}
			return result;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("aii.h(").append(')').toString());
		}
	}
		
	@Override
	void readChild(int index, PacketBuffer buffer, int j) {
		try {
			switch (index) {
			case 0:
				phase = (buffer.readUnsignedShort(1781452066) << 4) * -862059377;
				break;
			case 1:
				boolean bool;
				if (buffer.readUnsignedByte(-1452239383) == 1) {
					if (j >= -919887645) {
						return;
					}
					bool = true;
				} else {
					bool = false;
				}
				useHighDetail = bool;
				break;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("aii.q(").append(')').toString());
		}
	}

	@Override
	void readBody(int index, PacketBuffer buffer) {
		switch (index) {
		// Index 0 shifts an unsigned short left by 4 and stores it into phase with a fixed
		// multiplier. Index 1 sets useHighDetail only for a byte of exactly 1, so 0 and 2 both
		// give false. Other indices read nothing.
		case 0:
			phase = (buffer.readUnsignedShort(-506561503) << 4) * -862059377;
			break;
		case 1:
			useHighDetail = buffer.readUnsignedByte(-1467616881) == 1;
			break;
		}
	}

	@Override
	void readHeader(int index, PacketBuffer buffer) {
		switch (index) {
		case 0:
			phase = (buffer.readUnsignedShort(-1960475157) << 4) * -862059377;
			break;
		case 1:
			useHighDetail = buffer.readUnsignedByte(-1316242123) == 1;
			break;
		}
	}

	static final void opCheckLocation(ScriptState state, int dummy) {
		try {
			// Pops a packed int and splits it into a 2-bit field from bits 28–29 and two 14-bit
			// fields from bits 14–27 and 0–13. For example, (1 << 28) | (3200 << 14) | 3200
			// unpacks to 1, 3200 and 3200.
			int location = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
			CollisionGrid wrapper = RouteWalker.getDefaultStore(-1186556804);
			// With no default store, the popped value is simply dropped and nothing else changes.
			if (wrapper != null) {
				if (dummy >= -735753860) {
					while (true) {
					}
				}
				// ScriptConstants.sizes[1] and sizes[2] reach NameEncoder.setOffsets only when
				// fillWithWalkable returns true.
				if (wrapper.fillWithWalkable(location >> 28 & 0x3, location >> 14 & 0x3fff, location & 0x3fff, ScriptConstants.sizes, -309025849)) {
					if (dummy >= -735753860) {
						throw new IllegalStateException();
					}
					NameEncoder.setOffsets(ScriptConstants.sizes[1], ScriptConstants.sizes[2], -838603246);
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("aii.ael(").append(')').toString());
		}
	}

	/* Strips markup tags from the string on top of the object stack:
	 * 
	 * characters from '<' up to the closing '>' are skipped
	 */
	static final void opStripTags(ScriptState state, int dummy) {
		try {
			// A null entry on objectStack fails at arg.length() and is rethrown through
			// ErrorWrapper.
			String arg = (String) state.objectStack[(state.objectTop -= -123197377) * 880789439];
			StringBuilder result = new StringBuilder(arg.length());
			boolean skip = false;
			// Examples: "a<b>c" gives "ac", a stray '>' in "a>b" gives "ab", and an unclosed "a<b"
			// gives "a". Tags do not nest: "<<x>y" gives "y".
			for (int i = 0; i < arg.length(); i++) {
				if (dummy <= 1640874083) {
					while (true) {
					}
				}
				char chr = arg.charAt(i);
				if (chr == '<') {
					if (dummy <= 1640874083) {
						while (true) {
						}
					}
					skip = true;
				} else if (chr == '>') {
					if (dummy <= 1640874083)
						return;
					skip = false;
				} else if (!skip) {
					if (dummy <= 1640874083)
						throw new IllegalStateException();
					result.append(chr);
				}
			}
			// The two objectTop updates use opposite constants, so objectTop ends where it
			// started. The stripped string goes into the slot computed after the second update.
			state.objectStack[(state.objectTop -= 123197377) * 880789439 - 1] = result.toString();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("aii.aaf(").append(')').toString());
		}
	}
	
	static final int maxAmplitude = 32768;
	static final boolean debugMode = false;

	public static int getConfigValue(byte dummy) {
		try {
			// Reads the shared static SceneBuffer.mode times a fixed constant, so the result
			// follows any change to that field.
			return SceneBuffer.mode * 357684693;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("aii.a(").append(')').toString());
		}
	}
}
