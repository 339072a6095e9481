/*
 * Holds one object definition decoded from an opcode stream and builds a renderable Model2 from
 * it. The readAll* methods and readUntilEnd each loop over opcode bytes until a 0 and hand every
 * other opcode to readField, which fills the model id, sizes, rotation, height and shadow offsets,
 * recolor and retexture pairs, slot masks and a contour action; readSingleField decodes the same
 * opcodes. buildModel turns those fields into flags, then fetches or rebuilds a base model in the
 * context's hardCache under a lock. It then copies that model and applies animation, scale,
 * rotation and contouring to the copy. The static helpers at the end work on script stacks, window
 * size, stored names and sleeping, and use no instance fields.
 */
package unnamed;

public class ObjectDefinition6 {

    /**
     * Supplies the index store that model files load from, the hardCache, and the version passed
     * to createModel.
     */
    ResourceCache5 context;
    /**
     * Built from the opcode 44 mask: one entry per bit up to the highest set bit, holding the
     * running slot number for set bits and -1 for clear ones.
     */
    byte[] slotMap;
    /**
     * Same layout as slotMap, built from opcode 45.
     */
    byte[] slotMapAlt;
    /**
     * 0 means no contour action; opcodes 9 and 11 to 16 set values 1 to 5, and buildModel contours
     * only when this is non-zero and the caller asks for it.
     */
    public byte actionType;
    /**
     * Parameter set alongside actionType by opcodes 9 and 14 to 16 and handed to contour.
     */
    int actionValue;
    /**
     * When this reads back as -1 there is no model, and the readiness checks report true without
     * asking the index store.
     */
    int modelId;
    /**
     * Recolor pairs from opcode 40: entry i of recolorFrom is replaced by entry i of recolorTo,
     * and both arrays are created with the same length.
     */
    short[] recolorFrom;
    short[] recolorTo;
    /**
     * Retexture pairs from opcode 41, paired by index like the recolor arrays.
     */
    short[] retextureFrom;
    short[] retextureTo;
    /**
     * Scale factors for x (also used for the third axis) and z; buildModel skips scaling only when
     * both read as 128.
     */
    int sizeX;
    int sizeZ;
    public int animationId;
    int shadowOffset;
    /**
     * Degrees: only 90, 180 and 270 rotate the model, though any non-zero value also adds flag 5.
     */
    int rotation;
    int height;
    /**
     * Combined with the graphics id to form the hardCache key.
     */
    int cacheKey;
    public boolean clipped;

