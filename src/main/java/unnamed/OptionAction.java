/*
 * Binds a TileLocator to a position passed to the ClientUtils constructor and answers five
 * overridden state queries. Each query asks the locator for a StateHandler. When one exists, it
 * runs NamedEntry.runWithCallback with GROUP_E, originX, -1 and that handler before returning
 * true, so any query that succeeds also has a side effect. A static helper pushes a variable's
 * value, or a default that depends on its kind, onto a script stack.
 */
package unnamed;

public class OptionAction extends ClientUtils {

	/**
	 * Set once by the constructor and used by every state query.
	 */
	final TileLocator locator;

	@Override
	public boolean isVisible() {
		// The five queries differ only in the byte passed to lookupChecked. A null handler means
		// no callback and a result of false.
		StateHandler handler = this.locator.lookupChecked((byte)102);
		if (handler != null) {
			NamedEntry.runWithCallback(GroupType.GROUP_E, this.originX * 564482927, -1, handler, -16711936);
			return true;
		}
		return false;
	}

	@Override
	public boolean isValid(int guard) {
		try {
			// Works like isVisible with a different lookup argument, and also wraps runtime
			// failures.
			StateHandler handler = this.locator.lookupChecked((byte)43);
			if (handler != null) {
				NamedEntry.runWithCallback(GroupType.GROUP_E, this.originX * 564482927, -1, handler, -16711936);
				return true;
			}

			return false;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, new StringBuilder().append("ajj.v(").append(')').toString());
		}
	}

	@Override
	public boolean isOpen() {
		StateHandler handler = this.locator.lookupChecked((byte)95);
		if (handler != null) {
			NamedEntry.runWithCallback(GroupType.GROUP_E, this.originX * 564482927, -1, handler, -16711936);
			return true;
		}
		return false;
	}

	@Override
	public boolean isActive() {
		StateHandler handler = this.locator.lookupChecked((byte)86);
		if (handler != null) {
			NamedEntry.runWithCallback(GroupType.GROUP_E, this.originX * 564482927, -1, handler, -16711936);
			return true;
		}
		return false;
	}

	@Override
	public boolean isReady() {
		// Same lookup-then-callback pattern as the other queries.
		StateHandler handler = this.locator.lookupChecked((byte)113);
		if (handler != null) {
			NamedEntry.runWithCallback(GroupType.GROUP_E, this.originX * 564482927, -1, handler, -16711936);
			return true;
		}
		return false;
	}

	public OptionAction(int x, int y, TileLocator locator) {
		super(x, y);
		try {
			this.locator = locator;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, new StringBuilder().append("ajj.<init>(").append(')').toString());
		}
	}

	/**
	 * Reads the variable id at the current position in state.indexes and pushes its Integer from
	 * MixerWorker.sharedBuffers. A null entry means the variable is unset, and the definition
	 * fetched from Globals.overlay then decides the default.
	 */
	static final void pushVarValue(ScriptState state, byte guard) {
		try {
			int id = state.indexes[state.seed * 1416161949];
			Integer value = (Integer)MixerWorker.sharedBuffers[id];
			if (null == value) {
				if (guard != -1) {
					throw new IllegalStateException();
				}

				SettingsReader def = Globals.overlay.lookup(id,
						93236057);
				// unset values default to 0 for types 'i' and '1', otherwise -1
				if ('i' != def.kind) {
					if (guard != -1) {
						while (true) {
						}
					}

					if (def.kind != '1') {
						// Pushes one value: the stack top advances, and the new slot just below it
						// receives -1.
						state.intStack[((state.stackTop -= 1447397981) * -2092276213) - 1] = -1;
						return;
					}

					if (guard != -1) {
						return;
					}
				}

				state.intStack[((state.stackTop -= 1447397981) * -2092276213) - 1] = 0;
			} else {
				// A stored value is unboxed and pushed unchanged. An entry that is not an Integer
				// fails the cast above with ClassCastException, which is rethrown wrapped.
				state.intStack[((state.stackTop -= 1447397981) * -2092276213) - 1] = value;
			}

		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, new StringBuilder().append("ajj.bw(").append(')').toString());
		}
	}

}
