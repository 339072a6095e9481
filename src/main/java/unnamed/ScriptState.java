/*
 * Holds fixed-size int, object and long stacks with their top indexes, two Location objects, a
 * slot array and a 5 by 5000 int grid, and adds static helpers that work on them. Windows-1252
 * text is converted both ways, and a table for the bytes 128 to 159 is built once when the class
 * loads. Other helpers do division, hand an int from the int stack to the shared cache, and put
 * the pending chat text on the object stack. Another stores a login-server value, resetting the
 * session token when that value changes.
 */
package unnamed;

public class ScriptState {
	ModelDescriptor frame;
	DefinitionGroup camera;
	ActorBase scene;
	boolean ready;
	PropertyList canvas;
	StateHandler chat;
	Location secondaryQueue;
	int counter;
	ArchiveEntry state;
	/**
	 * Fifty slots, created empty in the constructor.
	 */
	ScriptOps5[] slots;
	Object[] stringStack;
	Location primaryQueue;
	int seed;
	Object[] objectStack;
	int objectTop;
	long[] longStack;
	int longTop;
	int frameDepth;
	int[] indexes;
	/**
	 * stackTop, objectTop, longTop and intTop all start at 0. Each stack holds 1000 entries, and
	 * the constructor sets no other size.
	 */
	int stackTop;
	long[] timestamps;
	int[][] grid;
	int[] intStack;
	int[] sizes;
	DefinitionDecoder2 worldState;
	int[] keys;
	ValueType[] entries;
	int intTop;
	FileChooserTask sound;

