/*
 * Mixes spans of an int buffer into a list of child MixerNodes while running a queue of
 * AbstractRoute entries, each with a counter for how many entries remain until it is next due.
 * fillSpan, fillSpanAlt, writeSingle and setDepth split each request where the earliest counter
 * runs out. They pass the part before that point to every child, then ask the due route for its
 * next delay through scoreOf and either reschedule or drop it. elapsed, nextDelay and the pending
 * queue are shared state that these four methods change while holding this object's lock, which
 * the child add and detach methods also take.
 */
package unnamed;

public class DelayedFilter extends MixerNode {

    /**
     * Counter of the first pending route, measured from the last rebase, or -1 when the queue is
     * empty; the span methods treat any negative value as nothing scheduled.
     */
    int nextDelay;
    /**
     * Routes kept in ascending counter order by insertSorted, so the first real node after the
     * sentinel head carries the smallest delay.
     */
    LinkedQueue pending;
    /**
     * Entries consumed since the counters were last rebased; the span methods keep it below
     * nextDelay and let it reach nextDelay only at a split, just before shiftDelays folds it back
     * into the counters.
     */
    int elapsed;
    LinkedQueue children;

    /**
     * Gives the same count to writeSingle on every child, walking from lastNodeOrNull through the
     * list's shared cursor; with no children nothing happens.
     */
    void skipToNext(int count) {
        for (MixerNode child = (MixerNode) children.lastNodeOrNull(1928190893); child != null; child = (MixerNode) children.nextFromCursorCheck(-1480309668)) {
            child.writeSingle(count);
        }
    }

    /**
     * Restarts the child cursor and returns the node it starts from, or null with no children;
     * getNext, getSource, getSibling and getChild step that same cursor, so one of the restarting
     * getters must come first.
     */
    @Override
    MixerNode getPrevious() {
        return (MixerNode) children.lastNodeOrNull(-495884807);
    }

    /**
     * Appends while holding this object's lock, so the child list is not changed in the middle of
     * a span being mixed.
     */
    public final synchronized void addChild(MixerNode data) {
        children.appendNode(data, 1393378173);
    }

    /**
     * Rebases the schedule by subtracting elapsed from every pending counter and from nextDelay,
     * then zeroing elapsed. Example: counters 100 and 250 with elapsed 100 become 0 and 150, and
     * nextDelay drops from 100 to 0. When elapsed is 0 nothing changes.
     */
    void shiftDelays() {
        if (elapsed > 0) {
            for (AbstractRoute data = (AbstractRoute) pending.lastNodeOrNull(741785182); data != null; data = (AbstractRoute) pending.nextFromCursorCheck(-1480309668)) {
                data.counter -= elapsed;
            }
            nextDelay -= elapsed;
            elapsed = 0;
        }
    }

    /**
     * Starts with no children, nothing pending and nextDelay -1, so spans go straight to the
     * children until a route is queued.
     */
    public DelayedFilter() {
        children = new LinkedQueue();
        pending = new LinkedQueue();
        elapsed = 0;
        nextDelay = -1;
    }

    /**
     * Removes the route from the queue and calls init on it, then recomputes nextDelay from the
     * first node after the sentinel head; a head whose next is itself means the circular list is
     * empty, giving -1.
     */
    void unlinkHead(AbstractRoute data) {
        data.unlink(112498284);
        data.init();
        LinkedNode rootSentinel = pending.head;
        LinkedNode rawNode = rootSentinel.next;
        if (rawNode == rootSentinel) {
            nextDelay = -1;
        } else {
            nextDelay = ((AbstractRoute)rawNode).counter;
        }
    }

    /**
     * Advances the cursor set up by getPrevious or getParent and returns null past the end.
     */
    @Override
    MixerNode getNext() {
        return (MixerNode) children.nextFromCursorCheck(-1480309668);
    }

    /**
     * Calls blitOpaque on each child with the same buffer, start and length, in list order.
     */
    void mixToSubs(int[] base, int source, int dest) {
        for (MixerNode child = (MixerNode) children.lastNodeOrNull(802383771); child != null; child = (MixerNode) children.nextFromCursorCheck(-1480309668)) {
            child.blitOpaque(base, source, dest);
        }
    }

