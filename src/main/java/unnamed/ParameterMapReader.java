/*
 * Decodes a keyed parameter block from a PacketBuffer into a lazily created HashTable and answers
 * int and string lookups with a caller-supplied fallback. The read loops take one opcode byte at a
 * time until a 0 ends the block and hand each opcode to readParam. Only opcode 249 carries data:
 * an entry count followed by that many entries. Lookups return the fallback when no block has been
 * read yet or the key is absent; otherwise they cast the stored node to the int or string holder
 * they expect.
 */
package unnamed;

public class ParameterMapReader extends ModelBase {

	/**
	 * Stays null until the first opcode 249 is read, which is why every getter checks it before
	 * looking up.
	 */
	HashTable table;

	public int getIntOrDefault(final int key, final int fallback) {
		if (null == table) {
			return fallback;
		}

		final ClientHelpers param = (ClientHelpers) table.get(key);
		if (param == null) {
			return fallback;
		}

		// Int values are kept scaled inside the holder and are multiplied back here before
		// returning.
		return param.seed * -1453912619;
	}

	void readParams(final PacketBuffer buffer, final int sentinel) {
		try {
			while (true) {
				final int opcode = buffer.readUnsignedByte(570861108);
				if (0 == opcode) {
					if (sentinel == 1055351295) {
						throw new IllegalStateException();
					}

					return;
				}

				// Opcodes other than 0 and 249 read nothing further, so the next pass takes the
				// following byte as an opcode.
				readParam(buffer, opcode, (byte) 3);
			}
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex,
				"ajr.v(" + ')');
		}
	}

	void readParam(final PacketBuffer buffer, final int opcode,
			final byte mode) {
		try {
			// Opcode 249: a list of keyed int or string parameters.
			if (249 == opcode) {
				if (mode == 8) {
					while (true) {
					}
				}

				final int entryCount = buffer.readUnsignedByte(-1004722342);
				if (null == table) {
					if (mode == 8) {
						while (true) {
						}
					}

					// The table is sized from the first block's entry count, and any later 249
					// block adds into this same table.
					final int capacity = HashUtil.nextPowerOfTwo(entryCount,
						-1125227753);
					table = new HashTable(capacity);
				}

				for (int index = 0; index < entryCount; index++) {
					if (mode == 8) {
						throw new IllegalStateException();
					}

					boolean stringFlag;
					// Each entry starts with a flag byte: 1 marks a string value and any other
					// value marks an int.
					if (buffer.readUnsignedByte(-760623233) == 1) {
						if (mode == 8) {
							while (true) {
							}
						}

						stringFlag = true;
					} else {
						stringFlag = false;
					}

					final boolean isString = stringFlag;
					// The key sits between the flag and the value, so these reads must stay in
					// this order to match the encoding.
					final int key = buffer.readMedium(265202720);
					LinkedNode param;
					if (isString) {
						if (mode == 8) {
							return;
						}

						param = new UiHelpers(
							buffer.readStringTerminated((short) 2328));
					} else {
						param = new ClientHelpers(
							buffer.readIntBE(-285938769));
					}

					table.put(param, key);
				}
			}
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex,
				"ajr.t(" + ')');
		}
	}

	public int getIntParam(final int key, final int fallback,
			final byte mode) {
		try {
			if (null == table) {
				if (mode == 8) {
					while (true) {
					}
				}

				return fallback;
			}

			final ClientHelpers param = (ClientHelpers) table.get(key);
			if (param == null) {
				if (mode == 8) {
					while (true) {
					}
				}

				return fallback;
			}

			return param.seed * -1453912619;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex,
				"ajr.f(" + ')');
		}
	}

	public String getStringParam(final int key, final String fallback,
			final byte mode) {
		try {
			if (null == table) {
				if (mode >= 1) {
					throw new IllegalStateException();
				}

				return fallback;
			}

			final UiHelpers param = (UiHelpers) table.get(key);
			if (param == null) {
				if (mode >= 1) {
					throw new IllegalStateException();
				}

				return fallback;
			}

			// Only string entries are built as UiHelpers in this reader, and their payload is
			// returned as a String.
			return (String) param.payload;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex,
				"ajr.c(" + ')');
		}
	}

	ParameterMapReader() {
	}

	void readAllParams(final PacketBuffer buffer) {
		while (true) {
			final int opcode = buffer.readUnsignedByte(-980712052);
			if (0 == opcode) {
				return;
			}

			readParam(buffer, opcode, (byte) 35);
		}
	}

	void readEntries(final PacketBuffer buffer, final int opcode) {
		// Decodes an opcode-249 block exactly as readParam does but without the error wrapping;
		// any other opcode is a no-op that reads nothing.
		if (249 == opcode) {
			final int entryCount = buffer.readUnsignedByte(1743412710);
			if (null == table) {
				final int capacity = HashUtil.nextPowerOfTwo(entryCount, -1933216278);
				table = new HashTable(capacity);
			}

			for (int index = 0; index < entryCount; index++) {
				final boolean isString = buffer
					.readUnsignedByte(1809438326) == 1;
				final int key = buffer.readMedium(265202720);
				LinkedNode param;
				if (isString) {
					param = new UiHelpers(
						buffer.readStringTerminated((short) 12897));
				} else {
					param = new ClientHelpers(buffer.readIntBE(-1009275335));
				}

				table.put(param, key);
			}
		}
	}

	void readEntriesAlt(final PacketBuffer buffer, final int opcode) {
		// Identical decoding to readEntries.
		if (249 == opcode) {
			final int entryCount = buffer.readUnsignedByte(-1536617805);
			if (null == table) {
				final int capacity = HashUtil.nextPowerOfTwo(entryCount, 716373659);
				table = new HashTable(capacity);
			}

			for (int index = 0; index < entryCount; index++) {
				final boolean isString = buffer
					.readUnsignedByte(-584966664) == 1;
				final int key = buffer.readMedium(265202720);
				LinkedNode param;
				if (isString) {
					param = new UiHelpers(
						buffer.readStringTerminated((short) 2322));
				} else {
					param = new ClientHelpers(buffer.readIntBE(611909302));
				}

				table.put(param, key);
			}
		}
	}

	void readAllEntries(final PacketBuffer buffer) {
		// Same loop as readAllParams: both stop at opcode 0 and leave the buffer positioned just
		// past that byte.
		while (true) {
			final int opcode = buffer.readUnsignedByte(727042689);
			if (0 == opcode) {
				return;
			}

			readParam(buffer, opcode, (byte) -51);
		}
	}

	public String getStringOrDefault(final int key, final String fallback) {
		if (null == table) {
			return fallback;
		}

		final UiHelpers param = (UiHelpers) table.get(key);
		if (param == null) {
			return fallback;
		}

		return (String) param.payload;
	}

	public String getStringOr(final int key, final String fallback) {
		if (null == table) {
			return fallback;
		}

		final UiHelpers param = (UiHelpers) table.get(key);
		if (param == null) {
			return fallback;
		}

		return (String) param.payload;
	}
}
