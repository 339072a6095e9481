/*
 * Fills colour bands and blocks from ToneTable.colors onto a Graphics target, and holds static
 * handlers that move values between a ScriptState's stacks and other shared stores. Each draw
 * method builds a palette index from three packed fields (tile or row in bits 10 to 15, level in
 * bits 7 to 9, column in bits 0 to 6). It looks up the RGB and fills one rectangle per index,
 * calling ColorPalette.decrementCounters before each lookup and NetOpcodes.releaseCaches after it.
 * The script handlers adjust stackTop or objectTop before touching a slot, and wrap any
 * RuntimeException with ErrorWrapper under a short label.
 */
package unnamed;

public class TileDrawer {
    public static TextUtil2 activeDisplay;
    static Sprite[] tileLayers;
    /**
     * Matches the inline 7 that the draw methods use to keep level to three bits.
     */
    static final int LEVEL_MASK = 7;
    /**
     * Matches the inline 63 that keeps tile or row to six bits, so any larger tile value wraps,
     * e.g. 65 draws as tile 1.
     */
    static final int TILE_MASK = 63;

    /**
     * Fills an 8 by 128 grid, 1024 rectangles in all, with level 7 at the top because the y offset
     * uses 7 - level. With W the product ctx.width * 205431843, column col starts at x + (W * col
     * >> 7). For tile 2, level 7, col 127 the index is 2048 + 896 + 127 = 3071.
     */
    static void drawShadedBlock(Graphics g, int x, int y, Context ctx, int tile) {
        int level = 7;
        while (true) {
            if (level >= 0) {
                int col = 127;
                while (true) {
                    if (col >= 0) {
                        int colorIndex = (tile & 63) << 10 | (level & 7) << 7 | col & 127;
                        ColorPalette.decrementCounters(false, true, (byte) 53);
                        int rgb = ToneTable.colors[colorIndex];
                        NetOpcodes.releaseCaches(false, true, (byte) 1);
                        int px = x + (ctx.width * 205431843 * col >> 7);
                        int py = y + (ctx.height * 289857179 * (7 - level) >> 3);
                        // The extra 1 makes neighbouring cells overlap by up to a pixel, so
                        // truncation in the shift leaves no gap; with W = 256 each cell is 3 wide
                        // at a step of 2.
                        int w = 1 + (ctx.width * 205431843 >> 7);
                        int h = 1 + (ctx.height * 289857179 >> 3);
                        g.fillRectRaw(px, py, w, h, rgb, 0);
                        col--;
                        continue;
                    } else {
                        level--;
                        break;
                    }
                }
            } else {
                return;
            }
        }
    }

    /**
     * Draws 64 horizontal stripes, each as wide as W with no +1, because level stays 7 and col
     * stays 63; only the row field changes. The index is row * 1024 + 959, from 959 for row 0 up
     * to 65471 for row 63, so ToneTable.colors must hold at least 65472 entries. Row 63 lands at
     * the top because the offset uses 63 - row.
     */
    static void drawTileColumn(Graphics g, int x, int y, Context ctx) {
        int level = 7;
        int col = 63;
        int row = 63;
        while (true) {
            if (row >= 0) {
                int colorIndex = (row & 63) << 10 | (level & 7) << 7 | col & 127;
                ColorPalette.decrementCounters(false, true, (byte) 20);
                int rgb = ToneTable.colors[colorIndex];
                NetOpcodes.releaseCaches(false, true, (byte) 1);
                int px = x;
                int py = y + (ctx.height * 289857179 * (63 - row) >> 6);
                int w = ctx.width * 205431843;
                // The +1 on the height closes gaps that the divide by 64 would leave between
                // stripes.
                int h = 1 + (ctx.height * 289857179 >> 6);
                g.fillRectRaw(px, py, w, h, rgb, 0);
                row--;
            } else {
                return;
            }
        }
    }

    /**
     * Produces the same stripes as drawTileColumn; the only difference is the byte passed to
     * decrementCounters.
     */
    static void drawTileColumnC(Graphics g, int x, int y, Context ctx) {
        int level = 7;
        int col = 63;
        int row = 63;
        while (true) {
            if (row >= 0) {
                int colorIndex = (row & 63) << 10 | (level & 7) << 7 | col & 127;
                ColorPalette.decrementCounters(false, true, (byte) 93);
                int rgb = ToneTable.colors[colorIndex];
                NetOpcodes.releaseCaches(false, true, (byte) 1);
                int px = x;
                int py = y + (ctx.height * 289857179 * (63 - row) >> 6);
                int w = ctx.width * 205431843;
                int h = 1 + (ctx.height * 289857179 >> 6);
                g.fillRectRaw(px, py, w, h, rgb, 0);
                row--;
            } else {
                return;
            }
        }
    }

