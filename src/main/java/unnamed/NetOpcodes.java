package unnamed;

// Opcode table: each entry holds an id and a size parameter.
public class NetOpcodes {

    /**
     * Each field name matches its id, so ids are unique. Declaration order does not follow id
     * order, so look entries up by id, not by position.
     */
    public static final NetOpcodes type75 = new NetOpcodes(75, -2);
    public static final NetOpcodes type1 = new NetOpcodes(1, -2);
    public static final NetOpcodes type2 = new NetOpcodes(2, 6);
    public static final NetOpcodes type19 = new NetOpcodes(19, -1);
    public static final NetOpcodes type4 = new NetOpcodes(4, 4);
    public static final NetOpcodes type37 = new NetOpcodes(37, 8);
    public static final NetOpcodes type6 = new NetOpcodes(6, 6);
    public static final NetOpcodes type73 = new NetOpcodes(73, 4);
    public static final NetOpcodes type8 = new NetOpcodes(8, 7);
    public static final NetOpcodes type9 = new NetOpcodes(9, 5);
    public static final NetOpcodes type10 = new NetOpcodes(10, -1);
    public static final NetOpcodes type24 = new NetOpcodes(24, 2);
    public static final NetOpcodes type46 = new NetOpcodes(46, 8);
    public static final NetOpcodes type13 = new NetOpcodes(13, 11);
    public static final NetOpcodes type14 = new NetOpcodes(14, -1);
    public static final NetOpcodes type15 = new NetOpcodes(15, 4);
    public static final NetOpcodes type38 = new NetOpcodes(38, 9);
    public static final NetOpcodes type17 = new NetOpcodes(17, 7);
    public static final NetOpcodes type102 = new NetOpcodes(102, 3);
    public static final NetOpcodes type65 = new NetOpcodes(65, 3);
    public static final NetOpcodes type20 = new NetOpcodes(20, -1);
    public static final NetOpcodes type21 = new NetOpcodes(21, 4);
    public static final NetOpcodes type22 = new NetOpcodes(22, -1);
    public static final NetOpcodes type23 = new NetOpcodes(23, 8);
    public static final NetOpcodes type70 = new NetOpcodes(70, 7);
    public static final NetOpcodes type25 = new NetOpcodes(25, 3);
    public static final NetOpcodes type18 = new NetOpcodes(18, 8);
    public static final NetOpcodes type27 = new NetOpcodes(27, -1);
    public static final NetOpcodes type85 = new NetOpcodes(85, 4);
    public static final NetOpcodes type29 = new NetOpcodes(29, -1);
    public static final NetOpcodes type30 = new NetOpcodes(30, 3);
    public static final NetOpcodes type74 = new NetOpcodes(74, 9);
    public static final NetOpcodes type32 = new NetOpcodes(32, 3);
    public static final NetOpcodes type33 = new NetOpcodes(33, 7);
    public static final NetOpcodes type54 = new NetOpcodes(54, -1);
    public static final NetOpcodes type91 = new NetOpcodes(91, -1);
    public static final NetOpcodes type36 = new NetOpcodes(36, 7);
    public static final NetOpcodes type79 = new NetOpcodes(79, 0);
    public static final NetOpcodes type0 = new NetOpcodes(0, -1);
    public static final NetOpcodes type39 = new NetOpcodes(39, -2);
    public static final NetOpcodes type40 = new NetOpcodes(40, 8);
    public static final NetOpcodes type41 = new NetOpcodes(41, 9);
    public static final NetOpcodes type5 = new NetOpcodes(5, 1);
    public static final NetOpcodes type43 = new NetOpcodes(43, -1);
    public static final NetOpcodes type57 = new NetOpcodes(57, 0);
    public static final NetOpcodes type45 = new NetOpcodes(45, 8);
    public static final NetOpcodes type11 = new NetOpcodes(11, 8);
    public static final NetOpcodes type12 = new NetOpcodes(12, 3);
    public static final NetOpcodes type48 = new NetOpcodes(48, 3);
    public static final NetOpcodes type49 = new NetOpcodes(49, -1);
    public static final NetOpcodes type50 = new NetOpcodes(50, 17);
    public static final NetOpcodes type51 = new NetOpcodes(51, 3);
    public static final NetOpcodes type52 = new NetOpcodes(52, 9);
    public static final NetOpcodes type53 = new NetOpcodes(53, -1);
    public static final NetOpcodes type7 = new NetOpcodes(7, 18);
    public static final NetOpcodes type88 = new NetOpcodes(88, -1);
    public static final NetOpcodes type56 = new NetOpcodes(56, -1);
    public static final NetOpcodes type28 = new NetOpcodes(28, 12);
    public static final NetOpcodes type58 = new NetOpcodes(58, 4);
    public static final NetOpcodes type59 = new NetOpcodes(59, 11);
    public static final NetOpcodes type60 = new NetOpcodes(60, 0);
    public static final NetOpcodes type31 = new NetOpcodes(31, 3);
    public static final NetOpcodes type66 = new NetOpcodes(66, -2);
    public static final NetOpcodes type63 = new NetOpcodes(63, 1);
    public static final NetOpcodes type64 = new NetOpcodes(64, 4);
    public static final NetOpcodes type42 = new NetOpcodes(42, 3);
    public static final NetOpcodes type80 = new NetOpcodes(80, -1);
    public static final NetOpcodes type67 = new NetOpcodes(67, -1);
    public static final NetOpcodes type68 = new NetOpcodes(68, 3);
    public static final NetOpcodes type69 = new NetOpcodes(69, 1);
    public static final NetOpcodes type35 = new NetOpcodes(35, 8);
    public static final NetOpcodes type71 = new NetOpcodes(71, 3);
    public static final NetOpcodes type72 = new NetOpcodes(72, 8);
    public static final NetOpcodes type16 = new NetOpcodes(16, 3);
    public static final NetOpcodes type26 = new NetOpcodes(26, 4);
    public static final NetOpcodes type77 = new NetOpcodes(77, 12);
    public static final NetOpcodes type76 = new NetOpcodes(76, -2);
    public static final NetOpcodes type87 = new NetOpcodes(87, 3);
    public static final NetOpcodes type78 = new NetOpcodes(78, -2);
    public static final NetOpcodes type3 = new NetOpcodes(3, 7);
    public static final NetOpcodes type44 = new NetOpcodes(44, -2);
    public static final NetOpcodes type81 = new NetOpcodes(81, 9);
    public static final NetOpcodes type82 = new NetOpcodes(82, -1);
    public static final NetOpcodes type83 = new NetOpcodes(83, -1);
    public static final NetOpcodes type84 = new NetOpcodes(84, 16);
    public static final NetOpcodes type34 = new NetOpcodes(34, 0);
    public static final NetOpcodes type86 = new NetOpcodes(86, -1);
    public static final NetOpcodes type47 = new NetOpcodes(47, 3);
    public static final NetOpcodes type55 = new NetOpcodes(55, 11);
    public static final NetOpcodes type89 = new NetOpcodes(89, 1);
    public static final NetOpcodes type90 = new NetOpcodes(90, 3);
    public static final NetOpcodes type92 = new NetOpcodes(92, 4);
    public static final NetOpcodes type93 = new NetOpcodes(93, 4);
    public static final NetOpcodes type94 = new NetOpcodes(94, 9);
    public static final NetOpcodes type95 = new NetOpcodes(95, 2);
    public static final NetOpcodes type96 = new NetOpcodes(96, 8);
    public static final NetOpcodes type97 = new NetOpcodes(97, -1);
    public static final NetOpcodes type98 = new NetOpcodes(98, 7);
    public static final NetOpcodes type99 = new NetOpcodes(99, -2);
    public static final NetOpcodes type100 = new NetOpcodes(100, 4);
    public static final NetOpcodes type101 = new NetOpcodes(101, 3);
    public static final NetOpcodes type61 = new NetOpcodes(61, -1);
    public static final NetOpcodes type62 = new NetOpcodes(62, 9);
    public static final NetOpcodes type103 = new NetOpcodes(103, 15);
    public static final NetOpcodes type104 = new NetOpcodes(104, -1);

