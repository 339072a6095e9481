/*
 * Generates a two-level pattern, 0 or 4096, by cutting the range 0 to 4096 into equal sections and
 * marking the leading part of each section as on. The section count, the on-width and a mode are
 * set by opcodes read in readChild, readHeader or readBody. prepare, reset, onEnter and onExit
 * rebuild lowerBounds and upperBounds from those fields, so values that are read take effect only
 * after one of these runs. Each fetch method gets row i from the buffer. When the buffer reports a
 * miss, it fills the row by testing the row's z coordinate, or a per-column value derived from it,
 * against the tables.
 */
package unnamed;

public class PulseEnvelope extends TextureOperation {

    /**
     * Exclusive end of the on part of each section; the extra last entry is upperBounds[0] + 4096.
     */
    int[] upperBounds;
    /**
     * Mode values compared with mode * 1157163631 in the fetch methods: 0 decides a whole row from
     * z, while 1 to 3 choose a per-column coordinate.
     */
    static final int modeLinear = 1;
    static final int modeShifted = 2;
    static final int modeMirrored = 3;
    static final int modeNone = 0;
    /**
     * Set by opcode 1; spread * -1788955487 gives the on-width as a share of each section in units
     * of 1/4096.
     */
    int spread;
    int mode;
    /**
     * Set by opcode 0; every use goes through sectionCount * -251396743, which sizes the tables
     * and bounds the loops.
     */
    int sectionCount;
    /**
     * Start of each section, rising by the section width, with a closing 4096 so that
     * lowerBounds[k + 1] bounds the last section too.
     */
    int[] lowerBounds;

    /**
     * Fills both tables. Example with a count of 4 and a spread term of 2048: range is 1024 and
     * gap is 512, giving lowerBounds 0, 1024, 2048, 3072, 4096 and upperBounds 512, 1536, 2560,
     * 3584, 4608. A count of 0 makes the division throw ArithmeticException, which the catch wraps
     * like any other runtime failure.
     */
    void rebuildTables(int flags) {
        try {
            int lower = 0;
            upperBounds = new int[1 + sectionCount * -251396743];
            lowerBounds = new int[1 + sectionCount * -251396743];
            // Integer division leaves the remainder to the last section: a count of 3 gives starts
            // 0, 1365 and 2730 plus the closing 4096, so the last section is 1366 wide.
            int range = 4096 / (sectionCount * -251396743);
            // The shift by 12 divides by 4096; a spread term of 4096 or more makes the on part at
            // least a full section wide, so everything in range reads 4096.
            int gap = (spread * -1788955487 * range) >> 12;
            for (int i = 0; i < sectionCount * -251396743; i++) {
                if (flags <= 2049728973) {
                    return;
                }
                lowerBounds[i] = lower;
                upperBounds[i] = lower + gap;
                lower += range;
            }
            // The closing entries let the search test lowerBounds[k + 1] for the last section
            // without a special case.
            lowerBounds[sectionCount * -251396743] = 4096;
            upperBounds[sectionCount * -251396743] = upperBounds[0] + 4096;
        } catch (RuntimeException e) {
            // Rethrows any runtime failure wrapped together with a fixed tag string.
            throw ErrorWrapper.wrap(e, new StringBuilder().append("aim.am(").append(')').toString());
        }
    }

