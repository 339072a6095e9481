/*
 * UTF-8 sizing, encoding and decoding for Java chars, plus several script operations on
 * ScriptState stacks. The size methods return exactly the byte count the put methods write, so
 * callers can allocate a buffer first and then encode into it. Decoding reads bytes into at most
 * one char each and replaces malformed, overlong, NUL and four-byte input with U+FFFD. The script
 * operations choose between a state's primary and secondary queue, or read client fields, and push
 * results onto intStack or objectStack.
 */
package unnamed;

public final class ScriptUtf8 {

	public static int seedCounter;

	static int activeIndex;

	/**
	 * Counts 1 byte for chars up to 127, 2 up to 2047 and 3 otherwise, treating each surrogate
	 * half as its own 3-byte char. For example, "é€" gives 2 + 3 = 5.
	 */
	public static int utf8Size(CharSequence charSequence) {
		int length = charSequence.length();
		int size = 0;
		for (int index = 0; index < length; index++) {
			char c = charSequence.charAt(index);
			if (c <= 127)
				size++;
			else if (c <= 2047)
				size += 2;
			else
				size += 3;
		}
		return size;
	}

	/**
	 * Gives the same count as utf8Size for every input.
	 */
	public static int encodedSize(CharSequence charSequence) {
		int length = charSequence.length();
		int size = 0;
		for (int index = 0; index < length; index++) {
			char c = charSequence.charAt(index);
			if (c <= 127)
				size++;
			else if (c <= 2047)
				size += 2;
			else
				size += 3;
		}
		return size;
	}

	/**
	 * Writes chars from offset using the same byte counts as utf8Size and returns the number
	 * written. The caller must leave that much room, or the write throws. Since & binds tighter
	 * than |, 'é' (233) becomes 192|3 = 195 and 128|41 = 169.
	 */
	public static int encodeUtf8At(byte[] data, int offset, CharSequence cs) {
		int len = cs.length();
		int j = offset;
		for (int i = 0; i < len; i++) {
			char c = cs.charAt(i);
			if (c <= 127) {
				data[j++] = (byte) c;
			} else if (c <= 2047) {
				data[j++] = (byte) (192 | c >> 6);
				data[j++] = (byte) (128 | c & 63);
			} else {
				// A char is at most 65535, so c >> 12 is at most 15 and the lead byte stays within
				// 224–239.
				data[j++] = (byte) (224 | c >> 12);
				data[j++] = (byte) (128 | c >> 6 & 63);
				data[j++] = (byte) (128 | c & 63);
			}
		}
		return j - offset;
	}

