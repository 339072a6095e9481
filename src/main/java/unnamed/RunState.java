/*
 * Keeps an on/off setting for a ClientSession that can only stay on when the settings report at
 * least two processors and the viewport's getHeight is 3 or 5. The four check methods score a
 * value against those two conditions. The initial, maximum and default values are MODE_OFF
 * whatever the viewport reports. refreshPath, refreshMode, refreshState and updateTimer force the
 * value off when a condition fails, then reset anything other than 0 or 1 to the default.
 * stepCounter is a static ScriptState step that pops two longs and may move seed.
 */
package unnamed;

// the inherited current field holds an encoded value: 986365867 * current is the plain value
public class RunState extends BaseState {
    public RunState(ClientSession session) {
        super(session);
    }

    public RunState(int storage, ClientSession session) {
        super(storage, session);
    }
    static final int MODE_OFF = 0;
    public static final int MODE_ON = 1;

    /**
     * MODE_OFF always scores 1. Any other value scores 3 when fewer than two processors are
     * reported, and otherwise 1 only if the height is 3 or 5. For example, with four processors,
     * value 1 scores 1 at height 5 and 3 at height 4. getLimit and checkLimit repeat this test.
     */
    @Override
    int checkState(int e) {
        if (e == MODE_OFF) return 1;
        if (session.getSettings(843870622).getProcessorCount((byte) -110) < 2) return 3;
        int var = session.viewport.getHeight(1687277114);
        if (3 == var || 5 == var) {
            return 1;
        } else {
            return 3;
        }
    }

    @Override
    int getLimit(int e) {
        if (e == MODE_OFF) return 1;
        if (session.getSettings(843870622).getProcessorCount((byte) -123) < 2) return 3;
        int var = session.viewport.getHeight(-676047210);
        if (3 == var || 5 == var) {
            return 1;
        } else {
            return 3;
        }
    }

    @Override
    int checkLimit(int e) {
        if (e == MODE_OFF) return 1;
        if (session.getSettings(843870622).getProcessorCount((byte) -104) < 2) return 3;
        int var = session.viewport.getHeight(-378104534);
        if (3 == var || 5 == var) {
            return 1;
        } else {
            return 3;
        }
    }

