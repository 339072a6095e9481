/*
 * Decodes a fixed-layout definition record from a PacketBuffer into immutable scaled fields, and
 * every PartProvider getter reports KIND_TWO_D. The three readers consume the same field sequence:
 * a terminated string, two enum indices, two signed shorts, three unsigned bytes, two unsigned
 * shorts, a big smart and two ints; they differ only in the int arguments passed to the buffer
 * methods. The file also holds script ops that push values from the current queue entry, and
 * updateCycleState, which moves client.gameState to a new value and runs the setup and teardown
 * tied to that change.
 */
package unnamed;

public class PoolCounter implements PartProvider {

	public final String name;
	public final ScaleMode shapeType;
	public final LayoutMode category;
	public final int sizeA;
	public final int sizeB;
	public final int sizeC;
	public final int offsetA;
	public final int offsetB;
	public final int scaleA;
	public final int scaleB;
	public final int flagsA;
	public final int flagsB;
	public final int rotation;

	public static StorageBackend definitionLoader;

	static int loadCounter;

	/**
	 * Each enum is chosen by an unsigned byte used as an index into a freshly returned array, so a
	 * byte beyond that array's length throws instead of yielding a value. The fields must be read
	 * in exactly this order for the buffer position to line up.
	 */
	public static PoolCounter readDefinition(PacketBuffer buffer) {
		String name = buffer.readStringTerminated((short) 4025);

		ScaleMode shapeType = NodeIterator2.defaultModes(-1065918263)[buffer.readUnsignedByte(-596079059)];
		LayoutMode category = GridPosition.getTypes((byte) 12)[buffer.readUnsignedByte(-495118746)];

		int sizeA = buffer.readSignedShort((byte) -94);
		int sizeB = buffer.readSignedShort((byte) -127);
		int sizeC = buffer.readUnsignedByte(-1207656613);
		int offsetA = buffer.readUnsignedByte(-1963336122);
		int offsetB = buffer.readUnsignedByte(539441000);

		int scaleA = buffer.readUnsignedShort(1202813955);
		int scaleB = buffer.readUnsignedShort(1204366081);

		int flagsA = buffer.readBigSmartOrMinusOneChecked(-988793112);
		int flagsB = buffer.readIntBE(-1656493480);
		
		int rotation = buffer.readIntBE(1722796281);


        return new PoolCounter(
				name,

				shapeType,
				category,
				sizeA,
				sizeB,
				sizeC,
				offsetA,
				offsetB,
				scaleA,
				scaleB,
				flagsA, flagsB,
				rotation
				);
	}

