package unnamed;

/** The colour a tile shows at a smaller mip level (the map views), as an HSL palette index. */
public class ColorMipMap {

	/**
	 * The HSL colour of one mip level down. A mip texel is the average of the texels it covers,
	 * and a tile of one flat colour averages to that colour, so the index is the colour itself,
	 * kept to the 16 bits of the palette.
	 */
	static int getMipMap(int hsl, int dummy) {
		return hsl & 0xffff;
	}
}
