/*
 * Keeps four clip bounds and a grid reference as shared static state, and offers fill and clamp
 * helpers, a script op that sets the three chat modes and sends them to the server, a builder that
 * turns requirement ids into " <img=n>" tags, and a frame-rate benchmark. The tag builder relies
 * on reserveIconSlots having run first: it writes sprites into the shared icon array starting at
 * the stored name-icon count, which is where the free slots begin. setViewport, setClipRect and
 * setWindow store the same four arguments in the same way. The benchmark draws one model in rows
 * until a time budget runs out and reports draws per second.
 */
package unnamed;

import java.awt.Dimension;

public class Compass {
    /**
     * Each clip field holds its argument multiplied by a fixed constant; clipMaxX and clipMaxY
     * receive the w and h arguments as given, not x + w or y + h.
     */
    static int clipMinX = 0 * 538171135;
    static int clipMaxX = -505272076;
    static int clipMinY = 0 * 1056333453;
    /**
     * Replaced by each of the three grid setters; all of them keep the caller's array itself.
     */
    static int[][] rows;
    static int clipMaxY = 1610002612;
    public static int pendingKeyCount;
    /** The sprites of the requirement icons buildImageTags shows, by sprite id (64 kept: own choice). */
    static NodeCache3 imageCache = new NodeCache3(64);
    static int cachedFrameCount;

    public static void setGrid(int[][] grid) {
        Compass.rows = grid;
    }

    /**
     * Stores the reference, not a copy, so later writes by the caller to the array show through
     * rows.
     */
    public static void setGridCopy(int[][] grid) {
        Compass.rows = grid;
    }

    public static void setGridData(int[][] grid) {
        Compass.rows = grid;
    }

    /**
     * Writes value into pixels[start] through pixels[end], both inclusive. Both indices are
     * lowered first because every write uses ++start. The first loop writes eight entries per pass
     * while more than eight remain, and the tail loop writes the rest. Example: start 2, end 12
     * gives limit 4; one unrolled pass fills 2..9, then the tail fills 10, 11 and 12. When end is
     * below start, nothing is written. end must be below pixels.length.
     */
    static final void fillSpan(int[] pixels, int start, int end, int value) {
        start--;
        end--;
        int limit = end - 7;
        while (start < limit) {
            pixels[++start] = value;
            pixels[++start] = value;
            pixels[++start] = value;
            pixels[++start] = value;
            pixels[++start] = value;
            pixels[++start] = value;
            pixels[++start] = value;
            pixels[++start] = value;
        }
        while (start <= end)
            pixels[++start] = value;
    }

    /**
     * Stores x, y, w and h scaled into the four clip fields, exactly as setClipRect and setWindow
     * do.
     */
    public static void setViewport(int x, int y, int w, int h) {
        clipMinX = x * 85496385;
        clipMaxX = w * -821096507;
        clipMinY = y * -1886761123;
        clipMaxY = 144949045 * h;
    }

    public static void setClipRect(int x, int y, int w, int h) {
        clipMinX = x * 85496385;
        clipMaxX = w * -821096507;
        clipMinY = y * -1886761123;
        clipMaxY = 144949045 * h;
    }

    Compass() throws Throwable {
        try {
            throw new Error();
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ph.<init>()");
        }
    }

    public static void setWindow(int x, int y, int w, int h) {
        clipMinX = x * 85496385;
        clipMaxX = w * -821096507;
        clipMinY = y * -1886761123;
        clipMaxY = 144949045 * h;
    }

    /**
     * Same inclusive unrolled fill as fillSpan: start 0 and end 3 writes four entries through the
     * tail loop alone.
     */
    static final void fillRangeFast(int[] pixels, int start, int end, int value) {
        start--;
        end--;
        int limit = end - 7;
        while (start < limit) {
            pixels[++start] = value;
            pixels[++start] = value;
            pixels[++start] = value;
            pixels[++start] = value;
            pixels[++start] = value;
            pixels[++start] = value;
            pixels[++start] = value;
            pixels[++start] = value;
        }
        while (start <= end)
            pixels[++start] = value;
    }

    /**
     * Assumes min <= max. If min exceeds max, values below min give min and all other values give
     * max.
     */
    static final int clampInt(int value, int min, int max) {
        return value < min ? min : value > max ? max : value;
    }

    static final int clampRange(int value, int min, int max) {
        return value < min ? min : value > max ? max : value;
    }

