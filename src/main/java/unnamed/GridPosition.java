/*
 * Holds an immutable position of plane, x, y and level, plus static script operations and UI
 * helpers. The constructor stores each argument multiplied by a constant. replaceX, copyWithX and
 * withX each build a new position with a new x, passing the other three stored fields back through
 * the constructor after multiplying them by other constants. The script operations pop ints or
 * strings from a ScriptState, read or update a Context or client state, and push any result back
 * onto the same stack.
 */
package unnamed;

public class GridPosition {

	public final int x;
	
	public final int plane;

	public final int y;

	public final int level;

	public static int instanceCount;

	GridPosition replaceX(int newX, byte dummy) {
		try {
			return new GridPosition(plane * -938709629, newX, y * 952804755, level * 224599199);
		} catch (RuntimeException re) {
			throw ErrorWrapper.wrap(re, "dv.v(" + ')');
		}
	}

	GridPosition copyWithX(int newX) {
		return new GridPosition(this.plane * -938709629, newX, y * 952804755, level * 224599199);
	}

	GridPosition withX(int newX) {
		return new GridPosition(this.plane * -938709629, newX, y * 952804755, level * 224599199);
	}

	/**
	 * Arguments come in the order plane, x, y, level, which differs from the order the fields are
	 * declared in.
	 */
	GridPosition(int plane, int x, int y, int level) {
		try {
			this.plane = -458225365 * plane;
			this.x = 2106685487 * x;
			this.y = y * -300728165;
			this.level = level * 2139815775;
		} catch (RuntimeException re) {
			throw ErrorWrapper.wrap(re, "dv.<init>(" + ')');
		}
	}

	/**
	 * Builds a new three-element array on every call, so a caller's changes do not affect other
	 * callers.
	 */
	public static LayoutMode[] getTypes(byte dummy) {
		try {
			return new LayoutMode[] { LayoutMode.NONE, LayoutMode.HALF, LayoutMode.FULL };
		} catch (RuntimeException re) {
			throw ErrorWrapper.wrap(re, "dv.v(" + ')');
		}
	}

	
	/**
	 * Pops an int and subtracts 1, so 1 to 10 select slots 0 to 9; for example, 3 sets slot 2.
	 * Outside that range the string argument is still popped and discarded, which keeps the object
	 * stack balanced.
	 */
	static final void applyOption(Context context, ScriptEntryList dummy, ScriptState state, byte dummy2) {
		try {
			int opt = state.intStack[(-2092276213 * (state.stackTop -= -1447397981))] - 1;
			if (opt < 0) {
				state.objectTop -= -123197377;
			} else if (opt > 9) {
				if (dummy2 != 3) {
					while (true) {
					}
				}
				state.objectTop -= -123197377;
			} else {
				context.setAction(opt, (String) state.objectStack[880789439 * (state.objectTop -= -123197377)], 1412770669);
			}
		} catch (RuntimeException re) {
			throw ErrorWrapper.wrap(re, "dv.it(" + ')');
		}
	}

	/**
	 * Pushes the friend's rank when the login-state comparison holds and id is below the friend
	 * count. Otherwise it pushes 0.
	 */
	static final void getObjectHeight(ScriptState state, int dummy) {
		try {
			int id = state.intStack[(-2092276213 * (state.stackTop -= -1447397981))];
			if (2 == -956767239 * client.loginState) {
				if (dummy == 1183919812) {
					throw new IllegalStateException();
				}
				if (id < client.friendCount * -1608795093) {
					if (dummy == 1183919812) {
						return;
					}
					state.intStack[((state.stackTop -= 1447397981) * -2092276213 - 1)] = -1006484711 * client.friends[id].rank;
					return;
				}
			}
			state.intStack[((state.stackTop -= 1447397981) * -2092276213 - 1)] = 0;
		} catch (RuntimeException re) {
			throw ErrorWrapper.wrap(re, "dv.wa(" + ')');
		}
	}

	/**
	 * Pops a component id, resolves it through OperandDecoder.lookupEntity, and pushes that
	 * context's textValue onto the object stack.
	 */
	static final void getComponentText(ScriptState state, int dummy) {
		try {
			final Context context = OperandDecoder.lookupEntity(state.intStack[(-2092276213 * (state.stackTop -= -1447397981))], (byte) 1);
			state.objectStack[880789439 * (state.objectTop -= 123197377) - 1] = context.textValue;
		} catch (RuntimeException re) {
			throw ErrorWrapper.wrap(re, "dv.rn(" + ')');
		}
	}

	/**
	 * Does nothing when sourceId is -1 or when the slot cannot be initialised. Otherwise
	 * runs the onLoad listeners of the loaded group's components.
	 */
	public static void sendEventIfMatches(int sourceId, int[] events, int endSlot) {
		try {
			if (sourceId == -1) {
				if (endSlot <= -1327191123) {
					throw new IllegalStateException();
				}

				return;
			}

			if (!HostResolver.initSlot(sourceId, events, (byte) 126)) {
				if (endSlot <= -1327191123) {
					throw new IllegalStateException();
				}

				return;
			}
			
			// Reached only after initSlot returned true. The group's entry is then read from
			// Globals.spriteCache and its originalArray is passed to PingWorker.requestPreload.
			final ScriptEntryList ctrl = Globals.spriteCache[sourceId];
			PingWorker.requestPreload(ctrl.originalArray, (byte) 51);
		} catch (RuntimeException re) {
			throw ErrorWrapper.wrap(re, "dv.c(" + ')');
		}
	}

	/**
	 * Checks in a fixed order. A settings hash of 0 returns null. Next, a selectedAction with
	 * non-blank text is returned. Then, if showHiddenOptions is set, "Hidden-use" is returned.
	 * Otherwise the result is null. A selectedAction of only spaces falls through to the later
	 * checks.
	 */
	static String getDisplayName(Context context, int dummy) {
		try {
			if (client.getWidgetSettings(context).computeHash((byte) -126) == 0) {
				if (dummy != 34168) {
					while (true) {
					}
				}

				return null;
			}

			if (context.selectedAction != null) {
				
				if (dummy != 34168) {
					while (true) {
					}
				}

				if (context.selectedAction.trim().length() != 0) {
					return context.selectedAction;
				}
			}

			if (client.showHiddenOptions) {
				
				if (dummy != 34168) {
					throw new IllegalStateException();
				}

				return "Hidden-use";
			}
		} catch (RuntimeException re) {
			throw ErrorWrapper.wrap(re, "dv.mo(" + ')');
		}

		return null;
	}

	static void placeholder(int dummy) {
		try {
		} catch (RuntimeException re) {
			throw ErrorWrapper.wrap(re, "dv.d(" + ')');
		}
	}

	/**
	 * Only a popped value of exactly 1 sets toggled; 0, 2 or any other value clears it. The
	 * context is then invalidated so the change is picked up.
	 */
	static final void setBooleanFlag(Context context, ScriptEntryList dummy, ScriptState state, byte dummy1) {
		try {
			boolean flag;
			if ((state.intStack[(-2092276213 * (state.stackTop -= -1447397981))]) == 1) {
				if (dummy1 <= 0) {
					throw new IllegalStateException();
				}

				flag = true;
			} else {
				flag = false;
			}

			context.toggled = flag;
			ActorUpdater.invalidate(context, (byte) -20);
		} catch (RuntimeException re) {
			throw ErrorWrapper.wrap(re, "dv.ff(" + ')');
		}
	}
}
