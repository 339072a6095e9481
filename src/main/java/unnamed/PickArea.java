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

	/**
	 * The other end of the area when the model is drawn stretched into a line on screen (the pick
	 * area is then every point within the radius of the segment from x, y to endX, endY, as
	 * NumericDefinition.computeBounds widens both ends by it); equal to x, y for a round area.
	 */
	int endX;
	int endY;

	/** True when the screen point lies within the radius of the segment from x, y to endX, endY. */
	boolean contains(int px, int py) {
		long segX = this.endX - this.x;
		long segY = this.endY - this.y;
		long dx = px - this.x;
		long dy = py - this.y;
		long length = segX * segX + segY * segY;
		if (length > 0L) {
			long along = dx * segX + dy * segY;
			if (along > 0L) {
				if (along >= length) {
					dx = px - this.endX;
					dy = py - this.endY;
				} else {
					// The point's distance to the line, squared: cross product squared over the length.
					long cross = dx * segY - dy * segX;
					return cross * cross <= (long) this.z * this.z * length;
				}
			}
		}
		return dx * dx + dy * dy <= (long) this.z * this.z;
	}
}
