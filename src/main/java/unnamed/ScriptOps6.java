/*
 * Lookup helpers: two identical linear searches over Valued arrays by code, and a script operation
 * that compares the version of a cached sub-interface entry with a popped value.
 */
package unnamed;

import java.util.HashMap;

public class ScriptOps6 {

	static int poolSize;

	static {
		// The map is created and then discarded.
		new HashMap<>();
	}
	
	/**
	 * Returns the first node whose code equals key, or null if none does; a null element in the
	 * array throws.
	 */
	public static Valued findItem(Valued[] array, int key) {
		for (Valued node : array) {
			if (key == node.getCodeFor(913153164)) {
				return node;
			}
		}

		return null;
	}

	ScriptOps6() throws Throwable {
		try {
			throw new Error();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("rq.<init>(").append(')').toString());
		}
	}
	
	/**
	 * Same search as findItem.
	 */
	public static Valued findItemAlt(Valued[] array, int key) {
		for (Valued node : array) {
			if (key == node.getCodeFor(913153164)) {
				return node;
			}
		}

		return null;
	}
	
	// Pops a group id and a version and pushes 1 if the cached entry has that version, else 0.
	static final void checkCacheVersion(ScriptState state, byte type) {
		try {
			state.stackTop -= 1400171334;
			int group = state.intStack[-2092276213 * state.stackTop];
			int version = state.intStack[state.stackTop * -2092276213 + 1];

			// A missing entry and a version mismatch both push 0.
			ClientUtils entry = (ClientUtils) client.subInterfaces.lookup(group);
			if (entry != null) {
				if (type != 0) {
					while (true) {}
				}
				if (version == entry.originX * 564482927) {
					if (type != 0) {
						while (true) {}
					}
					state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = 1;
					return;
				}
			}
			state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = 0;
			return;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("rq.sk(").append(')').toString());
		}
	}
}
