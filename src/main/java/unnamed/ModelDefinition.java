/*
 * Holds one decoded definition and turns it into renderable models. Decoding runs first:
 * readOpcodes (or readOpcodesUntilEnd) reads byte opcodes until a 0 and hands each to readOpcode,
 * which fills the fields. A resolveDefaults variant then gives modelIds an empty array if none was
 * read and settles defaultLayer from the loader type. The build methods work in one of two ways.
 * When frameIds is set they pick a sub-definition from variable state and delegate to it.
 * Otherwise they fetch or build a Model2 in one of the loader's caches under a key made from
 * version, renderer id and override hash, then copy it and apply sequences, rotations and scaling.
 * The static helpers clear four context caches, clamp camera limits popped from a script stack,
 * and load sprite groups into shared arrays.
 */
package unnamed;

import java.util.Arrays;

public class ModelDefinition {

	/**
	 * Defaults to the four-letter string "null", not a null reference; only opcode 2 replaces it,
	 * so getName never returns null unless the stream sends a null string.
	 */
	public String name;
	public byte ambient;
	public int fogMax;
	/**
	 * Mesh file ids read by opcode 60. buildModelFrame and buildFrameModel use them as the part
	 * list when the override supplies none, and they return null when both are missing.
	 */
	public int[] vertexColors;
	public boolean mirrored;
	/**
	 * Set by opcode 12 from one unsigned byte and stored multiplied by a constant, like most int
	 * fields here; readers multiply by a second constant to get the plain value back.
	 */
	public int modelSize;
	/**
	 * Mesh file ids, one per part, read by opcode 1; -1 marks an empty part, which the builders
	 * skip. resolveDefaults replaces null with an empty array. Its length also sizes
	 * frameTransforms, so opcode 1 must come before opcode 121.
	 */
	public int[] modelIds;
	/**
	 * One of the three values read by opcode 134 that hasFrames, hasLighting and hasLightingAz
	 * test against -1 after unscaling; a raw 65535 is replaced by the constructor's default.
	 */
	public int fogMin;
	byte textureFlagA;
	/**
	 * Parameters from opcode 249, keyed by a three-byte id. String values are stored as UiHelpers
	 * and int values as ClientHelpers; the table is created on the first opcode 249, and later
	 * ones add to it.
	 */
	HashTable params;
	/**
	 * Recolour sources from opcode 40, paired by index with texCoordsB or an override's
	 * shortValues. If texIndices has an entry at the same index, the replacement comes from
	 * SHADOW_TABLE instead.
	 */
	short[] texCoordsA;
	public short[] texCoordsB;
	/**
	 * Signed bytes from opcode 42. The builders mask them with 255 before indexing SHADOW_TABLE,
	 * so -1 reaches entry 255 and -128 reaches entry 128.
	 */
	byte[] texIndices;
	/**
	 * Retexture sources from opcode 41, paired by index with colorSetB or an override's
	 * extraShortValues; a replacement array must be at least as long as this one.
	 */
	short[] colorSetA;
	/**
	 * The owning loader. The builders lock its cacheSmall, cacheMedium and fallbackStore,
	 * loadEntry resolves frameIds, and type drives resolveDefaults. It must be set before decoding
	 * because opcodes 150 to 154 read its dirty flag.
	 */
	ResourceArchive2 loader;
	/**
	 * lightingFlags, lightFlagB, textureFlagA and ambientFlag all come from opcode 155 and are
	 * passed to applyTint in that order.
	 */
	byte lightingFlags;
	/**
	 * Expanded from the opcode 45 bitmask: a set bit gets the next running number and a clear bit
	 * gets -1.
	 */
	public byte[] faceGroups;
	public int lightFalloff;
	public int lightIntensity;
	/**
	 * Read by opcode 127. The build methods pass its unscaled value to store.getEntry as the id of
	 * the ClientUi entry whose transforms they apply, and -1 means no entry.
	 */
	public int defaultBrightness;
	/**
	 * When nonzero, the builders add flag 524288 and call applyTint after recolouring and
	 * retexturing; its value is masked with 255 when passed on.
	 */
	byte ambientFlag;
	/**
	 * Slots 0 to 4 are written by opcodes 30 to 34, and written again by 150 to 154; the array
	 * must already exist when those opcodes arrive.
	 */
	public String[] textureNames;
	/**
	 * Six ids from opcodes 170 to 175. The array stays null until one of those opcodes arrives;
	 * after that, slots that were not sent read -1.
	 */
	int[] groupSlots;
	public int priority;
	public int fogMinB;
	public int scale;
	/**
	 * translateX and translateY are compared with 128 after unscaling. A value other than 128 adds
	 * flag bits before the cache lookup, and the finished copy is scaled by (translateX,
	 * translateY, translateX).
	 */
	int translateX;
	int translateY;
	public boolean shadowable;
	public boolean hasAlpha;
	public boolean hasShadow;
	/**
	 * offsetX and offsetY are added to 64 and 850 for the last two createModel arguments in
	 * buildModelCore, buildModelP and buildModelAf; the frame builders pass a fixed 64 and 768
	 * instead.
	 */
	int offsetX;
	int offsetY;
	public int scaleXZ;
	public int rotationY;
	public int scaleY;
	/**
	 * Sub-definition ids chosen by variable state, filled by opcode 106 or 118. The final slot is
	 * the fallback used when the chosen index is out of range or holds -1; a -1 there means no
	 * model.
	 */
	public int[] frameIds;
	/**
	 * frameGroupA and frameGroupB are variable ids. When frameGroupA is not -1 it goes to mixValue
	 * and frameGroupB is ignored; otherwise frameGroupB goes to combineValues.
	 */
	int frameGroupA;
	int frameGroupB;
	public boolean animatable;
	public boolean pickable;
	public boolean castsShadow;
	public short shadowInnerColour;
	public short shadowOuterColour;
	public byte shadowInnerAlpha;
	public byte shadowOuterAlpha;
	byte lightFlagB;
	public static final int FLAG_ONE = 1;
	/**
	 * Per-part x, y, z offsets from opcode 121, indexed like modelIds. They are applied as a
	 * translation to the matching mesh right after it loads, before any entry transforms.
	 */
	int[][] frameTransforms;
	public int resizeX;
	public int resizeY;
	public static final int FLAG_TWO = 2;
	/**
	 * 256 replacement colours, indexed by texIndices masked to a byte; the builders use an entry
	 * in place of the texCoordsB value for the same index.
	 */
	public static short[] SHADOW_TABLE = new short[256];
	public int heightOffset;
	public int minimapHeight;
	public int ambientShade;
	public boolean tintable;
	/**
	 * Size of groupSlots: one slot for each opcode from 170 to 175.
	 */
	static final int SIZE_LIMIT = 6;
	public int rotationX;
	/**
	 * MoveCommand.DEFAULT unless opcode 125 supplies a key that ViewMode.findByKey resolves.
	 */
	public MoveCommand shapeTransform;
	/** The "otherlevel" sprite loadModelSprites makes beside the compass (client.otherLevelSprites names its group); no file reads it yet. */
	static Sprite otherLevelSprite;
	public int contrastLevel;
	public int[] groupColors;
	/**
	 * -1 means undecided. Opcode 158 sets 1 and 159 sets 0; otherwise resolveDefaults picks 1 for
	 * PRIMARY_MODE loaders and 0 for all others.
	 */
	public byte defaultLayer;
	public int sizeOffset;
	/**
	 * Expanded from the opcode 44 bitmask the same way faceGroups is from opcode 45.
	 */
	public byte[] faceLayers;
	public short[] colorSetB;
	/**
	 * Low part of every cache key, so models from different definitions that share a renderer and
	 * an override are stored apart.
	 */
	public int version;
	public boolean smoothing;

