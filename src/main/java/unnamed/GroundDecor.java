package unnamed;

/**
 * A wall of a tile (Layer.floor and Layer.wall, loc layer 0): a one-tile entity placed at
 * (x, y, z) on a plane and draw layer, as Tile places its entities.
 */
public abstract class GroundDecor extends RouteBase {

	GroundDecor(LocManager map, int x, int y, int z, int plane, int layer, int shape, int rotation) {
		super(map);
		this.plane = (byte) plane;
		this.layer = (byte) layer;
		this.setPosition(new Vector3(x, y, z));
	}
}
