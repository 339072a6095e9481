/*
 * Holds parallel keys, values and long arrays with a state int and a decoded model, plus static
 * script operations that work on a ScriptState's int stack. The stack index is formed after
 * stackTop is updated, in the same encoded form used elsewhere for intStack.
 */
package unnamed;

public class ScriptOps5 {

    int[] keys;
    int state;
    DefinitionDecoder2 model;
    Object[] values;
    long[] longValues;
    static SocketStream sharedCache;
    public static StorageBackend storage;

    ScriptOps5() {
        try {
            state = -488914853;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "qu.<init>(" + ')');
        }
    }

    static final void pushStackConstant(ScriptState state, int extra) {
        try {
            // This pushes one value: the client language's code.
            state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = Logger.LABEL.getCodeFor(913153164);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "qu.uo(" + ')');
        }
    }

    /**
     * Takes an item id from the stack and pushes back a replacement. When the definition's
     * foregroundTemplate is -1 and its foregroundItem is non-negative, that item is pushed.
     * Otherwise the id itself is pushed. With a flag of 0 or more and a template of -1, it returns
     * without pushing anything.
     */
    static final void pushItemProperty(ScriptState state, byte flag) {
        try {
            int itemId = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
            ObjectDefinition8 def = ObjectSpawner.worldState.getDefinition(itemId, 532362146);
            if (2038319635 * def.foregroundTemplate == -1) {
                if (flag >= 0) return;
                if (-1601280631 * def.foregroundItem >= 0) {
                    if (flag >= 0) while (true) {
                    }
                    state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = def.foregroundItem * -1601280631;
                    return;
                }
            }
            state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = itemId;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "qu.abj(" + ')');
        }
    }

    /**
     * Uses the same secondary-or-primary choice as PingWorker.dispatchScriptEvent, but passes the
     * selection to ParticleEmitter.readName instead.
     */
    static final void runScriptEvent(ScriptState state, int extra) {
        try {
            Location location;
            location = state.ready ? state.secondaryQueue : state.primaryQueue;
            ParticleEmitter.readName(location.currentEntry, location.owner, state, (byte) 17);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "qu.eg(" + ')');
        }
    }
}
