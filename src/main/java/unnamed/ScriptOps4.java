/*
 * Static handlers for script instructions, each working on a ScriptState's int and object stacks.
 * Most read or pop a requirement id, fetch its Requirements record from
 * Definitions.requirementsTable, and leave one result: a scalar field, a name or string element on
 * the object stack, an array length, an array element, or 1/0 from a check against VarpStore.varps
 * or client.statBaseLevels. Handlers with two int operands expect the id below the second operand.
 * The two resolve handlers first look up a param through SocketStream.keyStore. runOpcode and
 * setScriptString pass popped operands on to other components.
 */
package unnamed;

// Stack positions are kept multiplied by constants; every read and update goes through the matching factor.
public final class ScriptOps4 {
	static int unusedCounter;

	/**
	 * Reads the id in the top slot and overwrites it with the record's priority times a constant,
	 * so the stack depth does not change.
	 */
	static void loadIntFieldB(ScriptState state) {
		state.intStack[-2092276213 * state.stackTop - 1] = Definitions.requirementsTable.getRequirements(state.intStack[state.stackTop * -2092276213  - 1], (byte) 72).priority * 1487205979;
	}

	/**
	 * Pops the id: with a real top of 5, subtracting -1447397981 leaves 4, which is the slot just
	 * freed, hence no -1 on the int index. Java evaluates the objectStack index before the right
	 * side, so objectTop has already grown by one when the lookup runs, and it stays grown if the
	 * lookup throws.
	 */
	static void pushFieldF(ScriptState state) {
		state.objectStack[(state.objectTop -= 123197377) * 880789439 - 1] = Definitions.requirementsTable.getRequirements(state.intStack[(state.stackTop -= -1447397981) * -2092276213], (byte) 79).name;
	}

	/**
	 * Same as pushFieldF; only the byte passed to getRequirements differs, as with the later Alt
	 * variants.
	 */
	static void pushFieldFAlt(ScriptState state) {
		state.objectStack[(state.objectTop -= 123197377) * 880789439 - 1] = Definitions.requirementsTable.getRequirements(state.intStack[(state.stackTop -= -1447397981) * -2092276213], (byte) 123).name;
	}

	static void pushFieldFAlt2(ScriptState state) {
		state.objectStack[(state.objectTop -= 123197377) * 880789439 - 1] = Definitions.requirementsTable.getRequirements(state.intStack[(state.stackTop -= -1447397981) * -2092276213], (byte) 101).name;
	}

	/**
	 * Pops the id into a local first and then pushes the length, so the count takes the id's
	 * place. A null varbitIds array counts as 0 rather than throwing.
	 */
	static void pushArrayLengthY(ScriptState state) {
		Requirements requirements = Definitions.requirementsTable.getRequirements(state.intStack[(state.stackTop -= -1447397981) * -2092276213], (byte) 88);
		state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = requirements.varbitIds == null ? 0 : requirements.varbitIds.length;
	}

	/**
	 * The id sits one below the top and the row index sits on top. statRequirements[index][0]
	 * overwrites the id, and the last step pops the index, so two operands become one result.
	 * There is no null or bounds check here, so a null array or an index out of range throws out
	 * of the handler.
	 */
	static void loadArrayElementU0(ScriptState state) {
		state.intStack[state.stackTop * -2092276213 - 2] = Definitions.requirementsTable.getRequirements(state.intStack[-2092276213 * state.stackTop - 2], (byte) 44).statRequirements[state.intStack[state.stackTop * -2092276213 - 1]][0];
		// Popping only after the write matters: the reads and the write above all use the old top.
		state.stackTop -= -1447397981;
	}

	/**
	 * Pushes 1 when anyBoundReachedAt returns true for the current VarpStore.varps and 0
	 * otherwise; the id's slot is reused for the answer.
	 */
	static void testRefEqualsOne(ScriptState state) {
		state.intStack[state.stackTop * -2092276213 - 1] = Definitions.requirementsTable.getRequirements(state.intStack[state.stackTop * -2092276213 - 1], (byte) 111).anyBoundReachedAt(VarpStore.varps, 1320597231) ? 1 : 0;
	}

