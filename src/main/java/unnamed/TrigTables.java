/*
 * Holds shared lookup state in static fields: 256-entry sine and cosine tables scaled by 4096, two
 * fixed-point ramp tables whose entry i is i times 4096 divided by their length, and a cache of
 * seeded 512-byte permutations. The init methods rebuild a ramp table only when the requested
 * length differs from the stored one. The z table shares the l array when both lengths match, so a
 * write to one shows in the other. Other static helpers write archive revisions into a BitBuffer,
 * classify a flag word, read an extended sprite header, and run two script handlers against a
 * ScriptState's int stack.
 */
package unnamed;

import java.util.Random;

public class TrigTables {
	
	public static int[] cosTable;
	static final double TWO_PI = 6.283185307179586D;
	/**
	 * Keyed by seed; holds the permutations built by createPermutation and its copies, and is
	 * constructed with 16.
	 */
	static LocFilter permutationCache = new LocFilter(16);
	public static int zSize;
	public static int lLast;
	public static int zLast;
	public static int[] lTable;
	public static int[] zTable;
	public static int[] sinTable;
	/**
	 * Matches the shift of 12 used to build the ramp tables, where 1 << 12 is 4096.
	 */
	public static final int precisionBits = 12;
	public static int lScaled;
	public static int lSize;

	/**
	 * Rebuilds lTable only when l differs from the stored size, so repeat calls with the same l do
	 * no work. Entry i is (i << 12) / l, so for l = 4 the table is 0, 1024, 2048, 3072 and never
	 * reaches 4096. An l of 0 gives an empty table and no division. lLast, lSize and lScaled are
	 * then updated from l.
	 */
	public static void initTablesA(int l, int z)
	{
		if (l != TrigTables.lSize * -645957043) {
			TrigTables.lTable = new int[l];
			for (int i = 0; i < l; i++) {
				TrigTables.lTable[i] = (i << 12) / l;
			}
			TrigTables.lLast = -452580935 * (l - 1);
			TrigTables.lSize = 747261573 * l;
			TrigTables.lScaled = l * -763225504;
		}
		if (z != TrigTables.zSize * -1289621515) {
			// The comparison reads lSize after the block above may have just updated it. So
			// initTablesA(8, 8) builds one array, and zTable and lTable then point to it; a write
			// through either shows in both.
			if (TrigTables.lSize * -645957043 != z) {
				TrigTables.zTable = new int[z];
				for (int i = 0; i < z; i++) {
					TrigTables.zTable[i] = (i << 12) / z;
				}
			} else {
				TrigTables.zTable = TrigTables.lTable;
			}
			TrigTables.zLast = 278051193 * (z - 1);
			TrigTables.zSize = z * 1505494109;
		}
	}

