package unnamed;

import java.util.Iterator;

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

	/**
	 * Detaches and returns the tile's first wall (Layer.floor, loc layer 0), leaving the tile with
	 * none; null if there is none (LocPlacer clears a wall with it, as takeSecondaryShape the second).
	 */
	public GroundDecor takeFloorDecor(int plane, int x, int y) {
		Layer tile = this.tiles[plane][x][y];
		if (null != tile) {
			unlinkEntry(tile.floor, (byte) 43);
			if (tile.floor != null) {
				GroundDecor shape = tile.floor;
				tile.floor = null;
				return shape;
			}
		}
		return null;
	}

	/**
	 * Detaches and returns the tile's wall decoration (Layer.decor, loc layer 1), leaving the tile
	 * with none; null if there is none (copied from LocManager.4).
	 */
	public SceneShape takeLocObject(int plane, int x, int y) {
		Layer tile = this.tiles[plane][x][y];
		if (null != tile) {
			unlinkEntry(tile.decor, (byte) 43);
			if (tile.decor != null) {
				SceneShape decor = tile.decor;
				tile.decor = null;
				return decor;
			}
		}
		return null;
	}

	/**
	 * Puts the wall decoration (loc layer 1) on the tile, creating the tile when absent, and links
	 * it onto a draw list as setWallDecor links a ground decoration (LocPlacer places one so).
	 */
	public void setWallDecoration(int plane, int x, int y, SceneShape decor) {
		Layer tile = this.ensureTile(plane, x, y, (short) -420);
		if (tile == null) {
			return;
		}
		tile.decor = decor;
		int idx = this.secondaryLevels == this.activeEntries ? 1 : 0;
		if (decor.isPathBlocked(-981783421)) {
			if (decor.isOpen(-2140440059)) {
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
					cell.tileData.plane--;
				}

				if (cell.floor != null) {
					cell.floor.plane--;
				}

				if (cell.wall != null) {
					cell.wall.plane--;
				}

				if (cell.decor != null) {
					cell.decor.plane--;
				}

				if (cell.decorB != null) {
					cell.decorB.plane--;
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

							if (tile.tileData.heightOffset > maxExtent) {
								maxExtent = tile.tileData.heightOffset;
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
	public SceneShape getPrimaryDecor(int plane, int x, int y, byte guard) {
		try {
			Layer tile = this.tiles[plane][x][y];
			if (null == tile) {
				if (guard == 4) {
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
	public Shape2 findLocAt(int plane, int x, int y, TargetPredicate filter, byte guard) {
		try {
			Layer tile = this.tiles[plane][x][y];
			if (tile == null) {
				if (guard == 0) {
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
					if (guard == 0) {
						while (true) {
						}
					}
				}
				if (loc.minRow == x) {
					if (guard == 0) {
						while (true) {
						}
					}
					if (loc.minCol == y) {
						if (guard == 0) {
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
		// The entity leaves its scene-graph node before the search, even when it turns out to be in no list.
		entity.detach();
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
	 * The render pass of one frame (merged from LocManager.7 renderRegion, with the field names of
	 * LocManager.3 loadRegion, its copy): builds the visibility grids for the window around the
	 * camera tile, draws the particle systems, drains the hit-test queue, steps the animated
	 * groups, then draws the overlay set, if any, and the base set. The perspective pass updates
	 * blockedTiles and reachable in place; the other pass points both at fullVisibility, and the
	 * originals are put back at the end.
	 */
	public void draw(int cycle, int cameraX, int cameraY, int cameraZ, byte[][][] tileMask, int[] firstTable, int[] secondTable, int[] thirdTable, int[] fourthTable, int[] fifthTable, int maskPlane, byte maskValue, int viewportX, int viewportY, boolean forceUpdate, boolean perspective, int drawFlags, boolean updateCollision) {
		pathState.active = true;
		dirty = perspective;
		// The camera position is shifted down from world units to tile indices. The same shift
		// converts tiles back to world units below.
		focusTileX = -2005730077 * (cameraX >> -371230813 * tileShift);
		focusTileY = -1491718397 * (cameraZ >> -371230813 * tileShift);
		cullIndex = cameraX * -1588134385;
		deferredCountA = -2061925389 * cameraZ;
		currentPlane = 276374595 * cameraY;
		// A negative lower bound is clamped to 0, and the number of tiles cut off is kept in
		// clipLeft. Otherwise the offset is reset to 0 so an old value cannot carry over.
		minX = -1774918867 * focusTileX - viewRadius * -603130597;
		if (minX * 914331351 < 0) {
			clipLeft = -(minX * 1164550459);
			minX = 0;
		} else {
			clipLeft = 0;
		}
		minY = -1078427791 * focusTileY - viewRadius * -240328169;
		if (minY * -22147365 < 0) {
			clipPadTop = -(minY * 356062963);
			minY = 0;
		} else {
			clipPadTop = 0;
		}
		// The upper bound is capped at the map width. Tile loops use it as an exclusive limit.
		clipMaxX = focusTileX * -1905106781 + -629263467 * viewRadius;
		if (-267218503 * clipMaxX > sizeX * 447489563) {
			clipMaxX = -938332045 * sizeX;
		}
		clipMaxY = -544075511 * focusTileY + viewRadius * 549154111;
		if (clipMaxY * -2133823469 > sizeY * 1488130289) {
			clipMaxY = sizeY * -1624505493;
		}
		boolean[][] savedReachable = reachable;
		boolean[][] savedBlocked = blockedTiles;
		if (dirty) {
			for (int row = 0; row < 2 + (-1327191123 * viewRadius + -1327191123 * viewRadius); row++) {
				int previous = 0;
				int current = 0;
				for (int col = 0; col < -1327191123 * viewRadius + -1327191123 * viewRadius + 2; col++) {
					// This write lags two steps behind. Slots col-1 and col must still hold the
					// previous row's results when they are read below, so only slot col-2 can be
					// overwritten yet.
					if (col > 1) {
						rowBuffer[col - 2] = previous;
					}
					previous = current;
					int tileX = 1423583435 * focusTileX - viewRadius * -1327191123 + row;
					int tileZ = -694471765 * focusTileY - viewRadius * -1327191123 + col;
					if (tileX >= 0 && tileZ >= 0 && tileX < 447489563 * sizeX && tileZ < 1488130289 * sizeY) {
						int worldX = tileX << -371230813 * tileShift;
						int worldZ = tileZ << -371230813 * tileShift;
						// The vertical test segment runs from below the lowest height layer to
						// above the top layer plus baseHeight. Each end is padded by 1000 shifted
						// by (tile shift - 7). With a shift of 9 the padding is 1000 << 2 = 4000.
						int bottom = baseEntries[baseEntries.length - 1].heightAt(tileX, tileZ, 194394508) - (1000 << -371230813 * tileShift - 7);
						int top = (secondaryLevels != null ? secondaryLevels[0].heightAt(tileX, tileZ, -1258987318) + -1291475229 * baseHeight : baseEntries[0].heightAt(tileX, tileZ, 1961018050) + baseHeight * -1291475229) + (1000 << -371230813 * tileShift - 7);
						current = canvas.getGridValue(worldX, bottom, worldZ, worldX, top, worldZ);
						blockedTiles[row][col] = 0 == current;
					} else {
						current = -1;
						blockedTiles[row][col] = false;
					}
					// The outcodes of the tile's four corners are ANDed. The tile counts as
					// visible if any corner tested 0. Off-map corners are set to -1 (all bits
					// set), so they never make a tile visible on their own.
					if (row > 0 && col > 0) {
						int combined = rowBuffer[col - 1] & rowBuffer[col] & previous & current;
						reachable[row - 1][col - 1] = 0 == combined;
					}
				}
				// The loop ends before the last two slots are written, so they are stored here for
				// the next row to read.
				rowBuffer[viewRadius * -1327191123 + -1327191123 * viewRadius] = previous;
				rowBuffer[viewRadius * -1327191123 + viewRadius * -1327191123 + 1] = current;
			}
			if (!updateCollision) {
				pathState.active = false;
			} else {
				pathState.firstTable = firstTable;
				pathState.secondTable = secondTable;
				pathState.thirdTable = thirdTable;
				pathState.fourthTable = fourthTable;
				pathState.fifthTable = fifthTable;
				pathState.update(canvas, maskPlane);
			}
		} else {
			// Allocated once at (2*radius+2)² and reused. Every cell is set true so that with no
			// perspective every tile passes.
			if (null == fullVisibility) {
				fullVisibility = new boolean[2 + (-1327191123 * viewRadius + viewRadius * -1327191123)][2 + (viewRadius * -1327191123 + viewRadius * -1327191123)];
			}
			for (int row = 0; row < fullVisibility.length; row++) {
				for (int col = 0; col < fullVisibility[0].length; col++) {
					fullVisibility[row][col] = true;
				}
			}
			blockedTiles = fullVisibility;
			reachable = fullVisibility;
			// With no perspective the visible window is the whole map.
			minX = 0;
			minY = 0;
			clipMaxX = -938332045 * sizeX;
			clipMaxY = sizeY * -1624505493;
			pathState.active = false;
		}
		// The particle systems handed in this frame are drawn by the toolkit that holds them.
		if (canvas instanceof RenderContext) {
			SceneBuffer.renderAll(this, (RenderContext) canvas);
		}
		// An unsorted queue is drained and every result is recycled, so no result outlives this
		// pass.
		if (!eventQueue.sorted) {
			Iterator iterator = eventQueue.entries.iterator();
			while (iterator.hasNext()) {
				PooledHitTester result = (PooledHitTester) iterator.next();
				iterator.remove();
				RenderMode.recycleContext(result, (short) -18224);
			}
		}
		if (animated) {
			for (int index = 0; index < pendingCount * -334389097; index++) {
				cachedEntries[index].stepEnvelope(cycle, forceUpdate, -481085443);
			}
		}
		// The overlay set is drawn first under fixed lighting, and the lighting is dropped before
		// the layer switch back, so the main pass runs on the base set with the previous lighting.
		if (null != overlayTiles) {
			selectLayerSetChecked(true, (byte) 1);
			canvas.attachWidget(-1, new Widget3D(1583160, 40, 127, 63, 0, 0, 0));
			renderEntities(true, tileMask, maskPlane, maskValue, drawFlags);
			canvas.flushAll();
			selectLayerSetChecked(false, (byte) 1);
		}
		renderEntities(false, tileMask, maskPlane, maskValue, drawFlags);
		if (!dirty) {
			reachable = savedReachable;
			blockedTiles = savedBlocked;
		}
	}

	/**
	 * Fills largeQueue (drawn before the planes) from list A and objectList (drawn after them) from
	 * list C. The default and animated lists go to objectList when isOpen is true and to largeQueue
	 * otherwise. Entities with depth -1 are never queued (copied from LocManager.3).
	 */
	void renderEntities(boolean altSet, byte[][][] planeFlags, int threshold, byte flagValue, int renderMask) {
		int setIndex = altSet ? 1 : 0;
		largeQueueCount = 0;
		objectListCount = 0;
		activePlane -= 638659381;
		if ((renderMask & 2) == 0) {
			for (RouteBase entity = entityListA[setIndex]; entity != null; entity = entity.parent2) {
				placeEntity(entity, -1740264448);
				// A true result from isInView keeps the entity out of both queues.
				if (entity.depth * 2122629407 != -1 && !isInView(entity, altSet, planeFlags, threshold, flagValue)) {
					largeQueue[(largeQueueCount -= 55956233) * -1220913977 - 1] = entity;
				}
			}
		}
		if ((renderMask & 1) == 0) {
			for (RouteBase entity = entityListC[setIndex]; null != entity; entity = entity.parent2) {
				placeEntity(entity, -1020160103);
				if (2122629407 * entity.depth != -1 && !isInView(entity, altSet, planeFlags, threshold, flagValue)) {
					objectList[(objectListCount += 2119275147) * -440613597 - 1] = entity;
				}
			}
			for (RouteBase entity = defaultDrawQueues[setIndex]; entity != null; entity = entity.parent2) {
				placeEntity(entity, -1523644049);
				if (-1 != entity.depth * 2122629407 && !isInView(entity, altSet, planeFlags, threshold, flagValue)) {
					if (entity.isOpen(-2144826257)) {
						objectList[(objectListCount += 2119275147) * -440613597 - 1] = entity;
					} else {
						largeQueue[(largeQueueCount -= 55956233) * -1220913977 - 1] = entity;
					}
				}
			}
			// Animated entities belong only to the base set.
			if (!altSet) {
				for (int idx = 0; idx < 1051589571 * animatedCount; idx++) {
					placeEntity(animatedEntities[idx], -6671779);
					if (-1 != animatedEntities[idx].depth * 2122629407 && !isInView(animatedEntities[idx], altSet, planeFlags, threshold, flagValue)) {
						if (animatedEntities[idx].isOpen(-2139680574)) {
							objectList[(objectListCount += 2119275147) * -440613597 - 1] = animatedEntities[idx];
						} else {
							largeQueue[(largeQueueCount -= 55956233) * -1220913977 - 1] = animatedEntities[idx];
						}
					}
				}
			}
		}
		if (-1220913977 * largeQueueCount > 0) {
			// The first queue is drawn in ascending depth and the second in descending depth.
			sortAscending(largeQueue, 0, largeQueueCount * -1220913977 - 1);
			for (int idx = 0; idx < largeQueueCount * -1220913977; idx++) {
				queueEntity(largeQueue[idx], decorSlots);
			}
		}
		if (animated) {
			canvas.setSpriteList(0, null);
		}
		if ((renderMask & 2) == 0) {
			for (int idx = 0; idx < planeCount * 1879418443; idx++) {
				// For planes at or above threshold, a reachable tile stays unblocked only if the
				// nearest lower tile that claims this plane matches flagValue or is not hidden.
				if (idx >= threshold && planeFlags != null) {
					int length = reachable.length;
					if (914331351 * minX + reachable.length > 447489563 * sizeX) {
						length -= minX * 914331351 + reachable.length - 447489563 * sizeX;
					}
					int length1 = reachable[0].length;
					if (reachable[0].length + -22147365 * minY > sizeY * 1488130289) {
						length1 -= minY * -22147365 + reachable[0].length - 1488130289 * sizeY;
					}
					boolean[][] blocked = blockedTiles;
					if (dirty) {
						for (int rowA = -109426923 * clipLeft; rowA < length; rowA++) {
							int tileY = minX * 914331351 + rowA - clipLeft * -109426923;
							for (int colA = clipPadTop * 1042182777; colA < length1; colA++) {
								blocked[rowA][colA] = false;
								if (reachable[rowA][colA]) {
									int tileZ = colA + minY * -22147365 - clipPadTop * 1042182777;
									for (int plane = idx; plane >= 0; plane--) {
										if (tiles[plane][tileY][tileZ] != null && idx == tiles[plane][tileY][tileZ].plane) {
											if (plane >= threshold && flagValue == planeFlags[plane][tileY][tileZ] || pathState.isFree(idx, tileY, tileZ)) {
												blocked[rowA][colA] = false;
												break;
											} else {
												blocked[rowA][colA] = true;
												break;
											}
										}
									}
								}
							}
						}
					}
					activeEntries[idx].applyFlags(focusTileX * 1423583435, -694471765 * focusTileY, viewRadius * -1327191123, blockedTiles, false, renderMask);
				} else {
					int length = reachable.length;
					if (914331351 * minX + reachable.length > 447489563 * sizeX) {
						length -= 914331351 * minX + reachable.length - 447489563 * sizeX;
					}
					int length1 = reachable[0].length;
					if (reachable[0].length + -22147365 * minY > 1488130289 * sizeY) {
						length1 -= minY * -22147365 + reachable[0].length - sizeY * 1488130289;
					}
					boolean[][] blocked = blockedTiles;
					if (dirty) {
						for (int rowA = clipLeft * -109426923; rowA < length; rowA++) {
							int tileY = rowA + minX * 914331351 - clipLeft * -109426923;
							for (int colA = 1042182777 * clipPadTop; colA < length1; colA++) {
								if (reachable[rowA][colA] && !pathState.isFree(idx, tileY, colA + minY * -22147365 - 1042182777 * clipPadTop)) {
									blocked[rowA][colA] = true;
								} else {
									blocked[rowA][colA] = false;
								}
							}
						}
					}
					activeEntries[idx].applyFlags(focusTileX * 1423583435, -694471765 * focusTileY, -1327191123 * viewRadius, blockedTiles, true, renderMask);
				}
			}
		}
		if (objectListCount * -440613597 > 0) {
			sortByDepth(objectList, 0, objectListCount * -440613597 - 1);
			for (int idx = 0; idx < -440613597 * objectListCount; idx++) {
				queueEntity(objectList[idx], decorSlots);
			}
		}
	}

	/**
	 * Projects the entity's position lifted by half its height offset, and stores the projected
	 * depth on the entity (copied from LocManager.5).
	 */
	void placeEntity(RouteBase entry, int devRecord) {
		Vector3 pos = entry.getSnapshot().stateB;
		this.canvas.projectPoint((int) pos.posX, (int) pos.posY + (entry.getDirection((byte) 1) >> 1),
				(int) pos.posZ, this.cellWeights);
		entry.depth = (int) this.cellWeights[2] * -1873970465;
	}

	/**
	 * Quicksort, descending by depth, with a middle pivot moved to hi. Adding (scan & 1) to the
	 * key sends equal depths to alternating sides (copied from LocManager.3).
	 */
	void sortByDepth(RouteBase[] actors, int lo, int hi) {
		if (lo < hi) {
			int mid = (hi + lo) / 2;
			int store = lo;
			RouteBase pivot = actors[mid];
			actors[mid] = actors[hi];
			actors[hi] = pivot;
			int pivotKey = pivot.depth * 2122629407;
			for (int scan = lo; scan < hi; scan++) {
				if (actors[scan].depth * 2122629407 > (scan & 1) + pivotKey) {
					RouteBase swap = actors[scan];
					actors[scan] = actors[store];
					actors[store++] = swap;
				}
			}
			actors[hi] = actors[store];
			actors[store] = pivot;
			sortByDepth(actors, lo, store - 1);
			sortByDepth(actors, store + 1, hi);
		}
	}

	/**
	 * Same partition as sortByDepth, ascending (copied from LocManager.3).
	 */
	void sortAscending(RouteBase[] actors, int lo, int hi) {
		if (lo < hi) {
			int mid = (lo + hi) / 2;
			int store = lo;
			RouteBase pivot = actors[mid];
			actors[mid] = actors[hi];
			actors[hi] = pivot;
			int pivotKey = pivot.depth * 2122629407;
			for (int scan = lo; scan < hi; scan++) {
				if (actors[scan].depth * 2122629407 < pivotKey + (scan & 1)) {
					RouteBase swap = actors[scan];
					actors[scan] = actors[store];
					actors[store++] = swap;
				}
			}
			actors[hi] = actors[store];
			actors[store] = pivot;
			sortAscending(actors, lo, store - 1);
			sortAscending(actors, 1 + store, hi);
		}
	}

	/**
	 * Always returns false when not dirty, so every entity with a depth other than -1 is queued. A
	 * Shape2 is decided by the first tile of its footprint that lies inside the window. If no
	 * footprint tile falls inside, the result is true (copied from LocManager.3).
	 */
	boolean isInView(RouteBase entity, boolean skipEffect, byte[][][] planeFlags, int threshold, byte flagValue) {
		if (!dirty) {
			return false;
		}
		if (entity instanceof Shape2) {
			short maxRow = ((Shape2) entity).maxRow;
			short maxCol = ((Shape2) entity).maxCol;
			short minRow = ((Shape2) entity).minRow;
			short minCol = ((Shape2) entity).minCol;
			for (int row = minRow; row <= maxRow; row++) {
				for (int col = minCol; col <= maxCol; col++) {
					if (entity.layer < 1879418443 * planeCount && row >= 914331351 * minX && row < -267218503 * clipMaxX && col >= -22147365 * minY && col < -2133823469 * clipMaxY) {
						if (null != planeFlags && entity.plane >= threshold && planeFlags[entity.plane][row][col] == flagValue || !entity.isReachable(601409637) || entity.isInsideArea(canvas, (byte) 1)) {
							// The effect is applied only within 16 tiles of the focus tile, and
							// only in the base pass.
							if (!skipEffect && row >= 1423583435 * focusTileX - 16 && row <= 1423583435 * focusTileX + 16 && col >= focusTileY * -694471765 - 16 && col <= 16 + focusTileY * -694471765) {
								entity.applyEffect(canvas, 777757841);
							}
							return true;
						} else {
							return false;
						}
					}
				}
			}
			return true;
		} else {
			Vector3 pos = entity.getSnapshot().stateB;
			int tileX = (int) pos.posX >> -371230813 * tileShift;
			int tileY = (int) pos.posZ >> tileShift * -371230813;
			if (entity.layer < 1879418443 * planeCount && tileX >= 914331351 * minX && tileX < -267218503 * clipMaxX && tileY >= -22147365 * minY && tileY < -2133823469 * clipMaxY) {
				if (null != planeFlags && entity.plane >= threshold && flagValue == planeFlags[entity.plane][tileX][tileY] || !entity.isReachable(601409637) || entity.isInsideArea(canvas, (byte) 1)) {
					if (!skipEffect && tileX >= 1423583435 * focusTileX - 16 && tileX <= 1423583435 * focusTileX + 16 && tileY >= -694471765 * focusTileY - 16 && tileY <= -694471765 * focusTileY + 16) {
						entity.applyEffect(canvas, 777757841);
					}
					return true;
				} else {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Binds per-tile lighting only while the secondary set is active. A returned hit test is kept
	 * only when ignoreBlocked is set: it is then tagged with its entity and queued, and any other
	 * is recycled at once (copied from LocManager.3).
	 */
	void queueEntity(RouteBase actor, SpriteWidget[] slots) {
		if (animated) {
			int linkCount = actor.fillLinks(slots, (byte) 5);
			canvas.setSpriteList(linkCount, slots);
		}
		if (secondaryLevels == activeEntries) {
			Vector3 pos = actor.getSnapshot().stateB;
			int tileX;
			int tileY;
			if (actor instanceof Shape2) {
				tileX = ((Shape2) actor).minRow;
				tileY = ((Shape2) actor).minCol;
			} else {
				tileX = (int) pos.posX >> -371230813 * tileShift;
				tileY = (int) pos.posZ >> tileShift * -371230813;
			}
			Widget3D info = new Widget3D();
			info.x = getColor(tileX, tileY, 349261815) * -2092100401;
			info.y = getUnderlayId(tileX, tileY, 1446468999) * 1524845089;
			info.z = getTextureId(tileX, tileY, 1885272689) * -159563489;
			info.width = getOverlayId(tileX, tileY, 1424221715) * -1652021689;
			info.height = getTileFlags(tileX, tileY, -2008362515) * -1656073469;
			info.depth = getLightLevel(tileX, tileY, (byte) 0) * 335756749;
			canvas.attachWidgetAlt(baseEntries[0].interpolateHeight((int) pos.posX, (int) pos.posZ, (byte) 10), info);
		}
		PooledHitTester result = actor.getNearbyObject(canvas, -1499815012);
		if (null != result) {
			if (result.ignoreBlocked) {
				result.collisionMap = actor;
				eventQueue.insertChecked(result, 2066350389);
			} else {
				RenderMode.recycleContext(result, (short) -5702);
			}
		}
	}

	/** The overlay id's flag byte of a tile, 0 without per-cell data (copied from LocManager.4). */
	public int getTileFlags(int x, int y, int guard) {
		try {
			int flags;
			if (null != this.objectFlags) {
				if (guard >= -1173953768) {
					while (true) {
					}
				}
				flags = (this.objectFlags[x][y] & 0xFF);
			} else {
				flags = 0;
			}
			return flags;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("nm.m(").append(')').toString());
		}
	}

	/**
	 * Ends the frame: the entities added for this frame only (addLocation with temp set) are
	 * removed again, each handed to removeLocation before its slot is cleared (LocManager.3
	 * clearAnimated).
	 */
	public void endFrame(byte dummy) {
		for (int idx = 0; idx < 1051589571 * animatedCount; idx++) {
			removeLocation(animatedEntities[idx], true, -1621084993);
			animatedEntities[idx] = null;
		}
		animatedCount = 0;
	}

	/**
	 * Unlike findLocAt, the first loc that matches here is removed through removeLocation before
	 * it is returned (copied from LocManager.4).
	 */
	public Shape2 findLocation(int plane, int x, int y, TargetPredicate filter, int guard) {
		try {
			Layer tile = this.tiles[plane][x][y];
			if (null == tile) {
				if (guard >= -1698072591) {
					while (true) {}
				}
				return null;
			}
			for (RecycledNode node = tile.scene; null != node; node = node.nextFree) {
				if (guard >= -1698072591) {
					throw new IllegalStateException();
				}
				Shape2 loc = node.payload;
				if (null != filter) {
					if (guard >= -1698072591) {
						while (true) {}
					}
					// Locs rejected by the filter are skipped. Only a loc whose origin is this
					// tile can match.
					if (!filter.matchesType(loc, (short)3353)) {
						continue;
					}
					if (guard >= -1698072591) {
						throw new IllegalStateException();
					}
				}
				if (x == loc.minRow) {
					if (guard >= -1698072591) {
						throw new IllegalStateException();
					}
					if (y == loc.minCol) {
						if (guard >= -1698072591) {
							throw new IllegalStateException();
						}
						this.removeLocation(loc, false, -1621084993);
						return loc;
					}
				}
			}
			return null;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("nm.aq(").append(')').toString());
		}
	}

	/**
	 * Takes span off every tile it covers and, unless it was added for one frame only (temp, kept
	 * on no draw list), off its draw list: the reverse of addLocation. No copy holds it; LocManager.3,
	 * .4 and .5 call it (addLocation/removeLoc/flushEntity with the dummy -1621084993).
	 */
	void removeLocation(Shape2 span, boolean temp, int dummy) {
		for (int row = Math.max(0, span.minRow); row <= span.maxRow && row < 447489563 * this.sizeX; row++) {
			for (int col = Math.max(0, span.minCol); col <= span.maxCol && col < 1488130289 * this.sizeY; col++) {
				Layer tile = this.tiles[span.plane][row][col];
				if (null != tile) {
					RecycledNode pred = null;
					for (RecycledNode node = tile.scene; null != node; node = node.nextFree) {
						if (node.payload == span) {
							if (null != pred) {
								pred.nextFree = node.nextFree;
							} else {
								tile.scene = node.nextFree;
							}
							node.free();
							break;
						}
						pred = node;
					}
				}
			}
		}
		if (!temp) {
			unlinkEntry(span, (byte) 43);
		}
	}

	/**
	 * Selects the overlay or the base layer set: the tile array and the height maps change
	 * together and planeCount is recomputed (copied from LocManager.4).
	 */
	public void selectLayerSetChecked(boolean useOverlay, byte guard) {
		try {
			if (useOverlay) {
				if (guard != 1) {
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
			state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = ScaleMode.sharedCache.primaryStore.getValue(583739119);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("nm.ajy(").append(')').toString());
		}
	}

	static final void pushSecondaryStoreValue(ScriptState state, int ignored) {
		try {
			state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = ScaleMode.sharedCache.secondaryStore.getValue(-1570592693);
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
	/**
	 * Lays a loc's ground shadow on every base level from 0 up to level, each lower level getting
	 * the height difference to the top one (LocManager.4 applyToEntries, nm.ag). Nothing is laid
	 * while the overlay set is active. With visible given, a level whose map reports the shadow
	 * unseen is skipped and marked so; returns whether any level took it.
	 */
	public boolean registerHandle(AbstractResolver shadow, int level, int x, int z, boolean[] visible, int guard) {
		boolean applied = false;
		if (this.activeEntries != this.secondaryLevels) {
			int topHeight = this.baseEntries[level].interpolateHeight(x, z, (byte) 10);
			for (int i = 0; i <= level; i++) {
				HeightLayer map = this.baseEntries[i];
				if (map == null) {
					continue;
				}
				int offset = topHeight - map.interpolateHeight(x, z, (byte) 10);
				if (visible != null) {
					visible[i] = map.isVisible(shadow, x, offset, z, 0, false);
					if (!visible[i]) {
						continue;
					}
				}
				map.drawOverlay(shadow, x, offset, z, 0, false);
				applied = true;
			}
		}
		return applied;
	}

	/**
	 * Takes a shadow laid by registerHandle off the levels it was laid on (all of them when
	 * visible is null), as LocManager.8 removeFromLevels does.
	 */
	public void unregisterHandle(AbstractResolver shadow, int level, int x, int z, boolean[] visible, int guard) {
		if (this.activeEntries != this.secondaryLevels) {
			int topHeight = this.baseEntries[level].interpolateHeight(x, z, (byte) 10);
			for (int i = 0; i <= level; i++) {
				if (visible == null || visible[i]) {
					HeightLayer map = this.baseEntries[i];
					if (map != null) {
						map.drawShadow(shadow, x, topHeight - map.interpolateHeight(x, z, (byte) 10), z, 0, false);
					}
				}
			}
		}
	}
}
