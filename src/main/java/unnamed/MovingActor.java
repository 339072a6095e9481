/*
 * Models an actor that rides a source entity until its start cycle, then flies toward a tile or a
 * tracked entity so as to arrive at its end cycle, and is dropped after that. Once per game tick
 * updateProjectiles either calls updateLocation, or calls steerTowards and then advance.
 * steerTowards solves per-tick velocities for the ticks left, and advance moves one tick and sets
 * pitch and yaw from those velocities. The frozen flag, set by the first advance, stops steering
 * from moving the actor itself. Drawing paths fetch the current animation frame through the
 * controller and feed its regions and locations into model3.
 */
package unnamed;

public class MovingActor extends Shape2 {

   /**
    * Cycle from which the actor leaves its source and starts flying; before it, updateProjectiles
    * only calls updateLocation. It is read as startCycle * 871488139.
    */
   public final int startCycle;
   /**
    * Last cycle of flight: updateProjectiles drops the actor once the client cycle is greater, and
    * steering spreads the remaining distance over 1 + endCycle - cycle ticks.
    */
   public final int endCycle;
   /**
    * Launch angle. When its read value (turnMode * -1627586441) is not -1, height follows a curve
    * with initial vertical speed -speed * tan(value * 0.02454369) and a constant acceleration; -1
    * makes height change by the same amount each tick.
    */
   final int turnMode;
   /**
    * Entity to steer at after startCycle, numbered like sourceIndex; 0 means no steering call, so
    * the velocities from the last one stay in force.
    */
   public final int targetIndex;
   /**
    * Entity followed before startCycle; 0 means none. With sceneMode 0 it is a cut-scene entity
    * index plus one; otherwise negative values are player slots (-1 is slot 0) and positive values
    * are npc keys plus one.
    */
   final int sourceIndex;
   final int typeId;
   /**
    * Height above ground to aim at, subtracted from the ground height under the tracked entity.
    */
   public final int endHeight;
   /**
    * When set, height is recomputed as ground height minus heightOffset at every move, and the
    * vertical velocity is not applied to the position.
    */
   final boolean followsTerrain;
   /**
    * The constructor's startHeight; ground height minus this gives the height used when riding the
    * source or following terrain.
    */
   final int heightOffset;
   /**
    * Length of the single horizontal step toward the target that steering makes while the actor is
    * not frozen.
    */
   final int moveSpeed;
   /**
    * Index into the source entity's transformData, offsets and dirRotations; a negative value
    * places the actor at the entity's position with no offset.
    */
   final int slotIndex;
   /**
    * Plays the type's animation. loadAnimation passes it to getModel to pick the frame, and
    * advance steps it once per call.
    */
   final SoundSequencer controller;
   /**
    * Holder built from the frame model's regions and locations; it is created when missing or
    * stale and loaded again on each model update.
    */
   ModelLoader6 model3;
   /**
    * Frame count of the last frame model loaded; getDirection, getHeight and getWidth2 all return
    * it.
    */
   int frameCounter;
   /**
    * Set by advance and applySnapshot. Once set, steering only recomputes velocities and keeps
    * velocityZ, and updateLocation and updateTarget do nothing.
    */
   boolean frozen;
   /**
    * Per-tick change of posX.
    */
   double velocityX;
   /**
    * Per-tick change of posZ, despite the name.
    */
   double velocityY;
   /**
    * Per-tick change of the height posY; in curved flight it grows by accelerationZ each tick.
    */
   double velocityZ;
   /**
    * Per-tick change of velocityZ, used only when turnMode is not -1.
    */
   double accelerationZ;
   /**
    * Horizontal speed per tick, sqrt(velocityX² + velocityY²); the pitch is atan2(velocityZ,
    * speed).
    */
   double speed;
   int ownerIndex;
   /**
    * Set from the frame model's isFinished each time the actor is drawn; isWalkable, isVisible2,
    * isOpen and isMoving report it.
    */
   boolean finished;

   public MovingActor(LocManager locManager, int type, int planeIndex, int layerIndex, int x, int z, int startHeight, int startCycle, int endCycle, int slope, int distance, int sourceIndex, int target, int endHeight, boolean followTerrain, int slot, int ownerIndex) {
      // Starting height is the ground height at (x, z) on plane planeIndex, minus startHeight. startHeight is
      // also kept as heightOffset. The tile bounds are x >> 9 and z >> 9, so 1300 >> 9 = 2.
      super(locManager, planeIndex, layerIndex, x, EntryStateTask.getRouteCost(x, z, planeIndex, (byte)-8) - startHeight, z, x >> 9, x >> 9, z >> 9, z >> 9, false, (byte)0);
      this.frozen = false;
      this.frameCounter = 0;
      this.finished = false;
      this.ownerIndex = 0;
      // Each int field is stored multiplied by one fixed factor, and every read multiplies it by a
      // second fixed factor, such as endCycle * -21180785. New reads must use the same factor as
      // the existing ones.
      this.typeId = type * -863028139;
      this.startCycle = -703316701 * startCycle;
      this.endCycle = 1106153583 * endCycle;
      this.turnMode = slope * -1391404729;
      this.moveSpeed = distance * -236149555;
      this.sourceIndex = sourceIndex * 1352292187;
      this.targetIndex = target * 365718689;
      this.heightOffset = startHeight * 521318943;
      this.endHeight = -1552938511 * endHeight;
      this.followsTerrain = followTerrain;
      this.frozen = false;
      this.slotIndex = 2004980615 * slot;
      this.ownerIndex = 174917567 * ownerIndex;
      // The controller plays the animation (animationId) of this actor's type definition.
      int animationId = ObjectRegistry.staticFields.loadGroup(this.typeId * 1108074749, 689658028).animationId * -638324523;
      this.controller = new PathMovement(this, false);
      this.controller.startWithDelay(animationId, -1242676278);
      // Allocates one tile entry; the drawing paths draw the frame into tiles[0].
      this.allocateTiles(1, -32031292);
   }

