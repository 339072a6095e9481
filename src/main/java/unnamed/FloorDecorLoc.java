/*
 * Wraps one ground-level scene object around a SceneEntityController that the constructor builds
 * from the definition; nearly all accessors and event hooks forward to that controller. The three
 * render methods (getNearbyObject, getObjectAt, getLinkedObject) get a model from the controller,
 * place it with a translated copy of the snapshot matrix, and draw it along with any overlay. They
 * then record whether anything visible came out and create or refresh a cached scene entry. The
 * visible flag and cachedModel are the shared state: the boolean predicates and the SphereBounds
 * getters only read them, so they report the latest render that got a model. Hit tests request a
 * separate model and use the untranslated matrix, and static helpers at the end handle script
 * stacks, noise smoothing, string reads, server switching and a labelled bar.
 */
package unnamed;

public class FloorDecorLoc extends GroundDecor implements StateHandler {

   /**
    * One scene entry shared by getOriginInfo, getRouteInfo, getTargetInfo and createLocInfo; once
    * it exists, later renders pass it to updateSceneEntry instead of replacing it.
    */
   SphereBounds cachedModel;
   /**
    * Fixed at construction: true only when the definition's interactType value is non-zero and
    * suppressFlag was false; every render passes it to PooledHitTester.create.
    */
   boolean hasFlag;
   /**
    * Holds the route, overlay, rotation, shape and entity id data read by the accessors; assigned
    * once in the constructor.
    */
   public SceneEntityController state;
   /**
    * After a render it is true when the model has geometry or an overlay is attached; a render
    * that gets no model leaves it unchanged.
    */
   boolean visible;
   public static byte sharedFlag;

   /**
    * Returns the same value as getShortValue; both read the controller's rotation field.
    */
   public int getMaxCount() {
      return this.state.rotation * -393669563;
   }

   /**
    * Like isSolid, isBridge and isFence, this always returns false and ignores its argument.
    */
   boolean isPathBlocked(int guard) {
      return false;
   }

   boolean isOpen(int guard) {
      return this.visible;
   }

   /**
    * onRelease, onDrag and onLeave all forward to releaseRoute and differ only in the byte they
    * pass.
    */
   public void onRelease(Graphics graphics) {
      this.state.releaseRoute(graphics, (byte)-8);
   }

   /**
    * getDirection, getHeight and getWidth2 all return the controller's getPathCost.
    */
   public int getDirection(byte guard) {
      return this.state.getPathCost((byte)17);
   }

   /**
    * getBackCost, getReturnCost and getReverseWeight all return the controller's getReverseCost.
    */
   public int getBackCost(int guard) {
      return this.state.getReverseCost(-1779642077);
   }

   /**
    * setFrameListener, setAnimationListener, setModelListener, attachListener and bindListener all
    * forward to setListenerForFrame.
    */
   public void setFrameListener(Model listener, int guard) {
      this.state.setListenerForFrame(listener, 1458500247);
   }

