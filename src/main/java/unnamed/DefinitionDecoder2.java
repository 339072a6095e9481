/*
 * Decodes a packed table of typed values from a PacketBuffer. The constructor first parses a
 * footer at the end of the buffer (a value count, six header shorts and optional int-to-int hash
 * tables) and a description string at the start. It then reads typed entries from just after that
 * string until the position reaches the footer. Each entry is a type index into ValueType.values
 * followed by a string, long, int or byte value, stored at the same index in valueTypes and in the
 * value array that fits its type. The three header parsers do the same work, and so do the two
 * type readers and the two value readers.
 */
package unnamed;

public class DefinitionDecoder2 extends ModelBase {

	/**
	 * The value arrays run parallel to valueTypes and are created lazily, so an array stays null
	 * when no entry of its kind occurs. For each index, only the array that matches that entry's
	 * type holds a value.
	 */
	public Object[] stringValues;
	public int[] intValues;
	public ValueType[] valueTypes;
	public int count;
	public GroupType context;
	public long[] longValues;
	public int version;
	public int revision;
	public int flags;
	public int checksum;
	public int mode;
	public String description;
	/**
	 * Holds one hash table per footer table, each mapping int keys to ClientHelpers nodes that
	 * wrap int values. Stays null when the footer lists zero tables.
	 */
	public HashTable[] entries;

