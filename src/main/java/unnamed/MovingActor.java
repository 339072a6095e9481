package unnamed;

/**
 * Projectile-style actor. It steers toward a point, then flies along its stored velocities and
 * re-aims its pitch and yaw from them on every tick. Route and placement operations do not apply
 * to it, and those overrides always throw.
 */
public class MovingActor extends Shape2 {

   public final int lifetime;
   public final int damping;
   final int turnMode;
   public final int hitRadius;
   final int targetIndex;
   final int typeId;
   public final int maxHeight;
   final boolean followsTerrain;
   final int heightOffset;
   final int moveSpeed;
   final int slotIndex;
   final SoundSequencer controller;
   ModelLoader6 model3;
   int frameCounter;
   boolean frozen;
   double velocityX;
   double velocityY;
   double velocityZ;
   double accelerationZ;
   double speed;
   int energy;
   boolean finished;

   public MovingActor(LocManager var1, int var2, int var3, int var4, int var5, int var6, int var7, int var8, int var9, int var10, int var11, int var12, int var13, int var14, boolean var15, int var16, int var17) {
      // Starting height is the ground height at (var5, var6) on plane var3, minus var7. var7 is
      // also kept as heightOffset. The tile bounds are var5 >> 9 and var6 >> 9, so 1300 >> 9 = 2.
      super(var1, var3, var4, var5, EntryStateTask.getRouteCost(var5, var6, var3, (byte)-8) - var7, var6, var5 >> 9, var5 >> 9, var6 >> 9, var6 >> 9, false, (byte)0);
      this.frozen = false;
      this.frameCounter = 0;
      this.finished = false;
      this.energy = 0;
      // Each int field is stored multiplied by a constant, and every read multiplies by one fixed
      // constant for that field. A new read or write must use the same constants as the existing
      // ones.
      this.typeId = var2 * -863028139;
      this.lifetime = -703316701 * var8;
      this.damping = 1106153583 * var9;
      this.turnMode = var10 * -1391404729;
      this.moveSpeed = var11 * -236149555;
      this.targetIndex = var12 * 1352292187;
      this.hitRadius = var13 * 365718689;
      this.heightOffset = var7 * 521318943;
      this.maxHeight = -1552938511 * var14;
      this.followsTerrain = var15;
      this.frozen = false;
      this.slotIndex = 2004980615 * var16;
      this.energy = 174917567 * var17;
      // The controller starts only after the startDelay of this actor's type definition.
      int var18 = ObjectRegistry.staticFields.loadGroup(this.typeId * 1108074749, 689658028).contrast * -638324523;
      this.controller = new PathMovement(this, false);
      this.controller.startWithDelay(var18, -1242676278);
      // Only one tile slot is allocated. The render paths always draw into tiles[0].
      this.allocateTiles(1, -32031292);
   }

   @Override
   final void setRouteMode(byte var1) {
      try {
         throw new IllegalStateException();
      } catch (RuntimeException var3) {
         throw ErrorWrapper.wrap(var3, "alj.bd(" + ')');
      }
   }

   @Override
   boolean isAdjacentFree(Graphics var1, int var2, int var3) {
      return false;
   }

   @Override
   final void moveTo(Graphics var1, RouteBase var2, int var3, int var4, int var5, boolean var6, byte var7) {
      try {
         throw new IllegalStateException();
      } catch (RuntimeException var9) {
         throw ErrorWrapper.wrap(var9, "alj.bn(" + ')');
      }
   }

   @Override
   void prepareRoute(Graphics var1) {
      // With no model there is nothing to attach, so frameCounter keeps its previous value.
      Model2 var2 = this.loadAnimation(var1, 0, -1833953168);
      if (null == var2) {
         return;
      } else {
         Matrix var3 = this.getSnapshotMatrix();
         // The frame count is taken before the model is released.
         this.frameCounter = var2.getFrameCount() * 628442739;
         var2.release();
         this.applyModel(var1, var2, var3, -975055135);
      }
   }

   @Override
   boolean isStarted() {
      return false;
   }

   @Override
   boolean isFinished() {
      return false;
   }

   @Override
   boolean isLocked() {
      return false;
   }

   @Override
   boolean isWalkable() {
      return this.finished;
   }

