package unnamed;

public class DialogHandler extends LinkedNode {

	public long key;
	public static ResourceCache2 sharedNode;

	public DialogHandler(long key) {
		this.key = key * 7493771536966982763L;
	}

	static final void dispatchInterface(ScriptState state, byte guard) {
		try {
			Location queueGroup;
			if(state.ready) {
				if(guard <= 3) {
					throw new IllegalStateException();
				}
				// A ready state reads from secondaryQueue; otherwise primaryQueue is used.
				queueGroup = state.secondaryQueue;
			} else {
				queueGroup = state.primaryQueue;
			}
			Location selected = queueGroup;
			BaseStore.setPlayerTarget(selected.currentEntry, selected.owner, state, -1105202971);
		} catch(RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("aci.dx(").append(')').toString());
		}
	}
}
