package unnamed;

/**
 * An entry tied to a LocDef, an actor or a ResourceEntry. It has a world-unit box minX..maxX by
 * minY..maxY on a plane, and up to two scene objects: sceneObject for the main animation and
 * secondaryObject for randomly timed sprites.
 */
public class TemporaryLoc extends LinkedNode {

   static final int TYPE_FLAG_A = 3;
   static final int TILE_SIZE_SHIFT = 512;
   /**
    * Holds only entries spawned from an NpcEntity, so actor is always set on them.
    */
   static LinkedQueue localList = new LinkedQueue();
   /**
    * Holds only entries spawned from a ResourceEntry, keyed by entityKey, so npc is always set on
    * them.
    */
   static HashTable cacheTable = new HashTable(16);
   int plane;
   int minX;
   boolean randomPick;
   int maxX;
   int maxY;
   int randomTimer;
   int scaleX;
   /**
    * Holds only entries spawned from a LocDef, so def is always set, which removeBySpot relies on.
    */
   static LinkedQueue worldList = new LinkedQueue();
   LocDef def;
   int minY;
   ResourceEntry npc;
   int randomMin;
   static final int TYPE_FLAG_B = 0;
   static final int TYPE_FLAG_C = 1;
   boolean swapped;
   int timeLeft;
   int state;
   boolean needsUpdate;
   int scaleY;
   NpcEntity actor;
   int animId;
   int height;
   VorbisSample modelDef;
   ByteChunk model;
   PlaybackCursor sceneObject;
   int randomMax;
   int[] randomSprites;
   int elevation;
   VorbisSample secondaryDef;
   ByteChunk secondaryModel;
   static final int TYPE_FLAG_D = 2;
   PlaybackCursor secondaryObject;


   /**
    * Only entries flagged needsUpdate at spawn are re-resolved. cacheTable entries are never
    * visited here.
    */
   public static void refreshPending() {
      TemporaryLoc var0;
      for(var0 = (TemporaryLoc)worldList.lastNodeOrNull(831741917); var0 != null; var0 = (TemporaryLoc)worldList.nextFromCursorCheck(-1480309668)) {
         if(var0.needsUpdate) {
            var0.refresh(1815458334);
         }
      }

      for(var0 = (TemporaryLoc)localList.lastNodeOrNull(1381485526); null != var0; var0 = (TemporaryLoc)localList.nextFromCursorCheck(-1480309668)) {
         if(var0.needsUpdate) {
            var0.refresh(748323755);
         }
      }

   }

   /**
    * Re-resolves the entry's source and copies its fields. If the animation id or tint changed,
    * the primary scene object is removed so that renderEffect rebuilds it.
    */
   void refresh(int var1) {
      try {
         int var2 = -1355891757 * this.animId;
         boolean var3 = this.swapped;
         LocDef var4;
         if(this.def != null) {
            var4 = this.def;
            IntTransform var5;
            // renderMode 0 resolves against emptyDefinitions. Every other mode resolves against
            // defaultTable.
            if(67110805 * client.sceneMode == 0) {
               if(var1 == -773013570) {
                  return;
               }

               var5 = ObjectRegistry.emptyDefinitions;
            } else {
               var5 = VarpStore.varps;
            }

            var4 = var4.transform(var5, -2139358518);
            if(var4 != null) {
               this.animId = var4.animId * 1365673541;
               this.swapped = var4.swapped;
               this.elevation = 309534755 * (var4.elevation * -1806534285 << 9);
               this.timeLeft = var4.timeLeft * -97126359;
               this.randomMin = var4.randomMin * -2026993247;
               this.randomMax = var4.randomMax * 1788328873;
               this.randomSprites = var4.randomSprites;
               this.randomPick = var4.randomPick;
               this.scaleX = var4.scaleX * -1109864149;
               this.scaleY = var4.scaleY * 2129590709;
            } else {
               this.animId = -2029409371;
               this.swapped = false;
               this.elevation = 0;
               this.timeLeft = 0;
               this.randomMin = 0;
               this.randomMax = 0;
               this.randomSprites = null;
               this.randomPick = false;
               this.scaleX = 964948224;
               this.scaleY = 1652041984;
               this.height = 0;
            }
         } else if(null != this.actor) {
            int var7 = computeActorId(this.actor);
            // An actor entry is re-read only when the move state yields a different animation.
            if(var2 != var7) {
               if(var1 == -773013570) {
                  return;
               }

               this.animId = var7 * 2029409371;
               ModelDefinition var8 = this.actor.definition;
               if(null != var8.frameIds) {
                  if(var1 == -773013570) {
                     throw new IllegalStateException();
                  }

                  var8 = var8.resolveSubModel(VarpStore.varps, -1359562096);
               }

               if(var8 != null) {
                  this.elevation = 309534755 * (var8.heightOffset * -1676104127 << 9);
                  this.height = (var8.minimapHeight * 2096372705 << 9) * 1213459959;
                  this.timeLeft = 2084372921 * var8.ambientShade;
                  this.swapped = var8.tintable;
                  this.scaleX = var8.fogMax * -602464943;
                  this.scaleY = var8.lightIntensity * -2035273373;
               } else {
                  this.height = 0;
                  this.elevation = 0;
                  this.timeLeft = 0;
                  // The tint still comes from the base definition when no variant resolves.
                  this.swapped = this.actor.definition.tintable;
                  this.scaleX = 964948224;
                  this.scaleY = 1652041984;
               }
            }
         } else if(null != this.npc) {
            if(var1 == -773013570) {
               return;
            }

            this.animId = NumericDefinition.resolveChannel(this.npc, -130896696) * 2029409371;
            this.swapped = this.npc.teleporting;
            this.elevation = 309534755 * (this.npc.attachedCount * 1405038625 << 9);
            this.height = 0;
            this.timeLeft = this.npc.deathTimer * -1021613199;
            this.scaleX = 964948224;
            this.scaleY = 1652041984;
         }

         // Nothing needs rebuilding when both the animation and the tint are unchanged.
         if(var2 == this.animId * -1355891757) {
            if(var3 == this.swapped) {
               return;
            }

            if(var1 == -773013570) {
               return;
            }
         }

         // Only the primary object is dropped. A playing secondary object is kept.
         if(null != this.sceneObject) {
            if(var1 == -773013570) {
               //继续循环
               while(true) {
               }
            }

            EffectManager.scene.detachChild(this.sceneObject);
            this.sceneObject = null;
            this.model = null;
            this.modelDef = null;
         }

      } catch (RuntimeException var6) {
         throw ErrorWrapper.wrap(var6, "ach.f(" + ')');
      }
   }

   /**
    * Creates one entry at tile (var1, var2) on plane var0 and files it by the first non-null
    * source. A LocDef goes to worldList, an NpcEntity to localList, and a ResourceEntry to
    * cacheTable keyed by entityKey. If all three are null, the entry is built and then dropped.
    */
   public static void spawnEffect(int var0, int var1, int var2, int var3, LocDef var4, NpcEntity var5, ResourceEntry var6) {
      TemporaryLoc var7 = new TemporaryLoc();
      var7.plane = 382178723 * var0 << 0;
      // Tiles become world units by << 9, which is 512 per tile. For example, tile 10 gives 5120.
      var7.minX = (var1 << 9) * 1496808777;
      var7.minY = -1312350871 * (var2 << 9);
      int var8;
      if(var4 != null) {
         var7.def = var4;
         var8 = 1709540075 * var4.sizeX;
         int var9 = var4.sizeY * 1373170891;
         // Rotations 1 and 3 swap width and depth, so a 1x3 def covers 3x1 tiles. For example,
         // tile 10 with width 3 gives maxX = 13 << 9 = 6656.
         if(1 == var3 || var3 == 3) {
            var8 = 1373170891 * var4.sizeY;
            var9 = 1709540075 * var4.sizeX;
         }

         var7.maxX = 766183801 * (var1 + var8 << 9);
         var7.maxY = (var9 + var2 << 9) * 1760946309;
         var7.animId = var4.animId * 1365673541;
         var7.swapped = var4.swapped;
         var7.elevation = 309534755 * (var4.elevation * -1806534285 << 9);
         var7.timeLeft = var4.timeLeft * -97126359;
         var7.randomMin = var4.randomMin * -2026993247;
         var7.randomMax = var4.randomMax * 1788328873;
         var7.randomSprites = var4.randomSprites;
         var7.randomPick = var4.randomPick;
         var7.scaleX = var4.scaleX * -1109864149;
         var7.scaleY = var4.scaleY * 2129590709;
         var7.height = 1213459959 * (var4.height * -1198573895 << 9);
         // refresh may replace randomMin and randomMax, so it has to run before the first timer is
         // drawn below, and before the entry is linked.
         if(null != var4.transforms) {
            var7.needsUpdate = true;
            var7.refresh(1979370363);
         }

         if(null != var7.randomSprites) {
            // The first delay is uniform in [randomMin, randomMax). For example, min 100 and max
            // 300 give 100..299.
            var7.randomTimer = (var7.randomMin * 121702383 + (int)(Math.random() * (double)(var7.randomMax * -585477631 - var7.randomMin * 121702383))) * -63062801;
         }

         worldList.linkLast(var7, (byte)-71);
      } else if(null != var5) {
         var7.actor = var5;
         ModelDefinition var10 = var5.definition;
         // A non-null frameIds means the definition has variants. needsUpdate marks the entry so
         // refreshPending re-resolves it later.
         if(null != var10.frameIds) {
            var7.needsUpdate = true;
            var10 = var10.resolveSubModel(VarpStore.varps, 914154483);
         }

         // If no variant resolves, the bounds and animation keep their defaults, but the entry is
         // still linked so updateAll can fill them in.
         if(null != var10) {
            var7.maxX = 766183801 * (-134544957 * var10.modelSize + var1 << 9);
            var7.maxY = (var2 + -134544957 * var10.modelSize << 9) * 1760946309;
            var7.animId = computeActorId(var5) * 2029409371;
            var7.swapped = var10.tintable;
            var7.elevation = 309534755 * (var10.heightOffset * -1676104127 << 9);
            var7.timeLeft = 2084372921 * var10.ambientShade;
            var7.scaleX = var10.fogMax * -602464943;
            var7.scaleY = -2035273373 * var10.lightIntensity << 0;
            var7.height = (2096372705 * var10.minimapHeight << 9) * 1213459959;
         }

         localList.linkLast(var7, (byte)-40);
      } else if(null != var6) {
         var7.npc = var6;
         var7.maxX = (var1 + var6.getFacing((byte)115) << 9) * 766183801;
         var7.maxY = (var2 + var6.getFacing((byte)15) << 9) * 1760946309;
         var7.animId = NumericDefinition.resolveChannel(var6, 1782316849) * 2029409371;
         var7.swapped = var6.teleporting;
         var7.elevation = 309534755 * (var6.attachedCount * 1405038625 << 9);
         var7.timeLeft = var6.deathTimer * -1021613199;
         var7.scaleX = 964948224;
         var7.scaleY = 1652041984;
         var7.height = 0;
         // removeForNpc finds the entry again by this same key.
         cacheTable.put(var7, -1113727003 * var6.index);
      }

   }

