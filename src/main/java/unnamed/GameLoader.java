/*
 * Runs the client's startup load as a chain of stages held in states. ScriptOps3.cachedState names
 * the current stage. advanceState (or its identical twin advanceStateAlt) does that stage's work,
 * returns a percentage while the stage waits, and otherwise falls through to nextState, which
 * steps to the following entry. updateLoader first builds the stage list and then, on each call,
 * turns ExpiringCache.loadProgress into status text and an overall percent. It pushes these, and
 * the next ready loading-screen chunk, to the TrackPlayer running on loaderThread. The stages open
 * every cache archive through openArchive, wait on their load percentages, and build the
 * definition loaders that other classes hold in static fields. The finish stage joins the loader
 * thread and drops the loading-only references; smaller helpers decode settings records and apply
 * flagged values to SizedValue.scratch.
 */
package unnamed;

public class GameLoader {

    // Counters below are kept in encoded form and decoded by multiplying with a constant.
    static StorageBackend sessionInfo;
    /**
     * The cache archives the loader opens, each made by openArchive from its ConfigKind (kind32 or
     * kind34 main, kind0 cache, kind5 events, kind3 interfaces, kind4 effects, kind9 fallback,
     * kind10 huffman store, kind15 instruments, kind16 shared (locs), kind22 default, kind24
     * primary, kind26 materials, kind28 textures, kind35 cursors, kind36 shared loader).
     */
    static StorageBackend mainArchive;
    static StorageBackend cacheArchive;
    static StorageBackend eventArchive;
    static StorageBackend interfaceArchive;
    static StorageBackend effectArchive;
    static StorageBackend fallbackArchive;
    static StorageBackend archiveStore;
    static StorageBackend instrumentArchive;
    static StorageBackend sharedArchive;
    static StorageBackend defaultArchive;
    static StorageBackend primaryArchive;
    static StorageBackend materialArchive;
    static StorageBackend textureArchive;
    static StorageBackend cursorArchive;
    static StorageBackend sharedLoader;
    /** Set when the hello could not be sent: the alternate (kind34) main archive is used. */
    static boolean useAltTitle;
    /**
     * Set together with player by the start methods. It is joined in the finish stage
     * and by waitForLoader.
     */
    static Thread loaderThread;
    /** The loading screen's thread (TrackPlayer): it draws the current stage's text and progress. */
    static TrackPlayer player;
    /** When the current stage began (Clock.now, pair 513125735941064967 / 2670027281196799159). */
    static long startTime;
    /** The fonts (CacheIndex: font id to toolkit font and metrics), made in the cache stages. */
    static CacheIndex fontCache;
    /** The six sizes of the last opcode 1 record decodeSettings read (no reader found yet). */
    static int[] sizes;
    /**
     * Every stage in order, built by the first updateLoader call, which also makes entry 0 the
     * current stage. nextState treats a stage's decoded stageIndex as its position in this array
     * and moves to index + 1.
     */
    static ScriptOpcodeTable[] states;
    /**
     * Built over sessionInfo in the chunk stage. It supplies the face points and definitions that
     * chunks are made from. Its isValid result decides whether chunk 1 must also be ready in the
     * chunk-check stage, and where the chunk rotation in updateLoader restarts. The finish stage
     * clears it.
     */
    static NetFactory manifest;
    /**
     * Overall percent shown beside statusText, kept in stored form. updateLoader sets it by
     * interpolating within the current stage, or sets it to the previous stage's end percent when
     * the stage has changed.
     */
    static int progress;
    /** Marked with progress set back to 0 when a reload is scheduled (TileData2.scheduleReload); nothing reads it yet. */
    static boolean reloadPending;
    /**
     * Text handed to the player on each updateLoader call. It is the current stage's text, or the
     * previous stage's completion text right after a stage change, with the percent appended when
     * the stage shows one.
     */
    static String statusText;
    /**
     * Stored form of sessionInfo's revision, written once the chunk stage's four archives are
     * complete. getStoredSize and getStoredSizeCopy read it back decoded; before that stage it is
     * 0, and so is the decoded result.
     */
    static int storedSize;
    /**
     * Stored form of mainArchive's revision, written in the chunk stage. getBytesTotal,
     * getBytesTotalB and getBytesTotalCopy decode it the same way.
     */
    static int bytesTotal;
    /**
     * One loading screen per face point that the manifest returned. It stays null when no point
     * was found, and is set back to null by the finish stage or when a chunk's onPause throws
     * inside updateLoader.
     */
    static LoadingScreen[] chunks;
    /**
     * Position of the chunk last handed to the player. The starting value equals the stored form
     * that the reset in updateLoader writes for -1, so the first chunk examined is index 0.
     */
    static int loadedCount = -202907167;
    /**
     * Weight of each ConfigKind id in the combined percent of the compute-weights stage; a store's
     * percent is scaled by its weight over 100. The 37 entries add to exactly 100: the first eight
     * come to 67, entries 8 to 16 bring it to 84, fifteen ones bring it to 99, entries 32 to 35
     * add nothing, and the last adds 1.
     */
    static final int[] weights = new int[] { 4, 4, 1, 2, 6, 4, 2, 44, 2, 2, 2, 2, 2, 1, 2, 2, 2, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 0, 0, 0, 0, 1 };
    /**
     * Combined percent seen on the first unfinished call of the compute-weights stage. It starts
     * as the stored form of -1, which matches how the stage writes it, so that first call records
     * it; later calls report progress measured from it.
     */
    static int baseline = -1422676485;

    /**
     * Builds the store of one archive from the master table (ScriptState2.sharedRegistry, ready by
     * the init stage), records it in SpotEffect.models by its kind's id for the progress stages,
     * and wraps it in a StorageBackend of the given mode. evictStale lets the store drop served
     * entries; dropPacked drops each group's packed bytes once they are decoded.
     */
    static StorageBackend openArchive(ConfigKind kind, boolean evictStale, int mode, boolean dropPacked, int guard) {
        int id = kind.getId();
        // Built on first use with one slot per ConfigKind value, so any kind's id is a valid
        // index. Opening the same kind again replaces its slot, and the progress stages then see
        // only the newer store.
        if (SpotEffect.models == null) {
            SpotEffect.models = new ArchiveStore[ConfigKind.valuesArray().length];
        }
        // ScriptState2.sharedRegistry must already exist and be ready. The init stage waits for
        // that before it opens anything.
        ArchiveStore store = ScriptState2.sharedRegistry.openStore(id, evictStale);
        SpotEffect.models[id] = store;
        return new StorageBackend(store, dropPacked, mode);
    }

    /**
     * Decodes storedSize; returns 0 until the chunk stage has finished.
     */
    public static int getStoredSize() {
        return -1564550723 * storedSize;
    }

    /**
     * Reads opcode records until opcode 0. Opcode 1 carries six unsigned shorts, and each one
     * builds a new sizes array. Any other opcode has no payload here, so the byte after it is read
     * as the next opcode. For example, the bytes 1, twelve bytes of data, then 0 fill sizes once
     * and stop.
     */
    static void decodeSettings(byte[] data) {
        PacketBuffer buf = new PacketBuffer(data);
        while (true) {
            int op = buf.readUnsignedByte(-2112769925);
            // END
            if (op == 0) {
                break;
            }
            if (1 == op) {
                sizes = new int[6];
                sizes[0] = buf.readUnsignedShort(286140241);
                sizes[1] = buf.readUnsignedShort(1985260295);
                sizes[2] = buf.readUnsignedShort(-105180649);
                sizes[3] = buf.readUnsignedShort(-298924391);
                sizes[4] = buf.readUnsignedShort(-356839175);
                sizes[5] = buf.readUnsignedShort(1496357046);
            }
        }
    }

    /**
     * Does nothing until updateLoader has chosen a stage. Otherwise it builds a fresh TrackPlayer
     * primed with the decoded startTime, the current stage's text and its decoded start percent,
     * and runs it on a new thread named with an empty string. Any earlier player and thread
     * references are overwritten.
     */
    static void startLoaderThread() {
        if (null == ScriptOps3.cachedState) {
            return;
        }
        player = new TrackPlayer();
        player.setProgress(2670027281196799159L * startTime, ScriptOps3.cachedState.text.get(Logger.LABEL, -152956032), 1502517165 * ScriptOps3.cachedState.startPercent, ScriptOps3.cachedState, 845249445);
        loaderThread = new Thread(player, "");
        loaderThread.start();
    }

    /**
     * Same steps as startLoaderThread; only the trailing int argument differs.
     */
    static void startLoaderThreadAlt() {
        if (null == ScriptOps3.cachedState) {
            return;
        }
        player = new TrackPlayer();
        player.setProgress(2670027281196799159L * startTime, ScriptOps3.cachedState.text.get(Logger.LABEL, 1044697451), 1502517165 * ScriptOps3.cachedState.startPercent, ScriptOps3.cachedState, -1824633155);
        loaderThread = new Thread(player, "");
        loaderThread.start();
    }

