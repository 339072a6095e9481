/*
 * Exposes one mip level of a RectangleTexture as a framebuffer attachment. attachColor and
 * attachDepth make the same glFramebufferTexture2DEXT call with the texture's target and name, so
 * only the index the caller passes decides the role. Size queries come from the texture, and bind,
 * unbind, flush, release and reset do nothing.
 */
package unnamed;

import jaggl.OpenGL;

public class TextureAttachment implements Attachment {

    /**
     * Level passed to every attach call.
     */
    final int mipLevel;

    final RectangleTexture textureHandle;

    @Override
    public void flush() {
    }

    @Override
    public void attachColor(int attachment) {
        // 36160: GL_FRAMEBUFFER_EXT
        OpenGL.glFramebufferTexture2DEXT(36160, attachment, this.textureHandle.textureTarget, this.textureHandle.textureName, this.mipLevel);
    }

    TextureAttachment(RectangleTexture components, int level) {
        this.mipLevel = level;
        this.textureHandle = components;
    }

    /**
     * Does not delete the texture.
     */
    @Override
    public void release() {
    }

    @Override
    public void unbind() {
    }

    @Override
    public int getHeight() {
        return this.textureHandle.getHeight();
    }

    @Override
    public int getMaxWidth() {
        return this.textureHandle.getWidth();
    }

    @Override
    public int getMaxHeight() {
        return this.textureHandle.getHeight();
    }

    @Override
    public int getWidth() {
        return this.textureHandle.getWidth();
    }

    @Override
    public void bind() {
    }

    /**
     * Depth reports the texture height.
     */
    @Override
    public int getDepth() {
        return this.textureHandle.getHeight();
    }

    @Override
    public void reset() {
    }

    @Override
    public void attachDepth(int attachment) {
        OpenGL.glFramebufferTexture2DEXT(36160, attachment, this.textureHandle.textureTarget, this.textureHandle.textureName, this.mipLevel);
    }

}
