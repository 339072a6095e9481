/*
 * Script handlers that take their inputs from a ScriptState's intStack and push results back onto
 * it, plus two helpers: one resets client state and one drops two static references. Each method
 * catches RuntimeException and rethrows what ErrorWrapper.wrap returns, tagged with a short method
 * label, so a missing entry or a bad index surfaces through that wrapper.
 */
package unnamed;

public class ClientOpcodes {

    static final int OP_SECTOR_SIZE = 8;
    static final int OP_TWO = 2;
    static final int OP_ONE = 1;
    static final int OP_SIXTEEN = 16;
    static final int OP_MAX_SLOT = 62;
    static final int OP_MASK = 63;

    /**
     * Constructing this class always ends in an Error, which the RuntimeException handler does not
     * catch, so only the static members are usable.
     */
    ClientOpcodes() throws Throwable {
        try {
            throw new Error();
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ne.<init>(" + ')');
        }
    }

    /**
     * Pushes a value derived from the rotationY of the current entry on the chosen queue.
     */
    static final void pushComponentCount(ScriptState state, byte guard) {
        try {
            Location selected;
            // When state.ready is set, the current entry comes from secondaryQueue; otherwise it
            // comes from primaryQueue.
            if (state.ready) {
                if (guard != 2) {
                    throw new IllegalStateException();
                }

                selected = state.secondaryQueue;
            } else {
                selected = state.primaryQueue;
            }

            Location location = selected;
            Context context = location.currentEntry;
            state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = context.rotationY * 1905007867;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ne.pb(" + ')');
        }
    }

    static final void pushObjectMultiplier(ScriptState state, byte guard) {
        try {
            // Pops an area id and looks up its CollisionGrid; when there is none it pushes -1, so
            // a script can tell a missing area from a real layer value.
            CollisionGrid grid = SceneRenderer2.getArea(state.intStack[(state.stackTop -= -1447397981) * -2092276213]);
            if (grid == null) {
                if (guard >= 0) {
                    throw new IllegalStateException();
                }

                state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = -1;
            } else {
                state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = grid.layer * 918103437;
            }

        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ne.aeo(" + ')');
        }
    }

    static final void resetClientState(ScriptState state, byte guard) {
        try {
            ClientSetup.applyPresetTwo(true, -1867886409);
            client.scene.reset(-678105253);
            StringUtil.saveClientLog(-1357361472);
            client.sentInit = false;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ne.anp(" + ')');
        }
    }

    static final void pushSkillLevelOk(ScriptState state, int guard) {
        try {
            // Pushes 1 only when the value derived from nrCount lies between 5 and 9 inclusive: 7
            // gives 1, while 4 and 10 both give 0.
            if (-138432173 * client.nrCount >= 5) {
                if (guard != 16711680) {
                    return;
                }

                if (client.nrCount * -138432173 <= 9) {
                    if (guard != 16711680) {
                        while (true) {
                        }
                    }

                    state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = 1;
                    return;
                }
            }

            state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = 0;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ne.ue(" + ')');
        }
    }

    public static final void clearCaches(int guard) {
        try {
            SpriteWidget.placeholderImage = null;
            ProgressOverlay.font = null;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ne.ae(" + ')');
        }
    }
}
