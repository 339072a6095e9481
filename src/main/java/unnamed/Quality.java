/*
 * Defines three fixed levels, LOW, MEDIUM and NONE, built with codes 2, 1 and 0 and second values
 * 6, 5 and 4, and provides lookups that scan them by code. The int fields are stored multiplied by
 * one constant and read back through another, so comparisons use the read-back form. The class
 * also holds static helpers that do not depend on these levels: script stack operations, a level
 * computed from bilinear samples, and a cubic curve drawer built on LineDrawer.
 */
package unnamed;

public class Quality
{
    
    static final Quality LOW = new Quality(2, 6);

    public final int value2;

    /**
     * Scans a fresh array in LOW, MEDIUM, NONE order and returns the first level whose read-back
     * code equals the argument, or null when none does.
     */
    public static Quality findByCode(int code)
    {
        Quality[] qualities = cachedValues(-497351487);
        for (int i = 0; i < qualities.length; i++)
        {
            Quality quality = qualities[i];
            if (-1704648837 * quality.code == code) return quality;
        }
        return null;
    }

    /**
     * Builds a new array on every call, so a caller that changes it cannot affect other callers;
     * valuesCopy, valuesSnapshot and cachedValues return the same contents in the same order.
     */
    static Quality[] values()
    {
        return new Quality[] { LOW, MEDIUM, NONE };
    }

    static final Quality MEDIUM = new Quality(1, 5);

    final int code;

    static final Quality NONE = new Quality(0, 4);

    public static String label;

    Quality(int code, int value2)
    {
        try
        {
            this.code = code * 1689905075;
            this.value2 = value2 * -1388773361;
        }
        catch (RuntimeException re)
        {
            throw ErrorWrapper.wrap(re, "fb.<init>(" + ')');
        }
    }

    /**
     * Same scan as findByCode.
     */
    public static Quality lookupByCode(int code)
    {
        Quality[] qualities = cachedValues(-1673647642);
        for (int i = 0; i < qualities.length; i++)
        {
            Quality quality = qualities[i];
            if (-1704648837 * quality.code == code) return quality;
        }
        return null;
    }

    static Quality[] valuesCopy()
    {
        return new Quality[] { LOW, MEDIUM, NONE };
    }

    static Quality[] valuesSnapshot()
    {
        return new Quality[] { LOW, MEDIUM, NONE };
    }

    static Quality[] cachedValues(int dummy)
    {
        try
        {
            return new Quality[] { LOW, MEDIUM, NONE };
        }
        catch (RuntimeException re)
        {
            throw ErrorWrapper.wrap(re, "fb.v(" + ')');
        }
    }

    /**
     * Reads a requirement id from the second-from-top int slot and a stat index from the top slot,
     * then checks the requirement against client.statBaseLevels. It writes 1 or 0 over the
     * requirement id slot and moves stackTop the opposite way to pushVar's step, leaving that
     * result on top.
     */
    static void evaluateFlag(ScriptState state, int modeHint)
    {
        try
        {
            int[] stack = state.intStack;
            int top = -2092276213 * state.stackTop - 2;
            int result;
            if (Definitions.requirementsTable.getRequirements(state.intStack[-2092276213 * state.stackTop - 2], (byte) 42)
                    .checkStatAt(client.statBaseLevels, state.intStack[state.stackTop * -2092276213 - 1], -1083279959))
            {
                if (modeHint == 918665174)
                    return;
                result = 1;
            }
            else
                result = 0;
            stack[top] = result;
            state.stackTop -= -1447397981;
        }
        catch (RuntimeException re)
        {
            throw ErrorWrapper.wrap(re, "fb.d(" + ')');
        }
    }

    /**
     * Advances stackTop before the write, so the int at indexes[seed] lands at the new top minus
     * one.
     */
    static final void pushVar(ScriptState state, int dummy)
    {
        try
        {
            state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = state.indexes[state.seed * 1416161949];
        }
        catch (RuntimeException re)
        {
            throw ErrorWrapper.wrap(re, "fb.j(" + ')');
        }
    }

    /**
     * Pushes client.localPlayerIndex in its read-back form, using the same push step as pushVar.
     */
    static final void pushClientValue(ScriptState state, int dummy)
    {
        try
        {
            state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = 1421396821 * client.localPlayerIndex;
        }
        catch (RuntimeException re)
        {
            throw ErrorWrapper.wrap(re, "fb.vl(" + ')');
        }
    }

    /**
     * Takes the top int, passes it through ScaleMode.sharedCache.transform and pushes the result;
     * the two stackTop steps cancel, so the stack depth is unchanged overall.
     */
    static final void applyTransform(ScriptState state, int dummy)
    {
        try
        {
            int value = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
            state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = ScaleMode.sharedCache.transform.evaluate(value, (byte) -60);
        }
        catch (RuntimeException re)
        {
            throw ErrorWrapper.wrap(re, "fb.aov(" + ')');
        }
    }

