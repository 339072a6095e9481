package unnamed;

public class LocManager {

	final int baseHeight;
	public final int tileShift;
	final RouteBase[] entityListA;
	final int baseX;
	final int baseY;
	final Graphics canvas;
	NanoClock listener;
	public HeightLayer[] activeEntries;
	int pendingCount;
	final int[] rowBuffer;
	int currentPlane;
	final int objectListSize;
	public final int sizeY;
	public Layer[][][] tiles;
	int activePlane;
	public SortedTaskList eventQueue;
	public HeightLayer[] baseEntries;
	public Layer[][][] overlayTiles;
	public HeightLayer[] secondaryLevels;
	int[][] cellFlags;
	final RouteBase[] entityListC;
	byte[][] cellShades;
	byte[][] cellAttributes;
	byte[][] objectFlags;
	final boolean animated;
	int animatedCount;
	final int largeQueueSize;
	short[][] cellHeights;
	final int animatedCapacity;
	boolean dirty;
	boolean[][] fullVisibility;
	final RouteBase[] defaultDrawQueues;
	int largeQueueCount;
	int objectListCount;
	final RouteBase[] objectList;
	final RouteBase[] largeQueue;
	final Shape2[] animatedEntities;
	int focusTileX;
	int focusTileY;
	int cullIndex;
	int deferredCountA;
	public Layer[][][] tilesAlt;
	public final RegionState pathState;
	int viewRadius;
	int clipLeft;
	int clipPadTop;
	int minX;
	int clipMaxX;
	int minY;
	int clipMaxY;
	final float[] cellWeights;
	final SpriteWidget[] decorSlots;
	final int bufferSize;
	boolean[][] blockedTiles;
	public static boolean debugMode = true;
	SynthVoice[] cachedEntries;
	boolean[] pendingDone;
	public int planeCount;
	public final int sizeX;
	byte[][] lightLevels;
	boolean[][] reachable;
	long[][][] areaIndex;
	static int[] cachedIndices;

