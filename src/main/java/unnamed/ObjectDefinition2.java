/*
 * Holds one definition decoded from an opcode stream and answers lookups against it. The read
 * loops take one unsigned-byte opcode at a time and pass it to readOpcode, or to the matching
 * readFields or readFieldsLegacy, until a 0 byte arrives. Along the way they fill model ids,
 * labels, five action strings, coordinate pairs, two keyed range conditions and an integer/string
 * parameter table. Most int fields are stored as the read value times one constant and read back
 * as a product with another, so any code touching them must use the same pair. Afterwards the
 * bounds methods fold boundsPairs into minX/maxX/minY/maxY, the matchesRegion methods test the two
 * ranges through an IntTransform, and the model getters load sprites from the shared context and
 * cache them.
 */
package unnamed;

public class ObjectDefinition2 {

    /**
     * Key from opcode 9, in stored form. When its read form (times 853565889) is not -1, the
     * matchesRegion methods pass it to combineValues and ignore primaryFallbackKey.
     */
    int primaryKey;
    /**
     * Starts true. Only an opcode 7 whose flag byte has bit 0 clear turns it off, and nothing here
     * turns it back on.
     */
    public boolean solid;
    /**
     * Model id from opcode 1, loaded by the model getters when their alternate argument is false.
     */
    public int primaryId;
    /**
     * Model id from opcode 2, loaded when the alternate argument is true.
     */
    public int alternateId;
    public int mapIcon;
    int secondaryMin;
    /**
     * Five slots filled by opcodes 10 to 14 at index opcode minus 10. A slot with no opcode stays
     * null.
     */
    public String[] actions;
    /**
     * Id from opcode 18. The getters with no alternate flag load this id and build its cache key
     * with bit 17 set.
     */
    int mainIndex;
    /**
     * Interleaved x,y signed shorts from opcode 15, so its length is always even. It stays null
     * until that opcode appears, and while it is null the bounds methods do nothing.
     */
    public int[] boundsPairs;
    int secondaryMax;
    public String displayName;
    public int[] textureIds;
    int primaryMin;
    public int offsetX;
    public int offsetY;
    public int offsetZ;
    /**
     * Starts false. It is set by bit 1 of the opcode 7 flag byte and never cleared here.
     */
    public boolean clipped;
    int secondaryKey;
    public int sizeOffset;
    public int scaleX;
    public int maxY;
    public int height;
    int primaryMax;
    /**
     * One signed byte per coordinate pair of opcode 15, so its length is half that of boundsPairs.
     */
    public byte[] faceTypes;
    int secondaryFallbackKey;
    public int priority;
    /**
     * Consulted only when primaryKey reads as -1. Its value goes through mixValue rather than
     * combineValues.
     */
    int primaryFallbackKey;
    public int ambientLight;
    public int ambientFactor;
    /**
     * Supplies secondaryTable and indexStore to every model getter. The constructor does not
     * assign it, so it must be set before any getter runs.
     */
    DualResourceCache context;
    /**
     * minX, maxX, minY and maxY are only ever widened, by the bounds methods from boundsPairs.
     * Reading a new opcode 15 does not reset them.
     */
    public int minX;
    public int minY;
    public int maxX;
    /**
     * Starts true. Opcode 8 sets it from whether its byte equals 1, so any other byte, such as 0
     * or 2, makes it false.
     */
    public boolean interactable;
    public String label;
    /**
     * Starts true. Opcode 16 clears it without reading any bytes.
     */
    public boolean hasCollision;
    /**
     * Built only by opcode 249. Each key maps to an ClientHelpers for an integer value or to a UiHelpers
     * node whose payload is the string.
     */
    HashTable params;
    /**
     * Read by opcode 15 between the coordinate pairs and the texture list.
     */
    public int lightColor;
    public int shiftX;
    public int shiftY;
    public static final int MODE_NONE = 0;
    public static final int MODE_FIRST = 1;
    public static final int MODE_SECOND = 2;

    /**
     * Returns defaultValue when there is no table or no entry under key. The entry must be an integer one;
     * a string entry under the same key fails the cast with a ClassCastException.
     */
    public int getIntParam(int key, int defaultValue) {
        // The table is created by the first opcode 249, so a definition without that opcode has no
        // params at all.
        if (null == this.params) {
            return defaultValue;
        }
        ClientHelpers intNode = (ClientHelpers) this.params.get(key);
        if (intNode == null) {
            return defaultValue;
        }
        // Scales the node's seed by a fixed constant. getIntOrDefault and getIntParamChecked use
        // the same product, so all three return the same value for a key.
        return intNode.seed * (-1453912619);
    }

    /**
     * Reads opcodes until a 0 byte and applies each one through readOpcode. The 0 is consumed and
     * nothing after it is read. A RuntimeException from any read is rethrown through
     * ErrorWrapper.wrap with a fixed tag.
     */
    void readOpcodes(PacketBuffer packetBuffer, byte guard) {
        while (true) {
            try {
                int opcode = packetBuffer.readUnsignedByte(-2031293595);
                if (0 == opcode) {
                    if (guard == 1) {
                        throw new IllegalStateException();
                    } else {
                        return;
                    }
                }
                // Opcode 0 never gets here, because the check above returns first.
                readOpcode(packetBuffer, opcode, -1198767381);
            } catch (RuntimeException e) {
                throw ErrorWrapper.wrap(e, "op.v(" + ')');
            }
        }
    }

    /**
     * The same loop as readOpcodes, without the exception wrapping. The stream must contain a 0
     * terminator, because the loop has no other normal exit.
     */
    void readUntilEnd(PacketBuffer packetBuffer) {
        while (true) {
            int opcode = packetBuffer.readUnsignedByte(-746152588);
            if (0 == opcode) {
                return;
            }
            readOpcode(packetBuffer, opcode, -1406253673);
        }
    }

