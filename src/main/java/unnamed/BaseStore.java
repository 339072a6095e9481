/*
 * Declares an abstract store read by slot: subclasses return bytes, sizes, flags and ArchiveIndex
 * values per slot, and walk first, last and next entries. Its static members are script handlers
 * that each take operands off a ScriptState's stacks and act on them. Stack tops are kept scaled:
 * -= -1447397981 removes the top value, and -= 1447397981 with the trailing -1 pushes one.
 */
package unnamed;

/**
 * 基本储存单元
 */
public abstract class BaseStore {
	abstract byte[] readBytesA(int slot);

	abstract int readIndex(int slot);

	abstract ArchiveIndex getSlot(int slot);

	BaseStore() {
		try {
			return;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "kn.<init>()");
		}
	}

	abstract void setSlot(int slot, int value);

	abstract void clearSlot(int slot);

	abstract int getSize(int slot);

	abstract byte[] readBytesB(int slot);

	abstract byte[] readBytesRange(int slot, int length);

	abstract ArchiveIndex getFirstSlot();

	abstract ArchiveIndex getLastSlot();

	abstract ArchiveIndex getNextSlot();

	abstract int readFlag(int slot, byte guard);

	static final void setPlayerTarget(Context def, ScriptEntryList varList, ScriptState state, int guard) {
		try {
			def.objectType = -1571333491;
			// The popped int is stored into varpId in scaled form.
			def.varpId = state.intStack[(state.stackTop -= -1447397981) * -2092276213] * 1016153145;
			ActorUpdater.invalidate(def, (byte)-83);
			// setDisplayMode runs only when hashSeed reads as -1 and the entry list is writable.
			if(777757841*def.hashSeed == -1 && !varList.readOnly)
				CollisionGrid.setDisplayMode(-1357486961 * def.id, (byte)15);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "kn.dm()");
		}
	}

	static final void callMethodOnObject(ScriptState state, byte guard) {
		try {
			Location dialog;
			// A ready state uses the secondary queue; otherwise the primary queue is used.
			if(state.ready) {
				if(guard <= -1) {
					throw new IllegalStateException();
				}
				dialog = state.secondaryQueue;
			} else {
				dialog = state.primaryQueue;
			}

			FloorDecorLoc.readStringOperand(dialog.currentEntry, dialog.owner, state, -378664669);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "kn.mu()");
		}
	}

	static final void setCameraOffset(ScriptState state, byte guard) {
		try {
			// The value packs x in bits 14 to 27 and y in bits 0 to 13; -1 instead resets both
			// outputs to fixed values.
			int offset = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
			if(-1 == offset) {
				Point3.pooledCount = -693598135;
				OffsetRenderer.tickCount = -1640599863;
			} else {
				if(guard == 2) {
					throw new IllegalStateException();
				}
				int x = offset >> 14 & 16383;
				int y = offset & 16383;
				PackedPosition position = client.scene.getBase((byte)1);
				// Both coordinates become relative to the scene base. They are clamped to 0 below
				// and to the scene size above.
				int tileX = x - -775275395 * position.x;
				if(tileX < 0) {
					if(guard == 2) {
						return;
					}
					tileX = 0;
				} else if(tileX >= client.scene.getSizeX(-1862461766)) {
					tileX = client.scene.getSizeX(-2063493906);
				}

				int tileY = y - position.y * 150589539;
				if(tileY < 0) {
					if(guard == 2) {
						return;
					}
					tileY = 0;
				} else if(tileY >= client.scene.getSizeY(1874765771)) {
					if(guard == 2) {
						throw new IllegalStateException();
					}
					tileY = client.scene.getSizeY(1706137828);
				}

				// Tile indices become fine units at the tile centre, 256 + tile * 512, so tile 36
				// gives 18688; the result is stored scaled.
				Point3.pooledCount = (256 + (tileX << 9)) * 693598135;
				OffsetRenderer.tickCount = (256 + (tileY << 9)) * 1640599863;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "kn.ahf()");
		}
	}

	static final void countArrayLength(ScriptState state, byte guard) {
		try {
			// Pops the id first, then a name from the object stack; an id of -1 throws.
			int id = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
			String name = (String) state.objectStack[(state.objectTop -= -123197377) * 880789439];

			if(-1 == id) {
				throw new RuntimeException();
			}

			ParamTable table = DefinitionStore.paramTables.loadModelChecked(id, -999785655);
			// Only tables whose secondChar is 's' are accepted.
			if('s' != table.secondChar) {
				if(guard <= 24) {
					while(true) {
					}
				}
				throw new RuntimeException();
			}

			int[] indices;
			indices = table.getIndices(name, (byte)8);
			// Pushes the index count for name, or 0 when getIndices returns null.
			int count = 0;
			if(null != indices) {
				if(guard <= 24) {
					while(true) {
					}
				}
				count = indices.length;
			}

			state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = count;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "kn.vh()");
		}
	}
}
