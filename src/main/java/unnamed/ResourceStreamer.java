/*
 * Streams resource entries over a socket connection on behalf of a request queue. Attaching a
 * connection sends a handshake and a priority record, and moves in-flight entries back into the
 * ready and waiting queues so they are requested again. It can also send a one-byte XOR key that
 * is then applied to every received byte. The audit methods write one request record per queued
 * entry, then parse replies: a 10-byte header picks the matching entry and sizes its buffer, and
 * data follows in blocks of up to 512 bytes, each followed by a one-byte marker. Every IOException
 * handler drops the connection, bumps count and sets one shared state value. Two static helpers
 * serve a script stack and an effect queue.
 */
package unnamed;

import java.io.IOException;

public class ResourceStreamer extends RequestQueue {

    /**
     * A null value means there is no link. Each method checks it before writing, and each I/O
     * failure sets it back to null, so the next attach starts from a clean receive state.
     */
    SocketStream connection;
	public static StorageBackend cacheHolder;

    /**
     * Writes a record whose first byte is 2 when priority is set and 3 otherwise, followed by a
     * zero 40-bit value; onRelease, onKeep, onSetState and setFlag write the same record.
     */
    @Override
    public void onOpen(boolean priority) {
        if (null == this.connection) {
            return;
        }

        try {
            sentBuffer.position = 0;
            sentBuffer.writeByteRaw(priority ? 2 : 3, 704426708);
            sentBuffer.writeLong40(0L);
            this.connection.writeBytes(sentBuffer.buffer, 0, sentBuffer.buffer.length, (byte) 22);
        } catch (IOException ex) {
            // Errors from the closing write are ignored so that the connection is still dropped;
            // the state value set here is the one that every IOException handler in this class
            // assigns.
            try {
                this.connection.writeFlag((byte) -64);
            } catch (Exception ex1) {
            }
            this.connection = null;
            count += 817545841;
            state = -763005338;
        }
    }

