/*
 * Creates six-faced cube textures on a RenderContext and uploads pixel data to each face in turn.
 * Pixels come as byte arrays in a given source format, as int arrays, or not at all, which only
 * allocates the faces. Each constructor binds the texture, uploads every face and then marks it
 * ready. createAttachment wraps the texture in a FramebufferAttachment at an x and y position.
 */
package unnamed;

import jaggl.OpenGL;

public class CubeMapTexture2 extends Texture2 {

    /**
     * Edge length of each square face, in texels.
     */
    final int size;

    static final int FACE_POS_Z = 34073;
    static final int FACE_NEG_X = 34070;
    static final int FACE_POS_Y = 34071;
    static final int FACE_NEG_Y = 34072;

    static final int FACE_NEG_Z = 34074;
    static final int FACE_POS_X = 34069;

    CubeMapTexture2(RenderContext renderContext, SoundPrompt colorFormat, DataType seg2, int size, boolean mipmapped, byte[][] pixels, SoundPrompt sourceFormat) {
        // The size passed up counts texels over all six faces; a size of 64 gives 64 * 64 * 6 =
        // 24576.
        super(renderContext, 34067, colorFormat, seg2, size * size * 6, mipmapped);
        this.size = size;

        // Binding comes first because the glTexImage2D calls act on the currently bound texture.
        renderer.bindTexture(this);

        // The face targets run consecutively from FACE_POS_X (34069) to FACE_NEG_Z (34074), so
        // FACE_POS_X + face reaches all six. Each row of pixels must hold one face's data.
        for (int face = 0; face < 6; face++) {
            OpenGL.glTexImage2Dub(FACE_POS_X + face, 0, RenderContext.internalFormat(format, dataType), size, size, 0, RenderContext.pixelFormat(sourceFormat), 5121, pixels[face], 0);
        }

        setReady(true);
    }

    CubeMapTexture2(RenderContext renderContext, SoundPrompt colorFormat, DataType seg2, int size, boolean mipmapped, int[][] pixels) {
        super(renderContext, 34067, colorFormat, seg2, size * size * 6, mipmapped);

        this.size = size;
        renderer.bindTexture(this);

        // Only the mipmapped case goes through uploadFace; otherwise level 0 is uploaded directly.
        if (mipmapped) {
            for (int face = 0; face < 6; face++) {
                uploadFace(FACE_POS_X + face, RenderContext.internalFormat(format, dataType), size, size, 32993, renderer.intPixelType, pixels[face]);
            }
        } else {
            for (int face = 0; face < 6; face++) {
                OpenGL.glTexImage2Di(FACE_POS_X + face, 0, RenderContext.internalFormat(format, dataType), size, size, 0, 32993, renderer.intPixelType, pixels[face], 0);
            }
        }

        setReady(true);
    }

    CubeMapTexture2(RenderContext renderContext, SoundPrompt colorFormat, DataType clock, int size) {
        super(renderContext, 34067, colorFormat, clock, size * size * 6, false);
        this.size = size;

        renderer.bindTexture(this);
        for (int face = 0; face < 6; face++) {
            // Null pixel data allocates the face storage without filling it.
            OpenGL.glTexImage2Dub(FACE_POS_X + face, 0, RenderContext.internalFormat(format, dataType), size, size, 0, RenderContext.pixelFormat(format), 5121, null, 0);
        }

        setReady(true);
    }

    @Override
    Region createAttachment(int x, int y) {
        return (new FramebufferAttachment(this, x, y));
    }

}
