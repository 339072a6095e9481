/*
 * Static helpers that read and write shared client state: two script ops that use a ScriptState's
 * int stack, a third that hands a selected queue entry to StreamHelper, a music start-up step
 * driven by static MusicEngine fields, an overlay bounds and draw pass, and a StateType lookup.
 * Every method catches RuntimeException and rethrows it through ErrorWrapper.wrap with a short
 * method tag, so failures surface as wrapped errors rather than raw exceptions. loadSession only
 * does work while MusicEngine is in its waiting state. On success it clears the pending sequence,
 * loader and host fields, so each pending track is started once. computeOverlayBounds merges the
 * model and label boxes into one screen rectangle, draws only when that rectangle meets the view,
 * and queues a hit area for input handling.
 */
package unnamed;

/**
 * Static helpers used by the client: script stack operations, music session start-up
 * and overlay bounds computation.
 */
public class ScriptHelper {

    public static final int CODE_15 = 15;

    public static final int CODE_4 = 4;

    public static final int CODE_20 = 20;

    public static final int CODE_3 = 3;

    public static final int CODE_2 = 2;

    public static final int CODE_16 = 16;

    public static final int CODE_10 = 10;

    public static final int CODE_27 = 27;

    public static final int CODE_19 = 19;

    public static final int CODE_5 = 5;

    public static final int CODE_25 = 25;

    public static final int CODE_14 = 14;

    public static final int CODE_29 = 29;

    public static final int CODE_11 = 11;

    public static final int CODE_13 = 13;

    public static final int CODE_24 = 24;

    public static final int CODE_7 = 7;

    public static final int CODE_6 = 6;

    public static final int CODE_22 = 22;

    public static final int CODE_17 = 17;

    public static final int CODE_28 = 28;

    public static final int CODE_26 = 26;

    public static final int CODE_9 = 9;

    public static final int CODE_1 = 1;

    public static final int CODE_21 = 21;

    public static final int CODE_23 = 23;

    public static ObjectDefinition5 defaultCache;

    public static PropertyList sharedStore;

    /**
     * Not meant to be instantiated; always throws an {@link Error}.
     */
    ScriptHelper() throws Throwable
    {
        try {
            throw new Error();
        }
        catch (RuntimeException e) {
            // The thrown Error is not a RuntimeException, so it leaves the constructor as is
            // rather than through ErrorWrapper.wrap.
            throw ErrorWrapper.wrap(e, "ix.<init>(" + ')');
        }
    }

    /**
     * Pops two values from the script state's int stack and, if the debug flag is set,
     * passes them to the world update and pushes whether a frame exists; otherwise pushes 0.
     *
     * @param state The script state to operate on.
     * @param guard Check value; must be 8 for the update to run.
     */
    static final void runFlagCheckOp(ScriptState state, byte guard)
    {
        try {
            // Lowers stackTop first, so the two arguments sit at the derived index and the slot
            // just above it.
            state.stackTop -= 1400171334;
            int firstArg = state.intStack[state.stackTop * -2092276213];
            int secondArg = state.intStack[state.stackTop * -2092276213 + 1];
            if (DebugFlags.enabled) {
                // With the flag set but a wrong guard, the two arguments have already been popped
                // and no result is pushed.
                if (guard != 8) {
                    return;
                }

                ModelLoader7.updateWorld(3, firstArg, secondArg, false, 1718976293);
                // Moves stackTop again and writes the result into the slot just below the new
                // derived index: 1 when GameShell.fullScreenFrame exists after the update, else 0.
                state.intStack[((state.stackTop -= 1447397981) *
                        -2092276213 - 1)] = null != GameShell.fullScreenFrame ? 1 : 0;
            }
            else {
                // With the flag off the arguments are still consumed and 0 is pushed, so callers
                // always see one result when the guard path isn't taken.
                state.intStack[((state.stackTop -= 1447397981) *
                        -2092276213 - 1)] = 0;
            }
        }
        catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ix.afn(" + ')');
        }
    }

    /**
     * Pushes a value read from the client settings store onto the script state's int stack.
     *
     * @param state The script state to operate on.
     * @param guard Unused check value.
     */
    static final void pushLoginState(ScriptState state, int guard)
    {
        try {
            // The guard is ignored, and the value from the settings store is pushed exactly as
            // getValue returns it.
            state.intStack[((state.stackTop -= 1447397981) *
                    -2092276213 - 1)] = ScaleMode.sharedCache.runecraft.getValue(-1767257935);
        }
        catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ix.aky(" + ')');
        }
    }

