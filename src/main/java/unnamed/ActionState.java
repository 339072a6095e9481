/*
 * Holds an encoded int in the inherited current field and answers BaseState's hooks for it.
 * setValue and setValueAt store value times -1604173053, and getCount, getScore and getIndex
 * multiply by 986365867 to read it back. advance, reset and resetIfIdle first force the stored
 * value to the encoded 1 when the session is not in primary mode. They then keep a decoded 0 or 1
 * and replace anything else with getDefaultValue. The four index hooks share one three-check test
 * on index 0.
 */
package unnamed;

/**
 * Every resolve hook depends on the session's game (session.getContext) being PRIMARY_MODE and returns 3 outside
 * that mode.
 */
public class ActionState extends BaseState {
    /**
     * Used as the bound in the ignoreList test and as the decoded 0 that the reset methods keep.
     */
    public static final int IDLE = 0;
    /**
     * The fallback hook result and the decoded 1 that the reset methods keep.
     */
    public static final int ACTIVE = 1;

    /**
     * True exactly when the context is PRIMARY_MODE; isActive and isPending run the same test with
     * their own arguments.
     */
    public boolean isReady() {
        return session.getContext(1429225175) == StateConstants.PRIMARY_MODE;
    }

    public ActionState(int id, ClientSession session) {
        super(id, session);
    }

    @Override
    int getInitial() {
        return 1;
    }

    /**
     * Same result rules as checkState. The extra rule is that, once the primary-mode check
     * passes, mode 4 throws IllegalStateException.
     */
    @Override
    public int evaluate(int index, byte mode) {
        try {
            if (session.getContext(-1644844778) != StateConstants.PRIMARY_MODE) {
                return 3;
            }
            // This test comes after the mode check, so outside primary mode a mode of 4 still
            // returns 3 instead of throwing.
            if (mode == 4) {
                throw new IllegalStateException();
            }
            if (0 == index) {
                if (mode == 4) {
                    while (true) {}
                }
                if (session.emotes.getState(1915387218) == 1) {
                    if (mode == 4) {
                        throw new IllegalStateException();
                    }
                    return 2;
                }
                if (session.inventory.readState(34168) == 1) {
                    if (mode == 4) {
                        throw new IllegalStateException();
                    }
                    return 2;
                }
                if (session.ignoreList.getValue((byte) -101) > IDLE) {
                    if (mode == 4) {
                        throw new IllegalStateException();
                    }
                    return 2;
                }
            }
            return ACTIVE;
        } catch (RuntimeException e) {
            // Any RuntimeException raised above, including the IllegalStateException, is passed to
            // ErrorWrapper.wrap with this method's label, and the result is thrown.
            throw ErrorWrapper.wrap(e, new StringBuilder().append("aes.t(").append(')').toString());
        }
    }

