/*
 * Reads a region table from a PacketBuffer, serves lookups into it, and drives the sound-like
 * objects attached to a TemporaryLoc. loadRegions and reloadRegions read the same layout: a list
 * of NameFormatter entries, then the index range and a record count. From these they rebuild
 * GzipInflater.decoders and fill SceneData records at slots named by the buffer. getEntry and
 * findEntry map an absolute index onto a slot, and the apply methods read a later stream of slot
 * and short pairs into linkedId, so both must run after a load. updateActorPath derives a scale
 * and angle from an offset's distance to a box and attaches, updates or detaches children of
 * EffectManager.scene.
 */
package unnamed;

/**
 * Loads the region table from a buffer and serves lookups by absolute index; GzipInflater.decoders
 * holds one slot per index from minIndex to maxIndex.
 */
public class MapRegionLoader {

    /**
     * Decoded value (minIndex * -529639121) is the lowest absolute index; it is subtracted from an
     * absolute index to get a decoders slot.
     */
    public static int minIndex;

    /**
     * Decoded value (maxIndex * 353511013) is the highest absolute index, inclusive; the table has
     * decoded max minus decoded min plus one slots, so min 100 and max 103 give 4 slots.
     */
    public static int maxIndex;
    /**
     * Taken from the last int of the region buffer; nothing in this class reads it back.
     */
    public static int extraCount;
    /**
     * Set only as the last step of loadRegions or reloadRegions; until then getEntry and findEntry
     * return null for every index.
     */
    static boolean loaded = false;

    /**
     * Replaced with a fresh array on each load, holding one entry per count read at the start of
     * the buffer.
     */
    static NameFormatter[] entries;

    static final int NO_VALUE = -1;
    /**
     * The only version byte the three load methods accept; any other first byte makes them return
     * false without reading further.
     */
    static final int TYPE_EXTENDED = 2;
    static final int TYPE_HEADER = 1;
    static int spareCounter = 0;
    public static int timer;

    /**
     * Layout read in order: entry count, then count pairs of smart value and string; then min, max
     * and record count; then the records; then one trailing int.
     */
    static void loadRegions(PacketBuffer buffer) {
        // A count of zero yields an empty entries array, and reading moves straight on to the
        // index range.
        int count = buffer.readSmartShift(-1496959042);
        entries = new NameFormatter[count];

        for (int i = 0; i < count; i++) {
            entries[i] = new NameFormatter();
            entries[i].value = buffer.readSmartShift(-1251277245) * 1783516355;
            entries[i].text = buffer.readStringCheckedC(1531388084);
        }

        // minIndex, maxIndex and RecycledNode.pendingFlag are stored multiplied; every reader in
        // this class multiplies them back with the same paired constants, and new code must do the
        // same.
        minIndex = buffer.readSmartShift(59330571) * -217477681;
        maxIndex = buffer.readSmartShift(-1093550560) * 1950686061;
        RecycledNode.pendingFlag = buffer.readSmartShift(1532365249) * 1428059067;
        // The table is allocated before any record is read, so slots that no record names stay
        // null and read as null through getEntry.
        GzipInflater.decoders = new SceneData[maxIndex * 353511013 - minIndex * -529639121 + 1];

        // Runs the decoded RecycledNode.pendingFlag number of times; the apply methods loop over
        // the same count, so their streams must carry the same number of pairs.
        for (int i = 0; i < -421373581 * RecycledNode.pendingFlag; i++) {
            // The buffer gives a slot, not an absolute index; it must be below the table length or
            // the store throws, and a repeated slot replaces the earlier record.
            int index = buffer.readSmartShift(157893617);
            SceneData data = GzipInflater.decoders[index] = new SceneData();
            data.category = buffer.readUnsignedByte(1421750835) * 1066573847;
            data.code = buffer.readIntBE(-1978361645) * 1881613531;
            // Slot plus decoded minIndex is the absolute index, stored multiplied; slot 2 with min
            // 100 records 102.
            data.width = 1861893613 * (index + minIndex * -529639121);
            data.name = buffer.readStringCheckedC(1857964142);
            data.description = buffer.readStringCheckedC(1865468438);
        }

        // loaded is set only after this final read succeeds, so a buffer that ends early throws
        // before the flag is set.
        extraCount = buffer.readIntBE(1222627903) * 487769367;
        loaded = true;
    }

