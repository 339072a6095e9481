/*
 * Decodes a config record from a PacketBuffer into this object's public fields, and also holds
 * static script and cache-file helpers. decodeAll and decodeOpcodes read one unsigned byte at a
 * time as an opcode and stop at 0. Every other opcode goes to decodeOpcode, which reads that
 * opcode's payload and stores most values multiplied by a per-field constant. decodeField and
 * decodeLegacy carry the same table without the guard argument. Fields that no opcode in the
 * record touches keep the defaults set by the constructor, and opcode 8 copies baseValue into the
 * shared settings page cache instead of reading bytes.
 */
package unnamed;

import java.io.File;
import java.io.RandomAccessFile;

public class ConfigDecoder2 {
	
	/**
	 * Page cache whose pageCount is overwritten whenever opcode 8 is decoded.
	 */
	PageCache settings;
	
	public int nameHash;
	
	public int animation;
	public boolean visible;
	public int textureId;
	
	public int scale;
	public boolean clipped;
	public boolean transparent;
	
	static final int CONFIG_ID = 1190717;
	/**
	 * Read by opcode 8 and by finalizeBits; nothing in this class assigns it.
	 */
	int baseValue;
	
	public int height;
	public int modelOffset;
	public int contourHeight;
	
	public int clipX;
	public int sceneId;
	
	public int mapIcon;
	public int colour;
	
	public static StorageBackend archive;
	
	static Sprite[] widgets;
	
	/**
	 * Applies one opcode's payload to the matching field. Opcodes 1, 7 and 13 read a medium; 2,
	 * 11, 14, 16 and 21 read one unsigned byte; 3, 9, 20 and 22 read an unsigned short; 5, 8, 10
	 * and 12 read nothing. An unlisted opcode reads no bytes and changes nothing, so the stream
	 * position stays where it was.
	 */
	void decodeField(PacketBuffer payload, int opcode) {
		if (1 == opcode) {
			colour = NumericDefinition.toRgbOrDefault(payload.readMedium(265202720), -2145063312) * -1037857405;
		} else if (2 == opcode) {
			height = payload.readUnsignedByte(-1843049555) * 1077496091;
		} else if (3 == opcode) {
			height = payload.readUnsignedShort(1572468301) * 1077496091;
			// Tests the scaled height against 65535 and, on a match, sets height back to the same
			// value the constructor gives it.
			if (65535 == -234690285 * height) {
				height = -1077496091;
			}
		} else if (opcode == 5) {
			visible = false;
		} else if (7 == opcode) {
			nameHash = NumericDefinition.toRgbOrDefault(payload.readMedium(265202720), -2138828794) * 674589823;
		} else if (opcode == 8) {
			settings.pageCount = -89759023 * baseValue;
		} else if (9 == opcode) {
			// The short is shifted left two bits before scaling, so a raw 100 becomes 400.
			scale = (payload.readUnsignedShort(1956491239) << 2) * 466639545;
		} else if (opcode == 10) {
			clipped = false;
		} else if (opcode == 11) {
			animation = payload.readUnsignedByte(1655916369) * -326217971;
		} else if (opcode == 12) {
			transparent = true;
		} else if (opcode == 13) {
			textureId = payload.readMedium(265202720) * -620964969;
		} else if (opcode == 14) {
			// The byte is shifted left two bits before scaling, so a raw 3 becomes 12.
			modelOffset = (payload.readUnsignedByte(1675871352) << 2) * -290000097;
		} else if (16 == opcode) {
			contourHeight = payload.readUnsignedByte(337627710) * 1830526741;
		} else if (opcode == 20) {
			clipX = payload.readUnsignedShort(978013038) * 302333423;
		} else if (opcode == 21) {
			sceneId = payload.readUnsignedByte(383658789) * 1450140587;
		} else if (22 == opcode) {
			mapIcon = payload.readUnsignedShort(1054877655) * 1582277867;
		}
	}
	
