/*
 * Builds a record of map-region properties by decoding an opcode-tagged byte stream fetched from a
 * StorageBackend. It also holds static helpers that work on a script's int stack, read a file into
 * a byte array and count cache entries. The constructor assigns defaults to most fields, then
 * hands a PacketBuffer over the fetched bytes to decodeStream, so any property the stream omits
 * keeps its default. decodeStream and five other decode methods share one format: read an opcode
 * byte, apply its payload to fields, and stop at opcode 0. Runtime failures in most methods are
 * rethrown through ErrorWrapper.wrap with a short label.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

public class MapRegionData {

	static final int TYPE_COUNT = 4;
	static final int ROW_COUNT = 4;
	static final int COL_COUNT = 4;
	static final int PLANE_COUNT = 7;

	/**
	 * The decoders store each numeric payload multiplied by a fixed constant, so these int fields
	 * never hold the raw stream values.
	 */
	public int groupId;
	public int modelId;
	public int priority;
	public int ownerId;
	/**
	 * visible, solid and animated start true and can only be cleared, by opcodes 4, 8 and 10
	 * respectively; no opcode sets any of them back to true.
	 */
	public boolean visible;
	public boolean solid;
	public int scale;
	public boolean animated;
	public int rotation;
	public int width;
	public int height;
	/**
	 * minLevel and maxLevel are not assigned by the constructor, so they stay 0 unless opcodes 5
	 * and 6 appear in the stream.
	 */
	public int minLevel;
	public int maxLevel;
	/**
	 * Assigned only by opcode 7, as a 10 by 4 grid; it stays null when the stream never carries
	 * that opcode.
	 */
	public short[][] tileFlags;
	/**
	 * Indexed like tileFlags, but each [row][column] cell holds its own array whose length comes
	 * from the stream, so cells can differ in size or be empty.
	 */
	public short[][][] extraValues;
	/**
	 * Opcode 3 stores the byte it reads in scaled form, and the array lengths are computed from
	 * this field by a second multiplication.
	 */
	public int arraySize;
	/**
	 * valueArray and valueKeys are allocated together at every site with the same length, which
	 * lets each decode loop bound both arrays by valueArray.length.
	 */
	public int[] valueArray;
	public int[] valueKeys;

	/**
	 * Every instance calls readFileOrNull with the same arguments; only the fields whose opcodes
	 * appear in the decoded stream replace the defaults assigned first.
	 */
	public MapRegionData(StorageBackend storage) {
		try {
			// arraySize gets a default here while both arrays stay null; opcode 0, 1 or 3
			// allocates them later.
			arraySize = 1071249012;
			valueArray = null;
			valueKeys = null;
			groupId = 386131220;
			modelId = -123405372;
			priority = 782783161;
			ownerId = -760732825;
			visible = true;
			solid = true;
			scale = 430532722;
			animated = true;
			rotation = 966804499;
			width = 482792535;
			height = 1110468581;

			// Both the fetch and the decode run inside the try, so a runtime failure in either is
			// rethrown through ErrorWrapper.wrap with this constructor's label.
			byte[] data = storage.readFileOrNull(Kind.kindThree.kind * -2064732623, 1858946461);
			this.decodeStream(new PacketBuffer(data), (byte) 66);
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, new StringBuilder().append("qk.<init>(").append(')').toString());
		}
	}

	// The guard checks never fire for the value passed by the constructor.
	void decodeStream(PacketBuffer buffer, byte guard) {
		try {
			// hasValues records whether opcode 1 appeared, so the terminator fills default values
			// only when the stream supplied none and never overwrites values read earlier.
			boolean hasValues = false;

			while (true) {
				// Each pass consumes one opcode byte plus its payload; an opcode above 15 matches
				// no branch and reads no payload, so the next byte is taken as another opcode.
				int opcode = buffer.readUnsignedByte(1074065373);
				if (0 == opcode) {
					if (guard <= 2) {
						return;
					}

					if (hasValues == false) {
						// If no earlier opcode allocated the arrays, both get four slots here
						// before the defaults are written.
						if (this.valueArray == null) {
							if (guard <= 2) {
								while (true) {
								}
							}

							this.arraySize = 1071249012;
							this.valueArray = new int[4];
							this.valueKeys = new int[4];
						}

						// Default contents: every value is 0 and each key is index * 20, so four
						// slots get keys 0, 20, 40 and 60.
						for (int index = 0; index < this.valueArray.length; ++index) {
							if (guard <= 2) {
								while (true) {
								}
							}

							this.valueArray[index] = 0;
							this.valueKeys[index] = index * 20;
						}
					}

					return;
				}

				if (opcode == 1) {
					if (guard <= 2) {
						return;
					}

					// Opcode 1 reads as many pairs as valueArray already holds, so a preceding
					// opcode 3 sets the count; with no earlier allocation, four pairs are read.
					if (this.valueArray == null) {
						if (guard <= 2) {
							while (true) {
							}
						}

						this.arraySize = 1071249012;
						this.valueArray = new int[4];
						this.valueKeys = new int[4];
					}

					// Value and key are read alternately as signed shorts, so the stream order is
					// value0, key0, value1, key1 and so on.
					for (int index = 0; index < this.valueArray.length; ++index) {
						if (guard <= 2) {
							while (true) {
							}
						}

						this.valueArray[index] = buffer.readSignedShort((byte) -43);
						this.valueKeys[index] = buffer.readSignedShort((byte) -77);
					}

					hasValues = true;
				} else if (2 == opcode) {
					if (guard <= 2) {
						return;
					}

					this.ownerId = buffer.readBigSmartOrMinusOneChecked(172433943) * 760732825;
				} else if (opcode == 3) {
					if (guard <= 2) {
						while (true) {
						}
					}

					// Opcode 3 replaces both arrays with fresh zero-filled ones, dropping anything
					// opcode 1 read before it; if opcode 1 came first, hasValues stays true and
					// the terminator leaves the new arrays all zero, keys included.
					this.arraySize = buffer.readUnsignedByte(-248368944) * -805929571;
					this.valueArray = new int[-1376849739 * this.arraySize];
					this.valueKeys = new int[this.arraySize * -1376849739];
				} else if (4 == opcode) {
					if (guard <= 2) {
						throw new IllegalStateException();
					}

					this.visible = false;
				} else if (5 == opcode) {
					if (guard <= 2) {
						while (true) {
						}
					}

					this.minLevel = buffer.readMedium(265202720) * 1018632857;
				} else if (6 == opcode) {
					if (guard <= 2) {
						while (true) {
						}
					}

					this.maxLevel = buffer.readMedium(265202720) * 118956491;
				} else if (7 == opcode) {
					if (guard <= 2) {
						return;
					}

					// Each opcode 7 reads all 40 cells, rows outermost, and replaces any grid
					// built by an earlier opcode 7.
					this.tileFlags = new short[10][4];
					this.extraValues = new short[10][4][];

					for (int row = 0; row < 10; ++row) {
						for (int column = 0; column < 4; ++column) {
							if (guard <= 2) {
								throw new IllegalStateException();
							}

							// 65535 becomes -1; for every other value the short cast keeps only
							// the low 16 bits, so 40000 is stored as -25536.
							int value = buffer.readUnsignedShort(1949039173);
							if (65535 == value) {
								if (guard <= 2) {
									while (true) {
									}
								}

								value = -1;
							}

							this.tileFlags[row][column] = (short) value;
							// Each cell's flag is followed by its own entry count, 0 to 65535, and
							// then that many unsigned shorts; a count of 0 gives an empty array
							// rather than null.
							int count = buffer.readUnsignedShort(1885624211);
							this.extraValues[row][column] = new short[count];

							for (int entryIndex = 0; entryIndex < count; ++entryIndex) {
								if (guard <= 2) {
									while (true) {
									}
								}

								int entry = buffer.readUnsignedShort(-826679209);
								if (65535 == entry) {
									if (guard <= 2) {
										while (true) {
										}
									}

									entry = -1;
								}

								this.extraValues[row][column][entryIndex] = (short) entry;
							}
						}
					}
				} else if (8 == opcode) {
					if (guard <= 2) {
						throw new IllegalStateException();
					}

					this.solid = false;
				} else if (opcode == 9) {
					if (guard <= 2) {
						return;
					}

					this.scale = buffer.readUnsignedByte(1679995438) * 215266361;
				} else if (opcode == 10) {
					if (guard <= 2) {
						while (true) {
						}
					}

					this.animated = false;
				} else if (opcode == 11) {
					this.rotation = buffer.readUnsignedByte(562961057) * -1109387599;
				} else if (opcode == 12) {
					if (guard <= 2) {
						throw new IllegalStateException();
					}

					// Width is read before height, each as an unsigned short, and both are stored
					// scaled.
					this.width = buffer.readUnsignedShort(2017796969) * -482792535;
					this.height = buffer.readUnsignedShort(1512115928) * -1110468581;
				} else if (opcode == 13) {
					if (guard <= 2) {
						throw new IllegalStateException();
					}

					this.modelId = buffer.readUnsignedByte(306589566) * -30851343;
				} else if (14 == opcode) {
					if (guard <= 2) {
						while (true) {
						}
					}

					this.groupId = buffer.readUnsignedByte(181142352) * 1170274629;
				} else if (15 == opcode) {
					if (guard <= 2) {
						while (true) {
						}
					}

					this.priority = buffer.readUnsignedByte(-473871364) * 1338959679;
				}
			}
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, new StringBuilder().append("qk.v(").append(')').toString());
		}
	}

	/**
	 * Decodes the same opcode format as decodeStream without any guard checks, so every opcode
	 * from 0 to 15 is applied to this instance's fields.
	 */
	void decodeTables(PacketBuffer buffer) {
		boolean hasValues = false;

		while (true) {
			int opcode = buffer.readUnsignedByte(531784500);
			if (0 == opcode) {
				if (!hasValues) {
					if (this.valueArray == null) {
						this.arraySize = 1071249012;
						this.valueArray = new int[4];
						this.valueKeys = new int[4];
					}

					for (int index = 0; index < this.valueArray.length; ++index) {
						this.valueArray[index] = 0;
						this.valueKeys[index] = index * 20;
					}
				}

				return;
			}

			if (opcode == 1) {
				if (null == this.valueArray) {
					this.arraySize = 1071249012;
					this.valueArray = new int[4];
					this.valueKeys = new int[4];
				}

				for (int index = 0; index < this.valueArray.length; ++index) {
					this.valueArray[index] = buffer.readSignedShort((byte) -82);
					this.valueKeys[index] = buffer.readSignedShort((byte) -93);
				}

				hasValues = true;
			} else if (2 == opcode) {
				this.ownerId = buffer.readBigSmartOrMinusOneChecked(1332115981) * 760732825;
			} else if (opcode == 3) {
				// As in decodeStream, this discards values from any earlier opcode 1, and the
				// following terminator will not refill them.
				this.arraySize = buffer.readUnsignedByte(-1436236599) * -805929571;
				this.valueArray = new int[this.arraySize * -1376849739];
				this.valueKeys = new int[-1376849739 * this.arraySize];
			} else if (4 == opcode) {
				this.visible = false;
			} else if (5 == opcode) {
				this.minLevel = buffer.readMedium(265202720) * 1018632857;
			} else if (6 == opcode) {
				this.maxLevel = buffer.readMedium(265202720) * 118956491;
			} else if (7 == opcode) {
				this.tileFlags = new short[10][4];
				this.extraValues = new short[10][4][];

				for (int row = 0; row < 10; ++row) {
					for (int column = 0; column < 4; ++column) {
						int value = buffer.readUnsignedShort(849307438);
						if (value == 65535) {
							value = -1;
						}

						this.tileFlags[row][column] = (short) value;
						// value is reused as the entry count once the cell's flag has been stored.
						value = buffer.readUnsignedShort(1525095163);
						this.extraValues[row][column] = new short[value];

						for (int entryIndex = 0; entryIndex < value; ++entryIndex) {
							int entry = buffer.readUnsignedShort(404179209);
							if (entry == 65535) {
								entry = -1;
							}

							this.extraValues[row][column][entryIndex] = (short) entry;
						}
					}
				}
			} else if (8 == opcode) {
				this.solid = false;
			} else if (opcode == 9) {
				this.scale = buffer.readUnsignedByte(-1041754242) * 215266361;
			} else if (opcode == 10) {
				this.animated = false;
			} else if (opcode == 11) {
				this.rotation = buffer.readUnsignedByte(1532702215) * -1109387599;
			} else if (opcode == 12) {
				this.width = buffer.readUnsignedShort(-1974255357) * -482792535;
				this.height = buffer.readUnsignedShort(-1348133092) * -1110468581;
			} else if (opcode == 13) {
				this.modelId = buffer.readUnsignedByte(-1447872826) * -30851343;
			} else if (14 == opcode) {
				this.groupId = buffer.readUnsignedByte(112968169) * 1170274629;
			} else if (opcode == 15) {
				this.priority = buffer.readUnsignedByte(323395228) * 1338959679;
			}
		}
	}

	/**
	 * Another copy of the opcode decoder that matches decodeTables opcode for opcode; a change to
	 * the stream layout has to be made in every copy to keep them in agreement.
	 */
	void decodeFields(PacketBuffer buffer) {
		boolean hasValues = false;

		while (true) {
			int opcode = buffer.readUnsignedByte(-907996987);
			if (0 == opcode) {
				if (hasValues == false) {
					if (this.valueArray == null) {
						this.arraySize = 1071249012;
						this.valueArray = new int[4];
						this.valueKeys = new int[4];
					}

					for (int index = 0; index < this.valueArray.length; ++index) {
						this.valueArray[index] = 0;
						this.valueKeys[index] = index * 20;
					}
				}

				return;
			}

			if (opcode == 1) {
				if (this.valueArray == null) {
					this.arraySize = 1071249012;
					this.valueArray = new int[4];
					this.valueKeys = new int[4];
				}

				for (int index = 0; index < this.valueArray.length; ++index) {
					this.valueArray[index] = buffer.readSignedShort((byte) -7);
					this.valueKeys[index] = buffer.readSignedShort((byte) -40);
				}

				hasValues = true;
			} else if (2 == opcode) {
				this.ownerId = buffer.readBigSmartOrMinusOneChecked(-249225095) * 760732825;
			} else if (opcode == 3) {
				this.arraySize = buffer.readUnsignedByte(-852440548) * -805929571;
				this.valueArray = new int[this.arraySize * -1376849739];
				this.valueKeys = new int[this.arraySize * -1376849739];
			} else if (4 == opcode) {
				this.visible = false;
			} else if (5 == opcode) {
				this.minLevel = buffer.readMedium(265202720) * 1018632857;
			} else if (6 == opcode) {
				this.maxLevel = buffer.readMedium(265202720) * 118956491;
			} else if (7 == opcode) {
				this.tileFlags = new short[10][4];
				this.extraValues = new short[10][4][];

				for (int row = 0; row < 10; ++row) {
					for (int column = 0; column < 4; ++column) {
						int value = buffer.readUnsignedShort(-579591083);
						if (value == 65535) {
							value = -1;
						}

						this.tileFlags[row][column] = (short) value;
						value = buffer.readUnsignedShort(-1351494126);
						this.extraValues[row][column] = new short[value];

						for (int entryIndex = 0; entryIndex < value; ++entryIndex) {
							int entry = buffer.readUnsignedShort(1367834758);
							if (entry == '\uffff') {
								entry = -1;
							}

							this.extraValues[row][column][entryIndex] = (short) entry;
						}
					}
				}
			} else if (8 == opcode) {
				this.solid = false;
			} else if (opcode == 9) {
				this.scale = buffer.readUnsignedByte(-985619939) * 215266361;
			} else if (opcode == 10) {
				this.animated = false;
			} else if (opcode == 11) {
				this.rotation = buffer.readUnsignedByte(538411386) * -1109387599;
			} else if (opcode == 12) {
				this.width = buffer.readUnsignedShort(-2042023762) * -482792535;
				this.height = buffer.readUnsignedShort(-665724053) * -1110468581;
			} else if (opcode == 13) {
				this.modelId = buffer.readUnsignedByte(-1824418119) * -30851343;
			} else if (14 == opcode) {
				this.groupId = buffer.readUnsignedByte(-183176558) * 1170274629;
			} else if (opcode == 15) {
				this.priority = buffer.readUnsignedByte(492919728) * 1338959679;
			}
		}
	}

	/**
	 * Same opcode format and field effects as decodeTables, including the terminator's default
	 * fill.
	 */
	void decodeCounts(PacketBuffer buffer) {
		boolean hasValues = false;

		while (true) {
			int opcode = buffer.readUnsignedByte(381928057);
			if (0 == opcode) {
				if (!hasValues) {
					if (this.valueArray == null) {
						this.arraySize = 1071249012;
						this.valueArray = new int[4];
						this.valueKeys = new int[4];
					}

					for (int index = 0; index < this.valueArray.length; ++index) {
						this.valueArray[index] = 0;
						this.valueKeys[index] = index * 20;
					}
				}

				return;
			}

			if (opcode == 1) {
				if (this.valueArray == null) {
					this.arraySize = 1071249012;
					this.valueArray = new int[4];
					this.valueKeys = new int[4];
				}

				for (int index = 0; index < this.valueArray.length; ++index) {
					this.valueArray[index] = buffer.readSignedShort((byte) -105);
					this.valueKeys[index] = buffer.readSignedShort((byte) -125);
				}

				hasValues = true;
			} else if (2 == opcode) {
				this.ownerId = buffer.readBigSmartOrMinusOneChecked(-798933679) * 760732825;
			} else if (opcode == 3) {
				this.arraySize = buffer.readUnsignedByte(-1730773383) * -805929571;
				this.valueArray = new int[this.arraySize * -1376849739];
				this.valueKeys = new int[-1376849739 * this.arraySize];
			} else if (4 == opcode) {
				this.visible = false;
			} else if (5 == opcode) {
				this.minLevel = buffer.readMedium(265202720) * 1018632857;
			} else if (6 == opcode) {
				this.maxLevel = buffer.readMedium(265202720) * 118956491;
			} else if (7 == opcode) {
				this.tileFlags = new short[10][4];
				this.extraValues = new short[10][4][];

				for (int row = 0; row < 10; ++row) {
					for (int column = 0; column < 4; ++column) {
						int value = buffer.readUnsignedShort(-1098485667);
						if (value == 65535) {
							value = -1;
						}

						this.tileFlags[row][column] = (short) value;
						value = buffer.readUnsignedShort(-1614460885);
						this.extraValues[row][column] = new short[value];

						for (int entryIndex = 0; entryIndex < value; ++entryIndex) {
							int entry = buffer.readUnsignedShort(1259927237);
							if (entry == '\uffff') {
								entry = -1;
							}

							this.extraValues[row][column][entryIndex] = (short) entry;
						}
					}
				}
			} else if (8 == opcode) {
				this.solid = false;
			} else if (opcode == 9) {
				this.scale = buffer.readUnsignedByte(-229595122) * 215266361;
			} else if (opcode == 10) {
				this.animated = false;
			} else if (opcode == 11) {
				this.rotation = buffer.readUnsignedByte(-1663913475) * -1109387599;
			} else if (opcode == 12) {
				this.width = buffer.readUnsignedShort(-1388885169) * -482792535;
				this.height = buffer.readUnsignedShort(294088788) * -1110468581;
			} else if (opcode == 13) {
				this.modelId = buffer.readUnsignedByte(1925259145) * -30851343;
			} else if (14 == opcode) {
				this.groupId = buffer.readUnsignedByte(1803949223) * 1170274629;
			} else if (opcode == 15) {
				this.priority = buffer.readUnsignedByte(-1710766327) * 1338959679;
			}
		}
	}

	/**
	 * The terminator branch returns early when hasValues is set, which gives the same result as
	 * the nested test in the other decoders.
	 */
	void decodeHeader(PacketBuffer buffer) {
		boolean hasValues = false;

		while (true) {
			int opcode = buffer.readUnsignedByte(2098644852);
			if (0 == opcode) {
				if (hasValues) {
					return;
				}

				if (this.valueArray == null) {
					this.arraySize = 1071249012;
					this.valueArray = new int[4];
					this.valueKeys = new int[4];
				}

				for (int index = 0; index < this.valueArray.length; ++index) {
					this.valueArray[index] = 0;
					this.valueKeys[index] = index * 20;
				}

				return;
			}

			if (opcode == 1) {
				if (this.valueArray == null) {
					this.arraySize = 1071249012;
					this.valueArray = new int[4];
					this.valueKeys = new int[4];
				}

				for (int index = 0; index < this.valueArray.length; ++index) {
					this.valueArray[index] = buffer.readSignedShort((byte) -66);
					this.valueKeys[index] = buffer.readSignedShort((byte) -53);
				}

				hasValues = true;
			} else if (2 == opcode) {
				this.ownerId = buffer.readBigSmartOrMinusOneChecked(-1904317493) * 760732825;
			} else if (opcode == 3) {
				this.arraySize = buffer.readUnsignedByte(309851178) * -805929571;
				this.valueArray = new int[this.arraySize * -1376849739];
				this.valueKeys = new int[-1376849739 * this.arraySize];
			} else if (4 == opcode) {
				this.visible = false;
			} else if (5 == opcode) {
				this.minLevel = buffer.readMedium(265202720) * 1018632857;
			} else if (6 == opcode) {
				this.maxLevel = buffer.readMedium(265202720) * 118956491;
			} else if (7 == opcode) {
				this.tileFlags = new short[10][4];
				this.extraValues = new short[10][4][];

				for (int row = 0; row < 10; ++row) {
					for (int column = 0; column < 4; ++column) {
						int value = buffer.readUnsignedShort(-833163311);
						if (value == 65535) {
							value = -1;
						}

						this.tileFlags[row][column] = (short) value;
						value = buffer.readUnsignedShort(-2119100463);
						this.extraValues[row][column] = new short[value];

						for (int entryIndex = 0; entryIndex < value; ++entryIndex) {
							int entry = buffer.readUnsignedShort(-99279576);
							if (entry == '\uffff') {
								entry = -1;
							}

							this.extraValues[row][column][entryIndex] = (short) entry;
						}
					}
				}
			} else if (8 == opcode) {
				this.solid = false;
			} else if (opcode == 9) {
				this.scale = buffer.readUnsignedByte(31516155) * 215266361;
			} else if (opcode == 10) {
				this.animated = false;
			} else if (opcode == 11) {
				this.rotation = buffer.readUnsignedByte(1622348429) * -1109387599;
			} else if (opcode == 12) {
				this.width = buffer.readUnsignedShort(-294280467) * -482792535;
				this.height = buffer.readUnsignedShort(851590753) * -1110468581;
			} else if (opcode == 13) {
				this.modelId = buffer.readUnsignedByte(1485041550) * -30851343;
			} else if (14 == opcode) {
				this.groupId = buffer.readUnsignedByte(2068011886) * 1170274629;
			} else if (opcode == 15) {
				this.priority = buffer.readUnsignedByte(1568911672) * 1338959679;
			}
		}
	}

	/**
	 * Same opcode format as the other decoders; fields are only changed for opcodes present in the
	 * stream, so earlier contents otherwise persist.
	 */
	void decodeAttributes(PacketBuffer buffer) {
		boolean hasValues = false;

		while (true) {
			int opcode = buffer.readUnsignedByte(-1027574224);
			if (0 == opcode) {
				if (hasValues == false) {
					if (this.valueArray == null) {
						this.arraySize = 1071249012;
						this.valueArray = new int[4];
						this.valueKeys = new int[4];
					}

					for (int index = 0; index < this.valueArray.length; ++index) {
						this.valueArray[index] = 0;
						this.valueKeys[index] = index * 20;
					}
				}

				return;
			}

			if (opcode == 1) {
				if (null == this.valueArray) {
					this.arraySize = 1071249012;
					this.valueArray = new int[4];
					this.valueKeys = new int[4];
				}

				for (int index = 0; index < this.valueArray.length; ++index) {
					this.valueArray[index] = buffer.readSignedShort((byte) -49);
					this.valueKeys[index] = buffer.readSignedShort((byte) -109);
				}

				hasValues = true;
			} else if (2 == opcode) {
				this.ownerId = buffer.readBigSmartOrMinusOneChecked(494093895) * 760732825;
			} else if (opcode == 3) {
				this.arraySize = buffer.readUnsignedByte(378781913) * -805929571;
				this.valueArray = new int[this.arraySize * -1376849739];
				this.valueKeys = new int[-1376849739 * this.arraySize];
			} else if (4 == opcode) {
				this.visible = false;
			} else if (5 == opcode) {
				this.minLevel = buffer.readMedium(265202720) * 1018632857;
			} else if (6 == opcode) {
				this.maxLevel = buffer.readMedium(265202720) * 118956491;
			} else if (7 == opcode) {
				this.tileFlags = new short[10][4];
				this.extraValues = new short[10][4][];

				for (int row = 0; row < 10; ++row) {
					for (int column = 0; column < 4; ++column) {
						int value = buffer.readUnsignedShort(1516595154);
						if (value == 65535) {
							value = -1;
						}

						this.tileFlags[row][column] = (short) value;
						value = buffer.readUnsignedShort(-1312470487);
						this.extraValues[row][column] = new short[value];

						for (int entryIndex = 0; entryIndex < value; ++entryIndex) {
							int entry = buffer.readUnsignedShort(-769373261);
							if (entry == '\uffff') {
								entry = -1;
							}

							this.extraValues[row][column][entryIndex] = (short) entry;
						}
					}
				}
			} else if (8 == opcode) {
				this.solid = false;
			} else if (opcode == 9) {
				this.scale = buffer.readUnsignedByte(-1668050444) * 215266361;
			} else if (opcode == 10) {
				this.animated = false;
			} else if (opcode == 11) {
				this.rotation = buffer.readUnsignedByte(-1408919246) * -1109387599;
			} else if (opcode == 12) {
				this.width = buffer.readUnsignedShort(-1920910373) * -482792535;
				this.height = buffer.readUnsignedShort(339937882) * -1110468581;
			} else if (opcode == 13) {
				this.modelId = buffer.readUnsignedByte(-734427106) * -30851343;
			} else if (14 == opcode) {
				this.groupId = buffer.readUnsignedByte(407004915) * 1170274629;
			} else if (opcode == 15) {
				this.priority = buffer.readUnsignedByte(2084214765) * 1338959679;
			}
		}
	}

	/**
	 * Sets objectType to a fixed value, clears modelHolder and takes varpId from the script's int
	 * stack. CollisionGrid.setDisplayMode runs only when the scaled hashSeed equals -1 and entries
	 * is not read-only.
	 */
	static final void resetEntityState(Context context, ScriptEntryList entries, ScriptState state, int guard) {
		try {
			context.objectType = -838066354;
			context.modelHolder = null;
			// stackTop is reassigned inside the index expression, so the read uses the adjusted
			// position and the change to stackTop persists after the call.
			context.varpId = state.intStack[(state.stackTop -= -1447397981) * -2092276213] * 1016153145;
			if (777757841 * context.hashSeed == -1) {
				if (guard >= 882294703) {
					while (true) {
					}
				}

				if (!entries.readOnly) {
					if (guard >= 882294703) {
						while (true) {
						}
					}

					CollisionGrid.setDisplayMode(-1357486961 * context.id, (byte) 120);
				}
			}
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, new StringBuilder().append("qk.ho(").append(')').toString());
		}

	}

	/**
	 * A missing subInterfaces entry leaves everything unchanged; updateLinkedChildren runs only
	 * for a node whose scaled originY equals 3.
	 */
	static final void processWidgetStack(ScriptState state, int guard) {
		try {
			state.stackTop -= -1447397981;
			int id = state.intStack[state.stackTop * -2092276213];
			ClientUtils node = (ClientUtils) client.subInterfaces.get(id);
			if (node != null) {
				if (guard <= 999050169) {
					while (true) {
					}
				}

				if (3 == node.originY * 1431741745) {
					NodeList.updateLinkedChildren(node, true, true, -1322860160);
				}
			}
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, new StringBuilder().append("qk.sc(").append(')').toString());
		}

	}

	static final void add(ScriptState state, byte guard) {
		try {
			// Both operands are read relative to this one adjusted stackTop, id at the derived
			// slot and character in the slot after it, before stackTop is adjusted again for the
			// write.
			state.stackTop -= 1400171334;
			int id = state.intStack[state.stackTop * -2092276213];
			int character = state.intStack[1 + -2092276213 * state.stackTop];
			// A character of -1 yields -1 directly, so no loader fetch or charIndex lookup happens
			// for that input.
			if (-1 == character) {
				if (guard == 2) {
					throw new IllegalStateException();
				}

				state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = -1;
			} else {
				// fetchChecked runs before charIndex, and a runtime failure in either is rethrown
				// through ErrorWrapper.wrap with this method's label.
				state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = TileOrientation.loader.fetchChecked(id, (byte) -111).charIndex((char) character, (byte) 58);
			}
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, new StringBuilder().append("qk.add(").append(')').toString());
		}

	}

	/**
	 * Writes client.rootInterface, scaled by a constant, into the slot just below the adjusted
	 * stackTop; nothing is read from the stack.
	 */
	static final void pushClientValue(ScriptState state, int guard) {
		try {
			state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = -1198399587 * client.rootInterface;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, new StringBuilder().append("qk.alv(").append(')').toString());
		}
	}

	static byte[] readFile(File file, int length, int guard) {
		try {
			try {
				// A negative length throws NegativeArraySizeException here, which is rethrown
				// through ErrorWrapper.wrap. An IOException instead yields null, so callers must
				// check for null.
				byte[] data = new byte[length];
				// The array is allocated at the full requested length before readInto is called
				// with that same length.
				FileHelper.readInto(file, data, length, -1764024026);
				return data;
			} catch (IOException ex) {
				return null;
			}
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, new StringBuilder().append("qk.t(").append(')').toString());
		}
	}

	/**
	 * Holding the modelCache monitor during countUnflagged keeps out other code that synchronizes
	 * on the same object; returning inside the block releases the monitor on exit.
	 */
	public static int sharedCount(int guard) {
		try {
			int count;
			synchronized (ModelHelper.modelCache) {
				count = ModelHelper.modelCache.countUnflagged(785033585);
				return count;
			}
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, new StringBuilder().append("qk.q(").append(')').toString());
		}
	}
}
