package unnamed;

import jaggl.OpenGL;

/**
 * A texture of the OpenGL renderer made by TextureCache from the material source: size by size
 * texels, filled from float or int ARGB pixels.
 */
public class MaterialTexture extends BaseTexture {

	/** Makes the texture and fills level 0 from floats laid out with pixelFormat's channels. */
	MaterialTexture(RenderContext renderer, int target, SoundPrompt format, DataType dataType, int width, int height, boolean mipmapped, float[] pixels, SoundPrompt pixelFormat) {
		super(renderer, target, format, dataType, width, height);
		renderer.bindTexture(this);
		// 5126 is GL_FLOAT.
		OpenGL.glTexImage2Df(target, 0, RenderContext.internalFormat(format, dataType), width, height, 0, RenderContext.pixelFormat(pixelFormat), 5126, pixels, 0);
	}

	/** Makes an RGBA texture (RGB without alpha) from int ARGB pixels, as BaseTexture does. */
	MaterialTexture(RenderContext renderer, int target, int width, int height, boolean hasAlpha, int[] pixels, int stride, int offset, boolean mipmapped) {
		super(renderer, target, width, height, hasAlpha, pixels, stride, offset, mipmapped);
	}
}
