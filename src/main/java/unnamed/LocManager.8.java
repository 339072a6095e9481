/*
 * Keeps a per-plane grid of Layer cells and optional per-tile colour, height, texture, overlay,
 * light and shadow arrays, and runs passes over them. Height-map overlays are drawn on, or removed
 * from, every level from 0 up to a draw level, each shifted by how far that level sits below the
 * draw level's height. Area entries are first recorded in a pending list and stamped into a packed
 * per-tile index. A later edge-flag pass walks each pending entry not yet marked done, classifies
 * its tiles against the locs found there and hands the flags to that plane's height map. Static
 * helpers write session and store values onto a script's stacks, set shared tables and parse a
 * region list from a packet buffer.
 */
package unnamed;

// Scene tile lookups, height-map overlay passes, area indexing, edge flags and
// the static script and region helpers.
public class LocManager {
   final int baseY;
   public final int tileShift;
   final int baseX;
   final int baseHeight;
   final Graphics graphics;
   NanoClock nanoClock;
   /**
    * Compared by reference against secondaryHeightMaps: the overlay passes run only when they
    * differ, and placeEntity samples tile data only when they are the same array.
    */
   public HeightMap[] height$s;
   int pendingCount;
   public final int sizeY;
   /**
    * Indexed [tileX][tileY][plane]; a null cell means nothing is placed there, and both getters
    * then return null.
    */
   public Layer[][][] tiles;
   public SortedTaskList sortedTaskList;
   public HeightMap[] baseHeightMaps;
   public HeightMap[] secondaryHeightMaps;
   int[][] tileColors;
   byte[][] tileTextures;
   byte[][] tileOverlays;
   byte[][] lightLevels;
   final boolean useSprites;
   short[][] tileHeights;
   boolean constantHeight;
   final RouteBase[] routeQueues;
   public final PathState pathState;
   int clipMaxX;
   final float[] cellWeights;
   public static boolean debugMode = true;
   /**
    * Parallel to pendingDone: slot n holds the entry recorded by the n-th indexing call, and
    * pendingDone[n] says whether the edge-flag pass has handled it.
    */
   SynthVoice[] cachedEntries;
   boolean[] pendingDone;
   public int planeCount;
   public final int sizeX;
   byte[][] tileShadows;
   // Each cell packs up to four 16-bit entry indices.
   long[][][] areaIndex;
   static int[] cachedIndices;

   /**
    * Returns the tile held by the Layer at this cell, or null when the cell has no Layer.
    */
   public Tile getLocationAt(int tileX, int tileY, int plane) {
      Layer layer = this.tiles[tileX][tileY][plane];
      if (layer == null) {
         return null;
      } else {
         return layer.tile;
      }
   }

   /**
    * Each level's overlay is offset by the draw level's interpolated height minus that level's
    * own. For example, a draw-level height of 300 and a level-0 height of 100 draw level 0 at
    * offset 200, while the draw level itself gets 0. With a non-null applied array, each level's
    * visibility result is stored and hidden levels are skipped; entries for null maps are left as
    * they were. Returns true if at least one level was drawn.
    */
   public boolean applyToLevels(BaseScript ctx, int drawLevel, int x, int z, boolean[] applied) {
      boolean changed = false;
      if (this.height$s != this.secondaryHeightMaps) {
         int topHeight = this.baseHeightMaps[drawLevel].interpolateHeight(x, z, (byte)10);

         for(int level = 0; level <= drawLevel; ++level) {
            HeightMap map = this.baseHeightMaps[level];
            if (map != null) {
               int offset = topHeight - map.interpolateHeight(x, z, (byte)10);
               if (applied != null) {
                  applied[level] = map.isVisible(ctx, x, offset, z, 0, false);
                  if (!applied[level]) {
                     continue;
                  }
               }

               map.drawOverlay(ctx, x, offset, z, 0, false);
               changed = true;
            }
         }
      }

      return changed;
   }

