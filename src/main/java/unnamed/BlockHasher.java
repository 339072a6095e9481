/*
 * Loads a small opcode-driven definition file from a storage backend into one LocMatcher overlay,
 * and also holds several static helpers. The helpers are script instructions that work on a
 * ScriptState's int stack and operand array, a toggle that keeps a shared buffer's active state
 * and a stored setting in step, and a digest over a byte range. The constructor fetches the file
 * and hands it to readOverlays, and decodeOverlay and decodeOverlayAlt parse the same format. The
 * script helpers share state only through the ScriptState passed in: they read operands at
 * indexes[seed] and move stackTop as they pop and push.
 */
package unnamed;

public class BlockHasher {
    /**
     * Filled by opcode 1 in any of the three decoders; it stays null if the stream ends before one
     * appears.
     */
    public LocMatcher overlay;
    static Object spriteStore;
    public static StorageBackend archive;
    /** The one GameLoader reads from the texture archive at start-up (ModelLoader9 matches held keys against its overlay). */
    static BlockHasher shared;

    public BlockHasher(StorageBackend storage) {
        try {
            // Reads the file picked by the kind constant and decodes it at once, so overlay is set
            // when the constructor returns; any failure comes back wrapped with a tag naming the
            // constructor.
            byte[] data = storage
                    .readFileOrNull(-2064732623 * Kind.kindEight.kind,
                            237423939);
            this.readOverlays(new PacketBuffer(data), 271188577);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "qr.<init>(" + ')');
        }
    }

    void readOverlays(PacketBuffer buffer, int guard) {
        try {
            // Reads opcodes until a 0 byte. Opcode 1 is followed by a LocMatcher that replaces
            // overlay, so if it repeats the last one wins, and any other opcode consumes no
            // further bytes.
            while (true) {
                int opcode = buffer.readUnsignedByte(1157825616);
                if (opcode == 0) {
                    if(guard != 271188577)
                        return;

                    return;
                }

                if (1 == opcode) {
                    if(guard != 271188577)
                        return;

                    this.overlay = AngleMover.readLocMatcher(buffer, -80101971);
                }
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "qr.v(" + ')');
        }
    }

    /**
     * Same opcode loop as readOverlays without the extra parameter: 0 stops, 1 replaces overlay,
     * and an unknown opcode is followed directly by the next opcode byte.
     */
    void decodeOverlay(PacketBuffer buffer) {
            while (true) {
                int opcode = buffer.readUnsignedByte(-1165254598);
                if (opcode == 0) {
                    return;
                }

                if (opcode == 1)
                    this.overlay = AngleMover.readLocMatcher(buffer, -80101971);
            }
    }

    /**
     * Parses the same format as decodeOverlay with identical results.
     */
    void decodeOverlayAlt(PacketBuffer buffer) {
        while (true) {
            int opcode = buffer.readUnsignedByte(1830323921);
            if (opcode == 0) {
                return;
            }

            if (opcode == 1) {
                this.overlay = AngleMover.readLocMatcher(buffer, -80101971);
            }
        }
    }

    /**
     * Unconditional jump: adds the current instruction's operand, read from indexes at seed, to
     * seed.
     */
    static final void pushStackIndex(ScriptState state, int guard) {
        try {
            state.seed += state.indexes[state.seed * 1416161949] * 939846581;

        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "qr.k(" + ')');
        }
    }

    static final void loadArrayElement(ScriptState state, int guard) {
        try {
            // The operand selects which array to read; the element index is popped from the int
            // stack.
            int arrayId = state.indexes[state.seed * 1416161949];
            int index = state.intStack[-2092276213 * (state.stackTop -= -1447397981)];
            // The index must lie between 0 and sizes[arrayId] - 1; a negative or too-large index
            // falls through to the throw below, which is rethrown wrapped.
            if (index >= 0) {
                if (guard == 16711935)
                    while (true) {}

                if (index < state.sizes[arrayId]) {
                    // Writes the element into the slot the index was popped from, so the stack
                    // height ends where it started.
                    state.intStack[-2092276213 * (state.stackTop -= 1447397981)
                            - 1] = state.grid[arrayId][index];
                    return;
                }
            }

            throw new RuntimeException();
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "qr.ag(" + ')');
        }
    }

    static final void dispatchAction(ScriptState state, byte guard) {
        try {
            // Pops a component id. Its upper 16 bits (id >> 16) pick the spriteCache entry, so id
            // 0x00050003 uses entry 5, while lookupEntity gets the full id.
            int componentId = state.intStack[-2092276213
                    * (state.stackTop -= -1447397981)];

            PooledHitTester.updateBindDelay(
                    OperandDecoder.lookupEntity(componentId, (byte) 1),
                    Globals.spriteCache[componentId >> 16],
                    state, (short) 2598);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "qr.dn(" + ')');
        }
    }

    /**
     * Pops four ints: a packed coordinate, height, base speed and speed factor. The coordinate is converted to be
     * relative to the scene base.
     */
    static final void addSceneObject(ScriptState state, int guard) {
        try {
            // Drops stackTop by four slots at once, and the four values are then read upward from
            // the new top.
            state.stackTop -= -1494624628;
            int packedCoord = state.intStack[-2092276213
                    * state.stackTop];
            int height = state.intStack[-2092276213 * state.stackTop + 1];
            int baseSpeed = state.intStack[2
                    + -2092276213 * state.stackTop];
            int speedFactor = state.intStack[state.stackTop * -2092276213 + 3];
            // Worked example: packedCoord (100 << 14) | 50 gives x 100 and y 50, each then reduced
            // by the scene base from getBase; height is passed shifted left by 2, so 10 becomes
            // 40.
            PackedPosition base = client.scene
                    .getBase((byte) 1);
            // The packed coordinate holds x in bits 14..27 and y in bits 0..13
            MapState.applyViewportSettings(
                    (packedCoord >> 14 & 16383) - -775275395 * base.x,
                    (packedCoord & 16383) - 150589539 * base.y,
                    height << 2, baseSpeed, speedFactor, false,
                    (byte) -66);

        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "qr.agd(" + ')');
        }
    }

    /**
     * Brings the shared buffer's active state in line with enable. It returns true at once when
     * the state already matches. Otherwise it activates or deactivates the buffer, and when the
     * state really changed it stores 1 or 0 in the setting slot and saves the client log before
     * returning true.
     */
    public static boolean syncFlag(boolean enable, byte guard) {
        try {
            boolean current = Widget3D.sharedBuffer.isActive();
            if (enable != current) {
                if(guard == 10)
                    while (true) {}

                if (enable) {
                    if(guard == 10)
                        throw new IllegalStateException();

                    // If activation fails, enable is forced to false, so it equals current and the
                    // method returns false without touching the setting.
                    if (!Widget3D.sharedBuffer.activate()) {
                        if(guard == 10)
                            while (true) {}

                        enable = false;
                    }
                } else {
                    Widget3D.sharedBuffer.deactivate();
                }

                if (enable != current) {
                    if(guard == 10)
                        throw new IllegalStateException();

                    // Reached only after a real change, so the stored setting mirrors the buffer's
                    // new state.
                    ScaleMode.sharedCache.handleInput(
                            ScaleMode.sharedCache.settingSlot,
                            enable ? 1 : 0, 1006441115);
                    StringUtil.saveClientLog(-1357361472);
                    return true;
                } else
                    return false;
            } else
                return true;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "qr.fs(" + ')');
        }
    }


    /**
     * Hashes length bytes of data, starting at offset, into a new 64-byte array.
     */
    public static byte[] computeDigest(byte[] data, int offset, int length, int guard) {
        try {
            byte[] input;
            // A positive offset copies the range into a fresh array; otherwise data is used as is,
            // and only its first length bytes are hashed because the hasher is given a length in
            // bits.
            if (offset > 0) {
                if(guard == 1371390682)
                    while (true) {}

                input = new byte[length];

                for (int i = 0; i < length; ++i) {
                    if(guard == 1371390682)
                        throw new IllegalStateException();

                    input[i] = data[i + offset];
                }
            } else
                input = data;

            // A new hasher per call, reset before use, keeps each call independent of any other.
            NodeRemover hasher = new NodeRemover();
            hasher.reset(-1469312437);
            // The length goes in as a bit count, so 10 bytes are passed as 80.
            hasher.update(input, length * 8);
            byte[] digest = new byte[64];
            hasher.finish(digest, 0, 710932210);
            return digest;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "qr.h(" + ')');
        }
    }
}
