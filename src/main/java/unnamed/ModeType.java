/*
 * Defines ten fixed ModeType constants, each keeping its integer code in scaled form in the code
 * field. getCode and getCodeFor both multiply it back to the plain value. Four static methods hand
 * out the full set of constants. A camera-fade starter and a script handler that sets a context's
 * line width share the class.
 */
package unnamed;

public class ModeType implements Valued {

	public static final ModeType MINUS_FIVE = new ModeType(-5);
	static final ModeType NINE = new ModeType(9);
	public static final ModeType MINUS_THREE = new ModeType(-3);
	static final ModeType SEVEN = new ModeType(7);
	public static final ModeType TWO = new ModeType(2);
	static final ModeType MINUS_FOUR = new ModeType(-4);
	static final ModeType THREE = new ModeType(3);
	public static final ModeType MINUS_TWO = new ModeType(-2);
	static final ModeType THIRTY_SEVEN = new ModeType(37);
	static final ModeType MINUS_ONE = new ModeType(-1);
	/**
	 * Holds the constructor argument multiplied by a constant, so read it only through getCode or
	 * getCodeFor.
	 */
	final int code;

	/**
	 * Each call builds a new array, so callers may reorder or overwrite it without affecting other
	 * callers. Its order differs from the order of the declarations. allValues, getValues and
	 * listValues return the same sequence.
	 */
	public static ModeType[] values() {
		return new ModeType[]{MINUS_TWO, THIRTY_SEVEN, MINUS_THREE, MINUS_FIVE, THREE, NINE, MINUS_FOUR, TWO, MINUS_ONE, SEVEN};
	}

	@Override
	public int getCodeFor(int value) {
		try {
			return -759089633 * this.code;
		} catch(RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "sd.t(" + ')');
		}
	}

	public static ModeType[] allValues() {
		return new ModeType[]{MINUS_TWO, THIRTY_SEVEN, MINUS_THREE, MINUS_FIVE, THREE, NINE, MINUS_FOUR, TWO, MINUS_ONE, SEVEN};
	}

	@Override
	public int getCode() {
		return -759089633 * this.code;
	}

	public static ModeType[] getValues() {
		return new ModeType[]{MINUS_TWO, THIRTY_SEVEN, MINUS_THREE, MINUS_FIVE, THREE, NINE, MINUS_FOUR, TWO, MINUS_ONE, SEVEN};
	}

	public static ModeType[] listValues() {
		return new ModeType[]{MINUS_TWO, THIRTY_SEVEN, MINUS_THREE, MINUS_FIVE, THREE, NINE, MINUS_FOUR, TWO, MINUS_ONE, SEVEN};
	}

	ModeType(int value) {
		try {
			this.code = value * 729073119;
		} catch(RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "sd.<init>(" + ')');
		}
	}

	/**
	 * If no fade is active, moves cameraFade halfway toward -12 and marks it changed and active,
	 * so 0 becomes -6 and 4 becomes -4 ((-12 - 4) / 2 = -8). While cameraFadeActive stays set,
	 * later calls do not change cameraFade.
	 */
	public static final void initCameraFade(int ticks) {
		try {
			if(client.cameraFadeActive) {
				if(ticks <= 1893572984) {
					while(true) {
						;
					}
				}
			} else {
				client.cameraFade += (-12.0F - client.cameraFade) / 2.0F;
				client.cameraFadeChanged = true;
				client.cameraFadeActive = true;
			}
		} catch(RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "sd.gw(" + ')');
		}
	}

	static final void applyBonus(Context context, ScriptEntryList cache, ScriptState state, int amount) {
		try {
			// Pops one int as the new line width, then invalidates the context so it is painted again.
			context.lineWidth = 1432425505 * state.intStack[(state.stackTop -= -1447397981) * -2092276213];
			// Without this notification the context would keep showing the old width.
			CacheIndex.notifyChange(context, (byte) 74);
		} catch(RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "sd.df(" + ')');
		}
	}
}
