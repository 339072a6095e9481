/*
 * Holds a fixed table of 160 opcode/size pairs, one shared instance for each opcode from 0 to 159,
 * plus packet names that point at those same instances. Each instance stores its opcode and size
 * multiplied by an odd constant, so readers get the plain values back by multiplying with the
 * matching inverse. values() and allValues() return the table in opcode order. The static helpers
 * below work on ScriptState stacks and queues, on TempLoc.locList, and on UTF-8 encoding into a
 * caller's array. They share no state with the table.
 */
package unnamed;

public class ItemOpcode {

    /**
     * Opcode 0, size -1. A non-negative size is a fixed payload length in bytes, from 0 up to 32
     * (opcode 35). -1 and -2 mark length-prefixed payloads rather than a byte count.
     */
    public static final ItemOpcode NONE = new ItemOpcode(0, -1);
    public static final ItemOpcode OPCODE_1 = new ItemOpcode(1, 2);
    public static final ItemOpcode OPCODE_2 = new ItemOpcode(2, 0x06);
    public static final ItemOpcode OPCODE_3 = new ItemOpcode(3, 0x08);
    public static final ItemOpcode OPCODE_4 = new ItemOpcode(4, -1);
    public static final ItemOpcode OPCODE_5 = new ItemOpcode(5, -1);
    public static final ItemOpcode OPCODE_6 = new ItemOpcode(6, 0x0c);
    public static final ItemOpcode OPCODE_7 = new ItemOpcode(7, 0x09);
    public static final ItemOpcode OPCODE_8 = new ItemOpcode(8, -1);
    public static final ItemOpcode OPCODE_9 = new ItemOpcode(9, 0x08);

    /**
     * Opcodes 10, 15 and 16 are -2, and 18 and 19 are -1. The rest of this row are fixed at 0 to 8
     * bytes, and opcode 12 has no payload at all.
     */
    public static final ItemOpcode OPCODE_10 = new ItemOpcode(10, -2);
    public static final ItemOpcode OPCODE_11 = new ItemOpcode(11, 0x03);
    public static final ItemOpcode OPCODE_12 = new ItemOpcode(12, 0x00);
    public static final ItemOpcode OPCODE_13 = new ItemOpcode(13, 0x02);
    public static final ItemOpcode OPCODE_14 = new ItemOpcode(14, 0x05);
    public static final ItemOpcode OPCODE_15 = new ItemOpcode(15, -2);
    public static final ItemOpcode OPCODE_16 = new ItemOpcode(16, -2);
    public static final ItemOpcode OPCODE_17 = new ItemOpcode(17, 0x08);
    public static final ItemOpcode OPCODE_18 = new ItemOpcode(18, -1);
    public static final ItemOpcode OPCODE_19 = new ItemOpcode(19, -1);

    /**
     * This row has the first fixed sizes above 16 bytes: opcode 22 is 0x16 (22 bytes) and opcode
     * 24 is 0x17 (23). Opcodes 20 and 25 are -1, opcode 28 is -2, and opcode 26 has size 0.
     */
    public static final ItemOpcode OPCODE_20 = new ItemOpcode(20, -1);
    public static final ItemOpcode OPCODE_21 = new ItemOpcode(21, 0x02);
    public static final ItemOpcode OPCODE_22 = new ItemOpcode(22, 0x16);
    public static final ItemOpcode OPCODE_23 = new ItemOpcode(23, 0x0b);
    public static final ItemOpcode OPCODE_24 = new ItemOpcode(24, 0x17);
    public static final ItemOpcode OPCODE_25 = new ItemOpcode(25, -1);
    public static final ItemOpcode OPCODE_26 = new ItemOpcode(26, 0x00);
    public static final ItemOpcode OPCODE_27 = new ItemOpcode(27, 0x05);
    public static final ItemOpcode OPCODE_28 = new ItemOpcode(28, -2);
    public static final ItemOpcode OPCODE_29 = new ItemOpcode(29, 0x06);

    /**
     * Opcodes 30 and 33 are -2. Opcode 35 has the largest fixed size in the table, 0x20 = 32
     * bytes, and opcodes 31 and 36 share 0x13 = 19.
     */
    public static final ItemOpcode OPCODE_30 = new ItemOpcode(30, -2);
    public static final ItemOpcode OPCODE_31 = new ItemOpcode(31, 0x13);
    public static final ItemOpcode OPCODE_32 = new ItemOpcode(32, 0x05);
    public static final ItemOpcode OPCODE_33 = new ItemOpcode(33, -2);
    public static final ItemOpcode OPCODE_34 = new ItemOpcode(34, 0x00);
    public static final ItemOpcode OPCODE_35 = new ItemOpcode(35, 0x20);
    public static final ItemOpcode OPCODE_36 = new ItemOpcode(36, 0x13);
    public static final ItemOpcode OPCODE_37 = new ItemOpcode(37, 0x02);
    public static final ItemOpcode OPCODE_38 = new ItemOpcode(38, 0x08);
    public static final ItemOpcode OPCODE_39 = new ItemOpcode(39, 0x08);

    /**
     * Opcode 42 is 0x19 = 25 bytes, and opcodes 43, 44 and 47 are 10 each. Opcode 45 is -1 and
     * opcode 50 is -2.
     */
    public static final ItemOpcode OPCODE_40 = new ItemOpcode(40, 0x03);
    public static final ItemOpcode OPCODE_41 = new ItemOpcode(41, 0x04);
    public static final ItemOpcode OPCODE_42 = new ItemOpcode(42, 0x19);
    public static final ItemOpcode OPCODE_43 = new ItemOpcode(43, 0x0a);
    public static final ItemOpcode OPCODE_44 = new ItemOpcode(44, 0x0a);
    public static final ItemOpcode OPCODE_45 = new ItemOpcode(45, -1);
    public static final ItemOpcode OPCODE_46 = new ItemOpcode(46, 0x06);
    public static final ItemOpcode OPCODE_47 = new ItemOpcode(47, 0x0a);
    public static final ItemOpcode OPCODE_48 = new ItemOpcode(48, 0x06);
    public static final ItemOpcode OPCODE_49 = new ItemOpcode(49, 0x07);
    public static final ItemOpcode OPCODE_50 = new ItemOpcode(50, -2);

