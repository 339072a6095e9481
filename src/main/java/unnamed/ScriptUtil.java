/*
 * Static helpers for key comparison, one packet read and several ScriptState steps. The two key
 * matchers compare the raw keys when either starts with "#", and the trimmed forms otherwise. The
 * script steps push values from shared client state onto the int stack, or pass the selected queue
 * entry to ScriptOps. The class cannot be instantiated, because its constructor always throws.
 */
package unnamed;

public final class ScriptUtil {
	/**
	 * The matchers test the "#" literal directly, so changing PREFIX alone does not change how
	 * they behave.
	 */
	static final String PREFIX = "#";

	/**
	 * A null raw key gives false. Example: "#A" against "#A" is true, but "#A" against "a" is
	 * false even when the trimmed forms match. The trimmed arguments are read only when neither
	 * raw key starts with "#", and must then be non-null.
	 */
	public static final boolean matchesKeyPrimary(String key1, String key1Trimmed, String key2, String key2Trimmed) {
		return null != key1 && null != key2 ? (key1.startsWith("#") || key2.startsWith("#") ? key1.equals(key2) : key1Trimmed.equals(key2Trimmed)) : false;
	}

	/**
	 * Error is not a RuntimeException, so the catch does not take it, and every construction
	 * fails.
	 */
	ScriptUtil() throws Throwable {
		try {
			throw new Error();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ef.<init>(" + ')');
		}
	}

	/**
	 * Applies the same rule as matchesKeyPrimary.
	 */
	public static final boolean matchesKeySecondary(String key1, String key1Trimmed, String key2, String key2Trimmed) {
		return null != key1 && null != key2 ? (key1.startsWith("#") || key2.startsWith("#") ? key1.equals(key2) : key1Trimmed.equals(key2Trimmed)) : false;
	}

	/**
	 * Reads one value with readBigSmartOrMinusOneChecked and uses it as the size of a new
	 * SizedValue.
	 */
	public static SizedValue readHook(PacketBuffer buffer, int guard) {
		try {
			int size = buffer.readBigSmartOrMinusOneChecked(1231416621);
			return new SizedValue(size);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ef.v(" + ')');
		}
	}

	/**
	 * Uses the secondaryQueue when state.ready is true, else the primaryQueue, and passes its
	 * currentEntry and owner to the four-argument ScriptOps.absentOp.
	 */
	static final void runScript(ScriptState state, int guard) {
		try {
			Location entry;
			if (state.ready) {
				if (guard >= -816305199) {
					while (true) {}
				}
				entry = state.secondaryQueue;
			} else {
				entry = state.primaryQueue;
			}
			ScriptOps.absentOp(entry.currentEntry, entry.owner, state, 1942646376);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ef.jf(" + ')');
		}
	}

	static final void resetState(ScriptState state, int guard) {
		try {
			ScriptOps.absentOp(1203712935);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ef.ahh(" + ')');
		}
	}

	/**
	 * The second slot from the top holds the requirements id and the top slot holds a row index.
	 * The lower slot is overwritten with element 1 of that statRequirements row, and stackTop is
	 * adjusted only afterwards.
	 */
	static void loadArrayEntry(ScriptState state, int guard) {
		try {
			state.intStack[state.stackTop * -2092276213 - 2] = Definitions.requirementsTable.getRequirements(state.intStack[-2092276213 * state.stackTop - 2], (byte) 74).statRequirements[state.intStack[state.stackTop * -2092276213 - 1]][1];
			state.stackTop -= -1447397981;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ef.y(" + ')');
		}
	}

	/**
	 * Walks SearchResults.indices with the shared cursor ItemKind.lastUpdateFlag, bounded by
	 * GzipInflater.bufferCount. It pushes -1 when indices is null or the cursor has reached that
	 * count.
	 */
	static final void pushLoadedIndex(ScriptState state, int guard) {
		try {
			if(SearchResults.indices != null) {
				if(147245999 * ItemKind.lastUpdateFlag < -400612243 * GzipInflater.bufferCount) {
					// The cursor advances first and the slot just below its new value is read. The
					// mask keeps the low 16 bits, so a stored -1 pushes 65535.
					state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = SearchResults.indices[(ItemKind.lastUpdateFlag += 2097900367) * 147245999 - 1] & '\uffff';
					return;
				}
				if(guard >= 1155285518) {
					while (true) {}
				}
			}
			state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = -1;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ef.adl(" + ')');
		}
	}

	/**
	 * Pushes 1 when sharedStore.appearance exists and is flipped, else 0; a null appearance gives
	 * 0 rather than an exception.
	 */
	static final void pushClientFlag(ScriptState state, byte guard) {
		try {
			state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = ObjectDefinition5.sharedStore.appearance != null && ObjectDefinition5.sharedStore.appearance.flipped ? 1 : 0;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ef.uu(" + ')');
		}
	}

	/**
	 * Does something only when client.javascriptEnabled is set; it then calls
	 * OperationCode.TYPE_14.invokeSafely.
	 */
	static final void handleClientFlag(ScriptState state, int guard) {
		try {
			if(client.javascriptEnabled) {
				if(guard >= -1559837519) {
					return;
				}
				OperationCode.TYPE_14.invokeSafely();
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ef.aof(" + ')');
		}
	}
}
