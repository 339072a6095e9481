/*
 * Stores variable-length records in a data file of 520-byte sectors, found through an index file
 * of 6-byte entries. Each index entry gives the record's length and its first sector. Each sector
 * starts with a header that names the record id, its part number, the next sector and a type byte
 * checked against this source's fileId, and the payload follows the header. readRecord and
 * readRecordChecked walk that chain and return null on any mismatch, while writeRecord either
 * reuses an existing chain or appends new sectors; write, store and save call it in reuse mode
 * first and fall back to appending. All file access runs inside synchronized (dataFile) and goes
 * through the static sectorBuffer, and the class also carries static script handlers that work on
 * a ScriptState's int and object stacks.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;

public final class DataSource {

    /**
     * Set from the constructor's id; every use multiplies it by 1590996773 before comparing it
     * with a sector's type byte or turning it into text.
     */
    int fileId;
    BufferedFile dataFile;
    BufferedFile indexFile;
    /**
     * Shared by every instance and sized 520 so one whole sector fits: 8 header bytes plus 512
     * payload bytes, or 10 plus 510 for wide ids. Index entries use only its first 6 bytes.
     */
    static byte[] sectorBuffer = new byte[520];
    /**
     * Set from the constructor's maxLength and read back as the largest record length that
     * readRecord accepts and that write, store and save allow.
     */
    int indexCount;

    /**
     * Reads the record with the given id by following its sector chain.
     * Returns null if the index entry or any sector header is invalid.
     */
    public byte[] readRecord(int recordId) {
        // Locking on dataFile keeps index reads, sector reads and use of sectorBuffer from
        // interleaving with writers that lock the same object.
        synchronized (dataFile) {
            try {
                // The entry for recordId fills bytes recordId*6 to recordId*6+5, so the index must
                // be at least recordId*6+6 bytes long; for recordId 3 that is 24 bytes.
                if (indexFile.getLength((byte) -92) < recordId * 6 + 6) {
                    return null;
                }
                indexFile.seek(recordId * 6);
                indexFile.write(sectorBuffer, 0, 6, (byte) 1);
                // Index bytes 0 to 2 hold the record length, big-endian: the bytes 0x00 0x03 0xE8
                // give 1000.
                int length = sectorBuffer[2] & 0xFF | ((sectorBuffer[0] & 0xFF) << 16) | ((sectorBuffer[1] & 0xFF) << 8);
                // Index bytes 3 to 5 hold the first sector number; sector n starts at byte 520*n
                // of the data file.
                int firstBlock = sectorBuffer[3] << 16 & 0xFF0000 | ((sectorBuffer[4] & 0xFF) << 8) | (sectorBuffer[5] & 0xFF);
                if (length < 0 || length > indexCount * -523478733) {
                    return null;
                }
                // Sector 0 is never a valid start, and a start past the last whole sector of the
                // data file points at nothing, so both cases count as a missing record.
                if (firstBlock <= 0 || firstBlock > dataFile.getLength((byte) -88) / 520L) {
                    return null;
                }

                byte[] data = new byte[length];
                int pos = 0;
                int part = 0;
                while (pos < length) {
                    // A next pointer of 0 marks the end of the chain; reaching it while bytes are
                    // still owed means the chain is shorter than the indexed length, so the record
                    // is rejected.
                    if (0 == firstBlock) {
                        return null;
                    }
                    dataFile.seek(520 * firstBlock);
                    // Each sector carries at most one payload's worth, so the bytes still owed are
                    // capped at 510 or 512 below.
                    int remaining = length - pos;
                    int headerSize;
                    int currId, currPart, currBlock, currType;
                    // ids above 65535 use a 10-byte sector header instead of 8 bytes
                    if (recordId > 65535) {
                        if (remaining > 510) {
                            remaining = 510;
                        }
                        headerSize = 10;
                        // The write call on dataFile serves as the sector read here: header and
                        // payload land in sectorBuffer from offset 0 and are parsed right after.
                        dataFile.write(sectorBuffer, 0, headerSize + remaining, (byte) 1);
                        // The wide header has a 4-byte id at offsets 0 to 3, the part at 4 and 5,
                        // the next sector at 6 to 8 and the type byte at 9.
                        currId = sectorBuffer[3] & 0xFF | ((sectorBuffer[2] & 0xFF) << 8) | ((sectorBuffer[1] & 0xFF) << 16) | ((sectorBuffer[0] & 0xFF) << 24);
                        currPart = (sectorBuffer[4] & 0xFF) << 8 | (sectorBuffer[5] & 0xFF);
                        currBlock = ((sectorBuffer[7] & 0xFF) << 8) | ((sectorBuffer[6] & 0xFF) << 16) | (sectorBuffer[8] & 0xFF);
                        currType = sectorBuffer[9] & 0xFF;
                    } else {
                        if (remaining > 512) {
                            remaining = 512;
                        }
                        headerSize = 8;
                        dataFile.write(sectorBuffer, 0, remaining + headerSize, (byte) 1);
                        // The narrow header has a 2-byte id at offsets 0 and 1, the part at 2 and
                        // 3, the next sector at 4 to 6 and the type byte at 7.
                        currId = sectorBuffer[1] & 0xFF | ((sectorBuffer[0] & 0xFF) << 8);
                        currPart = sectorBuffer[2] << 8 & 0xFF00 | (sectorBuffer[3] & 0xFF);
                        currBlock = ((sectorBuffer[4] & 0xFF) << 16) | ((sectorBuffer[5] & 0xFF) << 8) | (sectorBuffer[6] & 0xFF);
                        currType = sectorBuffer[7] & 0xFF;
                    }
                    // Each sector must name this record, carry the expected part number (0 for the
                    // first, then 1, 2 and so on) and carry this source's type byte, so a sector
                    // now owned by another record or file ends the read.
                    if (recordId != currId || part != currPart || currType != fileId * 1590996773) {
                        return null;
                    }
                    // The next pointer may be 0 on the final sector, but it must never point past
                    // the end of the data file.
                    if (currBlock < 0 || currBlock > dataFile.getLength((byte) 0) / 520L) {
                        return null;
                    }
                    // For a 1000-byte record with id 5, the first sector yields 512 bytes and the
                    // second 488, so pos goes from 0 to 512 to 1000 and the loop stops.
                    for (int i = headerSize; i < headerSize + remaining; i++) {
                        data[pos++] = sectorBuffer[i];
                    }
                    firstBlock = currBlock;
                    part++;
                }
                return data;
            } catch (IOException e) {
                return null;
            }
        }
    }

    public byte[] readRecordChecked(int recordId, short guard) {
        try {
            synchronized (dataFile) {
                try {
                    // Makes the same checks in the same order as readRecord and gives the same
                    // null results, but also wraps runtime exceptions through ErrorWrapper.wrap.
                    if (indexFile.getLength((byte) -62) < recordId * 6 + 6) {
                        if (guard != 128) {
                            throw new IllegalStateException();
                        }
                        return null;
                    }
                    indexFile.seek(recordId * 6);
                    indexFile.write(sectorBuffer, 0, 6, (byte) 1);
                    int length = sectorBuffer[2] & 0xFF | ((sectorBuffer[0] & 0xFF) << 16) | ((sectorBuffer[1] & 0xFF) << 8);
                    int firstBlock = sectorBuffer[3] << 16 & 0xFF0000 | ((sectorBuffer[4] & 0xFF) << 8) | (sectorBuffer[5] & 0xFF);
                    if (length < 0) {
                        return null;
                    }
                    if (guard != 128) {
                        while (true) {
                        }
                    }
                    if (length > indexCount * -523478733) {
                        if (guard != 128) {
                            while (true) {
                            }
                        }
                        return null;
                    }
                    if (firstBlock <= 0) {
                        return null;
                    }
                    if (guard != 128) {
                        while (true) {
                        }
                    }
                    if (firstBlock > dataFile.getLength((byte) -81) / 520L) {
                        if (guard != 128) {
                            throw new IllegalStateException();
                        }
                        return null;
                    }
                    byte[] data = new byte[length];
                    int pos = 0;
                    int part = 0;
                    while (pos < length) {
                        if (0 == firstBlock) {
                            if (guard != 128) {
                                throw new IllegalStateException();
                            }
                            return null;
                        }
                        dataFile.seek(520 * firstBlock);
                        int remaining = length - pos;
                        int headerSize;
                        int currId, currPart, currBlock, currType;
                        if (recordId > 65535) {
                            if (guard != 128) {
                                throw new IllegalStateException();
                            }
                            if (remaining > 510) {
                                remaining = 510;
                            }
                            headerSize = 10;
                            dataFile.write(sectorBuffer, 0, headerSize + remaining, (byte) 1);
                            currId = sectorBuffer[3] & 0xFF | ((sectorBuffer[2] & 0xFF) << 8) | ((sectorBuffer[1] & 0xFF) << 16) | ((sectorBuffer[0] & 0xFF) << 24);
                            currPart = (sectorBuffer[4] & 0xFF) << 8 | (sectorBuffer[5] & 0xFF);
                            currBlock = ((sectorBuffer[7] & 0xFF) << 8) | ((sectorBuffer[6] & 0xFF) << 16) | (sectorBuffer[8] & 0xFF);
                            currType = sectorBuffer[9] & 0xFF;
                        } else {
                            if (remaining > 512) {
                                remaining = 512;
                            }
                            headerSize = 8;
                            dataFile.write(sectorBuffer, 0, remaining + headerSize, (byte) 1);
                            currId = sectorBuffer[1] & 0xFF | ((sectorBuffer[0] & 0xFF) << 8);
                            currPart = sectorBuffer[2] << 8 & 0xFF00 | (sectorBuffer[3] & 0xFF);
                            currBlock = ((sectorBuffer[4] & 0xFF) << 16) | ((sectorBuffer[5] & 0xFF) << 8) | (sectorBuffer[6] & 0xFF);
                            currType = sectorBuffer[7] & 0xFF;
                        }
                        if (recordId != currId) {
                            return null;
                        }
                        if (guard != 128) {
                            throw new IllegalStateException();
                        }
                        if (part != currPart) {
                            return null;
                        }
                        if (guard != 128) {
                            throw new IllegalStateException();
                        }
                        if (currType != fileId * 1590996773) {
                            if (guard != 128) {
                                while (true) {
                                }
                            }
                            return null;
                        }
                        if (currBlock < 0) {
                            return null;
                        }
                        if (guard != 128) {
                            while (true) {
                            }
                        }
                        if (currBlock > dataFile.getLength((byte) -113) / 520L) {
                            if (guard != 128) {
                                throw new IllegalStateException();
                            }
                            return null;
                        }
                        for (int i = headerSize; i < headerSize + remaining; i++) {
                            if (guard != 128) {
                                throw new IllegalStateException();
                            }
                            data[pos++] = sectorBuffer[i];
                        }
                        firstBlock = currBlock;
                        part++;
                    }
                    return data;
                } catch (IOException e) {
                    return null;
                }
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "nd.v(" + ')');
        }
    }

    public DataSource(int id, BufferedFile data, BufferedFile index, int maxLength) {
        try {
            this.dataFile = null;
            this.indexFile = null;
            indexCount = 876092024;
            // fileId and indexCount are derived from id and maxLength; the values assigned just
            // before are replaced here.
            fileId = -656419667 * id;
            this.dataFile = data;
            this.indexFile = index;
            indexCount = maxLength * -1225307653;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "nd.<init>(" + ')');
        }
    }

    /**
     * Returns the value derived from fileId as decimal text; toString, idLabel, idKey, idName and
     * idValue all build the same string.
     */
    public String idText() {
        return "" + 1590996773 * fileId;
    }

    @Override
    public String toString() {
        try {
            return "" + 1590996773 * fileId;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "nd.toString(" + ')');
        }
    }

    public String idLabel() {
        return "" + 1590996773 * fileId;
    }

    public String idKey() {
        return "" + 1590996773 * fileId;
    }

    /**
     * Writes a record sector by sector. When {@code overwrite} is set, the
     * existing sector chain is reused; otherwise new sectors are appended.
     */
    boolean writeRecord(int recordId, byte[] data, int length, boolean overwrite, byte guard) {
        try {
            synchronized (dataFile) {
                try {
                    int block;
                    // Reuse mode starts from the first sector in the existing index entry. It
                    // returns false when there is no entry or the entry points outside the data
                    // file, so the caller can retry in append mode.
                    if (overwrite) {
                        if (indexFile.getLength((byte) -107) < 6 + recordId * 6) {
                            if (guard >= 1) {
                                while (true) {
                                }
                            }
                            return false;
                        }

                        indexFile.seek(recordId * 6);
                        indexFile.write(sectorBuffer, 0, 6, (byte) 1);
                        // Same 3-byte first-sector field that readRecord decodes, combined with +
                        // instead of |, which gives the same result because the byte ranges do not
                        // overlap.
                        block = ((sectorBuffer[4] & 0xFF) << 8) + ((sectorBuffer[3] & 0xFF) << 16) + (sectorBuffer[5] & 0xFF);
                        if (block <= 0 || block > dataFile.getLength((byte) -59) / 520L) {
                            return false;
                        }
                    } else {
                        // Append mode starts at the first sector boundary at or past the end of
                        // the data file. A 1040-byte file gives (519+1040)/520 = 2, a 1041-byte
                        // file gives 3, and an empty file gives 0, which is bumped to 1 because
                        // readers reject sector 0.
                        block = (int) ((519L + dataFile.getLength((byte) -92)) / 520L);
                        if (0 == block) {
                            if (guard >= 1) {
                                while (true) {
                                }
                            }
                            block = 1;
                        }
                    }

                    // The new index entry (length, then first sector) is written before any
                    // sector, in the 6-byte layout that readRecord parses.
                    sectorBuffer[0] = (byte) (length >> 16);
                    sectorBuffer[1] = (byte) (length >> 8);
                    sectorBuffer[2] = (byte) length;
                    sectorBuffer[3] = (byte) (block >> 16);
                    sectorBuffer[4] = (byte) (block >> 8);
                    sectorBuffer[5] = (byte) block;
                    indexFile.seek(recordId * 6);
                    indexFile.writeAt(sectorBuffer, 0, 6, -931831738);
                    int pos = 0;
                    int part = 0;
                    while (pos < length) {
                        if (guard >= 1) {
                            while (true) {
                            }
                        }

                        // nextBlock stays 0 unless reuse mode finds a following sector in the old
                        // chain.
                        int nextBlock = 0;
                        if (overwrite) {
                            if (guard >= 1) {
                                throw new IllegalStateException();
                            }
                            dataFile.seek(block * 520);

                            int currId;
                            int currPart;
                            int currType;
                            if (recordId > 65535) {
                                if (guard >= 1) {
                                    throw new IllegalStateException();
                                }

                                try {
                                    // In reuse mode only the 10-byte header of the old sector is
                                    // read, to learn its part, owner and next pointer; its payload
                                    // is about to be replaced.
                                    dataFile.write(sectorBuffer, 0, 10, (byte) 1);
                                } catch (EOFException e) {
                                    return true;
                                }

                                currId = (sectorBuffer[3] & 0xFF) + ((sectorBuffer[2] & 0xFF) << 8) + ((sectorBuffer[0] & 0xFF) << 24) + ((sectorBuffer[1] & 0xFF) << 16);
                                currPart = ((sectorBuffer[4] & 0xFF) << 8) + (sectorBuffer[5] & 0xFF);
                                nextBlock = (sectorBuffer[8] & 0xFF) + ((sectorBuffer[7] & 0xFF) << 8) + ((sectorBuffer[6] & 0xFF) << 16);
                                currType = sectorBuffer[9] & 0xFF;
                            } else {
                                try {
                                    // The narrow case reads just the 8-byte header for the same
                                    // reason.
                                    dataFile.write(sectorBuffer, 0, 8, (byte) 1);
                                } catch (EOFException e) {
                                    return true;
                                }

                                currId = ((sectorBuffer[0] & 0xFF) << 8) + (sectorBuffer[1] & 0xFF);
                                currPart = ((sectorBuffer[2] & 0xFF) << 8) + (sectorBuffer[3] & 0xFF);
                                nextBlock = (sectorBuffer[6] & 0xFF) + ((sectorBuffer[5] & 0xFF) << 8) + ((sectorBuffer[4] & 0xFF) << 16);
                                currType = sectorBuffer[7] & 0xFF;
                            }

                            // The old sector must belong to this record, part and type. Otherwise
                            // the method returns false and write, store or save rewrites the whole
                            // record as a fresh appended chain.
                            if (currId != recordId) {
                                return false;
                            }
                            if (guard >= 1) {
                                throw new IllegalStateException();
                            }
                            if (currPart != part) {
                                return false;
                            }
                            if (guard >= 1) {
                                throw new IllegalStateException();
                            }
                            if (currType != 1590996773 * fileId) {
                                if (guard >= 1) {
                                    throw new IllegalStateException();
                                }
                                return false;
                            }
                            if (nextBlock < 0) {
                                return false;
                            }
                            if (guard >= 1) {
                                throw new IllegalStateException();
                            }
                            if (nextBlock > dataFile.getLength((byte) -22) / 520L) {
                                if (guard >= 1) {
                                    throw new IllegalStateException();
                                }
                                return false;
                            }
                        }

                        // no existing next sector: append a new one at the end of the data file
                        if (nextBlock == 0) {
                            if (guard >= 1) {
                                while (true) {
                                }
                            }
                            // From here on overwrite stays false, so the rest of the record goes
                            // into new sectors at the end of the file rather than reading headers
                            // of an old chain that has run out.
                            overwrite = false;
                            nextBlock = (int) ((519L + dataFile.getLength((byte) -127)) / 520L);
                            if (0 == nextBlock) {
                                if (guard >= 1) {
                                    throw new IllegalStateException();
                                }
                                ++nextBlock;
                            }

                            // The current sector may itself sit at the end of the file and not be
                            // written yet, so the computed end can equal block. Stepping past it
                            // keeps two parts from sharing a sector: a 1040-byte file appending at
                            // block 2 computes 2 again and moves to 3.
                            if (nextBlock == block) {
                                if (guard >= 1) {
                                    while (true) {
                                    }
                                }
                                ++nextBlock;
                            }
                        }

                        // With at most one sector's payload left (510 bytes for ids above 65535,
                        // else 512), this sector is written as the last one, with next pointer 0.
                        if (length - pos <= (recordId > 65535 ? 510 : 512)) {
                            if (guard >= 1) {
                                throw new IllegalStateException();
                            }
                            nextBlock = 0;
                        }

                        int chunk;
                        if (recordId > 65535) {
                            if (guard >= 1) {
                                throw new IllegalStateException();
                            }

                            // The wide header is written with the same offsets that readRecord
                            // parses, and the type byte comes from fileId so that later reads
                            // accept it.
                            sectorBuffer[0] = (byte) (recordId >> 24);
                            sectorBuffer[1] = (byte) (recordId >> 16);
                            sectorBuffer[2] = (byte) (recordId >> 8);
                            sectorBuffer[3] = (byte) recordId;
                            sectorBuffer[4] = (byte) (part >> 8);
                            sectorBuffer[5] = (byte) part;
                            sectorBuffer[6] = (byte) (nextBlock >> 16);
                            sectorBuffer[7] = (byte) (nextBlock >> 8);
                            sectorBuffer[8] = (byte) nextBlock;
                            sectorBuffer[9] = (byte) (fileId * 1590996773);
                            // The header goes first at byte 520*block, and the payload follows it
                            // inside the same sector.
                            dataFile.seek(520 * block);
                            dataFile.writeAt(sectorBuffer, 0, 10, 640643966);
                            // The payload is capped at 510 bytes so that header plus payload never
                            // exceeds 520.
                            chunk = length - pos;
                            if (chunk > 510) {
                                if (guard >= 1) {
                                    throw new IllegalStateException();
                                }
                                chunk = 510;
                            }

                            dataFile.writeAt(data, pos, chunk, -1081569950);
                            pos += chunk;
                        } else {
                            sectorBuffer[0] = (byte) (recordId >> 8);
                            sectorBuffer[1] = (byte) recordId;
                            sectorBuffer[2] = (byte) (part >> 8);
                            sectorBuffer[3] = (byte) part;
                            sectorBuffer[4] = (byte) (nextBlock >> 16);
                            sectorBuffer[5] = (byte) (nextBlock >> 8);
                            sectorBuffer[6] = (byte) nextBlock;
                            sectorBuffer[7] = (byte) (1590996773 * fileId);
                            dataFile.seek(block * 520);
                            dataFile.writeAt(sectorBuffer, 0, 8, 1045778028);
                            // For a 1000-byte narrow record, chunk is 512 on the first pass and
                            // 488 on the second.
                            chunk = length - pos;
                            if (chunk > 512) {
                                chunk = 512;
                            }

                            dataFile.writeAt(data, pos, chunk, 900666006);
                            pos += chunk;
                        }

                        // The sector just written pointed at nextBlock, so the next pass writes
                        // there with the part number one higher.
                        block = nextBlock;
                        ++part;
                    }

                    return true;
                } catch (IOException e) {
                    // An IOException turns into false, which makes write, store and save retry in
                    // append mode.
                    return false;
                }
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "nd.f(" + ')');
        }
    }

    public String idName() {
        return "" + 1590996773 * fileId;
    }

    public String idValue() {
        return "" + 1590996773 * fileId;
    }

    public boolean write(int id, byte[] data, int length, byte guard) {
        try {
            synchronized (dataFile) {
                // A length below 0 or above the limit derived from maxLength is refused with
                // IllegalArgumentException before any file is touched.
                if (length < 0 || length > -523478733 * indexCount) {
                    if (length >= 0 && guard == 1) {
                        throw new IllegalStateException();
                    }

                    throw new IllegalArgumentException();
                }

                // Reuses the record's existing sector chain first. If that fails (no entry, a
                // broken chain or an I/O error), the whole record is written again as a new chain
                // at the end of the data file, and the index entry is rewritten to point at it.
                boolean result = writeRecord(id, data, length, true, (byte) -128);
                if (!result) {
                    if (guard == 1) {
                        throw new IllegalStateException();
                    }

                    result = writeRecord(id, data, length, false, (byte) -63);
                }

                return result;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "nd.t(" + ')');
        }
    }

    /**
     * Same length check and reuse-then-append sequence as write, without the extra guard checks;
     * save below does the same.
     */
    public boolean store(int id, byte[] data, int length) {
        synchronized (dataFile) {
            if (length < 0 || length > -523478733 * indexCount) {
                throw new IllegalArgumentException();
            }

            boolean result = writeRecord(id, data, length, true, (byte) 0);
            if (!result) {
                result = writeRecord(id, data, length, false, (byte) -74);
            }

            return result;
        }
    }

    public boolean save(int id, byte[] data, int length) {
        synchronized (dataFile) {
            if (length < 0 || length > -523478733 * indexCount) {
                throw new IllegalArgumentException();
            }

            boolean result = writeRecord(id, data, length, true, (byte) -90);
            if (!result) {
                result = writeRecord(id, data, length, false, (byte) -103);
            }

            return result;
        }
    }

    static final void pushStringLocal(ScriptState state, byte guard) {
        try {
            Location selected;
            // Like the other handlers, this takes the current entry from secondaryQueue when
            // state.ready is set and from primaryQueue otherwise.
            if (state.ready) {
                if (guard <= 0) {
                    throw new IllegalStateException();
                }

                selected = state.secondaryQueue;
            } else {
                selected = state.primaryQueue;
            }

            Location location = selected;
            Context context = location.currentEntry;
            int index = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
            // The popped index is 1-based: 1 selects actions[0]. An input of 0 gives -1, which
            // passes the length check, so the array access throws and ErrorWrapper.wrap handles
            // it.
            --index;

            // Pushes an empty string when the entry has no actions, when the index is past the
            // end, or when that slot is null, so the object stack always gains one value.
            if (null != context.actions && index < context.actions.length) {
                if (null != context.actions[index]) {
                    state.objectStack[(state.objectTop -= 123197377) * 880789439 - 1] = context.actions[index];
                } else {
                    if (guard <= 0) {
                        while (true) {
                        }
                    }

                    state.objectStack[(state.objectTop -= 123197377) * 880789439 - 1] = "";
                }
            } else {
                state.objectStack[(state.objectTop -= 123197377) * 880789439 - 1] = "";
            }

        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "nd.qr(" + ')');
        }
    }

    static final void dispatchCall(ScriptState state, int guard) {
        try {
            state.stackTop -= 1400171334;
            // Two adjacent int slots are read: objectId from the lower one and paramId from the
            // one above it.
            int objectId = state.intStack[-2092276213 * state.stackTop];
            int paramId = state.intStack[1 + state.stackTop * -2092276213];
            ScriptValue entry = SocketStream.keyStore.loadEntry(paramId, (byte) -88);
            // The entry for paramId decides the result type: a string parameter (passed
            // entry.label) is pushed onto objectStack, otherwise an int parameter (passed a value
            // derived from entry.index) is pushed onto intStack.
            if (entry.isSpecialFlag(-2047207834)) {
                if (guard <= -720360605) {
                    while (true) {
                    }
                }

                state.objectStack[(state.objectTop -= 123197377) * 880789439 - 1] = NodeCache3.renderer.lookup(objectId, -2017127283).getStringParam(paramId, entry.label, 792547995);
            } else {
                state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = NodeCache3.renderer.lookup(objectId, 490528111).getIntParam(paramId, -433299065 * entry.index, -972516665);
            }

        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "nd.abw(" + ')');
        }
    }

    static final void pushGroupCount(ScriptState state, int guard) {
        try {
            // Pushes how many map regions getFilteredMapRegions returns when DebugFlags.enabled is
            // set, and 0 otherwise.
            if (DebugFlags.enabled) {
                if (guard <= 328840753) {
                    return;
                }

                ClientVarOps[] groups = SceneUtil.getFilteredMapRegions((byte) 5);
                state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = groups.length;
            } else {
                state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = 0;
            }

        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "nd.afg(" + ')');
        }
    }

    static final void setViewport(ScriptState state, byte guard) {
        try {
            state.stackTop -= 1400171334;
            // Width and height are cast to short before the check, so 40000 wraps negative and
            // 65536 becomes 0, and both fall back to 256.
            client.viewportWidth = (short) state.intStack[-2092276213 * state.stackTop];
            if (client.viewportWidth <= 0) {
                client.viewportWidth = 256;
            }

            client.viewportHeight = (short) state.intStack[1 + state.stackTop * -2092276213];
            // A height that is 0 or less after the cast falls back to 320.
            if (client.viewportHeight <= 0) {
                if (guard == 3) {
                    throw new IllegalStateException();
                }

                client.viewportHeight = 320;
            }

        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "nd.alp(" + ')');
        }
    }

    static final void pushMembership(ScriptState state, byte membership) {
        try {
            // Pushes 1 when the friends data in sharedCache reports done, otherwise 0.
            state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = ScaleMode.sharedCache.friends.isDone((byte) 1) ? 1 : 0;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "nd.aot(" + ')');
        }
    }
}
