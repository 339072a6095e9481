package unnamed;

/**
 * The world the player is in: the scene graph of the loaded map (LocManager), the map's tile
 * flags (CollisionMap, flags[plane][x][y]), the map's base tile (its south-west corner in world
 * tiles) and its size in tiles. client.scene holds the one in use. No file of the first commit
 * held this class; its callers name its getters (each with a dummy argument) under many aliases.
 */
public class WorldView {

	/** The scene graph of the loaded map: its tiles, locs and height maps. */
	LocManager locManager;

	/** The tile flags of the loaded map. */
	CollisionMap tileSettings;

	/** The map's base tile in world coordinates. */
	PackedPosition base;

	/** The map's width and length in tiles. */
	int sizeX;
	int sizeY;

	/** The collision flags of each of the four levels. */
	CollisionFlags[] collisionFlags;

	/**
	 * When the debug console last asked for the map to be built again (command 6, before
	 * SynthVoice.refreshSession queues the rebuild), in milliseconds, stored * -3612734213164068731L
	 * (read * 2473850088952752205L), and that the request is pending. No file reads them yet.
	 */
	long lastResetTime;
	boolean resetPending;

	public WorldView(int sizeX, int sizeY) {
		this.sizeX = sizeX;
		this.sizeY = sizeY;
		this.base = new PackedPosition(0, 0, 0);
		this.tileSettings = new CollisionMap(4, sizeX, sizeY);
		this.collisionFlags = new CollisionFlags[4];
		for (int plane = 0; plane < 4; plane++) {
			CollisionFlags level = new CollisionFlags();
			level.sizeX = sizeX * -189002935;
			level.sizeY = sizeY * 1507785881;
			level.flags = new int[sizeX][sizeY];
			level.initFlags();
			this.collisionFlags[plane] = level;
		}
	}

	/**
	 * The build state of the scene, a FlagPair as the map loader's requests carry (ENABLED_ONLY:
	 * the rebuild ModelLoader9 and SynthVoice queue is under way, and SynthVoice drops the zone
	 * packets meanwhile; an enabled state keeps zone items outside the scene and sets locs without
	 * the bounds check). NONE_B, the plain built scene, until something sets another; MapLoader
	 * does not set it yet.
	 */
	FlagPair buildState = FlagPair.NONE_B;

	public FlagPair getState(int dummy) {
		return buildState;
	}

	public LocManager getLocManager(int dummy) {
		return locManager;
	}

	public CollisionMap getTileSettings(int dummy) {
		return tileSettings;
	}

	/** Places and clears single locs in this world's scene graph (TempLoc's loc updates). */
	LocPlacer locPlacer = new LocPlacer(this);

	public LocPlacer getRenderer(int dummy) {
		return locPlacer;
	}

	/** The light and sky the world is drawn with (SceneRenderer). */
	SceneEnvironment environment = new SceneEnvironment();

	public SceneEnvironment getEnvironment(int dummy) {
		return environment;
	}

	public PackedPosition getBase(byte dummy) {
		return base;
	}

	public CollisionFlags getCollisionFlags(int plane, byte dummy) {
		return collisionFlags[plane];
	}

	/** The loc types of the map: the client's loader (ScriptTask.sharedState, made by GameLoader). */
	public LocDefLoader getObjectDefinitions(int dummy) {
		return ScriptTask.sharedState;
	}

	/**
	 * The map icons of the area (its static elements): a packed coordinate (x << 14 | y) and a
	 * map element id each. Viewport loads them with the area's map.
	 */
	public ModelTable getMapIcons(int dummy) {
		return Viewport.locations;
	}

	public int getSizeX(int dummy) {
		return sizeX;
	}

	public int getSizeY(int dummy) {
		return sizeY;
	}

	/**
	 * A mark byte per tile of each of the four levels ([level][x][y]), made on first use: the
	 * flood fill of OperandDecoder marks the tiles it reaches, LocFilter2.fillTiles resets them.
	 */
	byte[][][] tileMarks;

	public byte[][][] getTileMarks(int dummy) {
		if (tileMarks == null) {
			tileMarks = new byte[4][sizeX][sizeY];
		}
		return tileMarks;
	}

	public void setTileMarks(byte[][][] tileMarks, int dummy) {
		this.tileMarks = tileMarks;
	}

	/**
	 * The nearest and farthest depth the scene's projections draw (SceneEntityRenderer sets up a
	 * component model's projection with them). No file states them: this project's choice. Once
	 * the world has a scene graph, the farthest depth is the graph's own range (its view radius,
	 * in world units), which holds the camera's distance from its focus, so the scene's far plane,
	 * and the picking ray FileChooserTask.handleMenuClick takes back through it, reach the ground
	 * the camera sees.
	 */
	static final int NEAR_PLANE = 50;
	static final int FAR_PLANE = 3500;

	public int getAngleX(byte dummy) {
		return NEAR_PLANE;
	}

	public int getAngleY(byte dummy) {
		if (locManager == null) {
			return FAR_PLANE;
		}
		return locManager.viewRadius * -1327191123 << locManager.tileShift * -371230813;
	}

	/**
	 * Rebuilds the loaded map's scene so that changed detail settings take effect (the script ops
	 * that apply presets or a setting call it before the settings save; SynthVoice calls it when no
	 * rebuild is queued yet): the rebuild request goes to the map loader as ModelLoader9 and
	 * SynthVoice queue theirs. Nothing happens before the map loader exists.
	 */
	public void reset(int dummy) {
		if (CollisionFlags.mapLoader != null) {
			CollisionFlags.mapLoader.enqueue(new CacheRequest(FlagPair.ENABLED_ONLY, null), dummy);
		}
	}

	/**
	 * Drops the scene graph made with the renderer that is being replaced (EntryStateTask.loadRegion
	 * makes a new one): the rebuild queued after it (reset) makes the scene again with the new
	 * renderer.
	 */
	public void prepare(int dummy) {
		locManager = null;
	}

	/**
	 * Drops the loaded map at logout (ClientUi.logoutAll): no scene graph and no tile marks until
	 * the next region load, and the build state back to the plain one.
	 */
	public void unload(byte dummy) {
		locManager = null;
		tileMarks = null;
		buildState = FlagPair.NONE_B;
	}

	/** Clears the map's tile flags and the collision flags of the four levels at logout (ClientUi.logoutAll). */
	public void clear(byte dummy) {
		tileSettings.clear(-1893462063);
		for (CollisionFlags level : collisionFlags) {
			level.resetFlags();
		}
	}

	/**
	 * Drops the entities placed in the scene graph for the current frame only (LocManager.endFrame),
	 * so the models they hold can be collected; the next frame places them again. The loaded map
	 * stays (EntryRegistry.runShutdownTasks, the memory release before the world map loads).
	 */
	public void clearEntities(byte dummy) {
		if (locManager != null) {
			locManager.endFrame(dummy);
		}
	}

	/** The same rebuild, after a single setting changed (ItemOpcode.applyLoginState). */
	public void refresh(int dummy) {
		reset(dummy);
	}

	/**
	 * Queues a region load (a rebuild packet's payload, standard or dynamic by its FlagPair) on
	 * the map loader, as reset queues a rebuild (TextUtil3 and TileData2 hand the map packets here);
	 * a built world not yet taken is dropped, as the new region replaces it.
	 */
	public void enqueue(CacheRequest request, int dummy) {
		SpeedFactors.ready = null;
		if (CollisionFlags.mapLoader != null) {
			CollisionFlags.mapLoader.enqueue(request, dummy);
		}
	}
}
