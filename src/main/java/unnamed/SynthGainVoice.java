/*
 * Repeats a shrunk copy of one source image across the output, with the repeat counts taken from
 * phaseDivisor horizontally and stepDivisor vertically, each times its multiplier. For each
 * requested key it picks the matching source row from the key modulo the vertical period, and
 * samples that row with index 0 through sampleSingle or sampleQuad. It then fills every output
 * column by stretching x modulo the horizontal period back over the full source width.
 * Single-channel fetches cache in buffer and three-channel ones in fallbackBuffer, and a result is
 * filled only on a cache miss.
 */
package unnamed;

public class SynthGainVoice extends TextureOperation {

	/**
	 * Horizontal repeat count once multiplied by its constant; a zero product makes the width
	 * division throw ArithmeticException, and a count above the width gives a period of 0, so
	 * every column copies source column 0.
	 */
	int phaseDivisor;
	static final int channelCount = 4;
	static final boolean interpolate = false;
	/**
	 * Vertical counterpart of phaseDivisor; a vertical period of 0 samples source row 0 for every
	 * key.
	 */
	int stepDivisor;

	@Override
	int[][] getTexels(int y) {
		int[][] dst = fallbackBuffer.getRows(y, 598980384);
		if (fallbackBuffer.missed) {
			// limit is the horizontal period in output columns: a width of 256 and a repeat count
			// of 4 gives 64.
			int limit = TrigTables.lSize * -645957043 / (phaseDivisor * 197986685);
			// limitZ is the vertical period, zSize divided by the vertical repeat count.
			int limitZ = -1289621515 * TrigTables.zSize / (1785070109 * stepDivisor);
			int[][] temp;
			if (limitZ > 0) {
				// The key's position within its period is stretched to the full height: with
				// height 256 and period 64, y = 70 gives 6 * 256 / 64 = 24.
				temp = this.sampleQuad(0, -1289621515 * TrigTables.zSize * (y % limitZ) / limitZ, 1392691382);
			} else {
				temp = this.sampleQuad(0, 0, 2125491026);
			}

			for (int x = 0; x < TrigTables.lSize * -645957043; ++x) {
				int v;
				if (limit > 0) {
					// The same stretch horizontally: with period 64 and width 256, x = 70 reads
					// source column 24; multiplying before dividing keeps the full resolution.
					v = x % limit * (TrigTables.lSize * -645957043) / limit;
				} else {
					v = 0;
				}

				// Only the first three channel rows are copied from the sample.
				dst[0][x] = temp[0][v];
				dst[1][x] = temp[1][v];
				dst[2][x] = temp[2][v];
			}

		}
		return dst;
	}

