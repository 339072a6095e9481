/*
 * Rasterizes circles into the static row arrays and clip fields that this class reaches through
 * Compass, writing one horizontal span at a time through RenderUtils.fillSpan. Each routine walks
 * one octant of the circle with an integer midpoint-style error term and mirrors every step into
 * the rows above and below the center, so each span covers a full chord. The two-color routines
 * run a second walk for a smaller inner radius in the same loop and record its half-widths in the
 * shared static scanBuffer, which prepareRadius must size before the loop starts. Rows closer to
 * the center than the inner radius are split into band, inner and band spans. Routines that call
 * MathUtil.clamp limit rows and spans to the clip rectangle, while fillCircleTriTone,
 * fillCircleEdgeTones, fillCircleAlt, fillCircleFlat, fillCircleSimple and fillCircleSimpleAlt
 * index rows directly and need the whole circle to fit. A small script-stack operation that turns
 * a requirement check into 0 or 1 sits at the end.
 */
package unnamed;

/**
 * Gathers static circle routines that share scanBuffer and the inherited row and clip fields; none
 * of them reads instance state.
 */
public class CircleRasterizer extends Compass {
    // Per-row half-widths of the inner circle, filled while rasterizing two-tone circles
    static int[] scanBuffer;

    /**
     * Fills a disk of the given radius: a band of backgroundColor whose depth is thicknessTop,
     * around an inner disk of fillColor. Rows centerY - radius through centerY + radius are
     * indexed without any bounds check, so the whole circle must lie inside the row table.
     */
    static final void fillCircleTriTone(int centerX, int centerY, int radius, int fillColor, int backgroundColor, int thicknessTop) {
        // Must run before the loop, because the inner walk writes scanBuffer at indices up to
        // innerRadius, which is at most radius.
        prepareRadius(radius, (byte) -107);
        int x = 0;
        int y = radius;
        // For example, radius 5 with thicknessTop 2 gives an inner radius of 3; a thickness of
        // radius or more clamps this to 0 and the whole disk gets backgroundColor.
        int innerRadius = radius - thicknessTop;
        if (innerRadius < 0)
            innerRadius = 0;
        // Outer error term; it reaches zero or above when the outer walk must drop y by one row.
        int yRadialError = -radius;
        // Shrinks from innerRadius while the inner circle's widths are recorded
        int innerCursor = innerRadius;
        int yInnerError = -innerRadius;
        // Both odd-step counters start at -1, so the first += 2 adds 1, then 3, 5 and so on, which
        // is 2x + 1 for the current x.
        int xInnerError = -1;
        int xRadialError = -1;
        int i = centerX;
        int innerLeft = centerX - innerRadius;
        int innerRight = i + innerRadius;
        // The center row is drawn once before the loop because the loop only emits rows at
        // distance 1 or more; with radius 5 and inner radius 3 it gives background from centerX -
        // 5 to centerX - 3, fill from there to centerX + 3, then background to centerX + 5.
        RenderUtils.fillSpan(rows[centerY], centerX - radius, innerLeft, backgroundColor, -967956170);
        RenderUtils.fillSpan(rows[centerY], innerLeft, innerRight, fillColor, -967956170);
        RenderUtils.fillSpan(rows[centerY], innerRight, centerX + radius, backgroundColor, -967956170);
        // Runs while the walk is inside one octant; the mirrored writes below cover the other
        // seven.
        while (y > x) {
            xRadialError += 2;
            xInnerError += 2;
            yRadialError += xRadialError;
            yInnerError += xInnerError;
            // Inner walk step: when its error goes non-negative, x is stored as the inner
            // half-width of row innerCursor, and the cursor then moves one row inward. The
            // innerCursor >= 1 guard stops the walk at the center row. With inner radius 3, the
            // second pass stores 1 at index 3 and moves the cursor to 2.
            if (yInnerError >= 0 && innerCursor >= 1) {
                scanBuffer[innerCursor] = x;
                yInnerError -= --innerCursor << 1;
            }
            x++;
            // The outer walk has just reached a new row at distance y, whose half-width is the
            // incremented x.
            if (yRadialError >= 0) {
                yRadialError -= --y << 1;
                // A row at or beyond the inner radius misses the inner disk, so only a band span
                // is needed.
                if (y >= innerRadius) {
                    int[] topRow = rows[centerY + y];
                    int[] bottomRow = rows[centerY - y];
                    int center = centerX + x;
                    int oldCenter = centerX - x;
                    RenderUtils.fillSpan(topRow, oldCenter, center, backgroundColor, -967956170);
                    RenderUtils.fillSpan(bottomRow, oldCenter, center, backgroundColor, -967956170);
                } else {
                    int[] topRow = rows[centerY + y];
                    int[] bottomRow = rows[centerY - y];
                    // Relies on the inner walk having already recorded row y, since the smaller
                    // circle passes each row at a smaller x than the outer one.
                    int innerSpan = scanBuffer[y];
                    int center = x + centerX;
                    int outerLeft = centerX - x;
                    int spanRight = centerX + innerSpan;
                    int spanLeft = centerX - innerSpan;
                    RenderUtils.fillSpan(topRow, outerLeft, spanLeft, backgroundColor, -967956170);
                    RenderUtils.fillSpan(topRow, spanLeft, spanRight, fillColor, -967956170);
                    RenderUtils.fillSpan(topRow, spanRight, center, backgroundColor, -967956170);
                    RenderUtils.fillSpan(bottomRow, outerLeft, spanLeft, backgroundColor, -967956170);
                    RenderUtils.fillSpan(bottomRow, spanLeft, spanRight, fillColor, -967956170);
                    RenderUtils.fillSpan(bottomRow, spanRight, center, backgroundColor, -967956170);
                }
            }
            // Octant mirror: rows at distance x from the center have half-width y.
            int[] row = rows[centerY + x];
            int[] row2 = rows[centerY - x];
            int right = centerX + y;
            int left = centerX - y;
            if (x < innerRadius) {
                // While the inner walk has not yet passed row x, its cursor is the inner circle's
                // y at this column, which by symmetry is the half-width of row x; after it passes,
                // the stored width is read instead. With inner radius 3, row 1 gets 3 from the
                // cursor and row 2 gets 2, because the cursor equals x there.
                int innerHalf = innerCursor < x ? scanBuffer[x] : innerCursor;
                int rightFront = centerX + innerHalf;
                int leftFront = centerX - innerHalf;
                RenderUtils.fillSpan(row, left, leftFront, backgroundColor, -967956170);
                RenderUtils.fillSpan(row, leftFront, rightFront, fillColor, -967956170);
                RenderUtils.fillSpan(row, rightFront, right, backgroundColor, -967956170);
                RenderUtils.fillSpan(row2, left, leftFront, backgroundColor, -967956170);
                RenderUtils.fillSpan(row2, leftFront, rightFront, fillColor, -967956170);
                RenderUtils.fillSpan(row2, rightFront, right, backgroundColor, -967956170);
            } else {
                RenderUtils.fillSpan(row, left, right, backgroundColor, -967956170);
                RenderUtils.fillSpan(row2, left, right, backgroundColor, -967956170);
            }
        }
    }