    /**
     * There are three -2 entries here (55, 56, 60) and two zero-size ones (54, 59). Opcode 51 is
     * the only one-byte entry in this row.
     */
    public static final ItemOpcode OPCODE_51 = new ItemOpcode(51, 0x01);
    public static final ItemOpcode OPCODE_52 = new ItemOpcode(52, 0x08);
    public static final ItemOpcode OPCODE_53 = new ItemOpcode(53, 0x0a);
    public static final ItemOpcode OPCODE_54 = new ItemOpcode(54, 0x00);
    public static final ItemOpcode OPCODE_55 = new ItemOpcode(55, -2);
    public static final ItemOpcode OPCODE_56 = new ItemOpcode(56, -2);
    public static final ItemOpcode OPCODE_57 = new ItemOpcode(57, 0x02);
    public static final ItemOpcode OPCODE_58 = new ItemOpcode(58, 0x04);
    public static final ItemOpcode OPCODE_59 = new ItemOpcode(59, 0x00);
    public static final ItemOpcode OPCODE_60 = new ItemOpcode(60, -2);

    /**
     * Opcode 65 is -2 and opcode 68 is -1. All others in this row are fixed, from 1 byte (64) to
     * 12 (67).
     */
    public static final ItemOpcode OPCODE_61 = new ItemOpcode(61, 0x03);
    public static final ItemOpcode OPCODE_62 = new ItemOpcode(62, 0x03);
    public static final ItemOpcode OPCODE_63 = new ItemOpcode(63, 0x06);
    public static final ItemOpcode OPCODE_64 = new ItemOpcode(64, 0x01);
    public static final ItemOpcode OPCODE_65 = new ItemOpcode(65, -2);
    public static final ItemOpcode OPCODE_66 = new ItemOpcode(66, 0x06);
    public static final ItemOpcode OPCODE_67 = new ItemOpcode(67, 0x0c);
    public static final ItemOpcode OPCODE_68 = new ItemOpcode(68, -1);
    public static final ItemOpcode OPCODE_69 = new ItemOpcode(69, 0x04);
    public static final ItemOpcode OPCODE_70 = new ItemOpcode(70, 0x09);

    /**
     * Only opcode 79 is variable (-2) here. Opcodes 74 and 80 have size 0, and opcode 78 has a
     * single byte.
     */
    public static final ItemOpcode OPCODE_71 = new ItemOpcode(71, 0x06);
    public static final ItemOpcode OPCODE_72 = new ItemOpcode(72, 0x06);
    public static final ItemOpcode OPCODE_73 = new ItemOpcode(73, 0x02);
    public static final ItemOpcode OPCODE_74 = new ItemOpcode(74, 0x00);
    public static final ItemOpcode OPCODE_75 = new ItemOpcode(75, 0x05);
    public static final ItemOpcode OPCODE_76 = new ItemOpcode(76, 0x08);
    public static final ItemOpcode OPCODE_77 = new ItemOpcode(77, 0x07);
    public static final ItemOpcode OPCODE_78 = new ItemOpcode(78, 0x01);
    public static final ItemOpcode OPCODE_79 = new ItemOpcode(79, -2);
    public static final ItemOpcode OPCODE_80 = new ItemOpcode(80, 0x00);

    /**
     * Opcodes 83 and 86 are -2, and opcodes 84 and 90 are -1. The fixed ones run from 1 byte (81)
     * to 9 (85).
     */
    public static final ItemOpcode OPCODE_81 = new ItemOpcode(81, 0x01);
    public static final ItemOpcode OPCODE_82 = new ItemOpcode(82, 0x04);
    public static final ItemOpcode OPCODE_83 = new ItemOpcode(83, -2);
    public static final ItemOpcode OPCODE_84 = new ItemOpcode(84, -1);
    public static final ItemOpcode OPCODE_85 = new ItemOpcode(85, 0x09);
    public static final ItemOpcode OPCODE_86 = new ItemOpcode(86, -2);
    public static final ItemOpcode OPCODE_87 = new ItemOpcode(87, 0x04);
    public static final ItemOpcode OPCODE_88 = new ItemOpcode(88, 0x06);
    public static final ItemOpcode OPCODE_89 = new ItemOpcode(89, 0x06);
    public static final ItemOpcode OPCODE_90 = new ItemOpcode(90, -1);

    /**
     * There are three -2 entries (94, 95, 97). Opcode 96 is 0x1d = 29 bytes and opcode 99 is 0x15
     * = 21.
     */
    public static final ItemOpcode OPCODE_91 = new ItemOpcode(91, 0x03);
    public static final ItemOpcode OPCODE_92 = new ItemOpcode(92, 0x08);
    public static final ItemOpcode OPCODE_93 = new ItemOpcode(93, 0x04);
    public static final ItemOpcode OPCODE_94 = new ItemOpcode(94, -2);
    public static final ItemOpcode OPCODE_95 = new ItemOpcode(95, -2);
    public static final ItemOpcode OPCODE_96 = new ItemOpcode(96, 0x1d);
    public static final ItemOpcode OPCODE_97 = new ItemOpcode(97, -2);
    public static final ItemOpcode OPCODE_98 = new ItemOpcode(98, 0x02);
    public static final ItemOpcode OPCODE_99 = new ItemOpcode(99, 0x15);
    public static final ItemOpcode OPCODE_100 = new ItemOpcode(100, 0x04);

