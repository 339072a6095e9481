/*
 * Holds a mode value kept in 1..3 whose default, initial value and maximum are 3 when a session
 * settings flag is set and 2 otherwise, while every status query here returns 1. The value lives
 * in the inherited field current, is always read through the factor 986365867 and written through
 * -1604173053, and range checks compare the read value.
 */
package unnamed;

public class ClampedState extends BaseState {

	public static final int MODE_ONE = 1;

	public static final int MODE_TWO = 2;

	public static final int MODE_THREE = 3;

	public void normalizeMode() {
		// Values below 1 or above 3 reset to getDefaultValue. 3 itself is kept here even when the flag is
		// off.
		if (current * 986365867 < 1 || current * 986365867 > MODE_THREE) {
			current = getDefaultValue((byte) -53) * -1604173053;
		}
	}

	public ClampedState(ClientSession session) {
		super(session);
	}

	public void clampMode(int dummy) {
		try {
			// Same 1..3 range as normalizeMode: a read value of 0 or 4 is replaced by
			// getDefaultValue, while 1, 2 or 3 returns early.
			if (current * 986365867 >= 1) {
				if (dummy == -682493047) {
					throw new IllegalStateException();
				}
				if (current * 986365867 <= MODE_THREE) {
					return;
				}
			}
			current = getDefaultValue((byte) -107) * -1604173053;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("aeh.m(").append(')').toString());
		}
	}

	@Override
	int getDefaultValue(byte dummy) {
		try {
			// With the flag set, a reset lands on 3; with it clear, it lands on 2.
			return session.getSettings(843870622).isSet(704937607) ? MODE_THREE : MODE_TWO;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("aeh.v(").append(')').toString());
		}
	}

	@Override
	int evaluate(int code, byte dummy) {
		try {
			return 1;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("aeh.t(").append(')').toString());
		}
	}

	public ClampedState(int value, ClientSession session) {
		super(value, session);
	}

	public int getIndex(int dummy) {
		try {
			return 986365867 * current;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("aeh.y(").append(')').toString());
		}
	}

	@Override
	int getInitial() {
		// The limit and the count follow the same registry flag as getDefaultValue.
		return session.getSettings(843870622).isSet(-1663131128) ? MODE_THREE : MODE_TWO;
	}

	@Override
	int getMaximum() {
		return session.getSettings(843870622).isSet(-980907772) ? MODE_THREE : MODE_TWO;
	}

	public void normalizeState() {
		if (current * 986365867 < 1 || current * 986365867 > MODE_THREE) {
			current = getDefaultValue((byte) -104) * -1604173053;
		}
	}

	@Override
	void setValue(int value) {
		// Stores the value unchecked; normalizeMode, normalizeState or clampMode bring it back
		// into 1..3 afterwards.
		current = value * -1604173053;
	}

	@Override
	int checkState(int dummy) {
		return 1;
	}

	@Override
	int getLimit(int dummy) {
		return 1;
	}

	@Override
	int checkLimit(int dummy) {
		return 1;
	}

	@Override
	void setValueAt(int value, int dummy) {
		try {
			current = value * -1604173053;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("aeh.c(").append(')').toString());
		}
	}

}
