/*
 * Base class for a drawable element whose text label is drawn with a font built from two storage
 * indices. The shared DefinitionStore supplies the file id (extra) that both indices are read
 * with, along with the size, offsets, layout modes and the value passed to drawCentered. The
 * lifecycle methods rebuild textRenderer, the readiness checks ask both indices for that file, and
 * the draw methods place the element, let subclasses paint its background and foreground, and then
 * center a label from GameLoader.player. cachedLevel and startTime are written by the progress
 * methods, and the label code reads startTime to decide when to add the stage suffix.
 */
package unnamed;

public abstract class Globals implements Drawable {
    /**
     * Source of the font archive, read with the same file id as secondaryIndex.
     */
    final StorageBackend primaryIndex;
    /**
     * Null until one of start, reset, flush, stop or setMode runs, because the constructor never
     * sets it. Drawing before then fails at drawCentered.
     */
    FontRenderer textRenderer;
    /**
     * Kept by reference from the constructor, so changes made to the store elsewhere show on the
     * next draw or load.
     */
    final DefinitionStore state;
    /**
     * Source of the font's sprite frames. The font needs this file and the primaryIndex file at
     * the same id.
     */
    final StorageBackend secondaryIndex;
    /**
     * Last player level seen by the progress methods. When the current level differs from it, the
     * interpolation clock restarts.
     */
    int cachedLevel;
    /**
     * Clock.now at the last level change. Both the progress interpolation and the label's stage
     * suffix measure time from it.
     */
    long startTime;
    public static ScriptEntryList[] spriteCache;
    public static OverlaySprite overlay;

    @Override
    public void setEnabled(boolean enabled) {
        // x comes from the state's scaleMode, given the element width and client.clientX, plus the
        // state's x offset. y does the same with layoutMode, the height and client.clientY.
        int x = (this.state.scaleMode.computeChecked(this.state.width * -1326609849, client.clientX * -724022787, -1396268193) + this.state.offsetX * 1236653657);
        int y = (this.state.layoutMode.computeExtent(this.state.height * -1070008439, client.clientY * -1300834079, 1582146262) + this.state.offsetY * 723078293);
        // Background and then foreground are drawn at the same origin, so the foreground is
        // painted after the background.
        this.drawBackground(enabled, x, y, -1046777314);
        this.drawForeground(enabled, x, y, 212016197);
        String label = GameLoader.player.getLabel(-399142350);
        // Once more than 10000 Clock.now units pass without a level change, the stage index is
        // appended. For example, a label "abc" at stage 3 becomes "abc (3)". startTime is reset
        // only by the progress methods.
        if (Clock.now(1988210621) - this.startTime * 2440705306094216251L > 10000L) {
            label = new StringBuilder().append(label).append(" (").append(GameLoader.player.getConfig(590290919).stageIndex * -1001608233).append(")").toString();
        }
        // The label is centered on the element's middle, then moved down by 4 plus the state's
        // offsetZ. The state's data value and -1 go to drawCentered unchanged.
        this.textRenderer.drawCentered(label, this.state.width * -1326609849 / 2 + x, 4 + (y + this.state.height * -1070008439 / 2) + this.state.offsetZ * 1402514451, this.state.data * -1165127875, -1, (byte) 93);
    }

    @Override
    public void flush() {
        // Builds the font from the primaryIndex archive and the secondaryIndex sprite frames, both
        // at the state's file id, and replaces any earlier textRenderer.
        ByteSource byteSource = SceneBuffer.loadArchive(this.primaryIndex, this.state.extra * -758996663, (byte)-35);
        this.textRenderer = Widget3D.sharedBuffer.createFont(byteSource, (CacheEntry2[]) SpriteLoader.loadSpriteFramesByFile(this.secondaryIndex, this.state.extra * -758996663), true);
    }

    @Override
    public void setState(boolean enabled, int guard) {
        try {
            // Draws the same way as setEnabled. Any RuntimeException is rethrown through
            // ErrorWrapper.wrap with this method's tag.
            int x = this.state.scaleMode.computeChecked(-1326609849 * this.state.width, -724022787 * client.clientX, -323126832) + 1236653657 * this.state.offsetX;
            int y = this.state.layoutMode.computeExtent(this.state.height * -1070008439, -1300834079 * client.clientY, 1821650656) + 723078293 * this.state.offsetY;
            this.drawBackground(enabled, x, y, -1385503057);
            this.drawForeground(enabled, x, y, 1254793392);
            String string = GameLoader.player.getLabel(-402740255);
            if (Clock.now(2127324130) - this.startTime * 2440705306094216251L > 10000L) {
                if (guard >= 65280) {
                    throw new IllegalStateException();
                }
                string = new StringBuilder().append(string).append(" (").append(GameLoader.player.getConfig(590290919).stageIndex * -1001608233).append(")").toString();
            }
            this.textRenderer.drawCentered(string, -1326609849 * this.state.width / 2 + x, 4 + (y + -1070008439 * this.state.height / 2) + 1402514451 * this.state.offsetZ, this.state.data * -1165127875, -1, (byte)59);
            return;
        } catch (RuntimeException runtimeException) {
            throw ErrorWrapper.wrap(runtimeException, new StringBuilder().append("fg.t(").append(')').toString());
        }
    }

