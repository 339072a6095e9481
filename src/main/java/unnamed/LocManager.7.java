/*
 * Manages a tiled scene of SceneTile grids indexed by level, x and z, and draws the part of it
 * around the camera. renderRegion and renderRegionLayered clamp a tile window to the map around
 * the camera's tile, and fill per-tile occlusion grids through ctx.occlusionTest, or mark every
 * tile visible when perspective is off. They then run RenderPrep, drain queued terrainMemo events,
 * update spawn cells and call renderEntities, with an extra mirror pass under pushed lighting when
 * locTilesMirror exists. The window and grid fields they leave behind are read by the
 * isVisibleFrom variants. collectSprites passes tile models near an actor to it, cellAt and
 * fillEmptyCells create missing tiles, and three quicksort variants order Actor arrays by depth.
 */
package unnamed;

import java.util.Iterator;

public class LocManager {

   final int pathLimit;
   public final int chunkDataWidth;
   final int maxRouteLength;
   final RenderContext ctx;
   ErrorReporter2 loadErrorLog;
   public HeightLayer[] heightLayers;
   int spawnCellCount;
   /**
    * Occlusion results of the previous grid column, one per row offset; the render methods index
    * it up to 2R + 1, R being the radius value read from drawRadius, so it needs at least 2R + 2
    * entries.
    */
   final int[] seenYLevels;
   int terrainMaxX;
   public final int chunkDataHeight;
   /**
    * Tiles indexed [level][x][z]; cellAt creates missing ones on demand and fillEmptyCells fills
    * level 0.
    */
   public SceneTile[][][] locTiles;
   int terrainMinX;
   /**
    * Events queued here are removed and dispatched on every render call unless suspended is set.
    */
   public EventQueue terrainMemo;
   /**
    * Height layers bounding the occlusion test: the last one gives the bottom of the tested
    * segment, the first one the top unless visibleLayers is set.
    */
   public HeightLayer[] secHeightLayers;
   /**
    * When non-null, each render call runs an extra renderEntities pass with the mirror flag before
    * the main pass.
    */
   public SceneTile[][][] locTilesMirror;
   /**
    * When non-null, its first layer replaces secHeightLayers[0] as the top of the occlusion test.
    */
   public HeightLayer[] visibleLayers;
   int[][] locRotation;
   byte[][] locLayer;
   byte[][] locCornerY;
   byte[][] locHeight;
   /**
    * Turns on the spawnCells update inside the render methods.
    */
   final boolean terrainCache;
   short[][] locOffset;
   boolean usePerspective;
   /**
    * Fallback grid for the non-perspective path, allocated once at 2R + 2 square, reset to all
    * true on each call, and lent to both visNDRow and visibilityGrid for that call.
    */
   boolean[][] visibilityLayers;
   int visNDZ;
   int visNNZ;
   int terrainMaxY;
   int lastCameraZ;
   public final CollisionMap2 collisionMap;
   int drawRadius;
   /**
    * Distance by which the window's low X edge fell below zero before it was clamped; 0 when it
    * did not.
    */
   int clipOffsetX;
   int clipOffsetZ;
   /**
    * Visible tile window, low bounds inclusive and high bounds exclusive as the isVisibleFrom
    * checks compare them; set by each render call.
    */
   int minVisibleX;
   int maxVisibleX;
   int minVisibleZ;
   int maxVisibleZ;
   final int terrainMinY;
   /**
    * Per-corner result of the vertical occlusion test: true where ctx.occlusionTest returned 0.
    */
   boolean[][] visNDRow;
   /**
    * Only the first entries, counted by spawnCellCount, are updated, and only when terrainCache is
    * set.
    */
   LoadRequest[] spawnCells;
   public int currentPlane;
   public final int chunkDataWidth2;
   /**
    * Per-cell flags, true when the bitwise AND of the occlusion results at the cell's four corners
    * is 0.
    */
   boolean[][] visibilityGrid;

