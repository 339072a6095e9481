/*
 * Resolves integer lookups for scripts and holds a set of static operations on ScriptState. The
 * IntTransform methods read a ClientHelpers entry from ObjectRegistry.buffer and return a value
 * derived from its seed, deferring to VarpStore.varps on a miss. Most static methods pop operands
 * from the int or object stacks of a ScriptState, call into client state or other helpers, and
 * push any result back. Every static method wraps a RuntimeException with a short tag through
 * ErrorWrapper.wrap before rethrowing it.
 */
package unnamed;

/**
 * Every method looks up a ClientHelpers entry in ObjectRegistry.buffer and returns its seed. On a
 * miss it falls back to VarpStore.varps. clampValue, mixValue, wrapValue, shiftValue
 * and rotateValue set bit 32 in the key. The others use i as is, so i = 5 looks up 4294967301 in
 * the first group and 5 in the second. For a negative i, sign extension already sets bit 32, so
 * both keys are equal.
 */
final class ScriptOpsHandler implements IntTransform {

	/**
	 * On a miss, the bit-32 group (clampValue, mixValue, wrapValue, shiftValue, rotateValue) calls
	 * mixValue on VarpStore.varps, passing i unchanged.
	 */
	@Override
	public int clampValue(int i) {
		ClientHelpers entry = (ClientHelpers) ObjectRegistry.buffer
				.get(4294967296L | i);
		if (null == entry) {
			return VarpStore.varps.mixValue(i, (byte) -88);
		}
		return -1453912619 * entry.seed;
	}

	@Override
	public int mixValue(int i, byte dummy) {
		// Same lookup as clampValue. The catch only adds the dq.z tag to a RuntimeException.
		try {
			ClientHelpers entry = (ClientHelpers) ObjectRegistry.buffer
					.get(4294967296L | i);
			if (null == entry) {
				return VarpStore.varps.mixValue(i, (byte) -49);
			}
			return -1453912619 * entry.seed;
		} catch (RuntimeException runtimeexception) {
			throw (ErrorWrapper.wrap(runtimeexception, "dq.z(" + ')'));
		}
	}

	/**
	 * On a miss, the plain-key group (negateValue, offsetValue, scaleValue, combineValues) calls
	 * combineValues on the store instead.
	 */
	@Override
	public int negateValue(int i) {
		ClientHelpers entry = ((ClientHelpers) ObjectRegistry.buffer
				.get((long) i));
		if (entry == null)
			return VarpStore.varps.combineValues(i, -2028200189);
		return entry.seed * -1453912619;
	}

	@Override
	public int offsetValue(int i) {
		ClientHelpers entry = ((ClientHelpers) ObjectRegistry.buffer
				.get((long) i));
		if (entry == null)
			return VarpStore.varps.combineValues(i, -1600021964);
		return entry.seed * -1453912619;
	}

	@Override
	public int wrapValue(int i) {
		ClientHelpers entry = (ClientHelpers) ObjectRegistry.buffer
				.get(4294967296L | i);
		if (null == entry) {
			return VarpStore.varps.mixValue(i, (byte) -32);
		}
		return -1453912619 * entry.seed;
	}

	@Override
	public int scaleValue(int i) {
		ClientHelpers entry = ((ClientHelpers) ObjectRegistry.buffer
				.get((long) i));
		if (entry == null)
			return VarpStore.varps.combineValues(i, -1547623552);
		return entry.seed * -1453912619;
	}

	@Override
	public int shiftValue(int i) {
		ClientHelpers entry = (ClientHelpers) ObjectRegistry.buffer
				.get(4294967296L | i);
		if (null == entry) {
			return VarpStore.varps.mixValue(i, (byte) -126);
		}
		return -1453912619 * entry.seed;
	}

	@Override
	public int combineValues(int i, int guard) {
		try {
			ClientHelpers entry = ((ClientHelpers) ObjectRegistry.buffer
					.get((long) i));
			if (entry == null) {
				if (guard >= -1534840139) {
					while (true) {
					}
				}
				return VarpStore.varps
						.combineValues(i, -1958674622);
			}
			return entry.seed * -1453912619;
		} catch (RuntimeException runtimeexception) {
			throw (ErrorWrapper.wrap(runtimeexception, "dq.l(" + ')'));
		}
	}

