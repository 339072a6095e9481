/*
 * Stand-in for the maker's native library jagdx (a Direct3D 9 binding). Plain stand-in: no device
 * is reached from here. The program's own check finds jagdx absent, so it never takes the
 * Direct3D path; if called anyway, nothing is created (null pointers) and every call reports
 * failure.
 */
package jagdx;

public class v {

	/** True when a result code (an HRESULT) tells of success: its sign bit is clear. */
	public static boolean t(int result) {
		return result >= 0;
	}
}
