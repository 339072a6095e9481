/*
 * Keeps state shared by scene actors: the body angle chases targetRot through an AngleMover while
 * two helper movers ease a lean that applyRotation puts on the model, per-part direction overrides
 * step toward their own targets, up to four attachment models fill cells 1 to 4 of models and tilt
 * to the ground, and a particle system is rebuilt from the part models. Fields carry results
 * between calls: idle sets the tile bounds that computeYaw and renderModels read, and computeYaw
 * sets the tilt renderSlots applies. Many fields are stored scaled and read back through a fixed
 * multiplier. Several methods repeat others step for step, so a change belongs in each copy.
 */
package unnamed;

public abstract class ActorBase extends Shape2 {
    public int animFrame;
    public int moveTick;
    public int moveState;
    /**
     * The value idle and reset2 widen the actor's tile bounds by (read * 1634663637): each unit
     * past 1 adds 256 world units to the radius. setFacing, setFacingB, setFacingC and setPending
     * store it, and the constructor stores the same value setFacing(1) would.
     */
    int facing;
    public int moveSpeed;
    /**
     * Read * 323874979. A reading of -32768 marks it unset: getDirection, getHeight and getWidth2
     * then give 0, and the heights from getStepX, getStepY and getReverseDirection fall back to
     * 200. Any other reading is returned as is by the first three and negated by the last three.
     */
    int baseSpeed;
    /**
     * The ground pitch in 16384ths of a turn, 0 to 16383, with values over 8192 leaning the other
     * way (read * -1565214391). computeYaw and its copies set it, and renderSlots turns tilting
     * attachment models by it.
     */
    int groundPitch;
    /**
     * Equal to the number of cells the constructor gives models.
     */
    static final int MODEL_SLOTS = 5;
    /**
     * Parallel to entryIds, entryTimes, entryArgA and entryArgB: slot i of each holds one field of
     * the same entry, and all five have DefinitionDecoder.defaultFontStore.arraySize slots.
     * queueEntry writes them together, and entryPriorities decides which busy slot may be replaced
     * when the entry type's category is 1.
     */
    public int[] entryPriorities;
    public int stepPhase;
    public boolean visible;
    /**
     * The ground roll, kept like groundPitch (read * -1697919989) but taken from the left and
     * right corner heights.
     */
    int groundRoll;
    public int pendingState;
    int turnDelay;
    /**
     * Path step coordinates, pathCapacity long as the constructor was given (10 through the
     * one-argument constructor).
     */
    public int[] pathXs;
    public int[] pathYs;
    public int[] entryIds;
    boolean dirtyFlag;
    /**
     * When each entry slot frees up, stored as now + delay + extra by queueEntry; a slot whose
     * time is at or before the current time counts as free.
     */
    public int[] entryTimes;
    /**
     * The id of the group loaded into seqCache (read * -1996462647), -1 for none. applySequence,
     * setCacheId and setCacheIdB set it, releaseCache clears it, and the constructor starts it at
     * -1.
     */
    public int sessionSlot;
    public int[] entryArgB;
    /**
     * A linked list of NodeCache2 entries, one per Definitions type, that queueSprite and its
     * copies order by the type's priority and cap at DefinitionDecoder.defaultFontStore.modelId
     * entries.
     */
    public EffectState queue;
    public int walkAnimId;
    /**
     * One value per model part from setMasks, setMasksB or setSlotMasks, -1 where no mask names
     * the part; null once a call passes null values.
     */
    public int[] rotations;
    public int[] pathTileIds;
    public ActionAnimation actionAnim;
    public FallbackAnimation fallbackAnim;
    public int queuedSpeed;
    public int walkRate;
    /**
     * Where queueEntry starts looking for a free entry slot. It moves one slot past each slot it
     * looks at and wraps at arraySize, so free slots are handed out in turn rather than lowest
     * first.
     */
    byte queueCursor;
    static final int MAX_TICKS = 20;
    public int targetX;
    public int targetY;
    public int moveStartY;
    public int sequenceId;
    public int idleAnimId;
    public int runAnimId;
    public byte tintHue;
    public byte tintSaturation;
    public byte tintLuminance;
    public byte tintOpacity;
    public int pendingCount;
    /**
     * One cell per model part, sized from PoolConfig.sharedBuffer.modelIds.length like rotations
     * and dirRotations.
     */
    public final TileRenderer[] partEffects;
    /**
     * Per-part angles that override the body angle, 0 to 16383, with -1 for a part that follows
     * the body. rotatePart and rotateToward create it full of -1 on first need and set it back to
     * null once every part follows the body again; renderSlots reads it for attached slot models.
     */
    public int[] dirRotations;
    /**
     * Changed each time stepMotion sees the body angle move, and set back to 0 when the angle
     * holds still.
     */
    public int idleCounter;
    /**
     * The turn speed used when the current action's animBase is 0 (read * 1131237015).
     * turnTowards, adjustRotation and an unforced setTargetRotation ignore a turn request when
     * both it and animBase are 0.
     */
    public int restDelay;
    /**
     * The angle the body turns toward, written * -344405585 and read * 1771711823. turnTowards
     * leaves it unwrapped, below 0 or above 16383, so that its difference from the current angle
     * carries the direction of the shorter turn.
     */
    public int targetRot;
    /**
     * Holds the body angle in pos (read * -1422508117). stepMotion steps it toward targetRot, and
     * rotatePart and rotateToward read its wrapped angle as the body's.
     */
    public AngleMover mover;
    /**
     * Its pos (read * -1422508117) is the roll applyRotation puts on the model; stepMotion eases
     * it toward a lean, signed by the turn direction, when mover.step returns true, and toward 0
     * otherwise.
     */
    public AngleMover rotationHelper;
    /**
     * Its pos is the pitch applyRotation puts on the model; stepMotion eases it toward the
     * action's soundId when mover.step returns true, and toward 0 otherwise.
     */
    public AngleMover pitchHelper;
    /**
     * Set back to 0, together with pendingState, by reset and resetCounters.
     */
    public int cycle;
    public int moveTicks;
    public int[] entryArgA;
    public byte[] pathFlagsRaw;
    public int idleDelay;
    /**
     * Four attachment slots, each a CommandHandler bound to this actor; slot i is drawn into
     * models[i + 1] by renderSlots and changed by setSlotState.
     */
    public CommandHandler[] slots;
    /**
     * The group id wanted next (written * 2097669231, read * 1949170319), -1 for none; hasSession
     * loads it on demand, and the constructor starts it at -1.
     */
    int queuedSequence;
    /**
     * The actor's particle system (see resetModel). renderModels creates it when it is null or
     * stale and some part model has regions or locations, then loads it with their merged arrays.
     */
    ModelLoader6 font;
    /**
     * The height shift for tilted attachment models (read * -59214235): half the lower of the two
     * diagonal corner-height sums, less the actor's posY, as computeYaw last set it.
     */
    int pitchOffset;
    /**
     * What isOpen, isMoving, isVisible2 and isWalkable report.
     */
    boolean moving;
    /**
     * The overhead text, created by the first setTextInfo and reused after; a null name means
     * there is no text to show.
     */
    PlayerInfo textInfo;
    /**
     * The group loaded for sessionSlot; null until a load succeeds and again after releaseCache.
     */
    public ScriptEntryList seqCache;
    public int animFlags;
    public Model2[] models;
    // The actor's index in the player or npc list (read * -1113727003).
    public int index;
    // The client.frameCycle in which the actor was last drawn (read * 311410445); OggPacketHandler
    // draws the overhead parts only of actors drawn in the current frame cycle.
    public int updateCycle;
    // Steps queued in pathXs/pathYs/pathFlagsRaw (read * -1725367439).
    public int pathLength;
    // Steps still to take at the faster pace (read * 199840589, counted down by RouteWalker; Transform calls it moveDelay).
    public int boostSteps;
    // Path steps still counted as pending; RouteWalker takes one off per point reached (read * -1081993497).
    public int pendingSteps;
    // The action sequence id for each movement type (ServerSync.getStateTypes order), null for none;
    // set by the animation update (ClientUtils.refreshSlots), EffectManager.updateSlotVariable plays
    // the id of the current movement type on actionAnim.
    public int[] stateValues;
    // The tint of tintHue..tintOpacity shows from tintStartCycle up to tintEndCycle (client cycles).
    public int tintStartCycle;
    public int tintEndCycle;
    // The client cycle in which the actor last got menu options, so stacked actors get them once (read * 555226915).
    public int lastMenuCycle;
    // A forced move (PlayerSync and the npc update set it): from tile offset forceStartX/Y, reached at
    // client cycle forceStartCycle, to forceEndX/Y at forceEndCycle, facing forceDirection.
    public int forceStartX;
    public int forceStartY;
    public int forceEndX;
    public int forceEndY;
    public int forceStartCycle;
    public int forceEndCycle;
    public int forceDirection;
    public int forceStep;
    // The index of the entity the actor faces and interacts with, -1 for none (read * 2119686143).
    public int targetIndex;
    // What the action sequence acts on; dropped whenever that sequence is reset (a teleport of a
    // sequence whose walk mode is 1, as NpcEntity.teleportTo). Nothing reads it yet.
    public ActorBase pendingTarget;
    // Hides the actor's hit bars and head icons (OggPacketHandler); nothing sets it yet.
    public boolean hideOverlays;
    // Counts down once per entity link drawn from this actor (read * -2095724625; each pass takes 1
    // off); PlayerInfo.drawInventorySlot gets the value.
    public int linkCounter;
    // The actor's slot among the scene's drawn entities (read * -1541415087); OggPacketHandler
    // skips the overlays of an actor whose slot is negative. Nothing sets it yet (0: drawn).
    public int slotIndex;