	@Override
	int[][] fetchRows(int y, int check) {
		try {
			// Computes the same three-channel row as getTexels and shares its fallbackBuffer entry
			// for y.
			int[][] dst = fallbackBuffer.getRows(y, 598980384);
			if (fallbackBuffer.missed) {
				if (check != -2092276213) {
					throw new IllegalStateException();
				}

				int limit = TrigTables.lSize * -645957043 / (phaseDivisor * 197986685);
				int limitZ = -1289621515 * TrigTables.zSize / (1785070109 * stepDivisor);
				int[][] temp;
				if (limitZ > 0) {
					if (check != -2092276213) {
						throw new IllegalStateException();
					}

					temp = this.sampleQuad(0, -1289621515 * TrigTables.zSize * (y % limitZ) / limitZ, 1615230645);
				} else {
					temp = this.sampleQuad(0, 0, 2060234019);
				}

				for (int x = 0; x < TrigTables.lSize * -645957043; ++x) {
					if (check != -2092276213) {
						throw new IllegalStateException();
					}

					int v;
					if (limit > 0) {
						if (check != -2092276213) {
							throw new IllegalStateException();
						}

						v = x % limit * (TrigTables.lSize * -645957043) / limit;
					} else {
						v = 0;
					}

					dst[0][x] = temp[0][v];
					dst[1][x] = temp[1][v];
					dst[2][x] = temp[2][v];
				}
			}

			return dst;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aic.a(" + ')');
		}
	}

	@Override
	int[][] fetchCells(int y) {
		// Identical to getTexels, with the same cache key and the same sampling.
		int[][] dst = fallbackBuffer.getRows(y, 598980384);
		if (fallbackBuffer.missed) {
			int limit = TrigTables.lSize * -645957043 / (phaseDivisor * 197986685);
			int limitZ = -1289621515 * TrigTables.zSize / (1785070109 * stepDivisor);
			int[][] temp;
			if (limitZ > 0) {
				temp = this.sampleQuad(0, -1289621515 * TrigTables.zSize * (y % limitZ) / limitZ, 1623823012);
			} else {
				temp = this.sampleQuad(0, 0, 1246265985);
			}

			for (int x = 0; x < TrigTables.lSize * -645957043; ++x) {
				int v;
				if (limit > 0) {
					v = x % limit * (TrigTables.lSize * -645957043) / limit;
				} else {
					v = 0;
				}

				dst[0][x] = temp[0][v];
				dst[1][x] = temp[1][v];
				dst[2][x] = temp[2][v];
			}
		}

		return dst;
	}

	/**
	 * Id 0 sets phaseDivisor and id 1 sets stepDivisor, each from one unsigned byte times a fixed
	 * multiplier; other ids change nothing, and readHeader and readBody map the ids the same way.
	 */
	@Override
	void readChild(int childId, PacketBuffer buffer, int parentId) {
		try {
			switch(childId) {
			case 0:
				this.phaseDivisor = buffer.readUnsignedByte(-964514097) * -1688832043;
				break;
			case 1:
				this.stepDivisor = buffer.readUnsignedByte(675745914) * -340602827;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aic.q(" + ')');
		}

	}

	@Override
	int[] fetchColumn(int x) {
		// Single-channel form: the key x picks the source row and the loop index y the column, so
		// for equal keys it returns fetchRow's values from the same buffer entry.
		int[] dst = this.buffer.lookupFlagged(x, -226701169);
		if (this.buffer.missed) {
			int limit = -645957043 * TrigTables.lSize / (phaseDivisor * 197986685);
			int limitZ = -1289621515 * TrigTables.zSize / (1785070109 * stepDivisor);
			int[] temp;
			if (limitZ > 0) {
				temp = this.sampleSingle(0, -1289621515 * TrigTables.zSize * (x % limitZ) / limitZ, -1218299972);
			} else {
				temp = this.sampleSingle(0, 0, -117947006);
			}

			for (int y = 0; y < TrigTables.lSize * -645957043; ++y) {
				if (limit > 0) {
					// Same index as v in the three-channel methods, written as width * (y % limit)
					// / limit.
					dst[y] = temp[TrigTables.lSize * -645957043 * (y % limit) / limit];
				} else {
					dst[y] = temp[0];
				}
			}
		}

		return dst;
	}

	@Override
	int[] fetchRow(int y) {
		int[] dst = this.buffer.lookupFlagged(y, -226701169);
		if (this.buffer.missed) {
			int limit = -645957043 * TrigTables.lSize / (phaseDivisor * 197986685);
			int limitZ = -1289621515 * TrigTables.zSize / (1785070109 * stepDivisor);
			int[] temp;
			if (limitZ > 0) {
				temp = this.sampleSingle(0, -1289621515 * TrigTables.zSize * (y % limitZ) / limitZ, 560423609);
			} else {
				temp = this.sampleSingle(0, 0, -335448587);
			}

			for (int x = 0; x < TrigTables.lSize * -645957043; ++x) {
				if (limit > 0) {
					dst[x] = temp[TrigTables.lSize * -645957043 * (x % limit) / limit];
				} else {
					dst[x] = temp[0];
				}
			}
		}

		return dst;
	}

	@Override
	int[] fetchTiles(int tag) {
		// Identical to fetchRow, keyed by tag.
		int[] dst = this.buffer.lookupFlagged(tag, -226701169);
		if (this.buffer.missed) {
			int limit = -645957043 * TrigTables.lSize / (phaseDivisor * 197986685);
			int limitZ = -1289621515 * TrigTables.zSize / (1785070109 * stepDivisor);
			int[] temp;
			if (limitZ > 0) {
				temp = this.sampleSingle(0, -1289621515 * TrigTables.zSize * (tag % limitZ) / limitZ, -1279931880);
			} else {
				temp = this.sampleSingle(0, 0, -59165636);
			}

			for (int x = 0; x < TrigTables.lSize * -645957043; ++x) {
				if (limit > 0) {
					dst[x] = temp[TrigTables.lSize * -645957043 * (x % limit) / limit];
				} else {
					dst[x] = temp[0];
				}
			}

		}

		return dst;
	}

	@Override
	int[][] fetchBlock(int y) {
		// Identical to getTexels, keyed and cached the same way.
		int[][] dst = fallbackBuffer.getRows(y, 598980384);
		if (fallbackBuffer.missed) {
			int limit = TrigTables.lSize * -645957043 / (phaseDivisor * 197986685);
			int limitZ = -1289621515 * TrigTables.zSize / (1785070109 * stepDivisor);
			int[][] temp;
			if (limitZ > 0) {
				temp = this.sampleQuad(0, -1289621515 * TrigTables.zSize * (y % limitZ) / limitZ, 1419854929);
			} else {
				temp = this.sampleQuad(0, 0, 2094555481);
			}

			for (int x = 0; x < TrigTables.lSize * -645957043; ++x) {
				int v;
				if (limit > 0) {
					v = x % limit * (TrigTables.lSize * -645957043) / limit;
				} else {
					v = 0;
				}

				dst[0][x] = temp[0][v];
				dst[1][x] = temp[1][v];
				dst[2][x] = temp[2][v];
			}

		}
		return dst;
	}

	@Override
	void readHeader(int childId, PacketBuffer buffer) {
		switch(childId) {
		case 0:
			this.phaseDivisor = buffer.readUnsignedByte(-1311616279) * -1688832043;
			break;
		case 1:
			this.stepDivisor = buffer.readUnsignedByte(284033416) * -340602827;
		}

	}

	@Override
	void readBody(int childId, PacketBuffer buffer) {
		switch(childId) {
		case 0:
			this.phaseDivisor = buffer.readUnsignedByte(-617243453) * -1688832043;
			break;
		case 1:
			this.stepDivisor = buffer.readUnsignedByte(2021618912) * -340602827;
		}

	}

	@Override
	int[] fetchPixels(int pixelIndex, byte secondary) {
		try {
			int[] dst = this.buffer.lookupFlagged(pixelIndex, -226701169);
			if (this.buffer.missed) {
				// subPixels and subTiles are the horizontal and vertical periods, computed as
				// limit and limitZ are elsewhere.
				int subPixels = -645957043 * TrigTables.lSize / (phaseDivisor * 197986685);
				int subTiles = -1289621515 * TrigTables.zSize / (1785070109 * stepDivisor);
				int[] temp;
				if (subTiles > 0) {
					if (secondary >= 14) {
						while (true) {
						}
					}

					temp = this.sampleSingle(0, -1289621515 * TrigTables.zSize * (pixelIndex % subTiles) / subTiles, 926333439);
				} else {
					temp = this.sampleSingle(0, 0, -383001305);
				}

				for (int tileIndex = 0; tileIndex < TrigTables.lSize * -645957043; ++tileIndex) {
					if (subPixels > 0) {
						if (secondary >= 14) {
							while (true) {
							}
						}

						dst[tileIndex] = temp[TrigTables.lSize * -645957043 * (tileIndex % subPixels) / subPixels];
					} else {
						dst[tileIndex] = temp[0];
					}
				}
			}

			return dst;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aic.h(" + ')');
		}
	}

	public SynthGainVoice() {
		// Both divisors start from fixed stored values until a read replaces them.
		super(1, false);
		this.phaseDivisor = 1834606420;
		this.stepDivisor = -1362411308;
	}

}