    /**
     * Gives count to writeSingle on each child in list order.
     */
    void skipToChildren(int count) {
        for (MixerNode child = (MixerNode) children.lastNodeOrNull(2135920926); child != null; child = (MixerNode) children.nextFromCursorCheck(-1480309668)) {
            child.writeSingle(count);
        }
    }

    /**
     * Mixes length entries of out, starting at index source, into all children, cutting the span
     * wherever the schedule comes due. Example: nextDelay 100, elapsed 30, length 200: 230 is not
     * below 100, so 70 entries are mixed, source rises by 70, length becomes 130 and elapsed
     * reaches 100. shiftDelays then rebases to zero before the due route is scored, and the
     * remaining 130 go round the loop again.
     */
    @Override
    public final void fillSpan(int[] out, int source, int length) {
        synchronized (this) {
            while (true) {
                if (nextDelay < 0) {
                    mixToChildren(out, source, length);
                    return;
                }

                // The comparison is strict, so a span that ends exactly on the due point takes the
                // split path and the route is handled now.
                if (elapsed + length < nextDelay) {
                    elapsed += length;
                    mixToChildren(out, source, length);
                    return;
                }

                int split = nextDelay - elapsed;
                mixToChildren(out, source, split);
                source += split;
                length -= split;
                elapsed += split;
                // After the rebase every counter is relative to the current point, so the score
                // can be stored directly as the route's new delay.
                shiftDelays();
                // Takes the route at which the pending iteration starts.
                AbstractRoute data = (AbstractRoute) pending.lastNodeOrNull(717040457);
                // Holds the route's lock, nested inside this object's lock, while it is scored and
                // requeued.
                synchronized (data) {
                    int next = data.scoreOf(this);
                    // A negative score drops the route: its counter is cleared and unlinkHead
                    // removes it and recomputes nextDelay.
                    if (next < 0) {
                        data.counter = 0;
                        unlinkHead(data);
                    } else {
                        // Otherwise the score becomes its delay, and insertSorted searches forward
                        // from the node after it and places it before the first route with a
                        // larger counter.
                        data.counter = next;
                        insertSorted(data.next, data);
                    }
                }

                // Stops when the split used up the span exactly; otherwise the remainder is cut
                // again at the new nextDelay, which may be 0 if the score was 0.
                if (length == 0) {
                    return;
                }
            }
        }
    }

    /**
     * Delivers each piece the span methods cut off, passing buffer, start index and length to
     * blitOpaque on every child.
     */
    void mixToChildren(int[] base, int source, int dest) {
        for (MixerNode child = (MixerNode) children.lastNodeOrNull(-711428678); child != null; child = (MixerNode) children.nextFromCursorCheck(-1480309668)) {
            child.blitOpaque(base, source, dest);
        }
    }

    /**
     * Advances the children by count without a buffer, splitting at due points the same way
     * fillSpan does. Example: count 50, elapsed 0 and nextDelay 20 skip 20, rebase, score the
     * route, and then handle the other 30.
     */
    @Override
    public final void writeSingle(int count) {
        synchronized (this) {
            while (true) {
                if (nextDelay < 0) {
                    skipToNext(count);
                    return;
                }

                if (elapsed + count < nextDelay) {
                    elapsed += count;
                    skipToNext(count);
                    return;
                }

                int remainder = nextDelay - elapsed;
                skipToNext(remainder);
                count -= remainder;
                elapsed += remainder;
                shiftDelays();
                AbstractRoute data = (AbstractRoute) pending.lastNodeOrNull(517296684);
                synchronized (data) {
                    int next = data.scoreOf(this);
                    if (next < 0) {
                        data.counter = 0;
                        unlinkHead(data);
                    } else {
                        data.counter = next;
                        insertSorted(data.next, data);
                    }
                }

                if (count == 0) {
                    return;
                }
            }
        }
    }

    /**
     * Restarts the child cursor and returns its first node, or null.
     */
    @Override
    MixerNode getParent() {
        return (MixerNode) children.lastNodeOrNull(2092549505);
    }

