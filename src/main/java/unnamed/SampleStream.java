/*
 * Queues blocks of 16-bit samples (ScriptInvoker grids, one row per channel) and plays them out as
 * a leaf MixerNode. A producer takes a block from one of the allocate methods, fills it, and hands
 * it to a push method. The mixer then calls fillSpan or fillSpanAlt to copy samples, scaled by the
 * gains, into its int buffer, or calls setDepth or writeSingle to skip samples. Played-out blocks
 * go back into a static ExpiringCache shared by every stream, keyed by shape, so later allocations
 * can reuse their arrays. Queue access is synchronized on the stream, and once the queue is empty
 * with a drain requested the stream unlinks itself and clears the shared cache. The file also
 * holds static helpers for menu sample arrays, tile rotation, script layout and connection state.
 */
package unnamed;

public class SampleStream extends MixerNode {
    /**
     * Pool of spent sample blocks shared by every instance; a block is taken out when reused and
     * put back when fully played.
     */
    static ExpiringCache cache;
    public static StorageBackend mixer;
    final int channels;
    final LinkedQueue queue;
    /**
     * Count of queued blocks, stored scaled. Linking a block subtracts 288639887, and eviction or
     * release subtracts its negation. Readers multiply by -1686008687 before comparing with 100.
     */
    int queued;
    /**
     * Index of the next frame in the head block, stored scaled. It is advanced by 1019129949 per
     * frame, read through -1532058635, and reset to 0 whenever the head block is released.
     */
    int readOffset;
    /**
     * leftGain and rightGain multiply each sample from the left and right row. They are written
     * only by the constructor and the four volume setters.
     */
    int leftGain;
    int rightGain;
    static final int MAX_QUEUED = 100;
    /**
     * Set by requestDrain. Once set, the next fill or skip that finds the queue empty detaches the
     * stream from its parent and clears the shared cache.
     */
    boolean drainRequested;
    /**
     * While true, fillSpan, fillSpanAlt, setDepth and writeSingle return at once, so the queued
     * blocks and readOffset stay untouched.
     */
    boolean paused;

    static {
        cache = new ExpiringCache(64, ScriptDispatcher2.ONE);
    }