   @Override
   PooledHitTester getObjectAt(Graphics var1) {
      Model2 var2 = this.loadAnimation(var1, 2048, 1881520055);
      if (null == var2) {
         return null;
      } else {
         Matrix var3 = this.getSnapshotMatrix();
         this.applyModel(var1, var2, var3, -9032868);
         // The order below matters: the model is drawn, the extra handle is submitted, and then
         // finished is read from the model before it is released.
         PooledHitTester var4 = PooledHitTester.create(false, (byte)-91);
         var2.draw(var3, this.tiles[0], 0);
         // model3 exists only once applyModel has created it, so the extra handle is submitted
         // only then.
         if(this.model3 != null) {

            var1.submitHandle(this.model3.getHandle());
         }

         // isWalkable, isVisible2, isOpen and isMoving all report this flag.
         this.finished = var2.isFinished();
         var2.release();
         this.frameCounter = var2.getFrameCount() * 628442739;
         return var4;
      }
   }

   @Override
   final void linkRoute(Graphics var1, RouteBase var2, int var3, int var4, int var5, boolean var6) {
      // Route operations always throw for this actor.
      throw new IllegalStateException();
   }

   @Override
   final void detachRoute(Graphics var1, RouteBase var2, int var3, int var4, int var5, boolean var6) {
      throw new IllegalStateException();
   }

   @Override
   final void placeRoute(Graphics var1, RouteBase var2, int var3, int var4, int var5, boolean var6) {
      throw new IllegalStateException();
   }

   @Override
   final void attachRoute(Graphics var1, RouteBase var2, int var3, int var4, int var5, boolean var6) {
      throw new IllegalStateException();
   }

   @Override
   final void unlinkRoute(Graphics var1, RouteBase var2, int var3, int var4, int var5, boolean var6) {
      throw new IllegalStateException();
   }

   @Override
   final boolean isSolid() {
      return false;
   }

   @Override
   final boolean isBridge() {
      return false;
   }

   @Override
   final boolean isFence() {
      return false;
   }

   @Override
   boolean isPathBlocked(int var1) {
      try {
         return false;
      } catch (RuntimeException var3) {
         throw ErrorWrapper.wrap(var3, "alj.aw(" + ')');
      }
   }

   @Override
   final boolean isDoor() {
      return false;
   }

   @Override
   boolean isVisible2() {
      return this.finished;
   }

   @Override
   final void resetRoute() {
      throw new IllegalStateException();
   }

   @Override
   final boolean isClear(short var1) {
      try {
         return false;
      } catch (RuntimeException var5) {
         throw ErrorWrapper.wrap(var5, "alj.bc(" + ')');
      }
   }

   @Override
   boolean canStepTo(Graphics var1, int var2, int var3, int var4) {
      try {
         return false;
      } catch (RuntimeException var6) {
         throw ErrorWrapper.wrap(var6, "alj.bu(" + ')');
      }
   }

   @Override
   boolean isOpen(int var1) {
      try {
         return this.finished;
      } catch (RuntimeException var3) {
         throw ErrorWrapper.wrap(var3, "alj.bs(" + ')');
      }
   }

   @Override
   final void clearRoute() {
      throw new IllegalStateException();
   }

   @Override
   public SphereBounds getOriginInfo(Graphics var1) {
      return null;
   }

   @Override
   final void clearFlags() {
      throw new IllegalStateException();
   }

   @Override
   public SphereBounds getTargetInfo(Graphics var1) {
      return null;
   }

   @Override
   public int getDirection(byte var1) {
      try {
         // getDirection, getHeight and getWidth2 all return the frame count stored by the last
         // model load.
         return -360198469 * this.frameCounter;
      } catch (RuntimeException var3) {
         throw ErrorWrapper.wrap(var3, "alj.bi(" + ')');
      }
   }

   @Override
   public SphereBounds getRouteInfo(Graphics var1) {
      return null;
   }

   @Override
   public SphereBounds createLocInfo(Graphics var1, byte var2) {
      try {
         return null;
      } catch (RuntimeException var4) {
         throw ErrorWrapper.wrap(var4, "alj.bf(" + ')');
      }
   }

   public int getEnergyScaled(int var1) {
      try {
         return this.energy * -648353729;
      } catch (RuntimeException var3) {
         throw ErrorWrapper.wrap(var3, "alj.v(" + ')');
      }
   }

   @Override
   public int getHeight() {
      return -360198469 * this.frameCounter;
   }

   void updateModel(Graphics var1, Model2 var2, Matrix var3) {
      var2.applyTransform(var3);
      TileRegion[] var4 = var2.getRegions();
      Location2[] var5 = var2.getLocations();
      // model3 is replaced only when it is missing or stale and the new model has regions or
      // locations. A current model3 is kept and reloaded even if both arrays are null.
      if ((null == this.model3 || this.model3.stale) && (null != var4 || var5 != null)) {
         this.model3 = ModelLoader6.create(client.cycle * 1892272567, true);
      }

      if (null != this.model3) {
         this.model3.load(var1, 1892272567 * client.cycle, var4, var5, false);
         this.model3.setBounds(this.plane, this.minRow, this.maxRow, this.minCol, this.maxCol);
      }
   }

