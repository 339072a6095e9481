package unnamed;

/**
 * An actor of a scene script: ObjectRegistry.textures holds one for each actor the script's file
 * lists (ObjectRegistry and WidgetNode read them in order, each with its index). The script's
 * tasks show it (activate), place it (setArea, setBase), walk it along a route (FloorTileTable
 * writes the route into its actor), turn it and give it overhead text (through select). It is
 * an npc of the definition npcIndex, or, with npcIndex -1, a player dressed as the local player.
 * No file holds the class; it is written from its callers.
 *
 * The record no file states the layout of (this project's choice): one unsigned short, the npc
 * definition id, or PLAYER (65535) for a player.
 */
public class QuadFillFast {

	/** The record value that stands for a player rather than an npc (this project's choice). */
	static final int PLAYER = 65535;

	/** The actor's place in ObjectRegistry.textures. */
	final int index;

	/** The npc definition id, -1 for a player (pair -1618271403 / -1401961987). */
	int npcIndex;

	/** Whether the actor is shown: activate sets it; the scene updates and draws only shown actors. */
	boolean enabled;

	/** The actor itself, made the first time it is asked for. */
	ActorBase entity;

	QuadFillFast(PacketBuffer buffer, int index) {
		this.index = index;
		int id = buffer.readUnsignedShort(-1318143959);
		this.npcIndex = (PLAYER == id ? -1 : id) * -1618271403;
	}

	/**
	 * Whether the actor can be made: an npc's definition file is in the cache (asking loads it);
	 * a player needs nothing. The int is a dummy.
	 */
	boolean isReady(int dummy) {
		int id = this.npcIndex * -1401961987;
		if (id < 0) {
			return true;
		}
		return ModelLoader3.loader.store.isFileReadyChecked(IdSplitter.NPCS.groupOf(id, -493912824), IdSplitter.NPCS.fileOf(id, 1429981681));
	}

	/**
	 * The actor, made on the first call: an npc of its definition, or a player
	 * with the local player's name and appearance. The int is a dummy.
	 */
	ActorBase getEntity(int dummy) {
		if (null == this.entity) {
			LocManager map = client.scene.getLocManager(-473593340);
			int id = this.npcIndex * -1401961987;
			if (id >= 0) {
				NpcEntity npc = new NpcEntity(map);
				npc.setDefinition(ModelLoader3.loader.loadEntry(id, (byte) 28), (byte) 42);
				this.entity = npc;
			} else {
				ResourceEntry player = new ResourceEntry(map);
				ResourceEntry local = ObjectDefinition5.sharedStore;
				if (null != local) {
					player.name = local.name;
					player.appearance = local.appearance;
				}
				this.entity = player;
			}
		}
		return this.entity;
	}

	/** The actor (getEntity), as ObjectSpawner and OverlayWidget ask for it. */
	ActorBase getLocation(int dummy) {
		return getEntity(dummy);
	}

	/** The actor (getEntity), as MovingActor asks for the actor it follows. */
	ActorBase resolveActor(int dummy) {
		return getEntity(dummy);
	}

	/** The actor (getEntity), as ModelLoader9 asks for it to keep it centred on its tile. */
	ActorBase toLocation(int dummy) {
		return getEntity(dummy);
	}

	/** The actor (getEntity), as the turn and overhead-text tasks ask for it. */
	ActorBase select(int dummy) {
		return getEntity(dummy);
	}

	/** Shows the actor (WorldSwitchTask); the int is a dummy. */
	void activate(int dummy) {
		getEntity(dummy);
		this.enabled = true;
	}

	/** Hides the actor again (QueuedScriptTask, scene-script step 15). */
	void deactivate() {
		this.enabled = false;
	}

	/**
	 * Puts the actor on tile (x, y) of level with no route left, and turns it to angle (16384
	 * units a turn) at once (ConfigTaskOp: its offsets, level byte and angle). The int is a dummy.
	 */
	void setArea(int x, int y, int level, int angle, int dummy) {
		ActorBase actor = place(level, x, y);
		actor.setTargetRotation(angle, true, (byte) 0);
	}

	/**
	 * Puts the actor on tile (x, y) of level, where the route FloorTileTable writes next starts.
	 * The byte is a dummy.
	 */
	void setBase(int level, int x, int y, byte dummy) {
		place(level, x, y);
	}

	/**
	 * Places the actor on tile (x, y) of level at once, the path dropped, its position the tile's
	 * corner plus half its size, as ResourceEntry.teleport places a player.
	 */
	ActorBase place(int level, int x, int y) {
		ActorBase actor = getEntity(0);
		actor.plane = actor.layer = (byte) level;
		actor.pathLength = 0;
		actor.forceStep = 0;
		actor.pathXs[0] = x;
		actor.pathYs[0] = y;
		int size = actor.getFacing((byte) 20);
		actor.setPosition((x << 9) + (size << 8), actor.getSnapshot().stateB.posY, (y << 9) + (size << 8));
		return actor;
	}
}
