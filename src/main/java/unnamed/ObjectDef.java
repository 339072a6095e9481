/*
 * Holds a definition with a char code and three size values, decoded from a stream where each
 * field starts with an opcode byte and a 0 opcode ends the stream. readUntilEnd, readAllFields,
 * readTail, readRest, readBody and readChunks all loop over opcodes and hand each one to
 * readField. The five single-opcode readers decode one opcode the same way without the exception
 * wrapping. Opcodes other than 1 and 2 consume only their opcode byte. Two static script ops also
 * live here: one pushes a Location.getDataValue result, and the other writes a script value into a
 * context's model array.
 */
package unnamed;

public class ObjectDef {
   public char code;
   /**
    * sizeX comes from an unsigned short, while sizeY and sizeZ each come from an unsigned byte.
    * All three are stored multiplied by their own constant.
    */
   public int sizeX;
   public int sizeY;
   public int sizeZ;
   public static int instanceCount;
   /**
    * Read by ScriptCommands.loadOpField to look up op definitions by id.
    */
   public static DualResourceCache opDefinitions;
   /**
    * Sprite and icon assets are read from this store by Compass.buildImageTags and
    * ScriptCommands.ensureCachesLoaded.
    */
   public static StorageBackend archive;

    /**
     * Opcode 1 reads one signed byte and turns it into the char through decodeChar. Opcode 2 reads
     * four bytes: a short, then two single bytes. Any other opcode reads nothing.
     */
    void readCodeField(PacketBuffer buf, int opcode) {
        if (1 == opcode)
            code = ScriptState.decodeChar(buf.readSignedByte((byte) -12), 502139541);
        else if (opcode == 2) {
            sizeX = buf.readUnsignedShort(1554047202) * -113465189;
            sizeY = buf.readUnsignedByte(1748846845) * 1908437443;
            sizeZ = buf.readUnsignedByte(-1996361391) * 813695719;
        }
    }