    /**
     * Runs one send-and-receive step. It returns true when there is nothing left to do, when no
     * bytes are readable, or after 100 read steps. It returns false when the connection is gone
     * but entries are still pending or waiting.
     */
    @Override
    public boolean onAudit() {
        if (this.connection != null) {
            // The time since the last call is added to an idle accumulator; lastTime is stored
            // through its multiplier and read back the same way on the next call.
            long now = Clock.now(1454714422);
            int delta = (int) (now - lastTime * -9101147727692655391L);
            lastTime = 5254592910673948449L * now;
            // A single long gap adds at most 200, so one stall after a pause cannot trigger the
            // timeout on its own.
            if (delta > 200) {
                delta = 200;
            }
            pendingFlags += 1693964735 * delta;
            // Once the accumulator, read through its multiplier, passes 30000, the connection is
            // closed. count and state are left unchanged here, and control falls into the null
            // branch below.
            if (pendingFlags * 712316479 > 30000) {
                try {
                    this.connection.writeFlag((byte) -38);
                } catch (Exception ex1) {
                }
                this.connection = null;
            }
        }
        // Without a connection, the result only reports whether both the pending and waiting
        // queues are empty.
        if (this.connection == null) {
            if (this.getPendingCount(1327435025) == 0 && this.getWaitingCount((byte) -51) == 0) {
                return true;
            }

            return false;
        } else {
            try {
                // Each ready entry is requested with a type 1 record carrying its key and then
                // moves to pendingQueue, where replies without the urgent bit look for it.
                for (FallbackCacheEntry fallbackCacheEntry = (FallbackCacheEntry) this.readyQueue.firstNode((byte) 60);
                        null != fallbackCacheEntry; fallbackCacheEntry = (FallbackCacheEntry) this.readyQueue.nextNode((byte) 9)) {
                    this.sentBuffer.position = 0;
                    this.sentBuffer.writeByteRaw(1, 46375982);
                    this.sentBuffer.writeLong40(fallbackCacheEntry.timestamp * 4821822319797375189L);
                    this.connection.writeBytes(this.sentBuffer.buffer, 0, this.sentBuffer.buffer.length, (byte) 45);
                    this.pendingQueue.push(fallbackCacheEntry, -1165181423);
                }
                // Each waiting entry is requested with a type 0 record and moves to idleQueue,
                // where replies with the urgent bit look for it.
                for (FallbackCacheEntry fallbackCacheEntry = (FallbackCacheEntry) waitingQueue.firstNode((byte) -15);
                        fallbackCacheEntry != null; fallbackCacheEntry = (FallbackCacheEntry) this.waitingQueue.nextNode((byte) 9)) {
                    this.sentBuffer.position = 0;
                    this.sentBuffer.writeByteRaw(0, 286527026);
                    this.sentBuffer.writeLong40(4821822319797375189L * fallbackCacheEntry.timestamp);
                    this.connection.writeBytes(this.sentBuffer.buffer, 0, this.sentBuffer.buffer.length, (byte) 39);
                    this.idleQueue.push(fallbackCacheEntry, -1165181423);
                }
                // A cap of 100 read steps keeps one call from blocking on a fast stream; leftover
                // bytes are handled on the next call.
                for (int trial = 0; trial < 100; trial++) {
                    int readable = this.connection.available(-1415904658);
                    // A negative available count is treated as a closed stream and goes to the
                    // same failure path as any write error.
                    if (readable < 0) {
                        throw new IOException();
                    }
                    if (0 == readable) {
                        return true;
                    }
                    // Any readable data resets the idle accumulator, so the timeout only counts
                    // time in which nothing arrives.
                    this.pendingFlags = 0;
                    int blockSize = 0;

                    // blockSize 10 means a reply header is awaited, 1 means the marker byte after
                    // a full data block is awaited, and 0 means entry data is being copied
                    // straight into the entry's buffer.
                    if (null == this.current) {
                        blockSize = 10;
                    } else if (397956971 * this.current.unusedCount == 0) {
                        blockSize = 1;
                    }

                    if (blockSize > 0) {
                        // Only the bytes still missing from the block are read. For example, with
                        // 6 of the 10 header bytes already held and 2 readable, chunk becomes 4
                        // and is then cut to 2.
                        int chunk = blockSize - 521316195 * this.receivedBuffer.position;
                        if (chunk > readable) {
                            chunk = readable;
                        }

                        this.connection.readChunk(this.receivedBuffer.buffer, this.receivedBuffer.position * 521316195, chunk, -179052241);
                        // undo the stream's XOR obfuscation
                        if (this.flags != 0) {
                            for (int i = 0; i < chunk; i++) {
                                this.receivedBuffer.buffer[i + 521316195 * this.receivedBuffer.position] ^= this.flags;
                            }
                        }
                        // The header or marker is only parsed once the whole block has been
                        // gathered across as many calls as needed.
                        this.receivedBuffer.position += chunk * -1469312437;
                        if (this.receivedBuffer.position * 521316195 >= blockSize) {
                            if (null == this.current) {
                                this.receivedBuffer.position = 0;
                                // The header consists of a 1-byte high id, a 4-byte low id, a
                                // settings byte and a 4-byte length, ten bytes in all.
                                int idHigh = this.receivedBuffer.readUnsignedByte(11033615);
                                int idLow = this.receivedBuffer.readIntBE(2107366567);
                                int settings = this.receivedBuffer.readUnsignedByte(-1788089672);
                                int length = this.receivedBuffer.readIntBE(609311236);
                                // The low seven bits give the compression type and the top bit
                                // chooses which queue to search. For example, settings 0x82 gives
                                // compression 2 with the urgent bit set.
                                int compression = settings & 0x7F;
                                int urgent = (settings & 0x80) != 0 ? 1 : 0;
                                // The key is compared with each candidate entry's timestamp, read
                                // through its multiplier.
                                long key = ((long) idHigh << 32) + idLow;
                                Object unusedEntry = null;
                                FallbackCacheEntry entry;
                                if (urgent != 0) {
                                    search:
                                    {
                                        for (entry = (FallbackCacheEntry) this.idleQueue.firstNode((byte) 79); null != entry; entry = (FallbackCacheEntry) this.idleQueue.nextNode((byte) 9)) {
                                            if (key == 4821822319797375189L * entry.timestamp) {
                                                break search;
                                            }
                                        }
                                        entry = null;
                                    }
                                } else {
                                    for (entry = (FallbackCacheEntry) this.pendingQueue.firstNode((byte) 65);
                                        entry != null; entry = (FallbackCacheEntry) this.pendingQueue.nextNode((byte) 9)) {
                                        if (4821822319797375189L * entry.timestamp == key) {
                                            break;
                                        }
                                    }
                                }
                                // A header that matches no requested entry cannot be placed
                                // anywhere, so the stream is treated as broken.
                                if (null == entry) {
                                    throw new IOException();
                                }
                                this.current = entry;
                                // The buffer reserves 5 bytes for the compression byte and the
                                // length when compression is 0, and 9 bytes otherwise; the extra 4
                                // bytes also come from the stream, because capacity counts them.
                                int headerSize = 9;
                                if (compression == 0) {
                                    headerSize = 5;
                                }
                                // This rejects negative lengths and any length whose total buffer
                                // size would overflow an int.
                                if (length < 0 || length > Integer.MAX_VALUE - this.current.padding - headerSize) {
                                    throw new IOException();
                                }
                                // For example, with padding 2, compression 0 and length 100, the
                                // buffer holds 107 bytes and capacity is 105. Position 5 after the
                                // two writes leaves exactly 100 data bytes to read.
                                this.current.buffer = new PacketBuffer(this.current.padding + (headerSize + length));
                                this.current.buffer.writeByteRaw(compression, 451190981);
                                this.current.buffer.writeIntBEE(length, 1184663311);
                                this.current.unusedCount = 1586308254;
                                this.receivedBuffer.position = 0;
                            } else {
                                // A marker is only valid right after a full block; reaching here
                                // mid-block means the stream is out of step.
                                if (0 != 397956971 * this.current.unusedCount) {
                                    throw new IOException();
                                }
                                // A marker of -1 resumes the same entry with a fresh block. Any
                                // other byte drops the entry from current, so the following bytes
                                // are read as a new header.
                                if (-1 != this.receivedBuffer.buffer[0]) {
                                    this.current = null;
                                } else {
                                    this.current.unusedCount = -1559356093;
                                    this.receivedBuffer.position = 0;
                                }
                            }
                        }
                    } else {
                        // Data never goes into the padding at the end of the entry's buffer.
                        int capacity = this.current.buffer.buffer.length - this.current.padding;
                        // take is the smallest of three limits: what is left of the 512-byte
                        // block, what is left of the entry, and what is readable. For example,
                        // with 12 left in the block, 200 in the entry and 1000 readable, 12 bytes
                        // are read.
                        int take = 512 - 397956971 * this.current.unusedCount;
                        if (take > capacity - this.current.buffer.position * 521316195) {
                            take = capacity - this.current.buffer.position * 521316195;
                        }

                        if (take > readable) {
                            take = readable;
                        }

                        // Data is copied directly into the entry's buffer at its current position,
                        // with no staging through receivedBuffer.
                        this.connection.readChunk(this.current.buffer.buffer, 521316195 * this.current.buffer.position, take, -459594739);
                        if (0 != this.flags) {
                            for (int i = 0; i < take; i++) {
                                this.current.buffer.buffer[i + 521316195 * this.current.buffer.position] ^= this.flags;
                            }
                        }
                        this.current.buffer.position += take * -1469312437;
                        this.current.unusedCount += -1559356093 * take;
                        // A full buffer completes the entry: it is unlinked from its queue, marked
                        // complete, and the next bytes are read as a new header.
                        if (521316195 * this.current.buffer.position == capacity) {
                            this.current.unlink3(-1615458329);
                            this.current.incomplete = false;
                            this.current = null;
                        } else if (512 == this.current.unusedCount * 397956971) {
                            this.current.unusedCount = 0;
                        }
                    }
                }
                return true;
            } catch (IOException ex) {
                // After a failure the result follows the same rule as the no-connection branch:
                // true only when the pending and waiting queues are both empty.
                try {
                    this.connection.writeFlag((byte) -92);
                } catch (Exception ex1) {
                }
                this.connection = null;
                count += 817545841;
                state = -763005338;
                if ((this.getPendingCount(811334576) == 0) && (this.getWaitingCount((byte) -25) == 0)) {
                    return true;
                }
                return false;
            }
        }
    }