    /**
     * Identical to drawTileColumn apart from the byte handed to decrementCounters.
     */
    static void drawTileColumnH(Graphics g, int x, int y, Context ctx) {
        int level = 7;
        int col = 63;
        int row = 63;
        while (true) {
            if (row >= 0) {
                int colorIndex = (row & 63) << 10 | (level & 7) << 7 | col & 127;
                ColorPalette.decrementCounters(false, true, (byte) 73);
                int rgb = ToneTable.colors[colorIndex];
                NetOpcodes.releaseCaches(false, true, (byte) 1);
                int px = x;
                int py = y + (ctx.height * 289857179 * (63 - row) >> 6);
                int w = ctx.width * 205431843;
                int h = 1 + (ctx.height * 289857179 >> 6);
                g.fillRectRaw(px, py, w, h, rgb, 0);
                row--;
            } else {
                return;
            }
        }
    }

    /**
     * Identical to drawTileColumn apart from the byte handed to decrementCounters.
     */
    static void drawTileColumnA(Graphics g, int x, int y, Context ctx) {
        int level = 7;
        int col = 63;
        int row = 63;
        while (true) {
            if (row >= 0) {
                int colorIndex = (row & 63) << 10 | (level & 7) << 7 | col & 127;
                ColorPalette.decrementCounters(false, true, (byte) 115);
                int rgb = ToneTable.colors[colorIndex];
                NetOpcodes.releaseCaches(false, true, (byte) 1);
                int px = x;
                int py = y + (ctx.height * 289857179 * (63 - row) >> 6);
                int w = ctx.width * 205431843;
                int h = 1 + (ctx.height * 289857179 >> 6);
                g.fillRectRaw(px, py, w, h, rgb, 0);
                row--;
            } else {
                return;
            }
        }
    }

