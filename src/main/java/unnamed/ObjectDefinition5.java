/*
 * Decodes an opcode-tagged record into matcher slots, three int lists, a flag and two ints, and
 * holds static script handlers that read operands from a ScriptState and push results. The
 * constructor reads one file from storage and hands it to decodeFromStream. The three decode loops
 * share one opcode table and all write the same instance fields, so a later decode overwrites the
 * values of an earlier one. The static handlers take ids off the int stack, look up a definition
 * or a loaded scene, and push an int or a string back.
 */
package unnamed;

public class ObjectDefinition5 {

	/**
	 * Holds the opcode-12 int multiplied by 1940819941, not the raw value read.
	 */
	public int sizeHint;

	/**
	 * Holds the opcode-13 int multiplied by 1100691049; a record without opcode 13 leaves it at 0.
	 */
	public int boost;

	/**
	 * Set only by opcode 11, which carries no payload; nothing in this class ever clears it.
	 */
	public boolean membersOnly;

	public LocMatcher primaryOp;

	public LocMatcher secondaryOp;

	public LocMatcher quaternaryOp;

	public LocMatcher extraOp;

	public IntArrayMatcher primaryList;

	public IntArrayMatcher secondaryList;

	public IntArrayMatcher tertiaryList;

	public static ResourceEntry sharedStore;

