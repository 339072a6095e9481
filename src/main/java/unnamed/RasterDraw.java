/*
 * Draws filled rectangles, one-pixel outlines and bordered frames into the rows of Compass.rows.
 * Most shapes are drawn by calling RenderUtils.fillSpan once per row; outlines also write single
 * pixels for their vertical edges. The public draw methods test the shape against clip bounds
 * derived from clipMinX, clipMaxX, clipMinY and clipMaxY, then pick either a direct fill or a
 * routine in another class. The clamped fills pass every edge through MathUtil.clamp against those
 * same bounds before looping, while the unclamped fills index rows as given. A bit-reversal helper
 * and a script handler that pushes an entry's path string sit alongside.
 */
package unnamed;

/**
 * Static span and rectangle fills into the shared pixels rows, indexed as Compass.rows[row][column].
 * Methods without clamping assume every coordinate already lies inside pixels.
 */
public class RasterDraw extends Compass {

    /**
     * Draws a one-pixel outline without clipping. The top and bottom rows get full spans, then
     * each row strictly between them gets only its two edge pixels. For example, rowTop=2 and
     * rowBottom=5 fill rows 2 and 5 and set columns colLeft and colRight in rows 3 and 4.
     */
    static void fillSpanPair(int colLeft, int colRight, int rowTop, int rowBottom, int color) {
        // The post-increment and the post-decrement on the next line shrink the row range, so the
        // side loop skips the rows already spanned. If rowTop equals rowBottom, that one row is
        // spanned twice and the loop does nothing.
        RenderUtils.fillSpan(Compass.rows[rowTop ++], colLeft, colRight, color, -967956170);
        RenderUtils.fillSpan(Compass.rows[rowBottom --], colLeft, colRight, color, -967956170);
        for (int row = rowTop; row <= rowBottom; row ++) {
            Compass.rows[row][colRight] = color;
            Compass.rows[row][colLeft] = color;
        }
    }

    /**
     * x1 and x2 are tested as left and right columns and x3 and x4 as top and bottom rows. Only a
     * frame lying wholly inside all four bounds goes to fillFrameOuter, which does no clamping;
     * anything else goes to EffectManager.fillScanlineRange with the same seven values.
     * fillFrameOuter reads y1 as the interior colour, y2 as the band colour and y3 as the border
     * width.
     */
    public static final void drawQuadClipped(int x1, int x2, int x3, int x4, int y1, int y2, int y3) {
        if (x1 >= clipMinX * -988774975 && x2 <= clipMaxX * -903637235 && x3 >= -186286859 * clipMinY && x4 <= clipMaxY * -998384867) fillFrameOuter(x1, x2, x3, x4, y1, y2, y3, 122618975); else EffectManager.fillScanlineRange(x1, x2, x3, x4, y1, y2, y3, (byte) -102);
    }

    /**
     * Uses the same bounds test as drawQuadClipped, but an in-bounds frame goes to fillFrameInner,
     * whose body matches fillFrameOuter. Only the trailing constants differ.
     */
    public static final void drawQuadClippedAlt(int x1, int x2, int x3, int x4, int y1, int y2, int y3) {
        if (x1 >= clipMinX * -988774975 && x2 <= clipMaxX * -903637235 && x3 >= -186286859 * clipMinY && x4 <= clipMaxY * -998384867) fillFrameInner(x1, x2, x3, x4, y1, y2, y3, -1221672845); else EffectManager.fillScanlineRange(x1, x2, x3, x4, y1, y2, y3, (byte) -62);
    }

    /**
     * x1 and y1 are tested as left and right columns, and x2 and y2 as top and bottom rows. A
     * rectangle fully inside the clip goes to RectFillFast.fillRange; a partly or wholly outside
     * one goes to LocFilter2.drawRegion. drawRectClippedB and drawRectClippedC differ only in the
     * constant passed to fillRange.
     */
    public static final void drawRectClippedA(int x1, int y1, int x2, int y2, int colour) {
        if (x1 >= -988774975 * clipMinX && y1 <= -903637235 * clipMaxX && x2 >= clipMinY * -186286859 && y2 <= clipMaxY * -998384867) RectFillFast.fillRange(x1, y1, x2, y2, colour, -1785799532); else LocFilter2.drawRegion(x1, y1, x2, y2, colour, (byte) 2);
    }