    /**
     * Chooses between two drawing routines from the circle's bounding box: any side beyond its
     * clip bound sends all six arguments unchanged to ActiveEntities.drawTexturedLine. A box
     * wholly inside the clip rectangle sends them to Renderable.drawCircle instead.
     */
    static final void drawCircle(int xc, int yc, int radius, int alpha, int color, int brightness) {
        if (xc - radius < clipMinX * -988774975
                || radius + xc > -903637235 * clipMaxX
                || yc - radius < clipMinY * -186286859
                || yc + radius > -998384867 * clipMaxY)
            ActiveEntities.drawTexturedLine(xc, yc, radius, alpha, color, brightness, 1129496079);
        else
            Renderable.drawCircle(xc, yc, radius, alpha, color, brightness, (byte) -18);
    }

    /**
     * Follows the same two-walk steps as fillCircleTriTone, with the color roles set by the calls
     * below: edgeColor fills the inner disk and interiorColor fills the outer band. No clipping is
     * done, so the full circle must fit in the row table.
     */
    static final void fillCircleEdgeTones(int centerX, int centerY, int radius, int edgeColor, int interiorColor, int thicknessTop) {
        // Sizes scanBuffer to radius + 1 before any inner half-width is written.
        prepareRadius(radius, (byte) -80);
        int x = 0;
        int y = radius;
        // A thicknessTop at or above radius leaves an inner radius of 0, and every span then uses
        // interiorColor.
        int innerRadius = radius - thicknessTop;
        if (innerRadius < 0)
            innerRadius = 0;
        int yRadialError = -radius;
        // Shrinks from innerRadius while the inner circle's widths are recorded
        int innerCursor = innerRadius;
        int yInnerError = -innerRadius;
        int xInnerError = -1;
        int xRadialError = -1;
        int i = centerX;
        int innerStart = centerX - innerRadius;
        int innerEnd = i + innerRadius;
        // Center row split: for radius 4 and thicknessTop 1, interiorColor runs from centerX - 4
        // to centerX - 3, edgeColor to centerX + 3, and interiorColor again to centerX + 4.
        RenderUtils.fillSpan(rows[centerY], centerX - radius, innerStart, interiorColor, -967956170);
        RenderUtils.fillSpan(rows[centerY], innerStart, innerEnd, edgeColor, -967956170);
        RenderUtils.fillSpan(rows[centerY], innerEnd, centerX + radius, interiorColor, -967956170);
        while (y > x) {
            xRadialError += 2;
            xInnerError += 2;
            yRadialError += xRadialError;
            yInnerError += xInnerError;
            // Records the inner circle's half-width for row innerCursor before the cursor moves
            // inward, so index innerRadius is the first entry written.
            if (yInnerError >= 0 && innerCursor >= 1) {
                scanBuffer[innerCursor] = x;
                yInnerError -= --innerCursor << 1;
            }
            x++;
            if (yRadialError >= 0) {
                yRadialError -= --y << 1;
                // Rows at or outside the inner radius get a single interiorColor span of
                // half-width x.
                if (y >= innerRadius) {
                    int[] topRow = rows[centerY + y];
                    int[] bottomRow = rows[centerY - y];
                    int right = centerX + x;
                    int left = centerX - x;
                    RenderUtils.fillSpan(topRow, left, right, interiorColor, -967956170);
                    RenderUtils.fillSpan(bottomRow, left, right, interiorColor, -967956170);
                } else {
                    int[] topRow = rows[centerY + y];
                    int[] bottomRow = rows[centerY - y];
                    // Half-width of the inner disk on this row, taken from the earlier inner-walk
                    // step for row y.
                    int innerHalfWidth = scanBuffer[y];
                    int center = x + centerX;
                    int innerLeft = centerX - x;
                    int innerRight = centerX + innerHalfWidth;
                    int centralLeft = centerX - innerHalfWidth;
                    RenderUtils.fillSpan(topRow, innerLeft, centralLeft, interiorColor, -967956170);
                    RenderUtils.fillSpan(topRow, centralLeft, innerRight, edgeColor, -967956170);
                    RenderUtils.fillSpan(topRow, innerRight, center, interiorColor, -967956170);
                    RenderUtils.fillSpan(bottomRow, innerLeft, centralLeft, interiorColor, -967956170);
                    RenderUtils.fillSpan(bottomRow, centralLeft, innerRight, edgeColor, -967956170);
                    RenderUtils.fillSpan(bottomRow, innerRight, center, interiorColor, -967956170);
                }
            }
            int[] row = rows[centerY + x];
            int[] row2 = rows[centerY - x];
            int right = centerX + y;
            int left = centerX - y;
            // Rows nearer the center than innerRadius cross the inner disk and need the three-span
            // split.
            if (x < innerRadius) {
                // Uses the inner walk's current y while it has not passed row x, else the width it
                // stored for row x.
                int innerHalf = innerCursor < x ? scanBuffer[x] : innerCursor;
                int rightFront = centerX + innerHalf;
                int leftFront = centerX - innerHalf;
                RenderUtils.fillSpan(row, left, leftFront, interiorColor, -967956170);
                RenderUtils.fillSpan(row, leftFront, rightFront, edgeColor, -967956170);
                RenderUtils.fillSpan(row, rightFront, right, interiorColor, -967956170);
                RenderUtils.fillSpan(row2, left, leftFront, interiorColor, -967956170);
                RenderUtils.fillSpan(row2, leftFront, rightFront, edgeColor, -967956170);
                RenderUtils.fillSpan(row2, rightFront, right, interiorColor, -967956170);
            } else {
                RenderUtils.fillSpan(row, left, right, interiorColor, -967956170);
                RenderUtils.fillSpan(row2, left, right, interiorColor, -967956170);
            }
        }
    }

    CircleRasterizer() throws Throwable {
        super();
        try {
            throw new Error();
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap
                    (exception, "adl.<init>(" + ')');
        }
    }

