/*
 * Builds a one-dimensional pattern of segments and dashes from a seeded Random, then answers
 * per-coordinate queries from the tables it built. Fields arrive through readBody, readChild or
 * readHeader keyed by opcodes 0 to 7. The hooks onEnter, prepare, reset and onExit each call
 * generateTables, which rebuilds rowBoundaries, pointTable, levelTable, margin, stepScale and
 * stepBase from those fields. The four fetch methods share one algorithm: wrap a z coordinate into
 * 0..4096, find its segment, then for every row find the dash under a shifted row coordinate and
 * write that dash's level or 0. Tables must exist before any fetch, since fetches index the arrays
 * directly.
 */
package unnamed;

import java.util.Random;

/**
 * 基于随机步进与点阵的合成补丁实现。
 *
 * <p>该类以带种子的随机数生成分段图样：</p>
 * <ul>
 *     <li>各分段的边界位置由随机扰动决定；</li>
 *     <li>每个分段内有一组不规则采样点，每个点带有各自的强度；</li>
 *     <li>落在分段或采样点边缘留空区内的位置输出 0。</li>
 * </ul>
 */
public class SynthPatch extends TextureOperation {

    // 采样坐标的偏移量，奇偶分段方向相反。
    int amplitude;
    static final int SHIFT_BITS = 8;
    static final int TABLE_SIZE = 1024;
    static final int BASE_INDEX = 0;
    static final int PERIOD = 1024;
    static final int CUTOFF = 409;
    static final int THRESHOLD = 204;
    static final int LIMIT = 81;
    // 点阵配置：每段步进内的不规则采点数量。
    int pointCount;
    /**
     * Set by opcode 6; generateTables derives margin from half of its scaled value, so larger
     * values widen the blank gaps at segment and dash edges.
     */
    int jitter;
    /**
     * Set by opcode 5; its product is added to every z lookup before wrapping, which slides the
     * whole segment layout along z.
     */
    int startOffset;
    static final int STEP = 4;
    // 分段数量。
    int stepCount;
    /**
     * Set by opcode 2; scales the random part of the distance between consecutive points inside a
     * segment.
     */
    int slopeSpread;
    /**
     * Set by opcode 3; scales the random part of each segment's length.
     */
    int slopeVariance;
    // 步进边界累积表：rowBoundaries[i] 表示第 i 段的起始坐标。
    int[] rowBoundaries;
    // 每个区间内采样点的强度表。
    int[][] levelTable;
    // 分段与采样点边缘的留空宽度。
    int margin;
    // 每个区间内采样点的位置表。
    int[][] pointTable;
    // 强度噪声范围（随机偏移的上限）。
    int noiseRange;
    // 相邻采样点间的平均步长。
    int stepScale;
    // 步进边界的平均长度。
    int stepBase;

    @Override
    void onEnter() {
        // Rebuilds every table from the current fields; the argument only feeds the guard checks
        // in generateTables and lies below their threshold, so the normal path runs.
        generateTables(-1186260545);
    }

