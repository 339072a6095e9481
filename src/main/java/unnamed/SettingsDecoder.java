/*
 * Decodes a sequence of opcode-tagged settings from a PacketBuffer into this object's public
 * fields: each unsigned-byte opcode from 1 to 7 is followed by its operands, and opcode 0 ends the
 * block. readAll, readLoop, readPacket, readBlock and readSettings all run the same loop over
 * readOpcode; they differ only in the guard value passed and in whether errors are wrapped.
 * readOption decodes one opcode the same way, but without guard checks or wrapping. Fields keep
 * their constructor or default values until an opcode sets them, and a repeated opcode overwrites
 * the earlier value.
 */
package unnamed;

import java.awt.Frame;

public class SettingsDecoder {
	public int originX;

	public int range;

	public int startX;

	public int mode;

	public int originZ;

	/**
	 * Set only by opcode 2, which carries no operand; the decoder never clears it.
	 */
	public boolean enabled;

	public int limit;

	public int offset;

	public int originY;

	public int startY;

	public int startZ;

	static long timestamp;

	public static Frame parentFrame;

	/**
	 * Read all opcodes (save final 0) and update settings
	 */
	void readAll(PacketBuffer buffer) {
		while (true) {
			/** read settings opcode until 0 */
			int opcode = buffer.readUnsignedByte(1822295173);
			// The terminating 0 is consumed here, so the buffer is left just past the block.
			if (0 == opcode) {
				/** all read and settings updated */
				return;
			}

			readOpcode(buffer, opcode, 428480768);
		}
	}

