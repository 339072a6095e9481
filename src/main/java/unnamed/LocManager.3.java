/*
 * Builds a clipped tile window around a focus point, works out which cells of that window are
 * visible, and draws the entities and height planes inside it. loadRegion sets the focus, window
 * and visibility grids, then calls renderEntities once for the alternate layer set when
 * overlayTiles exists and once for the base set. renderEntities walks three linked entity lists
 * plus the animated array and filters each entity through isInView. It sorts the kept entities
 * into two queues and sends them to queueEntity on either side of the per-plane applyFlags calls.
 * insertEntity fills those lists, and the take methods detach decorations from tiles.
 */
package unnamed;

import java.util.Iterator;

public class LocManager {

	/**
	 * Per-cell grid relative to the window origin, true where the four corner traces around a cell
	 * share no set bit; while dirty is false it temporarily points at fullVisibility.
	 */
	boolean[][] reachable;
	/**
	 * Rolling buffer of the previous row's corner trace results, indexed by column; loadRegion
	 * writes its last two slots at the end of each row so the next row can read complete values.
	 */
	final int[] rowBuffer;
	final int bufferSize;
	final int baseX;
	final int baseHeight;
	/**
	 * Per-cell grid relative to the window: loadRegion marks it true where the corner trace
	 * returned 0, and renderEntities rewrites it per plane before applyFlags reads it.
	 */
	boolean[][] blockedTiles;
	public final CollisionMap2 pathState;
	public HeightLayer[] baseEntries;
	public HeightLayer[] secondaryLevels;
	public HeightLayer[] activeEntries;
	public final int sizeX;
	public SceneTile[][][] tiles;
	public SceneTile[][][] overlayTiles;
	public final int sizeY;
	public final int tileShift;
	public int planeCount;
	final RenderContext canvas;
	final SoundSource[] decorSlots;
	LoadRequest[] cachedEntries;
	final Renderable[] animatedEntities;
	int animatedCount;
	final Actor[] defaultDrawQueues;
	final Actor[] entityListA;
	final Actor[] entityListC;
	final Actor[] preQueue;
	final Actor[] postQueue;
	int preCount;
	int postCount;
	/**
	 * Lazily allocated all-true grid that stands in for both reachable and blockedTiles when
	 * visibility tracing is off.
	 */
	boolean[][] fullVisibility;
	int currentPlane;
	int focusTileX;
	int focusTileY;
	int cullIndex;
	int deferredCountA;
	public EventQueue eventQueue;
	int activePlane;
	int pendingCount;
	/**
	 * Selects whether corner tracing and per-entity culling run; when false, isInView accepts
	 * every entity and the grids are all true.
	 */
	boolean dirty;
	short[][] cellHeights;
	int[][] cellFlags;
	byte[][] cellShades;
	byte[][] cellAttributes;
	byte[][] objectFlags;
	final boolean animated;
	final float[] cellWeights;
	int clipLeft;
	int clipPadTop;
	int minX;
	int clipMaxX;
	int minY;
	int clipMaxY;
	int viewRadius;

