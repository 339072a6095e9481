/*
 * Wraps an int code in a value object and keeps fixed shared instances: numbered OP_n constants
 * and fifteen named zone ops built from 0 to 14. allOpcodes and listOpcodes each build a fresh
 * array of the OP_n constants in one fixed order, and zoneOps builds a fresh array of the zone ops
 * in number order. The static script helpers pop operands from a ScriptState and read client
 * state, send a packet or call a hook; some push a result onto the int or object stack. Each
 * helper rethrows a RuntimeException wrapped through ErrorWrapper with a short tag.
 */
package unnamed;

public class Opcode {
    /**
     * Holds the constructor argument times 1451667219, so OP_3.code is not 3. OP_0 and PROJECTILE
     * are built from the same number but are separate objects, so == tells them apart.
     */
    public final int code;

    static final Opcode OP_3 = new Opcode(3);

    static final Opcode OP_94 = new Opcode(94);

    public static final Opcode OP_2 = new Opcode(2);

    static final Opcode OP_9 = new Opcode(9);

    static final Opcode OP_20 = new Opcode(20);

    static final Opcode OP_111 = new Opcode(111);

    static final Opcode OP_0 = new Opcode(0);

    static final Opcode OP_80 = new Opcode(80);

    static final Opcode OP_43 = new Opcode(43);

    static final Opcode OP_15 = new Opcode(15);

    static final Opcode OP_77 = new Opcode(77);

    static final Opcode OP_99 = new Opcode(99);

    static final Opcode OP_106 = new Opcode(106);

    static final Opcode OP_37 = new Opcode(37);

    static final Opcode OP_7 = new Opcode(7);

    static final Opcode OP_113 = new Opcode(113);

    static final Opcode OP_42 = new Opcode(42);

    static final Opcode OP_114 = new Opcode(114);

    static final Opcode OP_107 = new Opcode(107);

    static final Opcode OP_96 = new Opcode(96);

    static final Opcode OP_34 = new Opcode(34);

    static final Opcode OP_105 = new Opcode(105);

    static final Opcode OP_35 = new Opcode(35);

    static final Opcode OP_79 = new Opcode(79);

    public static final Opcode OP_115 = new Opcode(115);

    public static final Opcode OP_65 = new Opcode(65);

    public static final Opcode OP_12 = new Opcode(12);

    public static final Opcode OP_14 = new Opcode(14);

    static final Opcode OP_24 = new Opcode(24);

    static final Opcode OP_32 = new Opcode(32);

    static final Opcode OP_27 = new Opcode(27);

    static final Opcode OP_50 = new Opcode(50);

    static final Opcode OP_71 = new Opcode(71);

    static final Opcode OP_61 = new Opcode(61);

    static final Opcode OP_90 = new Opcode(90);

    static final Opcode OP_73 = new Opcode(73);

    static final Opcode OP_21 = new Opcode(21);

    static final Opcode OP_58 = new Opcode(58);

    static final Opcode OP_29 = new Opcode(29);

    static final Opcode OP_102 = new Opcode(102);

    static final Opcode OP_40 = new Opcode(40);

    public static final Opcode OP_101 = new Opcode(101);

    static final Opcode OP_104 = new Opcode(104);

    public static final Opcode OP_13 = new Opcode(13);

    static final Opcode OP_108 = new Opcode(108);

    static final Opcode OP_25 = new Opcode(25);

    static final Opcode OP_103 = new Opcode(103);

    static final Opcode OP_49 = new Opcode(49);

    static final Opcode OP_5 = new Opcode(5);

    static final Opcode OP_98 = new Opcode(98);

    static final Opcode OP_47 = new Opcode(47);

    static final Opcode OP_82 = new Opcode(82);

    static final Opcode OP_69 = new Opcode(69);

    static final Opcode OP_81 = new Opcode(81);

    static final Opcode OP_64 = new Opcode(64);

    static final Opcode OP_119 = new Opcode(119);

    static final Opcode OP_11 = new Opcode(11);

    static final Opcode OP_41 = new Opcode(41);

    static final Opcode OP_78 = new Opcode(78);

    static final Opcode OP_22 = new Opcode(22);

    static final Opcode OP_83 = new Opcode(83);

    static final Opcode OP_116 = new Opcode(116);

    static final Opcode OP_39 = new Opcode(39);

    static final Opcode OP_70 = new Opcode(70);

    static final Opcode OP_109 = new Opcode(109);

    static final Opcode OP_45 = new Opcode(45);

    static final Opcode OP_85 = new Opcode(85);

    static final Opcode OP_120 = new Opcode(120);

    static final Opcode OP_63 = new Opcode(63);

    static final Opcode OP_124 = new Opcode(124);

    public static final Opcode OP_54 = new Opcode(54);

