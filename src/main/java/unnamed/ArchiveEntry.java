package unnamed;

/**
 * The pile of ground items on one tile, as the scene draws it (the tile's ground object,
 * Layer.tile): TextUtils.placeSceneObject builds or refreshes it from the tile's entry of
 * client.groundItems, showing the top item and up to two others of other ids, each drawn with its
 * count (an item whose model changes with the count shows the count's model), the second standing
 * on the first and the third on the second. FileChooserTask offers the ground-item options when a
 * click hits it, and the ground-item ops of a sub-interface read it (ScriptState.state). No file of
 * the first commit held the class; its routing hooks answer as the other one-tile entities do
 * (ModelObject, FloorDecorLoc).
 */
public class ArchiveEntry extends Tile {

	/** The build flags of the item models drawn on the ground (as the scene's other entities draw theirs). */
	static final int MODEL_FLAGS = 2048;

	/** The top item's id (pair 1267046101 / 1920004733) and count (pair 855586811 / 116603699). */
	int baseX;
	int baseY;

	/** The second item's id, -1 for none (pair 1028945085 / -120314219), and count (pair -1438233783 / -2124114183). */
	int nextY = -1 * 1028945085;
	int nextX;

	/** The third item's id, -1 for none (pair 42302029 / 1156861573), and count (pair 542452571 / -547418925). */
	int trackX = -1 * 42302029;
	int flags;

	/**
	 * The height of the pile: the heights of its drawn models added up (0 until it is drawn;
	 * placeSceneObject resets it when the pile changes).
	 */
	int round;

	/** Whether the last draw had a model with geometry (true until the first draw). */
	boolean visible = true;

	ArchiveEntry(LocManager manager, int x, int y, int z, int plane, int layer) {
		super(manager, x, y, z, plane, layer);
		this.allocateTiles(1, 0);
	}

	/** The item ids of the pile, top first, -1 where there is none. */
	int[] getItemIds() {
		return new int[] {this.baseX * 1920004733, this.nextY * -120314219, this.trackX * 1156861573};
	}

	/** The count of the pile's top item (EntryRegistry.pushItemCount hands it to a script). */
	int getItemCount(int dummy) {
		return this.baseY * 116603699;
	}

	/** The counts that go with getItemIds. */
	int[] getItemCounts() {
		return new int[] {this.baseY * 116603699, this.nextX * -2124114183, this.flags * -547418925};
	}

	/** The models of the pile's items, top first (null where an item has none or none yet). */
	Model2[] loadModels(Graphics graphics) {
		int[] ids = this.getItemIds();
		int[] counts = this.getItemCounts();
		Model2[] models = new Model2[ids.length];
		for (int index = 0; index < ids.length; index++) {
			if (ids[index] != -1) {
				ObjectDefinition8 definition = ObjectSpawner.worldState.getDefinition(ids[index], 532362146);
				if (definition != null) {
					models[index] = definition.getModelLit(graphics, MODEL_FLAGS, counts[index], null, null, 0, 0, 0, 0, 1475810210);
				}
			}
		}
		return models;
	}

	/**
	 * The matrix a model of the pile is drawn with: the pile's transform, raised by the tile's
	 * ground decoration (as ModelObject) and by the height of the models under it (y is down).
	 */
	Matrix stackMatrix(Graphics graphics, int lift) {
		Matrix matrix = graphics.getMatrixB();
		matrix.copyFrom(this.getSnapshotMatrix());
		Snapshot snapshot = this.getSnapshot();
		Layer tile = this.map.tiles[this.plane][(int) snapshot.stateB.posX >> 9][(int) snapshot.stateB.posZ >> 9];
		if (tile != null && tile.tileData != null) {
			lift += tile.tileData.heightOffset;
		}
		matrix.translate(0.0F, -lift, 0.0F);
		return matrix;
	}

	/**
	 * Draws the pile's models one on the other, each into its own pick area, and answers the hit
	 * tester the scene picks the pile with.
	 */
	PooledHitTester drawPile(Graphics graphics) {
		Model2[] models = this.loadModels(graphics);
		int count = 0;
		for (Model2 model : models) {
			if (model != null) {
				count++;
			}
		}
		if (count == 0) {
			this.visible = false;
			return null;
		}
		if (this.tiles == null || this.tiles.length != count) {
			this.allocateTiles(count, 0);
		}
		PooledHitTester result = PooledHitTester.create(false, (byte) -1);
		int lift = 0;
		int area = 0;
		boolean drawn = false;
		for (Model2 model : models) {
			if (model != null) {
				model.draw(this.stackMatrix(graphics, lift), this.tiles[area++], 0);
				drawn |= model.hasGeometry();
				lift += model.getModelHeight();
			}
		}
		this.round = lift;
		this.visible = drawn;
		return result;
	}

	/** Whether the screen point (x, y) hits one of the pile's models where they are drawn. */
	boolean hitsPile(Graphics graphics, int x, int y) {
		int lift = 0;
		for (Model2 model : this.loadModels(graphics)) {
			if (model != null) {
				if (model.hitTest(x, y, this.stackMatrix(graphics, lift), false, 0)) {
					return true;
				}
				lift += model.getModelHeight();
			}
		}
		return false;
	}

	@Override
	PooledHitTester getNearbyObject(Graphics graphics, int dummy) {
		return this.drawPile(graphics);
	}

	@Override
	PooledHitTester getObjectAt(Graphics graphics) {
		return this.drawPile(graphics);
	}

	@Override
	PooledHitTester getLinkedObject(Graphics graphics) {
		return this.drawPile(graphics);
	}

	@Override
	boolean canStepTo(Graphics graphics, int x, int y, int dummy) {
		return this.hitsPile(graphics, x, y);
	}

	@Override
	boolean isAdjacentFree(Graphics graphics, int x, int y) {
		return this.hitsPile(graphics, x, y);
	}

	@Override
	boolean canPassThrough(Graphics graphics, int x, int y) {
		return this.hitsPile(graphics, x, y);
	}

	/** A pile never blocks: LocManager keeps it on the plain draw list. */
	@Override
	boolean isPathBlocked(int dummy) {
		return false;
	}

	@Override
	boolean isOpen(int dummy) {
		return this.visible;
	}

	@Override
	boolean isMoving() {
		return this.visible;
	}

	@Override
	boolean isVisible2() {
		return this.visible;
	}

	@Override
	boolean isWalkable() {
		return this.visible;
	}

	/** A pile has no animation to start, finish or hold. */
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
	SphereBounds createLocInfo(Graphics graphics, byte dummy) {
		return null;
	}

	@Override
	SphereBounds getOriginInfo(Graphics graphics) {
		return null;
	}

	@Override
	SphereBounds getRouteInfo(Graphics graphics) {
		return null;
	}

	@Override
	SphereBounds getTargetInfo(Graphics graphics) {
		return null;
	}

	@Override
	void applyEffect(Graphics graphics, int dummy) {
	}

	@Override
	void prepareRoute(Graphics graphics) {
	}

	/** The height of the pile (LocManager places the pile's overhead point by half of it). */
	@Override
	int getDirection(byte dummy) {
		return this.round;
	}

	@Override
	int getHeight() {
		return this.round;
	}

	@Override
	int getWidth2() {
		return this.round;
	}
}