    /**
     * Both bounds are inclusive and use the decoded values; with min 100, index 102 reads slot 2,
     * while 99 or anything above max returns null without touching the array.
     */
    public static SceneData getEntry(int index) {
        if (loaded && index >= -529639121 * minIndex && index <= 353511013 * maxIndex) {
            return GzipInflater.decoders[index - minIndex * -529639121];
        }
        return null;
    }

    /**
     * Accepts only a first byte of 2; a second byte of exactly 1 means region data follows, and
     * any other value skips it. CommandHandler.readFlags then runs on whatever remains, and the
     * method returns true.
     */
    public static boolean loadPrimary(byte[] bytes) {
        PacketBuffer buffer = new PacketBuffer(bytes);
        int version = buffer.readUnsignedByte(-1577913495);
        if (TYPE_EXTENDED != version) {
            return false;
        }

        boolean hasData = 1 == buffer.readUnsignedByte(-1261915711);
        if (hasData) {
            LocManager.loadRegionData(buffer, (short) 1959);
        }
        CommandHandler.readFlags(buffer, (byte) 1);
        return true;
    }

    /**
     * Reads the same layout as loadPrimary and differs only in the short constant it passes to
     * LocManager.loadRegionData.
     */
    public static boolean loadSecondary(byte[] bytes) {
        PacketBuffer buffer = new PacketBuffer(bytes);
        int version = buffer.readUnsignedByte(-2071232077);
        if (TYPE_EXTENDED != version) {
            return false;
        }

        boolean hasData = 1 == buffer.readUnsignedByte(-346204683);
        if (hasData) {
            LocManager.loadRegionData(buffer, (short) -11854);
        }
        CommandHandler.readFlags(buffer, (byte) 1);
        return true;
    }

    /**
     * Reads RecycledNode.pendingFlag records, so it must run after loadRegions or reloadRegions has
     * set that count and built the table.
     */
    static void applyUnderlays(PacketBuffer buffer) {
        // Each pair is a slot followed by an unsigned short; the whole pair is read even when the
        // slot is empty, which keeps later pairs aligned.
        for (int i = 0; i < -421373581 * RecycledNode.pendingFlag; i++) {
            int index = buffer.readSmartShift(287668901);
            int underlay = buffer.readUnsignedShort(1744444952);
            // 65535, the largest unsigned short, is turned into -1 before it is stored.
            if (underlay == 65535) {
                underlay = -1;
            }
            // A slot that no region record filled is skipped, but a slot at or beyond the table
            // length still throws.
            if (GzipInflater.decoders[index] != null) {
                GzipInflater.decoders[index].linkedId = -1916133927 * underlay;
            }
        }
    }

    /**
     * Same pair format and target field as applyUnderlays, so whichever apply method runs last
     * decides each record's linkedId.
     */
    static void applyOverlays(PacketBuffer buffer) {
        for (int i = 0; i < -421373581 * RecycledNode.pendingFlag; i++) {
            int index = buffer.readSmartShift(-1437600709);
            int overlay = buffer.readUnsignedShort(709218050);
            if (overlay == 65535) {
                overlay = -1;
            }
            if (GzipInflater.decoders[index] != null) {
                GzipInflater.decoders[index].linkedId = -1916133927 * overlay;
            }
        }
    }