    public static final void drawRectClippedB(int x1, int y1, int x2, int y2, int colour) {
        if (x1 >= -988774975 * clipMinX && y1 <= -903637235 * clipMaxX && x2 >= clipMinY * -186286859 && y2 <= clipMaxY * -998384867) RectFillFast.fillRange(x1, y1, x2, y2, colour, -1688904552); else LocFilter2.drawRegion(x1, y1, x2, y2, colour, (byte) 2);
    }

    /**
     * Paints a frame of width border without clipping. The rows from top to top+border-1 and from
     * bottom-border+1 to bottom are filled edge to edge with fillColor. Each row between them gets
     * fillColor at both sides and frameColor in the middle. Example: top=10, bottom=20, border=2
     * gives full bands on rows 10, 11, 19 and 20, and three spans on rows 12 to 18 split at left+2
     * and right-2. When 2*border exceeds bottom-top, the two band loops overlap and the middle
     * loop does not run.
     */
    static void fillFrameOuter(int left, int right, int top, int bottom, int frameColor, int fillColor, int border, int dummy) {
        int rowStart = top + border;
        int rowEnd = bottom - border;
        for (int row = top; row < rowStart; ++ row) RenderUtils.fillSpan(Compass.rows[row], left, right, fillColor, -967956170);
        for (int row = bottom; row > rowEnd; -- row) RenderUtils.fillSpan(Compass.rows[row], left, right, fillColor, -967956170);
        int innerLeft = left + border;
        int innerRight = right - border;
        for (int row = rowStart; row <= rowEnd; ++ row) {
            RenderUtils.fillSpan(Compass.rows[row], left, innerLeft, fillColor, -967956170);
            RenderUtils.fillSpan(Compass.rows[row], innerLeft, innerRight, frameColor, -967956170);
            RenderUtils.fillSpan(Compass.rows[row], innerRight, right, fillColor, -967956170);
        }
    }

    /**
     * Four paths are chosen by clip containment and by whether borderColor is exactly 1. Inside
     * the clip, the value 1 calls SpanFill.fillSpanPair, which receives no borderColor, and any
     * other value calls RegionFill.drawRectOutline with both colours. Outside the clip, the value
     * 1 goes to PlayerMarker.fillRegion and any other value goes to Model.fillRegion with both
     * colours.
     */
    public static final void drawRectSelect(int x1, int y1, int x2, int y2, int fillColor, int borderColor) {
        if (x1 >= -988774975 * clipMinX && y1 <= -903637235 * clipMaxX && x2 >= clipMinY * -186286859 && y2 <= -998384867 * clipMaxY) if (1 == borderColor) SpanFill.fillSpanPair(x1, y1, x2, y2, fillColor, (byte) -60); else RegionFill.drawRectOutline(x1, y1, x2, y2, fillColor, borderColor, 385395463); else if (borderColor == 1) PlayerMarker.fillRegion(x1, y1, x2, y2, fillColor, -7194487); else Model.fillRegion(x1, y1, x2, y2, fillColor, borderColor, 337714513);
    }

    /**
     * Rows run from leftEdge to rightEdge and columns from topEdge to bottomEdge, each passed
     * through MathUtil.clamp with the matching clip limits. Clamping lets callers pass edges
     * partly off-screen. If the clamped start row is past the clamped end row, nothing is drawn.
     */
    static void fillRegionBounds(int topEdge, int bottomEdge, int leftEdge, int rightEdge, int fillColor) {
        int rowStart = MathUtil.clamp(leftEdge, clipMinY * -186286859, RasterDraw.clipMaxY * -998384867, 1829510595);
        int rowEnd = MathUtil.clamp(rightEdge, -186286859 * clipMinY, -998384867 * RasterDraw.clipMaxY, 2108254046);
        int left = MathUtil.clamp(topEdge, -988774975 * clipMinX, clipMaxX * -903637235, 2000515747);
        int right = MathUtil.clamp(bottomEdge, -988774975 * clipMinX, -903637235 * clipMaxX, 2024835136);
        for (int row = rowStart; row <= rowEnd; ++ row) RenderUtils.fillSpan(Compass.rows[row], left, right, fillColor, -967956170);
    }

