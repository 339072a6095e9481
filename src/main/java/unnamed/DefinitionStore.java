package unnamed;

/**
 * A layout record: how an element scales (ScaleMode) and is laid out (LayoutMode), then its
 * position, size and three further values, as ExtendedDefinitionDecoder.readBase reads them. The
 * ints are stored multiplied by a key. Subclasses add their own values and report their own kind;
 * a plain record is of kind KIND_TWO_C, the one two-wide kind that no subclass reports.
 */
public class DefinitionStore implements PartProvider {
	public final ScaleMode scaleMode;
	public final LayoutMode layoutMode;
	public final int offsetX;
	public final int offsetY;
	public final int width;
	public final int height;
	public final int offsetZ;
	public final int extra;
	public final int data;

	/** The loader of the param tables (enums), set when the loading screen opens the config archive. */
	static ModelCache paramTables;

	public ItemKind getByType(byte tag) {
		return ItemKind.KIND_TWO_C;
	}

	public ItemKind getPrimary() {
		return ItemKind.KIND_TWO_C;
	}

	public ItemKind getSecondary() {
		return ItemKind.KIND_TWO_C;
	}

	public ItemKind getTertiary() {
		return ItemKind.KIND_TWO_C;
	}

	public ItemKind getQuaternary() {
		return ItemKind.KIND_TWO_C;
	}

	DefinitionStore(ScaleMode scaleMode, LayoutMode layoutMode, int offsetX, int offsetY, int width, int height, int offsetZ, int extra, int data) {
		this.scaleMode = scaleMode;
		this.layoutMode = layoutMode;
		this.offsetX = offsetX * -2015096343;
		this.offsetY = offsetY * 1253383869;
		this.width = width * 1214840695;
		this.height = height * 1315352249;
		this.offsetZ = offsetZ * -1433797093;
		this.extra = extra * -800579335;
		this.data = data * 1914978325;
	}
}
