/*
 * Holds two groups of static helpers. The byte helpers keep arrays longer than 136 bytes in direct
 * ByteBuffers and shorter ones as plain arrays, then read either form back whole or as a slice.
 * The four store methods share one body, and so do the two whole readers. drawPanel paints a
 * 350-pixel-high console from shared client fields, and prepareView loads a definition, sizes a
 * ScriptState from it, sets pointer keys for some contexts and runs the script.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.Arrays;

public abstract class RenderUtil {

	static ParamDescriptor helper;
	
	// Arrays longer than 136 bytes are moved into a direct buffer, shorter ones stay on the heap.
	public static Object wrapOrCopy(byte[] bytes, boolean copy) {
		if (null == bytes) {
			return null;
		}

		if (bytes.length > 136) {
			ByteBuffer buffer = ByteBuffer.allocateDirect(bytes.length);
			buffer.position(0);
			// put leaves the position at the capacity, which is why the readers call clear before
			// get.
			buffer.put(bytes);
			return buffer;
		}

		// With copy false the caller's own array is returned, so later writes to it show through.
		return copy ? Arrays.copyOf(bytes, bytes.length) : bytes;
	}

	/**
	 * Same logic as wrapOrCopy.
	 */
	public static Object wrapOrCopyBytes(byte[] bytes, boolean copy) {
		if (null == bytes) {
			return null;
		}

		if (bytes.length > 136) {
			ByteBuffer buffer = ByteBuffer.allocateDirect(bytes.length);
			buffer.position(0);
			buffer.put(bytes);
			return buffer;
		}

		return copy ? Arrays.copyOf(bytes, bytes.length) : bytes;
	}

	/**
	 * A byte[] is returned as-is or copied; a ByteBuffer always yields a new array; any other type
	 * throws IllegalArgumentException.
	 */
	public static byte[] toByteArray(Object bytes, boolean copy) {
		if (null == bytes) {
			return null;
		}

		if (bytes instanceof byte[]) {
			byte[] bytesCopy = (byte[]) bytes;
			return copy ? Arrays.copyOf(bytesCopy, bytesCopy.length) : bytesCopy;
		}

		if (bytes instanceof ByteBuffer) {
			ByteBuffer buffer = (ByteBuffer) bytes;
			// Reads the whole capacity from 0, not just the remaining bytes. The reset is needed
			// because put leaves the position at the end, and it lifts a limit below capacity.
			byte[] bytesCopy = new byte[buffer.capacity()];
			buffer.clear();
			buffer.get(bytesCopy);
			return bytesCopy;
		}

		throw new IllegalArgumentException();
	}

	public static Object prepareBuffer(byte[] bytes, boolean copy) {
		if (null == bytes) {
			return null;
		}

		if (bytes.length > 136) {
			ByteBuffer buffer = ByteBuffer.allocateDirect(bytes.length);
			buffer.position(0);
			buffer.put(bytes);
			return buffer;
		}

		return copy ? Arrays.copyOf(bytes, bytes.length) : bytes;
	}

	public static byte[] asByteArray(Object bytes, boolean copy) {
		if (null == bytes) {
			return null;
		}

		if (bytes instanceof byte[]) {
			byte[] bytesCopy = (byte[]) bytes;
			return copy ? Arrays.copyOf(bytesCopy, bytesCopy.length) : bytesCopy;
		}

		if (bytes instanceof ByteBuffer) {
			ByteBuffer buffer = (ByteBuffer) bytes;
			byte[] bytesCopy = new byte[buffer.capacity()];
			buffer.clear();
			buffer.get(bytesCopy);
			return bytesCopy;
		}

		throw new IllegalArgumentException();
	}

	public static byte[] copyRange(Object bytes, int start, int length) {
		if (bytes == null) {
			return null;
		}

		if (bytes instanceof byte[]) {
			// Copies indexes start through start + length - 1. Arrays.copyOfRange pads with zeros
			// past the array end and throws if start lies beyond it.
			return Arrays.copyOfRange((byte[]) bytes, start, start + length);
		}

		if (bytes instanceof ByteBuffer) {
			ByteBuffer buffer = (ByteBuffer) bytes;
			byte[] bytesCopy = new byte[length];
			// get throws BufferUnderflowException when fewer than length bytes remain before the
			// limit, and it leaves the position at start + length.
			buffer.position(start);
			buffer.get(bytesCopy, 0, length);
			return bytesCopy;
		}

		throw new IllegalArgumentException();
	}

	public static Object prepareBytes(byte[] bytes, boolean copy) {
		if (null == bytes) {
			return null;
		}

		if (bytes.length > 136) {
			ByteBuffer buffer = ByteBuffer.allocateDirect(bytes.length);
			buffer.position(0);
			buffer.put(bytes);
			return buffer;
		}

		return copy ? Arrays.copyOf(bytes, bytes.length) : bytes;
	}

	/**
	 * True when value lies between the two LocShape ids, inclusive at both ends, with each id
	 * scaled by the same multiplier. A type of -1522942662 or more throws once value passes the
	 * lower bound.
	 */
	public static boolean isInRange(int value, int type) {
		try {
			if (value >= -1287919353 * LocShape.WALL_STRAIGHT.id) {
				if (type >= -1522942662) {
					throw new IllegalStateException();
				}
				if (value <= LocShape.WALL_SQUARE_CORNER.id * -1287919353) {
					if (type >= -1522942662) {
						throw new IllegalStateException();
					}
					return true;
				}
			}
			return false;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("rp.a(").append(')').toString());
		}
	}
	
	static void drawPanel(Graphics graphics, int type) {
		try {
			graphics.setClipRect(0, 0, SocketProvider.retryCount * -398703515, 350);
			graphics.fillRectRaw(0, 0, SocketProvider.retryCount * -398703515, 350, 1848345939 * client.consoleAlpha << 24 | 0x332277, 1);

			// Example: with a line height of 14, 350 / 14 gives 25 visible lines.
			int visibleLines = 350 / (-1569643165 * client.consoleLineHeight);
			if (client.consoleLineCount * -583545403 > 0) {
				if (type != 65536) {
					throw new IllegalStateException();
				}
				// i is the scrollbar track length: 346 less one line height and 4.
				int i = 346 - client.consoleLineHeight * -1569643165 - 4;
				// Thumb length scales with the visible share; e.g. track 300, 25 visible and 26
				// lines gives 300 * 25 / 50 = 150.
				int j = i * visibleLines / (client.consoleLineCount * -583545403 + visibleLines - 1);
				int k = 4;

				// Needs more than one line, because the offset below divides by the line count
				// minus 1.
				if (-583545403 * client.consoleLineCount > 1) {
					if (type != 65536) {
						throw new IllegalStateException();
					}
					// Scroll 0 puts the thumb at the bottom. For example, track 300, thumb 150, 26
					// lines and scroll 0 give 4 + 150 * 25 / 25 = 154, while scroll 25 gives 4.
					k += (i - j) * (client.consoleLineCount * -583545403 - 1 - 1994849793 * client.consoleScroll) / (-583545403 * client.consoleLineCount - 1);
				}

				graphics.fillRectRaw(SocketProvider.retryCount * -398703515 - 16, k, 12, j, client.consoleAlpha * 1848345939 << 24 | 0x332277, 2);
				// Draws lines scroll through scroll + visible - 1, stopping at the line count;
				// each line sits one line height above the one before, so the scroll line is
				// lowest.
				for (int m = 1994849793 * client.consoleScroll; m < visibleLines + client.consoleScroll * 1994849793 && m < -583545403 * client.consoleLineCount; ++m) {
					if (type != 65536) {
						return;
					}
					String[] strings = VarCondition.splitString(client.consoleLines[m], '\b', 848700320);
					// Columns share the width less 24 pixels equally, so a line without '\b' uses
					// all of it.
					int columnWidth = (-398703515 * SocketProvider.retryCount - 8 - 16) / strings.length;
					for (int column = 0; column < strings.length; ++column) {
						if (type != 65536) {
							throw new IllegalStateException();
						}
						graphics.setClipRect(8 + column * columnWidth, 0, 8 + column * columnWidth + columnWidth - 8, 350);
						TextRenderer.sharedTarget.drawString(TextHelper.maskPassword(strings[column], (byte) -85), 8 + column * columnWidth, 350 - StateRegistry.unusedCounter * 1146820003
								- 2 - 1738465393 * ConfigValues2.pendingRequest.leftOffset - -1569643165 * client.consoleLineHeight * (m - 1994849793 * client.consoleScroll), -1, -16777216, -1980592119);
					}
				}
			}

			PingWorker.logger.drawString("736 1", -398703515 * SocketProvider.retryCount - 25, 330, -1, -16777216, (byte) 3);
			graphics.setClipRect(0, 0, -398703515 * SocketProvider.retryCount, 350);
			graphics.drawLineRaw(0, 350 - StateRegistry.unusedCounter * 1146820003, -398703515 * SocketProvider.retryCount, -1, (byte) -31);
			client.defaultFont.drawString("--> " + TextHelper.maskPassword(client.consoleInput, (byte) -120), 10, 350 - TimeoutInputStream.source.leftOffset * 1738465393 - 1, -1, -16777216, -266390896);
			if (StateType.enabled) {
				if (type != 65536) {
					return;
				}
				// blinking cursor colour
				int n = -1;
				// n is 16777215 for 14 of every 30 cycles (remainders 16 to 29) and -1 otherwise.
				if (client.cycle * 1892272567 % 30 > 15) {
					n = 16777215;
				}
				// The caret x is 10 plus the width of the prompt and the input up to the caret
				// index.
				graphics.drawOval(10 + TimeoutInputStream.source.measureTextWidth("--> " + TextHelper.maskPassword(client.consoleInput, (byte) -115).substring(0, client.consoleCaret * -1423742865), (byte) -122),
						350 - TimeoutInputStream.source.leftOffset * 1738465393 - 11, 12, n, -342122130);
			}
			graphics.resetClip();
			GridPosition.placeholder(1762644541);
			return;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("rp.m(").append(')').toString());
		}
	}

	/**
	 * Loads a definition and sizes the state arrays from it. If there is no definition,
	 * GzipInflater.releaseStack gives the state back instead.
	 */
	static void prepareView(GroupType group, int fileId, int subId, ScriptState state, byte type) {
		try {
			DefinitionDecoder2 definition = DefinitionDecoder3.loadDefinition(group, fileId, subId, (byte) 16);
			if (definition == null) {
				if (type != 0) {
					return;
				}
				GzipInflater.releaseStack(1342296111);
				return;
			}
			state.keys = new int[807173571 * definition.version];
			state.stringStack = new Object[definition.revision * 1916224589];
			// With type 0, ENTER, HOVER and EXIT go on to the pointer block below. GROUP_W sets
			// keys[0] first, and every other context runs the script straight away.
			if (GroupType.ENTER != definition.context) {
				if (type != 0) {
					throw new IllegalStateException();
				}
				if (GroupType.HOVER != definition.context) {
					if (type != 0) {
						return;
					}
					if (definition.context != GroupType.EXIT) {
						if (GroupType.GROUP_W == definition.context) {
							if (type != 0) {
								while (true) {}
							}
							// keys needs at least one entry here.
							state.keys[0] = -512404041 * state.counter;
						}
						HostPinger.runScript(definition, 200000, state, -1729746315);
						return;
					}
					if (type != 0) {
						throw new IllegalStateException();
					}
				}
			}

			// For ENTER, HOVER and EXIT, keys 0 and 1 take the pointer position minus the
			// current animation offset. The keys array must hold at least two entries.
			int x = 0;
			int y = 0;
			// The offsets stay 0 when no animation is current.
			if (null != AnimationFactory.current) {
				x = 487691369 * AnimationFactory.current.leftOffset;
				y = AnimationFactory.current.rightOffset * 2084219513;
			}
			state.keys[0] = GameShell.mouse.readX(1357552183) - x;
			state.keys[1] = GameShell.mouse.readY(605589668) - y;

			HostPinger.runScript(definition, 200000, state, -1729746315);
			return;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("rp.n(").append(')').toString());
		}
	}

	/**
	 * Always fails: the thrown Error bypasses the RuntimeException catch.
	 */
	RenderUtil() throws Throwable {
		try {
			throw new Error();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("rp.<init>(").append(')').toString());
		}
	}

}
