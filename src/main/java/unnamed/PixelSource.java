/*
 * Declares three pixel-fetching operations that share one parameter list and each return an
 * untyped Object.
 */
package unnamed;

public interface PixelSource {

    Object getPixelsF(int[] region, int offset, int width, int height, int length, boolean shadowed);

    /**
     * Differs from the other two methods only by its trailing byte argument.
     */
    Object getPixelsV(int[] region, int offset, int width, int height, int length, boolean shadowed, byte b);

    Object getPixelsT(int[] region, int offset, int width, int height, int length, boolean shadowed);
}
