package unnamed;

/**
 * A wall of a tile (Layer.floor and Layer.wall, loc layer 0): a one-tile entity placed at
 * (x, y, z) on a plane and draw layer, as Tile places its entities. A wall decoration is drawn
 * moved by (worldX, worldZ) from that point, off the face of its wall.
 */
public abstract class GroundDecor extends RouteBase {

	/** The offset the model is drawn at from the entity's position, along x and z. */
	int worldX;
	int worldZ;

	GroundDecor(LocManager map, int x, int y, int z, int plane, int layer, int offsetX, int offsetZ) {
		super(map);
		this.plane = (byte) plane;
		this.layer = (byte) layer;
		this.worldX = offsetX;
		this.worldZ = offsetZ;
		this.setPosition(new Vector3(x, y, z));
	}
}
