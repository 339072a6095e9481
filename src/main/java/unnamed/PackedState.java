/*
 * Holds a small record decoded from a PacketBuffer as an opcode stream. readLoop reads opcode
 * bytes until a 0 and hands each one to readState. Opcode 1 sets type from a signed byte decoded
 * to a char. Opcode 3 reads startTick as an unsigned short, then endTick and duration as unsigned
 * bytes. readFields and readFieldsAlt decode the same opcodes without the guard checks. The static
 * helpers queue a two-field packet, create or refresh a player's sound entry, and clip a line to
 * Compass's clip rectangle before plotting it.
 */
package unnamed;

public class PackedState {

	public char type;

	public int startTick;

	public int duration;

	public int endTick;

	static boolean active;

	/**
	 * Whether the music track being started loops (MusicEngine).
	 */
	static boolean initialized;

	static Object resource;

	/**
	 * Opcodes other than 1 and 3 read nothing, so the byte after one of them is taken as the next
	 * opcode.
	 */
	void readState(PacketBuffer src, int state, int check) {
		try {
			if (state == 1) {
				if (check == -1311747029) {
					return;
				}

				this.type = ScriptState.decodeChar(src.readSignedByte((byte) 44), 672165826);
			} else if (state == 3) {
				if (check == -1311747029) {
					throw new IllegalStateException();
				}

				// The wire order is startTick, endTick, duration; reordering these reads would put
				// each byte into the wrong field.
				this.startTick = src.readUnsignedShort(474089287) * 1666718375;
				this.endTick = src.readUnsignedByte(-1496669381) * -969506475;
				this.duration = src.readUnsignedByte(30803697) * -1304286951;

			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "vu.t(" + ')');
		}
	}