	/**
	 * Reads opcodes until a 0 byte, which is consumed. If the buffer runs out before the 0, the
	 * RuntimeException thrown by the PacketBuffer read is rewrapped with this method's tag.
	 */
	void decodeAll(PacketBuffer payload, short dummy) {
		try {
			for (; ; ) {
				int opcode = payload.readUnsignedByte(-2068103176);
				if (opcode == 0)
					break;
				// The guard argument 1636910194 is above 1364323675, so none of decodeOpcode's
				// guard branches fire from this loop.
				decodeOpcode(payload, opcode, 1636910194);
			}
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "pc.v(" + ')');
		}
	}
	
	/**
	 * Shifts the scaled animation value left eight bits, ORs in the scaled baseValue and stores
	 * the result scaled back. Running it before decoding lets a later opcode 11 overwrite the
	 * combined value.
	 */
	void finalizeBits(int dummy) {
		try {
			animation = -326217971 * (-768665659 * animation << 8 | 1294626985 * baseValue);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "pc.f(" + ')');
		}
	}
	
	/**
	 * Same opcode table and reads as decodeField, differing only in the extra arguments passed to
	 * the reader and colour calls.
	 */
	void decodeLegacy(PacketBuffer payload, int opcode) {
		if (1 == opcode) {
			colour = NumericDefinition.toRgbOrDefault(payload.readMedium(265202720), -2141392154) * -1037857405;
		} else if (2 == opcode) {
			height = payload.readUnsignedByte(1828064857) * 1077496091;
		} else if (3 == opcode) {
			height = payload.readUnsignedShort(404851873) * 1077496091;
			if (65535 == -234690285 * height) {
				height = -1077496091;
			}
		} else if (opcode == 5) {
			visible = false;
		} else if (7 == opcode) {
			nameHash = NumericDefinition.toRgbOrDefault(payload.readMedium(265202720), -2140573815) * 674589823;
		} else if (opcode == 8) {
			settings.pageCount = -89759023 * baseValue;
		} else if (9 == opcode) {
			scale = (payload.readUnsignedShort(-2083617140) << 2) * 466639545;
		} else if (opcode == 10) {
			clipped = false;
		} else if (opcode == 11) {
			animation = payload.readUnsignedByte(-733610341) * -326217971;
		} else if (opcode == 12) {
			transparent = true;
		} else if (opcode == 13) {
			textureId = payload.readMedium(265202720) * -620964969;
		} else if (opcode == 14) {
			modelOffset = (payload.readUnsignedByte(62796144) << 2) * -290000097;
		} else if (16 == opcode) {
			contourHeight = payload.readUnsignedByte(365922869) * 1830526741;
		} else if (opcode == 20) {
			clipX = payload.readUnsignedShort(-1002270861) * 302333423;
		} else if (opcode == 21) {
			sceneId = payload.readUnsignedByte(-1358785107) * 1450140587;
		} else if (22 == opcode) {
			mapIcon = payload.readUnsignedShort(-1918177301) * 1582277867;
		}
	}
	
	/**
	 * Same loop as decodeAll without the exception wrapping; its guard argument 2004614005 also
	 * clears decodeOpcode's threshold.
	 */
	void decodeOpcodes(PacketBuffer payload) {
		for (; ; ) {
			int opcode = payload.readUnsignedByte(2061109390);
			if (opcode == 0)
				break;
			decodeOpcode(payload, opcode, 2004614005);
		}
	}
	
	/**
	 * Sets the defaults that survive for any field a record omits: visible and clipped start true,
	 * transparent starts false, and height starts at the same value that opcode 3 resets it to.
	 */
	ConfigDecoder2() {
		try {
			colour = 0;
			height = -1077496091;
			visible = true;
			nameHash = -674589823;
			scale = -1598721536;
			clipped = true;
			animation = 1685223528;
			transparent = false;
			textureId = -2040084485;
			modelOffset = -1380137024;
			contourHeight = -1367116309;
			clipX = 1867136465;
			sceneId = 0;
			mapIcon = -1813431616;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "pc.<init>(" + ')');
		}
	}
	
	/**
	 * Opcode dispatch used by both read loops. check must exceed 1364323675 for the guarded
	 * opcodes to take effect, while opcodes 7 and 11 are applied regardless of check. Every
	 * RuntimeException, including one from a short read, is rewrapped with this method's tag.
	 */
	void decodeOpcode(PacketBuffer payload, int i, int check) {
		try {
			if (1 == i) {
				if (check <= 1364323675)
					throw new IllegalStateException();
				colour = NumericDefinition.toRgbOrDefault(payload.readMedium(265202720), -2146784886) * -1037857405;
			} else if (2 == i) {
				if (check <= 1364323675)
					while (true) {
					}
				height = payload.readUnsignedByte(-26794286) * 1077496091;
			} else if (3 == i) {
				if (check <= 1364323675)
					throw new IllegalStateException();
				height = payload.readUnsignedShort(1190165695) * 1077496091;
				if (65535 == -234690285 * height) {
					if (check <= 1364323675)
						throw new IllegalStateException();
					height = -1077496091;
				}
			} else if (i == 5) {
				if (check <= 1364323675)
					while (true) {
					}
				visible = false;
			} else if (7 == i) {
				nameHash = NumericDefinition.toRgbOrDefault(payload.readMedium(265202720), -2145695997) * 674589823;
			} else if (i == 8) {
				if (check <= 1364323675)
					return;
				settings.pageCount = -89759023 * baseValue;
			} else if (9 == i) {
				if (check <= 1364323675)
					throw new IllegalStateException();
				scale = (payload.readUnsignedShort(619172613) << 2) * 466639545;
			} else if (i == 10) {
				if (check <= 1364323675)
					throw new IllegalStateException();
				clipped = false;
			} else if (i == 11) {
				animation = payload.readUnsignedByte(-106376969) * -326217971;
			} else if (i == 12) {
				if (check <= 1364323675)
					while (true) {
					}
				transparent = true;
			} else if (i == 13) {
				if (check <= 1364323675)
					throw new IllegalStateException();
				textureId = payload.readMedium(265202720) * -620964969;
			} else if (i == 14) {
				if (check <= 1364323675)
					return;
				modelOffset = (payload.readUnsignedByte(-1821140753) << 2) * -290000097;
			} else if (16 == i) {
				if (check <= 1364323675)
					while (true) {
					}
				contourHeight = payload.readUnsignedByte(1578280742) * 1830526741;
			} else if (i == 20) {
				if (check <= 1364323675)
					throw new IllegalStateException();
				clipX = payload.readUnsignedShort(-1314681487) * 302333423;
			} else if (i == 21) {
				if (check <= 1364323675)
					while (true) {
					}
				sceneId = payload.readUnsignedByte(-829056708) * 1450140587;
			} else if (22 == i) {
				if (check <= 1364323675)
					while (true) {
					}
				mapIcon = payload.readUnsignedShort(-2113326845) * 1582277867;
			}
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "pc.t(" + ')');
		}
	}
	
	/**
	 * Returns -1 for the single input 16711935 and otherwise the result of Utils.rgbToHsl, so that
	 * one input is never converted.
	 */
	static int toColourIndex(int i) {
		if (i == 16711935)
			return -1;
		return Utils.rgbToHsl(i, -1582867450);
	}
	
	/**
	 * Lowers stackTop by a fixed step, then reads two adjacent int slots from the new scaled top.
	 * The first is passed as the key to IntHashTable.updateEntry, and the second is wrapped in a
	 * ClientUtils together with the constant 3.
	 */
	static final void openOverlay(ScriptState script, short dummy) {
		try {
			script.stackTop -= 1400171334;
			int trigger = script.intStack[-2092276213 * script.stackTop];
			int subId = script.intStack[script.stackTop * -2092276213 + 1];
			IntHashTable.updateEntry(trigger, new ClientUtils(subId, 3), null, true, (short) 255);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "pc.sy(" + ')');
		}
	}
	
	static final void invokeEvent(ScriptState script, byte check) {
		try {
			// Lowers stackTop by a fixed step so that the five slots read below start at the new
			// scaled top.
			script.stackTop -= 1352944687;
			// Passes five consecutive int-stack slots to EffectManager.queueProjectile in stack order.
			EffectManager.queueProjectile(script.intStack[-2092276213 * script.stackTop], script.intStack[1 + -2092276213 * script.stackTop], script.intStack[2 + -2092276213 * script.stackTop], script.intStack[script.stackTop * -2092276213 + 3], script.intStack[script.stackTop * -2092276213 + 4]);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "pc.tt(" + ')');
		}
	}
	
	/**
	 * Adjusts stackTop first, then stores the displayFlags value in the slot one below the new
	 * scaled top.
	 */
	static final void pushSettingFlag(ScriptState script, byte check) {
		try {
			script.intStack[(script.stackTop -= 1447397981) * -2092276213 - 1] = ScaleMode.sharedCache.displayFlags.getValue((byte) 16);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "pc.akl(" + ')');
		}
	}
	
	/**
	 * Forwards refresh unchanged to NodeIterator2.resizeInterface, together with the scaled root
	 * interface id and two scaled shared counts.
	 */
	static final void applyDisplayMode(boolean refresh, byte dummy) {
		try {
			NodeIterator2.resizeInterface(client.rootInterface * -1198399587, -398703515 * SocketProvider.retryCount, 601409637 * ByteArrayHolder.sharedCount, refresh, 678680832);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "pc.ka(" + ')');
		}
	}
	
	/**
	 * Reads a value and then a one-based index from the int stack, and writes the value into the
	 * context's model holder. For a check below -2118262014, the scaled objectType must be 6 or 2.
	 * The holder is created on first use, and its hash is refreshed with the current packed
	 * timestamp on every call. Any rejected case ends in a RuntimeException rewrapped with this
	 * method's tag.
	 */
	static final void applyModelState(Context context, ScriptState script, int check) {
		try {
			int value = script.intStack[(script.stackTop -= -1447397981) * -2092276213];
			// The stack holds a one-based index, so subtracting 1 turns 3 into slot 2. A 0 becomes
			// -1, which the bounds tests below reject.
			int index = script.intStack[(script.stackTop -= -1447397981) * -2092276213] - 1;
			// layer stays equal to index when the model has no faceLayers table.
			int layer = index;
			if (-391317435 * context.objectType != 6) {
				if (check >= -2118262014)
					throw new IllegalStateException();
				if (2 != context.objectType * -391317435) {
					if (check >= -2118262014)
						throw new IllegalStateException();
					throw new RuntimeException("");
				}
			}
			ModelDefinition model = ModelLoader3.loader.loadEntry(context.varpId * -808621559, (byte) 69);
			if (null == context.modelHolder) {
				if (check >= -2118262014)
					while (true) {
					}
				// The boolean records whether the object type is 6; the only other accepted type
				// is 2.
				context.modelHolder = new ModelData(model, 6 == context.objectType * -391317435);
			}
			context.modelHolder.hash = Clock2.packedTimestamp((short) 14402) * -5659545105870924595L;
			lookup:
			{
				// When faceLayers exists, the index must fall inside it and is mapped through it;
				// an out-of-range index throws instead of falling back. The labeled break skips
				// that throw.
				if (null != model.faceLayers) {
					if (check >= -2118262014)
						while (true) {
						}
					if (index >= 0) {
						if (check >= -2118262014)
							throw new IllegalStateException();
						if (index < model.faceLayers.length) {
							layer = model.faceLayers[index];
							break lookup;
						}
						if (check >= -2118262014)
							while (true) {
							}
					}
					throw new RuntimeException("");
				}
			}
			// The final layer must be a valid index into texCoordsB. The value is narrowed to
			// short, so 70000 is stored as 4464, and ActorUpdater.invalidate is then called on the
			// context.
			if (null != model.texCoordsB) {
				if (check >= -2118262014)
					return;
				if (layer >= 0) {
					if (check >= -2118262014)
						while (true) {
						}
					if (layer < model.texCoordsB.length) {
						context.modelHolder.shortValues[layer] = (short) value;
						ActorUpdater.invalidate(context, (byte) -11);
						return;
					}
					if (check >= -2118262014)
						throw new IllegalStateException();
				}
			}
			// Reached when texCoordsB is null or the layer lies outside its range.
			throw new RuntimeException("");
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "pc.qj(" + ')');
		}
	}
	
	/**
	 * Returns the File for a name under FileCache.cacheDir, remembered in FileCache.fileCache, and
	 * requires FileCache.ready to be true. A name is cached only after its file has been opened
	 * read-write and its first byte read and written back. A missing parent directory or an I/O
	 * failure therefore throws and leaves nothing cached.
	 */
	static File resolveCacheFile(String name, int check) {
		try {
			if (!FileCache.ready) {
				throw new RuntimeException("");
			} else {
				File file = (File) FileCache.fileCache.get(name);
				if (file != null) {
					if (check == -329080535)
						throw new IllegalStateException();
					return file;
				} else {
					File parent = new File(FileCache.cacheDir, name);
					RandomAccessFile file2 = null;
					try {
						if (!new File(parent.getParent()).exists())
							throw new RuntimeException("");
						// Mode "rw" creates the file when it is absent; the read and the rewrite
						// of byte 0 both go through this one handle.
						file2 = new RandomAccessFile(parent, "rw");
						int read = file2.read();
						file2.seek(0L);
						file2.write(read);
						file2.seek(0L);
						file2.close();
						FileCache.fileCache.put(name, parent);
						return parent;
					} catch (Exception ex) {
						try {
							if (file2 != null) {
								if (check == -329080535)
									throw new IllegalStateException();
								file2.close();
								file2 = null;
							}
						} catch (Exception ignored) {
						}
						throw new RuntimeException();
					}
				}
			}
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "pc.t(" + ')');
		}
	}
}