    /**
     * Opcode 105 is -1 and opcode 107 is -2. Opcode 108 is 0x0e = 14 bytes.
     */
    public static final ItemOpcode OPCODE_101 = new ItemOpcode(101, 0x06);
    public static final ItemOpcode OPCODE_102 = new ItemOpcode(102, 0x0a);
    public static final ItemOpcode OPCODE_103 = new ItemOpcode(103, 0x03);
    public static final ItemOpcode OPCODE_104 = new ItemOpcode(104, 0x04);
    public static final ItemOpcode OPCODE_105 = new ItemOpcode(105, -1);
    public static final ItemOpcode OPCODE_106 = new ItemOpcode(106, 0x06);
    public static final ItemOpcode OPCODE_107 = new ItemOpcode(107, -2);
    public static final ItemOpcode OPCODE_108 = new ItemOpcode(108, 0x0e);
    public static final ItemOpcode OPCODE_109 = new ItemOpcode(109, 0x01);
    public static final ItemOpcode OPCODE_110 = new ItemOpcode(110, 0x03);

    /**
     * Opcodes 111, 113 and 119 are -1. The rest of this row are fixed at between 2 and 10 bytes.
     */
    public static final ItemOpcode OPCODE_111 = new ItemOpcode(111, -1);
    public static final ItemOpcode OPCODE_112 = new ItemOpcode(112, 0x02);
    public static final ItemOpcode OPCODE_113 = new ItemOpcode(113, -1);
    public static final ItemOpcode OPCODE_114 = new ItemOpcode(114, 0x0a);
    public static final ItemOpcode OPCODE_115 = new ItemOpcode(115, 0x08);
    public static final ItemOpcode OPCODE_116 = new ItemOpcode(116, 0x06);
    public static final ItemOpcode OPCODE_117 = new ItemOpcode(117, 0x06);
    public static final ItemOpcode OPCODE_118 = new ItemOpcode(118, 0x05);
    public static final ItemOpcode OPCODE_119 = new ItemOpcode(119, -1);
    public static final ItemOpcode OPCODE_120 = new ItemOpcode(120, 0x08);

    /**
     * Opcodes 123 and 126 are -2, and opcode 124 is 0x1c = 28 bytes.
     */
    public static final ItemOpcode OPCODE_121 = new ItemOpcode(121, 0x02);
    public static final ItemOpcode OPCODE_122 = new ItemOpcode(122, 0x04);
    public static final ItemOpcode OPCODE_123 = new ItemOpcode(123, -2);
    public static final ItemOpcode OPCODE_124 = new ItemOpcode(124, 0x1c);
    public static final ItemOpcode OPCODE_125 = new ItemOpcode(125, 0x01);
    public static final ItemOpcode OPCODE_126 = new ItemOpcode(126, -2);
    public static final ItemOpcode OPCODE_127 = new ItemOpcode(127, 0x03);
    public static final ItemOpcode OPCODE_128 = new ItemOpcode(128, 0x08);
    /**
     * Sizes from here on are written in decimal instead of hex, but they are the same kind of byte
     * count. For example, 20 for opcode 130 equals 0x14.
     */
    public static final ItemOpcode OPCODE_129 = new ItemOpcode(129, 0);
    public static final ItemOpcode OPCODE_130 = new ItemOpcode(130, 20);

    /**
     * Opcodes 135 and 139 are -2. Opcode 134 is 25 bytes, the same as opcode 42.
     */
    public static final ItemOpcode OPCODE_131 = new ItemOpcode(131, 0);
    public static final ItemOpcode OPCODE_132 = new ItemOpcode(132, 1);
    public static final ItemOpcode OPCODE_133 = new ItemOpcode(133, 2);
    public static final ItemOpcode OPCODE_134  = new ItemOpcode(134, 25);
    public static final ItemOpcode OPCODE_135 = new ItemOpcode(135, -2);
    public static final ItemOpcode OPCODE_136 = new ItemOpcode(136, 2);
    public static final ItemOpcode OPCODE_137  = new ItemOpcode(137, 1);
    public static final ItemOpcode OPCODE_138  = new ItemOpcode(138, 3);
    public static final ItemOpcode OPCODE_139 = new ItemOpcode(139, -2);
    public static final ItemOpcode OPCODE_140 = new ItemOpcode(140, 10);

    /**
     * Seven of these ten are variable: 141, 143, 146 and 147 are -1, and 142, 144 and 150 are -2.
     * Only 145, 148 and 149 are fixed.
     */
    public static final ItemOpcode OPCODE_141 = new ItemOpcode(141, -1);
    public static final ItemOpcode OPCODE_142 = new ItemOpcode(142, -2);
    public static final ItemOpcode OPCODE_143 = new ItemOpcode(143, -1);
    public static final ItemOpcode OPCODE_144 = new ItemOpcode(144, -2);
    public static final ItemOpcode OPCODE_145 = new ItemOpcode(145, 6);
    public static final ItemOpcode OPCODE_146 = new ItemOpcode(146, -1);
    public static final ItemOpcode OPCODE_147 = new ItemOpcode(147, -1);
    public static final ItemOpcode OPCODE_148 = new ItemOpcode(148, 10);
    public static final ItemOpcode OPCODE_149 = new ItemOpcode(149, 0);
    public static final ItemOpcode OPCODE_150 = new ItemOpcode(150, -2);

    /**
     * Opcodes 152 and 154 are -2 and opcode 157 is -1. Opcode 159 is the highest opcode in the
     * table and has a one-byte size.
     */
    public static final ItemOpcode OPCODE_151 = new ItemOpcode(151, 0);
    public static final ItemOpcode OPCODE_152 = new ItemOpcode(152, -2);
    public static final ItemOpcode OPCODE_153 = new ItemOpcode(153, 5);
    public static final ItemOpcode OPCODE_154 = new ItemOpcode(154, -2);
    public static final ItemOpcode OPCODE_155 = new ItemOpcode(155, 0);
    public static final ItemOpcode OPCODE_156 = new ItemOpcode(156, 6);
    public static final ItemOpcode OPCODE_157 = new ItemOpcode(157, -1);
    public static final ItemOpcode OPCODE_158 = new ItemOpcode(158, 18);
    public static final ItemOpcode OPCODE_159 = new ItemOpcode(159, 1);