    public static final void drawRectClippedC(int x1, int y1, int x2, int y2, int colour) {
        if (x1 >= -988774975 * clipMinX && y1 <= -903637235 * clipMaxX && x2 >= clipMinY * -186286859 && y2 <= clipMaxY * -998384867) RectFillFast.fillRange(x1, y1, x2, y2, colour, -1099219153); else LocFilter2.drawRegion(x1, y1, x2, y2, colour, (byte) 2);
    }

    /**
     * The body is the same as fillFrameOuter: full-width fillColor bands of height border at the
     * top and bottom, and a frameColor middle span between side strips of fillColor.
     */
    static void fillFrameInner(int left, int right, int top, int bottom, int frameColor, int fillColor, int border, int dummy) {
        int rowStart = top + border;
        int rowEnd = bottom - border;
        for (int row = top; row < rowStart; ++ row) RenderUtils.fillSpan(Compass.rows[row], left, right, fillColor, -967956170);
        for (int row = bottom; row > rowEnd; -- row) RenderUtils.fillSpan(Compass.rows[row], left, right, fillColor, -967956170);
        int innerLeft = left + border;
        int innerRight = right - border;
        for (int row = rowStart; row <= rowEnd; ++ row) {
            RenderUtils.fillSpan(Compass.rows[row], left, innerLeft, fillColor, -967956170);
            RenderUtils.fillSpan(Compass.rows[row], innerLeft, innerRight, frameColor, -967956170);
            RenderUtils.fillSpan(Compass.rows[row], innerRight, right, fillColor, -967956170);
        }
    }

    /**
     * The row range comes from leftLine and rightLine and the columns from topLine and bottomLine.
     * colLeftInset and colRightInset are row limits, both clamped against the row bounds. Only the
     * frame is painted: bands at the top and bottom plus left and right strips on the rows between
     * them. The interior keeps its pixels. Example: leftLine=10, rightLine=30, borderSize=3 gives
     * bands on rows 10–12 and 28–30 and side strips on rows 13–27.
     */
    static void fillFrameSplitA(int topLine, int bottomLine, int leftLine, int rightLine, int borderLeft, int borderSize) {
        int rowTop = MathUtil.clamp(leftLine, clipMinY * -186286859, RasterDraw.clipMaxY * -998384867, 1717123498);
        int rowBottom = MathUtil.clamp(rightLine, clipMinY * -186286859, -998384867 * RasterDraw.clipMaxY, 2079571186);
        int colLeft = MathUtil.clamp(topLine, -988774975 * clipMinX, -903637235 * clipMaxX, 1930850429);
        int colRight = MathUtil.clamp(bottomLine, clipMinX * -988774975, clipMaxX * -903637235, 1671083532);
        int colLeftInset = MathUtil.clamp(borderSize + leftLine, clipMinY * -186286859, -998384867 * RasterDraw.clipMaxY, 1858003522);
        int colRightInset = MathUtil.clamp(rightLine - borderSize, clipMinY * -186286859, RasterDraw.clipMaxY * -998384867, 1578528171);
        // The top band stops before the clamped inset row, so it covers exactly borderSize rows
        // when nothing is clipped.
        for (int row = rowTop; row < colLeftInset; ++ row) RenderUtils.fillSpan(Compass.rows[row], colLeft, colRight, borderLeft, -967956170);
        for (int row = rowBottom; row > colRightInset; -- row) RenderUtils.fillSpan(Compass.rows[row], colLeft, colRight, borderLeft, -967956170);
        // The inner column limits are clamped separately, so a strip whose inner edge falls
        // off-screen is clamped to the clip edge rather than left unbounded.
        int midLeft = MathUtil.clamp(borderSize + topLine, clipMinX * -988774975, clipMaxX * -903637235, 1986810064);
        int midRight = MathUtil.clamp(bottomLine - borderSize, clipMinX * -988774975, -903637235 * clipMaxX, 1627761154);
        for (int row = colLeftInset; row <= colRightInset; ++ row) {
            int[] buffer = Compass.rows[row];
            RenderUtils.fillSpan(buffer, colLeft, midLeft, borderLeft, -967956170);
            RenderUtils.fillSpan(buffer, midRight, colRight, borderLeft, -967956170);
        }
    }

