package unnamed;

/**
 * The player: an actor of client.players (the local player is ObjectDefinition5.sharedStore).
 * PlayerSync moves it tile by tile and keeps here what its update blocks set.
 */
public class ResourceEntry extends ActorBase {

    /**
     * The player's switchable renderer (Renderer: setEnabled is the switch); a script op
     * (SceneObjectLocator.setBooleanFromStack, qt.cm) turns it on or off when one is set. No file
     * sets it yet.
     */
    Renderer controller;

    /** A step read with the instant flag, applied once the movement mode of the update is known. */
    int pendingX;
    int pendingY;
    boolean pendingMove;

    /** The angle the player is to face once it stands still; -1 when none. */
    int faceAngle = -2055059341;

    /** The two flags PlayerSync keeps for an out-of-view player (ScriptOps7 changed/hidden). */
    boolean primaryToggle;
    boolean secondaryToggle;

    /** The values the 2097152 and 4194304 update blocks set, by key. */
    final RingBuffer valueMap = new RingBuffer(32);

    /** How many loc models the player is attached to (Drawing.detach on removal when positive). */
    int attachedCount;

    /** The player's combat level (read * 617490461; Utils pushes it, ProgressCalc colours others' levels against it). */
    int stat;

    /** The player's name (TileData2 and TrigTables compare friends-chat member names with the local player's). */
    String name;

    /** The local player's name as the lobby login reply gave it (TextUtil3), and a byte of the game login reply; nothing reads them yet. */
    String originalName;
    byte kind;

    /** The worn models and colours the player is drawn with (null until the first appearance block). */
    ModelHelper appearance;

    /** The team (cape) number, 0 for none (read * -1634655869; the minimap shows team mates apart). */
    int team;

    /**
     * The minimap flags (MapRenderer, MinimapMarkerOp): hidden leaves the player's dot out,
     * highlighted and marked pick their own dot sprites. Set from the appearance flags byte.
     */
    boolean hidden;
    boolean highlighted;
    boolean marked;

    /** The overhead prayer icon, -1 for none (read * -1177560093). */
    int headIcon = -1 * 147341771;

    /** The overhead status (skull) icon, -1 for none (read * 823203043). */
    int statusIcon = -1 * -195768117;

    /** Draws the hit bars with the definitions' alternate sprites. */
    boolean useAltBars;

    /** The chat crown shown before the name, -1 for none. */
    int chatCrown = -1;

    /**
     * The sounds of the player's steps (TemporaryLoc.computeSoundId and NumericDefinition.resolveChannel
     * pick one by the current move): the default (read * 1802076335), the walk group's (read *
     * -1867216419), the run group's (read * 1335824361) and the one when standing (read *
     * 1961862753). Nothing writes them yet: they stay 0.
     */
    int defaultSoundId;
    int equipSlotD;
    int equipSlotB;
    int wanderRange;

    /**
     * How the player's step sounds play (TemporaryLoc): the level out of 255 (read * -1103465137)
     * and whether they are streams rather than stored samples. Nothing writes them yet: full
     * level, stored samples.
     */
    int deathTimer = 255 * -1895595601;
    boolean teleporting;

    /*
     * The appearance block (update mask 32; PlayerSync keeps its bytes to apply again). No file
     * states its layout, so it is this project's own choice: a flags byte (1 drawn flipped, i.e.
     * the second body type; 2 the alternate hit bars; 4 hidden, 8 highlighted, 16 marked on the
     * minimap), team, status icon, head icon and chat crown
     * (signed bytes, -1 none), the npc the player is drawn as (unsigned short, 65535 none), the
     * SLOT_COUNT worn slots (ints as ModelHelper keeps them: 0 empty, FLAG_MODEL | item,
     * FLAG_TRANSFORM | kit), COLOUR_COUNT colour bytes, the stand sequence (unsigned short, 65535
     * none), the name (a string) and the combat level (unsigned byte).
     */
    static final int SLOT_COUNT = 12;
    static final int COLOUR_COUNT = 10;

