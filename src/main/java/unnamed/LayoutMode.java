/*
 * Three shared instances, NONE, HALF and FULL, act as an enumeration compared by identity, and
 * computeExtent, measure and measureFlat turn a position and a limit into zero, half the remaining
 * space or all of it. The same class also carries static helpers that work on shared client state.
 * decodeBuffer unpacks a stored or compressed byte container. processLogin steps a login handshake
 * held in LoginController.sessionState, while runCallback, executeStringTest and setStringField
 * work on a ScriptState's int and object stacks. Most methods catch RuntimeException and rethrow
 * it through ErrorWrapper.wrap with a short tag naming the method.
 */
package unnamed;

import java.io.IOException;

public class LayoutMode {

    /**
     * Every shown comparison against these constants is by identity, and measure and measureFlat
     * return 0 for any instance other than these three.
     */
    static final LayoutMode NONE = new LayoutMode();

    static final LayoutMode HALF = new LayoutMode();

    static final LayoutMode FULL = new LayoutMode();

    LayoutMode() {
        try {
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "hn.<init>(" + ')');
        }
    }

    /**
     * The limit is the larger of minSize and the scaled ByteArrayHolder.sharedCount. FULL returns
     * limit minus curHigh, HALF returns half of that with Java integer division, and NONE returns
     * 0. Example: a scaled count of 80, minSize 100 and curHigh 40 give limit 100, so FULL yields
     * 60 and HALF yields 30. With curHigh 107 the results go negative, -7 and -3, because division
     * truncates toward zero.
     */
    public int computeExtent(int curHigh, int minSize, int mode) {
        try {
            int size;
            if (ByteArrayHolder.sharedCount * 601409637 > minSize) {
                if (mode <= 1509017181) {
                    throw new IllegalStateException();
                }

                // When the scaled count equals minSize the else branch is taken, which gives the
                // same limit.
                size = ByteArrayHolder.sharedCount * 601409637;
            } else {
                size = minSize;
            }

            if (this == NONE) {
                if (mode <= 1509017181) {
                    throw new IllegalStateException();
                } else {
                    return 0;
                }
            } else if (FULL == this) {
                if (mode <= 1509017181) {
                    while (true) {
                    }
                } else {
                    return size - curHigh;
                }
            } else if (HALF == this) {
                if (mode <= 1509017181) {
                    while (true) {
                    }
                }

                return (size - curHigh) / 2;
            } else {
                return 0;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "hn.t(" + ')');
        }
    }

    /**
     * Each call builds a new array in NONE, HALF, FULL order, so a caller that modifies the
     * returned array changes neither the constants nor what later calls return.
     */
    public static LayoutMode[] values() {
        return new LayoutMode[] { NONE, HALF, FULL };
    }

    /**
     * Same contents and order as values(), again in a freshly built array.
     */
    public static LayoutMode[] valuesSnapshot() {
        return new LayoutMode[] { NONE, HALF, FULL };
    }

    /**
     * Same contents and order as values(), again in a freshly built array.
     */
    public static LayoutMode[] valuesList() {
        return new LayoutMode[] { NONE, HALF, FULL };
    }

    /**
     * For the three constants this gives the same result as computeExtent, but without the mode
     * checks or the ErrorWrapper wrapping. For example, FULL with limit 50 and pos 20 gives 30,
     * and HALF gives 15.
     */
    public int measure(int pos, int limit) {
        int actualLimit = ByteArrayHolder.sharedCount * 601409637 > limit ? ByteArrayHolder.sharedCount * 601409637 : limit;
        if (this == NONE) {
            return 0;
        } else if (FULL == this) {
            return actualLimit - pos;
        } else {
            return HALF == this ? (actualLimit - pos) / 2 : 0;
        }
    }

    /**
     * Matches measure step for step, with start and cap in the roles of pos and limit.
     */
    public int measureFlat(int start, int cap) {
        int limit = ByteArrayHolder.sharedCount * 601409637 > cap ? ByteArrayHolder.sharedCount * 601409637 : cap;
        if (this == NONE) {
            return 0;
        } else if (FULL == this) {
            return limit - start;
        } else {
            return HALF == this ? (limit - start) / 2 : 0;
        }
    }

    /**
     * The header is an unsigned type byte followed by an int giving the length of the stored body.
     * Type 1 runs BZip2Decompressor, and any type other than 0 or 1 inflates through the shared
     * gzip codec. Negative lengths throw. Any length above the scaled StorageBackend.maxSize also
     * throws when that value is nonzero.
     */
    static final byte[] decodeBuffer(byte[] input, int mode) {
        try {
            PacketBuffer buf = new PacketBuffer(input);
            int type = buf.readUnsignedByte(1062925522);
            int size = buf.readIntBE(-1602648385);
            if (size < 0) {
                throw new RuntimeException();
            }

            // A zero scaled maxSize turns the length cap off, so only the negative check applies
            // to either length.
            if (2117606447 * StorageBackend.maxSize != 0) {
                if (mode >= 166939871) {
                    throw new IllegalStateException();
                }

                if (size > 2117606447 * StorageBackend.maxSize) {
                    if (mode >= 166939871) {
                        throw new IllegalStateException();
                    }

                    throw new RuntimeException();
                }
            }

            // type 0 holds the body as-is
            if (type == 0) {
                if (mode >= 166939871) {
                    while (true) {
                    }
                }

                byte[] body = new byte[size];
                buf.readBytesRange(body, 0, size, 794339334);
                return body;
            }

            // This field is present only for compressed types, where it follows the stored length
            // and alone sets the size of the returned array. For example, type 1 with stored
            // length 500 and this value 2000 yields a 2000-byte result.
            int uncompressedSize = buf.readIntBE(-2049616682);
            if (uncompressedSize < 0) {
                throw new RuntimeException();
            }

            if (StorageBackend.maxSize * 2117606447 != 0) {
                if (mode >= 166939871) {
                    while (true) {
                    }
                }

                if (uncompressedSize > 2117606447 * StorageBackend.maxSize) {
                    if (mode >= 166939871) {
                        throw new IllegalStateException();
                    }

                    throw new RuntimeException();
                }
            }

            byte[] output = new byte[uncompressedSize];
            if (type == 1) {
                // The decompressor gets the output array with its size and the whole input array
                // with the stored length.
                BZip2Decompressor.decompress(output, uncompressedSize, input, size, 9);
            } else {
                // Locks the single static StorageBackend.codec so only one thread inflates through
                // it at a time. The codec reads from buf, which sits just past the header's byte
                // and two ints.
                synchronized (StorageBackend.codec) {
                    StorageBackend.codec.inflateGzip(buf, output, (byte) -30);
                }
            }

            return output;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "hn.au(" + ')');
        }
    }

    /**
     * When state.ready is set the secondaryQueue location is used, otherwise primaryQueue. That
     * location's currentEntry and owner go with state to ScriptOps.absentOp. With ready set and
     * mode at or below zero, the method returns before running anything.
     */
    static final void runCallback(ScriptState state, byte mode) {
        try {
            Location entryNode;
            if (state.ready) {
                if (mode <= 0) {
                    return;
                }

                entryNode = state.secondaryQueue;
            } else {
                entryNode = state.primaryQueue;
            }

            ScriptOps.absentOp(entryNode.currentEntry, entryNode.owner, state, 1824516633);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "hn.cb(" + ')');
        }
    }

    /**
     * Consumes an int record id and a string from the script stacks, then leaves 1 on the int
     * stack when the loaded ParamTable contains the string and 0 otherwise. An id of -1 throws,
     * and so does a record whose secondChar is not 115. Both errors reach the caller through
     * ErrorWrapper.
     */
    static final void executeStringTest(ScriptState state, int mode) {
        try {
            // stackTop and objectTop are held in scaled form; adjusting by the constant and then
            // multiplying gives the index of the slot just popped.
            state.stackTop -= -1447397981;
            int recordId = state.intStack[state.stackTop * -2092276213];
            state.objectTop -= -123197377;
            String searchValue = (String) state.objectStack[state.objectTop * 880789439];
            if (recordId == -1) {
                if (mode != 65535) {
                    throw new IllegalStateException();
                } else {
                    throw new RuntimeException();
                }
            } else {
                ParamTable record = DefinitionStore.paramTables.loadModelChecked(recordId, -673770519);
                if (115 != record.secondChar) {
                    throw new RuntimeException();
                } else {
                    int[] intStack = state.intStack;
                    // Undoes the pop made at the top of this method, so the result lands in the
                    // slot the record id came from. The int stack ends at its original depth while
                    // the object stack ends one entry lower.
                    int slot = (state.stackTop -= 1447397981) * -2092276213 - 1;
                    int result;
                    if (record.containsValue(searchValue, -2034282771)) {
                        if (mode != 65535) {
                            while (true) {
                            }
                        }

                        result = 1;
                    } else {
                        result = 0;
                    }

                    intStack[slot] = result;
                }
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "hn.ve(" + ')');
        }
    }

    // Advances the login handshake by one step per call.
    static void processLogin(byte mode) {
        // The timeout counters and handshake state all live in LoginController, so nothing is kept
        // here between calls. With mode 0 and no sessionState the call returns at once.
        try {
            if (LoginController.sessionState == null) {
                if (mode != 0) {
                    while (true) {
                    }
                }

                return;
            }

            try {
                // Up to 250 ticks are allowed while the scaled retryCount is zero, and 2000
                // otherwise. tickCounter grows by one scaled step per call, and passing the limit
                // calls resetState before the state checks below.
                int maxCycles = 250;
                if (0 != LoginController.retryCount * -1919628603) {
                    maxCycles = 2000;
                }

                LoginController.tickCounter += 141535543;
                if (LoginController.tickCounter * 623008903 > maxCycles) {
                    if (mode != 0) {
                        throw new IllegalStateException();
                    }

                    LoginController.resetState();
                }

                // In CONNECTING a single call opens a socket to loginServer, attaches it with a
                // 15000 argument, builds and sends the whole login packet, and moves to
                // AWAITING_REPLY.
                if (SessionState.CONNECTING == LoginController.sessionState) {
                    if (mode != 0) {
                        while (true) {
                        }
                    }

                    client.connection.attachStreamTagged(SocketStream.wrapSocket(LoginController.loginServer.openSocket(2016312177), 15000), LoginController.loginServer.host, -1599256910);
                    client.connection.clearPacketsChecked(2130697156);
                    NetRequest packet = FileHelper.createPacket(-792032185);
                    packet.buffer.writeByteRaw(Slot.SLOT_28.code * 1611160973, 1258655677);
                    // A zero short is reserved here and sizeMark records the position just after
                    // it. The placeholder is overwritten at the end with the number of bytes
                    // written after it.
                    packet.buffer.writeShortBE(0, (byte) -53);
                    int sizeMark = packet.buffer.position * 521316195;
                    packet.buffer.writeShortBE(736, (byte) -128);
                    packet.buffer.writeShortBE(1, (byte) -80);
                    // writeSeedPacket both writes the seed into the packet and returns the keys.
                    // Those keys encrypt this packet and, on success, key the connection decoders.
                    LoginController.seedKeys = LoginController.writeSeedPacket(packet);
                    // Everything written from here up to the final position forms the range
                    // encrypted with seedKeys.
                    int encryptStart = packet.buffer.position * 521316195;
                    packet.buffer.writeCStringChecked(client.loginName, (byte) 19);
                    packet.buffer.writeShortBE(769552695 * client.loginOption, (byte) -61);
                    packet.buffer.writeLong64(client.loginToken * -2111279872181498209L);
                    packet.buffer.writeCStringChecked(LocFilter2.tag, (byte) 59);
                    packet.buffer.writeByteRaw(Logger.LABEL.getCodeFor(913153164), 368505759);
                    packet.buffer.writeByteRaw(client.gameInfo * -903047117, -743063948);
                    SessionState.writeInfo(packet.buffer, 1224371292);
                    String token = client.extraLoginText;
                    BitBuffer dataBuf = packet.buffer;
                    int hasToken;
                    if (token == null) {
                        if (mode != 0) {
                            return;
                        }

                        hasToken = 0;
                    } else {
                        hasToken = 1;
                    }

                    // A flag byte, 1 or 0, tells the reader whether the extraLoginText string
                    // follows.
                    dataBuf.writeByteRaw(hasToken, 1355317394);
                    if (null != token) {
                        if (mode != 0) {
                            return;
                        }

                        packet.buffer.writeCStringChecked(token, (byte) 83);
                    }

                    CacheKey.sharedHandle.appendTo(packet.buffer, 767914094);
                    packet.buffer.position -= 1695252467;
                    // Encryption covers encryptStart to the current position and runs before the
                    // length is patched. The patched length counts every byte after sizeMark,
                    // including the encrypted block.
                    packet.buffer.encryptXteaRange(LoginController.seedKeys, encryptStart, 521316195 * packet.buffer.position, 509370478);
                    packet.buffer.writeShortAtOffset(packet.buffer.position * 521316195 - sizeMark, -507950487);
                    client.connection.queuePacket(packet, 1541268941);
                    client.connection.flushLimited(1405845108);
                    // The same call then falls through to the reply checks below.
                    LoginController.sessionState = SessionState.AWAITING_REPLY;
                }

                if (LoginController.sessionState != SessionState.AWAITING_REPLY) {
                    return;
                }

                if (mode != 0) {
                    throw new IllegalStateException();
                }

                // With no stream left there is nothing to read a reply from, so resetState is
                // called and the method returns.
                if (client.connection.getStreamChecked(-2120635869) == null) {
                    if (mode != 0) {
                        while (true) {
                        }
                    }

                    LoginController.resetState();
                    return;
                }

                // Waits for a single status byte. If it has not arrived nothing changes, and the
                // next call checks again.
                if (client.connection.getStreamChecked(-116837903).awaitData(1, -782072668)) {
                    client.connection.getStreamChecked(-1720974957).readChunk(client.connection.pool.buffer, 0, 1, -970901625);
                    // Masking with 255 keeps byte values 128 to 255 positive before they are
                    // matched by key against RequestWorker.allModes.
                    LoginController.loginStatus = (ModeType) ViewMode.findByKey(RequestWorker.allModes(1698548865), client.connection.pool.buffer[0] & 255, -1657089626);
                    // On status TWO the connection handler is keyed with seedKeys, and altKeys
                    // with each seed word plus 50; for example, seeds {10, 20, 30, 40} become {60,
                    // 70, 80, 90}. altKeys is also attached to the pool. Then the packet history,
                    // pool position and retry count are cleared.
                    if (ModeType.TWO == LoginController.loginStatus) {
                        client.connection.handler = new Decoder(LoginController.seedKeys);
                        int[] shiftedSeed = new int[4];

                        for (int k = 0; k < 4; ++k) {
                            if (mode != 0) {
                                throw new IllegalStateException();
                            }

                            shiftedSeed[k] = LoginController.seedKeys[k] + 50;
                        }

                        client.connection.altKeys = new Decoder(shiftedSeed);
                        new Decoder(shiftedSeed);
                        client.connection.pool.attach(client.connection.altKeys, 1977018557);
                        PoolCounter.updateCycleState(3, 1298362670);
                        client.connection.clearPacketsChecked(2143159651);
                        client.connection.pool.position = 0;
                        client.connection.thirdLastPacket = null;
                        client.connection.lastPacket = null;
                        client.connection.secondLastPacket = null;
                        client.connection.retryCount = 0;
                    } else {
                        // Any status other than TWO closes the connection.
                        client.connection.close((byte) -36);
                    }

                    // Clearing sessionState ends the handshake for both outcomes, so later calls
                    // stop at the null check.
                    client.connection.pendingPacket = null;
                    LoginController.sessionState = null;
                } else {
                    if (mode != 0) {
                        throw new IllegalStateException();
                    }
                }
            } catch (IOException ioe) {
                LoginController.resetState();
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "hn.u(" + ')');
        }
    }

    /**
     * Pops one string. When Globals.readIntArray returns non-null for it, the last character is
     * dropped, so "abc," becomes "abc". The result is parsed by ScaleMode.buildArgs into
     * entity.extraJ, and hasAnimFlag is set. An empty string in that branch makes substring throw,
     * which is rethrown through ErrorWrapper.
     */
    static final void setStringField(Context entity, ScriptEntryList entry, ScriptState state, int mode) {
        try {
            state.objectTop -= -123197377;
            String firstBranch = (String) state.objectStack[state.objectTop * 880789439];
            if (Globals.readIntArray(firstBranch, state, -2058314532) != null) {
                if (mode != 1849495449) {
                    return;
                }

                firstBranch = firstBranch.substring(0, firstBranch.length() - 1);
            }

            entity.extraJ = ScaleMode.buildArgs(firstBranch, state, -305460);
            entity.hasAnimFlag = true;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "hn.ow(" + ')');
        }
    }
}
