/*
 * Stand-in for the maker's native library jagdx (a Direct3D 9 binding). Plain stand-in: no device
 * is reached from here. The program's own check finds jagdx absent, so it never takes the
 * Direct3D path; if called anyway, nothing is created (null pointers) and every call reports
 * failure.
 */
package jagdx;

public class IUnknown {

	/** Drops one reference to a COM object; answers the references left, here always 0. */
	public static int Release(long object) {
		return 0;
	}
}
