/*
 * Keeps a mode checked against 0..2, with default, initial value and maximum 0. Its status queries
 * depend only on the code passed in, and isReady and isConnected always answer true. It also
 * carries three static routines: a script operation that builds and queues a message packet, a
 * quicksort over a long key array with a parallel int array, and a script operation that sets or
 * clears an integer parameter on the current queue entry.
 */
package unnamed;

public class SortedState extends BaseState {

	static final int MODE_ZERO = 0;

	static final int MODE_TWO = 2;

	@Override
	public int checkState(int code) {
		// Code 2 maps to 2 and every other code maps to 1. getLimit, checkLimit and evaluate use
		// the same rule.
		if (MODE_TWO == code) {
			return MODE_TWO;
		} else {
			return 1;
		}
	}

	public boolean isReady() {
		return true;
	}

	public void clampState(byte dummy) {
		try {
			// A read value outside 0..2 is reset to getDefaultValue, which is 0; normalizeRange
			// applies the same rule.
			if (current * 986365867 >= 0) {
				if (dummy != 0) {
					throw new IllegalStateException();
				}
				if (current * 986365867 <= 2) {
					return;
				}
				if (dummy != 0) {
					return;
				}
			}
			current = getDefaultValue((byte) -90) * -1604173053;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("aej.m(").append(')').toString());
		}
	}

	@Override
	int getDefaultValue(byte dummy) {
		try {
			return 0;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("aej.v(").append(')').toString());
		}
	}

	public int getStateIndex() {
		return current * 986365867;
	}

	@Override
	public int evaluate(int code, byte dummy) {
		try {
			if (MODE_TWO == code) {
				if (dummy == 4) {
					throw new IllegalStateException();
				}
				return MODE_TWO;
			} else {
				return 1;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("aej.t(").append(')').toString());
		}
	}

	@Override
	void setValueAt(int state, int extra) {
		try {
			current = state * -1604173053;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("aej.c(").append(')').toString());
		}
	}

	public SortedState(int value, ClientSession session) {
		super(value, session);
	}

	@Override
	int getInitial() {
		return 0;
	}

	@Override
	int getMaximum() {
		return 0;
	}

	public SortedState(ClientSession session) {
		super(session);
	}

	public int getValue() {
		return current * 986365867;
	}

	@Override
	public int getLimit(int code) {
		if (MODE_TWO == code) {
			return MODE_TWO;
		} else {
			return 1;
		}
	}

	@Override
	void setValue(int value) {
		current = value * -1604173053;
	}

	public void normalizeRange() {
		if (current * 986365867 < 0 || current * 986365867 > 2) {
			current = getDefaultValue((byte) -103) * -1604173053;
		}
	}

	public int getState(int dummy) {
		try {
			return current * 986365867;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("aej.d(").append(')').toString());
		}
	}

	public int getOffset() {
		return current * 986365867;
	}

	@Override
	public int checkLimit(int code) {
		if (MODE_TWO == code) {
			return MODE_TWO;
		} else {
			return 1;
		}
	}

	public boolean isConnected(int dummy) {
		try {
			return true;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("aej.y(").append(')').toString());
		}
	}

	static final void sendMessage(ScriptState ops, int dummy) {
		try {
			// objectTop moves before the read, and the two strings sit at the new top and the slot
			// after it; the two ints are read the same way from the integer stack.
			ops.objectTop -= -246394754;
			String topic = (String) ops.objectStack[ops.objectTop * 880789439];
			String message = (String) ops.objectStack[1 + 880789439 * ops.objectTop];
			int authorWorld = ops.intStack[-2092276213 * (ops.stackTop -= 1400171334)];
			int authorId = ops.intStack[1 + -2092276213 * ops.stackTop];
			if (null == message) {
				if (dummy == 380693801) {
					while (true) {
					}
				}
				message = "";
			}
			// Messages are cut to their first 80 characters, so a 100-character message is sent as
			// characters 0 to 79.
			if (message.length() > 80) {
				message = message.substring(0, 80);
			}
			ActionHandler handler = ActionQueue.selectClientSlot((byte) -51);
			NetRequest request = NetFactory.createWidget(NetOpcodes.type82, handler.handler, 263613701);
			// The leading byte holds the payload size: both measured strings plus 2 for the two
			// single bytes written between them.
			request.buffer.writeByteRaw(TextFormatter.measureString(topic, -859099800) + 2 + TextFormatter.measureString(message, -859288779), 1994719024);
			request.buffer.writeCStringChecked(topic, (byte) 113);
			// The world number is sent minus one, so world 1 goes out as 0.
			request.buffer.writeByteRaw(authorWorld - 1, -1830872206);
			request.buffer.writeByteRaw(authorId, -1799745165);
			request.buffer.writeCStringChecked(message, (byte) 20);
			handler.queuePacket(request, -1509212432);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("aej.acn(").append(')').toString());
		}
	}

	static void sortByKey(long[] keys, int[] values, int start, int end, int dummy) {
		try {
			if (start < end) {
				if (dummy != 1396704285) {
					while (true) {
					}
				}
				// Sorts the inclusive range start..end in place. The middle element is the pivot
				// and is parked at end during partitioning, and every key swap is mirrored in
				// values so that each pair stays together.
				int pivotIndex = (start + end) / 2;
				int swapIndex = start;
				long pivotKey = keys[pivotIndex];
				keys[pivotIndex] = keys[end];
				keys[end] = pivotKey;
				int pivotVal = values[pivotIndex];
				values[pivotIndex] = values[end];
				values[end] = pivotVal;

				// Adding (i & mask) lets keys equal to the pivot count as smaller at odd i only,
				// which spreads duplicates across both sides. The mask is 0 for Long.MAX_VALUE
				// because pivotKey + 1 would overflow to Long.MIN_VALUE.
				int mask = pivotKey == Long.MAX_VALUE ? 0 : 1;
				for (int i = start; i < end; i++) {
					if (dummy != 1396704285) {
						return;
					}
					if (keys[i] < pivotKey + (i & mask)) {
						if (dummy != 1396704285) {
							while (true) {
							}
						}
						long tmpKey = keys[i];
						keys[i] = keys[swapIndex];
						keys[swapIndex] = tmpKey;
						int tmpVal = values[i];
						values[i] = values[swapIndex];
						values[swapIndex++] = tmpVal;
					}
				}
				// For keys {3, 1, 2} over 0..2, pivot 1 is swapped to the end, giving {3, 2, 1}.
				// Neither 3 nor 2 is below it, so swapIndex stays 0 and the pivot lands first,
				// giving {1, 2, 3}.
				keys[end] = keys[swapIndex];
				keys[swapIndex] = pivotKey;
				values[end] = values[swapIndex];
				values[swapIndex] = pivotVal;
				SortedState.sortByKey(keys, values, start, swapIndex - 1, 1396704285);
				SortedState.sortByKey(keys, values, 1 + swapIndex, end, 1396704285);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("aej.l(").append(')').toString());
		}
	}

	static final void applyLayoutSetting(ScriptState ops, int dummy) {
		try {
			// The entry comes from the secondary queue when ops.ready is set, and from the primary
			// queue otherwise.
			Context context = (ops.ready ? ops.secondaryQueue : ops.primaryQueue).currentEntry;
			int key = ops.intStack[(ops.stackTop -= 1400171334) * -2092276213];
			int value = ops.intStack[1 + ops.stackTop * -2092276213];

			// A value equal to the entry's stored default index is not kept; the parameter is
			// removed instead, so only differing values are stored.
			if (-433299065 * SocketStream.keyStore.loadEntry(key, (byte) -98).index != value) {
				if (dummy == -653820052) {
					throw new IllegalStateException();
				}
				context.setParamInt(key, value, (byte) -36);
			} else {
				context.removeParam(key, -2128050504);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("aej.hy(").append(')').toString());
		}
	}

}
