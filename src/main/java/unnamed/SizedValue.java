/*
 * SizedValue wraps one size read from a PacketBuffer and implements PartProvider by answering
 * ItemKind.KIND_ONE_C from every accessor, ignoring any argument. Its static helpers decode a
 * VarCondition record, store an int into a ScriptState int array after a bounds check, and parse
 * decimal text.
 */
package unnamed;

public class SizedValue implements PartProvider {

    public final int sizeValue;

    public static int[] scratch;

    @Override
    public ItemKind getByType(byte bitmask) {
        try {
            return ItemKind.KIND_ONE_C;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "hk.t(" + ')');
        }
    }

    @Override
    public ItemKind getSecondary() {
        return ItemKind.KIND_ONE_C;
    }

    @Override
    public ItemKind getPrimary() {
        return ItemKind.KIND_ONE_C;
    }

    public static SizedValue readSize(PacketBuffer buf) {
        // readBigSmartOrMinusOneChecked supplies the value, and the constructor keeps it
        // multiplied by -354989981 in sizeValue.
        int newSize = buf.readBigSmartOrMinusOneChecked(181387399);
        return new SizedValue(newSize);
    }

    @Override
    public ItemKind getTertiary() {
        return ItemKind.KIND_ONE_C;
    }

    @Override
    public ItemKind getQuaternary() {
        return ItemKind.KIND_ONE_C;
    }

    SizedValue(int size) {
        try {
            this.sizeValue = size * -354989981;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "hk.<init>(" + ')');
        }
    }

    /**
     * A record is two id bytes, a count byte and then that many value bytes, so count runs from 0
     * to 255. A zero count gives an empty values array.
     */
    static VarCondition readRecord(PacketBuffer buf, byte mode) {
        try {
            int primaryId = buf.readUnsignedByte(1519913359);
            int secondaryId = buf.readUnsignedByte(451961096);
            int count = buf.readUnsignedByte(209890094);
            int[] values = new int[count];

            for (int i = 0; i < count; ++i) {
                if (mode == 1) {
                    throw new IllegalStateException();
                }

                values[i] = buf.readUnsignedByte(-829029159);
            }

            return new VarCondition(primaryId, secondaryId, values);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "hk.f(" + ')');
        }
    }

    static final void storeArrayElement(ScriptState state, int mode) {
        try {
            // The target array is chosen by state.indexes at the scaled seed position, and
            // state.sizes holds its usable length.
            int arrayHandle = state.indexes[state.seed * 1416161949];
            // Drops two int stack entries at once: the index at the new top and the value stored
            // one slot above it.
            state.stackTop -= 1400171334;
            int index = state.intStack[-2092276213 * state.stackTop];
            // Negative indexes throw. With size 10, index 9 is stored while index 10 is not.
            if (index >= 0) {
                if (mode <= -1587175397) {
                    while (true) {
                    }
                }

                if (index < state.sizes[arrayHandle]) {
                    state.grid[arrayHandle][index] = state.intStack[1 + state.stackTop * -2092276213];
                    return;
                }

                if (mode <= -1587175397) {
                    return;
                }
            }

            throw new RuntimeException();
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "hk.al(" + ')');
        }
    }

    /**
     * Parses base-10 text through TextUtil3.parseInt with its flag set to true; mode is not used.
     */
    public static int parseInt(CharSequence text, int mode) {
        try {
            return TextUtil3.parseInt(text, 10, true);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "hk.h(" + ')');
        }
    }
}
