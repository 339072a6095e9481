package unnamed;

import static org.junit.jupiter.api.Assertions.*;
import static unnamed.TestSetup.allocate;
import static unnamed.TestSetup.archive;
import static unnamed.TestSetup.unindexedArchive;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.function.BooleanSupplier;
import java.util.zip.CRC32;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The game's world updated by the server's packets: after the world login the game stream's
 * packets are read, deciphered (the opcode, with the receive cipher) and dispatched each tick
 * (ModelLoader9.tickGame's packet pass: KeyedNameEntry.handleLoadFailure, TileData2's handlers).
 * The test plays the game server on a loopback socket.
 */
class GamePacketTest {

	static final int[] SEEDS = {11, 22, 33, 44};

	ServerSocket listener;
	OutputStream server;
	InputStream fromClient;
	Decoder serverCipher;

	static int inverse(int factor) {
		return BigInteger.valueOf(factor).modInverse(BigInteger.ONE.shiftLeft(32)).intValue();
	}

	/**
	 * The npc loader on an npc archive whose index is not in: every type has the default definition;
	 * the varbit loader with one type, varbit 0 (bits 4 to 7 of varp 300); the varp types, all default.
	 */
	@BeforeAll
	static void loaders() throws Exception {
		// The world as the client starts with it (another test may have built one).
		client.scene = new WorldView(104, 104);
		StorageBackend npcs = unindexedArchive();
		ModelLoader3.loader = new ResourceArchive2(client.gameMode, Logger.LABEL, true, npcs, null);
		// A varbit type as Delay reads it: op 1, the varp (300), the first and last bit, op 0.
		CacheRequest.sharedHandle = new ResourceCache3(client.gameMode, Logger.LABEL, archive(null, new byte[] {1, 0x01, 0x2c, 4, 7, 0}));
		ParticleShaderRenderer.sharedState = new ResourceCache(null, null, unindexedArchive());
		// The default settings, as mainInit loads them when no settings file exists.
		ScaleMode.sharedCache = new ClientSession(client.gameMode, 0);
		// As GameLoader makes them, without their config data: the varps (their count is the varp
		// config count) and the actors' settings records (the record's default queue size, no
		// skeleton parts).
		VarpStore varps = allocate(VarpStore.class);
		varps.values = new int[2000];
		varps.shadowValues = new int[2000];
		varps.nodes = new HashTable(128);
		VarpStore.varps = varps;
		DefinitionDecoder.defaultFontStore = allocate(MapRegionData.class);
		DefinitionDecoder.defaultFontStore.arraySize = 1071249012;
		PoolConfig.sharedBuffer = allocate(ObjectDefinition4.class);
		PoolConfig.sharedBuffer.modelIds = new int[0];
		DefinitionDecoder.defaultFontStore.modelId = -123405372; // the record's default bar count, as its constructor sets it
		// The hit bar types, all default (GameLoader makes the loader on the config archive).
		DialogHandler.sharedNode = new ResourceCache2(client.gameMode, Logger.LABEL, unindexedArchive(), null);
	}

	/** The world login's end state: game state 14, the stream attached (the packets held before dropped), the receive cipher keyed. */
	@BeforeEach
	void connect() throws IOException {
		listener = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
		Socket socket = new Socket(InetAddress.getLoopbackAddress(), listener.getLocalPort());
		Socket accepted = listener.accept();
		accepted.setSoTimeout(5000);
		server = accepted.getOutputStream();
		fromClient = accepted.getInputStream();
		client.connection.attachStreamTagged(SocketStream.wrapSocket(socket, 15000), "localhost", 0);
		client.connection.clearPacketsChecked(0);
		client.connection.altKeys = new Decoder(SEEDS);
		client.connection.pool.attach(client.connection.altKeys, 0);
		serverCipher = new Decoder(SEEDS);
		client.gameState = 14 * inverse(1628550475);
		// The world login's player list (SocketStream.readPlayerList): the local player, index 1,
		// on tile (10, 10) of level 0, then the 2046 others out of view; and the canvas GameShell adds.
		client.localPlayerIndex = inverse(1421396821);
		BitBuffer list = new BitBuffer(5000);
		System.arraycopy(bits(30, 10 << 14 | 10), 0, list.buffer, 0, 4);
		SocketStream.readPlayerList(list, -1101071558);
		TextUtil3.canvas = new java.awt.Canvas();
	}

	@AfterEach
	void close() throws IOException {
		client.connection.close((byte) 0);
		listener.close();
		client.gameState = 0;
	}

