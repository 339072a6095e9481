package unnamed;

import jaggl.OpenGL;

/**
 * One face of a cube map texture, at one mipmap level, as a framebuffer attachment. It does not
 * own the texture: the release hooks do nothing, and every size is the cube's edge.
 */
public class FramebufferAttachment implements Attachment {

	final CubeMapTexture2 texture;
	/** 0 to 5, in the order of the GL cube map face targets from GL_TEXTURE_CUBE_MAP_POSITIVE_X. */
	final int face;
	final int level;

	FramebufferAttachment(CubeMapTexture2 texture, int face, int level) {
		this.texture = texture;
		this.face = face;
		this.level = level;
	}

	@Override
	public void attachColor(int attachmentPoint) {
		OpenGL.glFramebufferTexture2DEXT(36160, attachmentPoint, CubeMapTexture2.FACE_POS_X + face, texture.textureName, level);
	}

	@Override
	public void attachDepth(int attachmentPoint) {
		OpenGL.glFramebufferTexture2DEXT(36160, attachmentPoint, CubeMapTexture2.FACE_POS_X + face, texture.textureName, level);
	}

	@Override
	public int getWidth() {
		return texture.size;
	}

	@Override
	public int getHeight() {
		return texture.size;
	}

	@Override
	public int getMaxWidth() {
		return texture.size;
	}

	@Override
	public int getMaxHeight() {
		return texture.size;
	}

	@Override
	public int getDepth() {
		return texture.size;
	}

	@Override
	public void flush() {
	}

	@Override
	public void release() {
	}

	@Override
	public void unbind() {
	}

	@Override
	public void bind() {
	}

	@Override
	public void reset() {
	}
}
