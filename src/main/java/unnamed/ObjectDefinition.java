/*
 * Builds, caches and serves per-id definitions, and also hosts a few static helpers for client
 * scripts and networking. A lookup first asks the shared cache. On a miss it reads file id of
 * group 0 from the storage backend, decodes that file's opcode stream into a new instance and
 * computes the derived fields. Only then does it put the instance in the cache. Decoding must come
 * before derivation, because the derived values are read from decoded fields. The static helpers
 * pop operands from a script state's int stack into client camera and offset settings, queue
 * network requests when the game state matches, and turn a throwable into a one-line trace.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringReader;
import java.io.StringWriter;

/**
 * Instances are made only through the lookups below. On a cache miss, the object a lookup returns
 * is the same one it puts in the cache, so changing its public fields changes what later lookups
 * of that id get.
 */
public class ObjectDefinition {
	static final int MODE_RAW = 0;
	public static final int MODE_COMPRESSED = 1;
	public static final int NO_VALUE = -1;

	public int attributeMask;
	public int ambient;
	public int lightness;
	public int padding;
	/**
	 * Set only by opcode 18. When it is nonzero, computeDerived uses its four bytes as per-lane
	 * targets.
	 */
	public int recolorCount;
	public int[] colorIds;
	public int[] textures;
	public int[] models;
	public int[] animFrames;
	public boolean solid;
	
	/**
	 * Set only by opcode 6 together with vertexKeyY. computeDerived splits each of the two words
	 * into four byte lanes.
	 */
	int vertexKeyX;
	int vertexKeyY;
	
	public int sumWeight;
	public int gradientD;
	public boolean visible;
	public int modelLight;
	public boolean receiveShadows;
	public int widthBase;
	public int heightBase;
	public int minX;
	/**
	 * Set by opcode 7. In computeDerived it acts as a percentage scale: each lane divisor is sizeY
	 * times another field, divided by 100.
	 */
	public int sizeY;
	public int gradientA;
	public boolean interactive;
	public int maxBlend;
	public int blendMin;
	public int gradientE;
	public int tintA;
	/**
	 * Starts false. computeDerived and computeDerivedFast can set it to true, and nothing in this
	 * class sets it back to false.
	 */
	public boolean dirty;
	public int priority;
	public int gradientC;
	public int gradientB;
	public int wallType;
	public int gradientF;
	int gradientG;
	public short sizeX;
	public short scaleY;
	public short scaleZ;
	public short scaleX;
	public int shiftX;
	public int shiftY;
	public int shiftZ;
	public int bitsA;
	public boolean ghost;
	public int offsetX;
	public boolean pathable;
	int shadowH;
	int shadowG;
	int blendFactorA;
	public int moveTicks;

	public int ambientSize;
	public int offsetY;
	public int moveSpeed;
	public int offsetZ;
	public int tileSize;
	public boolean castShadows;
	public int minBrightness;
	public int maxBrightness;
	public int mapColour;
	public boolean hideOnMinimap;
	int fogDepth;
	public int decayBase;
	/**
	 * Shared by all four lookups, keyed by definition id, and emptied by the four clear methods.
	 */
	static NodeCache3 cache = new NodeCache3(64);
	/**
	 * The particle archive the definitions are read from (group 0, one file an id); ModelLoader2.initStatics
	 * sets it through ConfigRegistry.setSharedStorage.
	 */
	static StorageBackend definitions;

	public static final int TYPE_DEFAULT = 2;
	int fogStart;
	int shadeLevel;
	int animMin;
	int animMax;
	public int tintBaseTwo;

