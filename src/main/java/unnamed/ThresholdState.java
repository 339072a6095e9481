/*
 * Keeps an encoded level whose range and status results depend on getMaxMemory from the session
 * settings being below 245. Below it, the initial, maximum and default values are IDLE and the
 * status hooks return 3; at 245 or above they are FULL and 1. advance and normalize first zero the
 * value when memory is below that mark. They then reset a decoded value outside IDLE..FULL to
 * getDefaultValue.
 */
package unnamed;

public class ThresholdState extends BaseState {
    /**
     * Upper end of the kept range and the default once getMaxMemory reaches 245.
     */
    public static final int FULL = 2;
    public static final int MIDDLE = 1;
    public static final int IDLE = 0;

    /**
     * Token -1226228926 returns before any write, unless memory is at least 245 and the decoded
     * value is negative. With any other token and memory below 245, current is zeroed and then
     * kept as 0. With memory at 512, a decoded 5 is reset to FULL.
     */
    public void advance(int token) {
        try {
            if (session.getSettings(843870622).getMaxMemory((byte) -21) < 245) {
                if (token == -1226228926) {
                    return;
                }
                // Writes a raw 0, which is also the encoded 0 because any multiplier times 0 is 0.
                current = IDLE;
            }
            if (current * 986365867 >= IDLE) {
                if (token == -1226228926) {
                    return;
                }
                if (current * 986365867 <= FULL) {
                    return;
                }
                if (token == -1226228926) {
                    while (true) {}
                }
            }
            current = getDefaultValue((byte) -113) * -1604173053;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("aet.m(").append(')').toString());
        }
    }

    /**
     * Reports the decoded value (to code no file holds: ScriptOps.absentOp; no setting field is a
     * ThresholdState, so nothing makes one) right after construction. setValue and assign also
     * notify, but advance and normalize write current directly and do not.
     */
    public ThresholdState(ClientSession session) {
        super(session);
        try {
            ScriptOps.absentOp(986365867 * current, (byte) -128);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("aet.<init>(").append(')').toString());
        }
    }

    @Override
    int getInitial() {
        // Uses the same memory test as getDefaultValue and getMaximum, so all three agree: 0 below
        // 245 and 2 otherwise.
        if (session.getSettings(843870622).getMaxMemory((byte) -112) < 245) {
            return IDLE;
        }
        return FULL;
    }

    @Override
    int getDefaultValue(byte mode) {
        try {
            if (session.getSettings(843870622).getMaxMemory((byte) -51) < 245) {
                return IDLE;
            }
            return FULL;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("aet.v(").append(')').toString());
        }
    }

    /**
     * Below 245 it returns false only for mode 1 and throws for any other mode; otherwise it
     * returns true whatever the mode.
     */
    public boolean isFinished(byte mode) {
        try {
            if (session.getSettings(843870622).getMaxMemory((byte) -91) < 245) {
                if (mode != 1) {
                    throw new IllegalStateException();
                }
                return false;
            }
            return true;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("aet.y(").append(')').toString());
        }
    }

    @Override
    public int evaluate(int index, byte mode) {
        try {
            if (session.getSettings(843870622).getMaxMemory((byte) -102) < 245) {
                return 3;
            }
            return 1;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("aet.t(").append(')').toString());
        }
    }

    @Override
    void setValueAt(int value, int extra) {
        try {
            // the value is stored encoded; multiplying by 986365867 decodes it
            current = value * -1604173053;
            // The notification receives the decoded value, read back from current right after the
            // store.
            ScriptOps.absentOp(986365867 * current, (byte) -42);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("aet.c(").append(')').toString());
        }
    }

    /**
     * index is ignored; getLevel and getTotal return the same decoded value.
     */
    public int getStep(int index) {
        try {
            return current * 986365867;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("aet.d(").append(')').toString());
        }
    }

    public ThresholdState(int id, ClientSession session) {
        super(id, session);
        try {
            ScriptOps.absentOp(986365867 * current, (byte) -71);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("aet.<init>(").append(')').toString());
        }
    }

    @Override
    int getMaximum() {
        if (session.getSettings(843870622).getMaxMemory((byte) -50) < 245) {
            return IDLE;
        }
        return FULL;
    }

    public int getLevel() {
        return current * 986365867;
    }

    @Override
    public int checkState(int index) {
        if (session.getSettings(843870622).getMaxMemory((byte) -53) < 245) {
            return 3;
        }
        return 1;
    }

    @Override
    public int getLimit(int index) {
        if (session.getSettings(843870622).getMaxMemory((byte) -30) < 245) {
            return 3;
        }
        return 1;
    }

    @Override
    void setValue(int value) {
        current = value * -1604173053;
        ScriptOps.absentOp(986365867 * current, (byte) -119);
    }

    public void normalize() {
        // Below 245 the value is zeroed first and so stays 0. Otherwise a decoded 3 or -1 becomes
        // FULL and a decoded 1 is kept.
        if (session.getSettings(843870622).getMaxMemory((byte) -76) < 245) {
            current = IDLE;
        }
        if (current * 986365867 < IDLE || current * 986365867 > FULL) {
            current = getDefaultValue((byte) -59) * -1604173053;
        }
    }

    @Override
    public int checkLimit(int index) {
        if (session.getSettings(843870622).getMaxMemory((byte) -70) < 245) {
            return 3;
        }
        return 1;
    }

    /**
     * True exactly when getMaxMemory is at least 245, like isAtLimit and isFinished with mode 1.
     */
    public boolean isClamped() {
        if (session.getSettings(843870622).getMaxMemory((byte) -66) < 245) {
            return false;
        }
        return true;
    }

    public int getTotal() {
        return current * 986365867;
    }

    public boolean isAtLimit() {
        if (session.getSettings(843870622).getMaxMemory((byte) -100) < 245) {
            return false;
        }
        return true;
    }
}
