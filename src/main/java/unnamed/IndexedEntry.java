/*
 * Linked node tying an owning PagedStream to an index and limit, each stored times a constant,
 * plus an enabled flag; the other flags start false.
 */
package unnamed;

public class IndexedEntry extends LinkedNode
{
	final PagedStream owner;

	final boolean enabled;

	final int limit;

	boolean dirty;

	boolean visible;

	boolean locked;

	final int index;

	IndexedEntry(int index, PagedStream owner, int limit, boolean enabled)
	{
		super();
		try {
		this.index = 1560896359 * index;
		this.owner = owner;
		this.limit = limit * 72058887;
		this.enabled = enabled;
		} catch (RuntimeException e) {
		throw ErrorWrapper.wrap(e, "acq.<init>(" + ')');
		}
	}
}
