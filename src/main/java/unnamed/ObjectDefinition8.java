/*
 * Holds one item-style definition. An opcode stream fills its fields, and the rest of the class
 * turns those fields into world models, worn and head meshes, inventory icon pixels and
 * stack-count labels. Decoding starts from the constructor's defaults and reads opcodes until a
 * zero byte. The copy methods then build derived definitions by taking view geometry from one
 * definition and appearance or naming from another. The shared cache supplies the model file
 * index, the model cache, sprites, other definitions, options and detail. Readiness methods test
 * the same model ids that the mesh builders load, so callers can poll them before building.
 */
package unnamed;

import java.util.Arrays;

/**
 * Many methods come in near-identical sets. They differ only in an extra int argument and in
 * whether a RuntimeException is caught and rethrown through ErrorWrapper.wrap with a fixed tag.
 * The sets are: the decoders, the worn-mesh and head-mesh builders, the readiness tests, the icon
 * renderers, the outline passes, the parameter getters and the copy methods. A behaviour change in
 * one member usually has to be made in every member of its set to keep callers consistent.
 */
public class ObjectDefinition8 implements OpcodeHandler {
    /**
     * Signed byte from opcode 113. Every model build adds 64 to it, after its read factor, and
     * passes the sum to createModel as a lighting argument.
     */
    int ambient;
    public static final int TYPE_PRIMARY = 1;
    public static final int TYPE_SECONDARY = 2;
    /**
     * Five strings filled by opcodes 35 to 39 at index opcode minus 35. The decoders write into it
     * without creating it, so an array must already be in place before those opcodes arrive. The
     * copy methods always install a fresh five-slot array.
     */
    public String[] actions;
    static final int SLOT_COUNT = 5;
    /**
     * Written by opcode 125 as a signed byte times four, so a byte of -3 becomes -12. The
     * worn-mesh builders translate the normal, non-alternate mesh by this value and its Y and Z
     * partners when any of the three is non-zero.
     */
    int wornOffsetX;
    /**
     * Set only by opcode 96 here, from an unsigned byte. Nothing else in this class reads it.
     */
    public int displayFlag;
    /**
     * Combined with the graphics context id to form the model cache key in getModelLit and
     * getModelCached. Two definitions carrying the same id therefore share cache entries. Nothing
     * in this class assigns it.
     */
    int id;
    /**
     * Model file id from opcode 1. getModelLit, getModelCached and every icon renderer load their
     * single mesh from it. Worn and head meshes use their own ids instead.
     */
    int modelId;
    /**
     * Name from opcode 2. It starts as the four-letter text "null", not a null reference.
     */
    public String name;
    /**
     * Y scale from opcode 111. Each model build compares all three resize values with 128. Any
     * axis other than 128 sets flag bit 1, 2 or 4 and triggers a scale call.
     */
    int resizeY;
    /**
     * Target colours paired index by index with colorsFrom. Both arrays come from opcode 40 with a
     * single length, and model builds read recolorTo[i] for each colorsFrom[i].
     */
    short[] recolorTo;
    /**
     * Signed bytes from opcode 42. Where an entry exists for index i, getModelLit, getModelCached
     * and the icon renderers use SHADE_TABLE[entry & 0xff] as the new colour instead of
     * recolorTo[i]. Masking turns -1 into 255, so every entry lands inside the 256-slot table.
     */
    byte[] textureIndex;
    /**
     * Texture ids to replace, paired with retextureTo. Opcode 41 reads both arrays with one
     * length.
     */
    short[] retextureFrom;
    short[] retextureTo;
    /**
     * Built by opcode 44 from a 16-bit mask. Slot i holds a running group number when bit i is set
     * and -1 otherwise.
     */
    byte[] nodeGroups;
    /**
     * Built by opcode 45 the same way as nodeGroups, from its own mask.
     */
    byte[] groupBits;
    /**
     * Five slots from opcodes 150 to 154. The array is created filled with -1, so undecoded slots
     * read as -1.
     */
    int[] paramIds;
    /**
     * Used as an angle, not a size. The icon renderers shift it left 3 for the sine and cosine
     * lookups that place the camera and for the rotation about the X axis.
     */
    public int sizeX;
    /**
     * Also an angle in the icon renderers, driving the rotation about the Y axis after a left
     * shift of 3.
     */
    public int sizeY;
    /**
     * Opcode 95 sets it. The icon renderers negate it, shift it left 3 and rotate about the Z axis
     * by the result.
     */
    public int rotation;
    /**
     * Horizontal icon offset from opcode 7, multiplied by 4 when the icon transform is built.
     */
    public int offsetX;
    int wornOffsetZ;
    /**
     * Opcode 11 sets it to a fixed constant and reads no payload. In the icon renderers, textMode
     * 2 shows the count for an amount of 1 only when this value, read through its factor, equals
     * 1. The override copy methods carry it over, and the linked copy methods write the opcode-11
     * constant.
     */
    public int interactType;
    /**
     * Icon camera distance from opcode 4. The icon renderers multiply it by 4, after first scaling
     * it by 1.5 when enlarged or by 1.04 when outline is 2.
     */
    public int zoom;
    /**
     * Full four-byte int from opcode 12. The base and override copy methods reset it to 0. The
     * linked copy methods take it from their second argument.
     */
    public int price;
    /**
     * Item id from opcode 121. Its icon sprite is drawn behind this icon when backgroundTemplate
     * is set and no foreground item is.
     */
    int backgroundItem;
    /**
     * Count thresholds paired with paramKeys. A zero entry marks an unused slot and is skipped by
     * every override search.
     */
    int[] paramValues;
    int wornModel2;
    /**
     * Six slots, created filled with -1. Opcodes 142 to 146 write indices 0 to 4, so index 5 stays
     * -1 after decoding.
     */
    int[] paramIntKeys;
    /**
     * X scale from opcode 110. It follows the same 128 rule as resizeY.
     */
    int resizeX;
    public int primarySlot;
    /**
     * Loader that owns the model file index, the model cache, sprite rendering, other definitions,
     * client options and model detail. It must be set before any model, readiness or icon method
     * runs, since each of them dereferences it.
     */
    ItemDefinitionLoader cache;
    int resizeZ;
    /**
     * First worn model id, from opcode 23. When the chosen first id is -1, the readiness tests
     * return true and the worn-mesh builders return null.
     */
    int wornModel1;
    public int tertiarySlot;
    int altWornModel1;
    int altWornModel2;
    int wornModel3;
    int altWornModel3;
    int altBackgroundItem;
    int altWornOffsetX;
    int wornOffsetY;
    int altWornOffsetY;
    /**
     * Holds 256 shades indexed by textureIndex entries masked to 0–255. This class allocates the
     * array but fills none of it.
     */
    public static short[] SHADE_TABLE = new short[256];
    /**
     * Five strings filled by opcodes 30 to 34. Like actions, it must exist before those opcodes
     * are decoded, and the copy methods share it by reference.
     */
    public String[] options;
    /**
     * Set by opcode 16, which carries no payload. Every copy method except none takes it from the
     * second argument.
     */
    public boolean isSolid;
    int headModel2;
    int altHeadModel1;
    int altHeadModel2;
    /**
     * Ten definition ids from opcodes 100 to 109, paired with paramValues. getOverride and the
     * model builders switch to the id whose threshold the amount reaches.
     */
    int[] paramKeys;
    int headModel1;
    /**
     * Item id from opcode 97. Its sprite is drawn over this icon when foregroundTemplate is set.
     * The sprite is rendered with amount 10, outline 1 and no shadow.
     */
    public int foregroundItem;
    public static final int TYPE_NONE = 0;
    short[] colorsFrom;
    public int offsetY;
    static final int EXTRA_SLOT_COUNT = 6;
    public int secondarySlot;
    /**
     * Unsigned byte from opcode 134. Nothing else here reads it.
     */
    public int groupType;
    /**
     * Unsigned short from opcode 18. Nothing else in this class reads it.
     */
    public int stackLimit;
    /**
     * Signed byte from opcode 114. Icon builds add it to 768, and world model builds add it to
     * 850, each after its read factor.
     */
    int contrast;
    /**
     * Unsigned byte from opcode 115. The base and override copy methods take it from their second
     * argument.
     */
    public int team;
    /**
     * Flag from opcode 98. When it is not -1 through its factor, the icon renderers fetch
     * foregroundItem's sprite in preference to either background.
     */
    public int foregroundTemplate;
    /**
     * Set by opcode 65, which carries no payload.
     */
    public boolean isHollow;
    /**
     * Parameter table from opcode 249, keyed by a three-byte id. Each node is either a UiHelpers
     * holding a string or a ClientHelpers holding an int, so a getter must match the type stored
     * under its key.
     */
    HashTable tables;
    /**
     * Unsigned shorts from opcode 132. The count byte gives the length, 0 to 255.
     */
    public int[] extraModels;
    /**
     * Flag from opcode 122. When it is not -1 through its factor and no foreground is set, the
     * icon renderers fetch backgroundItem's sprite.
     */
    public int backgroundTemplate;
    int altWornOffsetZ;
    /**
     * Second background flag, from opcode 140. It is tried only when neither foregroundTemplate
     * nor backgroundTemplate is set.
     */
    public int altBackgroundTemplate;
    public boolean hasExtra;
    /**
     * Int from opcode 43. The same opcode sets hasExtra, so a decoded zero can be told apart from
     * a field that was never set.
     */
    public int extraValue;

    /**
     * Returns at once. It only keeps the same wrap-and-rethrow shape as the other checked methods.
     */
    void noopChecked(byte guard) {
        try {
            return;
        } catch (RuntimeException exception) {
            // Any RuntimeException is rethrown through ErrorWrapper.wrap together with a fixed tag
            // string. Every checked method in the class ends with this same pattern.
            throw ErrorWrapper.wrap(exception, new StringBuilder().append("ug.v(").append(')').toString());
        }
    }