    /**
     * Sets both gains to fixed starting values and records the channel field. Every block later
     * allocated gets one row per channel, and fillSpan treats a value of 2 as a two-row source.
     */
    SampleStream(int channelCount) {
        try {
            this.queue = new LinkedQueue();
            this.queued = 0;
            this.leftGain = 1668091648;
            this.rightGain = -1176742144;
            this.channels = channelCount * 580820537;
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "aih.<init>(" + ')');
        }
    }

    /**
     * Returns a block with size frames per row whose scale is set to scale. The key packs the row
     * count into the high 32 bits and size into the low 32, so only a pooled block of identical
     * shape matches. For example, 2 rows and size 1024 give key 0x2_0000_0400L. A hit is removed
     * from the cache so it cannot be handed out twice; a miss allocates a fresh zeroed grid.
     */
    ScriptInvoker acquireBlock(int size, double scale) {
        long key = (long) (1154478089 * this.channels) << 32 | size;
        ScriptInvoker block = (ScriptInvoker) cache.getCached(key, (byte) 19);
        if (null != block) {
            // A reused grid still holds the samples of its last use; only scale is reset.
            block.scale = scale;
            cache.removeKey(key, 1530826199);
        } else {
            block = new ScriptInvoker(new short[this.channels * 1154478089][size], scale);
        }

        return block;
    }

    /**
     * Drops the head block, resets readOffset so the next block plays from its first frame,
     * applies the release step to queued, and returns the block to the shared cache under its
     * packed shape. Does nothing on an empty queue.
     */
    synchronized void releaseNextBlock() {
        ScriptInvoker block = this.peekHead(2131428021);
        if (block == null) {
            return;
        } else {
            block.unlink(202912540);
            this.readOffset = 0;
            this.queued -= -288639887;
            cache.putChecked(block.packedSizeChecked(265283934), block, (byte) 37);
        }
    }

    /**
     * Head-block lookup used by every fill, skip and release path. The check argument is ignored,
     * and errors are rewrapped with a location tag.
     */
    synchronized ScriptInvoker peekHead(int check) {
        try {
            return (ScriptInvoker) this.queue.lastNodeOrNull(1430026092);
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "aih.ax(" + ')');
        }
    }

    /**
     * Appends a block at the tail. While 100 or more blocks are queued, entries are removed with
     * pollFirst before linking, so a full queue sheds blocks instead of growing. For example, with
     * 100 queued, one is polled and the new block brings the count back to 100.
     */
    synchronized void pushBlock(ScriptInvoker block) {
        while (this.queued * -1686008687 >= 100) {
            // Evicted blocks are discarded, not returned to the pool.
            this.queue.pollFirst((byte) -108);
            this.queued -= -288639887;
        }

        this.queue.linkLast(block, (byte) -15);
        this.queued -= 288639887;
    }

    /**
     * Same lookup as peekHead without the error wrapping; peekBack and peekNext are identical to
     * it.
     */
    synchronized ScriptInvoker peekFront() {
        return (ScriptInvoker) this.queue.lastNodeOrNull(734729063);
    }

    synchronized void releaseHead() {
        ScriptInvoker block = this.peekHead(-1660455080);
        if (block == null) {
            return;
        } else {
            block.unlink(-1838078804);
            this.readOffset = 0;
            this.queued -= -288639887;
            cache.putChecked(block.packedSizeChecked(946973686), block, (byte) 54);
        }
    }

    synchronized ScriptInvoker peekBack() {
        return (ScriptInvoker) this.queue.lastNodeOrNull(86443931);
    }

    synchronized ScriptInvoker peekNext() {
        return (ScriptInvoker) this.queue.lastNodeOrNull(5216083);
    }

    /**
     * Only reads the queued count, the same value getQueuedCount and getQueuedLength return; it
     * removes nothing.
     */
    synchronized int releaseNext() {
        return this.queued * -1686008687;
    }

    /**
     * Only sets the flag. The stream detaches later, in a fill or skip call that finds the queue
     * empty.
     */
    synchronized void requestDrainNow() {
        this.drainRequested = true;
    }

    synchronized void requestDrain(int check) {
        try {
            this.drainRequested = true;
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "aih.ae(" + ')');
        }
    }

    /**
     * The four paused setters behave identically. Pausing freezes the play position because the
     * fill and skip methods return before touching readOffset.
     */
    synchronized void setPausedFlag(boolean paused) {
        this.paused = paused;
    }

    synchronized void setPausedState(boolean paused) {
        this.paused = paused;
    }

    synchronized void setPausedMode(boolean paused) {
        this.paused = paused;
    }

    synchronized void setPaused(boolean paused, int check) {
        try {
            this.paused = paused;
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "aih.aa(" + ')');
        }
    }

    /**
     * The check argument is ignored.
     */
    synchronized int getQueuedCount(int check) {
        try {
            return this.queued * -1686008687;
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "aih.af(" + ')');
        }
    }

    /**
     * Takes the block that lastNodeOrNull returns and subtracts its duration from its scale, where
     * duration is frames per row divided by AudioMixer.sampleRate in float. For example, scale
     * 10.0 with 2205 frames at sampleRate 22050 gives 9.9. Returns -1.0 when nothing is queued or
     * the lookup finds no block.
     */
    synchronized double remainingSeconds() {
        if (this.queued * -1686008687 < 1) {
            return -1.0;
        } else {
            ScriptInvoker block = (ScriptInvoker) this.queue.lastNodeOrNull(1427740817);
            if (block == null) {
                return -1.0;
            } else {
                return block.scale - (float) block.grid[0].length / AudioMixer.sampleRate;
            }
        }
    }

    /**
     * Same computation as remainingSeconds and bufferedSeconds.
     */
    synchronized double availableSeconds() {
        if (this.queued * -1686008687 < 1) {
            return -1.0;
        } else {
            ScriptInvoker block = (ScriptInvoker) this.queue.lastNodeOrNull(1296602952);
            if (block == null) {
                return -1.0;
            } else {
                return block.scale - (float) block.grid[0].length / AudioMixer.sampleRate;
            }
        }
    }

    /**
     * True for the menu action types on a loc: the spell (2), the five options (3 to 6 and 1001)
     * and examine (1002), as ActionEntry sends them; the twins of StatusBarWidget.isModifierKey
     * (ground items) and Slot.isVariant (npcs). The int is a dummy.
     */
    static boolean isLocKind(int type, int dummy) {
        return type == 2 || type >= 3 && type <= 6 || type == 1001 || type == 1002;
    }

    /**
     * Picks an int array according to descriptor.count, testing in order: the isModifierKey kind,
     * then any depth other than -1, then the isVariant kind, then the loc kind. The first match
     * wins, and null is returned when none applies. Each taken branch requires check to be
     * -1447397981; any other value spins forever or throws.
     */
    static int[] resolveSamples(ParamDescriptor descriptor, int check) {
        try {
            int[] result = null;
            if (StatusBarWidget.isModifierKey(1323672993 * descriptor.count, -1528486782)) {
                if (check != -1447397981) {
                    while (true) {}
                }
                // Looks up the world-state definition by the id taken from timestamp2 and returns
                // its extraModels.
                result = ObjectSpawner.worldState.getDefinition((int) (descriptor.timestamp2 * -4925253384928986659L), 532362146).extraModels;
            } else if (descriptor.depth * -1310392413 != -1) {
                if (check != -1447397981) {
                    throw new IllegalStateException();
                }
                result = ObjectSpawner.worldState.getDefinition(descriptor.depth * -1310392413, 532362146).extraModels;
            } else if (Slot.isVariant(1323672993 * descriptor.count, (byte) 1)) {
                if (check != -1447397981) {
                    while (true) {}
                }
                // The npc entry may be absent from the table, in which case result stays null.
                UiHelpers entry = (UiHelpers) client.npcTable.get((int) (descriptor.timestamp2 * -4925253384928986659L));
                if (null != entry) {
                    if (check != -1447397981) {
                        while (true) {}
                    }
                    ModelDefinition definition = ((NpcEntity) entry.payload).definition;
                    // A definition with frameIds is swapped for the sub-model chosen by the
                    // current varps, and the null check below covers that result.
                    if (definition.frameIds != null) {
                        if (check != -1447397981) {
                            while (true) {}
                        }
                        definition = definition.resolveSubModel(VarpStore.varps, -17011251);
                    }

                    if (definition != null) {
                        if (check != -1447397981) {
                            while (true) {}
                        }
                        result = definition.groupColors;
                    }
                }
            } else if (SampleStream.isLocKind(descriptor.count * 1323672993, 46513042)) {
                if (check != -1447397981) {
                    while (true) {}
                }
                // The loc id is bits 32 to 62 of the timestamp2 product: it is shifted right by 32
                // with zero fill and then has its sign bit masked off.
                LocDef loc = client.scene.getObjectDefinitions(2026276155).get((int) (descriptor.timestamp2 * -4925253384928986659L >>> 32 & 2147483647L), -2047407564);
                // Transformable locs resolve through the current varps, and the null check that
                // follows covers a transform that yields no loc.
                if (null != loc.transforms) {
                    loc = loc.transform(VarpStore.varps, -2126592598);
                }

                if (null != loc) {
                    if (check != -1447397981) {
                        while (true) {}
                    }
                    result = loc.menuIcons;
                }
            }

            return result;
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "aih.ao(" + ')');
        }
    }

    /**
     * Returns one coordinate after rotation, mirrored within 0 to 7. Bit 0 of flags first swaps
     * sizeX and sizeY, and rotation is reduced mod 4. Rotation 0 gives y, 1 gives 7 - x - (sizeX -
     * 1), 2 gives 7 - y - (sizeY - 1), and 3 gives x. For example, rotation 5 becomes 1, and then
     * x 2 with sizeX 2 gives 4. A check of 9472 or more loops or throws.
     */
    public static int rotateIndex(int x, int y, int rotation, int sizeX, int sizeY, int flags, short check) {
        try {
            if ((flags & 1) == 1) {
                if (check >= 9472) {
                    while (true) {}
                }
                int swap = sizeX;
                sizeX = sizeY;
                sizeY = swap;
            }

            // The mask also keeps negative rotations in range: -1 & 3 is 3.
            rotation &= 3;
            if (0 == rotation) {
                if (check >= 9472) {
                    throw new IllegalStateException();
                }
                return y;
            } else if (rotation == 1) {
                if (check >= 9472) {
                    while (true) {}
                }
                return 7 - x - (sizeX - 1);
            } else if (rotation == 2) {
                if (check >= 9472) {
                    throw new IllegalStateException();
                }
                return 7 - y - (sizeY - 1);
            } else {
                return x;
            }
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "aih.a(" + ')');
        }
    }

    /**
     * Leaf overrides: this node reports 1 from getDepth, getLength, getStride and getOffset and
     * null from every link getter.
     */
    @Override
    int getDepth() {
        try {
            return 1;
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "aih.c(" + ')');
        }
    }

    @Override
    MixerNode getNext() {
        try {
            return null;
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "aih.t(" + ')');
        }
    }

    /**
     * Chooses the secondary queue when state.ready and the primary one otherwise, then passes its
     * current entry and owner, with the state, to LayoutMode.setStringField. A check other than
     * 637548481 hangs only in the ready branch.
     */
    static final void renderTree(ScriptState state, int check) {
        try {
            Location location;
            if (state.ready) {
                if (check != 637548481) {
                    while (true) {}
                }
                location = state.secondaryQueue;
            } else {
                location = state.primaryQueue;
            }
            LayoutMode.setStringField(location.currentEntry, location.owner, state, 1849495449);
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "aih.oo(" + ')');
        }
    }

    @Override
    MixerNode getSibling() {
        return null;
    }

    @Override
    MixerNode getChild() {
        return null;
    }

    @Override
    int getLength() {
        return 1;
    }

    @Override
    int getStride() {
        return 1;
    }

    @Override
    MixerNode getParent() {
        return null;
    }

    /**
     * Stores the same volume in both gains, each through its own multiplier; fillSpan reads them
     * back through the multipliers it uses. setVolumes, setPan and setVolume do exactly the same.
     */
    public void setGain(int volume) {
        this.leftGain = -2023527153 * volume;
        this.rightGain = 1236917335 * volume;
    }

    @Override
    MixerNode getSource() {
        return null;
    }

    @Override
    int getOffset() {
        return 1;
    }

    public void setVolumes(int volume, byte check) {
        try {
            this.leftGain = -2023527153 * volume;
            this.rightGain = 1236917335 * volume;
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "aih.p(" + ')');
        }
    }

    public void setPan(int volume) {
        this.leftGain = -2023527153 * volume;
        this.rightGain = 1236917335 * volume;
    }

    /**
     * Returns LoginController.connectionState, falling back to TypeKind.MINUS_TWO when it is null.
     * A check of 1614884569 or more hangs in that fallback.
     */
    public static TypeKind getSharedTone(int check) {
        try {
            if (LoginController.connectionState == null) {
                if (check >= 1614884569) {
                    while (true) {}
                }
                return TypeKind.MINUS_TWO;
            }
            return LoginController.connectionState;
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "aih.b(" + ')');
        }
    }

    public void setVolume(int volume) {
        this.leftGain = -2023527153 * volume;
        this.rightGain = 1236917335 * volume;
    }

    /**
     * Skips count frames without producing output. Whole blocks are released while count reaches
     * past their end, and the first block with more frames left than count only has readOffset
     * advanced. For example, with a 100-frame head block at offset 30, count 50 leaves the offset
     * at 80, while count 90 releases the block and skips 20 frames into the next one.
     */
    @Override
    synchronized void setDepth(int count) {
        if (!this.paused) {
            while (true) {
                ScriptInvoker block = this.peekHead(-412813945);
                if (null == block) {
                    // The drain completes only here, with the queue empty, and clearing the cache
                    // empties the pool for every stream.
                    if (this.drainRequested) {
                        this.unlink(-431374200);
                        cache.clearLocked(-1613968394);
                    }
                    break;
                }

                // The comparison is strict, so a count that lands exactly on the block end
                // releases the block instead of leaving readOffset equal to its length.
                if (block.grid[0].length - -1532058635 * this.readOffset > count) {
                    this.readOffset += count * 1019129949;
                    break;
                }

                count -= block.grid[0].length - this.readOffset * -1532058635;
                this.advanceBlock((byte) -111);
            }
        }

    }

    /**
     * Performs the same release as releaseNextBlock and releaseHead; the check value only chooses
     * between two identical returns.
     */
    synchronized void advanceBlock(byte check) {
        try {
            ScriptInvoker block = this.peekHead(-1044331405);
            if (block == null) {
                if (check >= 1) {
                    return;
                }

                return;
            } else {
                block.unlink(-941256243);
                this.readOffset = 0;
                this.queued -= -288639887;
                cache.putChecked(block.packedSizeChecked(1430304779), block, (byte) 29);
            }
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "aih.aq(" + ')');
        }
    }

    /**
     * Copies queued frames into buffer starting at position, crossing block boundaries and
     * releasing each block once it is fully read. It stops early when the queue runs dry and
     * leaves the rest of buffer as it was.
     */
    @Override
    synchronized void fillSpan(int[] buffer, int position, int length) {
        try {
            if (this.paused) {
                return;
            }

            if (this.peekHead(-1607947555) == null) {
                if (this.drainRequested) {
                    this.unlink(120643135);
                    cache.clearLocked(-1613968394);
                }

            } else {
                // In stereo each frame takes two ints, so the end index doubles: position 0 with
                // length 4 gives end 8, filled with 4 left/right pairs.
                int end = length + position;
                if (AudioMixer.stereo) {
                    end <<= 1;
                }

                // Both channel indices start at row 0, so a one-row block feeds its single row to
                // both sides; only a two-row stream reads row 1 for the right side.
                int leftChannel = 0;
                int rightChannel = 0;
                if (1154478089 * this.channels == 2) {
                    rightChannel = 1;
                }

                while (position < end) {
                    ScriptInvoker block = this.peekHead(-1073346885);
                    if (null == block) {
                        return;
                    }

                    short[][] samples = block.grid;

                    while (position < end && -1532058635 * this.readOffset < samples[0].length) {
                        // Stereo output overwrites buffer entries, while the mono branch adds both
                        // scaled rows onto the existing value and so mixes with what other nodes
                        // wrote.
                        if (AudioMixer.stereo) {
                            buffer[position++] = samples[leftChannel][this.readOffset * -1532058635] * (this.leftGain * -1719803409);
                            buffer[position++] = samples[rightChannel][-1532058635 * this.readOffset] * (-1834823833 * this.rightGain);
                        } else {
                            buffer[position++] += samples[rightChannel][-1532058635 * this.readOffset] * (-1834823833 * this.rightGain) + this.leftGain * -1719803409 * samples[leftChannel][this.readOffset * -1532058635];
                        }

                        this.readOffset += 1019129949;
                    }

                    // The inner loop can stop because buffer is full. The block is released only
                    // after its last frame is read; otherwise playback resumes from readOffset on
                    // the next call.
                    if (this.readOffset * -1532058635 >= samples[0].length) {
                        this.advanceBlock((byte) -11);
                    }
                }

            }
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "aih.a(" + ')');
        }
    }

    /**
     * Same as fillSpan, without the error wrapping.
     */
    @Override
    synchronized void fillSpanAlt(int[] buffer, int position, int length) {
        if (!this.paused) {
            if (this.peekHead(988088629) == null) {
                if (this.drainRequested) {
                    this.unlink(-1379128074);
                    cache.clearLocked(-1613968394);
                }

            } else {
                int end = length + position;
                if (AudioMixer.stereo) {
                    end <<= 1;
                }

                int leftChannel = 0;
                int rightChannel = 0;
                if (1154478089 * this.channels == 2) {
                    rightChannel = 1;
                }

                while (position < end) {
                    ScriptInvoker block = this.peekHead(-1861074598);
                    if (null == block) {
                        return;
                    }

                    short[][] samples = block.grid;

                    while (position < end && -1532058635 * this.readOffset < samples[0].length) {
                        if (AudioMixer.stereo) {
                            buffer[position++] = samples[leftChannel][this.readOffset * -1532058635] * (this.leftGain * -1719803409);
                            buffer[position++] = samples[rightChannel][-1532058635 * this.readOffset] * (-1834823833 * this.rightGain);
                        } else {
                            buffer[position++] += samples[rightChannel][-1532058635 * this.readOffset] * (-1834823833 * this.rightGain) + this.leftGain * -1719803409 * samples[leftChannel][this.readOffset * -1532058635];
                        }

                        this.readOffset += 1019129949;
                    }

                    if (this.readOffset * -1532058635 >= samples[0].length) {
                        this.advanceBlock((byte) -44);
                    }
                }

            }
        }
    }

    /**
     * Same skipping logic as setDepth, plus the error wrapping.
     */
    @Override
    synchronized void writeSingle(int count) {
        try {
            if (this.paused) {
                return;
            }
            while (true) {
                ScriptInvoker block = this.peekHead(-235945532);
                if (null == block) {
                    if (this.drainRequested) {
                        this.unlink(-1041404686);
                        cache.clearLocked(-1613968394);
                    }
                    break;
                }

                if (block.grid[0].length - -1532058635 * this.readOffset > count) {
                    this.readOffset += 1019129949 * count;
                    break;
                }

                count -= block.grid[0].length - this.readOffset * -1532058635;
                this.advanceBlock((byte) -114);
            }
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "aih.l(" + ')');
        }
    }

    /**
     * Same as acquireBlock, plus the error wrapping.
     */
    ScriptInvoker borrowBlock(int size, double scale) {
        try {
            long key = (long) (1154478089 * this.channels) << 32 | size;
            ScriptInvoker block = (ScriptInvoker) cache.getCached(key, (byte) 108);
            if (null != block) {
                block.scale = scale;
                cache.removeKey(key, 1530826199);
            } else {
                block = new ScriptInvoker(new short[this.channels * 1154478089][size], scale);
            }

            return block;
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "aih.aj(" + ')');
        }
    }

    /**
     * Same as pushBlock; check is ignored.
     */
    synchronized void enqueueBlock(ScriptInvoker block, int check) {
        try {
            while (this.queued * -1686008687 >= 100) {
                this.queue.pollFirst((byte) -33);
                this.queued -= -288639887;
            }

            this.queue.linkLast(block, (byte) -68);
            this.queued -= 288639887;
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "aih.ap(" + ')');
        }
    }

    synchronized int getQueuedLength() {
        return this.queued * -1686008687;
    }

    synchronized double bufferedSeconds() {
        if (this.queued * -1686008687 < 1) {
            return -1.0;
        } else {
            ScriptInvoker block = (ScriptInvoker) this.queue.lastNodeOrNull(564869800);
            if (block == null) {
                return -1.0;
            } else {
                return block.scale - (float) block.grid[0].length / AudioMixer.sampleRate;
            }
        }
    }

    /**
     * Matches bufferedSeconds when check is below -1556831551. Otherwise an empty queue or a
     * missing block throws IllegalStateException instead of returning -1.0, and the catch rewraps
     * that exception.
     */
    synchronized double bufferedSecondsChecked(int check) {
        try {
            if (this.queued * -1686008687 < 1) {
                if (check >= -1556831551) {
                    throw new IllegalStateException();
                } else {
                    return -1.0;
                }
            } else {
                ScriptInvoker block = (ScriptInvoker) this.queue.lastNodeOrNull(-287693449);
                if (block == null) {
                    if (check >= -1556831551) {
                        throw new IllegalStateException();
                    } else {
                        return -1.0;
                    }
                } else {
                    return block.scale - (float) block.grid[0].length / AudioMixer.sampleRate;
                }
            }
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "aih.au(" + ')');
        }
    }

    /**
     * Same eviction and append as pushBlock.
     */
    synchronized void queueBlock(ScriptInvoker block) {
        while (this.queued * -1686008687 >= 100) {
            this.queue.pollFirst((byte) -60);
            this.queued -= -288639887;
        }

        this.queue.linkLast(block, (byte) -16);
        this.queued -= 288639887;
    }

    @Override
    MixerNode getPrevious() {
        try {
            return null;
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "aih.f(" + ')');
        }
    }

    /**
     * Same as acquireBlock.
     */
    ScriptInvoker obtainBlock(int size, double scale) {
        long key = (long) (1154478089 * this.channels) << 32 | size;
        ScriptInvoker block = (ScriptInvoker) cache.getCached(key, (byte) 13);
        if (null != block) {
            block.scale = scale;
            cache.removeKey(key, 1530826199);
        } else {
            block = new ScriptInvoker(new short[this.channels * 1154478089][size], scale);
        }

        return block;
    }

    /**
     * Same as acquireBlock.
     */
    ScriptInvoker allocateBlock(int size, double scale) {
        long key = (long) (1154478089 * this.channels) << 32 | size;
        ScriptInvoker block = (ScriptInvoker) cache.getCached(key, (byte) -56);
        if (null != block) {
            block.scale = scale;
            cache.removeKey(key, 1530826199);
        } else {
            block = new ScriptInvoker(new short[this.channels * 1154478089][size], scale);
        }

        return block;
    }
}