   /**
    * Passes the drawable models on tiles around an actor's footprint to actor.moveTo, each with an
    * offset from the footprint origin (tileX, tileZ) and the height difference between that tile
    * and the origin. Levels plane and plane + 1 are scanned, and the level equal to the value read
    * from currentPlane is skipped. Each pass that runs widens the scan by one column toward lower
    * X and clears firstLevel, which is also handed to moveTo.
    */
   void collectSprites(Actor actor, int plane, int tileX, int tileZ, int sizeX, int sizeZ) {
      boolean firstLevel = true;
      int startX = tileX;
      int endX = sizeX + tileX;
      // Z starts one row below the footprint and ends one row past it, so the scan covers a
      // one-tile ring around the footprint plus its interior.
      int startZ = tileZ - 1;
      int endZ = tileZ + sizeZ;

      for(int level = plane; level <= plane + 1; ++level) {
         if(level != currentPlane * 1879418443) {
            for(int x = startX; x <= endX; ++x) {
               if(x >= 0 && x < chunkDataWidth2 * 447489563) {
                  for(int z = startZ; z <= endZ; ++z) {
                     // On the first level only ring cells pass: the column at endX, the row at
                     // endZ, and the row below the footprint except column tileX. Example: tileX
                     // 10, tileZ 20, size 1x1 scans x 10..11 and z 19..21; (11,19) and (10,21)
                     // pass, while (10,19) and (10,20) are dropped.
                     if(z >= 0 && z < chunkDataHeight * 1488130289 && (!firstLevel || x >= endX || z >= endZ || z < tileZ && tileX != x)) {
                        SceneTile tile = locTiles[level][x][z];
                        if(tile != null) {
                           // average corner height of this tile relative to the origin tile
                           int heightDiff = (heightLayers[level].heightAt(x, z, 1991454165) + heightLayers[level].heightAt(x + 1, z, -2085252516) + heightLayers[level].heightAt(x, z + 1, 673462778) + heightLayers[level].heightAt(x + 1, z + 1, 647962345)) / 4 - (heightLayers[plane].heightAt(tileX, tileZ, 1868166572) + heightLayers[plane].heightAt(tileX + 1, tileZ, 994877581) + heightLayers[plane].heightAt(tileX, tileZ + 1, 1493532538) + heightLayers[plane].heightAt(tileX + 1, tileZ + 1, 486214897)) / 4;
                           ModelRef decorB = tile.decorB;
                           ModelRef decor = tile.decor;
                           if(null != decorB && decorB.isDrawable((short)-5193)) {
                              // X and Z offsets are the step read from pathLimit times the tile
                              // distance from the origin, plus the value read from maxRouteLength
                              // times (1 - size); for a 1x1 footprint the second term is 0.
                              actor.moveTo(ctx, decorB, pathLimit * -1291475229 * (x - tileX) + -502124619 * maxRouteLength * (1 - sizeX), heightDiff, pathLimit * -1291475229 * (z - tileZ) + -502124619 * maxRouteLength * (1 - sizeZ), firstLevel, (byte)0);
                           }

                           if(null != decor && decor.isDrawable((short)-27279)) {
                              actor.moveTo(ctx, decor, pathLimit * -1291475229 * (x - tileX) + -502124619 * maxRouteLength * (1 - sizeX), heightDiff, pathLimit * -1291475229 * (z - tileZ) + -502124619 * maxRouteLength * (1 - sizeZ), firstLevel, (byte)0);
                           }

                           for(Renderer2 node = tile.scene; node != null; node = node.nextFree) {
                              Renderable payload = node.payload;
                              // A payload spanning several tiles is taken at its minimum corner
                              // tile, or at the scan's first column or row when that corner lies
                              // outside the scan, rather than from every tile it covers.
                              if(null != payload && payload.isDrawable((short)-9243) && (x == payload.minRow || x == startX) && (z == payload.minCol || startZ == z)) {
                                 int spanX = payload.maxRow - payload.minRow + 1;
                                 int spanZ = payload.maxCol - payload.minCol + 1;
                                 // Offsets come from the payload's own corner and span; for
                                 // example, a 2x2 payload beside a 1x1 actor adds 1 times the
                                 // maxRouteLength value on each axis.
                                 actor.moveTo(ctx, payload, pathLimit * -1291475229 * (payload.minRow - tileX) + -502124619 * maxRouteLength * (spanX - sizeX), heightDiff, pathLimit * -1291475229 * (payload.minCol - tileZ) + -502124619 * maxRouteLength * (spanZ - sizeZ), firstLevel, (byte)0);
                              }
                           }
                        }
                     }
                  }
               }
            }

            // Only levels that were scanned widen X and clear firstLevel; a skipped level changes
            // neither.
            --startX;
            firstLevel = false;
         }
      }

   }

