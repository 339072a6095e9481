/*
 * Defines six fixed TypeKind constants whose codes are kept scaled and recovered by getCode or
 * getCodeFor. A script handler picks the state's secondary or primary queue Location by its ready
 * flag. It then passes that location's current entry and owner to ScriptOps4.setScriptString.
 */
package unnamed;

public class TypeKind implements Valued {

	public static final TypeKind THREE = new TypeKind(3);
	static final TypeKind TWENTY_ONE = new TypeKind(21);
	static final TypeKind TWO = new TypeKind(2);
	public static final TypeKind MINUS_TWO = new TypeKind(-2);
	static final TypeKind TWENTY = new TypeKind(20);
	public static final TypeKind MINUS_THREE = new TypeKind(-3);
	static SocketStream cache;
	/**
	 * Stored multiplied by a constant; read it only through getCode or getCodeFor.
	 */
	final int value;

	@Override
	public int getCodeFor(int key) {
		try {
			return -817836357 * this.value;
		} catch(RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "sg.t(" + ')');
		}
	}

	TypeKind(int value) {
		try {
			this.value = value * -2007742861;
		} catch(RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "sg.<init>(" + ')');
		}
	}

	@Override
	public int getCode() {
		return -817836357 * this.value;
	}

	/**
	 * Handles the alternate location when ready is set; a flag of 4 or more then throws.
	 */
	static final void dispatchLocation(ScriptState state, byte flag) {
		try {
			Location location;
			if(state.ready) {
				if(flag >= 4) {
					throw new IllegalStateException();
				}

				location = state.secondaryQueue;
			} else {
				location = state.primaryQueue;
			}

			Location loc = location;
			ScriptOps4.setScriptString(loc.currentEntry, loc.owner, state, -1022223539);
		} catch(RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "sg.nk(" + ')');
		}
	}
}