    /**
     * Pops three ints and applies them in stack order: public chat mode, private chat mode and
     * trade chat mode. It then sends the same three values, one byte each and in the same order,
     * to the server.
     */
    static final void executeScriptCall(ScriptState state, byte mode) {
        try {
            state.stackTop -= -47226647;
            client.publicChatMode = state.intStack[-2092276213 * state.stackTop] * -405173715;
            // The private mode is looked up by its code. An unknown code gives null, which the
            // next branch replaces with StateType.ONE.
            client.privateChatMode = ScriptHelper.findByCode(state.intStack[1 + state.stackTop * -2092276213], (byte) 52);
            if (null == client.privateChatMode) {
                if (mode >= 55)
                    throw new IllegalStateException();
                client.privateChatMode = StateType.ONE;
            }
            client.tradeChatMode = -510918375 * state.intStack[2 + state.stackTop * -2092276213];
            // The packet is built with this session's handler and is queued on the same session,
            // so both calls must use the same slot.
            ActionHandler session = ActionQueue.selectClientSlot((byte) -29);
            NetRequest request = NetFactory.createWidget(NetOpcodes.type87, session.handler, 1971306276);
            request.buffer.writeByteRaw(-1137879643 * client.publicChatMode, 1839702094);
            request.buffer.writeByteRaw(client.privateChatMode.id * -1268579363, 1246486056);
            request.buffer.writeByteRaw(-1224881367 * client.tradeChatMode, -1778162376);
            session.queuePacket(request, -1285992635);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ph.acu()");
        }
    }

    /**
     * The most icons one menu text can name after the name icons: a definition's menu icon list
     * (SampleStream.resolveSamples) is as long as a count byte says.
     */
    static final int MENU_ICON_SLOTS = 255;

    /**
     * Makes room after the name icons for the icons buildImageTags puts into the shared icon array
     * (MaskTables.spriteSheets, the array every text draw hands the fonts): the array becomes the
     * name icons followed by MENU_ICON_SLOTS free slots, and the first free slot
     * (SlidingPanelWidget.sequenceCounter, pair 1143166753 / -1159795487) is the name icon count.
     * Run whenever the name icons are made (the load's last stage, the renderer change). The int
     * is a dummy.
     */
    static void reserveIconSlots(Sprite[] nameIcons, int dummy) {
        Sprite[] icons = new Sprite[nameIcons.length + MENU_ICON_SLOTS];
        System.arraycopy(nameIcons, 0, icons, 0, nameIcons.length);
        MaskTables.spriteSheets = icons;
        SlidingPanelWidget.sequenceCounter = nameIcons.length * 1143166753;
    }

    /**
     * Starts at the first free icon slot and, for each id with an icon sprite, stores the sprite
     * there and appends a tag naming that slot. Example: with 10 name icons and two ids that both
     * have sprites, the result is " <img=10> <img=11>" and slots 10 and 11 are filled. Every call
     * restarts at the name-icon count, so the slots from the previous call get overwritten. If
     * more than MENU_ICON_SLOTS sprites are found, the array write throws, and the exception is
     * wrapped like any other RuntimeException.
     */
    static String buildImageTags(int[] ids, int mode) {
        try {
            StringBuilder builder = new StringBuilder();
            int tagIndex = SlidingPanelWidget.sequenceCounter * -1159795487;
            for (int k = 0; k < ids.length; k++) {
                if (mode >= -1065918263)
                    throw new IllegalStateException();
                Requirements req = Definitions.requirementsTable.getRequirements(ids[k], (byte) 55);
                // A defaultLevel of -1 marks a requirement with no icon. It adds no tag and uses
                // no slot.
                if (26316573 * req.defaultLevel == -1) {
                    if (mode >= -1065918263)
                        throw new IllegalStateException();
                } else {
                    Sprite slot = (Sprite) Compass.imageCache.getAndTouch(req.defaultLevel * 26316573);
                    if (null == slot) {
                        if (mode >= -1065918263)
                            throw new IllegalStateException();
                        // A miss in imageCache loads the sprite from ObjectDef.archive. A null
                        // result is not cached, so a later call tries the load again, and this id
                        // adds no tag now.
                        ModelRequest request = SpriteLoader.loadSingleSpriteFrom(ObjectDef.archive, req.defaultLevel * 26316573, 0);
                        if (null != request) {
                            if (mode >= -1065918263)
                                for (;;)
                                    ;
                            slot = Widget3D.sharedBuffer.createSprite(request, true);
                            Compass.imageCache.put(slot, req.defaultLevel * 26316573);
                        }
                    }
                    if (slot != null) {
                        if (mode >= -1065918263)
                            for (;;)
                                ;
                        MaskTables.spriteSheets[tagIndex] = slot;
                        builder.append(" <img=").append(tagIndex).append(">");
                        tagIndex++;
                    }
                }
            }
            return builder.toString();
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ph.bo()");
        }
    }

