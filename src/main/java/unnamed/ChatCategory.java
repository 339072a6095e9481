package unnamed;

/**
 * A quick-chat category, loaded by id through ConfigRegistry (the sibling of the phrase loader
 * ModelLoader8: the same two stores, split at id 32768, and the same finishing step for ids of the
 * second store): its description, the categories under it and the phrases it lists. No file of the
 * first commit holds the class: written from ConfigRegistry and the quick-chat script ops that read
 * it through TileOrientation.loader (name, counts, ids by index, a category by its shortcut key).
 *
 * The record layout is this project's own (no file states it), read in the opcode loop of
 * ChatPhrase:
 *   1: the description, a string
 *   2: byte count, then count times a short and a byte: the id of a category under this one and
 *      its shortcut key (a character code, 0 for none)
 *   3: byte count, then count shorts: the ids of the phrases listed here
 *   0: end
 */
public class ChatCategory {

	/** The text shown for the category. */
	String description;

	/** The ids of the categories under this one. */
	int[] categoryIds;

	/** The shortcut key of each category under this one (0 for none). */
	char[] categoryKeys;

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
				int count = buffer.readUnsignedByte(1439919271);
				this.categoryIds = new int[count];
				this.categoryKeys = new char[count];

				for (int i = 0; i < count; i++) {
					this.categoryIds[i] = buffer.readUnsignedShort(376938389);
					this.categoryKeys[i] = (char) buffer.readUnsignedByte(1439919271);
				}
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
	 * The index of the category under this one whose shortcut key is the given character, -1 when
	 * none has it (a script op asks it for the key pressed).
	 */
	int charIndex(char key, byte dummy) {
		if (this.categoryKeys != null) {
			for (int i = 0; i < this.categoryKeys.length; i++) {
				if (this.categoryKeys[i] == key) {
					return i;
				}
			}
		}

		return -1;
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
