/*
 * Abstract base for objects built from three int values, which subclasses extend by implementing
 * the abstract int-argument operations. Alongside it sit static helpers that share no state with
 * instances: three script operations that write a value into the next slot of a ScriptState's int
 * stack, an accent folder that maps Latin-1 letters and a few others to plain ASCII, and a
 * vertical line routine that clips against the Compass bounds. Every helper catches a
 * RuntimeException and rethrows it wrapped by ErrorWrapper with a fixed tag.
 */
package unnamed;

public abstract class CharTransform {

    abstract void apply(int x, int y);

    int primary;
    int secondary;
    int tertiary;

    /**
     * Each argument is multiplied by its own fixed constant before it is stored, with int overflow
     * wrapping, so the fields never hold the raw arguments.
     */
    CharTransform(int v, int s, int h) {
        primary = v * -1836486451;
        secondary = s * 199857977;
        tertiary = h * 995418999;
    }

    abstract void scale(int x, int y);

    abstract void renderBoth(int x, int y, int colour);

    abstract void shift(int x, int y);

    abstract void rotate(int x, int y);

    abstract void fade(int x, int alpha);

    abstract void renderFromSource(int x, int y, int alpha);

    abstract void renderFromTarget(int y, int index, int length);

    /**
     * Pushes the primary value of the current holder onto the script's int stack.
     */
    static final void pushPrimarySetting(ScriptState state, byte x) {
        try {
            // stackTop is changed before the index is computed, so the value lands in the slot
            // just below the new top; the other push helpers use the same pattern.
            state.intStack[((state.stackTop -= 1447397981) * -2092276213) - 1] = ScaleMode.sharedCache.primary.getValue(-1883235649);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "dm.akg(" + ')');
        }
    }

    /**
     * Pushes the secondary value of the current holder onto the script's int stack.
     */
    static final void pushFarmingSetting(ScriptState state, byte x) {
        try {
            state.intStack[((state.stackTop -= 1447397981) * -2092276213) - 1] = ScaleMode.sharedCache.farming.getValue((byte) 1);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "dm.ang(" + ')');
        }
    }

    /**
     * Pushes the client's pending code onto the int stack and, unless it is -1, sets it to -6.
     */
    static final void pushPendingCode(ScriptState state, int x) {
        try {
            // The old code is pushed before it is replaced, so the script reads it as it was; a
            // code of -1 is left unchanged.
            state.intStack[((state.stackTop -= 1447397981) * -2092276213) - 1] = client.pendingCode;
            if (client.pendingCode != -1) {
                if (x == 2085658865) {
                    while (true) {}
                }
                client.pendingCode = -6;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "dm.abu(" + ')');
        }
    }

    /**
     * Maps accented Latin letters to their plain ASCII form; the n with tilde is kept
     * when the options are {@link Language#NO_ACCENT}.
     */
    static char foldAccent(char c, Language x, int y) {
        try {
            // Characters from U+00C0 to U+00FF that match no case below leave this block and are
            // returned unchanged, for example U+00D7, U+00D8 and U+00F7.
            if (c >= '\u00c0' && c <= '\u00ff') {
                // Callers must pass y below -205821613; otherwise any character in this range
                // raises IllegalStateException, which the catch then wraps.
                if (y >= -205821613) {
                    throw new IllegalStateException();
                }
                if (c >= '\u00c0' && c <= '\u00c6') {
                    return 'A';
                }
                if ('\u00c7' == c) {
                    return 'C';
                }
                if (c >= '\u00c8' && c <= '\u00cb') {
                    return 'E';
                }
                if (c >= '\u00cc' && c <= '\u00cf') {
                    return 'I';
                }
                // With NO_ACCENT this branch is skipped and the tilde letter is returned
                // unchanged.
                if (c == '\u00d1' && x != Language.NO_ACCENT) {
                    return 'N';
                }

                if (c >= '\u00d2' && c <= '\u00d6') {
                    return 'O';
                }

                if (c >= '\u00d9' && c <= '\u00dc') {
                    return 'U';
                }
                if ('\u00dd' == c) {
                    return 'Y';
                }
                // U+00DF folds to a single lowercase 's', unlike the uppercase letters around it,
                // which fold to uppercase.
                if (c == '\u00df') {
                    return 's';
                }
                if (c >= '\u00e0' && c <= '\u00e6') {
                    return 'a';
                }
                if ('\u00e7' == c) {
                    return 'c';
                }
                // Example: U+00E9 lies in U+00E8 to U+00EB, so it returns 'e'.
                if (c >= '\u00e8' && c <= '\u00eb') {
                    return 'e';
                }
                if (c >= '\u00ec' && c <= '\u00ef') {
                    return 'i';
                }
                if (c == '\u00f1' && x != Language.NO_ACCENT) {
                    return 'n';
                }
                if (c >= '\u00f2' && c <= '\u00f6') {
                    return 'o';
                }
                if (c >= '\u00f9' && c <= '\u00fc') {
                    return 'u';
                }
                if ('\u00fd' == c) {
                    return 'y';
                }
                if ('\u00ff' == c) {
                    return 'y';
                }
            }
            // U+0152, U+0153 and U+0178 lie above U+00FF, so they are tested only after the range
            // block.
            if ('\u0152' == c) {
                if (y >= -205821613) {
                    throw new IllegalStateException();
                }
                return 'O';
            }
            if ('\u0153' == c) {
                if (y >= -205821613) {
                    throw new IllegalStateException();
                }
                return 'o';
            }
            if ('\u0178' == c) {
                if (y >= -205821613) {
                    while (true) {}
                }
                return 'Y';
            }
            return c;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "dm.t(" + ')');
        }
    }

    /**
     * Draws a vertical line at x between the two clamped y values when x lies within the clip bounds.
     */
    static final void drawVerticalLine(int x, int min, int max, int y, byte z) {
        try {
            // x must lie within the clip X range, both ends included; outside it, nothing is
            // drawn. Each bound is read through a fixed multiplier on its Compass field.
            if (x >= -988774975 * Compass.clipMinX) {
                if (z >= 10) {
                    while (true) {}
                }
                // Both y ends are clamped into the clip Y range separately; with clip Y from 0 to
                // 100, min -20 and max 150 are drawn as 0 to 100.
                if (x <= Compass.clipMaxX * -903637235)
                    LineDrawer.drawVerticalSpan(x, MathUtil.clamp(min, -186286859 * Compass.clipMinY, Compass.clipMaxY * -998384867, 1890890201), MathUtil.clamp(max, -186286859 * Compass.clipMinY, Compass.clipMaxY * -998384867, 1776946913), y, -1123159572);
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "dm.w(" + ')');
        }
    }
}
