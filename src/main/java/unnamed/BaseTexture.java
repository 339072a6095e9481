package unnamed;

/**
 * A two-dimensional texture of the OpenGL renderer, width by height texels at level 0.
 */
public abstract class BaseTexture extends Texture2 {

	final int width;
	final int height;

	BaseTexture(RenderContext renderer, int target, SoundPrompt format, DataType dataType, int width, int height) {
		super(renderer, target, format, dataType, width * height, false);
		this.width = width;
		this.height = height;
	}
}