   /**
    * Unlinks every worldList entry after removing both of its scene objects. With var0 set it also
    * empties localList and cacheTable, where only sceneObject is removed. The cached defs and
    * sources stay on the entries.
    */
   public static void clearAllObjects(boolean var0) {
      for(TemporaryLoc var1 = (TemporaryLoc)worldList.lastNodeOrNull(991273342); var1 != null; var1 = (TemporaryLoc)worldList.nextFromCursorCheck(-1480309668)) {
         if(var1.sceneObject != null) {
            EffectManager.scene.detachChild(var1.sceneObject);
            var1.sceneObject = null;
         }

         if(var1.secondaryObject != null) {
            EffectManager.scene.detachChild(var1.secondaryObject);
            var1.secondaryObject = null;
         }

         var1.unlink(-1797096138);
      }

      if(var0) {
         TemporaryLoc var3;
         for(var3 = (TemporaryLoc)localList.lastNodeOrNull(2127602682); null != var3; var3 = (TemporaryLoc)localList.nextFromCursorCheck(-1480309668)) {
            if(var3.sceneObject != null) {
               EffectManager.scene.detachChild(var3.sceneObject);
               var3.sceneObject = null;
            }

            var3.unlink(-1363528296);
         }

         var3 = (TemporaryLoc)cacheTable.rewindNext(-1068624494);

         while(null != var3) {
            if(null != var3.sceneObject) {
               EffectManager.scene.detachChild(var3.sceneObject);
               var3.sceneObject = null;
            }

            var3.unlink(-641584369);
            var3 = (TemporaryLoc)cacheTable.nextFromBuckets((byte)-61);
         }
      }

   }

   /**
    * Same teardown as clearAllObjects. World entries are always cleared, and actor and npc entries
    * only when var0 is set.
    */
   public static void resetAllObjects(boolean var0) {
      for(TemporaryLoc var1 = (TemporaryLoc)worldList.lastNodeOrNull(1492123409); var1 != null; var1 = (TemporaryLoc)worldList.nextFromCursorCheck(-1480309668)) {
         if(var1.sceneObject != null) {
            EffectManager.scene.detachChild(var1.sceneObject);
            var1.sceneObject = null;
         }

         if(var1.secondaryObject != null) {
            EffectManager.scene.detachChild(var1.secondaryObject);
            var1.secondaryObject = null;
         }

         var1.unlink(-523014319);
      }

      if(var0) {
         TemporaryLoc var3;
         for(var3 = (TemporaryLoc)localList.lastNodeOrNull(581570049); null != var3; var3 = (TemporaryLoc)localList.nextFromCursorCheck(-1480309668)) {
            if(var3.sceneObject != null) {
               EffectManager.scene.detachChild(var3.sceneObject);
               var3.sceneObject = null;
            }

            var3.unlink(-1076033919);
         }

         var3 = (TemporaryLoc)cacheTable.rewindNext(-1671867329);

         while(null != var3) {
            if(null != var3.sceneObject) {
               EffectManager.scene.detachChild(var3.sceneObject);
               var3.sceneObject = null;
            }

            var3.unlink(-241328136);
            var3 = (TemporaryLoc)cacheTable.nextFromBuckets((byte)71);
         }
      }

   }

   /**
    * Same teardown as clearAllObjects. World entries are always cleared, and actor and npc entries
    * only when var0 is set.
    */
   public static void removeAllObjects(boolean var0) {
      for(TemporaryLoc var1 = (TemporaryLoc)worldList.lastNodeOrNull(1751883714); var1 != null; var1 = (TemporaryLoc)worldList.nextFromCursorCheck(-1480309668)) {
         if(var1.sceneObject != null) {
            EffectManager.scene.detachChild(var1.sceneObject);
            var1.sceneObject = null;
         }

         if(var1.secondaryObject != null) {
            EffectManager.scene.detachChild(var1.secondaryObject);
            var1.secondaryObject = null;
         }

         var1.unlink(-465611252);
      }

      if(var0) {
         TemporaryLoc var3;
         for(var3 = (TemporaryLoc)localList.lastNodeOrNull(571714786); null != var3; var3 = (TemporaryLoc)localList.nextFromCursorCheck(-1480309668)) {
            if(var3.sceneObject != null) {
               EffectManager.scene.detachChild(var3.sceneObject);
               var3.sceneObject = null;
            }

            var3.unlink(-442847687);
         }

         var3 = (TemporaryLoc)cacheTable.rewindNext(1453054525);

         while(null != var3) {
            if(null != var3.sceneObject) {
               EffectManager.scene.detachChild(var3.sceneObject);
               var3.sceneObject = null;
            }

            var3.unlink(-268731989);
            var3 = (TemporaryLoc)cacheTable.nextFromBuckets((byte)10);
         }
      }

   }

   /**
    * Same teardown as clearAllObjects. World entries are always cleared, and actor and npc entries
    * only when var0 is set.
    */
   public static void discardAllObjects(boolean var0) {
      for(TemporaryLoc var1 = (TemporaryLoc)worldList.lastNodeOrNull(594430915); var1 != null; var1 = (TemporaryLoc)worldList.nextFromCursorCheck(-1480309668)) {
         if(var1.sceneObject != null) {
            EffectManager.scene.detachChild(var1.sceneObject);
            var1.sceneObject = null;
         }

         if(var1.secondaryObject != null) {
            EffectManager.scene.detachChild(var1.secondaryObject);
            var1.secondaryObject = null;
         }

         var1.unlink(-1583929949);
      }

      if(var0) {
         TemporaryLoc var3;
         for(var3 = (TemporaryLoc)localList.lastNodeOrNull(-631698594); null != var3; var3 = (TemporaryLoc)localList.nextFromCursorCheck(-1480309668)) {
            if(var3.sceneObject != null) {
               EffectManager.scene.detachChild(var3.sceneObject);
               var3.sceneObject = null;
            }

            var3.unlink(-77864408);
         }

         var3 = (TemporaryLoc)cacheTable.rewindNext(970033640);

         while(null != var3) {
            if(null != var3.sceneObject) {
               EffectManager.scene.detachChild(var3.sceneObject);
               var3.sceneObject = null;
            }

            var3.unlink(-934661808);
            var3 = (TemporaryLoc)cacheTable.nextFromBuckets((byte)21);
         }
      }

   }