   /**
    * Draws one frame of the scene around the camera. cameraX and cameraZ, shifted right by the
    * chunkDataWidth shift, give the centre tile kept in visNDZ and visNNZ. A window of drawRadius
    * tiles around it is clamped to the map, the occlusion grids are filled, and then preparation,
    * event dispatch, spawn-cell updates and entity rendering follow in that order.
    */
   public void renderRegion(int cycle, int cameraX, int cameraY, int cameraZ, byte[][][] tileMask, int[] firstTable, int[] secondTable, int[] thirdTable, int[] fourthTable, int[] fifthTable, int maskPlane, byte maskValue, int viewportX, int viewportY, boolean forceUpdate, boolean perspective, int drawFlags, boolean updateCollision) {
      // Collision is enabled first and switched off again unless the perspective path runs with
      // updateCollision set.
      collisionMap.enabled = true;
      usePerspective = perspective;
      visNDZ = -2005730077 * (cameraX >> -371230813 * chunkDataWidth);
      visNNZ = -1491718397 * (cameraZ >> -371230813 * chunkDataWidth);
      terrainMaxY = cameraX * -1588134385;
      lastCameraZ = -2061925389 * cameraZ;
      terrainMaxX = 276374595 * cameraY;
      // The low edge is the centre minus the radius; a negative start is clamped to 0 and its
      // distance below zero is kept as the clip offset, e.g. a start of -20 gives an offset of 20.
      minVisibleX = -1774918867 * visNDZ - drawRadius * -603130597;
      if(minVisibleX * 914331351 < 0) {
         clipOffsetX = -(minVisibleX * 1164550459);
         minVisibleX = 0;
      } else {
         clipOffsetX = 0;
      }

      minVisibleZ = -1078427791 * visNNZ - drawRadius * -240328169;
      if(minVisibleZ * -22147365 < 0) {
         clipOffsetZ = -(minVisibleZ * 356062963);
         minVisibleZ = 0;
      } else {
         clipOffsetZ = 0;
      }

      // High edges are the centre plus the radius, capped at the map size read from
      // chunkDataWidth2 and chunkDataHeight.
      maxVisibleX = visNDZ * -1905106781 + -629263467 * drawRadius;
      if(-267218503 * maxVisibleX > chunkDataWidth2 * 447489563) {
         maxVisibleX = -938332045 * chunkDataWidth2;
      }

      maxVisibleZ = -544075511 * visNNZ + drawRadius * 549154111;
      if(maxVisibleZ * -2133823469 > chunkDataHeight * 1488130289) {
         maxVisibleZ = chunkDataHeight * -1624505493;
      }

      // Both grids are saved because the non-perspective path replaces them with visibilityLayers;
      // they are put back after rendering.
      boolean[][] savedGrid = visibilityGrid;
      boolean[][] savedRow = visNDRow;
      if(usePerspective) {
         // The grid covers 2R + 2 corners per axis, starting at the centre minus R, and each entry
         // is one tile corner tested for occlusion.
         for(int offsetX = 0; offsetX < 2 + (-1327191123 * drawRadius + -1327191123 * drawRadius); ++offsetX) {
            int previous = 0;
            int current = 0;

            for(int offsetZ = 0; offsetZ < -1327191123 * drawRadius + -1327191123 * drawRadius + 2; ++offsetZ) {
               // Entry offsetZ - 2 is written only now, so entries offsetZ - 1 and offsetZ still
               // hold the previous column when the combination below reads them.
               if(offsetZ > 1) {
                  seenYLevels[offsetZ - 2] = previous;
               }

               previous = current;
               int tileX = 1423583435 * visNDZ - drawRadius * -1327191123 + offsetX;
               int tileZ = visNNZ * -694471765 - drawRadius * -1327191123 + offsetZ;
               if(tileX >= 0 && tileZ >= 0 && tileX < chunkDataWidth2 * 447489563 && tileZ < 1488130289 * chunkDataHeight) {
                  int worldX = tileX << chunkDataWidth * -371230813;
                  int worldZ = tileZ << chunkDataWidth * -371230813;
                  // The tested vertical segment runs from the lowest layer's height minus a margin
                  // up to the top layer's height plus the pathLimit value plus the same margin;
                  // the margin is 1000 shifted left by the chunkDataWidth shift minus 7, e.g. 4000
                  // for a shift of 9.
                  int bottom = secHeightLayers[secHeightLayers.length - 1].heightAt(tileX, tileZ, 194394508) - (1000 << -371230813 * chunkDataWidth - 7);
                  int top = (visibleLayers != null ? visibleLayers[0].heightAt(tileX, tileZ, -1258987318) + -1291475229 * pathLimit : secHeightLayers[0].heightAt(tileX, tileZ, 1961018050) + pathLimit * -1291475229) + (1000 << -371230813 * chunkDataWidth - 7);
                  current = ctx.occlusionTest(worldX, bottom, worldZ, worldX, top, worldZ);
                  visNDRow[offsetX][offsetZ] = 0 == current;
               } else {
                  // A corner off the map gives -1, with every bit set, so it leaves a cell's AND
                  // to the other three corners.
                  current = -1;
                  visNDRow[offsetX][offsetZ] = false;
               }

               // Cell (offsetX - 1, offsetZ - 1) combines the two corners from the previous column
               // with the two from this one; the first row and column of corners only feed later
               // cells.
               if(offsetX > 0 && offsetZ > 0) {
                  int combined = seenYLevels[offsetZ - 1] & seenYLevels[offsetZ] & previous & current;
                  visibilityGrid[offsetX - 1][offsetZ - 1] = 0 == combined;
               }
            }

            // The last two results of the column are stored here because the delayed writes above
            // never reach them.
            seenYLevels[drawRadius * -1327191123 + -1327191123 * drawRadius] = previous;
            seenYLevels[drawRadius * -1327191123 + drawRadius * -1327191123 + 1] = current;
         }

         // The five tables go to collisionMap only on the perspective path with updateCollision
         // set, and collisionMap.update then runs against ctx for maskPlane.
         if(!updateCollision) {
            collisionMap.enabled = false;
         } else {
            collisionMap.firstTable = firstTable;
            collisionMap.secondTable = secondTable;
            collisionMap.thirdTable = thirdTable;
            collisionMap.fourthTable = fourthTable;
            collisionMap.fifthTable = fifthTable;
            collisionMap.update(ctx, maskPlane);
         }
      } else {
         // Allocated only on first use, so its size follows the drawRadius of that call.
         if(null == visibilityLayers) {
            visibilityLayers = new boolean[2 + (-1327191123 * drawRadius + drawRadius * -1327191123)][2 + (drawRadius * -1327191123 + drawRadius * -1327191123)];
         }

         for(int row = 0; row < visibilityLayers.length; ++row) {
            for(int col = 0; col < visibilityLayers[0].length; ++col) {
               visibilityLayers[row][col] = true;
            }
         }

         // Without perspective every cell counts as visible and the window spans the whole map.
         visNDRow = visibilityLayers;
         visibilityGrid = visibilityLayers;
         minVisibleX = 0;
         minVisibleZ = 0;
         maxVisibleX = -938332045 * chunkDataWidth2;
         maxVisibleZ = chunkDataHeight * -1624505493;
         collisionMap.enabled = false;
      }

      RenderPrep.prepare(this, ctx, (byte)117);
      // Queued events are drained in iteration order, each one removed from the queue before it is
      // dispatched.
      if(!terrainMemo.suspended) {
         Iterator iterator = terrainMemo.entries.iterator();

         while(iterator.hasNext()) {
            PendingEvent event = (PendingEvent)iterator.next();
            iterator.remove();
            EventHandler.dispatch(event, (short)-18224);
         }
      }

      if(terrainCache) {
         for(int index = 0; index < spawnCellCount * -334389097; ++index) {
            spawnCells[index].update(cycle, forceUpdate, -481085443);
         }
      }

      // The mirror pass switches to the mirror layer set and pushes its own lighting; both are
      // undone before the main pass below.
      if(null != locTilesMirror) {
         selectLayerSetChecked(true, (byte)1);
         ctx.pushLighting(-1, new LightingParams(1583160, 40, 127, 63, 0, 0, 0));
         renderEntities(true, tileMask, maskPlane, maskValue, drawFlags);
         ctx.popLighting();
         selectLayerSetChecked(false, (byte)1);
      }

      renderEntities(false, tileMask, maskPlane, maskValue, drawFlags);
      // The saved grids go back only here, since only the non-perspective path lent
      // visibilityLayers to both fields.
      if(!usePerspective) {
         visibilityGrid = savedGrid;
         visNDRow = savedRow;
      }

   }