   @Override
   public int getWidth2() {
      return -360198469 * this.frameCounter;
   }

   /**
    * Steers toward (var1, var2) at height var3 with var4 ticks already spent. Before the first
    * advance it also moves the actor one step of moveSpeed. The velocities are then solved so the
    * target is reached when the ticks run out.
    */
   public final void moveToward(int var1, int var2, int var3, int var4) {
      Vector3 var5 = Vector3.obtainCopy(this.getSnapshot().stateB);
      if (!this.frozen) {
         float var6 = (float)(var1 - var5.posX);
         float var7 = (float)(var2 - var5.posZ);
         float var8 = (float)Math.sqrt((double)(var6 * var6 + var7 * var7));
         // At zero distance the step is skipped to avoid dividing by zero. Example: with dx 300,
         // dz 400 and speed 10, the distance is 500 and the step is +6, +8.
         if (var8 != 0.0F) {
            var5.posX += (float)(this.moveSpeed * 1831069701) * var6 / var8;
            var5.posZ += var7 * (float)(this.moveSpeed * 1831069701) / var8;
         }

         // Terrain-following actors sit at ground height minus heightOffset.
         if (this.followsTerrain) {
            var5.posY = EntryStateTask.getRouteCost((int)var5.posX, (int)var5.posZ, this.plane, (byte)-85) - 1620330975 * this.heightOffset;
         }

         this.setPosition(var5);
      }

      // This is the number of ticks left. It must not be zero, or the velocities become infinite
      // or NaN. Example: a target 1000 units away with 10 ticks left gives a velocity of 100 per
      // tick.
      double var9 = (double)(1 + -21180785 * this.damping - var4);
      this.velocityX = (double)(var1 - var5.posX) / var9;
      this.velocityY = (double)(var2 - var5.posZ) / var9;
      this.speed = Math.sqrt(this.velocityX * this.velocityX + this.velocityY * this.velocityY);
      // A turnMode of -1 means straight-line vertical motion. Any other value gives an arc with a
      // launch angle and constant vertical acceleration.
      if (-1 != -1627586441 * this.turnMode) {
         if (!this.frozen) {
            // Launch velocity is set only until advance freezes the actor. Later calls keep the
            // current vertical velocity and re-solve only the acceleration.
            this.velocityZ = -this.speed * Math.tan(-1627586441 * this.turnMode * 0.02454369D);
         }

         // Solves y + v*t + a*t*t/2 = target for a. Example: with a rise of 100, v 0 and t 10, a =
         // 2*100/100 = 2.
         this.accelerationZ = ((double)(var3 - var5.posY) - var9 * this.velocityZ) * 2.0D / (var9 * var9);
      } else {
         this.velocityZ = (double)(var3 - var5.posY) / var9;
      }

      // The copied vector is recycled only after its last read.
      var5.recycleA();
   }

   void refreshModel(Graphics var1, Model2 var2, Matrix var3) {
      var2.applyTransform(var3);
      TileRegion[] var4 = var2.getRegions();
      Location2[] var5 = var2.getLocations();
      if ((null == this.model3 || this.model3.stale) && (null != var4 || var5 != null)) {
         this.model3 = ModelLoader6.create(client.cycle * 1892272567, true);
      }

      if (null != this.model3) {
         this.model3.load(var1, 1892272567 * client.cycle, var4, var5, false);
         this.model3.setBounds(this.plane, this.minRow, this.maxRow, this.minCol, this.maxCol);
      }
   }