    /**
     * The lobby's one-byte value packet (LoginController.sendPing) and its short-sized enciphered
     * record (LoginController.sendLoginRecord, MathUtil.sendTextPacket): no file states their ids,
     * so they are this project's choice, two entries of the table no file sends with.
     */
    public static final NetOpcodes valueRequest = type63;
    public static final NetOpcodes recordRequest = type75;
    /**
     * The byte-sized packet of one string (LocSpawner.sendEncodedString): no file states its id,
     * so it is this project's choice, an entry of the table of that size no file sends with.
     */
    public static final NetOpcodes ENCODED_STRING = type104;
    /**
     * The short-sized packet of three strings and a flags byte (ScriptOps.sendStringTriple, the
     * script ops ViewportManager.opShowDialog and FileChooserTask.callWithStrings): no file states
     * its id, so it is this project's choice, a short-sized entry of the table no file sends with.
     */
    public static final NetOpcodes STRING_TRIPLE = type99;
    /**
     * The reply to the server's ping (TileData2): the frame rate short and the two ints echoed, 10
     * bytes. No entry of the table has that size and no file states its id, so it is this
     * project's choice: a new id, 105, after the table.
     */
    public static final NetOpcodes PING_REPLY = new NetOpcodes(105, 10);
    /**
     * The short-sized packet of a value and two strings (SceneEntityRenderer.sendNameAction): no
     * file states its id, so it is this project's choice, a short-sized entry of the table no file
     * sends with.
     */
    public static final NetOpcodes nameAction = type39;
    /**
     * The mouse position report (3 bytes) and the window focus change (2 bytes) of
     * ServerSync.sendPlayerUpdates: no file states their ids and no entry of those sizes is free,
     * so they are this project's choice, new ids after PING_REPLY.
     */
    public static final NetOpcodes MOUSE_POSITION = new NetOpcodes(106, 3);
    public static final NetOpcodes FOCUS_STATE = new NetOpcodes(107, 2);
    /**
     * The dragged-onto-component packet (InventorySwapHandler.swapItems: per component id int,
     * slot short, item short, 16 bytes) and the component resume packet (PackedState.sendPacket:
     * slot byte, component int, 5 bytes): no file states their ids, so they are this project's
     * choice: the one 16-byte entry of the table no file sends with, and a new id after
     * FOCUS_STATE (the only 5-byte entry is the walk packet).
     */
    public static final NetOpcodes COMPONENT_DRAG = type84;
    public static final NetOpcodes VALUE_PAIR = new NetOpcodes(108, 5);
    /**
     * The ignore-list removal (ArchiveStore: the name, byte length first, as ResourceTask removes a
     * friend with type83): no file states its id, so it is this project's choice, a byte-sized
     * entry of the table no file sends with.
     */
    public static final NetOpcodes REMOVE_IGNORE = type61;
    /**
     * The component option packets of ops 1 to 10 (SceneTables.sendComponentOp: component hash
     * int, slot short, item short, 8 bytes): no file states their ids, so they are this project's
     * choice, the ten 8-byte entries of the table no file sends with, in id order.
     */
    public static final NetOpcodes[] COMPONENT_OPS = { type11, type18, type23, type35, type37, type40, type45, type46, type72, type96 };
    /**
     * Both fields hold the constructor arguments multiplied by a fixed factor. Code that reads
     * them must apply the matching factor, so comparing a raw field against a plain id or size
     * gives a wrong answer.
     */
    final int typeId;
    final int typeParam;

