package unnamed;

/**
 * A sprite frame of ARGB pixels, as SpriteLoader decodes a single true colour or image file frame.
 * A pixel of 0 is transparent.
 */
public class IndexedSprite extends ModelRequest {
    int[] pixels;

    IndexedSprite(int width, int height, int[] pixels) {
        this.width = width;
        this.height = height;
        this.pixels = pixels;
    }

    @Override
    public int getPixel(int x, int y) {
        return this.pixels[x + y * this.width];
    }

    @Override
    public int[] getPixels(boolean alpha) {
        int[] colours = new int[this.width * this.height];
        for (int i = 0; i < colours.length; i++) {
            colours[i] = alpha ? this.pixels[i] : this.pixels[i] & 0xffffff;
        }
        return colours;
    }

    @Override
    void setPixel(int x, int y, int rgb) {
        this.pixels[x + y * this.width] = rgb;
    }

    @Override
    void swap(int x1, int y1, int x2, int y2) {
        int first = x1 + y1 * this.width;
        int second = x2 + y2 * this.width;
        int pixel = this.pixels[first];
        this.pixels[first] = this.pixels[second];
        this.pixels[second] = pixel;
    }

    @Override
    void turnPixels() {
        int[] pixels = new int[this.width * this.height];
        for (int y = 0; y < this.height; y++) {
            for (int x = 0; x < this.width; x++) {
                pixels[this.height - 1 - y + x * this.height] = this.pixels[x + y * this.width];
            }
        }
        this.pixels = pixels;
    }

    @Override
    void resize(int width, int height, int offsetX, int offsetY) {
        int[] pixels = new int[width * height];
        for (int y = 0; y < this.height; y++) {
            System.arraycopy(this.pixels, y * this.width, pixels, offsetX + (y + offsetY) * width, this.width);
        }
        this.pixels = pixels;
        this.width = width;
        this.height = height;
    }
}
