/*
 * Defines ten shared SoundPrompt constants, each holding two ints that store the constructor
 * arguments multiplied by fixed factors, plus static script handlers. CENTRE and TOP are built by
 * their field initialisers and the other eight in the static block. Java runs these in source
 * order, so all ten exist once the class is initialised. runInsertOp reads a packed id, resolves
 * an entity and a cache entry from it, and hands them to setBooleanFromStack. That method reads a
 * second int and sets the entity's noClickThrough flag. checkWidgetVisibility asks a LocMatcher
 * about the client's loc list.
 */
package unnamed;

public class SoundPrompt {
    public static final SoundPrompt BOTTOM;

    public static final SoundPrompt CENTRE = new SoundPrompt(4, 3);

    static final SoundPrompt EAST;

    public static final SoundPrompt SOUTH;

    public static final SoundPrompt WEST;

    public static final SoundPrompt NORTHEAST;

    public static final SoundPrompt NORTHWEST;

    public static final SoundPrompt TOP = new SoundPrompt(8, 4);

    public final int scaleX;

    public static final SoundPrompt NORTH;

    final static SoundPrompt SOUTHEAST;

    public final int scaleY;

    /**
     * Each int is multiplied with wrapping overflow, so scaleX and scaleY hold the products, not x
     * and y themselves.
     */
    SoundPrompt(int x, int y) {
        scaleX = 2097553825 * x;
        scaleY = y * -220835899;
    }

    /**
     * Only an int of exactly 1 gives true. 0, 2 or -1 all give false.
     */
    static final void setBooleanFromStack(Context entity, ScriptEntryList cache,
                                          ScriptState script, int i) {
        try {
            boolean value;
            if ((script.intStack
                    [(script.stackTop -= -1447397981) * -2092276213]) == 1) {
                // runInsertOp passes -1348040290, so calls coming from it never take this early
                // return.
                if (i == -2117089739)
                    return;
                value = true;
            } else
                value = false;
            entity.noClickThrough = value;
            // The notification comes after the assignment, so the change is reported with the new
            // flag already in place.
            CacheIndex.notifyChange(entity, (byte) 70);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("cz.da(").append(')').toString());
        }
    }

    static final void runInsertOp(ScriptState script, int dummy) {
        try {
            int packedId = script.intStack[(script.stackTop -= -1447397981) * -2092276213];
            Context entity = OperandDecoder.lookupEntity(packedId, (byte) 1);
            // >> keeps the sign, so a negative id gives a negative index. That throws an index
            // exception, which is rethrown through ErrorWrapper.wrap.
            ScriptEntryList cache = Globals.spriteCache[packedId >> 16];
            SoundPrompt.setBooleanFromStack(entity, cache, script, -1348040290);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("cz.on(").append(')').toString());
        }
    }

    /**
     * Returns MusicEngine.player whatever i is.
     */
    public static MidiSynthesizer getDefaultTheme(int dummy) {
        return MusicEngine.player;
    }

    /**
     * A null matcher returns false without consulting anything else. Otherwise the result is
     * hasMatchFlag's answer, checked against client.locs, a count derived from client.locCount and
     * the shared sprite cache.
     */
    static boolean checkWidgetVisibility(LocMatcher test, Renderable context, int guard) {
        try {
            if (null != test) {
                if (guard >= 1024459424) {
                    for (;;) {
                        /* empty */
                    }
                }
                if (test.hasMatchFlag(context, client.locs, 1938346575 * client.locCount, SpriteCacheEntry.sharedCache, 1380816680)) {
                    if (guard >= 1024459424)
                        throw new IllegalStateException();
                    return true;
                }
            }
            return false;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("cz.h(").append(')').toString());
        }
    }

    static {
        // These run after the CENTRE and TOP initialisers because the static block comes later in
        // the source. Reordering fields or this block changes which constants exist when another
        // initialiser runs.
        SOUTH = new SoundPrompt(3, 1);
        WEST = new SoundPrompt(9, 1);
        NORTH = new SoundPrompt(7, 1);
        NORTHEAST = new SoundPrompt(2, 2);
        NORTHWEST = new SoundPrompt(6, 1);
        SOUTHEAST = new SoundPrompt(0, 3);
        EAST = new SoundPrompt(5, 4);
        BOTTOM = new SoundPrompt(1, 1);
    }
}