   /**
    * Same steps as applyToLevels: visible levels from 0 through drawLevel get the height-offset
    * overlay, and the result is true once any level draws.
    */
   public boolean applyToLevelsAll(BaseScript ctx, int drawLevel, int x, int z, boolean[] applied) {
      boolean changed = false;
      if (this.height$s != this.secondaryHeightMaps) {
         int topHeight = this.baseHeightMaps[drawLevel].interpolateHeight(x, z, (byte)10);

         for(int level = 0; level <= drawLevel; ++level) {
            HeightMap map = this.baseHeightMaps[level];
            if (map != null) {
               int offset = topHeight - map.interpolateHeight(x, z, (byte)10);
               if (applied != null) {
                  applied[level] = map.isVisible(ctx, x, offset, z, 0, false);
                  if (!applied[level]) {
                     continue;
                  }
               }

               map.drawOverlay(ctx, x, offset, z, 0, false);
               changed = true;
            }
         }
      }

      return changed;
   }

   /**
    * Sprite links are sent first, only when useSprites is set. Tile data is sampled only when the
    * secondary height maps are active. The nearby hit tester, if any, is then either queued or
    * recycled.
    */
   void placeEntity(RouteBase builder, SpriteWidget[] sprites) {
      if (this.useSprites) {
         int num = builder.fillLinks(sprites, (byte)5);
         this.graphics.submitSprites(num, sprites);
      }

      if (this.secondaryHeightMaps == this.height$s) {
         int minx = 0;
         int minz = 0;
         Vector3 pos = builder.getTransform().position;
         // A Shape2 carries its own tile row and column; any other builder's tile comes from
         // shifting its world position down by tileShift.
         if (builder instanceof Shape2) {
            minx = ((Shape2)builder).minRow;
            minz = ((Shape2)builder).minCol;
         } else {
            minx = (int)pos.posX >> this.tileShift * -371230813;
            minz = (int)pos.posZ >> this.tileShift * -371230813;
         }

         // Packs the colour, underlay, texture, overlay, flags and light of that one tile, then
         // submits them with the ground height taken from base level 0 at the exact world
         // position.
         Widget3D temp = new Widget3D();
         temp.x = this.getColor(minx, minz, 1229068574) * -2092100401;
         temp.y = this.getUnderlayId(minx, minz, 1783008328) * 1524845089;
         temp.z = this.getTextureId(minx, minz, 1459199326) * -159563489;
         temp.width = this.getOverlayId(minx, minz, 295181580) * -1652021689;
         temp.height = this.getTileFlags(minx, minz, -1608717664) * -1656073469;
         temp.depth = this.getLightLevel(minx, minz, (byte)0) * 335756749;
         this.graphics.submitTileInfo(this.baseHeightMaps[0].interpolateHeight((int)pos.posX, (int)pos.posZ, (byte)10), temp);
      }

      PooledHitTester hit = builder.getNearbyObject(this.graphics, -1483673103);
      if (null != hit) {
         // Hit testers that ignore blocking are bound to this builder and inserted into the sorted
         // task list; every other one goes straight back to the context pool.
         if (hit.ignoreBlocked) {
            hit.collisionMap = builder;
            this.sortedTaskList.insertChecked(hit, -1215314094);
         } else {
            RenderMode.recycleContext(hit, (short)11656);
         }
      }

   }

   /**
    * Undoes applyToLevels by drawing each level's shadow at the same height offset. Passing the
    * applied array that applyToLevels filled limits this to the levels that were drawn; a null
    * array covers every non-null level.
    */
   public void removeFromLevels(BaseScript ctx, int drawLevel, int x, int z, boolean[] applied) {
      if (this.height$s != this.secondaryHeightMaps) {
         int topHeight = this.baseHeightMaps[drawLevel].interpolateHeight(x, z, (byte)10);

         for(int level = 0; level <= drawLevel; ++level) {
            if (applied == null || applied[level]) {
               HeightMap map = this.baseHeightMaps[level];
               if (map != null) {
                  map.drawShadow(ctx, x, topHeight - map.interpolateHeight(x, z, (byte)10), z, 0, false);
               }
            }
         }

      }
   }

