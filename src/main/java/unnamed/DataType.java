package unnamed;

/**
 * The type of one value in a texture, render buffer or index buffer, with its size in bytes.
 */
public class DataType {

	public static final DataType UNSIGNED_BYTE = new DataType(1);
	/** A 16-bit index. */
	public static final DataType INDEX16 = new DataType(2);
	public static final DataType FLOAT = new DataType(4);

	/** Bytes per value, held encoded: read as stride * -677009183. */
	final int stride;

	DataType(int bytes) {
		stride = bytes * -637166815;
	}
}
