/*
 * Holds a definition read as a stream of tagged fields from a file in StorageBackend. Tag 0 ends
 * the stream, tag 1 carries a byte-counted list of model ids, tags 3 and 4 carry single slot
 * bytes, and tags 5 and 6 carry byte-counted hidden-slot lists. readFields, readFieldsChecked and
 * readFieldsBasic parse this same format, and the constructor uses readFieldsChecked and rejects a
 * file with no tag 1. The static methods act on a ScriptState's int stack.
 */
package unnamed;

public class ObjectDefinition4 {

	public static final int TAG_END = 0;
	public static final int TAG_MODELS = 1;
	static final int TAG_FLAG = 2;

	/**
	 * Stored multiplied, like secondarySlot; the constructor seeds both before parsing, so a file
	 * without tags 3 or 4 keeps the seeded values.
	 */
	public int primarySlot;
	public int secondarySlot;
	public int[] modelIds;
	public int[] secondaryHiddenSlots;
	public int[] primaryHiddenSlots;

	/**
	 * Any tag other than 0, 1, 3, 4, 5 or 6 reads no payload, so the byte after it is taken as the
	 * next tag.
	 */
	void readFields(PacketBuffer buffer) {
		while (true) {
			int tag = buffer.readUnsignedByte(1748480576);
			if (tag == 0) {
				break;
			} else if (tag == 1) {
				// A count byte, then that many single-byte ids; a count of 0 leaves a non-null
				// empty array, which still satisfies the constructor's check.
				modelIds = new int[buffer.readUnsignedByte(1672845709)];
				for (int i = 0; i < modelIds.length; i++) {
					modelIds[i] = buffer.readUnsignedByte(-1795163410);
					if (0 == modelIds[i] || 2 == modelIds[i]) {
					}
				}
			} else if (3 == tag) {
				primarySlot = buffer.readUnsignedByte(1921745761) * -681803401;
			} else if (4 == tag) {
				secondarySlot = buffer.readUnsignedByte(-1061625728) * -746549297;
			} else if (5 == tag) {
				// Each hidden-slot list holds at most 255 entries because its length is a single
				// unsigned byte.
				primaryHiddenSlots = new int[buffer.readUnsignedByte(-20905036)];
				for (int i = 0; i < primaryHiddenSlots.length; i++) {
					primaryHiddenSlots[i] = buffer.readUnsignedByte(-726870894);
				}
			} else if (tag == 6) {
				secondaryHiddenSlots = new int[buffer.readUnsignedByte(1591009530)];
				for (int i = 0; i < secondaryHiddenSlots.length; i++) {
					secondaryHiddenSlots[i] = buffer.readUnsignedByte(-1617835371);
				}
			}
		}
	}

