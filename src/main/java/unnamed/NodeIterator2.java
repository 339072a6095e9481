/*
 * Walks every node of a HashTable bucket by bucket and lets the caller unlink the node it last
 * handed out. Each bucket is a chain that starts and ends at its own head node, so getting back to
 * that head means the bucket is used up. The fields cursor, index and lastReturned hold the walk's
 * state, and initialize and its copies reset all three to the start. The next-style methods return
 * the cursor node or scan forward to the first non-empty bucket, and the has-more methods run the
 * same scan without taking a node. The class also holds static helpers for resizing interface
 * components, drawing a clipped region and setting a few client flags.
 */
package unnamed;

import java.util.Iterator;

public class NodeIterator2 implements Iterator {

    /** The client variable types (CacheAccess: SymbolReader by id, symbol 'i' for an int variable), made by the loader. */
    static CacheAccess sharedTable;
    /**
     * The next node to hand out; once the current bucket is used up, it equals that bucket's head.
     */
    LinkedNode cursor;
    /**
     * The table being walked; buckets holds one head node per bucket, and bucketCount is decoded
     * through -171163323 before it is compared.
     */
    HashTable list;
    /**
     * The node from the most recent next call; removal and every reset clear it, so a second
     * remove with no next in between throws IllegalStateException.
     */
    LinkedNode lastReturned;
    // Encoded bucket position; the real value is index * 1538900369.
    int index;
    static int sharedCount;
    public static GlobalEntry globalEntry;

    /**
     * Same walk as next, without the error wrapper. It returns the cursor node and moves cursor to
     * the node after it. When the cursor is back at the current head, it steps through later
     * buckets and returns the first node of the first non-empty one, or null once the buckets run
     * out.
     */
    public Object advance() {
        // buckets[decoded index - 1] is the head of the bucket being walked, so a cursor still
        // different from it has a node to return.
        if (this.cursor != this.list.buckets[-1 + index * 1538900369]) {
            LinkedNode current = this.cursor;
            this.cursor = current.next;
            this.lastReturned = current;
            return current;
        } else {
            // Both sides are decoded before the comparison, so the scan stops at the table's
            // bucket count.
            while (1538900369 * this.index < -171163323 * this.list.bucketCount) {
                // The compound assignment steps index before the bucket is read, so the head
                // examined is the one at the new position.
                LinkedNode candidate = this.list.buckets[1538900369 * (this.index -= 1828642959) + -1].next;
                // A head whose next is the head itself belongs to an empty bucket, and the loop
                // moves past it.
                if (candidate != this.list.buckets[-1 + 1538900369 * this.index]) {
                    this.cursor = candidate.next;
                    this.lastReturned = candidate;
                    return candidate;
                }
            }

            // Running out of nodes gives null here rather than a NoSuchElementException.
            return null;
        }
    }

    /**
     * Implements Iterator.next. After hasNext returns true, the cursor already sits on a real
     * node, so this method takes the first branch and returns that node.
     */
    public Object next() {
        try {
            if (this.cursor != this.list.buckets[-1 + index * 1538900369]) {
                LinkedNode current = this.cursor;
                this.cursor = current.next;
                this.lastReturned = current;
                return current;
            } else {
                while (1538900369 * this.index < -171163323 * this.list.bucketCount) {
                    LinkedNode candidate = this.list.buckets[-1 + 1538900369 * (this.index -= 1828642959)].next;
                    if (candidate != this.list.buckets[-1 + 1538900369 * this.index]) {
                        this.cursor = candidate.next;
                        this.lastReturned = candidate;
                        return candidate;
                    }
                }

                return null;
            }
        } catch (RuntimeException e) {
            // Any runtime failure is rethrown wrapped with a tag naming this method, for example a
            // NullPointerException when list was null.
            throw ErrorWrapper.wrap(e, "tr.next(" + ')');
        }
    }

