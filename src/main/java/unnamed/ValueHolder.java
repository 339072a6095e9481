/*
 * Pending entry that already holds its value. getResult and getValue both return that value, and
 * every status check answers false.
 */
package unnamed;

public class ValueHolder extends AbstractPendingEntry {

	//vars
	Object value;

	//methods
	@Override
	boolean isFinished() {
		return false;
	}

	@Override
	Object getResult() {
		return this.value;
	}

	@Override
	boolean isReady() {
		return false;
	}

	@Override
	Object getValue() {
		return this.value;
	}

	//constructors
	ValueHolder(KeyComparable key, Object value, int mode) {
		// The key and mode go to AbstractPendingEntry; the value is stored as given, null
		// included.
		super(key, mode);
		this.value = value;
	}

	@Override
	boolean isPending() {
		return false;
	}

	@Override
	boolean canRetry() {
		return false;
	}

	@Override
	boolean isCancelled() {
		return false;
	}
}
