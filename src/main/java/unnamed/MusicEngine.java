/*
 * Fades one MIDI synthesizer out, loads a queued track and fades it back in, keeping all state in
 * static fields that it shares with other classes such as SpotEffect.indexBuffer,
 * ConfigCache.loadCount and FileRequestTask.hostCache. init or initAlt must run first, because
 * nearly every method uses player. startOrQueue, queue and setupSession record a pending track and
 * a state. Each tick call moves the volume one step, and loadAndStart is polled until the pending
 * sequence is loaded into a synthesizer and started. The rest of the file is script stack handlers
 * and small helpers.
 */
package unnamed;

/**
 * Static single-track music controller. Decoded state 1 lowers the master volume a step per tick,
 * 2 waits in loadAndStart for the queued track, and 3 raises the volume toward MusicEngine.limit.
 */
public class MusicEngine {
    static final int STATE_IDLE = 0;
    static final int STATE_PENDING = 1;
    static final int STATE_LOADING = 2;
    static final int STATE_PLAYING = 3;
    // Stored scrambled; -1536979885 * state gives one of the STATE_ values
    static int state;
    static StorageBackend archiveSource;
    static StorageBackend archive;
    static StorageBackend loader;
    static MidiSynthesizer player;
    static AudioMixer listener;
    /**
     * Archive of the track that loadAndStart reads. When a fade-out ends, tick moves to loading
     * only if this is non-null, and falls back to idle otherwise.
     */
    static StorageBackend pendingTrack;
    /**
     * Holds the loaded sequence across loadAndStart calls while the synthesizer is still loading
     * patches, so the file is read only once. Success, stop and every new request clear it.
     */
    static MidiSequence sequence;
    public static int pendingRequests;
    /**
     * The volume a fade-in rises to. Stored scrambled; read as 247351573 * limit.
     */
    static int limit;
    /**
     * The volume step of a fade-in per tick. Stored scrambled; read as 509173855 * progress.
     */
    static int progress;
    /**
     * The file of the track to load, in the group RenderSlot.counter. Stored scrambled; read as
     * 501893065 * instanceCount.
     */
    static int instanceCount;

    /**
     * Takes a channel from 0 to 15, or any negative channel for all 16. While a track change is in
     * progress, the level is also saved in SpotEffect.indexBuffer, because loadAndStart applies
     * that buffer to the synthesizer that plays the next track.
     */
    public static void setChannelVolume(int channel, int volume) {
        if(0 != state * -1536979885) {
            if(channel < 0) {
                for(int index = 0; index < 16; ++index) SpotEffect.indexBuffer[index] = volume;
            } else {
                SpotEffect.indexBuffer[channel] = volume;
            }
        }
        // Applied to the current synthesizer in every state. When idle, nothing is saved, so the
        // level lasts only as long as this synthesizer is playing.
        player.setChannelVolumeAll(channel, volume, 1859426743);
    }

    public static boolean isBusy() {
        return -1536979885 * state != 0;
    }

    public static boolean init(StorageBackend archiveSource, StorageBackend archive, StorageBackend loader, MidiSynthesizer player, AudioMixer listener) {
        MusicEngine.archiveSource = archiveSource;
        MusicEngine.archive = archive;
        MusicEngine.loader = loader;
        MusicEngine.player = player;
        MusicEngine.listener = listener;
        // Every channel starts at 255, and loadAndStart puts each entry back to 255 after it
        // applies it.
        SpotEffect.indexBuffer = new int[16];
        for(int index = 0; index < 16; ++index) SpotEffect.indexBuffer[index] = 255;
        return true;
    }

    /**
     * Same steps as init.
     */
    public static boolean initAlt(StorageBackend archiveSource, StorageBackend archive, StorageBackend loader, MidiSynthesizer player, AudioMixer listener) {
        MusicEngine.archiveSource = archiveSource;
        MusicEngine.archive = archive;
        MusicEngine.loader = loader;
        MusicEngine.player = player;
        MusicEngine.listener = listener;
        SpotEffect.indexBuffer = new int[16];
        for(int index = 0; index < 16; ++index) SpotEffect.indexBuffer[index] = 255;
        return true;
    }

