package unnamed;

/**
 * The root of every entity placed in the scene: locs, tiles, actors and projectiles. It knows the
 * scene (map) it lives in, its plane and draw layer. The methods that take a trailing byte, short
 * or int are the entity's operations; each comes with copies without that argument which the
 * subclasses answer the same way.
 */
public abstract class RouteBase extends SceneNode {
	public LocManager map;
	public byte plane;
	public byte layer;

	/** The next entity on the same LocManager draw list (entityListA/entityListC/defaultDrawQueues). */
	RouteBase parent2;

	/** The entity's rotation (stateA) and translation (stateB) in the scene. */
	final Snapshot snapshot = new Snapshot();

	RouteBase(LocManager map) {
		this.map = map;
	}

	public Snapshot getSnapshot() {
		return snapshot;
	}

	/** One pick area per drawn model: the toolkit's draw records there where the model lies on screen. */
	PickArea[] tiles;

	/** The entity's projected depth this frame (the scene sorts its draw lists by it), pair -1873970465/2122629407. */
	int depth;

	/** Makes count fresh pick areas (the models drawn at once); the int is a dummy. */
	void allocateTiles(int count, int dummy) {
		tiles = new PickArea[count];
		for (int i = 0; i < count; i++)
			tiles[i] = new PickArea();
	}

	/** The matrix of the entity's current rotation and translation; callers only read it. */
	final Matrix snapshotMatrix = new Matrix();

	public Matrix getSnapshotMatrix() {
		snapshotMatrix.setFromSnapshot(snapshot);
		return snapshotMatrix;
	}

	/** Takes over a whole transform: the snapshot's rotation and translation are copied in. */
	void applySnapshotState(Snapshot state) {
		snapshot.copyFrom(state);
	}

	/** Moves the entity to (x, y, z), y being the height; the rotation is kept. */
	public void setPosition(float x, float y, float z) {
		Vector3 translation = snapshot.stateB;
		translation.posX = x;
		translation.posY = y;
		translation.posZ = z;
	}

	/** Turns the entity: copies rotation into its snapshot; the translation is kept. */
	public void setRotation(Quaternion rotation) {
		snapshot.stateA.copyFrom(rotation);
	}

	/** Moves the entity: copies position into its translation; the rotation is kept. */
	public void setPosition(Vector3 position) {
		Vector3 translation = snapshot.stateB;
		translation.posX = position.posX;
		translation.posY = position.posY;
		translation.posZ = position.posZ;
	}

	abstract void moveTo(Graphics graphics, RouteBase other, int x, int y, int z, boolean flag, byte dummy);

	abstract void attachRoute(Graphics graphics, RouteBase other, int x, int y, int z, boolean flag);

	abstract void detachRoute(Graphics graphics, RouteBase other, int x, int y, int z, boolean flag);

	abstract void linkRoute(Graphics graphics, RouteBase other, int x, int y, int z, boolean flag);

	abstract void placeRoute(Graphics graphics, RouteBase other, int x, int y, int z, boolean flag);

	abstract void unlinkRoute(Graphics graphics, RouteBase other, int x, int y, int z, boolean flag);

	abstract void setRouteMode(byte dummy);

	abstract void clearFlags();

	abstract void clearRoute();

	abstract void resetRoute();

	abstract boolean isClear(short dummy);

	abstract boolean isSolid();

	abstract boolean isBridge();

	abstract boolean isFence();

	abstract boolean isDoor();

	abstract boolean isOpen(int dummy);

	abstract boolean isMoving();

	abstract boolean isVisible2();

	abstract boolean isWalkable();

	abstract boolean isPathBlocked(int dummy);

	abstract boolean isStarted();

	abstract boolean isFinished();

	abstract boolean isLocked();

	abstract boolean canStepTo(Graphics graphics, int x, int y, int dummy);

	abstract boolean isAdjacentFree(Graphics graphics, int x, int y);

	abstract boolean canPassThrough(Graphics graphics, int x, int y);

	abstract PooledHitTester getNearbyObject(Graphics graphics, int dummy);

	abstract PooledHitTester getObjectAt(Graphics graphics);

	abstract PooledHitTester getLinkedObject(Graphics graphics);

	abstract SphereBounds createLocInfo(Graphics graphics, byte dummy);

	abstract SphereBounds getOriginInfo(Graphics graphics);

	abstract SphereBounds getRouteInfo(Graphics graphics);

	abstract SphereBounds getTargetInfo(Graphics graphics);

	abstract void applyEffect(Graphics graphics, int dummy);

	abstract void prepareRoute(Graphics graphics);

	abstract int getDirection(byte dummy);

	abstract int getHeight();

	abstract int getWidth2();

	/** The height the entity stands above its tile; an entity with no model of its own has none. */
	int getReverseDirection(int dummy) {
		return 0;
	}

	int getStepX() {
		return 0;
	}

	int getStepY() {
		return 0;
	}

	abstract boolean isInsideArea(Graphics graphics, byte dummy);

	abstract boolean overlapsArea(Graphics graphics);

	abstract boolean isReachable(int dummy);

	abstract boolean isDynamic();

	abstract boolean isSpecial();

	abstract boolean needsRepath();

	abstract int fillLinks(SpriteWidget[] links, byte dummy);

	abstract int collectLinks(SpriteWidget[] links);

	abstract int countLinks(SpriteWidget[] links);

	abstract int listLinks(SpriteWidget[] links);

	/**
	 * Fills links with the distinct link sources registered on tile (x, z) of the entity's plane,
	 * as Shape2.collectLinks does for each tile of its rectangle, and clears the slots after them.
	 * A tile holds at most four ids, 16 bits each. Returns how many were found.
	 */
	int collectLinks(int x, int z, SpriteWidget[] links, int dummy) {
		int count = 0;
		long bits = map.areaIndex[plane][x][z];
		for (long shift = 0L; shift <= 48L; shift += 16L) {
			int id = (int) (bits >>> (int) shift & 65535L);
			if (id <= 0) {
				break;
			}
			SpriteWidget source = map.cachedEntries[id - 1].source;
			boolean found = false;
			for (int k = 0; k < count; ++k) {
				if (source == links[k]) {
					found = true;
					break;
				}
			}
			if (!found) {
				links[count++] = source;
			}
		}
		for (int k = count; k < 4; ++k) {
			links[k] = null;
		}
		return count;
	}

	/** Extra height of the entity's definition; an entity without one adds nothing. */
	int getBonusHeight(int dummy) {
		return 0;
	}

	int getBonusValue() {
		return 0;
	}
}
