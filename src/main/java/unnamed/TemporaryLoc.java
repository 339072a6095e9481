/*
 * Keeps positioned entries in three collections, each tied to one source: worldList for entries
 * built from a LocDef, localList for entries that follow an NpcEntity, and cacheTable for entries
 * that follow a ResourceEntry, keyed by that entry's index. The spawn methods derive an entry's
 * box and settings from its source and file it. The refresh and update methods re-read the source
 * and detach the main playback cursor when its id or swapped flag changes, so it is rebuilt later.
 * updateAll moves followed entries to their source's current position and passes every entry to
 * MapRegionLoader.updateActorPath. renderEffect turns a listener position into a level and an
 * angle, then creates or adjusts the entry's cursors in EffectManager.scene. The clear and remove
 * methods detach an entry's cursors from that scene before unlinking it.
 */
package unnamed;

public class TemporaryLoc extends LinkedNode {

   static final int TYPE_FLAG_A = 3;
   static final int TILE_SIZE_SHIFT = 512;
   /**
    * Entries created from an NpcEntity. Each has actor set, and updateAll, refreshPending and the
    * removeForActor methods walk this list.
    */
   static LinkedQueue localList = new LinkedQueue();
   /**
    * Entries created from a ResourceEntry, filed under that entry's index so that removeForNpc and
    * removeForNpcAlt can find one with a single get instead of a walk.
    */
   static HashTable cacheTable = new HashTable(16);
   int plane;
   /**
    * minX and minY, with maxX and maxY, bound the entry's box. The spawn methods set them from
    * tile coordinates shifted left by 9, so each tile is 512 units. For example, tileX 10 with
    * width 2 gives 5120 to 6144. updateAll resets the box of followed entries from the source's
    * position on each pass.
    */
   int minX;
   /**
    * Chooses how renderEffect loads a random secondary cursor: through VorbisSample.load, keeping
    * the result in secondaryDef, or through ModelStore.load each time.
    */
   boolean randomPick;
   int maxX;
   int maxY;
   /**
    * Countdown until renderEffect may start the next secondary cursor. It is reduced by elapsed on
    * each call while no secondary cursor exists, and it is reset to a random value from randomMin
    * up to randomMax after one starts.
    */
   int randomTimer;
   /**
    * scaleX and scaleY give the range for the random scale of both cursors. When both read 256,
    * renderEffect uses a fixed scale of 256 and draws no random value.
    */
   int scaleX;
   /**
    * Entries created from a LocDef. In this class only these get def and randomSprites, so only
    * they can gain a secondaryObject, and removeBySpot and its variants search only here.
    */
   static LinkedQueue worldList = new LinkedQueue();
   LocDef def;
   int minY;
   /**
    * The ResourceEntry that a cacheTable entry follows. Its position, plane and resolveChannel
    * result drive the entry in updateAll.
    */
   ResourceEntry npc;
   int randomMin;
   static final int TYPE_FLAG_B = 0;
   static final int TYPE_FLAG_C = 1;
   /**
    * Selects the loading path for the main cursor in renderEffect. A change in it, like a change
    * in animId, makes refresh and updateSequence detach the current sceneObject.
    */
   boolean swapped;
   /**
    * Multiplied into the base level in renderEffect. In updateAll, it is also counted down while a
    * changed id waits for the current main cursor to be dropped.
    */
   int timeLeft;
   /**
    * Last sequence classification, 0 to 3, that updateAll made for the source. Only when a newly
    * computed class differs from it does updateAll re-check animId and swapped.
    */
   int state;
   /**
    * Set at spawn when the def has transforms or the actor definition has frameIds. refreshPending
    * and refreshAllPending re-run refresh only for entries with this set.
    */
   boolean needsUpdate;
   int scaleY;
   NpcEntity actor;
   /**
    * Id of the main cursor's data. The "none" branches write -2029409371, which is -1 times the
    * write multiplier 2029409371 used elsewhere, and renderEffect builds a main cursor only for
    * ids of 0 or more.
    */
   int animId;
   /**
    * Inner radius. While the distance past the box edge stays within it, renderEffect keeps the
    * level at its base value.
    */
   int height;
   /**
    * modelDef and model cache the swapped-path data for animId. Every detach that follows an id
    * change clears both, so the next build loads data for the new id.
    */
   VorbisSample modelDef;
   ByteChunk model;
   /**
    * Main cursor attached to EffectManager.scene. It is null until renderEffect builds one, and
    * every method here that detaches it sets it back to null.
    */
   PlaybackCursor sceneObject;
   int randomMax;
   /**
    * Ids for the one-shot secondary cursor. renderEffect draws one of them at random with an index
    * from 0 to length minus 1.
    */
   int[] randomSprites;
   /**
    * Outer radius. renderEffect keeps cursors only while the distance, less 256, is within it. A
    * value of 0 makes renderEffect detach everything for the entry.
    */
   int elevation;
   VorbisSample secondaryDef;
   ByteChunk secondaryModel;
   static final int TYPE_FLAG_D = 2;
   /**
    * One-shot secondary cursor, started with loop count 0 from randomSprites. renderEffect clears
    * it, together with secondaryDef and secondaryModel, once isLinkedChecked returns false.
    */
   PlaybackCursor secondaryObject;


   /**
    * Re-runs refresh for entries in worldList and localList whose needsUpdate is set. cacheTable
    * entries are not visited, since nothing in this class sets needsUpdate on them.
    */
   public static void refreshPending() {
      TemporaryLoc loc;
      for(loc = (TemporaryLoc)worldList.lastNodeOrNull(831741917); loc != null; loc = (TemporaryLoc)worldList.nextFromCursorCheck(-1480309668)) {
         if(loc.needsUpdate) {
            loc.refresh(1815458334);
         }
      }

      for(loc = (TemporaryLoc)localList.lastNodeOrNull(1381485526); null != loc; loc = (TemporaryLoc)localList.nextFromCursorCheck(-1480309668)) {
         if(loc.needsUpdate) {
            loc.refresh(748323755);
         }
      }

   }

