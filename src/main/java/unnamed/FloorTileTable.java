/*
 * Decodes a list of layers from a PacketBuffer and copies them into a QuadFillFast target. Each
 * layer is a type byte and a colour packed from two unsigned shorts. The constructor fills types
 * and colours in parallel. The four apply methods differ only in the constant bytes they pass to
 * setBase and getEntity, and applyLayerChecked also wraps failures. Each one sets the target base
 * from layer 0's colour, then writes every layer, last first, into the path arrays of dst's
 * entity. Separate static helpers sort ItemIndex records and reset its cursor, forward to
 * MusicEngine, and run a leap-year script operation.
 */
package unnamed;

public class FloorTileTable {

	static final int TYPE_FLAT = 0;
	static final int TYPE_TWO = 2;
	
	/**
	 * types[i] and colours[i] describe the same layer. Both arrays take the length read first from
	 * the buffer.
	 */
	final int[] types;
	final int[] colours;
	public static Registry registry;

	FloorTileTable(PacketBuffer buf) {
		try {
			int layerCount = buf.readUnsignedByte(792574707);
			types = new int[layerCount];
			colours = new int[layerCount];

			for (int i = 0; i < layerCount; i++) {
				types[i] = buf.readUnsignedByte(186995892);
				int a = buf.readUnsignedShort(-1318143959);
				int b = buf.readUnsignedShort(-133244092);
				// The first short fills the high 16 bits and the second fills the low 16 bits. For
				// example, a = 1 and b = 2 give 65538.
				colours[i] = (a << 16) + b;
			}
		} catch (RuntimeException re) {
			throw ErrorWrapper.wrap(re, "ds.<init>(" + ')');
		}
	}

	void applyLayer(QuadFillFast dst, int y) {
		// A table read with a layer count of 0 has no colours[0], so this line throws
		// ArrayIndexOutOfBoundsException.
		final int baseCol = colours[0];
		// The unsigned shift gives 32768 for a high half of 0x8000. The loop's signed shift gives
		// -32768 for the same colour.
		final int baseA = baseCol >>> 16;
		final int baseB = baseCol & 0xFFFF;
		dst.setBase(y, baseA, baseB, (byte) -44);

		ActorBase terrain = dst.getEntity(-158815863);
		// Starting from 0 makes the first write go to index 0, since 0 times any multiplier is 0.
		// This overwrites entries left by an earlier call.
		terrain.pathLength = 0;
		
		// The loop goes backwards, so the last layer read lands in the first path slot.
		for (int i = types.length - 1; i >= 0; i--) {
			int type = types[i];
			int col = colours[i];
			
			int a = col >> 16;
			int b = col & 0xFFFF;
			
			terrain.pathXs[terrain.pathLength * -1725367439] = a;
			terrain.pathYs[terrain.pathLength * -1725367439] = b;
			
			// Any type other than 0 or 2, for example 1, keeps the SECOND code.
			byte direction = ByteEnum.SECOND.code;
			if (TYPE_FLAT == type) {
				direction = ByteEnum.FIRST.code;
			} else if (type == TYPE_TWO) {
				direction = ByteEnum.THIRD.code;
			}
			terrain.pathFlagsRaw[terrain.pathLength * -1725367439] = direction;
			terrain.pathLength -= 688495215;
		}
	}

	/**
	 * Does the same copy as applyLayer. Only the constant bytes passed to setBase and getEntity
	 * differ.
	 */
	void applyLayerAlt(QuadFillFast dst, int y) {
		final int baseCol = colours[0];
		final int baseA = baseCol >>> 16;
		final int baseB = baseCol & 0xFFFF;
		dst.setBase(y, baseA, baseB, (byte) 9);

		ActorBase terrain = dst.getEntity(-947788853);
		terrain.pathLength = 0;
		
		for (int i = types.length - 1; i >= 0; i--) {
			int type = types[i];
			int col = colours[i];
			
			int a = col >> 16;
			int b = col & 0xFFFF;
			
			terrain.pathXs[terrain.pathLength * -1725367439] = a;
			terrain.pathYs[terrain.pathLength * -1725367439] = b;
			
			byte direction = ByteEnum.SECOND.code;
			if (TYPE_FLAT == type) {
				direction = ByteEnum.FIRST.code;
			} else if (type == TYPE_TWO) {
				direction = ByteEnum.THIRD.code;
			}
			terrain.pathFlagsRaw[terrain.pathLength * -1725367439] = direction;
			terrain.pathLength -= 688495215;
		}
	}

