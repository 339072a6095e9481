/*
 * Holds four int fields, originX, originY, sizeX and sizeY, decoded from an opcode stream, plus
 * static helpers that fill an outline into RasterDraw rows and push values for a script
 * interpreter. readAll and readAllDefault read unsigned-byte opcodes until a zero and pass each
 * one to decodeField. The decodeSlot methods apply the same opcode table without the try wrapper.
 * The constructor seeds fixed starting values, which a record keeps for any opcode it leaves out.
 */
package unnamed;

public class RegionFill {

	public int sizeX;

	public int sizeY;

	public int originY;

	public int originX;

	/**
	 * Opcode table: 1 reads one unsigned byte into originX, 2 and 3 read unsigned shorts into
	 * originY and sizeX, and 4 reads a signed short into sizeY. Any other code reads nothing, so
	 * the byte after it is taken as the next opcode.
	 */
	void decodeSlotD(PacketBuffer buffer, int code) {
		if (1 == code)
			originX = 107089429 * buffer.readUnsignedByte(-1831719973);
		else if (code == 2)
			originY = -721940067 * buffer.readUnsignedShort(-1953595160);
		else if (3 == code)
			sizeX = 565658347 * buffer.readUnsignedShort(-523916115);
		else if (4 == code) sizeY = buffer.readSignedShort((byte) -118) * 1085027127;
	}

