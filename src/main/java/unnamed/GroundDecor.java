package unnamed;

/**
 * A wall of a tile (Layer.floor and Layer.wall, loc layer 0): a one-tile entity placed at
 * (x, y, z) on a plane and draw layer, as Tile places its entities; its area, reach and link
 * queries are SceneShape's. A wall decoration is drawn moved by (worldX, worldZ) from that point,
 * off the face of its wall. Like the other one-tile locs (PlayerMarker) it cannot be routed onto
 * or moved, and it is none of the special wall kinds.
 */
public abstract class GroundDecor extends SceneShape {

	/** The offset the model is drawn at from the entity's position, along x and z. */
	int worldX;
	int worldZ;

	GroundDecor(LocManager map, int x, int y, int z, int plane, int layer, int offsetX, int offsetZ) {
		super(map, x, y, z, plane, layer, 0);
		this.worldX = offsetX;
		this.worldZ = offsetZ;
	}

	@Override
	final void moveTo(Graphics graphics, RouteBase other, int x, int y, int z, boolean flag, byte dummy) {
		throw new IllegalStateException();
	}

	@Override
	final void attachRoute(Graphics graphics, RouteBase other, int x, int y, int z, boolean flag) {
		throw new IllegalStateException();
	}

	@Override
	final void detachRoute(Graphics graphics, RouteBase other, int x, int y, int z, boolean flag) {
		throw new IllegalStateException();
	}

	@Override
	final void linkRoute(Graphics graphics, RouteBase other, int x, int y, int z, boolean flag) {
		throw new IllegalStateException();
	}

	@Override
	final void placeRoute(Graphics graphics, RouteBase other, int x, int y, int z, boolean flag) {
		throw new IllegalStateException();
	}

	@Override
	final void unlinkRoute(Graphics graphics, RouteBase other, int x, int y, int z, boolean flag) {
		throw new IllegalStateException();
	}

	@Override
	final void setRouteMode(byte dummy) {
		throw new IllegalStateException();
	}

	@Override
	final void clearFlags() {
		throw new IllegalStateException();
	}

	@Override
	final void clearRoute() {
		throw new IllegalStateException();
	}

	@Override
	final void resetRoute() {
		throw new IllegalStateException();
	}

	@Override
	final boolean isClear(short dummy) {
		return false;
	}

	@Override
	final boolean isDoor() {
		return false;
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
}
