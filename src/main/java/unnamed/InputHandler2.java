/*
 * Defines an abstract pointer-input source. Subclasses report left, middle and right button
 * states, pointer coordinates and queued Renderable events, and the concrete isAnyHeld and
 * isAnyPressed combine the three button queries with a short-circuit OR. Both factory methods
 * build a MouseHandler, and the four setFlags methods pass their flags to InputPoller.initSlots,
 * each with its own second argument. Most remaining static methods are script operations that read
 * operands from a ScriptState integer stack and push results back onto its integer or object
 * stack. copyBuffer stands apart: it returns short byte arrays as arrays and longer ones as direct
 * ByteBuffers.
 */
package unnamed;

import java.awt.Component;
import java.nio.ByteBuffer;
import java.util.Arrays;

public abstract class InputHandler2 {

	protected static ZoomState sharedContext;

	public abstract Renderable pollEvent();

	public abstract Renderable takeEvent();

	public abstract boolean isLeftDown();

	public abstract boolean leftHeld();

	public abstract boolean rightDown(int xa);

	/**
	 * Returns true as soon as leftDown or middleDown reports a press, so rightDown is queried only
	 * when both are false.
	 */
	public boolean isAnyHeld(byte guard) {
		try {
			if (this.leftDown((short) -8057) || this.middleDown(-1293318634)) {
				return true;
			}
			if (guard == 1) {
				while (true) {

				}
			}
			return this.rightDown(-400663533);
		} catch (RuntimeException runtime) {
			// Any RuntimeException is rethrown through ErrorWrapper.wrap with a short method tag;
			// every method below follows the same pattern.
			throw ErrorWrapper.wrap(runtime, "nn.l(" + ')');
		}
	}

	InputHandler2() {
		try {
		} catch (RuntimeException runtime) {
			throw ErrorWrapper.wrap(runtime, "nn.<init>(" + ')');
		}
	}

	public abstract int readX(int xa);

	public abstract Renderable nextEvent(byte xa);

	public abstract void release(short a);

	/**
	 * Both factories construct an identical MouseHandler and pass the boolean through unchanged.
	 */
	public static InputHandler2 newInputHandler(Component component, boolean unused) {
		return new MouseHandler(component, unused);
	}

	/**
	 * The four setFlags methods differ only in the second argument to InputPoller.initSlots, and
	 * that method decides what each one selects.
	 */
	public static void setFlagsOne(int flags) {
		InputPoller.initSlots(flags, -1046436363);
	}

	public static void setFlagsTwo(int flags) {
		InputPoller.initSlots(flags, -1342060152);
	}

	public abstract boolean leftDown(short a);

	public static void setFlagsThree(int flags) {
		InputPoller.initSlots(flags, -2007136132);
	}

	public abstract int readY(int xa);

	public abstract void dispose();

	public abstract void close();

	public abstract boolean leftPressed();

	public abstract boolean leftActive();

	public abstract boolean hasLeft();

	public abstract boolean isMiddleDown();

	public abstract boolean isRightDown();

	public abstract void update(int sizeFlag);

	public abstract boolean rightHeld();

	public abstract boolean rightPressed();

	/**
	 * Same left, middle, right OR chain as isAnyHeld with no extra condition; evaluation stops at
	 * the first true query.
	 */
	public boolean isAnyPressed() {
		return this.leftDown((short) -14985) || this.middleDown(768814508) || this.rightDown(-400663533);
	}

	public abstract int getX();

	public abstract int getY();

	public abstract int currentX();

	public abstract boolean middleDown(int xa);

	public abstract Renderable removeEvent();

	public static void setFlagsFour(int flags) {
		InputPoller.initSlots(flags, -1585480028);
	}

	public static InputHandler2 newCanvasHandler(Component component, boolean pollUnused) {
		return new MouseHandler(component, pollUnused);
	}

	public abstract void refresh();

	/**
	 * Two ints are read relative to the current stackTop, with the requirements id one slot below
	 * the index. stackTop is adjusted only after both reads, and objectTop is adjusted before the
	 * write so the string lands in the slot that adjustment opens.
	 */
	static void execArrayLoad(ScriptState state, byte unused) {
		try {
			state.objectTop -= 123197377;
			int requirementsId = state.intStack[state.stackTop * -2092276213 - 2];
			Requirements entry = Definitions.requirementsTable.getRequirements(requirementsId, (byte) 114);
			int index = state.intStack[state.stackTop * -2092276213 - 1];
			// An index outside entry.varpStrings throws, and the catch wraps it.
			state.objectStack[state.objectTop * 880789439 - 1] = entry.varpStrings[index];
			state.stackTop -= 1400171334;
		} catch (RuntimeException runtime) {
			throw ErrorWrapper.wrap(runtime, "nn.e(" + ')');
		}
	}