    /**
     * Loads the pending track into the MidiSynthesizer and starts playback.
     * <p>
     * Only runs while the session is in state 2. Sets volumes, starts the sequence and
     * clears the pending session data on success.
     * </p>
     *
     * @param guard Check value; must be below -1045995531.
     * @return true if the track was loaded and playback started; false otherwise.
     */
    public static boolean loadSession(int guard)
    {
        try {
            try {
                // Any other state returns false at once and leaves all pending data untouched, so
                // callers may poll this method every cycle.
                if (2 != MusicEngine.state * -1536979885) {
                    return false;
                }
                else {
                    // This and the other guard throws sit inside the inner try, so a wrong guard
                    // ends in the catch at the bottom, which resets the player and clock and
                    // returns false.
                    if (guard >= -1045995531) {
                        throw new IllegalStateException();
                    }

                    if (MusicEngine.sequence == null) {
                        // The parsed sequence is kept in MusicEngine.sequence across calls, so a retry
                        // after a failed loadTrack reuses it instead of parsing pendingTrack
                        // again. A null result leaves the session in state 2.
                        MusicEngine.sequence = MidiSequence.load(MusicEngine.pendingTrack, 532563707 * RenderSlot.counter, MusicEngine.instanceCount * 501893065);
                        if (null == MusicEngine.sequence) {
                            if (guard >= -1045995531) {
                                return false;
                            }

                            return false;
                        }
                    }

                    // The loader is built lazily from MusicEngine.loader and MusicEngine.archive.
                    // Like the sequence, it stays cached across failed attempts until a successful
                    // start clears it.
                    if (ResourceTask.loaderCache == null) {
                        if (guard >= -1045995531) {
                            throw new IllegalStateException();
                        }

                        ResourceTask.loaderCache = new ModelLoader5(MusicEngine.loader, MusicEngine.archive);
                    }

                    // A synthesizer held in FileRequestTask.hostCache takes over from the current
                    // player; on success it becomes MusicEngine.player.
                    MidiSynthesizer synthesizer = MusicEngine.player;
                    if (null != FileRequestTask.hostCache) {
                        if (guard >= -1045995531) {
                            throw new IllegalStateException();
                        }

                        synthesizer = FileRequestTask.hostCache;
                    }

                    // A failed loadTrack returns false with the sequence, loader and pending track
                    // still set, so the next call in the same state retries from here.
                    if (!synthesizer.loadTrack(MusicEngine.sequence, MusicEngine.archiveSource, ResourceTask.loaderCache, 22050, (byte) 45)) {
                        return false;
                    }
                    else {
                        if (guard >= -1045995531) {
                            throw new IllegalStateException();
                        }

                        MusicEngine.player = synthesizer;
                        // Voices are released before any volume is set, so notes from the previous
                        // track don't carry the new volumes.
                        MusicEngine.player.releaseAllVoices(1838287889);
                        if (509173855 * MusicEngine.progress > 0) {
                            if (guard >= -1045995531) {
                                throw new IllegalStateException();
                            }

                            // Here playback is faded in, and the master volume is the smaller of
                            // the derived progress and limit values. E.g. progress 300 with limit
                            // 200 gives 200, and progress 100 gives 100.
                            MusicEngine.state = -1623996527;
                            MidiSynthesizer player = MusicEngine.player;
                            int volume;
                            if (509173855 * MusicEngine.progress > 247351573 * MusicEngine.limit) {
                                if (guard >= -1045995531) {
                                    return false;
                                }

                                volume = MusicEngine.limit * 247351573;
                            }
                            else {
                                volume = MusicEngine.progress * 509173855;
                            }

                            player.setMasterVolume(volume, -120314219);
                            // Each stored channel volume from SpotEffect.indexBuffer is applied
                            // once and then reset to 255, so a later session starts from that
                            // value unless something writes the array again.
                            for (int channel = 0; channel < SpotEffect.indexBuffer.length; channel++) {
                                MusicEngine.player.setChannelVolumeAll(channel, SpotEffect.indexBuffer[channel], 1255011204);
                                SpotEffect.indexBuffer[channel] = 255;
                            }
                        }
                        else {
                            // Without progress, the state goes to 0 and the master volume is taken
                            // straight from the derived limit.
                            MusicEngine.state = 0;
                            MusicEngine.player.setMasterVolume(MusicEngine.limit * 247351573, -120314219);
                            for (int channel = 0; channel < SpotEffect.indexBuffer.length; channel++) {
                                if (guard >= -1045995531) {
                                    throw new IllegalStateException();
                                }

                                MusicEngine.player.setChannelVolumeAll(channel, SpotEffect.indexBuffer[channel], -349928553);
                                SpotEffect.indexBuffer[channel] = 255;
                            }
                        }

                        // hostCache is still set at this point, so a synthesizer taken from it is
                        // neither started here nor reported to FileChooserTask.owner.
                        if (FileRequestTask.hostCache == null) {
                            if (guard >= -1045995531) {
                                return false;
                            }

                            // A positive derived lastTime is passed to playSequence; otherwise the
                            // sequence starts through startSequenceInt.
                            if (Utils.lastTime * -3956677261468211929L > 0L) {
                                if (guard >= -1045995531) {
                                    throw new IllegalStateException();
                                }

                                MusicEngine.player.playSequence(MusicEngine.sequence, PackedState.initialized, true, Utils.lastTime * -3956677261468211929L);
                            }
                            else {
                                MusicEngine.player.startSequenceInt(MusicEngine.sequence, PackedState.initialized, 1849422798);
                            }

                            if (null != FileChooserTask.owner) {
                                if (guard >= -1045995531) {
                                    throw new IllegalStateException();
                                }

                                FileChooserTask.owner.onStart((byte) -26);
                            }
                        }

                        // The listener is pointed at the player that won, which may be the
                        // synthesizer from hostCache.
                        if (MusicEngine.listener != null) {
                            MusicEngine.listener.setSink(MusicEngine.player);
                        }

                        // Clearing these fields, together with the state change above, means the
                        // same pending track is never started twice; a new one has to be queued
                        // and the state set again.
                        MusicEngine.sequence = null;
                        ResourceTask.loaderCache = null;
                        MusicEngine.pendingTrack = null;
                        Utils.lastTime = 0L;
                        FileRequestTask.hostCache = null;
                        FileChooserTask.owner = null;
                        return true;
                    }
                }
            }
            catch (Exception e) {
                // Exceptions thrown by the MidiSynthesizer calls, as well as guard failures, land
                // here: the player and the clock are reset and the call reports failure instead of
                // propagating.
                e.printStackTrace();
                MusicEngine.player.reset((byte) 16);
                NanoClock.resetState((byte) -9);
                return false;
            }
        }
        catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ix.w(" + ')');
        }
    }

