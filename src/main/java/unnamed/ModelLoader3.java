/*
 * Draws a definition's name as text with a font built from two stores that hold the same file,
 * whose id comes from definition.flagsA. Each of flush, setMode, start, reset and stop rebuilds
 * pendingJob from the primary store's archive and the secondary store's sprite frames. isReady,
 * isActive and isDone report true only when both stores have that file. setState and setEnabled
 * place the text from the definition and the client size. One of the loading methods must run
 * before drawing, because only those methods assign pendingJob.
 */
package unnamed;

public class ModelLoader3 implements Drawable {
    final PoolCounter definition;
    static StateFlags sharedCache;
    // The npc definition loader; GameLoader creates it.
    public static ResourceArchive2 loader;
    final StorageBackend primaryStore;
    /**
     * Font built by the most recent loading call; null until the first one.
     */
    FontRenderer pendingJob;
    final StorageBackend secondaryStore;
    static int lastId;
    static int lastTick;

    @Override
    public void flush() {
        // Font data comes from the primary store and sprite frames from the secondary store for
        // the same file id, which is why the readiness methods check both stores.
        ByteSource source = SceneBuffer.loadArchive(this.primaryStore, -2137778419 * this.definition.flagsA, (byte) 65);
        this.pendingJob = Widget3D.sharedBuffer.createFont(source, (CacheEntry2[]) SpriteLoader.loadSpriteFramesByFile(this.secondaryStore, -2137778419 * this.definition.flagsA), true);
    }

