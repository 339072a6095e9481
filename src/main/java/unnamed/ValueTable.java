package unnamed;

/**
 * A table of numbers with a declared key type and value type: each row holds a list of values,
 * one per column. A script op (MathUtil.checkStackTypes) names the key and value types it expects,
 * the table, a row and a column, and gets that value; a table of other types is refused. No file
 * of the first commit holds the class; it is read through the config loader the load stages build
 * as RendererHolder (LoaderSlots.defaultLoader). The record layout is this project's own (no file
 * states it), read in the opcode loop of the sibling definitions:
 *   1: the key type, an unsigned byte
 *   2: the value type, an unsigned byte
 *   3: the rows: an unsigned short count, then for each row an unsigned byte count of values and
 *      that many ints
 *   0: end
 * A table with no data has type 0 for both and no rows.
 */
public class ValueTable {

	/** The type of the keys (the rows) and of the values, as the script names them. */
	int keyType;
	int valueType;

	/** The values of each row; null when the record has no rows. */
	int[][] rows;

	/** Reads the record, opcode by opcode, up to its end opcode 0. */
	void decode(PacketBuffer buffer) {
		while (true) {
			int opcode = buffer.readUnsignedByte(1439919271);
			if (opcode == 0) {
				return;
			}
			if (opcode == 1) {
				this.keyType = buffer.readUnsignedByte(1439919271);
			} else if (opcode == 2) {
				this.valueType = buffer.readUnsignedByte(1439919271);
			} else if (opcode == 3) {
				int count = buffer.readUnsignedShort(1439919271);
				this.rows = new int[count][];
				for (int row = 0; row < count; row++) {
					int[] values = new int[buffer.readUnsignedByte(1439919271)];
					for (int column = 0; column < values.length; column++) {
						values[column] = buffer.readIntBE(1439919271);
					}
					this.rows[row] = values;
				}
			}
		}
	}

	/** The values of one row, or null for a row the table does not have. The byte is not read. */
	int[] getValues(int row, byte dummy) {
		if (this.rows == null || row < 0 || row >= this.rows.length) {
			return null;
		}
		return this.rows[row];
	}
}
