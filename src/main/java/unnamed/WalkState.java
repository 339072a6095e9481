/*
 * Keeps a ViewMode index for a ClientSession, bounded by what getMaxMemory reports from the
 * session settings. Below 245 the value falls back to ViewMode.DEFAULT's index. Below 500, a
 * ViewMode.LARGE index is refused and dropped to ViewMode.MEDIUM. updatePosition and the four
 * refresh methods apply those two steps in that order, then reset anything outside DEFAULT..HUGE
 * to the default. That default, like the initial and maximum values, is DEFAULT's index. canMove
 * and checkReady report whether the 245 threshold is met.
 */
package unnamed;

// the inherited current field holds an encoded value: 986365867 * current is the plain value
public class WalkState extends BaseState {

    public WalkState(ClientSession session) {
        super(session);
    }

    public WalkState(int storage, ClientSession session) {
        super(storage, session);
    }

    /**
     * True when getMaxMemory reports at least 245; checkReady gives the same answer.
     */
    public boolean canMove() {
        return session.getSettings(843870622).getMaxMemory((byte) -64) >= 245;
    }

    /**
     * ViewMode indexes are multiplied by -438305967 before comparison, mirroring how current is
     * read through 986365867. For example, with getMaxMemory at 300 the LARGE index scores 3 and
     * any other index scores 1, while at 200 every index scores 3. checkLimit and checkState apply
     * the same test.
     */
    @Override
    public int getLimit(int index) {
        int status = session.getSettings(843870622).getMaxMemory((byte) -90);
        if (status < 245) {
            return 3;
        } else {
            if (index == ViewMode.LARGE.index * -438305967 && status < 500) {
                return 3;
            } else {
                return 1;
            }
        }
    }


    @Override
    public int checkLimit(int index) {
        int status = session.getSettings(843870622).getMaxMemory((byte) -126);
        if (status < 245) {
            return 3;
        } else {
            if (index == ViewMode.LARGE.index * -438305967 && status < 500) {
                return 3;
            } else {
                return 1;
            }
        }
    }

    public void updatePosition(byte nonce) {
        try {
            final int status = session.getSettings(843870622).getMaxMemory((byte) -41);
            if (status < 245) {
                // 627582195 equals -438305967 * -1604173053 in 32-bit arithmetic, so this stores
                // DEFAULT's decoded index in the same encoding setValue uses.
                this.current = ViewMode.DEFAULT.index * 627582195;
            }
            // The LARGE downgrade runs after the low-memory reset, so it sees the already updated
            // value. nonce must be above 1, or this branch throws.
            if (ViewMode.LARGE.index * -438305967 == 986365867 * this.current && status < 500) {
                if (nonce <= 1) {
                    throw new IllegalStateException();
                }
                this.current = ViewMode.MEDIUM.index * 627582195;
            }
            // A value inside DEFAULT..HUGE returns unchanged. A value above HUGE with a nonce of 1
            // or less throws, and anything else falls through to the default.
            if (986365867 * this.current >= ViewMode.DEFAULT.index * -438305967) {
                if (986365867 * this.current <= ViewMode.HUGE.index * -438305967) {
                    return;
                }
                if (nonce <= 1) {
                    throw new IllegalStateException();
                }
            }
            this.current = getDefaultValue((byte) -107) * -1604173053;
        } catch (RuntimeException ex) {
            // Runtime exceptions are rethrown through ErrorWrapper.wrap with this method's tag,
            // as in the other try blocks here.
            throw ErrorWrapper.wrap(ex, "aeb.m()");
        }
    }

    /**
     * Same steps as updatePosition, without the nonce; refreshCursor, refreshRoute and
     * refreshState repeat them exactly.
     */
    public void refreshPath() {
        final int status = session.getSettings(843870622).getMaxMemory((byte) -44);
        if (status < 245) {
            this.current = ViewMode.DEFAULT.index * 627582195;
        }
        if (ViewMode.LARGE.index * -438305967 == 986365867 * this.current && status < 500) {
            this.current = ViewMode.MEDIUM.index * 627582195;
        }
        if (986365867 * this.current < ViewMode.DEFAULT.index * -438305967 || 986365867 * this.current > ViewMode.HUGE.index * -438305967) {
            this.current = getDefaultValue((byte) -45) * -1604173053;
        }
    }

