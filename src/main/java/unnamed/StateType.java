/*
 * Defines three fixed StateType instances, built with codes 0, 1 and 2, each storing its code
 * multiplied by a constant. The findBy lookups scan the array from SampleSynth.createSources and
 * return the first instance whose id, multiplied by a second constant, equals the given code, or
 * null when none matches. Two static script operations move single values between the script int
 * stack and an entity or a dialog value.
 */
package unnamed;

public class StateType {

	static final StateType TWO;
	public static final StateType ONE;
	static final StateType ZERO;
	public final int id;
	public static int[] intTable;
	public static boolean enabled;
	/** The colour table's companion: each packed HSL colour as 0xBBGGRR, built beside ToneTable.colors. */
	static int[] scratch;

	static {
		ZERO = new StateType(0);
		ONE = new StateType(1);
		TWO = new StateType(2);
	}

	/**
	 * Builds a new array on every call, so callers may change it without affecting other callers.
	 */
	static StateType[] allValues() {
		return new StateType[] 
				{ ZERO, ONE, TWO };
	}

	public static StateType findByCode(int code) {
		StateType[] states = SampleSynth.createSources(-1896430339);
		for(int i = 0;i < states.length;i++) {
			StateType state = states[i];
			if(state.id * -1268579363 == code) {
				return state;
			}
		}

		// A code matching no instance returns null rather than throwing.
		return null;
	}

	static StateType[] valuesCopy() {
		return new StateType[] 
				{ ZERO, ONE, TWO };
	}

	public static StateType findByIndex(int code) {
		StateType[] sources = SampleSynth.createSources(-1249723186);
		StateType[] states = sources;
		for(int idx = 0;idx < states.length;idx++) {
			StateType state = states[idx];
			if(state.id * -1268579363 == code) {
				return state;
			}
		}

		return null;
	}

	public static StateType findByTag(int code) {
		StateType[] sources = SampleSynth.createSources(-1069907924);
		StateType[] states = sources;
		for(int i = 0;i < states.length;i++) {
			StateType state = states[i];
			if(state.id * -1268579363 == code) {
				return state;
			}
		}

		return null;
	}

	StateType(int id) {
		try {
			this.id = -1833538443 * id;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "so.<init>(" + ')');
		}
	}

	public static StateType findByKey(int code) {
		StateType[] sources = SampleSynth.createSources(-1089842144);
		StateType[] states = sources;

		for(int i = 0; i < states.length; ++i) {
			StateType state = states[i];
			if(state.id * -1268579363 == code) {
				return state;
			}
		}

		return null;
	}

	static final void popLocalToEntity(Context entity, ScriptEntryList entries, ScriptState state, int guard) {
		try {
			// Pops one int into the entity's colour, then notifies CacheIndex before any dispatch.
			entity.color = -179993595 * state.intStack[(state.stackTop -= -1447397981) * -2092276213];
			CacheIndex.notifyChange(entity, (byte) -2);
			// A command is dispatched with the entity's id only when the scaled hashSeed equals -1
			// and the entry list is not read-only.
			if(-1 == 777757841 * entity.hashSeed && !entries.readOnly) {
				if(guard != -810712730) {
					while(true) {}
				}
				SynthFilterVoice.dispatchCommand(entity.id * -1357486961, (byte) 71);
			}

		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "so.dj(" + ')');
		}
	}

	static final void pushMenuText(ScriptState state, int guard) {
		try {
			// Moves stackTop in the opposite direction from popLocalToEntity and writes the
			// dialogs value into the slot that this exposes.
			state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = ScaleMode.sharedCache.dialogs.getValue((byte) 13);
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "so.ajm(" + ')');
		}
	}
}
