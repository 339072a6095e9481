/*
 * Static helpers that the rest of the client calls directly. Most are quicksorts over two parallel
 * arrays: they move every key together with its value, swap the middle pivot to the high end,
 * partition Lomuto-style with an index-parity tie rule, and pass the two sides to themselves or to
 * a sort in another class. The script ops read and write ScriptState.intStack through a stackTop
 * field that is stored scaled and becomes a slot when multiplied by -2092276213. Other methods
 * decode percent-escaped text, copy settings into static fields of other classes, build a
 * feature-flag mask and splice a node into a linked list. Most non-sort methods catch
 * RuntimeException and rethrow it through ErrorWrapper.wrap with a short label naming the method.
 */
package unnamed;

public class MapState {

    public static int stateValue;

    // === Sort utilities ===

    /**
     * Partitions a range of longs co-sorted with ints by a pivot
     * value using a Lomuto-style partition scheme.
     */
    static void partitionLongIntRange(long[] keys, int[] values,
                                      int lo, int hi) {
        // A range of one element or fewer is already in order, which is how every level of the
        // recursion ends.
        if (lo >= hi) {
            return;
        }
        // The middle key becomes the pivot and is swapped to hi together with its value, so the
        // scan over lo..hi-1 never touches it; tmpVal keeps the pivot's value for the final swap.
        int mid = (lo + hi) / 2;
        int i = lo;
        long pivot = keys[mid];
        keys[mid] = keys[hi];
        keys[hi] = pivot;
        int tmpVal = values[mid];
        values[mid] = values[hi];
        values[hi] = tmpVal;
        // pred is the tie-break mask: keys[j] < pivot + (j & pred) means keys[j] <= pivot at odd j
        // and keys[j] < pivot at even j, so keys equal to the pivot are split across both sides.
        // With pivot 5, a 5 at j=3 passes (5 < 6) and moves left, while a 5 at j=4 fails (5 < 5)
        // and stays right. For Long.MAX_VALUE, pivot + 1 would wrap to Long.MIN_VALUE and reject
        // every key, so pred is 0 and only the strict test is used.
        int pred = pivot == Long.MAX_VALUE ? 0 : 1;
        // Loop invariant: slots lo..i-1 hold keys that passed the test and slots i..j-1 hold keys
        // that failed; each passing key is swapped to i with its value, then i grows.
        for (int j = lo; j < hi; j++) {
            if (keys[j] < pivot + (j & pred)) {
                long tmpKey = keys[j];
                keys[j] = keys[i];
                keys[i] = tmpKey;
                int tmpV = values[j];
                values[j] = values[i];
                values[i++] = tmpV;
            }
        }
        // Moves the pivot from hi into its final slot i and sends the key at i to hi; tmpVal,
        // still the pivot's value, goes to i so every pair stays matched.
        keys[hi] = keys[i];
        keys[i] = pivot;
        values[hi] = values[i];
        values[i] = tmpVal;
        // Both sides leave out slot i, where the pivot now sits, and are sorted through
        // SortedState.sortByKey rather than by recursing into this method.
        SortedState.sortByKey(keys, values, lo, i - 1, 1396704285);
        SortedState.sortByKey(keys, values, i + 1, hi, 1396704285);
    }

    /**
     * Sorts parallel arrays of Strings and shorts by string
     * using a quicksort.
     */
    public static void sortStringsWithShorts(String[] keys,
                                             short[] values, int dummy) {
        // Sorts the whole arrays, so values needs at least keys.length entries. An empty keys
        // array gives hi = -1, and the range sort returns without doing anything.
        MapState.quickSortStringShortRange(keys, values, 0, keys.length - 1,
                (byte) 2);
    }

    /**
     * Alternate sort: sorts parallel arrays of Strings and
     * shorts by string.
     */
    public static void sortStringsWithShortsAlt(String[] keys,
                                                short[] values) {
        // Same whole-array sort as sortStringsWithShorts, through quickSortStringShortRange.
        MapState.quickSortStringShortRange(keys, values, 0, keys.length - 1,
                (byte) 2);
    }

