/*
 * Plain holder for a frame's byte arrays and its int position, size, index and flags, plus one
 * static int shared by all instances.
 */
package unnamed;

public class RawBuffer {
    byte[] rawPixels;

    int tileX;

    int tileY;

    int tileWidth;

    byte[] alphaData;

    int frameWidth;

    int frameHeight;

    int frameIndex;

    int flags;

    static int totalCount;

    RawBuffer() {
        try {
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "eb.<init>(" + ')');
        }
    }
}
