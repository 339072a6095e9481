/*
 * Builds rows of a texture by sampling its first input at remapped coordinates. For each cell, the
 * angle of its lTable and zTable values relative to 2048 selects one of eight octant cases, which
 * keep, swap or mirror the x and y indices before wrapping them with the lLast and zLast masks.
 * computeFacing, and the three identical faceAngleRegion methods, leave the chosen source cell in
 * the static tileX and tileY, and each fetch method reads them straight after the call. The fetch
 * methods fill a row only when the backing cache reports a miss: single-channel ones from
 * sampleSingle, three-channel ones from channels 0 to 2 of sampleQuad. The three read methods set
 * useHighDetail from one byte of property 0.
 */
package unnamed;

public class PathTileMapper extends TextureOperation {

	/**
	 * Source row chosen by the last computeFacing call. It is static, so every instance shares one
	 * value, and readers in this class multiply it by 973602233 before use.
	 */
	static int tileY = 0;
	/**
	 * Source column chosen by the last computeFacing call. It is shared across instances like
	 * tileY, and readers here multiply it by -77942493 before indexing.
	 */
	static int tileX = 0;
	static final boolean DEBUG = false;

	@Override
	int[] fetchColumn(int index) {
		int arr[] = buffer.lookupFlagged(index, -226701169);
		if(buffer.missed) {
			for(int x = 0; x < TrigTables.lSize * -645957043; x++) {
				computeFacing(x, index, 317190819);
				// tileX and tileY must be read right after computeFacing, because the next call
				// overwrites the shared static fields.
				final int value = sampleSingle(0, tileY * 973602233, 208422563)[tileX * -77942493];
				arr[x] = value;
			}
		}
		return arr;
	}

