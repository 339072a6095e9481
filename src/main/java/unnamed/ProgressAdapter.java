/*
 * Lets a StorageBackend act as a TargetSource for load progress: each size-style getter reports
 * 100 once loadAllFiles returns true and otherwise the backend's own load percent, and all three
 * slot-kind getters return SlotKind.kindV. ClientBootstrap registers these adapters in ActionQueue
 * slots and reads their progress through getAt. The static methods are separate script operations
 * on ScriptState and a reset of three StateRegistry fields.
 */
package unnamed;

public class ProgressAdapter implements TargetSource {
	/**
	 * Queried on every call and never cached, so each getter reflects the backend's current state.
	 */
	final StorageBackend source;

	public static int sharedCounter = 0;

	@Override
	public int getSize() {
		return this.source.loadAllFiles((byte) 0)
				? 100
				: this.source.getLoadPercent(-977748037);
	}

	@Override
	public int getAt(int percent) {
		try {
			if (this.source.loadAllFiles((byte) 0)) {
				if (percent >= -975291455) {
					while (true) {
					}
				}
				return 100;
			} else
				return this.source.getLoadPercent(-469896871);
		} catch (RuntimeException local) {
			throw ErrorWrapper.wrap(local, "ju.v(" + ')');
		}
	}

	ProgressAdapter(StorageBackend provider) {
		try {
			this.source = provider;
		} catch (RuntimeException local) {
			throw ErrorWrapper.wrap(local, "ju.<init>(" + ')');
		}
	}

	@Override
	public int getHeight() {
		return this.source.loadAllFiles((byte) 0)
				? 100
				: this.source.getLoadPercent(-2128864149);
	}

	@Override
	public int getWidth() {
		return this.source.loadAllFiles((byte) 0)
				? 100
				: this.source.getLoadPercent(-860400600);
	}

	@Override
	public SlotKind getPrimary() {
		return SlotKind.kindV;
	}

	@Override
	public int getCount() {
		return this.source.loadAllFiles((byte) 0)
				? 100
				: this.source.getLoadPercent(-1566252188);
	}

	@Override
	public SlotKind getByMode(byte value) {
		try {
			return SlotKind.kindV;
		} catch (RuntimeException cause) {
			throw ErrorWrapper.wrap(cause, "ju.t(" + ')');
		}
	}

	@Override
	public SlotKind getFallback() {
		return SlotKind.kindV;
	}

	static final void opCheckFull(ScriptState state, int type) {
		try {
			// Puts 1 on intStack when -1209229765 times Viewport.gameState equals 100, otherwise
			// 0.
			state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = -1209229765
					* Viewport.gameState == 100 ? 1 : 0;
		} catch (RuntimeException local) {
			throw ErrorWrapper.wrap(local, "ju.aew(" + ')');
		}
	}

	static final void resetTimers(byte type) {
		try {
			// Sets the token to a fixed value, the key to zero and the login server field to a
			// fixed value.
			StateRegistry.sessionToken = -5904919082978776009L;
			StateRegistry.sessionKey = 0L;
			StateRegistry.loginServer = -1962531995;
		} catch (RuntimeException cause) {
			throw ErrorWrapper.wrap(cause, "ju.c(" + ')');
		}
	}

	static final void opClearSelection(ScriptState state, int type) {
		try {
			// The selection key and the int read from intStack go to handleInput before the client
			// log is saved and sentInit is cleared.
			ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.selectionKey,
					state.intStack[(state.stackTop -= -1447397981) * -2092276213], 439098547);
			StringUtil.saveClientLog(-1357361472);
			client.sentInit = false;
		} catch (RuntimeException local) {
			throw ErrorWrapper.wrap(local, "ju.ajw(" + ')');
		}
	}

	static final void opSetBonus(Context component, ScriptEntryList cache,
	                               ScriptState state, byte type) {
		try {
			// baseZ takes the operand times a multiplier, and notifyChange then runs on the same
			// component.
			component.baseZ = state.intStack[(state.stackTop -= -1447397981)
					* -2092276213] * 1197681921;
			CacheIndex.notifyChange(component, (byte) 70);
		} catch (RuntimeException cause) {
			throw ErrorWrapper.wrap(cause, "ju.dd(" + ')');
		}
	}

	static final void opGetRank(ScriptState state, byte type) {
		try {
			// Puts 0 when the value derived from javaMajor is below 6, or is 6 with the derived
			// javaUpdate below 10, and 1 otherwise: 6 with 7 gives 0, 6 with 20 gives 1, 7 gives
			// 1.
			if (CacheKey.sharedHandle.javaMajor * -2113998643 < 6) {
				if (type <= 0)
					return;
				state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = 0;
			} else {
				if (CacheKey.sharedHandle.javaMajor * -2113998643 == 6) {
					if (type <= 0)
						return;
					if (-122292277 * CacheKey.sharedHandle.javaUpdate < 10) {
						if (type <= 0)
							return;
						state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = 0;
						return;
					}
				}
				state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = 1;
			}
		} catch (RuntimeException cause) {
			throw ErrorWrapper.wrap(cause, "ju.agb(" + ')');
		}
	}
}