    /**
     * Reads exactly the same sequence as loadRegions, so any change to the buffer format has to be
     * made in both.
     */
    static void reloadRegions(PacketBuffer buffer) {
        int count = buffer.readSmartShift(647221772);
        entries = new NameFormatter[count];

        for (int i = 0; i < count; i++) {
            entries[i] = new NameFormatter();
            entries[i].value = buffer.readSmartShift(-867158848) * 1783516355;
            entries[i].text = buffer.readStringCheckedC(1451914758);
        }

        minIndex = buffer.readSmartShift(-1196295577) * -217477681;
        maxIndex = buffer.readSmartShift(275761963) * 1950686061;
        RecycledNode.pendingFlag = buffer.readSmartShift(400857367) * 1428059067;
        // Rebuilding replaces the whole table, which drops any linkedId values the apply methods
        // wrote earlier.
        GzipInflater.decoders = new SceneData[maxIndex * 353511013 - minIndex * -529639121 + 1];

        for (int i = 0; i < -421373581 * RecycledNode.pendingFlag; i++) {
            int index = buffer.readSmartShift(-1610960732);
            SceneData data = GzipInflater.decoders[index] = new SceneData();
            data.category = buffer.readUnsignedByte(1066476454) * 1066573847;
            data.code = buffer.readIntBE(-75629854) * 1881613531;
            data.width = 1861893613 * (index + minIndex * -529639121);
            data.name = buffer.readStringCheckedC(1684018574);
            data.description = buffer.readStringCheckedC(1786552548);
        }

        extraCount = buffer.readIntBE(725736324) * 487769367;
        loaded = true;
    }

    /**
     * Same slot and short pair loop as the other apply methods, writing the same linkedId field.
     */
    static void applyFloors(PacketBuffer buffer) {
        for (int i = 0; i < -421373581 * RecycledNode.pendingFlag; i++) {
            int index = buffer.readSmartShift(1064570527);
            int floor = buffer.readUnsignedShort(1669163749);
            if (floor == 65535) {
                floor = -1;
            }
            if (GzipInflater.decoders[index] != null) {
                GzipInflater.decoders[index].linkedId = -1916133927 * floor;
            }
        }
    }

    /**
     * Same pair format; a 65535 shape becomes -1, and pairs aimed at empty slots are consumed and
     * ignored.
     */
    static void applyShapes(PacketBuffer buffer) {
        for (int i = 0; i < -421373581 * RecycledNode.pendingFlag; i++) {
            int index = buffer.readSmartShift(-1393966730);
            int shape = buffer.readUnsignedShort(2132081373);
            if (shape == 65535) {
                shape = -1;
            }
            if (GzipInflater.decoders[index] != null) {
                GzipInflater.decoders[index].linkedId = -1916133927 * shape;
            }
        }
    }

    /**
     * Same checks and order as loadPrimary, passing its own constant to LocManager.loadRegionData.
     */
    public static boolean loadTertiary(byte[] bytes) {
        PacketBuffer buffer = new PacketBuffer(bytes);
        int version = buffer.readUnsignedByte(2000530867);
        if (TYPE_EXTENDED != version) {
            return false;
        }

        boolean hasData = 1 == buffer.readUnsignedByte(514668226);
        if (hasData) {
            LocManager.loadRegionData(buffer, (short) -28770);
        }
        CommandHandler.readFlags(buffer, (byte) 1);
        return true;
    }

    /**
     * Behaves exactly like getEntry: an inclusive range check on the decoded bounds, then the slot
     * is absolute index minus decoded minIndex.
     */
    public static SceneData findEntry(int index) {
        if (loaded && index >= -529639121 * minIndex && index <= 353511013 * maxIndex) {
            return GzipInflater.decoders[index - minIndex * -529639121];
        }
        return null;
    }

    /**
     * Same pair loop as the other apply methods, also writing linkedId.
     */
    static void applyOverlayFlags(PacketBuffer buffer) {
        for (int i = 0; i < -421373581 * RecycledNode.pendingFlag; i++) {
            int index = buffer.readSmartShift(-152703051);
            int flags = buffer.readUnsignedShort(-1169369012);
            if (flags == 65535) {
                flags = -1;
            }
            if (GzipInflater.decoders[index] != null) {
                GzipInflater.decoders[index].linkedId = -1916133927 * flags;
            }
        }
    }