	static final void execOpenWindow(ScriptState state, int dummy) {
		try {
			state.stackTop -= -1447397981;
			// The full packed value goes to lookupEntity, and its upper 16 bits select the
			// spriteCache entry; for example, 0x00050003 uses spriteCache[5].
			int packed = state.intStack[state.stackTop * -2092276213];
			Context entity = OperandDecoder.lookupEntity(packed, (byte) 1);
			ServerSync.setWidgetString(entity, Globals.spriteCache[packed >> 16], state, (short) -28602);
		} catch (RuntimeException runtime) {
			throw ErrorWrapper.wrap(runtime, "nn.oq(" + ')');
		}
	}

	/**
	 * null input yields null. An array of up to 136 bytes is returned as an array, either a fresh
	 * copy or the same array depending on shouldCopy, while 137 bytes or more are copied into a
	 * direct ByteBuffer.
	 */
	public static Object copyBuffer(byte[] bytes, boolean shouldCopy, int guard) {
		try {
			if (null == bytes) {
				if (guard != -2080564037) {
					while (true) {

					}
				}
				return null;
			}
			if (bytes.length <= 136) {
				return shouldCopy ? Arrays.copyOf(bytes, bytes.length) : bytes;
			}
			if (guard != -2080564037) {
				throw new IllegalStateException();
			}

			ByteBuffer directBuffer = ByteBuffer.allocateDirect(bytes.length);
			directBuffer.position(0);
			// After put the buffer position equals bytes.length, so a reader has to flip or rewind
			// the buffer before reading it.
			directBuffer.put(bytes);
			return directBuffer;
		} catch (RuntimeException runtime) {
			throw ErrorWrapper.wrap(runtime, "nn.v(" + ')');
		}
	}

	static final void execNowTime(ScriptState state, int dummy) {
		try {
			// The pushed value comes from CounterStore.counter alone; the handler pops nothing.
			int timeSeconds = CounterStore.counter * 280457381;
			state.stackTop -= 1447397981;
			state.intStack[state.stackTop * -2092276213 - 1] = timeSeconds;
		} catch (RuntimeException runtime) {
			throw ErrorWrapper.wrap(runtime, "nn.amd(" + ')');
		}
	}

	static final void execCursorCount(ScriptState state, int dummy) {
		try {
			// The two stackTop adjustments use the same constant with opposite signs, so stackTop
			// ends where it started and the result replaces the popped operand.
			state.stackTop -= -1447397981;
			int value = state.intStack[state.stackTop * -2092276213];
			int result = ScaleMode.sharedCache.cursorOption.evaluate(value, (byte) -11);
			state.stackTop -= 1447397981;
			state.intStack[state.stackTop * -2092276213 - 1] = result;
		} catch (RuntimeException runtime) {
			throw ErrorWrapper.wrap(runtime, "nn.apw(" + ')');
		}
	}

	static final void execQueueKey(ScriptState state, int phase) {
		try {
			Location location;
			// When state.ready is set the secondary queue is used, otherwise the primary queue;
			// the chosen location's currentEntry is what invokeIndexed receives.
			if (state.ready) {
				if (phase >= -777093286) {
					while (true) {
					}
				} else {
					location = state.secondaryQueue;
				}
			} else {
				location = state.primaryQueue;
			}
			Location selected = location;
			Context context = selected.currentEntry;
			VarCondition.invokeIndexed(context, state, (byte) -110);
		} catch (RuntimeException runtime) {
			throw ErrorWrapper.wrap(runtime, "nn.qk(" + ')');
		}
	}

	/**
	 * Pushes the current season value onto the ScriptState integer stack.
	 */
	static final void execSeason(ScriptState state, byte unused) {
		try {
			state.stackTop -= 1447397981;
			// The pushed value is derived only from client.scriptCounter.
			state.intStack[state.stackTop * -2092276213 - 1] = client.scriptCounter * 1221638017;
		} catch (RuntimeException runtime) {
			throw ErrorWrapper.wrap(runtime, "nn.amy(" + ')');
		}
	}
}
