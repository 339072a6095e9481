/*
 * Static helpers that read and change shared client state. Several act as script operations: they
 * pop operands from a ScriptState stack and push results back. Others flood-fill scene tiles and
 * widen a region's bounds, quicksort ItemIndex.records in place, look up sprite-cache entries and
 * ignore-list names, clamp the scroll centre, and queue Projectile effects. Shared counters are
 * read and written only through multiplication by fixed constants, so any new access must use the
 * same constants as its neighbours. Each method passes a caught RuntimeException to
 * ErrorWrapper.wrap with a label and throws the result.
 */
package unnamed;

public class OperandDecoder {

	/**
	 * An object resetCachedState drops with the toolkit's cached sprites and fonts when the
	 * toolkit changes (TextHelper); no file sets or reads it otherwise.
	 */
	static Object activeSource;

	/**
	 * Single-bit masks named after their decimal value. Each _ALT constant holds the same bit as
	 * its plain partner. Four plain ones have no twin: 1024, 32768, 16777216 and 33554432.
	 */
	public static final int FLAG_65536 = 0x10000; // 65536

	public static final int FLAG_524288 = 0x80000; // 524288

	public static final int FLAG_4 = 0x4; // 4

	public static final int FLAG_16 = 0x10; // 16

	public static final int FLAG_1 = 0x1; // 1

	public static final int FLAG_128 = 0x80; // 128

	public static final int FLAG_8 = 0x8; // 8

	public static final int FLAG_2097152 = 0x200000; // 2097152

	public static final int FLAG_16_ALT = 0x10; // 16

	public static final int FLAG_512 = 0x200; // 512

	public static final int FLAG_256 = 0x100; // 256

	public static final int FLAG_16384 = 0x4000; // 16384

	public static final int FLAG_2048 = 0x800; // 2048

	public static final int FLAG_256_ALT = 0x100; // 256

	public static final int FLAG_8192 = 0x2000; // 8192

	public static final int FLAG_8388608 = 0x800000; // 8388608

	public static final int FLAG_131072 = 0x20000; // 131072

	public static final int FLAG_262144 = 0x40000; // 262144

	public static final int FLAG_524288_ALT = 0x80000; // 524288

	public static final int FLAG_64 = 0x40; // 64

	public static final int FLAG_4194304 = 0x400000; // 4194304

	public static final int FLAG_2097152_ALT = 0x200000; // 2097152

	public static final int FLAG_1048576 = 0x100000; // 1048576

	public static final int FLAG_2 = 0x2; // 2

	public static final int FLAG_4096 = 0x1000; // 4096

	public static final int FLAG_2_ALT = 0x2; // 2

	public static final int FLAG_32 = 0x20; // 32

	public static final int FLAG_1_ALT = 0x1; // 1

	public static final int FLAG_4_ALT = 0x4; // 4

	public static final int FLAG_128_ALT = 0x80; // 128

	public static final int FLAG_64_ALT = 0x40; // 64

	public static final int FLAG_8192_ALT = 0x2000; // 8192

	public static final int FLAG_4096_ALT = 0x1000; // 4096

	public static final int FLAG_1024 = 0x400; // 1024

	public static final int FLAG_32768 = 0x8000; // 32768

	public static final int FLAG_32_ALT = 0x20; // 32

	public static final int FLAG_512_ALT = 0x200; // 512

	public static final int FLAG_8_ALT = 0x8; // 8

	public static final int FLAG_262144_ALT = 0x40000; // 262144

	public static final int FLAG_65536_ALT = 0x10000; // 65536

	public static final int FLAG_1048576_ALT = 0x100000; // 1048576

	public static final int FLAG_16384_ALT = 0x4000; // 16384

	public static final int FLAG_131072_ALT = 0x20000; // 131072

	public static final int FLAG_8388608_ALT = 0x800000; // 8388608

	public static final int FLAG_2048_ALT = 0x800; // 2048

	public static final int FLAG_4194304_ALT = 0x400000; // 4194304

	public static final int FLAG_16777216 = 0x1000000; // 16777216

	public static final int FLAG_33554432 = 0x2000000; // 33554432

