/*
 * Stand-in for the maker's native library jagdx (a Direct3D 9 binding). Plain stand-in: no device
 * is reached from here. The program's own check finds jagdx absent, so it never takes the
 * Direct3D path; if called anyway, nothing is created (null pointers) and every call reports
 * failure.
 */
package jagdx;

public class IDirect3DTexture {

	public static long GetSurfaceLevel(long texture, int level) {
		return 0L;
	}
}
