/*
 * Declares an abstract socket-backed byte stream with read, write, availability and close
 * operations, and five static factories that each construct a SocketConnection from a socket and
 * an int. The class also holds static archive and cache fields and unrelated static routines.
 * logLine writes timestamped lines to a console buffer and an optional log stream, resizeView maps
 * a point inside a letterboxed view to map coordinates, and readPlayerList decodes the initial
 * bit-packed player positions into PlayerSync tables. The script operations pop or push values on
 * a ScriptState.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;
import java.util.Date;

public abstract class SocketStream {

	public static StorageBackend titleArchive;
	public static ItemCache keyStore;
	public static StorageBackend configArchive;

	public abstract int readChunk(byte[] buffer, int offset, int length, int xa) throws IOException;

	public abstract boolean awaitData(int length, int xa) throws IOException;

	/**
	 * All five factory methods have identical bodies; the int is passed straight to the
	 * SocketConnection constructor.
	 */
	public static SocketStream wrapSocket(Socket socket, int timeout) throws IOException {
		return new SocketConnection(socket, timeout);
	}

	public abstract void writeMarker(byte marker);

	public abstract void writeBytes(byte[] bytes, int offset, int length, byte xa) throws IOException;

	public abstract void writeFlag(byte flag);

	SocketStream() {
		try {
		} catch (RuntimeException runtime) {
			throw ErrorWrapper.wrap(runtime, "nl.<init>(" + ')');
		}
	}

	public abstract void closeSocket();

	public static SocketStream connectSocket(Socket socket, int timeout) throws IOException {
		return new SocketConnection(socket, timeout);
	}

	public abstract void flushOutput();

	public abstract int readByte() throws IOException;

	public abstract int readFully(byte[] buffer, int offset, int length) throws IOException;

	public abstract int readAvailable(byte[] bytes, int offset, int length) throws IOException;

	public abstract int readSome(byte[] bytes, int offset, int length) throws IOException;

	public abstract boolean isClosed(int xa) throws IOException;

	public abstract int peekBytes(byte[] bytes, int offset, int length) throws IOException;

	public abstract void sendBytes(byte[] bytes, int offset, int length) throws IOException;

	public abstract boolean hasPending(int xa) throws IOException;

	public abstract int available(int xa) throws IOException;

	public abstract void discard();

	public abstract void reconnect();

	public abstract int readCount(byte[] buffer, int offset, int length) throws IOException;

	public static SocketStream openStream(Socket socket, int unused) throws IOException {
		return new SocketConnection(socket, unused);
	}

	public static SocketStream createStream(Socket socket, int unused) throws IOException {
		return new SocketConnection(socket, unused);
	}

	public static SocketStream makeStream(Socket socket, int unused) throws IOException {
		return new SocketConnection(socket, unused);
	}

	public abstract boolean isOpen(int xa) throws IOException;

	static final void execArrayStore(ScriptState state, int dummy) {
		try {
			int index = state.indexes[state.seed * 1416161949];
			// objectTop is adjusted before the read, and the object is cast to String, so a
			// non-String value throws a ClassCastException that the catch wraps.
			String value = (String) state.objectStack[(state.objectTop -= -123197377) * 880789439];
			state.stringStack[index] = value;
		} catch (RuntimeException runtime) {
			throw ErrorWrapper.wrap(runtime, "nl.ah(" + ')');
		}
	}

	public static void logLine(String message, int randomCheck) {
		try {
			// When consoleLines is null, initStatics runs first for the expected randomCheck
			// value; any other value returns without logging.
			if (null == client.consoleLines) {
				if (randomCheck != 1268068366) {
					return;
				}
				WorldEntity.initStatics(-743446551);
			}
			CalendarHolder.calendar.setTime(new Date(Clock.now(1950794079)));
			// Calendar fields 11, 12 and 13 are HOUR_OF_DAY, MINUTE and SECOND. Each is written as
			// tens digit then units digit, so 9:05:07 becomes "09:05:07".
			int hours = CalendarHolder.calendar.get(11);
			int minutes = CalendarHolder.calendar.get(12);
			int seconds = CalendarHolder.calendar.get(13);
			String spacer = Integer.toString(hours / 10) + hours % 10 + ":" + minutes / 10 + minutes % 10 + ":"
					+ seconds / 10 + seconds % 10;
			// Each line of a multi-line message becomes its own console entry, and every entry
			// carries the same timestamp.
			String[] lines = VarCondition.splitString(message, '\n', -1028009130);
			for (int lineIndex = 0; lineIndex < lines.length; lineIndex++) {
				if (randomCheck != 1268068366) {
					while (true) {
					}
				}
				// Shifts existing lines down by one slot, from the line count toward index 1, so
				// the newest line is always written to index 0.
				for (int lineIndex2 = -583545403 * client.consoleLineCount; lineIndex2 > 0; lineIndex2--) {
					if (randomCheck != 1268068366) {
						throw new IllegalStateException();
					}
					client.consoleLines[lineIndex2] = client.consoleLines[lineIndex2 - 1];
				}
				client.consoleLines[0] = spacer + ": " + lines[lineIndex];
				if (null != PathWalker.logStream) {
					// Write failures on the log stream are ignored, so the console update goes
					// ahead anyway.
					try {
						PathWalker.logStream
								.write(ByteSource.encodeCp1252(client.consoleLines[0] + "\n", -269735396));
					} catch (IOException ioexception) {
						/* empty */
					}
				}
				// The count grows only while it stays below length minus 1. After that, each new
				// line overwrites the last slot through the shift, so the oldest line drops off,
				// and consoleScroll is lowered only while the count is still growing and the
				// scroll is positive.
				if (-583545403 * client.consoleLineCount < client.consoleLines.length - 1) {
					if (randomCheck != 1268068366) {
						while (true) {
						}
					}
					client.consoleLineCount += 1824401677;
					if (client.consoleScroll * 1994849793 > 0) {
						if (randomCheck != 1268068366) {
							throw new IllegalStateException();
						}
						client.consoleScroll -= 182648319;
					}
				}
			}
		} catch (RuntimeException runtime) {
			throw ErrorWrapper.wrap(runtime, "nl.u(" + ')');
		}
	}

	static final void execCacheLookup(ScriptState state, byte dummy) {
		try {
			// As in execCursorCount, the opposite-signed adjustments leave stackTop unchanged, and
			// the result replaces the popped value.
			state.stackTop -= -1447397981;
			int value = state.intStack[state.stackTop * -2092276213];
			int result = ScaleMode.sharedCache.cacheOption.evaluate(value, (byte) -26);
			state.stackTop -= 1447397981;
			state.intStack[state.stackTop * -2092276213 - 1] = result;
		} catch (RuntimeException runtime) {
			throw ErrorWrapper.wrap(runtime, "nl.apc(" + ')');
		}
	}

	static void resizeView(int x, int y, int width, int height, byte guard) {
		try {
			// Fits a map of aspect mapHeight/mapWidth inside the width by height box. A ratio
			// below 1 shrinks the target height, otherwise the target width shrinks, and the
			// leftover space is split evenly on both sides.
			float ratio = (float) Viewport.mapHeight / Viewport.mapWidth;
			int targetWidth = width;
			int targetHeight = height;
			if (ratio < 1.0F) {
				if (guard != 6) {
					while (true) {
					}
				}
				targetHeight = (int) (ratio * width);
			} else {
				targetWidth = (int) (height / ratio);
			}
			// Example: a 200 by 100 map in a 400 by 400 box gives targetHeight 200. A point at
			// (200, 200) gives offsets (200, 100), centerX 200*200/400 = 100 and centerY 100 -
			// 100*100/200 = 50, before scaling.
			int offsetX = x - (width - targetWidth) / 2;
			int offsetY = y - (height - targetHeight) / 2;
			client.centerX = offsetX * Viewport.mapWidth / targetWidth * 345765989;
			// The y value is measured up from the bottom: Viewport.mapHeight minus the scaled offset.
			client.centerY = (-1840834593 * (Viewport.mapHeight - Viewport.mapHeight * offsetY / targetHeight));
			Viewport.targetX = -1162166083;
			Viewport.targetY = -1781696889;
			// Runs last, so it sees the center values just written.
			OperandDecoder.clampScrollPosition(-1484225830);
		} catch (RuntimeException runtime) {
			throw ErrorWrapper.wrap(runtime, "nl.cs(" + ')');
		}
	}

	/**
	 * Reads the player list from a bit buffer, initializing player slots and info.
	 *
	 * @param bits the BitBuffer to read from
	 */
	static final void readPlayerList(BitBuffer bits, int unused) {
		try {
			// Bit access has to start before any readBits call and is finished after the last
			// read.
			bits.startBitAccess((short) -18092);
			// Read local player index
			int localpIndex = client.localPlayerIndex * 1421396821;
			ResourceEntry[] playerArray = client.players;
			// A new entry replaces the local player's slot on each call and is also stored as
			// ObjectDefinition5.sharedStore.
			ResourceEntry resourceEntry = new ResourceEntry(client.scene.getLocManager(-473593340));
			playerArray[localpIndex] = resourceEntry;
			ObjectDefinition5.sharedStore = resourceEntry;
			resourceEntry.index = -1953282579 * localpIndex;
			// The packed integer includes:
			// [plane: 2 bits][x: 14 bits][y: 14 bits]
			int packed = bits.readBits(30, -30667240);
			// Example: (1 << 28) + (3200 << 14) + 3200 decodes to plane 1, x 3200 and y 3200.
			byte plane = (byte) (packed >> 28); // highest 2 bits
			int x = (packed >> 14) & 0x3FFF; // next 14 bits
			int y = packed & 0x3FFF; // lowest 14 bits
			// Make coordinates relative to the region base
			PackedPosition bounds = client.scene.getBase((byte) 1);
			resourceEntry.pathXs[0] = x - (bounds.x * -775275395);
			resourceEntry.pathYs[0] = y - (bounds.y * 150589539);
			// Position resource entry in world
			resourceEntry.setPosition((resourceEntry.pathXs[0] << 9) + (resourceEntry.getFacing((byte) 42) << 8),
					resourceEntry.getSnapshot().stateB.posY,
					(resourceEntry.pathYs[0] << 9) + (resourceEntry.getFacing((byte) 87) << 8));
			// Store plane/level
			resourceEntry.layer = resourceEntry.plane = plane;
			ResourceCache.cachedCount = (plane * 1911562311);
			// Raise the level when the tile flag is set
			if (client.scene.getTileSettings(952443246).isBridge(resourceEntry.pathXs[0],
					resourceEntry.pathYs[0], (byte) 0)) {
				if (unused != -1101071558) {
					while (true) {
					}
				}
				resourceEntry.layer++;
			}
			// If a previous cached player exists for this slot, refresh its data
			if (null != PlayerSync.playerCaches[localpIndex]) {
				resourceEntry.decodeAppearance(PlayerSync.playerCaches[localpIndex], (byte) 111);
			}
			// Mark this slot as active in "active"/"inactive" player slots array
			PlayerSync.activeCount = 0;
			PlayerSync.activeIndices[(PlayerSync.activeCount += 300835931) * -646435885 - 1] = localpIndex;
			PlayerSync.updateFlags[localpIndex] = 0;
			PlayerSync.inactiveCount = 0;
			// Read all other players
			for (int playerIndex = 1; playerIndex < 2048; ++playerIndex) {
				if (unused != -1101071558) {
					return;
				}
				if (localpIndex == playerIndex) {
					if (unused != -1101071558) {
						return;
					}
					continue;
				}
				int otherPacked = bits.readBits(18, -1565821892);
				// Format: [plane: 2 bits][x: 8 bits][y: 8 bits]
				int opPlane = otherPacked >> 16;
				int opX = (otherPacked >> 8) & 0xFF;
				int opY = otherPacked & 0xFF;
				// Repacks the fields in the local player's layout, plane << 28 | x << 14 | y, so
				// plane 1, x 50, y 60 gives (1 << 28) + (50 << 14) + 60.
				int absX = (opX << 14) + (opPlane << 28) + opY;
				// Create and initialize player info structure in inactive/unused slot
				ScriptOps7 playerInfo = new ScriptOps7();
				PlayerSync.playerInfos[playerIndex] = playerInfo;
				playerInfo.valueIndex = absX * 153911179;
				playerInfo.toIndex = 0;
				playerInfo.fromIndex = -1865287639;
				playerInfo.changed = false;
				playerInfo.hidden = false;
				// Track this as inactive
				PlayerSync.inactiveIndices[(PlayerSync.inactiveCount += 1234310657) * 944892417 - 1] = playerIndex;
				PlayerSync.updateFlags[playerIndex] = 0;
			}
			bits.finishBitAccess(1737230760);
		} catch (RuntimeException runtime) {
			throw ErrorWrapper.wrap(runtime, "nl.v(" + ')');
		}
	}
}