   /**
    * Same teardown as clearAllObjects. World entries are always cleared, and actor and npc entries
    * only when var0 is set.
    */
   public static void flushAllObjects(boolean var0) {
      for(TemporaryLoc var1 = (TemporaryLoc)worldList.lastNodeOrNull(1586045300); var1 != null; var1 = (TemporaryLoc)worldList.nextFromCursorCheck(-1480309668)) {
         if(var1.sceneObject != null) {
            EffectManager.scene.detachChild(var1.sceneObject);
            var1.sceneObject = null;
         }

         if(var1.secondaryObject != null) {
            EffectManager.scene.detachChild(var1.secondaryObject);
            var1.secondaryObject = null;
         }

         var1.unlink(-1800845318);
      }

      if(var0) {
         TemporaryLoc var3;
         for(var3 = (TemporaryLoc)localList.lastNodeOrNull(1705246796); null != var3; var3 = (TemporaryLoc)localList.nextFromCursorCheck(-1480309668)) {
            if(var3.sceneObject != null) {
               EffectManager.scene.detachChild(var3.sceneObject);
               var3.sceneObject = null;
            }

            var3.unlink(-1784330049);
         }

         var3 = (TemporaryLoc)cacheTable.rewindNext(1478789121);

         while(null != var3) {
            if(null != var3.sceneObject) {
               EffectManager.scene.detachChild(var3.sceneObject);
               var3.sceneObject = null;
            }

            var3.unlink(-1446479924);
            var3 = (TemporaryLoc)cacheTable.nextFromBuckets((byte)40);
         }
      }

   }

   /**
    * Removes the first world entry that matches the plane, the tile position (compared as tile <<
    * 9) and the def id. Later duplicates at the same spot remain. var3 must not be null.
    */
   public static void removeBySpot(int var0, int var1, int var2, LocDef var3) {
      TemporaryLoc var4;
      for(var4 = (TemporaryLoc)worldList.lastNodeOrNull(126251511); var4 != null; var4 = (TemporaryLoc)worldList.nextFromCursorCheck(-1480309668)) {
         if(var0 == 2006337035 * var4.plane && -595458823 * var4.minX == var1 << 9 << 0 << 0 && var2 << 9 << 0 << 0 << 0 == -936688935 * var4.minY && -1747274455 * var3.id == var4.def.id * -1747274455) {
            break;
         }
      }

      // var4 is null here when the loop ran out without a match.
      if(null != var4) {
         if(null != var4.sceneObject) {
            EffectManager.scene.detachChild(var4.sceneObject);
            var4.sceneObject = null;
         }

         if(null != var4.secondaryObject) {
            EffectManager.scene.detachChild(var4.secondaryObject);
            var4.secondaryObject = null;
         }

         var4.unlink(-1172101141);
      }

   }

   /**
    * The actor is matched by reference, and only the first matching entry is removed.
    */
   public static void removeForActor(NpcEntity var0) {
      TemporaryLoc var1;
      for(var1 = (TemporaryLoc)localList.lastNodeOrNull(-636685954); null != var1; var1 = (TemporaryLoc)localList.nextFromCursorCheck(-1480309668)) {
         if(var1.actor == var0) {
            break;
         }
      }

      if(null != var1) {
         if(var1.sceneObject != null) {
            EffectManager.scene.detachChild(var1.sceneObject);
            var1.sceneObject = null;
         }

         var1.unlink(58704592);
      }

   }

   /**
    * Re-resolves the source like refresh. If the animation or tint changed, the primary object is
    * dropped so that renderEffect recreates it.
    */
   void updateSequence() {
      int var1 = -1355891757 * this.animId;
      boolean var2 = this.swapped;
      LocDef var3;
      if(this.def != null) {
         var3 = this.def;
         IntTransform var4;
         if(67110805 * client.sceneMode == 0) {
            var4 = ObjectRegistry.emptyDefinitions;
         } else {
            var4 = VarpStore.varps;
         }

         var3 = var3.transform(var4, -2133082755);
         if(var3 != null) {
            this.animId = var3.animId * 1365673541;
            this.swapped = var3.swapped;
            this.elevation = 309534755 * (var3.elevation * -1806534285 << 9);
            this.timeLeft = var3.timeLeft * -97126359;
            this.randomMin = var3.randomMin * -2026993247;
            this.randomMax = var3.randomMax * 1788328873;
            this.randomSprites = var3.randomSprites;
            this.randomPick = var3.randomPick;
            this.scaleX = var3.scaleX * -1109864149;
            this.scaleY = var3.scaleY * 2129590709;
         } else {
            this.animId = -2029409371;
            this.swapped = false;
            this.elevation = 0;
            this.timeLeft = 0;
            this.randomMin = 0;
            this.randomMax = 0;
            this.randomSprites = null;
            this.randomPick = false;
            this.scaleX = 964948224;
            this.scaleY = 1652041984;
            this.height = 0;
         }
      } else if(null != this.actor) {
         int var5 = computeActorId(this.actor);
         if(var1 != var5) {
            this.animId = var5 * 2029409371;
            ModelDefinition var6 = this.actor.definition;
            if(null != var6.frameIds) {
               var6 = var6.resolveSubModel(VarpStore.varps, -1829240256);
            }

            if(var6 != null) {
               this.elevation = 309534755 * (var6.heightOffset * -1676104127 << 9);
               this.height = (var6.minimapHeight * 2096372705 << 9) * 1213459959;
               this.timeLeft = var6.ambientShade * 2084372921;
               this.swapped = var6.tintable;
               this.scaleX = -602464943 * var6.fogMax;
               this.scaleY = -2035273373 * var6.lightIntensity << 0;
            } else {
               this.height = 0;
               this.elevation = 0;
               this.timeLeft = 0;
               this.swapped = this.actor.definition.tintable;
               this.scaleX = 964948224;
               this.scaleY = 1652041984;
            }
         }
      } else if(null != this.npc) {
         this.animId = NumericDefinition.resolveChannel(this.npc, 840476690) * 2029409371;
         this.swapped = this.npc.teleporting;
         this.elevation = 309534755 * (this.npc.attachedCount * 1405038625 << 9);
         this.height = 0;
         this.timeLeft = this.npc.deathTimer * -1021613199;
         this.scaleX = 964948224;
         this.scaleY = 1652041984;
      }

      if(var1 != this.animId * -1355891757 || var2 != this.swapped) {
         if(null != this.sceneObject) {
            EffectManager.scene.detachChild(this.sceneObject);
            this.sceneObject = null;
            this.model = null;
            this.modelDef = null;
         }
      }

   }

   /**
    * Re-resolves flagged world and actor entries, the same as refreshPending.
    */
   public static void refreshAllPending() {
      TemporaryLoc var0;
      for(var0 = (TemporaryLoc)worldList.lastNodeOrNull(1320517384); var0 != null; var0 = (TemporaryLoc)worldList.nextFromCursorCheck(-1480309668)) {
         if(var0.needsUpdate) {
            var0.refresh(814514162);
         }
      }

      for(var0 = (TemporaryLoc)localList.lastNodeOrNull(261429003); null != var0; var0 = (TemporaryLoc)localList.nextFromCursorCheck(-1480309668)) {
         if(var0.needsUpdate) {
            var0.refresh(689923024);
         }
      }

   }

   /**
    * Builds and files an entry exactly as spawnEffect does. A LocDef goes to worldList, an
    * NpcEntity to localList, and a ResourceEntry to cacheTable.
    */
   public static void spawnEffectQueued(int var0, int var1, int var2, int var3, LocDef var4, NpcEntity var5, ResourceEntry var6) {
      TemporaryLoc var7 = new TemporaryLoc();
      var7.plane = var0 * 382178723;
      var7.minX = (var1 << 9) * 1496808777;
      var7.minY = -1312350871 * (var2 << 9);
      int var8;
      if(var4 != null) {
         var7.def = var4;
         var8 = 1709540075 * var4.sizeX;
         int var9 = var4.sizeY * 1373170891;
         if(1 == var3 || var3 == 3) {
            var8 = 1373170891 * var4.sizeY;
            var9 = 1709540075 * var4.sizeX;
         }

         var7.maxX = 766183801 * (var1 + var8 << 9);
         var7.maxY = (var9 + var2 << 9) * 1760946309;
         var7.animId = var4.animId * 1365673541;
         var7.swapped = var4.swapped;
         var7.elevation = 309534755 * (var4.elevation * -1806534285 << 9);
         var7.timeLeft = var4.timeLeft * -97126359;
         var7.randomMin = var4.randomMin * -2026993247;
         var7.randomMax = var4.randomMax * 1788328873;
         var7.randomSprites = var4.randomSprites;
         var7.randomPick = var4.randomPick;
         var7.scaleX = var4.scaleX * -1109864149;
         var7.scaleY = var4.scaleY * 2129590709;
         var7.height = 1213459959 * (var4.height * -1198573895 << 9);
         if(null != var4.transforms) {
            var7.needsUpdate = true;
            var7.refresh(990628820);
         }

         if(null != var7.randomSprites) {
            var7.randomTimer = (var7.randomMin * 121702383 + (int)(Math.random() * (double)(var7.randomMax * -585477631 - var7.randomMin * 121702383))) * -63062801;
         }

         worldList.linkLast(var7, (byte)-38);
      } else if(null != var5) {
         var7.actor = var5;
         ModelDefinition var10 = var5.definition;
         if(null != var10.frameIds) {
            var7.needsUpdate = true;
            var10 = var10.resolveSubModel(VarpStore.varps, 1308538827);
         }

         if(null != var10) {
            var7.maxX = 766183801 * (-134544957 * var10.modelSize + var1 << 9);
            var7.maxY = (var2 + -134544957 * var10.modelSize << 9) * 1760946309;
            var7.animId = computeActorId(var5) * 2029409371;
            var7.swapped = var10.tintable;
            var7.elevation = 309534755 * (var10.heightOffset * -1676104127 << 9);
            var7.timeLeft = 2084372921 * var10.ambientShade;
            var7.scaleX = var10.fogMax * -602464943;
            var7.scaleY = var10.lightIntensity * -2035273373 << 0;
            var7.height = (2096372705 * var10.minimapHeight << 9) * 1213459959;
         }

         localList.linkLast(var7, (byte)-46);
      } else if(null != var6) {
         var7.npc = var6;
         var7.maxX = (var1 + var6.getFacing((byte)113) << 9) * 766183801;
         var7.maxY = (var2 + var6.getFacing((byte)5) << 9) * 1760946309;
         var7.animId = NumericDefinition.resolveChannel(var6, -1740322297) * 2029409371;
         var7.swapped = var6.teleporting;
         var7.elevation = 309534755 * (var6.attachedCount * 1405038625 << 9);
         var7.timeLeft = var6.deathTimer * -1021613199;
         var7.scaleX = 964948224;
         var7.scaleY = 1652041984;
         var7.height = 0;
         cacheTable.put(var7, -1113727003 * var6.index);
      }

   }

