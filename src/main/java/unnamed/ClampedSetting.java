package unnamed;

/**
 * The base of ClientSession's settings that no file of the first commit holds (SteeringSetting,
 * CombatSetting and the others, written from ClientSession's calls): a plain value from MIN_VALUE
 * to the setting's maximum, DEFAULT_VALUE by default; clampValue puts any other value back to the
 * default. The classes differ only in their maximum and in the dummies their callers pass.
 */
abstract class ClampedSetting extends BaseState {

	static final int MIN_VALUE = 0;
	static final int DEFAULT_VALUE = 0;

	/** The largest plain value kept. */
	final int maxValue;

	ClampedSetting(int maxValue, ClientSession session) {
		super(session);
		this.maxValue = maxValue;
	}

	ClampedSetting(int maxValue, int value, ClientSession session) {
		super(value, session);
		this.maxValue = maxValue;
	}

	void clampValue() {
		if (current * 986365867 < MIN_VALUE || current * 986365867 > this.maxValue) {
			current = getDefaultValue((byte) 0) * -1604173053;
		}
	}

	int value() {
		return current * 986365867;
	}

	@Override
	int getDefaultValue(byte ignored) {
		return DEFAULT_VALUE;
	}

	@Override
	int getInitial() {
		return DEFAULT_VALUE;
	}

	@Override
	int getMaximum() {
		return DEFAULT_VALUE;
	}

	@Override
	int evaluate(int value, byte ignored) {
		return 1;
	}

	@Override
	int checkState(int value) {
		return 1;
	}

	@Override
	int getLimit(int value) {
		return 1;
	}

	@Override
	int checkLimit(int value) {
		return 1;
	}

	@Override
	void setValueAt(int value, int ignored) {
		current = value * -1604173053;
	}

	@Override
	void setValue(int value) {
		current = value * -1604173053;
	}
}