    /**
     * Computes the screen bounding box of an overlay (model and label), draws it if visible
     * and submits its bounds.
     *
     * @param graphics The graphics context used for rendering.
     * @param config The configuration holder for the overlay.
     * @param definition The object definition containing overlay details.
     * @param offsetX The X offset of the label.
     * @param offsetY The Y offset of the label.
     * @param guard Check value; must be 4.
     * @return true if the overlay is outside the screen; false otherwise.
     */
    static boolean computeOverlayBounds(Graphics graphics, ConfigHolder config, ObjectDefinition2 definition, int offsetX, int offsetY, byte guard)
    {
        try {
            // Starting from the extreme int values lets any real bound replace them. If nothing
            // contributes, maxScreenX stays at Integer.MIN_VALUE, which fails the first visibility
            // test, so the method returns true.
            int minScreenX = Integer.MAX_VALUE;
            int maxScreenX = Integer.MIN_VALUE;
            int minScreenY = Integer.MAX_VALUE;
            int maxScreenY = Integer.MIN_VALUE;
            // boundsPairs is used only as a presence check; the corners come from minX, maxX, minY
            // and maxY offset by the config's count and level.
            if (null != definition.boundsPairs) {
                if (guard != 4) {
                    while (true) {}
                }

                // World X is mapped linearly from [SceneRenderer2.viewMinX, SceneRenderer2.viewMaxX] onto [screenX0,
                // screenX1], multiplying before the integer division. E.g. a range of 0..1000 onto
                // 0..500 puts world 400 at 200. Requires maxX != minX, otherwise the division
                // throws.
                minScreenX = SceneRenderer2.viewScreenX0 + (84213007 * config.count + definition.minX * -1285788757 - SceneRenderer2.viewMinX) * (SceneRenderer2.viewScreenX1 - SceneRenderer2.viewScreenX0) / (SceneRenderer2.viewMaxX - SceneRenderer2.viewMinX);
                maxScreenX = SceneRenderer2.viewScreenX0 + (SceneRenderer2.viewScreenX1 - SceneRenderer2.viewScreenX0) * (84213007 * config.count + definition.maxX * 1662217133 - SceneRenderer2.viewMinX) / (SceneRenderer2.viewMaxX - SceneRenderer2.viewMinX);
                // For Y, world SceneRenderer2.viewMaxY lands on screenY1 and SceneRenderer2.viewMinY on screenY0.
                // Requires minY != maxY.
                maxScreenY = SceneRenderer2.viewScreenY1 - (1599092109 * config.level + definition.minY * -669974501 - SceneRenderer2.viewMaxY) * (SceneRenderer2.viewScreenY1 - SceneRenderer2.viewScreenY0) / (SceneRenderer2.viewMinY - SceneRenderer2.viewMaxY);
                minScreenY = SceneRenderer2.viewScreenY1 - (config.level * 1599092109 + definition.maxY * 1473839647 - SceneRenderer2.viewMaxY) * (SceneRenderer2.viewScreenY1 - SceneRenderer2.viewScreenY0) / (SceneRenderer2.viewMinY - SceneRenderer2.viewMaxY);
            }

            Sprite model = null;
            int modelLeft = 0;
            int modelRight = 0;
            int modelTop = 0;
            int modelBottom = 0;
            // A model box is only built when the derived primaryId is set. The alternate model is
            // requested only for an active config that also has an alternateId.
            if (-1 != -1117725873 * definition.primaryId) {
                if (config.active) {
                    if (guard != 4) {
                        throw new IllegalStateException();
                    }

                    if (-2111061085 * definition.alternateId != -1) {
                        if (guard != 4) {
                            return false;
                        }

                        model = definition.getModelCached(graphics, true, (byte) -30);
                    }
                    else {
                        model = definition.getModelCached(graphics, false, (byte) -56);
                    }
                }
                else {
                    model = definition.getModelCached(graphics, false, (byte) -56);
                }

                if (model != null) {
                    if (guard != 4) {
                        throw new IllegalStateException();
                    }

                    // The model box is centred on the derived priority and delay point, using half
                    // the size rounded up. E.g. width 5 gives (5+1)>>1 = 3, so the box spans from
                    // centre-3 to centre+3.
                    modelLeft = config.priority * 336487747 - (model.getWidth() + 1 >> 1);
                    if (modelLeft < minScreenX) {
                        minScreenX = modelLeft;
                    }

                    modelRight = config.priority * 336487747 + (model.getWidth() + 1 >> 1);
                    if (modelRight > maxScreenX) {
                        if (guard != 4) {
                            throw new IllegalStateException();
                        }

                        maxScreenX = modelRight;
                    }

                    modelTop = config.delay * -483343817 - (model.getHeight() + 1 >> 1);
                    if (modelTop < minScreenY) {
                        if (guard != 4) {
                            return false;
                        }

                        minScreenY = modelTop;
                    }

                    modelBottom = config.delay * -483343817 + (model.getHeight() + 1 >> 1);
                    if (modelBottom > maxScreenY) {
                        if (guard != 4) {
                            return false;
                        }

                        maxScreenY = modelBottom;
                    }
                }
            }

            GameFont font = null;
            int lineCount = 0;
            int labelCenterX = 0;
            int textY = 0;
            int maxLineWidth = 0;
            int labelLeft = 0;
            int labelRight = 0;
            int labelTop = 0;
            int labelBottom = 0;
            if (definition.label != null) {
                // The font is looked up from the definition's height. With no font the label adds
                // no bounds and isn't drawn, and its box fields stay 0.
                font = Viewport.getZoomPanel(1411419811 * definition.height, 1064387080);
                if (font != null) {
                    if (guard != 4) {
                        throw new IllegalStateException();
                    }

                    // wrapText fills Viewport.menuOptionTexts and returns how many lines were
                    // used; only that many entries are read below.
                    lineCount = TimeoutInputStream.source.wrapText(definition.label, null, Viewport.menuOptionTexts, null, 1571810549);
                    // shiftX and shiftY are scaled by the same world-to-screen ratios as the
                    // bounds, so the label moves with the view zoom.
                    labelCenterX = config.priority * 336487747 + definition.shiftX * -148281417 * (SceneRenderer2.viewScreenX1 - SceneRenderer2.viewScreenX0) / (SceneRenderer2.viewMaxX - SceneRenderer2.viewMinX);
                    int anchorY = config.delay * -483343817 - (SceneRenderer2.viewScreenY1 - SceneRenderer2.viewScreenY0) * (-386079965 * definition.shiftY) / (SceneRenderer2.viewMinY - SceneRenderer2.viewMaxY);
                    // Without a model the text block is centred on the anchor using the font
                    // ascent. With a model it sits above the model's top edge, one line height per
                    // line.
                    if (model == null) {
                        if (guard != 4) {
                            throw new IllegalStateException();
                        }

                        textY = anchorY - font.ascent() * lineCount / 2;
                    }
                    else {
                        textY = anchorY - ((model.getHeight() >> 1) + font.lineHeight() * lineCount);
                    }

                    for (int line = 0; line < lineCount; line++) {
                        String text = Viewport.menuOptionTexts[line];
                        if (line < lineCount - 1) {
                            if (guard != 4) {
                                throw new IllegalStateException();
                            }

                            // Every line but the last loses its final four characters before it is
                            // measured, so only the trimmed text sets maxLineWidth.
                            text = text.substring(0, text.length() - 4);
                        }

                        int width = font.stringWidth(text);
                        if (width > maxLineWidth) {
                            if (guard != 4) {
                                return false;
                            }

                            maxLineWidth = width;
                        }
                    }

                    // The half width is an integer division. E.g. a widest line of 101 gives 50 on
                    // each side, so the box is 100 wide before offsetX is added.
                    labelLeft = labelCenterX - maxLineWidth / 2 + offsetX;
                    if (labelLeft < minScreenX) {
                        minScreenX = labelLeft;
                    }

                    labelRight = labelCenterX + maxLineWidth / 2 + offsetX;
                    if (labelRight > maxScreenX) {
                        if (guard != 4) {
                            throw new IllegalStateException();
                        }

                        maxScreenX = labelRight;
                    }

                    labelTop = offsetY + textY;
                    if (labelTop < minScreenY) {
                        if (guard != 4) {
                            throw new IllegalStateException();
                        }

                        minScreenY = labelTop;
                    }

                    labelBottom = textY + lineCount * font.lineHeight() + offsetY;
                    if (labelBottom > maxScreenY) {
                        if (guard != 4) {
                            throw new IllegalStateException();
                        }

                        maxScreenY = labelBottom;
                    }
                }
            }

            // The merged rectangle must overlap the view on both axes. Failing any of the four
            // tests skips drawing and the hit area and returns true.
            if (maxScreenX >= SceneRenderer2.viewScreenX0) {
                if (guard != 4) {
                    throw new IllegalStateException();
                }

                if (minScreenX <= SceneRenderer2.viewScreenX1) {
                    if (guard != 4) {
                        throw new IllegalStateException();
                    }

                    if (maxScreenY >= SceneRenderer2.viewScreenY0) {
                        if (guard != 4) {
                            throw new IllegalStateException();
                        }

                        if (minScreenY <= SceneRenderer2.viewScreenY1) {
                            // The polygon overlay is drawn first, so the model and label are
                            // painted over it.
                            Viewport.drawPolygonOverlay(graphics, config, definition);
                            if (null != model) {
                                if (guard != 4) {
                                    throw new IllegalStateException();
                                }

                                // The glow only shows while flashesLeft is positive and the
                                // hovered actor or object id matches this overlay.
                                if (1401172351 * client.flashesLeft > 0) {
                                    if (guard != 4) {
                                        throw new IllegalStateException();
                                    }

                                    // Glow around the model when its actor or its object is hovered
                                    boolean actorHovered = -1 != Viewport.hoverActorId * -412446241
                                            && Viewport.hoverActorId * -412446241 == config.mode * 1373073881;
                                    if (actorHovered || -1 != Viewport.hoverObjId * -1539368953
                                            && definition.ambientFactor * -1594778473 == -1539368953 * Viewport.hoverObjId) {
                                        int alpha;
                                        if (-1561903617 * client.ticks > 50) {
                                            alpha = 200 - 1171160062 * client.ticks;
                                        }
                                        else {
                                            alpha = client.ticks * 1171160062;
                                        }

                                        // The alpha from the tick-based ramp goes into the top
                                        // byte, above a fixed RGB value.
                                        int glowColour = alpha << 24 | 0xffff00;
                                        // Five outlines share the model centre, with radii from
                                        // half of getClipLeft plus 7 down to plus 0.
                                        graphics.drawTriangle(336487747 * config.priority, config.delay * -483343817, model.getClipLeft() / 2 + 7, glowColour, 1931519851);
                                        graphics.drawTriangle(config.priority * 336487747, config.delay * -483343817, model.getClipLeft() / 2 + 5, glowColour, 1367766766);
                                        graphics.drawTriangle(336487747 * config.priority, -483343817 * config.delay, model.getClipLeft() / 2 + 3, glowColour, 1644843431);
                                        graphics.drawTriangle(config.priority * 336487747, -483343817 * config.delay, model.getClipLeft() / 2 + 1, glowColour, 2138683846);
                                        graphics.drawTriangle(config.priority * 336487747, -483343817 * config.delay, model.getClipLeft() / 2, glowColour, -1329666617);
                                    }
                                }

                                // The model is drawn with its top-left corner at the centre minus
                                // half its size. This rounds down, whereas the bounds above round
                                // up.
                                model.plotPixel(336487747 * config.priority - (model.getWidth() >> 1), config.delay * -483343817 - (model.getHeight() >> 1));
                            }

                            if (null != definition.label) {
                                if (guard != 4) {
                                    throw new IllegalStateException();
                                }

                                if (font != null) {
                                    if (guard != 4) {
                                        throw new IllegalStateException();
                                    }

                                    ModelLoader8.drawMenuItems(graphics, config, definition, lineCount, labelCenterX, textY, maxLineWidth, font, (byte) 7);
                                }
                            }

                            // Without a model id and without a label nothing is submitted, and the
                            // method returns false because the overlay counts as on screen.
                            if (-1 == definition.primaryId * -1117725873) {
                                if (definition.label == null) {
                                    return false;
                                }

                                if (guard != 4) {
                                    throw new IllegalStateException();
                                }
                            }

                            // The hit area stores both the model box and the label box; a missing
                            // part leaves its four values at 0. It is appended to the shared list
                            // through linkLast.
                            ElementHitArea bounds = new ElementHitArea(config);
                            bounds.iconMinX = -621909441 * modelLeft;
                            bounds.iconMaxX = modelRight * 701910023;
                            bounds.iconMinY = 308083349 * modelTop;
                            bounds.iconMaxY = -740034691 * modelBottom;
                            bounds.labelMinX = labelLeft * 1494580343;
                            bounds.labelMaxX = labelRight * 1576265215;
                            bounds.labelMinY = 860053837 * labelTop;
                            bounds.labelMaxY = labelBottom * 175717613;
                            ScriptAction.sharedLoader.linkLast(bounds, (byte) -67);
                            return false;
                        }

                        if (guard != 4) {
                            throw new IllegalStateException();
                        }
                    }
                }
            }

            return true;
        }
        catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ix.bp(" + ')');
        }
    }

