/*
 * Keeps a three-way mode (MODE_IDLE, MODE_RUN, MODE_ALT) for a ClientSession in the inherited
 * current field. setValue and setValueAt encode into it, and the getters decode it. The check
 * methods accept every input with 1, and the initial, maximum and default values are all MODE_ALT.
 * updateTarget, refreshPath and refreshTarget normalise the value in two steps: while the session
 * viewport's getHeight reports 2, a MODE_ALT value drops to MODE_RUN, and then anything outside
 * 0..2 is reset to the default.
 */
package unnamed;

// the inherited current field holds an encoded value: 986365867 * current is the plain value
public class AttackState extends BaseState {
    public static final int MODE_IDLE = 0, MODE_RUN = 1, MODE_ALT = 2;

    public AttackState(ClientSession session) {
        super(session);
    }

    public AttackState(int storage, ClientSession session) {
        super(storage, session);
    }

    @Override
    int checkState(int e) {
        return 1;
    }

    @Override
    int evaluate(int e, byte dummy) {
        return 1;
    }

    public int getCursor() {
        return 986365867 * this.current;
    }

    public int getTarget() {
        return 986365867 * this.current;
    }

    public int getLevel(int slot) {
        return 986365867 * this.current;
    }

    @Override
    int getInitial() {
        return MODE_ALT;
    }

    @Override
    int getMaximum() {
        return MODE_ALT;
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
        // -1604173053 undoes the 986365867 read because their product wraps to 1 in 32-bit int
        // arithmetic, so setValue(2) makes every getter return 2.
        this.current = -1604173053 * e;
    }

    @Override
    void setValueAt(int e, int slot) {
        // slot is ignored, so all slots share the one stored value and getLevel returns it for any
        // slot.
        this.current = -1604173053 * e;
    }

    @Override
    int getDefaultValue(byte dummy) {

        return MODE_ALT;
    }

    public void updateTarget(int guard) {
        // Callers must pass a guard below -667867348. A larger guard spins forever when the height
        // is 2, and otherwise throws once the decoded value is non-negative.
        try {
            if (session.viewport.getHeight(1323802358) == 2) {
                if (guard >= -667867348) {
                    while (true) {}
                }
                if (986365867 * this.current == MODE_ALT) {
                    // Stores the encoded form of 1, so a MODE_ALT value reads back as MODE_RUN.
                    this.current = -1604173053;
                }
            }

            if (986365867 * this.current >= MODE_IDLE) {
                if (guard >= -667867348) {
                    throw new IllegalStateException();
                }
                if (986365867 * this.current <= MODE_ALT) {
                    return;
                }
                if (guard >= -667867348) {
                    while (true) {}
                }
            }
            // Reached only for a decoded value below 0 or above 2, for example 5, which is
            // replaced by the default MODE_ALT.
            this.current = getDefaultValue((byte) -100) * -1604173053;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "aef.m()");
        }
    }

    public void refreshPath() {
        // Same two steps as updateTarget, without the guard; refreshTarget repeats them exactly.
        if (session.viewport.getHeight(-741318108) == 2) {
            if (986365867 * this.current == MODE_ALT) {
                this.current = -1604173053;
            }
        }

        if (986365867 * this.current < MODE_IDLE || 986365867 * this.current > MODE_ALT) {
            this.current = getDefaultValue((byte) -7) * -1604173053;
        }
    }

    public void refreshTarget() {
        if (session.viewport.getHeight(-463487022) == 2) {
            if (986365867 * this.current == MODE_ALT) {
                this.current = -1604173053;
            }
        }

        if (986365867 * this.current < MODE_IDLE || 986365867 * this.current > MODE_ALT) {
            this.current = getDefaultValue((byte) -18) * -1604173053;
        }
    }

    public static void sendMessage(int id, int unused) {
        try {
            // Calls queueForRecycle on whatever FlagSlot.lookupOrCreate returns for the fixed
            // first key 21 and this id. unused is ignored, and runtime failures come back wrapped
            // with the tag aef.af().
            FlagSlot.lookupOrCreate(21, id).queueForRecycle(-742032000);
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "aef.af()");
        }
    }

}