    /**
     * Follows the same steps as fillFrameSplitA, but each middle row also gets a fillColor span
     * from midLeft to midRight, so the whole rectangle is covered.
     */
    static void fillFrameSplitB(int topLine, int bottomLine, int leftLine, int rightLine, int fillColor, int borderLeft, int borderSize) {
        int rowTop = MathUtil.clamp(leftLine, clipMinY * -186286859, -998384867 * RasterDraw.clipMaxY, 1402314347);
        int rowBottom = MathUtil.clamp(rightLine, -186286859 * clipMinY, RasterDraw.clipMaxY * -998384867, 1613327569);
        int colLeft = MathUtil.clamp(topLine, clipMinX * -988774975, clipMaxX * -903637235, 1564048148);
        int colRight = MathUtil.clamp(bottomLine, -988774975 * clipMinX, -903637235 * clipMaxX, 1546299767);
        int colLeftInset = MathUtil.clamp(leftLine + borderSize, -186286859 * clipMinY, RasterDraw.clipMaxY * -998384867, 1907090690);
        int colRightInset = MathUtil.clamp(rightLine - borderSize, -186286859 * clipMinY, RasterDraw.clipMaxY * -998384867, 2124919090);
        for (int row = rowTop; row < colLeftInset; ++ row) RenderUtils.fillSpan(Compass.rows[row], colLeft, colRight, borderLeft, -967956170);
        for (int row = rowBottom; row > colRightInset; -- row) RenderUtils.fillSpan(Compass.rows[row], colLeft, colRight, borderLeft, -967956170);
        int midLeft = MathUtil.clamp(borderSize + topLine, clipMinX * -988774975, -903637235 * clipMaxX, 1416683162);
        int midRight = MathUtil.clamp(bottomLine - borderSize, -988774975 * clipMinX, clipMaxX * -903637235, 1755726354);
        for (int row = colLeftInset; row <= colRightInset; ++ row) {
            int[] buffer = Compass.rows[row];
            RenderUtils.fillSpan(buffer, colLeft, midLeft, borderLeft, -967956170);
            RenderUtils.fillSpan(buffer, midLeft, midRight, fillColor, -967956170);
            RenderUtils.fillSpan(buffer, midRight, colRight, borderLeft, -967956170);
        }
    }

    /**
     * A clamped solid fill. Columns come from colorIndex and rawCol, rows from rawRow and rowEnd,
     * and the colour from x2, all read by position as the code uses them.
     */
    static void fillRegionPlain(int colorIndex, int rawCol, int rawRow, int rowEnd, int x2) {
        int rowStart = MathUtil.clamp(rawRow, clipMinY * -186286859, RasterDraw.clipMaxY * -998384867, 1636462594);
        int rowEndClamped = MathUtil.clamp(rowEnd, -186286859 * clipMinY, -998384867 * RasterDraw.clipMaxY, 2061587145);
        int colStart = MathUtil.clamp(colorIndex, -988774975 * clipMinX, clipMaxX * -903637235, 1680921519);
        int colEnd = MathUtil.clamp(rawCol, -988774975 * clipMinX, -903637235 * clipMaxX, 1805917998);
        for (int row = rowStart; row <= rowEndClamped; ++ row) RenderUtils.fillSpan(Compass.rows[row], colStart, colEnd, x2, -967956170);
    }