	/**
	 * Does the same copy as applyLayer, with its own constant bytes for setBase and getEntity.
	 */
	void applyLayerDefault(QuadFillFast dst, int y) {
		final int baseCol = colours[0];
		final int baseA = baseCol >>> 16;
		final int baseB = baseCol & 0xFFFF;
		dst.setBase(y, baseA, baseB, (byte) 50);

		ActorBase terrain = dst.getEntity(-489717077);
		terrain.pathLength = 0;
		
		for (int i = types.length - 1; i >= 0; i--) {
			int type = types[i];
			int col = colours[i];
			
			int a = col >> 16;
			int b = col & 0xFFFF;
			
			terrain.pathXs[terrain.pathLength * -1725367439] = a;
			terrain.pathYs[terrain.pathLength * -1725367439] = b;
			
			byte direction = ByteEnum.SECOND.code;
			if (TYPE_FLAT == type) {
				direction = ByteEnum.FIRST.code;
			} else if (type == TYPE_TWO) {
				direction = ByteEnum.THIRD.code;
			}
			terrain.pathFlagsRaw[terrain.pathLength * -1725367439] = direction;
			terrain.pathLength -= 688495215;
		}
	}

	void applyLayerChecked(QuadFillFast dst, int y, int token) {
		try {
			final int baseCol = colours[0];
			final int baseA = baseCol >>> 16;
			final int baseB = baseCol & 0xFFFF;
			dst.setBase(y, baseA, baseB, (byte) 45);

			ActorBase terrain = dst.getEntity(-1054885192);
			terrain.pathLength = 0;
			
			for (int i = types.length - 1; i >= 0; i--) {
				int type = types[i];
				int col = colours[i];
				
				int a = col >> 16;
				int b = col & 0xFFFF;
				
				terrain.pathXs[terrain.pathLength * -1725367439] = a;
				terrain.pathYs[terrain.pathLength * -1725367439] = b;
				
				byte direction = ByteEnum.SECOND.code;
				if (TYPE_FLAT == type) {
					if (1163489489 != token) {
						while (true) {
						}
					}
					direction = ByteEnum.FIRST.code;
				} else if (type == TYPE_TWO) {
					if (1163489489 != token) {
						while (true) {
						}
					}
					direction = ByteEnum.THIRD.code;
				}
				terrain.pathFlagsRaw[terrain.pathLength * -1725367439] = direction;
				terrain.pathLength -= 688495215;
			}
		} catch (RuntimeException re) {
			throw ErrorWrapper.wrap(re, "ds.v(" + ')');
		}
	}

	/**
	 * Sorts the whole ItemIndex.records array by the two keys and their flags, then clears
	 * recordTop and the selected record. For an empty array the range passed is 0 to -1.
	 */
	public static void resetCache(int firstKey, boolean firstFlag, int secondKey, boolean secondFlag, int dummy) {
		try {
			OperandDecoder.sortEntries(0, ItemIndex.records.length - 1, firstKey, firstFlag, secondKey, secondFlag, (short) 16383);
			ItemIndex.recordTop = 0;
			ItemIndex.selected = null;
		} catch (RuntimeException re) {
			throw ErrorWrapper.wrap(re, "ds.b(" + ')');
		}
	}

	/**
	 * Only forwards fixed arguments to MusicEngine.setChannelVolume.
	 */
	public static void clearSpriteCache(byte dummy) {
		try {
			MusicEngine.setChannelVolume(-1, 255);
		} catch (RuntimeException re) {
			throw ErrorWrapper.wrap(re, "ds.o(" + ')');
		}
	}

	/**
	 * Pops a year and pushes 1 for a leap year, otherwise 0. Years before 1582 use the
	 * every-fourth-year rule. From 1582 on, century years must also divide by 400.
	 */
	static final void isLeapYearOp(ScriptState state, int dummy) {
		try {
			int year = state.intStack[-2092276213 * (state.stackTop -= -1447397981)];
			int isLeap;
			if (year < 0) {
				if (dummy != -1863412380) {
					throw new IllegalStateException();
				}

				// Negative years are shifted by one: -1 gives 0 % 4 == 0, so it is a leap year. -4
				// gives -3 % 4, which is -3 because Java keeps the sign, so it is not a leap year.
				isLeap = (year + 1) % 4 == 0 ? 1 : 0;
				if (dummy != -1863412380) {
					throw new IllegalStateException();
				}
			} else if (year < 1582) {
				if (dummy != -1863412380) {
					while (true) {
					}
				}
				// Before 1582 every multiple of four counts, so 1500 is a leap year.
				isLeap = (year % 4 == 0) ? 1 : 0;
			} else {
				if (year % 4 == 0) {
					if (year % 100 != 0) {
						if (dummy != -1863412380) {
							throw new IllegalStateException();
						}

						isLeap = 1;
					} else {
						// 1900 divides by 100 but not 400, so it gives 0. 2000 gives 1.
						isLeap = (0 == (year % 400)) ? 1 : 0;
					}
				} else {
					if (dummy != -1863412380) {
						throw new IllegalStateException();
					}

					isLeap = 0;
				}

			}
			state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = (isLeap != 0) ? 1 : 0;
		} catch (RuntimeException re) {
			throw ErrorWrapper.wrap(re, "ds.alj(" + ')');
		}
	}
}