    @Override
    MixerNode getSource() {
        return (MixerNode) children.nextFromCursorCheck(-1480309668);
    }

    void mixToAll(int[] base, int source, int dest) {
        for (MixerNode child = (MixerNode) children.lastNodeOrNull(1737526846); child != null; child = (MixerNode) children.nextFromCursorCheck(-1480309668)) {
            child.blitOpaque(base, source, dest);
        }
    }

    @Override
    MixerNode getSibling() {
        return (MixerNode) children.nextFromCursorCheck(-1480309668);
    }

    @Override
    MixerNode getChild() {
        return (MixerNode) children.nextFromCursorCheck(-1480309668);
    }

    /**
     * Returns a fixed 0 whatever the children or queue hold.
     */
    @Override
    int getLength() {
        return 0;
    }

    @Override
    int getStride() {
        return 0;
    }

    /**
     * Runs the same split-and-reschedule loop as fillSpan, delivering each piece through
     * mixToChildren.
     */
    @Override
    public final void fillSpanAlt(int[] out, int source, int length) {
        synchronized (this) {
            while (true) {
                if (nextDelay < 0) {
                    mixToChildren(out, source, length);
                    return;
                }

                if (elapsed + length < nextDelay) {
                    elapsed += length;
                    mixToChildren(out, source, length);
                    return;
                }

                int split = nextDelay - elapsed;
                mixToChildren(out, source, split);
                source += split;
                length -= split;
                elapsed += split;
                shiftDelays();
                AbstractRoute data = (AbstractRoute) pending.lastNodeOrNull(-633651837);
                synchronized (data) {
                    int next = data.scoreOf(this);
                    if (next < 0) {
                        data.counter = 0;
                        unlinkHead(data);
                    } else {
                        data.counter = next;
                        insertSorted(data.next, data);
                    }
                }

                if (length == 0) {
                    return;
                }
            }
        }
    }

    /**
     * Unlinks the node from whatever list holds it while this object's lock is held; it is not
     * checked against the child list.
     */
    public final synchronized void detachChild(MixerNode data) {
        data.unlink(-1082636507);
    }

    /**
     * Runs the same loop as writeSingle, skipping the children by count and splitting at each due
     * point.
     */
    @Override
    public final void setDepth(int count) {
        synchronized (this) {
            while (true) {
                if (nextDelay < 0) {
                    skipToNext(count);
                    return;
                }

                if (elapsed + count < nextDelay) {
                    elapsed += count;
                    skipToNext(count);
                    return;
                }

                int remainder = nextDelay - elapsed;
                skipToNext(remainder);
                count -= remainder;
                elapsed += remainder;
                shiftDelays();
                AbstractRoute data = (AbstractRoute) pending.lastNodeOrNull(2075939790);
                synchronized (data) {
                    int next = data.scoreOf(this);
                    if (next < 0) {
                        data.counter = 0;
                        unlinkHead(data);
                    } else {
                        data.counter = next;
                        insertSorted(data.next, data);
                    }
                }

                if (count == 0) {
                    return;
                }
            }
        }
    }

    @Override
    int getOffset() {
        return 0;
    }

    public final synchronized void addChildLast(MixerNode data) {
        children.appendNode(data, 1928970897);
    }

    /**
     * Rebases every counter and nextDelay by elapsed, as shiftDelays does.
     */
    void shiftPending() {
        if (elapsed > 0) {
            for (AbstractRoute data = (AbstractRoute) pending.lastNodeOrNull(750328645); data != null; data = (AbstractRoute) pending.nextFromCursorCheck(-1480309668)) {
                data.counter -= elapsed;
            }
            nextDelay -= elapsed;
            elapsed = 0;
        }
    }

    public final synchronized void addTarget(MixerNode data) {
        children.appendNode(data, 1499023001);
    }

