/*
 * Defines three Phase constants built from the ints 0, 1 and 2, each kept in code after
 * multiplication by a fixed constant, and lookups that scan a fresh array of the three in FIRST,
 * SECOND, DEFAULT order. It also holds static handlers that work on a ScriptState: applyWidget
 * picks a queue by state.ready, pushClientField turns a widget id on the int stack into that
 * widget's rotationY, and resetGameState tears down and rebuilds the interface tables. currentSlot
 * is a shared static that VarCondition.restoreStaticState assigns from the int stack.
 */
package unnamed;

public class Phase {

    static final Phase DEFAULT = new Phase(0);
    static final Phase SECOND = new Phase(2);
    static final Phase FIRST = new Phase(1);

    final int code;
    public static int currentSlot;

    /**
     * The value is stored multiplied by one constant, and the lookups multiply code by a second
     * constant before comparing it with their id, so an id must be given in the form that second
     * product yields.
     */
    Phase(int value) {
        try {
            this.code = -1799503209 * value;
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "om.<init>(" + ')');
        }
    }

    /**
     * Each call builds a new array, so a caller that changes it does not affect later calls;
     * orderedValues and allValues return the same three constants in the same order.
     */
    static Phase[] values() {
        return new Phase[]{Phase.FIRST, SECOND, Phase.DEFAULT };
    }

    /**
     * Linear search that returns the first phase whose scaled code equals id, or null when none
     * does. byCode, findCode and resolveCode are the same search.
     */
    static Phase byCode(int id) {
        Phase[] phases = Phase.values();

        for (int index = 0; index < phases.length; ++index) {
            Phase phase = phases[index];
            if (id == phase.code * -1122116313) {
                return phase;
            }
        }

        return null;
    }

    static Phase[] orderedValues() {
        return new Phase[]{Phase.FIRST, SECOND, Phase.DEFAULT };
    }

    static Phase[] allValues() {
        return new Phase[]{Phase.FIRST, SECOND, Phase.DEFAULT };
    }

    static Phase findCode(int id) {
        Phase[] phases = Phase.values();

        for (int index = 0; index < phases.length; ++index) {
            Phase phase = phases[index];
            if (id == phase.code * -1122116313) {
                return phase;
            }
        }

        return null;
    }

    static Phase resolveCode(int id) {
        Phase[] phases = Phase.values();

        for (int index = 0; index < phases.length; ++index) {
            Phase phase = phases[index];
            if (id == phase.code * -1122116313) {
                return phase;
            }
        }

        return null;
    }

    /**
     * When state.ready is set the secondary queue is used, otherwise the primary one; that queue's
     * current entry and owner are handed with the state to Symbol.loadValueField.
     */
    static final void applyWidget(ScriptState state, int opaque) {
        try {
            Location location = state.ready ? state.secondaryQueue : state.primaryQueue;
            Symbol.loadValueField(location.currentEntry, location.owner, state, -1800423531);
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "om.fh(" + ')');
        }
    }

    static final void pushClientField(ScriptState state, int opaque) {
        try {
            // The widget id is read from intStack at an index computed from stackTop after it is
            // adjusted, and the scaled rotationY is written one slot below the index computed
            // after a second adjustment.
            int widgetId = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
            Context widget = OperandDecoder.lookupEntity(widgetId, (byte) 1);
            state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = 1905007867 * widget.rotationY;
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "om.rg(" + ')');
        }
    }

    /**
     * When reset is false only StateRegistry.awaitingReply is set; when it is true the old
     * interfaces are released and a new root is set up before that flag is set.
     */
    static void resetGameState(boolean reset, byte opaque) {
        try {
            if (reset) {
                if (opaque <= 1) {
                    return;
                }

                // The root slot is released only when a root interface is set, that is when its
                // scaled value is not -1.
                if (-1198399587 * client.rootInterface != -1) {
                    if (opaque <= 1) {
                        return;
                    }

                    ResourceCache6.releaseSlot(-1198399587 * client.rootInterface,
                            (byte) -24);
                }

                // Each sub-interface node has its linked children updated; the walk uses the
                // table's own iteration, so it must finish before the table is replaced below.
                ClientUtils node;
                for (node = (ClientUtils) client.subInterfaces.rewindNext(235134793);
                     null != node; node = (ClientUtils) client.subInterfaces
                        .nextFromBuckets((byte) -52)) {
                    if (opaque <= 1) {
                        throw new IllegalStateException();
                    }

                    // an invalid node restarts the walk from the first entry
                    if (!node.isValid((short) -29487)) {
                        if (opaque <= 1) {
                            return;
                        }

                        node = (ClientUtils) client.subInterfaces.rewindNext(-886606686);
                        // If restarting finds the table empty, the walk ends without updating
                        // anything further.
                        if (null == node) {
                            break;
                        }
                    }

                    NodeList.updateLinkedChildren(node, true, false, -1322860160);
                }

                client.rootInterface = 31285579;
                // The fresh table has size 8, so nodes from the old table are no longer reachable
                // through subInterfaces.
                client.subInterfaces = new HashTable(8);
                SceneEntityController.initArrays(-1476116278);
                // The new root comes from defaultFontStore.maxLevel; display mode, marking and the
                // event for that root follow in this order, after the arrays are reinitialised.
                client.rootInterface = DefinitionDecoder.defaultFontStore.maxLevel * -629984897;
                ConfigDecoder2.applyDisplayMode(false, (byte) 116);
                Overlay2.markAll(-2038578865);
                GridPosition.sendEventIfMatches(-1198399587 * client.rootInterface, null, -81415268);
            }

            // Reached on every path that does not return early, whether or not reset was
            // requested.
            StateRegistry.awaitingReply = true;
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "om.fl(" + ')');
        }
    }
}
