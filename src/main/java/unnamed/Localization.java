package unnamed;

/**
 * The client's texts that the code reads by name (menu words, messages, labels, number suffixes).
 * The code hides its own texts and no file holds them; they are not decoded nor written here, so
 * every entry is blank (LocalizedText.get gives "").
 */
public class Localization {

	static final LocalizedText current = new LocalizedText("");
	static final LocalizedText defaultTable = new LocalizedText("");
	static final LocalizedText strings = new LocalizedText("");
	static final LocalizedText table = new LocalizedText("");
	static final LocalizedText labels = new LocalizedText("");
	static final LocalizedText titles = new LocalizedText("");
	static final LocalizedText localeTable = new LocalizedText("");
	static final LocalizedText instance = new LocalizedText("");
	static final LocalizedText StringCatalog = new LocalizedText("");
	static final LocalizedText menuTitle = new LocalizedText("");
	static final LocalizedText loadingText = new LocalizedText("");
	static final LocalizedText errorText = new LocalizedText("");
	static final LocalizedText commandError = new LocalizedText("");
	static final LocalizedText commandUnknown = new LocalizedText("");
	static final LocalizedText messageA = new LocalizedText("");
	static final LocalizedText messageB = new LocalizedText("");
	static final LocalizedText primaryAction = new LocalizedText("");
	static final LocalizedText secondaryAction = new LocalizedText("");
	static final LocalizedText primaryLevelLabel = new LocalizedText("");
	static final LocalizedText secondaryLevelLabel = new LocalizedText("");
	static final LocalizedText optionCountSuffix = new LocalizedText("");
	static final LocalizedText FIFTH_OPTION = new LocalizedText("");
	static final LocalizedText FIFTH_OPTION_ALT = new LocalizedText("");
	static final LocalizedText THOUSANDS_SUFFIX = new LocalizedText("");
	static final LocalizedText MILLIONS_SUFFIX = new LocalizedText("");
	/** The label of a component's continue option (menu action 30) when it names none (Model). */
	static final LocalizedText continueOption = new LocalizedText("");
}