    /**
     * Fills a solid disk of one color with clipping: rows outside the vertical clip range are
     * skipped and every span is clamped to the horizontal clip range. The center row is only
     * clamped horizontally, so centerY itself must be a valid row index.
     */
    static final void drawCircleOutline
        (int centerX, int centerY, int radius, int color) {
        int x = 0;
        int y = radius;
        // Error term of the walk; step runs through the odd numbers 1, 3, 5 and so on, which is 2x
        // + 1.
        int error = -radius;
        int step = -1;
        int centerRight = MathUtil.clamp(centerX + radius, clipMinX * -988774975, clipMaxX * -903637235, 1689374717);
        int centerLeft = MathUtil.clamp(centerX - radius, clipMinX * -988774975, clipMaxX * -903637235, 1533389432);
        // Center row covers the full diameter before the loop, because the loop only reaches rows
        // at distance 1 or more.
        RenderUtils.fillSpan(rows[centerY], centerLeft, centerRight, color, -967956170);
        while (y > x) {
            error += (step += 2);
            // Uses a strict test and the x value from before the increment, so the row at distance
            // y first gets half-width x and may be written again wider later. For radius 3, row 2
            // first gets half-width 1, then half-width 2 after x advances.
            if (error > 0) {
                error -= (--y) << 1;
                int upperY = centerY - y;
                int lowerY = centerY + y;
                // Cheap test that at least one of the two mirrored rows falls inside the vertical
                // clip range; each row is checked again before it is written.
                if (lowerY >= -186286859 * clipMinY
                        && upperY <= -998384867 * clipMaxY) {
                    // Clamping to the clip range keeps both span ends inside the clip edges even
                    // when the circle extends past them.
                    int spanRight = MathUtil.clamp(x + centerX, clipMinX * -988774975, -903637235 * clipMaxX, 1490745025);
                    int spanLeft = MathUtil.clamp(centerX - x, clipMinX * -988774975, -903637235 * clipMaxX, 2054427853);
                    if (lowerY <= clipMaxY * -998384867)
                        RenderUtils.fillSpan(rows[lowerY], spanLeft, spanRight, color, -967956170);
                    if (upperY >= clipMinY * -186286859)
                        RenderUtils.fillSpan(rows[upperY], spanLeft, spanRight, color, -967956170);
                }
            }
            // After the increment, rows at distance x take the octant mirror with half-width y.
            x++;
            int upperY = centerY - x;
            int lowerY = centerY + x;
            // Same overlap test for the rows at distance x, before the horizontal clamp and the
            // per-row checks.
            if (lowerY >= clipMinY * -186286859 && upperY <= -998384867 * clipMaxY) {
                int spanRight = MathUtil.clamp(y + centerX, clipMinX * -988774975, -903637235 * clipMaxX, 1747363964);
                int spanLeft = MathUtil.clamp
                        (centerX - y, -988774975 * clipMinX, -903637235 * clipMaxX, 1929960704);
                if (lowerY <= clipMaxY * -998384867)
                    RenderUtils.fillSpan(rows[lowerY], spanLeft, spanRight, color, -967956170);
                if (upperY >= -186286859 * clipMinY)
                    RenderUtils.fillSpan(rows[upperY], spanLeft, spanRight, color, -967956170);
            }
        }
    }

    /**
     * Same two-walk fill as fillCircleTriTone: edgeColor fills the inner disk of radius radius -
     * width and borderColor the band around it. Nothing is clipped, so every row from centerY -
     * radius to centerY + radius must exist.
     */
    static final void fillCircleAlt(int centerX, int centerY, int radius, int edgeColor, int borderColor, int width) {
        prepareRadius(radius, (byte) -76);
        int x = 0;
        int y = radius;
        // Worked case: radius 6 and width 6 give an inner radius of 0; the inner walk then never
        // runs, and every row but the center one is a single borderColor span.
        int innerRadius = radius - width;
        if (innerRadius < 0)
            innerRadius = 0;
        int yRadialError = -radius;
        // Shrinks from innerRadius while the inner circle's widths are recorded
        int innerCursor = innerRadius;
        int yInnerError = -innerRadius;
        int xInnerError = -1;
        int xRadialError = -1;
        int i = centerX;
        int innerStart = centerX - innerRadius;
        int innerEnd = i + innerRadius;
        // Center row in three parts, with the inner part running from centerX - innerRadius to
        // centerX + innerRadius.
        RenderUtils.fillSpan(rows[centerY], centerX - radius, innerStart, borderColor, -967956170);
        RenderUtils.fillSpan(rows[centerY], innerStart, innerEnd, edgeColor, -967956170);
        RenderUtils.fillSpan(rows[centerY], innerEnd, centerX + radius, borderColor, -967956170);
        while (y > x) {
            xRadialError += 2;
            xInnerError += 2;
            yRadialError += xRadialError;
            yInnerError += xInnerError;
            // The cursor guard stops the inner walk at row 0, so scanBuffer is written only at
            // indices innerRadius down to 1.
            if (yInnerError >= 0 && innerCursor >= 1) {
                scanBuffer[innerCursor] = x;
                yInnerError -= --innerCursor << 1;
            }
            x++;
            if (yRadialError >= 0) {
                yRadialError -= --y << 1;
                // Row y lies beyond the inner circle, so it is all border.
                if (y >= innerRadius) {
                    int[] topRow = rows[centerY + y];
                    int[] bottomRow = rows[centerY - y];
                    int right = centerX + x;
                    int left = centerX - x;
                    RenderUtils.fillSpan(topRow, left, right, borderColor, -967956170);
                    RenderUtils.fillSpan(bottomRow, left, right, borderColor, -967956170);
                } else {
                    int[] topRow = rows[centerY + y];
                    int[] bottomRow = rows[centerY - y];
                    // Inner half-width for row y, recorded by the inner walk on an earlier pass.
                    int innerHalfWidth = scanBuffer[y];
                    int rightOut = x + centerX;
                    int leftOut = centerX - x;
                    int rightIn = centerX + innerHalfWidth;
                    int leftIn = centerX - innerHalfWidth;
                    RenderUtils.fillSpan(topRow, leftOut, leftIn, borderColor, -967956170);
                    RenderUtils.fillSpan(topRow, leftIn, rightIn, edgeColor, -967956170);
                    RenderUtils.fillSpan(topRow, rightIn, rightOut, borderColor, -967956170);
                    RenderUtils.fillSpan(bottomRow, leftOut, leftIn, borderColor, -967956170);
                    RenderUtils.fillSpan(bottomRow, leftIn, rightIn, edgeColor, -967956170);
                    RenderUtils.fillSpan(bottomRow, rightIn, rightOut, borderColor, -967956170);
                }
            }
            int[] row = rows[centerY + x];
            int[] row2 = rows[centerY - x];
            int right = centerX + y;
            int left = centerX - y;
            // Rows inside the inner radius are split around the inner disk; the rest get one
            // border span.
            if (x < innerRadius) {
                // The cursor is the inner circle's y at this column until the walk passes row x;
                // after that the recorded entry is used.
                int innerHalf = innerCursor < x ? scanBuffer[x] : innerCursor;
                int rightFront = centerX + innerHalf;
                int leftFront = centerX - innerHalf;
                RenderUtils.fillSpan(row, left, leftFront, borderColor, -967956170);
                RenderUtils.fillSpan(row, leftFront, rightFront, edgeColor, -967956170);
                RenderUtils.fillSpan(row, rightFront, right, borderColor, -967956170);
                RenderUtils.fillSpan(row2, left, leftFront, borderColor, -967956170);
                RenderUtils.fillSpan(row2, leftFront, rightFront, edgeColor, -967956170);
                RenderUtils.fillSpan(row2, rightFront, right, borderColor, -967956170);
            } else {
                RenderUtils.fillSpan(row, left, right, borderColor, -967956170);
                RenderUtils.fillSpan(row2, left, right, borderColor, -967956170);
            }
        }
    }

