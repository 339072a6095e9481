/*
 * Wraps an OpenGL 3D texture (32879 is GL_TEXTURE_3D) of width × height × depth texels. It is
 * created either from unsigned-byte pixel data or with empty storage. Every method binds the
 * texture through the renderer first, because the GL calls act on whatever texture is bound. The
 * three copy methods each copy a rectangle of the current read framebuffer into one depth slice,
 * then flush.
 */
package unnamed;

import jaggl.OpenGL;

public class Texture3D extends Texture2 {
    final int depth;
    final int height;
    final int width;

    /**
     * Copies width × height pixels starting at (x, y) of the read buffer into slice zOffset at
     * (xOffset, yOffset) of level 0. The GL call takes x and y before the sizes.
     */
    void copyFromFrame(int xOffset, int yOffset, int zOffset, int width, int height, int x, int y) {
        renderer.bindTexture(this);
        OpenGL.glCopyTexSubImage3D(this.textureTarget, 0, xOffset, yOffset, zOffset, x, y, width, height);
        OpenGL.glFlush();
    }

    Texture3D(RenderContext context, SoundPrompt format, DataType channels, int width, int height, int depth, byte[] pixels, SoundPrompt pixelFormat) {
        // The base class receives width × height × depth as the texel count.
        super(context, 32879, format, channels, width * height * depth, false);
        this.width = width;
        this.height = height;
        this.depth = depth;
        renderer.bindTexture(this);
        // Unpack alignment (3317, GL_UNPACK_ALIGNMENT) is set to 1 so byte rows are read tightly
        // packed whatever the width. It is set back to the default 4 afterwards so later uploads
        // find the usual state.
        OpenGL.glPixelStorei(3317, 1);
        // Uploads level 0 with no border as GL_UNSIGNED_BYTE (5121). The source layout comes from
        // pixelFormat, which may differ from the texture's own format.
        OpenGL.glTexImage3Dub(this.textureTarget, 0, RenderContext.internalFormat(this.format, this.dataType), this.width, this.height, this.depth, 0, RenderContext.pixelFormat(pixelFormat), 5121, pixels, 0);
        OpenGL.glPixelStorei(3317, 4);
        this.setReady(true);
    }

    /**
     * Same copy as copyFromFrame.
     */
    void copyRegion(int xOffset, int yOffset, int zOffset, int width, int height, int x, int y) {
        renderer.bindTexture(this);
        OpenGL.glCopyTexSubImage3D(this.textureTarget, 0, xOffset, yOffset, zOffset, x, y, width, height);
        OpenGL.glFlush();
    }

    /**
     * Same copy as copyFromFrame.
     */
    void copyArea(int xOffset, int yOffset, int zOffset, int width, int height, int x, int y) {
        renderer.bindTexture(this);
        OpenGL.glCopyTexSubImage3D(this.textureTarget, 0, xOffset, yOffset, zOffset, x, y, width, height);
        OpenGL.glFlush();
    }

    Texture3D(RenderContext context, SoundPrompt format, DataType channels, int width, int height, int depth) {
        super(context, 32879, format, channels, width * height * depth, false);
        this.width = width;
        this.height = height;
        this.depth = depth;
        renderer.bindTexture(this);
        // The null data array allocates storage without filling it, so texels stay undefined until
        // something is copied in. The source format named here is the texture's own.
        OpenGL.glTexImage3Dub(this.textureTarget, 0, RenderContext.internalFormat(this.format, this.dataType), this.width, this.height, this.depth, 0, RenderContext.pixelFormat(this.format), 5121, (byte[])null, 0);
        this.setReady(true);
    }

}