    /**
     * Same scores as checkState, but guard 4 returns only when e is not MODE_OFF, at least two
     * processors are reported and the height is 3. Every other path with guard 4 loops or throws.
     */
    @Override
    int evaluate(int e, byte guard) {
        try {
            if (e == MODE_OFF) {
                if (guard == 4) {
                    while (true) {}
                }
                return 1;
            }
            if (session.getSettings(843870622).getProcessorCount((byte) -28) < 2) {
                if (guard == 4) {
                    throw new IllegalStateException();
                }
                return 3;
            }
            int var = session.viewport.getHeight(1393051198);
            if (3 != var) {
                if (guard == 4) {
                    while (true) {}
                }
                if (5 != var) {
                    if (guard == 4) {
                        throw new IllegalStateException();
                    }
                    return 3;
                }
            }
            return 1;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "aed.t()");
        }
    }

    @Override
    int getInitial() {
        // Both branches yield MODE_OFF, so the height never changes the result; getMaximum behaves
        // the same way.
        int var = session.viewport.getHeight(37774755);
        if (3 == var || 5 == var) {
            return MODE_OFF;
        } else {
            return MODE_OFF;
        }
    }

    @Override
    int getMaximum() {
        int var = session.viewport.getHeight(751576203);
        if (3 == var || 5 == var) {
            return MODE_OFF;
        } else {
            return MODE_OFF;
        }
    }

    @Override
    void setValue(int e) {
        this.current = -1604173053 * e;
    }

    @Override
    void setValueAt(int e, int slot) {
        this.current = -1604173053 * e;
    }

    /**
     * Returns MODE_OFF whenever it returns. A guard of 1 or more throws unless the height is 3,
     * and every caller in this class passes a negative guard.
     */
    @Override
    int getDefaultValue(byte guard) {
        try {
            int var = session.viewport.getHeight(259361749);
            if (3 != var) {
                if (guard >= 1) {
                    throw new IllegalStateException();
                }
                if (5 != var) {
                    if (guard >= 1) {
                        throw new IllegalStateException();
                    }
                    return MODE_OFF;
                }
            }
            return MODE_OFF;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "aed.v()");
        }
    }

    public void refreshPath() {
        int var = session.viewport.getHeight(-2035236154);
        if (3 != var && 5 != var) {
            // Writing a raw 0 is correct because 0 encodes to 0. The value is forced off whenever
            // the height is neither 3 nor 5.
            this.current = MODE_OFF;
        }
        if (session.getSettings(843870622).getProcessorCount((byte) -51) < 2) this.current = MODE_OFF;
        // Only decoded 0 and 1 survive. For example, a decoded 2 at height 3 with four processors
        // is reset to the default MODE_OFF.
        if (MODE_OFF != 986365867 * this.current && MODE_ON != 986365867 * this.current) {
            this.current = getDefaultValue((byte) -30) * -1604173053;
        }
    }

    /**
     * Same steps as refreshPath; refreshState repeats them too.
     */
    public void refreshMode() {
        int var = session.viewport.getHeight(-604533475);
        if (3 != var && 5 != var) {
            this.current = MODE_OFF;
        }
        if (session.getSettings(843870622).getProcessorCount((byte) -6) < 2) this.current = MODE_OFF;
        if (MODE_OFF != 986365867 * this.current && MODE_ON != 986365867 * this.current) {
            this.current = getDefaultValue((byte) -99) * -1604173053;
        }
    }

    public void refreshState() {
        int var = session.viewport.getHeight(1116580348);
        if (3 != var && 5 != var) {
            this.current = MODE_OFF;
        }
        if (session.getSettings(843870622).getProcessorCount((byte) -66) < 2) this.current = MODE_OFF;
        if (MODE_OFF != 986365867 * this.current && MODE_ON != 986365867 * this.current) {
            this.current = getDefaultValue((byte) -110) * -1604173053;
        }
    }

    /**
     * guard must be below -1842438161. A larger guard throws when the height is not 3. It also
     * returns early without forcing the value off when processors are short, and throws for any
     * non-zero value.
     */
    public void updateTimer(int guard) {
        try {
            int var = session.viewport.getHeight(1921151911);
            if (3 != var) {
                if (guard >= -1842438161) {
                    throw new IllegalStateException();
                }
                if (5 != var) {
                    this.current = MODE_OFF;
                }
            }
            if (session.getSettings(843870622).getProcessorCount((byte) -11) < 2) {
                if (guard >= -1842438161) {
                    return;
                }
                this.current = MODE_OFF;
            }
            if (MODE_OFF != 986365867 * this.current) {
                if (guard >= -1842438161) {
                    throw new IllegalStateException();
                }
                if (MODE_ON != 986365867 * this.current) {
                    this.current = getDefaultValue((byte) -70) * -1604173053;
                }
            }
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "aed.m()");
        }
    }

    public int getTargetIndex(byte dummy) {
        return 986365867 * this.current;
    }

    public int getLevel() {
        return 986365867 * this.current;
    }

    public int getDirection() {
        return 986365867 * this.current;
    }

    public int getSpeed() {
        return 986365867 * this.current;
    }

    /**
     * Pops two longs. longTop falls by 1806484742, and because 1806484742 * 1388477483 wraps to 2,
     * the decoded top drops by two.
     */
    static final void stepCounter(ScriptState state, byte unused) {
        try {
            state.longTop -= 1806484742;

            // Compares the deeper popped long with the upper one. If the deeper is smaller, seed
            // advances by indexes[seed], since 939846581 * 1416161949 wraps to 1. For example,
            // seed 10 with indexes[10] = 4 becomes 14.
            if (state.longStack[state.longTop * 1388477483] < state.longStack[1 + state.longTop * 1388477483]) {
                state.seed += state.indexes[1416161949 * state.seed] * 939846581;
            }
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "aed.bq()");
        }
    }

}
