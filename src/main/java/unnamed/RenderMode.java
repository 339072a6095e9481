/*
 * Two render modes, NORMAL built from 0 and ALTERNATE built from 1, each reporting its code
 * through the Valued interface. Static helpers sit alongside: returning PooledHitTesters to their
 * pool, clearing player sync tables, changing world and running a script stack operation.
 */
package unnamed;

public class RenderMode implements Valued {

	static final RenderMode NORMAL = new RenderMode(0);

	public static final RenderMode ALTERNATE = new RenderMode(1);

	int value;

	@Override
	public int getCode() {
		return this.value * -1860530437;
	}

	@Override
	public int getCodeFor(int check) {
		try {
			return this.value * -1860530437;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "nt.t(" + ')');
		}
	}

	RenderMode(int value) {
		try {
			this.value = -2141631437 * value;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "nt.<init>(" + ')');
		}
	}

	/**
	 * collisionMap is cleared before pooling so that an idle tester holds no map. A tester is
	 * pushed only while the pool holds fewer than 200, and beyond that it is dropped.
	 */
	static void recycleContext(PooledHitTester tester, short check) {
		try {
			tester.collisionMap = null;
			synchronized (PooledHitTester.pool) {
				if (PooledHitTester.pool.size() < 200) {
					if (check == 255) {
						throw new IllegalStateException();
					}

					PooledHitTester.pool.push(tester);
				}

			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "nt.t(" + ')');
		}
	}

	/**
	 * Clears all 2048 player slots: caches and infos become null, each mode becomes
	 * ByteEnum.SECOND's code, and the active count becomes 0.
	 */
	static void resetTables(int check) {
		try {
			PlayerSync.activeCount = 0;

			for (int i = 0; i < 2048; ++i) {
				if (check != -433299065) {
					throw new IllegalStateException();
				}

				PlayerSync.playerCaches[i] = null;
				PlayerSync.playerModes[i] = ByteEnum.SECOND.code;
				PlayerSync.playerInfos[i] = null;
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "nt.b(" + ')');
		}
	}

	/**
	 * Passes the world, the localized label and the members flag on to the world change handler.
	 */
	public static void openFrame(int world, boolean members, int check) {
		try {
			TextHelper.handleWorldChange(
					world,
					Localization.table.get(Logger.LABEL,
							1866284294), members, 957086187);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "nt.ff(" + ')');
		}
	}

	/**
	 * Loads stack values from the current entry and owner of the chosen queue, taking the
	 * secondary queue when state.ready is set.
	 */
	static final void runStackOp(ScriptState state, byte check) {
		try {
			Location queue;
			if (state.ready) {
				if (check >= 8) {
					return;
				}

				queue = state.secondaryQueue;
			} else {
				queue = state.primaryQueue;
			}

			Location location = queue;
			ParamTable.loadStack(location.currentEntry, location.owner, state, 1096654386);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "nt.ia(" + ')');
		}
	}

	/**
	 * Makes the world that the lobby login's reply received (ItemIndex.fallbackEntry) the current
	 * one, unless its id is -1 (65535, none).
	 */
	public static void flushPending(int check) {
		try {
			if (ItemIndex.fallbackEntry.world * -1396211877 != -1) {
				ItemIndex.openTarget(-1396211877 * ItemIndex.fallbackEntry.world, ItemIndex.fallbackEntry.host);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "nt.c(" + ')');
		}
	}

	/**
	 * Each call builds a new array in the order NORMAL, ALTERNATE, so a caller may change it
	 * without affecting other callers; the three methods below do the same.
	 */
	static RenderMode[] listAll() {
		return new RenderMode[]{NORMAL, ALTERNATE};
	}

	static RenderMode[] listAllCopy() {
		return new RenderMode[]{NORMAL, ALTERNATE};
	}

	static RenderMode[] listAllBackup() {
		return new RenderMode[]{NORMAL, ALTERNATE};
	}

	static RenderMode[] listAllExtra() {
		return new RenderMode[]{NORMAL, ALTERNATE};
	}
}
