/*
 * Builds a fixed index from an int array to the position of each key, using linear probing over
 * one interleaved array where slot s keeps its key at 2s and its value at 2s+1. The constructor
 * sizes and fills the table once; lookup, getValue and findValue walk the same probe sequence from
 * key & mask until they meet the key or an empty slot. The three static methods are script and
 * interface helpers that read and write ScriptState stacks and client-wide state.
 */
package unnamed;

// Open-addressed table mapping keys to their index; slots hold key/value pairs, value -1 marks an empty slot.
public class IntHashTable {
	int[] slots;

	public int lookup(int key, int flag) {
		try {
			// Half the array length is the slot count, a power of two, so the mask wraps probes
			// without a modulo; negative keys also land in range because the AND clears the sign
			// bit.
			int mask = (slots.length >> 1) - 1;
			int slot = key & mask;
			while (true) {
				// An empty slot ends the search; the constructor leaves at least one empty slot
				// (capacity exceeds 1.5 times the key count), so the loop always stops.
				int value = slots[slot + slot + 1];
				if (value == -1) {
					// A miss throws IllegalStateException only when flag is 16777215 or more; the
					// catch below wraps it like any other runtime error.
					if (flag >= 16777215) {
						throw new IllegalStateException();
					}
					return -1;
				}
				if (key == slots[slot + slot]) {
					return value;
				}
				slot = slot + 1 & mask;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fo.v(" + ')');
		}
	}

	public IntHashTable(int[] keys) {
		try {
			int capacity;
			// Finds the smallest power of two above n + n/2 (integer division). For 4 keys the
			// bound is 6 and capacity steps 1, 2, 4, 8, giving 16 ints; an empty array still gets
			// capacity 1.
			for (capacity = 1; capacity <= (keys.length >> 1) + keys.length; capacity <<= 1) {
			}
			slots = new int[capacity + capacity];
			// Every value starts at -1, the empty marker, which is why stored values must be
			// non-negative array indices.
			for (int index = 0; index < capacity + capacity; index++) {
				slots[index] = -1;
			}
			for (int index = 0; index < keys.length; index++) {
				int slot;
				// Probes forward from the home slot to the first empty one. A repeated key takes a
				// later slot on the same probe path, so lookups find the earlier index first and
				// never the later one.
				for (slot = keys[index] & capacity - 1; slots[1 + (slot + slot)] != -1; slot = 1 + slot & capacity - 1) {
				}
				slots[slot + slot] = keys[index];
				slots[1 + (slot + slot)] = index;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fo.<init>(" + ')');
		}
	}

	/**
	 * Same probe as lookup without the flag check or error wrapping: the index stored for key, or
	 * -1 when absent.
	 */
	public int getValue(int key) {
		int mask = (slots.length >> 1) - 1;
		int slot = key & mask;
		while (true) {
			int value = slots[slot + slot + 1];
			if (value == -1) {
				return -1;
			}
			if (key == slots[slot + slot]) {
				return value;
			}
			slot = slot + 1 & mask;
		}
	}

	/**
	 * Identical to getValue.
	 */
	public int findValue(int key) {
		int mask = (slots.length >> 1) - 1;
		int slot = key & mask;
		while (true) {
			int value = slots[slot + slot + 1];
			if (value == -1) {
				return -1;
			}
			if (key == slots[slot + slot]) {
				return value;
			}
			slot = slot + 1 & mask;
		}
	}

	static final void parseBoolPrefix(ScriptState scriptState, byte mode) {
		try {
			// Reads a string from the object stack at the index computed from the adjusted
			// objectTop.
			String text = (String) scriptState.objectStack[(scriptState.objectTop -= -123197377) * 880789439];
			// When the text starts with the tag built by formatImageTag(0, 2), seven leading
			// characters are dropped before the name test; otherwise the tag for argument 1 is
			// tried the same way.
			if (text.startsWith(ImageTagNode.formatImageTag(0, (byte) 2))) {
				text = text.substring(7);
			} else {
				if (mode == 2) {
				} else {
					while (true) {
					}
				}
				if (text.startsWith(ImageTagNode.formatImageTag(1, (byte) 2))) {
					if (mode != 2) {
						throw new IllegalStateException();
					}
					text = text.substring(7);
				}
			}
			// Writes 1 if OperandDecoder.containsNameIgnoreCase accepts the remaining text, else
			// 0, into the int stack slot below the adjusted stackTop.
			scriptState.intStack[(scriptState.stackTop -= 1447397981) * -2092276213 - 1] = OperandDecoder
					.containsNameIgnoreCase(text, -1299384918) ? 1 : 0;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fo.wo(" + ')');
		}
	}

	public static final ClientUtils updateEntry(int key, ClientUtils newEntry, int[] ids, boolean notify, short marker) {
		try {
			// The entry previously stored under key, if any, is updated first, told whether its
			// originX differs from the new entry's.
			ClientUtils oldEntry = (ClientUtils) client.subInterfaces.get(key);
			if (oldEntry != null) {
				NodeList.updateLinkedChildren(oldEntry,
						564482927 * oldEntry.originX != newEntry.originX * 564482927, notify, -1322860160);
			}
			// After the new entry is stored, models are refreshed for its originX and ids.
			client.subInterfaces.put(newEntry, key);
			ResourceCache3.refreshModels(newEntry.originX * 564482927, ids, 1393998683);
			// An entity found for key and then the client's active context are invalidated, and
			// activeContext is left null; both happen before flushPendingQueues.
			Context activePlayer = OperandDecoder.lookupEntity(key, (byte) 1);
			if (activePlayer != null) {
				if (marker != 255) {
					// Callers pass 255 as marker; at this and the later checks that throw, any
					// other value raises IllegalStateException.
					throw new IllegalStateException();
				}
				ActorUpdater.invalidate(activePlayer, (byte) -45);
			}
			if (client.activeContext != null) {
				if (marker != 255) {
					throw new IllegalStateException();
				}
				ActorUpdater.invalidate(client.activeContext, (byte) -88);
				client.activeContext = null;
			}
			Session.flushPendingQueues(1387825020);
			if (activePlayer != null) {
				if (marker != 255) {
					while (true) {
					}
				}
				// The entry list comes from spriteCache at the top 16 bits of the multiplied
				// entity id; the event is dispatched with notifyFlag set to the opposite of
				// notify.
				ScriptEntryList entryList = Globals.spriteCache[-1357486961 * activePlayer.id >>> 16];
				boolean notifyFlag;
				if (!notify) {
					if (marker != 255) {
						throw new IllegalStateException();
					}
					notifyFlag = true;
				} else {
					notifyFlag = false;
				}
				FileRequestTask.dispatchEvent(entryList, activePlayer, notifyFlag, (short) -9913);
			}
			// With notify false, the event for originX and ids is sent and, if a root interface is
			// set (not -1), group 1 is applied to it.
			if (!notify) {
				if (marker != 255) {
					throw new IllegalStateException();
				}
				GridPosition.sendEventIfMatches(newEntry.originX * 564482927, ids, 607531265);
			}
			if (!notify) {
				if (marker != 255) {
					throw new IllegalStateException();
				}
				if (client.rootInterface * -1198399587 != -1) {
					if (marker != 255) {
						while (true) {
						}
					}
					SoundManager.applyGroup(client.rootInterface * -1198399587, 1, (byte) 89);
				}
			}
			return newEntry;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fo.lk(" + ')');
		}
	}

	static final void isFlagSet(ScriptState scriptState, byte mode) {
		try {
			int[] ints = scriptState.intStack;
			// The index is taken before the check, so stackTop moves on every call, even one that
			// returns early.
			int index = (scriptState.stackTop -= 1447397981) * -2092276213 - 1;
			int value;
			// Pushes 1 when the shared friends list reports done, else 0; a done result with mode
			// 8 or less returns without writing the slot.
			if (ScaleMode.sharedCache.friends.isDone((byte) 1)) {
				if (mode <= 8) {
					return;
				}
				value = 1;
			} else {
				value = 0;
			}
			ints[index] = value;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fo.aol(" + ')');
		}
	}
}
