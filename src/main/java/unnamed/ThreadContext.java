package unnamed;

/**
 * Stand-in: the Java side of the software renderer's native per-thread drawing context (sw3d, the
 * maker's native library, is not part of this project; the README names it). SoftwareRenderer
 * builds contextCount of them with its initial and maximum buffer sizes (setContextCount) and
 * attaches one to the thread that draws (initContext); findContext picks the one whose owner is
 * the calling thread. The drawing work runs in native code; nativeid is the native side's handle.
 */
public class ThreadContext {

	long nativeid;

	/** The thread this context was attached to, or null before attach. */
	Thread owner;

	ThreadContext(SoftwareRenderer renderer, int initialSize, int maxSize) {
		this.create(renderer, initialSize, maxSize);
	}

	native void create(SoftwareRenderer renderer, int initialSize, int maxSize);

	/** Draws a batch of particles from the renderer's shared buffers (count entries). */
	native void render(SoftwareRenderer renderer, int[] vertices, int[] indices, int[] textures, short[] flags, int count);

	/** Draws one primitive of seven values (SoftwareRenderer.drawGrid and its twin). */
	native void drawPrimitive(SoftwareRenderer renderer, int a, int b, int c, int d, int e, int f, int g);

	/** Binds this context to the calling thread. */
	void attach() {
		this.owner = Thread.currentThread();
	}
}