    /**
     * In primary mode it returns true only for mode 1 and throws for any other mode; outside
     * primary mode it returns false whatever the mode.
     */
    public boolean isDone(byte mode) {
        try {
            if (session.getContext(240808745) == StateConstants.PRIMARY_MODE) {
                if (mode != 1) {
                    throw new IllegalStateException();
                }
                return true;
            }
            return false;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("aes.y(").append(')').toString());
        }
    }

    /**
     * For index 0, it returns 2 when the ticket read state is 1, the settings reply state is 1, or
     * the world read count is above zero, tested in that order. Other indexes, or no match, give
     * ACTIVE. evaluate, getLimit and checkLimit repeat this logic, so change all four
     * together.
     */
    @Override
    public int checkState(int index) {
        if (session.getContext(2094906382) != StateConstants.PRIMARY_MODE) {
            return 3;
        }
        if (0 == index) {
            if (session.emotes.getState(1509035102) == 1) {
                return 2;
            }
            if (session.inventory.readState(34168) == 1) {
                return 2;
            }
            if (session.ignoreList.getValue((byte) -122) > IDLE) {
                return 2;
            }
        }
        return ACTIVE;
    }

    @Override
    void setValueAt(int value, int extra) {
        try {
            // the value is stored encoded; multiplying by 986365867 decodes it
            current = -1604173053 * value;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("aes.c(").append(')').toString());
        }
    }

    /**
     * mode is ignored; it reads current the same way as getScore and getIndex.
     */
    public int getCount(byte mode) {
        try {
            return current * 986365867;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("aes.d(").append(')').toString());
        }
    }

    public int getScore() {
        return current * 986365867;
    }

    @Override
    int getMaximum() {
        return 1;
    }

    public void advance(int token) {
        try {
            // Outside primary mode current becomes -1604173053, the product setValue(1) stores, so
            // the keep test below then accepts it.
            if (session.getContext(-1310895872) != StateConstants.PRIMARY_MODE) {
                if (token != 802876291) {
                    while (true) {}
                }
                current = -1604173053;
            }
            // Decoded 0 and 1 are kept. Anything else is reset to getDefaultValue, which is always 1
            // here.
            if (current * 986365867 == IDLE || ACTIVE == current * 986365867) {
                return;
            }
            if (token != 802876291) {
                while (true) {}
            }

            current = getDefaultValue((byte) -49) * -1604173053;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("aes.m(").append(')').toString());
        }
    }

    @Override
    public int getLimit(int index) {
        if (session.getContext(1235768099) != StateConstants.PRIMARY_MODE) {
            return 3;
        }
        if (0 == index) {
            if (session.emotes.getState(2105842235) == 1) {
                return 2;
            }
            if (session.inventory.readState(34168) == 1) {
                return 2;
            }
            if (session.ignoreList.getValue((byte) 5) > IDLE) {
                return 2;
            }
        }
        return ACTIVE;
    }

    public ActionState(ClientSession session) {
        super(session);
    }

    @Override
    void setValue(int value) {
        current = -1604173053 * value;
    }

    /**
     * Has the same steps as advance, without the token checks. In primary mode a decoded 5 becomes
     * 1 and a decoded 0 stays 0; outside primary mode any value ends as 1.
     */
    public void reset() {
        if (session.getContext(213225858) != StateConstants.PRIMARY_MODE) {
            current = -1604173053;
        }
        if (current * 986365867 == IDLE || ACTIVE == current * 986365867) {
            return;
        }
        current = getDefaultValue((byte) -24) * -1604173053;
    }

    /**
     * The body is identical to reset.
     */
    public void resetIfIdle() {
        if (session.getContext(841527378) != StateConstants.PRIMARY_MODE) {
            current = -1604173053;
        }
        if (current * 986365867 == IDLE || ACTIVE == current * 986365867) {
            return;
        }
        current = getDefaultValue((byte) -108) * -1604173053;
    }

    public boolean isActive() {
        return session.getContext(1521702081) == StateConstants.PRIMARY_MODE;
    }

    public boolean isPending() {
        return session.getContext(-592455489) == StateConstants.PRIMARY_MODE;
    }

    @Override
    int getDefaultValue(byte mode) {
        try {
            return 1;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("aes.v(").append(')').toString());
        }
    }

    @Override
    public int checkLimit(int index) {
        if (session.getContext(773848054) != StateConstants.PRIMARY_MODE) {
            return 3;
        }
        if (0 == index) {
            if (session.emotes.getState(334920144) == 1) {
                return 2;
            }
            if (session.inventory.readState(34168) == 1) {
                return 2;
            }
            if (session.ignoreList.getValue((byte) -26) > IDLE) {
                return 2;
            }
        }
        return ACTIVE;
    }

    public int getIndex() {
        return current * 986365867;
    }

    /**
     * stackTop is changed before the index is computed, so the write goes to the slot one below
     * the decoded new top. The value written is client.pendingValue times 669804641. mode is
     * unused.
     */
    static final void pushQueuedValue(ScriptState scriptState, byte mode) {
        try {
            scriptState.intStack[(scriptState.stackTop -= 1447397981) * -2092276213 - 1] = client.pendingValue * 669804641;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("aes.us(").append(')').toString());
        }
    }
}