    /**
     * Draws a clipped two-color disk: edgeColor for the band between radius and radius -
     * thicknessTop, interiorColor for the inner disk. Rows outside the vertical clip range are
     * skipped, and every span end is clamped to the horizontal clip range.
     */
    static final void drawClippedCircleRing(int centerX, int centerY, int radius, int interiorColor, int edgeColor, int thicknessTop) {
        // Sizes scanBuffer before the inner walk writes into it.
        prepareRadius(radius, (byte) -99);
        int x = 0;
        int y = radius;
        int innerRadius = radius - thicknessTop;
        if (innerRadius < 0)
            innerRadius = 0;
        int yRadialError = -radius;
        // Shrinks from innerRadius while the inner circle's widths are recorded
        int innerCursor = innerRadius;
        int yInnerError = -innerRadius;
        int xInnerError = -1;
        int xRadialError = -1;
        // The center row is drawn only when it lies inside the vertical clip range.
        if (centerY >= clipMinY * -186286859
                && centerY <= -998384867 * clipMaxY) {
            int[] centerRow = rows[centerY];
            int startRadius = MathUtil.clamp(centerX - radius, -988774975 * clipMinX, clipMaxX * -903637235, 1975913015);
            int endRadius = MathUtil.clamp(centerX + radius, -988774975 * clipMinX, clipMaxX * -903637235, 2100023122);
            // Inner disk edges on the center row, clamped like the outer ones, so a partly clipped
            // circle still splits correctly into edge, interior and edge spans.
            int innerStartRadius = MathUtil.clamp
                    (centerX - innerRadius, -988774975 * clipMinX, -903637235 * clipMaxX, 1925324861);
            int innerEndRadius = MathUtil.clamp(innerRadius + centerX, -988774975 * clipMinX, clipMaxX * -903637235, 1911091508);
            RenderUtils.fillSpan(centerRow, startRadius, innerStartRadius, edgeColor, -967956170);
            RenderUtils.fillSpan(centerRow, innerStartRadius, innerEndRadius, interiorColor, -967956170);
            RenderUtils.fillSpan(centerRow, innerEndRadius, endRadius, edgeColor, -967956170);
        }
        while (y > x) {
            xRadialError += 2;
            xInnerError += 2;
            yRadialError += xRadialError;
            yInnerError += xInnerError;
            // Here the cursor moves inward first and x is stored at the new index, so the first
            // entry written is innerRadius - 1 and index innerRadius is never written by this
            // walk.
            if (yInnerError >= 0 && innerCursor >= 1) {
                yInnerError -= --innerCursor << 1;
                scanBuffer[innerCursor] = x;
            }
            x++;
            if (yRadialError >= 0) {
                yRadialError -= --y << 1;
                int topY = centerY - y;
                int bottomY = y + centerY;
                // Skips both mirrored rows when neither can fall inside the vertical clip range.
                if (bottomY >= clipMinY * -186286859 && topY <= -998384867 * clipMaxY) {
                    // Rows at or beyond the inner radius need only one edge span.
                    if (y >= innerRadius) {
                        int endRadius = MathUtil.clamp(x + centerX, -988774975 * clipMinX, -903637235 * clipMaxX, 1961715452);
                        int startRadius = MathUtil.clamp(centerX - x, -988774975 * clipMinX, -903637235 * clipMaxX, 1638879031);
                        if (bottomY <= -998384867 * clipMaxY)
                            RenderUtils.fillSpan(rows[bottomY], startRadius, endRadius, edgeColor, -967956170);
                        if (topY >= clipMinY * -186286859)
                            RenderUtils.fillSpan(rows[topY], startRadius, endRadius, edgeColor, -967956170);
                    } else {
                        // Holds the inner half-width stored for row y.
                        int innerEnd = scanBuffer[y];
                        int endRadius = MathUtil.clamp(centerX + x, clipMinX * -988774975, -903637235 * clipMaxX, 1894708301);
                        int startRadius = MathUtil.clamp(centerX - x, -988774975 * clipMinX, clipMaxX * -903637235, 2042600263);
                        // innerStartRadius is the clamped right edge of the inner disk and
                        // innerEndRadius the clamped left edge, so the three fills below run left
                        // to right.
                        int innerStartRadius = MathUtil.clamp(innerEnd + centerX, -988774975 * clipMinX, -903637235 * clipMaxX, 1507535245);
                        int innerEndRadius = MathUtil.clamp(centerX - innerEnd, -988774975 * clipMinX, clipMaxX * -903637235, 1504236241);
                        if (bottomY <= clipMaxY * -998384867) {
                            int[] bottomRow = rows[bottomY];
                            RenderUtils.fillSpan(bottomRow, startRadius, innerEndRadius, edgeColor, -967956170);
                            RenderUtils.fillSpan(bottomRow, innerEndRadius, innerStartRadius, interiorColor, -967956170);
                            RenderUtils.fillSpan(bottomRow, innerStartRadius, endRadius, edgeColor, -967956170);
                        }
                        if (topY >= -186286859 * clipMinY) {
                            int[] topRow = rows[topY];
                            RenderUtils.fillSpan(topRow, startRadius, innerEndRadius, edgeColor, -967956170);
                            RenderUtils.fillSpan(topRow, innerEndRadius, innerStartRadius, interiorColor, -967956170);
                            RenderUtils.fillSpan(topRow, innerStartRadius, endRadius, edgeColor, -967956170);
                        }
                    }
                }
            }
            // Rows at distance x take the octant mirror with half-width y.
            int topY = centerY - x;
            int bottomY = x + centerY;
            if (bottomY >= clipMinY * -186286859 && topY <= clipMaxY * -998384867) {
                int rightX = centerX + y;
                int leftX = centerX - y;
                // Skips the row pair when the whole chord lies left or right of the clip range.
                if (rightX >= clipMinX * -988774975 && leftX <= clipMaxX * -903637235) {
                    // startRadius holds the clamped right end and endRadius the clamped left end
                    // of the chord; the fills below start at endRadius.
                    int startRadius = MathUtil.clamp(rightX, -988774975 * clipMinX, -903637235 * clipMaxX, 2074197426);
                    int endRadius = MathUtil.clamp(leftX, clipMinX * -988774975, clipMaxX * -903637235, 2058178309);
                    if (x < innerRadius) {
                        // Inner half-width for row x: the inner walk's current y until it passes
                        // row x, then the stored entry.
                        int innerEnd = innerCursor < x ? scanBuffer[x] : innerCursor;
                        int innerStartRadius = MathUtil.clamp(centerX + innerEnd, clipMinX * -988774975, clipMaxX * -903637235, 1936169656);
                        int innerEndRadius = MathUtil.clamp(centerX - innerEnd, -988774975 * clipMinX, clipMaxX * -903637235, 1497627650);
                        if (bottomY <= clipMaxY * -998384867) {
                            int[] bottomRow = rows[bottomY];
                            RenderUtils.fillSpan(bottomRow, endRadius, innerEndRadius, edgeColor, -967956170);
                            RenderUtils.fillSpan(bottomRow, innerEndRadius, innerStartRadius, interiorColor, -967956170);
                            RenderUtils.fillSpan(bottomRow, innerStartRadius, startRadius, edgeColor, -967956170);
                        }
                        if (topY >= -186286859 * clipMinY) {
                            int[] topRow = rows[topY];
                            RenderUtils.fillSpan(topRow, endRadius, innerEndRadius, edgeColor, -967956170);
                            RenderUtils.fillSpan(topRow, innerEndRadius, innerStartRadius, interiorColor, -967956170);
                            RenderUtils.fillSpan(topRow, innerStartRadius, startRadius, edgeColor, -967956170);
                        }
                    } else {
                        if (bottomY <= clipMaxY * -998384867)
                            RenderUtils.fillSpan(rows[bottomY], endRadius, startRadius, edgeColor, -967956170);
                        if (topY >= clipMinY * -186286859)
                            RenderUtils.fillSpan(rows[topY], endRadius, startRadius, edgeColor, -967956170);
                    }
                }
            }
        }
    }

