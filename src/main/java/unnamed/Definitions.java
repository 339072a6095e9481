package unnamed;

/**
 * The hit-bar definition that ResourceCache2 decodes (ActorBase, NodeCache2 use it) is this class
 * too; it also holds the requirements loader that the script ops and the interfaces read.
 */
public class Definitions {

    /** The requirements loader (ScriptOps4, ActionSink, WidgetLayer, the minimap markers). */
    static ConditionTable requirementsTable;

    /** The native-library provider the load stage STATE_CREATE_SCENE builds on archive 30 and registers (GameLoader, ExpiringCache). */
    static CursorBuffer sceneMaterial;

    /*
     * As a hit-bar definition (a config group of ResourceCache2, one file an id). No file states
     * the record, so its opcodes are this project's own choice, plain like its sibling loaders':
     * 0 ends it; 1 weight (unsigned short); 2 priority (unsigned byte); 3 visible duration in
     * cycles (unsigned short); 4 fade start (unsigned short); 5 step size (unsigned short); 6, 7,
     * 8, 9 the background, fill, alternate background and alternate fill sprites (big smarts).
     */

    /** The loader that decoded it: its backupStore holds the sprites, its secondaryCache keeps them. */
    ResourceCache2 owner;

    /** The bar of the greatest weight gives way when an actor's bar queue is full (read * -166440173). */
    int weight = 255 * 429027099;

    /** The bars of an actor are drawn in ascending priority (read * -1641906119). */
    int priority = 0;

    /** The cycles a bar stays after its last update (read * -1550130301). */
    int spanLimit = 70 * 1835385643;

    /** The cycle of the visible duration from which the bar fades out, or -1 (read * 769103495). */
    int fadeStart = -1 * 1789742903;

    /** The bar's width moves by whole steps of this many cycles during a change (read * 865730933). */
    int stepSize = 1 * -1821112611;

    int backgroundSprite = -1;
    int fillSprite = -1;
    int altBackgroundSprite = -1;
    int altFillSprite = -1;

    /** Reads opcodes until the 0 that ends the record. The int is a dummy. */
    void decode(PacketBuffer buffer, int dummy) {
        while (true) {
            int opcode = buffer.readUnsignedByte(-1857059599);
            if (opcode == 0) {
                return;
            }

            if (opcode == 1) {
                this.weight = buffer.readUnsignedShort(-1524992553) * 429027099;
            } else if (opcode == 2) {
                this.priority = buffer.readUnsignedByte(-1857059599) * -1724289527;
            } else if (opcode == 3) {
                this.spanLimit = buffer.readUnsignedShort(-1524992553) * 1835385643;
            } else if (opcode == 4) {
                this.fadeStart = buffer.readUnsignedShort(-1524992553) * 1789742903;
            } else if (opcode == 5) {
                this.stepSize = buffer.readUnsignedShort(-1524992553) * -1821112611;
            } else if (opcode == 6) {
                this.backgroundSprite = buffer.readBigSmartOrMinusOneChecked(0);
            } else if (opcode == 7) {
                this.fillSprite = buffer.readBigSmartOrMinusOneChecked(0);
            } else if (opcode == 8) {
                this.altBackgroundSprite = buffer.readBigSmartOrMinusOneChecked(0);
            } else if (opcode == 9) {
                this.altFillSprite = buffer.readBigSmartOrMinusOneChecked(0);
            }
        }
    }

    /**
     * The sprite of this id of the loader's sprite archive, built by graphics and kept in the
     * loader's sprite cache; null for -1 and while the file is not there yet.
     */
    Sprite getSprite(Graphics graphics, int id) {
        if (id < 0) {
            return null;
        }

        Sprite sprite;
        synchronized (this.owner.secondaryCache) {
            sprite = (Sprite) this.owner.secondaryCache.getAndTouch(id);
        }

        if (sprite == null && this.owner.backupStore.isFileAvailableAt(id, 0)) {
            sprite = graphics.createSprite(SpriteLoader.loadSpriteFrame(this.owner.backupStore, id), true);
            synchronized (this.owner.secondaryCache) {
                this.owner.secondaryCache.put(sprite, id);
            }
        }

        return sprite;
    }

    /** The byte is a dummy. */
    public Sprite getBackgroundSprite(Graphics graphics, byte dummy) {
        return getSprite(graphics, this.backgroundSprite);
    }

    /** The int is a dummy. */
    public Sprite getFillSprite(Graphics graphics, int dummy) {
        return getSprite(graphics, this.fillSprite);
    }

    /** The int is a dummy. */
    public Sprite getAltBackgroundSprite(Graphics graphics, int dummy) {
        return getSprite(graphics, this.altBackgroundSprite);
    }

    /** The int is a dummy. */
    public Sprite getAltFillSprite(Graphics graphics, int dummy) {
        return getSprite(graphics, this.altFillSprite);
    }
}