    /**
     * Performs the same audit steps as onAudit. In addition, when guard is at most -342062553, it
     * throws IllegalStateException or loops at various points, so callers pass a larger value to
     * get onAudit's behaviour.
     */
    @Override
    public boolean isLocked(int guard) {
        try {
            if (this.connection != null) {
                long now = Clock.now(620609771);
                int delta = (int) (now - lastTime * -9101147727692655391L);
                lastTime = 5254592910673948449L * now;
                if (delta > 200) {
                    if (guard <= -342062553) {
                        throw new IllegalStateException();
                    }
                    delta = 200;
                }
                pendingFlags += 1693964735 * delta;
                if (pendingFlags * 712316479 > 30000) {
                    try {
                        this.connection.writeFlag((byte) -23);
                    } catch (Exception ex1) {
                    }
                    this.connection = null;
                }
            }
            if (this.connection == null) {
                if (this.getPendingCount(592415132) == 0) {
                    if (guard <= -342062553) {
                        throw new IllegalStateException();
                    }
                    if (this.getWaitingCount((byte) -69) == 0) {
                        return true;
                    }
                }

                return false;
            } else {
                try {
                    for (FallbackCacheEntry fallbackCacheEntry = (FallbackCacheEntry) this.readyQueue.firstNode((byte) 33);
                            null != fallbackCacheEntry; fallbackCacheEntry = (FallbackCacheEntry) this.readyQueue.nextNode((byte) 9)) {
                        if (guard <= -342062553) {
                            while (true) {
                            }
                        }
                        this.sentBuffer.position = 0;
                        this.sentBuffer.writeByteRaw(1, 87677467);
                        this.sentBuffer.writeLong40(fallbackCacheEntry.timestamp * 4821822319797375189L);
                        this.connection.writeBytes(this.sentBuffer.buffer, 0, this.sentBuffer.buffer.length, (byte) 75);
                        this.pendingQueue.push(fallbackCacheEntry, -1165181423);
                    }
                    for (FallbackCacheEntry fallbackCacheEntry = (FallbackCacheEntry) this.waitingQueue.firstNode((byte) 31);
                            fallbackCacheEntry != null;
                            fallbackCacheEntry = (FallbackCacheEntry) this.waitingQueue.nextNode((byte) 9)) {
                        if (guard <= -342062553) {
                            throw new IllegalStateException();
                        }
                        this.sentBuffer.position = 0;
                        this.sentBuffer.writeByteRaw(0, -1438659904);
                        this.sentBuffer.writeLong40(4821822319797375189L * fallbackCacheEntry.timestamp);
                        this.connection.writeBytes(this.sentBuffer.buffer, 0, this.sentBuffer.buffer.length, (byte) 70);
                        this.idleQueue.push(fallbackCacheEntry, -1165181423);
                    }
                    // At most 100 read steps are made per call, as in onAudit.
                    for (int i = 0; i < 100; i++) {
                        int readable = this.connection.available(1193643419);
                        if (readable < 0) {
                            if (guard <= -342062553) {
                                throw new IllegalStateException();
                            }
                            throw new IOException();
                        }
                        if (0 == readable) {
                            if (guard <= -342062553) {
                                throw new IllegalStateException();
                            }
                            return true;
                        }
                        this.pendingFlags = 0;
                        int blockSize = 0;

                        if (null == this.current) {
                            if (guard <= -342062553) {
                                throw new IllegalStateException();
                            }
                            blockSize = 10;
                        } else if (397956971 * this.current.unusedCount == 0) {
                            if (guard <= -342062553) {
                                throw new IllegalStateException();
                            }
                            blockSize = 1;
                        }
                        if (blockSize > 0) {
                            int chunk = blockSize - 521316195 * this.receivedBuffer.position;
                            if (chunk > readable) {
                                if (guard <= -342062553) {
                                    throw new IllegalStateException();
                                }
                                chunk = readable;
                            }
                            this.connection.readChunk(this.receivedBuffer.buffer, this.receivedBuffer.position * 521316195, chunk, -1403224955);
                            if (this.flags != 0) {
                                for (int j = 0; j < chunk; j++) {
                                    this.receivedBuffer.buffer[j + 521316195 * this.receivedBuffer.position] ^= this.flags;
                                }
                            }
                            this.receivedBuffer.position += chunk * -1469312437;
                            if (this.receivedBuffer.position * 521316195 < blockSize) {
                                if (guard <= -342062553) {
                                    throw new IllegalStateException();
                                }
                            } else {
                                if (null == this.current) {
                                    if (guard <= -342062553) {
                                        throw new IllegalStateException();
                                    }
                                    this.receivedBuffer.position = 0;
                                    int idHigh = this.receivedBuffer.readUnsignedByte(-1140718055);
                                    int idLow = this.receivedBuffer.readIntBE(-1266866879);
                                    int settings = this.receivedBuffer.readUnsignedByte(580724361);
                                    int length = this.receivedBuffer.readIntBE(1384325882);
                                    int compression = settings & 0x7F;
                                    int urgent = (settings & 0x80) != 0 ? 1 : 0;
                                    long key = ((long) idHigh << 32) + idLow;
                                    Object unusedEntry = null;
                                    FallbackCacheEntry entry;
                                    if (urgent != 0) {
                                        search:
                                        {
                                            for (entry = (FallbackCacheEntry) this.idleQueue.firstNode((byte) 70);
                                                    null != entry; entry = (FallbackCacheEntry) this.idleQueue.nextNode((byte) 9)) {
                                                if (guard <= -342062553) {
                                                    throw new IllegalStateException();
                                                }
                                                if (key == 4821822319797375189L * entry.timestamp) {
                                                    if (guard <= -342062553) {
                                                        throw new IllegalStateException();
                                                    }
                                                    break search;
                                                }
                                            }
                                            entry = null;
                                        }
                                    } else {

                                        for (entry = (FallbackCacheEntry) this.pendingQueue.firstNode((byte) -44); entry != null; 
                                                entry = (FallbackCacheEntry) this.pendingQueue.nextNode((byte) 9)) {
                                            if (guard <= -342062553) {
                                                while (true) {
                                                }
                                            }
                                            if (4821822319797375189L * entry.timestamp == key) {
                                                if (guard <= -342062553) {
                                                    throw new IllegalStateException();
                                                }
                                                break;
                                            }
                                        }
                                    }
                                    if (null == entry) {
                                        if (guard <= -342062553) {
                                            throw new IllegalStateException();
                                        }
                                        throw new IOException();
                                    }
                                    this.current = entry;
                                    int headerSize;
                                    if (compression == 0) {
                                        if (guard <= -342062553) {
                                            throw new IllegalStateException();
                                        }
                                        headerSize = 5;
                                    } else {
                                        headerSize = 9;
                                    }
                                    int headerLength = headerSize;
                                    if (length < 0 || length > Integer.MAX_VALUE - this.current.padding - headerLength) {
                                        throw new IOException();
                                    }
                                    this.current.buffer = new PacketBuffer(this.current.padding + (headerLength + length));
                                    this.current.buffer.writeByteRaw(compression, 1135520046);
                                    this.current.buffer.writeIntBEE(length, 1184663311);
                                    this.current.unusedCount = 1586308254;
                                    this.receivedBuffer.position = 0;
                                } else {
                                    if (0 != 397956971 * this.current.unusedCount) {
                                        throw new IOException();
                                    }
                                    if (guard <= -342062553) {
                                        throw new IllegalStateException();
                                    }
                                    // The marker test is written the other way round from onAudit,
                                    // but it has the same effect: -1 resumes the entry, and any
                                    // other byte drops it.
                                    if (-1 == this.receivedBuffer.buffer[0]) {
                                        if (guard <= -342062553) {
                                            throw new IllegalStateException();
                                        }
                                        this.current.unusedCount = -1559356093;
                                        this.receivedBuffer.position = 0;
                                    } else {
                                        this.current = null;
                                    }
                                }
                            }
                        } else {
                            int capacity = this.current.buffer.buffer.length - this.current.padding;
                            int take = 512 - 397956971 * this.current.unusedCount;
                            if (take > capacity - this.current.buffer.position * 521316195) {
                                if (guard <= -342062553) {
                                    throw new IllegalStateException();
                                }
                                take = capacity - this.current.buffer.position * 521316195;
                            }
                            if (take > readable) {
                                if (guard <= -342062553) {
                                    throw new IllegalStateException();
                                }
                                take = readable;
                            }
                            this.connection.readChunk(this.current.buffer.buffer, 521316195 * this.current.buffer.position, take, -364783821);
                            if (0 != this.flags) {
                                if (guard <= -342062553) {
                                    throw new IllegalStateException();
                                }
                                for (int j = 0; j < take; j++) {
                                    this.current.buffer.buffer[j + 521316195 * this.current.buffer.position] ^= this.flags;
                                }
                            }
                            this.current.buffer.position += take * -1469312437;
                            this.current.unusedCount += -1559356093 * take;
                            if (521316195 * this.current.buffer.position == capacity) {
                                if (guard <= -342062553) {
                                    throw new IllegalStateException();
                                }
                                this.current.unlink3(-940259627);
                                this.current.incomplete = false;
                                this.current = null;
                            } else if (512 == this.current.unusedCount * 397956971) {
                                this.current.unusedCount = 0;
                            }
                        }
                    }
                    return true;
                } catch (IOException ex) {
                    try {
                        this.connection.writeFlag((byte) -12);
                    } catch (Exception ex1) {
                    }
                    this.connection = null;
                    count += 817545841;
                    state = -763005338;
                    if (this.getPendingCount(964918473) == 0) {
                        if (guard <= -342062553) {
                            throw new IllegalStateException();
                        }
                        if (this.getWaitingCount((byte) -76) == 0) {
                            if (guard <= -342062553) {
                                throw new IllegalStateException();
                            }
                            return true;
                        }
                    }

                    return false;
                }
            }
        } catch (RuntimeException ex) {
            // Runtime failures are rethrown wrapped with a method tag, as in the other wrapped
            // methods here.
            throw ErrorWrapper.wrap(ex, "aag.l(" + ')');
        }
    }

