/*
 * Stores a three-dimensional grid of byte flags indexed by plane, x and y, and answers tile
 * queries by masking single bits of it. The bounds-checked queries all test bit 2 on plane 1 and
 * return false for any coordinate off the grid. The reach checks combine bit 2 on plane 0, bit 16
 * on the caller's plane, and the plane that resolvePlane derives. resolvePlane drops a plane to 0
 * when its bit 8 is set, or lowers it by one when plane 1 has bit 2. The class also carries
 * unrelated static helpers that run script operations, draw npc map markers and load sprite
 * definitions through a cache.
 */
package unnamed;

import java.io.File;

public class CollisionMap {

	/** The cache archive of the npc definitions (opened by the loader). */
	static StorageBackend sceneCache;

   static final int FLAG_FLOOR = 1;
   static final int FLAG_EDGE = 16;
   /**
    * Bit 2 is the bit that every bounds-checked query and the lowering rule in resolvePlane test;
    * FLAG_BLOCKED_ALT and the literal 2 used further down are the same bit.
    */
   public static final int FLAG_BLOCKED = 2;
   public static final int FLAG_WALL = 4;
   public static final int FLAG_BRIDGE = 8;
   static final int FLAG_BLOCKED_ALT = 2;
   static File cacheFile;
   /**
    * Indexed [plane][x][y] and sized once by the constructor; the queries read plane 1 and the
    * reach checks read plane 0, so they need at least two planes to index without throwing.
    */
   public byte[][][] flags;

   /**
    * The bounds tests run first and short-circuit the indexing, so off-grid coordinates give false
    * instead of an exception; on the grid, a value of 6 in flags[1][x][y] gives 6 & 2 = 2, so the
    * result is true.
    */
   public boolean isBlocked(int x, int y) {
      return x >= 0 && y >= 0 && x < this.flags[1].length && y < this.flags[1][x].length?0 != (this.flags[1][x][y] & FLAG_BLOCKED):false;
   }

   /**
    * The checks run in a fixed order: bit 2 on plane 0 makes the tile reachable before bit 16 is
    * looked at, then bit 16 on originPlane refuses it, and only otherwise is the resolved plane
    * compared with floorPos. No bounds are checked, so an off-grid position throws. Example: with
    * plane 0 clear, flags[1] = 2 and originPlane 1, the plane resolves to 0, so floorPos 0 gives
    * true.
    */
   public boolean canReach(int floorPos, int originPlane, int posX, int posY) {
      if((this.flags[0][posX][posY] & FLAG_BLOCKED) != 0) {
         return true;
      } else if(0 != (this.flags[originPlane][posX][posY] & FLAG_EDGE)) {
         return false;
      } else if(this.resolvePlane(originPlane, posX, posY, -1731588164) == floorPos) {
         return true;
      } else {
         return false;
      }
   }

   /**
    * Tests bit 2 of plane 1, not bit 8, with the same bounds rules and results as isBlocked.
    */
   public boolean isBridge(int x, int y, byte dead) {
      try {
         if(x >= 0) {
            if(dead != 0) {
               throw new IllegalStateException();
            }

            if(y >= 0) {
               if(dead != 0) {
                  throw new IllegalStateException();
               }

               if(x < this.flags[1].length) {
                  if(dead != 0) {
                     while(true) {
                     }
                  }

                  if(y < this.flags[1][x].length) {
                     if(0 != (this.flags[1][x][y] & FLAG_BLOCKED)) {
                        if(dead != 0) {
                           throw new IllegalStateException();
                        }

                        return true;
                     }

                     return false;
                  }
               }
            }
         }

         return false;
      } catch (RuntimeException e) {
         // Any RuntimeException from the body, such as an out-of-range index, is passed to
         // ErrorWrapper.wrap with a short tag, and what that call returns is thrown instead.
         throw ErrorWrapper.wrap(e, new StringBuilder().append("kg.t(").append(')').toString());
      }
   }

   /**
    * Makes the same three decisions in the same order as canReach, and wraps failures like the
    * other guarded methods do.
    */
   public boolean canReachChecked(int floorPos, int originPlane, int posX, int posY, int dead) {
      try {
         if((this.flags[0][posX][posY] & FLAG_BLOCKED) != 0) {
            return true;
         } else if(0 != (this.flags[originPlane][posX][posY] & FLAG_EDGE)) {
            if(dead == -826625833) {
               throw new IllegalStateException();
            }

            return false;
         } else if(this.resolvePlane(originPlane, posX, posY, -1583587153) == floorPos) {
            if(dead == -826625833) {
               throw new IllegalStateException();
            }

            return true;
         } else {
            return false;
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("kg.f(").append(')').toString());
      }
   }