    /**
     * Returns row i from the buffer, computing it on a miss by the same section test as fetchRow.
     */
    @Override
    int[] fetchPixels(int i, byte pad_hint) {
        try {
            int[] output = buffer.lookupFlagged(i, -226701169);
            if (buffer.missed) {
                if (pad_hint >= 14) {
                    throw new IllegalStateException();
                }
                int z = TrigTables.zTable[i];
                // Mode 0: one test on z decides the value of the whole row.
                if (0 == mode * 1157163631) {
                    int textel = 0;
                    for (int j = 0; j < sectionCount * -251396743; j++) {
                        if (pad_hint >= 14) {
                            while (true) {
                            }
                        }
                        if (z >= lowerBounds[j]) {
                            if (pad_hint >= 14) {
                                throw new IllegalStateException();
                            }
                            if (z < lowerBounds[1 + j]) {
                                if (pad_hint >= 14) {
                                    while (true) {
                                    }
                                }
                                if (z < upperBounds[j]) {
                                    textel = 4096;
                                }
                                break;
                            }
                        }
                    }
                    // Writes that one value to every column of the row.
                    ArrayUtil.fill(output, 0, TrigTables.lSize * -645957043, textel);
                } else {
                    if (pad_hint >= 14) {
                        throw new IllegalStateException();
                    }
                    for (int j = 0; j < -645957043 * TrigTables.lSize; j++) {
                        if (pad_hint >= 14) {
                            while (true) {
                            }
                        }
                        int temp_z = 0;
                        int textel = 0;
                        int l = TrigTables.lTable[j];
                        // Picks the coordinate to test for column j. Any mode value outside 1 to 3
                        // leaves it at 0, which falls in section 0 and reads 4096 only if that
                        // section's on part has nonzero width.
                        switch (mode * 1157163631) {
                            case 1:
                                temp_z = l;
                                break;
                            case 2:
                                // Subtraction binds tighter than >>, so this is 2048 + ((l - (4096
                                // - z)) >> 1); for example, l 1024 and z 1024 give 2048 + (-2048
                                // >> 1) = 1024.
                                temp_z = 2048 + (l - (4096 - z) >> 1);
                                break;
                            case 3:
                                // Example: l 3072 and z 1024 give 2048 + (2048 >> 1) = 3072.
                                temp_z = 2048 + (l - z >> 1);
                                break;
                        }
                        for (int k = 0; k < sectionCount * -251396743; k++) {
                            if (temp_z >= lowerBounds[k]) {
                                if (pad_hint >= 14) {
                                    while (true) {
                                    }
                                }
                                if (temp_z < lowerBounds[1 + k]) {
                                    if (pad_hint >= 14) {
                                        throw new IllegalStateException();
                                    }
                                    if (temp_z < upperBounds[k]) {
                                        if (pad_hint >= 14) {
                                            throw new IllegalStateException();
                                        }
                                        textel = 4096;
                                    }
                                    break;
                                }
                            }
                        }
                        output[j] = textel;
                    }
                }
            }
            return output;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("aim.h(").append(')').toString());
        }
    }

    /**
     * Rebuilds both tables from the current section count and spread.
     */
    @Override
    void prepare(int type) {
        try {
            rebuildTables(2063072359);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("aim.b(").append(')').toString());
        }
    }

    /**
     * Opcode 0 reads an unsigned byte into sectionCount, 1 an unsigned short into spread and 2 a
     * byte into mode; other opcodes read nothing. The tables are not rebuilt here.
     */
    @Override
    void readChild(int opcode, PacketBuffer buffer, int seq) {
        try {
            switch (opcode) {
                case 0:
                    sectionCount = buffer.readUnsignedByte(-591036477) * 635100361;
                    break;
                case 1:
                    spread = buffer.readUnsignedShort(1331810060) * 1265905505;
                    break;
                case 2:
                    mode = buffer.readUnsignedByte(-1959431364) * -1454263153;
                    break;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("aim.q(").append(')').toString());
        }
    }

    /**
     * Returns row i from the buffer, filled on a miss by the same rules as fetchRow.
     */
    @Override
    int[] fetchTiles(int i) {
        int[] output = buffer.lookupFlagged(i, -226701169);
        if (buffer.missed) {
            int z = TrigTables.zTable[i];
            if (0 == mode * 1157163631) {
                int textel = 0;
                for (int j = 0; j < sectionCount * -251396743; j++) {
                    if (z >= lowerBounds[j] && z < lowerBounds[1 + j]) {
                        if (z < upperBounds[j]) {
                            textel = 4096;
                        }
                        break;
                    }
                }
                ArrayUtil.fill(output, 0, TrigTables.lSize * -645957043, textel);
            } else {
                for (int j = 0; j < -645957043 * TrigTables.lSize; j++) {
                    int temp_z = 0;
                    int textel = 0;
                    int l = TrigTables.lTable[j];
                    switch (mode * 1157163631) {
                        case 1:
                            temp_z = l;
                            break;
                        case 2:
                            temp_z = 2048 + (l - (4096 - z) >> 1);
                            break;
                        case 3:
                            temp_z = 2048 + (l - z >> 1);
                            break;
                    }
                    for (int k = 0; k < sectionCount * -251396743; k++) {
                        if (temp_z >= lowerBounds[k] && temp_z < lowerBounds[1 + k]) {
                            if (temp_z < upperBounds[k]) {
                                textel = 4096;
                            }
                            break;
                        }
                    }
                    output[j] = textel;
                }
            }
        }
        return output;
    }

    /**
     * Returns row i from the buffer, filled on a miss by the same rules as fetchRow.
     */
    @Override
    int[] fetchColumn(int i) {
        int[] output = buffer.lookupFlagged(i, -226701169);
        if (buffer.missed) {
            int z = TrigTables.zTable[i];
            if (0 == mode * 1157163631) {
                int textel = 0;
                for (int j = 0; j < sectionCount * -251396743; j++) {
                    if (z >= lowerBounds[j] && z < lowerBounds[1 + j]) {
                        if (z < upperBounds[j]) {
                            textel = 4096;
                        }
                        break;
                    }
                }
                ArrayUtil.fill(output, 0, TrigTables.lSize * -645957043, textel);
            } else {
                for (int j = 0; j < -645957043 * TrigTables.lSize; j++) {
                    int temp_z = 0;
                    int textel = 0;
                    int l = TrigTables.lTable[j];
                    switch (mode * 1157163631) {
                        case 1:
                            temp_z = l;
                            break;
                        case 2:
                            temp_z = 2048 + (l - (4096 - z) >> 1);
                            break;
                        case 3:
                            temp_z = 2048 + (l - z >> 1);
                            break;
                    }
                    for (int k = 0; k < sectionCount * -251396743; k++) {
                        if (temp_z >= lowerBounds[k] && temp_z < lowerBounds[1 + k]) {
                            if (temp_z < upperBounds[k]) {
                                textel = 4096;
                            }
                            break;
                        }
                    }
                    output[j] = textel;
                }
            }
        }
        return output;
    }

    /**
     * Gets row i from the buffer and computes it only when buffer.missed is set. A value lands in
     * section k when it is at least lowerBounds[k] and below lowerBounds[k + 1], and it is 4096
     * when it is also below upperBounds[k]. Values below 0, or 4096 and above, match no section
     * and stay 0.
     */
    @Override
    int[] fetchRow(int i) {
        int[] output = buffer.lookupFlagged(i, -226701169);
        if (buffer.missed) {
            int z = TrigTables.zTable[i];
            if (0 == mode * 1157163631) {
                int textel = 0;
                for (int j = 0; j < sectionCount * -251396743; j++) {
                    if (z >= lowerBounds[j] && z < lowerBounds[1 + j]) {
                        if (z < upperBounds[j]) {
                            textel = 4096;
                        }
                        break;
                    }
                }
                ArrayUtil.fill(output, 0, TrigTables.lSize * -645957043, textel);
            } else {
                for (int j = 0; j < -645957043 * TrigTables.lSize; j++) {
                    int temp_z = 0;
                    int textel = 0;
                    int l = TrigTables.lTable[j];
                    switch (mode * 1157163631) {
                        case 1:
                            temp_z = l;
                            break;
                        case 2:
                            temp_z = 2048 + (l - (4096 - z) >> 1);
                            break;
                        case 3:
                            temp_z = 2048 + (l - z >> 1);
                            break;
                    }
                    for (int k = 0; k < sectionCount * -251396743; k++) {
                        if (temp_z >= lowerBounds[k] && temp_z < lowerBounds[1 + k]) {
                            if (temp_z < upperBounds[k]) {
                                textel = 4096;
                            }
                            break;
                        }
                    }
                    output[j] = textel;
                }
            }
        }
        return output;
    }

    /**
     * Starts in mode 0, since modeNone times any multiplier is 0; the section count and spread
     * fields start with preset values.
     */
    public PulseEnvelope() {
        super(0, true);
        try {
            sectionCount = 2056036314;
            spread = -1585772544;
            mode = modeNone * -1909278149;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("aim.<init>(").append(')').toString());
        }
    }

    /**
     * Rebuilds the tables so they match the current fields.
     */
    @Override
    void reset() {
        rebuildTables(2107212633);
    }

    /**
     * Rebuilds the tables so they match the current fields.
     */
    @Override
    void onEnter() {
        rebuildTables(2109138093);
    }

    /**
     * Rebuilds the tables so they match the current fields.
     */
    @Override
    void onExit() {
        rebuildTables(2112161889);
    }

    /**
     * Uses the same opcode mapping as readChild; for an unknown opcode nothing is read from the
     * buffer.
     */
    @Override
    void readHeader(int opcode, PacketBuffer buffer) {
        switch (opcode) {
            case 0:
                sectionCount = buffer.readUnsignedByte(1223717459) * 635100361;
                break;
            case 1:
                spread = buffer.readUnsignedShort(1801909244) * 1265905505;
                break;
            case 2:
                mode = buffer.readUnsignedByte(1342959522) * -1454263153;
                break;
        }
    }

    /**
     * Uses the same opcode mapping as readChild and leaves the tables to be rebuilt later.
     */
    @Override
    void readBody(int opcode, PacketBuffer buffer) {
        switch (opcode) {
            case 0:
                sectionCount = buffer.readUnsignedByte(1318828003) * 635100361;
                break;
            case 1:
                spread = buffer.readUnsignedShort(1587937211) * 1265905505;
                break;
            case 2:
                mode = buffer.readUnsignedByte(1923205730) * -1454263153;
                break;
        }
    }

    /**
     * Builds the same table layout as rebuildTables but has no wrapping catch, so the
     * ArithmeticException from a zero count reaches the caller unwrapped.
     */
    void buildTables() {
        int lower = 0;
        upperBounds = new int[1 + sectionCount * -251396743];
        lowerBounds = new int[1 + sectionCount * -251396743];
        int range = 4096 / (sectionCount * -251396743);
        int gap = (spread * -1788955487 * range) >> 12;
        for (int i = 0; i < sectionCount * -251396743; i++) {
            lowerBounds[i] = lower;
            upperBounds[i] = lower + gap;
            lower += range;
        }
        lowerBounds[sectionCount * -251396743] = 4096;
        upperBounds[sectionCount * -251396743] = upperBounds[0] + 4096;
    }
}
