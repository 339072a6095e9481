package unnamed;

/**
 * The ground decoration of a tile (Layer.tileData, loc layer 3): a one-tile entity that raises
 * whatever stands on the tile by heightOffset (ActorBase, ModelObject and NpcEntity add it to the
 * ground height).
 */
public abstract class SceneNodeData extends RouteBase {
	public short heightOffset;

	SceneNodeData(LocManager map) {
		super(map);
	}
}