    /**
     * Quicksort for parallel long keys and int values within
     * the given index range, partitioning around a midpoint pivot.
     */
    static void sortLongIntPairs(long[] keys, int[] values,
                                 int lo, int hi) {
        if (lo >= hi) {
            return;
        }
        int mid = (lo + hi) / 2;
        int i = lo;
        long pivot = keys[mid];
        keys[mid] = keys[hi];
        keys[hi] = pivot;
        int tmpVal = values[mid];
        values[mid] = values[hi];
        values[hi] = tmpVal;
        // Same tie rule as partitionLongIntRange: the bound is pivot + 1 at odd j, which makes the
        // test <=, and pivot at even j; it drops to pivot alone at Long.MAX_VALUE so the addition
        // cannot wrap.
        int ascending = pivot == Long.MAX_VALUE ? 0 : 1;
        for (int j = lo; j < hi; j++) {
            if (keys[j] < pivot + (j & ascending)) {
                long tmpKey = keys[j];
                keys[j] = keys[i];
                keys[i] = tmpKey;
                int tmpV = values[j];
                values[j] = values[i];
                values[i++] = tmpV;
            }
        }
        keys[hi] = keys[i];
        keys[i] = pivot;
        values[hi] = values[i];
        values[i] = tmpVal;
        // The two sides go to SortedState.sortByKey, not back into this method.
        SortedState.sortByKey(keys, values, lo, i - 1, 1396704285);
        SortedState.sortByKey(keys, values, i + 1, hi, 1396704285);
    }

    /**
     * Quicksort for parallel String keys and short values.
     * Uses null-safe comparison with ordinal parity tie-breaking.
     */
    static void quickSortStringShortRange(String[] keys,
                                          short[] values,
                                          int lo, int hi, byte dummy) {
        // Ranges of one element or fewer end the recursion; an empty array reaches here with lo =
        // 0 and hi = -1.
        if (lo >= hi) {
            return;
        }
        int mid = (hi + lo) / 2;
        int i = lo;
        String pivot = keys[mid];
        keys[mid] = keys[hi];
        keys[hi] = pivot;
        short tmpVal = values[mid];
        values[mid] = values[hi];
        values[hi] = tmpVal;
        // A null pivot moves every key left, so the pivot lands at hi and the null closes the
        // range. With a non-null pivot, null keys never pass and stay right, which places nulls
        // after every non-null string. compareTo(pivot) < (j & 1) means < 0 at even j and <= 0 at
        // odd j, so with pivot "b" a "b" at j=1 moves left and a "b" at j=2 stays right.
        for (int j = lo; j < hi; j++) {
            if (pivot == null || null != keys[j] && (keys[j]
                    .compareTo(pivot) < (j & 1))) {
                String tmpKey = keys[j];
                keys[j] = keys[i];
                keys[i] = tmpKey;
                short tmpV = values[j];
                values[j] = values[i];
                values[i++] = tmpV;
            }
        }
        // Puts the pivot and its value, held in tmpVal, into slot i together.
        keys[hi] = keys[i];
        keys[i] = pivot;
        values[hi] = values[i];
        values[i] = tmpVal;
        // Recurses into itself on each side, leaving out the pivot slot i.
        MapState.quickSortStringShortRange(keys, values, lo, i - 1, (byte) 2);
        MapState.quickSortStringShortRange(keys, values, i + 1, hi,
                (byte) 2);
    }

    /**
     * Sorts parallel arrays of Strings and ints by string.
     */
    public static void sortStringsWithInts(String[] keys,
                                           int[] values, int dummy) {
        // Hands the whole-array sort to TextUtil2.sortStrings; values must have at least
        // keys.length entries.
        TextUtil2.sortStrings(keys, values, 0, keys.length - 1,
                (short) 7681);
    }

    /**
     * Quicksort for parallel String keys and short values (variant B).
     */
    static void quickSortStringShortRangeB(String[] keys,
                                           short[] values,
                                           int lo, int hi) {
        if (lo >= hi) {
            return;
        }
        int mid = (hi + lo) / 2;
        int i = lo;
        String pivot = keys[mid];
        keys[mid] = keys[hi];
        keys[hi] = pivot;
        short tmpVal = values[mid];
        values[mid] = values[hi];
        values[hi] = tmpVal;
        // Same partition rules as quickSortStringShortRange: nulls go after non-null strings, and
        // keys equal to the pivot move left only at odd j.
        for (int j = lo; j < hi; j++) {
            if (pivot == null || null != keys[j] && (keys[j]
                    .compareTo(pivot) < (j & 1))) {
                String tmpKey = keys[j];
                keys[j] = keys[i];
                keys[i] = tmpKey;
                short tmpV = values[j];
                values[j] = values[i];
                values[i++] = tmpV;
            }
        }
        keys[hi] = keys[i];
        keys[i] = pivot;
        values[hi] = values[i];
        values[i] = tmpVal;
        // Only this first partition runs here; both sides are finished by
        // quickSortStringShortRange.
        MapState.quickSortStringShortRange(keys, values, lo, i - 1, (byte) 2);
        MapState.quickSortStringShortRange(keys, values, i + 1, hi,
                (byte) 2);
    }

