package unnamed;

/**
 * The entry NodeIterator2.classify sorts by its kind (3 gives 20, any other kind 12). No file
 * of the first commit makes one or writes its kind; the field keeps the reader's multiplier
 * pair (written * -714505823, read * -1170300319).
 */
public class ClassifyEntry {
	int kind;
}
