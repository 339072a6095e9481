/*
 * Writes and reads Huffman-coded strings in a PacketBuffer through the shared streamCodec, and
 * also holds a few ScriptState steps and a session restore. A string is written as its CP-1252
 * bytes: first a smart-encoded byte count, then the codec's compressed bytes; readStringSafe reads
 * this layout back. streamCodec must be set through setStreamCodec before any of these calls run.
 * restoreSession loads a stored token and key, then either starts a login with the token or stops
 * when the token is negative.
 */
package unnamed;

public class StreamHelper {
	static HuffmanCodec streamCodec;
	public static StorageBackend gameTimer;

	/**
	 * Encodes the text as CP-1252, not UTF-8. It returns the number of bytes written, count prefix
	 * included; for example, a one-byte prefix plus 3 compressed bytes returns 4. A null
	 * streamCodec throws out of this method.
	 */
	public static int writeUtf8(PacketBuffer packetBuffer, String string) {
		int start = packetBuffer.position * 521316195;
		byte[] bytes = ByteSource.encodeCp1252(string, -1242288268);
		packetBuffer.writeSmartChecked(bytes.length, 2135938659);
		// encode returns the compressed size. Adding it to position keeps the next write from
		// landing on top of these bytes.
		packetBuffer.position += streamCodec.encode(bytes, 0, bytes.length, packetBuffer.buffer, 521316195 * packetBuffer.position, 16711935) * -1469312437;
		return packetBuffer.position * 521316195 - start;
	}

	public static void setStreamCodec(HuffmanCodec codec) {
		streamCodec = codec;
	}

	StreamHelper() throws Throwable {
		try {
			throw new Error();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "eh.<init>(" + ')');
		}
	}

	/**
	 * Behaves exactly like writeUtf8.
	 */
	public static int writeUtf8Copy(PacketBuffer packetBuffer, String string) {
		int start = packetBuffer.position * 521316195;
		byte[] bytes = ByteSource.encodeCp1252(string, -1982020829);
		packetBuffer.writeSmartChecked(bytes.length, 2144400612);
		packetBuffer.position += streamCodec.encode(bytes, 0, bytes.length, packetBuffer.buffer, 521316195 * packetBuffer.position, 16711935) * -1469312437;
		return packetBuffer.position * 521316195 - start;
	}

	/**
	 * Delegates to TrackPlayer.readString with a 32767 length limit.
	 */
	public static String readString(PacketBuffer packetBuffer) {
		return TrackPlayer.readString(packetBuffer, 32767, (byte) 57);
	}

	/**
	 * The length is capped at maxLength; for example, a prefix of 300 with a maxLength of 80
	 * decodes 80 characters. Any Exception, including a NullPointerException from a null
	 * streamCodec, returns the fixed string "Cabbage" instead of propagating.
	 */
	static String readStringSafe(PacketBuffer packetBuffer, int maxLength) {
		try {
			int length = packetBuffer.readSmartShift(1285236677);
			if(length > maxLength) {
				length = maxLength;
			}

			byte[] bytes = new byte[length];
			packetBuffer.position += streamCodec.decode(packetBuffer.buffer, packetBuffer.position * 521316195, bytes, 0, length, (byte) -35) * -1469312437;
			return ScriptState.decodeCp1252(bytes, 0, length, -1301405272);
		} catch (Exception e) {
			return "Cabbage";
		}
	}

	/**
	 * Uses the two top int slots: the lower sets boundsMax and the upper sets boundsMin.
	 * ActorUpdater.invalidate is called only after both are stored.
	 */
	static final void setSizeFromStack(Context context, ScriptEntryList entryList, ScriptState state, int guard) {
		try {
			state.stackTop -= 1400171334;
			context.boundsMax = state.intStack[-2092276213 * state.stackTop] * 500894401;
			context.boundsMin = state.intStack[1 + state.stackTop * -2092276213] * -1161048373;
			ActorUpdater.invalidate(context, (byte) -2);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "eh.fa(" + ')');
		}
	}

	/**
	 * Pushes what Compass.measureFrameRate returns for the shared camera's height, with 200 as its
	 * second argument.
	 */
	static final void pushSettingValue(ScriptState state, int guard) {
		try {
			state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = Compass.measureFrameRate(ScaleMode.sharedCache.camera.getHeight(508665875), 200, (byte) 18);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "eh.aku(" + ')');
		}
	}

	/**
	 * loginStage and PropertyReader.cache are set first, so both changes hold even when the method
	 * returns false.
	 */
	static boolean restoreSession(int guard) {
		try {
			LoginController.loginStage = 163324511;
			PropertyReader.cache = client.lobbyConnection;
			if(client.sessionData != null) {
				if(guard == -1838484352) {
					throw new IllegalStateException();
				}
				// Reads two big-endian longs from sessionData, the token first and then the key,
				// so sessionData must hold at least 16 bytes.
				PacketBuffer buffer = new PacketBuffer(client.sessionData);
				StateRegistry.sessionToken = buffer.readLongBE(1386369117) * 5904919082978776009L;
				StateRegistry.sessionKey = buffer.readLongBE(1476864607) * -8753846921649089509L;
			}

			// A negative token sets input state 35 and returns false. Otherwise the result of
			// ExpiringCache.setLoginCredentials is returned, called with two empty strings and the
			// token.
			if(-5424319516987853191L * StateRegistry.sessionToken < 0L) {
				if(guard == -1838484352) {
					while (true) {}
				}
				ViewportManager.setInputState(35, 1024353581);
				return false;
			} else {
				return ExpiringCache.setLoginCredentials(false, true, "", "", -5424319516987853191L * StateRegistry.sessionToken);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "eh.d(" + ')');
		}
	}
}