    // The server packets by name. No file states which opcode is which packet: these are this
    // project's own choice, each the first free opcode whose size above fits what the packet's
    // handler (TileData2.handleIncomingPacket) reads: the same fixed length, else a length-prefixed
    // size (-2 for the long ones), else the next larger size.
    public static final ItemOpcode PROMPT_TEXT = NONE;
    /**
     * Each name here is the same object as the OPCODE constant assigned to it, not a copy, so an
     * == test against either name gives the same answer. The 160 names map one-to-one onto the 160
     * instances, and every opcode from 0 to 159 gets exactly one name. That includes PROMPT_TEXT
     * above, which is opcode 0 with size -1.
     */
    public static final ItemOpcode RUN_ENERGY = OPCODE_1;
    public static final ItemOpcode WIDGET_VALUE = OPCODE_2;
    public static final ItemOpcode WIDGET_CONTENT_MODEL = OPCODE_3;
    public static final ItemOpcode CLAN_MESSAGE = OPCODE_4;
    public static final ItemOpcode NPC_OVERHEAD_TEXT = OPCODE_5;
    public static final ItemOpcode WIDGET_SETTINGS_PRIMARY = OPCODE_6;
    public static final ItemOpcode WIDGET_ANIMATE = OPCODE_7;
    public static final ItemOpcode NOTIFICATION_MESSAGE = OPCODE_8;
    public static final ItemOpcode MOVE_SUB_INTERFACE = OPCODE_9;
    public static final ItemOpcode CLAN_CHANNEL_UPDATE = OPCODE_10;
    public static final ItemOpcode WIDGET_APPLY_VALUE = OPCODE_11;
    public static final ItemOpcode RESET_ANIMATIONS = OPCODE_12;
    public static final ItemOpcode ZONE_LOC_DEL = OPCODE_13;
    public static final ItemOpcode EVENT_SETTING = OPCODE_14;
    public static final ItemOpcode CLAN_BROADCAST = OPCODE_15;
    public static final ItemOpcode JS_CALL = OPCODE_16;
    public static final ItemOpcode WIDGET_PACKED_VALUE = OPCODE_17;
    public static final ItemOpcode WIDGET_TEXT = OPCODE_18;
    public static final ItemOpcode PRIVATE_MESSAGE_ICON = OPCODE_19;
    public static final ItemOpcode VARC_STRING = OPCODE_20;
    public static final ItemOpcode CAMERA_UPDATE = OPCODE_21;
    public static final ItemOpcode PROJECTILE = OPCODE_22;
    public static final ItemOpcode SPAWN_OBJECT = OPCODE_23;
    public static final ItemOpcode OPEN_SUB_INTERFACE = OPCODE_24;
    public static final ItemOpcode CONSOLE_MESSAGE = OPCODE_25;
    public static final ItemOpcode LOGOUT = OPCODE_26;
    public static final ItemOpcode WIDGET_TRANSPARENCY = OPCODE_27;
    public static final ItemOpcode INVENTORY_PARTIAL = OPCODE_28;
    public static final ItemOpcode ZONE_LOC_ADD = OPCODE_29;
    public static final ItemOpcode RUN_SCRIPT = OPCODE_30;
    public static final ItemOpcode NPC_RECOLOUR = OPCODE_31;
    public static final ItemOpcode WIDGET_HIDDEN = OPCODE_32;
    public static final ItemOpcode ZONE_LOC_MERGE = OPCODE_33;
    public static final ItemOpcode RESET_VARCS = OPCODE_34;
    /**
     * This name is opcode 35, so its payload is the 32-byte maximum of the table.
     */
    public static final ItemOpcode OPEN_SUB_INTERFACE_TARGET_EXTENDED = OPCODE_35;
    public static final ItemOpcode OPEN_ROOT_INTERFACE = OPCODE_36;
    public static final ItemOpcode CLOSE_INTERFACE = OPCODE_37;
    /**
     * Opcode 38 has a fixed 8-byte payload.
     */
    public static final ItemOpcode PING = OPCODE_38;
    public static final ItemOpcode WIDGET_CONTENT_TYPE2 = OPCODE_39;
    public static final ItemOpcode VARP_SMALL = OPCODE_40;
    public static final ItemOpcode CHAT_RESTRICTION = OPCODE_41;
    public static final ItemOpcode OPEN_SUB_INTERFACE_RESOURCE = OPCODE_42;
    public static final ItemOpcode WIDGET_ITEM = OPCODE_43;
    public static final ItemOpcode WIDGET_CONTENT_ITEM = OPCODE_44;
    public static final ItemOpcode GAME_MESSAGE = OPCODE_45;
    public static final ItemOpcode CAMERA_MOVE = OPCODE_46;
    public static final ItemOpcode WIDGET_ROTATION = OPCODE_47;
    public static final ItemOpcode SOUND_EFFECT = OPCODE_48;
    public static final ItemOpcode ZONE_OBJ_ADD = OPCODE_49;
    public static final ItemOpcode CLAN_SETTINGS_UPDATE = OPCODE_50;
    public static final ItemOpcode STATUS_BYTE = OPCODE_51;
    public static final ItemOpcode LINK_WIDGETS = OPCODE_52;
    public static final ItemOpcode ZONE_MAP_ANIM = OPCODE_53;
    /**
     * REFRESH_INTERFACES takes opcode 86 (size -2), not the next opcode in sequence. Opcode 54,
     * with size 0, goes to EXTENDED_DATA further down instead.
     */
    public static final ItemOpcode REFRESH_INTERFACES = OPCODE_86;
    public static final ItemOpcode CLAN_SETTINGS = OPCODE_55;
    public static final ItemOpcode PLAYER_UPDATE = OPCODE_56;
    public static final ItemOpcode OVERLAY_STYLE = OPCODE_57;
    public static final ItemOpcode PLAY_EFFECT = OPCODE_58;
    public static final ItemOpcode CLEAR_VARCS = OPCODE_59;
    public static final ItemOpcode FRIENDS_LIST = OPCODE_60;
    public static final ItemOpcode CLEAR_INVENTORY = OPCODE_61;
    public static final ItemOpcode VARC_BYTE = OPCODE_62;
    public static final ItemOpcode ZONE_LOC_ANIM = OPCODE_63;
    public static final ItemOpcode DISPLAY_FLAG = OPCODE_64;
    public static final ItemOpcode REBUILD_REGION = OPCODE_65;
    public static final ItemOpcode CAMERA_SHAKE = OPCODE_66;
    public static final ItemOpcode SPOT_ANIMATION = OPCODE_67;
    public static final ItemOpcode OPEN_URL = OPCODE_68;
    public static final ItemOpcode CLOSE_SUB_INTERFACE = OPCODE_69;
    public static final ItemOpcode ZONE_OBJ_REVEAL = OPCODE_70;
    public static final ItemOpcode WIDGET_COLOUR = OPCODE_71;
    public static final ItemOpcode VARP_LARGE = OPCODE_72;
    public static final ItemOpcode RESET_VARC = OPCODE_73;
    public static final ItemOpcode FRIENDS_LIST_LOADING = OPCODE_74;
    public static final ItemOpcode WIDGET_FLAG = OPCODE_75;
    public static final ItemOpcode WIDGET_PAIR = OPCODE_76;
    public static final ItemOpcode ZONE_OBJ_COUNT = OPCODE_77;
    public static final ItemOpcode DISPLAY_OPTION = OPCODE_78;
    public static final ItemOpcode REBUILD_STANDARD = OPCODE_79;
    public static final ItemOpcode RESET_CAMERA = OPCODE_80;
    public static final ItemOpcode SERVER_FLAG = OPCODE_81;
    public static final ItemOpcode PLAY_JINGLE = OPCODE_82;
    public static final ItemOpcode ZONE_UPDATES = OPCODE_83;
    public static final ItemOpcode FRIENDS_CHAT_MEMBER = OPCODE_84;
    public static final ItemOpcode WIDGET_POSITION = OPCODE_85;
    /**
     * EXTENDED_DATA is opcode 54 with size 0, the slot skipped at REFRESH_INTERFACES, which took
     * opcode 86.
     */
    public static final ItemOpcode EXTENDED_DATA = OPCODE_54;
    public static final ItemOpcode WIDGET_PLAY_ANIMATION = OPCODE_87;
    public static final ItemOpcode WIDGET_SPRITE = OPCODE_88;
    public static final ItemOpcode VARC_INT = OPCODE_89;
    public static final ItemOpcode PRIVATE_MESSAGE = OPCODE_90;
    public static final ItemOpcode CLEAR_ZONE = OPCODE_91;
    public static final ItemOpcode MOVE_SUB_INTERFACE_TARGET = OPCODE_92;
    public static final ItemOpcode STATUS_VALUE = OPCODE_93;
    public static final ItemOpcode INVENTORY_FULL = OPCODE_94;
    public static final ItemOpcode REBUILD_DYNAMIC = OPCODE_95;
    public static final ItemOpcode OPEN_SUB_INTERFACE_TARGET = OPCODE_96;
    public static final ItemOpcode EXTENDED_UPDATE = OPCODE_97;
    public static final ItemOpcode WEIGHT = OPCODE_98;
    public static final ItemOpcode ZONE_MAP_PROJECTILE_FINE = OPCODE_99;
    public static final ItemOpcode WIDGET_LOCAL_PLAYER_TYPE5 = OPCODE_100;
    public static final ItemOpcode WIDGET_ANGLES = OPCODE_101;
    public static final ItemOpcode WIDGET_CONTENT_TYPE3 = OPCODE_102;
    public static final ItemOpcode VARP_TRANSMIT_SMALL = OPCODE_103;
    public static final ItemOpcode START_TASK = OPCODE_104;
    public static final ItemOpcode WORLD_SWITCH = OPCODE_105;
    public static final ItemOpcode SKILL_UPDATE = OPCODE_106;
    public static final ItemOpcode WIDGET_FLAGS = OPCODE_107;
    public static final ItemOpcode HINT_ARROW = OPCODE_108;
    public static final ItemOpcode PRIVACY_SETTING = OPCODE_109;
    public static final ItemOpcode SET_ZONE = OPCODE_110;
    public static final ItemOpcode PRIVATE_MESSAGE_ECHO = OPCODE_111;
    public static final ItemOpcode OPEN_INTERFACE = OPCODE_112;
    public static final ItemOpcode OPEN_URL_DIRECT = OPCODE_113;
    public static final ItemOpcode WIDGET_SETTINGS_SECONDARY = OPCODE_114;
    public static final ItemOpcode SOUND_EFFECT_EXTENDED = OPCODE_115;
    public static final ItemOpcode VARP_TRANSMIT_LARGE = OPCODE_116;
    public static final ItemOpcode WIDGET_FONT = OPCODE_117;
    public static final ItemOpcode RESET_CLAN_UPDATE = OPCODE_118;
    public static final ItemOpcode NPC_OVERHEAD_TEXT_ALT = OPCODE_119;
    public static final ItemOpcode SOUND_EFFECT_POSITIONED = OPCODE_120;
    public static final ItemOpcode PLAY_SONG = OPCODE_121;
    public static final ItemOpcode WIDGET_LOCAL_PLAYER_TYPE3 = OPCODE_122;
    public static final ItemOpcode IGNORE_LIST = OPCODE_123;
    public static final ItemOpcode SCENE_ATTACHMENT = OPCODE_124;
    public static final ItemOpcode AMBIENT_LEVEL = OPCODE_125;
    public static final ItemOpcode FRIENDS_CHAT_CHANNEL = OPCODE_126;
    public static final ItemOpcode ZONE_OBJ_DEL = OPCODE_127;
    public static final ItemOpcode ZONE_SOUND_AREA_SIMPLE = OPCODE_128;
    public static final ItemOpcode RESET_ZOOM = OPCODE_129;
    public static final ItemOpcode EXCHANGE_OFFER = OPCODE_130;
    public static final ItemOpcode TRIGGER_ROOT_EVENT = OPCODE_131;
    public static final ItemOpcode DISPLAY_MODE = OPCODE_132;
    public static final ItemOpcode HINT_ICON = OPCODE_133;
    public static final ItemOpcode OPEN_SUB_INTERFACE_SCRIPT = OPCODE_134;
    public static final ItemOpcode CLAN_CHANNEL = OPCODE_135;
    public static final ItemOpcode SYSTEM_UPDATE = OPCODE_136;
    public static final ItemOpcode SERVER_STATUS = OPCODE_137;
    public static final ItemOpcode WIDGET_COLOUR_BYTE = OPCODE_138;
    public static final ItemOpcode CHANNEL_MESSAGE = OPCODE_139;
    public static final ItemOpcode VARC_LONG = OPCODE_140;
    public static final ItemOpcode HANDLE_TEXT = OPCODE_141;
    public static final ItemOpcode PLAYER_OPTION = OPCODE_142;
    public static final ItemOpcode REQUEST_MESSAGE = OPCODE_143;
    public static final ItemOpcode PRIVATE_MESSAGE_ICON_ALT = OPCODE_144;
    public static final ItemOpcode CAMERA_LOOK = OPCODE_145;
    public static final ItemOpcode PRIVATE_MESSAGE_SENT = OPCODE_146;
    public static final ItemOpcode ZONE_MAP_TEXT = OPCODE_147;
    public static final ItemOpcode WIDGET_CONTENT_TYPE7 = OPCODE_148;
    public static final ItemOpcode LOGOUT_REMEMBER = OPCODE_149;
    public static final ItemOpcode CLAN_SYSTEM_MESSAGE = OPCODE_150;
    public static final ItemOpcode RESET_VARPS = OPCODE_151;
    public static final ItemOpcode LOC_ANIMATION = OPCODE_152;
    public static final ItemOpcode CAMERA_TARGET_TILE = OPCODE_153;
    public static final ItemOpcode ZONE_SOUND_AREA = OPCODE_154;
    /**
     * Opcode 155 has size 0, so it carries no payload bytes.
     */
    public static final ItemOpcode NO_OP = OPCODE_155;
    public static final ItemOpcode REFRESH_INTERFACES_FULL = OPCODE_156;
    public static final ItemOpcode PUBLIC_CHAT = OPCODE_157;
    public static final ItemOpcode ZONE_MAP_PROJECTILE = OPCODE_158;
    public static final ItemOpcode ENERGY = OPCODE_159;

