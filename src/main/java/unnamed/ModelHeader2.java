/*
 * Reads a fixed-order record from a PacketBuffer: a signed flag byte, an unsigned short and four
 * big-endian ints. It exposes the low three flag bits as a type and bit 3 as 0 or 1. Static
 * helpers serve other code: script handlers that write 0/1 results or pass looked-up entities on,
 * a player-state packet builder, a text setter, and drawBorderedFrame, which loads menu border
 * sprites into static fields once and tiles them along a box's edges.
 */
package unnamed;

public class ModelHeader2 {

    public int sizeX;

    public int textureId;

    public int fogDepth;

    /**
     * The low three bits give the value of getType and getTypeBits. Bit 3 (value 8) is reported as
     * 0 or 1 by hasFlagEight, getOcclusionBit and isOccluded.
     */
    byte flags;

    /** The menu box's bottom edge, left edge and bottom-left corner sprites drawBorderedFrame loads (the right edge and bottom-right corner are HostResolver.cacheManager and Requirements.sharedCache); VarCondition drops them with the others when the box style changes. */
    static Sprite bottomEdge;
    static Sprite leftEdge;
    static Sprite bottomLeftCorner;

    public int heightOffset;

    public int colorId;

    public int hasFlagEight() {
        return (this.flags & 8) == 8 ? 1 : 0;
    }

