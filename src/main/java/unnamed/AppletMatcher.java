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

	AppletMatcher() {
		try {
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("adn.<init>(").append(')').toString());
		}
	}
}