	/**
	 * Sets up one frame: window bounds and clip offsets, visibility grids, pending events and
	 * animation steps, then the entity passes; the field grids are restored afterwards if they
	 * were swapped out.
	 */
	public void loadRegion(int stage, int worldX, int plane, int worldY, byte[][][] planeFlags, int[] flagsIn, int[] heightsIn, int[] shadesIn, int[] attrsIn, int[] objectIn, int lowestLayer, byte flagValue, int extraA, int extraB, boolean lightOnly, boolean dirtyFlag, int renderMask, boolean commitState) {
		pathState.active = true;
		dirty = dirtyFlag;
		focusTileX = -2005730077 * (worldX >> -371230813 * tileShift);
		focusTileY = -1491718397 * (worldY >> -371230813 * tileShift);
		cullIndex = worldX * -1588134385;
		deferredCountA = -2061925389 * worldY;
		currentPlane = 276374595 * plane;
		minX = -1774918867 * focusTileX - viewRadius * -603130597;
		// If the window's left edge falls below the map, clipLeft keeps the cut amount as a
		// positive offset and minX is clamped to 0; the top edge is handled the same way below.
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
		clipMaxX = focusTileX * -1905106781 + -629263467 * viewRadius;
		// The far edges are clamped to the map size so later loops never index past the tile
		// arrays.
		if (-267218503 * clipMaxX > sizeX * 447489563) {
			clipMaxX = -938332045 * sizeX;
		}
		clipMaxY = -544075511 * focusTileY + viewRadius * 549154111;
		if (clipMaxY * -2133823469 > sizeY * 1488130289) {
			clipMaxY = sizeY * -1624505493;
		}
		// Kept so the non-dirty branch can point both fields at fullVisibility and the end of the
		// method can put the originals back.
		boolean[][] savedReachable = reachable;
		boolean[][] savedBlocked = blockedTiles;
		if (dirty) {
			// trace a vertical line at every grid corner around the focus tile to build the visibility grid
			for (int row = 0; row < 2 + (-1327191123 * viewRadius + -1327191123 * viewRadius); row++) {
				// bottomBit holds the current corner's trace result and rightBit the previous
				// corner's, so after the shift each pass sees the current and preceding columns of
				// this row.
				int rightBit = 0;
				int bottomBit = 0;
				for (int col = 0; col < -1327191123 * viewRadius + -1327191123 * viewRadius + 2; col++) {
					if (col > 1) {
						// Only column col-2 is written back here, so rowBuffer[col-1] and
						// rowBuffer[col] still hold the previous row when the mask is built.
						rowBuffer[col - 2] = rightBit;
					}
					rightBit = bottomBit;
					int worldTileX = 1423583435 * focusTileX - viewRadius * -1327191123 + row;
					int worldTileY = -694471765 * focusTileY - viewRadius * -1327191123 + col;
					if (worldTileX >= 0 && worldTileY >= 0 && worldTileX < 447489563 * sizeX && worldTileY < 1488130289 * sizeY) {
						int sx = worldTileX << -371230813 * tileShift;
						int sy = worldTileY << -371230813 * tileShift;
						// The line runs from below the lowest base layer up past the top layer
						// (secondary if present, else the first base layer) plus baseHeight, with
						// a margin added at both ends.
						int lowH = baseEntries[baseEntries.length - 1].heightAt(worldTileX, worldTileY, -1830572439) - (1000 << -371230813 * tileShift - 7);
						int highH = (secondaryLevels != null ? secondaryLevels[0].heightAt(worldTileX, worldTileY, -1754632082) + -1291475229 * baseHeight : baseEntries[0].heightAt(worldTileX, worldTileY, 1983514958) + baseHeight * -1291475229) + (1000 << -371230813 * 
						tileShift - 7);
						bottomBit = canvas.traceLine(sx, lowH, sy, sx, highH, sy);
						blockedTiles[row][col] = 0 == bottomBit;
					} else {
						// Off-map corners use -1, which has every bit set, so they never clear
						// bits in the four-corner AND.
						bottomBit = -1;
						blockedTiles[row][col] = false;
					}
					if (row > 0 && col > 0) {
						// The four corners of cell (row-1, col-1): two from the previous row in
						// rowBuffer and two from this row; for example results 1, 1, 3 and 2 give
						// 0, marking the cell reachable.
						int mask = rowBuffer[col - 1] & rowBuffer[col] & rightBit & bottomBit;
						reachable[row - 1][col - 1] = 0 == mask;
					}
				}
				rowBuffer[viewRadius * -1327191123 + -1327191123 * viewRadius] = rightBit;
				rowBuffer[viewRadius * -1327191123 + viewRadius * -1327191123 + 1] = bottomBit;
			}
			// Without commitState the path state is switched off; otherwise it receives the
			// caller's arrays before apply runs with lowestLayer.
			if (!commitState) {
				pathState.active = false;
			} else {
				pathState.cellFlags = flagsIn;
				pathState.cellHeights = heightsIn;
				pathState.cellShades = shadesIn;
				pathState.cellAttributes = attrsIn;
				pathState.objectFlags = objectIn;
				pathState.apply(canvas, lowestLayer);
			}
		} else {
			if (null == fullVisibility) {
				// Sized like the traced grid, radius on each side plus two, so its dimensions
				// match what the traced branch produces.
				fullVisibility = new boolean[2 + (-1327191123 * viewRadius + viewRadius * -1327191123)][2 + (viewRadius * -1327191123 + viewRadius * -1327191123)];
			}
			for (int row = 0; row < fullVisibility.length; row++) {
				for (int col = 0; col < fullVisibility[0].length; col++) {
					fullVisibility[row][col] = true;
				}
			}
			blockedTiles = fullVisibility;
			reachable = fullVisibility;
			// With no tracing the window spans the whole map.
			minX = 0;
			minY = 0;
			clipMaxX = -938332045 * sizeX;
			clipMaxY = sizeY * -1624505493;
			pathState.active = false;
		}
		Interpreter.update(this, canvas, (byte) 27);
		// An unsorted event queue is emptied, and each removed result goes back through
		// recycleContext.
		if (!eventQueue.sorted) {
			Iterator iterator = eventQueue.entries.iterator();
			while (iterator.hasNext()) {
				RenderResult result = (RenderResult) iterator.next();
				iterator.remove();
				EntryHelper.recycleContext(result, (short) -4481);
			}
		}
		if (animated) {
			for (int row = 0; row < pendingCount * -334389097; row++) {
				cachedEntries[row].stepEnvelope(stage, lightOnly, -1094982603);
			}
		}
		// Overlay pass: switch to the alternate layer set, set a local light, draw that set, flush
		// the batch, then switch back before the base pass.
		if (null != overlayTiles) {
			selectLayerSetChecked(true, (byte) 1);
			canvas.setLocalLight(-1, new AudioPlayer(1583160, 40, 127, 63, 0, 0, 0));
			renderEntities(true, planeFlags, lowestLayer, flagValue, renderMask);
			canvas.flushBatch();
			selectLayerSetChecked(false, (byte) 1);
		}
		renderEntities(false, planeFlags, lowestLayer, flagValue, renderMask);
		// Only the non-dirty branch swapped the grids, so only it restores them.
		if (!dirty) {
			reachable = savedReachable;
			blockedTiles = savedBlocked;
		}
	}

