/*
 * Three ScaleMode instances turn a fixed size and an item size into an offset. They take the
 * larger of the item and a scaled SocketProvider.retryCount; then NONE gives 0, FULL gives the
 * whole surplus over the fixed size, and HALF gives half of it. computeFrom, computeChecked and
 * computeScaled share that arithmetic. The static methods are script handlers that pop arguments
 * from a ScriptState's object, int and long stacks. They send packets over the main or lobby
 * connection, compute a power, prepare widget script arguments, forward a script call, or update a
 * widget's model and animation.
 */
package unnamed;

import java.lang.management.GarbageCollectorMXBean;

public class ScaleMode {
	static final ScaleMode SCALE_NONE = new ScaleMode();
	static final ScaleMode SCALE_HALF = new ScaleMode();
	static final ScaleMode SCALE_FULL = new ScaleMode();

	public int computeFrom(int fixed, int item) {
		// Example with a scaled retryCount of 100, item 60 and fixed 40: maxvalue is 100, so FULL
		// returns 60 and HALF 30. If fixed exceeds maxvalue the surplus is negative, and HALF
		// truncates toward zero, so a surplus of -1 gives 0.
		int maxvalue = SocketProvider.retryCount * -398703515 > item ? SocketProvider.retryCount * -398703515 : item;
		if (this == SCALE_NONE)
			return 0;
		else if (SCALE_FULL == this)
			return maxvalue - fixed;
		else if (this == SCALE_HALF)
			return (maxvalue - fixed) / 2;
		else
			return 0;
	}

