/*
 * Keeps a mode in 0..2 whose default, initial value and maximum are all 2, gated by
 * session.inventory.readState(34168). While that reads 0, the status queries report 3, the flag
 * queries return false, and normalizing forces the mode to 0. It also holds two static helpers:
 * one picks a renderer for a canvas, and one script operation pushes whether the trading setting's
 * state is 1.
 */
package unnamed;

import java.awt.Canvas;

public class ModeSwitch extends BaseState {

	public static final int MODE_TWO = 2;

	public static final int MODE_ONE = 1;

	public static final int MODE_ZERO = 0;

	static int pendingCount = 0;

	public boolean isEnabled() {
		// A gate of 0 means off; any other value, including a negative one, counts as on.
		if (session.inventory.readState(34168) == 0) {
			return false;
		}
		return true;
	}

	public ModeSwitch(int value, ClientSession session) {
		super(value, session);
	}

	public void normalizeState() {
		if (session.inventory.readState(34168) == 0) {
			// A raw 0 reads back as 0, so the forced value passes the range check that follows and
			// stays 0.
			current = 0;
		}
		// Out-of-range values reset to getDefaultValue, which is 2. For example, 3 becomes 2 and -1
		// becomes 2.
		if (current * 986365867 < 0 || current * 986365867 > 2) {
			current = getDefaultValue((byte) -119) * -1604173053;
		}
	}

	public int getState(int dummy) {
		try {
			return current * 986365867;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("aei.d(").append(')').toString());
		}
	}

	public boolean isVisible(byte dummy) {
		try {
			if (session.inventory.readState(34168) == 0) {
				if (dummy >= 0) {
					while (true) {
					}
				}
				return false;
			}
			return true;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("aei.y(").append(')').toString());
		}
	}

	@Override
	public int evaluate(int code, byte dummy) {
		try {
			// Status is 3 while the setting reads 0 and 1 otherwise. checkLimit, checkState and
			// getLimit match this.
			if (session.inventory.readState(34168) == 0) {
				if (dummy == 4) {
					while (true) {
					}
				}
				return 3;
			}
			return 1;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("aei.t(").append(')').toString());
		}
	}

	@Override
	void setValueAt(int state, int extra) {
		try {
			current = state * -1604173053;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("aei.c(").append(')').toString());
		}
	}

	public ModeSwitch(ClientSession session) {
		super(session);
	}

	@Override
	int getInitial() {
		return 2;
	}

	@Override
	int getMaximum() {
		return 2;
	}

	@Override
	public int checkLimit(int dummy) {
		if (session.inventory.readState(34168) == 0) {
			return 3;
		}
		return 1;
	}

	@Override
	public int checkState(int dummy) {
		if (session.inventory.readState(34168) == 0) {
			return 3;
		}
		return 1;
	}

	@Override
	public int getLimit(int dummy) {
		if (session.inventory.readState(34168) == 0) {
			return 3;
		}
		return 1;
	}

	public void clampState(int dummy) {
		try {
			if (session.inventory.readState(34168) == 0) {
				if (dummy <= 954912718) {
					throw new IllegalStateException();
				}
				current = 0;
			}
			// Same rules as normalizeState: a gate of 0 forces 0, and a read value outside 0..2
			// falls back to 2.
			if (current * 986365867 >= 0) {
				if (dummy <= 954912718) {
					return;
				}
				if (current * 986365867 <= 2) {
					return;
				}
			}
			current = getDefaultValue((byte) -19) * -1604173053;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("aei.m(").append(')').toString());
		}
	}

	/**
	 * getIndex, getOffset and getState all return the same read value.
	 */
	public int getIndex() {
		return current * 986365867;
	}

	@Override
	int getDefaultValue(byte dummy) {
		try {
			return 2;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("aei.v(").append(')').toString());
		}
	}

	@Override
	void setValue(int value) {
		// Stores the value unchecked; normalizeState or clampState restores the gate rule and the
		// range afterwards.
		current = value * -1604173053;
	}

	public int getOffset() {
		return current * 986365867;
	}

	/**
	 * Creates a new graphics context for the given canvas: the software renderer, or its plain
	 * stand-in when its native library (sw3d) is absent (or the library provider is not made yet).
	 */
	public static Graphics createRenderer(Canvas canvas, RenderTarget target, int width, int height, byte dummy) {
		try {
			// Because of the short-circuit, loading sw3d is attempted only once a provider exists;
			// if either condition fails, the result is a StandInRenderer.
			if (!ProviderRegistry.hasProvider() || !ResourceCache4.getInstance((byte) -88).loadLibrary("sw3d", -1940164495)) {
				return new StandInRenderer(canvas, target, width, height);
			}
			return new SoftwareRenderer(canvas, target, width, height);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("aei.v(").append(')').toString());
		}
	}

	/**
	 * Stores 1 in the integer stack if the mode setting's index is 1, otherwise 0.
	 */
	static final void pushBooleanResult(ScriptState ops, int dummy) {
		try {
			int[] stack = ops.intStack;
			// stackTop is moved before the write, and the result goes into the slot just below the
			// new top.
			int index = (ops.stackTop -= 1447397981) * -2092276213 - 1;
			int value;
			if (ScaleMode.sharedCache.trading.getState(9796692) == 1) {
				if (dummy != 16711935) {
					throw new IllegalStateException();
				}
				value = 1;
			} else {
				value = 0;
			}
			stack[index] = value;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("aei.akb(").append(')').toString());
		}
	}

}
