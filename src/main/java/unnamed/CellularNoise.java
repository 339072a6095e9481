/*
 * Generates cellular noise: for each pixel it finds how far the pixel lies from pseudo-random
 * feature points in the surrounding grid cells. The row coordinate comes from TrigTables.zTable
 * and the column coordinate from lTable, each scaled by its period into 12-bit fixed point with
 * 4096 units per cell. The 3 by 3 block of cells around the pixel is searched, and each cell's
 * feature point is its corner plus an x,y jitter pair picked through a seeded permutation table.
 * The four smallest distances are kept in shared static fields, and the output mode writes one of
 * them or the gap between the nearest two. The opcode readers fill the parameters, and the
 * lifecycle methods must then rebuild the permutation and offset tables before any fetch reads
 * them.
 */
package unnamed;

import java.util.Random;

/**
 * Texture operation whose fetch methods each write one distance value per column into the row
 * array held by the inherited buffer. Integer fields are stored multiplied by one constant and are
 * multiplied by another fixed constant wherever they are read.
 */
public class CellularNoise extends TextureOperation {
    /**
     * Holds 256 jitter pairs: an even index holds the x offset and the next odd index holds the y
     * offset. The table is rebuilt from the seed and amplitude, and every entry is zero when the
     * decoded amplitude is not positive.
     */
    short[] offsets;
    /**
     * Seeded table that hashes grid coordinates. The fetch methods read only indexes 0 to 255 and
     * mask each byte read to 0..255, so doubling it stays inside the 512 offsets.
     */
    byte[] permutation;
    /**
     * Encoded seed byte; the decoded value seeds both the Random used for the offsets and the
     * permutation lookup.
     */
    int seed;
    /**
     * Encoded unsigned short passed to RandomUtil.nextInt when the offsets are drawn.
     */
    int amplitude;
    /**
     * Encoded horizontal period: it scales the lTable coordinate and is the point where column
     * indices wrap for hashing.
     */
    int columnPeriod;
    /**
     * Encoded vertical period: it scales the zTable coordinate and is the point where row indices
     * wrap for hashing.
     */
    int rowPeriod;
    /**
     * Picks what is written per pixel: decoded 0 to 3 give the nearest through fourth distance in
     * a different order, as the switches show. Any other value leaves the array entry as it was.
     */
    int outputMode;
    /**
     * Picks the distance formula; decoded values 1 to 5 have their own cases, and anything else
     * uses plain Euclidean distance.
     */
    int distanceMetric;
    /**
     * The four shortest distances found so far for the pixel in progress, ascending; shared by
     * every instance and reset before each pixel.
     */
    static int nearestDistance; // read * 26771433
    static int secondDistance; // read * -145578127
    static int thirdDistance; // read * 456178241
    static int fourthDistance; // read * 927962769
    /**
     * One of the mode constants given its value in the static block at the end of the class.
     */
    static final int MODE_ONE_ALT;
    static final int MODE_FOUR_ALT;
    static final int MODE_TWO_BIS;
    static final int MODE_FOUR;
    static final int MODE_FIVE_ALT;
    /**
     * Holds 2048, half of the 4096 fixed-point units in one cell, which matches the amount added
     * to each scaled coordinate in the fetch methods.
     */
    static final int HALF_CELL;
    static final int MODE_TWO_ALT;
    static final int MODE_THREE;
    static final int MODE_ZERO;
    static final int MODE_ZERO_ALT;
    static final int MODE_THREE_ALT;
    static final int MODE_TWO;
    static final int MODE_ONE_BIS;
    static final int MODE_FIVE;
    static final int MODE_ONE;
    
    
    /**
     * Replaces offsets with a fresh zeroed array. Only when the decoded amplitude is positive does
     * it overwrite all 512 entries from a Random seeded with the decoded seed, so the same seed
     * and amplitude always give the same jitter.
     */
    void fillOffsetsPlain() {
        // A new Random on every call restarts the sequence, which makes each rebuild repeatable.
        final Random random = new Random(774945185 * this.seed);
        this.offsets = new short[512];
        if (amplitude * 1628078133 > 0) {
            for (int i = 0; i < 512; ++i) {
                // The draw is narrowed to short, so any value outside the short range would wrap.
                this.offsets[i] = (short)RandomUtil.nextInt(random, this.amplitude * 1628078133, 1645162217);
            }
        }
    }
    
    
    /**
     * Rebuilds the permutation and offsets from the current seed and amplitude. It has to run
     * after those fields are read, because the fetch methods index both tables directly.
     */
    @Override
    void onEnter() {
        this.permutation = TrigTables.getPermutationCached(774945185 * this.seed, -1929608984);
        this.fillOffsets((byte)0);
    }
    