    /**
     * Resets to the start of the table and returns its first node, or null if the table has none;
     * the int is not read.
     */
    public LinkedNode nextFrom(int guard) {
        try {
            this.initialize((byte) -64);
            return (LinkedNode) this.next();
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "tr.q(" + ')');
        }
    }

    /**
     * Same reset-then-next as nextFrom, but without the error wrapper.
     */
    public LinkedNode firstElement() {
        this.initialize((byte) -79);
        return (LinkedNode) this.next();
    }

    /**
     * Same reset as initialize, without the wrapper: cursor goes to the first node after bucket
     * 0's head, and index goes to the encoded start position.
     */
    void rewind() {
        this.cursor = this.list.buckets[0].next;
        this.index = -1828642959;
        this.lastReturned = null;
    }

    /**
     * Unlinks the node next returned last. next already moved cursor past that node, so the walk
     * carries on from the node that followed it.
     */
    public void remove() {
        try {
            if (this.lastReturned == null) {
                throw new IllegalStateException();
            } else {
                this.lastReturned.unlink(-1695279172);
                this.lastReturned = null;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "tr.remove(" + ')');
        }
    }

    /**
     * Same scan as hasNext, without the error wrapper.
     */
    public boolean hasMoreElements() {
        if (this.cursor != this.list.buckets[-1 + index * 1538900369]) {
            return true;
        } else {
            while (this.index * 1538900369 < this.list.bucketCount * -171163323) {
                if (this.list.buckets[-1 + 1538900369 * (this.index -= 1828642959)].next != this.list.buckets[1538900369
                        * this.index + -1]) {
                    this.cursor = this.list.buckets[-1 + this.index * 1538900369].next;
                    return true;
                }

                this.cursor = this.list.buckets[-1 + this.index * 1538900369];
            }

            return false;
        }
    }

    public boolean hasMore() {
        if (this.cursor != this.list.buckets[-1 + this.index * 1538900369]) {
            return true;
        } else {
            while (this.index * 1538900369 < this.list.bucketCount * -171163323) {
                if (this.list.buckets[-1 + 1538900369 * (this.index -= 1828642959)].next != this.list.buckets[1538900369
                        * this.index + -1]) {
                    this.cursor = this.list.buckets[-1 + this.index * 1538900369].next;
                    return true;
                }

                this.cursor = this.list.buckets[-1 + this.index * 1538900369];
            }

            return false;
        }
    }

    /**
     * Another copy of the reset in initialize.
     */
    void restart() {
        this.cursor = this.list.buckets[0].next;
        this.index = -1828642959;
        this.lastReturned = null;
    }

    /**
     * Another reset-then-next entry point, with the same result as nextFrom.
     */
    public LinkedNode nextAfterReset() {
        this.initialize((byte) -20);
        return (LinkedNode) this.next();
    }

    /**
     * Same walk as advance.
     */
    public Object advanceChecked() {
        if (this.cursor != this.list.buckets[-1 + index * 1538900369]) {
            LinkedNode current = this.cursor;
            this.cursor = current.next;
            this.lastReturned = current;
            return current;
        } else {
            while (1538900369 * this.index < -171163323 * this.list.bucketCount) {
                LinkedNode candidate = this.list.buckets[1538900369 * (this.index -= 1828642959) + -1].next;
                if (candidate != this.list.buckets[-1 + 1538900369 * this.index]) {
                    this.cursor = candidate.next;
                    this.lastReturned = candidate;
                    return candidate;
                }
            }

            return null;
        }
    }

    /**
     * Same walk as advance.
     */
    public Object step() {
        if (this.cursor != this.list.buckets[-1 + index * 1538900369]) {
            LinkedNode current = this.cursor;
            this.cursor = current.next;
            this.lastReturned = current;
            return current;
        } else {
            while (1538900369 * this.index < -171163323 * this.list.bucketCount) {
                LinkedNode candidate = this.list.buckets[1538900369 * (this.index -= 1828642959) + -1].next;
                if (candidate != this.list.buckets[-1 + 1538900369 * this.index]) {
                    this.cursor = candidate.next;
                    this.lastReturned = candidate;
                    return candidate;
                }
            }

            return null;
        }
    }

    /**
     * Same check and unlink as remove, without the wrapper; only the int passed to unlink has a
     * different value.
     */
    public void removeCurrent() {
        if (this.lastReturned == null) {
            throw new IllegalStateException();
        } else {
            this.lastReturned.unlink(-1876051255);
            this.lastReturned = null;
        }
    }

    /**
     * Same as removeCurrent, with another value passed to unlink.
     */
    public void deleteCurrent() {
        if (this.lastReturned == null) {
            throw new IllegalStateException();
        } else {
            this.lastReturned.unlink(-337618926);
            this.lastReturned = null;
        }
    }

    /**
     * Another copy of the reset in initialize.
     */
    void reposition() {
        this.cursor = this.list.buckets[0].next;
        this.index = -1828642959;
        this.lastReturned = null;
    }

    /**
     * Stores the table and moves to its start, so a new iterator is ready for hasNext or next; a
     * null table fails inside initialize and the error is rethrown wrapped.
     */
    public NodeIterator2(HashTable list) {
        try {
            this.lastReturned = null;
            this.list = list;
            this.initialize((byte) -99);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "tr.<init>(" + ')');
        }
    }

    /**
     * Another copy of the reset in initialize.
     */
    void reseat() {
        this.cursor = this.list.buckets[0].next;
        this.index = -1828642959;
        this.lastReturned = null;
    }

    /**
     * Reports whether a node remains, without taking one. If the current bucket is used up, it
     * steps forward to the next non-empty bucket and leaves cursor on that bucket's first node,
     * which the following next call then returns directly.
     */
    public boolean hasNext() {
        try {
            if (this.cursor != this.list.buckets[-1 + this.index * 1538900369]) {
                return true;
            } else {
                while (this.index * 1538900369 < -171163323 * this.list.bucketCount) {
                    if (this.list.buckets[-1 + 1538900369 * (this.index -= 1828642959)].next != this.list.buckets[1538900369
                            * this.index + -1]) {
                        this.cursor = this.list.buckets[-1 + this.index * 1538900369].next;
                        return true;
                    }

                    // For an empty bucket the cursor rests on its head. That keeps the "cursor
                    // equals current head" test true for the next pass, and a later next after
                    // false returns null.
                    this.cursor = this.list.buckets[-1 + this.index * 1538900369];
                }

                return false;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "tr.hasNext(" + ')');
        }
    }

    /**
     * Reset-then-next again; the byte passed to initialize is not read there.
     */
    public LinkedNode peekReset() {
        this.initialize((byte) -14);
        return (LinkedNode) this.next();
    }

    /**
     * Moves to the start of the table and forgets the last returned node, so calling remove right
     * after a reset throws IllegalStateException; the byte is not read.
     */
    void initialize(byte guard) {
        try {
            this.cursor = this.list.buckets[0].next;
            this.index = -1828642959;
            this.lastReturned = null;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "tr.b(" + ')');
        }
    }

    /**
     * Reset-then-next again, with the same result as peekReset.
     */
    public LinkedNode takeFirst() {
        this.initialize((byte) -24);
        return (LinkedNode) this.next();
    }

    /**
     * Same walk as advance.
     */
    public Object fetchNext() {
        if (this.cursor != this.list.buckets[-1 + index * 1538900369]) {
            LinkedNode current = this.cursor;
            this.cursor = current.next;
            this.lastReturned = current;
            return current;
        } else {
            while (1538900369 * this.index < -171163323 * this.list.bucketCount) {
                LinkedNode candidate = this.list.buckets[1538900369 * (this.index -= 1828642959) + -1].next;
                if (candidate != this.list.buckets[-1 + 1538900369 * this.index]) {
                    this.cursor = candidate.next;
                    this.lastReturned = candidate;
                    return candidate;
                }
            }

            return null;
        }
    }

    /**
     * Returns 20 when the entry's decoded kind is 3 and 12 for any other kind. A null entry also
     * gives 12 if guard is below -1335071746; otherwise it ends in a wrapped
     * IllegalStateException.
     */
    static final int classify(ClassifyEntry entry, int guard) {
        try {
            if (null == entry) {
                if (guard >= -1335071746) {
                    throw new IllegalStateException();
                }

                return 12;
            } else {
                switch (-1170300319 * entry.kind) {
                    case 3:
                        return 20;
                    default:
                        return 12;
                }
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "tr.v(" + ')');
        }
    }

    /**
     * Lays out the root components of interface id (a sub-interface open in a resized component)
     * at the new size, as ActorBase.sendPosMsg lays out its own interface; an interface not loaded
     * is left alone. The int is a dummy.
     */
    static void resizeInterface(int id, int width, int height, boolean flag, int dummy) {
        ScriptEntryList roots = Globals.spriteCache[id];
        if (null != roots) {
            PackedPosition.updateEntities(roots.originalArray, -1, width, height, flag, -1167010728);
        }
    }

    /**
     * Passes a resize of the given component on to what is laid out against it: the components
     * under its id, its childArray, any sub-interface open in it and, when it is
     * client.localPlayer, every active player and NPC. The new width and height come from the
     * content size where that is non-zero.
     */
    static void drawEntity(Context[] contexts, Context context, boolean flag, int guard) {
        try {
            int resolvedTop;
            // A decoded content width of zero selects the component's plain width instead; the
            // height below follows the same rule.
            if (423033329 * context.contentWidth != 0) {
                if (guard >= 965361010) {
                    while (true) {
                    }
                }

                resolvedTop = context.contentWidth * 423033329;
            } else {
                resolvedTop = context.width * 205431843;
            }

            int top = resolvedTop;
            int resolvedBottom;
            if (context.contentHeight * 867125347 != 0) {
                if (guard >= 965361010) {
                    throw new IllegalStateException();
                }

                resolvedBottom = context.contentHeight * 867125347;
            } else {
                resolvedBottom = 289857179 * context.height;
            }

            int bottom = resolvedBottom;
            // Lays out the entries in contexts that come under this component's id, then does the
            // same for its own childArray when it has one.
            PackedPosition.updateEntities(contexts, -1357486961 * context.id, top, bottom, flag, -550159460);
            if (context.childArray != null) {
                PackedPosition.updateEntities(context.childArray, context.id * -1357486961, top, bottom, flag, -965187348);
            }

            // subInterfaces is keyed by the decoded component id. An entry there means another
            // interface is open inside this component, and that interface is resized to the same
            // width and height through the id read from originX.
            ClientUtils cacheEntry = (ClientUtils) client.subInterfaces.get(context.id * -1357486961);
            if (null != cacheEntry) {
                if (guard >= 965361010) {
                    return;
                }

                NodeIterator2.resizeInterface(564482927 * cacheEntry.originX, top, bottom, flag, 678680832);
            }

            // An identity comparison: this branch runs only when this context is the very object
            // held in client.localPlayer.
            if (client.localPlayer == context) {
                if (guard >= 965361010) {
                    throw new IllegalStateException();
                }

                // Only the first activeCount entries of activeIndices are read, and a null slot in
                // client.players is skipped.
                int count = -646435885 * PlayerSync.activeCount;
                int[] indices = PlayerSync.activeIndices;

                int i;
                for (i = 0; i < count; i++) {
                    if (guard >= 965361010) {
                        throw new IllegalStateException();
                    }

                    ResourceEntry player = client.players[indices[i]];
                    if (player != null) {
                        player.sendPosMsg(top, bottom, flag, -248890847);
                    }
                }

                // NPCs are looked up by index in npcTable, and each payload is cast to ActorBase
                // for the same sendPosMsg call.
                for (i = 0; i < -1691754509 * client.npcCount; i++) {
                    if (guard >= 965361010) {
                        return;
                    }

                    int npcIndex = client.npcIndices[i];
                    UiHelpers npcEntry = (UiHelpers) client.npcTable.get(npcIndex);
                    if (npcEntry != null) {
                        ((ActorBase) npcEntry.payload).sendPosMsg(top, bottom, flag, -761740304);
                    }
                }
            }

        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "tr.kr(" + ')');
        }
    }

    /**
     * When all four clip checks pass (left against clipMinX, top against clipMaxX, right against
     * clipMinY, bottom against clipMaxY, each decoded), it draws with SpanFill or RegionFill;
     * otherwise it falls through to PlayerMarker or Model. Size 1 picks the first routine of
     * either pair. For example, top above clipMaxX with size 1 reaches PlayerMarker.fillRegion.
     */
    public static final void drawRegion(int left, int top, int right, int bottom, int color, int size, int guard) {
        try {
            if (left >= RasterDraw.clipMinX * -988774975) {
                if (guard >= 783219648) {
                    while (true) {
                    }
                }

                if (top <= -903637235 * RasterDraw.clipMaxX) {
                    if (guard >= 783219648) {
                        while (true) {
                        }
                    }

                    if (right >= RasterDraw.clipMinY * -186286859) {
                        if (guard >= 783219648) {
                            throw new IllegalStateException();
                        }

                        if (bottom <= RasterDraw.clipMaxY * -998384867) {
                            if (guard >= 783219648) {
                                while (true) {
                                }
                            }

                            if (1 == size) {
                                SpanFill.fillSpanPair(left, top, right, bottom, color, (byte) -26);
                                return;
                            }

                            RegionFill.drawRectOutline(left, top, right, bottom, color, size, -602357153);
                            return;
                        }
                    }
                }
            }

            if (size == 1) {
                if (guard >= 783219648) {
                    while (true) {
                    }
                }

                PlayerMarker.fillRegion(left, top, right, bottom, color, 867329116);
            } else {
                Model.fillRegion(left, top, right, bottom, color, size, -879872553);
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "tr.e(" + ')');
        }
    }

    /**
     * Picks secondaryQueue when state.ready is set and primaryQueue otherwise, then passes that
     * queue's current entry and owner to setBoolFromStack along with the state.
     */
    static final void renderPanel(ScriptState state, int guard) {
        try {
            Location queue;
            if (state.ready) {
                queue = state.secondaryQueue;
            } else {
                queue = state.primaryQueue;
            }

            LocFilter2.setBoolFromStack(queue.currentEntry, queue.owner, state, -1046015260);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "tr.fi(" + ')');
        }
    }

    /**
     * Sets one ClientSetup flag chosen by the decoded pendingCount: 1 sets disableThree, 2 sets
     * disableOne and 3 sets featureDisabled, while any other value changes nothing. For 2, a guard
     * at or above -943256907 returns before the flag is set.
     */
    static final void applyMode(ScriptState state, int guard) {
        try {
            if (2 == 21555491 * ClientSetup.pendingCount) {
                if (guard >= -943256907) {
                    return;
                }

                ClientSetup.disableOne = true;
            } else if (1 == 21555491 * ClientSetup.pendingCount) {
                ClientSetup.disableThree = true;
            } else if (3 == 21555491 * ClientSetup.pendingCount) {
                ClientSetup.featureDisabled = true;
            }

        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "tr.ann(" + ')');
        }
    }

    /**
     * Builds a new array on each call in the order none, half, full, so a caller that changes it
     * affects no other caller.
     */
    public static ScaleMode[] defaultModes(int guard) {
        try {
            return new ScaleMode[]{ScaleMode.SCALE_NONE, ScaleMode.SCALE_HALF, ScaleMode.SCALE_FULL};
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "tr.v(" + ')');
        }
    }
}