	public int computeChecked(int item, int size, int mode) {
		try {
			// Follows the same rule with size as the compared value and item as the subtracted
			// one. With a scaled retryCount of 10, size 50 and item 20, FULL returns 30 and HALF
			// 15.
			int maxvalue = SocketProvider.retryCount * -398703515 > size ? SocketProvider.retryCount * -398703515 : size;
			if (this == SCALE_NONE) {
				if (mode == 65535)
					throw new IllegalStateException();
				return 0;
			} else if (SCALE_FULL == this) {
				if (mode == 65535)
					throw new IllegalStateException();
				return maxvalue - item;
			} else if (this == SCALE_HALF)
				return (maxvalue - item) / 2;
			else
				return 0;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "hz.t("
					+ ')');
		}
	}

	ScaleMode() {
		try {
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "hz.<init>("
					+ ')');
		}
	}

	static final void sendStringPacket(ScriptState scriptstate, byte idx) {
		try {
			String msg = ((String) scriptstate.objectStack[(scriptstate.objectTop -= -123197377)
					* 880789439]);
			// Builds a type14 request on the main connection. The size byte written before the
			// string is msg.length() + 1, for example 4 for "abc".
			NetRequest packet = NetFactory.createWidget(NetOpcodes.type14,
					client.connection.handler, -134455212);
			packet.buffer.writeByteRaw(msg.length() + 1, -511624928);
			packet.buffer.writeCStringChecked(msg, (byte) 26);
			client.connection.queuePacket(packet, -940751205);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "hz.sh("
					+ ')');
		}
	}

	public static ViewMode findByIndex(int idx, int index) {
		try {
			ViewMode[] array = ItemKind.buildViewModeValues((byte) 1);
			for (int i = 0; i < array.length; ++i) {
				ViewMode datarequest = array[i];
				// Compares idx with each entry's index times a constant and returns the first
				// match, or null when no entry matches.
				if (idx == -438305967 * datarequest.index) {
					if (index >= 1219391761)
						throw new IllegalStateException();
					return datarequest;
				}
			}
			return null;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "hz.t("
					+ ')');
		}
	}

	public int computeScaled(int fixed, int item) {
		int maxvalue = SocketProvider.retryCount * -398703515 > item ? SocketProvider.retryCount * -398703515 : item;
		if (this == SCALE_NONE)
			return 0;
		else if (SCALE_FULL == this)
			return maxvalue - fixed;
		else if (this == SCALE_HALF)
			return (maxvalue - fixed) / 2;
		else
			return 0;
	}

	static GarbageCollectorMXBean gcBean;

	static void doNothing(int i1, int dummy) {
		try {
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "hz.s(" + ')');
		}
	}

	public static ClientSession sharedCache;

	static final void sendNamePairPacket(ScriptState scriptstate, int idx) {
		try {
			// userA is popped first, so it is the string that was pushed last and userB the one
			// pushed before it.
			String userA = ((String) scriptstate.objectStack[(scriptstate.objectTop -= -123197377)
					* 880789439]);
			String userB = ((String) scriptstate.objectStack[(scriptstate.objectTop -= -123197377)
					* 880789439]);
			// The leading short is the sum of measureString for both names and is written before
			// the two strings. The request goes out on the lobby connection, not the main one.
			NetRequest packet = NetFactory.createWidget(NetOpcodes.type75,
					client.lobbyConnection.handler, 1318679601);
			packet.buffer.writeShortBE((TextFormatter.measureString(userA, -1134500553)
					+ TextFormatter.measureString(userB, -807198905)), (byte) -119);
			packet.buffer.writeCStringChecked(userA, (byte) 64);
			packet.buffer.writeCStringChecked(userB, (byte) 52);
			client.lobbyConnection.queuePacket(packet, 130300367);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "hz.vs("
					+ ')');
		}
	}

	static final void opPow(ScriptState scriptstate, int flags) {
		try {
			scriptstate.stackTop -= 1400171334;
			// After the top moves down, base sits at the new top and exponent in the slot just
			// above it, so exponent is the value pushed last.
			int base = scriptstate.intStack[scriptstate.stackTop * -2092276213];
			int exponent = scriptstate.intStack[1 + scriptstate.stackTop * -2092276213];
			// A zero base pushes 0 whatever the exponent. Otherwise the double from Math.pow is
			// cast to int, which saturates: base 2 with exponent 31 yields 2147483647. A negative
			// exponent truncates to 0 unless base is 1 or -1.
			if (0 == base) {
				if (flags >= 1582387442)
					return;
				scriptstate.intStack[(scriptstate.stackTop -= 1447397981) * -2092276213 - 1] = 0;
			} else
				scriptstate.intStack[(scriptstate.stackTop -= 1447397981) * -2092276213 - 1] = (int) Math
						.pow(base, exponent);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "hz.za("
					+ ')');
		}
	}

	static final void opPrepareString(Context widgetnode, ScriptEntryList idx,
			ScriptState scriptstate, int flags) {
		try {
			String format = (String) scriptstate.objectStack[(scriptstate.objectTop -= -123197377)
					* 880789439];
			// When Globals.readIntArray returns non-null for this format and the state, the
			// format's last character is dropped before any arguments are built.
			if (Globals.readIntArray(format, scriptstate, -1279770511) != null) {
				if (flags <= 1274208977)
					throw new IllegalStateException();
				format = format.substring(0, format.length() - 1);
			}

			// scriptArgs may become null when buildArgs pops -1 as the identifier; hasAnimFlag is
			// set either way.
			widgetnode.scriptArgs = buildArgs(format, scriptstate, -783035649);
			widgetnode.hasAnimFlag = true;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "hz.mz("
					+ ')');
		}
	}

	static final void runScriptCall(ScriptState scriptstate, int idx) {
		try {
			// Pops one int. lookupEntity resolves the whole value, while its upper 16 bits pick
			// the Globals.spriteCache entry, so 0x00030005 uses entry 3. A negative callId gives a
			// negative index, which throws and is rewrapped.
			int callId = scriptstate.intStack[(scriptstate.stackTop -= -1447397981)
					* -2092276213];
			Context scriptId = OperandDecoder.lookupEntity(callId, (byte) 1);
			ScriptEntryList definition = Globals.spriteCache[callId >> 16];
			ClassLookup.copyInputPair(scriptId, definition, scriptstate, (byte) -99);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "hz.ja("
					+ ')');
		}
	}

	public static ScaleMode[] values() {
		return new ScaleMode[] { SCALE_NONE, SCALE_HALF, SCALE_FULL };
	}

	// Pops one argument per format character, last first: 's' string, '\u00a7' long, else int
	static final Object[] buildArgs(String format, ScriptState scriptstate,
			int mode) {
		try {
			// Slot 0 is reserved for the identifier popped last, so the array has one more slot
			// than format has characters. Example: format "is" pops a string into arr[2], then an
			// int into arr[1], then the identifier.
			Object[] arr = new Object[format.length() + 1];
			for (int i1 = arr.length - 1; i1 >= 1; i1--) {
				if (mode <= -1332112079) {
					while (true) {
					}
				}
				if (format.charAt(i1 - 1) == 's') {
					if (mode <= -1332112079) {
						while (true) {
						}
					}
					arr[i1] = scriptstate.objectStack[(scriptstate.objectTop -= -123197377)
							* 880789439];
				} else if (format.charAt(i1 - 1) == '\u00a7') {
					if (mode <= -1332112079)
						throw new IllegalStateException();
					arr[i1] = new Long(
							scriptstate.longStack[(scriptstate.longTop -= -1244241277)
									* 1388477483]);
				} else
					arr[i1] = new Integer(
							scriptstate.intStack[(scriptstate.stackTop -= -1447397981)
									* -2092276213]);
			}

			// After the format arguments, one more int is popped. -1 makes the whole result null;
			// any other value is boxed into arr[0].
			int ident = scriptstate.intStack[(scriptstate.stackTop -= -1447397981)
					* -2092276213];
			if (-1 != ident)
				arr[0] = new Integer(ident);
			else
				arr = null;

			return arr;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "hz.kq("
					+ ')');
		}
	}

	static final void updateCamera(Context target_context, int flags) {
		try {
			// Acts only on a widget whose scaled horizontalSize equals the scaled
			// Context.playerContentType; every other widget is left unchanged.
			if (Context.playerContentType * -154900831 == target_context.horizontalSize * -42203643) {
				if (flags == 649904413) {
					while (true) {
					}
				}
				// With no name in ObjectDefinition5.sharedStore, only the model source and id are
				// cleared; rotation and animation keep their previous values.
				if (ObjectDefinition5.sharedStore.name == null) {
					if (flags == 649904413) {
						while (true) {
						}
					}
					target_context.modelSource = 0;
					target_context.modelId = 0;
					return;
				}

				// rotationY follows the sine of the scaled client.cycle over 40, times 256, masked
				// with 0x7ff into 0 to 2047. A sine of -1 gives -256, which masks to 1792.
				target_context.rotationX = -827663134;
				target_context.rotationY = ((int) (Math.sin(1892272567
						* client.cycle / 40.0) * 256.0) & 0x7ff) * 1436126771;
				target_context.objectType = 733267137;
				target_context.modelSource = 172808685 * client.cycle;
				// modelId comes from hashString applied to the stored name and is then scaled.
				target_context.modelId = CacheTypes.hashString(
						ObjectDefinition5.sharedStore.name, -2141707766) * -1960765409;
				// With an action animation present, a sequence state is created on first use and
				// then refreshed from it on each call along with stackLimit. Without one, the
				// widget's sequence state is discarded.
				SoundSequencer seqtype = ObjectDefinition5.sharedStore.actionAnim;
				if (seqtype != null) {
					if (target_context.sequenceState == null) {
						if (flags == 649904413)
							return;
						target_context.sequenceState = new ActionSink();
					}
					target_context.stackLimit = seqtype.getSequenceId(-568027003) * -1234051929;
					target_context.sequenceState.copyFrom(seqtype, -1952055956);
				} else
					target_context.sequenceState = null;
			}
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "hz.ls("
					+ ')');
		}
	}
}