    /**
     * Computes one row of output for z index x; the guard argument changes the path only when it
     * is 14 or more, and below that the result matches fetchRow.
     */
    @Override
    int[] fetchPixels(int x, byte guard) {
        try {
            // The body computes values only when buffer.missed reports that the returned array
            // needs filling; otherwise the array is returned as obtained.
            int[] pixels = buffer.lookupFlagged(x, -226701169);
            if (buffer.missed) {
                // 计算带起始偏移的采样坐标。
                int stepIndex = 0;
                // For example, a startOffset product of 100 and zTable[x] of 4050 give 4150, which
                // the wrap below turns into 54.
                int sampleZ = startOffset * 843354027 + TrigTables.zTable[x];

                // 将 sampleZ 回绕到 [0, 4096] 区间内。
                while (sampleZ < 0) {
                    sampleZ += 4096;
                    if (guard >= 14) {
                        throw new IllegalStateException();
                    }
                }
                // The upper test is strict, so exactly 4096 is kept rather than mapped to 0; 8200
                // goes to 4104 and then 8, and -100 becomes 3996 in the loop above.
                while (sampleZ > 4096) {
                    sampleZ -= 4096;
                    if (guard >= 14) {
                        throw new IllegalStateException();
                    }
                }

                // 定位当前采样点所在的步进区间以及相邻的左右边界。
                while (stepIndex < stepCount * -1256282357) {
                    if (guard >= 14) {
                        while (true) {
                        }
                    }
                    // Stops at the first boundary above sampleZ; because rowBoundaries[0] is 0 and
                    // sampleZ is never negative, stepIndex ends at least 1. With boundaries {0,
                    // 1000, 2100, 4096} and sampleZ 1500 it stops at 2.
                    if (sampleZ < rowBoundaries[stepIndex]) {
                        if (guard >= 14) {
                            throw new IllegalStateException();
                        }
                        break;
                    }
                    stepIndex++;
                }

                // leftIndex names the segment holding sampleZ; when sampleZ is 4096 the loop runs
                // out at the segment count and leftIndex is the last segment.
                int leftIndex = stepIndex - 1;
                // An even stepIndex (odd leftIndex) flips the sign of the row shift below, so
                // neighbouring segments slide their dashes in opposite directions.
                boolean reverse = (stepIndex & 1) == 0;
                if (reverse && guard >= 14) {
                    throw new IllegalStateException();
                }

                int dz = rowBoundaries[stepIndex];
                // Both comparisons are strict and inset each boundary by margin, so a position
                // inside the inset, or exactly on a boundary even with margin 0, skips the row
                // loop; with segment 1000 to 2100 and margin 50, only 1051 to 2049 pass.
                if (sampleZ > rowBoundaries[stepIndex - 1] + margin * -490414649 &&  sampleZ < dz - margin * -490414649) {
                    if (guard >= 14) {
                        while (true) {
                        }
                    }
                    // 在该步进区间内遍历所有行，判断每行是否落在某个采样点的有效范围内。
                    for (int row = 0; row < -645957043 * TrigTables.lSize; row++) {
                        int dx = 0;
                        // base is the amplitude product, kept positive for even stepIndex and
                        // negated for odd.
                        int base = reverse ? amplitude * -65983185 : -(amplitude * -65983185);

                        // 加上偏移后将采样坐标回绕到 [0, 4096] 区间内。
                        int sampleRow = TrigTables.lTable[row] + (base * (stepScale * 1318281707) >> 12);
                        while (sampleRow < 0) {
                            sampleRow += 4096;
                            if (guard >= 14) {
                                throw new IllegalStateException();
                            }
                        }
                        while (sampleRow > 4096) {
                            sampleRow -= 4096;
                        }

                        // 在候选采样点中找到该行对应的左右相邻点。
                        while (dx < pointCount * 1749783567) {
                            if (guard >= 14) {
                                throw new IllegalStateException();
                            }

                            // pointTable[leftIndex][0] is 0, so dx ends at least 1 and dx - 1 is
                            // valid; the last column holds 4096, so pointTable[leftIndex][dx]
                            // exists even when dx reaches the point count.
                            if (sampleRow >= pointTable[leftIndex][dx]) {
                                dx++;
                            } else {
                                if (guard >= 14) {
                                    throw new IllegalStateException();
                                }
                                break;
                            }
                        }

                        int leftVal = pointTable[leftIndex][dx - 1];
                        int rightVal = pointTable[leftIndex][dx];

                        // A row lands on a dash only strictly inside its two points, each inset by
                        // margin; it then takes that dash's level, and otherwise gets 0, which
                        // leaves gaps between dashes.
                        if (sampleRow > leftVal + -490414649 * margin && sampleRow < rightVal - -490414649 * margin) {
                            if (guard >= 14) {
                                throw new IllegalStateException();
                            }

                            pixels[row] = levelTable[leftIndex][dx - 1];
                        } else {
                            pixels[row] = 0;
                        }
                    }
                    return pixels;
                }
                // Reached when sampleZ lies in a segment's margin or on a boundary, so
                // ArrayUtil.fill writes 0 across the row's lSize-product length.
                ArrayUtil.fill(pixels, 0, TrigTables.lSize * -645957043, 0);
            }
            return pixels;
        } catch (RuntimeException ex) {
            // Any runtime failure, such as a table still null because no hook has run, is rethrown
            // through ErrorWrapper with a tag string.
            throw ErrorWrapper.wrap(ex, "ahz.h(" + ')');
        }
    }