   /**
    * Moves the actor var1 ticks along its velocities. It freezes the actor so that later steering
    * only adjusts velocities and no longer moves the actor directly.
    */
   public final void advance(int var1, byte var2) {
      try {
         this.frozen = true;
         // Changes are made on a copy of the snapshot and committed together by
         // applySnapshotState.
         Snapshot var3 = new Snapshot(this.getSnapshot());
         var3.stateB.posX = (float)((double)var3.stateB.posX + (double)var1 * this.velocityX);
         var3.stateB.posZ = (float)((double)var3.stateB.posZ + (double)var1 * this.velocityY);
         if (this.followsTerrain) {
            var3.stateB.posY = EntryStateTask.getRouteCost((int)var3.stateB.posX, (int)var3.stateB.posZ, this.plane, (byte)-27) - 1620330975 * this.heightOffset;
         } else if (-1 != this.turnMode * -1627586441) {
            if (var2 == 119) {
               throw new IllegalStateException();
            }

            // Uses y += v*t + a*t*t/2. Example: v 0, a 2 and t 1 give y += 1.
            var3.stateB.posY = (float)((double)var3.stateB.posY + ((double)var1 * (this.accelerationZ * 0.5D * (double)var1) + this.velocityZ * (double)var1));
            // The velocity is updated after the position so the position step uses the old
            // velocity.
            this.velocityZ += this.accelerationZ * (double)var1;
         } else {
            var3.stateB.posY = (float)((double)var3.stateB.posY + this.velocityZ * (double)var1);
         }

         // Pitch follows the climb angle of vertical velocity against horizontal speed.
         var3.stateA.setAxisAngleRadians(1.0F, 0.0F, 0.0F, (float)Math.atan2(this.velocityZ, this.speed));
         Quaternion var4 = Quaternion.obtainIdentity();
         // Yaw follows the horizontal heading. velocityY holds the z-axis component. Subtracting
         // pi turns the model to face the direction of travel.
         var4.setAxisAngleRadians(0.0F, 1.0F, 0.0F, (float)Math.atan2(this.velocityX, this.velocityY) - 3.1415927F);
         var3.stateA.multiply(var4);
         var4.recycle();
         this.applySnapshotState(var3);
         // When the controller reaches its end it is reset, so the animation loops for as long as
         // the actor flies.
         if (this.controller.advance(1, -1833004094)) {
            if (var2 == 119) {
               while (true) {
               }
            }

            if (this.controller.isEnded(403246296)) {
               if (var2 == 119) {
                  return;
               }

               this.controller.reset(-725849958);
            }
         }
      } catch (RuntimeException var5) {
         throw ErrorWrapper.wrap(var5, "alj.c(" + ')');
      }
   }

   /**
    * The projectile step of the game tick (ModelLoader9.tickGame): each projectile in flight
    * (client.projectiles) whose end cycle has passed is dropped, with its model. Before its start
    * cycle one stays on the entity it is sent from (updateLocation); from then on it is steered
    * again at the entity it is sent at, when it has one, and moved one tick along its path. That
    * target (hitRadius holds it, as the projectile packet and ObjectSpawner pass it) is numbered as
    * updateLocation numbers the source: during a cut-scene (client.sceneMode 0) the cut-scene entity
    * target - 1, else the npc of key target - 1 when positive and the player of slot -target - 1
    * when negative (0: a fixed tile, nothing to follow). It aims at the ground under the target
    * less the end height (maxHeight), as the projectile packet aims its first step. The short is a
    * dummy.
    */
   static void updateProjectiles(short dummy) {
      int cycle = client.cycle * 1892272567;
      for(ToggleCommand node = (ToggleCommand)client.projectiles.firstNode((byte)0); node != null; node = (ToggleCommand)client.projectiles.nextNode((byte)0)) {
         MovingActor projectile = node.owner;
         if (cycle > projectile.damping * -21180785) {
            node.unlink3(0);
            projectile.stopModel();
            continue;
         }

         if (cycle < projectile.lifetime * 871488139) {
            projectile.updateLocation();
            continue;
         }

         int target = projectile.hitRadius * -276007071;
         ActorBase entity = null;
         if (target != 0) {
            if (67110805 * client.sceneMode == 0) {
               entity = ObjectRegistry.textures[target - 1].resolveActor(-876570217);
            } else if (target < 0) {
               int slot = -target - 1;
               if (client.localPlayerIndex * 1421396821 == slot) {
                  entity = ObjectDefinition5.sharedStore;
               } else {
                  entity = client.players[slot];
               }
            } else {
               UiHelpers npc = (UiHelpers)client.npcTable.get(target - 1);
               if (null != npc) {
                  entity = (ActorBase)npc.payload;
               }
            }
         }

         if (entity != null) {
            Vector3 position = entity.getSnapshot().stateB;
            int x = (int)position.posX;
            int z = (int)position.posZ;
            projectile.steerTowards(x, z, EntryStateTask.getRouteCost(x, z, projectile.plane, (byte)-46) - projectile.maxHeight * 2116405009, cycle, -876225252);
         }

         projectile.advance(1, (byte)0);
      }
   }

   public void releaseModelIfSet(int var1) {
      try {
         if(this.model3 != null) {
            if (var1 <= -874489911) {
               throw new IllegalStateException();
            }

            this.model3.release();
         }

      } catch (RuntimeException var3) {
         throw ErrorWrapper.wrap(var3, "alj.l(" + ')');
      }
   }

