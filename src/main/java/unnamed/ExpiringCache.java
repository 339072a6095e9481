/*
 * Keeps a synchronized key-value cache in which each value is wrapped in a TickKey. The TickKey
 * sits in a HashMap and in an access-ordered priority queue, and also in a second eviction queue
 * when a size limit is set. Every read or write first drops entries older than the timeout, then
 * moves the touched entry back into the queues with fresh timing. The same class hosts unrelated
 * static helpers: script stack operations, a display-name chooser, hover-coloured text drawing,
 * login setup, scene and client resets, and a widget config lookup. The largest helper,
 * loadProgress, is a staged loader driven by ScriptOps3.cachedState.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.PriorityQueue;

public final class ExpiringCache {

    /**
     * Required when a size limit is set, because updateEntry reads policy.value for every touched
     * entry in that mode; in unbounded mode it may be null and is never read.
     */
    final ScriptDispatcher2 policy;

    // Numeric fields are stored multiplied by fixed factors and read back through the matching inverse.
    final int capacity;

    /**
     * Holds every live entry, ordered by TickKey's natural ordering, since the PriorityQueue is
     * built without a comparator; trimExpired treats its head as the entry touched longest ago.
     */
    final PriorityQueue accessQueue;
    /**
     * Maps each key to its TickKey and decides whether a key is present; every removal path also
     * takes the TickKey out of the queues so the three structures hold the same entries.
     */
    final Map entries;
    /**
     * Null in unbounded mode; otherwise holds the same entries as accessQueue, ranked by ticks,
     * and its head is the entry dropped when an insert finds the map full. Every access is guarded
     * by isLimited().
     */
    final PriorityQueue expiryQueue;

    /**
     * Age limit that trimExpired measures against System.currentTimeMillis(); the two-argument
     * constructor passes -1L, the value the trimming checks treat as no timeout.
     */
    final long timeoutMillis;

    /**
     * Removes key and returns its value, or null when absent. Expired entries are trimmed first,
     * so a key past its timeout also returns null.
     */
    public Object removeEntry(Object key) {
        synchronized (this) {
            // Trimming is skipped when no timeout is set, because trimExpired throws
            // IllegalStateException in that case.
            if (timeoutMillis * 3145953851758576395L != -1L) {
                trimExpired((short) 1124);
            }
            TickKey entry = (TickKey) entries.remove(key);
            if (null != entry) {
                // PriorityQueue.remove(Object) scans linearly, so each removal costs time
                // proportional to the queue size.
                accessQueue.remove(entry);
                if (isLimited((byte) 13)) {
                    expiryQueue.remove(entry);
                }
                return entry.value;
            } else return null;
        }
    }

    /**
     * Stores timeout and size through their factors. When the read-back size is -1 the cache is
     * unbounded, with structures of initial capacity 64 and no expiryQueue; otherwise all three
     * structures are sized to the capacity and a policy is required.
     */
    ExpiringCache(long timeout, int maxSize, ScriptDispatcher2 policy) {
        try {
            this.timeoutMillis = (-2759654673033940829L * timeout);
            this.capacity = (-1103367943 * maxSize);
            this.policy = policy;
            if (-1 == 1658179913 * capacity) {
                entries = new HashMap(64);
                accessQueue = new PriorityQueue(64);
                expiryQueue = null;
            } else {
                if (this.policy == null) {
                    // A bounded cache cannot run without a policy, so construction fails here
                    // rather than at the first updateEntry call.
                    throw new IllegalArgumentException("");
                }
                // HashMap and PriorityQueue use this only as an initial capacity; the real limit
                // is the size check in the put methods.
                entries = new HashMap(1658179913 * capacity);
                accessQueue = new PriorityQueue(1658179913 * capacity);
                expiryQueue = new PriorityQueue(1658179913 * capacity);
            }

        } catch (RuntimeException exception) {
            // Every wrapping method rethrows a RuntimeException through ErrorWrapper.wrap, with a
            // short tag string naming the method.
            throw ErrorWrapper.wrap(exception, "kf.<init>(" + ')');
        }
    }

    /**
     * Reports whether a size limit is set, meaning the capacity read back through its factor
     * differs from -1. Each use of expiryQueue is gated by this test because that queue is null
     * otherwise.
     */
    boolean isLimited(byte check) {
        try {
            if (-1 != capacity * 1658179913) {
                if (check == 31) {
                    throw new IllegalStateException();
                }
                return true;
            }
            return false;
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "kf.v(" + ')');
        }
    }

    /**
     * Looks up key after trimming expired entries. A hit goes through updateEntry, so a read
     * counts as use for both expiry and eviction, and in policy mode 0 it raises the hit count. A
     * miss returns null.
     */
    public Object getCached(Object key, byte check) {
        try {
            synchronized (this) {
                if (3145953851758576395L * timeoutMillis != -1L) {
                    trimExpired((short) 1124);
                }
                TickKey entry = (TickKey) entries.get(key);
                if (null == entry) {
                    if (check == 103) {
                        throw new IllegalStateException();
                    } else {
                        return null;
                    }
                } else {
                    updateEntry(entry, false, 1849067864);
                    return entry.value;
                }
            }
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "kf.t(" + ')');
        }
    }

    /**
     * Inserts or replaces the value for key and returns the previous value, or null for a new key.
     * Replacing keeps the same TickKey and refreshes it. A new key in bounded mode first evicts
     * the head of expiryQueue when the map is full.
     */
    public Object putChecked(Object key, Object value, byte check) {
        try {
            synchronized (this) {
                if (-1L != 3145953851758576395L * timeoutMillis) {
                    trimExpired((short) 1124);
                }
                TickKey existing = (TickKey) entries.get(key);
                if (existing != null) {
                    Object previous = existing.value;
                    existing.value = value;
                    updateEntry(existing, false, 357794534);
                    return previous;
                } else {
                    if (isLimited((byte) -63)) {
                        if (check <= 5) {
                            throw new IllegalStateException();
                        }

                        // Equality is enough because each insert evicts first, so the size can
                        // reach the capacity but never pass it. Example: with capacity 2 and two
                        // entries, a third key removes expiryQueue's head and is then added,
                        // leaving two.
                        if (entries.size() == 1658179913 * capacity) {
                            if (check <= 5) {
                                while (true);
                            }

                            // The victim is removed from the map and from accessQueue as well, so
                            // no structure keeps a reference to it.
                            TickKey oldest = (TickKey) expiryQueue.remove();
                            entries.remove(oldest.key);
                            accessQueue.remove(oldest);
                        }
                    }

                    // isNew is true here, so updateEntry skips the queue removals, because the
                    // entry has not been queued yet.
                    TickKey created = new TickKey(value, key);
                    entries.put(key, created);
                    updateEntry(created, true, -1465748437);
                    return null;
                }
            }
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "kf.f(" + ')');
        }
    }

    /**
     * Same removal as removeEntry, with any RuntimeException rethrown through ErrorWrapper.wrap.
     */
    public Object removeKey(Object key, int check) {
        try {
            synchronized (this) {
                if (timeoutMillis * 3145953851758576395L != -1L) {
                    if (check != 1530826199) {
                        throw new IllegalStateException();
                    }

                    trimExpired((short) 1124);
                }

                TickKey entry = (TickKey) entries.remove(key);
                if (null != entry) {
                    accessQueue.remove(entry);
                    if (isLimited((byte) 85)) {
                        expiryQueue.remove(entry);
                    }

                    return entry.value;
                } else {
                    return null;
                }
            }
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "kf.c(" + ')');
        }
    }

    /**
     * Refreshes an entry's place in the queues. An existing entry is first taken out of both
     * queues, because a PriorityQueue does not reorder an element whose fields change. Its
     * sequence is then set to the current time, ticks is updated by policy in bounded mode, and
     * the entry is added back.
     */
    void updateEntry(TickKey entry, boolean isNew, int check) {
        try {
            if (!isNew) {
                if (check == -529298886) {
                    while (true) ;
                }

                // Removal comes before sequence and ticks change, so the heap never holds an
                // element whose ordering key changed while it was queued.
                accessQueue.remove(entry);
                if (isLimited((byte) 16)) {
                    if (check == -529298886) {
                        throw new IllegalStateException();
                    }

                    // In bounded mode an existing entry must already be in expiryQueue. If it is
                    // not, the queues no longer match the map and an IllegalStateException is
                    // thrown.
                    if (!expiryQueue.remove(entry)) {
                        if (check == -529298886) {
                            return;
                        } else {
                            throw new IllegalStateException("");
                        }
                    }
                }
            }

            // The access time is stored through its factor; trimExpired reads it back with the
            // inverse factor and compares it to its cutoff.
            entry.sequence = System.currentTimeMillis() * -1123350241407345991L;
            if (isLimited((byte) 43)) {
                // mode 0 counts hits, mode 1 ranks by the last access time
                switch (2090108071 * policy.value) {
                    case 0:
                        entry.ticks += 610569949174247585L;
                        break;
                    case 1:
                        entry.ticks = -8691882356663586519L * entry.sequence;
                }

                // The entry is added only after ticks is updated, so it takes its place by the new
                // rank.
                expiryQueue.add(entry);
            }

            // Every entry, bounded or not, goes back into accessQueue, so that queue always
            // mirrors the map.
            accessQueue.add(entry);
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "kf.h(" + ')');
        }
    }

    /**
     * Drops entries whose access time is older than now minus the timeout. It reads accessQueue's
     * head each time and stops at the first entry that is recent enough. Callers here hold the
     * cache's lock. Example: timeout 30000 at time 100000 gives cutoff 70000; heads stamped 60000
     * and 65000 are removed, and the loop stops at one stamped 80000.
     */
    void trimExpired(short check) {
        try {
            if (timeoutMillis * 3145953851758576395L == -1L) {
                if (check != 1124) {
                    while (true) ;
                }

                // Calling this without a timeout is a precondition violation, so every caller
                // tests the timeout first.
                throw new IllegalStateException("");
            }

            long cutoff = System.currentTimeMillis() - timeoutMillis * 3145953851758576395L;

            while (!accessQueue.isEmpty()) {
                if (check != 1124) {
                    break;
                }

                TickKey oldest = (TickKey) accessQueue.peek();
                // An entry stamped exactly at the cutoff counts as live, so an entry exactly one
                // timeout old survives this pass.
                if (oldest.sequence * 8390145190626397065L >= cutoff) {
                    break;
                }

                if (check != 1124) {
                    while (true) ;
                }

                // The expired entry leaves all three structures, so later lookups and evictions
                // never see it.
                entries.remove(oldest.key);
                accessQueue.remove(oldest);
                if (isLimited((byte) 30)) {
                    expiryQueue.remove(oldest);
                }
            }
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "kf.a(" + ')');
        }
    }

    /**
     * Empties the map and both queues under the cache's lock; expiryQueue is cleared only in
     * bounded mode, where it exists.
     */
    public void clearLocked(int check) {
        try {
            synchronized (this) {
                entries.clear();
                accessQueue.clear();
                if (isLimited((byte) -32)) {
                    if (check != -1613968394) {
                        while (true) ;
                    }

                    expiryQueue.clear();
                }
            }
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "kf.l(" + ')');
        }
    }

    /**
     * Same test as isLimited without the argument: true when a size limit is set.
     */
    boolean isSized() {
        return -1 != capacity * 1658179913;
    }

    /**
     * Same effect as clearLocked, without the argument or the exception wrapping.
     */
    public void clearAll() {
        synchronized (this) {
            entries.clear();
            accessQueue.clear();
            if (isLimited((byte) -48)) {
                expiryQueue.clear();
            }

        }
    }

    /**
     * Same effect as clearAll.
     */
    public void reset() {
        synchronized (this) {
            entries.clear();
            accessQueue.clear();
            if (isLimited((byte) -53)) {
                expiryQueue.clear();
            }

        }
    }

    /**
     * Same insert-or-replace logic as putChecked without the exception wrapping: it returns the
     * previous value on replace and null on insert, and evicts expiryQueue's head first when a
     * bounded map is full.
     */
    public Object put(Object key, Object value) {
        synchronized (this) {
            if (-1L != 3145953851758576395L * timeoutMillis) {
                trimExpired((short) 1124);
            }

            TickKey existing = (TickKey) entries.get(key);
            if (existing != null) {
                Object previous = existing.value;
                existing.value = value;
                updateEntry(existing, false, -42581332);
                return previous;
            } else {
                // The && stops the size test in unbounded mode, so the null expiryQueue is never
                // touched.
                if (isLimited((byte) -97) && entries.size() == 1658179913 * capacity) {
                    TickKey oldest = (TickKey) expiryQueue.remove();
                    entries.remove(oldest.key);
                    accessQueue.remove(oldest);
                }

                TickKey created = new TickKey(value, key);
                entries.put(key, created);
                updateEntry(created, true, 1015442015);
                return null;
            }
        }
    }

    /**
     * Same test as isSized.
     */
    boolean hasCapacity() {
        return -1 != capacity * 1658179913;
    }

    /**
     * Same read as getCached: it trims, returns null on a miss, and on a hit refreshes the entry
     * so it counts as recently used.
     */
    public Object getOrNull(Object key) {
        synchronized (this) {
            if (3145953851758576395L * timeoutMillis != -1L) {
                trimExpired((short) 1124);
            }

            TickKey entry = (TickKey) entries.get(key);
            if (null == entry) {
                return null;
            } else {
                updateEntry(entry, false, -611314766);
                return entry.value;
            }
        }
    }

    /**
     * Identical to put, including the eviction of expiryQueue's head when a bounded map is full.
     */
    public Object store(Object key, Object value) {
        synchronized (this) {
            if (-1L != 3145953851758576395L * timeoutMillis) {
                trimExpired((short) 1124);
            }

            TickKey existing = (TickKey) entries.get(key);
            if (existing != null) {
                Object previous = existing.value;
                existing.value = value;
                updateEntry(existing, false, 1280505928);
                return previous;
            } else {
                if (isLimited((byte) -73) && entries.size() == 1658179913 * capacity) {
                    TickKey oldest = (TickKey) expiryQueue.remove();
                    entries.remove(oldest.key);
                    accessQueue.remove(oldest);
                }

                TickKey created = new TickKey(value, key);
                entries.put(key, created);
                updateEntry(created, true, 1607958204);
                return null;
            }
        }
    }

    /**
     * Identical to put. Despite the name, a missing key is inserted rather than ignored.
     */
    public Object replace(Object key, Object value) {
        synchronized (this) {
            if (-1L != 3145953851758576395L * timeoutMillis) {
                trimExpired((short) 1124);
            }

            TickKey existing = (TickKey) entries.get(key);
            if (existing != null) {
                Object previous = existing.value;
                existing.value = value;
                updateEntry(existing, false, 502130221);
                return previous;
            } else {
                if (isLimited((byte) -4) && entries.size() == 1658179913 * capacity) {
                    TickKey oldest = (TickKey) expiryQueue.remove();
                    entries.remove(oldest.key);
                    accessQueue.remove(oldest);
                }

                TickKey created = new TickKey(value, key);
                entries.put(key, created);
                updateEntry(created, true, 972493270);
                return null;
            }
        }
    }

    /**
     * Identical to getOrNull.
     */
    public Object lookup(Object key) {
        synchronized (this) {
            if (3145953851758576395L * timeoutMillis != -1L) {
                trimExpired((short) 1124);
            }

            TickKey entry = (TickKey) entries.get(key);
            if (null == entry) {
                return null;
            } else {
                updateEntry(entry, false, 682489370);
                return entry.value;
            }
        }
    }

    /**
     * Same test as isSized.
     */
    boolean isCapped() {
        return -1 != capacity * 1658179913;
    }

    /**
     * Identical to put.
     */
    public Object insert(Object key, Object value) {
        synchronized (this) {
            if (-1L != 3145953851758576395L * timeoutMillis) {
                trimExpired((short) 1124);
            }

            TickKey existing = (TickKey) entries.get(key);
            if (existing != null) {
                Object previous = existing.value;
                existing.value = value;
                updateEntry(existing, false, 304566370);
                return previous;
            } else {
                if (isLimited((byte) 42) && entries.size() == 1658179913 * capacity) {
                    TickKey oldest = (TickKey) expiryQueue.remove();
                    entries.remove(oldest.key);
                    accessQueue.remove(oldest);
                }

                TickKey created = new TickKey(value, key);
                entries.put(key, created);
                updateEntry(created, true, -1815870826);
                return null;
            }
        }
    }

    /**
     * Same trimming as trimExpired, without the argument or the exception wrapping. It takes no
     * lock itself, so callers must hold the cache's monitor while it changes the structures.
     */
    void evictExpired() {
        if (timeoutMillis * 3145953851758576395L == -1L) {
            throw new IllegalStateException("");
        } else {
            long cutoff = System.currentTimeMillis() - timeoutMillis * 3145953851758576395L;

            while (!accessQueue.isEmpty()) {
                TickKey oldest = (TickKey) accessQueue.peek();
                if (oldest.sequence * 8390145190626397065L >= cutoff) {
                    break;
                }

                entries.remove(oldest.key);
                accessQueue.remove(oldest);
                if (isLimited((byte) 66)) {
                    expiryQueue.remove(oldest);
                }
            }

        }
    }

    /**
     * Passes -1L as the timeout, so reads and writes skip trimming; maxSize alone decides between
     * bounded and unbounded mode.
     */
    public ExpiringCache(int maxSize, ScriptDispatcher2 policy) {
        this(-1L, maxSize, policy);
    }

    public void clear() {
        synchronized (this) {
            entries.clear();
            accessQueue.clear();
            if (isLimited((byte) 44)) {
                expiryQueue.clear();
            }
        }
    }

    /**
     * Same test as isSized.
     */
    boolean hasMaxSize() {
        return -1 != capacity * 1658179913;
    }

    /**
     * Picks one of the state's two Location values and passes its currentEntry and owner, together
     * with the state, to CameraSmoother.updateTargetIndex.
     */
    static final void selectStream(ScriptState state, byte check) {
        try {
            Location selected;
            // The alternate target is used while state.ready is set; otherwise the primary
            // one is used.
            if (state.ready) {
                if (check != 8) {
                    while (true) ;
                }

                selected = state.secondaryQueue;
            } else {
                selected = state.primaryQueue;
            }

            Location target = selected;
            CameraSmoother.updateTargetIndex(target.currentEntry, target.owner, state, -248798549);
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "kf.ey(" + ')');
        }
    }

    /**
     * Reads a widget id from intStack at the adjusted stackTop and resolves it with
     * OperandDecoder.lookupEntity. It then stores the widget's textValue in objectStack at the
     * adjusted objectTop minus one.
     */
    static final void pushStringField(ScriptState state, int check) {
        try {
            Context widget = OperandDecoder.lookupEntity(state.intStack[(state.stackTop -= -1447397981) * -2092276213], (byte) 1);
            // A null textValue is stored as an empty string, so the object stack never receives
            // null from here.
            if (null == widget.textValue) {
                state.objectStack[(state.objectTop -= 123197377) * 880789439 - 1] = "";
            } else {
                state.objectStack[(state.objectTop -= 123197377) * 880789439 - 1] = widget.textValue;
            }

        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "kf.sl(" + ')');
        }
    }

    /**
     * Returns the first non-empty value among entry.key and entry.label. It returns the empty
     * string when Settings2.hideNames is set or entry is null. Example: an empty key with a
     * non-empty label gives the label.
     */
    public static String getDisplayName(ParamDescriptor entry, int check) {
        try {
            if (!Settings2.hideNames) {
                if (check >= 249167911) {
                    throw new IllegalStateException();
                }

                if (entry != null) {
                    if (null != entry.key) {
                        if (check >= 249167911) {
                            throw new IllegalStateException();
                        }

                        // An empty key is passed over so that a non-empty label can be used
                        // instead.
                        if (entry.key.length() != 0) {
                            return entry.key;
                        }

                        if (check >= 249167911) {
                            throw new IllegalStateException();
                        }
                    }

                    if (null != entry.label) {
                        if (check >= 249167911) {
                            while (true) ;
                        }

                        if (entry.label.length() > 0) {
                            if (check >= 249167911) {
                                throw new IllegalStateException();
                            }

                            return entry.label;
                        }
                    }

                    // Reached when neither field is non-empty, so the result can be null, for
                    // example when key is null and label is empty.
                    return entry.key;
                }

                if (check >= 249167911) {
                    throw new IllegalStateException();
                }
            }

            return "";
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "kf.at(" + ')');
        }
    }

    /**
     * Draws the text from ModelTable.describeTag three pixels right of x. It switches to
     * hoverColor when the pointer is inside the horizontal span and inside a vertical band around
     * y set by the layout's two offsets.
     */
    static void drawOverlay(int mouseX, int mouseY, int x, int height, int width, int rowIndex,
                            int y, PendingNodeQueue entry,
                            FontRenderer font, ByteSource layout,
                            int color, int hoverColor, int check) {
        try {
            // the hover color applies while the pointer is inside the text bounds
            if (mouseX > x && mouseX < width + x) {
                if (check == -1812952059) {
                    return;
                }

                // The lower vertical bound subtracts one more, so a pointer exactly at y minus the
                // top offset still counts. The upper bound excludes y plus the left offset.
                if (mouseY > y - -2049707293 * layout.topOffset - 1) {
                    if (check == -1812952059) {
                        while (true) ;
                    }

                    if (mouseY < y + layout.leftOffset * 1738465393) {
                        color = hoverColor;
                    }
                }
            }

            // The colour passed here is either the caller's colour or hoverColor, as chosen above.
            font.drawString(ModelTable.describeTag(entry, 1227404386), x + 3, y, color, 0, client.textLayout, Compass.pendingKeyCount * -919887645, MaskTables.spriteSheets, LocManager.cachedIndices, (byte) 1);
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "kf.ag(" + ')');
        }
    }

    /**
     * This is called repeatedly and runs the block for the current ScriptOps3.cachedState. It returns a
     * progress value for the loading screen, mostly from 0 to 100.
     */
    static int loadProgress(int check) {
        // Each call runs only the blocks whose stage constant matches ScriptOps3.cachedState. An
        // early return reports progress and skips the GameLoader.nextState() call at the end.
        try {
            // When the hunter setting reads 0, the first command whose getTileY gives 's' or 'S'
            // sets it to 1 and marks settings dirty. The break limits this to one command.
            if (ScaleMode.sharedCache.hunter.getCounter((byte) -110) == 0) {
                if (check == -31611219) {
                    throw new IllegalStateException();
                }

                for (int index = 0; index < -1534748777 * client.commandCount; ++index) {
                    if (check == -31611219) {
                        throw new IllegalStateException();
                    }

                    if (client.commands[index].getTileY(2133048550) != 's') {
                        if (check == -31611219) {
                            throw new IllegalStateException();
                        }

                        if (client.commands[index].getTileY(132792357) != 'S') {
                            continue;
                        }

                        if (check == -31611219) {
                            throw new IllegalStateException();
                        }
                    }

                    ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.hunter, 1, 1070929604);
                    client.settingsDirty = true;
                    break;
                }
            }

            int amount;
            // First stage: creates the shared Registry once and reports 0 until it is ready. It
            // then loads region 0, and opens the title, session and kind13 archives.
            if (ScriptOps3.cachedState == ScriptOpcodeTable.STATE_INIT) {
                if (check == -31611219) {
                    throw new IllegalStateException();
                }

                if (null == ScriptState2.sharedRegistry) {
                    ScriptState2.sharedRegistry = new Registry(PlayerInfo.sharedCalendar, Registry.dataFile, Registry.indexFiles, Registry.masterIndexFile);
                }

                if (!ScriptState2.sharedRegistry.isReady((byte) 0)) {
                    if (check == -31611219) {
                        while (true) ;
                    }

                    return 0;
                }

                EntryStateTask.loadRegion(0, null, true, -1460225583);
                boolean useAlternate;
                if (!StringEntry.trySendHello((byte) 101)) {
                    if (check == -31611219) {
                        while (true) ;
                    }

                    // A failed StringEntry.trySendHello selects the kind34 title archive, and
                    // success selects kind32. The chosen flag is stored so that later stages read
                    // the same archive.
                    useAlternate = true;
                } else useAlternate = false;

                GameLoader.useAltTitle = useAlternate;
                GameLoader.mainArchive = GameLoader.openArchive(GameLoader.useAltTitle ? ConfigKind.kind34 : ConfigKind.kind32, false, 1, true, 513264230);
                GameLoader.sessionInfo = GameLoader.openArchive(ConfigKind.kind33, false, 1, true, 513264230);
                Slot.cacheKy = GameLoader.openArchive(ConfigKind.kind13, false, 1, true, 513264230);
            }

            // Sums four load percentages: the kind33 store, the chosen title store, the kind13
            // store, and sessionInfo, which counts as 100 once all its files are loaded.
            if (ScriptOpcodeTable.STATE_LOAD_CHUNKS == ScriptOps3.cachedState) {
                if (check == -31611219) {
                    while (true) ;
                }

                boolean musicLoaded = GameLoader.sessionInfo.loadAllFiles((byte) 0);
                amount = SpotEffect.models[ConfigKind.kind33.getIdOffset(-1776176156)].getLoadPercent(44479914);
                ArchiveStore[] stores = SpotEffect.models;
                int titleId;
                if (GameLoader.useAltTitle) {
                    if (check == -31611219) {
                        while (true) ;
                    }

                    titleId = ConfigKind.kind34.getIdOffset(47720279);
                } else {
                    titleId = ConfigKind.kind32.getIdOffset(-700962401);
                }

                int sum = amount + stores[titleId].getLoadPercent(-1904850719) + SpotEffect.models[ConfigKind.kind13.getIdOffset(-112743961)].getLoadPercent(1342874441);
                if (musicLoaded) {
                    if (check == -31611219) {
                        throw new IllegalStateException();
                    }

                    sum += 100;
                } else sum += GameLoader.sessionInfo.getLoadPercent(999478467);

                // The stage finishes only when all four parts report 100. Otherwise the mean is
                // returned and floored; for example 100 + 100 + 50 + 90 = 340 gives 85.
                if (400 != sum) {
                    return sum / 4;
                }

                GameLoader.bytesTotal = 1754948583 * GameLoader.mainArchive.getRevision();
                GameLoader.storedSize = -520345195 * GameLoader.sessionInfo.getRevision();
                RenderUtils.findFontIds(GameLoader.mainArchive, 581016690);
                int region = ScaleMode.sharedCache.runecraft.getValue(-1767257935);
                GameLoader.manifest = new NetFactory(client.gameMode, Logger.LABEL, GameLoader.sessionInfo);
                Point3[] points = GameLoader.manifest.getFaces(region, 1481005755);
                // When the region from the runecraft setting has no faces, region 0 is tried. If
                // that is also empty, no chunks are created and GameLoader.chunks is left
                // unassigned here.
                if (0 == points.length) {
                    if (check == -31611219) {
                        while (true) ;
                    }

                    points = GameLoader.manifest.getFaces(0, 1673245859);
                }

                ComponentFactory factory = new ComponentFactory(GameLoader.mainArchive, Slot.cacheKy);
                if (points.length > 0) {
                    GameLoader.chunks = new LoadingScreen[points.length];

                    for (int index = 0; index < GameLoader.chunks.length; ++index) {
                        // Each chunk loads its definition from the point's x, and passes y, z and
                        // the shared factory to DefinitionIndex; all three coordinates are read
                        // through their factors.
                        GameLoader.chunks[index] = new DefinitionIndex(GameLoader.manifest.loadDefinition(113430971 * points[index].x, -2145258283), -655757547 * points[index].y, points[index].z * -1073732981, factory);
                    }
                }
            }

            if (ScriptOpcodeTable.STATE_CREATE_CACHE == ScriptOps3.cachedState) {
                if (check == -31611219) {
                    while (true) ;
                }

                // Builds the font cache index over the main archive and the kind13 archive, using
                // the font ids found in the previous stage.
                GameLoader.fontCache = new CacheIndex(GameLoader.mainArchive, Slot.cacheKy, RenderUtils.getFontIds(-1586070248));
            }

            // Reports counted entries as a percentage of slots until they meet; for example 30 of
            // 120 gives 25.
            if (ScriptOps3.cachedState == ScriptOpcodeTable.STATE_CACHE_PROGRESS) {
                amount = GameLoader.fontCache.countEntries(1246939667);
                int total = GameLoader.fontCache.getSlotCount(-1300854008);
                if (amount < total) {
                    if (check == -31611219) {
                        throw new IllegalStateException();
                    }

                    return 100 * amount / total;
                }
            }

            // Reports 0 until the first chunk, and the second one as well when the manifest is
            // valid, reach a ceiling of at least 100. It then reloads the font cache and archive
            // entries and sets cycle state 16.
            if (ScriptOps3.cachedState == ScriptOpcodeTable.STATE_CHECK_CHUNKS) {
                if (check == -31611219) {
                    throw new IllegalStateException();
                }

                // With no chunks, or an empty array, the wait is skipped and the reload runs
                // immediately.
                if (null != GameLoader.chunks) {
                    if (check == -31611219) {
                        throw new IllegalStateException();
                    }

                    if (GameLoader.chunks.length > 0) {
                        if (check == -31611219) {
                            while (true) ;
                        }

                        if (GameLoader.chunks[0].getCeiling(-2101952193) < 100) {
                            return 0;
                        }

                        if (GameLoader.chunks.length > 1) {
                            if (check == -31611219) {
                                while (true) ;
                            }

                            if (GameLoader.manifest.isValid(1475581710)) {
                                if (check == -31611219) {
                                    throw new IllegalStateException();
                                }

                                if (GameLoader.chunks[1].getCeiling(-2068648077) < 100) {
                                    if (check == -31611219) {
                                        throw new IllegalStateException();
                                    }

                                    return 0;
                                }
                            }
                        }
                    }
                }

                GameLoader.fontCache.reloadAll(client.decoder, (byte) 7);
                RenderUtils.loadArchiveEntries(Widget3D.sharedBuffer, -2047015694);
                PoolCounter.updateCycleState(16, 1169891524);
            }

            // Opens each remaining archive kind into its static holder. The boolean and int
            // arguments differ per kind and go straight to GameLoader.openArchive.
            if (ScriptOps3.cachedState == ScriptOpcodeTable.STATE_CREATE_CACHES) {
                if (check == -31611219) {
                    throw new IllegalStateException();
                }

                ObjectDef.archive = GameLoader.openArchive(ConfigKind.kind1, false, 1, false, 513264230);
                FileBuffer.cacheHandle = GameLoader.openArchive(ConfigKind.kind8, false, 1, false, 513264230);
                GameLoader.eventArchive = GameLoader.openArchive(ConfigKind.kind5, false, 1, false, 513264230);
                SocketStream.configArchive = GameLoader.openArchive(ConfigKind.kind2, false, 1, true, 513264230);
                GameLoader.interfaceArchive = GameLoader.openArchive(ConfigKind.kind3, false, 1, true, 513264230);
                GameLoader.effectArchive = GameLoader.openArchive(ConfigKind.kind4, false, 1, false, 513264230);
                GameLoader.cacheArchive = GameLoader.openArchive(ConfigKind.kind0, true, 1, false, 513264230);
                ResourceStreamer.cacheHolder = GameLoader.openArchive(ConfigKind.kind6, true, 1, false, 513264230);
                ArrayCache.owner = GameLoader.openArchive(ConfigKind.kind7, false, 1, false, 513264230);
                GameLoader.fallbackArchive = GameLoader.openArchive(ConfigKind.kind9, false, 1, true, 513264230);
                GameLoader.archiveStore = GameLoader.openArchive(ConfigKind.kind10, false, 1, false, 513264230);
                ConfigDecoder2.archive = GameLoader.openArchive(ConfigKind.kind11, false, 1, false, 513264230);
                BlockHasher.archive = GameLoader.openArchive(ConfigKind.kind12, false, 1, true, 513264230);
                SceneObjectDef.fallbackLoader = GameLoader.openArchive(ConfigKind.kind14, false, 1, false, 513264230);
                GameLoader.instrumentArchive = GameLoader.openArchive(ConfigKind.kind15, false, 1, false, 513264230);
                GameLoader.sharedArchive = GameLoader.openArchive(ConfigKind.kind16, false, 1, true, 513264230);
                SocketStream.titleArchive = GameLoader.openArchive(ConfigKind.kind17, false, 1, true, 513264230);
                CollisionMap.sceneCache = GameLoader.openArchive(ConfigKind.kind18, false, 1, true, 513264230);
                ByteEnum.registry = GameLoader.openArchive(ConfigKind.kind19, false, 1, true, 513264230);
                SampleStream.mixer = GameLoader.openArchive(ConfigKind.kind20, false, 1, true, 513264230);
                PendingRequest.pendingTask = GameLoader.openArchive(ConfigKind.kind21, false, 1, true, 513264230);
                GameLoader.defaultArchive = GameLoader.openArchive(ConfigKind.kind22, false, 1, true, 513264230);
                StreamHelper.gameTimer = GameLoader.openArchive(ConfigKind.kind23, true, 1, false, 513264230);
                GameLoader.primaryArchive = GameLoader.openArchive(ConfigKind.kind24, false, 1, true, 513264230);
                Smoother.globalLog = GameLoader.openArchive(ConfigKind.kind25, false, 1, true, 513264230);
                GameLoader.materialArchive = GameLoader.openArchive(ConfigKind.kind26, true, 1, true, 513264230);
                NameFormatter.resources = GameLoader.openArchive(ConfigKind.kind27, false, 1, true, 513264230);
                GameLoader.textureArchive = GameLoader.openArchive(ConfigKind.kind28, true, 1, true, 513264230);
                Component2.sharedHandle = GameLoader.openArchive(ConfigKind.kind29, false, 1, true, 513264230);
                GameLoader.cursorArchive = GameLoader.openArchive(ConfigKind.kind35, true, 1, false, 513264230);
                HashUtil.keyCache = GameLoader.openArchive(ConfigKind.kind30, true, 1, false, 513264230);
                PoolCounter.definitionLoader = GameLoader.openArchive(ConfigKind.kind31, true, 1, true, 513264230);
                GameLoader.sharedLoader = GameLoader.openArchive(ConfigKind.kind36, true, 2, false, 513264230);
            }

            // Weighted progress: each existing store's percent times its weight, divided by 100
            // per store, then summed. This stage ends only when the sum is exactly 100.
            if (ScriptOps3.cachedState == ScriptOpcodeTable.STATE_COMPUTE_WEIGHTS) {
                if (check == -31611219) {
                    throw new IllegalStateException();
                }

                amount = 0;

                for (int index = 0; index < SpotEffect.models.length; ++index) {
                    if (null != SpotEffect.models[index]) {
                        if (check == -31611219) {
                            while (true) ;
                        }

                        amount += SpotEffect.models[index].getLoadPercent(-413533978) * GameLoader.weights[index] / 100;
                    }
                }

                if (100 != amount) {
                    if (check == -31611219) {
                        throw new IllegalStateException();
                    }

                    // The first incomplete sum is saved as the baseline while the stored baseline
                    // reads negative. Later reports are then rescaled to start from 0: with
                    // baseline 40 and amount 70, the result is 100 * 30 / 60 = 50.
                    if (-550524211 * GameLoader.baseline < 0) {
                        if (check == -31611219) {
                            throw new IllegalStateException();
                        }

                        GameLoader.baseline = amount * 1422676485;
                    }

                    return 100 * (amount - GameLoader.baseline * -550524211) / (100 - GameLoader.baseline * -550524211);
                }

                // Once complete, config settings load from the kind1 archive, and the font cache
                // is rebuilt over that archive.
                Context.loadConfigSettings(ObjectDef.archive, -2017652217);
                GameLoader.fontCache = new CacheIndex(ObjectDef.archive, Slot.cacheKy, RenderUtils.getFontIds(-1586070248));
            }

            if (ScriptOps3.cachedState == ScriptOpcodeTable.STATE_DECODE) {
                if (check == -31611219) {
                    throw new IllegalStateException();
                }

                // A null read means the kindFour file is not yet available, and the stage reports
                // 0.
                byte[] data = GameLoader.textureArchive.readFileOrNull(Kind.kindFour.kind * -2064732623, 1199833283);
                if (data == null) {
                    if (check == -31611219) {
                        throw new IllegalStateException();
                    }

                    return 0;
                }

                ObjectDefinition5.decodeStampBase(data, (byte) 55);
                LocSpawner.initAudio(738637779);
                PoolCounter.updateCycleState(9, -99767378);
            }

            if (ScriptOps3.cachedState == ScriptOpcodeTable.STATE_CREATE_SCENE) {
                if (check == -31611219) {
                    while (true) ;
                }

                // Creates the scene CursorBuffer over the kind30 archive and registers it as a
                // provider.
                Definitions.sceneMaterial = new CursorBuffer(HashUtil.keyCache);
                ProviderRegistry.registerProvider(Definitions.sceneMaterial, -1447397981);
            }

            if (ScriptOpcodeTable.STATE_PARSE_ARCHIVE == ScriptOps3.cachedState) {
                // Reports NormalShadeFilter's progress until it reaches 100. Then it decodes
                // settings, builds the map region data and creates the three texture-archive
                // objects.
                amount = NormalShadeFilter.getLoadProgress(-1929484685);
                if (amount < 100) {
                    if (check == -31611219) {
                        throw new IllegalStateException();
                    }

                    return amount;
                }

                GameLoader.decodeSettings(GameLoader.textureArchive.readFileOrNull(-2064732623 * Kind.kindOne.kind, 1665179526));
                DefinitionDecoder.defaultFontStore = new MapRegionData(GameLoader.textureArchive);
                ModelHelper.labelGroups = DefinitionDecoder.defaultFontStore.tileFlags;
                ModelHelper.replacementColors = DefinitionDecoder.defaultFontStore.extraValues;
                // Map width and height are copied to client only when both read back different
                // from -1; otherwise client keeps its earlier size.
                if (-1 != 1233037465 * DefinitionDecoder.defaultFontStore.width) {
                    if (check == -31611219) {
                        throw new IllegalStateException();
                    }

                    if (346980883 * DefinitionDecoder.defaultFontStore.height != -1) {
                        if (check == -31611219) {
                            throw new IllegalStateException();
                        }

                        client.mapWidth = DefinitionDecoder.defaultFontStore.width * 668786125;
                        client.mapHeight = DefinitionDecoder.defaultFontStore.height * 477410675;
                    }
                }

                PoolConfig.sharedBuffer = new ObjectDefinition4(GameLoader.textureArchive);
                ScriptHelper.defaultCache = new ObjectDefinition5(GameLoader.textureArchive);
                BlockHasher.shared = new BlockHasher(GameLoader.textureArchive);
            }

            if (ScriptOps3.cachedState == ScriptOpcodeTable.STATE_CREATE_SERVICES) {
                if (check == -31611219) {
                    while (true) ;
                }

                // An ownerId that reads -1 skips this wait. Otherwise the stage reports 99 until
                // that file is available in the owner archive, which keeps the bar just short of
                // full.
                if (-1 != -2021738583 * DefinitionDecoder.defaultFontStore.ownerId) {
                    if (check == -31611219) {
                        while (true) ;
                    }

                    if (!ArrayCache.owner.isFileAvailable(DefinitionDecoder.defaultFontStore.ownerId * -2021738583, 0, -577797324)) {
                        if (check == -31611219) {
                            while (true) ;
                        }

                        return 99;
                    }
                }

                // Construction order matters where later objects take earlier ones. ArchiveStore2
                // uses PoolConfig.sharedBuffer from the previous stage, ItemDefinitionLoader uses
                // SocketStream.keyStore, and FadeOverlay.setRenderer uses NodeCache3.renderer made
                // above.
                client.textureSource = new ModelLoader4(GameLoader.materialArchive, GameLoader.fallbackArchive, ObjectDef.archive);
                SocketStream.keyStore = new ItemCache(client.gameMode, Logger.LABEL, SocketStream.configArchive);
                SystemInfo.gameLog = new ArchiveStore2(client.gameMode, Logger.LABEL, SocketStream.configArchive, PoolConfig.sharedBuffer);
                ViewportManager.sharedRenderer = new ModelLoader9(client.gameMode, Logger.LABEL, SocketStream.configArchive, ObjectDef.archive);
                DefinitionStore.paramTables = new ModelCache(client.gameMode, Logger.LABEL, SocketStream.titleArchive);
                MaskTables.sceneData = new PageCache(client.gameMode, Logger.LABEL, SocketStream.configArchive);
                ScriptHandler.ambient = new OverlayLoader(client.gameMode, Logger.LABEL, SocketStream.configArchive);
                ResourceCache2.activeContext = new GameContext(client.gameMode, Logger.LABEL, SocketStream.configArchive, ObjectDef.archive);
                DialogHandler.sharedNode = new ResourceCache2(client.gameMode, Logger.LABEL, SocketStream.configArchive, ObjectDef.archive);
                OverlayWidget2.mainFont = new ReferenceCache(client.gameMode, Logger.LABEL, SocketStream.configArchive, ArrayCache.owner);
                ImageTagNode.contextRef = new ConfigCache(client.gameMode, Logger.LABEL, SocketStream.configArchive);
                Session.cacheHandle = new ObjectIds(client.gameMode, Logger.LABEL, SocketStream.configArchive);
                ScriptTask.sharedState = new LocDefLoader(client.gameMode, Logger.LABEL, true, GameLoader.sharedArchive, ArrayCache.owner);
                CollisionFlags.mapLoader.assignLoader(ScriptTask.sharedState, -1697919989);
                // Two LocDefLoader instances are assigned to the map loader: the shared one kept
                // in ScriptTask.sharedState, and a separate one built with the same arguments.
                CollisionFlags.mapLoader.assignLoader(new LocDefLoader(client.gameMode, Logger.LABEL, true, GameLoader.sharedArchive, ArrayCache.owner), -517888820);
                ObjectDef.opDefinitions = new DualResourceCache(client.gameMode, Logger.LABEL, SocketStream.configArchive, ObjectDef.archive);
                TextUtil2.gameProfile = new ResourceCache6(client.gameMode, Logger.LABEL, SocketStream.configArchive, ObjectDef.archive);
                ModelLoader3.loader = new ResourceArchive2(client.gameMode, Logger.LABEL, true, CollisionMap.sceneCache, ArrayCache.owner);
                ObjectSpawner.worldState = new ItemDefinitionLoader(client.gameMode, Logger.LABEL, true, SocketStream.keyStore, ByteEnum.registry, ArrayCache.owner);
                LoaderSlots.defaultLoader = new RendererHolder(client.gameMode, Logger.LABEL, SocketStream.configArchive, true);
                NodeCache3.renderer = new ClientUtil(client.gameMode, Logger.LABEL, SampleStream.mixer, FileBuffer.cacheHandle, GameLoader.eventArchive);
                LoaderRegistry.sharedStore = new DefinitionLoader(client.gameMode, Logger.LABEL, SocketStream.configArchive);
                LightingFilter.sharedCache = new ConfigCache2(client.gameMode, Logger.LABEL, SocketStream.configArchive);
                ObjectRegistry.staticFields = new ResourceCache5(client.gameMode, Logger.LABEL, PendingRequest.pendingTask, ArrayCache.owner);
                MaskTables.inputState = new EntryTable(client.gameMode, Logger.LABEL, SocketStream.configArchive, true);
                TileDrawer.activeDisplay = new TextUtil2(client.gameMode, Logger.LABEL, SocketStream.configArchive);
                DefinitionDecoder3.defaultTemplate = new ConfigTemplate(client.gameMode, Logger.LABEL, SocketStream.configArchive);
                CacheRequest.sharedHandle = new ResourceCache3(client.gameMode, Logger.LABEL, GameLoader.defaultArchive);
                ParticleShaderRenderer.sharedState = new ResourceCache(client.gameMode, Logger.LABEL, SocketStream.configArchive);
                NodeIterator2.sharedTable = new CacheAccess(client.gameMode, Logger.LABEL, SocketStream.configArchive);
                ConnectionHelper.bitFields = new DefinitionCache(client.gameMode, Logger.LABEL, SocketStream.configArchive);
                Globals.overlay = new OverlaySprite(client.gameMode, Logger.LABEL, SocketStream.configArchive);
                ObjectTypes.definitions = new ObjectTypes(client.gameMode, Logger.LABEL, SocketStream.configArchive);
                ObjectDefs.sharedDefaults = new ResourceCache4(client.gameMode, Logger.LABEL, SocketStream.configArchive);
                PacketBuffer.initArchives(GameLoader.interfaceArchive, ArrayCache.owner, ObjectDef.archive, Slot.cacheKy, 1649324311);
                ItemKind.setStorageBackend(Component2.sharedHandle, (byte) -63);
                TileOrientation.loader = new ConfigRegistry(Logger.LABEL, GameLoader.primaryArchive, Smoother.globalLog);
                NumericDefinition.cacheHolder = new ModelLoader8(Logger.LABEL, GameLoader.primaryArchive, Smoother.globalLog, new LoaderHelper());
                VarpStore.varps = new VarpStore();
                MapState.refreshClientFlags(2075418243);
                FadeOverlay.setRenderer(NodeCache3.renderer, 937056987);
                ModelLoader2.initStatics(NameFormatter.resources, (byte) 0);
                ConfigDecoder.setContext(ArrayCache.owner, client.textureSource, -18797275);
                LocManager.setActiveListener(new HuffmanCodec(GameLoader.archiveStore.readFileByName("huffman", "", (short) 4086)), -1914455963);
                client.sessionStart = Clock.now(737636213);
                CacheKey.sharedHandle = new ConnectionHelper(true);
            }

            if (ScriptOps3.cachedState == ScriptOpcodeTable.STATE_PROGRESS_SUM) {
                if (check == -31611219) {
                    while (true) ;
                }

                // Combines the flag count with the loaded font entries, compared against their two
                // totals; for example 45 of 90 gives 50. Once loaded reaches the total, the stage
                // falls through.
                int loaded = Kind.countSetFlags(ObjectDef.archive, -1974639128) + GameLoader.fontCache.countLoadedEntries(true, (byte) 7);
                int total = TextUtil2.getStaticValue(1424097452) + GameLoader.fontCache.getSlotCount(-1300854008);
                if (loaded < total) {
                    if (check == -31611219) {
                        throw new IllegalStateException();
                    }

                    return 100 * loaded / total;
                }
            }

            if (ScriptOps3.cachedState == ScriptOpcodeTable.STATE_INIT_SCENE) {
                // Initializes the scene region from the timer archive and the definition caches
                // built in the services stage.
                SceneRenderer2.initRegion(StreamHelper.gameTimer, MaskTables.sceneData, ScriptHandler.ambient, client.scene.getObjectDefinitions(1874157328), ObjectDef.opDefinitions, TextUtil2.gameProfile, VarpStore.varps);
            }

            if (ScriptOps3.cachedState == ScriptOpcodeTable.STATE_INIT_ARRAYS) {
                if (check == -31611219) {
                    throw new IllegalStateException();
                }

                // The scratch and flag arrays are sized from the template, and the label array
                // from the display's count.
                SizedValue.scratch = new int[-298147343 * DefinitionDecoder3.defaultTemplate.size];
                ReferenceCache.flags = new boolean[DefinitionDecoder3.defaultTemplate.size * -298147343];
                PackedPosition.labels = new String[1517652595 * TileDrawer.activeDisplay.count];

                for (int index = 0; index < -298147343 * DefinitionDecoder3.defaultTemplate.size; ++index) {
                    if (check == -31611219) {
                        while (true) ;
                    }

                    // An entry is flagged when its state reads 0, and each flagged entry adds a
                    // fixed step to client.preferenceCount. Every scratch slot starts at -1.
                    if (DefinitionDecoder3.defaultTemplate.getEntry(index, (byte) 7).state * -1592013777 == 0) {
                        ReferenceCache.flags[index] = true;
                        client.preferenceCount += 1948422331;
                    }

                    SizedValue.scratch[index] = -1;
                }

                ScriptOpcodes3.loadArchive(-1930696599);
                GameLoader.cacheArchive.clearCaches(false, true, 2108972881);
                ResourceStreamer.cacheHolder.clearCaches(true, true, 1937431052);
                ObjectDef.archive.clearCaches(true, true, 2057485532);
                Slot.cacheKy.clearCaches(true, true, 2109118027);
                GameLoader.archiveStore.clearCaches(true, true, 2131437084);
                // client.ready is set only after the archive caches are cleared.
                client.ready = true;
            }

            if (ScriptOpcodeTable.STATE_CHECK_FILES == ScriptOps3.cachedState) {
                if (check == -31611219) {
                    throw new IllegalStateException();
                }

                // Reports 0 until the slot for the font store's minLevel can be set up.
                if (!HostResolver.initSlot(DefinitionDecoder.defaultFontStore.minLevel * -1404397143, null, (byte) 30)) {
                    if (check == -31611219) {
                        throw new IllegalStateException();
                    }

                    return 0;
                }

                boolean ready = true;

                // Scans every widget in that sprite group. Type-5 widgets with a model id other
                // than -1 need their model file present; a missing file clears ready, but the scan
                // goes on to the end.
                for (int index = 0; index < Globals.spriteCache[DefinitionDecoder.defaultFontStore.minLevel * -1404397143].originalArray.length; ++index) {
                    Context widget = Globals.spriteCache[DefinitionDecoder.defaultFontStore.minLevel * -1404397143].originalArray[index];
                    if (5 == -1318990269 * widget.type) {
                        if (check == -31611219) {
                            while (true) ;
                        }

                        if (323682591 * widget.modelId != -1) {
                            if (check == -31611219) {
                                throw new IllegalStateException();
                            }

                            if (!ObjectDef.archive.isFileAvailable(323682591 * widget.modelId, 0, -946447540)) {
                                if (check == -31611219) {
                                    throw new IllegalStateException();
                                }

                                ready = false;
                            }
                        }
                    }
                }

                if (ready == false) {
                    if (check == -31611219) {
                        throw new IllegalStateException();
                    }

                    return 0;
                }
            }

            if (ScriptOps3.cachedState == ScriptOpcodeTable.STATE_RESET_WORLD) {
                WorldSwitchTask.resetWorldState(true, 475802538);
            }

            // Final stage: finishes the player, waits for the loader thread, then drops the loader
            // references and the loading sprites.
            if (ScriptOpcodeTable.STATE_FINISH == ScriptOps3.cachedState) {
                if (check == -31611219) {
                    throw new IllegalStateException();
                }

                GameLoader.player.finish((byte) 112);

                try {
                    // If the wait is interrupted, 0 is returned before any loader reference is
                    // cleared.
                    GameLoader.loaderThread.join();
                } catch (InterruptedException interrupted) {
                    return 0;
                }

                GameLoader.player = null;
                GameLoader.loaderThread = null;
                GameLoader.mainArchive = null;
                GameLoader.sessionInfo = null;
                GameLoader.manifest = null;
                GameLoader.chunks = null;
                NumericDefinition.clearLoadingSprites(-2115153236);
                boolean safeMode;
                // The option is read before it is set to 1 below, so client.skipLoad reflects the
                // value from before this run's write.
                if (ScaleMode.sharedCache.hunter.getCounter((byte) -59) == 1) {
                    if (check == -31611219) {
                        throw new IllegalStateException();
                    }

                    safeMode = true;
                } else safeMode = false;

                client.skipLoad = safeMode;
                ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.hunter, 1, 1231521745);
                // With skipLoad set, the camera setting is forced to 0. Otherwise it is forced to
                // 0 only when the camera is active and heapLimit reads below 512 but not 0.
                if (client.skipLoad) {
                    ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.camera, 0, 93259371);
                } else if (ScaleMode.sharedCache.camera.active) {
                    if (check == -31611219) {
                        throw new IllegalStateException();
                    }

                    if (CacheKey.sharedHandle.heapLimit * -853545933 < 512) {
                        if (check == -31611219) {
                            throw new IllegalStateException();
                        }

                        if (CacheKey.sharedHandle.heapLimit * -853545933 != 0) {
                            if (check == -31611219) {
                                throw new IllegalStateException();
                            }

                            ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.camera, 0, 1745518968);
                        }
                    }
                }

                StringUtil.saveClientLog(-1357361472);
                // With skipLoad set, the frame opens at height 0; otherwise it opens at the camera
                // setting's stored height.
                if (client.skipLoad) {
                    if (check == -31611219) {
                        throw new IllegalStateException();
                    }

                    RenderMode.openFrame(0, false, -506297892);
                } else {
                    RenderMode.openFrame(ScaleMode.sharedCache.camera.getHeight(-2001849331), false, 1819991048);
                }

                ModelLoader7.updateWorld(ScaleMode.sharedCache.mapData.getIndex(1621789629), -1, -1, false, 1763139346);
                GameLoader.fontCache.reloadAll(client.decoder, (byte) 31);
                RenderUtils.loadArchiveEntries(Widget3D.sharedBuffer, -1732697895);
                ModelDefinition.loadModelSprites(Widget3D.sharedBuffer, ObjectDef.archive, -1428595398);
                Compass.reserveIconSlots(MaskTables.spriteSheets, 295449755);
            }

            // Reached when the matching stage block completes, or when no block matched the
            // current state.
            return GameLoader.nextState();
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "kf.l(" + ')');
        }
    }

    /**
     * Stores the login details in StateRegistry and reports whether a login can start. Without
     * tokenLogin, an empty username or password sets input state 3, calls NodeList.openMenuByMode
     * and returns false. Otherwise status codes are reset, the login panel is hidden, and the
     * login state and counters are set.
     */
    static boolean setLoginCredentials(boolean rememberUsername, boolean tokenLogin, String username, String password, long sessionKey) {
        try {
            StateRegistry.fullLogin = rememberUsername;
            if (!tokenLogin) {
                // loginServer is reset only for a non-token login; a token login keeps its current
                // value.
                StateRegistry.loginServer = -1962531995;
            }

            StateRegistry.reconnecting = tokenLogin;
            StateRegistry.username = username;
            StateRegistry.password = password;
            StateRegistry.sessionToken = 5904919082978776009L * sessionKey;
            if (!StateRegistry.reconnecting && (StateRegistry.username.equals("") || StateRegistry.password.equals(""))) {
                ViewportManager.setInputState(3, 1835539335);
                NodeList.openMenuByMode((short) 5120);
                return false;
            } else {
                // Retry count and status codes are reset unless loginStage reads 109, where the
                // earlier values are kept.
                if (109 != 88017075 * LoginController.loginStage) {
                    Login.retryCount = 0;
                    StateRegistry.statusCode = -1338254589;
                    StateRegistry.statusCode2 = 1418270141;
                }

                LoginPanel.instance.visible = false;

                ViewportManager.setInputState(-3, 1319611125);
                StateRegistry.state = -623830948;
                StateRegistry.retryCount = 0;
                StateRegistry.idleTicks = 0;
                return true;
            }
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "kf.j(" + ')');
        }
    }

    /**
     * Runs only while Widget3D.sharedBuffer exists. It unloads and resets the scene and shared
     * caches, clears the cached models of every player slot and each NPC node, then disposes the
     * buffer.
     */
    static void resetScene(byte check) {
        try {
            if (null != Widget3D.sharedBuffer) {
                client.scene.unload((byte) 42);
                ScriptInvoker.resetScriptState(1458548373);
                OperandDecoder.resetCachedState(34930);
                ObjectSpawner.worldState.purge(247340171);
                client.scene.reset(-883451013);
                ObjectRegistry.staticFields.trimCaches(-1231131662);
                ProfileOption.logoutAll(false, (byte) -113);
                TextUtil2.gameProfile.clearTables((byte) -86);
                BufferedFile.pingConnections(true, -462817085);
                DateFormatter.flushModelCaches(2068267765);
                ModelDefinition.clearDefaults(1789459064);

                int index;
                for (index = 0; index < client.sceneAttachments.length; ++index) {
                    if (check == 16) {
                        throw new IllegalStateException();
                    }

                    if (client.sceneAttachments[index] != null && check == 16) {
                        while (true) ;
                    }
                }

                // The first 2048 entries of client.players are scanned; null slots are skipped.
                for (index = 0; index < 2048; ++index) {
                    if (check == 16) {
                        throw new IllegalStateException();
                    }

                    ResourceEntry player = client.players[index];
                    if (player != null) {
                        if (check == 16) {
                            throw new IllegalStateException();
                        }

                        for (int slot = 0; slot < player.models.length; ++slot) {
                            if (check == 16) {
                                return;
                            }

                            player.models[slot] = null;
                        }
                    }
                }

                for (index = 0; index < 1961132655 * client.npcNodeCount; ++index) {
                    if (check == 16) {
                        while (true) ;
                    }

                    // Each node's payload is cast to NpcEntity, and a null payload is skipped.
                    NpcEntity npc = (NpcEntity) client.npcNodes[index].payload;
                    if (null != npc) {
                        if (check == 16) {
                            return;
                        }

                        for (int slot = 0; slot < npc.models.length; ++slot) {
                            if (check == 16) {
                                throw new IllegalStateException();
                            }

                            npc.models[slot] = null;
                        }
                    }
                }

                ModelLoader3.loader.clearSecondary(1733827275);
                Widget3D.sharedBuffer.dispose(1833613127);
                // Setting the buffer to null makes any later call return at the first test,
                // without doing anything.
                Widget3D.sharedBuffer = null;
            }
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "kf.fg(" + ')');
        }
    }

    /**
     * Sets the player index and scene mode to fixed values, drops the grid and data buffer, then
     * calls ClientState.resetState.
     */
    static final void resetClientState(byte check) {
        try {
            client.playerIndex = -1566812385;
            client.sceneMode = 489434868;
            NamedEntry.grid = (int[][]) null;
            ItemIndex.dataBuffer = null;
            ClientState.resetState((byte) 16);
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "kf.gh(" + ')');
        }
    }

    static int getItemParam(Context widget, int index, int check) {
        try {
            // A configured value is returned only when the option at this index is set or the
            // widget has onOpListener. The index must also be within configValues. Every other case gives
            // -1.
            if (client.getWidgetSettings(widget).testShiftedBit(index, -2143154067) || null != widget.onOpListener) {
                if (null != widget.configValues) {
                    if (check == 1779309235) {
                        while (true) ;
                    }

                    // Example: with three config values, index 3 falls through to -1. A negative
                    // index is not tested and raises ArrayIndexOutOfBoundsException, which the
                    // catch rethrows through ErrorWrapper.wrap.
                    if (widget.configValues.length > index) {
                        if (check == 1779309235) {
                            throw new IllegalStateException();
                        }

                        return widget.configValues[index];
                    }
                }

                return -1;
            } else {
                return -1;
            }
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "kf.mv(" + ')');
        }
    }

    /**
     * Reads three consecutive ints starting at the adjusted stackTop. The first two are packed as
     * first << 16 | second; for example 5 and 7 give 327687. The packed value and the third int go
     * to SceneTables.sendComponentOp, with 2 as its first argument and an empty string.
     */
    static final void pushCoordinates(ScriptState state, int check) {
        try {
            state.stackTop -= -47226647;
            // The OR does not mask the second value, so any bits above its low 16 merge into the
            // first value's part.
            SceneTables.sendComponentOp(2, state.intStack[-2092276213 * state.stackTop] << 16 | state.intStack[state.stackTop * -2092276213 + 1], state.intStack[2 + state.stackTop * -2092276213], "", -1391710873);
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "kf.ams(" + ')');
        }
    }
}
