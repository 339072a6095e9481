/*
 * Remaps input 0 linearly, element by element, through two parameters, base and span, and a cached
 * gain derived from them. The three decode methods each read base and span as unsigned shorts and
 * the useHighDetail flag as one byte, using the same layout. The prepare, onEnter, onExit and
 * reset hooks recompute gain. Each fetch method gets a cached output from buffer (one row) or
 * fallbackBuffer (three rows). Only when that lookup reports a miss does it sample input 0 for the
 * same channel and fill every element with the scaled base plus the scaled gain times the sample,
 * shifted right 12.
 */
package unnamed;

// Maps the source channel onto the range base..span. Field values are stored
// multiplied by obfuscation keys.
public class GainOscillator extends TextureOperation {

	static final boolean enabled = false;
	static final int DEFAULT_SPAN = 3072;
	static final int DEFAULT_BASE = 1024;

	/**
	 * base is written only by the decoders, from an unsigned 16-bit value times a fixed constant,
	 * and every read multiplies it by another constant before use.
	 */
	int base;
	int span;
	/**
	 * The fetch methods read gain, not span, so after a decode changes span or base, one of these
	 * hooks must run before the next fetch. Otherwise the output still uses the old pair.
	 */
	int gain;         // span minus base, recomputed by prepare/onEnter/onExit/reset