   @Override
   void applyEffect(Graphics var1, int var2) {
      try {
         Model2 var3 = this.loadAnimation(var1, 0, 238710464);
         if (null == var3) {
            return;
         } else {
            Matrix var4 = this.getSnapshotMatrix();
            this.frameCounter = var3.getFrameCount() * 628442739;
            var3.release();
            this.applyModel(var1, var3, var4, -1854405640);
         }
      } catch (RuntimeException var5) {
         throw ErrorWrapper.wrap(var5, "alj.bb(" + ')');
      }
   }

   @Override
   PooledHitTester getNearbyObject(Graphics var1, int var2) {
      try {
         Model2 var3 = this.loadAnimation(var1, 2048, -661829598);
         if (null == var3) {
            if (var2 >= -1122136574) {
               while (true) {
               }
            }

            return null;
         } else {
            Matrix var4 = this.getSnapshotMatrix();
            this.applyModel(var1, var3, var4, -428550143);
            PooledHitTester var5 = PooledHitTester.create(false, (byte)-1);
            var3.draw(var4, this.tiles[0], 0);
            if(this.model3 != null) {

               var1.submitHandle(this.model3.getHandle());
            }

            this.finished = var3.isFinished();
            var3.release();
            this.frameCounter = var3.getFrameCount() * 628442739;
            return var5;
         }
      } catch (RuntimeException var6) {
         throw ErrorWrapper.wrap(var6, "alj.bo(" + ')');
      }
   }

   @Override
   boolean isMoving() {
      return this.finished;
   }

   public void stopModel() {
      if(this.model3 != null) {
         this.model3.release();
      }

   }

   public int getEnergy() {
      return this.energy * -648353729;
   }

   @Override
   void idle(byte var1) {
      try {
         Vector3 var2 = this.getSnapshot().stateB;
         // Bounds collapse to the single tile under the actor. For example, x 1300 gives row 2.
         this.minRow = this.maxRow = (short)((int)(var2.posX / 512.0F));
         this.minCol = this.maxCol = (short)((int)(var2.posZ / 512.0F));
      } catch (RuntimeException var5) {
         throw ErrorWrapper.wrap(var5, "alj.dm(" + ')');
      }
   }

   @Override
   void reset2() {
      Vector3 var1 = this.getSnapshot().stateB;
      this.minRow = this.maxRow = (short)((int)(var1.posX / 512.0F));
      this.minCol = this.maxCol = (short)((int)(var1.posZ / 512.0F));
   }

   Model2 loadAnimation(Graphics var1, int var2, int var3) {
      try {
         // Builds the model from the type definition and the current controller frame. Callers
         // treat null as nothing to draw.
         return ObjectRegistry.staticFields.loadGroup(typeId * 1108074749, -232429218).getModel(var1, var2, this.controller, (byte)2, -1885255777);
      } catch (RuntimeException var5) {
         throw ErrorWrapper.wrap(var5, "alj.h(" + ')');
      }
   }

   public void clearModel() {
      if(this.model3 != null) {
         this.model3.release();
      }

   }

   /**
    * Applies the snapshot matrix to the model and then loads its regions and locations into
    * model3. model3 is created only when it is missing or stale and there is something to load.
    */
   void applyModel(Graphics var1, Model2 var2, Matrix var3, int var4) {
      try {
         var2.applyTransform(var3);
         TileRegion[] var6 = var2.getRegions();
         Location2[] var7 = var2.getLocations();
         label: {
            if (null != this.model3) {
               if (var4 >= 330265734) {
                  while (true) {
                  }
               }

               if (!this.model3.stale) {
                  break label;
               }

               if (var4 >= 330265734) {
                  while (true) {
                  }
               }
            }

            if (null == var6) {
               if (var7 != null) {
                  if (var4 >= 330265734) {
                     while (true) {
                     }
                  }

                  this.model3 = ModelLoader6.create(client.cycle * 1892272567, true);
               }
            } else {
               this.model3 = ModelLoader6.create(client.cycle * 1892272567, true);
            }
         }

         if(null != this.model3) {
            if (var4 >= 330265734) {
               while (true) {
               }
            }

            this.model3.load(var1, 1892272567 * client.cycle, var6, var7, false);
            this.model3.setBounds(this.plane, this.minRow, this.maxRow, this.minCol, this.maxCol);
         }

      } catch (RuntimeException var5) {
         throw ErrorWrapper.wrap(var5, "alj.a(" + ')');
      }
   }

