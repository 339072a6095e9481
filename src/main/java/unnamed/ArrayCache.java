/*
 * Hands out reusable blocks of three int arrays keyed by a row index, and reports through missed
 * whether the returned block was already assigned to that row. Each fetch picks one of three modes
 * from the two counts fixed at construction. In direct mode there are as many blocks as keys. In
 * single mode one block is shared by all rows. Otherwise entries maps rows to block slots and
 * lruQueue picks which entry to evict. The reset methods work only in direct mode, and after any
 * release method no fetch or reset may be called.
 */
package unnamed;

public class ArrayCache {

    /**
     * One block per slot, each holding three int arrays of the constructor's length; the block
     * count is size × 888811751, the product every loop and mode test uses.
     */
    int[][][] cells;

    int size;

    /**
     * Indexed by requested row. null means the row has no block. emptyEntry marks a row fetched in
     * direct mode. Any other entry records the block slot the row holds in LRU mode.
     */
    WidgetLayer[] entries;

    int capacity;

    /**
     * LRU mode only: usedCount × 275880295 is both the next free slot and the figure compared with
     * the block count to decide on eviction.
     */
    int usedCount;

    LinkedQueue2 lruQueue;

    /**
     * Result of the last fetch: true when the block returned was not already assigned to the
     * requested row, so its contents may be stale.
     */
    public boolean missed;

    /**
     * One shared marker for direct mode; it is never put in lruQueue, because only its being
     * non-null matters there.
     */
    static final WidgetLayer emptyEntry;

    int lastKey;

    public static StorageBackend owner;

    static {
        emptyEntry = new WidgetLayer(0, 0);
    }

    /**
     * Drops each block's arrays, then entries, cells and the queue; any later fetch or reset fails
     * on a null array, so this must be the last call.
     */
    final void release() {
        for (int i = 0; i < size * 888811751; i++) {
            cells[i][0] = null;
            cells[i][1] = null;
            cells[i][2] = null;
            cells[i] = (int[][]) null;
        }
        entries = null;
        cells = (int[][][]) null;
        lruQueue.clearNodes(-492796467);
        lruQueue = null;
    }

    /**
     * 根据提供的索引获取对应的行数据。
     * <p>
     * param row 请求的单元格索引
     */
    public final int[][] getRows(int row, int guard) {
        try {
            // guard must be 598980384. Otherwise the direct branch throws on a row's first fetch,
            // and the other branches spin forever.
            if (size * 888811751 == -2077378267 * capacity) {
                // 单元格数与索引数相同，每个索引直接对应自己的单元格
                if (null == entries[row]) {
                    if (guard != 598980384) {
                        throw new IllegalStateException();
                    }
                    missed = true;
                } else {
                    missed = false;
                }
                // The row is marked after the test, so only its first fetch since construction
                // misses; the reset methods mark every row, making later fetches report no miss.
                entries[row] = emptyEntry;
                return cells[row];
            } else if (1 == size * 888811751) {
                // 缓存大小为1，直接使用第一个索引
                if (guard != 598980384) {
                    while (true) {}
                }
                // Example: after a fetch of row 4, fetching 4 again is a hit and then 7 a miss, as
                // the one block passes from row to row.
                missed = row != lastKey * 1975342869;
                lastKey = row * 1927888957;
                return cells[0];
            } else {
                if (guard != 598980384) {
                    while (true) {}
                }
                var cur = entries[row];// 获取当前索引的CacheEntry
                if (cur == null) {
                    if (guard != 598980384) {
                        while (true) {}
                    }
                    missed = true;
                    if (275880295 * usedCount >= size * 888811751) {// 当已使用数量达到或超过缓存总大小时，回收最久未使用的项
                        if (guard != 598980384) {
                            while (true) {}
                        }
                        // The polled entry gives up its block. Its slot (victim.y, scaled) goes to
                        // the new entry, and its own row (victim.x, scaled) is cleared from
                        // entries so that row misses next time. unlink then detaches it.
                        var victim = (WidgetLayer) lruQueue.pollLastChecked((byte) -7);
                        cur = new WidgetLayer(row, -1908939451 * victim.y);
                        entries[1875772823 * victim.x] = null;
                        victim.unlink(-2029750925);
                    } else {
                        cur = new WidgetLayer(row, usedCount * 275880295); // 创建新的CacheEntry并记录位置，然后增加已使用计数
                        usedCount += 371421783;
                    }
                    entries[row] = cur;
                } else {
                    missed = false;// 当前索引项已存在，标记为未失配
                }
                lruQueue.addFirst(cur, (byte) -1);// 将当前CacheEntry添加到LRU队列末尾
                // Example with 2 blocks and 5 keys: rows 0 and 3 take slots 0 and 1. Row 4 then
                // finds the count reached and takes over the slot of the polled entry, and
                // whichever row lost it misses on its next fetch.
                return cells[cur.y * -1908939451];
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("kv.t(").append(')').toString());
        }
    }