    // Reads the field belonging to one opcode of the definition stream.
    void readOpcode(PacketBuffer packetBuffer, int opcode, int guard) {
        try {
            // Handles opcodes 1 to 24 and 249. Any other value falls through every branch and
            // reads no bytes, so the data that follows would be taken as the next opcode.
            if (1 == opcode) {
                // The read value is stored multiplied by a constant, and readers multiply by a
                // different constant to recover it. Other fields use the same pattern.
                this.primaryId = packetBuffer.readBigSmartOrMinusOneChecked(-417023209) * 1822120879;
            } else if (opcode == 2) {
                if (guard >= 41215029) {
                    return;
                }
                this.alternateId = packetBuffer.readBigSmartOrMinusOneChecked(453043488) * 974161931;
            } else if (opcode == 3) {
                if (guard >= 41215029) {
                    throw new IllegalStateException();
                }
                this.label = packetBuffer.readStringTerminated((short) 32764);
            } else if (4 == opcode) {
                this.offsetX = packetBuffer.readMedium(265202720) * 563720137;
            } else if (opcode == 5) {
                if (guard >= 41215029) {
                    while (true) {
                    }
                }
                this.scaleX = packetBuffer.readMedium(265202720) * 949547573;
            } else if (6 == opcode) {
                this.height = packetBuffer.readUnsignedByte(-1799931423) * -2073586421;
            } else if (7 == opcode) {
                if (guard >= 41215029) {
                    return;
                }
                // In the flag byte, bit 0 clear makes solid false and bit 1 set makes clipped
                // true. For example, 2 gives solid false and clipped true, 3 changes only clipped,
                // and 1 leaves both at their defaults.
                int flags = packetBuffer.readUnsignedByte(-2101184371);
                if ((flags & 1) == 0) {
                    this.solid = false;
                }
                if ((flags & 2) == 2) {
                    if (guard >= 41215029) {
                        throw new IllegalStateException();
                    }
                    this.clipped = true;
                }
            } else if (opcode == 8) {
                if (guard >= 41215029) {
                    while (true) {
                    }
                }
                this.interactable = packetBuffer.readUnsignedByte(789479388) == 1;
            } else if (9 == opcode) {
                // Opcode 9 reads two unsigned shorts and then two big-endian ints: the fallback
                // key, the key, and the inclusive min and max checked by matchesRegion.
                this.primaryFallbackKey = packetBuffer.readUnsignedShort(1555570967) * (-1977830603);
                // A raw 65535 is replaced by the stored constant that the constructor assigns. It
                // therefore tests the same as a definition that never had this opcode.
                if ((-967031011) * this.primaryFallbackKey == 65535) {
                    if (guard >= 41215029) {
                        throw new IllegalStateException();
                    }
                    this.primaryFallbackKey = 1977830603;
                }
                this.primaryKey = packetBuffer.readUnsignedShort(1489403785) * 739683905;
                if (65535 == 853565889 * this.primaryKey) {
                    if (guard >= 41215029) {
                        return;
                    }
                    this.primaryKey = -739683905;
                }
                this.primaryMin = packetBuffer.readIntBE(-1755677466) * 105411279;
                this.primaryMax = packetBuffer.readIntBE(-700207989) * 488541375;
            } else {
                // Opcodes 10 to 14 fill actions[opcode - 10]; for example, 12 writes actions[2].
                // An opcode of 15 or more skips this block and falls through to the checks below.
                if (opcode >= 10) {
                    if (guard >= 41215029) {
                        throw new IllegalStateException();
                    } else if (opcode <= 14) {
                        if (guard >= 41215029) {
                            while (true) {
                            }
                        }
                        // The constructor makes actions five slots long, which covers indices 0 to
                        // 4 exactly.
                        this.actions[opcode - 10] = packetBuffer.readStringTerminated((short) 15171);
                        return;
                    }
                }
                if (opcode == 15) {
                    if (guard >= 41215029) {
                        while (true) {
                        }
                    }
                    // Opcode 15 layout: a count byte, count pairs of signed shorts, one int for
                    // lightColor, a texture count byte followed by that many ints, then count
                    // signed bytes. With count 3 that is 6 shorts, the int, the textures, and 3
                    // bytes.
                    int count = packetBuffer.readUnsignedByte(-1443679350);
                    // Replaces any earlier boundsPairs. A count of 0 gives an empty array, which
                    // the bounds methods skip.
                    this.boundsPairs = new int[count * 2];
                    for (int j = 0; j < 2 * count; j++) {
                        this.boundsPairs[j] = packetBuffer.readSignedShort((byte) -56);
                    }
                    this.lightColor = packetBuffer.readIntBE(1311035460) * 723491235;
                    this.textureIds = new int[packetBuffer.readUnsignedByte(987506423)];
                    for (int j = 0; j < this.textureIds.length; j++) {
                        if (guard >= 41215029) {
                            while (true) {
                            }
                        }
                        // Texture ids are kept as read, with no constant applied.
                        this.textureIds[j] = packetBuffer.readIntBE(-1946070146);
                    }
                    this.faceTypes = new byte[count];
                    for (int j = 0; j < count; j++) {
                        if (guard >= 41215029) {
                            throw new IllegalStateException();
                        }
                        this.faceTypes[j] = packetBuffer.readSignedByte((byte) -12);
                    }
                } else if (16 == opcode) {
                    if (guard >= 41215029) {
                        while (true) {
                        }
                    }
                    // Reads no bytes.
                    this.hasCollision = false;
                } else if (17 == opcode) {
                    if (guard >= 41215029) {
                        while (true) {
                        }
                    }
                    this.displayName = packetBuffer.readStringTerminated((short) 24016);
                } else if (opcode == 18) {
                    this.mainIndex = packetBuffer.readBigSmartOrMinusOneChecked(1409471841) * 1275151037;
                } else if (opcode == 19) {
                    if (guard >= 41215029) {
                        return;
                    }
                    this.ambientFactor = packetBuffer.readUnsignedShort(-1508145236) * (-1509186777);
                } else if (opcode == 20) {
                    if (guard >= 41215029) {
                        throw new IllegalStateException();
                    }
                    // Opcode 20 mirrors opcode 9 for the secondary fallback key, key and range,
                    // including the 65535 replacement.
                    this.secondaryFallbackKey = packetBuffer.readUnsignedShort(1890957964) * (-57243213);
                    if ((-532984453) * this.secondaryFallbackKey == 65535) {
                        if (guard >= 41215029) {
                            return;
                        }
                        this.secondaryFallbackKey = 57243213;
                    }
                    this.secondaryKey = packetBuffer.readUnsignedShort(795879017) * 1171323501;
                    if (451026789 * this.secondaryKey == 65535) {
                        if (guard >= 41215029) {
                            return;
                        }
                        this.secondaryKey = -1171323501;
                    }
                    this.secondaryMin = packetBuffer.readIntBE(283856185) * 1416105329;
                    this.secondaryMax = packetBuffer.readIntBE(859495160) * 458706721;
                } else if (21 == opcode) {
                    this.mapIcon = packetBuffer.readIntBE(-1384121332) * (-685036701);
                } else if (opcode == 22) {
                    if (guard >= 41215029) {
                        while (true) {
                        }
                    }
                    this.ambientLight = packetBuffer.readIntBE(-411674799) * 1523442457;
                } else if (23 == opcode) {
                    if (guard >= 41215029) {
                        return;
                    }
                    // Reads three unsigned bytes in fixed order: sizeOffset, offsetY, offsetZ.
                    this.sizeOffset = packetBuffer.readUnsignedByte(404383144) * 1289569699;
                    this.offsetY = packetBuffer.readUnsignedByte(1303672443) * (-806687451);
                    this.offsetZ = packetBuffer.readUnsignedByte(-1303895729) * 2046736047;
                } else if (24 == opcode) {
                    // Both shifts are signed shorts, so negative values are kept.
                    this.shiftX = packetBuffer.readSignedShort((byte) -71) * (-1588648441);
                    this.shiftY = packetBuffer.readSignedShort((byte) -121) * 1226663051;
                } else if (249 == opcode) {
                    if (guard >= 41215029) {
                        throw new IllegalStateException();
                    }
                    // Entries from several 249 opcodes collect in one table. Only the first opcode
                    // sizes the table, from its own count.
                    int paramCount = packetBuffer.readUnsignedByte(-2008229974);
                    if (this.params == null) {
                        if (guard >= 41215029) {
                            while (true) {
                            }
                        }
                        this.params = new HashTable(HashUtil.nextPowerOfTwo(paramCount, -705620809));
                    }
                    for (int j = 0; j < paramCount; j++) {
                        if (guard >= 41215029) {
                            while (true) {
                            }
                        }
                        // Each entry is a type byte (1 means string, any other value means int),
                        // then a key from readMedium, then the value.
                        boolean isString = packetBuffer.readUnsignedByte(-1965612542) == 1;
                        int key = packetBuffer.readMedium(265202720);
                        LinkedNode value;
                        if (isString) {
                            if (guard >= 41215029) {
                                while (true) {
                                }
                            }
                            value = new UiHelpers(packetBuffer.readStringTerminated((short) 32099));
                        } else {
                            value = new ClientHelpers(packetBuffer.readIntBE(409645693));
                        }
                        // Integer values become ClientHelpers and strings become UiHelpers, which
                        // is why each typed getter casts to one or the other.
                        this.params.put(value, key);
                    }
                }
            }
        } catch (RuntimeException e) {
            // Any failure while decoding one opcode carries a fixed tag through ErrorWrapper.wrap.
            throw ErrorWrapper.wrap(e, "op.t(" + ')');
        }
    }

