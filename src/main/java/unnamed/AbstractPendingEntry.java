/*
 * Abstract base that fixes an owner and index at construction and leaves each subclass to report
 * the entry's state flags, result, value and whether it may retry.
 */
package unnamed;

public abstract class AbstractPendingEntry extends ModelBase {

	final int index;

	final KeyComparable owner;

	abstract boolean isPending();

	abstract Object getResult();

	abstract boolean isReady();

	abstract boolean isCancelled();

	abstract Object getValue();

	AbstractPendingEntry(final KeyComparable owner, final int index) {
		this.owner = owner;
		this.index = index;
	}

	abstract boolean canRetry();

	abstract boolean isFinished();
}