    /**
     * Both fields hold the constructor argument times a fixed odd multiplier, wrapped to 32 bits,
     * and are set once. An odd multiplier has an inverse modulo 2^32, which is what lets a reader
     * recover the plain number by multiplying with it.
     */
    public final int opcode;
    public final int size;

    /**
     * Builds a new 160-element array on every call, so a caller can reorder or overwrite it
     * without touching the shared constants. Index n holds the instance built with opcode n, from
     * NONE at 0 to OPCODE_159 at 159.
     */
    public static ItemOpcode[] values() {
        return new ItemOpcode[]{NONE, OPCODE_1, OPCODE_2, OPCODE_3, OPCODE_4, OPCODE_5, OPCODE_6, OPCODE_7, OPCODE_8, OPCODE_9,
                OPCODE_10, OPCODE_11, OPCODE_12, OPCODE_13, OPCODE_14, OPCODE_15, OPCODE_16, OPCODE_17, OPCODE_18, OPCODE_19,
                OPCODE_20, OPCODE_21, OPCODE_22, OPCODE_23, OPCODE_24, OPCODE_25, OPCODE_26, OPCODE_27, OPCODE_28, OPCODE_29,
                OPCODE_30, OPCODE_31, OPCODE_32, OPCODE_33, OPCODE_34, OPCODE_35, OPCODE_36, OPCODE_37, OPCODE_38, OPCODE_39,
                OPCODE_40, OPCODE_41, OPCODE_42, OPCODE_43, OPCODE_44, OPCODE_45, OPCODE_46, OPCODE_47, OPCODE_48, OPCODE_49,
                OPCODE_50, OPCODE_51, OPCODE_52, OPCODE_53, OPCODE_54, OPCODE_55, OPCODE_56, OPCODE_57, OPCODE_58, OPCODE_59,
                OPCODE_60, OPCODE_61, OPCODE_62, OPCODE_63, OPCODE_64, OPCODE_65, OPCODE_66, OPCODE_67, OPCODE_68, OPCODE_69,
                OPCODE_70, OPCODE_71, OPCODE_72, OPCODE_73, OPCODE_74, OPCODE_75, OPCODE_76, OPCODE_77, OPCODE_78, OPCODE_79,
                OPCODE_80, OPCODE_81, OPCODE_82, OPCODE_83, OPCODE_84, OPCODE_85, OPCODE_86, OPCODE_87, OPCODE_88, OPCODE_89,
                OPCODE_90, OPCODE_91, OPCODE_92, OPCODE_93, OPCODE_94, OPCODE_95, OPCODE_96, OPCODE_97, OPCODE_98, OPCODE_99,
                OPCODE_100, OPCODE_101, OPCODE_102, OPCODE_103, OPCODE_104, OPCODE_105, OPCODE_106, OPCODE_107, OPCODE_108, OPCODE_109,
                OPCODE_110, OPCODE_111, OPCODE_112, OPCODE_113, OPCODE_114, OPCODE_115, OPCODE_116, OPCODE_117, OPCODE_118, OPCODE_119,
                OPCODE_120, OPCODE_121, OPCODE_122, OPCODE_123, OPCODE_124, OPCODE_125, OPCODE_126, OPCODE_127, OPCODE_128, OPCODE_129,
                OPCODE_130, OPCODE_131, OPCODE_132, OPCODE_133, OPCODE_134, OPCODE_135, OPCODE_136, OPCODE_137, OPCODE_138, OPCODE_139,
                OPCODE_140, OPCODE_141, OPCODE_142, OPCODE_143, OPCODE_144, OPCODE_145, OPCODE_146, OPCODE_147, OPCODE_148, OPCODE_149,
                OPCODE_150, OPCODE_151, OPCODE_152, OPCODE_153, OPCODE_154, OPCODE_155, OPCODE_156, OPCODE_157, OPCODE_158, OPCODE_159};
    }