    /** Reads the appearance block from its start (the buffer is kept and read again). The byte is a dummy. */
    final void decodeAppearance(PacketBuffer buffer, byte dummy) {
        buffer.position = 0;
        int flags = buffer.readUnsignedByte(-1857059599);
        boolean flipped = (flags & 1) != 0;
        this.useAltBars = (flags & 2) != 0;
        this.hidden = (flags & 4) != 0;
        this.highlighted = (flags & 8) != 0;
        this.marked = (flags & 16) != 0;
        this.team = buffer.readSignedByte((byte) 0) * 816837931;
        this.statusIcon = buffer.readSignedByte((byte) 0) * -195768117;
        this.headIcon = buffer.readSignedByte((byte) 0) * 147341771;
        this.chatCrown = buffer.readSignedByte((byte) 0);
        int npcId = buffer.readUnsignedShort(-1524992553);
        if (npcId == 65535) {
            npcId = -1;
        }

        int[] slots = new int[SLOT_COUNT];
        for (int slot = 0; slot < SLOT_COUNT; slot++) {
            slots[slot] = buffer.readIntBE(0);
        }

        int[] colours = new int[COLOUR_COUNT];
        for (int index = 0; index < COLOUR_COUNT; index++) {
            colours[index] = buffer.readUnsignedByte(-1857059599);
        }

        int stand = buffer.readUnsignedShort(-1524992553);
        if (stand == 65535) {
            stand = -1;
        }

        this.name = buffer.readStringTerminated((short) 431);
        this.stat = buffer.readUnsignedByte(-1857059599) * -1585587659;
        if (this.appearance == null) {
            this.appearance = new ModelHelper();
        }

        this.appearance.setFrame(stand, slots, null, colours, flipped, npcId, (byte) 2);
    }

    /** The name, after the chat crown's image tag when withCrown is set and the player has one. The int is a dummy. */
    String formatName(boolean withCrown, int dummy) {
        if (withCrown && this.chatCrown >= 0) {
            return ImageTagNode.formatImageTag(this.chatCrown, (byte) 2) + this.name;
        }

        return this.name;
    }

    /**
     * Adds the menu options of a player under the cursor (FileChooserTask; the twin of
     * ProgressCalc.addNpcOptions): with something selected, the option to use it on the player
     * (action 15, which ActionEntry sends with the selection), when the selection may target
     * players (bit 8 of the target mask); then, as for npcs, the options the server set, client.playerOptions
     * 0 to 7 as actions 44 to 51, each with its cursor, a low-priority one 2000 higher (ActionEntry
     * takes the 2000 off) so that it ranks below the others. hideActions (the player stands on
     * another plane) adds none, as for npcs, and nothing is added to a full menu. The player's
     * name is shown in white. The int is a dummy.
     */
    static void addMenuOptions(ResourceEntry player, boolean hideActions, int dummy) {
        if (987782011 * client.menuEntryCount >= 401 || hideActions) {
            return;
        }

        String label = Widget3D.colorTag(16777215, (byte) 16) + player.name;
        long key = -1113727003 * player.index;
        if (client.selectionActive) {
            if ((SynthVoice.instanceCount * -1397516451 & 8) != 0) {
                MenuBuilder.addOption(client.targetVerb, client.targetName + " " + client.targetSeparator + " " + label,
                        ScriptOps6.poolSize * 1040473211, 15, -1, key, 0, 0, true, false, key, false, (byte) 13);
            }
        }

        for (int slot = client.playerOptions.length - 1; slot >= 0; slot--) {
            if (client.playerOptions[slot] != null) {
                int action = 44 + slot;
                if (client.playerOptionsLowPriority[slot]) {
                    action += 2000;
                }

                MenuBuilder.addOption(client.playerOptions[slot], label, client.playerOptionCursors[slot], action, -1, key, 0, 0,
                        true, false, key, false, (byte) 13);
            }
        }
    }