   /**
    * Reports whether resizeX, fogMinB or fogMin differs from -1. With frameIds it checks every
    * referenced sub-definition instead, the fallback slot included, and loads each one through
    * loader.loadEntry.
    */
   public boolean hasFrames(int dummy) {
      try {
         if(this.frameIds == null) {
            // With no variants, only this definition's own three opcode 134 values count; a 65535
            // from the stream was already turned back into the default.
            return this.resizeX * 2066594205 != -1 || -827444699 * this.fogMinB != -1 || -1 != -680999981 * this.fogMin;
         } else {
            for(int i = 0; i < this.frameIds.length; ++i) {
               if(this.frameIds[i] != -1) {
                  // Each non-negative id is loaded here even if it is never shown; the loop
                  // returns on the first match, so later ids are not loaded.
                  ModelDefinition subModel = this.loader.loadEntry(this.frameIds[i], (byte)30);
                  if(subModel.resizeX * 2066594205 != -1 || -1 != -827444699 * subModel.fogMinB || subModel.fogMin * -680999981 != -1) {
                     return true;
                  }
               }
            }

            return false;
         }
      } catch(RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("un.u(").append(')').toString());
      }
   }

   /**
    * Decodes a whole definition; the stream must end with a 0 opcode, or reading runs past the
    * data and the buffer's exception is rethrown through ErrorWrapper.wrap.
    */
   void readOpcodes(PacketBuffer buf, int scale) {
      try {
         while(true) {
            int opcode = buf.readUnsignedByte(-1516830709);
            if(0 == opcode) {
               return;
            }

            // Each opcode consumes its own payload, so the next unsigned byte read is the
            // following opcode.
            this.readOpcode(buf, opcode, 557195199);
         }
      } catch(RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("un.v(").append(')').toString());
      }
   }

   /**
    * Applies one opcode and reads its payload. An opcode missing from this chain reads nothing, so
    * any payload it has would be taken as further opcodes. Any RuntimeException, such as an index
    * past an array, is rethrown through ErrorWrapper.wrap with a fixed label.
    */
   void readOpcode(PacketBuffer buf, int opcode, int dummy) {
      try {
         int number;
         if(1 == opcode) {
            // Count is one unsigned byte, so a definition has at most 255 parts.
            int count = buf.readUnsignedByte(-416458005);
            this.modelIds = new int[count];

            for(number = 0; number < count; ++number) {
               this.modelIds[number] = buf.readBigSmartOrMinusOneChecked(-499215670);
            }
         } else if(2 == opcode) {
            this.name = buf.readStringTerminated((short)5460);
         } else if(12 == opcode) {
            // Stored scaled; the single byte gives a plain range of 0 to 255.
            this.modelSize = buf.readUnsignedByte(1704276418) * -1588791573;
         } else if(30 <= opcode && opcode < 35) {
            // Opcodes 30 to 34 map to slots 0 to 4; for example opcode 32 writes textureNames[2].
            this.textureNames[opcode - 30] = buf.readStringTerminated((short)10487);
         } else if(40 == opcode) {
            number = buf.readUnsignedByte(1436286852);
            this.texCoordsA = new short[number];
            this.texCoordsB = new short[number];

            for(int i = 0; i < number; ++i) {
               // The unsigned 16-bit values are cast to short, so 40000 is stored as -25536;
               // recolor gets the same 16 bits back.
               this.texCoordsA[i] = (short)buf.readUnsignedShort(-819740647);
               this.texCoordsB[i] = (short)buf.readUnsignedShort(-1193378435);
            }
         } else if(41 == opcode) {
            number = buf.readUnsignedByte(-746803690);
            this.colorSetA = new short[number];
            this.colorSetB = new short[number];

            for(int i = 0; i < number; ++i) {
               // Source and replacement alternate in the stream, one pair per index.
               this.colorSetA[i] = (short)buf.readUnsignedShort(-1148490163);
               this.colorSetB[i] = (short)buf.readUnsignedShort(1485196400);
            }
         } else if(42 == opcode) {
            number = buf.readUnsignedByte(-25180986);
            this.texIndices = new byte[number];

            for(int i = 0; i < number; ++i) {
               this.texIndices[i] = buf.readSignedByte((byte)-101);
            }
         } else if(44 == opcode) {
            // Bitmask of up to 16 bits, expanded into a table that maps each bit position to a
            // compact index.
            number = buf.readUnsignedShort(1694440142);
            // number of significant bits in the mask
            int c = 0;
            // Counts up to the highest set bit. For example 11 (binary 1011) shifts to 5, 2, 1 and
            // 0, giving c = 4, and a mask of 0 gives an empty array.
            for(int bits = number; bits > 0; bits >>= 1) {
               ++c;
            }

            this.faceLayers = new byte[c];
            byte d = 0;

            // For mask 1011 this yields faceLayers = {0, 1, -1, 2}: bits 0, 1 and 3 are numbered
            // in order and bit 2 is absent.
            for(int i = 0; i < c; ++i) {
               if((number & 1 << i) > 0) {
                  this.faceLayers[i] = d;
                  ++d;
               } else {
                  this.faceLayers[i] = -1;
               }
            }
         } else if(45 == opcode) {
            // Same expansion as opcode 44, but into faceGroups.
            number = buf.readUnsignedShort(1948764348);
            int c = 0;
            for(int bits = number; bits > 0; bits >>= 1) {
               ++c;
            }

            this.faceGroups = new byte[c];
            byte d = 0;

            for(int i = 0; i < c; ++i) {
               if((number & 1 << i) > 0) {
                  this.faceGroups[i] = d;
                  ++d;
               } else {
                  this.faceGroups[i] = -1;
               }
            }
         } else if(60 == opcode) {
            // Count byte followed by big-smart ids, read the same way as opcode 1 but stored for
            // the frame builders.
            number = buf.readUnsignedByte(-1032874794);
            this.vertexColors = new int[number];

            for(int i45 = 0; i45 < number; ++i45) {
               this.vertexColors[i45] = buf.readBigSmartOrMinusOneChecked(848254674);
            }
         } else if(93 == opcode) {
            // Presence-only opcode: it carries no payload and just clears the flag the constructor
            // set to true.
            this.shadowable = false;
         } else if(95 == opcode) {
            // Read as an unsigned short; the constructor default is returned when this opcode is
            // absent.
            this.scale = buf.readUnsignedShort(-113330946) * -1659352085;
         } else if(97 == opcode) {
            this.translateX = buf.readUnsignedShort(359400920) * -383465975;
         } else if(98 == opcode) {
            this.translateY = buf.readUnsignedShort(1491850476) * -1368572317;
         } else if(99 == opcode) {
            this.mirrored = true;
         } else if(100 == opcode) {
            // Signed byte, so the offset is -128 to 127 before scaling; buildModelCore adds it to
            // 64 for createModel.
            this.offsetX = buf.readSignedByte((byte)64) * -2105466855;
         } else if(101 == opcode) {
            this.offsetY = buf.readSignedByte((byte)-19) * 965885295;
         } else if(102 == opcode) {
            this.scaleXZ = buf.readUnsignedShort(-2004820344) * -72356499;
         } else if(103 == opcode) {
            this.scaleY = buf.readUnsignedShort(-1891173155) * 1104140729;
         } else if(106 == opcode || 118 == opcode) {
            // 65535 here means no variable, and the field is reset to the constructor's value,
            // which unscales to -1 so that resolveSubModel treats it as unset.
            this.frameGroupA = buf.readUnsignedShort(-1287096075) * -236377287;
            if(this.frameGroupA * -1843768567 == 65535) {
               this.frameGroupA = 236377287;
            }

            this.frameGroupB = buf.readUnsignedShort(903177182) * 1313562583;
            if(this.frameGroupB * -1083505689 == 65535) {
               this.frameGroupB = -1313562583;
            }

            // Opcode 106 has no explicit fallback, so its final slot stays -1; opcode 118 reads
            // one more short, with 65535 again meaning -1.
            number = -1;
            if(opcode == 118) {
               number = buf.readUnsignedShort(-1539114055);
               if(number == 65535) {
                  number = -1;
               }
            }

            // The byte is the last index read, not a count. For lastSlot = 2, indices 0 to 2 come
            // from the stream, the array has 4 entries, and index 3 holds the fallback.
            int lastSlot = buf.readUnsignedByte(1181466019);
            this.frameIds = new int[lastSlot + 2];

            for(int c = 0; c <= lastSlot; ++c) {
               this.frameIds[c] = buf.readUnsignedShort(1498339672);
               if(this.frameIds[c] == 65535) {
                  this.frameIds[c] = -1;
               }
            }

            this.frameIds[lastSlot + 1] = number;
         } else if(107 == opcode) {
            this.animatable = false;
         } else if(109 == opcode) {
            this.pickable = false;
         } else if(111 == opcode) {
            this.castsShadow = false;
         } else if(113 == opcode) {
            this.shadowInnerColour = (short)buf.readUnsignedShort(1493468143);
            this.shadowOuterColour = (short)buf.readUnsignedShort(27021723);
         } else if(114 == opcode) {
            this.shadowInnerAlpha = buf.readSignedByte((byte)-84);
            this.shadowOuterAlpha = buf.readSignedByte((byte)-70);
         } else if(119 == opcode) {
            this.ambient = buf.readSignedByte((byte)-70);
         } else if(121 == opcode) {
            // Sized from modelIds, so opcode 1 must already have run; a part byte at or beyond
            // that length throws.
            this.frameTransforms = new int[this.modelIds.length][];
            number = buf.readUnsignedByte(381946648);

            for(int i = 0; i < number; ++i) {
               int part = buf.readUnsignedByte(-136445445);
               // Three signed bytes per listed part, each -128 to 127; parts that are not listed
               // keep a null row, and the builders skip those.
               int[] offsets = this.frameTransforms[part] = new int[3];
               offsets[0] = buf.readSignedByte((byte)-6);
               offsets[1] = buf.readSignedByte((byte)29);
               offsets[2] = buf.readSignedByte((byte)-28);
            }
         } else if(123 == opcode) {
            this.rotationX = buf.readUnsignedShort(1830448192) * 914232543;
         } else if(opcode == 125) {
            // The signed byte is a key looked up among the move commands; the result is cast to
            // MoveCommand.
            this.shapeTransform = (MoveCommand)ViewMode.findByKey(ScriptOpsHandler.getMoveCommands((byte)37), buf.readSignedByte((byte)65), -2037353066);
         } else if(127 == opcode) {
            this.defaultBrightness = buf.readUnsignedShort(-928470159) * 1253856507;
         } else if(opcode == 128) {
            // The looked-up result is not stored; the call still consumes the byte, so the
            // following opcodes stay aligned.
            ViewMode.findByKey(ServerSync.getStateTypes(-1284813298), buf.readUnsignedByte(-20535606), -1674515696);
         } else if(134 == opcode) {
            // Four unsigned shorts, each with 65535 mapped back to the constructor default,
            // followed by one unsigned byte for heightOffset.
            this.resizeX = buf.readUnsignedShort(1935930617) * -1832807243;
            if(this.resizeX * 2066594205 == 65535) {
               this.resizeX = 1832807243;
            }

            this.resizeY = buf.readUnsignedShort(1011760812) * -1197764903;
            if(65535 == this.resizeY * 195432809) {
               this.resizeY = 1197764903;
            }

            this.fogMinB = buf.readUnsignedShort(504585495) * -569337427;
            if(this.fogMinB * -827444699 == 65535) {
               this.fogMinB = 569337427;
            }

            this.fogMin = buf.readUnsignedShort(-138099784) * -691434405;
            if(this.fogMin * -680999981 == 65535) {
               this.fogMin = 691434405;
            }

            this.heightOffset = buf.readUnsignedByte(-1187943248) * 467558849;
         } else if(135 == opcode || 136 == opcode) {
            // Both opcodes carry a byte and a short that are read and dropped to keep the stream
            // aligned.
            buf.readUnsignedByte(1246626630);
            buf.readUnsignedShort(231570520);
         } else if(opcode == 137) {
            this.lightFalloff = buf.readUnsignedShort(-644078551) * -2061588773;
         } else if(138 == opcode) {
            // Read with the same big-smart reader as the model ids, so -1 is possible before
            // scaling.
            this.rotationY = buf.readBigSmartOrMinusOneChecked(-1541336007) * 1131543045;
         } else if(opcode == 140) {
            this.ambientShade = buf.readUnsignedByte(-1309463883) * 1947625655;
         } else if(141 == opcode) {
            this.hasShadow = true;
         } else if(opcode == 142) {
            this.contrastLevel = buf.readUnsignedShort(934211147) * -507194005;
         } else if(143 == opcode) {
            this.hasAlpha = true;
         } else if(opcode >= 150 && opcode < 155) {
            // The string is always read so the stream advances; it is kept only when the loader's
            // dirty flag is set, and otherwise the slot is cleared to null.
            this.textureNames[opcode - 150] = buf.readStringTerminated((short)22256);
            if(!this.loader.dirty) {
               this.textureNames[opcode - 150] = null;
            }
         } else if(155 == opcode) {
            // Four signed bytes in a fixed order; ambientFlag being nonzero is what later turns
            // tinting on.
            this.lightingFlags = buf.readSignedByte((byte)-115);
            this.lightFlagB = buf.readSignedByte((byte)-7);
            this.textureFlagA = buf.readSignedByte((byte)-49);
            this.ambientFlag = buf.readSignedByte((byte)-123);
         } else if(158 == opcode) {
            // Opcodes 158 and 159 fix the layer here, so resolveDefaults leaves it alone.
            this.defaultLayer = 1;
         } else if(159 == opcode) {
            this.defaultLayer = 0;
         } else if(160 == opcode) {
            number = buf.readUnsignedByte(2020151005);
            this.groupColors = new int[number];

            for(int i = 0; i < number; ++i) {
               // Count byte followed by that many unsigned shorts, kept unsigned as ints.
               this.groupColors[i] = buf.readUnsignedShort(1971962958);
            }
         } else if(opcode == 162) {
            this.tintable = true;
         } else if(opcode == 163) {
            this.sizeOffset = buf.readUnsignedByte(1281895199) * 1850710615;
         } else if(opcode == 164) {
            this.lightIntensity = buf.readUnsignedShort(1834933855) * 2069744643;
            this.fogMax = buf.readUnsignedShort(1712772539) * 1838797985;
         } else if(opcode == 165) {
            this.priority = buf.readUnsignedByte(-1820679829) * 65744743;
         } else if(opcode == 168) {
            this.minimapHeight = buf.readUnsignedByte(1186955314) * 1742039073;
         } else if(169 == opcode) {
            this.smoothing = false;
         } else if(opcode >= 170 && opcode < 176) {
            // Lazy allocation keeps groupSlots null for definitions that never send 170 to 175,
            // and the getters then return -1. After allocation, every slot starts at -1 so that
            // unsent opcodes read the same as none.
            if(this.groupSlots == null) {
               this.groupSlots = new int[SIZE_LIMIT];
               Arrays.fill(this.groupSlots, -1);
            }

            number = buf.readUnsignedShort(-490175240);
            if(65535 == number) {
               number = -1;
            }

            // Opcode 172 writes slot 2; a raw 65535 was turned into -1 above.
            this.groupSlots[opcode - 170] = number;
         } else if(opcode == 249) {
            number = buf.readUnsignedByte(-592581663);
            if(null == this.params) {
               // Capacity is the next power of two for the count of the first 249 opcode; later
               // 249 opcodes reuse this table.
               int c = HashUtil.nextPowerOfTwo(number, -1574291111);
               this.params = new HashTable(c);
            }

            for(int c = 0; c < number; ++c) {
               // The type byte 1 means a string value; any other byte means a four-byte big-endian
               // int. The key is a three-byte medium.
               boolean b = buf.readUnsignedByte(-1473265291) == 1;
               int key = buf.readMedium(265202720);
               Object value;
               if(b) {
                  value = new UiHelpers(buf.readStringTerminated((short)18217));
               } else {
                  value = new ClientHelpers(buf.readIntBE(-111162469));
               }

               // A repeated key is handed to HashTable.put again; this code does not remove the
               // older entry.
               this.params.put((LinkedNode)value, key);
            }
         }
      } catch(RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("un.t(").append(')').toString());
      }
   }

   /**
    * Must run after decoding. Giving modelIds an empty array lets the build loops and opcode
    * checks take its length without a null test.
    */
   void resolveDefaults() {
      if(this.modelIds == null) {
         this.modelIds = new int[0];
      }

      // Runs only if neither opcode 158 nor 159 was seen; the loader's type decides between layer
      // 1 and 0.
      if(-1 == this.defaultLayer) {
         if(this.loader.type == StateConstants.PRIMARY_MODE) {
            this.defaultLayer = 1;
         } else {
            this.defaultLayer = 0;
         }
      }

   }

   /**
    * Delegates to buildModelCore with animations set to true. In that mode buildModelCore ignores
    * the entry id argument and looks up the entry from defaultBrightness itself.
    */
   public final Model2 buildModel(Graphics graphics, int flags, ArchiveStore2 store, IntTransform varps, SoundSequencer seq, SoundSequencer seq1, SoundSequencer[] groupSequences, int[] x, int y, ModelData override, int info) {
      try {
         return this.buildModelCore(graphics, flags, store, varps, seq, seq1, groupSequences, x, y, override, defaultBrightness * -384788941, true, 2099802419);
      } catch(RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("un.c(").append(')').toString());
      }
   }

   /**
    * Same call as buildModel, without the trailing int argument.
    */
   public final Model2 buildModelAlt(Graphics graphics, int flags, ArchiveStore2 store, IntTransform varps, SoundSequencer seq, SoundSequencer seq1, SoundSequencer[] groupSequences, int[] x, int y, ModelData override) {
      return this.buildModelCore(graphics, flags, store, varps, seq, seq1, groupSequences, x, y, override, defaultBrightness * -384788941, true, 844557366);
   }

   /**
    * Builds a model from vertexColors, or from the override's intValues, and keeps it in
    * cacheSmall. If frameIds is set, it instead resolves a sub-definition and recurses into that
    * one. It returns null when there are no mesh ids or when any mesh file is not yet available,
    * so callers must expect null until loading completes.
    */
   public final Model2 buildModelFrame(Graphics gfx, int flags, IntTransform obj, SoundSequencer seq, ModelData model, byte buf) {
      try {
         if(null != this.frameIds) {
            ModelDefinition subModel = this.resolveSubModel(obj, 1287441651);
            // The sub-definition runs the full method, so it can itself delegate again if it also
            // has frameIds.
            return subModel == null?null:subModel.buildModelFrame(gfx, flags, obj, seq, model, (byte)99);
         } else if(null == this.vertexColors && (model == null || model.intValues == null)) {
            return null;
         } else {
            int buildFlags = flags;
            if(seq != null) {
               // The sequence's flags join the requested ones, so the cached model carries
               // whatever the sequence needs.
               buildFlags = flags | seq.getFlags(1293647796);
            }

            // cache key: definition id, renderer id and override hash
            long cacheKey = (long)(this.version * -318002879) | (long)(-1847089105 * gfx.id << 16);
            if(model != null) {
               cacheKey |= -5742475514234488827L * model.hash << 24;
            }

            Model2 result;
            synchronized(this.loader.cacheSmall) {
               // getAndTouch runs under the cache's own lock because several builders share it.
               result = (Model2)this.loader.cacheSmall.getAndTouch(cacheKey);
            }

            // A cached model is reused only when it has every requested flag bit. Otherwise it is
            // rebuilt with the union of the old and new bits, so the cache entry only gains bits,
            // for example 3 cached plus 4 requested gives 7.
            if(result == null || (result.getFlags() & buildFlags) != buildFlags) {
               if(null != result) {
                  buildFlags |= result.getFlags();
               }

               int createFlags = buildFlags;
               if(this.texCoordsA != null) {
                  // Recolouring, retexturing and tinting each add their own bit (16384, 32768,
                  // 524288) to the flags the model is created with.
                  createFlags = buildFlags | 16384;
               }

               if(null != this.colorSetA) {
                  createFlags |= 32768;
               }

               if(0 != this.ambientFlag) {
                  createFlags |= 524288;
               }

               int[] meshIds;
               // The override's ids replace the definition's own list entirely, not per index.
               if(null != model && model.intValues != null) {
                  meshIds = model.intValues;
               } else {
                  meshIds = this.vertexColors;
               }

               int missing = 0;
               synchronized(this.loader.fallbackStore) {
                  // Every id is checked before anything is loaded, so a model is never built from
                  // a partial set; unlike buildModelCore, -1 ids are not skipped here.
                  for(int i = 0; i < meshIds.length; ++i) {
                     if(!this.loader.fallbackStore.isFileAvailable(meshIds[i], 0, 1017030379)) {
                        missing = 1;
                     }
                  }
               }

               if(missing != 0) {
                  return null;
               } else {
                  MeshBuilder[] meshes = new MeshBuilder[meshIds.length];
                  synchronized(this.loader.fallbackStore) {
                     for(int i = 0; i < meshIds.length; ++i) {
                        meshes[i] = MeshBuilder.load(this.loader.fallbackStore, meshIds[i], 0);
                     }
                  }

                  for(int i = 0; i < meshIds.length; ++i) {
                     // Meshes older than version 13 are upgraded after loading and before merging.
                     if(null != meshes[i] && meshes[i].version < 13) {
                        meshes[i].upgrade(2);
                     }
                  }

                  MeshBuilder mesh;
                  // A single mesh is used as is; two or more are merged into one MeshBuilder.
                  if(meshes.length == 1) {
                     mesh = meshes[0];
                  } else {
                     mesh = new MeshBuilder(meshes, meshes.length);
                  }

                  // The last two arguments are the fixed 64 and 768, unlike buildModelCore, which
                  // offsets them by offsetX and offsetY.
                  result = gfx.createModel(mesh, createFlags, this.loader.index * 1440303375, 64, 768);
                  short[] replacements;
                  if(this.texCoordsA != null) {
                     if(model != null && model.shortValues != null) {
                        replacements = model.shortValues;
                     } else {
                        replacements = this.texCoordsB;
                     }

                     for(int i = 0; i < this.texCoordsA.length; ++i) {
                        // texIndices takes priority for indices it covers. For example, with 3
                        // recolours and 1 texIndex, index 0 uses SHADOW_TABLE and indices 1 and 2
                        // use the replacement array.
                        if(null != this.texIndices && i < this.texIndices.length) {
                           result.recolor(this.texCoordsA[i], SHADOW_TABLE[this.texIndices[i] & 255]);
                        } else {
                           result.recolor(this.texCoordsA[i], replacements[i]);
                        }
                     }
                  }

                  if(null != this.colorSetA) {
                     if(model != null && model.extraShortValues != null) {
                        replacements = model.extraShortValues;
                     } else {
                        replacements = this.colorSetB;
                     }

                     for(int i = 0; i < this.colorSetA.length; ++i) {
                        result.retexture(this.colorSetA[i], replacements[i]);
                     }
                  }

                  if(0 != this.ambientFlag) {
                     // Tinting runs after recolour and retexture, on the model that will be
                     // cached.
                     result.applyTint(this.lightingFlags, this.lightFlagB, this.textureFlagA, this.ambientFlag & 255);
                  }

                  // The stored flags are the widened set, so the next lookup finds all these bits
                  // present.
                  result.setFlags(createFlags);
                  synchronized(this.loader.cacheSmall) {
                     this.loader.cacheSmall.put(result, cacheKey);
                  }
               }
            }

            if(seq != null) {
               // The sequence renders onto a copy, so the cached model keeps its unanimated state.
               result = result.copy((byte)1, buildFlags, true);
               seq.render(result, 0, -1739160759);
            }

            // The result reports the caller's original flags; without a sequence this is the
            // cached instance itself.
            result.setFlags(flags);
            return result;
         }
      } catch(RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("un.a(").append(')').toString());
      }
   }

   /**
    * Starts every field at its "absent" value. The values written for the 65535 sentinels in
    * opcodes 106, 118 and 134 are the same ones set here, so a sent 65535 reads the same as an
    * opcode that was not sent.
    */
   ModelDefinition() {
      try {
         this.name = "null";
         this.modelSize = -1588791573;
         this.defaultBrightness = -1253856507;
         this.ambientFlag = 0;
         this.lightFalloff = 2061588773;
         this.shadowable = true;
         this.scale = 1659352085;
         this.translateX = -1839004544;
         this.translateY = 916402560;
         this.mirrored = false;
         this.hasAlpha = false;
         this.hasShadow = false;
         this.offsetX = 0;
         this.offsetY = 0;
         this.scaleXZ = 72356499;
         this.rotationY = -1131543045;
         this.scaleY = 972764960;
         this.frameGroupA = 236377287;
         this.frameGroupB = -1313562583;
         this.animatable = true;
         this.pickable = true;
         this.castsShadow = true;
         this.shadowInnerColour = 0;
         this.shadowOuterColour = 0;
         this.shadowInnerAlpha = -96;
         this.shadowOuterAlpha = -16;
         this.ambient = 0;
         this.resizeX = 1832807243;
         this.resizeY = 1197764903;
         this.fogMinB = 569337427;
         this.fogMin = 691434405;
         this.heightOffset = 0;
         this.minimapHeight = 0;
         this.ambientShade = -1571664311;
         this.rotationX = -914232543;
         this.shapeTransform = MoveCommand.DEFAULT;
         this.contrastLevel = 507194005;
         // -1 marks the layer as undecided until opcode 158 or 159 or resolveDefaults sets it.
         this.defaultLayer = -1;
         this.sizeOffset = -1850710615;
         this.lightIntensity = 1573651200;
         this.fogMax = -1714118400;
         this.priority = 0;
         this.smoothing = true;
      } catch(RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("un.<init>(").append(')').toString());
      }
   }

   /**
    * Returns -1 for every index while groupSlots is null; once it exists, the index must be 0 to 5
    * or the array access throws.
    */
   public int getGroupOverride(int index) {
      return null == this.groupSlots ? -1 : this.groupSlots[index];
   }

   /**
    * Looks up a string parameter from opcode 249. A missing table or key gives defaultValue; a key
    * that holds an int entry throws ClassCastException, which is rethrown through
    * ErrorWrapper.wrap.
    */
   public String getStringParam(int key, String defaultValue, short dummy) {
      try {
         if(this.params == null) {
            return defaultValue;
         } else {
            UiHelpers helper = (UiHelpers)this.params.get(key);
            return helper == null ? defaultValue : (String)helper.payload;
         }
      } catch(RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("un.b(").append(')').toString());
      }
   }

   // Picks the sub-definition selected by the current variable state, falling back to the last entry.
   public final ModelDefinition resolveSubModel(IntTransform obj, int cycle) {
      try {
         // The index stays -1 when both variable ids are unset, which sends the lookup to the
         // fallback slot.
         int index = -1;
         if(this.frameGroupA * -1843768567 != -1) {
            index = obj.mixValue(-1843768567 * this.frameGroupA, (byte)-11);
         } else if(-1083505689 * this.frameGroupB != -1) {
            index = obj.combineValues(this.frameGroupB * -1083505689, -2016014354);
         }

         // Only slots 0 to length-2 can be chosen. With frameIds {10, -1, 12, 20}, index 0 loads
         // 10, while index 1 or index 7 both fall back to 20; if the last slot were -1, the result
         // would be null.
         if(index >= 0 && index < this.frameIds.length - 1 && -1 != this.frameIds[index]) {
            return this.loader.loadEntry(this.frameIds[index], (byte)71);
         } else {
            int last = this.frameIds[this.frameIds.length - 1];
            return last != -1?this.loader.loadEntry(last, (byte)119):null;
         }
      } catch(RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("un.q(").append(')').toString());
      }
   }

   /**
    * Answers the same question as resolveSubModel returning non-null, but without loading
    * anything; a definition with no variants always counts as present.
    */
   public boolean hasSubModel(IntTransform obj, byte buf) {
      try {
         if(this.frameIds == null) {
            return true;
         } else {
            int index = -1;
            if(-1843768567 * this.frameGroupA != -1) {
               index = obj.mixValue(this.frameGroupA * -1843768567, (byte)-68);
            } else if(-1 != -1083505689 * this.frameGroupB) {
               index = obj.combineValues(this.frameGroupB * -1083505689, -1991059739);
            }

            if(index >= 0 && index < this.frameIds.length - 1 && this.frameIds[index] != -1) {
               return true;
            } else if(-1 != this.frameIds[this.frameIds.length - 1]) {
               return true;
            } else {
               return false;
            }
         }
      } catch(RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("un.n(").append(')').toString());
      }
   }

   /**
    * The main model builder, which caches in cacheMedium. It delegates to a sub-definition when
    * frameIds is set. Otherwise it returns a copy of the cached or newly built model with group
    * sequences, per-group rotations, entry transforms and the main sequences applied. It returns
    * null if a sub-definition resolves to nothing or any mesh file is not yet available.
    */
   public final Model2 buildModelCore(Graphics graphics, int flags, ArchiveStore2 store, IntTransform varps, SoundSequencer seq, SoundSequencer seq1, SoundSequencer[] groupSequences, int[] x, int y, ModelData override, int entryId, boolean animations, int sequence) {
      try {
         if(this.frameIds != null) {
            ModelDefinition m = this.resolveSubModel(varps, 1325680711);
            // The sub-definition gets the same arguments, so the variable state is applied again
            // at its level.
            return null == m?null:m.buildModelCore(graphics, flags, store, varps, seq,
                    seq1,groupSequences, x, y, override, entryId, animations, 1153099433);
         }

         int flag = flags;
         // translateY other than 128 adds bit 2 and translateX adds bits 1 and 4 (value 5), so the
         // model keeps what the final scale step needs.
         if(128 != this.translateY * 58405707) {
            flag = flags | 2;
         }

         if(128 != -1802852295 * this.translateX) {
            flag |= 5;
         }

         int count = 0;
         // A null array is treated as having no group sequences.
         int sequenceCount = null != groupSequences ? groupSequences.length : 0;

         for(int i = 0; i < sequenceCount; ++i) {
            if(groupSequences[i] != null) {
               flag |= groupSequences[i].getFlags(1767287990);
               // count is only set to 1, meaning at least one sequence exists; it decides whether
               // the copy can be returned without further work.
               count = 1;
            }
         }

         if(null != seq) {
            flag |= seq.getFlags(1759444696);
            count = 1;
         }

         if(seq1 != null) {
            flag |= seq1.getFlags(1998277631);
            count = 1;
         }

         // Same key layout as the frame builders, but kept in cacheMedium, so the two kinds of
         // model do not share entries.
         long cacheKey = (long)(-318002879 * this.version) | (long)(-1847089105 * graphics.id << 16);
         if(null != override) {
            cacheKey |= -5742475514234488827L * override.hash << 24;
         }

         Model2 model;
         synchronized(this.loader.cacheMedium) {
            model = (Model2)this.loader.cacheMedium.getAndTouch(cacheKey);
         }

         ClientUi entry = null;
         // When animations is false and an entry id is given, that id wins; otherwise
         // defaultBrightness is used, and -1 there leaves entry null.
         if(!animations && entryId != -1) {
            entry = store.getEntry(entryId, 158273233);
         } else if(-1 != -384788941 * this.defaultBrightness) {
            entry = store.getEntry(this.defaultBrightness * -384788941, -468134246);
         }

         // Rebuilds only when the cached model lacks some requested bits, then widens flag with
         // the bits it already had, as in buildModelFrame.
         if(null == model || (model.getFlags() & flag) != flag) {
            if(model != null) {
               flag |= model.getFlags();
            }

            int createFlags = flag;
            if(this.texCoordsA != null) {
               createFlags = flag | 16384;
            }

            if(this.colorSetA != null) {
               createFlags |= 32768;
            }

            if(0 != this.ambientFlag) {
               createFlags |= 524288;
            }

            int[] indices;
            // The override's intValues replace modelIds entirely; a definition with an empty
            // modelIds and no override builds from zero meshes.
            if(null != override && null != override.intValues) {
               indices = override.intValues;
            } else {
               indices = this.modelIds;
            }

            int missing = 0;
            synchronized(this.loader.fallbackStore) {
               for(int ti = 0; ti < indices.length; ++ti) {
                  // Empty parts (-1) are neither checked nor loaded, and their slot in
                  // loadedMeshes stays null.
                  if(indices[ti] == -1) {
                     continue;
                  }

                  if(!this.loader.fallbackStore.isFileAvailable(indices[ti], 0, -1455668656)) {
                     missing = 1;
                  }
               }
            }

            // One unavailable file aborts the build with null and caches nothing, so a later call
            // retries.
            if(missing != 0) {
               return null;
            }

            MeshBuilder[] loadedMeshes = new MeshBuilder[indices.length];

            for(int i = 0; i < indices.length; ++i) {
               if(indices[i] == -1) {
                  continue;
               }

               synchronized(this.loader.fallbackStore) {
                  loadedMeshes[i] = MeshBuilder.load(this.loader.fallbackStore, indices[i], 0);
               }

               if(loadedMeshes[i] != null) {
                  if(loadedMeshes[i].version < 13) {
                     loadedMeshes[i].upgrade(2);
                  }

                  // Opcode 121 offsets are applied per part before the entry's transforms, so the
                  // entry translates and scales the already-shifted mesh.
                  if(this.frameTransforms != null && null != this.frameTransforms[i]) {
                     loadedMeshes[i].translate(this.frameTransforms[i][0], this.frameTransforms[i][1], this.frameTransforms[i][2]);
                  }
               }
            }

            // Each transformData row holds dx, dy, dz, then three scale values shifted left by 3;
            // for example a stored scale of 16 becomes 128. Rows beyond the mesh count, or for
            // null parts, are ignored.
            if(entry != null && null != entry.transformData) {
               for(int i = 0; i < entry.transformData.length; ++i) {
                  if(i < loadedMeshes.length && null != loadedMeshes[i]) {
                     int dx = 0;
                     int dy = 0;
                     int dz = 0;
                     int scaleX = 0;
                     int scaleY = 0;
                     int scaleZ = 0;
                     if(null != entry.transformData[i]) {
                        dx = entry.transformData[i][0];
                        dy = entry.transformData[i][1];
                        dz = entry.transformData[i][2];
                        scaleX = entry.transformData[i][3] << 3;
                        scaleY = entry.transformData[i][4] << 3;
                        scaleZ = entry.transformData[i][5] << 3;
                     }

                     // Scaling happens before translating, and each step is skipped when all three
                     // values are zero; a null row therefore changes nothing.
                     if(0 != scaleX || 0 != scaleY || 0 != scaleZ) {
                        loadedMeshes[i].scale(scaleX, scaleY, scaleZ);
                     }

                     if(0 != dx || 0 != dy || 0 != dz) {
                        loadedMeshes[i].translate(dx, dy, dz);
                     }
                  }
               }
            }

            MeshBuilder mesh;
            // A one-part definition uses its mesh directly; otherwise all slots, null ones
            // included, go to the merging constructor.
            if(1 == loadedMeshes.length) {
               mesh = loadedMeshes[0];
            } else {
               mesh = new MeshBuilder(loadedMeshes, loadedMeshes.length);
            }

            // offsetX shifts the first lighting argument from 64 and offsetY shifts the second
            // from 850, after each is unscaled.
            model = graphics.createModel(mesh, createFlags, this.loader.index * 1440303375, 64 + 229391401 * this.offsetX, -180828213 * this.offsetY + 850);
            short[] texSrc;
            if(this.texCoordsA != null) {
               if(null != override && null != override.shortValues) {
                  texSrc = override.shortValues;
               } else {
                  texSrc = this.texCoordsB;
               }

               // The recolour and retexture passes match buildModelFrame, with the override's
               // arrays standing in for texCoordsB and colorSetB.
               for(int i = 0; i < this.texCoordsA.length; ++i) {
                  if(this.texIndices != null && i < this.texIndices.length) {
                     model.recolor(this.texCoordsA[i], SHADOW_TABLE[this.texIndices[i] & 255]);
                  } else {
                     model.recolor(this.texCoordsA[i], texSrc[i]);
                  }
               }
            }

            if(this.colorSetA != null) {
               if(override != null && override.extraShortValues != null) {
                  texSrc = override.extraShortValues;
               } else {
                  texSrc = this.colorSetB;
               }

               for(int i = 0; i < this.colorSetA.length; ++i) {
                  model.retexture(this.colorSetA[i], texSrc[i]);
               }
            }

            if(0 != this.ambientFlag) {
               model.applyTint(this.lightingFlags, this.lightFlagB, this.textureFlagA, this.ambientFlag & 255);
            }

            // The widened createFlags are stored so that later requests for any subset of them hit
            // the cache.
            model.setFlags(createFlags);
            synchronized(this.loader.cacheMedium) {
               this.loader.cacheMedium.put(model, cacheKey);
            }
         }

         // Every caller gets its own copy with the requested bits, so the animation steps below
         // never touch the cached model.
         Model2 result = model.copy((byte)4, flag, true);
         boolean hasTransformAngles = false;
         if(null != x) {
            // x must hold at least 12 entries when non-null; any entry other than -1 means that
            // group gets a rotation.
            for(int i = 0; i < 12; ++i) {
               if(x[i] != -1) {
                  hasTransformAngles = true;
               }
            }
         }

         // With no sequences and no rotations, the plain copy is returned without building the
         // entry's transforms or applying the translate scale.
         if(count == 0 && !hasTransformAngles) {
            return result;
         } else {
            Matrix[] transforms = null;
            if(null != entry) {
               // The entry's matrices are built only when work remains; they are applied before
               // and after the rotations, with the boolean argument telling the two passes apart.
               transforms = entry.buildTransforms(41241386);
            }

            if(hasTransformAngles) {
               if(null != transforms) {
                  for(int i = 0; i < 12; ++i) {
                     if(null != transforms[i]) {
                        result.applyTransform(transforms[i], 1 << i, true);
                     }
                  }
               }
            }

            // flagBit doubles for every sequence index whether or not the entry is null, so groupSequences[i]
            // always renders with bit 1 << i. For example, groupSequences[2] gets 4 even when groupSequences[1] is null.
            for(int idx = 0, flagBit = 1; idx < sequenceCount; flagBit <<= 1) {
               if(null != groupSequences[idx]) {
                  groupSequences[idx].renderWithOffset(result, 0, flagBit, -1538157893);
               }
               idx ++;
            }

            if(hasTransformAngles) {
               for(int i = 0; i < 12; ++i) {
                  if(x[i] != -1) {
                     // The angle is relative to y and wrapped to 0..16383. For example x = 4096
                     // and y = 1024 give 3072, while x = 0 and y = 1 give 16383.
                     int angle = x[i] - y & 16383;
                     Matrix rotation = new Matrix();
                     // Each rotation is about the vertical axis (0, 1, 0) and applies only to the
                     // vertices of group bit 1 << i.
                     rotation.setRotation(0.0F, 1.0F, 0.0F, SineTable.toRadians(angle));
                     result.applyTransform(rotation, 1 << i, false);
                  }
               }
            }

            if(hasTransformAngles) {
               if(transforms != null) {
                  for(int i = 0; i < 12; ++i) {
                     if(null != transforms[i]) {
                        result.applyTransform(transforms[i], 1 << i, false);
                     }
                  }
               }
            }

            // With both main sequences present, mixSequences combines them in one call; with only
            // one, that sequence renders alone.
            if(null != seq && seq1 != null) {
               LocFilter.mixSequences(result, seq, seq1, (byte)16);
            } else if(seq != null) {
               seq.render(result, 0, -1472716664);
            } else if(null != seq1) {
               seq1.render(result, 0, -2090859958);
            }

            // The scale uses translateX for both horizontal axes, so 128 on both fields means no
            // scaling.
            if(128 != this.translateX * -1802852295 || 128 != this.translateY * 58405707) {
               result.scale(-1802852295 * this.translateX, 58405707 * this.translateY, -1802852295 * this.translateX);
            }

            // The copy reports the caller's original flags, not the widened set it was built with.
            result.setFlags(flags);
            return result;
         }
      } catch(RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("un.h(").append(')').toString());
      }
   }

   /**
    * Same delegation as buildModel.
    */
   public final Model2 buildModelK(Graphics graphics, int flags, ArchiveStore2 store, IntTransform varps, SoundSequencer seq, SoundSequencer seq1, SoundSequencer[] groupSequences, int[] x, int y, ModelData override) {
      return this.buildModelCore(graphics, flags, store, varps, seq, seq1, groupSequences, x, y, override, defaultBrightness * -384788941, true, 1956667310);
   }

   /**
    * Same loop as readOpcodes but without the wrapper, so a RuntimeException reaches the caller
    * unchanged.
    */
   void readOpcodesUntilEnd(PacketBuffer buf) {
      while(true) {
         int opcode = buf.readUnsignedByte(-2133307171);
         if(0 == opcode) {
            return;
         }

         this.readOpcode(buf, opcode, -876624879);
      }
   }

   /**
    * Identical to resolveDefaults: an empty modelIds if none was read, and defaultLayer from the
    * loader type if still -1.
    */
   void resolveDefaultsB() {
      if(this.modelIds == null) {
         this.modelIds = new int[0];
      }

      if(-1 == this.defaultLayer) {
         if(this.loader.type == StateConstants.PRIMARY_MODE) {
            this.defaultLayer = 1;
         } else {
            this.defaultLayer = 0;
         }
      }

   }

   /**
    * Decodes one opcode with the same layout as readOpcode. Exceptions, such as opcode 121
    * arriving before opcode 1, propagate unwrapped.
    */
   void readOpcodeTable(PacketBuffer buf, int opcode) {
      int number;
      int var4;
      if(1 == opcode) {
         number = buf.readUnsignedByte(9884205);
         this.modelIds = new int[number];
         for(var4 = 0; var4 < number; ++var4) {
            this.modelIds[var4] = buf.readBigSmartOrMinusOneChecked(-1898000177);
         }
      } else if(2 == opcode) {
         this.name = buf.readStringTerminated((short)3034);
      } else if(12 == opcode) {
         this.modelSize = buf.readUnsignedByte(-157884367) * -1588791573;
      } else if(30 <= opcode && opcode < 35) {
         this.textureNames[opcode - 30] = buf.readStringTerminated((short)1568);
      } else if(40 == opcode) {
         number = buf.readUnsignedByte(-1478672347);
         this.texCoordsA = new short[number];
         this.texCoordsB = new short[number];

         for(var4 = 0; var4 < number; ++var4) {
            this.texCoordsA[var4] = (short)buf.readUnsignedShort(-1023198759);
            this.texCoordsB[var4] = (short)buf.readUnsignedShort(-1708844170);
         }
      } else if(41 == opcode) {
         number = buf.readUnsignedByte(-294107582);
         this.colorSetA = new short[number];
         this.colorSetB = new short[number];

         for(var4 = 0; var4 < number; ++var4) {
            this.colorSetA[var4] = (short)buf.readUnsignedShort(252133830);
            this.colorSetB[var4] = (short)buf.readUnsignedShort(830354383);
         }
      } else if(42 == opcode) {
         number = buf.readUnsignedByte(929583929);
         this.texIndices = new byte[number];

         for(var4 = 0; var4 < number; ++var4) {
            this.texIndices[var4] = buf.readSignedByte((byte)-53);
         }
      } else if(44 == opcode) {
         // Same bitmask expansion as readOpcode: for mask 6 (binary 110), count is 3 and
         // faceLayers becomes {-1, 0, 1}.
         number = buf.readUnsignedShort(-1999550059);
         int count = 0;
         for(int bits = number; bits > 0; bits >>= 1) {
            ++count;
         }

         this.faceLayers = new byte[count];
         byte next = 0;

         for(int k = 0; k < count; ++k) {
            if((number & 1 << k) > 0) {
               this.faceLayers[k] = next;
               ++next;
            } else {
               this.faceLayers[k] = -1;
            }
         }
      } else if(45 == opcode) {
         number = buf.readUnsignedShort(-1092650309);
         int count = 0;
         for(int bits = number; bits > 0; bits >>= 1) {
            ++count;
         }

         this.faceGroups = new byte[count];
         byte next = 0;

         for(int i = 0; i < count; ++i) {
            if((number & 1 << i) > 0) {
               this.faceGroups[i] = next;
               ++next;
            } else {
               this.faceGroups[i] = -1;
            }
         }
      } else if(60 == opcode) {
         number = buf.readUnsignedByte(-1580740899);
         this.vertexColors = new int[number];

         for(var4 = 0; var4 < number; ++var4) {
            this.vertexColors[var4] = buf.readBigSmartOrMinusOneChecked(704433031);
         }
      } else if(93 == opcode) {
         this.shadowable = false;
      } else if(95 == opcode) {
         this.scale = buf.readUnsignedShort(20609066) * -1659352085;
      } else if(97 == opcode) {
         this.translateX = buf.readUnsignedShort(-1800097189) * -383465975;
      } else if(98 == opcode) {
         this.translateY = buf.readUnsignedShort(-1529817364) * -1368572317;
      } else if(99 == opcode) {
         this.mirrored = true;
      } else if(100 == opcode) {
         this.offsetX = buf.readSignedByte((byte)47) * -2105466855;
      } else if(101 == opcode) {
         this.offsetY = buf.readSignedByte((byte)-11) * 965885295;
      } else if(102 == opcode) {
         this.scaleXZ = buf.readUnsignedShort(-86777593) * -72356499;
      } else if(103 == opcode) {
         this.scaleY = buf.readUnsignedShort(1975669089) * 1104140729;
      } else if(106 == opcode || 118 == opcode) {
         // A raw 65535 resets the variable id to the constructor value, which unscales to -1.
         this.frameGroupA = buf.readUnsignedShort(1943782227) * -236377287;
         if(this.frameGroupA * -1843768567 == 65535) {
            this.frameGroupA = 236377287;
         }

         this.frameGroupB = buf.readUnsignedShort(1980636597) * 1313562583;
         if(this.frameGroupB * -1083505689 == 65535) {
            this.frameGroupB = -1313562583;
         }

         number = -1;
         if(opcode == 118) {
            number = buf.readUnsignedShort(1871531814);
            if(number == 65535) {
               number = -1;
            }
         }

         // The last index read, not a count: 0 gives a two-slot array with one read id and the
         // fallback in slot 1.
         var4 = buf.readUnsignedByte(-1796518456);
         this.frameIds = new int[var4 + 2];

         for(int slot = 0; slot <= var4; ++slot) {
            this.frameIds[slot] = buf.readUnsignedShort(-1285939635);
            if(this.frameIds[slot] == 65535) {
               this.frameIds[slot] = -1;
            }
         }

         this.frameIds[var4 + 1] = number;
      } else if(107 == opcode) {
         this.animatable = false;
      } else if(109 == opcode) {
         this.pickable = false;
      } else if(111 == opcode) {
         this.castsShadow = false;
      } else if(113 == opcode) {
         this.shadowInnerColour = (short)buf.readUnsignedShort(1361074121);
         this.shadowOuterColour = (short)buf.readUnsignedShort(-200094631);
      } else if(114 == opcode) {
         this.shadowInnerAlpha = buf.readSignedByte((byte)-15);
         this.shadowOuterAlpha = buf.readSignedByte((byte)-125);
      } else if(119 == opcode) {
         this.ambient = buf.readSignedByte((byte)-122);
      } else if(121 == opcode) {
         // Needs modelIds from an earlier opcode 1; a part index outside it throws
         // ArrayIndexOutOfBoundsException.
         this.frameTransforms = new int[this.modelIds.length][];
         number = buf.readUnsignedByte(-981892187);

         for(var4 = 0; var4 < number; ++var4) {
            int part = buf.readUnsignedByte(2040827070);
            int[] offsets = this.frameTransforms[part] = new int[3];
            offsets[0] = buf.readSignedByte((byte)-53);
            offsets[1] = buf.readSignedByte((byte)-100);
            offsets[2] = buf.readSignedByte((byte)14);
         }
      } else if(123 == opcode) {
         this.rotationX = buf.readUnsignedShort(-427531532) * 914232543;
      } else if(opcode == 125) {
         this.shapeTransform = (MoveCommand)ViewMode.findByKey(ScriptOpsHandler.getMoveCommands((byte)-57), buf.readSignedByte((byte)68), -1711157323);
      } else if(127 == opcode) {
         this.defaultBrightness = buf.readUnsignedShort(1330985823) * 1253856507;
      } else if(opcode == 128) {
         // Result discarded; reading the byte keeps the stream in step.
         ViewMode.findByKey(ServerSync.getStateTypes(1577724971), buf.readUnsignedByte(-1996969360), -1926974452);
      } else if(134 == opcode) {
         this.resizeX = buf.readUnsignedShort(1904197347) * -1832807243;
         if(this.resizeX * 2066594205 == 65535) {
            this.resizeX = 1832807243;
         }

         this.resizeY = buf.readUnsignedShort(-1484012080) * -1197764903;
         if(65535 == this.resizeY * 195432809) {
            this.resizeY = 1197764903;
         }

         this.fogMinB = buf.readUnsignedShort(112191839) * -569337427;
         if(this.fogMinB * -827444699 == 65535) {
            this.fogMinB = 569337427;
         }

         this.fogMin = buf.readUnsignedShort(-1952517482) * -691434405;
         if(this.fogMin * -680999981 == 65535) {
            this.fogMin = 691434405;
         }

         this.heightOffset = buf.readUnsignedByte(-2005661921) * 467558849;
      } else if(135 == opcode || 136 == opcode) {
         buf.readUnsignedByte(-1671579820);
         buf.readUnsignedShort(697259989);
      } else if(opcode == 137) {
         this.lightFalloff = buf.readUnsignedShort(-1255857244) * -2061588773;
      } else if(138 == opcode) {
         this.rotationY = buf.readBigSmartOrMinusOneChecked(-784454703) * 1131543045;
      } else if(opcode == 140) {
         this.ambientShade = buf.readUnsignedByte(-76532074) * 1947625655;
      } else if(141 == opcode) {
         this.hasShadow = true;
      } else if(opcode == 142) {
         this.contrastLevel = buf.readUnsignedShort(550875234) * -507194005;
      } else if(143 == opcode) {
         this.hasAlpha = true;
      } else if(opcode >= 150 && opcode < 155) {
         // The string is read either way, but kept only when the loader is dirty.
         this.textureNames[opcode - 150] = buf.readStringTerminated((short)16088);
         if(!this.loader.dirty) {
            this.textureNames[opcode - 150] = null;
         }
      } else if(155 == opcode) {
         this.lightingFlags = buf.readSignedByte((byte)-124);
         this.lightFlagB = buf.readSignedByte((byte)72);
         this.textureFlagA = buf.readSignedByte((byte)-39);
         this.ambientFlag = buf.readSignedByte((byte)-53);
      } else if(158 == opcode) {
         this.defaultLayer = 1;
      } else if(159 == opcode) {
         this.defaultLayer = 0;
      } else if(160 == opcode) {
         number = buf.readUnsignedByte(-1449701450);
         this.groupColors = new int[number];

         for(var4 = 0; var4 < number; ++var4) {
            this.groupColors[var4] = buf.readUnsignedShort(202677635);
         }
      } else if(opcode == 162) {
         this.tintable = true;
      } else if(opcode == 163) {
         this.sizeOffset = buf.readUnsignedByte(1440151818) * 1850710615;
      } else if(opcode == 164) {
         this.lightIntensity = buf.readUnsignedShort(-2067233820) * 2069744643;
         this.fogMax = buf.readUnsignedShort(858028011) * 1838797985;
      } else if(opcode == 165) {
         this.priority = buf.readUnsignedByte(-1895403935) * 65744743;
      } else if(opcode == 168) {
         this.minimapHeight = buf.readUnsignedByte(1300298537) * 1742039073;
      } else if(169 == opcode) {
         this.smoothing = false;
      } else if(opcode >= 170 && opcode < 176) {
         // Allocated on first use with all six slots at -1.
         if(this.groupSlots == null) {
            this.groupSlots = new int[SIZE_LIMIT];
            Arrays.fill(this.groupSlots, -1);
         }

         number = buf.readUnsignedShort(308517130);
         if(65535 == number) {
            number = -1;
         }

         this.groupSlots[opcode - 170] = number;
      } else if(opcode == 249) {
         number = buf.readUnsignedByte(-671172469);
         if(null == this.params) {
            // Capacity is rounded up to a power of two from the first parameter count.
            var4 = HashUtil.nextPowerOfTwo(number, 1340264056);
            this.params = new HashTable(var4);
         }

         for(var4 = 0; var4 < number; ++var4) {
            // A type byte of 1 selects a string value; anything else selects a four-byte int.
            boolean isString = buf.readUnsignedByte(1624718330) == 1;
            int key = buf.readMedium(265202720);
            Object value;
            if(isString) {
               value = new UiHelpers(buf.readStringTerminated((short)4529));
            } else {
               value = new ClientHelpers(buf.readIntBE(-2103827055));
            }

            this.params.put((LinkedNode)value, key);
         }
      }

   }

   /**
    * True when modelIds is null; otherwise it asks fallbackStore about every id without locking
    * it, and it does not stop at the first unavailable file.
    */
   public final boolean hasAllLinksAp() {
      if(null == this.modelIds) {
         return true;
      } else {
         boolean b = true;
         int[] partIds = this.modelIds;

         for(int i = 0; i < partIds.length; ++i) {
            int id = partIds[i];
            if(!this.loader.fallbackStore.isFileAvailable(id, 0, 775342073)) {
               b = false;
            }
         }

         return b;
      }
   }

   /**
    * Another copy of the opcode decoding, field for field the same as readOpcode and
    * readOpcodeTable.
    */
   void readOpcodeAlt(PacketBuffer buf, int opcode) {
      int number;
      int var4;
      if(1 == opcode) {
         number = buf.readUnsignedByte(974028479);
         this.modelIds = new int[number];
         for(var4 = 0; var4 < number; ++var4) {
            this.modelIds[var4] = buf.readBigSmartOrMinusOneChecked(-821581156);
         }
      } else if(2 == opcode) {
         this.name = buf.readStringTerminated((short)19507);
      } else if(12 == opcode) {
         this.modelSize = buf.readUnsignedByte(-1818872267) * -1588791573;
      } else if(30 <= opcode && opcode < 35) {
         this.textureNames[opcode - 30] = buf.readStringTerminated((short)16054);
      } else if(40 == opcode) {
         number = buf.readUnsignedByte(2094126150);
         this.texCoordsA = new short[number];
         this.texCoordsB = new short[number];

         for(var4 = 0; var4 < number; ++var4) {
            this.texCoordsA[var4] = (short)buf.readUnsignedShort(-1969798430);
            this.texCoordsB[var4] = (short)buf.readUnsignedShort(-745183883);
         }
      } else if(41 == opcode) {
         number = buf.readUnsignedByte(1656315783);
         this.colorSetA = new short[number];
         this.colorSetB = new short[number];

         for(var4 = 0; var4 < number; ++var4) {
            this.colorSetA[var4] = (short)buf.readUnsignedShort(851035035);
            this.colorSetB[var4] = (short)buf.readUnsignedShort(-132948660);
         }
      } else if(42 == opcode) {
         number = buf.readUnsignedByte(1708994485);
         this.texIndices = new byte[number];

         for(var4 = 0; var4 < number; ++var4) {
            this.texIndices[var4] = buf.readSignedByte((byte)-50);
         }
      } else if(44 == opcode) {
         // Same expansion: mask 1 gives {0}, mask 4 gives {-1, -1, 0}.
         number = buf.readUnsignedShort(-210064714);
         int count = 0;
         for(int bits = number; bits > 0; bits >>= 1) {
            ++count;
         }

         this.faceLayers = new byte[count];
         byte next = 0;

         for(int k = 0; k < count; ++k) {
            if((number & 1 << k) > 0) {
               this.faceLayers[k] = next;
               ++next;
            } else {
               this.faceLayers[k] = -1;
            }
         }
      } else if(45 == opcode) {
         number = buf.readUnsignedShort(-1361931250);
         int count = 0;
         for(int bits = number; bits > 0; bits >>= 1) {
            ++count;
         }

         this.faceGroups = new byte[count];
         byte next = 0;

         for(int i = 0; i < count; ++i) {
            if((number & 1 << i) > 0) {
               this.faceGroups[i] = next;
               ++next;
            } else {
               this.faceGroups[i] = -1;
            }
         }
      } else if(60 == opcode) {
         number = buf.readUnsignedByte(1962435019);
         this.vertexColors = new int[number];

         for(var4 = 0; var4 < number; ++var4) {
            this.vertexColors[var4] = buf.readBigSmartOrMinusOneChecked(476950497);
         }
      } else if(93 == opcode) {
         this.shadowable = false;
      } else if(95 == opcode) {
         this.scale = buf.readUnsignedShort(709622928) * -1659352085;
      } else if(97 == opcode) {
         this.translateX = buf.readUnsignedShort(251157633) * -383465975;
      } else if(98 == opcode) {
         this.translateY = buf.readUnsignedShort(1675517596) * -1368572317;
      } else if(99 == opcode) {
         this.mirrored = true;
      } else if(100 == opcode) {
         this.offsetX = buf.readSignedByte((byte)-82) * -2105466855;
      } else if(101 == opcode) {
         this.offsetY = buf.readSignedByte((byte)-83) * 965885295;
      } else if(102 == opcode) {
         this.scaleXZ = buf.readUnsignedShort(333484) * -72356499;
      } else if(103 == opcode) {
         this.scaleY = buf.readUnsignedShort(-585142284) * 1104140729;
      } else if(106 == opcode || 118 == opcode) {
         this.frameGroupA = buf.readUnsignedShort(-2019810586) * -236377287;
         if(this.frameGroupA * -1843768567 == 65535) {
            this.frameGroupA = 236377287;
         }

         this.frameGroupB = buf.readUnsignedShort(-1615127824) * 1313562583;
         if(this.frameGroupB * -1083505689 == 65535) {
            this.frameGroupB = -1313562583;
         }

         number = -1;
         if(opcode == 118) {
            number = buf.readUnsignedShort(1572730342);
            if(number == 65535) {
               number = -1;
            }
         }

         // Array length is lastSlot + 2: one more than the ids read, to hold the fallback.
         var4 = buf.readUnsignedByte(1174099511);
         this.frameIds = new int[var4 + 2];

         for(int slot = 0; slot <= var4; ++slot) {
            this.frameIds[slot] = buf.readUnsignedShort(1488351151);
            if(this.frameIds[slot] == 65535) {
               this.frameIds[slot] = -1;
            }
         }

         this.frameIds[var4 + 1] = number;
      } else if(107 == opcode) {
         this.animatable = false;
      } else if(109 == opcode) {
         this.pickable = false;
      } else if(111 == opcode) {
         this.castsShadow = false;
      } else if(113 == opcode) {
         this.shadowInnerColour = (short)buf.readUnsignedShort(886398422);
         this.shadowOuterColour = (short)buf.readUnsignedShort(-1869375577);
      } else if(114 == opcode) {
         this.shadowInnerAlpha = buf.readSignedByte((byte)-27);
         this.shadowOuterAlpha = buf.readSignedByte((byte)-62);
      } else if(119 == opcode) {
         this.ambient = buf.readSignedByte((byte)15);
      } else if(121 == opcode) {
         // Requires modelIds to exist; rows for parts not listed stay null.
         this.frameTransforms = new int[this.modelIds.length][];
         number = buf.readUnsignedByte(1547157473);

         for(var4 = 0; var4 < number; ++var4) {
            int part = buf.readUnsignedByte(-629621883);
            int[] offsets = this.frameTransforms[part] = new int[3];
            offsets[0] = buf.readSignedByte((byte)58);
            offsets[1] = buf.readSignedByte((byte)23);
            offsets[2] = buf.readSignedByte((byte)-15);
         }
      } else if(123 == opcode) {
         this.rotationX = buf.readUnsignedShort(-1107687327) * 914232543;
      } else if(opcode == 125) {
         this.shapeTransform = (MoveCommand)ViewMode.findByKey(ScriptOpsHandler.getMoveCommands((byte)-13), buf.readSignedByte((byte)44), -1834953448);
      } else if(127 == opcode) {
         this.defaultBrightness = buf.readUnsignedShort(-1982369223) * 1253856507;
      } else if(opcode == 128) {
         ViewMode.findByKey(ServerSync.getStateTypes(126860154), buf.readUnsignedByte(-1497481182), -1957746412);
      } else if(134 == opcode) {
         this.resizeX = buf.readUnsignedShort(467360191) * -1832807243;
         if(this.resizeX * 2066594205 == 65535) {
            this.resizeX = 1832807243;
         }

         this.resizeY = buf.readUnsignedShort(1975675455) * -1197764903;
         if(65535 == this.resizeY * 195432809) {
            this.resizeY = 1197764903;
         }

         this.fogMinB = buf.readUnsignedShort(283616463) * -569337427;
         if(this.fogMinB * -827444699 == 65535) {
            this.fogMinB = 569337427;
         }

         this.fogMin = buf.readUnsignedShort(815207579) * -691434405;
         if(this.fogMin * -680999981 == 65535) {
            this.fogMin = 691434405;
         }

         this.heightOffset = buf.readUnsignedByte(-1661847044) * 467558849;
      } else if(135 == opcode || 136 == opcode) {
         buf.readUnsignedByte(-198243599);
         buf.readUnsignedShort(-1334520804);
      } else if(opcode == 137) {
         this.lightFalloff = buf.readUnsignedShort(669132745) * -2061588773;
      } else if(138 == opcode) {
         this.rotationY = buf.readBigSmartOrMinusOneChecked(1435719813) * 1131543045;
      } else if(opcode == 140) {
         this.ambientShade = buf.readUnsignedByte(-652395607) * 1947625655;
      } else if(141 == opcode) {
         this.hasShadow = true;
      } else if(opcode == 142) {
         this.contrastLevel = buf.readUnsignedShort(-1208970250) * -507194005;
      } else if(143 == opcode) {
         this.hasAlpha = true;
      } else if(opcode >= 150 && opcode < 155) {
         this.textureNames[opcode - 150] = buf.readStringTerminated((short)17110);
         if(!this.loader.dirty) {
            this.textureNames[opcode - 150] = null;
         }
      } else if(155 == opcode) {
         this.lightingFlags = buf.readSignedByte((byte)42);
         this.lightFlagB = buf.readSignedByte((byte)11);
         this.textureFlagA = buf.readSignedByte((byte)28);
         this.ambientFlag = buf.readSignedByte((byte)-111);
      } else if(158 == opcode) {
         this.defaultLayer = 1;
      } else if(159 == opcode) {
         this.defaultLayer = 0;
      } else if(160 == opcode) {
         number = buf.readUnsignedByte(1547510347);
         this.groupColors = new int[number];

         for(var4 = 0; var4 < number; ++var4) {
            this.groupColors[var4] = buf.readUnsignedShort(-689939347);
         }
      } else if(opcode == 162) {
         this.tintable = true;
      } else if(opcode == 163) {
         this.sizeOffset = buf.readUnsignedByte(-451976102) * 1850710615;
      } else if(opcode == 164) {
         this.lightIntensity = buf.readUnsignedShort(91164026) * 2069744643;
         this.fogMax = buf.readUnsignedShort(1616365286) * 1838797985;
      } else if(opcode == 165) {
         this.priority = buf.readUnsignedByte(1454686802) * 65744743;
      } else if(opcode == 168) {
         this.minimapHeight = buf.readUnsignedByte(551341230) * 1742039073;
      } else if(169 == opcode) {
         this.smoothing = false;
      } else if(opcode >= 170 && opcode < 176) {
         // Slots not sent keep -1, which getGroupSlot passes on unchanged.
         if(this.groupSlots == null) {
            this.groupSlots = new int[SIZE_LIMIT];
            Arrays.fill(this.groupSlots, -1);
         }

         number = buf.readUnsignedShort(89146026);
         if(65535 == number) {
            number = -1;
         }

         this.groupSlots[opcode - 170] = number;
      } else if(opcode == 249) {
         number = buf.readUnsignedByte(665860838);
         if(null == this.params) {
            var4 = HashUtil.nextPowerOfTwo(number, -1957722093);
            this.params = new HashTable(var4);
         }

         for(var4 = 0; var4 < number; ++var4) {
            boolean isString = buf.readUnsignedByte(1053089317) == 1;
            int key = buf.readMedium(265202720);
            Object value;
            if(isString) {
               value = new UiHelpers(buf.readStringTerminated((short)10411));
            } else {
               value = new ClientHelpers(buf.readIntBE(-1683487752));
            }

            this.params.put((LinkedNode)value, key);
         }
      }

   }

   /**
    * Same selection rule as hasSubModel: true without variants, otherwise true when the chosen
    * slot or the fallback slot is not -1.
    */
   public boolean hasFrameData(IntTransform varps) {
      if(this.frameIds == null) {
         return true;
      } else {
         int index = -1;
         if(-1843768567 * this.frameGroupA != -1) {
            index = varps.mixValue(this.frameGroupA * -1843768567, (byte)-112);
         } else if(-1 != -1083505689 * this.frameGroupB) {
            index = varps.combineValues(this.frameGroupB * -1083505689, -1571012567);
         }

         if(index >= 0 && index < this.frameIds.length - 1 && this.frameIds[index] != -1) {
            return true;
         } else {
            return -1 != this.frameIds[this.frameIds.length - 1];
         }
      }
   }

   /**
    * Same delegation as buildModel.
    */
   public final Model2 buildModelPlain(Graphics graphics, int flags, ArchiveStore2 store, IntTransform varps, SoundSequencer seq, SoundSequencer seq1, SoundSequencer[] groupSequences, int[] x, int y, ModelData override) {
      return this.buildModelCore(graphics, flags, store, varps, seq, seq1, groupSequences, x, y, override, defaultBrightness * -384788941, true, 929370400);
   }

   /**
    * Same check as hasAllLinksAp, rethrowing any RuntimeException through ErrorWrapper.wrap.
    */
   public final boolean hasAllLinksChecked(int dummy) {
      try {
         if(null == this.modelIds) {
            return true;
         } else {
            boolean b = true;
            int[] partIds = this.modelIds;

            for(int i = 0; i < partIds.length; ++i) {
               int id = partIds[i];
               if(!this.loader.fallbackStore.isFileAvailable(id, 0, 859174989)) {
                  b = false;
               }
            }

            return b;
         }
      } catch(RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("un.l(").append(')').toString());
      }
   }

   /**
    * Same delegation as buildModel.
    */
   public final Model2 buildModelS(Graphics graphics, int flags, ArchiveStore2 store, IntTransform varps, SoundSequencer seq, SoundSequencer seq1, SoundSequencer[] groupSequences, int[] x, int y, ModelData override) {
      return this.buildModelCore(graphics, flags, store, varps, seq, seq1, groupSequences, x, y, override, defaultBrightness * -384788941, true, 544831990);
   }

   /**
    * Same delegation as buildModel.
    */
   public final Model2 buildModelR(Graphics graphics, int flags, ArchiveStore2 store, IntTransform varps, SoundSequencer seq, SoundSequencer seq1, SoundSequencer[] groupSequences, int[] x, int y, ModelData override) {
      return this.buildModelCore(graphics, flags, store, varps, seq, seq1, groupSequences, x, y, override, defaultBrightness * -384788941, true, 869580122);
   }

   /**
    * Same selection as resolveSubModel without exception wrapping. frameIds must be non-null here,
    * because no null check guards the array access.
    */
   public final ModelDefinition getFrameModel(IntTransform obj) {
      int index = -1;
      if(this.frameGroupA * -1843768567 != -1) {
         index = obj.mixValue(-1843768567 * this.frameGroupA, (byte)-88);
      } else if(-1083505689 * this.frameGroupB != -1) {
         index = obj.combineValues(this.frameGroupB * -1083505689, -1614882562);
      }

      if(index >= 0 && index < this.frameIds.length - 1 && -1 != this.frameIds[index]) {
         return this.loader.loadEntry(this.frameIds[index], (byte)75);
      } else {
         int last = this.frameIds[this.frameIds.length - 1];
         return last != -1?this.loader.loadEntry(last, (byte)83):null;
      }
   }

   /**
    * Same delegation as buildModel.
    */
   public final Model2 buildModelO(Graphics gfx, int flags, ArchiveStore2 store, IntTransform varps, SoundSequencer seq, SoundSequencer seq1, SoundSequencer[] groupSequences, int[] x, int y, ModelData override) {
      return this.buildModelCore(gfx, flags, store, varps, seq, seq1, groupSequences, x
		   , y, override, this.defaultBrightness * -384788941, true, 1161109144);
   }

   /**
    * Inline copy of buildModelCore that takes the entry id and animations flag from the caller. A
    * definition with variants delegates to the sub-definition's buildModelCore, not back into this
    * method.
    */
   public final Model2 buildModelP(Graphics graphics, int flags, ArchiveStore2 store, IntTransform varps, SoundSequencer seq, SoundSequencer seq1, SoundSequencer[] groupSequences, int[] x, int y, ModelData override, int info, boolean animations) {
      if(this.frameIds != null) {
         ModelDefinition subModel = this.resolveSubModel(varps, -1298107718);
         return null == subModel?null:subModel.buildModelCore(graphics, flags, store, varps, seq, seq1,groupSequences, x, y, override, info, animations, 159842733);
      } else {
         int buildFlags = flags;
         if(128 != this.translateY * 58405707) {
            buildFlags = flags | 2;
         }

         if(128 != -1802852295 * this.translateX) {
            buildFlags |= 5;
         }

         boolean animated = false;
         int sequenceCount = null != groupSequences?groupSequences.length:0;

         for(int i = 0; i < sequenceCount; ++i) {
            if(groupSequences[i] != null) {
               buildFlags |= groupSequences[i].getFlags(2111987876);
               animated = true;
            }
         }

         if(null != seq) {
            buildFlags |= seq.getFlags(2032861566);
            animated = true;
         }

         if(seq1 != null) {
            buildFlags |= seq1.getFlags(1340435438);
            animated = true;
         }

         long cacheKey = (long)(-318002879 * this.version) | (long)(-1847089105 * graphics.id << 16);
         if(null != override) {
            cacheKey |= -5742475514234488827L * override.hash << 24;
         }

         Model2 model;
         synchronized(this.loader.cacheMedium) {
            model = (Model2)this.loader.cacheMedium.getAndTouch(cacheKey);
         }

         ClientUi entry = null;
         // With animations false, info chooses the entry; otherwise defaultBrightness does, and -1
         // leaves entry null.
         if(!animations && info != -1) {
            entry = store.getEntry(info, -637631691);
         } else if(-1 != -384788941 * this.defaultBrightness) {
            entry = store.getEntry(this.defaultBrightness * -384788941, 1380091708);
         }

         if(null == model || (model.getFlags() & buildFlags) != buildFlags) {
            if(model != null) {
               buildFlags |= model.getFlags();
            }

            int createFlags = buildFlags;
            if(this.texCoordsA != null) {
               createFlags = buildFlags | 16384;
            }

            if(this.colorSetA != null) {
               createFlags |= 32768;
            }

            if(0 != this.ambientFlag) {
               createFlags |= 524288;
            }

            int[] partIds;
            if(null != override && null != override.intValues) {
               partIds = override.intValues;
            } else {
               partIds = this.modelIds;
            }

            boolean missing = false;
            synchronized(this.loader.fallbackStore) {
               for(int i = 0; i < partIds.length; ++i) {
                  // Empty parts (-1) are skipped in the availability check, matching the loading
                  // loop below.
                  if(partIds[i] != -1 && !this.loader.fallbackStore.isFileAvailable(partIds[i], 0, 1900519636)) {
                     missing = true;
                  }
               }
            }

            if(missing) {
               return null;
            } else {
               MeshBuilder[] meshes = new MeshBuilder[partIds.length];

               int part;
               for(part = 0; part < partIds.length; ++part) {
                  if(partIds[part] != -1) {
                     synchronized(this.loader.fallbackStore) {
                        meshes[part] = MeshBuilder.load(this.loader.fallbackStore, partIds[part], 0);
                     }

                     if(null != meshes[part]) {
                        if(meshes[part].version < 13) {
                           meshes[part].upgrade(2);
                        }

                        if(null != this.frameTransforms && null != this.frameTransforms[part]) {
                           meshes[part].translate(this.frameTransforms[part][0], this.frameTransforms[part][1], this.frameTransforms[part][2]);
                        }
                     }
                  }
               }

               if(entry != null && null != entry.transformData) {
                  for(part = 0; part < entry.transformData.length; ++part) {
                     if(part < meshes.length && null != meshes[part]) {
                        int dx = 0;
                        int dy = 0;
                        int dz = 0;
                        int sx = 0;
                        int sy = 0;
                        int sz = 0;
                        if(null != entry.transformData[part]) {
                           dx = entry.transformData[part][0];
                           dy = entry.transformData[part][1];
                           dz = entry.transformData[part][2];
                           // Scale values are shifted left by 3, so a stored 32 becomes 256; zeros
                           // on all three axes skip the call.
                           sx = entry.transformData[part][3] << 3;
                           sy = entry.transformData[part][4] << 3;
                           sz = entry.transformData[part][5] << 3;
                        }

                        if(0 != sx || sy != 0 || sz != 0) {
                           meshes[part].scale(sx, sy, sz);
                        }

                        if(0 != dx || 0 != dy || 0 != dz) {
                           meshes[part].translate(dx, dy, dz);
                        }
                     }
                  }
               }

               MeshBuilder mesh;
               if(1 == meshes.length) {
                  mesh = meshes[0];
               } else {
                  mesh = new MeshBuilder(meshes, meshes.length);
               }

               // Same lighting arguments as buildModelCore: 64 plus offsetX and 850 plus offsetY.
               model = graphics.createModel(mesh, createFlags, this.loader.index * 1440303375, 64 + 229391401 * this.offsetX, -180828213 * this.offsetY + 850);
               short[] replacements;
               if(this.texCoordsA != null) {
                  if(null != override && null != override.shortValues) {
                     replacements = override.shortValues;
                  } else {
                     replacements = this.texCoordsB;
                  }

                  for(int i = 0; i < this.texCoordsA.length; ++i) {
                     if(this.texIndices != null && i < this.texIndices.length) {
                        model.recolor(this.texCoordsA[i], SHADOW_TABLE[this.texIndices[i] & 255]);
                     } else {
                        model.recolor(this.texCoordsA[i], replacements[i]);
                     }
                  }
               }

               if(null != this.colorSetA) {
                  if(override != null && override.extraShortValues != null) {
                     replacements = override.extraShortValues;
                  } else {
                     replacements = this.colorSetB;
                  }

                  for(int i = 0; i < this.colorSetA.length; ++i) {
                     model.retexture(this.colorSetA[i], replacements[i]);
                  }
               }

               if(0 != this.ambientFlag) {
                  model.applyTint(this.lightingFlags, this.lightFlagB, this.textureFlagA, this.ambientFlag & 255);
               }

               model.setFlags(createFlags);
               synchronized(this.loader.cacheMedium) {
                  this.loader.cacheMedium.put(model, cacheKey);
               }
            }
         }

         // Copies before animating, so the cached model is shared untouched.
         Model2 result = model.copy((byte)4, buildFlags, true);
         boolean hasTransformAngles = false;
         if(null != x) {
            for(int i = 0; i < 12; ++i) {
               if(x[i] != -1) {
                  hasTransformAngles = true;
               }
            }
         }

         if(!animated && !hasTransformAngles) {
            return result;
         } else {
            Matrix[] transforms = null;
            if(null != entry) {
               transforms = entry.buildTransforms(-233634715);
            }

            if(hasTransformAngles) {
               if(null != transforms) {
                  for(int i = 0; i < 12; ++i) {
                     if(null != transforms[i]) {
                        result.applyTransform(transforms[i], 1 << i, true);
                     }
                  }
               }
            }

            // Bit 1 << i goes to groupSequences[i] even when earlier entries are null.
            for(int i = 0, flagBit = 1; i < sequenceCount; flagBit <<= 1) {
               if(null != groupSequences[i]) {
                  groupSequences[i].renderWithOffset(result, 0, flagBit, 1846241425);
               }
               i ++ ;
            }

            if(hasTransformAngles) {
               for(int i = 0; i < 12; ++i) {
                  if(x[i] != -1) {
                     // Wrapped to 14 bits; for example x = 100 and y = 200 give 16284.
                     int angle = x[i] - y & 16383;
                     Matrix rotation = new Matrix();
                     rotation.setRotation(0.0F, 1.0F, 0.0F, SineTable.toRadians(angle));
                     result.applyTransform(rotation, 1 << i, false);
                  }
               }
            }

            if(hasTransformAngles) {
               if(transforms != null) {
                  for(int i = 0; i < 12; ++i) {
                     if(null != transforms[i]) {
                        result.applyTransform(transforms[i], 1 << i, false);
                     }
                  }
               }
            }

            if(null != seq && seq1 != null) {
               LocFilter.mixSequences(result, seq, seq1, (byte)16);
            } else if(seq != null) {
               seq.render(result, 0, -2076407638);
            } else if(null != seq1) {
               seq1.render(result, 0, -1621061295);
            }

            // Scaling comes last, after both sequences, using translateX for both horizontal axes.
            if(128 != this.translateX * -1802852295 || 128 != this.translateY * 58405707) {
               result.scale(-1802852295 * this.translateX, 58405707 * this.translateY, -1802852295 * this.translateX);
            }

            result.setFlags(flags);
            return result;
         }
      }
   }

   /**
    * Another inline copy of buildModelCore with caller-supplied entry id and animations flag.
    * Sub-definitions go through buildModelCore.
    */
   public final Model2 buildModelAf(Graphics gfx, int flags, ArchiveStore2 store, IntTransform varps, SoundSequencer seq, SoundSequencer seq1, SoundSequencer[] groupSequences, int[] x, int y, ModelData override, int info, boolean animations) {
	   if(this.frameIds != null) {
	         ModelDefinition md = this.resolveSubModel(varps, -454058588);
	         return null == md ? null : md.buildModelCore(gfx, flags, store, varps, seq,seq1, groupSequences,
					      x, y, override, info, animations, 1982363678);
	      } else {
	      int buildFlags = flags;
	      if(128 != this.translateY * 58405707) {
	         buildFlags = flags | 2;
	      }

	      if(128 != -1802852295 * this.translateX) {
	         buildFlags |= 5;
	      }

	      boolean animated = false;
	      int sequenceCount = null != groupSequences ? groupSequences.length : 0;

	      for(int i = 0; i < sequenceCount; ++i) {
		      if(groupSequences[i] != null) {
			      buildFlags |= groupSequences[i].getFlags(1627891492);
			      animated = true;
		      }
	      }

	      if(null != seq) {
	    	  buildFlags |= seq.getFlags(1810528196);
	    	  animated = true;
	      }

	      if(seq1 != null) {
		      buildFlags |= seq1.getFlags(2125221017);
		      animated = true;
	      }

	      long cacheKey = (long)(-318002879 * this.version)
				    | (long)(-1847089105 * gfx.id
				    << 16);
	      if(null != override) {
		      cacheKey |= -5742475514234488827L * override.hash
				    << 24;
	      }

	      Model2 model;
	      synchronized(this.loader.cacheMedium) {
		      model = (Model2)this.loader.cacheMedium.getAndTouch(cacheKey);
	      }

	      ClientUi entry = null;
	      // A supplied info id is used only when animations is false.
	      if(!animations && info != -1) {
		      entry = store.getEntry(info, -1982089250);
	      } else if(-1 != -384788941 * this.defaultBrightness) {
		      entry = store.getEntry(this.defaultBrightness * -384788941,
					     -797105754);
	      }

	      if(null == model || (model.getFlags() & buildFlags) != buildFlags) {
		      if(model != null) {
			      buildFlags |= model.getFlags();
		      }

		      int createFlags = buildFlags;
		      if(this.texCoordsA != null) {
			      createFlags = buildFlags | 16384;
		      }

		      if(null != this.colorSetA) {
			      createFlags |= 32768;
		      }

		      if(0 != this.ambientFlag) {
			      createFlags |= 524288;
		      }

		      int[] partIds;
		      if(null != override && null != override.intValues) {
			      partIds = override.intValues;
		      } else {
			      partIds = this.modelIds;
		      }

		      // Any unavailable non-empty part aborts the build with null before any mesh loads.
		      boolean missingFile = false;
		      synchronized(this.loader.fallbackStore) {
			      for(int i = 0; i < partIds.length;
				  ++i) {
				      if(partIds[i] != -1
				      && !this.loader.fallbackStore.isFileAvailable(partIds[i],
				    		  0, -1307553713)) {
					      missingFile = true;
				      }
			      }
		      }

		      if(missingFile) {
			      return null;
		      }

		      MeshBuilder[] meshes = new MeshBuilder[partIds.length];

		      int part;
		      for(part = 0; part < partIds.length; ++part) {
			      if(partIds[part] != -1) {
				      synchronized(this.loader.fallbackStore) {
					      meshes[part] = MeshBuilder.load(this.loader.fallbackStore,
					    		  partIds[part], 0);
				      }

				      if(null != meshes[part]) {
					      if(meshes[part].version < 13) {
						      meshes[part].upgrade(2);
					      }

					      if(null != this.frameTransforms
					      && null != this.frameTransforms[part]) {
						      meshes[part].translate(this.frameTransforms[part][0],
									     this.frameTransforms[part][1],
									     this.frameTransforms[part][2]);
					      }
				      }
			      }
		      }

		      if(entry != null && null != entry.transformData) {
			      for(part = 0; part < entry.transformData.length; ++part) {
				      if(part < meshes.length && null != meshes[part]) {
					      int dx = 0;
					      int dy = 0;
					      int dz = 0;
					      int scx = 0;
					      int scy = 0;
					      int scz = 0;
					      if(null != entry.transformData[part]) {
						      dx = entry.transformData[part][0];
						      dy = entry.transformData[part][1];
						      dz = entry.transformData[part][2];
						      // The three scale values are multiplied by 8 through the shift
						      // before use.
						      scx = entry.transformData[part][3] << 3;
						      scy = entry.transformData[part][4] << 3;
						      scz = entry.transformData[part][5] << 3;
					      }

					      if(0 != scx || scy != 0 || scz != 0) {
						      meshes[part].scale(scx, scy, scz);
					      }

					      if(0 != dx || 0 != dy || 0 != dz) {
						      meshes[part].translate(dx, dy, dz);
					      }
				      }
			      }
		      }

		      MeshBuilder mesh;
		      if(1 == meshes.length) {
			      mesh = meshes[0];
		      } else {
			      mesh = new MeshBuilder(meshes, meshes.length);
		      }

		      // The model is created once per cache miss; recolour, retexture and tint then change
		      // it before it is cached.
		      model = gfx.createModel(mesh, createFlags,
						  this.loader.index * 1440303375,
						  64
						  + 229391401 * this.offsetX,
						  -180828213 * this.offsetY + 850);
		      short[] replacements;
		      if(this.texCoordsA != null) {
			      if(null != override && null != override.shortValues) {
				      replacements = override.shortValues;
			      } else {
				      replacements = this.texCoordsB;
			      }

			      for(int i = 0; i < this.texCoordsA.length; ++i) {
				      if(this.texIndices != null
				      && i < this.texIndices.length) {
					      model.recolor(this.texCoordsA[i],
							        SHADOW_TABLE[this.texIndices[i]
									     & 255]);
				      } else {
					      model.recolor(this.texCoordsA[i],
							        replacements[i]);
				      }
			      }
		      }

		      if(null != this.colorSetA) {
			      if(override != null && override.extraShortValues != null) {
				      replacements = override.extraShortValues;
			      } else {
				      replacements = this.colorSetB;
			      }

			      for(int i = 0; i < this.colorSetA.length; ++i) {
				      model.retexture(this.colorSetA[i],
						         replacements[i]);
			      }
		      }

		      if(0 != this.ambientFlag) {
			      model.applyTint(this.lightingFlags, this.lightFlagB,
						     this.textureFlagA,
						     this.ambientFlag & 255);
		      }

		      model.setFlags(createFlags);
		      synchronized(this.loader.cacheMedium) {
			      this.loader.cacheMedium.put(model, cacheKey);
		      }
	      }

	      // Every return path below hands out this copy, never the cached model.
	      Model2 result = model.copy((byte)4, buildFlags, true);
	      boolean hasTransformAngles = false;
	      if(null != x) {
		      for(int group = 0; group < 12; ++group) {
			      if(x[group] != -1) {
				      hasTransformAngles = true;
			      }
		      }
	      }

	      if(!animated && !hasTransformAngles) {
		      return result;
	      } else {
		      Matrix[] transforms = null;
		      if(null != entry) {
			      transforms = entry.buildTransforms(307841475);
		      }

		      int group;
		      // First entry-transform pass, applied before the group sequences and rotations.
		      if(hasTransformAngles && null != transforms) {
			      for(group = 0; group < 12; ++group) {
				      if(null != transforms[group]) {
					      result.applyTransform(transforms[group],
							           1 << group, true);
				      }
			      }
		      }

		      // Bit 1 << i goes to groupSequences[i] even when earlier entries are null.
		      for(int i = 0, flagBit = 1
		          ; i < sequenceCount
		          ; flagBit <<= 1
		         ) {
			      if(null != groupSequences[i]) {
				      groupSequences[i].renderWithOffset(result, 0,
						    flagBit, 326194431);
			      }
			      i ++ ;
		      }

		      if(hasTransformAngles) {
			      for(group = 0; group < 12; ++group) {
				      if(x[group] != -1) {
					      // Relative angle wrapped to 0..16383 before conversion to radians.
					      int angle = x[group] - y & 16383;
					      Matrix rotation = new Matrix();
					      rotation.setRotation(0.0F, 1.0F, 0.0F,
							        SineTable.toRadians(angle));
					      result.applyTransform(rotation, 1 << group,
							           false);
				      }
			      }
		      }

		      // Second entry-transform pass after the rotations, with false as the last argument.
		      if(hasTransformAngles && transforms != null) {
			      for(group = 0; group < 12; ++group) {
				      if(null != transforms[group]) {
					      result.applyTransform(transforms[group],
							           1 << group, false);
				      }
			      }
		      }

		      if(null != seq && seq1 != null) {
			      LocFilter.mixSequences(result, seq, seq1,
							  (byte)16);
		      } else if(seq != null) {
			      seq.render(result, 0, -1701146626);
		      } else if(null != seq1) {
			      seq1.render(result, 0, -1641674781);
		      }

		      if(128 != this.translateX * -1802852295
		      || 128 != this.translateY * 58405707) {
			      result.scale(-1802852295 * this.translateX,
						   58405707 * this.translateY,
						   -1802852295 * this.translateX);
		      }

		      result.setFlags(flags);
		      return result;
	      }
		 }
   }

   /**
    * Same as getGroupOverride, with exceptions rethrown through ErrorWrapper.wrap; an index
    * outside 0 to 5 throws once groupSlots exists.
    */
   public int getGroupSlot(int index, int dummy) {
      try {
         return null == this.groupSlots?-1:this.groupSlots[index];
      } catch(RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("un.m(").append(')').toString());
      }
   }

   /**
    * Same availability check as hasAllLinksAp.
    */
   public final boolean hasAllLinksAq() {
      if(null == this.modelIds) {
         return true;
      } else {
         boolean b = true;
         int[] partIds = this.modelIds;

         for(int i = 0; i < partIds.length; ++i) {
            int id = partIds[i];
            if(!this.loader.fallbackStore.isFileAvailable(id, 0, 315331104)) {
               b = false;
            }
         }

         return b;
      }
   }

   /**
    * Same availability check as hasAllLinksAp.
    */
   public final boolean hasAllLinksAj() {
      if(null == this.modelIds) {
         return true;
      } else {
         boolean b = true;
         int[] partIds = this.modelIds;

         for(int i = 0; i < partIds.length; ++i) {
            int id = partIds[i];
            if(!this.loader.fallbackStore.isFileAvailable(id, 0, -145642165)) {
               b = false;
            }
         }

         return b;
      }
   }

   /**
    * Same defaults as resolveDefaults, with exceptions rethrown through ErrorWrapper.wrap.
    */
   void resolveDefaultsF(int dummy) {
      try {
         if(this.modelIds == null) {
            this.modelIds = new int[0];
         }

         if(-1 == this.defaultLayer) {
            if(this.loader.type == StateConstants.PRIMARY_MODE) {
               this.defaultLayer = 1;
            } else {
               this.defaultLayer = 0;
            }
         }
      } catch(RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("un.f(").append(')').toString());
      }
   }

   /**
    * Int parameter lookup from opcode 249. A missing table or key returns defaultValue, the stored
    * value comes back unscaled, and a key that holds a string entry throws ClassCastException.
    */
   public int getParamInt(int key, int defaultValue) {
      if(this.params == null) {
         return defaultValue;
      } else {
         ClientHelpers helper = (ClientHelpers)this.params.get(key);
         return helper == null ? defaultValue : -1453912619 * helper.seed;
      }
   }

   /**
    * Same as getStringParam without exception wrapping.
    */
   public String getParamString(int key, String defaultValue) {
      if(this.params == null) {
         return defaultValue;
      } else {
         UiHelpers helper = (UiHelpers)this.params.get(key);
         return helper == null ? defaultValue : (String)helper.payload;
      }
   }

   /**
    * Same defaults as resolveDefaults.
    */
   void resolveDefaultsE() {
      if(this.modelIds == null) {
         this.modelIds = new int[0];
      }

      if(-1 == this.defaultLayer) {
         if(this.loader.type == StateConstants.PRIMARY_MODE) {
            this.defaultLayer = 1;
         } else {
            this.defaultLayer = 0;
         }
      }

   }

   /**
    * Same selection as getFrameModel and resolveSubModel; frameIds must be set.
    */
   public final ModelDefinition getFrameModelAd(IntTransform obj) {
      int index = -1;
      if(this.frameGroupA * -1843768567 != -1) {
         index = obj.mixValue(-1843768567 * this.frameGroupA, (byte)-106);
      } else if(-1083505689 * this.frameGroupB != -1) {
         index = obj.combineValues(this.frameGroupB * -1083505689, -1890619659);
      }

      if(index >= 0 && index < this.frameIds.length - 1 && -1 != this.frameIds[index]) {
         return this.loader.loadEntry(this.frameIds[index], (byte)15);
      } else {
         int last = this.frameIds[this.frameIds.length - 1];
         return last != -1?this.loader.loadEntry(last, (byte)31):null;
      }
   }

   /**
    * Same as getParamInt, with exceptions rethrown through ErrorWrapper.wrap.
    */
   public int getParamIntOr(int key, int defaultValue, byte dummy) {
      try {
         if(this.params == null) {
            return defaultValue;
         } else {
            ClientHelpers helper = (ClientHelpers)this.params.get(key);
            return helper == null ? defaultValue : -1453912619 * helper.seed;
         }
      } catch(RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("un.z(").append(')').toString());
      }
   }

   /**
    * Same test as hasFrames: the three opcode 134 values for this definition, or for any loaded
    * variant.
    */
   public boolean hasLighting() {
      if(this.frameIds == null) {
         return this.resizeX * 2066594205 != -1 || -827444699 * this.fogMinB != -1 || -1 != this.fogMin * -680999981;
      } else {
         for(int i = 0; i < this.frameIds.length; ++i) {
            if(this.frameIds[i] != -1) {
               ModelDefinition subModel = this.loader.loadEntry(this.frameIds[i], (byte)110);
               if(subModel.resizeX * 2066594205 != -1 || -1 != subModel.fogMinB * -827444699 || -680999981 * subModel.fogMin != -1) {
                  return true;
               }
            }
         }

         return false;
      }
   }

   /**
    * Same test as hasFrames.
    */
   public boolean hasLightingAz() {
      if(this.frameIds == null) {
         return this.resizeX * 2066594205 != -1 || -827444699 * this.fogMinB != -1 || -1 != this.fogMin * -680999981;
      } else {
         for(int i = 0; i < this.frameIds.length; ++i) {
            if(this.frameIds[i] != -1) {
               ModelDefinition subModel = this.loader.loadEntry(this.frameIds[i], (byte)35);
               if(subModel.resizeX * 2066594205 != -1 || -1 != subModel.fogMinB * -827444699 || -680999981 * subModel.fogMin != -1) {
                  return true;
               }
            }
         }

         return false;
      }
   }

   /**
    * -1 until groupSlots exists, then the slot value for an index of 0 to 5.
    */
   public int getGroupSlotAt(int index) {
      return null == groupSlots ? -1 : groupSlots[index];
   }

   /**
    * Same logic as buildModelFrame. With variants, it resolves a sub-definition and calls that
    * one's buildModelFrame; otherwise it builds from vertexColors or the override into cacheSmall,
    * and returns null if a mesh file is not yet available.
    */
   public final Model2 buildFrameModel(Graphics gfx, int flags, IntTransform obj, SoundSequencer seq, ModelData model) {
      if(null != this.frameIds) {
         ModelDefinition m = this.resolveSubModel(obj, 1260947504);
         return m == null?null:m.buildModelFrame(gfx, flags, obj, seq, model, (byte)121);
      } else if(null == this.vertexColors && (model == null || model.intValues == null)) {
         return null;
      } else {
         int buildFlags = flags;
         if(seq != null) {
            buildFlags = flags | seq.getFlags(2125313249);
         }

         // Same key layout as buildModelFrame, so both methods share cacheSmall entries.
         long cacheKey = (long)(this.version * -318002879) | (long)(-1847089105 * gfx.id << 16);
         if(model != null) {
            cacheKey |= -5742475514234488827L * model.hash << 24;
         }

         Model2 result;
         synchronized(this.loader.cacheSmall) {
            result = (Model2)this.loader.cacheSmall.getAndTouch(cacheKey);
         }

         // The cached model is reused only if it already has every requested bit; otherwise it is
         // rebuilt with the union.
         if(result == null || (result.getFlags() & buildFlags) != buildFlags) {
            if(null != result) {
               buildFlags |= result.getFlags();
            }

            int createFlags = buildFlags;
            if(this.texCoordsA != null) {
               createFlags = buildFlags | 16384;
            }

            if(null != this.colorSetA) {
               createFlags |= 32768;
            }

            if(0 != this.ambientFlag) {
               createFlags |= 524288;
            }

            int[] meshIds;
            if(null != model && model.intValues != null) {
               meshIds = model.intValues;
            } else {
               meshIds = this.vertexColors;
            }

            boolean missing = false;
            synchronized(this.loader.fallbackStore) {
               // Every id, with no -1 skip, must be available before any mesh is loaded.
               for(int i = 0; i < meshIds.length; ++i) {
                  if(!this.loader.fallbackStore.isFileAvailable(meshIds[i], 0, -632076918)) {
                     missing = true;
                  }
               }
            }

            if(missing) {
               return null;
            } else {
               MeshBuilder[] meshes = new MeshBuilder[meshIds.length];
               int i;
               synchronized(this.loader.fallbackStore) {
                  for(i = 0; i < meshIds.length; ++i) {
                     meshes[i] = MeshBuilder.load(this.loader.fallbackStore, meshIds[i], 0);
                  }
               }

               for(i = 0; i < meshIds.length; ++i) {
                  if(null != meshes[i] && meshes[i].version < 13) {
                     meshes[i].upgrade(2);
                  }
               }

               MeshBuilder mesh;
               if(meshes.length == 1) {
                  mesh = meshes[0];
               } else {
                  mesh = new MeshBuilder(meshes, meshes.length);
               }

               // Fixed lighting arguments 64 and 768, with no per-definition offsets.
               result = gfx.createModel(mesh, createFlags, this.loader.index * 1440303375, 64, 768);
               short[] replacements;
               if(this.texCoordsA != null) {
                  if(model != null && model.shortValues != null) {
                     replacements = model.shortValues;
                  } else {
                     replacements = this.texCoordsB;
                  }

                  for(i = 0; i < this.texCoordsA.length; ++i) {
                     if(null != this.texIndices && i < this.texIndices.length) {
                        result.recolor(this.texCoordsA[i], SHADOW_TABLE[this.texIndices[i] & 255]);
                     } else {
                        result.recolor(this.texCoordsA[i], replacements[i]);
                     }
                  }
               }

               if(null != this.colorSetA) {
                  if(model != null && model.extraShortValues != null) {
                     replacements = model.extraShortValues;
                  } else {
                     replacements = this.colorSetB;
                  }

                  for(i = 0; i < this.colorSetA.length; ++i) {
                     result.retexture(this.colorSetA[i], replacements[i]);
                  }
               }

               if(0 != this.ambientFlag) {
                  result.applyTint(this.lightingFlags, this.lightFlagB, this.textureFlagA, this.ambientFlag & 255);
               }

               result.setFlags(createFlags);
               synchronized(this.loader.cacheSmall) {
                  this.loader.cacheSmall.put(result, cacheKey);
               }
            }
         }

         if(seq != null) {
            // Animates a copy, so the cached model is never changed by the sequence.
            result = result.copy((byte)1, buildFlags, true);
            seq.render(result, 0, -1709007595);
         }

         // Without a sequence, the cached instance itself gets the caller's flags and is returned.
         result.setFlags(flags);
         return result;
      }
   }

   /**
    * -1 while groupSlots is null; otherwise the stored slot for an index of 0 to 5.
    */
   public int getGroupSlotAh(int index) {
      return null == groupSlots ? -1 : groupSlots[index];
   }

   /**
    * Empties four shared context caches in a fixed order; any RuntimeException is rethrown through
    * ErrorWrapper.wrap.
    */
   public static void clearDefaults(int dummy) {
	   try {
	      Context.modelCacheStore.clearAllChecked((short)31973);
	      Context.sceneCacheStore.clearAllChecked((short)32636);
	      Context.spriteCacheStore.clearAllChecked((short)20246);
	      Context.locCacheStore.clearAllChecked((short)24126);
	   } catch(RuntimeException e) {
		   throw ErrorWrapper.wrap(e, new StringBuilder().append("un.i(").append(')').toString());
	   }
   }

   // Pops four values from the script stack and stores them as two clamped min/max ranges.
   static final void applyCameraLimits(ScriptState state, int dummy) {
      try {
         // Moves stackTop down (stored scaled) so the four values start at the new top and are
         // read at offsets 0 to 3.
         state.stackTop -= -1494624628;
         // The cast to short wraps large ints, so 40000 becomes -25536, which then fails the > 0
         // test and is clamped to 1.
         client.zoomMin = (short)state.intStack[-2092276213 * state.stackTop];
         if(client.zoomMin <= 0) {
            client.zoomMin = 1;
         }

         client.zoomMax = (short)state.intStack[state.stackTop * -2092276213 + 1];
         // A max of zero or less means unbounded (32767); a max below the min is raised to the
         // min. For example min 300 and max 100 give max 300.
         if(client.zoomMax <= 0) {
            client.zoomMax = 32767;
         } else if(client.zoomMax < client.zoomMin) {
            client.zoomMax = client.zoomMin;
         }

         // The pitch pair follows the same rules as the zoom pair: a min of zero or less becomes
         // 1, and a max of zero or less becomes 32767.
         client.pitchMin = (short)state.intStack[-2092276213 * state.stackTop + 2];
         if(client.pitchMin <= 0) {
            client.pitchMin = 1;
         }

         client.pitchMax = (short)state.intStack[3 + state.stackTop * -2092276213];
         if(client.pitchMax <= 0) {
            client.pitchMax = 32767;
         } else if(client.pitchMax < client.pitchMin) {
            client.pitchMax = client.pitchMin;
         }
      } catch(RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("un.alz(").append(')').toString());
      }
   }

   /**
    * Loads each client sprite group from store, converts every frame with gfx.createSprite, and
    * publishes the resulting arrays through static fields on other classes. Three groups get
    * random offsets first. Any RuntimeException is rethrown through ErrorWrapper.wrap.
    */
   public static void loadModelSprites(Graphics gfx, StorageBackend store, int dummy) {
      try {
         ModelRequest[] frames = SpriteLoader.loadSpriteFrames(store, -458884269 * client.headIconsPk, 0);
         // Each array is sized to the frames actually returned, so an empty group gives an empty
         // array.
         MaskTables.fontSheets = new Sprite[frames.length];

         for(int i = 0; i < frames.length; ++i) {
            MaskTables.fontSheets[i] = gfx.createSprite(frames[i], true);
         }

         frames = SpriteLoader.loadSpriteFrames(store, 406174383 * client.headIconsPrayer, 0);
         ConfigDecoder2.widgets = new Sprite[frames.length];

         for(int i = 0; i < frames.length; ++i) {
            ConfigDecoder2.widgets[i] = gfx.createSprite(frames[i], true);
         }

         frames = SpriteLoader.loadSpriteFrames(store, client.hintHeadIcons * -610774297, 0);
         RequestWorker.slots = new Sprite[frames.length];

         for(int i = 0; i < frames.length; ++i) {
            RequestWorker.slots[i] = gfx.createSprite(frames[i], true);
         }

         frames = SpriteLoader.loadSpriteFrames(store, -460738215 * client.hintMapMarkers, 0);
         Component2.slots = new Sprite[frames.length];

         for(int i = 0; i < frames.length; ++i) {
            Component2.slots[i] = gfx.createSprite(frames[i], true);
         }

         frames = SpriteLoader.loadSpriteFrames(store, client.mapFlagSprites * 708352359, 0);
         CacheAccess.sectors = new Sprite[frames.length];
         // Jitter of 25 makes each of the three offsetBy arguments (int)(random * 50) - 25, a
         // value from -25 to 24.
         int flagJitter = 25;

         for(int i = 0; i < frames.length; ++i) {
            // A new random value is drawn for each argument and each frame, so every sprite in the
            // group gets its own offset.
            frames[i].offsetBy((int)(Math.random() * flagJitter * 2.0D) - flagJitter, (int)(Math.random() * flagJitter * 2.0D) - flagJitter,(int)(Math.random() * flagJitter * 2.0D) - flagJitter);
            CacheAccess.sectors[i] = gfx.createSprite(frames[i], true);
         }

         frames = SpriteLoader.loadSpriteFrames(store, WidgetLayer.sharedCounter * -148258805, 0);
         GzipInflater.buffers = new Sprite[frames.length];

         for(int i = 0; i < frames.length; ++i) {
            GzipInflater.buffers[i] = gfx.createSprite(frames[i], true);
         }

         frames = SpriteLoader.loadSpriteFrames(store, -323111301 * client.mapDotSprites, 0);
         TileDrawer.tileLayers = new Sprite[frames.length];
         // Jitter of 12 gives each argument a value from -12 to 11.
         int dotJitter = 12;

         for(int i = 0; i < frames.length; ++i) {
            frames[i].offsetBy((int)(Math.random() * dotJitter * 2.0D) - dotJitter, (int)(Math.random() * dotJitter * 2.0D) - dotJitter, (int)(Math.random() * dotJitter * 2.0D) - dotJitter);
            TileDrawer.tileLayers[i] = gfx.createSprite(frames[i], true);
         }

         frames = SpriteLoader.loadSpriteFrames(store, -757356271 * client.nameIcons, 0);
         MaskTables.spriteSheets = new Sprite[frames.length];
         // Name icons use the same 12-unit range as the map dots.
         int nameIconJitter = 12;

         for(int i = 0; i < frames.length; ++i) {
            frames[i].offsetBy((int)(Math.random() * nameIconJitter * 2.0D) - nameIconJitter, (int)(Math.random() * nameIconJitter * 2.0D) - nameIconJitter,  (int)(Math.random() * nameIconJitter * 2.0D) - nameIconJitter);
            MaskTables.spriteSheets[i] = gfx.createSprite(frames[i], true);
         }

         // The compass and other-level images are single sprites, not groups, loaded from frame 0
         // of their files.
         SampleRange.sharedCache = gfx.createSprite(SpriteLoader.loadSingleSpriteFrom(store, client.compassSprites * -1586162833,0), true);
         ModelDefinition.otherLevelSprite = gfx.createSprite(SpriteLoader.loadSingleSpriteFrom(store,  client.otherLevelSprites * 761292133,0), true);
         // The last group has no jitter, like the first four.
         frames = SpriteLoader.loadSpriteFrames(store, 1393822167 * client.hintMapEdge, 0);
         ClassLookup.components = new Sprite[frames.length];

         for(int i = 0; i < frames.length; ++i) {
            ClassLookup.components[i] = gfx.createSprite(frames[i], true);
         }
      } catch(RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("un.l(").append(')').toString());
      }
   }

   /** The definition's name (PollThread searches by it, scripts push it). The int is a dummy. */
   public String getName(int dummy) {
      return this.name;
   }
}
