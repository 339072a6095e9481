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
 * The map squares come from the map archive (GameLoader.cacheArchive, the one archive whose group
 * names the load keeps: its groups are looked up by name), a group a square of 64 by 64 tiles.
 * The build polls until every square's files are in, then fills the world: the tile flags, the
 * collision flags (a tile with ground loses the interior default 0x200000 that CollisionFlags
 * starts with, unless its square marks it blocked; a bridge tile's flags go one level down), the
 * scene graph (a LocManager on the toolkit, its four height maps and the overlay set's, the
 * ground cells the minimap reads) and the locs, placed as the loc updates place theirs
 * (LocPlacer). The renderer here, StandInRenderer, makes height maps, so the world gets its scene
 * graph and the placed locs stand in it (drawing nothing) as well as marking the collision flags;
 * only a toolkit that makes none (InterfaceOwner, the hardware renderers' base, never made) would
 * leave the world without one, its locs then only marking the collision flags. Before the loc types
 * are loaded it gets no locs.
 *
 * No file states the payload, the square names or the squares' layout; they are this project's
 * own, in one place here: the payload is the base tile x then y (unsigned shorts); a square's
 * group is named SQUARE_GROUP + square x + "_" + square y; its file TERRAIN_FILE holds, for each
 * of the four levels, x then y, a signed short height, a flags byte (TILE_BLOCKED, TILE_BRIDGE)
 * and an RGB colour (3 bytes); its file LOCS_FILE an unsigned short count and per loc an int id
 * and unsigned bytes level, x, y, shape and rotation. No file of the first commit held this class;
 * it is written from MapLoader's and SceneRenderer's calls.
 */
public class SpeedFactors {

	/** The bytes of the payload's base tile: x then y, unsigned shorts. */
	static final int BASE_X_BYTES = 4;

	/** The size of a built map in tiles, both ways (the map the client starts with). */
	static final int MAP_SIZE = 104;

	/** The map squares: 64 tiles a side, each a group of the map archive named by its position. */
	static final int SQUARE_SHIFT = 6;
	public static final String SQUARE_GROUP = "square";
	static final int TERRAIN_FILE = 0;
	static final int LOCS_FILE = 1;

	/** The flags byte of a square's tile: walking is blocked; the tile bridges the level below. */
	static final int TILE_BLOCKED = 0x1;
	static final int TILE_BRIDGE = 0x2;

	/** A tile is 512 world units (1 << 9) a side. */
	static final int TILE_SHIFT = 9;

	/** How far from the camera the scene graph draws, in tiles (LocManager's radius). */
	static final int VIEW_RADIUS = 25;

	/** How long the map loader thread waits before it polls for missing square files again. */
	static final long WAIT_MILLIS = 20L;

	/** True when the builds run on the map loader thread (MapLoader makes it so). */
	final boolean background;

	/**
	 * The map loader's own loc types (GameLoader assigns them; the login reply gives them the
	 * members flag). The built world's locs are placed with the world's loc types
	 * (WorldView.getObjectDefinitions), as the loc updates place theirs.
	 */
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

	/**
	 * Makes the world of the build under way, then answers that it is done: false (after a short
	 * wait) while a square's files are still coming from the file server. The int is a dummy.
	 */
	boolean isComplete(int dummy) {
		if (this.request != null && this.built == null) {
			this.built = this.buildWorld(this.request);
			if (this.built == null) {
				ObjectDefinition6.sleepMillis(WAIT_MILLIS);
			}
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
	 * The new world of the request (the base tile its payload names, the current one when it names
	 * none), or null while a square's files are not all in yet.
	 */
	WorldView buildWorld(CacheRequest request) {
		PackedPosition current = client.scene.getBase((byte) 1);
		int level = current.level * -1423149107;
		int baseX = current.x * -775275395;
		int baseY = current.y * 150589539;
		BitBuffer payload = request.worldInfo;
		if (payload != null && payload.buffer.length >= BASE_X_BYTES) {
			payload.position = 0;
			baseX = payload.readUnsignedShort(376938389);
			baseY = payload.readUnsignedShort(376938389);
		}
		int sizeX = MAP_SIZE;
		int sizeY = MAP_SIZE;
		StorageBackend maps = GameLoader.cacheArchive;
		int firstSquareX = baseX >> SQUARE_SHIFT;
		int firstSquareY = baseY >> SQUARE_SHIFT;
		int squaresX = (baseX + sizeX - 1 >> SQUARE_SHIFT) - firstSquareX + 1;
		int squaresY = (baseY + sizeY - 1 >> SQUARE_SHIFT) - firstSquareY + 1;
		byte[][][] terrain = new byte[squaresX][squaresY][];
		byte[][][] locs = new byte[squaresX][squaresY][];
		for (int squareX = 0; squareX < squaresX; squareX++) {
			for (int squareY = 0; squareY < squaresY; squareY++) {
				int group = maps == null ? -1 : maps.findGroupId(SQUARE_GROUP + (firstSquareX + squareX) + "_" + (firstSquareY + squareY), (byte) 1);
				if (group == -1) {
					continue;
				}
				int files = maps.getFileCountInGroup(group, 0);
				if (files > TERRAIN_FILE) {
					terrain[squareX][squareY] = maps.readFileRaw(group, TERRAIN_FILE, 0);
					if (terrain[squareX][squareY] == null) {
						return null;
					}
				}
				if (files > LOCS_FILE) {
					locs[squareX][squareY] = maps.readFileRaw(group, LOCS_FILE, 0);
					if (locs[squareX][squareY] == null) {
						return null;
					}
				}
			}
		}

		if (!this.locTypesReady(locs)) {
			return null;
		}

		WorldView world = new WorldView(sizeX, sizeY);
		world.base = new PackedPosition(level, baseX, baseY);
		byte[][][] flags = world.tileSettings.flags;
		boolean[][][] ground = new boolean[4][sizeX][sizeY];
		// Heights and colours are kept per tile corner: one more each way than the tiles.
		int[][][] heights = new int[4][sizeX + 1][sizeY + 1];
		int[][][] colours = new int[4][sizeX + 1][sizeY + 1];
		for (int squareX = 0; squareX < squaresX; squareX++) {
			for (int squareY = 0; squareY < squaresY; squareY++) {
				if (terrain[squareX][squareY] == null) {
					continue;
				}
				PacketBuffer buffer = new PacketBuffer(terrain[squareX][squareY]);
				int originX = (firstSquareX + squareX << SQUARE_SHIFT) - baseX;
				int originY = (firstSquareY + squareY << SQUARE_SHIFT) - baseY;
				for (int plane = 0; plane < 4; plane++) {
					for (int x = 0; x < 1 << SQUARE_SHIFT; x++) {
						for (int y = 0; y < 1 << SQUARE_SHIFT; y++) {
							int height = buffer.readSignedShort((byte) -1);
							int tileFlags = buffer.readUnsignedByte(0);
							int colour = buffer.readMedium(0);
							int localX = originX + x;
							int localY = originY + y;
							if (localX < 0 || localY < 0 || localX > sizeX || localY > sizeY) {
								continue;
							}
							heights[plane][localX][localY] = height;
							colours[plane][localX][localY] = colour;
							if (localX < sizeX && localY < sizeY) {
								flags[plane][localX][localY] = (byte) tileFlags;
								ground[plane][localX][localY] = true;
							}
						}
					}
				}
			}
		}

		for (int plane = 0; plane < 4; plane++) {
			for (int x = 0; x < sizeX; x++) {
				for (int y = 0; y < sizeY; y++) {
					if (!ground[plane][x][y]) {
						continue;
					}
					int collisionLevel = plane;
					if ((flags[1][x][y] & TILE_BRIDGE) != 0) {
						collisionLevel--;
					}
					if (collisionLevel < 0) {
						continue;
					}
					CollisionFlags collision = world.collisionFlags[collisionLevel];
					if ((flags[plane][x][y] & TILE_BLOCKED) != 0) {
						collision.setFloorBlocked(x, y, 0);
					} else {
						collision.clearFloorBlocked(x, y, 0);
					}
				}
			}
		}

		Graphics graphics = Widget3D.sharedBuffer;
		if (graphics == null) {
			return this.placeLocs(world, graphics, locs, flags, firstSquareX, firstSquareY, baseX, baseY);
		}
		LocManager scene = new LocManager(graphics, TILE_SHIFT, 4, sizeX, sizeY, VIEW_RADIUS, true, false);
		HeightLayer[] levels = new HeightLayer[4];
		for (int plane = 0; plane < 4; plane++) {
			levels[plane] = graphics.createHeightLayer(sizeX, sizeY, heights[plane], colours[plane], 1 << TILE_SHIFT, 0, 0);
			if (levels[plane] == null) {
				// A toolkit that makes no height maps (InterfaceOwner, never made) gets no scene graph.
				return this.placeLocs(world, graphics, locs, flags, firstSquareX, firstSquareY, baseX, baseY);
			}
			scene.setHeightMap(plane, levels[plane], 0);
		}
		// The overlay set is drawn over the ground of the lowest level.
		scene.selectLayerSetChecked(true, (byte) 1);
		scene.setHeightMap(0, levels[0], 0);
		scene.selectLayerSetChecked(false, (byte) 1);
		for (int x = 0; x < sizeX; x++) {
			for (int y = 0; y < sizeY; y++) {
				scene.setTileData(x, y, colours[0][x][y], heights[0][x][y], 0, flags[0][x][y], 0, 0, 0);
			}
		}
		world.locManager = scene;
		return this.placeLocs(world, graphics, locs, flags, firstSquareX, firstSquareY, baseX, baseY);
	}

	/**
	 * Places the locs of the squares into the world (LocPlacer): into its scene graph when it has
	 * one, and a blocking loc marks the collision flags either way. Returns the world.
	 */
	WorldView placeLocs(WorldView world, Graphics graphics, byte[][][] locs, byte[][][] flags, int firstSquareX, int firstSquareY, int baseX, int baseY) {
		int squaresX = locs.length;
		int squaresY = locs[0].length;
		int sizeX = world.sizeX;
		int sizeY = world.sizeY;
		LocPlacer placer = world.getRenderer(0);
		if (world.getObjectDefinitions(0) == null) {
			return world;
		}
		for (int squareX = 0; squareX < squaresX; squareX++) {
			for (int squareY = 0; squareY < squaresY; squareY++) {
				if (locs[squareX][squareY] == null) {
					continue;
				}
				PacketBuffer buffer = new PacketBuffer(locs[squareX][squareY]);
				int originX = (firstSquareX + squareX << SQUARE_SHIFT) - baseX;
				int originY = (firstSquareY + squareY << SQUARE_SHIFT) - baseY;
				int count = buffer.readUnsignedShort(0);
				for (int index = 0; index < count; index++) {
					int id = buffer.readIntBE(0);
					int plane = buffer.readUnsignedByte(0);
					int x = originX + buffer.readUnsignedByte(0);
					int y = originY + buffer.readUnsignedByte(0);
					int shape = buffer.readUnsignedByte(0);
					int rotation = buffer.readUnsignedByte(0);
					if (x < 0 || y < 0 || x >= sizeX || y >= sizeY || plane > 3) {
						continue;
					}
					// On a bridge tile the loc belongs to the level below and stands on its own.
					int locLevel = plane;
					if ((flags[1][x][y] & TILE_BRIDGE) != 0) {
						locLevel--;
					}
					if (locLevel < 0) {
						continue;
					}
					placer.drawLocAlt(graphics, plane, locLevel, x, y, id, rotation, shape, world.getCollisionFlags(locLevel, (byte) 0), -1, (byte) 0);
				}
			}
		}
		return world;
	}

	/**
	 * Whether the type of every loc of the squares is in (each loc type file is asked for when it
	 * is not), so that no loc is placed with a type decoded before its file came; a type the loc
	 * archive does not hold counts as in.
	 */
	boolean locTypesReady(byte[][][] locs) {
		LocDefLoader types = ScriptTask.sharedState;
		if (types == null) {
			return true;
		}
		boolean ready = true;
		for (int squareX = 0; squareX < locs.length; squareX++) {
			for (int squareY = 0; squareY < locs[squareX].length; squareY++) {
				if (locs[squareX][squareY] == null) {
					continue;
				}
				PacketBuffer buffer = new PacketBuffer(locs[squareX][squareY]);
				int count = buffer.readUnsignedShort(0);
				for (int index = 0; index < count; index++) {
					int id = buffer.readIntBE(0);
					buffer.position += 5 * -1469312437;
					int group = IdSplitter.LOCS.groupOf(id, 0);
					int file = IdSplitter.LOCS.fileOf(id, 0);
					if (types.store.getFileCountInGroup(group, 0) > file && !types.store.isFileReadyChecked(group, file)) {
						ready = false;
					}
				}
			}
		}
		return ready;
	}

	/**
	 * The world's entry (client.mainLoop, each tick): a world login that the login's state machine
	 * has ended accepted (back at state 0 on stage 203, in the game state that started it: the
	 * lobby's world select 19, the world switch 1, the reconnect 17, the login screen's 0, 4 and 5)
	 * queued the first map rebuild (TextUtil3, state 150); once that build is done (the map loader
	 * idle, nothing queued), the built world is taken and the game state becomes the world's (14).
	 * A refused login leaves that game state: a world built before the login started is dropped
	 * there (VarpStore.checkLoginPending).
	 */
	static void enterWorld() {
		int state = client.gameState * 1628550475;
		if ((state == 19 || state == 1 || state == 17 || state == 0 || state == 4 || state == 5) && ready != null
				&& StateRegistry.state * -2003962635 == 0 && LoginController.loginStage * 88017075 == 203
				&& CollisionFlags.mapLoader.isIdle()) {
			update(0);
			PoolCounter.updateCycleState(14, 0);
		}
	}

	/**
	 * Puts a finished world in use (the render thread, before it draws the scene; enterWorld), so
	 * that the world is not swapped while a frame is drawn from it; the players and npcs move with
	 * its base tile. The int is a dummy.
	 */
	static void update(int dummy) {
		WorldView world = ready;
		if (world != null) {
			ready = null;
			PackedPosition from = client.scene.getBase((byte) 1);
			client.scene = world;
			int dx = world.base.x * -775275395 - from.x * -775275395;
			int dy = world.base.y * 150589539 - from.y * 150589539;
			for (ResourceEntry player : client.players) {
				moveActor(player, dx, dy);
			}
			for (int i = 0; i < client.npcCount * -1691754509; i++) {
				UiHelpers node = (UiHelpers) client.npcTable.get(client.npcIndices[i]);
				moveActor(node == null ? null : (ActorBase) node.payload, dx, dy);
			}
		}
	}

	/**
	 * The players and npcs keep their tiles in the world when the map's base tile moves by dx, dy:
	 * their paths and positions are kept from the base (SocketStream.readPlayerList, the updates).
	 */
	static void moveActor(ActorBase actor, int dx, int dy) {
		if (actor == null || (dx == 0 && dy == 0)) {
			return;
		}
		for (int i = 0; i < actor.pathXs.length; i++) {
			actor.pathXs[i] -= dx;
			actor.pathYs[i] -= dy;
		}
		Vector3 position = actor.getSnapshot().stateB;
		actor.setPosition(position.posX - (dx << TILE_SHIFT), position.posY, position.posZ - (dy << TILE_SHIFT));
	}
}