    /**
     * Walks forward from node past every route whose counter is at most data's, so a tie goes
     * behind existing routes, and inserts data before the first larger one or before the sentinel
     * head at the end. nextDelay is then read from the first node.
     */
    void insertSortedTail(LinkedNode node, AbstractRoute data) {
        while (true) {
            if (node != pending.head) {
                AbstractRoute candidate = (AbstractRoute)node;
                if (candidate.counter <= data.counter) {
                    node = node.next;
                    continue;
                }
            }

            LinkedNode3.insertBefore(data, node, (byte) -108);
            nextDelay = ((AbstractRoute)pending.head.next).counter;
            return;
        }
    }

    /**
     * Removes the route, calls init on it and recomputes nextDelay from the first remaining node,
     * or -1 when the queue is empty.
     */
    void refreshHead(AbstractRoute data) {
        data.unlink(-1895167063);
        data.init();
        LinkedNode rootSentinel = pending.head;
        LinkedNode rawNode = rootSentinel.next;
        if (rawNode == rootSentinel) {
            nextDelay = -1;
        } else {
            nextDelay = ((AbstractRoute)rawNode).counter;
        }
    }

    void resetHead(AbstractRoute data) {
        data.unlink(16584208);
        data.init();
        LinkedNode rootSentinel = pending.head;
        LinkedNode rawNode = rootSentinel.next;
        if (rawNode == rootSentinel) {
            nextDelay = -1;
        } else {
            nextDelay = ((AbstractRoute)rawNode).counter;
        }
    }

    void mixToOutputs(int[] base, int source, int dest) {
        for (MixerNode child = (MixerNode) children.lastNodeOrNull(916495611); child != null; child = (MixerNode) children.nextFromCursorCheck(-1480309668)) {
            child.blitOpaque(base, source, dest);
        }
    }

    @Override
    int getDepth() {
        return 0;
    }

    /**
     * Example: counters 0, 40, 40, 90 and a data counter of 40 put data between the second 40 and
     * the 90. Reaching the sentinel head appends it at the end. Afterward nextDelay holds the
     * smallest counter.
     */
    void insertSorted(LinkedNode node, AbstractRoute data) {
        while (true) {
            if (node != pending.head) {
                AbstractRoute candidate = (AbstractRoute)node;
                if (candidate.counter <= data.counter) {
                    node = node.next;
                    continue;
                }
            }

            LinkedNode3.insertBefore(data, node, (byte) -67);
            nextDelay = ((AbstractRoute)pending.head.next).counter;
            return;
        }
    }

    void mixToTargets(int[] base, int source, int dest) {
        for (MixerNode child = (MixerNode) children.lastNodeOrNull(1271045469); child != null; child = (MixerNode) children.nextFromCursorCheck(-1480309668)) {
            child.blitOpaque(base, source, dest);
        }
    }

    void mixToSinks(int[] base, int source, int dest) {
        for (MixerNode child = (MixerNode) children.lastNodeOrNull(1807332363); child != null; child = (MixerNode) children.nextFromCursorCheck(-1480309668)) {
            child.blitOpaque(base, source, dest);
        }
    }

    /**
     * Another rebase by elapsed, done the same way as shiftDelays.
     */
    void shiftQueued() {
        if (elapsed > 0) {
            for (AbstractRoute data = (AbstractRoute) pending.lastNodeOrNull(1256920813); data != null; data = (AbstractRoute) pending.nextFromCursorCheck(-1480309668)) {
                data.counter -= elapsed;
            }
            nextDelay -= elapsed;
            elapsed = 0;
        }
    }

    /**
     * Gives count to writeSingle on each child in list order.
     */
    void skipAllChildren(int count) {
        for (MixerNode child = (MixerNode) children.lastNodeOrNull(562384374); child != null; child = (MixerNode) children.nextFromCursorCheck(-1480309668)) {
            child.writeSingle(count);
        }
    }

    void skipToSinks(int count) {
        for (MixerNode child = (MixerNode) children.lastNodeOrNull(-492694281); child != null; child = (MixerNode) children.nextFromCursorCheck(-1480309668)) {
            child.writeSingle(count);
        }
    }

    void skipToTargets(int count) {
        for (MixerNode child = (MixerNode) children.lastNodeOrNull(-503590236); child != null; child = (MixerNode) children.nextFromCursorCheck(-1480309668)) {
            child.writeSingle(count);
        }
    }
}