    static final Opcode OP_72 = new Opcode(72);

    static final Opcode OP_66 = new Opcode(66);

    static final Opcode OP_67 = new Opcode(67);

    static final Opcode OP_18 = new Opcode(18);

    static final Opcode OP_30 = new Opcode(30);

    static final Opcode OP_122 = new Opcode(122);

    static final Opcode OP_17 = new Opcode(17);

    static final Opcode OP_4 = new Opcode(4);

    static final Opcode OP_52 = new Opcode(52);

    static final Opcode OP_93 = new Opcode(93);

    static final Opcode OP_55 = new Opcode(55);

    static final Opcode OP_60 = new Opcode(60);

    static final Opcode OP_36 = new Opcode(36);

    static final Opcode OP_117 = new Opcode(117);

    static final Opcode OP_28 = new Opcode(28);

    static final Opcode OP_23 = new Opcode(23);

    static final Opcode OP_59 = new Opcode(59);

    static final Opcode OP_97 = new Opcode(97);

    static final Opcode OP_89 = new Opcode(89);

    static final Opcode OP_110 = new Opcode(110);

    static final Opcode OP_33 = new Opcode(33);

    static final Opcode OP_51 = new Opcode(51);

    static final Opcode OP_31 = new Opcode(31);

    static final Opcode OP_86 = new Opcode(86);

    static final Opcode OP_123 = new Opcode(123);

    static final Opcode OP_8 = new Opcode(8);

    static final Opcode OP_62 = new Opcode(62);

    static final Opcode OP_92 = new Opcode(92);

    static final Opcode OP_19 = new Opcode(19);

    static final Opcode OP_57 = new Opcode(57);

    static final Opcode OP_10 = new Opcode(10);

    static final Opcode OP_56 = new Opcode(56);

    static final Opcode OP_91 = new Opcode(91);

    static final Opcode OP_48 = new Opcode(48);

    static final Opcode OP_84 = new Opcode(84);

    static final Opcode OP_1 = new Opcode(1);

    static final Opcode OP_46 = new Opcode(46);

    static final Opcode OP_118 = new Opcode(118);

    static final Opcode OP_38 = new Opcode(38);

    static final Opcode OP_6 = new Opcode(6);

    static final Opcode OP_76 = new Opcode(76);

    static final Opcode OP_121 = new Opcode(121);

    static final Opcode OP_87 = new Opcode(87);

    static final Opcode OP_44 = new Opcode(44);

    static final Opcode OP_53 = new Opcode(53);

    static final Opcode OP_74 = new Opcode(74);

    static final Opcode OP_16 = new Opcode(16);

    static final Opcode OP_95 = new Opcode(95);

    static final Opcode OP_112 = new Opcode(112);

    static final Opcode OP_26 = new Opcode(26);

    static final Opcode OP_100 = new Opcode(100);

    static final Opcode OP_88 = new Opcode(88);

    static final Opcode OP_75 = new Opcode(75);

    static final Opcode OP_68 = new Opcode(68);

    // The zone ops SynthVoice.dispatchOpcode handles, one per zone-update entry. No file states
    // their wire numbers: this project numbers them 0 to 14 in dispatchOpcode's order, and zoneOps
    // lists them by that number (the byte before each entry of the zone-update packet).
    static final Opcode PROJECTILE = new Opcode(0);
    static final Opcode GROUND_ITEM_ADD = new Opcode(1);
    static final Opcode GROUND_ITEM_ADD_OWNED = new Opcode(2);
    static final Opcode GROUND_ITEM_REMOVE = new Opcode(3);
    static final Opcode AREA_SOUND = new Opcode(4);
    static final Opcode GROUND_ITEM_COUNT = new Opcode(5);
    static final Opcode PROJECTILE_FINE = new Opcode(6);
    static final Opcode LOC_CUSTOMISE = new Opcode(7);
    static final Opcode AREA_SOUND_SIMPLE = new Opcode(8);
    static final Opcode MAP_TEXT = new Opcode(9);
    static final Opcode LOC_ANIM = new Opcode(10);
    static final Opcode LOC_ADD = new Opcode(11);
    static final Opcode LOC_DEL = new Opcode(12);
    static final Opcode SPOT_ANIM = new Opcode(13);
    static final Opcode LOC_VARIANT = new Opcode(14);

    /**
     * A new array is built on every call, so a caller that changes an entry changes only its own
     * copy.
     */
    static Opcode[] zoneOps(int dummy) {
        return new Opcode[]{PROJECTILE, GROUND_ITEM_ADD, GROUND_ITEM_ADD_OWNED, GROUND_ITEM_REMOVE, AREA_SOUND, GROUND_ITEM_COUNT,
                PROJECTILE_FINE, LOC_CUSTOMISE, AREA_SOUND_SIMPLE, MAP_TEXT, LOC_ANIM, LOC_ADD, LOC_DEL, SPOT_ANIM, LOC_VARIANT};
    }