	/**
	 * The layout is read from the end. The last two bytes give footerLength. The footer starts 16
	 * bytes before those footerLength bytes, with a 4-byte value count and six unsigned shorts,
	 * followed by the table bytes. Example: a 100-byte buffer with one table of one entry has
	 * footerLength 11 (1 count byte, 2 size bytes and 8 key/value bytes), so dataEnd = 100 - 2 -
	 * 11 - 16 = 71.
	 */
	int readHeader(PacketBuffer buffer, int guard) {
		try {
			buffer.position = -1469312437 * (buffer.buffer.length - 2);
			int footerLength = buffer.readUnsignedShort(911144693);
			int dataEnd = buffer.buffer.length - 2 - footerLength - 16;
			buffer.position = -1469312437 * dataEnd;
			int valueCount = buffer.readIntBE(-1241766181);
			this.version = buffer.readUnsignedShort(-1634930011) * 1672895211;
			this.revision = buffer.readUnsignedShort(-575643432) * -142502779;
			this.flags = buffer.readUnsignedShort(-222150918) * -1702120773;
			this.checksum = buffer.readUnsignedShort(1813281782) * -1559116751;
			this.mode = buffer.readUnsignedShort(1075374900) * 247029819;
			this.count = buffer.readUnsignedShort(-679922866) * 1335009305;
			// The table section is a count byte, then for each table a size short followed by that
			// many key/value int pairs. Each table's capacity is rounded to a power of two by
			// nextPowerOfTwo.
			int tableCount = buffer.readUnsignedByte(342042946);
			if (tableCount > 0) {
				if (guard >= -670220862) {
					throw new IllegalStateException();
				}

				this.entries = new HashTable[tableCount];

				for (int i = 0; i < tableCount; ++i) {
					if (guard >= -670220862) {
						while (true) {
						}
					}

					int size = buffer.readUnsignedShort(-2111153416);
					HashTable table = new HashTable(HashUtil.nextPowerOfTwo(size, 310163417));
					this.entries[i] = table;

					while (size-- > 0) {
						if (guard >= -670220862) {
							throw new IllegalStateException();
						}

						int key = buffer.readIntBE(-645205346);
						int value = buffer.readIntBE(-1243935327);
						ClientHelpers node = new ClientHelpers(value);
						table.put(node, key);
					}
				}
			}

			// Rewinding to 0 reads the description from the start of the buffer and leaves the
			// position at the first entry, which the constructor's loop depends on. valueTypes
			// must be sized here, before any call to readValueAt.
			buffer.position = 0;
			this.description = buffer.readNullableString(-1416685740);
			this.valueTypes = new ValueType[valueCount];
			return dataEnd;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, new StringBuilder().append("ajh.t(").append(')').toString());
		}
	}

	/**
	 * Reads an unsigned short type index. It can never be negative, so only an index at or beyond
	 * types.length fails, with a RuntimeException that the catch below wraps.
	 */
	ValueType readValueRef(PacketBuffer buffer, ValueType[] types, int guard) {
		try {
			int index = buffer.readUnsignedShort(-1859424042);
			if (index >= 0) {
				if (guard != -2029159692) {
					while (true) {
					}
				}

				if (index < types.length) {
					return types[index];
				}

				if (guard != -2029159692) {
					while (true) {
					}
				}
			}

			throw new RuntimeException("");
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, new StringBuilder().append("ajh.v(").append(')').toString());
		}
	}

	/**
	 * Does the same parse as readHeader and returns the offset where the footer begins.
	 */
	int decodeHeader(PacketBuffer buffer) {
		buffer.position = -1469312437 * (buffer.buffer.length - 2);
		int footerLength = buffer.readUnsignedShort(397523910);
		int dataEnd = buffer.buffer.length - 2 - footerLength - 16;
		buffer.position = -1469312437 * dataEnd;
		int valueCount = buffer.readIntBE(-1917574433);
		this.version = buffer.readUnsignedShort(863256182) * 1672895211;
		this.revision = buffer.readUnsignedShort(249309574) * -142502779;
		this.flags = buffer.readUnsignedShort(-1615151302) * -1702120773;
		this.checksum = buffer.readUnsignedShort(753699868) * -1559116751;
		this.mode = buffer.readUnsignedShort(596399429) * 247029819;
		this.count = buffer.readUnsignedShort(1142275567) * 1335009305;
		int tableCount = buffer.readUnsignedByte(-829660446);
		if (tableCount > 0) {
			this.entries = new HashTable[tableCount];

			for (int i = 0; i < tableCount; ++i) {
				int size = buffer.readUnsignedShort(-947732504);
				HashTable table = new HashTable(HashUtil.nextPowerOfTwo(size, 1741127822));
				this.entries[i] = table;

				while (size-- > 0) {
					int key = buffer.readIntBE(17470879);
					int value = buffer.readIntBE(-1446020638);
					ClientHelpers node = new ClientHelpers(value);
					table.put(node, key);
				}
			}
		}

		buffer.position = 0;
		this.description = buffer.readNullableString(-349267832);
		this.valueTypes = new ValueType[valueCount];
		return dataEnd;
	}

	/**
	 * Chooses the read by type. STRING reads a terminated string and interns it, and LONG reads
	 * eight big-endian bytes. Every other type is stored in intValues, as a big-endian int when
	 * isWide is set and as an unsigned byte otherwise. An index at or beyond the header's value
	 * count throws ArrayIndexOutOfBoundsException, which is rethrown wrapped.
	 */
	void readValueAt(PacketBuffer buffer, int index, ValueType type, int guard) {
		try {
			int length = this.valueTypes.length;
			if (ValueType.STRING == type) {
				if (null == this.stringValues) {
					if (guard <= -964764645) {
						while (true) {
						}
					}

					this.stringValues = new String[length];
				}

				this.stringValues[index] = buffer.readStringTerminated((short)12364).intern();
			} else if (type == ValueType.LONG) {
				if (guard <= -964764645) {
					throw new IllegalStateException();
				}

				if (null == this.longValues) {
					this.longValues = new long[length];
				}

				this.longValues[index] = buffer.readLongBE(2046032193);
			} else {
				if (null == this.intValues) {
					if (guard <= -964764645) {
						throw new IllegalStateException();
					}

					this.intValues = new int[length];
				}

				if (type.isWide) {
					if (guard <= -964764645) {
						throw new IllegalStateException();
					}

					this.intValues[index] = buffer.readIntBE(-2119306219);
				} else {
					this.intValues[index] = buffer.readUnsignedByte(-1559967189);
				}
			}

			// The type is recorded only after its value has been read.
			this.valueTypes[index] = type;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, new StringBuilder().append("ajh.f(").append(')').toString());
		}
	}

	public DefinitionDecoder2(PacketBuffer buffer) {
		super();
		try {
			// readHeader has to run first. It sizes valueTypes, returns dataEnd and leaves the
			// position just after the description, where the entries begin. Entries are numbered
			// in read order, so the n-th entry is stored at index n.
			int dataEnd = this.readHeader(buffer, -1837089211);
			int index = 0;
			ValueType[] types = ValueType.values(714882234);

			// The check runs only between entries, so an entry that crosses dataEnd is still read
			// in full.
			while (buffer.position * 521316195 < dataEnd) {
				ValueType type = this.readValueRef(buffer, types, -2029159692);
				this.readValueAt(buffer, index, type, 2001971815);
				++index;
			}

		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, new StringBuilder().append("ajh.<init>(").append(')').toString());
		}
	}

	/**
	 * Applies the same range check as readValueRef, without the wrapping catch.
	 */
	ValueType readTypeRef(PacketBuffer buffer, ValueType[] types) {
		int index = buffer.readUnsignedShort(-882710574);
		if (index >= 0 && index < types.length) {
			return types[index];
		} else {
			throw new RuntimeException("");
		}
	}

	/**
	 * Does the same footer and description parse as readHeader and decodeHeader.
	 */
	int parseHeader(PacketBuffer buffer) {
		buffer.position = -1469312437 * (buffer.buffer.length - 2);
		int footerLength = buffer.readUnsignedShort(1812368261);
		int dataEnd = buffer.buffer.length - 2 - footerLength - 16;
		buffer.position = -1469312437 * dataEnd;
		int valueCount = buffer.readIntBE(1993325737);
		this.version = buffer.readUnsignedShort(1222837438) * 1672895211;
		this.revision = buffer.readUnsignedShort(-1815340022) * -142502779;
		this.flags = buffer.readUnsignedShort(1032843946) * -1702120773;
		this.checksum = buffer.readUnsignedShort(526930659) * -1559116751;
		this.mode = buffer.readUnsignedShort(1820837366) * 247029819;
		this.count = buffer.readUnsignedShort(-507332032) * 1335009305;
		int tableCount = buffer.readUnsignedByte(1710637975);
		if (tableCount > 0) {
			this.entries = new HashTable[tableCount];

			for (int i = 0; i < tableCount; ++i) {
				int size = buffer.readUnsignedShort(-253887142);
				HashTable table = new HashTable(HashUtil.nextPowerOfTwo(size, 1498059151));
				this.entries[i] = table;

				while (size-- > 0) {
					int key = buffer.readIntBE(879586410);
					int value = buffer.readIntBE(1336002204);
					ClientHelpers node = new ClientHelpers(value);
					table.put(node, key);
				}
			}
		}

		buffer.position = 0;
		this.description = buffer.readNullableString(-1788742259);
		this.valueTypes = new ValueType[valueCount];
		return dataEnd;
	}

	/**
	 * Decodes values the same way as readValueAt. The arrays it creates take valueTypes.length, so
	 * calling it before a header parse throws NullPointerException.
	 */
	void readValueSlot(PacketBuffer buffer, int index, ValueType type) {
		int length = this.valueTypes.length;
		if (ValueType.STRING == type) {
			if (null == this.stringValues) {
				this.stringValues = new String[length];
			}

			this.stringValues[index] = buffer.readStringTerminated((short)6765).intern();
		} else if (type == ValueType.LONG) {
			if (null == this.longValues) {
				this.longValues = new long[length];
			}

			this.longValues[index] = buffer.readLongBE(1447128822);
		} else {
			if (null == this.intValues) {
				this.intValues = new int[length];
			}

			if (type.isWide) {
				this.intValues[index] = buffer.readIntBE(-1769181953);
			} else {
				this.intValues[index] = buffer.readUnsignedByte(-579409274);
			}
		}

		this.valueTypes[index] = type;
	}

}
