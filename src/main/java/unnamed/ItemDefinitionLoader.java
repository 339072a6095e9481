package unnamed;

/**
 * Loads the item definitions (ObjectDefinition8) from the item archive, 256 to a group, and keeps
 * them in cacheStore. The definitions build their models from modelIndex and cache them in
 * modelCache; the inventory icons rendered from them are kept in spriteCache. A noted, lent or
 * bought variant takes its model from its template and the rest from the item it names.
 */
public class ItemDefinitionLoader {

    /** The language of the names, actions and count suffixes. */
    final Language clientOptions;

    boolean membersEnabled;

    final StorageBackend store;

    /** The model archive the definitions load their meshes from. */
    final StorageBackend modelIndex;

    /** The number of item ids the archive holds (read pair -772015549). */
    int definitionCount;

    /** The render flags the models are created with (read pair -1442053983), set by applyFlags. */
    int modelDetail;

    /** The definitions by id (MixerWorker logs its use and capacity). */
    final NodeCache3 cacheStore = new NodeCache3(64);

    final NodeCache3 modelCache = new NodeCache3(50);

    final NodeCache3 spriteCache = new NodeCache3(100);

    public ItemDefinitionLoader(StateConstants game, Language language, boolean membersEnabled, ItemCache params, StorageBackend store, StorageBackend modelIndex) {
        this.clientOptions = language;
        this.membersEnabled = membersEnabled;
        this.store = store;
        this.modelIndex = modelIndex;
        if (store != null) {
            // Every group but the last is full, so the count is the full groups' ids plus the
            // files of the last group.
            int lastGroup = store.getFileCount(-1841843453) - 1;
            this.definitionCount = (lastGroup * IdSplitter.ITEMS.filesPerGroup((byte) 0) + store.getFileCountInGroup(lastGroup, -2132726042)) * -294608277;
        }
    }

    /**
     * Returns the definition of id from the cache, or reads, decodes and caches it. A variant
     * (noted, lent or bought) is completed from its template and its item before it is cached.
     */
    public ObjectDefinition8 getDefinition(int id, int guard) {
        ObjectDefinition8 definition;
        synchronized (this.cacheStore) {
            definition = (ObjectDefinition8) this.cacheStore.getAndTouch(id);
        }
        if (definition != null) {
            return definition;
        }
        byte[] data;
        synchronized (this.store) {
            data = this.store.readFileRaw(IdSplitter.ITEMS.groupOf(id, 0), IdSplitter.ITEMS.fileOf(id, 0), -948911483);
        }
        definition = new ObjectDefinition8();
        definition.id = id * -1835977041;
        definition.cache = this;
        // The decoder writes options and actions into existing five-slot arrays (opcodes 30 to 39).
        definition.options = new String[5];
        definition.actions = new String[5];
        if (data != null) {
            definition.decodeAll(new PacketBuffer(data), 0);
        }
        if (definition.foregroundTemplate * 2038319635 != -1) {
            definition.copyLinked(this.getDefinition(definition.foregroundTemplate * 2038319635, guard), this.getDefinition(definition.foregroundItem * -1601280631, guard), 0);
        }
        if (definition.backgroundTemplate * -1214130895 != -1) {
            definition.copyFromBase(this.getDefinition(definition.backgroundTemplate * -1214130895, guard), this.getDefinition(definition.backgroundItem * -834252145, guard), 683084454);
        }
        if (definition.altBackgroundTemplate * 1632033565 != -1) {
            definition.copyFromOverride(this.getDefinition(definition.altBackgroundTemplate * 1632033565, guard), this.getDefinition(definition.altBackgroundItem * 2078971619, guard), -1723823726);
        }
        synchronized (this.cacheStore) {
            this.cacheStore.put(definition, id);
        }
        return definition;
    }

