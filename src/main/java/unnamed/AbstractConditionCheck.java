/*
 * Declares a base type whose subclasses test a position and size against a CollisionFlags map,
 * plus two static helpers: a script op that lowers the top int stack value as a char, and one that
 * passes a FlagSlot from lookupOrCreate(11, value) to queueForRecycle.
 */
package unnamed;

public abstract class AbstractConditionCheck {
	public int level;
	public int x;
	public int y;
	public int flags;

	public abstract boolean testPosition(int x, int y, int size, CollisionFlags collisionMap);

	AbstractConditionCheck() {
		try {
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ok.<init>(" + ')');
		}
	}

	public abstract boolean testPositionFlagged(int x, int y, int size, CollisionFlags collisionMap, short guard);

	static final void opToLowerCase(ScriptState state, int guard) {
		try {
			int value = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
			// The char cast keeps only the low 16 bits, then toLowerCase maps, for example, 'A'
			// (65) to 'a' (97); the two stackTop adjustments cancel, so the depth is unchanged.
			state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = Character.toLowerCase((char) value);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ok.aaw(" + ')');
		}
	}

	public static void sendWidgetSetting(int value, int guard) {
		try {
			FlagSlot.lookupOrCreate(11, value).queueForRecycle(-742032000);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ok.x(" + ')');
		}
	}
}
