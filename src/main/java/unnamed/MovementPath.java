/*
 * Places and draws an animated scene object whose model comes from the object definition chosen by
 * sequenceId. The constructor creates a SoundSequencer in pathing only when that definition's
 * animationId is not -1. The draw paths (getNearbyObject, getObjectAt, getLinkedObject) each call
 * buildModelData, rotate the model by transformId, attach its lights and regions through
 * modelLoader in applyModelLayers, and draw it into tiles[0]. They then copy finished and
 * animFrame from the model, and the state getters report those values until the next draw. The
 * tick code advances pathing with moveTo and drops the object once isPathIdle reports the sequence
 * over; the route-linking overrides throw IllegalStateException and the collision queries return
 * false or null.
 */
package unnamed;

public class MovementPath extends Shape2 {

	/**
	 * Created in the model-layer methods when the model has locations or regions and there is no
	 * loader or the current one is stale. Released by flushRenderer, releaseModel or disposeModel.
	 */
	ModelLoader6 modelLoader;
	/**
	 * A nonzero value makes the draw paths add flags 0x5 and rotate the model about Y. It is
	 * stored scaled and read through a multiplier.
	 */
	int transformId;
	/**
	 * Null when the definition has no animation. While it is non-null and not ended, it is handed
	 * to the definition's buildModel call.
	 */
	SoundSequencer pathing;
	/**
	 * Copied from model.YA() after each draw. It is returned by getDirection, getHeight and
	 * getWidth2.
	 */
	int animFrame;
	/**
	 * True from construction until the first draw, then set to model.isFinished() on each draw.
	 */
	boolean finished;
	/**
	 * Definition id, stored scaled and read back through the multiplier -223265901 wherever a
	 * definition is loaded.
	 */
	int sequenceId;
	/**
	 * Set once from the constructor's speed and read by the three speed getters.
	 */
	int moveSpeed;

	@Override
	final void clearFlags() {
		// Not supported for this object; every call throws.
		throw new IllegalStateException();
	}

	/**
	 * Builds the model of definition x with flag bits sequence, on the current and upper height
	 * layers, at the snapshot position truncated to ints. The animation argument is pathing only
	 * while it is non-null and not ended, and null otherwise.
	 */
	Model2 buildModel(Graphics graphics, int sequence, int x) {
		ObjectDefinition6 def = ObjectRegistry.staticFields.loadGroup(x, -2027742188);
		HeightLayer currentPlane = map.activeEntries[plane];
		// plane 3 has no layer above it, so null is passed instead.
		HeightLayer abovePlane = plane < 3 ? map.activeEntries[plane + 1] : null;
		Vector3 pos = getSnapshot().stateB;
		if (null != pathing && !pathing.isEnded(657151726))
			return def.buildModel(graphics, sequence, true, currentPlane, abovePlane, (int) pos.posX, (int) pos.posY, (int) pos.posZ,
					pathing, (byte) 2, (byte) 1);
		return def.buildModel(graphics, sequence, true, currentPlane, abovePlane, (int) pos.posX, (int) pos.posY, (int) pos.posZ, null,
				(byte) 2, (byte) 1);
	}

