/*
 * Holds seven int values (x, y, z, plane, width, height and depth) that the constructor sets
 * together and the equality methods compare together. The static helpers serve a script
 * interpreter: they pop operands from a ScriptState to queue an outgoing string packet, write a
 * variable, or replace the top int with a table lookup. Other helpers build colour markup text and
 * string sizes.
 */
package unnamed;

public class Widget3D {


    public int width;
    public int y;
    public int depth;
    int plane;
    public int x;
    public int height;
    public int z;
    static AudioMixer sharedLookup;
    public static Graphics sharedBuffer;

    /**
     * The size argument is stored in plane; each value is multiplied by its own constant on the
     * way in.
     */
    public Widget3D(int x, int y, int z, int size, int width, int height, int depth) {
        try {
            this.x = -2092100401 * x;
            this.y = 1524845089 * y;
            this.z = z * -159563489;
            this.plane = size * 1558736847;
            this.width = width * -1652021689;
            this.height = height * -1656073469;
            this.depth = depth * 335756749;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "dy.<init>(" + ')');
        }
    }

    /**
     * True only when all seven fields match, with each pair compared after applying the same
     * factor to both sides. A null other throws a NullPointerException.
     */
    public boolean sameAs(Widget3D other) {
        return other.x * 341537327 == this.x * 341537327 && -1402291743 * this.y == other.y * -1402291743 && other.z * -1556808993 == this.z * -1556808993 && this.plane * -11389137 == other.plane * -11389137 && this.width * 1349624695 == other.width * 1349624695 && other.height * -731959381 == this.height * -731959381 && other.depth * -1584662779 == this.depth * -1584662779;
    }

    /**
     * Leaves every field at zero.
     */
    public Widget3D() {
        try {
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "dy.<init>(" + ')');
        }
    }

    /**
     * Same seven-field test as sameAs, exiting at the first mismatch, with exceptions rethrown
     * through ErrorWrapper.wrap.
     */
    public boolean matchesStrict(Widget3D other, byte dummy) {
        try {
            if (other.x * 341537327 == this.x * 341537327) {
                if (dummy == 31) {
                    while (true) {
                    }
                }

                if (-1402291743 * this.y == other.y * -1402291743) {
                    if (dummy == 31) {
                        throw new IllegalStateException();
                    }

                    if (other.z * -1556808993 == this.z * -1556808993) {
                        if (dummy == 31) {
                            throw new IllegalStateException();
                        }

                        if (this.plane * -11389137 == other.plane * -11389137) {
                            if (dummy == 31) {
                                throw new IllegalStateException();
                            }

                            if (this.width * 1349624695 == other.width * 1349624695) {
                                if (dummy == 31) {
                                    throw new IllegalStateException();
                                }

                                if (this.height * -731959381 == other.height * -731959381) {
                                    if (dummy == 31) {
                                        while (true) {
                                        }
                                    }

                                    if (other.depth * -1584662779 == this.depth * -1584662779) {
                                        return true;
                                    }
                                }
                            }
                        }
                    }
                }
            }

            return false;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "dy.v(" + ')');
        }
    }

    /**
     * Same seven-field test as sameAs.
     */
    public boolean isSimilar(Widget3D other) {
        return other.x * 341537327 == this.x * 341537327 && -1402291743 * this.y == other.y * -1402291743 && other.z * -1556808993 == this.z * -1556808993 && this.plane * -11389137 == other.plane * -11389137 && this.width * 1349624695 == other.width * 1349624695 && other.height * -731959381 == this.height * -731959381 && other.depth * -1584662779 == this.depth * -1584662779;
    }

    /**
     * Compares size and plane as well as position; the test is identical to sameAs.
     */
    public boolean equalsCoords(Widget3D other) {
        return other.x * 341537327 == this.x * 341537327 && -1402291743 * this.y == other.y * -1402291743 && other.z * -1556808993 == this.z * -1556808993 && this.plane * -11389137 == other.plane * -11389137 && this.width * 1349624695 == other.width * 1349624695 && other.height * -731959381 == this.height * -731959381 && other.depth * -1584662779 == this.depth * -1584662779;
    }

    /**
     * Compares position and plane as well as size; the test is identical to sameAs.
     */
    public boolean hasSameSize(Widget3D other) {
        return other.x * 341537327 == this.x * 341537327 && -1402291743 * this.y == other.y * -1402291743 && other.z * -1556808993 == this.z * -1556808993 && this.plane * -11389137 == other.plane * -11389137 && this.width * 1349624695 == other.width * 1349624695 && other.height * -731959381 == this.height * -731959381 && other.depth * -1584662779 == this.depth * -1584662779;
    }

    static final void sendStringPacket(ScriptState state, int dummy) {
        try {
            // Pops the top of the object stack and casts it to String, so a non-String entry
            // throws ClassCastException.
            String value = (String) state.objectStack[(state.objectTop -= -123197377) * 880789439];
            NetRequest request = NetFactory.createWidget(NetOpcodes.type49, client.connection.handler, -1358393416);
            // Writes the length byte: the string length plus one for the terminator that
            // writeCStringChecked appends.
            request.buffer.writeByteRaw(value.length() + 1, -846692854);
            request.buffer.writeCStringChecked(value, (byte) 109);
            // Hands the finished request to the connection's queue.
            client.connection.queuePacket(request, 1374693296);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "dy.st(" + ')');
        }
    }

    public static String colorTag(int rgb, byte dummy) {
        try {
            // Integer.toHexString gives lowercase digits without padding, so 0xFF0000 yields
            // <col=ff0000> and 0x00FF00 yields <col=ff00>. A negative value gives eight digits.
            return "<col=" + Integer.toHexString(rgb) + ">";
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "dy.t(" + ')');
        }
    }

    static final void popIntToStack(ScriptState state, int dummy) {
        try {
            // The target variable id comes from state.indexes at the position given by state.seed;
            // the popped int is stored there through setValueDirty.
            int hash = state.indexes[1416161949 * state.seed];
            VarpStore.varps.setValueDirty(hash, state.intStack[(state.stackTop -= -1447397981) * -2092276213], (byte) -47);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "dy.s(" + ')');
        }
    }

    static final void pushHashCode(ScriptState state, byte dummy) {
        try {
            // Pops an index and pushes the sharedCache table's evaluate result in its place,
            // leaving the stack depth unchanged.
            int index = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
            state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = ScaleMode.sharedCache.table.evaluate(index, (byte) -85);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "dy.apd(" + ')');
        }
    }

    public static int stringSizeWithHeader(String str, int v) {
        try {
            // Returns the length plus two, so "abc" gives 5; a null string fails and is rethrown
            // through ErrorWrapper.wrap.
            return str.length() + 2;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "dy.x(" + ')');
        }
    }
}