    /**
     * Follows the same steps as drawClippedCircleRing: an edgeColor band around an interiorColor
     * disk of radius radius - thicknessTop, clipped to the clip rectangle. xCentre and yCentre are
     * the center.
     */
    static final void drawClippedCircleRingAlt(int xCentre, int yCentre, int radius, int interiorColor, int edgeColor, int thicknessTop) {
        prepareRadius(radius, (byte) -105);
        int x = 0;
        int y = radius;
        // For radius 8 and thicknessTop 3 the inner radius is 5; any thickness of 8 or more yields
        // 0 and an all-edge disk.
        int innerRadius = radius - thicknessTop;
        if (innerRadius < 0)
            innerRadius = 0;
        int yRadialError = -radius;
        // Shrinks from innerRadius while the inner circle's widths are recorded
        int innerCursor = innerRadius;
        int yInnerError = -innerRadius;
        int xInnerError = -1;
        int xRadialError = -1;
        // Draws the center row only when yCentre is inside the vertical clip range; the loop
        // handles every other row on its own.
        if (yCentre >= clipMinY * -186286859
                && yCentre <= -998384867 * clipMaxY) {
            int[] centerRow = rows[yCentre];
            int startRadius = MathUtil.clamp(xCentre - radius, -988774975 * clipMinX, clipMaxX * -903637235, 2102709512);
            int endRadius = MathUtil.clamp
                (xCentre + radius, -988774975 * clipMinX, clipMaxX * -903637235, 1752190966);
            int innerStartRadius = MathUtil.clamp
                    (xCentre - innerRadius, -988774975 * clipMinX, -903637235 * clipMaxX, 1409815256);
            int innerEndRadius = MathUtil.clamp
                (innerRadius + xCentre, -988774975 * clipMinX, clipMaxX * -903637235, 1493727605);
            RenderUtils.fillSpan(centerRow, startRadius, innerStartRadius, edgeColor, -967956170);
            RenderUtils.fillSpan(centerRow, innerStartRadius, innerEndRadius, interiorColor, -967956170);
            RenderUtils.fillSpan(centerRow, innerEndRadius, endRadius, edgeColor, -967956170);
        }
        while (y > x) {
            xRadialError += 2;
            xInnerError += 2;
            yRadialError += xRadialError;
            yInnerError += xInnerError;
            // The cursor moves inward before x is stored, so entries start at innerRadius - 1.
            if (yInnerError >= 0 && innerCursor >= 1) {
                yInnerError -= --innerCursor << 1;
                scanBuffer[innerCursor] = x;
            }
            x++;
            if (yRadialError >= 0) {
                yRadialError -= --y << 1;
                int topY = yCentre - y;
                int bottomY = y + yCentre;
                // Band test on the pair of rows at distance y, before the per-row checks.
                if (bottomY >= clipMinY * -186286859 && topY <= -998384867 * clipMaxY) {
                    if (y >= innerRadius) {
                        int endRadius = MathUtil.clamp(x + xCentre, -988774975 * clipMinX, -903637235 * clipMaxX, 2054926952);
                        int startRadius = MathUtil.clamp(xCentre - x, -988774975 * clipMinX, -903637235 * clipMaxX, 1733833142);
                        if (bottomY <= -998384867 * clipMaxY)
                            RenderUtils.fillSpan(rows[bottomY], startRadius, endRadius, edgeColor, -967956170);
                        if (topY >= clipMinY * -186286859)
                            RenderUtils.fillSpan(rows[topY], startRadius, endRadius, edgeColor, -967956170);
                    } else {
                        // Inner half-width for row y from the earlier inner-walk step.
                        int innerEnd = scanBuffer[y];
                        int endRadius = MathUtil.clamp(xCentre + x, clipMinX * -988774975, -903637235 * clipMaxX, 1941669999);
                        int startRadius = MathUtil.clamp(xCentre - x, -988774975 * clipMinX, clipMaxX * -903637235, 1822784897);
                        // Right and left inner edges, clamped so that each span stays inside the
                        // clip range.
                        int innerStartRadius = MathUtil.clamp(innerEnd + xCentre, -988774975 * clipMinX, -903637235 * clipMaxX, 2138757915);
                        int innerEndRadius = MathUtil.clamp(xCentre - innerEnd, -988774975 * clipMinX, clipMaxX * -903637235, 1648902218);
                        if (bottomY <= clipMaxY * -998384867) {
                            int[] bottomRow = rows[bottomY];
                            RenderUtils.fillSpan(bottomRow, startRadius, innerEndRadius, edgeColor, -967956170);
                            RenderUtils.fillSpan(bottomRow, innerEndRadius, innerStartRadius, interiorColor, -967956170);
                            RenderUtils.fillSpan(bottomRow, innerStartRadius, endRadius, edgeColor, -967956170);
                        }
                        if (topY >= -186286859 * clipMinY) {
                            int[] topRow = rows[topY];
                            RenderUtils.fillSpan(topRow, startRadius, innerEndRadius, edgeColor, -967956170);
                            RenderUtils.fillSpan(topRow, innerEndRadius, innerStartRadius, interiorColor, -967956170);
                            RenderUtils.fillSpan(topRow, innerStartRadius, endRadius, edgeColor, -967956170);
                        }
                    }
                }
            }
            int topY = yCentre - x;
            int bottomY = x + yCentre;
            if (bottomY >= clipMinY * -186286859 && topY <= clipMaxY * -998384867) {
                int rightX = xCentre + y;
                int leftX = xCentre - y;
                // Rejects a chord lying wholly outside the horizontal clip range.
                if (rightX >= clipMinX * -988774975 && leftX <= clipMaxX * -903637235) {
                    int startRadius = MathUtil.clamp(rightX, -988774975 * clipMinX, -903637235 * clipMaxX, 1849900117);
                    int endRadius = MathUtil.clamp(leftX, clipMinX * -988774975, clipMaxX * -903637235, 1871900353);
                    if (x < innerRadius) {
                        // Chooses the inner walk's cursor or the recorded width, as in the other
                        // two-color routines.
                        int innerEnd = innerCursor < x ? scanBuffer[x] : innerCursor;
                        int innerStartRadius = MathUtil.clamp(xCentre + innerEnd, clipMinX * -988774975, clipMaxX * -903637235, 1865096786);
                        int innerEndRadius = MathUtil.clamp(xCentre - innerEnd, -988774975 * clipMinX, clipMaxX * -903637235, 1987903733);
                        if (bottomY <= clipMaxY * -998384867) {
                            int[] bottomRow = rows[bottomY];
                            RenderUtils.fillSpan(bottomRow, endRadius, innerEndRadius, edgeColor, -967956170);
                            RenderUtils.fillSpan(bottomRow, innerEndRadius, innerStartRadius, interiorColor, -967956170);
                            RenderUtils.fillSpan(bottomRow, innerStartRadius, startRadius, edgeColor, -967956170);
                        }
                        if (topY >= -186286859 * clipMinY) {
                            int[] topRow = rows[topY];
                            RenderUtils.fillSpan(topRow, endRadius, innerEndRadius, edgeColor, -967956170);
                            RenderUtils.fillSpan(topRow, innerEndRadius, innerStartRadius, interiorColor, -967956170);
                            RenderUtils.fillSpan(topRow, innerStartRadius, startRadius, edgeColor, -967956170);
                        }
                    } else {
                        if (bottomY <= clipMaxY * -998384867)
                            RenderUtils.fillSpan(rows[bottomY], endRadius, startRadius, edgeColor, -967956170);
                        if (topY >= clipMinY * -186286859)
                            RenderUtils.fillSpan(rows[topY], endRadius, startRadius, edgeColor, -967956170);
                    }
                }
            }
        }
    }