    /**
     * Sorts long keys with their int values over the whole arrays through SortedState.sortByKey,
     * the same call sortLongsWithIntsB and sortLongsWithIntsC make.
     */
    public static void sortLongsWithInts(long[] keys, int[] values) {
        SortedState.sortByKey(keys, values, 0, keys.length - 1,
                1396704285);
    }

    /**
     * Sorts parallel arrays of Strings and ints by string (variant).
     */
    public static void sortStringsWithIntsB(String[] keys,
                                            int[] values) {
        // Same whole-array call to TextUtil2.sortStrings as sortStringsWithInts; the C, D and E
        // variants make it too.
        TextUtil2.sortStrings(keys, values, 0, keys.length - 1,
                (short) 7681);
    }

    /**
     * Sorts parallel arrays of Strings and ints by string (variant 2).
     */
    public static void sortStringsWithIntsC(String[] keys,
                                            int[] values) {
        TextUtil2.sortStrings(keys, values, 0, keys.length - 1,
                (short) 7681);
    }

    /**
     * Sorts parallel arrays of Strings and ints by string (variant 3).
     */
    public static void sortStringsWithIntsD(String[] keys,
                                            int[] values) {
        TextUtil2.sortStrings(keys, values, 0, keys.length - 1,
                (short) 7681);
    }

    /**
     * Quicksort for parallel String keys and short values (variant C).
     */
    static void quickSortStringShortRangeC(String[] keys,
                                           short[] values,
                                           int lo, int hi) {
        if (lo >= hi) {
            return;
        }
        int mid = (hi + lo) / 2;
        int i = lo;
        String pivot = keys[mid];
        keys[mid] = keys[hi];
        keys[hi] = pivot;
        short tmpVal = values[mid];
        values[mid] = values[hi];
        values[hi] = tmpVal;
        // Same partition rules as quickSortStringShortRange, including nulls sorting last.
        for (int j = lo; j < hi; j++) {
            if (pivot == null || null != keys[j] && (keys[j]
                    .compareTo(pivot) < (j & 1))) {
                String tmpKey = keys[j];
                keys[j] = keys[i];
                keys[i] = tmpKey;
                short tmpV = values[j];
                values[j] = values[i];
                values[i++] = tmpV;
            }
        }
        keys[hi] = keys[i];
        keys[i] = pivot;
        values[hi] = values[i];
        values[i] = tmpVal;
        // Both sides go to quickSortStringShortRange, so only the top-level partition runs in this
        // method.
        MapState.quickSortStringShortRange(keys, values, lo, i - 1, (byte) 2);
        MapState.quickSortStringShortRange(keys, values, i + 1, hi,
                (byte) 2);
    }

    /**
     * Quicksort for parallel String keys and int values.
     */
    static void quickSortStringIntRange(String[] keys, int[] values,
                                        int lo, int hi) {
        if (lo >= hi) {
            return;
        }
        int mid = (lo + hi) / 2;
        int i = lo;
        String pivot = keys[mid];
        keys[mid] = keys[hi];
        keys[hi] = pivot;
        int tmpVal = values[mid];
        values[mid] = values[hi];
        values[hi] = tmpVal;
        // Same null and parity rules as the String/short sorts: a null pivot moves everything
        // left, null keys stay right, and keys equal to the pivot move left only at odd j.
        for (int j = lo; j < hi; j++) {
            if (null == pivot || keys[j] != null
                    && keys[j].compareTo(pivot) < (j & 1)) {
                String tmpKey = keys[j];
                keys[j] = keys[i];
                keys[i] = tmpKey;
                int tmpV = values[j];
                values[j] = values[i];
                values[i++] = tmpV;
            }
        }
        keys[hi] = keys[i];
        keys[i] = pivot;
        values[hi] = values[i];
        values[i] = tmpVal;
        // The sides are finished by TextUtil2.sortStrings; 1 + i skips the pivot slot.
        TextUtil2.sortStrings(keys, values, lo, i - 1, (short) 7681);
        TextUtil2.sortStrings(keys, values, 1 + i, hi, (short) 7681);
    }