	PackedState() {
		try {
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "vu.<init>(" + ')');
		}
	}

	void readLoop(PacketBuffer src, byte check) {
		try {
			while (true) {
				// The terminating 0 is consumed here, so the buffer ends just past the record.
				int state = src.readUnsignedByte(428561905);
				if (state == 0) {
					if (check <= 1) {
						while (true) {

						}
					}

					return;
				}

				this.readState(src, state, -1396597722);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "vu.v(" + ')');
		}
	}

	/**
	 * Decodes one opcode that the caller has already read; its byte layout matches readState.
	 */
	void readFields(PacketBuffer src, int state) {
		if (state == 1) {
			this.type = ScriptState.decodeChar(src.readSignedByte((byte) -126), 10689436);
		} else if (state == 3) {
			this.startTick = src.readUnsignedShort(-73344924) * 1666718375;
			this.endTick = src.readUnsignedByte(-1158088281) * -969506475;
			this.duration = src.readUnsignedByte(-1649976195) * -1304286951;

		}
	}

	/**
	 * Identical layout to readFields, so both stay in step with the wire format.
	 */
	void readFieldsAlt(PacketBuffer src, int state) {
		if (state == 1) {
			this.type = ScriptState.decodeChar(src.readSignedByte((byte) -49), 2127346800);
		} else if (state == 3) {
			this.startTick = src.readUnsignedShort(-1958129841) * 1666718375;
			this.endTick = src.readUnsignedByte(678664577) * -969506475;
			this.duration = src.readUnsignedByte(573927880) * -1304286951;

		}
	}

	/**
	 * Writes the id as one byte before the value as an int; the receiver reads them in that
	 * order.
	 */
	public static void sendPacket(int value, int id, int check) {
		try {
			// The request is built for the VALUE_PAIR opcode on the current connection's handler,
			// then filled and queued in that order.
			NetRequest request = NetFactory.createWidget(NetOpcodes.VALUE_PAIR, client.connection.handler, 1365985105);
			request.buffer.writeByteRaw(id, (byte) -2);
			request.buffer.writeIntLEShort(value, (short) 179);
			client.connection.queuePacket(request, -108819531);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "vu.jb(" + ')');
		}
	}

	/**
	 * A player with no sound entry (TemporaryLoc.cacheTable) gets one at the first point of its
	 * path; otherwise its existing entry is refreshed.
	 */
	public static void handleEvent(ResourceEntry npc, byte check) {
		try {
			// Entries are keyed by the player's index.
			TemporaryLoc event = (TemporaryLoc) TemporaryLoc.cacheTable.get(-1113727003 * npc.index);
			if (event == null) {
				// The new entry is placed on the player's plane at the first point of its path.
				Model.addLocation(npc.plane, npc.pathXs[0], npc.pathYs[0], 0, null, null, npc, 1189759783);
			} else {
				event.refresh(-606404473);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "vu.z(" + ')');
		}
	}

	/**
	 * Vertical and horizontal lines go to dedicated drawers, since the general path divides by dx
	 * and later by the slope. Other lines are clipped in 12-bit fixed point. For example, from
	 * (0,0) to (100,50) the slope is (50<<12)/100 = 2048 and the intercept is 0; with a right clip
	 * edge at 80, the end becomes (80, 80*2048>>12 = 40).
	 */
	public static final void drawLine(int x1, int y1, int x2, int y2, int color, short check) {
		try {
			int dx = x2 - x1;
			int dy = y2 - y1;
			// When both dx and dy are 0, nothing is drawn.
			if (0 == dx) {
				if (dy != 0) {
					if (check == 255) {
						return;
					}

					CharTransform.drawVerticalLine(x1, y1, y2, color, (byte) -117);
				}

				return;
			}

			if (0 == dy) {
				if (check == 255) {
					return;
				}

				DateFormatter.drawIfInRange(x1, x2, y1, color, 609643681);
				return;
			}

			// slope in 12-bit fixed point and the line's y at x = 0
			int slope = (dy << 12) / dx;
			int intercept = y1 - (slope * x1 >> 12);
			int startY;
			int startX;

			// clip both endpoints horizontally, then vertically
			if (x1 < Compass.clipMinX * -988774975) {
				if (check == 255) {
					return;
				}

				startY = intercept + (slope * (-988774975 * Compass.clipMinX) >> 12);
				startX = -988774975 * Compass.clipMinX;
			} else {
				if (x1 > -903637235 * Compass.clipMaxX) {
					if (check == 255) {
						throw new IllegalStateException();
					}

					startY = (-903637235 * Compass.clipMaxX * slope >> 12) + intercept;
					startX = Compass.clipMaxX * -903637235;
				} else {
					startY = y1;
					startX = x1;
				}
			}

			int endY;
			int endX;

			if (x2 < Compass.clipMinX * -988774975) {
				if (check == 255) {
					throw new IllegalStateException();
				}

				endY = (Compass.clipMinX * -988774975 * slope >> 12) + intercept;
				endX = Compass.clipMinX * -988774975;
			} else if (x2 > Compass.clipMaxX * -903637235) {
				if (check == 255) {
					return;
				}

				endY = (slope * (-903637235 * Compass.clipMaxX) >> 12) + intercept;
				endX = Compass.clipMaxX * -903637235;
			} else {
				endY = y2;
				endX = x2;
			}

			// Vertical clipping runs after horizontal clipping and derives x back from the clamped
			// y as ((y - intercept) << 12) / slope, because subtraction binds tighter than the
			// shift.
			if (startY < Compass.clipMinY * -186286859) {
				if (check == 255) {
					throw new IllegalStateException();
				}

				startY = -186286859 * Compass.clipMinY;
				startX = (Compass.clipMinY * -186286859 - intercept << 12) / slope;
			} else if (startY > -998384867 * Compass.clipMaxY) {
				if (check == 255) {
					while (true) {
					}
				}

				startY = -998384867 * Compass.clipMaxY;
				startX = (Compass.clipMaxY * -998384867 - intercept << 12) / slope;
			}

			if (endY < Compass.clipMinY * -186286859) {
				if (check == 255) {
					while (true) {
					}
				}

				endY = Compass.clipMinY * -186286859;
				endX = (Compass.clipMinY * -186286859 - intercept << 12) / slope;
			} else if (endY > -998384867 * Compass.clipMaxY) {
				if (check == 255) {
					throw new IllegalStateException();
				}

				endY = -998384867 * Compass.clipMaxY;
				endX = (-998384867 * Compass.clipMaxY - intercept << 12) / slope;
			}

			// Receives the endpoints as they stand after both clipping passes.
			LineDrawer.plotLine(startX, startY, endX, endY, color, (byte) 7);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "vu.d(" + ')');
		}
	}
}
