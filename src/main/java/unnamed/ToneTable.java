package unnamed;

/**
 * The colour table: the RGB colour of each 16-bit packed HSL colour. ColorPalette and ModelCache
 * build it, the renderers read it; it is null until built and after it is cleared.
 */
public class ToneTable {
    static int[] colors;
}