	@Override
	public int rotateValue(int i) {
		ClientHelpers entry = (ClientHelpers) ObjectRegistry.buffer
				.get(4294967296L | i);
		if (null == entry) {
			return VarpStore.varps.mixValue(i, (byte) -113);
		}
		return -1453912619 * entry.seed;
	}

	/**
	 * Builds a new array of the eight MoveCommand constants in a fixed order on each call, so a
	 * caller can change its array without affecting other callers.
	 */
	public static MoveCommand[] getMoveCommands(byte dummy) {
		try {
			return (new MoveCommand[] { MoveCommand.WALK, MoveCommand.RUN, MoveCommand.TELEPORT, MoveCommand.FOLLOW, MoveCommand.STOP, MoveCommand.TURN, MoveCommand.JUMP, MoveCommand.IDLE });
		} catch (RuntimeException runtimeexception) {
			throw (ErrorWrapper.wrap(runtimeexception, "dq.v(" + ')'));
		}
	}

	static final void drawPanel(ScriptState screenui, byte dummy) {
		try {
			// A ready state selects secondaryQueue, otherwise primaryQueue. That queue's current
			// entry and owner are passed to PlayerSync.setSceneFlag along with the state.
			Location location = (screenui.ready ? screenui.secondaryQueue
					: screenui.primaryQueue);
			PlayerSync.setSceneFlag(location.currentEntry, location.owner,
					screenui, (byte) 7);
		} catch (RuntimeException runtimeexception) {
			throw (ErrorWrapper.wrap(runtimeexception, "dq.go(" + ')'));
		}
	}

	static final void popPairIntoField(Context interfacedefinition,
			ScriptEntryList entryList, ScriptState screenui,
			int i) {
		try {
			// Lowers the int top by two. The pair is then read from the two freed slots, the lower
			// slot first.
			screenui.stackTop -= 1400171334;
			int first = (screenui.intStack[screenui.stackTop
					* -2092276213]);
			int second = (screenui.intStack[screenui.stackTop * -2092276213 + 1]);
			// The pair -1, -1 clears parentDef. Any other pair, such as 3 and 7, is resolved
			// through SceneTables.getChildComponent with 3 as the first argument and 7 as the
			// second.
			if (first == -1 && -1 == second)
				interfacedefinition.parentDef = null;
			else
				interfacedefinition.parentDef = SceneTables
						.getChildComponent(first, second, -993856151);
		} catch (RuntimeException runtimeexception) {
			throw (ErrorWrapper.wrap(runtimeexception, "dq.iu(" + ')'));
		}
	}

	static final void pushPlayerState(ScriptState screenui, int guard) {
		try {
			// Pushes exactly one int: -2 when loginState is 0, -1 when it is 1, and friendCount
			// for any other state.
			if (0 == client.loginState * -956767239) {
				if (guard >= 582272140) {
					while (true) {
					}
				}
				screenui.intStack[(screenui.stackTop -= 1447397981) * -2092276213 - 1] = -2;
			} else if (-956767239 * client.loginState == 1) {
				if (guard >= 582272140) {
					while (true) {
					}
				}
				screenui.intStack[(screenui.stackTop -= 1447397981) * -2092276213 - 1] = -1;
			} else
				screenui.intStack[(screenui.stackTop -= 1447397981) * -2092276213 - 1] = (-1608795093 * client.friendCount);
		} catch (RuntimeException runtimeexception) {
			throw (ErrorWrapper.wrap(runtimeexception, "dq.vg(" + ')'));
		}
	}

	static final void pushStringHash(ScriptState screenui, int guard) {
		try {
			// Pops one string. If it starts with formatImageTag(0) or formatImageTag(1), its first
			// 7 characters are dropped before the lookup.
			String string = ((String) screenui.objectStack[(screenui.objectTop -= -123197377)
					* 880789439]);
			if (!string.startsWith(ImageTagNode.formatImageTag(0, (byte) 2))) {
				if (guard != -1024753537) {
					while (true) {
					}
				}
				if (string.startsWith(ImageTagNode
						.formatImageTag(1, (byte) 2))) {
					if (guard != -1024753537) {
						while (true) {
						}
					}
					string = (string.substring(7));
				}
			} else
				string = (string.substring(7));
			// Pushes the result of ScriptHelper2.findClientIndex for the string after any cut.
			screenui.intStack[(screenui.stackTop -= 1447397981) * -2092276213 - 1] = ScriptHelper2
					.findClientIndex(string, (byte) 24);
		} catch (RuntimeException runtimeexception) {
			throw (ErrorWrapper.wrap(runtimeexception, "dq.xz(" + ')'));
		}
	}

