/*
 * Base for a request scheduler that keeps four queues of FallbackCacheEntry and two packet
 * buffers, leaving the transfer work to subclasses through abstract hooks. New entries go to
 * readyQueue or waitingQueue by their urgent flag. Each side is capped by a combined count: ready
 * plus pending below 50, waiting plus idle below 20. An enqueue past a cap throws rather than
 * waiting, and the has/is predicates test the same caps beforehand. Two static script helpers pop
 * arguments from a ScriptState and push one result back.
 */
package unnamed;

public abstract class RequestQueue {

    /**
     * Urgent entries land here; its size counts with pendingQueue toward the cap of 50.
     */
    LinkedQueue3 readyQueue;

    LinkedQueue3 pendingQueue;

    /**
     * Non-urgent entries land here; its size counts with idleQueue toward the cap of 20.
     */
    LinkedQueue3 waitingQueue;

    LinkedQueue3 idleQueue;

    byte flags;

    long lastTime;

    int pendingFlags;

    PacketBuffer receivedBuffer;

    PacketBuffer sentBuffer;

    /**
     * volatile, so writes from another thread are seen without locking; this class only zeroes it.
     */
    public volatile int count;

    public volatile int state;

    FallbackCacheEntry current;

    static final int PRIORITY_LEVELS = 3;

    static final int MAX_BUFFER = 512;

    /**
     * Same value as the literal 50 in the ready-side checks; LOW_WATER matches the 20 on the
     * waiting side.
     */
    static final int HIGH_WATER = 50;

    static final int LOW_WATER = 20;

    public abstract void setFlag(boolean enabled, byte level);

    abstract void onApply();

    abstract void onAlign();

    public abstract void onAdjust();

    public abstract void onDeliver(Object payload, boolean flag, int value);

    public abstract void onAbort();

    public abstract void onSend(Object payload, boolean flag);

    public abstract void onPause();

    public abstract void onAfter();

    public abstract void onOpen(boolean arg);

    public abstract void onReceive(Object payload, boolean flag);

    public abstract void onKeep(boolean a);

    public abstract void onUpdate(int a);

    public abstract void onQuery(int a);

    public abstract void onRelease(boolean a);

    public abstract boolean onAudit();

    public abstract void onCount(int a);

    public abstract void onSetState(boolean a);

    public abstract boolean isLocked(int a);