   /**
    * Returns null when the controller yields no model, and then leaves visible and cachedModel
    * untouched.
    */
   PooledHitTester getNearbyObject(Graphics graphics, int guard) {
      Model2 model = this.state.updateRoute(graphics, 2048, false, true, (byte)14);
      if(null == model) {
         return null;
      } else {
         // The world translation goes onto graphics' matrix B after the snapshot matrix is copied
         // in, not onto the snapshot matrix itself, which the hit tests use as is.
         Matrix matrix = graphics.getMatrixB();
         matrix.copyFrom(this.getSnapshotMatrix());
         matrix.translate(this.worldX, 0.0F, this.worldZ);
         Snapshot snapshot = this.getSnapshot();
         PooledHitTester result = PooledHitTester.create(this.hasFlag, (byte)-3);
         // Shifting right by 9 divides by 512, so posX 1536.0 becomes tile 3; the int cast
         // truncates toward zero before the shift.
         int tileX = (int)snapshot.stateB.posX >> 9;
         int tileZ = (int)snapshot.stateB.posZ >> 9;
         this.state.drawOverlayChecked(graphics, model, matrix, tileX, tileX, tileZ, tileZ, true, (byte)0);
         // Indexing tiles[0] depends on the constructor's allocateTiles call having run.
         model.draw(matrix, this.tiles[0], 0);
         // The overlay handle is submitted after the model draw, and only when an overlay is
         // attached.
         if(null != this.state.overlay) {
            if(guard >= -1122136574) {
               throw new IllegalStateException();
            }

            graphics.submitHandle(this.state.overlay.getHandle());
         }

         boolean drawn;
         if(!model.hasGeometry()) {
            if(guard >= -1122136574) {
               while(true) {
                  ;
               }
            }

            if(this.state.overlay == null) {
               drawn = false;
            } else {
               drawn = true;
            }
         } else {
            drawn = true;
         }

         // For example, a model without geometry but with an overlay gives true, and one with
         // neither gives false.
         this.visible = drawn;
         // The scene entry is created on the first render that gets a model and is updated in
         // place after that. Until then, getOriginInfo and its aliases return null.
         if(this.cachedModel == null) {
            if(guard >= -1122136574) {
               while(true) {
                  ;
               }
            }

            this.cachedModel = SceneObjectLocator.createSceneEntry((int)snapshot.stateB.posX, (int)snapshot.stateB.posY, (int)snapshot.stateB.posZ, model, -2075948364);
         } else {
            SceneObjectLocator.updateSceneEntry(this.cachedModel, (int)snapshot.stateB.posX, (int)snapshot.stateB.posY, (int)snapshot.stateB.posZ, model, (byte)-119);
         }

         // The result is built from hasFlag before drawing and is returned whether or not anything
         // was visible.
         return result;
      }
   }

   void applyEffect(Graphics graphics, int guard) {
      // Unlike getNearbyObject, this uses the untranslated transform and passes false to
      // drawOverlayChecked. It does nothing when no model is available.
      Model2 model = this.state.updateRoute(graphics, 262144, false, true, (byte)14);
      if(null != model) {
         if(guard != 777757841) {
            return;
         }

         Matrix matrix = this.getSnapshotMatrix();
         Snapshot snapshot = this.getSnapshot();
         int tileX = (int)snapshot.stateB.posX >> 9;
         int tileZ = (int)snapshot.stateB.posZ >> 9;
         this.state.drawOverlayChecked(graphics, model, matrix, tileX, tileX, tileZ, tileZ, false, (byte)0);
      }

   }

   /**
    * Shares its logic with isAdjacentFree and canPassThrough: it tests point (x, y) against the
    * model from request 131072 with the snapshot matrix, without the world translation.
    */
   boolean canStepTo(Graphics graphics, int x, int y, int guard) {
      Model2 model = this.state.updateRoute(graphics, 131072, false, false, (byte)14);
      if(null == model) {
         if(guard <= 1420222041) {
            while(true) {
               ;
            }
         } else {
            return false;
         }
      } else {
         Matrix matrix = this.getSnapshotMatrix();
         return model.hitTest(x, y, matrix, false, 0);
      }
   }

   /**
    * getSlot, getX, getY, getWidth and getCount all return this same entityId-based value.
    */
   public int getSlot(byte guard) {
      return this.state.entityId * 86775073;
   }

   /**
    * getCode and getFlags both read the controller's shape field.
    */
   public int getCode(byte guard) {
      return this.state.shape * -1910189433;
   }

   /**
    * hasFlag(int), isActive, isVisible, isEnabled and isSelected all report the controller's
    * isRoutable result, not the hasFlag field.
    */
   public boolean hasFlag(int guard) {
      return this.state.isRoutable((byte)73);
   }

   /**
    * setMode, reset and update have empty bodies.
    */
   public void setMode(int guard) {}

   public SphereBounds getOriginInfo(Graphics graphics) {
      return this.cachedModel;
   }

   /**
    * onHover, onEnter and onPress all forward to routeDefault with the same argument.
    */
   public void onHover(Graphics graphics, int guard) {
      this.state.routeDefault(graphics, 1400257421);
   }

