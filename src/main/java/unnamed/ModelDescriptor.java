/*
 * A ModelDescriptor pairs a ChatPhrase header with the id it was loaded by. decode reads an
 * unsigned short id, stores it in scaled form in cacheKey and fetches the header through
 * NumericDefinition.cacheHolder, and readValue gives the id back. The static methods are separate
 * helpers: readDescriptor parses a Config record, computeLength measures the display width of a
 * formatted name, and the others read from or write to a ScriptState or LoginController. Most of
 * them rethrow RuntimeException through ErrorWrapper.
 */
package unnamed;

public class ModelDescriptor {

    public ChatPhrase header;

    public int cacheKey;

    public int[] indices;

    static int instanceCount;

    /** The id of the message's phrase (ClientState.pushStackValue pushes it to the script). */
    public int readValue(int dummy) {
        // decode writes cacheKey through 992617485, and every read of it in this class applies
        // 1889585861, so any new code touching the field must use the same pair.
        return cacheKey * 1889585861;
    }

    public static ModelDescriptor decode(PacketBuffer buf) {
        ModelDescriptor desc = new ModelDescriptor();
        desc.cacheKey = buf.readUnsignedShort(376938389) * 992617485;
        desc.header = NumericDefinition.cacheHolder.loadModel(desc.cacheKey * 1889585861, (byte) -8);
        return desc;
    }

    static final void executeCall(ScriptState state, byte mode) {
        try {
            state.stackTop -= -1447397981;
            int callKey = state.intStack[state.stackTop * -2092276213];
            // The key's upper 16 bits pick the spriteCache entry, while the full key looks up the
            // entity; for example, key 0x00050003 uses spriteCache[5].
            LocFilter2.setBoolFromStack(OperandDecoder.lookupEntity(callKey, (byte) 1), Globals.spriteCache[callKey >> 16], state, -168147202);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "hm.fk(" + ')');
        }
    }

    static final void pushBoolean(ScriptState state, int mode) {
        try {
            // Pushes 1 when sharedCache.checkRange with 81 is true, and 0 otherwise.
            if (SpriteCacheEntry.sharedCache.checkRange(81, 595111032)) {
                state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = 1;
            } else {
                state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = 0;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "hm.ade(" + ')');
        }
    }

    static void setContext(TypeKind newType, int mode) {
        try {
            LoginController.connectionState = newType;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "hm.n(" + ')');
        }
    }

    /**
     * Fields are read in this fixed order: a type byte, a ScaleMode index byte and a LayoutMode
     * index byte. Then come signed left and top shorts, unsigned width and height shorts, three
     * ints, and a final byte where only 1 means opaque. An index byte beyond the array from
     * defaultModes or getTypes throws.
     */
    public static Config readDescriptor(PacketBuffer buf, int libId) {
        try {
            int type = buf.readUnsignedByte(1439919271);
            ScaleMode scale = NodeIterator2.defaultModes(-1065918263)[buf.readUnsignedByte(1769110502)];
            LayoutMode center = GridPosition.getTypes((byte) 12)[buf.readUnsignedByte(373280444)];
            int left = buf.readSignedShort((byte) -24);
            int top = buf.readSignedShort((byte) -17);
            int width = buf.readUnsignedShort(854223725);
            int height = buf.readUnsignedShort(509602671);
            int srcW = buf.readIntBE(2141702314);
            int srcH = buf.readIntBE(745625781);
            int srcArea = buf.readIntBE(2110011751);
            boolean opaque = buf.readUnsignedByte(-1093884850) == 1;
            return new Config(type, scale, center, left, top, width, height, srcW, srcH, srcArea, opaque);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "hm.v(" + ')');
        }
    }

    static int computeLength(ParamDescriptor requirements, ByteSource bytePool, byte mode) {
        try {
            // The measured text is the formatted chat name, followed by image tags whenever
            // resolveSamples returns data.
            String name = NameFormatter.formatChatName(requirements, -296204570);
            int[] auxData = SampleStream.resolveSamples(requirements, -1447397981);
            if (auxData != null) {
                if (mode != 4) {
                    while (true) {
                    }
                }

                name = name + Compass.buildImageTags(auxData, -1887950604);
            }

            int width = bytePool.measureWidth(name, MaskTables.spriteSheets, (byte) -15);
            if (requirements.persistent) {
                if (mode != 4) {
                    throw new IllegalStateException();
                }

                // Persistent entries add the otherLevelSprite width plus a gap of 4; for example,
                // text 60 wide and a 12-wide sprite give 76.
                width += ModelDefinition.otherLevelSprite.getWidth() + 4;
            }

            return width;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "hm.bg(" + ')');
        }
    }
}