    /**
     * Decodes one parameter chosen by the opcode: 0 sets both periods from one byte, 1 sets the
     * seed, 2 sets the amplitude from an unsigned short, 3 the output mode, 4 the metric, 5 the
     * column period and 6 the row period. Other opcodes are ignored, and runtime exceptions are
     * rethrown through ErrorWrapper.wrap with a fixed tag.
     */
    @Override
    void readChild(final int opcode, final PacketBuffer packetBuffer, final int dummy) {
        try {
            switch (opcode) {
                case 0: {
                    // The row period is stored first, then the column period is derived from that
                    // stored value by a further multiply, so a single byte drives both.
                    this.columnPeriod = (this.rowPeriod = packetBuffer.readUnsignedByte(1849728095) * 1233273235) * -695935669;
                    break;
                }
                case 1: {
                    // Setting the seed does not rebuild the tables; one of the rebuild methods
                    // must run afterwards for the change to show.
                    this.seed = packetBuffer.readUnsignedByte(-1458855169) * -175281567;
                    break;
                }
                case 2: {
                    // This is the only parameter read as an unsigned short; the rest are single
                    // bytes.
                    this.amplitude = packetBuffer.readUnsignedShort(-1416262891) * -292236771;
                    break;
                }
                case 3: {
                    this.outputMode = packetBuffer.readUnsignedByte(-1175697750) * -1493079075;
                    break;
                }
                case 4: {
                    this.distanceMetric = packetBuffer.readUnsignedByte(1395959361) * -762758843;
                    break;
                }
                case 5: {
                    this.columnPeriod = packetBuffer.readUnsignedByte(-1295207683) * -1382998767;
                    break;
                }
                case 6: {
                    this.rowPeriod = packetBuffer.readUnsignedByte(-2056455409) * 1233273235;
                    break;
                }
            }
        }
        catch (final RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "aia.q(" + ')');
        }
    }
    
    /**
     * Performs the same rebuild as onEnter, so the state after a reset matches a fresh entry with
     * the same parameters.
     */
    @Override
    void reset() {
        this.permutation = TrigTables.getPermutationCached(774945185 * this.seed, -1936446470);
        this.fillOffsets((byte)0);
    }
    
    /**
     * Uses the same opcode table as readChild, but without the exception wrapping.
     */
    @Override
    void readBody(final int opcode, final PacketBuffer packetBuffer) {
        switch (opcode) {
            case 0: {
                this.columnPeriod = (this.rowPeriod = packetBuffer.readUnsignedByte(-817236709) * 1233273235) * -695935669;
                break;
            }
            case 1: {
                this.seed = packetBuffer.readUnsignedByte(222183875) * -175281567;
                break;
            }
            case 2: {
                this.amplitude = packetBuffer.readUnsignedShort(1012057595) * -292236771;
                break;
            }
            case 3: {
                this.outputMode = packetBuffer.readUnsignedByte(680960756) * -1493079075;
                break;
            }
            case 4: {
                this.distanceMetric = packetBuffer.readUnsignedByte(-1604455977) * -762758843;
                break;
            }
            case 5: {
                this.columnPeriod = packetBuffer.readUnsignedByte(1301328234) * -1382998767;
                break;
            }
            case 6: {
                this.rowPeriod = packetBuffer.readUnsignedByte(1739282470) * 1233273235;
                break;
            }
        }
    }
    
    /**
     * Computes the same cellular values as fetchRow for this row index. When the buffer reports a
     * hit, it returns the cached array untouched.
     */
    @Override
    int[] fetchColumn(final int row) {
        // lookupFlagged returns the array for this row and sets buffer.missed when its contents
        // still need computing.
        final int[] output = this.buffer.lookupFlagged(row, -226701169);
        if (this.buffer.missed) {
            // This is the fixed-point row position: the zTable entry times the decoded period,
            // plus 2048. For example, if the product is 6000, then scaledY is 8048 and 8048 >> 12
            // puts the pixel in cell row 1.
            final int scaledY = 2048 + TrigTables.zTable[row] * (this.rowPeriod * 1475609755);
            final int cellY = scaledY >> 12;
            final int cellYEnd = 1 + cellY;
            // Produces one output entry per column, and the loop count is the decoded lSize.
            for (int i = 0; i < -645957043 * TrigTables.lSize; ++i) {
                // Restarts all four slots before each pixel so that candidates from the previous
                // pixel do not carry over.
                fourthDistance = 1117853071;
                thirdDistance = -2137806273;
                secondDistance = -332872081;
                nearestDistance = -1857177689;
                // Computes the column position the same way; the search then covers columns cellX
                // - 1 through cellXEnd.
                final int scaledX = 2048 + TrigTables.lTable[i] * (this.columnPeriod * 1225094129);
                final int cellX = scaledX >> 12;
                final int cellXEnd = 1 + cellX;
                // Searches the 3 by 3 block of cells centred on the pixel's own cell; feature
                // points farther away are never considered.
                for (int gridY = cellY - 1; gridY <= cellYEnd; ++gridY) {
                    // A row at or past the period is pulled back by one period so the pattern
                    // repeats vertically. The & 255 keeps the index in 0..255, so a gridY of -1
                    // reads entry 255.
                    final int rowHash = this.permutation[255 & ((gridY >= 1475609755 * this.rowPeriod) ? (gridY - 1475609755 * this.rowPeriod) : gridY)] & 0xFF;
                    for (int j = cellX - 1; j <= cellXEnd; ++j) {
                        // The column, wrapped the same way, is added to the row hash and masked,
                        // and the byte read is doubled to address an x,y pair. The largest index
                        // used is 2 * 255 + 1 = 511.
                        int offsetIndex = 2 * (this.permutation[255 & ((j >= 1225094129 * this.columnPeriod) ? (j - 1225094129 * this.columnPeriod) : j) + rowHash] & 0xFF);
                        // The feature point is the cell corner (j << 12) plus its x jitter. The
                        // unwrapped j is used here, so the distance stays local even though the
                        // jitter repeats with the period.
                        final int dx = scaledX - (this.offsets[offsetIndex++] + (j << 12));
                        final int dy = scaledY - (this.offsets[offsetIndex] + (gridY << 12));
                        int distance = 0;
                        switch (265580941 * this.distanceMetric) {
                            case 2: {
                                // Manhattan distance: for example, dx = -3000 and dy = 1000 give
                                // 4000.
                                distance = ((dx < 0) ? (-dx) : dx) + ((dy < 0) ? (-dy) : dy);
                                break;
                            }
                            case 3: {
                                final int absDx = (dx < 0) ? (-dx) : dx;
                                final int absDy = (dy < 0) ? (-dy) : dy;
                                // Chebyshev distance, the larger of |dx| and |dy|.
                                distance = ((absDx > absDy) ? absDx : absDy);
                                break;
                            }
                            case 1: {
                                // Squared Euclidean distance, kept in 12-bit fixed point by the
                                // shift. For example, dx = 4096 and dy = 0 give 16777216 >> 12 =
                                // 4096, while dx = dy = 2048 give 8388608 >> 12 = 2048.
                                distance = dx * dx + dy * dy >> 12;
                                break;
                            }
                            case 4: {
                                // Squares the sum of the fixed-point square roots of |dx| and
                                // |dy|. With dx = dy = 4096, each root is 4096, the sum is 8192,
                                // and 8192 * 8192 >> 12 = 16384.
                                final int rootDx = (int)(Math.sqrt(((dx < 0) ? (-dx) : dx) / 4096.0f) * 4096.0);
                                distance = (rootDx + (int)(Math.sqrt(((dy < 0) ? (-dy) : dy) / 4096.0f) * 4096.0)) * (rootDx + (int)(Math.sqrt(((dy < 0) ? (-dy) : dy) / 4096.0f) * 4096.0)) >> 12;
                                break;
                            }
                            case 5: {
                                // Square root of the Euclidean distance. Dividing by 4096 squared
                                // puts the squared sum in cell units, so dx = 16384 and dy = 0
                                // give 16, its fourth root is 2, and times 4096 that is 8192.
                                distance = (int)(Math.sqrt(Math.sqrt((dx * dx + dy * dy) / 1.6777216E7f)) * 4096.0);
                                break;
                            }
                            default: {
                                // Plain Euclidean distance in fixed point. For example, dx = 4096
                                // and dy = 0 give 1.0 in cell units, times 4096 that is 4096.
                                distance = (int)(Math.sqrt((dy * dy + dx * dx) / 1.6777216E7f) * 4096.0);
                                break;
                            }
                        }
                        // keep the four smallest distances in ascending order
                        if (distance < 26771433 * nearestDistance) {
                            // Shifts every slot down one place before storing the new nearest, so
                            // the old fourth is dropped. For example, slots 10, 20, 30, 40 and a
                            // distance of 5 become 5, 10, 20, 30.
                            fourthDistance = 1805623473 * thirdDistance;
                            thirdDistance = 429179185 * secondDistance;
                            secondDistance = 327832569 * nearestDistance;
                            nearestDistance = distance * -290305959;
                        }
                        else if (distance < -145578127 * secondDistance) {
                            // Inserts a new second distance: slots 10, 20, 30, 40 and a distance
                            // of 15 become 10, 15, 20, 30.
                            fourthDistance = 1805623473 * thirdDistance;
                            thirdDistance = 429179185 * secondDistance;
                            secondDistance = -1814611567 * distance;
                        }
                        else if (distance < 456178241 * thirdDistance) {
                            // Only the third and fourth slots move here. Each test is strict, so a
                            // distance equal to a kept one falls through to the next branch.
                            fourthDistance = 1805623473 * thirdDistance;
                            thirdDistance = -9677375 * distance;
                        }
                        else if (distance < 927962769 * fourthDistance) {
                            // Replaces only the fourth slot; a candidate that is not below it is
                            // discarded.
                            fourthDistance = 1029630577 * distance;
                        }
                    }
                }
                // Mode 2 gives the gap between the second and nearest distances, which is zero
                // where two feature points are equally close.
                switch (617563253 * this.outputMode) {
                    case 1: {
                        output[i] = -145578127 * secondDistance;
                        break;
                    }
                    case 2: {
                        output[i] = -145578127 * secondDistance - 26771433 * nearestDistance;
                        break;
                    }
                    case 3: {
                        output[i] = 456178241 * thirdDistance;
                        break;
                    }
                    case 4: {
                        output[i] = 927962769 * fourthDistance;
                        break;
                    }
                    case 0: {
                        output[i] = 26771433 * nearestDistance;
                        break;
                    }
                }
            }
        }
        // Returns the buffer's array whether it was filled just now or was already cached.
        return output;
    }
    
    /**
     * Builds the offsets exactly as fillOffsetsPlain does and rethrows runtime exceptions through
     * ErrorWrapper.wrap; every caller in this class passes zero.
     */
    void fillOffsets(final byte b) {
        try {
            final Random random = new Random(774945185 * this.seed);
            // The array is replaced before the amplitude test, so a non-positive amplitude resets
            // every offset to zero instead of keeping the old ones.
            this.offsets = new short[512];
            if (1628078133 * this.amplitude > 0) {
                if (b != 0) {
                    return;
                }
                for (int i = 0; i < 512; ++i) {
                    if (b != 0) {
                        while (true) {}
                    }
                    this.offsets[i] = (short)RandomUtil.nextInt(random, this.amplitude * 1628078133, 1645162217);
                }
            }
        }
        catch (final RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "aia.am(" + ')');
        }
    }
    
    /**
     * Uses the same opcode table as readBody, so header and body data set the same fields.
     */
    @Override
    void readHeader(final int opcode, final PacketBuffer packetBuffer) {
        switch (opcode) {
            case 0: {
                this.columnPeriod = (this.rowPeriod = packetBuffer.readUnsignedByte(-1377139750) * 1233273235) * -695935669;
                break;
            }
            case 1: {
                this.seed = packetBuffer.readUnsignedByte(-1319688741) * -175281567;
                break;
            }
            case 2: {
                this.amplitude = packetBuffer.readUnsignedShort(804026772) * -292236771;
                break;
            }
            case 3: {
                this.outputMode = packetBuffer.readUnsignedByte(-1771050108) * -1493079075;
                break;
            }
            case 4: {
                this.distanceMetric = packetBuffer.readUnsignedByte(-667058802) * -762758843;
                break;
            }
            case 5: {
                this.columnPeriod = packetBuffer.readUnsignedByte(2104549779) * -1382998767;
                break;
            }
            case 6: {
                this.rowPeriod = packetBuffer.readUnsignedByte(-2078987117) * 1233273235;
                break;
            }
        }
    }
    
    /**
     * Rebuilds the permutation and offsets as onEnter does, with runtime exceptions wrapped.
     */
    @Override
    void prepare(final int dummy) {
        try {
            this.permutation = TrigTables.getPermutationCached(774945185 * this.seed, -2092184830);
            this.fillOffsets((byte)0);
        }
        catch (final RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "aia.b(" + ')');
        }
    }
    
    /**
     * Fills the row's array with one cellular value per column when the buffer marks it missed.
     * The steps match fetchColumn, and only the order of the switch cases differs.
     */
    @Override
    int[] fetchRow(final int row) {
        final int[] output = this.buffer.lookupFlagged(row, -226701169);
        if (this.buffer.missed) {
            final int scaledY = 2048 + TrigTables.zTable[row] * (this.rowPeriod * 1475609755);
            final int cellY = scaledY >> 12;
            final int cellYEnd = 1 + cellY;
            for (int i = 0; i < -645957043 * TrigTables.lSize; ++i) {
                fourthDistance = 1117853071;
                thirdDistance = -2137806273;
                secondDistance = -332872081;
                nearestDistance = -1857177689;
                final int scaledX = 2048 + TrigTables.lTable[i] * (this.columnPeriod * 1225094129);
                final int cellX = scaledX >> 12;
                final int cellXEnd = 1 + cellX;
                for (int gridY = cellY - 1; gridY <= cellYEnd; ++gridY) {
                    // rowHash depends only on gridY, so it is computed once per row of the 3 by 3
                    // block.
                    final int rowHash = this.permutation[255 & ((gridY >= 1475609755 * this.rowPeriod) ? (gridY - 1475609755 * this.rowPeriod) : gridY)] & 0xFF;
                    for (int j = cellX - 1; j <= cellXEnd; ++j) {
                        // Only 256 jitter pairs exist, so different cells whose hashes match share
                        // the same offset pair.
                        int offsetIndex = 2 * (this.permutation[255 & ((j >= 1225094129 * this.columnPeriod) ? (j - 1225094129 * this.columnPeriod) : j) + rowHash] & 0xFF);
                        // The post-increment moves offsetIndex forward so that the next line reads
                        // the paired y jitter.
                        final int dx = scaledX - (this.offsets[offsetIndex++] + (j << 12));
                        final int dy = scaledY - (this.offsets[offsetIndex] + (gridY << 12));
                        int distance = 0;
                        switch (265580941 * this.distanceMetric) {
                            case 5: {
                                distance = (int)(Math.sqrt(Math.sqrt((dx * dx + dy * dy) / 1.6777216E7f)) * 4096.0);
                                break;
                            }
                            case 2: {
                                distance = ((dx < 0) ? (-dx) : dx) + ((dy < 0) ? (-dy) : dy);
                                break;
                            }
                            case 3: {
                                final int absDx = (dx < 0) ? (-dx) : dx;
                                final int absDy = (dy < 0) ? (-dy) : dy;
                                distance = ((absDx > absDy) ? absDx : absDy);
                                break;
                            }
                            case 1: {
                                distance = dx * dx + dy * dy >> 12;
                                break;
                            }
                            case 4: {
                                final int rootDx = (int)(Math.sqrt(((dx < 0) ? (-dx) : dx) / 4096.0f) * 4096.0);
                                distance = (rootDx + (int)(Math.sqrt(((dy < 0) ? (-dy) : dy) / 4096.0f) * 4096.0)) * (rootDx + (int)(Math.sqrt(((dy < 0) ? (-dy) : dy) / 4096.0f) * 4096.0)) >> 12;
                                break;
                            }
                            default: {
                                distance = (int)(Math.sqrt((dy * dy + dx * dx) / 1.6777216E7f) * 4096.0);
                                break;
                            }
                        }
                        // keep the four smallest distances in ascending order
                        if (distance < 26771433 * nearestDistance) {
                            fourthDistance = 1805623473 * thirdDistance;
                            thirdDistance = 429179185 * secondDistance;
                            secondDistance = 327832569 * nearestDistance;
                            nearestDistance = distance * -290305959;
                        }
                        else if (distance < -145578127 * secondDistance) {
                            fourthDistance = 1805623473 * thirdDistance;
                            thirdDistance = 429179185 * secondDistance;
                            secondDistance = -1814611567 * distance;
                        }
                        else if (distance < 456178241 * thirdDistance) {
                            fourthDistance = 1805623473 * thirdDistance;
                            thirdDistance = -9677375 * distance;
                        }
                        else if (distance < 927962769 * fourthDistance) {
                            fourthDistance = 1029630577 * distance;
                        }
                    }
                }
                switch (617563253 * this.outputMode) {
                    case 1: {
                        output[i] = -145578127 * secondDistance;
                        break;
                    }
                    case 2: {
                        output[i] = -145578127 * secondDistance - 26771433 * nearestDistance;
                        break;
                    }
                    case 3: {
                        output[i] = 456178241 * thirdDistance;
                        break;
                    }
                    case 4: {
                        output[i] = 927962769 * fourthDistance;
                        break;
                    }
                    case 0: {
                        output[i] = 26771433 * nearestDistance;
                        break;
                    }
                }
            }
        }
        return output;
    }
    
    /**
     * Runs the same per-column computation as fetchRow for this row index; equal parameters give
     * equal results.
     */
    @Override
    int[] fetchTiles(final int row) {
        final int[] output = this.buffer.lookupFlagged(row, -226701169);
        if (this.buffer.missed) {
            // Cell corners sit at multiples of 4096, and the 2048 shifts each sample by half a
            // cell before the cell index is taken.
            final int scaledY = 2048 + TrigTables.zTable[row] * (this.rowPeriod * 1475609755);
            final int cellY = scaledY >> 12;
            final int cellYEnd = 1 + cellY;
            for (int i = 0; i < -645957043 * TrigTables.lSize; ++i) {
                fourthDistance = 1117853071;
                thirdDistance = -2137806273;
                secondDistance = -332872081;
                nearestDistance = -1857177689;
                final int scaledX = 2048 + TrigTables.lTable[i] * (this.columnPeriod * 1225094129);
                final int cellX = scaledX >> 12;
                final int cellXEnd = 1 + cellX;
                for (int gridY = cellY - 1; gridY <= cellYEnd; ++gridY) {
                    final int rowHash = this.permutation[255 & ((gridY >= 1475609755 * this.rowPeriod) ? (gridY - 1475609755 * this.rowPeriod) : gridY)] & 0xFF;
                    for (int j = cellX - 1; j <= cellXEnd; ++j) {
                        // The column hash wraps, so the neighbour to the right of the last column
                        // before the period hashes as column 0 and the pattern repeats
                        // horizontally.
                        int offsetIndex = 2 * (this.permutation[255 & ((j >= 1225094129 * this.columnPeriod) ? (j - 1225094129 * this.columnPeriod) : j) + rowHash] & 0xFF);
                        final int dx = scaledX - (this.offsets[offsetIndex++] + (j << 12));
                        final int dy = scaledY - (this.offsets[offsetIndex] + (gridY << 12));
                        int distance = 0;
                        switch (265580941 * this.distanceMetric) {
                            case 3: {
                                final int absDx = (dx < 0) ? (-dx) : dx;
                                final int absDy = (dy < 0) ? (-dy) : dy;
                                distance = ((absDx > absDy) ? absDx : absDy);
                                break;
                            }
                            case 1: {
                                distance = dx * dx + dy * dy >> 12;
                                break;
                            }
                            case 2: {
                                distance = ((dx < 0) ? (-dx) : dx) + ((dy < 0) ? (-dy) : dy);
                                break;
                            }
                            case 4: {
                                final int rootDx = (int)(Math.sqrt(((dx < 0) ? (-dx) : dx) / 4096.0f) * 4096.0);
                                distance = (rootDx + (int)(Math.sqrt(((dy < 0) ? (-dy) : dy) / 4096.0f) * 4096.0)) * (rootDx + (int)(Math.sqrt(((dy < 0) ? (-dy) : dy) / 4096.0f) * 4096.0)) >> 12;
                                break;
                            }
                            case 5: {
                                distance = (int)(Math.sqrt(Math.sqrt((dx * dx + dy * dy) / 1.6777216E7f)) * 4096.0);
                                break;
                            }
                            default: {
                                distance = (int)(Math.sqrt((dy * dy + dx * dx) / 1.6777216E7f) * 4096.0);
                                break;
                            }
                        }
                        // keep the four smallest distances in ascending order
                        if (distance < 26771433 * nearestDistance) {
                            fourthDistance = 1805623473 * thirdDistance;
                            thirdDistance = 429179185 * secondDistance;
                            secondDistance = 327832569 * nearestDistance;
                            nearestDistance = distance * -290305959;
                        }
                        else if (distance < -145578127 * secondDistance) {
                            fourthDistance = 1805623473 * thirdDistance;
                            thirdDistance = 429179185 * secondDistance;
                            secondDistance = -1814611567 * distance;
                        }
                        else if (distance < 456178241 * thirdDistance) {
                            fourthDistance = 1805623473 * thirdDistance;
                            thirdDistance = -9677375 * distance;
                        }
                        else if (distance < 927962769 * fourthDistance) {
                            fourthDistance = 1029630577 * distance;
                        }
                    }
                }
                switch (617563253 * this.outputMode) {
                    case 3: {
                        output[i] = 456178241 * thirdDistance;
                        break;
                    }
                    case 1: {
                        output[i] = -145578127 * secondDistance;
                        break;
                    }
                    case 4: {
                        output[i] = 927962769 * fourthDistance;
                        break;
                    }
                    case 2: {
                        output[i] = -145578127 * secondDistance - 26771433 * nearestDistance;
                        break;
                    }
                    case 0: {
                        output[i] = 26771433 * nearestDistance;
                        break;
                    }
                }
            }
        }
        return output;
    }
    
    /**
     * Starts with seed zero, encoded defaults for the other parameters and zero-filled 512-entry
     * tables. Until a rebuild method runs, every cell hashes to pair 0 and every jitter is zero.
     */
    public CellularNoise() {
        super(0, true);
        this.seed = 0;
        this.amplitude = -1500452864;
        this.columnPeriod = 1674940757;
        this.rowPeriod = 1871398879;
        this.outputMode = 1308809146;
        this.distanceMetric = -762758843;
        this.permutation = new byte[512];
        this.offsets = new short[512];
    }
    
    @Override
    void onExit() {
        // Rebuilds both tables from the current seed and amplitude, the same as the other
        // lifecycle methods.
        this.permutation = TrigTables.getPermutationCached(774945185 * this.seed, -2113399438);
        this.fillOffsets((byte)0);
    }
    
    /**
     * Runs the same cellular computation as fetchRow for this row and rethrows runtime exceptions
     * through ErrorWrapper.wrap with a fixed tag.
     */
    @Override
    int[] fetchPixels(final int row, final byte b) {
        try {
            final int[] output = this.buffer.lookupFlagged(row, -226701169);
            if (this.buffer.missed) {
                if (b >= 14) {
                    while (true) {}
                }
                final int scaledY = 2048 + TrigTables.zTable[row] * (this.rowPeriod * 1475609755);
                final int cellY = scaledY >> 12;
                final int cellYEnd = 1 + cellY;
                for (int i = 0; i < -645957043 * TrigTables.lSize; ++i) {
                    if (b >= 14) {
                        throw new IllegalStateException();
                    }
                    fourthDistance = 1117853071;
                    thirdDistance = -2137806273;
                    secondDistance = -332872081;
                    nearestDistance = -1857177689;
                    final int scaledX = 2048 + TrigTables.lTable[i] * (this.columnPeriod * 1225094129);
                    final int cellX = scaledX >> 12;
                    final int cellXEnd = 1 + cellX;
                    for (int gridY = cellY - 1; gridY <= cellYEnd; ++gridY) {
                        if (b >= 14) {
                            throw new IllegalStateException();
                        }
                        final int rowHash = this.permutation[255 & ((gridY >= 1475609755 * this.rowPeriod) ? (gridY - 1475609755 * this.rowPeriod) : gridY)] & 0xFF;
                        for (int j = cellX - 1; j <= cellXEnd; ++j) {
                            if (b >= 14) {
                                throw new IllegalStateException();
                            }
                            // The column is pulled back by one period once it reaches the period,
                            // the same test the other fetch methods write inline.
                            int wrappedX;
                            if (j >= 1225094129 * this.columnPeriod) {
                                if (b >= 14) {
                                    throw new IllegalStateException();
                                }
                                wrappedX = j - 1225094129 * this.columnPeriod;
                            }
                            else {
                                wrappedX = j;
                            }
                            // Hashes the wrapped column together with the row hash to choose an
                            // offset pair.
                            int offsetIndex = 2 * (this.permutation[255 & wrappedX + rowHash] & 0xFF);
                            final int dx = scaledX - (this.offsets[offsetIndex++] + (j << 12));
                            final int dy = scaledY - (this.offsets[offsetIndex] + (gridY << 12));
                            int distance = 0;
                            // The case order differs from the other fetch methods, but each metric
                            // value maps to the same formula.
                            switch (265580941 * this.distanceMetric) {
                                case 5: {
                                    distance = (int)(Math.sqrt(Math.sqrt((dx * dx + dy * dy) / 1.6777216E7f)) * 4096.0);
                                    break;
                                }
                                case 1: {
                                    distance = dx * dx + dy * dy >> 12;
                                    break;
                                }
                                case 2: {
                                    int absDx;
                                    if (dx < 0) {
                                        if (b >= 14) {
                                            while (true) {}
                                        }
                                        absDx = -dx;
                                    }
                                    else {
                                        absDx = dx;
                                    }
                                    int absDy;
                                    if (dy < 0) {
                                        if (b >= 14) {
                                            throw new IllegalStateException();
                                        }
                                        absDy = -dy;
                                    }
                                    else {
                                        absDy = dy;
                                    }
                                    // Manhattan distance, the sum of the two absolute deltas.
                                    distance = absDx + absDy;
                                    break;
                                }
                                case 3: {
                                    int absDx;
                                    if (dx < 0) {
                                        if (b >= 14) {
                                            throw new IllegalStateException();
                                        }
                                        absDx = -dx;
                                    }
                                    else {
                                        absDx = dx;
                                    }
                                    final int absDy = (dy < 0) ? (-dy) : dy;
                                    int maxDelta;
                                    if (absDx > absDy) {
                                        if (b >= 14) {
                                            throw new IllegalStateException();
                                        }
                                        maxDelta = absDx;
                                    }
                                    else {
                                        maxDelta = absDy;
                                    }
                                    // Chebyshev distance, the larger absolute delta.
                                    distance = maxDelta;
                                    break;
                                }
                                case 4: {
                                    final int rootDx = (int)(Math.sqrt(((dx < 0) ? (-dx) : dx) / 4096.0f) * 4096.0);
                                    distance = (rootDx + (int)(Math.sqrt(((dy < 0) ? (-dy) : dy) / 4096.0f) * 4096.0)) * (rootDx + (int)(Math.sqrt(((dy < 0) ? (-dy) : dy) / 4096.0f) * 4096.0)) >> 12;
                                    break;
                                }
                                default: {
                                    distance = (int)(Math.sqrt((dy * dy + dx * dx) / 1.6777216E7f) * 4096.0);
                                    break;
                                }
                            }
                            // keep the four smallest distances in ascending order
                            if (distance < 26771433 * nearestDistance) {
                                if (b >= 14) {
                                    while (true) {}
                                }
                                fourthDistance = 1805623473 * thirdDistance;
                                thirdDistance = 429179185 * secondDistance;
                                secondDistance = 327832569 * nearestDistance;
                                nearestDistance = distance * -290305959;
                            }
                            else if (distance < -145578127 * secondDistance) {
                                fourthDistance = 1805623473 * thirdDistance;
                                thirdDistance = 429179185 * secondDistance;
                                secondDistance = -1814611567 * distance;
                            }
                            else if (distance < 456178241 * thirdDistance) {
                                fourthDistance = 1805623473 * thirdDistance;
                                thirdDistance = -9677375 * distance;
                            }
                            else if (distance < 927962769 * fourthDistance) {
                                fourthDistance = 1029630577 * distance;
                            }
                        }
                    }
                    // Writes the statistic chosen by the output mode for column i.
                    switch (617563253 * this.outputMode) {
                        case 1: {
                            output[i] = -145578127 * secondDistance;
                            break;
                        }
                        case 2: {
                            output[i] = -145578127 * secondDistance - 26771433 * nearestDistance;
                            break;
                        }
                        case 3: {
                            output[i] = 456178241 * thirdDistance;
                            break;
                        }
                        case 4: {
                            output[i] = 927962769 * fourthDistance;
                            break;
                        }
                        case 0: {
                            output[i] = 26771433 * nearestDistance;
                            break;
                        }
                    }
                }
            }
            // Returns the array whether it was computed now or already cached.
            return output;
        }
        catch (final RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "aia.h(" + ')');
        }
    }
    
    static {
        // Assigns the mode constants and HALF_CELL. Values repeat across names: MODE_THREE and
        // MODE_THREE_ALT are both 3, for example.
        MODE_FIVE_ALT = 5;
        MODE_ONE = 1;
        MODE_TWO_BIS = 2;
        MODE_THREE_ALT = 3;
        MODE_THREE = 3;
        MODE_TWO = 2;
        HALF_CELL = 2048;
        MODE_FIVE = 5;
        MODE_ZERO = 0;
        MODE_FOUR_ALT = 4;
        MODE_ZERO_ALT = 0;
        MODE_TWO_ALT = 2;
        MODE_ONE_BIS = 1;
        MODE_ONE_ALT = 1;
        MODE_FOUR = 4;
    }
}