   /**
    * Position and levels go to GroundDecor first, so the this.plane value passed to the controller
    * is whatever the superclass constructor stored.
    */
   public FloorDecorLoc(LocManager manager, Graphics graphics, LocDefLoader defLoader, LocDef def, int level, int drawLevel, int x, int y, int z, boolean suppressFlag, int offsetX, int offsetZ, int shape, int rotation, int animationId) {
      super(manager, x, y, z, level, drawLevel, offsetX, offsetZ);
      // Starts as true, so isOpen, isMoving, isVisible2 and isWalkable report true until the first
      // render with a model sets the value.
      this.visible = true;
      this.state = new SceneEntityController(graphics, defLoader, def, shape, rotation, this.plane, drawLevel, this, suppressFlag, animationId);
      // With a non-zero interactType value and suppressFlag false this gives true; suppressFlag
      // true forces false.
      this.hasFlag = def.interactType * -1134389433 != 0 && !suppressFlag;
      // Allocates the tiles array whose first entry the render methods draw into.
      this.allocateTiles(1, 930151332);
   }

   public int getX() {
      return this.state.entityId * 86775073;
   }

   public int getY() {
      return this.state.entityId * 86775073;
   }

   public int getWidth() {
      return this.state.entityId * 86775073;
   }

   public int getCount() {
      return this.state.entityId * 86775073;
   }

   public int getFlags() {
      return this.state.shape * -1910189433;
   }

   public int getReturnCost() {
      return this.state.getReverseCost(-1789050682);
   }

   public void reset() {}

   public void update() {}

   public boolean isActive() {
      return this.state.isRoutable((byte)73);
   }

   boolean isMoving() {
      return this.visible;
   }

   public boolean isVisible() {
      return this.state.isRoutable((byte)73);
   }

   public boolean isEnabled() {
      return this.state.isRoutable((byte)73);
   }

   public void onEnter(Graphics graphics) {
      this.state.routeDefault(graphics, 1400257421);
   }

   public void onPress(Graphics graphics) {
      this.state.routeDefault(graphics, 1400257421);
   }

   public void setAnimationListener(Model listener) {
      this.state.setListenerForFrame(listener, 2043505530);
   }

   public void onDrag(Graphics graphics) {
      this.state.releaseRoute(graphics, (byte)-1);
   }

   public void onLeave(Graphics graphics, int guard) {
      this.state.releaseRoute(graphics, (byte)-5);
   }

   boolean isSolid() {
      return false;
   }

   boolean isBridge() {
      return false;
   }

   boolean isVisible2() {
      return this.visible;
   }

   public void setModelListener(Model listener) {
      this.state.setListenerForFrame(listener, 2128099473);
   }

   public int getShortValue(short guard) {
      return this.state.rotation * -393669563;
   }

   public boolean isSelected() {
      return this.state.isRoutable((byte)73);
   }

   public void attachListener(Model listener) {
      this.state.setListenerForFrame(listener, -395724423);
   }

   public SphereBounds getRouteInfo(Graphics graphics) {
      return this.cachedModel;
   }

   boolean isWalkable() {
      return this.visible;
   }

   public int getReverseWeight() {
      return this.state.getReverseCost(-1989177532);
   }

   /**
    * Same work as applyEffect, without the guard check.
    */
   void prepareRoute(Graphics graphics) {
      Model2 model = this.state.updateRoute(graphics, 262144, false, true, (byte)14);
      if(null != model) {
         Matrix matrix = this.getSnapshotMatrix();
         Snapshot snapshot = this.getSnapshot();
         int tileX = (int)snapshot.stateB.posX >> 9;
         int tileZ = (int)snapshot.stateB.posZ >> 9;
         this.state.drawOverlayChecked(graphics, model, matrix, tileX, tileX, tileZ, tileZ, false, (byte)0);
      }
   }

   /**
    * Same body as canPassThrough and canStepTo, minus the guard check.
    */
   boolean isAdjacentFree(Graphics graphics, int x, int y) {
      Model2 model = this.state.updateRoute(graphics, 131072, false, false, (byte)14);
      if(null == model) {
         return false;
      } else {
         Matrix matrix = this.getSnapshotMatrix();
         return model.hitTest(x, y, matrix, false, 0);
      }
   }

