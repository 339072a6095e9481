package unnamed;

/**
 * The dynamic ground decoration of a tile (loc layer 3, what LocManager.getFloorDecoration holds):
 * like the other three dynamic loc kinds (FloorDecorLoc, PlayerMarker, WallLoc) it hands its model
 * and animation to a SceneEntityController. No file of the first commit held this class and no
 * file creates one yet (the loc spawner of the map build is missing), so only the members that
 * its callers use are here; the rest of its scene behaviour comes with the code that creates it.
 */
public abstract class WallDecorLoc extends SceneNodeData implements StateHandler {

	/** The model, animation and route state of the loc (RenderUtils restarts its animation). */
	public SceneEntityController modifier;

	WallDecorLoc(LocManager map) {
		super(map);
	}

	/**
	 * Queues the listener of a root-interface event for every component of an interface, of its
	 * dynamic children and of the sub-interfaces open in it (SoundManager.applyGroup; no file held
	 * it): event 0, the server's TRIGGER_ROOT_EVENT packet, runs onDialogAbortListener; event 1, a
	 * sub-interface opened, moved or closed, runs onSubChangeListener (the two listeners nothing
	 * else reads). The requests go to client.scriptQueueA as the resize listener's do. The int is a
	 * dummy.
	 */
	static void applyDecor(Context[] components, int event, int dummy) {
		for (int index = 0; index < components.length; index++) {
			Context component = components[index];
			if (null == component) {
				continue;
			}
			Object[] listener = 0 == event ? component.onDialogAbortListener : component.onSubChangeListener;
			if (null != listener) {
				ScriptState2 request = new ScriptState2();
				request.scriptA = component;
				request.args = listener;
				client.scriptQueueA.linkLast(request, (byte) -76);
			}
			if (null != component.childArray) {
				applyDecor(component.childArray, event, dummy);
			}
			ClientUtils node = (ClientUtils) client.subInterfaces.get(component.id * -1357486961);
			if (null != node && HostResolver.initSlot(node.originX * 564482927, null, (byte) 113)) {
				applyDecor(Globals.spriteCache[node.originX * 564482927].originalArray, event, dummy);
			}
		}
	}

	/** Replaces the loc's model (TempLoc.applyLocModel), as the other kinds' bq method. */
	public void applyModelAlt(Model model, int unused) {
		modifier.setListenerForFrame(model, 800741402);
	}
}
