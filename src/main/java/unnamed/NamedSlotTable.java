/*
 * Keeps Context2 entries reachable in two ways: by slot number through the slots array, and by
 * name through hashIndex, a HashTable keyed by hasher's hash of the name. The addNamed methods
 * bind an entry to a slot and a name. Each one first rejects a name already held by another slot,
 * then clears the target slot, and grows both structures when the slot lies past the end. The
 * remove methods unlink an entry and null its slot, and the name lookups walk the entries sharing
 * a hash until one name matches. The class also carries static helpers for loading SceneObjectDef
 * records and for two script stack operations.
 */
package unnamed;

public class NamedSlotTable
{

    /**
     * Looks the entry up through getAt, so a slot past the end does nothing; the cleared array
     * position comes from the entry's own stored index, which addNamed set to this same slot.
     */
    void removeAt(int slotIndex, byte dummy)
    {
        try
        {
            Context2 entry = this.getAt(slotIndex, 1454261559);
            if (null != entry)
            {
                if (dummy == 2) while (true) {}
                entry.unlink(-145425309);
                this.slots[1821610353 * entry.index] = null;
            }
        }
        catch (RuntimeException re)
        {
            // Any runtime failure, such as a negative slotIndex reaching the array, is rethrown
            // through ErrorWrapper tagged with this method's marker string.
            throw ErrorWrapper.wrap(re, "fc.f(" + ')');
        }
    }

    /**
     * Different names can share a hash, so each candidate for the hash, first from get and then
     * from repeated getIfMatching, is checked with equals; null means no entry carries this exact
     * name.
     */
    public Context2 getByName(String name)
    {
        long hash = this.hasher.hashStringSeeded(name, 1595757546);
        for (Context2 entry = ((Context2) this.hashIndex.get(hash)); null != entry; entry = ((Context2) this.hashIndex.getIfMatching(-1808158460)))
            if (entry.name.equals(name)) return entry;
        return null;
    }

    /**
     * Uses the same hash-then-compare walk as getByName; addNamed and its variants call this one
     * to detect a name that is already in use.
     */
    public Context2 findByName(String name, int dummy)
    {
        try
        {
            long hash = this.hasher.hashStringSeeded(name, 1271870964);
            for (Context2 entry = ((Context2) this.hashIndex.get(hash)); null != entry; entry = ((Context2) this.hashIndex.getIfMatching(-1808158460)))
            {
                if (dummy <= 385053411) while (true) {}
                if (entry.name.equals(name))
                {
                    if (dummy <= 385053411) while (true) {}
                    return entry;
                }
            }
            return null;
        }
        catch (RuntimeException re)
        {
            throw ErrorWrapper.wrap(re, "fc.t(" + ')');
        }
    }

    /**
     * Performs the same unlink-and-clear steps as removeAt, without the error wrapping.
     */
    void removeSlot(int slotIndex)
    {
        Context2 entry = this.getAt(slotIndex, -217421039);
        if (null != entry)
        {
            entry.unlink(-874908059);
            this.slots[1821610353 * entry.index] = null;
        }
    }

    /**
     * Binds entry to slotIndex under name. Example: with 8 slots, a call for slot 20 doubles 8 to
     * 16 to 32, rebuilds hashIndex with 32 buckets from the old entries, copies the old slots into
     * a 32-long array, and only then stores the new entry.
     */
    public void addNamed(int slotIndex, String name, Context2 entry)
    {
        Context2 existing = this.findByName(name, 1703963870);
        // Re-adding a name at the slot it already occupies is allowed; the same name at a
        // different slot throws IllegalArgumentException with the name as message and leaves the
        // table unchanged.
        if (existing != null && 1821610353 * existing.index != slotIndex) throw new IllegalArgumentException(name);
        // Clears whatever the target slot holds, including the old holder of this same name, so no
        // slot keeps two entries; a slot past the end is left alone because getAt returns null.
        this.removeAt(slotIndex, (byte) 114);
        if (slotIndex >= this.slots.length)
        {
            int size = this.slots.length;
            while (slotIndex >= size)
                size += size;
            // The hash index is replaced, with a bucket count matching the new slot count; old
            // entries go back in under their stored hashKey, so their names are not hashed again.
            this.hashIndex = new HashTable(size);
            for (int i = 0; i < this.slots.length; i++)
            {
                Context2 oldEntry = this.slots[i];
                if (null != oldEntry) this.hashIndex.put(oldEntry, oldEntry.hashKey * -7065064438028054581L);
            }
            Context2[] newSlots = new Context2[size];
            for (int i = 0; i < this.slots.length; i++)
                newSlots[i] = this.slots[i];
            this.slots = newSlots;
        }
        // Later reads of this index, in removeAt and in the duplicate check, recover the entry's
        // slot, so it must be written from the same slotIndex the array uses.
        entry.index = 1723142033 * slotIndex;
        entry.name = name;
        // The new entry is inserted after any rebuild, so it lands in the hash table that
        // survives.
        this.hashIndex.put(entry, this.hasher.hashStringSeeded(name, 1554111901));
        this.slots[slotIndex] = entry;
    }