    /**
     * Fields are read in a fixed order: flags, textureId, fogDepth, colorId, heightOffset, sizeX.
     * Reordering the reads would misalign every later field. Each numeric field is stored times
     * its own constant, not as read.
     */
    public ModelHeader2(PacketBuffer buffer) {
        try {
            this.flags = buffer.readSignedByte((byte) -72);
            this.textureId = buffer.readUnsignedShort(-1639661121) * 7208783;
            this.fogDepth = buffer.readIntBE(-1997361474) * 504066939;
            this.colorId = buffer.readIntBE(-1251238058) * 2098385029;
            this.heightOffset = buffer.readIntBE(-283450224) * -469769013;
            this.sizeX = buffer.readIntBE(-1123765391) * 349155425;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "lw.<init>(" + ')');
        }
    }

    public int getTypeBits(int unused) {
        try {
            // Masking with 7 keeps bits 0 to 2, so flags 13 (binary 1101) gives 5.
            return this.flags & 7;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "lw.v(" + ')');
        }
    }

    public int getOcclusionBit(int unused) {
        try {
            // Flags 13 has bit 3 set and yields 1, while flags 5 yields 0.
            return (this.flags & 8) == 8 ? 1 : 0;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "lw.t(" + ')');
        }
    }

    public int getType() {
        return this.flags & 7;
    }

    public int isOccluded() {
        return (this.flags & 8) == 8 ? 1 : 0;
    }

    /**
     * Leaves every field at zero, so the type and the flag-8 result both read as 0.
     */
    public ModelHeader2() {
    }

    /**
     * Consumes two int operands: a requirements id at top-2 and a value at top-1. The
     * value is the varp range index checkVarpRange tests against VarpStore.varps, and 1 or 0 is written in
     * place of the lower operand.
     */
    static void pushFlagCheck(ScriptState state, byte guard) {
        try {
            int[] stack = state.intStack;
            int index = state.stackTop * -2092276213 - 2;
            int result;
            if (Definitions.requirementsTable.getRequirements(state.intStack[-2092276213 * state.stackTop - 2], (byte) 44).checkVarpRange(VarpStore.varps, state.intStack[state.stackTop * -2092276213 - 1], 724485202)) {
                if (guard == 12) {
                    while (true) {
                    }
                }
                result = 1;
            } else {
                result = 0;
            }
            stack[index] = result;
            // stackTop changes only after the result is stored, so the operand reads and the write
            // all use the original top.
            state.stackTop -= -1447397981;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "lw.x(" + ')');
        }
    }

    /**
     * Writes 1 when StateType.enabled is set and 0 otherwise, into the slot at the adjusted
     * stackTop less one. pushMenuFlag follows the same pattern, with AngleMover.isLoginRunning
     * deciding the value.
     */
    static final void pushSoundFlag(ScriptState state, int guard) {
        try {
            int[] stack = state.intStack;
            int index = (state.stackTop -= 1447397981) * -2092276213 - 1;
            int result;
            if (StateType.enabled) {
                if (guard != 1661931801) {
                    while (true) {
                    }
                }
                result = 1;
            } else {
                result = 0;
            }
            stack[index] = result;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "lw.uf(" + ')');
        }
    }

    static final void pushMenuFlag(ScriptState state, byte guard) {
        try {
            int[] stack = state.intStack;
            int index = (state.stackTop -= 1447397981) * -2092276213 - 1;
            int result;
            if (AngleMover.isLoginRunning(-1585392666)) {
                if (guard <= 8) {
                    return;
                }
                result = 1;
            } else {
                result = 0;
            }
            stack[index] = result;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "lw.aif(" + ')');
        }
    }

    /**
     * The full id resolves the entity and id >> 16 indexes Globals.spriteCache. Both go with the
     * state to ScaleMode.opPrepareString.
     */
    static final void pushItemInfo(ScriptState state, byte guard) {
        try {
            int id = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
            ScaleMode.opPrepareString(OperandDecoder.lookupEntity(id, (byte) 1), Globals.spriteCache[id >> 16], state, 2096096189);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "lw.mm(" + ')');
        }
    }

    /**
     * Picks the secondary queue when state.ready is set and the primary one otherwise, then lets
     * MaskTables.popIntIntoArray act on that queue's current entry.
     */
    static final void runScriptCallback(ScriptState state, int guard) {
        try {
            Location queue;
            if (state.ready) {
                if (guard == -1902829940) {
                    return;
                }
                queue = state.secondaryQueue;
            } else {
                queue = state.primaryQueue;
            }

            Location current = queue;
            MaskTables.popIntIntoArray(current.currentEntry, state, 842993920);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "lw.qe(" + ')');
        }
    }

    /**
     * Builds one type28 packet on the connection's handler. It writes, in order, an int window
     * mode, two shorts from scaled counters and an int from the shared cache entry, then queues
     * the packet on the connection.
     */
    static void sendPlayerState(byte guard) {
        try {
            NetRequest request = NetFactory.createWidget(NetOpcodes.type28, client.connection.handler, 1275880442);
            request.buffer.writeIntBEE(SoundIds2.getWindowMode(-1726825523), 1098909531);
            request.buffer.writeShortBE(SocketProvider.retryCount * -398703515, (byte) -67);
            request.buffer.writeShortBE(601409637 * ByteArrayHolder.sharedCount, (byte) -16);
            request.buffer.writeIntBEE(ScaleMode.sharedCache.entry.getValue((byte) 8), 398544202);
            client.connection.queuePacket(request, -1842579311);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "lw.fj(" + ')');
        }
    }

    /**
     * Draws the bottom edge, the left and right edges and both bottom corners of a box. The side
     * edges start insetTop below y; no top edge is drawn here. Sprites are built on first use, and
     * nothing is drawn until all of them exist.
     */
    static void drawBorderedFrame(Graphics graphics, int x, int y, int width, int height, int insetTop, byte guard) {
        try {
            // loads the frame sprites unless all of them are already present
            loadSprites:
            {
                if (ModelHeader2.bottomEdge != null) {
                    if (guard >= 1) {
                        return;
                    }

                    if (ModelHeader2.leftEdge != null) {
                        if (guard >= 1) {
                            while (true) {
                            }
                        }

                        if (ModelHeader2.bottomLeftCorner != null) {
                            break loadSprites;
                        }

                        if (guard >= 1) {
                            throw new IllegalStateException();
                        }
                    }
                }

                // Sprites are built only when all three archive files are ready. Otherwise the
                // sprites stay null, this call draws nothing, and a later call tries again.
                if (ObjectDef.archive.isFileReady(FlagComponent.sharedCount * -1379166157, -719801647)) {
                    if (guard >= 1) {
                        return;
                    }

                    if (ObjectDef.archive.isFileReady(362477511 * IntParamCache.instanceCount, -21308677)) {
                        if (guard >= 1) {
                            return;
                        }

                        if (ObjectDef.archive.isFileReady(611726587 * client.cornerSpriteId, -2144460405)) {
                            if (guard >= 1) {
                                while (true) {
                                }
                            }

                            ModelRequest edgeImage = SpriteLoader.loadSingleSpriteFrom(ObjectDef.archive, 362477511 * IntParamCache.instanceCount, 0);
                            ModelHeader2.leftEdge = graphics.createSprite(edgeImage, true);
                            // The right edge is the left-edge image flipped horizontally, so both
                            // sides come from one archive file.
                            edgeImage.flipHorizontally();
                            HostResolver.cacheManager = graphics.createSprite(edgeImage, true);
                            ModelHeader2.bottomEdge = graphics.createSprite(SpriteLoader.loadSingleSpriteFrom(ObjectDef.archive, -1379166157 * FlagComponent.sharedCount, 0), true);
                            ModelRequest cornerImage = SpriteLoader.loadSingleSpriteFrom(ObjectDef.archive, client.cornerSpriteId * 611726587, 0);
                            ModelHeader2.bottomLeftCorner = graphics.createSprite(cornerImage, true);
                            // The corner image is flipped after the bottom-left sprite is created
                            // from it, and the flipped image becomes the bottom-right corner.
                            cornerImage.flipHorizontally();
                            Requirements.sharedCache = graphics.createSprite(cornerImage, true);
                        }
                    }
                }
            }

            int count;
            if (null != ModelHeader2.bottomEdge) {
                if (guard >= 1) {
                    return;
                }

                if (null != ModelHeader2.leftEdge) {
                    if (guard >= 1) {
                        throw new IllegalStateException();
                    }

                    if (null != ModelHeader2.bottomLeftCorner) {
                        // Bottom tiles fill the width between the corners, and integer division
                        // drops the remainder. Width 100, corner width 10 and edge width 12 give
                        // 80/12 = 6 tiles, which leaves 8 pixels uncovered.
                        count = (width - ModelHeader2.bottomLeftCorner.getWidth() * 2) / ModelHeader2.bottomEdge.getWidth();

                        for (int column = 0; column < count; ++column) {
                            ModelHeader2.bottomEdge.plotPixel(x + ModelHeader2.bottomLeftCorner.getWidth() + ModelHeader2.bottomEdge.getWidth() * column, y + height - ModelHeader2.bottomEdge.getHeight());
                        }

                        // Side rows run from insetTop down to the bottom corners. Height 90,
                        // insetTop 20, corner height 10 and edge height 15 give 60/15 = 4 rows.
                        count = (height - insetTop - ModelHeader2.bottomLeftCorner.getHeight()) / ModelHeader2.leftEdge.getHeight();

                        int row;
                        for (row = 0; row < count; ++row) {
                            if (guard >= 1) {
                                throw new IllegalStateException();
                            }

                            ModelHeader2.leftEdge.plotPixel(x, insetTop + y + row * ModelHeader2.leftEdge.getHeight());
                            // The right edge is placed so that its right side meets x + width, row
                            // for row with the left edge and spaced by the left edge's height.
                            HostResolver.cacheManager.plotPixel(width + x - HostResolver.cacheManager.getWidth(), y + insetTop + ModelHeader2.leftEdge.getHeight() * row);
                        }

                        ModelHeader2.bottomLeftCorner.plotPixel(x, y + height - ModelHeader2.bottomLeftCorner.getHeight());
                        // Both corners are positioned with the bottom-left sprite's width and
                        // height.
                        Requirements.sharedCache.plotPixel(x + width - ModelHeader2.bottomLeftCorner.getWidth(), y + height - ModelHeader2.bottomLeftCorner.getHeight());
                    }
                }
            }

        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "lw.aw(" + ')');
        }
    }

    /**
     * Takes a string from the object stack. If Globals.readIntArray returns non-null for it, the
     * last character is dropped before ScaleMode.buildArgs makes component.args. An empty string
     * in that case throws in substring, and the catch wraps it.
     */
    static final void setTextValue(Context component, ScriptEntryList entryList, ScriptState state, byte guard) {
        try {
            String text = (String) state.objectStack[(state.objectTop -= -123197377) * 880789439];
            String trimmed = text;
            if (Globals.readIntArray(text, state, -1238088944) != null) {
                if (guard != 0) {
                    throw new IllegalStateException();
                }

                trimmed = text.substring(0, text.length() - 1);
            }

            String value = trimmed;
            component.args = ScaleMode.buildArgs(value, state, 806240409);
            component.hasAnimFlag = true;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "lw.lv(" + ')');
        }
    }
}
