/*
 * Declares what a render target offers: glyph lookup by position or id, size and offset queries,
 * per-index enable and value reads, reset, clear and a buffer mode setter, plus many getters that
 * build int or float arrays.
 */
package unnamed;

/**
 * Target queried by coordinate or index. The array getters take a textureId, a gamma, the width
 * and height, and a mirror flag; some variants also take a trailing dummy.
 */
public interface RenderTarget {

    GameConstants getGlyphAt(int x, int y);

    boolean hasGlyph(int x, int y);

    int getHeight();

    int getOffsetQ();

    int getOffsetN();

    boolean isEnabled(int index);

    int getWidth();

    /**
     * These array getters differ only in name, element type and trailing dummy; callers pick one
     * by name.
     */
    int[] getIntsF(int textureId, float gamma, int width, int height, boolean mirror, int dummy);

    int[] getIntsC(int textureId, float gamma, int width, int height, boolean mirror, byte dummy);

    int[] getIntsY(int textureId, float gamma, int width, int height, boolean mirror);

    int[] getIntsE(int textureId, float gamma, int width, int height, boolean mirror);

    int[] getIntsW(int textureId, float gamma, int width, int height, boolean mirror);

    int[] getIntsD(int textureId, float gamma, int width, int height, boolean mirror);

    int[] getIntsM(int textureId, float gamma, int width, int height, boolean mirror);

    float[] getFloatsX(int textureId, float gamma, int width, int height, boolean mirror);

    float[] getFloatsH(int textureId, float gamma, int width, int height, boolean mirror, int dummy);

    float[] getFloatsI(int textureId, float gamma, int width, int height, boolean mirror);

    float[] getFloatsJ(int textureId, float gamma, int width, int height, boolean mirror);

    float[] getFloatsG(int textureId, float gamma, int width, int height, boolean mirror);

    GameConstants getGlyphS(int glyphId);

    void reset();

    void clear();

    void setMode(byte bufferMode);

    int getValueV(int index);
}
