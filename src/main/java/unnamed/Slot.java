/*
 * A fixed set of slot codes, each instance holding its code scaled by a constant, with a static
 * byCode table that finds a slot from its code. The class also carries script and audio helpers:
 * music playback at a scaled volume, storing the login token on the int stack, and a type test.
 * Static setup runs in text order: SLOT_15 and SLOT_14 first, then the block that builds the other
 * slots and byCode, then the login aliases, which read the slots already built.
 */
package unnamed;

public class Slot {

    public static final Slot SLOT_29;

    public final int code;

    /** The archive of the fonts' metrics files (ByteSource), one file a font id. */
    public static StorageBackend cacheKy;

    public static final Slot SLOT_16;

    public static final Slot SLOT_19;

    static final Slot SLOT_23;

    static final Slot SLOT_24;

    public static final Slot SLOT_26;

    static final Slot SLOT_27;

    public static final Slot SLOT_30;

    static final Slot[] byCode;

    /**
     * Each call builds a new 11-element array, so a caller may change it without affecting others;
     * slotValues, listSlots, slotArray and getSlots return the same contents in the same order.
     */
    static Slot[] allSlots() {
        return new Slot[] { SLOT_29, SLOT_27, SLOT_15, SLOT_14, SLOT_24, SLOT_16, SLOT_19, SLOT_23, SLOT_26, SLOT_30, SLOT_28 };
    }

    static Slot[] slotValues() {
        return new Slot[] { SLOT_29, SLOT_27, SLOT_15, SLOT_14, SLOT_24, SLOT_16, SLOT_19, SLOT_23, SLOT_26, SLOT_30, SLOT_28 };
    }

    static Slot[] listSlots() {
        return new Slot[] { SLOT_29, SLOT_27, SLOT_15, SLOT_14, SLOT_24, SLOT_16, SLOT_19, SLOT_23, SLOT_26, SLOT_30, SLOT_28 };
    }

    static Slot[] slotArray() {
        return new Slot[] { SLOT_29, SLOT_27, SLOT_15, SLOT_14, SLOT_24, SLOT_16, SLOT_19, SLOT_23, SLOT_26, SLOT_30, SLOT_28 };
    }

    static Slot[] getSlots() {
        return new Slot[] { SLOT_29, SLOT_27, SLOT_15, SLOT_14, SLOT_24, SLOT_16, SLOT_19, SLOT_23, SLOT_26, SLOT_30, SLOT_28 };
    }

    Slot(int code, int extra) {
        try {
            // The code is stored multiplied by a constant, and byCode applies a second multiplier
            // to it to pick the array index.
            this.code = 381758789 * code;
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "il.<init>(" + ')');
        }
    }

    public static final Slot SLOT_28;

    public static void playMusic(MusicRequest request, int volume, int guard) {
        try {
            // Volume is scaled by the toolbar setting out of 256: volume 200 with a setting of 128
            // gives 200 * 128 >> 8 = 100.
            int scaledVolume = volume * ScaleMode.sharedCache.toolbarB.getIndexTagged((byte) 16) >> 8;
            // A null request calls DefinitionDecoder3.resetState; otherwise the scaled volume goes
            // to EntryRegistry.setActiveScene before MusicEngine.stop runs.
            if (request == null) {
                if (guard <= 1202965471) {
                    throw new IllegalStateException();
                }
                DefinitionDecoder3.resetState((byte) 1);
            } else {
                EntryRegistry.setActiveScene(request, scaledVolume, -1453302809);
                MusicEngine.stop();
            }
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "il.j(" + ')');
        }
    }

    static final void pushServerTime(ScriptState state, int guard) {
        try {
            // The 64-bit token, after scaling by a constant, is split over two int slots: the high
            // 32 bits are stored first, then the low 32 bits through the int cast.
            state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = (int) (-2111279872181498209L * client.loginToken >> 32);
            state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = (int) (client.loginToken * -2111279872181498209L & -1L);
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "il.aia(" + ')');
        }
    }

    public static final Slot SLOT_15 = new Slot(15, -1);

    public static final Slot SLOT_14 = new Slot(14, 0);

    /**
     * True for types 8 to 13 and 1003; every other type gives false.
     */
    static boolean isVariant(int type, byte guard) {
        try {
            if (type != 9) {
                if (guard != 1) {
                    throw new IllegalStateException();
                }
                if (10 != type) {
                    if (guard != 1) {
                        while (true) {
                        }
                    }
                    if (type != 11) {
                        if (guard != 1) {
                            throw new IllegalStateException();
                        }
                        if (type != 12 && 13 != type) {
                            if (guard != 1) {
                                throw new IllegalStateException();
                            }
                            if (type != 1003) {
                                if (8 == type) {
                                    if (guard != 1) {
                                        throw new IllegalStateException();
                                    }
                                    return true;
                                }
                                return false;
                            }
                            if (guard != 1) {
                                throw new IllegalStateException();
                            }
                        }
                    }
                }
            }
            return true;
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "il.bu(" + ')');
        }
    }

    public static StorageBackend storage;

    static {
        {
            SLOT_16 = new Slot(16, -2);
            SLOT_19 = new Slot(19, -2);
            SLOT_23 = new Slot(23, 4);
            SLOT_24 = new Slot(24, -1);
            SLOT_26 = new Slot(26, 0);
            SLOT_27 = new Slot(27, 0);
            SLOT_28 = new Slot(28, -2);
            SLOT_29 = new Slot(29, -2);
            SLOT_30 = new Slot(30, -2);
            // Index every slot by its decoded code.
            byCode = new Slot[32];
            Slot[] slots = SceneObjectLocator.getTypeArray(674865388);
            for (int index = 0; index < slots.length; index++) {
                byCode[slots[index].code * 1611160973] = slots[index];
            }
        }
    }

    /**
     * The login codes the game login (TextUtil3) sends, under the names it uses. No file states
     * which code is which: this project's choice, among the codes no other sender takes (the
     * lobby login of LoginController sends SLOT_28) and with the size its packet has: the
     * size-prefixed handshake and login blocks take the variable-size codes 16, 19, 29 and 30,
     * the bare handshake and the cipher confirmation the empty codes 14 and 26.
     */
    static final Slot fullHandshake = SLOT_16;
    static final Slot fullLoginType = SLOT_19;
    static final Slot worldLoginType = SLOT_29;
    static final Slot gameLoginType = SLOT_30;
    static final Slot plainHandshake = SLOT_14;
    static final Slot cipherConfirm = SLOT_26;
}
