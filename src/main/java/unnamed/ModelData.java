/*
 * Holds an int array, two optional short arrays and a long hash. An instance is built either by
 * copying arrays out of a ModelDefinition or by taking arrays from the caller as they are. The two
 * static push methods take a Context from one of the two ScriptState queues and write one int onto
 * the script's int stack.
 */
package unnamed;

public class ModelData {

    public long hash;

    public int[] intValues;

    public short[] shortValues;

    public short[] extraShortValues;

    public static StorageBackend store;

    /**
     * Copies the definition's arrays rather than sharing them, so later edits to the definition do
     * not reach this object. isColorSet picks modelIds when true and vertexColors when false. A
     * null source array throws a NullPointerException, which is caught and passed to
     * ErrorWrapper.wrap, and the result of that call is thrown.
     */
    public ModelData(ModelDefinition def, boolean isColorSet) {
        try {
            if (isColorSet) {
                this.intValues = new int[def.modelIds.length];
                System.arraycopy(def.modelIds, 0, this.intValues, 0, this.intValues.length);
            } else {
                this.intValues = new int[def.vertexColors.length];
                System.arraycopy(def.vertexColors, 0, this.intValues, 0, this.intValues.length);
            }
            // The two short arrays stay null when the definition has none, so readers must
            // null-check shortValues and extraShortValues.
            if (null != def.texCoordsB) {
                this.shortValues = new short[def.texCoordsB.length];
                System.arraycopy(def.texCoordsB, 0, this.shortValues, 0, this.shortValues.length);
            }
            if (null != def.colorSetB) {
                this.extraShortValues = new short[def.colorSetB.length];
                System.arraycopy(def.colorSetB, 0, this.extraShortValues, 0, this.extraShortValues.length);
            }
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, new StringBuilder().append("uw.<init>(").append(')').toString());
        }
    }

    /**
     * Unlike the copying constructor, this one keeps the given arrays by reference, so the caller
     * and this object share them. hash is j times a fixed constant, and long overflow wraps.
     */
    public ModelData(long j, int[] intValues, short[] shortValues, short[] extraShortValues) {
        try {
            this.hash = j * -5659545105870924595L;
            this.intValues = intValues;
            this.shortValues = shortValues;
            this.extraShortValues = extraShortValues;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, new StringBuilder().append("uw.<init>(").append(')').toString());
        }
    }

    static final void pushOptionalValue(ScriptState state, byte guard) {
        try {
            Location e;
            // ready picks secondaryQueue and its absence picks primaryQueue; pushOffsetHeight
            // makes the same choice.
            if (state.ready) {
                if (guard != 0) {
                    while (true) {
                    }
                }
                e = state.secondaryQueue;
            } else {
                e = state.primaryQueue;
            }
            Context context = e.currentEntry;
            // The scaled itemQuantity is pushed only when the scaled textEffect is not -1, and 0
            // is pushed otherwise. Either way stackTop moves by the same step and one slot is
            // written.
            if (context.textEffect * 1734665643 != -1) {
                if (guard != 0) {
                    while (true) {
                    }
                }
                state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = 1288644437 * context.itemQuantity;
            } else {
                state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = 0;
            }
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, new StringBuilder().append("uw.qc(").append(')').toString());
        }
    }

    static final void pushOffsetHeight(ScriptState state, byte guard) {
        try {
            Location e;
            if (state.ready) {
                if (guard != 101) {
                    throw new IllegalStateException();
                }
                e = state.secondaryQueue;
            } else {
                e = state.primaryQueue;
            }
            Context context = e.currentEntry;
            // Writes the current entry's scaled baseZ with no sentinel check, unlike
            // pushOptionalValue.
            state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = -1719282943 * context.baseZ;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, new StringBuilder().append("uw.pn(").append(')').toString());
        }
    }

}
