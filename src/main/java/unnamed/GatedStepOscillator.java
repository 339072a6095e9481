/*
 * Builds a two-level pattern from table coordinates alone, without sampling any input. Each fetch
 * method gets a cached row and, on a miss, fills it using TrigTables.lTable for element i's x
 * position and TrigTables.zTable for the row's channel. stepA and stepB split the x and y axes
 * into cells, and limit marks a band at the start of each cell. For each texel, the band tests and
 * the difference of the two cell indices modulo wrapStep choose 0 or 4096. Nothing is derived when
 * the decoders run, so new field values take effect on the next miss.
 */
package unnamed;

// Field values are stored multiplied by obfuscation keys; every output texel is
// either 0 or 4096.
public class GatedStepOscillator extends TextureOperation {

	static final int modeOne = 1;
	static final int indexZero = 1;
	/**
	 * wrapStep is the modulus for the cell-index difference; indexZero holds 1, the residue that
	 * the y band accepts.
	 */
	static final int wrapStep = 4;
	static final int levelDefault = 204;

	/**
	 * stepA and stepB come from unsigned bytes and limit from an unsigned short; each is
	 * multiplied by its own constant before use.
	 */
	int stepA;
	int stepB;
	int limit;

	public GatedStepOscillator() {
		super(0, true);
		try {
			stepA = 682128759;
			stepB = 957298193;
			limit = -1643398732;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("aie.<init>(").append(')').toString());
		}
	}

	@Override
	void readHeader(int category, PacketBuffer buf) {
		// Categories 0 and 1 read one byte each and category 2 reads two. Any other category reads
		// nothing and leaves the fields unchanged.
		if (category == 0)
			stepA = buf.readUnsignedByte(-1751542268) * 682128759;
		else if (category == 1)
			stepB = buf.readUnsignedByte(-1381042754) * 957298193;
		else if (category == 2)
			limit = buf.readUnsignedShort(89569777) * 1655191263;
	}

	@Override
	void readBody(int category, PacketBuffer buf) {
		// Same layout as readHeader and readChild.
		if (category == 0)
			stepA = buf.readUnsignedByte(-1238336298) * 682128759;
		else if (category == 1)
			stepB = buf.readUnsignedByte(1378305919) * 957298193;
		else if (category == 2)
			limit = buf.readUnsignedShort(1163722901) * 1655191263;
	}

	@Override
	void readChild(int field, PacketBuffer buf, int e_unused) {
		try {
			if (field == 0)
				stepA = buf.readUnsignedByte(373429905) * 682128759;
			else if (field == 1)
				stepB = buf.readUnsignedByte(810319018) * 957298193;
			else if (field == 2)
				limit = buf.readUnsignedShort(294951350) * 1655191263;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("aie.q(").append(')').toString());
		}
	}

	@Override
	int[] fetchColumn(int channel) {
		int[] dest = buffer.lookupFlagged(channel, -226701169);
		if (buffer.missed) {
			for (int i = 0; i < TrigTables.lSize * -645957043; i++) {
				int xPos = TrigTables.lTable[i];
				// yPos depends only on channel, so it is the same for every element of the row.
				int yPos = TrigTables.zTable[channel];
				// ampA is the cell index along x. With a step product of 8 and xPos 1024, ampA is
				// 1024*8>>12 = 2.
				int ampA = xPos * (stepA * -1648430009) >> 12;
				int ampB = yPos * (stepB * -397772047) >> 12;
				// modA is the offset inside the cell, rescaled by the step. With a step product of
				// 8 there are 4096/8 = 512 positions per cell, so xPos 1100 gives 1100 % 512 = 76,
				// times 8 = 608. A step product of 0 or above 4096 makes a divisor zero, and this
				// line throws ArithmeticException. A negative xPos gives a negative offset because
				// % keeps the sign.
				int modA = xPos
						% (4096 / (stepA * -1648430009))
						* (stepA * -1648430009);
				int modB = yPos
						% (4096 / (stepB * -397772047))
						* (stepB * -397772047);
				// Inside the y band, only cells whose index difference is 1 modulo wrapStep and
				// whose modA is outside the x band stay lit; every other texel here is set to 0.
				if (modB < limit * -1739520737) {
					// These loops reduce the difference into 0..wrapStep-1, as Math.floorMod does:
					// -5 becomes -1, then 3. The number of passes grows with the size of the
					// difference.
					int wrap = ampA - ampB;
					while (wrap < 0)
						wrap += wrapStep;
					while (wrap > wrapStep - 1)
						wrap -= wrapStep;
					if (indexZero != wrap) {
						dest[i] = 0;
						continue;
					}
					if (modA < limit * -1739520737) {
						dest[i] = 0;
						continue;
					}
				}
				// Reached from outside the y band, or from inside it with modA at or above limit,
				// where this test is false. Inside the x band, only a difference of 0 modulo
				// wrapStep stays lit.
				if (modA < -1739520737 * limit) {
					int difference = ampA - ampB;
					while (difference < 0)
						difference += wrapStep;
					while (difference > wrapStep - 1)
						difference -= wrapStep;
					if (difference > 0) {
						dest[i] = 0;
						continue;
					}
				}
				// For example, a texel with both modA and modB at or above limit always reaches
				// here.
				dest[i] = 4096;
			}
		}
		return dest;
	}

	@Override
	int[] fetchRow(int channel) {
		// Computes exactly the same values as fetchColumn.
		int[] dest = buffer.lookupFlagged(channel, -226701169);
		if (buffer.missed) {
			for (int i = 0; i < TrigTables.lSize * -645957043; i++) {
				int xPos = TrigTables.lTable[i];
				int yPos = TrigTables.zTable[channel];
				int ampA = xPos * (stepA * -1648430009) >> 12;
				int ampB = yPos * (stepB * -397772047) >> 12;
				int modA = xPos
						% (4096 / (stepA * -1648430009))
						* (stepA * -1648430009);
				int modB = yPos
						% (4096 / (stepB * -397772047))
						* (stepB * -397772047);
				if (modB < limit * -1739520737) {
					int wrap = ampA - ampB;
					while (wrap < 0)
						wrap += wrapStep;
					while (wrap > wrapStep - 1)
						wrap -= wrapStep;
					if (indexZero != wrap) {
						dest[i] = 0;
						continue;
					}
					if (modA < limit * -1739520737) {
						dest[i] = 0;
						continue;
					}
				}
				if (modA < -1739520737 * limit) {
					int wrap2 = ampA - ampB;
					while (wrap2 < 0)
						wrap2 += wrapStep;
					while (wrap2 > wrapStep - 1)
						wrap2 -= wrapStep;
					if (wrap2 > 0) {
						dest[i] = 0;
						continue;
					}
				}
				dest[i] = 4096;
			}
		}
		return dest;
	}

	@Override
	int[] fetchTiles(int channel) {
		// Computes exactly the same values as fetchColumn.
		int[] dest = buffer.lookupFlagged(channel, -226701169);
		if (buffer.missed) {
			for (int i = 0; i < TrigTables.lSize * -645957043; i++) {
				int xPos = TrigTables.lTable[i];
				int yPos = TrigTables.zTable[channel];
				int ampA = xPos * (stepA * -1648430009) >> 12;
				int ampB = yPos * (stepB * -397772047) >> 12;
				int modA = xPos
						% (4096 / (stepA * -1648430009))
						* (stepA * -1648430009);
				int modB = yPos
						% (4096 / (stepB * -397772047))
						* (stepB * -397772047);
				if (modB < limit * -1739520737) {
					int wrap = ampA - ampB;
					while (wrap < 0)
						wrap += wrapStep;
					while (wrap > wrapStep - 1)
						wrap -= wrapStep;
					if (indexZero != wrap) {
						dest[i] = 0;
						continue;
					}
					if (modA < limit * -1739520737) {
						dest[i] = 0;
						continue;
					}
				}
				if (modA < -1739520737 * limit) {
					int wrap2 = ampA - ampB;
					while (wrap2 < 0)
						wrap2 += wrapStep;
					while (wrap2 > wrapStep - 1)
						wrap2 -= wrapStep;
					if (wrap2 > 0) {
						dest[i] = 0;
						continue;
					}
				}
				dest[i] = 4096;
			}
		}
		return dest;
	}

	@Override
	int[] fetchPixels(int channel, byte band) {
		try {
			// Same rule as fetchColumn. Any RuntimeException, including the ArithmeticException
			// from a zero divisor, is rethrown wrapped with this method's tag.
			int[] dest = buffer.lookupFlagged(channel, -226701169);
			if (buffer.missed) {
				for (int i = 0; i < TrigTables.lSize * -645957043; i++) {
					if (band >= 14)
						throw new IllegalStateException();
					int xPos = TrigTables.lTable[i];
					int yPos = TrigTables.zTable[channel];
					int ampA = xPos * (stepA * -1648430009) >> 12;
					int ampB = yPos * (stepB * -397772047) >> 12;
					int modA = xPos
							% (4096 / (stepA * -1648430009))
							* (stepA * -1648430009);
					int modB = yPos
							% (4096 / (stepB * -397772047))
							* (stepB * -397772047);
					if (modB < limit * -1739520737) {
						int wrap = ampA - ampB;
						while (wrap < 0) {
							if (band >= 14)
								while (true) {}
							wrap += wrapStep;
						}
						while (wrap > wrapStep - 1)
							wrap -= wrapStep;
						if (indexZero != wrap) {
							if (band >= 14)
								throw new IllegalStateException();
							dest[i] = 0;
							continue;
						}
						if (modA < limit * -1739520737) {
							dest[i] = 0;
							continue;
						}
					}
					if (modA < -1739520737 * limit) {
						int wrap2 = ampA - ampB;
						while (wrap2 < 0)
							wrap2 += wrapStep;
						while (wrap2 > wrapStep - 1) {
							if (band >= 14)
								throw new IllegalStateException();
							wrap2 -= wrapStep;
						}
						if (wrap2 > 0) {
							if (band >= 14)
								throw new IllegalStateException();
							dest[i] = 0;
							continue;
						}
					}
					dest[i] = 4096;
				}
			}
			return dest;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("aie.h(").append(')').toString());
		}
	}
}
