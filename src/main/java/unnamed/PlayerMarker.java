/*
 * A scene shape that hands its state queries, input callbacks and drawing to a
 * SceneEntityController built in the constructor. Many int and boolean accessors forward to
 * controller.isRoutable, getPathCost or getReverseCost, or scale a controller field, and others
 * return a fixed false. The drawing methods fetch a Model2 from controller.updateRoute and draw it
 * at the tile under the snapshot position. They then record in visible whether anything was
 * produced, and create or refresh the SphereBounds kept in model, which the bounds getters return.
 * Static helpers pick a bit by shape and rotation, outline a clipped rectangle, draw blinking hint
 * arrow sprites and mark a flag slot.
 */
package unnamed;

public class PlayerMarker extends SceneShape implements StateHandler {

	/**
	 * Set once in the constructor and passed to PooledHitTester.create on each full draw pass.
	 */
	boolean dynamicLight;

	/**
	 * Stays null until the first full draw pass with a non-null model, so getOriginInfo,
	 * getRouteInfo, getTargetInfo and createLocInfo return null before then.
	 */
	SphereBounds model;

	/**
	 * Starts true in the constructor; each full draw pass resets it from the model's geometry and
	 * the controller overlay. isOpen, isMoving, isVisible2 and isWalkable return it directly.
	 */
	boolean visible;

	/**
	 * Built once in the constructor with this shape passed in as its owner, and never reassigned
	 * here.
	 */
	public SceneEntityController controller;

	@Override
	public boolean hasFlag(int dummy) {
		try {
			// hasFlag, isSelected, isVisible, isActive and isEnabled all return
			// controller.isRoutable with the same argument, so a change to their answer belongs in
			// the controller.
			return controller.isRoutable((byte) 73);
		} catch (RuntimeException runtimeexception) {
			// Every wrapped method rethrows through ErrorWrapper.wrap with a short label, so the
			// failure carries a location tag instead of escaping bare.
			throw ErrorWrapper.wrap(runtimeexception, "wv.h(" + ')');
		}
	}

	@Override
	public boolean isSelected() {
		return controller.isRoutable((byte) 73);
	}

	@Override
	public boolean isVisible() {
		return controller.isRoutable((byte) 73);
	}

