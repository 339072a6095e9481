package unnamed;

/**
 * A quick-chat phrase, loaded by id through ModelLoader8 (NumericDefinition.cacheHolder): its text,
 * the values that the text takes (each of a TextSource, with that source's int arguments), the
 * phrases that answer it, and whether the phrase search lists it. No file of the first commit holds
 * the class: written from its callers (PollThread's search, the script ops that build and send a
 * phrase, ModelDescriptor, the chat packets that read one back).
 *
 * The record layout is this project's own (no file states it), read in the opcode loop of the
 * sibling definition loaders:
 *   1: the text, a string; each '<' marks the place of one value, in order
 *   2: byte count, then count shorts: the ids of the answer phrases
 *   3: byte count, then count values: short TextSource id, byte arg count, the args as ints
 *   4: not listed by the phrase search
 *   0: end
 * On the wire each value is an int (encode writes them, readMessage reads them back).
 */
public class ChatPhrase {

	/** The loader that made this phrase; it formats the values. */
	ModelLoader8 loader;

	/** The text around the values: one part more than there are values. */
	String[] textParts;

	/** The answer phrases' ids. */
	int[] responses;

	/** The source of each value. */
	TextSource[] sources;

	/** The args of each value's source. */
	int[][] sourceArgs;

	/** Whether the phrase search lists this phrase. */
	public boolean enabled = true;

	void decodeBody(PacketBuffer buffer, short dummy) {
		while (true) {
			int opcode = buffer.readUnsignedByte(1439919271);
			if (opcode == 0) {
				return;
			}

			this.decodeOpcode(buffer, opcode);
		}
	}

	void decodeOpcode(PacketBuffer buffer, int opcode) {
		if (opcode == 1) {
			this.textParts = buffer.readStringTerminatedC().split("<", -1);
		} else if (opcode == 2) {
			int count = buffer.readUnsignedByte(1439919271);
			this.responses = new int[count];

			for (int i = 0; i < count; i++) {
				this.responses[i] = buffer.readUnsignedShort(376938389);
			}
		} else if (opcode == 3) {
			int count = buffer.readUnsignedByte(1439919271);
			this.sources = new TextSource[count];
			this.sourceArgs = new int[count][];

			for (int i = 0; i < count; i++) {
				this.sources[i] = LinkedNode4.findTextSource(buffer.readUnsignedShort(376938389), (short) 0);
				int argCount = buffer.readUnsignedByte(1439919271);
				this.sourceArgs[i] = new int[argCount];

				for (int j = 0; j < argCount; j++) {
					this.sourceArgs[i][j] = buffer.readIntBE(2141702314);
				}
			}
		} else if (opcode == 4) {
			this.enabled = false;
		}
	}

	/**
	 * The finishing step of a phrase of the second store (ids from 32768): its answer phrases are
	 * in the same store, so their ids move up by 32768 too.
	 */
	void finish(byte dummy) {
		if (this.responses != null) {
			for (int i = 0; i < this.responses.length; i++) {
				this.responses[i] |= 32768;
			}
		}
	}

	/** The phrase text with the places of its values left out. */
	public String getName(int dummy) {
		if (this.textParts == null) {
			return "";
		}

		StringBuilder text = new StringBuilder();

		for (int i = 0; i < this.textParts.length; i++) {
			text.append(this.textParts[i]);
		}

		return text.toString();
	}

	/** The number of values the phrase takes. */
	public int getRequired(byte dummy) {
		return this.sources == null ? 0 : this.sources.length;
	}

	/** The number of answer phrases. */
	public int getAttribute(byte dummy) {
		return this.responses == null ? 0 : this.responses.length;
	}

	/** Writes the values of the phrase, one int each. */
	public void encode(PacketBuffer buffer, int[] values, short dummy) {
		for (int i = 0; i < this.getRequired((byte) 0); i++) {
			buffer.writeIntBE(values[i], (byte) 0);
		}
	}

	/** Reads the values back and gives the phrase text with each value formatted in its place. */
	public String readMessage(PacketBuffer buffer, int dummy) {
		StringBuilder text = new StringBuilder();
		int count = this.getRequired((byte) 0);

		for (int i = 0; i < count; i++) {
			if (this.textParts != null && i < this.textParts.length) {
				text.append(this.textParts[i]);
			}

			long value = buffer.readIntBE(2141702314);
			text.append(this.loader.formatLong(this.sources[i], this.sourceArgs[i], value));
		}

		if (this.textParts != null && count < this.textParts.length) {
			text.append(this.textParts[count]);
		}

		return text.toString();
	}
}
