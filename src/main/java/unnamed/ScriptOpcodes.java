/*
 * Script handlers for an interpreter whose operand stack lives in ScriptState.intStack: two
 * replace the top int with a value looked up from it, one forwards its arguments to
 * MusicEngine.setupSession, and one picks a queue by the ready flag and applies its entry. Every
 * method rethrows any RuntimeException through ErrorWrapper.wrap with a tag naming the method.
 */
package unnamed;

public class ScriptOpcodes {
	static final short OPCODE_4 = 4;
	static final short OPCODE_3 = 3;
	static final short OPCODE_57 = 57;
	static final short OPCODE_12 = 12;
	static final short OPCODE_1008 = 1008;
	static final short OPCODE_8 = 8;
	static final short OPCODE_17 = 17;
	static final short OPCODE_10 = 10;
	static final short OPCODE_11 = 11;
	static final short OPCODE_1011 = 1011;
	static final short OPCODE_13 = 13;
	static final short OPCODE_15 = 15;
	static final short OPCODE_16 = 16;
	static final short OPCODE_23 = 23;
	static final short OPCODE_18 = 18;
	static final short OPCODE_19 = 19;
	static final short OPCODE_20 = 20;
	static final short OPCODE_5 = 5;
	static final short OPCODE_22 = 22;
	static final short OPCODE_48 = 48;
	static final short OPCODE_25 = 25;
	static final short OPCODE_30 = 30;
	static final short OPCODE_44 = 44;
	static final short OPCODE_45 = 45;
	static final short OPCODE_1012 = 1012;
	static final short OPCODE_47 = 47;
	static final short OPCODE_21 = 21;
	static final short OPCODE_9 = 9;
	static final short OPCODE_50 = 50;
	static final short OPCODE_51 = 51;
	static final short OPCODE_52 = 52;
	static final short OPCODE_53 = 53;
	static final short OPCODE_6 = 6;
	static final short OPCODE_46 = 46;
	static final short OPCODE_59 = 59;
	static final short OPCODE_60 = 60;
	static final short OPCODE_1001 = 1001;
	static final short OPCODE_1006 = 1006;
	static final short OPCODE_49 = 49;
	static final short OPCODE_1004 = 1004;
	static final short OPCODE_1002 = 1002;
	static final short OPCODE_1007 = 1007;
	static final short OPCODE_2 = 2;
	static final short OPCODE_1009 = 1009;
	static final short OPCODE_1010 = 1010;
	static final short OPCODE_1003 = 1003;
	static final short OPCODE_58 = 58;

	/**
	 * Construction never succeeds: Error is not a RuntimeException, so it passes the catch and
	 * reaches the caller.
	 */
	ScriptOpcodes() throws Throwable {
		try {
			throw new Error();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("aq.<init>(").append(')').toString());
		}
	}

	static final void pushObjectField(ScriptState state, int unused) {
		try {
			// the stack pointer is kept scaled; the multiplications recover the real index
			Context entity = OperandDecoder.lookupEntity(state.intStack[(state.stackTop -= -1447397981) * -2092276213], (byte) 1);
			// The two opposite adjustments leave stackTop where it started, so the handler
			// consumes one value and writes its result one slot below the scaled pointer;
			// defaultAnim is multiplied by a constant before it is stored.
			state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = entity.defaultAnim * 1698548865;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("aq.sd(").append(')').toString());
		}
	}

	static final void pushFlagState(ScriptState state, int unused) {
		try {
			int index = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
			// Pushes 1 for an enabled texture and 0 otherwise, so an index of 3 with
			// textures[3].enabled true leaves 1 on the stack; an out-of-range index throws and is
			// wrapped below.
			state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = ObjectRegistry.textures[index].enabled ? 1 : 0;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("aq.xc(").append(')').toString());
		}
	}

	static void queueDraw(StorageBackend backend, int first, int second, int third, boolean flag, long value) {
		try {
			// The arguments go through unchanged, with 0 and a fixed constant added as the last
			// two.
			MusicEngine.setupSession(backend, first, second, third, flag, value, 0, -1476304652);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("aq.c(").append(')').toString());
		}

	}

	static final void applyWidgetState(ScriptState state, byte guard) {
		try {
			Location selected;
			if (state.ready) {
				// While ready, guard must exceed 100; at 100 or below the method spins here and
				// never returns.
				if (guard <= 100) {
					while (true) {
					}
				}

				selected = state.secondaryQueue;
			} else {
				selected = state.primaryQueue;
			}

			// A null queue makes the field reads below throw NullPointerException, which the catch
			// wraps.
			Location location = selected;
			SystemInfo.applyConfig(location.currentEntry, location.owner, false, 0, state, -2092276213);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("aq.hn(").append(')').toString());
		}
	}
}