	@Override
	boolean isOpen(int dummy) {
		try {
			return this.visible;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "wv.bs(" + ')');
		}
	}

	@Override
	public int getDirection(byte dummy) {
		try {
			// getDirection, getHeight and getWidth2 all return controller.getPathCost; only the
			// byte argument passed differs.
			return controller.getPathCost((byte) 22);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "wv.bi(" + ')');
		}
	}

	@Override
	boolean isAdjacentFree(Graphics graphics, int i, int j) {
		// A null model means nothing to hit, so the point counts as a miss; otherwise point (i, j)
		// is tested against the model under the snapshot matrix. canStepTo and canPassThrough run
		// the same test.
		Model2 model = controller.updateRoute(graphics, 131072, false, false, (byte) 14);
		if (null == model)
			return false;
		return model.hitTest(i, j, this.getSnapshotMatrix(), false, 0);
	}

	public void applyConfig(Model model, int dummy) {
		try {
			// applyConfig and applyOptions both pass the Model to controller.setListenerForFrame;
			// nothing is stored on this shape.
			controller.setListenerForFrame(model, 800741402);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "wv.bq(" + ')');
		}
	}

	@Override
	PooledHitTester getNearbyObject(Graphics graphics, int guard) {
		try {
			// getObjectAt and getLinkedObject run the same pass: fetch a model, make a hit tester,
			// draw the overlay and model, update visible, then create or refresh the bounds entry.
			Model2 model = controller.updateRoute(graphics, 2048, false, true, (byte) 14);
			if (null == model) {
				if (guard >= -1122136574) {
					while (true) {
					}
				}
				return null;
			}
			Matrix matrix = this.getSnapshotMatrix();
			Snapshot entity = this.getSnapshot();
			// Created before drawing and returned at the end; when the controller yields no model,
			// no tester is created and null is returned.
			PooledHitTester animator = PooledHitTester.create(this.dynamicLight, (byte) 0);
			// The cast drops the fraction and the shift divides by 512, so posX 1536.7 gives tile
			// 3. Passing the same tile as both bounds limits the overlay to a single tile.
			int tileX = (int) entity.stateB.posX >> 9;
			int tileZ = (int) entity.stateB.posZ >> 9;
			controller.drawOverlayChecked(graphics, model, matrix, tileX, tileX, tileZ, tileZ, true, (byte) 0);
			// tiles[0] is the one slot reserved by allocateTiles(1, ...) in the constructor.
			model.draw(matrix, this.tiles[0], 0);
			if (controller.overlay != null) {
				if (guard >= -1122136574) {
					while (true) {
					}
				}
				// The overlay handle is submitted only after the model is drawn.
				graphics.submitHandle(controller.overlay.getHandle());
			}
			boolean visible;
			// An empty model still counts as visible while the controller holds an overlay; with
			// neither, visible becomes false and the boolean queries report it.
			if (!model.hasGeometry()) {
				if (guard >= -1122136574)
					throw new IllegalStateException();
				visible = controller.overlay != null;
			} else
				visible = true;
			this.visible = visible;
			// The first pass builds the entry from the snapshot position; later passes keep the
			// same object and give it to updateSceneEntry with the new position and model.
			if (this.model == null) {
				if (guard >= -1122136574)
					throw new IllegalStateException();
				this.model = SceneObjectLocator.createSceneEntry((int) entity.stateB.posX, (int) entity.stateB.posY, (int) entity.stateB.posZ, model, 334681924);
			} else
				SceneObjectLocator.updateSceneEntry(this.model, (int) entity.stateB.posX, (int) entity.stateB.posY, (int) entity.stateB.posZ, model, (byte) -123);
			return animator;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "wv.bo(" + ')');
		}
	}

	@Override
	public void onHover(Graphics graphics, int dummy) {
		try {
			// onHover, onPress and onEnter all call controller.routeDefault; onRelease, onDrag and
			// onLeave call controller.releaseRoute.
			controller.routeDefault(graphics, 1400257421);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "wv.a(" + ')');
		}
	}

	@Override
	void applyEffect(Graphics graphics, int guard) {
		try {
			// Unlike the full draw pass, this requests the model with flag 262144 and both
			// booleans true. It draws only the overlay, with the flag false, and leaves visible,
			// model and the hit tester alone; prepareRoute does the same.
			Model2 model = controller.updateRoute(graphics, 262144, true, true, (byte) 14);
			if (null != model) {
				if (guard != 777757841)
					throw new IllegalStateException();
				Matrix matrix = this.getSnapshotMatrix();
				Snapshot entity = this.getSnapshot();
				int tileX = (int) entity.stateB.posX >> 9;
				int tileZ = (int) entity.stateB.posZ >> 9;
				controller.drawOverlayChecked(graphics, model, matrix, tileX, tileX, tileZ, tileZ, false, (byte) 0);
			}
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "wv.bb(" + ')');
		}
	}

	@Override
	public int getY() {
		// getY, getWidth, getSlot, getCount and getX all return this same scaled
		// controller.entityId.
		return 86775073 * controller.entityId;
	}

	@Override
	final boolean isSolid() {
		return false;
	}

	@Override
	final void attachRoute(Graphics graphics, RouteBase step, int i, int x, int y, boolean animated) {
		// attachRoute, detachRoute, linkRoute, unlinkRoute, placeRoute, moveTo, setRouteMode,
		// clearFlags, clearRoute and resetRoute all throw IllegalStateException, so callers must
		// not use the route-editing operations on this shape.
		throw new IllegalStateException();
	}

	@Override
	public int getHeight() {
		return controller.getPathCost((byte) -31);
	}

	@Override
	boolean isMoving() {
		return this.visible;
	}

	@Override
	void prepareRoute(Graphics graphics) {
		Model2 model = controller.updateRoute(graphics, 262144, true, true, (byte) 14);
		if (null != model) {
			Matrix matrix = this.getSnapshotMatrix();
			Snapshot entity = this.getSnapshot();
			int tileX = (int) entity.stateB.posX >> 9;
			int tileZ = (int) entity.stateB.posZ >> 9;
			controller.drawOverlayChecked(graphics, model, matrix, tileX, tileX, tileZ, tileZ, false, (byte) 0);
		}
	}

	@Override
	public SphereBounds getOriginInfo(Graphics graphics) {
		return this.model;
	}

	@Override
	final boolean isBridge() {
		return false;
	}

	@Override
	final void setRouteMode(byte dummy) {
		try {
			throw new IllegalStateException();
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "wv.bd(" + ')');
		}
	}

	@Override
	boolean isVisible2() {
		return this.visible;
	}

	@Override
	boolean isWalkable() {
		return this.visible;
	}

	public void applyOptions(Model model) {
		controller.setListenerForFrame(model, 1279734063);
	}

	@Override
	public SphereBounds getRouteInfo(Graphics graphics) {
		return this.model;
	}

	@Override
	public int getWidth() {
		return 86775073 * controller.entityId;
	}

	@Override
	public int getSlot(byte dummy) {
		try {
			return 86775073 * controller.entityId;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "wv.v(" + ')');
		}
	}

	@Override
	public void onPress(Graphics graphics) {
		controller.routeDefault(graphics, 1400257421);
	}

	@Override
	boolean isLocked() {
		return false;
	}

	@Override
	public void onRelease(Graphics graphics) {
		controller.releaseRoute(graphics, (byte) -87);
	}

	@Override
	final boolean isFence() {
		return false;
	}

	@Override
	final boolean isDoor() {
		return false;
	}

	@Override
	public int getCount() {
		return 86775073 * controller.entityId;
	}

	@Override
	final void clearFlags() {
		throw new IllegalStateException();
	}

	/**
	 * There is no per-tick work; state changes only through draw passes and controller calls.
	 */
	@Override
	public void update() {

	}

	@Override
	public void onDrag(Graphics graphics) {
		controller.releaseRoute(graphics, (byte) -3);
	}

	@Override
	final void clearRoute() {
		throw new IllegalStateException();
	}

	@Override
	final void detachRoute(Graphics graphics, RouteBase step, int i, int x, int y, boolean animated) {
		throw new IllegalStateException();
	}

	@Override
	final void resetRoute() {
		throw new IllegalStateException();
	}

	@Override
	boolean canStepTo(Graphics graphics, int i, int j, int guard) {
		try {
			Model2 model = controller.updateRoute(graphics, 131072, false, false, (byte) 14);
			if (null == model) {
				if (guard <= 1420222041)
					throw new IllegalStateException();
				return false;
			}
			return model.hitTest(i, j, this.getSnapshotMatrix(), false, 0);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "wv.bu(" + ')');
		}
	}

	@Override
	final void linkRoute(Graphics graphics, RouteBase step, int i, int x, int y, boolean animated) {
		throw new IllegalStateException();
	}

	public PlayerMarker(LocManager locManager, Graphics graphics, LocDefLoader definitionStore, LocDef def, int level, int drawLevel, int x, int y, int z, boolean allowunwalkable, int shape, int rotation, int animationId) {
		// The superclass gets a palette chosen by ClientUi.selectPalette from the shape and
		// rotation, before any field here is set.
		super(locManager, x, y, z, level, drawLevel, ClientUi.selectPalette(shape, rotation, (byte) 0));
		try {
			// Set before any draw pass so the visibility queries report true until the first pass
			// decides.
			this.visible = true;
			// The controller receives the inherited plane, read after the superclass constructor
			// has run.
			this.controller = new SceneEntityController(graphics, definitionStore, def, shape, rotation, this.plane, drawLevel, this, allowunwalkable, animationId);
			// Lighting is dynamic only when the definition's scaled interactType is non-zero and
			// allowunwalkable is false.
			this.dynamicLight = 0 != def.interactType * -1134389433 && !allowunwalkable;
			this.allocateTiles(1, 1569559604);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "wv.<init>(" + ')');
		}
	}

	@Override
	public int getShortValue(short dummy) {
		try {
			// getShortValue and getMaxCount return the scaled controller rotation; getFlags and
			// getCode return the scaled controller shape.
			return controller.rotation * -393669563;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "wv.f(" + ')');
		}
	}

	@Override
	public int getFlags() {
		return -1910189433 * controller.shape;
	}

	@Override
	final void placeRoute(Graphics graphics, RouteBase step, int i, int x, int y, boolean animated) {
		throw new IllegalStateException();
	}

	@Override
	public void reset() {

	}

	@Override
	public boolean isActive() {
		return controller.isRoutable((byte) 73);
	}

	@Override
	public boolean isEnabled() {
		return controller.isRoutable((byte) 73);
	}

	@Override
	public int getCode(byte dummy) {
		try {
			return -1910189433 * controller.shape;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "wv.t(" + ')');
		}
	}

	@Override
	public void onEnter(Graphics graphics) {
		controller.routeDefault(graphics, 1400257421);
	}

	@Override
	public void onLeave(Graphics graphics, int dummy) {
		try {
			controller.releaseRoute(graphics, (byte) -26);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "wv.l(" + ')');
		}
	}

	@Override
	final boolean isClear(short dummy) {
		try {
			return false;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "wv.bc(" + ')');
		}
	}

	@Override
	public int getWidth2() {
		return controller.getPathCost((byte) -4);
	}

	@Override
	public int getMaxCount() {
		return controller.rotation * -393669563;
	}

	/**
	 * Each entry is one bit, 16 through 128; bitTable below holds 1 through 8. Both are indexed by
	 * the rotation masked to 0..3.
	 */
	static final int[] sizeTable = new int[] { 16, 32, 64, 128 };

	static final int[] bitTable = new int[] { 1, 2, 4, 8 };

	// Picks the rotation's bit; the two listed object types use the upper nibble.
	static int getRotation(int size, int cycle) {
		// Example: cycle 5 masks to index 1, giving 32 for either listed corner shape and 2 for
		// any other shape. Negative cycles also mask into 0..3.
		boolean isObjectType = LocShape.WALL_DIAGONAL_CORNER.id * -1287919353 == size || LocShape.WALL_SQUARE_CORNER.id * -1287919353 == size;
		return isObjectType ? sizeTable[cycle & 3] : bitTable[cycle & 3];
	}

	static int getTileShade(int size, int cycle) {
		// Same test and tables as getRotation, so both return the same value for any input.
		boolean isObjectType = LocShape.WALL_DIAGONAL_CORNER.id * -1287919353 == size || LocShape.WALL_SQUARE_CORNER.id * -1287919353 == size;
		return isObjectType ? sizeTable[cycle & 3] : bitTable[cycle & 3];
	}

	static int getTileBrightness(int size, int cycle) {
		boolean isObjectType = LocShape.WALL_DIAGONAL_CORNER.id * -1287919353 == size || LocShape.WALL_SQUARE_CORNER.id * -1287919353 == size;
		return isObjectType ? sizeTable[cycle & 3] : bitTable[cycle & 3];
	}

	@Override
	public int getStepX() {
		// getStepX, getStepY and getReverseDirection all return controller.getReverseCost; only
		// the int argument passed differs.
		return controller.getReverseCost(-1941068225);
	}

	@Override
	public int getStepY() {
		return controller.getReverseCost(-1239303203);
	}

	@Override
	public int getReverseDirection(int dummy) {
		try {
			return controller.getReverseCost(-579059850);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "wv.bg(" + ')');
		}
	}

	@Override
	final void unlinkRoute(Graphics graphics, RouteBase step, int i, int x, int y, boolean animated) {
		throw new IllegalStateException();
	}

	@Override
	PooledHitTester getObjectAt(Graphics graphics) {
		Model2 model = (controller.updateRoute(graphics, 2048, false, true, (byte) 14));
		if (null == model) {
			return null;
		}
		Matrix matrix = this.getSnapshotMatrix();
		Snapshot entity = this.getSnapshot();
		PooledHitTester animator = PooledHitTester.create(this.dynamicLight, (byte) -44);
		int tileX = (int) entity.stateB.posX >> 9;
		int tileZ = (int) entity.stateB.posZ >> 9;
		controller.drawOverlayChecked(graphics, model, matrix, tileX, tileX, tileZ, tileZ, true, (byte) 0);
		model.draw(matrix, this.tiles[0], 0);
		if (controller.overlay != null) {
			graphics.submitHandle(controller.overlay.getHandle());
		}
		this.visible = model.hasGeometry() ? true : (controller.overlay != null);
		if (this.model == null) {
			this.model = SceneObjectLocator.createSceneEntry((int) entity.stateB.posX, (int) entity.stateB.posY, (int) entity.stateB.posZ, model, 1042587634);
		} else {
			SceneObjectLocator.updateSceneEntry(this.model, (int) entity.stateB.posX, (int) entity.stateB.posY, (int) entity.stateB.posZ, model, (byte) -47);
		}
		return animator;
	}

	@Override
	boolean isPathBlocked(int dummy) {
		try {
			return false;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "wv.aw(" + ')');
		}
	}

	@Override
	final void moveTo(Graphics graphics, RouteBase step, int i, int x, int y, boolean animated, byte dummy) {
		try {
			throw new IllegalStateException();
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "wv.bn(" + ')');
		}
	}

	@Override
	public SphereBounds getTargetInfo(Graphics graphics) {
		return this.model;
	}

	@Override
	public SphereBounds createLocInfo(Graphics graphics, byte dummy) {
		try {
			return this.model;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "wv.bf(" + ')');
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
	public void setMode(int dummy) {
		try {

		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "wv.c(" + ')');
		}
	}

	@Override
	PooledHitTester getLinkedObject(Graphics graphics) {
		Model2 model = (controller.updateRoute(graphics, 2048, false, true, (byte) 14));
		if (null == model) {
			return null;
		}
		Matrix matrix = this.getSnapshotMatrix();
		Snapshot entity = this.getSnapshot();
		PooledHitTester animator = PooledHitTester.create(this.dynamicLight, (byte) -63);
		int tileX = (int) entity.stateB.posX >> 9;
		int tileZ = (int) entity.stateB.posZ >> 9;
		controller.drawOverlayChecked(graphics, model, matrix, tileX, tileX, tileZ, tileZ, true, (byte) 0);
		model.draw(matrix, this.tiles[0], 0);
		if (controller.overlay != null) {
			graphics.submitHandle(controller.overlay.getHandle());
		}
		this.visible = model.hasGeometry() ? true : (controller.overlay != null);
		if (this.model == null) {
			this.model = SceneObjectLocator.createSceneEntry((int) entity.stateB.posX, (int) entity.stateB.posY, (int) entity.stateB.posZ, model, 247120781);
		} else {
			SceneObjectLocator.updateSceneEntry(this.model, (int) entity.stateB.posX, (int) entity.stateB.posY, (int) entity.stateB.posZ, model, (byte) -17);
		}
		return animator;
	}

	@Override
	public int getX() {
		return 86775073 * controller.entityId;
	}

	@Override
	boolean canPassThrough(Graphics graphics, int i, int j) {
		Model2 model = controller.updateRoute(graphics, 131072, false, false, (byte) 14);
		if (null == model)
			return false;
		return model.hitTest(i, j, this.getSnapshotMatrix(), false, 0);
	}

	static int currentState;

	// Draws a rectangle outline between columns x and y and rows minRow..maxRow, clipped to the raster bounds.
	static void fillRegion(int x, int y, int minRow, int maxRow, int color, int flag) {
		try {
			// The whole outline is skipped when the row span lies entirely above or below the clip
			// rows.
			if (minRow <= Compass.clipMaxY * -998384867 && maxRow >= -186286859 * Compass.clipMinY) {
				if (flag == 80594021) {
					while (true) {
					}
				}
				// These record whether each vertical edge lay inside the clip columns before
				// clamping; a clamped edge moves to the border but is not drawn as a side.
				int xInRange = 1;
				boolean yInRange = true;
				if (x < Compass.clipMinX * -988774975) {
					if (flag == 80594021)
						throw new IllegalStateException();
					xInRange = 0;
					x = Compass.clipMinX * -988774975;
				} else if (x > -903637235 * Compass.clipMaxX) {
					if (flag == 80594021)
						throw new IllegalStateException();
					xInRange = 0;
					x = Compass.clipMaxX * -903637235;
				}
				// y is the right-hand column, so it is clamped against the same horizontal clip
				// bounds as x.
				if (y < Compass.clipMinX * -988774975) {
					yInRange = false;
					y = Compass.clipMinX * -988774975;
				} else if (y > Compass.clipMaxX * -903637235) {
					if (flag == 80594021)
						return;
					yInRange = false;
					y = Compass.clipMaxX * -903637235;
				}
				// The top span is drawn only when minRow was inside the clip; the post-increment
				// then keeps the side loops from redrawing that row.
				if (minRow < Compass.clipMinY * -186286859) {
					minRow = Compass.clipMinY * -186286859;
				} else {
					if (flag == 80594021)
						throw new IllegalStateException();
					RenderUtils.fillSpan(Compass.rows[minRow++], x, y, color, -967956170);
				}
				// The bottom edge mirrors the top: clamped rows get no span, and the
				// post-decrement keeps the side loops off the drawn row.
				if (maxRow > Compass.clipMaxY * -998384867)
					maxRow = Compass.clipMaxY * -998384867;
				else {
					if (flag == 80594021) {
						while (true) {
						}
					}
					RenderUtils.fillSpan(Compass.rows[maxRow--], x, y, color, -967956170);
				}
				// Example: with x left of the clip and y inside it, x is clamped and xInRange is
				// 0, so only column y gets side pixels.
				if (xInRange != 0 && yInRange) {
					if (flag == 80594021)
						throw new IllegalStateException();
					for (int row = minRow; row <= maxRow; row++) {
						int[] rowPixels = Compass.rows[row];
						rowPixels[y] = color;
						rowPixels[x] = color;
					}
				} else if (xInRange != 0) {
					if (flag == 80594021)
						throw new IllegalStateException();
					for (int row = minRow; row <= maxRow; row++) {
						if (flag == 80594021) {
							while (true) {
							}
						}
						Compass.rows[row][x] = color;
					}
				} else if (yInRange) {
					if (flag == 80594021)
						return;
					for (int row = minRow; row <= maxRow; row++) {
						if (flag == 80594021)
							throw new IllegalStateException();
						Compass.rows[row][y] = color;
					}
				}
			}
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "wv.k(" + ')');
		}
	}

	static final void drawOverlays(int x, int y, int width, int height, int offsetX, int offsetY, byte guard) {
		try {
			// Null slots are skipped, and only arrows whose scaled type is 2 are drawn.
			HintArrow[] players = client.hintArrows;
			for (int index = 0; index < players.length; index++) {
				if (guard <= 0) {
					while (true) {
					}
				}
				HintArrow player = players[index];
				if (player != null) {
					if (guard <= 0)
						throw new IllegalStateException();
					if (2 == player.type * -95094841) {
						// sendUpdate runs with the arrow's plane, position and height before
						// screenPosition is read; a first coordinate of -1 or less skips the
						// sprite.
						IdleState.sendUpdate((player.plane * 553723463), (player.x * 1181570045), ((559028045 * player.y)), (player
								.height * -1649966390), -629665457);
						if (client.screenPosition[0] > -1.0F) {
							if (guard <= 0)
								throw new IllegalStateException();
							// The sprite shows for half of each 20-cycle period: a remainder of 5
							// draws and 15 does not. Negative remainders are also below 10 and
							// draw.
							if (1892272567 * client.cycle % 20 < 10) {
								if (guard <= 0)
									throw new IllegalStateException();
								// The sprite is placed 12 pixels left of and 28 pixels above the
								// projected point, offset by the x and y origin.
								RequestWorker.slots[(-140387265 * player.spriteIndex)].plotPixel
										((int) (client.screenPosition[0] + x - 12.0F),
												(int) (y + client.screenPosition[1] - 28.0F));
							}
						}
					}
				}
			}
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "wv.iq(" + ')');
		}
	}

	static void spawnEffect(int slotId, int value, int mode) {
		try {
			// Looks up or creates the slot keyed by 1 and slotId, marks it ready, then stores the
			// scaled value.
			FlagSlot flags = FlagSlot.lookupOrCreate(1, slotId);
			flags.markReady(672006384);
			flags.value = value * -40323523;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "wv.au(" + ')');
		}
	}

}