    /**
     * Returns null for a slot past the end, and otherwise the stored entry, which may itself be
     * null; a negative slotIndex throws from the array access and is wrapped.
     */
    public Context2 getAt(int slotIndex, int dummy)
    {
        try
        {
            if (slotIndex >= this.slots.length)
            {
                if (dummy <= -1113500521) while (true) {}
                return null;
            }
            return this.slots[slotIndex];
        }
        catch (RuntimeException re)
        {
            throw ErrorWrapper.wrap(re, "fc.v(" + ')');
        }
    }

    /**
     * Follows the same bounds rule as getAt, but a negative index throws
     * ArrayIndexOutOfBoundsException without wrapping.
     */
    public Context2 getSlot(int slotIndex)
    {
        if (slotIndex >= this.slots.length) return null;
        return this.slots[slotIndex];
    }

    /**
     * Identical to getSlot.
     */
    public Context2 getSlotAlt(int slotIndex)
    {
        if (slotIndex >= this.slots.length) return null;
        return this.slots[slotIndex];
    }

    /**
     * Identical to getSlot.
     */
    public Context2 getSlotHint(int slotIndex)
    {
        if (slotIndex >= this.slots.length) return null;
        return this.slots[slotIndex];
    }

    /**
     * The length is always a power of two: the constructor rounds up to one, and growth only
     * doubles it.
     */
    Context2[] slots;

    final StringHasher hasher;

    /**
     * Replaced rather than resized whenever slots grows.
     */
    HashTable hashIndex;

    /**
     * Same lookup as getByName.
     */
    public Context2 lookupByName(String name)
    {
        long hash = this.hasher.hashStringSeeded(name, 127330687);
        for (Context2 entry = ((Context2) this.hashIndex.get(hash)); null != entry; entry = ((Context2) this.hashIndex.getIfMatching(-1808158460)))
            if (entry.name.equals(name)) return entry;
        return null;
    }

    /**
     * Same lookup as getByName.
     */
    public Context2 peekByName(String name)
    {
        long hash = this.hasher.hashStringSeeded(name, 1421858022);
        for (Context2 entry = ((Context2) this.hashIndex.get(hash)); null != entry; entry = ((Context2) this.hashIndex.getIfMatching(-1808158460)))
            if (entry.name.equals(name)) return entry;
        return null;
    }

    /**
     * Same unlink-and-clear steps as removeSlot.
     */
    void clearSlot(int slotIndex)
    {
        Context2 entry = this.getAt(slotIndex, 1158198008);
        if (null != entry)
        {
            entry.unlink(-1681807857);
            this.slots[1821610353 * entry.index] = null;
        }
    }

    /**
     * Follows the same binding steps as addNamed, inside the error wrapping.
     */
    public void addNamedChecked(int slotIndex, String name, Context2 entry, byte dummy)
    {
        try
        {
            Context2 existing = this.findByName(name, 1395096485);
            if (existing != null)
            {
                if (dummy == 2) return;
                if (1821610353 * existing.index != slotIndex)
                {
                    if (dummy == 2) throw new IllegalStateException();
                    throw new IllegalArgumentException(name);
                }
            }
            this.removeAt(slotIndex, (byte) -3);
            if (slotIndex >= this.slots.length)
            {
                int size = this.slots.length;
                while (slotIndex >= size)
                {
                    if (dummy == 2) continue;
                    size += size;
                }
                this.hashIndex = new HashTable(size);
                for (int i = 0; i < this.slots.length; i++)
                {
                    if (dummy == 2) return;
                    Context2 oldEntry = this.slots[i];
                    if (null != oldEntry)
                    {
                        if (dummy == 2) return;
                        this.hashIndex.put(oldEntry, oldEntry.hashKey * -7065064438028054581L);
                    }
                }
                Context2[] newSlots = new Context2[size];
                for (int i = 0; i < this.slots.length; i++)
                    newSlots[i] = this.slots[i];
                this.slots = newSlots;
            }
            entry.index = 1723142033 * slotIndex;
            entry.name = name;
            this.hashIndex.put(entry, this.hasher.hashStringSeeded(name, 2025975399));
            this.slots[slotIndex] = entry;
        }
        catch (RuntimeException re)
        {
            throw ErrorWrapper.wrap(re, "fc.c(" + ')');
        }
    }

