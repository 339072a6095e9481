package unnamed;

/**
 * A state of a texture stage of a hardware renderer that a pass sets and clears again.
 */
public class RenderFlags {

	public static final RenderFlags FLAG = new RenderFlags(0);
	public static final RenderFlags CHANNEL = new RenderFlags(1);
	public static final RenderFlags QUAD = new RenderFlags(2);
	public static final RenderFlags DEPTH = new RenderFlags(3);

	public final int value;

	RenderFlags(int value) {
		this.value = value;
	}
}
