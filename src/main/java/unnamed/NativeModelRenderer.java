/*
 * Renders font glyphs through native methods tied to a handle kept in nativeid. The constructor
 * unpacks each glyph's pixels, offsets and size into parallel arrays and gives them, with the
 * renderer and settings, to native n. The Java draw methods forward to native MA. A non-zero
 * nativeid makes releaseNative or finalize submit this object to JobQueue.
 */
package unnamed;

public class NativeModelRenderer extends FontRenderer implements BooleanStateListener {

    /**
     * Zero means no native object; only a non-zero value leads to a JobQueue submission.
     */
    long nativeid;

    native void al(SoftwareRenderer renderer, RenderSettings settings, byte[][] glyphPixels, int[] offsetsX, int[] offsetsY, int[] widths, int[] heights);

    NativeModelRenderer(SoftwareRenderer renderer, RenderSettings settings, ByteSource loader, CacheEntry2[] glyphs, Sprite[] slots) {
        super(renderer, loader);
        // Entry i of each parallel array describes glyphs[i]. An empty glyphs array passes five
        // empty arrays.
        byte[][] glyphPixels = new byte[glyphs.length][];
        int[] offsetsX = new int[glyphs.length];
        int[] offsetsY = new int[glyphs.length];
        int[] widths = new int[glyphs.length];
        int[] heights = new int[glyphs.length];

        for (int index = 0; index < glyphs.length; ++index) {
            glyphPixels[index] = glyphs[index].pixels;
            offsetsX[index] = glyphs[index].offsetX;
            offsetsY[index] = glyphs[index].offsetY;
            widths[index] = glyphs[index].width;
            heights[index] = glyphs[index].height;
        }

        this.n(renderer, settings, glyphPixels, offsetsX, offsetsY, widths, heights);
    }

    @Override
    void drawGlyphPass(char character, int x, int y, int width, boolean doScaled, AbstractResolver glyphManager, int startChar, int maxChars) {
        this.MA(character, x, y, width, doScaled, glyphManager, startChar, maxChars);
    }

    void drawGlyphJ(char character, int x, int y, int width, boolean doScaled, AbstractResolver glyphManager, int startChar, int maxChars) {
        this.MA(character, x, y, width, doScaled, glyphManager, startChar, maxChars);
    }

    native void n(SoftwareRenderer renderer, RenderSettings ren2, byte[][] glyphPixels, int[] offsetsX, int[] offsetsY, int[] widths, int[] heights);

    @Override
    native void i(char character, int x, int y, int width, boolean doScaled);

    native void MA(char character, int x, int y, int width, boolean doScaled, AbstractResolver glyphManager, int startChar, int maxChars);

    @Override
    native void UA(char character, int x, int y, int width, boolean doScaled);

    native void av(char character, int x, int y, int width, boolean doScaled, AbstractResolver glyphManager, int startChar, int maxChars);

    void drawGlyphOverride(char character, int x, int y, int width, boolean doScaled, AbstractResolver glyphManager, int startChar, int maxChars) {
        this.MA(character, x, y, width, doScaled, glyphManager, startChar, maxChars);
    }

    @Override
    public native void ma(boolean enabled);

    @Override
    public native void y(boolean enabled);

    @Override
    public native void x(boolean enabled);

    void releaseNative() {
        if (this.nativeid != 0L) {
            JobQueue.submitTaskChecked(this, 1100226996);
        }

    }

    @Override
    protected void finalize() {
        // Repeats the releaseNative check, so an object that was never released explicitly is
        // still submitted when it is collected.
        if (this.nativeid != 0L) {
            JobQueue.submitTaskChecked(this, 1698542668);
        }

    }
}
