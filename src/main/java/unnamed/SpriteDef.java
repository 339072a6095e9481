/*
 * Sprite definitions are decoded from a stream of opcodes, each a byte followed by its data, until
 * a zero opcode. Decoded values for texture id, size, bonus, mirrorY and two flags overwrite the
 * constructor defaults. loadSprite ties together the cache check, the backend read and readBlock,
 * and caches the result even when no file exists. Every setter that takes a StorageBackend assigns
 * the same backend field, so one must run before the first cache miss. Two script handlers at the
 * end push flags onto a ScriptState int stack.
 */
package unnamed;

/**
 * Sprite definition read from group 0 of SpriteDef.backend and cached by sprite id in a
 * 64-entry cache.
 */
public class SpriteDef {

    static final int baseValue = 0;
    public int textureId;
    public int width;
    public int height;
    public int bonus;
    public int mirrorY;
    public boolean transparent;
    public boolean overridesColor;
    static NodeCache3 cache = new NodeCache3(64);
    /** The archive loadSprite reads (group 0); every loader setter replaces it. */
    static StorageBackend backend;
    public static AudioMixer loader;
    static int count = 0;

    /**
     * Sets backend. setTextureLoader, setIconLoader and setLargeLoader do the same, so whichever
     * runs last is what loadSprite reads.
     */
    public static void setSpriteLoader(StorageBackend storage) {
        SpriteDef.backend = storage;
    }

    /**
     * Decodes opcodes until zero through readFieldChecked. guard must be below -1547069459,
     * because otherwise the zero opcode throws; the -1986869895 that loadSprite passes meets this.
     */
    void readBlock(PacketBuffer stream, int spriteId, int guard) {
        try {
            while (true) {
                int opcode = stream.readUnsignedByte(275045080);
                if (opcode == 0) {
                    if (guard >= -1547069459) {
                        throw new IllegalStateException();
                    }
                    return;
                }

                readFieldChecked(stream, opcode, spriteId, -590213167);
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("hf.f(").append(')').toString());
        }
    }

    /**
     * Applies one opcode. Any guard other than -590213167 keeps a branch from reading. Opcodes
     * outside 1 to 7 read nothing, so the bytes after them are taken as further opcodes.
     */
    void readFieldChecked(PacketBuffer stream, int opcode, int spriteId, int guard) {
        try {
            if (opcode == 1) {
                if (guard != -590213167) {
                    while (true) {
                    }
                }
                textureId = 1140048305 * stream.readUnsignedShort(1037517356);
                // 65535 marks an absent texture
                if (textureId * -487987375 == 65535) {
                    textureId = -1140048305;
                }
            } else if (opcode == 2) {
                if (guard != -590213167) {
                    throw new IllegalStateException();
                }
                // Each dimension is the value read plus one, so 31 becomes 32 before the
                // multiplier.
                width = 780820191 * (stream.readUnsignedShort(442465096) + 1);
                height = 925394417 * (stream.readUnsignedShort(-1811598514) + 1);
            } else if (opcode == 3) {
                if (guard != -590213167) {
                    return;
                }
                // Read and dropped to keep the stream aligned.
                stream.readSignedByte((byte) 30);
            } else if (opcode == 4) {
                if (guard != -590213167) {
                    return;
                }
                bonus = 1634517959 * stream.readUnsignedByte(-233972852);
            } else if (opcode == 5) {
                if (guard != -590213167) {
                    while (true) {
                    }
                }
                mirrorY = -103117811 * stream.readUnsignedByte(825746267);
            } else if (6 == opcode) {
                if (guard != -590213167) {
                    while (true) {
                    }
                }
                transparent = true;
            } else if (7 == opcode) {
                if (guard != -590213167) {
                    while (true) {
                    }
                }
                overridesColor = true;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("hf.c(").append(')').toString());
        }
    }

    /**
     * Returns the cached definition or decodes a new one. A null file still produces a definition
     * with constructor defaults, and it is cached, so the same id does not read the backend again
     * while it stays cached.
     */
    public static SpriteDef loadSprite(int spriteId) {
        SpriteDef cached = (SpriteDef) cache.getAndTouch(spriteId);
        if (cached != null) {
            return cached;
        }
        byte[] data = SpriteDef.backend.readFileRaw(0, spriteId, -948911483);
        SpriteDef def = new SpriteDef();

        if (data != null) {
            PacketBuffer buf = new PacketBuffer(data);
            def.readBlock(buf, spriteId, -1986869895);
        }
        cache.put(def, spriteId);
        return def;
    }