   /**
    * Does the same as updateSequence: re-resolve the source, then drop the primary object if the
    * animation or tint changed.
    */
   void updateSequenceAlt() {
      int var1 = -1355891757 * this.animId;
      boolean var2 = this.swapped;
      LocDef var3;
      if(this.def != null) {
         var3 = this.def;
         IntTransform var4;
         if(67110805 * client.sceneMode == 0) {
            var4 = ObjectRegistry.emptyDefinitions;
         } else {
            var4 = VarpStore.varps;
         }

         var3 = var3.transform(var4, -2125840398);
         if(var3 != null) {
            this.animId = var3.animId * 1365673541;
            this.swapped = var3.swapped;
            this.elevation = 309534755 * (var3.elevation * -1806534285 << 9);
            this.timeLeft = var3.timeLeft * -97126359;
            this.randomMin = var3.randomMin * -2026993247;
            this.randomMax = var3.randomMax * 1788328873;
            this.randomSprites = var3.randomSprites;
            this.randomPick = var3.randomPick;
            this.scaleX = var3.scaleX * -1109864149;
            this.scaleY = var3.scaleY * 2129590709;
         } else {
            this.animId = -2029409371;
            this.swapped = false;
            this.elevation = 0;
            this.timeLeft = 0;
            this.randomMin = 0;
            this.randomMax = 0;
            this.randomSprites = null;
            this.randomPick = false;
            this.scaleX = 964948224;
            this.scaleY = 1652041984;
            this.height = 0;
         }
      } else if(null != this.actor) {
         int var5 = computeActorId(this.actor);
         if(var1 != var5) {
            this.animId = var5 * 2029409371;
            ModelDefinition var6 = this.actor.definition;
            if(null != var6.frameIds) {
               var6 = var6.resolveSubModel(VarpStore.varps, 2014597919);
            }

            if(var6 != null) {
               this.elevation = 309534755 * (var6.heightOffset * -1676104127 << 9);
               this.height = (var6.minimapHeight * 2096372705 << 9) * 1213459959;
               this.timeLeft = var6.ambientShade * 2084372921;
               this.swapped = var6.tintable;
               this.scaleX = -602464943 * var6.fogMax;
               this.scaleY = -2035273373 * var6.lightIntensity << 0;
            } else {
               this.height = 0;
               this.elevation = 0;
               this.timeLeft = 0;
               this.swapped = this.actor.definition.tintable;
               this.scaleX = 964948224;
               this.scaleY = 1652041984;
            }
         }
      } else if(null != this.npc) {
         this.animId = NumericDefinition.resolveChannel(this.npc, -1185135568) * 2029409371;
         this.swapped = this.npc.teleporting;
         this.elevation = 309534755 * (this.npc.attachedCount * 1405038625 << 9);
         this.height = 0;
         this.timeLeft = this.npc.deathTimer * -1021613199;
         this.scaleX = 964948224;
         this.scaleY = 1652041984;
      }

      if(var1 != this.animId * -1355891757 || var2 != this.swapped) {
         if(null != this.sceneObject) {
            EffectManager.scene.detachChild(this.sceneObject);
            this.sceneObject = null;
            this.model = null;
            this.modelDef = null;
         }
      }

   }

   /**
    * Builds and files an entry exactly as spawnEffect does. The first non-null source decides the
    * container.
    */
   public static void spawnEffectDirect(int var0, int var1, int var2, int var3, LocDef var4, NpcEntity var5, ResourceEntry var6) {
      TemporaryLoc var7 = new TemporaryLoc();
      var7.plane = var0 * 382178723;
      var7.minX = (var1 << 9) * 1496808777;
      var7.minY = -1312350871 * (var2 << 9);
      int var8;
      if(var4 != null) {
         var7.def = var4;
         var8 = 1709540075 * var4.sizeX;
         int var9 = var4.sizeY * 1373170891;
         if(1 == var3 || var3 == 3) {
            var8 = 1373170891 * var4.sizeY;
            var9 = 1709540075 * var4.sizeX;
         }

         var7.maxX = 766183801 * (var1 + var8 << 9);
         var7.maxY = (var9 + var2 << 9) * 1760946309;
         var7.animId = var4.animId * 1365673541;
         var7.swapped = var4.swapped;
         var7.elevation = 309534755 * (var4.elevation * -1806534285 << 9);
         var7.timeLeft = var4.timeLeft * -97126359;
         var7.randomMin = var4.randomMin * -2026993247;
         var7.randomMax = var4.randomMax * 1788328873;
         var7.randomSprites = var4.randomSprites;
         var7.randomPick = var4.randomPick;
         var7.scaleX = var4.scaleX * -1109864149;
         var7.scaleY = var4.scaleY * 2129590709;
         var7.height = 1213459959 * (var4.height * -1198573895 << 9);
         if(null != var4.transforms) {
            var7.needsUpdate = true;
            var7.refresh(698926165);
         }

         if(null != var7.randomSprites) {
            var7.randomTimer = (var7.randomMin * 121702383 + (int)(Math.random() * (double)(var7.randomMax * -585477631 - var7.randomMin * 121702383))) * -63062801;
         }

         worldList.linkLast(var7, (byte)-106);
      } else if(null != var5) {
         var7.actor = var5;
         ModelDefinition var10 = var5.definition;
         if(null != var10.frameIds) {
            var7.needsUpdate = true;
            var10 = var10.resolveSubModel(VarpStore.varps, 1780044667);
         }

         if(null != var10) {
            var7.maxX = 766183801 * (-134544957 * var10.modelSize + var1 << 9);
            var7.maxY = (var2 + -134544957 * var10.modelSize << 9) * 1760946309;
            var7.animId = computeActorId(var5) * 2029409371;
            var7.swapped = var10.tintable;
            var7.elevation = 309534755 * (var10.heightOffset * -1676104127 << 9);
            var7.timeLeft = 2084372921 * var10.ambientShade;
            var7.scaleX = var10.fogMax * -602464943;
            var7.scaleY = var10.lightIntensity * -2035273373 << 0;
            var7.height = (2096372705 * var10.minimapHeight << 9) * 1213459959;
         }

         localList.linkLast(var7, (byte)-93);
      } else if(null != var6) {
         var7.npc = var6;
         var7.maxX = (var1 + var6.getFacing((byte)84) << 9) * 766183801;
         var7.maxY = (var2 + var6.getFacing((byte)63) << 9) * 1760946309;
         var7.animId = NumericDefinition.resolveChannel(var6, 436418381) * 2029409371;
         var7.swapped = var6.teleporting;
         var7.elevation = 309534755 * (var6.attachedCount * 1405038625 << 9);
         var7.timeLeft = var6.deathTimer * -1021613199;
         var7.scaleX = 964948224;
         var7.scaleY = 1652041984;
         var7.height = 0;
         cacheTable.put(var7, -1113727003 * var6.index);
      }

   }