   /**
    * Each target array is optional, and a null one is skipped. Colour is ORed with 0xFF000000, so
    * 0x336699 is stored as 0xFF336699 (fully opaque). Height is narrowed to short, and the other
    * values to byte, so a texture of 300 is stored as 44. overlay2 lands in lightLevels and shadow
    * in tileShadows.
    */
   public void setTileData(int tileX, int tileY, int color, int height$, int tex, int overlay1, int overlay2, int shadow) {
      if (null != this.tileColors) {
         this.tileColors[tileX][tileY] = -16777216 | color;
      }

      if (null != this.tileHeights) {
         this.tileHeights[tileX][tileY] = (short)height$;
      }

      if (null != this.tileTextures) {
         this.tileTextures[tileX][tileY] = (byte)tex;
      }

      if (null != this.tileOverlays) {
         this.tileOverlays[tileX][tileY] = (byte)overlay1;
      }

      if (null != this.lightLevels) {
         this.lightLevels[tileX][tileY] = (byte)overlay2;
      }

      if (null != this.tileShadows) {
         this.tileShadows[tileX][tileY] = (byte)shadow;
      }

   }

   /**
    * Recomputes shadows starting at 1 across the plane count. The late variant below differs only
    * in its final byte argument.
    */
   public void markWholeSceneDirty() {
      this.computeShadows(1, this.planeCount * 1879418443, (byte)-43);
   }

   public void markWholeSceneDirtyLate() {
      this.computeShadows(1, this.planeCount * 1879418443, (byte)-37);
   }

   /**
    * Records an area entry, then stamps the pending count into every tile it covers. When the list
    * is full, it returns at once and the entry is dropped without any error.
    */
   public void indexSceneArea(SynthVoice spr) {
      if (this.pendingCount * -334389097 >= 65339) {
         return;
      }
      SpriteWidget src = spr.source;
      this.cachedEntries[this.pendingCount * -334389097] = spr;
      this.pendingDone[this.pendingCount * -334389097] = false;
      // The value stamped into tiles is the count read after this update, not the slot index just
      // filled.
      this.pendingCount -= 2053382361;
      // By default only the entry's own plane is covered; flagStep widens the range down to plane
      // 0 and flagLoop widens it up to the last plane.
      int startPlane = 285214513 * spr.settings;
      if (spr.flagStep) {
         startPlane = 0;
      }
      int endPlane = 285214513 * spr.settings;
      if (spr.flagLoop) {
         endPlane = 1879418443 * this.planeCount - 1;
      }
      for (int plane = startPlane; plane <= endPlane; ++plane) {
         int spanIdx = 0;
         int minTx = src.getXOffset(-2121368728) - src.getWidthAtOrigin((byte)20) + this.baseX * -502124619 >> -371230813 * this.tileShift;
         // A negative first column is clamped to 0, and spanIdx skips the same number of segments
         // so that envelopeSegments stays aligned with the columns. For example, minTx = -3 starts
         // at segment 3.
         if (minTx < 0) {
            spanIdx -= minTx;
            minTx = 0;
         }
         int maxTx = src.getXOffset(-2121368728) + src.getWidthAtOrigin((byte)26) - this.baseX * -502124619 >> this.tileShift * -371230813;
         if (maxTx >= this.sizeY * 1488130289) {
            maxTx = this.sizeY * 1488130289 - 1;
         }
         for (int tx = minTx; tx <= maxTx; ++tx) {
            // Each segment packs one column: the high byte is the row offset from the base row and
            // the low byte is the row count. For example, 0x0305 covers base+3 through base+7.
            short seg = spr.envelopeSegments[spanIdx++];
            int minTy = (src.getBoundsYAt(-1608859697) - src.getWidthAtOrigin((byte)93) + -502124619 * this.baseX >> -371230813 * this.tileShift) + (seg >>> 8);
            int maxTy = (seg & 0xFF) + minTy - 1;
            if (minTy < 0) {
               minTy = 0;
            }
            if (maxTy >= 447489563 * this.sizeX) {
               maxTy = this.sizeX * 447489563 - 1;
            }
            for (int ty = minTy; ty <= maxTy; ++ty) {
               // The stamp goes into the lowest free 16-bit lane. If all four lanes are taken, the
               // tile keeps its value and the entry is missing from that tile.
               long bits = this.areaIndex[plane][ty][tx];
               if (0L == (bits & 65535L)) {
                  this.areaIndex[plane][ty][tx] = bits | (long)(this.pendingCount * -334389097);
               } else if (0L == (bits & 4294901760L)) {
                  this.areaIndex[plane][ty][tx] = bits | (long)(this.pendingCount * -334389097) << 16;
               } else if ((bits & 281470681743360L) == 0L) {
                  this.areaIndex[plane][ty][tx] = bits | (long)(this.pendingCount * -334389097) << 32;
               } else if ((bits & -281474976710656L) == 0L) {
                  this.areaIndex[plane][ty][tx] = bits | (long)(this.pendingCount * -334389097) << 48;
               }
            }
         }
      }
   }