    /**
     * Construction always throws after the superclass constructor runs, so the class is reached
     * only through its static methods.
     */
    RasterDraw() throws Throwable {
        super();
        throw new Error();
    }

    /**
     * An unclamped solid fill over rows rowStart to rowEnd inclusive. It draws nothing when
     * rowStart is greater than rowEnd.
     */
    static void fillRowRange(int left, int right, int rowStart, int rowEnd, int color) {
        for (int row = rowStart; row <= rowEnd; ++ row) RenderUtils.fillSpan(Compass.rows[row], left, right, color, -967956170);
    }

    /**
     * Here color is used as the border thickness and x2 as the pixel colour, while x1 and y1 are
     * the column limits. No clipping is done. Example: rowFrom=0, rowTo=9, color=2 fills rows 0,
     * 1, 8 and 9 across the full width. Rows 2 to 7 get only the strips x1..x1+2 and y1-2..y1, and
     * the interior is left untouched.
     */
    static void fillBorderA(int x1, int y1, int rowFrom, int rowTo, int x2, int color) {
        int rowEnd = rowFrom + color;
        int rowStart = rowTo - color;
        for (int row = rowFrom; row < rowEnd; ++ row) RenderUtils.fillSpan(Compass.rows[row], x1, y1, x2, -967956170);
        for (int row = rowTo; row > rowStart; -- row) RenderUtils.fillSpan(Compass.rows[row], x1, y1, x2, -967956170);
        int colStart = color + x1;
        int colEnd = y1 - color;
        for (int row = rowEnd; row <= rowStart; ++ row) {
            int[] buffer = Compass.rows[row];
            RenderUtils.fillSpan(buffer, x1, colStart, x2, -967956170);
            RenderUtils.fillSpan(buffer, colEnd, y1, x2, -967956170);
        }
    }

    /**
     * Same body as fillBorderA: color is the thickness and x2 the colour.
     */
    static void fillBorderB(int x1, int y1, int rowFrom, int rowTo, int x2, int color) {
        int rowEnd = rowFrom + color;
        int rowStart = rowTo - color;
        for (int row = rowFrom; row < rowEnd; ++ row) RenderUtils.fillSpan(Compass.rows[row], x1, y1, x2, -967956170);
        for (int row = rowTo; row > rowStart; -- row) RenderUtils.fillSpan(Compass.rows[row], x1, y1, x2, -967956170);
        int colStart = color + x1;
        int colEnd = y1 - color;
        for (int row = rowEnd; row <= rowStart; ++ row) {
            int[] buffer = Compass.rows[row];
            RenderUtils.fillSpan(buffer, x1, colStart, x2, -967956170);
            RenderUtils.fillSpan(buffer, colEnd, y1, x2, -967956170);
        }
    }

    /**
     * Same body as fillBorderA: color is the thickness and x2 the colour.
     */
    static void fillBorderC(int x1, int y1, int rowFrom, int rowTo, int x2, int color) {
        int rowEnd = rowFrom + color;
        int rowStart = rowTo - color;
        for (int row = rowFrom; row < rowEnd; ++ row) RenderUtils.fillSpan(Compass.rows[row], x1, y1, x2, -967956170);
        for (int row = rowTo; row > rowStart; -- row) RenderUtils.fillSpan(Compass.rows[row], x1, y1, x2, -967956170);
        int colStart = color + x1;
        int colEnd = y1 - color;
        for (int row = rowEnd; row <= rowStart; ++ row) {
            int[] buffer = Compass.rows[row];
            RenderUtils.fillSpan(buffer, x1, colStart, x2, -967956170);
            RenderUtils.fillSpan(buffer, colEnd, y1, x2, -967956170);
        }
    }