    @Override
    public void setMode(int a) {
        try {
            ByteSource source = SceneBuffer.loadArchive(this.primaryStore, -2137778419 * this.definition.flagsA, (byte) 30);
            this.pendingJob = Widget3D.sharedBuffer.createFont(source, (CacheEntry2[]) SpriteLoader.loadSpriteFramesByFile(this.secondaryStore, -2137778419 * this.definition.flagsA), true);
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "fj.v(" + ')');
        }
    }

    @Override
    public void setState(boolean x, int y) {
        try {
            if (x) {
                // Each definition field is multiplied by a fixed constant before use. drawX comes
                // from shapeType.computeChecked on the text width and the client width, plus sizeA
                // as an offset. drawY is worked out the same way from category, the height and
                // sizeB.
                int drawX = this.definition.shapeType.computeChecked(156105453 * this.definition.scaleA, -724022787 * client.clientX, 918354772) + this.definition.sizeA * 2049295245;
                int drawY = this.definition.category.computeExtent(this.definition.scaleB * 1066351715, -1300834079 * client.clientY, 1985882951) + 1070171017 * this.definition.sizeB;
                this.pendingJob.drawText(this.definition.name, drawX, drawY, 156105453 * this.definition.scaleA, this.definition.scaleB * 1066351715, 2106641361 * this.definition.flagsB, -1158173095 * this.definition.rotation, this.definition.sizeC * -971036093, this.definition.offsetA * -791368347, -391182521 * this.definition.offsetB, null, null, null, 0, 0, (byte) -86);
            }
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "fj.t(" + ')');
        }
    }

    @Override
    public boolean isActive(int y) {
        try {
            boolean bool = true;
            if (!this.secondaryStore.isFileAvailableAt(-2137778419 * this.definition.flagsA, -629159411)) {
                bool = false;
            }
            if (!this.primaryStore.isFileAvailableAt(-2137778419 * this.definition.flagsA, -1265443105)) {
                if (y == -783840904) {
                    while (true) {
                    }
                }
                bool = false;
            }
            return bool;
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "fj.f(" + ')');
        }
    }

    @Override
    public void setEnabled(boolean x) {
        // Same drawing as setState, but exceptions are not wrapped; when x is false nothing is
        // drawn.
        if (x) {
            int drawX = this.definition.shapeType.computeChecked(156105453 * this.definition.scaleA, -724022787 * client.clientX, -1839484838) + this.definition.sizeA * 2049295245;
            int drawY = this.definition.category.computeExtent(this.definition.scaleB * 1066351715, -1300834079 * client.clientY, 2146262723) + 1070171017 * this.definition.sizeB;
            this.pendingJob.drawText(this.definition.name, drawX, drawY, 156105453 * this.definition.scaleA, this.definition.scaleB * 1066351715, 2106641361 * this.definition.flagsB, -1158173095 * this.definition.rotation, this.definition.sizeC * -971036093, this.definition.offsetA * -791368347, -391182521 * this.definition.offsetB, null, null, null, 0, 0, (byte) 10);
        }
    }

    @Override
    public void start() {
        ByteSource source = SceneBuffer.loadArchive(this.primaryStore, -2137778419 * this.definition.flagsA, (byte) 62);
        this.pendingJob = Widget3D.sharedBuffer.createFont(source, (CacheEntry2[]) SpriteLoader.loadSpriteFramesByFile(this.secondaryStore, -2137778419 * this.definition.flagsA), true);
    }

    @Override
    public void reset() {
        ByteSource source = SceneBuffer.loadArchive(this.primaryStore, -2137778419 * this.definition.flagsA, (byte) -1);
        this.pendingJob = Widget3D.sharedBuffer.createFont(source, (CacheEntry2[]) SpriteLoader.loadSpriteFramesByFile(this.secondaryStore, -2137778419 * this.definition.flagsA), true);
    }

    @Override
    public boolean isReady() {
        boolean bool = true;
        if (!this.secondaryStore.isFileAvailableAt(-2137778419 * this.definition.flagsA, -620304049)) {
            bool = false;
        }
        if (!this.primaryStore.isFileAvailableAt(-2137778419 * this.definition.flagsA, -2092689982)) {
            bool = false;
        }
        return bool;
    }

    @Override
    public void stop() {
        ByteSource source = SceneBuffer.loadArchive(this.primaryStore, -2137778419 * this.definition.flagsA, (byte) -72);
        this.pendingJob = Widget3D.sharedBuffer.createFont(source, (CacheEntry2[]) SpriteLoader.loadSpriteFramesByFile(this.secondaryStore, -2137778419 * this.definition.flagsA), true);
    }

    /**
     * Stores the three references without checks; a null only fails once a loading or readiness
     * method dereferences it.
     */
    ModelLoader3(StorageBackend secondaryStore, StorageBackend primaryStore, PoolCounter definition) {
        try {
            this.definition = definition;
            this.secondaryStore = secondaryStore;
            this.primaryStore = primaryStore;
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "fj.<init>(" + ')');
        }
    }

    @Override
    public boolean isDone() {
        boolean bool = true;
        if (!this.secondaryStore.isFileAvailableAt(-2137778419 * this.definition.flagsA, -866367270)) {
            bool = false;
        }
        if (!this.primaryStore.isFileAvailableAt(-2137778419 * this.definition.flagsA, -1841212337)) {
            bool = false;
        }
        return bool;
    }

    // Converts a packed 16-bit colour value into another packed 16-bit form.
    public static short packHsl(int i, int check) {
        try {
            // Splits i into a 6-bit field at bits 10 to 15, a 3-bit field at bits 7 to 9 kept
            // multiplied by 16 (0 to 112), and a 7-bit field at bits 0 to 6.
            int hueBits = i >> 10 & 63;
            int saturationBits = i >> 3 & 112;
            int lightness = i & 127;
            int hue;
            // The intermediate grows with lightness up to 64 and shrinks above it. Example: i =
            // 5544 (fields 5, 3, 40) gives saturationBits 48, hue 40 * 48 >> 7 = 15, value 55,
            // scaled 3840 / 55 = 69, and a result of 5 << 10 | 4 << 7 | 55 = 5687.
            if (lightness <= 64) {
                if (check == -1191568389) {
                    while (true) {
                    }
                }
                hue = lightness * saturationBits >> 7;
            } else {
                hue = saturationBits * (127 - lightness) >> 7;
            }
            int saturation = hue;
            int value = lightness + saturation;
            int scaled;
            // value is 0 only when lightness is 0, which forces saturation to 0, so the fallback
            // yields 0 instead of dividing by zero.
            if (0 != value) {
                if (check == -1191568389) {
                    while (true) {
                    }
                }
                scaled = (saturation << 8) / value;
            } else {
                scaled = saturation << 1;
            }
            // scaled >> 4 stays within 3 bits and value within 7, so the fields never overlap. The
            // cast to short makes results with the top hue bit set negative.
            return (short) (hueBits << 10 | scaled >> 4 << 7 | value);
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "fj.h(" + ')');
        }
    }

    /**
     * Only calls RenderMode.flushPending, whatever the script state holds.
     */
    static final void invokeScript(ScriptState scriptstate, int dummy) {
        try {
            RenderMode.flushPending(-488253678);
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "fj.alw(" + ')');
        }
    }

    static void arrayLoadOp(ScriptState scriptstate, int dummy) {
        try {
            // Takes an id from the slot below the top and an index from the top slot, then reads
            // statRequirements[index][0] from that id's requirements. The result is written over
            // the id's slot before stackTop moves by a fixed step. An index outside the array
            // throws, and the error is wrapped.
            scriptstate.intStack[-2092276213 * scriptstate.stackTop - 2] = Definitions.requirementsTable.getRequirements(scriptstate.intStack[-2092276213 * scriptstate.stackTop - 2], (byte) 119).statRequirements[scriptstate.intStack[-2092276213 * scriptstate.stackTop - 1]][0];
            scriptstate.stackTop -= -1447397981;
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "fj.m(" + ')');
        }
    }
}