    /**
     * Sorts parallel keys and values arrays by key using a quicksort.
     */
    public static void sortIntsWithObjects(int[] keys,
                                           Object[] values) {
        // Full-range sort through NumericDefinition.quickSortPair; sortIntsWithObjectsB and
        // sortIntsWithObjectsC make the same call with other byte arguments.
        NumericDefinition.quickSortPair(keys, values, 0,
                keys.length - 1, (byte) 15);
    }

    /**
     * Sorts parallel arrays of Strings and ints by string (variant 4).
     */
    public static void sortStringsWithIntsE(String[] keys,
                                            int[] values) {
        TextUtil2.sortStrings(keys, values, 0, keys.length - 1,
                (short) 7681);
    }

    /**
     * Same whole-array call to SortedState.sortByKey as sortLongsWithInts.
     */
    public static void sortLongsWithIntsB(long[] keys, int[] values) {
        SortedState.sortByKey(keys, values, 0, keys.length - 1,
                1396704285);
    }

    /**
     * Quicksort for parallel String keys and short values (variant D).
     */
    static void quickSortStringShortRangeD(String[] keys,
                                           short[] values,
                                           int lo, int hi) {
        if (lo >= hi) {
            return;
        }
        int mid = (hi + lo) / 2;
        int i = lo;
        String pivot = keys[mid];
        keys[mid] = keys[hi];
        keys[hi] = pivot;
        short tmpVal = values[mid];
        values[mid] = values[hi];
        values[hi] = tmpVal;
        // Same partition rules as quickSortStringShortRange; only this first level runs here
        // before both sides go to that method.
        for (int j = lo; j < hi; j++) {
            if (pivot == null || null != keys[j] && (keys[j]
                    .compareTo(pivot) < (j & 1))) {
                String tmpKey = keys[j];
                keys[j] = keys[i];
                keys[i] = tmpKey;
                short tmpV = values[j];
                values[j] = values[i];
                values[i++] = tmpV;
            }
        }
        keys[hi] = keys[i];
        keys[i] = pivot;
        values[hi] = values[i];
        values[i] = tmpVal;
        MapState.quickSortStringShortRange(keys, values, lo, i - 1, (byte) 2);
        MapState.quickSortStringShortRange(keys, values, i + 1, hi,
                (byte) 2);
    }

    public static void sortLongsWithIntsC(long[] keys, int[] values) {
        SortedState.sortByKey(keys, values, 0, keys.length - 1,
                1396704285);
    }

    public static void sortIntsWithObjectsB(int[] keys,
                                            Object[] values) {
        NumericDefinition.quickSortPair(keys, values, 0,
                keys.length - 1, (byte) 54);
    }