	/** Sends one packet as the game server does: the opcode ciphered (a smart), its size as the table says, the payload. */
	void send(ItemOpcode packet, byte[] payload) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		writeOpcode(bytes, packet.opcode * 2080038811);
		int size = packet.size * 1531037883 * 1848763153;
		if (size == -1) {
			bytes.write(payload.length);
		} else if (size == -2) {
			bytes.write(payload.length >> 8);
			bytes.write(payload.length);
		} else {
			assertEquals(size, payload.length);
		}
		bytes.write(payload);
		server.write(bytes.toByteArray());
		server.flush();
	}

	void writeOpcode(ByteArrayOutputStream bytes, int opcode) {
		if (opcode < 128) {
			bytes.write(opcode + serverCipher.nextKey(0));
		} else {
			bytes.write((opcode >> 8) + 128 + serverCipher.nextKey(0));
			bytes.write(opcode + serverCipher.nextKey(0));
		}
	}

	/** Ticks ModelLoader9.tickGame's packet pass (at most 100 packets a tick) until the condition holds. */
	static void tickUntil(BooleanSupplier condition) throws InterruptedException {
		long deadline = System.currentTimeMillis() + 5000;
		while (!condition.getAsBoolean()) {
			assertTrue(System.currentTimeMillis() < deadline, "not handled");
			for (int i = 0; i < 100; i++) {
				if (!KeyedNameEntry.handleLoadFailure(client.connection, -1208105001)) {
					break;
				}
			}
			Thread.sleep(2);
		}
	}

	/** Bits, most significant first, as BitBuffer.readBits reads them. */
	static byte[] bits(int... widthsAndValues) {
		int total = 0;
		for (int i = 0; i < widthsAndValues.length; i += 2) {
			total += widthsAndValues[i];
		}
		byte[] data = new byte[(total + 7) / 8];
		int position = 0;
		for (int i = 0; i < widthsAndValues.length; i += 2) {
			for (int bit = widthsAndValues[i] - 1; bit >= 0; bit--, position++) {
				if ((widthsAndValues[i + 1] >> bit & 1) != 0) {
					data[position >> 3] |= 0x80 >> (position & 7);
				}
			}
		}
		return data;
	}

	static int npcCount() {
		return client.npcCount * -1691754509;
	}

	/**
	 * A varbit packet sets its bits of the server's varp word, which the tick's update pass copies into the varp; the player update moves the local player; the npc update (moves of the known npcs, then the added ones
	 * until the end index) adds an npc on its tile, and the next update that keeps it keeps it; an
	 * update block with a hit bar (flag 1: its smarts read plainly) queues the bar; a ground item
	 * added in a zone is removed by its id; a map rebuild goes to the map loader.
	 */
	@Test
	void packetsUpdateTheWorld() throws Exception {
		// Varbit 0 set to 9: bits 4 to 7 of varp 300's server word, its other bits kept; the
		// update pass copies the word into the varp.
		VarpStore.varps.shadowValues[300] = 3;
		send(ItemOpcode.VARP_SMALL, new byte[] {9, 0, 0});
		tickUntil(() -> VarpStore.varps.shadowValues[300] == (9 << 4 | 3));
		ModelLoader2.processUpdates((short) -9602);
		assertEquals(9 << 4 | 3, VarpStore.varps.values[300]);

		// The player update (24 bytes and their CRC-32 first): the local player steps east (an
		// update, not deferred, one step, direction 4); no other active player; the 2046 inactive
		// ones skipped in one run (0, a count of 11 bits, 2045 more).
		byte[] update = new byte[31];
		CRC32 crc = new CRC32();
		crc.update(update, 0, 24);
		ByteBuffer.wrap(update).putInt(24, (int) crc.getValue());
		update[28] = bits(1, 1, 1, 0, 2, 1, 3, 4)[0];
		System.arraycopy(bits(1, 0, 2, 3, 11, 2045), 0, update, 29, 2);
		send(ItemOpcode.PLAYER_UPDATE, update);
		tickUntil(() -> ObjectDefinition5.sharedStore.pathXs[0] == 11);
		assertEquals(10, ObjectDefinition5.sharedStore.pathYs[0]);

		// No known npcs; npc 5 on level 0, 3 tiles east and 2 south of the local player, type 0;
		// then the end of the list.
		send(ItemOpcode.REFRESH_INTERFACES, bits(8, 0, 15, 5, 2, 0, 5, 3, 5, 32 - 2, 3, 2, 16, 0, 1, 0, 15, Config.NPC_END));
		tickUntil(() -> npcCount() == 1);
		NpcEntity npc = (NpcEntity) ((UiHelpers) client.npcTable.get(5)).payload;
		assertEquals(5, client.npcIndices[0]);
		assertEquals(14, npc.pathXs[0]);
		assertEquals(8, npc.pathYs[0]);
		assertSame(client.npcNodes[0].payload, npc);
		int updates = client.npcCycle;

		// One known npc, kept without a move.
		send(ItemOpcode.REFRESH_INTERFACES, bits(8, 1, 1, 0));
		tickUntil(() -> client.npcCycle != updates);
		assertEquals(1, npcCount());
		assertSame(npc, ((UiHelpers) client.npcTable.get(5)).payload);

		// The known npc queued for an update block (type 0), the end index; the block: flag 1, no
		// hits, one bar (a count byte offset by 128): type 0, duration 10, delay 0, width 255, the
		// target width 100 (128 less the byte).
		byte[] known = bits(8, 1, 1, 1, 2, 0, 15, Config.NPC_END);
		ByteArrayOutputStream block = new ByteArrayOutputStream();
		block.write(known);
		block.write(new byte[] {1, 0, (byte) 129, 0, 10, 0, (byte) 255, 28});
		send(ItemOpcode.REFRESH_INTERFACES, block.toByteArray());
		tickUntil(() -> npc.queue.getHead(0) != null);
		assertEquals(1, npcCount());
		assertEquals(14, client.gameState * 1628550475);

		// The zone (8, 8) of level 0; item 7, 5 of them, on its tile (1, 2); then item 7 removed there.
		send(ItemOpcode.SET_ZONE, new byte[] {1, 0, -1});
		send(ItemOpcode.ZONE_OBJ_ADD, new byte[] {0, 7, 0x12, 5, 0, 0, 0});
		tickUntil(() -> client.groundItems.get(10 << 14 | 9) != null);
		TextFormatter item = (TextFormatter) ((WidgetHolder) client.groundItems.get(10 << 14 | 9)).widgets.lastNodeOrNull(0);
		assertEquals(5, item.size * -101516725);
		send(ItemOpcode.ZONE_OBJ_DEL, new byte[] {0, 7, 128 - 0x12});
		tickUntil(() -> client.groundItems.get(10 << 14 | 9) == null);

		// A map rebuild (base tile 64, 64) is handed to the map loader (its thread not started).
		CollisionFlags.mapLoader = new MapLoader();
		send(ItemOpcode.REBUILD_STANDARD, new byte[] {0, 64, 0, 64});
		tickUntil(() -> !CollisionFlags.mapLoader.pending.isEmpty());
		CacheRequest rebuild = (CacheRequest) CollisionFlags.mapLoader.pending.getFirst();
		assertSame(FlagPair.ENABLED_ONLY, rebuild.owner);
		assertArrayEquals(new byte[] {0, 64, 0, 64}, rebuild.worldInfo.buffer);
		assertNotNull(client.connection.getStreamChecked(0));
	}

	/**
	 * A projectile of a zone update (PROJECTILE_FINE, from half tiles (2, 2) of the zone's tile
	 * (1, 1), 2 east) flies on the level of the zone that SET_ZONE names, here 1.
	 */
	@Test
	void aProjectileFliesOnTheLevelOfItsZone() throws Exception {
		// The spot animations' loader, as GameLoader makes it, on an archive whose index is not in.
		ObjectRegistry.staticFields = new ResourceCache5(client.gameMode, Logger.LABEL, unindexedArchive(), null);
		send(ItemOpcode.SET_ZONE, new byte[] {1, 1, -1});
		// No source or target, spot animation 1, heights 0, delays 0 and 30, slope 16, distance 64, no extra.
		send(ItemOpcode.ZONE_MAP_PROJECTILE_FINE, new byte[] {0x22, 0, 2, 0, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 30, 16, 0, 64, 0, 0});
		tickUntil(() -> client.projectiles.firstNode((byte) 0) != null);
		MovingActor projectile = ((ToggleCommand) client.projectiles.firstNode((byte) 0)).owner;
		client.projectiles.clear((short) 0);
		assertEquals(1, projectile.plane);
	}

	/**
	 * A projectile of a zone update (PROJECTILE_FINE) on a scene wider than it is long: from half
	 * tiles (18, 18), 60 half tiles east, within the scene's 104 by 20 tiles.
	 */
	@Test
	void aProjectileFliesAcrossAWideScene() throws Exception {
		WorldView scene = client.scene;
		client.scene = new WorldView(104, 20);
		try {
			ObjectRegistry.staticFields = new ResourceCache5(client.gameMode, Logger.LABEL, unindexedArchive(), null);
			send(ItemOpcode.SET_ZONE, new byte[] {1, 1, -1});
			send(ItemOpcode.ZONE_MAP_PROJECTILE_FINE, new byte[] {0x22, 0, 60, 0, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 30, 16, 0, 64, 0, 0});
			tickUntil(() -> client.projectiles.firstNode((byte) 0) != null);
			client.projectiles.clear((short) 0);
		} finally {
			client.scene = scene;
		}
	}

	/**
	 * A scene script's projectile (op 53) from its actor 0, a player, to tile (20, 10): the task
	 * queues it when the script runs it.
	 */
	@Test
	void aSceneProjectileFliesFromAnActorToATile() {
		ObjectRegistry.staticFields = new ResourceCache5(client.gameMode, Logger.LABEL, unindexedArchive(), null);
		ObjectRegistry.textures = new QuadFillFast[] {new QuadFillFast(new PacketBuffer(new byte[] {-1, -1}), 0)};
		// Op 53, at tick 0: actor 0, tile (20, 10), spot animation 1, width, rotation, 30 ticks, depth, scale.
		byte[] op = {53, 0, 0, 0, 0, 0, 20, 0, 10, 0, 1, 0, 0, 0, 0, 30, 0, 0, 0};
		ResourceCache5.decodeOperation(new PacketBuffer(op), 2041445795).onEvent((byte) 126);
		MovingActor projectile = ((ToggleCommand) client.projectiles.firstNode((byte) 0)).owner;
		client.projectiles.clear((short) 0);
		assertTrue(projectile.velocityX > 0);
	}

	/**
	 * An actor whose slot targets were cleared (rotations null) still holding a part's angle: the
	 * tick turns the part back to the actor's own angle and then drops the angles.
	 */
	@Test
	void anActorWithoutTargetsDropsItsPartAngles() {
		int[] parts = PoolConfig.sharedBuffer.modelIds;
		PoolConfig.sharedBuffer.modelIds = new int[1];
		try {
			ActorBase actor = ObjectDefinition5.sharedStore;
			actor.rotations = null;
			actor.dirRotations = new int[] {actor.mover.wrappedPos(0)};
			ParticleEmitter.faceTargets(actor, (short) -27295);
			assertNull(actor.dirRotations);
		} finally {
			PoolConfig.sharedBuffer.modelIds = parts;
		}
	}

	/** An opcode outside the table is a stream fault: in the game the connection is dropped for the reconnect (state 17). */
	@Test
	void unknownOpcodeDropsTheConnection() throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		writeOpcode(bytes, ItemOpcode.values().length);
		server.write(bytes.toByteArray());
		server.flush();
		tickUntil(() -> client.connection.getStreamChecked(0) == null);
		assertEquals(17, client.gameState * 1628550475);
	}

	/**
	 * The camera, 2560 south of tile (10, 10)'s centre and 2560 above the ground, turned by the
	 * camera-look packet (speed 0, factor 100) to that tile: it faces north (yaw 0), pitched down by
	 * 45 degrees (2048).
	 */
	@Test
	void theCameraTurnsToLookAtATile() throws Exception {
		int[] kept = {SpotEffect.counter, RenderContext2.sessionFlag, SceneObjectLocator.frameCounter, client.cameraMode};
		SpotEffect.counter = 5376 * -1450929153;
		RenderContext2.sessionFlag = -2560 * 1981554455;
		SceneObjectLocator.frameCounter = 2816 * 1771192977;
		try {
			send(ItemOpcode.CAMERA_LOOK, new byte[] {(byte) 128, 10, -10, 0, 0, 28});
			tickUntil(() -> client.cameraMode * 322058267 == 4);
			assertEquals(0, NumericDefinition.sceneX * -6418453, "yaw");
			assertEquals(2048, Kind.counter * -1105540725, "pitch");
		} finally {
			SpotEffect.counter = kept[0];
			RenderContext2.sessionFlag = kept[1];
			SceneObjectLocator.frameCounter = kept[2];
			client.cameraMode = kept[3];
		}
	}

	/**
	 * The friends list packet adds a friend; the script op 522 removes it: the list change is
	 * stamped with the cycle and the removal is sent (NetOpcodes.type83: the size byte, the name
	 * ending in 0).
	 */
	@Test
	void aFriendRemovedIsStampedAndSent() throws Exception {
		send(ItemOpcode.FRIENDS_LIST, new byte[] {0, 'b', 'o', 'b', 0, 0, 0, 0, 0, 0}); // not renamed, no previous name, world 0, rank 0, not flagged
		tickUntil(() -> client.friendCount * -1608795093 == 1);
		int[] sendSeeds = {5, 6, 7, 8};
		client.connection.handler = new Decoder(sendSeeds);
		int cycle = client.cycle;
		client.cycle = 1234 * inverse(1892272567);
		byte[] remove = ScriptMachineTest.script(ScriptMachineTest.PUSH_STRING, "bob", 522, 0, ScriptMachineTest.END, 0);
		HostPinger.runScript(ModelLoader7.decodeModel(remove, 0), 200000, GzipInflater.acquireStack((byte) 62), -1729746315);
		assertEquals(0, client.friendCount * -1608795093);
		assertEquals(1234, client.friendListCycle * 1892272567 * -1548038717);
		client.cycle = cycle;
		client.connection.flushPackets();
		DataInputStream in = new DataInputStream(fromClient);
		assertEquals(83, in.readUnsignedByte() - new Decoder(sendSeeds).nextKey(0) & 255);
		byte[] packet = new byte[5];
		in.readFully(packet);
		assertArrayEquals(new byte[] {4, 'b', 'o', 'b', 0}, packet);
	}

	/**
	 * In a friends chat channel (the server's channel packet fills its member list) the script op
	 * 643 sends the chat text as the friends-chat packet (NetOpcodes.type43: the size byte, the
	 * text ending in 0); out of a channel (an empty channel packet) it sends nothing.
	 */
	@Test
	void aFriendsChatMessageIsSentInAChannel() throws Exception {
		ByteArrayOutputStream channel = new ByteArrayOutputStream();
		channel.write("owner\0".getBytes(StandardCharsets.ISO_8859_1));
		channel.write(new byte[] {0, 0, 0, 0, 0, 0, 0, 0, 1, 0, 1}); // no display name, the channel's name (base 37), kick rank 0, one member
		channel.write("member\0".getBytes(StandardCharsets.ISO_8859_1));
		channel.write(new byte[] {0, 0, 8, 0}); // no display name, world 8, rank 0
		channel.write("World 8\0".getBytes(StandardCharsets.ISO_8859_1));
		send(ItemOpcode.FRIENDS_CHAT_CHANNEL, channel.toByteArray());
		tickUntil(() -> client.chatMembers != null);
		assertEquals("member", client.chatMembers[0].name);

		int[] sendSeeds = {5, 6, 7, 8};
		client.connection.handler = new Decoder(sendSeeds);
		byte[] say = ScriptMachineTest.script(ScriptMachineTest.PUSH_STRING, "hello", 643, 0, ScriptMachineTest.END, 0);
		HostPinger.runScript(ModelLoader7.decodeModel(say, 0), 200000, GzipInflater.acquireStack((byte) 62), -1729746315);
		client.connection.flushPackets();
		DataInputStream in = new DataInputStream(fromClient);
		Decoder cipher = new Decoder(sendSeeds);
		assertEquals(43, in.readUnsignedByte() - cipher.nextKey(0) & 255);
		byte[] packet = new byte[7];
		in.readFully(packet);
		assertArrayEquals(new byte[] {6, 'h', 'e', 'l', 'l', 'o', 0}, packet);

		send(ItemOpcode.FRIENDS_CHAT_CHANNEL, new byte[0]);
		tickUntil(() -> client.chatMembers == null);
		int pending = client.connection.pendingBytes;
		HostPinger.runScript(ModelLoader7.decodeModel(say, 0), 200000, GzipInflater.acquireStack((byte) 62), -1729746315);
		assertEquals(pending, client.connection.pendingBytes);
	}

	/**
	 * Clan settings (version 1: no ids, no names) of three members with ranks 0, 0 and 100: the
	 * last is the owner (rank 126). Removing the first moves the owner to index 1, and a rank
	 * change of the owner there is refused as before.
	 */
	@Test
	void theOwnerStaysProtectedAfterAMemberBeforeItLeaves() {
		PropertyList settings = new PropertyList(new PacketBuffer(new byte[] {1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 3, 0, 0, 0, 0, 0, 0, 0, 0, 0, 100}));
		settings.removeAt(0, -1010755497);
		assertEquals(-1, settings.setByteValue(1, (byte) 5, (byte) 0));
	}
}