    /**
     * Opcodes 0 and 1 read an unsigned byte into pointCount and stepCount, and 2 to 7 read an
     * unsigned short; other opcodes change nothing. Each value is multiplied by a fixed constant
     * before storing, and the tables reflect it only after generateTables runs.
     */
    @Override
    void readBody(int opcode, PacketBuffer packet) {
        switch (opcode) {
            case 0:
                pointCount = packet.readUnsignedByte(1528482043) * 417651439;
                break;
            case 1:
                stepCount = packet.readUnsignedByte(486270224) * -488018781;
                break;
            case 2:
                slopeSpread = packet.readUnsignedShort(-1723393421) * -1284618279;
                break;
            case 3:
                slopeVariance = packet.readUnsignedShort(1052929640) * 579374929;
                break;
            case 4:
                amplitude = packet.readUnsignedShort(-1625066874) * -2071774769;
                break;
            case 5:
                startOffset = packet.readUnsignedShort(367740760) * 1199174403;
                break;
            case 6:
                jitter = packet.readUnsignedShort(2051468879) * 1505777593;
                break;
            case 7:
                noiseRange = packet.readUnsignedShort(-1466060793) * -1755944263;
        }
    }

    /**
     * Same computation as fetchPixels without the guard branches: wrap z, locate its segment, then
     * write each row's dash level or 0.
     */
    @Override
    int[] fetchRow(int x) {
        int[] pixels = buffer.lookupFlagged(x, -226701169);
        if (buffer.missed) {
            int stepIndex = 0;
            int sampleZ = startOffset * 843354027 + TrigTables.zTable[x];
            while (sampleZ < 0) {
                sampleZ += 4096;
            }

            while (sampleZ > 4096) {
                sampleZ -= 4096;
            }

            // Bounded by the segment count, so sampleZ of exactly 4096 stops at the final boundary
            // index instead of reading past the array.
            while (stepIndex < stepCount * -1256282357 && sampleZ >= rowBoundaries[stepIndex]) {
                ++stepIndex;
            }

            int leftIndex = stepIndex - 1;
            boolean reverse = (stepIndex & 1) == 0;
            int dz = rowBoundaries[stepIndex];
            if (sampleZ > rowBoundaries[stepIndex - 1] + margin * -490414649 && sampleZ < dz - margin * -490414649) {
                for (int row = 0; row < -645957043 * TrigTables.lSize; ++row) {
                    int dx = 0;
                    int base = reverse ? amplitude * -65983185 : -(amplitude * -65983185);

                    int sampleRow;
                    // The empty-bodied loop performs the lower wrap, adding 4096 until sampleRow
                    // is no longer negative.
                    for (sampleRow = TrigTables.lTable[row] + (base * (stepScale * 1318281707) >> 12); sampleRow < 0; sampleRow += 4096) {
                        ;
                    }

                    while (sampleRow > 4096) {
                        sampleRow -= 4096;
                    }

                    // Same dash search as in fetchPixels; the 0 first column and 4096 last column
                    // keep both neighbouring indices inside the segment's row of pointTable.
                    while (dx < pointCount * 1749783567 && sampleRow >= pointTable[leftIndex][dx]) {
                        ++dx;
                    }

                    int leftVal = pointTable[leftIndex][dx - 1];
                    int rightVal = pointTable[leftIndex][dx];
                    if (sampleRow > leftVal + -490414649 * margin && sampleRow < rightVal - -490414649 * margin) {
                        pixels[row] = levelTable[leftIndex][dx - 1];
                    } else {
                        pixels[row] = 0;
                    }
                }
            } else {
                ArrayUtil.fill(pixels, 0, -645957043 * TrigTables.lSize, 0);
            }
        }
        return pixels;
    }