	/**
	 * All arrays are sized here, so a new state can be pushed onto without further setup.
	 * Exceptions are rethrown through ErrorWrapper with a tag.
	 */
	ScriptState() {
		try {
			this.seed = -939846581;
			this.slots = new ScriptOps5[50];
			this.primaryQueue = new Location();
			this.secondaryQueue = new Location();
			this.indexes = new int[5];
			this.grid = new int[5][5000];
			this.intStack = new int[1000];
			this.stackTop = 0;
			this.objectStack = new Object[1000];
			this.objectTop = 0;
			this.longStack = new long[1000];
			this.longTop = 0;
			this.intTop = 0;
			this.frameDepth = 0;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "qd.<init>(" + ')');
		}
	}

	/**
	 * The reverse of toCp1252Byte: length bytes from start as Windows-1252 text. A byte that stands
	 * for no character becomes U+FFFD. The int argument is not read.
	 */
	public static String decodeCp1252(byte[] bytes, int start, int length, int check) {
		return new String(bytes, start, length, java.nio.charset.Charset.forName("windows-1252"));
	}

	/**
	 * The characters of the Windows-1252 bytes 128 to 159 as decodeCp1252 gives them, 0 for the
	 * bytes that stand for none (WidgetRenderer.isValidChar refuses those).
	 */
	static final char[] extendedChars = new char[32];

	static {
		// Index i holds byte 128 + i, which the cast makes negative: i = 0 gives byte -128, which
		// decodeChar turns into 8364. A U+FFFD result is stored as 0.
		for (int i = 0; i < 32; i++) {
			char c = decodeChar((byte) (128 + i), 0);
			extendedChars[i] = c == '\uFFFD' ? 0 : c;
		}
	}

	/**
	 * One Windows-1252 byte as a character, decoded as decodeCp1252 does: 0x80 gives the euro sign
	 * (8364). The int argument is not read.
	 */
	public static char decodeChar(byte value, int check) {
		return decodeCp1252(new byte[] {value}, 0, 1, check).charAt(0);
	}

	// Maps a character to its Windows-1252 byte, or '?' when it has none.
	public static byte toCp1252Byte(char character, byte check) {
		try {
			// Characters 1 to 127 are their own byte. 0 is outside this range and falls through to
			// the final '?'.
			if (character > 0) {
				// On many branches a check other than 4 throws IllegalStateException, which is
				// rethrown through ErrorWrapper.
				if (check != 4) {
					throw new IllegalStateException();
				}
				if (character < 128) {
					return (byte)character;
				}
			}
			// Characters 160 to 255 also map to themselves, and the cast gives a negative byte:
			// 233 becomes -23.
			if (character >= 160) {
				if (check != 4) {
					throw new IllegalStateException();
				}
				if (character <= 255) {
					if (check != 4) {
						while (true) {}
					}
					return (byte)character;
				}
			}
			// From here each listed character returns the signed form of a byte from 128 to 159,
			// so -128 stands for byte 0x80.
			if (character == 8364) {
				if (check != 4) {
					throw new IllegalStateException();
				}
				return -128;
			}
			if (character == 8218) {
				return -126;
			}
			if (character == 402) {
				if (check != 4) {
					throw new IllegalStateException();
				}
				return -125;
			}
			if (character == 8222) {
				if (check != 4) {
					throw new IllegalStateException();
				}
				return -124;
			}
			if (character == 8230) {
				return -123;
			}
			if (character == 8224) {
				if (check != 4) {
					while (true) {}
				}
				return -122;
			}
			if (character == 8225) {
				if (check != 4) {
					while (true) {}
				}
				return -121;
			}
			if (character == 710) {
				if (check != 4) {
					while (true) {}
				}
				return -120;
			}
			if (character == 8240) {
				if (check != 4) {
					throw new IllegalStateException();
				}
				return -119;
			}
			if (character == 352) {
				if (check != 4) {
					throw new IllegalStateException();
				}
				return -118;
			}
			if (character == 8249) {
				if (check != 4) {
					throw new IllegalStateException();
				}
				return -117;
			}
			if (character == 338) {
				if (check != 4) {
					throw new IllegalStateException();
				}
				return -116;
			}
			if (character == 381) {
				if (check != 4) {
					throw new IllegalStateException();
				}
				return -114;
			}
			if (character == 8216) {
				if (check != 4) {
					throw new IllegalStateException();
				}
				return -111;
			}
			if (character == 8217) {
				if (check != 4) {
					throw new IllegalStateException();
				}
				return -110;
			}
			if (character == 8220) {
				if (check != 4) {
					throw new IllegalStateException();
				}
				return -109;
			}
			if (character == 8221) {
				if (check != 4) {
					while (true) {}
				}
				return -108;
			}
			if (character == 8226) {
				return -107;
			}
			if (character == 8211) {
				if (check != 4) {
					throw new IllegalStateException();
				}
				return -106;
			}
			if (character == 8212) {
				if (check != 4) {
					throw new IllegalStateException();
				}
				return -105;
			}
			if (character == 732) {
				return -104;
			}
			if (character == 8482) {
				if (check != 4) {
					throw new IllegalStateException();
				}
				return -103;
			}
			if (character == 353) {
				return -102;
			}
			if (character == 8250) {
				return -101;
			}
			if (character == 339) {
				if (check != 4) {
					throw new IllegalStateException();
				}
				return -100;
			}
			if (character == 382) {
				if (check != 4) {
					while (true) {}
				}
				return -98;
			}
			if (character == 376) {
				if (check != 4) {
					throw new IllegalStateException();
				}
				return -97;
			}
			// Anything unmatched, including 0 and characters 128 to 159, gives 63, which is '?'.
			return 63;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "qd.v(" + ')');
		}
	}

	/**
	 * Floor division for a positive divisor. sign is 1 for a negative value, so -7 and 2 give (-6)
	 * / 2 - 1 = -4, while 7 and 2 give 3. Adding sign cannot overflow, because it is only added to
	 * negatives. A zero divisor throws ArithmeticException, which ErrorWrapper wraps. check is not
	 * read.
	 */
	public static int divideRound(int value, int divisor, int check) {
		try {
			int sign = value >>> 31;
			return (value + sign) / divisor - sign;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "qd.b(" + ')');
		}
	}

	static final void buildPacket(ScriptState script, short check) {
		try {
			// The int stack slot is found from stackTop, which the same expression also changes.
			// The value goes to handleInput with settingKey, then the viewport state is updated,
			// then the client log is saved.
			ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.settingKey, script.intStack[(script.stackTop -= -1447397981) * -2092276213], -2063657245);
			ScaleMode.sharedCache.updateState(ScaleMode.sharedCache.viewport, false, -1954104275);
			StringUtil.saveClientLog(-1357361472);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "qd.aig(" + ')');
		}
	}

	static void flushVm(int check) {
		try {
			// Only delegates to TextUtil2.resetState; check is not read.
			TextUtil2.resetState(-370595963);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "qd.aq(" + ')');
		}
	}

	static final void pushClientChat(ScriptState script, int check) {
		try {
			// A null pendingChat is pushed as "", so the slot always receives a String. If check
			// equals -345558474 and chat is present, nothing is pushed and objectTop stays
			// unchanged.
			if (client.pendingChat != null) {
				if (check == -345558474) {
					return;
				}

				script.objectStack[(script.objectTop -= 123197377) * 880789439 - 1] = client.pendingChat;
			} else {
				script.objectStack[(script.objectTop -= 123197377) * 880789439 - 1] = "";
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "qd.ait(" + ')');
		}
	}

	public static void setCounter(int value, int check) {
		try {
			// Nothing happens unless MusicEngine.checkReady returns true. The stored value is read
			// back through a multiplication and compared. A different value resets sessionToken,
			// then the new value is stored and PoolCounter.updateCycleState runs.
			if (MusicEngine.checkReady((byte)16)) {
				if (StateRegistry.loginServer * 971811219 != value) {
					if (check == -371230813) {
						while (true) {}
					}
					StateRegistry.sessionToken = -5904919082978776009L;
				}

				StateRegistry.loginServer = value * 1962531995;
				PoolCounter.updateCycleState(0, -3611677);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "qd.b(" + ')');
		}
	}
}