	/**
	 * Holds the values used when the archive has no file for an id, or when an opcode never
	 * overrides a field. Six flags start true (visible, castShadows, receiveShadows, solid,
	 * hideOnMinimap, interactive), and opcodes 24, 16, 26, 32 and 34 can clear them. pathable and
	 * ghost start false and are set by opcodes 30 and 33.
	 */
	ObjectDefinition() {
		try {
			priority = 0;
			attributeMask = 69987687;
			shadeLevel = 1262505908;
			fogDepth = 279794963;
			fogStart = -991899860;
			visible = true;
			animMin = 1059553996;
			animMax = -1882032012;
			wallType = -1950100117;
			ambientSize = 682784790;
			lightness = 92886630;
			padding = 0;
			castShadows = true;
			receiveShadows = true;
			minBrightness = -372665149;
			maxBrightness = 1089961471;
			tileSize = 0;
			solid = true;
			mapColour = -1340897665;
			pathable = false;
			hideOnMinimap = true;
			ghost = false;
			interactive = true;
			dirty = false;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ho.<init>(" + ')');
		}
	}
	
	/**
	 * Reads one unsigned-byte opcode at a time; 0 ends the stream. decodeOpcode reads each
	 * opcode's operands from the same buffer, so the next read lands on the next opcode. An opcode
	 * with no branch, such as 11, consumes no bytes, so the byte after it is read as an opcode.
	 */
	void decode(PacketBuffer buf, int mode) {
		try {
			while (true) {
				int opcode = buf.readUnsignedByte(51190462);
				if (opcode == 0) {
					if (mode == 1190070675) {
						throw new IllegalStateException();
					}
					return;
				}
				decodeOpcode(buf, opcode, 43207904);
			}
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ho.f(" + ')');
		}
	}

	/**
	 * On a hit it returns the cached object without touching the archive. On a miss with no file,
	 * the default instance is still derived and cached. For example, an id missing from the
	 * archive yields defaults, and the next call for that id is a cache hit until a clear method
	 * runs.
	 */
	public static ObjectDefinition getDefinition(int id) {

		ObjectDefinition def = (ObjectDefinition) ObjectDefinition.cache.getAndTouch(id);
		if (null != def) {
			return def;
		}

		byte[] data = ObjectDefinition.definitions.readFileRaw(0, id, -948911483);
		def = new ObjectDefinition();
		if (data != null) {
			def.decode(new PacketBuffer(data), 1404776146);
		}

		// Must follow decode, because the derived values are computed from vertexKeyX, vertexKeyY,
		// recolorCount, sizeY and the other decoded fields.
		def.computeDerived(1270350540);
		// The instance is cached only once it is fully decoded and derived, so a cache hit gets a
		// finished object.
		ObjectDefinition.cache.put(def, id);
		return def;
	}

	/**
	 * Recomputes every derived field from the decoded ones and overwrites them, so calling it
	 * twice gives the same result.
	 */
	void computeDerived(int pad) {
		try {
			// Overall, dirty becomes true unless both ambientSize and lightness read as -2 or
			// lower.
			if (-1613918115 * ambientSize <= -2) {
				if (pad >= 1814380493) {
					throw new IllegalStateException();
				}

				if (-327895035 * lightness > -2) {
					if (pad >= 1814380493) {
						while (true) {
						}
					}

					dirty = true;
				}
			} else {
				dirty = true;
			}

			// Fields are stored multiplied by constant keys; each product decodes the value.
			offsetX = -559952343 * (2010716019 * vertexKeyX >> 16 & 255);
			blendFactorA = 436021103 * (vertexKeyY * 506617267
					>> 16 & 255);
			// Each key word is split into four byte lanes: bits 16-23, 8-15, 0-7 and 24-31. For a
			// word 0x11223344 the lanes are 0x22, 0x33, 0x44 and 0x11. Each lane keeps the
			// vertexKeyX byte plus the difference of the vertexKeyY byte minus it: gradientA,
			// gradientC, gradientE and sumWeight.
			gradientA = -1155935985 * blendFactorA
					- offsetX * 738523289;
			gradientB = -248849787 * (2010716019 * vertexKeyX
					>> 8 & 255);
			shadowH = 1564914723 * (506617267 * vertexKeyY
					>> 8 & 255);
			gradientC = -1801983947 * shadowH
					- 1879141363 * gradientB;
			modelLight = 1222019873 * (2010716019 * vertexKeyX & 255);
			shadowG = -1813444949 * (506617267 * vertexKeyY
					& 255);
			gradientE = 652198839 * shadowG
					- modelLight * -2123009379;
			gradientF = -768742783 * (vertexKeyX
					* 2010716019 >> 24 & 255);
			gradientG = -1490209235 * (506617267 * vertexKeyY
					>> 24 & 255);
			sumWeight = (-2032356099 * gradientG
					- 1492621305 * gradientF);
			// The lane shifts are computed only when recolorCount is nonzero. Otherwise shiftX,
			// shiftY, shiftZ and bitsA keep their previous values.
			if (0 != -256757689 * recolorCount) {
				if (pad >= 1814380493) {
					while (true) {
					}
				}

				// Each divisor is sizeY times an anim byte, divided by 100 with integer
				// truncation. For example, 50 and 4 give 2, while 10 and 5 give 0.
				blendMin = -767877379 * (sizeY * -1235682017
						* (animMin * -1347999229) / 100);
				maxBlend = 1129342685 * (animMax * 53410093
						* (sizeY * -1235682017) / 100);
				// A zero divisor is replaced by the key alone, which reads as 1. This keeps the
				// lane divisions below from dividing by zero.
				if (1873178197 * blendMin == 0) {
					blendMin = -767877379;
				}

				// Per lane: the recolour byte minus the midpoint of the two key bytes (first byte
				// plus half the difference), shifted left 8, divided by the divisor. For example,
				// key bytes 20 and 60 give midpoint 40. A recolour byte of 100 gives 60, shifted
				// to 15360, and divided by 2 this is 7680.
				shiftX = 2145377489
						* (((-256757689 * recolorCount >> 16 & 255)
								- (78926209 * gradientA / 2 + -256004583
										* offsetX)
								<< 8) / (1873178197 * blendMin));
				shiftY = -1339265963
						* (((-256757689 * recolorCount >> 8 & 255)
								- (1347751501 * gradientB
										+ -1189516097 * gradientC / 2)
								<< 8) / (1873178197 * blendMin));
				shiftZ = -1939501353
						* (((-256757689 * recolorCount & 255)
								- (-1172964843 * gradientE / 2
										+ -915359519 * modelLight)
								<< 8) / (1873178197 * blendMin));
				if (0 == -120544907 * maxBlend) {
					if (pad >= 1814380493) {
						throw new IllegalStateException();
					}

					maxBlend = 1129342685;
				}

				// The top lane uses maxBlend as its divisor instead of blendMin, and uses the same
				// zero-to-one replacement.
				bitsA = 139474185
						* (((-256757689 * recolorCount >> 24 & 255)
								- (gradientF * -671066751
										+ -1185358903 * sumWeight / 2)
								<< 8) / (-120544907 * maxBlend));
				// Each result is stepped by 4 against its sign: a positive value loses 4, and zero
				// or a negative value gains 4. So 7680 becomes 7676, and 0 becomes 4.
				shiftX += 2145377489
						* (shiftX
								* -1434846159 > 0 ? -4
										: 4);
				shiftY += -1339265963
						* (-911920899 * shiftY
								> 0 ? -4 : 4);
				shiftZ += -1939501353
						* (shiftZ * 1720534247
								> 0 ? -4 : 4);
				int sign;
				if (bitsA * 1705503033 > 0) {
					if (pad >= 1814380493) {
						while (true) {
						}
					}

					sign = -4;
				} else {
					sign = 4;
				}
				bitsA += 139474185 * sign;
			}

			// Runs only when attributeMask does not read as -1. moveTicks is attributeMask minus
			// the midpoint of widthBase and heightBase, divided by moveSpeed. moveSpeed is sizeY
			// times shadeLevel over 100, with 0 replaced by 1.
			if (-1 != 967451049 * attributeMask) {
				if (pad >= 1814380493) {
					throw new IllegalStateException();
				}

				moveSpeed = 1763125107 * (-1235682017 * sizeY
						* (171536221 * shadeLevel) / 100);
				if (1120884155 * moveSpeed == 0) {
					if (pad >= 1814380493) {
						return;
					}
					moveSpeed = 1763125107;
				}

				moveTicks = (-204166419
						* ((967451049 * attributeMask
								- (-554031885 * heightBase
										- 681747871 * widthBase) / 2
								- 681747871 * widthBase)
								/ (1120884155 * moveSpeed)));
			}

			// Runs only when fogDepth does not read as -1. gradientD is fogDepth minus the
			// midpoint of tintA and tintBaseTwo, divided by decayBase. decayBase is fogStart times
			// sizeY over 100, with 0 replaced by 1.
			if (-1 != -1687403803 * fogDepth) {
				if (pad >= 1814380493) {
					return;
				}

				decayBase = 1402969275 * (1565935403 * fogStart
						* (-1235682017 * sizeY) / 100);
				if (decayBase * 1244153971 == 0) {
					if (pad >= 1814380493) {
						while (true) {
						}
					}

					decayBase = 1402969275;
				}

				gradientD = 1225855831
						* ((-1687403803 * fogDepth
								- (tintA * -621424927
										+ (this.tintBaseTwo * 1977996957
												- tintA * -621424927) / 2))
								/ (1244153971 * decayBase));
			}
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ho.h(" + ')');
		}
	}

	/**
	 * Follows the same cache, read, decode, derive and put path as getDefinition; only the int
	 * arguments passed along differ.
	 */
	public static ObjectDefinition fetchDefinition(int id) {

		ObjectDefinition def = (ObjectDefinition) ObjectDefinition.cache.getAndTouch(id);
		if (null != def) {
			return def;
		}

		byte[] data = ObjectDefinition.definitions.readFileRaw(0, id, -948911483);
		def = new ObjectDefinition();
		if (data != null) {
			def.decode(new PacketBuffer(data), -953193431);
		}

		def.computeDerived(-1970475410);
		ObjectDefinition.cache.put(def, id);
		return def;
	}

	/**
	 * Despite the name, it returns the cached instance itself on a hit, and on a miss it returns
	 * the same object it caches.
	 */
	public static ObjectDefinition fetchDefinitionCopy(int objectId) {

		ObjectDefinition dest = (ObjectDefinition) ObjectDefinition.cache.getAndTouch(objectId);
		if (null != dest) {
			return dest;
		}

		byte[] encoded = ObjectDefinition.definitions.readFileRaw(0, objectId, -948911483);
		dest = new ObjectDefinition();
		if (encoded != null) {
			dest.decode(new PacketBuffer(encoded), 197539977);
		}

		dest.computeDerived(-1889818818);
		ObjectDefinition.cache.put(dest, objectId);
		return dest;
	}

	/**
	 * The short argument is passed as given; what it selects is decided by NodeCache3.clear.
	 */
	public static void clearCache() {
		// After any clear, the next lookup of an id rereads the archive and decodes again. Callers
		// still holding earlier instances keep those objects.
		ObjectDefinition.cache.clearAllChecked((short) 19662);

	}

	/**
	 * Same path as the other three lookups.
	 */
	public static ObjectDefinition fetchDefinitionById(int id) {
		ObjectDefinition def = (ObjectDefinition) ObjectDefinition.cache.getAndTouch(id);
		if (null != def) {
			return def;
		}

		byte[] data = ObjectDefinition.definitions.readFileRaw(0, id, -948911483);
		def = new ObjectDefinition();
		if (data != null) {
			def.decode(new PacketBuffer(data), 1639598519);
		}

		def.computeDerived(1188448138);
		ObjectDefinition.cache.put(def, id);
		return def;

	}

	/**
	 * Same loop as decode, ending on opcode 0, but it has no mode argument and wraps no
	 * exceptions.
	 */
	void decodeBody(PacketBuffer buf) {
		while (true) {
			int opcode = buf.readUnsignedByte(508593034);
			if (opcode == 0) {
				break;
			}
			decodeOpcode(buf, opcode, -703238256);
		}
	}

	/**
	 * Clears the same cache as clearCache; only the short argument differs.
	 */
	public static void flushCache() {
		ObjectDefinition.cache.clearAllChecked((short) 29897);
	}

	/**
	 * Computes the same fields as computeDerived, in the same order and by the same formulas,
	 * including the zero-divisor replacements and the steps of 4. The dirty rule is written here
	 * as a single OR.
	 */
	void computeDerivedFast() {
		if (-1613918115 * ambientSize > -2 || -327895035 * lightness > -2) {
			dirty = true;
		}

		offsetX = -559952343 * (2010716019 * vertexKeyX >> 16 & 0xFF);
		blendFactorA = 436021103 * (vertexKeyY * 506617267 >> 16 & 0xFF);
		gradientA = -1155935985 * blendFactorA - offsetX * 738523289;
		gradientB = -248849787 * (2010716019 * vertexKeyX >> 8 & 0xFF);
		shadowH = 1564914723 * (506617267 * vertexKeyY >> 8 & 0xFF);
		gradientC = -1801983947 * shadowH - 1879141363 * gradientB;
		modelLight = 1222019873 * (2010716019 * vertexKeyX & 0xFF);
		shadowG = -1813444949 * (506617267 * vertexKeyY & 0xFF);
		gradientE = 652198839 * shadowG - modelLight * -2123009379;
		gradientF = -768742783 * (vertexKeyX * 2010716019 >> 24 & 0xFF);
		gradientG = -1490209235 * (506617267 * vertexKeyY >> 24 & 0xFF);
		sumWeight = (-2032356099 * gradientG - 1492621305 * gradientF);
		if (0 != -256757689 * recolorCount) {
			blendMin = -767877379
					* (sizeY * -1235682017 * (animMin * -1347999229) / 100);
			maxBlend = 1129342685
					* (animMax * 53410093 * (sizeY * -1235682017) / 100);
			if (1873178197 * blendMin == 0) {
				blendMin = -767877379;
			}

			shiftX = 2145377489
					* (((-256757689 * recolorCount >> 16 & 0xFF)
							- (78926209 * gradientA / 2 + -256004583 * offsetX)
							<< 8) / (1873178197 * blendMin));
			shiftY = -1339265963
					* (((-256757689 * recolorCount >> 8 & 0xFF) - (1347751501
							* gradientB + -1189516097 * gradientC / 2) << 8)
							/ (1873178197 * blendMin));
			shiftZ = -1939501353
					* (((-256757689 * recolorCount & 0xFF) - (-1172964843
							* gradientE / 2 + -915359519 * modelLight)
							<< 8) / (1873178197 * blendMin));
			if (0 == -120544907 * maxBlend) {
				maxBlend = 1129342685;
			}

			bitsA = 139474185
					* (((-256757689 * recolorCount >> 24 & 0xFF) - (gradientF
							* -671066751 + -1185358903 * sumWeight / 2) << 8)
							/ (-120544907 * maxBlend));
			shiftX += 2145377489 * (shiftX * -1434846159 > 0 ? -4
					: 4);
			shiftY += -1339265963 * (-911920899 * shiftY > 0 ? -4
					: 4);
			shiftZ += -1939501353 * (shiftZ * 1720534247 > 0 ? -4
					: 4);
			bitsA += 139474185 * (bitsA * 1705503033 > 0 ? -4 : 4);

		}

		if (-1 != 967451049 * attributeMask) {
			moveSpeed = 1763125107 * (-1235682017 * sizeY
					* (171536221 * shadeLevel) / 100);
			if (1120884155 * moveSpeed == 0) {
				moveSpeed = 1763125107;
			}

			moveTicks = (-204166419
					* ((967451049 * attributeMask
							- (-554031885 * heightBase - 681747871 * widthBase)
									/ 2 - 681747871 * widthBase)
							/ (1120884155 * moveSpeed)));
		}

		if (-1 != -1687403803 * fogDepth) {
			decayBase = 1402969275
					* (1565935403 * fogStart * (-1235682017 * sizeY) / 100);
			if (decayBase * 1244153971 == 0) {
				decayBase = 1402969275;
			}

			gradientD = 1225855831
					* ((-1687403803 * fogDepth
							- (tintA * -621424927 + (this.tintBaseTwo
									* 1977996957 - tintA * -621424927) / 2))
							/ (1244153971 * decayBase));
		}
	}

	/**
	 * Clears the shared cache; only the short argument differs from the other clear methods.
	 */
	public static void resetCache() {
		ObjectDefinition.cache.clearAllChecked((short) 28689);

	}

	/**
	 * Clears the shared cache; only the short argument differs from the other clear methods.
	 */
	public static void evictCache() {
		ObjectDefinition.cache.clearAllChecked((short) 29375);
	}

	/**
	 * Reads the operands of one opcode and stores them. Any exception is rewrapped with a context
	 * string.
	 */
	void decodeOpcode(PacketBuffer buf, int opcode, int pad) {
		int pad2 = 114870539;

		try {
			int size;
			if (1 == opcode) {
				// Each of the four unsigned shorts is cast to short and then multiplied by 8
				// through the shift. For example, 100 becomes 800. Since the result is stored back
				// as a short, 4096 becomes 32768 and wraps to -32768, and inputs of 32768 or more
				// are already negative after the cast.
				sizeX = (short) buf.readUnsignedShort(589628708);
				scaleY = (short) buf.readUnsignedShort(1009938727);
				scaleZ = (short) buf.readUnsignedShort(405612777);
				scaleX = (short) buf.readUnsignedShort(-1945141661);
				sizeX <<= 3;
				scaleY <<= 3;
				scaleZ <<= 3;
				scaleX <<= 3;
			} else if (opcode == 2) {
				if (pad >= pad2) {
					throw new IllegalStateException();
				}

				// The byte is read and dropped, which keeps the stream aligned; opcode 29 does the
				// same with a signed byte.
				buf.readUnsignedByte(-508188202);
			} else if (3 == opcode) {
				if (pad >= pad2) {
					while (true) {
					}
				}

				widthBase = 1428895327 * buf.readIntBE(1756427139);
				heightBase = buf.readIntBE(-245429312) * 139433019;
			} else if (opcode == 4) {
				priority = 675008197 * buf.readUnsignedByte(-1558366250);
				ambient = buf.readSignedByte((byte) 54) * 398484213;
			} else if (5 == opcode) {
				if (pad >= pad2) {
					return;
				}

				// A single unsigned short, shifted left 14 in total, feeds both tintBaseTwo and
				// tintA, so both get the same value. For example, 3 becomes 49152. Even 65535
				// shifted stays below the int limit. Opcode 31 reads the two values separately.
				tintA = (this.tintBaseTwo = (buf.readUnsignedShort(-1092446006) << 12 << 2) * -858300491) * -1731466435;
			} else if (6 == opcode) {
				if (pad >= pad2) {
					while (true) {
					}
				}

				vertexKeyX = -2092505669 * buf.readIntBE(1197483468);
				vertexKeyY = 2021628283 * buf.readIntBE(568084223);
			} else if (opcode == 7) {
				minX = -798472731 * buf.readUnsignedShort(-829470429);
				sizeY = 1360150239 * buf.readUnsignedShort(-305969499);
			} else if (opcode == 8) {
				if (pad >= pad2) {
					return;
				}

				offsetY = 694005961 * buf.readUnsignedShort(-1329421698);
				offsetZ = 465317445 * buf.readUnsignedShort(-389686383);
			} else if (opcode == 9) {
				if (pad >= pad2) {
					throw new IllegalStateException();
				}

				// The count is one unsigned byte (0 to 255), followed by that many unsigned
				// shorts. A count of 0 leaves an empty array rather than null. Opcodes 10 and 25
				// use the same layout for colorIds and textures.
				size = buf.readUnsignedByte(1283208840);
				models = new int[size];

				for (int i = 0; i < size; i++) {
					if (pad >= pad2) {
						while (true) {
						}
					}

					models[i] = buf.readUnsignedShort(1187363819);
				}
			} else if (opcode == 10) {
				if (pad >= pad2) {
					while (true) {
					}
				}

				size = buf.readUnsignedByte(447411424);
				colorIds = new int[size];

				for (int i = 0; i < size; i++) {
					if (pad >= pad2) {
						return;
					}

					colorIds[i] = buf.readUnsignedShort(28267114);
				}
			} else if (12 == opcode) {
				if (pad >= pad2) {
					return;
				}

				ambientSize = 1806091253 * buf.readSignedByte((byte) 17);
			} else if (opcode == 13) {
				if (pad >= pad2) {
					return;
				}

				lightness = -46443315 * buf.readSignedByte((byte) -127);
			} else if (14 == opcode) {
				if (pad >= pad2) {
					throw new IllegalStateException();
				}

				padding = -1985083805 * buf.readUnsignedShort(1558588500);
			} else if (opcode == 15) {
				wallType = 1950100117 * buf.readUnsignedShort(-2099401879);
			} else if (16 == opcode) {
				boolean castShadows;
				// Only a byte equal to 1 counts as true. Any other value, such as 2, counts as
				// false.
				if (buf.readUnsignedByte(-1860360419) == 1) {
					if (pad >= pad2) {
						throw new IllegalStateException();
					}

					castShadows = true;
				} else {
					castShadows = false;
				}

				this.castShadows = castShadows;
				minBrightness = buf.readUnsignedShort(1170880034) * 372665149;
				maxBrightness = buf.readUnsignedShort(1277184173) * -1089961471;
				boolean receiveShadows;
				if (buf.readUnsignedByte(-271717302) == 1) {
					if (pad >= pad2) {
						throw new IllegalStateException();
					}

					receiveShadows = true;
				} else {
					receiveShadows = false;
				}

				this.receiveShadows = receiveShadows;
			} else if (opcode == 17) {
				if (pad >= pad2) {
					throw new IllegalStateException();
				}

				mapColour = buf.readUnsignedShort(-1731436974) * 1340897665;
			} else if (opcode == 18) {
				if (pad >= pad2) {
					return;
				}

				recolorCount = buf.readIntBE(310500247) * -1344898697;
			} else if (opcode == 19) {
				if (pad >= pad2) {
					throw new IllegalStateException();
				}

				tileSize = buf.readUnsignedByte(-1674237501) * -296137775;
			} else if (20 == opcode) {
				if (pad >= pad2) {
					throw new IllegalStateException();
				}

				animMin = buf.readUnsignedByte(-1477618077) * 2115129515;
			} else if (opcode == 21) {
				if (pad >= pad2) {
					throw new IllegalStateException();
				}

				animMax = buf.readUnsignedByte(-1768720399) * -147669339;
			} else if (opcode == 22) {
				if (pad >= pad2) {
					throw new IllegalStateException();
				}

				attributeMask = -69987687 * buf.readIntBE(-173906901);
			} else if (23 == opcode) {
				if (pad >= pad2) {
					return;
				}

				shadeLevel = -975217419 * buf.readUnsignedByte(33318511);
			} else if (24 == opcode) {
				if (pad >= pad2) {
					return;
				}

				// Opcodes 24, 26, 30, 32, 33 and 34 carry no payload and only set or clear one
				// flag each.
				visible = false;
			} else if (opcode == 25) {
				if (pad >= pad2) {
					while (true) {
					}
				}

				size = buf.readUnsignedByte(1235132918);
				textures = new int[size];

				for (int i = 0; i < size; i++) {
					if (pad >= pad2) {
						while (true) {
						}
					}

					textures[i] = buf.readUnsignedShort(1613726674);
				}
			} else if (26 == opcode) {
				solid = false;
			} else if (27 == opcode) {
				// Uses the same 14-bit left shift as the tint opcodes.
				fogDepth = -279794963 * (buf.readUnsignedShort(970941566) << 12 << 2);
			} else if (opcode == 28) {
				fogStart = -654164093 * buf.readUnsignedByte(-1446680402);
			} else if (29 == opcode) {
				buf.readSignedByte((byte) -15);
			} else if (30 == opcode) {
				pathable = true;
			} else if (opcode == 31) {
				if (pad >= pad2) {
					return;
				}

				tintA = (buf.readUnsignedShort(1323175033) << 12 << 2) * -525077215;
				this.tintBaseTwo = (buf.readUnsignedShort(-1954567180) << 12 << 2) * -858300491;
			} else if (opcode == 32) {
				if (pad >= pad2) {
					return;
				}

				hideOnMinimap = false;
			} else if (33 == opcode) {
				ghost = true;
			} else if (opcode == 34) {
				if (pad >= pad2) {
					return;
				}

				interactive = false;
			}
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ho.c(" + ')');
		}
	}

	/**
	 * Same opcode table with the same reads in the same order, so both decoders consume identical
	 * byte counts. It has no extra argument and wraps no exceptions.
	 */
	void decodeOpcodeLegacy(PacketBuffer opcodeBuffer, int opcode) {
		int size;
		int i;
		if (1 == opcode) {
			sizeX = (short) opcodeBuffer.readUnsignedShort(-986210338);
			scaleY = (short) opcodeBuffer.readUnsignedShort(-730323518);
			scaleZ = (short) opcodeBuffer.readUnsignedShort(40479077);
			scaleX = (short) opcodeBuffer.readUnsignedShort(-1080964152);
			sizeX <<= 3;
			scaleY <<= 3;
			scaleZ <<= 3;
			scaleX <<= 3;
		} else if (opcode == 2) {
			opcodeBuffer.readUnsignedByte(-1697730190);

		} else if (3 == opcode) {
			widthBase = 1428895327 * opcodeBuffer.readIntBE(-739487461);
			heightBase = opcodeBuffer.readIntBE(1290288913) * 139433019;
		} else if (opcode == 4) {
			priority = 675008197 * opcodeBuffer.readUnsignedByte(-2072841888);
			ambient = opcodeBuffer.readSignedByte((byte) -24) * 398484213;
		} else if (5 == opcode) {
			tintA = (this.tintBaseTwo = (opcodeBuffer.readUnsignedShort(2005621805) << 12 << 2) * -858300491) * -1731466435;
		} else if (6 == opcode) {
			vertexKeyX = -2092505669 * opcodeBuffer.readIntBE(853789877);
			vertexKeyY = 2021628283 * opcodeBuffer.readIntBE(-1202958672);
		} else if (opcode == 7) {
			minX = -798472731 * opcodeBuffer.readUnsignedShort(-1952072509);
			sizeY = 1360150239 * opcodeBuffer.readUnsignedShort(-98314854);
		} else if (opcode == 8) {
			offsetY = 694005961 * opcodeBuffer.readUnsignedShort(939198825);
			offsetZ = 465317445 * opcodeBuffer.readUnsignedShort(-962209554);
		} else if (opcode == 9) {
			size = opcodeBuffer.readUnsignedByte(755330353);
			models = new int[size];

			for (i = 0; i < size; ++i) {
				models[i] = opcodeBuffer.readUnsignedShort(-195411352);
			}
		} else if (opcode == 10) {
			size = opcodeBuffer.readUnsignedByte(382709682);
			colorIds = new int[size];

			for (i = 0; i < size; ++i) {
				colorIds[i] = opcodeBuffer.readUnsignedShort(-1040075824);
			}
		} else if (12 == opcode) {
			ambientSize = 1806091253 * opcodeBuffer.readSignedByte((byte) 23);
		} else if (opcode == 13) {
			lightness = -46443315 * opcodeBuffer.readSignedByte((byte) -64);
		} else if (14 == opcode) {
			padding = -1985083805 * opcodeBuffer.readUnsignedShort(-1361979517);
		} else if (opcode == 15) {
			wallType = 1950100117 * opcodeBuffer.readUnsignedShort(820435938);
		} else if (16 == opcode) {
			castShadows = opcodeBuffer.readUnsignedByte(-2113183344) == 1;
			minBrightness = 372665149 * opcodeBuffer.readUnsignedShort(600266657);
			maxBrightness = opcodeBuffer.readUnsignedShort(1096275280) * -1089961471;
			receiveShadows = opcodeBuffer.readUnsignedByte(530530770) == 1;
		} else if (opcode == 17) {
			mapColour = 1340897665 * opcodeBuffer.readUnsignedShort(-928865835);
		} else if (opcode == 18) {
			recolorCount = -1344898697 * opcodeBuffer.readIntBE(303758389);
		} else if (opcode == 19) {
			tileSize = -296137775 * opcodeBuffer.readUnsignedByte(1086697332);
		} else if (20 == opcode) {
			animMin = 2115129515 * opcodeBuffer.readUnsignedByte(531309247);
		} else if (opcode == 21) {
			animMax = opcodeBuffer.readUnsignedByte(-828660204) * -147669339;
		} else if (opcode == 22) {
			attributeMask = -69987687 * opcodeBuffer.readIntBE(-2002777342);
		} else if (23 == opcode) {
			shadeLevel = -975217419 * opcodeBuffer.readUnsignedByte(592508590);
		} else if (24 == opcode) {
			visible = false;
		} else if (opcode == 25) {
			size = opcodeBuffer.readUnsignedByte(599111434);
			textures = new int[size];

			for (i = 0; i < size; ++i) {
				textures[i] = opcodeBuffer.readUnsignedShort(-1597246884);
			}
		} else if (26 == opcode) {
			solid = false;
		} else if (27 == opcode) {
			fogDepth = -279794963 * (opcodeBuffer.readUnsignedShort(-954132619) << 12 << 2);
		} else if (opcode == 28) {
			fogStart = -654164093 * opcodeBuffer.readUnsignedByte(199050652);
		} else if (29 == opcode) {
			opcodeBuffer.readSignedByte((byte) -71);
		} else if (30 == opcode) {
			pathable = true;
		} else if (opcode == 31) {
			tintA = (opcodeBuffer.readUnsignedShort(-683443214) << 12 << 2) * -525077215;
			tintBaseTwo = (opcodeBuffer.readUnsignedShort(-1741693143) << 12 << 2) * -858300491;
		} else if (opcode == 32) {
			hideOnMinimap = false;
		} else if (33 == opcode) {
			ghost = true;
		} else if (34 == opcode) {
			interactive = false;
		}
	}

	/**
	 * Queues a type92 request carrying value as one int, but only when gameState reads as 3. In
	 * any other state nothing is sent.
	 */
	public static void sendCommand(int value, byte flag) {
		try {
			if (1628550475 * client.gameState != 3) {
				if (flag == 1) {
					return;
				}
			} else {
				NetRequest request = NetFactory.createWidget(NetOpcodes.type92, client.connection.handler, 2138577316);
				request.buffer.writeIntBEE(value, 1382831621);
				client.connection.queuePacket(request, 1161654618);
			}
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ho.a(" + ')');
		}
	}

	/**
	 * Pops one int from the script stack. The full value goes to lookupEntity, and its upper bits
	 * pick the spriteCache slot. For example, 0x00050003 selects slot 5. A negative value gives a
	 * negative index, and the array access throws.
	 */
	static final void execPushArg(ScriptState state, int pad) {
		try {
			int value = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
			NodeCache2.loadStackValue(OperandDecoder.lookupEntity(value, (byte) 1), Globals.spriteCache[value >> 16], state, -1595801334);
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ho.hq(" + ')');
		}
	}

	/**
	 * Stores the new level, then empties sceneCacheStore.
	 */
	public static void resetSenderState(int value, int pad) {
		try {
			Context.ambientLevel = value * 774858891;
			Context.sceneCacheStore.clearAllChecked((short) 23194);
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ho.g(" + ')');
		}
	}

	/**
	 * Pops one int; when flag is below 1, a negative value is clamped to 0. targetOffset becomes
	 * that value plus baseOffset. For example, with baseOffset 10, a popped -3 gives 10 and a
	 * popped 5 gives 15.
	 */
	static final void setTargetOffsetFromStack(ScriptState state, byte flag) {
		try {
			int value = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
			if (value < 0) {
				if (flag >= 1) {
					return;
				}
				value = 0;
			}

			client.targetOffset = 393121767 * (value + client.baseOffset * -1942856541);
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ho.agm(" + ')');
		}
	}

	/**
	 * Queues a type79 request with no payload, but only when gameState reads as 4.
	 */
	static final void sendStateRequest(ScriptState state, short flag) {
		try {
			if (client.gameState * 1628550475 != 4) {
				if (flag != 166) {
					while (true) {
					}
				}
			} else {
				NetRequest request = NetFactory.createWidget(NetOpcodes.type79, client.connection.handler, -1755915553);
				client.connection.queuePacket(request, 1188325686);
			}
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ho.ahk(" + ')');
		}
	}

	/**
	 * Reads six ints upward from the new stackTop. They are the camera path index, camera segment,
	 * start speed, end speed, look path index and look segment.
	 */
	static final void setLandZoneIndices(ScriptState st, int seed) {
		try {
			st.stackTop -= -94453294;
			int outerZone = st.intStack[st.stackTop * -2092276213];
			// A path index of 2 or more is rejected. The exception is wrapped by the catch below.
			if (outerZone >= 2) {
				throw new RuntimeException();
			}
			client.cameraPathIndex = outerZone * 1993344805;
			int boundX = st.intStack[1 + -2092276213 * st.stackTop];
			// The segment plus one must be below half the chosen path array's length. For a length
			// of 10 the limit is 5, so segment 3 is the highest accepted.
			if (boundX + 1 >= client.cameraPaths[-1648575315 * client.cameraPathIndex].length >> 1) {
				if (seed > 685896360) {
					throw new RuntimeException();
				} else {
					throw new IllegalStateException();
				}
			}
			client.cameraSegment = boundX * 303104159;
			// Restarts progress along the newly chosen segment.
			client.cameraProgress = 0;
			client.cameraSpeedStart = st.intStack[st.stackTop * -2092276213 + 2] * -1423327173;
			client.cameraSpeedEnd = st.intStack[3 + -2092276213 * st.stackTop] * 2029738497;
			int secondZone = st.intStack[st.stackTop * -2092276213 + 4];
			if (secondZone >= 2) {
				if (seed <= 685896360) {
					while (true) {
					}
				}
				throw new RuntimeException();
			}
			client.lookPathIndex = secondZone * 812142783;
			int secondBound = st.intStack[5 + -2092276213 * st.stackTop];
			if (secondBound + 1 >= client.cameraPaths[-1045225665 * client.lookPathIndex].length >> 1) {
				if (seed <= 685896360) {
					return;
				}
				throw new RuntimeException();
			}
			client.lookSegment = secondBound * 1093127453;
			client.cameraMode = -1786353057;
			OffsetRenderer.tickCount = -1640599863;
			Point3.pooledCount = -693598135;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ho.agt(" + ')');
		}
	}

	static final void runTagQuery(ScriptState st, int seed) {
		try {
			// Pushes scene values for the default slot kind onto the given script state.
			ResourceCache6.pushSceneValues(SlotKind.getDefault(-300590627), st, -1184069014);
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ho.vx(" + ')');
		}
	}

	/**
	 * Builds a one-line trace. The optional ErrorWrapper context comes first, then each frame's
	 * method name with its line part, and finally the first trace line.
	 */
	static String describeThrowable(Throwable throwable, byte flag) throws IOException {
		try {
			String desc = "";
			// Unwraps only one ErrorWrapper level and puts its context first.
			if (throwable instanceof ErrorWrapper) {
				ErrorWrapper wrapped = (ErrorWrapper) throwable;
				desc = wrapped.context + " | ";
				throwable = wrapped.wrapped;
			}

			StringWriter sw = new StringWriter();
			PrintWriter pw = new PrintWriter(sw);
			// The full printed stack is captured as text and then parsed line by line. The first
			// line is the exception's own description.
			throwable.printStackTrace(pw);
			pw.close();
			String stack = sw.toString();
			BufferedReader reader = new BufferedReader(new StringReader(stack));
			String firstLine = reader.readLine();

			while (true) {
				String line = reader.readLine();
				if (line == null) {
					if (flag == 0) {
						throw new IllegalStateException();
					}
					// For example, a context of "ho.f()" and the frame "at a.b.c(Foo.java:12)"
					// give "ho.f() | a.b.c:12 | " followed by the first line.
					desc = desc + "| " + firstLine;
					return desc;
				}

				// The characters 40 and 41 are '(' and ')'. A line without '(' is kept whole, then
				// cut down to its last word.
				int open = line.indexOf(40);
				int close = line.indexOf(41, open + 1);
				String method;
				if (open != -1) {
					if (flag == 0) {
						throw new IllegalStateException();
					}

					method = line.substring(0, open);
				} else {
					method = line;
				}
				method = method.trim();
				// Keeps only the text after the last space and then after the last tab, which
				// drops the leading "at". A line such as "... 3 more" reduces to "more".
				method = method.substring(method.lastIndexOf(' ') + 1);
				method = method.substring(method.lastIndexOf(9) + 1);
				desc = desc + method;
				if (-1 != open) {
					if (flag == 0) {
						throw new IllegalStateException();
					}

					if (-1 != close) {
						if (flag == 0) {
							throw new IllegalStateException();
						}

						int dot = line.indexOf(".java:", open);
						if (dot >= 0) {
							if (flag == 0) {
								while (true) {
								}
							}

							// dot + 5 points at the colon after ".java", so the colon and the line
							// number up to ')' are appended, for example ":12".
							desc = desc + line.substring(dot + 5, close);
						}
					}
				}

				desc = desc + ' ';
			}
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ho.f(" + ')');
		}
	}
}