    /**
     * Reads opcodes until the 0 terminator. The terminator is consumed, so the buffer ends up just
     * past it.
     */
    void readUntilEnd(PacketBuffer buf, int guard) {
        try {
            for (;;) {
                int opcode = buf.readUnsignedByte(-1637800199);
                if (0 == opcode)
                    break;
                readField(buf, opcode, (byte) 94);
            }
            if (guard > -1928201831)
                return;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "pl.v()");
        }
    }

    /**
     * For opcode 2 a mode of 0 or less throws before anything is read. Each loop in this class
     * passes a positive mode.
     */
    void readField(PacketBuffer buf, int opcode, byte mode) {
        try {
            if (1 == opcode)
                code = ScriptState.decodeChar(buf.readSignedByte((byte) 16), 1734435978);
            else if (opcode == 2) {
                if (mode <= 0)
                    throw new IllegalStateException();
                sizeX = buf.readUnsignedShort(632726611) * -113465189;
                sizeY = buf.readUnsignedByte(959938650) * 1908437443;
                sizeZ = buf.readUnsignedByte(639436847) * 813695719;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "pl.t()");
        }
    }

    void readPosField(PacketBuffer buf, int opcode) {
        if (1 == opcode)
            code = ScriptState.decodeChar(buf.readSignedByte((byte) 0), 1285185916);
        else if (opcode == 2) {
            sizeX = buf.readUnsignedShort(713083536) * -113465189;
            sizeY = buf.readUnsignedByte(281892527) * 1908437443;
            sizeZ = buf.readUnsignedByte(-457001299) * 813695719;
        }
    }

    /**
     * Consumes the whole field stream up to and including the 0 byte. Fields repeated in the
     * stream overwrite earlier values, so the last occurrence wins.
     */
    void readAllFields(PacketBuffer buf) {
        for (;;) {
            int opcode = buf.readUnsignedByte(1554886806);
            if (0 == opcode)
                break;
            readField(buf, opcode, (byte) 18);
        }
    }

    void readSizeField(PacketBuffer buf, int opcode) {
        if (1 == opcode)
            code = ScriptState.decodeChar(buf.readSignedByte((byte) -9), 1130130519);
        else if (opcode == 2) {
            sizeX = buf.readUnsignedShort(-1326265899) * -113465189;
            sizeY = buf.readUnsignedByte(451061115) * 1908437443;
            sizeZ = buf.readUnsignedByte(-1445315966) * 813695719;
        }
    }

    void readTail(PacketBuffer buf) {
        for (;;) {
            int opcode = buf.readUnsignedByte(546843491);
            if (0 == opcode)
                break;
            readField(buf, opcode, (byte) 33);
        }
    }

    void readRest(PacketBuffer buf) {
        for (;;) {
            int opcode = buf.readUnsignedByte(4598424);
            if (0 == opcode)
                break;
            readField(buf, opcode, (byte) 6);
        }
    }

    ObjectDef() {
        try {
            return;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "pl.<init>()");
        }
    }

    void readExtraField(PacketBuffer buf, int opcode) {
        if (1 == opcode)
            code = ScriptState.decodeChar(buf.readSignedByte((byte) -54), 1259783319);
        else if (opcode == 2) {
            sizeX = buf.readUnsignedShort(-1779911923) * -113465189;
            sizeY = buf.readUnsignedByte(-114351864) * 1908437443;
            sizeZ = buf.readUnsignedByte(-87883869) * 813695719;
        }
    }

    void readBody(PacketBuffer buf) {
        for (;;) {
            int opcode = buf.readUnsignedByte(-2134607709);
            if (0 == opcode)
                break;
            readField(buf, opcode, (byte) 87);
        }
    }

    void readChunks(PacketBuffer buf) {
        for (;;) {
            int opcode = buf.readUnsignedByte(20020153);
            if (0 == opcode)
                break;
            readField(buf, opcode, (byte) 92);
        }
    }

    /**
     * Moves the stack top down and reads a and b from the new top, a first. It then moves the top
     * again and stores Location.getDataValue(a, b) in the slot just below it.
     */
    static final void opComputeTrig(ScriptState state, int guard) {
        try {
            state.stackTop -= 1400171334;
            int a = state.intStack[state.stackTop * -2092276213];
            int b = state.intStack[state.stackTop * -2092276213 + 1];
            state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = Location.getDataValue(a, b, true, -1146706232);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "pl.uk()");
        }
    }

    /**
     * Pops a value, then a 1-based index, so script index 1 writes slot 0. Only a context whose
     * objectType is 2 is accepted; any other type throws.
     */
    static final void setOpArrayElement(Context ctx, ScriptState state, int guard) {
        try {
            int value = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
            int index = state.intStack[(state.stackTop -= -1447397981) * -2092276213] - 1;
            if (-391317435 * ctx.objectType != 2) {
                if (guard != -1333977681)
                    for (;;)
                        ;
                throw new RuntimeException("");
            }
            ModelDefinition def = ModelLoader3.loader.loadEntry(ctx.varpId * -808621559, (byte) 69);
            // The holder is created on first use from the definition loaded through varpId and is
            // then reused.
            if (null == ctx.modelHolder) {
                if (guard != -1333977681)
                    for (;;)
                        ;
                ctx.modelHolder = new ModelData(def, false);
            }
            // The hash gets a fresh timestamp before the index is checked, so it changes even when
            // the index is rejected.
            ctx.modelHolder.hash = Clock2.packedTimestamp((short) 21935) * -5659545105870924595L;
            // The index must be at least 0 and below def.vertexColors.length. Script index 0, or
            // one past the array length, ends in the RuntimeException below.
            if (index >= 0) {
                if (guard != -1333977681)
                    return;
                if (index < def.vertexColors.length) {
                    ctx.modelHolder.intValues[index] = value;
                    CacheIndex.notifyChange(ctx, (byte) 32);
                    return;
                }
                if (guard != -1333977681)
                    for (;;)
                        ;
            }
            throw new RuntimeException("");
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "pl.qd()");
        }
    }
}
