package unnamed;

/**
 * Target queried by coordinate or index. The array getters take a region as regionX, regionY and
 * regionWidth; some variants also take regionHeight or a flag byte.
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
     * F, C and H take one extra trailing argument the other getters lack.
     */
    int[] getIntsF(int index, float regionX, int regionY, int regionWidth, boolean b, int regionHeight);

    int[] getIntsC(int index, float regionX, int regionY, int regionWidth, boolean b, byte flag);

    int[] getIntsY(int binIndex, float regionX, int regionY, int regionWidth, boolean b);

    int[] getIntsE(int binIndex, float regionX, int regionY, int regionWidth, boolean b);

    int[] getIntsW(int binIndex, float regionX, int regionY, int regionWidth, boolean b);

    int[] getIntsD(int binIndex, float regionX, int regionY, int regionWidth, boolean b);

    int[] getIntsM(int binIndex, float regionX, int regionY, int regionWidth, boolean b);

    float[] getFloatsX(int binIndex, float regionX, int regionY, int regionWidth, boolean b);

    float[] getFloatsH(int index, float regionX, int regionY, int regionWidth, boolean b, int regionHeight);

    float[] getFloatsI(int binIndex, float regionX, int regionY, int regionWidth, boolean b);

    float[] getFloatsJ(int binIndex, float regionX, int regionY, int regionWidth, boolean b);

    float[] getFloatsG(int binIndex, float regionX, int regionY, int regionWidth, boolean b);

    GameConstants getGlyphS(int glyphId);

    void reset();

    void clear();

    void setMode(byte bufferMode);

    int getValueV(int index);
}
