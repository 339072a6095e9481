/*
 * Keeps one int of collision bits per tile for a rectangular grid, and tests whether a start
 * square sits next to or on a target tile or rectangle with no blocking bit between them. Every
 * public method takes world coordinates and subtracts the decoded base offset to get grid indices.
 * Wall placement ORs an edge or corner bit into a tile and the opposite bit into the neighbour
 * across it, in up to three layers shifted by 0, 9 and 22 bits; the remove methods clear the same
 * bits. initFlags, resetFlags and initBorderFlags overwrite every cell, so running them after
 * placements discards those bits. The static script handlers at the end do not touch the grid;
 * each reads operands from a ScriptState stack and writes its result back.
 */
package unnamed;

public class CollisionFlags {

	/**
	 * The wall methods pair 0x2 on a tile with 0x20 on the tile at y + 1, and canStepTo tests 0x2
	 * when the start is one row below the target, so 0x2 marks the edge toward higher y and 0x20
	 * the edge toward lower y.
	 */
	static final int WALL_NORTH = 0x2;
	/**
	 * Read as sizeY * 911579049 to get the grid height in tiles; every y loop and y bounds test in
	 * the rectangle and init methods uses that product.
	 */
	int sizeY;
	static final int WALL_EAST = 0x4;
	/**
	 * 0x8 pairs with 0x80 on the tile at x + 1, so 0x8 marks the edge toward higher x and 0x80 the
	 * edge toward lower x; canStepTo and hasBlockedEdge test them in that sense.
	 */
	static final int WALL_SOUTH = 0x8;
	static final int WALL_WEST = 0x10;
	static final int DOOR_NORTH = 0x20;
	static final int WALL_MASK_HIGH = 1336147968;
	static final int CORNER_NORTH_EAST = 0x40;
	/**
	 * 0x100 is the bit every rectangle method puts in its mask whatever the switches, and it is
	 * part of each 0x2c0xxx mask in the reachability tests.
	 */
	static final int BLOCK_TILE = 0x100;
	static final int WALL_DIAG_NE = 0x200;
	static final int WALL_DIAG_NW = 0x400;
	static final int WALL_DIAG_SE = 0x800;
	static final int FLAG_MASK_A = 1134821376;
	static final int FLAG_8192 = 8192;
	static final int FLAG_16384 = 16384;
	static final int FLAG_32768 = 32768;
	/**
	 * Same value as the bit the rectangle methods add for their floor or objectBlocked switch;
	 * those methods use the literal 0x40000000.
	 */
	public static final int FLAG_1G = 0x40000000;
	/**
	 * Same value as the bit the rectangle methods add for solid or walkBlocked, 0x20000.
	 */
	static final int FLAG_131072 = 131072;
	static final int FLAG_4096 = 4096;
	static final int FLAG_524288 = 524288;
	static final int FLAG_ONE = 0x1;
	static final int CORNER_SOUTH_WEST = 0x80;
	public static final int FLAG_8388608 = 8388608;
	public static final int FLAG_MASK_B = 2883842;
	public static final int FLAG_33554432 = 33554432;
	static final int FLAG_67108864 = 67108864;
	public static final int FLAG_134217728 = 134217728;
	static final int FLAG_268435456 = 268435456;
	public static final int FLAG_536870912 = 536870912;
	static final int FLAG_4194304 = 4194304;
	/**
	 * Equals 0x200000, the value the init methods write into every interior tile; they use the
	 * literal 2097152.
	 */
	public static final int FLOOR_DEFAULT = 2097152;
	public static final int FLAG_MASK_C = 2883848;
	public static final int FLAG_MASK_D = 2883872;
	public static final int FLAG_MASK_E = 2883968;
	static final int FLAG_MASK_F = 1625554944;
	static final int FLAG_MASK_G = 1084489728;
	// baseX, baseY, sizeX and sizeY are stored encoded; every read multiplies by a fixed constant
	public int baseY;
	static final int FLAG_MASK_H = 1109655552;
	static final int FLAG_MASK_I = 1310982144;
	/**
	 * Equals 0x40000, the bit set by setObjectBlocked and setWalkBlocked and cleared by
	 * clearWalkBlocked and both clearObjectBlocked methods.
	 */
	public static final int FLAG_262144 = 262144;
	static final int FLAG_MASK_J = 2015625216;
	static final int FLAG_MASK_K = 1612972032;
	static final int FLAG_MASK_L = 2028208128;
	static final int FLAG_16777216 = 16777216;
	static final int FLAG_MASK_M = 1675886592;
	static final int FLAG_MASK_N = 2116288512;
	/**
	 * baseX * 1438203417 is the x offset subtracted from every world x before flags is indexed;
	 * baseY pairs with 1243910311 the same way.
	 */
	public int baseX;
	// collision bits per tile, indexed [localX][localY]
	public int[][] flags;
	static final int FLAG_65536 = 65536;
	static final int FLAG_MASK_O = 1210318848;
	/**
	 * Grid width is sizeX * 1817892601; the rectangle methods skip columns outside 0 up to that
	 * value, while the single-tile setters and the reachability tests index flags without this
	 * check.
	 */
	int sizeX;
	public static MapLoader mapLoader;
	public static StorageBackend sceneCache;

	/**
	 * Clears the given bits on one tile by grid index; unlike removeFlags it does not wrap
	 * failures, so a bad index surfaces as a plain ArrayIndexOutOfBoundsException and a null flags
	 * as a NullPointerException.
	 */
	void clearFlags(int localX, int localY, int flag) {
		flags[localX][localY] &= ~flag;
	}