    public static void tick() {
        try {
            // Fade-out: each call lowers the master volume by the step ConfigCache.loadCount.
            if(state * -1536979885 == 1) {
                int available = player.getMasterVolume((short) -3432);
                if(available > 0 && player.isQueueReady(-1792551134)) {
                    // With volume 200 and a step of 50, the calls give 150, 100, 50 and 0, each
                    // one returning early. The call after that sees volume 0 and falls through to
                    // the switch.
                    int position = available - ConfigCache.loadCount * 2005078145;
                    // Clamped so the volume never goes below zero when the step does not divide
                    // the volume evenly.
                    if(position < 0) position = 0;
                    player.setMasterVolume(position, -120314219);
                    return;
                }
                // Silence has been reached, or the queue is not ready, so the old track is stopped
                // and its patches released before the next one loads.
                player.reset((byte) 36);
                player.releasePatches(800580177);
                // 348991414 is the scrambled loading state, so loadAndStart picks up the pending
                // track next.
                if(null != pendingTrack) state = STATE_PENDING * 348991414; else state = STATE_IDLE;
                sequence = null;
                ResourceTask.loaderCache = null;
            }
            // Only the fade-in state goes on past this point. Loading and idle do nothing on a
            // tick.
            if(STATE_PLAYING != -1536979885 * state) return;
            int available = player.getMasterVolume((short) -16162);
            // The fade-in ends once the target is reached. Clearing progress makes a later
            // loadAndStart start at full volume unless a new fade step is set.
            if(available >= 247351573 * limit || !player.isQueueReady(444004618)) {
                progress = 0;
                state = STATE_IDLE;
                return;
            }
            // With limit 255 and a step of 10, the volume rises 10 per call and is clamped to 255.
            // The call after that meets the >= test and goes idle.
            int position = available + progress * 509173855;
            if(position > 247351573 * limit) position = 247351573 * limit;
            player.setMasterVolume(position, -120314219);
        } catch (Exception e) {
            e.printStackTrace();
            player.reset((byte) 66);
            NanoClock.resetState((byte) -28);
        }
    }

    /**
     * Passes fadeStep 0, so loadAndStart starts the track at full volume with no fade-in.
     */
    static void startSession(StorageBackend source, int x, int y, int width, boolean flag, long time) {
        MusicEngine.setupSession(source, x, y, width, flag, time, 0, -1476304652);
    }

    /**
     * Loads track file of group right away: tick waits in the loading state, and loadAndStart then
     * starts it at volume, fading in by fadeStep per tick when fadeStep is positive, from the
     * sequence position time when time is positive. The last argument is not used.
     */
    static void setupSession(StorageBackend track, int group, int file, int volume, boolean loop, long time, int fadeStep, int unused) {
        state = 348991414; // STATE_LOADING, scrambled
        pendingTrack = track;
        // Each field is written times the inverse of the multiplier used to read it, so 501893065
        // * instanceCount reads back file.
        RenderSlot.counter = group * 2112934963;
        instanceCount = file * 1297121913;
        MusicEngine.limit = volume * 1031781949;
        PackedState.initialized = loop;
        Utils.lastTime = time * 2310387879531559575L;
        progress = fadeStep * -1694434401;
        // A track still loading from an earlier request is dropped.
        sequence = null;
        ResourceTask.loaderCache = null;
    }

    public static void setLevel(int level) {
        // While a change is in progress, the level becomes the target that loadAndStart and the
        // fade-in use. When idle, it goes straight to the synthesizer.
        if(-1536979885 * state != 0) MusicEngine.limit = 1031781949 * level; else player.setMasterVolume(level, -120314219);
    }