    Opcode(int i) {
        try {
            code = i * 1451667219;
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "ec.<init>(" + ')');
        }
    }

    /**
     * The order is not by number: OP_3 comes first and OP_0 seventh, and any lookup by position
     * depends on this exact sequence.
     */
    static Opcode[] allOpcodes() {
        return (new Opcode[]{OP_3, OP_94, OP_2, OP_9, OP_20, OP_111, OP_0, OP_80, OP_43, OP_15, OP_77, OP_99,
                OP_106, OP_37, OP_7, OP_113, OP_42, OP_114, OP_107, OP_96, OP_34, OP_105, OP_35, OP_79, OP_115,
                OP_65, OP_12, OP_14, OP_24, OP_32, OP_27, OP_50, OP_71, OP_61, OP_90, OP_73, OP_21, OP_58, OP_29,
                OP_102, OP_40, OP_101, OP_104, OP_13, OP_108, OP_25, OP_103, OP_49, OP_5, OP_98, OP_47, OP_82,
                OP_69, OP_81, OP_64, OP_119, OP_11, OP_41, OP_78, OP_22, OP_83, OP_116, OP_39, OP_70, OP_109,
                OP_45, OP_85, OP_120, OP_63, OP_124, OP_54, OP_72, OP_66, OP_67, OP_18, OP_30, OP_122, OP_17,
                OP_4, OP_52, OP_93, OP_55, OP_60, OP_36, OP_117, OP_28, OP_23, OP_59, OP_97, OP_89, OP_110,
                OP_33, OP_51, OP_31, OP_86, OP_123, OP_8, OP_62, OP_92, OP_19, OP_57, OP_10, OP_56, OP_91,
                OP_48, OP_84, OP_1, OP_46, OP_118, OP_38, OP_6, OP_76, OP_121, OP_87, OP_44, OP_53, OP_74,
                OP_16, OP_95, OP_112, OP_26, OP_100, OP_88, OP_75, OP_68});
    }

    /**
     * Same contents and order as allOpcodes, also built fresh on each call.
     */
    static Opcode[] listOpcodes() {
        return (new Opcode[]{OP_3, OP_94, OP_2, OP_9, OP_20, OP_111, OP_0, OP_80, OP_43, OP_15, OP_77, OP_99,
                OP_106, OP_37, OP_7, OP_113, OP_42, OP_114, OP_107, OP_96, OP_34, OP_105, OP_35, OP_79, OP_115,
                OP_65, OP_12, OP_14, OP_24, OP_32, OP_27, OP_50, OP_71, OP_61, OP_90, OP_73, OP_21, OP_58, OP_29,
                OP_102, OP_40, OP_101, OP_104, OP_13, OP_108, OP_25, OP_103, OP_49, OP_5, OP_98, OP_47, OP_82,
                OP_69, OP_81, OP_64, OP_119, OP_11, OP_41, OP_78, OP_22, OP_83, OP_116, OP_39, OP_70, OP_109,
                OP_45, OP_85, OP_120, OP_63, OP_124, OP_54, OP_72, OP_66, OP_67, OP_18, OP_30, OP_122, OP_17,
                OP_4, OP_52, OP_93, OP_55, OP_60, OP_36, OP_117, OP_28, OP_23, OP_59, OP_97, OP_89, OP_110,
                OP_33, OP_51, OP_31, OP_86, OP_123, OP_8, OP_62, OP_92, OP_19, OP_57, OP_10, OP_56, OP_91,
                OP_48, OP_84, OP_1, OP_46, OP_118, OP_38, OP_6, OP_76, OP_121, OP_87, OP_44, OP_53, OP_74,
                OP_16, OP_95, OP_112, OP_26, OP_100, OP_88, OP_75, OP_68});
    }

    /**
     * Uses the secondary active component when state.ready is set, otherwise the primary. If
     * that component is null, the NullPointerException is rethrown wrapped.
     */
    static final void runActiveComponentOp(ScriptState state, int check) {
        try {
            Location active;
            if (state.ready) {
                if (check >= -47226647) {
                    while (true) {}
                }
                active = state.secondaryQueue;
            } else {
                active = state.primaryQueue;
            }
            Location current = active;
            // The chosen location's currentEntry and owner go to ServerSync.setWidgetString
            // together with the state.
            ServerSync.setWidgetString(current.currentEntry, current.owner, state, (short) 1052);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ec.oj(" + ')');
        }
    }

    static final void pushEntryName(ScriptState state, int check) {
        try {
            // Stack sizes are kept multiplied by a constant; the products decode them.
            StringEntry entry = RequestQueue.lookupEntry(state.intStack[(state.stackTop -= -1447397981) * -2092276213], (short) 256);
            // An unknown id, or an entry with a null name, pushes the empty string, so exactly one
            // string is pushed whenever the method returns normally.
            String name = "";
            if (entry != null) {
                if (check == -1525936810) {
                    throw new IllegalStateException();
                }
                if (null != entry.name) {
                    if (check == -1525936810) {
                        throw new IllegalStateException();
                    }
                    name = entry.name;
                }
            }
            // The result goes on the object stack, while the id came off the int stack.
            state.objectStack[(state.objectTop -= 123197377) * 880789439 - 1] = name;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ec.acw(" + ')');
        }
    }

    static final void pushHookResult(ScriptState state, int check) {
        try {
            boolean result = false;
            // The int argument is popped only when client.javascriptEnabled is set, and only if
            // ScriptOps.absentValue returns first; in every normal return one 0 or 1 is pushed at
            // the end.
            if (client.javascriptEnabled) {
                if (check >= 1261388882) {
                    throw new IllegalStateException();
                }
                try {
                    OperationCode hook = OperationCode.TYPE_7;
                    // The three hook arguments, in order: CacheTypes.pendingFlag times 2025019235,
                    // whether ScriptOps.absentValue() returned 1, and the popped int.
                    Object[] args = new Object[3];
                    args[0] = 2025019235 * CacheTypes.pendingFlag;
                    boolean flag;
                    if (1 == ScriptOps.absentValue()) {
                        if (check >= 1261388882) {
                            return;
                        }
                        flag = true;
                    } else {
                        flag = false;
                    }
                    args[1] = flag;
                    args[2] = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
                    Object value = hook.invokeWithArgs(args, 1296477837);
                    // A null return from the hook also leaves the result false; a non-null one is
                    // cast to Boolean.
                    if (value != null) {
                        if (check >= 1261388882) {
                            return;
                        }
                        result = (Boolean) value;
                    }
                } catch (Throwable e) {
                    // Any failure of the hook leaves the result false.
                }
            }
            state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = result ? 1 : 0;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ec.any(" + ')');
        }
    }

    static final void sendString(ScriptState state, int check) {
        try {
            String text = (String) state.objectStack[(state.objectTop -= -123197377) * 880789439];
            NetRequest packet = NetFactory.createWidget(NetOpcodes.type20, client.connection.handler, 315005874);
            // The length byte is one more than the character count, so "hello" sends 6.
            packet.buffer.writeByteRaw(text.length() + 1, 1344958638);
            packet.buffer.writeCStringChecked(text, (byte) 117);
            client.connection.queuePacket(packet, -180115701);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ec.td(" + ')');
        }
    }

    static final void highlightLoc(int x, int y, long key) {
        try {
            // The key packs shape, rotation and loc id.
            int shapeId = (int) key >> 14 & 0x1f;
            int rotation = (int) key >> 20 & 3;
            int locId = (int) (key >>> 32) & 0x7fffffff;
            LocShape shape = (LocShape) ViewMode.findByKey(LocShape.values(1596360438), shapeId, -2101518520);
            AbstractConditionCheck marker;
            // Centrepieces and ground decor get a footprint marker sized from the loc definition.
            // Every other shape gets a zero-size marker built from its shape and rotation:
            // ModeType2.setViewport makes it when SlotKind.inRange accepts the shape id, and
            // VarCondition.configureShared makes it otherwise.
            if (shape != LocShape.CENTREPIECE_STRAIGHT && LocShape.CENTREPIECE_DIAGONAL != shape && shape != LocShape.GROUND_DECOR) {
                if (SlotKind.inRange(shape.id * -1287919353, (byte) 1)) {
                    marker = ModeType2.setViewport(x, y, 0, 0, shape, rotation, -962590671);
                } else {
                    marker = VarCondition.configureShared(x, y, 0, 0, shape, rotation, 559916632);
                }
            } else {
                // Only this branch reads the loc definition, so locId affects only centrepieces
                // and ground decor.
                LocDef type = client.scene.getObjectDefinitions(2139913828).get(locId, -1848679342);
                int width;
                int length;
                // Odd rotations swap the footprint's sides.
                if (0 != rotation && rotation != 2) {
                    width = 1373170891 * type.sizeY;
                    length = 1709540075 * type.sizeX;
                } else {
                    width = type.sizeX * 1709540075;
                    length = 1373170891 * type.sizeY;
                }
                marker = ModeType2.setViewport(x, y, width, length, LocShape.FOOTPRINT, 0, -962590671);
            }
            // Every branch ends here, passing its marker with the same x and y.
            ConfigValues2.tryPickUp(x, y, true, marker, -633064089);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ec.jr(" + ')');
        }
    }
}