    /**
     * The guard changes the path only at 852392857 or above; every call in this class passes a
     * smaller value.
     */
    void generateTables(int guard) {
        try {
            // The seed depends only on the segment count, so the sequence of draws, and therefore
            // the layout, repeats whenever the count and the other fields repeat.
            Random rng = new Random(-1256282357 * stepCount);
            // Half of the jitter product, scaled, gives the edge width used by every fetch's
            // strict inset tests.
            margin = jitter * 1577352841 / 2 * 10867703;
            // Average dash spacing is 4096 divided by the point count with integer division, so 8
            // points give 512; a point count of 0 throws ArithmeticException, which the catch
            // wraps.
            stepScale = 1966128835 * (4096 / (1749783567 * pointCount));
            // Average segment length follows the same rule, so 4 segments give 1024.
            stepBase = 4096 / (-1256282357 * stepCount) * 147652845;
            // These halves of the two averages scale the random terms added to each spacing and
            // each segment length below.
            int scaledStep = 1318281707 * stepScale / 2;
            int scaledBase = 1095589093 * stepBase / 2;
            // rowBoundaries has one more slot than there are segments so each segment has both a
            // start and an end; pointTable has one more column than levelTable for the same
            // reason.
            rowBoundaries = new int[-1256282357 * stepCount + 1];
            pointTable = new int[-1256282357 * stepCount][1749783567 * pointCount + 1];
            levelTable = new int[-1256282357 * stepCount][1749783567 * pointCount];
            rowBoundaries[0] = 0;

            for (int step = 0; step < stepCount * -1256282357; ++step) {
                if (guard >= 852392857) {
                    throw new IllegalStateException();
                }

                if (step > 0) {
                    if (guard >= 852392857) {
                        while (true) {
                        }
                    }

                    // The draw is centred by subtracting 2048 and scaled twice with >> 12; with
                    // stepBase 512 (half 256), slopeVariance product 4096 and draw 3072, (1024 *
                    // 4096 >> 12) is 1024, and 1024 * 256 >> 12 is 64, giving a 576-long segment.
                    int boundary = stepBase * 1095589093 + (((RandomUtil.nextInt(rng, 4096, 1645162217) - 2048)
                            * (112597425 * slopeVariance) >> 12) * scaledBase >> 12);
                    // Boundaries accumulate, so each entry is the previous end plus this segment's
                    // length.
                    rowBoundaries[step] = boundary + rowBoundaries[step - 1];
                }

                // Every segment's first point sits at 0, which the fetch search relies on to keep
                // dx at least 1.
                pointTable[step][0] = 0;

                for (int point = 0; point < 1749783567 * pointCount; ++point) {
                    if (guard >= 852392857) {
                        throw new IllegalStateException();
                    }

                    if (point > 0) {
                        if (guard >= 852392857) {
                            while (true) {
                            }
                        }

                        // With stepScale 512 (half 256), slopeSpread product 4096 and draw 1024,
                        // the centred value -1024 stays -1024 after >> 12, and 256 * -1024 >> 12
                        // is -64, so this point lands 448 after the previous one.
                        int delta = stepScale * 1318281707 + (scaledStep * ((RandomUtil.nextInt(rng, 4096, 1645162217) - 2048)
                                * (slopeSpread * 1910229097) >> 12) >> 12);
                        pointTable[step][point] = pointTable[step][point - 1] + delta;
                    }

                    // Levels start at 4096 and subtract a random draw bounded by the noise product
                    // only when that product is positive; otherwise every dash gets exactly 4096.
                    levelTable[step][point] = -1001751671 * noiseRange > 0 ? 4096 - RandomUtil.nextInt(rng,
                            noiseRange * -1001751671, 1645162217) : 4096;
                }

                // The closing column is fixed at 4096 so the dash search always has a right
                // neighbour.
                pointTable[step][pointCount * 1749783567] = 4096;
            }

            // The last boundary is forced to 4096 so every wrapped sampleZ, including 4096 itself,
            // falls inside some segment.
            rowBoundaries[-1256282357 * stepCount] = 4096;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "ahz.am(" + ')');
        }
    }

    /**
     * Uses the same opcode mapping as readBody, with failures wrapped through ErrorWrapper; the
     * third argument is not read.
     */
    @Override
    void readChild(int opcode, PacketBuffer packet, int unused) {
        try {
            switch (opcode) {
                case 0:
                    pointCount = packet.readUnsignedByte(1073039741) * 417651439;
                    break;
                case 1:
                    stepCount = packet.readUnsignedByte(-595448923) * -488018781;
                    break;
                case 2:
                    slopeSpread = packet.readUnsignedShort(-818025148) * -1284618279;
                    break;
                case 3:
                    slopeVariance = packet.readUnsignedShort(1793105433) * 579374929;
                    break;
                case 4:
                    amplitude = packet.readUnsignedShort(-1938026109) * -2071774769;
                    break;
                case 5:
                    startOffset = packet.readUnsignedShort(-74032994) * 1199174403;
                    break;
                case 6:
                    jitter = packet.readUnsignedShort(2109847567) * 1505777593;
                    break;
                case 7:
                    noiseRange = packet.readUnsignedShort(-705083370) * -1755944263;
            }

        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "ahz.q(" + ')');
        }
    }

    /**
     * Rebuilds the tables with a guard value below the threshold, so any fields read earlier take
     * effect here.
     */
    @Override
    void prepare(int unused) {
        try {
            generateTables(581226850);
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "ahz.b(" + ')');
        }
    }

    /**
     * Same algorithm as fetchRow and fetchColumn, so a change to the segment or dash logic has to
     * be made in all of them to keep outputs identical.
     */
    @Override
    int[] fetchTiles(int x) {
        int[] pixels = buffer.lookupFlagged(x, -226701169);
        if (buffer.missed) {
            int stepIndex = 0;
            int sampleZ = startOffset * 843354027 + TrigTables.zTable[x];

            while (sampleZ < 0) {
                sampleZ += 4096;
            }

            while (sampleZ > 4096) {
                sampleZ -= 4096;
            }

            while (stepIndex < stepCount * -1256282357 && sampleZ >= rowBoundaries[stepIndex]) {
                ++stepIndex;
            }

            int leftIndex = stepIndex - 1;
            boolean reverse = (stepIndex & 1) == 0;
            int dz = rowBoundaries[stepIndex];

            // Falls through to the zero fill when sampleZ sits inside a segment's margin or
            // exactly on one of its boundaries.
            if (sampleZ > rowBoundaries[stepIndex - 1] + margin * -490414649 && sampleZ < dz - margin * -490414649) {
                for (int row = 0; row < -645957043 * TrigTables.lSize; ++row) {
                    int dx = 0;
                    int base = reverse ? amplitude * -65983185 : -(amplitude * -65983185);

                    int sampleRow;
                    for (sampleRow = TrigTables.lTable[row] + (base * (stepScale * 1318281707) >> 12); sampleRow < 0; sampleRow += 4096) {
                        ;
                    }

                    while (sampleRow > 4096) {
                        sampleRow -= 4096;
                    }

                    while (dx < pointCount * 1749783567 && sampleRow >= pointTable[leftIndex][dx]) {
                        ++dx;
                    }

                    int leftVal = pointTable[leftIndex][dx - 1];
                    int rightVal = pointTable[leftIndex][dx];

                    if (sampleRow > leftVal + -490414649 * margin && sampleRow < rightVal - -490414649 * margin) {
                        pixels[row] = levelTable[leftIndex][dx - 1];
                    } else {
                        pixels[row] = 0;
                    }
                }
            } else {
                ArrayUtil.fill(pixels, 0, -645957043 * TrigTables.lSize, 0);
            }
        }

        return pixels;
    }

    /**
     * Regenerates the tables from the current fields, returning them to the state the seed and
     * fields define.
     */
    @Override
    void reset() {
        generateTables(826593302);
    }

    /**
     * Same algorithm as fetchRow; the same x and fields always produce the same row values.
     */
    @Override
    int[] fetchColumn(int x) {
        int[] pixels = buffer.lookupFlagged(x, -226701169);
        if (buffer.missed) {
            int stepIndex = 0;
            int sampleZ = startOffset * 843354027 + TrigTables.zTable[x];

            while (sampleZ < 0) {
                sampleZ += 4096;
            }

            while (sampleZ > 4096) {
                sampleZ -= 4096;
            }

            while (stepIndex < stepCount * -1256282357 && sampleZ >= rowBoundaries[stepIndex]) {
                ++stepIndex;
            }

            int leftIndex = stepIndex - 1;
            boolean reverse = (stepIndex & 1) == 0;
            int dz = rowBoundaries[stepIndex];

            if (sampleZ > rowBoundaries[stepIndex - 1] + margin * -490414649 && sampleZ < dz - margin * -490414649) {
                for (int row = 0; row < -645957043 * TrigTables.lSize; ++row) {
                    int dx = 0;
                    int base = reverse ? amplitude * -65983185 : -(amplitude * -65983185);

                    int sampleRow;
                    for (sampleRow = TrigTables.lTable[row] + (base * (stepScale * 1318281707) >> 12); sampleRow < 0; sampleRow += 4096) {
                        ;
                    }

                    while (sampleRow > 4096) {
                        sampleRow -= 4096;
                    }

                    while (dx < pointCount * 1749783567 && sampleRow >= pointTable[leftIndex][dx]) {
                        ++dx;
                    }

                    int leftVal = pointTable[leftIndex][dx - 1];
                    int rightVal = pointTable[leftIndex][dx];

                    if (sampleRow > leftVal + -490414649 * margin && sampleRow < rightVal - -490414649 * margin) {
                        pixels[row] = levelTable[leftIndex][dx - 1];
                    } else {
                        pixels[row] = 0;
                    }
                }
            } else {
                ArrayUtil.fill(pixels, 0, -645957043 * TrigTables.lSize, 0);
            }
        }

        return pixels;
    }

    /**
     * Rebuilds the tables once more with a guard value below the threshold.
     */
    @Override
    void onExit() {
        generateTables(745872559);
    }

    /**
     * Uses the same opcode-to-field mapping as readBody and readChild, so the three readers accept
     * one shared format.
     */
    @Override
    void readHeader(int opcode, PacketBuffer packet) {
        switch (opcode) {
            case 0:
                pointCount = packet.readUnsignedByte(-178125743) * 417651439;
                break;
            case 1:
                stepCount = packet.readUnsignedByte(-944333365) * -488018781;
                break;
            case 2:
                slopeSpread = packet.readUnsignedShort(-200504180) * -1284618279;
                break;
            case 3:
                slopeVariance = packet.readUnsignedShort(1605704719) * 579374929;
                break;
            case 4:
                amplitude = packet.readUnsignedShort(-1518547186) * -2071774769;
                break;
            case 5:
                startOffset = packet.readUnsignedShort(-467722725) * 1199174403;
                break;
            case 6:
                jitter = packet.readUnsignedShort(1826088862) * 1505777593;
                break;
            case 7:
                noiseRange = packet.readUnsignedShort(2025966840) * -1755944263;
        }
    }

    /**
     * No tables are built here, so one of the lifecycle hooks must run before any fetch or the
     * arrays are still null.
     */
    public SynthPatch() {
        super(0, true);
        try {
            // Starting values are stored as raw numbers and only become counts and scales when
            // multiplied by each field's constant at use; startOffset starts at zero, so there is
            // no z shift by default.
            pointCount = 1670605756;
            stepCount = 390817048;
            startOffset = 0;
            amplitude = 216480768;
            noiseRange = 1504371712;
            slopeSpread = -1422865999;
            slopeVariance = -2066598772;
            jitter = 1708900745;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "ahz.<init>(" + ')');
        }
    }

    /**
     * 根据随机扰动构建分段边界、采样点位置与强度表。
     */
    void buildTables() {
        // 以分段数为种子，结果可复现。
        Random rng = new Random(-1256282357 * stepCount);
        // Follows generateTables step for step and draws from rng in the same order, so both
        // produce identical tables for the same fields; it has no guard checks and no ErrorWrapper
        // catch, so a zero count throws ArithmeticException directly.
        margin = jitter * 1577352841 / 2 * 10867703;
        stepScale = 1966128835 * (4096 / (1749783567 * pointCount));
        stepBase = 4096 / (-1256282357 * stepCount) * 147652845;
        int scaledStep = 1318281707 * stepScale / 2;
        int scaledBase = 1095589093 * stepBase / 2;
        rowBoundaries = new int[-1256282357 * stepCount + 1];
        pointTable = new int[-1256282357 * stepCount][1749783567 * pointCount + 1];
        levelTable = new int[-1256282357 * stepCount][1749783567 * pointCount];
        rowBoundaries[0] = 0;
        // 逐步构建每个区间的边界与点位强度。
        for (int step = 0; step < stepCount * -1256282357; step++) {
            if (step > 0) {
                // Subtracting 2048 centres the draw so the segment length can shrink as well as
                // grow around stepBase.
                int boundaryJitter = RandomUtil.nextInt(rng, 4096, 1645162217) - 2048;
                int boundary = stepBase * 1095589093
                        + ((boundaryJitter * (112597425 * slopeVariance) >> 12) * scaledBase >> 12);
                // 在基础步长上叠加随机扰动得到新的边界位置。
                rowBoundaries[step] = boundary + rowBoundaries[step - 1];
            }
            pointTable[step][0] = 0;
            for (int point = 0; point < 1749783567 * pointCount; point++) {
                if (point > 0) {
                    // 采样点之间的距离由随机偏移驱动。
                    int pointJitter = RandomUtil.nextInt(rng, 4096, 1645162217) - 2048;
                    int delta = stepScale * 1318281707
                            + (scaledStep * (pointJitter * (slopeSpread * 1910229097) >> 12) >> 12);
                    pointTable[step][point] = pointTable[step][point - 1] + delta;
                }
                // 采样点强度为基准 4096 与噪声扰动的差值。
                levelTable[step][point] = -1001751671 * noiseRange > 0
                        ? 4096 - RandomUtil.nextInt(rng, noiseRange * -1001751671, 1645162217)
                        : 4096;
            }
            // 每个区间最后一个采样点位置固定为 4096。
            pointTable[step][pointCount * 1749783567] = 4096;
        }
        // 结束边界设置为上限 4096。
        rowBoundaries[-1256282357 * stepCount] = 4096;
    }
}