    /**
     * Sums three bilinear samples taken at offset positions with scales 4, 2 and 1, each centred
     * by subtracting 128 and weighted 1, 1/2 and 1/4. The sum is scaled by 0.3, raised by 35 and
     * clamped to 10..60. With every sample at 128 the result is 35; with every sample at 255 the
     * sum is 127 + 63 + 31 = 221, 0.3 times that truncates to 66, and 101 clamps to 60.
     */
    static final int computeScaledLevel(int x, int y, int dummy)
    {
        try
        {
            // Subtraction binds tighter than >>, so each shift applies to the sample minus 128,
            // and the arithmetic shift rounds negatives down: a sample of 127 contributes -1, not
            // 0.
            int level = (int) (0.3 * (PositionComponent.bilinearSample(x + 45365, y + 91923, 4, 300348326) - 128
                    + (PositionComponent.bilinearSample(x + 10294, y + 37821, 2, -284131710) - 128 >> 1)
                    + (PositionComponent.bilinearSample(x, y, 1, 2051892367) - 128 >> 2))) + 35;
            if (level < 10)
            {
                if (dummy <= -1436080638)
                    throw new IllegalStateException();
                level = 10;
            }
            else if (level > 60)
                level = 60;
            return level;
        }
        catch (RuntimeException re)
        {
            throw ErrorWrapper.wrap(re, "fb.s(" + ')');
        }
    }

    // Draws a cubic Bezier curve from (x0, y0) to (x3, y3) as line segments, using 12-bit fixed point for t
    static void drawCurve(int x0, int y0, int x1, int y1, int x2, int y2, int x3, int y3, int depth, byte salt)
    {
        try
        {
            if (x0 == x1 && salt <= 2) return;
            if (x0 == x1 && y0 == y1 && salt <= 2) return;
            if (x0 == x1 && y0 == y1 && x2 == x3 && salt <= 2) return;
            // When each end point coincides with its neighbouring control point, the curve is a
            // straight segment and is drawn with one line.
            if (x0 == x1 && y0 == y1 && x2 == x3 && y2 == y3)
            {
                LineDrawer.plotLine(x0, y0, x3, y3, depth, (byte) -41);
                return;
            }
            int updatedX = x0;
            int updatedY = y0;
            int c0 = 3 * x0;
            int c1 = 3 * y0;
            int c2 = 3 * x1;
            int c3 = 3 * y1;
            int c4 = 3 * x2;
            int c5 = 3 * y2;
            // These are the power-basis coefficients: cubic = -x0 + 3x1 - 3x2 + x3, quad = 3x0 -
            // 6x1 + 3x2 and linear = 3x1 - 3x0, so x(t) = x0 + linear*t + quad*t² + cubic*t³ for t
            // from 0 to 1.
            int cubicX = c2 + (x3 - c4) - x0;
            int cubicY = c3 + (y3 - c5) - y0;
            int quadX = c4 - c2 - c2 + c0;
            int quadY = c5 + (c1 - c3 - c3);
            int linearX = c2 - c0;
            int linearY = c3 - c1;
            // This gives 32 segments of 128/4096 each. At t = 128, tSquared = 4 and tCubed = 0. Coefficients
            // times 4096 must fit in an int, which limits coordinates to roughly ±75000.
            for (int t = 128; t <= 4096; t += 128)
            {
                if (salt <= 2)
                    throw new IllegalStateException();
                int tSquared = t * t >> 12;
                int tCubed = tSquared * t >> 12;
                int cubicTermX = tCubed * cubicX;
                int cubicTermY = cubicY * tCubed;
                int quadTermX = quadX * tSquared;
                int quadTermY = quadY * tSquared;
                int linearTermX = linearX * t;
                int linearTermY = linearY * t;
                // At t = 4096, tSquared and tCubed are also 4096, so the shifted sum equals cubic
                // + quad + linear and endX = x3 exactly; the last segment therefore ends on the
                // end point.
                int endX = x0 + (cubicTermX + quadTermX + linearTermX >> 12);
                int endY = (cubicTermY + quadTermY + linearTermY >> 12) + y0;
                // Each segment starts where the previous one ended, beginning at (x0, y0), so the
                // pieces join without gaps.
                LineDrawer.plotLine(updatedX, updatedY, endX, endY, depth, (byte) 68);
                updatedX = endX;
                updatedY = endY;
            }
        }
        catch (RuntimeException re)
        {
            throw ErrorWrapper.wrap(re, "fb.an(" + ')');
        }
    }

    static ScriptOps8 tempBuffer;
}