    /**
     * Construction cannot complete: the thrown Error is not a RuntimeException, so the catch is
     * skipped and the Error reaches the caller.
     */
    MapState() throws Throwable {
        try {
            throw new Error();
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception,
                    new StringBuilder().append("qg.<init>(").append(')')
                            .toString());
        }
    }

    public static void sortIntsWithObjectsC(int[] keys,
                                            Object[] values) {
        NumericDefinition.quickSortPair(keys, values, 0,
                keys.length - 1, (byte) 69);
    }

    /**
     * Quicksort for parallel int keys and Object values within the given range.
     */
    public static void quickSortIntObjectRange(int[] keys,
                                               Object[] values,
                                               int lo, int hi) {
        if (lo >= hi) {
            return;
        }
        int mid = (hi + lo) / 2;
        int i = lo;
        int pivot = keys[mid];
        keys[mid] = keys[hi];
        keys[hi] = pivot;
        Object tmpVal = values[mid];
        values[mid] = values[hi];
        values[hi] = tmpVal;
        // Same parity tie rule as the long sorts: the bound is pivot + 1 at odd j; pred becomes 0
        // for Integer.MAX_VALUE so pivot + 1 cannot wrap to Integer.MIN_VALUE.
        int pred = pivot == Integer.MAX_VALUE ? 0 : 1;
        for (int j = lo; j < hi; j++) {
            if (keys[j] < pivot + (j & pred)) {
                int tmpKey = keys[j];
                keys[j] = keys[i];
                keys[i] = tmpKey;
                Object tmpV = values[j];
                values[j] = values[i];
                values[i++] = tmpV;
            }
        }
        // The pivot and its Object value, held in tmpVal, move into slot i together.
        keys[hi] = keys[i];
        keys[i] = pivot;
        values[hi] = values[i];
        values[i] = tmpVal;
        // The two sides go to NumericDefinition.quickSortPair with different byte arguments, not
        // back into this method.
        NumericDefinition.quickSortPair(keys, values, lo, i - 1,
                (byte) 96);
        NumericDefinition.quickSortPair(keys, values, i + 1, hi,
                (byte) 121);
    }

    /**
     * Quicksort for parallel long keys and Object values within the
     * given index range.
     */
    static void quickSortLongObjectRange(long[] keys,
                                         Object[] values, int lo,
                                         int hi, int dummy) {
        if (lo >= hi) {
            return;
        }
        int mid = (lo + hi) / 2;
        int i = lo;
        long pivot = keys[mid];
        keys[mid] = keys[hi];
        keys[hi] = pivot;
        Object tmpVal = values[mid];
        values[mid] = values[hi];
        values[hi] = tmpVal;
        // Same tie rule as the other numeric sorts, with the bound written as (j & pred) + pivot;
        // pred is 0 at Long.MAX_VALUE to avoid wrapping.
        int pred = pivot == Long.MAX_VALUE ? 0 : 1;
        for (int j = lo; j < hi; j++) {
            if (keys[j] < (j & pred) + pivot) {
                long tmpKey = keys[j];
                keys[j] = keys[i];
                keys[i] = tmpKey;
                Object tmpV = values[j];
                values[j] = values[i];
                values[i++] = tmpV;
            }
        }
        keys[hi] = keys[i];
        keys[i] = pivot;
        values[hi] = values[i];
        values[i] = tmpVal;
        // Recurses into itself on lo..i-1 and i+1..hi, leaving out the pivot slot.
        MapState.quickSortLongObjectRange(keys, values, lo,
                i - 1, -1566237581);
        MapState.quickSortLongObjectRange(keys, values, i + 1,
                hi, -1595809564);
    }

    /**
     * Picks the frame's active page and passes its current entry and
     * owner to {@link NodeCache2#loadStackValue}.
     */
    static final void drawWidgetLayer(ScriptState frame,
                                      int renderFlags) {
        try {
            Location page;
            // When ready, the secondary queue is used only if renderFlags exceeds 1610416748, and
            // otherwise nothing is passed on; when not ready, the primary queue is used with no
            // renderFlags check.
            if (frame.ready) {
                if (renderFlags <= 1610416748) {
                    return;
                }
                page = frame.secondaryQueue;
            } else {
                page = frame.primaryQueue;
            }
            Location chosen = page;
            // A null queue makes the field reads throw NullPointerException, which the catch
            // wraps.
            NodeCache2.loadStackValue(chosen.currentEntry,
                    chosen.owner, frame, -1539126682);
        } catch (RuntimeException exception) {
            // Any RuntimeException is rethrown through ErrorWrapper.wrap, tagged with
            // this method's label string.
            throw ErrorWrapper.wrap(exception,
                    new StringBuilder().append("qg.hh(")
                            .append(')').toString());
        }
    }

    /**
     * Pops an operand from the script stack, looks up the entity and
     * cache entry for it, then delegates to {@link ScriptOps#absentOp}, the stand-in for the
     * op's body, which no file holds.
     */
    static final void runInstruction(ScriptState ctx,
                                     byte saveFlags) {
        try {
            // stackTop is kept scaled; every read multiplies it by -2092276213 to get a slot
            // count. Reading at the new size after this update takes the top operand, and pushes
            // elsewhere write at the new size minus one. All updates must keep using these paired
            // constants.
            int opInfo = ctx.intStack[(ctx.stackTop -= -1447397981)
                    * -2092276213];
            // The whole operand goes to lookupEntity, and its upper bits pick the cache slot: for
            // 0x00030005, opInfo >> 16 is 3, so spriteCache[3] is passed. A negative operand gives
            // a negative index, and that exception is wrapped below.
            ScriptOps.absentOp(
                    OperandDecoder.lookupEntity(opInfo, (byte) 1),
                    Globals.spriteCache[opInfo >> 16],
                    ctx, (byte) 0);
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception,
                    new StringBuilder().append("qg.jg(")
                            .append(')').toString());
        }
    }

    /**
     * Store the rendering context, origin X, and origin Y
     * for the current window.
     */
    static void applyWindowState(Context ctx, int x, int y,
                                 int reserved) {
        try {
            // The three writes are independent. x and y are stored multiplied by fixed factors,
            // which wrap on int overflow, so readers must apply the matching factor to get them
            // back.
            client.tooltipWidget = ctx;
            client.tooltipX = 2111237015 * x;
            client.tooltipY = 1504912583 * y;
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception,
                    new StringBuilder().append("qg.ae(")
                            .append(')').toString());
        }
    }

    /**
     * Decodes a percent-encoded URL string, converting '+' to space
     * and '%'-prefixed hex byte sequences back to their characters.
     */
    public static String urlDecode(String input, int magic) {
        try {
            StringBuilder result = new StringBuilder();
            int len = input.length();
            for (int i = 0; i < len; i++) {
                // magic must exceed 247722678, or the first pass of the loop throws
                // IllegalStateException; an empty input returns an empty string before any check.
                // The later checks repeat the same test, so they pass once this one has.
                if (magic <= 247722678) {
                    throw new IllegalStateException();
                }
                char ch = input.charAt(i);
                // A '%' is decoded only when two characters follow it (len > i + 2), so a trailing
                // "%" or "%4" is copied as-is. A '+' outside an escape becomes a space.
                if ('%' != ch || len <= 2 + i) {
                    if (ch == '+') {
                        result.append(' ');
                    } else {
                        result.append(ch);
                    }
                } else {
                    if (magic <= 247722678) {
                        throw new IllegalStateException();
                    }
                    // Both digit reads stay inside input because this branch requires i + 2 < len.
                    char highChar = input.charAt(1 + i);
                    int byteVal = 0;
                    // The high digit accepts 0-9, a-f and A-F as 0..15. Any other character
                    // appends a literal '%' and continues, so the next passes copy the would-be
                    // digits as plain text, and "%zz" stays "%zz".
                    if (highChar >= '0'
                            && (magic <= 247722678
                            || highChar <= '9')) {
                        if (magic <= 247722678) {
                            throw new IllegalStateException();
                        }
                        byteVal = highChar - '0';
                    } else if (highChar >= 'a'
                            && highChar <= 'f') {
                        if (magic <= 247722678) {
                            throw new IllegalStateException();
                        }
                        byteVal = highChar + 10 - 'a';
                    } else if (highChar < 'A') {
                        result.append('%');
                        continue;
                    } else if (magic <= 247722678) {
                        throw new IllegalStateException();
                    } else if (highChar > 'F') {
                        result.append('%');
                        continue;
                    } else {
                        if (magic <= 247722678) {
                            throw new IllegalStateException();
                        }
                        byteVal = highChar + 10 - 'A';
                    }
                    // Moves the high digit into the top nibble: '4' gives 64 before the low digit
                    // is added.
                    byteVal *= 16;
                    char lowChar = input.charAt(i + 2);
                    // The low digit uses the same ranges. An invalid low digit also emits '%' and
                    // leaves both following characters to be copied as text, since i has not
                    // advanced.
                    if (lowChar >= '0'
                            && (magic <= 247722678
                            || lowChar <= '9')) {
                        if (magic <= 247722678) {
                            throw new IllegalStateException();
                        }
                        byteVal += lowChar - '0';
                    } else if (lowChar >= 'a'
                            && (magic <= 247722678
                            || lowChar <= 'f')) {
                        byteVal += lowChar + 10 - 'a';
                    } else if (lowChar < 'A'
                            || lowChar > 'F') {
                        result.append('%');
                        continue;
                    } else {
                        if (magic <= 247722678) {
                            throw new IllegalStateException();
                        }
                        byteVal += lowChar + 10 - 'A';
                    }
                    // A decoded zero ("%00") appends nothing. Other values are narrowed to a byte,
                    // so 0x80..0xFF become negative, and they are appended only when
                    // WidgetRenderer.isValidChar accepts them; the char written comes from
                    // ScriptState.decodeChar.
                    if (byteVal != 0) {
                        if (magic <= 247722678) {
                            throw new IllegalStateException();
                        }
                        if (WidgetRenderer
                                .isValidChar((byte) byteVal,
                                        -119371921)) {
                            result.append(ScriptState
                                    .decodeChar(
                                            (byte) byteVal,
                                            2084844966));
                        }
                    }
                    // Skips both hex digits whether or not a character was appended; the loop's
                    // i++ then moves past the escape.
                    i += 2;
                }
            }
            return result.toString();
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception,
                    new StringBuilder().append("qg.v(")
                            .append(')').toString());
        }
    }

    /**
     * Pops an operand from the script state and delegates the
     * op to its body, ScriptCommands.setStringValue.
     */
    static final void runVariableOp(ScriptState scriptFrame,
                                    int variableFlags) {
        try {
            // Pops one operand through the scaled stackTop, as runInstruction does; its high 16
            // bits select the spriteCache slot and the whole value goes to lookupEntity.
            int packed = scriptFrame.intStack[(scriptFrame.stackTop -= -1447397981)
                    * -2092276213];
            ScriptCommands.setStringValue(
                    OperandDecoder.lookupEntity(packed, (byte) 1),
                    Globals.spriteCache[packed >> 16],
                    scriptFrame, (byte) -54);
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception,
                    new StringBuilder().append("qg.km(")
                            .append(')').toString());
        }
    }

    /**
     * Builds a flag mask from the client state and passes it to
     * each subsystem, then refreshes the client.
     */
    public static void refreshClientFlags(int sensitivity) {
        try {
            int flags = 0;
            // A modelDetail value of 1 sets bits 0x1, 0x2, 0x4, 0x10 and 0x20 (0x37). An
            // offOnLowestTierA value of 0 adds 0x40, so the mask is 0, 0x37, 0x40 or 0x77.
            if (ScaleMode.sharedCache.modelDetail.getValue(-1341688547) == 1) {
                // sensitivity must exceed 580466496; otherwise the method never returns once
                // either setting adds bits.
                if (sensitivity <= 580466496) {
                    while (true) {
                    }
                }
                flags = flags | 0x1 | 0x10 | 0x20 | 0x2 | 0x4;
            }
            if (ScaleMode.sharedCache.offOnLowestTierA.getValue(34168) == 0) {
                if (sensitivity <= 580466496) {
                    while (true) {
                    }
                }
                flags |= 0x40;
            }
            // Every subsystem receives the same mask, and client.scene.refresh runs only after
            // all of them.
            ObjectDefinition.resetSenderState(flags, 322979687);
            // Some targets are reached through getter chains on client.scene and
            // CollisionFlags.mapLoader. A null at any step stops the refresh with a wrapped
            // NullPointerException and leaves the earlier subsystems already updated.
            client.scene.getObjectDefinitions(2047816871).applyFlags(flags, 560637774);
            CollisionFlags.mapLoader.getFactors(-1224032164)
                    .getLoader(2147151876).applyFlags(flags, 1031278724);
            ObjectSpawner.worldState.applyFlags(flags, 1484889932);
            ModelLoader3.loader.clearCachesVersioned(flags, -638399406);
            ObjectRegistry.staticFields.setVersion(flags, (byte) -1);
            ConfigKind.setTickCounter(flags, -489504801);
            OperandDecoder.setLastIndex(flags, -1684823083);
            ActiveState.setDiscAmbient(flags, -2118202340);
            Session.setCacheLimit(flags, -1431309191);
            ItemContainer.setGeneration(flags);
            client.scene.refresh(-173190361);
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception,
                    new StringBuilder().append("qg.gt(")
                            .append(')').toString());
        }
    }

    /**
     * Stores the given settings. When snapToTarget is set and the
     * stored speed factor is at least 100, recomputes the derived
     * counters; a zero guard with snapToTarget returns early.
     */
    public static final void applyViewportSettings(int tileX,
                                                   int tileY,
                                                   int height,
                                                   int baseSpeed,
                                                   int speedFactor,
                                                   boolean snapToTarget,
                                                   byte guard) {
        try {
            // Each field is stored multiplied by a fixed constant, and readers multiply by a
            // matching factor, as the speedFactor check below does. Writer and reader constants
            // must change together.
            ModeType2.timeFrame = tileX * 142177565;
            MapRegionLoader.timer = -719554149 * tileY;
            PooledHitTester.tempCounter = 1763236983 * height;
            client.baseStep = 321953241 * baseSpeed;
            client.tickDelta = speedFactor * 209884921;
            if (snapToTarget) {
                // Returning here also skips the three resets at the end, which the snapToTarget
                // == false path always runs.
                if (guard == 0) {
                    return;
                }
                // speedFactor is read back through its factor; the counters are recomputed only
                // when that value is 100 or more.
                if (-1966585015 * client.tickDelta >= 100) {
                    // guard is non-zero here, because zero returned above, so this loop is not
                    // entered.
                    if (guard == 0) {
                        while (true) {
                        }
                    }
                    // Both counters come from the just-stored timeFrame and timer through fixed
                    // multipliers and offsets, so they follow tileX and tileY.
                    SpotEffect.counter = 794662400
                            * ModeType2.timeFrame - 2070675712;
                    SceneObjectLocator.frameCounter = MapRegionLoader.timer
                            * -344291840 - 1841131264;
                    // sessionFlag is the result of EntryStateTask.getRouteCost, fed the two new
                    // counters and ResourceCache.cachedCount, each read back through its factor,
                    // minus the stored height read back the same way. The counters must be set
                    // first because this call reads them.
                    RenderContext2.sessionFlag = 1981554455
                            * (EntryStateTask.getRouteCost(
                            552299519 * SpotEffect.counter,
                            2063187569
                                    * SceneObjectLocator.frameCounter,
                            -1215461001
                                    * ResourceCache.cachedCount,
                            (byte) -84)
                            - -1943945913 * PooledHitTester.tempCounter);
                }
            }
            // These three fixed values are written whenever the method gets past the guard,
            // whether or not the speed check passed.
            client.cameraMode = 1147897932;
            OffsetRenderer.tickCount = -1640599863;
            Point3.pooledCount = -693598135;
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception,
                    new StringBuilder().append("qg.hj(")
                            .append(')').toString());
        }
    }

    /**
     * Push 1 or 0 onto the script stack based on whether the
     * component referenced by the operand has hasExtra set.
     */
    static final void pushWidgetHiddenFlag(ScriptState scriptFrame,
                                           int hiddenThreshold) {
        try {
            // Pops the component id. A null definition from getDefinition makes the hasExtra read
            // throw, and the catch wraps it.
            int componentId = scriptFrame
                    .intStack[(scriptFrame.stackTop -= -1447397981)
                    * -2092276213];
            ObjectDefinition8 component = ObjectSpawner.worldState
                    .getDefinition(componentId, 532362146);
            int[] stack = scriptFrame.intStack;
            // Reversing the pop step writes the result into the slot the id was read from, so the
            // stack depth is unchanged: one pop, one push.
            int index = (scriptFrame.stackTop -= 1447397981)
                    * -2092276213 - 1;
            int result;
            if (component.hasExtra) {
                // With hasExtra set, hiddenThreshold must be below 614634406 or
                // IllegalStateException is thrown; the false path has no such check.
                if (hiddenThreshold >= 614634406) {
                    throw new IllegalStateException();
                }
                result = 1;
            } else {
                result = 0;
            }
            stack[index] = result;
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception,
                    new StringBuilder().append("qg.abc(")
                            .append(')').toString());
        }
    }

    /**
     * Linear interpolation stack op: pops five values a..e and
     * pushes a + (e-c)*(b-a)/(d-c).
     */
    static final void interpolateStackValue(ScriptState frame,
                                            int argCount) {
        try {
            // Lowers stackTop in one step so that a..e are the five consecutive slots starting at
            // the new top, with a the lowest.
            frame.stackTop -= 1352944687;
            int a = frame.intStack[-2092276213 * frame.stackTop];
            int b = frame.intStack[1 + frame.stackTop * -2092276213];
            int c = frame.intStack[2 + frame.stackTop * -2092276213];
            int d = frame.intStack[3 + frame.stackTop * -2092276213];
            int e = frame.intStack[4 + frame.stackTop * -2092276213];
            // Pushes one result, so five values go in and one comes out. Multiplying before
            // dividing keeps precision: a=0, b=100, c=10, d=20, e=15 gives 5*100/10 = 50, where
            // dividing first would give 0. d == c throws ArithmeticException, which is wrapped;
            // the product can overflow int, and the quotient truncates toward zero.
            frame.intStack[(frame.stackTop -= 1447397981) * -2092276213
                    - 1] = a + (e - c) * (b - a) / (d - c);
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception,
                    new StringBuilder().append("qg.zk(")
                            .append(')').toString());
        }
    }

    /**
     * Insert a node before the anchor in an
     * intrusive doubly-linked list.
     */
    public static void linkNode(ModelBase node,
                                ModelBase anchor, byte mode) {
        try {
            // An already-linked node is moved only when mode is 1, which unlinks it first; any
            // other mode leaves it where it is and returns.
            if (node.previous2 != null) {
                if (mode != 1) {
                    return;
                }
                node.unlink3(583595026);
            }
            // Splices node between anchor.previous2 and anchor. The last two writes read the links
            // just set, so the order of these four lines matters. anchor must already be linked,
            // because a null anchor.previous2 makes the third write throw.
            node.previous2 = anchor.previous2;
            node.next4 = anchor;
            node.previous2.next4 = node;
            node.next4.previous2 = node;
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception,
                    new StringBuilder().append("qg.f(")
                            .append(')').toString());
        }
    }
}