	/**
	 * Parses the same format as readFields; each guard check spins, throws or breaks when guard is
	 * at least -1198117694, and the constructor passes a smaller value.
	 */
	void readFieldsChecked(PacketBuffer buffer, int guard) {
		try {
			while (true) {
				int tag = buffer.readUnsignedByte(-1329948979);
				if (tag == 0) {
					break;
				} else if (tag == 1) {
					if (guard >= -1198117694) {
						while (true) {
						}
					}

					modelIds = new int[buffer.readUnsignedByte(-101168373)];

					for (int i = 0; i < modelIds.length; ++i) {
						if (guard >= -1198117694) {
							while (true) {
							}
						}

						modelIds[i] = buffer.readUnsignedByte(-28953466);
						if (0 == modelIds[i]) {
							if (guard >= -1198117694) {
								while (true) {
								}
							}
						} else if (2 == modelIds[i] && guard >= -1198117694) {
							;
						}
					}
				} else if (3 == tag) {
					if (guard >= -1198117694) {
						while (true) {
						}
					}

					primarySlot = buffer.readUnsignedByte(1860899611) * -681803401;
				} else if (4 == tag) {
					if (guard >= -1198117694) {
						break;
					}

					secondarySlot = buffer.readUnsignedByte(-1517147394) * -746549297;
				} else if (5 == tag) {
					if (guard >= -1198117694) {
						throw new IllegalStateException();
					}

					primaryHiddenSlots = new int[buffer.readUnsignedByte(-1745735612)];

					for (int i = 0; i < primaryHiddenSlots.length; ++i) {
						if (guard >= -1198117694) {
							while (true) {
							}
						}

						primaryHiddenSlots[i] = buffer.readUnsignedByte(-739805874);
					}
				} else if (tag == 6) {
					secondaryHiddenSlots = new int[buffer.readUnsignedByte(-655265588)];

					for (int i = 0; i < secondaryHiddenSlots.length; ++i) {
						if (guard >= -1198117694) {
							throw new IllegalStateException();
						}

						secondaryHiddenSlots[i] = buffer.readUnsignedByte(1113215180);
					}
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("qb.v(").append(')').toString());
		}
	}

	public ObjectDefinition4(StorageBackend storage) {
		try {
			// Seeded before parsing so that tags 3 and 4 override these values only when they are
			// present.
			secondarySlot = 746549297;
			primarySlot = 681803401;
			byte[] bytes = storage.readFileOrNull(Kind.kindSix.kind * -2064732623, 172800875);
			readFieldsChecked(new PacketBuffer(bytes), -1576424245);
			// A stream without a tag 1 leaves modelIds null, and the construction fails with a
			// wrapped exception.
			if (null == modelIds) {
				throw new RuntimeException("");
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("qb.<init>(").append(')').toString());
		}
	}

	/**
	 * Same tag handling as readFields, field for field.
	 */
	void readFieldsBasic(PacketBuffer buffer) {
		while (true) {
			int tag = buffer.readUnsignedByte(1763793311);
			if (tag == 0) {
				break;
			} else if (tag == 1) {
				modelIds = new int[buffer.readUnsignedByte(-96436197)];
				for (int i = 0; i < modelIds.length; i++) {
					modelIds[i] = buffer.readUnsignedByte(-332445726);
					if (0 == modelIds[i] || 2 == modelIds[i]) {
					}
				}
			} else if (3 == tag) {
				primarySlot = buffer.readUnsignedByte(984526663) * -681803401;
			} else if (4 == tag) {
				secondarySlot = buffer.readUnsignedByte(1049893763) * -746549297;
			} else if (5 == tag) {
				primaryHiddenSlots = new int[buffer.readUnsignedByte(-525465400)];
				for (int i = 0; i < primaryHiddenSlots.length; i++) {
					primaryHiddenSlots[i] = buffer.readUnsignedByte(1902181069);
				}
			} else if (tag == 6) {
				secondaryHiddenSlots = new int[buffer.readUnsignedByte(1138494358)];
				for (int i = 0; i < secondaryHiddenSlots.length; i++) {
					secondaryHiddenSlots[i] = buffer.readUnsignedByte(204127981);
				}
			}
		}
	}

	static final void opEqualsJump(ScriptState state, byte guard) {
		try {
			// Drops two entries at once; the two compared values are the new top position and the
			// one above it.
			state.stackTop -= 1400171334;
			if (state.intStack[-2092276213 * state.stackTop] == state.intStack[state.stackTop * -2092276213 + 1]) {
				// When the two values are equal, seed is moved by the entry of indexes at the
				// current seed position; when they differ, seed stays as it is.
				state.seed += 939846581 * state.indexes[1416161949 * state.seed];
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("qb.p(").append(')').toString());
		}
	}

	static final void invokeCallback(ScriptState state, int guard) {
		try {
			Location location;
			// The ready flag chooses secondaryQueue, otherwise primaryQueue, and the chosen
			// location's currentEntry and owner go to Delay.setBlockSize.
			if (state.ready) {
				if (guard <= -527124401) {
					throw new IllegalStateException();
				}

				location = state.secondaryQueue;
			} else {
				location = state.primaryQueue;
			}

			Delay.setBlockSize(location.currentEntry, location.owner, state, (byte) 96);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("qb.fm(").append(')').toString());
		}
	}

	static final void pushTraceResult(ScriptState state, int guard) {
		try {
			state.stackTop -= 1400171334;
			int first = state.intStack[state.stackTop * -2092276213];
			int packed = state.intStack[-2092276213 * state.stackTop + 1];
			// The second value packs two 14-bit fields, bits 14 to 27 and bits 0 to 13; for
			// example (3 << 14) | 5 gives 3 and 5.
			int result = MusicRequest.findNearestConfig(first, packed >> 14 & 16383, packed & 16383, (byte) 3);
			// Any negative result is pushed as -1, so callers see one not-found value whatever
			// negative number was returned.
			if (result < 0) {
				if (guard >= 16711935) {
					throw new IllegalStateException();
				}

				state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = -1;
			} else {
				state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = result;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("qb.afl(").append(')').toString());
		}
	}
}