    /**
     * A clipped one-pixel outline. cursorX and colorCode are the two column edges, and rowTop and
     * rowBottom are the row edges. The whole call is skipped when the rectangle lies wholly above
     * or below the clip.
     */
    static void plotClippedA(int cursorX, int colorCode, int rowTop, int rowBottom, int fillColor) {
        if (rowTop <= clipMaxY * -998384867 && rowBottom >= clipMinY * -186286859) {
            // columnClamped stays 1 only if cursorX needed no adjustment. A moved edge lies
            // off-screen, so its vertical line must not be drawn at the clip border. Example: a
            // left clip bound of 0 with cursorX=-5 moves cursorX to 0 and suppresses that side.
            int columnClamped = 1;
            if (cursorX < clipMinX * -988774975) {
                cursorX = clipMinX * -988774975;
                columnClamped = 0;
            } else if (cursorX > clipMaxX * -903637235) {
                cursorX = clipMaxX * -903637235;
                columnClamped = 0;
            }
            // rowClamped plays the same part for the colorCode edge, even though it tracks a
            // column.
            int rowClamped = 1;
            if (colorCode < clipMinX * -988774975) {
                colorCode = clipMinX * -988774975;
                rowClamped = 0;
            } else if (colorCode > -903637235 * clipMaxX) {
                colorCode = -903637235 * clipMaxX;
                rowClamped = 0;
            }
            // A visible top edge is spanned and then skipped by the side loop through the
            // post-increment. An off-screen top edge is not drawn, and the sides start at the clip
            // top. The next line treats the bottom edge the same way.
            if (rowTop >= -186286859 * clipMinY) RenderUtils.fillSpan(Compass.rows[rowTop ++], cursorX, colorCode, fillColor, -967956170); else rowTop = -186286859 * clipMinY;
            if (rowBottom <= -998384867 * clipMaxY) RenderUtils.fillSpan(Compass.rows[rowBottom --], cursorX, colorCode, fillColor, -967956170); else rowBottom = clipMaxY * -998384867;
            // Only edges that were never clamped get their vertical pixels, so a partly visible
            // outline shows just its on-screen sides.
            if (columnClamped != 0 && rowClamped != 0) {
                for (int row = rowTop; row <= rowBottom; ++ row) {
                    Compass.rows[row][colorCode] = fillColor;
                    Compass.rows[row][cursorX] = fillColor;
                }
            } else if (columnClamped != 0) for (int row = rowTop; row <= rowBottom; ++ row) Compass.rows[row][cursorX] = fillColor; else if (rowClamped != 0) for (int row = rowTop; row <= rowBottom; ++ row) Compass.rows[row][colorCode] = fillColor;
        }
    }

    /**
     * Same body as plotClippedA, including the rule that only unclamped sides are drawn.
     */
    static void plotClippedB(int cursorX, int colorCode, int rowTop, int rowBottom, int fillColor) {
        if (rowTop <= clipMaxY * -998384867 && rowBottom >= clipMinY * -186286859) {
            int columnClamped = 1;
            if (cursorX < clipMinX * -988774975) {
                cursorX = clipMinX * -988774975;
                columnClamped = 0;
            } else if (cursorX > clipMaxX * -903637235) {
                cursorX = clipMaxX * -903637235;
                columnClamped = 0;
            }
            int rowClamped = 1;
            if (colorCode < clipMinX * -988774975) {
                colorCode = clipMinX * -988774975;
                rowClamped = 0;
            } else if (colorCode > -903637235 * clipMaxX) {
                colorCode = -903637235 * clipMaxX;
                rowClamped = 0;
            }
            if (rowTop >= -186286859 * clipMinY) RenderUtils.fillSpan(Compass.rows[rowTop ++], cursorX, colorCode, fillColor, -967956170); else rowTop = -186286859 * clipMinY;
            if (rowBottom <= -998384867 * clipMaxY) RenderUtils.fillSpan(Compass.rows[rowBottom --], cursorX, colorCode, fillColor, -967956170); else rowBottom = clipMaxY * -998384867;
            if (columnClamped != 0 && rowClamped != 0) {
                for (int row = rowTop; row <= rowBottom; ++ row) {
                    Compass.rows[row][colorCode] = fillColor;
                    Compass.rows[row][cursorX] = fillColor;
                }
            } else if (columnClamped != 0) for (int row = rowTop; row <= rowBottom; ++ row) Compass.rows[row][cursorX] = fillColor; else if (rowClamped != 0) for (int row = rowTop; row <= rowBottom; ++ row) Compass.rows[row][colorCode] = fillColor;
        }
    }

