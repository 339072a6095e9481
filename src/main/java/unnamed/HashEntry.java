/*
 * Decodes a byte array into parallel per-entry arrays (kind, flag, rank and a variable-length int
 * list) and also hosts a static routine that draws the debug text overlay. The constructor reads
 * the buffer strictly in field-major order, so every array is filled in one pass before the next
 * begins. The overlay reads shared client, connection, memory and cache state and draws one line
 * per metric, each 15 pixels below the last.
 */
package unnamed;

public class HashEntry extends LinkedNode {

	public static final int KIND_NINE = 9;

	public static final int KIND_TWO = 2;

	public static final int KIND_TEN = 10;

	public static final int KIND_FIVE = 5;

	public static final int KIND_ONE = 1;

	static final int LEGACY_KIND = 6;

	public static final int KIND_SEVEN = 7;

	public static final int KIND_EIGHT = 8;

	public static final int KIND_ZERO = 0;

	public static final int KIND_THREE = 3;

	int seed;

	int count;

	int[] kinds;

	int[][] entries;

	boolean[] flags;

	int[] ranks;

	/**
	 * Draws the debug lines (fps, memory, game and lobby traffic, off-heap size, cache progress)
	 * only while client.displayFps is set. The first line is 15 pixels below y and each further
	 * line is 15 lower. Yellow (-256) is normal and red (-65536) marks a crossed threshold.
	 */
	static void drawDebugOverlay(int x, int y, Context context, int check) {
		try {
			int drawX = x + 205431843 * context.topOffset;
			int drawY = y + 15;
			// The caller must pass 922916794 as check; any other value stops the overlay before
			// anything is drawn.
			if (client.displayFps) {
				if (check != 922916794)
					return;
				int color = -256;
				if (-239578523 * client.fps < 20) {
					if (check != 922916794)
						throw new IllegalStateException();
					color = -65536;
				}
				TextRenderer.sharedTarget.drawString("Fps:" + -239578523 * client.fps, drawX, drawY, color, -1, (byte) 76);
				drawY += 15;
				Runtime runtime = Runtime.getRuntime();
				// Used memory is total minus free, both in KB, so the line reads used/total.
				long totalKb = runtime.totalMemory() / 1024L;
				long usedKb = totalKb - runtime.freeMemory() / 1024L;
				color = -256;
				// 262144 KB is 256 MB; above that the memory line turns red.
				if (usedKb > 262144L) {
					if (check != 922916794)
						while (true) {
						}
					color = -65536;
				}
				TextRenderer.sharedTarget.drawString("Mem:" + usedKb + "/" + totalKb + "k", drawX, drawY, color, -1, (byte) 98);
				drawY += 15;
				long gamePing = client.connection.writer.getCounter((byte) 36);
				String pingText = "N/A";
				// getCounter returning -1 means there is no reading, so the ping shows N/A.
				if (gamePing != -1L) {
					if (check != 922916794)
						while (true) {
						}
					pingText = gamePing + "ms";
					if (gamePing > 500L) {
						if (check != 922916794)
							while (true) {
							}
						// Over 500 ms, only the ping text is wrapped in a red tag (16711680 is
						// 0xFF0000) and a closing yellow tag, so the rest of the line stays
						// yellow.
						pingText = Widget3D.colorTag(16711680, (byte) 16) + pingText + Widget3D.colorTag(16776960, (byte) 16);
					}
				}
				TextRenderer.sharedTarget.drawString("Game: In:" + 1716187275 * client.connection.lastTickBytes + "B/s " + "Out:" + 434846863 * client.connection.lastSentBytes + "B/s " + "Ping:" + pingText, drawX, drawY, -256, -1, (byte) 38);
				drawY += 15;
				// The lobby line repeats the game-line logic against lobbyConnection, with the
				// same N/A and 500 ms rules.
				long lobbyPing = client.lobbyConnection.writer.getCounter((byte) 124);
				pingText = "N/A";
				if (lobbyPing != -1L) {
					if (check != 922916794)
						return;
					pingText = lobbyPing + "ms";
					if (lobbyPing > 500L) {
						if (check != 922916794)
							return;
						pingText = Widget3D.colorTag(16711680, (byte) 16) + pingText + Widget3D.colorTag(16776960, (byte) 16);
					}
				}
				TextRenderer.sharedTarget.drawString("Lobby: In:" + client.lobbyConnection.lastTickBytes * 1716187275 + "B/s " + "Out:" + 434846863 * client.lobbyConnection.lastSentBytes + "B/s " + "Ping:" + pingText, drawX, drawY, -256, -1, (byte) 53);
				drawY += 15;
				int offHeapKb = Widget3D.sharedBuffer.getOffHeapSize() / 1024;
				FontRenderer font = TextRenderer.sharedTarget;
				String offHeapText = "Offheap:" + offHeapKb + "k";
				int offHeapY = drawY;
				int offHeapColor = -256;
				// Off-heap use over 65536 KB (64 MB) turns the line red.
				if (offHeapKb > 65536) {
					if (check != 922916794)
						while (true) {
						}
					offHeapColor = -65536;
				}
				font.drawString(offHeapText, drawX, offHeapY, offHeapColor, -1, (byte) 49);
				drawY += 15;
				int total = 0;
				int loaded = 0;
				int verified = 0;
				// Null slots in SpotEffect.models are skipped, so only loaded models add to the
				// totals.
				for (int index = 0; index < SpotEffect.models.length; index++) {
					if (check != 922916794)
						throw new IllegalStateException();
					if (null != SpotEffect.models[index]) {
						total += SpotEffect.models[index].getCount(-916653209);
						loaded += SpotEffect.models[index].getPendingSize(-1142682602);
						verified += SpotEffect.models[index].getValidBlocks(680977794);
					}
				}
				// A zero total gives 0 instead of dividing by zero; for example, total 200, loaded
				// 150 and verified 50 give 7500 hundredths, shown as 75.00, and a verified percent
				// of 25.
				int verifiedPercent = total == 0 ? 0 : 100 * verified / total;
				// Hundredths of a percent, shown with two decimals.
				int loadedHundredths = total == 0 ? 0 : 10000 * loaded / total;
				String cacheText = ("Cache:" + TextUtils.formatNumber(loadedHundredths, 2, true, Logger.LABEL) + "% (" + verifiedPercent + "%)");
				// The cache line is drawn with PingWorker.logger rather than the shared target and
				// advances only 12 pixels.
				PingWorker.logger.drawString(cacheText, drawX, drawY, -256, -1, (byte) 75);
				drawY += 12;
			}
		} catch (RuntimeException e) {
			// Runtime failures are rethrown through ErrorWrapper tagged with this method's label.
			throw ErrorWrapper.wrap(e, "abl.kw(" + ')');
		}
	}