    /** Shows text over the player's head for the usual time, in colour and effect (the int is a dummy). */
    final void setOverheadText(String text, int colour, int effect, int dummy) {
        setTextInfo(text, colour, effect, ActorBase.overheadTextCycles(-442572613) * (1421277705 * DefinitionDecoder.defaultFontStore.scale), (byte) -41);
    }

    ResourceEntry(LocManager map) {
        super(map);
    }

    /**
     * Places the player on tile (x, y) at once: the path is dropped and the position is the
     * tile's corner plus half the player's size, as initLocalPlayer places it.
     */
    final void teleport(int x, int y, byte moveType) {
        pathLength = 0;
        forceStep = 0;
        pathXs[0] = x;
        pathYs[0] = y;
        pathFlagsRaw[0] = moveType;
        int size = getFacing((byte) 20);
        setPosition((x << 9) + (size << 8), getSnapshot().stateB.posY, (y << 9) + (size << 8));
    }

    /**
     * Queues tile (x, y) as the new head of the path, walked with moveType; when the path is full
     * its oldest step is dropped. The int is a dummy.
     */
    final void moveTo(int x, int y, byte moveType, int dummy) {
        if (-1725367439 * pathLength < pathXs.length - 1)
            pathLength -= 688495215;
        for (int step = -1725367439 * pathLength; step > 0; step--) {
            pathXs[step] = pathXs[step - 1];
            pathYs[step] = pathYs[step - 1];
            pathFlagsRaw[step] = pathFlagsRaw[step - 1];
        }
        pathXs[0] = x;
        pathYs[0] = y;
        pathFlagsRaw[0] = moveType;
    }

    /** The eased lift of the model over the ground of its tile (read * 353484651, as NpcEntity's). */
    int heightOffset;

    /**
     * Builds the player's model in slot 0 from the appearance, posed by the action and movement
     * sequences, placed on its render set's span and tinted while a tint runs; false while no
     * appearance is known or its models are still loading. The int is a dummy.
     */
    boolean prepareModels(Graphics graphics, int flags, int dummy) {
        if (this.appearance == null) {
            return false;
        }

        int requested = flags;
        ClientUi render = actionState(857415959);
        ActionAnimation action = actionAnim.hasSequence() && !actionAnim.hasDelay((byte) -103) ? actionAnim : null;
        FallbackAnimation movement = fallbackAnim.hasSequence() && (!fallbackAnim.forced || action == null) ? fallbackAnim : null;
        int spanWidth = 1531010007 * render.sizeWidth;
        int spanLength = 1489035237 * render.sizeHeight;
        if (spanWidth != 0 || spanLength != 0 || 0 != -679755211 * render.ambientSound || -1867591813 * render.soundId != 0) {
            flags |= 7;
        }

        boolean tinted = 0 != tintOpacity && client.cycle * 1892272567 >= tintStartCycle * 2024435507 && client.cycle * 1892272567 < tintEndCycle * -517982975;
        if (tinted) {
            flags |= 0x80000;
        }

        int angle = mover.wrappedPos(-332009473);
        Model2 model = models[0] = this.appearance.buildModel(graphics, flags, SystemInfo.gameLog, OverlayWidget2.mainFont, ModelLoader3.loader, ObjectSpawner.worldState, NodeCache3.renderer, VarpStore.varps, action, movement, partEffects, rotations, angle, true, PoolConfig.sharedBuffer);
        if (model == null) {
            return false;
        }

        baseSpeed = model.getSortKey() * -2107358453;
        model.computeBounds();
        applyRotationB(model, (byte) -58);
        if (spanWidth == 0 && spanLength == 0) {
            computeYaw(angle, getFacing((byte) 124) << 9, getFacing((byte) 17) << 9, 0, 0, (byte) 2);
        } else {
            computeYaw(angle, spanWidth, spanLength, render.originX * 1303891281, render.originZ * -53395013, (byte) 2);
            if (0 != -1565214391 * groundPitch) {
                model.shiftX(-1565214391 * groundPitch);
            }

            if (0 != -1697919989 * groundRoll) {
                model.shiftY(-1697919989 * groundRoll);
            }

            if (pitchOffset * -59214235 != 0) {
                model.translate(0, -59214235 * pitchOffset, 0);
            }
        }

        if (tinted) {
            model.applyTint(tintHue, tintSaturation, tintLuminance, tintOpacity & 255);
        }

        renderSlots(graphics, render, requested, spanWidth, spanLength, angle, (byte) 18);
        return true;
    }

