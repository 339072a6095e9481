package unnamed;

/**
 * Where a drawn model lies on screen, for picking: an entity keeps one per model it draws
 * (RouteBase.tiles) and hands it to Model2's draw, which the toolkit fills.
 */
public class PickArea {

	/** Set while the model was drawn this frame; an entity none of whose areas is set is not picked. */
	boolean enabled;

	/** The screen point the model's centre projects to. */
	int x;
	int y;

	/**
	 * The pick radius in pixels. PooledHitTester widens it by the entity's pick shift for one test
	 * and shifts it back.
	 */
	int z;

	/** True when the screen point lies within the radius of the centre. */
	boolean contains(int px, int py) {
		int dx = px - this.x;
		int dy = py - this.y;
		return dx * dx + dy * dy <= this.z * this.z;
	}
}