   /**
    * Returns the floor object of the Layer at this cell, or null when the cell has no Layer.
    */
   public SpanEntity getTileObjectAt(int tileX, int tileY, int plane) {
      Layer layer = this.tiles[tileX][tileY][plane];
      if (null == layer) {
         return null;
      } else {
         return layer.floor;
      }
   }

   /**
    * Same steps as indexSceneArea, with a capacity check, plane range, clamped column and row
    * spans and lane stamping; only the opaque byte arguments passed to the source getters differ.
    */
   public void indexSceneAreaAlt(SynthVoice widget2) {
      if (this.pendingCount * -334389097 >= 65339) {
         return;
      }
      SpriteWidget src = widget2.source;
      this.cachedEntries[this.pendingCount * -334389097] = widget2;
      this.pendingDone[this.pendingCount * -334389097] = false;
      this.pendingCount -= 2053382361;
      int startPlane = 285214513 * widget2.settings;
      if (widget2.flagStep) {
         startPlane = 0;
      }
      int endPlane = 285214513 * widget2.settings;
      if (widget2.flagLoop) {
         endPlane = 1879418443 * this.planeCount - 1;
      }
      for (int plane = startPlane; plane <= endPlane; ++plane) {
         int spanIdx = 0;
         int minTx = src.getXOffset(-2121368728) - src.getWidthAtOrigin((byte)105) + this.baseX * -502124619 >> -371230813 * this.tileShift;
         if (minTx < 0) {
            spanIdx -= minTx;
            minTx = 0;
         }
         int maxTx = src.getXOffset(-2121368728) + src.getWidthAtOrigin((byte)61) - this.baseX * -502124619 >> this.tileShift * -371230813;
         if (maxTx >= this.sizeY * 1488130289) {
            maxTx = this.sizeY * 1488130289 - 1;
         }
         for (int tx = minTx; tx <= maxTx; ++tx) {
            short seg = widget2.envelopeSegments[spanIdx++];
            int minTy = (src.getBoundsYAt(-1608859697) - (src.getWidthAtOrigin((byte)21)) + -502124619 * this.baseX >> -371230813 * this.tileShift) + (seg >>> 8);
            int maxTy = (seg & 0xFF) + minTy - 1;
            if (minTy < 0) {
               minTy = 0;
            }
            if (maxTy >= 447489563 * this.sizeX) {
               maxTy = this.sizeX * 447489563 - 1;
            }
            for (int ty = minTy; ty <= maxTy; ++ty) {
               long bits = this.areaIndex[plane][ty][tx];
               if (0L == (bits & 65535L)) {
                  this.areaIndex[plane][ty][tx] = bits | (long)(this.pendingCount * -334389097);
               } else if (0L == (bits & 4294901760L)) {
                  this.areaIndex[plane][ty][tx] = bits | (long)(this.pendingCount * -334389097) << 16;
               } else if ((bits & 281470681743360L) == 0L) {
                  this.areaIndex[plane][ty][tx] = bits | (long)(this.pendingCount * -334389097) << 32;
               } else if ((bits & -281474976710656L) == 0L) {
                  this.areaIndex[plane][ty][tx] = bits | (long)(this.pendingCount * -334389097) << 48;
               }
            }
         }
      }
   }

