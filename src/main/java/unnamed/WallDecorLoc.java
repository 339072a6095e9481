package unnamed;

/**
 * The dynamic ground decoration of a tile (loc layer 3, what LocManager.getFloorDecoration holds):
 * like the other three dynamic loc kinds (FloorDecorLoc, PlayerMarker, WallLoc) it hands its model
 * and animation to a SceneEntityController. No file of the first commit held this class and no
 * file creates one yet (the loc spawner of the map build is missing), so only the members that
 * its callers use are here; the rest of its scene behaviour comes with the code that creates it.
 */
public abstract class WallDecorLoc extends SceneNodeData implements StateHandler {

	/** The model, animation and route state of the loc (RenderUtils restarts its animation). */
	public SceneEntityController modifier;

	WallDecorLoc(LocManager map) {
		super(map);
	}

	/** Replaces the loc's model (TempLoc.applyLocModel), as the other kinds' bq method. */
	public void applyModelAlt(Model model, int unused) {
		modifier.setListenerForFrame(model, 800741402);
	}
}
