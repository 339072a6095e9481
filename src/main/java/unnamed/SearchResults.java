package unnamed;

/**
 * The result of the last name search (PollThread, TextUtil2): the ids of the matches, sorted by
 * name. GzipInflater.bufferCount holds their count and ItemKind.lastUpdateFlag the read cursor.
 */
public class SearchResults {

	static short[] indices;
}
