package unnamed;

/**
 * Static state that its readers name CounterStore; members come with their callers.
 */
public class CounterStore {

	/**
	 * The unsigned short the login reply carries (TextUtil3 writes it, pair -1960118483 /
	 * 280457381); a client script op pushes it.
	 */
	static int counter;
}
