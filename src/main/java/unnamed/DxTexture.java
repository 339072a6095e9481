package unnamed;

/**
 * A two-dimensional texture of the Direct3D renderer, width by height texels; its mipmap levels
 * are reached as SurfaceLevels.
 */
public abstract class DxTexture extends Texture {

	final int width;
	final int height;

	DxTexture(TextureSource registry, SoundPrompt format, DataType type, boolean mipmapped, int width, int height) {
		super(registry, format, type, mipmapped, width * height);
		this.width = width;
		this.height = height;
	}

	int getWidth() {
		return width;
	}

	int getHeight() {
		return height;
	}
}