    /**
     * Returns an array with the same contents and order as values(), also newly allocated on each
     * call.
     */
    public static ItemOpcode[] allValues() {
        return new ItemOpcode[]{NONE, OPCODE_1, OPCODE_2, OPCODE_3, OPCODE_4, OPCODE_5, OPCODE_6, OPCODE_7, OPCODE_8, OPCODE_9,
                OPCODE_10, OPCODE_11, OPCODE_12, OPCODE_13, OPCODE_14, OPCODE_15, OPCODE_16, OPCODE_17, OPCODE_18, OPCODE_19,
                OPCODE_20, OPCODE_21, OPCODE_22, OPCODE_23, OPCODE_24, OPCODE_25, OPCODE_26, OPCODE_27, OPCODE_28, OPCODE_29,
                OPCODE_30, OPCODE_31, OPCODE_32, OPCODE_33, OPCODE_34, OPCODE_35, OPCODE_36, OPCODE_37, OPCODE_38, OPCODE_39,
                OPCODE_40, OPCODE_41, OPCODE_42, OPCODE_43, OPCODE_44, OPCODE_45, OPCODE_46, OPCODE_47, OPCODE_48, OPCODE_49,
                OPCODE_50, OPCODE_51, OPCODE_52, OPCODE_53, OPCODE_54, OPCODE_55, OPCODE_56, OPCODE_57, OPCODE_58, OPCODE_59,
                OPCODE_60, OPCODE_61, OPCODE_62, OPCODE_63, OPCODE_64, OPCODE_65, OPCODE_66, OPCODE_67, OPCODE_68, OPCODE_69,
                OPCODE_70, OPCODE_71, OPCODE_72, OPCODE_73, OPCODE_74, OPCODE_75, OPCODE_76, OPCODE_77, OPCODE_78, OPCODE_79,
                OPCODE_80, OPCODE_81, OPCODE_82, OPCODE_83, OPCODE_84, OPCODE_85, OPCODE_86, OPCODE_87, OPCODE_88, OPCODE_89,
                OPCODE_90, OPCODE_91, OPCODE_92, OPCODE_93, OPCODE_94, OPCODE_95, OPCODE_96, OPCODE_97, OPCODE_98, OPCODE_99,
                OPCODE_100, OPCODE_101, OPCODE_102, OPCODE_103, OPCODE_104, OPCODE_105, OPCODE_106, OPCODE_107, OPCODE_108, OPCODE_109,
                OPCODE_110, OPCODE_111, OPCODE_112, OPCODE_113, OPCODE_114, OPCODE_115, OPCODE_116, OPCODE_117, OPCODE_118, OPCODE_119,
                OPCODE_120, OPCODE_121, OPCODE_122, OPCODE_123, OPCODE_124, OPCODE_125, OPCODE_126, OPCODE_127, OPCODE_128, OPCODE_129,
                OPCODE_130, OPCODE_131, OPCODE_132, OPCODE_133, OPCODE_134, OPCODE_135, OPCODE_136, OPCODE_137, OPCODE_138, OPCODE_139,
                OPCODE_140, OPCODE_141, OPCODE_142, OPCODE_143, OPCODE_144, OPCODE_145, OPCODE_146, OPCODE_147, OPCODE_148, OPCODE_149,
                OPCODE_150, OPCODE_151, OPCODE_152, OPCODE_153, OPCODE_154, OPCODE_155, OPCODE_156, OPCODE_157, OPCODE_158, OPCODE_159};
    }

