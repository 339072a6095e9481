package unnamed;

/**
 * The decoded image of one sprite frame, before a renderer makes a Sprite of it: width by height
 * pixels placed offsetX and offsetY into a canvas that leaves paddingRight and paddingBottom free
 * on the other two sides. CacheEntry2 holds palette indices, IndexedSprite ARGB pixels. A pixel
 * that reads 0 is transparent.
 */
public abstract class ModelRequest {
    int offsetX;
    int offsetY;
    int width;
    int height;
    int paddingRight;
    int paddingBottom;

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }

    public int getOffsetX() {
        return this.offsetX;
    }

    public int getOffsetY() {
        return this.offsetY;
    }

    /** The width of the whole canvas, the image and the free space on both sides. */
    public int getFullWidth() {
        return this.offsetX + this.width + this.paddingRight;
    }

    public int getFullHeight() {
        return this.offsetY + this.height + this.paddingBottom;
    }

    /** The pixel at (x, y) of the image: a palette index or an ARGB value, 0 when transparent. */
    public abstract int getPixel(int x, int y);

    /** Sets the pixel at (x, y) of the image to the colour rgb (ARGB). */
    abstract void setPixel(int x, int y, int rgb);

    /** Replaces the image by a blank one of the given size, placed at the given offsets. */
    abstract void resize(int width, int height, int offsetX, int offsetY);

    /**
     * The image as width * height colours, row by row. With alpha the top byte holds each pixel's
     * opacity (0 where transparent); without it the colours are plain RGB, 0 where transparent.
     */
    public abstract int[] getPixels(boolean alpha);

    /**
     * Grows the image over the whole canvas, so that it starts at offset 0, 0 and is
     * getFullWidth() by getFullHeight() pixels.
     */
    public void load() {
        this.pad(Integer.MAX_VALUE);
    }

    /** Mirrors the image left to right; the free space on the two sides swaps with it. */
    public void flipHorizontally() {
        for (int y = 0; y < this.height; y++) {
            for (int left = 0, right = this.width - 1; left < right; left++, right--) {
                this.swap(left, y, right, y);
            }
        }
        int free = this.offsetX;
        this.offsetX = this.paddingRight;
        this.paddingRight = free;
    }

    /** Mirrors the image top to bottom; the free space above and below swaps with it. */
    public void flipVertically() {
        for (int top = 0, bottom = this.height - 1; top < bottom; top++, bottom--) {
            for (int x = 0; x < this.width; x++) {
                this.swap(x, top, x, bottom);
            }
        }
        int free = this.offsetY;
        this.offsetY = this.paddingBottom;
        this.paddingBottom = free;
    }

    abstract void swap(int x1, int y1, int x2, int y2);

    /**
     * Turns the image a quarter turn clockwise: width and height swap, and the free space turns
     * with it (the space below comes to the left, the left space to the top). Four turns give the
     * image back as it was.
     */
    public void rotateQuarter() {
        this.turnPixels();
        int width = this.width;
        this.width = this.height;
        this.height = width;
        int left = this.offsetX;
        this.offsetX = this.paddingBottom;
        this.paddingBottom = this.paddingRight;
        this.paddingRight = this.offsetY;
        this.offsetY = left;
    }

    /** Rearranges the pixels for rotateQuarter: the pixel at (x, y) goes to (height - 1 - y, x). */
    abstract void turnPixels();

    /**
     * Shifts the red, green and blue of every opaque pixel by the given amounts, each channel kept
     * in 0..255 (the minimap dots and flags get a random tint this way).
     */
    public void offsetBy(int red, int green, int blue) {
        int[] colours = this.getPixels(true);
        for (int y = 0; y < this.height; y++) {
            for (int x = 0; x < this.width; x++) {
                if (this.getPixel(x, y) != 0) {
                    this.setPixel(x, y, shiftColour(colours[x + y * this.width], red, green, blue));
                }
            }
        }
    }

    /** The colour argb with each of its red, green and blue moved by the given amount, kept in 0..255; alpha stays. */
    static int shiftColour(int argb, int red, int green, int blue) {
        int r = Math.max(0, Math.min(255, (argb >> 16 & 0xff) + red));
        int g = Math.max(0, Math.min(255, (argb >> 8 & 0xff) + green));
        int b = Math.max(0, Math.min(255, (argb & 0xff) + blue));
        return argb & 0xff000000 | r << 16 | g << 8 | b;
    }

    /**
     * Grows the image by amount pixels on every side, as far as the free space of the canvas
     * allows, so that an outline or a shadow has room. The new pixels are transparent.
     */
    public void pad(int amount) {
        int left = Math.min(amount, this.offsetX);
        int top = Math.min(amount, this.offsetY);
        int right = Math.min(amount, this.paddingRight);
        int bottom = Math.min(amount, this.paddingBottom);
        this.resize(this.width + left + right, this.height + top + bottom, left, top);
        this.offsetX -= left;
        this.offsetY -= top;
        this.paddingRight -= right;
        this.paddingBottom -= bottom;
    }

    /**
     * Gives every transparent pixel next to an opaque one (left, right, above or below) the colour
     * rgb, so the shape gets a one pixel outline.
     */
    public void addOutline(int rgb) {
        boolean[] edge = new boolean[this.width * this.height];
        for (int y = 0; y < this.height; y++) {
            for (int x = 0; x < this.width; x++) {
                if (this.getPixel(x, y) == 0 && (this.opaque(x - 1, y) || this.opaque(x + 1, y) || this.opaque(x, y - 1) || this.opaque(x, y + 1))) {
                    edge[x + y * this.width] = true;
                }
            }
        }
        this.fill(edge, rgb);
    }

    /**
     * Gives every transparent pixel whose upper left neighbour is opaque the colour rgb, so the
     * shape casts a shadow one pixel down and right.
     */
    public void addShadow(int rgb) {
        boolean[] shade = new boolean[this.width * this.height];
        for (int y = 0; y < this.height; y++) {
            for (int x = 0; x < this.width; x++) {
                if (this.getPixel(x, y) == 0 && this.opaque(x - 1, y - 1)) {
                    shade[x + y * this.width] = true;
                }
            }
        }
        this.fill(shade, rgb);
    }

    boolean opaque(int x, int y) {
        return x >= 0 && y >= 0 && x < this.width && y < this.height && this.getPixel(x, y) != 0;
    }

    void fill(boolean[] marked, int rgb) {
        for (int index = 0; index < marked.length; index++) {
            if (marked[index]) {
                this.setPixel(index % this.width, index / this.width, rgb);
            }
        }
    }
}