   /**
    * Bit 8 on the given plane takes priority and yields 0 for any plane. Otherwise bit 2 on plane
    * 1, whichever plane was given, lowers a non-zero plane by exactly one, so plane 0 is never
    * lowered. Example: plane 2 with flags[2] clear and flags[1] = 2 gives 1; with flags[2] = 8 it
    * gives 0.
    */
   int resolvePlane(int plane, int x, int y, int dead) {
      try {
         if(0 != (this.flags[plane][x][y] & FLAG_BRIDGE)) {
            if(dead >= 762171173) {
               while(true) {
               }
            }

            return 0;
         } else if(plane > 0 && (this.flags[1][x][y] & FLAG_BLOCKED) != 0) {
            if(dead >= 762171173) {
               throw new IllegalStateException();
            }

            return plane - 1;
         } else {
            return plane;
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("kg.c(").append(')').toString());
      }
   }

   /**
    * The arrays start zeroed; a negative size raises NegativeArraySizeException, which is wrapped
    * like other runtime failures.
    */
   public CollisionMap(int planes, int width, int height) {
      try {
         this.flags = new byte[planes][width][height];
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("kg.<init>(").append(')').toString());
      }
   }

   /**
    * Every plane is cleared using the sizes of plane 0 and its column 0. These match all planes
    * because the constructor allocates a rectangular grid, and with zero planes or zero width the
    * loops simply end.
    */
   public void clear(int dead) {
      try {
         for(int plane = 0; plane < this.flags.length; ++plane) {
            if(dead >= -343716610) {
               while(true) {
               }
            }

            for(int x = 0; x < this.flags[0].length; ++x) {
               if(dead >= -343716610) {
                  throw new IllegalStateException();
               }

               for(int y = 0; y < this.flags[0][0].length; ++y) {
                  this.flags[plane][x][y] = 0;
               }
            }
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("kg.v(").append(')').toString());
      }
   }

   /**
    * Gives the same result as isBlocked for every input, as do isBlockedAlt and isBlockedBounds
    * below.
    */
   public boolean isBlockedSafe(int x, int y) {
      return x >= 0 && y >= 0 && x < this.flags[1].length && y < this.flags[1][x].length?0 != (this.flags[1][x][y] & FLAG_BLOCKED):false;
   }

   public boolean isBlockedAlt(int x, int y) {
      return x >= 0 && y >= 0 && x < this.flags[1].length && y < this.flags[1][x].length?0 != (this.flags[1][x][y] & 2):false;
   }

   /**
    * Follows the same order of checks as canReach, and the literal 2 is the same bit.
    */
   public boolean canReachAlt(int floorPos, int originPlane, int posX, int posY) {
      if((this.flags[0][posX][posY] & 2) != 0) {
         return true;
      } else if(0 != (this.flags[originPlane][posX][posY] & FLAG_EDGE)) {
         return false;
      } else if(this.resolvePlane(originPlane, posX, posY, -1061552002) == floorPos) {
         return true;
      } else {
         return false;
      }
   }

   /**
    * Applies the same rule as resolvePlane without the exception wrapping; the reach checks in
    * this class call resolvePlane, not this method.
    */
   int resolvePlaneAlt(int plane, int x, int y) {
      return 0 != (this.flags[plane][x][y] & FLAG_BRIDGE)?0:(plane > 0 && (this.flags[1][x][y] & 2) != 0?plane - 1:plane);
   }

   /**
    * Same as canReachAlt, with 16 written out as the value of FLAG_EDGE.
    */
   public boolean canReachAlt2(int floorPos, int originPlane, int posX, int posY) {
      if((this.flags[0][posX][posY] & 2) != 0) {
         return true;
      } else if(0 != (this.flags[originPlane][posX][posY] & 16)) {
         return false;
      } else if(this.resolvePlane(originPlane, posX, posY, -473848744) == floorPos) {
         return true;
      } else {
         return false;
      }
   }

   public boolean isBlockedBounds(int x, int y) {
      return x >= 0 && y >= 0 && x < this.flags[1].length && y < this.flags[1][x].length?0 != (this.flags[1][x][y] & 2):false;
   }

   /**
    * When state.ready is set, the secondary queue's current entry is used, otherwise the primary
    * queue's; that entry and the state go to ConfigDecoder2.applyModelState.
    */
   static final void runApplyModelState(ScriptState state, byte dead) {
      try {
         Location location;
         if(state.ready) {
            if(dead == 1) {
               return;
            }

            location = state.secondaryQueue;
         } else {
            location = state.primaryQueue;
         }

         ConfigDecoder2.applyModelState(location.currentEntry, state, -2139950818);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("kg.qf(").append(')').toString());
      }
   }

   /**
    * Reads one int from the script stack after adjusting stackTop and hands it, with the active
    * setting, to the shared cache's handleInput. It then saves the client log and clears
    * client.sentInit, in that order.
    */
   static final void runClientReset(ScriptState state, int dead) {
      try {
         ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.activeSetting, state.intStack[(state.stackTop -= -1447397981) * -2092276213], -1976320378);
         StringUtil.saveClientLog(-1357361472);
         client.sentInit = false;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("kg.aio(").append(')').toString());
      }
   }

   /**
    * A missing cache entry is not an error and leaves nothing to do; a found entry is unlinked
    * from the list that holds it.
    */
   static void flushCachedEntry(int id, boolean flag, int dead) {
      try {
         ItemContainer entry = ScriptEntryList.lookupCached(id, flag, (byte)-82);
         if(entry == null) {
            return;
         }

         entry.unlink(-461954999);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("kg.b(").append(')').toString());
      }
   }

   /**
    * Walks the client's npc index list and skips empty slots, npcs that are not clickable and npcs
    * off the current plane. It marks each remaining npc whose definition is both shadowable and
    * animatable.
    */
   static void drawOverlays(Graphics graphics, int baseX, int baseZ, Context context, AbstractResolver resolver, int drawX, int drawY, int dead) {
      try {
         for(int index = 0; index < -1691754509 * client.npcCount; ++index) {
            if(dead <= -1349994039) {
               while(true) {
               }
            }

            UiHelpers helper = (UiHelpers)client.npcTable.get(client.npcIndices[index]);
            if(null != helper) {
               if(dead <= -1349994039) {
                  while(true) {
                  }
               }

               NpcEntity npc = (NpcEntity)helper.payload;
               if(npc.isClickableFlag((byte)0)) {
                  if(dead <= -1349994039) {
                     return;
                  }

                  if(npc.plane == ObjectDefinition5.sharedStore.plane) {
                     ModelDefinition definition = npc.definition;
                     if(definition != null) {
                        if(dead <= -1349994039) {
                           return;
                        }

                        if(definition.frameIds != null) {
                           if(dead <= -1349994039) {
                              throw new IllegalStateException();
                           }

                           // A definition with frameIds is swapped for the sub-model chosen by the
                           // current varps; that lookup may give null, which is why a second null
                           // check follows.
                           definition = definition.resolveSubModel(VarpStore.varps, -155139318);
                        }
                     }

                     if(definition != null) {
                        if(dead <= -1349994039) {
                           return;
                        }

                        if(definition.shadowable && definition.animatable) {
                           if(dead <= -1349994039) {
                              while(true) {
                              }
                           }

                           // Each coordinate is divided by 128 before the subtraction, so posX
                           // 1000 with baseX 640 gives 7 - 5 = 2.
                           Vector3 position = npc.getSnapshot().stateB;
                           // convert to tile coordinates relative to the base
                           int tileX = (int)position.posX / 128 - baseX / 128;
                           int tileZ = (int)position.posZ / 128 - baseZ / 128;
                           // A contrast level other than -1 draws a map icon with that level;
                           // otherwise a sprite from tile layer 1 is drawn at the same tile.
                           if(-523718845 * definition.contrastLevel != -1) {
                              if(dead <= -1349994039) {
                                 return;
                              }

                              MapRenderer.drawMapIcon(graphics, resolver, context, drawX, drawY, tileX, tileZ, -523718845 * definition.contrastLevel, (byte)1);
                           } else {
                              FileChooserTask.drawMapSprite(context, resolver, drawX, drawY, tileX, tileZ, TileDrawer.tileLayers[1], -740707581);
                           }
                        }
                     }
                  }
               }
            }
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("kg.n(").append(')').toString());
      }
   }

   /**
    * A cache hit is returned directly. On a miss, file id of group 0 is read, and a SpriteDef is
    * built and cached even when no data exists, so later calls for a missing file get the empty
    * default from the cache.
    */
   public static SpriteDef loadSprite(int id, byte dead) {
      try {
         SpriteDef spriteDef = (SpriteDef)SpriteDef.cache.getAndTouch(id);
         if(spriteDef != null) {
            return spriteDef;
         } else {
            byte[] raw = SpriteDef.backend.readFileRaw(0, id, -948911483);
            spriteDef = new SpriteDef();
            if(raw != null) {
               if(dead <= 5) {
                  throw new IllegalStateException();
               }

               spriteDef.readBlock(new PacketBuffer(raw), id, -1737638401);
            }

            SpriteDef.cache.put(spriteDef, id);
            return spriteDef;
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("kg.t(").append(')').toString());
      }
   }
}