	/**
	 * Read all opcodes (save final 0) and update settings
	 */
	void readLoop(PacketBuffer buffer, int ignored) {
		try {
			while (true) {
				/** read settings opcode until 0 */
				int opcode = buffer.readUnsignedByte(-1791431774);
				if (0 == opcode) {
					/** all read and settings updated */
					return;
				}

				readOpcode(buffer, opcode, 384718079);
			}
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "fy.v(" + ')');
		}
	}

	/**
	 * Read settings opcode values from {@link PacketBuffer} and update fields.
	 */
	void readOpcode(PacketBuffer buffer, int opcode, int guard) {
		try {
			// Operand sizes per opcode: 1 reads a big-endian int, 2 reads nothing, 3 and 7 each
			// read three smart values in x, y, z order, 4 reads one unsigned byte, 5 one unsigned
			// short, and 6 one signed short smart. Other opcodes read nothing and change no field.
			if (1 == opcode) {
				if (guard == 117136368) {
					while (true) {
					}
				}
				this.mode = buffer.readIntBE(1290013668) * -848250819;
			} else if (opcode == 2) {
				if (guard == 117136368) {
					throw new IllegalStateException();
				}
				this.enabled = true;
			} else if (3 == opcode) {
				if (guard == 117136368) {
					return;
				}
				// The three reads must stay in x, y, z order, because each one advances the
				// buffer.
				this.originX = buffer.readSmartShift((byte) -19) * 235396789;
				this.originY = buffer.readSmartShift((byte) -64) * -1778721267;
				this.originZ = buffer.readSmartShift((byte) -34) * 60298395;
			} else if (opcode == 4) {
				if (guard == 117136368) {
					throw new IllegalStateException();
				}
				this.range = buffer.readUnsignedByte(-1387736954) * -514699025;
			} else if (5 == opcode) {
				if (guard == 117136368) {
					throw new IllegalStateException();
				}
				this.offset = buffer.readUnsignedShort(-2137785297) * 1599700569;
			} else if (6 == opcode) {
				if (guard == 117136368) {
					throw new IllegalStateException();
				}
				this.limit = buffer.readSignedShortSmart() * 299549837;
			} else if (opcode == 7) {
				this.startX = buffer.readSmartShift((byte) -73) * 870598963;
				this.startY = buffer.readSmartShift((byte) -60) * 1602481563;
				this.startZ = buffer.readSmartShift((byte) -14) * 914667821;
			}
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "fy.t(" + ')');
		}
	}

	/**
	 * Read all opcodes (save final 0) and update settings
	 */
	void readPacket(PacketBuffer buffer) {
		while (true) {
			/** read settings opcode until 0 */
			int opcode = buffer.readUnsignedByte(687536568);
			if (0 == opcode) {
				/** all read and settings updated */
				return;
			}

			readOpcode(buffer, opcode, 1759542949);
		}
	}

	/**
	 * Read all opcodes (save final 0) and update settings
	 */
	void readBlock(PacketBuffer buffer) {
		while (true) {
			/** read settings opcode until 0 */
			int opcode = buffer.readUnsignedByte(488817643);
			if (0 == opcode) {
				/** all read and settings updated */
				return;
			}

			readOpcode(buffer, opcode, -1567875766);
		}
	}

	/**
	 * mode and limit start at non-zero values; every other field starts at Java's zero or false.
	 */
	SettingsDecoder() {
		try {
			this.mode = 1803928040;
			this.limit = 2066037619;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "fy.<init>(" + ')');
		}
	}

	/**
	 * Read all opcodes (save final 0) and update settings
	 */
	void readSettings(PacketBuffer buffer) {
		while (true) {
			/** read settings opcode until 0 */
			int opcode = buffer.readUnsignedByte(-1738347380);
			if (0 == opcode) {
				/** all read and settings updated */
				return;
			}

			readOpcode(buffer, opcode, -1152518572);
		}
	}

	/**
	 * Read settings opcode values from {@link PacketBuffer}
	 * and update fields
	 */
	void readOption(PacketBuffer buffer, int opcode) {
		// Mirrors readOpcode's decoding, so the two methods must be changed together to keep the
		// operand formats in step.
		if (1 == opcode) {
			this.mode = buffer.readIntBE(675952193) * -848250819;
		} else if (opcode == 2) {
			this.enabled = true;
		} else if (3 == opcode) {
			this.originX = buffer.readSmartShift((byte) -50) * 235396789;
			this.originY = buffer.readSmartShift((byte) -91) * -1778721267;
			this.originZ = buffer.readSmartShift((byte) -116) * 60298395;
		} else if (opcode == 4) {
			this.range = buffer.readUnsignedByte(1023383325) * -514699025;
		} else if (5 == opcode) {
			this.offset = buffer.readUnsignedShort(252397219) * 1599700569;
		} else if (6 == opcode) {
			this.limit = buffer.readSignedShortSmart() * 299549837;
		} else if (opcode == 7) {
			this.startX = buffer.readSmartShift((byte) -81) * 870598963;
			this.startY = buffer.readSmartShift((byte) -110) * 1602481563;
			this.startZ = buffer.readSmartShift((byte) -70) * 914667821;
		}
	}

	static final void dispatchCall(ScriptState ctx, int ignored) {
		try {
			// The whole popped value is looked up as an entity, and its bits from 16 up index
			// Globals.spriteCache.
			int packed = ctx.intStack[(ctx.stackTop -= -1447397981) * -2092276213];
			LineOfSightEntity.executeStringOp(OperandDecoder.lookupEntity(packed, (byte) 1), Globals.spriteCache[packed >> 16], ctx, 366403479);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fy.cu(" + ')');
		}
	}

	static final void processQueue(ScriptState ctx, byte guard) {
		try {
			Location location;
			// The ready flag chooses secondaryQueue over primaryQueue; the chosen location's
			// current entry and owner go to SceneEntityController.setStringOperand.
			if (ctx.ready) {
				if (guard != 0) {
					return;
				}
				location = ctx.secondaryQueue;
			} else {
				location = ctx.primaryQueue;
			}
			SceneEntityController.setStringOperand(location.currentEntry, location.owner, ctx, (byte) -80);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fy.jp(" + ')');
		}
	}

	static final void setCharFlag(ScriptState ctx, int ignored) {
		try {
			// The popped int is narrowed to a char, so only its low 16 bits are tested; the result
			// is pushed back as 1 or 0.
			int i = ctx.intStack[(ctx.stackTop -= -1447397981) * -2092276213];
			ctx.intStack[(ctx.stackTop -= 1447397981) * -2092276213 - 1] = Base64Codec.isAllowedChar((char) i, 1038165914) ? 1 : 0;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fy.aas(" + ')');
		}
	}
}