   /**
    * Chooses a sound id from the current step. It is wanderRange when there is no step or the path
    * is blocked, equipSlotD for the offset and rotation group, equipSlotB for the size and scale
    * group, and defaultSoundId otherwise.
    */
   static int computeSoundId(ResourceEntry var0) {
      int var1 = var0.defaultSoundId * 1802076335;
      ClientUi var2 = var0.actionState(1715377167);
      int var3 = var0.fallbackAnim.getSequenceId(-344234277);
      if(-1 != var3 && !var0.fallbackAnim.forced) {
         if(var2.offsetX * 683180281 != var3 && var3 != -62883063 * var2.offsetY && var2.rotation * 191797051 != var3 && var2.offsetZ * -522675027 != var3) {
            if(1512055223 * var2.sizeX == var3 || var2.scaleX * -128824959 == var3 || -1011693721 * var2.scaleZ == var3 || var3 == 982374505 * var2.scaleY) {
               var1 = 1335824361 * var0.equipSlotB;
            }
         } else {
            var1 = -1867216419 * var0.equipSlotD;
         }
      } else {
         var1 = 1961862753 * var0.wanderRange;
      }

      return var1;
   }

   /**
    * The entry is looked up by entityKey, the same key spawnEffect used.
    */
   public static void removeForNpcAlt(ResourceEntry var0) {
      TemporaryLoc var1 = (TemporaryLoc)cacheTable.get(-1113727003 * var0.index);
      if(var1 != null) {
         if(null != var1.sceneObject) {
            EffectManager.scene.detachChild(var1.sceneObject);
            var1.sceneObject = null;
         }

         var1.unlink(-525220915);
      }

   }

   /**
    * Removes the first world entry at that plane, tile and def id. Duplicates remain.
    */
   public static void removeBySpotAlt(int var0, int var1, int var2, LocDef var3) {
      TemporaryLoc var4;
      for(var4 = (TemporaryLoc)worldList.lastNodeOrNull(-470855106); var4 != null; var4 = (TemporaryLoc)worldList.nextFromCursorCheck(-1480309668)) {
         if(var0 == 2006337035 * var4.plane && -595458823 * var4.minX == var1 << 9 << 0 << 0 && var2 << 9 << 0 << 0 << 0 == -936688935 * var4.minY && -1747274455 * var3.id == var4.def.id * -1747274455) {
            break;
         }
      }

      if(null != var4) {
         if(null != var4.sceneObject) {
            EffectManager.scene.detachChild(var4.sceneObject);
            var4.sceneObject = null;
         }

         if(null != var4.secondaryObject) {
            EffectManager.scene.detachChild(var4.secondaryObject);
            var4.secondaryObject = null;
         }

         var4.unlink(-829255205);
      }

   }

   /**
    * Same teardown as clearAllObjects. World entries are always cleared, and actor and npc entries
    * only when var0 is set.
    */
   public static void releaseAllObjects(boolean var0) {
      for(TemporaryLoc var1 = (TemporaryLoc)worldList.lastNodeOrNull(291851835); var1 != null; var1 = (TemporaryLoc)worldList.nextFromCursorCheck(-1480309668)) {
         if(var1.sceneObject != null) {
            EffectManager.scene.detachChild(var1.sceneObject);
            var1.sceneObject = null;
         }

         if(var1.secondaryObject != null) {
            EffectManager.scene.detachChild(var1.secondaryObject);
            var1.secondaryObject = null;
         }

         var1.unlink(209353532);
      }

      if(var0) {
         TemporaryLoc var3;
         for(var3 = (TemporaryLoc)localList.lastNodeOrNull(637928018); null != var3; var3 = (TemporaryLoc)localList.nextFromCursorCheck(-1480309668)) {
            if(var3.sceneObject != null) {
               EffectManager.scene.detachChild(var3.sceneObject);
               var3.sceneObject = null;
            }

            var3.unlink(112615614);
         }

         var3 = (TemporaryLoc)cacheTable.rewindNext(-982176218);

         while(null != var3) {
            if(null != var3.sceneObject) {
               EffectManager.scene.detachChild(var3.sceneObject);
               var3.sceneObject = null;
            }

            var3.unlink(-2008910231);
            var3 = (TemporaryLoc)cacheTable.nextFromBuckets((byte)-69);
         }
      }

   }

   /**
    * Removes the first world entry at that plane, tile and def id. Duplicates remain.
    */
   public static void removeBySpotB(int var0, int var1, int var2, LocDef var3) {
      TemporaryLoc var4;
      for(var4 = (TemporaryLoc)worldList.lastNodeOrNull(-520307044); var4 != null; var4 = (TemporaryLoc)worldList.nextFromCursorCheck(-1480309668)) {
         if(var0 == 2006337035 * var4.plane && -595458823 * var4.minX == var1 << 9 << 0 << 0 && var2 << 9 << 0 << 0 << 0 == -936688935 * var4.minY && -1747274455 * var3.id == var4.def.id * -1747274455) {
            break;
         }
      }

      if(null != var4) {
         if(null != var4.sceneObject) {
            EffectManager.scene.detachChild(var4.sceneObject);
            var4.sceneObject = null;
         }

         if(null != var4.secondaryObject) {
            EffectManager.scene.detachChild(var4.secondaryObject);
            var4.secondaryObject = null;
         }

         var4.unlink(-2121451919);
      }

   }

   /**
    * The actor is matched by reference, and only the first matching entry is removed.
    */
   public static void removeForActorAlt(NpcEntity var0) {
      TemporaryLoc var1;
      for(var1 = (TemporaryLoc)localList.lastNodeOrNull(1296564092); null != var1; var1 = (TemporaryLoc)localList.nextFromCursorCheck(-1480309668)) {
         if(var1.actor == var0) {
            break;
         }
      }

      if(null != var1) {
         if(var1.sceneObject != null) {
            EffectManager.scene.detachChild(var1.sceneObject);
            var1.sceneObject = null;
         }

         var1.unlink(-1613311281);
      }

   }

   /**
    * Removes the first world entry at that plane, tile and def id. Duplicates remain.
    */
   public static void removeBySpotC(int var0, int var1, int var2, LocDef var3) {
      TemporaryLoc var4;
      for(var4 = (TemporaryLoc)worldList.lastNodeOrNull(132379701); var4 != null; var4 = (TemporaryLoc)worldList.nextFromCursorCheck(-1480309668)) {
         if(var0 == 2006337035 * var4.plane && -595458823 * var4.minX == var1 << 9 << 0 << 0 && var2 << 9 << 0 << 0 << 0 == -936688935 * var4.minY && -1747274455 * var3.id == var4.def.id * -1747274455) {
            break;
         }
      }

      if(null != var4) {
         if(null != var4.sceneObject) {
            EffectManager.scene.detachChild(var4.sceneObject);
            var4.sceneObject = null;
         }

         if(null != var4.secondaryObject) {
            EffectManager.scene.detachChild(var4.secondaryObject);
            var4.secondaryObject = null;
         }

         var4.unlink(-744241100);
      }

   }

   /**
    * state starts at 0. The first updateAll for an entry whose classification is not 0 therefore
    * goes through the state-change branch.
    */
   TemporaryLoc() {
      try {
         this.state = 0;
      } catch (RuntimeException var2) {
         throw ErrorWrapper.wrap(var2, "ach.<init>(" + ')');
      }
   }

   /**
    * The entry is looked up by entityKey. Nothing happens when no entry is stored for it.
    */
   public static void removeForNpc(ResourceEntry var0) {
      TemporaryLoc var1 = (TemporaryLoc)cacheTable.get(-1113727003 * var0.index);
      if(var1 != null) {
         if(null != var1.sceneObject) {
            EffectManager.scene.detachChild(var1.sceneObject);
            var1.sceneObject = null;
         }

         var1.unlink(-577663665);
      }

   }

   /**
    * Removes the first world entry at that plane, tile and def id. Duplicates remain.
    */
   public static void removeBySpotD(int var0, int var1, int var2, LocDef var3) {
      TemporaryLoc var4;
      for(var4 = (TemporaryLoc)worldList.lastNodeOrNull(1270552309); var4 != null; var4 = (TemporaryLoc)worldList.nextFromCursorCheck(-1480309668)) {
         if(var0 == 2006337035 * var4.plane && -595458823 * var4.minX == var1 << 9 << 0 << 0 && var2 << 9 << 0 << 0 << 0 == -936688935 * var4.minY && -1747274455 * var3.id == var4.def.id * -1747274455) {
            break;
         }
      }

      if(null != var4) {
         if(null != var4.sceneObject) {
            EffectManager.scene.detachChild(var4.sceneObject);
            var4.sceneObject = null;
         }

         if(null != var4.secondaryObject) {
            EffectManager.scene.detachChild(var4.secondaryObject);
            var4.secondaryObject = null;
         }

         var4.unlink(-1079913547);
      }

   }