   /**
    * Runs the same steps as renderRegion, with different tag arguments to heightAt,
    * RenderPrep.prepare, EventHandler.dispatch and the spawn-cell update. A change to the
    * windowing, grid or pass order in one method needs the same change in the other to keep them
    * alike.
    */
   public void renderRegionLayered(int cycle, int cameraX, int cameraY, int cameraZ, byte[][][] tileMask, int[] firstTable, int[] secondTable, int[] thirdTable, int[] fourthTable, int[] fifthTable, int maskPlane, byte maskValue, int viewportX, int viewportY, boolean forceUpdate, boolean perspective, int drawFlags, boolean updateCollision) {
      collisionMap.enabled = true;
      usePerspective = perspective;
      visNDZ = -2005730077 * (cameraX >> -371230813 * chunkDataWidth);
      visNNZ = -1491718397 * (cameraZ >> -371230813 * chunkDataWidth);
      terrainMaxY = cameraX * -1588134385;
      lastCameraZ = -2061925389 * cameraZ;
      terrainMaxX = 276374595 * cameraY;
      minVisibleX = -1774918867 * visNDZ - drawRadius * -603130597;
      if(minVisibleX * 914331351 < 0) {
         clipOffsetX = -(minVisibleX * 1164550459);
         minVisibleX = 0;
      } else {
         clipOffsetX = 0;
      }

      minVisibleZ = -1078427791 * visNNZ - drawRadius * -240328169;
      if(minVisibleZ * -22147365 < 0) {
         clipOffsetZ = -(minVisibleZ * 356062963);
         minVisibleZ = 0;
      } else {
         clipOffsetZ = 0;
      }

      maxVisibleX = visNDZ * -1905106781 + -629263467 * drawRadius;
      if(-267218503 * maxVisibleX > chunkDataWidth2 * 447489563) {
         maxVisibleX = -938332045 * chunkDataWidth2;
      }

      maxVisibleZ = -544075511 * visNNZ + drawRadius * 549154111;
      if(maxVisibleZ * -2133823469 > chunkDataHeight * 1488130289) {
         maxVisibleZ = chunkDataHeight * -1624505493;
      }

      boolean[][] savedGrid = visibilityGrid;
      boolean[][] savedRow = visNDRow;
      if(usePerspective) {
         for(int offsetX = 0; offsetX < 2 + (-1327191123 * drawRadius + -1327191123 * drawRadius); ++offsetX) {
            int previous = 0;
            int current = 0;

            for(int offsetZ = 0; offsetZ < -1327191123 * drawRadius + -1327191123 * drawRadius + 2; ++offsetZ) {
               // As in renderRegion, the write lags two rows so that the previous column's entries
               // are still readable below.
               if(offsetZ > 1) {
                  seenYLevels[offsetZ - 2] = previous;
               }

               previous = current;
               int tileX = 1423583435 * visNDZ - drawRadius * -1327191123 + offsetX;
               int tileZ = visNNZ * -694471765 - drawRadius * -1327191123 + offsetZ;
               if(tileX >= 0 && tileZ >= 0 && tileX < chunkDataWidth2 * 447489563 && tileZ < 1488130289 * chunkDataHeight) {
                  int worldX = tileX << chunkDataWidth * -371230813;
                  int worldZ = tileZ << chunkDataWidth * -371230813;
                  int bottom = secHeightLayers[secHeightLayers.length - 1].heightAt(tileX, tileZ, -191010976) - (1000 << -371230813 * chunkDataWidth - 7);
                  // The top uses visibleLayers when set, else secHeightLayers[0]; the bottom
                  // always uses the last secHeightLayers entry.
                  int top = (visibleLayers != null ? visibleLayers[0].heightAt(tileX, tileZ, -980520776) + -1291475229 * pathLimit : secHeightLayers[0].heightAt(tileX, tileZ, 1859087147) + pathLimit * -1291475229) + (1000 << -371230813 * chunkDataWidth - 7);
                  current = ctx.occlusionTest(worldX, bottom, worldZ, worldX, top, worldZ);
                  visNDRow[offsetX][offsetZ] = 0 == current;
               } else {
                  current = -1;
                  visNDRow[offsetX][offsetZ] = false;
               }

               if(offsetX > 0 && offsetZ > 0) {
                  int combined = seenYLevels[offsetZ - 1] & seenYLevels[offsetZ] & previous & current;
                  visibilityGrid[offsetX - 1][offsetZ - 1] = 0 == combined;
               }
            }

            seenYLevels[drawRadius * -1327191123 + -1327191123 * drawRadius] = previous;
            seenYLevels[drawRadius * -1327191123 + drawRadius * -1327191123 + 1] = current;
         }

         if(!updateCollision) {
            collisionMap.enabled = false;
         } else {
            collisionMap.firstTable = firstTable;
            collisionMap.secondTable = secondTable;
            collisionMap.thirdTable = thirdTable;
            collisionMap.fourthTable = fourthTable;
            collisionMap.fifthTable = fifthTable;
            collisionMap.update(ctx, maskPlane);
         }
      } else {
         if(null == visibilityLayers) {
            visibilityLayers = new boolean[2 + (-1327191123 * drawRadius + drawRadius * -1327191123)][2 + (drawRadius * -1327191123 + drawRadius * -1327191123)];
         }

         for(int row = 0; row < visibilityLayers.length; ++row) {
            for(int col = 0; col < visibilityLayers[0].length; ++col) {
               visibilityLayers[row][col] = true;
            }
         }

         visNDRow = visibilityLayers;
         visibilityGrid = visibilityLayers;
         minVisibleX = 0;
         minVisibleZ = 0;
         maxVisibleX = -938332045 * chunkDataWidth2;
         maxVisibleZ = chunkDataHeight * -1624505493;
         collisionMap.enabled = false;
      }

      RenderPrep.prepare(this, ctx, (byte)122);
      if(!terrainMemo.suspended) {
         Iterator iterator = terrainMemo.entries.iterator();

         while(iterator.hasNext()) {
            PendingEvent event = (PendingEvent)iterator.next();
            iterator.remove();
            EventHandler.dispatch(event, (short)-589);
         }
      }

      if(terrainCache) {
         for(int index = 0; index < spawnCellCount * -334389097; ++index) {
            spawnCells[index].update(cycle, forceUpdate, 1418998378);
         }
      }

      // The mirror pass must be wrapped by the layer switch and lighting push so the main pass
      // below sees neither.
      if(null != locTilesMirror) {
         selectLayerSetChecked(true, (byte)1);
         ctx.pushLighting(-1, new LightingParams(1583160, 40, 127, 63, 0, 0, 0));
         renderEntities(true, tileMask, maskPlane, maskValue, drawFlags);
         ctx.popLighting();
         selectLayerSetChecked(false, (byte)1);
      }

      renderEntities(false, tileMask, maskPlane, maskValue, drawFlags);
      if(!usePerspective) {
         visibilityGrid = savedGrid;
         visNDRow = savedRow;
      }

   }