   /**
    * Every routing and linking operation on this actor throws IllegalStateException: this one,
    * moveTo, linkRoute, detachRoute, placeRoute, attachRoute, unlinkRoute, resetRoute, clearRoute
    * and clearFlags. The actor is positioned by updateLocation, steering and advance instead.
    */
   @Override
   final void setRouteMode(byte dummy) {
      try {
         throw new IllegalStateException();
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "alj.bd(" + ')');
      }
   }

   @Override
   boolean isAdjacentFree(Graphics graphics, int x, int y) {
      return false;
   }

   @Override
   final void moveTo(Graphics graphics, RouteBase other, int x, int y, int z, boolean firstLevel, byte dummy) {
      try {
         throw new IllegalStateException();
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "alj.bn(" + ')');
      }
   }

   /**
    * Updates frameCounter and model3 from the current frame without drawing it; applyEffect does
    * the same. Nothing happens when no frame model is returned.
    */
   @Override
   void prepareRoute(Graphics graphics) {
      Model2 frameModel = this.loadAnimation(graphics, 0, -1833953168);
      if (null == frameModel) {
         return;
      } else {
         Matrix matrix = this.getSnapshotMatrix();
         this.frameCounter = frameModel.getFrameCount() * 628442739;
         frameModel.release();
         this.applyModel(graphics, frameModel, matrix, -975055135);
      }
   }

   /**
    * isStarted, isFinished and isLocked always answer false; the end of the animation shows
    * through the finished field instead.
    */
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

   /**
    * Draw path shared with getNearbyObject and getLinkedObject. It loads the frame with flags
    * 2048, transforms it and refreshes model3, draws into tiles[0], then submits model3's handle
    * so it goes out with the frame. It returns null when no frame model is available.
    */
   @Override
   PooledHitTester getObjectAt(Graphics graphics) {
      Model2 frameModel = this.loadAnimation(graphics, 2048, 1881520055);
      if (null == frameModel) {
         return null;
      } else {
         Matrix matrix = this.getSnapshotMatrix();
         this.applyModel(graphics, frameModel, matrix, -9032868);
         // The hit tester is created before the draw and returned after it.
         PooledHitTester hitTester = PooledHitTester.create(false, (byte)-91);
         frameModel.draw(matrix, this.tiles[0], 0);
         if(this.model3 != null) {

            graphics.submitHandle(this.model3.getHandle());
         }

         // finished and frameCounter are taken from the frame model after drawing, so they match
         // the frame just drawn.
         this.finished = frameModel.isFinished();
         frameModel.release();
         this.frameCounter = frameModel.getFrameCount() * 628442739;
         return hitTester;
      }
   }

   @Override
   final void linkRoute(Graphics graphics, RouteBase other, int x, int y, int z, boolean firstLevel) {
      throw new IllegalStateException();
   }

   @Override
   final void detachRoute(Graphics graphics, RouteBase other, int x, int y, int z, boolean firstLevel) {
      throw new IllegalStateException();
   }

   @Override
   final void placeRoute(Graphics graphics, RouteBase other, int x, int y, int z, boolean firstLevel) {
      throw new IllegalStateException();
   }

   @Override
   final void attachRoute(Graphics graphics, RouteBase other, int x, int y, int z, boolean firstLevel) {
      throw new IllegalStateException();
   }

   @Override
   final void unlinkRoute(Graphics graphics, RouteBase other, int x, int y, int z, boolean firstLevel) {
      throw new IllegalStateException();
   }

   /**
    * The actor is not solid, a bridge, a fence, a door or a path blocker; isClear also answers
    * false.
    */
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
   boolean isPathBlocked(int dummy) {
      try {
         return false;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "alj.aw(" + ')');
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
   final boolean isClear(short dummy) {
      try {
         return false;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "alj.bc(" + ')');
      }
   }

   @Override
   boolean canStepTo(Graphics graphics, int x, int y, int dummy) {
      try {
         return false;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "alj.bu(" + ')');
      }
   }

   @Override
   boolean isOpen(int dummy) {
      try {
         return this.finished;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "alj.bs(" + ')');
      }
   }

   @Override
   final void clearRoute() {
      throw new IllegalStateException();
   }

   /**
    * No bounds are given for origin, target, route or location info; each of these getters returns
    * null.
    */
   @Override
   public SphereBounds getOriginInfo(Graphics graphics) {
      return null;
   }

   @Override
   final void clearFlags() {
      throw new IllegalStateException();
   }

   @Override
   public SphereBounds getTargetInfo(Graphics graphics) {
      return null;
   }

   /**
    * Returns frameCounter, the last frame's frame count, as getHeight and getWidth2 also do.
    */
   @Override
   public int getDirection(byte dummy) {
      try {
         return -360198469 * this.frameCounter;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "alj.bi(" + ')');
      }
   }

   @Override
   public SphereBounds getRouteInfo(Graphics graphics) {
      return null;
   }

   @Override
   public SphereBounds createLocInfo(Graphics graphics, byte dummy) {
      try {
         return null;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "alj.bf(" + ')');
      }
   }

   /**
    * Three getters return ownerIndex through its read factor: this one, getOwnerIndex() and
    * ownerIndex().
    */
   public int getOwnerIndex(int dummy) {
      try {
         return this.ownerIndex * -648353729;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "alj.v(" + ')');
      }
   }

   @Override
   public int getHeight() {
      return -360198469 * this.frameCounter;
   }

   /**
    * Same steps as applyModel: transform the frame by the snapshot matrix, and create model3 only
    * when it is missing or stale and the frame has regions or locations. Then load it with them
    * and bound it to the actor's tile range. refreshModel and applyModelAt repeat this.
    */
   void updateModel(Graphics graphics, Model2 frameModel, Matrix matrix) {
      frameModel.applyTransform(matrix);
      TileRegion[] regions = frameModel.getRegions();
      Location2[] locations = frameModel.getLocations();
      if ((null == this.model3 || this.model3.stale) && (null != regions || locations != null)) {
         this.model3 = ModelLoader6.create(client.cycle * 1892272567, true);
      }

      if (null != this.model3) {
         this.model3.load(graphics, 1892272567 * client.cycle, regions, locations, false);
         // Bounds use the current minRow..maxRow and minCol..maxCol, which idle and reset2 set
         // from the position.
         this.model3.setBounds(this.plane, this.minRow, this.maxRow, this.minCol, this.maxCol);
      }
   }

   @Override
   public int getWidth2() {
      return -360198469 * this.frameCounter;
   }

   /**
    * Steers toward (targetX, targetZ) at height targetHeight with cycle ticks already spent. Before the first
    * advance it also moves the actor one step of moveSpeed. The velocities are then solved so the
    * target is reached when the ticks run out.
    */
   public final void moveToward(int targetX, int targetZ, int targetHeight, int cycle) {
      // Works on a copy of the position; the step below is written back with setPosition, and the
      // velocities are measured from the stepped point.
      Vector3 position = Vector3.obtainCopy(this.getSnapshot().stateB);
      if (!this.frozen) {
         float dx = targetX - position.posX;
         float dz = targetZ - position.posZ;
         // Horizontal distance only; height does not enter the step.
         float distance = (float)Math.sqrt((double)(dx * dx + dz * dz));
         if (distance != 0.0F) {
            // Moves moveSpeed units along the unit vector to the target; moveSpeed 32 toward a
            // point 300 along x and 400 along z moves 19.2 and 25.6. At zero distance there is no
            // step, which avoids dividing by zero.
            position.posX += (float)(this.moveSpeed * 1831069701) * dx / distance;
            position.posZ += dz * (float)(this.moveSpeed * 1831069701) / distance;
         }

         // With terrain following, the height is set to the ground at the new spot minus
         // heightOffset.
         if (this.followsTerrain) {
            position.posY = EntryStateTask.getRouteCost((int)position.posX, (int)position.posZ, this.plane, (byte)-85) - 1620330975 * this.heightOffset;
         }

         this.setPosition(position);
      }

      // Ticks left, counting the current one: endCycle 100 at cycle 91 gives 10. updateProjectiles
      // drops the actor when the cycle exceeds endCycle, so when called from there this is at
      // least 1.
      double ticksLeft = (double)(1 + -21180785 * this.endCycle - cycle);
      // Even velocities that reach the target x and z exactly when the ticks run out: 500 units
      // over 10 ticks gives 50 a tick.
      this.velocityX = (double)(targetX - position.posX) / ticksLeft;
      this.velocityY = (double)(targetZ - position.posZ) / ticksLeft;
      this.speed = Math.sqrt(this.velocityX * this.velocityX + this.velocityY * this.velocityY);
      if (-1 != -1627586441 * this.turnMode) {
         if (!this.frozen) {
            // When frozen, the previous velocityZ is kept, so only the acceleration is solved
            // again.
            this.velocityZ = -this.speed * Math.tan(-1627586441 * this.turnMode * 0.02454369D);
         }

         // Chooses the acceleration so that v*t + a*t²/2 equals the height still to cover. A
         // height change of -200 over t = 10 with v = -10 gives a = 2*(-200 + 100)/100 = -2.
         this.accelerationZ = ((double)(targetHeight - position.posY) - ticksLeft * this.velocityZ) * 2.0D / (ticksLeft * ticksLeft);
      } else {
         // With no launch angle, height changes by the same amount each tick.
         this.velocityZ = (double)(targetHeight - position.posY) / ticksLeft;
      }

      position.recycleA();
   }

   void refreshModel(Graphics graphics, Model2 frameModel, Matrix matrix) {
      frameModel.applyTransform(matrix);
      TileRegion[] regions = frameModel.getRegions();
      Location2[] locations = frameModel.getLocations();
      if ((null == this.model3 || this.model3.stale) && (null != regions || locations != null)) {
         this.model3 = ModelLoader6.create(client.cycle * 1892272567, true);
      }

      if (null != this.model3) {
         this.model3.load(graphics, 1892272567 * client.cycle, regions, locations, false);
         this.model3.setBounds(this.plane, this.minRow, this.maxRow, this.minCol, this.maxCol);
      }
   }

   /**
    * Moves the actor tickCount ticks along its velocities. It freezes the actor so that later steering
    * only adjusts velocities and no longer moves the actor directly.
    */
   public final void advance(int tickCount, byte dummy) {
      try {
         this.frozen = true;
         // Moves a copy of the snapshot and applies it at the end with applySnapshotState.
         Snapshot snapshotCopy = new Snapshot(this.getSnapshot());
         // Moves tickCount ticks along the velocities; velocityY drives posZ.
         snapshotCopy.stateB.posX = (float)((double)snapshotCopy.stateB.posX + (double)tickCount * this.velocityX);
         snapshotCopy.stateB.posZ = (float)((double)snapshotCopy.stateB.posZ + (double)tickCount * this.velocityY);
         if (this.followsTerrain) {
            snapshotCopy.stateB.posY = EntryStateTask.getRouteCost((int)snapshotCopy.stateB.posX, (int)snapshotCopy.stateB.posZ, this.plane, (byte)-27) - 1620330975 * this.heightOffset;
         } else if (-1 != this.turnMode * -1627586441) {
            if (dummy == 119) {
               throw new IllegalStateException();
            }

            // Constant-acceleration step: height += v*t + a*t²/2, then v += a*t. With t = 1, v =
            // -10 and a = -2 the height drops 11 and v becomes -12; updating v first would give a
            // different height.
            snapshotCopy.stateB.posY = (float)((double)snapshotCopy.stateB.posY + ((double)tickCount * (this.accelerationZ * 0.5D * (double)tickCount) + this.velocityZ * (double)tickCount));
            this.velocityZ += this.accelerationZ * (double)tickCount;
         } else {
            // Linear height: height += velocityZ * t.
            snapshotCopy.stateB.posY = (float)((double)snapshotCopy.stateB.posY + this.velocityZ * (double)tickCount);
         }

         // Pitch about the x axis comes from vertical against horizontal speed. Yaw about the y
         // axis, atan2(velocityX, velocityY) minus pi, is multiplied in. Flight straight along +z
         // gives yaw -pi, and level flight gives pitch 0.
         snapshotCopy.stateA.setAxisAngleRadians(1.0F, 0.0F, 0.0F, (float)Math.atan2(this.velocityZ, this.speed));
         Quaternion yaw = Quaternion.obtainIdentity();
         yaw.setAxisAngleRadians(0.0F, 1.0F, 0.0F, (float)Math.atan2(this.velocityX, this.velocityY) - 3.1415927F);
         snapshotCopy.stateA.multiply(yaw);
         yaw.recycle();
         this.applySnapshotState(snapshotCopy);
         // The animation steps once per call whatever tickCount is. When the step returns true and
         // the controller reports it has ended, reset restarts it, so the animation loops for the
         // whole flight.
         if (this.controller.advance(1, -1833004094)) {
            if (dummy == 119) {
               while (true) {
               }
            }

            if (this.controller.isEnded(403246296)) {
               if (dummy == 119) {
                  return;
               }

               this.controller.reset(-725849958);
            }
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "alj.c(" + ')');
      }
   }

   /**
    * The projectile step of the game tick (ModelLoader9.tickGame): each projectile in flight
    * (client.projectiles) whose end cycle has passed is dropped, with its model. Before its start
    * cycle one stays on the entity it is sent from (updateLocation); from then on it is steered
    * again at the entity it is sent at, when it has one, and moved one tick along its path. That
    * target (targetIndex holds it, as the projectile packet and ObjectSpawner pass it) is numbered as
    * updateLocation numbers the source: during a cut-scene (client.sceneMode 0) the cut-scene entity
    * target - 1, else the npc of key target - 1 when positive and the player of slot -target - 1
    * when negative (0: a fixed tile, nothing to follow). It aims at the ground under the target
    * less the end height (endHeight), as the projectile packet aims its first step. The short is a
    * dummy.
    */
   static void updateProjectiles(short dummy) {
      // Current client cycle, compared with each projectile's start and end cycles.
      int cycle = client.cycle * 1892272567;
      for(ToggleCommand node = (ToggleCommand)client.projectiles.firstNode((byte)0); node != null; node = (ToggleCommand)client.projectiles.nextNode((byte)0)) {
         MovingActor projectile = node.owner;
         // The test is strictly greater, so a projectile still moves on its end cycle; model3 is
         // released as the node is unlinked.
         if (cycle > projectile.endCycle * -21180785) {
            node.unlink3(0);
            projectile.stopModel();
            continue;
         }

         // Before the start cycle it only follows its source and does not move on its own.
         if (cycle < projectile.startCycle * 871488139) {
            projectile.updateLocation();
            continue;
         }

         int target = projectile.targetIndex * -276007071;
         ActorBase entity = null;
         if (target != 0) {
            if (67110805 * client.sceneMode == 0) {
               entity = ObjectRegistry.textures[target - 1].resolveActor(-876570217);
            } else if (target < 0) {
               int slot = -target - 1;
               // The local player's slot resolves to ObjectDefinition5.sharedStore rather than the
               // players array.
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

         // With no entity found, the velocities from the last steering stay in force.
         if (entity != null) {
            Vector3 position = entity.getSnapshot().stateB;
            int x = (int)position.posX;
            int z = (int)position.posZ;
            // A steering call made while not frozen also steps the projectile moveSpeed toward the
            // target before the velocities are solved.
            projectile.steerTowards(x, z, EntryStateTask.getRouteCost(x, z, projectile.plane, (byte)-46) - projectile.endHeight * 2116405009, cycle, -876225252);
         }

         // One tick of motion; this also sets frozen, so later steering only recomputes
         // velocities.
         projectile.advance(1, (byte)0);
      }
   }

   /**
    * Releases model3 when present but keeps the reference, so later model updates load into it
    * unless it reports stale. stopModel, clearModel, stopModelSafe and stopModelOnce do the same
    * without the guard argument.
    */
   public void releaseModelIfSet(int dummy) {
      try {
         if(this.model3 != null) {
            if (dummy <= -874489911) {
               throw new IllegalStateException();
            }

            this.model3.release();
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "alj.l(" + ')');
      }
   }

   @Override
   void applyEffect(Graphics graphics, int dummy) {
      try {
         Model2 frameModel = this.loadAnimation(graphics, 0, 238710464);
         if (null == frameModel) {
            return;
         } else {
            Matrix matrix = this.getSnapshotMatrix();
            this.frameCounter = frameModel.getFrameCount() * 628442739;
            frameModel.release();
            this.applyModel(graphics, frameModel, matrix, -1854405640);
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "alj.bb(" + ')');
      }
   }

   @Override
   PooledHitTester getNearbyObject(Graphics graphics, int dummy) {
      try {
         Model2 frameModel = this.loadAnimation(graphics, 2048, -661829598);
         if (null == frameModel) {
            if (dummy >= -1122136574) {
               while (true) {
               }
            }

            return null;
         } else {
            Matrix matrix = this.getSnapshotMatrix();
            this.applyModel(graphics, frameModel, matrix, -428550143);
            PooledHitTester hitTester = PooledHitTester.create(false, (byte)-1);
            frameModel.draw(matrix, this.tiles[0], 0);
            if(this.model3 != null) {

               graphics.submitHandle(this.model3.getHandle());
            }

            this.finished = frameModel.isFinished();
            frameModel.release();
            this.frameCounter = frameModel.getFrameCount() * 628442739;
            return hitTester;
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "alj.bo(" + ')');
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

   public int getOwnerIndex() {
      return this.ownerIndex * -648353729;
   }

   @Override
   void idle(byte dummy) {
      try {
         Vector3 position = this.getSnapshot().stateB;
         this.minRow = this.maxRow = (short)((int)(position.posX / 512.0F));
         this.minCol = this.maxCol = (short)((int)(position.posZ / 512.0F));
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "alj.dm(" + ')');
      }
   }

   @Override
   void reset2() {
      Vector3 position = this.getSnapshot().stateB;
      this.minRow = this.maxRow = (short)((int)(position.posX / 512.0F));
      this.minCol = this.maxCol = (short)((int)(position.posZ / 512.0F));
   }

   /**
    * Asks the type definition (loadGroup of typeId) for the frame model the controller is on, with
    * the given flags. The drawing paths pass 2048 and the non-drawing paths pass 0; getModelAt
    * does the same lookup.
    */
   Model2 loadAnimation(Graphics graphics, int flags, int dummy) {
      try {
         return ObjectRegistry.staticFields.loadGroup(typeId * 1108074749, -232429218).getModel(graphics, flags, this.controller, (byte)2, -1885255777);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "alj.h(" + ')');
      }
   }

   public void clearModel() {
      if(this.model3 != null) {
         this.model3.release();
      }

   }

   /**
    * A held model3 that is not stale is kept. Otherwise a new one is created, but only when the
    * frame has regions or locations, so a frame with neither keeps the old model3 or none.
    * Whatever is held is then loaded with this frame's data, even when both arrays are null.
    */
   void applyModel(Graphics graphics, Model2 frameModel, Matrix matrix, int dummy) {
      try {
         // Places the frame at the actor's snapshot transform before its regions and locations are
         // read.
         frameModel.applyTransform(matrix);
         TileRegion[] regions = frameModel.getRegions();
         Location2[] locations = frameModel.getLocations();
         label: {
            if (null != this.model3) {
               if (dummy >= 330265734) {
                  while (true) {
                  }
               }

               if (!this.model3.stale) {
                  break label;
               }

               if (dummy >= 330265734) {
                  while (true) {
                  }
               }
            }

            if (null == regions) {
               if (locations != null) {
                  if (dummy >= 330265734) {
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
            if (dummy >= 330265734) {
               while (true) {
               }
            }

            this.model3.load(graphics, 1892272567 * client.cycle, regions, locations, false);
            this.model3.setBounds(this.plane, this.minRow, this.maxRow, this.minCol, this.maxCol);
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "alj.a(" + ')');
      }
   }

   public void stopModelSafe() {
      if(this.model3 != null) {
         this.model3.release();
      }

   }

   /**
    * Same motion step as advance, without the guard argument. It sets frozen, moves tickCount
    * ticks, orients along the velocities and steps the animation once.
    */
   public final void applySnapshot(int tickCount) {
      this.frozen = true;
      Snapshot snapshotCopy = new Snapshot(this.getSnapshot());
      snapshotCopy.stateB.posX = (float)((double)snapshotCopy.stateB.posX + (double)tickCount * this.velocityX);
      snapshotCopy.stateB.posZ = (float)((double)snapshotCopy.stateB.posZ + (double)tickCount * this.velocityY);
      if (this.followsTerrain) {
         snapshotCopy.stateB.posY = EntryStateTask.getRouteCost((int)snapshotCopy.stateB.posX, (int)snapshotCopy.stateB.posZ, this.plane, (byte)-115) - 1620330975 * this.heightOffset;
      } else if (-1 != this.turnMode * -1627586441) {
         snapshotCopy.stateB.posY = (float)((double)snapshotCopy.stateB.posY + ((double)tickCount * (this.accelerationZ * 0.5D * (double)tickCount) + this.velocityZ * (double)tickCount));
         this.velocityZ += this.accelerationZ * (double)tickCount;
      } else {
         snapshotCopy.stateB.posY = (float)((double)snapshotCopy.stateB.posY + this.velocityZ * (double)tickCount);
      }

      snapshotCopy.stateA.setAxisAngleRadians(1.0F, 0.0F, 0.0F, (float)Math.atan2(this.velocityZ, this.speed));
      Quaternion yaw = Quaternion.obtainIdentity();
      yaw.setAxisAngleRadians(0.0F, 1.0F, 0.0F, (float)Math.atan2(this.velocityX, this.velocityY) - 3.1415927F);
      snapshotCopy.stateA.multiply(yaw);
      yaw.recycle();
      this.applySnapshotState(snapshotCopy);
      if(this.controller.advance(1, 133258132) && this.controller.isEnded(1320751837)) {
         this.controller.reset(-725849958);
      }

   }

   void applyModelAt(Graphics graphics, Model2 frameModel, Matrix matrix) {
      frameModel.applyTransform(matrix);
      TileRegion[] regions = frameModel.getRegions();
      Location2[] locations = frameModel.getLocations();
      if ((null == this.model3 || this.model3.stale) && (null != regions || locations != null)) {
         this.model3 = ModelLoader6.create(client.cycle * 1892272567, true);
      }

      if (null != this.model3) {
         this.model3.load(graphics, 1892272567 * client.cycle, regions, locations, false);
         this.model3.setBounds(this.plane, this.minRow, this.maxRow, this.minCol, this.maxCol);
      }
   }

   @Override
   boolean canPassThrough(Graphics graphics, int x, int y) {
      return false;
   }

   @Override
   PooledHitTester getLinkedObject(Graphics graphics) {
      Model2 frameModel = this.loadAnimation(graphics, 2048, 1592472067);
      if (null == frameModel) {
         return null;
      } else {
         Matrix matrix = this.getSnapshotMatrix();
         this.applyModel(graphics, frameModel, matrix, -845443159);
         PooledHitTester hitTester = PooledHitTester.create(false, (byte)-41);
         frameModel.draw(matrix, this.tiles[0], 0);
         if(this.model3 != null) {

            graphics.submitHandle(this.model3.getHandle());
         }

         this.finished = frameModel.isFinished();
         frameModel.release();
         this.frameCounter = frameModel.getFrameCount() * 628442739;
         return hitTester;
      }
   }

   Model2 getModelAt(Graphics graphics, int flags) {
      return ObjectRegistry.staticFields.loadGroup(typeId * 1108074749, -2035075559).getModel(graphics, flags, this.controller, (byte)2, -1965771853);
   }

   public int ownerIndex() {
      return this.ownerIndex * -648353729;
   }

   public void stopModelOnce() {
      if(this.model3 != null) {
         this.model3.release();
      }

   }

   /**
    * Keeps the actor attached to its target each tick until the actor is frozen. A sourceIndex of
    * 0 means there is no target.
    */
   public void updateLocation() {
      if (!this.frozen && 0 != 1451098323 * this.sourceIndex) {
         ActorBase target = null;
         // In scene mode 0 the target is looked up in textures at index sourceIndex - 1.
         if (67110805 * client.sceneMode == 0) {
            target = ObjectRegistry.textures[1451098323 * this.sourceIndex - 1].resolveActor(-876570217);
         } else if (1451098323 * this.sourceIndex < 0) {
            // Negative values count player slots from -1, so sourceIndex -3 is slot 2.
            int slot = -(1451098323 * this.sourceIndex) - 1;
            if (client.localPlayerIndex * 1421396821 == slot) {
               target = ObjectDefinition5.sharedStore;
            } else {
               target = client.players[slot];
            }
         } else {
            // Positive indices are looked up in the actor table under the key sourceIndex - 1.
            int key = 1451098323 * this.sourceIndex - 1;
            UiHelpers npc = (UiHelpers)client.npcTable.get(key);
            if (null != npc) {
               target = (ActorBase)npc.payload;
            }
         }

         if (target != null) {
            Vector3 targetPosition = target.getSnapshot().stateB;
            // Sits at the source's x and z, at the ground height there minus heightOffset; the
            // source's own height is not used.
            this.setPosition(targetPosition.posX, EntryStateTask.getRouteCost((int)targetPosition.posX, (int)targetPosition.posZ, this.plane, (byte)-108) - this.heightOffset * 1620330975, targetPosition.posZ);
            // A non-negative slotIndex shifts the actor by a per-slot offset of the source.
            if (-1527004617 * this.slotIndex >= 0) {
               ClientUi info = target.actionState(-1576198460);
               int offsetX = 0;
               int offsetZ = 0;
               // Offsets from transformData and offsets are added together; only components 0 and
               // 2 are used, and they end up on posX and posZ.
               if (null != info.transformData && null != info.transformData[-1527004617 * this.slotIndex]) {
                  offsetX += info.transformData[-1527004617 * this.slotIndex][0];
                  offsetZ += info.transformData[this.slotIndex * -1527004617][2];
               }

               if (info.offsets != null && info.offsets[-1527004617 * this.slotIndex] != null) {
                  offsetX += info.offsets[this.slotIndex * -1527004617][0];
                  offsetZ += info.offsets[this.slotIndex * -1527004617][2];
               }

               // With no offset there is nothing to rotate or move.
               if (0 != offsetX || 0 != offsetZ) {
                  int baseRotation = target.mover.wrappedPos(1773798250);
                  int slotRotation = baseRotation;
                  // A dirRotations entry of -1 means the slot uses the source's base rotation,
                  // which gives angle 0.
                  if (null != target.dirRotations && -1 != target.dirRotations[this.slotIndex * -1527004617]) {
                     slotRotation = target.dirRotations[-1527004617 * this.slotIndex];
                  }

                  // turn the slot offset by the slot's rotation relative to the target's base rotation
                  int angle = slotRotation - baseRotation & 16383;
                  int sin = SineTable.sine[angle];
                  int cos = SineTable.cosine[angle];
                  // Rotates the offset, with the products shifted down by 14 bits. If the tables
                  // give cos 16384 and sin 0, an offset of (100, 40) stays (100, 40).
                  int rotatedX = offsetX * cos + sin * offsetZ >> 14;
                  int rotatedZ = offsetZ * cos - sin * offsetX >> 14;
                  // The rotated offset is added to the position just taken from the source.
                  Vector3 position = Vector3.obtainCopy(this.getSnapshot().stateB);
                  position.posX += (float)rotatedX;
                  position.posZ += (float)rotatedZ;
                  this.setPosition(position);
                  position.recycleA();
               }
            }
         }
      }

   }

   /**
    * Same steering as moveToward, with an extra argument dummy.
    */
   public final void steerTowards(int targetX, int targetZ, int targetHeight, int cycle, int dummy) {
      try {
         Vector3 position = Vector3.obtainCopy(this.getSnapshot().stateB);
         if (!this.frozen) {
            // dummy must stay below 1009615563 for steering to run; updateProjectiles passes
            // -876225252.
            if (dummy >= 1009615563) {
               return;
            }

            float dx = targetX - position.posX;
            float dz = targetZ - position.posZ;
            float distance = (float)Math.sqrt((double)(dx * dx + dz * dz));
            if (distance != 0.0F) {
               if (dummy >= 1009615563) {
                  return;
               }

               position.posX += (float)(this.moveSpeed * 1831069701) * dx / distance;
               position.posZ += dz * (float)(this.moveSpeed * 1831069701) / distance;
            }

            if (this.followsTerrain) {
               if (dummy >= 1009615563) {
                  while (true) {
                  }
               }

               position.posY = EntryStateTask.getRouteCost((int)position.posX, (int)position.posZ, this.plane, (byte)-69) - 1620330975 * this.heightOffset;
            }

            this.setPosition(position);
         }

         double ticksLeft = (double)(1 + -21180785 * this.endCycle - cycle);
         this.velocityX = (double)(targetX - position.posX) / ticksLeft;
         this.velocityY = (double)(targetZ - position.posZ) / ticksLeft;
         this.speed = Math.sqrt(this.velocityX * this.velocityX + this.velocityY * this.velocityY);
         if (-1 != -1627586441 * this.turnMode) {
            if (dummy >= 1009615563) {
               throw new IllegalStateException();
            }

            if (!this.frozen) {
               this.velocityZ = -this.speed * Math.tan(-1627586441 * this.turnMode * 0.02454369D);
            }

            this.accelerationZ = ((double)(targetHeight - position.posY) - ticksLeft * this.velocityZ) * 2.0D / (ticksLeft * ticksLeft);
         } else {
            this.velocityZ = (double)(targetHeight - position.posY) / ticksLeft;
         }

         position.recycleA();
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "alj.t(" + ')');
      }
   }

   /**
    * Same target tracking as updateLocation, with an extra argument dummy.
    */
   public void updateTarget(byte dummy) {
      try {
         // A frozen actor is left where it is, whatever dummy holds.
         if (this.frozen) {
            if (dummy <= 10) {
               return;
            }

            return;
         }

         if(0 != 1451098323 * this.sourceIndex) {
            // dummy must be above 10 for the tracking below to run; at 10 or below, the guarded
            // branches stop it.
            if (dummy <= 10) {
               throw new IllegalStateException();
            }

            ActorBase target = null;
            if (67110805 * client.sceneMode == 0) {
               target = ObjectRegistry.textures[1451098323 * this.sourceIndex - 1].resolveActor(79028065);
            } else if (1451098323 * this.sourceIndex < 0) {
               if (dummy <= 10) {
                  while (true) {
                  }
               }

               int slot = -(1451098323 * this.sourceIndex) - 1;
               if (client.localPlayerIndex * 1421396821 == slot) {
                  if (dummy <= 10) {
                     throw new IllegalStateException();
                  }

                  target = ObjectDefinition5.sharedStore;
               } else {
                  target = client.players[slot];
               }
            } else {
               int key = 1451098323 * this.sourceIndex - 1;
               UiHelpers npc = (UiHelpers)client.npcTable.get(key);
               if (null != npc) {
                  target = (ActorBase)npc.payload;
               }
            }

            if(target != null) {
               if (dummy <= 10) {
                  while (true) {
                  }
               }

               Vector3 targetPosition = target.getSnapshot().stateB;
               this.setPosition(targetPosition.posX, EntryStateTask.getRouteCost((int)targetPosition.posX, (int)targetPosition.posZ, this.plane, (byte)-84) - this.heightOffset * 1620330975, targetPosition.posZ);
               if (-1527004617 * this.slotIndex >= 0) {
                  if (dummy <= 10) {
                     throw new IllegalStateException();
                  }

                  ClientUi info = target.actionState(-602829451);
                  int offsetX = 0;
                  int offsetZ = 0;
                  if (null != info.transformData) {
                     if (dummy <= 10) {
                        throw new IllegalStateException();
                     }

                     if (null != info.transformData[-1527004617 * this.slotIndex]) {
                        if (dummy <= 10) {
                           throw new IllegalStateException();
                        }

                        offsetX += info.transformData[-1527004617 * this.slotIndex][0];
                        offsetZ += info.transformData[this.slotIndex * -1527004617][2];
                     }
                  }

                  if (info.offsets != null) {
                     if (dummy <= 10) {
                        return;
                     }

                     if(info.offsets[-1527004617 * this.slotIndex] != null) {
                        if (dummy <= 10) {
                           return;
                        }

                        offsetX += info.offsets[this.slotIndex * -1527004617][0];
                        offsetZ += info.offsets[this.slotIndex * -1527004617][2];
                     }
                  }

                  if (offsetX == 0) {
                     if (dummy <= 10) {
                        while (true) {
                        }
                     }

                     if (0 == offsetZ) {
                        return;
                     }

                     if (dummy <= 10) {
                        throw new IllegalStateException();
                     }
                  }

                  int baseRotation = target.mover.wrappedPos(-1732193);
                  int slotRotation = baseRotation;
                  if (null != target.dirRotations) {
                     if (dummy <= 10) {
                        return;
                     }

                     if (-1 != target.dirRotations[this.slotIndex * -1527004617]) {
                        slotRotation = target.dirRotations[-1527004617 * this.slotIndex];
                     }
                  }

                  // turn the slot offset by the slot's rotation relative to the target's base rotation
                  int angle = slotRotation - baseRotation & 16383;
                  int sin = SineTable.sine[angle];
                  int cos = SineTable.cosine[angle];
                  int rotatedX = offsetX * cos + sin * offsetZ >> 14;
                  int rotatedZ = offsetZ * cos - sin * offsetX >> 14;
                  Vector3 position = Vector3.obtainCopy(this.getSnapshot().stateB);
                  position.posX += (float)rotatedX;
                  position.posZ += (float)rotatedZ;
                  this.setPosition(position);
                  position.recycleA();
               }
            }
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "alj.f(" + ')');
      }
   }
}