    /**
     * The 36 by 32 icon of item id (its count variant for amount), rendered with context and made
     * a sprite of spriteContext, and kept for the lookup below. A sprite made for another icon's
     * overlay (forOverlay) is not kept. Returns null while the models are not loaded.
     */
    public Sprite getSprite(Graphics context, Graphics spriteContext, int id, int amount, int outline, int shadowColor, boolean enlarged, boolean forOverlay, int textMode, FontRenderer textRenderer, ModelHelper colors, int guard) {
        if (!forOverlay) {
            Sprite cached = this.findSprite(spriteContext, id, amount, outline, shadowColor, enlarged, textMode, colors);
            if (cached != null) {
                return cached;
            }
        }
        ObjectDefinition8 definition = this.getDefinition(id, guard).getOverride(amount, 0);
        int[] pixels = definition.renderIcon(context, spriteContext, amount, outline, shadowColor, enlarged, textMode, textRenderer, colors, -1634839471);
        if (pixels == null) {
            return null;
        }
        Sprite sprite = spriteContext.createTextureFromPixels(pixels, 0, 36, 36, 32, 0);
        if (!forOverlay) {
            synchronized (this.spriteCache) {
                this.spriteCache.put(new Object[] {sprite, shadowColor}, spriteKey(spriteContext, id, amount, outline, enlarged, textMode, colors));
            }
        }
        return sprite;
    }

    /**
     * The icon of item id made for context, or null while none has been made: the interfaces then
     * queue it (MathUtil.pendingQueue) and the icon is rendered by the call above before the next
     * frame.
     */
    public Sprite getSprite(Graphics context, int id, int amount, int outline, int shadowColor, int textMode, ModelHelper colors, byte guard) {
        return this.findSprite(context, id, amount, outline, shadowColor, false, textMode, colors);
    }

    Sprite findSprite(Graphics spriteContext, int id, int amount, int outline, int shadowColor, boolean enlarged, int textMode, ModelHelper colors) {
        Object[] entry;
        synchronized (this.spriteCache) {
            entry = (Object[]) this.spriteCache.getAndTouch(spriteKey(spriteContext, id, amount, outline, enlarged, textMode, colors));
        }
        // The shadow colour does not fit the key: it is kept beside the sprite and compared.
        return entry != null && (Integer) entry[1] == shadowColor ? (Sprite) entry[0] : null;
    }

    /**
     * The key of an icon: all that draws it and the toolkit it is made for, the player's colours
     * only as present or not.
     */
    static long spriteKey(Graphics spriteContext, int id, int amount, int outline, boolean enlarged, int textMode, ModelHelper colors) {
        return (long) (id & 0xFFFFF) | (long) (outline & 3) << 20 | (long) (textMode & 3) << 22 | (enlarged ? 1L << 24 : 0L) | (colors != null ? 1L << 25 : 0L) | (long) (spriteContext.id * -1847089105) << 26 | (long) amount << 32;
    }

    /** A change of the members flag empties every cache. */
    public void applyMembers(boolean membersEnabled, byte guard) {
        if (membersEnabled != this.membersEnabled) {
            this.membersEnabled = membersEnabled;
            this.purge(0);
        }
    }

    /** New render flags for the models: the built models and icons are dropped. */
    public void applyFlags(int flags, int guard) {
        this.modelDetail = flags * -775560351;
        this.invalidate((byte) 0);
        this.update((short) 0);
    }

    /** Drops the built models (after a change of the colour tables they were built with). */
    public void invalidate(byte guard) {
        synchronized (this.modelCache) {
            this.modelCache.clearAllChecked((short) 0);
        }
    }

    /** Drops the rendered icons. */
    public void update(short guard) {
        synchronized (this.spriteCache) {
            this.spriteCache.clearAllChecked((short) 0);
        }
    }

    /** Empties the definitions, models and icons (at logout). */
    public void purge(int guard) {
        synchronized (this.cacheStore) {
            this.cacheStore.clearAllChecked((short) 0);
        }
        this.invalidate((byte) 0);
        this.update((short) 0);
    }

    /** Drops the entries of every cache that have expired. */
    public void purge(byte guard) {
        synchronized (this.cacheStore) {
            this.cacheStore.removeExpired((byte) 0);
        }
        synchronized (this.modelCache) {
            this.modelCache.removeExpired((byte) 0);
        }
        synchronized (this.spriteCache) {
            this.spriteCache.removeExpired((byte) 0);
        }
    }
}