    /**
     * Same as setLevel.
     */
    public static void setLevelAlt(int level) {
        if(-1536979885 * state != 0) MusicEngine.limit = 1031781949 * level; else player.setMasterVolume(level, -120314219);
    }

    /**
     * A positive length fades the current track out over about length ticks before the new one
     * loads. Zero or a negative length skips the fade here and passes the request on to
     * SoundQueue.
     */
    public static void startOrQueue(int length, StorageBackend track, int counter, int instances, int limit, boolean loop, Owner callback) {
        if(length > 0) {
            state = -1972987941;
            pendingTrack = track;
            RenderSlot.counter = counter * 2112934963;
            instanceCount = instances * 1297121913;
            FileRequestTask.hostCache = null;
            MusicEngine.limit = 1031781949 * limit;
            PackedState.initialized = loop;
            // The step is the current volume divided by length. Volume 255 over 100 ticks gives 2
            // per tick.
            ConfigCache.loadCount = player.getMasterVolume((short) -32389) / length * -1335021695;
            // Integer division can give 0, for example 255 / 300. A step of 0 would never finish
            // the fade, so it is raised to 1, since -1335021695 is 1 written in the scrambled
            // form.
            if(2005078145 * ConfigCache.loadCount < 1) ConfigCache.loadCount = -1335021695;
            // The callback is told when loadAndStart starts the track, and only if no host
            // synthesizer was set.
            FileChooserTask.owner = callback;
        } else {
            // With no fade, the callback is told at once, before the request is queued.
            if(callback != null) callback.onStart((byte) -14);
            SoundQueue.queueRequest(track, counter, instances, limit, loop, (byte) 16);
        }
    }

    public static void setGain(int gain) {
        // Drops the low 8 bits, so 65536 becomes 256 and 32768 becomes 128.
        player.setMasterGain(gain >> 8, 975213408);
    }

    public static void setGainAlt(int gain) {
        player.setMasterGain(gain >> 8, 975213408);
    }

    /**
     * Sets the music gain out of 256 (the player's unity gain) that a music area gives by the
     * listener's distance from it (EffectManager.applyCameraFog: 256 inside the inner radius, 0
     * beyond the outer). The byte is a dummy.
     */
    public static void setAreaGain(int gain, byte dummy) {
        player.setMasterGain(gain, 975213408);
    }

