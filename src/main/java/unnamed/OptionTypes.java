package unnamed;

/**
 * The list of the display options (DisplayOption) that the DISPLAY_OPTION packet looks up by id.
 * No file of the first commit held it.
 */
public class OptionTypes {

	/** A new array each call, so a caller may change it (the int is a dummy). */
	static DisplayOption[] values(int dummy) {
		return new DisplayOption[] {DisplayOption.DEFAULT};
	}
}
