package unnamed;

/**
 * Plain stand-in: the pure-Java software toolkit, a renderer that no file of this program holds.
 * Only what its framebuffer (SceneSelection) calls: the framebuffer made current, and the colour
 * and depth arrays that drawing goes to.
 */
public class SoftwareToolkit {
	Component2 current;
	int width;
	int height;
	int[] pixels;
	float[] depth;

	/** The framebuffer drawn on now. */
	Component2 getActiveHandler(int dummy) {
		return this.current;
	}

	/** Makes the given arrays (either may be null) the ones drawn to, at the given size. */
	void bindBuffers(int width, int height, int[] pixels, float[] depth) {
		this.width = width;
		this.height = height;
		this.pixels = pixels;
		this.depth = depth;
	}
}