	@Override
	int[] fetchPixels(int row, byte __checked__) {
		try {
			final int[] array = this.buffer.lookupFlagged(row, -226701169);
			if (this.buffer.missed) {
				for (int n = 0; n < TrigTables.lSize * -645957043; ++n) {
					if (__checked__ >= 14) {
						while (true) {}
					}
					this.computeFacing(n, row, 2042280310);
					array[n] = this.sampleSingle(0, tileY * 973602233, -925626866)[tileX * -77942493];
				}
			}
			return array;
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ahx.h(" + ')');
		}
	}
	
	@Override
	int[][] fetchRows(int index, int junused) {
		try {
			int[][] layers = fallbackBuffer.getRows(index, 598980384);
			if (fallbackBuffer.missed) {
				if (junused != -2092276213) {
					throw new IllegalStateException();
				}
				// layers needs at least three arrays, each at least as long as the scaled lSize;
				// otherwise the loop throws ArrayIndexOutOfBoundsException, which the catch then
				// wraps.
				int[] ground = layers[0];
				int[] slope = layers[1];
				int[] attributes = layers[2];
				for (int x = 0; x < -645957043 * TrigTables.lSize; x++) {
					computeFacing(x, index, -213277400);
					final int[][] values = sampleQuad(0, 973602233 * tileY, 1898357485);
					ground[x] = values[0][PathTileMapper.tileX * -77942493];
					slope[x] = values[1][-77942493 * PathTileMapper.tileX];
					attributes[x] = values[2][PathTileMapper.tileX * -77942493];
				}
			}
			return layers;
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ahx.a(" + ')');
		}
	}
	
	// Picks the source cell for (x, y) by mirroring/swapping the coordinates according to
	// the octant of the angle around the centre, then wraps it with the size masks.
	final void computeFacing(int x, int y, int face) {
		try {
			// atan2 takes the lTable value as its first argument, so the angle is measured from
			// the zTable axis. For example, lTable 2048 and zTable 3048 give atan2(0, 1000) = 0.
			final float angle = (float) Math.atan2(TrigTables.lTable[x] - 2048, TrigTables.zTable[y] - 2048);
			// Octant bounds are multiples of pi/4 and are tested from -pi upward, so the first
			// range containing the angle wins. An angle of exactly 0 therefore takes the -pi/4..0
			// case (column kept, row mirrored), not the 0..pi/4 case.
			region: {
				if (angle >= -3.141592653589793) {
					if (face <= -1510832607) {
						throw new IllegalStateException();
					}
					if (angle <= -2.356194490192345) {
						if (face <= -1510832607) {
							while (true) {}
						}
						// From -pi to -3pi/4 the cell is used as is.
						tileX = -852949365 * x;
						tileY = 1516173449 * y;
						break region;
					}
				}
				if (angle <= -1.5707963267948966) {
					if (face <= -1510832607) {
						return;
					}
					if (angle >= -2.356194490192345) {
						if (face <= -1510832607) {
							while (true) {}
						}
						// From -3pi/4 to -pi/2 the two axes are swapped.
						tileX = y * -852949365;
						tileY = x * 1516173449;
						break region;
					}
				}
				if (angle <= -0.7853981633974483) {
					if (face <= -1510832607) {
						throw new IllegalStateException();
					}
					if (angle >= -1.5707963267948966) {
						if (face <= -1510832607) {
							return;
						}
						// From -pi/2 to -pi/4 the axes are swapped and the column is mirrored as
						// lSize minus y. When y is 0 this gives lSize itself, which the final AND
						// then reduces.
						tileX = (TrigTables.lSize * -645957043 - y) * -852949365;
						tileY = x * 1516173449;
						break region;
					}
				}
				if (angle <= 0.0f && angle >= -0.7853981633974483) {
					if (face <= -1510832607) {
						throw new IllegalStateException();
					}
					// From -pi/4 to 0 the column is kept and the row is mirrored against zSize.
					tileX = x * -852949365;
					tileY = (TrigTables.zSize * -1289621515 - y) * 1516173449;
				}
				else {
					if (angle >= 0.0f) {
						if (face <= -1510832607) {
							while (true) {}
						}
						if (angle <= 0.7853981633974483) {
							if (face <= -1510832607) {
								return;
							}
							// From 0 to pi/4 both indices are mirrored, a half-turn of the cell.
							tileX = (-645957043 * TrigTables.lSize - x) * -852949365;
							tileY = (-1289621515 * TrigTables.zSize - y) * 1516173449;
							break region;
						}
					}
					if (angle >= 0.7853981633974483 && angle <= 1.5707963267948966) {
						if (face <= -1510832607) {
							return;
						}
						// From pi/4 to pi/2 the axes are swapped and both are mirrored.
						tileX = -852949365 * (-645957043 * TrigTables.lSize - y);
						tileY = (TrigTables.zSize * -1289621515 - x) * 1516173449;
					}
					else {
						if (angle >= 1.5707963267948966) {
							if (face <= -1510832607) {
								throw new IllegalStateException();
							}
							if (angle <= 2.356194490192345) {
								// From pi/2 to 3pi/4 the axes are swapped and only the row is
								// mirrored.
								tileX = -852949365 * y;
								tileY = (-1289621515 * TrigTables.zSize - x) * 1516173449;
								break region;
							}
						}
						if (angle >= 2.356194490192345) {
							if (face <= -1510832607) {
								while (true) {}
							}
							if (angle <= 3.141592653589793f) {
								if (face <= -1510832607) {
									while (true) {}
								}
								// From 3pi/4 to pi the column is mirrored and the row is kept.
								tileX = -852949365 * (-645957043 * TrigTables.lSize - x);
								tileY = y * 1516173449;
							}
						}
					}
				}
			}
			// Wraps both indices by ANDing with the scaled lLast and zLast masks. With a mask of
			// 255, a raw 256 becomes 0 and -1 becomes 255.
			tileX = (tileX * -77942493 & 657919113 * TrigTables.lLast) * -852949365;
			tileY = 1516173449 * (973602233 * tileY & -1065918263 * TrigTables.zLast);
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ahx.am(" + ')');
		}
	}
	
	@Override
	void readChild(int unused, PacketBuffer buffer, int junused) {
		try {
			if (0 == unused) {
				if (junused >= -919887645) {
					while (true) {}
				}
				boolean value = false;
				if (buffer.readUnsignedByte(-837253384) == 1) {
					if (junused >= -919887645) {
						throw new IllegalStateException();
					}
					value = true;
				}
				useHighDetail = value;
			}
		}
		catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ahx.q(" + ')');
		}
	}
	
	@Override
	void readBody(int unused, PacketBuffer buffer) {
		if (0 == unused) {
			if (buffer.readUnsignedByte(-513474636) == 1) {
				useHighDetail = true;
			}
			else {
				useHighDetail = false;
			}
		}
	}
	
	@Override
	int[] fetchRow(int code) {
		final int[] values = buffer.lookupFlagged(code, -226701169);
		if (buffer.missed) {
			for (int x = 0; x < TrigTables.lSize * -645957043; ++x) {
				this.computeFacing(x, code, -506232661);
				values[x] = sampleSingle(0, tileY * 973602233, 116953664)[tileX * -77942493];
			}
		}
		return values;
	}
	
	@Override
	void readHeader(int unused, PacketBuffer buffer) {
		if (0 == unused) {
			if (buffer.readUnsignedByte(841853484) == 1) {
				useHighDetail = true;
			}
			else {
				useHighDetail = false;
			}
		}
	}
	
	@Override
	int[] fetchTiles(int code) {
		final int[] values = buffer.lookupFlagged(code, -226701169);
		if (buffer.missed) {
			for (int x = 0; x < TrigTables.lSize * -645957043; ++x) {
				computeFacing(x, code, -551850715);
				values[x] = sampleSingle(0, tileY * 973602233, -627150339)[tileX * -77942493];
			}
		}
		return values;
	}

	/**
	 * Every sampling call in this class reads input 0 only.
	 */
	public PathTileMapper() {
		super(1, false);
	}

	@Override
	int[][] getTexels(int code) {
		final int[][] values = fallbackBuffer.getRows(code, 598980384);
		if (fallbackBuffer.missed) {
			int[] ground = values[0];
			int[] slopes = values[1];
			int[] collision = values[2];
			for (int x = 0; x < -645957043 * TrigTables.lSize; x++) {
				computeFacing(x, code, -1500762868);
				final int[][] set = sampleQuad(0, tileY * 973602233, 1875689617);
				ground[x] = set[0][tileX * -77942493];
				slopes[x] = set[1][tileX * -77942493];
				collision[x] = set[2][tileX * -77942493];
			}
		}
		return values;
	}

	@Override
	int[][] fetchBlock(int code) {
		final int[][] values = fallbackBuffer.getRows(code, 598980384);
		if (fallbackBuffer.missed) {
			int[] ground = values[0];
			int[] slopes = values[1];
			int[] collision = values[2];
			for (int x = 0; x < -645957043 * TrigTables.lSize; x++) {
				computeFacing(x, code, -1229607925);
				final int[][] set = sampleQuad(0, tileY * 973602233, 1430019835);
				ground[x] = set[0][tileX * -77942493];
				slopes[x] = set[1][tileX * -77942493];
				collision[x] = set[2][tileX * -77942493];
			}
		}
		return values;
	}

	@Override
	int[][] fetchCells(int code) {
		final int[][] values = fallbackBuffer.getRows(code, 598980384);
		if (fallbackBuffer.missed) {
			int[] ground = values[0];
			int[] slopes = values[1];
			int[] collision = values[2];
			for (int x = 0; x < -645957043 * TrigTables.lSize; x++) {
				computeFacing(x, code, -479097900);
				final int[][] set = sampleQuad(0, tileY * 973602233, 1146696474);
				ground[x] = set[0][tileX * -77942493];
				slopes[x] = set[1][tileX * -77942493];
				collision[x] = set[2][tileX * -77942493];
			}
		}
		return values;
	}

	/**
	 * Applies the same octant mapping and wrapping as computeFacing, written as a plain else-if
	 * chain with no guard argument or error wrapping. The first matching range wins at boundaries,
	 * just as there.
	 */
	final void faceAngleRegionA(int x, int y) {
		final float angle = (float) Math.atan2(TrigTables.lTable[x] - 2048, TrigTables.zTable[y] - 2048);
		if (angle >= -3.141592653589793 && angle <= -2.356194490192345) {
			tileX = -852949365 * x;
			tileY = 1516173449 * y;
		}
		else if (angle <= -1.5707963267948966 && angle >= -2.356194490192345) {
			tileX = y * -852949365;
			tileY = x * 1516173449;
		}
		else if (angle <= -0.7853981633974483 && angle >= -1.5707963267948966) {
			tileX = (TrigTables.lSize * -645957043 - y) * -852949365;
			tileY = x * 1516173449;
		}
		else if (angle <= 0.0f && angle >= -0.7853981633974483) {
			tileX = x * -852949365;
			tileY = (TrigTables.zSize * -1289621515 - y) * 1516173449;
		}
		else if (angle >= 0.0f && angle <= 0.7853981633974483) {
			tileX = (-645957043 * TrigTables.lSize - x) * -852949365;
			tileY = (-1289621515 * TrigTables.zSize - y) * 1516173449;
		}
		else if (angle >= 0.7853981633974483 && angle <= 1.5707963267948966) {
			tileX = -852949365 * (-645957043 * TrigTables.lSize - y);
			tileY = (TrigTables.zSize * -1289621515 - x) * 1516173449;
		}
		else if (angle >= 1.5707963267948966 && angle <= 2.356194490192345) {
			tileX = -852949365 * y;
			tileY = (-1289621515 * TrigTables.zSize - x) * 1516173449;
		}
		else if (angle >= 2.356194490192345 && angle <= 3.141592653589793f) {
			tileX = -852949365 * (-645957043 * TrigTables.lSize - x);
			tileY = y * 1516173449;
		}
		tileX = (tileX * -77942493 & 657919113 * TrigTables.lLast) * -852949365;
		tileY = 1516173449 * (973602233 * tileY & -1065918263 * TrigTables.zLast);
	}

	/**
	 * Identical to faceAngleRegionA. A change to the mapping must be made in all four copies,
	 * including computeFacing, to keep results consistent.
	 */
	final void faceAngleRegionB(int x, int y) {
		final float angle = (float) Math.atan2(TrigTables.lTable[x] - 2048, TrigTables.zTable[y] - 2048);
		if (angle >= -3.141592653589793 && angle <= -2.356194490192345) {
			tileX = -852949365 * x;
			tileY = 1516173449 * y;
		}
		else if (angle <= -1.5707963267948966 && angle >= -2.356194490192345) {
			tileX = y * -852949365;
			tileY = x * 1516173449;
		}
		else if (angle <= -0.7853981633974483 && angle >= -1.5707963267948966) {
			tileX = (TrigTables.lSize * -645957043 - y) * -852949365;
			tileY = x * 1516173449;
		}
		else if (angle <= 0.0f && angle >= -0.7853981633974483) {
			tileX = x * -852949365;
			tileY = (TrigTables.zSize * -1289621515 - y) * 1516173449;
		}
		else if (angle >= 0.0f && angle <= 0.7853981633974483) {
			tileX = (-645957043 * TrigTables.lSize - x) * -852949365;
			tileY = (-1289621515 * TrigTables.zSize - y) * 1516173449;
		}
		else if (angle >= 0.7853981633974483 && angle <= 1.5707963267948966) {
			tileX = -852949365 * (-645957043 * TrigTables.lSize - y);
			tileY = (TrigTables.zSize * -1289621515 - x) * 1516173449;
		}
		else if (angle >= 1.5707963267948966 && angle <= 2.356194490192345) {
			tileX = -852949365 * y;
			tileY = (-1289621515 * TrigTables.zSize - x) * 1516173449;
		}
		else if (angle >= 2.356194490192345 && angle <= 3.141592653589793f) {
			tileX = -852949365 * (-645957043 * TrigTables.lSize - x);
			tileY = y * 1516173449;
		}
		tileX = (tileX * -77942493 & 657919113 * TrigTables.lLast) * -852949365;
		tileY = 1516173449 * (973602233 * tileY & -1065918263 * TrigTables.zLast);
	}

	/**
	 * Identical to faceAngleRegionA and faceAngleRegionB, and it writes the same shared tileX and
	 * tileY.
	 */
	final void faceAngleRegionC(int x, int y) {
		final float angle = (float) Math.atan2(TrigTables.lTable[x] - 2048, TrigTables.zTable[y] - 2048);
		if (angle >= -3.141592653589793 && angle <= -2.356194490192345) {
			tileX = -852949365 * x;
			tileY = 1516173449 * y;
		}
		else if (angle <= -1.5707963267948966 && angle >= -2.356194490192345) {
			tileX = y * -852949365;
			tileY = x * 1516173449;
		}
		else if (angle <= -0.7853981633974483 && angle >= -1.5707963267948966) {
			tileX = (TrigTables.lSize * -645957043 - y) * -852949365;
			tileY = x * 1516173449;
		}
		else if (angle <= 0.0f && angle >= -0.7853981633974483) {
			tileX = x * -852949365;
			tileY = (TrigTables.zSize * -1289621515 - y) * 1516173449;
		}
		else if (angle >= 0.0f && angle <= 0.7853981633974483) {
			tileX = (-645957043 * TrigTables.lSize - x) * -852949365;
			tileY = (-1289621515 * TrigTables.zSize - y) * 1516173449;
		}
		else if (angle >= 0.7853981633974483 && angle <= 1.5707963267948966) {
			tileX = -852949365 * (-645957043 * TrigTables.lSize - y);
			tileY = (TrigTables.zSize * -1289621515 - x) * 1516173449;
		}
		else if (angle >= 1.5707963267948966 && angle <= 2.356194490192345) {
			tileX = -852949365 * y;
			tileY = (-1289621515 * TrigTables.zSize - x) * 1516173449;
		}
		else if (angle >= 2.356194490192345 && angle <= 3.141592653589793f) {
			tileX = -852949365 * (-645957043 * TrigTables.lSize - x);
			tileY = y * 1516173449;
		}
		tileX = (tileX * -77942493 & 657919113 * TrigTables.lLast) * -852949365;
		tileY = 1516173449 * (973602233 * tileY & -1065918263 * TrigTables.zLast);
	}

}