   /**
    * Returns -1 when a variant is required but does not resolve. Otherwise it follows the state
    * split: resizeX when idle or blocked, fogMin, resizeY, or fogMinB.
    */
   static int computeActorId(NpcEntity var0) {
      ModelDefinition var1 = var0.definition;
      if(null != var1.frameIds) {
         var1 = var1.resolveSubModel(VarpStore.varps, -1966277936);
         if(var1 == null) {
            return -1;
         }
      }

      int var2 = var1.fogMinB * -827444699;
      ClientUi var3 = var0.actionState(-1842692648);
      int var4 = var0.fallbackAnim.getSequenceId(1602045035);
      if(var4 != -1 && !var0.fallbackAnim.forced) {
         if(683180281 * var3.offsetX != var4 && var4 != var3.offsetY * -62883063 && var4 != var3.rotation * 191797051 && var4 != var3.offsetZ * -522675027) {
            if(1512055223 * var3.sizeX == var4 || -128824959 * var3.scaleX == var4 || var4 == var3.scaleZ * -1011693721 || var4 == 982374505 * var3.scaleY) {
               var2 = 195432809 * var1.resizeY;
            }
         } else {
            var2 = -680999981 * var1.fogMin;
         }
      } else {
         var2 = 2066594205 * var1.resizeX;
      }

      return var2;
   }

   /**
    * Same choice as computeActorId, returning -1 when the variant does not resolve.
    */
   static int computeActorIdAlt(NpcEntity var0) {
      ModelDefinition var1 = var0.definition;
      if(null != var1.frameIds) {
         var1 = var1.resolveSubModel(VarpStore.varps, 897472675);
         if(var1 == null) {
            return -1;
         }
      }

      int var2 = var1.fogMinB * -827444699;
      ClientUi var3 = var0.actionState(534469874);
      int var4 = var0.fallbackAnim.getSequenceId(-119072020);
      if(var4 != -1 && !var0.fallbackAnim.forced) {
         if(683180281 * var3.offsetX != var4 && var4 != var3.offsetY * -62883063 && var4 != var3.rotation * 191797051 && var4 != var3.offsetZ * -522675027) {
            if(1512055223 * var3.sizeX == var4 || -128824959 * var3.scaleX == var4 || var4 == var3.scaleZ * -1011693721 || var4 == 982374505 * var3.scaleY) {
               var2 = 195432809 * var1.resizeY;
            }
         } else {
            var2 = -680999981 * var1.fogMin;
         }
      } else {
         var2 = 2066594205 * var1.resizeX;
      }

      return var2;
   }

   /**
    * World entries only get the path update. Actor and npc entries also re-check their state,
    * animation and bounds first. The four arguments are passed on to updateActorPath unchanged.
    */
   public static void updateAll(int var0, int var1, int var2, int var3) {
      TemporaryLoc var4;
      for(var4 = (TemporaryLoc)worldList.lastNodeOrNull(-99150197); null != var4; var4 = (TemporaryLoc)worldList.nextFromCursorCheck(-1480309668)) {
         MapRegionLoader.updateActorPath(var4, var0, var1, var2, var3, -2144251590);
      }

      for(var4 = (TemporaryLoc)localList.lastNodeOrNull(874717078); var4 != null; var4 = (TemporaryLoc)localList.nextFromCursorCheck(-1480309668)) {
         // State classification works on the current step. It is 0 when there is no step (-1) or
         // the path is blocked. It is 2 when the step equals offsetX, offsetY, rotation or
         // offsetZ, 3 when it equals sizeX, scaleX, scaleZ or scaleY, and 1 otherwise.
         // computeSoundId and computeActorId use the same split.
         int var5 = 1;
         ClientUi var6 = var4.actor.actionState(-1647641157);
         int var7 = var4.actor.fallbackAnim.getSequenceId(-1305814455);
         if(-1 != var7 && !var4.actor.fallbackAnim.forced) {
            if(683180281 * var6.offsetX != var7 && var6.offsetY * -62883063 != var7 && var6.rotation * 191797051 != var7 && var7 != var6.offsetZ * -522675027) {
               if(1512055223 * var6.sizeX == var7 || var7 == var6.scaleX * -128824959 || var7 == var6.scaleZ * -1011693721 || var7 == 982374505 * var6.scaleY) {
                  var5 = 3;
               }
            } else {
               var5 = 2;
            }
         } else {
            var5 = 0;
         }

         // Nothing is re-resolved while the state stays the same, so the current animation keeps
         // playing.
         if(-1424493917 * var4.state != var5) {
            int var8 = computeActorId(var4.actor);
            ModelDefinition var9 = var4.actor.definition;
            if(null != var9.frameIds) {
               var9 = var9.resolveSubModel(VarpStore.varps, -1637356029);
            }

            if(var9 != null && var8 != -1) {
               // When the animation and tint are unchanged, the object keeps playing and only
               // state and timeLeft are refreshed.
               if(-1355891757 * var4.animId == var8 && var9.tintable == var4.swapped) {
                  var4.state = var5 * -349089525;
                  var4.timeLeft = 2084372921 * var9.ambientShade;
               } else {
                  boolean var10 = false;
                  // When the animation differs and an object is live, timeLeft is lowered on each
                  // call and the swap waits until it runs out. Until then state keeps its old
                  // value, so this branch is taken again on later calls.
                  if(var4.sceneObject != null) {
                     var4.timeLeft -= 1791393280;
                     if(var4.timeLeft * -377746241 <= 0) {
                        EffectManager.scene.detachChild(var4.sceneObject);
                        var4.sceneObject = null;
                        var10 = true;
                     }
                  } else {
                     var10 = true;
                  }

                  if(var10) {
                     var4.timeLeft = var9.ambientShade * 2084372921;
                     var4.model = null;
                     var4.modelDef = null;
                     var4.animId = var8 * 2029409371;
                     var4.swapped = var9.tintable;
                     var4.state = var5 * -349089525;
                  }
               }
            } else {
               // When no variant or animation id is found, the entry falls back to defaults.
               // sceneObject is left untouched.
               var4.animId = -2029409371;
               var4.swapped = false;
               var4.state = var5 * -349089525;
            }
         }

         // The bounds follow the actor's current position, with the width taken as getExtent << 8.
         // For example, extent 2 at X 3200 gives 3200..3712.
         Vector3 var16 = var4.actor.getSnapshot().stateB;
         var4.minX = 1496808777 * (int)var16.posX;
         var4.maxX = ((int)var16.posX + (var4.actor.getFacing((byte)35) << 8)) * 766183801;
         var4.minY = (int)var16.posZ * -1312350871;
         var4.maxY = ((int)var16.posZ + (var4.actor.getFacing((byte)83) << 8)) * 1760946309;
         // The plane is copied on every call so that the plane check in renderEffect follows the
         // actor.
         var4.plane = ((NpcEntity)var4.actor).plane * 382178723;
         MapRegionLoader.updateActorPath(var4, var0, var1, var2, var3, -2129027946);
      }

      // Npc entries are walked in hash-bucket order. The logic matches the actor loop, but the
      // animation comes from resolveChannel and the tint from teleporting.
      var4 = (TemporaryLoc)cacheTable.rewindNext(-1255263136);

      while(true) {
         while(var4 != null) {
            int var14 = 1;
            ClientUi var13 = var4.npc.actionState(-158752953);
            int var10 = var4.npc.fallbackAnim.getSequenceId(1625021344);
            if(var10 != -1 && !var4.npc.fallbackAnim.forced) {
               if(683180281 * var13.offsetX != var10 && var13.offsetY * -62883063 != var10 && var10 != var13.rotation * 191797051 && var10 != -522675027 * var13.offsetZ) {
                  if(var13.sizeX * 1512055223 == var10 || var10 == -128824959 * var13.scaleX || -1011693721 * var13.scaleZ == var10 || var10 == 982374505 * var13.scaleY) {
                     var14 = 3;
                  }
               } else {
                  var14 = 2;
               }
            } else {
               var14 = 0;
            }

            if(-1424493917 * var4.state != var14) {
               int var11 = NumericDefinition.resolveChannel(var4.npc, 1610605751);
               if(var11 == var4.animId * -1355891757 && var4.npc.teleporting == var4.swapped) {
                  var4.timeLeft = -1021613199 * var4.npc.deathTimer;
                  var4.state = var14 * -349089525;
               } else {
                  boolean var12 = false;
                  if(var4.sceneObject != null) {
                     var4.timeLeft -= 1791393280;
                     if(-377746241 * var4.timeLeft <= 0) {
                        EffectManager.scene.detachChild(var4.sceneObject);
                        var4.sceneObject = null;
                        var12 = true;
                     }
                  } else {
                     var12 = true;
                  }

                  if(var12) {
                     var4.timeLeft = var4.npc.deathTimer * -1021613199;
                     var4.model = null;
                     var4.modelDef = null;
                     var4.animId = var11 * 2029409371;
                     var4.swapped = var4.npc.teleporting;
                     var4.state = var14 * -349089525;
                  }
               }
            }

            Vector3 var18 = var4.npc.getSnapshot().stateB;
            var4.minX = (int)var18.posX * 1496808777;
            var4.maxX = ((int)var18.posX + (var4.npc.getFacing((byte)70) << 8)) * 766183801;
            var4.minY = (int)var18.posZ * -1312350871;
            var4.maxY = ((int)var18.posZ + (var4.npc.getFacing((byte)24) << 8)) * 1760946309;
            var4.plane = ((ResourceEntry)var4.npc).plane * 382178723;
            MapRegionLoader.updateActorPath(var4, var0, var1, var2, var3, -2112444246);
            var4 = (TemporaryLoc)cacheTable.nextFromBuckets((byte)-89);
         }

         return;
      }
   }