   /**
    * Runs once per pending entry: entries already marked done are skipped, so repeated calls
    * process only entries recorded since the last pass.
    */
   public void computeEdgeFlags() {
      for (int p = 0; p < this.pendingCount * -334389097; ++p) {
         if (!this.pendingDone[p]) {
            SynthVoice spr = this.cachedEntries[p];
            SpriteWidget src = spr.source;
            int plane = 285214513 * spr.settings;

            int radius = src.getWidthAtOrigin((byte)93) - this.baseX * -502124619;
            // The flag grid is square, side tiles wide. With radius 1024 and an effective shift of
            // 7, side = 1 + 16 = 17 and the grid holds 289 cells.
            int side = 1 + (2 * radius >> -371230813 * this.tileShift);
            int spanIdx = 0;
            int[] flags = new int[side * side];
            int minY = src.getBoundsYAt(-1608859697) - radius >> this.tileShift * -371230813;

            int minX = src.getXOffset(-2121368728) - radius >> this.tileShift * -371230813;
            int maxX = src.getXOffset(-2121368728) + radius >> this.tileShift * -371230813;
            if (minX < 0) {
               spanIdx -= minX;
               minX = 0;
            }
            if (maxX >= 1488130289 * this.sizeY) {
               maxX = this.sizeY * 1488130289 - 1;
            }
            for (int tx = minX; tx <= maxX; ++tx) {
               short seg = spr.envelopeSegments[spanIdx];
               // The flags are laid out column by column, side entries per column, starting at the
               // segment's row offset. A row start clipped at 0 advances flagIdx by the same
               // number of rows.
               int flagIdx = side * spanIdx + (seg >>> 8);
               int spanStart = (seg >>> 8) + minY;
               int spanEnd = (seg & 0xFF) + spanStart - 1;
               if (spanStart < 0) {
                  flagIdx -= spanStart;
                  spanStart = 0;
               }
               if (spanEnd >= 447489563 * this.sizeX) {
                  spanEnd = this.sizeX * 447489563 - 1;
               }
               for (int ty = spanStart; ty <= spanEnd; ++ty) {
                  // Edge 1 is the default for a tile that has no Shape2 or whose sweepMode is 0,
                  // and also when both or neither neighbour is covered.
                  int edge = 1;
                  Shape2 shape = this.findLocAt(plane, ty, tx, null, (byte)24);
                  if (null != shape && shape.sweepMode != 0) {
                     if (shape.sweepMode == 1) {
                        // For mode 1, the tile has a neighbour before it when the row above is in
                        // the span. On the first row, that neighbour is instead looked for in the
                        // next column's segment, and the row must lie strictly inside that
                        // segment. The neighbour after it uses the row below, or the previous
                        // column on the last row. Before only gives 4; after only gives 2.
                        boolean before = ty - 1 >= spanStart;
                        boolean after = 1 + ty <= spanEnd;
                        short neighbour;
                        if (!before) {
                           if (1 + tx <= maxX) {
                              neighbour = spr.envelopeSegments[1 + spanIdx];
                              before = ty > minY + (neighbour >>> 8) && ty < minY + (neighbour >>> 8) + (neighbour & 255);
                           }
                        }

                        if (!after) {
                           if (tx - 1 >= minX) {
                              neighbour = spr.envelopeSegments[spanIdx - 1];
                              after = ty > (neighbour >>> 8) + minY && ty < minY + (neighbour >>> 8) + (neighbour & 255);
                           }
                        }

                        if (before && !after) {
                           edge = 4;
                        } else if (after && !before) {
                           edge = 2;
                        }
                     } else {
                        // The other modes swap the columns consulted: before looks at the previous
                        // column and after looks at the next one. Before only gives 3; after only
                        // gives 5.
                        boolean before = ty - 1 >= spanStart;
                        boolean after = 1 + ty <= spanEnd;
                        short neighbour;
                        if (!before) {
                           if (tx - 1 >= minX) {
                              neighbour = spr.envelopeSegments[spanIdx - 1];
                              before = ty > minY + (neighbour >>> 8) && ty < minY + (neighbour >>> 8) + (neighbour & 255);
                           }
                        }

                        if (!after) {
                           if (tx + 1 <= maxX) {
                              neighbour = spr.envelopeSegments[spanIdx + 1];
                              after = ty > minY + (neighbour >>> 8) && ty < minY + (neighbour >>> 8) + (neighbour & 255);
                           }
                        }

                        if (before && !after) {
                           edge = 3;
                        } else if (after && !before) {
                           edge = 5;
                        }
                     }
                  }

                  flags[flagIdx++] = edge;
               }

               ++spanIdx;
            }
            // The entry is marked done even when debugMode is off, in which case the computed
            // flags are discarded instead of being decoded into the plane's height map.
            this.pendingDone[p] = true;
            if (debugMode) {
               this.height$s[plane].decodeInto(src, flags);
            }
         }
      }
   }

