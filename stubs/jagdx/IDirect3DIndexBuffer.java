/*
 * Stand-in for the maker's native library jagdx (a Direct3D 9 binding). Plain stand-in: no device
 * is reached from here. The program's own check finds jagdx absent, so it never takes the
 * Direct3D path; if called anyway, nothing is created (null pointers) and every call reports
 * failure.
 */
package jagdx;

public class IDirect3DIndexBuffer {

	/** E_FAIL, the result of every call here. */
	static final int FAILED = 0x80004005;

	public static long Lock(long buffer, int offset, int length, int flags) {
		return 0L;
	}

	public static int Unlock(long buffer) {
		return FAILED;
	}

	public static int Upload(long buffer, int offset, int length, int flags, long data) {
		return FAILED;
	}
}
