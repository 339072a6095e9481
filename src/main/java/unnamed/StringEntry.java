/*
 * Holds one record of two coordinates, five strings, a count, a sequence id and the client time it
 * was last set. The constructor and four assignment methods fill every field the same way, each
 * taking a fresh id from StateFlags.nextId. The static methods are separate script operations and
 * utilities: reading a local or availability value, writing cameraPaths rows from seven stack
 * slots, copying a byte array, invoking a bonus callback with an entity and sprite, probing sprite
 * decoding, and writing the highest-weight id of a log entry.
 */
package unnamed;

public class StringEntry {
   public String path;
   public int posX;
   public String name;
   public String label;
   public String summary;
   public int posY;
   public int count;
   public int clientTime;
   public int sequence;
   public String detail;

    /**
     * Each construction or reassignment takes a fresh id from StateFlags.nextId and stamps the
     * current client time. An updated entry therefore reads as newer than one that was never
     * updated.
     */
    StringEntry(int x, int y, String name, String label, String detail, String summary, int count, String path) {
        try {
            this.sequence = StateFlags.nextId(-1749668471) * 1786567195;
            this.clientTime = 871319313 * client.clientTime;
            this.posX = x * -95859855;
            this.posY = y * -2113920265;
            this.name = name;
            this.label = label;
            this.detail = detail;
            this.summary = summary;
            this.count = count * 1102449395;
            this.path = path;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ey.<init>(" + ')');
        }
    }

    /**
     * update, assign, assignFields and assignValues write the same fields in the same way as the
     * constructor; only update wraps runtime errors.
     */
    void update(int x, int y, String name, String label, String detail, String summary, int count, String path, int unused) {
        try {
            this.sequence = StateFlags.nextId(-1876859270) * 1786567195;
            this.clientTime = client.clientTime * 871319313;
            this.posX = -95859855 * x;
            this.posY = -2113920265 * y;
            this.name = name;
            this.label = label;
            this.detail = detail;
            this.summary = summary;
            this.count = count * 1102449395;
            this.path = path;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ey.v(" + ')');
        }
    }

    void assign(int x, int y, String name, String label, String detail, String summary, int count, String path) {
        this.sequence = StateFlags.nextId(-2124382315) * 1786567195;
        this.clientTime = client.clientTime * 871319313;
        this.posX = -95859855 * x;
        this.posY = -2113920265 * y;
        this.name = name;
        this.label = label;
        this.detail = detail;
        this.summary = summary;
        this.count = count * 1102449395;
        this.path = path;
    }

    void assignFields(int x, int y, String name, String label, String detail, String summary, int count, String path) {
        this.sequence = StateFlags.nextId(-2071998087) * 1786567195;
        this.clientTime = client.clientTime * 871319313;
        this.posX = -95859855 * x;
        this.posY = -2113920265 * y;
        this.name = name;
        this.label = label;
        this.detail = detail;
        this.summary = summary;
        this.count = count * 1102449395;
        this.path = path;
    }

    void assignValues(int x, int y, String name, String label, String detail, String summary, int count, String path) {
        this.sequence = StateFlags.nextId(-1869347529) * 1786567195;
        this.clientTime = client.clientTime * 871319313;
        this.posX = -95859855 * x;
        this.posY = -2113920265 * y;
        this.name = name;
        this.label = label;
        this.detail = detail;
        this.summary = summary;
        this.count = count * 1102449395;
        this.path = path;
    }

    static final void pushLocalValue(ScriptState state, short unused) {
        try {
            int key = state.indexes[state.seed * 1416161949];
            // state.scene is cast to ResourceEntry; any other scene type throws
            // ClassCastException, which the catch wraps.
            state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = ((ResourceEntry) state.scene).valueMap.getValue(key, -2147307457);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ey.aq(" + ')');
        }
    }

    static final void storeWalkSegments(ScriptState state, int guard) {
        try {
            // Reads seven consecutive slots from the adjusted top in the order set, index, start,
            // startHeight, end, endHeight, extra.
            state.stackTop -= -1541851275;
            int set = state.intStack[-2092276213 * state.stackTop];
            // index is doubled, so one call fills rows 2*index and 2*index+1; index 3 writes rows
            // 6 and 7.
            int index = state.intStack[state.stackTop * -2092276213 + 1] << 1;
            int start = state.intStack[2 + state.stackTop * -2092276213];
            int startHeight = state.intStack[-2092276213 * state.stackTop + 3];
            int end = state.intStack[-2092276213 * state.stackTop + 4];
            int endHeight = state.intStack[5 + state.stackTop * -2092276213];
            int extra = state.intStack[-2092276213 * state.stackTop + 6];
            if (set >= 0) {
                if (guard == -2092276213) {
                    while(true) {
                    }
                }

                // Writes happen only for set 0 or 1, a non-null path array and a doubled index
                // from 0 to below its length; when any condition fails nothing is written.
                if (set < 2 && null != client.cameraPaths[set] && index >= 0) {
                    if (guard == -2092276213) {
                        while(true) {
                        }
                    }

                    if (index < client.cameraPaths[set].length) {
                        if (guard == -2092276213) {
                            throw new IllegalStateException();
                        }

                        // start and end each pack two 14-bit values: bits 14 to 27 become the
                        // first element and bits 0 to 13 the third, each shifted left 9, while
                        // heights are shifted left 2; start (3 << 14) | 5 gives 1536 and 2560.
                        // Only the first row carries extra.
                        client.cameraPaths[set][index] = new int[]{(start >> 14 & 16383) << 9, startHeight << 2, (start & 16383) << 9, extra};
                        client.cameraPaths[set][index + 1] = new int[]{(end >> 14 & 16383) << 9, endHeight << 2, (end & 16383) << 9};
                    }
                }
            }

        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ey.afo(" + ')');
        }
    }

    /**
     * Returns null for null, otherwise a new array of the same length holding every byte, so later
     * writes to one array don't show in the other.
     */
    public static byte[] copyBytes(byte[] source, int unused) {
        try {
            if (source == null) {
                return null;
            } else {
                byte[] copy = new byte[source.length];
                System.arraycopy(source, 0, copy, 0, source.length);
                return copy;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ey.v(" + ')');
        }
    }

    static final void invokeCallback(ScriptState state, int unused) {
        try {
            // The popped id supplies both the entity lookup and the spriteCache index id >> 16,
            // its upper 16 bits; id 0x50003 uses spriteCache[5].
            int id = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
            ProgressAdapter.opSetBonus(OperandDecoder.lookupEntity(id, (byte)1), Globals.spriteCache[id >> 16], state, (byte)24);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ey.dz(" + ')');
        }
    }

    static final void pushIsAvailable(ScriptState state, int unused) {
        try {
            state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = ScaleMode.sharedCache.inventory.isStateLocked(892557463) ? 1 : 0;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ey.aos(" + ')');
        }
    }

    /**
     * A gzipped sprite file of one image the ImageIO way (mode 1: a blank 1x1 grey PNG), the kind
     * the main title archive holds. trySendHello decodes it: when this machine's image decoding
     * fails, the loader opens the alternative title archive instead. The image is this project's
     * own placeholder; no file held the bytes.
     */
    static final byte[] probeImage = {31, -117, 8, 0, 0, 0, 0, 0, 2, 3, 99, -20, 12, -16, 115, -25, -27, -110, -30, 98, 96, 96, -32, -11, -12, 112, 9, 2, -46, -116, 32, -52, 1, 36, 24, -84, -22, 102, -121, 2, 41, 46, 79, 23, -57, -112, -118, 57, -55, 9, 64, 54, 19, 3, -93, -57, -6, 37, -123, 32, 89, 79, 87, 63, -105, 117, 78, 9, 77, -1, -1, 3, 0, 42, -17, 48, 92, 70, 0, 0, 0};

    /**
     * Returns true only when the probe image both decompresses and decodes; the inner catch takes
     * every Exception, runtime ones included, so a failure there returns false instead of reaching
     * the outer wrapper.
     */
    static boolean trySendHello(byte unused) {
        try {
            try {
                SpriteLoader.decodeSprites(new GzipInflater().decompressChecked(StringEntry.probeImage, (byte)-92));
                return true;
            } catch (Exception e) {
                return false;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ey.c(" + ')');
        }
    }

    /**
     * Writes the id whose weight is largest, scanning from index 0; ties keep the earlier index
     * because only a strictly larger weight replaces best, so weights 4, 9, 9 choose index 1.
     */
    static final void pushMaxCountIndex(ScriptState state, int guard) {
        try {
            int id = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
            ClientUi ui = SystemInfo.gameLog.getEntry(id, -1304149348);
            if (null != ui.ids) {
                if (guard >= -735223162) {
                    throw new IllegalStateException();
                }

                if (ui.ids.length > 0) {
                    if (guard >= -735223162) {
                        while(true) {
                        }
                    }

                    int best = 0;
                    int bestWeight = ui.weights[0];

                    for(int i = 1; i < ui.ids.length; ++i) {
                        if (guard >= -735223162) {
                            while(true) {
                            }
                        }

                        if (ui.weights[i] > bestWeight) {
                            if (guard >= -735223162) {
                                throw new IllegalStateException();
                            }

                            best = i;
                            bestWeight = ui.weights[i];
                        }
                    }

                    state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = ui.ids[best];
                    return;
                }
            }

            // Null or empty ids fall through to here and write defaultId, read through its
            // multiplier.
            state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = ui.defaultId * -1141700381;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ey.aby(" + ')');
        }
    }
}
