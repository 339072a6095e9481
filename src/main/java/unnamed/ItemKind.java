/*
 * Holds ten shared instances, each storing its argument of 1 or 2 multiplied by a constant in
 * index, plus three methods that return fresh arrays of them in declaration order. The other
 * static helpers act on other classes' state: they build the view-mode list, set a storage
 * backend, queue an entry on client.entryQueue, reset view targets, run a script message opcode
 * and recycle a flag slot. Most methods catch any RuntimeException and rethrow it through
 * ErrorWrapper.wrap with a short tag string, so failures carry a location marker.
 */
package unnamed;

public class ItemKind {
	public final int index;
	public static final ItemKind KIND_DEFAULT = new ItemKind(1);
	public static final ItemKind KIND_TWO_A = new ItemKind(2);
	public static final ItemKind KIND_TWO_B = new ItemKind(2);
	public static final ItemKind KIND_TWO_C = new ItemKind(2);
	public static final ItemKind KIND_ONE_A = new ItemKind(1);
	public static final ItemKind KIND_ONE_B = new ItemKind(1);
	public static final ItemKind KIND_ONE_D = new ItemKind(1);
	public static final ItemKind KIND_TWO_D = new ItemKind(2);
	public static final ItemKind KIND_ONE_C = new ItemKind(1);
	public static final ItemKind KIND_TWO_E = new ItemKind(2);

	public static int lastUpdateFlag;
	public static int archiveCounter;

	ItemKind(int i1) {
		try {
			// index holds the product of the argument and the multiplier, with int overflow
			// wrapping, not the raw 1 or 2, so equal arguments give equal index values.
			index = i1 * 2062189195;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "hx.<init>("
					+ ')');
		}
	}

	/**
	 * Each call builds a new array, so a caller can reorder or overwrite it without touching the
	 * shared instances. allValues, listValues and values all return the same ten entries in the
	 * same order.
	 */
	public static ItemKind[] allValues() {
		return (new ItemKind[] { KIND_DEFAULT, KIND_TWO_A, KIND_TWO_B,
				KIND_TWO_C, KIND_ONE_A, KIND_ONE_B, KIND_ONE_D, KIND_TWO_D,
				KIND_ONE_C, KIND_TWO_E });
	}

	public static ItemKind[] listValues() {
		return new ItemKind[] { KIND_DEFAULT, KIND_TWO_A, KIND_TWO_B,
				KIND_TWO_C, KIND_ONE_A, KIND_ONE_B, KIND_ONE_D, KIND_TWO_D,
				KIND_ONE_C, KIND_TWO_E };
	}

	/**
	 * idx is ignored; the result is a fresh array of the five ViewMode constants in a fixed order,
	 * and ScaleMode.findByIndex scans it.
	 */
	static ViewMode[] buildViewModeValues(byte idx) {
		try {
			return new ViewMode[] { ViewMode.DEFAULT, ViewMode.SMALL,
					ViewMode.MEDIUM, ViewMode.LARGE, ViewMode.HUGE };
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "hx.v("
					+ ')');
		}
	}

	/**
	 * Only replaces the static Smoother.storageBackend; idx plays no part.
	 */
	public static void setStorageBackend(StorageBackend storagebackend, byte idx) {
		try {
			Smoother.storageBackend = storagebackend;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "hx.v("
					+ ')');
		}
	}

	@SuppressWarnings("unused")
	public static void queuePacket(int x, int y, int component, int widget,
			int action, int data, String name, int idx) {
		try {
			// A new QueuedEntry gets each argument scaled by its own multiplier and is appended to
			// client.entryQueue. action is first offset by the scaled client.cycle and then
			// multiplied, so the same action queued on different cycles stores different values;
			// idx is unused.
			QueuedEntry entry = new QueuedEntry();
			entry.x = x * 1598128799;
			entry.y = y * -785858987;
			entry.component = component * 225038477;
			entry.action = (action + client.cycle * 1892272567) * -1834515023;
			entry.widget = widget * -2015841185;
			entry.name = name;
			entry.data = data * 1002915421;
			client.entryQueue.addLast(entry, (byte) 82);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "hx.ne("
					+ ')');
		}
	}

	static void resetCounters(int i1, int dummy) {
		try {
			// Stores i1 scaled into client.centerX and loads fixed constants into both Viewport
			// targets before clampScrollPosition runs, so that call sees the new values.
			client.centerX = i1 * 345765989;
			Viewport.targetX = -1162166083;
			Viewport.targetY = -1781696889;
			OperandDecoder.clampScrollPosition(-2089653766);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "hx.ce("
					+ ')');
		}
	}

	@SuppressWarnings({ "unused" })
	static final void runOpcodeMessage(ScriptState scriptstate, int idx) {
		try {
			// stack sizes are stored multiplied by a constant; pops one string and three ints
			String msg = ((String) scriptstate.objectStack[(scriptstate.objectTop -= -123197377)
					* 880789439]);
			scriptstate.stackTop -= -47226647;
			int param1 = scriptstate.intStack[scriptstate.stackTop * -2092276213];
			int param2 = scriptstate.intStack[scriptstate.stackTop * -2092276213 + 1];
			int dest = scriptstate.intStack[scriptstate.stackTop * -2092276213 + 2];
			// flag turns true only when param1 is exactly 1; any other param1 sends with false.
			boolean flag = false;
			if (1 == param1) {
				if (idx != 1897102503) {
					return;
				}
				flag = true;
			}

			// Passes the popped string, the flag, param2 and dest to CameraState.sendMessage.
			CameraState.sendMessage(msg, flag, param2, dest, (byte) 11);
			// Pushes the scaled GzipInflater.bufferCount as the opcode's single int result,
			// written at the slot just below the advanced top.
			scriptstate.intStack[(scriptstate.stackTop -= 1447397981) * -2092276213 - 1] = -400612243 * GzipInflater.bufferCount;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "hx.abe("
					+ ')');
		}
	}

	public static void sendOpcode(int opcode, byte idx) {
		try {
			// Looks up or creates the slot keyed by 10 and the given opcode, then queues it for
			// recycling; idx is unused.
			FlagSlot.lookupOrCreate(10, opcode).queueForRecycle(-742032000);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "hx.y("
					+ ')');
		}
	}

	public static ItemKind[] values() {
		return new ItemKind[] { KIND_DEFAULT, KIND_TWO_A, KIND_TWO_B,
				KIND_TWO_C, KIND_ONE_A, KIND_ONE_B, KIND_ONE_D, KIND_TWO_D,
				KIND_ONE_C, KIND_TWO_E };
	}
}
