/*
 * Linked node of script contexts, counters and arguments; applyFrame hands the current entry and
 * owner of the queue picked by state.ready to CacheAccess.setOverlayBlendFromStack.
 */
package unnamed;

public class ScriptState2 extends LinkedNode
{
	public String label;

	public boolean hidden;

	public Context scriptA;

	public int counterN;

	public int counterZ;

	public int counterB;

	public Context scriptQ;

	public Object[] args;

	public int counterU;

	public int counterL;

	int counterY;

	public static Registry sharedRegistry;

	static final void applyFrame(ScriptState state, byte tag)
	{
		try {
		Location entry;

		if (state.ready) {
			// When ready, a tag of 7 or more throws, and the catch wraps it.
			if (tag >= 7) {
				throw new IllegalStateException();
			}
			entry = state.secondaryQueue;
		} else
			entry = state.primaryQueue;

		Location loc = entry;

		CacheAccess.setOverlayBlendFromStack(loc.currentEntry, loc.owner, state, 488146633);
		} catch (RuntimeException e) {
		throw ErrorWrapper.wrap(e, "acv.kx(" + ')');
		}
	}
}
