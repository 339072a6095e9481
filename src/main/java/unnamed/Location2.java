/*
 * Holds a tile pair stored in scaled form. Its derive methods build a new Location2 from this
 * tileX, multiplied by a constant, and a tileY supplied by the caller, and its lookups load a
 * SceneObjectDef by that same tileX. The static members are client script ops and scene routines.
 * They pick a ScriptState's active queue, push or consume stack values, draw a label on the
 * rotated and zoomed minimap, clear the client's world state and open a component's child context.
 */
package unnamed;

public class Location2 {

   public final int tileX;
   public int plane;
   public int chunk;
   public Matrix4 loadOffset;
   public int spawnCount;
   public  Location2 parent;
   public final int tileY;


   /**
    * Each coordinate is multiplied by a constant before it is stored. Every reader multiplies
    * tileX by another constant before using it, so the fields are never used raw.
    */
   Location2(int tileX, int tileY) {
      try {
         this.tileX = tileX * 114164115;
         this.tileY = -318097191 * tileY;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "cf.<init>(" + ')');
      }
   }

   /**
    * getRegion and getHome make the same loadDefinition lookup by this tileX and differ only in
    * the short they pass.
    */
   public SceneObjectDef getRegion(short dummy) {
      try {
         return NamedSlotTable.loadDefinition(this.tileX * -1543617381, (short) -21544);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "cf.v(" + ')');
      }
   }

   /**
    * offsetBy, offsetByPlane and derive give the same result: a new Location2 with this tileX and
    * the given tileY. This object's own tileY is ignored.
    */
   Location2 offsetBy(int tileY) {
      return new Location2(this.tileX * -1543617381, tileY);
   }

   public SceneObjectDef getHome() {
      return NamedSlotTable.loadDefinition(this.tileX * -1543617381, (short) -15917);
   }

   Location2 offsetByPlane(int tileY) {
      return new Location2(this.tileX * -1543617381, tileY);
   }

   Location2 derive(int tileY, int dummy) {
      try {
         return new Location2(this.tileX * -1543617381, tileY);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "cf.t(" + ')');
      }
   }

   /**
    * Uses secondaryQueue when state.ready is set and primaryQueue otherwise. It then passes that
    * queue's currentEntry and owner to runForEntry, which pops one string from the object stack.
    */
   static final void processSceneLoad(ScriptState state, int dummy) {
      try {
         Location queue;
         if(state.ready) {
            if(dummy <= -1376506365) {
               while(true) {
               }
            }

            queue = state.secondaryQueue;
         } else {
            queue = state.primaryQueue;
         }

         Location location = queue;
         Location2.runForEntry(location.currentEntry, location.owner, state, (short) -22436);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "cf.lq(" + ')');
      }
   }

   /**
    * Makes the same queue choice as processSceneLoad, then pushes the current entry's
    * modelOffsetX, times a constant, into the new top slot of the int stack.
    */
   static final void pushStackValue(ScriptState active, byte dummy) {
      try {
         Location queue;
         if(active.ready) {
            if(dummy >= 2) {
               return;
            }

            queue = active.secondaryQueue;
         } else {
            queue = active.primaryQueue;
         }

         Location location = queue;
         Context entry = location.currentEntry;
         active.intStack[(active.stackTop -= 1447397981) * -2092276213 - 1] = -1241448567 * entry.modelOffsetX;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "cf.pw(" + ')');
      }
   }

   /**
    * Rotates the offset (relativeX, relativeY) by the minimap angle and draws the label there.
    * Camera mode 2 uses the yaw alone. Other modes add the minimap rotation and shrink sine and
    * cosine by the zoom: a zoom of 256 halves them, since 256*s/512 is s/2. Masking with 16383
    * keeps the table index in the range 0..16383.
    */
   static void drawMapMarker(Context context, AbstractResolver resolver, int originX, int originY, int relativeY, int relativeX, int y, String label, FontRenderer font, ByteSource imageSource, int tint, byte mode) {
      try {
         int angle;
         if(client.cameraMode * 322058267 == 2) {
            if(mode != 6) {
               return;
            }

            angle = (int)client.cameraYaw & 16383;
         } else {
            angle = (int)client.cameraYaw + client.minimapRotation * -775388577 & 16383;
         }

         // The radius is the larger of half the width and half the height, plus 10. For a 200x150
         // context it is 110, so an offset of (80,80), whose squared length 12800 exceeds 12100,
         // is skipped.
         int radius = Math.max(205431843 * context.width / 2, 289857179 * context.height / 2) + 10;
         if(relativeX * relativeX + relativeY * relativeY > radius * radius) {
            if(mode != 6) {
               return;
            }

            return;
         }

         int sin = SineTable.sine[angle];
         int cos = SineTable.cosine[angle];
         if(client.cameraMode * 322058267 != 2) {
            if(mode != 6) {
               throw new IllegalStateException();
            }

            sin = 256 * sin / (256 + client.minimapZoom * -1290044995);
            cos = 256 * cos / (256 + client.minimapZoom * -1290044995);
         }

         // Shifting right by 14 scales the sums of table products back down to pixel offsets.
         int rotatedX = sin * relativeX + cos * relativeY >> 14;
         int rotatedY = cos * relativeX - sin * relativeY >> 14;
         int textWidth = imageSource.getMaxWidth(label, 100, null, 1172705520);
         int textHeight = imageSource.lastLineYTop(label, 100, 0, null, 501493178);
         // Centres the label horizontally on rotatedX.
         int left = rotatedX - textWidth / 2;
         // The label is drawn only when left lies within ±width and rotatedY within ±height;
         // otherwise nothing is drawn.
         if(left >= -(205431843 * context.width) && left <= 205431843 * context.width) {
            if(mode != 6) {
               return;
            }

            if(rotatedY >= -(289857179 * context.height)) {
               if(mode != 6) {
                  return;
               }

               if(rotatedY <= context.height * 289857179) {
                  // Screen y grows downward, so rotatedY, the y offset and the text height are all
                  // subtracted from the vertical centre.
                  font.drawText(label, 205431843 * context.width / 2 + originX + left, originY + 289857179 * context.height / 2 - rotatedY - y - textHeight, textWidth, 50, tint, 0, 1, 0, 0, null, null, resolver, originX, originY, (byte) -53);
                  return;
               }
            }
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "cf.e(" + ')');
      }
   }

   /**
    * Clears world state. It resets ExpiringCache, unloads the scene, and nulls every NPC node,
    * scene attachment and all 2048 player slots. It then zeroes the counts, clears their tables,
    * resets zoom, drops several shared references and sets lastRefresh to 0.
    */
   static final void resetClientState(int dummy) {
      try {
         ExpiringCache.resetClientState((byte) 1);
         client.scene.unload((byte) 0);

         for(int index = 0; index < client.npcNodes.length; ++index) {
            if(dummy >= -2027027399) {
               return;
            }

            client.npcNodes[index] = null;
         }

         for(int index = 0; index < client.sceneAttachments.length; ++index) {
            if(dummy >= -2027027399) {
               while(true) {
               }
            }

            client.sceneAttachments[index] = null;
         }

         RenderMode.resetTables(-433299065);

         for(int index = 0; index < 2048; ++index) {
            if(dummy >= -2027027399) {
               throw new IllegalStateException();
            }

            client.players[index] = null;
         }

         // Each count is zeroed next to the table it tracks, so the two stay in step.
         client.npcNodeCount = 0;
         client.npcTable.clearChecked(1632499459);
         client.entryCount = 0;
         client.entryCache.clearChecked(2090358313);
         Location2.resetZoom(1335051259);
         client.hintCount = 0;
         client.projectiles.clear((byte) 86);
         LinkedNode3.sharedSprite = null;
         ScriptHelper.sharedStore = null;
         SceneTables.clanChannel = null;
         SceneTables.sceneData = null;
         Smoother.sharedCache = null;
         ProgressCalc.lastRefresh = 0L;
         ResourceCache.reset((byte) 1);
         SynthVoice.resetAllEntries(248419751);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "cf.gz(" + ')');
      }

   }

   /**
    * Acts only when the component's settings have the flag bit set and no activeContext exists. It
    * sends a packet with the component's id and hashSeed, makes the child component for that same
    * pair the new activeContext, and invalidates it. An existing activeContext is left untouched.
    */
   static final void spawnPendingLoc(Context component, ScriptState state, int dummy) {
      try {
         if(client.getWidgetSettings(component).checkFlagBit(-1894930315)) {
            if(dummy >= 933219725) {
               throw new IllegalStateException();
            }

            if(client.activeContext == null) {
               if(dummy >= 933219725) {
                  while(true) {
                  }
               }

               PackedState.sendPacket(component.id * -1357486961, 777757841 * component.hashSeed, 422620801);
               client.activeContext = SceneTables.getChildComponent(component.id * -1357486961, component.hashSeed * 777757841, -746897389);
               ActorUpdater.invalidate(client.activeContext, (byte) -67);
            }
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "cf.cv(" + ')');
      }

   }

   /**
   * Puts the camera zoom range a client script sets (ModelDefinition.applyCameraLimits) back to
   * the unset state the client starts with, so the next world's scripts set it anew (the world
   * reset, resetClientState). No file held this reset. The int is not read.
   */
   static void resetZoom(int unused) {
      client.zoomMin = 0;
      client.zoomMax = 0;
   }

   /**
    * Only forwards the frame to ScriptOps.absentOp.
    */
   static void setAnimFrame(int frame, int dummy) {
      try {
         ScriptOps.absentOp(frame, -1353695594);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "cf.c(" + ')');
      }
   }

   /**
    * The body of the cf.lq script op (Location2.processSceneLoad, the active form): like every body
    * of the l-letter ops (the listener setters), it pops a string, drops its last character when it
    * names an int array, builds the listener arguments from it into entryArgs and marks the
    * component. No file held this body, and none tells which on*Listener the field stands for. The
    * short is not read.
    */
   static void runForEntry(Context context, ScriptEntryList entries, ScriptState state, short unused) {
      String text = (String) state.objectStack[(state.objectTop -= -123197377) * 880789439];
      if (Globals.readIntArray(text, state, 1036507542) != null) {
         // Removes only the final character, so text of length 4 keeps its first 3.
         text = text.substring(0, text.length() - 1);
      }
      context.entryArgs = ScaleMode.buildArgs(text, state, 37739513);
      context.hasAnimFlag = true;
   }
}