	/**
	 * minStat times a constant replaces the id in place.
	 */
	static void loadIntFieldA(ScriptState state) {
		state.intStack[state.stackTop * -2092276213 - 1] = Definitions.requirementsTable.getRequirements(state.intStack[state.stackTop * -2092276213 - 1], (byte) 89).minStat * 507229365;
	}

	/**
	 * rank times a constant replaces the id in place.
	 */
	static void loadIntFieldL(ScriptState state) {
		state.intStack[-2092276213 * state.stackTop - 1] = Definitions.requirementsTable.getRequirements(state.intStack[state.stackTop * -2092276213 - 1], (byte) 75).rank * 748839703;
	}

	/**
	 * Same shape as loadArrayElementU0, but it reads column 1 of the chosen row.
	 */
	static void loadArrayElementU1(ScriptState state) {
		state.intStack[state.stackTop * -2092276213 - 2] = Definitions.requirementsTable.getRequirements(state.intStack[-2092276213 * state.stackTop - 2], (byte) 45).statRequirements[state.intStack[state.stackTop * -2092276213 - 1]][1];
		state.stackTop -= -1447397981;
	}

	/**
	 * enabled becomes 1 or 0 in the id's slot; the two Alt variants below differ only in the byte
	 * argument.
	 */
	static void loadBoolFieldZ(ScriptState state) {
		state.intStack[-2092276213 * state.stackTop - 1] = Definitions.requirementsTable.getRequirements(state.intStack[-2092276213 * state.stackTop - 1], (byte) 74).enabled ? 1 : 0;
	}

	static void loadBoolFieldZAlt(ScriptState state) {
		state.intStack[-2092276213 * state.stackTop - 1] = Definitions.requirementsTable.getRequirements(state.intStack[-2092276213 * state.stackTop - 1], (byte) 78).enabled ? 1 : 0;
	}

	static void loadBoolFieldZAlt2(ScriptState state) {
		state.intStack[-2092276213 * state.stackTop - 1] = Definitions.requirementsTable.getRequirements(state.intStack[-2092276213 * state.stackTop - 1], (byte) 62).enabled ? 1 : 0;
	}

	/**
	 * checkVarpRange runs against VarpStore.varps with the top value as its second operand. The
	 * 1/0 result overwrites the id below it, and then the operand is popped.
	 */
	static void callMethodM(ScriptState state) {
		state.intStack[state.stackTop * -2092276213 - 2] = Definitions.requirementsTable.getRequirements(state.intStack[-2092276213 * state.stackTop - 2], (byte) 45).checkVarpRange(VarpStore.varps, state.intStack[-2092276213 * state.stackTop - 1], 724485202) ? 1 : 0;
		state.stackTop -= -1447397981;
	}

	static void loadIntFieldBAlt(ScriptState state) {
		state.intStack[-2092276213 * state.stackTop - 1] = Definitions.requirementsTable.getRequirements(state.intStack[-2092276213 * state.stackTop - 1], (byte) 48).priority * 1487205979;
	}

	static void loadIntFieldBAlt2(ScriptState state) {
		state.intStack[-2092276213 * state.stackTop - 1] = Definitions.requirementsTable.getRequirements(state.intStack[-2092276213 * state.stackTop - 1], (byte) 46).priority * 1487205979;
	}