    /**
     * Same unlink-and-clear steps as removeSlot.
     */
    void dropSlot(int slotIndex)
    {
        Context2 entry = this.getAt(slotIndex, 784367029);
        if (null != entry)
        {
            entry.unlink(123360950);
            this.slots[1821610353 * entry.index] = null;
        }
    }

    /**
     * Same binding steps as addNamed.
     */
    public void addNamedGrow(int slotIndex, String name, Context2 entry)
    {
        Context2 existing = this.findByName(name, 1355063088);
        if (existing != null && 1821610353 * existing.index != slotIndex) throw new IllegalArgumentException(name);
        this.removeAt(slotIndex, (byte) -56);
        if (slotIndex >= this.slots.length)
        {
            int size = this.slots.length;
            while (slotIndex >= size)
                size += size;
            this.hashIndex = new HashTable(size);
            for (int i = 0; i < this.slots.length; i++)
            {
                Context2 oldEntry = this.slots[i];
                if (null != oldEntry) this.hashIndex.put(oldEntry, oldEntry.hashKey * -7065064438028054581L);
            }
            Context2[] newSlots = new Context2[size];
            for (int i = 0; i < this.slots.length; i++)
                newSlots[i] = this.slots[i];
            this.slots = newSlots;
        }
        entry.index = 1723142033 * slotIndex;
        entry.name = name;
        this.hashIndex.put(entry, this.hasher.hashStringSeeded(name, 1839212998));
        this.slots[slotIndex] = entry;
    }

    /**
     * Same binding steps as addNamed.
     */
    public void addNamedPlain(int slotIndex, String name, Context2 entry)
    {
        Context2 existing = this.findByName(name, 1764157060);
        if (existing != null && 1821610353 * existing.index != slotIndex) throw new IllegalArgumentException(name);
        this.removeAt(slotIndex, (byte) 81);
        if (slotIndex >= this.slots.length)
        {
            int size = this.slots.length;
            while (slotIndex >= size)
                size += size;
            this.hashIndex = new HashTable(size);
            for (int i = 0; i < this.slots.length; i++)
            {
                Context2 oldEntry = this.slots[i];
                if (null != oldEntry) this.hashIndex.put(oldEntry, oldEntry.hashKey * -7065064438028054581L);
            }
            Context2[] newSlots = new Context2[size];
            for (int i = 0; i < this.slots.length; i++)
                newSlots[i] = this.slots[i];
            this.slots = newSlots;
        }
        entry.index = 1723142033 * slotIndex;
        entry.name = name;
        this.hashIndex.put(entry, this.hasher.hashStringSeeded(name, 548605604));
        this.slots[slotIndex] = entry;
    }

    /**
     * Rounds size up to a power of two, starting from 1: a size of 5 steps through 1, 2, 4 and 8,
     * giving 8 slots and an 8-bucket hashIndex, while a size of 0 or 1 gives 1.
     */
    public NamedSlotTable(int size, StringHasher hasher)
    {
        try
        {
            int s = 1;
            while (s < size)
                s += s;
            this.hashIndex = new HashTable(s);
            this.slots = new Context2[s];
            this.hasher = hasher;
        }
        catch (RuntimeException re)
        {
            throw ErrorWrapper.wrap(re, "fc.<init>(" + ')');
        }
    }