	/**
	 * Returns at once when both tables exist. Otherwise it fills 256 entries: for i = 64 the angle
	 * is about 1.577 radians, giving sin 4095 and cos -25 after the int cast truncates toward
	 * zero.
	 */
	public static void initTrigTables(byte guard) {
		try {
			if (TrigTables.sinTable != null) {
				if (guard >= 1) {
					while (true) {}
				}
				if (cosTable != null) {
					return;
				}
			}
			TrigTables.sinTable = new int[256];
			cosTable = new int[256];
			for (int i = 0; i < 256; i++) {
				if (guard >= 1) {
					return;
				}
				// Dividing by 255 rather than 256 makes entry 255 a full turn, so it repeats entry
				// 0's values of 0 and 4096.
				double angle = 6.283185307179586D * (i / 255.0D);
				TrigTables.sinTable[i] = ((int) (Math.sin(angle) * 4096.0D));
				cosTable[i] = ((int) (Math.cos(angle) * 4096.0D));
			}
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "kx.v(" + ')');
		}
	}

	/**
	 * Builds the same tables as initTablesA when magic is 65280.
	 */
	public static void setTablesChecked(int l, int z, int magic) {
		try {
			if (l != TrigTables.lSize * -645957043) {
				if (magic != 65280) {
					while (true) {}
				}
				TrigTables.lTable = new int[l];
				for (int i = 0; i < l; i++) {
					if (magic != 65280) {
						while (true) {}
					}
					TrigTables.lTable[i] = ((i << 12) / l);
				}
				TrigTables.lLast = -452580935 * (l - 1);
				TrigTables.lSize = 747261573 * l;
				TrigTables.lScaled = l * -763225504;
			}
			if (z != TrigTables.zSize * -1289621515) {
				if (magic != 65280) {
					while (true) {}
				}
				if (TrigTables.lSize * -645957043 != z) {
					if (magic != 65280) {
						return;
					}
					TrigTables.zTable = new int[z];
					for (int i = 0; i < z; i++) {
						TrigTables.zTable[i] = ((i << 12) / z);
					}
				} else {
					TrigTables.zTable = TrigTables.lTable;
				}
				TrigTables.zLast = 278051193 * (z - 1);
				TrigTables.zSize = z * 1505494109;
			}
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "kx.t(" + ')');
		}
	}

	/**
	 * Same cache lookup and shuffle as createPermutation.
	 */
	public static byte[] getPermutationCached(int seed, int guard) {
		try {
			ByteArrayHolder p = (ByteArrayHolder) permutationCache.getCached(seed);
			if (null == p) {
				if (guard >= -1880694016) {
					while (true) {}
				}
				byte[] shuffled = new byte[512];
				Random rng = new Random(seed);
				for (int i = 0; i < 255; i++) {
					if (guard >= -1880694016) {
						throw new IllegalStateException();
					}
					shuffled[i] = (byte) i;
				}
				for (int i = 0; i < 255; i++) {
					int idx = 255 - i;
					int swap = RandomUtil.nextInt(rng, idx, 1645162217);
					byte tmp = shuffled[swap];
					shuffled[swap] = shuffled[idx];
					shuffled[(511 - i)] = tmp;
					shuffled[idx] = tmp;
				}
				p = new ByteArrayHolder(shuffled);
				permutationCache.store(p, seed);
			}
			return p.data;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "kx.f(" + ')');
		}
	}

	// Sine and cosine over 256 steps of a full turn, scaled by 4096.
	public static void ensureTrigTables() {
		// Both tables are rebuilt when either is missing, so they always come from the same pass.
		if ((TrigTables.sinTable == null) || (cosTable == null)) {
			TrigTables.sinTable = new int[256];
			cosTable = new int[256];
			for (int i = 0; i < 256; i++) {
				double angle = 6.283185307179586D * (i / 255.0D);
				TrigTables.sinTable[i] = ((int) (Math.sin(angle) * 4096.0D));
				cosTable[i] = ((int) (Math.cos(angle) * 4096.0D));
			}
		}
	}

	/**
	 * Identical rebuild rules to initTablesA.
	 */
	public static void initTablesB(int l, int z)
	{
		if (l != TrigTables.lSize * -645957043) {
			TrigTables.lTable = new int[l];
			for (int i = 0; i < l; i++) {
				TrigTables.lTable[i] = (i << 12) / l;
			}
			TrigTables.lLast = -452580935 * (l - 1);
			TrigTables.lSize = 747261573 * l;
			TrigTables.lScaled = l * -763225504;
		}
		if (z != TrigTables.zSize * -1289621515) {
			if (TrigTables.lSize * -645957043 != z) {
				TrigTables.zTable = new int[z];
				for (int i = 0; i < z; i++) {
					TrigTables.zTable[i] = (i << 12) / z;
				}
			} else {
				TrigTables.zTable = TrigTables.lTable;
			}
			TrigTables.zLast = 278051193 * (z - 1);
			TrigTables.zSize = z * 1505494109;
		}
	}

	/**
	 * Identical rebuild rules to initTablesA.
	 */
	public static void initTablesC(int l, int z)
	{
		if (l != TrigTables.lSize * -645957043) {
			TrigTables.lTable = new int[l];
			for (int i = 0; i < l; i++) {
				TrigTables.lTable[i] = (i << 12) / l;
			}
			TrigTables.lLast = -452580935 * (l - 1);
			TrigTables.lSize = 747261573 * l;
			TrigTables.lScaled = l * -763225504;
		}
		if (z != TrigTables.zSize * -1289621515) {
			if (TrigTables.lSize * -645957043 != z) {
				TrigTables.zTable = new int[z];
				for (int i = 0; i < z; i++) {
					TrigTables.zTable[i] = (i << 12) / z;
				}
			} else {
				TrigTables.zTable = TrigTables.lTable;
			}
			TrigTables.zLast = 278051193 * (z - 1);
			TrigTables.zSize = z * 1505494109;
		}
	}

	/**
	 * Always throws Error, which is not a RuntimeException, so the catch never wraps it and the
	 * class cannot be instantiated.
	 */
	TrigTables() throws Throwable {
		try {
			throw new Error();
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "kx.<init>(" + ')');
		}
	}

	/**
	 * Identical rebuild rules to initTablesA.
	 */
	public static void initTablesD(int l, int z)
	{
		if (l != TrigTables.lSize * -645957043) {
			TrigTables.lTable = new int[l];
			for (int i = 0; i < l; i++) {
				TrigTables.lTable[i] = (i << 12) / l;
			}
			TrigTables.lLast = -452580935 * (l - 1);
			TrigTables.lSize = 747261573 * l;
			TrigTables.lScaled = l * -763225504;
		}
		if (z != TrigTables.zSize * -1289621515) {
			if (TrigTables.lSize * -645957043 != z) {
				TrigTables.zTable = new int[z];
				for (int i = 0; i < z; i++) {
					TrigTables.zTable[i] = (i << 12) / z;
				}
			} else {
				TrigTables.zTable = TrigTables.lTable;
			}
			TrigTables.zLast = 278051193 * (z - 1);
			TrigTables.zSize = z * 1505494109;
		}
	}

	/**
	 * While the seed stays cached, repeated calls return the same array object, so a write by one
	 * caller reaches the others.
	 */
	public static byte[] createPermutation(int seed) {
		ByteArrayHolder p = (ByteArrayHolder) permutationCache.getCached(seed);
		if (null == p) {
			byte[] shuffled = new byte[512];
			Random rng = new Random(seed);
			// Only indexes 0 to 254 receive their own value here; index 255 starts at 0.
			for (int i = 0; i < 255; i++) {
				shuffled[i] = (byte) i;
			}
			// Seeded shuffle; each picked value is also mirrored into the upper half.
			for (int i = 0; i < 255; i++) {
				// idx runs from 255 down to 1, and the value left at idx is copied to idx + 256.
				// So i = 0 fills 255 and 511, while index 256 is never written and stays 0.
				int idx = 255 - i;
				int swap = RandomUtil.nextInt(rng, idx, 1645162217);
				byte tmp = shuffled[swap];
				shuffled[swap] = shuffled[idx];
				shuffled[(511 - i)] = tmp;
				shuffled[idx] = tmp;
			}
			p = new ByteArrayHolder(shuffled);
			permutationCache.store(p, seed);
		}
		return p.data;
	}

	/**
	 * It reads and fills permutationCache exactly as createPermutation does, so both return the
	 * same array for a given seed.
	 */
	public static byte[] createPermutationUncached(int seed) {
		ByteArrayHolder p = (ByteArrayHolder) permutationCache.getCached(seed);
		if (null == p) {
			byte[] shuffled = new byte[512];
			Random rng = new Random(seed);
			for (int i = 0; i < 255; i++) {
				shuffled[i] = (byte) i;
			}
			for (int i = 0; i < 255; i++) {
				int idx = 255 - i;
				int swap = RandomUtil.nextInt(rng, idx, 1645162217);
				byte tmp = shuffled[swap];
				shuffled[swap] = shuffled[idx];
				shuffled[(511 - i)] = tmp;
				shuffled[idx] = tmp;
			}
			p = new ByteArrayHolder(shuffled);
			permutationCache.store(p, seed);
		}
		return p.data;
	}

	/**
	 * Writes 36 ints in a fixed order. 34 are revision values from archives, and
	 * ClientState.getConstant and HostResolver.getStride supply one each, placed 33rd and 34th.
	 * Moving a line changes the layout of what is written.
	 */
	static void writeConfigEntries(BitBuffer buf, int guard) {
		try {
			buf.writeIntBEE(GameLoader.cacheArchive.getRevisionFallback((byte) 34), 1184663311);
			buf.writeIntBEE(ObjectDef.archive.getRevisionFallback((byte) 80), 1184663311);
			buf.writeIntBEE(SocketStream.configArchive.getRevisionFallback((byte) 39), 1184663311);
			buf.writeIntBEE(GameLoader.interfaceArchive.getRevisionFallback((byte) 74), 1184663311);
			buf.writeIntBEE(GameLoader.effectArchive.getRevisionFallback((byte) 105), 1184663311);
			buf.writeIntBEE(GameLoader.eventArchive.getRevisionFallback((byte) 114), 1184663311);
			buf.writeIntBEE(ResourceStreamer.cacheHolder.getRevisionFallback((byte) 8), 1184663311);
			buf.writeIntBEE(ArrayCache.owner.getRevisionFallback((byte) 80), 1184663311);
			buf.writeIntBEE(FileBuffer.cacheHandle.getRevisionFallback((byte) 94), 1184663311);
			buf.writeIntBEE(GameLoader.fallbackArchive.getRevisionFallback((byte) 17), 1184663311);
			buf.writeIntBEE(GameLoader.archiveStore.getRevisionFallback((byte) 33), 1184663311);
			buf.writeIntBEE(ConfigDecoder2.archive.getRevisionFallback((byte) 90), 1184663311);
			buf.writeIntBEE(BlockHasher.archive.getRevisionFallback((byte) 14), 1184663311);
			buf.writeIntBEE(Slot.cacheKy.getRevisionFallback((byte) 35), 1184663311);
			buf.writeIntBEE(SceneObjectDef.fallbackLoader.getRevisionFallback((byte) 55), 1184663311);
			buf.writeIntBEE(GameLoader.instrumentArchive.getRevisionFallback((byte) 119), 1184663311);
			buf.writeIntBEE(GameLoader.sharedArchive.getRevisionFallback((byte) 41), 1184663311);
			buf.writeIntBEE(SocketStream.titleArchive.getRevisionFallback((byte) 120), 1184663311);
			buf.writeIntBEE(CollisionMap.sceneCache.getRevisionFallback((byte) 96), 1184663311);
			buf.writeIntBEE(ByteEnum.registry.getRevisionFallback((byte) 99), 1184663311);
			buf.writeIntBEE(SampleStream.mixer.getRevisionFallback((byte) 90), 1184663311);
			buf.writeIntBEE(PendingRequest.pendingTask.getRevisionFallback((byte) 67), 1184663311);
			buf.writeIntBEE(GameLoader.defaultArchive.getRevisionFallback((byte) 126), 1184663311);
			buf.writeIntBEE(StreamHelper.gameTimer.getRevisionFallback((byte) 53), 1184663311);
			buf.writeIntBEE(GameLoader.primaryArchive.getRevisionFallback((byte) 49), 1184663311);
			buf.writeIntBEE(Smoother.globalLog.getRevisionFallback((byte) 66), 1184663311);
			buf.writeIntBEE(GameLoader.materialArchive.getRevisionFallback((byte) 62), 1184663311);
			buf.writeIntBEE(NameFormatter.resources.getRevisionFallback((byte) 5), 1184663311);
			buf.writeIntBEE(GameLoader.textureArchive.getRevisionFallback((byte) 118), 1184663311);
			buf.writeIntBEE(Component2.sharedHandle.getRevisionFallback((byte) 66), 1184663311);
			buf.writeIntBEE(HashUtil.keyCache.getRevisionFallback((byte) 124), 1184663311);
			buf.writeIntBEE(PoolCounter.definitionLoader.getRevisionFallback((byte) 23), 1184663311);
			buf.writeIntBEE(ClientState.getConstant(-348227744), 1184663311);
			buf.writeIntBEE(HostResolver.getStride(54182241), 1184663311);
			buf.writeIntBEE(GameLoader.cursorArchive.getRevisionFallback((byte) 14), 1184663311);
			buf.writeIntBEE(GameLoader.sharedLoader.getRevisionFallback((byte) 28), 1184663311);
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "kx.af(" + ')');
		}
	}

	/**
	 * Returns 0 when expectedCount differs from the id read from LocShape.WALL_DIAGONAL. Otherwise
	 * bit 0 of flagWord decides, so 6 gives 1 and 7 gives 2.
	 */
	static byte checkFlagBits(int expectedCount, int flagWord, byte guard) {
		try {
			if (LocShape.WALL_DIAGONAL.id * -1287919353 != expectedCount) {
				if (guard >= 0) {
					throw new IllegalStateException();
				}
				return 0;
			}
			if (0 == (flagWord & 1)) {
				if (guard >= 0) {
					while (true) {}
				}
				return 1;
			}
			return 2;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "kx.br(" + ')');
		}
	}

	public static DefinitionStore readSpriteHeader(PacketBuffer buf, int size) {
		try {
			// The base definition is read first, then six ints in the order flags and extra1 to
			// extra5. WidgetConfig receives the base fields followed by those six.
			DefinitionStore hdr = ExtendedDefinitionDecoder.readBase(buf, 1973945824);
			int flags = buf.readIntBE(1253210405);
			int extra1 = buf.readIntBE(97834862);
			int extra2 = buf.readIntBE(545713093);
			int extra3 = buf.readIntBE(-1691923718);
			int extra4 = buf.readIntBE(-364187226);
			int extra5 = buf.readIntBE(1809521053);
			DefinitionStore full = new WidgetConfig(hdr.scaleMode, hdr.layoutMode, hdr.offsetX * 1236653657, hdr.offsetY * 723078293, hdr.width * -1326609849, hdr.height * -1070008439, hdr.offsetZ * 1402514451, hdr.extra * -758996663, hdr.data * -1165127875, flags, extra1, extra2, extra3, extra4, extra5);
			return full;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "kx.q(" + ')');
		}
	}

	static final void pushInterfaceValue(ScriptState state, short guard) {
		try {
			// The push moves stackTop first and stores into the slot just below the new top, the
			// same pattern the other handlers use.
			state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = state.scene.getReverseDirection(1333808563);
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "kx.aqc(" + ')');
		}
	}

	/**
	 * Pops an index and pushes 1 only when chatMembers exists, the index is below chatMemberCount,
	 * and that member's name matches sharedStore.name ignoring case, so ABC and abc match. Any
	 * failed check pushes 0.
	 */
	static final void stackIsNameEqual(ScriptState state, int guard) {
		try {
			int value = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
			if (null != client.chatMembers) {
				if (guard != -2092276213) {
					throw new IllegalStateException();
				}
				if (value < client.chatMemberCount * 297412935) {
					if (guard != -2092276213) {
						throw new IllegalStateException();
					}
					if (client.chatMembers[value].name.equalsIgnoreCase(ObjectDefinition5.sharedStore.name)) {
						state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = 1;
						return;
					}
				}
			}
			state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = 0;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "kx.wv(" + ')');
		}
	}

}
