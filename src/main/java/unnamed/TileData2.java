/*
 * Holds the corner geometry of one tile and, in the same class, static script and network handlers
 * that share client-wide state. The constructor keeps four corner values per axis and derives X
 * and Z bounds from corners 0 and 2; the shade, offset and sample arrays start zeroed.
 * handleIncomingPacket is the core: each call reads at most one server packet into the session's
 * shared pool buffer, resuming a partly received header, length or payload on later calls, then
 * matches the packet type, applies its fields to static client state and clears pendingPacket. The
 * script helpers take arguments from a ScriptState and update a widget, while invalidate,
 * closeModals, resetVarc and moveSubInterface are steps that several packet branches share.
 */
package unnamed;

import java.io.IOException;

public class TileData2 {
    /**
     * Y value of each of the four corners, indexed 0 to 3 in constructor argument order; unlike X
     * and Z, the constructor derives no bound from it.
     */
    final int[] cornerY;
    /**
     * Single-bit masks for bits 0 to 4 (values 1, 2, 4, 8 and 16); FLAG_BIT1 is declared further
     * down with the value 2, so the five together cover one contiguous low bit range.
     */
    public static final int FLAG_BIT0 = 1;
    public static final int FLAG_BIT2 = 4;
    public static final int FLAG_BIT3 = 8;
    public static final int FLAG_BIT4 = 16;
    /**
     * Shape code narrowed to a byte by the constructor, so a value above 127 is kept negative: 200
     * is stored as -56.
     */
    final byte shape;
    /**
     * Rotation narrowed to a byte the same way as shape; only the low 8 bits of the argument
     * survive.
     */
    final byte rotation;
    /**
     * Four-entry array, one per corner, allocated zero-filled by the constructor and not written
     * there.
     */
    final short[] samples;
    /**
     * Corner 2's X shifted right by the amount derived from the context's tileShift and truncated
     * to 16 bits; the constructor treats it as the upper X bound.
     */
    final short maxX;
    /**
     * Corner 0's Z shifted like minX and truncated to 16 bits; the lower Z bound.
     */
    final short minZ;
    /**
     * Corner 2's Z shifted like maxX; the upper Z bound, taken from the same corner that gives
     * maxX.
     */
    final short maxZ;
    /**
     * X value of each corner, indexed 0 to 3 in the same order as cornerY and cornerZ.
     */
    final int[] cornerX;
    /**
     * Four-entry array, one per corner, zero-filled at construction and left that way by the
     * constructor.
     */
    final short[] offsets;
    /**
     * Corner 0's X shifted right by the tileShift-derived amount and truncated to 16 bits; the
     * lower X bound.
     */
    final short minX;
    /**
     * Four-entry array, one per corner, zero-filled at construction; the constructor stores
     * nothing in it.
     */
    final short[] shades;
    /**
     * Z value of each corner, indexed 0 to 3 like the other corner arrays.
     */
    final int[] cornerZ;
    public static final int FLAG_BIT1 = 2;
    /**
     * Signed byte set by the FRIENDS_CHAT_CHANNEL branch of handleIncomingPacket right after the
     * channel name. A packet with members or with the 255 count overwrites it; an empty packet,
     * which leaves the channel, keeps the old value.
     */
    public static byte channelKickRank;

    /**
     * Copies the twelve corner values into three four-slot arrays so that index i holds corner i
     * on every axis, then derives the X and Z bounds from corners 0 and 2 and allocates the three
     * per-corner arrays.
     */
    TileData2(LocManager context, int shape, int rotation, int x0, int x1, int x2, int x3, int y0, int y1, int y2, int y3,
            int z0, int z1, int z2, int z3) {
        try {
            // The byte casts keep only the low 8 bits of shape and rotation, so callers passing
            // values outside -128 to 127 see them wrap.
            this.shape = (byte) shape;
            this.rotation = (byte) rotation;
            cornerX = new int[4];
            cornerY = new int[4];
            cornerZ = new int[4];
            cornerX[0] = x0;
            cornerX[1] = x1;
            cornerX[2] = x2;
            cornerX[3] = x3;
            cornerY[0] = y0;
            cornerY[1] = y1;
            cornerY[2] = y2;
            cornerY[3] = y3;
            cornerZ[0] = z0;
            cornerZ[1] = z1;
            cornerZ[2] = z2;
            cornerZ[3] = z3;
            // Corner 0 is taken as the low end and corner 2 as the high end on both X and Z; they
            // are not compared, so corners given in another order yield a min above the max. Java
            // uses only the low 5 bits of an int shift distance, so the derived distance acts
            // modulo 32: with a distance of 7, x0 = 1000 gives 7. The short cast then drops any
            // bits above 16.
            minX = (short) (x0 >> -371230813 * context.tileShift);
            maxX = (short) (x2 >> -371230813 * context.tileShift);
            minZ = (short) (z0 >> context.tileShift * -371230813);
            maxZ = (short) (z2 >> context.tileShift * -371230813);
            offsets = new short[4];
            samples = new short[4];
            this.shades = new short[4];
            return;
        } catch (RuntimeException e) {
            // A runtime failure here, such as a null context when tileShift is read, is passed to
            // ErrorWrapper.wrap with a fixed label naming this constructor, and what it returns is
            // thrown; no checked exception can arise in the body.
            throw ErrorWrapper.wrap(e, new StringBuilder().append("oh.<init>(").append(')').toString());
        }
    }