	/**
	 * Reads opcodes until a 0 byte. Opcode 3 fills extraOp and opcode 4 fills quaternaryOp.
	 * Opcodes 8 to 10 read a matcher and drop it, because the bytes must still be consumed to keep
	 * later opcodes aligned. Any opcode outside 1 to 13 consumes no payload, so the next byte is
	 * read as an opcode. Runtime failures are rethrown through ErrorWrapper.
	 */
	void decodeFromStream(PacketBuffer buffer, int check) {
		try {
		while (true) {
			int opcode = buffer.readUnsignedByte(-500655158);
			if (0 == opcode)
				return;
			if (opcode == 1)
				primaryOp = AngleMover.readLocMatcher(buffer, -80101971);
			else if (opcode == 2) {
				if (check >= 702879008) throw new IllegalStateException();
				secondaryOp = AngleMover.readLocMatcher(buffer, -80101971);
			} else if (opcode == 3) {
				if (check >= 702879008) throw new IllegalStateException();
				extraOp = AngleMover.readLocMatcher(buffer, -80101971);
			} else if (opcode == 4)
				quaternaryOp = AngleMover.readLocMatcher(buffer, -80101971);
			else if (5 == opcode) {
				if (check >= 702879008) while (true) {
				}
				primaryList = DateFormatter.readIntArray(buffer, -374207095);
			} else if (opcode == 6) {
				if (check >= 702879008) while (true) {
				}
				secondaryList = DateFormatter.readIntArray(buffer, -150566169);
			} else if (7 == opcode) {
				if (check >= 702879008) throw new IllegalStateException();
				tertiaryList = DateFormatter.readIntArray(buffer, -384670621);
			} else if (8 == opcode) {
				if (check >= 702879008) break;
				AngleMover.readLocMatcher(buffer, -80101971);
			} else if (opcode == 9)
				AngleMover.readLocMatcher(buffer, -80101971);
			else if (10 == opcode)
				AngleMover.readLocMatcher(buffer, -80101971);
			else if (opcode == 11)
				membersOnly = true;
			else if (opcode == 12) {
				if (check >= 702879008) throw new IllegalStateException();
				// The int is read big-endian and its product with the constant is stored, wrapping
				// on overflow.
				sizeHint = 1940819941 * buffer.readIntBE(1333050226);
			} else if (opcode == 13)
				boost = 1100691049 * buffer.readIntBE(-945416679);
		}
		return;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "qn.v(" + ')');
		}
	}

	public ObjectDefinition5(StorageBackend storage) {
		try {
		// The file key is the Kind's kind value multiplied by a constant; the bytes go straight to
		// the decoder.
		byte[] data = storage.readFileOrNull(-2064732623 * Kind.kindSeven.kind, 1038996721);
		decodeFromStream(new PacketBuffer(data), 131874720);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "qn.<init>(" + ')');
		}
	}

	/**
	 * Uses the same opcode table as decodeFromStream but has no guard checks and does not wrap
	 * exceptions, so a truncated buffer fails with the buffer's own exception.
	 */
	void decodeFromStreamAlt(PacketBuffer buffer) {
		while (true) {
			int opcode = buffer.readUnsignedByte(2065509919);
			if (0 == opcode)
				return;
			if (opcode == 1)
				primaryOp = AngleMover.readLocMatcher(buffer, -80101971);
			else if (opcode == 2)
				secondaryOp = AngleMover.readLocMatcher(buffer, -80101971);
			else if (opcode == 3)
				extraOp = AngleMover.readLocMatcher(buffer, -80101971);
			else if (opcode == 4)
				quaternaryOp = AngleMover.readLocMatcher(buffer, -80101971);
			else if (5 == opcode)
				primaryList = DateFormatter.readIntArray(buffer, -898006815);
			else if (opcode == 6)
				secondaryList = DateFormatter.readIntArray(buffer, -1714537765);
			else if (7 == opcode)
				tertiaryList = DateFormatter.readIntArray(buffer, 286499055);
			else if (8 == opcode)
				AngleMover.readLocMatcher(buffer, -80101971);
			else if (opcode == 9)
				AngleMover.readLocMatcher(buffer, -80101971);
			else if (10 == opcode)
				AngleMover.readLocMatcher(buffer, -80101971);
			else if (opcode == 11)
				membersOnly = true;
			else if (opcode == 12)
				sizeHint = 1940819941 * buffer.readIntBE(657315846);
			else if (opcode == 13)
				boost = 1100691049 * buffer.readIntBE(-1254544720);
		}
	}

	/**
	 * Identical in effect to decodeFromStreamAlt; the two differ only in the constants they pass
	 * through to the buffer and list readers.
	 */
	void decodeFromStreamBase(PacketBuffer buffer) {
		while (true) {
			int opcode = buffer.readUnsignedByte(-1725265207);
			if (0 == opcode)
				return;
			if (opcode == 1)
				primaryOp = AngleMover.readLocMatcher(buffer, -80101971);
			else if (opcode == 2)
				secondaryOp = AngleMover.readLocMatcher(buffer, -80101971);
			else if (opcode == 3)
				extraOp = AngleMover.readLocMatcher(buffer, -80101971);
			else if (opcode == 4)
				quaternaryOp = AngleMover.readLocMatcher(buffer, -80101971);
			else if (5 == opcode)
				primaryList = DateFormatter.readIntArray(buffer, -848479513);
			else if (opcode == 6)
				secondaryList = DateFormatter.readIntArray(buffer, -1465490402);
			else if (7 == opcode)
				tertiaryList = DateFormatter.readIntArray(buffer, -169618853);
			else if (8 == opcode)
				AngleMover.readLocMatcher(buffer, -80101971);
			else if (opcode == 9)
				AngleMover.readLocMatcher(buffer, -80101971);
			else if (10 == opcode)
				AngleMover.readLocMatcher(buffer, -80101971);
			else if (opcode == 11)
				membersOnly = true;
			else if (opcode == 12)
				sizeHint = 1940819941 * buffer.readIntBE(-1277332639);
			else if (opcode == 13)
				boost = 1100691049 * buffer.readIntBE(169139449);
		}
	}

	/**
	 * Pops an object-type id and pushes the length of its entries array, or 0 when entries is
	 * null. The two stackTop adjustments use opposite amounts, so the stack top ends where it
	 * began.
	 */
	static final void pushEntryCount(ScriptState state, int guard) {
		try {
			int id = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
			ObjectType type = ObjectTypes.definitions.getDefinition(id, (byte) 54);
			if (null == type.entries) {
				if (guard <= -1291734877)
					return;
				state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = 0;
			} else
				state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = type.entries.length;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "qn.adz(" + ')');
		}
	}

	// Pops an id and a 1-based action slot, pushes the action text or "".
	static final void pushAction(ScriptState state, int guard) {
		try {
			state.stackTop -= 1400171334;
			int id = state.intStack[-2092276213 * state.stackTop];
			int slot = state.intStack[1 + -2092276213 * state.stackTop];
			ObjectDefinition8 definition = ObjectSpawner.worldState.getDefinition(id, 532362146);
			// Only slots 1 to 5 index the actions array, as slot - 1. For example, slot 3 reads
			// actions[2]. Slot 0, slot 6 or a null entry falls through to push "".
			if (slot >= 1) {
				if (guard != -903637235) {
					while (true) {
					}
				}
				if (slot <= 5) {
					if (guard != -903637235)
						throw new IllegalStateException();
					if (null != definition.actions[slot - 1]) {
						state.objectStack[(state.objectTop -= 123197377) * 880789439 - 1] = definition.actions[slot - 1];
						return;
					}
				}
			}
			state.objectStack[(state.objectTop -= 123197377) * 880789439 - 1] = "";
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "qn.aao(" + ')');
		}
	}

	/**
	 * Parses a record whose opcode 1 carries an unsigned short. The value is stored in
	 * EffectManager.stampBase only while stampBase still reads back as -1, so the first opcode-1
	 * value wins and later ones are read and discarded. Other non-zero opcodes carry no payload
	 * here.
	 */
	static void decodeStampBase(byte[] data, byte guard) {
		try {
		PacketBuffer buffer = new PacketBuffer(data);
		while (true) {
			int opcode = buffer.readUnsignedByte(-840349645);
			if (0 == opcode)
				break;
			if (opcode == 1) {
				int value = buffer.readUnsignedShort(1498287398);
				if (-1 == EffectManager.stampBase * -780612259) {
					if (guard <= 12)
						return;
					EffectManager.stampBase = -1411125515 * value;
				}
			}
		}
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "qn.b(" + ')');
		}
	}

	/**
	 * Returns the loaded decoder for an id inside the loaded range, or null when nothing is loaded
	 * or the id is out of range. For example, with minIndex 10 and maxIndex 20, id 12 returns
	 * decoders[2] and id 25 returns null.
	 */
	public static SceneData getSceneData(int id, byte guard) {
		try {
			if (MapRegionLoader.loaded && id >= -529639121 * MapRegionLoader.minIndex) {
				if (id <= 353511013 * MapRegionLoader.maxIndex)
					return GzipInflater.decoders[id - MapRegionLoader.minIndex * -529639121];
				if (guard <= 2)
					throw new IllegalStateException();
			}
			return null;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "qn.v(" + ')');
		}
	}

	/**
	 * Pops a definition id and pushes 1 if its definition is solid, else 0. The target slot is
	 * computed before the lookup, so the write goes back to the position the id came from.
	 */
	static final void pushSolidFlag(ScriptState state, int guard) {
		try {
			int id = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
			int[] stack = state.intStack;
			int slot = (state.stackTop -= 1447397981) * -2092276213 - 1;
			int flag;
			if (ObjectSpawner.worldState.getDefinition(id, 532362146).isSolid) {
				if (guard == -1024824443)
					return;
				flag = 1;
			} else
				flag = 0;
			stack[slot] = flag;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "qn.abv(" + ')');
		}
	}
}
