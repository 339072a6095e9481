package unnamed;

/**
 * One part of a ScriptBlock (its firstParts and secondParts), read in the block's record right
 * after the block's header. No file of the first commit holds the class or reads a part's fields,
 * so the layout is this project's own, in the style of the container's other records
 * (ConfigDefinition): a name, then a count and that many short values.
 */
public class ScriptBlockPart {
	String name;
	int[] values;

	void read(ByteReader buffer, int ignored) {
		this.name = buffer.readString(2098682965);
		int count = buffer.readShort(-90979283);
		this.values = new int[count];
		for (int i = 0; i < count; ++i) {
			this.values[i] = buffer.readShort(-1587547010);
		}
	}
}