	public GainOscillator() {
		super(1, false);
		try {
			base = -2006727680;
			span = 965118976;
			gain = 1538447360;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("aid.<init>(").append(')').toString());
		}
	}

	/**
	 * Opcodes 0 and 1 each read two bytes as an unsigned short. Opcode 2 reads one byte and sets
	 * useHighDetail only when it equals 1, so any other byte clears it. Any other opcode reads
	 * nothing and leaves every field as it was.
	 */
	@Override
	void readBody(int opcode, PacketBuffer buf) {
		if (opcode == 0)
			base = buf.readUnsignedShort(959584569) * 518134001;
		else if (opcode == 1)
			span = buf.readUnsignedShort(300674737) * 1026520545;
		else if (opcode == 2)
			useHighDetail = (buf.readUnsignedByte(409218880) == 1);
	}

	/**
	 * Same layout as readBody and readChild, so a value decoded through any of the three gives the
	 * same fields.
	 */
	@Override
	void readHeader(int opcode, PacketBuffer buf) {
		if (opcode == 0)
			base = buf.readUnsignedShort(-1107849346) * 518134001;
		else if (opcode == 1)
			span = buf.readUnsignedShort(-15676925) * 1026520545;
		else if (opcode == 2)
			useHighDetail = (buf.readUnsignedByte(1038189741) == 1);
	}

	@Override
	void readChild(int field, PacketBuffer buf, int e_unused) {
		// Any RuntimeException thrown while reading is rethrown wrapped with a tag naming this
		// method.
		try {
			if (field == 0)
				base = buf.readUnsignedShort(1349586397) * 518134001;
			else if (field == 1)
				span = buf.readUnsignedShort(-178101985) * 1026520545;
			else if (field == 2)
				useHighDetail = (buf.readUnsignedByte(-294552744) == 1);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("aid.q(").append(')').toString());
		}
	}

	@Override
	void onEnter() {
		gain = span * -1905935429 - base * 2121966603;
	}

	@Override
	void onExit() {
		gain = span * -1905935429 - base * 2121966603;
	}

	@Override
	void reset() {
		gain = span * -1905935429 - base * 2121966603;
	}

	@Override
	void prepare(int delta) {
		try {
			// Same recomputation as onEnter, onExit and reset.
			gain = span * -1905935429 - base * 2121966603;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("aid.b(").append(')').toString());
		}
	}

	@Override
	int[] fetchColumn(int channel) {
		int[] dest = buffer.lookupFlagged(channel, -226701169);
		// When buffer.missed is false, dest is returned without being written.
		if (buffer.missed) {
			// Input 0 is sampled for the same channel, so output element i depends only on input
			// element i.
			int[] basis = sampleSingle(0, channel, 631514837);
			// The scaled gain times the sample is shifted right 12, which floors. With a gain term
			// of 2048, a sample of 4096 adds 2048, a sample of 1 adds 0 and a sample of -1 adds
			// -1. dest and basis must each be at least as long as the scaled TrigTables.lSize
			// bound.
			for (int i = 0; i < TrigTables.lSize * -645957043; i++)
				dest[i] = base * 1694619665 + (gain * 1700841939 * basis[i] >> 12);
		}
		return dest;
	}

	@Override
	int[] fetchRow(int channel) {
		int[] dest = buffer.lookupFlagged(channel, -226701169);
		if (buffer.missed) {
			int[] basis = sampleSingle(0, channel, -1112892471);
			for (int i = 0; i < TrigTables.lSize * -645957043; i++)
				dest[i] = base * 1694619665 + (gain * 1700841939 * basis[i] >> 12);
		}
		return dest;
	}

	@Override
	int[] fetchTiles(int channel) {
		int[] dest = buffer.lookupFlagged(channel, -226701169);
		if (buffer.missed) {
			int[] basis = sampleSingle(0, channel, -1905395822);
			for (int i = 0; i < TrigTables.lSize * -645957043; i++)
				dest[i] = base * 1694619665 + (gain * 1700841939 * basis[i] >> 12);
		}
		return dest;
	}

	@Override
	int[][] fetchCells(int channel) {
		// fallbackBuffer has its own missed flag, separate from buffer's. Only rows 0 to 2 of the
		// cache entry and of the sampled quad are touched.
		int[][] dest = fallbackBuffer.getRows(channel, 598980384);
		if (fallbackBuffer.missed) {
			int[][] basis = sampleQuad(0, channel, 1461144002);
			int[] b0 = basis[0], b1 = basis[1], b2 = basis[2];
			int[] d0 = dest[0], d1 = dest[1], d2 = dest[2];
			// All three rows share one index and one transform, so they stay aligned element by
			// element.
			for (int i = 0; i < TrigTables.lSize * -645957043; i++) {
				d0[i] = base * 1694619665 + (gain * 1700841939 * b0[i] >> 12);
				d1[i] = base * 1694619665 + (gain * 1700841939 * b1[i] >> 12);
				d2[i] = base * 1694619665 + (gain * 1700841939 * b2[i] >> 12);
			}
		}
		return dest;
	}

	@Override
	int[][] fetchBlock(int channel) {
		// Same three-row fill as fetchCells; only the sampleQuad request argument differs.
		int[][] dest = fallbackBuffer.getRows(channel, 598980384);
		if (fallbackBuffer.missed) {
			int[][] basis = sampleQuad(0, channel, 1437732757);
			int[] b0 = basis[0], b1 = basis[1], b2 = basis[2];
			int[] d0 = dest[0], d1 = dest[1], d2 = dest[2];
			for (int i = 0; i < TrigTables.lSize * -645957043; i++) {
				d0[i] = base * 1694619665 + (gain * 1700841939 * b0[i] >> 12);
				d1[i] = base * 1694619665 + (gain * 1700841939 * b1[i] >> 12);
				d2[i] = base * 1694619665 + (gain * 1700841939 * b2[i] >> 12);
			}
		}
		return dest;
	}

	@Override
	int[][] getTexels(int channel) {
		// Same three-row fill as fetchCells.
		int[][] dest = fallbackBuffer.getRows(channel, 598980384);
		if (fallbackBuffer.missed) {
			int[][] basis = sampleQuad(0, channel, 1331870165);
			int[] b0 = basis[0], b1 = basis[1], b2 = basis[2];
			int[] d0 = dest[0], d1 = dest[1], d2 = dest[2];
			for (int i = 0; i < TrigTables.lSize * -645957043; i++) {
				d0[i] = base * 1694619665 + (gain * 1700841939 * b0[i] >> 12);
				d1[i] = base * 1694619665 + (gain * 1700841939 * b1[i] >> 12);
				d2[i] = base * 1694619665 + (gain * 1700841939 * b2[i] >> 12);
			}
		}
		return dest;
	}

	@Override
	int[][] fetchRows(int channel, int check) {
		try {
			// Same three-row fill as fetchCells, but a RuntimeException from the lookup, the
			// sampling or the loop is wrapped with this method's tag.
			int[][] dest = fallbackBuffer.getRows(channel, 598980384);
			if (fallbackBuffer.missed) {
				if (check != -2092276213) {
					while (true) {}
				}
				int[][] basis = sampleQuad(0, channel, 1797479457);
				int[] b0 = basis[0], b1 = basis[1], b2 = basis[2];
				int[] d0 = dest[0], d1 = dest[1], d2 = dest[2];
				for (int i = 0; i < TrigTables.lSize * -645957043; i++) {
					if (check != -2092276213)
						throw new IllegalStateException();
					d0[i] = base * 1694619665 + (gain * 1700841939 * b0[i] >> 12);
					d1[i] = base * 1694619665 + (gain * 1700841939 * b1[i] >> 12);
					d2[i] = base * 1694619665 + (gain * 1700841939 * b2[i] >> 12);
				}
			}
			return dest;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("aid.a(").append(')').toString());
		}
	}

	@Override
	int[] fetchPixels(int channel, byte band) {
		try {
			// Same single-row fill as fetchColumn, with a RuntimeException wrapped with this
			// method's tag.
			int[] dest = buffer.lookupFlagged(channel, -226701169);
			if (buffer.missed) {
				int[] basis = sampleSingle(0, channel, -116262650);
				for (int i = 0; i < TrigTables.lSize * -645957043; i++) {
					if (band >= 14)
						throw new IllegalStateException();
					dest[i] = base * 1694619665 + (gain * 1700841939 * basis[i] >> 12);
				}
			}
			return dest;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("aid.h(").append(')').toString());
		}
	}
}
