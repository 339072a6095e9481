/*
 * Script operations that store one value on a ScriptState's int stack, some after taking inputs
 * from its stacks, along with resets for the model caches, the server sync state and the open
 * menu. Runtime failures are rethrown through ErrorWrapper.wrap, tagged with the method.
 */
package unnamed;

public class Session {

    /**
     * Stores the current value of the shared cache's dayOption setting on the int stack.
     */
    static final void pushDayOfWeek(ScriptState state, int guard) {
        try {
            state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = ScaleMode.sharedCache.dayOption.getValue(2021670265);
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "ik.akx(" + ')');
        }
    }

    public static boolean enabled;

    /**
     * Construction always throws an Error, which the RuntimeException handler does not catch.
     */
    Session() throws Throwable {
        try {
            throw new Error();
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "ik.<init>(" + ')');
        }
    }

    /**
     * Stores what getHeading returns for the shared cache's bank on the int stack.
     */
    static final void pushPlayerCount(ScriptState state, int guard) {
        try {
            state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = ScaleMode.sharedCache.bank.getHeading((short) 255);
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "ik.akm(" + ')');
        }
    }

    /**
     * Stores the scaled limit in ModelHelper.cycle, then empties the simple and the full model
     * cache. Each is cleared while holding that cache's own monitor, so the clear does not
     * interleave with other code synchronized on it.
     */
    public static void setCacheLimit(int limit, int guard) {
        try {
            ModelHelper.cycle = limit * 609391211;
            synchronized (ModelHelper.simpleModelCache) {
                ModelHelper.simpleModelCache.clearAllChecked((short) 16606);
            }
            synchronized (ModelHelper.modelCache) {
                ModelHelper.modelCache.clearAllChecked((short) 27753);
            }
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "ik.n(" + ')');
        }
    }

    /**
     * True only for slots 6, 8, 10, 13 and 18; any other slot gives false.
     */
    static boolean isSpecialSlot(int slot, int guard) {
        try {
            if (slot != 6) {
                if (guard != -602798507) {
                    throw new IllegalStateException();
                }
                if (8 != slot && slot != 18) {
                    if (guard != -602798507) {
                        throw new IllegalStateException();
                    }
                    if (slot != 10) {
                        if (guard != -602798507) {
                            throw new IllegalStateException();
                        }
                        if (13 != slot) {
                            return false;
                        }
                        if (guard != -602798507) {
                            while (true) {
                            }
                        }
                    }
                }
            }
            return true;
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "ik.eo(" + ')');
        }
    }

    public static void resetSync(byte guard) {
        try {
            // Resets the deferred cache and processor, then sets the last timestamp to a fixed
            // constant and lastMouseState to true.
            ServerSync.deferredCache.resetState(-1757980281);
            ServerSync.deferredProcessor.resetState(-664408786);
            ServerSync.lastTimestamp = 6666205669409047515L;
            ServerSync.lastMouseState = true;
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "ik.f(" + ')');
        }
    }

    static final void pushStrippedPrefix(ScriptState state, int guard) {
        try {
            // Takes the string from the object stack. A leading tag built by formatImageTag for
            // index 0 or 1 is cut as a fixed seven characters before the lookup.
            String text = (String) state.objectStack[(state.objectTop -= -123197377) * 880789439];
            if (text.startsWith(ImageTagNode.formatImageTag(0, (byte) 2))) {
                text = text.substring(7);
            } else if (text.startsWith(ImageTagNode.formatImageTag(1, (byte) 2))) {
                if (guard != 1278129764) {
                    throw new IllegalStateException();
                }
                text = text.substring(7);
            }
            // Stores the index LinkedNode4.findPlayerIndex gives for the remaining text.
            state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = LinkedNode4.findPlayerIndex(text, -1747126639);
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "ik.xw(" + ')');
        }
    }

    /**
     * Each menu group whose decoded count exceeds 1 has its count zeroed. It is then kept in
     * client.menuGroupCache, keyed on the expiry of its head node's descriptor, and its node table
     * is cleared. The menu's counters, entries and groups are reset afterwards and the menu closed.
     */
    public static void flushPendingQueues(int guard) {
        try {
            for (PendingNodeQueue queue = (PendingNodeQueue) client.menuGroups.firstNode((byte) -79); null != queue; queue = (PendingNodeQueue) client.menuGroups.nextNode((byte) 9)) {
                // Groups whose decoded count is 1 or less are not put in menuGroupCache.
                if (queue.count * 1089196705 > 1) {
                    if (guard <= -266024662) {
                        throw new IllegalStateException();
                    }
                    queue.count = 0;
                    // The cache key is read from the node table's head before the next line clears
                    // that table.
                    client.menuGroupCache.insert(queue, -4793601458091388533L * ((ParamDescriptor) queue.nodeTable.head.next4).expiry);
                    queue.nodeTable.clear((short) 23845);
                }
            }
            // These resets come after the loop because the loop walks client.menuGroups, which is
            // emptied here.
            client.menuEntryCount = 0;
            client.menuGroupCount = 0;
            client.menuEntries.drain((byte) 0);
            client.menuGroupTable.clearChecked(1779687661);
            client.menuGroups.clear((short) 15199);
            client.menuOpen = false;
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "ik.ax(" + ')');
        }
    }

    public static final int WIDGET_ID = 736;

    public static ObjectIds cacheHandle = null;

    public static final int FLAG_ONE = 1;
}
