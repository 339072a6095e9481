package unnamed;

/**
 * One particle of a RenderHook batch as the software renderer uploads it (loadVertices and its
 * twins): its screen position and depth, its size, its opacity and its layer. No file of the first
 * commit holds the class, and nothing builds one yet: the particle system that fills a RenderHook
 * is missing, so only the members the renderer reads are here.
 */
public class RenderPipeline extends LinkedNode {

	int originX;

	int originY;

	int depth;

	int width;

	int height;

	int opacity;

	byte layer;
}