   boolean canPassThrough(Graphics graphics, int x, int y) {
      Model2 model = this.state.updateRoute(graphics, 131072, false, false, (byte)14);
      if(null == model) {
         return false;
      } else {
         Matrix matrix = this.getSnapshotMatrix();
         return model.hitTest(x, y, matrix, false, 0);
      }
   }

   public int getHeight() {
      return this.state.getPathCost((byte)44);
   }

   public int getWidth2() {
      return this.state.getPathCost((byte)-20);
   }

   /**
    * Same steps as getNearbyObject without the guard checks; only the byte passed to
    * PooledHitTester.create differs.
    */
   PooledHitTester getObjectAt(Graphics graphics) {
      Model2 model = this.state.updateRoute(graphics, 2048, false, true, (byte)14);
      if(null == model) {
         return null;
      } else {
         Matrix matrix = graphics.getMatrixB();
         matrix.copyFrom(this.getSnapshotMatrix());
         matrix.translate(this.worldX, 0.0F, this.worldZ);
         Snapshot snapshot = this.getSnapshot();
         PooledHitTester result = PooledHitTester.create(this.hasFlag, (byte)-99);
         int tileX = (int)snapshot.stateB.posX >> 9;
         int tileZ = (int)snapshot.stateB.posZ >> 9;
         this.state.drawOverlayChecked(graphics, model, matrix, tileX, tileX, tileZ, tileZ, true, (byte)0);
         model.draw(matrix, this.tiles[0], 0);
         if(null != this.state.overlay) {
            graphics.submitHandle(this.state.overlay.getHandle());
         }

         // Same visibility rule as getNearbyObject: a visible model or an attached effect overlay.
         this.visible = model.hasGeometry() || this.state.overlay != null;
         if(this.cachedModel == null) {
            this.cachedModel = SceneObjectLocator.createSceneEntry((int)snapshot.stateB.posX, (int)snapshot.stateB.posY, (int)snapshot.stateB.posZ, model, 1512157707);
         } else {
            SceneObjectLocator.updateSceneEntry(this.cachedModel, (int)snapshot.stateB.posX, (int)snapshot.stateB.posY, (int)snapshot.stateB.posZ, model, (byte)3);
         }

         return result;
      }
   }

   /**
    * Identical to getObjectAt apart from the constant arguments to create, createSceneEntry and
    * updateSceneEntry.
    */
   PooledHitTester getLinkedObject(Graphics graphics) {
      Model2 model = this.state.updateRoute(graphics, 2048, false, true, (byte)14);
      if(null == model) {
         return null;
      } else {
         Matrix matrix = graphics.getMatrixB();
         matrix.copyFrom(this.getSnapshotMatrix());
         matrix.translate(this.worldX, 0.0F, this.worldZ);
         Snapshot snapshot = this.getSnapshot();
         PooledHitTester result = PooledHitTester.create(this.hasFlag, (byte)-7);
         int tileX = (int)snapshot.stateB.posX >> 9;
         int tileZ = (int)snapshot.stateB.posZ >> 9;
         this.state.drawOverlayChecked(graphics, model, matrix, tileX, tileX, tileZ, tileZ, true, (byte)0);
         model.draw(matrix, this.tiles[0], 0);
         if(null != this.state.overlay) {
            graphics.submitHandle(this.state.overlay.getHandle());
         }

         this.visible = model.hasGeometry() || this.state.overlay != null;
         if(this.cachedModel == null) {
            this.cachedModel = SceneObjectLocator.createSceneEntry((int)snapshot.stateB.posX, (int)snapshot.stateB.posY, (int)snapshot.stateB.posZ, model, -1469715206);
         } else {
            SceneObjectLocator.updateSceneEntry(this.cachedModel, (int)snapshot.stateB.posX, (int)snapshot.stateB.posY, (int)snapshot.stateB.posZ, model, (byte)-94);
         }

         return result;
      }
   }

   public SphereBounds getTargetInfo(Graphics graphics) {
      return this.cachedModel;
   }