	HashEntry(int seedValue, byte[] data) {
		try {
			seed = seedValue * -1423117965;
			PacketBuffer buffer = new PacketBuffer(data);
			// The first byte is the entry count, so at most 255 entries; every loop below is bound
			// by the same product used to size the arrays.
			count = (buffer.readUnsignedByte(-1706442307) * -1957399039);
			kinds = new int[51350017 * count];
			entries = new int[51350017 * count][];
			flags = new boolean[51350017 * count];
			ranks = new int[51350017 * count];
			// Stream layout after the count: count kind bytes, count flag bytes, count unsigned
			// shorts, count length bytes, then all list bytes. For example, a count of 2 consumes
			// 2 + 2 + 4 + 2 bytes plus the two lengths.
			for (int index = 0; index < 51350017 * count; index++) {
				kinds[index] = buffer.readUnsignedByte(-1188321710);
				// Kind 6 is read as kind 2.
				if (6 == kinds[index])
					kinds[index] = 2;
			}
			for (int index = 0; index < 51350017 * count; index++)
				flags[index] = buffer.readUnsignedByte(-660255776) == 1;
			for (int index = 0; index < 51350017 * count; index++)
				ranks[index] = buffer.readUnsignedShort(86261097);
			for (int index = 0; index < 51350017 * count; index++)
				entries[index] = new int[buffer.readUnsignedByte(2078158597)];
			for (int index = 0; index < 51350017 * count; index++) {
				for (int slot = 0; slot < entries[index].length; slot++)
					entries[index][slot] = buffer.readUnsignedByte(1590840973);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "abl.<init>(" + ')');
		}
	}

}
