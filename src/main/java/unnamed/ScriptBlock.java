/*
 * Fills a ScriptBlock from a ByteReader and holds static steps that act on a ScriptState or on
 * shared client state. readFrom reads three strings, then two counts, then every ScriptBlockPart
 * in order, so the buffer must hold the part data straight after the counts. Several interpreter
 * steps use the secondaryQueue when state.ready is true and the primaryQueue otherwise. They then
 * pass that Location's currentEntry and owner to another class, or push one field of it onto the
 * int stack. insertRecentEntry keeps the 100-slot Console.entries history with the newest line at
 * index 0, and addMessage is its shorter form.
 */
package unnamed;

/**
 * Named block of two ScriptBlockPart lists, filled from a buffer by readFrom.
 */
public class ScriptBlock {
	public String name;
	public String title;
	public String description;
	/**
	 * Null when the first count read is zero; otherwise it holds one part per count, in buffer
	 * order.
	 */
	public ScriptBlockPart[] firstParts;
	/**
	 * Null when the second count read is zero; otherwise it holds one part per count, read after
	 * every part of firstParts.
	 */
	public ScriptBlockPart[] secondParts;

	/**
	 * Fixed read order: name, title, description, both counts, then all first-list parts, then all
	 * second-list parts. Any writer of this layout must put both counts ahead of the first part.
	 */
	void readFrom(ByteReader buffer, short guard) {
		try {
			this.name = buffer.readString(2098682965);
			this.title = buffer.readString(2020124973);
			this.description = buffer.readString(2126765765);
			// If readShort yields a negative count, the array allocation below throws, and the
			// exception is wrapped like any other failure.
			int mainCount = buffer.readShort(-90979283);
			int secondCount = buffer.readShort(-1587547010);
			ScriptBlockPart[] parts;
			// A zero count leaves the list null rather than empty, so callers must check for null.
			// The loops below run zero times in that case, so they never touch the null list.
			if(mainCount == 0) {
				if(guard >= 255) {
					return;
				}
				parts = null;
			} else {
				parts = new ScriptBlockPart[mainCount];
			}
			this.firstParts = parts;
			if(secondCount == 0) {
				if(guard >= 255) {
					throw new IllegalStateException();
				}
				parts = null;
			} else {
				parts = new ScriptBlockPart[secondCount];
			}
			this.secondParts = parts;

			int k;
			// Each part is created fresh and reads from wherever the previous part left the
			// buffer, so the parts must be read strictly in index order.
			for(k = 0; k < mainCount; ++k) {
				this.firstParts[k] = new ScriptBlockPart();
				this.firstParts[k].read(buffer, -457307175);
			}

			for(k = 0; k < secondCount; ++k) {
				if(guard >= 255) {
					while (true) {}
				}
				this.secondParts[k] = new ScriptBlockPart();
				this.secondParts[k].read(buffer, -457307175);
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "eg.v(" + ')');
		}
	}

