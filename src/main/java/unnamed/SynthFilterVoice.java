/*
 * Renders a mask texture in which each filled row or column holds 4096 where a point lies inside
 * one of two bands, and 0 elsewhere. Each point's centred coordinates are shifted by four offsets
 * and wrapped back into -2048..2048. One pair is then tested against a band around a + b = 0
 * (isSumWithinLimit), and the other pair against a band around b - a = 0 (isDiffWithinLimit). Each
 * band's width swings with a cosine of the coordinate along it, shaped by resonanceScale,
 * bandRadius and divisor. The seven fields are set by id from readChild, readBody or readHeader,
 * and filled arrays are cached in buffer, so points are computed only on a cache miss.
 */
package unnamed;

public class SynthFilterVoice extends TextureOperation {

	// band test on a + b, with the band width following the cosine of b - a
	boolean isSumWithinLimit(int a, int b, short check) {
		try {
			// The distance along the band, b - a, is scaled in 12-bit fixed point: when the
			// product resonanceScale * -1524414895 equals 4096, wave equals b - a unchanged.
			int wave = resonanceScale * -1524414895 * (b - a) >> 12;
			// Maps wave onto one of 256 table slots: a wave of 2048 gives 2048 * 255 >> 12 = 127,
			// and & 255 folds larger or negative waves back into 0..255.
			int cosValue = TrigTables.cosTable[wave * 255 >> 12 & 255];
			// The cosine is divided by the same scale product and then by the divisor product, so
			// a zero product in either throws ArithmeticException, which the catch below wraps.
			int curvature = (cosValue << 12) / (resonanceScale * -1524414895);
			curvature = (curvature << 12) / (838626103 * divisor);
			// limit is the band's half-width; when it is zero or negative, no sum can satisfy both
			// bounds and the method returns false.
			int limit = bandRadius * -155577173 * curvature >> 12;
			// The band holds only for -limit < a + b < limit, with both bounds strict; for
			// example, limit 300 accepts sums from -299 to 299.
			if (a + b < limit) {
				if (check == 203) {
					while (true) {
					}
				}

				if (a + b > -limit) {
					if (check == 203) {
						throw new IllegalStateException();
					}

					return true;
				}
			}

			return false;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aib.am(" + ')');
		}
	}

	int baseOffset;
	int leftOffset;
	int rightOffset;
	int detuneOffset;
	int resonanceScale;
	int bandRadius;
	int divisor;

	@Override
	void reset() {
		TrigTables.initTrigTables((byte)-24);
	}

	/**
	 * reset, onEnter, onExit and prepare each call TrigTables.initTrigTables, differing only in
	 * the byte argument.
	 */
	@Override
	int[] fetchRow(int y) {
		// lookupFlagged returns the array cached for key y and raises buffer.missed when it still
		// has to be filled; on a hit the array is returned without recomputation.
		int[] dst = this.buffer.lookupFlagged(y, -226701169);
		if (this.buffer.missed) {
			// The key picks a vertical coordinate from zTable, and subtracting 2048 centres it so
			// both diagonal tests are measured around that midpoint.
			int dY = TrigTables.zTable[y] - 2048;

			// One output entry per lTable column; lSize times its multiplier is the row width.
			for (int x = 0; x < TrigTables.lSize * -645957043; ++x) {
				int dX = TrigTables.lTable[x] - 2048;
				// offsets wrap around to stay within -2048..2048
				int r0 = dX + baseOffset * 2058751467;
				// A single correction per side, for example dX = 1500 plus an offset of 1000 gives
				// 2500, which becomes 2500 - 4096 = -1596.
				if (r0 < -2048) {
					r0 += 4096;
				}

				if (r0 > 2048) {
					r0 -= 4096;
				}

				// r1 and r3 follow the vertical coordinate while r0 and r2 follow the horizontal
				// one, each with its own offset, so the two bands move independently.
				int r1 = dY + leftOffset * 649334149;
				if (r1 < -2048) {
					r1 += 4096;
				}

				if (r1 > 2048) {
					r1 -= 4096;
				}

				int r2 = dX + 313249853 * rightOffset;
				if (r2 < -2048) {
					r2 += 4096;
				}

				if (r2 > 2048) {
					r2 -= 4096;
				}

				int r3 = dY + detuneOffset * -342985373;
				if (r3 < -2048) {
					r3 += 4096;
				}

				if (r3 > 2048) {
					r3 -= 4096;
				}

				dst[x] = (this.isSumWithinLimit(r0, r1, (short)19775) || this.isDiffWithinLimit(r2, r3, 1963674002)) ? '\u1000' : 0;
			}
		}

		return dst;
	}

	/**
	 * Ids 0 to 6 set baseOffset, leftOffset, rightOffset, detuneOffset, resonanceScale, bandRadius
	 * and divisor in turn, each from one unsigned 16-bit value times a fixed multiplier; any other
	 * id changes nothing.
	 */
	@Override
	void readChild(int childId, PacketBuffer buffer, int parentId) {
		try {
			switch(childId) {
			case 0:
				this.baseOffset = buffer.readUnsignedShort(-942607619) * 2104668867;
				break;
			case 1:
				this.leftOffset = buffer.readUnsignedShort(-1549305984) * 1239409485;
				break;
			case 2:
				this.rightOffset = buffer.readUnsignedShort(1082275493) * -114079979;
				break;
			case 3:
				this.detuneOffset = buffer.readUnsignedShort(-951634433) * -2072071093;
				break;
			case 4:
				this.resonanceScale = buffer.readUnsignedShort(929188098) * 107201201;
				break;
			case 5:
				this.bandRadius = buffer.readUnsignedShort(1384280116) * 1887520259;
				break;
			case 6:
				this.divisor = buffer.readUnsignedShort(-638613421) * -1615906169;
			}
		} catch (RuntimeException e) {
			// Read failures are rethrown through ErrorWrapper with a location tag.
			throw ErrorWrapper.wrap(e, "aib.q(" + ')');
		}

	}

	/**
	 * Same computation as fetchRow: the key x selects the zTable coordinate and the loop index y
	 * walks lTable, so for equal keys it yields fetchRow's values and shares its entry in buffer.
	 */
	@Override
	int[] fetchColumn(int x) {
		int[] dst = this.buffer.lookupFlagged(x, -226701169);
		if (this.buffer.missed) {
			int dY = TrigTables.zTable[x] - 2048;

			for (int y = 0; y < TrigTables.lSize * -645957043; ++y) {
				int dX = TrigTables.lTable[y] - 2048;
				int r0 = dX + baseOffset * 2058751467;
				if (r0 < -2048) {
					r0 += 4096;
				}

				if (r0 > 2048) {
					r0 -= 4096;
				}

				int r1 = dY + 649334149 * leftOffset;
				if (r1 < -2048) {
					r1 += 4096;
				}

				if (r1 > 2048) {
					r1 -= 4096;
				}

				int r2 = dX + 313249853 * rightOffset;
				if (r2 < -2048) {
					r2 += 4096;
				}

				if (r2 > 2048) {
					r2 -= 4096;
				}

				int r3 = dY + -342985373 * detuneOffset;
				if (r3 < -2048) {
					r3 += 4096;
				}

				if (r3 > 2048) {
					r3 -= 4096;
				}

					if (this.isSumWithinLimit(r0, r1, (short)14908) || this.isDiffWithinLimit(r2, r3, 1963674002)) {
						dst[y] = 4096;
					} else {
						dst[y] = 0;
					}

			}
		}

		return dst;
	}

	// band test on b - a, with the band width following the cosine of a + b
	boolean isDiffWithinLimit(int a, int b, int check) {
		try {
			// The wave here follows a + b; apart from that swap, limit is derived exactly as in
			// isSumWithinLimit, including the ArithmeticException when either divisor product is
			// zero.
			int wave = (b + a) * (resonanceScale * -1524414895) >> 12;
			int cosValue = TrigTables.cosTable[wave * 255 >> 12 & 255];
			int curvature = (cosValue << 12) / (resonanceScale * -1524414895);
			curvature = (curvature << 12) / (divisor * 838626103);
			int limit = bandRadius * -155577173 * curvature >> 12;
			// b - a must lie strictly between -limit and limit; for example, a = 100 and b = 250
			// with limit 200 gives 150, which is inside.
			if (b - a < limit) {
				if (check != 1963674002) {
					throw new IllegalStateException();
				}

				if (b - a > -limit) {
					return true;
				}
			}

			return false;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aib.as(" + ')');
		}
	}

	/**
	 * Same test as isDiffWithinLimit but without the try block, so a zero divisor reaches the
	 * caller as a plain ArithmeticException.
	 */
	boolean isDiffInRange(int a, int b) {
		int wave = (b + a) * (resonanceScale * -1524414895) >> 12;
		int cosValue = TrigTables.cosTable[wave * 255 >> 12 & 255];
		int curvature = (cosValue << 12) / (resonanceScale * -1524414895);
		curvature = (curvature << 12) / (divisor * 838626103);
		int limit = bandRadius * -155577173 * curvature >> 12;
		return b - a < limit && b - a > -limit;
	}

	@Override
	void onEnter() {
		TrigTables.initTrigTables((byte)-53);
	}

	@Override
	void onExit() {
		TrigTables.initTrigTables((byte)-37);
	}

	@Override
	void prepare(int ignored) {
		try {
			TrigTables.initTrigTables((byte)-37);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aib.b(" + ')');
		}
	}

	/**
	 * isSumInRange, isSumInRangeAlt and isSumInsideBand each compute exactly what isSumWithinLimit
	 * does, with no check argument and no exception wrapping.
	 */
	boolean isSumInRange(int a, int b) {
		int wave = -1524414895 * resonanceScale * (b - a) >> 12;
		int cosValue = TrigTables.cosTable[wave * 255 >> 12 & 255];
		int curvature = (cosValue << 12) / (resonanceScale * -1524414895);
		curvature = (curvature << 12) / (838626103 * divisor);
		int limit = -155577173 * bandRadius * curvature >> 12;
		return a + b < limit && a + b > -limit;
	}

	/**
	 * Same as fetchRow, with tag serving as both the cache key and the zTable index.
	 */
	@Override
	int[] fetchTiles(int tag) {
		int[] dst = this.buffer.lookupFlagged(tag, -226701169);
		if (this.buffer.missed) {
			int dY = TrigTables.zTable[tag] - 2048;

			for (int x = 0; x < TrigTables.lSize * -645957043; ++x) {
				int dX = TrigTables.lTable[x] - 2048;
				int r0 = dX + baseOffset * 2058751467;
				if (r0 < -2048) {
					r0 += 4096;
				}

				if (r0 > 2048) {
					r0 -= 4096;
				}

				int r1 = dY + leftOffset * 649334149;
				if (r1 < -2048) {
					r1 += 4096;
				}

				if (r1 > 2048) {
					r1 -= 4096;
				}

				int r2 = dX + 313249853 * rightOffset;
				if (r2 < -2048) {
					r2 += 4096;
				}

				if (r2 > 2048) {
					r2 -= 4096;
				}

				int r3 = dY + detuneOffset * -342985373;
				if (r3 < -2048) {
					r3 += 4096;
				}

				if (r3 > 2048) {
					r3 -= 4096;
				}
					if (this.isSumWithinLimit(r0, r1, (short)-10421) || this.isDiffWithinLimit(r2, r3, 1963674002)) {
						dst[x] = 4096;
					} else {
						dst[x] = 0;
					}

			}
		}

		return dst;
	}

	boolean isSumInRangeAlt(int a, int b) {
		int wave = -1524414895 * resonanceScale * (b - a) >> 12;
		int cosValue = TrigTables.cosTable[wave * 255 >> 12 & 255];
		int curvature = (cosValue << 12) / (resonanceScale * -1524414895);
		curvature = (curvature << 12) / (838626103 * divisor);
		int limit = -155577173 * bandRadius * curvature >> 12;
		return a + b < limit && a + b > -limit;
	}

	boolean isSumInsideBand(int a, int b) {
		int wave = -1524414895 * resonanceScale * (b - a) >> 12;
		int cosValue = TrigTables.cosTable[wave * 255 >> 12 & 255];
		int curvature = (cosValue << 12) / (resonanceScale * -1524414895);
		curvature = (curvature << 12) / (838626103 * divisor);
		int limit = -155577173 * bandRadius * curvature >> 12;
		return a + b < limit && a + b > -limit;
	}

	/**
	 * Same mask as fetchRow for pixelIndex: the sum band is tried first, and the difference band
	 * is evaluated only when it misses, with 4096 written on either hit.
	 */
	@Override
	int[] fetchPixels(int pixelIndex, byte secondary) {
		try {
			int[] dst = this.buffer.lookupFlagged(pixelIndex, -226701169);
			if (this.buffer.missed) {
				if (secondary >= 14) {
					throw new IllegalStateException();
				}

				int dY = TrigTables.zTable[pixelIndex] - 2048;

				for (int x = 0; x < TrigTables.lSize * -645957043; ++x) {
					if (secondary >= 14) {
						throw new IllegalStateException();
					}

					int dX = TrigTables.lTable[x] - 2048;
					int r0 = dX + baseOffset * 2058751467;
					if (r0 < -2048) {
						if (secondary >= 14) {
							while (true) {
							}
						}

						r0 += 4096;
					}

					if (r0 > 2048) {
						if (secondary >= 14) {
							while (true) {
							}
						}

						r0 -= 4096;
					}

					int r1 = dY + leftOffset * 649334149;
					if (r1 < -2048) {
						if (secondary >= 14) {
							throw new IllegalStateException();
						}

						r1 += 4096;
					}

					if (r1 > 2048) {
						if (secondary >= 14) {
							throw new IllegalStateException();
						}

						r1 -= 4096;
					}

					int r2 = dX + 313249853 * rightOffset;
					if (r2 < -2048) {
						if (secondary >= 14) {
							throw new IllegalStateException();
						}

						r2 += 4096;
					}

					if (r2 > 2048) {
						if (secondary >= 14) {
							throw new IllegalStateException();
						}

						r2 -= 4096;
					}

					int r3 = dY + detuneOffset * -342985373;
					if (r3 < -2048) {
						r3 += 4096;
					}

					if (r3 > 2048) {
						if (secondary >= 14) {
							throw new IllegalStateException();
						}

						r3 -= 4096;
					}

						if (!this.isSumWithinLimit(r0, r1, (short)-29787)) {
							if (secondary >= 14) {
								throw new IllegalStateException();
							}

							if (!this.isDiffWithinLimit(r2, r3, 1963674002)) {
								dst[x] = 0;
								continue;
							}

							if (secondary >= 14) {
								throw new IllegalStateException();
							}

							dst[x] = 4096;
							continue;
						}

						dst[x] = 4096;
				}
			}

			return dst;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aib.h(" + ')');
		}
	}

	/**
	 * readBody and readHeader use the same id-to-field mapping as readChild, but without wrapping
	 * failures through ErrorWrapper.
	 */
	@Override
	void readBody(int childId, PacketBuffer buffer) {
		switch(childId) {
		case 0:
			this.baseOffset = buffer.readUnsignedShort(310223174) * 2104668867;
			break;
		case 1:
			this.leftOffset = buffer.readUnsignedShort(-594646710) * 1239409485;
			break;
		case 2:
			this.rightOffset = buffer.readUnsignedShort(-464907252) * -114079979;
			break;
		case 3:
			this.detuneOffset = buffer.readUnsignedShort(-404553739) * -2072071093;
			break;
		case 4:
			this.resonanceScale = buffer.readUnsignedShort(1351048886) * 107201201;
			break;
		case 5:
			this.bandRadius = buffer.readUnsignedShort(1431365203) * 1887520259;
			break;
		case 6:
			this.divisor = buffer.readUnsignedShort(-1818076378) * -1615906169;
		}

	}

	@Override
	void readHeader(int childId, PacketBuffer buffer) {
		switch(childId) {
		case 0:
			this.baseOffset = buffer.readUnsignedShort(1504214020) * 2104668867;
			break;
		case 1:
			this.leftOffset = buffer.readUnsignedShort(-1474300959) * 1239409485;
			break;
		case 2:
			this.rightOffset = buffer.readUnsignedShort(1296245065) * -114079979;
			break;
		case 3:
			this.detuneOffset = buffer.readUnsignedShort(-1811377834) * -2072071093;
			break;
		case 4:
			this.resonanceScale = buffer.readUnsignedShort(-1509277557) * 107201201;
			break;
		case 5:
			this.bandRadius = buffer.readUnsignedShort(-1322447830) * 1887520259;
			break;
		case 6:
			this.divisor = buffer.readUnsignedShort(-1319832664) * -1615906169;
		}

	}

	/**
	 * Fields start from fixed stored values in the same form readChild stores; a later read
	 * replaces only the field for its id.
	 */
	public SynthFilterVoice() {
		super(0, true);
		this.baseOffset = -1785325568;
		this.leftOffset = 0;
		this.rightOffset = 0;
		this.detuneOffset = -173910016;
		this.resonanceScale = -1266601984;
		this.bandRadius = 341848064;
		this.divisor = -414130176;
	}

	/**
	 * Fetches the slot for tableId through FlagSlot.lookupOrCreate with 6 as its first argument
	 * and queues it with queueForRecycle; the byte argument is not read.
	 */
	public static void dispatchCommand(int tableId, byte dummy) {
		try {
			FlagSlot.lookupOrCreate(6, tableId).queueForRecycle(-742032000);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aib.q(" + ')');
		}
	}

	/**
	 * Renderable.drawCircle is used only when the whole square x ± radius, y ± radius lies within
	 * all four clip bounds. If any edge is crossed, drawing falls back to ActiveEntities.drawTexturedLine.
	 */
	static final void fillClipped(int x, int y, int radius, int fillColor, int borderColor, int borderWidth, byte check) {
		try {
			// Bounds are inclusive and checked in order (horizontal, then top, then bottom): with
			// x = 10, radius 10 and an effective clipMinX of 0, the left test 0 >= 0 passes.
			if (x - radius >= Compass.clipMinX * -988774975 && radius + x <= -903637235 * Compass.clipMaxX) {
				if (check <= 12) {
					throw new IllegalStateException();
				} else if (y - radius >= Compass.clipMinY * -186286859) {
					if (check <= 12) {
						throw new IllegalStateException();
					} else if (y + radius <= Compass.clipMaxY * -998384867) {
						if (check > 12) {
							Renderable.drawCircle(x, y, radius, fillColor, borderColor, borderWidth, (byte)72);
						}
					} else {
						ActiveEntities.drawTexturedLine(x, y, radius, fillColor, borderColor, borderWidth, -1048575770);
					}
				} else {
					ActiveEntities.drawTexturedLine(x, y, radius, fillColor, borderColor, borderWidth, -1048575770);
				}
			} else {
				ActiveEntities.drawTexturedLine(x, y, radius, fillColor, borderColor, borderWidth, -1048575770);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aib.d(" + ')');
		}
	}
}
