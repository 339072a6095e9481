/*
 * Draws glyphs through a native peer. The constructor turns each frame into an alpha mask, offsets
 * and a size held in parallel arrays and hands them to the native n. The Java draw methods forward
 * their arguments straight to the native P. nativeid holds the peer handle; finalize and
 * releaseNative each queue this object on JobQueue.submitTaskChecked only while the handle is
 * non-zero.
 */
package unnamed;

public class NativeRasterizer extends FontRenderer implements BooleanStateListener {
    // Handle of the native peer; zero once it has been released.
    long nativeid;

    @Override
    public native void x(boolean enabled);

    native void n(SoftwareRenderer renderer, RenderSettings settings, byte alphaData[][], int xOffsets[], int yOffsets[], int widths[], int heights[]);

    @Override
    public native void y(boolean enabled);

    native void av(char c, int xpos, int ypos, int y, boolean up, AbstractResolver target, int width, int height);

    @Override
    native void UA(char c, int xpos, int ypos, int y, boolean up);

    @Override
    void drawGlyphPass(char c, int i, int j, int k, boolean flag,
                       AbstractResolver target, int l, int i1) {
        // drawGlyphPass, queueBackDraw and queueShadowDraw all pass the same arguments to P, so
        // they draw the same way.
        P(c, i, j, k, flag, target, l, i1);
    }

    NativeRasterizer(SoftwareRenderer renderer, RenderSettings settings, ByteSource loader, CacheEntry2[] frames, Sprite[] cacheSlots) {
        super(renderer, loader);
        // All five arrays are indexed by frame, so entry i of each describes frames[i].
        byte alphaData[][] = new byte[frames.length][];
        int xOffsets[] = new int[frames.length];
        int yOffsets[] = new int[frames.length];
        int tileXs[] = new int[frames.length];
        int tileYs[] = new int[frames.length];
        for (int i = 0; i < frames.length; i++) {
            CacheEntry2 frame = frames[i];
            // A frame's own alpha array is passed on as the same object; without one, palette
            // index 0 gives alpha 0 and any other index gives -1, the byte 0xFF.
            if (frame.alpha != null) {
                alphaData[i] = frame.alpha;
            } else {
                // Build an opaque/transparent mask from the palette indices.
                byte pixels[] = frame.pixels;
                byte alpha[] = alphaData[i] = new byte[pixels.length];
                for (int k = 0; k < pixels.length; k++)
                    alpha[k] = (byte) (pixels[k] == 0 ? 0 : -1);

            }
            xOffsets[i] = frame.offsetX;
            yOffsets[i] = frame.offsetY;
            tileXs[i] = frame.width;
            tileYs[i] = frame.height;
        }

        // Called once, after every frame has been converted; a null frame, or a frame with no
        // alpha and no pixels, throws before this call.
        n(renderer, settings, alphaData, xOffsets, yOffsets, tileXs, tileYs);
    }

    @Override
    native void i(char c, int xpos, int ypos, int y, boolean up);

    @Override
    protected void finalize() {
        // A zero handle means there is no peer left, so no task is queued.
        if (nativeid != 0L)
            JobQueue.submitTaskChecked(this, -766015481);
    }

    void queueBackDraw(char c, int i, int j, int k, boolean flag, AbstractResolver target, int l, int i1) {
        P(c, i, j, k, flag, target, l, i1);
    }

    void releaseNative() {
        if (nativeid != 0L)
            JobQueue.submitTaskChecked(this, -1693245268);
    }

    void queueShadowDraw(char c, int i, int j, int k, boolean flag, AbstractResolver target, int l, int i1) {
        P(c, i, j, k, flag, target, l, i1);
    }

    native void P(char c, int xpos, int ypos, int y, boolean up, AbstractResolver target, int width, int height);

    native void al(SoftwareRenderer renderer, RenderSettings settings, byte alphaData[][], int xOffsets[], int yOffsets[], int widths[], int heights[]);

    @Override
    public native void ma(boolean enabled);

    native void aw(char c, int xpos, int ypos, int y, boolean up, AbstractResolver target, int width, int height);

    native void bs(char c, int xpos, int ypos, int y, boolean up, AbstractResolver target, int width, int height);

    native void br(char c, int xpos, int ypos, int y, boolean up, AbstractResolver target, int width, int height);
}
