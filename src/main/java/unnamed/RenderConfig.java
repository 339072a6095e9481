package unnamed;

/**
 * The sprite layout record of kind KIND_ONE_B (ComponentFactory builds a PathWalker on it): a
 * sprite id, how it scales and is laid out, and its size. The ints are stored multiplied by a key.
 * DefinitionDecoder extends it with an index and reports KIND_ONE_D.
 */
public class RenderConfig implements PartProvider {
	public final int id;
	public final ScaleMode scaleMode;
	public final LayoutMode layoutMode;
	public final int width;
	public final int height;

	RenderConfig(int id, ScaleMode scaleMode, LayoutMode layoutMode, int width, int height) {
		this.id = id * 390687561;
		this.scaleMode = scaleMode;
		this.layoutMode = layoutMode;
		this.width = width * -837108989;
		this.height = height * 2072963425;
	}

	@Override
	public ItemKind getPrimary() {
		return ItemKind.KIND_ONE_B;
	}

	@Override
	public ItemKind getByType(byte tag) {
		return ItemKind.KIND_ONE_B;
	}

	@Override
	public ItemKind getSecondary() {
		return ItemKind.KIND_ONE_B;
	}

	@Override
	public ItemKind getTertiary() {
		return ItemKind.KIND_ONE_B;
	}

	@Override
	public ItemKind getQuaternary() {
		return ItemKind.KIND_ONE_B;
	}

	/** Prints a line to standard output: the error text Logger.reportError always prints locally. The int is unused. */
	static void print(String text, int unused) {
		System.out.println(text);
	}
}