    /**
     * Sizes in the table are 0, positive counts, -1 and -2. Pass them through unchanged, since the
     * constructor treats every value alike.
     */
    NetOpcodes(int id, int param) {
        try {
            this.typeId = id * -760571127;
            this.typeParam = param * -271559065;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ir.<init>(" + ')');
        }
    }

    /**
     * Both caches are released by countdown, not on every call. A counter is dropped by one scaled
     * step per call, and its cache is nulled only when the scaled product reaches zero.
     */
    public static void releaseCaches(boolean releasePalette, boolean releaseTones, byte guard) {
        try {
            if(releasePalette) {
                // With releasePalette set, any guard other than 1 throws before either counter
                // changes.
                if(guard != 1) {
                    throw new IllegalStateException();
                }

                ColorPalette.ageCounter -= -1441246789;
                if(0 == 344771443 * ColorPalette.ageCounter) {
                    ColorPalette.palette = null;
                }
            }

            if(releaseTones) {
                ColorPalette.timeCounter -= -1211399461;
                if(ColorPalette.timeCounter * 59156819 == 0) {
                    // Here a wrong guard returns quietly instead of throwing. The tone counter has
                    // still been lowered, but the table stays cached.
                    if(guard != 1) {
                        return;
                    }

                    ToneTable.colors = null;
                }
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ir.t(" + ')');
        }
    }

    static final void opInvokeStr(ScriptState state, int guard) {
        try {
            // stackTop is kept scaled. Every slot index is stackTop times -2092276213, so any new
            // stack access must use the same factor and the same step constants.
            int id = state.intStack[-2092276213 * (state.stackTop -= -1447397981)];
            OperationCode.sendScriptBytes(OperandDecoder.lookupEntity(id, (byte) 1), Globals.spriteCache[id >> 16], state, 952871554);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ir.kd(" + ')');
        }
    }

    /**
     * The two stackTop adjustments cancel, so stackTop ends where it started. The result is
     * written one slot below the starting top's index.
     */
    static final void opLoadGlobal(ScriptState state, int guard) {
        try {
            int index = state.intStack[-2092276213 * (state.stackTop -= -1447397981)];
            state.intStack[-2092276213 * (state.stackTop -= 1447397981) - 1] = state.canvas.intValues[index];
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ir.yk(" + ')');
        }
    }

    /**
     * The request is built for slot.handler and queued on that same slot. The value is written
     * into the buffer before queuing, so nothing is queued half-filled.
     */
    static final void opSetLocalRef(ScriptState state, byte guard) {
        try {
            int value = state.intStack[-2092276213 * (state.stackTop -= -1447397981)];
            ActionHandler slot = ActionQueue.selectClientSlot((byte) -121);
            NetRequest request = NetFactory.createWidget(type89, slot.handler, 258434525);
            request.buffer.writeByteRaw(value, -1119029854);
            slot.queuePacket(request, 1261769948);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ir.acj(" + ')');
        }
    }

    static final void opLoadArrayElem(ScriptState state, int guard) {
        try {
            // A larger step is taken here so that two adjacent slots can be read as id and index.
            // The later adjustment sets where the single result is written.
            state.stackTop -= 1400171334;
            int id = state.intStack[-2092276213 * state.stackTop];
            int index = state.intStack[-2092276213 * state.stackTop + 1];
            // The definition whose short array the op reads is held by no file: the op ends the
            // script (ScriptOps.absentValue), and the catch below wraps it.
            state.intStack[-2092276213 * (state.stackTop -= 1447397981) - 1] = ScriptOps.absentValue(id, index);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ir.acc(" + ')');
        }
    }

    static final void opCallThreeArgs(ScriptState state, int guard) {
        try {
            // Three adjacent slots are read in order as first, second and third, then one result
            // is written back.
            state.stackTop -= -47226647;
            int first = state.intStack[-2092276213 * state.stackTop];
            int second = state.intStack[1 + -2092276213 * state.stackTop];
            int third = state.intStack[2 + -2092276213 * state.stackTop];
            state.intStack[-2092276213 * (state.stackTop -= 1447397981) - 1] = state.canvas.getBitsOf(first, second, third, -1774029612);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ir.xf(" + ')');
        }
    }

    static final void opSetStringField(Context context, ScriptEntryList entries, ScriptState state, byte guard) {
        try {
            // Takes a string from the object stack, not the int stack. objectTop has its own scale
            // and step constants.
            String text = (String) state.objectStack[880789439 * (state.objectTop -= -123197377)];
            int[] values = Globals.readIntArray(text, state, 1888148758);
            // The trailing character is cut only when an int array was parsed. For example "abc#"
            // becomes "abc", while text with no array is used as is. Empty text with a non-null
            // array makes substring throw.
            if(null != values) {
                // With a non-positive guard the method returns before context is touched, so none
                // of the three fields below change.
                if(guard <= 0) {
                    return;
                }

                text = text.substring(0, text.length() - 1);
            }

            context.onInvTransmitListener = ScaleMode.buildArgs(text, state, -575953509);
            // invTransmitTriggers may be null here. hasAnimFlag is set either way.
            context.invTransmitTriggers = values;
            context.hasAnimFlag = true;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ir.op(" + ')');
        }
    }

    static void updateCameraFade(byte flag) {
        try {
            if(null != EffectManager.activeCameraPath) {
                Vector3 vec = Vector3.copyOf(ObjectDefinition5.sharedStore.getSnapshot().stateB);
                PackedPosition base = client.scene.getBase((byte) 1);
                // The base coords are shifted left by 9, i.e. multiplied by 512, to put them in
                // the same units as the focus position. For example, a base x of 3 adds 1536.
                vec.posX += (float) (-775275395 * base.x << 9);
                vec.posZ += (float) (base.y * 150589539 << 9);
                // The y component is subtracted from itself, so it becomes zero. Only horizontal
                // distance from the path centre counts.
                vec.subtractOffset(EffectManager.activeCameraPath.centerX * 2036421481, vec.posY, EffectManager.activeCameraPath.centerZ * -1087642219);
                float dist = vec.length();
                vec.recycleA();
                float opacity = 0.0F;
                // Opacity is 1 inside innerRadius, 0 beyond outerRadius, and falls off linearly
                // between them over fadeRange.
                if(dist < -1026342277 * EffectManager.activeCameraPath.innerRadius) {
                    if(flag != 14) {
                        throw new IllegalStateException();
                    }

                    opacity = 1.0F;
                } else if(dist > EffectManager.activeCameraPath.outerRadius * 538229361) {
                    opacity = 0.0F;
                } else {
                    float dist2 = dist - EffectManager.activeCameraPath.innerRadius * -1026342277;
                    // Example: inner 1000, fadeRange 500 and dist 1250 give 1 - 250/500 = 0.5,
                    // which becomes area gain 128 below.
                    opacity = 1.0F - dist2 / (EffectManager.activeCameraPath.fadeRange * -744443067);
                }

                // The result spans 0 to 256, with 256 meaning fully inside.
                MusicEngine.setAreaGain((int) (opacity * 256.0F), (byte) -22);
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ir.e(" + ')');
        }

    }
}