    /**
     * Attaches a new connection. The old one is closed first, then the handshake and priority
     * record are sent and the receive state is reset. In-flight entries are then moved back so
     * they are requested again, and the XOR key is sent when one is set. The same steps appear in
     * onReceive and onSend.
     */
    @Override
    public void onDeliver(Object connection, boolean whatever, int guard) {
        try {
            if (null != this.connection) {
                if (guard == 2043638126) {
                    throw new IllegalStateException();
                }
                // Errors from closing the old connection are ignored, so the replacement always
                // goes ahead.
                try {
                    this.connection.writeFlag((byte) -42);
                } catch (Exception ex1) {
                }
                this.connection = null;
            }

            this.connection = (SocketStream) connection;
            // The handshake is sent before the priority record, so the other side sees it first on
            // the new connection.
            this.sendHandshake(1417411909);
            this.setFlag(whatever, (byte) 46);
            // Half-read headers or markers from the old connection are discarded, together with
            // the entry that was being filled.
            this.receivedBuffer.position = 0;
            this.current = null;
            while (true) {
                // Entries that were requested on the old connection go back to readyQueue, so the
                // next audit requests them again with type 1 records.
                FallbackCacheEntry fallbackCacheEntry = (FallbackCacheEntry) this.pendingQueue.poll((byte) 1374620871);
                if (null == fallbackCacheEntry) {
                    while (true) {
                        // Entries from idleQueue return to waitingQueue in the same way, so they
                        // are requested again with type 0 records.
                        fallbackCacheEntry = (FallbackCacheEntry) this.idleQueue.poll((byte) 1374620871);
                        if (fallbackCacheEntry == null) {
                            break;
                        }
                        this.waitingQueue.push(fallbackCacheEntry, -1165181423);
                    }

                    if (guard == 2043638126) {
                        throw new IllegalStateException();
                    }

                    // A nonzero key is announced with a type 4 record holding the key byte and a
                    // zero int. Once the key is sent, every received byte is XORed with it; for
                    // example, key 0x5A turns 0x12 into 0x48.
                    if (this.flags != 0) {
                        if (guard == 2043638126) {
                            return;
                        }
                        try {
                            this.sentBuffer.position = 0;
                            this.sentBuffer.writeByteRaw(4, 980918034);
                            this.sentBuffer.writeByteRaw(this.flags, 1393574709);
                            this.sentBuffer.writeIntBEE(0, 1184663311);
                            this.connection.writeBytes(this.sentBuffer.buffer, 0, this.sentBuffer.buffer.length, (byte) 27);
                        } catch (IOException ex) {
                            try {
                                this.connection.writeFlag((byte) -1);
                            } catch (Exception ex1) {
                            }
                            this.connection = null;
                            count += 817545841;
                            state = -763005338;
                        }
                    }
                    // The idle timer restarts, so time spent before the attach does not count
                    // toward the timeout.
                    this.pendingFlags = 0;
                    this.lastTime = Clock.now(-263853872) * 5254592910673948449L;
                    return;
                }

                this.readyQueue.push(fallbackCacheEntry, -1165181423);
            }
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "aag.z(" + ')');
        }
    }

    /**
     * Writes a type 6 record followed by a 3-byte value of 3 and a 2-byte zero. A null connection
     * returns quietly only when guard is 1417411909, and every call in this class passes that
     * value.
     */
    void sendHandshake(int guard) {
        try {
            if (this.connection == null) {
                if (guard != 1417411909) {
                    throw new IllegalStateException();
                }
                return;
            }
            try {
                this.sentBuffer.position = 0;
                this.sentBuffer.writeByteRaw(6, -631240677);
                this.sentBuffer.writeMediumBE(3, (byte) -90);
                this.sentBuffer.writeShortBE(0, (byte) -86);
                this.connection.writeBytes(this.sentBuffer.buffer, 0, this.sentBuffer.buffer.length, (byte) 68);
            } catch (IOException ex) {
                try {
                    this.connection.writeFlag((byte) -120);
                } catch (Exception ex1) {
                }
                this.connection = null;
                count += 817545841;
                state = -763005338;
            }
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "aag.ae("
                    + ')');
        }
    }

    /**
     * Drops the connection and sets a state value that differs from the one set by the I/O failure
     * paths, then picks a new XOR key. onAdjust and onApply do the same.
     */
    @Override
    void adjustCapacity(int guard) {
        try {
            // If connection is already null, the call throws NullPointerException, which this
            // catch swallows, so the reset still takes place.
            try {
                this.connection.writeFlag((byte) -92);
            } catch (Exception ex1) {
            }
            this.connection = null;
            count += 817545841;
            state = 1765980979;
            // Math.random() is in [0,1), so the int lies between 1 and 255 and the key is never
            // zero. For example, 200 becomes the byte -56, and the next attach sends this key.
            this.flags = (byte) (int) (1.0D + Math.random() * 255.0D);
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "aag.a("
                    + ')');
        }
    }

    /**
     * Writes a type 7 record with a zero 40-bit value, the same record as onPause. With no
     * connection, it returns when guard is below 169604454.
     */
    @Override
    public void onQuery(int guard) {
        try {
            if (this.connection == null) {
                if (guard >= 169604454) {
                    while (true) {
                    }
                }
                return;
            }
            try {
                this.sentBuffer.position = 0;
                this.sentBuffer.writeByteRaw(7, 2069571916);
                this.sentBuffer.writeLong40(0L);
                this.connection.writeBytes(this.sentBuffer.buffer, 0, this.sentBuffer.buffer.length, (byte) 63);
            } catch (IOException ex) {
                try {
                    this.connection.writeFlag((byte) -124);
                } catch (Exception ex1) {
                }
                this.connection = null;
                count += 817545841;
                state = -763005338;
            }
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "aag.q(" + ')');
        }
    }

    /**
     * Sends a single flag through the connection unless guard is at most -1714452729. This write
     * has no IOException handler.
     */
    @Override
    public void onCount(int guard) {
        try {
            if (null != this.connection) {
                if (guard <= -1714452729) {
                    return;
                }
                this.connection.writeFlag((byte) -99);
            }
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "aag.n(" + ')');
        }
    }

    /**
     * Attaches a new connection with the same steps as onDeliver, without the guard parameter.
     */
    @Override
    public void onReceive(Object connection, boolean whatever) {


        if (null != this.connection) {
            try {
                this.connection.writeFlag((byte) -18);
            } catch (Exception ex1) {
            }

            this.connection = null;
        }

        this.connection = (SocketStream) connection;
        this.sendHandshake(1417411909);
        this.setFlag(whatever, (byte) 10);
        this.receivedBuffer.position = 0;
        this.current = null;
        while (true) {
            FallbackCacheEntry addedEntry = (FallbackCacheEntry) this.pendingQueue.poll((byte) 1374620871);
            if (null == addedEntry) {

                while (true) {
                    addedEntry = (FallbackCacheEntry) this.idleQueue.poll((byte) 1374620871);
                    if (addedEntry == null) {
                        break;
                    }

                    this.waitingQueue.push(addedEntry, -1165181423);
                }

                // The key record is sent only after both queues have been moved back, so the
                // requests that follow are sent in the keyed state.
                if (this.flags != 0) {
                    try {
                        this.sentBuffer.position = 0;
                        this.sentBuffer.writeByteRaw(4, -862096497);
                        this.sentBuffer.writeByteRaw(this.flags, 136837715);
                        this.sentBuffer.writeIntBEE(0, 1184663311);
                        this.connection.writeBytes(this.sentBuffer.buffer, 0, this.sentBuffer.buffer.length, (byte) 92);
                    } catch (IOException ex) {
                        try {
                            this.connection.writeFlag((byte) -30);
                        } catch (Exception ex1) {
                        }

                        this.connection = null;
                        count += 817545841;
                        state = -763005338;
                    }

                }
                this.pendingFlags = 0;
                this.lastTime = Clock.now(-40861634) * 5254592910673948449L;
                break;
            }
            this.readyQueue.push(addedEntry, -1165181423);
        }

    }

    /**
     * Resets the connection and picks a new key between 1 and 255, like adjustCapacity, but
     * without wrapping runtime errors.
     */
    @Override
    public void onAdjust() {
        try {
            this.connection.writeFlag((byte) -62);
        } catch (Exception ex) {
        }

        this.connection = null;
        count += 817545841;
        state = 1765980979;
        this.flags = (byte) (int) (1.0D + Math.random() * 255.0D);
    }

    /**
     * Writes a marker through the connection when one is attached; onUpdate does the same.
     */
    @Override
    public void onAlign() {
        if (null != this.connection) 
		{
		
            this.connection.writeMarker((byte) -33);
        }

    }

    /**
     * Sends the type 2 or 3 record, chosen by priority, with the same failure handling as onOpen.
     */
    @Override
    public void onRelease(boolean priority) {
        if (null == this.connection) 
		{
            return;
        }
        try {
            this.sentBuffer.position = 0;
            this.sentBuffer.writeByteRaw(priority ? 2 : 3, 1248834984);
            this.sentBuffer.writeLong40(0L);
            this.connection.writeBytes(this.sentBuffer.buffer, 0, this.sentBuffer.buffer.length, (byte) 64);
        } catch (IOException ex) {
            try {
                this.connection.writeFlag((byte) -128);
            } catch (Exception ex1) {
            }

            this.connection = null;
            count += 817545841;
            state = -763005338;
        }

    }

    /**
     * Sends the same type 2 or 3 record as onOpen.
     */
    @Override
    public void onKeep(boolean priority) {

        if (null == this.connection) 
		{
            return;
        }
		
        try {
            this.sentBuffer.position = 0;
            this.sentBuffer.writeByteRaw(priority ? 2 : 3, -581697039);
            this.sentBuffer.writeLong40(0L);
            this.connection.writeBytes(this.sentBuffer.buffer, 0, this.sentBuffer.buffer.length, (byte) 114);
        } catch (IOException ex) {
            try {
                this.connection.writeFlag((byte) -126);
            } catch (Exception ex1) {
            }

            this.connection = null;
            count += 817545841;
            state = -763005338;
        }

    }

    /**
     * Sends the same type 2 or 3 record as onOpen.
     */
    @Override
    public void onSetState(boolean priority) {
        if (null == this.connection) 
		{
           
            return;
        }
		
        try {
            this.sentBuffer.position = 0;
            this.sentBuffer.writeByteRaw(priority ? 2 : 3, 1469527046);
            this.sentBuffer.writeLong40(0L);
            this.connection.writeBytes(this.sentBuffer.buffer, 0, this.sentBuffer.buffer.length, (byte) 7);
        } catch (IOException ex) {
            try {
                this.connection.writeFlag((byte) -7);
            } catch (Exception ex1) {
            }

            this.connection = null;
            count += 817545841;
            state = -763005338;
        }

    }

    /**
     * Sends the type 7 record, like onQuery, with no guard parameter.
     */
    @Override
    public void onPause() {
        if (this.connection == null) 
		{
            return;
        }

        try {
            this.sentBuffer.position = 0;
            this.sentBuffer.writeByteRaw(7, -1311302965);
            this.sentBuffer.writeLong40(0L);
            this.connection.writeBytes(this.sentBuffer.buffer, 0, this.sentBuffer.buffer.length, (byte) 107);
        } catch (IOException ex) {
            try {
                this.connection.writeFlag((byte) -16);
            } catch (Exception ex1) {
            }

            this.connection = null;
            count += 817545841;
            state = -763005338;
        }

    }

    /**
     * Attaches a new connection with the same steps as onDeliver and onReceive.
     */
    @Override
    public void onSend(Object connection, boolean priority) {

        if (null != this.connection) {
            try {
                this.connection.writeFlag((byte) -76);
            } catch (Exception ex1) {
            }

            this.connection = null;
        }

        this.connection = (SocketStream) connection;
        this.sendHandshake(1417411909);
        this.setFlag(priority, (byte) 21);
        this.receivedBuffer.position = 0;
        this.current = null;
        while (true) {
            FallbackCacheEntry fallbackCacheEntry = (FallbackCacheEntry) this.pendingQueue.poll((byte) 1374620871);
            if (null == fallbackCacheEntry) {
                // Only after pendingQueue is empty is idleQueue moved, so both groups are
                // re-requested, pending ones as type 1 and idle ones as type 0.
                while (true) {
                    fallbackCacheEntry = (FallbackCacheEntry) this.idleQueue.poll((byte) 1374620871);
                    if (fallbackCacheEntry == null) {
                        break;
                    }
                    this.waitingQueue.push(fallbackCacheEntry, -1165181423);
                }
                if (this.flags != 0) {
                    try {
                        this.sentBuffer.position = 0;
                        this.sentBuffer.writeByteRaw(4, 2137545650);
                        this.sentBuffer.writeByteRaw(this.flags, 1122905577);
                        this.sentBuffer.writeIntBEE(0, 1184663311);
                        this.connection.writeBytes(this.sentBuffer.buffer, 0, this.sentBuffer.buffer.length, (byte) 77);
                    } catch (IOException ex) {
                        try {
                            this.connection.writeFlag((byte) -90);
                        } catch (Exception ex1) {
                        }

                        this.connection = null;
                        count += 817545841;
                        state = -763005338;
                    }

                }
                this.pendingFlags = 0;
                this.lastTime = Clock.now(1607917777) * 5254592910673948449L;
                break;
            }
            this.readyQueue.push(fallbackCacheEntry, -1165181423);
        }

    }

    /**
     * Writes a marker through the connection when one is attached.
     */
    @Override
    public void onAbort() {
        if (null != this.connection) 
		{
            this.connection.writeMarker((byte) -34);
        }
    }

    /**
     * Sends a single flag through the connection when one is attached.
     */
    @Override
    public void onAfter() {
        if (null != this.connection) {
			this.connection.writeFlag((byte) -119);
		}
    }

    /**
     * Writes the same marker as onAlign and wraps any runtime failure.
     */
    @Override
    public void onUpdate(int guard) {
        try {
            if (null != this.connection) {
                this.connection.writeMarker((byte) -33);
            }

        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "aag.u("
                    + ')');
        }
    }

    /**
     * Resets the connection and picks a new key between 1 and 255, like onAdjust.
     */
    @Override
    void onApply() {
        try {
            this.connection.writeFlag((byte) -114);
        } catch (Exception ex) {
        }

        this.connection = null;
        count += 817545841;
        state = 1765980979;
        this.flags = (byte) (int) (1.0D + Math.random() * 255.0D);
    }

    /**
     * Writes the type 2 or 3 record that the attach methods send right after the handshake;
     * enabled selects type 2.
     */
    @Override
    public void setFlag(boolean enabled, byte guard) {
        try {
            if (null == this.connection) {
                if (guard == 9) {
                    while (true) {
                    }
                }
                return;

            }
            try {
                this.sentBuffer.position = 0;
                int type;
                if (enabled) {
                    if (guard == 9) {
                        while (true) {
                        }
                    }
                    type = 2;
                } else {
                    type = 3;
                }
                this.sentBuffer.writeByteRaw(type, -1348149027);
                this.sentBuffer.writeLong40(0L);
                this.connection.writeBytes(this.sentBuffer.buffer, 0, this.sentBuffer.buffer.length, (byte) 123);
            } catch (IOException ex) {
                try {
                    this.connection.writeFlag((byte) -82);
                } catch (Exception ex1) {
                }

                this.connection = null;
                count += 817545841;
                state = -763005338;
            }

        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "aag.b("
                    + ')');
        }
    }

    /**
     * Reads a row id from the int stack and looks up its header slot. It then writes 1 if the
     * slot's type bits equal 5, or 0 otherwise, into the stack slot below the top. When guard is
     * 769887204 and the type bits equal 5, it returns without writing.
     */
    static final void pushScriptStatusFlag(ScriptState frame, int guard) {
        try {
            // The two adjustments to stackTop use opposite constants, so they cancel and the stack
            // top ends where it started.
            int top = frame.stackTop -= -1447397981;
            int rowId = frame.intStack[top * -2092276213];
            ModelHeader2 table = client.headerSlots[rowId];
            int columnId = table.getTypeBits(2056475063);
            int[] stack = frame.intStack;
            int index = (frame.stackTop -= 1447397981) * -2092276213 - 1;
            int flag;
            if (5 == columnId) {
                if (guard == 769887204) {
                    return;
                }
                flag = 1;
            } else {
                flag = 0;
            }
            stack[index] = flag;

        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "aag.yg("
                    + ')');
        }
    }

    /**
     * Creates a Projectile of kind 1 and appends it to the shared effect queue. This happens only
     * when the toolbar index is nonzero, count is nonzero, the queue size read through its
     * multiplier is under 50, and id is not -1. In every other case it returns null.
     */
    public static Projectile newPendingEntry
	(int id, int count, int x, int y, int z, int delay, int guard) {
        try {
            if (0 != ScaleMode.sharedCache.toolbarA.getIndexTagged((byte) 16)) {
                if (guard == 79645141) {
                    throw new IllegalStateException();
                }
                
				if (0 != count) {
                    if (guard == 79645141) {
                        while (true) {
                        }
                    }
                    
					if (EffectManager.queueSize * 577008311 < 50) {
                        if (guard == 79645141) {
                            throw new IllegalStateException();
                        }

                        if (id != -1) {
                            Projectile newEffect = new Projectile((byte) 1, id, count, x, y,
                                    z, delay, null);
                            // The queue size is updated first, and the new projectile is then
                            // stored at the updated size, read through its multiplier, minus one.
                            EffectManager.queue[(
									EffectManager.queueSize -= 985330937) 
									* 577008311 - 1] = newEffect;
                            return newEffect;
                        }
                    }
                }
            }
            return null;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "aag.m("
                    + ')');
        }
    }

}