	/**
	 * Construction always ends in an Error. The handler below only catches RuntimeException, so
	 * the Error passes through and no instance can be made.
	 */
	OperandDecoder() throws Throwable {
		try {
			throw new Error();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "iw.<init>(" + ')');
		}
	}

	public static void setLastIndex(int value, int index) {
		try {
			// The plane field is only ever written here as value times this constant, never as
			// value itself.
			MapRegion.plane = value * 1569638417;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "iw.h(" + ')');
		}
	}

	static final void pushIndexedField(ScriptState state, byte guard) {
		// pushes the long value selected through the current operand index
		try {
			// The index into timestamps comes from indexes at seed times a constant. The compound
			// assignment moves longTop before the store position is worked out, and the value
			// lands at the new top minus one, the push form used throughout this file.
			state.longStack[-1 + (state.longTop -= 1244241277) * 1388477483] = state.timestamps[state.indexes[state.seed
					* 1416161949]];
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "iw.bf(" + ')');
		}
	}

	/**
	 * Pops a slot and asks the scene, cast to NpcEntity, for two values about it. It pushes
	 * slotValue then slotId, so slotId ends on top. If the scene is not an NpcEntity, the cast
	 * throws ClassCastException, which is wrapped like any other failure.
	 */
	static final void pushPairLookup(ScriptState state, byte guard) {
		try {
			// Subtracting the negated step pops, and the read uses the lowered top. The first push
			// below then reuses the freed slot, so the stack grows by one in net.
			int slot = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
			NpcEntity npc = (NpcEntity) state.scene;
			int slotValue = npc.getSlotValue(slot, -2069126469);
			int slotId = npc.lookupSlotId(slot, (byte) -78);
			state.intStack[-1 + (state.stackTop -= 1447397981) * -2092276213] = slotValue;
			state.intStack[-1 + (state.stackTop -= 1447397981) * -2092276213] = slotId;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "iw.ape(" + ')');
		}
	}

	/**
	 * Returns the entry for key from its sprite-cache group, or null when initSlot reports
	 * failure. flag must be 1 on every path that checks it.
	 */
	public static Context lookupEntity(int key, byte flag) {
		try {
			// The upper 16 bits choose the group, and findEntry still gets the whole key. For
			// example, key 0x00030005 looks in group 3. A negative key gives a negative group, and
			// the array access fails.
			int group = key >> 16;
			// A group that is present but lacks the key does not return here; it falls through to
			// HostResolver.initSlot, and the lookup is repeated only if that returns true.
			if (Globals.spriteCache[group] != null) {
				// flag is checked here only when the group is present. With no group, the code
				// reaches initSlot without this check.
				if (flag != 1)
					throw new IllegalStateException();
				if (Globals.spriteCache[group].findEntry(key, 2128795981) != null) {
					return Globals.spriteCache[group].findEntry(key, 1475115326);
				}
				if (flag != 1)
					throw new IllegalStateException();
			}
			if (!HostResolver.initSlot(group, (int[]) null, (byte) 98)) {
				if (flag != 1)
					throw new IllegalStateException();
				return null;
			}
			return Globals.spriteCache[group].findEntry(key, 1475115326);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "iw.t(" + ')');
		}
	}

	/**
	 * Pops two ints and pushes their bitwise AND, so the stack shrinks by one.
	 */
	static final void pushStackAnd(ScriptState state, int guard) {
		try {
			// This constant is exactly twice the single pop step, so both operands are dropped at
			// once. left is read from the lower slot and right from the one above it.
			state.stackTop -= 1400171334;
			int left = state.intStack[state.stackTop * -2092276213];
			int right = state.intStack[1 + -2092276213 * state.stackTop];
			// The push lands on the slot that held left, overwriting it with the result.
			state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = left & right;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "iw.zm(" + ')');
		}
	}

	/**
	 * Sorts the inclusive range from..to of ItemIndex.records in place, using
	 * NameHasher.compareSceneData with the two option/flag pairs. Ranges with from >= to are left
	 * alone. Recursion depth grows with the range length when partitions are uneven.
	 */
	static void sortEntries(int from, int to, int firstOption, boolean firstFlag,
			int secondOption, boolean secondFlag, short guard) {
		// Quick sorts records based on compareAdsOrder
		try {
			if (from < to) {
				// The middle element is the pivot and is parked at to during partitioning. For
				// example, with records C,A,B over 0..2, pivot A moves to the end, giving C,B,A.
				int mid = (to + from) / 2;
				int store = from;
				SceneData pivot = ItemIndex.records[mid];
				ItemIndex.records[mid] = ItemIndex.records[to];
				ItemIndex.records[to] = pivot;

				for (int i = from; i < to; i++) {
					// guard must be 16383, and both recursive calls pass it. Any other value
					// returns at the first step, after the pivot has already been swapped to the
					// end.
					if (guard != 16383) {
						return;
					}

					// Records comparing at or below the pivot, ties included, are gathered in
					// front of store. In the C,B,A example, neither C nor B qualifies, so store
					// stays 0.
					if (NameHasher.compareSceneData(
							ItemIndex.records[i], pivot, firstOption, firstFlag, secondOption,
							secondFlag, -962525222) <= 0) {
						if (guard != 16383) {
							throw new IllegalStateException();
						}

						SceneData swap = ItemIndex.records[i];
						ItemIndex.records[i] = ItemIndex.records[store];
						ItemIndex.records[store++] = swap;
					}
				}

				// The pivot goes to store and the displaced record to to. The example becomes
				// A,B,C, with the pivot in its final place.
				ItemIndex.records[to] = ItemIndex.records[store];
				ItemIndex.records[store] = pivot;
				// The pivot's own position is excluded from both halves, so each call shrinks the
				// range.
				sortEntries(from, store - 1, firstOption, firstFlag, secondOption, secondFlag, (short) 16383);
				sortEntries(store + 1, to, firstOption, firstFlag, secondOption, secondFlag, (short) 16383);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "iw.q" + '(' + ')');
		}
	}

	public static void resetCachedState(int guard) {
		try {
			// Cached references are cleared before activeSource is dropped. If clearCachedRefs
			// throws, activeSource keeps its old value.
			NumericDefinition.clearCachedRefs(-731166177);
			OperandDecoder.activeSource = null;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "iw.aj(" + ')');
		}
	}

	/**
	 * Breadth-first fill over the base plane's tiles from startX, startY. It returns false without
	 * marking when the start tile is already marked or lacks collision bit 4, and true otherwise.
	 */
	static final boolean floodFillTiles(Layer[][][] layers, int regionIndex, int startX,
			int startY, boolean useFixedMarker, int guard) {
		// marks every tile reachable from the start tile and widens the
		// bounds of the given region by the tiles marked on upper planes
		try {
			// A tile counts as visited only when its mark equals this fill's marker, so marks left
			// by earlier fills need no clearing.
			byte[][][] marks = client.scene.getTileMarks(1733936624);
			byte marker;
			if (useFixedMarker) {
				// Every branch that sees guard equal to 1703184725 spins forever or throws, so
				// callers must pass any other value.
				if (guard == 1703184725)
					while (true) {
					}
				marker = 1;
			} else {
				// Without the fixed marker, the marker is the low byte of a frame-derived value,
				// which normally differs from the previous fill's.
				marker = (byte) (1298886541 * client.frameCycle & 0xff);
			}

			byte fillMarker = marker;
			if (marks[-1215461001 * ResourceCache.cachedCount][startX][startY] == fillMarker) {
				if (guard == 1703184725)
					while (true) {
					}
				return false;
			}
			CollisionMap collisionMap = client.scene.getTileSettings(952443246);
			if ((collisionMap.flags[ResourceCache.cachedCount * -1215461001][startX][startY] & 4) == 0) {
				if (guard == 1703184725)
					while (true) {
					}
				return false;
			}
			// fillQueueX and fillQueueY form a 4096-entry ring shared through client. The start
			// entry carries no shape codes in its upper bits.
			int queueTail = 0;
			int queueHead = 0;
			client.fillQueueX[queueTail] = startX;
			client.fillQueueY[queueTail++] = startY;
			marks[ResourceCache.cachedCount * -1215461001][startX][startY] = fillMarker;
			while (queueTail != queueHead) {
				if (guard == 1703184725)
					while (true) {
					}
				// queue entries carry the coordinate in the low 16 bits and
				// up to three shape codes in the upper bytes
				int x = client.fillQueueX[queueHead] & '\uffff';
				int primaryShape = client.fillQueueX[queueHead] >> 16 & 255;
				int secondaryShape = client.fillQueueX[queueHead] >> 24 & 255;
				int y = client.fillQueueY[queueHead] & '\uffff';
				int tertiaryShape = client.fillQueueY[queueHead] >> 16 & 255;
				// The head and each tail advance below wrap with & 4095, so indexes stay within
				// 0..4095.
				queueHead = 1 + queueHead & 4095;
				// A tile without bit 4 is still processed for the planes above, but it is never
				// expanded, so such tiles form the edge of the fill.
				int unflagged = 0;
				if ((collisionMap.flags[-1215461001
						* ResourceCache.cachedCount][x][y] & 4) == 0) {
					unflagged = 1;
				}

				int markedAbove = 0;
				if (layers != null) {
					if (guard == 1703184725)
						while (true) {
						}

					// Only planes above the base up to plane 3 are visited. A plane is skipped
					// when its layer array is null or the tile has collision bit 8.
					planeLoop: for (int plane = 1 + -1215461001
							* ResourceCache.cachedCount; plane <= 3; plane++) {
						if (guard == 1703184725)
							while (true) {
							}
						if (null == layers[plane]) {
							if (guard == 1703184725)
								throw new IllegalStateException();
						} else if ((collisionMap.flags[plane][x][y] & 8) == 0) {
							if (unflagged != 0
									&& null != layers[plane][x][y]) {
								// For an edge tile, a plane is skipped when decorB or decor
								// carries the mask of any shape code the entry brought with it.
								if (null != layers[plane][x][y].decorB) {
									if (guard == 1703184725)
										throw new IllegalStateException();
									int mask = LinkedNode4.getSlotMask(
											primaryShape, -953354159);
									if (layers[plane][x][y].decorB.key == mask) {
										// This continue belongs to the plane loop, so the plane is
										// left unmarked.
										continue;
									}

									if (guard == 1703184725) {
										throw new IllegalStateException();
									}

									if (layers[plane][x][y].decor != null) {
										if (guard == 1703184725) {
											throw new IllegalStateException();
										}

										if (layers[plane][x][y].decor.key == mask) {
											if (guard == 1703184725) {
												throw new IllegalStateException();
											}
											continue;
										}
									}

									if (0 != secondaryShape) {
										if (guard == 1703184725) {
											throw new IllegalStateException();
										}
										mask = LinkedNode4.getSlotMask(secondaryShape,
												-786917225);
										if (layers[plane][x][y].decorB.key == mask) {
											continue;
										}

										if (guard == 1703184725) {
											throw new IllegalStateException();
										}

										if (null != layers[plane][x][y].decor
												&& mask == layers[plane][x][y].decor.key) {
											if (guard == 1703184725) {
												while (true) {

												}
											}
											continue;
										}
									}

									if (0 != tertiaryShape) {
										if (guard == 1703184725) {
											throw new IllegalStateException();
										}
										mask = LinkedNode4.getSlotMask(tertiaryShape,
												-1178930774);
										if (mask == layers[plane][x][y].decorB.key) {
											continue;
										}

										if (guard == 1703184725) {
											while (true) {

											}
										}

										if (null != layers[plane][x][y].decor
												&& layers[plane][x][y].decor.key == mask) {
											if (guard == 1703184725) {
												throw new IllegalStateException();
											}
											continue;
										}
									}
								}

								// Scene objects on an edge tile can also veto the plane when their
								// combined code matches a shape code.
								Layer layer = layers[plane][x][y];
								if (null != layer.scene) {
									if (guard == 1703184725) {
										throw new IllegalStateException();
									}

									RecycledNode node = layer.scene;

									while (true) {
										if (node == null) {
											break;
										}

										if (guard == 1703184725) {
											throw new IllegalStateException();
										}

										Shape2 renderable = node.payload;
										if (renderable instanceof StateHandler) {
											StateHandler handler = (StateHandler) renderable;
											int code = handler
													.getCode((byte) 103);
											int value = handler
													.getShortValue((short) -30562);
											// Code 21 is treated as 19 before combining. For
											// example, code 21 with value 2 gives 19 | 2 << 6 =
											// 147, which is then compared with each nonzero shape
											// code.
											if (21 == code) {
												if (guard == 1703184725) {
													throw new IllegalStateException();
												}

												code = 19;
											}

											int combined = code | value << 6;
											if (primaryShape == combined) {
												if (guard == 1703184725) {
													throw new IllegalStateException();
												}
												continue planeLoop;
											}

											if (0 != secondaryShape) {
												if (guard == 1703184725) {
													throw new IllegalStateException();
												}

												if (secondaryShape == combined) {
													if (guard == 1703184725) {
														throw new IllegalStateException();
													}
													continue planeLoop;
												}
											}

											if (0 != tertiaryShape) {
												if (guard == 1703184725) {
													throw new IllegalStateException();
												}
												if (combined == tertiaryShape) {
													continue planeLoop;
												}
											}
										}

										node = node.nextFree;
									}
								}
							}

							// Each scene object spanning more than one tile marks its whole row
							// and column rectangle on that plane. Single-tile objects are passed
							// over.
							Layer layer = layers[plane][x][y];
							if (layer != null) {
								if (guard == 1703184725)
									while (true) {
									}

								if (null != layer.scene) {
									if (guard == 1703184725) {
										throw new IllegalStateException();
									}

									RecycledNode node = layer.scene;

									while (true) {
										if (null == node) {
											break;
										}

										Shape2 renderable = node.payload;
										if (renderable.maxRow == renderable.minRow) {
											if (guard == 1703184725) {
												throw new IllegalStateException();
											}

											if (renderable.minCol == renderable.maxCol) {
												node = node.nextFree;
												continue;
											}

											if (guard == 1703184725) {
												while (true) {

												}
											}
										}

										for (int row = renderable.minRow; row <= renderable.maxRow; row++) {
											for (int col = renderable.minCol; col <= renderable.maxCol; col++) {
												if (guard == 1703184725) {
													throw new IllegalStateException();
												}

												marks[plane][row][col] = fillMarker;
											}
										}

										node = node.nextFree;
									}
								}
							}

							// The tile itself is marked on every plane that got this far, and
							// markedAbove records that at least one did.
							marks[plane][x][y] = fillMarker;
							markedAbove = 1;
						}
					}
				}

				if (markedAbove != 0) {
					if (guard == 1703184725)
						throw new IllegalStateException();
					// The height is read from the location data one plane above the base and can
					// raise the region's maximum height.
					int height = client.scene.getLocManager(-473593340).activeEntries[1 + ResourceCache.cachedCount
							* -1215461001].heightAt(x, y, 931173279);
					if (client.regionMaxHeight[regionIndex] < height) {
						client.regionMaxHeight[regionIndex] = height;
					}

					// Tiles are 512 world units wide, so x = 10 gives worldX 5120.
					int worldX = x << 9;
					int worldY = y << 9;
					// Because this is an else-if, a single tile can lower the minimum or raise the
					// maximum of an axis, but never both.
					if (client.regionMinX[regionIndex] > worldX) {
						if (guard == 1703184725) {
							while (true) {

							}
						}

						client.regionMinX[regionIndex] = worldX;
					} else if (client.regionMaxX[regionIndex] < worldX) {
						if (guard == 1703184725) {
							while (true) {

							}
						}
						client.regionMaxX[regionIndex] = worldX;
					}

					if (client.regionMinY[regionIndex] > worldY) {
						if (guard == 1703184725)
							throw new IllegalStateException();
						client.regionMinY[regionIndex] = worldY;
					} else if (client.regionMaxY[regionIndex] < worldY) {
						if (guard == 1703184725)
							throw new IllegalStateException();
						client.regionMaxY[regionIndex] = worldY;
					}
				}

				// Only tiles with bit 4 spread. Their eight neighbours are queued with
				// direction-specific shape codes and marked at once, so no tile is queued twice.
				if (unflagged != 0) {
					if (guard == 1703184725)
						throw new IllegalStateException();
				} else {
					// The left neighbour is queued whenever it is in range and unmarked, without
					// checking its own flags.
					if (x >= 1) {
						if (guard == 1703184725)
							while (true) {
							}

						if (fillMarker != marks[-1215461001 * ResourceCache.cachedCount][x - 1][y]) {
							if (guard == 1703184725)
								throw new IllegalStateException();
							client.fillQueueX[queueTail] = x - 1 | 1179648 | -754974720;
							client.fillQueueY[queueTail] = y | 1245184;
							queueTail = 1 + queueTail & 4095;
							marks[ResourceCache.cachedCount * -1215461001][x - 1][y] = fillMarker;
						}
					}

					int neighbourY;
					if ((neighbourY = y + 1) < client.scene.getSizeY(1918649270)) {
						if (x - 1 >= 0) {
							if (guard == 1703184725)
								throw new IllegalStateException();
							if (marks[ResourceCache.cachedCount * -1215461001][x - 1][neighbourY] != fillMarker) {
								if (guard == 1703184725)
									while (true) {
									}
								// A diagonal step is queued only when both tiles sharing its
								// corner with the current tile lack bit 4.
								if (0 == (collisionMap.flags[ResourceCache.cachedCount
										* -1215461001][x][neighbourY] & 4)
										&& 0 == (collisionMap.flags[-1215461001
												* ResourceCache.cachedCount][x - 1][neighbourY - 1] & 4)) {
									if (guard == 1703184725)
										throw new IllegalStateException();
									client.fillQueueX[queueTail] = x - 1 | 1179648
											| 1375731712;
									client.fillQueueY[queueTail] = neighbourY | 1245184;
									queueTail = 1 + queueTail & 4095;
									marks[ResourceCache.cachedCount
											* -1215461001][x - 1][neighbourY] = fillMarker;
								}
							}
						}

						// The neighbour straight above is queued without flag checks, like the
						// left one.
						if (fillMarker != marks[ResourceCache.cachedCount
								* -1215461001][x][neighbourY]) {
							client.fillQueueX[queueTail] = x | 5373952 | 318767104;
							client.fillQueueY[queueTail] = neighbourY | 5439488;
							queueTail = 1 + queueTail & 4095;
							marks[ResourceCache.cachedCount * -1215461001][x][neighbourY] = fillMarker;
						}

						if (x + 1 < client.scene.getSizeX(-2095425704)
								&& marks[ResourceCache.cachedCount
										* -1215461001][x + 1][neighbourY] != fillMarker) {
							if (guard == 1703184725)
								throw new IllegalStateException();
							if ((collisionMap.flags[ResourceCache.cachedCount
									* -1215461001][x][neighbourY] & 4) == 0) {
								if (guard == 1703184725)
									throw new IllegalStateException();
								if (0 == (collisionMap.flags[-1215461001
										* ResourceCache.cachedCount][x + 1][neighbourY - 1] & 4)) {
									if (guard == 1703184725)
										throw new IllegalStateException();
									client.fillQueueX[queueTail] = x + 1 | 5373952
											| -1845493760;
									client.fillQueueY[queueTail] = neighbourY | 5439488;
									queueTail = 1 + queueTail & 4095;
									marks[-1215461001
											* ResourceCache.cachedCount][x + 1][neighbourY] = fillMarker;
								}
							}
						}
					}

					// The right neighbour is bounded by the scene's X size and is queued without
					// flag checks.
					if (x + 1 < client.scene.getSizeX(-2144952577)
							&& fillMarker != marks[ResourceCache.cachedCount
									* -1215461001][x + 1][y]) {
						if (guard == 1703184725)
							throw new IllegalStateException();
						client.fillQueueX[queueTail] = x + 1 | 9568256
								| 1392508928;
						client.fillQueueY[queueTail] = y | 9633792;
						queueTail = 1 + queueTail & 4095;
						marks[-1215461001
								* ResourceCache.cachedCount][x + 1][y] = fillMarker;
					}

					// The row below mirrors the row above: diagonals need both corner tiles clear
					// of bit 4, and the straight neighbour does not.
					if ((neighbourY = y - 1) >= 0) {
						if (guard == 1703184725)
							throw new IllegalStateException();
						if (x - 1 >= 0) {
							if (guard == 1703184725)
								while (true) {

								}
							if (fillMarker != marks[-1215461001
									* ResourceCache.cachedCount][x - 1][neighbourY]) {
								if (guard == 1703184725)
									throw new IllegalStateException();
								if ((collisionMap.flags[ResourceCache.cachedCount
										* -1215461001][x][neighbourY] & 4) == 0
										&& (collisionMap.flags[-1215461001
												* ResourceCache.cachedCount][x - 1][neighbourY + 1] & 4) == 0) {
									client.fillQueueX[queueTail] = x - 1 | 13762560
											| 301989888;
									client.fillQueueY[queueTail] = neighbourY | 13828096;
									queueTail = 1 + queueTail & 4095;
									marks[ResourceCache.cachedCount
											* -1215461001][x - 1][neighbourY] = fillMarker;
								}
							}
						}

						if (fillMarker != marks[ResourceCache.cachedCount
								* -1215461001][x][neighbourY]) {
							client.fillQueueX[queueTail] = x | 13762560
									| -1828716544;
							client.fillQueueY[queueTail] = neighbourY | 13828096;
							queueTail = 1 + queueTail & 4095;
							marks[ResourceCache.cachedCount
									* -1215461001][x][neighbourY] = fillMarker;
						}

						if (x + 1 < client.scene.getSizeX(-2049898696)
								&& marks[-1215461001
										* ResourceCache.cachedCount][x + 1][neighbourY] != fillMarker) {
							if (guard == 1703184725)
								throw new IllegalStateException();
							if (0 == (collisionMap.flags[-1215461001
									* ResourceCache.cachedCount][x][neighbourY] & 4)) {
								if (guard == 1703184725)
									throw new IllegalStateException();
								if ((collisionMap.flags[ResourceCache.cachedCount
										* -1215461001][x + 1][neighbourY + 1] & 4) == 0) {
									if (guard == 1703184725)
										throw new IllegalStateException();
									client.fillQueueX[queueTail] = x + 1 | 9568256
											| -771751936;
									client.fillQueueY[queueTail] = neighbourY | 9633792;
									queueTail = 1 + queueTail & 4095;
									marks[-1215461001
											* ResourceCache.cachedCount][x + 1][neighbourY] = fillMarker;
								}
							}
						}
					}
				}
			}

			// Unless the maximum height still equals -1000000, the height gets 40 added and each X
			// and Y bound is pushed out by 512, one tile.
			if (-1000000 != client.regionMaxHeight[regionIndex]) {
				if (guard == 1703184725)
					while (true) {
					}
				client.regionMaxHeight[regionIndex] += 40;
				client.regionMinX[regionIndex] -= 512;
				client.regionMaxX[regionIndex] += 512;
				client.regionMaxY[regionIndex] += 512;
				client.regionMinY[regionIndex] -= 512;
			}

			return true;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "iw.io(" + ')');
		}
	}

	public final static void updateWidget(RouteBase widget, int index, byte guard) {

		try {
			// Delegates to DateFormatter.centerOnEntity, always passing true for its flag.
			DateFormatter.centerOnEntity(widget, index, true, -1023351303);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "iw.ie(" + ')');
		}
	}

	/**
	 * True when name equals the value or the text of any of the first ignoreCount ignore-list
	 * entries, ignoring case. A null name gives false. guard must be -1299384918, or the call
	 * spins or throws.
	 */
	public static boolean containsNameIgnoreCase(String name, int guard) {

		try {
			if (name == null) {
				if (guard != -1299384918)
					while (true) {
					}

				return false;
			} else {
				// The count is read through its multiplier. A null entry within that count throws
				// NullPointerException, which gets wrapped.
				for (int i = 0; i < client.ignoreCount * 1125074983; ++i) {
					if (guard != -1299384918) {
						throw new IllegalStateException();
					}

					ScriptUtil2 currentName = client.ignoreList[i];

					if (name.equalsIgnoreCase(currentName.value)) {
						if (guard != -1299384918) {
							throw new IllegalStateException();
						}

						return true;
					}

					// Checked after value, so an entry matches on either of its two strings.
					if (name.equalsIgnoreCase(currentName.text)) {
						return true;
					}
				}

				return false;
			}
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "iw.ly(" + ')');
		}
	}

	/**
	 * guard must be below -963548678. Otherwise a negative X spins forever, and an X above the
	 * width or a negative Y returns before the later checks.
	 */
	static void clampScrollPosition(int guard) {
		// keeps the scroll position inside its bounds

		try {
			// centerX is compared through its multiplier. Each correction writes the stored form
			// of the clamped value and sets both Viewport targets to the same fixed values.
			if (client.centerX * -1262880403 < 0) {
				if (guard >= -963548678)
					while (true) {
					}

				client.centerX = 0;
				Viewport.targetX = -1162166083;
				Viewport.targetY = -1781696889;
			}

			if (client.centerX * -1262880403 > Viewport.mapWidth) {
				if (guard >= -963548678) {
					return;
				}

				client.centerX = Viewport.mapWidth * 345765989;
				Viewport.targetX = -1162166083;
				Viewport.targetY = -1781696889;
			}

			if (client.centerY * -1576049633 < 0) {
				if (guard >= -963548678) {
					return;
				}

				client.centerY = 0;
				Viewport.targetX = -1162166083;
				Viewport.targetY = -1781696889;
			}

			// The Y upper bound has no guard check, so it is applied whenever the earlier checks
			// let control reach it.
			if (-1576049633 * client.centerY > Viewport.mapHeight) {
				client.centerY = -1840834593 * Viewport.mapHeight;
				Viewport.targetX = -1162166083;
				Viewport.targetY = -1781696889;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "iw.bl(" + ')');
		}
	}

	/**
	 * Returns a newly queued Projectile, or null when the toolbar index is 0, count is 0, the
	 * queue is full or id is -1. guard must not be 1317443295, or the call spins or throws.
	 */
	public static Projectile createTemporaryObject(int id, int count, int delay,
			int position, boolean alternate, int range, int guard) {

		try {
			int level;
			// alternate chooses toolbarC over toolbarA. The same flag later sets the projectile
			// type to 3 instead of 2.
			if (alternate) {
				if (guard == 1317443295)
					while (true) {
					}

				level = ScaleMode.sharedCache.toolbarC.getIndexTagged((byte) 16);
			} else {
				level = ScaleMode.sharedCache.toolbarA.getIndexTagged((byte) 16);
			}

			// level only gates creation and is not passed to the Projectile.
			if (level == 0) {
				return null;
			} else if (guard == 1317443295) {
				while (true) {
				}
			} else if (count != 0) {
				if (guard == 1317443295) {
					while (true) {
					}
				} else {
					// at most 50 queued entries
					if (EffectManager.queueSize * 577008311 >= 50) {
						return null;
					} else if (guard == 1317443295) {
						throw new IllegalStateException();
					} else if (id == -1) {
						return null;
					} else if (guard == 1317443295) {
						while (true) {
						}
					} else {
						byte entityType;
						if (alternate) {
							if (guard == 1317443295) {
								throw new IllegalStateException();
							}

							entityType = 3;
						} else {
							entityType = 2;
						}

						Projectile entity = new Projectile(entityType, id, count,
								delay, position, 0, range, (RouteBase) null);
						// The push increments queueSize through its multiplier, and the new
						// projectile is stored at the new size minus one.
						EffectManager.queue[(EffectManager.queueSize -= 985330937)
								* 577008311 - 1] = entity;
						return entity;
					}
				}
			} else {
				return null;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "iw.y(" + ')');
		}
	}

	/**
	 * Pops an index into chatMembers and pushes that member's world read through its multiplier.
	 * guard must be above -2147183727, or the call spins.
	 */
	static final void pushItemCount(ScriptState state, int guard) {

		try {
			int itemId = state.intStack[(state.stackTop -= -1447397981)
					* -2092276213];
			// Pushes 0 instead of the member's world when there is no channel or the index is at
			// or past the member count.
			if (client.chatMembers != null && itemId < 297412935 * client.chatMemberCount) {
				if (guard <= -2147183727) {
					while (true) {

					}
				}

				state.intStack[(state.stackTop -= 1447397981) * -2092276213
						- 1] = client.chatMembers[itemId].world * 1286028791;
			} else {
				state.intStack[(state.stackTop -= 1447397981) * -2092276213
						- 1] = 0;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "iw.wu(" + ')');
		}
	}
}
