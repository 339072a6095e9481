/*
 * A fixed-size cache of ModelBase entries keyed by long: table answers lookups, and entries
 * records use order so the entry untouched longest can be evicted. Every lookup method reads table
 * and, on a hit, pushes the entry back onto entries. store spends one free slot from pendingCount
 * per insert and, once the count reads zero, removes the front of entries before inserting. The
 * reset methods empty both structures and refill pendingCount from capacity. The two static
 * helpers are separate: one hands a pair of sequencers to a model for blending, the other
 * normalises a location type before asking its definition.
 */
package unnamed;

public final class LocFilter {
    /**
     * Recency order: each hit and each store pushes the entry here, so the front holds the entry
     * touched least recently, which store removes first.
     */
    LinkedQueue3 entries;
    ModelBase lastEntry;
    /**
     * Starts as initialCapacity times the constant store subtracts, so each store that finds room
     * takes one step off it; store evicts instead once the product check reads zero.
     */
    int pendingCount;
    int capacity;
    /**
     * Maps each long key to its entry; its bucket count is chosen once in the constructor.
     */
    HashTable table;

    /**
     * A hit is pushed onto entries again to mark it most recent; a miss returns null and leaves
     * both structures unchanged.
     */
    public ModelBase getCached(long key) {
        ModelBase entry = (ModelBase) table.get(key);
        if (null != entry) {
            entries.push(entry, -1165181423);
        }
        return entry;
    }

    public void store(ModelBase entry, long key) {
        try {
            // once no free slots remain, the oldest entry is evicted
            if (0 == pendingCount * -810869923) {
                // The front of entries is the entry used least recently; it is detached through
                // both unlink calls before the new one is added.
                ModelBase head = entries.peekFirst(1374620871);
                head.unlink(-598332176);
                head.unlink3(-1535099304);
                // When the removed front is the same object as lastEntry, the next front entry is
                // removed as well, so this store frees two places for the one it fills.
                if (head == lastEntry) {
                    ModelBase tail = entries.peekFirst(1374620871);
                    tail.unlink(162103958);
                    tail.unlink3(411207461);
                }
            } else {
                pendingCount -= -300085003;
            }
            // The table is written first and the entry is then pushed onto entries, so a
            // just-stored entry counts as most recent and is the last to be evicted.
            table.put(entry, key);
            entries.push(entry, -1165181423);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "oq.t(" + ')');
        }
    }

    /**
     * Despite its name this only looks up: it loads nothing, returns null on a miss and, like
     * getCached, re-pushes a hit.
     */
    public ModelBase getOrLoad(long key) {
        try {
            ModelBase entry = (ModelBase) table.get(key);
            if (null != entry) {
                entries.push(entry, -1165181423);
            }
            return entry;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "oq.v(" + ')');
        }
    }

    /**
     * The argument is never read. Both structures are emptied, lastEntry becomes a fresh object,
     * and pendingCount is rebuilt from capacity, so later stores again fill free slots before
     * evicting.
     */
    public void reset(int unused) {
        try {
            entries.clear((short) 29587);
            table.clearChecked(1680337382);
            lastEntry = new ModelBase();
            pendingCount = 457769947 * capacity;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "oq.f(" + ')');
        }
    }

    /**
     * Same lookup and recency update as getCached.
     */
    public ModelBase lookup(long key) {
        ModelBase entry = (ModelBase) table.get(key);
        if (null != entry) {
            entries.push(entry, -1165181423);
        }
        return entry;
    }

    /**
     * Same lookup and recency update as getCached.
     */
    public ModelBase find(long key) {
        ModelBase entry = (ModelBase) table.get(key);
        if (null != entry) {
            entries.push(entry, -1165181423);
        }
        return entry;
    }

    /**
     * Same reset as reset(int), with no argument.
     */
    public void resetAll() {
        entries.clear((short) 2290);
        table.clearChecked(1415075280);
        lastEntry = new ModelBase();
        pendingCount = 457769947 * capacity;
    }

    public LocFilter(int initialCapacity) {
        try {
            lastEntry = new ModelBase();
            entries = new LinkedQueue3();
            capacity = -1124286609 * initialCapacity;
            pendingCount = -300085003 * initialCapacity;
            int size;
            // Doubles size while twice size stays below initialCapacity; for 10 it goes 1, 2, 4, 8
            // and stops at 8, for 16 it also stops at 8, and for 0 or 1 it stays 1.
            for (size = 1; size + size < initialCapacity; size += size) {}
            table = new HashTable(size);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "oq.<init>(" + ')');
        }
    }

    /**
     * Same reset as reset(int), with no argument.
     */
    public void resetSlot() {
        entries.clear((short) 6408);
        table.clearChecked(1291693767);
        lastEntry = new ModelBase();
        pendingCount = 457769947 * capacity;
    }

    /**
     * Nothing is drawn unless both sequencers report they can advance and mode is 16. In that case
     * each sequencer's primary channel nodes and indices, its frame offset and the colour picked
     * by its sequenceIndex go to the model, along with the flags from the two sequences.
     */
    public static final void mixSequences(Model2 model, SoundSequencer first, SoundSequencer second, byte mode) {
        try {
            if (first.canAdvance((byte) 54)) {
                if (mode != 16) {
                    while (true) {
                    }
                }
                if (second.canAdvance((byte) -78)) {
                    if (mode != 16) {
                        return;
                    }
                    ObjectDefinition7 firstSequence = first.sequence;
                    ObjectDefinition7 secondSequence = second.sequence;
                    // The blend takes its label mask (walkable) from the first sequence only, and
                    // its tween flag is set when either sequence has one (solid).
                    model.renderPairMasks(
                            first.primaryChannel.node,
                            first.primaryChannel.nodeIndex * -1376506365,
                            first.primaryChannel.altNode,
                            -348274625 * first.primaryChannel.altIndex,
                            634577041 * first.frameOffset,
                            firstSequence.modelColours[-1693441993 * first.sequenceIndex],
                            second.primaryChannel.node,
                            second.primaryChannel.nodeIndex * -1376506365,
                            second.primaryChannel.altNode,
                            -348274625 * second.primaryChannel.altIndex,
                            634577041 * second.frameOffset,
                            secondSequence.modelColours[-1693441993 * second.sequenceIndex],
                            firstSequence.walkable,
                            firstSequence.solid | secondSequence.solid);
                }
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "oq.i(" + ')');
        }
    }

    /**
     * Folds related types before the support check: 11 becomes 10, and any of 5 to 8 becomes 4, so
     * asking about type 7 asks the definition about type 4. The 11 check runs first, and its
     * result of 10 lies outside 5 to 8.
     */
    static final boolean checkLocType(LocDefLoader loader, int id, int type, int guard) {
        try {
            LocDef def = loader.get(id, -1767545035);
            if (11 == type) {
                if (guard == -131428349) {
                    throw new IllegalStateException();
                }
                type = 10;
            }
            if (type >= 5 && type <= 8) {
                if (guard == -131428349) {
                    throw new IllegalStateException();
                }
                type = 4;
            }
            return def.supportsType(type, 1541199902);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "oq.co(" + ')');
        }
    }
}
