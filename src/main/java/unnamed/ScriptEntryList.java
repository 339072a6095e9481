/*
 * Wraps an array of Context entries with a copy that is made lazily, and resolves packed ids
 * against the original array. Each copy method builds the copy at most once, as a shallow
 * System.arraycopy of originalArray, and later calls return that same array. Once the copy exists,
 * getActiveArray returns it instead of the original. The four id lookups all index originalArray,
 * so slots replaced in the copy never change their results. The file also holds static script
 * steps that pop from a ScriptState, a cache lookup for ItemContainer and a fixed table of
 * ItemOpcode values.
 */
package unnamed;

public class ScriptEntryList {
	/**
	 * Null until a copy method runs; from then on getActiveArray returns this array.
	 */
	Context[] copyArray;
	/**
	 * Not replaced by any method in this file; every id lookup indexes it directly.
	 */
	public Context[] originalArray;
	public boolean readOnly;

	ScriptEntryList(boolean readOnly, Context[] entries) {
		try {
			this.originalArray = entries;
			this.readOnly = readOnly;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ee.<init>(" + ')');
		}
	}

	public Context[] getActiveArray(int guard) {
		try {
			// Callers see edits made through prepareCopy, makeCopy or ensureCopyGuarded as soon as
			// any of them has run.
			return null == this.copyArray ? this.originalArray : this.copyArray;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ee.v(" + ')');
		}
	}

	public Context[] prepareCopy() {
		// The copy is shallow: both arrays share the same Context objects. Replacing a slot in the
		// copy leaves the original alone, but changing a Context shows in both. A later call
		// returns the existing copy without refreshing it from originalArray.
		if (this.copyArray == null) {
			this.copyArray = new Context[this.originalArray.length];
			System.arraycopy(this.originalArray, 0, this.copyArray, 0, this.originalArray.length);
		}

		return this.copyArray;
	}

	/**
	 * Example: id 0x00050003 passes only when the first entry's group is 5, and then returns
	 * originalArray[3]. An empty originalArray, or a slot at or past its length, throws, and the
	 * exception is wrapped.
	 */
	public Context findEntry(int id, int guard) {
		try {
			// The high 16 bits must match the group of the first entry; the low 16 bits index the entry
			if(this.originalArray[0].id * -1357486961 >>> 16 != id >>> 16) {
				throw new IllegalArgumentException();
			} else {
				return this.originalArray[id & '\uffff'];
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ee.f(" + ')');
		}
	}

	/**
	 * Same copy-once behaviour as prepareCopy, and the same array is returned.
	 */
	public Context[] makeCopy() {
		if (this.copyArray == null) {
			this.copyArray = new Context[this.originalArray.length];
			System.arraycopy(this.originalArray, 0, this.copyArray, 0, this.originalArray.length);
		}

		return this.copyArray;
	}

	/**
	 * Same check and indexing as findEntry without the wrapper, so an IllegalArgumentException or
	 * ArrayIndexOutOfBoundsException reaches the caller unchanged.
	 */
	public Context lookupEntry(int id) {
		if(this.originalArray[0].id * -1357486961 >>> 16 != id >>> 16) {
			throw new IllegalArgumentException();
		} else {
			return this.originalArray[id & '\uffff'];
		}
	}

	/**
	 * Behaves exactly like lookupEntry.
	 */
	public Context resolveEntry(int id) {
		if(this.originalArray[0].id * -1357486961 >>> 16 != id >>> 16) {
			throw new IllegalArgumentException();
		} else {
			return this.originalArray[id & '\uffff'];
		}
	}

	/**
	 * Behaves exactly like lookupEntry.
	 */
	public Context fetchEntry(int id) {
		if(this.originalArray[0].id * -1357486961 >>> 16 != id >>> 16) {
			throw new IllegalArgumentException();
		} else {
			return this.originalArray[id & '\uffff'];
		}
	}

	/**
	 * Copy-once like prepareCopy, but inside the ErrorWrapper try; once a copy exists, it is
	 * returned straight away.
	 */
	public Context[] ensureCopyGuarded(int guard) {
		try {
			if(this.copyArray == null) {
				if(guard != 67110805) {
					throw new IllegalStateException();
				}

				this.copyArray = new Context[this.originalArray.length];
				System.arraycopy(this.originalArray, 0, this.copyArray, 0, this.originalArray.length);
			}

			return this.copyArray;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ee.t(" + ')');
		}
	}

	/**
	 * Pops the top string from the object stack. It drops the string's last character when
	 * Globals.readIntArray returns non-null for it, builds paramsK from the result through
	 * ScaleMode.buildArgs and sets hasAnimFlag.
	 */
	static final void setLabel(Context context, ScriptEntryList entryList, ScriptState scriptState, int guard) {
		try {
			String label = (String) scriptState.objectStack[(scriptState.objectTop -= -123197377) * 880789439];
			// If this check passes for an empty string, substring(0, -1) throws
			// StringIndexOutOfBoundsException, which is wrapped.
			if(Globals.readIntArray(label, scriptState, 1675754271) != null) {
				label = label.substring(0, label.length() - 1);
			}

			context.paramsK = ScaleMode.buildArgs(label, scriptState, 463040357);
			context.hasAnimFlag = true;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ee.lm(" + ')');
		}
	}

	/**
	 * Same pattern as pushFieldCl: it resolves the entity id on the stack and writes that
	 * Context's modelOffsetY back.
	 */
	static final void pushFieldBv(ScriptState state, int guard) {
		try {
			Context context = OperandDecoder.lookupEntity(state.intStack[(state.stackTop -= -1447397981) * -2092276213], (byte) 1);
			state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = context.modelOffsetY * -113513789;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ee.rk(" + ')');
		}
	}

	/**
	 * Pops a string and sends it as one NetOpcodes.type53 request on the handler chosen by
	 * ActionQueue.selectClientSlot. The request also carries the frame's cacheKey and the header
	 * encoded with the frame's indices.
	 */
	static final void sendRequest(ScriptState state, int guard) {
		try {
			String string = (String) state.objectStack[(state.objectTop -= -123197377) * 880789439];
			ActionHandler chosenHandler = ActionQueue.selectClientSlot((byte) -106);
			NetRequest request = NetFactory.createWidget(NetOpcodes.type53, chosenHandler.handler, 1922103922);
			// The zero byte reserves the length slot, and startPos is taken after it, so the later
			// difference counts only what follows; for example, 12 bytes of string, key and header
			// give 12.
			request.buffer.writeByteRaw(0, 1433198731);
			int startPos = 521316195 * request.buffer.position;
			request.buffer.writeCStringChecked(string, (byte) 113);
			request.buffer.writeShortBE(1889585861 * state.frame.cacheKey, (byte) -30);
			state.frame.header.encode(request.buffer, state.frame.indices, (short) 26469);
			// Patch the length byte written before the payload
			request.buffer.writeByteAtOffset(request.buffer.position * 521316195 - startPos, -1692584541);
			// The request is queued only after its length byte has been patched.
			chosenHandler.queuePacket(request, -1775532405);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ee.adx(" + ')');
		}
	}

	/**
	 * A flagged lookup sets the sign bit of the key, so flagged and unflagged containers with the
	 * same id are stored apart. For example, id 7 flagged looks up 0x80000007. An id that already
	 * has the sign bit set gives the same key either way.
	 */
	static ItemContainer lookupCached(int id, boolean flagged, byte guard) {
		try {
			int flagBit;
			if(flagged) {
				if(guard == 0) {
					while (true) {}
				}

				flagBit = Integer.MIN_VALUE;
			} else {
				flagBit = 0;
			}

			return (ItemContainer) ItemContainer.containers.get(id | flagBit);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ee.a(" + ')');
		}
	}

	/**
	 * Builds a new 160-element array on each call: NONE at index 0, then OPCODE_1 to OPCODE_159,
	 * so index n holds OPCODE_n for n from 1 to 159. Changing the returned array does not affect
	 * later calls.
	 */
	public static ItemOpcode[] allIdValues(byte guard) {
		try {
			return new ItemOpcode[]{ItemOpcode.NONE, ItemOpcode.OPCODE_1, ItemOpcode.OPCODE_2, ItemOpcode.OPCODE_3, ItemOpcode.OPCODE_4, ItemOpcode.OPCODE_5, ItemOpcode.OPCODE_6, ItemOpcode.OPCODE_7, ItemOpcode.OPCODE_8, ItemOpcode.OPCODE_9, ItemOpcode.OPCODE_10, ItemOpcode.OPCODE_11, ItemOpcode.OPCODE_12, ItemOpcode.OPCODE_13, ItemOpcode.OPCODE_14, ItemOpcode.OPCODE_15, ItemOpcode.OPCODE_16, ItemOpcode.OPCODE_17, ItemOpcode.OPCODE_18, ItemOpcode.OPCODE_19, ItemOpcode.OPCODE_20, ItemOpcode.OPCODE_21, ItemOpcode.OPCODE_22, ItemOpcode.OPCODE_23, ItemOpcode.OPCODE_24, ItemOpcode.OPCODE_25, ItemOpcode.OPCODE_26, ItemOpcode.OPCODE_27, ItemOpcode.OPCODE_28, ItemOpcode.OPCODE_29, ItemOpcode.OPCODE_30, ItemOpcode.OPCODE_31, ItemOpcode.OPCODE_32, ItemOpcode.OPCODE_33, ItemOpcode.OPCODE_34, ItemOpcode.OPCODE_35, ItemOpcode.OPCODE_36, ItemOpcode.OPCODE_37, ItemOpcode.OPCODE_38, ItemOpcode.OPCODE_39, ItemOpcode.OPCODE_40, ItemOpcode.OPCODE_41, ItemOpcode.OPCODE_42, ItemOpcode.OPCODE_43, ItemOpcode.OPCODE_44, ItemOpcode.OPCODE_45, ItemOpcode.OPCODE_46, ItemOpcode.OPCODE_47, ItemOpcode.OPCODE_48, ItemOpcode.OPCODE_49, ItemOpcode.OPCODE_50, ItemOpcode.OPCODE_51, ItemOpcode.OPCODE_52, ItemOpcode.OPCODE_53, ItemOpcode.OPCODE_54, ItemOpcode.OPCODE_55, ItemOpcode.OPCODE_56, ItemOpcode.OPCODE_57, ItemOpcode.OPCODE_58, ItemOpcode.OPCODE_59, ItemOpcode.OPCODE_60, ItemOpcode.OPCODE_61, ItemOpcode.OPCODE_62, ItemOpcode.OPCODE_63, ItemOpcode.OPCODE_64, ItemOpcode.OPCODE_65, ItemOpcode.OPCODE_66, ItemOpcode.OPCODE_67, ItemOpcode.OPCODE_68, ItemOpcode.OPCODE_69, ItemOpcode.OPCODE_70, ItemOpcode.OPCODE_71, ItemOpcode.OPCODE_72, ItemOpcode.OPCODE_73, ItemOpcode.OPCODE_74, ItemOpcode.OPCODE_75, ItemOpcode.OPCODE_76, ItemOpcode.OPCODE_77, ItemOpcode.OPCODE_78, ItemOpcode.OPCODE_79, ItemOpcode.OPCODE_80, ItemOpcode.OPCODE_81, ItemOpcode.OPCODE_82, ItemOpcode.OPCODE_83, ItemOpcode.OPCODE_84, ItemOpcode.OPCODE_85, ItemOpcode.OPCODE_86, ItemOpcode.OPCODE_87, ItemOpcode.OPCODE_88, ItemOpcode.OPCODE_89, ItemOpcode.OPCODE_90, ItemOpcode.OPCODE_91, ItemOpcode.OPCODE_92, ItemOpcode.OPCODE_93, ItemOpcode.OPCODE_94, ItemOpcode.OPCODE_95, ItemOpcode.OPCODE_96, ItemOpcode.OPCODE_97, ItemOpcode.OPCODE_98, ItemOpcode.OPCODE_99, ItemOpcode.OPCODE_100, ItemOpcode.OPCODE_101, ItemOpcode.OPCODE_102, ItemOpcode.OPCODE_103, ItemOpcode.OPCODE_104, ItemOpcode.OPCODE_105, ItemOpcode.OPCODE_106, ItemOpcode.OPCODE_107, ItemOpcode.OPCODE_108, ItemOpcode.OPCODE_109, ItemOpcode.OPCODE_110, ItemOpcode.OPCODE_111, ItemOpcode.OPCODE_112, ItemOpcode.OPCODE_113, ItemOpcode.OPCODE_114, ItemOpcode.OPCODE_115, ItemOpcode.OPCODE_116, ItemOpcode.OPCODE_117, ItemOpcode.OPCODE_118, ItemOpcode.OPCODE_119, ItemOpcode.OPCODE_120, ItemOpcode.OPCODE_121, ItemOpcode.OPCODE_122, ItemOpcode.OPCODE_123, ItemOpcode.OPCODE_124, ItemOpcode.OPCODE_125, ItemOpcode.OPCODE_126, ItemOpcode.OPCODE_127, ItemOpcode.OPCODE_128, ItemOpcode.OPCODE_129, ItemOpcode.OPCODE_130, ItemOpcode.OPCODE_131, ItemOpcode.OPCODE_132, ItemOpcode.OPCODE_133, ItemOpcode.OPCODE_134, ItemOpcode.OPCODE_135, ItemOpcode.OPCODE_136, ItemOpcode.OPCODE_137, ItemOpcode.OPCODE_138, ItemOpcode.OPCODE_139, ItemOpcode.OPCODE_140, ItemOpcode.OPCODE_141, ItemOpcode.OPCODE_142, ItemOpcode.OPCODE_143, ItemOpcode.OPCODE_144, ItemOpcode.OPCODE_145, ItemOpcode.OPCODE_146, ItemOpcode.OPCODE_147, ItemOpcode.OPCODE_148, ItemOpcode.OPCODE_149, ItemOpcode.OPCODE_150, ItemOpcode.OPCODE_151, ItemOpcode.OPCODE_152, ItemOpcode.OPCODE_153, ItemOpcode.OPCODE_154, ItemOpcode.OPCODE_155, ItemOpcode.OPCODE_156, ItemOpcode.OPCODE_157, ItemOpcode.OPCODE_158, ItemOpcode.OPCODE_159};
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ee.v(" + ')');
		}
	}
}