    /** Hit-tests the player's models at (x, y) and stops at the first hit. */
    boolean hitTest(Graphics graphics, int x, int y) {
        if (!prepareModels(graphics, 131072, 0)) {
            return false;
        }

        Matrix transform = getSnapshotMatrix();
        boolean exact = getFacing((byte) 20) == 1;
        boolean hit = false;
        for (int slot = 0; slot < models.length; slot++) {
            if (models[slot] != null && models[slot].hitTest(x, y, transform, exact, 0)) {
                hit = true;
                break;
            }
        }

        for (int slot = 0; slot < models.length; slot++) {
            models[slot] = null;
        }

        return hit;
    }

    /** Draws the player's models, lifted over the ground of its tile; null while they cannot be built. The int is a dummy. */
    @Override
    PooledHitTester getNearbyObject(Graphics graphics, int dummy) {
        if (!prepareModels(graphics, 526336, 0)) {
            return null;
        }

        Snapshot snapshot = getSnapshot();
        Matrix transform = graphics.createTransform();
        Layer tile = map.tiles[plane][(int) snapshot.stateB.posX >> 9][(int) snapshot.stateB.posZ >> 9];
        int ground = tile != null && tile.tileData != null ? tile.tileData.heightOffset : 0;
        int offset = 353484651 * heightOffset - ground;
        heightOffset = (int) ((float) (353484651 * heightOffset) - (float) offset / 10.0F) * 39679299;
        transform.copyFrom(getSnapshotMatrix());
        transform.translate(0.0F, -20 - heightOffset * 353484651, 0.0F);
        if (tiles == null || tiles.length < models.length) {
            allocateTiles(models.length, 633225021);
        }

        PooledHitTester result = PooledHitTester.create(false, (byte) -114);
        renderModels(graphics, models, transform, false, -2142224781);
        for (int slot = 0; slot < models.length; slot++) {
            if (models[slot] != null) {
                models[slot].draw(transform, tiles[slot], 0);
            }
        }

        if (font != null) {
            graphics.submitHandle(font.getHandle());
        }

        for (int slot = 0; slot < models.length; slot++) {
            models[slot] = null;
        }

        // The frame cycle of this draw, as NpcEntity records it: OggPacketHandler draws the
        // overhead parts only of actors drawn in the current frame cycle.
        updateCycle = client.frameCycle * 611472001;
        return result;
    }

    @Override
    PooledHitTester getObjectAt(Graphics graphics) {
        return getNearbyObject(graphics, 0);
    }

    @Override
    PooledHitTester getLinkedObject(Graphics graphics) {
        return getNearbyObject(graphics, 0);
    }

    /** Draws the prepared models lifted 5 units, building them first. The int is a dummy. */
    @Override
    void applyEffect(Graphics graphics, int dummy) {
        prepareRoute(graphics);
    }

    @Override
    void prepareRoute(Graphics graphics) {
        if (!prepareModels(graphics, 0, 0)) {
            return;
        }

        Matrix transform = graphics.createTransform();
        transform.copyFrom(getSnapshotMatrix());
        transform.translate(0.0F, -5.0F, 0.0F);
        renderModels(graphics, models, transform, false, -1784454369);
        for (int slot = 0; slot < models.length; slot++) {
            models[slot] = null;
        }
    }

    @Override
    boolean canStepTo(Graphics graphics, int x, int y, int dummy) {
        return hitTest(graphics, x, y);
    }

    @Override
    boolean isAdjacentFree(Graphics graphics, int x, int y) {
        return hitTest(graphics, x, y);
    }

