package unnamed;

import java.applet.Applet;

/**
 * Matches only the tile whose x and y equal this matcher's region. Plane and key are ignored.
 */
public class AppletMatcher extends PathCallback {

	public static Applet applet;

	@Override
	public boolean matches(int plane, int x, int y, CacheKey key) {
		return 1862913621 * regionX == x && -108126405 * regionY == y;
	}

	@Override
	public boolean matchesWithFlag(int plane, int x, int y, CacheKey key, short flag) {
		try {
			if (1862913621 * regionX == x) {
				if (flag >= 255)
					throw new IllegalStateException();
				if (-108126405 * regionY == y) {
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