	@Override
	boolean isOpen(int dummy) {
		try {
			// Reports the value cached by the last draw, not a fresh model query.
			return finished;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "alg.bs(" + ')');
		}
	}

	@Override
	public int getDirection(byte dummy) {
		try {
			return -2122208311 * animFrame;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "alg.bi(" + ')');
		}
	}


	public int getMoveSpeed(int dummy) {
		try {
			return -1285327763 * moveSpeed;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "alg.v(" + ')');
		}
	}

	@Override
	public SphereBounds createLocInfo(Graphics graphics, byte dummy) {
		try {
			// This object supplies no bounds.
			return null;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "alg.bf(" + ')');
		}
	}

	public final void moveTo(int x, int y) {
		try {
			// Advances the sequence only while it is running, so calls made after it ends have no
			// effect. updateSpotAnims calls this with (1, 0) once per tick.
			if (null != pathing && !pathing.isEnded(-43319572)) {
				if (y >= 1583686936)
					throw new IllegalStateException();
				pathing.advance(x, -1014525719);
			}
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "alg.t(" + ')');
		}
	}

	public final boolean canAdvance(int guard) {
		try {
			if (null != pathing) {
				if (guard == 1788716791)
					for (;;)
						;
				// True only when pathing exists and has no delay pending; without pathing the
				// answer is false.
				if (!pathing.hasDelay((byte) -58)) return true;
			}
			return false;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "alg.f(" + ')');
		}
	}

	public final boolean isPathIdle(int guard) {
		try {
			if (pathing != null) {
				if (guard == -899902585)
					throw new IllegalStateException();
				// Idle means there is no pathing or it has ended. updateSpotAnims removes the
				// object on this result.
				if (!pathing.isEnded(-746679141)) return false;
			}
			return true;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "alg.c(" + ')');
		}
	}


	@Override
	public int getHeight() {
		return -2122208311 * animFrame;
	}

	@Override
	PooledHitTester getNearbyObject(Graphics graphics, int guard) {
		try {
			int flag = 0;
			// Flag trace: a nonzero transformId gives 0x5 | 0x800 = 0x805, and zero gives 0x800.
			if (0 != transformId * -1234166211) {
				if (guard >= -1122136574)
					throw new IllegalStateException();
				flag |= 0x5;
			}
			Model2 model = buildModelData(graphics, flag | 0x800, -223265901 * sequenceId, 1465101429);
			// A null model returns null before finished and animFrame are touched, so they keep
			// their previous values.
			if (model == null) {
				if (guard >= -1122136574)
					for (;;)
						;
				return null;
			}
			if (0 != -1234166211 * transformId) {
				if (guard >= -1122136574)
					throw new IllegalStateException();
				model.rotateY(transformId * -2131630080);
			}
			Matrix modelMatrix = getSnapshotMatrix();
			applyModelLayers(graphics, model, modelMatrix, 319064863);
			// The hit tester is created before the draw and returned after it.
			PooledHitTester pooledHitTester = PooledHitTester.create(false, (byte) -19);
			// tiles[0] exists because the constructor allocates exactly one tile.
			model.draw(modelMatrix, tiles[0], 0);
			// The loader's handle is submitted only when a loader exists, that is, once some draw
			// found lights or regions.
			if (modelLoader != null)
				graphics.submitHandle(modelLoader.getHandle());
			// finished and animFrame are read from the model before release() is called on it. Keep release()
			// last.
			finished = model.isFinished();
			animFrame = model.YA() * -1802346887;
			model.release();
			return pooledHitTester;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "alg.bo(" + ')');
		}
	}

	@Override
	void applyEffect(Graphics graphics, int guard) {
		try {
			// Refreshes the loader from a model built with flags 0 without drawing it, so finished
			// and animFrame are left unchanged.
			Model2 model = buildModelData(graphics, 0, sequenceId * -223265901, 1829516982);
			if (model != null) {
				if (guard != 777757841)
					for (;;)
						;
				applyModelLayers(graphics, model, getSnapshotMatrix(), 2067093036);
			}
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "alg.bb(" + ')');
		}
	}

	void applyModelLayers(Graphics graphics, Model2 model, Matrix transform, int guard) {
		try {
			// The transform is applied before locations and regions are read from the model.
			model.applyTransform(transform);
			Location2[] lights = model.getLocations();
			TileRegion[] fog = model.getRegions();
			// An existing, non-stale loader is reused. A new one is made only when lights or fog
			// are present.
			if (null == modelLoader || modelLoader.stale) {
				if (lights == null) {
					if (guard <= 16777215)
						throw new IllegalStateException();
					if (fog != null) {
						if (guard <= 16777215)
							for (;;)
								;
						modelLoader = ModelLoader6.create(1892272567 * client.cycle, true);
					}
				} else
					modelLoader = ModelLoader6.create(1892272567 * client.cycle, true);
			}
			if (null != modelLoader) {
				// Reloads every call while a loader exists, even if this model has no lights or
				// fog (null arrays are passed), then clips it to the plane and the row and column
				// bounds.
				modelLoader.load(graphics, 1892272567 * client.cycle, fog, lights, false);
				modelLoader.setBounds(plane, minRow, maxRow, minCol, maxCol);
			}
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "alg.a(" + ')');
		}
	}

	public void flushRenderer(int dummy) {
		try {
			// Releases the loader but keeps the reference.
			if (modelLoader != null) {
				modelLoader.release();
			}
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "alg.l(" + ')');
		}
	}

	/**
	 * The spot-animation step of the game tick (ModelLoader9.tickGame): every spot animation
	 * standing on a tile (client.pendingObjects) moves its sequence on by one tick, and one whose
	 * sequence has ended is dropped with its model, as the zone packet drops one it replaces. The
	 * int is a dummy.
	 */
	static void updateSpotAnims(int dummy) {
		for (java.util.Iterator iterator = client.pendingObjects.iterator(); iterator.hasNext();) {
			MoveMessage message = (MoveMessage) iterator.next();
			// One tick of advance per game tick.
			message.config.moveTo(1, 0);
			if (message.config.isPathIdle(0)) {
				message.config.flushRenderer(2127612394);
				iterator.remove();
			}
		}
	}

	public final void stepPathTo(int x) {
		// Same advance as moveTo, with no second argument.
		if (null != pathing && !pathing.isEnded(2057050928))
			pathing.advance(x, -174710739);
	}

	void applyModelSkin(Graphics graphics, Model2 model, Matrix transform) {
		model.applyTransform(transform);
		Location2[] lights = model.getLocations();
		TileRegion[] fog = model.getRegions();
		// Same loader rule as applyModelLayers, written as one condition: create when there is no
		// loader or it is stale, and the model has lights or fog.
		if ((null == modelLoader || modelLoader.stale) && (lights != null || fog != null))
			modelLoader = ModelLoader6.create(1892272567 * client.cycle, true);
		if (null != modelLoader) {
			modelLoader.load(graphics, 1892272567 * client.cycle, fog, lights, false);
			modelLoader.setBounds(plane, minRow, maxRow, minCol, maxCol);
		}
	}

	@Override
	boolean canStepTo(Graphics graphics, int i, int j, int dummy) {
		try {
			return false;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "alg.bu(" + ')');
		}
	}

	@Override
	final void setRouteMode(byte dummy) {
		try {
			throw new IllegalStateException();
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "alg.bd(" + ')');
		}
	}

	@Override
	boolean isFinished() {
		return false;
	}

	@Override
	boolean isStarted() {
		return false;
	}

	@Override
	boolean isLocked() {
		return false;
	}

	@Override
	boolean isWalkable() {
		return finished;
	}

	public final boolean isWalking() {
		// True only when pathing exists and has no delay pending.
		if (null == pathing || pathing.hasDelay((byte) 62)) return false;
		return true;
	}

	@Override
	boolean isMoving() {
		return finished;
	}

	@Override
	public SphereBounds getTargetInfo(Graphics graphics) {
		return null;
	}

	@Override
	public SphereBounds getOriginInfo(Graphics graphics) {
		return null;
	}

	@Override
	final boolean isClear(short dummy) {
		try {
			return false;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "alg.bc(" + ')');
		}
	}

	@Override
	void prepareRoute(Graphics graphics) {
		// Refreshes lights and fog from a model built with flags 0, without drawing.
		Model2 model = buildModelData(graphics, 0, sequenceId * -223265901, 1652421284);
		if (model != null)
			applyModelLayers(graphics, model, getSnapshotMatrix(), 2032873044);
	}

	@Override
	boolean isAdjacentFree(Graphics graphics, int i, int dummy) {
		return false;
	}

	@Override
	public int getWidth2() {
		return -2122208311 * animFrame;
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
	final void linkRoute(Graphics graphics, RouteBase route, int i, int j, int k, boolean bool) {
		throw new IllegalStateException();
	}

	@Override
	final void moveTo(Graphics graphics, RouteBase routeBase, int i, int j, int k, boolean bool, byte dummy) {
		try {
			throw new IllegalStateException();
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "alg.bn(" + ')');
		}
	}

	public MovementPath(LocManager locationManager, int sequence, int x, int level, int plane, int localX, int localY,
			int localZ, int x1, int animId, int y1, int x2, int y2, boolean flag, int speed) {
		super(locationManager, level, plane, localX, localY, localZ, x1, animId, y1, x2, false, (byte) 0);
		try {
			transformId = 0;
			animFrame = 0;
			// Starts true, so isVisible2, isWalkable and isMoving report true before any draw.
			finished = true;
			moveSpeed = 0;
			sequenceId = sequence * -2058610021;
			transformId = 1323886869 * y2;
			moveSpeed = 1325053285 * speed;
			// Loads the definition through the stored sequenceId, the same id every later build
			// uses.
			ObjectDefinition6 def = ObjectRegistry.staticFields.loadGroup(-223265901 * sequenceId, -381732932);
			int pathId = -638324523 * def.animationId;
			// An animationId of -1 leaves pathing null, so builds never receive an animation and
			// isPathIdle is true from the start.
			if (-1 != pathId) {
				pathing = new PathMovement(this, false);
				// Mode trace: clipped gives 0, unclipped gives 2, and flag overrides either to 1.
				// For example, clipped=false and flag=false plays with mode 2.
				int mode = def.clipped ? 0 : 2;
				if (flag)
					mode = 1;
				pathing.playInternal(pathId, x, mode, false, -601197479);
			}
			// The single tile allocated here is the tiles[0] that every draw path writes into.
			allocateTiles(1, -1103028988);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "alg.<init>(" + ')');
		}
	}

	@Override
	final void attachRoute(Graphics graphics, RouteBase route, int i, int j, int k, boolean bool) {
		throw new IllegalStateException();
	}

	@Override
	public boolean isVisible2() {
		return finished;
	}

	@Override
	final void detachRoute(Graphics graphics, RouteBase route, int i, int j, int k, boolean bool) {
		throw new IllegalStateException();
	}

	@Override
	final void resetRoute() {
		throw new IllegalStateException();
	}

	@Override
	final void unlinkRoute(Graphics graphics, RouteBase route, int i, int j, int k, boolean bool) {
		throw new IllegalStateException();
	}

	public final boolean isStationary() {
		// Same test as isWalking: pathing exists with no delay pending.
		if (null == pathing || pathing.hasDelay((byte) -9)) return false;
		return true;
	}

	public final boolean isRunning() {
		// Same test as isWalking and isStationary.
		if (null == pathing || pathing.hasDelay((byte) 116)) return false;
		return true;
	}

	void applyModelOverlay(Graphics graphics, Model2 model, Matrix transform) {
		model.applyTransform(transform);
		Location2[] lights = model.getLocations();
		TileRegion[] fog = model.getRegions();
		if ((null == modelLoader || modelLoader.stale) && (lights != null || fog != null))
			modelLoader = ModelLoader6.create(1892272567 * client.cycle, true);
		if (null != modelLoader) {
			modelLoader.load(graphics, 1892272567 * client.cycle, fog, lights, false);
			modelLoader.setBounds(plane, minRow, maxRow, minCol, maxCol);
		}
	}

	@Override
	PooledHitTester getObjectAt(Graphics graphics) {
		// Same pipeline as getNearbyObject without the guard checks: flags 0x805 or 0x800, rotate,
		// attach layers, draw, cache finished and animFrame, then release.
		int flags = 0;
		if (0 != transformId * -1234166211)
			flags |= 0x5;
		int modelFlags = flags;
		Model2 model = buildModelData(graphics, modelFlags | 0x800, -223265901 * sequenceId, 1969249211);
		if (model == null)
			return null;
		if (0 != -1234166211 * transformId)
			model.rotateY(transformId * -2131630080);
		Matrix modelMatrix = getSnapshotMatrix();
		applyModelLayers(graphics, model, modelMatrix, 311325271);
		PooledHitTester pooledHitTester = PooledHitTester.create(false, (byte) -112);
		model.draw(modelMatrix, tiles[0], 0);
		if (modelLoader != null)
			graphics.submitHandle(modelLoader.getHandle());
		// Read before release(), as in getNearbyObject.
		finished = model.isFinished();
		animFrame = model.YA() * -1802346887;
		model.release();
		return pooledHitTester;
	}

	@Override
	PooledHitTester getLinkedObject(Graphics graphics) {
		int flags = 0;
		if (0 != transformId * -1234166211)
			flags |= 0x5;
		int modelFlags = flags;
		Model2 model = buildModelData(graphics, modelFlags | 0x800, -223265901 * sequenceId, 2034244139);
		if (model == null)
			return null;
		if (0 != -1234166211 * transformId)
			model.rotateY(transformId * -2131630080);
		Matrix modelMatrix = getSnapshotMatrix();
		applyModelLayers(graphics, model, modelMatrix, 846000252);
		PooledHitTester pooledHitTester = PooledHitTester.create(false, (byte) -31);
		model.draw(modelMatrix, tiles[0], 0);
		if (modelLoader != null)
			graphics.submitHandle(modelLoader.getHandle());
		finished = model.isFinished();
		animFrame = model.YA() * -1802346887;
		model.release();
		return pooledHitTester;
	}

	public int getMoveSpeedRaw() {
		return -1285327763 * moveSpeed;
	}

	public int getMoveSpeedCopy() {
		return -1285327763 * moveSpeed;
	}

	public final void setPathSpeed(int x) {
		// Passes x to advance only while the sequence is running.
		if (null != pathing && !pathing.isEnded(37529390))
			pathing.advance(x, -2072253267);
	}

	@Override
	boolean isPathBlocked(int dummy) {
		try {
			return false;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "alg.aw(" + ')');
		}
	}

	public final void setPathDirection(int x) {
		// Same behaviour as setPathSpeed and stepPathTo.
		if (null != pathing && !pathing.isEnded(-1979757055))
			pathing.advance(x, -1157841221);
	}

	/**
	 * Same build as buildModel, with the flags passed in i. The layer above is looked up only
	 * below plane 3.
	 */
	Model2 buildModelData(Graphics graphics, int i, int definitionId, int guard) {
		try {
			ObjectDefinition6 def = ObjectRegistry.staticFields.loadGroup(definitionId, -488081597);
			HeightLayer currentPlane = map.activeEntries[plane];
			HeightLayer abovePlane;
			if (plane < 3) {
				if (guard <= 1115458095)
					throw new IllegalStateException();
				abovePlane = map.activeEntries[plane + 1];
			} else
				abovePlane = null;
			HeightLayer upperPlane = abovePlane;
			Vector3 pos = getSnapshot().stateB;
			// pathing is handed to the definition only while it has not ended; otherwise null is
			// passed and the build does not use the sequence.
			if (null != pathing) {
				if (guard <= 1115458095)
					throw new IllegalStateException();
				if (!pathing.isEnded(-524567541))
					return def.buildModel(graphics, i, true, currentPlane, upperPlane, (int) pos.posX, (int) pos.posY, (int) pos.posZ,
							pathing, (byte) 2, (byte) 1);
			}
			return def.buildModel(graphics, i, true, currentPlane, upperPlane, (int) pos.posX, (int) pos.posY, (int) pos.posZ, null,
					(byte) 2, (byte) 1);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "alg.h(" + ')');
		}
	}

	@Override
	public SphereBounds getRouteInfo(Graphics graphics) {
		return null;
	}

	@Override
	boolean canPassThrough(Graphics graphics, int i, int dummy) {
		return false;
	}

	public final boolean isStationaryOrEnded() {
		// Same result as isPathIdle: true when there is no pathing or it has ended.
		if (pathing == null || pathing.isEnded(-1367763644)) return true;
		return false;
	}

	public final boolean isNotMoving() {
		// Same test as isStationaryOrEnded.
		if (pathing == null || pathing.isEnded(49559725)) return true;
		return false;
	}

	@Override
	final boolean isDoor() {
		return false;
	}

	void applyModelPose(Graphics graphics, Model2 model, Matrix transform) {
		model.applyTransform(transform);
		Location2[] lights = model.getLocations();
		TileRegion[] fog = model.getRegions();
		// Same loader rule and reload as applyModelSkin and applyModelOverlay.
		if ((null == modelLoader || modelLoader.stale) && (lights != null || fog != null))
			modelLoader = ModelLoader6.create(1892272567 * client.cycle, true);
		if (null != modelLoader) {
			modelLoader.load(graphics, 1892272567 * client.cycle, fog, lights, false);
			modelLoader.setBounds(plane, minRow, maxRow, minCol, maxCol);
		}
	}

	@Override
	final void placeRoute(Graphics graphics, RouteBase route, int i, int j, int k, boolean bool) {
		throw new IllegalStateException();
	}

	@Override
	final void clearRoute() {
		throw new IllegalStateException();
	}

	public void releaseModel() {
		// Same release as flushRenderer; the reference is kept.
		if (modelLoader != null) {
			modelLoader.release();
		}
	}

	public void disposeModel() {
		// Same as releaseModel.
		if (modelLoader != null) {
			modelLoader.release();
		}
	}
}