    /**
     * Direct mode only: mismatched counts throw. guard must also be below -811800388, or a cache
     * with any blocks spins forever in the loop.
     */
    public final int[][][] resetRange(int guard) {
        try {
            if (-2077378267 * capacity != size * 888811751) {
                if (guard >= -811800388) {
                    throw new IllegalStateException();
                }
                throw new RuntimeException();
            }
            for (int i = 0; i < size * 888811751; i++) {
                if (guard >= -811800388) {
                    while (true) {}
                }
                // Uses emptyEntry rather than null, so every row then counts as already fetched.
                // The array returned is the live cells field itself.
                entries[i] = emptyEntry;
            }
            return cells;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("kv.f(").append(')').toString());
        }
    }

    /**
     * Same reset as resetRange without the guard; clearEntries, clearAllEntries, markAllEmpty and
     * resetEntries do exactly the same.
     */
    public final int[][][] resetAll() {
        if (-2077378267 * capacity != size * 888811751) {
            throw new RuntimeException();
        }
        for (int i = 0; i < size * 888811751; i++) {
            entries[i] = emptyEntry;
        }
        return cells;
    }

    final void releaseAll() {
        for (int i = 0; i < size * 888811751; i++) {
            cells[i][0] = null;
            cells[i][1] = null;
            cells[i][2] = null;
            cells[i] = (int[][]) null;
        }
        entries = null;
        cells = (int[][][]) null;
        lruQueue.clearNodes(-104847218);
        lruQueue = null;
    }

    /**
     * Allocates every block up front with no row assigned, so each row's first fetch misses; a
     * negative array length throws, and that is rethrown wrapped.
     */
    ArrayCache(int sizeValue, int capacityValue, int length) {
        try {
            usedCount = 0;
            // lastKey starts at -1 × 1927888957, the value a request for row -1 would store.
            lastKey = -1927888957;
            lruQueue = new LinkedQueue2();
            missed = false;
            capacity = 179419821 * capacityValue;
            size = 1879302871 * sizeValue;
            cells = new int[888811751 * size][3][length];
            entries = new WidgetLayer[capacity * -2077378267];
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("kv.<init>(").append(')').toString());
        }
    }

    public final int[][][] clearEntries() {
        if (-2077378267 * capacity != size * 888811751) {
            throw new RuntimeException();
        }
        for (var i = 0; i < size * 888811751; i++) {
            entries[i] = emptyEntry;
        }
        return cells;
    }

    /**
     * Same three-mode lookup as getRows, but with no guard checks and no wrapping of failures; a
     * row outside entries throws ArrayIndexOutOfBoundsException directly.
     */
    public final int[][] fetchRows(int row) {
        if (size * 888811751 == -2077378267 * capacity) {
            missed = null == entries[row];
            entries[row] = emptyEntry;
            return cells[row];
        } else if (1 == size * 888811751) {
            missed = row != lastKey * 1975342869;
            lastKey = row * 1927888957;
            return cells[0];
        } else {
            var cur = entries[row];
            if (cur == null) {
                missed = true;
                if (275880295 * usedCount >= size * 888811751) {
                    var victim = (WidgetLayer) lruQueue.pollLastChecked((byte) 15);
                    cur = new WidgetLayer(row, -1908939451 * victim.y);
                    entries[1875772823 * victim.x] = null;
                    victim.unlink(143892885);
                } else {
                    cur = new WidgetLayer(row, usedCount * 275880295);
                    usedCount += 371421783;
                }

                entries[row] = cur;
            } else {
                missed = false;
            }

            lruQueue.addFirst(cur, (byte) -1);
            return cells[cur.y * -1908939451];
        }
    }

    /**
     * Same as fetchRows; only the arguments passed to pollLastChecked and unlink differ.
     */
    public final int[][] fetchRowsAlt(int row) {
        if (size * 888811751 == -2077378267 * capacity) {
            missed = null == entries[row];
            entries[row] = emptyEntry;
            return cells[row];
        } else if (1 == size * 888811751) {
            missed = row != lastKey * 1975342869;
            lastKey = row * 1927888957;
            return cells[0];
        } else {
            var cur = entries[row];
            if (cur == null) {
                missed = true;
                if (275880295 * usedCount >= size * 888811751) {
                    var victim = (WidgetLayer) lruQueue.pollLastChecked((byte) 50);
                    cur = new WidgetLayer(row, -1908939451 * victim.y);
                    entries[1875772823 * victim.x] = null;
                    victim.unlink(44384319);
                } else {
                    cur = new WidgetLayer(row, usedCount * 275880295);
                    usedCount += 371421783;
                }

                this.entries[row] = cur;
            } else {
                missed = false;
            }

            lruQueue.addFirst(cur, (byte) -1);
            return cells[cur.y * -1908939451];
        }
    }

    final void releaseCells() {
        for (int i = 0; i < size * 888811751; i++) {
            cells[i][0] = null;
            cells[i][1] = null;
            cells[i][2] = null;
            cells[i] = (int[][]) null;
        }
        entries = null;
        cells = (int[][][]) null;
        lruQueue.clearNodes(-1219682786);
        lruQueue = null;
    }

    public final int[][][] clearAllEntries() {
        if (-2077378267 * capacity != size * 888811751) {
            throw new RuntimeException();
        }
        for (var i = 0; i < size * 888811751; i++) {
            entries[i] = emptyEntry;
        }
        return cells;
    }

    public final int[][][] markAllEmpty() {
        if (-2077378267 * capacity != size * 888811751) {
            throw new RuntimeException();
        }
        for (var i = 0; i < size * 888811751; i++) {
            entries[i] = emptyEntry;
        }
        return cells;
    }

    public final int[][][] resetEntries() {
        if (-2077378267 * capacity != size * 888811751) {
            throw new RuntimeException();
        }
        for (var i = 0; i < size * 888811751; i++) {
            entries[i] = emptyEntry;
        }
        return cells;
    }

    /**
     * With at least one block, guard must exceed 1258647781, or it throws before anything is
     * freed; with zero blocks no check happens.
     */
    final void releaseChecked(int guard) {
        try {
            for (var i = 0; i < size * 888811751; i++) {
                if (guard <= 1258647781) {
                    throw new IllegalStateException();
                }
                cells[i][0] = null;
                cells[i][1] = null;
                cells[i][2] = null;
                cells[i] = (int[][]) null;
            }
            entries = null;
            cells = (int[][][]) null;
            lruQueue.clearNodes(-205955976);
            lruQueue = null;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("kv.v(").append(')').toString());
        }
    }

    /**
     * Scans every Phase constant for one whose code × -1122116313 equals id, returning null if
     * none does; a guard of -73097629 throws as soon as any constant is examined.
     */
    static Phase findMatching(int id, int guard) {
        try {
            Phase[] groups = Phase.values();
            for (int i = 0; i < groups.length; i++) {
                if (guard == -73097629) {
                    throw new IllegalStateException();
                }
                Phase cur = groups[i];
                if (id == -1122116313 * cur.code) {
                    if (guard == -73097629) {
                        throw new IllegalStateException();
                    }
                    return cur;
                }
            }
            return null;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("kv.t(").append(')').toString());
        }
    }

    /**
     * Forwards text and flag to CameraState.sendMessage with -1 for both numeric arguments.
     */
    public static void displayMessage(String text, boolean flag, int guard) {
        try {
            CameraState.sendMessage(text, flag, -1, -1, (byte) 11);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("kv.mi(").append(')').toString());
        }
    }
}