    /**
     * A clamped solid fill with columns from left and right and rows from rowStart and rowEnd,
     * clipped like fillRegionPlain.
     */
    static void fillRegionAlt(int left, int right, int rowStart, int rowEnd, int color) {
        int clampedRowStart = MathUtil.clamp(rowStart, clipMinY * -186286859, RasterDraw.clipMaxY * -998384867, 1680155719);
        int clampedRowEnd = MathUtil.clamp(rowEnd, -186286859 * clipMinY, -998384867 * RasterDraw.clipMaxY, 1805941259);
        int clampedLeft = MathUtil.clamp(left, -988774975 * clipMinX, clipMaxX * -903637235, 2138368242);
        int clampedRight = MathUtil.clamp(right, -988774975 * clipMinX, -903637235 * clipMaxX, 1393845344);
        for (int row = clampedRowStart; row <= clampedRowEnd; ++ row) RenderUtils.fillSpan(Compass.rows[row], clampedLeft, clampedRight, color, -967956170);
    }

    /**
     * Same body as plotClippedA, including the rule that only unclamped sides are drawn.
     */
    static void plotClippedC(int cursorX, int colorCode, int rowTop, int rowBottom, int fillColor) {
        if (rowTop <= clipMaxY * -998384867 && rowBottom >= clipMinY * -186286859) {
            int columnClamped = 1;
            if (cursorX < clipMinX * -988774975) {
                cursorX = clipMinX * -988774975;
                columnClamped = 0;
            } else if (cursorX > clipMaxX * -903637235) {
                cursorX = clipMaxX * -903637235;
                columnClamped = 0;
            }
            int rowClamped = 1;
            if (colorCode < clipMinX * -988774975) {
                colorCode = clipMinX * -988774975;
                rowClamped = 0;
            } else if (colorCode > -903637235 * clipMaxX) {
                colorCode = -903637235 * clipMaxX;
                rowClamped = 0;
            }
            if (rowTop >= -186286859 * clipMinY) RenderUtils.fillSpan(Compass.rows[rowTop ++], cursorX, colorCode, fillColor, -967956170); else rowTop = -186286859 * clipMinY;
            if (rowBottom <= -998384867 * clipMaxY) RenderUtils.fillSpan(Compass.rows[rowBottom --], cursorX, colorCode, fillColor, -967956170); else rowBottom = clipMaxY * -998384867;
            if (columnClamped != 0 && rowClamped != 0) {
                for (int row = rowTop; row <= rowBottom; ++ row) {
                    Compass.rows[row][colorCode] = fillColor;
                    Compass.rows[row][cursorX] = fillColor;
                }
            } else if (columnClamped != 0) for (int row = rowTop; row <= rowBottom; ++ row) Compass.rows[row][cursorX] = fillColor; else if (rowClamped != 0) for (int row = rowTop; row <= rowBottom; ++ row) Compass.rows[row][colorCode] = fillColor;
        }
    }

