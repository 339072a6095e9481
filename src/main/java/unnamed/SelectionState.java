package unnamed;

/** A count cleared on logout beside the friend and ignore counts (TextUtil2.resetState); no file reads it yet. */
final class SelectionState {
	static int selectedCount;
}
