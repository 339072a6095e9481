package unnamed;

/**
 * The pure-Java software toolkit's raster target (RasterBuffer's context; the first commit names
 * it RenderContext2 there, a name another file gives the input base class). A surface that is made
 * current binds its colour and depth arrays here (bindBuffers), and the toolkit's drawing then goes
 * into those arrays: width by height pixels, one depth value each.
 */
public class RasterContext {

	int width;
	int height;
	int[] pixels;
	float[] depthBuffer;

	/**
	 * Makes the given arrays the drawing target. RasterBuffer rebinds after every reallocation while
	 * it is current, so the toolkit never keeps drawing into discarded arrays.
	 */
	void bindBuffers(int width, int height, int[] pixels, float[] depthBuffer) {
		this.width = width;
		this.height = height;
		this.pixels = pixels;
		this.depthBuffer = depthBuffer;
	}
}
