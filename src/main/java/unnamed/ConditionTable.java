package unnamed;

/**
 * The requirements loader: decodes Requirements records from their config group on demand and
 * keeps them in a cache, the way ItemCache and the other config loaders do. Each record gets this
 * table as its conditionTable, through which it looks up the records its conditionIds name and
 * the level reached over all of them.
 */
public class ConditionTable {

    /**
     * The config group that holds one Requirements record per file. No file states it; the value
     * is this project's choice and a file-server stand-in has to serve the records there.
     */
    static final int REQUIREMENTS_GROUP = 35;

    final StorageBackend store;
    final NodeCache3 cache;
    final int count;

    public ConditionTable(StateConstants constants, Language language, StorageBackend store) {
        this.cache = new NodeCache3(64);
        this.store = store;
        this.count = null == this.store ? 0 : this.store.getFileCountInGroup(REQUIREMENTS_GROUP, -2141399483);
    }

    /**
     * Returns the cached record or decodes it from the store and caches it. An id with no data
     * still yields an empty record, so later lookups do not read the store again.
     */
    public Requirements getRequirements(int id, byte guard) {
        Requirements requirements;
        synchronized (this.cache) {
            requirements = (Requirements) this.cache.getAndTouch(id);
        }

        if (requirements != null) {
            return requirements;
        }

        byte[] data;
        synchronized (this.store) {
            data = this.store.readFileRaw(REQUIREMENTS_GROUP, id, -948911483);
        }

        requirements = new Requirements();
        requirements.conditionTable = this;
        if (data != null) {
            requirements.readAllOpcodes(new PacketBuffer(data), 316752895);
        }

        requirements.initName((byte) 0);
        synchronized (this.cache) {
            this.cache.put(requirements, id);
        }

        return requirements;
    }

    /**
     * The level the player has reached: the sum of the priority points of every record whose
     * progress reached its end bound. Requirements compare it with their requiredLevel.
     */
    public int getCurrentLevel(IntTransform vars, byte guard) {
        int level = 0;
        for (int id = 0; id < this.count; ++id) {
            Requirements requirements = this.getRequirements(id, guard);
            if (requirements.anyBoundReachedAt(vars, 0)) {
                level += requirements.priority * 1487205979;
            }
        }

        return level;
    }
}