	static final void runStringCommand(ScriptState screenui, int dummy) {
		try {
			// Pops a string and passes it with true to ArrayCache.displayMessage. Nothing is
			// pushed.
			ArrayCache.displayMessage(
					((String) screenui.objectStack[(screenui.objectTop -= -123197377)
							* 880789439]), true, 1443128038);
		} catch (RuntimeException runtimeexception) {
			throw (ErrorWrapper.wrap(runtimeexception, "dq.xb(" + ')'));
		}
	}

	static final void pushPlayerName(ScriptState screenui, int guard) {
		try {
			// Pops the list index first, so every path takes one int and pushes one string.
			int index = (screenui.intStack[(screenui.stackTop -= -1447397981)
					* -2092276213]);
			if (0 != -956767239 * client.loginState) {
				if (guard == 129408797) {
					while (true) {
					}
				}
				// The ignore-list value is pushed only when loginState is non-zero and index is
				// below ignoreCount. Otherwise the empty string is pushed.
				if (index < client.ignoreCount * 1125074983) {
					screenui.objectStack[(screenui.objectTop -= 123197377) * 880789439 - 1] = (client.ignoreList[index].value);
					return;
				}
			}
			screenui.objectStack[(screenui.objectTop -= 123197377) * 880789439 - 1] = ("");
		} catch (RuntimeException runtimeexception) {
			throw (ErrorWrapper.wrap(runtimeexception, "dq.xr(" + ')'));
		}
	}

	/**
	 * Appends entry to the menu list, then files it into a menu group. An invisible entry with a
	 * non-empty key shares a group with the same label; any other entry gets a group of its own.
	 */
	static void updateCachedEntry(ParamDescriptor entry, int guard) {
		try {
			if (entry == null)
				return;
			// The entry goes on the end of client.menuEntries before grouping, and the entry
			// counter is updated with it.
			client.menuEntries.linkLast(entry, (byte) -116);
			client.menuEntryCount -= 1190573133;
			PendingNodeQueue queue = null;
			if (!entry.visible) {
				if (guard <= 1092496557)
					throw new IllegalStateException();
				if (!"".equals(entry.key)) {
					if (guard <= 1092496557)
						throw new IllegalStateException();
					// The group key comes from the entry's expiry. Several groups can share that
					// key, so the loop walks the same-key matches until a label equals entry.key.
					long l = (-4793601458091388533L * entry.expiry);
					for (queue = ((PendingNodeQueue) client.menuGroupTable
							.get(l)); null != queue; queue = (PendingNodeQueue) client.menuGroupTable
							.getIfMatching(-1808158460)) {
						if (guard <= 1092496557) {
							while (true) {
							}
						}
						if (queue.label.equals(entry.key))
							break;
					}
					if (null == queue) {
						if (guard <= 1092496557) {
							while (true) {
							}
						}
						// No live group matched, so the cache is tried under the same key, again
						// accepting only an equal label. Failing that, a new group is made. In
						// both cases the group is put in the table and the group counter is
						// updated.
						queue = ((PendingNodeQueue) client.menuGroupCache
								.get(l));
						if (queue != null
								&& !queue.label.equals(entry.key))
							queue = null;
						if (null == queue) {
							if (guard <= 1092496557)
								throw new IllegalStateException();
							queue = new PendingNodeQueue(entry.key);
						}
						client.menuGroupTable.put(queue, l);
						client.menuGroupCount += 1506579317;
					}
				} else {
					// An empty key never shares a group.
					queue = new PendingNodeQueue(entry.key);
					client.menuGroupCount += 1506579317;
				}
			} else {
				// A visible entry also gets a new group.
				queue = new PendingNodeQueue(entry.key);
				client.menuGroupCount += 1506579317;
			}
			// When insertNodeChecked returns true, the group is put back in its place in the menu (its first entry changed).
			if (queue.insertNodeChecked(entry, -1445570396)) {
				if (guard <= 1092496557) {
					while (true) {
					}
				}
				ModelCache.placeMenuGroup(queue, (byte) -106);
			}
		} catch (RuntimeException runtimeexception) {
			throw (ErrorWrapper.wrap(runtimeexception, "dq.w(" + ')'));
		}
	}

}
