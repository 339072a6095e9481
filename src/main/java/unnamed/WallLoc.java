/*
 * Scene loc whose work is mostly passed to a SceneEntityController built in the constructor. Hit
 * and step tests ask the controller for a model with value 131072 and test the point against the
 * snapshot matrix. The object getters ask with 2048, draw the overlay and the model, then update
 * visible and create or refresh cachedModel. cachedModel, which the info getters return, stays
 * null until an object getter has run with a model present. Static helpers for cache resets,
 * message logging, a script-driven packet and key-state classification sit alongside.
 */
package unnamed;

/**
 * Scene object that hands rendering, routing and hit data to renderState. The route-changing
 * overrides always throw IllegalStateException, and isFence, isSolid, isBridge, isPassable and
 * isDoor always return false. Each wrapped method rethrows any RuntimeException through
 * ErrorWrapper.wrap with a fixed tag.
 */
public class WallLoc extends Shape2 implements StateHandler {
	
	
	/**
	 * Assigned in the constructor; most render, route and getter methods below read through it.
	 */
	public SceneEntityController renderState;
	
	/**
	 * True from construction; each object getter that finds a model sets it to whether that model
	 * has geometry or an overlay exists. isMoving, isOpen, isWalkable and isVisible2 return it.
	 */
	boolean visible;
	
	/**
	 * Fixed in the constructor and fed to PooledHitTester.create by every object getter.
	 */
	boolean partial;
	