   boolean isFence() {
      return false;
   }

   public void bindListener(Model listener) {
      this.state.setListenerForFrame(listener, 1728352165);
   }

   public SphereBounds createLocInfo(Graphics graphics, byte guard) {
      return this.cachedModel;
   }

   /**
    * After adjusting stackTop, writes 1 into the slot just below the resulting top when
    * client.optionEnabled is true, and 0 otherwise.
    */
   static final void resetFlagSlot(ScriptState script, int guard) {
      int[] stack = script.intStack;
      script.stackTop -= 1447397981;
      int index = script.stackTop * -2092276213 - 1;
      byte value = 0;
      if(client.optionEnabled) {
         if(guard <= 1951881161) {
            return;
         }

         value = 1;
      }

      stack[index] = value;
   }

   // Weighted 3x3 smoothing: corners 1/16, edges 1/8, centre 1/4.
   static final int computeShade(int x, int y, int guard) {
      // Each of the nine hashNoise calls runs per result with no caching, and the weights sum to
      // one.
      int corners = MinimapMarkerOp.hashNoise(x - 1, y - 1, -1613268404) + MinimapMarkerOp.hashNoise(1 + x, y - 1, -1279996213) + MinimapMarkerOp.hashNoise(x - 1, y + 1, -496870741) + MinimapMarkerOp.hashNoise(x + 1, y + 1, 1108837349);
      int sides = MinimapMarkerOp.hashNoise(x - 1, y, 148540991) + MinimapMarkerOp.hashNoise(x + 1, y, -135608103) + MinimapMarkerOp.hashNoise(x, y - 1, 100967674) + MinimapMarkerOp.hashNoise(x, y + 1, -1650253372);
      int center = MinimapMarkerOp.hashNoise(x, y, -1728450200);
      // Each group is divided separately with truncation: center 100, corners 30 and sides 50 give
      // 25 + 1 + 6 = 32.
      return center / 4 + corners / 16 + sides / 8;
   }

   public static String describeLocation(PacketBuffer buffer, int guard) {
      // Ignores guard and leaves the whole read to TrackPlayer.readString.
      return TrackPlayer.readString(buffer, 32767, (byte)17);
   }

   static final void readStringOperand(Context context, ScriptEntryList entries, ScriptState script, int guard) {
      // Pops the top string from the script's object stack.
      String text = (String)script.objectStack[(script.objectTop -= -123197377) * 880789439];
      // When readIntArray returns non-null for the text, the last character is dropped, so "abc"
      // becomes "ab"; substring needs non-empty text here.
      if(Globals.readIntArray(text, script, -1307124306) != null) {
         if(guard >= 100763022) {
            return;
         }

         text = text.substring(0, text.length() - 1);
      }

      context.paramsE = ScaleMode.buildArgs(text, script, -396285453);
      // The flag is set only after paramsE has been built from the text.
      context.hasAnimFlag = true;
   }

   /**
    * Does nothing unless MusicEngine.checkReady reports true.
    */
   public static void updateTimer(int server, int guard) {
      if(!MusicEngine.checkReady((byte)15)) {
         if(guard <= 107089429) {
            throw new IllegalStateException();
         }
      } else {
         // Changing to a different server clears sessionToken to a fixed value, while reselecting
         // the current server keeps it.
         if(server != StateRegistry.loginServer * 971811219) {
            if(guard <= 107089429) {
               while(true) {
                  ;
               }
            }

            StateRegistry.sessionToken = -5904919082978776009L;
         }

         // The new server is stored before the connection is closed and the cycle state is moved
         // to 4.
         StateRegistry.loginServer = 1962531995 * server;
         client.connection.close((byte)-20);
         PoolCounter.updateCycleState(4, 1221053872);
      }

   }