	// Not meant to be instantiated: always throws.
	 ScriptOps4()
			throws Throwable {
		try {
			// Error is not a RuntimeException, so the catch never runs and the Error escapes
			// unwrapped.
			throw new Error();
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, new StringBuilder().append("qo.<init>(").append(')').toString());
		}
	}

	/**
	 * Pushes the number of conditionIds for the popped id, or 0 when the array is null; the Alt
	 * variants differ only in the byte argument.
	 */
	static void pushArrayLengthN(ScriptState state) {
		Requirements requirements = Definitions.requirementsTable.getRequirements(state.intStack[(state.stackTop -= -1447397981) * -2092276213], (byte) 66);
		state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = requirements.conditionIds == null ? 0 : requirements.conditionIds.length;
	}

	static void pushArrayLengthNAlt(ScriptState state) {
		Requirements requirements = Definitions.requirementsTable.getRequirements(state.intStack[(state.stackTop -= -1447397981) * -2092276213], (byte) 74);
		state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = requirements.conditionIds == null ? 0 : requirements.conditionIds.length;
	}

	static void pushArrayLengthNAlt2(ScriptState state) {
		Requirements requirements = Definitions.requirementsTable.getRequirements(state.intStack[(state.stackTop -= -1447397981) * -2092276213], (byte) 93);
		state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = requirements.conditionIds == null ? 0 : requirements.conditionIds.length;
	}

	/**
	 * checkConditionAt gets VarpStore.varps and the top value; its 1/0 answer replaces the id
	 * below, and the top is then popped.
	 */
	static void callMethodN(ScriptState state) {
		state.intStack[-2092276213 * state.stackTop - 2] = Definitions.requirementsTable.getRequirements(state.intStack[-2092276213 * state.stackTop - 2], (byte) 58).checkConditionAt(VarpStore.varps, state.intStack[-2092276213 * state.stackTop - 1], (byte) 12) ? 1 : 0;
		state.stackTop -= -1447397981;
	}

	/**
	 * Replaces the id and index pair with conditionIds[index]. Unlike pushArrayLengthN, nothing
	 * checks for null here.
	 */
	static void loadArrayElementN(ScriptState state) {
		state.intStack[-2092276213 * state.stackTop - 2] = Definitions.requirementsTable.getRequirements(state.intStack[state.stackTop * -2092276213 - 2], (byte) 70).conditionIds[state.intStack[state.stackTop * -2092276213 - 1]];
		state.stackTop -= -1447397981;
	}

	static void loadIntFieldBAlt3(ScriptState state) {
		state.intStack[-2092276213 * state.stackTop - 1] = Definitions.requirementsTable.getRequirements(state.intStack[-2092276213 * state.stackTop - 1], (byte) 68).priority * 1487205979;
	}

	static void callMethodNAlt(ScriptState state) {
		state.intStack[-2092276213 * state.stackTop - 2] = Definitions.requirementsTable.getRequirements(state.intStack[-2092276213 * state.stackTop - 2], (byte) 54).checkConditionAt(VarpStore.varps, state.intStack[-2092276213 * state.stackTop - 1], (byte) 12) ? 1 : 0;
		state.stackTop -= -1447397981;
	}

	/**
	 * Takes two ints, the owner id below the param id. The param decides where the result goes:
	 * the object stack for a string param, the int stack otherwise.
	 */
	static void resolveNameOrField(ScriptState state) {
		// Pops two ints at once, so the old top-2 and top-1 slots are now at the real top index
		// and one above it.
		state.stackTop -= 1400171334;
		int ownerId = state.intStack[state.stackTop * -2092276213];
		int paramId = state.intStack[state.stackTop * -2092276213 + 1];
		// The param definition comes from SocketStream.keyStore rather than the requirements
		// table, and its flag picks the string or the int path.
		ScriptValue param = SocketStream.keyStore.loadEntry(paramId, (byte) -97);
		if (param.isSpecialFlag(-1815014278)) {
			String label = param.label;
			// An owner of -1 consults no record: the param's own label is pushed as is.
			if (-1 == ownerId) {
				state.objectStack[(state.objectTop -= 123197377) * 880789439 - 1] = label;
			} else {
				// Otherwise the owner's record is asked through getStringParam, with paramId and
				// the label passed in.
				state.objectStack[(state.objectTop -= 123197377) * 880789439 - 1] = Definitions.requirementsTable.getRequirements(ownerId, (byte) 61).getStringParam(paramId, label, 1080213775);
			}
		} else {
			// The int path scales the param's index by a constant. That value is pushed directly
			// for owner -1 and otherwise passed to getIntParam together with paramId.
			int defaultValue = param.index * -433299065;
			if (ownerId == -1) {
				state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = defaultValue;
			} else {
				state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = Definitions.requirementsTable.getRequirements(ownerId, (byte) 112).getIntParam(paramId, defaultValue, (byte) 0);
			}
		}

	}

	/**
	 * Same as loadIntFieldL apart from the byte argument.
	 */
	static void loadIntFieldLAlt(ScriptState state) {
		state.intStack[-2092276213 * state.stackTop - 1] = Definitions.requirementsTable.getRequirements(state.intStack[state.stackTop * -2092276213 - 1], (byte) 49).rank * 748839703;
	}

	/**
	 * Same as loadArrayElementN apart from the byte argument.
	 */
	static void loadArrayElementNAlt(ScriptState state) {
		state.intStack[-2092276213 * state.stackTop - 2] = Definitions.requirementsTable.getRequirements(state.intStack[state.stackTop * -2092276213 - 2], (byte) 103).conditionIds[state.intStack[state.stackTop * -2092276213 - 1]];
		state.stackTop -= -1447397981;
	}

	/**
	 * requiredLevel times a constant replaces the id in place.
	 */
	static void loadIntFieldM(ScriptState state) {
		state.intStack[-2092276213 * state.stackTop - 1] = Definitions.requirementsTable.getRequirements(state.intStack[state.stackTop * -2092276213 - 1], (byte) 77).requiredLevel * 1845631479;
	}

	/**
	 * Reads the id at top-2 and the index at top-1, then pushes varpStrings[index] onto the object
	 * stack. The two ints are popped only afterwards, because both reads use the old top.
	 */
	static void pushStringArrayX(ScriptState state) {
		state.objectStack[(state.objectTop -= 123197377) * 880789439 - 1] = Definitions.requirementsTable.getRequirements(state.intStack[-2092276213 * state.stackTop - 2], (byte) 55).varpStrings[state.intStack[state.stackTop * -2092276213 - 1]];
		// Drops both int operands in one step, so this handler leaves the int stack two shorter
		// and the object stack one taller.
		state.stackTop -= 1400171334;
	}

	static void loadIntFieldMAlt(ScriptState state) {
		state.intStack[-2092276213 * state.stackTop - 1] = Definitions.requirementsTable.getRequirements(state.intStack[state.stackTop * -2092276213 - 1], (byte) 55).requiredLevel * 1845631479;
	}

	/**
	 * checkMinLevel runs against VarpStore.varps and needs no second operand; its 1/0 answer
	 * replaces the id.
	 */
	static void callMethodB(ScriptState state) {
		state.intStack[-2092276213 * state.stackTop - 1] = Definitions.requirementsTable.getRequirements(state.intStack[-2092276213 * state.stackTop - 1], (byte) 38).checkMinLevel(VarpStore.varps, -871252291) ? 1 : 0;
	}

	/**
	 * Pushes the number of rows in statRequirements, or 0 when it is null; the two Alt variants
	 * differ only in the byte argument.
	 */
	static void pushArrayLengthU(ScriptState state) {
		Requirements requirements = Definitions.requirementsTable.getRequirements(state.intStack[(state.stackTop -= -1447397981) * -2092276213], (byte) 116);
		state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = null == requirements.statRequirements ? 0 : requirements.statRequirements.length;
	}

	static void pushArrayLengthUAlt(ScriptState state) {
		Requirements requirements = Definitions.requirementsTable.getRequirements(state.intStack[(state.stackTop -= -1447397981) * -2092276213], (byte) 84);
		state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = null == requirements.statRequirements ? 0 : requirements.statRequirements.length;
	}

	static void pushArrayLengthUAlt2(ScriptState state) {
		Requirements requirements = Definitions.requirementsTable.getRequirements(state.intStack[(state.stackTop -= -1447397981) * -2092276213], (byte) 126);
		state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = null == requirements.statRequirements ? 0 : requirements.statRequirements.length;
	}

	static void loadIntFieldAAlt(ScriptState state) {
		state.intStack[state.stackTop * -2092276213 - 1] = Definitions.requirementsTable.getRequirements(state.intStack[state.stackTop * -2092276213 - 1], (byte) 47).minStat * 507229365;
	}

	/**
	 * Reads column 0, like loadArrayElementU0.
	 */
	static void loadArrayElementU2(ScriptState state) {
		state.intStack[state.stackTop * -2092276213 - 2] = Definitions.requirementsTable.getRequirements(state.intStack[-2092276213 * state.stackTop - 2], (byte) 62).statRequirements[state.intStack[state.stackTop * -2092276213 - 1]][0];
		state.stackTop -= -1447397981;
	}

	/**
	 * Reads column 1, like loadArrayElementU1; loadArrayElementU4 below does the same.
	 */
	static void loadArrayElementU3(ScriptState state) {
		state.intStack[state.stackTop * -2092276213 - 2] = Definitions.requirementsTable.getRequirements(state.intStack[-2092276213 * state.stackTop - 2], (byte) 86).statRequirements[state.intStack[state.stackTop * -2092276213 - 1]][1];
		state.stackTop -= -1447397981;
	}

	static void loadIntFieldAAlt2(ScriptState state) {
		state.intStack[state.stackTop * -2092276213 - 1] = Definitions.requirementsTable.getRequirements(state.intStack[state.stackTop * -2092276213 - 1], (byte) 41).minStat * 507229365;
	}

	static void loadArrayElementU4(ScriptState state) {
		state.intStack[state.stackTop * -2092276213 - 2] = Definitions.requirementsTable.getRequirements(state.intStack[-2092276213 * state.stackTop - 2], (byte) 107).statRequirements[state.intStack[state.stackTop * -2092276213 - 1]][1];
		state.stackTop -= -1447397981;
	}

	/**
	 * Unlike the varp checks, checkStatAt is given client.statBaseLevels, with the top value as
	 * its second operand. The 1/0 result replaces the id and the operand is popped.
	 */
	static void callMethodQ(ScriptState state) {
		state.intStack[-2092276213 * state.stackTop - 2] = Definitions.requirementsTable.getRequirements(state.intStack[-2092276213 * state.stackTop - 2], (byte) 40).checkStatAt(client.statBaseLevels, state.intStack[state.stackTop * -2092276213 - 1], -258714894) ? 1 : 0;
		state.stackTop -= -1447397981;
	}

	/**
	 * meetsAllRequirementsChecked is given both VarpStore.varps and client.statBaseLevels; the 1/0
	 * result replaces the id.
	 */
	static void callMethodZ(ScriptState state) {
		state.intStack[state.stackTop * -2092276213 - 1] = Definitions.requirementsTable.getRequirements(state.intStack[-2092276213 * state.stackTop - 1], (byte) 78).meetsAllRequirementsChecked(VarpStore.varps, client.statBaseLevels, (byte) 0) ? 1 : 0;
	}

	static void pushFieldFAlt3(ScriptState state) {
		state.objectStack[(state.objectTop -= 123197377) * 880789439 - 1] = Definitions.requirementsTable.getRequirements(state.intStack[(state.stackTop -= -1447397981) * -2092276213], (byte) 67).name;
	}

	/**
	 * Same shape as pushStringArrayX but reads from keys. An index outside keys throws before the
	 * two ints are popped, although objectTop has already moved by then.
	 */
	static void pushArrayElementE(ScriptState state) {
		state.objectStack[(state.objectTop -= 123197377) * 880789439 - 1] = Definitions.requirementsTable.getRequirements(state.intStack[-2092276213 * state.stackTop - 2], (byte) 102).keys[state.intStack[-2092276213 * state.stackTop - 1]];
		state.stackTop -= 1400171334;
	}

	/**
	 * checkVarbitRange runs against VarpStore.varps with the top value as its second operand. The
	 * 1/0 answer replaces the id, then the operand is popped.
	 */
	static void callMethodU(ScriptState state) {
		state.intStack[state.stackTop * -2092276213 - 2] = Definitions.requirementsTable.getRequirements(state.intStack[state.stackTop * -2092276213 - 2], (byte) 117).checkVarbitRange(VarpStore.varps, state.intStack[state.stackTop * -2092276213 - 1], 1953987839) ? 1 : 0;
		state.stackTop -= -1447397981;
	}

	static void loadIntFieldMAlt2(ScriptState state) {
		state.intStack[state.stackTop * -2092276213 - 1] = Definitions.requirementsTable.getRequirements(state.intStack[-2092276213 * state.stackTop - 1], (byte) 89).requiredLevel * 1845631479;
	}

	static void callMethodNAlt2(ScriptState state) {
		state.intStack[-2092276213 * state.stackTop - 2] = Definitions.requirementsTable.getRequirements(state.intStack[-2092276213 * state.stackTop - 2], (byte) 59).checkConditionAt(VarpStore.varps, state.intStack[-2092276213 * state.stackTop - 1], (byte) 12) ? 1 : 0;
		state.stackTop -= -1447397981;
	}

	/**
	 * Pushes the number of varpIds for the popped id, or 0 when the array is null.
	 */
	static void pushArrayLengthG(ScriptState state) {
		Requirements requirements = Definitions.requirementsTable.getRequirements(state.intStack[(state.stackTop -= -1447397981) * -2092276213], (byte) 72);
		state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = null == requirements.varpIds ? 0 : requirements.varpIds.length;
	}

	/**
	 * This and the next varpStrings readers differ from pushStringArrayX only in the byte
	 * argument.
	 */
	static void pushStringArrayXAlt(ScriptState state) {
		state.objectStack[(state.objectTop -= 123197377) * 880789439 - 1] = Definitions.requirementsTable.getRequirements(state.intStack[-2092276213 * state.stackTop - 2], (byte) 106).varpStrings[state.intStack[state.stackTop * -2092276213 - 1]];
		state.stackTop -= 1400171334;
	}

	static void loadIntFieldMAlt3(ScriptState state) {
		state.intStack[-2092276213 * state.stackTop - 1] = Definitions.requirementsTable.getRequirements(state.intStack[state.stackTop * -2092276213 - 1], (byte) 91).requiredLevel * 1845631479;
	}

	static void pushStringArrayXAlt2(ScriptState state) {
		state.objectStack[(state.objectTop -= 123197377) * 880789439 - 1] = Definitions.requirementsTable.getRequirements(state.intStack[-2092276213 * state.stackTop - 2], (byte) 108).varpStrings[state.intStack[state.stackTop * -2092276213 - 1]];
		state.stackTop -= 1400171334;
	}

	static void pushStringArrayXAlt3(ScriptState state) {
		state.objectStack[(state.objectTop -= 123197377) * 880789439 - 1] = Definitions.requirementsTable.getRequirements(state.intStack[-2092276213 * state.stackTop - 2], (byte) 80).varpStrings[state.intStack[state.stackTop * -2092276213 - 1]];
		state.stackTop -= 1400171334;
	}

	/**
	 * Same as pushArrayLengthY apart from the byte argument.
	 */
	static void pushArrayLengthYAlt(ScriptState state) {
		Requirements requirements = Definitions.requirementsTable.getRequirements(state.intStack[(state.stackTop -= -1447397981) * -2092276213], (byte) 40);
		state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = requirements.varbitIds == null ? 0 : requirements.varbitIds.length;
	}

	static void pushStringArrayXAlt4(ScriptState state) {
		state.objectStack[(state.objectTop -= 123197377) * 880789439 - 1] = Definitions.requirementsTable.getRequirements(state.intStack[-2092276213 * state.stackTop - 2], (byte) 96).varpStrings[state.intStack[state.stackTop * -2092276213 - 1]];
		state.stackTop -= 1400171334;
	}

	/**
	 * This and callMethodMAlt3 match callMethodM apart from the byte argument.
	 */
	static void callMethodMAlt(ScriptState state) {
		state.intStack[state.stackTop * -2092276213 - 2] = Definitions.requirementsTable.getRequirements(state.intStack[-2092276213 * state.stackTop - 2], (byte) 49).checkVarpRange(VarpStore.varps, state.intStack[-2092276213 * state.stackTop - 1], 724485202) ? 1 : 0;
		state.stackTop -= -1447397981;
	}

	static void callMethodMAlt2(ScriptState state) {
		state.intStack[state.stackTop * -2092276213 - 2] = Definitions.requirementsTable.getRequirements(state.intStack[-2092276213 * state.stackTop - 2], (byte) 76).checkVarpRange(VarpStore.varps, state.intStack[-2092276213 * state.stackTop - 1], 724485202) ? 1 : 0;
		state.stackTop -= -1447397981;
	}

	/**
	 * Matches callMethodU apart from the byte argument.
	 */
	static void callMethodUAlt(ScriptState state) {
		state.intStack[state.stackTop * -2092276213 - 2] = Definitions.requirementsTable.getRequirements(state.intStack[state.stackTop * -2092276213 - 2], (byte) 86).checkVarbitRange(VarpStore.varps, state.intStack[state.stackTop * -2092276213 - 1], 1953987839) ? 1 : 0;
		state.stackTop -= -1447397981;
	}

	static void callMethodMAlt3(ScriptState state) {
		state.intStack[state.stackTop * -2092276213 - 2] = Definitions.requirementsTable.getRequirements(state.intStack[-2092276213 * state.stackTop - 2], (byte) 96).checkVarpRange(VarpStore.varps, state.intStack[-2092276213 * state.stackTop - 1], 724485202) ? 1 : 0;
		state.stackTop -= -1447397981;
	}

	/**
	 * Matches callMethodZ apart from the byte argument, as does callMethodZAlt2.
	 */
	static void callMethodZAlt(ScriptState state) {
		state.intStack[state.stackTop * -2092276213 - 1] = Definitions.requirementsTable.getRequirements(state.intStack[-2092276213 * state.stackTop - 1], (byte) 93).meetsAllRequirementsChecked(VarpStore.varps, client.statBaseLevels, (byte) 0) ? 1 : 0;
	}

	static void pushStringArrayXAlt5(ScriptState state) {
		state.objectStack[(state.objectTop -= 123197377) * 880789439 - 1] = Definitions.requirementsTable.getRequirements(state.intStack[-2092276213 * state.stackTop - 2], (byte) 59).varpStrings[state.intStack[state.stackTop * -2092276213 - 1]];
		state.stackTop -= 1400171334;
	}

	static void callMethodZAlt2(ScriptState state) {
		state.intStack[state.stackTop * -2092276213 - 1] = Definitions.requirementsTable.getRequirements(state.intStack[-2092276213 * state.stackTop - 1], (byte) 55).meetsAllRequirementsChecked(VarpStore.varps, client.statBaseLevels, (byte) 0) ? 1 : 0;
	}

	/**
	 * anyVarpOrVarbitMet checks the record against VarpStore.varps alone; the 1/0 answer replaces
	 * the id in place.
	 */
	static void callMethodA(ScriptState state) {
		state.intStack[-2092276213 * state.stackTop - 1] = Definitions.requirementsTable.getRequirements(state.intStack[-2092276213 * state.stackTop - 1], (byte) 69).anyVarpOrVarbitMet(VarpStore.varps, -631969404) ? 1 : 0;
	}

	static void loadArrayElementNAlt2(ScriptState state) {
		state.intStack[-2092276213 * state.stackTop - 2] = Definitions.requirementsTable.getRequirements(state.intStack[state.stackTop * -2092276213 - 2], (byte) 64).conditionIds[state.intStack[state.stackTop * -2092276213 - 1]];
		state.stackTop -= -1447397981;
	}

	/**
	 * Same check as testRefEqualsOne; the byte and int arguments are the only differences.
	 */
	static void callMethodLAlt(ScriptState state) {
		state.intStack[state.stackTop * -2092276213 - 1] = Definitions.requirementsTable.getRequirements(state.intStack[state.stackTop * -2092276213 - 1], (byte) 94).anyBoundReachedAt(VarpStore.varps, -1745575035) ? 1 : 0;
	}

	static void callMethodLAlt2(ScriptState state) {
		state.intStack[state.stackTop * -2092276213 - 1] = Definitions.requirementsTable.getRequirements(state.intStack[state.stackTop * -2092276213 - 1], (byte) 84).anyBoundReachedAt(VarpStore.varps, 16524419) ? 1 : 0;
	}

	static void callMethodUAlt2(ScriptState state) {
		state.intStack[state.stackTop * -2092276213 - 2] = Definitions.requirementsTable.getRequirements(state.intStack[state.stackTop * -2092276213 - 2], (byte) 113).checkVarbitRange(VarpStore.varps, state.intStack[state.stackTop * -2092276213 - 1], 1953987839) ? 1 : 0;
		state.stackTop -= -1447397981;
	}

	/**
	 * Same flow as resolveNameOrField; only the constant arguments of the calls differ.
	 */
	static void resolveNameOrFieldAlt(ScriptState state) {
		state.stackTop -= 1400171334;
		int ownerId = state.intStack[state.stackTop * -2092276213];
		int paramId = state.intStack[state.stackTop * -2092276213 + 1];
		ScriptValue param = SocketStream.keyStore.loadEntry(paramId, (byte) -72);
		if (param.isSpecialFlag(-1770341987)) {
			String label = param.label;
			if (-1 == ownerId) {
				state.objectStack[(state.objectTop -= 123197377) * 880789439 - 1] = label;
			} else {
				state.objectStack[(state.objectTop -= 123197377) * 880789439 - 1] = Definitions.requirementsTable.getRequirements(ownerId, (byte) 108).getStringParam(paramId, label, 1080213775);
			}
		} else {
			int defaultValue = param.index * -433299065;
			if (ownerId == -1) {
				state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = defaultValue;
			} else {
				state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = Definitions.requirementsTable.getRequirements(ownerId, (byte) 113).getIntParam(paramId, defaultValue, (byte) 0);
			}
		}

	}

	/**
	 * Pops a component id. Its upper 16 bits select a Globals.spriteCache entry (0x00050003 gives
	 * entry 5), while the full id goes to OperandDecoder.lookupEntity. Both results go, with the
	 * state, to ScriptOps.absentOp.
	 */
	static final void runOpcode(ScriptState state, int dummy) {
		try {
			int componentId = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
			ScriptOps.absentOp(OperandDecoder.lookupEntity(componentId, (byte) 1), Globals.spriteCache[componentId >> 16], state, -1977037667);
		} catch (RuntimeException ex) {
			// Any RuntimeException is rethrown through ErrorWrapper.wrap with a tag naming this
			// handler.
			throw ErrorWrapper.wrap(ex, new StringBuilder().append("qo.jm(").append(')').toString());
		}
	}

	/**
	 * Pops a string from the object stack and may trim it. It then stores the result of
	 * ScaleMode.buildArgs for that text in context.extraB and sets context.hasAnimFlag.
	 */
	static final void setScriptString(Context context, ScriptEntryList entries, ScriptState state, int guard) {
		try {
			String text = (String) state.objectStack[(state.objectTop -= -123197377) * 880789439];
			if (Globals.readIntArray(text, state, -1095083878) != null) {
				if (guard == -1599318101) {
					while (true) {
					}
				}
				// Runs only when Globals.readIntArray returns non-null for the text, and drops the
				// last character: "abc" becomes "ab". An empty string would make substring(0, -1)
				// throw StringIndexOutOfBoundsException, which the catch wraps.
				text = text.substring(0, text.length() - 1);
			}

			context.extraB = ScaleMode.buildArgs(text, state, 1748947417);
			// The flag is set only after buildArgs returns; if buildArgs throws, neither extraB
			// nor the flag changes.
			context.hasAnimFlag = true;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, new StringBuilder().append("qo.nd(").append(')').toString());
		}
	}
}