    /**
     * Same binding steps as addNamed.
     */
    public void addNamedSimple(int slotIndex, String name, Context2 entry)
    {
        Context2 existing = this.findByName(name, 1281058881);
        if (existing != null && 1821610353 * existing.index != slotIndex) throw new IllegalArgumentException(name);
        this.removeAt(slotIndex, (byte) -10);
        if (slotIndex >= this.slots.length)
        {
            int size = this.slots.length;
            while (slotIndex >= size)
                size += size;
            this.hashIndex = new HashTable(size);
            for (int i = 0; i < this.slots.length; i++)
            {
                Context2 oldEntry = this.slots[i];
                if (null != oldEntry) this.hashIndex.put(oldEntry, oldEntry.hashKey * -7065064438028054581L);
            }
            Context2[] newSlots = new Context2[size];
            for (int i = 0; i < this.slots.length; i++)
                newSlots[i] = this.slots[i];
            this.slots = newSlots;
        }
        entry.index = 1723142033 * slotIndex;
        entry.name = name;
        this.hashIndex.put(entry, this.hasher.hashStringSeeded(name, 1861355552));
        this.slots[slotIndex] = entry;
    }

    /**
     * Returns the definition for id from SceneObjectDef.store when it is present. Otherwise it
     * reads the raw record from group 1 of the loader, decodes it if any bytes came back, derives
     * the remaining fields, and stores the result so the next call for id is a hit.
     */
    public static SceneObjectDef loadDefinition(int id, short dummy)
    {
        try
        {
            SceneObjectDef def = (SceneObjectDef) SceneObjectDef.store.getAndTouch(id);
            if (null != def)
            {
                if (dummy >= 4095) throw new IllegalStateException();
                return def;
            }
            byte[] data = SceneObjectDef.loader.readFileRaw(1, id, -948911483);
            // A definition is created even when no data exists, so a missing record yields
            // defaults rather than null.
            def = new SceneObjectDef();
            def.id = 1646647723 * id;
            if (data != null)
            {
                if (dummy >= 4095) throw new IllegalStateException();
                PacketBuffer buf = new PacketBuffer(data);
                def.readBlock(buf, -1575138110);
            }
            // Derived values are computed for decoded and default definitions alike.
            def.computeDerived(858952951);
            // Definitions whose mode reads as 2 are also registered in SceneObjectDef.cache and
            // the instances array; the cache check keeps a repeat load of the same id from adding
            // it twice.
            if (2 == 816397867 * def.mode && SceneObjectDef.cache.get(id) == null)
            {
                if (dummy >= 4095) throw new IllegalStateException();
                SceneObjectDef.cache.put(new ClientHelpers(SceneObjectDef.count * 283414481), id);
                SceneObjectDef.instances[(SceneObjectDef.count -= 608687823) * 283414481 - 1] = def;
            }
            SceneObjectDef.store.put(def, id);
            return def;
        }
        catch (RuntimeException re)
        {
            throw ErrorWrapper.wrap(re, "fc.t(" + ')');
        }
    }

    /**
     * Moves longTop down and compares the two long values at the new top and the slot above it;
     * when they differ, the int operand at indexes[seed] is added to seed, and equal values leave
     * seed unchanged.
     */
    static final void branchIfNotEqual(ScriptState state, byte dummy)
    {
        try
        {
            state.longTop -= 1806484742;
            if (state.longStack[state.longTop * 1388477483 + 1] != state.longStack[state.longTop * 1388477483])
            {
                if (dummy == 1) while (true) {}
                state.seed += 939846581 * state.indexes[state.seed * 1416161949];
            }
        }
        catch (RuntimeException re)
        {
            throw ErrorWrapper.wrap(re, "fc.bo(" + ')');
        }
    }

    /**
     * Takes an array id and an element index from the two int stack slots at the new top, looks up
     * the record through TileOrientation.loader and pushes its phraseIds entry; an index outside
     * phraseIds throws and is wrapped.
     */
    static final void fetchArrayElement(ScriptState state, int dummy)
    {
        try
        {
            state.stackTop -= 1400171334;
            int arrayId = state.intStack[-2092276213 * state.stackTop];
            int index = state.intStack[-2092276213 * state.stackTop + 1];
            int val = TileOrientation.loader.fetchChecked(arrayId, (byte) -41).phraseIds[index];
            state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = val;
        }
        catch (RuntimeException re)
        {
            throw ErrorWrapper.wrap(re, "fc.acb(" + ')');
        }
    }
}
