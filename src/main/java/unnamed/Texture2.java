package unnamed;

import jaggl.OpenGL;

/**
 * A texture of the OpenGL renderer: its GL target and name, and the format and type of its
 * texels. Subclasses make the storage of their target and upload into it.
 */
public abstract class Texture2 {

	final RenderContext renderer;
	/** The GL target, such as GL_TEXTURE_3D or GL_TEXTURE_CUBE_MAP. */
	final int textureTarget;
	int textureName;
	final SoundPrompt format;
	final DataType dataType;
	/** Set once the storage is made and filled; isReady reports it. */
	boolean ready;

	/**
	 * Makes the GL name. texels is the count of texels at level 0, for example 16 x 16 x 4 for a
	 * 3D texture.
	 */
	Texture2(RenderContext renderer, int target, SoundPrompt format, DataType dataType, int texels, boolean mipmapped) {
		this.renderer = renderer;
		this.textureTarget = target;
		this.format = format;
		this.dataType = dataType;
		int[] names = new int[1];
		OpenGL.glGenTextures(1, names, 0);
		this.textureName = names[0];
	}

	/** Hooks run when the texture is bound to a texture stage; the base has nothing to apply. */
	void attachTarget(UpdateContext context) {
	}

	/** Deletes the GL texture now; a repeated call does nothing. */
	void release() {
		if (textureName != 0) {
			int[] names = new int[] { textureName };
			OpenGL.glDeleteTextures(1, names, 0);
			textureName = 0;
		}
	}

	/** Hands the GL texture to the renderer, to be deleted on its thread. */
	void resetBinding() {
		if (textureName != 0) {
			renderer.deleteTexture(textureName);
			textureName = 0;
		}
	}

	/**
	 * A level of the texture (of one face, for a cube map) as a framebuffer attachment. Only cube
	 * maps hand one out here; other textures answer null.
	 */
	Region createAttachment(int face, int level) {
		return null;
	}

	void setReady(boolean ready) {
		this.ready = ready;
	}

	boolean isReady() {
		return ready;
	}

	/**
	 * Uploads int pixels to target (a face of a cube map, for example) with all its mipmap levels:
	 * each level halves the one before, every texel the average of the four it covers, down to
	 * 1 x 1.
	 */
	void uploadFace(int target, int internalFormat, int width, int height, int pixelFormat, int type, int[] pixels) {
		for (int level = 0;; level++) {
			OpenGL.glTexImage2Di(target, level, internalFormat, width, height, 0, pixelFormat, type, pixels, 0);
			if (width <= 1 && height <= 1)
				break;
			int halfWidth = Math.max(width >> 1, 1);
			int halfHeight = Math.max(height >> 1, 1);
			int[] half = new int[halfWidth * halfHeight];
			for (int y = 0; y < halfHeight; y++) {
				for (int x = 0; x < halfWidth; x++) {
					int x1 = Math.min(2 * x + 1, width - 1);
					int y1 = Math.min(2 * y + 1, height - 1);
					int a = pixels[2 * y * width + 2 * x];
					int b = pixels[2 * y * width + x1];
					int c = pixels[y1 * width + 2 * x];
					int d = pixels[y1 * width + x1];
					int texel = 0;
					for (int shift = 0; shift < 32; shift += 8) {
						int sum = (a >>> shift & 0xff) + (b >>> shift & 0xff) + (c >>> shift & 0xff) + (d >>> shift & 0xff);
						texel |= (sum + 2 >> 2) << shift;
					}
					half[y * halfWidth + x] = texel;
				}
			}
			pixels = half;
			width = halfWidth;
			height = halfHeight;
		}
	}
}
