/*
 * Abstract scene entity tied to one tile. Each route-editing override shown throws
 * IllegalStateException, and the door, solid, fence, bridge and clear tests return false. The
 * position queries read the snapshot's stateB position and shift posX and posZ right by the map's
 * scaled tileShift to get tile indices. Those indices look up the plane's tile node, pathState and
 * the reachable grid, which is offset around the map's focus tile.
 */
package unnamed;

public abstract class Tile extends RouteBase {

	@Override
	final boolean isDoor() {
		return false;
	}

	Tile(LocManager manager, int x, int y, int z, int plane, int layer) {
		super(manager);

		try {
			// Narrowed to byte, so a plane or layer outside -128..127 wraps.
			this.plane = (byte)plane;
			this.layer = (byte)layer;
			this.setPosition(new Vector3(x, y, z));
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "akl.<init>(" + ')');
		}
	}

	@Override
	boolean isInsideArea(Graphics graphics, byte check) {
		try {
			// stateB of the current snapshot is the only position these lookups use.
			Vector3 position = this.getSnapshot().stateB;
			// The right shift turns the world coordinate into a tile index on this plane. The tile
			// node found there, if any, picks which pathState test gives the answer.
			RecycledNode node = this.map.getTileNode(this.plane, (int)position.posX >> this.map.tileShift * -371230813, (int)position.posZ >> -371230813 * this.map.tileShift, -2111514624);
			if(null != node) {
				if(check != 1) {
					throw new IllegalStateException();
				}

				// With the node's payload flag set, the answer is canStack, given the payload's
				// direction plus this object's direction; otherwise it is the plain isFree test.
				if(node.payload.flag) {
					if(check != 1) {
						throw new IllegalStateException();
					}

					return this.map.pathState.canStack(this.plane, (int)position.posX >> this.map.tileShift * -371230813, (int)position.posZ >> this.map.tileShift * -371230813, node.payload.getDirection((byte)1) + this.getDirection((byte)1));
				}
			}

			return this.map.pathState.isFree(this.plane, (int)position.posX >> -371230813 * this.map.tileShift, (int)position.posZ >> -371230813 * this.map.tileShift);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "akl.db(" + ')');
		}
	}

	@Override
	boolean isReachable(int check) {
		try {
			Vector3 position = this.getSnapshot().stateB;
			// Each tile index has the focus tile term subtracted and the view radius term added,
			// so the indices are relative to the focus tile plus an offset. Indices outside the
			// array throw, and ErrorWrapper wraps the exception.
			return this.map.reachable[((int)position.posX >> -371230813 * this.map.tileShift) - this.map.focusTileX * 1423583435 + -1327191123 * this.map.viewRadius][this.map.viewRadius * -1327191123 + (((int)position.posZ >> -371230813 * this.map.tileShift) - this.map.focusTileY * -694471765)];
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "akl.dc(" + ')');
		}
	}

	@Override
	final boolean isClear(short check) {
		try {
			return false;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "akl.bc(" + ')');
		}
	}

	@Override
	final void moveTo(Graphics graphics, RouteBase route, int x, int y, int z, boolean force, byte check) {
		try {
			// Throws even when check is valid; the catch only wraps the exception.
			throw new IllegalStateException();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "akl.bn(" + ')');
		}
	}

	@Override
	final void detachRoute(Graphics graphics, RouteBase route, int x, int y, int z, boolean force) {
		throw new IllegalStateException();
	}

	@Override
	final boolean isSolid() {
		return false;
	}

	@Override
	boolean isDynamic() {
		Vector3 position = this.getSnapshot().stateB;
		// Same reachable-grid lookup as isReachable, except that an out-of-range index throws
		// unwrapped.
		return this.map.reachable[((int)position.posX >> -371230813 * this.map.tileShift) - this.map.focusTileX * 1423583435 + -1327191123 * this.map.viewRadius][this.map.viewRadius * -1327191123 + (((int)position.posZ >> -371230813 * this.map.tileShift) - this.map.focusTileY * -694471765)];
	}

	@Override
	int collectLinks(SpriteWidget[] links) {
		Vector3 position = this.getSnapshot().stateB;
		// Hands this tile's indices to the four-argument collectLinks. countLinks, fillLinks and
		// listLinks do the same and differ only in the last int argument.
		return this.collectLinks((int)position.posX >> this.map.tileShift * -371230813, (int)position.posZ >> -371230813 * this.map.tileShift, links, 1542760502);
	}

	@Override
	int countLinks(SpriteWidget[] links) {
		Vector3 position = this.getSnapshot().stateB;
		return this.collectLinks((int)position.posX >> this.map.tileShift * -371230813, (int)position.posZ >> -371230813 * this.map.tileShift, links, 327993131);
	}

	@Override
	final void linkRoute(Graphics graphics, RouteBase route, int x, int y, int z, boolean force) {
		throw new IllegalStateException();
	}

	@Override
	final void unlinkRoute(Graphics graphics, RouteBase route, int x, int y, int z, boolean force) {
		throw new IllegalStateException();
	}

	@Override
	final void placeRoute(Graphics graphics, RouteBase route, int x, int y, int z, boolean force) {
		throw new IllegalStateException();
	}

	@Override
	final void attachRoute(Graphics graphics, RouteBase route, int x, int y, int z, boolean force) {
		throw new IllegalStateException();
	}

	@Override
	final boolean isFence() {
		return false;
	}

	@Override
	int fillLinks(SpriteWidget[] links, byte check) {
		try {
			Vector3 position = this.getSnapshot().stateB;
			return this.collectLinks((int)position.posX >> this.map.tileShift * -371230813, (int)position.posZ >> -371230813 * this.map.tileShift, links, -1311239243);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "akl.dj(" + ')');
		}
	}

	@Override
	final void clearFlags() {
		throw new IllegalStateException();
	}

	@Override
	final void setRouteMode(byte check) {
		try {
			throw new IllegalStateException();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "akl.bd(" + ')');
		}
	}

	@Override
	final void resetRoute() {
		throw new IllegalStateException();
	}

	@Override
	int listLinks(SpriteWidget[] links) {
		Vector3 position = this.getSnapshot().stateB;
		return this.collectLinks((int)position.posX >> this.map.tileShift * -371230813, (int)position.posZ >> -371230813 * this.map.tileShift, links, 766605243);
	}

	@Override
	final void clearRoute() {
		throw new IllegalStateException();
	}

	@Override
	boolean overlapsArea(Graphics graphics) {
		Vector3 position = this.getSnapshot().stateB;
		// Same test as isInsideArea, without the check guards or the error wrapping.
		RecycledNode node = this.map.getTileNode(this.plane, (int)position.posX >> this.map.tileShift * -371230813, (int)position.posZ >> -371230813 * this.map.tileShift, -1111590611);
		if(null != node && node.payload.flag) {
			return this.map.pathState.canStack(this.plane, (int)position.posX >> this.map.tileShift * -371230813, (int)position.posZ >> this.map.tileShift * -371230813, node.payload.getDirection((byte)1) + this.getDirection((byte)1));
		} else {
			return this.map.pathState.isFree(this.plane, (int)position.posX >> -371230813 * this.map.tileShift, (int)position.posZ >> -371230813 * this.map.tileShift);
		}
	}

	@Override
	final boolean isBridge() {
		return false;
	}

	@Override
	boolean needsRepath() {
		Vector3 position = this.getSnapshot().stateB;
		// Same reachable-grid lookup as isReachable.
		return this.map.reachable[((int)position.posX >> -371230813 * this.map.tileShift) - this.map.focusTileX * 1423583435 + -1327191123 * this.map.viewRadius][this.map.viewRadius * -1327191123 + (((int)position.posZ >> -371230813 * this.map.tileShift) - this.map.focusTileY * -694471765)];
	}

	@Override
	boolean isSpecial() {
		Vector3 position = this.getSnapshot().stateB;
		// Same reachable-grid lookup as isReachable.
		return this.map.reachable[((int)position.posX >> -371230813 * this.map.tileShift) - this.map.focusTileX * 1423583435 + -1327191123 * this.map.viewRadius][this.map.viewRadius * -1327191123 + (((int)position.posZ >> -371230813 * this.map.tileShift) - this.map.focusTileY * -694471765)];
	}
}
