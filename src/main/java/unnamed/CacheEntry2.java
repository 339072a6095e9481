package unnamed;

/**
 * A sprite frame of palette indices, as SpriteLoader decodes the frames of a sprite group: pixels
 * index palette (index 0 is transparent), and alpha, when not null, gives each pixel's opacity.
 * The frames of one group share their palette.
 */
public class CacheEntry2 extends ModelRequest {
    int[] palette;
    byte[] pixels;
    byte[] alpha;

    @Override
    public int getPixel(int x, int y) {
        return this.pixels[x + y * this.width] & 0xff;
    }

    @Override
    public int[] getPixels(boolean alpha) {
        int[] colours = new int[this.width * this.height];
        for (int i = 0; i < colours.length; i++) {
            int index = this.pixels[i] & 0xff;
            int colour = index == 0 ? 0 : this.palette[index];
            if (alpha) {
                int opacity = this.alpha != null ? this.alpha[i] & 0xff : (index == 0 ? 0 : 0xff);
                colour |= opacity << 24;
            }
            colours[i] = colour;
        }
        return colours;
    }

    /**
     * Shifts a copy of the palette, which becomes this frame's own (the frames that share the
     * palette keep their colours), so each colour keeps its index; index 0 stays transparent.
     */
    @Override
    public void offsetBy(int red, int green, int blue) {
        this.palette = this.palette.clone();
        for (int index = 1; index < this.palette.length; index++) {
            int colour = ModelRequest.shiftColour(this.palette[index], red, green, blue) & 0xffffff;
            this.palette[index] = colour == 0 ? 1 : colour;
        }
    }

    /**
     * Takes the palette index of rgb, adding rgb to a palette of this frame's own when it has no
     * such entry yet, so the frames that share the palette keep their colours.
     */
    @Override
    void setPixel(int x, int y, int rgb) {
        int colour = rgb & 0xffffff;
        if (colour == 0) {
            colour = 1;
        }
        int index = 1;
        while (index < this.palette.length && this.palette[index] != colour) {
            index++;
        }
        if (index == this.palette.length) {
            int[] grown = new int[this.palette.length + 1];
            System.arraycopy(this.palette, 0, grown, 0, this.palette.length);
            grown[index] = colour;
            this.palette = grown;
        }
        this.pixels[x + y * this.width] = (byte) index;
        if (this.alpha != null) {
            this.alpha[x + y * this.width] = (byte) (rgb >>> 24);
        }
    }

    @Override
    void swap(int x1, int y1, int x2, int y2) {
        int first = x1 + y1 * this.width;
        int second = x2 + y2 * this.width;
        byte pixel = this.pixels[first];
        this.pixels[first] = this.pixels[second];
        this.pixels[second] = pixel;
        if (this.alpha != null) {
            byte opacity = this.alpha[first];
            this.alpha[first] = this.alpha[second];
            this.alpha[second] = opacity;
        }
    }

    @Override
    void turnPixels() {
        byte[] pixels = new byte[this.width * this.height];
        byte[] alpha = this.alpha == null ? null : new byte[this.width * this.height];
        for (int y = 0; y < this.height; y++) {
            for (int x = 0; x < this.width; x++) {
                pixels[this.height - 1 - y + x * this.height] = this.pixels[x + y * this.width];
                if (alpha != null) {
                    alpha[this.height - 1 - y + x * this.height] = this.alpha[x + y * this.width];
                }
            }
        }
        this.pixels = pixels;
        this.alpha = alpha;
    }

    @Override
    void resize(int width, int height, int offsetX, int offsetY) {
        byte[] pixels = new byte[width * height];
        byte[] alpha = this.alpha == null ? null : new byte[width * height];
        for (int y = 0; y < this.height; y++) {
            System.arraycopy(this.pixels, y * this.width, pixels, offsetX + (y + offsetY) * width, this.width);
            if (alpha != null) {
                System.arraycopy(this.alpha, y * this.width, alpha, offsetX + (y + offsetY) * width, this.width);
            }
        }
        this.pixels = pixels;
        this.alpha = alpha;
        this.width = width;
        this.height = height;
    }
}