    @Override
    public boolean isActive(int guard) {
        try {
            // Returns true only when the file at the state's id is available in both indices. Both
            // checks always run, even after the first one fails.
            boolean available = true;
            if (!this.secondaryIndex.isFileAvailableAt(this.state.extra * -758996663, -1618277484)) {
                available = false;
            }
            if (!this.primaryIndex.isFileAvailableAt(-758996663 * this.state.extra, -1403252608)) {
                if (guard == -783840904) {
                    throw new IllegalStateException();
                }
                available = false;
            }
            return available;
        } catch (RuntimeException runtimeException) {
            throw ErrorWrapper.wrap(runtimeException, new StringBuilder().append("fg.f(").append(')').toString());
        }
    }

    /**
     * Subclasses paint here at the origin that setEnabled and setState computed.
     */
    abstract void drawBackground(boolean enabled, int x, int y, int check);

    @Override
    public void start() {
        // Does the same font rebuild as flush.
        ByteSource byteSource = SceneBuffer.loadArchive(this.primaryIndex, this.state.extra * -758996663, (byte)-63);
        this.textRenderer = Widget3D.sharedBuffer.createFont(byteSource, (CacheEntry2[]) SpriteLoader.loadSpriteFramesByFile(this.secondaryIndex, this.state.extra * -758996663), true);
    }

    /**
     * Does the same interpolation as computeProgressPercent. The result is progress in hundredths
     * of a level, running from 100 * level up to 100 * target.
     */
    int computeProgressPercentChecked(byte guard) {
        try {
            int level = GameLoader.player.getLevel((byte)11);
            int result = 100 * level;
            if (this.cachedLevel * -2075542661 == level && level != 0) {
                int target = GameLoader.player.getPercent(1501085995);
                if (target > level) {
                    if (guard >= 0) {
                        while (true) {
                        }
                    }
                    // Only a positive span interpolates. Otherwise the result stays at 100 *
                    // level.
                    long span = this.startTime * 2440705306094216251L - GameLoader.player.getSequence((byte)6);
                    if (span > 0L) {
                        if (guard >= 0) {
                            throw new IllegalStateException();
                        }
                        long estimate = (target - level) * (10000L * span / (long)level);
                        long elapsed = (Clock.now(1769537695) - 2440705306094216251L * this.startTime) * 10000L;
                        if (elapsed < estimate) {
                            if (guard >= 0) {
                                throw new IllegalStateException();
                            }
                            result = (int)((target - level) * elapsed * 100L / estimate + 100 * level);
                        } else {
                            result = 100 * target;
                        }
                    }
                }
            } else {
                // Storing the level and the current time restarts both the interpolation and the
                // 10000-unit wait before the label shows the stage.
                this.cachedLevel = 680061875 * level;
                this.startTime = Clock.now(2010377795) * -7786838501174864653L;
            }
            return result;
        } catch (RuntimeException runtimeException) {
            throw ErrorWrapper.wrap(runtimeException, new StringBuilder().append("fg.m(").append(')').toString());
        }
    }

    Globals(StorageBackend secondaryIndex, StorageBackend primaryIndex, DefinitionStore state) {
        try {
            this.secondaryIndex = secondaryIndex;
            this.primaryIndex = primaryIndex;
            this.state = state;
            return;
        } catch (RuntimeException runtimeException) {
            throw ErrorWrapper.wrap(runtimeException, new StringBuilder().append("fg.<init>(").append(')').toString());
        }
    }

    @Override
    public void reset() {
        // Does the same font rebuild as flush.
        ByteSource byteSource = SceneBuffer.loadArchive(this.primaryIndex, this.state.extra * -758996663, (byte)106);
        this.textRenderer = Widget3D.sharedBuffer.createFont(byteSource, (CacheEntry2[]) SpriteLoader.loadSpriteFramesByFile(this.secondaryIndex, this.state.extra * -758996663), true);
    }

    /**
     * Called right after drawBackground, with the same origin.
     */
    abstract void drawForeground(boolean enabled, int x, int y, int check);

