/*
 * Picks and applies graphics setting presets, loads and saves the client's preference file, and
 * holds a few script-stack operations. The resolve methods map a level or a drawing benchmark
 * score to a tier from 1 to 4 and run the matching preset or setup call. Each then brings the
 * viewport setting in line with a target value, saves the client log and returns the tier. Every
 * applyPreset method writes the same fields on ScaleMode.sharedCache, switches
 * Widget3D.sharedBuffer off when it is ready and active, resets actor models, refreshes client
 * flags, saves, and sets client.settingsDirty. The probe methods time up to three render paths
 * with Compass.measureFrameRate and turn the fastest into a result, while the archive readers
 * swallow every exception and fall back to a default ClientSession.
 */
package unnamed;

import java.io.IOException;

public class ClientSetup {
    /**
     * Equal to the key threshold used for settings id 4318 in the probe methods, which repeat this
     * value as a literal instead of reading the field.
     */
    static final long upperLimitB = 64425238954L;
    /**
     * Upper of the three limits in resolveTierWithSlot and resolveTierWithSlotB: a level above
     * 20021 gives tier 4. The limits are checked in the order tierThreeCap, tierOneCap,
     * tierTwoCap, which is descending by value.
     */
    static final int tierThreeCap = 20021;
    /**
     * Score limits for resolveLevel and resolveLevelFallback, checked with <=, so a lower
     * benchmark score gives a higher tier. A score of exactly 101 still gives tier 4.
     */
    static final int levelOneCap = 101;
    static final int levelTwoCap = 500;
    /**
     * Same factor the probe methods apply, as a literal, to the mode 1 and mode 3 frame rates
     * before comparing them with mode 2.
     */
    static final float scaleFactor = 1.1F;
    /**
     * Level limits for resolveTier, checked with a strict >, so a level equal to a limit drops to
     * the tier below it.
     */
    static final int highLevel = 5002;
    static final int midLevel = 2018;
    /**
     * When true, the probe methods skip the mode 3 measurement even on an OS whose name starts
     * with "win".
     */
    public static boolean featureDisabled = false;
    static final int levelThreeCap = 1004;
    static final int veryHighLevel = 12060;
    static final int tierTwoCap = 5014;
    /**
     * Equal to the key threshold used for settings id 4098 in the probe methods.
     */
    static final long upperLimitA = 60129613779L;
    /**
     * When true, the probe methods skip the mode 2 measurement; disableThree does the same for
     * mode 1.
     */
    public static boolean disableOne = false;
    public static boolean disableThree = false;
    static final int tierOneCap = 10098;
    public static int pendingCount;
    /**
     * Read with startsWith by the probe methods outside any try block, so it must be set before
     * they run, or they throw a NullPointerException. The check is case-sensitive.
     */
    public static String osName;

    /**
     * Picks the tier from level by the first limit it exceeds. For example, 6000 is not above
     * 12060 but is above 5002, so NodeHashTable.setupWidgets runs and 3 is returned, while 5002
     * itself falls to applyPresetOne and 2.
     */
    static int resolveTier(int level)
    {
        int tier;
        if (level > veryHighLevel) {
            ReferenceCache.initDefaults((byte) 106);
            tier = 4;
        } else if (level > highLevel) {
            NodeHashTable.setupWidgets(1907727425);
            tier = 3;
        } else if (level > midLevel) {
            applyPresetOne((byte) 36);
            tier = 2;
        } else {
            applyPresetTwo(true, -1867886409);
            tier = 1;
        }

        // Target viewport value here is 2. If getHeight reports something else, the camera setting
        // gets 2 and RenderMode.openFrame is called with 2; if it already reports 2, only
        // updateState is run on the viewport.
        if (ScaleMode.sharedCache.viewport.getHeight(386313727) != 2) {
            ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.camera, 2, 2099095206);
            RenderMode.openFrame(2, false, -1582246294);
        } else {
            ScaleMode.sharedCache.updateState(ScaleMode.sharedCache.viewport, true, -59719118);
        }