    /**
     * Package-private, so only code in this package can add instances. Example: new ItemOpcode(1,
     * 2) stores opcode = -1696108909 and size = -1216889210. Size -1 becomes 608444605, and a zero
     * in either argument stays 0.
     */
    ItemOpcode(int opcode, int size) {
        try {
            this.opcode = -1696108909 * opcode;
            this.size = -608444605 * size;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "id.<init>(" + ')');
        }
    }

    /**
     * The result depends only on defaultCache.secondaryList; check is not read.
     */
    static boolean isEnabled(byte check) {
        try {
            return SpriteCacheEntry.isInteractable(ScriptHelper.defaultCache.secondaryList, 225828044);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "id.v(" + ')');
        }
    }

    /**
     * Uses secondaryQueue when the state is ready and primaryQueue otherwise, then runs
     * ScriptOps.absentOp on that queue's current entry and owner. On the ready path, a nonzero
     * check returns before anything runs, so callers must pass 0 for the secondary queue to be
     * used.
     */
    static final void renderWidget(ScriptState id, byte check) {
        try {
            Location selected;
            if (id.ready) {
                if (check != 0) return;
                selected = id.secondaryQueue;
            } else {
                selected = id.primaryQueue;
            }

            Location current = selected;
            ScriptOps.absentOp(current.currentEntry, current.owner, id, 1073741824);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "id.ee(" + ')');
        }
    }

    /**
     * Writes input into bytes from index start as UTF-8 and returns the number of bytes written.
     * Each char is handled on its own: values up to 127 take one byte, up to 2047 take two, and
     * anything higher takes three, so a surrogate pair comes out as two three-byte groups. There
     * is no bounds check, so bytes needs up to 3 * input.length() free slots after start. An
     * overrun throws ArrayIndexOutOfBoundsException, which is wrapped like any other
     * RuntimeException.
     */
    public static int encodeUtf8(byte[] bytes, int start, CharSequence input, byte flag) {
        try {
            int total = input.length();
            int position = start;

            for (int i = 0; i < total; ++i) {
                // flag must be above 3, because with 3 or less the first character throws. Only an
                // empty input returns (with 0) without this check ever running.
                if (flag <= 3) throw new IllegalStateException();
                char current = input.charAt(i);
                if (current <= 127) {
                    if (flag <= 3) while (true) {}
                    bytes[position++] = (byte) current;
                } else if (current <= 2047) {
                    if (flag <= 3) throw new IllegalStateException();
                    // Example: 'é' (233) gives 192 | 3 = 0xC3, then 128 | 41 = 0xA9.
                    bytes[position++] = (byte) (192 | current >> 6);
                    bytes[position++] = (byte) (128 | current & 63);
                } else {
                    // Example: '€' (8364) gives 224 | 2 = 0xE2, 128 | 2 = 0x82 and 128 | 44 =
                    // 0xAC. Shifts bind tighter than & and |, so the middle line masks after
                    // shifting.
                    bytes[position++] = (byte) (224 | current >> 12);
                    bytes[position++] = (byte) (128 | current >> 6 & 63);
                    bytes[position++] = (byte) (128 | current & 63);
                }
            }

            // position has advanced once per byte written, so the difference is the encoded
            // length, e.g. 6 for "aé€" (1 + 2 + 3).
            return position - start;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "id.t(" + ')');
        }
    }

    /**
     * Finds the TempLoc in TempLoc.locList whose locId, tileX, tileY and locType all match, and
     * creates and appends one if none does. It then records the new loc id, meta and orientation
     * on that entry and marks it dirty and not removed. A second call with the same four keys
     * updates the existing entry rather than adding another. Callers must pass check above
     * -23964233, since the guards below exit or stall otherwise.
     */
    public static void addEntry(int locId, int tileX, int tileY, int locType, int newLocId, int newMeta, int newOrientation, int check) {
        try {
            TempLoc found = null;

            // Walks the list from its last node using the list's own cursor. The loop stops at the
            // first full match, so only the first matching entry reached is updated.
            for (TempLoc loc = (TempLoc) TempLoc.locList.lastNodeOrNull(83516792); loc != null; loc = (TempLoc) TempLoc.locList.nextFromCursorCheck(-1480309668)) {
                // Each stored key is kept multiplied by its own constant and is decoded here
                // before comparing. The write multipliers used when an entry is created below must
                // stay the inverses of these read multipliers, or lookups will never match.
                if (loc.locId * 23824097 == locId) {
                    if (check <= -23964233) while (true) {}

                    if (loc.tileX * 1507937941 == tileX) {
                        if (check <= -23964233) return;

                        if (1182416269 * loc.tileY == tileY) {
                            if (check <= -23964233) while (true) {}

                            if (locType == loc.locType * -269216115) {
                                found = loc;
                                break;
                            }
                        }
                    }
                }
            }

            if (found == null) {
                if (check <= -23964233) return;

                found = new TempLoc();
                found.locId = locId * 1912618273;
                found.locType = 1767414853 * locType;
                found.tileX = tileX * 881986749;
                found.tileY = -751678139 * tileY;

                // Only a new entry whose tile lies inside the scene (0 <= tileX < getSizeX, 0 <=
                // tileY < getSizeY) gets LocLinker.refreshWidgetState. An entry outside the scene
                // is still appended to the list, just without that call. For example, tileX = -1
                // skips the call but still links the entry.
                if (tileX >= 0) {
                    if (check <= -23964233) throw new IllegalStateException();

                    if (tileY >= 0) {
                        if (check <= -23964233) return;

                        if (tileX < client.scene.getSizeX(-1606474357) && tileY < client.scene.getSizeY(1842475581)) {
                            if (check <= -23964233) return;

                            // This runs before this method writes newLocId, newMeta and newOrient
                            // below, so it sees the entry with only its four keys set here.
                            LocLinker.refreshWidgetState(found, (byte) -44);
                        }
                    }
                }

                TempLoc.locList.linkLast(found, (byte) -46);
            }

            // Both found and newly created entries reach this point and get the new values, dirty
            // = true and removed = false. A repeated call therefore also clears an earlier removed
            // flag.
            found.newLocId = newLocId * -1871602961;
            found.newMeta = 1530932013 * newMeta;
            found.newOrient = -2064134637 * newOrientation;
            found.dirty = true;
            found.removed = false;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "id.v(" + ')');
        }
    }

    /**
     * Takes the top two ints of the int stack. The lower one selects requirements from
     * Definitions.requirementsTable, and the upper one indexes into that entry's keys. The chosen
     * key is stored in the object stack. objectTop is adjusted before indexing, so the write goes
     * to the slot just below the new top. If the lookup throws, objectTop has already moved but
     * stackTop has not.
     */
    static void pushObjectField(ScriptState id, byte check) {
        try {
            id.objectStack[(id.objectTop -= 123197377) * 880789439 - 1] = Definitions.requirementsTable.getRequirements(id.intStack[-2092276213 * id.stackTop - 2], (byte)65).keys[id.intStack[id.stackTop * -2092276213 - 1]];
            // The two ints are dropped only after the lookup. 1400171334 is 2 * -1447397981
            // wrapped to 32 bits, and applyLoginState pops one int with -1447397981, so this step
            // removes two.
            id.stackTop -= 1400171334;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "id.j(" + ')');
        }
    }

    /**
     * The option is set before the scene refresh so the refresh sees the new value. sentInit
     * is cleared last, after the log upload.
     */
    static final void applyLoginState(ScriptState id, int check) {
        try {
            // Pops one int: stackTop is decremented first and the element at the new top is read.
            // That value is passed with sharedCache.optionKey to handleInput.
            int value = id.intStack[(id.stackTop -= -1447397981) * -2092276213];
            ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.optionKey, value, 199365743);
            client.scene.refresh(-3324934);
            StringUtil.saveClientLog(-1357361472);
            client.sentInit = false;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "id.aid(" + ')');
        }
    }


}