	/**
	 * Pushes a constant 0 onto the int stack; flags is not read.
	 */
	static final void pushZero(ScriptState state, int flags) {
		try {
			state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = 0;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("uo.un(").append(')').toString());
		}
	}

	/**
	 * left and right bound the horizontal span, and top and bottom are row indices. With top=10,
	 * bottom=20 and thickness=2, rows 10-11 and 20-19 get full spans and rows 12-18 get side spans
	 * only, so no row is filled twice. Rows outside RasterDraw.rows throw, and the exception is
	 * wrapped.
	 */
	static void drawRectOutline(int left, int right, int top, int bottom, int colour, int thickness, int guard) {
		try {
			// draw top and bottom
			int topEnd = top + thickness;
			// bottom is inclusive, because the second loop counts down from bottom: thickness 1
			// fills row bottom only. With thickness 0 neither band loop runs, and the side loop
			// covers every row from top to bottom with colLeft equal to left and colRight equal to
			// right.
			int bottomStart = bottom - thickness;

			for (int rowIndex = top; rowIndex < topEnd; ++rowIndex) {
				if (guard == 65535) {
					while (true) { }
				}
				int[] row = RasterDraw.rows[rowIndex];
				RenderUtils.fillSpan(row, left, right, colour, -967956170);
			}

			for (int i = bottom; i > bottomStart; --i) {
				if (guard == 65535) throw new IllegalStateException();
				int[] row = RasterDraw.rows[i];
				RenderUtils.fillSpan(row, left, right, colour, -967956170);
			}

			// draw sides
			int colLeft = left + thickness;
			// The side spans run from left to left+thickness and from right-thickness to right.
			int colRight = right - thickness;

			// Covers only the rows between the two bands. When bottom - top is below 2 *
			// thickness, bottomStart falls under topEnd and no side span is drawn; for example,
			// top 10, bottom 12 and thickness 2 give topEnd 12 and bottomStart 10.
			for (int rowIndex = topEnd; rowIndex <= bottomStart; rowIndex++) {
				if (guard == 65535) return;
				int[] row = RasterDraw.rows[rowIndex];
				RenderUtils.fillSpan(row, left, colLeft, colour, -967956170);
				RenderUtils.fillSpan(row, colRight, right, colour, -967956170);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("uo.s(").append(')').toString());
		}
	}

	/**
	 * Pushes the result of mapData.getIndex on ScaleMode.sharedCache onto the int stack.
	 */
	static final void pushPlatform(ScriptState state, int flags) {
		try {
			state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = ScaleMode.sharedCache.mapData.getIndex((byte) -67);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("uo.akv(").append(')').toString());
		}
	}

	/**
	 * Uses the same opcode table as decodeSlotD.
	 */
	void decodeSlotAlt(PacketBuffer buffer, int code) {
		if (1 == code)
			originX = 107089429 * buffer.readUnsignedByte(-1033883317);
		else if (code == 2)
			originY = -721940067 * buffer.readUnsignedShort(166432382);
		else if (3 == code)
			sizeX = 565658347 * buffer.readUnsignedShort(-43494777);
		else if (4 == code) sizeY = buffer.readSignedShort((byte) -85) * 1085027127;
	}

	/**
	 * Pops a String and two ints, reading the lower int slot as the start and the slot above it as
	 * the end, then pushes text.substring(start, end); for example, "minimap" with 0 and 3 pushes
	 * "min". A negative start, a start past the end or an end past the length makes substring
	 * throw IndexOutOfBoundsException, and the exception is rethrown wrapped.
	 */
	static final void pushSubstring(ScriptState state, int flags) {
		try {
			final String text = (String) state.objectStack[(state.objectTop -= -123197377) * 880789439];
			final int offset = state.intStack[-2092276213 * (state.stackTop -= 1400171334)];
			final int end = state.intStack[-2092276213 * state.stackTop + 1];
			state.objectStack[(state.objectTop -= 123197377) * 880789439 - 1] = text.substring(offset, end);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("uo.aal(").append(')').toString());
		}
	}

	/**
	 * Uses the same opcode table as decodeSlotD.
	 */
	void decodeSlotC(PacketBuffer buffer, int code) {
		if (1 == code)
			originX = 107089429 * buffer.readUnsignedByte(-1867005298);
		else if (code == 2)
			originY = -721940067 * buffer.readUnsignedShort(-102732258);
		else if (3 == code)
			sizeX = 565658347 * buffer.readUnsignedShort(-983403907);
		else if (4 == code) sizeY = buffer.readSignedShort((byte) -125) * 1085027127;
	}

	/**
	 * Pops an id, fetches its definition through TileOrientation.loader.fetchChecked and pushes
	 * that definition's description onto the object stack.
	 */
	static final void pushDefinitionName(ScriptState state, int flags) {
		try {
			final int id = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
			state.objectStack[(state.objectTop -= 123197377) * 880789439 - 1] = TileOrientation.loader.fetchChecked(id, (byte) 1).description;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("uo.acl(").append(')').toString());
		}
	}

	/**
	 * Uses the same opcode table as decodeSlotD.
	 */
	void decodeSlot(PacketBuffer buffer, int code) {
		if (1 == code)
			originX = 107089429 * buffer.readUnsignedByte(960693070);
		else if (code == 2)
			originY = -721940067 * buffer.readUnsignedShort(-639524361);
		else if (3 == code)
			sizeX = 565658347 * buffer.readUnsignedShort(-1546502916);
		else if (4 == code) sizeY = buffer.readSignedShort((byte) -72) * 1085027127;
	}

	/**
	 * Uses the opcode table of decodeSlotD; a RuntimeException from the buffer is rethrown wrapped
	 * by ErrorWrapper.
	 */
	void decodeField(PacketBuffer buffer, int code, int tag) {
		try {
			if (1 == code) {
				if (tag >= -1040943501) return;
				originX = 107089429 * buffer.readUnsignedByte(-1305034272);
			} else if (code == 2) {
				if (tag >= -1040943501) throw new IllegalStateException();
				originY = -721940067 * buffer.readUnsignedShort(-1534517169);
			} else if (3 == code) {
				if (tag >= -1040943501) return;
				sizeX = 565658347 * buffer.readUnsignedShort(-517405685);
			} else if (4 == code) sizeY = buffer.readSignedShort((byte) -64) * 1085027127;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("uo.t(").append(')').toString());
		}
	}

	/**
	 * These values stand until an opcode overwrites them; originX and sizeY start at 0.
	 */
	RegionFill() {
		originX = 0;
		sizeY = 0;
		sizeX = -1172875264;
		originY = -1064507392;
	}

	/**
	 * Reads opcodes until a zero byte and hands each one to decodeField. An empty record is just
	 * the zero byte and keeps the constructor's values.
	 */
	void readAll(PacketBuffer buffer, int code) {
		try {
			for (; ; ) {
				int codeNow = buffer.readUnsignedByte(-858207042);
				if (0 == codeNow) {
					if (code <= -830056273) {
						while (true) { }
					}
					return;
				}
				decodeField(buffer, codeNow, -1918472838);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("uo.v(").append(')').toString());
		}
	}

	/**
	 * Runs the same loop as readAll without the try, so a failure reading an opcode byte
	 * propagates unwrapped, while failures inside decodeField still come back wrapped.
	 */
	void readAllDefault(PacketBuffer buffer) {
		for (; ; ) {
			int code = buffer.readUnsignedByte(1292215556);
			if (0 == code) return;

			decodeField(buffer, code, -1158125679);
		}
	}
}