   /**
    * Returns the tile at (plane, x, z), creating it through createTile when missing. A missing
    * tile stays null when the level-0 tile at x, z has a linkedTile and plane is at least the
    * currentPlane value minus 1, so callers must handle null.
    */
   SceneTile cellAt(int plane, int x, int z) {
      if(locTiles[plane][x][z] == null) {
         boolean linked = null != locTiles[0][x][z] && null != locTiles[0][x][z].linkedTile;
         if(linked && plane >= 1879418443 * currentPlane - 1) {
            return null;
         }

         createTile(plane, x, z, (byte)81);
      }

      return locTiles[plane][x][z];
   }

   /**
    * Quicksort partition that puts greater depths first. The middle element is swapped to the end
    * as pivot and placed at store. Both sides, without the pivot, are passed to sortByDepth2. A
    * range with low >= high is left as is.
    */
   void sortByDepth2(Actor[] actors, int low, int high) {
      if(low < high) {
         int middle = (high + low) / 2;
         int store = low;
         Actor pivot = actors[middle];
         actors[middle] = actors[high];
         actors[high] = pivot;
         int pivotDepth = 2122629407 * pivot.depth;

         // descending partition; index parity breaks ties
         for(int index = low; index < high; ++index) {
            if(2122629407 * actors[index].depth > (index & 1) + pivotDepth) {
               Actor swap = actors[index];
               actors[index] = actors[store];
               actors[store++] = swap;
            }
         }

         actors[high] = actors[store];
         actors[store] = pivot;
         // The pivot now sits at store, so both recursive ranges leave it out; for example, pivot
         // depth 10 moves a depth 11 element left at an even index but not at an odd one, and
         // equal depths always stay right.
         sortByDepth2(actors, low, store - 1);
         sortByDepth2(actors, store + 1, high);
      }

   }

