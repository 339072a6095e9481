package unnamed;

/**
 * A quick-chat category, loaded by id through ConfigRegistry (the sibling of the phrase loader
 * ModelLoader8: the same two stores, split at id 32768, and the same finishing step for ids of the
 * second store): its description, the categories under it and the phrases it lists. No file of the
 * first commit holds the class: written from ConfigRegistry, the only file that uses it.
 *
 * The record layout is this project's own (no file states it), read in the opcode loop of
 * ChatPhrase:
 *   1: the description, a string
 *   2: byte count, then count shorts: the ids of the categories under this one
 *   3: byte count, then count shorts: the ids of the phrases listed here
 *   0: end
 */
public class ChatCategory {

	/** The text shown for the category. */
	String description;

	/** The ids of the categories under this one. */
	int[] categoryIds;

	/** The ids of the phrases listed in this category. */
	int[] phraseIds;

	void readFieldsChecked(PacketBuffer buffer, int dummy) {
		while (true) {
			int opcode = buffer.readUnsignedByte(1439919271);
			if (opcode == 0) {
				return;
			}

			if (opcode == 1) {
				this.description = buffer.readStringTerminatedC();
			} else if (opcode == 2) {
				this.categoryIds = readIds(buffer);
			} else if (opcode == 3) {
				this.phraseIds = readIds(buffer);
			}
		}
	}

	static int[] readIds(PacketBuffer buffer) {
		int count = buffer.readUnsignedByte(1439919271);
		int[] ids = new int[count];

		for (int i = 0; i < count; i++) {
			ids[i] = buffer.readUnsignedShort(376938389);
		}

		return ids;
	}

	/**
	 * The finishing step of a category of the second store (ids from 32768): the categories and
	 * phrases it lists are in the second stores too, so their ids move up by 32768.
	 */
	void setHighBitsOnLoad(int dummy) {
		if (this.categoryIds != null) {
			for (int i = 0; i < this.categoryIds.length; i++) {
				this.categoryIds[i] |= 32768;
			}
		}

		if (this.phraseIds != null) {
			for (int i = 0; i < this.phraseIds.length; i++) {
				this.phraseIds[i] |= 32768;
			}
		}
	}
}
