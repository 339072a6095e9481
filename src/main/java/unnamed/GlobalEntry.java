package unnamed;

/**
 * The type of NodeIterator2.globalEntry, a static that no file of the first commit reads or
 * writes; so nothing tells its members, and it has none.
 */
public class GlobalEntry {
}