   /**
    * Gives each level-0 cell that has no tile a new SceneTile(0); existing tiles and higher levels
    * are left alone, so repeated calls change nothing more.
    */
   public void fillEmptyCells() {
      for(int x = 0; x < 447489563 * chunkDataWidth2; ++x) {
         for(int z = 0; z < chunkDataHeight * 1488130289; ++z) {
            if(null == locTiles[0][x][z]) {
               locTiles[0][x][z] = new SceneTile(0);
            }
         }
      }

   }

   /**
    * Sorts actors[low..high], both ends inclusive, by depth in descending order with the same
    * parity threshold as sortByDepth2, recursing into itself.
    */
   void sortByDepthAlt(Actor[] actors, int low, int high) {
      if(low < high) {
         int middle = (high + low) / 2;
         int store = low;
         Actor pivot = actors[middle];
         actors[middle] = actors[high];
         actors[high] = pivot;
         int pivotDepth = 2122629407 * pivot.depth;

         for(int index = low; index < high; ++index) {
            if(2122629407 * actors[index].depth > (index & 1) + pivotDepth) {
               Actor swap = actors[index];
               actors[index] = actors[store];
               actors[store++] = swap;
            }
         }

         actors[high] = actors[store];
         actors[store] = pivot;
         sortByDepthAlt(actors, low, store - 1);
         sortByDepthAlt(actors, store + 1, high);
      }

   }