    /**
     * Looks up the action config for the index getActionIndex reports. An index of -1 gives the
     * shared ArchiveStore2.sentinel in its place, which callers such as stepMotion and getStepY
     * read like any other config. currentAction does the same lookup.
     */
    public ClientUi actionState(int flag) {
        try {
            int index = getActionIndex((byte) 106);
            if (index == -1) {
                return ArchiveStore2.sentinel;
            }
            return SystemInfo.gameLog.getEntry(index, -702790356);
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "als.e(" + ')');
        }
    }

    /**
     * Queues group id for hasSession to load on demand. The loaded group is released first only
     * when it differs from the id queued before this call, for example when that id never finished
     * loading. setSequenceIfChanged and setSequenceB repeat these steps.
     */
    public void setSequence(int id) {
        if (sessionSlot * -1996462647 != 1949170319 * queuedSequence) {
            releaseCache(2057115303);
        }
        queuedSequence = id * 2097669231;
    }

    @Override
    public int getDirection(byte guard) {
        try {
            if (323874979 * baseSpeed == -32768) {
                if (guard != 1) {
                    throw new IllegalStateException();
                }
                return 0;
            }
            return 323874979 * baseSpeed;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "als.bi(" + ')');
        }
    }

    @Override
    boolean isPathBlocked(int flag) {
        try {
            return false;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "als.aw(" + ')');
        }
    }

    @Override
    boolean isOpen(int flag) {
        try {
            return moving;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "als.bs(" + ')');
        }
    }

    /**
     * Works as adjustRotation when guard is 8: sets targetRot to the shorter turn from the body
     * angle to angle, so stepMotion turns at most half a circle. Nothing changes when the action's
     * animBase and restDelay are both 0. Example: pos 100 and angle 16000 give diff 15900, so
     * targetRot = 100 - 484 = -384, a backward turn; angle 3000 gives 3100.
     */
    public void turnTowards(int angle, byte guard) {
        try {
            if (-901428957 * actionState(-1355114584).animBase == 0) {
                if (guard != 8) {
                    return;
                }
                if (1131237015 * restDelay == 0) {
                    return;
                }
            }
            mover.wrapPos(1655285349);
            // The & applies after the subtraction, so a negative difference wraps into 0..16383:
            // angle 100 with pos 300 gives 16184.
            int diff = angle - -1422508117 * mover.pos & 0x3fff;
            // A difference over half a turn is taken the other way round, leaving targetRot below
            // pos.
            if (diff > 8192) {
                targetRot = -344405585 * (mover.pos * -1422508117 - (16384 - diff));
            } else {
                targetRot = (mover.pos * -1422508117 + diff) * -344405585;
            }
            return;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "als.v(" + ')');
        }
    }

    /**
     * Client cycles of overhead text per unit of the defaults' text scale (MapRegionData.scale, 2
     * unless the defaults say otherwise: 150 cycles, 3 seconds at 50 cycles a second). No file
     * states the figure: this project's choice.
     */
    static final int OVERHEAD_TEXT_CYCLES = 75;

    /** The overhead text duration per unit of text scale (the int is a dummy). */
    static int overheadTextCycles(int dummy) {
        return OVERHEAD_TEXT_CYCLES;
    }

    /**
     * Lets go of what the actor built with the toolkit (Graphics.resetActorModels runs it for every
     * actor when the toolkit is reset): its particle system is released, and renderModels makes a
     * new one at the next draw. The int is a dummy.
     */
    public void resetModel(int dummy) {
        if (font != null) {
            font.release();
            font = null;
        }
    }

    /** Whether the actor has overhead text to show (OggPacketHandler queues it for drawing). */
    public boolean hasOverheadText(int dummy) {
        return textInfo != null && textInfo.name != null;
    }

    /** The actor's overhead text (name, colour, effect and timer). */
    public PlayerInfo getOverheadText(int dummy) {
        return textInfo;
    }

    /**
     * Counts the text's timer down once per call and clears name when countH reads 0, which turns
     * hasOverheadText false; textInfo itself is kept for the next setTextInfo. decayTimerAlt,
     * decayTimerB and decayTimerC run the same steps.
     */
    public void decayOverheadText() {
        if (textInfo != null && null != textInfo.name) {
            textInfo.countH -= -353211741;
            if (0 == textInfo.countH * -1973511925) {
                textInfo.name = null;
            }
        }
    }

    /**
     * Gives a height for the actor: the action's clipDistance when it is not -1, else 200 when
     * baseSpeed is unset, else baseSpeed negated, plus the heightOffset of the tile the actor
     * stands on when that tile has data. getStepX and getReverseDirection compute the same value.
     */
    @Override
    public int getStepY() {
        ClientUi action = actionState(-1925302584);
        int height;
        // Example: clipDistance -1 and a baseSpeed reading of 120 give -120 before the tile offset
        // is added.
        if (action.clipDistance * 2018833043 != -1) {
            height = 2018833043 * action.clipDistance;
        } else if (-32768 == baseSpeed * 323874979) {
            height = 200;
        } else {
            height = -(323874979 * baseSpeed);
        }
        Snapshot location = getSnapshot();
        // >> 9 turns world units into tile indices at 512 units a tile: posX 1300 gives tile 2.
        int tileX = (int) location.stateB.posX >> 9;
        int tileY = (int) location.stateB.posZ >> 9;
        // Only tiles from index 1 up to the scene size minus one are looked up; tile 0 in either
        // direction, a tile outside the scene and a null map all leave the height without a tile
        // offset.
        if (null != map && tileX >= 1 && tileY >= 1 && tileX <= client.scene.getSizeX(-2137841898) - 1 && tileY <= client.scene.getSizeY(2014606306) - 1) {
            Layer tile = map.tiles[plane][tileX][tileY];
            if (tile != null && tile.tileData != null) {
                return height + tile.tileData.heightOffset;
            }
        }
        return height;
    }

    /**
     * Rebuilds rotations from value and mask pairs; null values sets rotations to null and stops.
     * setMasks and setMasksB run the same steps.
     */
    public void setSlotMasks(int[] values, int[] masks, byte guard) {
        try {
            allocate: {
                if (null == rotations) {
                    if (guard == 0) {
                        throw new IllegalStateException();
                    }
                    if (null != values) {
                        if (guard == 0) {
                            throw new IllegalStateException();
                        }
                        // The array is sized from the part count on first use and reused by later
                        // calls.
                        rotations = new int[PoolConfig.sharedBuffer.modelIds.length];
                        break allocate;
                    }
                }
                if (null == values) {
                    if (guard == 0) {
                        while (true) {}
                    }
                    rotations = null;
                    return;
                }
            }
            // Every part starts at -1, so a part that no mask names ends with no value.
            for (int i = 0; i < rotations.length; i++) {
                rotations[i] = -1;
            }
            // Bit b of masks[i] gives part b the value values[i]; later pairs overwrite earlier
            // ones, and bits past rotations.length are never read. Example with 5 parts: values
            // {300, 900} and masks {5, 4} (binary 101 and 100) give {300, -1, 900, -1, -1}. masks
            // must be at least as long as values.
            for (int i = 0; i < values.length; i++) {
                int mask = masks[i];
                int part = 0;
                while (part < rotations.length) {
                    if (0 != (mask & 1)) {
                        if (guard == 0) {
                            while (true) {}
                        }
                        rotations[part] = values[i];
                    }
                    part++;
                    mask >>= 1;
                }
            }
            return;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "als.c(" + ')');
        }
    }

    /**
     * Moves part's own angle in dirRotations one step toward target and returns true once it
     * arrives; a target of -1 steers the part back to the body angle and then hands it back to the
     * body. Each call moves at most one step, so it returns false until the angle is within reach.
     * rotateToward, rotateTowardB and rotateTowardC run the same steps.
     */
    public boolean rotatePart(int part, int target, int flag) {
        try {
            if (dirRotations == null) {
                if (target == -1) {
                    return true;
                }
                // Created full of -1, so every part starts out following the body.
                dirRotations = new int[PoolConfig.sharedBuffer.modelIds.length];
                for (int i = 0; i < PoolConfig.sharedBuffer.modelIds.length; i++) {
                    if (flag == 2003208710) {
                        throw new IllegalStateException();
                    }
                    dirRotations[i] = -1;
                }
            }
            ClientUi action = actionState(300988992);
            // A step is at most 256 per call unless the action's colorIndices gives a positive
            // value for this part.
            int maxStep = 256;
            if (action.colorIndices != null) {
                if (flag == 2003208710) {
                    throw new IllegalStateException();
                }
                if (action.colorIndices[part] > 0) {
                    maxStep = action.colorIndices[part];
                }
            }
            // -1 as target means the part is to follow the body again; a part already following it
            // needs no work.
            if (target == -1) {
                if (flag == 2003208710) {
                    throw new IllegalStateException();
                }
                if (dirRotations[part] == -1) {
                    if (flag == 2003208710) {
                        throw new IllegalStateException();
                    }
                    return true;
                }
                // The body angle is read afresh each call, so a part returning to the body keeps
                // up with a body that is still turning.
                int current = mover.wrappedPos(129504754);
                int angle = dirRotations[part];
                int diff = current - angle;
                if (diff >= -maxStep) {
                    if (flag == 2003208710) {
                        throw new IllegalStateException();
                    }
                    if (diff <= maxStep) {
                        if (flag == 2003208710) {
                            while (true) {}
                        }
                        // Within one step of the body the part is handed back (-1); when no part
                        // keeps its own angle the whole array is dropped, so a null dirRotations
                        // means every part follows the body.
                        dirRotations[part] = -1;
                        for (int i = 0; i < PoolConfig.sharedBuffer.modelIds.length; i++) {
                            if (flag == 2003208710) {
                                while (true) {}
                            }
                            if (dirRotations[i] != -1) {
                                if (flag == 2003208710) {
                                    throw new IllegalStateException();
                                }
                                return true;
                            }
                        }
                        dirRotations = null;
                        return true;
                    }
                }
                // Beyond one step the angle moves by maxStep the shorter way round: up when the
                // gap is 1 to 8192 ahead or 8192 or more behind, down otherwise, with & 0x3fff
                // wrapping the result.
                if (diff > 0) {
                    if (flag == 2003208710) {
                        while (true) {}
                    }
                    if (diff <= 8192) {
                        dirRotations[part] = angle + maxStep & 0x3fff;
                        return false;
                    }
                    if (flag == 2003208710) {
                        throw new IllegalStateException();
                    }
                }
                if (diff > -8192) {
                    dirRotations[part] = angle - maxStep & 0x3fff;
                    return false;
                }
                if (flag == 2003208710) {
                    throw new IllegalStateException();
                }
                dirRotations[part] = angle + maxStep & 0x3fff;
                return false;
            }
            // A part that followed the body starts its own turn from the body's current angle.
            if (dirRotations[part] == -1) {
                if (flag == 2003208710) {
                    throw new IllegalStateException();
                }
                dirRotations[part] = mover.wrappedPos(-890941114);
            }
            int angle = dirRotations[part];
            int diff = target - angle;
            // Within one step the part lands exactly on target and the call returns true.
            if (diff >= -maxStep) {
                if (flag == 2003208710) {
                    while (true) {}
                }
                if (diff <= maxStep) {
                    if (flag == 2003208710) {
                        throw new IllegalStateException();
                    }
                    dirRotations[part] = target;
                    return true;
                }
            }
            // Example with maxStep 256, from 16000 toward 200: diff -15800 is more than half a
            // turn behind, so the angle rises to 16256, then wraps to 128, and the next diff of 72
            // lands it on 200.
            if (diff > 0) {
                if (diff <= 8192) {
                    dirRotations[part] = maxStep + angle & 0x3fff;
                    return false;
                }
                if (flag == 2003208710) {
                    throw new IllegalStateException();
                }
            }
            if (diff > -8192) {
                dirRotations[part] = angle - maxStep & 0x3fff;
                return false;
            }
            dirRotations[part] = maxStep + angle & 0x3fff;
            return false;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "als.h(" + ')');
        }
    }

    /**
     * Rebuilds the particle system from the part models unless cached is true, in which case an
     * existing one is only refreshed with client.cycle. Afterwards, when a system exists, its
     * bounds are set to the actor's plane and tile bounds. renderModelsB, renderModelsC and
     * renderModelsD run the same steps.
     */
    void renderModels(Graphics graphics, Model2[] partModels, Matrix transform, boolean cached, int flag) {
        try {
            if (!cached) {
                if (flag >= -1692044421) {
                    while (true) {}
                }
                // lastFaceSource and lastVertexSource are read only when exactly one part gave
                // that kind, so their -1 start is never used as an index.
                int faceTotal = 0;
                int faceSources = 0;
                int vertexTotal = 0;
                int vertexSources = 0;
                int lastFaceSource = -1;
                int lastVertexSource = -1;
                TileRegion[][] faces = new TileRegion[partModels.length][];
                Location2[][] vertices = new Location2[partModels.length][];
                // Each non-null part model gets the transform before its regions and locations are
                // read; the counts and the last part index of each kind are kept for the merge
                // below.
                for (int i = 0; i < partModels.length; i++) {
                    if (flag >= -1692044421) {
                        return;
                    }
                    if (partModels[i] != null) {
                        partModels[i].applyTransform(transform);
                        faces[i] = partModels[i].getRegions();
                        vertices[i] = partModels[i].getLocations();
                        if (null != faces[i]) {
                            if (flag >= -1692044421) {
                                while (true) {}
                            }
                            lastFaceSource = i;
                            faceSources++;
                            faceTotal += faces[i].length;
                        }
                        if (null != vertices[i]) {
                            lastVertexSource = i;
                            vertexSources++;
                            vertexTotal += vertices[i].length;
                        }
                    }
                }
                // An existing system that is not stale is kept; otherwise a new one is created at
                // client.cycle only when some part gave regions or locations, so an actor with
                // neither and no system builds nothing.
                create: {
                    if (null != font) {
                        if (flag >= -1692044421) {
                            throw new IllegalStateException();
                        }
                        if (!font.stale) {
                            break create;
                        }
                        if (flag >= -1692044421) {
                            while (true) {}
                        }
                    }
                    if (faceSources <= 0) {
                        if (flag >= -1692044421) {
                            return;
                        }
                        if (vertexSources > 0) {
                            if (flag >= -1692044421) {
                                return;
                            }
                            font = ModelLoader6.create(1892272567 * client.cycle, true);
                        }
                    } else {
                        font = ModelLoader6.create(1892272567 * client.cycle, true);
                    }
                }
                if (font != null) {
                    if (flag >= -1692044421) {
                        throw new IllegalStateException();
                    }
                    TileRegion[] mergedFaces;
                    // With exactly one source its array is passed on as is; otherwise the arrays
                    // are joined in part order into a new one, which is empty, not null, when no
                    // part gave any.
                    if (faceSources == 1) {
                        mergedFaces = faces[lastFaceSource];
                    } else {
                        mergedFaces = new TileRegion[faceTotal];
                        int offset = 0;
                        for (int i = 0; i < partModels.length; i++) {
                            if (flag >= -1692044421) {
                                while (true) {}
                            }
                            if (null != faces[i]) {
                                if (flag >= -1692044421) {
                                    throw new IllegalStateException();
                                }
                                System.arraycopy(faces[i], 0, mergedFaces, offset, faces[i].length);
                                offset += faces[i].length;
                            }
                        }
                    }
                    Location2[] mergedVertices;
                    if (1 == vertexSources) {
                        mergedVertices = vertices[lastVertexSource];
                    } else {
                        mergedVertices = new Location2[vertexTotal];
                        int offset = 0;
                        for (int i = 0; i < partModels.length; i++) {
                            if (flag >= -1692044421) {
                                return;
                            }
                            if (null != vertices[i]) {
                                if (flag >= -1692044421) {
                                    throw new IllegalStateException();
                                }
                                System.arraycopy(vertices[i], 0, mergedVertices, offset, vertices[i].length);
                                offset += vertices[i].length;
                            }
                        }
                    }
                    // dirtyFlag is set after each load.
                    font.load(graphics, client.cycle * 1892272567, mergedFaces, mergedVertices, false);
                    dirtyFlag = true;
                }
            } else if (font != null) {
                if (flag >= -1692044421) {
                    return;
                }
                // With cached true nothing is merged; the system keeps its loaded data and is only
                // refreshed.
                font.refresh(1892272567 * client.cycle);
            }
            if (null != font) {
                font.setBounds(plane, minRow, maxRow, minCol, maxCol);
            }
            return;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "als.a(" + ')');
        }
    }

    public abstract int getTileWidth(byte b);

    /**
     * Sets cycle and pendingState back to 0, as resetCounters does.
     */
    public final void reset(byte dummy) {
        try {
            cycle = 0;
            pendingState = 0;
            return;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "als.z(" + ')');
        }
    }

    /**
     * Same steps as decayOverheadText, apart from the check on flag.
     */
    public void decayTimerAlt(int flag) {
        try {
            if (textInfo != null && null != textInfo.name) {
                textInfo.countH -= -353211741;
                if (0 == textInfo.countH * -1973511925) {
                    if (flag >= 988003308) {
                        return;
                    }
                    textInfo.name = null;
                }
            }
            return;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "als.j(" + ')');
        }
    }

    /**
     * Adds or refreshes an entry of this type in the linked queue. The queue is kept in ascending
     * priority order, and its size is held at DefinitionDecoder.defaultFontStore.modelId.
     */
    public final void queueSprite(int typeId, int start, int value, int delay, int amount, int extra, int flag) {
        try {
            Definitions type = DialogHandler.sharedNode.loadNode(typeId, (byte) 7);
            NodeCache2 insertAfter = null;
            NodeCache2 weakest = null;
            // Only entries whose type weighs more than the new type can be evicted for it; the
            // heaviest such entry is tracked, and on ties the first one found is kept.
            int weakestWeight = type.weight * -166440173;
            int count = 0;
            // count ends as the queue's size unless the type is met first.
            for (NodeCache2 entry = (NodeCache2) queue.getHead(1099991273); entry != null; entry = (NodeCache2) queue.getNext((byte) -98)) {
                if (flag <= -1858473356) {
                    return;
                }
                count++;
                // A type already queued is refreshed in place with start + delay and the other
                // values, so the queue holds each type once.
                if (type == entry.config) {
                    if (flag <= -1858473356) {
                        throw new IllegalStateException();
                    }
                    entry.insertNode(delay + start, amount, extra, value, -904823365);
                    return;
                }
                // insertAfter ends as the last entry whose priority is at or below the new type's,
                // so the new entry goes after all of equal or lower priority.
                if (entry.config.priority * -1641906119 <= type.priority * -1641906119) {
                    if (flag <= -1858473356) {
                        throw new IllegalStateException();
                    }
                    insertAfter = entry;
                }
                if (entry.config.weight * -166440173 > weakestWeight) {
                    if (flag <= -1858473356) {
                        throw new IllegalStateException();
                    }
                    weakest = entry;
                    weakestWeight = -166440173 * entry.config.weight;
                }
            }
            // When the queue is full and nothing outweighs the new type, the new entry is dropped.
            if (weakest == null) {
                if (flag <= -1858473356) {
                    while (true) {}
                }
                if (count >= -1812729327 * DefinitionDecoder.defaultFontStore.modelId) {
                    if (flag <= -1858473356) {
                        while (true) {}
                    }
                    return;
                }
            }
            NodeCache2 created = new NodeCache2(type);
            if (null == insertAfter) {
                if (flag <= -1858473356) {
                    while (true) {}
                }
                queue.addLast(created, 312059187);
            } else {
                ConfigKind.linkAfter(created, insertAfter, -524076104);
            }
            created.insertNode(start + delay, amount, extra, value, -640983447);
            // A full queue grows by one on insertion and shrinks back by evicting the heaviest
            // entry. Example with a cap of 2 and entries weighing 5 and 1: a new type weighing 3
            // replaces the one weighing 5, while a new type weighing 6 is dropped.
            if (count >= DefinitionDecoder.defaultFontStore.modelId * -1812729327) {
                weakest.unlinkWithCheck(920528874);
            }
            return;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "als.q(" + ')');
        }
    }

    /**
     * Unlinks the first queue entry whose config is the Definitions object loadNode gives for
     * typeId, comparing by identity as queueSprite does; with no match the queue is unchanged.
     * removeEntryB runs the same steps.
     */
    public final void removeEntry(int typeId, int flag) {
        try {
            Definitions type = DialogHandler.sharedNode.loadNode(typeId, (byte) -68);
            for (NodeCache2 entry = (NodeCache2) queue.getHead(1332327842); null != entry; entry = (NodeCache2) queue.getNext((byte) -65)) {
                if (flag <= 1186053337) {
                    return;
                }
                if (type == entry.config) {
                    if (flag <= 1186053337) {
                        throw new IllegalStateException();
                    }
                    entry.unlinkWithCheck(717089799);
                    return;
                }
            }
            return;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "als.n(" + ')');
        }
    }

    /**
     * Gives the same height as getStepY, apart from the checks on flag.
     */
    @Override
    public int getReverseDirection(int flag) {
        try {
            ClientUi action = actionState(1074557038);
            int height;
            if (action.clipDistance * 2018833043 != -1) {
                if (flag <= 1242414254) {
                    throw new IllegalStateException();
                }
                height = 2018833043 * action.clipDistance;
            } else if (-32768 == baseSpeed * 323874979) {
                if (flag <= 1242414254) {
                    while (true) {}
                }
                height = 200;
            } else {
                height = -(323874979 * baseSpeed);
            }
            Snapshot location = getSnapshot();
            int tileX = (int) location.stateB.posX >> 9;
            int tileY = (int) location.stateB.posZ >> 9;
            if (null != map) {
                if (flag <= 1242414254) {
                    while (true) {}
                }
                if (tileX >= 1) {
                    if (flag <= 1242414254) {
                        while (true) {}
                    }
                    if (tileY >= 1 && tileX <= client.scene.getSizeX(-1932277012) - 1) {
                        if (flag <= 1242414254) {
                            while (true) {}
                        }
                        if (tileY <= client.scene.getSizeY(1527634116) - 1) {
                            if (flag <= 1242414254) {
                                throw new IllegalStateException();
                            }
                            Layer tile = map.tiles[plane][tileX][tileY];
                            if (tile != null && tile.tileData != null) {
                                if (flag <= 1242414254) {
                                    while (true) {}
                                }
                                return height + tile.tileData.heightOffset;
                            }
                        }
                    }
                }
            }
            return height;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "als.bg(" + ')');
        }
    }

    /**
     * Makes id the loaded group. When sessionSlot already holds it nothing is loaded; otherwise
     * ConfigTaskOp.loadGroupFiles is asked for it, and a null result returns false with
     * sessionSlot unchanged, so a later call can ask again. On success the id is stored and
     * PingWorker.requestPreload gets the group's original array.
     */
    boolean setCacheId(int id) {
        if (-1996462647 * sessionSlot == id) {
            return true;
        }
        seqCache = ConfigTaskOp.loadGroupFiles(id, null, null, true, 2108848617);
        if (null == seqCache) {
            return false;
        }
        sessionSlot = id * -489503623;
        PingWorker.requestPreload(seqCache.originalArray, (byte) -51);
        return true;
    }

    /**
     * Returns facing as read; getFacingRaw, getFacingB and getFacingC return the same.
     */
    public int getFacing(byte dummy) {
        try {
            return 1634663637 * facing;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "als.m(" + ')');
        }
    }

    public abstract boolean isReduceDetail();

    /**
     * Same steps as setSlotMasks: an existing rotations array is reused, and null values sets it
     * to null.
     */
    public void setMasks(int[] values, int[] masks) {
        if (null == rotations && null != values) {
            rotations = new int[PoolConfig.sharedBuffer.modelIds.length];
        } else if (null == values) {
            rotations = null;
            return;
        }
        for (int i = 0; i < rotations.length; i++) {
            rotations[i] = -1;
        }
        for (int i = 0; i < values.length; i++) {
            int mask = masks[i];
            int part = 0;
            while (part < rotations.length) {
                if (0 != (mask & 1)) {
                    rotations[part] = values[i];
                }
                part++;
                mask >>= 1;
            }
        }
    }

    /**
     * Builds the model of each attachment slot into models[slot + 1] and places it: at an action
     * part when the slot names one, turned by the slot's rotation, lifted by its phase and, for
     * ground-tilting kinds, tilted by the slope computeYaw last found. Slots with no id, or whose
     * handler reports a delay, get a null cell. renderSlotsB and renderSlotsC run the same steps.
     */
    void renderSlots(Graphics graphics, ClientUi action, int flags, int offsetX, int offsetY, int orientation, byte guard) {
        try {
            for (int slot = 0; slot < slots.length; slot++) {
                if (guard == 1) {
                    return;
                }
                int attachCode = 0;
                // Each slot index maps to a fixed code passed to getModel: slot 0 gives 2, 1 gives
                // 5, 2 gives 1 and 3 gives 7; any further slot would pass 0.
                if (slot == 0) {
                    if (guard == 1) {
                        return;
                    }
                    attachCode = 2;
                } else if (slot == 1) {
                    if (guard == 1) {
                        while (true) {}
                    }
                    attachCode = 5;
                } else if (2 == slot) {
                    attachCode = 1;
                } else if (slot == 3) {
                    if (guard == 1) {
                        return;
                    }
                    attachCode = 7;
                }
                CommandHandler state = slots[slot];
                if (-1 != 1942102039 * state.counter) {
                    if (guard == 1) {
                        return;
                    }
                    if (!state.handler.hasDelay((byte) -104)) {
                        if (guard == 1) {
                            throw new IllegalStateException();
                        }
                        ObjectDefinition6 ref = ObjectRegistry.staticFields.loadGroup(1942102039 * state.counter, -543857029);
                        int tilt;
                        // Tilting applies only to definitions with actionType 3, and only while
                        // offsetX or offsetY is not 0.
                        if (3 == ref.actionType) {
                            if (0 == offsetX) {
                                if (0 == offsetY) {
                                    tilt = 0;
                                } else {
                                    if (guard == 1) {
                                        while (true) {}
                                    }
                                    tilt = 1;
                                }
                            } else {
                                tilt = 1;
                            }
                        } else {
                            tilt = 0;
                        }
                        // A tilting model takes flags 7, which already hold the bits of 5 and 2;
                        // otherwise a rotation adds 5, a phase adds 2 and an attach part adds 7.
                        int modelFlags = flags;
                        if (tilt != 0) {
                            if (guard == 1) {
                                throw new IllegalStateException();
                            }
                            modelFlags |= 7;
                        } else {
                            if (state.cycle * 2078022343 != 0) {
                                if (guard == 1) {
                                    return;
                                }
                                modelFlags |= 5;
                            }
                            if (0 != -773952581 * state.phase) {
                                modelFlags |= 2;
                            }
                            if (state.status * 85633251 >= 0) {
                                if (guard == 1) {
                                    return;
                                }
                                modelFlags |= 7;
                            }
                        }
                        Model2[] models = this.models;
                        Model2 model = ref.getModel(graphics, modelFlags, state.handler, (byte) attachCode, -1763414798);
                        models[1 + slot] = model;
                        if (null != model) {
                            if (guard == 1) {
                                while (true) {}
                            }
                            positioned: {
                                // A slot with an attach part (status 0 or more) whose part has
                                // transformData is placed at that part: its transformData entry
                                // and, when present, its offsets entry are summed into one offset.
                                if (state.status * 85633251 >= 0) {
                                    if (guard == 1) {
                                        throw new IllegalStateException();
                                    }
                                    if (action.transformData != null) {
                                        if (guard == 1) {
                                            throw new IllegalStateException();
                                        }
                                        if (action.transformData[state.status * 85633251] != null) {
                                            if (guard == 1) {
                                                return;
                                            }
                                            int offX = 0;
                                            int offY = 0;
                                            int offZ = 0;
                                            if (null != action.transformData) {
                                                if (guard == 1) {
                                                    while (true) {}
                                                }
                                                if (null != action.transformData[85633251 * state.status]) {
                                                    if (guard == 1) {
                                                        while (true) {}
                                                    }
                                                    offX += action.transformData[state.status * 85633251][0];
                                                    offY += action.transformData[state.status * 85633251][1];
                                                    offZ += action.transformData[85633251 * state.status][2];
                                                }
                                            }
                                            if (null != action.offsets) {
                                                if (guard == 1) {
                                                    throw new IllegalStateException();
                                                }
                                                if (null != action.offsets[state.status * 85633251]) {
                                                    if (guard == 1) {
                                                        return;
                                                    }
                                                    offX += action.offsets[85633251 * state.status][0];
                                                    offY += action.offsets[85633251 * state.status][1];
                                                    offZ += action.offsets[state.status * 85633251][2];
                                                }
                                            }
                                            // With no horizontal offset the model is neither
                                            // turned nor its offset rotated, so the slot's own
                                            // rotation is not applied in that case.
                                            rotated: {
                                                if (offZ == 0) {
                                                    if (guard == 1) {
                                                        return;
                                                    }
                                                    if (offX == 0) {
                                                        break rotated;
                                                    }
                                                    if (guard == 1) {
                                                        while (true) {}
                                                    }
                                                }
                                                // The angle is the part's own dirRotations value
                                                // when it has one, else the body orientation, plus
                                                // the slot's rotation; relative is that less
                                                // orientation, so a part following the body with no
                                                // slot rotation gives 0 and no turn.
                                                int angle = orientation;
                                                if (dirRotations != null) {
                                                    if (guard == 1) {
                                                        while (true) {}
                                                    }
                                                    if (-1 != dirRotations[85633251 * state.status]) {
                                                        if (guard == 1) {
                                                            throw new IllegalStateException();
                                                        }
                                                        angle = dirRotations[85633251 * state.status];
                                                    }
                                                }
                                                int relative = angle + -522831872 * state.cycle - orientation & 0x3fff;
                                                if (relative != 0) {
                                                    model.rotateY(relative);
                                                }
                                                int sin = SineTable.sine[relative];
                                                int cos = SineTable.cosine[relative];
                                                // The offset is turned by relative on the 14-bit
                                                // fixed-point scale the >> 14 implies; for a quarter
                                                // turn (4096), with sine 16384 and cosine 0, offset
                                                // (100, 0, 0) becomes (0, 0, -100).
                                                int rotatedX = sin * offZ + offX * cos >> 14;
                                                offZ = cos * offZ - sin * offX >> 14;
                                                offX = rotatedX;
                                            }
                                            model.translate(offX, offY, offZ);
                                            break positioned;
                                        }
                                    }
                                }
                                // A slot with no usable attach part is only turned about Y by its
                                // own rotation.
                                if (state.cycle * 2078022343 != 0) {
                                    if (guard == 1) {
                                        return;
                                    }
                                    model.rotateY(state.cycle * -522831872);
                                }
                            }
                            if (0 != -773952581 * state.phase) {
                                if (guard == 1) {
                                    throw new IllegalStateException();
                                }
                                // The phase lifts the model by four units per step along -Y: phase
                                // 3 moves it by -12.
                                model.translate(0, -(state.phase * -773952581) << 2, 0);
                            }
                            // groundPitch, groundRoll and pitchOffset are only as current as the
                            // last computeYaw call.
                            if (tilt != 0) {
                                if (guard == 1) {
                                    return;
                                }
                                if (-1565214391 * groundPitch != 0) {
                                    if (guard == 1) {
                                        throw new IllegalStateException();
                                    }
                                    model.rotateX(groundPitch * -1565214391);
                                }
                                if (0 != groundRoll * -1697919989) {
                                    if (guard == 1) {
                                        while (true) {}
                                    }
                                    model.rotateZ(groundRoll * -1697919989);
                                }
                                if (0 != pitchOffset * -59214235) {
                                    if (guard == 1) {
                                        throw new IllegalStateException();
                                    }
                                    model.translate(0, -59214235 * pitchOffset, 0);
                                }
                            }
                        }
                        continue;
                    }
                }
                // Empty slots and slots whose handler has a delay clear their cell, so no model
                // from an earlier call is left behind.
                this.models[1 + slot] = null;
            }
            return;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "als.d(" + ')');
        }
    }

    /**
     * The ground height at world point (x, z) on plane, sampled as EntryStateTask.getRouteCost
     * does, except that the bridge test (flag 2 on plane 1 lifts the level) looks at tile (tileX,
     * tileY), the actor's centre, so all four corners of a footprint use the same level. A point
     * outside the scene gives 0.
     */
    static final int heightAt(int x, int z, int tileX, int tileY, int plane, int dummy) {
        LocManager locs = client.scene.getLocManager(-473593340);
        if (null == locs) {
            return 0;
        }
        int sampleX = x >> 9;
        int sampleZ = z >> 9;
        if (sampleX < 0 || sampleZ < 0 || sampleX > client.scene.getSizeX(-1871924532) - 1 || sampleZ > client.scene.getSizeY(323423022) - 1) {
            return 0;
        }
        int level = plane;
        if (level < 3 && 0 != (client.scene.getTileSettings(952443246).flags[1][tileX][tileY] & 0x2)) {
            level++;
        }
        return locs.activeEntries[level].interpolateHeight(x, z, (byte) 10);
    }

    /**
     * Samples the ground under the four corners of a width by length footprint turned by angle,
     * then sets groundPitch from the back and front heights, groundRoll from the left and right
     * ones, and pitchOffset from the lower diagonal. maxPitch and maxRoll cap the tilt each way,
     * and 0 leaves it uncapped. The bridge test uses the centre of the tile bounds idle or reset2
     * last set. computeYawRange, computeYawRangeB and computeYawRangeC run the same steps.
     */
    void computeYaw(int angle, int width, int length, int maxPitch, int maxRoll, byte guard) {
        try {
            Vector3 position = getSnapshot().stateB;
            int centerX = maxRow + minRow >> 1;
            int centerY = maxCol + minCol >> 1;
            int sin = SineTable.sine[angle];
            int cos = SineTable.cosine[angle];
            // Corner offsets run half the footprint each way from the actor's centre and are
            // turned by angle before sampling; at angle 0 (sine 0, cosine 16384 on the 14-bit
            // scale) a corner lands at its unturned offset.
            int cornerX = -width / 2;
            int cornerZ = -length / 2;
            int backLeft = heightAt((int) position.posX + (cornerZ * sin + cos * cornerX >> 14), (int) position.posZ + (cos * cornerZ - cornerX * sin >> 14), centerX, centerY, plane,
                    461184859);
            cornerX = width / 2;
            cornerZ = -length / 2;
            int backRight = heightAt((int) position.posX + (cornerZ * sin + cornerX * cos >> 14), (cornerZ * cos - cornerX * sin >> 14) + (int) position.posZ, centerX, centerY, plane,
                    107924415);
            cornerX = -width / 2;
            cornerZ = length / 2;
            int frontLeft = heightAt((int) position.posX + (cornerZ * sin + cornerX * cos >> 14), (cos * cornerZ - cornerX * sin >> 14) + (int) position.posZ, centerX, centerY, plane,
                    777891206);
            cornerX = width / 2;
            cornerZ = length / 2;
            int frontRight = heightAt((cornerZ * sin + cornerX * cos >> 14) + (int) position.posX, (int) position.posZ + (cornerZ * cos - cornerX * sin >> 14), centerX, centerY, plane,
                    1104969793);
            // Each edge takes the lower of its two corner heights.
            int back = backLeft < backRight ? backLeft : backRight;
            int front;
            if (frontLeft < frontRight) {
                if (guard != 2) {
                    return;
                }
                front = frontLeft;
            } else {
                front = frontRight;
            }
            int right = backRight < frontRight ? backRight : frontRight;
            int left;
            if (backLeft < frontLeft) {
                if (guard != 2) {
                    while (true) {}
                }
                left = backLeft;
            } else {
                left = frontLeft;
            }
            // 2607.59... converts radians to the 16384-step angle scale
            groundPitch = ((int) (Math.atan2(back - front, length) * 2607.5945876176133) & 0x3fff) * 1853982969;
            groundRoll = ((int) (Math.atan2(left - right, width) * 2607.5945876176133) & 0x3fff) * 2091868067;
            // A pitch over 8192 leans the other way and is held at or above 16384 - maxPitch; a
            // smaller one is held at or below maxPitch. Example with length 512 and maxPitch 256:
            // back -40 and front 60 give atan2(-100, 512), about -503 steps, masked to 15881,
            // which rises to 16128.
            if (0 != groundPitch * -1565214391) {
                if (guard != 2) {
                    return;
                }
                if (maxPitch != 0) {
                    if (guard != 2) {
                        throw new IllegalStateException();
                    }
                    int lowest = 16384 - maxPitch;
                    if (groundPitch * -1565214391 > 8192) {
                        if (guard != 2) {
                            return;
                        }
                        if (-1565214391 * groundPitch < lowest) {
                            groundPitch = lowest * 1853982969;
                        }
                    } else if (-1565214391 * groundPitch > maxPitch) {
                        groundPitch = maxPitch * 1853982969;
                    }
                }
            }
            // groundRoll is capped the same way against maxRoll.
            if (groundRoll * -1697919989 != 0) {
                if (guard != 2) {
                    while (true) {}
                }
                if (maxRoll != 0) {
                    int lowest = 16384 - maxRoll;
                    if (-1697919989 * groundRoll > 8192) {
                        if (groundRoll * -1697919989 < lowest) {
                            if (guard != 2) {
                                while (true) {}
                            }
                            groundRoll = 2091868067 * lowest;
                        }
                    } else if (groundRoll * -1697919989 > maxRoll) {
                        if (guard != 2) {
                            while (true) {}
                        }
                        groundRoll = 2091868067 * maxRoll;
                    }
                }
            }
            // pitchOffset ends as the lower diagonal sum, halved, less posY. Example with backLeft
            // -40, backRight 0, frontLeft 60, frontRight 80 and posY 10: the sums are 40 and 60,
            // so (40 >> 1) - 10 = 10.
            pitchOffset = -1030861971 * (frontRight + backLeft);
            if (frontLeft + backRight < -59214235 * pitchOffset) {
                if (guard != 2) {
                    return;
                }
                pitchOffset = (frontLeft + backRight) * -1030861971;
            }
            pitchOffset = ((pitchOffset * -59214235 >> 1) - (int) position.posY) * -1030861971;
            return;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "als.w(" + ')');
        }
    }

    /**
     * Sets targetRot to angle wrapped into 0..16383 and calls mover.stopAt with it, where
     * turnTowards only sets the target for stepMotion to chase. Unless force is true, nothing
     * changes when the action's animBase and restDelay are both 0.
     */
    public void setTargetRotation(int angle, boolean force, byte guard) {
        try {
            ClientUi action = actionState(-420936886);
            if (!force) {
                if (guard >= 1) {
                    while (true) {}
                }
                if (0 == action.animBase * -901428957) {
                    if (guard >= 1) {
                        return;
                    }
                    if (1131237015 * restDelay == 0) {
                        if (guard >= 1) {
                            return;
                        }
                        return;
                    }
                }
            }
            targetRot = -344405585 * (angle & 0x3fff);
            mover.stopAt(targetRot * 1771711823, (byte) 30);
            return;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "als.t(" + ')');
        }
    }

    /**
     * Stores f in facing; setFacingB, setFacingC and setPending store it the same way.
     */
    public void setFacing(int f) {
        facing = 1395285117 * f;
    }

    public abstract int getFloorCount(byte b);

    public abstract boolean isSmoothing();

    /**
     * Calls mover.step toward targetRot and returns the signed change in the body angle. The
     * action's animBase and animSpeed drive mover when animBase is not 0; otherwise restDelay
     * serves as both. A call that moves nothing zeroes idleCounter and stops mover at the target.
     * updateMotion, stepMotion2, stepMotion3 and stepMotion4 run the same steps.
     */
    public int stepMotion() {
        ClientUi action = actionState(-2090857497);
        int oldAngle = mover.pos * -1422508117;
        boolean reached;
        if (-901428957 * action.animBase != 0) {
            reached = mover.step(1771711823 * targetRot, -901428957 * action.animBase, -837213181 * action.animSpeed, -2022021637);
        } else {
            reached = mover.step(targetRot * 1771711823, 1131237015 * restDelay, restDelay * 1131237015, 1237248732);
        }
        int delta = -1422508117 * mover.pos - oldAngle;
        if (delta != 0) {
            idleCounter -= 2022629237;
        } else {
            idleCounter = 0;
            mover.stopAt(targetRot * 1771711823, (byte) 19);
        }
        // When mover.step returns true the roll helper eases toward the action's ambientSound,
        // negated when the body turned backward or not at all, and the pitch helper toward soundId
        // when contourId is set; otherwise each eases back to 0, or is stopped at 0 when the
        // action gives it no animFrame or contourId.
        if (reached) {
            if (0 != -1086356839 * action.animFrame) {
                if (delta > 0) {
                    rotationHelper.step(action.ambientSound * -679755211, -1086356839 * action.animFrame, action.animLoop * 1400506459, 1540682062);
                } else {
                    rotationHelper.step(-(action.ambientSound * -679755211), action.animFrame * -1086356839, 1400506459 * action.animLoop, 661199424);
                }
            }
            if (0 != action.contourId * 261962677) {
                pitchHelper.step(action.soundId * -1867591813, 261962677 * action.contourId, -2141580915 * action.cameraPitch, 1109818246);
            }
        } else {
            if (action.animFrame * -1086356839 != 0) {
                rotationHelper.step(0, action.animFrame * -1086356839, 1400506459 * action.animLoop, -684910095);
            } else {
                rotationHelper.stopAt(0, (byte) 11);
            }
            if (action.contourId * 261962677 != 0) {
                pitchHelper.step(0, action.contourId * 261962677, -2141580915 * action.cameraPitch, 601808267);
            } else {
                pitchHelper.stopAt(0, (byte) 34);
            }
        }
        return delta;
    }

    public abstract VisualModel getAnimated(int flag);

    /**
     * Creates textInfo on first use and reuses it after; name takes text, value the colour, countF
     * the effect, and countC and countH the duration, so each call restarts the countdown the
     * decay methods run. setTextInfoB and setTextInfo2 run the same steps.
     */
    public void setTextInfo(String text, int color, int effect, int duration, byte dummy) {
        try {
            if (textInfo == null) {
                textInfo = new PlayerInfo();
            }
            textInfo.name = text;
            textInfo.value = color * 1830700359;
            textInfo.countF = 913636033 * effect;
            textInfo.countH = (textInfo.countC = -740556525 * duration) * 1349366321;
            return;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "als.r(" + ')');
        }
    }

    /**
     * Same steps as setSequence, apart from the check on flag.
     */
    public void setSequenceIfChanged(int id, int flag) {
        try {
            if (sessionSlot * -1996462647 != 1949170319 * queuedSequence) {
                if (flag == -464606515) {
                    return;
                }
                releaseCache(-1466482268);
            }
            queuedSequence = id * 2097669231;
            return;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "als.br(" + ')');
        }
    }

    /**
     * Tells whether the queued group is loaded, loading it through applySequence when it is not
     * yet; a queued id of -1 gives false with no load. Each message sender checks it before
     * touching seqCache, which is null until a load succeeds. hasSessionB runs the same steps.
     */
    boolean hasSession(int flag) {
        try {
            if (queuedSequence * 1949170319 == -1) {
                if (flag >= -461880236) {
                    while (true) {}
                }
                return false;
            }
            return applySequence(queuedSequence * 1949170319, -1733872593);
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "als.bq(" + ')');
        }
    }

    abstract int getFootprintHeight();

    /**
     * Passes the eight values to client.queueSpriteMessage together with seqCache and its active
     * array, and does nothing while no group is loaded. forwardSpriteMsg and sendSpriteMsg2, 3 and
     * 4 run the same steps.
     */
    public void sendSpriteMsg(int first, int second, int third, int fourth, int fifth, int sixth, int seventh, int eighth, int flag) {
        try {
            if (!hasSession(-554126029)) {
                if (flag <= 346451934) {
                    return;
                }
                return;
            }
            client.queueSpriteMessage(seqCache, seqCache.getActiveArray(599479090), -1, first, second, third, fourth, fifth, sixth, seventh, eighth);
            return;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "als.ca(" + ')');
        }
    }

    /**
     * Same steps as decayOverheadText.
     */
    public void decayTimerB() {
        if (textInfo != null && null != textInfo.name) {
            textInfo.countH -= -353211741;
            if (0 == textInfo.countH * -1973511925) {
                textInfo.name = null;
            }
        }
    }

    /**
     * With the group loaded, passes its active array, the six values and slot to
     * SceneEntityRenderer.drawEntities. Without it, marks client.widgetDirty[slot], or entries 0
     * to 110 when slot is -1, and returns. sendClientCmd2 and sendClientCmd3 run the same steps.
     */
    public void sendClientCmd(int slot, int first, int second, int third, int fourth, int fifth, int sixth, byte guard) {
        try {
            if (!hasSession(-1200938988)) {
                if (-1 != slot) {
                    if (guard >= 16) {
                        while (true) {}
                    }
                    client.widgetDirty[slot] = true;
                } else {
                    for (int i = 0; i < 111; i++) {
                        if (guard >= 16) {
                            while (true) {}
                        }
                        client.widgetDirty[i] = true;
                    }
                }
                return;
            }
            SceneEntityRenderer.drawEntities(seqCache.getActiveArray(291750646), -1, first, second, third, fourth, fifth, sixth, slot, false, (byte) -64);
            return;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "als.cp(" + ')');
        }
    }

    /**
     * Same steps as sendSpriteMsg.
     */
    public void forwardSpriteMsg(int first, int second, int third, int fourth, int fifth, int sixth, int seventh, int eighth) {
        if (!hasSession(-1594858930)) {
            return;
        }
        client.queueSpriteMessage(seqCache, seqCache.getActiveArray(-221116820), -1, first, second, third, fourth, fifth, sixth, seventh, eighth);
    }

    /**
     * Same steps as computeYaw.
     */
    void computeYawRange(int angle, int width, int length, int maxPitch, int maxRoll) {
        Vector3 position = getSnapshot().stateB;
        int centerX = maxRow + minRow >> 1;
        int centerY = maxCol + minCol >> 1;
        int sin = SineTable.sine[angle];
        int cos = SineTable.cosine[angle];
        int cornerX = -width / 2;
        int cornerZ = -length / 2;
        int backLeft = heightAt((int) position.posX + (cornerZ * sin + cos * cornerX >> 14), (int) position.posZ + (cos * cornerZ - cornerX * sin >> 14), centerX, centerY, plane,
                -2015262737);
        cornerX = width / 2;
        cornerZ = -length / 2;
        int backRight = heightAt((int) position.posX + (cornerZ * sin + cornerX * cos >> 14), (cornerZ * cos - cornerX * sin >> 14) + (int) position.posZ, centerX, centerY, plane,
                604741341);
        cornerX = -width / 2;
        cornerZ = length / 2;
        int frontLeft = heightAt((int) position.posX + (cornerZ * sin + cornerX * cos >> 14), (cos * cornerZ - cornerX * sin >> 14) + (int) position.posZ, centerX, centerY, plane,
                -1119893658);
        cornerX = width / 2;
        cornerZ = length / 2;
        int frontRight = heightAt((cornerZ * sin + cornerX * cos >> 14) + (int) position.posX, (int) position.posZ + (cornerZ * cos - cornerX * sin >> 14), centerX, centerY, plane,
                1602885238);
        int back = backLeft < backRight ? backLeft : backRight;
        int front = frontLeft < frontRight ? frontLeft : frontRight;
        int right = backRight < frontRight ? backRight : frontRight;
        int left = backLeft < frontLeft ? backLeft : frontLeft;
        groundPitch = ((int) (Math.atan2(back - front, length) * 2607.5945876176133) & 0x3fff) * 1853982969;
        groundRoll = ((int) (Math.atan2(left - right, width) * 2607.5945876176133) & 0x3fff) * 2091868067;
        if (0 != groundPitch * -1565214391 && maxPitch != 0) {
            int lowest = 16384 - maxPitch;
            if (groundPitch * -1565214391 > 8192) {
                if (-1565214391 * groundPitch < lowest) {
                    groundPitch = lowest * 1853982969;
                }
            } else if (-1565214391 * groundPitch > maxPitch) {
                groundPitch = maxPitch * 1853982969;
            }
        }
        if (groundRoll * -1697919989 != 0 && maxRoll != 0) {
            int lowest = 16384 - maxRoll;
            if (-1697919989 * groundRoll > 8192) {
                if (groundRoll * -1697919989 < lowest) {
                    groundRoll = 2091868067 * lowest;
                }
            } else if (groundRoll * -1697919989 > maxRoll) {
                groundRoll = 2091868067 * maxRoll;
            }
        }
        pitchOffset = -1030861971 * (frontRight + backLeft);
        if (frontLeft + backRight < -59214235 * pitchOffset) {
            pitchOffset = (frontLeft + backRight) * -1030861971;
        }
        pitchOffset = ((pitchOffset * -59214235 >> 1) - (int) position.posY) * -1030861971;
    }

    @Override
    boolean isLocked() {
        return false;
    }

    @Override
    boolean isStarted() {
        return false;
    }

    @Override
    boolean isFinished() {
        return false;
    }

    @Override
    boolean isMoving() {
        return moving;
    }

    @Override
    boolean isVisible2() {
        return moving;
    }

    /**
     * Same as getFacing.
     */
    public int getFacingRaw() {
        return 1634663637 * facing;
    }

    @Override
    public void idle(byte dummy) {
        try {
            // Facing 1 gives 240, just under half a 512-unit tile; facing 3 gives 752.
            int radius = (1634663637 * facing - 1 << 8) + 240;
            Vector3 position = getSnapshot().stateB;
            minRow = (short) ((int) position.posX - radius >> 9);
            minCol = (short) ((int) position.posZ - radius >> 9);
            maxRow = (short) ((int) position.posX + radius >> 9);
            maxCol = (short) (radius + (int) position.posZ >> 9);
            return;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "als.dm(" + ')');
        }
    }

    @Override
    public int getStepX() {
        ClientUi action = actionState(804338013);
        int height;
        if (action.clipDistance * 2018833043 != -1) {
            height = 2018833043 * action.clipDistance;
        } else if (-32768 == baseSpeed * 323874979) {
            height = 200;
        } else {
            height = -(323874979 * baseSpeed);
        }
        Snapshot location = getSnapshot();
        int tileX = (int) location.stateB.posX >> 9;
        int tileY = (int) location.stateB.posZ >> 9;
        if (null != map && tileX >= 1 && tileY >= 1 && tileX <= client.scene.getSizeX(-1795892781) - 1 && tileY <= client.scene.getSizeY(1902527058) - 1) {
            Layer tile = map.tiles[plane][tileX][tileY];
            if (tile != null && tile.tileData != null) {
                return height + tile.tileData.heightOffset;
            }
        }
        return height;
    }

    @Override
    public int getHeight() {
        if (323874979 * baseSpeed == -32768) {
            return 0;
        }
        return 323874979 * baseSpeed;
    }

    /**
     * Same steps as stepMotion, apart from the checks on flag.
     */
    public int updateMotion(int flag) {
        try {
            ClientUi action = actionState(-2029535265);
            int oldAngle = mover.pos * -1422508117;
            boolean reached;
            if (-901428957 * action.animBase != 0) {
                if (flag >= 1162460575) {
                    throw new IllegalStateException();
                }
                reached = mover.step(1771711823 * targetRot, -901428957 * action.animBase, -837213181 * action.animSpeed, -61313242);
            } else {
                reached = mover.step(targetRot * 1771711823, 1131237015 * restDelay, restDelay * 1131237015, -1629126313);
            }
            int delta = -1422508117 * mover.pos - oldAngle;
            if (delta != 0) {
                if (flag >= 1162460575) {
                    while (true) {}
                }
                idleCounter -= 2022629237;
            } else {
                idleCounter = 0;
                mover.stopAt(targetRot * 1771711823, (byte) 81);
            }
            if (reached) {
                if (flag >= 1162460575) {
                    throw new IllegalStateException();
                }
                if (0 != -1086356839 * action.animFrame) {
                    if (flag >= 1162460575) {
                        throw new IllegalStateException();
                    }
                    if (delta > 0) {
                        if (flag >= 1162460575) {
                            while (true) {}
                        }
                        rotationHelper.step(action.ambientSound * -679755211, -1086356839 * action.animFrame, action.animLoop * 1400506459, 317432187);
                    } else {
                        rotationHelper.step(-(action.ambientSound * -679755211), action.animFrame * -1086356839, 1400506459 * action.animLoop, -2002808797);
                    }
                }
                if (0 != action.contourId * 261962677) {
                    if (flag >= 1162460575) {
                        while (true) {}
                    }
                    pitchHelper.step(action.soundId * -1867591813, 261962677 * action.contourId, -2141580915 * action.cameraPitch, 995078794);
                }
            } else {
                if (action.animFrame * -1086356839 != 0) {
                    if (flag >= 1162460575) {
                        throw new IllegalStateException();
                    }
                    rotationHelper.step(0, action.animFrame * -1086356839, 1400506459 * action.animLoop, -317483243);
                } else {
                    rotationHelper.stopAt(0, (byte) 80);
                }
                if (action.contourId * 261962677 != 0) {
                    if (flag >= 1162460575) {
                        throw new IllegalStateException();
                    }
                    pitchHelper.step(0, action.contourId * 261962677, -2141580915 * action.cameraPitch, -270112800);
                } else {
                    pitchHelper.stopAt(0, (byte) -30);
                }
            }
            return delta;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "als.f(" + ')');
        }
    }

    /**
     * Sets targetRot to the shorter turn from the body angle to angle, as turnTowards does with
     * guard 8, and does nothing when the action's animBase and restDelay are both 0.
     */
    public void adjustRotation(int angle) {
        if (-901428957 * actionState(-68500790).animBase == 0 && 1131237015 * restDelay == 0) {
            return;
        }
        mover.wrapPos(1897993590);
        int diff = angle - -1422508117 * mover.pos & 0x3fff;
        if (diff > 8192) {
            targetRot = -344405585 * (mover.pos * -1422508117 - (16384 - diff));
        } else {
            targetRot = (mover.pos * -1422508117 + diff) * -344405585;
        }
    }

    /**
     * Same steps as stepMotion.
     */
    public int stepMotion2() {
        ClientUi action = actionState(457079671);
        int oldAngle = mover.pos * -1422508117;
        boolean reached;
        if (-901428957 * action.animBase != 0) {
            reached = mover.step(1771711823 * targetRot, -901428957 * action.animBase, -837213181 * action.animSpeed, 1852384478);
        } else {
            reached = mover.step(targetRot * 1771711823, 1131237015 * restDelay, restDelay * 1131237015, -1950209966);
        }
        int delta = -1422508117 * mover.pos - oldAngle;
        if (delta != 0) {
            idleCounter -= 2022629237;
        } else {
            idleCounter = 0;
            mover.stopAt(targetRot * 1771711823, (byte) 41);
        }
        if (reached) {
            if (0 != -1086356839 * action.animFrame) {
                if (delta > 0) {
                    rotationHelper.step(action.ambientSound * -679755211, -1086356839 * action.animFrame, action.animLoop * 1400506459, -1931032291);
                } else {
                    rotationHelper.step(-(action.ambientSound * -679755211), action.animFrame * -1086356839, 1400506459 * action.animLoop, -1995036782);
                }
            }
            if (0 != action.contourId * 261962677) {
                pitchHelper.step(action.soundId * -1867591813, 261962677 * action.contourId, -2141580915 * action.cameraPitch, 984060534);
            }
        } else {
            if (action.animFrame * -1086356839 != 0) {
                rotationHelper.step(0, action.animFrame * -1086356839, 1400506459 * action.animLoop, -1282164040);
            } else {
                rotationHelper.stopAt(0, (byte) 73);
            }
            if (action.contourId * 261962677 != 0) {
                pitchHelper.step(0, action.contourId * 261962677, -2141580915 * action.cameraPitch, 523263387);
            } else {
                pitchHelper.stopAt(0, (byte) -20);
            }
        }
        return delta;
    }

    /**
     * Writes an entry into the ring of entry slots. A free slot, one whose time has passed, is
     * taken in turn from queueCursor; when every slot is busy, the entry type's category picks a
     * slot to replace or drops the entry. queueEntryB runs the same steps.
     */
    public final void queueEntry(int typeId, int priority, int argA, int argB, int now, int extra, int flag) {
        try {
            // allExpired ends 1 when no slot is busy at now, and allPending ends 1 when every slot
            // is.
            int allExpired = 1;
            int allPending = 1;
            for (int i = 0; i < -1376849739 * DefinitionDecoder.defaultFontStore.arraySize; i++) {
                if (entryTimes[i] > now) {
                    if (flag <= 426847726) {
                        throw new IllegalStateException();
                    }
                    allExpired = 0;
                } else {
                    allPending = 0;
                }
            }
            int slot = -1;
            int category = -1;
            int delay = 0;
            // A negative typeId has no definition, so it keeps category -1 and no delay; the
            // definition's mapIcon gives the category and its animation the added delay.
            if (typeId >= 0) {
                if (flag <= 426847726) {
                    while (true) {}
                }
                ObjectDefinition3 icon = ResourceCache2.activeContext.getDefinition(typeId, (byte) 0);
                category = 1900537027 * icon.mapIcon;
                delay = icon.animation * 650849389;
            }
            // With at least one free slot the walk below reaches one, since it visits every slot
            // once from the cursor.
            if (allPending == 0) {
                if (allExpired != 0) {
                    if (flag <= 426847726) {
                        return;
                    }
                    // When every slot is free the cursor goes back to slot 0, so a fresh run fills
                    // from the start.
                    this.queueCursor = 0;
                }
                // Example with four slots, times {10, 50, 8, 60}, now 20 and cursor 1: slot 1 is
                // busy, slot 2 is free and taken, and the cursor ends at 3.
                for (int i = 0; i < DefinitionDecoder.defaultFontStore.arraySize * -1376849739; i++) {
                    if (flag <= 426847726) {
                        return;
                    }
                    byte cursor = this.queueCursor;
                    this.queueCursor = (byte) ((this.queueCursor + 1) % (-1376849739 * DefinitionDecoder.defaultFontStore.arraySize));
                    if (entryTimes[cursor] <= now) {
                        slot = cursor;
                        break;
                    }
                }
            } else {
                if (flag <= 426847726) {
                    while (true) {}
                }
                // With every slot busy, category -1 drops the entry, category 0 replaces the slot
                // that frees soonest, category 1 replaces the lowest priority only when it is
                // below the new priority, and any other category overwrites slot 0.
                if (category == -1) {
                    if (flag <= 426847726) {
                        return;
                    }
                    return;
                }
                slot = 0;
                int lowest = 0;
                if (category == 0) {
                    lowest = entryTimes[0];
                } else if (1 == category) {
                    if (flag <= 426847726) {
                        throw new IllegalStateException();
                    }
                    lowest = entryPriorities[0];
                }
                for (int i = 1; i < -1376849739 * DefinitionDecoder.defaultFontStore.arraySize; i++) {
                    if (flag <= 426847726) {
                        throw new IllegalStateException();
                    }
                    if (category == 0) {
                        if (flag <= 426847726) {
                            while (true) {}
                        }
                        if (entryTimes[i] < lowest) {
                            if (flag <= 426847726) {
                                while (true) {}
                            }
                            slot = i;
                            lowest = entryTimes[i];
                        }
                    } else if (1 == category) {
                        if (flag <= 426847726) {
                            while (true) {}
                        }
                        if (entryPriorities[i] < lowest) {
                            slot = i;
                            lowest = entryPriorities[i];
                        }
                    }
                }
                // Example with priorities {5, 2, 7}: priority 4 replaces slot 1, while priority 2
                // is dropped because the lowest is not below it.
                if (category == 1) {
                    if (flag <= 426847726) {
                        return;
                    }
                    if (lowest >= priority) {
                        return;
                    }
                }
            }
            if (slot < 0) {
                if (flag <= 426847726) {
                    return;
                }
                return;
            }
            entryIds[slot] = typeId;
            entryPriorities[slot] = priority;
            entryArgA[slot] = argA;
            entryArgB[slot] = argB;
            // The slot stays busy until now + delay + extra.
            entryTimes[slot] = extra + (delay + now);
            return;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "als.b(" + ')');
        }
    }

    /**
     * Passes x, y and flagValue with the loaded group's original array to
     * PackedPosition.updateEntities, and does nothing while no group is loaded. sendPosMsg2 and
     * sendPosMsg3 run the same steps.
     */
    public void sendPosMsg(int x, int y, boolean flagValue, int flag) {
        try {
            if (!hasSession(-1666064652)) {
                if (flag >= 1005561916) {
                    throw new IllegalStateException();
                }
                return;
            }
            PackedPosition.updateEntities(seqCache.originalArray, -1, x, y, flagValue, -1167010728);
            return;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "als.cr(" + ')');
        }
    }

    /**
     * Same steps as stepMotion.
     */
    public int stepMotion3() {
        ClientUi action = actionState(776885535);
        int oldAngle = mover.pos * -1422508117;
        boolean reached;
        if (-901428957 * action.animBase != 0) {
            reached = mover.step(1771711823 * targetRot, -901428957 * action.animBase, -837213181 * action.animSpeed, 1634338449);
        } else {
            reached = mover.step(targetRot * 1771711823, 1131237015 * restDelay, restDelay * 1131237015, -929752360);
        }
        int delta = -1422508117 * mover.pos - oldAngle;
        if (delta != 0) {
            idleCounter -= 2022629237;
        } else {
            idleCounter = 0;
            mover.stopAt(targetRot * 1771711823, (byte) -47);
        }
        if (reached) {
            if (0 != -1086356839 * action.animFrame) {
                if (delta > 0) {
                    rotationHelper.step(action.ambientSound * -679755211, -1086356839 * action.animFrame, action.animLoop * 1400506459, 1587092536);
                } else {
                    rotationHelper.step(-(action.ambientSound * -679755211), action.animFrame * -1086356839, 1400506459 * action.animLoop, -114173557);
                }
            }
            if (0 != action.contourId * 261962677) {
                pitchHelper.step(action.soundId * -1867591813, 261962677 * action.contourId, -2141580915 * action.cameraPitch, 1382651145);
            }
        } else {
            if (action.animFrame * -1086356839 != 0) {
                rotationHelper.step(0, action.animFrame * -1086356839, 1400506459 * action.animLoop, -1425061009);
            } else {
                rotationHelper.stopAt(0, (byte) -107);
            }
            if (action.contourId * 261962677 != 0) {
                pitchHelper.step(0, action.contourId * 261962677, -2141580915 * action.cameraPitch, 1089593537);
            } else {
                pitchHelper.stopAt(0, (byte) 9);
            }
        }
        return delta;
    }

    /**
     * Same steps as decayOverheadText.
     */
    public void decayTimerC() {
        if (textInfo != null && null != textInfo.name) {
            textInfo.countH -= -353211741;
            if (0 == textInfo.countH * -1973511925) {
                textInfo.name = null;
            }
        }
    }

    /**
     * Same steps as computeYaw.
     */
    void computeYawRangeB(int angle, int width, int length, int maxPitch, int maxRoll) {
        Vector3 position = getSnapshot().stateB;
        int centerX = maxRow + minRow >> 1;
        int centerY = maxCol + minCol >> 1;
        int sin = SineTable.sine[angle];
        int cos = SineTable.cosine[angle];
        int cornerX = -width / 2;
        int cornerZ = -length / 2;
        int backLeft = heightAt((int) position.posX + (cornerZ * sin + cos * cornerX >> 14), (int) position.posZ + (cos * cornerZ - cornerX * sin >> 14), centerX, centerY, plane,
                1245687653);
        cornerX = width / 2;
        cornerZ = -length / 2;
        int backRight = heightAt((int) position.posX + (cornerZ * sin + cornerX * cos >> 14), (cornerZ * cos - cornerX * sin >> 14) + (int) position.posZ, centerX, centerY, plane,
                -1333519636);
        cornerX = -width / 2;
        cornerZ = length / 2;
        int frontLeft = heightAt((int) position.posX + (cornerZ * sin + cornerX * cos >> 14), (cos * cornerZ - cornerX * sin >> 14) + (int) position.posZ, centerX, centerY, plane,
                92109808);
        cornerX = width / 2;
        cornerZ = length / 2;
        int frontRight = heightAt((cornerZ * sin + cornerX * cos >> 14) + (int) position.posX, (int) position.posZ + (cornerZ * cos - cornerX * sin >> 14), centerX, centerY, plane,
                1359146568);
        int back = backLeft < backRight ? backLeft : backRight;
        int front = frontLeft < frontRight ? frontLeft : frontRight;
        int right = backRight < frontRight ? backRight : frontRight;
        int left = backLeft < frontLeft ? backLeft : frontLeft;
        groundPitch = ((int) (Math.atan2(back - front, length) * 2607.5945876176133) & 0x3fff) * 1853982969;
        groundRoll = ((int) (Math.atan2(left - right, width) * 2607.5945876176133) & 0x3fff) * 2091868067;
        if (0 != groundPitch * -1565214391 && maxPitch != 0) {
            int lowest = 16384 - maxPitch;
            if (groundPitch * -1565214391 > 8192) {
                if (-1565214391 * groundPitch < lowest) {
                    groundPitch = lowest * 1853982969;
                }
            } else if (-1565214391 * groundPitch > maxPitch) {
                groundPitch = maxPitch * 1853982969;
            }
        }
        if (groundRoll * -1697919989 != 0 && maxRoll != 0) {
            int lowest = 16384 - maxRoll;
            if (-1697919989 * groundRoll > 8192) {
                if (groundRoll * -1697919989 < lowest) {
                    groundRoll = 2091868067 * lowest;
                }
            } else if (groundRoll * -1697919989 > maxRoll) {
                groundRoll = 2091868067 * maxRoll;
            }
        }
        pitchOffset = -1030861971 * (frontRight + backLeft);
        if (frontLeft + backRight < -59214235 * pitchOffset) {
            pitchOffset = (frontLeft + backRight) * -1030861971;
        }
        pitchOffset = ((pitchOffset * -59214235 >> 1) - (int) position.posY) * -1030861971;
    }

    /**
     * Same steps as rotatePart, written with combined conditions: a gap outside ±maxStep moves the
     * angle one step, up when the gap is 1 to 8192 ahead or 8192 or more behind and down
     * otherwise.
     */
    public boolean rotateToward(int slot, int target) {
        if (dirRotations == null) {
            if (target == -1) {
                return true;
            }
            dirRotations = new int[PoolConfig.sharedBuffer.modelIds.length];
            for (int i = 0; i < PoolConfig.sharedBuffer.modelIds.length; i++) {
                dirRotations[i] = -1;
            }
        }
        ClientUi action = actionState(995459260);
        int maxStep = action.colorIndices == null || action.colorIndices[slot] <= 0 ? 256 : action.colorIndices[slot];
        if (target == -1) {
            if (dirRotations[slot] == -1) {
                return true;
            }
            int diff = mover.wrappedPos(2022439483) - dirRotations[slot];
            if (diff < -maxStep || diff > maxStep) {
                if (diff > 0 && diff <= 8192 || diff <= -8192) {
                    dirRotations[slot] = dirRotations[slot] + maxStep & 0x3fff;
                } else {
                    dirRotations[slot] = dirRotations[slot] - maxStep & 0x3fff;
                }
                return false;
            }
            dirRotations[slot] = -1;
            for (int i = 0; i < PoolConfig.sharedBuffer.modelIds.length; i++) {
                if (dirRotations[i] != -1) {
                    return true;
                }
            }
            dirRotations = null;
            return true;
        }
        if (dirRotations[slot] == -1) {
            dirRotations[slot] = mover.wrappedPos(1235749326);
        }
        int diff = target - dirRotations[slot];
        if (diff < -maxStep || diff > maxStep) {
            if (diff > 0 && diff <= 8192 || diff <= -8192) {
                dirRotations[slot] = dirRotations[slot] + maxStep & 0x3fff;
            } else {
                dirRotations[slot] = dirRotations[slot] - maxStep & 0x3fff;
            }
            return false;
        }
        dirRotations[slot] = target;
        return true;
    }

    /**
     * Same steps as rotateToward.
     */
    public boolean rotateTowardB(int slot, int target) {
        if (dirRotations == null) {
            if (target == -1) {
                return true;
            }
            dirRotations = new int[PoolConfig.sharedBuffer.modelIds.length];
            for (int i = 0; i < PoolConfig.sharedBuffer.modelIds.length; i++) {
                dirRotations[i] = -1;
            }
        }
        ClientUi action = actionState(1875936952);
        int maxStep = action.colorIndices == null || action.colorIndices[slot] <= 0 ? 256 : action.colorIndices[slot];
        if (target == -1) {
            if (dirRotations[slot] == -1) {
                return true;
            }
            int diff = mover.wrappedPos(2083219187) - dirRotations[slot];
            if (diff < -maxStep || diff > maxStep) {
                if (diff > 0 && diff <= 8192 || diff <= -8192) {
                    dirRotations[slot] = dirRotations[slot] + maxStep & 0x3fff;
                } else {
                    dirRotations[slot] = dirRotations[slot] - maxStep & 0x3fff;
                }
                return false;
            }
            dirRotations[slot] = -1;
            for (int i = 0; i < PoolConfig.sharedBuffer.modelIds.length; i++) {
                if (dirRotations[i] != -1) {
                    return true;
                }
            }
            dirRotations = null;
            return true;
        }
        if (dirRotations[slot] == -1) {
            dirRotations[slot] = mover.wrappedPos(1882187998);
        }
        int diff = target - dirRotations[slot];
        if (diff < -maxStep || diff > maxStep) {
            if (diff > 0 && diff <= 8192 || diff <= -8192) {
                dirRotations[slot] = dirRotations[slot] + maxStep & 0x3fff;
            } else {
                dirRotations[slot] = dirRotations[slot] - maxStep & 0x3fff;
            }
            return false;
        }
        dirRotations[slot] = target;
        return true;
    }

    /**
     * Same steps as rotateToward.
     */
    public boolean rotateTowardC(int slot, int target) {
        if (dirRotations == null) {
            if (target == -1) {
                return true;
            }
            dirRotations = new int[PoolConfig.sharedBuffer.modelIds.length];
            for (int i = 0; i < PoolConfig.sharedBuffer.modelIds.length; i++) {
                dirRotations[i] = -1;
            }
        }
        ClientUi action = actionState(-862931329);
        int maxStep = action.colorIndices == null || action.colorIndices[slot] <= 0 ? 256 : action.colorIndices[slot];
        if (target == -1) {
            if (dirRotations[slot] == -1) {
                return true;
            }
            int diff = mover.wrappedPos(-1329479076) - dirRotations[slot];
            if (diff < -maxStep || diff > maxStep) {
                if (diff > 0 && diff <= 8192 || diff <= -8192) {
                    dirRotations[slot] = dirRotations[slot] + maxStep & 0x3fff;
                } else {
                    dirRotations[slot] = dirRotations[slot] - maxStep & 0x3fff;
                }
                return false;
            }
            dirRotations[slot] = -1;
            for (int i = 0; i < PoolConfig.sharedBuffer.modelIds.length; i++) {
                if (dirRotations[i] != -1) {
                    return true;
                }
            }
            dirRotations = null;
            return true;
        }
        if (dirRotations[slot] == -1) {
            dirRotations[slot] = mover.wrappedPos(2110161198);
        }
        int diff = target - dirRotations[slot];
        if (diff < -maxStep || diff > maxStep) {
            if (diff > 0 && diff <= 8192 || diff <= -8192) {
                dirRotations[slot] = dirRotations[slot] + maxStep & 0x3fff;
            } else {
                dirRotations[slot] = dirRotations[slot] - maxStep & 0x3fff;
            }
            return false;
        }
        dirRotations[slot] = target;
        return true;
    }

    /**
     * Same steps as renderModels: an existing system that is not stale is kept, and a new one is
     * made only when some part gave regions or locations.
     */
    void renderModelsB(Graphics graphics, Model2[] partModels, Matrix transform, boolean cached) {
        if (!cached) {
            int faceTotal = 0;
            int faceSources = 0;
            int vertexTotal = 0;
            int vertexSources = 0;
            int lastFaceSource = -1;
            int lastVertexSource = -1;
            TileRegion[][] faces = new TileRegion[partModels.length][];
            Location2[][] vertices = new Location2[partModels.length][];
            for (int i = 0; i < partModels.length; i++) {
                if (partModels[i] != null) {
                    partModels[i].applyTransform(transform);
                    faces[i] = partModels[i].getRegions();
                    vertices[i] = partModels[i].getLocations();
                    if (null != faces[i]) {
                        lastFaceSource = i;
                        faceSources++;
                        faceTotal += faces[i].length;
                    }
                    if (null != vertices[i]) {
                        lastVertexSource = i;
                        vertexSources++;
                        vertexTotal += vertices[i].length;
                    }
                }
            }
            if ((null == font || font.stale) && (faceSources > 0 || vertexSources > 0)) {
                font = ModelLoader6.create(1892272567 * client.cycle, true);
            }
            if (font != null) {
                TileRegion[] mergedFaces;
                if (faceSources == 1) {
                    mergedFaces = faces[lastFaceSource];
                } else {
                    mergedFaces = new TileRegion[faceTotal];
                    int offset = 0;
                    for (int i = 0; i < partModels.length; i++) {
                        if (null != faces[i]) {
                            System.arraycopy(faces[i], 0, mergedFaces, offset, faces[i].length);
                            offset += faces[i].length;
                        }
                    }
                }
                Location2[] mergedVertices;
                if (1 == vertexSources) {
                    mergedVertices = vertices[lastVertexSource];
                } else {
                    mergedVertices = new Location2[vertexTotal];
                    int offset = 0;
                    for (int i = 0; i < partModels.length; i++) {
                        if (null != vertices[i]) {
                            System.arraycopy(vertices[i], 0, mergedVertices, offset, vertices[i].length);
                            offset += vertices[i].length;
                        }
                    }
                }
                font.load(graphics, client.cycle * 1892272567, mergedFaces, mergedVertices, false);
                dirtyFlag = true;
            }
        } else if (font != null) {
            font.refresh(1892272567 * client.cycle);
        }
        if (null != font) {
            font.setBounds(plane, minRow, maxRow, minCol, maxCol);
        }
    }

    /**
     * Same steps as renderModelsB.
     */
    void renderModelsC(Graphics graphics, Model2[] partModels, Matrix transform, boolean cached) {
        if (!cached) {
            int faceTotal = 0;
            int faceSources = 0;
            int vertexTotal = 0;
            int vertexSources = 0;
            int lastFaceSource = -1;
            int lastVertexSource = -1;
            TileRegion[][] faces = new TileRegion[partModels.length][];
            Location2[][] vertices = new Location2[partModels.length][];
            for (int i = 0; i < partModels.length; i++) {
                if (partModels[i] != null) {
                    partModels[i].applyTransform(transform);
                    faces[i] = partModels[i].getRegions();
                    vertices[i] = partModels[i].getLocations();
                    if (null != faces[i]) {
                        lastFaceSource = i;
                        faceSources++;
                        faceTotal += faces[i].length;
                    }
                    if (null != vertices[i]) {
                        lastVertexSource = i;
                        vertexSources++;
                        vertexTotal += vertices[i].length;
                    }
                }
            }
            if ((null == font || font.stale) && (faceSources > 0 || vertexSources > 0)) {
                font = ModelLoader6.create(1892272567 * client.cycle, true);
            }
            if (font != null) {
                TileRegion[] mergedFaces;
                if (faceSources == 1) {
                    mergedFaces = faces[lastFaceSource];
                } else {
                    mergedFaces = new TileRegion[faceTotal];
                    int offset = 0;
                    for (int i = 0; i < partModels.length; i++) {
                        if (null != faces[i]) {
                            System.arraycopy(faces[i], 0, mergedFaces, offset, faces[i].length);
                            offset += faces[i].length;
                        }
                    }
                }
                Location2[] mergedVertices;
                if (1 == vertexSources) {
                    mergedVertices = vertices[lastVertexSource];
                } else {
                    mergedVertices = new Location2[vertexTotal];
                    int offset = 0;
                    for (int i = 0; i < partModels.length; i++) {
                        if (null != vertices[i]) {
                            System.arraycopy(vertices[i], 0, mergedVertices, offset, vertices[i].length);
                            offset += vertices[i].length;
                        }
                    }
                }
                font.load(graphics, client.cycle * 1892272567, mergedFaces, mergedVertices, false);
                dirtyFlag = true;
            }
        } else if (font != null) {
            font.refresh(1892272567 * client.cycle);
        }
        if (null != font) {
            font.setBounds(plane, minRow, maxRow, minCol, maxCol);
        }
    }

    /**
     * Same steps as renderModelsB.
     */
    void renderModelsD(Graphics graphics, Model2[] partModels, Matrix transform, boolean cached) {
        if (!cached) {
            int faceTotal = 0;
            int faceSources = 0;
            int vertexTotal = 0;
            int vertexSources = 0;
            int lastFaceSource = -1;
            int lastVertexSource = -1;
            TileRegion[][] faces = new TileRegion[partModels.length][];
            Location2[][] vertices = new Location2[partModels.length][];
            for (int i = 0; i < partModels.length; i++) {
                if (partModels[i] != null) {
                    partModels[i].applyTransform(transform);
                    faces[i] = partModels[i].getRegions();
                    vertices[i] = partModels[i].getLocations();
                    if (null != faces[i]) {
                        lastFaceSource = i;
                        faceSources++;
                        faceTotal += faces[i].length;
                    }
                    if (null != vertices[i]) {
                        lastVertexSource = i;
                        vertexSources++;
                        vertexTotal += vertices[i].length;
                    }
                }
            }
            if ((null == font || font.stale) && (faceSources > 0 || vertexSources > 0)) {
                font = ModelLoader6.create(1892272567 * client.cycle, true);
            }
            if (font != null) {
                TileRegion[] mergedFaces;
                if (faceSources == 1) {
                    mergedFaces = faces[lastFaceSource];
                } else {
                    mergedFaces = new TileRegion[faceTotal];
                    int offset = 0;
                    for (int i = 0; i < partModels.length; i++) {
                        if (null != faces[i]) {
                            System.arraycopy(faces[i], 0, mergedFaces, offset, faces[i].length);
                            offset += faces[i].length;
                        }
                    }
                }
                Location2[] mergedVertices;
                if (1 == vertexSources) {
                    mergedVertices = vertices[lastVertexSource];
                } else {
                    mergedVertices = new Location2[vertexTotal];
                    int offset = 0;
                    for (int i = 0; i < partModels.length; i++) {
                        if (null != vertices[i]) {
                            System.arraycopy(vertices[i], 0, mergedVertices, offset, vertices[i].length);
                            offset += vertices[i].length;
                        }
                    }
                }
                font.load(graphics, client.cycle * 1892272567, mergedFaces, mergedVertices, false);
                dirtyFlag = true;
            }
        } else if (font != null) {
            font.refresh(1892272567 * client.cycle);
        }
        if (null != font) {
            font.setBounds(plane, minRow, maxRow, minCol, maxCol);
        }
    }

    /**
     * Starts or keeps the effect in an attachment slot. When the slot already shows id, a clipped
     * definition with an animation follows that animation's rotationOffset mode: 0 leaves it
     * untouched, 2 resets the handler, and other modes restart it below. When it shows another id
     * and both have animations, the new one is ignored if its clipType is lower. Otherwise the
     * slot takes id, attachPoint, rotation and the high half of packed, and its animation starts
     * with the low half. updateSlotState and setSlotStateB run the same steps.
     */
    public final void setSlotState(int id, int packed, int rotation, int attachPoint, boolean replay, int slot) {
        CommandHandler state = slots[slot];
        int currentId = 1942102039 * state.counter;
        if (-1 != id && currentId != -1) {
            if (currentId == id) {
                ObjectDefinition6 ref = ObjectRegistry.staticFields.loadGroup(id, 512546066);
                if (ref.clipped && ref.animationId * -638324523 != -1) {
                    int mode = 85421851 * NodeCache3.renderer.lookup(ref.animationId * -638324523, -176898872).rotationOffset;
                    if (mode == 0) {
                        return;
                    }
                    if (2 == mode) {
                        state.handler.reset(-1222732468);
                        return;
                    }
                }
            } else {
                ObjectDefinition6 next = ObjectRegistry.staticFields.loadGroup(id, -1349876854);
                ObjectDefinition6 current = ObjectRegistry.staticFields.loadGroup(currentId, -1843137508);
                if (-638324523 * next.animationId != -1 && -1 != -638324523 * current.animationId) {
                    ObjectDefinition7 nextAnim = NodeCache3.renderer.lookup(-638324523 * next.animationId, -2093272763);
                    ObjectDefinition7 currentAnim = NodeCache3.renderer.lookup(-638324523 * current.animationId, -646984148);
                    if (2058554681 * nextAnim.clipType < 2058554681 * currentAnim.clipType) {
                        return;
                    }
                }
            }
        }
        // playMode is 0 for a clipped definition, 2 for an unclipped one, and 1 whenever replay is
        // set with an id; an id of -1 keeps 0 and plays -1.
        int playMode = 0;
        if (id != -1 && !ObjectRegistry.staticFields.loadGroup(id, -1965425323).clipped) {
            playMode = 2;
        }
        if (id != -1 && replay) {
            playMode = 1;
        }
        state.counter = id * -1975707737;
        state.status = attachPoint * 2092162251;
        // packed holds the phase above bit 16 and the animation argument below: 0x00030010 gives
        // phase 3, which renderSlots turns into a 12-unit lift, and 16 for playInternal.
        state.phase = 808427891 * (packed >> 16);
        state.cycle = rotation * -999127305;
        state.handler.playInternal(-1 != id ? ObjectRegistry.staticFields.loadGroup(id, -1439778368).animationId * -638324523 : -1, packed & 0xffff, playMode, false, 1732017655);
    }

    /**
     * Same steps as sendClientCmd.
     */
    public void sendClientCmd3(int slot, int first, int second, int third, int fourth, int fifth, int sixth) {
        if (!hasSession(-784878248)) {
            if (-1 != slot) {
                client.widgetDirty[slot] = true;
            } else {
                for (int i = 0; i < 111; i++) {
                    client.widgetDirty[i] = true;
                }
            }
            return;
        }
        SceneEntityRenderer.drawEntities(seqCache.getActiveArray(586463940), -1, first, second, third, fourth, fifth, sixth, slot, false, (byte) -84);
    }

    /**
     * Same as reset.
     */
    public final void resetCounters() {
        cycle = 0;
        pendingState = 0;
    }

    /**
     * Same steps as queueEntry.
     */
    public final void queueEntryB(int typeId, int priority, int argA, int argB, int now, int extra) {
        int allExpired = 1;
        int allPending = 1;
        for (int i = 0; i < -1376849739 * DefinitionDecoder.defaultFontStore.arraySize; i++) {
            if (entryTimes[i] > now) {
                allExpired = 0;
            } else {
                allPending = 0;
            }
        }
        int slot = -1;
        int category = -1;
        int delay = 0;
        if (typeId >= 0) {
            ObjectDefinition3 icon = ResourceCache2.activeContext.getDefinition(typeId, (byte) 0);
            category = 1900537027 * icon.mapIcon;
            delay = icon.animation * 650849389;
        }
        if (allPending == 0) {
            if (allExpired != 0) {
                this.queueCursor = 0;
            }
            for (int i = 0; i < DefinitionDecoder.defaultFontStore.arraySize * -1376849739; i++) {
                byte cursor = this.queueCursor;
                this.queueCursor = (byte) ((this.queueCursor + 1) % (-1376849739 * DefinitionDecoder.defaultFontStore.arraySize));
                if (entryTimes[cursor] <= now) {
                    slot = cursor;
                    break;
                }
            }
        } else {
            if (category == -1) {
                return;
            }
            slot = 0;
            int lowest = 0;
            if (category == 0) {
                lowest = entryTimes[0];
            } else if (1 == category) {
                lowest = entryPriorities[0];
            }
            for (int i = 1; i < -1376849739 * DefinitionDecoder.defaultFontStore.arraySize; i++) {
                if (category == 0) {
                    if (entryTimes[i] < lowest) {
                        slot = i;
                        lowest = entryTimes[i];
                    }
                } else if (1 == category && entryPriorities[i] < lowest) {
                    slot = i;
                    lowest = entryPriorities[i];
                }
            }
            if (category == 1 && lowest >= priority) {
                return;
            }
        }
        if (slot < 0) {
            return;
        }
        entryIds[slot] = typeId;
        entryPriorities[slot] = priority;
        entryArgA[slot] = argA;
        entryArgB[slot] = argB;
        entryTimes[slot] = extra + (delay + now);
    }

    /**
     * Same steps as queueSprite: a queued type is refreshed, otherwise the entry goes after the
     * last of equal or lower priority and the heaviest entry is evicted when the queue was full.
     */
    public final void addSprite(int typeId, int start, int value, int delay, int amount, int extra) {
        Definitions type = DialogHandler.sharedNode.loadNode(typeId, (byte) 58);
        NodeCache2 insertAfter = null;
        NodeCache2 weakest = null;
        int weakestWeight = type.weight * -166440173;
        int count = 0;
        for (NodeCache2 entry = (NodeCache2) queue.getHead(1333438432); entry != null; entry = (NodeCache2) queue.getNext((byte) -45)) {
            count++;
            if (type == entry.config) {
                entry.insertNode(delay + start, amount, extra, value, 1005106185);
                return;
            }
            if (entry.config.priority * -1641906119 <= type.priority * -1641906119) {
                insertAfter = entry;
            }
            if (entry.config.weight * -166440173 > weakestWeight) {
                weakest = entry;
                weakestWeight = -166440173 * entry.config.weight;
            }
        }
        if (weakest == null && count >= -1812729327 * DefinitionDecoder.defaultFontStore.modelId) {
            return;
        }
        NodeCache2 created = new NodeCache2(type);
        if (null == insertAfter) {
            queue.addLast(created, 312059187);
        } else {
            ConfigKind.linkAfter(created, insertAfter, -524076104);
        }
        created.insertNode(start + delay, amount, extra, value, -742763477);
        if (count >= DefinitionDecoder.defaultFontStore.modelId * -1812729327) {
            weakest.unlinkWithCheck(709997833);
        }
    }

    /**
     * Same steps as addSprite.
     */
    public final void pushSprite(int typeId, int start, int value, int delay, int amount, int extra) {
        Definitions type = DialogHandler.sharedNode.loadNode(typeId, (byte) -40);
        NodeCache2 insertAfter = null;
        NodeCache2 weakest = null;
        int weakestWeight = type.weight * -166440173;
        int count = 0;
        for (NodeCache2 entry = (NodeCache2) queue.getHead(883953759); entry != null; entry = (NodeCache2) queue.getNext((byte) -70)) {
            count++;
            if (type == entry.config) {
                entry.insertNode(delay + start, amount, extra, value, -673240175);
                return;
            }
            if (entry.config.priority * -1641906119 <= type.priority * -1641906119) {
                insertAfter = entry;
            }
            if (entry.config.weight * -166440173 > weakestWeight) {
                weakest = entry;
                weakestWeight = -166440173 * entry.config.weight;
            }
        }
        if (weakest == null && count >= -1812729327 * DefinitionDecoder.defaultFontStore.modelId) {
            return;
        }
        NodeCache2 created = new NodeCache2(type);
        if (null == insertAfter) {
            queue.addLast(created, 312059187);
        } else {
            ConfigKind.linkAfter(created, insertAfter, -524076104);
        }
        created.insertNode(start + delay, amount, extra, value, 1363913101);
        if (count >= DefinitionDecoder.defaultFontStore.modelId * -1812729327) {
            weakest.unlinkWithCheck(2142771771);
        }
    }

    /**
     * Same steps as addSprite.
     */
    public final void insertSprite(int typeId, int start, int value, int delay, int amount, int extra) {
        Definitions type = DialogHandler.sharedNode.loadNode(typeId, (byte) -14);
        NodeCache2 insertAfter = null;
        NodeCache2 weakest = null;
        int weakestWeight = type.weight * -166440173;
        int count = 0;
        for (NodeCache2 entry = (NodeCache2) queue.getHead(2084944752); entry != null; entry = (NodeCache2) queue.getNext((byte) -86)) {
            count++;
            if (type == entry.config) {
                entry.insertNode(delay + start, amount, extra, value, 888568520);
                return;
            }
            if (entry.config.priority * -1641906119 <= type.priority * -1641906119) {
                insertAfter = entry;
            }
            if (entry.config.weight * -166440173 > weakestWeight) {
                weakest = entry;
                weakestWeight = -166440173 * entry.config.weight;
            }
        }
        if (weakest == null && count >= -1812729327 * DefinitionDecoder.defaultFontStore.modelId) {
            return;
        }
        NodeCache2 created = new NodeCache2(type);
        if (null == insertAfter) {
            queue.addLast(created, 312059187);
        } else {
            ConfigKind.linkAfter(created, insertAfter, -524076104);
        }
        created.insertNode(start + delay, amount, extra, value, 1978448900);
        if (count >= DefinitionDecoder.defaultFontStore.modelId * -1812729327) {
            weakest.unlinkWithCheck(915090754);
        }
    }

    /**
     * Same steps as addSprite.
     */
    public final void putSprite(int typeId, int start, int value, int delay, int amount, int extra) {
        Definitions type = DialogHandler.sharedNode.loadNode(typeId, (byte) 26);
        NodeCache2 insertAfter = null;
        NodeCache2 weakest = null;
        int weakestWeight = type.weight * -166440173;
        int count = 0;
        for (NodeCache2 entry = (NodeCache2) queue.getHead(1524556217); entry != null; entry = (NodeCache2) queue.getNext((byte) -67)) {
            count++;
            if (type == entry.config) {
                entry.insertNode(delay + start, amount, extra, value, -704213367);
                return;
            }
            if (entry.config.priority * -1641906119 <= type.priority * -1641906119) {
                insertAfter = entry;
            }
            if (entry.config.weight * -166440173 > weakestWeight) {
                weakest = entry;
                weakestWeight = -166440173 * entry.config.weight;
            }
        }
        if (weakest == null && count >= -1812729327 * DefinitionDecoder.defaultFontStore.modelId) {
            return;
        }
        NodeCache2 created = new NodeCache2(type);
        if (null == insertAfter) {
            queue.addLast(created, 312059187);
        } else {
            ConfigKind.linkAfter(created, insertAfter, -524076104);
        }
        created.insertNode(start + delay, amount, extra, value, 397680848);
        if (count >= DefinitionDecoder.defaultFontStore.modelId * -1812729327) {
            weakest.unlinkWithCheck(1383938481);
        }
    }

    /**
     * Same steps as removeEntry.
     */
    public final void removeEntryB(int typeId) {
        Definitions type = DialogHandler.sharedNode.loadNode(typeId, (byte) 60);
        for (NodeCache2 entry = (NodeCache2) queue.getHead(1714387398); null != entry; entry = (NodeCache2) queue.getNext((byte) -87)) {
            if (type == entry.config) {
                entry.unlinkWithCheck(199514610);
                return;
            }
        }
    }

    /**
     * Same as setFacing.
     */
    public void setFacingB(int f) {
        facing = 1395285117 * f;
    }

    /**
     * Same steps as stepMotion.
     */
    public int stepMotion4() {
        ClientUi action = actionState(-664525665);
        int oldAngle = mover.pos * -1422508117;
        boolean reached;
        if (-901428957 * action.animBase != 0) {
            reached = mover.step(1771711823 * targetRot, -901428957 * action.animBase, -837213181 * action.animSpeed, -1682020906);
        } else {
            reached = mover.step(targetRot * 1771711823, 1131237015 * restDelay, restDelay * 1131237015, -2089745055);
        }
        int delta = -1422508117 * mover.pos - oldAngle;
        if (delta != 0) {
            idleCounter -= 2022629237;
        } else {
            idleCounter = 0;
            mover.stopAt(targetRot * 1771711823, (byte) -2);
        }
        if (reached) {
            if (0 != -1086356839 * action.animFrame) {
                if (delta > 0) {
                    rotationHelper.step(action.ambientSound * -679755211, -1086356839 * action.animFrame, action.animLoop * 1400506459, -1253494139);
                } else {
                    rotationHelper.step(-(action.ambientSound * -679755211), action.animFrame * -1086356839, 1400506459 * action.animLoop, 560890828);
                }
            }
            if (0 != action.contourId * 261962677) {
                pitchHelper.step(action.soundId * -1867591813, 261962677 * action.contourId, -2141580915 * action.cameraPitch, -819404936);
            }
        } else {
            if (action.animFrame * -1086356839 != 0) {
                rotationHelper.step(0, action.animFrame * -1086356839, 1400506459 * action.animLoop, 798233634);
            } else {
                rotationHelper.stopAt(0, (byte) 74);
            }
            if (action.contourId * 261962677 != 0) {
                pitchHelper.step(0, action.contourId * 261962677, -2141580915 * action.cameraPitch, -382764786);
            } else {
                pitchHelper.stopAt(0, (byte) 75);
            }
        }
        return delta;
    }

    /**
     * Same as setFacing.
     */
    public void setFacingC(int f) {
        facing = 1395285117 * f;
    }

    /**
     * Same steps as renderSlots, written with combined conditions.
     */
    void renderSlotsB(Graphics graphics, ClientUi action, int flags, int offsetX, int offsetY, int orientation) {
        for (int slot = 0; slot < slots.length; slot++) {
            int attachCode = 0;
            if (slot == 0) {
                attachCode = 2;
            } else if (slot == 1) {
                attachCode = 5;
            } else if (2 == slot) {
                attachCode = 1;
            } else if (slot == 3) {
                attachCode = 7;
            }
            CommandHandler state = slots[slot];
            if (-1 != 1942102039 * state.counter && !state.handler.hasDelay((byte) 11)) {
                ObjectDefinition6 ref = ObjectRegistry.staticFields.loadGroup(1942102039 * state.counter, -1960316195);
                // Only an actionType 3 definition with offsetX or offsetY not 0 tilts to the
                // ground.
                int tilt = 3 == ref.actionType && (0 != offsetX || 0 != offsetY) ? 1 : 0;
                int modelFlags = flags;
                if (tilt != 0) {
                    modelFlags |= 7;
                } else {
                    if (state.cycle * 2078022343 != 0) {
                        modelFlags |= 5;
                    }
                    if (0 != -773952581 * state.phase) {
                        modelFlags |= 2;
                    }
                    if (state.status * 85633251 >= 0) {
                        modelFlags |= 7;
                    }
                }
                Model2[] models = this.models;
                Model2 model = ref.getModel(graphics, modelFlags, state.handler, (byte) attachCode, -2036586997);
                models[1 + slot] = model;
                if (null != model) {
                    // Example: attach part 2 with transformData[2] = {10, 0, 20} and offsets[2] =
                    // {5, -3, 0} gives offset (15, -3, 20) before it is turned.
                    if (state.status * 85633251 >= 0 && action.transformData != null && action.transformData[state.status * 85633251] != null) {
                        int offX = 0;
                        int offY = 0;
                        int offZ = 0;
                        if (null != action.transformData && null != action.transformData[85633251 * state.status]) {
                            offX += action.transformData[state.status * 85633251][0];
                            offY += action.transformData[state.status * 85633251][1];
                            offZ += action.transformData[85633251 * state.status][2];
                        }
                        if (null != action.offsets && null != action.offsets[state.status * 85633251]) {
                            offX += action.offsets[85633251 * state.status][0];
                            offY += action.offsets[85633251 * state.status][1];
                            offZ += action.offsets[state.status * 85633251][2];
                        }
                        // A zero horizontal offset skips the turn, so the slot's own rotation is
                        // not applied here.
                        if (offZ != 0 || offX != 0) {
                            int angle = orientation;
                            if (dirRotations != null && -1 != dirRotations[85633251 * state.status]) {
                                angle = dirRotations[85633251 * state.status];
                            }
                            int relative = angle + -522831872 * state.cycle - orientation & 0x3fff;
                            if (relative != 0) {
                                model.rotateY(relative);
                            }
                            int sin = SineTable.sine[relative];
                            int cos = SineTable.cosine[relative];
                            int rotatedX = sin * offZ + offX * cos >> 14;
                            offZ = cos * offZ - sin * offX >> 14;
                            offX = rotatedX;
                        }
                        model.translate(offX, offY, offZ);
                    } else if (state.cycle * 2078022343 != 0) {
                        model.rotateY(state.cycle * -522831872);
                    }
                    if (0 != -773952581 * state.phase) {
                        model.translate(0, -(state.phase * -773952581) << 2, 0);
                    }
                    if (tilt != 0) {
                        if (-1565214391 * groundPitch != 0) {
                            model.rotateX(groundPitch * -1565214391);
                        }
                        if (0 != groundRoll * -1697919989) {
                            model.rotateZ(groundRoll * -1697919989);
                        }
                        if (0 != pitchOffset * -59214235) {
                            model.translate(0, -59214235 * pitchOffset, 0);
                        }
                    }
                }
            } else {
                this.models[1 + slot] = null;
            }
        }
    }

    /**
     * Same as getFacing.
     */
    public int getFacingB() {
        return 1634663637 * facing;
    }

    /**
     * Same as getFacing.
     */
    public int getFacingC() {
        return 1634663637 * facing;
    }

    /**
     * Same steps as idle.
     */
    @Override
    public void reset2() {
        int radius = (1634663637 * facing - 1 << 8) + 240;
        Vector3 position = getSnapshot().stateB;
        minRow = (short) ((int) position.posX - radius >> 9);
        minCol = (short) ((int) position.posZ - radius >> 9);
        maxRow = (short) ((int) position.posX + radius >> 9);
        maxCol = (short) (radius + (int) position.posZ >> 9);
    }

    /**
     * Same steps as setSlotState, apart from the checks on flag.
     */
    public final void updateSlotState(int id, int packed, int rotation, int attachPoint, boolean replay, int slot, int flag) {
        try {
            CommandHandler state = slots[slot];
            int currentId = 1942102039 * state.counter;
            if (-1 != id && currentId != -1) {
                if (currentId == id) {
                    ObjectDefinition6 ref = ObjectRegistry.staticFields.loadGroup(id, -1503747077);
                    if (ref.clipped && ref.animationId * -638324523 != -1) {
                        if (flag <= -1447397981) {
                            throw new IllegalStateException();
                        }
                        int mode = 85421851 * NodeCache3.renderer.lookup(ref.animationId * -638324523, -1974514540).rotationOffset;
                        if (mode == 0) {
                            return;
                        }
                        if (2 == mode) {
                            if (flag <= -1447397981) {
                                throw new IllegalStateException();
                            }
                            state.handler.reset(-1028911419);
                            return;
                        }
                    }
                } else {
                    ObjectDefinition6 next = ObjectRegistry.staticFields.loadGroup(id, -122869643);
                    ObjectDefinition6 current = ObjectRegistry.staticFields.loadGroup(currentId, -2060542913);
                    if (-638324523 * next.animationId != -1) {
                        if (flag <= -1447397981) {
                            return;
                        }
                        if (-1 != -638324523 * current.animationId) {
                            if (flag <= -1447397981) {
                                return;
                            }
                            ObjectDefinition7 nextAnim = NodeCache3.renderer.lookup(-638324523 * next.animationId, 506153771);
                            ObjectDefinition7 currentAnim = NodeCache3.renderer.lookup(-638324523 * current.animationId, -2071942664);
                            if (2058554681 * nextAnim.clipType < 2058554681 * currentAnim.clipType) {
                                if (flag <= -1447397981) {
                                    throw new IllegalStateException();
                                }
                                return;
                            }
                        }
                    }
                }
            }
            int playMode = 0;
            if (id != -1) {
                if (flag <= -1447397981) {
                    while (true) {}
                }
                if (!ObjectRegistry.staticFields.loadGroup(id, -692374980).clipped) {
                    playMode = 2;
                }
            }
            if (id != -1) {
                if (flag <= -1447397981) {
                    throw new IllegalStateException();
                }
                if (replay) {
                    playMode = 1;
                }
            }
            state.counter = id * -1975707737;
            state.status = attachPoint * 2092162251;
            state.phase = 808427891 * (packed >> 16);
            state.cycle = rotation * -999127305;
            SoundSequencer animation = state.handler;
            int animId;
            if (-1 != id) {
                if (flag <= -1447397981) {
                    while (true) {}
                }
                animId = ObjectRegistry.staticFields.loadGroup(id, 84974144).animationId * -638324523;
            } else {
                animId = -1;
            }
            animation.playInternal(animId, packed & 0xffff, playMode, false, 1036537233);
            return;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "als.l(" + ')');
        }
    }

    /**
     * Builds an actor with room for 10 path steps.
     */
    ActorBase(LocManager context) {
        this(context, 10);
    }

    /**
     * Leans the model by the helper movers: it is shifted by half its height along -Y, rolled
     * about Z, pitched about X and shifted back, so it turns about the point half its height up.
     * With both angles 0 nothing changes. applyRotationB, applyRotationC and applyRotationD run
     * the same steps.
     */
    void applyRotation(Model2 model) {
        int roll = rotationHelper.pos * -1422508117;
        int pitch = -1422508117 * pitchHelper.pos;
        if (0 != roll || 0 != pitch) {
            int half = model.getModelHeight() / 2;
            model.translate(0, -half, 0);
            model.rotateZ(roll & 0x3fff);
            model.rotateX(pitch & 0x3fff);
            model.translate(0, half, 0);
        }
    }

    /**
     * Same steps as sendPosMsg.
     */
    public void sendPosMsg2(int x, int y, boolean flagValue) {
        if (!hasSession(-462887206)) {
            return;
        }
        PackedPosition.updateEntities(seqCache.originalArray, -1, x, y, flagValue, -620882716);
    }

    /**
     * Same as getHeight.
     */
    @Override
    public int getWidth2() {
        if (323874979 * baseSpeed == -32768) {
            return 0;
        }
        return 323874979 * baseSpeed;
    }

    /**
     * Same steps as applyRotation, apart from the checks on guard.
     */
    void applyRotationB(Model2 model, byte guard) {
        try {
            int roll = rotationHelper.pos * -1422508117;
            int pitch = -1422508117 * pitchHelper.pos;
            if (0 == roll) {
                if (guard == 1) {
                    while (true) {}
                }
                if (0 == pitch) {
                    return;
                }
                if (guard == 1) {
                    return;
                }
            }
            int half = model.getModelHeight() / 2;
            model.translate(0, -half, 0);
            model.rotateZ(roll & 0x3fff);
            model.rotateX(pitch & 0x3fff);
            model.translate(0, half, 0);
            return;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "als.y(" + ')');
        }
    }

    /**
     * Same steps as setSlotState.
     */
    public final void setSlotStateB(int id, int packed, int rotation, int attachPoint, boolean replay, int slot) {
        CommandHandler state = slots[slot];
        int currentId = 1942102039 * state.counter;
        if (-1 != id && currentId != -1) {
            if (currentId == id) {
                ObjectDefinition6 ref = ObjectRegistry.staticFields.loadGroup(id, -103154382);
                if (ref.clipped && ref.animationId * -638324523 != -1) {
                    int mode = 85421851 * NodeCache3.renderer.lookup(ref.animationId * -638324523, -598801589).rotationOffset;
                    if (mode == 0) {
                        return;
                    }
                    if (2 == mode) {
                        state.handler.reset(-344098222);
                        return;
                    }
                }
            } else {
                ObjectDefinition6 next = ObjectRegistry.staticFields.loadGroup(id, -170713163);
                ObjectDefinition6 current = ObjectRegistry.staticFields.loadGroup(currentId, -1630598187);
                if (-638324523 * next.animationId != -1 && -1 != -638324523 * current.animationId) {
                    ObjectDefinition7 nextAnim = NodeCache3.renderer.lookup(-638324523 * next.animationId, -1112760155);
                    ObjectDefinition7 currentAnim = NodeCache3.renderer.lookup(-638324523 * current.animationId, -1165712894);
                    if (2058554681 * nextAnim.clipType < 2058554681 * currentAnim.clipType) {
                        return;
                    }
                }
            }
        }
        int playMode = 0;
        if (id != -1 && !ObjectRegistry.staticFields.loadGroup(id, 340685048).clipped) {
            playMode = 2;
        }
        if (id != -1 && replay) {
            playMode = 1;
        }
        state.counter = id * -1975707737;
        state.status = attachPoint * 2092162251;
        state.phase = 808427891 * (packed >> 16);
        state.cycle = rotation * -999127305;
        state.handler.playInternal(-1 != id ? ObjectRegistry.staticFields.loadGroup(id, -1734313391).animationId * -638324523 : -1, packed & 0xffff, playMode, false, 1426366925);
    }

    /**
     * Same steps as applyRotation.
     */
    void applyRotationC(Model2 model) {
        int roll = rotationHelper.pos * -1422508117;
        int pitch = -1422508117 * pitchHelper.pos;
        if (0 != roll || 0 != pitch) {
            int half = model.getModelHeight() / 2;
            model.translate(0, -half, 0);
            model.rotateZ(roll & 0x3fff);
            model.rotateX(pitch & 0x3fff);
            model.translate(0, half, 0);
        }
    }

    /**
     * Same lookup as actionState.
     */
    public ClientUi currentAction() {
        int index = getActionIndex((byte) 49);
        if (index == -1) {
            return ArchiveStore2.sentinel;
        }
        return SystemInfo.gameLog.getEntry(index, -2094096470);
    }

    /**
     * Same steps as computeYaw.
     */
    void computeYawRangeC(int angle, int width, int length, int maxPitch, int maxRoll) {
        Vector3 position = getSnapshot().stateB;
        int centerX = maxRow + minRow >> 1;
        int centerY = maxCol + minCol >> 1;
        int sin = SineTable.sine[angle];
        int cos = SineTable.cosine[angle];
        int cornerX = -width / 2;
        int cornerZ = -length / 2;
        int backLeft = heightAt((int) position.posX + (cornerZ * sin + cos * cornerX >> 14), (int) position.posZ + (cos * cornerZ - cornerX * sin >> 14), centerX, centerY, plane,
                1795433410);
        cornerX = width / 2;
        cornerZ = -length / 2;
        int backRight = heightAt((int) position.posX + (cornerZ * sin + cornerX * cos >> 14), (cornerZ * cos - cornerX * sin >> 14) + (int) position.posZ, centerX, centerY, plane,
                840115839);
        cornerX = -width / 2;
        cornerZ = length / 2;
        int frontLeft = heightAt((int) position.posX + (cornerZ * sin + cornerX * cos >> 14), (cos * cornerZ - cornerX * sin >> 14) + (int) position.posZ, centerX, centerY, plane,
                -1964575455);
        cornerX = width / 2;
        cornerZ = length / 2;
        int frontRight = heightAt((cornerZ * sin + cornerX * cos >> 14) + (int) position.posX, (int) position.posZ + (cornerZ * cos - cornerX * sin >> 14), centerX, centerY, plane,
                713526765);
        int back = backLeft < backRight ? backLeft : backRight;
        int front = frontLeft < frontRight ? frontLeft : frontRight;
        int right = backRight < frontRight ? backRight : frontRight;
        int left = backLeft < frontLeft ? backLeft : frontLeft;
        groundPitch = ((int) (Math.atan2(back - front, length) * 2607.5945876176133) & 0x3fff) * 1853982969;
        groundRoll = ((int) (Math.atan2(left - right, width) * 2607.5945876176133) & 0x3fff) * 2091868067;
        if (0 != groundPitch * -1565214391 && maxPitch != 0) {
            int lowest = 16384 - maxPitch;
            if (groundPitch * -1565214391 > 8192) {
                if (-1565214391 * groundPitch < lowest) {
                    groundPitch = lowest * 1853982969;
                }
            } else if (-1565214391 * groundPitch > maxPitch) {
                groundPitch = maxPitch * 1853982969;
            }
        }
        if (groundRoll * -1697919989 != 0 && maxRoll != 0) {
            int lowest = 16384 - maxRoll;
            if (-1697919989 * groundRoll > 8192) {
                if (groundRoll * -1697919989 < lowest) {
                    groundRoll = 2091868067 * lowest;
                }
            } else if (groundRoll * -1697919989 > maxRoll) {
                groundRoll = 2091868067 * maxRoll;
            }
        }
        pitchOffset = -1030861971 * (frontRight + backLeft);
        if (frontLeft + backRight < -59214235 * pitchOffset) {
            pitchOffset = (frontLeft + backRight) * -1030861971;
        }
        pitchOffset = ((pitchOffset * -59214235 >> 1) - (int) position.posY) * -1030861971;
    }

    abstract int getFootprintWidth();

    abstract int getFootprintDepth();

    @Override
    boolean isWalkable() {
        return moving;
    }

    public abstract int getSpriteWidth();

    /**
     * Same steps as applyRotation.
     */
    void applyRotationD(Model2 model) {
        int roll = rotationHelper.pos * -1422508117;
        int pitch = -1422508117 * pitchHelper.pos;
        if (0 != roll || 0 != pitch) {
            int half = model.getModelHeight() / 2;
            model.translate(0, -half, 0);
            model.rotateZ(roll & 0x3fff);
            model.rotateX(pitch & 0x3fff);
            model.translate(0, half, 0);
        }
    }

    /**
     * Builds an actor with per-path arrays of length pathCapacity. The entry arrays take their
     * length from DefinitionDecoder.defaultFontStore.arraySize, so that setting must be loaded before any actor is
     * built. There are 4 attachment slots and 5 model cells: cell 0 is left for the actor's own
     * model, and cells 1 to 4 mirror the slots.
     */
    ActorBase(LocManager context, int pathCapacity) {
        super(context, 0, 0, 0, 0, 0, 0, 0, 0, 0, false, (byte) 0);
        // facing starts as setFacing(1) would store it.
        facing = 1395285117;
        baseSpeed = -562397184;
        visible = true;
        animFrame = 0;
        idleDelay = 942288757;
        stepPhase = 0;
        turnDelay = 0;
        queueCursor = 0;
        entryIds = new int[DefinitionDecoder.defaultFontStore.arraySize * -1376849739];
        entryPriorities = new int[DefinitionDecoder.defaultFontStore.arraySize * -1376849739];
        entryTimes = new int[-1376849739 * DefinitionDecoder.defaultFontStore.arraySize];
        entryArgA = new int[-1376849739 * DefinitionDecoder.defaultFontStore.arraySize];
        entryArgB = new int[DefinitionDecoder.defaultFontStore.arraySize * -1376849739];
        queue = new EffectState();
        walkAnimId = 77060097;
        pathTileIds = null;
        actionAnim = new ActionAnimation(this, false);
        fallbackAnim = new FallbackAnimation(this, false);
        idleAnimId = 242539525;
        runAnimId = 589772031;
        tintOpacity = 0;
        pendingCount = 0;
        idleCounter = 0;
        restDelay = 118564608;
        mover = new AngleMover();
        rotationHelper = new AngleMover();
        pitchHelper = new AngleMover();
        cycle = 0;
        moveTicks = 0;
        pendingState = 0;
        animFlags = 0;
        dirtyFlag = false;
        moving = false;
        // sessionSlot and queuedSequence start at the stored form of -1: nothing loaded and
        // nothing queued.
        sessionSlot = 489503623;
        queuedSequence = -2097669231;
        pathXs = new int[pathCapacity];
        pathYs = new int[pathCapacity];
        pathFlagsRaw = new byte[pathCapacity];
        models = new Model2[5];
        // Each slot gets its own CommandHandler bound to this actor, so renderSlots and
        // setSlotState can read any of the four.
        slots = new CommandHandler[4];
        for (int i = 0; i < 4; i++) {
            slots[i] = new CommandHandler(this);
        }
        // partEffects is sized from PoolConfig.sharedBuffer.modelIds.length, so that buffer must
        // be set before any actor is built.
        partEffects = new TileRenderer[PoolConfig.sharedBuffer.modelIds.length];
    }

    /**
     * Same steps as setCacheId, apart from the checks on flag.
     */
    boolean applySequence(int id, int flag) {
        try {
            if (-1996462647 * sessionSlot == id) {
                if (flag == -74954758) {
                    while (true) {}
                }
                return true;
            }
            seqCache = ConfigTaskOp.loadGroupFiles(id, null, null, true, 2129192871);
            if (null == seqCache) {
                if (flag == -74954758) {
                    throw new IllegalStateException();
                }
                return false;
            }
            sessionSlot = id * -489503623;
            PingWorker.requestPreload(seqCache.originalArray, (byte) -85);
            return true;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "als.bm(" + ')');
        }
    }

    /**
     * Same steps as renderSlotsB.
     */
    void renderSlotsC(Graphics graphics, ClientUi action, int flags, int offsetX, int offsetY, int orientation) {
        for (int slot = 0; slot < slots.length; slot++) {
            int attachCode = 0;
            if (slot == 0) {
                attachCode = 2;
            } else if (slot == 1) {
                attachCode = 5;
            } else if (2 == slot) {
                attachCode = 1;
            } else if (slot == 3) {
                attachCode = 7;
            }
            CommandHandler state = slots[slot];
            if (-1 != 1942102039 * state.counter && !state.handler.hasDelay((byte) 91)) {
                ObjectDefinition6 ref = ObjectRegistry.staticFields.loadGroup(1942102039 * state.counter, -964225714);
                int tilt = 3 == ref.actionType && (0 != offsetX || 0 != offsetY) ? 1 : 0;
                int modelFlags = flags;
                if (tilt != 0) {
                    modelFlags |= 7;
                } else {
                    if (state.cycle * 2078022343 != 0) {
                        modelFlags |= 5;
                    }
                    if (0 != -773952581 * state.phase) {
                        modelFlags |= 2;
                    }
                    if (state.status * 85633251 >= 0) {
                        modelFlags |= 7;
                    }
                }
                Model2[] models = this.models;
                Model2 model = ref.getModel(graphics, modelFlags, state.handler, (byte) attachCode, -1986863091);
                models[1 + slot] = model;
                if (null != model) {
                    if (state.status * 85633251 >= 0 && action.transformData != null && action.transformData[state.status * 85633251] != null) {
                        int offX = 0;
                        int offY = 0;
                        int offZ = 0;
                        if (null != action.transformData && null != action.transformData[85633251 * state.status]) {
                            offX += action.transformData[state.status * 85633251][0];
                            offY += action.transformData[state.status * 85633251][1];
                            offZ += action.transformData[85633251 * state.status][2];
                        }
                        if (null != action.offsets && null != action.offsets[state.status * 85633251]) {
                            offX += action.offsets[85633251 * state.status][0];
                            offY += action.offsets[85633251 * state.status][1];
                            offZ += action.offsets[state.status * 85633251][2];
                        }
                        if (offZ != 0 || offX != 0) {
                            int angle = orientation;
                            if (dirRotations != null && -1 != dirRotations[85633251 * state.status]) {
                                angle = dirRotations[85633251 * state.status];
                            }
                            int relative = angle + -522831872 * state.cycle - orientation & 0x3fff;
                            if (relative != 0) {
                                model.rotateY(relative);
                            }
                            int sin = SineTable.sine[relative];
                            int cos = SineTable.cosine[relative];
                            int rotatedX = sin * offZ + offX * cos >> 14;
                            offZ = cos * offZ - sin * offX >> 14;
                            offX = rotatedX;
                        }
                        model.translate(offX, offY, offZ);
                    } else if (state.cycle * 2078022343 != 0) {
                        model.rotateY(state.cycle * -522831872);
                    }
                    if (0 != -773952581 * state.phase) {
                        model.translate(0, -(state.phase * -773952581) << 2, 0);
                    }
                    if (tilt != 0) {
                        if (-1565214391 * groundPitch != 0) {
                            model.rotateX(groundPitch * -1565214391);
                        }
                        if (0 != groundRoll * -1697919989) {
                            model.rotateZ(groundRoll * -1697919989);
                        }
                        if (0 != pitchOffset * -59214235) {
                            model.translate(0, -59214235 * pitchOffset, 0);
                        }
                    }
                }
            } else {
                this.models[1 + slot] = null;
            }
        }
    }

    public abstract boolean isVisibleFlag();

    public abstract VisualModel getVisualModel();

    /**
     * Same steps as setTextInfo.
     */
    public void setTextInfoB(String text, int color, int effect, int duration) {
        if (textInfo == null) {
            textInfo = new PlayerInfo();
        }
        textInfo.name = text;
        textInfo.value = color * 1830700359;
        textInfo.countF = 913636033 * effect;
        textInfo.countH = (textInfo.countC = -740556525 * duration) * 1349366321;
    }

    /**
     * Same steps as setTextInfo.
     */
    public void setTextInfo2(String text, int color, int effect, int duration) {
        if (textInfo == null) {
            textInfo = new PlayerInfo();
        }
        textInfo.name = text;
        textInfo.value = color * 1830700359;
        textInfo.countF = 913636033 * effect;
        textInfo.countH = (textInfo.countC = -740556525 * duration) * 1349366321;
    }

    /**
     * Same steps as setSequence.
     */
    public void setSequenceB(int id) {
        if (sessionSlot * -1996462647 != 1949170319 * queuedSequence) {
            releaseCache(-140425572);
        }
        queuedSequence = id * 2097669231;
    }

    /**
     * Same steps as sendSpriteMsg.
     */
    public void sendSpriteMsg2(int first, int second, int third, int fourth, int fifth, int sixth, int seventh, int eighth) {
        if (!hasSession(-1234241999)) {
            return;
        }
        client.queueSpriteMessage(seqCache, seqCache.getActiveArray(-1772559260), -1, first, second, third, fourth, fifth, sixth, seventh, eighth);
    }

    /**
     * Same steps as hasSession.
     */
    boolean hasSessionB() {
        if (queuedSequence * 1949170319 == -1) {
            return false;
        }
        return applySequence(queuedSequence * 1949170319, -292184721);
    }

    /**
     * Same steps as setCacheId.
     */
    boolean setCacheIdB(int id) {
        if (-1996462647 * sessionSlot == id) {
            return true;
        }
        seqCache = ConfigTaskOp.loadGroupFiles(id, null, null, true, 2092321783);
        if (null == seqCache) {
            return false;
        }
        sessionSlot = id * -489503623;
        PingWorker.requestPreload(seqCache.originalArray, (byte) 64);
        return true;
    }

    public abstract int getPlaneCount();

    /**
     * Same steps as sendSpriteMsg.
     */
    public void sendSpriteMsg3(int first, int second, int third, int fourth, int fifth, int sixth, int seventh, int eighth) {
        if (!hasSession(-1354881302)) {
            return;
        }
        client.queueSpriteMessage(seqCache, seqCache.getActiveArray(661533355), -1, first, second, third, fourth, fifth, sixth, seventh, eighth);
    }

    /**
     * Writes p into facing, as setFacing does; pendingState is not touched.
     */
    public void setPending(int p, byte dummy) {
        try {
            facing = 1395285117 * p;
            return;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "als.u(" + ')');
        }
    }

    abstract int getActionIndex(byte b);

    /**
     * Same steps as sendSpriteMsg.
     */
    public void sendSpriteMsg4(int first, int second, int third, int fourth, int fifth, int sixth, int seventh, int eighth) {
        if (!hasSession(-1198739284)) {
            return;
        }
        client.queueSpriteMessage(seqCache, seqCache.getActiveArray(-1076552697), -1, first, second, third, fourth, fifth, sixth, seventh, eighth);
    }

    /**
     * When a group is loaded, hands its id to SoundSequencer.releaseSlot, drops seqCache and
     * stores -1 in sessionSlot, the same stored value the constructor uses, so the next hasSession
     * loads afresh. Nothing happens with no group loaded.
     */
    void releaseCache(int flag) {
        try {
            if (-1 != -1996462647 * sessionSlot) {
                SoundSequencer.releaseSlot(sessionSlot * -1996462647, 998085338);
                seqCache = null;
                sessionSlot = 489503623;
            }
            return;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "als.bv(" + ')');
        }
    }

    /**
     * Same steps as sendClientCmd.
     */
    public void sendClientCmd2(int slot, int first, int second, int third, int fourth, int fifth, int sixth) {
        if (!hasSession(-519701033)) {
            if (-1 != slot) {
                client.widgetDirty[slot] = true;
            } else {
                for (int i = 0; i < 111; i++) {
                    client.widgetDirty[i] = true;
                }
            }
            return;
        }
        SceneEntityRenderer.drawEntities(seqCache.getActiveArray(91610128), -1, first, second, third, fourth, fifth, sixth, slot, false, (byte) -46);
    }

    public abstract boolean isDebugEnabled(int flag);

    /**
     * Same steps as sendPosMsg.
     */
    public void sendPosMsg3(int x, int y, boolean flagValue) {
        if (!hasSession(-463690691)) {
            return;
        }
        PackedPosition.updateEntities(seqCache.originalArray, -1, x, y, flagValue, -888223231);
    }

    public abstract int getFloorCountB();

    /**
     * Same steps as setMasks.
     */
    public void setMasksB(int[] values, int[] masks) {
        if (null == rotations && null != values) {
            rotations = new int[PoolConfig.sharedBuffer.modelIds.length];
        } else if (null == values) {
            rotations = null;
            return;
        }
        for (int i = 0; i < rotations.length; i++) {
            rotations[i] = -1;
        }
        for (int i = 0; i < values.length; i++) {
            int mask = masks[i];
            int part = 0;
            while (part < rotations.length) {
                if (0 != (mask & 1)) {
                    rotations[part] = values[i];
                }
                part++;
                mask >>= 1;
            }
        }
    }

    public abstract int getPlaneLevel();
}