   /**
    * Same pass as computeEdgeFlags, with identical spans, neighbour tests and edge codes; only the
    * opaque byte arguments passed to getWidthAtOrigin and findLocAt differ.
    */
   public void computeEdgeFlagsAlt() {
      for (int p = 0; p < this.pendingCount * -334389097; ++p) {
         if (!this.pendingDone[p]) {
            SynthVoice spr = this.cachedEntries[p];
            SpriteWidget src = spr.source;
            int plane = spr.settings * 285214513;
            int radius = src.getWidthAtOrigin((byte)89) - this.baseX * -502124619;
            int side = 1 + (2 * radius >> -371230813 * this.tileShift);
            int spanIdx = 0;
            int[] flags = new int[side * side];
            int minY = src.getBoundsYAt(-1608859697) - radius >> this.tileShift * -371230813;
            int minX = src.getXOffset(-2121368728) - radius >> this.tileShift * -371230813;
            int maxX = src.getXOffset(-2121368728) + radius >> this.tileShift * -371230813;
            if (minX < 0) {
               spanIdx -= minX;
               minX = 0;
            }
            if (maxX >= 1488130289 * this.sizeY) {
               maxX = this.sizeY * 1488130289 - 1;
            }
            for (int tx = minX; tx <= maxX; ++tx) {
               short seg = spr.envelopeSegments[spanIdx];
               int flagIdx = side * spanIdx + (seg >>> 8);
               int spanStart = (seg >>> 8) + minY;
               int spanEnd = (seg & 0xFF) + spanStart - 1;
               if (spanStart < 0) {
                  flagIdx -= spanStart;
                  spanStart = 0;
               }
               if (spanEnd >= this.sizeX * 447489563) {
                  spanEnd = this.sizeX * 447489563 - 1;
               }
               for (int ty = spanStart; ty <= spanEnd; ++ty) {
                  int edge = 1;
                  Shape2 shape = this.findLocAt(plane, ty, tx, null, (byte)-16);
                  if (null != shape && shape.sweepMode != 0) {
                     if (shape.sweepMode == 1) {
                        boolean before = ty - 1 >= spanStart;
                        boolean after = ty + 1 <= spanEnd;
                        short neighbour;
                        if (!before) {
                           if (1 + tx <= maxX) {
                              neighbour = spr.envelopeSegments[1 + spanIdx];
                              before = ty > minY + (neighbour >>> 8) && ty < minY + (neighbour >>> 8) + (neighbour & 255);
                           }
                        }
                        if (!after) {
                           if (tx - 1 >= minX) {
                              neighbour = spr.envelopeSegments[spanIdx - 1];
                              after = ty > minY + (neighbour >>> 8) && ty < minY + (neighbour >>> 8) + (neighbour & 255);
                           }
                        }

                        if (before && !after) {
                           edge = 4;
                        } else if (after && !before) {
                           edge = 2;
                        }
                     } else {
                        boolean before = ty - 1 >= spanStart;
                        boolean after = ty + 1 <= spanEnd;
                        short neighbour;
                        if (!before) {
                           if (tx - 1 >= minX) {
                              neighbour = spr.envelopeSegments[spanIdx - 1];
                              before = ty > minY + (neighbour >>> 8) && ty < minY + (neighbour >>> 8) + (neighbour & 255);
                           }
                        }
                        if (!after) {
                           if (tx + 1 <= maxX) {
                              neighbour = spr.envelopeSegments[1 + spanIdx];
                              after = ty > minY + (neighbour >>> 8) && ty < minY + (neighbour >>> 8) + (neighbour & 255);
                           }
                        }

                        if (before && !after) {
                           edge = 3;
                        } else if (after && !before) {
                           edge = 5;
                        }
                     }
                  }

                  flags[flagIdx++] = edge;
               }

               ++spanIdx;
            }
            this.pendingDone[p] = true;
            if (debugMode) {
               this.height$s[plane].decodeInto(src, flags);
            }
         }
      }
   }