    /**
     * Script handler that takes one string from the script state's object stack and turns it,
     * sometimes with its last character removed, into the listener arguments of the given widget,
     * then raises the widget's listener flag.
     */
    static final void setWidgetListener(Context widget, ScriptEntryList entries, ScriptState state, int check) {
        try {
            // objectTop is adjusted before it indexes objectStack, and whatever sits in that slot
            // is cast to String; any other object type there throws ClassCastException, which the
            // catch below wraps.
            String text = (String) state.objectStack[(state.objectTop -= -123197377) * 880789439];
            // When Globals.readIntArray returns an array for this text, the text loses its final
            // character before the arguments are built; a null result keeps the whole text. An
            // empty text reaching the trim makes substring(0, -1) throw
            // StringIndexOutOfBoundsException, wrapped by the catch.
            if (Globals.readIntArray(text, state, 1115973694) != null) {
                if (check >= -764428929) {
                    return;
                }
                text = text.substring(0, text.length() - 1);
            }
            // buildArgs receives the same script state as this handler. The flag is set only after
            // the arguments are stored, so an exception inside buildArgs leaves both listenerArgs
            // and hasListener as they were.
            widget.listenerArgs = ScaleMode.buildArgs(text, state, -957095062);
            widget.hasListener = true;
            return;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("oh.ne(").append(')').toString());
        }
    }

    /**
     * Puts one int on the script int stack: -1 while loginState reads as zero, otherwise the
     * number of ignore-list entries, the count the IGNORE_LIST packet appends to.
     */
    static final void pushIgnoreCount(ScriptState state, int check) {
        try {
            // A zero loginState yields -1, which differs from every real count including 0. The
            // FRIENDS_LIST_LOADING and FRIENDS_LIST branches of handleIncomingPacket are the
            // places in this file that store other loginState values.
            if (0 == client.loginState * -956767239) {
                if (check <= -709496731) {
                    return;
                }
                // The slot written is one below the adjusted stackTop, the same indexing the else
                // branch uses, so both outcomes land in the same stack slot.
                state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = -1;
            } else {
                state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = client.ignoreCount * 1125074983;
            }
            return;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("oh.wb(").append(')').toString());
        }
    }

    /**
     * Script handler whose only effect is ViewMode.markRedrawPending; the script state is not
     * read, so it takes nothing from either stack.
     */
    static final void requestRedraw(ScriptState state, int check) {
        try {
            ViewMode.markRedrawPending((byte) -50);
            return;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("oh.agp(").append(')').toString());
        }
    }

    /**
     * Takes an int from the script int stack, stores whether it equals exactly 1 as the widget's
     * toggled flag, and asks for a redraw of the widget through invalidate.
     */
    static final void setWidgetToggle(Context widget, ScriptEntryList entries, ScriptState state, int check) {
        try {
            boolean toggled;
            // Only 1 counts as on; 0, 2 and -1 all store false, so scripts cannot use other
            // nonzero values as true.
            if (state.intStack[(state.stackTop -= -1447397981) * -2092276213] == 1) {
                if (check == 65536) {
                    throw new IllegalStateException();
                }
                toggled = true;
            } else {
                toggled = false;
            }
            widget.toggled = toggled;
            // invalidate marks the widget's redraw region only when the widget was drawn in the
            // current cycle, so a widget not drawn this cycle changes state without marking
            // anything.
            TileData2.invalidate(widget, (byte) -7);
            return;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("oh.ew(").append(')').toString());
        }
    }

    /**
     * Receives and applies at most one server packet per call. It returns false when the stream is
     * missing, when the bytes of the current header, length or payload have not all arrived, and
     * after the branches that end processing (logout, world switch, region rebuilds, NO_OP); it
     * returns true after any other handled packet and after the unknown-type report. Partial
     * progress lives in session.pendingPacket, session.queuedCount and session.connected, so a
     * later call resumes where this one stopped.
     */
    static final boolean handleIncomingPacket(ActionHandler session, int check) throws IOException {
        try {
            // A null stream means there is nothing to read from; the call returns false without
            // changing any session field.
            SocketStream stream = session.getStreamChecked(-571127541);
            // pool is the one buffer every packet is read into at offset 0, so each payload
            // overwrites the previous one; branches that keep payload bytes beyond this call copy
            // them out first.
            BitBuffer buffer = session.pool;
            if (stream == null) {
                if (check != -1594713021) {
                    throw new IllegalStateException();
                }
                return false;
            }
            // With no pending type the opcode header has not been completed yet, so the header
            // read runs first.
            if (null == session.pendingPacket) {
                if (check != -1594713021) {
                    while (true) {}
                }
                // connected is true when the first opcode byte has not been taken yet. It is
                // cleared as soon as that byte is stored, so if the second byte below is not
                // ready, the next call skips straight to it instead of reading byte 0 again; it is
                // set back to true once the opcode is complete.
                if (session.connected) {
                    if (check != -1594713021) {
                        throw new IllegalStateException();
                    }
                    // awaitData only reports whether that many bytes can be supplied; returning
                    // false here leaves every session field as it was, so the same read is retried
                    // on the next call.
                    if (!stream.awaitData(1, -782072668)) {
                        if (check != -1594713021) {
                            while (true) {}
                        }
                        return false;
                    }
                    stream.readChunk(session.pool.buffer, 0, 1, -164475411);
                    // Each header or length byte read lowers tickBytes by one step and resets
                    // retryCount; the length reads below repeat the same bookkeeping.
                    session.tickBytes -= 583706793;
                    session.retryCount = 0;
                    session.connected = false;
                }
                // position goes back to 0 so isSmall and readSmart look at the opcode bytes stored
                // at offsets 0 and 1, including on a resumed call where byte 0 came in earlier.
                buffer.position = 0;
                // isSmall decides from the first byte whether the opcode needs a second one; only
                // then is buffer[1] filled. If that byte is missing, connected stays false so byte
                // 0 is not read again.
                if (buffer.isSmall((byte) 5)) {
                    if (!stream.awaitData(1, -782072668)) {
                        return false;
                    }
                    stream.readChunk(session.pool.buffer, 1, 1, -1101648773);
                    session.tickBytes -= 583706793;
                    session.retryCount = 0;
                }
                session.connected = true;
                ItemOpcode[] opcodes = ScriptEntryList.allIdValues((byte) -117);
                // readSmart decodes the one- or two-byte opcode, which must index the ItemOpcode
                // table. Otherwise an IOException carrying the opcode and the buffer position is
                // thrown; IOException is not a RuntimeException, so it passes the catch below
                // unwrapped.
                int opcode = buffer.readSmart(-2105094456);
                if (opcode < 0 || opcode >= opcodes.length) {
                    throw new IOException(opcode + " " + 521316195 * buffer.position);
                }
                session.pendingPacket = opcodes[opcode];
                // queuedCount takes the type's declared size; the two sizes tested next mean the
                // real length arrives in the packet itself.
                session.queuedCount = 1531037883 * session.pendingPacket.size;
            }
            // A size of -1 means one length byte follows the opcode, giving 0 to 255 payload
            // bytes. Once read, queuedCount holds the real length, which is never -1 or -2, so the
            // -2 test is skipped and a retry after a missing payload does not read the length
            // again.
            if (-1 == session.queuedCount * 1848763153) {
                if (check != -1594713021) {
                    while (true) {}
                }
                if (!stream.awaitData(1, -782072668)) {
                    if (check != -1594713021) {
                        throw new IllegalStateException();
                    }
                    return false;
                }
                stream.readChunk(buffer.buffer, 0, 1, -1095098591);
                session.queuedCount = -911512079 * (buffer.buffer[0] & 0xff);
                session.tickBytes -= 583706793;
                session.retryCount = 0;
            }
            // A size of -2 means a two-byte length, read as an unsigned short (0 to 65535). The
            // bookkeeping step 1167413586 taken here is exactly twice the one-byte step 583706793,
            // matching the two bytes read.
            if (session.queuedCount * 1848763153 == -2) {
                if (check != -1594713021) {
                    throw new IllegalStateException();
                }
                if (!stream.awaitData(2, -782072668)) {
                    return false;
                }
                stream.readChunk(buffer.buffer, 0, 2, -1405286406);
                buffer.position = 0;
                session.queuedCount = buffer.readUnsignedShort(-735962802) * -911512079;
                session.tickBytes -= 1167413586;
                session.retryCount = 0;
            }
            // A positive length waits until the whole payload is available before any of it is
            // read; a packet of length 0 skips the read and is handled at once.
            if (session.queuedCount * 1848763153 > 0) {
                if (check != -1594713021) {
                    throw new IllegalStateException();
                }
                if (!stream.awaitData(1848763153 * session.queuedCount, -782072668)) {
                    if (check != -1594713021) {
                        while (true) {}
                    }
                    return false;
                }
                // The payload always lands at offset 0 with position reset, so each handler reads
                // its fields from the start of its own payload and may read up to queuedCount
                // bytes.
                buffer.position = 0;
                stream.readChunk(buffer.buffer, 0, session.queuedCount * 1848763153, -891182986);
                session.tickBytes += session.queuedCount * 379843015;
                session.retryCount = 0;
            }
            // The type history shifts before dispatch, so the unknown-type report at the end names
            // the current type and the two before it.
            session.thirdLastPacket = session.secondLastPacket;
            session.secondLastPacket = session.lastPacket;
            session.lastPacket = session.pendingPacket;
            // From here each branch compares the pending type by identity, reads the payload
            // fields in exact wire order, applies them, clears pendingPacket so the next call
            // reads a fresh header, and returns. A branch that throws leaves pendingPacket set.
            if (ItemOpcode.STATUS_BYTE == session.pendingPacket) {
                if (check != -1594713021) {
                    throw new IllegalStateException();
                }
                // One byte read with the negated encoding is stored as the status value after
                // Logger.resetClientConnection has run.
                int value = buffer.readNegUnsignedByte(2056996657);
                Logger.resetClientConnection(1609078936);
                client.statusByte = value * 1565962337;
                session.pendingPacket = null;
                return true;
            }
            if (ItemOpcode.WIDGET_VALUE == session.pendingPacket) {
                // Widget id first as a mixed int, then an unsigned short value; both go to
                // ModelLoader7.applyTimerSetting after Logger.resetClientConnection, the order
                // most widget branches below follow.
                int widgetId = buffer.readIntMixedB(-1239888414);
                int value = buffer.readUnsignedShort(-908458651);
                Logger.resetClientConnection(1141575414);
                ModelLoader7.applyTimerSetting(widgetId, value, -1650679179);
                session.pendingPacket = null;
                return true;
            }
            // The zone operation branches read nothing from the payload themselves;
            // SynthVoice.dispatchOpcode is given only the operation, here LOC_ADD.
            if (ItemOpcode.ZONE_LOC_ADD == session.pendingPacket) {
                if (check != -1594713021) {
                    throw new IllegalStateException();
                }
                SynthVoice.dispatchOpcode(Opcode.LOC_ADD, 2062503395);
                session.pendingPacket = null;
                return true;
            }
            // The value comes before the widget id on the wire, both as mixed ints;
            // configureSlot4Triple gets kind 1 and -1 as its last argument. WIDGET_CONTENT_TYPE2,
            // 3, 5 and 7 use the same call with other kinds and extras.
            if (ItemOpcode.WIDGET_CONTENT_MODEL == session.pendingPacket) {
                if (check != -1594713021) {
                    throw new IllegalStateException();
                }
                int value = buffer.readIntMixedD(1108353429);
                int widgetId = buffer.readIntMixedD(1750282669);
                Logger.resetClientConnection(1932518041);
                FlagSlot.configureSlot4Triple(widgetId, 1, value, -1);
                session.pendingPacket = null;
                return true;
            }
            // When RequestWorker.isSpecialCode accepts the game state, the unsigned short is
            // multiplied by 2.5 and truncated toward zero before it is stored: 40 gives 100 and 3
            // gives 7 (from 7.5). Otherwise it is stored without that float step. Either way
            // statsUpdateCycle is stamped with the current cycle.
            if (session.pendingPacket == ItemOpcode.RUN_ENERGY) {
                if (check != -1594713021) {
                    throw new IllegalStateException();
                }
                if (RequestWorker.isSpecialCode(client.gameState * 1628550475, -11991137)) {
                    if (check != -1594713021) {
                        while (true) {}
                    }
                    client.loginRetries = (int) (buffer.readUnsignedShort(-1770652628) * 2.5F) * 2020395213;
                } else {
                    client.loginRetries = buffer.readUnsignedShort(301568583) * 482314246;
                }
                client.statsUpdateCycle = client.cycle * -1053111233;
                session.pendingPacket = null;
                return true;
            }
            // NPC index and mode come first, then one colour int per state type; the whole payload
            // is read before the NPC lookup.
            if (ItemOpcode.NPC_RECOLOUR == session.pendingPacket) {
                if (check != -1594713021) {
                    throw new IllegalStateException();
                }
                // The mode byte uses the negated-128 encoding and is passed unchanged to
                // refreshSlots as its third argument.
                int npcIndex = buffer.readUnsignedShort(-1201745932);
                int mode = buffer.readUnsignedByteNeg128((short) 11333);
                // One colour int per state type. They are read before the NPC lookup so
                // the whole payload is consumed even when the NPC is absent.
                int[] colours = new int[ServerSync.getStateTypes(2071357203).length];
                // getStateTypes is called again on each pass, so the loop relies on it returning
                // an array of the same length as the one that sized colours.
                for (int index = 0; index < ServerSync.getStateTypes(-128187750).length; index++) {
                    if (check != -1594713021) {
                        throw new IllegalStateException();
                    }
                    colours[index] = buffer.readIntMixedB(779292634);
                }
                // An index with no NPC in npcTable leaves the colours unused; the payload has been
                // consumed either way, and refreshSlots is always told true.
                UiHelpers node = (UiHelpers) client.npcTable.get(npcIndex);
                if (null != node) {
                    if (check != -1594713021) {
                        throw new IllegalStateException();
                    }
                    ClientUtils.refreshSlots((ActorBase) node.payload, colours, mode, true, -1165992799);
                }
                session.pendingPacket = null;
                return true;
            }
            if (ItemOpcode.ZONE_LOC_DEL == session.pendingPacket) {
                if (check != -1594713021) {
                    throw new IllegalStateException();
                }
                SynthVoice.dispatchOpcode(Opcode.LOC_DEL, 2029594817);
                session.pendingPacket = null;
                return true;
            }
            // The four key ints arrive in the order key0, key2, key3, key1, each with its own byte
            // layout, followed by the mode byte and the interface id; the array built below puts
            // them back in key0 to key3 order.
            if (ItemOpcode.OPEN_ROOT_INTERFACE == session.pendingPacket) {
                if (check != -1594713021) {
                    while (true) {}
                }
                int key0 = buffer.readIntMixed(1606959859);
                int key2 = buffer.readIntMixedB(-1009064187);
                int key3 = buffer.readIntBE(1835741140);
                int key1 = buffer.readIntMixed(1606959859);
                int mode = buffer.readUnsignedByte(-499556515);
                int interfaceId = buffer.readUnsignedShortNeg(-695243554);
                Logger.resetClientConnection(1314767655);
                // Only mode 2 closes modal sub-interfaces; any other mode leaves every open
                // sub-interface in place while the root changes.
                if (2 == mode) {
                    if (check != -1594713021) {
                        while (true) {}
                    }
                    TileData2.closeModals(1425943036);
                }
                int[] keys = {key0, key1, key2, key3};
                // The root is stored before refreshModels, applyDisplayMode and sendEventIfMatches
                // run, and sendEventIfMatches reads it back from client.rootInterface, so all
                // three see the new id.
                client.rootInterface = -31285579 * interfaceId;
                ResourceCache3.refreshModels(interfaceId, keys, 1116644094);
                ConfigDecoder2.applyDisplayMode(false, (byte) 66);
                GridPosition.sendEventIfMatches(-1198399587 * client.rootInterface, keys, 816514718);
                // All 111 widgetDirty entries are set so every redraw region is repainted with the
                // new root; widgetDirty must hold at least 111 entries.
                for (int index = 0; index < 111; index++) {
                    if (check != -1594713021) {
                        throw new IllegalStateException();
                    }
                    client.widgetDirty[index] = true;
                }
                session.pendingPacket = null;
                return true;
            }
            // The pair is stored and an EVENT_SETTINGS group packet submitted only when the flag
            // or the value differs from what is held; a repeat of the current pair changes nothing
            // and sends nothing.
            if (ItemOpcode.EVENT_SETTING == session.pendingPacket) {
                if (check != -1594713021) {
                    throw new IllegalStateException();
                }
                int value = buffer.readIntMixedB(1054468499);
                // The flag counts as set only for a byte of exactly 1 read with the negated-128
                // encoding.
                boolean enabled = buffer.readUnsignedByteNeg128((short) 16368) == 1;
                if (LinkedQueue2.debugEnabled != enabled || value != -733280605 * client.requestCount) {
                    LinkedQueue2.debugEnabled = enabled;
                    client.requestCount = -1870340853 * value;
                    SoundManager.submitPacket(GroupType.EVENT_SETTINGS, -1, -1, (byte) 58);
                }
                session.pendingPacket = null;
                return true;
            }
            // Each filled player slot and each of the first npcNodeCount NPC nodes loses its
            // pending target and has actionAnim started with -1. Player slots are tested for null;
            // the NPC loop expects every node below npcNodeCount to be present.
            if (ItemOpcode.RESET_ANIMATIONS == session.pendingPacket) {
                if (check != -1594713021) {
                    throw new IllegalStateException();
                }
                for (int index = 0; index < client.players.length; index++) {
                    if (check != -1594713021) {
                        throw new IllegalStateException();
                    }
                    if (client.players[index] != null) {
                        if (check != -1594713021) {
                            while (true) {}
                        }
                        client.players[index].pendingTarget = null;
                        client.players[index].actionAnim.startWithDelay(-1, -1513253552);
                    }
                }
                for (int index = 0; index < 1961132655 * client.npcNodeCount; index++) {
                    if (check != -1594713021) {
                        while (true) {}
                    }
                    ((ActorBase) client.npcNodes[index].payload).pendingTarget = null;
                    ((ActorBase) client.npcNodes[index].payload).actionAnim.startWithDelay(-1, -1268487041);
                }
                session.pendingPacket = null;
                return true;
            }
            // Fields arrive as base speed, height, speed factor, tile X, tile Y and are passed as
            // X, Y, height, base speed, speed factor. Height is shifted left by 2 on read, so 100
            // on the wire becomes 400.
            if (ItemOpcode.CAMERA_MOVE == session.pendingPacket) {
                if (check != -1594713021) {
                    throw new IllegalStateException();
                }
                int baseSpeed = buffer.readUnsignedByteOffset((byte) 65);
                int height = buffer.readUnsignedShort(1690260966) << 2;
                int speedFactor = buffer.readUnsignedByteOffset((byte) -28);
                int tileX = buffer.readUnsignedByteOffset((byte) 17);
                int tileY = buffer.readNegUnsignedByte(987412812);
                Logger.resetClientConnection(2001300276);
                MapState.applyViewportSettings(tileX, tileY, height, baseSpeed, speedFactor, true, (byte) 27);
                session.pendingPacket = null;
                return true;
            }
            // Despite the type name, both fields go to PagedStream.playSound: the negated signed
            // byte read second is passed first, the byte read first is passed second.
            if (session.pendingPacket == ItemOpcode.CAMERA_UPDATE) {
                if (check != -1594713021) {
                    while (true) {}
                }
                int value = buffer.readUnsignedByteNeg128((short) 22811);
                byte offset = buffer.readNegatedByte(1645479657);
                Logger.resetClientConnection(961898754);
                PagedStream.playSound(offset, value, (byte) -23);
                session.pendingPacket = null;
                return true;
            }
            // Logs out with false and returns false so the caller stops reading packets;
            // LOGOUT_REMEMBER makes the same call with rememberFlag.
            if (session.pendingPacket == ItemOpcode.LOGOUT) {
                if (check != -1594713021) {
                    while (true) {}
                }
                ClientUi.logoutAll(false, (byte) 2);
                session.pendingPacket = null;
                return false;
            }
            // The value byte precedes the widget id, a mixed short; EntryRegistry.addEntry is
            // always told true.
            if (ItemOpcode.WIDGET_APPLY_VALUE == session.pendingPacket) {
                if (check != -1594713021) {
                    throw new IllegalStateException();
                }
                int value = buffer.readUnsignedByte(-84870064);
                int widgetId = buffer.readUnsignedShortMixed(-855476314);
                Logger.resetClientConnection(1522892930);
                EntryRegistry.addEntry(widgetId, value, true);
                session.pendingPacket = null;
                return true;
            }
            // hideNames is set only by a byte of exactly 1 in the negated-128 encoding; any other
            // byte clears it.
            if (session.pendingPacket == ItemOpcode.DISPLAY_FLAG) {
                if (check != -1594713021) {
                    throw new IllegalStateException();
                }
                boolean flag;
                if (buffer.readUnsignedByteNeg128((short) 28070) == 1) {
                    if (check != -1594713021) {
                        while (true) {}
                    }
                    flag = true;
                } else {
                    flag = false;
                }
                boolean enabled = flag;
                Logger.resetClientConnection(1484366410);
                Settings2.hideNames = enabled;
                session.pendingPacket = null;
                return true;
            }
            // An id of 65535 becomes -1. Java evaluates call arguments left to right, so the
            // remaining fields are read as byte, unsigned short, byte in parameter order;
            // SOUND_EFFECT_EXTENDED and SOUND_EFFECT_POSITIONED rely on the same rule.
            if (ItemOpcode.SOUND_EFFECT == session.pendingPacket) {
                if (check != -1594713021) {
                    while (true) {}
                }
                int soundId = buffer.readUnsignedShort(1393875523);
                if (65535 == soundId) {
                    if (check != -1594713021) {
                        throw new IllegalStateException();
                    }
                    soundId = -1;
                }
                EffectManager.queueChannelProjectile(soundId, buffer.readUnsignedByte(-982435921), buffer.readUnsignedShort(1560163419),
                        buffer.readUnsignedByte(-1984788018), true, 256);
                session.pendingPacket = null;
                return true;
            }
            // Zone operation LOC_ANIM, handed to SynthVoice.dispatchOpcode with no fields read
            // here.
            if (ItemOpcode.ZONE_LOC_ANIM == session.pendingPacket) {
                if (check != -1594713021) {
                    while (true) {}
                }
                SynthVoice.dispatchOpcode(Opcode.LOC_ANIM, 2003173938);
                session.pendingPacket = null;
                return true;
            }
            // Replaces the client variable store with a fresh array of nulls sized from the
            // overlay count, so every value reverts while later VARC packets still have a store to
            // write. CLEAR_VARCS sets it to null instead, after which the VARC set branches
            // allocate again and resetVarc does nothing. Neither records changed ids.
            if (session.pendingPacket == ItemOpcode.RESET_VARCS) {
                if (check != -1594713021) {
                    while (true) {}
                }
                MixerWorker.sharedBuffers = new Object[Globals.overlay.count * 1820059247];
                session.pendingPacket = null;
                return true;
            }
            // The cycle is stamped before anything is read. A leading byte of 1 selects
            // SceneTables.sceneData, any other the clanChannel, and a SceneLoader built on the
            // buffer applies the rest of the payload to that group. CLAN_CHANNEL is the branch
            // that replaces or clears these groups.
            if (session.pendingPacket == ItemOpcode.CLAN_CHANNEL_UPDATE) {
                client.clanChannelCycle = 509312477 * client.cycle;
                int flag;
                if (buffer.readUnsignedByte(754010580) == 1) {
                    if (check != -1594713021) {
                        throw new IllegalStateException();
                    }
                    flag = 1;
                } else {
                    flag = 0;
                }
                int guest = flag;
                SceneLoader update = new SceneLoader(buffer);
                DefinitionGroup channel;
                if (guest != 0) {
                    if (check != -1594713021) {
                        throw new IllegalStateException();
                    }
                    channel = SceneTables.sceneData;
                } else {
                    channel = SceneTables.clanChannel;
                }
                update.advance(channel, (byte) -26);
                session.pendingPacket = null;
                return true;
            }
            // Widget id, amount and item id are read, an item id of 65535 becoming -1. After
            // configureSlot9Pair, the item's definition supplies three size values for slot 8, the
            // slot WIDGET_ROTATION fills with rotations, and three offset values for slot 10.
            if (session.pendingPacket == ItemOpcode.WIDGET_ITEM) {
                if (check != -1594713021) {
                    while (true) {}
                }
                int widgetId = buffer.readIntMixed(1606959859);
                int amount = buffer.readIntMixedB(-179222485);
                int itemId = buffer.readUnsignedShortNeg(882940363);
                if (65535 == itemId) {
                    if (check != -1594713021) {
                        throw new IllegalStateException();
                    }
                    itemId = -1;
                }
                Logger.resetClientConnection(1972744993);
                FlagSlot.configureSlot9Pair(widgetId, itemId, amount);
                ObjectDefinition8 item = ObjectSpawner.worldState.getDefinition(itemId, 532362146);
                FlagSlot.configureSlot8Triple(widgetId, -64367419 * item.sizeX, item.sizeY * -1741623229,
                        item.zoom * -1927605999);
                FlagSlot.configureSlot10Triple(widgetId, 172574613 * item.offsetX, -1690026997 * item.offsetY,
                        -1407245607 * item.rotation);
                session.pendingPacket = null;
                return true;
            }
            // After the one-byte guest flag, the rest of the payload is copied as raw bytes and
            // passed to Position.loadArchive: a 20-byte packet gives a 19-byte array.
            if (ItemOpcode.CLAN_BROADCAST == session.pendingPacket) {
                if (check != -1594713021) {
                    throw new IllegalStateException();
                }
                boolean flag;
                if (buffer.readUnsignedByte(-1302695401) == 1) {
                    if (check != -1594713021) {
                        while (true) {}
                    }
                    flag = true;
                } else {
                    flag = false;
                }
                boolean guest = flag;
                byte[] data = new byte[1848763153 * session.queuedCount - 1];
                buffer.readBytesRange(data, 0, 1848763153 * session.queuedCount - 1, 1394234277);
                Position.loadArchive(guest, data, (byte) 1);
                session.pendingPacket = null;
                return true;
            }
            // The whole payload is copied and turned into text by ScriptState.decodeCp1252 even
            // when JavaScript is disabled. The OperationCode.TYPE_1 call runs only when
            // client.javascriptEnabled is set, and any Throwable it raises, an Error included, is
            // dropped so packet handling carries on.
            if (ItemOpcode.JS_CALL == session.pendingPacket) {
                if (check != -1594713021) {
                    while (true) {}
                }
                byte[] data = new byte[session.queuedCount * 1848763153];
                buffer.readBytesRange(data, 0, session.queuedCount * 1848763153, 2037980685);
                String text = ScriptState.decodeCp1252(data, 0, 1848763153 * session.queuedCount, -1301405272);
                if (client.javascriptEnabled) {
                    if (check != -1594713021) {
                        while (true) {}
                    }
                    try {
                        OperationCode.TYPE_1.invokeWithArgs(new Object[]{text}, 1852056111);
                    } catch (Throwable ignored) {}
                }
                session.pendingPacket = null;
                return true;
            }
            // After the inventory id and a flag from bit 0 of one byte, slot records repeat until
            // position reaches the payload length. Each has a slot (readSmartShift) and an item
            // id; only a nonzero id is followed by an amount byte, 255 meaning a full int follows.
            // The stored id is one less than sent, so 0 clears the slot as id -1 with amount 0,
            // and 996 stores 995.
            if (ItemOpcode.INVENTORY_PARTIAL == session.pendingPacket) {
                if (check != -1594713021) {
                    throw new IllegalStateException();
                }
                int inventoryId = buffer.readUnsignedShort(-227107120);
                boolean flag = 1 == (buffer.readUnsignedByte(-687612957) & 1);
                while (buffer.position * 521316195 < session.queuedCount * 1848763153) {
                    if (check != -1594713021) {
                        throw new IllegalStateException();
                    }
                    int slot = buffer.readSmartShift(2087773738);
                    int itemId = buffer.readUnsignedShort(1418014903);
                    int amount = 0;
                    if (itemId != 0) {
                        if (check != -1594713021) {
                            while (true) {}
                        }
                        amount = buffer.readUnsignedByte(-402498754);
                        if (255 == amount) {
                            amount = buffer.readIntBE(-1877288584);
                        }
                    }
                    ShadedTile.storeItemSlot(inventoryId, slot, itemId - 1, amount, flag, (byte) 89);
                }
                // Records the inventory id in the 32-entry change log: the index is taken after
                // the count update and masked with 0x1f, so it wraps around. INVENTORY_FULL and
                // CLEAR_INVENTORY log the same way.
                client.changedInventories[(client.changedInventoryCount -= 1765818911) * -50510303 - 1 & 0x1f] = inventoryId;
                session.pendingPacket = null;
                return true;
            }
            // Eight fields arrive in a fixed mixed order; the four keys are rebuilt in key0 to
            // key3 order, and the parent id decides where IntHashTable.updateEntry attaches the
            // new ResourceRequest. The other OPEN_SUB_INTERFACE branches share this shape with
            // other request types.
            if (ItemOpcode.OPEN_SUB_INTERFACE_RESOURCE == session.pendingPacket) {
                if (check != -1594713021) {
                    while (true) {}
                }
                int key0 = buffer.readIntMixedD(494281589);
                int key2 = buffer.readIntBE(1785780095);
                int type = buffer.readUnsignedByte(1795220565);
                int key3 = buffer.readIntMixed(1606959859);
                int resourceId = buffer.readUnsignedShortNeg(619735696);
                int parentId = buffer.readIntMixedD(1469516671);
                int key1 = buffer.readIntMixed(1606959859);
                int interfaceId = buffer.readUnsignedShortMixedB(-1897688811);
                Logger.resetClientConnection(1405198406);
                IntHashTable.updateEntry(parentId, new ResourceRequest(interfaceId, type, resourceId), new int[]{key0, key1, key2, key3},
                        false, (short) 255);
                session.pendingPacket = null;
                return true;
            }
            // The axis byte indexes five parallel shake arrays; a value beyond their length throws
            // ArrayIndexOutOfBoundsException, wrapped by the catch. The wire order is axis, phase,
            // amplitude, jitter, speed.
            if (ItemOpcode.CAMERA_SHAKE == session.pendingPacket) {
                if (check != -1594713021) {
                    throw new IllegalStateException();
                }
                int axis = buffer.readNegUnsignedByte(346962852);
                int phase = buffer.readUnsignedShortMixedB(-271582823);
                int amplitude = buffer.readUnsignedByteNeg128((short) 15242);
                int jitter = buffer.readUnsignedByteOffset((byte) 47);
                int speed = buffer.readNegUnsignedByte(1597562947);
                Logger.resetClientConnection(1442331287);
                client.shakeEnabled[axis] = true;
                client.shakeJitter[axis] = jitter;
                client.shakeAmplitude[axis] = amplitude;
                client.shakeSpeed[axis] = speed;
                client.shakeCycle[axis] = phase;
                session.pendingPacket = null;
                return true;
            }
            // A payload longer than 2 bytes starts with a text; a shorter one uses the localized
            // Logger.LABEL string instead. Any payload of length 1 or more then yields an unsigned
            // short target, so a length of 2 is just the short; an empty payload gives -1.
            if (ItemOpcode.PROMPT_TEXT == session.pendingPacket) {
                String text;
                if (1848763153 * session.queuedCount > 2) {
                    if (check != -1594713021) {
                        while (true) {}
                    }
                    text = buffer.readStringTerminated((short) 23946);
                } else {
                    text = Localization.strings.get(Logger.LABEL, 568071234);
                }
                TextHelper.label = text;
                int target;
                if (session.queuedCount * 1848763153 > 0) {
                    if (check != -1594713021) {
                        throw new IllegalStateException();
                    }
                    target = buffer.readUnsignedShort(39915371);
                } else {
                    target = -1;
                }
                client.walkOptionColor = target * -1415793431;
                if (-625515687 * client.walkOptionColor == 65535) {
                    client.walkOptionColor = 1415793431;
                }
                session.pendingPacket = null;
                return true;
            }
            // Clan chat line: guest flag, sender name, a message id in two parts, rank and chat
            // type precede the body, which is read only if the line is kept.
            if (ItemOpcode.CLAN_MESSAGE == session.pendingPacket) {
                if (check != -1594713021) {
                    throw new IllegalStateException();
                }
                int flag;
                if (buffer.readUnsignedByte(363138341) == 1) {
                    if (check != -1594713021) {
                        throw new IllegalStateException();
                    }
                    flag = 1;
                } else {
                    flag = 0;
                }
                int guest = flag;
                String name = buffer.readStringTerminated((short) 4578);
                long high = buffer.readUnsignedShort(-181681259);
                long low = buffer.readMedium(265202720);
                int rank = buffer.readUnsignedByte(-2042032365);
                int chatType = buffer.readUnsignedShort(2116070686);
                // The short goes to bit 32 and up and the 24-bit medium to the bottom, so bits 24
                // to 31 are always zero: high 1 and low 5 give 4294967301.
                long messageId = low + (high << 32);
                int blocked = 0;
                Object unused = null;
                DefinitionGroup selected;
                if (guest != 0) {
                    if (check != -1594713021) {
                        throw new IllegalStateException();
                    }
                    selected = SceneTables.sceneData;
                } else {
                    selected = SceneTables.clanChannel;
                }
                DefinitionGroup channel = selected;
                // With no selected channel the line is dropped outright. Otherwise the id is
                // compared with all 100 recent ids and a match drops it; only when none matches
                // and the rank is 0 or 1 is the sender checked with
                // OperandDecoder.containsNameIgnoreCase.
                if (channel != null) {
                    int index = 0;
                    while (true) {
                        if (index >= 100) {
                            if (rank <= 1) {
                                if (check != -1594713021) {
                                    while (true) {}
                                }
                                if (OperandDecoder.containsNameIgnoreCase(name, -1299384918)) {
                                    if (check != -1594713021) {
                                        throw new IllegalStateException();
                                    }
                                    blocked = 1;
                                }
                            }
                            break;
                        }
                        if (check != -1594713021) {
                            throw new IllegalStateException();
                        }
                        if (client.recentMessageIds[index] == messageId) {
                            blocked = 1;
                            break;
                        }
                        index++;
                    }
                } else {
                    blocked = 1;
                }
                addMessage: {
                    if (blocked == 0) {
                        if (check != -1594713021) {
                            throw new IllegalStateException();
                        }
                        // An accepted id is written at the current ring position, which then moves
                        // on by one and wraps from 99 to 0 through the % 100, so the newest 100
                        // accepted ids remain for duplicate checks.
                        client.recentMessageIds[client.recentMessageIndex * 502005931] = messageId;
                        client.recentMessageIndex = 180353539 * ((502005931 * client.recentMessageIndex + 1) % 100);
                        String message = NumericDefinition.cacheHolder.loadModel(chatType, (byte) 80).readMessage(buffer, 1606103471);
                        int type;
                        // Message type 42 for the guest group, 45 for the main one;
                        // CLAN_SYSTEM_MESSAGE uses 41 and 44.
                        if (guest != 0) {
                            if (check != -1594713021) {
                                throw new IllegalStateException();
                            }
                            type = 42;
                        } else {
                            type = 45;
                        }
                        int messageType = type;
                        // Ranks 2 and 3 get image tag 1 before the name, rank 1 tag 0, and any
                        // other rank the bare name; the channel text goes along with each entry.
                        // The labelled block lets each call leave once its entry is added.
                        if (rank != 2) {
                            if (check != -1594713021) {
                                throw new IllegalStateException();
                            }
                            if (rank != 3) {
                                if (1 == rank) {
                                    ScriptBlock.insertRecentEntry(messageType, 0, ImageTagNode.formatImageTag(0, (byte) 2) + name,
                                            ImageTagNode.formatImageTag(0, (byte) 2) + name, name, message, channel.text, chatType,
                                            2057490475);
                                    break addMessage;
                                }
                                ScriptBlock.insertRecentEntry(messageType, 0, name, name, name, message, channel.text, chatType,
                                        2099086738);
                                break addMessage;
                            }
                        }
                        ScriptBlock.insertRecentEntry(messageType, 0, ImageTagNode.formatImageTag(1, (byte) 2) + name,
                                ImageTagNode.formatImageTag(1, (byte) 2) + name, name, message, channel.text, chatType, 2022293937);
                    }
                }
                session.pendingPacket = null;
                return true;
            }
            // updateClientState is called with false; REFRESH_INTERFACES_FULL makes the same call
            // with true.
            if (ItemOpcode.REFRESH_INTERFACES == session.pendingPacket) {
                if (check != -1594713021) {
                    throw new IllegalStateException();
                }
                TextureOperation.updateClientState(false, -1330592513);
                session.pendingPacket = null;
                return true;
            }
            // Colour int first, then a widget id read as a mixed unsigned short;
            // WIDGET_COLOUR_BYTE sets the same slot 6 from a signed byte.
            if (ItemOpcode.WIDGET_COLOUR == session.pendingPacket) {
                int colour = buffer.readIntMixedB(906449295);
                int widgetId = buffer.readUnsignedShortMixedB(-2135777218);
                Logger.resetClientConnection(2008785902);
                FlagSlot.setSlot6Value(widgetId, colour);
                session.pendingPacket = null;
                return true;
            }
            // Text first, then a plain unsigned short index, both passed to
            // UiHelpers.setComponentText; NPC_OVERHEAD_TEXT_ALT differs only in how the index is
            // encoded.
            if (session.pendingPacket == ItemOpcode.NPC_OVERHEAD_TEXT) {
                String text = buffer.readStringTerminated((short) 17238);
                int index = buffer.readUnsignedShort(1065552552);
                Logger.resetClientConnection(2012340885);
                UiHelpers.setComponentText(index, text, -428432910);
                session.pendingPacket = null;
                return true;
            }
            // The signature string has one character per argument, and args gets one extra slot at
            // index 0 for the int read last.
            if (ItemOpcode.RUN_SCRIPT == session.pendingPacket) {
                if (check != -1594713021) {
                    throw new IllegalStateException();
                }
                String signature = buffer.readStringTerminated((short) 22844);
                Object[] args = new Object[signature.length() + 1];
                // Arguments are read from the last signature character back to the first, 's'
                // reading a string and any other character an int. For signature "is", a string
                // goes into args[2], then an int into args[1], then args[0]; the arguments
                // therefore sit in the payload in reverse.
                for (int index = signature.length() - 1; index >= 0; index--) {
                    if (check != -1594713021) {
                        while (true) {}
                    }
                    if (signature.charAt(index) == 's') {
                        if (check != -1594713021) {
                            throw new IllegalStateException();
                        }
                        args[1 + index] = buffer.readStringTerminated((short) 6890);
                    } else {
                        args[1 + index] = new Integer(buffer.readIntBE(1304379779));
                    }
                }
                args[0] = new Integer(buffer.readIntBE(1886031274));
                Logger.resetClientConnection(2116743792);
                ScriptState2 event = new ScriptState2();
                event.args = args;
                // The event carries only the argument array when it reaches
                // ScriptOpcodeTable.execute.
                ScriptOpcodeTable.execute(event, 688135210);
                session.pendingPacket = null;
                return true;
            }
            // Value byte, then varp id, stored with writeShadowBits; VARP_LARGE differs only in
            // reading a full int, while the VARP_TRANSMIT pair store with setShadow instead.
            if (ItemOpcode.VARP_SMALL == session.pendingPacket) {
                if (check != -1594713021) {
                    while (true) {}
                }
                int value = buffer.readUnsignedByte(-448387839);
                int varpId = buffer.readUnsignedShort(-1325815253);
                VarpStore.varps.writeShadowBits(varpId, value, (byte) 2);
                session.pendingPacket = null;
                return true;
            }
            // No message id comes with this line, so nothing is checked against or added to the
            // recent-id ring; only the ignore test for ranks 0 and 1 can drop it. Entries use type
            // 25 with no channel text.
            if (ItemOpcode.NOTIFICATION_MESSAGE == session.pendingPacket) {
                if (check != -1594713021) {
                    while (true) {}
                }
                int flag;
                if (buffer.readUnsignedByte(244450182) == 1) {
                    if (check != -1594713021) {
                        throw new IllegalStateException();
                    }
                    flag = 1;
                } else {
                    flag = 0;
                }
                int hasDisplayName = flag;
                String name = buffer.readStringTerminated((short) 22655);
                String displayName = name;
                if (hasDisplayName != 0) {
                    displayName = buffer.readStringTerminated((short) 31138);
                }
                int rank = buffer.readUnsignedByte(32993778);
                int chatType = buffer.readUnsignedShort(-637509299);
                int blocked = 0;
                if (rank <= 1 && OperandDecoder.containsNameIgnoreCase(displayName, -1299384918)) {
                    blocked = 1;
                }
                if (blocked == 0) {
                    if (check != -1594713021) {
                        throw new IllegalStateException();
                    }
                    String message = NumericDefinition.cacheHolder.loadModel(chatType, (byte) 72).readMessage(buffer, 1934372603);
                    if (rank == 2) {
                        if (check != -1594713021) {
                            throw new IllegalStateException();
                        }
                        ScriptBlock.insertRecentEntry(25, 0, ImageTagNode.formatImageTag(1, (byte) 2) + name,
                                ImageTagNode.formatImageTag(1, (byte) 2) + displayName, name, message, null, chatType, 1946566828);
                    } else if (rank == 1) {
                        if (check != -1594713021) {
                            throw new IllegalStateException();
                        }
                        ScriptBlock.insertRecentEntry(25, 0, ImageTagNode.formatImageTag(0, (byte) 2) + name,
                                ImageTagNode.formatImageTag(0, (byte) 2) + displayName, name, message, null, chatType, 2108655816);
                    } else {
                        ScriptBlock.insertRecentEntry(25, 0, name, displayName, name, message, null, chatType, 2080523718);
                    }
                }
                session.pendingPacket = null;
                return true;
            }
            // Widget id as a mixed int, then the text, which OverlayWidget2.setSourceName applies.
            if (ItemOpcode.WIDGET_TEXT == session.pendingPacket) {
                if (check != -1594713021) {
                    throw new IllegalStateException();
                }
                int widgetId = buffer.readIntMixedB(1367771843);
                String text = buffer.readStringTerminated((short) 29759);
                Logger.resetClientConnection(1616244455);
                OverlayWidget2.setSourceName(widgetId, text, 1129298971);
                session.pendingPacket = null;
                return true;
            }
            // Clears the client variable store entirely; any VARC set branch that follows
            // allocates a fresh store before writing.
            if (session.pendingPacket == ItemOpcode.CLEAR_VARCS) {
                if (check != -1594713021) {
                    while (true) {}
                }
                MixerWorker.sharedBuffers = null;
                session.pendingPacket = null;
                return true;
            }
            // Adds an account hash long after the names, and its decoded name goes where the clan
            // branches pass the channel text. Duplicate and ignore checks match CLAN_MESSAGE,
            // without the chatRestricted and chatBlocked tests PRIVATE_MESSAGE applies. Entries
            // use type 20.
            if (ItemOpcode.PRIVATE_MESSAGE_ICON == session.pendingPacket) {
                if (check != -1594713021) {
                    while (true) {}
                }
                int hasDisplayName = buffer.readUnsignedByte(1907817387) == 1 ? 1 : 0;
                String name = buffer.readStringTerminated((short) 11264);
                String displayName = name;
                if (hasDisplayName != 0) {
                    if (check != -1594713021) {
                        while (true) {}
                    }
                    displayName = buffer.readStringTerminated((short) 21439);
                }
                long accountHash = buffer.readLongBE(1741074867);
                long high = buffer.readUnsignedShort(-829022933);
                long low = buffer.readMedium(265202720);
                int rank = buffer.readUnsignedByte(1347259028);
                int chatType = buffer.readUnsignedShort(1244590618);
                long messageId = low + (high << 32);
                int blocked = 0;
                int index = 0;
                while (true) {
                    if (index >= 100) {
                        if (rank <= 1 && OperandDecoder.containsNameIgnoreCase(displayName, -1299384918)) {
                            if (check != -1594713021) {
                                throw new IllegalStateException();
                            }
                            blocked = 1;
                        }
                        break;
                    }
                    if (check != -1594713021) {
                        throw new IllegalStateException();
                    }
                    if (client.recentMessageIds[index] == messageId) {
                        blocked = 1;
                        break;
                    }
                    index++;
                }
                if (blocked == 0) {
                    if (check != -1594713021) {
                        while (true) {}
                    }
                    client.recentMessageIds[502005931 * client.recentMessageIndex] = messageId;
                    client.recentMessageIndex = (502005931 * client.recentMessageIndex + 1) % 100 * 180353539;
                    String message = NumericDefinition.cacheHolder.loadModel(chatType, (byte) -29).readMessage(buffer, 1595502751);
                    if (rank == 2) {
                        ScriptBlock.insertRecentEntry(20, 0, ImageTagNode.formatImageTag(1, (byte) 2) + name,
                                ImageTagNode.formatImageTag(1, (byte) 2) + displayName, name, message,
                                NameEncoder.decodeName(accountHash), chatType, 2068796130);
                    } else if (1 == rank) {
                        if (check != -1594713021) {
                            throw new IllegalStateException();
                        }
                        ScriptBlock.insertRecentEntry(20, 0, ImageTagNode.formatImageTag(0, (byte) 2) + name,
                                ImageTagNode.formatImageTag(0, (byte) 2) + displayName, name, message,
                                NameEncoder.decodeName(accountHash), chatType, 1905402917);
                    } else {
                        ScriptBlock.insertRecentEntry(20, 0, name, displayName, name, message, NameEncoder.decodeName(accountHash),
                                chatType, 2144300902);
                    }
                }
                session.pendingPacket = null;
                return true;
            }
            // The target id comes first on the wire, then the source; MOVE_SUB_INTERFACE_TARGET
            // reads them the other way round.
            if (ItemOpcode.MOVE_SUB_INTERFACE == session.pendingPacket) {
                if (check != -1594713021) {
                    throw new IllegalStateException();
                }
                int targetId = buffer.readIntMixedB(549486586);
                int sourceId = buffer.readIntMixedB(-1716625592);
                Logger.resetClientConnection(1507390728);
                TileData2.moveSubInterface(sourceId, targetId, (byte) 76);
                session.pendingPacket = null;
                return true;
            }
            // Only bit 0 of the flags byte reaches flushCachedEntry; the inventory is then logged
            // as changed like a full update.
            if (session.pendingPacket == ItemOpcode.CLEAR_INVENTORY) {
                if (check != -1594713021) {
                    throw new IllegalStateException();
                }
                int flags = buffer.readUnsignedByteOffset((byte) -38);
                int inventoryId = buffer.readUnsignedShortMixedB(80542566);
                CollisionMap.flushCachedEntry(inventoryId, 1 == (flags & 1), 1828886487);
                client.changedInventories[(client.changedInventoryCount -= 1765818911) * -50510303 - 1 & 0x1f] = inventoryId;
                session.pendingPacket = null;
                return true;
            }
            // The store is created on demand when CLEAR_VARCS left it null, so a set succeeds for
            // any id below the overlay count; a larger id throws ArrayIndexOutOfBoundsException,
            // wrapped by the catch. The id goes into the 32-entry varc change log.
            if (ItemOpcode.VARC_STRING == session.pendingPacket) {
                if (check != -1594713021) {
                    throw new IllegalStateException();
                }
                int varcId = buffer.readUnsignedShort(772429078);
                String value = buffer.readStringTerminated((short) 6987);
                if (null == MixerWorker.sharedBuffers) {
                    MixerWorker.sharedBuffers = new Object[Globals.overlay.count * 1820059247];
                }
                MixerWorker.sharedBuffers[varcId] = value;
                client.changedVarcs[(client.changedVarcCount += 1898598423) * 898099111 - 1 & 0x1f] = varcId;
                session.pendingPacket = null;
                return true;
            }
            // The text is passed to Console.handleCommand with both flags false.
            if (session.pendingPacket == ItemOpcode.CONSOLE_MESSAGE) {
                if (check != -1594713021) {
                    throw new IllegalStateException();
                }
                Console.handleCommand(buffer.readStringTerminated((short) 13852), false, false, 1975069427);
                session.pendingPacket = null;
                return true;
            }
            // Mask bit 0 means a sender name follows; bit 1, tested only when bit 0 is set, means
            // a separate display name follows. Without bit 0 both stay empty.
            if (session.pendingPacket == ItemOpcode.GAME_MESSAGE) {
                if (check != -1594713021) {
                    while (true) {}
                }
                int type = buffer.readSmartShift(-1792195084);
                int flags = buffer.readIntBE(2009034642);
                int mask = buffer.readUnsignedByte(-1318994915);
                String name = "";
                String displayName = name;
                if ((mask & 1) != 0) {
                    if (check != -1594713021) {
                        while (true) {}
                    }
                    name = buffer.readStringTerminated((short) 8784);
                    if (0 != (mask & 2)) {
                        if (check != -1594713021) {
                            throw new IllegalStateException();
                        }
                        displayName = buffer.readStringTerminated((short) 30392);
                    } else {
                        displayName = name;
                    }
                }
                String message = buffer.readStringTerminated((short) 27737);
                // Type 99 goes to SocketStream.logLine and 98 to ResourceArchive.setTableName
                // without reaching chat. Other types are dropped when a nonempty display name is
                // on the ignore list; an empty name skips the check.
                if (99 == type) {
                    if (check != -1594713021) {
                        throw new IllegalStateException();
                    }
                    SocketStream.logLine(message, 1268068366);
                } else if (type == 98) {
                    if (check != -1594713021) {
                        throw new IllegalStateException();
                    }
                    ResourceArchive.setTableName(message, (byte) 37);
                } else {
                    if (!displayName.equals("")) {
                        if (check != -1594713021) {
                            throw new IllegalStateException();
                        }
                        if (OperandDecoder.containsNameIgnoreCase(displayName, -1299384918)) {
                            session.pendingPacket = null;
                            return true;
                        }
                    }
                    ScriptBlock.addMessage(type, flags, name, displayName, name, message, 1512552390);
                }
                session.pendingPacket = null;
                return true;
            }
            // A signed medium goes to CacheTypes.pendingFlag, then chatRestricted is set from a
            // byte of 1. The private, public and clan-system branches read chatRestricted when
            // deciding whether to drop lines from rank 0 or 1 senders.
            if (session.pendingPacket == ItemOpcode.CHAT_RESTRICTION) {
                if (check != -1594713021) {
                    throw new IllegalStateException();
                }
                CacheTypes.pendingFlag = buffer.readSignedMediumChecked(-1437823577) * 661709387;
                boolean restricted;
                if (buffer.readUnsignedByte(-1772213368) == 1) {
                    if (check != -1594713021) {
                        throw new IllegalStateException();
                    }
                    restricted = true;
                } else {
                    restricted = false;
                }
                client.chatRestricted = restricted;
                session.pendingPacket = null;
                return true;
            }
            // Fields arrive as widget id, third, first, second and are passed as first, second,
            // third.
            if (ItemOpcode.WIDGET_ANIMATE == session.pendingPacket) {
                if (check != -1594713021) {
                    throw new IllegalStateException();
                }
                int widgetId = buffer.readIntMixedD(-1193103741);
                int third = buffer.readUnsignedShort(448713068);
                int first = buffer.readUnsignedByteOffset((byte) 41);
                int second = buffer.readUnsignedShortNeg(262718864);
                Logger.resetClientConnection(1947341224);
                ColorTask.setSpriteOffsets(widgetId, first, second, third, 1975181305);
                session.pendingPacket = null;
                return true;
            }
            // Stores a fixed loginState value that FRIENDS_LIST later replaces with another, and
            // stamps friendListCycle.
            if (ItemOpcode.FRIENDS_LIST_LOADING == session.pendingPacket) {
                if (check != -1594713021) {
                    throw new IllegalStateException();
                }
                client.loginState = -635277751;
                client.friendListCycle = client.cycle * -1856075029;
                session.pendingPacket = null;
                return true;
            }
            // When DebugFlags.enabled is set and a full-screen frame exists, updateWorld runs
            // first, before any of the payload is read.
            if (session.pendingPacket == ItemOpcode.OPEN_URL) {
                if (check != -1594713021) {
                    throw new IllegalStateException();
                }
                if (DebugFlags.enabled) {
                    if (check != -1594713021) {
                        throw new IllegalStateException();
                    }
                    if (GameShell.fullScreenFrame != null) {
                        if (check != -1594713021) {
                            throw new IllegalStateException();
                        }
                        ModelLoader7.updateWorld(ScaleMode.sharedCache.mapData.getIndex(-1435005732), -1, -1,
                                false, 1719552371);
                    }
                }
                // The array is sized for the payload minus the flag byte read next; the remaining
                // bytes are copied out and parsed with a separate PacketBuffer.
                byte[] data = new byte[session.queuedCount * 1848763153 - 1];
                int flag;
                if (buffer.readUnsignedByte(-267322073) == 1) {
                    if (check != -1594713021) {
                        throw new IllegalStateException();
                    }
                    flag = 1;
                } else {
                    flag = 0;
                }
                int hasAlternative = flag;
                buffer.readBytesRange(data, 0, 1848763153 * session.queuedCount - 1, 2003835575);
                PacketBuffer urlBuffer = new PacketBuffer(data);
                String url = urlBuffer.readStringTerminated((short) 7678);
                openUrl: {
                    // With an alternative text (empty meaning the URL itself), the URL is first
                    // offered to PendingRequest.openLink when JavaScript is enabled and
                    // SystemInfo.osName does not start with "mac"; success ends the branch.
                    // Otherwise the alternative goes to FileChooserTask.launchJs. Without the flag
                    // the URL goes straight to launchJs.
                    if (hasAlternative != 0) {
                        if (check != -1594713021) {
                            throw new IllegalStateException();
                        }
                        String alternative = urlBuffer.readStringTerminated((short) 19638);
                        if (alternative.length() == 0) {
                            if (check != -1594713021) {
                                throw new IllegalStateException();
                            }
                            alternative = url;
                        }
                        if (client.javascriptEnabled) {
                            if (check != -1594713021) {
                                throw new IllegalStateException();
                            }
                            if (!SystemInfo.osName.startsWith("mac")) {
                                if (check != -1594713021) {
                                    throw new IllegalStateException();
                                }
                                if (PendingRequest.openLink(url, 1, OperationCode.TYPE_3.toKeyString(392722801), -442743761)) {
                                    break openUrl;
                                }
                                if (check != -1594713021) {
                                    throw new IllegalStateException();
                                }
                            }
                        }
                        String target = alternative;
                        boolean external;
                        // external is true only when the viewport height setting reads 5.
                        if (ScaleMode.sharedCache.viewport.getHeight(-1440240563) == 5) {
                            if (check != -1594713021) {
                                throw new IllegalStateException();
                            }
                            external = true;
                        } else {
                            external = false;
                        }
                        FileChooserTask.launchJs(target, true, external, client.browserHost, client.browserOptions, 1645502198);
                    } else {
                        boolean external;
                        if (ScaleMode.sharedCache.viewport.getHeight(1193236683) == 5) {
                            if (check != -1594713021) {
                                throw new IllegalStateException();
                            }
                            external = true;
                        } else {
                            external = false;
                        }
                        FileChooserTask.launchJs(url, true, external, client.browserHost, client.browserOptions, -409658257);
                    }
                }
                session.pendingPacket = null;
                return true;
            }
            // Low half, widget id, high half: the value is (high << 16) + low, so high 2 and low 5
            // give 131077.
            if (session.pendingPacket == ItemOpcode.WIDGET_PACKED_VALUE) {
                int low = buffer.readUnsignedShort(-1290772908);
                int widgetId = buffer.readIntBE(1041269842);
                int high = buffer.readUnsignedShortNeg(2072900208);
                Logger.resetClientConnection(1452064043);
                PropertyReader.sendJobRequest(widgetId, (high << 16) + low, (byte) 50);
                session.pendingPacket = null;
                return true;
            }
            // Zone operation LOC_CUSTOMISE, passed on without reading fields here.
            if (session.pendingPacket == ItemOpcode.ZONE_LOC_MERGE) {
                if (check != -1594713021) {
                    throw new IllegalStateException();
                }
                SynthVoice.dispatchOpcode(Opcode.LOC_CUSTOMISE, 2116330360);
                session.pendingPacket = null;
                return true;
            }
            // Sets the first half of the packed settings for slots start to end of one widget,
            // both inclusive; 65535 in either bound means -1. An end below start writes nothing,
            // and both at 65535 write only slot -1.
            if (session.pendingPacket == ItemOpcode.WIDGET_SETTINGS_PRIMARY) {
                int value = buffer.readIntMixed(1606959859);
                int widgetId = buffer.readIntMixed(1606959859);
                int start = buffer.readUnsignedShortMixed(-1757616726);
                if (start == 65535) {
                    if (check != -1594713021) {
                        throw new IllegalStateException();
                    }
                    start = -1;
                }
                int end = buffer.readUnsignedShortMixed(-241022999);
                if (65535 == end) {
                    if (check != -1594713021) {
                        while (true) {}
                    }
                    end = -1;
                }
                Logger.resetClientConnection(1847504123);
                for (int slot = start; slot <= end; slot++) {
                    // The key is the widget id in the upper 32 bits plus the slot; slot -1 borrows
                    // from the upper part, so widget 1 with slot -1 gives 4294967295.
                    // WIDGET_SETTINGS_SECONDARY builds the same key.
                    long key = slot + ((long) widgetId << 32);
                    PackedState2 existing = (PackedState2) client.widgetSettings.get(key);
                    PackedState2 replacement;
                    // A new entry takes its second half from the widget's own settings for slot -1
                    // and -1 otherwise; an existing one keeps its second half. The old node is
                    // unlinked before the replacement goes in, so one node per key remains.
                    if (existing == null) {
                        if (check != -1594713021) {
                            throw new IllegalStateException();
                        }
                        if (-1 == slot) {
                            if (check != -1594713021) {
                                while (true) {}
                            }
                            replacement = new PackedState2(value,
                                    OperandDecoder.lookupEntity(widgetId, (byte) 1).settings.packedSecond * 2116987169);
                        } else {
                            replacement = new PackedState2(value, -1);
                        }
                    } else {
                        replacement = new PackedState2(value, 2116987169 * existing.packedSecond);
                        existing.unlink(-1054982923);
                    }
                    client.widgetSettings.put(replacement, key);
                }
                session.pendingPacket = null;
                return true;
            }
            // Like CLAN_CHANNEL_UPDATE: the guest flag picks ScriptHelper.sharedStore or
            // LinkedNode3.sharedSprite and a ComponentLoader on the buffer applies the rest;
            // CLAN_SETTINGS is the branch that replaces those.
            if (session.pendingPacket == ItemOpcode.CLAN_SETTINGS_UPDATE) {
                client.clanSettingsCycle = -33183179 * client.cycle;
                int flag;
                if (buffer.readUnsignedByte(964423434) == 1) {
                    if (check != -1594713021) {
                        while (true) {}
                    }
                    flag = 1;
                } else {
                    flag = 0;
                }
                int guest = flag;
                ComponentLoader update = new ComponentLoader(buffer);
                PropertyList settings;
                if (guest != 0) {
                    if (check != -1594713021) {
                        while (true) {}
                    }
                    settings = ScriptHelper.sharedStore;
                } else {
                    settings = LinkedNode3.sharedSprite;
                }
                update.render(settings, -495674176);
                session.pendingPacket = null;
                return true;
            }
            // One member joining, updating or leaving the friends chat. A rank of -128 marks
            // leaving; any other rank is a join or an update, and the world text is read only in
            // that case.
            if (session.pendingPacket == ItemOpcode.FRIENDS_CHAT_MEMBER) {
                if (check != -1594713021) {
                    throw new IllegalStateException();
                }
                String name = buffer.readStringTerminated((short) 9131);
                int flag;
                if (buffer.readUnsignedByte(-1371384613) == 1) {
                    if (check != -1594713021) {
                        throw new IllegalStateException();
                    }
                    flag = 1;
                } else {
                    flag = 0;
                }
                int hasDisplayName = flag;
                String displayName;
                if (hasDisplayName != 0) {
                    displayName = buffer.readStringTerminated((short) 27057);
                } else {
                    displayName = name;
                }
                int world = buffer.readUnsignedShort(2116104445);
                byte rank = buffer.readSignedByte((byte) -48);
                int leaving = 0;
                if (-128 == rank) {
                    if (check != -1594713021) {
                        throw new IllegalStateException();
                    }
                    leaving = 1;
                }
                if (leaving != 0) {
                    if (check != -1594713021) {
                        while (true) {}
                    }
                    // With no members there is nothing to remove; friendsChatCycle is not stamped
                    // on this path.
                    if (0 == client.chatMemberCount * 297412935) {
                        session.pendingPacket = null;
                        return true;
                    }
                    int found = 0;
                    int index;
                    // The member to remove must match both display name and world; the loop stops
                    // at the first such entry and leaves index at it.
                    for (index = 0; index < 297412935 * client.chatMemberCount; index++) {
                        if (check != -1594713021) {
                            throw new IllegalStateException();
                        }
                        if (client.chatMembers[index].displayName.equals(displayName)) {
                            if (check != -1594713021) {
                                throw new IllegalStateException();
                            }
                            if (1286028791 * client.chatMembers[index].world == world) {
                                if (check != -1594713021) {
                                    throw new IllegalStateException();
                                }
                                break;
                            }
                        }
                    }
                    // A found member is removed by shifting the later entries down one; the count
                    // drops and the freed last slot is nulled. A leave with no match changes
                    // nothing.
                    if (index < 297412935 * client.chatMemberCount) {
                        if (check != -1594713021) {
                            throw new IllegalStateException();
                        }
                        for (; index < client.chatMemberCount * 297412935 - 1; index++) {
                            if (check != -1594713021) {
                                throw new IllegalStateException();
                            }
                            client.chatMembers[index] = client.chatMembers[index + 1];
                        }
                        client.chatMemberCount -= 876261495;
                        client.chatMembers[client.chatMemberCount * 297412935] = null;
                    }
                } else {
                    String worldText = buffer.readStringTerminated((short) 5416);
                    NodeSlot member = new NodeSlot();
                    member.name = name;
                    member.displayName = displayName;
                    // sortKey comes from StringUtil.toText of the display name and orders the
                    // list; FRIENDS_CHAT_CHANNEL builds its members' keys the same way.
                    member.sortKey = StringUtil.toText(member.displayName, 1841179894);
                    member.world = world * -1754885177;
                    member.rank = rank;
                    member.worldText = worldText;
                    // The scan runs from the last member backwards. An equal key updates that
                    // member's world, rank and world text in place and finishes. A larger key
                    // moves on; the first smaller one stops the scan, leaving index at the entry
                    // the newcomer follows, or -1 when every key is larger.
                    int index = client.chatMemberCount * 297412935 - 1;
                    while (index >= 0) {
                        if (check != -1594713021) {
                            while (true) {}
                        }
                        int comparison = client.chatMembers[index].sortKey.compareTo(member.sortKey);
                        if (0 == comparison) {
                            client.chatMembers[index].world = world * -1754885177;
                            client.chatMembers[index].rank = rank;
                            client.chatMembers[index].worldText = worldText;
                            if (displayName.equals(ObjectDefinition5.sharedStore.name)) {
                                if (check != -1594713021) {
                                    while (true) {}
                                }
                                client.ownRank = rank;
                            }
                            client.friendsChatCycle = client.cycle * 172643871;
                            session.pendingPacket = null;
                            return true;
                        }
                        if (comparison >= 0) {
                            index--;
                            continue;
                        }
                        if (check != -1594713021) {
                            throw new IllegalStateException();
                        }
                        break;
                    }
                    // A full array drops the newcomer without changing the list.
                    if (client.chatMemberCount * 297412935 >= client.chatMembers.length) {
                        if (check != -1594713021) {
                            while (true) {}
                        }
                        session.pendingPacket = null;
                        return true;
                    }
                    // Entries after index move up one, then the member goes in at index + 1. For
                    // keys a, c, e and newcomer d, the scan stops at c (index 1), e moves to slot
                    // 3 and d lands in slot 2.
                    for (int shift = 297412935 * client.chatMemberCount - 1; shift > index; shift--) {
                        if (check != -1594713021) {
                            throw new IllegalStateException();
                        }
                        client.chatMembers[shift + 1] = client.chatMembers[shift];
                    }
                    // An empty list gets a fresh 100-slot array just before the insert.
                    if (297412935 * client.chatMemberCount == 0) {
                        client.chatMembers = new NodeSlot[100];
                    }
                    client.chatMembers[1 + index] = member;
                    client.chatMemberCount += 876261495;
                    // A member whose display name equals the local player's name also sets
                    // ownRank.
                    if (displayName.equals(ObjectDefinition5.sharedStore.name)) {
                        if (check != -1594713021) {
                            throw new IllegalStateException();
                        }
                        client.ownRank = rank;
                    }
                }
                client.friendsChatCycle = client.cycle * 172643871;
                session.pendingPacket = null;
                return true;
            }
            // An id that matches no OptionTypes entry falls back to DisplayOption.DEFAULT instead
            // of leaving the option unchanged.
            if (ItemOpcode.DISPLAY_OPTION == session.pendingPacket) {
                int optionId = buffer.readUnsignedByte(-41161346);
                DisplayOption option = (DisplayOption) ViewMode.findByKey(OptionTypes.values(-1820761716), optionId,
                        -1917863726);
                if (null == option) {
                    option = DisplayOption.DEFAULT;
                }
                DisplayOption.setOption(option, -2079494937);
                session.pendingPacket = null;
                return true;
            }
            // The signed byte is boxed as an Integer, so 255 on the wire is stored as -1.
            if (ItemOpcode.VARC_BYTE == session.pendingPacket) {
                int varcId = buffer.readUnsignedShort(807192784);
                byte value = buffer.readSignedByte((byte) 36);
                if (null == MixerWorker.sharedBuffers) {
                    if (check != -1594713021) {
                        throw new IllegalStateException();
                    }
                    MixerWorker.sharedBuffers = new Object[Globals.overlay.count * 1820059247];
                }
                MixerWorker.sharedBuffers[varcId] = new Integer(value);
                client.changedVarcs[(client.changedVarcCount += 1898598423) * 898099111 - 1 & 0x1f] = varcId;
                session.pendingPacket = null;
                return true;
            }
            // Zone operation GROUND_ITEM_ADD, passed on with no fields read here.
            if (session.pendingPacket == ItemOpcode.ZONE_OBJ_ADD) {
                SynthVoice.dispatchOpcode(Opcode.GROUND_ITEM_ADD, 2093854919);
                session.pendingPacket = null;
                return true;
            }
            // The zone origin is the byte shifted left by 3, so 6 gives 48 and the zone spans 48
            // to 55 on that axis. Each ground item, temporary loc and model loc inside the 8 by 8
            // area on the zone plane is then cleared.
            if (session.pendingPacket == ItemOpcode.CLEAR_ZONE) {
                if (check != -1594713021) {
                    throw new IllegalStateException();
                }
                client.zoneX = (buffer.readByteNeg128((byte) 96) << 3) * -1927301599;
                client.zoneY = (buffer.readSignedByteOffset(-1245913213) << 3) * -1765183463;
                client.zonePlane = buffer.readNegUnsignedByte(371625582) * -1940547539;
                PackedPosition base = client.scene.getBase((byte) 1);
                // Ground item keys, after their factor, hold x in bits 0 to 13, y in bits 14 to 27
                // and the plane in bits 28 and 29; x and y become scene-relative by subtracting
                // the scene base.
                for (WidgetHolder spawn = (WidgetHolder) client.groundItems.rewindNext(2117381922); spawn != null;
                        spawn = (WidgetHolder) client.groundItems.nextFromBuckets((byte) 26)) {
                    int plane = (int) (-7065064438028054581L * spawn.hashKey >> 28 & 3L);
                    int x = (int) (spawn.hashKey * -7065064438028054581L & 0x3fffL) - -775275395 * base.x;
                    int y = (int) (spawn.hashKey * -7065064438028054581L >> 14 & 0x3fffL) - base.y * 150589539;
                    if (client.zonePlane * -428312667 == plane) {
                        if (check != -1594713021) {
                            throw new IllegalStateException();
                        }
                        if (x >= client.zoneX * -533115423 && x < 8 + client.zoneX * -533115423) {
                            if (check != -1594713021) {
                                while (true) {}
                            }
                            if (y >= 777448489 * client.zoneY) {
                                if (check != -1594713021) {
                                    throw new IllegalStateException();
                                }
                                if (y < 8 + 777448489 * client.zoneY) {
                                    if (check != -1594713021) {
                                        throw new IllegalStateException();
                                    }
                                    // A matching item is unlinked first; the tile is refreshed
                                    // with placeSceneObject only when it lies inside the scene,
                                    // since the zone may extend past the scene edge.
                                    spawn.unlink(204771136);
                                    if (x >= 0) {
                                        if (check != -1594713021) {
                                            throw new IllegalStateException();
                                        }
                                        if (y >= 0) {
                                            if (check != -1594713021) {
                                                while (true) {}
                                            }
                                            if (x < client.scene.getSizeX(-1582019651)) {
                                                if (check != -1594713021) {
                                                    throw new IllegalStateException();
                                                }
                                                if (y < client.scene.getSizeY(1572123172)) {
                                                    if (check != -1594713021) {
                                                        throw new IllegalStateException();
                                                    }
                                                    TextUtils.placeSceneObject(-428312667 * client.zonePlane, x, y, (short) 128);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Temporary locs in the zone are marked removed rather than unlinked. The test
                // compares each loc's locId field with the zone plane, and its tileX and tileY are
                // compared with the zone bounds without any base subtraction.
                for (TempLoc loc = (TempLoc) TempLoc.locList.lastNodeOrNull(780797056); loc != null;
                        loc = (TempLoc) TempLoc.locList.nextFromCursorCheck(-1480309668)) {
                    if (check != -1594713021) {
                        throw new IllegalStateException();
                    }
                    if (loc.tileX * 1507937941 >= client.zoneX * -533115423) {
                        if (check != -1594713021) {
                            throw new IllegalStateException();
                        }
                        if (1507937941 * loc.tileX < -533115423 * client.zoneX + 8 && loc.tileY * 1182416269 >= client.zoneY * 777448489) {
                            if (check != -1594713021) {
                                while (true) {}
                            }
                            if (1182416269 * loc.tileY < 8 + client.zoneY * 777448489) {
                                if (check != -1594713021) {
                                    throw new IllegalStateException();
                                }
                                if (client.zonePlane * -428312667 == loc.locId * 23824097) {
                                    if (check != -1594713021) {
                                        while (true) {}
                                    }
                                    loc.removed = true;
                                }
                            }
                        }
                    }
                }
                // The model loc list gets the same zone test and is marked the same way.
                for (TempLoc loc = (TempLoc) TempLoc.modelLocList.lastNodeOrNull(1811175876); loc != null;
                        loc = (TempLoc) TempLoc.modelLocList.nextFromCursorCheck(-1480309668)) {
                    if (check != -1594713021) {
                        throw new IllegalStateException();
                    }
                    if (1507937941 * loc.tileX >= -533115423 * client.zoneX) {
                        if (check != -1594713021) {
                            throw new IllegalStateException();
                        }
                        if (loc.tileX * 1507937941 < 8 + client.zoneX * -533115423) {
                            if (check != -1594713021) {
                                while (true) {}
                            }
                            if (1182416269 * loc.tileY >= client.zoneY * 777448489) {
                                if (check != -1594713021) {
                                    throw new IllegalStateException();
                                }
                                if (1182416269 * loc.tileY < 8 + 777448489 * client.zoneY) {
                                    if (check != -1594713021) {
                                        while (true) {}
                                    }
                                    if (23824097 * loc.locId == client.zonePlane * -428312667) {
                                        if (check != -1594713021) {
                                            throw new IllegalStateException();
                                        }
                                        loc.removed = true;
                                    }
                                }
                            }
                        }
                    }
                }
                session.pendingPacket = null;
                return true;
            }
            // A payload of exactly one byte is only the guest flag and clears the chosen settings;
            // anything longer builds a new PropertyList from the rest.
            if (session.pendingPacket == ItemOpcode.CLAN_SETTINGS) {
                if (check != -1594713021) {
                    while (true) {}
                }
                client.clanSettingsCycle = client.cycle * -33183179;
                int flag;
                if (buffer.readUnsignedByte(316060181) == 1) {
                    if (check != -1594713021) {
                        throw new IllegalStateException();
                    }
                    flag = 1;
                } else {
                    flag = 0;
                }
                int guest = flag;
                if (1 == 1848763153 * session.queuedCount) {
                    if (check != -1594713021) {
                        while (true) {}
                    }
                    if (guest != 0) {
                        if (check != -1594713021) {
                            throw new IllegalStateException();
                        }
                        ScriptHelper.sharedStore = null;
                    } else {
                        LinkedNode3.sharedSprite = null;
                    }
                    session.pendingPacket = null;
                    return true;
                }
                if (guest != 0) {
                    if (check != -1594713021) {
                        throw new IllegalStateException();
                    }
                    ScriptHelper.sharedStore = new PropertyList(buffer);
                } else {
                    LinkedNode3.sharedSprite = new PropertyList(buffer);
                }
                session.pendingPacket = null;
                return true;
            }
            // The delay is a signed byte; an effect id of 65535 becomes -1, and the third field is
            // read inside the call.
            if (ItemOpcode.PLAY_EFFECT == session.pendingPacket) {
                if (check != -1594713021) {
                    while (true) {}
                }
                int delay = buffer.readByteNeg128((byte) -92);
                int effectId = buffer.readUnsignedShortMixedB(-1145343550);
                if (effectId == 65535) {
                    if (check != -1594713021) {
                        throw new IllegalStateException();
                    }
                    effectId = -1;
                }
                EffectManager.setTargetState(effectId, buffer.readUnsignedByteNeg128((short) 11501), delay);
                session.pendingPacket = null;
                return true;
            }
            // Widget id as a mixed int and one transparency byte, stored through
            // FlagSlot.setSlot13Value.
            if (ItemOpcode.WIDGET_TRANSPARENCY == session.pendingPacket) {
                if (check != -1594713021) {
                    while (true) {}
                }
                int widgetId = buffer.readIntMixed(1606959859);
                int transparency = buffer.readUnsignedByte(151705346);
                Logger.resetClientConnection(1775815928);
                FlagSlot.setSlot13Value(widgetId, transparency);
                session.pendingPacket = null;
                return true;
            }
            // The packed int gives bits 14 to 27 and bits 0 to 13 as the second and third
            // arguments; the first is packed >> 28 with no mask, so every bit above 27 is kept
            // with its sign. The fifth field is read inside the call, after the packed int and the
            // fourth field.
            if (ItemOpcode.SPAWN_OBJECT == session.pendingPacket) {
                if (check != -1594713021) {
                    throw new IllegalStateException();
                }
                int first = buffer.readNegUnsignedByte(2108834781);
                int value = buffer.readIntMixedB(-898915502);
                int packed = buffer.readIntBE(399106993);
                int fourth = buffer.readNegUnsignedByte(1524468165);
                ItemOpcode.addEntry(packed >> 28, packed >> 14 & 0x3fff, packed & 0x3fff, first,
                        buffer.readNegUnsignedByte(1461661341), value, fourth, 1310327778);
                session.pendingPacket = null;
                return true;
            }
            // Duplicate ids are dropped. For rank 0 or 1 the line is also dropped when chat is
            // restricted without chatExempt, or when chatBlocked is set; only when neither holds
            // is the ignore list consulted.
            if (session.pendingPacket == ItemOpcode.PRIVATE_MESSAGE) {
                if (check != -1594713021) {
                    throw new IllegalStateException();
                }
                int flag;
                if (buffer.readUnsignedByte(-1708558186) == 1) {
                    if (check != -1594713021) {
                        throw new IllegalStateException();
                    }
                    flag = 1;
                } else {
                    flag = 0;
                }
                int hasDisplayName = flag;
                String name = buffer.readStringTerminated((short) 32466);
                String displayName = name;
                if (hasDisplayName != 0) {
                    if (check != -1594713021) {
                        while (true) {}
                    }
                    displayName = buffer.readStringTerminated((short) 1112);
                }
                long high = buffer.readUnsignedShort(-557171604);
                long low = buffer.readMedium(265202720);
                int rank = buffer.readUnsignedByte(1654658556);
                long messageId = low + (high << 32);
                int blocked = 0;
                int index = 0;
                while (true) {
                    if (index >= 100) {
                        if (rank <= 1) {
                            if (check != -1594713021) {
                                while (true) {}
                            }
                            if (!client.chatRestricted || client.chatExempt) {
                                if (!client.chatBlocked) {
                                    if (OperandDecoder.containsNameIgnoreCase(displayName, -1299384918)) {
                                        if (check != -1594713021) {
                                            while (true) {}
                                        }
                                        blocked = 1;
                                    }
                                    break;
                                }
                                if (check != -1594713021) {
                                    throw new IllegalStateException();
                                }
                            }
                            blocked = 1;
                        }
                        break;
                    }
                    if (check != -1594713021) {
                        throw new IllegalStateException();
                    }
                    if (messageId != client.recentMessageIds[index]) {
                        index++;
                        continue;
                    }
                    if (check != -1594713021) {
                        throw new IllegalStateException();
                    }
                    blocked = 1;
                    break;
                }
                if (blocked == 0) {
                    client.recentMessageIds[502005931 * client.recentMessageIndex] = messageId;
                    client.recentMessageIndex = (1 + 502005931 * client.recentMessageIndex) % 100 * 180353539;
                    // The body is decoded by FloorDecorLoc.describeLocation and passed through
                    // escapeAngleBrackets, unlike the clan branches that read through a chat-type
                    // model.
                    String message = RecycledNode.escapeAngleBrackets(FloorDecorLoc.describeLocation(buffer, -2092276213), -1015415033);
                    // Ranks 1 and 2 get tag 0 or 1 and type 7; any other rank is type 3 with no
                    // tag. No chat type is sent, so -1 is passed.
                    if (rank == 2) {
                        if (check != -1594713021) {
                            throw new IllegalStateException();
                        }
                        ScriptBlock.insertRecentEntry(7, 0, ImageTagNode.formatImageTag(1, (byte) 2) + name,
                                ImageTagNode.formatImageTag(1, (byte) 2) + displayName, name, message, null, -1, 1967902827);
                    } else if (rank == 1) {
                        if (check != -1594713021) {
                            throw new IllegalStateException();
                        }
                        ScriptBlock.insertRecentEntry(7, 0, ImageTagNode.formatImageTag(0, (byte) 2) + name,
                                ImageTagNode.formatImageTag(0, (byte) 2) + displayName, name, message, null, -1, 1964389023);
                    } else {
                        ScriptBlock.insertRecentEntry(3, 0, name, displayName, name, message, null, -1, 2013651641);
                    }
                }
                session.pendingPacket = null;
                return true;
            }
            // The coordinate int becomes a PackedPosition and, with the target id, forms the
            // SceneObjectLocator of a GroupRequest; keys are reordered to key0 to key3 as in the
            // other open branches.
            if (ItemOpcode.OPEN_SUB_INTERFACE_TARGET == session.pendingPacket) {
                int key2 = buffer.readIntMixedD(-1686383678);
                int interfaceId = buffer.readUnsignedShortNeg(-1603249242);
                int targetId = buffer.readUnsignedShortMixed(-1894899465);
                int key1 = buffer.readIntMixed(1606959859);
                int key3 = buffer.readIntBE(1238612903);
                int parentId = buffer.readIntMixedB(746639632);
                int type = buffer.readUnsignedByte(-1933357552);
                PackedPosition coord = new PackedPosition(buffer.readIntMixed(1606959859));
                int key0 = buffer.readIntBE(-1085837213);
                Logger.resetClientConnection(1378724186);
                IntHashTable.updateEntry(parentId, new GroupRequest(interfaceId, type, new SceneObjectLocator(coord, targetId)),
                        new int[]{key0, key1, key2, key3}, false, (short) 255);
                session.pendingPacket = null;
                return true;
            }
            // The reconnect flag is stored and the current world entry kept as the spare before
            // openTarget switches to the new id and host; returning false stops the caller from
            // reading more packets in this pass.
            if (session.pendingPacket == ItemOpcode.WORLD_SWITCH) {
                int worldId = buffer.readUnsignedShort(436190981);
                String host = buffer.readStringTerminated((short) 29023);
                boolean flag;
                if (buffer.readUnsignedByte(-1032418642) == 1) {
                    if (check != -1594713021) {
                        throw new IllegalStateException();
                    }
                    flag = true;
                } else {
                    flag = false;
                }
                boolean reconnecting = flag;
                ItemIndex.spareEntry = ItemIndex.currentEntry;
                StateRegistry.reconnecting = reconnecting;
                ItemIndex.openTarget(worldId, host);
                Object unused = null;
                PoolCounter.updateCycleState(1, 1843388811);
                session.pendingPacket = null;
                return false;
            }
            // Echoes both ints in a PING_REPLY after the client's fps, written as a mixed short;
            // the reply is queued on the session, not sent here.
            if (session.pendingPacket == ItemOpcode.PING) {
                if (check != -1594713021) {
                    throw new IllegalStateException();
                }
                int first = buffer.readIntBE(749311953);
                int second = buffer.readIntBE(-1229599509);
                NetRequest reply = NetFactory.createWidget(NetOpcodes.PING_REPLY, session.handler, -1590744196);
                reply.buffer.writeShortMixed(-239578523 * client.fps, (short) -29013);
                reply.buffer.writeIntLEShort(first, (short) 179);
                reply.buffer.writeIntLEShort(second, (short) 179);
                session.queuePacket(reply, 481791267);
                session.pendingPacket = null;
                return true;
            }
            // The interface id, a negated unsigned short, is released through
            // ModelHelper.releaseEntry.
            if (session.pendingPacket == ItemOpcode.CLOSE_INTERFACE) {
                if (check != -1594713021) {
                    throw new IllegalStateException();
                }
                int interfaceId = buffer.readUnsignedShortNeg(-1911221073);
                Logger.resetClientConnection(931947518);
                ModelHelper.releaseEntry(interfaceId, -1679143986);
                session.pendingPacket = null;
                return true;
            }
            // position is moved by a constant before buffer.verifyChecksum; only a payload it
            // accepts goes to ParticleEmitter.validateEntity, with the position minus 28 as the
            // second argument. A rejected payload is dropped without a report.
            if (ItemOpcode.PLAYER_UPDATE == session.pendingPacket) {
                if (check != -1594713021) {
                    throw new IllegalStateException();
                }
                buffer.position += 1808924724;
                if (buffer.verifyChecksum(2015617966)) {
                    if (check != -1594713021) {
                        throw new IllegalStateException();
                    }
                    ParticleEmitter.validateEntity(buffer, 521316195 * buffer.position - 28, (byte) 64);
                }
                session.pendingPacket = null;
                return true;
            }
            // The value is a signed byte, so 255 on the wire is stored as -1 through setShadow.
            if (ItemOpcode.VARP_TRANSMIT_SMALL == session.pendingPacket) {
                if (check != -1594713021) {
                    while (true) {}
                }
                byte value = buffer.readSignedByte((byte) 37);
                int varpId = buffer.readUnsignedShortNeg(-1560098571);
                VarpStore.varps.setShadow(varpId, value);
                session.pendingPacket = null;
                return true;
            }
            // Applies the restriction and ignore tests of PRIVATE_MESSAGE but has no message id,
            // so repeats are not filtered; every kept line is type 24.
            if (session.pendingPacket == ItemOpcode.PRIVATE_MESSAGE_ECHO) {
                if (check != -1594713021) {
                    throw new IllegalStateException();
                }
                int flag;
                if (buffer.readUnsignedByte(-367876045) == 1) {
                    if (check != -1594713021) {
                        throw new IllegalStateException();
                    }
                    flag = 1;
                } else {
                    flag = 0;
                }
                int hasDisplayName = flag;
                String name = buffer.readStringTerminated((short) 18391);
                String displayName = name;
                if (hasDisplayName != 0) {
                    if (check != -1594713021) {
                        throw new IllegalStateException();
                    }
                    displayName = buffer.readStringTerminated((short) 22904);
                }
                int rank = buffer.readUnsignedByte(-1820627011);
                int blocked = 0;
                checkBlocked: {
                    if (rank <= 1) {
                        if (check != -1594713021) {
                            throw new IllegalStateException();
                        }
                        restricted: {
                            if (client.chatRestricted) {
                                if (check != -1594713021) {
                                    while (true) {}
                                }
                                if (!client.chatExempt) {
                                    break restricted;
                                }
                                if (check != -1594713021) {
                                    throw new IllegalStateException();
                                }
                            }
                            if (!client.chatBlocked) {
                                if (rank <= 1) {
                                    if (check != -1594713021) {
                                        throw new IllegalStateException();
                                    }
                                    if (OperandDecoder.containsNameIgnoreCase(displayName, -1299384918)) {
                                        if (check != -1594713021) {
                                            throw new IllegalStateException();
                                        }
                                        blocked = 1;
                                    }
                                }
                                break checkBlocked;
                            }
                            if (check != -1594713021) {
                                throw new IllegalStateException();
                            }
                        }
                        blocked = 1;
                    }
                }
                if (blocked == 0) {
                    String message = RecycledNode.escapeAngleBrackets(FloorDecorLoc.describeLocation(buffer, -2092276213), 1423960021);
                    if (rank == 2) {
                        if (check != -1594713021) {
                            while (true) {}
                        }
                        ScriptBlock.insertRecentEntry(24, 0, ImageTagNode.formatImageTag(1, (byte) 2) + name,
                                ImageTagNode.formatImageTag(1, (byte) 2) + displayName, name, message, null, -1, 2064962126);
                    } else if (1 == rank) {
                        if (check != -1594713021) {
                            throw new IllegalStateException();
                        }
                        ScriptBlock.insertRecentEntry(24, 0, ImageTagNode.formatImageTag(0, (byte) 2) + name,
                                ImageTagNode.formatImageTag(0, (byte) 2) + displayName, name, message, null, -1, 2123917415);
                    } else {
                        ScriptBlock.insertRecentEntry(24, 0, name, displayName, name, message, null, -1, 1974818515);
                    }
                }
                session.pendingPacket = null;
                return true;
            }
            // Kind 5 with both a value and an extra int; WIDGET_LOCAL_PLAYER_TYPE5 uses the same
            // kind with the local player index.
            if (session.pendingPacket == ItemOpcode.WIDGET_CONTENT_ITEM) {
                int value = buffer.readUnsignedShort(-1121308975);
                int widgetId = buffer.readIntMixed(1606959859);
                int extra = buffer.readIntMixed(1606959859);
                Logger.resetClientConnection(962742076);
                FlagSlot.configureSlot4Triple(widgetId, 5, value, extra);
                session.pendingPacket = null;
                return true;
            }
            // Full int value, then varp id, stored with writeShadowBits like VARP_SMALL.
            if (ItemOpcode.VARP_LARGE == session.pendingPacket) {
                if (check != -1594713021) {
                    throw new IllegalStateException();
                }
                int value = buffer.readIntMixedB(1009045692);
                int varpId = buffer.readUnsignedShortMixedB(-424826548);
                VarpStore.varps.writeShadowBits(varpId, value, (byte) 2);
                session.pendingPacket = null;
                return true;
            }
            // Spot animation on a tile, an NPC or a player, chosen from the top bits of the target
            // int.
            if (ItemOpcode.SPOT_ANIMATION == session.pendingPacket) {
                if (check != -1594713021) {
                    throw new IllegalStateException();
                }
                int packedInfo = buffer.readUnsignedByteNeg128((short) 19153);
                int height = buffer.readUnsignedShortMixed(-1543071195);
                int spotId = buffer.readUnsignedShortMixedB(-1894500842);
                if (spotId == 65535) {
                    if (check != -1594713021) {
                        throw new IllegalStateException();
                    }
                    spotId = -1;
                }
                int target = buffer.readIntMixedB(1429468961);
                int slot = buffer.readUnsignedByteNeg128((short) 7998);
                int delay = buffer.readUnsignedShort(-1545175537);
                // packedInfo splits into slotFlag (bits 0 to 2), depth (bits 3 to 6, 15 meaning
                // -1) and forced (bit 7): 154 gives slotFlag 2, depth 3 and forced true.
                int slotFlag = packedInfo & 7;
                int depth = packedInfo >> 3 & 0xf;
                if (depth == 15) {
                    depth = -1;
                }
                boolean forced = (packedInfo >> 7 & 1) == 1;
                // Tests run from the top: bit 30 or 31 set means a tile, a negative target
                // included since >> keeps the sign; else bit 29 an NPC; else bit 28 a player. With
                // none set nothing happens.
                if (0 != target >> 30) {
                    PackedPosition base = client.scene.getBase((byte) 1);
                    // Tile targets keep the plane in bits 28 and 29, x in 14 to 27 and y in 0 to
                    // 13; x and y become scene-relative and must fall inside the scene.
                    int plane = target >> 28 & 3;
                    int x = (target >> 14 & 0x3fff) - base.x * -775275395;
                    int y = (target & 0x3fff) - 150589539 * base.y;
                    if (x >= 0) {
                        if (check != -1594713021) {
                            while (true) {}
                        }
                        if (y >= 0) {
                            if (check != -1594713021) {
                                throw new IllegalStateException();
                            }
                            if (x < client.scene.getSizeX(-1568610501)) {
                                if (check != -1594713021) {
                                    while (true) {}
                                }
                                if (y < client.scene.getSizeY(291711024)) {
                                    // Id -1 removes the graphic pending at the tile, keyed x << 16
                                    // | y, after flushing its renderer.
                                    if (spotId == -1) {
                                        MoveMessage node = (MoveMessage) client.pendingObjects.get(x << 16 | y);
                                        if (node != null) {
                                            if (check != -1594713021) {
                                                while (true) {}
                                            }
                                            node.config.flushRenderer(2101035791);
                                            node.unlink(-1231022987);
                                        }
                                    } else {
                                        // Fine coordinates place the graphic half-way into its
                                        // tile at 512 units per tile: x 10 gives 5376.
                                        int fineX = 256 + 512 * x;
                                        int fineY = 256 + 512 * y;
                                        int renderPlane = plane;
                                        // Below plane 3 a bridge tile draws one plane up; the
                                        // logical plane passed alongside stays as sent.
                                        if (renderPlane < 3) {
                                            if (check != -1594713021) {
                                                throw new IllegalStateException();
                                            }
                                            if (client.scene.getTileSettings(952443246).isBridge(x, y, (byte) 0)) {
                                                if (check != -1594713021) {
                                                    throw new IllegalStateException();
                                                }
                                                renderPlane++;
                                            }
                                        }
                                        // The height given is the route cost at the fine position
                                        // minus the packet height.
                                        MovementPath graphic = new MovementPath(client.scene.getLocManager(-473593340), spotId, delay,
                                                plane, renderPlane, fineX,
                                                EntryStateTask.getRouteCost(fineX, fineY, plane, (byte) -9) - height, fineY, x, x, y, y,
                                                slotFlag, forced, 0);
                                        client.pendingObjects.put(new MoveMessage(graphic), x << 16 | y);
                                    }
                                }
                            }
                        }
                    }
                } else if (target >> 29 != 0) {
                    if (check != -1594713021) {
                        while (true) {}
                    }
                    // The NPC is looked up by the low 16 bits of the target, and the packet slot
                    // indexes its slots array.
                    UiHelpers node = (UiHelpers) client.npcTable.get(target & 0xffff);
                    if (node != null) {
                        CommandHandler spot = ((NpcEntity) node.payload).slots[slot];
                        if (65535 == spotId) {
                            if (check != -1594713021) {
                                throw new IllegalStateException();
                            }
                            spotId = -1;
                        }
                        // replace starts at 1; a new graphic replaces the current one unless a
                        // test below clears it.
                        int replace = 1;
                        int currentId = 1942102039 * spot.counter;
                        if (spotId != -1) {
                            if (check != -1594713021) {
                                throw new IllegalStateException();
                            }
                            if (currentId != -1) {
                                if (check != -1594713021) {
                                    throw new IllegalStateException();
                                }
                                // For the same id on a clipped definition with an animation, its
                                // sequence's rotationOffset decides: 0 or 2 keep the running
                                // graphic, 1 or any other value restarts it.
                                if (spotId == currentId) {
                                    ObjectDefinition6 definition = ObjectRegistry.staticFields.loadGroup(spotId, -742252505);
                                    if (definition.clipped && -1 != definition.animationId * -638324523) {
                                        if (check != -1594713021) {
                                            throw new IllegalStateException();
                                        }
                                        int mode = NodeCache3.renderer.lookup(-638324523 * definition.animationId, 724719697).rotationOffset * 85421851;
                                        if (mode != 0) {
                                            if (check != -1594713021) {
                                                while (true) {}
                                            }
                                            if (2 != mode) {
                                                if (mode == 1) {
                                                    replace = 1;
                                                }
                                            } else {
                                                if (check != -1594713021) {
                                                    throw new IllegalStateException();
                                                }
                                                replace = 0;
                                            }
                                        } else {
                                            replace = 0;
                                        }
                                    }
                                } else {
                                    // For different ids where both animate, the incoming graphic
                                    // is refused when its sequence clipType is lower than the
                                    // current one's.
                                    ObjectDefinition6 incoming = ObjectRegistry.staticFields.loadGroup(spotId, -527640239);
                                    ObjectDefinition6 current = ObjectRegistry.staticFields.loadGroup(currentId, 669263793);
                                    if (incoming.animationId * -638324523 != -1) {
                                        if (check != -1594713021) {
                                            throw new IllegalStateException();
                                        }
                                        if (-1 != current.animationId * -638324523) {
                                            if (check != -1594713021) {
                                                throw new IllegalStateException();
                                            }
                                            ObjectDefinition7 incomingSequence = NodeCache3.renderer.lookup(-638324523 * incoming.animationId, 789238536);
                                            ObjectDefinition7 currentSequence = NodeCache3.renderer.lookup(-638324523 * current.animationId, -1291663802);
                                            if (2058554681 * incomingSequence.clipType < 2058554681 * currentSequence.clipType) {
                                                if (check != -1594713021) {
                                                    throw new IllegalStateException();
                                                }
                                                replace = 0;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        if (replace != 0) {
                            if (check != -1594713021) {
                                throw new IllegalStateException();
                            }
                            // On replace, the id, height and depth are stored; a valid id plays
                            // its animation in mode 0 when clipped and 2 otherwise, or 1 when
                            // forced, while -1 stops the handler.
                            spot.counter = spotId * -1975707737;
                            spot.phase = height * 808427891;
                            spot.status = depth * 2092162251;
                            if (-1 != spotId) {
                                ObjectDefinition6 definition = ObjectRegistry.staticFields.loadGroup(spotId, -1601993596);
                                int mode = definition.clipped ? 0 : 2;
                                if (forced) {
                                    if (check != -1594713021) {
                                        throw new IllegalStateException();
                                    }
                                    mode = 1;
                                }
                                spot.handler.playInternal(definition.animationId * -638324523, delay, mode, false, 1796233350);
                            } else {
                                spot.handler.startWithDelay(-1, -1068550623);
                            }
                        }
                    }
                } else if (0 != target >> 28) {
                    // Player targets follow the NPC rules; the local player index maps to
                    // ObjectDefinition5.sharedStore instead of the players array.
                    int playerIndex = target & 0xffff;
                    ResourceEntry player;
                    if (client.localPlayerIndex * 1421396821 == playerIndex) {
                        if (check != -1594713021) {
                            while (true) {}
                        }
                        player = ObjectDefinition5.sharedStore;
                    } else {
                        player = client.players[playerIndex];
                    }
                    if (player != null) {
                        if (check != -1594713021) {
                            throw new IllegalStateException();
                        }
                        CommandHandler spot = player.slots[slot];
                        if (spotId == 65535) {
                            if (check != -1594713021) {
                                throw new IllegalStateException();
                            }
                            spotId = -1;
                        }
                        int replace = 1;
                        int currentId = spot.counter * 1942102039;
                        if (-1 != spotId) {
                            if (check != -1594713021) {
                                throw new IllegalStateException();
                            }
                            if (-1 != currentId) {
                                if (check != -1594713021) {
                                    throw new IllegalStateException();
                                }
                                if (spotId == currentId) {
                                    if (check != -1594713021) {
                                        throw new IllegalStateException();
                                    }
                                    ObjectDefinition6 definition = ObjectRegistry.staticFields.loadGroup(spotId, -736496131);
                                    if (definition.clipped) {
                                        if (check != -1594713021) {
                                            throw new IllegalStateException();
                                        }
                                        if (-1 != definition.animationId * -638324523) {
                                            int mode = NodeCache3.renderer.lookup(definition.animationId * -638324523, -993746205).rotationOffset * 85421851;
                                            if (mode != 0) {
                                                if (check != -1594713021) {
                                                    throw new IllegalStateException();
                                                }
                                                if (2 != mode) {
                                                    if (1 == mode) {
                                                        if (check != -1594713021) {
                                                            throw new IllegalStateException();
                                                        }
                                                        replace = 1;
                                                    }
                                                } else {
                                                    if (check != -1594713021) {
                                                        while (true) {}
                                                    }
                                                    replace = 0;
                                                }
                                            } else {
                                                replace = 0;
                                            }
                                        }
                                    }
                                } else {
                                    ObjectDefinition6 incoming = ObjectRegistry.staticFields.loadGroup(spotId, -360679346);
                                    ObjectDefinition6 current = ObjectRegistry.staticFields.loadGroup(currentId, 282158672);
                                    if (-638324523 * incoming.animationId != -1 && -638324523 * current.animationId != -1) {
                                        if (check != -1594713021) {
                                            throw new IllegalStateException();
                                        }
                                        ObjectDefinition7 incomingSequence = NodeCache3.renderer.lookup(incoming.animationId * -638324523, 230051010);
                                        ObjectDefinition7 currentSequence = NodeCache3.renderer.lookup(current.animationId * -638324523, -578299800);
                                        if (2058554681 * incomingSequence.clipType < currentSequence.clipType * 2058554681) {
                                            if (check != -1594713021) {
                                                throw new IllegalStateException();
                                            }
                                            replace = 0;
                                        }
                                    }
                                }
                            }
                        }
                        if (replace != 0) {
                            if (check != -1594713021) {
                                throw new IllegalStateException();
                            }
                            spot.counter = spotId * -1975707737;
                            spot.phase = height * 808427891;
                            spot.status = depth * 2092162251;
                            // The player branch also stores slotFlag, which the NPC branch
                            // discards.
                            spot.cycle = slotFlag * -999127305;
                            if (-1 != spotId) {
                                ObjectDefinition6 definition = ObjectRegistry.staticFields.loadGroup(spotId, 594282295);
                                int initialMode;
                                if (definition.clipped) {
                                    if (check != -1594713021) {
                                        while (true) {}
                                    }
                                    initialMode = 0;
                                } else {
                                    initialMode = 2;
                                }
                                int mode = initialMode;
                                if (forced) {
                                    if (check != -1594713021) {
                                        throw new IllegalStateException();
                                    }
                                    mode = 1;
                                }
                                spot.handler.playInternal(-638324523 * definition.animationId, delay, mode, false, 510025346);
                            } else {
                                spot.handler.startWithDelay(-1, -1117993157);
                            }
                        }
                    }
                }
                session.pendingPacket = null;
                return true;
            }
            // Each record is applied to the friends array until the payload is used up, then the
            // list is reordered.
            if (ItemOpcode.FRIENDS_LIST == session.pendingPacket) {
                while (buffer.position * 521316195 < 1848763153 * session.queuedCount) {
                    if (check != -1594713021) {
                        throw new IllegalStateException();
                    }
                    // A leading byte marks a rename; name, previous name, world, rank and a flag
                    // follow, and a world above 0 adds world text, world flags and a platform int.
                    // Offline records keep "", -1 and 0.
                    int renamed = buffer.readUnsignedByte(1445276613) == 1 ? 1 : 0;
                    String name = buffer.readStringTerminated((short) 4776);
                    String previousName = buffer.readStringTerminated((short) 29609);
                    int world = buffer.readUnsignedShort(-2131218094);
                    int rank = buffer.readUnsignedByte(-1742932019);
                    boolean flag;
                    if (buffer.readUnsignedByte(1946021032) == 1) {
                        if (check != -1594713021) {
                            while (true) {}
                        }
                        flag = true;
                    } else {
                        flag = false;
                    }
                    boolean flagged = flag;
                    String worldText = "";
                    int worldFlags = -1;
                    int platform = 0;
                    if (world > 0) {
                        if (check != -1594713021) {
                            throw new IllegalStateException();
                        }
                        worldText = buffer.readStringTerminated((short) 17538);
                        worldFlags = buffer.readUnsignedByte(-1674890233);
                        platform = buffer.readIntBE(-1243020345);
                    }
                    for (int index = 0; index < -1608795093 * client.friendCount; index++) {
                        if (check != -1594713021) {
                            while (true) {}
                        }
                        FriendEntry friend = client.friends[index];
                        // Without a rename the friend is found by name; with one, by its previous
                        // name, and only the names change.
                        if (renamed == 0) {
                            if (check != -1594713021) {
                                while (true) {}
                            }
                            if (name.equals(friend.name)) {
                                if (check != -1594713021) {
                                    throw new IllegalStateException();
                                }
                                // On a world change, an online move (world not 0) unlinks an
                                // existing record for the name with slot 0 instead of adding one;
                                // an offline move unlinks one with a nonzero slot. With no such
                                // record a new one with the name and world is appended. The new
                                // world is stored either way.
                                if (world != friend.world * -1103518233) {
                                    if (check != -1594713021) {
                                        while (true) {}
                                    }
                                    int notify = 1;
                                    for (ItemStackUtil record = (ItemStackUtil) client.friendNotifications.getHead(1022074462); null != record;
                                            record = (ItemStackUtil) client.friendNotifications.getNext((byte) -120)) {
                                        if (check != -1594713021) {
                                            throw new IllegalStateException();
                                        }
                                        if (record.label.equals(name)) {
                                            if (check != -1594713021) {
                                                throw new IllegalStateException();
                                            }
                                            if (world != 0 && 0 == record.slot) {
                                                if (check != -1594713021) {
                                                    while (true) {}
                                                }
                                                record.unlinkWithCheck(508492692);
                                                notify = 0;
                                            } else if (0 == world) {
                                                if (check != -1594713021) {
                                                    while (true) {}
                                                }
                                                if (record.slot != 0) {
                                                    if (check != -1594713021) {
                                                        throw new IllegalStateException();
                                                    }
                                                    record.unlinkWithCheck(1762451606);
                                                    notify = 0;
                                                }
                                            }
                                        }
                                    }
                                    if (notify != 0) {
                                        if (check != -1594713021) {
                                            throw new IllegalStateException();
                                        }
                                        client.friendNotifications.addLast(new ItemStackUtil(name, world), (byte) 30);
                                    }
                                    friend.world = world * 1569824215;
                                }
                                friend.previousName = previousName;
                                friend.worldText = worldText;
                                friend.rank = rank * 818833705;
                                friend.worldFlags = worldFlags * 1803154981;
                                friend.flagged = flagged;
                                friend.platform = -1643005739 * platform;
                                // Setting name to null marks the record as matched, so the append
                                // below skips it.
                                name = null;
                                break;
                            }
                        } else if (previousName.equals(friend.name)) {
                            friend.name = name;
                            friend.previousName = previousName;
                            name = null;
                            break;
                        }
                    }
                    if (name != null) {
                        if (check != -1594713021) {
                            while (true) {}
                        }
                        // Unmatched records become new friends while fewer than 200 are held;
                        // beyond that they are dropped.
                        if (-1608795093 * client.friendCount < 200) {
                            if (check != -1594713021) {
                                throw new IllegalStateException();
                            }
                            FriendEntry friend = new FriendEntry();
                            client.friends[client.friendCount * -1608795093] = friend;
                            friend.name = name;
                            friend.previousName = previousName;
                            friend.world = 1569824215 * world;
                            friend.worldText = worldText;
                            friend.rank = 818833705 * rank;
                            friend.worldFlags = 1803154981 * worldFlags;
                            friend.flagged = flagged;
                            friend.platform = platform * -1643005739;
                            client.friendCount += 1391665795;
                        }
                    }
                }
                // loginState changes only after every record is applied, and friendListCycle is
                // stamped.
                client.loginState = -1270555502;
                client.friendListCycle = client.cycle * -1856075029;
                int unused = 0;
                // Bubble sort over the friends. A pair swaps when the second is on the current
                // world and the first is not, else when the first is offline and the second
                // online, else when only the second is flagged. A pass without swaps ends the
                // sort; each pass shortens the range by one.
                int remaining = -1608795093 * client.friendCount;
                while (remaining > 0) {
                    if (check != -1594713021) {
                        while (true) {}
                    }
                    int sorted = 1;
                    remaining--;
                    for (int index = 0; index < remaining; index++) {
                        int swap = 0;
                        FriendEntry first = client.friends[index];
                        FriendEntry second = client.friends[1 + index];
                        if (ItemIndex.currentEntry.world * -1396211877 != first.world * -1103518233) {
                            if (check != -1594713021) {
                                while (true) {}
                            }
                            if (-1103518233 * second.world == -1396211877 * ItemIndex.currentEntry.world) {
                                swap = 1;
                            }
                        }
                        if (swap == 0) {
                            if (check != -1594713021) {
                                throw new IllegalStateException();
                            }
                            if (first.world * -1103518233 == 0) {
                                if (check != -1594713021) {
                                    throw new IllegalStateException();
                                }
                                if (0 != second.world * -1103518233) {
                                    swap = 1;
                                }
                            }
                        }
                        if (swap == 0 && !first.flagged) {
                            if (check != -1594713021) {
                                throw new IllegalStateException();
                            }
                            if (second.flagged) {
                                if (check != -1594713021) {
                                    throw new IllegalStateException();
                                }
                                swap = 1;
                            }
                        }
                        if (swap != 0) {
                            FriendEntry temp = client.friends[index];
                            client.friends[index] = client.friends[index + 1];
                            client.friends[1 + index] = temp;
                            sorted = 0;
                        }
                    }
                    if (sorted == 0) {
                        continue;
                    }
                    if (check != -1594713021) {
                        while (true) {}
                    }
                    break;
                }
                session.pendingPacket = null;
                return true;
            }
            // Only sets the zone origin and plane for the zone packets that follow, read as X,
            // plane, Y, with X from a plain signed byte and Y from a negated one.
            if (session.pendingPacket == ItemOpcode.SET_ZONE) {
                if (check != -1594713021) {
                    while (true) {}
                }
                client.zoneX = (buffer.readSignedByte((byte) -9) << 3) * -1927301599;
                client.zonePlane = buffer.readUnsignedByte(1507172080) * -1940547539;
                client.zoneY = (buffer.readNegatedByte(1645479657) << 3) * -1765183463;
                session.pendingPacket = null;
                return true;
            }
            if (ItemOpcode.ZONE_OBJ_DEL == session.pendingPacket) {
                if (check != -1594713021) {
                    throw new IllegalStateException();
                }
                SynthVoice.dispatchOpcode(Opcode.GROUND_ITEM_REMOVE, 2078447011);
                session.pendingPacket = null;
                return true;
            }
            if (session.pendingPacket == ItemOpcode.ZONE_OBJ_COUNT) {
                if (check != -1594713021) {
                    throw new IllegalStateException();
                }
                SynthVoice.dispatchOpcode(Opcode.GROUND_ITEM_COUNT, 2122710786);
                session.pendingPacket = null;
                return true;
            }
            // The sub-interface under the widget id is fully closed if one is open; the active
            // context is redrawn and cleared in any case, even when it belongs to another
            // interface.
            if (ItemOpcode.CLOSE_SUB_INTERFACE == session.pendingPacket) {
                if (check != -1594713021) {
                    throw new IllegalStateException();
                }
                int widgetId = buffer.readIntMixed(1606959859);
                Logger.resetClientConnection(1724322276);
                ClientUtils sub = (ClientUtils) client.subInterfaces.get(widgetId);
                if (sub != null) {
                    NodeList.updateLinkedChildren(sub, true, false, -1322860160);
                }
                if (null != client.activeContext) {
                    if (check != -1594713021) {
                        while (true) {}
                    }
                    TileData2.invalidate(client.activeContext, (byte) -61);
                    client.activeContext = null;
                }
                session.pendingPacket = null;
                return true;
            }
            // Read as Y, widget id, Z, X and passed as X, Y, Z to slot 8.
            if (session.pendingPacket == ItemOpcode.WIDGET_ROTATION) {
                if (check != -1594713021) {
                    throw new IllegalStateException();
                }
                int rotationY = buffer.readUnsignedShort(969031354);
                int widgetId = buffer.readIntMixedB(1880074578);
                int rotationZ = buffer.readUnsignedShortMixed(-1463829123);
                int rotationX = buffer.readUnsignedShort(1484952232);
                Logger.resetClientConnection(1994005376);
                FlagSlot.configureSlot8Triple(widgetId, rotationX, rotationY, rotationZ);
                session.pendingPacket = null;
                return true;
            }
            // The colour is a signed byte from the offset encoding, stored in the same slot 6 as
            // WIDGET_COLOUR.
            if (session.pendingPacket == ItemOpcode.WIDGET_COLOUR_BYTE) {
                if (check != -1594713021) {
                    throw new IllegalStateException();
                }
                byte colour = buffer.readSignedByteOffset(-1116908190);
                int widgetId = buffer.readUnsignedShortMixedB(161091315);
                Logger.resetClientConnection(1836287005);
                FlagSlot.setSlot6Value(widgetId, colour);
                session.pendingPacket = null;
                return true;
            }
            if (session.pendingPacket == ItemOpcode.ZONE_OBJ_REVEAL) {
                if (check != -1594713021) {
                    throw new IllegalStateException();
                }
                SynthVoice.dispatchOpcode(Opcode.GROUND_ITEM_ADD_OWNED, 2145591803);
                session.pendingPacket = null;
                return true;
            }
            // Sprite id before the widget id on the wire; PingWorker.setConfigSetting receives
            // them in the other order.
            if (session.pendingPacket == ItemOpcode.WIDGET_SPRITE) {
                if (check != -1594713021) {
                    throw new IllegalStateException();
                }
                int spriteId = buffer.readUnsignedShortMixedB(425360464);
                int widgetId = buffer.readIntMixedB(1181606397);
                Logger.resetClientConnection(1996238285);
                PingWorker.setConfigSetting(widgetId, spriteId, (byte) 48);
                session.pendingPacket = null;
                return true;
            }
            // Sets the region and scene mode, prefetches the region's cursor archive group, resets
            // object and voice state, then reads keyCount groups of four ints into
            // NamedEntry.grid.
            if (session.pendingPacket == ItemOpcode.REBUILD_REGION) {
                int regionId = buffer.readUnsignedShort(1348116374);
                client.menuStart = -581274651;
                client.playerIndex = regionId * 1566812385;
                client.sceneMode = -1902766214;
                GameLoader.cursorArchive.prefetchGroup(1489476385 * client.playerIndex, -287314358);
                ObjectRegistry.reset();
                SynthVoice.resetAllEntries(-883127512);
                int keyCount = buffer.readUnsignedShort(1314973625);
                NamedEntry.grid = new int[keyCount][4];
                for (int region = 0; region < keyCount; region++) {
                    for (int part = 0; part < 4; part++) {
                        if (check != -1594713021) {
                            throw new IllegalStateException();
                        }
                        NamedEntry.grid[region][part] = buffer.readIntBE(347536552);
                    }
                }
                // A byte gives the length of a trailing block copied as is into a new
                // PacketBuffer, and position moves past it. Returning false ends packet reading
                // after the rebuild.
                int length = buffer.readUnsignedByte(1259787184);
                ItemIndex.dataBuffer = new PacketBuffer(length);
                ItemIndex.dataBuffer.writeBytesFrom(buffer.buffer, 521316195 * buffer.position, length, -1446420527);
                buffer.position += length * -1469312437;
                session.pendingPacket = null;
                return false;
            }
            if (ItemOpcode.ZONE_MAP_ANIM == session.pendingPacket) {
                if (check != -1594713021) {
                    throw new IllegalStateException();
                }
                SynthVoice.dispatchOpcode(Opcode.SPOT_ANIM, 2031115965);
                session.pendingPacket = null;
                return true;
            }
            // Delay, volume and jingle id arrive in that order, the id 65535 becoming -1;
            // beginCast takes the id first.
            if (ItemOpcode.PLAY_JINGLE == session.pendingPacket) {
                if (check != -1594713021) {
                    throw new IllegalStateException();
                }
                int delay = buffer.readNegUnsignedByte(1897803206);
                int volume = buffer.readUnsignedByteNeg128((short) 13918);
                int jingleId = buffer.readUnsignedShortNeg(-2020301690);
                if (jingleId == 65535) {
                    if (check != -1594713021) {
                        while (true) {}
                    }
                    jingleId = -1;
                }
                EffectManager.beginCast(jingleId, delay, volume);
                session.pendingPacket = null;
                return true;
            }
            // Only a byte of exactly 1 sets serverFlag; any other byte clears it.
            if (ItemOpcode.SERVER_FLAG == session.pendingPacket) {
                boolean flag;
                if (buffer.readUnsignedByte(-95237899) == 1) {
                    if (check != -1594713021) {
                        while (true) {}
                    }
                    flag = true;
                } else {
                    flag = false;
                }
                client.serverFlag = flag;
                session.pendingPacket = null;
                return true;
            }
            // No fields; the camera state is reset through CameraUpdater after
            // Logger.resetClientConnection.
            if (session.pendingPacket == ItemOpcode.RESET_CAMERA) {
                if (check != -1594713021) {
                    throw new IllegalStateException();
                }
                Logger.resetClientConnection(1171967816);
                CameraUpdater.reset(1368841074);
                session.pendingPacket = null;
                return true;
            }
            // No fields; the zoom state is reset through ZoomState after
            // Logger.resetClientConnection.
            if (session.pendingPacket == ItemOpcode.RESET_ZOOM) {
                if (check != -1594713021) {
                    throw new IllegalStateException();
                }
                Logger.resetClientConnection(1793721766);
                ZoomState.reset(1757848257);
                session.pendingPacket = null;
                return true;
            }
            // Kind 3 with value and extra; the widget id comes first on the wire here.
            if (session.pendingPacket == ItemOpcode.WIDGET_CONTENT_TYPE3) {
                if (check != -1594713021) {
                    throw new IllegalStateException();
                }
                int widgetId = buffer.readIntMixed(1606959859);
                int extra = buffer.readIntMixedB(534512753);
                int value = buffer.readUnsignedShort(-1230856192);
                Logger.resetClientConnection(1352101565);
                FlagSlot.configureSlot4Triple(widgetId, 3, value, extra);
                session.pendingPacket = null;
                return true;
            }
            // The whole payload is the URL. It goes to openLink with target "opensn" when
            // JavaScript is enabled, with no operating system test unlike OPEN_URL; failing that,
            // ServerSync.openUrl gets the URL and the same target.
            if (session.pendingPacket == ItemOpcode.OPEN_URL_DIRECT) {
                if (check != -1594713021) {
                    throw new IllegalStateException();
                }
                if (DebugFlags.enabled) {
                    if (check != -1594713021) {
                        while (true) {}
                    }
                    if (null != GameShell.fullScreenFrame) {
                        if (check != -1594713021) {
                            throw new IllegalStateException();
                        }
                        ModelLoader7.updateWorld(ScaleMode.sharedCache.mapData.getIndex(-841929906), -1, -1,
                                false, 1732425392);
                    }
                }
                byte[] data = new byte[session.queuedCount * 1848763153];
                buffer.readBytesRange(data, 0, 1848763153 * session.queuedCount, 1935227547);
                String url = ScriptState.decodeCp1252(data, 0, 1848763153 * session.queuedCount, -1301405272);
                String target = "opensn";
                openUrl: {
                    if (client.javascriptEnabled) {
                        if (check != -1594713021) {
                            while (true) {}
                        }
                        if (PendingRequest.openLink(url, 1, target, 1542178563)) {
                            break openUrl;
                        }
                        if (check != -1594713021) {
                            throw new IllegalStateException();
                        }
                    }
                    boolean external;
                    if (ScaleMode.sharedCache.viewport.getHeight(400428500) == 5) {
                        if (check != -1594713021) {
                            while (true) {}
                        }
                        external = true;
                    } else {
                        external = false;
                    }
                    ServerSync.openUrl(url, true, external, target, client.browserHost, client.browserOptions, (byte) -102);
                }
                session.pendingPacket = null;
                return true;
            }
            // Two negated-128 bytes set the trade chat mode and then the public chat mode.
            if (session.pendingPacket == ItemOpcode.OVERLAY_STYLE) {
                if (check != -1594713021) {
                    while (true) {}
                }
                client.tradeChatMode = buffer.readUnsignedByteNeg128((short) 18022) * -510918375;
                client.publicChatMode = buffer.readUnsignedByteNeg128((short) 22500) * -405173715;
                session.pendingPacket = null;
                return true;
            }
            // Same as NPC_OVERHEAD_TEXT with the index read as a mixed unsigned short.
            if (session.pendingPacket == ItemOpcode.NPC_OVERHEAD_TEXT_ALT) {
                if (check != -1594713021) {
                    while (true) {}
                }
                String text = buffer.readStringTerminated((short) 8983);
                int index = buffer.readUnsignedShortMixedB(348843776);
                Logger.resetClientConnection(1688420474);
                UiHelpers.setComponentText(index, text, -1103203254);
                session.pendingPacket = null;
                return true;
            }
            // Full int value, boxed and stored under the id, with the store created on demand and
            // the id logged as changed.
            if (session.pendingPacket == ItemOpcode.VARC_INT) {
                if (check != -1594713021) {
                    throw new IllegalStateException();
                }
                int varcId = buffer.readUnsignedShort(1562223905);
                int value = buffer.readIntBE(-123408099);
                if (MixerWorker.sharedBuffers == null) {
                    MixerWorker.sharedBuffers = new Object[Globals.overlay.count * 1820059247];
                }
                MixerWorker.sharedBuffers[varcId] = new Integer(value);
                client.changedVarcs[(client.changedVarcCount += 1898598423) * 898099111 - 1 & 0x1f] = varcId;
                session.pendingPacket = null;
                return true;
            }
            // The id is passed to resetVarc, which drops the value only while the store exists.
            if (ItemOpcode.RESET_VARC == session.pendingPacket) {
                if (check != -1594713021) {
                    throw new IllegalStateException();
                }
                TileData2.resetVarc(buffer.readUnsignedShort(474496059), (byte) -21);
                session.pendingPacket = null;
                return true;
            }
            // A root id of -1 means no root interface, so nothing is applied; otherwise mode 0 is
            // applied to it.
            if (session.pendingPacket == ItemOpcode.TRIGGER_ROOT_EVENT) {
                if (check != -1594713021) {
                    while (true) {}
                }
                if (-1 != client.rootInterface * -1198399587) {
                    SoundManager.applyGroup(-1198399587 * client.rootInterface, 0, (byte) 57);
                }
                session.pendingPacket = null;
                return true;
            }
            // The payload is copied out of the pool buffer because the next packet overwrites the
            // pool at offset 0 while the request is still queued. A loader value of 1 sends it to
            // CollisionFlags.mapLoader, any other value to client.scene; REBUILD_DYNAMIC differs
            // only in FlagPair.ENABLED_BOTH.
            if (ItemOpcode.REBUILD_STANDARD == session.pendingPacket) {
                if (check != -1594713021) {
                    throw new IllegalStateException();
                }
                BitBuffer copy = new BitBuffer(session.queuedCount * 1848763153);
                System.arraycopy(session.pool.buffer, 521316195 * session.pool.position, copy.buffer, 0,
                        1848763153 * session.queuedCount);
                ExpiringCache.resetClientState((byte) 1);
                if (ScaleMode.sharedCache.loader.getValue((byte) -121) == 1) {
                    if (check != -1594713021) {
                        while (true) {}
                    }
                    CollisionFlags.mapLoader.enqueue(new CacheRequest(FlagPair.ENABLED_ONLY, copy), 1083582938);
                } else {
                    client.scene.enqueue(new CacheRequest(FlagPair.ENABLED_ONLY, copy), 1796030505);
                }
                session.pendingPacket = null;
                return false;
            }
            // A signed short, so values above 32767 on the wire arrive negative; statsUpdateCycle
            // is stamped.
            if (ItemOpcode.WEIGHT == session.pendingPacket) {
                if (check != -1594713021) {
                    throw new IllegalStateException();
                }
                client.pendingValue = buffer.readSignedShort((byte) -30) * 1053047713;
                client.statsUpdateCycle = client.cycle * -1053111233;
                session.pendingPacket = null;
                return true;
            }
            // An id that matches no Settings2Values entry falls back to Settings2.DEFAULT before
            // it is applied.
            if (ItemOpcode.PRIVACY_SETTING == session.pendingPacket) {
                if (check != -1594713021) {
                    throw new IllegalStateException();
                }
                int settingId = buffer.readUnsignedByte(-1879946060);
                Settings2 setting = (Settings2) ViewMode.findByKey(Settings2Values.values((byte) -50), settingId, -1719221069);
                if (null == setting) {
                    if (check != -1594713021) {
                        while (true) {}
                    }
                    setting = Settings2.DEFAULT;
                }
                Settings2.apply(setting, (short) 956);
                session.pendingPacket = null;
                return true;
            }
            // Sets the zone origin, Y read before X here, then dispatches one zone operation per
            // leading byte until the payload ends. Each byte indexes Opcode.zoneOps, a byte past
            // its end throws, and each operation must consume its own fields or the next byte
            // comes from inside them.
            if (ItemOpcode.ZONE_UPDATES == session.pendingPacket) {
                if (check != -1594713021) {
                    throw new IllegalStateException();
                }
                client.zoneY = (buffer.readSignedByte((byte) 76) << 3) * -1765183463;
                client.zoneX = (buffer.readNegatedByte(1645479657) << 3) * -1927301599;
                client.zonePlane = buffer.readNegUnsignedByte(1208138242) * -1940547539;
                while (buffer.position * 521316195 < 1848763153 * session.queuedCount) {
                    if (check != -1594713021) {
                        throw new IllegalStateException();
                    }
                    SynthVoice.dispatchOpcode(Opcode.zoneOps(-74783711)[buffer.readUnsignedByte(110691935)], 2136790403);
                }
                session.pendingPacket = null;
                return true;
            }
            // Read as y, widget id, x, mode and passed as widget id, mode, x, y.
            if (ItemOpcode.WIDGET_POSITION == session.pendingPacket) {
                if (check != -1594713021) {
                    throw new IllegalStateException();
                }
                int y = buffer.readUnsignedShortMixedB(-923951492);
                int widgetId = buffer.readIntBE(-282207401);
                int x = buffer.readUnsignedShortMixedB(-346395083);
                int mode = buffer.readUnsignedByteOffset((byte) -15);
                Logger.resetClientConnection(1806070277);
                CameraState.setSpriteOffset(widgetId, mode, x, y, -1765650687);
                session.pendingPacket = null;
                return true;
            }
            // Only a negated byte of exactly 1 hides the widget; any other value shows it.
            if (session.pendingPacket == ItemOpcode.WIDGET_HIDDEN) {
                int widgetId = buffer.readIntMixedD(1178818209);
                boolean flag;
                if (buffer.readNegUnsignedByte(629325557) == 1) {
                    if (check != -1594713021) {
                        while (true) {}
                    }
                    flag = true;
                } else {
                    flag = false;
                }
                boolean hidden = flag;
                Logger.resetClientConnection(1446774949);
                FlagSlot.setSlot22Flag(widgetId, hidden);
                session.pendingPacket = null;
                return true;
            }
            // Only the payload length goes to ScriptOps.absentOp; this branch reads no fields.
            if (session.pendingPacket == ItemOpcode.EXTENDED_DATA) {
                if (check != -1594713021) {
                    while (true) {}
                }
                ScriptOps.absentOp(1848763153 * session.queuedCount, -122);
                session.pendingPacket = null;
                return true;
            }
            // A single byte stored as MapRenderer.mode.
            if (session.pendingPacket == ItemOpcode.AMBIENT_LEVEL) {
                if (check != -1594713021) {
                    while (true) {}
                }
                MapRenderer.mode = buffer.readUnsignedByte(1280507192) * 1480545661;
                session.pendingPacket = null;
                return true;
            }
            // Widget id, then a flag that is true only for a byte of 1, passed to
            // StateCell.applyFlagToSlot.
            if (session.pendingPacket == ItemOpcode.WIDGET_FLAG) {
                int widgetId = buffer.readIntMixed(1606959859);
                boolean flag;
                if (buffer.readUnsignedByte(-1846580173) == 1) {
                    if (check != -1594713021) {
                        throw new IllegalStateException();
                    }
                    flag = true;
                } else {
                    flag = false;
                }
                boolean enabled = flag;
                Logger.resetClientConnection(1248665869);
                StateCell.applyFlagToSlot(widgetId, enabled, 2103788105);
                session.pendingPacket = null;
                return true;
            }
            // Read as second, first, widget id and passed as widget id, first, second.
            if (ItemOpcode.WIDGET_ANGLES == session.pendingPacket) {
                if (check != -1594713021) {
                    throw new IllegalStateException();
                }
                int second = buffer.readUnsignedByteOffset(39523521);
                int first = buffer.readUnsignedByteOffset(496465930);
                int widgetId = buffer.readIntBE(1809646802);
                Logger.resetClientConnection(2100398342);
                ProgressBarWidget.configureSlot(widgetId, first, second, 1341354148);
                session.pendingPacket = null;
                return true;
            }
            // Same as LOGOUT with rememberFlag passed, also returning false.
            if (ItemOpcode.LOGOUT_REMEMBER == session.pendingPacket) {
                if (check != -1594713021) {
                    throw new IllegalStateException();
                }
                ClientUi.logoutAll(TileData2.rememberFlag, (byte) 2);
                session.pendingPacket = null;
                return false;
            }
            // Resets the inventory, then fills slots 0 to size - 1 in order. Every slot carries an
            // amount byte, 255 meaning a full int, unlike the partial update where empty slots
            // omit it; stored ids are one less than sent.
            if (session.pendingPacket == ItemOpcode.INVENTORY_FULL) {
                if (check != -1594713021) {
                    throw new IllegalStateException();
                }
                int inventoryId = buffer.readUnsignedShort(37077448);
                boolean flag = 1 == (buffer.readUnsignedByte(-1116154325) & 1);
                ItemContainer.resetItems(inventoryId, flag);
                int size = buffer.readUnsignedShort(-1897416075);
                for (int slot = 0; slot < size; slot++) {
                    if (check != -1594713021) {
                        throw new IllegalStateException();
                    }
                    int itemId = buffer.readUnsignedShortNeg(-452789057);
                    int amount = buffer.readUnsignedByteNeg128((short) 21176);
                    if (amount == 255) {
                        if (check != -1594713021) {
                            while (true) {}
                        }
                        amount = buffer.readIntBE(-2081087888);
                    }
                    ShadedTile.storeItemSlot(inventoryId, slot, itemId - 1, amount, flag, (byte) 26);
                }
                client.changedInventories[(client.changedInventoryCount -= 1765818911) * -50510303 - 1 & 0x1f] = inventoryId;
                session.pendingPacket = null;
                return true;
            }
            // One text, passed to FileHelper.setCookie.
            if (ItemOpcode.HANDLE_TEXT == session.pendingPacket) {
                if (check != -1594713021) {
                    throw new IllegalStateException();
                }
                FileHelper.setCookie(buffer.readStringTerminated((short) 15556), 1788063561);
                session.pendingPacket = null;
                return true;
            }
            // An attachment already in the slot is given to addObjectsChecked with the scene's loc
            // manager before the slot is emptied; an id other than -1 then loads a new MapRegion
            // from the buffer and renders its objects.
            if (ItemOpcode.SCENE_ATTACHMENT == session.pendingPacket) {
                int slot = buffer.readUnsignedByte(1370430957);
                int attachmentId = buffer.readIntBE(1648951374);
                if (null != client.sceneAttachments[slot]) {
                    client.sceneAttachments[slot].addObjectsChecked(client.scene.getLocManager(-473593340), (byte) 51);
                    client.sceneAttachments[slot] = null;
                }
                if (-1 != attachmentId) {
                    if (check != -1594713021) {
                        throw new IllegalStateException();
                    }
                    client.sceneAttachments[slot] = new MapRegion(Widget3D.sharedBuffer, buffer, attachmentId);
                    client.sceneAttachments[slot].renderObjectsChecked(client.scene.getLocManager(-473593340), (byte) 11);
                }
                session.pendingPacket = null;
                return true;
            }
            // Same as REBUILD_STANDARD with FlagPair.ENABLED_BOTH; the payload copy is needed for
            // the same reason.
            if (ItemOpcode.REBUILD_DYNAMIC == session.pendingPacket) {
                BitBuffer copy = new BitBuffer(1848763153 * session.queuedCount);
                System.arraycopy(session.pool.buffer, session.pool.position * 521316195, copy.buffer, 0,
                        session.queuedCount * 1848763153);
                ExpiringCache.resetClientState((byte) 1);
                if (ScaleMode.sharedCache.loader.getValue((byte) -33) == 1) {
                    if (check != -1594713021) {
                        while (true) {}
                    }
                    CollisionFlags.mapLoader.enqueue(new CacheRequest(FlagPair.ENABLED_BOTH, copy), 2092424911);
                } else {
                    client.scene.enqueue(new CacheRequest(FlagPair.ENABLED_BOTH, copy), -675109067);
                }
                session.pendingPacket = null;
                return false;
            }
            if (session.pendingPacket == ItemOpcode.ZONE_MAP_PROJECTILE) {
                if (check != -1594713021) {
                    throw new IllegalStateException();
                }
                SynthVoice.dispatchOpcode(Opcode.PROJECTILE, 2098986169);
                session.pendingPacket = null;
                return true;
            }
            // Animation id before widget id; setScrollOrigin gets the widget first and 0 as its
            // third argument.
            if (session.pendingPacket == ItemOpcode.WIDGET_PLAY_ANIMATION) {
                if (check != -1594713021) {
                    throw new IllegalStateException();
                }
                int animationId = buffer.readUnsignedShortNeg(1496792077);
                int widgetId = buffer.readUnsignedShortMixed(-1708989458);
                Logger.resetClientConnection(1810948238);
                CameraOffsetTask.setScrollOrigin(widgetId, animationId, 0, 309384287);
                session.pendingPacket = null;
                return true;
            }
            // Base level starts at 1 and becomes index + 2 for each expTable threshold below
            // blockSizes[skill] - 1 that the experience meets; the last index met wins, so with
            // thresholds met up to index 4 the base level is 6.
            if (session.pendingPacket == ItemOpcode.SKILL_UPDATE) {
                if (check != -1594713021) {
                    throw new IllegalStateException();
                }
                int skill = buffer.readUnsignedByteNeg128((short) 13115);
                int level = buffer.readUnsignedByteOffset((byte) -10);
                int experience = buffer.readIntMixedD(2093480397);
                client.statExperience[skill] = experience;
                client.statLevels[skill] = level;
                client.statBaseLevels[skill] = 1;
                int limit = SceneTables.blockSizes[skill] - 1;
                for (int index = 0; index < limit; index++) {
                    if (experience >= SceneTables.expTable[index]) {
                        if (check != -1594713021) {
                            while (true) {}
                        }
                        client.statBaseLevels[skill] = index + 2;
                    }
                }
                // The skill id enters the 32-entry changed-skill log.
                client.changedSkills[(client.changedSkillCount -= 262647325) * 555056075 - 1 & 0x1f] = skill;
                session.pendingPacket = null;
                return true;
            }
            // Clears every varp, then advances varpResetCount.
            if (session.pendingPacket == ItemOpcode.RESET_VARPS) {
                if (check != -1594713021) {
                    throw new IllegalStateException();
                }
                VarpStore.varps.reset();
                client.varpResetCount += 1462891680;
                session.pendingPacket = null;
                return true;
            }
            // Type 19 entry with the name in all three name fields and the body read through the
            // chat-type model.
            if (ItemOpcode.REQUEST_MESSAGE == session.pendingPacket) {
                if (check != -1594713021) {
                    throw new IllegalStateException();
                }
                String name = buffer.readStringTerminated((short) 27229);
                int chatType = buffer.readUnsignedShort(-1088032147);
                ScriptBlock.insertRecentEntry(19, 0, name, name, name,
                        NumericDefinition.cacheHolder.loadModel(chatType, (byte) 59).readMessage(buffer, 1510382463), null, chatType, 2138836356);
                session.pendingPacket = null;
                return true;
            }
            // Type 6 entry added with addMessage, the body decoded like PRIVATE_MESSAGE.
            if (session.pendingPacket == ItemOpcode.PRIVATE_MESSAGE_SENT) {
                if (check != -1594713021) {
                    throw new IllegalStateException();
                }
                String name = buffer.readStringTerminated((short) 10703);
                ScriptBlock.addMessage(6, 0, name, name, name,
                        RecycledNode.escapeAngleBrackets(FloorDecorLoc.describeLocation(buffer, -2092276213), -378203520), 1930319688);
                session.pendingPacket = null;
                return true;
            }
            // Stores the value and submits an EVENT_STATUS group packet only when it differs from
            // the held counter.
            if (ItemOpcode.STATUS_VALUE == session.pendingPacket) {
                if (check != -1594713021) {
                    throw new IllegalStateException();
                }
                int value = buffer.readIntBE(-2120597209);
                if (ConfigDefinition.sharedCounter * -2036375473 != value) {
                    if (check != -1594713021) {
                        while (true) {}
                    }
                    ConfigDefinition.sharedCounter = -1982089553 * value;
                    SoundManager.submitPacket(GroupType.EVENT_STATUS, -1, -1, (byte) 125);
                }
                session.pendingPacket = null;
                return true;
            }
            // Shape info keeps the shape above bit 1 and the rotation in the low two bits: 43
            // gives shape 10 and rotation 3. The layer comes from client.locLayers for that shape,
            // and coordinates become scene-relative.
            if (session.pendingPacket == ItemOpcode.LOC_ANIMATION) {
                int animationId = buffer.readIntBE(1078139756);
                int packed = buffer.readIntMixedB(458593908);
                int plane = packed >> 28 & 3;
                int x = packed >> 14 & 0x3fff;
                int y = packed & 0x3fff;
                int shapeInfo = buffer.readNegUnsignedByte(-477415698);
                int locShape = shapeInfo >> 2;
                int locRotation = shapeInfo & 3;
                int layer = client.locLayers[locShape];
                PackedPosition base = client.scene.getBase((byte) 1);
                RenderUtils.renderLocTile(plane, x - base.x * -775275395, y - base.y * 150589539, layer, locShape, locRotation,
                        animationId, 27596643);
                session.pendingPacket = null;
                return true;
            }
            if (ItemOpcode.ZONE_MAP_PROJECTILE_FINE == session.pendingPacket) {
                if (check != -1594713021) {
                    throw new IllegalStateException();
                }
                SynthVoice.dispatchOpcode(Opcode.PROJECTILE_FINE, 2095928257);
                session.pendingPacket = null;
                return true;
            }
            // The interface id, a mixed unsigned short, goes to Transform.toggleByIndex.
            if (ItemOpcode.OPEN_INTERFACE == session.pendingPacket) {
                int interfaceId = buffer.readUnsignedShortMixed(-1437256729);
                Logger.resetClientConnection(1623532591);
                Transform.toggleByIndex(interfaceId, (byte) 16);
                session.pendingPacket = null;
                return true;
            }
            // The buffer and the payload length go to TintTransform.readReflectionTable, which
            // reads the fields.
            if (ItemOpcode.EXTENDED_UPDATE == session.pendingPacket) {
                TintTransform.readReflectionTable(buffer, session.queuedCount * 1848763153, 1340608972);
                session.pendingPacket = null;
                return true;
            }
            if (ItemOpcode.ZONE_MAP_TEXT == session.pendingPacket) {
                if (check != -1594713021) {
                    while (true) {}
                }
                SynthVoice.dispatchOpcode(Opcode.MAP_TEXT, 2131860216);
                session.pendingPacket = null;
                return true;
            }
            // Reads nothing and returns false, so the caller stops reading packets in this pass.
            if (ItemOpcode.NO_OP == session.pendingPacket) {
                if (check != -1594713021) {
                    while (true) {}
                }
                session.pendingPacket = null;
                return false;
            }
            // Public chat line from a player; an unknown player index ends the branch before any
            // further field is read.
            if (ItemOpcode.PUBLIC_CHAT == session.pendingPacket) {
                if (check != -1594713021) {
                    while (true) {}
                }
                int playerIndex = buffer.readUnsignedShort(-2100512543);
                ResourceEntry player;
                if (client.localPlayerIndex * 1421396821 == playerIndex) {
                    if (check != -1594713021) {
                        throw new IllegalStateException();
                    }
                    player = ObjectDefinition5.sharedStore;
                } else {
                    player = client.players[playerIndex];
                }
                if (player == null) {
                    if (check != -1594713021) {
                        while (true) {}
                    }
                    session.pendingPacket = null;
                    return true;
                }
                int effects = buffer.readUnsignedShort(-1054470598);
                int rank = buffer.readUnsignedByte(754720468);
                int flag;
                // Bit 15 of effects marks an automatic line; it is cleared before effects are
                // split into its two bytes.
                if (0 != (effects & 0x8000)) {
                    if (check != -1594713021) {
                        while (true) {}
                    }
                    flag = 1;
                } else {
                    flag = 0;
                }
                int autoChat = flag;
                if (null != player.name && null != player.name) {
                    int blocked = 0;
                    checkBlocked: {
                        // For rank 0 or 1, an ordinary line is dropped when chat is restricted
                        // without exemption or blocked; an automatic line skips those tests. Both
                        // then face the ignore check on the player's name.
                        if (rank <= 1) {
                            if (check != -1594713021) {
                                throw new IllegalStateException();
                            }
                            checkIgnored: {
                                if (autoChat == 0) {
                                    if (check != -1594713021) {
                                        throw new IllegalStateException();
                                    }
                                    restricted: {
                                        if (client.chatRestricted) {
                                            if (check != -1594713021) {
                                                throw new IllegalStateException();
                                            }
                                            if (!client.chatExempt) {
                                                break restricted;
                                            }
                                        }
                                        if (!client.chatBlocked) {
                                            break checkIgnored;
                                        }
                                        if (check != -1594713021) {
                                            throw new IllegalStateException();
                                        }
                                    }
                                    blocked = 1;
                                    break checkBlocked;
                                }
                            }
                            if (OperandDecoder.containsNameIgnoreCase(player.name, -1299384918)) {
                                if (check != -1594713021) {
                                    throw new IllegalStateException();
                                }
                                blocked = 1;
                            }
                        }
                    }
                    if (blocked == 0) {
                        if (check != -1594713021) {
                            throw new IllegalStateException();
                        }
                        int iconId = -1;
                        String message;
                        if (autoChat != 0) {
                            if (check != -1594713021) {
                                throw new IllegalStateException();
                            }
                            effects &= 0x7fff;
                            // An automatic line reads a ModelDescriptor, taking its cache key as
                            // the icon and the message from its header; an ordinary line uses the
                            // describeLocation text.
                            ModelDescriptor sender = ModelDescriptor.decode(buffer);
                            iconId = 1889585861 * sender.cacheKey;
                            message = sender.header.readMessage(buffer, 2092596511);
                        } else {
                            message = RecycledNode.escapeAngleBrackets(FloorDecorLoc.describeLocation(buffer, -2092276213), 1665713156);
                        }
                        // The trimmed text is shown overhead with effects split into high and low
                        // bytes: 0x0102 gives 1 and 2.
                        player.setOverheadText(message.trim(), effects >> 8, effects & 0xff, -1377676245);
                        int messageType;
                        // Message type is 17 for automatic lines; otherwise 1 for ranks 1 and 2
                        // and 2 for any other rank.
                        pickType: {
                            if (rank != 1) {
                                if (check != -1594713021) {
                                    throw new IllegalStateException();
                                }
                                if (2 != rank) {
                                    int type;
                                    if (autoChat != 0) {
                                        if (check != -1594713021) {
                                            while (true) {}
                                        }
                                        type = 17;
                                    } else {
                                        type = 2;
                                    }
                                    messageType = type;
                                    break pickType;
                                }
                                if (check != -1594713021) {
                                    throw new IllegalStateException();
                                }
                            }
                            int type;
                            if (autoChat != 0) {
                                if (check != -1594713021) {
                                    throw new IllegalStateException();
                                }
                                type = 17;
                            } else {
                                type = 1;
                            }
                            messageType = type;
                        }
                        if (2 == rank) {
                            if (check != -1594713021) {
                                throw new IllegalStateException();
                            }
                            ScriptBlock.insertRecentEntry(messageType, 0, ImageTagNode.formatImageTag(1, (byte) 2) + player.formatName(true, (byte) -80),
                                    ImageTagNode.formatImageTag(1, (byte) 2) + player.formatName(false, -220223745), player.name, message,
                                    null, iconId, 1929666532);
                        } else if (1 == rank) {
                            if (check != -1594713021) {
                                while (true) {}
                            }
                            ScriptBlock.insertRecentEntry(messageType, 0, ImageTagNode.formatImageTag(0, (byte) 2) + player.formatName(true, (byte) -94),
                                    ImageTagNode.formatImageTag(0, (byte) 2) + player.formatName(false, -1289780182), player.name, message,
                                    null, iconId, 1953997010);
                        } else {
                            ScriptBlock.insertRecentEntry(messageType, 0, player.formatName(true, (byte) -115),
                                    player.formatName(false, -162369687), player.name, message, null, iconId, 2122150291);
                        }
                    }
                }
                session.pendingPacket = null;
                return true;
            }
            // Kind 2 with the value and -1 as extra; the value precedes the widget id on the wire.
            if (ItemOpcode.WIDGET_CONTENT_TYPE2 == session.pendingPacket) {
                int value = buffer.readIntMixed(1606959859);
                int widgetId = buffer.readIntMixedB(747171597);
                Logger.resetClientConnection(1003896201);
                FlagSlot.configureSlot4Triple(widgetId, 2, value, -1);
                session.pendingPacket = null;
                return true;
            }
            // The header byte gives the slot in bits 5 to 7 and the type in bits 0 to 4: 67 gives
            // slot 2 and type 3. Type 0 clears the slot.
            if (ItemOpcode.HINT_ARROW == session.pendingPacket) {
                if (check != -1594713021) {
                    throw new IllegalStateException();
                }
                int header = buffer.readUnsignedByte(1949049733);
                int slot = header >> 5;
                int type = header & 0x1f;
                if (0 == type) {
                    if (check != -1594713021) {
                        while (true) {}
                    }
                    client.hintArrows[slot] = null;
                    session.pendingPacket = null;
                    return true;
                }
                HintArrow arrow = new HintArrow();
                arrow.type = -1768318473 * type;
                arrow.spriteIndex = buffer.readUnsignedByte(-1263935130) * -602139713;
                // The arrow is kept only when its sprite index lies inside RequestWorker.slots;
                // otherwise the rest is ignored and the slot keeps its old arrow.
                if (arrow.spriteIndex * -140387265 >= 0) {
                    if (check != -1594713021) {
                        while (true) {}
                    }
                    if (arrow.spriteIndex * -140387265 < RequestWorker.slots.length) {
                        if (check != -1594713021) {
                            throw new IllegalStateException();
                        }
                        readTarget: {
                            // Types 1 and 10 read two target indices, then adjust position by a
                            // constant before the sprite id. Types 2 to 6 start x and y at fixed
                            // per-type values, store a fixed type, and add plane, scene-relative
                            // tile position shifted left by 9, height shifted left by 2 and a
                            // distance. Other types read no target fields.
                            if (arrow.type * -95094841 != 1) {
                                if (check != -1594713021) {
                                    while (true) {}
                                }
                                if (arrow.type * -95094841 != 10) {
                                    if (-95094841 * arrow.type >= 2 && arrow.type * -95094841 <= 6) {
                                        if (check != -1594713021) {
                                            throw new IllegalStateException();
                                        }
                                        if (2 == arrow.type * -95094841) {
                                            if (check != -1594713021) {
                                                while (true) {}
                                            }
                                            arrow.x = -1247718144;
                                            arrow.y = 1895400704;
                                        }
                                        if (3 == -95094841 * arrow.type) {
                                            if (check != -1594713021) {
                                                while (true) {}
                                            }
                                            arrow.x = 0;
                                            arrow.y = 1895400704;
                                        }
                                        if (4 == arrow.type * -95094841) {
                                            arrow.x = 1799531008;
                                            arrow.y = 1895400704;
                                        }
                                        if (5 == arrow.type * -95094841) {
                                            if (check != -1594713021) {
                                                throw new IllegalStateException();
                                            }
                                            arrow.x = -1247718144;
                                            arrow.y = 0;
                                        }
                                        if (arrow.type * -95094841 == 6) {
                                            if (check != -1594713021) {
                                                throw new IllegalStateException();
                                            }
                                            arrow.x = -1247718144;
                                            arrow.y = -504165888;
                                        }
                                        arrow.type = 758330350;
                                        arrow.plane = buffer.readUnsignedByte(-2007265145) * 2116592503;
                                        PackedPosition base = client.scene.getBase((byte) 1);
                                        arrow.x += (buffer.readUnsignedShort(618824318) - base.x * -775275395 << 9) * -2102025899;
                                        arrow.y += (buffer.readUnsignedShort(534383188) - 150589539 * base.y << 9) * 1047591301;
                                        arrow.height = (buffer.readUnsignedByte(-1523543928) << 2) * 1873119341;
                                        arrow.targetDistance = buffer.readUnsignedShort(1052085927) * 1885840357;
                                    }
                                    break readTarget;
                                }
                                if (check != -1594713021) {
                                    throw new IllegalStateException();
                                }
                            }
                            arrow.targetIndex = buffer.readUnsignedShort(-423883581) * -1266394441;
                            arrow.secondaryIndex = buffer.readUnsignedShort(-945017778) * 1355853557;
                            buffer.position -= 1582282452;
                        }
                        arrow.spriteId = buffer.readIntBE(848985190) * 1062049637;
                        client.hintArrows[slot] = arrow;
                    }
                }
                session.pendingPacket = null;
                return true;
            }
            // Same id and ignore handling as CLAN_MESSAGE, with no channel selection and no
            // restriction tests; type 18.
            if (ItemOpcode.CHANNEL_MESSAGE == session.pendingPacket) {
                if (check != -1594713021) {
                    throw new IllegalStateException();
                }
                int flag;
                if (buffer.readUnsignedByte(-1357181922) == 1) {
                    if (check != -1594713021) {
                        throw new IllegalStateException();
                    }
                    flag = 1;
                } else {
                    flag = 0;
                }
                int hasDisplayName = flag;
                String name = buffer.readStringTerminated((short) 3181);
                String displayName = name;
                if (hasDisplayName != 0) {
                    if (check != -1594713021) {
                        while (true) {}
                    }
                    displayName = buffer.readStringTerminated((short) 28783);
                }
                long high = buffer.readUnsignedShort(-2138026990);
                long low = buffer.readMedium(265202720);
                int rank = buffer.readUnsignedByte(-842566163);
                int chatType = buffer.readUnsignedShort(-413925354);
                long messageId = (high << 32) + low;
                int blocked = 0;
                int index = 0;
                while (true) {
                    if (index >= 100) {
                        if (rank <= 1) {
                            if (check != -1594713021) {
                                throw new IllegalStateException();
                            }
                            if (OperandDecoder.containsNameIgnoreCase(displayName, -1299384918)) {
                                if (check != -1594713021) {
                                    while (true) {}
                                }
                                blocked = 1;
                            }
                        }
                        break;
                    }
                    if (check != -1594713021) {
                        throw new IllegalStateException();
                    }
                    if (messageId != client.recentMessageIds[index]) {
                        index++;
                        continue;
                    }
                    if (check != -1594713021) {
                        throw new IllegalStateException();
                    }
                    blocked = 1;
                    break;
                }
                if (blocked == 0) {
                    client.recentMessageIds[502005931 * client.recentMessageIndex] = messageId;
                    client.recentMessageIndex = 180353539 * ((1 + client.recentMessageIndex * 502005931) % 100);
                    String message = NumericDefinition.cacheHolder.loadModel(chatType, (byte) -65).readMessage(buffer, 1345500648);
                    if (2 == rank) {
                        ScriptBlock.insertRecentEntry(18, 0, ImageTagNode.formatImageTag(1, (byte) 2) + name,
                                ImageTagNode.formatImageTag(1, (byte) 2) + displayName, name, message, null, chatType, 1926845483);
                    } else if (rank == 1) {
                        ScriptBlock.insertRecentEntry(18, 0, ImageTagNode.formatImageTag(0, (byte) 2) + name,
                                ImageTagNode.formatImageTag(0, (byte) 2) + displayName, name, message, null, chatType, 2144959065);
                    } else {
                        ScriptBlock.insertRecentEntry(18, 0, name, displayName, name, message, null, chatType, 1997678054);
                    }
                }
                session.pendingPacket = null;
                return true;
            }
            // Two mixed ints passed to FlagSlot.setSlot17Value in read order.
            if (ItemOpcode.LINK_WIDGETS == session.pendingPacket) {
                int first = buffer.readIntMixed(1606959859);
                int second = buffer.readIntMixed(1606959859);
                Logger.resetClientConnection(1774244764);
                FlagSlot.setSlot17Value(first, second);
                session.pendingPacket = null;
                return true;
            }
            // Kind 5 with the local player index as value and 0 as extra; nothing but the widget
            // id is read.
            if (ItemOpcode.WIDGET_LOCAL_PLAYER_TYPE5 == session.pendingPacket) {
                if (check != -1594713021) {
                    while (true) {}
                }
                int widgetId = buffer.readIntMixedB(42394990);
                Logger.resetClientConnection(1756573793);
                FlagSlot.configureSlot4Triple(widgetId, 5, client.localPlayerIndex * 1421396821, 0);
                session.pendingPacket = null;
                return true;
            }
            // Wire order: target, start height, start Y, end cycle, start X, source, slope,
            // deltaX, end height, flags, deltaY, start cycle, graphic, distance.
            if (ItemOpcode.PROJECTILE == session.pendingPacket) {
                int targetIndex = buffer.readUnsignedShort(1123593320);
                int rawOffset = buffer.readUnsignedByteOffset((byte) -44);
                int startY = buffer.readUnsignedShort(-1458822158);
                int endCycle = buffer.readUnsignedShort(818266863);
                int startX = buffer.readUnsignedShortNeg(-2112022298);
                int sourceIndex = buffer.readSignedShort((byte) -69);
                int slope = buffer.readUnsignedByteNeg128((short) 9063);
                // A slope byte of 255 becomes -1.
                if (255 == slope) {
                    if (check != -1594713021) {
                        throw new IllegalStateException();
                    }
                    slope = -1;
                }
                byte deltaX = buffer.readSignedByte((byte) -91);
                int endHeight = buffer.readUnsignedByteOffset((byte) -41) * 4;
                int flags = buffer.readNegUnsignedByte(1636415025);
                byte deltaY = buffer.readByteNeg128((byte) 78);
                int startCycle = buffer.readUnsignedShortMixedB(-1612863711);
                int graphicId = buffer.readUnsignedShortMixed(-730481099);
                int distance = buffer.readUnsignedShortNeg(1405594889);
                boolean flag;
                // Flag bit 0 seeds the projectile; bit 1 says the top six bits hold a level and
                // the start height byte is signed (200 gives -56). Without it level is -1 and
                // start height is the byte times 4.
                if (0 != (flags & 1)) {
                    if (check != -1594713021) {
                        while (true) {}
                    }
                    flag = true;
                } else {
                    flag = false;
                }
                boolean seeded = flag;
                int hasLevelFlag;
                if ((flags & 2) != 0) {
                    if (check != -1594713021) {
                        throw new IllegalStateException();
                    }
                    hasLevelFlag = 1;
                } else {
                    hasLevelFlag = 0;
                }
                int hasLevel = hasLevelFlag;
                int computedLevel;
                if (hasLevel != 0) {
                    if (check != -1594713021) {
                        throw new IllegalStateException();
                    }
                    computedLevel = flags >> 2;
                } else {
                    computedLevel = -1;
                }
                int level = computedLevel;
                int startHeight;
                if (hasLevel != 0) {
                    startHeight = (byte) rawOffset;
                } else {
                    startHeight = rawOffset * 4;
                }
                PackedPosition base = client.scene.getBase((byte) 1);
                // Start and end are checked against twice the scene size and later scaled by 256;
                // only when both lie inside and the graphic is not 65535 is the projectile added.
                int localX = startX - -1550550790 * base.x;
                int localY = startY - base.y * 301179078;
                int endX = deltaX + localX;
                int endY = deltaY + localY;
                if (localX >= 0) {
                    if (check != -1594713021) {
                        throw new IllegalStateException();
                    }
                    if (localY >= 0) {
                        if (check != -1594713021) {
                            throw new IllegalStateException();
                        }
                        if (localX < client.scene.getSizeX(-1625300520) * 2 && localY < client.scene.getSizeY(-1893570178) * 2
                                && endX >= 0) {
                            if (check != -1594713021) {
                                throw new IllegalStateException();
                            }
                            if (endY >= 0 && endX < client.scene.getSizeX(1685352702) * 2
                                    && endY < client.scene.getSizeY(1532334567) * 2) {
                                if (check != -1594713021) {
                                    throw new IllegalStateException();
                                }
                                if (65535 != graphicId) {
                                    if (check != -1594713021) {
                                        throw new IllegalStateException();
                                    }
                                    // Heights and distance are shifted left by 2 here; end height
                                    // was already multiplied by 4, so 10 on the wire arrives as
                                    // 160.
                                    PendingRequest.addSpriteEntry(graphicId, targetIndex, sourceIndex, level, startHeight << 2,
                                            endHeight << 2, 256 * localX, 256 * localY, 256 * endX, 256 * endY, startCycle, endCycle,
                                            slope, distance << 2, seeded, 0, 1117768561);
                                }
                            }
                        }
                    }
                }
                session.pendingPacket = null;
                return true;
            }
            // Slots 1 to 8 map to indices 0 to 7; other slots are ignored. The text "null" in any
            // letter case removes the option, cursor 65535 becomes -1, and priority 0 marks the
            // option low priority.
            if (ItemOpcode.PLAYER_OPTION == session.pendingPacket) {
                if (check != -1594713021) {
                    throw new IllegalStateException();
                }
                String option = buffer.readStringTerminated((short) 13112);
                int cursor = buffer.readUnsignedShortMixedB(-2051967284);
                if (cursor == 65535) {
                    if (check != -1594713021) {
                        throw new IllegalStateException();
                    }
                    cursor = -1;
                }
                int slot = buffer.readUnsignedByteNeg128((short) 30319);
                int priority = buffer.readUnsignedByteOffset((byte) 38);
                if (slot >= 1) {
                    if (check != -1594713021) {
                        while (true) {}
                    }
                    if (slot <= 8) {
                        if (check != -1594713021) {
                            throw new IllegalStateException();
                        }
                        if (option.equalsIgnoreCase("null")) {
                            option = null;
                        }
                        client.playerOptions[slot - 1] = option;
                        client.playerOptionCursors[slot - 1] = cursor;
                        boolean[] lowPriority = client.playerOptionsLowPriority;
                        int index = slot - 1;
                        boolean value;
                        if (priority == 0) {
                            if (check != -1594713021) {
                                throw new IllegalStateException();
                            }
                            value = true;
                        } else {
                            value = false;
                        }
                        lowPriority[index] = value;
                    }
                }
                session.pendingPacket = null;
                return true;
            }
            // Click flags for components start up to end, end excluded, of one group. A medium per
            // component is read only while the group is loaded; a component outside the array or
            // missing keeps its flags.
            if (session.pendingPacket == ItemOpcode.WIDGET_FLAGS) {
                if (check != -1594713021) {
                    while (true) {}
                }
                int groupId = buffer.readUnsignedShort(1403843739);
                int start = buffer.readUnsignedShort(-1386560324);
                int end = buffer.readUnsignedShort(1623751547);
                Logger.resetClientConnection(1335149613);
                if (Globals.spriteCache[groupId] != null) {
                    for (int index = start; index < end; index++) {
                        int flags = buffer.readMedium(265202720);
                        if (index < Globals.spriteCache[groupId].originalArray.length && null != Globals.spriteCache[groupId].originalArray[index]) {
                            if (check != -1594713021) {
                                throw new IllegalStateException();
                            }
                            Globals.spriteCache[groupId].originalArray[index].clickFlags = flags * -1307939143;
                        }
                    }
                }
                session.pendingPacket = null;
                return true;
            }
            if (session.pendingPacket == ItemOpcode.ZONE_SOUND_AREA) {
                if (check != -1594713021) {
                    throw new IllegalStateException();
                }
                SynthVoice.dispatchOpcode(Opcode.AREA_SOUND, 2008830779);
                session.pendingPacket = null;
                return true;
            }
            // Mirror of WIDGET_SETTINGS_PRIMARY for the second half: existing entries keep their
            // first half; new ones take the widget's packedBits for slot -1 and 0 otherwise.
            if (session.pendingPacket == ItemOpcode.WIDGET_SETTINGS_SECONDARY) {
                if (check != -1594713021) {
                    throw new IllegalStateException();
                }
                int start = buffer.readUnsignedShortMixed(-955796873);
                if (start == 65535) {
                    if (check != -1594713021) {
                        throw new IllegalStateException();
                    }
                    start = -1;
                }
                int value = buffer.readUnsignedShortNeg(-1782524092);
                int end = buffer.readUnsignedShortNeg(-1827033412);
                if (end == 65535) {
                    if (check != -1594713021) {
                        throw new IllegalStateException();
                    }
                    end = -1;
                }
                int widgetId = buffer.readIntBE(-1969118437);
                Logger.resetClientConnection(1278957611);
                for (int slot = start; slot <= end; slot++) {
                    if (check != -1594713021) {
                        while (true) {}
                    }
                    long key = ((long) widgetId << 32) + slot;
                    PackedState2 existing = (PackedState2) client.widgetSettings.get(key);
                    PackedState2 replacement;
                    if (null == existing) {
                        if (check != -1594713021) {
                            while (true) {}
                        }
                        if (slot == -1) {
                            if (check != -1594713021) {
                                throw new IllegalStateException();
                            }
                            replacement = new PackedState2(OperandDecoder.lookupEntity(widgetId, (byte) 1).settings.packedBits * 1849495449,
                                    value);
                        } else {
                            replacement = new PackedState2(0, value);
                        }
                    } else {
                        replacement = new PackedState2(1849495449 * existing.packedBits, value);
                        existing.unlink(-108133608);
                    }
                    client.widgetSettings.put(replacement, key);
                }
                session.pendingPacket = null;
                return true;
            }
            if (session.pendingPacket == ItemOpcode.PLAY_SONG) {
                if (check != -1594713021) {
                    throw new IllegalStateException();
                }
                int songId = buffer.readUnsignedShortNeg(-841288712);
                if (songId == 65535) {
                    if (check != -1594713021) {
                        while (true) {}
                    }
                    songId = -1;
                }
                EffectManager.playSong(songId, 1649808981);
                session.pendingPacket = null;
                return true;
            }
            // Shape info splits as in LOC_ANIMATION; coordinate, shape, rotation and loc id form a
            // TileLocator for an OptionAction.
            if (ItemOpcode.OPEN_SUB_INTERFACE_TARGET_EXTENDED == session.pendingPacket) {
                if (check != -1594713021) {
                    throw new IllegalStateException();
                }
                int key3 = buffer.readIntMixedB(-254390274);
                int interfaceId = buffer.readUnsignedShortNeg(-2009229131);
                int key0 = buffer.readIntMixedB(1561981127);
                int parentId = buffer.readIntMixedD(462625515);
                int key1 = buffer.readIntMixedB(1418363218);
                int shapeInfo = buffer.readUnsignedByte(1060031017);
                int locShape = shapeInfo >> 2;
                int locRotation = shapeInfo & 3;
                int locId = buffer.readIntMixed(1606959859);
                int type = buffer.readUnsignedByte(1360296416);
                int key2 = buffer.readIntMixedB(472657172);
                PackedPosition coord = new PackedPosition(buffer.readIntMixedD(-1361884423));
                Logger.resetClientConnection(1635435470);
                IntHashTable.updateEntry(parentId, new OptionAction(interfaceId, type, new TileLocator(coord, locShape, locRotation, locId)),
                        new int[]{key0, key1, key2, key3}, false, (short) 255);
                session.pendingPacket = null;
                return true;
            }
            // Bit 0 of each record's flag byte marks a rename and bit 1 a flag stored only for new
            // entries. A renamed record updates the entry with the previous name; any other
            // updates the entry with the same name. Unmatched records are appended while fewer
            // than 100 exist.
            if (ItemOpcode.IGNORE_LIST == session.pendingPacket) {
                if (check != -1594713021) {
                    throw new IllegalStateException();
                }
                while (buffer.position * 521316195 < 1848763153 * session.queuedCount) {
                    int flags = buffer.readUnsignedByte(659293509);
                    int renamedFlag;
                    if (1 == (flags & 1)) {
                        if (check != -1594713021) {
                            throw new IllegalStateException();
                        }
                        renamedFlag = 1;
                    } else {
                        renamedFlag = 0;
                    }
                    int renamed = renamedFlag;
                    String name = buffer.readStringTerminated((short) 17670);
                    String previousName = buffer.readStringTerminated((short) 31394);
                    for (int index = 0; index < 1125074983 * client.ignoreCount; index++) {
                        if (check != -1594713021) {
                            throw new IllegalStateException();
                        }
                        ScriptUtil2 entry = client.ignoreList[index];
                        if (renamed != 0) {
                            if (previousName.equals(entry.value)) {
                                if (check != -1594713021) {
                                    throw new IllegalStateException();
                                }
                                entry.value = name;
                                entry.text = previousName;
                                name = null;
                                break;
                            }
                        } else if (name.equals(entry.value)) {
                            if (check != -1594713021) {
                                throw new IllegalStateException();
                            }
                            entry.value = name;
                            entry.text = previousName;
                            name = null;
                            break;
                        }
                    }
                    if (name != null) {
                        if (check != -1594713021) {
                            throw new IllegalStateException();
                        }
                        if (client.ignoreCount * 1125074983 < 100) {
                            ScriptUtil2 entry = new ScriptUtil2();
                            client.ignoreList[1125074983 * client.ignoreCount] = entry;
                            entry.value = name;
                            entry.text = previousName;
                            boolean flagged;
                            if ((flags & 2) == 2) {
                                if (check != -1594713021) {
                                    throw new IllegalStateException();
                                }
                                flagged = true;
                            } else {
                                flagged = false;
                            }
                            entry.modified = flagged;
                            client.ignoreCount += 916301719;
                        }
                    }
                }
                client.friendListCycle = client.cycle * -1856075029;
                session.pendingPacket = null;
                return true;
            }
            // The two ints are passed in reverse of read order.
            if (session.pendingPacket == ItemOpcode.WIDGET_PAIR) {
                int first = buffer.readIntMixedB(1907764890);
                int second = buffer.readIntMixedD(-1208435572);
                Logger.resetClientConnection(2118331446);
                SceneEntityRenderer.queueCacheRequest(second, first, (byte) 22);
                session.pendingPacket = null;
                return true;
            }
            // Varp id before value here, stored with setShadow like VARP_TRANSMIT_SMALL.
            if (ItemOpcode.VARP_TRANSMIT_LARGE == session.pendingPacket) {
                if (check != -1594713021) {
                    while (true) {}
                }
                int varpId = buffer.readUnsignedShortMixedB(-1534527078);
                int value = buffer.readIntBE(25851061);
                VarpStore.varps.setShadow(varpId, value);
                session.pendingPacket = null;
                return true;
            }
            // Like PRIVATE_MESSAGE_ICON with the restriction tests of PRIVATE_MESSAGE, no chat
            // type and type 9; rank 3 is tagged like rank 2.
            if (session.pendingPacket == ItemOpcode.PRIVATE_MESSAGE_ICON_ALT) {
                if (check != -1594713021) {
                    while (true) {}
                }
                int flag;
                if (buffer.readUnsignedByte(1245500375) == 1) {
                    if (check != -1594713021) {
                        throw new IllegalStateException();
                    }
                    flag = 1;
                } else {
                    flag = 0;
                }
                int hasDisplayName = flag;
                String name = buffer.readStringTerminated((short) 12307);
                String displayName = name;
                if (hasDisplayName != 0) {
                    displayName = buffer.readStringTerminated((short) 23111);
                }
                long accountHash = buffer.readLongBE(1169512138);
                long high = buffer.readUnsignedShort(-2141582986);
                long low = buffer.readMedium(265202720);
                int rank = buffer.readUnsignedByte(-1093203487);
                long messageId = low + (high << 32);
                int blocked = 0;
                int index = 0;
                while (true) {
                    if (index >= 100) {
                        if (rank <= 1) {
                            if (check != -1594713021) {
                                throw new IllegalStateException();
                            }
                            restricted: {
                                if (client.chatRestricted) {
                                    if (check != -1594713021) {
                                        throw new IllegalStateException();
                                    }
                                    if (!client.chatExempt) {
                                        break restricted;
                                    }
                                }
                                if (!client.chatBlocked) {
                                    if (OperandDecoder.containsNameIgnoreCase(displayName, -1299384918)) {
                                        if (check != -1594713021) {
                                            while (true) {}
                                        }
                                        blocked = 1;
                                    }
                                    break;
                                }
                                if (check != -1594713021) {
                                    while (true) {}
                                }
                            }
                            blocked = 1;
                        }
                        break;
                    }
                    if (check != -1594713021) {
                        throw new IllegalStateException();
                    }
                    if (messageId != client.recentMessageIds[index]) {
                        index++;
                        continue;
                    }
                    if (check != -1594713021) {
                        throw new IllegalStateException();
                    }
                    blocked = 1;
                    break;
                }
                addMessage: {
                    if (blocked == 0) {
                        if (check != -1594713021) {
                            throw new IllegalStateException();
                        }
                        client.recentMessageIds[client.recentMessageIndex * 502005931] = messageId;
                        client.recentMessageIndex = (502005931 * client.recentMessageIndex + 1) % 100 * 180353539;
                        String message = RecycledNode.escapeAngleBrackets(FloorDecorLoc.describeLocation(buffer, -2092276213), 1136643897);
                        if (2 != rank) {
                            if (check != -1594713021) {
                                while (true) {}
                            }
                            if (3 != rank) {
                                if (1 == rank) {
                                    if (check != -1594713021) {
                                        while (true) {}
                                    }
                                    ScriptBlock.insertRecentEntry(9, 0, ImageTagNode.formatImageTag(0, (byte) 2) + name,
                                            ImageTagNode.formatImageTag(0, (byte) 2) + displayName, name, message,
                                            NameEncoder.decodeName(accountHash), -1, 1968797754);
                                    break addMessage;
                                }
                                ScriptBlock.insertRecentEntry(9, 0, name, displayName, name, message, NameEncoder.decodeName(accountHash), -1,
                                        1994041332);
                                break addMessage;
                            }
                            if (check != -1594713021) {
                                while (true) {}
                            }
                        }
                        ScriptBlock.insertRecentEntry(9, 0, ImageTagNode.formatImageTag(1, (byte) 2) + name,
                                ImageTagNode.formatImageTag(1, (byte) 2) + displayName, name, message, NameEncoder.decodeName(accountHash), -1,
                                1903465989);
                    }
                }
                session.pendingPacket = null;
                return true;
            }
            // Widget id, then a negated unsigned short stored through FlagSlot.setSlot16Value.
            if (session.pendingPacket == ItemOpcode.WIDGET_FONT) {
                if (check != -1594713021) {
                    while (true) {}
                }
                int widgetId = buffer.readIntMixedD(1717349878);
                int value = buffer.readUnsignedShortNeg(1834544309);
                Logger.resetClientConnection(1425246317);
                FlagSlot.setSlot16Value(widgetId, value);
                session.pendingPacket = null;
                return true;
            }
            // An empty payload leaves the channel: name, owner, member count and members are all
            // cleared.
            if (ItemOpcode.FRIENDS_CHAT_CHANNEL == session.pendingPacket) {
                client.friendsChatCycle = client.cycle * 172643871;
                if (1848763153 * session.queuedCount == 0) {
                    if (check != -1594713021) {
                        throw new IllegalStateException();
                    }
                    client.channelName = null;
                    client.channelOwner = null;
                    client.chatMemberCount = 0;
                    client.chatMembers = null;
                    session.pendingPacket = null;
                    return true;
                }
                client.channelOwner = buffer.readStringTerminated((short) 22122);
                int flag;
                if (buffer.readUnsignedByte(1028011007) == 1) {
                    if (check != -1594713021) {
                        while (true) {}
                    }
                    flag = 1;
                } else {
                    flag = 0;
                }
                int hasDisplayName = flag;
                // An owner display name may follow; it is read only to move past it.
                if (hasDisplayName != 0) {
                    if (check != -1594713021) {
                        throw new IllegalStateException();
                    }
                    buffer.readStringTerminated((short) 21590);
                }
                client.channelName = NameEncoder.decodeName(buffer.readLongBE(989319976));
                channelKickRank = buffer.readSignedByte((byte) -88);
                int count = buffer.readUnsignedByte(2136793677);
                // A count of 255 ends after the channel details, keeping the current members and
                // count.
                if (255 == count) {
                    if (check != -1594713021) {
                        throw new IllegalStateException();
                    }
                    session.pendingPacket = null;
                    return true;
                }
                client.chatMemberCount = count * 876261495;
                // Members fill a new 100-slot array in wire order, then a bubble sort by sortKey
                // orders them before the array replaces client.chatMembers, so FRIENDS_CHAT_MEMBER
                // can insert by scanning.
                NodeSlot[] members = new NodeSlot[100];
                for (int index = 0; index < client.chatMemberCount * 297412935; index++) {
                    if (check != -1594713021) {
                        throw new IllegalStateException();
                    }
                    members[index] = new NodeSlot();
                    members[index].name = buffer.readStringTerminated((short) 20915);
                    int memberFlag;
                    if (buffer.readUnsignedByte(-1330186801) == 1) {
                        if (check != -1594713021) {
                            while (true) {}
                        }
                        memberFlag = 1;
                    } else {
                        memberFlag = 0;
                    }
                    int memberHasDisplayName = memberFlag;
                    if (memberHasDisplayName != 0) {
                        if (check != -1594713021) {
                            throw new IllegalStateException();
                        }
                        members[index].displayName = buffer.readStringTerminated((short) 13772);
                    } else {
                        members[index].displayName = members[index].name;
                    }
                    members[index].sortKey = StringUtil.toText(members[index].displayName, 785689159);
                    members[index].world = buffer.readUnsignedShort(-1421011879) * -1754885177;
                    members[index].rank = buffer.readSignedByte((byte) -63);
                    members[index].worldText = buffer.readStringTerminated((short) 30301);
                    if (members[index].displayName.equals(ObjectDefinition5.sharedStore.name)) {
                        if (check != -1594713021) {
                            throw new IllegalStateException();
                        }
                        client.ownRank = members[index].rank;
                    }
                }
                int unused = 0;
                int remaining = 297412935 * client.chatMemberCount;
                while (remaining > 0) {
                    if (check != -1594713021) {
                        throw new IllegalStateException();
                    }
                    int sorted = 1;
                    remaining--;
                    for (int index = 0; index < remaining; index++) {
                        if (members[index].sortKey.compareTo(members[index + 1].sortKey) > 0) {
                            NodeSlot temp = members[index];
                            members[index] = members[index + 1];
                            members[1 + index] = temp;
                            sorted = 0;
                        }
                    }
                    if (sorted == 0) {
                        continue;
                    }
                    if (check != -1594713021) {
                        throw new IllegalStateException();
                    }
                    break;
                }
                client.chatMembers = members;
                session.pendingPacket = null;
                return true;
            }
            // The same steps as moveSubInterface, with the source id read first.
            if (session.pendingPacket == ItemOpcode.MOVE_SUB_INTERFACE_TARGET) {
                if (check != -1594713021) {
                    throw new IllegalStateException();
                }
                int sourceId = buffer.readIntMixed(1606959859);
                int targetId = buffer.readIntMixedD(-121523572);
                Logger.resetClientConnection(1742586773);
                ClientUtils source = (ClientUtils) client.subInterfaces.get(sourceId);
                ClientUtils target = (ClientUtils) client.subInterfaces.get(targetId);
                if (target != null) {
                    if (check != -1594713021) {
                        throw new IllegalStateException();
                    }
                    boolean differs;
                    if (null != source) {
                        if (check != -1594713021) {
                            throw new IllegalStateException();
                        }
                        if (target.originX * 564482927 == 564482927 * source.originX) {
                            differs = false;
                        } else {
                            if (check != -1594713021) {
                                throw new IllegalStateException();
                            }
                            differs = true;
                        }
                    } else {
                        differs = true;
                    }
                    NodeList.updateLinkedChildren(target, differs, false, -1322860160);
                }
                if (source != null) {
                    source.unlink(-1987548992);
                    client.subInterfaces.put(source, targetId);
                }
                Context sourceWidget = OperandDecoder.lookupEntity(sourceId, (byte) 1);
                if (sourceWidget != null) {
                    if (check != -1594713021) {
                        while (true) {}
                    }
                    TileData2.invalidate(sourceWidget, (byte) 16);
                }
                Context targetWidget = OperandDecoder.lookupEntity(targetId, (byte) 1);
                if (null != targetWidget) {
                    if (check != -1594713021) {
                        throw new IllegalStateException();
                    }
                    TileData2.invalidate(targetWidget, (byte) -64);
                    FileRequestTask.dispatchEvent(Globals.spriteCache[-1357486961 * targetWidget.id >>> 16], targetWidget, true,
                            (short) -30110);
                }
                if (-1 != -1198399587 * client.rootInterface) {
                    if (check != -1594713021) {
                        throw new IllegalStateException();
                    }
                    SoundManager.applyGroup(client.rootInterface * -1198399587, 1, (byte) -75);
                }
                session.pendingPacket = null;
                return true;
            }
            // A zero byte empties the slot. Otherwise position is adjusted by a constant and
            // ModelHeader2 reads the slot data from the buffer.
            if (ItemOpcode.EXCHANGE_OFFER == session.pendingPacket) {
                if (check != -1594713021) {
                    throw new IllegalStateException();
                }
                int slot = buffer.readUnsignedByte(2135012298);
                if (buffer.readUnsignedByte(1958538134) == 0) {
                    if (check != -1594713021) {
                        throw new IllegalStateException();
                    }
                    client.headerSlots[slot] = new ModelHeader2();
                } else {
                    buffer.position -= -1469312437;
                    client.headerSlots[slot] = new ModelHeader2(buffer);
                }
                client.exchangeCycle = -210290059 * client.cycle;
                session.pendingPacket = null;
                return true;
            }
            // Starts a HostResolver for the value on its own thread at priority 1, Java's lowest;
            // the resolver stays reachable through RectComponent.sharedDefaults.
            if (session.pendingPacket == ItemOpcode.START_TASK) {
                if (check != -1594713021) {
                    throw new IllegalStateException();
                }
                int value = buffer.readIntBE(143016433);
                RectComponent.sharedDefaults = new HostResolver(value);
                Thread thread = new Thread(RectComponent.sharedDefaults);
                thread.setPriority(1);
                thread.start();
                session.pendingPacket = null;
                return true;
            }
            // Like SOUND_EFFECT but passes false and a fifth unsigned short instead of true and
            // 256.
            if (session.pendingPacket == ItemOpcode.SOUND_EFFECT_EXTENDED) {
                int soundId = buffer.readUnsignedShort(-2127363690);
                if (soundId == 65535) {
                    if (check != -1594713021) {
                        while (true) {}
                    }
                    soundId = -1;
                }
                EffectManager.queueChannelProjectile(soundId, buffer.readUnsignedByte(-1164059494), buffer.readUnsignedShort(-346380826),
                        buffer.readUnsignedByte(-1358212340), false, buffer.readUnsignedShort(460599593));
                session.pendingPacket = null;
                return true;
            }
            // A type of 255 sets both type and value to -1 whatever value was sent.
            if (ItemOpcode.HINT_ICON == session.pendingPacket) {
                if (check != -1594713021) {
                    throw new IllegalStateException();
                }
                int iconType = buffer.readUnsignedByteNeg128((short) 9377);
                int iconValue = buffer.readNegUnsignedByte(1929680025);
                if (255 == iconType) {
                    if (check != -1594713021) {
                        throw new IllegalStateException();
                    }
                    iconType = -1;
                    iconValue = -1;
                }
                MouseHandler.setPosition(iconType, iconValue, (byte) 15);
                session.pendingPacket = null;
                return true;
            }
            // updateClientState with true, the counterpart of REFRESH_INTERFACES.
            if (session.pendingPacket == ItemOpcode.REFRESH_INTERFACES_FULL) {
                if (check != -1594713021) {
                    throw new IllegalStateException();
                }
                TextureOperation.updateClientState(true, -1177627505);
                session.pendingPacket = null;
                return true;
            }
            // The byte is mapped to a mode through ScriptHelper.findByCode and stored as
            // privateChatMode.
            if (ItemOpcode.DISPLAY_MODE == session.pendingPacket) {
                if (check != -1594713021) {
                    throw new IllegalStateException();
                }
                client.privateChatMode = ScriptHelper.findByCode(buffer.readUnsignedByte(-1831541999), (byte) 90);
                session.pendingPacket = null;
                return true;
            }
            // A long stored boxed in the varc store, created on demand, with the id logged as
            // changed.
            if (ItemOpcode.VARC_LONG == session.pendingPacket) {
                if (check != -1594713021) {
                    while (true) {}
                }
                int varcId = buffer.readUnsignedShort(452183884);
                long value = buffer.readLongBE(1875044553);
                if (null == MixerWorker.sharedBuffers) {
                    if (check != -1594713021) {
                        throw new IllegalStateException();
                    }
                    MixerWorker.sharedBuffers = new Object[1820059247 * Globals.overlay.count];
                }
                MixerWorker.sharedBuffers[varcId] = new Long(value);
                client.changedVarcs[(client.changedVarcCount += 1898598423) * 898099111 - 1 & 0x1f] = varcId;
                session.pendingPacket = null;
                return true;
            }
            // statusReceived is set for status 0 or 1; other values only store the status.
            if (session.pendingPacket == ItemOpcode.SERVER_STATUS) {
                if (check != -1594713021) {
                    while (true) {}
                }
                client.serverStatus = buffer.readSignedByteOffset(-1829365202);
                if (0 != client.serverStatus) {
                    if (check != -1594713021) {
                        while (true) {}
                    }
                    if (client.serverStatus == 1) {
                        if (check != -1594713021) {
                            throw new IllegalStateException();
                        }
                        client.statusReceived = true;
                    }
                } else {
                    client.statusReceived = true;
                }
                session.pendingPacket = null;
                return true;
            }
            // A signed short stored as focusIndex.
            if (ItemOpcode.SYSTEM_UPDATE == session.pendingPacket) {
                client.focusIndex = buffer.readSignedShort((byte) -128) * 1914887243;
                session.pendingPacket = null;
                return true;
            }
            // Like CLAN_SETTINGS: a one-byte payload clears the guest or main group, a longer one
            // replaces it with a DefinitionGroup from the buffer.
            if (ItemOpcode.CLAN_CHANNEL == session.pendingPacket) {
                if (check != -1594713021) {
                    throw new IllegalStateException();
                }
                client.clanChannelCycle = client.cycle * 509312477;
                int flag;
                if (buffer.readUnsignedByte(-82214172) == 1) {
                    if (check != -1594713021) {
                        while (true) {}
                    }
                    flag = 1;
                } else {
                    flag = 0;
                }
                int guest = flag;
                if (session.queuedCount * 1848763153 == 1) {
                    if (guest != 0) {
                        if (check != -1594713021) {
                            throw new IllegalStateException();
                        }
                        SceneTables.sceneData = null;
                    } else {
                        SceneTables.clanChannel = null;
                    }
                    session.pendingPacket = null;
                    return true;
                }
                if (guest != 0) {
                    SceneTables.sceneData = new DefinitionGroup(buffer);
                } else {
                    SceneTables.clanChannel = new DefinitionGroup(buffer);
                }
                session.pendingPacket = null;
                return true;
            }
            // Fields arrive as base speed, tile X, tile Y, height, speed factor, a different order
            // and encoding from CAMERA_MOVE; height is shifted left by 2.
            if (ItemOpcode.CAMERA_LOOK == session.pendingPacket) {
                if (check != -1594713021) {
                    while (true) {}
                }
                int baseSpeed = buffer.readUnsignedByteNeg128((short) 21635);
                int tileX = buffer.readUnsignedByte(-787331678);
                int tileY = buffer.readNegUnsignedByte(1451755628);
                int height = buffer.readUnsignedShortMixed(-1418201734) << 2;
                int speedFactor = buffer.readUnsignedByteNeg128((short) 18250);
                Logger.resetClientConnection(1167541702);
                SymbolReader.updateCamera(tileX, tileY, height, baseSpeed, speedFactor, -603579420);
                session.pendingPacket = null;
                return true;
            }
            // The plainest open variant: a ClientUtils with interface id and type, keys reordered
            // as elsewhere.
            if (ItemOpcode.OPEN_SUB_INTERFACE == session.pendingPacket) {
                int type = buffer.readUnsignedByteNeg128((short) 7085);
                int interfaceId = buffer.readUnsignedShort(-588564519);
                int key0 = buffer.readIntBE(-688172821);
                int parentId = buffer.readIntBE(-83085994);
                int key1 = buffer.readIntMixed(1606959859);
                int key3 = buffer.readIntMixed(1606959859);
                int key2 = buffer.readIntMixedB(-832196488);
                Logger.resetClientConnection(1659868292);
                IntHashTable.updateEntry(parentId, new ClientUtils(interfaceId, type), new int[]{key0, key1, key2, key3}, false,
                        (short) 255);
                session.pendingPacket = null;
                return true;
            }
            // Five fields read inside the call in parameter order, id 65535 already turned into
            // -1.
            if (ItemOpcode.SOUND_EFFECT_POSITIONED == session.pendingPacket) {
                int soundId = buffer.readUnsignedShort(1198632638);
                if (soundId == 65535) {
                    if (check != -1594713021) {
                        throw new IllegalStateException();
                    }
                    soundId = -1;
                }
                EffectManager.queueProjectile(soundId, buffer.readUnsignedByte(-1787502249), buffer.readUnsignedShort(-1685894651),
                        buffer.readUnsignedByte(1418279923), buffer.readUnsignedShort(1887336710));
                session.pendingPacket = null;
                return true;
            }
            if (ItemOpcode.ZONE_SOUND_AREA_SIMPLE == session.pendingPacket) {
                if (check != -1594713021) {
                    throw new IllegalStateException();
                }
                SynthVoice.dispatchOpcode(Opcode.AREA_SOUND_SIMPLE, 2083168634);
                session.pendingPacket = null;
                return true;
            }
            // Like CLAN_MESSAGE with the restriction tests added for rank 0 and 1, no chat type
            // (icon -1), and types 41 for guest and 44 for main.
            if (session.pendingPacket == ItemOpcode.CLAN_SYSTEM_MESSAGE) {
                if (check != -1594713021) {
                    throw new IllegalStateException();
                }
                int flag;
                if (buffer.readUnsignedByte(-143543366) == 1) {
                    if (check != -1594713021) {
                        throw new IllegalStateException();
                    }
                    flag = 1;
                } else {
                    flag = 0;
                }
                int guest = flag;
                String name = buffer.readStringTerminated((short) 784);
                long high = buffer.readUnsignedShort(-961008952);
                long low = buffer.readMedium(265202720);
                int rank = buffer.readUnsignedByte(-334137111);
                long messageId = low + (high << 32);
                int blocked = 0;
                Object unused = null;
                DefinitionGroup selected;
                if (guest != 0) {
                    if (check != -1594713021) {
                        throw new IllegalStateException();
                    }
                    selected = SceneTables.sceneData;
                } else {
                    selected = SceneTables.clanChannel;
                }
                DefinitionGroup channel = selected;
                if (null != channel) {
                    int index = 0;
                    while (true) {
                        if (index >= 100) {
                            if (rank <= 1) {
                                if (check != -1594713021) {
                                    throw new IllegalStateException();
                                }
                                restricted: {
                                    if (client.chatRestricted) {
                                        if (check != -1594713021) {
                                            while (true) {}
                                        }
                                        if (!client.chatExempt) {
                                            break restricted;
                                        }
                                        if (check != -1594713021) {
                                            while (true) {}
                                        }
                                    }
                                    if (!client.chatBlocked) {
                                        if (OperandDecoder.containsNameIgnoreCase(name, -1299384918)) {
                                            if (check != -1594713021) {
                                                throw new IllegalStateException();
                                            }
                                            blocked = 1;
                                        }
                                        break;
                                    }
                                    if (check != -1594713021) {
                                        throw new IllegalStateException();
                                    }
                                }
                                blocked = 1;
                            }
                            break;
                        }
                        if (check != -1594713021) {
                            while (true) {}
                        }
                        if (messageId == client.recentMessageIds[index]) {
                            if (check != -1594713021) {
                                throw new IllegalStateException();
                            }
                            blocked = 1;
                            break;
                        }
                        index++;
                    }
                } else {
                    blocked = 1;
                }
                addMessage: {
                    if (blocked == 0) {
                        if (check != -1594713021) {
                            while (true) {}
                        }
                        client.recentMessageIds[client.recentMessageIndex * 502005931] = messageId;
                        client.recentMessageIndex = 180353539 * ((1 + client.recentMessageIndex * 502005931) % 100);
                        String message = RecycledNode.escapeAngleBrackets(FloorDecorLoc.describeLocation(buffer, -2092276213), -926487016);
                        int type;
                        if (guest != 0) {
                            if (check != -1594713021) {
                                while (true) {}
                            }
                            type = 41;
                        } else {
                            type = 44;
                        }
                        int messageType = type;
                        if (rank != 2) {
                            if (check != -1594713021) {
                                while (true) {}
                            }
                            if (rank != 3) {
                                if (1 == rank) {
                                    if (check != -1594713021) {
                                        throw new IllegalStateException();
                                    }
                                    ScriptBlock.insertRecentEntry(messageType, 0, ImageTagNode.formatImageTag(0, (byte) 2) + name,
                                            ImageTagNode.formatImageTag(0, (byte) 2) + name, name, message, channel.text, -1, 1966144273);
                                    break addMessage;
                                }
                                ScriptBlock.insertRecentEntry(messageType, 0, name, name, name, message, channel.text, -1, 1959980273);
                                break addMessage;
                            }
                            if (check != -1594713021) {
                                throw new IllegalStateException();
                            }
                        }
                        ScriptBlock.insertRecentEntry(messageType, 0, ImageTagNode.formatImageTag(1, (byte) 2) + name,
                                ImageTagNode.formatImageTag(1, (byte) 2) + name, name, message, channel.text, -1, 2067921391);
                    }
                }
                session.pendingPacket = null;
                return true;
            }
            // No fields; SceneLoader.tickAll runs once.
            if (session.pendingPacket == ItemOpcode.RESET_CLAN_UPDATE) {
                if (check != -1594713021) {
                    throw new IllegalStateException();
                }
                SceneLoader.tickAll((byte) 1);
                session.pendingPacket = null;
                return true;
            }
            // Two shorts form one int, high << 16 | low: high 1 and low 2 give 65538.
            if (ItemOpcode.WIDGET_CONTENT_TYPE7 == session.pendingPacket) {
                if (check != -1594713021) {
                    throw new IllegalStateException();
                }
                int extra = buffer.readUnsignedShortNeg(620952222);
                int high = buffer.readUnsignedShortMixed(-1021557385);
                int widgetId = buffer.readIntMixedB(594921534);
                int low = buffer.readUnsignedShortMixed(-1336513355);
                Logger.resetClientConnection(1509919181);
                FlagSlot.configureSlot4Triple(widgetId, 7, high << 16 | low, extra);
                session.pendingPacket = null;
                return true;
            }
            // Kind 3 with the local player index and 0 as extra.
            if (ItemOpcode.WIDGET_LOCAL_PLAYER_TYPE3 == session.pendingPacket) {
                int widgetId = buffer.readIntBE(-1958912425);
                Logger.resetClientConnection(2047155310);
                FlagSlot.configureSlot4Triple(widgetId, 3, 1421396821 * client.localPlayerIndex, 0);
                session.pendingPacket = null;
                return true;
            }
            // A packed value of -1 sets both target fields to fixed values.
            if (ItemOpcode.CAMERA_TARGET_TILE == session.pendingPacket) {
                if (check != -1594713021) {
                    throw new IllegalStateException();
                }
                int packed = buffer.readIntBE(-1021942277);
                Logger.resetClientConnection(978626299);
                if (packed == -1) {
                    if (check != -1594713021) {
                        throw new IllegalStateException();
                    }
                    Point3.pooledCount = -693598135;
                    OffsetRenderer.tickCount = -1640599863;
                } else {
                    // Tile x and y become scene-relative and are clamped from 0 up to the scene
                    // size itself; then 256 + (x << 9), so x 10 gives 5376.
                    PackedPosition base = client.scene.getBase((byte) 1);
                    int absoluteX = packed >> 14 & 0x3fff;
                    int absoluteY = packed & 0x3fff;
                    int x = absoluteX - base.x * -775275395;
                    if (x < 0) {
                        x = 0;
                    } else if (x >= client.scene.getSizeX(-1822259145)) {
                        x = client.scene.getSizeX(-1991338067);
                    }
                    int y = absoluteY - base.y * 150589539;
                    if (y < 0) {
                        if (check != -1594713021) {
                            while (true) {}
                        }
                        y = 0;
                    } else if (y >= client.scene.getSizeY(753329450)) {
                        if (check != -1594713021) {
                            throw new IllegalStateException();
                        }
                        y = client.scene.getSizeY(592478044);
                    }
                    Point3.pooledCount = 693598135 * (256 + (x << 9));
                    OffsetRenderer.tickCount = 1640599863 * (256 + (y << 9));
                }
                session.pendingPacket = null;
                return true;
            }
            // Script id, type and argument form a PendingLoadTask; the keys are reordered as
            // elsewhere.
            if (ItemOpcode.OPEN_SUB_INTERFACE_SCRIPT == session.pendingPacket) {
                if (check != -1594713021) {
                    while (true) {}
                }
                int scriptId = buffer.readUnsignedShort(1946311194);
                int key1 = buffer.readIntBE(-1978213478);
                int key3 = buffer.readIntMixed(1606959859);
                int parentId = buffer.readIntMixed(1606959859);
                int key2 = buffer.readIntMixed(1606959859);
                int argument = buffer.readUnsignedShortNeg(1822909714);
                int key0 = buffer.readIntMixedB(970104435);
                int type = buffer.readUnsignedByteNeg128((short) 26038);
                Logger.resetClientConnection(1096677752);
                IntHashTable.updateEntry(parentId, new PendingLoadTask(scriptId, type, argument), new int[]{key0, key1, key2, key3}, false,
                        (short) 255);
                session.pendingPacket = null;
                return true;
            }
            // One byte stored as scriptValue; statsUpdateCycle is stamped like RUN_ENERGY and
            // WEIGHT.
            if (session.pendingPacket == ItemOpcode.ENERGY) {
                client.scriptValue = buffer.readUnsignedByte(1739544330) * 474547853;
                client.statsUpdateCycle = -1053111233 * client.cycle;
                session.pendingPacket = null;
                return true;
            }
            // No branch matched: the opcodes of this and the two previous packets, -1 where
            // absent, and the length are reported with a new RuntimeException, and the client logs
            // out. pendingPacket is not cleared, and true is returned.
            StringBuilder builder = new StringBuilder()
                    .append(session.pendingPacket != null ? session.pendingPacket.opcode * 2080038811 : -1)
                    .append(PacketReader.separator);
            int secondOpcode;
            if (session.secondLastPacket != null) {
                if (check != -1594713021) {
                    throw new IllegalStateException();
                }
                secondOpcode = 2080038811 * session.secondLastPacket.opcode;
            } else {
                secondOpcode = -1;
            }
            StringBuilder withSecond = builder.append(secondOpcode).append(PacketReader.separator);
            int thirdOpcode;
            if (session.thirdLastPacket != null) {
                if (check != -1594713021) {
                    throw new IllegalStateException();
                }
                thirdOpcode = session.thirdLastPacket.opcode * 2080038811;
            } else {
                thirdOpcode = -1;
            }
            Logger.reportError(withSecond.append(thirdOpcode).append(" ").append(1848763153 * session.queuedCount).toString(),
                    new RuntimeException(), -477713512);
            ClientUi.logoutAll(false, (byte) 2);
            return true;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("oh.jf(").append(')').toString());
        }
    }

    /**
     * When usageEnabled is set, starts the cache worker if GameLoader has no player, then flags a
     * reload and resets progress to 0; otherwise nothing changes.
     */
    static void scheduleReload(int check) {
        try {
            if (TileData2.usageEnabled) {
                // The worker is started only when no player exists; the reload flag and progress
                // reset follow either way.
                if (null == GameLoader.player) {
                    if (check <= -1843914467) {
                        throw new IllegalStateException();
                    }
                    CacheIndex.startWorker(-1713807215);
                }
                GameLoader.reloadPending = true;
                GameLoader.progress = 0;
            }
            return;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("oh.t(").append(')').toString());
        }
    }

    /**
     * The component redraw request: when the component was drawn in the current cycle, the root
     * redraw region it was drawn in is marked, so the next frame redraws it. A component not drawn
     * this cycle needs nothing marked.
     */
    static void invalidate(Context widget, byte dummy) {
        if (widget.drawCycle * -1362539663 == client.cycle * 1892272567) {
            // Only the entry picked by boundsIndex is set, where OPEN_ROOT_INTERFACE sets all 111
            // at once.
            client.widgetDirty[widget.boundsIndex * 1469244079] = true;
        }
    }

    /**
     * Closes the open modal sub-interfaces (type 0), as PooledHitTester.closeInterfaces does but
     * without telling the server: the root interface packet in mode 2 does it before the new root
     * loads.
     */
    static void closeModals(int dummy) {
        for (ClientUtils entry = (ClientUtils) client.subInterfaces.rewindNext(-1037950485); null != entry; entry = (ClientUtils) client.subInterfaces
                .nextFromBuckets((byte) 5)) {
            // An entry that fails isValid restarts the walk from the first entry; an empty table
            // then ends it.
            if (!entry.isValid((short) -22513)) {
                entry = (ClientUtils) client.subInterfaces.rewindNext(-1388432512);
                if (null == entry) {
                    break;
                }
            }
            // Only entries whose originY reads 0 are closed, with updateLinkedChildren told true
            // and false as in CLOSE_SUB_INTERFACE.
            if (0 == entry.originY * 1431741745) {
                NodeList.updateLinkedChildren(entry, true, false, -1322860160);
            }
        }
    }

    /**
     * Clears client variable id (the RESET_VARC packet): its value is dropped, so its readers fall
     * back to the default of its type (OptionAction), and it is logged as changed like a set.
     * While the store is cleared there is nothing to drop.
     */
    static void resetVarc(int id, byte dummy) {
        if (null != MixerWorker.sharedBuffers) {
            // An id at or past the store length throws ArrayIndexOutOfBoundsException, which
            // nothing here catches.
            MixerWorker.sharedBuffers[id] = null;
            // The same 32-entry change log the VARC set branches write.
            client.changedVarcs[(client.changedVarcCount += 1898598423) * 898099111 - 1 & 0x1f] = id;
        }
    }
    /**
     * The MOVE_SUB_INTERFACE packet: puts the sub-interface opened under sourceId under targetId,
     * as the MOVE_SUB_INTERFACE_TARGET branch does in line. A sub-interface already under the
     * target is closed first (its children unloaded fully unless it shows the same interface),
     * both components are redrawn, the target's group is told, and the root is refreshed.
     */
    static void moveSubInterface(int sourceId, int targetId, byte unused) {
        ClientUtils source = (ClientUtils) client.subInterfaces.get(sourceId);
        ClientUtils target = (ClientUtils) client.subInterfaces.get(targetId);
        if (target != null) {
            // With no source, differs is true, so the target's children unload fully.
            boolean differs = source == null || target.originX * 564482927 != 564482927 * source.originX;
            NodeList.updateLinkedChildren(target, differs, false, -1322860160);
        }
        if (source != null) {
            // The source is unlinked before put so it sits only under targetId; a missing source
            // still lets the target close and both widgets redraw.
            source.unlink(-1987548992);
            client.subInterfaces.put(source, targetId);
        }
        Context sourceWidget = OperandDecoder.lookupEntity(sourceId, (byte) 1);
        if (sourceWidget != null) {
            TileData2.invalidate(sourceWidget, (byte) 16);
        }
        Context targetWidget = OperandDecoder.lookupEntity(targetId, (byte) 1);
        if (null != targetWidget) {
            TileData2.invalidate(targetWidget, (byte) -64);
            // The upper 16 bits of the factored target id select the spriteCache group passed with
            // the widget.
            FileRequestTask.dispatchEvent(Globals.spriteCache[-1357486961 * targetWidget.id >>> 16], targetWidget, true,
                    (short) -30110);
        }
        // -1 means no root, so nothing is applied; otherwise mode 1 is applied, where
        // TRIGGER_ROOT_EVENT uses 0.
        if (-1 != -1198399587 * client.rootInterface) {
            SoundManager.applyGroup(client.rootInterface * -1198399587, 1, (byte) -75);
        }
    }

    /**
     * The flag the LOGOUT_REMEMBER packet hands ClientUi.logoutAll (true: the connection counts as
     * lost, state 5, rather than a plain logout). No file sets it, so that packet logs out plainly.
     */
    static boolean rememberFlag;

    /**
     * The setting scheduleReload tests before it restarts the loading screen (UsageSettings in
     * the first commit). No file sets it, nor tells which setting it is: false, so scheduleReload,
     * which nothing calls either, does nothing.
     */
    static boolean usageEnabled;
}
