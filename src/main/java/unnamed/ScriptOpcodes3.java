package unnamed;

import java.io.IOException;

/**
 * Holds integer constants and several static helpers.
 */
public class ScriptOpcodes3 {

    public static final int OPCODE_30 = 30;

    public static final int OPCODE_29 = 29;

    public static final int OPCODE_26 = 26;

    public static final int OPCODE_7 = 7;

    public static final int OPCODE_6 = 6;

    public static final int OPCODE_31 = 31;

    public static final int OPCODE_21 = 21;

    public static final int OPCODE_14 = 14;

    public static final int OPCODE_25 = 25;

    public static final int OPCODE_9 = 9;

    public static final int OPCODE_23 = 23;

    public static final int OPCODE_13 = 13;

    public static final int OPCODE_32 = 32;

    public static final int OPCODE_33 = 33;

    public static final int OPCODE_15 = 15;

    public static final int OPCODE_24 = 24;

    public static final int OPCODE_28 = 28;

    public static final int OPCODE_2 = 2;

    public static final int OPCODE_34 = 34;

    public static final int OPCODE_3 = 3;

    public static final int OPCODE_8 = 8;

    public static final int OPCODE_35 = 35;

    public static final int OPCODE_10 = 10;

    public static final int OPCODE_16 = 16;

    public static final int OPCODE_4 = 4;

    public static final int OPCODE_27 = 27;

    public static final int OPCODE_11 = 11;

    public static final int OPCODE_5 = 5;

    public static final int OPCODE_1 = 1;

    public static final int OPCODE_18 = 18;

    public static final int OPCODE_12 = 12;

    public static final int OPCODE_22 = 22;

    public static final int OPCODE_20 = 20;

    public static final int OPCODE_17 = 17;

    static int loadCount;

    /**
     * Not meant to be instantiated; always throws an {@link Error}.
     */
    ScriptOpcodes3() throws Throwable
    {
        try {
            // Error is not a RuntimeException, so it passes the catch and reaches the caller.
            throw new Error();
        }
        catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "iz.<init>(" + ')');
        }
    }

    /**
     * Reads preference file "2" fully and passes its contents to the settings reader.
     * Errors while reading or closing are ignored.
     *
     * @param guard Check value; must not be -503926641.
     */
    static void loadArchive(int guard)
    {
        try {
            FileBuffer file = null;
            try {
                file = CacheEntry.openPreferenceFile("2", client.gameMode.name, false, (byte) -65);
                // The whole file is read into one array sized from its length, cast to int.
                byte[] data = new byte[(int) file.length(102476839)];

                int read;
                // read may return fewer bytes than asked, so the loop continues from the new
                // offset until the array is full.
                for (int offset = 0; offset < data.length; offset += read) {
                    if (guard == -503926641) {
                        while (true) {}
                    }

                    read = file.read(data, offset, data.length - offset, -758463957);
                    if (read == -1) {
                        if (guard == -503926641) {
                            return;
                        }

                        // End of file before the array is full throws here. The catch below
                        // swallows it, so a truncated file leaves the settings unread.
                        throw new IOException();
                    }
                }

                PacketBuffer buffer = new PacketBuffer(data);
                // Settings are parsed only after the whole file has been read.
                SettingsReader.readVarConfig(buffer, 391288529);
            }
            catch (Exception e) {
                // Ignored
            }

            // Closing has its own try so it also runs after a failed read; a failed open leaves
            // file null and skips it.
            try {
                if (file != null) {
                    if (guard == -503926641) {
                        return;
                    }

                    file.close((byte) 0);
                }
            }
            catch (Exception e) {
                // Ignored
            }

        }
        catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "iz.q(" + ')');
        }
    }

    /**
     * Pops two values from the script state's int stack into the context's 'contentWidth' and
     * 'contentHeight', updates the context and, if its type is zero, dispatches an event.
     *
     * @param context The Context object to update.
     * @param list The ScriptEntryList to use when dispatching the event.
     * @param state The ScriptState containing the stack values.
     * @param guard Check value; must be below 8.
     */
    static final void applyStackValues(Context context, ScriptEntryList list, ScriptState state, byte guard)
    {
        try {
            // Both values are read from the adjusted top and the slot after it.
            state.stackTop -= 1400171334;
            context.contentWidth = -1368336623 * state.intStack[-2092276213 * state.stackTop];
            context.contentHeight = state.intStack[-2092276213 * state.stackTop + 1] * 763722059;
            // The actor update runs before the decodeFlags test, so the event depends on the flags
            // as they are after the update.
            ActorUpdater.invalidate(context, (byte) 25);
            if (0 == context.type * -1318990269) {
                if (guard >= 8) {
                    throw new IllegalStateException();
                }
                FileRequestTask.dispatchEvent(list, context, false, (short) -31214);
            }

        }
        catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "iz.fq(" + ')');
        }
    }

    /**
     * Determines a state value from two integers.
     *
     * @param shape The value compared with the default type's id.
     * @param rotation The value whose lowest bit is checked.
     * @param guard Check value; must not be 7.
     * @return 0 if shape doesn't match, 1 if the lowest bit of rotation is clear, 2 if it is set.
     */
    static byte classifyMenuState(int shape, int rotation, byte guard)
    {
        try {
            // E.g. a matching shape gives 1 with rotation 6 and 2 with rotation 7; any other shape
            // gives 0 whatever the rotation.
            if (LocShape.WALL_DIAGONAL.id * -1287919353 != shape) {
                if (guard == 7) {
                    throw new IllegalStateException();
                }

                return 0;
            }
            else {
                if (0 == (rotation & 1)) {
                    return 1;
                }
                else {
                    return 2;
                }
            }
        }
        catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "iz.br(" + ')');
        }
    }

}
