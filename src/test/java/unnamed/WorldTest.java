package unnamed;

import static org.junit.jupiter.api.Assertions.*;
import static unnamed.TestSetup.archive;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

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
}
