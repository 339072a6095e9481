package unnamed;

/**
 * Something that a framebuffer of a hardware renderer can take as a color attachment: a render
 * buffer, or a level of a texture. Its size comes in several copies of the same behaviour.
 */
public interface Region {

	int getWidth();

	int getHeight();

	int getMaxWidth();

	int getMaxHeight();

	int getDepth();
}