    /**
     * True when there is no model or its file is present in the index store; isLoaded and
     * isModelLoaded make the same check.
     */
    public final boolean isReadyIndexed(int guard) {
        try {
            if (1882433405 * this.modelId == -1) {
                return true;
            } else
                return context.indexStore.isFileAvailable(1882433405 * this.modelId, 0, 1397753134);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "qq.h(" + ')');
        }
    }

    /**
     * Decodes fields until opcode 0; like the other readAll methods, it leaves fields whose
     * opcodes are absent at their constructor defaults.
     */
    void readAllFirst(PacketBuffer buffer) {
            while (true) {
                int opcode = buffer.readUnsignedByte(-259948310);
                if (opcode == 0) {
                    return;
                }

                readField(buffer, opcode, 1328527625);
            }
    }

    /**
     * Applies one opcode's data. Opcodes 1 and 2 read a big smart or -1, 4 to 6 an unsigned short,
     * and 7 and 8 a byte. Opcodes 9 to 16 set actionType with a fixed, byte, short or int value,
     * and 40 and 41 read a count byte and then that many short pairs. Any other opcode reads
     * nothing and changes nothing.
     */
    void readField(PacketBuffer buffer, int opcode, int guard) {
        try {
            if (opcode == 1) {
                if (guard >= 1784483243)
                    throw new java.lang.IllegalStateException();

                this.modelId = buffer.readBigSmartOrMinusOneChecked(331259701) * 79645141;
            } else if (2 == opcode) {
                if(guard >= 1784483243)
                    return;

                this.animationId = buffer.readBigSmartOrMinusOneChecked(413456540) * -2025207683;
            } else if (opcode == 4) {
                if(guard >= 1784483243)
                    while (true) {}
                this.sizeX = buffer.readUnsignedShort(608112022) * -2087443343;
            } else if (5 == opcode) {
                if(guard >= 1784483243)
                    return;

                this.sizeZ = buffer.readUnsignedShort(-1795463491) * -781700983;
            } else if (opcode == 6) {
                if(guard >= 1784483243)
                    while (true) {}
                this.rotation = buffer.readUnsignedShort(1950565193) * 1579153685;
            } else if (opcode == 7) {
                if(guard >= 1784483243)
                    throw new java.lang.IllegalStateException();

                this.height = buffer.readUnsignedByte(-2007374887) * -1168164383;
            } else if (8 == opcode) {
                if(guard >= 1784483243)
                    while (true) {}
                this.shadowOffset = buffer.readUnsignedByte(-510260640) * -114471707;
            } else if (opcode == 9) {
                if(guard >= 1784483243)
                    throw new java.lang.IllegalStateException();

                // Opcode 9 sets type 3 with a fixed value and reads no bytes, unlike 15 and 16,
                // which read the value.
                this.actionType = 3;
                this.actionValue = -758440160;
            } else if (10 == opcode) {
                if(guard >= 1784483243)
                    throw new java.lang.IllegalStateException();

                this.clipped = true;
            } else if (opcode == 11) {
                this.actionType = 1;
            } else if (opcode == 12) {
                if(guard >= 1784483243)
                    throw new java.lang.IllegalStateException();

                this.actionType = 4;
            } else if (opcode == 13) {
                if(guard >= 1784483243)
                    while (true) {}
                this.actionType = 5;
            } else if (14 == opcode) {
                if(guard >= 1784483243)
                    while (true) {}
                this.actionType = 2;
                this.actionValue = buffer.readUnsignedByte(-525808484) * 912259328;
            } else if (opcode == 15) {
                if(guard >= 1784483243)
                    return;

                this.actionType = 3;
                this.actionValue = buffer.readUnsignedShort(-596323191) * -1338613767;
            } else if (16 == opcode) {
                if(guard >= 1784483243)
                    throw new java.lang.IllegalStateException();

                this.actionType = 3;
                this.actionValue = buffer.readIntBE(-1385920887) * -1338613767;
            } else if (opcode == 40) {
                if(guard >= 1784483243)
                    throw new java.lang.IllegalStateException();

                // A count of 0 leaves empty but non-null arrays, which still makes buildModel add
                // the recolor flag and take the recolor path.
                int count = buffer.readUnsignedByte(-1264037306);
                this.recolorFrom = new short[count];
                this.recolorTo = new short[count];

                for (int i = 0; i < count; ++i) {
                    this.recolorFrom[i] = (short) buffer.readUnsignedShort(1251415749);
                    this.recolorTo[i] = (short) buffer.readUnsignedShort(1493183156);
                }
            } else if (41 == opcode) {
                // Same layout as opcode 40, but the pairs go to the retexture arrays.
                int count = buffer.readUnsignedByte(1525144100);
                this.retextureFrom = new short[count];
                this.retextureTo = new short[count];

                for (int i = 0; i < count; ++i) {
                    if(guard >= 1784483243)
                        return;

                    this.retextureFrom[i] = (short) buffer.readUnsignedShort(142496969);
                    this.retextureTo[i] = (short) buffer.readUnsignedShort(487714574);
                }
            } else if (44 == opcode) {
                if(guard >= 1784483243)
                    return;

                // The first loop counts bits up to the highest set one, so mask 0 gives an empty
                // map and mask 0x8000 gives 16 entries.
                int mask = buffer.readUnsignedShort(-334234855);
                int bitCount = 0;
                for (int remaining = mask; remaining > 0; remaining >>= 1) {
                    if(guard >= 1784483243)
                        return;

                    ++bitCount;
                }

                // Each set bit of the mask gets the next slot index, clear bits get -1
                this.slotMap = new byte[bitCount];
                // Example: mask 0b1011 gives bitCount 4 and slotMap {0, 1, -1, 2}; at most 16 bits
                // are counted, so the byte slot counter cannot overflow.
                byte slot = 0;
                for (int bit = 0; bit < bitCount; bit++) {
                    if(guard >= 1784483243)
                        return;

                    if ((mask & 1 << bit) > 0) {
                        if(guard >= 1784483243)
                            return;

                        this.slotMap[bit] = slot;
                        ++slot;
                    } else
                        this.slotMap[bit] = -1;
                }
            } else if (opcode == 45) {
                if(guard >= 1784483243)
                    throw new java.lang.IllegalStateException();

                    // Same mask decoding as opcode 44, but stored into slotMapAlt.
                    int mask = buffer.readUnsignedShort(1269549777);
                    int bitCount = 0;
                    for (int remaining = mask; remaining > 0; remaining >>= 1) {
                        if(guard >= 1784483243)
                            while (true) {}
                        ++bitCount;
                    }

                    this.slotMapAlt = new byte[bitCount];
                    byte slot = 0;
                    for (int bit = 0; bit < bitCount; bit++) {
                        if(guard >= 1784483243)
                            throw new java.lang.IllegalStateException();

                        if ((mask & 1 << bit) > 0) {
                            if(guard >= 1784483243)
                                return;

                            this.slotMapAlt[bit] = slot;
                            ++slot;
                        } else
                            this.slotMapAlt[bit] = -1;
                    }
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "qq.t(" + ')');
        }
    }


    /**
     * Builds without contouring, height layers or scene coordinates, so actionType has no effect
     * on this path.
     */
    public final Model2 getModel(Graphics gfx, int flags, SoundSequencer animator, byte alpha, int append) {
        try {
            return this.buildModel(gfx, flags, false, null, null, 0, 0, 0, animator, alpha, (byte)1);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "qq.f(" + ')');
        }
    }

    public final Model2 buildModel(Graphics gfx, int baseFlags, boolean applyContour, HeightLayer heightMap, HeightLayer upperHeightMap, int sceneX, int sceneY, int sceneZ, SoundSequencer animator, byte alphaOrArg, byte append) {
        try {
            // flags starts as the caller's request and only gains bits below; baseFlags is put
            // back on the returned copy at the end.
            int flags = baseFlags;
            boolean hasAction;
            if (0 != this.actionType) {
                if(append != 1)
                    throw new IllegalStateException();

                hasAction = true;
            } else {
                hasAction = false;
            }
            // Contouring needs both the caller's request and a non-zero actionType.
            boolean contoured = applyContour & hasAction;

            if (animator != null) {
                flags |= animator.getFlags(1290317447);
            }

            if (contoured) {
                // Type 3 adds 7; every other type adds 2.
                flags |= this.actionType == 3 ? 7 : 2;
            }

            // A z scale other than 128 adds 2. An x scale other than 128, or a non-zero rotation
            // when x is 128, adds 5.
            if (128 != sizeZ * -106936903) {
                if(append != 1)
                    throw new IllegalStateException();

                flags |= 2;
            }

            if (128 == sizeX * 407575697) {
                if(append != 1)
                    throw new IllegalStateException();

                if (458788413 * this.rotation != 0) {
                    if(append != 1)
                        throw new IllegalStateException();

                    flags |= 5;
                }
            } else {
                flags |= 5;
            }

            Model2 model;
            // The key combines cacheKey with the graphics id placed from bit 29 up, so each
            // graphics context keeps its own entry; both the lookup and the put lock on the cache
            // object.
            synchronized (this.context.hardCache) {
                model = (Model2) this.context.hardCache.getAndTouch(
                        this.cacheKey * 2062236661 | gfx.id * -1847089105 << 29);
            }

            // A cached model is reused only when it already carries every requested flag
            boolean rebuild = true;
            if (model != null) {
                if(append != 1)
                    while (true) {}
                if (gfx.compareState(model.getFlags(), flags) == 0) {
                    rebuild = false;
                } else if(append != 1)
                    while (true) {}
            }

            if (rebuild) {
                if (null != model) {
                    if(append != 1)
                        throw new IllegalStateException();

                    // The cached model's flags are merged into the request before rebuilding, so
                    // the replacement stored below is built for both sets.
                    flags = gfx.mergeState(flags, model.getFlags());
                }

                // buildFlags adds 16384 when recolor pairs exist and 0x8000 when retexture pairs
                // exist; these reach createModel only, while the cached model is tagged with flags
                // alone.
                int buildFlags = flags;
                if (this.recolorFrom != null) {
                    if(append != 1)
                        throw new IllegalStateException();

                    buildFlags |= 16384;
                }

                if (this.retextureFrom != null) {
                    if(append != 1)
                        throw new IllegalStateException();

                    buildFlags |= '\u8000';
                }

                MeshBuilder mesh = MeshBuilder.load(this.context.indexStore, 1882433405 * this.modelId, 0);
                // Null means the model file is not available yet, so nothing is cached and null is
                // returned; callers can check isLoaded first.
                if (mesh == null) {
                    if(append != 1)
                        throw new IllegalStateException();
                    return null;
                }

                // Meshes below version 13 are upgraded before a model is built from them.
                if (mesh.version < 13) {
                    mesh.upgrade(2);
                }

                model = gfx
                        .createModel(mesh, buildFlags,
                                -359641301 * context.version,
                                this.height * -1546728927 + 64,
                                this.shadowOffset * 1621332205 + 850);
                // Recolor and retexture are applied to the cached base model, so every later copy
                // already carries them.
                if (this.recolorFrom != null) {
                    if(append != 1)
                        while (true) {}
                    for (int i = 0; i < this.recolorFrom.length; ++i) {
                        if(append != 1)
                            throw new IllegalStateException();

                        model.recolor(this.recolorFrom[i],
                                this.recolorTo[i]);
                    }
                }

                if (null != this.retextureFrom) {
                    for (int i = 0; i < this.retextureFrom.length; ++i) {
                        if(append != 1)
                            throw new IllegalStateException();

                        model.retexture(this.retextureFrom[i],
                                this.retextureTo[i]);
                    }
                }

                model.setFlags(flags);
                synchronized (this.context.hardCache) {
                    this.context.hardCache.put(model,
                            this.cacheKey * 2062236661 | gfx.id * -1847089105 << 29);
                }
            }

            // Every later step changes only this copy, so the cached model stays unanimated,
            // unscaled, unrotated and uncontoured.
            Model2 result = model.copy(alphaOrArg, flags, true);

            if (animator != null) {
                if(append != 1)
                    throw new IllegalStateException();

                animator.render(result, 0, -2075516793);
            }

            // x's factor is used for the first and third axes and z's for the second.
            if (128 == sizeX * 407575697) {
                if (128 != -106936903 * sizeZ) {
                    if(append != 1)
                        throw new IllegalStateException();

                    result.scale(this.sizeX * 407575697, -106936903
                                    * this.sizeZ,
                            407575697 * this.sizeX);
                }
            } else {
                result.scale(this.sizeX * 407575697,
                        this.sizeZ * -106936903,
                        this.sizeX * 407575697);
            }

            // Rotation maps to rotateY in steps of 4096 per 90 degrees: 90 gives 4096, 180 gives
            // 8192 and 270 gives 12288, while any other angle leaves the model unrotated.
            if (458788413 * this.rotation != 0) {
                if(append != 1)
                    throw new IllegalStateException();

                if (90 == 458788413 * this.rotation) {
                    if(append != 1)
                        while (true) {}
                    result.rotateY(4096);
                }

                if (180 == 458788413 * this.rotation) {
                    if(append != 1)
                        throw new IllegalStateException();

                    result.rotateY(8192);
                }

                if (this.rotation * 458788413 == 270) {
                    if(append != 1)
                        throw new IllegalStateException();

                    result.rotateY(12288);
                }
            }

            // Contouring runs last, after scale and rotation, using the height layers and scene
            // coordinates passed in.
            if (contoured) {
                if(append != 1)
                    throw new IllegalStateException();

                result.contour(this.actionType,
                        this.actionValue * 532689481, heightMap, upperHeightMap,
                        sceneX, sceneY, sceneZ);
            }

            result.setFlags(baseFlags);
            return result;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "qq.c(" + ')');
        }
    }

    /**
     * Starts with no action, not clipped, and zero rotation, height and shadow offset; the
     * remaining defaults are set from constants.
     */
    ObjectDefinition6() {
        try {
            this.animationId = 2025207683;
            this.sizeX = -904775552;
            this.sizeZ = -1273478016;
            this.rotation = 0;
            this.height = 0;
            this.shadowOffset = 0;
            this.clipped = false;
            this.actionType = 0;
            this.actionValue = 1338613767;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "qq.<init>(" + ')');
        }
    }

    void readAllSecond(PacketBuffer buffer) {
            while (true) {
                int opcode = buffer.readUnsignedByte(127250123);
                if (opcode == 0) {
                    return;
                }

                this.readField(buffer, opcode, 1322352561);
            }
    }

    void readAllThird(PacketBuffer buffer) {
        while (true) {
            int opcode = buffer.readUnsignedByte(-209454655);
            if (opcode == 0) {
                return;
            }

            this.readField(buffer, opcode, 1148336769);
        }
    }

    void readAllFourth(PacketBuffer buffer) {
        while (true) {
            int opcode = buffer.readUnsignedByte(-415044030);
            if (opcode == 0) {
                return;
            }

            this.readField(buffer, opcode, -330313064);
        }
    }

    /**
     * Same opcode loop as the readAll methods, ending at opcode 0.
     */
    void readUntilEnd(PacketBuffer buffer, int guard) {
        try {
            while (true) {
                int opcode = buffer.readUnsignedByte(-674215327);
                if (opcode == 0) {
                    if(guard == -1402482198)
                        return;

                    return;
                }

                this.readField(buffer, opcode, -1735965256);
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "qq.v(" + ')');
        }
    }

    void readAllFifth(PacketBuffer buffer) {
            while (true) {
                int opcode = buffer.readUnsignedByte(1206844421);
                if (opcode == 0) {
                    return;
                }

                this.readField(buffer, opcode, -1067258413);
            }
    }


    public final boolean isLoaded() {
        if (1882433405 * this.modelId == -1) {
            return true;
        } else
            return this.context.indexStore.isFileAvailable(1882433405 * this.modelId, 0, 680208063);
    }

    /**
     * Decodes one opcode exactly as readField does, without the extra parameter or the exception
     * wrapping.
     */
    void readSingleField(PacketBuffer buffer, int opcode) {
            if (opcode == 1) {
                this.modelId = buffer.readBigSmartOrMinusOneChecked(-457952022) * 79645141;
            } else if (2 == opcode) {
                this.animationId = buffer.readBigSmartOrMinusOneChecked(581045419) * -2025207683;
            } else if (opcode == 4) {
                this.sizeX = buffer.readUnsignedShort(-1676105848) * -2087443343;
            } else if (5 == opcode) {
                this.sizeZ = buffer.readUnsignedShort(1717483563) * -781700983;
            } else if (opcode == 6) {
                this.rotation = buffer.readUnsignedShort(-1835079671) * 1579153685;
            } else if (opcode == 7) {
                this.height = buffer.readUnsignedByte(1790764615) * -1168164383;
            } else if (8 == opcode) {
                this.shadowOffset = buffer.readUnsignedByte(2132847534) * -114471707;
            } else if (opcode == 9) {
                this.actionType = 3;
                this.actionValue = -758440160;
            } else if (10 == opcode) {
                this.clipped = true;
            } else if (opcode == 11) {
                this.actionType = 1;
            } else if (opcode == 12) {
                this.actionType = 4;
            } else if (opcode == 13) {
                this.actionType = 5;
            } else if (14 == opcode) {
                this.actionType = 2;
                this.actionValue = buffer.readUnsignedByte(67952740) * 912259328;
            } else if (opcode == 15) {
                this.actionType = 3;
                this.actionValue = buffer.readUnsignedShort(253262043) * -1338613767;
            } else if (16 == opcode) {
                this.actionType = 3;
                this.actionValue = buffer.readIntBE(671585502) * -1338613767;
            } else if (opcode == 40) {
                int count = buffer.readUnsignedByte(2034295143);
                this.recolorFrom = new short[count];
                this.recolorTo = new short[count];

                for (int i = 0; i < count; ++i) {
                    this.recolorFrom[i] = (short) buffer.readUnsignedShort(1458731968);
                    this.recolorTo[i] = (short) buffer.readUnsignedShort(1988617649);
                }
            } else if (41 == opcode) {
                int count = buffer.readUnsignedByte(-1778544748);
                this.retextureFrom = new short[count];
                this.retextureTo = new short[count];

                for (int i = 0; i < count; ++i) {
                    this.retextureFrom[i] = (short) buffer.readUnsignedShort(-975661802);
                    this.retextureTo[i] = (short) buffer.readUnsignedShort(-2029213909);
                }
            } else if (44 == opcode) {
                int mask = buffer.readUnsignedShort(-2129122112);
                int bitCount = 0;
                for (int remaining = mask; remaining > 0; remaining >>= 1) {
                    ++bitCount;
                }

                this.slotMap = new byte[bitCount];
                byte slot = 0;
                for (int bit = 0; bit < bitCount; bit++) {
                    if ((mask & 1 << bit) > 0) {
                        this.slotMap[bit] = slot;
                        ++slot;
                    } else
                        this.slotMap[bit] = -1;
                }
            } else if (opcode == 45) {
                int mask = buffer.readUnsignedShort(1558177535);
                int bitCount = 0;
                for (int remaining = mask; remaining > 0; remaining >>= 1) {
                    ++bitCount;
                }

                this.slotMapAlt = new byte[bitCount];
                byte slot = 0;
                for (int bit = 0; bit < bitCount; bit++) {
                    if ((mask & 1 << bit) > 0) {
                        this.slotMapAlt[bit] = slot;
                        ++slot;
                    } else
                        this.slotMapAlt[bit] = -1;
                }
            }
    }

    void readAllSixth(PacketBuffer buffer) {
        while (true) {
            int opcode = buffer.readUnsignedByte(179746210);
            if (opcode == 0) {
                return;
            }

            this.readField(buffer, opcode, 1197850182);
        }
    }

    public final boolean isModelLoaded() {
        if (1882433405 * this.modelId == -1) {
            return true;
        } else
            return this.context.indexStore.isFileAvailable(1882433405 * this.modelId, 0, -124760009);
    }

    /**
     * Replaces the top of the int stack with 1 when the requirement it names is enabled and 0
     * otherwise, leaving the stack height unchanged.
     */
    static void storeTestResult(ScriptState state, byte guard) {
        try {
            int[] stack = state.intStack;
            int top = -2092276213 * state.stackTop
                    - 1;
            boolean enabled = Definitions.requirementsTable
                    .getRequirements(state.intStack[-2092276213
                            * state.stackTop - 1], (byte) 49).enabled;
            int result =  enabled ? 1 : 0;
            if (enabled && guard == 0)
                return;

            stack[top] = result;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "qq.h(" + ')');
        }
    }

    /**
     * Clears the stored password and username.
     */
    static void resetNames(int guard) {
        try {
            StateRegistry.password = "";
            StateRegistry.username = "";
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "qq.m(" + ')');
        }
    }


    /**
     * An interrupt only ends the sleep early; it is swallowed, and because Thread.sleep clears the
     * interrupt flag when it throws, the flag stays cleared.
     */
    static final void sleepMillis(long millis) {
        try {
            try {
                Thread.sleep(millis);
            } catch (InterruptedException e) {
                ;
            }

        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "qq.t(" + ')');
        }
    }

    /**
     * Sends a width and height, each capped at the canvas size, together with the window mode and
     * a stored setting value; any Throwable from the call is ignored.
     */
    static void sendWindowSize(int guard) {
        try {
            int width = SocketProvider.retryCount
                    * -398703515;
            int height = ByteArrayHolder.sharedCount * 601409637;
            // Example: a stored width of 1200 with a canvas width of 1024 sends 1024.
            if (client.canvasWidth * 2096185819 < width) {
                width = 2096185819 * client.canvasWidth;
            }

            if (-818210993 * FrameUpdater.updateCount < height) {
                height = FrameUpdater.updateCount * -818210993;
            }

            try {
                OperationCode.TYPE_5.invokeQuietly(
                        new Object[]{
                                width, height,
                                SoundIds2.getWindowMode(-1029660593),
                                ScaleMode.sharedCache.entry
                                        .getValue(1915624493)},
                        1853349841);
            } catch (Throwable e) {
                ;
            }

        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "qq.fx(" + ')');
        }
    }

    /**
     * Pops two ints; when the first-pushed value is greater than the second, it adds the operand
     * at indexes[seed] to seed, and otherwise seed is left unchanged.
     */
    static final void jumpIfGreater(ScriptState state, byte guard) {
        try {
            state.stackTop -= 1400171334;
            if (state.intStack[-2092276213
                    * state.stackTop] > state.intStack[1
                    + state.stackTop * -2092276213]) {
                if(guard != 12)
                    while (true) {}

                state.seed += 939846581
                        * state.indexes[state.seed * 1416161949];
            }

        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "qq.ax(" + ')');
        }
    }
}
