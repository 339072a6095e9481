package unnamed;

/**
 * One kind of script instruction. A script's instruction list holds these, and its operand at
 * the same index is read as a string, a long or an int according to the kind: an int operand
 * takes 4 bytes when the kind is wide and one unsigned byte otherwise. opcode is the handler
 * number that the instruction dispatch tests, read as opcode * 648065491.
 */
public class ValueType {
	// Pushes the instruction's string operand (handler 284).
	static final ValueType STRING = new ValueType(284, false);
	// Pushes the instruction's long operand (handler 953).
	static final ValueType LONG = new ValueType(953, false);
	// Ends the script at the outermost frame; a nested frame hands it to the dispatch, whose
	// handler at END_MARKER_INDEX returns to the caller (ScriptTask.leaveScriptFrame).
	static final ValueType END_MARKER = new ValueType(ValueType.END_MARKER_INDEX, false);

	int opcode;
	boolean isWide;

	ValueType(int opcode, boolean isWide) {
		this.opcode = opcode * 477351515;
		this.isWide = isWide;
	}

	/** The number a script file gives END_MARKER: the one after the last handler number. */
	static final int END_MARKER_INDEX = 1010;

	static ValueType[] table;

	/**
	 * The instruction kinds by the number a script file gives each instruction (DefinitionDecoder2
	 * reads that number before each operand): number n is the kind whose handler is n (0 to 1009,
	 * the handlers the dispatch tests), STRING and LONG at their own handler numbers, END_MARKER at
	 * END_MARKER_INDEX. Every int operand is wide. No file states this numbering: it is this
	 * project's own choice. The int is not read.
	 */
	static ValueType[] values(int dummy) {
		if (table == null) {
			ValueType[] kinds = new ValueType[END_MARKER_INDEX + 1];
			for (int i = 0; i < END_MARKER_INDEX; i++) {
				kinds[i] = new ValueType(i, true);
			}
			kinds[284] = STRING;
			kinds[953] = LONG;
			kinds[END_MARKER_INDEX] = END_MARKER;
			table = kinds;
		}
		return table;
	}
}