   /**
    * Re-reads the entry's settings from whichever source it holds: def first, then actor, then
    * npc. When animId or swapped differs from its value on entry, it detaches sceneObject so that
    * renderEffect rebuilds the main cursor with the new settings.
    */
   void refresh(int guard) {
      try {
         // The old id and flag are captured before any branch writes, so the check at the end sees
         // whether this call changed them.
         int oldAnimId = -1355891757 * this.animId;
         boolean oldSwapped = this.swapped;
         LocDef locDef;
         if(this.def != null) {
            locDef = this.def;
            IntTransform transform;
            // Scene mode 0 transforms the def through ObjectRegistry.emptyDefinitions; any other
            // mode uses VarpStore.varps.
            if(67110805 * client.sceneMode == 0) {
               if(guard == -773013570) {
                  return;
               }

               transform = ObjectRegistry.emptyDefinitions;
            } else {
               transform = VarpStore.varps;
            }

            // transform may return null. The else branch then clears every setting, so
            // renderEffect finds id -1 and no random ids and detaches the entry's cursors instead
            // of building new ones.
            locDef = locDef.transform(transform, -2139358518);
            if(locDef != null) {
               // height is not re-read in this branch, so it keeps the value set at spawn. Only
               // the null branch below resets it.
               this.animId = locDef.animId * 1365673541;
               this.swapped = locDef.swapped;
               this.elevation = 309534755 * (locDef.elevation * -1806534285 << 9);
               this.timeLeft = locDef.timeLeft * -97126359;
               this.randomMin = locDef.randomMin * -2026993247;
               this.randomMax = locDef.randomMax * 1788328873;
               this.randomSprites = locDef.randomSprites;
               this.randomPick = locDef.randomPick;
               this.scaleX = locDef.scaleX * -1109864149;
               this.scaleY = locDef.scaleY * 2129590709;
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
            // For an actor source, the other fields are re-read only when the computed id differs
            // from the stored one. An unchanged id leaves the entry as it is.
            int actorAnimId = computeActorId(this.actor);
            if(oldAnimId != actorAnimId) {
               if(guard == -773013570) {
                  return;
               }

               this.animId = actorAnimId * 2029409371;
               ModelDefinition actorDef = this.actor.definition;
               if(null != actorDef.frameIds) {
                  if(guard == -773013570) {
                     throw new IllegalStateException();
                  }

                  // resolveSubModel may return null. The defaults branch then still takes swapped
                  // from the unresolved definition's tintable flag.
                  actorDef = actorDef.resolveSubModel(VarpStore.varps, -1359562096);
               }

               if(actorDef != null) {
                  this.elevation = 309534755 * (actorDef.heightOffset * -1676104127 << 9);
                  this.height = (actorDef.minimapHeight * 2096372705 << 9) * 1213459959;
                  this.timeLeft = 2084372921 * actorDef.ambientShade;
                  this.swapped = actorDef.tintable;
                  this.scaleX = actorDef.fogMax * -602464943;
                  this.scaleY = actorDef.lightIntensity * -2035273373;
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
            if(guard == -773013570) {
               return;
            }

            // Unlike the actor branch, the npc branch copies its fields on every call, whether or
            // not the id changed.
            this.animId = NumericDefinition.resolveChannel(this.npc, -130896696) * 2029409371;
            this.swapped = this.npc.teleporting;
            this.elevation = 309534755 * (this.npc.attachedCount * 1405038625 << 9);
            this.height = 0;
            this.timeLeft = this.npc.deathTimer * -1021613199;
            this.scaleX = 964948224;
            this.scaleY = 1652041984;
         }

         // With the same id and the same swapped flag, the current main cursor stays attached and
         // keeps playing.
         if(oldAnimId == this.animId * -1355891757) {
            if(oldSwapped == this.swapped) {
               return;
            }

            if(guard == -773013570) {
               return;
            }
         }

         if(null != this.sceneObject) {
            if(guard == -773013570) {
               //继续循环
               while(true) {
               }
            }

            // Detaching and then clearing model and modelDef makes the next renderEffect call load
            // the new id's data instead of reusing the old one.
            EffectManager.scene.detachChild(this.sceneObject);
            this.sceneObject = null;
            this.model = null;
            this.modelDef = null;
         }

      } catch (RuntimeException e) {
         // Any runtime failure is rethrown wrapped, with a label for this method added.
         throw ErrorWrapper.wrap(e, "ach.f(" + ')');
      }
   }

   /**
    * Creates one entry at tile (tileX, tileY) on plane tilePlane and files it by the first non-null
    * source. A LocDef goes to worldList, an NpcEntity to localList, and a ResourceEntry to
    * cacheTable keyed by entityKey. If all three are null, the entry is built and then dropped.
    */
   public static void spawnEffect(int tilePlane, int tileX, int tileY, int rotation, LocDef locDef, NpcEntity npcEntity, ResourceEntry resourceEntry) {
      TemporaryLoc loc = new TemporaryLoc();
      // Shifting left by 0 leaves the plane value unchanged before it is stored.
      loc.plane = 382178723 * tilePlane << 0;
      // The min corner is the tile shifted left by 9. For example, tileX 10 gives 5120, which is
      // the value removeBySpot compares against later.
      loc.minX = (tileX << 9) * 1496808777;
      loc.minY = -1312350871 * (tileY << 9);
      int width;
      if(locDef != null) {
         loc.def = locDef;
         width = 1709540075 * locDef.sizeX;
         int depth = locDef.sizeY * 1373170891;
         // Rotations 1 and 3 swap the def's sizes. For example, sizeX 2 and sizeY 1 at rotation 1
         // give a box 1 tile wide and 2 tiles deep.
         if(1 == rotation || rotation == 3) {
            width = 1373170891 * locDef.sizeY;
            depth = 1709540075 * locDef.sizeX;
         }

         // The far edge lies one past the last tile. tileX 10 with width 2 gives (10 + 2) << 9 =
         // 6144.
         loc.maxX = 766183801 * (tileX + width << 9);
         loc.maxY = (depth + tileY << 9) * 1760946309;
         loc.animId = locDef.animId * 1365673541;
         loc.swapped = locDef.swapped;
         loc.elevation = 309534755 * (locDef.elevation * -1806534285 << 9);
         loc.timeLeft = locDef.timeLeft * -97126359;
         loc.randomMin = locDef.randomMin * -2026993247;
         loc.randomMax = locDef.randomMax * 1788328873;
         loc.randomSprites = locDef.randomSprites;
         loc.randomPick = locDef.randomPick;
         loc.scaleX = locDef.scaleX * -1109864149;
         loc.scaleY = locDef.scaleY * 2129590709;
         loc.height = 1213459959 * (locDef.height * -1198573895 << 9);
         // A def with transforms is flagged for later refreshPending passes and refreshed at once,
         // so the entry starts with the transformed settings rather than the raw def's.
         if(null != locDef.transforms) {
            loc.needsUpdate = true;
            loc.refresh(1979370363);
         }

         if(null != loc.randomSprites) {
            // The first countdown lies between randomMin and randomMax. For example, min 100, max
            // 300 and Math.random 0.5 give 200. The int cast truncates, so max itself is reached
            // only when max equals min.
            loc.randomTimer = (loc.randomMin * 121702383 + (int)(Math.random() * (double)(loc.randomMax * -585477631 - loc.randomMin * 121702383))) * -63062801;
         }

         worldList.linkLast(loc, (byte)-71);
      } else if(null != npcEntity) {
         loc.actor = npcEntity;
         ModelDefinition actorDef = npcEntity.definition;
         // An actor whose definition has frameIds is flagged for refreshPending, and its box is
         // built from the resolved sub-definition.
         if(null != actorDef.frameIds) {
            loc.needsUpdate = true;
            actorDef = actorDef.resolveSubModel(VarpStore.varps, 914154483);
         }

         // When resolveSubModel returns null, the box and settings stay at their zero defaults,
         // but the entry is still linked into localList.
         if(null != actorDef) {
            // Actor boxes are square, modelSize tiles on each side. For example, modelSize 2 at
            // tile 10 spans 5120 to 6144.
            loc.maxX = 766183801 * (-134544957 * actorDef.modelSize + tileX << 9);
            loc.maxY = (tileY + -134544957 * actorDef.modelSize << 9) * 1760946309;
            loc.animId = computeActorId(npcEntity) * 2029409371;
            loc.swapped = actorDef.tintable;
            loc.elevation = 309534755 * (actorDef.heightOffset * -1676104127 << 9);
            loc.timeLeft = 2084372921 * actorDef.ambientShade;
            loc.scaleX = actorDef.fogMax * -602464943;
            loc.scaleY = -2035273373 * actorDef.lightIntensity << 0;
            loc.height = (2096372705 * actorDef.minimapHeight << 9) * 1213459959;
         }

         localList.linkLast(loc, (byte)-40);
      } else if(null != resourceEntry) {
         loc.npc = resourceEntry;
         // Each axis is extended by the ResourceEntry's getFacing result, in whole tiles.
         loc.maxX = (tileX + resourceEntry.getFacing((byte)115) << 9) * 766183801;
         loc.maxY = (tileY + resourceEntry.getFacing((byte)15) << 9) * 1760946309;
         loc.animId = NumericDefinition.resolveChannel(resourceEntry, 1782316849) * 2029409371;
         loc.swapped = resourceEntry.teleporting;
         loc.elevation = 309534755 * (resourceEntry.attachedCount * 1405038625 << 9);
         loc.timeLeft = resourceEntry.deathTimer * -1021613199;
         loc.scaleX = 964948224;
         loc.scaleY = 1652041984;
         loc.height = 0;
         // The key is the ResourceEntry's index. removeForNpc and removeForNpcAlt look the entry
         // up with the same key.
         cacheTable.put(loc, -1113727003 * resourceEntry.index);
      }

   }

   /**
    * Unlinks every worldList entry after removing both of its scene objects. With includeActors set
    * it also empties localList and cacheTable, where only sceneObject is removed. The cached defs
    * and sources stay on the entries.
    */
   public static void clearAllObjects(boolean includeActors) {
      for(TemporaryLoc loc = (TemporaryLoc)worldList.lastNodeOrNull(991273342); loc != null; loc = (TemporaryLoc)worldList.nextFromCursorCheck(-1480309668)) {
         if(loc.sceneObject != null) {
            EffectManager.scene.detachChild(loc.sceneObject);
            loc.sceneObject = null;
         }

         if(loc.secondaryObject != null) {
            EffectManager.scene.detachChild(loc.secondaryObject);
            loc.secondaryObject = null;
         }

         loc.unlink(-1797096138);
      }

      if(includeActors) {
         TemporaryLoc loc;
         for(loc = (TemporaryLoc)localList.lastNodeOrNull(2127602682); null != loc; loc = (TemporaryLoc)localList.nextFromCursorCheck(-1480309668)) {
            // Only sceneObject is detached for localList and cacheTable entries. In this class
            // secondaryObject needs randomSprites, which only a LocDef supplies.
            if(loc.sceneObject != null) {
               EffectManager.scene.detachChild(loc.sceneObject);
               loc.sceneObject = null;
            }

            loc.unlink(-1363528296);
         }

         // rewindNext starts a walk across all of the table's buckets, and nextFromBuckets
         // continues it until it returns null.
         loc = (TemporaryLoc)cacheTable.rewindNext(-1068624494);

         while(null != loc) {
            if(null != loc.sceneObject) {
               EffectManager.scene.detachChild(loc.sceneObject);
               loc.sceneObject = null;
            }

            loc.unlink(-641584369);
            loc = (TemporaryLoc)cacheTable.nextFromBuckets((byte)-61);
         }
      }

   }

   /**
    * Same teardown as clearAllObjects. World entries are always cleared, and actor and npc entries
    * only when includeActors is set.
    */
   public static void resetAllObjects(boolean includeActors) {
      for(TemporaryLoc loc = (TemporaryLoc)worldList.lastNodeOrNull(1492123409); loc != null; loc = (TemporaryLoc)worldList.nextFromCursorCheck(-1480309668)) {
         if(loc.sceneObject != null) {
            EffectManager.scene.detachChild(loc.sceneObject);
            loc.sceneObject = null;
         }

         if(loc.secondaryObject != null) {
            EffectManager.scene.detachChild(loc.secondaryObject);
            loc.secondaryObject = null;
         }

         loc.unlink(-523014319);
      }

      if(includeActors) {
         TemporaryLoc loc;
         for(loc = (TemporaryLoc)localList.lastNodeOrNull(581570049); null != loc; loc = (TemporaryLoc)localList.nextFromCursorCheck(-1480309668)) {
            if(loc.sceneObject != null) {
               EffectManager.scene.detachChild(loc.sceneObject);
               loc.sceneObject = null;
            }

            loc.unlink(-1076033919);
         }

         loc = (TemporaryLoc)cacheTable.rewindNext(-1671867329);

         while(null != loc) {
            if(null != loc.sceneObject) {
               EffectManager.scene.detachChild(loc.sceneObject);
               loc.sceneObject = null;
            }

            loc.unlink(-241328136);
            loc = (TemporaryLoc)cacheTable.nextFromBuckets((byte)71);
         }
      }

   }

   /**
    * Same teardown as clearAllObjects. World entries are always cleared, and actor and npc entries
    * only when includeActors is set.
    */
   public static void removeAllObjects(boolean includeActors) {
      for(TemporaryLoc loc = (TemporaryLoc)worldList.lastNodeOrNull(1751883714); loc != null; loc = (TemporaryLoc)worldList.nextFromCursorCheck(-1480309668)) {
         if(loc.sceneObject != null) {
            EffectManager.scene.detachChild(loc.sceneObject);
            loc.sceneObject = null;
         }

         if(loc.secondaryObject != null) {
            EffectManager.scene.detachChild(loc.secondaryObject);
            loc.secondaryObject = null;
         }

         loc.unlink(-465611252);
      }

      if(includeActors) {
         TemporaryLoc loc;
         for(loc = (TemporaryLoc)localList.lastNodeOrNull(571714786); null != loc; loc = (TemporaryLoc)localList.nextFromCursorCheck(-1480309668)) {
            if(loc.sceneObject != null) {
               EffectManager.scene.detachChild(loc.sceneObject);
               loc.sceneObject = null;
            }

            loc.unlink(-442847687);
         }

         loc = (TemporaryLoc)cacheTable.rewindNext(1453054525);

         while(null != loc) {
            if(null != loc.sceneObject) {
               EffectManager.scene.detachChild(loc.sceneObject);
               loc.sceneObject = null;
            }

            loc.unlink(-268731989);
            loc = (TemporaryLoc)cacheTable.nextFromBuckets((byte)10);
         }
      }

   }

   /**
    * Same teardown as clearAllObjects. World entries are always cleared, and actor and npc entries
    * only when includeActors is set.
    */
   public static void discardAllObjects(boolean includeActors) {
      for(TemporaryLoc loc = (TemporaryLoc)worldList.lastNodeOrNull(594430915); loc != null; loc = (TemporaryLoc)worldList.nextFromCursorCheck(-1480309668)) {
         if(loc.sceneObject != null) {
            EffectManager.scene.detachChild(loc.sceneObject);
            loc.sceneObject = null;
         }

         if(loc.secondaryObject != null) {
            EffectManager.scene.detachChild(loc.secondaryObject);
            loc.secondaryObject = null;
         }

         loc.unlink(-1583929949);
      }

      if(includeActors) {
         TemporaryLoc loc;
         for(loc = (TemporaryLoc)localList.lastNodeOrNull(-631698594); null != loc; loc = (TemporaryLoc)localList.nextFromCursorCheck(-1480309668)) {
            if(loc.sceneObject != null) {
               EffectManager.scene.detachChild(loc.sceneObject);
               loc.sceneObject = null;
            }

            loc.unlink(-77864408);
         }

         loc = (TemporaryLoc)cacheTable.rewindNext(970033640);

         while(null != loc) {
            if(null != loc.sceneObject) {
               EffectManager.scene.detachChild(loc.sceneObject);
               loc.sceneObject = null;
            }

            loc.unlink(-934661808);
            loc = (TemporaryLoc)cacheTable.nextFromBuckets((byte)21);
         }
      }

   }

   /**
    * Same teardown as clearAllObjects. World entries are always cleared, and actor and npc entries
    * only when includeActors is set.
    */
   public static void flushAllObjects(boolean includeActors) {
      for(TemporaryLoc loc = (TemporaryLoc)worldList.lastNodeOrNull(1586045300); loc != null; loc = (TemporaryLoc)worldList.nextFromCursorCheck(-1480309668)) {
         if(loc.sceneObject != null) {
            EffectManager.scene.detachChild(loc.sceneObject);
            loc.sceneObject = null;
         }

         if(loc.secondaryObject != null) {
            EffectManager.scene.detachChild(loc.secondaryObject);
            loc.secondaryObject = null;
         }

         loc.unlink(-1800845318);
      }

      if(includeActors) {
         TemporaryLoc loc;
         for(loc = (TemporaryLoc)localList.lastNodeOrNull(1705246796); null != loc; loc = (TemporaryLoc)localList.nextFromCursorCheck(-1480309668)) {
            if(loc.sceneObject != null) {
               EffectManager.scene.detachChild(loc.sceneObject);
               loc.sceneObject = null;
            }

            loc.unlink(-1784330049);
         }

         loc = (TemporaryLoc)cacheTable.rewindNext(1478789121);

         while(null != loc) {
            if(null != loc.sceneObject) {
               EffectManager.scene.detachChild(loc.sceneObject);
               loc.sceneObject = null;
            }

            loc.unlink(-1446479924);
            loc = (TemporaryLoc)cacheTable.nextFromBuckets((byte)40);
         }
      }

   }

   /**
    * Removes the first world entry that matches the plane, the tile position (compared as tile <<
    * 9) and the def id. Later duplicates at the same spot remain. locDef must not be null.
    */
   public static void removeBySpot(int tilePlane, int tileX, int tileY, LocDef locDef) {
      TemporaryLoc loc;
      for(loc = (TemporaryLoc)worldList.lastNodeOrNull(126251511); loc != null; loc = (TemporaryLoc)worldList.nextFromCursorCheck(-1480309668)) {
         // A match needs the same plane, the min corner equal to the tile shifted left by 9 as at
         // spawn, and the same def id. loc.def is read without a null check, which holds for
         // worldList entries built by the spawn methods.
         if(tilePlane == 2006337035 * loc.plane && -595458823 * loc.minX == tileX << 9 << 0 << 0 && tileY << 9 << 0 << 0 << 0 == -936688935 * loc.minY && -1747274455 * locDef.id == loc.def.id * -1747274455) {
            break;
         }
      }

      // loc is null here when the loop ran out without a match.
      if(null != loc) {
         if(null != loc.sceneObject) {
            EffectManager.scene.detachChild(loc.sceneObject);
            loc.sceneObject = null;
         }

         if(null != loc.secondaryObject) {
            EffectManager.scene.detachChild(loc.secondaryObject);
            loc.secondaryObject = null;
         }

         loc.unlink(-1172101141);
      }

   }

   /**
    * Detaches and unlinks the first localList entry whose actor is npcEntity, compared by
    * reference. Later entries for the same actor remain, and nothing happens when none match.
    */
   public static void removeForActor(NpcEntity npcEntity) {
      TemporaryLoc loc;
      for(loc = (TemporaryLoc)localList.lastNodeOrNull(-636685954); null != loc; loc = (TemporaryLoc)localList.nextFromCursorCheck(-1480309668)) {
         if(loc.actor == npcEntity) {
            break;
         }
      }

      if(null != loc) {
         if(loc.sceneObject != null) {
            EffectManager.scene.detachChild(loc.sceneObject);
            loc.sceneObject = null;
         }

         loc.unlink(58704592);
      }

   }

   /**
    * Performs the same re-read as refresh without the guard argument. It copies the source's
    * settings and detaches sceneObject, clearing its cached data, when animId or swapped changed.
    */
   void updateSequence() {
      int oldAnimId = -1355891757 * this.animId;
      boolean oldSwapped = this.swapped;
      LocDef locDef;
      if(this.def != null) {
         locDef = this.def;
         IntTransform transform;
         if(67110805 * client.sceneMode == 0) {
            transform = ObjectRegistry.emptyDefinitions;
         } else {
            transform = VarpStore.varps;
         }

         locDef = locDef.transform(transform, -2133082755);
         if(locDef != null) {
            this.animId = locDef.animId * 1365673541;
            this.swapped = locDef.swapped;
            this.elevation = 309534755 * (locDef.elevation * -1806534285 << 9);
            this.timeLeft = locDef.timeLeft * -97126359;
            this.randomMin = locDef.randomMin * -2026993247;
            this.randomMax = locDef.randomMax * 1788328873;
            this.randomSprites = locDef.randomSprites;
            this.randomPick = locDef.randomPick;
            this.scaleX = locDef.scaleX * -1109864149;
            this.scaleY = locDef.scaleY * 2129590709;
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
         int actorAnimId = computeActorId(this.actor);
         if(oldAnimId != actorAnimId) {
            this.animId = actorAnimId * 2029409371;
            ModelDefinition actorDef = this.actor.definition;
            if(null != actorDef.frameIds) {
               actorDef = actorDef.resolveSubModel(VarpStore.varps, -1829240256);
            }

            if(actorDef != null) {
               this.elevation = 309534755 * (actorDef.heightOffset * -1676104127 << 9);
               this.height = (actorDef.minimapHeight * 2096372705 << 9) * 1213459959;
               this.timeLeft = actorDef.ambientShade * 2084372921;
               this.swapped = actorDef.tintable;
               this.scaleX = -602464943 * actorDef.fogMax;
               this.scaleY = -2035273373 * actorDef.lightIntensity << 0;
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

      // Either change alone is enough to drop the main cursor. The secondary cursor is left
      // running.
      if(oldAnimId != this.animId * -1355891757 || oldSwapped != this.swapped) {
         if(null != this.sceneObject) {
            EffectManager.scene.detachChild(this.sceneObject);
            this.sceneObject = null;
            this.model = null;
            this.modelDef = null;
         }
      }

   }

   /**
    * Makes the same pass as refreshPending: refresh runs for flagged entries in worldList and
    * localList.
    */
   public static void refreshAllPending() {
      TemporaryLoc loc;
      for(loc = (TemporaryLoc)worldList.lastNodeOrNull(1320517384); loc != null; loc = (TemporaryLoc)worldList.nextFromCursorCheck(-1480309668)) {
         if(loc.needsUpdate) {
            loc.refresh(814514162);
         }
      }

      for(loc = (TemporaryLoc)localList.lastNodeOrNull(261429003); null != loc; loc = (TemporaryLoc)localList.nextFromCursorCheck(-1480309668)) {
         if(loc.needsUpdate) {
            loc.refresh(689923024);
         }
      }

   }

   /**
    * Builds and files an entry with the same steps as spawnEffect: a LocDef goes to worldList, an
    * NpcEntity to localList, and a ResourceEntry to cacheTable.
    */
   public static void spawnEffectQueued(int tilePlane, int tileX, int tileY, int rotation, LocDef locDef, NpcEntity npcEntity, ResourceEntry resourceEntry) {
      TemporaryLoc loc = new TemporaryLoc();
      loc.plane = tilePlane * 382178723;
      loc.minX = (tileX << 9) * 1496808777;
      loc.minY = -1312350871 * (tileY << 9);
      int width;
      if(locDef != null) {
         loc.def = locDef;
         width = 1709540075 * locDef.sizeX;
         int depth = locDef.sizeY * 1373170891;
         if(1 == rotation || rotation == 3) {
            width = 1373170891 * locDef.sizeY;
            depth = 1709540075 * locDef.sizeX;
         }

         loc.maxX = 766183801 * (tileX + width << 9);
         loc.maxY = (depth + tileY << 9) * 1760946309;
         loc.animId = locDef.animId * 1365673541;
         loc.swapped = locDef.swapped;
         loc.elevation = 309534755 * (locDef.elevation * -1806534285 << 9);
         loc.timeLeft = locDef.timeLeft * -97126359;
         loc.randomMin = locDef.randomMin * -2026993247;
         loc.randomMax = locDef.randomMax * 1788328873;
         loc.randomSprites = locDef.randomSprites;
         loc.randomPick = locDef.randomPick;
         loc.scaleX = locDef.scaleX * -1109864149;
         loc.scaleY = locDef.scaleY * 2129590709;
         loc.height = 1213459959 * (locDef.height * -1198573895 << 9);
         if(null != locDef.transforms) {
            loc.needsUpdate = true;
            // Refreshing at once puts the transformed settings in place before the first timer is
            // drawn below.
            loc.refresh(990628820);
         }

         if(null != loc.randomSprites) {
            loc.randomTimer = (loc.randomMin * 121702383 + (int)(Math.random() * (double)(loc.randomMax * -585477631 - loc.randomMin * 121702383))) * -63062801;
         }

         worldList.linkLast(loc, (byte)-38);
      } else if(null != npcEntity) {
         loc.actor = npcEntity;
         ModelDefinition actorDef = npcEntity.definition;
         if(null != actorDef.frameIds) {
            loc.needsUpdate = true;
            actorDef = actorDef.resolveSubModel(VarpStore.varps, 1308538827);
         }

         if(null != actorDef) {
            loc.maxX = 766183801 * (-134544957 * actorDef.modelSize + tileX << 9);
            loc.maxY = (tileY + -134544957 * actorDef.modelSize << 9) * 1760946309;
            loc.animId = computeActorId(npcEntity) * 2029409371;
            loc.swapped = actorDef.tintable;
            loc.elevation = 309534755 * (actorDef.heightOffset * -1676104127 << 9);
            loc.timeLeft = 2084372921 * actorDef.ambientShade;
            loc.scaleX = actorDef.fogMax * -602464943;
            loc.scaleY = actorDef.lightIntensity * -2035273373 << 0;
            loc.height = (2096372705 * actorDef.minimapHeight << 9) * 1213459959;
         }

         localList.linkLast(loc, (byte)-46);
      } else if(null != resourceEntry) {
         loc.npc = resourceEntry;
         loc.maxX = (tileX + resourceEntry.getFacing((byte)113) << 9) * 766183801;
         loc.maxY = (tileY + resourceEntry.getFacing((byte)5) << 9) * 1760946309;
         loc.animId = NumericDefinition.resolveChannel(resourceEntry, -1740322297) * 2029409371;
         loc.swapped = resourceEntry.teleporting;
         loc.elevation = 309534755 * (resourceEntry.attachedCount * 1405038625 << 9);
         loc.timeLeft = resourceEntry.deathTimer * -1021613199;
         loc.scaleX = 964948224;
         loc.scaleY = 1652041984;
         loc.height = 0;
         cacheTable.put(loc, -1113727003 * resourceEntry.index);
      }

   }

   /**
    * Performs the same re-read as updateSequence. The main cursor is dropped when the id or the
    * swapped flag changes.
    */
   void updateSequenceAlt() {
      int oldAnimId = -1355891757 * this.animId;
      boolean oldSwapped = this.swapped;
      LocDef locDef;
      if(this.def != null) {
         locDef = this.def;
         IntTransform transform;
         if(67110805 * client.sceneMode == 0) {
            transform = ObjectRegistry.emptyDefinitions;
         } else {
            transform = VarpStore.varps;
         }

         locDef = locDef.transform(transform, -2125840398);
         if(locDef != null) {
            this.animId = locDef.animId * 1365673541;
            this.swapped = locDef.swapped;
            this.elevation = 309534755 * (locDef.elevation * -1806534285 << 9);
            this.timeLeft = locDef.timeLeft * -97126359;
            this.randomMin = locDef.randomMin * -2026993247;
            this.randomMax = locDef.randomMax * 1788328873;
            this.randomSprites = locDef.randomSprites;
            this.randomPick = locDef.randomPick;
            this.scaleX = locDef.scaleX * -1109864149;
            this.scaleY = locDef.scaleY * 2129590709;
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
         int actorAnimId = computeActorId(this.actor);
         if(oldAnimId != actorAnimId) {
            this.animId = actorAnimId * 2029409371;
            ModelDefinition actorDef = this.actor.definition;
            if(null != actorDef.frameIds) {
               actorDef = actorDef.resolveSubModel(VarpStore.varps, 2014597919);
            }

            if(actorDef != null) {
               this.elevation = 309534755 * (actorDef.heightOffset * -1676104127 << 9);
               this.height = (actorDef.minimapHeight * 2096372705 << 9) * 1213459959;
               this.timeLeft = actorDef.ambientShade * 2084372921;
               this.swapped = actorDef.tintable;
               this.scaleX = -602464943 * actorDef.fogMax;
               this.scaleY = -2035273373 * actorDef.lightIntensity << 0;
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

      if(oldAnimId != this.animId * -1355891757 || oldSwapped != this.swapped) {
         if(null != this.sceneObject) {
            EffectManager.scene.detachChild(this.sceneObject);
            this.sceneObject = null;
            this.model = null;
            this.modelDef = null;
         }
      }

   }

   /**
    * Builds and files an entry with the same steps as spawnEffect. Source priority, box sizes and
    * target collections are identical.
    */
   public static void spawnEffectDirect(int tilePlane, int tileX, int tileY, int rotation, LocDef locDef, NpcEntity npcEntity, ResourceEntry resourceEntry) {
      TemporaryLoc loc = new TemporaryLoc();
      loc.plane = tilePlane * 382178723;
      loc.minX = (tileX << 9) * 1496808777;
      loc.minY = -1312350871 * (tileY << 9);
      int width;
      if(locDef != null) {
         loc.def = locDef;
         width = 1709540075 * locDef.sizeX;
         int depth = locDef.sizeY * 1373170891;
         if(1 == rotation || rotation == 3) {
            width = 1373170891 * locDef.sizeY;
            depth = 1709540075 * locDef.sizeX;
         }

         loc.maxX = 766183801 * (tileX + width << 9);
         loc.maxY = (depth + tileY << 9) * 1760946309;
         loc.animId = locDef.animId * 1365673541;
         loc.swapped = locDef.swapped;
         loc.elevation = 309534755 * (locDef.elevation * -1806534285 << 9);
         loc.timeLeft = locDef.timeLeft * -97126359;
         loc.randomMin = locDef.randomMin * -2026993247;
         loc.randomMax = locDef.randomMax * 1788328873;
         loc.randomSprites = locDef.randomSprites;
         loc.randomPick = locDef.randomPick;
         loc.scaleX = locDef.scaleX * -1109864149;
         loc.scaleY = locDef.scaleY * 2129590709;
         loc.height = 1213459959 * (locDef.height * -1198573895 << 9);
         if(null != locDef.transforms) {
            loc.needsUpdate = true;
            loc.refresh(698926165);
         }

         if(null != loc.randomSprites) {
            loc.randomTimer = (loc.randomMin * 121702383 + (int)(Math.random() * (double)(loc.randomMax * -585477631 - loc.randomMin * 121702383))) * -63062801;
         }

         worldList.linkLast(loc, (byte)-106);
      } else if(null != npcEntity) {
         loc.actor = npcEntity;
         ModelDefinition actorDef = npcEntity.definition;
         if(null != actorDef.frameIds) {
            loc.needsUpdate = true;
            actorDef = actorDef.resolveSubModel(VarpStore.varps, 1780044667);
         }

         if(null != actorDef) {
            loc.maxX = 766183801 * (-134544957 * actorDef.modelSize + tileX << 9);
            loc.maxY = (tileY + -134544957 * actorDef.modelSize << 9) * 1760946309;
            loc.animId = computeActorId(npcEntity) * 2029409371;
            loc.swapped = actorDef.tintable;
            loc.elevation = 309534755 * (actorDef.heightOffset * -1676104127 << 9);
            loc.timeLeft = 2084372921 * actorDef.ambientShade;
            loc.scaleX = actorDef.fogMax * -602464943;
            loc.scaleY = actorDef.lightIntensity * -2035273373 << 0;
            loc.height = (2096372705 * actorDef.minimapHeight << 9) * 1213459959;
         }

         localList.linkLast(loc, (byte)-93);
      } else if(null != resourceEntry) {
         loc.npc = resourceEntry;
         loc.maxX = (tileX + resourceEntry.getFacing((byte)84) << 9) * 766183801;
         loc.maxY = (tileY + resourceEntry.getFacing((byte)63) << 9) * 1760946309;
         loc.animId = NumericDefinition.resolveChannel(resourceEntry, 436418381) * 2029409371;
         loc.swapped = resourceEntry.teleporting;
         loc.elevation = 309534755 * (resourceEntry.attachedCount * 1405038625 << 9);
         loc.timeLeft = resourceEntry.deathTimer * -1021613199;
         loc.scaleX = 964948224;
         loc.scaleY = 1652041984;
         loc.height = 0;
         cacheTable.put(loc, -1113727003 * resourceEntry.index);
      }

   }

   /**
    * Picks one of four ResourceEntry fields by testing the current sequence id against the action
    * state. No sequence or a forced one gives wanderRange. A match with offsetX, offsetY, rotation
    * or offsetZ gives equipSlotD. A match with sizeX, scaleX, scaleZ or scaleY gives equipSlotB.
    * Any other id keeps defaultSoundId.
    */
   static int computeSoundId(ResourceEntry resourceEntry) {
      int soundId = resourceEntry.defaultSoundId * 1802076335;
      ClientUi actionState = resourceEntry.actionState(1715377167);
      int sequenceId = resourceEntry.fallbackAnim.getSequenceId(-344234277);
      if(-1 != sequenceId && !resourceEntry.fallbackAnim.forced) {
         if(actionState.offsetX * 683180281 != sequenceId && sequenceId != -62883063 * actionState.offsetY && actionState.rotation * 191797051 != sequenceId && actionState.offsetZ * -522675027 != sequenceId) {
            if(1512055223 * actionState.sizeX == sequenceId || actionState.scaleX * -128824959 == sequenceId || -1011693721 * actionState.scaleZ == sequenceId || sequenceId == 982374505 * actionState.scaleY) {
               soundId = 1335824361 * resourceEntry.equipSlotB;
            }
         } else {
            soundId = -1867216419 * resourceEntry.equipSlotD;
         }
      } else {
         soundId = 1961862753 * resourceEntry.wanderRange;
      }

      return soundId;
   }

   /**
    * Removes the cacheTable entry filed under this ResourceEntry's index by detaching its main
    * cursor and unlinking it. If nothing is filed under the index, the call does nothing.
    */
   public static void removeForNpcAlt(ResourceEntry resourceEntry) {
      TemporaryLoc loc = (TemporaryLoc)cacheTable.get(-1113727003 * resourceEntry.index);
      if(loc != null) {
         if(null != loc.sceneObject) {
            EffectManager.scene.detachChild(loc.sceneObject);
            loc.sceneObject = null;
         }

         loc.unlink(-525220915);
      }

   }

   /**
    * Performs the same search and teardown as removeBySpot: the first worldList entry matching
    * plane, tile corner and def id loses both cursors and is unlinked.
    */
   public static void removeBySpotAlt(int tilePlane, int tileX, int tileY, LocDef locDef) {
      TemporaryLoc loc;
      for(loc = (TemporaryLoc)worldList.lastNodeOrNull(-470855106); loc != null; loc = (TemporaryLoc)worldList.nextFromCursorCheck(-1480309668)) {
         if(tilePlane == 2006337035 * loc.plane && -595458823 * loc.minX == tileX << 9 << 0 << 0 && tileY << 9 << 0 << 0 << 0 == -936688935 * loc.minY && -1747274455 * locDef.id == loc.def.id * -1747274455) {
            break;
         }
      }

      if(null != loc) {
         if(null != loc.sceneObject) {
            EffectManager.scene.detachChild(loc.sceneObject);
            loc.sceneObject = null;
         }

         if(null != loc.secondaryObject) {
            EffectManager.scene.detachChild(loc.secondaryObject);
            loc.secondaryObject = null;
         }

         loc.unlink(-829255205);
      }

   }

   /**
    * Same teardown as clearAllObjects. World entries are always cleared, and actor and npc entries
    * only when includeActors is set.
    */
   public static void releaseAllObjects(boolean includeActors) {
      for(TemporaryLoc loc = (TemporaryLoc)worldList.lastNodeOrNull(291851835); loc != null; loc = (TemporaryLoc)worldList.nextFromCursorCheck(-1480309668)) {
         if(loc.sceneObject != null) {
            EffectManager.scene.detachChild(loc.sceneObject);
            loc.sceneObject = null;
         }

         if(loc.secondaryObject != null) {
            EffectManager.scene.detachChild(loc.secondaryObject);
            loc.secondaryObject = null;
         }

         loc.unlink(209353532);
      }

      if(includeActors) {
         TemporaryLoc loc;
         for(loc = (TemporaryLoc)localList.lastNodeOrNull(637928018); null != loc; loc = (TemporaryLoc)localList.nextFromCursorCheck(-1480309668)) {
            if(loc.sceneObject != null) {
               EffectManager.scene.detachChild(loc.sceneObject);
               loc.sceneObject = null;
            }

            loc.unlink(112615614);
         }

         loc = (TemporaryLoc)cacheTable.rewindNext(-982176218);

         while(null != loc) {
            if(null != loc.sceneObject) {
               EffectManager.scene.detachChild(loc.sceneObject);
               loc.sceneObject = null;
            }

            loc.unlink(-2008910231);
            loc = (TemporaryLoc)cacheTable.nextFromBuckets((byte)-69);
         }
      }

   }

   /**
    * Performs the same search and teardown as removeBySpot. Only the first match is removed.
    */
   public static void removeBySpotB(int tilePlane, int tileX, int tileY, LocDef locDef) {
      TemporaryLoc loc;
      for(loc = (TemporaryLoc)worldList.lastNodeOrNull(-520307044); loc != null; loc = (TemporaryLoc)worldList.nextFromCursorCheck(-1480309668)) {
         if(tilePlane == 2006337035 * loc.plane && -595458823 * loc.minX == tileX << 9 << 0 << 0 && tileY << 9 << 0 << 0 << 0 == -936688935 * loc.minY && -1747274455 * locDef.id == loc.def.id * -1747274455) {
            break;
         }
      }

      if(null != loc) {
         if(null != loc.sceneObject) {
            EffectManager.scene.detachChild(loc.sceneObject);
            loc.sceneObject = null;
         }

         if(null != loc.secondaryObject) {
            EffectManager.scene.detachChild(loc.secondaryObject);
            loc.secondaryObject = null;
         }

         loc.unlink(-2121451919);
      }

   }

   /**
    * Performs the same search and teardown as removeForActor: the first localList entry following
    * npcEntity by reference is detached and unlinked.
    */
   public static void removeForActorAlt(NpcEntity npcEntity) {
      TemporaryLoc loc;
      for(loc = (TemporaryLoc)localList.lastNodeOrNull(1296564092); null != loc; loc = (TemporaryLoc)localList.nextFromCursorCheck(-1480309668)) {
         if(loc.actor == npcEntity) {
            break;
         }
      }

      if(null != loc) {
         if(loc.sceneObject != null) {
            EffectManager.scene.detachChild(loc.sceneObject);
            loc.sceneObject = null;
         }

         loc.unlink(-1613311281);
      }

   }

   /**
    * Performs the same search and teardown as removeBySpot, and also requires a non-null locDef.
    */
   public static void removeBySpotC(int tilePlane, int tileX, int tileY, LocDef locDef) {
      TemporaryLoc loc;
      for(loc = (TemporaryLoc)worldList.lastNodeOrNull(132379701); loc != null; loc = (TemporaryLoc)worldList.nextFromCursorCheck(-1480309668)) {
         if(tilePlane == 2006337035 * loc.plane && -595458823 * loc.minX == tileX << 9 << 0 << 0 && tileY << 9 << 0 << 0 << 0 == -936688935 * loc.minY && -1747274455 * locDef.id == loc.def.id * -1747274455) {
            break;
         }
      }

      if(null != loc) {
         if(null != loc.sceneObject) {
            EffectManager.scene.detachChild(loc.sceneObject);
            loc.sceneObject = null;
         }

         if(null != loc.secondaryObject) {
            EffectManager.scene.detachChild(loc.secondaryObject);
            loc.secondaryObject = null;
         }

         loc.unlink(-744241100);
      }

   }

   /**
    * New entries start with state 0, so updateAll's first pass re-checks the id unless the
    * source's sequence also classifies as 0.
    */
   TemporaryLoc() {
      try {
         this.state = 0;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ach.<init>(" + ')');
      }
   }

   /**
    * Performs the same keyed lookup and teardown as removeForNpcAlt, using the ResourceEntry's
    * index as the key.
    */
   public static void removeForNpc(ResourceEntry resourceEntry) {
      TemporaryLoc loc = (TemporaryLoc)cacheTable.get(-1113727003 * resourceEntry.index);
      if(loc != null) {
         if(null != loc.sceneObject) {
            EffectManager.scene.detachChild(loc.sceneObject);
            loc.sceneObject = null;
         }

         loc.unlink(-577663665);
      }

   }

   public static void removeBySpotD(int tilePlane, int tileX, int tileY, LocDef locDef) {
      TemporaryLoc loc;
      for(loc = (TemporaryLoc)worldList.lastNodeOrNull(1270552309); loc != null; loc = (TemporaryLoc)worldList.nextFromCursorCheck(-1480309668)) {
         if(tilePlane == 2006337035 * loc.plane && -595458823 * loc.minX == tileX << 9 << 0 << 0 && tileY << 9 << 0 << 0 << 0 == -936688935 * loc.minY && -1747274455 * locDef.id == loc.def.id * -1747274455) {
            break;
         }
      }

      if(null != loc) {
         if(null != loc.sceneObject) {
            EffectManager.scene.detachChild(loc.sceneObject);
            loc.sceneObject = null;
         }

         if(null != loc.secondaryObject) {
            EffectManager.scene.detachChild(loc.secondaryObject);
            loc.secondaryObject = null;
         }

         loc.unlink(-1079913547);
      }

   }

   /**
    * Chooses an id from the actor's definition, resolved first when it has frameIds, using the
    * sequence tests of computeSoundId. No sequence or a forced one picks resizeX. A match with an
    * offset or rotation slot picks fogMin. A match with a size or scale slot picks resizeY. Any
    * other id keeps fogMinB.
    */
   static int computeActorId(NpcEntity npcEntity) {
      ModelDefinition actorDef = npcEntity.definition;
      if(null != actorDef.frameIds) {
         actorDef = actorDef.resolveSubModel(VarpStore.varps, -1966277936);
         if(actorDef == null) {
            // -1 reports that no sub-definition resolved. updateAll then writes id -1 and does not
            // compare ids.
            return -1;
         }
      }

      int actorAnimId = actorDef.fogMinB * -827444699;
      ClientUi actionState = npcEntity.actionState(-1842692648);
      int sequenceId = npcEntity.fallbackAnim.getSequenceId(1602045035);
      if(sequenceId != -1 && !npcEntity.fallbackAnim.forced) {
         if(683180281 * actionState.offsetX != sequenceId && sequenceId != actionState.offsetY * -62883063 && sequenceId != actionState.rotation * 191797051 && sequenceId != actionState.offsetZ * -522675027) {
            if(1512055223 * actionState.sizeX == sequenceId || -128824959 * actionState.scaleX == sequenceId || sequenceId == actionState.scaleZ * -1011693721 || sequenceId == 982374505 * actionState.scaleY) {
               actorAnimId = 195432809 * actorDef.resizeY;
            }
         } else {
            actorAnimId = -680999981 * actorDef.fogMin;
         }
      } else {
         actorAnimId = 2066594205 * actorDef.resizeX;
      }

      return actorAnimId;
   }

   /**
    * Computes the same id as computeActorId, with the same resolve step, sequence tests and -1
    * result on a failed resolve.
    */
   static int computeActorIdAlt(NpcEntity npcEntity) {
      ModelDefinition actorDef = npcEntity.definition;
      if(null != actorDef.frameIds) {
         actorDef = actorDef.resolveSubModel(VarpStore.varps, 897472675);
         if(actorDef == null) {
            return -1;
         }
      }

      int actorAnimId = actorDef.fogMinB * -827444699;
      ClientUi actionState = npcEntity.actionState(534469874);
      int sequenceId = npcEntity.fallbackAnim.getSequenceId(-119072020);
      if(sequenceId != -1 && !npcEntity.fallbackAnim.forced) {
         if(683180281 * actionState.offsetX != sequenceId && sequenceId != actionState.offsetY * -62883063 && sequenceId != actionState.rotation * 191797051 && sequenceId != actionState.offsetZ * -522675027) {
            if(1512055223 * actionState.sizeX == sequenceId || -128824959 * actionState.scaleX == sequenceId || sequenceId == actionState.scaleZ * -1011693721 || sequenceId == 982374505 * actionState.scaleY) {
               actorAnimId = 195432809 * actorDef.resizeY;
            }
         } else {
            actorAnimId = -680999981 * actorDef.fogMin;
         }
      } else {
         actorAnimId = 2066594205 * actorDef.resizeX;
      }

      return actorAnimId;
   }

   /**
    * One update pass. worldList entries go to updateActorPath unchanged. Each followed entry first
    * has its sequence classified, may swap its id, and has its box moved to the source's current
    * position before it is passed on.
    */
   public static void updateAll(int listenerPlane, int listenerX, int listenerY, int elapsed) {
      TemporaryLoc loc;
      for(loc = (TemporaryLoc)worldList.lastNodeOrNull(-99150197); null != loc; loc = (TemporaryLoc)worldList.nextFromCursorCheck(-1480309668)) {
         MapRegionLoader.updateActorPath(loc, listenerPlane, listenerX, listenerY, elapsed, -2144251590);
      }

      for(loc = (TemporaryLoc)localList.lastNodeOrNull(874717078); loc != null; loc = (TemporaryLoc)localList.nextFromCursorCheck(-1480309668)) {
         // newState is 0 for no sequence or a forced one, 2 for a match with an offset or rotation
         // slot, 3 for a match with a size or scale slot, and 1 otherwise. The tests run in the
         // same order as in computeActorId.
         int newState = 1;
         ClientUi actionState = loc.actor.actionState(-1647641157);
         int sequenceId = loc.actor.fallbackAnim.getSequenceId(-1305814455);
         if(-1 != sequenceId && !loc.actor.fallbackAnim.forced) {
            if(683180281 * actionState.offsetX != sequenceId && actionState.offsetY * -62883063 != sequenceId && actionState.rotation * 191797051 != sequenceId && sequenceId != actionState.offsetZ * -522675027) {
               if(1512055223 * actionState.sizeX == sequenceId || sequenceId == actionState.scaleX * -128824959 || sequenceId == actionState.scaleZ * -1011693721 || sequenceId == 982374505 * actionState.scaleY) {
                  newState = 3;
               }
            } else {
               newState = 2;
            }
         } else {
            newState = 0;
         }

         // Only a change of class triggers the id check. While the class stays the same, no
         // definition is resolved.
         if(-1424493917 * loc.state != newState) {
            int actorAnimId = computeActorId(loc.actor);
            ModelDefinition actorDef = loc.actor.definition;
            if(null != actorDef.frameIds) {
               actorDef = actorDef.resolveSubModel(VarpStore.varps, -1637356029);
            }

            // A failed resolve or id -1 sets the id to -1 at once without detaching. renderEffect,
            // given such an entry, finds no id and no random ids and detaches its cursor.
            if(actorDef != null && actorAnimId != -1) {
               // Same id and same flag: only state and timeLeft are renewed, and the current
               // cursor keeps playing.
               if(-1355891757 * loc.animId == actorAnimId && actorDef.tintable == loc.swapped) {
                  loc.state = newState * -349089525;
                  loc.timeLeft = 2084372921 * actorDef.ambientShade;
               } else {
                  boolean canSwap = false;
                  if(loc.sceneObject != null) {
                     // While a cursor exists, the switch is deferred. timeLeft drops on each pass
                     // and the cursor is detached only once it reaches zero or below. state is not
                     // updated meanwhile, so later passes keep returning here.
                     loc.timeLeft -= 1791393280;
                     if(loc.timeLeft * -377746241 <= 0) {
                        EffectManager.scene.detachChild(loc.sceneObject);
                        loc.sceneObject = null;
                        canSwap = true;
                     }
                  } else {
                     canSwap = true;
                  }

                  // The switch renews timeLeft and clears model and modelDef, so renderEffect
                  // loads data for the new id when it rebuilds.
                  if(canSwap) {
                     loc.timeLeft = actorDef.ambientShade * 2084372921;
                     loc.model = null;
                     loc.modelDef = null;
                     loc.animId = actorAnimId * 2029409371;
                     loc.swapped = actorDef.tintable;
                     loc.state = newState * -349089525;
                  }
               }
            } else {
               loc.animId = -2029409371;
               loc.swapped = false;
               loc.state = newState * -349089525;
            }
         }

         // The box follows the source. The min corner is its current position and the size is
         // getFacing shifted left by 8. For example, posX 3000 with getFacing 2 gives 3000 to
         // 3512.
         Vector3 position = loc.actor.getSnapshot().stateB;
         loc.minX = 1496808777 * (int)position.posX;
         loc.maxX = ((int)position.posX + (loc.actor.getFacing((byte)35) << 8)) * 766183801;
         loc.minY = (int)position.posZ * -1312350871;
         loc.maxY = ((int)position.posZ + (loc.actor.getFacing((byte)83) << 8)) * 1760946309;
         loc.plane = loc.actor.plane * 382178723;
         MapRegionLoader.updateActorPath(loc, listenerPlane, listenerX, listenerY, elapsed, -2129027946);
      }

      // ResourceEntry entries get the same treatment, with resolveChannel giving the id and
      // teleporting giving the flag.
      loc = (TemporaryLoc)cacheTable.rewindNext(-1255263136);

      // The outer loop runs once. The inner loop walks the whole table, and the return then ends
      // the method.
      while(true) {
         while(loc != null) {
            int newState = 1;
            ClientUi actionState = loc.npc.actionState(-158752953);
            int sequenceId = loc.npc.fallbackAnim.getSequenceId(1625021344);
            if(sequenceId != -1 && !loc.npc.fallbackAnim.forced) {
               if(683180281 * actionState.offsetX != sequenceId && actionState.offsetY * -62883063 != sequenceId && sequenceId != actionState.rotation * 191797051 && sequenceId != -522675027 * actionState.offsetZ) {
                  if(actionState.sizeX * 1512055223 == sequenceId || sequenceId == -128824959 * actionState.scaleX || -1011693721 * actionState.scaleZ == sequenceId || sequenceId == 982374505 * actionState.scaleY) {
                     newState = 3;
                  }
               } else {
                  newState = 2;
               }
            } else {
               newState = 0;
            }

            if(-1424493917 * loc.state != newState) {
               int npcAnimId = NumericDefinition.resolveChannel(loc.npc, 1610605751);
               // Unlike the actor pass, id -1 has no separate branch here. It is compared and
               // swapped in like any other id.
               if(npcAnimId == loc.animId * -1355891757 && loc.npc.teleporting == loc.swapped) {
                  loc.timeLeft = -1021613199 * loc.npc.deathTimer;
                  loc.state = newState * -349089525;
               } else {
                  boolean canSwap = false;
                  if(loc.sceneObject != null) {
                     loc.timeLeft -= 1791393280;
                     if(-377746241 * loc.timeLeft <= 0) {
                        EffectManager.scene.detachChild(loc.sceneObject);
                        loc.sceneObject = null;
                        canSwap = true;
                     }
                  } else {
                     canSwap = true;
                  }

                  if(canSwap) {
                     loc.timeLeft = loc.npc.deathTimer * -1021613199;
                     loc.model = null;
                     loc.modelDef = null;
                     loc.animId = npcAnimId * 2029409371;
                     loc.swapped = loc.npc.teleporting;
                     loc.state = newState * -349089525;
                  }
               }
            }

            Vector3 position = loc.npc.getSnapshot().stateB;
            loc.minX = (int)position.posX * 1496808777;
            loc.maxX = ((int)position.posX + (loc.npc.getFacing((byte)70) << 8)) * 766183801;
            loc.minY = (int)position.posZ * -1312350871;
            loc.maxY = ((int)position.posZ + (loc.npc.getFacing((byte)24) << 8)) * 1760946309;
            loc.plane = loc.npc.plane * 382178723;
            MapRegionLoader.updateActorPath(loc, listenerPlane, listenerX, listenerY, elapsed, -2112444246);
            loc = (TemporaryLoc)cacheTable.nextFromBuckets((byte)-89);
         }

         return;
      }
   }

   /**
    * Makes the same update pass as updateAll over worldList, localList and cacheTable, with the
    * same deferred switch and box tracking.
    */
   public static void updateAllAlt(int listenerPlane, int listenerX, int listenerY, int elapsed) {
      TemporaryLoc loc;
      for(loc = (TemporaryLoc)worldList.lastNodeOrNull(538448556); null != loc; loc = (TemporaryLoc)worldList.nextFromCursorCheck(-1480309668)) {
         MapRegionLoader.updateActorPath(loc, listenerPlane, listenerX, listenerY, elapsed, -2109033930);
      }

      for(loc = (TemporaryLoc)localList.lastNodeOrNull(-78929083); loc != null; loc = (TemporaryLoc)localList.nextFromCursorCheck(-1480309668)) {
         int newState = 1;
         ClientUi actionState = loc.actor.actionState(-419648003);
         int sequenceId = loc.actor.fallbackAnim.getSequenceId(-1568574314);
         if(-1 != sequenceId && !loc.actor.fallbackAnim.forced) {
            if(683180281 * actionState.offsetX != sequenceId && actionState.offsetY * -62883063 != sequenceId && actionState.rotation * 191797051 != sequenceId && sequenceId != actionState.offsetZ * -522675027) {
               if(1512055223 * actionState.sizeX == sequenceId || sequenceId == actionState.scaleX * -128824959 || sequenceId == actionState.scaleZ * -1011693721 || sequenceId == 982374505 * actionState.scaleY) {
                  newState = 3;
               }
            } else {
               newState = 2;
            }
         } else {
            newState = 0;
         }

         if(-1424493917 * loc.state != newState) {
            // The id is computed before the definition is resolved here. The check below skips the
            // switch when either of them failed.
            int actorAnimId = computeActorId(loc.actor);
            ModelDefinition actorDef = loc.actor.definition;
            if(null != actorDef.frameIds) {
               actorDef = actorDef.resolveSubModel(VarpStore.varps, -1425160126);
            }

            if(actorDef != null && actorAnimId != -1) {
               if(-1355891757 * loc.animId == actorAnimId && actorDef.tintable == loc.swapped) {
                  loc.state = newState * -349089525;
                  loc.timeLeft = 2084372921 * actorDef.ambientShade;
               } else {
                  boolean canSwap = false;
                  if(loc.sceneObject != null) {
                     loc.timeLeft -= 1791393280;
                     if(loc.timeLeft * -377746241 <= 0) {
                        EffectManager.scene.detachChild(loc.sceneObject);
                        loc.sceneObject = null;
                        canSwap = true;
                     }
                  } else {
                     canSwap = true;
                  }

                  if(canSwap) {
                     loc.timeLeft = actorDef.ambientShade * 2084372921;
                     loc.model = null;
                     loc.modelDef = null;
                     loc.animId = actorAnimId * 2029409371;
                     loc.swapped = actorDef.tintable;
                     loc.state = newState * -349089525;
                  }
               }
            } else {
               loc.animId = -2029409371;
               loc.swapped = false;
               loc.state = newState * -349089525;
            }
         }

         Vector3 position = loc.actor.getSnapshot().stateB;
         loc.minX = 1496808777 * (int)position.posX;
         loc.maxX = ((int)position.posX + (loc.actor.getFacing((byte)41) << 8)) * 766183801;
         loc.minY = (int)position.posZ * -1312350871;
         loc.maxY = ((int)position.posZ + (loc.actor.getFacing((byte)26) << 8)) * 1760946309;
         loc.plane = loc.actor.plane * 382178723;
         MapRegionLoader.updateActorPath(loc, listenerPlane, listenerX, listenerY, elapsed, -2125472645);
      }

      // The cacheTable walk matches updateAll's, including the single pass through the outer loop.
      loc = (TemporaryLoc)cacheTable.rewindNext(-431747240);

      while(true) {
         while(loc != null) {
            int newState = 1;
            ClientUi actionState = loc.npc.actionState(-112668834);
            int sequenceId = loc.npc.fallbackAnim.getSequenceId(-1310565451);
            if(sequenceId != -1 && !loc.npc.fallbackAnim.forced) {
               if(683180281 * actionState.offsetX != sequenceId && actionState.offsetY * -62883063 != sequenceId && sequenceId != actionState.rotation * 191797051 && sequenceId != -522675027 * actionState.offsetZ) {
                  if(actionState.sizeX * 1512055223 == sequenceId || sequenceId == -128824959 * actionState.scaleX || -1011693721 * actionState.scaleZ == sequenceId || sequenceId == 982374505 * actionState.scaleY) {
                     newState = 3;
                  }
               } else {
                  newState = 2;
               }
            } else {
               newState = 0;
            }

            if(-1424493917 * loc.state != newState) {
               int npcAnimId = NumericDefinition.resolveChannel(loc.npc, -511875042);
               if(npcAnimId == loc.animId * -1355891757 && loc.npc.teleporting == loc.swapped) {
                  loc.timeLeft = -1021613199 * loc.npc.deathTimer;
                  loc.state = newState * -349089525;
               } else {
                  boolean canSwap = false;
                  if(loc.sceneObject != null) {
                     loc.timeLeft -= 1791393280;
                     if(-377746241 * loc.timeLeft <= 0) {
                        EffectManager.scene.detachChild(loc.sceneObject);
                        loc.sceneObject = null;
                        canSwap = true;
                     }
                  } else {
                     canSwap = true;
                  }

                  if(canSwap) {
                     loc.timeLeft = loc.npc.deathTimer * -1021613199;
                     loc.model = null;
                     loc.modelDef = null;
                     loc.animId = npcAnimId * 2029409371;
                     loc.swapped = loc.npc.teleporting;
                     loc.state = newState * -349089525;
                  }
               }
            }

            Vector3 position = loc.npc.getSnapshot().stateB;
            loc.minX = (int)position.posX * 1496808777;
            loc.maxX = ((int)position.posX + (loc.npc.getFacing((byte)38) << 8)) * 766183801;
            loc.minY = (int)position.posZ * -1312350871;
            loc.maxY = ((int)position.posZ + (loc.npc.getFacing((byte)31) << 8)) * 1760946309;
            loc.plane = loc.npc.plane * 382178723;
            MapRegionLoader.updateActorPath(loc, listenerPlane, listenerX, listenerY, elapsed, -2094470380);
            loc = (TemporaryLoc)cacheTable.nextFromBuckets((byte)-2);
         }

         return;
      }
   }

   /**
    * Keeps one entry's scene objects in step with a listener at (listenerX, listenerY) on plane
    * listenerPlane. elapsed is counted off randomTimer on each call.
    */
   static void renderEffect(TemporaryLoc loc, int listenerPlane, int listenerX, int listenerY, int elapsed) {
      // An entry with neither a main id nor random ids falls to the else branch, which detaches
      // both cursors.
      if(-1 != -1355891757 * loc.animId || loc.randomSprites != null) {
         int distance = 0;
         // baseLevel is timeLeft times the getIndexTagged value, shifted right by 8. For example,
         // 255 times 256 gives 255, and a getIndexTagged value of 0 gives 0.
         int baseLevel = -377746241 * loc.timeLeft * ScaleMode.sharedCache.toolbarE.getIndexTagged((byte)16) >> 8;
         // distance adds up, per axis, how far the listener lies outside the box, and stays 0 while
         // the listener is inside it. Example: box X 5120..6144 with listener X 6400 adds 256.
         if(listenerX > 193859785 * loc.maxX) {
            distance += listenerX - 193859785 * loc.maxX;
         } else if(listenerX < loc.minX * -595458823) {
            distance += -595458823 * loc.minX - listenerX;
         }

         if(listenerY > 96063565 * loc.maxY) {
            distance += listenerY - 96063565 * loc.maxY;
         } else if(listenerY < loc.minY * -936688935) {
            distance += -936688935 * loc.minY - listenerY;
         }

         // Cursors are kept only when elevation is nonzero, distance is at most elevation plus
         // 256, the getIndexTagged value is nonzero and the listener is on the entry's plane.
         // Otherwise the else branch detaches both cursors.
         if(0 != -990998645 * loc.elevation && distance - 256 <= loc.elevation * -990998645 && ScaleMode.sharedCache.toolbarE.getIndexTagged((byte)16) != 0 && listenerPlane == loc.plane * 2006337035) {
            // The first 256 units outside the box count as zero distance, so a listener at the
            // edge hears the entry at full level.
            distance -= 256;
            if(distance < 0) {
               distance = 0;
            }

            // falloffSpan is the falloff span from height out to elevation. If height exceeds
            // elevation, the whole elevation is used instead, so the divisor below is never
            // negative.
            int falloffSpan = loc.elevation * -990998645 - loc.height * -884939833;
            if(falloffSpan < 0) {
               falloffSpan = loc.elevation * -990998645;
            }

            // level is the base level scaled down by the distance beyond the inner radius
            int level = baseLevel;
            int beyondInner = distance - loc.height * -884939833;
            // Within height of the box the level stays at baseLevel. The falloffSpan > 0 check
            // keeps the division from dividing by zero. The entry test above keeps beyondInner at
            // or below falloffSpan, so level never drops below zero. Example: baseLevel 100,
            // elevation 2048, height 512, distance 1024 gives falloffSpan 1536, beyondInner 512,
            // and level = 1024 * 100 / 1536 = 66.
            if(beyondInner > 0 && falloffSpan > 0) {
               level = (falloffSpan - beyondInner) * baseLevel / falloffSpan;
            }

            ObjectDefinition5.sharedStore.idle((byte)120);
            // 8192 is the centre angle, used when the listener stands exactly at the box centre.
            int angle = 8192;
            // Offset from the listener to the box centre. Integer halving rounds toward zero, so
            // odd sums lose half a unit.
            int deltaX = (-595458823 * loc.minX + loc.maxX * 193859785) / 2 - listenerX;
            int deltaY = (loc.maxY * 96063565 + loc.minY * -936688935) / 2 - listenerY;
            if(deltaX != 0 || 0 != deltaY) {
               // atan2 in radians times 2607.59, which is 16384 over two pi, maps a full turn to
               // 16384 units. After the offset by sceneX and 4096, the mask keeps the result in 0
               // to 16383.
               int bearing = -(NumericDefinition.sceneX * -6418453) - (int)(Math.atan2((double)deltaX, (double)deltaY) * 2607.5945876176133D) - 4096 & 16383;
               // Folding the upper half back leaves bearing in 0..8192. Two directions mirrored
               // across the 0/8192 axis therefore give the same value.
               if(bearing > 8192) {
                  bearing = 16384 - bearing;
               }

               int spread;
               // spread grows linearly from 8192 at distance 0 to 16384 at distance 4096, and stays
               // there beyond that. For example, distance 2048 gives 12288.
               if(distance <= 0) {
                  spread = 8192;
               } else if(distance >= 4096) {
                  spread = 16384;
               } else {
                  spread = distance * 8192 / 4096 + 8192;
               }

               // At spread = 8192 the result spans 4096..12288, a narrow band around the centre. At
               // spread = 16384 it spans the full 0..16384. Example: bearing 2048 and spread 12288
               // give 2048 + 3072 = 5120.
               angle = (16384 - spread >> 1) + bearing * spread / 8192;
            }

            if(loc.sceneObject == null) {
               // Only ids of 0 or more build a main cursor. An entry with only random ids
               // therefore gets just secondary cursors.
               if(loc.animId * -1355891757 >= 0) {
                  int scale;
                  // With the range at 256 and 256 the scale is 256. Any other pair is passed to
                  // FileRequestTask.randomLogScale as scaleY then scaleX.
                  if(loc.scaleX * -1507128047 != 256 || 256 != loc.scaleY * 1982374937) {
                     scale = FileRequestTask.randomLogScale(loc.scaleY * 1982374937, loc.scaleX * -1507128047, 156803800);
                  } else {
                     scale = 256;
                  }

                  PlaybackCursor cursor;
                  // swapped chooses between two paths. One is VorbisSample.load plus loadSample,
                  // with both results kept in modelDef and model. The other is ModelStore.load
                  // from GameLoader.effectArchive, read through EffectManager.mixer, with nothing
                  // kept.
                  if(loc.swapped) {
                     if(loc.modelDef == null) {
                        // A null result leaves sceneObject null, so the same load is tried again
                        // on the next call.
                        loc.modelDef = VorbisSample.load(SceneObjectDef.fallbackLoader, loc.animId * -1355891757);
                     }

                     if(null != loc.modelDef) {
                        if(null == loc.model) {
                           loc.model = loc.modelDef.loadSample();
                        }

                        if(loc.model != null) {
                           // The level is passed shifted left by 6, that is, times 64. The main
                           // cursor gets loop count -1, and the secondary cursors below get 0.
                           cursor = loc.model.getComponentAt(scale, level << 6, angle);
                           cursor.setLoopCount(-1, (byte)78);
                           EffectManager.scene.addChild(cursor);
                           loc.sceneObject = cursor;
                        }
                     }
                  } else {
                     ModelStore store = ModelStore.load(GameLoader.effectArchive, loc.animId * -1355891757, 0);
                     if(store != null) {
                        PlaybackCursor storeCursor = store.toChunk().readFromBuffer(EffectManager.mixer).getComponentAt(scale, level << 6, angle);
                        storeCursor.setLoopCount(-1, (byte)111);
                        EffectManager.scene.addChild(storeCursor);
                        loc.sceneObject = storeCursor;
                     }
                  }
               }
            } else {
               // An existing main cursor is not rebuilt. It only receives the new level and angle.
               loc.sceneObject.setPositionScaled(level, (short)-16009);
               loc.sceneObject.setRateKeepTarget(angle, -966816859);
            }

            if(null == loc.secondaryObject) {
               if(loc.randomSprites != null) {
                  // The countdown runs only while no secondary cursor exists. For example, timer
                  // 200 with elapsed 50 starts one on the fourth call.
                  loc.randomTimer -= elapsed * -63062801;
                  if(loc.randomTimer * -256314865 <= 0) {
                     int spriteScale;
                     if(-1507128047 * loc.scaleX == 256 && 1982374937 * loc.scaleY == 256) {
                        spriteScale = 256;
                     } else {
                        // spriteScale is drawn from scaleY up to scaleX with plain Math.random,
                        // unlike the main cursor's randomLogScale.
                        spriteScale = (int)(Math.random() * (double)(loc.scaleX * -1507128047 - loc.scaleY * 1982374937)) + 1982374937 * loc.scaleY;
                     }

                     int spriteIndex;
                     if(loc.randomPick) {
                        // With randomPick, an id is drawn only when secondaryDef is empty. Its
                        // data then stays cached until that cursor ends, and a failed load leaves
                        // secondaryDef null, so a new id is drawn on the next call.
                        if(loc.secondaryDef == null) {
                           spriteIndex = (int)(Math.random() * (double)loc.randomSprites.length);
                           loc.secondaryDef = VorbisSample.load(SceneObjectDef.fallbackLoader, loc.randomSprites[spriteIndex]);
                        }

                        if(loc.secondaryDef != null) {
                           if(loc.secondaryModel == null) {
                              loc.secondaryModel = loc.secondaryDef.loadSample();
                           }

                           if(loc.secondaryModel != null) {
                              PlaybackCursor spriteCursor = loc.secondaryModel.getComponentAt(spriteScale, level << 6, angle);
                              spriteCursor.setLoopCount(0, (byte)71);
                              EffectManager.scene.addChild(spriteCursor);
                              loc.secondaryObject = spriteCursor;
                              // The timer is reset only after a cursor starts. After a failed load
                              // it stays at or below zero, so the next call tries again at once.
                              loc.randomTimer = (loc.randomMin * 121702383 + (int)(Math.random() * (double)(loc.randomMax * -585477631 - loc.randomMin * 121702383))) * -63062801;
                           }
                        }
                     } else {
                        // Without randomPick a fresh id is drawn and loaded on every attempt, and
                        // nothing is cached.
                        spriteIndex = (int)(Math.random() * (double)loc.randomSprites.length);
                        ModelStore spriteStore = ModelStore.load(GameLoader.effectArchive, loc.randomSprites[spriteIndex], 0);
                        if(null != spriteStore) {
                           PlaybackCursor spriteCursor = spriteStore.toChunk().readFromBuffer(EffectManager.mixer).getComponentAt(spriteScale, level << 6, angle);
                           spriteCursor.setLoopCount(0, (byte)10);
                           EffectManager.scene.addChild(spriteCursor);
                           loc.secondaryObject = spriteCursor;
                           loc.randomTimer = (loc.randomMin * 121702383 + (int)(Math.random() * (double)(loc.randomMax * -585477631 - loc.randomMin * 121702383))) * -63062801;
                        }
                     }
                  }
               }
            } else {
               // A running secondary cursor follows the current level and angle just as the main
               // cursor does.
               loc.secondaryObject.setPositionScaled(level, (short)26190);
               loc.secondaryObject.setRateKeepTarget(angle, -966816859);
               // Once isLinkedChecked returns false, the cached secondary data is dropped too. The
               // next one-shot then draws and loads its id anew.
               if(!loc.secondaryObject.isLinkedChecked((short)-30940)) {
                  loc.secondaryObject = null;
                  loc.secondaryDef = null;
                  loc.secondaryModel = null;
               }
            }
         } else {
            // Out of range, on another plane or disabled: both cursors are detached and their
            // cached data cleared, so coming back into range reloads everything.
            if(null != loc.sceneObject) {
               EffectManager.scene.detachChild(loc.sceneObject);
               loc.sceneObject = null;
               loc.model = null;
               loc.modelDef = null;
            }

            if(null != loc.secondaryObject) {
               EffectManager.scene.detachChild(loc.secondaryObject);
               loc.secondaryObject = null;
               loc.secondaryDef = null;
               loc.secondaryModel = null;
            }
         }

      }
   }

   /**
    * Takes an int from script.intStack as an index into script.camera.entries and stores that
    * entry's index field back into intStack. An index outside the array throws, and the throw is
    * wrapped below.
    */
   static final void pushTransform(ScriptState script, int guard) {
      try {
         int index = script.intStack[(script.stackTop -= -1447397981) * -2092276213];
         script.intStack[(script.stackTop -= 1447397981) * -2092276213 - 1] = script.camera.entries[index].index * -1530150847;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ach.yi(" + ')');
      }
   }
}