    /**
     * Fills a solid clipped disk of circleFillFlat, with radiusX and radiusY as the center. It
     * takes the same steps as drawCircleOutline: the center row is clamped only horizontally, and
     * the other rows are skipped when they fall outside the vertical clip range.
     */
    static final void drawCircleRing
        (int radiusX, int radiusY, int radius, int circleFillFlat) {
        int i = 0;
        int y = radius;
        int error = -radius;
        int step = -1;
        int centerRight = MathUtil.clamp(radiusX + radius, -988774975 * clipMinX, clipMaxX * -903637235, 1862433755);
        int centerLeft = MathUtil.clamp(radiusX - radius, -988774975 * clipMinX, clipMaxX * -903637235, 1464295169);
        // The center row must be a valid index, since no vertical check guards it.
        RenderUtils.fillSpan(rows[radiusY], centerLeft, centerRight, circleFillFlat, -967956170);
        while (y > i) {
            error += (step += 2);
            // Strict test on the error before i advances: for radius 2, the first pass drops y to
            // 1 and writes row 1 with half-width 0.
            if (error > 0) {
                error -= (--y) << 1;
                int upperY = radiusY - y;
                int lowerY = radiusY + y;
                if (lowerY >= -186286859 * clipMinY
                        && upperY <= -998384867 * clipMaxY) {
                    int spanRight = MathUtil.clamp(i + radiusX, clipMinX * -988774975, -903637235 * clipMaxX, 1511089187);
                    int spanLeft = MathUtil.clamp
                                     (radiusX - i, clipMinX * -988774975, -903637235 * clipMaxX,
                                      1834880645);
                    if (lowerY <= clipMaxY * -998384867)
                        RenderUtils.fillSpan(rows[lowerY], spanLeft, spanRight, circleFillFlat, -967956170);
                    if (upperY >= clipMinY * -186286859)
                        RenderUtils.fillSpan(rows[upperY], spanLeft, spanRight, circleFillFlat, -967956170);
                }
            }
            // Rows at distance i then get the mirrored half-width y; for radius 2 this rewrites
            // row 1 with half-width 1.
            i++;
            int upperY = radiusY - i;
            int lowerY = radiusY + i;
            // Overlap test on the row pair; each row is checked again on its own before it is
            // written.
            if (lowerY >= clipMinY * -186286859
                    && upperY <= -998384867 * clipMaxY) {
                int spanRight = MathUtil.clamp(y + radiusX, clipMinX * -988774975, -903637235 * clipMaxX, 2024710245);
                int spanLeft = MathUtil.clamp
                                 (radiusX - y, -988774975 * clipMinX, -903637235 * clipMaxX,
                                  1625592543);
                if (lowerY <= clipMaxY * -998384867)
                    RenderUtils.fillSpan(rows[lowerY], spanLeft, spanRight, circleFillFlat, -967956170);
                if (upperY >= -186286859 * clipMinY)
                    RenderUtils.fillSpan(rows[upperY], spanLeft, spanRight, circleFillFlat, -967956170);
            }
        }
    }