	/**
	 * Allocates nothing: flags stays null and the encoded sizes and bases stay 0, so every grid
	 * method needs them assigned first.
	 */
	CollisionFlags() {
		try {
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "le.<init>(" + ')');
		}
	}

	// the trailing guard arguments are fixed call-site constants; any other value aborts
	public void addWallCollision(int x, int y, int direction, int mirrored, boolean mapChunkObject
			, boolean smallObject, int guard) {
		// Sets the collision bits for a wall piece at world (x, y). direction 0 sets one edge bit,
		// 1 and 3 one corner bit, 2 two edge bits; mirrored picks one of four rotations. Each bit
		// on the tile is matched by the opposite bit on the neighbour across that edge, so tests
		// from either side see it. The base layer is written for each of those directions,
		// mapChunkObject adds a copy shifted left 9 bits and smallObject one shifted left 22 bits.
		// A guard at or above -592087704 stops the method at the first check reached, by return,
		// exception or endless loop.
		try {
			// absoluteX and absoluteY hold grid indices. No bounds check follows, so a piece on
			// the grid's first or last tile writes its neighbour bit at index -1 or at the size,
			// and addFlags rethrows that as a wrapped index exception after the tile's own bit was
			// already set.
			int absoluteX = (int) ((long) x - (long) baseX * 1438203417L);
			int absoluteY = (int) ((long) y - (long) baseY * 1243910311L);
			// Straight piece: one edge bit on the tile and its opposite on the neighbour sharing
			// that edge. With mirrored 0 at grid (5, 5), tile (5, 5) gains 0x80 and (4, 5) gains
			// 0x8; mirrored 1 pairs 0x2 with 0x20 at (5, 6); 2 pairs 0x8 with 0x80 at (6, 5); 3
			// pairs 0x20 with 0x2 at (5, 4).
			if (direction == 0) {
				if (guard >= -592087704) {
					return;
				}
				if (0 == mirrored) {
					if (guard >= -592087704) {
						throw new IllegalStateException();
					}
					addFlags(absoluteX, absoluteY, 0x80, 809646143);
					addFlags(absoluteX - 1, absoluteY, 0x8, 453679483);
				}
				if (mirrored == 1) {
					if (guard >= -592087704) {
						throw new IllegalStateException();
					}
					addFlags(absoluteX, absoluteY, 0x2, -999583358);
					addFlags(absoluteX, absoluteY + 1, 0x20, -257300982);
				}
				if (mirrored == 2) {
					if (guard >= -592087704) {
						while (true) {
						}
					}
					addFlags(absoluteX, absoluteY, 0x8, -602303259);
					addFlags(1 + absoluteX, absoluteY, 0x80, -1672241666);
				}
				if (mirrored == 3) {
					if (guard >= -592087704) {
						throw new IllegalStateException();
					}
					addFlags(absoluteX, absoluteY, 0x20, -1676019867);
					addFlags(absoluteX, absoluteY - 1, 0x2, 1741612280);
				}
			}
			// Directions 1 and 3 share this block; the labelled do-while lets any other direction
			// jump past it with break, and direction 3 must first pass one more guard test. Each
			// rotation sets one corner bit and the opposite corner on the diagonal neighbour: 0x1
			// with 0x10 at (x-1, y+1), 0x4 with 0x40 at (x+1, y+1), 0x10 with 0x1 at (x+1, y-1),
			// 0x40 with 0x4 at (x-1, y-1).
			diagonalWalls : do {
				if (direction != 1) {
					if (direction != 3) {
						break diagonalWalls;
					}
					if (guard >= -592087704) {
						return;
					}
				}
				if (mirrored == 0) {
					addFlags(absoluteX, absoluteY, 0x1, -171665845);
					addFlags(absoluteX - 1, absoluteY + 1, 0x10, 1451245191);
				}
				if (mirrored == 1) {
					if (guard >= -592087704) {
						while (true) {
						}
					}
					addFlags(absoluteX, absoluteY, 0x4, -1877142860);
					addFlags(1 + absoluteX, absoluteY + 1, 0x40, -1438254018);
				}
				if (2 == mirrored) {
					addFlags(absoluteX, absoluteY, 0x10, 1753781803);
					addFlags(1 + absoluteX, absoluteY - 1, 0x1, -575439678);
				}
				if (mirrored == 3) {
					if (guard >= -592087704) {
						return;
					}
					addFlags(absoluteX, absoluteY, 0x40, -1416540112);
					addFlags(absoluteX - 1, absoluteY - 1, 0x4, -2061022252);
				}
			} while (false);
			// Corner piece: the tile gets two edge bits in one write and each of its two
			// neighbours gets its single opposite bit. Mirrored 0 writes 0x82 (0x80 | 0x2); the
			// other rotations turn the pair a quarter step each, giving 0xa, 0x28 and 0xa0.
			if (2 == direction) {
				if (guard >= -592087704) {
					return;
				}
				if (mirrored == 0) {
					if (guard >= -592087704) {
						return;
					}
					// Worked case: a corner at grid (3, 3) with mirrored 0 ORs 0x82 into (3, 3),
					// 0x8 into (2, 3) and 0x20 into (3, 4); bits already on those tiles stay,
					// because the writes only OR.
					addFlags(absoluteX, absoluteY, 0x82, 708459725);
					addFlags(absoluteX - 1, absoluteY, 0x8, 1776890731);
					addFlags(absoluteX, absoluteY + 1, 0x20, 1274987559);
				}
				if (1 == mirrored) {
					if (guard >= -592087704) {
						throw new IllegalStateException();
					}
					addFlags(absoluteX, absoluteY, 0xa, -566342212);
					addFlags(absoluteX, absoluteY + 1, 0x20, 1505936137);
					addFlags(absoluteX + 1, absoluteY, 0x80, 1345464400);
				}
				if (mirrored == 2) {
					if (guard >= -592087704) {
						throw new IllegalStateException();
					}
					addFlags(absoluteX, absoluteY, 0x28, -206533510);
					addFlags(absoluteX + 1, absoluteY, 0x80, 599066635);
					addFlags(absoluteX, absoluteY - 1, 0x2, 2085319752);
				}
				if (mirrored == 3) {
					if (guard >= -592087704) {
						return;
					}
					addFlags(absoluteX, absoluteY, 0xa0, -1935647157);
					addFlags(absoluteX, absoluteY - 1, 0x2, -690589029);
					addFlags(absoluteX - 1, absoluteY, 0x8, 1060339431);
				}
			}
			// Second layer, written on top of the base bits: the same offsets with every bit
			// shifted left 9 places, so 0x80 becomes 0x10000, 0x8 becomes 0x1000, 0x2 becomes
			// 0x400, 0x20 becomes 0x4000, and the corner bits 0x1, 0x4, 0x10, 0x40 become 0x200,
			// 0x800, 0x2000, 0x8000.
			if (mapChunkObject) {
				if (guard >= -592087704) {
					throw new IllegalStateException();
				}
				if (0 == direction) {
					if (guard >= -592087704) {
						while (true) {
						}
					}
					if (mirrored == 0) {
						addFlags(absoluteX, absoluteY, 0x10000, 798453890);
						addFlags(absoluteX - 1, absoluteY, 0x1000, 715892554);
					}
					if (1 == mirrored) {
						addFlags(absoluteX, absoluteY, 0x400, 1517866377);
						addFlags(absoluteX, absoluteY + 1, 0x4000, -289708414);
					}
					if (mirrored == 2) {
						if (guard >= -592087704) {
							return;
						}
						addFlags(absoluteX, absoluteY, 0x1000, -250368447);
						addFlags(absoluteX + 1, absoluteY, 0x10000, 1255568971);
					}
					if (mirrored == 3) {
						addFlags(absoluteX, absoluteY, 0x4000, -1790532650);
						addFlags(absoluteX, absoluteY - 1, 0x400, 1720194339);
					}
				}
				// For directions other than 1 and 3 the guard is tested before the break, so
				// straight and corner pieces also pass through this check.
				diagonalBlockers : do {
					if (1 != direction) {
						if (guard >= -592087704) {
							return;
						}
						if (3 != direction) {
							break diagonalBlockers;
						}
						if (guard >= -592087704) {
							throw new IllegalStateException();
						}
					}
					if (mirrored == 0) {
						if (guard >= -592087704) {
							while (true) {
							}
						}
						addFlags(absoluteX, absoluteY, 0x200, 35994780);
						addFlags(absoluteX - 1, 1 + absoluteY, 0x2000, -1789202087);
					}
					if (mirrored == 1) {
						addFlags(absoluteX, absoluteY, 0x800, -616165983);
						addFlags(1 + absoluteX, 1 + absoluteY, 0x8000, 1077589276);
					}
					if (2 == mirrored) {
						addFlags(absoluteX, absoluteY, 0x2000, -79837892);
						addFlags(absoluteX + 1, absoluteY - 1, 0x200, 447234959);
					}
					if (mirrored == 3) {
						if (guard >= -592087704) {
							throw new IllegalStateException();
						}
						addFlags(absoluteX, absoluteY, 0x8000, 1986975387);
						addFlags(absoluteX - 1, absoluteY - 1, 0x800, -56969516);
					}
				} while (false);
				if (direction == 2) {
					if (0 == mirrored) {
						if (guard >= -592087704) {
							throw new IllegalStateException();
						}
						addFlags(absoluteX, absoluteY, 0x10400, 1212042841);
						addFlags(absoluteX - 1, absoluteY, 0x1000, -210227428);
						addFlags(absoluteX, 1 + absoluteY, 0x4000, -415801338);
					}
					if (mirrored == 1) {
						if (guard >= -592087704) {
							throw new IllegalStateException();
						}
						addFlags(absoluteX, absoluteY, 0x1400, -1103985987);
						addFlags(absoluteX, 1 + absoluteY, 0x4000, -1850721092);
						addFlags(absoluteX + 1, absoluteY, 0x10000, 1665457980);
					}
					if (2 == mirrored) {
						if (guard >= -592087704) {
							throw new IllegalStateException();
						}
						addFlags(absoluteX, absoluteY, 0x5000, 1629209263);
						addFlags(absoluteX + 1, absoluteY, 0x10000, 1678797661);
						addFlags(absoluteX, absoluteY - 1, 0x400, -10709571);
					}
					if (mirrored == 3) {
						if (guard >= -592087704) {
							return;
						}
						addFlags(absoluteX, absoluteY, 0x14000, -790169030);
						addFlags(absoluteX, absoluteY - 1, 0x400, -1339608837);
						addFlags(absoluteX - 1, absoluteY, 0x1000, -856432823);
					}
				}
			}
			// Third layer: the base pattern shifted left 22 places, so 0x80 becomes 0x20000000,
			// 0x8 becomes 0x2000000, 0x2 becomes 0x800000 and 0x20 becomes 0x8000000. Both
			// switches may be true, and then all three layers are set.
			if (smallObject) {
				if (guard >= -592087704) {
					return;
				}
				if (0 == direction) {
					if (guard >= -592087704) {
						while (true) {
						}
					}
					if (mirrored == 0) {
						if (guard >= -592087704) {
							while (true) {
							}
						}
						addFlags(absoluteX, absoluteY, 0x20000000, 1237942597);
						addFlags(absoluteX - 1, absoluteY, 0x2000000, -1708919948);
					}
					if (mirrored == 1) {
						if (guard >= -592087704) {
							return;
						}
						addFlags(absoluteX, absoluteY, 0x800000, 1300732118);
						addFlags(absoluteX, 1 + absoluteY, 0x8000000, -869344475);
					}
					if (mirrored == 2) {
						if (guard >= -592087704) {
							throw new IllegalStateException();
						}
						addFlags(absoluteX, absoluteY, 0x2000000, -1188688948);
						addFlags(absoluteX + 1, absoluteY, 0x20000000, -1745576619);
					}
					if (3 == mirrored) {
						if (guard >= -592087704) {
							return;
						}
						addFlags(absoluteX, absoluteY, 0x8000000, 573801924);
						addFlags(absoluteX, absoluteY - 1, 0x800000, 981703587);
					}
				}
				diagonalProjectileBlockers : do {
					if (1 != direction) {
						if (guard >= -592087704) {
							throw new IllegalStateException();
						}
						if (direction != 3) {
							break diagonalProjectileBlockers;
						}
						if (guard >= -592087704) {
							return;
						}
					}
					if (0 == mirrored) {
						if (guard >= -592087704) {
							throw new IllegalStateException();
						}
						addFlags(absoluteX, absoluteY, 0x400000, 2032937052);
						addFlags(absoluteX - 1, 1 + absoluteY, 0x4000000, 441187164);
					}
					if (1 == mirrored) {
						if (guard >= -592087704) {
							return;
						}
						addFlags(absoluteX, absoluteY, 0x1000000, 1336558292);
						addFlags(1 + absoluteX, 1 + absoluteY, 0x10000000, -1907978356);
					}
					if (2 == mirrored) {
						addFlags(absoluteX, absoluteY, 0x4000000, 310440588);
						addFlags(1 + absoluteX, absoluteY - 1, 0x400000, 858149907);
					}
					if (mirrored == 3) {
						addFlags(absoluteX, absoluteY, 0x10000000, 1339440293);
						addFlags(absoluteX - 1, absoluteY - 1, 0x1000000, -2029221454);
					}
				} while (false);
				if (direction == 2) {
					if (guard >= -592087704) {
						return;
					}
					if (0 == mirrored) {
						if (guard >= -592087704) {
							throw new IllegalStateException();
						}
						// 0x20800000 is 0x20000000 | 0x800000, the base corner value 0x82 shifted
						// left 22 places.
						addFlags(absoluteX, absoluteY, 0x20800000, 1662726277);
						addFlags(absoluteX - 1, absoluteY, 0x2000000, 1504215832);
						addFlags(absoluteX, absoluteY + 1, 0x8000000, -702962837);
					}
					if (mirrored == 1) {
						if (guard >= -592087704) {
							throw new IllegalStateException();
						}
						addFlags(absoluteX, absoluteY, 0x2800000, -1171442950);
						addFlags(absoluteX, 1 + absoluteY, 0x8000000, 406328575);
						addFlags(absoluteX + 1, absoluteY, 0x20000000, -1088976105);
					}
					if (mirrored == 2) {
						if (guard >= -592087704) {
							return;
						}
						addFlags(absoluteX, absoluteY, 0xa000000, 344804580);
						addFlags(1 + absoluteX, absoluteY, 0x20000000, 778157144);
						addFlags(absoluteX, absoluteY - 1, 0x800000, 1969635651);
					}
					if (mirrored == 3) {
						if (guard >= -592087704) {
							throw new IllegalStateException();
						}
						addFlags(absoluteX, absoluteY, 0x28000000, 544237517);
						addFlags(absoluteX, absoluteY - 1, 0x800000, 1635374689);
						addFlags(absoluteX - 1, absoluteY, 0x2000000, -1245196080);
					}
				}
			}
		} catch (RuntimeException e) {
			// Any RuntimeException from indexing, including one already wrapped by addFlags, is
			// wrapped again with this method's label before it leaves.
			throw ErrorWrapper.wrap(e,
					"le.f(" + ')');
		}
	}

	/**
	 * Tests two axis-aligned rectangles as half-open ranges [x, x + width) and [y, y + height), so
	 * rectangles that only touch along an edge do not overlap. boundsOverlap and regionsOverlap
	 * run the same tests.
	 */
	public static boolean rectanglesOverlap(int x, int y, int width, int height, int otherX, int otherY, int otherWidth, int otherHeight) {
		// Example: x 0 and width 2 against otherX 2 gives 0 >= otherX + otherWidth false but 2 >=
		// 2 true, so the x ranges only touch and the result is false.
		if (x >= otherX + otherWidth || otherX >= x + width) {
			return false;
		}
		if (y >= otherY + otherHeight || otherY >= y + height) {
			return false;
		}
		return true;
	}

	/**
	 * Sets 0x200000 on the tile at world (x, y). That bit is in every 0x2c0xxx reachability mask,
	 * so a start tile carrying it fails the flag-checked cases; markFloorBlocked and
	 * setFloorBlockedAlt set the same bit without error wrapping.
	 */
	public void setFloorBlocked(int x, int y, int guard) {
		try {
			int localX = (int) ((long) x - (long) baseX * 1438203417L);
			int localY = (int) ((long) y - (long) baseY * 1243910311L);
			flags[localX][localY] |= 0x200000;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e,
					"le.h(" + ')');
		}
	}

	/**
	 * Sets 0x40000 on the tile at world (x, y); setWalkBlocked sets the same bit. It is part of
	 * each 0x2c0xxx reachability mask.
	 */
	public void setObjectBlocked(int x, int y, int guard) {
		try {
			int localX = (int) ((long) x - (long) baseX * 1438203417L);
			int localY = (int) ((long) y - (long) baseY * 1243910311L);
			flags[localX][localY] |= 0x40000;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e,
					"le.a(" + ')');
		}
	}

	/**
	 * Takes local indices directly, with no base subtraction and no bounds check. An index
	 * exception is rethrown through ErrorWrapper.wrap.
	 */
	void addFlags(int localX, int localY, int flag, int guard) {
		try {
			flags[localX][localY] |= flag;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e,
					"le.l(" + ')');
		}
	}

	/**
	 * Undoes addWallCollision: the same direction, rotation, layer switches and neighbour offsets,
	 * but each bit is cleared with removeFlags. Bits are plain on or off with no count, so if two
	 * placements set the same neighbour bit, removing either clears it for both. A guard equal to
	 * 1043753863 stops the method at the first check reached.
	 */
	public void removeWallCollision(int x, int y, int direction, int mirrored, boolean mapChunkObject
			, boolean smallObject, int guard) {
		try {
			// The removal must get the same world coordinates and mirrored value the placement
			// used, since the neighbour offsets are applied to these indices.
			int localX = (int) ((long) x - (long) baseX * 1438203417L);
			int localY = (int) ((long) y - (long) baseY * 1243910311L);
			if (direction == 0) {
				if (guard == 1043753863) {
					return;
				}
				if (mirrored == 0) {
					if (guard == 1043753863) {
						return;
					}
					removeFlags(localX, localY, 0x80, -700273274);
					removeFlags(localX - 1, localY, 0x8, -803881270);
				}
				if (mirrored == 1) {
					if (guard == 1043753863) {
						while (true) {
						}
					}
					removeFlags(localX, localY, 0x2, -1107113962);
					removeFlags(localX, 1 + localY, 0x20, -1628868076);
				}
				if (mirrored == 2) {
					if (guard == 1043753863) {
						throw new IllegalStateException();
					}
					removeFlags(localX, localY, 0x8, -767589259);
					removeFlags(1 + localX, localY, 0x80, -2082115480);
				}
				if (3 == mirrored) {
					if (guard == 1043753863) {
						return;
					}
					removeFlags(localX, localY, 0x20, -626663794);
					removeFlags(localX, localY - 1, 0x2, -1843994955);
				}
			}
			// Directions 1 and 3 clear the diagonal corner pairs; any other direction breaks out
			// of the labelled block.
			diagonalWalls : do {
				if (direction != 1) {
					if (direction != 3) {
						break diagonalWalls;
					}
					if (guard == 1043753863) {
						throw new IllegalStateException();
					}
				}
				if (0 == mirrored) {
					if (guard == 1043753863) {
						while (true) {
						}
					}
					removeFlags(localX, localY, 0x1, -2132575856);
					removeFlags(localX - 1, 1 + localY, 0x10, -1220684820);
				}
				if (mirrored == 1) {
					if (guard == 1043753863) {
						return;
					}
					removeFlags(localX, localY, 0x4, -1350207714);
					removeFlags(1 + localX, 1 + localY, 0x40, -994076531);
				}
				if (mirrored == 2) {
					if (guard == 1043753863) {
						while (true) {
						}
					}
					removeFlags(localX, localY, 0x10, -1081678810);
					removeFlags(localX + 1, localY - 1, 0x1, -1001866751);
				}
				if (mirrored == 3) {
					removeFlags(localX, localY, 0x40, -579212924);
					removeFlags(localX - 1, localY - 1, 0x4, -849072126);
				}
			} while (false);
			// Corner removal clears the two edge bits on the tile in one call, for example 0x82
			// for mirrored 0, then the single opposite bit on each neighbour.
			if (direction == 2) {
				if (guard == 1043753863) {
					return;
				}
				if (mirrored == 0) {
					removeFlags(localX, localY, 0x82, -2139891952);
					removeFlags(localX - 1, localY, 0x8, -1308742901);
					removeFlags(localX, 1 + localY, 0x20, -1939391809);
				}
				if (mirrored == 1) {
					if (guard == 1043753863) {
						throw new IllegalStateException();
					}
					removeFlags(localX, localY, 0xa, -1485261586);
					removeFlags(localX, localY + 1, 0x20, -933612553);
					removeFlags(localX + 1, localY, 0x80, -942530972);
				}
				if (mirrored == 2) {
					if (guard == 1043753863) {
						return;
					}
					removeFlags(localX, localY, 0x28, -2101158968);
					removeFlags(1 + localX, localY, 0x80, -836878098);
					removeFlags(localX, localY - 1, 0x2, -1800044059);
				}
				if (3 == mirrored) {
					if (guard == 1043753863) {
						while (true) {
						}
					}
					removeFlags(localX, localY, 0xa0, -1716949747);
					removeFlags(localX, localY - 1, 0x2, -1332110165);
					removeFlags(localX - 1, localY, 0x8, -525854206);
				}
			}
			// Clears the copy shifted left 9 bits; this layer is touched only when mapChunkObject
			// is true, so passing false leaves bits set by an earlier placement in place.
			if (mapChunkObject) {
				if (guard == 1043753863) {
					return;
				}
				if (0 == direction) {
					if (guard == 1043753863) {
						while (true) {
						}
					}
					if (mirrored == 0) {
						removeFlags(localX, localY, 0x10000, -1282896808);
						removeFlags(localX - 1, localY, 0x1000, -1809262758);
					}
					if (mirrored == 1) {
						removeFlags(localX, localY, 0x400, -1934372804);
						removeFlags(localX, localY + 1, 0x4000, -1768874568);
					}
					if (mirrored == 2) {
						if (guard == 1043753863) {
							return;
						}
						removeFlags(localX, localY, 0x1000, -1993731391);
						removeFlags(localX + 1, localY, 0x10000, -1471528323);
					}
					if (3 == mirrored) {
						if (guard == 1043753863) {
							return;
						}
						removeFlags(localX, localY, 0x4000, -1217796076);
						removeFlags(localX, localY - 1, 0x400, -1247826730);
					}
				}
				diagonalBlockers : do {
					if (1 != direction) {
						if (guard == 1043753863) {
							throw new IllegalStateException();
						}
						if (direction != 3) {
							break diagonalBlockers;
						}
					}
					if (0 == mirrored) {
						if (guard == 1043753863) {
							throw new IllegalStateException();
						}
						removeFlags(localX, localY, 0x200, -847359177);
						removeFlags(localX - 1, localY + 1, 0x2000, -1004096482);
					}
					if (mirrored == 1) {
						if (guard == 1043753863) {
							return;
						}
						removeFlags(localX, localY, 0x800, -828753734);
						removeFlags(localX + 1, 1 + localY, 0x8000, -1616781171);
					}
					if (2 == mirrored) {
						if (guard == 1043753863) {
							return;
						}
						removeFlags(localX, localY, 0x2000, -1947548019);
						removeFlags(localX + 1, localY - 1, 0x200, -2011552895);
					}
					if (mirrored == 3) {
						if (guard == 1043753863) {
							throw new IllegalStateException();
						}
						removeFlags(localX, localY, 0x8000, -1130791251);
						removeFlags(localX - 1, localY - 1, 0x800, -2115388483);
					}
				} while (false);
				if (direction == 2) {
					if (guard == 1043753863) {
						while (true) {
						}
					}
					if (0 == mirrored) {
						if (guard == 1043753863) {
							return;
						}
						removeFlags(localX, localY, 0x10400, -988666512);
						removeFlags(localX - 1, localY, 0x1000, -906444057);
						removeFlags(localX, localY + 1, 0x4000, -1176728298);
					}
					if (1 == mirrored) {
						if (guard == 1043753863) {
							throw new IllegalStateException();
						}
						removeFlags(localX, localY, 0x1400, -1555277133);
						removeFlags(localX, localY + 1, 0x4000, -1559924726);
						removeFlags(localX + 1, localY, 0x10000, -1180205543);
					}
					if (2 == mirrored) {
						if (guard == 1043753863) {
							return;
						}
						removeFlags(localX, localY, 0x5000, -1824774306);
						removeFlags(1 + localX, localY, 0x10000, -1544198099);
						removeFlags(localX, localY - 1, 0x400, -1429099502);
					}
					if (3 == mirrored) {
						removeFlags(localX, localY, 0x14000, -1402570299);
						removeFlags(localX, localY - 1, 0x400, -1632404862);
						removeFlags(localX - 1, localY, 0x1000, -760866534);
					}
				}
			}
			// Clears the copy shifted left 22 bits. Here directions 1 and 3 are tested with a
			// plain condition instead of a labelled block, with the same effect.
			if (smallObject) {
				if (guard == 1043753863) {
					throw new IllegalStateException();
				}
				if (direction == 0) {
					if (guard == 1043753863) {
						throw new IllegalStateException();
					}
					if (mirrored == 0) {
						if (guard == 1043753863) {
							return;
						}
						removeFlags(localX, localY, 0x20000000, -1118759876);
						removeFlags(localX - 1, localY, 0x2000000, -763785390);
					}
					if (1 == mirrored) {
						if (guard == 1043753863) {
							return;
						}
						removeFlags(localX, localY, 0x800000, -1925439915);
						removeFlags(localX, localY + 1, 0x8000000, -1777439459);
					}
					if (mirrored == 2) {
						if (guard == 1043753863) {
							throw new IllegalStateException();
						}
						removeFlags(localX, localY, 0x2000000, -1452813383);
						removeFlags(localX + 1, localY, 0x20000000, -851748778);
					}
					if (3 == mirrored) {
						removeFlags(localX, localY, 0x8000000, -814672038);
						removeFlags(localX, localY - 1, 0x800000, -833409858);
					}
				}
				if (1 == direction || direction == 3) {
					if (mirrored == 0) {
						if (guard == 1043753863) {
							return;
						}
						removeFlags(localX, localY, 0x400000, -1418003701);
						removeFlags(localX - 1, localY + 1, 0x4000000, -1726214881);
					}
					if (1 == mirrored) {
						if (guard == 1043753863) {
							return;
						}
						removeFlags(localX, localY, 0x1000000, -1390923300);
						removeFlags(localX + 1, localY + 1, 0x10000000, -775041220);
					}
					if (mirrored == 2) {
						if (guard == 1043753863) {
							throw new IllegalStateException();
						}
						removeFlags(localX, localY, 0x4000000, -1221925606);
						removeFlags(1 + localX, localY - 1, 0x400000, -681306610);
					}
					if (3 == mirrored) {
						if (guard == 1043753863) {
							return;
						}
						removeFlags(localX, localY, 0x10000000, -536122952);
						removeFlags(localX - 1, localY - 1, 0x1000000, -1854201279);
					}
				}
				if (direction == 2) {
					if (0 == mirrored) {
						if (guard == 1043753863) {
							while (true) {
							}
						}
						removeFlags(localX, localY, 0x20800000, -1968265384);
						removeFlags(localX - 1, localY, 0x2000000, -1741194558);
						removeFlags(localX, 1 + localY, 0x8000000, -2017535975);
					}
					if (1 == mirrored) {
						removeFlags(localX, localY, 0x2800000, -1326725852);
						removeFlags(localX, localY + 1, 0x8000000, -698185689);
						removeFlags(localX + 1, localY, 0x20000000, -1856050573);
					}
					if (mirrored == 2) {
						if (guard == 1043753863) {
							throw new IllegalStateException();
						}
						removeFlags(localX, localY, 0xa000000, -1860097308);
						removeFlags(1 + localX, localY, 0x20000000, -1107226458);
						removeFlags(localX, localY - 1, 0x800000, -1125967431);
					}
					if (3 == mirrored) {
						if (guard == 1043753863) {
							while (true) {
							}
						}
						removeFlags(localX, localY, 0x28000000, -1042917875);
						removeFlags(localX, localY - 1, 0x800000, -1357833836);
						removeFlags(localX - 1, localY, 0x2000000, -810086259);
					}
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e,
					"le.z(" + ')');
		}
	}

	/**
	 * Clears the mask built from 0x100, plus 0x20000 when solid and 0x40000000 when floor, on
	 * every grid tile of a rectangle; it calls removeFlags. The rectangle starts at world (x, y)
	 * and is width by height tiles, with the two swapped for rotation 1 or 3. Tiles outside the
	 * grid are skipped. A guard at or below -44297976 stops it at the first check reached.
	 */
	public void fillRectFlags(int x, int y, int width, int height, int rotation, boolean solid, boolean floor, int guard) {
		try {
			// 0x100 is always in the mask, so every call clears it even when both switches are
			// false; addRectFlags likewise always sets it.
			int mask = 256;
			if (solid) {
				mask |= 0x20000;
			}
			if (floor) {
				if (guard <= -44297976) {
					return;
				}
				mask |= 0x40000000;
			}
			int startX = (int) ((long) x - (long) baseX * 1438203417L);
			int startY = (int) ((long) y - (long) baseY * 1243910311L);
			int swap;
			// Rotations 1 and 3 turn the footprint a quarter step: width 2, height 3 at rotation 1
			// covers 3 columns and 2 rows. Rotation 0, 2 or any other value keeps the given order.
			if (1 != rotation) {
				if (3 == rotation) {
					if (guard <= -44297976) {
						while (true) {
						}
					}
					swap = width;
					width = height;
					height = swap;
				}
			} else {
				swap = width;
				width = height;
				height = swap;
			}
			// Bounds are checked per tile instead of clipping up front, so a rectangle hanging off
			// the grid still clears the part inside; a zero or negative width or height runs no
			// iterations.
			for (int tileX = startX; tileX < width + startX; tileX++) {
				if (guard <= -44297976) {
					return;
				}
				if (tileX >= 0) {
					if (guard <= -44297976) {
						while (true) {
						}
					}
					// The upper bound is the decoded width sizeX * 1817892601; the y loop bounds
					// tileY by sizeY * 911579049 the same way.
					if (tileX < 1817892601 * sizeX) {
						if (guard <= -44297976) {
							return;
						}
						for (int tileY = startY; tileY < height + startY; tileY++) {
							if (guard <= -44297976) {
								while (true) {
								}
							}
							if (tileY >= 0 && tileY < 911579049 * sizeY) {
								if (guard <= -44297976) {
									while (true) {
									}
								}
								removeFlags(tileX, tileY, mask, -1424957770);
							}
						}
					}
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e,
					"le.b(" + ')');
		}
	}

	/**
	 * Same effect as setFloorBlocked without the guard parameter or error wrapping: sets 0x200000
	 * at world (x, y), and a bad index propagates unwrapped.
	 */
	public void markFloorBlocked(int x, int y) {
		int absoluteX = (int) ((long) x - (long) baseX * 1438203417L);
		int absoluteY = (int) ((long) y - (long) baseY * 1243910311L);
		flags[absoluteX][absoluteY] |= 0x200000;
	}

	/**
	 * Sets the mask fillRectFlags clears, 0x100 plus 0x20000 for solid and 0x40000000 for floor,
	 * over a width by height rectangle from world (x, y). There is no rotation swap, so width and
	 * height must already be in grid order. Tiles outside the grid are skipped. A guard at or
	 * above -106059263 stops it at the first check reached.
	 */
	public void addRectFlags(int x, int y, int width, int height, boolean solid, boolean floor, int guard) {
		try {
			int mask = 256;
			if (solid) {
				if (guard >= -106059263) {
					while (true) {
					}
				}
				mask |= 0x20000;
			}
			if (floor) {
				mask |= 0x40000000;
			}
			int startX = (int) ((long) x - (long) baseX * 1438203417L);
			int startY = (int) ((long) y - (long) baseY * 1243910311L);
			for (int tileX = startX; tileX < startX + width; tileX++) {
				if (guard >= -106059263) {
					while (true) {
					}
				}
				if (tileX >= 0) {
					if (guard >= -106059263) {
						throw new IllegalStateException();
					}
					if (tileX < sizeX * 1817892601) {
						for (int tileY = startY; tileY < startY + height; tileY++) {
							if (guard >= -106059263) {
								return;
							}
							if (tileY >= 0) {
								if (guard >= -106059263) {
									throw new IllegalStateException();
								}
								if (tileY < 911579049 * sizeY) {
									addFlags(tileX, tileY, mask, 489621290);
								}
							}
						}
					}
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e,
					"le.c(" + ')');
		}
	}

	/**
	 * Unwrapped OR on one tile by grid index, the same effect as addFlags, orFlags and orFlagsAt.
	 */
	void addFlagsRaw(int localX, int localY, int flag) {
		flags[localX][localY] |= flag;
	}

	/**
	 * Tells whether a start square of side size, whose lowest-x, lowest-y tile is at world (x, y),
	 * touches a target tile at (destX, destY) from a side the bits leave open. approachDir picks
	 * the target kind (0, 2 or 9; any other value only passes the on-target test) and rotation its
	 * facing. The flag tests read the start square's own tile next to the target. isReachableSized
	 * and isReachableFast give the same answer without the guard; a guard other than 644135639
	 * stops this one at the first check.
	 */
	public boolean isReachable(int x, int y, int size, int destX, int destY, int approachDir, int rotation,
			int guard) {
		try {
			// Standing on the target always counts: for size 1 the tile must match exactly, for
			// larger squares the target only has to lie inside the size by size footprint. These
			// tests use world coordinates, before the base offset is removed.
			if (size == 1) {
				if (guard != 644135639) {
					throw new IllegalStateException();
				}
				if (destX == x && destY == y) {
					if (guard != 644135639) {
						while (true) {
						}
					}
					return true;
				}
			} else if (destX >= x && destX <= x + size - 1 && destY >= y) {
				if (guard != 644135639) {
					throw new IllegalStateException();
				}
				if (destY <= y + size - 1) {
					return true;
				}
			}
			// Converted to grid indices only now, since flags is indexed by them. Truncating the
			// long result keeps the same low 32 bits as the plain int arithmetic in canStepTo and
			// isReachableFast.
			int localX = (int) ((long) x - (long) baseX * 1438203417L);
			int localY = (int) ((long) y - (long) baseY * 1243910311L);
			int dstLocalX = (int) ((long) destX - (long) baseX * 1438203417L);
			int dstLocalY = (int) ((long) destY - (long) baseY * 1243910311L);
			// Single-tile start: only the four orthogonal neighbours of the target qualify;
			// diagonal neighbours are never tested and end in false.
			if (1 == size) {
				if (guard != 644135639) {
					throw new IllegalStateException();
				}
				// Kind 0: one neighbour, chosen by rotation, passes with no flag test; the two
				// neighbours beside it pass only if the start tile lacks a blocking bit; the
				// neighbour opposite the free one is never accepted. Rotation 0 frees x-1, 1 frees
				// y+1, 2 frees x+1, 3 frees y-1.
				if (approachDir == 0) {
					if (guard != 644135639) {
						throw new IllegalStateException();
					}
					if (0 == rotation) {
						if (dstLocalX - 1 == localX) {
							if (guard != 644135639) {
								while (true) {
								}
							}
							if (localY == dstLocalY) {
								if (guard != 644135639) {
									throw new IllegalStateException();
								}
								return true;
							}
						}
						if (dstLocalX == localX) {
							if (guard != 644135639) {
								throw new IllegalStateException();
							}
							// Each mask holds the edge bit on the start tile that faces the target
							// plus 0x100, 0x40000, 0x80000 and 0x200000: 0x2c0120 = 0x200000 |
							// 0x80000 | 0x40000 | 0x100 | 0x20 for a start one step higher in y,
							// 0x2c0102 for one step lower in y, 0x2c0108 for one step lower in x,
							// 0x2c0180 for one step higher in x.
							if (localY == dstLocalY + 1
									&& (flags[localX][localY] & 0x2c0120) == 0) {
								if (guard != 644135639) {
									throw new IllegalStateException();
								}
								return true;
							}
						}
						if (localX == dstLocalX) {
							if (guard != 644135639) {
								throw new IllegalStateException();
							}
							if (localY == dstLocalY - 1) {
								if (guard != 644135639) {
									throw new IllegalStateException();
								}
								// A start tile still carrying the 0x200000 that the init methods
								// write on interior tiles fails this test until clearFloorBlocked
								// or unmarkFloorBlocked removes it.
								if (0 == (flags[localX][localY] & 0x2c0102)) {
									if (guard != 644135639) {
										throw new IllegalStateException();
									}
									return true;
								}
							}
						}
					} else if (rotation == 1) {
						if (guard != 644135639) {
							throw new IllegalStateException();
						}
						if (localX == dstLocalX) {
							if (guard != 644135639) {
								throw new IllegalStateException();
							}
							if (dstLocalY + 1 == localY) {
								if (guard != 644135639) {
									throw new IllegalStateException();
								}
								return true;
							}
						}
						if (dstLocalX - 1 == localX) {
							if (guard != 644135639) {
								while (true) {
								}
							}
							if (dstLocalY == localY) {
								if (guard != 644135639) {
									throw new IllegalStateException();
								}
								if ((flags[localX][localY] & 0x2c0108) == 0) {
									return true;
								}
							}
						}
						// Example: target at grid (10, 10), rotation 1, start at (11, 10): this
						// case applies and passes only if flags[11][10] has none of the bits in
						// 0x2c0180.
						if (localX == dstLocalX + 1 && localY == dstLocalY) {
							if (guard != 644135639) {
								while (true) {
								}
							}
							if ((flags[localX][localY] & 0x2c0180) == 0) {
								if (guard != 644135639) {
									throw new IllegalStateException();
								}
								return true;
							}
						}
					} else if (2 == rotation) {
						if (guard != 644135639) {
							throw new IllegalStateException();
						}
						if (dstLocalX + 1 == localX) {
							if (guard != 644135639) {
								throw new IllegalStateException();
							}
							if (dstLocalY == localY) {
								if (guard != 644135639) {
									while (true) {
									}
								}
								return true;
							}
						}
						if (dstLocalX == localX && 1 + dstLocalY == localY) {
							if (guard != 644135639) {
								throw new IllegalStateException();
							}
							if (0 == (flags[localX][localY] & 0x2c0120)) {
								if (guard != 644135639) {
									throw new IllegalStateException();
								}
								return true;
							}
						}
						if (localX == dstLocalX && dstLocalY - 1 == localY) {
							if (guard != 644135639) {
								while (true) {
								}
							}
							if ((flags[localX][localY] & 0x2c0102) == 0) {
								return true;
							}
						}
					} else if (3 == rotation) {
						if (guard != 644135639) {
							while (true) {
							}
						}
						if (localX == dstLocalX) {
							if (guard != 644135639) {
								throw new IllegalStateException();
							}
							if (dstLocalY - 1 == localY) {
								if (guard != 644135639) {
									while (true) {
									}
								}
								return true;
							}
						}
						if (dstLocalX - 1 == localX) {
							if (guard != 644135639) {
								throw new IllegalStateException();
							}
							if (dstLocalY == localY
									&& (flags[localX][localY] & 0x2c0108) == 0) {
								if (guard != 644135639) {
									throw new IllegalStateException();
								}
								return true;
							}
						}
						if (localX == 1 + dstLocalX) {
							if (guard != 644135639) {
								throw new IllegalStateException();
							}
							if (dstLocalY == localY && 0 == (flags[localX][localY] & 0x2c0180)) {
								if (guard != 644135639) {
									throw new IllegalStateException();
								}
								return true;
							}
						}
					}
				}
				// Kind 2: two neighbouring sides pass without a flag test and the other two need a
				// clear mask. Rotation 0 frees x-1 and y+1, 1 frees y+1 and x+1, 2 frees x+1 and
				// y-1, 3 frees x-1 and y-1; the masks follow the same facing rule as kind 0.
				if (approachDir == 2) {
					if (rotation == 0) {
						if (guard != 644135639) {
							throw new IllegalStateException();
						}
						if (dstLocalX - 1 == localX) {
							if (guard != 644135639) {
								throw new IllegalStateException();
							}
							if (dstLocalY == localY) {
								if (guard != 644135639) {
									while (true) {
									}
								}
								return true;
							}
						}
						if (dstLocalX == localX) {
							if (guard != 644135639) {
								while (true) {
								}
							}
							if (1 + dstLocalY == localY) {
								if (guard != 644135639) {
									throw new IllegalStateException();
								}
								return true;
							}
						}
						if (localX == 1 + dstLocalX) {
							if (guard != 644135639) {
								throw new IllegalStateException();
							}
							if (dstLocalY == localY) {
								if (guard != 644135639) {
									throw new IllegalStateException();
								}
								if (0 == (flags[localX][localY] & 0x2c0180)) {
									if (guard != 644135639) {
										while (true) {
										}
									}
									return true;
								}
							}
						}
						if (localX == dstLocalX && dstLocalY - 1 == localY) {
							if (guard != 644135639) {
								while (true) {
								}
							}
							if (0 == (flags[localX][localY] & 0x2c0102)) {
								if (guard != 644135639) {
									while (true) {
									}
								}
								return true;
							}
						}
					} else if (rotation == 1) {
						if (guard != 644135639) {
							while (true) {
							}
						}
						if (dstLocalX - 1 == localX) {
							if (guard != 644135639) {
								while (true) {
								}
							}
							if (localY == dstLocalY
									&& (flags[localX][localY] & 0x2c0108) == 0) {
								return true;
							}
						}
						if (localX == dstLocalX) {
							if (guard != 644135639) {
								while (true) {
								}
							}
							if (localY == 1 + dstLocalY) {
								if (guard != 644135639) {
									throw new IllegalStateException();
								}
								return true;
							}
						}
						if (localX == dstLocalX + 1) {
							if (guard != 644135639) {
								throw new IllegalStateException();
							}
							if (dstLocalY == localY) {
								if (guard != 644135639) {
									throw new IllegalStateException();
								}
								return true;
							}
						}
						if (localX == dstLocalX) {
							if (guard != 644135639) {
								throw new IllegalStateException();
							}
							if (localY == dstLocalY - 1) {
								if (guard != 644135639) {
									throw new IllegalStateException();
								}
								if ((flags[localX][localY] & 0x2c0102) == 0) {
									if (guard != 644135639) {
										throw new IllegalStateException();
									}
									return true;
								}
							}
						}
					} else if (rotation == 2) {
						if (guard != 644135639) {
							throw new IllegalStateException();
						}
						if (localX == dstLocalX - 1) {
							if (guard != 644135639) {
								while (true) {
								}
							}
							if (dstLocalY == localY) {
								if (guard != 644135639) {
									while (true) {
									}
								}
								if ((flags[localX][localY] & 0x2c0108) == 0) {
									if (guard != 644135639) {
										throw new IllegalStateException();
									}
									return true;
								}
							}
						}
						if (dstLocalX == localX && dstLocalY + 1 == localY) {
							if (guard != 644135639) {
								throw new IllegalStateException();
							}
							if (0 == (flags[localX][localY] & 0x2c0120)) {
								if (guard != 644135639) {
									throw new IllegalStateException();
								}
								return true;
							}
						}
						if (localX == 1 + dstLocalX && localY == dstLocalY) {
							if (guard != 644135639) {
								while (true) {
								}
							}
							return true;
						}
						if (localX == dstLocalX && dstLocalY - 1 == localY) {
							if (guard != 644135639) {
								while (true) {
								}
							}
							return true;
						}
					} else if (3 == rotation) {
						if (localX == dstLocalX - 1) {
							if (guard != 644135639) {
								throw new IllegalStateException();
							}
							if (dstLocalY == localY) {
								if (guard != 644135639) {
									throw new IllegalStateException();
								}
								return true;
							}
						}
						if (dstLocalX == localX && 1 + dstLocalY == localY
								&& 0 == (flags[localX][localY] & 0x2c0120)) {
							return true;
						}
						if (localX == dstLocalX + 1) {
							if (guard != 644135639) {
								throw new IllegalStateException();
							}
							if (dstLocalY == localY) {
								if (guard != 644135639) {
									while (true) {
									}
								}
								if (0 == (flags[localX][localY] & 0x2c0180)) {
									if (guard != 644135639) {
										throw new IllegalStateException();
									}
									return true;
								}
							}
						}
						if (dstLocalX == localX) {
							if (guard != 644135639) {
								throw new IllegalStateException();
							}
							if (dstLocalY - 1 == localY) {
								return true;
							}
						}
					}
				}
				// Kind 9 accepts any of the four neighbours but tests only the single edge bit
				// facing the target (0x20, 0x2, 0x8 or 0x80), so 0x100, 0x40000, 0x80000 and
				// 0x200000 alone do not block it.
				if (9 == approachDir) {
					if (guard != 644135639) {
						throw new IllegalStateException();
					}
					if (dstLocalX == localX && localY == dstLocalY + 1
							&& (flags[localX][localY] & 0x20) == 0) {
						if (guard != 644135639) {
							throw new IllegalStateException();
						}
						return true;
					}
					if (dstLocalX == localX && localY == dstLocalY - 1) {
						if (guard != 644135639) {
							throw new IllegalStateException();
						}
						if (0 == (flags[localX][localY] & 0x2)) {
							if (guard != 644135639) {
								throw new IllegalStateException();
							}
							return true;
						}
					}
					if (localX == dstLocalX - 1) {
						if (guard != 644135639) {
							while (true) {
							}
						}
						if (localY == dstLocalY) {
							if (guard != 644135639) {
								while (true) {
								}
							}
							if ((flags[localX][localY] & 0x8) == 0) {
								if (guard != 644135639) {
									while (true) {
									}
								}
								return true;
							}
						}
					}
					if (1 + dstLocalX == localX) {
						if (guard != 644135639) {
							while (true) {
							}
						}
						if (localY == dstLocalY) {
							if (guard != 644135639) {
								while (true) {
								}
							}
							if (0 == (flags[localX][localY] & 0x80)) {
								return true;
							}
						}
					}
				}
			} else {
				// Larger start: maxX and maxY are its far column and row, inclusive. A side is
				// adjacent when the footprint's near edge sits one tile from the target and the
				// target's other coordinate falls within the footprint's span.
				int maxX = localX + size - 1;
				int maxY = localY + size - 1;
				if (approachDir == 0) {
					if (guard != 644135639) {
						while (true) {
						}
					}
					if (0 == rotation) {
						// Example: size 2 at grid (5, 5) gives maxY 6; a target at (7, 6) has
						// dstLocalX - size = 5 == localX and 6 within 5 to 6, so this free side
						// matches and the result is true.
						if (dstLocalX - size == localX) {
							if (guard != 644135639) {
								throw new IllegalStateException();
							}
							if (dstLocalY >= localY) {
								if (guard != 644135639) {
									while (true) {
									}
								}
								if (dstLocalY <= maxY) {
									return true;
								}
							}
						}
						if (dstLocalX >= localX && dstLocalX <= maxX) {
							if (guard != 644135639) {
								throw new IllegalStateException();
							}
							if (localY == 1 + dstLocalY) {
								if (guard != 644135639) {
									throw new IllegalStateException();
								}
								// Only the footprint tile in line with the target is tested: the
								// lowest-y row tile at column dstLocalX, which borders the target
								// when localY is dstLocalY + 1.
								if (0 == (flags[dstLocalX][localY] & 0x2c0120)) {
									if (guard != 644135639) {
										while (true) {
										}
									}
									return true;
								}
							}
						}
						if (dstLocalX >= localX && dstLocalX <= maxX) {
							if (guard != 644135639) {
								while (true) {
								}
							}
							if (dstLocalY - size == localY) {
								if (guard != 644135639) {
									while (true) {
									}
								}
								// Start lower in y than the target: its far row maxY equals
								// dstLocalY - 1, so the tested tile is [dstLocalX][maxY].
								if ((flags[dstLocalX][maxY] & 0x2c0102) == 0) {
									if (guard != 644135639) {
										while (true) {
										}
									}
									return true;
								}
							}
						}
					} else if (1 == rotation) {
						if (guard != 644135639) {
							throw new IllegalStateException();
						}
						if (dstLocalX >= localX) {
							if (guard != 644135639) {
								while (true) {
								}
							}
							if (dstLocalX <= maxX) {
								if (guard != 644135639) {
									throw new IllegalStateException();
								}
								if (localY == 1 + dstLocalY) {
									return true;
								}
							}
						}
						if (dstLocalX - size == localX && dstLocalY >= localY) {
							if (guard != 644135639) {
								throw new IllegalStateException();
							}
							if (dstLocalY <= maxY) {
								if (guard != 644135639) {
									throw new IllegalStateException();
								}
								// Start lower in x: its far column maxX equals dstLocalX - 1, and
								// that column's tile in the target's row is tested against the
								// 0x8-side mask.
								if (0 == (flags[maxX][dstLocalY] & 0x2c0108)) {
									if (guard != 644135639) {
										throw new IllegalStateException();
									}
									return true;
								}
							}
						}
						if (dstLocalX + 1 == localX) {
							if (guard != 644135639) {
								while (true) {
								}
							}
							if (dstLocalY >= localY) {
								if (guard != 644135639) {
									throw new IllegalStateException();
								}
								if (dstLocalY <= maxY) {
									if (guard != 644135639) {
										while (true) {
										}
									}
									// Start higher in x: its near column localX equals dstLocalX +
									// 1, so [localX][dstLocalY] is tested against the 0x80-side
									// mask.
									if (0 == (flags[localX][dstLocalY] & 0x2c0180)) {
										return true;
									}
								}
							}
						}
					} else if (2 == rotation) {
						if (guard != 644135639) {
							while (true) {
							}
						}
						if (1 + dstLocalX == localX) {
							if (guard != 644135639) {
								throw new IllegalStateException();
							}
							if (dstLocalY >= localY) {
								if (guard != 644135639) {
									throw new IllegalStateException();
								}
								if (dstLocalY <= maxY) {
									if (guard != 644135639) {
										throw new IllegalStateException();
									}
									return true;
								}
							}
						}
						if (dstLocalX >= localX) {
							if (guard != 644135639) {
								throw new IllegalStateException();
							}
							if (dstLocalX <= maxX && localY == dstLocalY + 1
									&& (flags[dstLocalX][localY] & 0x2c0120) == 0) {
								if (guard != 644135639) {
									throw new IllegalStateException();
								}
								return true;
							}
						}
						if (dstLocalX >= localX && dstLocalX <= maxX) {
							if (guard != 644135639) {
								while (true) {
								}
							}
							if (localY == dstLocalY - size) {
								if (guard != 644135639) {
									while (true) {
									}
								}
								if ((flags[dstLocalX][maxY] & 0x2c0102) == 0) {
									return true;
								}
							}
						}
					} else if (3 == rotation) {
						if (guard != 644135639) {
							throw new IllegalStateException();
						}
						if (dstLocalX >= localX) {
							if (guard != 644135639) {
								throw new IllegalStateException();
							}
							if (dstLocalX <= maxX) {
								if (guard != 644135639) {
									throw new IllegalStateException();
								}
								if (dstLocalY - size == localY) {
									return true;
								}
							}
						}
						if (localX == dstLocalX - size) {
							if (guard != 644135639) {
								throw new IllegalStateException();
							}
							if (dstLocalY >= localY && dstLocalY <= maxY) {
								if (guard != 644135639) {
									throw new IllegalStateException();
								}
								if (0 == (flags[maxX][dstLocalY] & 0x2c0108)) {
									if (guard != 644135639) {
										while (true) {
										}
									}
									return true;
								}
							}
						}
						if (localX == dstLocalX + 1) {
							if (guard != 644135639) {
								throw new IllegalStateException();
							}
							if (dstLocalY >= localY && dstLocalY <= maxY) {
								if (guard != 644135639) {
									throw new IllegalStateException();
								}
								if (0 == (flags[localX][dstLocalY] & 0x2c0180)) {
									if (guard != 644135639) {
										while (true) {
										}
									}
									return true;
								}
							}
						}
					}
				}
				// Kind 2 for larger starts uses the same free-side pattern per rotation as the
				// single-tile case, with adjacency widened to the footprint span.
				if (approachDir == 2) {
					if (guard != 644135639) {
						throw new IllegalStateException();
					}
					if (0 == rotation) {
						if (guard != 644135639) {
							throw new IllegalStateException();
						}
						if (dstLocalX - size == localX) {
							if (guard != 644135639) {
								throw new IllegalStateException();
							}
							if (dstLocalY >= localY && dstLocalY <= maxY) {
								if (guard != 644135639) {
									while (true) {
									}
								}
								return true;
							}
						}
						if (dstLocalX >= localX) {
							if (guard != 644135639) {
								while (true) {
								}
							}
							if (dstLocalX <= maxX && dstLocalY + 1 == localY) {
								return true;
							}
						}
						if (1 + dstLocalX == localX) {
							if (guard != 644135639) {
								throw new IllegalStateException();
							}
							if (dstLocalY >= localY && dstLocalY <= maxY) {
								if (guard != 644135639) {
									throw new IllegalStateException();
								}
								if (0 == (flags[localX][dstLocalY] & 0x2c0180)) {
									if (guard != 644135639) {
										while (true) {
										}
									}
									return true;
								}
							}
						}
						if (dstLocalX >= localX) {
							if (guard != 644135639) {
								throw new IllegalStateException();
							}
							if (dstLocalX <= maxX) {
								if (guard != 644135639) {
									throw new IllegalStateException();
								}
								if (dstLocalY - size == localY) {
									if (guard != 644135639) {
										throw new IllegalStateException();
									}
									if (0 == (flags[dstLocalX][maxY] & 0x2c0102)) {
										if (guard != 644135639) {
											while (true) {
											}
										}
										return true;
									}
								}
							}
						}
					} else if (1 == rotation) {
						if (guard != 644135639) {
							throw new IllegalStateException();
						}
						if (localX == dstLocalX - size && dstLocalY >= localY && dstLocalY <= maxY) {
							if (guard != 644135639) {
								throw new IllegalStateException();
							}
							if ((flags[maxX][dstLocalY] & 0x2c0108) == 0) {
								if (guard != 644135639) {
									while (true) {
									}
								}
								return true;
							}
						}
						if (dstLocalX >= localX) {
							if (guard != 644135639) {
								while (true) {
								}
							}
							if (dstLocalX <= maxX) {
								if (guard != 644135639) {
									throw new IllegalStateException();
								}
								if (localY == 1 + dstLocalY) {
									if (guard != 644135639) {
										throw new IllegalStateException();
									}
									return true;
								}
							}
						}
						if (dstLocalX + 1 == localX && dstLocalY >= localY) {
							if (guard != 644135639) {
								throw new IllegalStateException();
							}
							if (dstLocalY <= maxY) {
								if (guard != 644135639) {
									while (true) {
									}
								}
								return true;
							}
						}
						if (dstLocalX >= localX) {
							if (guard != 644135639) {
								throw new IllegalStateException();
							}
							if (dstLocalX <= maxX && dstLocalY - size == localY) {
								if (guard != 644135639) {
									while (true) {
									}
								}
								if (0 == (flags[dstLocalX][maxY] & 0x2c0102)) {
									if (guard != 644135639) {
										throw new IllegalStateException();
									}
									return true;
								}
							}
						}
					} else if (2 == rotation) {
						if (localX == dstLocalX - size) {
							if (guard != 644135639) {
								while (true) {
								}
							}
							if (dstLocalY >= localY) {
								if (guard != 644135639) {
									throw new IllegalStateException();
								}
								if (dstLocalY <= maxY
										&& (flags[maxX][dstLocalY] & 0x2c0108) == 0) {
									if (guard != 644135639) {
										throw new IllegalStateException();
									}
									return true;
								}
							}
						}
						if (dstLocalX >= localX) {
							if (guard != 644135639) {
								throw new IllegalStateException();
							}
							if (dstLocalX <= maxX) {
								if (guard != 644135639) {
									while (true) {
									}
								}
								if (localY == 1 + dstLocalY) {
									if (guard != 644135639) {
										throw new IllegalStateException();
									}
									if ((flags[dstLocalX][localY] & 0x2c0120) == 0) {
										return true;
									}
								}
							}
						}
						if (localX == dstLocalX + 1) {
							if (guard != 644135639) {
								throw new IllegalStateException();
							}
							if (dstLocalY >= localY) {
								if (guard != 644135639) {
									throw new IllegalStateException();
								}
								if (dstLocalY <= maxY) {
									return true;
								}
							}
						}
						if (dstLocalX >= localX) {
							if (guard != 644135639) {
								while (true) {
								}
							}
							if (dstLocalX <= maxX) {
								if (guard != 644135639) {
									while (true) {
									}
								}
								if (localY == dstLocalY - size) {
									if (guard != 644135639) {
										throw new IllegalStateException();
									}
									return true;
								}
							}
						}
					} else if (3 == rotation) {
						if (guard != 644135639) {
							while (true) {
							}
						}
						if (localX == dstLocalX - size) {
							if (guard != 644135639) {
								throw new IllegalStateException();
							}
							if (dstLocalY >= localY) {
								if (guard != 644135639) {
									throw new IllegalStateException();
								}
								if (dstLocalY <= maxY) {
									if (guard != 644135639) {
										throw new IllegalStateException();
									}
									return true;
								}
							}
						}
						if (dstLocalX >= localX) {
							if (guard != 644135639) {
								throw new IllegalStateException();
							}
							if (dstLocalX <= maxX && localY == 1 + dstLocalY) {
								if (guard != 644135639) {
									throw new IllegalStateException();
								}
								if ((flags[dstLocalX][localY] & 0x2c0120) == 0) {
									return true;
								}
							}
						}
						if (dstLocalX + 1 == localX) {
							if (guard != 644135639) {
								throw new IllegalStateException();
							}
							if (dstLocalY >= localY && dstLocalY <= maxY) {
								if (guard != 644135639) {
									throw new IllegalStateException();
								}
								if ((flags[localX][dstLocalY] & 0x2c0180) == 0) {
									if (guard != 644135639) {
										throw new IllegalStateException();
									}
									return true;
								}
							}
						}
						if (dstLocalX >= localX) {
							if (guard != 644135639) {
								while (true) {
								}
							}
							if (dstLocalX <= maxX) {
								if (guard != 644135639) {
									throw new IllegalStateException();
								}
								if (dstLocalY - size == localY) {
									if (guard != 644135639) {
										throw new IllegalStateException();
									}
									return true;
								}
							}
						}
					}
				}
				// Kind 9 for larger starts differs from the single-tile case: it applies the full
				// 0x2c0xxx masks instead of the lone edge bits.
				if (9 == approachDir) {
					if (guard != 644135639) {
						throw new IllegalStateException();
					}
					if (dstLocalX >= localX) {
						if (guard != 644135639) {
							throw new IllegalStateException();
						}
						if (dstLocalX <= maxX) {
							if (guard != 644135639) {
								throw new IllegalStateException();
							}
							if (1 + dstLocalY == localY) {
								if (guard != 644135639) {
									throw new IllegalStateException();
								}
								if ((flags[dstLocalX][localY] & 0x2c0120) == 0) {
									if (guard != 644135639) {
										throw new IllegalStateException();
									}
									return true;
								}
							}
						}
					}
					if (dstLocalX >= localX && dstLocalX <= maxX && dstLocalY - size == localY) {
						if (guard != 644135639) {
							throw new IllegalStateException();
						}
						if (0 == (flags[dstLocalX][maxY] & 0x2c0102)) {
							if (guard != 644135639) {
								throw new IllegalStateException();
							}
							return true;
						}
					}
					if (dstLocalX - size == localX && dstLocalY >= localY) {
						if (guard != 644135639) {
							while (true) {
							}
						}
						if (dstLocalY <= maxY) {
							if (guard != 644135639) {
								throw new IllegalStateException();
							}
							if (0 == (flags[maxX][dstLocalY] & 0x2c0108)) {
								if (guard != 644135639) {
									throw new IllegalStateException();
								}
								return true;
							}
						}
					}
					if (dstLocalX + 1 == localX) {
						if (guard != 644135639) {
							while (true) {
							}
						}
						if (dstLocalY >= localY) {
							if (guard != 644135639) {
								throw new IllegalStateException();
							}
							if (dstLocalY <= maxY) {
								if (guard != 644135639) {
									while (true) {
									}
								}
								if (0 == (flags[localX][dstLocalY] & 0x2c0180)) {
									if (guard != 644135639) {
										while (true) {
										}
									}
									return true;
								}
							}
						}
					}
				}
			}
			// Reached when no side matched, when a flag test failed, or when approachDir is not 0,
			// 2 or 9.
			return false;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e,
					"le.m(" + ')');
		}
	}

	public boolean canStepTo(int x, int y, int size, int destX, int destY, int width, int height, int blockFlags
			, int guard) {
		// Tells whether a start of side size may interact with a width × height object at (destX,
		// destY). Larger starts go to rectanglesOverlap, then to hasBlockedEdge. A size-1 start
		// must be inside the rectangle or directly beside it. Diagonal corner tiles never pass,
		// because each side test also requires the other coordinate to be within range.
		try {
			if (size > 1) {
				if (guard >= -875852343) {
					while (true) {
					}
				}
				// The size by size square is passed as both width and height of the start
				// rectangle.
				if (rectanglesOverlap(x, y, size, size, destX
								, destY, width, height)) {
					if (guard >= -875852343) {
						throw new IllegalStateException();
					}
					return true;
				}
				return hasBlockedEdge(x, y, size, size, destX, destY
						, width, height, blockFlags, -32856015);
			}
			// maxX and maxY are the object's last column and row, inclusive. Example: destX 10,
			// width 2, destY 10, height 3 give maxX 11 and maxY 12.
			int maxX = destX + width - 1;
			int maxY = height + destY - 1;
			if (x >= destX) {
				if (guard >= -875852343) {
					while (true) {
					}
				}
				if (x <= maxX && y >= destY) {
					if (guard >= -875852343) {
						throw new IllegalStateException();
					}
					if (y <= maxY) {
						if (guard >= -875852343) {
							while (true) {
							}
						}
						return true;
					}
				}
			}
			// Start just below the object in x: its tile must lack 0x8, the edge bit toward the
			// object, and blockFlags must lack 0x8. With the example bounds, a start at (9, 11)
			// takes this case.
			if (destX - 1 == x && y >= destY) {
				if (guard >= -875852343) {
					throw new IllegalStateException();
				}
				if (y <= maxY) {
					if (guard >= -875852343) {
						throw new IllegalStateException();
					}
					// Indexes with world minus decoded base inline, without the long casts used
					// elsewhere; the int result is the same.
					if (0 == (flags[x - baseX * 1438203417]
							[y - 1243910311 * baseY] & 0x8) && (blockFlags & 0x8) == 0) {
						if (guard >= -875852343) {
							throw new IllegalStateException();
						}
						return true;
					}
				}
			}
			// Start just past the object's last column: needs no 0x80 on its tile and no 0x2 in
			// blockFlags.
			if (x == maxX + 1) {
				if (guard >= -875852343) {
					while (true) {
					}
				}
				if (y >= destY) {
					if (guard >= -875852343) {
						while (true) {
						}
					}
					if (y <= maxY) {
						if (guard >= -875852343) {
							while (true) {
							}
						}
						if (0 == (flags[x - 1438203417 * baseX]
								[y - 1243910311 * baseY] & 0x80)) {
							if (guard >= -875852343) {
								throw new IllegalStateException();
							}
							if (0 == (blockFlags & 0x2)) {
								if (guard >= -875852343) {
									while (true) {
									}
								}
								return true;
							}
						}
					}
				}
			}
			// Start one row before the object in y: needs no 0x2 on its tile and no 0x4 in
			// blockFlags.
			if (y == destY - 1) {
				if (guard >= -875852343) {
					while (true) {
					}
				}
				if (x >= destX) {
					if (guard >= -875852343) {
						throw new IllegalStateException();
					}
					if (x <= maxX) {
						if (guard >= -875852343) {
							while (true) {
							}
						}
						if ((flags[x - baseX * 1438203417]
								[y - baseY * 1243910311]
								& 0x2) == 0) {
							if (guard >= -875852343) {
								throw new IllegalStateException();
							}
							if ((blockFlags & 0x4) == 0) {
								if (guard >= -875852343) {
									while (true) {
									}
								}
								return true;
							}
						}
					}
				}
			}
			// Start one row past the object: needs no 0x20 on its tile and no 0x1 in blockFlags.
			if (y == maxY + 1 && x >= destX) {
				if (guard >= -875852343) {
					throw new IllegalStateException();
				}
				if (x <= maxX) {
					if (guard >= -875852343) {
						throw new IllegalStateException();
					}
					if (0 == (flags[x - baseX * 1438203417]
							[y - 1243910311 * baseY]
							& 0x20)) {
						if (guard >= -875852343) {
							while (true) {
							}
						}
						if ((blockFlags & 0x1) == 0) {
							if (guard >= -875852343) {
								throw new IllegalStateException();
							}
							return true;
						}
					}
				}
			}
			// No side matched, or each matching side was closed by a tile bit or by blockFlags.
			return false;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e,
					"le.y(" + ')');
		}
	}

	/**
	 * For two rectangles that touch along one side, returns true as soon as one tile on the
	 * object's side of the shared edge lacks the edge bit facing the start; the shared stretch is
	 * the overlap of their spans. Sides are tried in the order high x, low x, high y, low y, and
	 * the first side that touches and is not excluded by blockFlags decides the result. A guard
	 * equal to 1491573854 stops it at the first check.
	 */
	public boolean hasBlockedEdge(int x, int y, int width, int height, int destX, int destY, int destWidth, int destHeight
			, int blockFlags, int guard) {
		try {
			// End values are exclusive: a rectangle at x 4 with width 2 covers columns 4 and 5 and
			// ends at 6.
			int endX = width + x;
			int endY = height + y;
			int destEndX = destX + destWidth;
			int destEndY = destHeight + destY;
			// Start on the object's high-x side, unless blockFlags has 0x2, in which case this
			// side is skipped and the next is tried.
			if (x == destEndX) {
				if (guard == 1491573854) {
					while (true) {
					}
				}
				if (0 == (blockFlags & 0x2)) {
					if (guard == 1491573854) {
						throw new IllegalStateException();
					}
					int start;
					// start and end clip the scan to the rows both rectangles cover. Example:
					// start y 4, endY 6, object destY 3, destEndY 5 give start 4 and end 5, so
					// only row 4 is tested.
					if (y > destY) {
						start = y;
					} else {
						start = destY;
					}
					int end;
					if (endY < destEndY) {
						if (guard == 1491573854) {
							throw new IllegalStateException();
						}
						end = endY;
					} else {
						end = destEndY;
					}
					for (int tileY = start; tileY < end; tileY++) {
						if (guard == 1491573854) {
							while (true) {
							}
						}
						// Tests the object's last column destEndX - 1, not the start tile, for the
						// 0x8 edge bit that faces the start.
						if (0 == (flags[destEndX - 1 - 1438203417 * baseX]
								[tileY - baseY * 1243910311]
								& 0x8)) {
							return true;
						}
					}
					// A touching side with every tile closed returns false at once, so later sides
					// are not tried; a rectangle meeting the object only at a corner gives an
					// empty range and ends here too.
					return false;
				}
			}
			// Start on the low-x side: tests the object's first column for 0x80, unless blockFlags
			// has 0x8.
			if (endX == destX) {
				if (guard == 1491573854) {
					while (true) {
					}
				}
				if (0 == (blockFlags & 0x8)) {
					int start;
					if (y > destY) {
						if (guard == 1491573854) {
							while (true) {
							}
						}
						start = y;
					} else {
						start = destY;
					}
					int end;
					if (endY < destEndY) {
						end = endY;
					} else {
						end = destEndY;
					}
					for (int tileY = start; tileY < end; tileY++) {
						if (guard == 1491573854) {
							throw new IllegalStateException();
						}
						if (0 == (flags[destX - 1438203417 * baseX]
								[tileY - baseY * 1243910311]
								& 0x80)) {
							if (guard == 1491573854) {
								throw new IllegalStateException();
							}
							return true;
						}
					}
					return false;
				}
			}
			// Start on the high-y side: tests the object's last row for 0x2, unless blockFlags has
			// 0x1. The low-y side is tried only when this side does not touch or is excluded.
			if (destEndY == y
					&& 0 == (blockFlags & 0x1)) {
				if (guard == 1491573854) {
					throw new IllegalStateException();
				}
				int start;
				if (x > destX) {
					start = x;
				} else {
					start = destX;
				}
				int end;
				if (endX < destEndX) {
					if (guard == 1491573854) {
						throw new IllegalStateException();
					}
					end = endX;
				} else {
					end = destEndX;
				}
				// Tests row destEndY - 1, the object's last row, for the 0x2 bit facing a start on
				// the high-y side.
				for (int tileX = start; tileX < end; tileX++) {
					if (0 == (flags[tileX - 1438203417 * baseX]
							[destEndY - 1 - 1243910311 * baseY]
							& 0x2)) {
						return true;
					}
				}
			} else if (endY == destY) {
				if (guard == 1491573854) {
					throw new IllegalStateException();
				}
				if (0 == (blockFlags & 0x4)) {
					if (guard == 1491573854) {
						throw new IllegalStateException();
					}
					int start;
					if (x > destX) {
						if (guard == 1491573854) {
							throw new IllegalStateException();
						}
						start = x;
					} else {
						start = destX;
					}
					int end;
					if (endX < destEndX) {
						if (guard == 1491573854) {
							while (true) {
							}
						}
						end = endX;
					} else {
						end = destEndX;
					}
					for (int tileX = start; tileX < end; tileX++) {
						if (guard == 1491573854) {
							while (true) {
							}
						}
						// Tests the object's first row destY for 0x20, the bit facing a start on
						// the low-y side.
						if (0 == (flags[tileX - baseX * 1438203417]
								[destY - baseY * 1243910311]
								& 0x20)) {
							if (guard == 1491573854) {
								while (true) {
								}
							}
							return true;
						}
					}
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "le.d(" + ')');
		}
		// Also reached when the rectangles touch on no side, as when they overlap or sit apart.
		return false;
	}

	/**
	 * Gives the same answer as hasBlockedEdge without the guard or error wrapping: the blockFlags
	 * test sits in each else-if condition, so an excluded side falls through to the next, and a
	 * fully closed side ends in the final return false.
	 */
	public boolean hasEdgeBlockedAlt(int x, int y, int width, int height, int destX, int destY, int destWidth, int destHeight
			, int blockFlags) {
		int endX = width + x;
		int endY = height + y;
		int destEndX = destX + destWidth;
		int destEndY = destHeight + destY;
		if (x == destEndX && 0 == (blockFlags & 0x2)) {
			int end;
			if (endY < destEndY) {
				end = endY;
			} else {
				end = destEndY;
			}
			// The scan starts at the larger of the two low y values and stops before the smaller
			// exclusive end.
			for (int tileY = y > destY ? y : destY; tileY < end; tileY++) {
				if (0 == (flags[destEndX - 1 - 1438203417 * baseX]
						[tileY - 1243910311 * baseY]
						& 0x8)) {
					return true;
				}
			}
		} else if (endX == destX && 0 == (blockFlags & 0x8)) {
			int end;
			if (endY < destEndY) {
				end = endY;
			} else {
				end = destEndY;
			}
			for (int tileY = y > destY ? y : destY; tileY < end; tileY++) {
				if (0 == (flags[destX - 1438203417 * baseX]
						[tileY - 1243910311 * baseY]
						& 0x80)) {
					return true;
				}
			}
		} else if (destEndY == y
				&& 0 == (blockFlags & 0x1)) {
			int end;
			if (endX < destEndX) {
				end = endX;
			} else {
				end = destEndX;
			}
			for (int tileX = x > destX ? x : destX; tileX < end; tileX++) {
				if (0 == (flags[tileX - 1438203417 * baseX]
						[destEndY - 1 - 1243910311 * baseY]
						& 0x2)) {
					return true;
				}
			}
		} else if (endY == destY && 0 == (blockFlags & 0x4)) {
			int end;
			if (endX < destEndX) {
				end = endX;
			} else {
				end = destEndX;
			}
			for (int tileX = x > destX ? x : destX; tileX < end; tileX++) {
				if (0 == (flags[tileX - baseX * 1438203417]
						[destY - baseY * 1243910311]
						& 0x20)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Same tests as rectanglesOverlap: half-open ranges, so touching edges do not overlap.
	 */
	public static boolean boundsOverlap(int x, int y, int width, int height, int otherX, int otherY, int otherWidth, int otherHeight) {
		if (x >= otherX + otherWidth || otherX >= x + width) {
			return false;
		}
		if (y >= otherY + otherHeight || otherY >= y + height) {
			return false;
		}
		return true;
	}

	/**
	 * Same decision as isReachable, case for case, without the guard and error wrapping: the
	 * on-target test, then kinds 0, 2 and 9 for single-tile and larger starts. Bad indices throw
	 * directly.
	 */
	public boolean isReachableSized(int x, int y, int size, int destX, int destY, int approachDir, int rotation) {
		if (size == 1) {
			if (destX == x && destY == y) {
				return true;
			}
		} else if (destX >= x && destX <= x + size - 1 && destY >= y
				&& destY <= y + size - 1) {
			return true;
		}
		int localX = (int) ((long) x - (long) baseX * 1438203417L);
		int localY = (int) ((long) y - (long) baseY * 1243910311L);
		int dstLocalX = (int) ((long) destX - (long) baseX * 1438203417L);
		int dstLocalY = (int) ((long) destY - (long) baseY * 1243910311L);
		// Example for kind 0, rotation 0, target at grid (10, 10): a start at (9, 10) passes
		// outright, at (10, 11) only if flags[10][11] has no bit of 0x2c0120, at (10, 9) only
		// without 0x2c0102, and at (11, 10) never.
		if (size == 1) {
			if (approachDir == 0) {
				if (rotation == 0) {
					if (dstLocalX - 1 == localX && localY == dstLocalY) {
						return true;
					}
					if (dstLocalX == localX && localY == dstLocalY + 1
							&& (flags[localX][localY] & 0x2c0120) == 0) {
						return true;
					}
					if (localX == dstLocalX && localY == dstLocalY - 1
							&& 0 == (flags[localX][localY] & 0x2c0102)) {
						return true;
					}
				} else if (rotation == 1) {
					if (localX == dstLocalX && dstLocalY + 1 == localY) {
						return true;
					}
					if (dstLocalX - 1 == localX && dstLocalY == localY
							&& (flags[localX][localY] & 0x2c0108) == 0) {
						return true;
					}
					if (localX == dstLocalX + 1 && localY == dstLocalY
							&& (flags[localX][localY] & 0x2c0180) == 0) {
						return true;
					}
				} else if (2 == rotation) {
					if (dstLocalX + 1 == localX && dstLocalY == localY) {
						return true;
					}
					if (dstLocalX == localX && 1 + dstLocalY == localY
							&& 0 == (flags[localX][localY] & 0x2c0120)) {
						return true;
					}
					if (localX == dstLocalX && dstLocalY - 1 == localY
							&& (flags[localX][localY] & 0x2c0102) == 0) {
						return true;
					}
				} else if (3 == rotation) {
					if (localX == dstLocalX && dstLocalY - 1 == localY) {
						return true;
					}
					if (dstLocalX - 1 == localX && dstLocalY == localY
							&& (flags[localX][localY] & 0x2c0108) == 0) {
						return true;
					}
					if (localX == 1 + dstLocalX && dstLocalY == localY
							&& 0 == (flags[localX][localY] & 0x2c0180)) {
						return true;
					}
				}
			}
			if (approachDir == 2) {
				if (rotation == 0) {
					if (dstLocalX - 1 == localX && dstLocalY == localY) {
						return true;
					}
					if (dstLocalX == localX && 1 + dstLocalY == localY) {
						return true;
					}
					if (localX == 1 + dstLocalX && dstLocalY == localY
							&& 0 == (flags[localX][localY] & 0x2c0180)) {
						return true;
					}
					if (localX == dstLocalX && dstLocalY - 1 == localY
							&& 0 == (flags[localX][localY] & 0x2c0102)) {
						return true;
					}
				} else if (rotation == 1) {
					if (dstLocalX - 1 == localX && localY == dstLocalY
							&& (flags[localX][localY] & 0x2c0108) == 0) {
						return true;
					}
					if (localX == dstLocalX && localY == 1 + dstLocalY) {
						return true;
					}
					if (localX == dstLocalX + 1 && dstLocalY == localY) {
						return true;
					}
					if (localX == dstLocalX && localY == dstLocalY - 1
							&& (flags[localX][localY] & 0x2c0102) == 0) {
						return true;
					}
				} else if (rotation == 2) {
					if (localX == dstLocalX - 1 && dstLocalY == localY
							&& (flags[localX][localY] & 0x2c0108) == 0) {
						return true;
					}
					if (dstLocalX == localX && dstLocalY + 1 == localY
							&& 0 == (flags[localX][localY] & 0x2c0120)) {
						return true;
					}
					if (localX == 1 + dstLocalX && localY == dstLocalY) {
						return true;
					}
					if (localX == dstLocalX && dstLocalY - 1 == localY) {
						return true;
					}
				} else if (3 == rotation) {
					if (localX == dstLocalX - 1 && dstLocalY == localY) {
						return true;
					}
					if (dstLocalX == localX && 1 + dstLocalY == localY
							&& 0 == (flags[localX][localY] & 0x2c0120)) {
						return true;
					}
					if (localX == dstLocalX + 1 && dstLocalY == localY
							&& 0 == (flags[localX][localY] & 0x2c0180)) {
						return true;
					}
					if (dstLocalX == localX && dstLocalY - 1 == localY) {
						return true;
					}
				}
			}
			// Kind 9 single-tile: plain edge bits only, so a tile marked with 0x100 or 0x200000
			// alone still passes.
			if (9 == approachDir) {
				if (dstLocalX == localX && localY == dstLocalY + 1
						&& (flags[localX][localY] & 0x20) == 0) {
					return true;
				}
				if (dstLocalX == localX && localY == dstLocalY - 1
						&& 0 == (flags[localX][localY] & 0x2)) {
					return true;
				}
				if (localX == dstLocalX - 1 && localY == dstLocalY
						&& (flags[localX][localY] & 0x8) == 0) {
					return true;
				}
				if (1 + dstLocalX == localX && localY == dstLocalY
						&& 0 == (flags[localX][localY] & 0x80)) {
					return true;
				}
			}
		} else {
			// Larger starts: the tested tile is the footprint tile nearest the target on that
			// side, for example [maxX][dstLocalY] when the far column touches the target.
			int maxX = localX + size - 1;
			int maxY = localY + size - 1;
			if (approachDir == 0) {
				if (rotation == 0) {
					if (dstLocalX - size == localX && dstLocalY >= localY
							&& dstLocalY <= maxY) {
						return true;
					}
					if (dstLocalX >= localX && dstLocalX <= maxX
							&& localY == 1 + dstLocalY
							&& 0 == (flags[dstLocalX][localY] & 0x2c0120)) {
						return true;
					}
					if (dstLocalX >= localX && dstLocalX <= maxX
							&& dstLocalY - size == localY
							&& (flags[dstLocalX][maxY] & 0x2c0102) == 0) {
						return true;
					}
				} else if (rotation == 1) {
					if (dstLocalX >= localX && dstLocalX <= maxX
							&& localY == 1 + dstLocalY) {
						return true;
					}
					if (dstLocalX - size == localX && dstLocalY >= localY
							&& dstLocalY <= maxY
							&& 0 == (flags[maxX][dstLocalY] & 0x2c0108)) {
						return true;
					}
					if (dstLocalX + 1 == localX && dstLocalY >= localY
							&& dstLocalY <= maxY
							&& 0 == (flags[localX][dstLocalY] & 0x2c0180)) {
						return true;
					}
				} else if (rotation == 2) {
					if (1 + dstLocalX == localX && dstLocalY >= localY
							&& dstLocalY <= maxY) {
						return true;
					}
					if (dstLocalX >= localX && dstLocalX <= maxX
							&& localY == dstLocalY + 1
							&& (flags[dstLocalX][localY] & 0x2c0120) == 0) {
						return true;
					}
					if (dstLocalX >= localX && dstLocalX <= maxX
							&& localY == dstLocalY - size
							&& (flags[dstLocalX][maxY] & 0x2c0102) == 0) {
						return true;
					}
				} else if (rotation == 3) {
					if (dstLocalX >= localX && dstLocalX <= maxX
							&& dstLocalY - size == localY) {
						return true;
					}
					if (localX == dstLocalX - size && dstLocalY >= localY
							&& dstLocalY <= maxY
							&& 0 == (flags[maxX][dstLocalY] & 0x2c0108)) {
						return true;
					}
					if (localX == dstLocalX + 1 && dstLocalY >= localY
							&& dstLocalY <= maxY
							&& 0 == (flags[localX][dstLocalY] & 0x2c0180)) {
						return true;
					}
				}
			}
			if (approachDir == 2) {
				if (rotation == 0) {
					if (dstLocalX - size == localX && dstLocalY >= localY
							&& dstLocalY <= maxY) {
						return true;
					}
					if (dstLocalX >= localX && dstLocalX <= maxX
							&& dstLocalY + 1 == localY) {
						return true;
					}
					if (1 + dstLocalX == localX && dstLocalY >= localY
							&& dstLocalY <= maxY
							&& 0 == (flags[localX][dstLocalY] & 0x2c0180)) {
						return true;
					}
					if (dstLocalX >= localX && dstLocalX <= maxX
							&& dstLocalY - size == localY
							&& 0 == (flags[dstLocalX][maxY] & 0x2c0102)) {
						return true;
					}
				} else if (rotation == 1) {
					if (localX == dstLocalX - size && dstLocalY >= localY
							&& dstLocalY <= maxY
							&& (flags[maxX][dstLocalY] & 0x2c0108) == 0) {
						return true;
					}
					if (dstLocalX >= localX && dstLocalX <= maxX
							&& localY == 1 + dstLocalY) {
						return true;
					}
					if (dstLocalX + 1 == localX && dstLocalY >= localY
							&& dstLocalY <= maxY) {
						return true;
					}
					if (dstLocalX >= localX && dstLocalX <= maxX
							&& dstLocalY - size == localY
							&& 0 == (flags[dstLocalX][maxY] & 0x2c0102)) {
						return true;
					}
				} else if (rotation == 2) {
					if (localX == dstLocalX - size && dstLocalY >= localY
							&& dstLocalY <= maxY
							&& (flags[maxX][dstLocalY] & 0x2c0108) == 0) {
						return true;
					}
					if (dstLocalX >= localX && dstLocalX <= maxX
							&& localY == 1 + dstLocalY
							&& (flags[dstLocalX][localY] & 0x2c0120) == 0) {
						return true;
					}
					if (localX == dstLocalX + 1 && dstLocalY >= localY
							&& dstLocalY <= maxY) {
						return true;
					}
					if (dstLocalX >= localX && dstLocalX <= maxX
							&& localY == dstLocalY - size) {
						return true;
					}
				} else if (rotation == 3) {
					if (localX == dstLocalX - size && dstLocalY >= localY
							&& dstLocalY <= maxY) {
						return true;
					}
					if (dstLocalX >= localX && dstLocalX <= maxX
							&& localY == 1 + dstLocalY
							&& (flags[dstLocalX][localY] & 0x2c0120) == 0) {
						return true;
					}
					if (dstLocalX + 1 == localX && dstLocalY >= localY
							&& dstLocalY <= maxY
							&& (flags[localX][dstLocalY] & 0x2c0180) == 0) {
						return true;
					}
					if (dstLocalX >= localX && dstLocalX <= maxX
							&& dstLocalY - size == localY) {
						return true;
					}
				}
			}
			if (9 == approachDir) {
				if (dstLocalX >= localX && dstLocalX <= maxX
						&& 1 + dstLocalY == localY
						&& (flags[dstLocalX][localY] & 0x2c0120) == 0) {
					return true;
				}
				if (dstLocalX >= localX && dstLocalX <= maxX
						&& dstLocalY - size == localY
						&& 0 == (flags[dstLocalX][maxY] & 0x2c0102)) {
					return true;
				}
				if (dstLocalX - size == localX && dstLocalY >= localY
						&& dstLocalY <= maxY
						&& 0 == (flags[maxX][dstLocalY] & 0x2c0108)) {
					return true;
				}
				if (dstLocalX + 1 == localX && dstLocalY >= localY
						&& dstLocalY <= maxY
						&& 0 == (flags[localX][dstLocalY] & 0x2c0180)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Same half-open overlap tests as rectanglesOverlap.
	 */
	public static boolean regionsOverlap(int x, int y, int width, int height, int otherX, int otherY, int otherWidth, int otherHeight) {
		if (x >= otherX + otherWidth || otherX >= x + width) {
			return false;
		}
		if (y >= otherY + otherHeight || otherY >= y + height) {
			return false;
		}
		return true;
	}

	/**
	 * Same tests as canStepTo in flat form without the guard: larger starts go to
	 * rectanglesOverlap and then hasBlockedEdge; a single-tile start passes inside the rectangle,
	 * or on one of its four sides when both the tile's edge bit and the matching blockFlags bit
	 * are clear.
	 */
	public boolean isObjectReachable(int x, int y, int size, int destX, int destY, int width, int height
			, int blockFlags) {
		if (size > 1) {
			if (rectanglesOverlap(x, y, size, size
							, destX, destY, width, height)) {
				return true;
			}
			return hasBlockedEdge(x, y, size, size, destX
					, destY, width, height, blockFlags, 495020337);
		}
		int maxX = destX + width - 1;
		int maxY = height + destY - 1;
		// Any tile within the object's rectangle qualifies without a flag test.
		if (x >= destX && x <= maxX && y >= destY && y <= maxY) {
			return true;
		}
		// blockFlags closes one side per bit: 0x8 the low-x side, 0x2 the high-x side, 0x4 the
		// low-y side and 0x1 the high-y side, the same mapping hasBlockedEdge uses.
		if (destX - 1 == x && y >= destY && y <= maxY
				&& 0 == (flags[x - baseX * 1438203417][y - 1243910311 * baseY]
				& 0x8)
				&& 0 == (blockFlags & 0x8)) {
			return true;
		}
		if (x == maxX + 1 && y >= destY && y <= maxY
				&& 0 == (flags[x - 1438203417 * baseX]
				[y - 1243910311 * baseY] & 0x80)
				&& 0 == (blockFlags & 0x2)) {
			return true;
		}
		if (y == destY - 1 && x >= destX && x <= maxX
				&& (flags[x - baseX * 1438203417][y - baseY * 1243910311]
				& 0x2) == 0
				&& 0 == (blockFlags & 0x4)) {
			return true;
		}
		if (y == maxY + 1 && x >= destX && x <= maxX
				&& 0 == (flags[x - baseX * 1438203417]
				[y - 1243910311 * baseY] & 0x20)
				&& 0 == (blockFlags & 0x1)) {
			return true;
		}
		return false;
	}

	/**
	 * Same body as hasEdgeBlockedAlt, so it returns what hasBlockedEdge returns for the same
	 * arguments.
	 */
	public boolean hasEdgeBlocked(int x, int y, int width, int height, int destX, int destY, int destWidth, int destHeight
			, int blockFlags) {
		int endX = width + x;
		int endY = height + y;
		int destEndX = destX + destWidth;
		int destEndY = destHeight + destY;
		if (x == destEndX && 0 == (blockFlags & 0x2)) {
			int end;
			if (endY < destEndY) {
				end = endY;
			} else {
				end = destEndY;
			}
			for (int tileY = y > destY ? y : destY; tileY < end; tileY++) {
				if (0 == (flags[destEndX - 1 - 1438203417 * baseX]
						[tileY - 1243910311 * baseY]
						& 0x8)) {
					return true;
				}
			}
		} else if (endX == destX && 0 == (blockFlags & 0x8)) {
			int end;
			if (endY < destEndY) {
				end = endY;
			} else {
				end = destEndY;
			}
			for (int tileY = y > destY ? y : destY; tileY < end; tileY++) {
				if (0 == (flags[destX - 1438203417 * baseX]
						[tileY - 1243910311 * baseY]
						& 0x80)) {
					return true;
				}
			}
		} else if (destEndY == y
				&& 0 == (blockFlags & 0x1)) {
			int end;
			if (endX < destEndX) {
				end = endX;
			} else {
				end = destEndX;
			}
			for (int tileX = x > destX ? x : destX; tileX < end; tileX++) {
				if (0 == (flags[tileX - 1438203417 * baseX]
						[destEndY - 1 - 1243910311 * baseY]
						& 0x2)) {
					return true;
				}
			}
		} else if (endY == destY
				&& 0 == (blockFlags & 0x4)) {
			int end;
			if (endX < destEndX) {
				end = endX;
			} else {
				end = destEndX;
			}
			for (int tileX = x > destX ? x : destX; tileX < end; tileX++) {
				if (0 == (flags[tileX - baseX * 1438203417]
						[destY - baseY * 1243910311]
						& 0x20)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Sets 0x40000 without guard or wrapping, the same bit as setObjectBlocked.
	 */
	public void setWalkBlocked(int x, int y) {
		int localX = (int) ((long) x - (long) baseX * 1438203417L);
		int localY = (int) ((long) y - (long) baseY * 1243910311L);
		flags[localX][localY] |= 0x40000;
	}

	/**
	 * Clears 0x40000 at world (x, y); a bad index is rethrown through ErrorWrapper.wrap.
	 */
	public void clearWalkBlocked(int x, int y, int guard) {
		try {
			int localX = (int) ((long) x - (long) baseX * 1438203417L);
			int localY = (int) ((long) y - (long) baseY * 1243910311L);
			flags[localX][localY] &= ~0x40000;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e,
					"le.u(" + ')');
		}
	}

	/**
	 * Same wall placement as addWallCollision with no guard: base edge or corner bits, the copy
	 * shifted 9 bits for mapChunkObject and the copy shifted 22 bits for smallObject. Each write
	 * goes through addFlags, so a neighbour outside the grid throws a wrapped exception partway,
	 * leaving the bits already written in place.
	 */
	public void addWallFlags(int x, int y, int direction, int mirrored, boolean mapChunkObject, boolean smallObject) {
		int localX = (int) ((long) x - 1438203417L * (long) baseX);
		int localY = (int) ((long) y - (long) baseY * 1243910311L);
		if (direction == 0) {
			if (0 == mirrored) {
				addFlags(localX, localY, 0x80, 1885872134);
				addFlags(localX - 1, localY, 0x8, -1307375933);
			}
			if (mirrored == 1) {
				addFlags(localX, localY, 0x2, 1452328823);
				addFlags(localX, localY + 1, 0x20, -1729762533);
			}
			if (mirrored == 2) {
				addFlags(localX, localY, 0x8, 1721505693);
				addFlags(1 + localX, localY, 0x80, -125996934);
			}
			if (mirrored == 3) {
				addFlags(localX, localY, 0x20, -744155789);
				addFlags(localX, localY - 1, 0x2, -2044303856);
			}
		}
		// Directions 1 and 3 write the same diagonal pairs; nothing here tells them apart.
		if (direction == 1 || direction == 3) {
			if (mirrored == 0) {
				addFlags(localX, localY, 0x1, -776298111);
				addFlags(localX - 1, localY + 1, 0x10, 740709255);
			}
			if (mirrored == 1) {
				addFlags(localX, localY, 0x4, 1199833078);
				addFlags(1 + localX, localY + 1, 0x40, -1719146607);
			}
			if (2 == mirrored) {
				addFlags(localX, localY, 0x10, 2070663598);
				addFlags(1 + localX, localY - 1, 0x1, -1670004870);
			}
			if (mirrored == 3) {
				addFlags(localX, localY, 0x40, -995652025);
				addFlags(localX - 1, localY - 1, 0x4, 252712886);
			}
		}
		if (2 == direction) {
			if (mirrored == 0) {
				addFlags(localX, localY, 0x82, 2109902640);
				addFlags(localX - 1, localY, 0x8, 652408179);
				addFlags(localX, localY + 1, 0x20, 263502777);
			}
			if (1 == mirrored) {
				addFlags(localX, localY, 0xa, -1444194009);
				addFlags(localX, localY + 1, 0x20, 452847139);
				addFlags(localX + 1, localY, 0x80, 41093667);
			}
			if (mirrored == 2) {
				addFlags(localX, localY, 0x28, -926946895);
				addFlags(localX + 1, localY, 0x80, 234064670);
				addFlags(localX, localY - 1, 0x2, 2036505012);
			}
			if (mirrored == 3) {
				addFlags(localX, localY, 0xa0, 195676108);
				addFlags(localX, localY - 1, 0x2, -1175613022);
				addFlags(localX - 1, localY, 0x8, 109906788);
			}
		}
		if (mapChunkObject) {
			if (0 == direction) {
				if (mirrored == 0) {
					addFlags(localX, localY, 0x10000, 368375327);
					addFlags(localX - 1, localY, 0x1000, -722153412);
				}
				if (1 == mirrored) {
					addFlags(localX, localY, 0x400, -2101922029);
					addFlags(localX, localY + 1, 0x4000, 929167440);
				}
				if (mirrored == 2) {
					addFlags(localX, localY, 0x1000, 1373299378);
					addFlags(localX + 1, localY, 0x10000, 949550805);
				}
				if (mirrored == 3) {
					addFlags(localX, localY, 0x4000, 2015140246);
					addFlags(localX, localY - 1, 0x400, -1132219702);
				}
			}
			if (1 == direction || 3 == direction) {
				if (mirrored == 0) {
					addFlags(localX, localY, 0x200, 791557065);
					addFlags(localX - 1, 1 + localY, 0x2000, -1037432185);
				}
				if (mirrored == 1) {
					addFlags(localX, localY, 0x800, 1393108690);
					addFlags(1 + localX, 1 + localY, 0x8000, 1752866892);
				}
				if (2 == mirrored) {
					addFlags(localX, localY, 0x2000, 587676879);
					addFlags(localX + 1, localY - 1, 0x200, -23828525);
				}
				if (3 == mirrored) {
					addFlags(localX, localY, 0x8000, 657828986);
					addFlags(localX - 1, localY - 1, 0x800, -1748226851);
				}
			}
			if (direction == 2) {
				if (0 == mirrored) {
					addFlags(localX, localY, 0x10400, -746085823);
					addFlags(localX - 1, localY, 0x1000, -1698600247);
					addFlags(localX, 1 + localY, 0x4000, 500058707);
				}
				if (mirrored == 1) {
					addFlags(localX, localY, 0x1400, -92336872);
					addFlags(localX, 1 + localY, 0x4000, -1448252499);
					addFlags(localX + 1, localY, 0x10000, 836610313);
				}
				if (2 == mirrored) {
					addFlags(localX, localY, 0x5000, -1876646863);
					addFlags(localX + 1, localY, 0x10000, 1025884195);
					addFlags(localX, localY - 1, 0x400, 1337349550);
				}
				if (mirrored == 3) {
					addFlags(localX, localY, 0x14000, -985031739);
					addFlags(localX, localY - 1, 0x400, 1605784568);
					addFlags(localX - 1, localY, 0x1000, 603410872);
				}
			}
		}
		// With both switches true, a corner at mirrored 0 leaves 0x82, 0x10400 and 0x20800000 ORed
		// into the tile, each the previous one shifted further left.
		if (smallObject) {
			if (0 == direction) {
				if (mirrored == 0) {
					addFlags(localX, localY, 0x20000000, -2049219598);
					addFlags(localX - 1, localY, 0x2000000, 289178045);
				}
				if (mirrored == 1) {
					addFlags(localX, localY, 0x800000, -909141090);
					addFlags(localX, 1 + localY, 0x8000000, 1937660958);
				}
				if (mirrored == 2) {
					addFlags(localX, localY, 0x2000000, 674018099);
					addFlags(localX + 1, localY, 0x20000000, 1243709759);
				}
				if (3 == mirrored) {
					addFlags(localX, localY, 0x8000000, 1980913447);
					addFlags(localX, localY - 1, 0x800000, -345617874);
				}
			}
			if (1 == direction || direction == 3) {
				if (0 == mirrored) {
					addFlags(localX, localY, 0x400000, -782922944);
					addFlags(localX - 1, 1 + localY, 0x4000000, 1203178031);
				}
				if (1 == mirrored) {
					addFlags(localX, localY, 0x1000000, 539569831);
					addFlags(1 + localX, 1 + localY, 0x10000000, -1594959533);
				}
				if (2 == mirrored) {
					addFlags(localX, localY, 0x4000000, 923840756);
					addFlags(1 + localX, localY - 1, 0x400000, -1141344259);
				}
				if (mirrored == 3) {
					addFlags(localX, localY, 0x10000000, -34666429);
					addFlags(localX - 1, localY - 1, 0x1000000, 797825921);
				}
			}
			if (direction == 2) {
				if (0 == mirrored) {
					addFlags(localX, localY, 0x20800000, 773126205);
					addFlags(localX - 1, localY, 0x2000000, -858131544);
					addFlags(localX, localY + 1, 0x8000000, -464340433);
				}
				if (mirrored == 1) {
					addFlags(localX, localY, 0x2800000, 2135374148);
					addFlags(localX, 1 + localY, 0x8000000, 876746262);
					addFlags(localX + 1, localY, 0x20000000, 1088329153);
				}
				if (mirrored == 2) {
					addFlags(localX, localY, 0xa000000, 775879856);
					addFlags(1 + localX, localY, 0x20000000, 1229140915);
					addFlags(localX, localY - 1, 0x800000, 1893053067);
				}
				if (mirrored == 3) {
					addFlags(localX, localY, 0x28000000, 1737541737);
					addFlags(localX, localY - 1, 0x800000, -1982948327);
					addFlags(localX - 1, localY, 0x2000000, 204138104);
				}
			}
		}
	}

	/**
	 * Sets 0x100, plus 0x20000 for solid and 0x40000000 for floor, on each grid tile of a width by
	 * height rectangle from world (localX, localY), with no rotation swap. The local int flags
	 * here is the mask and hides the field, so direct grid access in this method would need
	 * this.flags.
	 */
	public void addFlagRect(int localX, int localY, int width, int height, boolean solid, boolean floor) {
		int flags = 256;
		if (solid) {
			flags |= 0x20000;
		}
		if (floor) {
			flags |= 0x40000000;
		}
		int x = (int) ((long) localX - 1438203417L * (long) baseX);
		int y = (int) ((long) localY - (long) baseY * 1243910311L);
		for (int ix = x; ix < x + width; ix++) {
			if (ix >= 0 && ix < sizeX * 1817892601) {
				for (int iy = y; iy < y + height; iy++) {
					// Each tile in range gets the mask ORed in, so bits already there, such as
					// wall edges, are kept.
					if (iy >= 0 && iy < 911579049 * sizeY) {
						addFlags(ix, iy, flags, 1265679034);
					}
				}
			}
		}
	}

	/**
	 * Same rectangle fill as addFlagRect: walkBlocked adds 0x20000 and objectBlocked 0x40000000 to
	 * the always-set 0x100, and the local flags again hides the field.
	 */
	public void addFloorRect(int x, int y, int width, int height, boolean walkBlocked, boolean objectBlocked) {
		int flags = 256;
		if (walkBlocked) {
			flags |= 0x20000;
		}
		if (objectBlocked) {
			flags |= 0x40000000;
		}
		int startX = (int) ((long) x - 1438203417L * (long) baseX);
		int startY = (int) ((long) y - (long) baseY * 1243910311L);
		for (int ix = startX; ix < startX + width; ix++) {
			if (ix >= 0 && ix < sizeX * 1817892601) {
				for (int iy = startY; iy < startY + height; iy++) {
					if (iy >= 0 && iy < 911579049 * sizeY) {
						addFlags(ix, iy, flags, -1775280);
					}
				}
			}
		}
	}

	/**
	 * Clears bits on one tile by grid index with no bounds check; failures come back wrapped by
	 * ErrorWrapper.wrap.
	 */
	void removeFlags(int localX, int localY, int flag, int guard) {
		try {
			flags[localX][localY] &= ~flag;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e,
					"le.q(" + ')');
		}
	}

	/**
	 * Another unwrapped setter of 0x200000, same as markFloorBlocked.
	 */
	public void setFloorBlockedAlt(int x, int y) {
		int localX = (int) ((long) x - 1438203417L * (long) baseX);
		int localY = (int) ((long) y - (long) baseY * 1243910311L);
		flags[localX][localY] |= 0x200000;
	}

	/**
	 * Overwrites every cell: border tiles get -1, every bit set, so each flag test fails there,
	 * and interior tiles get 0x200000 only. Example: a decoded width of 10 makes column 0 and
	 * columns 5 to 9 border, leaving 1 to 4 inside, so the far border is five tiles thick against
	 * one on the near side. resetFlags and initBorderFlags build the same grid.
	 */
	public void initFlags() {
		for (int x = 0; x < sizeX * 1817892601; x++) {
			for (int y = 0; y < sizeY * 911579049; y++) {
				// Any one of the four conditions makes a border tile; the far-side tests compare
				// against size minus 5.
				if (x == 0 || y == 0 || x >= sizeX * 1817892601 - 5
						|| y >= sizeY * 911579049 - 5) {
					flags[x][y] = -1;
				} else {
					// Interior tiles start with 0x200000, which is inside each 0x2c0xxx mask, so
					// the flag-checked reachability cases fail on a tile until clearFloorBlocked
					// or unmarkFloorBlocked removes it.
					flags[x][y] = 2097152;
				}
			}
		}
	}

	/**
	 * Unwrapped OR by grid index, same as addFlagsRaw and orFlagsAt.
	 */
	void orFlags(int localX, int localY, int flag) {
		flags[localX][localY] |= flag;
	}

	/**
	 * Clears 0x200000 at world (x, y), the bit the init methods put on every interior tile;
	 * unmarkFloorBlocked does the same unwrapped.
	 */
	public void clearFloorBlocked(int x, int y, int guard) {
		try {
			int localX = (int) ((long) x - (long) baseX * 1438203417L);
			int localY = (int) ((long) y - (long) baseY * 1243910311L);
			flags[localX][localY] &= ~0x200000;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e,
					"le.n(" + ')');
		}
	}

	void orFlagsAt(int localX, int localY, int flag) {
		flags[localX][localY] |= flag;
	}

	/**
	 * Clears what addWallFlags sets for the same arguments, layer by layer, with no guard; the
	 * direction, mirrored and layer switches must match the placement or other bits are cleared.
	 */
	public void removeWallFlags(int x, int y, int direction, int mirrored, boolean mapChunkObject
			, boolean smallObject) {
		int localX = (int) ((long) x - 1438203417L * (long) baseX);
		int localY = (int) ((long) y - (long) baseY * 1243910311L);
		if (direction == 0) {
			if (mirrored == 0) {
				removeFlags(localX, localY, 0x80, -673194027);
				removeFlags(localX - 1, localY, 0x8, -1590197508);
			}
			if (mirrored == 1) {
				removeFlags(localX, localY, 0x2, -1812562302);
				removeFlags(localX, 1 + localY, 0x20, -1556942018);
			}
			if (mirrored == 2) {
				removeFlags(localX, localY, 0x8, -958851511);
				removeFlags(1 + localX, localY, 0x80, -527228515);
			}
			if (3 == mirrored) {
				removeFlags(localX, localY, 0x20, -1428764829);
				removeFlags(localX, localY - 1, 0x2, -1304923452);
			}
		}
		if (direction == 1 || direction == 3) {
			if (0 == mirrored) {
				removeFlags(localX, localY, 0x1, -732401157);
				removeFlags(localX - 1, 1 + localY, 0x10, -1291567805);
			}
			if (mirrored == 1) {
				removeFlags(localX, localY, 0x4, -1218257347);
				removeFlags(1 + localX, 1 + localY, 0x40, -1158433265);
			}
			if (mirrored == 2) {
				removeFlags(localX, localY, 0x10, -1962753673);
				removeFlags(localX + 1, localY - 1, 0x1, -1834645609);
			}
			if (mirrored == 3) {
				removeFlags(localX, localY, 0x40, -1900151404);
				removeFlags(localX - 1, localY - 1, 0x4, -1521668422);
			}
		}
		if (direction == 2) {
			if (mirrored == 0) {
				removeFlags(localX, localY, 0x82, -1948208265);
				removeFlags(localX - 1, localY, 0x8, -1306081713);
				removeFlags(localX, 1 + localY, 0x20, -541864968);
			}
			if (mirrored == 1) {
				removeFlags(localX, localY, 0xa, -1459524642);
				removeFlags(localX, localY + 1, 0x20, -1139388603);
				removeFlags(localX + 1, localY, 0x80, -1185487727);
			}
			if (mirrored == 2) {
				removeFlags(localX, localY, 0x28, -1437806576);
				removeFlags(1 + localX, localY, 0x80, -1847128527);
				removeFlags(localX, localY - 1, 0x2, -616913324);
			}
			if (3 == mirrored) {
				removeFlags(localX, localY, 0xa0, -850594781);
				removeFlags(localX, localY - 1, 0x2, -2021663722);
				removeFlags(localX - 1, localY, 0x8, -1365045034);
			}
		}
		if (mapChunkObject) {
			if (0 == direction) {
				if (mirrored == 0) {
					removeFlags(localX, localY, 0x10000, -1619935595);
					removeFlags(localX - 1, localY, 0x1000, -1045308755);
				}
				if (1 == mirrored) {
					removeFlags(localX, localY, 0x400, -698587849);
					removeFlags(localX, localY + 1, 0x4000, -1031275915);
				}
				if (mirrored == 2) {
					removeFlags(localX, localY, 0x1000, -1450967869);
					removeFlags(localX + 1, localY, 0x10000, -1995489735);
				}
				if (3 == mirrored) {
					removeFlags(localX, localY, 0x4000, -2061048844);
					removeFlags(localX, localY - 1, 0x400, -907626490);
				}
			}
			if (1 == direction || direction == 3) {
				if (mirrored == 0) {
					removeFlags(localX, localY, 0x200, -2006382396);
					removeFlags(localX - 1, localY + 1, 0x2000, -694075621);
				}
				if (mirrored == 1) {
					removeFlags(localX, localY, 0x800, -1935560100);
					removeFlags(localX + 1, 1 + localY, 0x8000, -582060510);
				}
				if (2 == mirrored) {
					removeFlags(localX, localY, 0x2000, -1222238643);
					removeFlags(localX + 1, localY - 1, 0x200, -1835939578);
				}
				if (mirrored == 3) {
					removeFlags(localX, localY, 0x8000, -2117117831);
					removeFlags(localX - 1, localY - 1, 0x800, -1669962996);
				}
			}
			if (direction == 2) {
				if (0 == mirrored) {
					removeFlags(localX, localY, 0x10400, -2044462365);
					removeFlags(localX - 1, localY, 0x1000, -1818334355);
					removeFlags(localX, localY + 1, 0x4000, -2016535502);
				}
				if (1 == mirrored) {
					removeFlags(localX, localY, 0x1400, -1662384213);
					removeFlags(localX, localY + 1, 0x4000, -1318161268);
					removeFlags(localX + 1, localY, 0x10000, -891761044);
				}
				if (2 == mirrored) {
					removeFlags(localX, localY, 0x5000, -1367594704);
					removeFlags(1 + localX, localY, 0x10000, -1572340399);
					removeFlags(localX, localY - 1, 0x400, -1553292646);
				}
				if (3 == mirrored) {
					removeFlags(localX, localY, 0x14000, -1699110853);
					removeFlags(localX, localY - 1, 0x400, -980842476);
					removeFlags(localX - 1, localY, 0x1000, -767469025);
				}
			}
		}
		if (smallObject) {
			if (direction == 0) {
				if (mirrored == 0) {
					removeFlags(localX, localY, 0x20000000, -1496807443);
					removeFlags(localX - 1, localY, 0x2000000, -1423895597);
				}
				if (1 == mirrored) {
					removeFlags(localX, localY, 0x800000, -1796984328);
					removeFlags(localX, localY + 1, 0x8000000, -926132727);
				}
				if (mirrored == 2) {
					removeFlags(localX, localY, 0x2000000, -1901669582);
					removeFlags(localX + 1, localY, 0x20000000, -1418472937);
				}
				if (3 == mirrored) {
					removeFlags(localX, localY, 0x8000000, -997172039);
					removeFlags(localX, localY - 1, 0x800000, -879000254);
				}
			}
			if (1 == direction || direction == 3) {
				if (mirrored == 0) {
					removeFlags(localX, localY, 0x400000, -1906241568);
					removeFlags(localX - 1, localY + 1, 0x4000000, -1637351265);
				}
				if (1 == mirrored) {
					removeFlags(localX, localY, 0x1000000, -1995011892);
					removeFlags(localX + 1, localY + 1, 0x10000000, -1920381462);
				}
				if (mirrored == 2) {
					removeFlags(localX, localY, 0x4000000, -932610710);
					removeFlags(1 + localX, localY - 1, 0x400000, -525324314);
				}
				if (mirrored == 3) {
					removeFlags(localX, localY, 0x10000000, -1232626511);
					removeFlags(localX - 1, localY - 1, 0x1000000, -2079109436);
				}
			}
			if (direction == 2) {
				if (0 == mirrored) {
					removeFlags(localX, localY, 0x20800000, -796398700);
					removeFlags(localX - 1, localY, 0x2000000, -1138937857);
					removeFlags(localX, 1 + localY, 0x8000000, -1318370548);
				}
				if (1 == mirrored) {
					removeFlags(localX, localY, 0x2800000, -1279678726);
					removeFlags(localX, localY + 1, 0x8000000, -1250488581);
					removeFlags(localX + 1, localY, 0x20000000, -1497053085);
				}
				if (mirrored == 2) {
					removeFlags(localX, localY, 0xa000000, -1907072486);
					removeFlags(1 + localX, localY, 0x20000000, -579489456);
					removeFlags(localX, localY - 1, 0x800000, -1095427899);
				}
				if (3 == mirrored) {
					removeFlags(localX, localY, 0x28000000, -1553590267);
					removeFlags(localX, localY - 1, 0x800000, -1333222058);
					removeFlags(localX - 1, localY, 0x2000000, -1575287914);
				}
			}
		}
	}

	/**
	 * Clears the rectangle mask with the rotation swap, like fillRectFlags without the guard;
	 * fillRegionFlags and fillRegionCover have the same body.
	 */
	public void clearRectFlags(int x, int y, int width, int height, int rotation, boolean solid, boolean floor) {
		int mask = 256;
		if (solid) {
			mask |= 0x20000;
		}
		if (floor) {
			mask |= 0x40000000;
		}
		int startX = (int) ((long) x - 1438203417L * (long) baseX);
		int startY = (int) ((long) y - (long) baseY * 1243910311L);
		if (1 == rotation || 3 == rotation) {
			int swap = width;
			width = height;
			height = swap;
		}
		for (int tileX = startX; tileX < width + startX; tileX++) {
			if (tileX >= 0 && tileX < 1817892601 * sizeX) {
				for (int tileY = startY; tileY < height + startY; tileY++) {
					if (tileY >= 0 && tileY < 911579049 * sizeY) {
						// Clearing removes the mask bits even where another overlapping object
						// also set them, since bits carry no count.
						removeFlags(tileX, tileY, mask, -706306876);
					}
				}
			}
		}
	}

	/**
	 * Same body as clearRectFlags: clears 0x100 and the switched bits over the rotated rectangle,
	 * skipping tiles off the grid.
	 */
	public void fillRegionFlags(int x, int y, int width, int height, int rotation, boolean solid, boolean floor) {
		int mask = 256;
		if (solid) {
			mask |= 0x20000;
		}
		if (floor) {
			mask |= 0x40000000;
		}
		int startX = (int) ((long) x - 1438203417L * (long) baseX);
		int startY = (int) ((long) y - (long) baseY * 1243910311L);
		if (1 == rotation || 3 == rotation) {
			int swap = width;
			width = height;
			height = swap;
		}
		for (int tileX = startX; tileX < width + startX; tileX++) {
			if (tileX >= 0 && tileX < 1817892601 * sizeX) {
				for (int tileY = startY; tileY < height + startY; tileY++) {
					if (tileY >= 0 && tileY < 911579049 * sizeY) {
						removeFlags(tileX, tileY, mask, -1158430138);
					}
				}
			}
		}
	}

	/**
	 * Same body as clearRectFlags and fillRegionFlags, with the size products written in the other
	 * operand order.
	 */
	public void fillRegionCover(int x, int y, int width, int height, int rotation, boolean solid, boolean floor) {
		int mask = 256;
		if (solid) {
			mask |= 0x20000;
		}
		if (floor) {
			mask |= 0x40000000;
		}
		int startX = (int) ((long) x - 1438203417L * (long) baseX);
		int startY = (int) ((long) y - (long) baseY * 1243910311L);
		if (1 == rotation || 3 == rotation) {
			int swap = width;
			width = height;
			height = swap;
		}
		for (int tileX = startX; tileX < width + startX; tileX++) {
			if (tileX >= 0 && tileX < sizeX * 1817892601) {
				for (int tileY = startY; tileY < height + startY; tileY++) {
					if (tileY >= 0 && tileY < sizeY * 911579049) {
						removeFlags(tileX, tileY, mask, -976883315);
					}
				}
			}
		}
	}

	/**
	 * Builds the same grid as initFlags through nested tests: a tile gets 0x200000 and continues
	 * only when all four interior conditions hold, and every other path falls through to -1. A
	 * guard at or above 1563613464 stops it at the first check, before any cell is written.
	 */
	public void initBorderFlags(int guard) {
		try {
			for (int x = 0; x < sizeX * 1817892601; x++) {
				if (guard >= 1563613464) {
					throw new IllegalStateException();
				}
				for (int y = 0; y < sizeY * 911579049; y++) {
					if (guard >= 1563613464) {
						return;
					}
					// x 0, y 0, x in the last five columns or y in the last five rows each skip
					// the interior write and reach the -1 assignment below.
					if (x != 0) {
						if (guard >= 1563613464) {
							while (true) {
							}
						}
						if (y != 0) {
							if (guard >= 1563613464) {
								while (true) {
								}
							}
							if (x < sizeX * 1817892601 - 5) {
								if (guard >= 1563613464) {
									return;
								}
								if (y < 911579049 * sizeY - 5) {
									flags[x][y] = 2097152;
									continue;
								}
								if (guard >= 1563613464) {
									throw new IllegalStateException();
								}
							}
						}
					}
					flags[x][y] = -1;
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e,
					"le.t(" + ')');
		}
	}

	/**
	 * Unwrapped AND-NOT by grid index, same as clearFlags.
	 */
	void clearFlagsRaw(int localX, int localY, int flag) {
		flags[localX][localY] &= ~flag;
	}

	/**
	 * Clears 0x200000 at world (x, y) without wrapping, the counterpart of markFloorBlocked.
	 */
	public void unmarkFloorBlocked(int x, int y) {
		int localX = (int) ((long) x - 1438203417L * (long) baseX);
		int localY = (int) ((long) y - (long) baseY * 1243910311L);
		flags[localX][localY] &= ~0x200000;
	}

	/**
	 * Subtracts the decoded base from its arguments, so they take world coordinates, the same as
	 * clearObjectBlockedAlt; it clears 0x40000.
	 */
	public void clearObjectBlocked(int localX, int localY) {
		int absoluteX = (int) ((long) localX - 1438203417L * (long) baseX);
		int absoluteY = (int) ((long) localY - (long) baseY * 1243910311L);
		flags[absoluteX][absoluteY] &= ~0x40000;
	}

	public void clearObjectBlockedAlt(int x, int y) {
		int localX = (int) ((long) x - 1438203417L * (long) baseX);
		int localY = (int) ((long) y - (long) baseY * 1243910311L);
		flags[localX][localY] &= ~0x40000;
	}

	/**
	 * Same decision as isReachableSized with other parameter names: targetSize is the start
	 * square's side, targetFlag the kind (0, 2 or 9) and targetType the rotation, while (startX,
	 * startY) is the start square and (targetX, targetY) the target tile.
	 */
	public boolean isReachableFast(int startX, int startY, int targetSize, int targetX, int targetY, int targetFlag, int targetType) {
		if (targetSize == 1) {
			if (targetX == startX && targetY == startY) {
				return true;
			}
		} else if (targetX >= startX && targetX <= startX + targetSize - 1 && targetY >= startY && targetY <= startY + targetSize - 1) {
			return true;
		}

		// Plain int subtraction gives the same indices as the long form in isReachableSized, since
		// both keep the low 32 bits.
		int localStartX = startX - baseX * 1438203417;
		int localStartY = startY - baseY * 1243910311;
		int localTargetX = targetX - baseX * 1438203417;
		int localTargetY = targetY - baseY * 1243910311;

		if (targetSize == 1) {
			if (targetFlag == 0) {
				if (targetType == 0) {
					if (localTargetX - 1 == localStartX && localStartY == localTargetY) {
						return true;
					}
					if (localTargetX == localStartX && localStartY == localTargetY + 1 && (flags[localStartX][localStartY] & 0x2c0120) == 0) {
						return true;
					}
					if (localStartX == localTargetX && localStartY == localTargetY - 1 && 0 == (flags[localStartX][localStartY] & 0x2c0102)) {
						return true;
					}
				} else if (targetType == 1) {
					if (localStartX == localTargetX && localTargetY + 1 == localStartY) {
						return true;
					}
					if (localTargetX - 1 == localStartX && localTargetY == localStartY && (flags[localStartX][localStartY] & 0x2c0108) == 0) {
						return true;
					}
					if (localStartX == localTargetX + 1 && localStartY == localTargetY && (flags[localStartX][localStartY] & 0x2c0180) == 0) {
						return true;
					}
				} else if (targetType == 2) {
					if (localTargetX + 1 == localStartX && localTargetY == localStartY) {
						return true;
					}
					if (localTargetX == localStartX && 1 + localTargetY == localStartY && 0 == (flags[localStartX][localStartY] & 0x2c0120)) {
						return true;
					}
					if (localStartX == localTargetX && localTargetY - 1 == localStartY && (flags[localStartX][localStartY] & 0x2c0102) == 0) {
						return true;
					}
				} else if (targetType == 3) {
					if (localStartX == localTargetX && localTargetY - 1 == localStartY) {
						return true;
					}
					if (localTargetX - 1 == localStartX && localTargetY == localStartY && (flags[localStartX][localStartY] & 0x2c0108) == 0) {
						return true;
					}
					if (localStartX == 1 + localTargetX && localTargetY == localStartY && 0 == (flags[localStartX][localStartY] & 0x2c0180)) {
						return true;
					}
				}
			}
			if (targetFlag == 2) {
				if (targetType == 0) {
					if (localTargetX - 1 == localStartX && localTargetY == localStartY) {
						return true;
					}
					if (localTargetX == localStartX && 1 + localTargetY == localStartY) {
						return true;
					}
					if (localStartX == 1 + localTargetX && localTargetY == localStartY && 0 == (flags[localStartX][localStartY] & 0x2c0180)) {
						return true;
					}
					if (localStartX == localTargetX && localTargetY - 1 == localStartY && 0 == (flags[localStartX][localStartY] & 0x2c0102)) {
						return true;
					}
				} else if (targetType == 1) {
					if (localTargetX - 1 == localStartX && localStartY == localTargetY && (flags[localStartX][localStartY] & 0x2c0108) == 0) {
						return true;
					}
					if (localStartX == localTargetX && localStartY == 1 + localTargetY) {
						return true;
					}
					if (localStartX == localTargetX + 1 && localTargetY == localStartY) {
						return true;
					}
					if (localStartX == localTargetX && localStartY == localTargetY - 1 && (flags[localStartX][localStartY] & 0x2c0102) == 0) {
						return true;
					}
				} else if (targetType == 2) {
					if (localStartX == localTargetX - 1 && localTargetY == localStartY && (flags[localStartX][localStartY] & 0x2c0108) == 0) {
						return true;
					}
					if (localTargetX == localStartX && localTargetY + 1 == localStartY && 0 == (flags[localStartX][localStartY] & 0x2c0120)) {
						return true;
					}
					if (localStartX == 1 + localTargetX && localStartY == localTargetY) {
						return true;
					}
					if (localStartX == localTargetX && localTargetY - 1 == localStartY) {
						return true;
					}
				} else if (targetType == 3) {
					if (localStartX == localTargetX - 1 && localTargetY == localStartY) {
						return true;
					}
					if (localTargetX == localStartX && 1 + localTargetY == localStartY && 0 == (flags[localStartX][localStartY] & 0x2c0120)) {
						return true;
					}
					if (localStartX == localTargetX + 1 && localTargetY == localStartY && 0 == (flags[localStartX][localStartY] & 0x2c0180)) {
						return true;
					}
					if (localTargetX == localStartX && localTargetY - 1 == localStartY) {
						return true;
					}
				}
			}
			if (targetFlag == 9) {
				if (localTargetX == localStartX && localStartY == localTargetY + 1 && (flags[localStartX][localStartY] & 0x20) == 0) {
					return true;
				}
				if (localTargetX == localStartX && localStartY == localTargetY - 1 && 0 == (flags[localStartX][localStartY] & 0x2)) {
					return true;
				}
				if (localStartX == localTargetX - 1 && localStartY == localTargetY && (flags[localStartX][localStartY] & 0x8) == 0) {
					return true;
				}
				if (1 + localTargetX == localStartX && localStartY == localTargetY && 0 == (flags[localStartX][localStartY] & 0x80)) {
					return true;
				}
			}
		} else {
			// maxStartX and maxStartY are the start square's far column and row, inclusive.
			int maxStartX = localStartX + targetSize - 1;
			int maxStartY = localStartY + targetSize - 1;

			if (targetFlag == 0) {
				if (targetType == 0) {
					if (localTargetX - targetSize == localStartX && localTargetY >= localStartY && localTargetY <= maxStartY) {
						return true;
					}
					if (localTargetX >= localStartX && localTargetX <= maxStartX && localStartY == 1 + localTargetY && 0 == (flags[localTargetX][localStartY] & 0x2c0120)) {
						return true;
					}
					if (localTargetX >= localStartX && localTargetX <= maxStartX && localTargetY - targetSize == localStartY && (flags[localTargetX][maxStartY] & 0x2c0102) == 0) {
						return true;
					}
				} else if (targetType == 1) {
					if (localTargetX >= localStartX && localTargetX <= maxStartX && localStartY == 1 + localTargetY) {
						return true;
					}
					if (localTargetX - targetSize == localStartX && localTargetY >= localStartY && localTargetY <= maxStartY && 0 == (flags[maxStartX][localTargetY] & 0x2c0108)) {
						return true;
					}
					if (localTargetX + 1 == localStartX && localTargetY >= localStartY && localTargetY <= maxStartY && 0 == (flags[localStartX][localTargetY] & 0x2c0180)) {
						return true;
					}
				} else if (targetType == 2) {
					if (1 + localTargetX == localStartX && localTargetY >= localStartY && localTargetY <= maxStartY) {
						return true;
					}
					if (localTargetX >= localStartX && localTargetX <= maxStartX && localStartY == localTargetY + 1 && (flags[localTargetX][localStartY] & 0x2c0120) == 0) {
						return true;
					}
					if (localTargetX >= localStartX && localTargetX <= maxStartX && localStartY == localTargetY - targetSize && (flags[localTargetX][maxStartY] & 0x2c0102) == 0) {
						return true;
					}
				} else if (targetType == 3) {
					if (localTargetX >= localStartX && localTargetX <= maxStartX && localTargetY - targetSize == localStartY) {
						return true;
					}
					if (localStartX == localTargetX - targetSize && localTargetY >= localStartY && localTargetY <= maxStartY && 0 == (flags[maxStartX][localTargetY] & 0x2c0108)) {
						return true;
					}
					if (localStartX == localTargetX + 1 && localTargetY >= localStartY && localTargetY <= maxStartY && 0 == (flags[localStartX][localTargetY] & 0x2c0180)) {
						return true;
					}
				}
			}

			if (targetFlag == 2) {
				if (targetType == 0) {
					if (localTargetX - targetSize == localStartX && localTargetY >= localStartY && localTargetY <= maxStartY) {
						return true;
					}
					if (localTargetX >= localStartX && localTargetX <= maxStartX && localTargetY + 1 == localStartY) {
						return true;
					}
					if (1 + localTargetX == localStartX && localTargetY >= localStartY && localTargetY <= maxStartY && 0 == (flags[localStartX][localTargetY] & 0x2c0180)) {
						return true;
					}
					if (localTargetX >= localStartX && localTargetX <= maxStartX && localTargetY - targetSize == localStartY && 0 == (flags[localTargetX][maxStartY] & 0x2c0102)) {
						return true;
					}
				} else if (targetType == 1) {
					if (localStartX == localTargetX - targetSize && localTargetY >= localStartY && localTargetY <= maxStartY && (flags[maxStartX][localTargetY] & 0x2c0108) == 0) {
						return true;
					}
					if (localTargetX >= localStartX && localTargetX <= maxStartX && localStartY == 1 + localTargetY) {
						return true;
					}
					if (localTargetX + 1 == localStartX && localTargetY >= localStartY && localTargetY <= maxStartY) {
						return true;
					}
					if (localTargetX >= localStartX && localTargetX <= maxStartX && localTargetY - targetSize == localStartY && 0 == (flags[localTargetX][maxStartY] & 0x2c0102)) {
						return true;
					}
				} else if (targetType == 2) {
					if (localStartX == localTargetX - targetSize && localTargetY >= localStartY && localTargetY <= maxStartY && (flags[maxStartX][localTargetY] & 0x2c0108) == 0) {
						return true;
					}
					if (localTargetX >= localStartX && localTargetX <= maxStartX && localStartY == 1 + localTargetY && (flags[localTargetX][localStartY] & 0x2c0120) == 0) {
						return true;
					}
					if (localStartX == localTargetX + 1 && localTargetY >= localStartY && localTargetY <= maxStartY) {
						return true;
					}
					if (localTargetX >= localStartX && localTargetX <= maxStartX && localStartY == localTargetY - targetSize) {
						return true;
					}
				} else if (targetType == 3) {
					if (localStartX == localTargetX - targetSize && localTargetY >= localStartY && localTargetY <= maxStartY) {
						return true;
					}
					if (localTargetX >= localStartX && localTargetX <= maxStartX && localStartY == 1 + localTargetY && (flags[localTargetX][localStartY] & 0x2c0120) == 0) {
						return true;
					}
					if (localTargetX + 1 == localStartX && localTargetY >= localStartY && localTargetY <= maxStartY && (flags[localStartX][localTargetY] & 0x2c0180) == 0) {
						return true;
					}
					if (localTargetX >= localStartX && localTargetX <= maxStartX && localTargetY - targetSize == localStartY) {
						return true;
					}
				}
			}

			if (targetFlag == 9) {
				if (localTargetX >= localStartX && localTargetX <= maxStartX && 1 + localTargetY == localStartY && (flags[localTargetX][localStartY] & 0x2c0120) == 0) {
					return true;
				}
				if (localTargetX >= localStartX && localTargetX <= maxStartX && localTargetY - targetSize == localStartY && 0 == (flags[localTargetX][maxStartY] & 0x2c0102)) {
					return true;
				}
				if (localTargetX - targetSize == localStartX && localTargetY >= localStartY && localTargetY <= maxStartY && 0 == (flags[maxStartX][localTargetY] & 0x2c0108)) {
					return true;
				}
				if (localTargetX + 1 == localStartX && localTargetY >= localStartY && localTargetY <= maxStartY && 0 == (flags[localStartX][localTargetY] & 0x2c0180)) {
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * Same as initFlags: -1 on the one-tile near border and five-tile far border, 0x200000
	 * everywhere else.
	 */
	public void resetFlags() {
		for (int x = 0; x < sizeX * 1817892601; x++) {
			for (int y = 0; y < sizeY * 911579049; y++) {
				if (x == 0 || y == 0 || x >= sizeX * 1817892601 - 5 || y >= sizeY * 911579049 - 5) {
					flags[x][y] = -1;
				} else {
					flags[x][y] = 2097152;
				}
			}
		}
	}

	/**
	 * Returns a new MidiSynthesizer, built from source with the one-argument constructor when
	 * source is given, or with the no-argument constructor when it is null, and calls
	 * setChannelControl(9, 128, (short) 26786) on it before returning. A null source with a guard
	 * other than 298158411 throws instead of building one.
	 */
	static MidiSynthesizer copyCollisionMap(MidiSynthesizer source, int guard) {
		try {
			MidiSynthesizer copy;
			if (source == null) {
				if (guard != 298158411) {
					throw new IllegalStateException();
				}
				copy = new MidiSynthesizer();
			} else {
				copy = new MidiSynthesizer(source);
			}

			MidiSynthesizer result = copy;
			result.setChannelControl(9, 128, (short) 26786);
			return result;

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e,
					"le.t(" + ')');
		}
	}

	/**
	 * Takes one int operand from the script stack: stackTop moves by a fixed encoded step and the
	 * slot at its decoded position is read. Only a value of exactly 1 changes state, adding a
	 * scaled indexes entry, looked up at the decoded seed, to seed; any other value leaves seed
	 * alone.
	 */
	static final void scriptConditionalAdd(ScriptState scriptState, int guard) {
		try {
			// stackTop is updated before the product is taken, so the read uses the moved top.
			int condition = scriptState.intStack[(scriptState.stackTop -= -1447397981) * -2092276213];
			if (condition == 1) {
				scriptState.seed += 939846581 * scriptState.indexes[1416161949 * scriptState.seed];
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "le.bd(" + ')');
		}
	}

	/**
	 * Moves the object stack top, reads the String at its decoded position, passes it to
	 * camera.indexOfName, and stores the returned int in the slot just before the moved int stack
	 * top. A non-String object there raises a ClassCastException, which is wrapped.
	 */
	static final void scriptGetStringProperty(ScriptState scriptState, int guard) {
		try {
			scriptState.intStack[(scriptState.stackTop -= 1447397981) * -2092276213 - 1] = scriptState.camera.indexOfName(
					(String) scriptState.objectStack[(scriptState.objectTop -= -123197377) * 880789439], 2009989810);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "le.ym(" + ')');
		}
	}

	/**
	 * Moves the int stack top once by a larger step, then reads two neighbouring slots, the
	 * decoded position and the one after, as x and y, and passes them to
	 * CameraOffsetTask.setScrollOrigin with 0 as the third argument. The move must come first,
	 * since both reads use the updated top.
	 */
	static final void scriptCallPair(ScriptState scriptState, int guard) {
		try {
			scriptState.stackTop -= 1400171334;
			int x = scriptState.intStack[scriptState.stackTop * -2092276213];
			int y = scriptState.intStack[scriptState.stackTop * -2092276213 + 1];
			CameraOffsetTask.setScrollOrigin(x, y, 0, 309384287);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "le.agr(" + ')');
		}
	}

	/**
	 * Reads one int and passes it to ScaleMode.sharedCache.handleInput along with that cache's own
	 * settingIndex, then calls StringUtil.saveClientLog, so the save runs after the input is
	 * applied. A null sharedCache gives a NullPointerException, which is wrapped.
	 */
	static final void scriptSendMessage(ScriptState scriptState, int guard) {
		try {
			int messageId = scriptState.intStack[(scriptState.stackTop -= -1447397981) * -2092276213];
			ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.settingIndex, messageId, -1849061995);
			StringUtil.saveClientLog(-1357361472);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "le.ajz(" + ')');
		}
	}

	/**
	 * Picks secondaryQueue when scriptState.ready is true and primaryQueue otherwise, and passes
	 * that queue's currentEntry with the state to ObjectDef.setOpArrayElement. A null queue gives
	 * a wrapped NullPointerException; with ready true, a guard other than 223978700 throws before
	 * the choice.
	 */
	static final void scriptDispatch(ScriptState scriptState, int guard) {
		try {
			Location queue;
			if (scriptState.ready) {
				if (guard != 223978700) {
					throw new IllegalStateException();
				}
				queue = scriptState.secondaryQueue;
			} else {
				queue = scriptState.primaryQueue;
			}

			Location location = queue;
			ObjectDef.setOpArrayElement(location.currentEntry, scriptState, -1333977681);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "le.qt(" + ')');
		}
	}

	/**
	 * Reads one int id, looks it up with RequestQueue.lookupEntry, and stores the entry's name in
	 * the object stack slot just before the moved object top. A null entry or a null name stores
	 * the empty string instead, so the slot never receives null.
	 */
	static final void scriptGetName(ScriptState scriptState, int guard) {
		try {
			StringEntry entry = RequestQueue.lookupEntry(scriptState.intStack[(scriptState.stackTop -= -1447397981) * -2092276213], (short) 256);
			String name = "";
			if (null != entry) {
				if (guard <= 2058569415) {
					while (true) {
					}
				}
				if (entry.name != null) {
					if (guard <= 2058569415) {
						while (true) {
						}
					}
					name = entry.name;
				}
			}
			scriptState.objectStack[(scriptState.objectTop -= 123197377) * 880789439 - 1] = name;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "le.acg(" + ')');
		}
	}

	/**
	 * Reads one int id and uses its full value for OperandDecoder.lookupEntity and its upper bits,
	 * id >> 16, to choose the Globals.spriteCache slot; id 0x30005 picks slot 3. Both results and
	 * the state go to ScriptEntryList.setLabel. A negative id shifts to a negative index, and the
	 * resulting exception is wrapped.
	 */
	static final void scriptLoadEntity(ScriptState scriptState, int guard) {
		try {
			int id = scriptState.intStack[(scriptState.stackTop -= -1447397981) * -2092276213];
			ScriptEntryList.setLabel(OperandDecoder.lookupEntity(id, (byte) 1), Globals.spriteCache[id >> 16], scriptState, 248767044);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "le.lr(" + ')');
		}
	}

	/**
	 * Takes a String from the object stack and writes 1 or 0 into the int slot just before the
	 * moved int top. When client.javascriptEnabled is false the answer is 1; otherwise
	 * OperationCode.TYPE_10.invokeWithArgs is called with the name and a non-null result is cast
	 * to Boolean. Any Throwable from that call or the cast is swallowed, leaving the default of
	 * true.
	 */
	static final void scriptCheckFlag(ScriptState state, int guard) {
		try {
			// Defaults to true, so a disabled setting, a null result or a failed call all report
			// 1.
			boolean result = true;
			String flagName = (String) state.objectStack[(state.objectTop -= -123197377) * 880789439];
			if (client.javascriptEnabled) {
				if (guard <= -1260859061) {
					throw new IllegalStateException();
				}
				try {
					Object invoked = OperationCode.TYPE_10.invokeWithArgs(new Object[]{flagName}, 1614214911);
					if (null != invoked) {
						if (guard <= -1260859061) {
							throw new IllegalStateException();
						}
						result = (Boolean) invoked;
					}
				} catch (Throwable ignored) {
				}
			}
			state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = result ? 1 : 0;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "le.aoh(" + ')');
		}
	}
}