   /**
    * Does the same as updateAll: a path update for world entries, plus a state, animation and
    * bounds pass for actor and npc entries.
    */
   public static void updateAllAlt(int var0, int var1, int var2, int var3) {
      TemporaryLoc var4;
      for(var4 = (TemporaryLoc)worldList.lastNodeOrNull(538448556); null != var4; var4 = (TemporaryLoc)worldList.nextFromCursorCheck(-1480309668)) {
         MapRegionLoader.updateActorPath(var4, var0, var1, var2, var3, -2109033930);
      }

      for(var4 = (TemporaryLoc)localList.lastNodeOrNull(-78929083); var4 != null; var4 = (TemporaryLoc)localList.nextFromCursorCheck(-1480309668)) {
         int var5 = 1;
         ClientUi var6 = var4.actor.actionState(-419648003);
         int var7 = var4.actor.fallbackAnim.getSequenceId(-1568574314);
         if(-1 != var7 && !var4.actor.fallbackAnim.forced) {
            if(683180281 * var6.offsetX != var7 && var6.offsetY * -62883063 != var7 && var6.rotation * 191797051 != var7 && var7 != var6.offsetZ * -522675027) {
               if(1512055223 * var6.sizeX == var7 || var7 == var6.scaleX * -128824959 || var7 == var6.scaleZ * -1011693721 || var7 == 982374505 * var6.scaleY) {
                  var5 = 3;
               }
            } else {
               var5 = 2;
            }
         } else {
            var5 = 0;
         }

         if(-1424493917 * var4.state != var5) {
            int var8 = computeActorId(var4.actor);
            ModelDefinition var9 = var4.actor.definition;
            if(null != var9.frameIds) {
               var9 = var9.resolveSubModel(VarpStore.varps, -1425160126);
            }

            if(var9 != null && var8 != -1) {
               if(-1355891757 * var4.animId == var8 && var9.tintable == var4.swapped) {
                  var4.state = var5 * -349089525;
                  var4.timeLeft = 2084372921 * var9.ambientShade;
               } else {
                  boolean var10 = false;
                  if(var4.sceneObject != null) {
                     var4.timeLeft -= 1791393280;
                     if(var4.timeLeft * -377746241 <= 0) {
                        EffectManager.scene.detachChild(var4.sceneObject);
                        var4.sceneObject = null;
                        var10 = true;
                     }
                  } else {
                     var10 = true;
                  }

                  if(var10) {
                     var4.timeLeft = var9.ambientShade * 2084372921;
                     var4.model = null;
                     var4.modelDef = null;
                     var4.animId = var8 * 2029409371;
                     var4.swapped = var9.tintable;
                     var4.state = var5 * -349089525;
                  }
               }
            } else {
               var4.animId = -2029409371;
               var4.swapped = false;
               var4.state = var5 * -349089525;
            }
         }

         Vector3 var16 = var4.actor.getSnapshot().stateB;
         var4.minX = 1496808777 * (int)var16.posX;
         var4.maxX = ((int)var16.posX + (var4.actor.getFacing((byte)41) << 8)) * 766183801;
         var4.minY = (int)var16.posZ * -1312350871;
         var4.maxY = ((int)var16.posZ + (var4.actor.getFacing((byte)26) << 8)) * 1760946309;
         var4.plane = ((NpcEntity)var4.actor).plane * 382178723;
         MapRegionLoader.updateActorPath(var4, var0, var1, var2, var3, -2125472645);
      }

      var4 = (TemporaryLoc)cacheTable.rewindNext(-431747240);

      while(true) {
         while(var4 != null) {
            int var14 = 1;
            ClientUi var13 = var4.npc.actionState(-112668834);
            int var10 = var4.npc.fallbackAnim.getSequenceId(-1310565451);
            if(var10 != -1 && !var4.npc.fallbackAnim.forced) {
               if(683180281 * var13.offsetX != var10 && var13.offsetY * -62883063 != var10 && var10 != var13.rotation * 191797051 && var10 != -522675027 * var13.offsetZ) {
                  if(var13.sizeX * 1512055223 == var10 || var10 == -128824959 * var13.scaleX || -1011693721 * var13.scaleZ == var10 || var10 == 982374505 * var13.scaleY) {
                     var14 = 3;
                  }
               } else {
                  var14 = 2;
               }
            } else {
               var14 = 0;
            }

            if(-1424493917 * var4.state != var14) {
               int var11 = NumericDefinition.resolveChannel(var4.npc, -511875042);
               if(var11 == var4.animId * -1355891757 && var4.npc.teleporting == var4.swapped) {
                  var4.timeLeft = -1021613199 * var4.npc.deathTimer;
                  var4.state = var14 * -349089525;
               } else {
                  boolean var12 = false;
                  if(var4.sceneObject != null) {
                     var4.timeLeft -= 1791393280;
                     if(-377746241 * var4.timeLeft <= 0) {
                        EffectManager.scene.detachChild(var4.sceneObject);
                        var4.sceneObject = null;
                        var12 = true;
                     }
                  } else {
                     var12 = true;
                  }

                  if(var12) {
                     var4.timeLeft = var4.npc.deathTimer * -1021613199;
                     var4.model = null;
                     var4.modelDef = null;
                     var4.animId = var11 * 2029409371;
                     var4.swapped = var4.npc.teleporting;
                     var4.state = var14 * -349089525;
                  }
               }
            }

            Vector3 var18 = var4.npc.getSnapshot().stateB;
            var4.minX = (int)var18.posX * 1496808777;
            var4.maxX = ((int)var18.posX + (var4.npc.getFacing((byte)38) << 8)) * 766183801;
            var4.minY = (int)var18.posZ * -1312350871;
            var4.maxY = ((int)var18.posZ + (var4.npc.getFacing((byte)31) << 8)) * 1760946309;
            var4.plane = ((ResourceEntry)var4.npc).plane * 382178723;
            MapRegionLoader.updateActorPath(var4, var0, var1, var2, var3, -2094470380);
            var4 = (TemporaryLoc)cacheTable.nextFromBuckets((byte)-2);
         }

         return;
      }
   }