   public void stopModelSafe() {
      if(this.model3 != null) {
         this.model3.release();
      }

   }

   /**
    * Same stepping as advance, without its extra argument.
    */
   public final void applySnapshot(int var1) {
      this.frozen = true;
      Snapshot var2 = new Snapshot(this.getSnapshot());
      var2.stateB.posX = (float)((double)var2.stateB.posX + (double)var1 * this.velocityX);
      var2.stateB.posZ = (float)((double)var2.stateB.posZ + (double)var1 * this.velocityY);
      if (this.followsTerrain) {
         var2.stateB.posY = EntryStateTask.getRouteCost((int)var2.stateB.posX, (int)var2.stateB.posZ, this.plane, (byte)-115) - 1620330975 * this.heightOffset;
      } else if (-1 != this.turnMode * -1627586441) {
         var2.stateB.posY = (float)((double)var2.stateB.posY + ((double)var1 * (this.accelerationZ * 0.5D * (double)var1) + this.velocityZ * (double)var1));
         this.velocityZ += this.accelerationZ * (double)var1;
      } else {
         var2.stateB.posY = (float)((double)var2.stateB.posY + this.velocityZ * (double)var1);
      }

      var2.stateA.setAxisAngleRadians(1.0F, 0.0F, 0.0F, (float)Math.atan2(this.velocityZ, this.speed));
      Quaternion var3 = Quaternion.obtainIdentity();
      var3.setAxisAngleRadians(0.0F, 1.0F, 0.0F, (float)Math.atan2(this.velocityX, this.velocityY) - 3.1415927F);
      var2.stateA.multiply(var3);
      var3.recycle();
      this.applySnapshotState(var2);
      if(this.controller.advance(1, 133258132) && this.controller.isEnded(1320751837)) {
         this.controller.reset(-725849958);
      }

   }

   void applyModelAt(Graphics var1, Model2 var2, Matrix var3) {
      var2.applyTransform(var3);
      TileRegion[] var4 = var2.getRegions();
      Location2[] var5 = var2.getLocations();
      if ((null == this.model3 || this.model3.stale) && (null != var4 || var5 != null)) {
         this.model3 = ModelLoader6.create(client.cycle * 1892272567, true);
      }

      if (null != this.model3) {
         this.model3.load(var1, 1892272567 * client.cycle, var4, var5, false);
         this.model3.setBounds(this.plane, this.minRow, this.maxRow, this.minCol, this.maxCol);
      }
   }

   @Override
   boolean canPassThrough(Graphics var1, int var2, int var3) {
      return false;
   }

   @Override
   PooledHitTester getLinkedObject(Graphics var1) {
      Model2 var2 = this.loadAnimation(var1, 2048, 1592472067);
      if (null == var2) {
         return null;
      } else {
         Matrix var3 = this.getSnapshotMatrix();
         this.applyModel(var1, var2, var3, -845443159);
         PooledHitTester var4 = PooledHitTester.create(false, (byte)-41);
         var2.draw(var3, this.tiles[0], 0);
         if(this.model3 != null) {

            var1.submitHandle(this.model3.getHandle());
         }

         this.finished = var2.isFinished();
         var2.release();
         this.frameCounter = var2.getFrameCount() * 628442739;
         return var4;
      }
   }

   Model2 getModelAt(Graphics var1, int var2) {
      return ObjectRegistry.staticFields.loadGroup(typeId * 1108074749, -2035075559).getModel(var1, var2, this.controller, (byte)2, -1965771853);
   }

   public int getMaxEnergy() {
      return this.energy * -648353729;
   }

   public void stopModelOnce() {
      if(this.model3 != null) {
         this.model3.release();
      }

   }