	/**
	 * Built by the first object getter that gets a model and updated in place afterwards;
	 * getRouteInfo, getTargetInfo, getOriginInfo and createLocInfo return it, giving null before
	 * then.
	 */
	SphereBounds cachedModel;
	
	
	@Override
	public void reset() {
	}
	
	
	/**
	 * True only when the controller yields a model and that model's hitTest accepts (x, y) under
	 * the snapshot matrix; no model means false. canPassThrough runs the same test.
	 */
	@Override
	boolean isAdjacentFree(Graphics graphics, int x, int y) {
		Model2 model = renderState.updateRoute(graphics, 131072, false, false, (byte) 14);
		if (model == null) {
			return false;
		}
		return model.hitTest(x, y, getSnapshotMatrix(), false, 0);
	}
	
	
	@Override
	final void moveTo(Graphics graphics, RouteBase route, int x, int y, int level, boolean flag, byte unused) {
		try {
			// Thrown inside the try, so callers receive it after ErrorWrapper.wrap rather than
			// bare.
			throw new IllegalStateException();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("ww.bn(").append(')').toString());
		}
	}
	
	
	@Override
	final boolean isClear(short unused) {
		try {
			return false;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("ww.bc(").append(')').toString());
		}
	}
	
	
	@Override
	boolean canPassThrough(Graphics graphics, int x, int y) {
		Model2 model = renderState.updateRoute(graphics, 131072, false, false, (byte) 14);
		if (model == null) {
			return false;
		}
		return model.hitTest(x, y, getSnapshotMatrix(), false, 0);
	}
	
	
	@Override
	final boolean isFinished() {
		return false;
	}
	
	
	@Override
	final boolean isStarted() {
		return false;
	}
	
	
	/**
	 * Not inside a try, so callers see a bare IllegalStateException; detachRoute, placeRoute,
	 * unlinkRoute, attachRoute, clearRoute, resetRoute and clearFlags behave the same way.
	 */
	@Override
	final void linkRoute(Graphics graphics, RouteBase route, int x, int y, int level, boolean flag) {
		throw new IllegalStateException();
	}
	
	
	/**
	 * isEnabled, isSelected, isActive, isVisible and hasFlag all return this same isRoutable
	 * answer from the controller.
	 */
	@Override
	public boolean isEnabled() {
		return renderState.isRoutable((byte) 73);
	}
	
	
	@Override
	public SphereBounds getRouteInfo(Graphics graphics) {
		return cachedModel;
	}
	
	
	/**
	 * A null model returns null and leaves visible and cachedModel untouched. Otherwise the
	 * overlay is drawn before the model into tiles[0], and the overlay handle is submitted only if
	 * the controller has one.
	 */
	@Override
	PooledHitTester getObjectAt(Graphics graphics) {
		Model2 model = renderState.updateRoute(graphics, 2048, false, true, (byte) 14);
		if (model == null) {
			return null;
		}
		Matrix matrix = getSnapshotMatrix();
		PooledHitTester hitTester = PooledHitTester.create(partial, (byte) -95);
		renderState.drawOverlayChecked(graphics, model, matrix, minRow, maxRow, minCol, maxCol, true, (byte) 0);
		model.draw(matrix, tiles[0], 0);
		if (renderState.overlay != null) {
			graphics.submitHandle(renderState.overlay.getHandle());
		}
		// Example: a model without geometry still counts as visible when an overlay exists; with
		// neither, visible becomes false.
		visible = model.hasGeometry() || null != renderState.overlay;
		Snapshot snapshot = getSnapshot();
		// The casts cut the stateB position to int. An existing entry is updated instead of
		// replaced, so the field keeps the same reference.
		if (cachedModel == null) {
			cachedModel = SceneObjectLocator.createSceneEntry((int) snapshot.stateB.posX, (int) snapshot.stateB.posY, (int) snapshot.stateB.posZ, model, -98040578);
		}
		else {
			SceneObjectLocator.updateSceneEntry(cachedModel, (int) snapshot.stateB.posX, (int) snapshot.stateB.posY, (int) snapshot.stateB.posZ, model, (byte) -93);
		}
		return hitTester;
	}
	
	
	/**
	 * Same steps and results as getObjectAt; only the byte tags passed to create and to the
	 * scene-entry calls differ.
	 */
	@Override
	PooledHitTester getLinkedObject(Graphics graphics) {
		Model2 model = renderState.updateRoute(graphics, 2048, false, true, (byte) 14);
		if (model == null) {
			return null;
		}
		Matrix matrix = getSnapshotMatrix();
		PooledHitTester hitTester = PooledHitTester.create(partial, (byte) -2);
		renderState.drawOverlayChecked(graphics, model, matrix, minRow, maxRow, minCol, maxCol, true, (byte) 0);
		model.draw(matrix, tiles[0], 0);
		if (renderState.overlay != null) {
			graphics.submitHandle(renderState.overlay.getHandle());
		}
		visible = model.hasGeometry() || null != renderState.overlay;
		Snapshot snapshot = getSnapshot();
		if (cachedModel == null) {
			cachedModel = SceneObjectLocator.createSceneEntry((int) snapshot.stateB.posX, (int) snapshot.stateB.posY, (int) snapshot.stateB.posZ, model, -1243603785);
		}
		else {
			SceneObjectLocator.updateSceneEntry(cachedModel, (int) snapshot.stateB.posX, (int) snapshot.stateB.posY, (int) snapshot.stateB.posZ, model, (byte) -54);
		}
		return hitTester;
	}
	
	
	/**
	 * getWidth, getCount, getX, getY and getSlot all return the same scaled entityId.
	 */
	@Override
	public int getWidth() {
		return 86775073 * renderState.entityId;
	}
	
	
	@Override
	final void detachRoute(Graphics graphics, RouteBase route, int x, int y, int level, boolean flag) {
		throw new IllegalStateException();
	}
	
	
	@Override
	final void placeRoute(Graphics graphics, RouteBase route, int x, int y, int level, boolean flag) {
		throw new IllegalStateException();
	}
	
	
	/**
	 * seed is not read; like applyConfig, this passes the model to the controller's
	 * setListenerForFrame.
	 */
	public void applyConfigAt(Model model, int seed) {
		try {
			renderState.setListenerForFrame(model, 161628546);
			return;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("ww.bq(").append(')').toString());
		}
	}
	
	
	@Override
	public int getFlags() {
		// getCode returns the same shape value.
		return -1910189433 * renderState.shape;
	}
	
	
	@Override
	boolean isMoving() {
		return visible;
	}
	
	
	@Override
	boolean isOpen(int unused) {
		try {
			return visible;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("ww.bs(").append(')').toString());
		}
	}
	
	
	@Override
	public SphereBounds getTargetInfo(Graphics graphics) {
		return cachedModel;
	}
	
	
	@Override
	public int getCode(byte unused) {
		try {
			return -1910189433 * renderState.shape;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("ww.t(").append(')').toString());
		}
	}
	
	
	/**
	 * getStepX, getStepY and getReverseDirection return the controller's getReverseCost, while
	 * getDirection, getHeight and getWidth2 return its getPathCost.
	 */
	@Override
	public int getStepX() {
		return renderState.getReverseCost(-325303013);
	}
	
	
	@Override
	public int getStepY() {
		return renderState.getReverseCost(-1563594384);
	}
	
	
	@Override
	public int getCount() {
		return 86775073 * renderState.entityId;
	}
	
	
	@Override
	public int getX() {
		return 86775073 * renderState.entityId;
	}
	
	
	@Override
	public int getY() {
		return 86775073 * renderState.entityId;
	}
	
	
	@Override
	final void unlinkRoute(Graphics graphics, RouteBase route, int x, int y, int level, boolean flag) {
		throw new IllegalStateException();
	}
	
	
	/**
	 * As in moveTo, the throw sits inside the try and comes out wrapped.
	 */
	@Override
	final void setRouteMode(byte unused) {
		try {
			throw new IllegalStateException();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("ww.bd(").append(')').toString());
		}
	}
	
	
	@Override
	final void resetRoute() {
		throw new IllegalStateException();
	}
	
	
	@Override
	final boolean isFence() {
		return false;
	}
	
	
	@Override
	final boolean isSolid() {
		return false;
	}
	
	
	@Override
	boolean isBridge() {
		return false;
	}
	
	
	@Override
	boolean isLocked() {
		return false;
	}
	
	
	@Override
	final void attachRoute(Graphics graphics, RouteBase route, int x, int y, int level, boolean flag) {
		throw new IllegalStateException();
	}
	
	
	@Override
	final void clearRoute() {
		throw new IllegalStateException();
	}
	
	
	/**
	 * Asks for a model with value 262144. The overlay is drawn only when a model exists and unused
	 * equals 777757841; any other argument leaves just the updateRoute call. Unlike the object
	 * getters, it passes false as the last flag to drawOverlayChecked.
	 */
	@Override
	void applyEffect(Graphics graphics, int unused) {
		try {
			Model2 model = renderState.updateRoute(graphics, 262144, true, true, (byte) 14);
			if (model != null && unused == 777757841) {
				renderState.drawOverlayChecked(graphics, model, getSnapshotMatrix(), minRow, maxRow, minCol, maxCol, false, (byte) 0);
			}
			return;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("ww.bb(").append(')').toString());
		}
	}
	
	
	/**
	 * Same as applyEffect without the argument check, so the overlay draw runs whenever a model
	 * exists.
	 */
	@Override
	void prepareRoute(Graphics graphics) {
		Model2 model = renderState.updateRoute(graphics, 262144, true, true, (byte) 14);
		if (model != null) {
			renderState.drawOverlayChecked(graphics, model, getSnapshotMatrix(), minRow, maxRow, minCol, maxCol, false, (byte) 0);
		}
	}
	
	
	/**
	 * When seed is below -1122136574, it returns what getObjectAt would and sets visible and
	 * cachedModel the same way.
	 */
	@Override
	PooledHitTester getNearbyObject(Graphics graphics, int seed) {
		try {
			Model2 model = renderState.updateRoute(graphics, 2048, false, true, (byte) 14);
			if (model == null) {
				if (seed >= -1122136574) {
					throw new IllegalStateException();
				}
				return null;
			}
			Matrix matrix = getSnapshotMatrix();
			PooledHitTester hitTester = PooledHitTester.create(partial, (byte) -94);
			renderState.drawOverlayChecked(graphics, model, matrix, minRow, maxRow, minCol, maxCol, true, (byte) 0);
			model.draw(matrix, tiles[0], 0);
			if (renderState.overlay != null) {
				if (seed >= -1122136574) {
					while (true) {
					}
				}
				graphics.submitHandle(renderState.overlay.getHandle());
			}
			// Works out the same value as getObjectAt's visible expression: true if the model has
			// geometry, else true only when an overlay exists.
			boolean hasContent;
			if (!model.hasGeometry()) {
				if (seed >= -1122136574) {
					throw new IllegalStateException();
				}
				if (null == renderState.overlay) {
					hasContent = false;
				}
				else {
					if (seed >= -1122136574) {
						throw new IllegalStateException();
					}
					hasContent = true;
				}
			}
			else {
				hasContent = true;
			}
			visible = hasContent;
			Snapshot snapshot = getSnapshot();
			if (cachedModel == null) {
				if (seed >= -1122136574) {
					while (true) {
					}
				}
				cachedModel = SceneObjectLocator.createSceneEntry((int) snapshot.stateB.posX, (int) snapshot.stateB.posY, (int) snapshot.stateB.posZ, model, -1563792787);
			}
			else {
				SceneObjectLocator.updateSceneEntry(cachedModel, (int) snapshot.stateB.posX, (int) snapshot.stateB.posY, (int) snapshot.stateB.posZ, model, (byte) 4);
			}
			return hitTester;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("ww.bo(").append(')').toString());
		}
	}
	
	
	/**
	 * When a model is present, level plays no part and the result is the same hit test as
	 * isAdjacentFree.
	 */
	@Override
	boolean canStepTo(Graphics graphics, int x, int y, int level) {
		try {
			Model2 model = renderState.updateRoute(graphics, 131072, false, false, (byte) 14);
			if (model == null) {
				if (level <= 1420222041) {
					while (true) {
					}
				}
				return false;
			}
			return model.hitTest(x, y, getSnapshotMatrix(), false, 0);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("ww.bu(").append(')').toString());
		}
	}
	
	
	@Override
	public int getReverseDirection(int unused) {
		try {
			return renderState.getReverseCost(-1701577572);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("ww.bg(").append(')').toString());
		}
	}
	
	
	@Override
	public int getMaxCount() {
		// getShortValue returns the same rotation value.
		return -393669563 * renderState.rotation;
	}
	
	
	/**
	 * The base gets a clip flag that is true only when the def's scaled clipType equals 1, plus
	 * classifyMenuState of shape and rotation.
	 */
	public WallLoc(LocManager manager, Graphics graphics, LocDefLoader defLoader, LocDef def, int level, int drawLevel, int x, int y, int z, boolean isStatic, int minRow, int maxRow, int minCol, int maxCol, int shape, int rotation, int extra) {
		super(manager, level, drawLevel, x, y, z, minRow, maxRow, minCol, maxCol, def.clipType * -1869395689 == 1, ScriptOpcodes3.classifyMenuState(shape, rotation, (byte) -37));
		try {
			visible = true;
			// Created after super, so plane here is the inherited field rather than the level
			// parameter, and this loc is handed to the controller.
			renderState = new SceneEntityController(graphics, defLoader, def, shape, rotation, plane, drawLevel, this, isStatic, extra);
			// Example: a non-static loc whose scaled interactType is non-zero gets partial true;
			// any static loc gets false.
			partial = -1134389433 * def.interactType != 0 && !isStatic;
			// Runs before the constructor returns; the object getters later draw into tiles[0].
			allocateTiles(1, 1869734464);
			return;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("ww.<init>(").append(')').toString());
		}
	}
	
	
	/**
	 * onHover, onPress and onEnter call routeDefault, while onLeave, onRelease and onDrag call
	 * releaseRoute.
	 */
	@Override
	public void onHover(Graphics graphics, int unused) {
		try {
			renderState.routeDefault(graphics, 1400257421);
			return;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("ww.a(").append(')').toString());
		}
	}
	
	
	@Override
	public int getDirection(byte unused) {
		try {
			return renderState.getPathCost((byte) -14);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("ww.bi(").append(')').toString());
		}
	}
	
	
	@Override
	public void setMode(int unused) {
		try {
			return;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("ww.c(").append(')').toString());
		}
	}
	
	
	@Override
	public boolean isSelected() {
		return renderState.isRoutable((byte) 73);
	}
	
	
	@Override
	final void clearFlags() {
		throw new IllegalStateException();
	}
	
	
	@Override
	public void onRelease(Graphics graphics) {
		renderState.releaseRoute(graphics, (byte) -8);
	}
	
	
	@Override
	public SphereBounds getOriginInfo(Graphics graphics) {
		return cachedModel;
	}
	
	
	@Override
	public void onPress(Graphics graphics) {
		renderState.routeDefault(graphics, 1400257421);
	}
	
	
	@Override
	public boolean isActive() {
		return renderState.isRoutable((byte) 73);
	}
	
	
	@Override
	public void onLeave(Graphics graphics, int unused) {
		try {
			renderState.releaseRoute(graphics, (byte) -13);
			return;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("ww.l(").append(')').toString());
		}
	}
	
	
	@Override
	public void onEnter(Graphics graphics) {
		renderState.routeDefault(graphics, 1400257421);
	}
	
	
	@Override
	public int getSlot(byte unused) {
		try {
			return 86775073 * renderState.entityId;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("ww.v(").append(')').toString());
		}
	}
	
	
	@Override
	public void update() {
	}
	
	
	public void applyConfig(Model model) {
		renderState.setListenerForFrame(model, 48552732);
	}
	
	
	@Override
	public int getShortValue(short unused) {
		try {
			return -393669563 * renderState.rotation;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("ww.f(").append(')').toString());
		}
	}
	
	
	@Override
	public int getHeight() {
		return renderState.getPathCost((byte) 50);
	}
	
	
	@Override
	public boolean isVisible() {
		return renderState.isRoutable((byte) 73);
	}
	
	
	@Override
	public SphereBounds createLocInfo(Graphics graphics, byte unused) {
		try {
			return cachedModel;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("ww.bf(").append(')').toString());
		}
	}
	
	
	@Override
	public int getWidth2() {
		return renderState.getPathCost((byte) -97);
	}
	
	
	@Override
	public boolean hasFlag(int unused) {
		try {
			return renderState.isRoutable((byte) 73);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("ww.h(").append(')').toString());
		}
	}
	
	
	@Override
	boolean isDoor() {
		return false;
	}
	
	
	@Override
	boolean isPathBlocked(int unused) {
		try {
			return false;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("ww.aw(").append(')').toString());
		}
	}
	
	
	@Override
	public void onDrag(Graphics graphics) {
		renderState.releaseRoute(graphics, (byte) -91);
	}
	
	
	@Override
	boolean isWalkable() {
		return visible;
	}
	
	
	@Override
	boolean isVisible2() {
		return visible;
	}
	
	
	/**
	 * Passes message to ScriptBlock.addMessage with 0, 0 and three empty strings as the other
	 * arguments; unused is ignored.
	 */
	public static void logMessage(String message, int unused) {
		try {
			ScriptBlock.addMessage(0, 0, "", "", "", message, 1369056688);
			return;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("ww.t(").append(')').toString());
		}
	}
	
	
	/**
	 * Clears, flushes or evicts a fixed list of global caches and shared stores in order. If any
	 * call throws, the later ones are skipped and the exception is rethrown wrapped.
	 */
	static final void resetAllCounters(int unused) {
		try {
			MaskTables.sceneData.clear((byte) 1);
			ScriptHandler.ambient.clear(-1100701093);
			OverlayWidget2.mainFont.invalidate(-2120400368);
			client.scene.getObjectDefinitions(1962859902).flush(767253658);
			ModelLoader3.loader.evictAll(128635876);
			ObjectSpawner.worldState.purge((byte) 1);
			NodeCache3.renderer.reset((short) 1621);
			ObjectRegistry.staticFields.flushAllIndexed(-1293321434);
			CacheRequest.sharedHandle.clearCache((short) 31632);
			ParticleShaderRenderer.sharedState.flushEntry(-1348098463);
			NodeIterator2.sharedTable.clearSoft((byte) 37);
			ConnectionHelper.bitFields.removeExpired(1870689637);
			Globals.overlay.clear(2006913554);
			ObjectDefs.sharedDefaults.flushEntry(-652677008);
			SystemInfo.gameLog.dropAll(-1508852184);
			TextUtil2.gameProfile.flushTables(27828140);
			ObjectDef.opDefinitions.clearBothTables(-1295254856);
			SocketStream.keyStore.flush(1131436288);
			LoaderRegistry.sharedStore.resetEntry(-1808685348);
			LightingFilter.sharedCache.releaseAll(943220457);
			Session.cacheHandle.clear(-504639955);
			ViewportManager.sharedRenderer.resetCaches(1955139432);
			ResourceCache2.activeContext.clear((byte) -81);
			DialogHandler.sharedNode.flushAll((byte) 25);
			NormalMapFilter.clearCaches(418128213);
			CacheAccess.clearTables((byte) -48);
			GameLoader.fontCache.resetCache(-1003317000);
			SpriteWidget.resetSession(1708209637);
			CacheKey.flushCache(-1287716707);
			client.iconCache.removeExpired((byte) 1);
			SpriteDef.cache.removeExpired((byte) 1);
			Compass.imageCache.removeExpired((byte) 1);
			return;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("ww.gj(").append(')').toString());
		}
	}
	
	
	/**
	 * Builds a type73 request on the client connection's handler, writes the id with writeIntBE
	 * and queues it; nothing is pushed back, so the stack ends one entry shorter.
	 */
	static final void openWidgetFromStack(ScriptState state, byte unused) {
		try {
			// pops the interface id from the script stack
			int interfaceId = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
			NetRequest request = NetFactory.createWidget(NetOpcodes.type73, client.connection.handler, -1594739973);
			request.buffer.writeIntBE(interfaceId, (byte) -117);
			client.connection.queuePacket(request, 1885401897);
			return;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("ww.sr(").append(')').toString());
		}
	}
	
	
	public static Symbol[] getAllItemKinds(byte unused) {
		try {
			// A new array on each call, so a caller may change it without affecting others; it
			// holds 34 Symbol constants in a fixed, unsorted order.
			return new Symbol[] {Symbol.ID_25, Symbol.ID_24, Symbol.ID_21, Symbol.ID_3, Symbol.ID_17, Symbol.ID_7, Symbol.ID_1, Symbol.ID_27, Symbol.ID_4, Symbol.ID_11, Symbol.ID_22, Symbol.ID_28, Symbol.ID_18, Symbol.ID_12, Symbol.ID_34, Symbol.ID_2, Symbol.ID_10, Symbol.ID_29, Symbol.ID_8, Symbol.ID_6, Symbol.ID_26, Symbol.ID_14, Symbol.ID_9, Symbol.ID_31, Symbol.ID_5, Symbol.ID_30, Symbol.ID_13, Symbol.ID_15, Symbol.ID_23, Symbol.ID_35, Symbol.ID_33, Symbol.ID_32, Symbol.ID_20, Symbol.ID_16};
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("ww.v(").append(')').toString());
		}
	}
	
	
	// 0 when the code does not match, otherwise 1 or 2 depending on the lowest flag bit
	static byte classifyKeyState(int code, int flags) {
		// Example: a code equal to the scaled WALL_DIAGONAL id gives 1 with flags 4 and 2 with
		// flags 5; any other code gives 0 whatever the flags.
		if (LocShape.WALL_DIAGONAL.id * -1287919353 != code) {
			return 0;
		}
		return 0 == (flags & 1) ? (byte) 1 : (byte) 2;
	}
}