	/**
	 * When the tile is absent, mode must be 19 or the call throws.
	 */
	public GroundDecor getFloorDecor(int plane, int x, int y, byte mode) {
		try {
			Layer tile = this.tiles[plane][x][y];
			if (null == tile) {
				if (mode != 19)
					throw new IllegalStateException();
				return null;
			}
			return tile.floor;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("nm.au(").append(')').toString());
		}
	}

	public void validateTile(int x, int y) {
		try {
			return;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("nm.v(").append(')').toString());
		}
	}

	/**
	 * Detaches and returns the wall decoration, leaving the tile with none; returns null if there
	 * is none.
	 */
	public SceneNodeData takeWall(int plane, int x, int y) {
		Layer tile = this.tiles[plane][x][y];
		if (null == tile)
			return null;

		unlinkEntry(tile.tileData, (byte) 43);

		if (tile.tileData != null) {
			SceneNodeData wallDecor = tile.tileData;
			tile.tileData = null;
			return wallDecor;
		}
		return null;
	}

	void renderTiles(RouteBase entity, int plane, int x0, int y0, int w, int h) {
		boolean first = true;
		int rowX = x0;
		int xEnd = w + x0;
		int yLo = y0 - 1;
		int yHi = y0 + h;
		
		for (int p = plane; p <= plane + 1; p++) {
			// Plane and the plane above are both scanned, except the plane one past the top plane,
			// which has no tiles.
			if (p != 1879418443 * planeCount) {
				for (int x = rowX; x <= xEnd; x++) {
					if (x >= 0 && x < 447489563 * sizeX) {
						for (int y = yLo; y <= yHi; y++) {
							if (y >= 0 && y < 1488130289 * sizeY) {
								// On the first plane the footprint itself and the tile just below
								// its origin column are skipped; on the second plane every tile in
								// range is passed on.
								if (!first || x >= xEnd || y >= yHi || y < y0 && x0 != x) {
									Layer tile = this.tiles[p][x][y];
									if (tile != null) {
										// height of this tile relative to the origin tile, both averaged over four corners
										int shade = (this.activeEntries[p]
												.heightAt(x, y, 1497990497)
												+ this.activeEntries[p]
														.heightAt(1 + x, y, -1077561958)
												+ this.activeEntries[p]
														.heightAt(x, y + 1, 172476941)
												+ this.activeEntries[p]
														.heightAt(1 + x, y + 1, -1226742585))
												/ 4
												- (this.activeEntries[plane]
														.heightAt(x0, y0, 337652902)
														+ this.activeEntries[plane]
																.heightAt(x0 + 1, y0, 1547044592)
														+ this.activeEntries[plane]
																.heightAt(x0, y0 + 1, 61369701)
														+ this.activeEntries[plane]
																.heightAt(
																		x0 + 1,
																		y0 + 1,
																		-217604482)) / 4;

										GroundDecor wall = tile.floor;
										GroundDecor decor = tile.wall;

										if (null != wall && wall.isClear((short) -20239)) {
											entity.moveTo(this.canvas,
													wall,
													(x - x0)
															* (-1291475229 * this.baseHeight)
															+ (1 - w)
															* (-502124619 * this.baseX),
													shade,
													-502124619
															* this.baseX
															* (1 - h)
															+ (y - y0)
															* (-1291475229 * this.baseHeight),
													first, (byte) 0);
										}

										if (null != decor && decor.isClear((short) -14277)) {
											entity.moveTo(this.canvas,
													decor,
													(x - x0)
															* (this.baseHeight * -1291475229)
															+ (1 - w)
															* (this.baseX * -502124619),
													shade,
													this.baseX
															* -502124619
															* (1 - h)
															+ -1291475229
															* this.baseHeight
															* (y - y0), first,
													(byte) 0);
										}

										for (RecycledNode loc = tile.scene; loc != null; loc = loc.nextFree) {
											Shape2 obj = loc.payload;
											if (null != obj && obj.isClear((short) -26305)) {
												// A span covering several tiles is handed over once,
												// at its minimum corner, or at the scan's left or
												// bottom edge when that corner lies outside the
												// scanned area.
												if (x == obj.minRow || x == rowX) {
													if (y == obj.minCol || yLo == y) {
														int spanW = obj.maxRow
																- obj.minRow
																+ 1;
														int spanH = obj.maxCol
																- obj.minCol
																+ 1;

														entity.moveTo(
																this.canvas,
																obj,
																(spanW - w)
																		* (this.baseX * -502124619)
																		+ (obj.minRow - x0)
																		* (this.baseHeight * -1291475229),
																shade,
																this.baseHeight
																		* -1291475229
																		* (obj.minCol - y0)
																		+ (spanH - h)
																		* (this.baseX * -502124619),
																first, (byte) 0);
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}

				// After the first plane the scan widens one column to the left.
				rowX--;
				first = false;
			}
		}
	}

	public SceneShape getGroundDecor(int plane, int x, int y) {
		Layer tile = this.tiles[plane][x][y];
		if (null == tile)
			return null;
		return tile.decor;
	}

	/**
	 * Returns the tile at plane, x, y, creating it when absent; guard must be below 349 or an
	 * absent tile throws.
	 */
	Layer ensureTile(int plane, int x, int y, short guard) {
		try {
			if (this.tiles[plane][x][y] == null) {
				if (guard >= 349)
					throw new IllegalStateException();

				int flag;
				if (null != this.tiles[0][x][y]) {
					if (guard >= 349)
						throw new IllegalStateException();

					if (null != this.tiles[0][x][y].parent) {
						if (guard >= 349) {
							while (true) {
							}
						}
						flag = 1;
					} else {
						flag = 0;
					}
				} else {
					flag = 0;
				}

				// Once the ground tile has a parent (set by collapsePlanes), no tile is created on
				// the top plane and null is returned.
				if (flag != 0) {
					if (guard >= 349)
						throw new IllegalStateException();
					if (plane >= 1879418443 * this.planeCount - 1) {
						return null;
					}
				}

				createTile(plane, x, y, (byte) 45);
			}

			return this.tiles[plane][x][y];
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("nm.a(").append(')').toString());
		}
	}

	/**
	 * Unlike takeWall, the decoration stays on the tile.
	 */
	public SceneNodeData peekWallDecor(int plane, int x, int y) {
		Layer tile = this.tiles[plane][x][y];
		if (tile != null && tile.tileData != null)
			return tile.tileData;
		return null;
	}

	public GroundDecor getWallShape(int plane, int x, int y) {
		Layer tile = this.tiles[plane][x][y];
		if (null == tile)
			return null;
		return tile.wall;
	}

	/**
	 * Replaces the height layer renderTiles averages for this plane; extra is not read.
	 */
	public void setHeightMap(int plane, HeightLayer layer, int extra) {
		try {
			this.activeEntries[plane] = layer;
			return;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("nm.z(").append(')').toString());
		}
	}

	/**
	 * Guard must exceed 753214559 when cell data exists, or the call never returns.
	 */
	public int getUnderlayId(int x, int y, int guard) {
		try {
			int id;

			if (this.cellHeights != null) {
				if (guard <= 753214559) {
					while (true) {
					}
				}

				// Masked to unsigned, e.g. a stored -1 reads as 65535; 0 when no cell arrays were
				// allocated.
				id = this.cellHeights[x][y] & 0xFFFF;
			} else {
				id = 0;
			}

			return id;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("nm.b(").append(')').toString());
		}
	}

	public int getColor(int x, int y, int guard) {
		try {
			int color;

			if (this.cellFlags != null) {
				// Guard -982650950 never returns while cell data exists.
				if (guard == -982650950) {
					while (true) {
					}
				}

				// Only the low 24 bits are returned, dropping the set marker written by
				// setTileData.
				color = this.cellFlags[x][y] & 0xFFFFFF;
			} else {
				color = 0;
			}

			return color;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("nm.q(").append(')').toString());
		}
	}

	public int getTextureId(int x, int y, int guard) {
		try {
			int textureId;

			if (null != this.cellShades) {
				// Guard must exceed 1391133641 or the call throws when cell data exists.
				if (guard <= 1391133641) {
					throw new IllegalStateException();
				}

				// Masked to unsigned, e.g. a stored -1 reads as 255.
				textureId = this.cellShades[x][y] & 0xFF;
			} else {
				textureId = 0;
			}

			return textureId;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("nm.n(").append(')').toString());
		}
	}

	public int getOverlayId(int x, int y, int guard) {
		try {
			int id;

			if (null != this.cellAttributes) {
				// Guard must exceed -400062975 or the call throws when cell data exists.
				if (guard <= -400062975) {
					throw new IllegalStateException();
				}

				id = this.cellAttributes[x][y] & 0xFF;
			} else {
				id = 0;
			}

			return id;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("nm.u(").append(')').toString());
		}
	}

	public GroundDecor takeSecondaryShape(int plane, int x, int y) {
		Layer tile = this.tiles[plane][x][y];
		if (null != tile) {
			unlinkEntry(tile.wall, (byte) 43);
			if (tile.wall != null) {
				GroundDecor shape = tile.wall;
				tile.wall = null;
				return shape;
			}
		}
		return null;
	}

	public int getLightLevel(int x, int y, byte mode) {
		try {
			int level;

			if (this.lightLevels != null) {
				// Mode must be 0 or the call throws when cell data exists.
				if (mode != 0) {
					throw new IllegalStateException();
				}

				level = this.lightLevels[x][y] & 0xFF;
			} else {
				level = 0;
			}

			return level;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("nm.y(").append(')').toString());
		}
	}

	public void setTileData(int x, int y, int color, int height, int shade,
			int attr, int objFlag, int light, int guard) {
		try {
			if (null != this.cellFlags) {
				// The top byte is forced on, e.g. color 0x123456 is stored as 0xFF123456;
				// addLocation treats a zero top byte as a cell with no data.
				this.cellFlags[x][y] = 0xFF000000 | color;
			}

			if (null != this.cellHeights) {
				// Guard 134229700 stops after the color, leaving every other array unchanged.
				if (guard == 134229700) {
					return;
				}
				// Narrowing casts keep the low bits, e.g. height 70000 is stored as 4464 and read
				// back by getUnderlayId as 4464.
				this.cellHeights[x][y] = (short) height;
			}

			if (null != this.cellShades) {
				if (guard == 134229700) {
					throw new IllegalStateException();
				}
				this.cellShades[x][y] = (byte) shade;
			}

			if (null != this.cellAttributes) {
				if (guard == 134229700) {
					return;
				}
				this.cellAttributes[x][y] = (byte) attr;
			}

			if (null != this.objectFlags) {
				this.objectFlags[x][y] = (byte) objFlag;
			}

			if (null != this.lightLevels) {
				this.lightLevels[x][y] = (byte) light;
			}

			return;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("nm.d(").append(')').toString());
		}
	}

	/**
	 * Guard must be -1553039325; any other value returns after ensureTile may already have created
	 * the tile, storing nothing.
	 */
	public void setWallDecor(int plane, int x, int y, SceneNodeData shape, int guard) {
		try {
			Layer tile = this.ensureTile(plane, x, y, (short) -420);
			if (tile != null) {
				if (guard != -1553039325)
					return;

				tile.tileData = shape;

				// Index 1 selects the draw-list heads of the secondary layer set, 0 those of the
				// base set.
				int idx = this.secondaryLevels == this.activeEntries ? 1 : 0;

				if (shape.isPathBlocked(-981783421)) {
					if (guard != -1553039325)
						return;
					if (shape.isOpen(-2140440059)) {
						if (guard != -1553039325)
							return;
						// Prepending through parent2 overwrites the object's previous link, so an
						// object must be on at most one list.
						shape.parent2 = this.entityListC[idx];
						this.entityListC[idx] = shape;
					} else {
						shape.parent2 = this.entityListA[idx];
						this.entityListA[idx] = shape;
					}
				} else {
					shape.parent2 = defaultDrawQueues[idx];
					defaultDrawQueues[idx] = shape;
				}
			}
			return;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("nm.w(").append(')').toString());
		}
	}

	public void addWallObject(int plane, int x, int y, int height,
			Tile obj, int guard) {
		try {
			// Guard must be -130839859; any other value throws once a tile exists.
			Layer cell = this.ensureTile(plane, x, y, (short) -24575);
			if (cell != null) {
				if (guard != -130839859)
					throw new IllegalStateException();

				obj.setPosition(new Vector3(
						baseX * -502124619 + (x << this.tileShift
								* -371230813), height,
						(y << this.tileShift * -371230813) + baseX
								* -502124619));

				cell.tile = obj;

				int idx = this.secondaryLevels == this.activeEntries ? 1 : 0;

				if (obj.isPathBlocked(-1190060458)) {
					if (guard != -130839859)
						throw new IllegalStateException();

					if (obj.isOpen(-2138396216)) {
						if (guard != -130839859)
							return;

						obj.parent2 = this.entityListC[idx];
						this.entityListC[idx] = obj;
					} else {
						obj.parent2 = this.entityListA[idx];
						this.entityListA[idx] = obj;
					}
				} else {
					obj.parent2 = defaultDrawQueues[idx];
					defaultDrawQueues[idx] = obj;
				}
			}
			return;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("nm.e(").append(')').toString());
		}
	}

	/**
	 * wall is always dereferenced and must not be null; decor may be null. Mode 1 returns without
	 * storing anything.
	 */
	public void setFloorShapes(int plane, int x, int y, GroundDecor wall,
			GroundDecor decor, byte mode) {
		try {
			Layer cell = this.ensureTile(plane, x, y, (short) -13716);
			if (cell != null) {
				if (mode == 1)
					return;

				cell.floor = wall;
				cell.wall = decor;

				int tmp;
				if (this.secondaryLevels == this.activeEntries) {
					if (mode == 1) {
						while (true) {
						}
					}
					tmp = 1;
				} else {
					tmp = 0;
				}
				int idx = tmp;

				if (wall.isPathBlocked(153348670)) {
					if (mode == 1)
						throw new IllegalStateException();

					if (wall.isOpen(-2143418858)) {
						wall.parent2 = this.entityListC[idx];
						this.entityListC[idx] = wall;
					} else {
						wall.parent2 = this.entityListA[idx];
						this.entityListA[idx] = wall;
					}
				} else {
					wall.parent2 = defaultDrawQueues[idx];
					defaultDrawQueues[idx] = wall;
				}

				if (decor != null) {
					if (mode == 1)
						return;

					if (decor.isPathBlocked(-1012524786)) {
						if (mode == 1)
							return;

						if (decor.isOpen(-2147314736)) {
							decor.parent2 = this.entityListC[idx];
							this.entityListC[idx] = decor;
						} else {
							decor.parent2 = this.entityListA[idx];
							this.entityListA[idx] = decor;
						}
					} else {
						decor.parent2 = defaultDrawQueues[idx];
						defaultDrawQueues[idx] = decor;
					}
				}
			}
			return;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("nm.g(").append(')').toString());
		}
	}

	// Shifts planes 1..3 down by one; the old ground tile becomes the parent of the new ground tile.
	public void collapsePlanes(int x, int y) {
		// Holds the old ground tile so it can be hung under the new ground tile once planes 1 to 3
		// have shifted down.
		Layer base = this.tiles[0][x][y];

		for (int plane = 0; plane < 3; plane++) {
			Layer cell = this.tiles[plane][x][y] = this.tiles[1 + plane][x][y];
			if (null != cell) {
				// A span is linked into every tile it covers, so only the tile at its minimum
				// corner lowers its plane; otherwise a 2x2 span would drop four planes.
				for (RecycledNode loc = cell.scene; null != loc; loc = loc.nextFree) {
					Shape2 obj = loc.payload;
					if (x == obj.minRow) {
						if (y == obj.minCol) {
							obj.plane--;
						}
					}
				}

				if (cell.tileData != null) {
					((SceneNodeData) cell.tileData).plane--;
				}

				if (cell.floor != null) {
					((GroundDecor) cell.floor).plane--;
				}

				if (cell.wall != null) {
					((GroundDecor) cell.wall).plane--;
				}

				if (cell.decor != null) {
					((SceneShape) cell.decor).plane--;
				}

				if (cell.decorB != null) {
					((SceneShape) cell.decorB).plane--;
				}
			}
		}

		// If plane 1 held nothing, a fresh ground tile is made so the old ground still has a
		// parent link to hang from.
		if (null == this.tiles[0][x][y]) {
			this.tiles[0][x][y] = new Layer(0);
			this.tiles[0][x][y].plane = 1;
		}

		this.tiles[0][x][y].parent = base;
		// Plane 3 now lives at plane 2; clearing it stops the same tile from being reachable
		// twice.
		this.tiles[3][x][y] = null;
	}

	/**
	 * Links span into every tile it covers and onto one draw list; returns false, linking nothing,
	 * if any edge lies off the grid. Guard must be 1907924996 or the call throws or never returns.
	 */
	public boolean addLocation(Shape2 span, boolean temp, int guard) {
		try {
			int idx;
			if (this.activeEntries == this.secondaryLevels) {
				if (guard != 1907924996) {
					while (true) {
					}
				}
				idx = 1;
			} else {
				idx = 0;
			}

			int sharedFlag = idx;

			int bestFlags = 0;
			short bestHeight = 0;
			byte bestAttr = 0;
			// Runs before the bounds check, so it also happens for rejected spans.
			span.idle((byte) -114);

			if (span.minRow < 0 || span.minCol < 0) {
				return false;
			}
			if (guard != 1907924996) {
				while (true) {
				}
			}
			if (span.maxRow >= 447489563 * this.sizeX) {
				return false;
			}
			if (guard != 1907924996) {
				throw new IllegalStateException();
			}
			if (span.maxCol >= 1488130289 * this.sizeY) {
				return false;
			}

			short maxExtent = 0;

			for (int row = span.minRow; row <= span.maxRow; row++) {
				if (guard != 1907924996) {
					throw new IllegalStateException();
				}

				for (int col = span.minCol; col <= span.maxCol; col++) {
					if (guard != 1907924996) {
						throw new IllegalStateException();
					}

					Layer tile = this.ensureTile(span.plane,
							row, col, (short) -26411);
					if (null != tile) {
						if (guard != 1907924996) {
							throw new IllegalStateException();
						}

						// Appended at the tail so locations already on the tile keep their order.
						RecycledNode newLoc = RecycledNode.acquire(span);

						RecycledNode cursor = tile.scene;

						if (null == cursor) {
							tile.scene = newLoc;
						} else {
							while (null != cursor.nextFree) {
								cursor = cursor.nextFree;
							}
							cursor.nextFree = newLoc;
						}

						// Only with the secondary layers active, which exist only when the
						// constructor allocated the cell arrays; the last covered cell with data
						// wins.
						if (sharedFlag != 0) {
							if (guard != 1907924996) {
								throw new IllegalStateException();
							}

							if (0 != (this.cellFlags[row][col] & ~0xFFFFFF)) {
								if (guard != 1907924996) {
									throw new IllegalStateException();
								}

								bestFlags = this.cellFlags[row][col];
								bestHeight = this.cellHeights[row][col];
								bestAttr = this.cellShades[row][col];
							}
						}

						if (!temp && tile.tileData != null) {
							if (guard != 1907924996) {
								throw new IllegalStateException();
							}

							if (((SceneNodeData) tile.tileData).heightOffset > maxExtent) {
								maxExtent = ((SceneNodeData) tile.tileData).heightOffset;
							}
						}
					}
				}
			}

			// Copy the last set cell data onto the span's cells that have none yet.
			if (sharedFlag != 0) {
				if (guard != 1907924996) {
					throw new IllegalStateException();
				}
				if ((bestFlags & ~0xFFFFFF) != 0) {
					if (guard != 1907924996) {
						throw new IllegalStateException();
					}

					for (int row = span.minRow; row <= span.maxRow; row++) {
						if (guard != 1907924996)
							while (true) {
							}

						for (int col = span.minCol; col <= span.maxCol; col++) {
							if (guard != 1907924996)
								while (true) {
								}

							// Cells already holding data keep it; only empty cells receive the
							// copied values.
							if (0 == (this.cellFlags[row][col] & ~0xFFFFFF)) {
								this.cellFlags[row][col] = bestFlags;
								this.cellHeights[row][col] = bestHeight;
								this.cellShades[row][col] = bestAttr;
							}
						}
					}
				}
			}

			// Temporary spans go to the animated list instead of a draw list and record this
			// manager as owner.
			if (temp) {
				if (guard != 1907924996)
					while (true) {
					}
				this.animatedEntities[(this.animatedCount += 360991979) * 1051589571 - 1] = span;
				span.map = this;
			} else {
				int slot;

				if (this.activeEntries == this.secondaryLevels) {
					if (guard != 1907924996) {
						throw new IllegalStateException();
					}
					slot = 1;
				} else {
					slot = 0;
				}

				// Blocked and open goes to list C, blocked and closed to list A, otherwise to the
				// default list; each list is headed per layer set and chained through parent2.
				if (span.isPathBlocked(-566674013)) {
					if (guard != 1907924996) {
						throw new IllegalStateException();
					}

					if (span.isOpen(-2142956845)) {
						span.parent2 = this.entityListC[slot];
						this.entityListC[slot] = span;
					} else {
						span.parent2 = this.entityListA[slot];
						this.entityListA[slot] = span;
					}
				} else {
					span.parent2 = defaultDrawQueues[slot];
					defaultDrawQueues[slot] = span;
				}
			}

			if (temp) {
				if (guard != 1907924996) {
					throw new IllegalStateException();
				}

				Vector3 pos = Vector3.copyOf(span
						.getSnapshot().stateB);
				pos.posY -= (float) maxExtent;
				span.setPosition(pos);
				pos.recycleA();
			}

			return true;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("nm.j(").append(')').toString());
		}
	}

	public LocManager(Graphics canvas, int shift, int planes, int sizeXArg,
			int sizeYArg, int radius, boolean hasCollision, boolean hasAreaIndex) {
		try {
			this.animatedCount = 0;
			this.bufferSize = 65339;
			this.cellWeights = new float[3];
			this.decorSlots = new SpriteWidget[8];
			this.largeQueueSize = 10003;
			this.objectListSize = 5049;
			this.animatedCapacity = 5078;
			this.baseY = 16;
			this.canvas = canvas;
			this.animated = this.canvas.getAnimationLevel() > 0;
			this.tileShift = 1561359371 * shift;
			this.baseHeight = -1006711093 * (1 << -371230813 * this.tileShift);
			this.baseX = (this.baseHeight * -1291475229 >> 1) * 1784710813;
			this.planeCount = -29920413 * planes;
			this.sizeX = sizeXArg * 2062435347;
			this.sizeY = 567926801 * sizeYArg;
			this.viewRadius = -165285851 * radius;
			this.listener = new NanoClock();
			this.pathState = new RegionState(this);
			this.tilesAlt = new Layer[planes][this.sizeX
					* 447489563][1488130289 * this.sizeY];
			this.baseEntries = new HeightLayer[planes];

			// Without collision data the per-cell arrays and secondary layers stay null; the
			// getters then return 0 and setTileData writes nothing.
			if (hasCollision) {
				this.cellFlags = new int[447489563 * this.sizeX][this.sizeY
						* 1488130289];
				this.cellShades = new byte[this.sizeX * 447489563][this.sizeY
						* 1488130289];
				this.cellHeights = new short[447489563 * this.sizeX][this.sizeY
						* 1488130289];
				this.cellAttributes = new byte[this.sizeX * 447489563][this.sizeY
						* 1488130289];
				this.objectFlags = new byte[447489563 * this.sizeX][this.sizeY
						* 1488130289];
				this.lightLevels = new byte[447489563 * this.sizeX][1488130289
						* this.sizeY];
				this.overlayTiles = new Layer[1][this.sizeX
						* 447489563][1488130289 * this.sizeY];
				this.secondaryLevels = new HeightLayer[1];
			}

			if (hasAreaIndex) {
				// The two lookup arrays share the 65339 length held in bufferSize.
				this.areaIndex = new long[planes][sizeXArg][sizeYArg];
				this.pendingCount = 0;
				this.cachedEntries = new SynthVoice[65339];
				this.pendingDone = new boolean[65339];
			}

			this.selectLayerSetChecked(false, (byte) 1);

			this.entityListA = new RouteBase[2];
			this.entityListC = new RouteBase[2];
			this.defaultDrawQueues = new RouteBase[2];
			this.largeQueue = new RouteBase[10003];
			this.largeQueueCount = 0;
			this.objectList = new RouteBase[5049];
			this.objectListCount = 0;
			this.animatedEntities = new Shape2[5078];
			this.animatedCount = 0;
			// With r the radius as read here, this is a square of side 2r + 1, r tiles either side
			// of a centre; e.g. r = 25 gives 51.
			this.reachable = new boolean[1 + (-1327191123 * this.viewRadius + -1327191123
					* this.viewRadius)][this.viewRadius * -1327191123
					+ this.viewRadius * -1327191123 + 1];
			// One wider per side than the reachable grid, e.g. r = 25 gives 52.
			this.blockedTiles = new boolean[2 + (this.viewRadius * -1327191123 + this.viewRadius
					* -1327191123)][this.viewRadius * -1327191123 + this.viewRadius
					* -1327191123 + 2];
			this.rowBuffer = new int[-1327191123 * this.viewRadius + -1327191123
					* this.viewRadius + 2];
			this.eventQueue = new SortedTaskList(false);
			return;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("nm.<init>(").append(')').toString());
		}
	}

	/**
	 * Returns the tile's first wall decoration without removing it, or null when no tile exists
	 * here (copied from LocManager.4).
	 */
	public SceneShape getPrimaryDecor(int plane, int x, int y, byte b) {
		try {
			Layer tile = this.tiles[plane][x][y];
			if (null == tile) {
				if (b == 4) {
					throw new IllegalStateException();
				}
				return null;
			} else {
				return tile.decor;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("nm.aa(").append(')').toString());
		}
	}

	/**
	 * Returns, without removing it, the first loc that passes the filter and has its origin on
	 * this tile. Returns null if there is none or the tile is absent (copied from LocManager.4).
	 */
	public Shape2 findLocAt(int plane, int x, int y, TargetPredicate filter, byte b) {
		try {
			Layer tile = this.tiles[plane][x][y];
			if (tile == null) {
				if (b == 0) {
					throw new IllegalStateException();
				}
				return null;
			}
			for (RecycledNode node = tile.scene; node != null; node = node.nextFree) {
				Shape2 loc = node.payload;
				if (filter != null) {
					if (!filter.matchesType(loc, (short) 3353)) {
						continue;
					}
					if (b == 0) {
						while (true) {
						}
					}
				}
				if (loc.minRow == x) {
					if (b == 0) {
						while (true) {
						}
					}
					if (loc.minCol == y) {
						if (b == 0) {
							while (true) {
							}
						}
						return loc;
					}
				}
			}
			return null;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("nm.ak(").append(')').toString());
		}
	}

	/** The head of the tile's loc list, or null (copied from LocManager.3). */
	public RecycledNode getTileNode(int plane, int x, int y, int guard) {
		try {
			Layer tile = this.tiles[plane][x][y];
			if (null == tile) {
				if (guard >= -82254699) {
					throw new IllegalStateException();
				}
				return null;
			}
			return tile.scene;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("nm.an(").append(')').toString());
		}
	}

	/** The tile's ground object (Layer.tile), or null (copied from LocManager.5). */
	public Tile getEntity(int level, int x, int y, int devRecord) {
		try {
			Layer tile = this.tiles[level][x][y];
			if (tile == null) {
				// A missing tile is an error only when devRecord is at or below this threshold.
				// Above it, null is returned.
				if (devRecord <= 1201805657) {
					throw new IllegalStateException();
				} else {
					return null;
				}
			} else {
				return tile.tile;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "nm.ad(" + ')');
		}
	}

	/** The tile's second wall, as getWallShape; the int is a dummy. */
	public GroundDecor getWallShape(int plane, int x, int y, int dummy) {
		return getWallShape(plane, x, y);
	}

	/** The tile's ground decoration (loc layer 3), or null; the short is a dummy. */
	public SceneNodeData getFloorDecoration(int plane, int x, int y, short dummy) {
		Layer tile = this.tiles[plane][x][y];
		if (null == tile)
			return null;
		return tile.tileData;
	}

	/**
	 * Detaches and returns the tile's ground object (Layer.tile, put there by addWallObject),
	 * leaving the tile with none; returns null if there is none. The int is a dummy.
	 */
	public Tile removeObject(int plane, int x, int y, int dummy) {
		Layer tile = this.tiles[plane][x][y];
		if (null == tile)
			return null;

		unlinkEntry(tile.tile, (byte) 43);

		if (tile.tile != null) {
			Tile object = tile.tile;
			tile.tile = null;
			return object;
		}
		return null;
	}

	/**
	 * Removes the entity from whichever of the six draw lists (three lists times two layer sets)
	 * holds it; null is ignored (copied from LocManager.6).
	 */
	void unlinkEntry(RouteBase entity, byte dummy) {
		if (null == entity)
			return;
		// The entity is cleared before the search, even when it turns out to be in no list.
		entity.clearRoute();
		for (int idx = 0; idx < 2; idx++) {
			RouteBase pred = null;
			for (RouteBase cur = entityListA[idx]; null != cur; cur = cur.parent2) {
				if (entity == cur) {
					if (null != pred)
						pred.parent2 = cur.parent2;
					else
						entityListA[idx] = cur.parent2;
					// Stops after the first match, so an entity pushed onto lists more than once
					// loses only one link per call.
					return;
				}
				pred = cur;
			}
			pred = null;
			for (RouteBase cur = entityListC[idx]; null != cur; cur = cur.parent2) {
				if (cur == entity) {
					if (null != pred)
						pred.parent2 = cur.parent2;
					else
						entityListC[idx] = cur.parent2;
					return;
				}
				pred = cur;
			}
			pred = null;
			for (RouteBase cur = defaultDrawQueues[idx]; cur != null; cur = cur.parent2) {
				if (entity == cur) {
					if (null != pred)
						pred.parent2 = cur.parent2;
					else
						defaultDrawQueues[idx] = cur.parent2;
					return;
				}
				pred = cur;
			}
		}
	}

	/**
	 * Creates every missing tile from the given plane down to plane 0; existing tiles are left as
	 * they are (LocManager.4 fillTileColumn). The byte is a dummy.
	 */
	void createTile(int plane, int x, int y, byte dummy) {
		int bridged;
		if (null != this.tiles[0][x][y] && this.tiles[0][x][y].parent != null) {
			bridged = 1;
		} else {
			bridged = 0;
		}
		for (int p = plane; p >= 0; --p) {
			if (null == this.tiles[p][x][y]) {
				Layer tile = this.tiles[p][x][y] = new Layer(p);
				// New tiles in a bridged column get their plane field raised by one, matching the
				// new bottom that collapsePlanes gives plane 1.
				if (bridged != 0) {
					++tile.plane;
				}
			}
		}
	}

	/**
	 * Selects the overlay or the base layer set: the tile array and the height maps change
	 * together and planeCount is recomputed (copied from LocManager.4).
	 */
	public void selectLayerSetChecked(boolean useOverlay, byte b) {
		try {
			if (useOverlay) {
				if (b != 1) {
					while (true) {
					}
				}
				this.tiles = this.overlayTiles;
				this.activeEntries = this.secondaryLevels;
			} else {
				this.tiles = this.tilesAlt;
				this.activeEntries = this.baseEntries;
			}
			this.planeCount = -29920413 * this.tiles.length;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("nm.f(").append(')').toString());
		}
	}

	public static void setSharedTable(int[][] biomeBlend, int ignored) {
		try {
			Compass.rows = biomeBlend;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("nm.v(").append(')').toString());
		}
	}

	static final void pushClientStrings(ScriptState state, byte num) {
		try {
			int[] ints = state.intStack;
			int i = (state.stackTop -= 1447397981) * -2092276213 - 1;

			int flag;
			if (client.sessionFlag) {
				if (num >= 1) {
					while (true) {
					}
				}
				flag = 1;
			} else {
				flag = 0;
			}

			ints[i] = flag;
			Object[] objects = state.objectStack;
			int objectIndex = (state.objectTop -= 123197377) * 880789439 - 1;

			String strings;
			if (client.sessionPrimaryText == null) {
				if (num >= 1) {
					throw new IllegalStateException();
				}
				strings = "";
			} else {
				strings = client.sessionPrimaryText;
			}

			objects[objectIndex] = strings;
			objects = state.objectStack;
			objectIndex = (state.objectTop -= 123197377) * 880789439 - 1;
			if (null == client.sessionSecondaryText) {
				if (num >= 1) {
					throw new IllegalStateException();
				}
				strings = "";
			} else {
				strings = client.sessionSecondaryText;
			}

			objects[objectIndex] = strings;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("nm.vt(").append(')').toString());
		}
	}

	static final void pushPrimaryStoreValue(ScriptState state, int ignored) {
		try {
			state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = ScaleMode.sharedCache.primaryStore.readValue(583739119);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("nm.ajy(").append(')').toString());
		}
	}

	static final void pushSecondaryStoreValue(ScriptState state, int ignored) {
		try {
			state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = ScaleMode.sharedCache.secondaryStore.computeValue(-1570592693);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("nm.ald(").append(')').toString());
		}
	}

	public static void setActiveListener(HuffmanCodec codec, int ignored) {
		try {
			StreamHelper.streamCodec = codec;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("nm.v(").append(')').toString());
		}
	}

	static boolean isSelectable(ObjectDefinition2 def, byte num) {
		try {
			if (null == def) {
				if (num >= 49) {
					while (true) {
					}
				}
				return false;
			} else if (!def.solid) {
				if (num >= 49) {
					throw new IllegalStateException();
				}
				return false;
			} else if (!def.matchesRegionChecked(Viewport.varps, -561617516)) {
				return false;
			} else if (Viewport.modelCache.get(def.priority * 1787942287) != null) {
				if (num >= 49) {
					while (true) {
					}
				}
				return false;
			} else if (Viewport.animCache.get(-1594778473 * def.ambientFactor) != null) {
				if (num >= 49) {
					while (true) {
					}
				}
				return false;
			} else {
				return true;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("nm.by(").append(')').toString());
		}
	}

	static void loadRegionData(PacketBuffer buf, short num) {
		try {
			int count = buf.readSmartShift(-988664517);
			MapRegionLoader.entries = new NameFormatter[count];

			int i3;
			for(i3 = 0; i3 < count; ++i3) {
				if (num == 152) {
					while (true) {
					}
				} else {
					MapRegionLoader.entries[i3] = new NameFormatter();
					MapRegionLoader.entries[i3].value = buf.readSmartShift(254495941) * 1783516355;
					MapRegionLoader.entries[i3].text = buf.readStringCheckedC(1951903469);
				}
			}

			MapRegionLoader.minIndex = buf.readSmartShift(-916579540) * -217477681;
			MapRegionLoader.maxIndex = buf.readSmartShift(499812080) * 1950686061;
			RecycledNode.pendingFlag = buf.readSmartShift(235686070) * 1428059067;
			GzipInflater.decoders = new SceneData[MapRegionLoader.maxIndex * 353511013 - MapRegionLoader.minIndex * -529639121 + 1];

			int index;
			for(i3 = 0; i3 < -421373581 * RecycledNode.pendingFlag; ++i3) {
				if (num == 152) {
					return;
				} else {
					index = buf.readSmartShift(-640244155);
					SceneData sceneData = GzipInflater.decoders[index] = new SceneData();
					sceneData.category = buf.readUnsignedByte(1610198650) * 1066573847;
					sceneData.code = buf.readIntBE(-661264027) * 1881613531;
					sceneData.width = 1861893613 * (index + MapRegionLoader.minIndex * -529639121);
					sceneData.name = buf.readStringCheckedC(2030926255);
					sceneData.description = buf.readStringCheckedC(2095228455);
				}
			}

			MapRegionLoader.extraCount = buf.readIntBE(-1848118701) * 487769367;
			MapRegionLoader.loaded = true;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("nm.f(").append(')').toString());
		}
	}

	static final void pushIsAlphabetic(ScriptState state, int guard) {
		try {
			int character = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
			int[] ints = state.intStack;
			int index = (state.stackTop -= 1447397981) * -2092276213 - 1;
			int result;
			if (ActionEntry.isAsciiLetter((char)character, -1400664050)) {
				if (guard == 258995688) {
					while (true) {
					}
				}
				result = 1;
			} else {
				result = 0;
			}
			ints[index] = result;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("nm.aar(").append(')').toString());
		}
	}
}