	/**
	 * Sorts entities into pre and post queues, draws the pre queue, applies per-plane flags, then
	 * draws the post queue; renderMask bit 2 skips list A and the planes, bit 1 skips list C, the
	 * default list and the animated array.
	 */
	void renderEntities(boolean altSet, byte[][][] planeFlags, int threshold, byte flagValue, int renderMask) {
		int setIndex = altSet ? 1 : 0;
		preCount = 0;
		postCount = 0;
		activePlane -= 638659381;
		// hidden entities go to a queue drawn before the planes or to one drawn after them
		if ((renderMask & 2) == 0) {
			// Lists are singly linked through parent2, headed by the slot for the chosen layer
			// set.
			for (Actor entity = entityListA[setIndex]; entity != null; entity = entity.parent2) {
				placeEntity(entity, -1740264448);
				if (entity.depth * 2122629407 != -1 && !isInView(entity, altSet, planeFlags, threshold, flagValue)) {
					// The count is advanced before the store, so the new count minus one is the
					// slot written.
					preQueue[(preCount -= 55956233) * -1220913977 - 1] = entity;
				}
			}
		}
		if ((renderMask & 1) == 0) {
			for (Actor entity = entityListC[setIndex]; null != entity; entity = entity.parent2) {
				placeEntity(entity, -1020160103);
				if (2122629407 * entity.depth != -1 && !isInView(entity, altSet, planeFlags, threshold, flagValue)) {
					postQueue[(postCount += 2119275147) * -440613597 - 1] = entity;
				}
			}
			for (Actor entity = defaultDrawQueues[setIndex]; entity != null; entity = entity.parent2) {
				placeEntity(entity, -1523644049);
				if (-1 != entity.depth * 2122629407 && !isInView(entity, altSet, planeFlags, threshold, flagValue)) {
					// Default-list entities are split by isOpen: open ones join the post queue,
					// others the pre queue.
					if (entity.isOpen(-2144826257)) {
						postQueue[(postCount += 2119275147) * -440613597 - 1] = entity;
					} else {
						preQueue[(preCount -= 55956233) * -1220913977 - 1] = entity;
					}
				}
			}
			// Animated entities belong only to the base set and are skipped in the overlay pass.
			if (!altSet) {
				for (int idx = 0; idx < 1051589571 * animatedCount; idx++) {
					placeEntity(animatedEntities[idx], -6671779);
					if (-1 != ((Renderable) animatedEntities[idx]).depth * 2122629407 && !isInView(animatedEntities[idx], altSet, planeFlags, threshold, flagValue)) {
						if (animatedEntities[idx].isOpen(-2139680574)) {
							postQueue[(postCount += 2119275147) * -440613597 - 1] = animatedEntities[idx];
						} else {
							preQueue[(preCount -= 55956233) * -1220913977 - 1] = animatedEntities[idx];
						}
					}
				}
			}
		}
		if (-1220913977 * preCount > 0) {
			sortAscending(preQueue, 0, preCount * -1220913977 - 1);
			for (int idx = 0; idx < preCount * -1220913977; idx++) {
				queueEntity(preQueue[idx], decorSlots);
			}
		}
		if (animated) {
			// Clears any sprite links left by the last queued entity before the planes are
			// applied.
			canvas.attachSprites(0, null);
		}
		if ((renderMask & 2) == 0) {
			for (int idx = 0; idx < planeCount * 1879418443; idx++) {
				// Planes at or above threshold also honour the per-tile planeFlags; lower planes
				// use only the path state colour.
				if (idx >= threshold && planeFlags != null) {
					int length = reachable.length;
					// Trims the loop so window cells beyond the map edge are not visited; the clip
					// offsets handle the near edges.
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
									// Searches downward from plane idx for the first tile whose
									// own plane is idx; that tile alone decides the cell, and a
									// cell with no such tile stays false.
									for (int plane = idx; plane >= 0; plane--) {
										if (tiles[plane][tileY][tileZ] != null && idx == tiles[plane][tileY][tileZ].plane) {
											if (plane >= threshold && flagValue == planeFlags[plane][tileY][tileZ] || pathState.getColor(idx, tileY, tileZ)) {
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
								// A reachable cell is blocked unless the path state reports a
								// colour at the matching map tile.
								if (reachable[rowA][colA] && !pathState.getColor(idx, tileY, colA + minY * -22147365 - 1042182777 * clipPadTop)) {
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
		if (postCount * -440613597 > 0) {
			// The post queue is drawn in descending depth order, the reverse of the pre queue.
			sortByDepth(postQueue, 0, postCount * -440613597 - 1);
			for (int idx = 0; idx < -440613597 * postCount; idx++) {
				queueEntity(postQueue[idx], decorSlots);
			}
		}
	}

	/**
	 * Detaches the tile's decor model and removes it from the tile, returning it; returns null
	 * when the tile or its decor is absent, though detachModel is still called with the null
	 * decor.
	 */
	public ModelRef takeTemporary(int plane, int tileX, int tileY) {
		SceneTile tile = tiles[plane][tileX][tileY];
		if (null != tile) {
			detachModel(tile.decor, (byte) 43);
			if (tile.decor != null) {
				ModelRef model = tile.decor;
				tile.decor = null;
				return model;
			}
		}
		return null;
	}

	/**
	 * Quicksort into descending depth: the middle element is moved to hi as pivot and a single
	 * partition pass follows. The (scan & 1) term makes odd indices need a larger key; with
	 * pivotKey 10, depth 11 moves left at an even index but not at an odd one.
	 */
	void sortByDepth(Actor[] actors, int lo, int hi) {
		if (lo < hi) {
			int mid = (hi + lo) / 2;
			int store = lo;
			Actor pivot = actors[mid];
			actors[mid] = actors[hi];
			actors[hi] = pivot;
			int pivotKey = pivot.depth * 2122629407;
			for (int scan = lo; scan < hi; scan++) {
				if (((Actor) actors[scan]).depth * 2122629407 > (scan & 1) + pivotKey) {
					Actor swap = actors[scan];
					actors[scan] = actors[store];
					actors[store++] = swap;
				}
			}
			// Places the pivot at the boundary so both recursive calls exclude it.
			actors[hi] = actors[store];
			actors[store] = pivot;
			sortByDepth(actors, lo, store - 1);
			sortByDepth(actors, store + 1, hi);
		}
	}

	/**
	 * Mirror of sortByDepth that orders by ascending depth, with the same parity term added to the
	 * pivot key.
	 */
	void sortAscending(Actor[] actors, int lo, int hi) {
		if (lo < hi) {
			int mid = (lo + hi) / 2;
			int store = lo;
			Actor pivot = actors[mid];
			actors[mid] = actors[hi];
			actors[hi] = pivot;
			int pivotKey = pivot.depth * 2122629407;
			for (int scan = lo; scan < hi; scan++) {
				if (((Actor) actors[scan]).depth * 2122629407 < pivotKey + (scan & 1)) {
					Actor swap = actors[scan];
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
	 * A true result drops the entity from the queues. Only the first footprint cell inside the
	 * window and plane range decides: it returns true when that cell is flagged, the entity is
	 * unreachable or it is blocked. Entities entirely outside return true.
	 */
	boolean isInView(Actor entity, boolean skipEffect, byte[][][] planeFlags, int threshold, byte flagValue) {
		if (!dirty) {
			return false;
		}
		if (entity instanceof Renderable) {
			short maxRow = ((Renderable) entity).maxRow;
			short maxCol = ((Renderable) entity).maxCol;
			short minRow = ((Renderable) entity).minRow;
			short minCol = ((Renderable) entity).minCol;
			for (int row = minRow; row <= maxRow; row++) {
				for (int col = minCol; col <= maxCol; col++) {
					if (entity.layer < 1879418443 * planeCount && row >= 914331351 * minX && row < -267218503 * clipMaxX && col >= -22147365 * minY && col < -2133823469 * clipMaxY) {
						if (null != planeFlags && entity.plane >= threshold && planeFlags[entity.plane][row][col] == flagValue || !entity.isReachable(601409637) || entity.isBlockedBy(canvas, (byte) 1)) {
							// For example with the focus at column 40, effects apply to rows from
							// 24 to 56 inclusive; the overlay pass passes skipEffect as true, so
							// no effect is applied there.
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
			PathNode pos = entity.getLocation().pos;
			// Non-footprint entities are located by shifting their world position down to a tile
			// coordinate.
			int tileX = (int) pos.posX >> -371230813 * tileShift;
			int tileY = (int) pos.posZ >> tileShift * -371230813;
			if (entity.layer < 1879418443 * planeCount && tileX >= 914331351 * minX && tileX < -267218503 * clipMaxX && tileY >= -22147365 * minY && tileY < -2133823469 * clipMaxY) {
				if (null != planeFlags && entity.plane >= threshold && flagValue == planeFlags[entity.plane][tileX][tileY] || !entity.isReachable(601409637) || entity.isBlockedBy(canvas, (byte) 1)) {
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
	 * Sends one entity to the canvas: sprite links when animated, tile info while the secondary
	 * levels are active, and any nearby result to the event queue or back to recycling.
	 */
	void queueEntity(Actor actor, SoundSource[] slots) {
		if (animated) {
			int linkCount = actor.fillLinks(slots, (byte) 5);
			canvas.attachSprites(linkCount, slots);
		}
		if (secondaryLevels == activeEntries) {
			int offsetX = 0;
			int offsetY = 0;
			PathNode pos = actor.getLocation().pos;
			int tileX;
			int tileY;
			if (actor instanceof Renderable) {
				// Footprint entities sample tile data at their minimum corner; others use the tile
				// under their position.
				tileX = ((Renderable) actor).minRow;
				tileY = ((Renderable) actor).minCol;
			} else {
				tileX = (int) pos.posX >> -371230813 * tileShift;
				tileY = (int) pos.posZ >> tileShift * -371230813;
			}
			AudioPlayer info = new AudioPlayer();
			info.x = getColor(tileX, tileY, 349261815) * -2092100401;
			info.y = getUnderlayId(tileX, tileY, 1446468999) * 1524845089;
			info.z = getTextureId(tileX, tileY, 1885272689) * -159563489;
			info.width = getOverlayId(tileX, tileY, 1424221715) * -1652021689;
			info.height = getTileFlags(tileX, tileY, -2008362515) * -1656073469;
			info.depth = getLightLevel(tileX, tileY, (byte) 0) * 335756749;
			// Height comes from the first base layer interpolated at the exact world position, not
			// the tile corner.
			canvas.bindTileInfo(baseEntries[0].interpolateHeight((int) pos.posX, (int) pos.posZ, (byte) 10), info);
		}
		RenderResult result = actor.getNearbyObject(canvas, -1499815012);
		if (null != result) {
			// Only results with ignoreBlocked are kept, linked back to the actor; the rest are
			// recycled at once.
			if (result.ignoreBlocked) {
				result.collisionMap = actor;
				eventQueue.insertChecked(result, 2066350389);
			} else {
				EntryHelper.recycleContext(result, (short) -5702);
			}
		}
	}

	/**
	 * Stores primary and an optional secondary decoration on the tile, creating it if needed, and
	 * pushes each onto the head of a draw list for the current layer set. Path-blocked open ones
	 * go to list C, other path-blocked ones to list A, and the rest to the default list. Nothing
	 * is stored unless guard equals the expected constant.
	 */
	public void insertEntity(int plane, int tileX, int tileY, Decoration primary, Decoration secondary, int guard) {
		try {
			SceneTile tile = ensureTile(plane, tileX, tileY, (short) -26086);
			if (tile != null) {
				if (guard != 974932091) {
					return;
				}
				tile.floor = primary;
				tile.wall = secondary;
				int side = activeEntries == secondaryLevels ? 1 : 0;
				if (primary.isPathBlocked(-803712830)) {
					if (guard != 974932091) {
						return;
					}
					if (primary.isOpen(-2144667219)) {
						if (guard != 974932091) {
							while (true) {
							}
						}
						primary.parent2 = entityListC[side];
						entityListC[side] = primary;
					} else {
						primary.parent2 = entityListA[side];
						entityListA[side] = primary;
					}
				} else {
					primary.parent2 = defaultDrawQueues[side];
					defaultDrawQueues[side] = primary;
				}
				if (null != secondary) {
					if (guard != 974932091) {
						throw new IllegalStateException();
					}
					if (secondary.isPathBlocked(-378221025)) {
						if (guard != 974932091) {
							return;
						}
						if (secondary.isOpen(-2141561437)) {
							if (guard != 974932091) {
								throw new IllegalStateException();
							}
							secondary.parent2 = entityListC[side];
							entityListC[side] = secondary;
						} else {
							secondary.parent2 = entityListA[side];
							entityListA[side] = secondary;
						}
					} else {
						secondary.parent2 = defaultDrawQueues[side];
						defaultDrawQueues[side] = secondary;
					}
				}
			}
			return;
		} catch (RuntimeException e) {
			// Runtime failures are rethrown wrapped with a short label naming this method.
			throw ErrorWrapper.wrap(e, new StringBuilder().append("nm.i(").append(')').toString());
		}
	}

	/**
	 * Same as takeTemporary but for decorB.
	 */
	public ModelRef takeCached(int plane, int tileX, int tileY, int guard) {
		try {
			SceneTile tile = tiles[plane][tileX][tileY];
			if (tile != null) {
				detachModel(tile.decorB, (byte) 43);
				if (null != tile.decorB) {
					if (guard != 1694619665) {
						throw new IllegalStateException();
					}
					ModelRef model = tile.decorB;
					tile.decorB = null;
					return model;
				}
			}
			return null;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("nm.r(").append(')').toString());
		}
	}

	/**
	 * Hands each animated entity to addLocation before clearing its slot, then resets the count so
	 * the array can be refilled from zero.
	 */
	public void clearAnimated() {
		for (int idx = 0; idx < 1051589571 * animatedCount; idx++) {
			addLocation(animatedEntities[idx], true, -1621084993);
			animatedEntities[idx] = null;
		}
		animatedCount = 0;
	}

	public void renderPlanes(byte flag) {
		try {
			// Delegates to computeShadows from plane 1 up to the plane count.
			computeShadows(1, 1879418443 * planeCount, (byte) -85);
			return;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("nm.aw(").append(')').toString());
		}
	}

	/**
	 * Returns the tile's scene object, or null for an empty tile unless guard is at or above the
	 * expected bound, which throws.
	 */
	public Renderer2 getWallObject(int plane, int tileX, int tileY, int guard) {
		try {
			SceneTile tile = tiles[plane][tileX][tileY];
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
}
