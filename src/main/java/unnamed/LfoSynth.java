/*
 * Generates a repeating wave pattern row by row with no inputs, reading the coordinate tables
 * zTable and lTable and the sine table from TrigTables. For each pixel, mode picks whether the
 * phase follows the difference between column and row positions or the distance from the centre.
 * frequency scales that phase, and shape turns its low 12 bits into a sine, triangle or plain ramp
 * level. Rows are cached in buffer and rebuilt only when buffer.missed is set. Every lifecycle
 * hook calls TrigTables.initTrigTables; opTestCondition is a separate static script operation.
 */
package unnamed;

public class LfoSynth extends TextureOperation {

	static final int SHAPE_NONE = 0;
	static final int SHAPE_ZERO = 0;
	static final int SHAPE_PAUSE = 0;
	static final int SHAPE_HOLD = 0;
	static final int SHAPE_ONE = 1;
	static final int SHAPE_SQUARE = 2;
	int mode;
	int shape;
	int frequency;

	public LfoSynth() {
		super(0, true);
		try {
			mode = 0;
			shape = 0;
			frequency = 1958189325;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("aij.<init>(").append(')').toString());
		}
	}

	@Override
	void onEnter() {
		TrigTables.initTrigTables((byte) -22);
	}

	@Override
	void onExit() {
		TrigTables.initTrigTables((byte) -36);
	}

	@Override
	void reset() {
		TrigTables.initTrigTables((byte) -32);
	}

	@Override
	void prepare(int dummy) {
		try {
			TrigTables.initTrigTables((byte) -18);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("aij.b(").append(')').toString());
		}
	}
	
	@Override
	int[] fetchColumn(int y) {
		int[] result = buffer.lookupFlagged(y, -226701169);
		if (buffer.missed) {
			int rowPos = TrigTables.zTable[y];
			// Centres the table position on 2048, then halves it. The shift applies after the
			// subtraction because minus binds tighter than >>.
			int rowOffset = rowPos - 2048 >> 1;
			for (int x = 0; x < -645957043 * TrigTables.lSize; x++) {
				int colPos = TrigTables.lTable[x];
				int colOffset = colPos - 2048 >> 1;
				// In the difference branch, every pixel with the same colPos minus rowPos gets the
				// same wave, so the level is constant along those lines.
				int wave;
				// mode 0 runs the wave along the diagonal, otherwise it spreads radially from the centre
				if (mode * 635708595 == 0)
					wave = (colPos - rowPos) * (2050219461 * frequency);
				else {
					// Example: colPos 4096 and rowPos 2048 give offsets 1024 and 0. Then 1024*1024
					// >> 12 = 256, /4096 = 0.0625, sqrt = 0.25, and times 4096 = 1024, so distance
					// equals the offset length in the same units.
					int distance = (int) (Math.sqrt((colOffset * colOffset + rowOffset * rowOffset >> 12) / 4096.0F) * 4096.0);
					wave = (int) (frequency * 2050219461 * distance
							* 3.141592653589793);
				}
				// Subtracting the bits above the low 12 leaves wave & 0xfff, a phase from 0 to
				// 4095 even when wave is negative or has overflowed. For example, wave 5000 gives
				// 904 and wave -1 gives 4095.
				int level = wave - (wave & ~0xfff);
				// The test uses shape times a fixed constant. One result indexes sinTable with the
				// top 8 bits of the phase and maps the entry through (s + 4096) >> 1. Another
				// folds the phase into a triangle, and any other value keeps the 0..4095 ramp.
				if (0 == 516356207 * shape)
					level = TrigTables.sinTable[level >> 4 & 0xff] + 4096 >> 1;
				else if (2 == 516356207 * shape) {
					level -= 2048;
					if (level < 0)
						level = -level;
					// Triangle example: phase 904 gives |904 - 2048| = 1144 and (2048 - 1144) << 1
					// = 1808. Phase 2048 peaks at 4096, and phase 0 gives 0.
					level = 2048 - level << 1;
				}
				result[x] = level;
			}
		}
		return result;
	}

	@Override
	int[] fetchRow(int y) {
		int[] result = buffer.lookupFlagged(y, -226701169);
		if (buffer.missed) {
			int rowPos = TrigTables.zTable[y];
			int rowOffset = rowPos - 2048 >> 1;
			for (int x = 0; x < -645957043 * TrigTables.lSize; x++) {
				int colPos = TrigTables.lTable[x];
				int colOffset = colPos - 2048 >> 1;
				int wave;
				if (mode * 635708595 == 0)
					wave = (colPos - rowPos) * (2050219461 * frequency);
				else {
					int distance = (int) (Math.sqrt((colOffset * colOffset + rowOffset * rowOffset >> 12) / 4096.0F) * 4096.0);
					wave = (int) (frequency * 2050219461 * distance
							* 3.141592653589793);
				}
				int level = wave - (wave & ~0xfff);
				if (0 == 516356207 * shape)
					level = TrigTables.sinTable[level >> 4 & 0xff] + 4096 >> 1;
				else if (2 == 516356207 * shape) {
					level -= 2048;
					if (level < 0)
						level = -level;
					level = 2048 - level << 1;
				}
				result[x] = level;
			}
		}
		return result;
	}

	@Override
	int[] fetchTiles(int y) {
		int[] result = buffer.lookupFlagged(y, -226701169);
		if (buffer.missed) {
			int rowPos = TrigTables.zTable[y];
			int rowOffset = rowPos - 2048 >> 1;
			for (int x = 0; x < -645957043 * TrigTables.lSize; x++) {
				int colPos = TrigTables.lTable[x];
				int colOffset = colPos - 2048 >> 1;
				int wave;
				if (mode * 635708595 == 0)
					wave = (colPos - rowPos) * (2050219461 * frequency);
				else {
					int distance = (int) (Math.sqrt((colOffset * colOffset + rowOffset * rowOffset >> 12) / 4096.0F) * 4096.0);
					wave = (int) (frequency * 2050219461 * distance
							* 3.141592653589793);
				}
				int level = wave - (wave & ~0xfff);
				if (0 == 516356207 * shape)
					level = TrigTables.sinTable[level >> 4 & 0xff] + 4096 >> 1;
				else if (2 == 516356207 * shape) {
					level -= 2048;
					if (level < 0)
						level = -level;
					level = 2048 - level << 1;
				}
				result[x] = level;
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
				int rowPos = TrigTables.zTable[y];
				int rowOffset = rowPos - 2048 >> 1;
				for (int x = 0; x < -645957043 * TrigTables.lSize; x++) {
					int colPos = TrigTables.lTable[x];
					int colOffset = colPos - 2048 >> 1;
					int wave;
					if (mode * 635708595 == 0) {
						if (dummy >= 14)
							throw new IllegalStateException();
						wave = (colPos - rowPos) * (2050219461 * frequency);
					} else {
						int distance = (int) (Math.sqrt((colOffset * colOffset + rowOffset * rowOffset >> 12) / 4096.0F) * 4096.0);
						wave = (int) (frequency * 2050219461 * distance
								* 3.141592653589793);
					}
					int level = wave - (wave & ~0xfff);
					if (0 == 516356207 * shape)
						level = TrigTables.sinTable[level >> 4 & 0xff] + 4096 >> 1;
					else if (2 == 516356207 * shape) {
						if (dummy >= 14) {
							while (true) {
							}
						}
						level -= 2048;
						if (level < 0) {
							if (dummy >= 14)
								throw new IllegalStateException();
							level = -level;
						}
						level = 2048 - level << 1;
					}
					result[x] = level;
				}
			}
			return result;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("aij.h(").append(')').toString());
		}
	}

	@Override
	void readChild(int index, PacketBuffer packetbuffer, int dummy) {
		try {
			switch (index) {
			case 0:
				// Index 0 sets mode, 1 sets shape and 3 sets frequency, each from one unsigned
				// byte times a fixed constant. Index 2, or any other index, reads nothing and
				// leaves all three fields unchanged.
				mode = packetbuffer.readUnsignedByte(934800004) * 498018939;
				break;
			case 1:
				shape = packetbuffer.readUnsignedByte(-497348041) * -1080990065;
				break;
			case 3:
				frequency = packetbuffer.readUnsignedByte(-2023231855) * 1958189325;
				break;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("aij.q(").append(')').toString());
		}
	}

	@Override
	void readBody(int index, PacketBuffer packetbuffer) {
		switch (index) {
		case 0:
			mode = packetbuffer.readUnsignedByte(1766028768) * 498018939;
			break;
		case 1:
			shape = packetbuffer.readUnsignedByte(-1861072995) * -1080990065;
			break;
		case 3:
			frequency = packetbuffer.readUnsignedByte(-1932606963) * 1958189325;
			break;
		}
	}

	@Override
	void readHeader(int index, PacketBuffer packetbuffer) {
		switch (index) {
		case 0:
			mode = packetbuffer.readUnsignedByte(-1658630005) * 498018939;
			break;
		case 1:
			shape = packetbuffer.readUnsignedByte(372459743) * -1080990065;
			break;
		case 3:
			frequency = packetbuffer.readUnsignedByte(835708325) * 1958189325;
			break;
		}
	}

	static final void opTestCondition(ScriptState state, byte dummy) {
		try {
			// Pops an id from intStack, then picks secondaryQueue when state.ready is set and
			// primaryQueue otherwise.
			int entityId = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
			Location location;
			if (state.ready) {
				if (dummy != 0) {
					while (true) {
					}
				}
				location = state.secondaryQueue;
			} else {
				location = state.primaryQueue;
			}

			int[] stack = state.intStack;
			// The two stackTop updates use opposite constants, so stackTop ends where it started.
			// The 1 or 0 from selectIn on the scene's seqCache goes into the slot computed after
			// the second update.
			int slot = (state.stackTop -= 1447397981) * -2092276213 - 1;
			int value;
			if (location.selectIn(state.scene.seqCache, entityId, -1, 1141747225)) {
				if (dummy != 0) {
					while (true) {
					}
				}
				value = 1;
			} else {
				value = 0;
			}
			stack[slot] = value;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("aij.apj(").append(')').toString());
		}
	}
}