   /**
    * Writes 1 or 0 for the session flag to the int stack. It then writes the primary and secondary
    * session texts to the object stack in that order, replacing a null text with an empty string.
    */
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

   /**
    * Writes the primary store's readValue result to the int stack; the int parameter is not used.
    */
   static final void pushPrimaryStoreValue(ScriptState state, int ignored) {
      try {
         state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = ScaleMode.sharedCache.primaryStore.readValue(583739119);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("nm.ajy(").append(')').toString());
      }
   }

   /**
    * Writes the secondary store's computeValue result to the int stack; the int parameter is not
    * used.
    */
   static final void pushSecondaryStoreValue(ScriptState state, int ignored) {
      try {
         state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = ScaleMode.sharedCache.secondaryStore.computeValue(-1570592693);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("nm.ald(").append(')').toString());
      }
   }

   /**
    * Replaces the shared stream codec with the given one; a null argument is stored as is.
    */
   public static void setActiveListener(ToneTable codec, int ignored) {
      try {
         StreamHelper.streamCodec = codec;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("nm.v(").append(')').toString());
      }
   }

   /**
    * Stores the array reference itself in Compass.grid, so any later change to the caller's array
    * shows through the shared table.
    */
   public static void setSharedTable(int[][] biomeBlend, int ignored) {
      try {
         Compass.grid = biomeBlend;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("nm.v(").append(')').toString());
      }
   }

   /**
    * Returns true only when the definition exists, is solid, matches the current region, and has
    * no entry in either the model cache or the animation cache. Any cached entry makes it return
    * false.
    */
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
         } else if (!def.matchesRegionChecked(Viewport.currentRegion, -561617516)) {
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

   /**
    * Reads fields in a fixed order (entry count, entries, index bounds, scene count, scenes, then
    * a trailing int), so reordering any read desyncs every read after it.
    */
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
               MapRegionLoader.entries[i3].text = buf.readStringChecked(1951903469);
            }
         }

         MapRegionLoader.minIndex = buf.readSmartShift(-916579540) * -217477681;
         MapRegionLoader.maxIndex = buf.readSmartShift(499812080) * 1950686061;
         RecycledNode.pendingFlag = buf.readSmartShift(235686070) * 1428059067;
         // The decoder array is sized from the max index minus the min index, plus one; each scene
         // index read below must fall inside it or the read throws.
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
               // Each scene's width is set from its array index plus the minimum index.
               sceneData.width = 1861893613 * (index + MapRegionLoader.minIndex * -529639121);
               sceneData.name = buf.readStringChecked(2030926255);
               sceneData.description = buf.readStringChecked(2095228455);
            }
         }

         MapRegionLoader.extraCount = buf.readIntBE(-1848118701) * 487769367;
         // Set only after every read has succeeded. A failure part-way leaves this flag as it was,
         // although the entries and decoders may already have been replaced.
         MapRegionLoader.loaded = true;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("nm.f(").append(')').toString());
      }
   }

   /**
    * Reads an int from the int stack as a char, which keeps only the low 16 bits (65601 becomes
    * 65, 'A'). It writes 1 back if that char is an ASCII letter and 0 otherwise.
    */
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