    @Override
    boolean canPassThrough(Graphics graphics, int x, int y) {
        return hitTest(graphics, x, y);
    }

    /** Whether the player has had its appearance block, so it can be drawn (the minimap skips it until then). The int is a dummy. */
    boolean isValid(int dummy) {
        return this.appearance != null;
    }

    /** The render animation set of the appearance, or -1. The byte is a dummy. */
    @Override
    int getActionIndex(byte dummy) {
        return this.appearance == null ? -1 : 633708923 * this.appearance.seqId;
    }

    /** Players carry no target icon. The byte is a dummy. */
    @Override
    public int getTileWidth(byte dummy) {
        return -1;
    }

    @Override
    public int getSpriteWidth() {
        return -1;
    }

    @Override
    int getFootprintWidth() {
        return getActionIndex((byte) 1);
    }

    @Override
    int getFootprintDepth() {
        return getActionIndex((byte) 1);
    }

    @Override
    int getFootprintHeight() {
        return getActionIndex((byte) 1);
    }

    /** The actor key, index + 1 as NpcEntity gives it. */
    @Override
    public int getFloorCount(byte dummy) {
        return index * -1113727003 + 1;
    }

    @Override
    public int getFloorCountB() {
        return index * -1113727003 + 1;
    }

    @Override
    public int getPlaneLevel() {
        return index * -1113727003 + 1;
    }

    @Override
    public int getPlaneCount() {
        return index * -1113727003 + 1;
    }

    @Override
    public VisualModel getAnimated(int dummy) {
        return null;
    }

    @Override
    public VisualModel getVisualModel() {
        return null;
    }

    @Override
    public boolean isReduceDetail() {
        return false;
    }

    @Override
    public boolean isSmoothing() {
        return true;
    }

    @Override
    public boolean isVisibleFlag() {
        return false;
    }

    @Override
    public boolean isDebugEnabled(int dummy) {
        return false;
    }

    @Override
    final boolean isClear(short dummy) {
        return false;
    }

    @Override
    final boolean isSolid() {
        return false;
    }

    @Override
    final boolean isBridge() {
        return false;
    }

    @Override
    final boolean isFence() {
        return false;
    }

    @Override
    final boolean isDoor() {
        return false;
    }

    @Override
    public SphereBounds createLocInfo(Graphics graphics, byte dummy) {
        return null;
    }

    @Override
    public SphereBounds getOriginInfo(Graphics graphics) {
        return null;
    }

    @Override
    public SphereBounds getRouteInfo(Graphics graphics) {
        return null;
    }

    @Override
    public SphereBounds getTargetInfo(Graphics graphics) {
        return null;
    }

    /* A player is never joined to a loc's route: these are never called for it (as for NpcEntity). */

    @Override
    final void moveTo(Graphics graphics, RouteBase other, int x, int y, int z, boolean flag, byte dummy) {
        throw new IllegalStateException();
    }

    @Override
    final void attachRoute(Graphics graphics, RouteBase other, int x, int y, int z, boolean flag) {
        throw new IllegalStateException();
    }

    @Override
    final void detachRoute(Graphics graphics, RouteBase other, int x, int y, int z, boolean flag) {
        throw new IllegalStateException();
    }

    @Override
    final void linkRoute(Graphics graphics, RouteBase other, int x, int y, int z, boolean flag) {
        throw new IllegalStateException();
    }

    @Override
    final void placeRoute(Graphics graphics, RouteBase other, int x, int y, int z, boolean flag) {
        throw new IllegalStateException();
    }

    @Override
    final void unlinkRoute(Graphics graphics, RouteBase other, int x, int y, int z, boolean flag) {
        throw new IllegalStateException();
    }

    @Override
    final void setRouteMode(byte dummy) {
        throw new IllegalStateException();
    }

    @Override
    final void clearFlags() {
        throw new IllegalStateException();
    }

    @Override
    final void clearRoute() {
        throw new IllegalStateException();
    }

    @Override
    final void resetRoute() {
        throw new IllegalStateException();
    }
}
