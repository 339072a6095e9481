package unnamed;

/**
 * Pairs two booleans, with eight shared instances covering only (true, false), (true, true) and
 * (false, false), read through plain and wrapped getters. Three static handlers work on a
 * ScriptState. branchIfLess pops two longs and may move seed. callStringMethod compares two
 * strings from the object stack and pushes the result. dispatchById pops an int, resolves an
 * entity and a cache slot from it, and passes both to DateFormatter.resetNameField.
 */
public class FlagPair {
	
	/**
	 * Instances with equal flags are still distinct objects, so == tells, for example, WRITE_ONLY
	 * from READ_ONLY even though both hold (true, false).
	 */
	public static final FlagPair ENABLED_ONLY;
	static final FlagPair ENABLED_BOTH;
	public static final FlagPair NONE_A;
	public static final FlagPair WRITE_ONLY;
	static final FlagPair READ_ONLY;
	public static final FlagPair NONE_B = new FlagPair(false, false);
	static final FlagPair BOTH_ALT;
	public static final FlagPair NONE_C;
	boolean enabledFlag;
	boolean secondaryFlag;

	static
	{
		ENABLED_ONLY = new FlagPair(true, false);
		NONE_A = new FlagPair(false, false);
		WRITE_ONLY = new FlagPair(true, false);
		READ_ONLY = new FlagPair(true, false);
		ENABLED_BOTH = new FlagPair(true, true);
		BOTH_ALT = new FlagPair(true, true);
		NONE_C = new FlagPair(false, false);
	}

	public boolean isSecondary() {
		return this.secondaryFlag;
	}

	public boolean isSecondaryChecked(int guard) {
		try {
			return this.secondaryFlag;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "lc.t(" + ')');
		}
	}

	FlagPair(boolean enabled, boolean secondary) {
		try {
			this.enabledFlag = enabled;
			this.secondaryFlag = secondary;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "lc.<init>(" + ')');
		}
	}

	boolean isEnabled(int guard) {
		try {
			return this.enabledFlag;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "lc.v(" + ')');
		}
	}

	// Pops two values and jumps by the stored offset when the first is not below the second.
	static final void branchIfLess(ScriptState state, int guard) {
		try {
			// The long-stack top moves down first, and the two operands are then the slot at the
			// new top and the one after it.
			state.longTop -= 1806484742;
			if (state.longStack[state.longTop * 1388477483] >= state.longStack[state.longTop * 1388477483 + 1]) {
				if (guard >= -301668049) {
					while (true) {}
				}
				// The jump offset is read from indexes at the current seed and added to seed.
				state.seed += 939846581 * state.indexes[state.seed * 1416161949];
			}
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "lc.bn(" + ')');
		}
	}

	static final void callStringMethod(ScriptState state, int guard) {
		try {
			// Both strings are taken from the object stack at the new top and top plus one, and
			// the comparison result is written to the int stack.
			state.objectTop -= -246394754;
			state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = TextUtils.compareFolded(((String)state.objectStack[state.objectTop * 880789439]), ((String)state.objectStack[state.objectTop * 880789439 + 1]), Logger.LABEL);
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "lc.aap(" + ')');
		}
	}

	static final void dispatchById(ScriptState state, int guard) {
		try {
			// The popped int's high 16 bits choose the spriteCache slot, so 0x00030005 picks slot
			// 3, while the whole value goes to lookupEntity.
			int index = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
			Context op = OperandDecoder.lookupEntity(index, (byte) 1);
			ScriptEntryList slot = Globals.spriteCache[index >> 16];
			DateFormatter.resetNameField(op, slot, state, 1907953495);
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "lc.jq(" + ')');
		}
	}

}