   /**
    * Keeps the actor attached to its target each tick until the actor is frozen. A targetIndex of
    * 0 means there is no target.
    */
   public void updateLocation() {
      if (!this.frozen && 0 != 1451098323 * this.targetIndex) {
         ActorBase var1 = null;
         // In scene mode 0 the target is looked up in textures at index targetIndex - 1.
         if (67110805 * client.sceneMode == 0) {
            var1 = ObjectRegistry.textures[1451098323 * this.targetIndex - 1].resolveActor(-876570217);
         } else if (1451098323 * this.targetIndex < 0) {
            // Negative indices name an actor slot. For example, -1 gives slot 0 and -5 gives slot
            // 4.
            int var2 = -(1451098323 * this.targetIndex) - 1;
            // The local actor's slot resolves to the shared store, not to the actors array.
            if (client.localPlayerIndex * 1421396821 == var2) {
               var1 = ObjectDefinition5.sharedStore;
            } else {
               var1 = client.players[var2];
            }
         } else {
            // Positive indices are looked up in the actor table under the key targetIndex - 1.
            int var3 = 1451098323 * this.targetIndex - 1;
            UiHelpers var4 = (UiHelpers)client.npcTable.get(var3);
            if (null != var4) {
               var1 = (ActorBase)var4.payload;
            }
         }

         if (var1 != null) {
            Vector3 var7 = var1.getSnapshot().stateB;
            // The actor is placed over the target at ground height minus heightOffset.
            this.setPosition(var7.posX, EntryStateTask.getRouteCost((int)var7.posX, (int)var7.posZ, this.plane, (byte)-108) - this.heightOffset * 1620330975, var7.posZ);
            // A negative slotIndex means no slot offset is applied.
            if (-1527004617 * this.slotIndex >= 0) {
               ClientUi var11 = var1.actionState(-1576198460);
               int var9 = 0;
               int var10 = 0;
               // Components 0 and 2 are summed from both tables. A missing table or entry adds
               // nothing.
               if (null != var11.transformData && null != var11.transformData[-1527004617 * this.slotIndex]) {
                  var9 += var11.transformData[-1527004617 * this.slotIndex][0];
                  var10 += var11.transformData[this.slotIndex * -1527004617][2];
               }

               if (var11.offsets != null && var11.offsets[-1527004617 * this.slotIndex] != null) {
                  var9 += var11.offsets[this.slotIndex * -1527004617][0];
                  var10 += var11.offsets[this.slotIndex * -1527004617][2];
               }

               // A zero offset needs no rotation or move.
               if (0 != var9 || 0 != var10) {
                  int var5 = var1.mover.wrappedPos(1773798250);
                  int var6 = var5;
                  // An override of -1 means the slot uses the target's base rotation.
                  if (null != var1.dirRotations && -1 != var1.dirRotations[this.slotIndex * -1527004617]) {
                     var6 = var1.dirRotations[-1527004617 * this.slotIndex];
                  }

                  // turn the slot offset by the slot's rotation relative to the target's base rotation
                  int var13 = var6 - var5 & 16383;
                  // The mask above wraps the difference into 0..16383, so a negative difference
                  // still indexes the tables. For example, 100 - 16300 gives 184.
                  int var16 = SineTable.sine[var13];
                  int var17 = SineTable.cosine[var13];
                  // Fixed-point rotation of the offset; the products are shifted back down by 14
                  // bits.
                  int var14 = var9 * var17 + var16 * var10 >> 14;
                  int var15 = var10 * var17 - var16 * var9 >> 14;
                  Vector3 var12 = Vector3.obtainCopy(this.getSnapshot().stateB);
                  var12.posX += (float)var14;
                  var12.posZ += (float)var15;
                  this.setPosition(var12);
                  var12.recycleA();
               }
            }
         }
      }

   }

   /**
    * Same steering as moveToward, with an extra argument var5.
    */
   public final void steerTowards(int var1, int var2, int var3, int var4, int var5) {
      try {
         Vector3 var6 = Vector3.obtainCopy(this.getSnapshot().stateB);
         if (!this.frozen) {
            if (var5 >= 1009615563) {
               return;
            }

            float var7 = (float)(var1 - var6.posX);
            float var8 = (float)(var2 - var6.posZ);
            float var9 = (float)Math.sqrt((double)(var7 * var7 + var8 * var8));
            if (var9 != 0.0F) {
               if (var5 >= 1009615563) {
                  return;
               }

               var6.posX += (float)(this.moveSpeed * 1831069701) * var7 / var9;
               var6.posZ += var8 * (float)(this.moveSpeed * 1831069701) / var9;
            }

            if (this.followsTerrain) {
               if (var5 >= 1009615563) {
                  while (true) {
                  }
               }

               var6.posY = EntryStateTask.getRouteCost((int)var6.posX, (int)var6.posZ, this.plane, (byte)-69) - 1620330975 * this.heightOffset;
            }

            this.setPosition(var6);
         }

         double var10 = (double)(1 + -21180785 * this.damping - var4);
         this.velocityX = (double)(var1 - var6.posX) / var10;
         this.velocityY = (double)(var2 - var6.posZ) / var10;
         this.speed = Math.sqrt(this.velocityX * this.velocityX + this.velocityY * this.velocityY);
         if (-1 != -1627586441 * this.turnMode) {
            if (var5 >= 1009615563) {
               throw new IllegalStateException();
            }

            if (!this.frozen) {
               this.velocityZ = -this.speed * Math.tan(-1627586441 * this.turnMode * 0.02454369D);
            }

            this.accelerationZ = ((double)(var3 - var6.posY) - var10 * this.velocityZ) * 2.0D / (var10 * var10);
         } else {
            this.velocityZ = (double)(var3 - var6.posY) / var10;
         }

         var6.recycleA();
      } catch (RuntimeException var12) {
         throw ErrorWrapper.wrap(var12, "alj.t(" + ')');
      }
   }

