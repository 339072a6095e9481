package unnamed;

/**
 * The source a number is formatted for (TextFormatter2, ModelLoader8.formatLong). No file of the
 * first commit holds the class: written from PoolCounter.getSourceValues, which lists its fourteen
 * values in index order, and LinkedNode4.findTextSource, which matches a value by its id. The ids
 * are the indexes (this project's choice: no file states them). id is kept encoded: id * 568018853
 * is the plain value.
 */
public class TextSource {

	public static final TextSource SOURCE_0 = new TextSource(0);
	public static final TextSource SOURCE_1 = new TextSource(1);
	public static final TextSource SOURCE_2 = new TextSource(2);
	public static final TextSource SOURCE_3 = new TextSource(3);
	public static final TextSource SOURCE_4 = new TextSource(4);
	public static final TextSource SOURCE_5 = new TextSource(5);
	public static final TextSource SOURCE_6 = new TextSource(6);
	public static final TextSource SOURCE_7 = new TextSource(7);
	public static final TextSource SOURCE_8 = new TextSource(8);
	public static final TextSource SOURCE_9 = new TextSource(9);
	public static final TextSource SOURCE_10 = new TextSource(10);
	public static final TextSource SOURCE_11 = new TextSource(11);
	public static final TextSource SOURCE_12 = new TextSource(12);
	public static final TextSource SOURCE_13 = new TextSource(13);

	int id;

	TextSource(int id) {
		this.id = id * -575256531;
	}
}