    public void refreshCursor() {
        final int status = session.getSettings(843870622).getMaxMemory((byte) -86);
        if (status < 245) {
            this.current = ViewMode.DEFAULT.index * 627582195;
        }
        if (ViewMode.LARGE.index * -438305967 == 986365867 * this.current && status < 500) {
            this.current = ViewMode.MEDIUM.index * 627582195;
        }
        if (986365867 * this.current < ViewMode.DEFAULT.index * -438305967 || 986365867 * this.current > ViewMode.HUGE.index * -438305967) {
            this.current = getDefaultValue((byte) -110) * -1604173053;
        }
    }

    public void refreshRoute() {
        final int status = session.getSettings(843870622).getMaxMemory((byte) -100);
        if (status < 245) {
            this.current = ViewMode.DEFAULT.index * 627582195;
        }
        if (ViewMode.LARGE.index * -438305967 == 986365867 * this.current && status < 500) {
            this.current = ViewMode.MEDIUM.index * 627582195;
        }
        if (986365867 * this.current < ViewMode.DEFAULT.index * -438305967 || 986365867 * this.current > ViewMode.HUGE.index * -438305967) {
            this.current = getDefaultValue((byte) -62) * -1604173053;
        }
    }

    public void refreshState() {
        final int status = session.getSettings(843870622).getMaxMemory((byte) -5);
        if (status < 245) {
            this.current = ViewMode.DEFAULT.index * 627582195;
        }
        if (ViewMode.LARGE.index * -438305967 == 986365867 * this.current && status < 500) {
            this.current = ViewMode.MEDIUM.index * 627582195;
        }
        if (986365867 * this.current < ViewMode.DEFAULT.index * -438305967 || 986365867 * this.current > ViewMode.HUGE.index * -438305967) {
            this.current = getDefaultValue((byte) -14) * -1604173053;
        }
    }

    /**
     * dummy is ignored; a failing settings lookup comes back wrapped with the tag aeb.y().
     */
    public boolean checkReady(byte dummy) {
        try {
            if (session.getSettings(843870622).getMaxMemory((byte) -56) < 245) {
                return false;
            } else {
                return true;
            }
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "aeb.y()");
        }
    }

    public int getHeading(short unused) {
        return 986365867 * this.current;
    }

    public int getCount() {
        return 986365867 * this.current;
    }

    /**
     * Same scores as checkState, except that guard 4 loops or throws on every path that would
     * return 3 and on any LARGE index. With guard 4 it returns only 1.
     */
    @Override
    public int evaluate(int index, byte guard) {
        try {
            int status = session.getSettings(843870622).getMaxMemory((byte) -2);
            if (status < 245) {
                if (guard == 4) {
                    while (true) {}
                }
                return 3;
            }
            if (index == ViewMode.LARGE.index * -438305967) {
                if (guard == 4) {
                    throw new IllegalStateException();
                }
                if (status < 500) {
                    if (guard == 4) {
                        while (true) {}
                    }
                    return 3;
                }
            }
            return 1;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "aeb.t()");
        }

    }

    /**
     * The initial value, getMaximum and getDefaultValue all give DEFAULT's index multiplied by
     * -438305967.
     */
    @Override
    int getInitial() {
        return ViewMode.DEFAULT.index * -438305967;
    }

    @Override
    int getMaximum() {
        return ViewMode.DEFAULT.index * -438305967;
    }

    @Override
    public int checkState(int index) {
        int status = session.getSettings(843870622).getMaxMemory((byte) -69);
        if (status < 245) {
            return 3;
        } else {
            if (index == ViewMode.LARGE.index * -438305967 && status < 500) {
                return 3;
            } else {
                return 1;
            }
        }

    }

    @Override
    int getDefaultValue(byte dummy) {
        try {
            return ViewMode.DEFAULT.index * -438305967;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "aeb.v()");
        }
    }

    /**
     * Both setters store e encoded and setValueAt ignores slot, so setValue(x) reads back as x
     * from every getter.
     */
    @Override
    void setValue(int e) {
        this.current = -1604173053 * e;
    }

    @Override
    void setValueAt(int e, int slot) {
        this.current = -1604173053 * e;
    }

}