    /**
     * Moves stackTop, then writes 1 or 0, from client.enableFlag, into the int stack entry just
     * below the new top.
     */
    static final void pushClientFlag(ScriptState state, int index /*unused*/) {
        try {
            state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = client.enableFlag ? 1 : 0;
        } catch (RuntimeException e) {
            // Any RuntimeException is rethrown wrapped with a tag naming this method, the pattern
            // every method here uses.
            throw ErrorWrapper.wrap(e, new StringBuilder().append("pz.akf(").append(')').toString());
        }
    }

    /**
     * Always throws; Error is not a RuntimeException, so it passes the catch and reaches the
     * caller unwrapped.
     */
    MapRegionLoader() throws Throwable {
        try {
            throw new Error();
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("pz.<init>(").append(')').toString());
        }
    }

    /**
     * Each guard check spins, throws or returns when guard is at least -2091619030, so the steps
     * below describe what happens for smaller guard values.
     */
    static void updateActorPath(TemporaryLoc location, int plane, int xOffset, int yOffset, int elapsed, int guard) {
        try {
            // A location with no animation id and no random sprites has nothing to play, and the
            // method returns early.
            if (-1 == location.animId * -1355891757) {
                if (guard >= -2091619030) {
                    while (true) {}
                }
                if (location.randomSprites == null) {
                    if (guard >= -2091619030) {
                        throw new IllegalStateException();
                    }
                    return;
                }
            }
            // totalTime is the decoded timeLeft times the getIndexTagged value, shifted right by
            // 8; for example 200 and 128 give 100.
            int totalTime = location.timeLeft * -377746241 * ScaleMode.sharedCache.toolbarE.getIndexTagged((byte) 16) >> 8;
            // Despite its name, centerX gathers how far the offset lies outside the box on each
            // axis; inside the box it stays 0, and xOffset 600 against maxX 500 adds 100.
            int centerX = 0;
            if (xOffset > 193859785 * location.maxX) {
                if (guard >= -2091619030) {
                    while (true) {}
                }
                centerX += xOffset - 193859785 * location.maxX;
            } else if (xOffset < location.minX * -595458823) {
                if (guard >= -2091619030) {
                    throw new IllegalStateException();
                }
                centerX += -595458823 * location.minX - xOffset;
            }

            if (yOffset > 96063565 * location.maxY) {
                if (guard >= -2091619030) {
                    return;
                }
                centerX += yOffset - 96063565 * location.maxY;
            } else if (yOffset < location.minY * -936688935) {
                if (guard >= -2091619030) {
                    while (true) {}
                }
                centerX += -936688935 * location.minY - yOffset;
            }

            // Playback continues only for a non-zero elevation, a distance within elevation plus
            // 256, a non-zero getIndexTagged value and a matching plane; any other case falls
            // through to the detaching code after this block.
            if (0 != location.elevation * -990998645) {
                if (guard >= -2091619030) {
                    throw new IllegalStateException();
                }
                if (centerX - 256 <= location.elevation * -990998645) {
                    if (guard >= -2091619030) {
                        return;
                    }
                    if (ScaleMode.sharedCache.toolbarE.getIndexTagged((byte) 16) != 0) {
                        if (guard >= -2091619030) {
                            while (true) {}
                        }
                        if (plane == location.plane * 2006337035) {
                            // The first 256 units of distance are free, and the result is clamped
                            // at 0.
                            centerX -= 256;
                            if (centerX < 0) {
                                if (guard >= -2091619030) {
                                    throw new IllegalStateException();
                                }
                                centerX = 0;
                            }
                            // The falloff span is elevation minus height, or the whole elevation
                            // when height is larger.
                            int maxElevation = location.elevation * -990998645 - location.height * -884939833;
                            if (maxElevation < 0) {
                                if (guard >= -2091619030) {
                                    throw new IllegalStateException();
                                }
                                maxElevation = location.elevation * -990998645;
                            }

                            // scale stays at totalTime until distance passes height, then falls
                            // off linearly; with totalTime 100, span 1000 and offset 250 it
                            // becomes 75.
                            int scale = totalTime;
                            int offset = centerX - location.height * -884939833;
                            if (offset > 0) {
                                if (guard >= -2091619030) {
                                    while (true) {}
                                }
                                if (maxElevation > 0) {
                                    if (guard >= -2091619030) {
                                        throw new IllegalStateException();
                                    }
                                    scale = (maxElevation - offset) * totalTime / maxElevation;
                                }
                            }

                            ObjectDefinition5.sharedStore.idle((byte) 5);
                            // 8192 remains the angle when the offset sits at the box centre,
                            // because the labelled block is then left before any direction is
                            // worked out.
                            int angle = 8192;
                            int deltaX = (location.minX * -595458823 + location.maxX * 193859785) / 2 - xOffset;
                            int deltaY = (location.maxY * 96063565 + location.minY * -936688935) / 2 - yOffset;
                            computeAngle: {
                                if (deltaX == 0) {
                                    if (guard >= -2091619030) {
                                        while (true) {}
                                    }
                                    if (0 == deltaY) {
                                        break computeAngle;
                                    }
                                    if (guard >= -2091619030) {
                                        return;
                                    }
                                }
                                // The & 0x3fff mask keeps direction in 0..16383, and values above
                                // 8192 fold back as 16384 minus the value, so direction ends in
                                // 0..8192.
                                int direction = -(NumericDefinition.sceneX * -6418453) - (int) (Math.atan2(deltaX, deltaY) * 2607.5945876176133) - 4096 & 0x3fff;
                                if (direction > 8192) {
                                    direction = 16384 - direction;
                                }

                                // The spread factor grows with distance: 0 gives 8192, 4096 or
                                // more gives 16384, and 2048 gives 12288.
                                if (centerX <= 0) {
                                    if (guard >= -2091619030) {
                                        throw new IllegalStateException();
                                    }
                                    angle = 8192;
                                } else if (centerX >= 4096) {
                                    if (guard >= -2091619030) {
                                        throw new IllegalStateException();
                                    }
                                    angle = 16384;
                                } else {
                                    angle = centerX * 8192 / 4096 + 8192;
                                }

                                // With angle 8192 and direction 8192 this gives 4096 + 8192 =
                                // 12288; at angle 16384 the first term is 0 and direction is
                                // doubled.
                                angle = (16384 - angle >> 1) + direction * angle / 8192;
                            }

                            // The main object is created only when none exists and the decoded
                            // animId is non-negative; on later calls only its scale and angle are
                            // updated.
                            if (location.sceneObject == null) {
                                if (guard >= -2091619030) {
                                    return;
                                }
                                if (location.animId * -1355891757 >= 0) {
                                    if (guard >= -2091619030) {
                                        return;
                                    }
                                    int scaleX;
                                    // When both scale bounds are 256 it uses exactly 256;
                                    // otherwise FileRequestTask.randomLogScale picks a value from
                                    // the two bounds.
                                    if (location.scaleX * -1507128047 == 256) {
                                        if (guard >= -2091619030) {
                                            return;
                                        }
                                        if (256 == location.scaleY * 1982374937) {
                                            if (guard >= -2091619030) {
                                                return;
                                            }
                                            scaleX = 256;
                                        } else {
                                            scaleX = FileRequestTask.randomLogScale(location.scaleY * 1982374937, location.scaleX * -1507128047, 793014593);
                                        }
                                    } else {
                                        scaleX = FileRequestTask.randomLogScale(location.scaleY * 1982374937, location.scaleX * -1507128047, 793014593);
                                    }
                                    // In the swapped case the definition and model are loaded once
                                    // and cached on the location; otherwise a ModelStore is loaded
                                    // from GameLoader.effectArchive each time an object is made.
                                    if (location.swapped) {
                                        if (guard >= -2091619030) {
                                            while (true) {}
                                        }
                                        if (location.modelDef == null) {
                                            if (guard >= -2091619030) {
                                                return;
                                            }
                                            location.modelDef = VorbisSample.load(SceneObjectDef.fallbackLoader, location.animId * -1355891757);
                                        }
                                        if (null != location.modelDef) {
                                            if (null == location.model) {
                                                location.model = location.modelDef.loadSample();
                                            }
                                            if (location.model != null) {
                                                if (guard >= -2091619030) {
                                                    throw new IllegalStateException();
                                                }
                                                PlaybackCursor entity = location.model.getComponentAt(scaleX, scale << 6, angle);
                                                // A loop count of -1 is used for the main object,
                                                // while random one-shot objects use 0.
                                                entity.setLoopCount(-1, (byte) 7);
                                                EffectManager.scene.addChild(entity);
                                                location.sceneObject = entity;
                                            }
                                        }
                                    } else {
                                        ModelStore model = ModelStore.load(GameLoader.effectArchive, location.animId * -1355891757, 0);
                                        if (model != null) {
                                            if (guard >= -2091619030) {
                                                return;
                                            }
                                            PlaybackCursor entity = model.toChunk().readFromBuffer(EffectManager.mixer).getComponentAt(scaleX, scale << 6, angle);
                                            entity.setLoopCount(-1, (byte) 124);
                                            EffectManager.scene.addChild(entity);
                                            location.sceneObject = entity;
                                        }
                                    }
                                }
                            } else {
                                // For an existing object, scale and angle are pushed on every
                                // call, so it follows movement without being recreated.
                                location.sceneObject.setPositionScaled(scale, (short) 18832);
                                location.sceneObject.setRateKeepTarget(angle, -966816859);
                            }

                            if (null == location.secondaryObject) {
                                if (guard >= -2091619030) {
                                    throw new IllegalStateException();
                                }
                                if (location.randomSprites != null) {
                                    if (guard >= -2091619030) {
                                        throw new IllegalStateException();
                                    }
                                    // randomTimer counts down by elapsed time, and a new random
                                    // object is made only once it reaches zero or less.
                                    if ((location.randomTimer -= elapsed * -63062801) * -256314865 <= 0) {
                                        int scaleX;
                                        if (location.scaleX * -1507128047 == 256) {
                                            if (guard >= -2091619030) {
                                                while (true) {}
                                            }
                                            if (1982374937 * location.scaleY == 256) {
                                                scaleX = 256;
                                            } else {
                                                // scaleX is drawn uniformly from the range that
                                                // starts at the decoded scaleY and spans up to the
                                                // decoded scaleX.
                                                scaleX = (int) (Math.random() * (location.scaleX * -1507128047 - location.scaleY * 1982374937)) + 1982374937 * location.scaleY;
                                            }
                                        } else {
                                            scaleX = (int) (Math.random() * (location.scaleX * -1507128047 - location.scaleY * 1982374937)) + 1982374937 * location.scaleY;
                                        }
                                        // With randomPick, one sprite is chosen once and its
                                        // definition and model are cached until the object ends;
                                        // otherwise a sprite is picked again each time.
                                        if (location.randomPick) {
                                            if (guard >= -2091619030) {
                                                while (true) {}
                                            }
                                            if (location.secondaryDef == null) {
                                                if (guard >= -2091619030) {
                                                    while (true) {}
                                                }
                                                int index = (int) (Math.random() * location.randomSprites.length);
                                                location.secondaryDef = VorbisSample.load(SceneObjectDef.fallbackLoader, location.randomSprites[index]);
                                            }

                                            if (location.secondaryDef != null) {
                                                if (guard >= -2091619030) {
                                                    throw new IllegalStateException();
                                                }
                                                if (location.secondaryModel == null) {
                                                    if (guard >= -2091619030) {
                                                        throw new IllegalStateException();
                                                    }
                                                    location.secondaryModel = location.secondaryDef.loadSample();
                                                }

                                                if (location.secondaryModel != null) {
                                                    if (guard >= -2091619030) {
                                                        while (true) {}
                                                    }
                                                    PlaybackCursor entity = location.secondaryModel.getComponentAt(scaleX, scale << 6, angle);
                                                    entity.setLoopCount(0, (byte) 52);
                                                    EffectManager.scene.addChild(entity);
                                                    location.secondaryObject = entity;
                                                    // The timer restarts at randomMin plus a random part
                                                    // of the gap up to randomMax, so the next random
                                                    // object waits at least randomMin.
                                                    location.randomTimer = (location.randomMin * 121702383 + (int) (Math.random() * (-585477631 * location.randomMax - 121702383 * location.randomMin))) * -63062801;
                                                }
                                            }
                                        } else {
                                            int index = (int) (Math.random() * location.randomSprites.length);
                                            ModelStore model = ModelStore.load(GameLoader.effectArchive, location.randomSprites[index], 0);
                                            if (null != model) {
                                                if (guard >= -2091619030) {
                                                    while (true) {}
                                                }
                                                PlaybackCursor entity = model.toChunk().readFromBuffer(EffectManager.mixer).getComponentAt(scaleX, scale << 6, angle);
                                                entity.setLoopCount(0, (byte) 53);
                                                EffectManager.scene.addChild(entity);
                                                location.secondaryObject = entity;
                                                location.randomTimer = (location.randomMin * 121702383 + (int) (Math.random() * (-585477631 * location.randomMax - 121702383 * location.randomMin))) * -63062801;
                                            }
                                        }
                                    }
                                }
                            } else {
                                location.secondaryObject.setPositionScaled(scale, (short) 14603);
                                location.secondaryObject.setRateKeepTarget(angle, -966816859);
                                // Once the object reports false it is dropped together with its
                                // cached definition and model, so the next countdown picks a fresh
                                // sprite.
                                if (!location.secondaryObject.isLinkedChecked((short) -5446)) {
                                    location.secondaryObject = null;
                                    location.secondaryDef = null;
                                    location.secondaryModel = null;
                                }
                            }
                            // Returning here keeps both objects attached; only the failed range
                            // checks reach the detaching code below.
                            return;
                        }
                    }
                }
            }

            // Detaching also clears the cached model and definition, so coming back into range
            // loads them again.
            if (null != location.sceneObject) {
                EffectManager.scene.detachChild(location.sceneObject);
                location.sceneObject = null;
                location.model = null;
                location.modelDef = null;
            }

            if (null != location.secondaryObject) {
                if (guard >= -2091619030) {
                    throw new IllegalStateException();
                }
                EffectManager.scene.detachChild(location.secondaryObject);
                location.secondaryObject = null;
                location.secondaryDef = null;
                location.secondaryModel = null;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("pz.u(").append(')').toString());
        }
    }

    /**
     * Builds a new 14-element array on each call, in fixed order from SOURCE_0 to SOURCE_13, so
     * callers may change it freely.
     */
    public static TextSource[] allValues(byte dummy) {
        try {
            return new TextSource[] { 
                TextSource.SOURCE_0, 
                TextSource.SOURCE_1, 
                TextSource.SOURCE_2, 
                TextSource.SOURCE_3, 
                TextSource.SOURCE_4, 
                TextSource.SOURCE_5, 
                TextSource.SOURCE_6, 
                TextSource.SOURCE_7, 
                TextSource.SOURCE_8, 
                TextSource.SOURCE_9, 
                TextSource.SOURCE_10, 
                TextSource.SOURCE_11, 
                TextSource.SOURCE_12, 
                TextSource.SOURCE_13 
            };
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("pz.v(").append(')').toString());
        }
    }

    public static void checkGameState(int dummy) {
        try {
            // Acts only when the decoded gameState is 15; in any other state it returns at once.
            if (15 != 1628550475 * client.gameState) {
                if (dummy != -752737750) {
                    while (true) {}
                }
                return;
            }
            if (!AngleMover.isLoginRunning(-871417259)) {
                if (dummy != -752737750) {
                    throw new IllegalStateException();
                }
                // Only when login is not running and the engine check fails does it call
                // PoolCounter.updateCycleState with 2.
                if (!ReferenceCache.isEngineAvailable((byte) 4)) {
                    PoolCounter.updateCycleState(2, 548324483);
                    return;
                }
                if (dummy != -752737750) {
                    throw new IllegalStateException();
                }
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("pz.v(").append(')').toString());
        }
    }
}