   /**
    * Same target tracking as updateLocation, with an extra argument var1.
    */
   public void updateTarget(byte var1) {
      try {
         if (this.frozen) {
            if (var1 <= 10) {
               return;
            }

            return;
         }

         if(0 != 1451098323 * this.targetIndex) {
            if (var1 <= 10) {
               throw new IllegalStateException();
            }

            ActorBase var2 = null;
            if (67110805 * client.sceneMode == 0) {
               var2 = ObjectRegistry.textures[1451098323 * this.targetIndex - 1].resolveActor(79028065);
            } else if (1451098323 * this.targetIndex < 0) {
               if (var1 <= 10) {
                  while (true) {
                  }
               }

               int var3 = -(1451098323 * this.targetIndex) - 1;
               if (client.localPlayerIndex * 1421396821 == var3) {
                  if (var1 <= 10) {
                     throw new IllegalStateException();
                  }

                  var2 = ObjectDefinition5.sharedStore;
               } else {
                  var2 = client.players[var3];
               }
            } else {
               int var3 = 1451098323 * this.targetIndex - 1;
               UiHelpers var4 = (UiHelpers)client.npcTable.get(var3);
               if (null != var4) {
                  var2 = (ActorBase)var4.payload;
               }
            }

            if(var2 != null) {
               if (var1 <= 10) {
                  while (true) {
                  }
               }

               Vector3 var7 = var2.getSnapshot().stateB;
               this.setPosition(var7.posX, EntryStateTask.getRouteCost((int)var7.posX, (int)var7.posZ, this.plane, (byte)-84) - this.heightOffset * 1620330975, var7.posZ);
               if (-1527004617 * this.slotIndex >= 0) {
                  if (var1 <= 10) {
                     throw new IllegalStateException();
                  }

                  ClientUi var11 = var2.actionState(-602829451);
                  int var9 = 0;
                  int var10 = 0;
                  if (null != var11.transformData) {
                     if (var1 <= 10) {
                        throw new IllegalStateException();
                     }

                     if (null != var11.transformData[-1527004617 * this.slotIndex]) {
                        if (var1 <= 10) {
                           throw new IllegalStateException();
                        }

                        var9 += var11.transformData[-1527004617 * this.slotIndex][0];
                        var10 += var11.transformData[this.slotIndex * -1527004617][2];
                     }
                  }

                  if (var11.offsets != null) {
                     if (var1 <= 10) {
                        return;
                     }

                     if(var11.offsets[-1527004617 * this.slotIndex] != null) {
                        if (var1 <= 10) {
                           return;
                        }

                        var9 += var11.offsets[this.slotIndex * -1527004617][0];
                        var10 += var11.offsets[this.slotIndex * -1527004617][2];
                     }
                  }

                  if (var9 == 0) {
                     if (var1 <= 10) {
                        while (true) {
                        }
                     }

                     if (0 == var10) {
                        return;
                     }

                     if (var1 <= 10) {
                        throw new IllegalStateException();
                     }
                  }

                  int var5 = var2.mover.wrappedPos(-1732193);
                  int var6 = var5;
                  if (null != var2.dirRotations) {
                     if (var1 <= 10) {
                        return;
                     }

                     if (-1 != var2.dirRotations[this.slotIndex * -1527004617]) {
                        var6 = var2.dirRotations[-1527004617 * this.slotIndex];
                     }
                  }

                  // turn the slot offset by the slot's rotation relative to the target's base rotation
                  int var13 = var6 - var5 & 16383;
                  int var16 = SineTable.sine[var13];
                  int var17 = SineTable.cosine[var13];
                  int var14 = var9 * var17 + var16 * var10 >> 14;
                  int var15 = var10 * var17 - var16 * var9 >> 14;
                  Vector3 var12 = Vector3.obtainCopy(this.getSnapshot().stateB);
                  var12.posX += (float)var14;
                  var12.posZ += (float)var15;
                  this.setPosition(var12);
                  var12.recycleA();
               }
            }
         }

      } catch (RuntimeException var8) {
         throw ErrorWrapper.wrap(var8, "alj.f(" + ')');
      }
   }
}
