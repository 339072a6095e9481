package unnamed;

/**
 * Places and clears single locs in the loaded map's scene graph while the game runs (the loc
 * updates of TempLoc and LocSpawner; client.scene.getRenderer hands it out). A loc is kept in the
 * layer of the tile its shape belongs to, as RenderUtils.renderLocTile looks them up: layer 0 the
 * walls (shapes 0 to 3, FloorDecorLoc in Layer.floor), layer 1 the wall decorations (4 to 8,
 * PlayerMarker in Layer.decor), layer 2 the other locs (9 to 21, WallLoc in the tile's loc list)
 * and layer 3 the ground decoration (22, Layer.tileData). A loc that blocks (its type's clipType)
 * marks the collision flags of its level: a wall its wall bits, a layer-2 loc its footprint, each
 * with the route bits the path finder reads, also where the world has no scene graph.
 * No file of the first commit held this class; it is written from its callers.
 */
public class LocPlacer {

	/** The world whose scene graph, loc types and collision flags the locs go into. */
	final WorldView world;

	LocPlacer(WorldView world) {
		this.world = world;
	}

	/** The layer of the tile a loc of this shape is kept in (shapes as LocFilter.checkLocType reads them). */
	static int layerOf(int shape) {
		if (shape >= 0 && shape <= 3) {
			return 0;
		}
		if (shape >= 4 && shape <= 8) {
			return 1;
		}
		if (shape == 22) {
			return 3;
		}
		return 2;
	}

	/**
	 * The loc kept in the layer of the tile, or null: the first of the two walls for layer 0, and
	 * for layer 2 the loc whose origin is this tile (client.layerFilter), as RenderUtils finds them.
	 * The short is a dummy.
	 */
	public StateHandler getStateAt(int plane, int layer, int x, int y, short dummy) {
		LocManager manager = this.world.getLocManager(-473593340);
		if (manager == null) {
			return null;
		}
		if (layer == 0) {
			return (StateHandler) manager.getFloorDecor(plane, x, y, (byte) 19);
		}
		if (layer == 1) {
			return (StateHandler) manager.getPrimaryDecor(plane, x, y, (byte) -93);
		}
		if (layer == 2) {
			return (StateHandler) manager.findLocAt(plane, x, y, client.layerFilter, (byte) -17);
		}
		if (layer == 3) {
			return (StateHandler) manager.getFloorDecoration(plane, x, y, (short) 613);
		}
		return null;
	}

	/**
	 * Clears the loc kept in the layer of the tile (both walls for layer 0) and takes the marks of
	 * a blocking one off the collision flags. The int is a dummy.
	 */
	public void drawLoc(Graphics graphics, int plane, int layer, int x, int y, CollisionFlags collision, int dummy) {
		LocManager manager = this.world.getLocManager(-473593340);
		if (manager == null) {
			return;
		}
		LocDefLoader types = this.world.getObjectDefinitions(1987712076);
		if (layer == 0) {
			this.clearWall((StateHandler) manager.takeFloorDecor(plane, x, y), types, x, y, collision);
			this.clearWall((StateHandler) manager.takeSecondaryShape(plane, x, y), types, x, y, collision);
		} else if (layer == 1) {
			manager.takeLocObject(plane, x, y);
		} else if (layer == 2) {
			Shape2 loc = manager.findLocAt(plane, x, y, client.layerFilter, (byte) -17);
			if (loc != null) {
				manager.removeLocation(loc, false, -1621084993);
				StateHandler state = (StateHandler) loc;
				LocDef def = types.get(state.getSlot((byte) 1), -1767545035);
				if (collision != null && def.clipType * -1869395689 != 0) {
					int sizeX = def.sizeX * 1709540075;
					int sizeY = def.sizeY * 1373170891;
					collision.clearRectFlags(x, y, sizeX, sizeY, state.getShortValue((short) 382), false, true);
				}
			}
		} else if (layer == 3) {
			manager.takeWall(plane, x, y);
		}
	}

	/** Takes a wall's marks off the collision flags (the reverse of placeWall). */
	void clearWall(StateHandler wall, LocDefLoader types, int x, int y, CollisionFlags collision) {
		if (wall == null || collision == null) {
			return;
		}
		LocDef def = types.get(wall.getSlot((byte) 1), -1767545035);
		if (def.clipType * -1869395689 != 0) {
			collision.removeWallCollision(x, y, wall.getCode((byte) 1), wall.getShortValue((short) 382), false, true, 0);
		}
	}

	/**
	 * Places loc id with its shape and rotation on the tile: it is kept on level plane and stands
	 * on the ground of level drawPlane (one up on a bridge tile), in the layer of its shape, and a
	 * blocking one marks the collision flags. animation is the sequence it starts with (-1 for its
	 * type's own). A ground decoration (shape 22) is not placed: no file holds a concrete dynamic
	 * ground decoration (WallDecorLoc is abstract). The byte is a dummy.
	 */
	public void drawLocAlt(Graphics graphics, int drawPlane, int plane, int x, int y, int id, int rotation, int shape, CollisionFlags collision, int animation, byte dummy) {
		LocManager manager = this.world.getLocManager(-473593340);
		LocDefLoader types = this.world.getObjectDefinitions(1987712076);
		LocDef def = types.get(id, -1767545035);
		int sizeX = def.sizeX * 1709540075;
		int sizeY = def.sizeY * 1373170891;
		if (rotation == 1 || rotation == 3) {
			int swap = sizeX;
			sizeX = sizeY;
			sizeY = swap;
		}
		// A blocking loc marks the collision flags, the route bits the path finder reads too
		// (PathFinder.findRoute), whether or not a scene graph is there to draw it.
		boolean blocks = def.clipType * -1869395689 != 0 && collision != null;
		int layer = layerOf(shape);
		if (blocks && layer == 0) {
			collision.addWallCollision(x, y, shape, rotation, false, true, -592087705);
		} else if (blocks && layer == 2) {
			collision.addRectFlags(x, y, sizeX, sizeY, false, true, -106059264);
		}
		if (manager == null) {
			return;
		}
		// The loc stands at the middle of its footprint, on the ground of its drawing level.
		int fineX = (x << 9) + (sizeX << 8);
		int fineZ = (y << 9) + (sizeY << 8);
		int height = 0;
		if (manager.activeEntries != null && manager.activeEntries[drawPlane] != null) {
			height = manager.activeEntries[drawPlane].interpolateHeight(fineX, fineZ, (byte) 10);
		}
		if (layer == 0) {
			FloorDecorLoc wall = new FloorDecorLoc(manager, graphics, types, def, plane, drawPlane, fineX, height, fineZ, false, 0, 0, shape, rotation, animation);
			manager.setFloorShapes(plane, x, y, wall, null, (byte) 0);
		} else if (layer == 1) {
			PlayerMarker decor = new PlayerMarker(manager, graphics, types, def, plane, drawPlane, fineX, height, fineZ, false, shape, rotation, animation);
			manager.setWallDecoration(plane, x, y, decor);
		} else if (layer == 2) {
			WallLoc loc = new WallLoc(manager, graphics, types, def, plane, drawPlane, fineX, height, fineZ, false, x, x + sizeX - 1, y, y + sizeY - 1, shape, rotation, animation);
			manager.addLocation(loc, false, 1907924996);
		}
	}
}
