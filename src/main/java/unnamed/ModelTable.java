/*
 * Loads parallel id and flag arrays from every file of a named storage group. Each file gives a
 * big-endian int id, an unsigned short flag and a skip byte, and entries whose skip byte is 1 are
 * dropped unless skipFlagged is true. The static script operations that follow are independent of
 * the table; each reads a ScriptState queue entry or stack operand and hands it to another helper
 * or pushes a computed int.
 */
package unnamed;

public class ModelTable {

	public int[] ids;
	public int size;
	public int[] flags;

	public ModelTable(int count) {
		try {
			this.size = count * 590957383;
			// Both arrays get the same length, derived from size, so a count of 0 produces empty
			// arrays.
			this.ids = new int[227470967 * this.size];
			this.flags = new int[227470967 * this.size];
		} catch (RuntimeException runtime) {
			throw ErrorWrapper.wrap(runtime, "nf.<init>(" + ')');
		}
	}

	public static ModelTable load(StorageBackend storage, String name, boolean skipFlagged, int dummy) {
		int groupId = storage.findGroupId(name, (byte) 1);
		// A group that cannot be found yields an empty table instead of an error.
		if (-1 == groupId) {
			return new ModelTable(0);
		}
		int[] fileIds = storage.getFileIds(groupId, 745496043);
		ModelTable table = new ModelTable(fileIds.length);
		int index = 0;
		int fileCursor = 0;
		// fileCursor advances on every file, while index advances only on kept entries; a dropped
		// entry lowers size instead, and the loop bound reads size. The arrays keep their original
		// length, so trailing slots left by dropped entries stay 0.
		while (index < table.size * 227470967) {
			byte[] data = storage.readFileRaw(groupId, fileIds[fileCursor++], -948911483);
			PacketBuffer buffer = new PacketBuffer(data);
			int id = buffer.readIntBE(425202105);
			int flag = buffer.readUnsignedShort(-750741177);
			int skipFlag = buffer.readUnsignedByte(-796258445);
			// An entry is kept when skipFlagged is true or its skip byte is not 1; for example, a
			// skip byte of 1 with skipFlagged false drops it.
			if (skipFlagged || 1 != skipFlag) {
				table.ids[index] = id;
				table.flags[index] = flag;
				index++;
			} else {
				table.size -= 590957383;
			}
		}
		return table;
	}

	static final void execDrawScript(ScriptState state, int dummy) {
		try {
			// Both handlers pick the secondary queue when state.ready is set, and pass the
			// selected location's currentEntry and owner to their helper.
			Location location = state.ready
					? state.secondaryQueue
					: state.primaryQueue;
			Kind.setCastsShadowFromStack(location.currentEntry, location.owner, state, (byte) 115);
		} catch (RuntimeException runtime) {
			throw ErrorWrapper.wrap(runtime, "nf.ds(" + ')');
		}
	}

	static final void execFlagScript(ScriptState state, int dummy) {
		try {
			Location location = state.ready
					? state.secondaryQueue
					: state.primaryQueue;
			ScriptHelper2.setStringValue(location.currentEntry, location.owner, state, (byte) 113);
		} catch (RuntimeException runtime) {
			throw ErrorWrapper.wrap(runtime, "nf.mf(" + ')');
		}
	}

	static final void opPow(ScriptState state, byte guard) {
		try {
			// The base sits one slot below the exponent.
			state.stackTop -= 1400171334;
			int base = state.intStack[state.stackTop * -2092276213];
			int exponent = state.intStack[state.stackTop * -2092276213 + 1];
			// A base of 0 pushes 0 and an exponent of 0 pushes Integer.MAX_VALUE; both checks come
			// before the division by the exponent.
			if (base == 0) {
				state.stackTop -= 1447397981;
				state.intStack[state.stackTop * -2092276213 - 1] = 0;
			} else if (exponent == 0) {
				if (guard >= 12) {
					while (true) {
					}
				}
				state.stackTop -= 1447397981;
				state.intStack[state.stackTop * -2092276213 - 1] = 2147483647;
			} else {
				state.stackTop -= 1447397981;
				// Pushes the exponent-th root of base, truncated toward zero: base 16 with
				// exponent 2 gives 4, base 10 with exponent 2 gives 3, and a negative base with
				// exponent 2 gives NaN, which the int cast turns into 0.
				state.intStack[state.stackTop * -2092276213 - 1] = (int) Math.pow(base, 1.0 / exponent);
			}
		} catch (RuntimeException runtime) {
			throw ErrorWrapper.wrap(runtime, "nf.zi(" + ')');
		}
	}

	static final void execSetup(ScriptState state, int dummy) {
		try {
			// The state argument is not read; the operation consists only of this logoutAll call.
			ClientUi.logoutAll(false, (byte) 2);
		} catch (RuntimeException runtime) {
			throw ErrorWrapper.wrap(runtime, "nf.ahy(" + ')');
		}
	}

	static final void execLookupInt(ScriptState state, byte dummy) {
		try {
			state.stackTop -= -1447397981;
			int value = state.intStack[state.stackTop * -2092276213];
			Context entity = OperandDecoder.lookupEntity(value, (byte) 1);
			// As in execOpenWindow, the upper 16 bits of the popped value choose the spriteCache
			// entry and the whole value locates the entity.
			ScriptEntryList cache = Globals.spriteCache[value >> 16];
			EffectManager.executeStringOp(entity, cache, state, (byte) 40);
		} catch (RuntimeException runtime) {
			throw ErrorWrapper.wrap(runtime, "nf.li(" + ')');
		}
	}

	static final void execStatLevel(ScriptState state, int dummy) {
		try {
			int operand = state.indexes[1416161949
					* state.seed];
			// If state.scene is not an NpcEntity, the cast throws a ClassCastException and the
			// catch wraps it.
			NpcEntity npcEntity = (NpcEntity) state.scene;
			int skillIndex = operand;
			RingBuffer entityData = npcEntity.cacheBuffer;
			state.stackTop -= 1447397981;
			state.intStack[state.stackTop * -2092276213 - 1] = entityData.getValue(skillIndex, (byte) -41);
		} catch (RuntimeException runtime) {
			throw ErrorWrapper.wrap(runtime, "nf.au(" + ')');
		}
	}

	static String describeTag(PendingNodeQueue queue, int dummy) {
		try {
			return queue.label + Widget3D.colorTag(16777215, (byte) 16) + " >";
		} catch (RuntimeException runtime) {
			throw ErrorWrapper.wrap(runtime, "nf.bi(" + ')');
		}
	}
}
