package unnamed;

/**
 * A typed table of numbers the scripts read: each column has a value type (a TextSource: how its
 * numbers are shown, 0 being a plain int) and each entry (row) holds one number for every column.
 * The script ops push a table's entry count (ObjectDefinition5.pushEntryCount), a column's type
 * (ResourceArchive2.pushItemCount) and, for a plain-int column, one entry's value
 * (LinkedNode4.opGetPixelValue). No file of the first commit holds the class; the record layout
 * is this project's own (no file states it), read in the opcode loop of the sibling definitions:
 * 1 = the columns (an unsigned byte count, then each column's type id as an unsigned byte),
 * 2 = the entries (an unsigned short count, then each entry's values as ints, column by column),
 * 0 = the end. An entry with no data has no columns and no entries.
 */
public class ObjectType {

	/** The value type of each column; empty until the record names the columns. */
	TextSource[] columns = new TextSource[0];

	/** The entries, each one value per column; null when the record has none. */
	int[][] entries;

	/** Reads the record, opcode by opcode, up to its end opcode 0. */
	void decode(PacketBuffer buffer) {
		while (true) {
			int opcode = buffer.readUnsignedByte(1439919271);
			if (opcode == 0) {
				return;
			}
			if (opcode == 1) {
				int count = buffer.readUnsignedByte(1439919271);
				this.columns = new TextSource[count];
				for (int column = 0; column < count; column++) {
					this.columns[column] = LinkedNode4.findTextSource(buffer.readUnsignedByte(1439919271), (short) 0);
				}
			} else if (opcode == 2) {
				int count = buffer.readUnsignedShort(1439919271);
				this.entries = new int[count][this.columns.length];
				for (int row = 0; row < count; row++) {
					for (int column = 0; column < this.columns.length; column++) {
						this.entries[row][column] = buffer.readIntBE(1439919271);
					}
				}
			}
		}
	}

	/** The value type of a column; the int is not read. */
	TextSource getCell(int column, int dummy) {
		return this.columns[column];
	}

	/** The value of one column in one entry; the int is not read. */
	int getValue(int column, int row, int dummy) {
		return this.entries[row][column];
	}
}