    /**
     * Construction always ends in a thrown Error. The catch only takes RuntimeException, so it
     * does not intercept that Error, and the class is used through its static members.
     */
    TileDrawer() throws Throwable {
        super();
        try {
            throw new Error();
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "d.<init>(" + ')');
        }
    }

    /**
     * Same 1024-cell grid and index layout as drawShadedBlock; only the byte passed to
     * decrementCounters differs.
     */
    static void drawShadedBlockZ(Graphics g, int x, int y, Context ctx, int tile) {
        int level = 7;
        while (true) {
            if (level >= 0) {
                int col = 127;
                while (true) {
                    if (col >= 0) {
                        int colorIndex = (tile & 63) << 10 | (level & 7) << 7 | col & 127;
                        ColorPalette.decrementCounters(false, true, (byte) 59);
                        int rgb = ToneTable.colors[colorIndex];
                        NetOpcodes.releaseCaches(false, true, (byte) 1);
                        int px = x + (ctx.width * 205431843 * col >> 7);
                        int py = y + (ctx.height * 289857179 * (7 - level) >> 3);
                        int w = 1 + (ctx.width * 205431843 >> 7);
                        int h = 1 + (ctx.height * 289857179 >> 3);
                        g.fillRectRaw(px, py, w, h, rgb, 0);
                        col--;
                        continue;
                    } else {
                        level--;
                        break;
                    }
                }
            } else {
                return;
            }
        }
    }

    /**
     * Same grid as drawShadedBlock, with a different byte passed to decrementCounters.
     */
    static void drawShadedBlockB(Graphics g, int x, int y, Context ctx, int tile) {
        int level = 7;
        while (true) {
            if (level >= 0) {
                int col = 127;
                while (true) {
                    if (col >= 0) {
                        int colorIndex = (tile & 63) << 10 | (level & 7) << 7 | col & 127;
                        ColorPalette.decrementCounters(false, true, (byte) 4);
                        int rgb = ToneTable.colors[colorIndex];
                        NetOpcodes.releaseCaches(false, true, (byte) 1);
                        int px = x + (ctx.width * 205431843 * col >> 7);
                        int py = y + (ctx.height * 289857179 * (7 - level) >> 3);
                        int w = 1 + (ctx.width * 205431843 >> 7);
                        int h = 1 + (ctx.height * 289857179 >> 3);
                        g.fillRectRaw(px, py, w, h, rgb, 0);
                        col--;
                        continue;
                    } else {
                        level--;
                        break;
                    }
                }
            } else {
                return;
            }
        }
    }

    /**
     * Reads a variable index from st.indexes, looks its value up in the scene's cacheBuffer and
     * pushes the result. The scene must be an NpcEntity, or the cast fails and is rewrapped as
     * d.ap.
     */
    static final void pushConfigValue(ScriptState st, int dummy) {
        try {
            int varIdx = st.indexes[st.seed * 1416161949];
            int value = ((NpcEntity) st.scene).cacheBuffer.getValue(varIdx, 456474779);
            // stackTop is adjusted first; the slot written is that new value times -2092276213,
            // minus one.
            st.intStack[(st.stackTop -= 1447397981) * -2092276213 - 1] = value;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "d.ap(" + ')');
        }
    }

    static final void popShortToTable(ScriptState st, int dummy) {
        try {
            // Moves stackTop, then reads two adjacent slots from the new base: the table index
            // first and the colour after it.
            st.stackTop -= 1400171334;
            int index = st.intStack[st.stackTop * -2092276213];
            int color = st.intStack[1 + st.stackTop * -2092276213];
            // The colour goes through Utils.rgbToHsl and is narrowed to a short before it is
            // stored. The table is written before the refresh calls that follow.
            ResourceCache6.spareShorts[index] = (short) Utils.rgbToHsl(color, -2142372782);
            ObjectSpawner.worldState.invalidate((byte) 1);
            ObjectSpawner.worldState.update((short) 255);
            ModelLoader3.loader.clearSecondary(1065662676);
            Overlay2.markAll(668122975);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "d.afj(" + ')');
        }
    }

    /**
     * Pops one packed int that serves two lookups: the whole value picks the entity, and its upper
     * 16 bits pick the spriteCache entry. For packed 0x00030005 that entry is spriteCache[3].
     */
    static final void dispatchStackCall(ScriptState st, int dummy) {
        try {
            st.stackTop -= -1447397981;
            int packed = st.intStack[st.stackTop * -2092276213];
            BaseStore.setPlayerTarget(OperandDecoder.lookupEntity(packed, (byte) 1), Globals.spriteCache[packed >> 16], st, -1105202971);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "d.dt(" + ')');
        }
    }

    // CRC-32 over data[offset, end)
    static int crc32(byte[] data, int offset, int end, int dummy) {
        try {
            int crc = -1;
            for (int i = offset; i < end; i++) {
                int value = crc ^ data[i];
                // Any dummy at or below this bound throws on the first byte, and ErrorWrapper
                // rewraps it.
                if (dummy <= -860876130) {
                    throw new IllegalStateException();
                }
                int idx = value & 255;
                crc = crc >>> 8 ^ PacketBuffer.CRC32_TABLE[idx];
            }
            return ~crc;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "d.v(" + ')');
        }
    }

    /**
     * Pushes the int from the shared cache's account getValue, with the same pre-adjust of
     * stackTop as pushConfigValue.
     */
    static final void pushAccountName(ScriptState st, int dummy) {
        try {
            st.intStack[(st.stackTop -= 1447397981) * -2092276213 - 1] = ScaleMode.sharedCache.account.getValue(-785927126);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "d.akj(" + ')');
        }
    }

    /**
     * Uses the same packed-operand split as dispatchStackCall but hands off to
     * FloorDecorLoc.readStringOperand.
     */
    static final void dispatchStackMethod(ScriptState st, int dummy) {
        try {
            st.stackTop -= -1447397981;
            int packed = st.intStack[st.stackTop * -2092276213];
            FloorDecorLoc.readStringOperand(OperandDecoder.lookupEntity(packed, (byte) 1), Globals.spriteCache[packed >> 16], st, -1019835204);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "d.mg(" + ')');
        }
    }

    /**
     * Fetches or creates the FlagSlot keyed by group 9 and widgetId, then queues that slot for
     * recycling.
     */
    public static void openWidget(int widgetId, int dummy) {
        try {
            FlagSlot w = FlagSlot.lookupOrCreate(9, widgetId);
            w.queueForRecycle(-742032000);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "d.m(" + ')');
        }
    }

    /**
     * Each call returns a new two-element array, NORMAL then ALTERNATE, so a caller may change it
     * without affecting other callers.
     */
    static RenderMode[] defaultModes(byte dummy) {
        try {
            return new RenderMode[]{RenderMode.NORMAL, RenderMode.ALTERNATE};
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "d.v(" + ')');
        }
    }

    /**
     * Uses the same packed-operand split as dispatchStackCall. Any RuntimeException from
     * runRecordOp surfaces here and is rewrapped as d.oe.
     */
    static final void invokeStackRecord(ScriptState st, byte dummy) {
        try {
            st.stackTop -= -1447397981;
            int packed = st.intStack[st.stackTop * -2092276213];
            TileDrawer.runRecordOp(OperandDecoder.lookupEntity(packed, (byte) 1), Globals.spriteCache[packed >> 16], st, 16711935);

        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "d.oe(" + ')');
        }
    }

    /**
     * The body of the d.oe / dp.ok script op (TileDrawer.invokeStackRecord, by id, and
     * TileRegion.drawWithColorKey, the active form: both pass 16711935): like every body of the
     * o-letter ops (the listener setters), it pops a string, drops its last character when it names
     * an int array, builds the listener arguments from it into recordArgs and marks the component.
     * No file held this body, and none tells which on*Listener the field stands for. The int is not
     * read.
     */
    static void runRecordOp(Context context, ScriptEntryList entries, ScriptState state, int unused) {
        // objectTop is adjusted before indexing, so the string read comes from the slot the new
        // top maps to.
        String text = (String) state.objectStack[(state.objectTop -= -123197377) * 880789439];
        if (Globals.readIntArray(text, state, 1036507542) != null) {
            text = text.substring(0, text.length() - 1);
        }
        // recordArgs is replaced outright, not merged with earlier arguments.
        context.recordArgs = ScaleMode.buildArgs(text, state, 37739513);
        context.hasAnimFlag = true;
    }
}
