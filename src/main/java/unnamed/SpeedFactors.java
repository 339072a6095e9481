package unnamed;

/**
 * The map build the map loader thread runs (MapLoader.handleRequest: a NONE_C request resets it,
 * any other begins a build from the request, which is then polled until complete and finished),
 * and its hand-over to the render thread (SceneRenderer calls update before it draws the scene).
 * A build makes a new world (WorldView) for the region the request names: the map's base tile
 * comes from the rebuild packet's payload, and a request without one (WorldView.reset, after a
 * detail setting changed) builds the current region again. While a build is under way the world
 * in use carries the request's kind as its build state (SynthVoice drops the zone packets then);
 * the built world starts plain (NONE_B).
 *
 * The payload layout is this project's own, as no file states it: BASE_X_BYTES then the base tile
 * x and y, each an unsigned short. No file states the layout of the map squares either, so the
 * built world has its size, base and fresh collision flags but no terrain or locs (no scene
 * graph: client.scene.getLocManager stays null and the scene is not drawn). No file of the first
 * commit held this class; it is written from MapLoader's and SceneRenderer's calls.
 */
public class SpeedFactors {

	/** The bytes of the payload's base tile: x then y, unsigned shorts. */
	static final int BASE_X_BYTES = 4;

	/** The size of a built map in tiles, both ways (the map the client starts with). */
	static final int MAP_SIZE = 104;

	/** True when the builds run on the map loader thread (MapLoader makes it so). */
	final boolean background;

	/** The loc types the builds place locs with (GameLoader assigns the client's loader). */
	LocDefLoader loader;

	/** The request of the build under way, null when none. */
	CacheRequest request;

	/** The world of the build under way once it is made, null before. */
	WorldView built;

	/** A finished world that the render thread has not taken yet (update takes it). */
	static volatile WorldView ready;

	public SpeedFactors(boolean background) {
		this.background = background;
	}

	/** The loc types later builds use. The int is a dummy. */
	void assign(LocDefLoader loader, int dummy) {
		this.loader = loader;
	}

	/** The loc types the builds place locs with (the login reply gives it the members flag). The int is a dummy. */
	LocDefLoader getLoader(int dummy) {
		return this.loader;
	}

	/** Drops the build under way and a finished world not taken yet. The int is a dummy. */
	void reset(int dummy) {
		this.request = null;
		this.built = null;
		ready = null;
		client.scene.buildState = FlagPair.NONE_B;
	}

	/** Begins a build for the request; the world in use shows that a rebuild is under way. */
	void begin(CacheRequest request, int dummy) {
		this.request = request;
		this.built = null;
		client.scene.buildState = request.owner;
	}

	/** Makes the world of the build under way, then answers that it is done. The int is a dummy. */
	boolean isComplete(int dummy) {
		if (this.request != null && this.built == null) {
			this.built = this.buildWorld(this.request);
		}
		return this.request == null || this.built != null;
	}

	/** Hands the built world over to the render thread and ends the build. The int is a dummy. */
	void complete(int dummy) {
		if (this.built != null) {
			ready = this.built;
		}
		this.built = null;
		this.request = null;
	}

	/**
	 * The new world of the request: the base tile its payload names (the current one when it
	 * names none), the map size, and the collision flags of a map without locs.
	 */
	WorldView buildWorld(CacheRequest request) {
		PackedPosition current = client.scene.getBase((byte) 1);
		int baseX = current.x;
		int baseY = current.y;
		BitBuffer payload = request.worldInfo;
		if (payload != null && payload.buffer.length >= BASE_X_BYTES) {
			payload.position = 0;
			baseX = payload.readUnsignedShort(376938389);
			baseY = payload.readUnsignedShort(376938389);
		}
		WorldView world = new WorldView(MAP_SIZE, MAP_SIZE);
		world.base = new PackedPosition(current.level, baseX, baseY);
		return world;
	}

	/**
	 * Puts a finished world in use (the render thread, before it draws the scene), so that the
	 * world is not swapped while a frame is drawn from it. The int is a dummy.
	 */
	static void update(int dummy) {
		WorldView world = ready;
		if (world != null) {
			ready = null;
			client.scene = world;
		}
	}
}
