package unnamed;

import jaggl.OpenGL;

/**
 * A two-dimensional texture of the OpenGL renderer, width by height texels at level 0.
 */
public abstract class BaseTexture extends Texture2 {

	final int width;
	final int height;
	/** Whether texture coordinates wrap on each axis (the padded sprites turn both off). */
	boolean repeatU = true;
	boolean repeatV = true;
	/** Whether the texture's alpha is used when it is drawn. */
	boolean alphaChannel;

	BaseTexture(RenderContext renderer, int target, SoundPrompt format, DataType dataType, int width, int height) {
		super(renderer, target, format, dataType, width * height, false);
		this.width = width;
		this.height = height;
	}

	/** Makes the texture and fills level 0 from bytes laid out with pixelFormat's channels. */
	BaseTexture(RenderContext renderer, int target, SoundPrompt format, DataType dataType, int width, int height, boolean mipmapped, byte[] pixels, SoundPrompt pixelFormat, boolean unused) {
		super(renderer, target, format, dataType, width * height, mipmapped);
		this.width = width;
		this.height = height;
		renderer.bindTexture(this);
		// 3317 is GL_UNPACK_ALIGNMENT: byte rows need not start on 4-byte boundaries.
		OpenGL.glPixelStorei(3317, 1);
		OpenGL.glTexImage2Dub(target, 0, RenderContext.internalFormat(format, dataType), width, height, 0, RenderContext.pixelFormat(pixelFormat), 5121, pixels, 0);
		OpenGL.glPixelStorei(3317, 4);
	}

	/**
	 * Makes an RGBA texture (RGB without alpha) and fills it from int ARGB pixels, rows stride
	 * apart from offset on; with mipmapped, every level is made from them.
	 */
	BaseTexture(RenderContext renderer, int target, int width, int height, boolean hasAlpha, int[] pixels, int stride, int offset, boolean mipmapped) {
		super(renderer, target, hasAlpha ? SoundPrompt.EAST : SoundPrompt.CENTRE, DataType.UNSIGNED_BYTE, width * height, mipmapped);
		this.width = width;
		this.height = height;
		renderer.bindTexture(this);
		int internalFormat = RenderContext.internalFormat(this.format, this.dataType);
		if (mipmapped && offset == 0 && (stride == 0 || stride == width)) {
			uploadFace(target, internalFormat, width, height, 32993, renderer.intPixelType, pixels);
		} else {
			// 3314 is GL_UNPACK_ROW_LENGTH, put back to 0 after the upload.
			OpenGL.glPixelStorei(3314, stride);
			OpenGL.glTexImage2Di(target, 0, internalFormat, width, height, 0, 32993, renderer.intPixelType, pixels, offset);
			OpenGL.glPixelStorei(3314, 0);
		}
	}

	void setRepeat(boolean repeatU, boolean repeatV) {
		this.repeatU = repeatU;
		this.repeatV = repeatV;
	}

	/** Uploads a width by height block of bytes in pixelFormat's channels at x, y of level 0. */
	void uploadBytes(int x, int y, int width, int height, byte[] pixels, SoundPrompt pixelFormat, int offset, int rowLength, boolean unused) {
		renderer.bindTexture(this);
		OpenGL.glPixelStorei(3317, 1);
		OpenGL.glPixelStorei(3314, rowLength);
		OpenGL.glTexSubImage2Dub(this.textureTarget, 0, x, y, width, height, RenderContext.pixelFormat(pixelFormat), 5121, pixels, offset);
		OpenGL.glPixelStorei(3314, 0);
		OpenGL.glPixelStorei(3317, 4);
	}

	/** Uploads a width by height block of int ARGB pixels at x, y of level 0. */
	void uploadPixels(int x, int y, int width, int height, int[] pixels, int offset, int rowLength, boolean unused) {
		renderer.bindTexture(this);
		OpenGL.glPixelStorei(3314, rowLength);
		OpenGL.glTexSubImage2Di(this.textureTarget, 0, x, y, width, height, 32993, renderer.intPixelType, pixels, offset);
		OpenGL.glPixelStorei(3314, 0);
	}

	/** Whether the texture's alpha is used; its blend and test settings take the same switch. */
	void setAlphaChannel(boolean enabled) {
		this.alphaChannel = enabled;
	}

	void setAlphaBlend(boolean enabled) {
		setAlphaChannel(enabled);
	}

	void setAlphaTest(boolean enabled) {
		setAlphaChannel(enabled);
	}
}