   /**
    * Keeps one entry's scene objects in step with a listener at (var2, var3) on plane var1. var4
    * is counted off randomTimer on each call.
    */
   static void renderEffect(TemporaryLoc var0, int var1, int var2, int var3, int var4) {
      // An entry with an animation id of -1 and no random sprites is skipped entirely. Any scene
      // objects it already has are left as they are.
      if(-1 != -1355891757 * var0.animId || var0.randomSprites != null) {
         int var17 = 0;
         // The base level is timeLeft scaled by the setting out of 256. For example, timeLeft 200
         // with setting 128 gives 200 * 128 >> 8 = 100.
         int var7 = -377746241 * var0.timeLeft * ScaleMode.sharedCache.toolbarE.getIndexTagged((byte)16) >> 8;
         // var17 adds up, per axis, how far the listener lies outside the box, and stays 0 while
         // the listener is inside it. Example: box X 5120..6144 with listener X 6400 adds 256.
         if(var2 > 193859785 * var0.maxX) {
            var17 += var2 - 193859785 * var0.maxX;
         } else if(var2 < var0.minX * -595458823) {
            var17 += -595458823 * var0.minX - var2;
         }

         if(var3 > 96063565 * var0.maxY) {
            var17 += var3 - 96063565 * var0.maxY;
         } else if(var3 < var0.minY * -936688935) {
            var17 += -936688935 * var0.minY - var3;
         }

         // The entry plays only when all of these hold: its elevation is nonzero, the listener is
         // within elevation + 256 of the box, the setting is nonzero, and the planes match.
         // Otherwise the else branch removes both scene objects.
         if(0 != -990998645 * var0.elevation && var17 - 256 <= var0.elevation * -990998645 && ScaleMode.sharedCache.toolbarE.getIndexTagged((byte)16) != 0 && var1 == var0.plane * 2006337035) {
            // The first 256 units past the box count as inside. The distance is shifted by 256 and
            // clamped at zero.
            var17 -= 256;
            if(var17 < 0) {
               var17 = 0;
            }

            // var8 is the falloff span from height out to elevation. If height exceeds elevation,
            // the whole elevation is used instead, so the divisor below is never negative.
            int var8 = var0.elevation * -990998645 - var0.height * -884939833;
            if(var8 < 0) {
               var8 = var0.elevation * -990998645;
            }

            // var9 is the base level scaled down by the distance beyond the inner radius
            int var9 = var7;
            int var10 = var17 - var0.height * -884939833;
            // Within height of the box the level stays at var7. The var8 > 0 check keeps the
            // division from dividing by zero. The entry test above keeps var10 at or below var8,
            // so var9 never drops below zero. Example: var7 100, elevation 2048, height 512,
            // distance 1024 gives var8 1536, var10 512, and var9 = 1024 * 100 / 1536 = 66.
            if(var10 > 0 && var8 > 0) {
               var9 = (var8 - var10) * var7 / var8;
            }

            ObjectDefinition5.sharedStore.idle((byte)120);
            // 8192 is kept when the listener sits exactly on the box centre, where atan2 has no
            // direction to give.
            int var11 = 8192;
            int var12 = (-595458823 * var0.minX + var0.maxX * 193859785) / 2 - var2;
            int var13 = (var0.maxY * 96063565 + var0.minY * -936688935) / 2 - var3;
            if(var12 != 0 || 0 != var13) {
               // atan2 returns radians, and 2607.59 is about 16384 / 2π, so this turns the angle
               // into units of 16384 per full turn. The camera yaw and a quarter turn (4096) are
               // subtracted, and & 16383 wraps the result into 0..16383 even when it goes
               // negative.
               int var14 = -(NumericDefinition.sceneX * -6418453) - (int)(Math.atan2((double)var12, (double)var13) * 2607.5945876176133D) - 4096 & 16383;
               // Folding the upper half back leaves var14 in 0..8192. Two directions mirrored
               // across the 0/8192 axis therefore give the same value.
               if(var14 > 8192) {
                  var14 = 16384 - var14;
               }

               int var15;
               // var15 grows linearly from 8192 at distance 0 to 16384 at distance 4096, and stays
               // there beyond that. For example, distance 2048 gives 12288.
               if(var17 <= 0) {
                  var15 = 8192;
               } else if(var17 >= 4096) {
                  var15 = 16384;
               } else {
                  var15 = var17 * 8192 / 4096 + 8192;
               }

               // At var15 = 8192 the result spans 4096..12288, a narrow band around the centre. At
               // var15 = 16384 it spans the full 0..16384. Example: var14 2048 and var15 12288
               // give 2048 + 3072 = 5120.
               var11 = (16384 - var15 >> 1) + var14 * var15 / 8192;
            }

            if(var0.sceneObject == null) {
               // A negative animation id only skips creating the primary object. Random sprites
               // are still handled below.
               if(var0.animId * -1355891757 >= 0) {
                  int var18;
                  // A random scale is drawn only when either bound differs from 256. When both are
                  // 256 the fixed value 256 is used.
                  if(var0.scaleX * -1507128047 != 256 || 256 != var0.scaleY * 1982374937) {
                     var18 = FileRequestTask.randomLogScale(var0.scaleY * 1982374937, var0.scaleX * -1507128047, 156803800);
                  } else {
                     var18 = 256;
                  }

                  PlaybackCursor var16;
                  // swapped picks the source. When set, the model comes from the loader, and its
                  // def and source are cached on the entry. Otherwise the store is searched each
                  // time the object has to be created.
                  if(var0.swapped) {
                     if(var0.modelDef == null) {
                        var0.modelDef = VorbisSample.load(SceneObjectDef.fallbackLoader, var0.animId * -1355891757);
                     }

                     if(null != var0.modelDef) {
                        if(null == var0.model) {
                           var0.model = var0.modelDef.loadSample();
                        }

                        if(var0.model != null) {
                           // The level is shifted left by 6 (times 64) before instantiation. For
                           // example, 66 becomes 4224.
                           var16 = (PlaybackCursor)var0.model.getComponentAt(var18, var9 << 6, var11);
                           var16.setLoopCount(-1, (byte)78);
                           EffectManager.scene.addChild(var16);
                           var0.sceneObject = var16;
                        }
                     }
                  } else {
                     ModelStore var20 = ModelStore.load(GameLoader.effectArchive, var0.animId * -1355891757, 0);
                     if(var20 != null) {
                        PlaybackCursor var24 = (PlaybackCursor)var20.toChunk().readFromBuffer(EffectManager.mixer).getComponentAt(var18, var9 << 6, var11);
                        var24.setLoopCount(-1, (byte)111);
                        EffectManager.scene.addChild(var24);
                        var0.sceneObject = var24;
                     }
                  }
               }
            } else {
               // An existing object is never recreated here. Only its level and angle follow the
               // listener.
               var0.sceneObject.setPositionScaled(var9, (short)-16009);
               var0.sceneObject.setRateKeepTarget(var11, -966816859);
            }

            if(null == var0.secondaryObject) {
               if(var0.randomSprites != null) {
                  // randomTimer counts down on every call. A new sprite is chosen only once it
                  // reaches zero while no secondary object is playing.
                  var0.randomTimer -= var4 * -63062801;
                  if(var0.randomTimer * -256314865 <= 0) {
                     int var19;
                     if(-1507128047 * var0.scaleX == 256 && 1982374937 * var0.scaleY == 256) {
                        var19 = 256;
                     } else {
                        // The scale is uniform between scaleY and scaleX. For example, 200 and 300
                        // give 200..299.
                        var19 = (int)(Math.random() * (double)(var0.scaleX * -1507128047 - var0.scaleY * 1982374937)) + 1982374937 * var0.scaleY;
                     }

                     int var21;
                     if(var0.randomPick) {
                        // With randomPick, the index is drawn only while secondaryDef is null. The
                        // chosen def is therefore kept until the secondary finishes and is
                        // cleared.
                        if(var0.secondaryDef == null) {
                           var21 = (int)(Math.random() * (double)var0.randomSprites.length);
                           var0.secondaryDef = VorbisSample.load(SceneObjectDef.fallbackLoader, var0.randomSprites[var21]);
                        }

                        if(var0.secondaryDef != null) {
                           if(var0.secondaryModel == null) {
                              var0.secondaryModel = var0.secondaryDef.loadSample();
                           }

                           if(var0.secondaryModel != null) {
                              PlaybackCursor var22 = (PlaybackCursor)var0.secondaryModel.getComponentAt(var19, var9 << 6, var11);
                              var22.setLoopCount(0, (byte)71);
                              EffectManager.scene.addChild(var22);
                              var0.secondaryObject = var22;
                              // The timer is rearmed only after an object has actually been added.
                              // If loading fails, the timer stays at or below zero and the pick is
                              // retried on the next call.
                              var0.randomTimer = (var0.randomMin * 121702383 + (int)(Math.random() * (double)(var0.randomMax * -585477631 - var0.randomMin * 121702383))) * -63062801;
                           }
                        }
                     } else {
                        var21 = (int)(Math.random() * (double)var0.randomSprites.length);
                        ModelStore var23 = ModelStore.load(GameLoader.effectArchive, var0.randomSprites[var21], 0);
                        if(null != var23) {
                           PlaybackCursor var25 = (PlaybackCursor)var23.toChunk().readFromBuffer(EffectManager.mixer).getComponentAt(var19, var9 << 6, var11);
                           var25.setLoopCount(0, (byte)10);
                           EffectManager.scene.addChild(var25);
                           var0.secondaryObject = var25;
                           var0.randomTimer = (var0.randomMin * 121702383 + (int)(Math.random() * (double)(var0.randomMax * -585477631 - var0.randomMin * 121702383))) * -63062801;
                        }
                     }
                  }
               }
            } else {
               var0.secondaryObject.setPositionScaled(var9, (short)26190);
               var0.secondaryObject.setRateKeepTarget(var11, -966816859);
               // Once the secondary has finished, all three fields are cleared so the next
               // countdown loads a fresh sprite.
               if(!var0.secondaryObject.isLinkedChecked((short)-30940)) {
                  var0.secondaryObject = null;
                  var0.secondaryDef = null;
                  var0.secondaryModel = null;
               }
            }
         } else {
            // Going out of range also drops the cached defs and sources, so coming back into range
            // reloads them.
            if(null != var0.sceneObject) {
               EffectManager.scene.detachChild(var0.sceneObject);
               var0.sceneObject = null;
               var0.model = null;
               var0.modelDef = null;
            }

            if(null != var0.secondaryObject) {
               EffectManager.scene.detachChild(var0.secondaryObject);
               var0.secondaryObject = null;
               var0.secondaryDef = null;
               var0.secondaryModel = null;
            }
         }

      }
   }

   /**
    * Reads an index from the script's int stack and writes camera.objects[index].value back onto
    * it. A bad index throws, and the exception is rethrown wrapped with the method tag.
    */
   static final void pushTransform(ScriptState var0, int var1) {
      try {
         int var2 = var0.intStack[(var0.stackTop -= -1447397981) * -2092276213];
         var0.intStack[(var0.stackTop -= 1447397981) * -2092276213 - 1] = var0.camera.entries[var2].index * -1530150847;
      } catch (RuntimeException var3) {
         throw ErrorWrapper.wrap(var3, "ach.yi(" + ')');
      }
   }
}
