package unnamed;

/**
 * An image that text layout can place inline through an <img=N> tag: the font metrics only need
 * its width. Sprite implements it.
 */
public interface ImageSource {

    int getWidth();

    /** Declared here as Sprite's @Override of them tells. */
    int getClipMinX();

    int getClipMaxX();
}