   /**
    * The same partition with smaller depths first. The recursion goes to sortByDepthReverse.
    */
   void sortByDepthReverse(Actor[] actors, int low, int high) {
      if(low < high) {
         int middle = (low + high) / 2;
         int store = low;
         Actor pivot = actors[middle];
         actors[middle] = actors[high];
         actors[high] = pivot;
         int pivotDepth = 2122629407 * pivot.depth;

         // ascending partition; index parity breaks ties
         for(int index = low; index < high; ++index) {
            // With less-than and pivot + (index & 1), an element equal to the pivot moves left
            // only at an odd index, e.g. depth 10 against pivot 10 at index 3.
            if(2122629407 * actors[index].depth < pivotDepth + (index & 1)) {
               Actor swap = actors[index];
               actors[index] = actors[store];
               actors[store++] = swap;
            }
         }

         actors[high] = actors[store];
         actors[store] = pivot;
         sortByDepthReverse(actors, low, store - 1);
         sortByDepthReverse(actors, 1 + store, high);
      }

   }

   /**
    * Returns false whenever perspective is off. Otherwise the first footprint tile inside the
    * window, for an actor whose layer is below the currentPlane value, settles the result. It is
    * true when tileMask matches maskValue there, when the actor is unreachable, or when it is
    * blocked by ctx, and false otherwise. If no footprint tile qualifies, the result is true.
    */
   boolean isVisibleFrom(Actor actor, boolean suppressEffect, byte[][][] tileMask, int maskPlane, byte maskValue) {
      if(!usePerspective) {
         return false;
      } else if(actor instanceof Renderable) {
         short maxRow = ((Renderable)actor).maxRow;
         short maxCol = ((Renderable)actor).maxCol;
         short minRow = ((Renderable)actor).minRow;
         short minCol = ((Renderable)actor).minCol;

         // Tiles are visited x first over minRow..maxRow, then z over minCol..maxCol, and the
         // first qualifying tile decides.
         for(int x = minRow; x <= maxRow; ++x) {
            for(int z = minCol; z <= maxCol; ++z) {
               if(actor.layer < currentPlane * 1879418443 && x >= 914331351 * minVisibleX && x < maxVisibleX * -267218503 && z >= minVisibleZ * -22147365 && z < -2133823469 * maxVisibleZ) {
                  // tileMask is read only when it is non-null and the actor's plane is at least
                  // maskPlane.
                  if(null != tileMask && actor.plane >= maskPlane && tileMask[actor.plane][x][z] == maskValue || !actor.isReachable(601409637) || actor.isBlockedBy(ctx, (byte)1)) {
                     // Within 16 tiles of the centre tile on both axes, a true result also calls
                     // applyEffect unless suppressEffect is set.
                     if(!suppressEffect && x >= visNDZ * 1423583435 - 16 && x <= 1423583435 * visNDZ + 16 && z >= visNNZ * -694471765 - 16 && z <= 16 + visNNZ * -694471765) {
                        actor.applyEffect(ctx, 777757841);
                     }

                     return true;
                  }

                  return false;
               }
            }
         }

         return true;
      } else {
         // A non-Renderable actor is tested at the single tile under its position, with its
         // coordinates shifted down by the chunkDataWidth shift.
         PathNode position = actor.getPosition().coords;
         int x = (int)position.posX >> chunkDataWidth * -371230813;
         int z = (int)position.posZ >> chunkDataWidth * -371230813;
         if(actor.layer < currentPlane * 1879418443 && x >= minVisibleX * 914331351 && x < -267218503 * maxVisibleX && z >= -22147365 * minVisibleZ && z < -2133823469 * maxVisibleZ) {
            if(null != tileMask && actor.plane >= maskPlane && maskValue == tileMask[actor.plane][x][z] || !actor.isReachable(601409637) || actor.isBlockedBy(ctx, (byte)1)) {
               if(!suppressEffect && x >= visNDZ * 1423583435 - 16 && x <= visNDZ * 1423583435 + 16 && z >= -694471765 * visNNZ - 16 && z <= -694471765 * visNNZ + 16) {
                  actor.applyEffect(ctx, 777757841);
               }

               return true;
            }

            return false;
         }

         return true;
      }
   }

