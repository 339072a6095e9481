package unnamed;

import static org.junit.jupiter.api.Assertions.*;
import static unnamed.TestSetup.archive;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.awt.Canvas;
import java.awt.event.MouseEvent;
import java.io.IOException;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class WorldTest {
	/**
	 * Builds the map of base tile (64, 64) as the map loader does on a rebuild packet, from one
	 * square of open ground (square1_1, the map's tiles 0 to 63 both ways) that holds a wall on the
	 * west side of the tiles (12, 5) to (12, 15) and a 2 by 2 blocking loc at (20, 20); the built
	 * world is put in use as the render thread does. Returns its collision flags of level 0.
	 */
	static CollisionFlags buildMap() throws IOException {
		ByteArrayOutputStream locs = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(locs);
		out.writeShort(12);
		for (int y = 5; y <= 15; y++) {
			out.writeInt(1);
			out.write(new byte[] {0, 12, (byte) y, 0, 0});
		}
		out.writeInt(2);
		out.write(new byte[] {0, 20, 20, 10, 0});
		GameLoader.cacheArchive = archive("square1_1", new byte[4 * 64 * 64 * 6], locs.toByteArray());
		// Loc types 0 and 1 are all defaults (one tile, blocking); type 2 is 2 by 2 (opcodes 1, 2).
		StorageBackend types = archive(null, new byte[1], new byte[1], new byte[] {1, 2, 2, 2, 0});
		ScriptTask.sharedState = new LocDefLoader(client.gameMode, Logger.LABEL, true, types, null);

		BitBuffer payload = new BitBuffer(4);
		payload.buffer[1] = 64;
		payload.buffer[3] = 64;
		new MapLoader().handleRequest(new CacheRequest(FlagPair.ENABLED_ONLY, payload), -1623595718);
		SpeedFactors.update(0);
		return client.scene.getCollisionFlags(0, (byte) 0);
	}

	/** The tiles of the route findPath wrote, from the start, one step at a time. */
	static int[][] walk(int x, int y, int steps) {
		int[][] tiles = new int[1000][];
		int count = 0;
		tiles[count++] = new int[] {x, y};
		for (int i = 0; i < steps; i++) {
			while (x != client.pathBufferX[i] || y != client.pathBufferY[i]) {
				x += Integer.signum(client.pathBufferX[i] - x);
				y += Integer.signum(client.pathBufferY[i] - y);
				tiles[count++] = new int[] {x, y};
			}
		}
		return java.util.Arrays.copyOf(tiles, count);
	}

	@Test
	void aWallBuiltIntoTheMapTurnsTheRouteAroundIt() throws IOException {
		CollisionFlags collision = buildMap();
		// The wall's bits on both sides (the route bits too), the loc's footprint, open ground.
		assertEquals(0x20000080, collision.flags[12][10] & 0x20000080);
		assertEquals(0x2000008, collision.flags[11][10] & 0x2000008);
		assertEquals(0x40000100, collision.flags[21][21] & 0x40000100);
		assertEquals(0, collision.flags[30][30]);

		// As a click on a tile walks the player there (ConfigValues2.tryPickUp, one tile big).
		int steps = PathFinder.findPath(10, 10, 1, AppletMatcher.routeTo(14, 10, (byte) -105), collision, true, client.pathBufferX, client.pathBufferY, (byte) -77);
		int[][] route = walk(10, 10, steps);
		assertArrayEquals(new int[] {14, 10}, route[route.length - 1]);
		for (int i = 1; i < route.length; i++) {
			boolean crosses = Math.min(route[i - 1][0], route[i][0]) == 11 && Math.max(route[i - 1][0], route[i][0]) == 12;
			assertFalse(crosses && (route[i][1] >= 5 && route[i][1] <= 15 || route[i - 1][1] >= 5 && route[i - 1][1] <= 15), "the route goes through the wall");
		}
	}

	@Test
	void aRouteStepsDiagonallyPastTheWallsOtherSide() throws IOException {
		CollisionFlags collision = buildMap();
		// From (11, 16), north of the tiles beside the wall's west face, to (10, 15): one diagonal
		// step, as the straight step south onto (11, 15) is open too.
		int steps = PathFinder.findPath(11, 16, 1, AppletMatcher.routeTo(10, 15, (byte) -105), collision, true, client.pathBufferX, client.pathBufferY, (byte) -77);
		assertArrayEquals(new int[][] {{11, 16}, {10, 15}}, walk(11, 16, steps));
	}

	@Test
	void aTargetOnABlockingLocIsUnreachable() throws IOException {
		CollisionFlags collision = buildMap();
		// No route without the nearest-tile fallback (ObjectSpawner.tryMove asks for none).
		assertEquals(-1, PathFinder.findPath(15, 15, 1, AppletMatcher.routeTo(21, 21, (byte) -105), collision, false, client.pathBufferX, client.pathBufferY, (byte) -77));

		// With it, the route goes around the loc (never over it) to a tile beside the target.
		int steps = PathFinder.findPath(15, 15, 1, AppletMatcher.routeTo(21, 21, (byte) -105), collision, true, client.pathBufferX, client.pathBufferY, (byte) -77);
		int[][] route = walk(15, 15, steps);
		int[] end = route[route.length - 1];
		assertEquals(1, Math.abs(end[0] - 21) + Math.abs(end[1] - 21), "ends next to the target");
		for (int[] tile : route) {
			assertFalse(tile[0] >= 20 && tile[0] <= 21 && tile[1] >= 20 && tile[1] <= 21, "the route goes over the loc");
		}
	}

	/**
	 * The world of buildMap entered (the renderer made first, so it has its scene graph), the local
	 * player on the map's tile (30, 30), the world login's send cipher, the left press bound as the
	 * primary op, the mouse at (382, 400) on the canvas; the viewport component, over the whole
	 * 765 by 503 view, the root interface's one component.
	 */
	static void worldWithViewport(Canvas canvas) throws Exception {
		Widget3D.sharedBuffer = new StandInRenderer(null, null, 0, 0);
		ScaleMode.sharedCache = new ClientSession(client.gameMode, 0);
		DefinitionDecoder.defaultFontStore = TestSetup.allocate(MapRegionData.class);
		DefinitionDecoder.defaultFontStore.arraySize = 1071249012;
		PoolConfig.sharedBuffer = TestSetup.allocate(ObjectDefinition4.class);
		PoolConfig.sharedBuffer.modelIds = new int[0];
		buildMap();
		// The world login's player list: the local player on world tile (94, 94), the map's (30, 30).
		client.localPlayerIndex = GamePacketTest.inverse(1421396821);
		BitBuffer list = new BitBuffer(5000);
		System.arraycopy(GamePacketTest.bits(30, 94 << 14 | 94), 0, list.buffer, 0, 4);
		SocketStream.readPlayerList(list, -1101071558);
		// In the map (scene mode 4, as the world reset sets it), the camera following the player
		// (mode 1) at the zoom a client script sets; no player index chosen (-1).
		client.sceneMode = 489434868;
		client.cameraMode = GamePacketTest.inverse(322058267);
		client.cameraPitch = 128;
		client.zoomMin = 512;
		client.zoomMax = 512;
		client.playerIndex = -1566812385;
		ScriptHelper.defaultCache = TestSetup.allocate(ObjectDefinition5.class);
		ScriptHelper.defaultCache.primaryOp = new VarCondition(0, 1, new int[0]);
		InputHandler.createWorldFrame((short) 0);
		// The world login's send cipher.
		client.connection.handler = new Decoder(GamePacketTest.SEEDS);
		// The viewport component, over the whole view.
		Context viewport = TestSetup.allocate(Context.class);
		viewport.settings = PackedState2.EMPTY;
		viewport.groupId = GamePacketTest.inverse(-41456705) * -1;
		viewport.width = 765 * GamePacketTest.inverse(205431843);
		viewport.height = 503 * GamePacketTest.inverse(289857179);
		viewport.horizontalSize = Context.contentViewport * 1249816303 * GamePacketTest.inverse(-42203643);
		viewport.type = GamePacketTest.inverse(-1318990269) * 5;
		// Open as the root interface (0) of an interface archive of one group, its one component loaded.
		PacketBuffer.initArchives(archive(null, new byte[1]), null, null, null, 0);
		Globals.spriteCache[0] = new ScriptEntryList(false, new Context[] {viewport});
		DefinitionDecoder3.visibleFlags[0] = true;
		client.rootInterface = 0;
		// The varps, none changed (the tick's interface steps read their changes).
		VarpStore.varps = TestSetup.allocate(VarpStore.class);
		VarpStore.varps.nodes = new HashTable(128);
		// The canvas's size, as GameShell.addCanvas sets it (the menu's box stays within it).
		SocketProvider.retryCount = 765 * 1730858349;
		ByteArrayHolder.sharedCount = 503 * -196564627;
		GameShell.mouse = new MouseHandler(canvas, true);
		GameShell.mouse.mouseMoved(new MouseEvent(canvas, MouseEvent.MOUSE_MOVED, 0, 0, 382, 400, 0, false));
		GameShell.mouse.update(0);
	}

	/**
	 * The right-click menu over the viewport (the bindings' menu op: a right press; a left press
	 * chooses a row): its rows lie a row height apart, the walk option on top and the cancel entry
	 * below it. The cancel row sends nothing and closes the menu.
	 */
	@Test
	void eachRowOfTheMenuCanBeChosen() throws Exception {
		Canvas canvas = new Canvas();
		worldWithViewport(canvas);
		ScriptHelper.defaultCache.extraOp = new VarCondition(2, 1, new int[0]);
		ScriptHelper.defaultCache.quaternaryOp = new VarCondition(0, 1, new int[0]);
		TimeoutInputStream.source = new ByteSource(new byte[263]);
		CameraSmoother.smoothCamera(20);
		SceneRenderer.renderScene(0, 0, 765, 503, true, (byte) 65);
		try {
			press(canvas, MouseEvent.BUTTON3, 382, 400);
			assertTrue(client.menuOpen);
			assertEquals(2, client.menuEntryCount * 987782011);
			// Inside the band of the row below the top row's (above its baseline, menuY + 31).
			int top = client.menuY * 1412770669 + 31 - 6;
			press(canvas, MouseEvent.BUTTON1, 382, top + client.menuRowHeight * -1141910137);
			assertFalse(client.menuOpen);
			assertSame(client.connection.packetQueue.head, client.connection.packetQueue.head.next, "the cancel row sends nothing");
		} finally {
			ResourceCache.reset((byte) 1);
			TimeoutInputStream.source = null;
		}
	}

	/** The mouse moved to (x, y) and the button pressed there, then a tick's mouse steps: the events taken (client.mainLoop), the tick's interface steps. */
	static void press(Canvas canvas, int button, int x, int y) {
		GameShell.mouse.mouseMoved(new MouseEvent(canvas, MouseEvent.MOUSE_MOVED, 0, 0, x, y, 0, false));
		GameShell.mouse.update(0);
		GameShell.mouse.mousePressed(new MouseEvent(canvas, MouseEvent.MOUSE_PRESSED, 0, 0, x, y, 1, false, button));
		GameShell.mouse.update(0);
		client.takeMouseEvents();
		client.tickInterfaces();
	}

	/**
	 * A left click on the ground of the viewport walks there: on the built map (with its scene
	 * graph, the renderer made first), the local player on tile (30, 30), the frame draws the
	 * viewport's scene; the next tick's mouse pass over the viewport component runs the picker,
	 * which offers the walk option of the tile under the mouse, and the click (the input bindings'
	 * primary op: a left press) runs it: the walk packet is queued with that tile and the route to
	 * it is found.
	 */
	@Test
	void aLeftClickOnTheGroundWalksThere() throws Exception {
		Canvas canvas = new Canvas();
		worldWithViewport(canvas);

		// The frame: the camera, then the viewport's scene.
		CameraSmoother.smoothCamera(20);
		SceneRenderer.renderScene(0, 0, 765, 503, true, (byte) 65);
		// The next tick: the mouse pass, the click.
		java.util.Arrays.fill(client.pathBufferX, -1);
		java.util.Arrays.fill(client.pathBufferY, -1);
		press(canvas, MouseEvent.BUTTON1, 382, 400);
		ParamDescriptor walk = (ParamDescriptor) client.menuEntries.head.previous;
		assertEquals(23, walk.count * 1323672993, "the walk option on top");
		int tileX = walk.capacity * -478031521;
		int tileY = 1778610167 * walk.limit;
		assertEquals(30, tileX);
		assertEquals(26, tileY, "the tile in front of the player under the mouse");

		NetRequest packet = (NetRequest) client.connection.packetQueue.head.previous;
		assertSame(NetOpcodes.type9, packet.opcode);
		PacketBuffer sent = new PacketBuffer(packet.buffer.buffer);
		sent.readUnsignedByte(0); // the opcode
		sent.readUnsignedByte(0); // the run flag
		assertEquals(64 + tileY, sent.readShortMixedD());
		assertEquals(64 + tileX, sent.readShortMixedD());
		// The route the click stored (ConfigValues2.tryPickUp): over open ground, one straight leg to the tile.
		assertArrayEquals(new int[] {30, -1}, new int[] {client.pathBufferX[0], client.pathBufferX[1]});
		assertArrayEquals(new int[] {tileY, -1}, new int[] {client.pathBufferY[0], client.pathBufferY[1]});
	}

	/** No renderer, scene graph, player, packet or menu entry left for the other tests. */
	@AfterEach
	void tearDown() {
		Widget3D.sharedBuffer = null;
		ObjectDefinition5.sharedStore = null;
		client.scene = new WorldView(104, 104);
		client.connection.handler = new Decoder(new int[4]); // the start's (ActionHandler's constructor)
		client.connection.clearPacketsChecked(0);
		ScriptHandler.descriptor = null;
		SynthVoice.resetAllEntries(-1074556598);
		MaskTables.mouseHandler = null;
		client.menuTopEntry = null;
	}
}
