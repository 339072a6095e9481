/*
 * Groups unrelated static helpers: twenty int constants whose values match their numbers, a
 * selector for the file-cache directory, a 31-multiplier string hash, and two script operations
 * that read an int from ScriptState.intStack and act on the interface or variable it names. Every
 * method catches a RuntimeException and rethrows what ErrorWrapper.wrap returns for it, tagged
 * with a short label.
 */
package unnamed;

import java.io.File;

public class CacheTypes {
	public static final int VALUE_0 = 0;

	public static final int VALUE_1 = 1;

	public static final int VALUE_2 = 2;

	public static final int VALUE_3 = 3;

	public static final int VALUE_4 = 4;

	public static final int VALUE_5 = 5;

	public static final int VALUE_6 = 6;

	public static final int VALUE_7 = 7;

	public static final int VALUE_8 = 8;

	public static final int VALUE_9 = 9;

	public static final int VALUE_10 = 10;

	public static final int VALUE_11 = 11;

	public static final int VALUE_12 = 12;

	public static final int VALUE_13 = 13;

	public static final int VALUE_14 = 14;

	public static final int VALUE_15 = 15;

	public static final int VALUE_16 = 16;

	public static final int VALUE_17 = 17;

	public static final int VALUE_18 = 18;

	public static final int VALUE_19 = 19;

	public static int pendingFlag = 0;

	CacheTypes() throws Throwable {
		try {
			throw new Error();
		} catch (RuntimeException local) {
			throw ErrorWrapper.wrap(local, "jv.<init>(" + ')');
		}
	}

	/**
	 * cacheDir is assigned before the existence check, so a missing directory still leaves it
	 * pointing at that file; ready is set only when the directory exists, and a missing one either
	 * returns quietly for the one apiId tested or throws.
	 */
	static void selectCacheFile(File file, int apiId) {
		try {
			FileCache.cacheDir = file;
			if (!FileCache.cacheDir.exists()) {
				if (apiId == 1209572415)
					return;
				throw new RuntimeException("");
			}

			FileCache.ready = true;
		} catch (RuntimeException local) {
			throw ErrorWrapper.wrap(local, "jv.v(" + ')');
		}
	}

	static final void opHandleInterface(ScriptState state, int type) {
		try {
			int encoded = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
			Context inter = OperandDecoder.lookupEntity(encoded, (byte) 1);
			// The high 16 bits of the operand pick the spriteCache entry; for 0x00050003 that is
			// index 5.
			ScriptOps.absentOp(inter, Globals.spriteCache[encoded >> 16], state,
					-31935825);
		} catch (RuntimeException local) {
			throw ErrorWrapper.wrap(local, "jv.nu(" + ')');
		}
	}

	public static int hashString(CharSequence input, int type) {
		try {
			int len = input.length();
			int hash = 0;

			for (int i = 0; i < len; i++) {
				if (type >= -2114529923)
					throw new IllegalStateException();

				// hash << 5 minus hash is hash times 31, so "ab" gives 97, then 97 * 31 + 98 =
				// 3105; an empty input returns 0 and long inputs wrap in int arithmetic.
				hash = (hash << 5) - hash + input.charAt(i);
			}

			return hash;
		} catch (RuntimeException local) {
			throw ErrorWrapper.wrap(local, "jv.n(" + ')');
		}
	}

	static final void opLoadVariable(ScriptState state, byte type) {
		try {
			// The component is the secondary queue's current entry when state.ready is set,
			// otherwise the primary queue's.
			Context component = (state.ready ? state.secondaryQueue
					: state.primaryQueue).currentEntry;

			int id = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
			ScriptValue playerVars = SocketStream.keyStore.loadEntry(id, (byte) -15);
			// The same id keys both the key store lookup and the component's parameter; a
			// special-flag entry yields a string put on objectStack with label as its default, any
			// other an int put on intStack with a default derived from index.
			if (playerVars.isSpecialFlag(-1831310398)) {
				state.objectStack[(state.objectTop -= 123197377) * 880789439 - 1] = component
						.getParamStringOrDefault(id, playerVars.label, 421166371);
			} else {
				state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = component
						.getParamIntOrDefault(id, -433299065 * playerVars.index, -1701992244);
			}
		} catch (RuntimeException local) {
			throw ErrorWrapper.wrap(local, "jv.pq(" + ')');
		}
	}
}