   /**
    * Follows the same rules as isVisibleFrom: false with perspective off, the first qualifying
    * footprint tile deciding, true when none qualifies, and applyEffect near the centre.
    */
   boolean isVisibleFromAlt(Actor actor, boolean suppressEffect, byte[][][] tileMask, int maskPlane, byte maskValue) {
      if(!usePerspective) {
         return false;
      } else if(actor instanceof Renderable) {
         short maxRow = ((Renderable)actor).maxRow;
         short maxCol = ((Renderable)actor).maxCol;
         short minRow = ((Renderable)actor).minRow;
         short minCol = ((Renderable)actor).minCol;

         for(int x = minRow; x <= maxRow; ++x) {
            for(int z = minCol; z <= maxCol; ++z) {
               if(actor.layer < currentPlane * 1879418443 && x >= 914331351 * minVisibleX && x < maxVisibleX * -267218503 && z >= minVisibleZ * -22147365 && z < -2133823469 * maxVisibleZ) {
                  if(null != tileMask && actor.plane >= maskPlane && tileMask[actor.plane][x][z] == maskValue || !actor.isReachable(601409637) || actor.isBlockedBy(ctx, (byte)1)) {
                     if(!suppressEffect && x >= visNDZ * 1423583435 - 16 && x <= 1423583435 * visNDZ + 16 && z >= visNNZ * -694471765 - 16 && z <= 16 + visNNZ * -694471765) {
                        actor.applyEffect(ctx, 777757841);
                     }

                     return true;
                  }

                  return false;
               }
            }
         }

         return true;
      } else {
         // The position is cut to int before the shift, so the tile index comes from the integer
         // part of the coordinate.
         PathNode position = actor.getPosition().coords;
         int x = (int)position.posX >> chunkDataWidth * -371230813;
         int z = (int)position.posZ >> chunkDataWidth * -371230813;
         if(actor.layer < currentPlane * 1879418443 && x >= minVisibleX * 914331351 && x < -267218503 * maxVisibleX && z >= -22147365 * minVisibleZ && z < -2133823469 * maxVisibleZ) {
            if(null != tileMask && actor.plane >= maskPlane && maskValue == tileMask[actor.plane][x][z] || !actor.isReachable(601409637) || actor.isBlockedBy(ctx, (byte)1)) {
               if(!suppressEffect && x >= visNDZ * 1423583435 - 16 && x <= visNDZ * 1423583435 + 16 && z >= -694471765 * visNNZ - 16 && z <= -694471765 * visNNZ + 16) {
                  actor.applyEffect(ctx, 777757841);
               }

               return true;
            }

            return false;
         }

         return true;
      }
   }

   /**
    * Applies the same window, mask, reachability and blocking rules as isVisibleFrom, with the
    * same 16-tile range for applyEffect.
    */
   boolean isVisibleFromOther(Actor actor, boolean suppressEffect, byte[][][] tileMask, int maskPlane, byte maskValue) {
      if(!usePerspective) {
         return false;
      } else if(actor instanceof Renderable) {
         short maxRow = ((Renderable)actor).maxRow;
         short maxCol = ((Renderable)actor).maxCol;
         short minRow = ((Renderable)actor).minRow;
         short minCol = ((Renderable)actor).minCol;

         for(int x = minRow; x <= maxRow; ++x) {
            for(int z = minCol; z <= maxCol; ++z) {
               if(actor.layer < currentPlane * 1879418443 && x >= 914331351 * minVisibleX && x < maxVisibleX * -267218503 && z >= minVisibleZ * -22147365 && z < -2133823469 * maxVisibleZ) {
                  if(null != tileMask && actor.plane >= maskPlane && tileMask[actor.plane][x][z] == maskValue || !actor.isReachable(601409637) || actor.isBlockedBy(ctx, (byte)1)) {
                     if(!suppressEffect && x >= visNDZ * 1423583435 - 16 && x <= 1423583435 * visNDZ + 16 && z >= visNNZ * -694471765 - 16 && z <= 16 + visNNZ * -694471765) {
                        actor.applyEffect(ctx, 777757841);
                     }

                     return true;
                  }

                  return false;
               }
            }
         }

         return true;
      } else {
         PathNode position = actor.getPosition().coords;
         int x = (int)position.posX >> chunkDataWidth * -371230813;
         int z = (int)position.posZ >> chunkDataWidth * -371230813;
         // Outside the window, or on a layer at or above the currentPlane value, the actor is
         // reported true without any further checks.
         if(actor.layer < currentPlane * 1879418443 && x >= minVisibleX * 914331351 && x < -267218503 * maxVisibleX && z >= -22147365 * minVisibleZ && z < -2133823469 * maxVisibleZ) {
            if(null != tileMask && actor.plane >= maskPlane && maskValue == tileMask[actor.plane][x][z] || !actor.isReachable(601409637) || actor.isBlockedBy(ctx, (byte)1)) {
               if(!suppressEffect && x >= visNDZ * 1423583435 - 16 && x <= visNDZ * 1423583435 + 16 && z >= -694471765 * visNNZ - 16 && z <= -694471765 * visNNZ + 16) {
                  actor.applyEffect(ctx, 777757841);
               }

               return true;
            }

            return false;
         }

         return true;
      }
   }
}
