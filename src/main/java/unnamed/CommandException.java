/*
 * Exception type carrying only a message, plus a static script handler. The handler reads one int
 * from the script stack and passes the entity looked up for that value, together with the sprite
 * cache entry at its upper 16 bits, to setWidgetListener.
 */
package unnamed;

public class CommandException
extends Exception {

	public CommandException(String message) {
		super(message);
	}

	static final void invokeCommand(ScriptState state, byte flag) {
		try {
			int value = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
			TileData2.setWidgetListener(OperandDecoder.lookupEntity(value, (byte) 1), Globals.spriteCache[value >> 16], state, -927180426);
		} catch (RuntimeException ex) {
			// Any RuntimeException is rethrown through ErrorWrapper.wrap with a fixed tag.
			throw ErrorWrapper.wrap(ex, "afx.nr(" + ')');
		}
	}
}
