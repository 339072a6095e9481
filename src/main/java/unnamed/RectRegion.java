package unnamed;

/**
 * The walk target for an entity or object of a given size: the path may end where a start of the
 * walker's size can interact with the width x height rectangle at (level, x), as
 * CollisionFlags.isObjectReachable tells. ActionEntry routes to npcs and players through it.
 */
public class RectRegion extends AbstractConditionCheck {

	/** The one target routeTo fills in and hands out; the next call overwrites it. */
	static final RectRegion shared = new RectRegion();

	/** The blocked sides of the rectangle (isObjectReachable's blockFlags), plain. */
	int blockFlags;

	@Override
	public boolean testPosition(int x, int y, int size, CollisionFlags collisionMap) {
		return collisionMap.isObjectReachable(x, y, size, level * 1862913621, this.x * -108126405, this.y * -420005869, flags * -321716191, blockFlags);
	}

	@Override
	public boolean testPositionFlagged(int x, int y, int size, CollisionFlags collisionMap, short guard) {
		return testPosition(x, y, size, collisionMap);
	}

	/**
	 * Fills the shared target with the rectangle at (x, y) of width x height and its blocked
	 * sides, in the fields and pairs NodeList.fillPathResult uses.
	 */
	static AbstractConditionCheck routeTo(int x, int y, int width, int height, int blockFlags, byte guard) {
		shared.level = -545472771 * x;
		shared.x = 781804019 * y;
		shared.y = 1494045211 * width;
		shared.flags = -1577286687 * height;
		shared.blockFlags = blockFlags;
		return shared;
	}
}
