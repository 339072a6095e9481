/*
 * Keeps a setting for a ClientSession whose initial, maximum and default values are all 1 and
 * whose check methods accept every input with 1. updateMovement clamps the decoded value to
 * 0..STATE_MAX and falls back to the default. The static helpers act on a ScriptState:
 * renderSprite picks one of its two queues for ScriptCommands.setStringValue, pushTileInfo pushes
 * two ints about the active configuration, and sendUpdate forwards a line to
 * SoundManager.drawTerrainLine.
 */
package unnamed;

// the inherited current field holds an encoded value: 986365867 * current is the plain value
public class IdleState extends BaseState {
    public static final int STATE_ACTIVE = 1;
    static final int STATE_MAX = 2;
    public static final int STATE_IDLE = 0;

    public IdleState(ClientSession session) {
        super(session);
    }

    public IdleState(int storage, ClientSession session) {
        super(storage, session);
    }

    @Override
    int evaluate(int e, byte dummy) {
        return 1;
    }

    @Override
    int checkState(int e) {
        return 1;
    }

    public int getHeading() {
        return 986365867 * this.current;
    }

    public int getValue(int slot) {
        return 986365867 * this.current;
    }

    @Override
    int getInitial() {
        return 1;
    }

    @Override
    int getMaximum() {
        return 1;
    }

    @Override
    int getLimit(int e) {
        return 1;
    }

    @Override
    int checkLimit(int e) {
        return 1;
    }

    @Override
    void setValue(int e) {
        this.current = -1604173053 * e;
    }

    @Override
    void setValueAt(int e, int slot) {
        this.current = -1604173053 * e;
    }

    @Override
    int getDefaultValue(byte nonce) {
        return 1;
    }

    /**
     * Passing guard 1019692950 loops forever once the PRIMARY_MODE branch or the range check is
     * entered. Any other guard lets the value be clamped to 0..STATE_MAX.
     */
    public void updateMovement(int guard) {
        try {
            // Under PRIMARY_MODE the field is overwritten with a fixed stored value before the
            // range check, so that value still passes through the clamp.
            if (session.getContext(-1143646430) == StateConstants.PRIMARY_MODE) {
                if (guard == 1019692950) {
                    while (true) {}
                }
                this.current = 1086621190;
            }
            if (986365867 * this.current >= IdleState.STATE_IDLE) {
                if (guard == 1019692950) {
                    while (true) {}
                }
                if (986365867 * this.current <= IdleState.STATE_MAX) {
                    return;
                }
            }
            // A decoded value below 0 or above 2 is replaced by the default, 1 (STATE_ACTIVE).
            this.current = getDefaultValue((byte) -30) * -1604173053;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "aec.m()");
        }
    }

    /**
     * Passes the chosen Location's currentEntry and owner to ScriptCommands.setStringValue. Guard
     * 10 with a ready state throws instead of using secondaryQueue.
     */
    static final void renderSprite(ScriptState state, byte guard) {
        try {
            Location location;
            if (state.ready) {
                if (guard == 10) {
                    throw new IllegalStateException();
                }
                location = state.secondaryQueue;
            } else {
                location = state.primaryQueue;
            }

            ScriptCommands.setStringValue(location.currentEntry, location.owner, state, (byte) -119);
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "aec.ke()");
        }
    }

    static final void pushTileInfo(ScriptState state, int guard) {
        try {
            // With no active configuration, two -1 values are pushed, so the int stack grows by
            // two on either branch. On that branch, guard must be below -1398509024, or the method
            // never returns.
            ConfigHolder config = GroupType.getActiveSession(-1933729651);
            if (config == null) {
                if (guard >= -1398509024) {
                    while (true) {}
                }
                // Each write lowers the stored stackTop by 1447397981. Because 1447397981 *
                // 2092276213 wraps to 1, this raises the decoded top (stackTop * -2092276213) by
                // one, and the value lands at the old top.
                state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = -1;
                state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = -1;
            } else {
                state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = 1373073881 * config.mode;
                int tag;
                // + binds tighter than << and << tighter than |, so the tag is ((count term +
                // originX) << 14) | (originY + level term) | (speed term << 28). For example,
                // parts 3, 5 and 1 give 49152 | 5 | 268435456 = 268484613.
                tag = config.count * 84213007 + SceneRenderer2.originX << 14 | SceneRenderer2.originY + 1599092109 * config.level | -1836706849 * config.speed << 28;
                state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = tag;
            }
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "aec.aev()");
        }
    }

    static final void sendUpdate(int startX, int startY, int endX, int endY, int unused) {
        try {
            // Forwards the points as startX, startY, endX, 0, endY, with false and 65280 as the
            // last two arguments; unused is ignored.
            SoundManager.drawTerrainLine(startX, startY, endX, 0, endY, false, 65280);
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "aec.jm()");
        }
    }

}
