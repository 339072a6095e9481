/*
 * Converts names to and from base-37 longs: encodeName and hashName map letters case-insensitively
 * to 1–26, digits to 27–36 and other characters to 0, and decodeName rebuilds a capitalised name
 * from such a value using the alphabet table. The cleanText methods pass a string through
 * IntArrayMatcher.encodeBase37 and ConfigKind.decodeName and give "" in place of null. Small
 * static helpers for PingService shutdown, a script stack operation and viewport offsets sit
 * alongside.
 */
package unnamed;

public final class NameEncoder {
    /** The y offset the dragged component was to be drawn at (written * 1928039881, read * -2048385927). */
    static int dragBaseY;


	static final char[] alphabet;
	static long[] powers37;
	static int counter;

	static {
		alphabet = new char[] { '_', 'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'i', 'j', 'k', 'l', 'm', 'n', 'o', 'p', 'q', 'r', 's', 't', 'u', 'v', 'w', 'x', 'y', 'z',
				'0', '1', '2', '3', '4', '5', '6', '7', '8', '9' };
		powers37 = new long[12];
		for (int i = 0; i < powers37.length; ++i) {
			powers37[i] = (long) Math.pow(37.0D, i);
		}

	}
	
	// Turns a base-37 value back into a display name; '_' capitalises the previous letter and becomes a non-breaking space.
	public static String decodeName(long hash) {
		if (hash <= 0L || hash >= 6582952005840035281L) {
			return null;
		}

		// A lowest base-37 digit of 0 would mean a trailing '_', which encodeName never produces
		// because it strips such digits.
		if (hash % 37L == 0L) {
			return null;
		}

		int i = 0;

		for (long copy = hash; copy != 0L; copy /= 37L) {
			++i;
		}

		StringBuilder builder = new StringBuilder(i);
		while (hash != 0L) {
			long prev = hash;
			hash /= 37L;
			// prev - 37 * hash equals prev % 37, the lowest digit, so characters arrive last-first
			// and the builder is reversed at the end.
			char c = alphabet[(int) (prev - 37L * hash)];
			if ('_' == c) {
				// The character appended just before is the one that follows the space in the
				// final name; the divisibility check above guarantees the builder is not empty
				// here.
				int index = builder.length() - 1;
				builder.setCharAt(index, Character.toUpperCase(builder.charAt(index)));
				c = 160;
			}

			builder.append(c);
		}

		builder.reverse();
		// Example: 39 = 1 * 37 + 2 yields 'b' then 'a', which is reversed to "ab" and returned as
		// "Ab".
		builder.setCharAt(0, Character.toUpperCase(builder.charAt(0)));

		return builder.toString();
	}
	
	/**
	 * Each character shifts the value one base-37 place. Example: "a b" gives (1 * 37 + 0) * 37 +
	 * 2 = 1371. Once the value reaches the limit, the rest of the input is ignored. Empty or fully
	 * unmapped input returns 0.
	 */
	static long encodeName(CharSequence string) {
		long hash = 0L;
		int length = string.length();
		for (int i = 0; i < length; ++i) {
			hash *= 37L;
			char c = string.charAt(i);
			if (c >= 'A' && c <= 'Z') {
				hash += (long) (1 + c - 65);
			} else if (c >= 'a' && c <= 'z') {
				hash += (long) (1 + c - 97);
			} else if (c >= '0' && c <= '9') {
				hash += (long) (27 + c - 48);
			}

			if (hash >= 177917621779460413L) {
				break;
			}
		}

		// Strips trailing zero digits, so "ab " encodes to the same value as "ab".
		while (0L == hash % 37L && hash != 0L) {
			hash /= 37L;
		}
		return hash;
	}

	/**
	 * Always fails: the thrown Error is not a RuntimeException, so the catch never runs.
	 */
	NameEncoder() throws Throwable {
		try {
			throw new Error();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("rs.<init>(").append(')').toString());
		}
	}
	
	/**
	 * Same computation as encodeName, so both give equal results for any input.
	 */
	static long hashName(CharSequence string) {
		long hash = 0L;
		int length = string.length();
		for (int i = 0; i < length; ++i) {
			hash *= 37L;
			char c = string.charAt(i);
			if (c >= 'A' && c <= 'Z') {
				hash += (long) (1 + c - 65);
			} else if (c >= 'a' && c <= 'z') {
				hash += (long) (1 + c - 97);
			} else if (c >= '0' && c <= '9') {
				hash += (long) (27 + c - 48);
			}

			if (hash >= 177917621779460413L) {
				break;
			}
		}
		
		while (0L == hash % 37L && hash != 0L) {
			hash /= 37L;
		}

		return hash;
	}
	
	/**
	 * The three cleanText methods differ only in the short passed to encodeBase37.
	 */
	public static String cleanText(CharSequence string) {
		String username = ConfigKind.decodeName(IntArrayMatcher.encodeBase37(string, (short) 14380));
		if (username == null) {
			username = "";
		}
		return username;
	}

	public static String cleanTextAlt(CharSequence string) {
		String username = ConfigKind.decodeName(IntArrayMatcher.encodeBase37(string, (short) -6561));
		if (username == null) {
			username = "";
		}
		return username;
	}

	public static String cleanTextSimple(CharSequence string) {
		String username = ConfigKind.decodeName(IntArrayMatcher.encodeBase37(string, (short) -1372));
		if (username == null) {
			username = "";
		}
		return username;
	}
	
	/**
	 * Errors from quit are swallowed, and the field is cleared afterwards, so a second call
	 * returns at once.
	 */
	public static void shutdownApplet(byte dummy) {
		try {
			if (PingService.instance == null) {
				return;
			}

			try {
				PingService.instance.quit();
			} catch (Throwable error) {
			}

			PingService.instance = null;
			return;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("rs.a(").append(')').toString());
		}
	}
	
	static final void pushArrayLength(ScriptState state, byte dummy) {
		try {
			// The read moves stackTop one way and the write moves it back, so stackTop ends where
			// it started; when the slot is empty and dummy is -1 or more, the method returns with
			// stackTop still moved and nothing written.
			int index = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
			if (null == Globals.spriteCache[index]) {
				if (dummy >= -1) {
					return;
				}
				state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = 0;
			} else {
				state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = Globals.spriteCache[index].originalArray.length;
			}
			return;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("rs.amc(").append(')').toString());
		}
	}
	
	public static void setOffsets(int x, int y, int dummy) {
		try {
			Viewport.targetX = 1162166083 * (x - Viewport.originX);
			Viewport.targetY = (y - Viewport.originY) * 1781696889;
			return;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("rs.cu(").append(')').toString());
		}
	}
}
