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
	// Ends the script at the outermost frame; a nested frame hands it to the dispatch. Its
	// handler number is not known: no handler of the dispatch restores a frame, so it gets -1.
	static final ValueType END_MARKER = new ValueType(-1, false);

	int opcode;
	boolean isWide;

	ValueType(int opcode, boolean isWide) {
		this.opcode = opcode * 477351515;
		this.isWide = isWide;
	}
}
