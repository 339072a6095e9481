/*
 * Keeps a static list of ModelLoader6 nodes that are ticked in passes. A node whose tick returns
 * false is removed and written into the ring SessionState.slots at tailIndex, and the index wraps
 * by masking with IndexTable.sizes[mode]. setMode chooses one of three sizes and reallocates the
 * ring. nodeList starts null, so initBuffers must run before any tick, render or reset pass. The
 * class also hosts unrelated static script handlers, a bit-packed hash for scene objects, a file
 * loader and Euclid's gcd.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class SceneBuffer {

    /**
     * Holds the encoded size index into IndexTable.sizes. getMaxSize and getModeSize both return
     * the decoded value.
     */
    static int mode = -1997441286;

    static int activeCount;
    static int freeCount;
    static List nodeList;
    static RenderNode2[] entries;

    static int headIndex;
    static int tailIndex;

    /**
     * Counted during a pass; each tick pass moves it into lastPending and zeroes it, so
     * lastPending holds the count from before the latest pass.
     */
    static int pendingCount;
    static int lastPending;

    static HashTable cacheBuffer;
    static int cacheCount;

    static ByteSource archiveLoader;

    static {
        activeCount = 0;
        freeCount = 0;
        pendingCount = 0;
        lastPending = 0;
        cacheBuffer = new HashTable(8);
        cacheCount = 0;
        headIndex = 0;
        tailIndex = 0;
    }

    /**
     * Iterates with an explicit Iterator so finished nodes can be removed during the walk. The
     * ring has sizes+1 slots and the next tail is masked by sizes, so it wraps evenly only when
     * sizes is one less than a power of two. With sizes 255, a tail of 255 becomes 256 & 255 = 0.
     */
    public static void tickNodesA(Graphics context, long time) {
        lastPending = -632019265 * pendingCount;
        pendingCount = 0;
        Clock.now(1307065872);

        Iterator iter = nodeList.iterator();
        while (iter.hasNext()) {
            ModelLoader6 node = (ModelLoader6) iter.next();
            if (!node.tick(context, time)) {
                iter.remove();
                SessionState.slots[tailIndex * -170970289] = node;
                tailIndex = 1906181039 * ((-170970289 * tailIndex + 1) & IndexTable.sizes[mode * 357684693]);
            }
        }
    }

    /**
     * Runs the same retirement pass as tickNodesA, but ticks each node with a RenderContext.
     */
    public static void tickNodesB(RenderContext context, long time) {
        lastPending = -632019265 * pendingCount;
        pendingCount = 0;
        Clock.now(-293260835);

        Iterator iter = nodeList.iterator();
        while (iter.hasNext()) {
            ModelLoader6 node = (ModelLoader6) iter.next();
            if (!node.tick(context, time)) {
                iter.remove();
                SessionState.slots[tailIndex * -170970289] = node;
                tailIndex = 1906181039 * ((-170970289 * tailIndex + 1) & IndexTable.sizes[mode * 357684693]);
            }
        }
    }

    /**
     * Replaces the node list, a 1024-slot entries array and the ring, whose length comes from the
     * current mode. Any nodes still listed or queued are discarded. The backend is then registered
     * with ConfigRegistry and Transform.
     */
    public static void initBuffers(StorageBackend backend) {
        activeCount = 0;
        freeCount = 0;
        nodeList = new LinkedList();
        entries = new RenderNode2[1024];
        SessionState.slots = new ModelLoader6[1 + IndexTable.sizes[mode * 357684693]];
        tailIndex = headIndex = 0;
        ConfigRegistry.setSharedStorage(backend, (byte) 73);
        Transform.setKeyProvider(backend, (byte) -27);
    }

    /**
     * Runs the same retirement pass as tickNodesA with a RenderContext.
     */
    public static void tickNodesC(RenderContext context, long time) {
        lastPending = -632019265 * pendingCount;
        pendingCount = 0;
        Clock.now(1147225416);
        Iterator iter = nodeList.iterator();
        while (iter.hasNext()) {
            ModelLoader6 node = (ModelLoader6) iter.next();
            if (!node.tick(context, time)) {
                iter.remove();
                SessionState.slots[tailIndex * -170970289] = node;
                tailIndex = 1906181039 * ((-170970289 * tailIndex + 1) & IndexTable.sizes[mode * 357684693]);
            }
        }
    }

    /**
     * Runs the same retirement pass as tickNodesA with a RenderContext.
     */
    public static void tickNodesD(RenderContext context, long time) {
        lastPending = -632019265 * pendingCount;
        pendingCount = 0;
        Clock.now(810661887);
        Iterator iter = nodeList.iterator();
        while (iter.hasNext()) {
            ModelLoader6 node = (ModelLoader6) iter.next();
            if (!node.tick(context, time)) {
                iter.remove();
                SessionState.slots[tailIndex * -170970289] = node;
                tailIndex = 1906181039 * ((-170970289 * tailIndex + 1) & IndexTable.sizes[mode * 357684693]);
            }
        }
    }

    /**
     * Does the same allocation and backend registration as initBuffers.
     */
    public static void initBuffersAlt(StorageBackend backend) {
        activeCount = 0;
        freeCount = 0;
        nodeList = new LinkedList<>();
        entries = new RenderNode2[1024];
        SessionState.slots = new ModelLoader6[1 + IndexTable.sizes[mode * 357684693]];
        tailIndex = headIndex = 0;
        ConfigRegistry.setSharedStorage(backend, (byte) 64);
        Transform.setKeyProvider(backend, (byte) -40);
    }

    public static int getMaxSize() {
        return mode * 357684693;
    }

    /**
     * Renders only visible nodes, in list order.
     */
    public static void renderAll(LocManager loc, RenderContext context) {
        for (ModelLoader6 node : (List<ModelLoader6>) nodeList) {
            if (node.visible) {
                node.render(loc, context);
            }
        }
    }

    /**
     * Replaces cacheBuffer with a new HashTable(8), zeroes cacheCount and calls reset on every
     * listed node.
     */
    public static void resetCounters() {
        cacheBuffer = new HashTable(8);
        cacheCount = 0;
        for (ModelLoader6 node : (List<ModelLoader6>) nodeList) {
            node.reset();
        }
    }

    /**
     * Performs the same steps as resetCounters.
     */
    public static void resetCountersAlt() {
        cacheBuffer = new HashTable(8);
        cacheCount = 0;
        for (ModelLoader6 node : (List<ModelLoader6>) nodeList) {
            node.reset();
        }
    }

    /**
     * Always throws Error. Error is not a RuntimeException, so the catch never applies and the
     * class cannot be instantiated.
     */
    SceneBuffer() throws Throwable {
        try {
            throw new Error();
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "px.<init>(" + ')');
        }
    }

    /**
     * Any mode outside 0..2 becomes 0, so setMode(5) acts like setMode(0). The ring is reallocated
     * for the new size and both indexes go back to 0, which drops any nodes still queued in it.
     */
    public static void setMode(int mode) {
        if (mode < 0 || mode > 2) {
            mode = 0;
        }
        SceneBuffer.mode = 1148763005 * mode;
        SessionState.slots = new ModelLoader6[IndexTable.sizes[SceneBuffer.mode * 357684693] + 1];
        tailIndex = headIndex = 0;
    }

    /**
     * Performs the same steps as setMode.
     */
    public static void setModeAlt(int mode) {
        if (mode < 0 || mode > 2) {
            mode = 0;
        }
        SceneBuffer.mode = 1148763005 * mode;
        SessionState.slots = new ModelLoader6[IndexTable.sizes[SceneBuffer.mode * 357684693] + 1];
        tailIndex = headIndex = 0;
    }

    public static int getModeSize() {
        return mode * 357684693;
    }

    /**
     * Reads the string whose stringStack index is stored in indexes[seed] and pushes it onto the
     * object stack.
     */
    static final void pushTextValue(ScriptState state, int check) {
        try {
            state.objectStack[(state.objectTop -= 123197377) * 880789439 - 1] =
                    state.stringStack[state.indexes[1416161949 * state.seed]];
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "px.ac(" + ')');
        }
    }

    /**
     * Uses secondaryQueue when state.ready is set and primaryQueue otherwise, then passes that
     * location's entry and owner to StateType.popLocalToEntity.
     */
    static final void runWidgetUpdate(ScriptState state, int check) {
        try {
            Location location = state.ready ? state.secondaryQueue : state.primaryQueue;
            StateType.popLocalToEntity(location.currentEntry, location.owner, state, -810712730);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "px.dc(" + ')');
        }
    }

    static final void runWidgetCheck(ScriptState state, byte check) {
        try {
            Location location;
            if (state.ready) {
                if (check == 0) {
                    throw new IllegalStateException();
                }
                location = state.secondaryQueue;
            } else {
                location = state.primaryQueue;
            }
            ScriptOps.absentOp(location.currentEntry, location.owner, state, 2011566065);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "px.jo(" + ')');
        }
    }

    /**
     * Pops two ints in one step: the id sits at the new top and the enabled flag one slot above
     * it. If modelCache is null, nothing changes. A present entry that is disabled is unlinked,
     * and an absent id that is enabled gets a new LinkedNode. The other two combinations leave the
     * cache as it is.
     */
    static final void updateMenuEntry(ScriptState state, byte mode) {
        try {
            state.stackTop -= 1400171334;
            int id = state.intStack[state.stackTop * -2092276213];
            boolean enabled = 1 == state.intStack[-2092276213 * state.stackTop + 1];

            if (null != Viewport.modelCache) {
                if (mode == 0) {
                    return;
                }

                LinkedNode entry = Viewport.modelCache.get(id);
                if (null != entry) {
                    if (mode == 0) {
                        return;
                    }

                    if (!enabled) {
                        if (mode == 0) {
                            return;
                        }

                        entry.unlink(-421099950);
                        return;
                    }
                }

                if (entry == null && enabled) {
                    if (mode == 0) {
                        return;
                    }

                    LinkedNode created = new LinkedNode();
                    Viewport.modelCache.put(created, id);
                }
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "px.aeq(" + ')');
        }
    }

    /**
     * Packs an object key into a long: x in the low bits, then y shifted by 7, getCode by 14 and
     * getShortValue by 20, with bit 30 always set. The fields stay apart only while x and y are
     * below 128 and getCode is below 64. For example, x=5 and y=3 give 5 | 384 = 389 in the low
     * bits.
     */
    static long computeHash(StateHandler state, int x, int y, int mode) {
        try {
            long alphaFlag = 4194304L;
            long hiddenFlag = Long.MIN_VALUE;
            LocDef model = client.scene.getObjectDefinitions(1909630079).get(state.getSlot((byte) 1), -2017752116);
            long hash = x | y << 7 | state.getCode((byte) 111) << 14 | state.getShortValue((short) -13853) << 20 | 0x40000000;
            if (model.interactType * -1134389433 == 0) {
                // Long.MIN_VALUE sets bit 63 when interactType decodes to zero.
                hash |= hiddenFlag;
            }

            if (1 == model.clipType * -1869395689) {
                if (mode == 621702963) {
                    throw new IllegalStateException();
                }

                // 4194304 is bit 22, set when clipType decodes to 1.
                hash |= alphaFlag;
            }

            // The cast applies before the shift, so the slot fills the upper 32 bits instead of
            // wrapping within an int.
            return hash | (long) state.getSlot((byte) 1) << 32;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "px.x(" + ')');
        }
    }

    /**
     * Pushes the next RandomSource value onto the int stack.
     */
    static final void pushRandomValue(ScriptState state, int check) {
        try {
            state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = RandomSource.nextValue(967221118);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "px.afw(" + ')');
        }
    }

    /**
     * Returns null when the backend has no data for the id. Otherwise the bytes are wrapped in a
     * ByteSource.
     */
    public static ByteSource loadArchive(StorageBackend backend, int id, byte check) {
        try {
            byte[] data = backend.readFileOrNull(id, 492864211);
            if (null == data) {
                if (check == 16) {
                    while (true) {}
                }
                return null;
            }
            return new ByteSource(data);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "px.t(" + ')');
        }
    }

    /**
     * Lays the widget out inside its parent's size. If there is no parent, it uses the pair
     * retryCount/sharedCount, which ServerSync.processQueuedMenus also uses as the bounds for
     * pointer shapes. Both layout calls receive the same width and height, with updateLayout
     * first.
     */
    public static void updateTooltip(ScriptEntryList namespace, Context widget, int check) {
        try {
            Context parent = LoginController.findEntry(namespace, widget, 2143144780);
            int width;
            int height;
            if (null == parent) {
                width = SocketProvider.retryCount * -398703515;
                height = ByteArrayHolder.sharedCount * 601409637;
            } else {
                width = 205431843 * parent.width;
                height = 289857179 * parent.height;
            }

            LocFilter2.updateLayout(widget, width, height, false, (byte) -7);
            ConfigRegistry.layoutContext(widget, width, height, (byte) -100);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "px.kc(" + ')');
        }
    }

    /**
     * Pops a name and, only when JavaScript is enabled, calls it through TYPE_2 with the name as
     * its single argument. Any Throwable, including a failed Boolean cast, is swallowed and leaves
     * the result false. The result is pushed as 1 or 0.
     */
    static final void callScriptBool(ScriptState state, int check) {
        try {
            boolean result = false;
            String name = (String) state.objectStack[(state.objectTop -= -123197377) * 880789439];
            if (client.javascriptEnabled) {
                if (check >= -195765336) {
                    while (true) {}
                }

                try {
                    Object value = OperationCode.TYPE_2.invokeWithArgs(new Object[]{name}, 1138129100);
                    if (value != null) {
                        if (check >= -195765336) {
                            throw new IllegalStateException();
                        }

                        result = (Boolean) value;
                    }
                } catch (Throwable ignored) {
                }
            }

            int[] stack = state.intStack;
            int index = (state.stackTop -= 1447397981) * -2092276213 - 1;
            int flag;
            if (result) {
                if (check >= -195765336) {
                    return;
                }

                flag = 1;
            } else {
                flag = 0;
            }

            stack[index] = flag;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "px.aoq(" + ')');
        }
    }

    /**
     * Computes the greatest common divisor by Euclid's algorithm after swapping so the first value
     * is the larger. For gcd(12, 18): swap to 18,12, then 18%12=6 gives 12,6, then 12%6=0 gives
     * 6,0, and 6 is returned. A zero second value returns the first one unchanged.
     */
    public static int gcd(int first, int second, int check) {
        try {
            if (second > first) {
                if (check == -1676551333) {
                    throw new IllegalStateException();
                }

                int swap = first;
                first = second;
                second = swap;
            }

            int remainder;
            for (; 0 != second; second = remainder) {
                if (check == -1676551333) {
                    while (true) {}
                }

                remainder = first % second;
                first = second;
            }

            return first;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "px.t(" + ')');
        }
    }
}