    /**
     * Same contract as getIntParam: defaultValue is returned when there is no table or no entry, and a
     * string entry under key fails the cast.
     */
    public int getIntOrDefault(int key, int defaultValue) {
        if (null == this.params) {
            return defaultValue;
        }
        ClientHelpers intNode = (ClientHelpers) this.params.get(key);
        if (intNode == null) {
            return defaultValue;
        }
        return intNode.seed * (-1453912619);
    }

    /**
     * Returns the sprite for primaryId, or for alternateId when alternate is true, under one
     * graphics context. A null result means either the index file was not ready or the load gave
     * no request. Neither case is cached, so a later call tries again. Runtime exceptions are
     * rethrown through ErrorWrapper.wrap.
     */
    public Sprite getModelCached(Graphics graphics, boolean alternate, byte guard) {
        Sprite slot;
        try {
            int modelId = alternate ? (-2111061085) * this.alternateId : (-1117725873) * this.primaryId;
            // The graphics id goes into bits 29 and up. For modelId 1000 and a graphics id that
            // reads as 1, the key is 536870912 + 1000 = 536871912.
            int cacheKey = modelId | (((-1847089105) * graphics.id) << 29);
            Sprite cacheSlot = (Sprite) this.context.secondaryTable.getAndTouch(cacheKey);
            if (cacheSlot != null) {
                return cacheSlot;
            }
            // Checking readiness first means a file that is not there yet yields null instead of a
            // load attempt.
            if (!this.context.indexStore.isFileReady(modelId, -2002039107)) {
                if (guard >= 7) {
                    throw new IllegalStateException();
                }
                return null;
            }
            ModelRequest request = SpriteLoader.loadSingleSpriteFrom(this.context.indexStore, modelId, 0);
            if (null != request) {
                if (guard >= 7) {
                    throw new IllegalStateException();
                }
                slot = graphics.createSprite(request, true);
                // Only a newly built sprite is cached, under the same key that was looked up.
                this.context.secondaryTable.put(slot, cacheKey);
            } else {
                // cacheSlot is null at this point, so a null request makes the method return null.
                slot = cacheSlot;
            }
            return slot;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "op.h(" + ')');
        }
    }

    /**
     * Like getModelCached but for mainIndex, with 131072 (bit 17) OR'd into the key. A mainIndex
     * of 5 with a graphics id reading 0 gives key 131077, not 5. The key matches the one built by
     * getModelWithFlags and getModelWithFlagsAlt, so all three share cache entries.
     */
    public Sprite getModelByIndex(Graphics graphics, int guard) {
        try {
            Sprite cacheSlot = (Sprite) this.context.secondaryTable.getAndTouch((((-1981069163) * this.mainIndex) | 131072) | (((-1847089105) * graphics.id) << 29));
            if (cacheSlot != null) {
                return cacheSlot;
            }
            // The readiness result is discarded, and the load below runs either way.
            this.context.indexStore.isFileReady((-1981069163) * this.mainIndex, -500967534);
            ModelRequest request = SpriteLoader.loadSingleSpriteFrom(this.context.indexStore, (-1981069163) * this.mainIndex, 0);
            if (request != null) {
                if (guard != -1476538264) {
                    while (true) {
                    }
                }
                cacheSlot = graphics.createSprite(request, true);
                this.context.secondaryTable.put(cacheSlot, (((-1981069163) * this.mainIndex) | 131072) | (((-1847089105) * graphics.id) << 29));
            }
            // Null when the load gives no request; nothing is cached in that case.
            return cacheSlot;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "op.a(" + ')');
        }
    }

    /**
     * Does the same lookup as getIntParam and returns defaultValue when the table or the entry is
     * missing. Runtime exceptions, including a failed cast on a string entry, are rethrown through
     * ErrorWrapper.wrap.
     */
    public int getIntParamChecked(int key, int defaultValue, short dummy) {
        try {
            if (null == this.params) {
                return defaultValue;
            }
            ClientHelpers intNode = (ClientHelpers) this.params.get(key);
            if (intNode == null) {
                return defaultValue;
            }
            return intNode.seed * (-1453912619);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "op.l(" + ')');
        }
    }

    /**
     * Returns defaultValue when there is no table or no entry under key. The entry must be a UiHelpers
     * node; an integer entry under the key fails the cast. Runtime exceptions are rethrown through
     * ErrorWrapper.
     */
    public String getStringParamChecked(int key, String defaultValue, int guard) {
        try {
            if (this.params == null) {
                if (guard == 1668842419) {
                    throw new IllegalStateException();
                }
                return defaultValue;
            }
            UiHelpers uiHelpers = (UiHelpers) this.params.get(key);
            if (null == uiHelpers) {
                if (guard == 1668842419) {
                    while (true) {
                    }
                }
                return defaultValue;
            }
            return (String) uiHelpers.payload;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "op.z(" + ')');
        }
    }

    /**
     * Decodes opcodes through readOpcode until a 0 byte, with the same loop as readUntilEnd and
     * readUntilTerminator.
     */
    void readUntilZero(PacketBuffer packetBuffer) {
        while (true) {
            int opcode = packetBuffer.readUnsignedByte(703945805);
            if (0 == opcode) {
                return;
            }
            readOpcode(packetBuffer, opcode, -1282332437);
        }
    }

    /**
     * Follows the same steps as getModelCached without the exception wrapping: return the cached
     * sprite if present, else null if the file is not ready, else load, build, cache and return
     * it.
     */
    public Sprite getModelSimple(Graphics graphics, boolean alternate) {
        int modelId = alternate ? (-2111061085) * this.alternateId : (-1117725873) * this.primaryId;
        int cacheKey = modelId | (((-1847089105) * graphics.id) << 29);
        Sprite cacheSlot = (Sprite) this.context.secondaryTable.getAndTouch(cacheKey);
        if (cacheSlot != null) {
            return cacheSlot;
        }
        if (!this.context.indexStore.isFileReady(modelId, -253221268)) {
            return null;
        }
        ModelRequest request = SpriteLoader.loadSingleSpriteFrom(this.context.indexStore, modelId, 0);
        // Starts as the null cache miss, so a null request returns null.
        Sprite result = cacheSlot;
        if (null != request) {
            result = graphics.createSprite(request, true);
            this.context.secondaryTable.put(result, cacheKey);
        }
        return result;
    }

    /**
     * Widens minX/maxX from the x entries and minY/maxY from the y entries of boundsPairs, and
     * changes nothing when boundsPairs is null. The x tests form an if/else, so an x that lowers
     * minX is not also checked against maxX; the same holds for y. Runtime exceptions are rethrown
     * through ErrorWrapper.wrap.
     */
    void computeBounds(int guard) {
        try {
            if (null != this.boundsPairs) {
                if (guard >= -1482174125) {
                    throw new IllegalStateException();
                }
                int index = 0;
                // Steps by two, reading index and index+1. Opcode 15 always makes the length even,
                // so index+1 stays in range.
                while (index < this.boundsPairs.length) {
                    if (guard >= -1482174125) {
                        throw new IllegalStateException();
                    } else if (this.boundsPairs[index] < (-1285788757) * this.minX) {
                        if (guard >= -1482174125) {
                            return;
                        }
                        this.minX = 1331377923 * this.boundsPairs[index];
                    } else if (this.boundsPairs[index] > 1662217133 * this.maxX) {
                        if (guard >= -1482174125) {
                            while (true) {
                            }
                        }
                        this.maxX = -1574621147 * this.boundsPairs[index];
                    }
                    if (this.boundsPairs[index + 1] < (-669974501) * this.minY) {
                        if (guard >= -1482174125) {
                            throw new IllegalStateException();
                        }
                        this.minY = (-1672291821) * this.boundsPairs[index + 1];
                    } else if (this.boundsPairs[index + 1] > this.maxY * 1473839647) {
                        if (guard >= -1482174125) {
                            return;
                        }
                        this.maxY = 1379531231 * this.boundsPairs[1 + index];
                    }
                    index += 2;
                }
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "op.f(" + ')');
        }
    }

    /**
     * Decodes one opcode with the same byte layout and field effects as readOpcode, but without
     * the exception wrapping. Unknown opcodes, including 0, read nothing.
     */
    void readFields(PacketBuffer packetBuffer, int opcode) {
        if (1 == opcode) {
            this.primaryId = packetBuffer.readBigSmartOrMinusOneChecked(-50900690) * 1822120879;
        } else if (opcode == 2) {
            this.alternateId = packetBuffer.readBigSmartOrMinusOneChecked(1920619427) * 974161931;
        } else if (opcode == 3) {
            this.label = packetBuffer.readStringTerminated((short) 8867);
        } else if (4 == opcode) {
            this.offsetX = packetBuffer.readMedium(265202720) * 563720137;
        } else if (opcode == 5) {
            this.scaleX = packetBuffer.readMedium(265202720) * 949547573;
        } else if (6 == opcode) {
            this.height = packetBuffer.readUnsignedByte(-460974691) * (-2073586421);
        } else if (7 == opcode) {
            int flags = packetBuffer.readUnsignedByte(1620117544);
            if ((flags & 1) == 0) {
                this.solid = false;
            }
            if ((flags & 2) == 2) {
                this.clipped = true;
            }
        } else if (opcode == 8) {
            this.interactable = packetBuffer.readUnsignedByte(-1577960508) == 1;
        } else if (9 == opcode) {
            this.primaryFallbackKey = packetBuffer.readUnsignedShort(-1321864977) * (-1977830603);
            if ((-967031011) * this.primaryFallbackKey == 65535) {
                this.primaryFallbackKey = 1977830603;
            }
            this.primaryKey = packetBuffer.readUnsignedShort(-545521941) * 739683905;
            if (65535 == 853565889 * this.primaryKey) {
                this.primaryKey = -739683905;
            }
            this.primaryMin = packetBuffer.readIntBE(-1313732825) * 105411279;
            this.primaryMax = packetBuffer.readIntBE(-1140633956) * 488541375;
        } else if (opcode >= 10 && opcode <= 14) {
            this.actions[opcode - 10] = packetBuffer.readStringTerminated((short) 12694);
        } else if (opcode == 15) {
            int count = packetBuffer.readUnsignedByte(-600729933);
            this.boundsPairs = new int[count * 2];
            for (int j = 0; j < 2 * count; j++) {
                this.boundsPairs[j] = packetBuffer.readSignedShort((byte) -48);
            }
            this.lightColor = packetBuffer.readIntBE(1316131503) * 723491235;
            this.textureIds = new int[packetBuffer.readUnsignedByte(136508561)];
            for (int j = 0; j < this.textureIds.length; j++) {
                this.textureIds[j] = packetBuffer.readIntBE(1086508692);
            }
            this.faceTypes = new byte[count];
            for (int j = 0; j < count; j++) {
                this.faceTypes[j] = packetBuffer.readSignedByte((byte) -109);
            }
        } else if (16 == opcode) {
            this.hasCollision = false;
        } else if (17 == opcode) {
            this.displayName = packetBuffer.readStringTerminated((short) 12036);
        } else if (opcode == 18) {
            this.mainIndex = packetBuffer.readBigSmartOrMinusOneChecked(-2018198337) * 1275151037;
        } else if (opcode == 19) {
            this.ambientFactor = packetBuffer.readUnsignedShort(2032394017) * (-1509186777);
        } else if (opcode == 20) {
            this.secondaryFallbackKey = packetBuffer.readUnsignedShort(1252697844) * (-57243213);
            if ((-532984453) * this.secondaryFallbackKey == 65535) {
                this.secondaryFallbackKey = 57243213;
            }
            this.secondaryKey = packetBuffer.readUnsignedShort(997171295) * 1171323501;
            if (451026789 * this.secondaryKey == 65535) {
                this.secondaryKey = -1171323501;
            }
            this.secondaryMin = packetBuffer.readIntBE(-1342967809) * 1416105329;
            this.secondaryMax = packetBuffer.readIntBE(-1170467457) * 458706721;
        } else if (21 == opcode) {
            this.mapIcon = packetBuffer.readIntBE(904019045) * (-685036701);
        } else if (opcode == 22) {
            this.ambientLight = packetBuffer.readIntBE(2020224305) * 1523442457;
        } else if (23 == opcode) {
            this.sizeOffset = packetBuffer.readUnsignedByte(-780328073) * 1289569699;
            this.offsetY = packetBuffer.readUnsignedByte(-1826910949) * (-806687451);
            this.offsetZ = packetBuffer.readUnsignedByte(-948484005) * 2046736047;
        } else if (24 == opcode) {
            this.shiftX = packetBuffer.readSignedShort((byte) -56) * (-1588648441);
            this.shiftY = packetBuffer.readSignedShort((byte) -45) * 1226663051;
        } else if (249 == opcode) {
            // A second opcode 249 adds to the existing table instead of replacing it.
            int paramCount = packetBuffer.readUnsignedByte(1332687103);
            if (this.params == null) {
                this.params = new HashTable(HashUtil.nextPowerOfTwo(paramCount, -1353990402));
            }
            for (int j = 0; j < paramCount; j++) {
                boolean isString = packetBuffer.readUnsignedByte(1396108337) == 1;
                int key = packetBuffer.readMedium(265202720);
                LinkedNode value;
                if (isString) {
                    value = new UiHelpers(packetBuffer.readStringTerminated((short) 10077));
                } else {
                    value = new ClientHelpers(packetBuffer.readIntBE(-2096833867));
                }
                this.params.put(value, key);
            }
        }
    }

    /**
     * Matches readFields in layout and effect for every opcode. Unknown opcodes leave the buffer
     * untouched here as well.
     */
    void readFieldsLegacy(PacketBuffer packetBuffer, int opcode) {
        if (1 == opcode) {
            this.primaryId = packetBuffer.readBigSmartOrMinusOneChecked(-1393546170) * 1822120879;
        } else if (opcode == 2) {
            this.alternateId = packetBuffer.readBigSmartOrMinusOneChecked(238581757) * 974161931;
        } else if (opcode == 3) {
            this.label = packetBuffer.readStringTerminated((short) 5929);
        } else if (4 == opcode) {
            this.offsetX = packetBuffer.readMedium(265202720) * 563720137;
        } else if (opcode == 5) {
            this.scaleX = packetBuffer.readMedium(265202720) * 949547573;
        } else if (6 == opcode) {
            this.height = packetBuffer.readUnsignedByte(2080158054) * (-2073586421);
        } else if (7 == opcode) {
            int flags = packetBuffer.readUnsignedByte(-1447983039);
            if ((flags & 1) == 0) {
                this.solid = false;
            }
            if ((flags & 2) == 2) {
                this.clipped = true;
            }
        } else if (opcode == 8) {
            this.interactable = packetBuffer.readUnsignedByte(-1660572386) == 1;
        } else if (9 == opcode) {
            this.primaryFallbackKey = packetBuffer.readUnsignedShort(-2056404477) * (-1977830603);
            if ((-967031011) * this.primaryFallbackKey == 65535) {
                this.primaryFallbackKey = 1977830603;
            }
            this.primaryKey = packetBuffer.readUnsignedShort(1668164300) * 739683905;
            if (65535 == 853565889 * this.primaryKey) {
                this.primaryKey = -739683905;
            }
            this.primaryMin = packetBuffer.readIntBE(-133245682) * 105411279;
            this.primaryMax = packetBuffer.readIntBE(-1818548588) * 488541375;
        } else if (opcode >= 10 && opcode <= 14) {
            this.actions[opcode - 10] = packetBuffer.readStringTerminated((short) 17448);
        } else if (opcode == 15) {
            int count = packetBuffer.readUnsignedByte(-1580517665);
            this.boundsPairs = new int[count * 2];
            for (int j = 0; j < 2 * count; j++) {
                this.boundsPairs[j] = packetBuffer.readSignedShort((byte) -124);
            }
            this.lightColor = packetBuffer.readIntBE(733556183) * 723491235;
            this.textureIds = new int[packetBuffer.readUnsignedByte(-1420416606)];
            for (int j = 0; j < this.textureIds.length; j++) {
                this.textureIds[j] = packetBuffer.readIntBE(-1580266287);
            }
            this.faceTypes = new byte[count];
            for (int j = 0; j < count; j++) {
                this.faceTypes[j] = packetBuffer.readSignedByte((byte) 32);
            }
        } else if (16 == opcode) {
            this.hasCollision = false;
        } else if (17 == opcode) {
            this.displayName = packetBuffer.readStringTerminated((short) 10992);
        } else if (opcode == 18) {
            this.mainIndex = packetBuffer.readBigSmartOrMinusOneChecked(-1927035405) * 1275151037;
        } else if (opcode == 19) {
            this.ambientFactor = packetBuffer.readUnsignedShort(-1098808353) * (-1509186777);
        } else if (opcode == 20) {
            this.secondaryFallbackKey = packetBuffer.readUnsignedShort(2114747510) * (-57243213);
            if ((-532984453) * this.secondaryFallbackKey == 65535) {
                this.secondaryFallbackKey = 57243213;
            }
            this.secondaryKey = packetBuffer.readUnsignedShort(1252838440) * 1171323501;
            if (451026789 * this.secondaryKey == 65535) {
                this.secondaryKey = -1171323501;
            }
            this.secondaryMin = packetBuffer.readIntBE(112808565) * 1416105329;
            this.secondaryMax = packetBuffer.readIntBE(899078314) * 458706721;
        } else if (21 == opcode) {
            this.mapIcon = packetBuffer.readIntBE(281193942) * (-685036701);
        } else if (opcode == 22) {
            this.ambientLight = packetBuffer.readIntBE(2007270952) * 1523442457;
        } else if (23 == opcode) {
            this.sizeOffset = packetBuffer.readUnsignedByte(1032788726) * 1289569699;
            this.offsetY = packetBuffer.readUnsignedByte(-1502433999) * (-806687451);
            this.offsetZ = packetBuffer.readUnsignedByte(1914482841) * 2046736047;
        } else if (24 == opcode) {
            this.shiftX = packetBuffer.readSignedShort((byte) 1) * (-1588648441);
            this.shiftY = packetBuffer.readSignedShort((byte) -27) * 1226663051;
        } else if (249 == opcode) {
            int paramCount = packetBuffer.readUnsignedByte(1343482331);
            if (this.params == null) {
                this.params = new HashTable(HashUtil.nextPowerOfTwo(paramCount, -1044410329));
            }
            for (int j = 0; j < paramCount; j++) {
                boolean isString = packetBuffer.readUnsignedByte(1208981144) == 1;
                int key = packetBuffer.readMedium(265202720);
                LinkedNode value;
                if (isString) {
                    value = new UiHelpers(packetBuffer.readStringTerminated((short) 2146));
                } else {
                    value = new ClientHelpers(packetBuffer.readIntBE(-515121745));
                }
                this.params.put(value, key);
            }
        }
    }

    /**
     * Performs the same widening pass as computeBounds, without the exception wrapping. With read
     * bounds minX 0, maxX 10, minY 0, maxY 10, the pair (12, -4) raises maxX to 12 and lowers minY
     * to -4.
     */
    void updateBounds() {
        if (null != this.boundsPairs) {
            int index = 0;
            while (index < this.boundsPairs.length) {
                if (this.boundsPairs[index] < (-1285788757) * this.minX) {
                    this.minX = 1331377923 * this.boundsPairs[index];
                } else if (this.boundsPairs[index] > 1662217133 * this.maxX) {
                    this.maxX = -1574621147 * this.boundsPairs[index];
                }
                if (this.boundsPairs[index + 1] < (-669974501) * this.minY) {
                    this.minY = (-1672291821) * this.boundsPairs[index + 1];
                } else if (this.boundsPairs[index + 1] > this.maxY * 1473839647) {
                    this.maxY = 1379531231 * this.boundsPairs[1 + index];
                }
                index += 2;
            }
        }
    }

    /**
     * Performs the same pass as updateBounds. It does not reset the bounds before scanning, so it
     * can only widen them.
     */
    void recomputeBounds() {
        if (null != this.boundsPairs) {
            int index = 0;
            while (index < this.boundsPairs.length) {
                if (this.boundsPairs[index] < (-1285788757) * this.minX) {
                    this.minX = 1331377923 * this.boundsPairs[index];
                } else if (this.boundsPairs[index] > 1662217133 * this.maxX) {
                    this.maxX = -1574621147 * this.boundsPairs[index];
                }
                if (this.boundsPairs[index + 1] < (-669974501) * this.minY) {
                    this.minY = (-1672291821) * this.boundsPairs[index + 1];
                } else if (this.boundsPairs[index + 1] > this.maxY * 1473839647) {
                    this.maxY = 1379531231 * this.boundsPairs[1 + index];
                }
                index += 2;
            }
        }
    }

    // Both looked-up values must lie within their configured ranges.
    public boolean matchesRegion(IntTransform intTransform) {
        // The primary value comes from combineValues on primaryKey when that key is set, and
        // otherwise from mixValue on primaryFallbackKey. With neither set, the whole test passes
        // without checking any range.
        int l;
        int l2;
        if (this.primaryKey * 853565889 != -1) {
            l = intTransform.combineValues(853565889 * this.primaryKey, -1600094367);
        } else if (-1 == (-967031011) * this.primaryFallbackKey) {
            return true;
        } else {
            l = intTransform.mixValue((-967031011) * this.primaryFallbackKey, (byte) -63);
        }
        int i = l;
        // The range is inclusive: with primaryMin 0 and primaryMax 10, values 0 and 10 pass and 11
        // fails. A failure returns false before the secondary key is touched.
        if (i >= this.primaryMin * (-901163985) && i <= this.primaryMax * 919790399) {
            // The secondary step mirrors the primary one. If both secondary keys are unset, the
            // result is true once the primary range has held.
            if (-1 != this.secondaryKey * 451026789) {
                l2 = intTransform.combineValues(451026789 * this.secondaryKey, -1875532774);
            } else if ((-532984453) * this.secondaryFallbackKey == -1) {
                return true;
            } else {
                l2 = intTransform.mixValue((-532984453) * this.secondaryFallbackKey, (byte) 0);
            }
            int i2 = l2;
            if (i2 >= this.secondaryMin * 1151406993 && i2 <= 1574499553 * this.secondaryMax) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Runs the same two-step test as matchesRegion. Each value comes from its key through
     * combineValues, or from its fallback through mixValue, and is bounded inclusively; an unset
     * pair ends the test with true.
     */
    public boolean matchesRegionAlt(IntTransform intTransform) {
        int l;
        int l2;
        if (this.primaryKey * 853565889 != -1) {
            l = intTransform.combineValues(853565889 * this.primaryKey, -1832649451);
        } else if (-1 == (-967031011) * this.primaryFallbackKey) {
            return true;
        } else {
            l = intTransform.mixValue((-967031011) * this.primaryFallbackKey, (byte) -66);
        }
        int i2 = l;
        if (i2 >= this.primaryMin * (-901163985) && i2 <= this.primaryMax * 919790399) {
            if (-1 != this.secondaryKey * 451026789) {
                l2 = intTransform.combineValues(451026789 * this.secondaryKey, -1965916057);
            } else if ((-532984453) * this.secondaryFallbackKey == -1) {
                return true;
            } else {
                l2 = intTransform.mixValue((-532984453) * this.secondaryFallbackKey, (byte) -117);
            }
            int i3 = l2;
            if (i3 >= this.secondaryMin * 1151406993 && i3 <= 1574499553 * this.secondaryMax) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Returns the cached sprite for mainIndex under the bit-17 key, and loads and caches it on a
     * miss. As in getModelByIndex, the readiness check does not stop the load.
     */
    public Sprite getModelWithFlags(Graphics graphics) {
        Sprite cacheSlot = (Sprite) this.context.secondaryTable.getAndTouch((((-1981069163) * this.mainIndex) | 131072) | (((-1847089105) * graphics.id) << 29));
        if (cacheSlot != null) {
            return cacheSlot;
        }
        this.context.indexStore.isFileReady((-1981069163) * this.mainIndex, -2011123385);
        ModelRequest request = SpriteLoader.loadSingleSpriteFrom(this.context.indexStore, (-1981069163) * this.mainIndex, 0);
        Sprite result = cacheSlot;
        if (request != null) {
            Sprite slot = graphics.createSprite(request, true);
            result = slot;
            this.context.secondaryTable.put(slot, (((-1981069163) * this.mainIndex) | 131072) | (((-1847089105) * graphics.id) << 29));
        }
        return result;
    }

    /**
     * Uses the same steps and key as getModelWithFlags, so both methods see the same cache entry
     * for a given mainIndex and graphics id.
     */
    public Sprite getModelWithFlagsAlt(Graphics graphics) {
        Sprite cacheSlot = (Sprite) this.context.secondaryTable.getAndTouch((((-1981069163) * this.mainIndex) | 131072) | (((-1847089105) * graphics.id) << 29));
        if (cacheSlot != null) {
            return cacheSlot;
        }
        this.context.indexStore.isFileReady((-1981069163) * this.mainIndex, -1462683887);
        ModelRequest request = SpriteLoader.loadSingleSpriteFrom(this.context.indexStore, (-1981069163) * this.mainIndex, 0);
        Sprite result = cacheSlot;
        if (request != null) {
            Sprite slot = graphics.createSprite(request, true);
            result = slot;
            this.context.secondaryTable.put(slot, (((-1981069163) * this.mainIndex) | 131072) | (((-1847089105) * graphics.id) << 29));
        }
        return result;
    }

    /**
     * Sets the defaults a definition has before any opcode: solid, interactable and hasCollision
     * on, clipped off, and five empty action slots. The four key fields get the same stored
     * constants that opcodes 9 and 20 write for a raw 65535. Runtime exceptions are rethrown
     * through ErrorWrapper.wrap.
     */
    ObjectDefinition2() {
        try {
            this.primaryId = -1822120879;
            this.alternateId = -974161931;
            this.scaleX = -949547573;
            // Zero times any multiplier is zero, so height also reads back as 0.
            this.height = 0;
            this.solid = true;
            this.clipped = false;
            this.interactable = true;
            this.actions = new String[5];
            this.mainIndex = -1275151037;
            this.primaryFallbackKey = 1977830603;
            this.primaryKey = -739683905;
            this.secondaryFallbackKey = 57243213;
            this.secondaryKey = -1171323501;
            this.minX = 816105725;
            this.minY = -475191827;
            // In 32-bit arithmetic, Integer.MIN_VALUE times any odd constant is still
            // Integer.MIN_VALUE. The read forms of maxX and maxY therefore start at the lowest
            // int.
            this.maxX = Integer.MIN_VALUE;
            this.maxY = Integer.MIN_VALUE;
            this.sizeOffset = -1289569699;
            this.offsetY = 806687451;
            this.offsetZ = -2046736047;
            this.hasCollision = true;
            this.ambientFactor = 1509186777;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "op.<init>(" + ')');
        }
    }

    /**
     * Runs the same test as matchesRegion, with runtime exceptions from the IntTransform calls
     * rethrown through ErrorWrapper.wrap.
     */
    public boolean matchesRegionChecked(IntTransform intTransform, int guard) {
        int l;
        int l2;
        try {
            if (this.primaryKey * 853565889 != -1) {
                l = intTransform.combineValues(853565889 * this.primaryKey, -1909703981);
            } else if (-1 == (-967031011) * this.primaryFallbackKey) {
                return true;
            } else {
                if (guard <= -734206047) {
                    while (true) {
                    }
                }
                l = intTransform.mixValue((-967031011) * this.primaryFallbackKey, (byte) -13);
            }
            int i3 = l;
            if (i3 >= this.primaryMin * (-901163985) && i3 <= this.primaryMax * 919790399) {
                if (-1 != this.secondaryKey * 451026789) {
                    if (guard <= -734206047) {
                        throw new IllegalStateException();
                    }
                    l2 = intTransform.combineValues(451026789 * this.secondaryKey, -2124721295);
                } else if ((-532984453) * this.secondaryFallbackKey == -1) {
                    return true;
                } else {
                    if (guard <= -734206047) {
                        while (true) {
                        }
                    }
                    l2 = intTransform.mixValue((-532984453) * this.secondaryFallbackKey, (byte) -55);
                }
                int i4 = l2;
                if (i4 >= this.secondaryMin * 1151406993) {
                    if (guard <= -734206047) {
                        throw new IllegalStateException();
                    } else if (i4 <= 1574499553 * this.secondaryMax) {
                        return true;
                    }
                }
                return false;
            }
            return false;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "op.c(" + ')');
        }
    }

    /**
     * Runs the same test again. The transform is called at most twice, and the secondary call
     * happens only after the primary value is in range.
     */
    public boolean matchesRegionSimple(IntTransform intTransform) {
        int l;
        int l2;
        if (this.primaryKey * 853565889 != -1) {
            l = intTransform.combineValues(853565889 * this.primaryKey, -1837292662);
        } else if (-1 == (-967031011) * this.primaryFallbackKey) {
            return true;
        } else {
            l = intTransform.mixValue((-967031011) * this.primaryFallbackKey, (byte) -45);
        }
        int i2 = l;
        if (i2 >= this.primaryMin * (-901163985) && i2 <= this.primaryMax * 919790399) {
            if (-1 != this.secondaryKey * 451026789) {
                l2 = intTransform.combineValues(451026789 * this.secondaryKey, -2145334267);
            } else if ((-532984453) * this.secondaryFallbackKey == -1) {
                return true;
            } else {
                l2 = intTransform.mixValue((-532984453) * this.secondaryFallbackKey, (byte) -10);
            }
            int i3 = l2;
            if (i3 >= this.secondaryMin * 1151406993 && i3 <= 1574499553 * this.secondaryMax) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Another opcode loop that ends at byte 0. Bytes after the terminator stay in the buffer for
     * the caller.
     */
    void readUntilTerminator(PacketBuffer packetBuffer) {
        while (true) {
            int opcode = packetBuffer.readUnsignedByte(-2057691576);
            if (0 == opcode) {
                return;
            }
            readOpcode(packetBuffer, opcode, -1805309859);
        }
    }

    /**
     * Does the same lookup as getModelSimple. When primaryId and alternateId read the same, both
     * values of alternate build one key and share one cache entry.
     */
    public Sprite getModelById(Graphics graphics, boolean alternate) {
        int modelId = alternate ? (-2111061085) * this.alternateId : (-1117725873) * this.primaryId;
        int cacheKey = modelId | (((-1847089105) * graphics.id) << 29);
        Sprite cacheSlot = (Sprite) this.context.secondaryTable.getAndTouch(cacheKey);
        if (cacheSlot != null) {
            return cacheSlot;
        }
        if (!this.context.indexStore.isFileReady(modelId, -608011893)) {
            return null;
        }
        ModelRequest request = SpriteLoader.loadSingleSpriteFrom(this.context.indexStore, modelId, 0);
        Sprite result = cacheSlot;
        if (null != request) {
            result = graphics.createSprite(request, true);
            this.context.secondaryTable.put(result, cacheKey);
        }
        return result;
    }

    /**
     * Returns defaultValue when there is no table or no entry under key. A non-string entry under the key
     * fails the cast.
     */
    public String getStringParam(int key, String defaultValue) {
        if (this.params == null) {
            return defaultValue;
        }
        UiHelpers uiHelpers = (UiHelpers) this.params.get(key);
        if (null == uiHelpers) {
            return defaultValue;
        }
        return (String) uiHelpers.payload;
    }

    /**
     * Does the same lookup as getStringParam: it returns defaultValue for a missing table or key,
     * and an integer entry under the key fails the cast.
     */
    public String getStringOrDefault(int key, String defaultValue) {
        if (this.params == null) {
            return defaultValue;
        }
        UiHelpers uiHelpers = (UiHelpers) this.params.get(key);
        if (null == uiHelpers) {
            return defaultValue;
        }
        return (String) uiHelpers.payload;
    }

    /**
     * Picks primaryQueue when scriptState.ready is false and secondaryQueue when it is true. It
     * then passes that Location's currentEntry and owner, with the state, to
     * Symbol.pushFormattedString.
     */
    static final void applyWidgetState(ScriptState scriptState, int guard) {
        Location location;
        try {
            if (!scriptState.ready) {
                location = scriptState.primaryQueue;
            } else if (guard != -1794656206) {
                return;
            } else {
                location = scriptState.secondaryQueue;
            }
            Symbol.pushFormattedString(location.currentEntry, location.owner, scriptState, 377192011);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "op.lk(" + ')');
        }
    }

    /**
     * Reads the current index from the shared session's mapData and takes an int from
     * scriptState.intStack. It calls handleInput on the shared session with its worldMap and
     * either 0 or that index, then runs StringUtil.saveClientLog.
     */
    static final void refreshDisplayState(ScriptState scriptState, int guard) {
        try {
            int level = ScaleMode.sharedCache.mapData.getIndex(1856245193);
            ClientSession sharedCache = ScaleMode.sharedCache;
            ClampedState worldMap = ScaleMode.sharedCache.worldMap;
            int newLevel;
            // The compound assignment lowers stackTop before the read, so the value read is the
            // one at the new position.
            if (scriptState.intStack[(scriptState.stackTop -= -1447397981) * (-2092276213)] == 1) {
                if (guard != -1807748726) {
                    return;
                }
                newLevel = 0;
            } else {
                newLevel = level;
            }
            // Any popped value other than 1, such as 0 or 2, keeps the current index.
            sharedCache.handleInput(worldMap, newLevel, 1081159398);
            StringUtil.saveClientLog(-1357361472);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "op.ajq(" + ')');
        }
    }

    /**
     * Lowers stackTop and reads three ints from the new top. The first two are packed as (first <<
     * 16) | second, so 3 and 7 give 196615. A second value outside 0 to 65535 would set bits that
     * overlap the first. The third value goes to SceneTables.sendComponentOp with the literal 8
     * and an empty string.
     */
    static final void sendPlayerDataCommand(ScriptState scriptState, int dummy) {
        try {
            scriptState.stackTop -= -47226647;
            SceneTables.sendComponentOp(8, (scriptState.intStack[(-2092276213) * scriptState.stackTop] << 16) | scriptState.intStack[(scriptState.stackTop * (-2092276213)) + 1], scriptState.intStack[(-2092276213) * scriptState.stackTop + 2], "", -792070268);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "op.amj(" + ')');
        }
    }

    /**
     * Takes a string from objectStack and three ints from intStack. It then writes a length byte,
     * the string and a flag byte into a packet from NetFactory.createWidget with
     * NetOpcodes.type66, and queues it on client.connection.
     */
    static final void sendChatFlagsPacket(ScriptState scriptState, int guard) {
        try {
            scriptState.objectTop -= -123197377;
            scriptState.stackTop -= -47226647;
            // Both stack pointers are lowered first, so every read below indexes from the new
            // tops.
            String text = (String) scriptState.objectStack[880789439 * scriptState.objectTop];
            int firstOn;
            if (1 == scriptState.intStack[scriptState.stackTop * (-2092276213)]) {
                if (guard == -1406802973) {
                    while (true) {
                    }
                }
                firstOn = 1;
            } else {
                firstOn = 0;
            }
            boolean secondOn;
            if (scriptState.intStack[(-2092276213) * scriptState.stackTop + 1] == 1) {
                if (guard == -1406802973) {
                    while (true) {
                    }
                }
                secondOn = true;
            } else {
                secondOn = false;
            }
            boolean thirdOn;
            if (1 == scriptState.intStack[(scriptState.stackTop * (-2092276213)) + 2]) {
                if (guard == -1406802973) {
                    while (true) {
                    }
                }
                thirdOn = true;
            } else {
                thirdOn = false;
            }
            NetRequest packet = NetFactory.createWidget(NetOpcodes.type66, client.connection.handler, 1520284158);
            // The byte before the string holds measureString(text) plus one.
            packet.buffer.writeByteRaw(TextFormatter.measureString(text, -1348618192) + 1, (byte) -90);
            packet.buffer.writeCStringChecked(text, (byte) 19);
            // Each int equal to 1 sets one bit: the first sets 1, the second 2, the third 4.
            // Inputs 1, 0, 1 give 5, and any value other than 1 leaves its bit clear.
            int flags = 0;
            if (firstOn != 0) {
                if (guard == -1406802973) {
                    while (true) {
                    }
                }
                flags |= 1;
            }
            if (secondOn) {
                if (guard == -1406802973) {
                    return;
                }
                flags |= 2;
            }
            if (thirdOn) {
                if (guard == -1406802973) {
                    while (true) {
                    }
                }
                flags |= 4;
            }
            packet.buffer.writeByteRaw(flags, 187149768);
            // The packet carries the length byte, the string and the flags, in that order, and is
            // queued only after all three are written.
            client.connection.queuePacket(packet, 112524232);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "op.vj(" + ')');
        }
    }
}