        // Saved after both the preset and the viewport step, so the log reflects both.
        StringUtil.saveClientLog(-1357361472);
        return tier;
    }

    /**
     * Reads the whole preference file into memory and parses it as a ClientSession. It never
     * throws; on any exception it returns the default session built from client.gameMode.
     */
    static ClientSession readCacheArchive() {
        // Kept outside the try so the second try can close the file even when parsing fails part
        // way.
        FileBuffer client_settings = null;
        // Default result, returned unchanged if opening, reading or parsing throws.
        ClientSession state = new ClientSession(client.gameMode, 0);

        try {
            // The false argument is the one difference from writeCacheArchive, which passes true
            // when it opens the same file name.
            client_settings = CacheEntry.openPreferenceFile("", client.gameMode.name, false, (byte) -16);
            // Sizes the buffer to the whole file, cast to int. A zero-length file skips the loop
            // and is parsed from an empty buffer.
            byte[] data = new byte[(int) client_settings.length(102476839)];

            int read;
            // read may return fewer bytes than asked, so the loop keeps going from the running
            // total until the buffer is full.
            for (int total = 0; total < data.length; total += read) {
                read = client_settings.read(data, total, data.length - total, 1109243347);
                // An early end of file is turned into an IOException so the catch below keeps the
                // default session instead of parsing a partly filled buffer.
                if (read == -1) {
                    throw new IOException();
                }
            }

            // state is only replaced when the whole file was read and parsed without an exception.
            state = new ClientSession(new PacketBuffer(data), client.gameMode, 0);
        } catch (Exception e) {
        }

        // Separate try so a failing close cannot discard a session that was already parsed.
        try {
            if (client_settings != null) {
                client_settings.close((byte) 0);
            }
        } catch (Exception e) {
        }

        return state;
    }

    /**
     * Same read-all-then-parse steps as readCacheArchive on the same preference file; the only
     * difference is the last argument passed to read.
     */
    static ClientSession readBackupArchive() {
        FileBuffer file = null;
        ClientSession state = new ClientSession(client.gameMode, 0);

        try {
            file = CacheEntry.openPreferenceFile("", client.gameMode.name, false, (byte) -75);
            byte[] data = new byte[(int) file.length(102476839)];

            int read;
            for (int total = 0; total < data.length; total += read) {
                read = file.read(data, total, data.length - total, -1693909169);
                if (read == -1) {
                    throw new IOException();
                }
            }

            state = new ClientSession(new PacketBuffer(data), client.gameMode, 0);
        } catch (Exception e) {
        }

        try {
            if (file != null) {
                file.close((byte) 0);
            }
        } catch (Exception e) {
        }

        return state;
    }

    /**
     * Times up to three render paths and returns a result for the fastest. Mode 2 is tried unless
     * the heap limit is low or disableOne is set; mode 3 only when osName starts with "win" and
     * featureDisabled is false; mode 1 unless disableThree is set or the settings check below
     * clears it. Each failed measurement is left at -1.
     */
    public static int probeSystemScoreA()
    {
        boolean enableOpenGL = true;
        boolean skipCpuCheck = false;
        boolean enableWin = false;
        // A scaled heap limit of zero does not count as low; only a nonzero value under 512 turns
        // mode 2 off.
        if (CacheKey.sharedHandle.heapLimit * -853545933 < 512 && -853545933 * CacheKey.sharedHandle.heapLimit != 0) {
            enableOpenGL = false;
        }

        int frameRateA;
        int frameRateB;
        boolean enableFallback;
        // Both branches set enableFallback to true; only enableWin depends on the OS name.
        if (osName.startsWith("win")) {
            enableWin = true;
            enableFallback = true;
        } else {
            enableFallback = true;
        }

        if (disableOne) {
            enableOpenGL = false;
        }

        if (disableThree) {
            enableFallback = false;
        }

        if (featureDisabled) {
            enableWin = false;
        }

        // With every path switched off, no measurement runs and Layer.chooseDifficulty gives the
        // result.
        if (!enableOpenGL && !enableFallback && !enableWin) {
            return Layer.chooseDifficulty(1104441416);
        } else {
            frameRateA = -1;
            frameRateB = -1;
            int frameRateC = -1;
            // Exceptions from any one measurement are swallowed so the other paths still run.
            if (enableOpenGL) {
                try {
                    frameRateA = Compass.measureFrameRate(2, 1000, (byte) 29);
                } catch (Exception ignored) {
                }
            }

            // Mode 3 is measured before mode 1 because its settings check can switch mode 1 off.
            if (enableWin) {
                try {
                    frameRateC = Compass.measureFrameRate(3, 1000, (byte) -80);
                    if (ScaleMode.sharedCache.viewport.getHeight(936622122) == 3) {
                        // If sharedBuffer is null or getInfo throws, the exception is caught
                        // below after frameRateC is already set, and enableFallback keeps its
                        // value.
                        NamedEntry settings = Widget3D.sharedBuffer.getInfo();
                        // The AND keeps only the low 48 bits of the scaled key before the
                        // comparisons below.
                        long keyValue = -1434950709369471909L * settings.key & 281474976710655L;
                        // Only ids 4098 and 4318 can clear enableFallback; any other id leaves it
                        // as it was. Case 4318 is last, so it needs no break.
                        switch (1122258381 * settings.id) {
                            case 4098:
                                enableFallback &= keyValue >= 60129613779L;
                                break;
                            case 4318:
                                enableFallback &= keyValue >= 64425238954L;
                        }
                    }
                } catch (Exception ignored) {
                }
            }

            // Runs only if the flags and the settings check above left enableFallback true.
            if (enableFallback) {
                try {
                    frameRateB = Compass.measureFrameRate(1, 1000, (byte) -66);
                } catch (Exception ignored) {
                }
            }

            // All three at -1 means every enabled measurement failed or was skipped, so the same
            // fallback as the all-disabled case is used.
            if (frameRateA == -1 && frameRateB == -1 && -1 == frameRateC) {
                return Layer.chooseDifficulty(820979318);
            } else {
                // Scaling an unset -1 gives -1.1, which the int cast truncates back to -1, so a
                // missing rate stays at -1. A real rate of 50 becomes 55.
                frameRateC = (int) ((float) frameRateC * 1.1F);
                frameRateB = (int) ((float) frameRateB * 1.1F);
                // Mode 2 wins only when strictly greater than both scaled rates. For example, mode
                // 2 at 54 loses to mode 3 at 50, which scales to 55.
                if (frameRateA > frameRateC && frameRateA > frameRateB) {
                    return ServerAddress.chooseTier(frameRateA, (byte) 34);
                } else {
                    // A tie between the scaled mode 3 and mode 1 rates goes to mode 1.
                    return frameRateC > frameRateB ? Location.updateSkillTier(3, frameRateC, (byte) 22) : Location.updateSkillTier(1, frameRateB, (byte) 69);
                }
            }
        }
    }

    /**
     * Writes a fixed set of setting values, then refreshes the state that depends on them. The
     * toolkit's optional mode is switched off after the first seventeen writes, before
     * modelDetail, lowerTierLevel and tierLevel. Graphics.resetActorModels runs before the last
     * two writes.
     */
    public static void applyPresetOne(byte dummy) {
        // detailLevelA and detailLevelB get 1 here and in applyPresetTwo and applyPresetSeven, and
        // 2 in the other presets.
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.detailLevelA, 1, 1367626057);
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.detailLevelB, 1, -1934910880);
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.offOnLowestTierA, 1, 568330305);
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.offOnLowestTierB, 1, -406505350);
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.onOnUpperTiersA, 0, 231095410);
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.onOnUpperTiersB, 0, 1699270887);
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.onOnUpperTiersC, 0, 1867167857);
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.upperTierLevelA, 0, -2073801366);
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.onOnUpperTiersD, 0, 1710883093);
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.onOnUpperTiersE, 0, 108037745);
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.topTierLevel, 0, 900667524);
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.onOnUpperTiersF, 0, -1807948640);
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.offInPresetsA, 0, -588750264);
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.offInPresetsB, 0, 2110360421);
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.upperTierLevelB, 0, 869054552);
        // bank gets the same value in every preset: ViewMode.DEFAULT.index after scaling.
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.bank, ViewMode.DEFAULT.index * -438305967, -869294967);
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.offInPresetsC, 0, -317538003);
        // Each check guards the next, so a null sharedBuffer is skipped, and deactivate runs only
        // when it is both ready and active.
        if (Widget3D.sharedBuffer != null && Widget3D.sharedBuffer.isReady() && Widget3D.sharedBuffer.isActive()) {
            Widget3D.sharedBuffer.deactivate();
        }
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.modelDetail, 0, 803218621);
        // Runs after modelDetail is written and before the two tier levels.
        Graphics.resetActorModels((short) -17921);
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.lowerTierLevel, 2, -1190291754);
        // tierLevel gets 2 here, matching the tier that resolveTier and the other resolve methods
        // return when they call this preset.
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.tierLevel, 2, -983875287);
        MapState.refreshClientFlags(756249868);
        // The settings are saved and marked dirty only after every write, so neither sees a
        // partly applied preset.
        StringUtil.saveClientLog(-1357361472);
        client.settingsDirty = true;
    }

    /**
     * Same gating, measurements and selection as probeSystemScoreA; only the trailing arguments of
     * the calls differ.
     */
    public static int probeSystemScoreB()
    {
        boolean enableOpenGL = true;
        boolean skipCpuCheck = false;
        boolean enableWin = false;
        // Low heap rule as in probeSystemScoreA: a nonzero scaled limit under 512 drops the mode 2
        // path.
        if (CacheKey.sharedHandle.heapLimit * -853545933 < 512 && -853545933 * CacheKey.sharedHandle.heapLimit != 0) {
            enableOpenGL = false;
        }
        boolean enableFallback;
        if (osName.startsWith("win")) {
            enableWin = true;
            enableFallback = true;
        } else {
            enableFallback = true;
        }

        if (disableOne) {
            enableOpenGL = false;
        }

        if (disableThree) {
            enableFallback = false;
        }

        if (featureDisabled) {
            enableWin = false;
        }

        // Returns before any measurement when all three paths are off.
        if (!enableOpenGL && !enableFallback && !enableWin) {
            return Layer.chooseDifficulty(1055664643);
        } else {
            int frameRateA = -1;
            int frameRateB = -1;
            int frameRateC = -1;
            if (enableOpenGL) {
                try {
                    frameRateA = Compass.measureFrameRate(2, 1000, (byte) 13);
                } catch (Exception ignored) {
                }
            }

            // If getInfo fails, frameRateC keeps its measured value and only the settings check is
            // lost.
            if (enableWin) {
                try {
                    frameRateC = Compass.measureFrameRate(3, 1000, (byte) -47);
                    if (ScaleMode.sharedCache.viewport.getHeight(1722724650) == 3) {
                        NamedEntry settings = Widget3D.sharedBuffer.getInfo();
                        long keyValue = -1434950709369471909L * settings.key & 281474976710655L;
                        // Ids other than 4098 and 4318 do not affect mode 1.
                        switch (1122258381 * settings.id) {
                            case 4098:
                                enableFallback &= keyValue >= 60129613779L;
                                break;
                            case 4318:
                                enableFallback &= keyValue >= 64425238954L;
                        }
                    }
                } catch (Exception ignored) {
                }
            }

            if (enableFallback) {
                try {
                    frameRateB = Compass.measureFrameRate(1, 1000, (byte) -42);
                } catch (Exception ignored) {
                }
            }

            // Reached when all three rates are still -1, whether skipped or failed.
            if (frameRateA == -1 && frameRateB == -1 && -1 == frameRateC) {
                return Layer.chooseDifficulty(2055482835);
            } else {
                frameRateC = (int) ((float) frameRateC * 1.1F);
                frameRateB = (int) ((float) frameRateB * 1.1F);
                // Ties with a scaled rate go against mode 2.
                if (frameRateA > frameRateC && frameRateA > frameRateB) {
                    return ServerAddress.chooseTier(frameRateA, (byte) -8);
                } else {
                    return frameRateC > frameRateB ? Location.updateSkillTier(3, frameRateC, (byte) 89) : Location.updateSkillTier(1, frameRateB, (byte) 106);
                }
            }
        }
    }

    /**
     * Same gating, measurements and selection as probeSystemScoreA and probeSystemScoreB.
     */
    public static int probeSystemScoreC()
    {
        boolean enableOpenGL = true;
        boolean skipCpuCheck = false;
        boolean enableWin = false;
        // Zero heap limit keeps mode 2 enabled; only a nonzero value below 512 disables it.
        if (CacheKey.sharedHandle.heapLimit * -853545933 < 512 && -853545933 * CacheKey.sharedHandle.heapLimit != 0) {
            enableOpenGL = false;
        }
        boolean enableFallback;
        if (osName.startsWith("win")) {
            enableWin = true;
            enableFallback = true;
        } else {
            enableFallback = true;
        }

        if (disableOne) {
            enableOpenGL = false;
        }

        if (disableThree) {
            enableFallback = false;
        }

        if (featureDisabled) {
            enableWin = false;
        }

        if (!enableOpenGL && !enableFallback && !enableWin) {
            return Layer.chooseDifficulty(758607978);
        } else {
            int frameRateA = -1;
            int frameRateB = -1;
            int frameRateC = -1;
            if (enableOpenGL) {
                try {
                    frameRateA = Compass.measureFrameRate(2, 1000, (byte) -57);
                } catch (Exception ignored) {
                }
            }

            if (enableWin) {
                try {
                    frameRateC = Compass.measureFrameRate(3, 1000, (byte) -31);
                    if (ScaleMode.sharedCache.viewport.getHeight(324815291) == 3) {
                        NamedEntry settings = Widget3D.sharedBuffer.getInfo();
                        long keyValue = -1434950709369471909L * settings.key & 281474976710655L;

                        // Clears enableFallback for id 4098 below 60129613779 and for id 4318
                        // below 64425238954.
                        switch (1122258381 * settings.id) {
                            case 4098:
                                enableFallback &= keyValue >= 60129613779L;
                                break;
                            case 4318:
                                enableFallback &= keyValue >= 64425238954L;
                        }
                    }
                } catch (Exception ignored) {
                }
            }

            if (enableFallback) {
                try {
                    frameRateB = Compass.measureFrameRate(1, 1000, (byte) -77);
                } catch (Exception ignored) {
                }
            }

            if (frameRateA == -1 && frameRateB == -1 && -1 == frameRateC) {
                return Layer.chooseDifficulty(1801886205);
            } else {
                frameRateC = (int) ((float) frameRateC * 1.1F);
                // Only the mode 1 and mode 3 rates get the 1.1 factor; mode 2 is compared
                // unscaled.
                frameRateB = (int) ((float) frameRateB * 1.1F);
                if (frameRateA > frameRateC && frameRateA > frameRateB) {
                    return ServerAddress.chooseTier(frameRateA, (byte) -71);
                } else {
                    return frameRateC > frameRateB ? Location.updateSkillTier(3, frameRateC, (byte) 78) : Location.updateSkillTier(1, frameRateB, (byte) 107);
                }
            }
        }
    }

    /**
     * Construction always fails: the new Error is not a RuntimeException, so the catch never runs
     * and the Error reaches the caller.
     */
    ClientSetup() throws Throwable {
        try {
            throw new Error();
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "at.<init>(" + ')');
        }
    }

    /**
     * Differs from applyPresetOne only in offOnLowestTierA, offOnLowestTierB and tierLevel.
     * onOnUpperTiersF is written earlier, with the same value 0.
     */
    public static void applyPresetTwo(boolean flag, int dummy)
    {
        // Same as applyPresetOne except for the listed fields, so both presets end in the same
        // deactivate, reset, refresh and save steps.
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.detailLevelA, 1, 1675071024);
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.detailLevelB, 1, -254421458);
        // offOnLowestTierA and offOnLowestTierB get 0 here and 1 in every other preset.
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.offOnLowestTierA, 0, -864249975);
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.onOnUpperTiersF, 0, -1990882102);
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.offOnLowestTierB, 0, -58761665);
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.onOnUpperTiersA, 0, -727847764);
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.onOnUpperTiersB, 0, -1732000806);
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.onOnUpperTiersC, 0, 1302057390);
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.upperTierLevelA, 0, 1327259493);
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.onOnUpperTiersD, 0, 815502225);
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.onOnUpperTiersE, 0, 599569532);
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.topTierLevel, 0, -1689764979);
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.offInPresetsA, 0, -553792680);
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.offInPresetsB, 0, -2042723610);
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.upperTierLevelB, 0, -560317975);
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.bank, ViewMode.DEFAULT.index * -438305967, -1794692490);
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.offInPresetsC, 0, 1086827996);
        // Null, readiness and active state are checked in that order before deactivate.
        if (null != Widget3D.sharedBuffer && Widget3D.sharedBuffer.isReady() && Widget3D.sharedBuffer.isActive()) {
            Widget3D.sharedBuffer.deactivate();
        }

        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.modelDetail, 0, -923452606);
        Graphics.resetActorModels((short) -21631);
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.lowerTierLevel, 2, 1709508528);
        // tierLevel gets 1, matching the tier returned by the resolve methods when they call this
        // preset.
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.tierLevel, 1, -459423734);
        MapState.refreshClientFlags(647635814);
        StringUtil.saveClientLog(-1357361472);
        client.settingsDirty = true;
    }

    /**
     * Same steps as resolveLevel. With a scaled heap size under 96 the benchmark is never run and
     * tier 1 is used; otherwise the Delay.benchmarkDraw score picks the tier, for example 300 is
     * above 101 but at most 500, giving tier 3.
     */
    static int resolveLevelFallback() {
        int tier;
        // This check decides whether Delay.benchmarkDraw runs at all.
        if (-1983827689 * client.heapSize >= 96) {
            int score = Delay.benchmarkDraw((byte) 29);
            if (score <= levelOneCap) {
                ReferenceCache.initDefaults((byte) 46);
                tier = 4;
            } else if (score <= levelTwoCap) {
                NodeHashTable.setupWidgets(1216389883);
                tier = 3;
            } else if (score <= levelThreeCap) {
                applyPresetOne((byte) -22);
                tier = 2;
            } else {
                applyPresetTwo(true, -1867886409);
                tier = 1;
            }
        } else {
            applyPresetTwo(true, -1867886409);
            tier = 1;
        }

        // Target viewport value here is 0, not the 2 used by resolveTier.
        if (ScaleMode.sharedCache.viewport.getHeight(-172029801) != 0) {
            ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.camera, 0, 1457788423);
            RenderMode.openFrame(0, false, -2119741173);
        } else {
            ScaleMode.sharedCache.updateState(ScaleMode.sharedCache.viewport, true, -507361886);
        }

        StringUtil.saveClientLog(-1357361472);
        return tier;
    }

    /**
     * Same read-all-then-parse steps and defaults as readCacheArchive; only the last argument
     * passed to read differs.
     */
    static ClientSession readFallbackArchive() {
        FileBuffer file = null;
        ClientSession state = new ClientSession(client.gameMode, 0);

        try {
            file = CacheEntry.openPreferenceFile("", client.gameMode.name, false, (byte) -43);
            byte[] data = new byte[(int) file.length(102476839)];

            int read;
            // Loops until the buffer is full, because a single read may return fewer bytes than
            // asked.
            for (int total = 0; total < data.length; total += read) {
                read = file.read(data, total, data.length - total, 225478933);
                if (read == -1) {
                    throw new IOException();
                }
            }

            state = new ClientSession(new PacketBuffer(data), client.gameMode, 0);
        } catch (Exception e) {
        }

        try {
            if (file != null) {
                file.close((byte) 0);
            }
        } catch (Exception e) {
        }

        return state;
    }

    /**
     * Writes the snapshot from ScaleMode.sharedCache.saveState to the preference file for
     * client.gameMode, the same name that the readers open. Any exception is swallowed, so a
     * failed save is not reported.
     */
    public static void writeCacheArchive() {
        FileBuffer file = null;

        try {
            // The true argument here is what the readers pass as false.
            file = CacheEntry.openPreferenceFile("", client.gameMode.name, true, (byte) -82);
            PacketBuffer snapshot = ScaleMode.sharedCache.saveState(110677655);
            // Writes from offset 0 for the scaled position of the snapshot, so only the part of
            // its buffer up to that position is stored.
            file.write(snapshot.buffer, 0, 521316195 * snapshot.position, 1401845679);
        } catch (Exception e) {
        }

        // Close runs in its own try, so a failed write does not stop it and a failing close is
        // ignored too.
        try {
            if (null != file) {
                file.close((byte) 0);
            }
        } catch (Exception e) {
        }

    }

    /**
     * Chooses the tier by level against tierThreeCap, tierOneCap and tierTwoCap, then uses slot as
     * the target viewport value. For example, level 8000 is not above 20021 or 10098 but is above
     * 5014, so applyPresetOne runs and 2 is returned.
     */
    static int resolveTierWithSlot(int slot, int level)
    {
        int tier;
        // Tested from highest limit to lowest so the first match is the highest tier that applies.
        if (level > tierThreeCap) {
            ReferenceCache.initDefaults((byte) 67);
            tier = 4;
        } else if (level > tierOneCap) {
            NodeHashTable.setupWidgets(1567114699);
            tier = 3;
        } else if (level > tierTwoCap) {
            applyPresetOne((byte) 25);
            tier = 2;
        } else {
            applyPresetTwo(true, -1867886409);
            tier = 1;
        }

        // When the viewport reports a value other than slot, camera is set to slot and
        // RenderMode.openFrame is called with it; otherwise updateState is run on the viewport.
        if (ScaleMode.sharedCache.viewport.getHeight(318773466) != slot) {
            ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.camera, slot, 1090606992);
            RenderMode.openFrame(slot, false, -1668695590);
        } else {
            ScaleMode.sharedCache.updateState(ScaleMode.sharedCache.viewport, true, -1440039294);
        }

        StringUtil.saveClientLog(-1357361472);
        return tier;
    }

    /**
     * Writes 2 to both detail levels, 1 to every onOnUpperTiers and offOnLowestTier field, 2 to
     * all three upper levels, 1 to modelDetail, 0 to lowerTierLevel and 4 to tierLevel.
     */
    public static void applyPresetThree()
    {
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.detailLevelA, 2, -1259758354);
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.detailLevelB, 2, 1778623511);
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.offOnLowestTierA, 1, 2053584045);
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.offOnLowestTierB, 1, -1632418510);
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.onOnUpperTiersA, 1, -310135024);
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.onOnUpperTiersB, 1, -503062553);
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.onOnUpperTiersC, 1, 1993731010);
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.onOnUpperTiersD, 1, -1916789553);
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.upperTierLevelA, 2, 1890127411);
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.onOnUpperTiersE, 1, 1201383599);
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.topTierLevel, 2, -714823519);
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.onOnUpperTiersF, 1, -27611642);
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.offInPresetsA, 0, 1971130411);
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.offInPresetsB, 0, 877483929);
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.upperTierLevelB, 2, -1925869084);
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.bank, -438305967 * ViewMode.DEFAULT.index, 666299400);
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.offInPresetsC, 0, -201432867);
        // Skipped when sharedBuffer is null, not ready or not active.
        if (Widget3D.sharedBuffer != null && Widget3D.sharedBuffer.isReady() && Widget3D.sharedBuffer.isActive()) {
            Widget3D.sharedBuffer.deactivate();
        }
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.modelDetail, 1, 1906381404);
        Graphics.resetActorModels((short) -23123);
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.lowerTierLevel, 0, 2009683258);
        // tierLevel 4 is written only by this preset and applyPresetFour.
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.tierLevel, 4, -1324036202);
        MapState.refreshClientFlags(2085935568);
        StringUtil.saveClientLog(-1357361472);
        client.settingsDirty = true;
    }

    /**
     * Writes the same values in the same order as applyPresetThree.
     */
    public static void applyPresetFour()
    {
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.detailLevelA, 2, -1487827906);
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.detailLevelB, 2, -1799631551);
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.offOnLowestTierA, 1, -939329185);
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.offOnLowestTierB, 1, 1753577728);
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.onOnUpperTiersA, 1, 2012215378);
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.onOnUpperTiersB, 1, 554994976);
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.onOnUpperTiersC, 1, 454291485);
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.onOnUpperTiersD, 1, 745706022);
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.upperTierLevelA, 2, 1308825388);
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.onOnUpperTiersE, 1, 533719394);
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.topTierLevel, 2, -535271339);
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.onOnUpperTiersF, 1, 1173352570);
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.offInPresetsA, 0, 221501682);
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.offInPresetsB, 0, 1112133119);
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.upperTierLevelB, 2, -1540628496);
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.bank, -438305967 * ViewMode.DEFAULT.index, 719288060);
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.offInPresetsC, 0, 1547066841);
        if (Widget3D.sharedBuffer != null && Widget3D.sharedBuffer.isReady() && Widget3D.sharedBuffer.isActive()) {
            Widget3D.sharedBuffer.deactivate();
        }
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.modelDetail, 1, -279609983);
        Graphics.resetActorModels((short) -23776);
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.lowerTierLevel, 0, -1044515349);
        // Same tierLevel of 4 as applyPresetThree.
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.tierLevel, 4, 2012166203);
        MapState.refreshClientFlags(1971143199);
        StringUtil.saveClientLog(-1357361472);
        client.settingsDirty = true;
    }

    /**
     * Differs from applyPresetThree in upperTierLevelA, topTierLevel, upperTierLevelB,
     * lowerTierLevel and tierLevel.
     */
    public static void applyPresetFive()
    {
        // Setting writes run in the same order as in applyPresetThree, so the same deactivate,
        // reset, refresh and save sequence follows them.
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.detailLevelA, 2, -614864860);
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.detailLevelB, 2, 62640895);
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.offOnLowestTierA, 1, 49249363);
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.offOnLowestTierB, 1, -344336294);
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.onOnUpperTiersA, 1, -1905979864);
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.onOnUpperTiersB, 1, -1753234399);
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.onOnUpperTiersC, 1, -138425787);
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.onOnUpperTiersD, 1, 1129393926);
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.upperTierLevelA, 1, 2131110987);
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.onOnUpperTiersE, 1, -1032772830);
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.topTierLevel, 0, 298995181);
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.onOnUpperTiersF, 1, 410724740);
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.offInPresetsA, 0, -31451393);
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.offInPresetsB, 0, 597008584);
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.upperTierLevelB, 1, 143941255);
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.bank, -438305967 * ViewMode.DEFAULT.index, 753462433);
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.offInPresetsC, 0, 1799032010);
        if (Widget3D.sharedBuffer != null && Widget3D.sharedBuffer.isReady() && Widget3D.sharedBuffer.isActive()) {
            Widget3D.sharedBuffer.deactivate();
        }
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.modelDetail, 1, -672133524);
        Graphics.resetActorModels((short) -20495);
        // lowerTierLevel 1 and tierLevel 3 are written only by this preset and applyPresetSix.
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.lowerTierLevel, 1, -1718923680);
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.tierLevel, 3, 405812926);
        MapState.refreshClientFlags(1756727144);
        StringUtil.saveClientLog(-1357361472);
        client.settingsDirty = true;
    }

    /**
     * Checks the scaled client.heapSize, then the Delay.benchmarkDraw score against levelOneCap,
     * levelTwoCap and levelThreeCap. A heap under 96 or a score above 1004 gives applyPresetTwo
     * and tier 1. Afterwards the viewport is brought to 0 and the log is saved.
     */
    static int resolveLevel() {
        int tier;
        if (-1983827689 * client.heapSize >= 96) {
            // Run only once the heap check has passed.
            int score = Delay.benchmarkDraw((byte) 56);
            // Lower scores map to higher tiers, so these limits are checked from smallest to
            // largest.
            if (score <= levelOneCap) {
                ReferenceCache.initDefaults((byte) 98);
                tier = 4;
            } else if (score <= levelTwoCap) {
                NodeHashTable.setupWidgets(1036101992);
                tier = 3;
            } else if (score <= levelThreeCap) {
                applyPresetOne((byte) -113);
                tier = 2;
            } else {
                applyPresetTwo(true, -1867886409);
                tier = 1;
            }
        } else {
            applyPresetTwo(true, -1867886409);
            tier = 1;
        }

        // Target viewport value 0, as in resolveLevelFallback.
        if (ScaleMode.sharedCache.viewport.getHeight(-704145011) != 0) {
            ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.camera, 0, 69207511);
            RenderMode.openFrame(0, false, -519775041);
        } else {
            ScaleMode.sharedCache.updateState(ScaleMode.sharedCache.viewport, true, -784587777);
        }

        StringUtil.saveClientLog(-1357361472);
        return tier;
    }

    /**
     * Writes the same values in the same order as applyPresetFive.
     */
    public static void applyPresetSix()
    {
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.detailLevelA, 2, 174188609);
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.detailLevelB, 2, -1775378441);
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.offOnLowestTierA, 1, 1771224278);
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.offOnLowestTierB, 1, -649133619);
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.onOnUpperTiersA, 1, 833851911);
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.onOnUpperTiersB, 1, -842863135);
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.onOnUpperTiersC, 1, -1663883182);
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.onOnUpperTiersD, 1, -1937676978);
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.upperTierLevelA, 1, -118443310);
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.onOnUpperTiersE, 1, -251955404);
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.topTierLevel, 0, -1405566893);
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.onOnUpperTiersF, 1, 1563539536);
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.offInPresetsA, 0, -1773296283);
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.offInPresetsB, 0, 2056020871);
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.upperTierLevelB, 1, 271742822);
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.bank, -438305967 * ViewMode.DEFAULT.index, -989138058);
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.offInPresetsC, 0, -1261393770);
        if (Widget3D.sharedBuffer != null && Widget3D.sharedBuffer.isReady() && Widget3D.sharedBuffer.isActive()) {
            Widget3D.sharedBuffer.deactivate();
        }
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.modelDetail, 1, -936786685);
        Graphics.resetActorModels((short) -17024);
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.lowerTierLevel, 1, -1988012762);
        // tierLevel 3, as in applyPresetFive.
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.tierLevel, 3, 1110790894);
        MapState.refreshClientFlags(950137167);
        StringUtil.saveClientLog(-1357361472);
        client.settingsDirty = true;
    }

    /**
     * Writes the same values in the same order as applyPresetOne, ending with tierLevel 2.
     */
    public static void applyPresetSeven()
    {
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.detailLevelA, 1, 1916980988);
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.detailLevelB, 1, -2130047487);
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.offOnLowestTierA, 1, -1826688002);
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.offOnLowestTierB, 1, 687795726);
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.onOnUpperTiersA, 0, 1050574584);
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.onOnUpperTiersB, 0, -2113356983);
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.onOnUpperTiersC, 0, -216898853);
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.upperTierLevelA, 0, -1245810597);
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.onOnUpperTiersD, 0, -1350027148);
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.onOnUpperTiersE, 0, -2114856131);
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.topTierLevel, 0, 449780616);
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.onOnUpperTiersF, 0, -1873745729);
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.offInPresetsA, 0, 1469270232);
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.offInPresetsB, 0, 266737943);
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.upperTierLevelB, 0, -191132364);
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.bank, ViewMode.DEFAULT.index * -438305967, -1969115782);
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.offInPresetsC, 0, 869569940);
        if (Widget3D.sharedBuffer != null && Widget3D.sharedBuffer.isReady() && Widget3D.sharedBuffer.isActive()) {
            Widget3D.sharedBuffer.deactivate();
        }
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.modelDetail, 0, -1071767904);
        Graphics.resetActorModels((short) -2148);
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.lowerTierLevel, 2, 663171099);
        // Same tierLevel as applyPresetOne.
        ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.tierLevel, 2, 1701538909);
        MapState.refreshClientFlags(1852060798);
        StringUtil.saveClientLog(-1357361472);
        client.settingsDirty = true;
    }

    /**
     * Same limits, tier selection and slot-based viewport step as resolveTierWithSlot. For
     * example, level 20021 is not above tierThreeCap but is above tierOneCap, so
     * NodeHashTable.setupWidgets runs and 3 is returned.
     */
    static int resolveTierWithSlotB(int slot, int level)
    {
        int tier;
        if (level > tierThreeCap) {
            ReferenceCache.initDefaults((byte) 122);
            tier = 4;
        } else if (level > tierOneCap) {
            NodeHashTable.setupWidgets(1372102790);
            tier = 3;
        } else if (level > tierTwoCap) {
            applyPresetOne((byte) 62);
            tier = 2;
        } else {
            applyPresetTwo(true, -1867886409);
            tier = 1;
        }

        // Compares the viewport value with slot, as resolveTierWithSlot does.
        if (ScaleMode.sharedCache.viewport.getHeight(-1759206096) != slot) {
            ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.camera, slot, -495889963);
            RenderMode.openFrame(slot, false, -1018461019);
        } else {
            ScaleMode.sharedCache.updateState(ScaleMode.sharedCache.viewport, true, 285204415);
        }

        StringUtil.saveClientLog(-1357361472);
        return tier;
    }

    /**
     * Reads a key from intStack, looks up an entity with OperandDecoder.lookupEntity and stores
     * its scaled modelId back into intStack. The two changes to stackTop cancel, so stackTop ends
     * where it started.
     */
    static final void loadStackEntry(ScriptState state, int guard)
    {
        try {
            // First subtracts the negative constant from stackTop, then reads the lookup key at
            // the scaled position that results.
            Context entity = OperandDecoder.lookupEntity(state.intStack[(state.stackTop -= -1447397981) * -2092276213], (byte) 1);
            // Subtracts the same constant back and writes the result one below the scaled
            // position. A null entity throws here and is wrapped below.
            state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = 323682591 * entity.modelId;
        } catch (RuntimeException e) {
            // Any RuntimeException, including a bad stack index or a null entity, is rethrown
            // wrapped with this method's tag.
            throw ErrorWrapper.wrap(e, "at.rf(" + ')');
        }
    }

    /**
     * Stores the scaled VarpStore.sequence value into intStack after adjusting stackTop once.
     */
    static final void pushStaticValue(ScriptState state, byte guard) {
        try {
            // The slot written is one below the scaled stackTop after the adjustment.
            state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = VarpStore.sequence * 874392467;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "at.anq(" + ')');
        }
    }

    /**
     * Takes an index from state.indexes, looks it up in the valueMap of state.scene and stores the
     * value into intStack.
     */
    static final void pushLookupResult(ScriptState state, int guard)
    {
        try {
            // The slot in state.indexes comes from the scaled state.seed.
            int index = state.indexes[state.seed * 1416161949];
            // Casting state.scene to ResourceEntry throws a ClassCastException if it is some other
            // type; like an index error, it is wrapped by the catch below.
            state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = ((ResourceEntry) state.scene).valueMap.getValue(index, -1145717383);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "at.aj(" + ')');
        }
    }

    /**
     * Decodes a RenderConfig from input, reads a signed medium value after it, and combines both
     * into a new DefinitionDecoder.
     */
    public static RenderConfig decodeRecord(PacketBuffer input, byte guard)
    {
        try {
            // Called before the medium read, so this order sets which part of input each read
            // sees.
            RenderConfig effect = EffectState.readConfig(input, -1447397981);
            // Exceptions from this checked read are RuntimeExceptions only if they are to be
            // wrapped by the catch below; any other kind passes through unwrapped.
            int medium = input.readSignedMediumChecked(-1999202310);
            // Scales the config's id, width and height, passes scaleMode and layoutMode as they
            // are, and appends the medium value as the last argument.
            return new DefinitionDecoder(-1240762631 * effect.id, effect.scaleMode, effect.layoutMode, 1884817323 * effect.width, 910654113 * effect.height, medium);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "at.b(" + ')');
        }
    }
}