    /**
     * The same opcode table as readFieldChecked, without guard checks or error wrapping.
     */
    void readPartial(PacketBuffer stream, int opcode, int dummy) {
        if (opcode == 1) {
            textureId = 1140048305 * stream.readUnsignedShort(-1502774671);
            if (textureId * -487987375 == 65535) {
                textureId = -1140048305;
            }
        } else if (opcode == 2) {
            width = 780820191 * (stream.readUnsignedShort(1335994111) + 1);
            height = 925394417 * (stream.readUnsignedShort(-502333889) + 1);
        } else if (opcode == 3) {
            stream.readSignedByte((byte) 31);
        } else if (opcode == 4) {
            bonus = 1634517959 * stream.readUnsignedByte(1547895976);
        } else if (opcode == 5) {
            mirrorY = -103117811 * stream.readUnsignedByte(-1117022860);
        } else if (6 == opcode) {
            transparent = true;
        } else if (7 == opcode) {
            overridesColor = true;
        }
    }

    public static void setTextureLoader(StorageBackend storage) {
        SpriteDef.backend = storage;
    }

    public static void setIconLoader(StorageBackend storage) {
        SpriteDef.backend = storage;
    }

    /**
     * readLoop, readNext and readAll run the same loop as readBlock without error wrapping,
     * passing the one guard value that readFieldChecked accepts.
     */
    void readLoop(PacketBuffer stream, int spriteId) {
        while (true) {
            int opcode = stream.readUnsignedByte(-159058782);
            if (opcode == 0) {
                break;
            }

            readFieldChecked(stream, opcode, spriteId, -590213167);
        }
    }

    void readNext(PacketBuffer stream, int spriteId) {
        while (true) {
            int opcode = stream.readUnsignedByte(-353551907);
            if (opcode == 0) {
                break;
            }

            readFieldChecked(stream, opcode, spriteId, -590213167);
        }
    }

    /**
     * Defaults that stay in place for any opcode the stream omits, and for every field when
     * loadSprite finds no file.
     */
    SpriteDef() {
        try {
            textureId = -1140048305;
            width = -1567115328;
            height = -904299456;
            bonus = -1025931378;
            mirrorY = -103117811;
            transparent = false;
            overridesColor = false;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("hf.<init>(").append(')').toString());
        }
    }

    void readAll(PacketBuffer stream, int spriteId) {
        while (true) {
            int opcode = stream.readUnsignedByte(-731365435);
            if (opcode == 0) {
                break;
            }

            readFieldChecked(stream, opcode, spriteId, -590213167);
        }
    }

    public static void setLargeLoader(StorageBackend storage) {
        SpriteDef.backend = storage;
    }

    /**
     * Another copy of the readPartial opcode table.
     */
    void readField(PacketBuffer stream, int opcode, int dummy) {
        if (opcode == 1) {
            textureId = 1140048305 * stream.readUnsignedShort(-982821534);
            if (textureId * -487987375 == 65535) {
                textureId = -1140048305;
            }
        } else if (opcode == 2) {
            width = 780820191 * (stream.readUnsignedShort(45408586) + 1);
            height = 925394417 * (stream.readUnsignedShort(-2018779992) + 1);
        } else if (opcode == 3) {
            stream.readSignedByte((byte) -89);
        } else if (opcode == 4) {
            bonus = 1634517959 * stream.readUnsignedByte(-141888265);
        } else if (opcode == 5) {
            mirrorY = -103117811 * stream.readUnsignedByte(560016275);
        } else if (6 == opcode) {
            transparent = true;
        } else if (7 == opcode) {
            overridesColor = true;
        }
    }

    /**
     * Writes 1 and points state.camera at SceneTables.clanChannel when it is non-null; otherwise
     * writes 0 and leaves camera as it was.
     */
    static final void pushTargetFlag(ScriptState state, byte dummy) {
        try {
            if (SceneTables.clanChannel != null) {
                state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = 1;
                state.camera = SceneTables.clanChannel;
            } else {
                state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = 0;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("hf.yh(").append(')').toString());
        }
    }

    /**
     * Claims the stack slot first, then stores 1 when client.javascriptEnabled is set, else 0. In
     * the true case, guard must be below -2117408847.
     */
    static final void pushClientFlag(ScriptState state, int guard) {
        try {
            int[] stack = state.intStack;
            int slot = (state.stackTop -= 1447397981) * -2092276213 - 1;
            int value;
            if (client.javascriptEnabled) {
                if (guard >= -2117408847) {
                    while (true) {
                    }
                }
                value = 1;
            } else {
                value = 0;
            }
            stack[slot] = value;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("hf.aka(").append(')').toString());
        }
    }
}
