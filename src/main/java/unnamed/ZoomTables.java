package unnamed;

/**
 * The tile shape masks of the world map at one zoom (Viewport keeps the current table in
 * SceneRenderer2.tileFlags, rebuilt whenever zoomX changes; ScriptHelper2.drawTile draws a shaped
 * overlay tile with tiles[shape - 1][rotation]). No file states the shapes or the mask layout, so
 * they are this project's own choice: eight shapes, each in four quarter turns clockwise, as a
 * square of 2 * halfZoom pixels a side, one byte a pixel, row by row, 1 where the overlay colour
 * covers the pixel and 0 where the underlay shows. Shapes 9 and 10 (shape 1 turned) and 11
 * (shape 8 turned) need no masks of their own.
 */
final class ZoomTables {

    /** The number of shapes that have masks. */
    static final int SHAPE_COUNT = 8;

    /** The tables already built, by halfZoom (the zoom eases through the same values again). */
    private static final byte[][][][] built = new byte[64][][][];

    private ZoomTables() {
    }

    /** Returns the masks [shape - 1][rotation] for the given half zoom. */
    static byte[][][] forHalfZoom(int halfZoom, byte dummy) {
        if (halfZoom >= 0 && halfZoom < built.length && built[halfZoom] != null) {
            return built[halfZoom];
        }
        int size = Math.max(1, halfZoom << 1);
        byte[][][] table = new byte[SHAPE_COUNT][4][];
        for (int shape = 1; shape <= SHAPE_COUNT; shape++) {
            for (int rotation = 0; rotation < 4; rotation++) {
                byte[] mask = new byte[size * size];
                for (int y = 0; y < size; y++) {
                    for (int x = 0; x < size; x++) {
                        int sx;
                        int sy;
                        if (rotation == 0) {
                            sx = x;
                            sy = y;
                        } else if (rotation == 1) {
                            sx = y;
                            sy = size - 1 - x;
                        } else if (rotation == 2) {
                            sx = size - 1 - x;
                            sy = size - 1 - y;
                        } else {
                            sx = size - 1 - y;
                            sy = x;
                        }
                        if (covers(shape, (sx + 0.5D) / size, (sy + 0.5D) / size)) {
                            mask[x + y * size] = 1;
                        }
                    }
                }
                table[shape - 1][rotation] = mask;
            }
        }
        if (halfZoom >= 0 && halfZoom < built.length) {
            built[halfZoom] = table;
        }
        return table;
    }

    /** Whether the overlay of the unturned shape covers the point (u, v) of the tile (0..1 each). */
    private static boolean covers(int shape, double u, double v) {
        switch (shape) {
            case 1:
                return v >= u;
            case 2:
                return u + v <= 0.5D;
            case 3:
                return u + v >= 0.5D;
            case 4:
                return u < 0.5D;
            case 5:
                return u < 0.5D && v < 0.5D;
            case 6:
                return u < 0.5D || v < 0.5D;
            case 7:
                return Math.abs(u - v) <= 0.25D;
            default:
                return v >= 2.0D * u;
        }
    }
}
