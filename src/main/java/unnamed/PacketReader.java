package unnamed;

/**
 * Short texts that the code joins into messages and labels (separators, brackets, suffixes). The
 * code hides its own texts and no file holds them; they are not decoded nor written here, so each
 * is blank.
 */
public class PacketReader {

	static final String separator = "";
	static final String targetSeparator = "";
	static final String selectionSuffix = "";
	static final String labelOpen = "";
	static final String labelClose = "";
}
