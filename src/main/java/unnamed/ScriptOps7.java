/*
 * Holds script-op helpers that pop a string from a ScriptState's object stack and store an
 * argument list built from it on a Context. There is also a wall-shape id range test and a
 * short-array copy. Both argument ops follow the same steps: Globals.readIntArray reads the popped
 * string, the last character is cut when it returns an array, ScaleMode.buildArgs builds the
 * arguments from what remains, and hasAnimFlag is then set.
 */
package unnamed;

public class ScriptOps7 {

	int fromIndex;
	int toIndex;
	int valueIndex;
	boolean changed;
	boolean hidden;
	public static Sprite sharedDataSource;

	ScriptOps7() {
		try
		{
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "u.<init>(" + ')');
		}

	}

	/**
	 * Pops a string from the object stack. If readIntArray yields an int array, the last character
	 * is dropped before the args are built. varTransmitTriggers receives the array, which may be null.
	 */
	static final void applyArgsAndVertices(Context context, ScriptEntryList entries, ScriptState state, int guard) {
		try {
			// objectTop is moved down one scaled step and the slot it then names is read, which
			// pops the top string.
			String str = (String) state.objectStack[(state.objectTop -= -123197377) * 880789439];
			int[] ints = Globals.readIntArray(str, state, -13920595);

			if (ints != null) {
				if (guard >= 1118499742) {
					while (true)
					{
					}
				}
				str = str.substring(0, str.length() - 1);
			}

			context.onVarTransmitListener = ScaleMode.buildArgs(str, state, 740420046);
			// This is stored after buildArgs, so the listener and its triggers are set together.
			context.varTransmitTriggers = ints;
			context.hasAnimFlag = true;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "u.lt(" + ')');
		}
	}


	/**
	 * Inclusive range check between the first and last wall shape ids (LocShape).
	 */
	public static boolean isWithinRange(int index, short guard) {
		try {
			return index >= -1287919353 * LocShape.WALL_STRAIGHT.id && index <= -1287919353 * LocShape.WALL_SQUARE_CORNER.id;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "u.l(" + ')');
		}
	}


	/**
	 * Returns null for null input; otherwise it returns a new array of the same length with every
	 * element copied.
	 */
	public static short[] copyShorts(short[] source, short guard) {
		try {
			if (source == null) {
				if (guard != 255) {
					throw new IllegalStateException();
				}
				return null;
			}

			short[] copy = new short[source.length];
			System.arraycopy(source, 0, copy, 0, source.length);
			return copy;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "u.t(" + ')');
		}
	}


	/**
	 * Same pop-and-trim steps as applyArgsAndVertices, but the int array is only tested and not
	 * kept; extraH alone receives the built arguments.
	 */
	static final void applyExtraArgs(Context context, ScriptEntryList entries, ScriptState state, int guard) {

		try {
			String str = (String) state.objectStack[(state.objectTop -= -123197377) * 880789439];

			if (null != Globals.readIntArray(str, state, 1234141110)) {
				if (guard <= -1900094534) {
					while (true)
					{
					}
				}

				str = str.substring(0, str.length() - 1);
			}

			context.extraH = ScaleMode.buildArgs(str, state, 352805759);
			context.hasAnimFlag = true;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "u.nv(" + ')');
		}
	}
}