	ScriptUtf8() throws Throwable {
		try {
			throw new Error();
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception,
					"pq.<init>(" + ')');
		}
	}

	/**
	 * Produces the same bytes and return value as encodeUtf8At.
	 */
	public static int putUtf8(byte[] data, int offset, CharSequence chars) {
		int len = chars.length();
		int k = offset;
		for (int i = 0; i < len; i++) {
			char ch = chars.charAt(i);
			if (ch <= 127) {
				data[k++] = (byte) ch;
			} else if (ch <= 2047) {
				data[k++] = (byte) (192 | ch >> 6);
				data[k++] = (byte) (128 | (ch & 63));
			} else {
				data[k++] = (byte) (224 | ch >> 12);
				data[k++] = (byte) (128 | (ch >> 6 & 63));
				data[k++] = (byte) (128 | (ch & 63));
			}
		}
		return k - offset;
	}

	/**
	 * Produces the same bytes and return value as putUtf8.
	 */
	public static int putUtf8Copy(byte[] data, int offset, CharSequence cs) {
		int length = cs.length();
		int o = offset;
		for (int j = 0; j < length; j++) {
			char ch = cs.charAt(j);
			if (ch <= 127) {
				data[o++] = (byte) ch;
			} else if (ch <= 2047) {
				data[o++] = (byte) (192 | ch >> 6);
				data[o++] = (byte) (128 | (ch & 63));
			} else {
				data[o++] = (byte) (224 | ch >> 12);
				data[o++] = (byte) (128 | (ch >> 6 & 63));
				data[o++] = (byte) (128 | (ch & 63));
			}
		}
		return o - offset;
	}

	/**
	 * Sizes output at length chars because every branch consumes at least one byte and emits
	 * exactly one char. The String is then cut to the chars actually produced.
	 */
	public static String decodeUtf8(byte[] input, int offset, int length) {
		char[] output = new char[length];
		int count = 0;
		int index = offset;
		int end = offset + length;

		while (index < end) {
			int c0 = input[index++] & 255;
			int decoded;

			if (c0 < 128) {
				// A zero byte decodes to U+FFFD, so a NUL char written by the encoders does not
				// come back as NUL.
				decoded = (0 == c0) ? 65533 : c0;
			} else if (c0 < 192) {
				// A continuation byte with no lead byte consumes only itself.
				decoded = 65533;
			} else if (c0 < 224) {
				// If the continuation byte is missing or invalid, only the lead byte is consumed,
				// and the next byte is decoded on its own.
				if (index < end && 128 == (input[index] & 192)) {
					decoded = (c0 & 31) << 6
							| input[index++] & 63;
					// Overlong two-byte forms are rejected, for example C0 80 gives 0, which is
					// below 128 and so becomes U+FFFD with both bytes consumed. C3 A9 gives 3<<6 |
					// 41 = 233.
					if (decoded < 128)
						decoded = 65533;
				} else {
					decoded = 65533;
				}
			} else if (c0 < 240) {
				if (index + 1 < end && (input[index] & 192) == 128
						&& (input[1 + index] & 192) == 128) {
					decoded = (c0 & 15) << 12
							| (input[index++] & 63) << 6
							| input[index++] & 63;
					if (decoded < 2048)
						decoded = 65533;
				} else {
					decoded = 65533;
				}
			} else if (c0 < 248) {
				if (2 + index < end && 128 == (input[index] & 192)
						&& 128 == (input[index + 1] & 192)
						&& (input[2 + index] & 192) == 128) {
					// A complete four-byte sequence is consumed in full, and both branches below
					// yield a single U+FFFD.
					int part = (c0 & 7) << 18
							| (input[index++] & 63) << 12
							| (input[index++] & 63) << 6
							| input[index++] & 63;
					if (part >= 65536 && part <= 1114111)
						decoded = 65533;
					else
						decoded = 65533;
				} else {
					decoded = 65533;
				}
			} else {
				decoded = 65533;
			}

			output[count++] = (char) decoded;
		}

		return new String(output, 0, count);
	}

	/**
	 * Decodes exactly as decodeUtf8 does.
	 */
	public static String decodeUtf8Copy(byte[] input, int offset, int length) {
		char[] output = new char[length];
		int count = 0;
		int index = offset;
		int end = offset + length;

		while (index < end) {
			int c0 = input[index++] & 255;
			int decoded;

			if (c0 < 128) {
				decoded = (0 == c0) ? 65533 : c0;
			} else if (c0 < 192) {
				decoded = 65533;
			} else if (c0 < 224) {
				if (index < end && 128 == (input[index] & 192)) {
					decoded = (c0 & 31) << 6
							| input[index++] & 63;
					if (decoded < 128)
						decoded = 65533;
				} else {
					decoded = 65533;
				}
			} else if (c0 < 240) {
				if (index + 1 < end && (input[index] & 192) == 128
						&& (input[1 + index] & 192) == 128) {
					decoded = (c0 & 15) << 12
							| (input[index++] & 63) << 6
							| input[index++] & 63;
					if (decoded < 2048)
						decoded = 65533;
				} else {
					decoded = 65533;
				}
			} else if (c0 < 248) {
				if (2 + index < end && 128 == (input[index] & 192)
						&& 128 == (input[index + 1] & 192)
						&& (input[2 + index] & 192) == 128) {
					int part = (c0 & 7) << 18
							| (input[index++] & 63) << 12
							| (input[index++] & 63) << 6
							| input[index++] & 63;
					if (part >= 65536 && part <= 1114111)
						decoded = 65533;
					else
						decoded = 65533;
				} else {
					decoded = 65533;
				}
			} else {
				decoded = 65533;
			}

			output[count++] = (char) decoded;
		}

		return new String(output, 0, count);
	}

	/**
	 * Uses secondaryQueue when the state is ready and primaryQueue otherwise. It then passes the
	 * chosen Location's currentEntry and owner to SystemInfo.applyConfig.
	 */
	static final void applyLocationConfig(ScriptState scriptstate, byte guard) {
		try {
			Location location;
			if (scriptstate.ready) {
				if (guard == 0)
					throw new IllegalStateException();
				location = scriptstate.secondaryQueue;
			} else
				location = scriptstate.primaryQueue;
			Location selected = location;
			SystemInfo.applyConfig(selected.currentEntry,
					selected.owner, false, 1, scriptstate, -2092276213);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception,
					"pq.hv(" + ')');
		}
	}

	/**
	 * Pushes the entry count from client.subInterfaces, plus one when rootInterface (scaled) is
	 * not -1.
	 */
	static final void pushClientValue(ScriptState scriptstate, int guard) {
		try {
			int value = client.subInterfaces.countEntriesChecked((byte) 36);
			if (-1 != -1198399587 * client.rootInterface) {
				if (guard == 1091221094)
					return;
				value++;
			}
			scriptstate.intStack[(scriptstate.stackTop -= 1447397981)
					* -2092276213 - 1] = value;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception,
					"pq.alq(" + ')');
		}
	}

	/**
	 * Pushes targetOffset minus baseOffset, each multiplied by its own constant before
	 * subtracting.
	 */
	static final void pushClientDifference(ScriptState scriptstate, int dummy) {
		try {
			scriptstate.intStack[(scriptstate.stackTop -= 1447397981)
					* -2092276213 - 1] = (-1812917289 * client.targetOffset
					- -1942856541 * client.baseOffset);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception,
					"pq.ahp(" + ')');
		}
	}

	/**
	 * Reads two adjacent intStack values, first and second, and picks a queue the same way
	 * applyLocationConfig does.
	 */
	static final void popLocationCheck(ScriptState scriptstate, int guard) {
		try {
			scriptstate.stackTop -= 1400171334;
			int first = (scriptstate.intStack[scriptstate.stackTop * -2092276213]);
			int second = scriptstate.intStack[(1 + (-2092276213 * scriptstate.stackTop))];
			Location location;
			if (scriptstate.ready) {
				if (guard == 581482928)
					for (;;) {
					}
				location = scriptstate.secondaryQueue;
			}
			else
				location = scriptstate.primaryQueue;
			// Pushes 1 only when second is not -1 and selectAt accepts the pair. Because of
			// short-circuiting, selectAt is never called when second is -1.
			scriptstate.intStack[((scriptstate.stackTop -= 1447397981)
					* -2092276213 - 1)] = -1 != second
					&& location.selectAt(first, second, -692740665) ? 1 : 0;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception,
					"pq.bj(" + ')');
		}
	}

	/**
	 * Uses an intStack value as an index into camera.entries and pushes that entry's text onto
	 * objectStack. An index outside the array throws.
	 */
	static final void pushArchiveField(ScriptState scriptstate, byte dummy) {
		try {
			int index = (scriptstate.intStack[(scriptstate.stackTop -= -1447397981)
					* -2092276213]);
			scriptstate.objectStack[(scriptstate.objectTop -= 123197377)
					* 880789439 - 1] = (scriptstate.camera.entries[index].text);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception,
					"pq.yw(" + ')');
		}
	}

	/**
	 * A popped value of exactly 1 enables the view, and any other value disables it. Both mapData
	 * and worldMap then get mode 2 when enabled or 1 when disabled, in that order, before
	 * absentOp, saveClientLog and clearing sentInit.
	 */
	static final void resetViewState(ScriptState scriptstate, int guard) {
		try {
			boolean enabled;
			if (1 == (scriptstate.intStack[(scriptstate.stackTop -= -1447397981)
					* -2092276213])) {
				if (guard == 127414002)
					for (;;) {
					}
				enabled = true;
			} else
				enabled = false;
			int mapMode;
			if (enabled) {
				if (guard == 127414002)
					return;
				mapMode = 2;
			} else
				mapMode = 1;
			ScaleMode.sharedCache.handleInput(
					(ScaleMode.sharedCache.mapData),
					mapMode, -49274820);
			int worldMode;
			if (enabled) {
				if (guard == 127414002)
					throw new IllegalStateException();
				worldMode = 2;
			} else
				worldMode = 1;
			ScaleMode.sharedCache.handleInput(
					(ScaleMode.sharedCache.worldMap),
					worldMode, -284117721);
			ScriptOps.absentOp((byte) 20);
			StringUtil.saveClientLog(-1357361472);
			client.sentInit = false;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "pq.aii(" + ')');
		}
	}
}
