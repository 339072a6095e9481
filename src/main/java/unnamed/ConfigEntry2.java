/*
 * Holds a set of public config fields, plus three static helpers. One finds a Quality by its
 * scaled code. The other two are script handlers that read an id from the script int stack and
 * write a looked-up value back into the same slot, so the stack depth ends where it began.
 */
package unnamed;

public class ConfigEntry2 {
	public int width;
	
	public String tooltip;
	
	public int height;
	
	public String description;
	
	public boolean enabled;
	
	public String label;
	
	public int count;
	
	public int index;
	
	
	ConfigEntry2() {
		try {
			return;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("x.<init>(").append(')').toString());
		}
	}
	
	
	/**
	 * Walks cachedValues in array order and returns the first Quality whose scaled code equals
	 * code, so if codes repeat the earlier entry wins.
	 */
	public static Quality findByCode(int code, int guard) {
		try {
			Quality[] values = Quality.cachedValues(-1418166360);
			for (int i = 0; i < values.length; i++) {
				if (guard <= 1291322903) {
					while (true) {
					}
				}
				Quality quality = values[i];
				if (-1704648837 * quality.code == code) {
					if (guard <= 1291322903) {
						while (true) {
						}
					}
					return quality;
				}
			}
			// Reached when values is empty or no scaled code matches; callers must handle null.
			return null;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("x.t(").append(')').toString());
		}
	}
	
	
	static final void pushItemAmount(ScriptState state, int unused) {
		try {
			// pops the object id and puts the result in its stack slot
			int objectId = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
			// The id is resolved through opDefinitions.getOrLoadOp, and the value written back is
			// that definition's ambientFactor after scaling.
			ObjectDefinition2 definition = ObjectDef.opDefinitions.getOrLoadOp(objectId, -1790290237);
			state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = definition.ambientFactor * -1594778473;
			return;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("x.amg(").append(')').toString());
		}
	}
	
	
	static final void pushObjectValue(ScriptState state, int unused) {
		try {
			// pops the id and puts the looked-up value in its stack slot
			int id = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
			// The id goes through the shared value table's evaluate, and its result replaces the
			// id in place.
			state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = ScaleMode.sharedCache.valueTable.evaluate(id, (byte) 1);
			return;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("x.aph(").append(')').toString());
		}
	}
}
