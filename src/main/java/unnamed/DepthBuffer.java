package unnamed;

/**
 * Plain stand-in: the depth buffer of the pure-Java software toolkit, a renderer that no file of
 * this program holds. SceneSelection (that toolkit's framebuffer) takes it as its depth
 * attachment and hands its depth values to the toolkit; this holds them and nothing more.
 */
public class DepthBuffer implements Bindable {
	int width;
	int height;
	float[] depth;

	DepthBuffer(int width, int height) {
		this.width = width * -2012430127;
		this.height = height * 1058149063;
		this.depth = new float[width * height];
	}

	public void flush() {
	}

	public void release() {
	}

	public void unbind() {
	}

	public void bind() {
	}

	public void reset() {
	}
}