    /**
     * Matches fillFrameSplitB. topLeft, topRight, middleLeft and middleRight are row limits, while
     * bottomLeft, bottomRight, middleXLeft and middleXRight are column limits. borderColor paints
     * the bands and side strips, and middleColor paints the interior.
     */
    static void fillFrameSplitC(int left, int right, int rowStart, int rowEnd, int middleColor, int borderColor, int borderSize) {
        int topLeft = MathUtil.clamp(rowStart, clipMinY * -186286859, -998384867 * RasterDraw.clipMaxY, 1664923866);
        int topRight = MathUtil.clamp(rowEnd, -186286859 * clipMinY, RasterDraw.clipMaxY * -998384867, 1752684021);
        int bottomLeft = MathUtil.clamp(left, clipMinX * -988774975, clipMaxX * -903637235, 2048528451);
        int bottomRight = MathUtil.clamp(right, -988774975 * clipMinX, -903637235 * clipMaxX, 1697572853);
        int middleLeft = MathUtil.clamp(rowStart + borderSize, -186286859 * clipMinY, RasterDraw.clipMaxY * -998384867, 1558226496);
        int middleRight = MathUtil.clamp(rowEnd - borderSize, -186286859 * clipMinY, RasterDraw.clipMaxY * -998384867, 1916598416);
        for (int row = topLeft; row < middleLeft; ++ row) RenderUtils.fillSpan(Compass.rows[row], bottomLeft, bottomRight, borderColor, -967956170);
        for (int row = topRight; row > middleRight; -- row) RenderUtils.fillSpan(Compass.rows[row], bottomLeft, bottomRight, borderColor, -967956170);
        int middleXLeft = MathUtil.clamp(left + borderSize, clipMinX * -988774975, -903637235 * clipMaxX, 1799733456);
        int middleXRight = MathUtil.clamp(right - borderSize, -988774975 * clipMinX, clipMaxX * -903637235, 1509162975);
        for (int row = middleLeft; row <= middleRight; ++ row) {
            int[] buffer = Compass.rows[row];
            RenderUtils.fillSpan(buffer, bottomLeft, middleXLeft, borderColor, -967956170);
            RenderUtils.fillSpan(buffer, middleXLeft, middleXRight, middleColor, -967956170);
            RenderUtils.fillSpan(buffer, middleXRight, bottomRight, borderColor, -967956170);
        }
    }

    /**
     * Same outline as fillSpanPair, with no clipping. The increments on row1 and row2 keep the
     * side loop off the two spanned rows.
     */
    static void fillEndpoints(int col1, int col2, int row1, int row2, int color) {
        RenderUtils.fillSpan(Compass.rows[row1 ++], col1, col2, color, -967956170);
        RenderUtils.fillSpan(Compass.rows[row2 --], col1, col2, color, -967956170);
        for (int row = row1; row <= row2; ++ row) {
            Compass.rows[row][col2] = color;
            Compass.rows[row][col1] = color;
        }
    }

    /**
     * Returns the low bitCount bits of value in reverse order. Each step shifts the next lowest
     * bit of value into the bottom of result. Example: value=13 (binary 1101) with bitCount=4
     * produces 1, 10, 101, 1011, so it returns 11. A bitCount of zero or less returns 0. The
     * unsigned shift keeps sign bits from being refilled.
     */
    public static int reverseBits(int value, int bitCount, int opcode) {
        try {
            int result = 0;
            for (; bitCount > 0; -- bitCount) {
                if (opcode >= -1910189433) while (true) {}
                result = result << 1 | value & 1;
                value >>>= 1;
            }
            return result;
        } catch (RuntimeException e) {
            // Failures are rethrown through ErrorWrapper.wrap with a fixed tag string.
            throw ErrorWrapper.wrap(e, "adg.z(" + ')');
        }
    }

    /**
     * Pops an int from state.intStack by adjusting state.stackTop and uses it to look up a
     * StringEntry. It then pushes the entry's path onto state.objectStack.
     */
    static final void pushStringArg(ScriptState state, int selector) {
        try {
            StringEntry entry = RequestQueue.lookupEntry(state.intStack[(state.stackTop -= -1447397981) * -2092276213], (short) 256);
            // Falls back to the empty string when no entry is found or its path is null, so the
            // object stack always receives a value on the normal path.
            String value = "";
            if (entry != null) {
                if (selector <= -16777216) return;
                if (null != entry.path) value = entry.path;
            }
            state.objectStack[(state.objectTop -= 123197377) * 880789439 - 1] = value;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "adg.acf(" + ')');
        }
    }
}