	ScriptBlock() {
		try {
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "eg.<init>(" + ')');
		}
	}

	/**
	 * Every entry moves one slot toward the end and the new line lands at index 0, so whatever sat
	 * in slot 99 leaves the history.
	 */
	public static void insertRecentEntry(int sliderState, int reason, String user, String url, String display, String source, String extra, int sliderValue, int guard) {
		try {
			// Shift the 100-entry history down by one, reusing the dropped last entry
			StringEntry discarded = Console.entries[99];

			int index;
			for(index = 99; index > 0; --index) {
				Console.entries[index] = Console.entries[index - 1];
			}

			// When slot 99 was empty, a new StringEntry is built; otherwise the dropped object is
			// rewritten in place, so a full history reuses its objects. Both calls take extra
			// before sliderValue and source last, which differs from this method's parameter
			// order.
			if (null == discarded) {
				if(guard <= 1892272567) {
					return;
				}
				discarded = new StringEntry(sliderState, reason, user, url, display, extra, sliderValue, source);
			} else {
				discarded.update(sliderState, reason, user, url, display, extra, sliderValue, source, 2120443523);
			}

			Console.entries[0] = discarded;
			// Console.offset and client.lastMessageCycle change only after the new line is stored
			// at index 0; lastMessageCycle is derived from client.cycle.
			Console.offset -= 1356639851;
			client.lastMessageCycle = client.cycle * 698735699;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "eg.h(" + ')');
		}
	}

	/**
	 * Adds a chat line with no extra text and no slider value (the short form of
	 * insertRecentEntry that the callers with seven arguments use).
	 */
	public static void addMessage(int type, int flags, String name, String displayName, String channel, String text, int guard) {
		// Argument mapping: type goes to sliderState, flags to reason, name to user, displayName
		// to url, channel to display and text to source, with extra null and sliderValue -1. This
		// method's guard is not passed on.
		insertRecentEntry(type, flags, name, displayName, channel, text, null, -1, 2045069967);
	}

	/**
	 * Picks the secondaryQueue when state.ready is true, else the primaryQueue. It hands that
	 * Location's currentEntry and owner, with the state, to TrackPlayer.setComponentText.
	 */
	static final void runStatementA(ScriptState state, byte guard) {
		try {
			Location location = state.ready ? state.secondaryQueue : state.primaryQueue;
			TrackPlayer.setComponentText(location.currentEntry, location.owner, state, 1942130395);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "eg.nt(" + ')');
		}
	}

	/**
	 * Reads an entity id from the int stack, resolves it with OperandDecoder.lookupEntity and
	 * writes that Context's rotationX back. The two stackTop adjustments are equal and opposite,
	 * so stackTop ends where it began.
	 */
	static final void pushFieldCl(ScriptState state, byte guard) {
		try {
			Context context = OperandDecoder.lookupEntity(state.intStack[(state.stackTop -= -1447397981) * -2092276213], (byte) 1);
			state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = -1844776837 * context.rotationX;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "eg.ro(" + ')');
		}
	}

	/**
	 * The lower of the two popped slots is the local index and the upper is the value. An index
	 * outside indices throws, and the exception is wrapped.
	 */
	static final void storeIntoArray(ScriptState frame, int guard) {
		try {
			// One adjustment covers both operands; the index and the value are then read from the
			// two adjacent slots that start at the new top.
			frame.stackTop -= 1400171334;
			int i = frame.intStack[-2092276213 * frame.stackTop];
			int v = frame.intStack[frame.stackTop * -2092276213 + 1];
			frame.frame.indices[i] = v;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "eg.adu(" + ')');
		}
	}

	/**
	 * Uses the same queue choice as runStatementA and pushes the current entry's contourLevel. A
	 * null currentEntry gives a NullPointerException, which is wrapped.
	 */
	static final void pushSlotCi(ScriptState state, byte guard) {
		try {
			Location location;
			if (state.ready) {
				if (guard <= 1) {
					while (true) {}
				}
				location = state.secondaryQueue;
			} else {
				location = state.primaryQueue;
			}
			Context context = location.currentEntry;
			state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = 845516559 * context.contourLevel;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "eg.pl(" + ')');
		}
	}

	/**
	 * Sets StateRegistry.state to zero and puts displayMode and pendingMode back to fixed stored
	 * values; it reads no input.
	 */
	public static final void resetCounters(int guard) {
		try {
			StateRegistry.state = 0;
			StateRegistry.displayMode = 592019506;
			StateRegistry.pendingMode = 760352678;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "eg.f(" + ')');
		}
	}

	/**
	 * Uses the same queue choice and passes currentEntry, owner and the state to
	 * LineOfSightEntity.executeStringOp.
	 */
	static final void runStatementB(ScriptState state, int guard) {
		try {
			Location location;
			if (state.ready) {
				if (guard == 880789439) {
					throw new IllegalStateException();
				}
				location = state.secondaryQueue;
			} else {
				location = state.primaryQueue;
			}
			LineOfSightEntity.executeStringOp(location.currentEntry, location.owner, state, -1360185312);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "eg.ll(" + ')');
		}
	}
}