    /**
     * Finds a StateType instance by its ID.
     *
     * @param code The ID of the StateType to retrieve.
     * @param guard Check value; must be greater than 2.
     * @return The StateType instance with the specified ID, or null if not found.
     */
    public static StateType findByCode(int code, byte guard)
    {
        try {
            // Linear scan over the array from createSources; the first type whose derived id
            // equals code wins.
            StateType[] types = SampleSynth.createSources(-1064672683);

            for (int index = 0; index < types.length; index++) {
                if (guard <= 2) {
                    // The guard is only checked inside the loop, so an empty array returns null
                    // whatever the guard is.
                    while (true) {}
                }

                StateType type = types[index];
                if (type.id * -1268579363 == code) {
                    return type;
                }
            }

            return null;
        }
        catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ix.t(" + ')');
        }
    }

    /**
     * Picks the secondary or primary queue depending on the script state's 'ready' flag
     * and passes its entry and owner to {@code StreamHelper.setSizeFromStack}.
     *
     * @param state The script state to use for selecting the queue.
     * @param guard Unused check value.
     */
    static final void runCallbackOp(ScriptState state, byte guard)
    {
        try {
            // A true ready flag selects secondaryQueue, otherwise primaryQueue; the guard argument
            // is ignored.
            Location location = state.ready ? state.secondaryQueue : state.primaryQueue;
            StreamHelper.setSizeFromStack(location.currentEntry, location.owner, state, 848941956);
        }
        catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ix.gb(" + ')');
        }
    }

}
