package unnamed;

/**
 * An entity that stands on one tile of the scene, such as a wall decoration (Layer.decor,
 * Layer.decorB). Its area, reach and link queries all look at the tile under its position.
 */
public abstract class SceneShape extends RouteBase {

	/**
	 * The rotated occupancy bits of the decoration (OperandDecoder compares them with a
	 * LinkedNode4.getSlotMask of the shape it looks for).
	 */
	int key;

	/**
	 * plane and layer are narrowed to byte like Tile's. shape is the rotated occupancy bits that
	 * ClientUi.selectPalette picks for the loc; it is kept in key.
	 */
	SceneShape(LocManager map, int x, int y, int z, int plane, int layer, int shape) {
		super(map);
		this.plane = (byte) plane;
		this.layer = (byte) layer;
		this.key = shape;
		this.setPosition(new Vector3(x, y, z));
	}

	/** True when the tile under the entity is marked in map.reachable. */
	@Override
	boolean isReachable(int dummy) {
		Vector3 position = this.getSnapshot().stateB;
		return this.map.reachable[((int) position.posX >> -371230813 * this.map.tileShift) - this.map.focusTileX * 1423583435 + -1327191123 * this.map.viewRadius][this.map.viewRadius * -1327191123 + (((int) position.posZ >> -371230813 * this.map.tileShift) - this.map.focusTileY * -694471765)];
	}

	@Override
	boolean isDynamic() {
		return isReachable(0);
	}

	@Override
	boolean isSpecial() {
		return isReachable(0);
	}

	@Override
	boolean needsRepath() {
		return isReachable(0);
	}

	/** Whether the tile under the entity is free, or can take it on top of a stackable loc. */
	@Override
	boolean isInsideArea(Graphics graphics, byte dummy) {
		Vector3 position = this.getSnapshot().stateB;
		int tileX = (int) position.posX >> this.map.tileShift * -371230813;
		int tileZ = (int) position.posZ >> this.map.tileShift * -371230813;
		RecycledNode node = this.map.getTileNode(this.plane, tileX, tileZ, -2111514624);
		if (null != node && node.payload.flag) {
			return this.map.pathState.canStack(this.plane, tileX, tileZ, node.payload.getDirection((byte) 1) + this.getDirection((byte) 1));
		}
		return this.map.pathState.isFree(this.plane, tileX, tileZ);
	}

	@Override
	boolean overlapsArea(Graphics graphics) {
		return isInsideArea(graphics, (byte) 1);
	}

	/** Collects the links of the tile under the entity into links and returns their count. */
	@Override
	int fillLinks(SpriteWidget[] links, byte dummy) {
		Vector3 position = this.getSnapshot().stateB;
		return this.collectLinks((int) position.posX >> this.map.tileShift * -371230813, (int) position.posZ >> -371230813 * this.map.tileShift, links, -1311239243);
	}

	@Override
	int collectLinks(SpriteWidget[] links) {
		return fillLinks(links, (byte) 0);
	}

	@Override
	int countLinks(SpriteWidget[] links) {
		return fillLinks(links, (byte) 0);
	}

	@Override
	int listLinks(SpriteWidget[] links) {
		return fillLinks(links, (byte) 0);
	}
}
