/*
 * Holds the scene data for one plane: a parent Layer, a scene node, floor and wall decor, two
 * shapes and a tile, plus size, offset and build-flag shorts, of which the constructor sets only
 * the plane. The static methods are separate helpers: script operations that pick a queue entry or
 * pop an index from a ScriptState, a benchmark-driven setup routine that returns a level from 1 to
 * 4, and a bit-count function.
 */
package unnamed;

public class Layer {

	public RecycledNode scene;
	public Layer parent;
	public SceneNodeData tileData;
	short buildFlags;
	public GroundDecor floor;
	public GroundDecor wall;
	public SceneShape decor;
	Tile tile;
	public SceneShape decorB;
	short sizeX;
	short sizeY;
	short offset;
	public byte plane;

	public Layer(int plane) {
		try {
			// The cast keeps only the low 8 bits, so 258 is stored as 2.
			this.plane = (byte) plane;
		} catch (RuntimeException runtime) {
			throw ErrorWrapper.wrap(runtime, "nh.<init>(" + ')');
		}
	}

	static final void pushBuildFlags(ScriptState state, byte i) {
		try {
			Location location;
			// With state.ready set and i of 2 or more, the method returns without pushing
			// anything.
			if (state.ready) {
				if (i < 2) {
					location = state.secondaryQueue;
				} else {
					return;
				}
			} else {
				location = state.primaryQueue;
			}
			Location selected = location;
			Context context = selected.currentEntry;
			state.stackTop -= 1447397981;
			// The pushed value is the selected entry's scrollY, scaled by a constant.
			state.intStack[state.stackTop * -2092276213 - 1] = context.scrollY * 1045183175;
		} catch (RuntimeException runtime) {
			throw ErrorWrapper.wrap(runtime, "nh.pv(" + ')');
		}
	}

	static final void pushTargetN(ScriptState state, int dummy) {
		try {
			int kind = state.canvas.kind;
			state.stackTop -= 1447397981;
			state.intStack[state.stackTop * -2092276213 - 1] = kind;
		} catch (RuntimeException runtime) {
			throw ErrorWrapper.wrap(runtime, "nh.xk(" + ')');
		}
	}

	static final void execSetLocked(ScriptState state, int guard) {
		try {
			state.stackTop -= -1447397981;
			int index = state.intStack[state.stackTop * -2092276213];
			boolean isLocked = false;
			// isLocked is true only when state.camera is the very same object as
			// SceneTables.sceneData, because this is a reference comparison.
			if (state.camera == SceneTables.sceneData) {
				if (guard >= -1428369961) {
					throw new IllegalStateException();
				}
				isLocked = true;
			}
			SceneLoader.sendFriendStatus(isLocked, index, (byte) 12);
		} catch (RuntimeException runtime) {
			throw ErrorWrapper.wrap(runtime, "nh.yn(" + ')');
		}
	}

	static int chooseDifficulty(int hash) {
		try {
			int difficulty;
			// The benchmark runs only when the scaled heapSize is at least 96; otherwise the level
			// is 1 with preset two.
			if (-1983827689 * client.heapSize >= 96) {
				if (hash == 1795783409) {
					throw new IllegalStateException();
				}
				int i = Delay.benchmarkDraw((byte) 99);
				// Lower benchmark results give higher levels. A result of 101 or less gives 4, up
				// to 500 gives 3, up to 1004 gives 2, and anything above gives 1, so a result of
				// 300 yields level 3 and runs setupWidgets.
				if (i <= 101) {
					difficulty = 4;
					ReferenceCache.initDefaults((byte) 77);
				} else if (i <= 500) {
					if (hash == 1795783409) {
						throw new IllegalStateException();
					}
					difficulty = 3;
					NodeHashTable.setupWidgets(1711272951);
				} else if (i <= 1004) {
					if (hash == 1795783409) {
						throw new IllegalStateException();
					}
					difficulty = 2;
					ClientSetup.applyPresetOne((byte) -28);
				} else {
					difficulty = 1;
					ClientSetup.applyPresetTwo(true, -1867886409);

				}
			} else {
				difficulty = 1;
				ClientSetup.applyPresetTwo(true, -1867886409);

			}
			// Each level applies its preset before this viewport step, and the client log is saved
			// last, whichever branch runs.
			if (ScaleMode.sharedCache.viewport.getHeight(476867835) != 0) {
				if (hash == 1795783409) {
					throw new IllegalStateException();
				}
				ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.camera, 0, -1344883503);
				RenderMode.openFrame(0, false, 1400255467);
			} else {
				ScaleMode.sharedCache.updateState(ScaleMode.sharedCache.viewport, true, -1661009887);
			}
			StringUtil.saveClientLog(-1357361472);
			return difficulty;
		} catch (RuntimeException runtime) {
			throw ErrorWrapper.wrap(runtime, "nh.c(" + ')');
		}
	}

	/**
	 * Counts set bits in x with a parallel pairwise sum; y is not read. Masks 0x55555555,
	 * 0x33333333 and 0x0F0F0F0F sum 2-, 4- and 8-bit groups, and the final shifts fold the byte
	 * counts together, so 11 (binary 1011) gives 3 and -1 gives 32.
	 */
	public static int bitCount(int x, int y) {
		try {
			int i = (x >>> 1 & 1431655765) + (x & 1431655765);
			i = (i >>> 2 & 858993459) + (i & 858993459);
			i = i + (i >>> 4) & 252645135;
			i += i >>> 8;
			i += i >>> 16;
			return i & 255;
		} catch (RuntimeException runtime) {
			throw ErrorWrapper.wrap(runtime, "nh.f(" + ')');
		}
	}
}