	@Override
	public ItemKind getByType(byte dummy) {
		try {
			return ItemKind.KIND_TWO_D;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "hb.t(" + ')');
		}
	}

	@Override
	public ItemKind getPrimary() {
		return ItemKind.KIND_TWO_D;
	}

	@Override
	public ItemKind getSecondary() {
		return ItemKind.KIND_TWO_D;
	}

	@Override
	public ItemKind getTertiary() {
		return ItemKind.KIND_TWO_D;
	}

	@Override
	public ItemKind getQuaternary() {
		return ItemKind.KIND_TWO_D;
	}
	
	/**
	 * The parameters implicitA and implicitB are stored as flagsA and flagsB.
	 */
	PoolCounter(String name, ScaleMode shapeType, LayoutMode category, int sizeA, int sizeB,
				int sizeC, int offsetA, int offsetB, int scaleA, int scaleB, int implicitA, int implicitB, int rotation) {
		try {
			this.name = name;
			this.shapeType = shapeType;
			this.category = category;
			// Values are stored multiplied by fixed keys
			this.sizeA = -20236475 * sizeA;
			this.sizeB = sizeB * 1241113273;
			this.sizeC = -679284117 * sizeC;
			this.offsetA = -1980973971 * offsetA;
			this.offsetB = offsetB * 241857143;
			this.scaleA = scaleA * 1147499237;
			this.scaleB = scaleB * 824517963;
			this.flagsA = implicitA * -11366459;
			this.flagsB = 1437691185 * implicitB;
			this.rotation = rotation * 699709929;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "hb.<init>(" + ')');
		}
	}


	public static PoolCounter readDefinitionAlt(PacketBuffer buffer) {
		String name = buffer.readStringTerminated((short) 28545);

		ScaleMode shapeType = NodeIterator2.defaultModes(-1065918263)[buffer.readUnsignedByte(738799773)];
		LayoutMode category = GridPosition.getTypes((byte) 12)[buffer.readUnsignedByte(143005158)];

		int sizeA = buffer.readSignedShort((byte) -91);
		int sizeB = buffer.readSignedShort((byte) -90);
		int sizeC = buffer.readUnsignedByte(52374221);
		int offsetA = buffer.readUnsignedByte(1919963967);
		int offsetB = buffer.readUnsignedByte(1975845077);

		int scaleA = buffer.readUnsignedShort(934376060);
		int scaleB = buffer.readUnsignedShort(-1448453506);

		int flagsA = buffer.readBigSmartOrMinusOneChecked(-725899874);
		int flagsB = buffer.readIntBE(-921350544);
		
		int rotation = buffer.readIntBE(-810431547);


		return new PoolCounter(
				name,

				shapeType,
				category,
				sizeA,
				sizeB,
				sizeC,
				offsetA,
				offsetB,
				scaleA,
				scaleB,
				flagsA, flagsB,
				rotation
				);
	}

	public static PoolCounter readDefinitionLegacy(PacketBuffer buffer) {
		String name = buffer.readStringTerminated((short) 10993);

		ScaleMode shapeType = NodeIterator2.defaultModes(-1065918263)[buffer.readUnsignedByte(1882002066)];
		LayoutMode category = GridPosition.getTypes((byte) 12)[buffer.readUnsignedByte(-265805068)];

		int sizeA = buffer.readSignedShort((byte) -48);
		int sizeB = buffer.readSignedShort((byte) -27);
		int sizeC = buffer.readUnsignedByte(1690857681);
		int offsetA = buffer.readUnsignedByte(-1574347115);
		int offsetB = buffer.readUnsignedByte(423901155);

		int scaleA = buffer.readUnsignedShort(970832230);
		int scaleB = buffer.readUnsignedShort(-290762312);

		int flagsA = buffer.readBigSmartOrMinusOneChecked(-11771682);
		int flagsB = buffer.readIntBE(875516963);

		int rotation = buffer.readIntBE(1732376829);

		return new PoolCounter(
				name,
				shapeType,
				category,
				sizeA,
				sizeB,
				sizeC,
				offsetA,
				offsetB,
				scaleA,
				scaleB,
				flagsA, flagsB,
				rotation
		);
	}

	/**
	 * Pops an entity id and pushes that entity's scaled baseZ; the push reuses the slot the id
	 * came from.
	 */
	static final void pushEntryField(ScriptState scriptState, int dummy) {
		try {
			scriptState.stackTop -= -1447397981;
			Context context = OperandDecoder.lookupEntity(scriptState.intStack[scriptState.stackTop
					* -2092276213], (byte) 1);
			scriptState.stackTop -= 1447397981;
			scriptState.intStack[-2092276213 * scriptState.stackTop - 1] = context.baseZ * -1719282943;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "hb.rx(" + ')');
		}
	}

	/**
	 * Pops a cache key and replaces any previous frame with a new descriptor whose header is
	 * loaded through NumericDefinition.cacheHolder. The indices array is sized from the header's
	 * required count, so the header must load before the array is allocated.
	 */
	static final void initArrayState(ScriptState scriptState, int dummy) {
		try {
			scriptState.frame = new ModelDescriptor();
			scriptState.stackTop -= -1447397981;
			scriptState.frame.cacheKey = scriptState.intStack[scriptState.stackTop * -2092276213] * 992617485;
			scriptState.frame.header = NumericDefinition.cacheHolder.loadModel(1889585861
					* scriptState.frame.cacheKey, (byte) 44);
			scriptState.frame.indices = new int[scriptState.frame.header.getRequired((byte) 54)];
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "hb.adf(" + ')');
		}
	}

	/**
	 * Builds a new array on each call, with SOURCE_0..SOURCE_13 at the indices matching their
	 * suffixes, so a caller may change it without affecting others.
	 */
	static TextSource[] getSourceValues(byte i) {
        try {
            return new TextSource[]{TextSource.SOURCE_0, TextSource.SOURCE_1, TextSource.SOURCE_2, TextSource.SOURCE_3
					, TextSource.SOURCE_4, TextSource.SOURCE_5
					, TextSource.SOURCE_6, TextSource.SOURCE_7
					, TextSource.SOURCE_8, TextSource.SOURCE_9, TextSource.SOURCE_10
					, TextSource.SOURCE_11, TextSource.SOURCE_12, TextSource
					.SOURCE_13};
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "hb.v(" + ')');
        }
    }

	/**
	 * Does nothing when cycle equals the current game state. Otherwise it clears cycleTicks, loads
	 * state for cycles 17 and 1, and flushes and drops TypeKind.cache for every cycle except 17.
	 * It then runs the resets tied to cycles 15 and 12 before deciding whether the switch may
	 * finish.
	 */
	public static void updateCycleState(int cycle, int dummy) {
		try {
			if (1628550475 * client.gameState == cycle) {
			} else {
				client.cycleTicks = 0;
				if (cycle == 17 || cycle == 1) {
					StateLoader.load(-808419226);
				}

				if (cycle != 17 && TypeKind.cache != null) {
					TypeKind.cache.writeFlag((byte) -81);
					TypeKind.cache = null;
				}

				if (cycle == 15) {
					boolean bool;
					// For cycle 15 the world reset flag is true when the current state is 3 or 2,
					// or when rootInterface differs from the font store's minLevel.
					if (client.gameState * 1628550475 == 3) {
						bool = true;
					} else {
						if (1628550475 * client.gameState == 2) {
							bool = true;
						} else {
							if (-1404397143 * DefinitionDecoder.defaultFontStore.minLevel == client.rootInterface * -1198399587) {
								bool = false;
							} else {
								bool = true;
							}
						}
					}

					WorldSwitchTask.resetWorldState(bool, 475802538);
				}

				if (12 == cycle) {
					boolean bool;
					if (-1582171165 * DefinitionDecoder.defaultFontStore.maxLevel != -1198399587 * client.rootInterface) {
						bool = true;
					} else {
						bool = false;
					}

					Phase.resetGameState(bool, (byte) 29);
				}

				// Cycles 4 and 5 wait for the client to be ready, and cycles 0 and 19 (unless the
				// current state is 10) wait for StateLoader.load to succeed. Returning here leaves
				// gameState unchanged so a later call can retry, but the steps above have already
				// run.
				if (cycle == 4 || 5 == cycle) {
					if (!Logger.isClientReady((byte) -46)) {
						return;
					}
				} else if (cycle == 0 || (cycle == 19 && 1628550475 * client.gameState != 10)) {
					if (!StateLoader.load(-260061774)) {
						return;
					}
				} else if (cycle == 2) {
					MathUtil.initLookupTables(384796447);
				}

				if (Session.isSpecialSlot(cycle, -602798507)) {
					client.scene.reset(1303374294);
					Viewport.resetWorld(true);
				}

				if (18 == cycle || cycle == 15) {
					Viewport.flushPendingRequest();
				}

				// Screens switch only when entering or leaving this group of cycles
				boolean targetInGroup;
				if (9 == cycle || WalkAction.isSupportedType(cycle, -609541315) || RequestWorker.isSpecialCode(cycle, -11991137)) {
					targetInGroup = true;
				} else {
					targetInGroup = false;
				}

				boolean currentInGroup;
				if (client.gameState * 1628550475 == 9 || WalkAction.isSupportedType(client.gameState * 1628550475, 1672817955) || RequestWorker.isSpecialCode(1628550475 * client.gameState, -11991137)) {
					currentInGroup = true;
				} else {
					currentInGroup = false;
				}

				// Screen setup runs only when crossing the group boundary. Entering resets through
				// resetGlobals and clears the sprite cache when toolbarB's index is nonzero,
				// otherwise it calls resetGameState(2), and then sets the calendar flag false.
				// Leaving calls resetGameState(2) and sets the flag true.
				if (targetInGroup != currentInGroup) {
					if (targetInGroup) {
						EffectManager.targetKey = EffectManager.stampBase * 2007660175;
						if (ScaleMode.sharedCache.toolbarB.getIndexTagged((byte) 16) != 0) {
							ConfigHolder.resetGlobals(2, ResourceStreamer.cacheHolder, -780612259 * EffectManager.stampBase, 0, ScaleMode.sharedCache.toolbarB.getIndexTagged((byte) 16), false, -1538351732);
							FloorTileTable.clearSpriteCache((byte) -26);
						} else {
							SpriteWidget.resetGameState(2, 1083073512);
						}

						PlayerInfo.sharedCalendar.setFlag(false, (byte) -80);
					} else {
						SpriteWidget.resetGameState(2, 844143778);
						PlayerInfo.sharedCalendar.setFlag(true, (byte) -54);
					}
				}

				// The canvas is repainted for special-slot cycles and for cycles 17 and 1.
				if (!Session.isSpecialSlot(cycle, -602798507)) {
					if (cycle == 17) {
						TextUtil3.canvas.repaint();
					} else if (1 == cycle) {
						TextUtil3.canvas.repaint();
					}
				} else {
					TextUtil3.canvas.repaint();
				}

				// The new state is stored only after every earlier step has run, and it is stored
				// scaled by this constant.
				client.gameState = 138030179 * cycle;
			}
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "hb.fo(" + ')');
		}
	}

	/**
	 * Pushes the current entry's varpId when its objectType is 1, otherwise -1. The entry comes
	 * from the secondary queue when ready, otherwise from the primary queue.
	 */
	static final void pushVarpOrDefault(ScriptState scriptState, int dummy) {
		try {
			Context context = (scriptState.ready ? scriptState.secondaryQueue
					: scriptState.primaryQueue).currentEntry;
			scriptState.stackTop -= 1447397981;
			scriptState.intStack[-2092276213 * scriptState.stackTop - 1] = (context.objectType * -391317435 == 1
					? context.varpId * -808621559 : -1);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "hb.pt(" + ')');
		}
	}

	/**
	 * Pushes 1 when the current entry is rotated, otherwise 0, using the same queue choice as
	 * pushVarpOrDefault.
	 */
	static final void pushFlagValue(ScriptState scriptState, int dummy) {
		try {
			Location location = (scriptState.ready
					? scriptState.secondaryQueue
					: scriptState.primaryQueue);
			Context context = location.currentEntry;
			scriptState.stackTop -= 1447397981;
			scriptState.intStack[-2092276213 * scriptState.stackTop - 1] = (context.isRotated ? 1 : 0);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "hb.pj(" + ')');
		}
	}
}
