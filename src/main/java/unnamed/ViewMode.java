/*
 * Fixed set of five view modes, each pairing an index with an extent, plus static script helpers
 * that read or write a ScriptState or the client's camera fields. fromIndex looks a mode up by
 * index in the array ItemKind.buildViewModeValues returns. values() gives the five constants in a
 * fixed order that differs from index order.
 */
package unnamed;

public class ViewMode {
    public final int index;
    static final ViewMode SMALL;
    public static final ViewMode DEFAULT;
    static final ViewMode MEDIUM;
    static final ViewMode HUGE;
    static final ViewMode LARGE;
    public final int extent;

    static {
        // The constructor gets indices 0 to 4 in declaration order, but the extents are not
        // sorted: HUGE gets the smallest, 72.
        DEFAULT = new ViewMode(0, 104);
        SMALL = new ViewMode(1, 120);
        MEDIUM = new ViewMode(2, 136);
        LARGE = new ViewMode(3, 168);
        HUGE = new ViewMode(4, 72);
    }

    public static ViewMode fromIndex(int modeIndex) {
        // Linear scan that returns the first mode whose index equals modeIndex, or null when none
        // does, so callers must handle null for an unknown index.
        ViewMode[] viewModeArray = ItemKind.buildViewModeValues((byte)1);
        for (int i = 0; i < viewModeArray.length; ++i) {
            ViewMode viewMode = viewModeArray[i];
            if (modeIndex != -438305967 * viewMode.index) continue;
            return viewMode;
        }
        return null;
    }

    static ViewMode[] values() {
        // The order here is SMALL, LARGE, MEDIUM, HUGE, DEFAULT, not index order, so a position in
        // this array is not a mode index.
        return new ViewMode[]{SMALL, LARGE, MEDIUM, HUGE, DEFAULT};
    }

    ViewMode(int n, int n2) {
        try {
            this.index = n * -1743376975;
            this.extent = -1088247911 * n2;
            return;
        } catch (RuntimeException runtimeException) {
            throw ErrorWrapper.wrap(runtimeException, new StringBuilder().append("fh.<init>(").append(')').toString());
        }
    }

    static final void renderQueued(ScriptState scriptState, byte guard) {
        try {
            Location location;
            // A ready state reads from secondaryQueue and any other state from primaryQueue. The
            // chosen queue's current entry and owner are then applied to the script state.
            if (scriptState.ready) {
                if (guard <= 24) {
                    return;
                }
                location = scriptState.secondaryQueue;
            } else {
                location = scriptState.primaryQueue;
            }
            ScriptOps7.applyExtraArgs(location.currentEntry, location.owner, scriptState, -65150633);
            return;
        } catch (RuntimeException runtimeException) {
            throw ErrorWrapper.wrap(runtimeException, new StringBuilder().append("fh.nm(").append(')').toString());
        }
    }

    public static final void markRedrawPending(byte guard) {
        try {
            // Runs once until cameraFadeActive is cleared, so repeated calls don't keep shifting the
            // offset.
            if (client.cameraFadeActive) {
                if (guard >= 1) {
                    while (true) {
                    }
                }
                return;
            }
            // Moves cameraFade halfway toward -24 and sets cameraFadeChanged. For example, 0
            // becomes -12, and -24 stays -24.
            client.cameraFade += (-24.0f - client.cameraFade) / 2.0f;
            client.cameraFadeChanged = true;
            client.cameraFadeActive = true;
            return;
        } catch (RuntimeException runtimeException) {
            throw ErrorWrapper.wrap(runtimeException, new StringBuilder().append("fh.go(").append(')').toString());
        }
    }

    static final void pushItemCount(ScriptState scriptState, int dummy) {
        try {
            // Pops an entity id and pushes that entity's width, leaving the stack depth
            // unchanged.
            Context context = OperandDecoder.lookupEntity(scriptState.intStack[(scriptState.stackTop -= -1447397981) * -2092276213], (byte)1);
            scriptState.intStack[(scriptState.stackTop -= 1447397981) * -2092276213 - 1] = 205431843 * context.width;
            return;
        } catch (RuntimeException runtimeException) {
            throw ErrorWrapper.wrap(runtimeException, new StringBuilder().append("fh.rz(").append(')').toString());
        }
    }

    public static Valued findByKey(Valued[] nodes, int key, int guard) {
        try {
            Valued[] nodeArray = nodes;
            // Linear scan that returns the first node whose getCodeFor value equals key, or null
            // when none matches. A null array or null element throws, and the error is rethrown
            // wrapped.
            for (int i = 0; i < nodeArray.length; ++i) {
                Valued node = nodeArray[i];
                if (key != node.getCodeFor(913153164)) continue;
                if (guard >= -1616410159) {
                    throw new IllegalStateException();
                }
                return node;
            }
            return null;
        } catch (RuntimeException runtimeException) {
            throw ErrorWrapper.wrap(runtimeException, new StringBuilder().append("fh.v(").append(')').toString());
        }
    }

}