    /**
     * Fills a solid disk of one color without any clipping, so rows centerY - radius through
     * centerY + radius and their spans must lie inside the target. Unlike the clipped routines it
     * advances x before testing the error with >=.
     */
    static final void fillCircleSimple(int centerX, int centerY, int radius, int color) {
        int x = 0;
        int y = radius;
        int error = -radius;
        int step = -1;
        // For radius 3, the rows come out with half-widths 3 at the center, 3 at distance 1 and 2
        // at distance 2; the loop then stops because y equals x.
        RenderUtils.fillSpan(rows[centerY], centerX - radius, radius + centerX, color, -967956170);
        while (y > x) {
            error += (step += 2);
            x++;
            // A non-negative error means the walk has reached a new row at distance y, whose
            // half-width is the current x.
            if (error >= 0) {
                error -= (--y) << 1;
                int[] lowerRow = rows[centerY + y];
                int[] upperRow = rows[centerY - y];
                int right = x + centerX;
                int left = centerX - x;
                RenderUtils.fillSpan(lowerRow, left, right, color, -967956170);
                RenderUtils.fillSpan(upperRow, left, right, color, -967956170);
            }
            // Rows at distance x get the octant mirror with half-width y, and may repeat a row
            // already drawn above.
            int right = centerX + y;
            int left = centerX - y;
            int[] lowerRow = rows[centerY + x];
            int[] upperRow = rows[centerY - x];
            RenderUtils.fillSpan(lowerRow, left, right, color, -967956170);
            RenderUtils.fillSpan(upperRow, left, right, color, -967956170);
        }
    }

    /**
     * Fills a solid clipped disk of primaryColor centered at radiusX, radiusY, with the same steps
     * as drawCircleRing and drawCircleOutline. The center row is checked only horizontally.
     */
    static final void drawCircleRingAlt
            (int radiusX, int radiusY, int radius, int primaryColor) {
        int i = 0;
        int y = radius;
        int error = -radius;
        int step = -1;
        int centerRight = MathUtil.clamp(radiusX + radius, -988774975 * clipMinX, clipMaxX * -903637235, 1412270096);
        int centerLeft = MathUtil.clamp
                (radiusX - radius, -988774975 * clipMinX, clipMaxX * -903637235, 1981414123);
        RenderUtils.fillSpan(rows[radiusY], centerLeft, centerRight, primaryColor, -967956170);
        while (y > i) {
            error += (step += 2);
            // On a strict positive error, y drops and the row at that distance is drawn with the
            // pre-increment i.
            if (error > 0) {
                error -= (--y) << 1;
                int upperY = radiusY - y;
                int lowerY = radiusY + y;
                if (lowerY >= -186286859 * clipMinY
                        && upperY <= -998384867 * clipMaxY) {
                    int spanRight = MathUtil.clamp(i + radiusX, clipMinX * -988774975, -903637235 * clipMaxX, 1504916669);
                    int spanLeft = MathUtil.clamp(radiusX - i, clipMinX * -988774975, -903637235 * clipMaxX, 2001590984);
                    if (lowerY <= clipMaxY * -998384867)
                        RenderUtils.fillSpan(rows[lowerY], spanLeft, spanRight, primaryColor, -967956170);
                    if (upperY >= clipMinY * -186286859)
                        RenderUtils.fillSpan(rows[upperY], spanLeft, spanRight, primaryColor, -967956170);
                }
            }
            i++;
            int upperY = radiusY - i;
            int lowerY = radiusY + i;
            // Tests whether either mirrored row at distance i can lie inside the vertical clip
            // range.
            if (lowerY >= clipMinY * -186286859
                    && upperY <= -998384867 * clipMaxY) {
                int spanRight = MathUtil.clamp(y + radiusX, clipMinX * -988774975, -903637235 * clipMaxX, 1601610241);
                int spanLeft = MathUtil.clamp(radiusX - y, -988774975 * clipMinX, -903637235 * clipMaxX, 1495431877);
                if (lowerY <= clipMaxY * -998384867)
                    RenderUtils.fillSpan(rows[lowerY], spanLeft, spanRight, primaryColor, -967956170);
                if (upperY >= -186286859 * clipMinY)
                    RenderUtils.fillSpan(rows[upperY], spanLeft, spanRight, primaryColor, -967956170);
            }
        }
    }

    /**
     * Another clipped solid disk, in inkColor, with the same walk as drawCircleRing; radiusX and
     * radiusY give the center.
     */
    static final void drawCircleRingBold
        (int radiusX, int radiusY, int radius, int inkColor) {
        int i = 0;
        int y = radius;
        int error = -radius;
        int step = -1;
        int centerRight = MathUtil.clamp(radiusX + radius, -988774975 * clipMinX, clipMaxX * -903637235, 1983247163);
        int centerLeft = MathUtil.clamp
                (radiusX - radius, -988774975 * clipMinX, clipMaxX * -903637235, 2047097002);
        // Center row spans the full clamped diameter; centerY is not checked against the vertical
        // clip.
        RenderUtils.fillSpan(rows[radiusY], centerLeft, centerRight, inkColor, -967956170);
        while (y > i) {
            error += (step += 2);
            // The row at distance y is drawn with half-width i, which a later pass may widen.
            if (error > 0) {
                error -= (--y) << 1;
                int upperY = radiusY - y;
                int lowerY = radiusY + y;
                if (lowerY >= -186286859 * clipMinY
                        && upperY <= -998384867 * clipMaxY) {
                    int spanRight = MathUtil.clamp(i + radiusX, clipMinX * -988774975, -903637235 * clipMaxX, 2061541117);
                    int spanLeft = MathUtil.clamp(radiusX - i, clipMinX * -988774975, -903637235 * clipMaxX, 1772088538);
                    if (lowerY <= clipMaxY * -998384867)
                        RenderUtils.fillSpan(rows[lowerY], spanLeft, spanRight, inkColor, -967956170);
                    if (upperY >= clipMinY * -186286859)
                        RenderUtils.fillSpan(rows[upperY], spanLeft, spanRight, inkColor, -967956170);
                }
            }
            i++;
            int upperY = radiusY - i;
            int lowerY = radiusY + i;
            // Row pair at distance i, each written only if inside the vertical clip range.
            if (lowerY >= clipMinY * -186286859
                    && upperY <= -998384867 * clipMaxY) {
                int spanRight = MathUtil.clamp(y + radiusX, clipMinX * -988774975, -903637235 * clipMaxX, 1540141870);
                int spanLeft = MathUtil.clamp
                                 (radiusX - y, -988774975 * clipMinX, -903637235 * clipMaxX,
                                  1802403677);
                if (lowerY <= clipMaxY * -998384867)
                    RenderUtils.fillSpan(rows[lowerY], spanLeft, spanRight, inkColor, -967956170);
                if (upperY >= -186286859 * clipMinY)
                    RenderUtils.fillSpan(rows[upperY], spanLeft, spanRight, inkColor, -967956170);
            }
        }
    }