    /**
     * Construction always ends by throwing, so only the static members are used.
     */
    MusicEngine() throws Throwable {
        try {
            throw new Error();
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "es.<init>(" + ')');
        }
    }

    public static void clear() {
        // Stops the synthesizer at once. A null pending track means a fade-out that ends in tick
        // goes to idle rather than loading.
        player.reset((byte) 102);
        state = -1972987941;
        pendingTrack = null;
        FileRequestTask.hostCache = null;
    }

    /**
     * Unlike startOrQueue, length is used directly as the per-tick volume step, not divided into
     * the current volume, and no callback is kept.
     */
    public static void queue(int length, StorageBackend track, int counter, int instances, int limit, boolean loop) {
        state = -1972987941;
        pendingTrack = track;
        RenderSlot.counter = 2112934963 * counter;
        instanceCount = instances * 1297121913;
        FileRequestTask.hostCache = null;
        MusicEngine.limit = limit * 1031781949;
        PackedState.initialized = loop;
        ConfigCache.loadCount = -1335021695 * length;
        FileChooserTask.owner = null;
    }

    /**
     * Same steps as tick, with different dummy arguments.
     */
    public static void tickAlt() {
        try {
            if(state * -1536979885 == 1) {
                int available = player.getMasterVolume((short) -10575);
                if(available > 0 && player.isQueueReady(1376327792)) {
                    int position = available - ConfigCache.loadCount * 2005078145;
                    if(position < 0) position = 0;
                    player.setMasterVolume(position, -120314219);
                    return;
                }
                player.reset((byte) 20);
                player.releasePatches(1499493410);
                if(null != pendingTrack) state = STATE_PENDING * 348991414; else state = STATE_IDLE;
                sequence = null;
                ResourceTask.loaderCache = null;
            }
            if(STATE_PLAYING != -1536979885 * state) return;
            int available = player.getMasterVolume((short) 307);
            if(available >= 247351573 * limit || !player.isQueueReady(1817094394)) {
                progress = 0;
                state = STATE_IDLE;
                return;
            }
            int position = available + progress * 509173855;
            if(position > 247351573 * limit) position = 247351573 * limit;
            player.setMasterVolume(position, -120314219);
        } catch (Exception e) {
            e.printStackTrace();
            player.reset((byte) 31);
            NanoClock.resetState((byte) -76);
        }
    }

    /**
     * Reports true during any track change. When idle, the synthesizer's queue decides.
     */
    public static boolean isReady() {
        if(-1536979885 * state != 0) return true;
        return player.isQueueReady(-1011505760);
    }

    public static void setVolume(int volume) {
        if(-1536979885 * state != 0) MusicEngine.limit = 1031781949 * volume; else player.setMasterVolume(volume, -120314219);
    }

    public static boolean isReadyAlt() {
        if(-1536979885 * state != 0) return true;
        return player.isQueueReady(-1474198952);
    }

    /**
     * Delegates with a start time of 0.
     */
    public static void enqueue(StorageBackend source, int x, int y, int width, boolean flag) {
        ScriptOpcodes.queueDraw(source, x, y, width, flag, 0L);
    }

    /**
     * True in every non-idle state, including loading.
     */
    public static boolean isActive() {
        return -1536979885 * state != 0;
    }

    public static boolean isReadyAlt3() {
        if(-1536979885 * state != 0) return true;
        return player.isQueueReady(1103684244);
    }

    public static boolean isActiveAlt() {
        return -1536979885 * state != 0;
    }

    public static boolean isActiveAlt2() {
        return -1536979885 * state != 0;
    }

    public static boolean isActiveAlt3() {
        return -1536979885 * state != 0;
    }

    public static boolean isReadyAlt2() {
        if(-1536979885 * state != 0) return true;
        return player.isQueueReady(1324485053);
    }

    /**
     * Polled until it returns true. Each false return keeps the sequence and loader built so far,
     * so the next call resumes where this one stopped.
     */
    public static boolean loadAndStart() {
        try {
            // Returns false at once outside the loading state, so extra polls are harmless.
            if(STATE_LOADING != state * -1536979885) return false;
            if(sequence == null) {
                sequence = MidiSequence.load(pendingTrack, 532563707 * RenderSlot.counter, instanceCount * 501893065);
                if(null == sequence) return false;
            }
            // The loader is built once per request and reused on retries.
            if(ResourceTask.loaderCache == null) ResourceTask.loaderCache = new ModelLoader5(loader, archive);
            MidiSynthesizer synth = player;
            // When a host synthesizer was set, the track loads into it instead. Either way, the
            // synthesizer that loaded the track becomes player.
            if(null != FileRequestTask.hostCache) synth = FileRequestTask.hostCache;
            if(!synth.loadTrack(sequence, archiveSource, ResourceTask.loaderCache, 22050, (byte) 78)) return false;
            player = synth;
            player.releaseAllVoices(-780845202);
            // When a fade step was set, the starting volume is that step, capped at limit. With
            // step 10 and limit 255, it starts at 10 and tick raises it from there.
            if(509173855 * progress > 0) {
                state = -1623996527;
                player.setMasterVolume(509173855 * progress > 247351573 * limit ? limit * 247351573 : progress * 509173855, -120314219);
                for(int channel = 0; channel < SpotEffect.indexBuffer.length; ++channel) {
                    // Saved channel levels move onto the new synthesizer and each slot goes back
                    // to 255, so they are used only once.
                    player.setChannelVolumeAll(channel, SpotEffect.indexBuffer[channel], 2094302581);
                    SpotEffect.indexBuffer[channel] = 255;
                }
            } else {
                state = STATE_IDLE;
                player.setMasterVolume(limit * 247351573, -120314219);
                for(int channel = 0; channel < SpotEffect.indexBuffer.length; ++channel) {
                    player.setChannelVolumeAll(channel, SpotEffect.indexBuffer[channel], -558697448);
                    SpotEffect.indexBuffer[channel] = 255;
                }
            }
            // With a host synthesizer, the track is loaded but not started here and the callback
            // is not told.
            if(FileRequestTask.hostCache == null) {
                // A positive saved time starts the sequence from that position. Otherwise it
                // starts from the beginning.
                if(Utils.lastTime * -3956677261468211929L > 0L) player.playSequence(sequence, PackedState.initialized, true, Utils.lastTime * -3956677261468211929L); else player.startSequenceInt(sequence, PackedState.initialized, 1849422798);
                if(null != FileChooserTask.owner) FileChooserTask.owner.onStart((byte) -53);
            }
            if(listener != null) listener.setSink(player);
            // Clearing every pending field ends the request. A later poll needs a new request to
            // do anything.
            sequence = null;
            ResourceTask.loaderCache = null;
            pendingTrack = null;
            Utils.lastTime = 0L;
            FileRequestTask.hostCache = null;
            FileChooserTask.owner = null;
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            player.reset((byte) 26);
            NanoClock.resetState((byte) -3);
            return false;
        }
    }

    /**
     * Replaces the current synthesizer with the one the request prepared and starts its sequence
     * without looping at the given volume. The state field is not changed. If the request has no
     * synthesizer, the old one has already been reset and is kept.
     */
    public static void switchTo(MusicRequest request, int volume) {
        player.reset((byte) 34);
        MidiSynthesizer next = request.player2((byte) -69);
        if(next == null) return;
        // The mixer is flushed before the swap, then pointed at the new synthesizer.
        if(null != listener) listener.flush();
        player = next;
        player.startSequenceInt(request.track2(-1629985059), false, 1849422798);
        player.setMasterVolume(volume, -120314219);
        if(null != listener) listener.setSink(player);
        NanoClock.resetState((byte) -68);
    }

    /**
     * Same steps as switchTo.
     */
    public static void switchToAlt(MusicRequest request, int volume) {
        player.reset((byte) 10);
        MidiSynthesizer next = request.player2((byte) -47);
        if(next == null) return;
        if(null != listener) listener.flush();
        player = next;
        player.startSequenceInt(request.track2(578576800), false, 1849422798);
        player.setMasterVolume(volume, -120314219);
        if(null != listener) listener.setSink(player);
        NanoClock.resetState((byte) -118);
    }

    /**
     * Drops any pending change without touching the synthesizer, so audio already playing goes on.
     */
    static void stop() {
        state = STATE_IDLE;
        sequence = null;
        ResourceTask.loaderCache = null;
        pendingTrack = null;
        FileRequestTask.hostCache = null;
    }

    /**
     * May return a different object after loadAndStart or switchTo replaces player.
     */
    public static MidiSynthesizer getPlayer() {
        return player;
    }

    public static MidiSynthesizer getPlayerAlt() {
        return player;
    }

    /**
     * Blends three packed bit fields (0xFC00, 0x380 and 0x7F) separately, with weight out of 128
     * for color2. Weight 0 gives color1 and 128 gives color2. Masking each field keeps one field's
     * carry out of the next.
     */
    static final int blendColor(int color1, int color2, int weight, int check) {
        try {
            if(color1 == color2) {
                if(check >= -562798821) while(true) {}
                return color1;
            } else {
                int inverse = 128 - weight;
                // With weight 64 and low fields of 0x10 and 0x30, the result is (0x10*64 +
                // 0x30*64) >> 7 = 0x20.
                return (color1 & 0xFC00) * inverse + (color2 & 0xFC00) * weight >> 7 & 0xFC00 | (color1 & 0x380) * inverse + (color2 & 0x380) * weight >> 7 & 0x380 | ((color1 & 0x7F) * inverse + (color2 & 0x7F) * weight) >> 7 & 0x7F;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "es.x(" + ')');
        }
    }

    /**
     * Reads an entity id off the int stack, then writes 1 if that entity is rotated and 0
     * otherwise.
     */
    static final void pushRotatedFlag(ScriptState scriptState, byte guard) {
        try {
            Context context = OperandDecoder.lookupEntity(scriptState.intStack[(scriptState.stackTop -= -1447397981) * -2092276213], (byte) 1);
            int[] stack = scriptState.intStack;
            int slot = (scriptState.stackTop -= 1447397981) * -2092276213 - 1;
            int value;
            if(context.isRotated) {
                if(guard != 0) while(true) {}
                value = 1;
            } else {
                value = 0;
            }
            stack[slot] = value;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "es.rr(" + ')');
        }
    }

    /**
     * Takes the top object off the object stack and prints it to standard output.
     */
    static final void printStringSlot(ScriptState scriptState, int unused) {
        try {
            System.out.println(scriptState.objectStack[(scriptState.objectTop -= -123197377) * 880789439]);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "es.afi(" + ')');
        }
    }

    /**
     * Moves the int stack top back and reads two adjacent slots, an index and then a value. An
     * index of -1 skips the write.
     */
    static final void setVarpPair(ScriptState scriptState, int check) {
        try {
            scriptState.stackTop -= 1400171334;
            int index = scriptState.intStack[-2092276213 * scriptState.stackTop];
            int value = scriptState.intStack[1 + scriptState.stackTop * -2092276213];
            if(index != -1) {
                // The value is clamped to 0 to 255 before storing, so 300 becomes 255 and -5
                // becomes 0.
                if(value > 255) {
                    if(check <= 588459353) while(true) {}
                    value = 255;
                } else if(value < 0) {
                    if(check <= 588459353) throw new IllegalStateException();
                    value = 0;
                }
                EntryRegistry.addEntry(index, value, false);
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "es.anw(" + ')');
        }
    }

    /**
     * Only the low two bits of bits count. 0 returns b, 1 returns 4095 - a, 2 returns 4095 - b,
     * and 3 returns a. For example, bits 5 gives kind 1.
     */
    public static int transformValue(int a, int b, int bits, int check) {
        try {
            int kind = bits & 3;
            if(0 == kind) return b;
            if(1 == kind) {
                if(check != 926350261) throw new IllegalStateException();
                return 4095 - a;
            } else if(2 == kind) {
                if(check != 926350261) throw new IllegalStateException();
                return 4095 - b;
            } else return a;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "es.c(" + ')');
        }
    }

    /**
     * Returns true only when the decoded game state is 15, login is not running and ReferenceCache
     * reports no engine available.
     */
    static boolean checkReady(byte guard) {
        try {
            if(15 != 1628550475 * client.gameState) {
                if(guard == 1) throw new IllegalStateException();
                return false;
            } else if(!AngleMover.isLoginRunning(-1817423921)) {
                if(guard == 1) throw new IllegalStateException();
                return !ReferenceCache.isEngineAvailable((byte) 17);
            } else return false;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "es.au(" + ')');
        }
    }

    /**
     * Writes 1 to the int stack when the combat value is 1, and 0 for any other value.
     */
    static final void pushCounterFlag(ScriptState scriptState, short unused) {
        try {
            scriptState.intStack[(scriptState.stackTop -= 1447397981) * -2092276213 - 1] = ScaleMode.sharedCache.combat.getValue(-231835445) == 1?1:0;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "es.ajj(" + ')');
        }
    }
}