    /**
     * With no player yet, CacheIndex.startWorker is called first. A true argument then asks the
     * player to stop; false does nothing more. setLoadingMuted and setLoadingActive have the same
     * body and differ only in the ints they pass.
     */
    public static void setLoadingPaused(boolean paused) {
        if (player == null) {
            CacheIndex.startWorker(-1512619016);
        }
        if (paused) {
            player.requestStop(266538633);
        }
    }

    /**
     * Same logic as setLoadingPaused.
     */
    public static void setLoadingMuted(boolean muted) {
        if (player == null) {
            CacheIndex.startWorker(1755553563);
        }
        if (muted) {
            player.requestStop(2139520701);
        }
    }

    /**
     * Same logic as setLoadingPaused.
     */
    public static void setLoadingActive(boolean active) {
        if (player == null) {
            CacheIndex.startWorker(1345921557);
        }
        if (active) {
            player.requestStop(1772875732);
        }
    }

    /**
     * player must be non-null; there is no check here.
     */
    public static int getLoaderProgress() {
        return player.getCounter((short) -26367);
    }

    /**
     * Same record format and effect as decodeSettings: opcode 0 ends, opcode 1 replaces sizes with
     * six unsigned shorts.
     */
    static void decodeSettingsB(byte[] data) {
        PacketBuffer buf = new PacketBuffer(data);
        while (true) {
            int op = buf.readUnsignedByte(-1289812803);
            // END
            if (op == 0) {
                break;
            }
            if (1 == op) {
                sizes = new int[6];
                sizes[0] = buf.readUnsignedShort(-1646514810);
                sizes[1] = buf.readUnsignedShort(1825917439);
                sizes[2] = buf.readUnsignedShort(254744015);
                sizes[3] = buf.readUnsignedShort(-1374853888);
                sizes[4] = buf.readUnsignedShort(-409198422);
                sizes[5] = buf.readUnsignedShort(1893775820);
            }
        }
    }

    /**
     * Same unchecked player counter read as getLoaderProgress, with a different short argument.
     */
    public static int getLoaderStatus() {
        return player.getCounter((short) -4353);
    }

    /**
     * Same decoding of bytesTotal as getBytesTotal.
     */
    public static int getBytesTotalB() {
        return bytesTotal * 573964247;
    }

    /**
     * Another counter read from the player, which must exist.
     */
    public static int getLoaderSpeed() {
        return player.getCounter((short) -20088);
    }

