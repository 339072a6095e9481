/*
 * Immutable record of a tile's offsets, sizes, three colours, a flag byte, a mirrored flag and a
 * sequence number, all set once by the constructor.
 */
package unnamed;

public class TileDefinition {
    final short colourA;

    final int sizeX;

    final byte flags;

    final int offsetX;

    final int offsetY;

    final short colourB;

    final int sizeY;

    final short colourC;

    final boolean mirrored;

    final int sequence;

    TileDefinition(int offsetX, int offsetY, int sizeX, int sizeY, int colourA, int colourB, int colourC, int aux0, int aux1, boolean aux2, boolean mirrored, int sequence) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.sizeX = sizeX;
        this.sizeY = sizeY;
        // The colours are narrowed to short and aux1 to byte, so out-of-range values wrap. Colour
        // 70000 is stored as 4464, and aux1 300 becomes 44.
        this.colourA = (short) colourA;
        this.colourB = (short) colourB;
        this.colourC = (short) colourC;
        this.flags = (byte) aux1;
        this.mirrored = mirrored;
        this.sequence = sequence;
    }
}