    /**
     * Two-color fill without clipping: borderColor for the band of depth width, and edgeColor for
     * the inner disk. It takes the same steps as fillCircleAlt.
     */
    static final void fillCircleFlat(int centerX, int centerY, int radius, int edgeColor, int borderColor, int width) {
        prepareRadius(radius, (byte) -11);
        int x = 0;
        int y = radius;
        // Clamped at 0, so a width at or above radius draws a plain borderColor disk.
        int innerRadius = radius - width;
        if (innerRadius < 0)
            innerRadius = 0;
        int yRadialError = -radius;
        // Shrinks from innerRadius while the inner circle's widths are recorded
        int innerCursor = innerRadius;
        int yInnerError = -innerRadius;
        int xInnerError = -1;
        int xRadialError = -1;
        int i = centerX;
        int innerStart = centerX - innerRadius;
        int innerEnd = i + innerRadius;
        // Center row split into border, edge and border spans.
        RenderUtils.fillSpan(rows[centerY], centerX - radius, innerStart, borderColor, -967956170);
        RenderUtils.fillSpan(rows[centerY], innerStart, innerEnd, edgeColor, -967956170);
        RenderUtils.fillSpan(rows[centerY], innerEnd, centerX + radius, borderColor, -967956170);
        while (y > x) {
            xRadialError += 2;
            xInnerError += 2;
            yRadialError += xRadialError;
            yInnerError += xInnerError;
            // Stores x for row innerCursor and only then moves the cursor inward.
            if (yInnerError >= 0 && innerCursor >= 1) {
                scanBuffer[innerCursor] = x;
                yInnerError -= --innerCursor << 1;
            }
            x++;
            if (yRadialError >= 0) {
                yRadialError -= --y << 1;
                if (y >= innerRadius) {
                    int[] topRow = rows[centerY + y];
                    int[] bottomRow = rows[centerY - y];
                    int right = centerX + x;
                    int left = centerX - x;
                    RenderUtils.fillSpan(topRow, left, right, borderColor, -967956170);
                    RenderUtils.fillSpan(bottomRow, left, right, borderColor, -967956170);
                } else {
                    int[] topRow = rows[centerY + y];
                    int[] bottomRow = rows[centerY - y];
                    // Inner half-width for row y, recorded on an earlier pass.
                    int innerHalfWidth = scanBuffer[y];
                    int rightOut = x + centerX;
                    int leftOut = centerX - x;
                    int rightIn = centerX + innerHalfWidth;
                    int leftIn = centerX - innerHalfWidth;
                    RenderUtils.fillSpan(topRow, leftOut, leftIn, borderColor, -967956170);
                    RenderUtils.fillSpan(topRow, leftIn, rightIn, edgeColor, -967956170);
                    RenderUtils.fillSpan(topRow, rightIn, rightOut, borderColor, -967956170);
                    RenderUtils.fillSpan(bottomRow, leftOut, leftIn, borderColor, -967956170);
                    RenderUtils.fillSpan(bottomRow, leftIn, rightIn, edgeColor, -967956170);
                    RenderUtils.fillSpan(bottomRow, rightIn, rightOut, borderColor, -967956170);
                }
            }
            int[] row = rows[centerY + x];
            int[] row2 = rows[centerY - x];
            int right = centerX + y;
            int left = centerX - y;
            if (x < innerRadius) {
                // The cursor gives the inner circle's y at column x until the walk passes row x.
                int innerHalf = innerCursor < x ? scanBuffer[x] : innerCursor;
                int rightFront = centerX + innerHalf;
                int leftFront = centerX - innerHalf;
                RenderUtils.fillSpan(row, left, leftFront, borderColor, -967956170);
                RenderUtils.fillSpan(row, leftFront, rightFront, edgeColor, -967956170);
                RenderUtils.fillSpan(row, rightFront, right, borderColor, -967956170);
                RenderUtils.fillSpan(row2, left, leftFront, borderColor, -967956170);
                RenderUtils.fillSpan(row2, leftFront, rightFront, edgeColor, -967956170);
                RenderUtils.fillSpan(row2, rightFront, right, borderColor, -967956170);
            } else {
                RenderUtils.fillSpan(row, left, right, borderColor, -967956170);
                RenderUtils.fillSpan(row2, left, right, borderColor, -967956170);
            }
        }
    }

    /**
     * Single-color unclipped disk with the same walk as fillCircleSimple: yR is the error term and
     * d runs through 1, 3, 5 and so on.
     */
    static final void fillCircleSimpleAlt(int centerX, int centerY, int radius, int targetColor) {
        int x = 0;
        int y = radius;
        int yR = -radius;
        int d = -1;
        RenderUtils.fillSpan(rows[centerY], centerX - radius, centerX + radius, targetColor, -967956170);
        while (y > x) {
            yR += (d += 2);
            x++;
            // A new row at distance y is reached, drawn with half-width x.
            if (yR >= 0) {
                yR -= (--y) << 1;
                int[] topRow = rows[centerY + y];
                int[] bottomRow = rows[centerY - y];
                int right = centerX + x;
                int left = centerX - x;
                RenderUtils.fillSpan(topRow, left, right, targetColor, -967956170);
                RenderUtils.fillSpan(bottomRow, left, right, targetColor, -967956170);
            }
            // Mirrored rows at distance x, half-width y.
            int right = centerX + y;
            int left = centerX - y;
            int[] topRow = rows[centerY + x];
            int[] bottomRow = rows[centerY - x];
            RenderUtils.fillSpan(topRow, left, right, targetColor, -967956170);
            RenderUtils.fillSpan(bottomRow, left, right, targetColor, -967956170);
        }
    }

    /**
     * Grows scanBuffer only when it is missing or too short, and never shrinks it. A grown array
     * starts zeroed, and earlier entries are dropped; all two-color routines share this one array,
     * so each call overwrites the entries of the last.
     */
    static void ensureScanBufferCapacity(int requiredSize) {
        if (scanBuffer == null || scanBuffer.length < requiredSize)
            scanBuffer = new int[requiredSize];
    }

    /**
     * Makes scanBuffer ready for a circle of the given radius: its inner walk writes indices up to
     * the radius, so radius + 1 entries are needed.
     */
    static void prepareRadius(int radius, byte dummy) {
        ensureScanBufferCapacity(radius + 1);
    }

    /**
     * Script-stack operation that replaces the top int and leaves the stack height unchanged.
     */
    static void storeComparisonResult(ScriptState script, int missingParam) {
        try {
            // Replaces the top int on the stack with 1 if its entry matches, else 0
            script.intStack[-2092276213 * script.stackTop - 1] = Definitions.requirementsTable.getRequirements(script.intStack[-2092276213 * script.stackTop - 1], (byte) 101).checkMinLevel(VarpStore.varps, -740111589)
                    ? 1 : 0;
            return;
        } catch (RuntimeException exception) {
            // Any runtime failure, including a lookup that throws, is rethrown through
            // ErrorWrapper.wrap with a tag naming this operation.
            throw ErrorWrapper.wrap(exception, "adl.n(" + ")");
        }
    }
}
