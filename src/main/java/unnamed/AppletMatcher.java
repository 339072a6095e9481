package unnamed;

import java.applet.Applet;

/**
 * Matches only the tile whose x and y equal this matcher's region. Plane and key are ignored.
 */
public class AppletMatcher extends AbstractConditionCheck {

	public static Applet applet;

	@Override
	public boolean testPosition(int plane, int x, int y, CollisionFlags key) {
		return 1862913621 * level == x && -108126405 * this.x == y;
	}

	@Override
	public boolean testPositionFlagged(int plane, int x, int y, CollisionFlags key, short flag) {
		try {
			if (1862913621 * level == x) {
				if (flag >= 255)
					throw new IllegalStateException();
				if (-108126405 * this.x == y) {
					if (flag >= 255)
						throw new IllegalStateException();
					return true;
				}
			}
			return false;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("adn.v(").append(')').toString());
		}
	}

	/** The one tile target routeTo fills in and hands out; the next call overwrites it. */
	static final AppletMatcher shared = new AppletMatcher();

	/**
	 * Fills the shared target with the tile (x, y), one tile wide and long as PathFinder's
	 * nearest-tile search reads it (ActionEntry walks to a clicked tile through it).
	 */
	static AbstractConditionCheck routeTo(int x, int y, byte guard) {
		shared.level = -545472771 * x;
		shared.x = 781804019 * y;
		shared.y = 1494045211 * 1;
		shared.flags = -1577286687 * 1;
		return shared;
	}

	AppletMatcher() {
		try {
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("adn.<init>(").append(')').toString());
		}
	}
}
