/*
 * Defines a base for tasks identified by a handle read from a packet. Subclasses supply the
 * lifecycle hooks, and the default predicates all answer true. The class also gathers static
 * script operations on ScriptState. enterScriptFrame and leaveScriptFrame form a call and return
 * pair: the first moves arguments off the three stacks into a new frame and saves the caller in
 * slots, and the second restores the caller, so each enter needs a matching leave. computeLayout
 * sizes and places a grouped menu and publishes the result in static fields of other classes.
 */
package unnamed;

public abstract class ScriptTask {

	public final int handleId;
	public static LocDefLoader sharedState;

	/**
	 * isActive, isReady, isVisible and isEnabled all return true unless a subclass overrides them.
	 */
	boolean isActive() {
		return true;
	}

	public abstract void onEvent(byte value);

	/**
	 * Does nothing here; reset and clearBuffer are empty as well.
	 */
	void prepare(int dummy) {
		try {
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception,
					"do.f(" + ')');
		}
	}

	public abstract void onUpdate();

	ScriptTask(PacketBuffer buffer) {
		try {
			// The handle comes from the next unsigned short in buffer, in the range 0 to 65535.
			handleId = buffer.readUnsignedShort(-1370414460) * -629477233;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "do.<init>("
					+ ')');
		}
	}

	public abstract void onStop();

	void reset() {
	}

	boolean isReady() {
		return true;
	}

	public abstract void onRender();

	boolean isVisible() {
		return true;
	}

	void clearBuffer() {
	}

	boolean isEnabled(byte dummy) {
		try {
			return true;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception,
					"do.c(" + ')');
		}
	}

	/**
	 * Sizes and places the menu for arg. Width is the widest entry plus 8, and height is 21 plus
	 * one spacing per row. Example: widest entry 100 gives width 108, and 3 rows at spacing 15
	 * give height 66. It does nothing while the menu is not grouped (client.menuGrouped).
	 */
	static void computeLayout(PendingNodeQueue arg, int i, int guard) {
		try {
			if (!client.menuGrouped) {
				if (guard != -179613242) {
					return;
				}
				return;
			}
			ByteSource source = ScriptOps.getActiveWorld(1178060922);
			int menuWidth = 0;
			for (ParamDescriptor entry = (ParamDescriptor) arg.nodeTable
					.firstNode((byte) 7); null != entry; entry = (ParamDescriptor) arg.nodeTable
					.nextNode((byte) 9)) {
				int width = ModelDescriptor.computeLength(entry, source, (byte) 4);
				if (width > menuWidth) {
					if (guard != -179613242) {
						return;
					}
					menuWidth = width;
				}
			}
			menuWidth += 8;
			// height and rowsHeight hold the same row product; height adds the fixed 21.
			int height = 21 + client.menuRowHeight * -1141910137
					* (arg.count * 1089196705);
			int rowsHeight = arg.count * 1089196705
					* (-1141910137 * client.menuRowHeight);
			if (client.menuCustomFont) {
				if (guard != -179613242) {
					return;
				}
			}
			// Stores the rows height plus 26 with a custom font, or plus 22 without one. For
			// example, 3 rows at spacing 15 without a custom font give 67.
			ModelLoader3.lastTick = (rowsHeight + (client.menuCustomFont ? 26 : 22))
					* 572914175;
			// x starts lastOffset past menuX. If the menu would cross the right bound, it is moved
			// to end at menuX. For example, with menuX 500, lastOffset 10, width 108 and bound
			// 560, x is 392. The result is then held at 0 or more.
			int x = NumericDefinition.lastOffset * 1258647781
					+ client.menuX * 1769863301;
			if (x + menuWidth > SocketProvider.retryCount * -398703515) {
				if (guard != -179613242) {
					while (true) {
					}
				}
				x = 1769863301 * client.menuX - menuWidth;
			}
			if (x < 0) {
				x = 0;
			}
			// The header is 31 without a custom font and 21 plus the source's top offset with one.
			// For example, i = 100 with a top offset of 5 gives y = 75 without a custom font and
			// 80 with one.
			int headerHeight = (client.menuCustomFont ? 20
					+ source.topOffset * -2049707293 + 1 : 31);
			int y = 1 + (i - headerHeight + source.topOffset * -2049707293);
			// Moves the menu up to end at the bottom bound. If the menu is taller than that bound,
			// the clamp to 0 below wins.
			if (height + y > ByteArrayHolder.sharedCount * 601409637) {
				if (guard != -179613242) {
					return;
				}
				y = 601409637 * ByteArrayHolder.sharedCount - height;
			}
			if (y < 0) {
				if (guard != -179613242) {
					throw new IllegalStateException();
				}
				y = 0;
			}
			// The results live in statics: x, y and width go to these fields, and arg becomes
			// client.subMenu.
			OperationCode.sequence = x * -1828344337;
			ModeSwitch.pendingCount = y * -362601729;
			MinimapMarkerOp.pendingCount = -720066757 * menuWidth;
			client.subMenu = arg;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "do.n(" + ')');
		}
	}

	/**
	 * Calls the script named by the caller's current operand. It loads the script, moves its
	 * arguments into new local arrays and makes it the running script.
	 */
	static final void enterScriptFrame(ScriptState screenui, byte guard) {
		try {
			// indexes[seed] is the operand at the caller's current position. A missing script
			// throws, and the exception is wrapped below.
			DefinitionDecoder2 script = ModelLoader7.loadModel(
					screenui.indexes[1416161949 * screenui.seed]);
			if (null == script) {
				if (guard != 1) {
					while (true) {
					}
				}
				throw new RuntimeException();
			}
			// The callee sizes the local arrays: version, revision and flags give the int, object
			// and long local counts, while checksum, mode and count give how many arguments are
			// taken from each stack.
			int[] ints = new int[script.version * 807173571];
			Object[] objects = new Object[1916224589 * script.revision];
			long[] longs = new long[script.flags * 85443187];
			// copy the arguments from the top of each stack into the new frame
			for (int index = 0; index < -367323951 * script.checksum; index++) {
				if (guard != 1) {
					while (true) {
					}
				}
				// Arguments keep their order. With checksum 2 and an int top of 10, ints[0] =
				// intStack[8] and ints[1] = intStack[9].
				ints[index] = screenui.intStack[-2092276213 * screenui.stackTop
						- -367323951 * script.checksum + index];
			}
			for (int index = 0; index < -773162765 * script.mode; index++) {
				if (guard != 1) {
					return;
				}
				objects[index] = screenui.objectStack[880789439
						* screenui.objectTop - -773162765 * script.mode + index];
			}
			for (int index = 0; index < 1774369833 * script.count; index++) {
				if (guard != 1) {
					return;
				}
				longs[index] = screenui.longStack[1388477483
						* screenui.longTop - 1774369833 * script.count + index];
			}
			// The stacks are popped only after all three copies, because the copies index from the
			// current tops.
			screenui.stackTop -= -2003057133 * script.checksum;
			screenui.objectTop -= script.mode * 319929293;
			screenui.longTop -= -235668741 * script.count;
			ScriptOps5 frame = new ScriptOps5();
			// The caller's script, position and locals are saved before screenui is switched,
			// because the assignments below overwrite them.
			frame.model = screenui.worldState;
			frame.state = 7330353 * screenui.seed;
			frame.keys = screenui.keys;
			frame.values = screenui.stringStack;
			frame.longValues = screenui.timestamps;
			// A full slots array ends the call with an exception instead of overwriting a saved
			// frame, which limits nesting to slots.length.
			if (1125729385 * screenui.intTop >= screenui.slots.length)
				throw new RuntimeException();
			screenui.slots[(screenui.intTop += 2112916441) * 1125729385 - 1] = frame;
			screenui.worldState = script;
			// entries and indexes come from the new script, and seed is reset to the starting
			// value for it.
			screenui.entries = screenui.worldState.valueTypes;
			screenui.indexes = screenui.worldState.intValues;
			screenui.seed = -939846581;
			screenui.keys = ints;
			screenui.stringStack = objects;
			screenui.timestamps = longs;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception,
					"do.ab(" + ')');
		}
	}

	/**
	 * The return at a nested frame's END_MARKER: the reverse of enterScriptFrame. It takes the
	 * frame that enterScriptFrame saved last off slots and switches screenui back to the caller at
	 * its call instruction, with its locals; what the callee left on the stacks is its result.
	 */
	static final void leaveScriptFrame(ScriptState screenui) {
		ScriptOps5 frame = screenui.slots[(screenui.intTop -= 2112916441) * 1125729385];
		screenui.worldState = frame.model;
		// entries and indexes are not stored in the frame; they are rebuilt from the restored
		// script.
		screenui.entries = screenui.worldState.valueTypes;
		screenui.indexes = screenui.worldState.intValues;
		screenui.seed = frame.state * -561561903;
		screenui.keys = frame.keys;
		screenui.stringStack = frame.values;
		screenui.timestamps = frame.longValues;
	}

	static final void invokeWithArgument(ScriptState screenui, int dummy) {
		try {
			// Pops an id. id >> 16 picks the spriteCache slot, so id 0x50003 uses slot 5, while
			// lookupEntity gets the whole id.
			int id = screenui.intStack[-2092276213
					* (screenui.stackTop -= -1447397981)];
			SceneEntityController.setStringOperand(
					OperandDecoder.lookupEntity(id, (byte) 1),
					Globals.spriteCache[id >> 16], screenui, (byte) 120);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception,
					"do.ox(" + ')');
		}
	}

	static final void pushClientLongs(ScriptState screenui, int dummy) {
		try {
			// Pops one int for updateWidget, then pushes the three screenPosition values cast to
			// int, leaving index 2 on top.
			OperandDecoder.updateWidget(
					screenui.state,
					screenui.intStack[-2092276213
							* (screenui.stackTop -= -1447397981)],
					(byte) -9);
			screenui.intStack[-2092276213 * (screenui.stackTop -= 1447397981) - 1] = ((int) client.screenPosition[0]);
			screenui.intStack[-2092276213 * (screenui.stackTop -= 1447397981) - 1] = ((int) client.screenPosition[1]);
			screenui.intStack[-2092276213 * (screenui.stackTop -= 1447397981) - 1] = ((int) client.screenPosition[2]);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception,
					"do.aqe(" + ')');
		}
	}

	static final void invokeStringPair(ScriptState screenui, int dummy) {
		try {
			// Lowers the object top by two. The lower string is login's first argument and the
			// upper string its second.
			screenui.objectTop -= -246394754;
			InputHandler.login(
					(String) screenui.objectStack[880789439
							* screenui.objectTop],
					(String) screenui.objectStack[880789439
							* screenui.objectTop + 1], (byte) 29);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception,
					"do.ahb(" + ')');
		}
	}

	public static void flushBuffer(int i, int unused) {
		try {
			// Looks up or creates the FlagSlot for 8 and i, and queues it for recycling.
			FlagSlot.lookupOrCreate(8, i).queueForRecycle(-742032000);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "do.u("
					+ ')');
		}
	}
}