    /**
     * Sets every scalar to its starting value before decoding. Fields not listed here keep Java
     * defaults of 0 or null; these include modelId, every array, actions, options and tables. The
     * large constants are read back elsewhere only through multipliers, so a change to any
     * constant must be checked against every reader of that field.
     */
    ObjectDefinition8() {
        try {
            name = "null";
            zoom = -1780512048;
            sizeX = 0;
            sizeY = 0;
            rotation = 0;
            offsetX = 0;
            offsetY = 0;
            interactType = 0;
            stackLimit = 803813217;
            price = 2092273219;
            isSolid = false;
            primarySlot = 333990867;
            secondarySlot = -973905705;
            tertiarySlot = 951521921;
            wornModel1 = 1378356693;
            wornModel2 = 178008617;
            altWornModel1 = -1083001107;
            altWornModel2 = -438719107;
            wornModel3 = 1230375637;
            altWornModel3 = 226816503;
            wornOffsetX = 0;
            altWornOffsetX = 0;
            wornOffsetY = 0;
            altWornOffsetY = 0;
            wornOffsetZ = 0;
            altWornOffsetZ = 0;
            headModel1 = 1419864633;
            headModel2 = 199848315;
            altHeadModel1 = -862625133;
            altHeadModel2 = 167624973;
            foregroundItem = -1187750073;
            foregroundTemplate = 1168175077;
            backgroundItem = 1109095313;
            backgroundTemplate = 157326383;
            resizeX = -290899584;
            resizeY = -673717376;
            resizeZ = 2001536896;
            ambient = 0;
            contrast = 0;
            team = 0;
            isHollow = false;
            displayFlag = 0;
            groupType = 0;
            altBackgroundItem = 1047437621;
            altBackgroundTemplate = -1763884853;
            hasExtra = false;
            return;
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, new StringBuilder().append("ug.<init>(").append(')').toString());
        }
    }

    /**
     * Builds this definition from two others. View geometry and modelId come from source. Name,
     * colours, textures, equipment slots, worn and head models, team, options and tables come from
     * other. Price becomes 0, interactType keeps its current value, and the fifth action is
     * localized text rather than a copy. Arrays and the table are shared by reference, so a later
     * change to either definition's array shows in the other.
     */
    void copyFromBase(ObjectDefinition8 source, ObjectDefinition8 other, int guard) {
        try {
            price = 0;
            // Multiplying by 1 leaves the value as stored. Each field is copied in its kept form,
            // so no read factor is involved.
            modelId = source.modelId * 1;
            zoom = 1 * source.zoom;
            sizeX = source.sizeX * 1;
            sizeY = source.sizeY * 1;
            rotation = source.rotation * 1;
            offsetX = source.offsetX * 1;
            offsetY = source.offsetY * 1;
            // These assignments share arrays rather than cloning them. Edits made through either
            // definition are seen by both.
            colorsFrom = other.colorsFrom;
            recolorTo = other.recolorTo;
            textureIndex = other.textureIndex;
            retextureFrom = other.retextureFrom;
            retextureTo = other.retextureTo;
            name = other.name;
            isSolid = other.isSolid;
            primarySlot = other.primarySlot * 1;
            secondarySlot = 1 * other.secondarySlot;
            tertiarySlot = other.tertiarySlot * 1;
            wornModel1 = 1 * other.wornModel1;
            wornModel2 = other.wornModel2 * 1;
            wornModel3 = 1 * other.wornModel3;
            altWornModel1 = other.altWornModel1 * 1;
            altWornModel2 = 1 * other.altWornModel2;
            altWornModel3 = other.altWornModel3 * 1;
            wornOffsetX = 1 * other.wornOffsetX;
            altWornOffsetX = 1 * other.altWornOffsetX;
            wornOffsetY = 1 * other.wornOffsetY;
            altWornOffsetY = 1 * other.altWornOffsetY;
            wornOffsetZ = other.wornOffsetZ * 1;
            altWornOffsetZ = other.altWornOffsetZ * 1;
            headModel1 = other.headModel1 * 1;
            headModel2 = other.headModel2 * 1;
            altHeadModel1 = 1 * other.altHeadModel1;
            altHeadModel2 = 1 * other.altHeadModel2;
            team = other.team * 1;
            // options and tables are shared references as well. A later opcode 249 decoded into
            // either definition would add to the other's table.
            options = other.options;
            tables = other.tables;
            // A new array is made so that writing slot 4 never changes other.actions. Only slots 0
            // to 3 are copied, and when other.actions is null they stay null.
            actions = new String[5];
            if (other.actions != null) {
                if (guard <= 683084453) {
                    while (true) { }
                }
                // other.actions must have at least four entries. A shorter array throws, and the
                // exception is wrapped below.
                for (int i = 0; (i < 4); ++i) {
                    if (guard <= 683084453) {
                        throw new IllegalStateException();
                    }
                    actions[i] = other.actions[i];
                }
            }
            // Slot 4 is always replaced with this localized text, whatever other.actions held
            // there.
            actions[4] = Localization.FIFTH_OPTION_ALT.get(Logger.LABEL, -16767959);
            return;
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, new StringBuilder().append("ug.h(").append(')').toString());
        }
    }

    /**
     * Reads a slot filled by opcodes 150 to 154. It returns -1 when none of those opcodes was
     * decoded or when that slot was skipped. key must be 0 to 4, because the array has five slots.
     */
    public int getParamIntOrDefault(int key) {
        if (paramIds == null)
            return -1;
        return paramIds[key];
    }

    /**
     * Copies the geometry and colour arrays from source and name, isSolid and price from other. It
     * then sets interactType to the opcode-11 constant. Worn models, head models, slots, actions,
     * options and tables keep whatever this object already held.
     */
    void copyLinkedB(ObjectDefinition8 source, ObjectDefinition8 other) {
        modelId = 1 * source.modelId;
        zoom = 1 * source.zoom;
        sizeX = 1 * source.sizeX;
        sizeY = 1 * source.sizeY;
        rotation = 1 * source.rotation;
        offsetX = source.offsetX * 1;
        offsetY = source.offsetY * 1;
        colorsFrom = source.colorsFrom;
        recolorTo = source.recolorTo;
        textureIndex = source.textureIndex;
        retextureFrom = source.retextureFrom;
        retextureTo = source.retextureTo;
        name = other.name;
        isSolid = other.isSolid;
        price = 1 * other.price;
        // This is the same constant opcode 11 writes, so a linked copy always reports that
        // interaction value.
        interactType = 83137553;
    }

    /**
     * Applies one opcode by reading exactly its payload from the buffer and storing it. The opcode
     * table matches decodeOpcode and decodeOpcodeB. An opcode not listed reads nothing, so the
     * following byte is taken as the next opcode.
     */
    void decodeOpcodeC(PacketBuffer buffer, int opcode) {
        if (opcode == 1) {
            // readBigSmartOrMinusOneChecked yields a model id or -1. Every model id field in the
            // decoders is read this way.
            modelId = buffer.readBigSmartOrMinusOneChecked(584219254) * 1721496925;
        } else if (opcode == 2) {
            name = buffer.readStringTerminated((short) 5093);
        } else if (opcode == 4) {
            zoom = buffer.readUnsignedShort(-1720599154) * -80347151;
        } else if (opcode == 5) {
            sizeX = buffer.readUnsignedShort(-2063149190) * 794200589;
        } else if (opcode == 6) {
            sizeY = buffer.readUnsignedShort(778571109) * 109501547;
        } else if (opcode == 7) {
            offsetX = buffer.readUnsignedShort(1863451826) * -153629763;
            // The test reads offsetX back through the same factor the icon renderer uses. When
            // that value is over 32767, a fixed constant is subtracted from the stored field;
            // offsetY gets the same treatment under opcode 8.
            if (offsetX * 172574613 > 32767) {
                offsetX -= -876806144;
            }
        } else if (opcode == 8) {
            offsetY = buffer.readUnsignedShort(1347830019) * -961581149;
            if (offsetY * -1690026997 > 32767) {
                offsetY -= 1872953344;
            }
        } else if (opcode == 11) {
            // No payload is read. The opcode alone sets the value.
            interactType = 83137553;
        } else if (opcode == 12) {
            // Reads four bytes with readIntBE. Price is the only field filled from a full int
            // apart from the opcode 43 and 249 values.
            price = buffer.readIntBE(-1609211794) * 2092273219;
        } else if (opcode == 13) {
            primarySlot = buffer.readUnsignedByte(2065414535) * -333990867;
        } else if (opcode == 14) {
            secondarySlot = buffer.readUnsignedByte(-1750102731) * 973905705;
        } else if (opcode == 16) {
            isSolid = true;
        } else if (opcode == 18) {
            stackLimit = buffer.readUnsignedShort(1548338491) * -803813217;
        } else if (opcode == 23) {
            wornModel1 = buffer.readBigSmartOrMinusOneChecked(83043582) * -1378356693;
        } else if (opcode == 24) {
            wornModel2 = buffer.readBigSmartOrMinusOneChecked(-590430633) * -178008617;
        } else if (opcode == 25) {
            altWornModel1 = buffer.readBigSmartOrMinusOneChecked(-1575761304) * 1083001107;
        } else if (opcode == 26) {
            altWornModel2 = buffer.readBigSmartOrMinusOneChecked(-189187847) * 438719107;
        } else if (opcode == 27) {
            tertiarySlot = buffer.readUnsignedByte(-1390941782) * -951521921;
        } else if (opcode >= 30 && opcode < 35) {
            // The index is opcode minus 30, so opcodes 30 to 34 fill options slots 0 to 4. options
            // must already exist.
            options[opcode - 30] = buffer.readStringTerminated((short) 28055);
        } else if (opcode >= 35 && opcode < 40) {
            actions[opcode - 35] = buffer.readStringTerminated((short) 16061);
        } else if (opcode == 40) {
            // One unsigned byte gives the pair count, 0 to 255. Each pair is then read as source
            // then target, interleaved, so both arrays always end with the same length. A count of
            // 0 yields two empty arrays, not null.
            int length = buffer.readUnsignedByte(-181419316);
            colorsFrom = new short[length];
            recolorTo = new short[length];
            for (int index = 0; (index < length); ++index) {
                colorsFrom[index] = (short) buffer.readUnsignedShort(375349289);
                recolorTo[index] = (short) buffer.readUnsignedShort(463456121);
            }
        } else if (opcode == 41) {
            int length = buffer.readUnsignedByte(1844564809);
            retextureFrom = new short[length];
            retextureTo = new short[length];
            for (int index = 0; (index < length); ++index) {
                retextureFrom[index] = (short) buffer.readUnsignedShort(1445590150);
                retextureTo[index] = (short) buffer.readUnsignedShort(-244748370);
            }
        } else if (opcode == 42) {
            int length = buffer.readUnsignedByte(150683163);
            textureIndex = new byte[length];
            for (int index = 0; (index < length); ++index) {
                // Stored signed. Readers mask it with 0xff before indexing SHADE_TABLE.
                textureIndex[index] = buffer.readSignedByte((byte) -102);
            }
        } else if (opcode == 43) {
            extraValue = buffer.readIntBE(-344288721) * -1949404201;
            hasExtra = true;
        } else if (opcode == 44) {
            // The mask's bit length sets the array size. For bits = 11 (binary 1011), the counting
            // loop runs four times. Slots 0 to 3 then become 0, 1, -1 and 2, because the group
            // number advances only on set bits. A zero mask gives an empty array.
            int bits = buffer.readUnsignedShort(-1245931571);
            int length = 0;
            for (int index = bits; (index > 0); index >>= 1) {
                ++length;
            }
            nodeGroups = new byte[length];
            byte group = 0;
            for (int index = 0; (index < length); ++index) {
                if ((bits & (1 << index)) > 0) {
                    nodeGroups[index] = group;
                    ++group;
                } else {
                    nodeGroups[index] = -1;
                }
            }
        } else if (opcode == 45) {
            // Same expansion as opcode 44, stored in groupBits.
            int bits = buffer.readUnsignedShort(241351809);
            int length = 0;
            for (int index = bits; (index > 0); index >>= 1) {
                ++length;
            }
            groupBits = new byte[length];
            byte group = 0;
            for (int index = 0; (index < length); ++index) {
                if ((bits & (1 << index)) > 0) {
                    groupBits[index] = group;
                    ++group;
                } else {
                    groupBits[index] = -1;
                }
            }
        } else if (opcode == 65) {
            isHollow = true;
        } else if (opcode == 78) {
            wornModel3 = buffer.readBigSmartOrMinusOneChecked(2087112621) * -1230375637;
        } else if (opcode == 79) {
            altWornModel3 = buffer.readBigSmartOrMinusOneChecked(1927079868) * -226816503;
        } else if (opcode == 90) {
            headModel1 = buffer.readBigSmartOrMinusOneChecked(2010767827) * -1419864633;
        } else if (opcode == 91) {
            altHeadModel1 = buffer.readBigSmartOrMinusOneChecked(-1674705936) * 862625133;
        } else if (opcode == 92) {
            headModel2 = buffer.readBigSmartOrMinusOneChecked(-461656647) * -199848315;
        } else if (opcode == 93) {
            altHeadModel2 = buffer.readBigSmartOrMinusOneChecked(-561499925) * -167624973;
        } else if (opcode == 95) {
            rotation = buffer.readUnsignedShort(-1902423357) * -852148887;
        } else if (opcode == 96) {
            displayFlag = buffer.readUnsignedByte(-1788942831) * -1468521181;
        } else if (opcode == 97) {
            foregroundItem = buffer.readUnsignedShort(-1032788843) * 1187750073;
        } else if (opcode == 98) {
            foregroundTemplate = buffer.readUnsignedShort(-1346249398) * -1168175077;
        } else if (opcode >= 100 && opcode < 110) {
            // Both arrays are created together on the first of these opcodes. Slots never decoded
            // keep key 0 and threshold 0, and the zero threshold keeps every override search from
            // choosing them.
            if (paramKeys == null) {
                paramKeys = new int[10];
                paramValues = new int[10];
            }
            paramKeys[opcode - 100] = buffer.readUnsignedShort(415710484);
            paramValues[opcode - 100] = buffer.readUnsignedShort(-1882730634);
        } else if (opcode == 110) {
            resizeX = buffer.readUnsignedShort(2024405313) * 1742557811;
        } else if (opcode == 111) {
            resizeY = buffer.readUnsignedShort(-298003552) * -206590009;
        } else if (opcode == 112) {
            resizeZ = buffer.readUnsignedShort(1949520647) * -252798449;
        } else if (opcode == 113) {
            // Signed byte, -128 to 127. Opcode 114 reads contrast the same way.
            ambient = buffer.readSignedByte((byte) 16) * 660936701;
        } else if (opcode == 114) {
            contrast = buffer.readSignedByte((byte) -13) * 392570847;
        } else if (opcode == 115) {
            team = buffer.readUnsignedByte(1294963955) * -401163149;
        } else if (opcode == 121) {
            backgroundItem = buffer.readUnsignedShort(-870586003) * -1109095313;
        } else if (opcode == 122) {
            backgroundTemplate = buffer.readUnsignedShort(-1774670704) * -157326383;
        } else if (opcode == 125) {
            // Each axis is a signed byte shifted left 2. The offset therefore moves in steps of 4
            // and spans -512 to 508.
            wornOffsetX = (buffer.readSignedByte((byte) -8) << 2) * -2063544955;
            wornOffsetY = (buffer.readSignedByte((byte) 60) << 2) * -1161775467;
            wornOffsetZ = (buffer.readSignedByte((byte) -86) << 2) * 295931653;
        } else if (opcode == 126) {
            altWornOffsetX = (buffer.readSignedByte((byte) -122) << 2) * 1670543515;
            altWornOffsetY = (buffer.readSignedByte((byte) -116) << 2) * -1604561965;
            altWornOffsetZ = (buffer.readSignedByte((byte) -66) << 2) * -2121853533;
        } else if (opcode != 127 && opcode != 128 && opcode != 129 && opcode != 130) {
            if (opcode == 132) {
                // The count byte fixes the length. Each entry is an unsigned short, so entries are
                // never negative.
                int length = buffer.readUnsignedByte(-7426029);
                extraModels = new int[length];
                for (int index = 0; (index < length); ++index) {
                    extraModels[index] = buffer.readUnsignedShort(-894027065);
                }
            } else if (opcode == 134) {
                groupType = buffer.readUnsignedByte(754991566) * 1150397987;
            } else if (opcode == 139) {
                altBackgroundItem = buffer.readUnsignedShort(-1117553533) * -1047437621;
            } else if (opcode == 140) {
                altBackgroundTemplate = buffer.readUnsignedShort(-2097100555) * 1763884853;
            } else if (opcode >= 142 && opcode < 147) {
                // Created once with -1 in all six slots. Later opcodes overwrite single slots and
                // leave the rest.
                if (null == paramIntKeys) {
                    paramIntKeys = new int[6];
                    Arrays.fill(paramIntKeys, -1);
                }
                paramIntKeys[opcode - 142] = buffer.readUnsignedShort(1674784063);
            } else if (opcode >= 150 && opcode < 155) {
                // Five slots, opcodes 150 to 154 writing indices 0 to 4. A repeated opcode
                // overwrites its slot.
                if (null == paramIds) {
                    paramIds = new int[5];
                    Arrays.fill(paramIds, -1);
                }
                paramIds[opcode - 150] = buffer.readUnsignedShort(560342346);
            } else if (249 == opcode) {
                // The table is sized only when it is first created, to nextPowerOfTwo of this
                // count. A second opcode 249 adds to the same table without resizing it.
                int length = buffer.readUnsignedByte(-1627952833);
                if (null == tables) {
                    int capacity = HashUtil.nextPowerOfTwo(length, -1318466089);
                    tables = new HashTable(capacity);
                }
                for (int index = 0; (index < length); ++index) {
                    // A flag byte of exactly 1 means a string value. Any other flag byte means a
                    // four-byte int.
                    int isString = buffer.readUnsignedByte(1718186444) == 1 ? 1 : 0;
                    // The key is three bytes, so parameter ids range from 0 to 16777215.
                    int key = buffer.readMedium(265202720);
                    LinkedNode node;
                    if (isString != 0) {
                        node = new UiHelpers(buffer.readStringTerminated((short) 19335));
                    } else {
                        node = new ClientHelpers(buffer.readIntBE(1931830369));
                    }
                    // Entries go in under the three-byte key. What a repeated key does depends on
                    // HashTable.put.
                    tables.put(node, key);
                }
            }
        } else {
            // opcodes 127 to 130 are read and discarded
            buffer.readUnsignedByte(-626936584);
            buffer.readUnsignedShort(-1474967066);
        }
    }

    /**
     * Moves longTop down, then compares the two longStack entries at positions longTop and longTop
     * + 1, each read through the same factor. When they are equal, seed advances by the value
     * stored in indexes at the current seed, so the next step begins further along. When they
     * differ, seed is left as it was.
     */
    static final void stepScript(ScriptState frame, int guard) {
        try {
            // The adjustment is applied before the comparison, so the two entries compared are
            // those just below the old top.
            frame.longTop -= 1806484742;
            if (frame.longStack[1388477483 * frame.longTop + 1] == frame.longStack[frame.longTop * 1388477483]) {
                if (guard == 2128726554) {
                    while (true) { }
                }
                // The indexes entry is read at the old seed, and the result is added to seed, both
                // through their factors.
                frame.seed += 939846581 * frame.indexes[1416161949 * frame.seed];
            }
            return;
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, new StringBuilder().append("ug.bb(").append(')').toString());
        }
    }

    /**
     * Same copy as copyFromBase, except that interactType is also taken from other and the fifth
     * action uses FIFTH_OPTION instead of FIFTH_OPTION_ALT.
     */
    void copyFromOverride(ObjectDefinition8 source, ObjectDefinition8 other, int guard) {
        try {
            price = 0;
            modelId = source.modelId * 1;
            zoom = 1 * source.zoom;
            sizeX = 1 * source.sizeX;
            sizeY = source.sizeY * 1;
            rotation = source.rotation * 1;
            offsetX = 1 * source.offsetX;
            offsetY = 1 * source.offsetY;
            colorsFrom = other.colorsFrom;
            recolorTo = other.recolorTo;
            textureIndex = other.textureIndex;
            retextureFrom = other.retextureFrom;
            retextureTo = other.retextureTo;
            name = other.name;
            isSolid = other.isSolid;
            primarySlot = other.primarySlot * 1;
            secondarySlot = other.secondarySlot * 1;
            tertiarySlot = 1 * other.tertiarySlot;
            wornModel1 = 1 * other.wornModel1;
            wornModel2 = other.wornModel2 * 1;
            wornModel3 = other.wornModel3 * 1;
            altWornModel1 = other.altWornModel1 * 1;
            altWornModel2 = other.altWornModel2 * 1;
            altWornModel3 = 1 * other.altWornModel3;
            wornOffsetX = 1 * other.wornOffsetX;
            altWornOffsetX = other.altWornOffsetX * 1;
            wornOffsetY = other.wornOffsetY * 1;
            altWornOffsetY = other.altWornOffsetY * 1;
            wornOffsetZ = other.wornOffsetZ * 1;
            altWornOffsetZ = other.altWornOffsetZ * 1;
            headModel1 = other.headModel1 * 1;
            headModel2 = 1 * other.headModel2;
            altHeadModel1 = 1 * other.altHeadModel1;
            altHeadModel2 = 1 * other.altHeadModel2;
            team = 1 * other.team;
            options = other.options;
            tables = other.tables;
            // Unlike copyFromBase, this keeps other's interaction value, so icon text rules follow
            // other.
            interactType = other.interactType * 1;
            actions = new String[5];
            if (null != other.actions) {
                if (guard != -1723823726) {
                    throw new IllegalStateException();
                }
                for (int i = 0; (i < 4); ++i) {
                    if (guard != -1723823726) {
                        while (true) { }
                    }
                    actions[i] = other.actions[i];
                }
            }
            actions[4] = Localization.FIFTH_OPTION.get(Logger.LABEL, 1422945717);
            return;
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, new StringBuilder().append("ug.a(").append(')').toString());
        }
    }

    /**
     * Same three bands, colours and suffixes as formatStackCount, built with an explicit
     * StringBuilder.
     */
    static String formatStackCountAlt(int stackCount, Language options) {
        if (stackCount < 100000)
            return new StringBuilder().append("<col=ffff00>").append(stackCount).append("</col>").toString();
        if (stackCount < 10000000)
            return new StringBuilder().append("<col=ffffff>").append(stackCount / 1000).append(Localization.THOUSANDS_SUFFIX.get(options, 402935630)).append("</col>").toString();
        return new StringBuilder().append("<col=00ff80>").append(stackCount / 1000000).append(Localization.MILLIONS_SUFFIX.get(options, 1399736979)).append("</col>").toString();
    }

    /**
     * Formats a count as coloured markup in three bands. Below 100000 it shows the exact number in
     * yellow. Below 10000000 it shows the number divided by 1000, plus the thousands suffix, in
     * white. Otherwise it shows the number divided by 1000000, plus the millions suffix, in green.
     * Integer division truncates: 150999 gives 150 plus the suffix, and 12345678 gives 12 plus the
     * millions suffix. Negative counts fall in the first band.
     */
    static String formatStackCount(int stackCount, Language options) {
        if (stackCount < 100000)
            return "<col=ffff00>" + stackCount + "</col>";
        if (stackCount < 10000000)
            return "<col=ffffff>" + (stackCount / 1000) + Localization.THOUSANDS_SUFFIX.get(options, 419586189) + "</col>";
        return "<col=00ff80>" + (stackCount / 1000000) + Localization.MILLIONS_SUFFIX.get(options, 1092518798) + "</col>";
    }

    /**
     * Adds a one-pixel ring around the drawn shape of a 36 by 32 image stored row by row in 1152
     * entries. A zero pixel takes color when any of its four edge neighbours is non-zero; every
     * other pixel passes through unchanged. Neighbours are read from the input, never from result,
     * so pixels coloured in this pass cannot spread further within it. pixels needs at least 1152
     * entries.
     */
    int[] smoothOutline(int[] pixels, int color, int guard) {
        try {
            // A new array is returned. The input is only read, so a caller holding it still sees
            // the shape without the ring.
            int[] result = new int[1152];
            int pixelCount = 0;
            for (int y = 0; (y < 32); ++y) {
                if (guard <= -1376849739) {
                    throw new IllegalStateException();
                }
                for (int x = 0; (x < 36); ++x) {
                    int pixel = pixels[pixelCount];
                    // Once one neighbour matches, the break skips the remaining checks. The pixel
                    // still reaches the store below.
                    outline: {
                        if (pixel == 0) {
                            if (guard <= -1376849739) {
                                while (true) { }
                            }
                            // These bounds keep each neighbour index inside its row and inside the
                            // array: x > 0 for left, y > 0 for the row above, x < 35 for right and
                            // y < 31 for the row below.
                            if (x > 0) {
                                if (guard <= -1376849739) {
                                    throw new IllegalStateException();
                                }
                                if (0 != pixels[pixelCount - 1]) {
                                    if (guard <= -1376849739) {
                                        throw new IllegalStateException();
                                    }
                                    pixel = color;
                                    break outline;
                                }
                            }
                            if (y > 0) {
                                if (guard <= -1376849739) {
                                    throw new IllegalStateException();
                                }
                                if (0 != pixels[pixelCount - 36]) {
                                    pixel = color;
                                    break outline;
                                }
                            }
                            if (x < 35) {
                                if (guard <= -1376849739) {
                                    throw new IllegalStateException();
                                }
                                if (0 != pixels[pixelCount + 1]) {
                                    if (guard <= -1376849739) {
                                        throw new IllegalStateException();
                                    }
                                    pixel = color;
                                    break outline;
                                }
                            }
                            if (y < 31) {
                                if (guard <= -1376849739) {
                                    throw new IllegalStateException();
                                }
                                if (pixels[pixelCount + 36] != 0) {
                                    if (guard <= -1376849739) {
                                        throw new IllegalStateException();
                                    }
                                    pixel = color;
                                }
                            }
                        }
                    }
                    // Example: in a row where only x = 10 is non-zero, x = 9 and x = 11 become
                    // color. So do the x = 10 positions in the rows directly above and below.
                    result[pixelCount++] = pixel;
                }
            }
            return result;
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, new StringBuilder().append("ug.q(").append(')').toString());
        }
    }

    /**
     * Reports whether every worn model this definition would combine is present in the model
     * index. alternate selects the alternate set. A part that carries its own id array replaces
     * the definition's three ids, and such part arrays need at least three entries. A first id of
     * -1 means there is nothing to load, so the result is true. For ids 5, -1 and 7 with 7 absent,
     * 5 is checked, -1 is skipped and the result is false.
     */
    public final boolean isInventoryReadyB(boolean alternate, SlotCustomization part, int guard) {
        try {
            int model1;
            int model2;
            int model3;
            // The part's own ids win whenever its array exists. The definition's fields are used
            // only when part or its array is null.
            if (alternate) {
                if (guard == -1139744677) {
                    while (true) { }
                }
                if (part != null) {
                    if (guard == -1139744677) {
                        while (true) { }
                    }
                    if (part.altWornModels != null) {
                        model1 = part.altWornModels[0];
                        model2 = part.altWornModels[1];
                        model3 = part.altWornModels[2];
                    } else {
                        model1 = altWornModel1 * -1578243813;
                        model2 = 988154923 * altWornModel2;
                        model3 = -129834951 * altWornModel3;
                    }
                } else {
                    model1 = altWornModel1 * -1578243813;
                    model2 = 988154923 * altWornModel2;
                    model3 = -129834951 * altWornModel3;
                }
            } else if (null != part) {
                if (guard == -1139744677) {
                    while (true) { }
                }
                if (part.wornModels != null) {
                    model1 = part.wornModels[0];
                    model2 = part.wornModels[1];
                    model3 = part.wornModels[2];
                } else {
                    model1 = 1941388419 * wornModel1;
                    model2 = 1364358631 * wornModel2;
                    model3 = wornModel3 * 516366723;
                }
            } else {
                model1 = 1941388419 * wornModel1;
                model2 = 1364358631 * wornModel2;
                model3 = wornModel3 * 516366723;
            }

            // The first id alone decides whether anything is needed. A -1 there makes the second
            // and third ids irrelevant.
            if (-1 == model1) {
                if (guard == -1139744677) {
                    while (true) { }
                }
                return true;
            }
            boolean ready = true;
            // A miss does not end the method. Each remaining id is still passed to isFileAvailable.
            if (!cache.modelIndex.isFileAvailable(model1, 0, -998848668)) {
                if (guard == -1139744677) {
                    throw new IllegalStateException();
                }
                ready = false;
            }

            if (-1 != model2) {
                if (guard == -1139744677) {
                    throw new IllegalStateException();
                }
                if (!cache.modelIndex.isFileAvailable(model2, 0, -1244536397))
                    ready = false;
            }

            if (-1 != model3) {
                if (guard == -1139744677) {
                    throw new IllegalStateException();
                }
                if (!cache.modelIndex.isFileAvailable(model3, 0, -1266212353)) {
                    if (guard == -1139744677) {
                        while (true) { }
                    }
                    ready = false;
                }
            }

            return ready;
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, new StringBuilder().append("ug.m(").append(')').toString());
        }
    }

    /**
     * Picks the definition to use for a stack of amount items. All ten slots are scanned, and the
     * last slot in slot order whose non-zero threshold is at most amount wins, so slot order
     * matters rather than threshold size. With thresholds 2, 5 and 10 and keys A, B and C, an
     * amount of 7 matches slots 0 and 1 and returns B. An amount of 1, or no match at all, returns
     * this.
     */
    public ObjectDefinition8 getOverride(int amount, int guard) {
        try {
            // Amounts of 1 or less never switch. A definition fetched here and asked again with
            // amount 1 therefore returns itself.
            if (null != paramKeys && amount > 1) {
                if (guard <= -1847089105) {
                    throw new IllegalStateException();
                }
                int countId = -1;
                for (int index = 0; (index < 10); ++index) {
                    if (guard <= -1847089105) {
                        while (true) { }
                    }
                    // The test is "at least the threshold", so an amount equal to a threshold
                    // selects that slot.
                    if (amount >= paramValues[index]) {
                        if (guard <= -1847089105) {
                            throw new IllegalStateException();
                        }
                        if (paramValues[index] != 0) {
                            if (guard <= -1847089105) {
                                while (true) { }
                            }
                            countId = paramKeys[index];
                        }
                    }
                }

                // Keys are unsigned shorts, so countId stays -1 only when no slot matched.
                if (countId != -1) {
                    if (guard <= -1847089105) {
                        throw new IllegalStateException();
                    }
                    // The result comes from the loader. Its own count table is not consulted again
                    // here.
                    return cache.getDefinition(countId, 532362146);
                }
            }

            return this;
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, new StringBuilder().append("ug.z(").append(')').toString());
        }
    }

    /**
     * Returns defaultValue when there is no table or no entry under param. If the entry was stored
     * as a string, the cast to ClientHelpers fails, and the ClassCastException is rewrapped.
     */
    public int getCountParam(int param, int defaultValue, int validate) {
        try {
            if (null == tables) {
                return defaultValue;
            } else {
                ClientHelpers node = (ClientHelpers) tables.get(param);
                // The int sits in the node's seed field and is read through its factor.
                return null == node ? defaultValue : node.seed * -1453912619;
            }
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, new StringBuilder().append("ug.e(").append(')').toString());
        }
    }

    /**
     * Same test as isInventoryReadyB, without wrapping exceptions. It checks the same ids the
     * worn-mesh builders load.
     */
    public final boolean isModelReadyC(boolean alternate, SlotCustomization part) {
        int model1;
        int model2;
        int model3;
        if (alternate) {
            if (part != null && part.altWornModels != null) {
                model1 = part.altWornModels[0];
                model2 = part.altWornModels[1];
                model3 = part.altWornModels[2];
            } else {
                model1 = altWornModel1 * -1578243813;
                model2 = 988154923 * altWornModel2;
                model3 = -129834951 * altWornModel3;
            }
        } else if (null != part && part.wornModels != null) {
            model1 = part.wornModels[0];
            model2 = part.wornModels[1];
            model3 = part.wornModels[2];
        } else {
            model1 = 1941388419 * wornModel1;
            model2 = 1364358631 * wornModel2;
            model3 = wornModel3 * 516366723;
        }
        if (-1 == model1) {
            return true;
        }
        boolean ready = true;
        if (!cache.modelIndex.isFileAvailable(model1, 0, 1698328509)) {
            ready = false;
        }
        if (-1 != model2 && !cache.modelIndex.isFileAvailable(model2, 0, -731338561)) {
            ready = false;
        }
        if (-1 != model3 && !cache.modelIndex.isFileAvailable(model3, 0, -930106747)) {
            ready = false;
        }
        return ready;
    }

    /**
     * Same copy as copyFromBase without the wrapper. Price becomes 0, interactType is untouched
     * and FIFTH_OPTION_ALT fills slot 4.
     */
    void copyFromBaseNoTry(ObjectDefinition8 source, ObjectDefinition8 other) {
        price = 0;
        modelId = source.modelId * 1;
        zoom = 1 * source.zoom;
        sizeX = source.sizeX * 1;
        sizeY = source.sizeY * 1;
        rotation = source.rotation * 1;
        offsetX = source.offsetX * 1;
        offsetY = source.offsetY * 1;
        colorsFrom = other.colorsFrom;
        recolorTo = other.recolorTo;
        textureIndex = other.textureIndex;
        retextureFrom = other.retextureFrom;
        retextureTo = other.retextureTo;
        name = other.name;
        isSolid = other.isSolid;
        primarySlot = other.primarySlot * 1;
        secondarySlot = 1 * other.secondarySlot;
        tertiarySlot = other.tertiarySlot * 1;
        wornModel1 = 1 * other.wornModel1;
        wornModel2 = other.wornModel2 * 1;
        wornModel3 = 1 * other.wornModel3;
        altWornModel1 = other.altWornModel1 * 1;
        altWornModel2 = 1 * other.altWornModel2;
        altWornModel3 = other.altWornModel3 * 1;
        wornOffsetX = 1 * other.wornOffsetX;
        altWornOffsetX = 1 * other.altWornOffsetX;
        wornOffsetY = 1 * other.wornOffsetY;
        altWornOffsetY = 1 * other.altWornOffsetY;
        wornOffsetZ = other.wornOffsetZ * 1;
        altWornOffsetZ = other.altWornOffsetZ * 1;
        headModel1 = other.headModel1 * 1;
        headModel2 = other.headModel2 * 1;
        altHeadModel1 = 1 * other.altHeadModel1;
        altHeadModel2 = 1 * other.altHeadModel2;
        team = other.team * 1;
        options = other.options;
        tables = other.tables;
        actions = new String[5];
        if (null != other.actions) {
            for (int i = 0; i < 4; ++i) {
                actions[i] = other.actions[i];
            }
        }

        actions[4] = Localization.FIFTH_OPTION_ALT.get(Logger.LABEL, 915786629);
    }

    /**
     * Returns the string stored under param in the opcode-249 table, or defaultValue when there is
     * no table or no entry. An int entry under that key fails the cast to UiHelpers, and the
     * exception is wrapped.
     */
    public String getParamString(int param, String defaultValue, int validate) {
        try {
            if (null == tables) {
                if (validate == 1317691958) {
                    throw new IllegalStateException();
                }
                return defaultValue;
            } else {
                UiHelpers node = (UiHelpers) tables.get(param);
                // payload is cast to String. A UiHelpers node is built from a decoded string, so
                // the cast matches what opcode 249 stored.
                return null == node ? defaultValue : (String) node.payload;
            }
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, new StringBuilder().append("ug.g(").append(')').toString());
        }
    }

    /**
     * Produces the lit world model for this item. It may first switch to a count definition. It
     * then looks up a cached model for this definition and context, reusing it when its state
     * matches the requested flags. Otherwise it rebuilds from the mesh with resizing, recolouring,
     * retexturing and per-group colour overrides, and stores the result in the cache. Animation
     * and tint are applied only to a copy, so the cached model itself is returned only when
     * neither is asked for.
     */
    public final Model2 getModelLit(Graphics context, int flags, int amount, ModelHelper colors, SoundSequencer animation, int overlayHue, int overlaySaturation, int overlayLightness, int overlayOpacity, int guard) {
        try {
            if (null != paramKeys) {
                if (guard <= 919157902) {
                    throw new IllegalStateException();
                }
                // Same threshold search as getOverride. The chosen definition is asked with amount
                // 1, which stops any further switching.
                if (amount > 1) {
                    if (guard <= 919157902) {
                        while (true) { }
                    }
                    int countId = -1;

                    for (int index = 0; index < 10; ++index) {
                        if (guard <= 919157902) {
                            throw new IllegalStateException();
                        }
                        if (amount >= paramValues[index]) {
                            if (guard <= 919157902) {
                                throw new IllegalStateException();
                            }
                            if (0 != paramValues[index]) {
                                if (guard <= 919157902) {
                                    throw new IllegalStateException();
                                }
                                countId = paramKeys[index];
                            }
                        }
                    }

                    if (-1 != countId) {
                        if (guard <= 919157902) {
                            while (true) { }
                        }
                        // Recursion is one level deep at most, because the inner call receives
                        // amount 1.
                        return cache.getDefinition(countId, 532362146).getModelLit(context, flags, 1, colors, animation, overlayHue, overlaySaturation, overlayLightness, overlayOpacity, 1790910550);
                    }
                }
            }

            // Flags the animation needs are added so the cached model is built with enough state
            // for it.
            int modelFlags = flags;
            if (animation != null) {
                if (guard <= 919157902) {
                    throw new IllegalStateException();
                }
                modelFlags |= animation.getFlags(1270666262);
            }

            Model2 model;
            synchronized (cache.modelCache) {
                // The key ORs this definition's id term with the context id term shifted left 29,
                // giving one definition a separate entry per context. The lock guards the shared
                // cache against other threads.
                model = (Model2) cache.modelCache.getAndTouch(id * 366600271 | context.id * -1847089105 << 29);
            }

            cached:
            {
                if (null != model) {
                    // compareState returning 0 means the cached model already satisfies
                    // modelFlags, so the rebuild below is skipped.
                    if (context.compareState(model.getKey(), modelFlags) == 0) {
                        break cached;
                    }

                    if (guard <= 919157902) {
                        throw new IllegalStateException();
                    }
                }

                if (null != model) {
                    if (guard <= 919157902) {
                        throw new IllegalStateException();
                    }
                    // When a stale model exists, its state is merged with the request, so the
                    // rebuilt model also covers what the old one supported.
                    modelFlags = context.mergeState(modelFlags, model.getKey());
                }

                // These bits ask createModel for what later steps change. 0x8000 is for
                // retexturing, 0x4000 for recolouring by colorsFrom or by colors, and 1, 2 and 4
                // for scaling each axis whose value is not 128.
                int createFlags = modelFlags;
                if (retextureFrom != null) {
                    createFlags |= 0x8000;
                }

                if (colorsFrom == null) {
                    if (guard <= 919157902) {
                        throw new IllegalStateException();
                    }
                    if (colors != null) {
                        createFlags |= 0x4000;
                    }
                } else {
                    createFlags |= 0x4000;
                }

                if (resizeX * 1312334523 != 128) {
                    if (guard <= 919157902) {
                        throw new IllegalStateException();
                    }
                    createFlags |= 1;
                }

                if (128 != 386228727 * resizeY) {
                    if (guard <= 919157902) {
                        throw new IllegalStateException();
                    }
                    createFlags |= 2;
                }

                if (resizeZ * 410719471 != 128) {
                    if (guard <= 919157902) {
                        while (true) { }
                    }
                    createFlags |= 4;
                }

                // A null mesh means the model file is not available yet. The method returns null,
                // and the caller can try again later.
                MeshBuilder mesh = MeshBuilder.load(cache.modelIndex, 1528170229 * modelId, 0);
                if (mesh == null) {
                    if (guard <= 919157902) {
                        throw new IllegalStateException();
                    }
                    return null;
                }

                // Meshes with a version below 13 are upgraded before use. Every mesh loader in
                // this class does the same.
                if (mesh.version < 13) {
                    mesh.upgrade(2);
                }

                // Detail comes from the cache, ambient is offset by 64 and contrast by 850. The
                // icon renderers pass 64, 64 and 768 instead.
                model = context.createModel(mesh, createFlags, cache.modelDetail * -1442053983, -1178403499 * ambient + 64, 850 + contrast * -339368805);
                // The nested branches scale whenever any axis differs from 128, the same test
                // getModelCached writes as one condition.
                if (128 == resizeX * 1312334523) {
                    if (guard <= 919157902) {
                        throw new IllegalStateException();
                    }
                    if (128 == resizeY * 386228727) {
                        if (guard <= 919157902) {
                            while (true) { }
                        }
                        if (128 != resizeZ * 410719471) {
                            if (guard <= 919157902) {
                                throw new IllegalStateException();
                            }
                            model.scale(resizeX * 1312334523, resizeY * 386228727, resizeZ * 410719471);
                        }
                    } else {
                        model.scale(resizeX * 1312334523, resizeY * 386228727, resizeZ * 410719471);
                    }
                } else {
                    model.scale(resizeX * 1312334523, resizeY * 386228727, resizeZ * 410719471);
                }

                if (colorsFrom != null) {
                    if (guard <= 919157902) {
                        throw new IllegalStateException();
                    }

                    for (int index = 0; index < colorsFrom.length; ++index) {
                        if (guard <= 919157902) {
                            throw new IllegalStateException();
                        }
                        // The shade table replaces recolorTo only for indexes covered by
                        // textureIndex. A shorter textureIndex leaves the remaining indexes on
                        // recolorTo.
                        if (null != textureIndex && index < textureIndex.length) {
                            if (guard <= 919157902) {
                                throw new IllegalStateException();
                            }
                            model.recolor(colorsFrom[index], SHADE_TABLE[textureIndex[index] & 0xff]);
                        } else {
                            model.recolor(colorsFrom[index], recolorTo[index]);
                        }
                    }
                }

                if (retextureFrom != null) {
                    if (guard <= 919157902) {
                        throw new IllegalStateException();
                    }

                    // Pairs are applied in order. A later pair can act on a texture an earlier
                    // pair produced.
                    for (int index = 0; index < retextureFrom.length; ++index) {
                        model.retexture(retextureFrom[index], retextureTo[index]);
                    }
                }

                // For each of ten groups, each label colour is replaced by the entry chosen by
                // that group's frame. colors.frames needs ten entries.
                if (null != colors) {
                    for (int index = 0; index < 10; ++index) {
                        if (guard <= 919157902) {
                            throw new IllegalStateException();
                        }

                        for (int slot = 0; slot < ModelHelper.labelGroups[index].length; ++slot) {
                            if (guard <= 919157902) {
                                throw new IllegalStateException();
                            }
                            // A frame index past the end of a replacement list leaves that label
                            // unchanged rather than throwing.
                            if (colors.frames[index] < ModelHelper.replacementColors[index][slot].length) {
                                model.recolor(ModelHelper.labelGroups[index][slot], ModelHelper.replacementColors[index][slot][colors.frames[index]]);
                            }
                        }
                    }
                }

                // The cached model keeps modelFlags, the combined state, so later lookups compare
                // against it.
                model.setFlags(modelFlags);
                synchronized (cache.modelCache) {
                    // The same key as the lookup is used, so the next call for this definition and
                    // context finds this model.
                    cache.modelCache.put(model, id * 366600271 | context.id * -1847089105 << 29);
                }
            }

            if (null == animation) {
                if (guard <= 919157902) {
                    throw new IllegalStateException();
                }
                // With no animation and no tint, the cached instance itself is returned after its
                // flags are set to the caller's. Any change a caller makes to it reaches later
                // users of the cache.
                if (overlayOpacity == 0) {
                    model.setFlags(flags);
                    return model;
                }

                if (guard <= 919157902) {
                    throw new IllegalStateException();
                }
            }

            // Animation and tint are applied to a copy, so the cached model stays unchanged for
            // the next caller.
            model = model.copy((byte) 1, modelFlags, true);
            if (animation != null) {
                if (guard <= 919157902) {
                    throw new IllegalStateException();
                }
                animation.render(model, 0, -2080453592);
            }

            if (0 != overlayOpacity) {
                if (guard <= 919157902) {
                    throw new IllegalStateException();
                }
                model.applyTint(overlayHue, overlaySaturation, overlayLightness, overlayOpacity);
            }

            model.setFlags(flags);
            return model;
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, new StringBuilder().append("ug.l(").append(')').toString());
        }
    }

    /**
     * Same as copyFromBaseNoTry. Geometry comes from source and the rest from other, price becomes
     * 0, interactType is untouched, and slot 4 gets the alternate localized text.
     */
    void copyFromOverrideC(ObjectDefinition8 source, ObjectDefinition8 other) {
        price = 0;
        modelId = source.modelId * 1;
        zoom = 1 * source.zoom;
        sizeX = source.sizeX * 1;
        sizeY = source.sizeY * 1;
        rotation = source.rotation * 1;
        offsetX = source.offsetX * 1;
        offsetY = source.offsetY * 1;
        colorsFrom = other.colorsFrom;
        recolorTo = other.recolorTo;
        textureIndex = other.textureIndex;
        retextureFrom = other.retextureFrom;
        retextureTo = other.retextureTo;
        name = other.name;
        isSolid = other.isSolid;
        primarySlot = other.primarySlot * 1;
        secondarySlot = 1 * other.secondarySlot;
        tertiarySlot = other.tertiarySlot * 1;
        wornModel1 = 1 * other.wornModel1;
        wornModel2 = other.wornModel2 * 1;
        wornModel3 = 1 * other.wornModel3;
        altWornModel1 = other.altWornModel1 * 1;
        altWornModel2 = 1 * other.altWornModel2;
        altWornModel3 = other.altWornModel3 * 1;
        wornOffsetX = 1 * other.wornOffsetX;
        altWornOffsetX = 1 * other.altWornOffsetX;
        wornOffsetY = 1 * other.wornOffsetY;
        altWornOffsetY = 1 * other.altWornOffsetY;
        wornOffsetZ = other.wornOffsetZ * 1;
        altWornOffsetZ = other.altWornOffsetZ * 1;
        headModel1 = other.headModel1 * 1;
        headModel2 = other.headModel2 * 1;
        altHeadModel1 = 1 * other.altHeadModel1;
        altHeadModel2 = 1 * other.altHeadModel2;
        team = other.team * 1;
        options = other.options;
        tables = other.tables;
        actions = new String[5];
        if (other.actions != null) {
            for (int i = 0; i < 4; ++i) {
                actions[i] = other.actions[i];
            }
        }

        actions[4] = Localization.FIFTH_OPTION_ALT.get(Logger.LABEL, 2015344953);
    }

    /**
     * Same test as isModelReadyC and isInventoryReadyB, without the wrapper.
     */
    public final boolean isModelReadyB(boolean alternate, SlotCustomization part) {
        int model1;
        int model2;
        int model3;
        if (alternate) {
            if (part != null && part.altWornModels != null) {
                model1 = part.altWornModels[0];
                model2 = part.altWornModels[1];
                model3 = part.altWornModels[2];
            } else {
                model1 = altWornModel1 * -1578243813;
                model2 = 988154923 * altWornModel2;
                model3 = -129834951 * altWornModel3;
            }
        } else if (null != part && part.wornModels != null) {
            model1 = part.wornModels[0];
            model2 = part.wornModels[1];
            model3 = part.wornModels[2];
        } else {
            model1 = 1941388419 * wornModel1;
            model2 = 1364358631 * wornModel2;
            model3 = wornModel3 * 516366723;
        }
        if (-1 == model1) {
            return true;
        }
        boolean ready = true;
        if (!cache.modelIndex.isFileAvailable(model1, 0, -580320275)) {
            ready = false;
        }
        if (-1 != model2 && !cache.modelIndex.isFileAvailable(model2, 0, -1136391847)) {
            ready = false;
        }
        if (-1 != model3 && !cache.modelIndex.isFileAvailable(model3, 0, -580552028)) {
            ready = false;
        }
        return ready;
    }

    /**
     * Builds the worn mesh for the normal or alternate set. It picks up to three ids as the
     * readiness tests do, loads and merges them, shifts the result by the matching worn offsets,
     * then recolours and retextures it. A part's recolour or retexture targets replace the
     * definition's own, but the sources always come from colorsFrom and retextureFrom, so part
     * arrays need at least as many entries. textureIndex and SHADE_TABLE play no part here.
     */
    public final MeshBuilder getModelVariantC(boolean alternate, SlotCustomization part) {
        int model1;
        int model2;
        int model3;
        if (alternate) {
            if (null != part && part.altWornModels != null) {
                model1 = part.altWornModels[0];
                model2 = part.altWornModels[1];
                model3 = part.altWornModels[2];
            } else {
                model1 = -1578243813 * altWornModel1;
                model2 = altWornModel2 * 988154923;
                model3 = -129834951 * altWornModel3;
            }
        } else if (part != null && null != part.wornModels) {
            model1 = part.wornModels[0];
            model2 = part.wornModels[1];
            model3 = part.wornModels[2];
        } else {
            model1 = 1941388419 * wornModel1;
            model2 = wornModel2 * 1364358631;
            model3 = 516366723 * wornModel3;
        }

        // A first id of -1 means no worn model. An absent first file also gives null.
        if (model1 == -1) {
            return null;
        } else {
            MeshBuilder mesh = MeshBuilder.load(cache.modelIndex, model1, 0);
            if (null == mesh) {
                return null;
            } else {
                if (mesh.version < 13) {
                    mesh.upgrade(2);
                }

                // The second and third meshes are used without a null check, so their files must
                // be ready before this call. isModelReadyB checks the same ids. The parts are
                // merged in order into one MeshBuilder.
                if (-1 != model2) {
                    MeshBuilder second = MeshBuilder.load(cache.modelIndex, model2, 0);
                    if (second.version < 13) {
                        second.upgrade(2);
                    }

                    if (-1 != model3) {
                        MeshBuilder third = MeshBuilder.load(cache.modelIndex, model3, 0);
                        if (third.version < 13) {
                            third.upgrade(2);
                        }

                        MeshBuilder[] parts = new MeshBuilder[]{mesh, second, third};
                        mesh = new MeshBuilder(parts, 3);
                    } else {
                        MeshBuilder[] parts = new MeshBuilder[]{mesh, second};
                        mesh = new MeshBuilder(parts, 2);
                    }
                }

                // Offsets apply only when at least one axis is non-zero. The normal and alternate
                // sets each use their own three offsets.
                if (!alternate && (wornOffsetX * 1205150541 != 0 || 746685 * wornOffsetY != 0 || 0 != wornOffsetZ * -1033116211)) {
                    mesh.translate(wornOffsetX * 1205150541, wornOffsetY * 746685, -1033116211 * wornOffsetZ);
                }

                if (alternate && (0 != altWornOffsetX * 1114418579 || 0 != -962823077 * altWornOffsetY || altWornOffsetZ * -988625397 != 0)) {
                    mesh.translate(altWornOffsetX * 1114418579, -962823077 * altWornOffsetY, altWornOffsetZ * -988625397);
                }

                // Recolouring runs after merging, so one colorsFrom list applies to all merged
                // parts at once.
                if (colorsFrom != null) {
                    short[] recolors;
                    if (null != part && part.recolorTo != null) {
                        recolors = part.recolorTo;
                    } else {
                        recolors = recolorTo;
                    }

                    for (int index = 0; index < colorsFrom.length; ++index) {
                        mesh.recolor(colorsFrom[index], recolors[index]);
                    }
                }

                if (retextureFrom != null) {
                    short[] retextures;
                    if (null != part && null != part.retextureTo) {
                        retextures = part.retextureTo;
                    } else {
                        retextures = retextureTo;
                    }

                    for (int index = 0; index < retextureFrom.length; ++index) {
                        mesh.retexture(retextureFrom[index], retextures[index]);
                    }
                }

                return mesh;
            }
        }
    }

    /**
     * Same steps as getModelLit without the wrapper, written with combined conditions. Its count
     * switch calls getModelLit on the chosen definition, not this method.
     */
    public final Model2 getModelCached(Graphics context, int flags, int amount, ModelHelper colors, SoundSequencer animation, int overlayHue, int overlaySaturation, int overlayLightness, int overlayOpacity) {
        if (null != paramKeys && amount > 1) {
            int countId = -1;

            for (int index = 0; index < 10; ++index) {
                if (amount >= paramValues[index] && 0 != paramValues[index]) {
                    countId = paramKeys[index];
                }
            }

            if (-1 != countId) {
                // The switched definition gets amount 1, so it builds its own model without
                // switching again.
                return cache.getDefinition(countId, 532362146).getModelLit(context, flags, 1, colors, animation, overlayHue, overlaySaturation, overlayLightness, overlayOpacity, 1190487503);
            }
        }

        int modelFlags = flags;
        if (animation != null) {
            modelFlags |= animation.getFlags(1547039713);
        }

        Model2 model;
        synchronized (cache.modelCache) {
            model = (Model2) cache.modelCache.getAndTouch(id * 366600271 | context.id * -1847089105 << 29);
        }

        // A rebuild happens when nothing is cached or when the cached state does not match
        // modelFlags.
        if (null == model || context.compareState(model.getKey(), modelFlags) != 0) {
            if (null != model) {
                modelFlags = context.mergeState(modelFlags, model.getKey());
            }

            int createFlags = modelFlags;
            if (retextureFrom != null) {
                createFlags |= 0x8000;
            }

            if (colorsFrom != null || colors != null) {
                createFlags |= 0x4000;
            }

            if (resizeX * 1312334523 != 128) {
                createFlags |= 1;
            }

            if (128 != 386228727 * resizeY) {
                createFlags |= 2;
            }

            if (resizeZ * 410719471 != 128) {
                createFlags |= 4;
            }

            MeshBuilder mesh = MeshBuilder.load(cache.modelIndex, 1528170229 * modelId, 0);
            if (mesh == null) {
                return null;
            }

            if (mesh.version < 13) {
                mesh.upgrade(2);
            }

            model = context.createModel(mesh, createFlags, cache.modelDetail * -1442053983, -1178403499 * ambient + 64, 850 + contrast * -339368805);
            // Scaling runs only when some axis differs from 128, matching the flag bits set above.
            if (128 != resizeX * 1312334523 || 128 != resizeY * 386228727 || 128 != resizeZ * 410719471) {
                model.scale(resizeX * 1312334523, resizeY * 386228727, resizeZ * 410719471);
            }

            if (colorsFrom != null) {
                for (int index = 0; index < colorsFrom.length; ++index) {
                    if (null != textureIndex && index < textureIndex.length) {
                        model.recolor(colorsFrom[index], SHADE_TABLE[textureIndex[index] & 0xff]);
                    } else {
                        model.recolor(colorsFrom[index], recolorTo[index]);
                    }
                }
            }

            if (retextureFrom != null) {
                for (int index = 0; index < retextureFrom.length; ++index) {
                    model.retexture(retextureFrom[index], retextureTo[index]);
                }
            }

            if (null != colors) {
                for (int index = 0; index < 10; ++index) {
                    for (int slot = 0; slot < ModelHelper.labelGroups[index].length; ++slot) {
                        if (colors.frames[index] < ModelHelper.replacementColors[index][slot].length) {
                            model.recolor(ModelHelper.labelGroups[index][slot], ModelHelper.replacementColors[index][slot][colors.frames[index]]);
                        }
                    }
                }
            }

            model.setFlags(modelFlags);
            synchronized (cache.modelCache) {
                cache.modelCache.put(model, id * 366600271 | context.id * -1847089105 << 29);
            }
        }

        // A copy is made only when animation or tint will change the model. Otherwise the cached
        // instance is returned.
        if (null != animation || overlayOpacity != 0) {
            model = model.copy((byte) 1, modelFlags, true);
            if (animation != null) {
                animation.render(model, 0, -2002007762);
            }

            if (0 != overlayOpacity) {
                model.applyTint(overlayHue, overlaySaturation, overlayLightness, overlayOpacity);
            }
        }

        // The returned model carries the caller's flags, not the combined flags it was cached
        // with.
        model.setFlags(flags);
        return model;
    }

    /**
     * Renders this item as a 36 by 32 ARGB icon and returns its pixels. It returns null when the
     * mesh, the geometry or an overlay sprite is not ready. Colours and textures go onto the mesh
     * before the model is built. The model is drawn with a fixed perspective and slightly random
     * lighting, outline and shadow passes run on the read-back pixels, then sprites and optional
     * count text are layered. renderIconB, renderIconC, renderIconD and renderIcon follow the same
     * steps.
     */
    int[] renderIconA(Graphics context, Graphics spriteContext, int amount, int outline, int shadowColor, boolean enlarged, int textMode, FontRenderer textRenderer, ModelHelper colors) {
        MeshBuilder mesh = MeshBuilder.load(cache.modelIndex, 1528170229 * modelId, 0);
        if (mesh == null) {
            return null;
        } else {
            if (mesh.version < 13) {
                mesh.upgrade(2);
            }

            // Recolouring the mesh rather than the model keeps createFlags free of the 0x4000 and
            // 0x8000 bits used for world models.
            if (colorsFrom != null) {
                for (int index = 0; index < colorsFrom.length; ++index) {
                    if (null != textureIndex && index < textureIndex.length) {
                        mesh.recolor(colorsFrom[index], SHADE_TABLE[textureIndex[index] & 255]);
                    } else {
                        mesh.recolor(colorsFrom[index], recolorTo[index]);
                    }
                }
            }

            if (null != retextureFrom) {
                for (int index = 0; index < retextureFrom.length; ++index) {
                    mesh.retexture(retextureFrom[index], retextureTo[index]);
                }
            }

            if (null != colors) {
                for (int index = 0; index < 10; ++index) {
                    for (int slot = 0; slot < ModelHelper.labelGroups[index].length; ++slot) {
                        if (colors.frames[index] < ModelHelper.replacementColors[index][slot].length) {
                            mesh.recolor(ModelHelper.labelGroups[index][slot], ModelHelper.replacementColors[index][slot][colors.frames[index]]);
                        }
                    }
                }
            }

            // Bit 2048 is always set for icons. Adding 7 sets all three scale bits when any axis
            // differs from 128.
            int createFlags = 2048;
            int resized = 0;
            if (1312334523 * resizeX != 128 || 128 != resizeY * 386228727 || resizeZ * 410719471 != 128) {
                resized = 1;
                createFlags |= 7;
            }

            // Icon models use detail 64 and contrast offset 768, not the cache detail and 850 used
            // for world models.
            Model2 model = context.createModel(mesh, createFlags, 64, ambient * -1178403499 + 64, 768 + -339368805 * contrast);
            // A model with no geometry gives null rather than an empty icon.
            if (!model.hasGeometry()) {
                return null;
            } else {
                if (resized != 0) {
                    model.scale(1312334523 * resizeX, 386228727 * resizeY, resizeZ * 410719471);
                }

                Sprite overlay = null;
                // Only one overlay is fetched: the foreground item first, then backgroundItem,
                // then altBackgroundItem. A background sprite uses this icon's amount, outline and
                // shadow. A null sprite ends the method with null, so no half-built icon is
                // returned.
                if (-1 != 2038319635 * foregroundTemplate) {
                    overlay = cache.getSprite(context, spriteContext, foregroundItem * -1601280631, 10, 1, 0, true, true, 0, textRenderer, colors, 645679722);
                    if (overlay == null) {
                        return null;
                    }
                } else if (backgroundTemplate * -1214130895 != -1) {
                    overlay = cache.getSprite(context, spriteContext, -834252145 * backgroundItem, amount, outline, shadowColor, false, true, 0, textRenderer, colors, -1626843404);
                    if (overlay == null) {
                        return null;
                    }
                } else if (1632033565 * altBackgroundTemplate != -1) {
                    overlay = cache.getSprite(context, spriteContext, altBackgroundItem * 2078971619, amount, outline, shadowColor, false, true, 0, textRenderer, colors, -1128463272);
                    if (null == overlay) {
                        return null;
                    }
                }

                int scale;
                // Camera distance is zoom times 4. enlarged multiplies by 1.5, and outline 2 by
                // 1.04, before the shift, with the product truncated to int. With zoom 1000 this
                // gives 4000, 6000 or 4160.
                if (enlarged) {
                    scale = (int) (1.5D * (double) (-1927605999 * zoom)) << 2;
                } else if (outline == 2) {
                    scale = (int) (1.04D * (double) (-1927605999 * zoom)) << 2;
                } else {
                    scale = -1927605999 * zoom << 2;
                }

                // The current projection is saved here and restored after drawing, so the icon
                // pass leaves the context's projection as it found it.
                Matrix4 savedProjection = context.getTopStack();
                Matrix4 projection = context.getSpareProjection();
                // Projection and viewport are sized to the context's current target. The clip
                // below then limits drawing to the icon corner.
                projection.setPerspective(16.0F, 16.0F, 512.0F, 512.0F, 50.0F, 2.1474836E09F, context.getCurrent(1508986170).getWidth(), context.getCurrent(1508986170).getHeight());
                context.setMatrix(projection);
                context.setViewport(0, 0, context.getCurrent(1508986170).getWidth(), context.getCurrent(1508986170).getHeight());
                context.applyMatrix(new Matrix());
                // Each intensity is 0.95 plus a random amount below 0.1, so two renders of the
                // same item can differ slightly in shading.
                context.setAmbientIntensity(0.95F + (float) (Math.random() / 10.0D));
                context.setColorRawAlt(16777215, 0.95F + (float) (Math.random() / 10.0D), 0.95F + (float) (Math.random() / 10.0D), -50.0F, -10.0F, -50.0F);
                Matrix transform = context.createTransform();
                // Rotations and the camera offset use the angle fields shifted left 3. The order
                // is: Z rotation, Y rotation, translation, then X rotation.
                transform.setRotation(0.0F, 0.0F, 1.0F, SineTable.toRadians(-(rotation * -1407245607) << 3));
                transform.rotate(0.0F, 1.0F, 0.0F, SineTable.toRadians(sizeY * -1741623229 << 3));
                // The Y translation is the sine term minus half the model height, which centres
                // the model, plus offsetY times 4. The Z translation is the cosine term, also plus
                // offsetY times 4. Both trigonometric terms are shifted right 14.
                transform.translate(172574613 * offsetX << 2, (SineTable.sine[-64367419 * sizeX << 3] * scale >> 14) - model.getModelHeight() / 2 + (offsetY * -1690026997 << 2), (SineTable.cosine[-64367419 * sizeX << 3] * scale >> 14) + (offsetY * -1690026997 << 2));
                transform.rotate(1.0F, 0.0F, 0.0F, SineTable.toRadians(-64367419 * sizeX << 3));
                // Clip, clear and fill cover exactly the 36 by 32 icon area, so the read below
                // sees only this draw.
                context.setClipRect(0, 0, 36, 32);
                context.clear(2, 0);
                context.fillRectRaw(0, 0, 36, 32, 0, 0);
                context.configureRender(0, -1, 0);
                model.draw(transform, null, 1);
                context.setMatrixAlt(savedProjection);
                // The first read captures the bare model before any outline, shadow, overlay or
                // text.
                int[] pixels = context.readPixelBlock(0, 0, 36, 32);
                // Outline 1 adds one ring. Outline 2 adds a second ring, in colour -1, around the
                // already-grown shape.
                if (outline >= 1) {
                    pixels = smoothOutline(pixels, -16777214, 893348126);
                    if (outline >= 2) {
                        pixels = smoothOutline(pixels, -1, 2120783086);
                    }
                }

                // A non-zero shadow colour adds a one-pixel shadow down and to the right of the
                // shape.
                if (0 != shadowColor) {
                    outlineFill(pixels, shadowColor, -1224043635);
                }

                // The background sprite is drawn first, then the icon, then the foreground sprite,
                // so the item sits between the two overlays.
                if (-1 != -1214130895 * backgroundTemplate) {
                    overlay.plotPixel(0, 0);
                } else if (1632033565 * altBackgroundTemplate != -1) {
                    overlay.plotPixel(0, 0);
                }

                // The outlined pixels are wrapped as a 36 by 32 sprite and drawn at the origin
                // over the background.
                Sprite icon = context.createTextureFromPixels(pixels, 0, 36, 36, 32, 1025733239);
                icon.plotPixel(0, 0);
                if (-1 != foregroundTemplate * 2038319635) {
                    overlay.plotPixel(0, 0);
                }

                // Text is always drawn in mode 1. In mode 2 it is drawn only when amount is not -1
                // and either amount is not 1 or interactType reads as 1. Example: mode 2 with
                // amount 1 and another interaction value draws nothing, while amount 250 draws
                // "250" in yellow.
                if (textMode == 1 || textMode == 2 && (-127738639 * interactType == 1 || 1 != amount) && -1 != amount) {
                    textRenderer.drawString(formatStackCount(amount, cache.clientOptions), 0, 9, -256, -16777215, (byte) 0);
                }

                // Pixels are read again, so the overlays and text drawn after the first read are
                // included.
                int[] result = context.readPixelBlock(0, 0, 36, 32);

                // Black RGB becomes fully transparent 0, and every other pixel is forced opaque:
                // 0x00123456 becomes 0xFF123456, and 0xFF000000 becomes 0.
                for (int index = 0; index < result.length; ++index) {
                    if ((result[index] & 0xffffff) == 0) {
                        result[index] = 0;
                    } else {
                        result[index] |= 0xff000000;
                    }
                }

                return result;
            }
        }
    }

    /**
     * Same steps and results as renderIconA.
     */
    int[] renderIconB(Graphics context, Graphics spriteContext, int amount, int outline, int shadowColor, boolean enlarged, int textMode, FontRenderer textRenderer, ModelHelper colors) {
        MeshBuilder mesh = MeshBuilder.load(cache.modelIndex, 1528170229 * modelId, 0);
        if (mesh == null) {
            return null;
        } else {
            if (mesh.version < 13) {
                mesh.upgrade(2);
            }

            if (colorsFrom != null) {
                for (int index = 0; index < colorsFrom.length; ++index) {
                    if (null != textureIndex && index < textureIndex.length) {
                        mesh.recolor(colorsFrom[index], SHADE_TABLE[textureIndex[index] & 255]);
                    } else {
                        mesh.recolor(colorsFrom[index], recolorTo[index]);
                    }
                }
            }

            if (null != retextureFrom) {
                for (int index = 0; index < retextureFrom.length; ++index) {
                    mesh.retexture(retextureFrom[index], retextureTo[index]);
                }
            }

            if (null != colors) {
                for (int index = 0; index < 10; ++index) {
                    for (int slot = 0; slot < ModelHelper.labelGroups[index].length; ++slot) {
                        if (colors.frames[index] < ModelHelper.replacementColors[index][slot].length) {
                            mesh.recolor(ModelHelper.labelGroups[index][slot], ModelHelper.replacementColors[index][slot][colors.frames[index]]);
                        }
                    }
                }
            }

            int createFlags = 2048;
            int resized = 0;
            if (1312334523 * resizeX != 128 || 128 != resizeY * 386228727 || resizeZ * 410719471 != 128) {
                resized = 1;
                createFlags |= 7;
            }

            Model2 model = context.createModel(mesh, createFlags, 64, ambient * -1178403499 + 64, 768 + -339368805 * contrast);
            if (!model.hasGeometry()) {
                return null;
            } else {
                if (resized != 0) {
                    model.scale(1312334523 * resizeX, 386228727 * resizeY, resizeZ * 410719471);
                }

                Sprite overlay = null;
                if (-1 != 2038319635 * foregroundTemplate) {
                    overlay = cache.getSprite(context, spriteContext, foregroundItem * -1601280631, 10, 1, 0, true, true, 0, textRenderer, colors, 339765564);
                    if (overlay == null) {
                        return null;
                    }
                } else if (backgroundTemplate * -1214130895 != -1) {
                    overlay = cache.getSprite(context, spriteContext, -834252145 * backgroundItem, amount, outline, shadowColor, false, true, 0, textRenderer, colors, 372966563);
                    if (overlay == null) {
                        return null;
                    }
                } else if (1632033565 * altBackgroundTemplate != -1) {
                    overlay = cache.getSprite(context, spriteContext, altBackgroundItem * 2078971619, amount, outline, shadowColor, false, true, 0, textRenderer, colors, 1201916147);
                    if (null == overlay) {
                        return null;
                    }
                }

                int scale;
                if (enlarged) {
                    scale = (int) (1.5D * (double) (-1927605999 * zoom)) << 2;
                } else if (outline == 2) {
                    scale = (int) (1.04D * (double) (-1927605999 * zoom)) << 2;
                } else {
                    scale = -1927605999 * zoom << 2;
                }

                Matrix4 savedProjection = context.getTopStack();
                Matrix4 projection = context.getSpareProjection();
                projection.setPerspective(16.0F, 16.0F, 512.0F, 512.0F, 50.0F, 2.1474836E09F, context.getCurrent(1508986170).getWidth(), context.getCurrent(1508986170).getHeight());
                context.setMatrix(projection);
                context.setViewport(0, 0, context.getCurrent(1508986170).getWidth(), context.getCurrent(1508986170).getHeight());
                context.applyMatrix(new Matrix());
                context.setAmbientIntensity(0.95F + (float) (Math.random() / 10.0D));
                context.setColorRawAlt(16777215, 0.95F + (float) (Math.random() / 10.0D), 0.95F + (float) (Math.random() / 10.0D), -50.0F, -10.0F, -50.0F);
                Matrix transform = context.createTransform();
                transform.setRotation(0.0F, 0.0F, 1.0F, SineTable.toRadians(-(rotation * -1407245607) << 3));
                transform.rotate(0.0F, 1.0F, 0.0F, SineTable.toRadians(sizeY * -1741623229 << 3));
                transform.translate(172574613 * offsetX << 2, (SineTable.sine[-64367419 * sizeX << 3] * scale >> 14) - model.getModelHeight() / 2 + (offsetY * -1690026997 << 2), (SineTable.cosine[-64367419 * sizeX << 3] * scale >> 14) + (offsetY * -1690026997 << 2));
                transform.rotate(1.0F, 0.0F, 0.0F, SineTable.toRadians(-64367419 * sizeX << 3));
                context.setClipRect(0, 0, 36, 32);
                context.clear(2, 0);
                context.fillRectRaw(0, 0, 36, 32, 0, 0);
                context.configureRender(0, -1, 0);
                model.draw(transform, null, 1);
                context.setMatrixAlt(savedProjection);
                int[] pixels = context.readPixelBlock(0, 0, 36, 32);
                if (outline >= 1) {
                    pixels = smoothOutline(pixels, -16777214, -694014285);
                    if (outline >= 2) {
                        pixels = smoothOutline(pixels, -1, -482945905);
                    }
                }

                if (0 != shadowColor) {
                    outlineFill(pixels, shadowColor, -1224043635);
                }

                if (-1 != -1214130895 * backgroundTemplate) {
                    overlay.plotPixel(0, 0);
                } else if (1632033565 * altBackgroundTemplate != -1) {
                    overlay.plotPixel(0, 0);
                }

                Sprite icon = context.createTextureFromPixels(pixels, 0, 36, 36, 32, 468282475);
                icon.plotPixel(0, 0);
                if (-1 != foregroundTemplate * 2038319635) {
                    overlay.plotPixel(0, 0);
                }

                if (textMode == 1 || textMode == 2 && (-127738639 * interactType == 1 || 1 != amount) && -1 != amount) {
                    textRenderer.drawString(formatStackCount(amount, cache.clientOptions), 0, 9, -256, -16777215, (byte) 0);
                }

                int[] result = context.readPixelBlock(0, 0, 36, 32);

                for (int index = 0; index < result.length; ++index) {
                    if ((result[index] & 0xffffff) == 0) {
                        result[index] = 0;
                    } else {
                        result[index] |= 0xff000000;
                    }
                }

                return result;
            }
        }
    }

    /**
     * Returns slot i of the six-slot array from opcodes 142 to 146, or -1 when none of those
     * opcodes was decoded. i must be 0 to 5, and slot 5 is always -1 after decoding.
     */
    public int getParamIntA(int i) {
        if (paramIntKeys == null)
            return -1;
        return paramIntKeys[i];
    }

    /**
     * Same as getParamIntA, with exceptions wrapped.
     */
    public int getParamIntAChecked(int i, int guard) {
        try {
            if (null == paramIntKeys) {
                if (guard != -1357486961) {
                    throw new IllegalStateException();
                }
                return -1;
            }
            return paramIntKeys[i];
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, new StringBuilder().append("ug.i(").append(')').toString());
        }
    }

    /**
     * Same steps as renderIconA, with exceptions wrapped. The labelled block below is the same
     * text condition written as nested branches.
     */
    int[] renderIcon(Graphics context, Graphics spriteContext, int amount, int outline, int shadowColor, boolean enlarged, int textMode, FontRenderer textRenderer, ModelHelper colors, int guard) {
        try {
            MeshBuilder mesh = MeshBuilder.load(cache.modelIndex, 1528170229 * modelId, 0);
            if (mesh == null) {
                if (guard != -1634839471) {
                    while (true) { }
                }
                return null;
            }
            if (mesh.version < 13) {
                if (guard != -1634839471) {
                    throw new IllegalStateException();
                }
                mesh.upgrade(2);
            }

            if (colorsFrom != null) {
                for (int index = 0; index < colorsFrom.length; ++index) {
                    if (guard != -1634839471) {
                        while (true) { }
                    }
                    // The shade table is used only while index is inside textureIndex. continue
                    // skips the recolorTo fallback.
                    if (null != textureIndex) {
                        if (guard != -1634839471) {
                            throw new IllegalStateException();
                        }
                        if (index < textureIndex.length) {
                            if (guard != -1634839471) {
                                throw new IllegalStateException();
                            }
                            mesh.recolor(colorsFrom[index], SHADE_TABLE[textureIndex[index] & 255]);
                            continue;
                        }
                    }
                    mesh.recolor(colorsFrom[index], recolorTo[index]);
                }
            }

            if (null != retextureFrom) {
                if (guard != -1634839471) {
                    throw new IllegalStateException();
                }
                for (int index = 0; index < retextureFrom.length; ++index) {
                    mesh.retexture(retextureFrom[index], retextureTo[index]);
                }
            }

            if (null != colors) {
                if (guard != -1634839471) {
                    throw new IllegalStateException();
                }
                for (int index = 0; index < 10; ++index) {
                    if (guard != -1634839471) {
                        while (true) { }
                    }
                    for (int slot = 0; slot < ModelHelper.labelGroups[index].length; ++slot) {
                        if (guard != -1634839471) {
                            throw new IllegalStateException();
                        }
                        if (colors.frames[index] < ModelHelper.replacementColors[index][slot].length) {
                            if (guard != -1634839471) {
                                while (true) { }
                            }
                            mesh.recolor(ModelHelper.labelGroups[index][slot], ModelHelper.replacementColors[index][slot][colors.frames[index]]);
                        }
                    }
                }
            }

            int createFlags = 2048;
            int resized = 0;
            // Any axis not equal to 128 marks the model for scaling and sets the three scale bits.
            if (1312334523 * resizeX == 128) {
                if (guard != -1634839471) {
                    throw new IllegalStateException();
                }
                if (128 == resizeY * 386228727) {
                    if (guard != -1634839471) {
                        throw new IllegalStateException();
                    }
                    if (resizeZ * 410719471 != 128) {
                        if (guard != -1634839471) {
                            while (true) { }
                        }
                        resized = 1;
                        createFlags |= 7;
                    }
                } else {
                    resized = 1;
                    createFlags |= 7;
                }
            } else {
                resized = 1;
                createFlags |= 7;
            }

            Model2 model = context.createModel(mesh, createFlags, 64, ambient * -1178403499 + 64, 768 + -339368805 * contrast);
            if (!model.hasGeometry()) {
                if (guard != -1634839471) {
                    throw new IllegalStateException();
                }
                return null;
            }
            if (resized != 0) {
                if (guard != -1634839471) {
                    while (true) { }
                }
                model.scale(1312334523 * resizeX, 386228727 * resizeY, resizeZ * 410719471);
            }

            Sprite overlay = null;
            if (-1 != 2038319635 * foregroundTemplate) {
                if (guard != -1634839471) {
                    throw new IllegalStateException();
                }
                overlay = cache.getSprite(context, spriteContext, foregroundItem * -1601280631, 10, 1, 0, true, true, 0, textRenderer, colors, -629861783);
                if (overlay == null) {
                    if (guard != -1634839471) {
                        throw new IllegalStateException();
                    }
                    return null;
                }
            } else if (backgroundTemplate * -1214130895 != -1) {
                if (guard != -1634839471) {
                    throw new IllegalStateException();
                }
                overlay = cache.getSprite(context, spriteContext, -834252145 * backgroundItem, amount, outline, shadowColor, false, true, 0, textRenderer, colors, -1662535653);
                if (overlay == null) {
                    if (guard != -1634839471) {
                        throw new IllegalStateException();
                    }
                    return null;
                }
            } else if (1632033565 * altBackgroundTemplate != -1) {
                if (guard != -1634839471) {
                    throw new IllegalStateException();
                }
                overlay = cache.getSprite(context, spriteContext, altBackgroundItem * 2078971619, amount, outline, shadowColor, false, true, 0, textRenderer, colors, 1818532797);
                if (null == overlay) {
                    return null;
                }
            }

            int scale;
            if (enlarged) {
                if (guard != -1634839471) {
                    throw new IllegalStateException();
                }
                scale = (int) (1.5D * (double) (-1927605999 * zoom)) << 2;
            } else if (outline == 2) {
                scale = (int) (1.04D * (double) (-1927605999 * zoom)) << 2;
            } else {
                scale = -1927605999 * zoom << 2;
            }

            Matrix4 savedProjection = context.getTopStack();
            Matrix4 projection = context.getSpareProjection();
            projection.setPerspective(16.0F, 16.0F, 512.0F, 512.0F, 50.0F, 2.1474836E09F, context.getCurrent(1508986170).getWidth(), context.getCurrent(1508986170).getHeight());
            context.setMatrix(projection);
            context.setViewport(0, 0, context.getCurrent(1508986170).getWidth(), context.getCurrent(1508986170).getHeight());
            context.applyMatrix(new Matrix());
            context.setAmbientIntensity(0.95F + (float) (Math.random() / 10.0D));
            context.setColorRawAlt(16777215, 0.95F + (float) (Math.random() / 10.0D), 0.95F + (float) (Math.random() / 10.0D), -50.0F, -10.0F, -50.0F);
            Matrix transform = context.createTransform();
            transform.setRotation(0.0F, 0.0F, 1.0F, SineTable.toRadians(-(rotation * -1407245607) << 3));
            transform.rotate(0.0F, 1.0F, 0.0F, SineTable.toRadians(sizeY * -1741623229 << 3));
            transform.translate(172574613 * offsetX << 2, (SineTable.sine[-64367419 * sizeX << 3] * scale >> 14) - model.getModelHeight() / 2 + (offsetY * -1690026997 << 2), (SineTable.cosine[-64367419 * sizeX << 3] * scale >> 14) + (offsetY * -1690026997 << 2));
            transform.rotate(1.0F, 0.0F, 0.0F, SineTable.toRadians(-64367419 * sizeX << 3));
            context.setClipRect(0, 0, 36, 32);
            context.clear(2, 0);
            context.fillRectRaw(0, 0, 36, 32, 0, 0);
            context.configureRender(0, -1, 0);
            model.draw(transform, null, 1);
            context.setMatrixAlt(savedProjection);
            int[] pixels = context.readPixelBlock(0, 0, 36, 32);
            if (outline >= 1) {
                pixels = smoothOutline(pixels, -16777214, 78640466);
                if (outline >= 2) {
                    if (guard != -1634839471) {
                        throw new IllegalStateException();
                    }
                    pixels = smoothOutline(pixels, -1, 655118375);
                }
            }

            if (0 != shadowColor) {
                outlineFill(pixels, shadowColor, -1224043635);
            }

            if (-1 != -1214130895 * backgroundTemplate) {
                if (guard != -1634839471) {
                    throw new IllegalStateException();
                }
                overlay.plotPixel(0, 0);
            } else if (1632033565 * altBackgroundTemplate != -1) {
                if (guard != -1634839471) {
                    throw new IllegalStateException();
                }
                overlay.plotPixel(0, 0);
            }

            Sprite icon = context.createTextureFromPixels(pixels, 0, 36, 36, 32, -1130938428);
            icon.plotPixel(0, 0);
            if (-1 != foregroundTemplate * 2038319635) {
                if (guard != -1634839471) {
                    throw new IllegalStateException();
                }
                overlay.plotPixel(0, 0);
            }

            // break leaves the block without drawing when mode 2 is asked for an amount of 1 and
            // interactType does not read as 1.
            amountText:
            {
                if (textMode != 1) {
                    if (guard != -1634839471) {
                        throw new IllegalStateException();
                    }
                    if (textMode == 2) {
                        if (guard != -1634839471) {
                            while (true) { }
                        }
                        if (-127738639 * interactType != 1) {
                            if (guard != -1634839471) {
                                throw new IllegalStateException();
                            }
                            if (1 == amount) {
                                break amountText;
                            }
                            if (guard != -1634839471) {
                                while (true) { }
                            }
                        }
                        if (-1 != amount) {
                            if (guard != -1634839471) {
                                while (true) { }
                            }
                            textRenderer.drawString(formatStackCount(amount, cache.clientOptions), 0, 9, -256, -16777215, (byte) 0);
                        }
                    }
                } else {
                    // Mode 1 draws the count unconditionally, even for -1.
                    textRenderer.drawString(formatStackCount(amount, cache.clientOptions), 0, 9, -256, -16777215, (byte) 0);
                }
            }

            int[] result = context.readPixelBlock(0, 0, 36, 32);

            for (int index = 0; index < result.length; ++index) {
                if (guard != -1634839471) {
                    throw new IllegalStateException();
                }
                if ((result[index] & 0xffffff) == 0) {
                    if (guard != -1634839471) {
                        throw new IllegalStateException();
                    }
                    result[index] = 0;
                } else {
                    result[index] |= 0xff000000;
                }
            }

            return result;
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, new StringBuilder().append("ug.b(").append(')').toString());
        }
    }

    /**
     * Same copy as copyFromOverride without the wrapper: interactType comes from other, and
     * FIFTH_OPTION fills slot 4.
     */
    void copyFromOverrideB(ObjectDefinition8 source, ObjectDefinition8 other) {
        price = 0;
        modelId = source.modelId * 1;
        zoom = 1 * source.zoom;
        sizeX = 1 * source.sizeX;
        sizeY = source.sizeY * 1;
        rotation = source.rotation * 1;
        offsetX = 1 * source.offsetX;
        offsetY = 1 * source.offsetY;
        colorsFrom = other.colorsFrom;
        recolorTo = other.recolorTo;
        textureIndex = other.textureIndex;
        retextureFrom = other.retextureFrom;
        retextureTo = other.retextureTo;
        name = other.name;
        isSolid = other.isSolid;
        primarySlot = other.primarySlot * 1;
        secondarySlot = other.secondarySlot * 1;
        tertiarySlot = 1 * other.tertiarySlot;
        wornModel1 = 1 * other.wornModel1;
        wornModel2 = other.wornModel2 * 1;
        wornModel3 = other.wornModel3 * 1;
        altWornModel1 = other.altWornModel1 * 1;
        altWornModel2 = other.altWornModel2 * 1;
        altWornModel3 = 1 * other.altWornModel3;
        wornOffsetX = 1 * other.wornOffsetX;
        altWornOffsetX = other.altWornOffsetX * 1;
        wornOffsetY = other.wornOffsetY * 1;
        altWornOffsetY = other.altWornOffsetY * 1;
        wornOffsetZ = other.wornOffsetZ * 1;
        altWornOffsetZ = other.altWornOffsetZ * 1;
        headModel1 = other.headModel1 * 1;
        headModel2 = 1 * other.headModel2;
        altHeadModel1 = 1 * other.altHeadModel1;
        altHeadModel2 = 1 * other.altHeadModel2;
        team = 1 * other.team;
        options = other.options;
        tables = other.tables;
        interactType = other.interactType * 1;
        actions = new String[5];
        if (null != other.actions)
            for (int i = 0; (i < 4); ++i)
                actions[i] = other.actions[i];
        actions[4] = Localization.FIFTH_OPTION.get(Logger.LABEL, 1205178601);
    }

    /**
     * Same as copyLinkedB, with exceptions wrapped.
     */
    void copyLinked(ObjectDefinition8 source, ObjectDefinition8 other, int guard) {
        try {
            modelId = 1 * source.modelId;
            zoom = 1 * source.zoom;
            sizeX = 1 * source.sizeX;
            sizeY = 1 * source.sizeY;
            rotation = 1 * source.rotation;
            offsetX = source.offsetX * 1;
            offsetY = source.offsetY * 1;
            colorsFrom = source.colorsFrom;
            recolorTo = source.recolorTo;
            textureIndex = source.textureIndex;
            retextureFrom = source.retextureFrom;
            retextureTo = source.retextureTo;
            name = other.name;
            isSolid = other.isSolid;
            price = 1 * other.price;
            interactType = 83137553;
            return;
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, new StringBuilder().append("ug.c(").append(')').toString());
        }
    }

    /**
     * Same as copyLinkedB: geometry and colour arrays from source, and name, isSolid and price
     * from other.
     */
    void copyLinkedC(ObjectDefinition8 source, ObjectDefinition8 other) {
        modelId = 1 * source.modelId;
        zoom = 1 * source.zoom;
        sizeX = 1 * source.sizeX;
        sizeY = 1 * source.sizeY;
        rotation = 1 * source.rotation;
        offsetX = source.offsetX * 1;
        offsetY = source.offsetY * 1;
        colorsFrom = source.colorsFrom;
        recolorTo = source.recolorTo;
        textureIndex = source.textureIndex;
        retextureFrom = source.retextureFrom;
        retextureTo = source.retextureTo;
        name = other.name;
        isSolid = other.isSolid;
        price = 1 * other.price;
        interactType = 83137553;
    }

    /**
     * Same as copyLinkedB.
     */
    void copyLinkedD(ObjectDefinition8 source, ObjectDefinition8 other) {
        modelId = 1 * source.modelId;
        zoom = 1 * source.zoom;
        sizeX = 1 * source.sizeX;
        sizeY = 1 * source.sizeY;
        rotation = 1 * source.rotation;
        offsetX = source.offsetX * 1;
        offsetY = source.offsetY * 1;
        colorsFrom = source.colorsFrom;
        recolorTo = source.recolorTo;
        textureIndex = source.textureIndex;
        retextureFrom = source.retextureFrom;
        retextureTo = source.retextureTo;
        name = other.name;
        isSolid = other.isSolid;
        price = 1 * other.price;
        interactType = 83137553;
    }

    /**
     * Same as copyLinkedB.
     */
    void copyLinkedE(ObjectDefinition8 source, ObjectDefinition8 other) {
        modelId = 1 * source.modelId;
        zoom = 1 * source.zoom;
        sizeX = 1 * source.sizeX;
        sizeY = 1 * source.sizeY;
        rotation = 1 * source.rotation;
        offsetX = source.offsetX * 1;
        offsetY = source.offsetY * 1;
        colorsFrom = source.colorsFrom;
        recolorTo = source.recolorTo;
        textureIndex = source.textureIndex;
        retextureFrom = source.retextureFrom;
        retextureTo = source.retextureTo;
        name = other.name;
        isSolid = other.isSolid;
        price = 1 * other.price;
        interactType = 83137553;
    }

    /**
     * Same single-ring outline as smoothOutline. A zero pixel next to any non-zero edge neighbour
     * in the input takes color, and a new array is returned.
     */
    int[] dilateOutlineD(int[] pixels, int color) {
        int[] result = new int[1152];
        int index = 0;

        for (int y = 0; y < 32; ++y) {
            for (int x = 0; x < 36; ++x) {
                int pixel = pixels[index];
                if (pixel == 0) {
                    if (x > 0 && 0 != pixels[index - 1]) {
                        pixel = color;
                    } else if (y > 0 && pixels[index - 36] != 0) {
                        pixel = color;
                    } else if (x < 35 && pixels[index + 1] != 0) {
                        pixel = color;
                    } else if (y < 31 && pixels[index + 36] != 0) {
                        pixel = color;
                    }
                }

                result[index++] = pixel;
            }
        }

        return result;
    }

    /**
     * Same as getModelVariantC, with exceptions wrapped. The second and third meshes are likewise
     * used without a null check.
     */
    public final MeshBuilder getModelComposite(boolean alternate, SlotCustomization part, int guard) {
        try {
            int model1;
            int model2;
            int model3;
            if (alternate) {
                if (guard <= -685570842) {
                    throw new IllegalStateException();
                }
                if (null != part) {
                    if (guard <= -685570842) {
                        throw new IllegalStateException();
                    }
                    if (part.altWornModels != null) {
                        if (guard <= -685570842) {
                            throw new IllegalStateException();
                        }
                        model1 = part.altWornModels[0];
                        model2 = part.altWornModels[1];
                        model3 = part.altWornModels[2];
                    } else {
                        model1 = -1578243813 * altWornModel1;
                        model2 = altWornModel2 * 988154923;
                        model3 = -129834951 * altWornModel3;
                    }
                } else {
                    model1 = -1578243813 * altWornModel1;
                    model2 = altWornModel2 * 988154923;
                    model3 = -129834951 * altWornModel3;
                }
            } else if (part != null && null != part.wornModels) {
                if (guard <= -685570842) {
                    throw new IllegalStateException();
                }
                model1 = part.wornModels[0];
                model2 = part.wornModels[1];
                model3 = part.wornModels[2];
            } else {
                model1 = 1941388419 * wornModel1;
                model2 = wornModel2 * 1364358631;
                model3 = 516366723 * wornModel3;
            }

            if (model1 == -1) {
                if (guard <= -685570842) {
                    throw new IllegalStateException();
                }
                return null;
            }
            MeshBuilder mesh = MeshBuilder.load(cache.modelIndex, model1, 0);
            if (null == mesh) {
                if (guard <= -685570842) {
                    while (true) { }
                }
                return null;
            }
            if (mesh.version < 13) {
                if (guard <= -685570842) {
                    while (true) { }
                }
                mesh.upgrade(2);
            }

            if (-1 != model2) {
                MeshBuilder second = MeshBuilder.load(cache.modelIndex, model2, 0);
                if (second.version < 13) {
                    if (guard <= -685570842) {
                        throw new IllegalStateException();
                    }
                    second.upgrade(2);
                }

                if (-1 != model3) {
                    if (guard <= -685570842) {
                        throw new IllegalStateException();
                    }
                    MeshBuilder third = MeshBuilder.load(cache.modelIndex, model3, 0);
                    if (third.version < 13) {
                        if (guard <= -685570842) {
                            throw new IllegalStateException();
                        }
                        third.upgrade(2);
                    }

                    MeshBuilder[] parts = new MeshBuilder[]{mesh, second, third};
                    mesh = new MeshBuilder(parts, 3);
                } else {
                    MeshBuilder[] parts = new MeshBuilder[]{mesh, second};
                    mesh = new MeshBuilder(parts, 2);
                }
            }

            // The nested branches translate whenever any offset axis is non-zero.
            if (!alternate) {
                if (guard <= -685570842) {
                    while (true) { }
                }
                if (wornOffsetX * 1205150541 == 0) {
                    if (guard <= -685570842) {
                        throw new IllegalStateException();
                    }
                    if (746685 * wornOffsetY == 0) {
                        if (guard <= -685570842) {
                            throw new IllegalStateException();
                        }
                        if (0 != wornOffsetZ * -1033116211) {
                            if (guard <= -685570842) {
                                while (true) { }
                            }
                            mesh.translate(wornOffsetX * 1205150541, wornOffsetY * 746685, -1033116211 * wornOffsetZ);
                        }
                    } else {
                        mesh.translate(wornOffsetX * 1205150541, wornOffsetY * 746685, -1033116211 * wornOffsetZ);
                    }
                } else {
                    mesh.translate(wornOffsetX * 1205150541, wornOffsetY * 746685, -1033116211 * wornOffsetZ);
                }
            }

            if (alternate) {
                if (guard <= -685570842) {
                    throw new IllegalStateException();
                }
                if (0 == altWornOffsetX * 1114418579) {
                    if (guard <= -685570842) {
                        throw new IllegalStateException();
                    }
                    if (0 == -962823077 * altWornOffsetY) {
                        if (guard <= -685570842) {
                            throw new IllegalStateException();
                        }
                        if (altWornOffsetZ * -988625397 != 0) {
                            if (guard <= -685570842) {
                                throw new IllegalStateException();
                            }
                            mesh.translate(altWornOffsetX * 1114418579, -962823077 * altWornOffsetY, altWornOffsetZ * -988625397);
                        }
                    } else {
                        mesh.translate(altWornOffsetX * 1114418579, -962823077 * altWornOffsetY, altWornOffsetZ * -988625397);
                    }
                } else {
                    mesh.translate(altWornOffsetX * 1114418579, -962823077 * altWornOffsetY, altWornOffsetZ * -988625397);
                }
            }

            // Part targets are used only when the part is present and its array is non-null.
            if (colorsFrom != null) {
                if (guard <= -685570842) {
                    throw new IllegalStateException();
                }
                short[] recolors;
                if (null != part) {
                    if (guard <= -685570842) {
                        while (true) { }
                    }
                    if (part.recolorTo != null) {
                        if (guard <= -685570842) {
                            throw new IllegalStateException();
                        }
                        recolors = part.recolorTo;
                    } else {
                        recolors = recolorTo;
                    }
                } else {
                    recolors = recolorTo;
                }

                for (int index = 0; index < colorsFrom.length; ++index) {
                    if (guard <= -685570842) {
                        throw new IllegalStateException();
                    }
                    mesh.recolor(colorsFrom[index], recolors[index]);
                }
            }

            if (retextureFrom != null) {
                if (guard <= -685570842) {
                    while (true) { }
                }
                short[] retextures;
                if (null != part) {
                    if (guard <= -685570842) {
                        while (true) { }
                    }
                    if (null != part.retextureTo) {
                        if (guard <= -685570842) {
                            throw new IllegalStateException();
                        }
                        retextures = part.retextureTo;
                    } else {
                        retextures = retextureTo;
                    }
                } else {
                    retextures = retextureTo;
                }

                for (int index = 0; index < retextureFrom.length; ++index) {
                    if (guard <= -685570842) {
                        while (true) { }
                    }
                    mesh.retexture(retextureFrom[index], retextures[index]);
                }
            }

            return mesh;
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, new StringBuilder().append("ug.y(").append(')').toString());
        }
    }

    /**
     * Same worn-mesh build as getModelVariantC.
     */
    public final MeshBuilder getModelVariantA(boolean alternate, SlotCustomization part) {
        int model1;
        int model2;
        int model3;
        if (alternate) {
            if (null != part && part.altWornModels != null) {
                model1 = part.altWornModels[0];
                model2 = part.altWornModels[1];
                model3 = part.altWornModels[2];
            } else {
                model1 = -1578243813 * altWornModel1;
                model2 = altWornModel2 * 988154923;
                model3 = -129834951 * altWornModel3;
            }
        } else if (part != null && null != part.wornModels) {
            model1 = part.wornModels[0];
            model2 = part.wornModels[1];
            model3 = part.wornModels[2];
        } else {
            model1 = 1941388419 * wornModel1;
            model2 = wornModel2 * 1364358631;
            model3 = 516366723 * wornModel3;
        }

        if (model1 == -1) {
            return null;
        }
        MeshBuilder mesh = MeshBuilder.load(cache.modelIndex, model1, 0);
        if (null == mesh) {
            return null;
        }
        if (mesh.version < 13) {
            mesh.upgrade(2);
        }

        if (-1 != model2) {
            MeshBuilder second = MeshBuilder.load(cache.modelIndex, model2, 0);
            if (second.version < 13) {
                second.upgrade(2);
            }

            if (-1 != model3) {
                MeshBuilder third = MeshBuilder.load(cache.modelIndex, model3, 0);
                if (third.version < 13) {
                    third.upgrade(2);
                }

                MeshBuilder[] parts = new MeshBuilder[]{mesh, second, third};
                mesh = new MeshBuilder(parts, 3);
            } else {
                MeshBuilder[] parts = new MeshBuilder[]{mesh, second};
                mesh = new MeshBuilder(parts, 2);
            }
        }

        if (!alternate && (wornOffsetX * 1205150541 != 0 || 746685 * wornOffsetY != 0 || 0 != wornOffsetZ * -1033116211)) {
            mesh.translate(wornOffsetX * 1205150541, wornOffsetY * 746685, -1033116211 * wornOffsetZ);
        }

        if (alternate && (0 != altWornOffsetX * 1114418579 || 0 != -962823077 * altWornOffsetY || altWornOffsetZ * -988625397 != 0)) {
            mesh.translate(altWornOffsetX * 1114418579, -962823077 * altWornOffsetY, altWornOffsetZ * -988625397);
        }

        if (colorsFrom != null) {
            short[] recolors;
            if (null != part && part.recolorTo != null) {
                recolors = part.recolorTo;
            } else {
                recolors = recolorTo;
            }

            for (int index = 0; index < colorsFrom.length; ++index) {
                mesh.recolor(colorsFrom[index], recolors[index]);
            }
        }

        if (retextureFrom != null) {
            short[] retextures;
            if (null != part && null != part.retextureTo) {
                retextures = part.retextureTo;
            } else {
                retextures = retextureTo;
            }

            for (int index = 0; index < retextureFrom.length; ++index) {
                mesh.retexture(retextureFrom[index], retextures[index]);
            }
        }

        return mesh;
    }

    /**
     * Reads opcodes one unsigned byte at a time and hands each to decodeOpcode until a zero opcode
     * ends the definition. The buffer must contain that terminating zero. Order matters only where
     * opcodes write the same field, and then the later one wins.
     */
    void decodeAll(PacketBuffer buffer, int guard) {
        try {
            while (true) {
                int opcode = buffer.readUnsignedByte(-2038890747);
                if (0 == opcode) {
                    if (guard == 150589539) {
                        return;
                    }
                    return;
                }
                decodeOpcode(buffer, opcode, 1123238295);
            }
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, new StringBuilder().append("ug.t(").append(')').toString());
        }
    }

    /**
     * Applies one opcode using the same table as decodeOpcodeC, wrapping any exception. The nested
     * range checks, such as opcode at least 30 and then below 35, select the same cases as the
     * combined tests there.
     */
    void decodeOpcode(PacketBuffer buffer, int opcode, int guard) {
        try {
            if (opcode == 1) {
                if (guard <= 944892417) {
                    while (true) { }
                }
                modelId = buffer.readBigSmartOrMinusOneChecked(980423933) * 1721496925;
            } else if (opcode == 2) {
                name = buffer.readStringTerminated((short) 17508);
            } else if (opcode == 4) {
                zoom = buffer.readUnsignedShort(1732901207) * -80347151;
            } else if (opcode == 5) {
                sizeX = buffer.readUnsignedShort(-416657466) * 794200589;
            } else if (opcode == 6) {
                sizeY = buffer.readUnsignedShort(-771143774) * 109501547;
            } else if (opcode == 7) {
                offsetX = buffer.readUnsignedShort(1406869183) * -153629763;
                if (offsetX * 172574613 > 32767) {
                    offsetX -= -876806144;
                }
            } else if (opcode == 8) {
                offsetY = buffer.readUnsignedShort(-286580211) * -961581149;
                if (offsetY * -1690026997 > 32767) {
                    if (guard <= 944892417) {
                        while (true) { }
                    }
                    offsetY -= 1872953344;
                }
            } else if (opcode == 11) {
                if (guard <= 944892417) {
                    while (true) { }
                }
                interactType = 83137553;
            } else if (opcode == 12) {
                if (guard <= 944892417) {
                    return;
                }
                price = buffer.readIntBE(963041945) * 2092273219;
            } else if (opcode == 13) {
                if (guard <= 944892417) {
                    while (true) { }
                }
                primarySlot = buffer.readUnsignedByte(-1988570624) * -333990867;
            } else if (opcode == 14) {
                if (guard <= 944892417) {
                    return;
                }
                secondarySlot = buffer.readUnsignedByte(236608797) * 973905705;
            } else if (opcode == 16) {
                if (guard <= 944892417) {
                    throw new IllegalStateException();
                }
                isSolid = true;
            } else if (opcode == 18) {
                if (guard <= 944892417) {
                    while (true) { }
                }
                stackLimit = buffer.readUnsignedShort(-1000931730) * -803813217;
            } else if (opcode == 23) {
                wornModel1 = buffer.readBigSmartOrMinusOneChecked(916931141) * -1378356693;
            } else if (opcode == 24) {
                if (guard <= 944892417) {
                    throw new IllegalStateException();
                }
                wornModel2 = buffer.readBigSmartOrMinusOneChecked(-1778993090) * -178008617;
            } else if (opcode == 25) {
                if (guard <= 944892417) {
                    while (true) { }
                }
                altWornModel1 = buffer.readBigSmartOrMinusOneChecked(1180104047) * 1083001107;
            } else if (opcode == 26) {
                altWornModel2 = buffer.readBigSmartOrMinusOneChecked(-2076247938) * 438719107;
            } else if (opcode == 27) {
                if (guard <= 944892417) {
                    return;
                }
                tertiarySlot = buffer.readUnsignedByte(-171871551) * -951521921;
            } else {
                // Opcodes 30 to 34 return after storing the option; 35 and above go on to the
                // tests below.
                if (opcode >= 30) {
                    if (guard <= 944892417) {
                        return;
                    }
                    if (opcode < 35) {
                        options[opcode - 30] = buffer.readStringTerminated((short) 10423);
                        return;
                    }
                }
                if (opcode >= 35 && opcode < 40) {
                    if (guard <= 944892417) {
                        throw new IllegalStateException();
                    }
                    actions[opcode - 35] = buffer.readStringTerminated((short) 23170);
                } else if (opcode == 40) {
                    int length = buffer.readUnsignedByte(945609737);
                    colorsFrom = new short[length];
                    recolorTo = new short[length];
                    for (int index = 0; index < length; ++index) {
                        if (guard <= 944892417) {
                            while (true) { }
                        }
                        colorsFrom[index] = (short) buffer.readUnsignedShort(1111181752);
                        recolorTo[index] = (short) buffer.readUnsignedShort(-784237973);
                    }
                } else if (opcode == 41) {
                    if (guard <= 944892417) {
                        throw new IllegalStateException();
                    }
                    int length = buffer.readUnsignedByte(475277085);
                    retextureFrom = new short[length];
                    retextureTo = new short[length];
                    for (int index = 0; index < length; ++index) {
                        if (guard <= 944892417) {
                            throw new IllegalStateException();
                        }
                        retextureFrom[index] = (short) buffer.readUnsignedShort(1761080792);
                        retextureTo[index] = (short) buffer.readUnsignedShort(1735210310);
                    }
                } else if (opcode == 42) {
                    if (guard <= 944892417) {
                        throw new IllegalStateException();
                    }
                    int length = buffer.readUnsignedByte(-1945118356);
                    textureIndex = new byte[length];
                    for (int index = 0; index < length; ++index) {
                        if (guard <= 944892417) {
                            throw new IllegalStateException();
                        }
                        textureIndex[index] = buffer.readSignedByte((byte) 75);
                    }
                } else if (opcode == 43) {
                    if (guard <= 944892417) {
                        return;
                    }
                    extraValue = buffer.readIntBE(216055494) * -1949404201;
                    hasExtra = true;
                } else if (opcode == 44) {
                    int bits = buffer.readUnsignedShort(263553984);
                    int length = 0;
                    for (int index = bits; index > 0; index >>= 1) {
                        if (guard <= 944892417) {
                            throw new IllegalStateException();
                        }
                        ++length;
                    }
                    nodeGroups = new byte[length];
                    byte group = 0;
                    for (int index = 0; index < length; ++index) {
                        if (guard <= 944892417) {
                            while (true) { }
                        }
                        if ((bits & 1 << index) > 0) {
                            nodeGroups[index] = group;
                            ++group;
                        } else {
                            nodeGroups[index] = -1;
                        }
                    }
                } else if (opcode == 45) {
                    if (guard <= 944892417) {
                        return;
                    }
                    int bits = buffer.readUnsignedShort(908050203);
                    int length = 0;
                    for (int index = bits; index > 0; index >>= 1) {
                        if (guard <= 944892417) {
                            throw new IllegalStateException();
                        }
                        ++length;
                    }
                    groupBits = new byte[length];
                    byte group = 0;
                    for (int index = 0; index < length; ++index) {
                        if (guard <= 944892417) {
                            throw new IllegalStateException();
                        }
                        if ((bits & 1 << index) > 0) {
                            if (guard <= 944892417) {
                                while (true) { }
                            }
                            groupBits[index] = group;
                            ++group;
                        } else {
                            groupBits[index] = -1;
                        }
                    }
                } else if (opcode == 65) {
                    if (guard <= 944892417) {
                        throw new IllegalStateException();
                    }
                    isHollow = true;
                } else if (opcode == 78) {
                    if (guard <= 944892417) {
                        return;
                    }
                    wornModel3 = buffer.readBigSmartOrMinusOneChecked(-822122136) * -1230375637;
                } else if (opcode == 79) {
                    altWornModel3 = buffer.readBigSmartOrMinusOneChecked(1236454270) * -226816503;
                } else if (opcode == 90) {
                    if (guard <= 944892417) {
                        while (true) { }
                    }
                    headModel1 = buffer.readBigSmartOrMinusOneChecked(-1859784755) * -1419864633;
                } else if (opcode == 91) {
                    if (guard <= 944892417) {
                        while (true) { }
                    }
                    altHeadModel1 = buffer.readBigSmartOrMinusOneChecked(-1281968008) * 862625133;
                } else if (opcode == 92) {
                    if (guard <= 944892417) {
                        throw new IllegalStateException();
                    }
                    headModel2 = buffer.readBigSmartOrMinusOneChecked(-1710997801) * -199848315;
                } else if (opcode == 93) {
                    altHeadModel2 = buffer.readBigSmartOrMinusOneChecked(24827567) * -167624973;
                } else if (opcode == 95) {
                    if (guard <= 944892417) {
                        return;
                    }
                    rotation = buffer.readUnsignedShort(-1999431691) * -852148887;
                } else if (opcode == 96) {
                    if (guard <= 944892417) {
                        return;
                    }
                    displayFlag = buffer.readUnsignedByte(-381890659) * -1468521181;
                } else if (opcode == 97) {
                    foregroundItem = buffer.readUnsignedShort(-17677026) * 1187750073;
                } else if (opcode == 98) {
                    foregroundTemplate = buffer.readUnsignedShort(1820213310) * -1168175077;
                } else {
                    // Opcodes 100 to 109 return after writing the pair; 110 and above go on to the
                    // tests below.
                    if (opcode >= 100) {
                        if (guard <= 944892417) {
                            while (true) { }
                        }
                        if (opcode < 110) {
                            if (guard <= 944892417) {
                                throw new IllegalStateException();
                            }
                            if (paramKeys == null) {
                                paramKeys = new int[10];
                                paramValues = new int[10];
                            }
                            paramKeys[opcode - 100] = buffer.readUnsignedShort(1638115883);
                            paramValues[opcode - 100] = buffer.readUnsignedShort(-590043471);
                            return;
                        }
                    }
                    if (opcode == 110) {
                        resizeX = buffer.readUnsignedShort(-2065065897) * 1742557811;
                    } else if (opcode == 111) {
                        resizeY = buffer.readUnsignedShort(-1001134648) * -206590009;
                    } else if (opcode == 112) {
                        if (guard <= 944892417) {
                            while (true) { }
                        }
                        resizeZ = buffer.readUnsignedShort(-694740095) * -252798449;
                    } else if (opcode == 113) {
                        if (guard <= 944892417) {
                            throw new IllegalStateException();
                        }
                        ambient = buffer.readSignedByte((byte) 31) * 660936701;
                    } else if (opcode == 114) {
                        contrast = buffer.readSignedByte((byte) -106) * 392570847;
                    } else if (opcode == 115) {
                        team = buffer.readUnsignedByte(790478264) * -401163149;
                    } else if (opcode == 121) {
                        if (guard <= 944892417) {
                            throw new IllegalStateException();
                        }
                        backgroundItem = buffer.readUnsignedShort(1572375913) * -1109095313;
                    } else if (opcode == 122) {
                        backgroundTemplate = buffer.readUnsignedShort(-1572317983) * -157326383;
                    } else if (opcode == 125) {
                        if (guard <= 944892417) {
                            throw new IllegalStateException();
                        }
                        wornOffsetX = (buffer.readSignedByte((byte) -23) << 2) * -2063544955;
                        wornOffsetY = (buffer.readSignedByte((byte) -47) << 2) * -1161775467;
                        wornOffsetZ = (buffer.readSignedByte((byte) -102) << 2) * 295931653;
                    } else if (opcode == 126) {
                        if (guard <= 944892417) {
                            while (true) { }
                        }
                        altWornOffsetX = (buffer.readSignedByte((byte) 70) << 2) * 1670543515;
                        altWornOffsetY = (buffer.readSignedByte((byte) 16) << 2) * -1604561965;
                        altWornOffsetZ = (buffer.readSignedByte((byte) -45) << 2) * -2121853533;
                    } else {
                        // Opcodes 127 to 130 pass through these nested tests to the two discarding
                        // reads at the end.
                        if (opcode != 127 && opcode != 128) {
                            if (guard <= 944892417) {
                                while (true) { }
                            }
                            if (129 != opcode) {
                                if (guard <= 944892417) {
                                    while (true) { }
                                }
                                if (opcode != 130) {
                                    if (opcode == 132) {
                                        if (guard <= 944892417) {
                                            while (true) { }
                                        }
                                        int length = buffer.readUnsignedByte(717832113);
                                        extraModels = new int[length];
                                        for (int index = 0; index < length; ++index) {
                                            if (guard <= 944892417) {
                                                return;
                                            }
                                            extraModels[index] = buffer.readUnsignedShort(-1758734441);
                                        }
                                        return;
                                    }
                                    if (opcode == 134) {
                                        if (guard <= 944892417) {
                                            return;
                                        }
                                        groupType = buffer.readUnsignedByte(-1921763987) * 1150397987;
                                        return;
                                    }
                                    if (opcode == 139) {
                                        if (guard <= 944892417) {
                                            throw new IllegalStateException();
                                        }
                                        altBackgroundItem = buffer.readUnsignedShort(1254430345) * -1047437621;
                                        return;
                                    }
                                    if (opcode == 140) {
                                        if (guard <= 944892417) {
                                            return;
                                        }
                                        altBackgroundTemplate = buffer.readUnsignedShort(1014709820) * 1763884853;
                                        return;
                                    }
                                    if (opcode >= 142) {
                                        if (guard <= 944892417) {
                                            return;
                                        }
                                        if (opcode < 147) {
                                            if (guard <= 944892417) {
                                                throw new IllegalStateException();
                                            }
                                            if (null == paramIntKeys) {
                                                paramIntKeys = new int[6];
                                                Arrays.fill(paramIntKeys, -1);
                                            }
                                            paramIntKeys[opcode - 142] = buffer.readUnsignedShort(87883422);
                                            return;
                                        }
                                    }
                                    if (opcode >= 150) {
                                        if (guard <= 944892417) {
                                            while (true) { }
                                        }
                                        if (opcode < 155) {
                                            if (guard <= 944892417) {
                                                while (true) { }
                                            }
                                            if (null == paramIds) {
                                                if (guard <= 944892417) {
                                                    while (true) { }
                                                }
                                                paramIds = new int[5];
                                                Arrays.fill(paramIds, -1);
                                            }
                                            paramIds[opcode - 150] = buffer.readUnsignedShort(297634164);
                                            return;
                                        }
                                    }
                                    if (249 == opcode) {
                                        if (guard <= 944892417) {
                                            throw new IllegalStateException();
                                        }
                                        int length = buffer.readUnsignedByte(1016156425);
                                        if (null == tables) {
                                            if (guard <= 944892417) {
                                                throw new IllegalStateException();
                                            }
                                            int capacity = HashUtil.nextPowerOfTwo(length, 451535775);
                                            tables = new HashTable(capacity);
                                        }
                                        for (int index = 0; index < length; ++index) {
                                            if (guard <= 944892417) {
                                                throw new IllegalStateException();
                                            }
                                            int isString;
                                            if (buffer.readUnsignedByte(508673347) == 1) {
                                                if (guard <= 944892417) {
                                                    throw new IllegalStateException();
                                                }
                                                isString = 1;
                                            } else {
                                                isString = 0;
                                            }
                                            int key = buffer.readMedium(265202720);
                                            LinkedNode node;
                                            if (isString != 0) {
                                                if (guard <= 944892417) {
                                                    while (true) { }
                                                }
                                                node = new UiHelpers(buffer.readStringTerminated((short) 2139));
                                            } else {
                                                node = new ClientHelpers(buffer.readIntBE(2131902273));
                                            }
                                            tables.put(node, key);
                                        }
                                    }
                                    // Unmatched opcodes above 130 arrive here and return without
                                    // reading any byte.
                                    return;
                                }
                                if (guard <= 944892417) {
                                    while (true) { }
                                }
                            }
                        }
                        // opcodes 127 to 130 are read and discarded
                        buffer.readUnsignedByte(-127233222);
                        buffer.readUnsignedShort(1265527041);
                    }
                }
            }
            return;
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, new StringBuilder().append("ug.f(").append(')').toString());
        }
    }

    /**
     * Same test as isChatReady, without the wrapper.
     */
    public final boolean isChatReadyE(boolean alternate, SlotCustomization part) {
        int model1;
        int model2;
        if (alternate) {
            if (null != part && null != part.altHeadModels) {
                model1 = part.altHeadModels[0];
                model2 = part.altHeadModels[1];
            } else {
                model1 = altHeadModel1 * 569701477;
                model2 = altHeadModel2 * -362673605;
            }
        } else if (null != part && part.headModels != null) {
            model1 = part.headModels[0];
            model2 = part.headModels[1];
        } else {
            model1 = 209886199 * headModel1;
            model2 = 290011725 * headModel2;
        }
        if (model1 == -1) {
            return true;
        }
        boolean ready = true;
        if (!cache.modelIndex.isFileAvailable(model1, 0, -732641437)) {
            ready = false;
        }
        if (-1 != model2 && !cache.modelIndex.isFileAvailable(model2, 0, -754603433)) {
            ready = false;
        }
        return ready;
    }

    /**
     * Head-model version of the readiness test. It takes two ids from the part's head arrays or
     * from the definition's head fields. The result is true when the first id is -1; otherwise it
     * is true only when every id other than -1 is present. Part head arrays need at least two
     * entries.
     */
    public final boolean isChatReady(boolean alternate, SlotCustomization part, int guard) {
        try {
            int model1;
            int model2;
            if (alternate) {
                if (null != part) {
                    if (guard == -561221581) {
                        throw new IllegalStateException();
                    }
                    if (null != part.altHeadModels) {
                        model1 = part.altHeadModels[0];
                        model2 = part.altHeadModels[1];
                    } else {
                        model1 = altHeadModel1 * 569701477;
                        model2 = altHeadModel2 * -362673605;
                    }
                } else {
                    model1 = altHeadModel1 * 569701477;
                    model2 = altHeadModel2 * -362673605;
                }
            } else if (null != part) {
                if (guard == -561221581) {
                    throw new IllegalStateException();
                }
                if (part.headModels != null) {
                    if (guard == -561221581) {
                        throw new IllegalStateException();
                    }
                    model1 = part.headModels[0];
                    model2 = part.headModels[1];
                } else {
                    model1 = 209886199 * headModel1;
                    model2 = 290011725 * headModel2;
                }
            } else {
                model1 = 209886199 * headModel1;
                model2 = 290011725 * headModel2;
            }
            // Same shortcut as the worn tests: no first head model means nothing to wait for.
            if (model1 == -1) {
                return true;
            }
            boolean ready = true;
            if (!cache.modelIndex.isFileAvailable(model1, 0, 674133117)) {
                if (guard == -561221581) {
                    while (true) { }
                }
                ready = false;
            }
            if (-1 != model2) {
                if (guard == -561221581) {
                    throw new IllegalStateException();
                }
                if (!cache.modelIndex.isFileAvailable(model2, 0, 761544228)) {
                    if (guard == -561221581) {
                        while (true) { }
                    }
                    ready = false;
                }
            }
            return ready;
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, new StringBuilder().append("ug.d(").append(')').toString());
        }
    }

    /**
     * Builds the head mesh from up to two ids, chosen as isChatReady chooses them. It merges the
     * meshes, then recolours and retextures them, using the part's targets when given. No offsets
     * are applied. Neither load is checked for null, so both files must be available first, and
     * isChatReady tests exactly these ids.
     */
    public final MeshBuilder getHeadModel(boolean alternate, SlotCustomization part, int guard) {
        try {
            int model1;
            int model2;
            if (alternate) {
                if (guard >= 1892272567) {
                    throw new IllegalStateException();
                }
                if (part != null) {
                    if (guard >= 1892272567) {
                        throw new IllegalStateException();
                    }
                    if (null != part.altHeadModels) {
                        model1 = part.altHeadModels[0];
                        model2 = part.altHeadModels[1];
                    } else {
                        model1 = altHeadModel1 * 569701477;
                        model2 = altHeadModel2 * -362673605;
                    }
                } else {
                    model1 = altHeadModel1 * 569701477;
                    model2 = altHeadModel2 * -362673605;
                }
            } else if (part != null) {
                if (guard >= 1892272567) {
                    while (true) { }
                }
                if (null != part.headModels) {
                    if (guard >= 1892272567) {
                        throw new IllegalStateException();
                    }
                    model1 = part.headModels[0];
                    model2 = part.headModels[1];
                } else {
                    model1 = headModel1 * 209886199;
                    model2 = 290011725 * headModel2;
                }
            } else {
                model1 = headModel1 * 209886199;
                model2 = 290011725 * headModel2;
            }
            if (-1 == model1) {
                if (guard >= 1892272567) {
                    while (true) { }
                }
                // A first id of -1 means no head model. The result is null, which callers must
                // handle.
                return null;
            }
            // Unlike the worn-mesh builders, even the first load has no null check here.
            MeshBuilder mesh = MeshBuilder.load(cache.modelIndex, model1, 0);
            if (mesh.version < 13) {
                if (guard >= 1892272567) {
                    throw new IllegalStateException();
                }
                mesh.upgrade(2);
            }
            if (model2 != -1) {
                if (guard >= 1892272567) {
                    throw new IllegalStateException();
                }
                MeshBuilder second = MeshBuilder.load(cache.modelIndex, model2, 0);
                if (second.version < 13) {
                    second.upgrade(2);
                }
                MeshBuilder[] parts = {mesh, second};
                // With two ids, the parts are merged in order into one MeshBuilder.
                mesh = new MeshBuilder(parts, 2);
            }
            if (null != colorsFrom) {
                if (guard >= 1892272567) {
                    while (true) { }
                }
                short[] recolors;
                if (part != null) {
                    if (guard >= 1892272567) {
                        throw new IllegalStateException();
                    }
                    if (null != part.recolorTo) {
                        if (guard >= 1892272567) {
                            throw new IllegalStateException();
                        }
                        recolors = part.recolorTo;
                    } else {
                        recolors = recolorTo;
                    }
                } else {
                    recolors = recolorTo;
                }
                for (int index = 0; index < colorsFrom.length; index++) {
                    if (guard >= 1892272567) {
                        while (true) { }
                    }
                    mesh.recolor(colorsFrom[index], recolors[index]);
                }
            }
            if (retextureFrom != null) {
                if (guard >= 1892272567) {
                    throw new IllegalStateException();
                }
                short[] retextures;
                if (null != part) {
                    if (guard >= 1892272567) {
                        throw new IllegalStateException();
                    }
                    if (part.retextureTo != null) {
                        if (guard >= 1892272567) {
                            throw new IllegalStateException();
                        }
                        retextures = part.retextureTo;
                    } else {
                        retextures = retextureTo;
                    }
                } else {
                    retextures = retextureTo;
                }
                for (int index = 0; index < retextureFrom.length; index++) {
                    if (guard >= 1892272567) {
                        while (true) { }
                    }
                    mesh.retexture(retextureFrom[index], retextures[index]);
                }
            }
            return mesh;
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, new StringBuilder().append("ug.w(").append(')').toString());
        }
    }

    /**
     * Same as getHeadModel without the wrapper. The first load is also used without a null check.
     */
    public final MeshBuilder getHeadModelA(boolean alternate, SlotCustomization part) {
        int model1;
        int model2;
        if (alternate) {
            if (part != null && null != part.altHeadModels) {
                model1 = part.altHeadModels[0];
                model2 = part.altHeadModels[1];
            } else {
                model1 = altHeadModel1 * 569701477;
                model2 = altHeadModel2 * -362673605;
            }
        } else if (part != null && null != part.headModels) {
            model1 = part.headModels[0];
            model2 = part.headModels[1];
        } else {
            model1 = headModel1 * 209886199;
            model2 = 290011725 * headModel2;
        }
        if (-1 == model1) {
            return null;
        }
        MeshBuilder mesh = MeshBuilder.load(cache.modelIndex, model1, 0);
        if (mesh.version < 13) {
            mesh.upgrade(2);
        }
        if (model2 != -1) {
            MeshBuilder second = MeshBuilder.load(cache.modelIndex, model2, 0);
            if (second.version < 13) {
                second.upgrade(2);
            }
            MeshBuilder[] parts = {mesh, second};
            mesh = new MeshBuilder(parts, 2);
        }
        if (null != colorsFrom) {
            short[] recolors;
            if (part != null && null != part.recolorTo) {
                recolors = part.recolorTo;
            } else {
                recolors = recolorTo;
            }
            for (int index = 0; index < colorsFrom.length; index++) {
                mesh.recolor(colorsFrom[index], recolors[index]);
            }
        }
        if (retextureFrom != null) {
            short[] retextures;
            if (null != part && part.retextureTo != null) {
                retextures = part.retextureTo;
            } else {
                retextures = retextureTo;
            }
            for (int index = 0; index < retextureFrom.length; index++) {
                mesh.retexture(retextureFrom[index], retextures[index]);
            }
        }
        return mesh;
    }

    /**
     * Same as getHeadModelA.
     */
    public final MeshBuilder getHeadModelB(boolean alternate, SlotCustomization part) {
        int model1;
        int model2;
        if (alternate) {
            if (part != null && null != part.altHeadModels) {
                model1 = part.altHeadModels[0];
                model2 = part.altHeadModels[1];
            } else {
                model1 = altHeadModel1 * 569701477;
                model2 = altHeadModel2 * -362673605;
            }
        } else if (part != null && null != part.headModels) {
            model1 = part.headModels[0];
            model2 = part.headModels[1];
        } else {
            model1 = headModel1 * 209886199;
            model2 = 290011725 * headModel2;
        }
        if (-1 == model1) {
            return null;
        }
        MeshBuilder mesh = MeshBuilder.load(cache.modelIndex, model1, 0);
        if (mesh.version < 13) {
            mesh.upgrade(2);
        }
        if (model2 != -1) {
            MeshBuilder second = MeshBuilder.load(cache.modelIndex, model2, 0);
            if (second.version < 13) {
                second.upgrade(2);
            }
            MeshBuilder[] parts = {mesh, second};
            mesh = new MeshBuilder(parts, 2);
        }
        if (null != colorsFrom) {
            short[] recolors;
            if (part != null && null != part.recolorTo) {
                recolors = part.recolorTo;
            } else {
                recolors = recolorTo;
            }
            for (int index = 0; index < colorsFrom.length; index++) {
                mesh.recolor(colorsFrom[index], recolors[index]);
            }
        }
        if (retextureFrom != null) {
            short[] retextures;
            if (null != part && part.retextureTo != null) {
                retextures = part.retextureTo;
            } else {
                retextures = retextureTo;
            }
            for (int index = 0; index < retextureFrom.length; index++) {
                mesh.retexture(retextureFrom[index], retextures[index]);
            }
        }
        return mesh;
    }

    /**
     * Same as getHeadModelA.
     */
    public final MeshBuilder getHeadModelC(boolean alternate, SlotCustomization part) {
        int model1;
        int model2;
        if (alternate) {
            if (part != null && null != part.altHeadModels) {
                model1 = part.altHeadModels[0];
                model2 = part.altHeadModels[1];
            } else {
                model1 = altHeadModel1 * 569701477;
                model2 = altHeadModel2 * -362673605;
            }
        } else if (part != null && null != part.headModels) {
            model1 = part.headModels[0];
            model2 = part.headModels[1];
        } else {
            model1 = headModel1 * 209886199;
            model2 = 290011725 * headModel2;
        }
        if (-1 == model1) {
            return null;
        }
        MeshBuilder mesh = MeshBuilder.load(cache.modelIndex, model1, 0);
        if (mesh.version < 13) {
            mesh.upgrade(2);
        }
        if (model2 != -1) {
            MeshBuilder second = MeshBuilder.load(cache.modelIndex, model2, 0);
            if (second.version < 13) {
                second.upgrade(2);
            }
            MeshBuilder[] parts = {mesh, second};
            mesh = new MeshBuilder(parts, 2);
        }
        if (null != colorsFrom) {
            short[] recolors;
            if (part != null && null != part.recolorTo) {
                recolors = part.recolorTo;
            } else {
                recolors = recolorTo;
            }
            for (int index = 0; index < colorsFrom.length; index++) {
                mesh.recolor(colorsFrom[index], recolors[index]);
            }
        }
        if (retextureFrom != null) {
            short[] retextures;
            if (null != part && part.retextureTo != null) {
                retextures = part.retextureTo;
            } else {
                retextures = retextureTo;
            }
            for (int index = 0; index < retextureFrom.length; index++) {
                mesh.retexture(retextureFrom[index], retextures[index]);
            }
        }
        return mesh;
    }

    /**
     * Same test as isInventoryReadyB, without the wrapper.
     */
    public final boolean isInventoryReadyC(boolean alternate, SlotCustomization part) {
        int model1;
        int model2;
        int model3;
        if (alternate) {
            if (part != null && part.altWornModels != null) {
                model1 = part.altWornModels[0];
                model2 = part.altWornModels[1];
                model3 = part.altWornModels[2];
            } else {
                model1 = altWornModel1 * -1578243813;
                model2 = 988154923 * altWornModel2;
                model3 = -129834951 * altWornModel3;
            }
        } else if (null != part && part.wornModels != null) {
            model1 = part.wornModels[0];
            model2 = part.wornModels[1];
            model3 = part.wornModels[2];
        } else {
            model1 = 1941388419 * wornModel1;
            model2 = 1364358631 * wornModel2;
            model3 = wornModel3 * 516366723;
        }
        if (-1 == model1) {
            return true;
        }
        boolean ready = true;
        if (!cache.modelIndex.isFileAvailable(model1, 0, 88214812)) {
            ready = false;
        }
        if (-1 != model2 && !cache.modelIndex.isFileAvailable(model2, 0, 654551121)) {
            ready = false;
        }
        if (-1 != model3 && !cache.modelIndex.isFileAvailable(model3, 0, -460930321)) {
            ready = false;
        }
        return ready;
    }

    /**
     * Same opcode table as decodeOpcodeC. Any opcode not listed reads nothing.
     */
    void decodeOpcodeB(PacketBuffer buffer, int opcode) {
        if (opcode == 1) {
            modelId = buffer.readBigSmartOrMinusOneChecked(1472816294) * 1721496925;
        } else if (opcode == 2) {
            name = buffer.readStringTerminated((short) 5311);
        } else if (opcode == 4) {
            zoom = buffer.readUnsignedShort(1859277733) * -80347151;
        } else if (opcode == 5) {
            sizeX = buffer.readUnsignedShort(1071498863) * 794200589;
        } else if (opcode == 6) {
            sizeY = buffer.readUnsignedShort(1750678241) * 109501547;
        } else if (opcode == 7) {
            offsetX = buffer.readUnsignedShort(1408514584) * -153629763;
            if (offsetX * 172574613 > 32767) {
                offsetX -= -876806144;
            }
        } else if (opcode == 8) {
            offsetY = buffer.readUnsignedShort(-1261634865) * -961581149;
            if (offsetY * -1690026997 > 32767) {
                offsetY -= 1872953344;
            }
        } else if (opcode == 11) {
            interactType = 83137553;
        } else if (opcode == 12) {
            price = buffer.readIntBE(-1467017317) * 2092273219;
        } else if (opcode == 13) {
            primarySlot = buffer.readUnsignedByte(-1647314359) * -333990867;
        } else if (opcode == 14) {
            secondarySlot = buffer.readUnsignedByte(-2022491357) * 973905705;
        } else if (opcode == 16) {
            isSolid = true;
        } else if (opcode == 18) {
            stackLimit = buffer.readUnsignedShort(-533402479) * -803813217;
        } else if (opcode == 23) {
            wornModel1 = buffer.readBigSmartOrMinusOneChecked(-291013877) * -1378356693;
        } else if (opcode == 24) {
            wornModel2 = buffer.readBigSmartOrMinusOneChecked(-1748633122) * -178008617;
        } else if (opcode == 25) {
            altWornModel1 = buffer.readBigSmartOrMinusOneChecked(1930966999) * 1083001107;
        } else if (opcode == 26) {
            altWornModel2 = buffer.readBigSmartOrMinusOneChecked(1545447724) * 438719107;
        } else if (opcode == 27) {
            tertiarySlot = buffer.readUnsignedByte(1091456294) * -951521921;
        } else if (opcode >= 30 && opcode < 35) {
            options[opcode - 30] = buffer.readStringTerminated((short) 20936);
        } else if (opcode >= 35 && opcode < 40) {
            actions[opcode - 35] = buffer.readStringTerminated((short) 24896);
        } else if (opcode == 40) {
            int length = buffer.readUnsignedByte(-891020402);
            colorsFrom = new short[length];
            recolorTo = new short[length];
            for (int index = 0; (index < length); ++index) {
                colorsFrom[index] = (short) buffer.readUnsignedShort(254669327);
                recolorTo[index] = (short) buffer.readUnsignedShort(973003084);
            }
        } else if (opcode == 41) {
            int length = buffer.readUnsignedByte(-1204077318);
            retextureFrom = new short[length];
            retextureTo = new short[length];
            for (int index = 0; (index < length); ++index) {
                retextureFrom[index] = (short) buffer.readUnsignedShort(1916391696);
                retextureTo[index] = (short) buffer.readUnsignedShort(-488000392);
            }
        } else if (opcode == 42) {
            int length = buffer.readUnsignedByte(1167288288);
            textureIndex = new byte[length];
            for (int index = 0; (index < length); ++index) {
                textureIndex[index] = buffer.readSignedByte((byte) -52);
            }
        } else if (opcode == 43) {
            extraValue = buffer.readIntBE(-940845972) * -1949404201;
            hasExtra = true;
        } else if (opcode == 44) {
            int bits = buffer.readUnsignedShort(-1937160673);
            int length = 0;
            for (int index = bits; (index > 0); index >>= 1) {
                ++length;
            }
            nodeGroups = new byte[length];
            byte group = 0;
            for (int index = 0; (index < length); ++index) {
                if ((bits & (1 << index)) > 0) {
                    nodeGroups[index] = group;
                    ++group;
                } else {
                    nodeGroups[index] = -1;
                }
            }
        } else if (opcode == 45) {
            int bits = buffer.readUnsignedShort(397024652);
            int length = 0;
            for (int index = bits; (index > 0); index >>= 1) {
                ++length;
            }
            groupBits = new byte[length];
            byte group = 0;
            for (int index = 0; (index < length); ++index) {
                if ((bits & (1 << index)) > 0) {
                    groupBits[index] = group;
                    ++group;
                } else {
                    groupBits[index] = -1;
                }
            }
        } else if (opcode == 65) {
            isHollow = true;
        } else if (opcode == 78) {
            wornModel3 = buffer.readBigSmartOrMinusOneChecked(1426773764) * -1230375637;
        } else if (opcode == 79) {
            altWornModel3 = buffer.readBigSmartOrMinusOneChecked(1630623345) * -226816503;
        } else if (opcode == 90) {
            headModel1 = buffer.readBigSmartOrMinusOneChecked(398046343) * -1419864633;
        } else if (opcode == 91) {
            altHeadModel1 = buffer.readBigSmartOrMinusOneChecked(1091458619) * 862625133;
        } else if (opcode == 92) {
            headModel2 = buffer.readBigSmartOrMinusOneChecked(-102761561) * -199848315;
        } else if (opcode == 93) {
            altHeadModel2 = buffer.readBigSmartOrMinusOneChecked(940584784) * -167624973;
        } else if (opcode == 95) {
            rotation = buffer.readUnsignedShort(2082626176) * -852148887;
        } else if (opcode == 96) {
            displayFlag = buffer.readUnsignedByte(-1987127253) * -1468521181;
        } else if (opcode == 97) {
            foregroundItem = buffer.readUnsignedShort(-1665373482) * 1187750073;
        } else if (opcode == 98) {
            foregroundTemplate = buffer.readUnsignedShort(41521268) * -1168175077;
        } else if (opcode >= 100 && opcode < 110) {
            if (paramKeys == null) {
                paramKeys = new int[10];
                paramValues = new int[10];
            }
            paramKeys[opcode - 100] = buffer.readUnsignedShort(-1543070191);
            paramValues[opcode - 100] = buffer.readUnsignedShort(-43199920);
        } else if (opcode == 110) {
            resizeX = buffer.readUnsignedShort(521867756) * 1742557811;
        } else if (opcode == 111) {
            resizeY = buffer.readUnsignedShort(358892164) * -206590009;
        } else if (opcode == 112) {
            resizeZ = buffer.readUnsignedShort(-1194430300) * -252798449;
        } else if (opcode == 113) {
            ambient = buffer.readSignedByte((byte) 56) * 660936701;
        } else if (opcode == 114) {
            contrast = buffer.readSignedByte((byte) 39) * 392570847;
        } else if (opcode == 115) {
            team = buffer.readUnsignedByte(1586824343) * -401163149;
        } else if (opcode == 121) {
            backgroundItem = buffer.readUnsignedShort(-1384776519) * -1109095313;
        } else if (opcode == 122) {
            backgroundTemplate = buffer.readUnsignedShort(1600947083) * -157326383;
        } else if (opcode == 125) {
            wornOffsetX = (buffer.readSignedByte((byte) 52) << 2) * -2063544955;
            wornOffsetY = (buffer.readSignedByte((byte) -123) << 2) * -1161775467;
            wornOffsetZ = (buffer.readSignedByte((byte) -30) << 2) * 295931653;
        } else if (opcode == 126) {
            altWornOffsetX = (buffer.readSignedByte((byte) -76) << 2) * 1670543515;
            altWornOffsetY = (buffer.readSignedByte((byte) -56) << 2) * -1604561965;
            altWornOffsetZ = (buffer.readSignedByte((byte) 61) << 2) * -2121853533;
        } else if (opcode != 127 && opcode != 128 && 129 != opcode && opcode != 130) {
            if (opcode == 132) {
                int length = buffer.readUnsignedByte(-1403119770);
                extraModels = new int[length];
                for (int index = 0; (index < length); ++index) {
                    extraModels[index] = buffer.readUnsignedShort(-1476367458);
                }
            } else if (opcode == 134) {
                groupType = buffer.readUnsignedByte(1202216420) * 1150397987;
            } else if (opcode == 139) {
                altBackgroundItem = buffer.readUnsignedShort(-1118619382) * -1047437621;
            } else if (opcode == 140) {
                altBackgroundTemplate = buffer.readUnsignedShort(-606219502) * 1763884853;
            } else if (opcode >= 142 && opcode < 147) {
                if (null == paramIntKeys) {
                    paramIntKeys = new int[6];
                    Arrays.fill(paramIntKeys, -1);
                }
                paramIntKeys[opcode - 142] = buffer.readUnsignedShort(-1891891211);
            } else if (opcode >= 150 && opcode < 155) {
                if (null == paramIds) {
                    paramIds = new int[5];
                    Arrays.fill(paramIds, -1);
                }
                paramIds[opcode - 150] = buffer.readUnsignedShort(1021421542);
            } else if (249 == opcode) {
                int length = buffer.readUnsignedByte(-1227275825);
                if (null == tables) {
                    int capacity = HashUtil.nextPowerOfTwo(length, 1150950127);
                    tables = new HashTable(capacity);
                }
                for (int index = 0; (index < length); ++index) {
                    int isString = buffer.readUnsignedByte(-1047853555) == 1 ? 1 : 0;
                    int key = buffer.readMedium(265202720);
                    LinkedNode node;
                    if (isString != 0) {
                        node = new UiHelpers(buffer.readStringTerminated((short) 29588));
                    } else {
                        node = new ClientHelpers(buffer.readIntBE(2135339059));
                    }
                    tables.put(node, key);
                }
            }
        } else {
            // opcodes 127 to 130 are read and discarded
            buffer.readUnsignedByte(118797170);
            buffer.readUnsignedShort(-1188374573);
        }
    }

    /**
     * Same worn-mesh build as getModelVariantC.
     */
    public final MeshBuilder getModelVariantB(boolean alternate, SlotCustomization part) {
        int model1;
        int model2;
        int model3;
        if (alternate) {
            if (null != part && part.altWornModels != null) {
                model1 = part.altWornModels[0];
                model2 = part.altWornModels[1];
                model3 = part.altWornModels[2];
            } else {
                model1 = -1578243813 * altWornModel1;
                model2 = altWornModel2 * 988154923;
                model3 = -129834951 * altWornModel3;
            }
        } else if (part != null && null != part.wornModels) {
            model1 = part.wornModels[0];
            model2 = part.wornModels[1];
            model3 = part.wornModels[2];
        } else {
            model1 = 1941388419 * wornModel1;
            model2 = wornModel2 * 1364358631;
            model3 = 516366723 * wornModel3;
        }

        if (model1 == -1) {
            return null;
        } else {
            MeshBuilder mesh = MeshBuilder.load(cache.modelIndex, model1, 0);
            if (null == mesh) {
                return null;
            } else {
                if (mesh.version < 13) {
                    mesh.upgrade(2);
                }

                if (-1 != model2) {
                    MeshBuilder second = MeshBuilder.load(cache.modelIndex, model2, 0);
                    if (second.version < 13) {
                        second.upgrade(2);
                    }

                    if (-1 != model3) {
                        MeshBuilder third = MeshBuilder.load(cache.modelIndex, model3, 0);
                        if (third.version < 13) {
                            third.upgrade(2);
                        }

                        MeshBuilder[] parts = new MeshBuilder[]{mesh, second, third};
                        mesh = new MeshBuilder(parts, 3);
                    } else {
                        MeshBuilder[] parts = new MeshBuilder[]{mesh, second};
                        mesh = new MeshBuilder(parts, 2);
                    }
                }

                if (!alternate && (wornOffsetX * 1205150541 != 0 || 746685 * wornOffsetY != 0 || 0 != wornOffsetZ * -1033116211)) {
                    mesh.translate(wornOffsetX * 1205150541, wornOffsetY * 746685, -1033116211 * wornOffsetZ);
                }

                if (alternate && (0 != altWornOffsetX * 1114418579 || 0 != -962823077 * altWornOffsetY || altWornOffsetZ * -988625397 != 0)) {
                    mesh.translate(altWornOffsetX * 1114418579, -962823077 * altWornOffsetY, altWornOffsetZ * -988625397);
                }

                if (colorsFrom != null) {
                    short[] recolors;
                    if (null != part && part.recolorTo != null) {
                        recolors = part.recolorTo;
                    } else {
                        recolors = recolorTo;
                    }

                    for (int index = 0; index < colorsFrom.length; ++index) {
                        mesh.recolor(colorsFrom[index], recolors[index]);
                    }
                }

                if (retextureFrom != null) {
                    short[] retextures;
                    if (null != part && null != part.retextureTo) {
                        retextures = part.retextureTo;
                    } else {
                        retextures = retextureTo;
                    }

                    for (int index = 0; index < retextureFrom.length; ++index) {
                        mesh.retexture(retextureFrom[index], retextures[index]);
                    }
                }

                return mesh;
            }
        }
    }

    /**
     * Same lookup as getParamString, without the wrapper. It returns s when there is no table or
     * no entry. An int entry throws ClassCastException unwrapped.
     */
    public String getParamStringB(int i, String s) {
        if (tables == null)
            return s;
        UiHelpers node = (UiHelpers) tables.get(i);
        if (node == null)
            return s;
        return (String) node.payload;
    }

    /**
     * Same steps and results as renderIconA.
     */
    int[] renderIconC(Graphics context, Graphics spriteContext, int amount, int outline, int shadowColor, boolean enlarged, int textMode, FontRenderer textRenderer, ModelHelper colors) {
        MeshBuilder mesh = MeshBuilder.load(cache.modelIndex, 1528170229 * modelId, 0);
        if (mesh == null) {
            return null;
        } else {
            if (mesh.version < 13) {
                mesh.upgrade(2);
            }

            if (colorsFrom != null) {
                for (int index = 0; index < colorsFrom.length; ++index) {
                    if (null != textureIndex && index < textureIndex.length) {
                        mesh.recolor(colorsFrom[index], SHADE_TABLE[textureIndex[index] & 255]);
                    } else {
                        mesh.recolor(colorsFrom[index], recolorTo[index]);
                    }
                }
            }

            if (null != retextureFrom) {
                for (int index = 0; index < retextureFrom.length; ++index) {
                    mesh.retexture(retextureFrom[index], retextureTo[index]);
                }
            }

            if (null != colors) {
                for (int index = 0; index < 10; ++index) {
                    for (int slot = 0; slot < ModelHelper.labelGroups[index].length; ++slot) {
                        if (colors.frames[index] < ModelHelper.replacementColors[index][slot].length) {
                            mesh.recolor(ModelHelper.labelGroups[index][slot], ModelHelper.replacementColors[index][slot][colors.frames[index]]);
                        }
                    }
                }
            }

            int createFlags = 2048;
            int resized = 0;
            if (1312334523 * resizeX != 128 || 128 != resizeY * 386228727 || resizeZ * 410719471 != 128) {
                resized = 1;
                createFlags |= 7;
            }

            Model2 model = context.createModel(mesh, createFlags, 64, ambient * -1178403499 + 64, 768 + -339368805 * contrast);
            if (!model.hasGeometry()) {
                return null;
            } else {
                if (resized != 0) {
                    model.scale(1312334523 * resizeX, 386228727 * resizeY, resizeZ * 410719471);
                }

                Sprite overlay = null;
                if (-1 != 2038319635 * foregroundTemplate) {
                    overlay = cache.getSprite(context, spriteContext, foregroundItem * -1601280631, 10, 1, 0, true, true, 0, textRenderer, colors, 1854863225);
                    if (overlay == null) {
                        return null;
                    }
                } else if (backgroundTemplate * -1214130895 != -1) {
                    overlay = cache.getSprite(context, spriteContext, -834252145 * backgroundItem, amount, outline, shadowColor, false, true, 0, textRenderer, colors, -532085902);
                    if (overlay == null) {
                        return null;
                    }
                } else if (1632033565 * altBackgroundTemplate != -1) {
                    overlay = cache.getSprite(context, spriteContext, altBackgroundItem * 2078971619, amount, outline, shadowColor, false, true, 0, textRenderer, colors, 1466718419);
                    if (null == overlay) {
                        return null;
                    }
                }

                int scale;
                if (enlarged) {
                    scale = (int) (1.5D * (double) (-1927605999 * zoom)) << 2;
                } else if (outline == 2) {
                    scale = (int) (1.04D * (double) (-1927605999 * zoom)) << 2;
                } else {
                    scale = -1927605999 * zoom << 2;
                }

                Matrix4 savedProjection = context.getTopStack();
                Matrix4 projection = context.getSpareProjection();
                projection.setPerspective(16.0F, 16.0F, 512.0F, 512.0F, 50.0F, 2.1474836E09F, context.getCurrent(1508986170).getWidth(), context.getCurrent(1508986170).getHeight());
                context.setMatrix(projection);
                context.setViewport(0, 0, context.getCurrent(1508986170).getWidth(), context.getCurrent(1508986170).getHeight());
                context.applyMatrix(new Matrix());
                context.setAmbientIntensity(0.95F + (float) (Math.random() / 10.0D));
                context.setColorRawAlt(16777215, 0.95F + (float) (Math.random() / 10.0D), 0.95F + (float) (Math.random() / 10.0D), -50.0F, -10.0F, -50.0F);
                Matrix transform = context.createTransform();
                transform.setRotation(0.0F, 0.0F, 1.0F, SineTable.toRadians(-(rotation * -1407245607) << 3));
                transform.rotate(0.0F, 1.0F, 0.0F, SineTable.toRadians(sizeY * -1741623229 << 3));
                transform.translate(172574613 * offsetX << 2, (SineTable.sine[-64367419 * sizeX << 3] * scale >> 14) - model.getModelHeight() / 2 + (offsetY * -1690026997 << 2), (SineTable.cosine[-64367419 * sizeX << 3] * scale >> 14) + (offsetY * -1690026997 << 2));
                transform.rotate(1.0F, 0.0F, 0.0F, SineTable.toRadians(-64367419 * sizeX << 3));
                context.setClipRect(0, 0, 36, 32);
                context.clear(2, 0);
                context.fillRectRaw(0, 0, 36, 32, 0, 0);
                context.configureRender(0, -1, 0);
                model.draw(transform, null, 1);
                context.setMatrixAlt(savedProjection);
                int[] pixels = context.readPixelBlock(0, 0, 36, 32);
                if (outline >= 1) {
                    pixels = smoothOutline(pixels, -16777214, 1950217983);
                    if (outline >= 2) {
                        pixels = smoothOutline(pixels, -1, 1427438779);
                    }
                }

                if (0 != shadowColor) {
                    outlineFill(pixels, shadowColor, -1224043635);
                }

                if (-1 != -1214130895 * backgroundTemplate) {
                    overlay.plotPixel(0, 0);
                } else if (1632033565 * altBackgroundTemplate != -1) {
                    overlay.plotPixel(0, 0);
                }

                Sprite icon = context.createTextureFromPixels(pixels, 0, 36, 36, 32, -390379945);
                icon.plotPixel(0, 0);
                if (-1 != foregroundTemplate * 2038319635) {
                    overlay.plotPixel(0, 0);
                }

                if (textMode == 1 || textMode == 2 && (-127738639 * interactType == 1 || 1 != amount) && -1 != amount) {
                    textRenderer.drawString(formatStackCount(amount, cache.clientOptions), 0, 9, -256, -16777215, (byte) 0);
                }

                int[] result = context.readPixelBlock(0, 0, 36, 32);

                for (int index = 0; index < result.length; ++index) {
                    if ((result[index] & 0xffffff) == 0) {
                        result[index] = 0;
                    } else {
                        result[index] |= 0xff000000;
                    }
                }

                return result;
            }
        }
    }

    /**
     * Empty; it does nothing.
     */
    void noop() {

    }

    /**
     * Same as getParamIntOrDefault: -1 when no opcode 150 to 154 was decoded, otherwise the slot
     * for key 0 to 4.
     */
    public int getParamIntB(int key) {
        if (paramIds == null)
            return -1;
        return paramIds[key];
    }

    /**
     * Same steps and results as renderIconA.
     */
    int[] renderIconD(Graphics context, Graphics spriteContext, int amount, int outline, int shadowColor, boolean enlarged, int textMode, FontRenderer textRenderer, ModelHelper colors) {
        MeshBuilder mesh = MeshBuilder.load(cache.modelIndex, 1528170229 * modelId, 0);
        if (mesh == null) {
            return null;
        } else {
            if (mesh.version < 13) {
                mesh.upgrade(2);
            }

            if (colorsFrom != null) {
                for (int index = 0; index < colorsFrom.length; ++index) {
                    if (null != textureIndex && index < textureIndex.length) {
                        mesh.recolor(colorsFrom[index], SHADE_TABLE[textureIndex[index] & 255]);
                    } else {
                        mesh.recolor(colorsFrom[index], recolorTo[index]);
                    }
                }
            }

            if (null != retextureFrom) {
                for (int index = 0; index < retextureFrom.length; ++index) {
                    mesh.retexture(retextureFrom[index], retextureTo[index]);
                }
            }

            if (null != colors) {
                for (int index = 0; index < 10; ++index) {
                    for (int slot = 0; slot < ModelHelper.labelGroups[index].length; ++slot) {
                        if (colors.frames[index] < ModelHelper.replacementColors[index][slot].length) {
                            mesh.recolor(ModelHelper.labelGroups[index][slot], ModelHelper.replacementColors[index][slot][colors.frames[index]]);
                        }
                    }
                }
            }

            int createFlags = 2048;
            int resized = 0;
            if (1312334523 * resizeX != 128 || 128 != resizeY * 386228727 || resizeZ * 410719471 != 128) {
                resized = 1;
                createFlags |= 7;
            }

            Model2 model = context.createModel(mesh, createFlags, 64, ambient * -1178403499 + 64, 768 + -339368805 * contrast);
            if (!model.hasGeometry()) {
                return null;
            } else {
                if (resized != 0) {
                    model.scale(1312334523 * resizeX, 386228727 * resizeY, resizeZ * 410719471);
                }

                Sprite overlay = null;
                if (-1 != 2038319635 * foregroundTemplate) {
                    overlay = cache.getSprite(context, spriteContext, foregroundItem * -1601280631, 10, 1, 0, true, true, 0, textRenderer, colors, 1346605024);
                    if (overlay == null) {
                        return null;
                    }
                } else if (backgroundTemplate * -1214130895 != -1) {
                    overlay = cache.getSprite(context, spriteContext, -834252145 * backgroundItem, amount, outline, shadowColor, false, true, 0, textRenderer, colors, 1447332794);
                    if (overlay == null) {
                        return null;
                    }
                } else if (1632033565 * altBackgroundTemplate != -1) {
                    overlay = cache.getSprite(context, spriteContext, altBackgroundItem * 2078971619, amount, outline, shadowColor, false, true, 0, textRenderer, colors, -646873344);
                    if (null == overlay) {
                        return null;
                    }
                }

                int scale;
                if (enlarged) {
                    scale = (int) (1.5D * (double) (-1927605999 * zoom)) << 2;
                } else if (outline == 2) {
                    scale = (int) (1.04D * (double) (-1927605999 * zoom)) << 2;
                } else {
                    scale = -1927605999 * zoom << 2;
                }

                Matrix4 savedProjection = context.getTopStack();
                Matrix4 projection = context.getSpareProjection();
                projection.setPerspective(16.0F, 16.0F, 512.0F, 512.0F, 50.0F, 2.1474836E09F, context.getCurrent(1508986170).getWidth(), context.getCurrent(1508986170).getHeight());
                context.setMatrix(projection);
                context.setViewport(0, 0, context.getCurrent(1508986170).getWidth(), context.getCurrent(1508986170).getHeight());
                context.applyMatrix(new Matrix());
                context.setAmbientIntensity(0.95F + (float) (Math.random() / 10.0D));
                context.setColorRawAlt(16777215, 0.95F + (float) (Math.random() / 10.0D), 0.95F + (float) (Math.random() / 10.0D), -50.0F, -10.0F, -50.0F);
                Matrix transform = context.createTransform();
                transform.setRotation(0.0F, 0.0F, 1.0F, SineTable.toRadians(-(rotation * -1407245607) << 3));
                transform.rotate(0.0F, 1.0F, 0.0F, SineTable.toRadians(sizeY * -1741623229 << 3));
                transform.translate(172574613 * offsetX << 2, (SineTable.sine[-64367419 * sizeX << 3] * scale >> 14) - model.getModelHeight() / 2 + (offsetY * -1690026997 << 2), (SineTable.cosine[-64367419 * sizeX << 3] * scale >> 14) + (offsetY * -1690026997 << 2));
                transform.rotate(1.0F, 0.0F, 0.0F, SineTable.toRadians(-64367419 * sizeX << 3));
                context.setClipRect(0, 0, 36, 32);
                context.clear(2, 0);
                context.fillRectRaw(0, 0, 36, 32, 0, 0);
                context.configureRender(0, -1, 0);
                model.draw(transform, null, 1);
                context.setMatrixAlt(savedProjection);
                int[] pixels = context.readPixelBlock(0, 0, 36, 32);
                if (outline >= 1) {
                    pixels = smoothOutline(pixels, -16777214, -1054960329);
                    if (outline >= 2) {
                        pixels = smoothOutline(pixels, -1, 792288210);
                    }
                }

                if (0 != shadowColor) {
                    outlineFill(pixels, shadowColor, -1224043635);
                }

                if (-1 != -1214130895 * backgroundTemplate) {
                    overlay.plotPixel(0, 0);
                } else if (1632033565 * altBackgroundTemplate != -1) {
                    overlay.plotPixel(0, 0);
                }

                Sprite icon = context.createTextureFromPixels(pixels, 0, 36, 36, 32, -1282073732);
                icon.plotPixel(0, 0);
                if (-1 != foregroundTemplate * 2038319635) {
                    overlay.plotPixel(0, 0);
                }

                if (textMode == 1 || textMode == 2 && (-127738639 * interactType == 1 || 1 != amount) && -1 != amount) {
                    textRenderer.drawString(formatStackCount(amount, cache.clientOptions), 0, 9, -256, -16777215, (byte) 0);
                }

                int[] result = context.readPixelBlock(0, 0, 36, 32);

                for (int index = 0; index < result.length; ++index) {
                    if ((result[index] & 0xffffff) == 0) {
                        result[index] = 0;
                    } else {
                        result[index] |= 0xff000000;
                    }
                }

                return result;
            }
        }
    }

    /**
     * Same as dilateOutlineD.
     */
    int[] dilateOutlineC(int[] pixels, int color) {
        int[] result = new int[1152];
        int index = 0;

        for (int y = 0; y < 32; ++y) {
            for (int x = 0; x < 36; ++x) {
                int pixel = pixels[index];
                if (pixel == 0) {
                    if (x > 0 && 0 != pixels[index - 1]) {
                        pixel = color;
                    } else if (y > 0 && pixels[index - 36] != 0) {
                        pixel = color;
                    } else if (x < 35 && pixels[index + 1] != 0) {
                        pixel = color;
                    } else if (y < 31 && pixels[index + 36] != 0) {
                        pixel = color;
                    }
                }

                result[index++] = pixel;
            }
        }

        return result;
    }

    /**
     * Same lookup as getParamStringB.
     */
    public String getParamStringC(int i, String s) {
        if (tables == null)
            return s;
        UiHelpers node = (UiHelpers) tables.get(i);
        if (node == null)
            return s;
        return (String) node.payload;
    }

    /**
     * Same single-ring outline as smoothOutline, without the wrapper.
     */
    int[] dilateOutlineA(int[] pixels, int color) {
        int[] result = new int[1152];
        int index = 0;
        for (int y = 0; y < 32; ++y) {
            for (int x = 0; x < 36; ++x) {
                int pixel = pixels[index];
                if (pixel == 0) {
                    if (x > 0 && pixels[index - 1] != 0) {
                        pixel = color;
                    } else if (y > 0 && pixels[index - 36] != 0) {
                        pixel = color;
                    } else if (x < 35 && pixels[index + 1] != 0) {
                        pixel = color;
                    } else if (y < 31 && pixels[index + 36] != 0) {
                        pixel = color;
                    }
                }
                result[index++] = pixel;
            }
        }
        return result;
    }

    /**
     * Same as getParamIntOrDefault.
     */
    public int getParamIntC(int i) {
        if (paramIds == null)
            return -1;
        return paramIds[i];
    }

    /**
     * Same as dilateOutlineA.
     */
    int[] dilateOutlineB(int[] pixels, int color) {
        int[] result = new int[1152];
        int index = 0;
        for (int y = 0; y < 32; ++y) {
            for (int x = 0; x < 36; ++x) {
                int pixel = pixels[index];
                if (pixel == 0) {
                    if (x > 0 && pixels[index - 1] != 0) {
                        pixel = color;
                    } else if (y > 0 && pixels[index - 36] != 0) {
                        pixel = color;
                    } else if (x < 35 && pixels[index + 1] != 0) {
                        pixel = color;
                    } else if (y < 31 && pixels[index + 36] != 0) {
                        pixel = color;
                    }
                }
                result[index++] = pixel;
            }
        }
        return result;
    }

    /**
     * Adds a one-pixel shadow in place. Each zero pixel whose diagonal up-left neighbour is
     * non-zero takes color. Row 0 and column 0 never change, since they have no such neighbour.
     * Scanning runs from the bottom-right corner up and to the left, so a pixel coloured here is
     * never read later as a source. Each shape therefore casts one pixel of shadow, not a streak.
     * Example: a lone pixel at row 5, column 10 colours row 6, column 11 only.
     */
    void outlineFill(int[] pixels, int color, int guard) {
        try {
            for (int row = 31; row > 0; row--) {
                if (guard != -1224043635) {
                    return;
                }
                // rowStart is the index of the row's first pixel; each row holds 36 entries.
                int rowStart = row * 36;
                for (int column = 35; column > 0; column--) {
                    if (pixels[column + rowStart] == 0) {
                        if (guard != -1224043635) {
                            throw new IllegalStateException();
                        }
                        // shadow from the pixel diagonally up and to the left
                        if (0 != pixels[rowStart + column - 1 - 36]) {
                            pixels[column + rowStart] = color;
                        }
                    }
                }
            }
            return;
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, new StringBuilder().append("ug.n(").append(')').toString());
        }
    }

    /**
     * Same decode loop as decodeAll, without the wrapper.
     */
    void decodeLoopB(PacketBuffer buffer) {
        for (; ; ) {
            int opcode = buffer.readUnsignedByte(-488815638);
            if (0 == opcode) {
                return;
            }
            decodeOpcode(buffer, opcode, 1479285907);
        }
    }

    /**
     * Same decode loop as decodeAll, without the wrapper.
     */
    void decodeLoop(PacketBuffer buffer) {
        for (; ; ) {
            int opcode = buffer.readUnsignedByte(-1787855513);
            if (0 == opcode) {
                return;
            }
            decodeOpcode(buffer, opcode, 1269950481);
        }
    }

    /**
     * Same lookup as getParamStringB.
     */
    public String getParamStringD(int i, String s) {
        if (tables == null)
            return s;
        UiHelpers node = (UiHelpers) tables.get(i);
        if (node == null)
            return s;
        return (String) node.payload;
    }

    /**
     * Same threshold search as getOverride, without the wrapper. The last matching slot wins, and
     * amounts of 1 or less return this.
     */
    public ObjectDefinition8 getOverrideBySize(int amount) {
        if (paramKeys != null && amount > 1) {
            int countId = -1;
            for (int index = 0; index < 10; ++index) {
                if (amount >= paramValues[index] && paramValues[index] != 0) {
                    countId = paramKeys[index];
                }
            }
            if (countId != -1) {
                return cache.getDefinition(countId, 532362146);
            }
        }
        return this;
    }

    /**
     * Same as getParamIntOrDefault, with exceptions wrapped.
     */
    public int getParamIntSafe(int key, int validate) {
        try {
            if (paramIds == null)
                return -1;
            return paramIds[key];
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, new StringBuilder().append("ug.j(").append(')').toString());
        }
    }
}