    /**
     * The body always throws an Error, which the RuntimeException handler does not catch.
     * GameLoader is therefore never instantiated and is used only through its static members.
     */
    GameLoader() throws Throwable {
        try {
            throw new Error();
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "js.<init>(" + ')');
        }
    }

    /**
     * Runs the work for the current stage. A block that returns a percentage leaves the stage
     * unchanged, so the same block runs again on the next call. Only a call that falls through
     * every block reaches Callback2.advance at the end. Each block tests ScriptOps3.cachedState, which
     * no code in this method assigns.
     */
    static int advanceState() {
        // Runs on every call, before any stage work. While the hunter setting reads 0, the first
        // command whose getTileY is 's' or 'S' sets it to 1 and marks client settings dirty; the
        // finish stage later reads this setting into client.skipLoad.
        if (ScaleMode.sharedCache.hunter.getCounter((byte) 2) == 0) {
            for (int i = 0; i < -1534748777 * client.commandCount; i++) {
                if (client.commands[i].getTileY(-455644383) == 's' || client.commands[i].getTileY(3346438) == 'S') {
                    ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.hunter, 1, -420574217);
                    client.settingsDirty = true;
                    break;
                }
            }
        }
        // First stage. It waits for the master registry, then opens the three archives that the
        // chunk and font stages need before the rest are opened.
        if (ScriptOps3.cachedState == ScriptOpcodeTable.STATE_INIT) {
            // The registry is created only once and kept, so later calls during the wait reuse it
            // instead of rebuilding it.
            if (null == ScriptState2.sharedRegistry) {
                ScriptState2.sharedRegistry = new Registry(PlayerInfo.sharedCalendar, Registry.dataFile, Registry.indexFiles, Registry.masterIndexFile);
            }
            // Returning 0 leaves the stage unchanged, so this check repeats on every call until
            // the registry reports ready.
            if (!ScriptState2.sharedRegistry.isReady((byte) 0)) {
                return 0;
            }
            EntryStateTask.loadRegion(0, null, true, -793211367);
            useAltTitle = !StringEntry.trySendHello((byte) 57);
            mainArchive = openArchive(useAltTitle ? ConfigKind.kind34 : ConfigKind.kind32, false, 1, true, 513264230);
            sessionInfo = openArchive(ConfigKind.kind33, false, 1, true, 513264230);
            // The kind13 store is paired with mainArchive later, both for the ComponentFactory of
            // the chunks and for fontCache.
            Slot.cacheKy = openArchive(ConfigKind.kind13, false, 1, true, 513264230);
        }
        // Waits for the three archives opened in the init stage, then builds the manifest and the
        // loading-screen chunks.
        if (ScriptOpcodeTable.STATE_LOAD_CHUNKS == ScriptOps3.cachedState) {
            boolean loaded = sessionInfo.loadAllFiles((byte) 0);
            // Four percentages, each out of 100: the session store, whichever main store was
            // opened, the kind13 store, and sessionInfo's own percent (or 100 once loadAllFiles
            // reports every file loaded).
            int i = SpotEffect.models[ConfigKind.kind33.getIdOffset(-1067362138)].getLoadPercent(-859602288) + SpotEffect.models[useAltTitle ? ConfigKind.kind34.getIdOffset(629540607) : ConfigKind.kind32.getIdOffset(840015763)].getLoadPercent(1085258937) + SpotEffect.models[ConfigKind.kind13.getIdOffset(-2142275263)].getLoadPercent(-215095335) + (loaded ? 100 : sessionInfo.getLoadPercent(-1964142400));
            // Only a total of 400 means all four are complete. Otherwise the average is reported;
            // for example 100 + 50 + 100 + 30 = 280 returns 70.
            if (400 != i) {
                return i / 4;
            }
            bytesTotal = mainArchive.getRevision() * 1754948583;
            storedSize = sessionInfo.getRevision() * -520345195;
            RenderUtils.findFontIds(mainArchive, 351872468);
            // The runecraft setting picks which face set to use. An empty set falls back to set 0,
            // so a selection with no faces still shows the default screens.
            int selected = ScaleMode.sharedCache.runecraft.getValue(-1767257935);
            manifest = new NetFactory(client.gameMode, Logger.LABEL, sessionInfo);
            Point3[] points = manifest.getFaces(selected, 1484522064);
            if (0 == points.length) {
                points = manifest.getFaces(0, 1461011141);
            }
            ComponentFactory factory = new ComponentFactory(mainArchive, Slot.cacheKy);
            // With no points at all, chunks keeps its earlier value, and the later chunk checks
            // skip the wait when that value is null or empty.
            if (points.length > 0) {
                chunks = new LoadingScreen[points.length];
                for (int i1 = 0; i1 < chunks.length; i1++) {
                    // Each chunk wraps the manifest definition named by the point's decoded x,
                    // with the decoded y and z passed alongside, and the shared factory.
                    chunks[i1] = new DefinitionIndex(manifest.loadDefinition(113430971 * points[i1].x, -2145258283), -655757547 * points[i1].y, points[i1].z * -1073732981, factory);
                }
            }
        }
        // Builds a font index over mainArchive and the kind13 store, using the font ids that
        // findFontIds collected in the chunk stage. The compute-weights stage later replaces it.
        if (ScriptOps3.cachedState == ScriptOpcodeTable.STATE_CREATE_CACHE) {
            fontCache = new CacheIndex(mainArchive, Slot.cacheKy, RenderUtils.getFontIds(-1586070248));
        }
        // Reports loaded entries out of slots until they match. For example, 3 of 12 returns 25.
        // Once loaded reaches total the stage falls through, so a total of 0 never reaches the
        // division.
        if (ScriptOps3.cachedState == ScriptOpcodeTable.STATE_CACHE_PROGRESS) {
            int loaded = fontCache.countEntries(532081606);
            int total = fontCache.getSlotCount(-1300854008);
            if (loaded < total) {
                return loaded * 100 / total;
            }
        }
        // Holds at 0 until chunk 0 reports a ceiling of at least 100, and also chunk 1 when there
        // is more than one chunk and the manifest is valid. Only then are the fonts reloaded with
        // the client decoder and cycle state 16 is set.
        if (ScriptOps3.cachedState == ScriptOpcodeTable.STATE_CHECK_CHUNKS) {
            if (null != chunks && chunks.length > 0) {
                if (chunks[0].getCeiling(-2102466524) < 100) {
                    return 0;
                }
                if (chunks.length > 1 && manifest.isValid(1179015644) && chunks[1].getCeiling(-2116423943) < 100) {
                    return 0;
                }
            }
            fontCache.reloadAll(client.decoder, (byte) 31);
            RenderUtils.loadArchiveEntries(Widget3D.sharedBuffer, -1523193472);
            PoolCounter.updateCycleState(16, 1362727052);
        }
        // Opens every remaining archive. Some are kept here and others are assigned to static
        // fields of other classes. Each open also fills the kind's slot in SpotEffect.models,
        // which the next stage weighs.
        if (ScriptOps3.cachedState == ScriptOpcodeTable.STATE_CREATE_CACHES) {
            ObjectDef.archive = openArchive(ConfigKind.kind1, false, 1, false, 513264230);
            FileBuffer.cacheHandle = openArchive(ConfigKind.kind8, false, 1, false, 513264230);
            eventArchive = openArchive(ConfigKind.kind5, false, 1, false, 513264230);
            SocketStream.configArchive = openArchive(ConfigKind.kind2, false, 1, true, 513264230);
            interfaceArchive = openArchive(ConfigKind.kind3, false, 1, true, 513264230);
            effectArchive = openArchive(ConfigKind.kind4, false, 1, false, 513264230);
            // The first boolean lets the store drop served entries. It is true here and for kinds
            // 6, 23, 26, 28, 35, 30, 31 and 36.
            cacheArchive = openArchive(ConfigKind.kind0, true, 1, false, 513264230);
            ResourceStreamer.cacheHolder = openArchive(ConfigKind.kind6, true, 1, false, 513264230);
            ArrayCache.owner = openArchive(ConfigKind.kind7, false, 1, false, 513264230);
            fallbackArchive = openArchive(ConfigKind.kind9, false, 1, true, 513264230);
            archiveStore = openArchive(ConfigKind.kind10, false, 1, false, 513264230);
            ConfigDecoder2.archive = openArchive(ConfigKind.kind11, false, 1, false, 513264230);
            BlockHasher.archive = openArchive(ConfigKind.kind12, false, 1, true, 513264230);
            SceneObjectDef.fallbackLoader = openArchive(ConfigKind.kind14, false, 1, false, 513264230);
            instrumentArchive = openArchive(ConfigKind.kind15, false, 1, false, 513264230);
            sharedArchive = openArchive(ConfigKind.kind16, false, 1, true, 513264230);
            SocketStream.titleArchive = openArchive(ConfigKind.kind17, false, 1, true, 513264230);
            CollisionMap.sceneCache = openArchive(ConfigKind.kind18, false, 1, true, 513264230);
            ByteEnum.registry = openArchive(ConfigKind.kind19, false, 1, true, 513264230);
            SampleStream.mixer = openArchive(ConfigKind.kind20, false, 1, true, 513264230);
            PendingRequest.pendingTask = openArchive(ConfigKind.kind21, false, 1, true, 513264230);
            defaultArchive = openArchive(ConfigKind.kind22, false, 1, true, 513264230);
            StreamHelper.gameTimer = openArchive(ConfigKind.kind23, true, 1, false, 513264230);
            primaryArchive = openArchive(ConfigKind.kind24, false, 1, true, 513264230);
            Smoother.globalLog = openArchive(ConfigKind.kind25, false, 1, true, 513264230);
            materialArchive = openArchive(ConfigKind.kind26, true, 1, true, 513264230);
            NameFormatter.resources = openArchive(ConfigKind.kind27, false, 1, true, 513264230);
            textureArchive = openArchive(ConfigKind.kind28, true, 1, true, 513264230);
            Component2.sharedHandle = openArchive(ConfigKind.kind29, false, 1, true, 513264230);
            cursorArchive = openArchive(ConfigKind.kind35, true, 1, false, 513264230);
            HashUtil.keyCache = openArchive(ConfigKind.kind30, true, 1, false, 513264230);
            PoolCounter.definitionLoader = openArchive(ConfigKind.kind31, true, 1, true, 513264230);
            // kind36 is the only archive opened with mode 2; every other archive uses mode 1.
            sharedLoader = openArchive(ConfigKind.kind36, true, 2, false, 513264230);
        }
        // Combines the load percent of every open store, each scaled by its weight.
        if (ScriptOps3.cachedState == ScriptOpcodeTable.STATE_COMPUTE_WEIGHTS) {
            int i = 0;
            for (int i1 = 0; i1 < SpotEffect.models.length; i1++) {
                if (null != SpotEffect.models[i1]) {
                    // Integer division means a store adds its full weight only at 100 percent.
                    // With weight 44, a store at 50 percent adds 22, and one at 99 percent adds
                    // 43.
                    i += SpotEffect.models[i1].getLoadPercent(-192815848) * weights[i1] / 100;
                }
            }
            // The weights add to 100, so a sum of 100 needs every weighted store to be both open
            // and complete.
            if (100 != i) {
                // Only the first unfinished reading is recorded. The baseline never becomes 100,
                // because it is set only when the sum is not 100.
                if (-550524211 * baseline < 0) {
                    baseline = i * 1422676485;
                }
                // Progress is measured from the baseline. With a baseline of 40 and a current sum
                // of 70 this returns 100 * 30 / 60 = 50.
                return 100 * (i - baseline * -550524211) / (100 - baseline * -550524211);
            }
            // This runs once all weighted models are complete. fontCache is replaced by an
            // index over ObjectDef.archive, superseding the one built from the main archive.
            Context.loadConfigSettings(ObjectDef.archive, -497565040);
            fontCache = new CacheIndex(ObjectDef.archive, Slot.cacheKy, RenderUtils.getFontIds(-1586070248));
        }
        if (ScriptOps3.cachedState == ScriptOpcodeTable.STATE_DECODE) {
            // Waits, reporting 0, until the kindFour file of the texture archive can be read.
            byte[] data = textureArchive.readFileOrNull(Kind.kindFour.kind * -2064732623, -954060443);
            if (data == null) {
                return 0;
            }
            // The audio setup and cycle state 9 follow only after the stamp base is decoded, and
            // this happens once, because the stage then moves on.
            ObjectDefinition5.decodeStampBase(data, (byte) 98);
            LocSpawner.initAudio(-432129015);
            PoolCounter.updateCycleState(9, 2092515139);
        }
        if (ScriptOps3.cachedState == ScriptOpcodeTable.STATE_CREATE_SCENE) {
            // Wraps the kind30 store opened by the archive stage and registers it as a provider.
            Definitions.sceneMaterial = new CursorBuffer(HashUtil.keyCache);
            ProviderRegistry.registerProvider(Definitions.sceneMaterial, -1447397981);
        }
        if (ScriptOpcodeTable.STATE_PARSE_ARCHIVE == ScriptOps3.cachedState) {
            // Passes on the load progress unchanged until it reaches 100.
            int percent = NormalShadeFilter.getLoadProgress(-1316271605);
            if (percent < 100) {
                return percent;
            }
            // The kindOne file from the texture archive goes through decodeSettings, which may
            // replace sizes.
            decodeSettings(textureArchive.readFileOrNull(-2064732623 * Kind.kindOne.kind, 434426377));
            DefinitionDecoder.defaultFontStore = new MapRegionData(textureArchive);
            ModelHelper.labelGroups = DefinitionDecoder.defaultFontStore.tileFlags;
            ModelHelper.replacementColors = DefinitionDecoder.defaultFontStore.extraValues;
            // The client map size is taken from the store only when both its width and its height
            // differ from -1. Otherwise the client keeps its current values.
            if (-1 != 1233037465 * DefinitionDecoder.defaultFontStore.width && 346980883 * DefinitionDecoder.defaultFontStore.height != -1) {
                client.mapWidth = DefinitionDecoder.defaultFontStore.width * 668786125;
                client.mapHeight = DefinitionDecoder.defaultFontStore.height * 477410675;
            }
            // These read textureArchive, which was opened in the archive stage.
            // PoolConfig.sharedBuffer is needed again by the service stage.
            PoolConfig.sharedBuffer = new ObjectDefinition4(textureArchive);
            ScriptHelper.defaultCache = new ObjectDefinition5(textureArchive);
            BlockHasher.shared = new BlockHasher(textureArchive);
        }
        if (ScriptOps3.cachedState == ScriptOpcodeTable.STATE_CREATE_SERVICES) {
            // Reports 99 while the store's owner id is set (not -1) and that file is not yet
            // available in ArrayCache.owner.
            if (-1 != -2021738583 * DefinitionDecoder.defaultFontStore.ownerId && !ArrayCache.owner.isFileAvailable(DefinitionDecoder.defaultFontStore.ownerId * -2021738583, 0, -1148851727)) {
                return 99;
            }
            // Order matters below. client.textureSource is passed to ConfigDecoder.setContext,
            // SocketStream.keyStore to ModelLoader5, and NodeCache3.renderer to
            // FadeOverlay.setRenderer. CacheKey.sharedHandle is read in the finish stage.
            client.textureSource = new ModelLoader4(materialArchive, fallbackArchive, ObjectDef.archive);

            SocketStream.keyStore = new ItemCache(client.gameMode, Logger.LABEL, SocketStream.configArchive);
            SystemInfo.gameLog = new ArchiveStore2(client.gameMode, Logger.LABEL, SocketStream.configArchive, PoolConfig.sharedBuffer);
            ViewportManager.sharedRenderer = new ModelLoader9(client.gameMode, Logger.LABEL, SocketStream.configArchive, ObjectDef.archive);
            DefinitionStore.paramTables = new ModelCache(client.gameMode, Logger.LABEL, SocketStream.titleArchive);
            MaskTables.sceneData = new PageCache(client.gameMode, Logger.LABEL, SocketStream.configArchive);
            ScriptHandler.ambient = new OverlayLoader(client.gameMode, Logger.LABEL, SocketStream.configArchive);
            ResourceCache2.activeContext = new GameContext(client.gameMode, Logger.LABEL, SocketStream.configArchive, ObjectDef.archive);
            DialogHandler.sharedNode = new ResourceCache2(client.gameMode, Logger.LABEL, SocketStream.configArchive, ObjectDef.archive);
            OverlayWidget2.mainFont = new ReferenceCache(client.gameMode, Logger.LABEL, SocketStream.configArchive, ArrayCache.owner);
            ImageTagNode.contextRef = new ConfigCache(client.gameMode, Logger.LABEL, SocketStream.configArchive);
            Session.cacheHandle = new ObjectIds(client.gameMode, Logger.LABEL, SocketStream.configArchive);
            ScriptTask.sharedState = new LocDefLoader(client.gameMode, Logger.LABEL, true, sharedArchive, ArrayCache.owner);
            // The shared LocDefLoader goes to the map loader first, then a second, separate
            // LocDefLoader built with the same arguments is assigned with a different int
            // argument.
            CollisionFlags.mapLoader.assignLoader(ScriptTask.sharedState, -1697919989);
            CollisionFlags.mapLoader.assignLoader(new LocDefLoader(client.gameMode, Logger.LABEL, true, sharedArchive, ArrayCache.owner), -89220343);
            ObjectDef.opDefinitions = new DualResourceCache(client.gameMode, Logger.LABEL, SocketStream.configArchive, ObjectDef.archive);
            TextUtil2.gameProfile = new ResourceCache6(client.gameMode, Logger.LABEL, SocketStream.configArchive, ObjectDef.archive);
            ModelLoader3.loader = new ResourceArchive2(client.gameMode, Logger.LABEL, true, CollisionMap.sceneCache, ArrayCache.owner);
            ObjectSpawner.worldState = new ItemDefinitionLoader(client.gameMode, Logger.LABEL, true, SocketStream.keyStore, ByteEnum.registry, ArrayCache.owner);
            LoaderSlots.defaultLoader = new RendererHolder(client.gameMode, Logger.LABEL, SocketStream.configArchive, true);
            NodeCache3.renderer = new ClientUtil(client.gameMode, Logger.LABEL, SampleStream.mixer, FileBuffer.cacheHandle, eventArchive);
            LoaderRegistry.sharedStore = new DefinitionLoader(client.gameMode, Logger.LABEL, SocketStream.configArchive);
            LightingFilter.sharedCache = new ConfigCache2(client.gameMode, Logger.LABEL, SocketStream.configArchive);
            ObjectRegistry.staticFields = new ResourceCache5(client.gameMode, Logger.LABEL, PendingRequest.pendingTask, ArrayCache.owner);
            MaskTables.inputState = new EntryTable(client.gameMode, Logger.LABEL, SocketStream.configArchive, true);
            TileDrawer.activeDisplay = new TextUtil2(client.gameMode, Logger.LABEL, SocketStream.configArchive);
            DefinitionDecoder3.defaultTemplate = new ConfigTemplate(client.gameMode, Logger.LABEL, SocketStream.configArchive);
            CacheRequest.sharedHandle = new ResourceCache3(client.gameMode, Logger.LABEL, defaultArchive);
            ParticleShaderRenderer.sharedState = new ResourceCache(client.gameMode, Logger.LABEL, SocketStream.configArchive);
            NodeIterator2.sharedTable = new CacheAccess(client.gameMode, Logger.LABEL, SocketStream.configArchive);
            ConnectionHelper.bitFields = new DefinitionCache(client.gameMode, Logger.LABEL, SocketStream.configArchive);
            Globals.overlay = new OverlaySprite(client.gameMode, Logger.LABEL, SocketStream.configArchive);
            ObjectTypes.definitions = new ObjectTypes(client.gameMode, Logger.LABEL, SocketStream.configArchive);
            ObjectDefs.sharedDefaults = new ResourceCache4(client.gameMode, Logger.LABEL, SocketStream.configArchive);
            Definitions.requirementsTable = new ConditionTable(client.gameMode, Logger.LABEL, SocketStream.configArchive);
            PacketBuffer.initArchives(interfaceArchive, ArrayCache.owner, ObjectDef.archive, Slot.cacheKy, 574221767);
            ItemKind.setStorageBackend(Component2.sharedHandle, (byte) -73);
            TileOrientation.loader = new ConfigRegistry(Logger.LABEL, primaryArchive, Smoother.globalLog);
            NumericDefinition.cacheHolder = new ModelLoader8(Logger.LABEL, primaryArchive, Smoother.globalLog, new LoaderHelper());
            VarpStore.varps = new VarpStore();
            MapState.refreshClientFlags(1111751036);
            FadeOverlay.setRenderer(NodeCache3.renderer, 937056987);
            ModelLoader2.initStatics(NameFormatter.resources, (byte) 0);
            ConfigDecoder.setContext(ArrayCache.owner, client.textureSource, 1906875651);
            // The Huffman codec is built from the file named "huffman" in archiveStore (the kind10
            // store) and installed as LocManager's active listener.
            LocManager.setActiveListener(new HuffmanCodec(archiveStore.readFileByName("huffman", "", (short) -8740)), -1022574046);
            // Marks when the session began, just before the ConnectionHelper whose heapLimit the
            // finish stage reads.
            client.sessionStart = Clock.now(737636213);
            CacheKey.sharedHandle = new ConnectionHelper(true);
        }
        if (ScriptOps3.cachedState == ScriptOpcodeTable.STATE_PROGRESS_SUM) {
            // Numerator and denominator each add the archive's set flags to the font entries. For
            // example, 30 flags plus 10 entries out of 50 plus 30 returns 50. A total of 0 falls
            // through without dividing.
            int i = Kind.countSetFlags(ObjectDef.archive, -1733841383) + fontCache.countLoadedEntries(true, (byte) 47);
            int i1 = TextUtil2.getStaticValue(1511542991) + fontCache.getSlotCount(-1300854008);
            if (i < i1) {
                return 100 * i / i1;
            }
        }
        if (ScriptOps3.cachedState == ScriptOpcodeTable.STATE_INIT_SCENE) {
            // Uses the definition loaders from the services stage and the store opened for kind23,
            // so it must run after both of those stages.
            SceneRenderer2.initRegion(StreamHelper.gameTimer, MaskTables.sceneData, ScriptHandler.ambient, client.scene.getObjectDefinitions(1874067955), ObjectDef.opDefinitions, TextUtil2.gameProfile, VarpStore.varps);
        }
        if (ScriptOps3.cachedState == ScriptOpcodeTable.STATE_INIT_ARRAYS) {
            // scratch and flags share the template size, which lets readFlagValues check an index
            // against scratch alone before using it in flags. Every scratch entry starts at -1.
            // Entries whose count is 0 are flagged and added to client.preferenceCount.
            SizedValue.scratch = new int[-298147343 * DefinitionDecoder3.defaultTemplate.size];
            ReferenceCache.flags = new boolean[DefinitionDecoder3.defaultTemplate.size * -298147343];
            PackedPosition.labels = new String[1517652595 * TileDrawer.activeDisplay.count];
            // Every index of the template is visited once; an entry's decoded state decides
            // whether it is flagged.
            for (int i = 0; i < -298147343 * DefinitionDecoder3.defaultTemplate.size; i++) {
                if (DefinitionDecoder3.defaultTemplate.getEntry(i, (byte) 7).state * -1592013777 == 0) {
                    ReferenceCache.flags[i] = true;
                    client.preferenceCount += 1948422331;
                }
                SizedValue.scratch[i] = -1;
            }
            ScriptOpcodes3.loadArchive(-41264571);
            // The kind0 store is cleared with false as the first argument; the other four are
            // cleared with true.
            cacheArchive.clearCaches(false, true, 1948846178);
            ResourceStreamer.cacheHolder.clearCaches(true, true, 2120371114);
            ObjectDef.archive.clearCaches(true, true, 2008555157);
            Slot.cacheKy.clearCaches(true, true, 2093807741);
            archiveStore.clearCaches(true, true, 2094061297);
            // Set only here, after the arrays exist that readFlagValues relies on.
            client.ready = true;
        }
        if (ScriptOpcodeTable.STATE_CHECK_FILES == ScriptOps3.cachedState) {
            // Waits, reporting 0, until the slot for the store's minimum level is ready. It then
            // waits until every child with type 5 and a model id other than -1 has its
            // model file available; one missing file is enough to hold the stage.
            if (!HostResolver.initSlot(DefinitionDecoder.defaultFontStore.minLevel * -1404397143, null, (byte) 68)) {
                return 0;
            }
            int i = 1;
            // Every child is checked even after one is found missing; the result stays 0 once any
            // file is absent.
            for (int i1 = 0; i1 < Globals.spriteCache[DefinitionDecoder.defaultFontStore.minLevel * -1404397143].originalArray.length; i1++) {
                Context child = Globals.spriteCache[DefinitionDecoder.defaultFontStore.minLevel * -1404397143].originalArray[i1];
                if (5 == -1318990269 * child.type && 323682591 * child.modelId != -1 && !ObjectDef.archive.isFileAvailable(323682591 * child.modelId, 0, 1996584046)) {
                    i = 0;
                }
            }
            if (i == 0) {
                return 0;
            }
        }
        if (ScriptOps3.cachedState == ScriptOpcodeTable.STATE_RESET_WORLD) {
            // Resets the world state before the final stage.
            WorldSwitchTask.resetWorldState(true, 475802538);
        }
        if (ScriptOpcodeTable.STATE_FINISH == ScriptOps3.cachedState) {
            // Stops the player and waits for its thread. An interrupt returns 0 with the stage
            // unchanged, so the next call asks the player to finish again and retries the join.
            player.finish((byte) 75);
            try {
                loaderThread.join();
            } catch (InterruptedException e) {
                return 0;
            }
            // Loading-only references are dropped only after the join succeeds.
            player = null;
            loaderThread = null;
            mainArchive = null;
            sessionInfo = null;
            manifest = null;
            chunks = null;
            NumericDefinition.clearLoadingSprites(-1905352458);
            // The hunter setting is read before it is set to 1, so skipLoad reflects its value on
            // entry.
            client.skipLoad = ScaleMode.sharedCache.hunter.getCounter((byte) -65) == 1;
            ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.hunter, 1, 683622473);
            if (client.skipLoad) {
                ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.camera, 0, -1721834038);
            } else if (ScaleMode.sharedCache.camera.active && CacheKey.sharedHandle.heapLimit * -853545933 < 512 && CacheKey.sharedHandle.heapLimit * -853545933 != 0) {
                ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.camera, 0, 827865474);
            }
            StringUtil.saveClientLog(-1357361472);
            // The frame opens with height 0 when skipping, otherwise with the camera's height.
            if (client.skipLoad) {
                RenderMode.openFrame(0, false, -1552458433);
            } else {
                RenderMode.openFrame(ScaleMode.sharedCache.camera.getHeight(-702814870), false, -541456317);
            }
            ModelLoader7.updateWorld(ScaleMode.sharedCache.mapData.getIndex(1703434224), -1, -1, false, 2127806948);
            // The fonts are reloaded, after the world update, from the index that the
            // compute-weights stage built over ObjectDef.archive.
            fontCache.reloadAll(client.decoder, (byte) -80);
            RenderUtils.loadArchiveEntries(Widget3D.sharedBuffer, -1661291276);
            ModelDefinition.loadModelSprites(Widget3D.sharedBuffer, ObjectDef.archive, -596432997);
            Compass.reserveIconSlots(MaskTables.spriteSheets, 295449755);
        }
        // Reached only after every block for the current stage has passed, so the stage advances
        // and 100 is returned.
        return nextState();
    }

    /**
     * Calls onPause on each chunk, and does nothing when chunks is null. The array is kept, so the
     * chunks can be paused again.
     */
    public static void releaseChunks() {
        if (chunks != null) {
            LoadingScreen[] all = chunks;
            for (int i = 0; i < all.length; i++) {
                all[i].onPause(-223912261);
            }
        }
    }

    /**
     * Same record format and effect as decodeSettings.
     */
    static void decodeSettingsC(byte[] data) {
        PacketBuffer buf = new PacketBuffer(data);
        while (true) {
            int op = buf.readUnsignedByte(569539169);
            // END
            if (op == 0) {
                break;
            }
            if (1 == op) {
                sizes = new int[6];
                sizes[0] = buf.readUnsignedShort(1261830767);
                sizes[1] = buf.readUnsignedShort(-1487991356);
                sizes[2] = buf.readUnsignedShort(526952154);
                sizes[3] = buf.readUnsignedShort(327975851);
                sizes[4] = buf.readUnsignedShort(-1217409508);
                sizes[5] = buf.readUnsignedShort(-600346797);
            }
        }
    }

    /**
     * Reads opcode records until opcode 0. Opcode 1 carries an unsigned short that becomes
     * EffectManager.stampBase only if that field still holds -1, so the first such record wins.
     * Other opcodes carry no payload here.
     */
    static void readFlag(byte[] data) {
        PacketBuffer buf = new PacketBuffer(data);
        while (true) {
            int op = buf.readUnsignedByte(1346106675);
            // END
            if (0 == op) {
                break;
            }
            if (op == 1) {
                int count = buf.readUnsignedShort(-1898918612);
                if (-1 == EffectManager.stampBase * -780612259) {
                    EffectManager.stampBase = count * -1411125515;
                }
            }
        }
    }

    /**
     * Drives the loading screen once per call. It records the stage before asking
     * ExpiringCache.loadProgress for a percent, then compares the current stage with the one
     * recorded to choose what to show.
     */
    public static void updateLoader() {
        // On the first call the stage list is built, the first stage is made current and the stage
        // timer starts.
        if (states == null) {
            states = ScriptOpcodeTable.buildStates(1881110557);
            ScriptOps3.cachedState = states[0];
            startTime = Clock.now(1837232572) * 513125735941064967L;
        }
        // Whenever no player exists, a worker is started through CacheIndex.
        if (null == player) {
            CacheIndex.startWorker(-1100085105);
        }
        ScriptOpcodeTable previous = ScriptOps3.cachedState;
        int loadPercent = ExpiringCache.loadProgress(-1857389934);
        if (ScriptOps3.cachedState == previous) {
            statusText = ScriptOps3.cachedState.text.get(Logger.LABEL, 1073028894);
            if (ScriptOps3.cachedState.tracksProgress) {
                // Progress is interpolated within the stage. With a start of 20, an end of 40 and
                // a load percent of 50: (40 - 20) * 50 / 100 + 20 = 30.
                progress = -279126611 * ((ScriptOps3.cachedState.endPercent * 1066101481 - ScriptOps3.cachedState.startPercent * 1502517165) * loadPercent / 100 + 1502517165 * ScriptOps3.cachedState.startPercent);
            }
            if (ScriptOps3.cachedState.showsPercent) {
                // The decoded progress and a percent sign are appended directly to the stage text.
                statusText = statusText + -1361670619 * progress + "%";
            }
        } else if (ScriptOpcodeTable.STATE_ABORT == ScriptOps3.cachedState) {
            player = null;
            PoolCounter.updateCycleState(15, 1921489136);
        } else {
            // After a stage change, the finished stage's completion text is shown and progress
            // jumps to its end percent.
            statusText = previous.completeText.get(Logger.LABEL, 309117055);
            if (ScriptOps3.cachedState.showsPercent) {
                statusText = statusText + previous.endPercent * 1066101481 + "%";
            }
            progress = previous.endPercent * 1061053557;
            // The timer restarts when either the old or the new stage tracks progress, so the
            // player's elapsed time counts from the change.
            if (ScriptOps3.cachedState.tracksProgress || previous.tracksProgress) {
                startTime = Clock.now(1086963152) * 513125735941064967L;
            }
        }
        if (player != null) {
            player.setProgress(startTime * 2670027281196799159L, statusText, progress * -1361670619, ScriptOps3.cachedState, 779343643);
            if (null != chunks) {
                // The scan starts just after the last chunk handed over. The loadedCount == i - 1
                // test allows only the next chunk in order, and a following chunk only after that
                // one was accepted in the same pass.
                for (int i = loadedCount * 560192991 + 1; i < chunks.length; i++) {
                    // A chunk is handed over only when its ceiling is at least 100, the decoded
                    // client game state is not 11, and the player is ready for a new source.
                    if (chunks[i].getCeiling(-2088878974) >= 100 && 560192991 * loadedCount == i - 1 && 11 != 1628550475 * client.gameState && player.isSourceReady(1944614324)) {
                        try {
                            chunks[i].onPause(1549989164);
                        } catch (Exception e) {
                            // If pausing the chunk throws, every chunk is dropped and this call
                            // ends without handing anything over.
                            chunks = null;
                            return;
                        }
                        player.setSource(chunks[i], 772865830);
                        loadedCount += 202907167;
                        // After the last chunk of a multi-chunk list, the count resets to 0 when
                        // the manifest is valid, or to -1 otherwise. For example, with three
                        // chunks and a valid manifest the order runs 0, 1, 2, then 1, 2
                        // repeatedly; with an invalid manifest it runs 0, 1, 2 repeatedly.
                        if (560192991 * loadedCount >= chunks.length - 1 && chunks.length > 1) {
                            loadedCount = (manifest.isValid(795160306) ? 0 : -1) * 202907167;
                        }
                    }
                }
            }
        }
    }

    /**
     * Same stage blocks, checks and returns as advanceState, ending in nextStateAlt. Changes to
     * one should be copied to the other.
     */
    static int advanceStateAlt() {
        if (ScaleMode.sharedCache.hunter.getCounter((byte) -42) == 0) {
            for (int i = 0; i < -1534748777 * client.commandCount; i++) {
                if (client.commands[i].getTileY(182985609) == 's' || client.commands[i].getTileY(1694113633) == 'S') {
                    ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.hunter, 1, 1788656489);
                    client.settingsDirty = true;
                    break;
                }
            }
        }
        if (ScriptOps3.cachedState == ScriptOpcodeTable.STATE_INIT) {
            if (null == ScriptState2.sharedRegistry) {
                ScriptState2.sharedRegistry = new Registry(PlayerInfo.sharedCalendar, Registry.dataFile, Registry.indexFiles, Registry.masterIndexFile);
            }
            if (!ScriptState2.sharedRegistry.isReady((byte) 0)) {
                return 0;
            }
            EntryStateTask.loadRegion(0, null, true, -1973112758);
            useAltTitle = !StringEntry.trySendHello((byte) 102);
            mainArchive = openArchive(useAltTitle ? ConfigKind.kind34 : ConfigKind.kind32, false, 1, true, 513264230);
            sessionInfo = openArchive(ConfigKind.kind33, false, 1, true, 513264230);
            Slot.cacheKy = openArchive(ConfigKind.kind13, false, 1, true, 513264230);
        }
        if (ScriptOpcodeTable.STATE_LOAD_CHUNKS == ScriptOps3.cachedState) {
            boolean loaded = sessionInfo.loadAllFiles((byte) 0);
            int i = SpotEffect.models[ConfigKind.kind33.getIdOffset(-931164805)].getLoadPercent(1561271018) + SpotEffect.models[useAltTitle ? ConfigKind.kind34.getIdOffset(1883890652) : ConfigKind.kind32.getIdOffset(-953977355)].getLoadPercent(338601498) + SpotEffect.models[ConfigKind.kind13.getIdOffset(-19452507)].getLoadPercent(-215794417) + (loaded ? 100 : sessionInfo.getLoadPercent(1437325336));
            if (400 != i) {
                return i / 4;
            }
            bytesTotal = mainArchive.getRevision() * 1754948583;
            storedSize = sessionInfo.getRevision() * -520345195;
            RenderUtils.findFontIds(mainArchive, 362486508);
            int selected = ScaleMode.sharedCache.runecraft.getValue(-1767257935);
            manifest = new NetFactory(client.gameMode, Logger.LABEL, sessionInfo);
            Point3[] points = manifest.getFaces(selected, 1839825210);
            if (0 == points.length) {
                points = manifest.getFaces(0, 1473921092);
            }
            ComponentFactory factory = new ComponentFactory(mainArchive, Slot.cacheKy);
            if (points.length > 0) {
                chunks = new LoadingScreen[points.length];
                for (int i1 = 0; i1 < chunks.length; i1++) {
                    chunks[i1] = new DefinitionIndex(manifest.loadDefinition(113430971 * points[i1].x, -2145258283), -655757547 * points[i1].y, points[i1].z * -1073732981, factory);
                }
            }
        }
        if (ScriptOps3.cachedState == ScriptOpcodeTable.STATE_CREATE_CACHE) {
            fontCache = new CacheIndex(mainArchive, Slot.cacheKy, RenderUtils.getFontIds(-1586070248));
        }
        if (ScriptOps3.cachedState == ScriptOpcodeTable.STATE_CACHE_PROGRESS) {
            int loaded = fontCache.countEntries(966452919);
            int total = fontCache.getSlotCount(-1300854008);
            if (loaded < total) {
                return loaded * 100 / total;
            }
        }
        if (ScriptOps3.cachedState == ScriptOpcodeTable.STATE_CHECK_CHUNKS) {
            if (null != chunks && chunks.length > 0) {
                if (chunks[0].getCeiling(-2138906690) < 100) {
                    return 0;
                }
                if (chunks.length > 1 && manifest.isValid(941211236) && chunks[1].getCeiling(-2104173045) < 100) {
                    return 0;
                }
            }
            fontCache.reloadAll(client.decoder, (byte) 49);
            RenderUtils.loadArchiveEntries(Widget3D.sharedBuffer, -1916962638);
            PoolCounter.updateCycleState(16, 190057684);
        }
        if (ScriptOps3.cachedState == ScriptOpcodeTable.STATE_CREATE_CACHES) {
            ObjectDef.archive = openArchive(ConfigKind.kind1, false, 1, false, 513264230);
            FileBuffer.cacheHandle = openArchive(ConfigKind.kind8, false, 1, false, 513264230);
            eventArchive = openArchive(ConfigKind.kind5, false, 1, false, 513264230);
            SocketStream.configArchive = openArchive(ConfigKind.kind2, false, 1, true, 513264230);
            interfaceArchive = openArchive(ConfigKind.kind3, false, 1, true, 513264230);
            effectArchive = openArchive(ConfigKind.kind4, false, 1, false, 513264230);
            cacheArchive = openArchive(ConfigKind.kind0, true, 1, false, 513264230);
            ResourceStreamer.cacheHolder = openArchive(ConfigKind.kind6, true, 1, false, 513264230);
            ArrayCache.owner = openArchive(ConfigKind.kind7, false, 1, false, 513264230);
            fallbackArchive = openArchive(ConfigKind.kind9, false, 1, true, 513264230);
            archiveStore = openArchive(ConfigKind.kind10, false, 1, false, 513264230);
            ConfigDecoder2.archive = openArchive(ConfigKind.kind11, false, 1, false, 513264230);
            BlockHasher.archive = openArchive(ConfigKind.kind12, false, 1, true, 513264230);
            SceneObjectDef.fallbackLoader = openArchive(ConfigKind.kind14, false, 1, false, 513264230);
            instrumentArchive = openArchive(ConfigKind.kind15, false, 1, false, 513264230);
            sharedArchive = openArchive(ConfigKind.kind16, false, 1, true, 513264230);
            SocketStream.titleArchive = openArchive(ConfigKind.kind17, false, 1, true, 513264230);
            CollisionMap.sceneCache = openArchive(ConfigKind.kind18, false, 1, true, 513264230);
            ByteEnum.registry = openArchive(ConfigKind.kind19, false, 1, true, 513264230);
            SampleStream.mixer = openArchive(ConfigKind.kind20, false, 1, true, 513264230);
            PendingRequest.pendingTask = openArchive(ConfigKind.kind21, false, 1, true, 513264230);
            defaultArchive = openArchive(ConfigKind.kind22, false, 1, true, 513264230);
            StreamHelper.gameTimer = openArchive(ConfigKind.kind23, true, 1, false, 513264230);
            primaryArchive = openArchive(ConfigKind.kind24, false, 1, true, 513264230);
            Smoother.globalLog = openArchive(ConfigKind.kind25, false, 1, true, 513264230);
            materialArchive = openArchive(ConfigKind.kind26, true, 1, true, 513264230);
            NameFormatter.resources = openArchive(ConfigKind.kind27, false, 1, true, 513264230);
            textureArchive = openArchive(ConfigKind.kind28, true, 1, true, 513264230);
            Component2.sharedHandle = openArchive(ConfigKind.kind29, false, 1, true, 513264230);
            cursorArchive = openArchive(ConfigKind.kind35, true, 1, false, 513264230);
            HashUtil.keyCache = openArchive(ConfigKind.kind30, true, 1, false, 513264230);
            PoolCounter.definitionLoader = openArchive(ConfigKind.kind31, true, 1, true, 513264230);
            sharedLoader = openArchive(ConfigKind.kind36, true, 2, false, 513264230);
        }
        if (ScriptOps3.cachedState == ScriptOpcodeTable.STATE_COMPUTE_WEIGHTS) {
            int i = 0;
            for (int i1 = 0; i1 < SpotEffect.models.length; i1++) {
                if (null != SpotEffect.models[i1]) {
                    i += SpotEffect.models[i1].getLoadPercent(-47012927) * weights[i1] / 100;
                }
            }
            if (100 != i) {
                if (-550524211 * baseline < 0) {
                    baseline = i * 1422676485;
                }
                return 100 * (i - baseline * -550524211) / (100 - baseline * -550524211);
            }
            Context.loadConfigSettings(ObjectDef.archive, -1697389880);
            fontCache = new CacheIndex(ObjectDef.archive, Slot.cacheKy, RenderUtils.getFontIds(-1586070248));
        }
        if (ScriptOps3.cachedState == ScriptOpcodeTable.STATE_DECODE) {
            byte[] data = textureArchive.readFileOrNull(Kind.kindFour.kind * -2064732623, 2098407382);
            if (data == null) {
                return 0;
            }
            ObjectDefinition5.decodeStampBase(data, (byte) 108);
            LocSpawner.initAudio(-920405083);
            PoolCounter.updateCycleState(9, 2023040990);
        }
        if (ScriptOps3.cachedState == ScriptOpcodeTable.STATE_CREATE_SCENE) {
            Definitions.sceneMaterial = new CursorBuffer(HashUtil.keyCache);
            ProviderRegistry.registerProvider(Definitions.sceneMaterial, -1447397981);
        }
        if (ScriptOpcodeTable.STATE_PARSE_ARCHIVE == ScriptOps3.cachedState) {
            int percent = NormalShadeFilter.getLoadProgress(-1109813853);
            if (percent < 100) {
                return percent;
            }
            decodeSettings(textureArchive.readFileOrNull(-2064732623 * Kind.kindOne.kind, 1241080983));
            DefinitionDecoder.defaultFontStore = new MapRegionData(textureArchive);
            ModelHelper.labelGroups = DefinitionDecoder.defaultFontStore.tileFlags;
            ModelHelper.replacementColors = DefinitionDecoder.defaultFontStore.extraValues;
            if (-1 != 1233037465 * DefinitionDecoder.defaultFontStore.width && 346980883 * DefinitionDecoder.defaultFontStore.height != -1) {
                client.mapWidth = DefinitionDecoder.defaultFontStore.width * 668786125;
                client.mapHeight = DefinitionDecoder.defaultFontStore.height * 477410675;
            }
            PoolConfig.sharedBuffer = new ObjectDefinition4(textureArchive);
            ScriptHelper.defaultCache = new ObjectDefinition5(textureArchive);
            BlockHasher.shared = new BlockHasher(textureArchive);
        }
        if (ScriptOps3.cachedState == ScriptOpcodeTable.STATE_CREATE_SERVICES) {
            if (-1 != -2021738583 * DefinitionDecoder.defaultFontStore.ownerId && !ArrayCache.owner.isFileAvailable(DefinitionDecoder.defaultFontStore.ownerId * -2021738583, 0, -1126014510)) {
                return 99;
            }
            client.textureSource = new ModelLoader4(materialArchive, fallbackArchive, ObjectDef.archive);
            SocketStream.keyStore = new ItemCache(client.gameMode, Logger.LABEL, SocketStream.configArchive);
            SystemInfo.gameLog = new ArchiveStore2(client.gameMode, Logger.LABEL, SocketStream.configArchive, PoolConfig.sharedBuffer);
            ViewportManager.sharedRenderer = new ModelLoader9(client.gameMode, Logger.LABEL, SocketStream.configArchive, ObjectDef.archive);
            DefinitionStore.paramTables = new ModelCache(client.gameMode, Logger.LABEL, SocketStream.titleArchive);
            MaskTables.sceneData = new PageCache(client.gameMode, Logger.LABEL, SocketStream.configArchive);
            ScriptHandler.ambient = new OverlayLoader(client.gameMode, Logger.LABEL, SocketStream.configArchive);
            ResourceCache2.activeContext = new GameContext(client.gameMode, Logger.LABEL, SocketStream.configArchive, ObjectDef.archive);
            DialogHandler.sharedNode = new ResourceCache2(client.gameMode, Logger.LABEL, SocketStream.configArchive, ObjectDef.archive);
            OverlayWidget2.mainFont = new ReferenceCache(client.gameMode, Logger.LABEL, SocketStream.configArchive, ArrayCache.owner);
            ImageTagNode.contextRef = new ConfigCache(client.gameMode, Logger.LABEL, SocketStream.configArchive);
            Session.cacheHandle = new ObjectIds(client.gameMode, Logger.LABEL, SocketStream.configArchive);
            ScriptTask.sharedState = new LocDefLoader(client.gameMode, Logger.LABEL, true, sharedArchive, ArrayCache.owner);
            CollisionFlags.mapLoader.assignLoader(ScriptTask.sharedState, -1697919989);
            CollisionFlags.mapLoader.assignLoader(new LocDefLoader(client.gameMode, Logger.LABEL, true, sharedArchive, ArrayCache.owner), 1967670951);
            ObjectDef.opDefinitions = new DualResourceCache(client.gameMode, Logger.LABEL, SocketStream.configArchive, ObjectDef.archive);
            TextUtil2.gameProfile = new ResourceCache6(client.gameMode, Logger.LABEL, SocketStream.configArchive, ObjectDef.archive);
            ModelLoader3.loader = new ResourceArchive2(client.gameMode, Logger.LABEL, true, CollisionMap.sceneCache, ArrayCache.owner);
            ObjectSpawner.worldState = new ItemDefinitionLoader(client.gameMode, Logger.LABEL, true, SocketStream.keyStore, ByteEnum.registry, ArrayCache.owner);
            LoaderSlots.defaultLoader = new RendererHolder(client.gameMode, Logger.LABEL, SocketStream.configArchive, true);
            NodeCache3.renderer = new ClientUtil(client.gameMode, Logger.LABEL, SampleStream.mixer, FileBuffer.cacheHandle, eventArchive);
            LoaderRegistry.sharedStore = new DefinitionLoader(client.gameMode, Logger.LABEL, SocketStream.configArchive);
            LightingFilter.sharedCache = new ConfigCache2(client.gameMode, Logger.LABEL, SocketStream.configArchive);
            ObjectRegistry.staticFields = new ResourceCache5(client.gameMode, Logger.LABEL, PendingRequest.pendingTask, ArrayCache.owner);
            MaskTables.inputState = new EntryTable(client.gameMode, Logger.LABEL, SocketStream.configArchive, true);
            TileDrawer.activeDisplay = new TextUtil2(client.gameMode, Logger.LABEL, SocketStream.configArchive);
            DefinitionDecoder3.defaultTemplate = new ConfigTemplate(client.gameMode, Logger.LABEL, SocketStream.configArchive);
            CacheRequest.sharedHandle = new ResourceCache3(client.gameMode, Logger.LABEL, defaultArchive);
            ParticleShaderRenderer.sharedState = new ResourceCache(client.gameMode, Logger.LABEL, SocketStream.configArchive);
            NodeIterator2.sharedTable = new CacheAccess(client.gameMode, Logger.LABEL, SocketStream.configArchive);
            ConnectionHelper.bitFields = new DefinitionCache(client.gameMode, Logger.LABEL, SocketStream.configArchive);
            Globals.overlay = new OverlaySprite(client.gameMode, Logger.LABEL, SocketStream.configArchive);
            ObjectTypes.definitions = new ObjectTypes(client.gameMode, Logger.LABEL, SocketStream.configArchive);
            ObjectDefs.sharedDefaults = new ResourceCache4(client.gameMode, Logger.LABEL, SocketStream.configArchive);
            Definitions.requirementsTable = new ConditionTable(client.gameMode, Logger.LABEL, SocketStream.configArchive);
            PacketBuffer.initArchives(interfaceArchive, ArrayCache.owner, ObjectDef.archive, Slot.cacheKy, -277786602);
            ItemKind.setStorageBackend(Component2.sharedHandle, (byte) -90);
            TileOrientation.loader = new ConfigRegistry(Logger.LABEL, primaryArchive, Smoother.globalLog);
            NumericDefinition.cacheHolder = new ModelLoader8(Logger.LABEL, primaryArchive, Smoother.globalLog, new LoaderHelper());
            VarpStore.varps = new VarpStore();
            MapState.refreshClientFlags(1151959419);
            FadeOverlay.setRenderer(NodeCache3.renderer, 937056987);
            ModelLoader2.initStatics(NameFormatter.resources, (byte) 0);
            ConfigDecoder.setContext(ArrayCache.owner, client.textureSource, 1617659208);
            LocManager.setActiveListener(new HuffmanCodec(archiveStore.readFileByName("huffman", "", (short) -11020)), -258452348);
            client.sessionStart = Clock.now(737636213);
            CacheKey.sharedHandle = new ConnectionHelper(true);
        }
        if (ScriptOps3.cachedState == ScriptOpcodeTable.STATE_PROGRESS_SUM) {
            int i = Kind.countSetFlags(ObjectDef.archive, -1858593992) + fontCache.countLoadedEntries(true, (byte) 29);
            int i1 = TextUtil2.getStaticValue(1556434472) + fontCache.getSlotCount(-1300854008);
            if (i < i1) {
                return 100 * i / i1;
            }
        }
        if (ScriptOps3.cachedState == ScriptOpcodeTable.STATE_INIT_SCENE) {
            SceneRenderer2.initRegion(StreamHelper.gameTimer, MaskTables.sceneData, ScriptHandler.ambient, client.scene.getObjectDefinitions(1933873443), ObjectDef.opDefinitions, TextUtil2.gameProfile, VarpStore.varps);
        }
        if (ScriptOps3.cachedState == ScriptOpcodeTable.STATE_INIT_ARRAYS) {
            SizedValue.scratch = new int[-298147343 * DefinitionDecoder3.defaultTemplate.size];
            ReferenceCache.flags = new boolean[DefinitionDecoder3.defaultTemplate.size * -298147343];
            PackedPosition.labels = new String[1517652595 * TileDrawer.activeDisplay.count];
            for (int i = 0; i < -298147343 * DefinitionDecoder3.defaultTemplate.size; i++) {
                if (DefinitionDecoder3.defaultTemplate.getEntry(i, (byte) 7).state * -1592013777 == 0) {
                    ReferenceCache.flags[i] = true;
                    client.preferenceCount += 1948422331;
                }
                SizedValue.scratch[i] = -1;
            }
            ScriptOpcodes3.loadArchive(-1428831530);
            cacheArchive.clearCaches(false, true, 2089224218);
            ResourceStreamer.cacheHolder.clearCaches(true, true, 2126218905);
            ObjectDef.archive.clearCaches(true, true, 2059244228);
            Slot.cacheKy.clearCaches(true, true, 1994360901);
            archiveStore.clearCaches(true, true, 1994431737);
            client.ready = true;
        }
        if (ScriptOpcodeTable.STATE_CHECK_FILES == ScriptOps3.cachedState) {
            if (!HostResolver.initSlot(DefinitionDecoder.defaultFontStore.minLevel * -1404397143, null, (byte) 20)) {
                return 0;
            }
            int i = 1;
            for (int i1 = 0; i1 < Globals.spriteCache[DefinitionDecoder.defaultFontStore.minLevel * -1404397143].originalArray.length; i1++) {
                Context child = Globals.spriteCache[DefinitionDecoder.defaultFontStore.minLevel * -1404397143].originalArray[i1];
                if (5 == -1318990269 * child.type && 323682591 * child.modelId != -1 && !ObjectDef.archive.isFileAvailable(323682591 * child.modelId, 0, 1889137924)) {
                    i = 0;
                }
            }
            if (i == 0) {
                return 0;
            }
        }
        if (ScriptOps3.cachedState == ScriptOpcodeTable.STATE_RESET_WORLD) {
            WorldSwitchTask.resetWorldState(true, 475802538);
        }
        if (ScriptOpcodeTable.STATE_FINISH == ScriptOps3.cachedState) {
            player.finish((byte) 56);
            try {
                loaderThread.join();
            } catch (InterruptedException e) {
                return 0;
            }
            player = null;
            loaderThread = null;
            mainArchive = null;
            sessionInfo = null;
            manifest = null;
            chunks = null;
            NumericDefinition.clearLoadingSprites(-1983609715);
            client.skipLoad = ScaleMode.sharedCache.hunter.getCounter((byte) -127) == 1;
            ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.hunter, 1, 1871137522);
            if (client.skipLoad) {
                ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.camera, 0, 1685843591);
            } else if (ScaleMode.sharedCache.camera.active && CacheKey.sharedHandle.heapLimit * -853545933 < 512 && CacheKey.sharedHandle.heapLimit * -853545933 != 0) {
                ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.camera, 0, 623581817);
            }
            StringUtil.saveClientLog(-1357361472);
            if (client.skipLoad) {
                RenderMode.openFrame(0, false, -971742795);
            } else {
                RenderMode.openFrame(ScaleMode.sharedCache.camera.getHeight(-1505805523), false, 120895450);
            }
            ModelLoader7.updateWorld(ScaleMode.sharedCache.mapData.getIndex(-1592023313), -1, -1, false, 1925364336);
            fontCache.reloadAll(client.decoder, (byte) -88);
            RenderUtils.loadArchiveEntries(Widget3D.sharedBuffer, -1982924031);
            ModelDefinition.loadModelSprites(Widget3D.sharedBuffer, ObjectDef.archive, -864576301);
            Compass.reserveIconSlots(MaskTables.spriteSheets, 295449755);
        }
        return nextStateAlt();
    }

    /**
     * Applies (index, value) pairs to SizedValue.scratch. It needs the arrays from the init-arrays
     * stage. It returns early, without reading further, whenever the bytes left are too few for
     * the next field.
     */
    static void readFlagValues(PacketBuffer buf) {
        if (buf.buffer.length - buf.position * 521316195 < 1) {
            return;
        }
        int op = buf.readUnsignedByte(473797606);
        // Only opcodes 0 and 1 carry pairs. Any other opcode is consumed and the method returns.
        if (op >= 0 && op <= 1) {
            if (buf.buffer.length - 521316195 * buf.position < 2) {
                return;
            }
            int count = buf.readUnsignedShort(2032377849);
            // Each pair is taken as six bytes, a two-byte index and a four-byte value, so a count
            // of 2 needs 12 bytes left. With fewer, nothing is applied.
            if (buf.buffer.length - buf.position * 521316195 < count * 6) {
                return;
            }
            for (int i = 0; i < count; i++) {
                int index = buf.readUnsignedShort(-1529273425);
                int value = buf.readIntBE(-1136879077);
                // The index is unsigned, so only the upper bound is tested. A pair is applied only
                // for a flagged index, and for a template entry of kind '1' only when the value is
                // -1, 0 or 1. Rejected pairs are still consumed.
                if (index < SizedValue.scratch.length && ReferenceCache.flags[index] && (DefinitionDecoder3.defaultTemplate.getEntry(index, (byte) 7).kind != '1' || value >= -1 && value <= 1)) {
                    SizedValue.scratch[index] = value;
                }
            }
            return;
        }
    }

    /**
     * Same checks and effects as readFlagValues.
     */
    static void readFlagValuesAlt(PacketBuffer buf) {
        if (buf.buffer.length - buf.position * 521316195 < 1) {
            return;
        }
        int op = buf.readUnsignedByte(-670662888);
        if (op >= 0 && op <= 1) {
            if (buf.buffer.length - 521316195 * buf.position < 2) {
                return;
            }
            int count = buf.readUnsignedShort(334918248);
            if (buf.buffer.length - buf.position * 521316195 < count * 6) {
                return;
            }
            for (int i = 0; i < count; i++) {
                int index = buf.readUnsignedShort(1345452250);
                int value = buf.readIntBE(-521290224);
                if (index < SizedValue.scratch.length && ReferenceCache.flags[index] && (DefinitionDecoder3.defaultTemplate.getEntry(index, (byte) 7).kind != '1' || value >= -1 && value <= 1)) {
                    SizedValue.scratch[index] = value;
                }
            }
            return;
        }
    }

    /**
     * Decodes bytesTotal, as getBytesTotalB and getBytesTotalCopy do.
     */
    public static int getBytesTotal() {
        return bytesTotal * 573964247;
    }

    /**
     * Usable outside the finish stage: it stops the player if one exists, then joins the loader
     * thread.
     */
    public static void waitForLoader() {
        if (null != player) {
            player.finish((byte) 102);
        }
        if (loaderThread != null) {
            // An interrupt is swallowed and the join is retried, so this returns only once the
            // thread has ended. Unlike the finish stage, it leaves player and loaderThread set.
            while (true) {
                try {
                    loaderThread.join();
                    break;
                } catch (InterruptedException e) {
                }
            }
        }
    }

    /**
     * Changes the script state's stored stack top, then writes the decoded
     * StateRegistry.displayMode into intStack at the decoded new top minus one. A bad index comes
     * back wrapped by ErrorWrapper.
     */
    static final void pushStackValue(ScriptState state, int dummy) {
        try {
            state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = 37839831 * StateRegistry.displayMode;
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "js.ahr(" + ')');
        }
    }

    /**
     * Same decoding as getStoredSize.
     */
    public static int getStoredSizeCopy() {
        return -1564550723 * storedSize;
    }

    /**
     * Same decoding as getBytesTotal.
     */
    public static int getBytesTotalCopy() {
        return bytesTotal * 573964247;
    }

    /**
     * Moves to the stage after the current one, except from the last stage, which stays current.
     * It returns 100 either way, so the caller reports the finished stage as complete.
     */
    static int nextState() {
        int i = -1001608233 * ScriptOps3.cachedState.stageIndex;
        if (i < states.length - 1) {
            ScriptOps3.cachedState = states[i + 1];
        }
        return 100;
    }

    /**
     * Same stepping as nextState, used by advanceStateAlt.
     */
    static int nextStateAlt() {
        int i = -1001608233 * ScriptOps3.cachedState.stageIndex;
        if (i < states.length - 1) {
            ScriptOps3.cachedState = states[i + 1];
        }
        return 100;
    }
}
