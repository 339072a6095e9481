package unnamed;

/**
 * Plain stand-in: the colour buffer of the pure-Java software toolkit, a renderer that no file of
 * this program holds. SceneSelection (that toolkit's framebuffer) takes it as its colour
 * attachment and hands its pixels to the toolkit; this holds them and nothing more.
 */
public class ColorBuffer implements Region {
	int width;
	int height;
	int[] pixels;

	ColorBuffer(int width, int height) {
		this.width = width * -143685345;
		this.height = height * -621146215;
		this.pixels = new int[width * height];
	}

	public int getWidth() {
		return this.width * -2021608737;
	}

	public int getHeight() {
		return this.height * -1867918167;
	}

	public int getMaxWidth() {
		return this.getWidth();
	}

	public int getMaxHeight() {
		return this.getHeight();
	}

	public int getDepth() {
		return 1;
	}
}
