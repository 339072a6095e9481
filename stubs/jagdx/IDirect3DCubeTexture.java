/*
 * Stand-in for the maker's native library jagdx (a Direct3D 9 binding). Plain stand-in: no device
 * is reached from here. The program's own check finds jagdx absent, so it never takes the
 * Direct3D path; if called anyway, nothing is created (null pointers) and every call reports
 * failure.
 */
package jagdx;

public class IDirect3DCubeTexture {

	public static int Upload(long texture, int face, int level, int x, int y, int width, int height, int pitch, int flags, long data) {
		return IDirect3DIndexBuffer.FAILED;
	}
}
