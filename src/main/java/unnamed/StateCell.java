/*
 * Keeps a two-valued setting for a ClientSession in the inherited current field. Its answers
 * depend on whether session.getContext returns StateConstants.PRIMARY_MODE. Reads in getState and
 * readState multiply current by 986365867, and setValue and setValueAt store the value times
 * -1604173053, so any direct write must use the same factor. The reset-style methods first store
 * the same word as setValue(1) when the session is not in primary mode, then replace any value
 * other than 0 or 1 with getDefaultValue. The check methods map mode and friends count to 1, 2 or
 * 3.
 */
package unnamed;

public class StateCell extends BaseState {

    public static final int STATE_IDLE = 0;
    public static final int STATE_ACTIVE = 1;

    /**
     * The fallback used when current holds neither 0 nor 1. It always yields 1, the same as
     * getInitial and getMaximum, and the byte argument is not read.
     */
    @Override
    int getDefaultValue(byte source) {
        try {
            return 1;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ade.v(" + ')');
        }
    }

    public StateCell(int id, ClientSession ctx) {
        super(id, ctx);
    }

    public void resetState() {
        // Outside primary mode, this first stores -1604173053, the word setValue(1) would write.
        // Any remaining value other than 0 or 1 is then replaced by getDefaultValue with the same
        // scaling. reapplyState, clampState, normalizeState and validateState repeat these two
        // steps with only different arguments.
        if (session.getContext(1765038313) != StateConstants.PRIMARY_MODE) current = -1604173053;
        if (0 != current * 986365867 && current * 986365867 != 1) current = getDefaultValue((byte) -56) * -1604173053;
    }

    public int getState() {
        return 986365867 * current;
    }

    public boolean isStateLocked(int flags) {
        try {
            if (session.getContext(111239949) == StateConstants.PRIMARY_MODE) {
                if (flags <= 344817139) throw new IllegalStateException();
                return true;
            }
            return false;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ade.y(" + ')');
        }
    }

    @Override
    public int evaluate(int flags, byte routeId) {
        try {
            if (session.getContext(-1393206915) == StateConstants.PRIMARY_MODE) {
                if (routeId == 4) throw new IllegalStateException();
                if (flags != 0) {
                    if (routeId == 4) throw new IllegalStateException();
                    if (session.friends.getCount((byte) 99) != 1) return 2;
                    if (routeId == 4) throw new IllegalStateException();
                }
                return 1;
            }
            return 3;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ade.t(" + ')');
        }
    }

    @Override
    void setValueAt(int stateId, int variant) {
        try {
            current = stateId * -1604173053;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ade.c(" + ')');
        }
    }

    public int readState(int variant) {
        try {
            return 986365867 * current;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ade.d(" + ')');
        }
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
    public int checkState(int flags) {
        if (session.getContext(299603849) == StateConstants.PRIMARY_MODE) {
            if (flags != 0 && session.friends.getCount((byte) 88) != 1) return 2;
            return 1;
        }
        return 3;
    }

    @Override
    public int getLimit(int acquireId) {
        if (session.getContext(1210850104) == StateConstants.PRIMARY_MODE) {
            if (acquireId != 0 && session.friends.getCount((byte) 107) != 1) return 2;
            return 1;
        }
        return 3;
    }

    @Override
    public int checkLimit(int flags) {
        if (session.getContext(1868706291) == StateConstants.PRIMARY_MODE) {
            if (flags != 0 && session.friends.getCount((byte) 109) != 1) return 2;
            return 1;
        }
        return 3;
    }

    @Override
    void setValue(int value) {
        current = value * -1604173053;
    }

    public void reapplyState() {
        if (session.getContext(521378668) != StateConstants.PRIMARY_MODE) current = -1604173053;
        if (0 != current * 986365867 && current * 986365867 != 1) current = getDefaultValue((byte) -5) * -1604173053;
    }

    public boolean isStateOn() {
        if (session.getContext(-1017495004) == StateConstants.PRIMARY_MODE) return true;
        return false;
    }

    public void clampState() {
        if (session.getContext(1577614270) != StateConstants.PRIMARY_MODE) current = -1604173053;
        if (0 != current * 986365867 && current * 986365867 != 1) current = getDefaultValue((byte) -47) * -1604173053;
    }

    public void normalizeState() {
        if (session.getContext(-942222315) != StateConstants.PRIMARY_MODE) current = -1604173053;
        if (0 != current * 986365867 && current * 986365867 != 1) current = getDefaultValue((byte) -105) * -1604173053;
    }

    public void validateState() {
        if (session.getContext(-1586567598) != StateConstants.PRIMARY_MODE) current = -1604173053;
        if (0 != current * 986365867 && current * 986365867 != 1) current = getDefaultValue((byte) -79) * -1604173053;
    }

    /**
     * Applies the same reset as resetState.
     */
    public void updateState(int variant) {
        try {
            if (session.getContext(-1722364062) != StateConstants.PRIMARY_MODE) current = -1604173053;
            if (0 != current * 986365867) {
                if (variant != -1491418389) while (true) {}
                if (current * 986365867 != 1) {
                    if (variant != -1491418389) throw new IllegalStateException();
                    current = getDefaultValue((byte) -2) * -1604173053;
                }
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ade.m(" + ')');
        }
    }

    public StateCell(ClientSession ctx) {
        super(ctx);
    }

    /**
     * Fetches or creates the FlagSlot keyed by 21 and flags and calls markReady on it. It then
     * stores target as 0 or 1, scaled by -40323523; selector is not read.
     */
    static void applyFlagToSlot(int flags, boolean target, int selector) {
        try {
            FlagSlot slot = FlagSlot.lookupOrCreate(21, flags);
            slot.markReady(672006384);
            slot.value = (target ? 1 : 0) * -40323523;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ade.ai(" + ')');
        }
    }
}