    @Override
    public void setMode(int dummy) {
        try {
            // Does the same font rebuild as flush, but wraps any RuntimeException with this
            // method's tag.
            ByteSource byteSource = SceneBuffer.loadArchive(this.primaryIndex, this.state.extra * -758996663, (byte)-65);
            this.textRenderer = Widget3D.sharedBuffer.createFont(byteSource, (CacheEntry2[]) SpriteLoader.loadSpriteFramesByFile(this.secondaryIndex, this.state.extra * -758996663), true);
            return;
        } catch (RuntimeException runtimeException) {
            throw ErrorWrapper.wrap(runtimeException, new StringBuilder().append("fg.v(").append(')').toString());
        }
    }

    @Override
    public void stop() {
        // Does the same font rebuild as flush.
        ByteSource byteSource = SceneBuffer.loadArchive(this.primaryIndex, this.state.extra * -758996663, (byte)-66);
        this.textRenderer = Widget3D.sharedBuffer.createFont(byteSource, (CacheEntry2[]) SpriteLoader.loadSpriteFramesByFile(this.secondaryIndex, this.state.extra * -758996663), true);
    }

    @Override
    public boolean isReady() {
        // Runs the same two-index availability check as isActive, without the wrapping.
        boolean available = true;
        if (!this.secondaryIndex.isFileAvailableAt(this.state.extra * -758996663, -434486890)) {
            available = false;
        }
        if (!this.primaryIndex.isFileAvailableAt(-758996663 * this.state.extra, -2002730796)) {
            available = false;
        }
        return available;
    }

    @Override
    public boolean isDone() {
        // Runs the same two-index availability check as isActive.
        boolean available = true;
        if (!this.secondaryIndex.isFileAvailableAt(this.state.extra * -758996663, -528761183)) {
            available = false;
        }
        if (!this.primaryIndex.isFileAvailableAt(-758996663 * this.state.extra, -1371446702)) {
            available = false;
        }
        return available;
    }

    abstract void drawIcon(boolean enabled, int x, int y);

    abstract void drawCounter(boolean enabled, int x, int y);

    // Interpolates between the current and the target progress by the time elapsed since the last step.
    int computeProgressPercent() {
        int level = GameLoader.player.getLevel((byte)48);
        int result = 100 * level;
        // A zero level never interpolates, which also keeps the division by level below from seeing
        // zero.
        if (this.cachedLevel * -2075542661 == level && level != 0) {
            int target = GameLoader.player.getPercent(928353724);
            // Only a target above the current level interpolates. An equal or lower target keeps
            // 100 * level.
            if (target > level) {
                // span is startTime minus the player's getSequence value. A zero or negative span
                // leaves the result at 100 * level.
                long span = this.startTime * 2440705306094216251L - GameLoader.player.getSequence((byte)17);
                if (span > 0L) {
                    // Average time per level so far, times remaining levels, scaled by 10000 to
                    // keep precision. Example: level=2, target=4, span=1000 ms gives 2 * 5,000,000 =
                    // 10,000,000.
                    long estimate = (target - level) * (10000L * span / (long)level);
                    long elapsed = (Clock.now(825118096) - 2440705306094216251L * this.startTime) * 10000L;
                    // Continuing the example, 250 ms elapsed gives elapsed=2,500,000, so the result is
                    // 2*2,500,000*100/10,000,000 + 200 = 250. Once elapsed reaches the estimate it
                    // holds at 100 * target.
                    if (elapsed < estimate) {
                        result = (int)((target - level) * elapsed * 100L / estimate + 100 * level);
                    } else {
                        result = 100 * target;
                    }
                }
            }
        } else {
            // A new level restarts the clock, so this call and the first call after a change
            // return the plain 100 * level.
            this.cachedLevel = 680061875 * level;
            this.startTime = Clock.now(918457988) * -7786838501174864653L;
        }
        return result;
    }

    /**
     * Returns null, leaving the stack untouched, for an empty string or one whose last character
     * is not 'Y'. Otherwise it pops a count and then that many ints.
     */
    static final int[] readIntArray(String string, ScriptState scriptState, int guard) {
        try {
            int[] values = null;
            if (string.length() > 0) {
                if (guard == -724011709) {
                    while (true) {
                    }
                }
                if (string.charAt(string.length() - 1) == 'Y') {
                    // The count is popped even when it is zero or negative. In that case null is
                    // returned and nothing more is popped.
                    int count = scriptState.intStack[(scriptState.stackTop -= -1447397981) * -2092276213];
                    if (count > 0) {
                        values = new int[count];
                        // Values are popped into the array from the back, so the array keeps push
                        // order. With 7, 8, 9 pushed and then the count 3, the result is {7, 8,
                        // 9}.
                        while (count-- > 0) {
                            values[count] = scriptState.intStack[(scriptState.stackTop -= -1447397981) * -2092276213];
                        }
                    }
                }
            }
            return values;
        } catch (RuntimeException runtimeException) {
            throw ErrorWrapper.wrap(runtimeException, new StringBuilder().append("fg.kl(").append(')').toString());
        }
    }
}