   static void drawLabeledBar(Graphics graphics, int x, int y, int width, int height, int headerHeight, FontRenderer font, ByteSource metrics, String label, int guard) {
      // Fade terms lower the alpha from 255, and only the low end is clamped: if the terms sum to
      // 100 alpha is 155, and if they sum to 300 it would be -45, which becomes 0.
      int alpha = 255 - ChoiceGroup.nextIndex * 726803937 - 163960311 * client.fadeOffset;
      if(alpha < 0) {
         if(guard >= 521316195) {
            while(true) {
               ;
            }
         }

         alpha = 0;
      }

      // Loading is skipped only when both the middle and left-end sprites already exist; otherwise
      // each call checks the archive again.
      loadSprites: {
         if(null != ModeSelector.cameraSettings) {
            if(null != ScriptOps7.sharedDataSource) {
               break loadSprites;
            }

            if(guard >= 521316195) {
               while(true) {
                  ;
               }
            }
         }

         // Both sprite files must be ready; until then the header is drawn as a flat filled
         // rectangle.
         if(ObjectDef.archive.isFileReady(GridPosition.instanceCount * -835897675, -1950134537)) {
            if(guard >= 521316195) {
               while(true) {
                  ;
               }
            }

            if(ObjectDef.archive.isFileReady(-119033277 * ModelLoader5.endSpriteId, -1011440714)) {
               if(guard >= 521316195) {
                  throw new IllegalStateException();
               }

               // Three sprites come from two files: the middle tile, the left end, and the right
               // end made from the flipped left-end image.
               ModeSelector.cameraSettings = graphics.createSprite(SpriteLoader.loadSingleSpriteFrom(ObjectDef.archive, GridPosition.instanceCount * -835897675, 0), true);
               ModelRequest endSprite = SpriteLoader.loadSingleSpriteFrom(ObjectDef.archive, -119033277 * ModelLoader5.endSpriteId, 0);
               ScriptOps7.sharedDataSource = graphics.createSprite(endSprite, true);
               // the right end is the left end mirrored
               endSprite.flipHorizontally();
               ItemStackUtil.sharedInstance = graphics.createSprite(endSprite, true);
            } else {
               // alpha << 24 puts the fade value in the top byte of the fill colour.
               graphics.fillRectRaw(x, y, width, headerHeight, alpha << 24 | -1314180297 * TileRenderer.renderFlags, 1);
            }
         } else {
            graphics.fillRectRaw(x, y, width, headerHeight, alpha << 24 | -1314180297 * TileRenderer.renderFlags, 1);
         }
      }

      if(ModeSelector.cameraSettings != null) {
         if(guard >= 521316195) {
            while(true) {
               ;
            }
         }

         if(null != ScriptOps7.sharedDataSource) {
            // Integer division truncates, so width 100, end width 10 and middle width 15 give 80 /
            // 15 = 5 copies, leaving 5 pixels before the right end; a width below both ends gives
            // no copies.
            int tiles = (width - 2 * ScriptOps7.sharedDataSource.getWidth()) / ModeSelector.cameraSettings.getWidth();

            for(int tile = 0; tile < tiles; ++tile) {
               if(guard >= 521316195) {
                  while(true) {
                     ;
                  }
               }

               // Each middle copy starts right after the left end, offset by its index times the
               // middle width.
               ModeSelector.cameraSettings.plotPixel(x + ScriptOps7.sharedDataSource.getWidth() + tile * ModeSelector.cameraSettings.getWidth(), y);
            }

            ScriptOps7.sharedDataSource.plotPixel(x, y);
            // Places the right end so its far edge lines up with x + width.
            ItemStackUtil.sharedInstance.plotPixel(width + x - ItemStackUtil.sharedInstance.getWidth(), y);
         }
      }

      // If the scaled topOffset is 12, the text y is y + 12 + (20 - 12) / 2 = y + 16; ORing
      // -16777216 sets the colour's top byte, so the label ignores alpha.
      font.drawString(label, x + 3, y + metrics.topOffset * -2049707293 + (20 - -2049707293 * metrics.topOffset) / 2, -1383666337 * Phase.currentSlot | -16777216, -1, 1740483056);
      // The body fills the area below the header, from y + headerHeight down for height -
      // headerHeight pixels, using the same faded colour.
      graphics.fillRectRaw(x, headerHeight + y, width, height - headerHeight, alpha << 24 | TileRenderer.renderFlags * -1314180297, 1);
   }

}
