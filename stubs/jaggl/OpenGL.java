/*
 * Stand-in for the maker's native library jaggl (an OpenGL binding). Plain stand-in: no GL is
 * reached from here. The program's own library check finds jaggl absent, so it never takes the GL
 * path; if an instance is made anyway, init returns a zero context, which the program counts as
 * failure. The gl* calls do nothing and answer zero.
 */
package jaggl;

import java.awt.Canvas;

public class OpenGL {

	public long init(Canvas canvas, int redBits, int greenBits, int blueBits, int depthBits, int stencilBits, int samples) {
		return 0L;
	}

	public long prepareSurface(Canvas canvas) {
		return 0L;
	}

	public boolean setSurface(long surface) {
		return false;
	}

	public void surfaceResized(long surface) {
	}

	public void swapBuffers(long surface) {
	}

	public void releaseSurface(Canvas canvas, long surface) {
	}

	public static void glBindBufferARB(int target, int buffer) {
	}

	public static void glBufferDataARBa(int target, int size, long data, int usage) {
	}

	public static void glBufferDataARBub(int target, int size, byte[] data, int offset, int usage) {
	}

	public static void glBufferSubDataARBa(int target, int offset, int size, long data) {
	}

	public static void glGenBuffersARB(int count, int[] names, int offset) {
	}

	public static long glMapBufferARB(int target, int access) {
		return 0L;
	}

	public static boolean glUnmapBufferARB(int target) {
		return false;
	}

	public static void glGenFramebuffersEXT(int count, int[] names, int offset) {
	}

	public static void glBindFramebufferEXT(int target, int framebuffer) {
	}

	public static int glCheckFramebufferStatusEXT(int target) {
		return 0;
	}

	public static void glFramebufferRenderbufferEXT(int target, int attachment, int renderbufferTarget, int renderbuffer) {
	}

	public static void glFramebufferTexture2DEXT(int target, int attachment, int textureTarget, int texture, int level) {
	}

	public static void glGenRenderbuffersEXT(int count, int[] names, int offset) {
	}

	public static void glBindRenderbufferEXT(int target, int renderbuffer) {
	}

	public static void glRenderbufferStorageEXT(int target, int internalFormat, int width, int height) {
	}

	public static void glDeleteRenderbuffersEXT(int count, int[] names, int offset) {
	}

	public static void glGenTextures(int count, int[] names, int offset) {
	}

	public static void glDeleteTextures(int count, int[] names, int offset) {
	}

	public static void glBindTexture(int target, int texture) {
	}

	public static void glPixelStorei(int name, int value) {
	}

	public static void glFlush() {
	}

	public static void glTexImage2Dub(int target, int level, int internalFormat, int width, int height, int border, int format, int type, byte[] pixels, int offset) {
	}

	public static void glTexImage2Di(int target, int level, int internalFormat, int width, int height, int border, int format, int type, int[] pixels, int offset) {
	}

	public static void glTexImage2Df(int target, int level, int internalFormat, int width, int height, int border, int format, int type, float[] pixels, int offset) {
	}

	public static void glTexSubImage2Dub(int target, int level, int x, int y, int width, int height, int format, int type, byte[] pixels, int offset) {
	}

	public static void glTexSubImage2Di(int target, int level, int x, int y, int width, int height, int format, int type, int[] pixels, int offset) {
	}

	public static void glTexImage3Dub(int target, int level, int internalFormat, int width, int height, int depth, int border, int format, int type, byte[] pixels, int offset) {
	}

	public static void glCopyTexSubImage3D(int target, int level, int xOffset, int yOffset, int zOffset, int x, int y, int width, int height) {
	}

	public static void glGetTexImagei(int target, int level, int format, int type, int[] pixels, int offset) {
	}
}