    RequestQueue() {
        try {
            readyQueue = new LinkedQueue3();
            pendingQueue = new LinkedQueue3();
            waitingQueue = new LinkedQueue3();
            idleQueue = new LinkedQueue3();
            sentBuffer = new PacketBuffer(6);
            flags = 0;
            count = 0;
            state = 0;
            receivedBuffer = new PacketBuffer(10);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("kw.<init>(").append(')').toString());
        }
    }

    public int getTotalCount() {
        return readyQueue.size((byte) 80) + pendingQueue.size((byte) 104);
    }

    /**
     * True once ready plus pending reaches 50; guard must be -1009011565, but it is checked only
     * at that point.
     */
    boolean isSaturated(int guard) {
        try {
            boolean saturated;
            if (getPendingCount(878009168) >= 50) {
                if (guard != -1009011565) {
                    throw new IllegalStateException();
                }
                saturated = true;
            } else {
                saturated = false;
            }
            return saturated;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("kw.f(").append(')').toString());
        }
    }

    public int getPendingCount(int phase) {
        try {
            return readyQueue.size((byte) -7) + pendingQueue.size((byte) -5);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("kw.h(").append(')').toString());
        }
    }

    /**
     * True once waiting plus idle reaches 20; dir must then be 127 or the call throws.
     */
    boolean isNearFull(byte dir) {
        try {
            boolean full;
            if (getWaitingCount((byte) -66) >= 20) {
                if (dir != 127) {
                    throw new IllegalStateException();
                }
                full = true;
            } else {
                full = false;
            }
            return full;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("kw.t(").append(')').toString());
        }
    }

    /**
     * Builds the key, records priority and urgency, checks the chosen side's cap and pushes; a
     * full side throws RuntimeException and nothing is queued.
     */
    FallbackCacheEntry enqueueNew(int hi, int lo, byte priority, boolean urgent) {
        // lo is sign-extended before the add, so hi 1 with lo -1 yields 0xFFFFFFFF.
        long cur = (long) lo + ((long) hi << 32);
        FallbackCacheEntry entry = new FallbackCacheEntry();
        entry.timestamp = 4417157487452891261L * cur;
        entry.padding = priority;
        entry.persistent = urgent;
        if (urgent) {
            // Example: 30 ready plus 20 pending makes 50, so an urgent entry is refused.
            if (getPendingCount(1944197606) >= 50) {
                throw new RuntimeException();
            }
            readyQueue.push(entry, -1165181423);
        } else {
            if (getWaitingCount((byte) -56) >= 20) {
                throw new RuntimeException();
            }
            waitingQueue.push(entry, -1165181423);
        }
        return entry;
    }

    /**
     * hasPending, hasWaiting and isBusy all test the ready-plus-pending cap; isIdleFull tests
     * waiting plus idle.
     */
    boolean hasPending() {
        return getPendingCount(941284139) >= 50;
    }

    boolean hasWaiting() {
        return getPendingCount(871851656) >= 50;
    }

    boolean isIdleFull() {
        return getWaitingCount((byte) -112) >= 20;
    }

    boolean isBusy() {
        return getPendingCount(988676803) >= 50;
    }

    int getWaitingCount(byte level) {
        try {
            return waitingQueue.size((byte) 108) + idleQueue.size((byte) -35);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("kw.c(").append(')').toString());
        }
    }

    /**
     * Returns Console.entries[index] for 0 ≤ index < 100, else null. For a non-negative index,
     * filter must be 256 or the call never returns; a negative index returns null unchecked.
     */
    public static StringEntry lookupEntry(int index, short filter) {
        try {
            if (index >= 0) {
                if (filter != 256) {
                    while (true) {}
                }
                if (index < 100) {
                    return Console.entries[index];
                }
            }
            return null;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("kw.a(").append(')').toString());
        }
    }

    abstract void adjustCapacity(int value);

    /**
     * Allocates a new FallbackCacheEntry, checks the queue limits, and enqueues it into the ready or waiting queue based on the urgency flag.
     * <p>
     * param hi       High-order bits for key construction
     * param lo       Low-order bits for key construction
     * param priority Byte value stored on the entry
     * param urgent   Flag indicating whether to allocate in ready queue
     * param guard    Check value that must equal -1782411584
     */
    FallbackCacheEntry enqueueChecked(int hi, int lo, byte priority, boolean urgent, int guard) {
        try {
            long cur = (long) lo + ((long) hi << 32);
            FallbackCacheEntry entry = new FallbackCacheEntry();
            entry.timestamp = 4417157487452891261L * cur;
            entry.padding = priority;
            entry.persistent = urgent;
            if (urgent) {
                // Urgent calls check the guard at once; non-urgent calls check it only when the
                // waiting cap is hit, where a wrong guard spins instead of throwing.
                if (-1782411584 != guard) {
                    while (true) {
                    }
                }
                if (getPendingCount(2088300091) >= 50) {
                    if (-1782411584 != guard) {
                        while (true) {
                        }
                    }
                    throw new RuntimeException();
                }
                readyQueue.push(entry, -1165181423);
            } else {
                if (getWaitingCount((byte) -76) >= 20) {
                    if (-1782411584 != guard) {
                        while (true) {
                        }
                    }
                    throw new RuntimeException();
                }
                waitingQueue.push(entry, -1165181423);
            }
            return entry;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("kw.v(").append(')').toString());
        }
    }

    /**
     * Same build-and-enqueue as enqueueNew, with the same caps and exceptions.
     */
    FallbackCacheEntry enqueueMessage(int hi, int lo, byte priority, boolean urgent) {
        long cur = (long) lo + ((long) hi << 32);
        FallbackCacheEntry entry = new FallbackCacheEntry();
        entry.timestamp = 4417157487452891261L * cur;
        entry.padding = priority;
        entry.persistent = urgent;
        if (urgent) {
            if (getPendingCount(1448125045) >= 50) {
                throw new RuntimeException();
            }
            readyQueue.push(entry, -1165181423);
        } else {
            if (getWaitingCount((byte) -43) >= 20) {
                throw new RuntimeException();
            }
            waitingQueue.push(entry, -1165181423);
        }
        return entry;
    }

    static final void invokeStringCommand(ScriptState state, int guard) {
        try {
            // Both tops are lowered first, and the reads use the new top and the slot above it, so
            // the argument pushed first comes from the lower slot.
            state.objectTop -= -246394754;
            state.stackTop -= 1400171334;
            String firstText = (String) state.objectStack[880789439 * state.objectTop];
            int flagValue = state.intStack[state.stackTop * -2092276213];
            int number = state.intStack[1 + -2092276213 * state.stackTop];
            String secondText = (String) state.objectStack[880789439 * state.objectTop + 1];
            boolean flag;
            // Only exactly 1 gives true; then guard must be 806725299 or the call spins.
            if (flagValue == 1) {
                if (806725299 != guard) {
                    while (true) {
                    }
                }
                flag = true;
            } else {
                flag = false;
            }
            ShadedTile.showDialog(firstText, flag, number, secondText, 824165297);
            // stackTop is adjusted inside the index before the write, and the result goes just
            // below the new top.
            state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = GzipInflater.bufferCount * -400612243;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("kw.abx(").append(')').toString());
        }
    }

    /**
     * Pops an id, looks up its definition in ObjectSpawner.worldState and pushes that definition's
     * secondarySlot, scaled, through the same two stackTop adjustments.
     */
    static final void pushLookupResult(ScriptState state, int guard) {
        try {
            int id = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
            state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = ObjectSpawner.worldState.getDefinition(id, 532362146).secondarySlot * -318739175;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("kw.abm(").append(')').toString());
        }
    }
}
