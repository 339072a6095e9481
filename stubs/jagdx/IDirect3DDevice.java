/*
 * Stand-in for the maker's native library jagdx (a Direct3D 9 binding). Plain stand-in: no device
 * is reached from here. The program's own check finds jagdx absent, so it never takes the
 * Direct3D path; if called anyway, nothing is created (null pointers) and every call reports
 * failure.
 */
package jagdx;

public class IDirect3DDevice {

	public static long CreateIndexBuffer(long device, int length, int usage, int format, int pool) {
		return 0L;
	}

	public static long CreateCubeTexture(long device, int edgeLength, int levels, int usage, int format, int pool) {
		return 0L;
	}
}