    /**
     * Returns 1 without measuring when the font store owner id is -1. If worldId differs from
     * sharedCache.viewport.getHeight, the method first calls handleWorldChange and returns -1 if
     * the value still differs afterwards. Any Throwable raised while measuring is printed and
     * gives -1.
     */
    public static int measureFrameRate(int worldId, int durationMs, byte mode) {
        try {
            if (DefinitionDecoder.defaultFontStore.ownerId * -2021738583 == -1) {
                if (mode == 24)
                    for (;;)
                        ;
                return 1;
            }
            if (worldId != ScaleMode.sharedCache.viewport.getHeight(29496484)) {
                if (mode == 24)
                    throw new IllegalStateException();
                TextHelper.handleWorldChange(worldId, Localization.current.get(Logger.LABEL, -353546099), true, -1724847627);
                if (ScaleMode.sharedCache.viewport.getHeight(560641047) != worldId) {
                    if (mode == 24)
                        throw new IllegalStateException();
                    return -1;
                }
            }
            try {
                Dimension size = TextUtil3.canvas.getSize();
                InputPoller.drawLabel(Localization.current.get(Logger.LABEL, 1911608747), true, Widget3D.sharedBuffer, TextRenderer.sharedTarget, ConfigValues2.pendingRequest, -2077321305);
                MeshBuilder mesh = MeshBuilder.load(ArrayCache.owner, DefinitionDecoder.defaultFontStore.ownerId * -2021738583, 0);
                long start = Clock.now(1799144743);
                Widget3D.sharedBuffer.beginFrame();
                // Camera and lighting are set once before the loop; every draw below reuses the
                // same model and matrix stack.
                client.cameraTransform.setTranslation(0.0F, 256.0F, 0.0F);
                Widget3D.sharedBuffer.applyMatrix(client.cameraTransform);
                Matrix4 matrix = Widget3D.sharedBuffer.getStackTop();
                matrix.setPerspective(size.width / 2, size.height / 2, 512.0F, 512.0F, client.scene.getAngleX((byte) -16), client.scene.getAngleY((byte) -84), size.width, size.height);
                Widget3D.sharedBuffer.setMatrix(matrix);
                Widget3D.sharedBuffer.setAmbientIntensity(1.0F);
                Widget3D.sharedBuffer.setColorRawAlt(16777215, 0.5F, 0.5F, 20.0F, -50.0F, 30.0F);
                Model2 model = Widget3D.sharedBuffer.createModel(mesh, 2048, 64, 64, 768);
                int frames = 0;
                // Each pass clears the buffer and draws layers 15 down to 0, with layer L holding
                // L + 1 models, so one pass is 136 draws. frames counts single model draws, not
                // passes. After 500 passes (68,000 draws), the method stops even if the budget is
                // not spent.
                for (int pass = 0; pass < 500; pass++) {
                    if (mode == 24)
                        throw new IllegalStateException();
                    Widget3D.sharedBuffer.clear(3, 0);
                    for (int layer = 15; layer >= 0; layer--) {
                        if (mode == 24)
                            throw new IllegalStateException();
                        for (int index = 0; index <= layer; index++) {
                            // Centres each row on x = 0 and pushes it 512 deeper per layer.
                            // Example: layer 3 places its four models at x -768, -256, 256 and 768
                            // with z 2048.
                            client.modelMatrix.setTranslation((int) ((index - layer / 2.0F) * 512.0F), 0.0F, 512 * (layer + 1));
                            model.draw(client.modelMatrix, null, 0);
                            frames++;
                            // The clock is checked after every draw, so the budget can end in the
                            // middle of a pass. Example: 680 draws in 2000 ms returns 680 * 1000 /
                            // 2000 = 340.
                            if (Clock.now(700155012) - start >= durationMs) {
                                if (mode == 24)
                                    throw new IllegalStateException();
                                Widget3D.sharedBuffer.endFrame();
                                // frames * 1000 is int arithmetic, which stays in range because
                                // frames is at most 68,000. If no time has passed, the division
                                // throws and the outer catch returns -1.
                                long fps = frames * 1000 / (Clock.now(332400831) - start);
                                Widget3D.sharedBuffer.clear(3, 0);
                                return (int) fps;
                            }
                        }
                    }
                }
                Widget3D.sharedBuffer.endFrame();
                long fps = frames * 1000 / (Clock.now(332400831) - start);
                Widget3D.sharedBuffer.clear(3, 0);
                return (int) fps;
            } catch (Throwable e) {
                e.printStackTrace();
                return -1;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ph.fk()");
        }
    }

}
