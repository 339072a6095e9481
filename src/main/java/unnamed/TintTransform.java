/*
 * A one-input texture operation that tints rows of RGB values. Each row method asks fallbackBuffer
 * for the output arrays. If missed is false those rows are returned as they are; otherwise input 0
 * is sampled for the same row and every pixel is written in place. Grey input pixels, with all
 * three channels equal, are scaled by the tint in 12-bit fixed point; any other pixel is replaced
 * by the flat tint colour. The tint components come from opcodes 0 to 2 in three identical
 * decoders. Two static helpers are also present: one queues a FlagSlot, and one parses a list of
 * reflection lookups into a ReflectionTable.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class TintTransform extends TextureOperation {

	/**
	 * Held scaled: every read multiplies the field by the number in its trailing comment, and each
	 * decoder stores the value read multiplied by a matching factor.
	 */
	int tintRed; // -177924137
	int tintGreen; // 793188369
	int tintBlue; // -631661855
	/**
	 * The >> 12 used in the row methods divides by this value, since 2 to the 12th is 4096.
	 */
	static final int FIXED_POINT_ONE = 4096;

	@Override
	int[][] fetchRows(int row, int guard) {
		try {
			// A missed flag of false means these rows are already filled; true means they must be
			// computed here and are returned filled.
			int[][] output = fallbackBuffer.getRows(row, 598980384);
			if (!fallbackBuffer.missed) {
				return output;
			} else {
				// The input rows come back as three arrays, read in the order red, green, blue.
				int[][] input = this.sampleQuad(0, row, 1554919918);
				int[] inputRed = input[0];
				int[] inputGreen = input[1];
				int[] inputBlue = input[2];
				int[] outputRed = output[0];
				int[] outputGreen = output[1];
				int[] outputBlue = output[2];

				// The pixel count comes from TrigTables.lSize, so every input and output array
				// must be at least that long.
				for (int pixel = 0; pixel < TrigTables.lSize * -645957043; ++pixel) {
					int red = inputRed[pixel];
					int blue = inputBlue[pixel];
					int green = inputGreen[pixel];
					// grey pixels are scaled by the tint, all others take the plain tint colour
					if (blue == red) {
						if (guard != -2092276213) {
							while (true) {}
						}
						if (blue == green) {
							// The three input channels are equal here, so it does not matter which
							// input variable feeds which output. Example: an input of 2048 with a
							// decoded tint of 2048 gives 2048 * 2048 >> 12 = 1024, and a tint of
							// 4096 leaves the value unchanged.
							outputRed[pixel] = red * this.tintRed * -177924137 >> 12;
							outputGreen[pixel] = blue * this.tintGreen * 793188369 >> 12;
							outputBlue[pixel] = green * this.tintBlue * -631661855 >> 12;
							continue;
						}
					}
					// Coloured pixels ignore the input and take the decoded tint as a flat colour.
					outputRed[pixel] = this.tintRed * -177924137;
					outputGreen[pixel] = this.tintGreen * 793188369;
					outputBlue[pixel] = this.tintBlue * -631661855;
				}

				return output;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aiz.a(" + ')');
		}
	}

	/**
	 * Same per-pixel tint as fetchRows, with no guard argument.
	 */
	@Override
	int[][] getTexels(int row) {
		int[][] output = fallbackBuffer.getRows(row, 598980384);
		if (!fallbackBuffer.missed) {
			return output;
		} else {
			int[][] input = this.sampleQuad(0, row, 1150753111);
			int[] inputRed = input[0];
			int[] inputGreen = input[1];
			int[] inputBlue = input[2];
			int[] outputRed = output[0];
			int[] outputGreen = output[1];
			int[] outputBlue = output[2];

			for (int pixel = 0; pixel < TrigTables.lSize * -645957043; ++pixel) {
				int red = inputRed[pixel];
				int blue = inputBlue[pixel];
				int green = inputGreen[pixel];
				if (blue == red && blue == green) {
					outputRed[pixel] = red * this.tintRed * -177924137 >> 12;
					outputGreen[pixel] = blue * this.tintGreen * 793188369 >> 12;
					outputBlue[pixel] = green * this.tintBlue * -631661855 >> 12;
				} else {
					outputRed[pixel] = this.tintRed * -177924137;
					outputGreen[pixel] = this.tintGreen * 793188369;
					outputBlue[pixel] = this.tintBlue * -631661855;
				}
			}

			return output;
		}
	}

	/**
	 * Each opcode 0, 1 or 2 reads an unsigned short (0 to 65535) into red, green or blue; any
	 * other opcode reads nothing and leaves the tint unchanged.
	 */
	@Override
	void readChild(int opcode, PacketBuffer buffer, int guard) {
		try {
			switch (opcode) {
			case 0:
				this.tintRed = buffer.readUnsignedShort(-436760281) * 1528876007;
				break;
			case 1:
				this.tintGreen = buffer.readUnsignedShort(1556727470) * -1987782415;
				break;
			case 2:
				this.tintBlue = buffer.readUnsignedShort(75589611) * 38086945;
				break;
			default:
				return;
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aiz.q(" + ')');
		}
	}

	/**
	 * Identical decoding to readChild.
	 */
	@Override
	void readBody(int opcode, PacketBuffer buffer) {
		switch (opcode) {
		case 0:
			this.tintRed = buffer.readUnsignedShort(1580720287) * 1528876007;
			break;
		case 1:
			this.tintGreen = buffer.readUnsignedShort(-245457070) * -1987782415;
			break;
		case 2:
			this.tintBlue = buffer.readUnsignedShort(269028398) * 38086945;
			break;
		default:
			return;
		}
	}

	/**
	 * The defaults are assigned already scaled, matching the factors the row methods apply on
	 * every read.
	 */
	public TintTransform() {
		super(1, false);

		try {
			this.tintRed = 213807104;
			this.tintGreen = 1301221376;
			this.tintBlue = 1385304064;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aiz.<init>(" + ')');
		}
	}

	/**
	 * Identical decoding to readChild.
	 */
	@Override
	void readHeader(int opcode, PacketBuffer buffer) {
		switch (opcode) {
		case 0:
			this.tintRed = buffer.readUnsignedShort(1900368631) * 1528876007;
			break;
		case 1:
			this.tintGreen = buffer.readUnsignedShort(2127330365) * -1987782415;
			break;
		case 2:
			this.tintBlue = buffer.readUnsignedShort(1098256234) * 38086945;
			break;
		default:
			return;
		}
	}

	@Override
	int[][] fetchBlock(int row) {
		int[][] output = fallbackBuffer.getRows(row, 598980384);
		if (!fallbackBuffer.missed) {
			return output;
		} else {
			int[][] input = this.sampleQuad(0, row, 1345817322);
			int[] inputRed = input[0];
			int[] inputGreen = input[1];
			int[] inputBlue = input[2];
			int[] outputRed = output[0];
			int[] outputGreen = output[1];
			int[] outputBlue = output[2];


			for (int pixel = 0; pixel < TrigTables.lSize * -645957043; ++pixel) {
				int red = inputRed[pixel];
				int blue = inputBlue[pixel];
				int green = inputGreen[pixel];
				if (blue == red && blue == green) {
					outputRed[pixel] = red * this.tintRed * -177924137 >> 12;
					outputGreen[pixel] = blue * this.tintGreen * 793188369 >> 12;
					outputBlue[pixel] = green * this.tintBlue * -631661855 >> 12;
				} else {
					outputRed[pixel] = this.tintRed * -177924137;
					outputGreen[pixel] = this.tintGreen * 793188369;
					outputBlue[pixel] = this.tintBlue * -631661855;
				}
			}

			return output;
		}
	}

	@Override
	int[][] fetchCells(int row) {
		int[][] output = fallbackBuffer.getRows(row, 598980384);
		if (!fallbackBuffer.missed) {
			return output;
		} else {
			int[][] input = this.sampleQuad(0, row, 1944267978);
			int[] inputRed = input[0];
			int[] inputGreen = input[1];
			int[] inputBlue = input[2];
			int[] outputRed = output[0];
			int[] outputGreen = output[1];
			int[] outputBlue = output[2];

			for (int pixel = 0; pixel < TrigTables.lSize * -645957043; ++pixel) {
				int red = inputRed[pixel];
				int blue = inputBlue[pixel];
				int green = inputGreen[pixel];
				if (blue == red && blue == green) {
					outputRed[pixel] = red * this.tintRed * -177924137 >> 12;
					outputGreen[pixel] = blue * this.tintGreen * 793188369 >> 12;
					outputBlue[pixel] = green * this.tintBlue * -631661855 >> 12;
				} else {
					outputRed[pixel] = this.tintRed * -177924137;
					outputGreen[pixel] = this.tintGreen * 793188369;
					outputBlue[pixel] = this.tintBlue * -631661855;
				}
			}

			return output;
		}
	}

	public static void sendCommand(int id, byte guard) {
		try {
			// Fetches or creates the FlagSlot for id, using a fixed first argument, and queues it
			// through queueForRecycle.
			FlagSlot.lookupOrCreate(14, id).queueForRecycle(-742032000);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aiz.r(" + ')');
		}
	}

	/**
	 * Reads an entry count byte and an int cursor, then allocates parallel arrays with one slot
	 * per entry. Each entry is parsed by its type byte and recorded in keys, hashes, fields,
	 * methods or classData.
	 */
	public static void readReflectionTable(PacketBuffer buffer, int size, int guard) {
		try {
			ReflectionTable table = new ReflectionTable();
			table.size = buffer.readUnsignedByte(-1287958981) * -1418892029;
			table.cursor = buffer.readIntBE(-1206037134) * 1016180123;
			table.keys = new int[table.size * 1923245483];
			table.values = new int[table.size * 1923245483];
			table.fields = new Field[table.size * 1923245483];
			table.hashes = new int[table.size * 1923245483];
			table.methods = new Method[table.size * 1923245483];
			table.classData = new byte[table.size * 1923245483][][];

			for (int index = 0; index < table.size * 1923245483; ++index) {
				if (guard != 1340608972) {
					return;
				}

				// Each entry has its own try, so one failure does not stop the rest. The failure
				// is recorded in values as -1 (class not found), -2 (security), -3 (null pointer),
				// -4 (other Exception) or -5 (other Throwable); successful entries leave 0. The
				// catch order matters because SecurityException and NullPointerException are also
				// Exceptions.
				try {
					int type = buffer.readUnsignedByte(-677973989);
					int value = 0;
					String className;
					// types 0 to 2 look up a field, 3 and 4 a method
					if (0 == type || 1 == type || 2 == type) {
						className = buffer.readStringTerminated((short) 8306);
						String fieldName = buffer.readStringTerminated((short) 2303);
						// Only type 1 carries an extra int, kept in hashes; types 0 and 2 store 0
						// there.
						if (1 == type) {
							value = buffer.readIntBE(-250196062);
						}

						table.keys[index] = type;
						table.hashes[index] = value;
						Class owner = ClassLookup.resolveClass(className, (byte) -50);
						// A null class loader marks a bootstrap class in Java; such classes are
						// refused, and the entry is recorded as -2.
						if (owner.getClassLoader() == null) {
							throw new SecurityException();
						}

						// A missing field raises NoSuchFieldException, which falls through to the
						// Exception catch and is recorded as -4.
						table.fields[index] = ClassLookup.resolveClass(className, (byte) -36).getDeclaredField(fieldName);
					} else if (3 == type || 4 == type) {
						className = buffer.readStringTerminated((short) 20963);
						String methodName = buffer.readStringTerminated((short) 23475);
						int argCount = buffer.readUnsignedByte(-1635944215);
						String[] argTypeNames = new String[argCount];

						for (int arg = 0; arg < argCount; ++arg) {
							argTypeNames[arg] = buffer.readStringTerminated((short) 1406);
						}

						String returnTypeName = buffer.readStringTerminated((short) 12251);
						byte[][] argValues = new byte[argCount][];
						// Only type 3 carries argument bytes, each preceded by a big-endian
						// length; for type 4 the argCount slots stay null.
						if (3 == type) {
							for (int arg = 0; arg < argCount; ++arg) {
								int argLength = buffer.readIntBE(224260554);
								argValues[arg] = new byte[argLength];
								buffer.readBytesRange(argValues[arg], 0, argLength, 1783873745);
							}
						}

						table.keys[index] = type;
						Class[] argTypes = new Class[argCount];

						// Class lookups start only after all of this entry's bytes are read, so a
						// failed lookup still leaves the buffer at the start of the next entry.
						for (int arg = 0; arg < argCount; ++arg) {
							argTypes[arg] = ClassLookup.resolveClass(argTypeNames[arg], (byte) -43);
						}

						Class returnType = ClassLookup.resolveClass(returnTypeName, (byte) -78);
						Class ownerClass = ClassLookup.resolveClass(className, (byte) -69);
						if (ownerClass.getClassLoader() == null) {
							throw new SecurityException();
						}

						Method[] declared = ClassLookup.resolveClass(className, (byte) -109)
								.getDeclaredMethods();

						// A method matches on name, parameter count, identical parameter classes
						// in order, and return type. If several match, the last one wins; if none
						// matches, methods[index] stays null while values stays 0.
						for (int m = 0; m < declared.length; ++m) {
							Method method = declared[m];
							if (method.getName().equals(methodName)) {
								Class[] parameterTypes = method.getParameterTypes();
								if (argTypes.length == parameterTypes.length) {
									boolean matches = true;

									for (int i = 0; i < argTypes.length; ++i) {
										if (argTypes[i] != parameterTypes[i]) {
											matches = false;
											break;
										}
									}

									if (matches && returnType == method.getReturnType()) {
										table.methods[index] = method;
									}
								}
							}
						}

						table.classData[index] = argValues;
					}
				} catch (ClassNotFoundException e) {
					table.values[index] = -1;
				} catch (SecurityException e) {
					table.values[index] = -2;
				} catch (NullPointerException e) {
					table.values[index] = -3;
				} catch (Exception e) {
					table.values[index] = -4;
				} catch (Throwable e) {
					table.values[index] = -5;
				}
			}

			// The table is appended to the static requests list only after all entries are parsed.
			ReflectionTable.requests.linkLast(table, (byte) -30);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aiz.c(" + ')');
		}
	}
}
