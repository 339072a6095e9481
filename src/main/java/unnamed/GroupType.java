package unnamed;

/**
 * Fixed set of group types. Each instance keeps only its code.
 */
public class GroupType implements Grouping {

    public static final GroupType GROUP_10 = new GroupType("", 10);
    public static final GroupType GROUP_16 = new GroupType("", 16);
    public static final GroupType GROUP_12 = new GroupType("", 12);
    public static final GroupType GROUP_13 = new GroupType("", 13);
    public static final GroupType GROUP_14 = new GroupType("", 14);
    public static final GroupType GROUP_15 = new GroupType("", 15);
    public static final GroupType GROUP_23 = new GroupType("", 23); 
    public static final GroupType GROUP_18 = new GroupType("", 18);
    public static final GroupType GROUP_19 = new GroupType("", 19);
    public static final GroupType GROUP_20 = new GroupType("", 20);
    public static final GroupType GROUP_21 = new GroupType("", 21);
    public static final GroupType GROUP_22 = new GroupType("", 22);
    public static final GroupType GROUP_24 = new GroupType("", 24);
    public static final GroupType GROUP_25 = new GroupType("", 25);
    public static final GroupType GROUP_26 = new GroupType("", 26);
    public static final GroupType GROUP_27 = new GroupType("", 27);
    public static final GroupType GROUP_28 = new GroupType("", 28);
    public static final GroupType GROUP_17 = new GroupType("", 17);
    static final GroupType GROUP_73 = new GroupType("", 73);
    static final GroupType GROUP_76 = new GroupType("", 76);

    public static final GroupType GROUP_11 = new GroupType("", 11);
    /**
     * The triggers of two server packets (TileData2): the event-setting change and the status value
     * change. No file states their codes: this project's choice, 74 and 75 (free beside 73 and 76).
     */
    static final GroupType EVENT_SETTINGS = new GroupType("", 74);
    static final GroupType EVENT_STATUS = new GroupType("", 75);
    /**
     * The trigger of a sub-interface bound to an npc (PendingLoadTask queues it with the npc). No
     * file states its code: this project's choice, 77.
     */
    static final GroupType GROUP_D = new GroupType("", 77);
    /**
     * Three more triggers no file states the code of (this project's choice, the next free codes):
     * GROUP_W, a sub-interface bound to a player (ResourceRequest queues it with the player, the
     * twin of GROUP_D); GROUP_I, the end of a scene script that a key was loaded for
     * (ObjectRegistry); GROUP_B, a command a script runs instead of sending it (QuintupleKey).
     */
    static final GroupType GROUP_W = new GroupType("", 78);
    static final GroupType GROUP_I = new GroupType("", 79);
    static final GroupType GROUP_B = new GroupType("", 80);
    /**
     * The world map triggers (Viewport): the pointer entering, staying over and leaving an
     * element, and the five menu options of an element. No file states their codes: this
     * project's choice, the next free codes 81 to 88.
     */
    static final GroupType ENTER = new GroupType("", 81);
    static final GroupType HOVER = new GroupType("", 82);
    static final GroupType EXIT = new GroupType("", 83);
    static final GroupType FIRST = new GroupType("", 84);
    static final GroupType SECOND = new GroupType("", 85);
    static final GroupType THIRD = new GroupType("", 86);
    static final GroupType FOURTH = new GroupType("", 87);
    static final GroupType FIFTH = new GroupType("", 88);
    /**
     * The trigger of a sub-interface bound to a loc (OptionAction, the twin of GROUP_D and GROUP_W).
     * No file states its code: this project's choice, 89 (the next free).
     */
    static final GroupType GROUP_E = new GroupType("", 89);
    /**
     * The trigger of a sub-interface bound to a ground item (GroupRequest queues it with the item
     * pile, the twin of GROUP_D, GROUP_W and GROUP_E). No file states its code: this project's
     * choice, 90 (the next free).
     */
    static final GroupType GROUP_G = new GroupType("", 90);

    public final int code;

    /**
     * The code field holds the argument times a fixed factor, and int overflow wraps.
     */
    GroupType(String name, int code) {
        try {
            this.code = code * -1864737147;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "vd.<init>(" + ')');
        }
    }

    /**
     * Finds a config for the active scene. Returns null when there is no active scene, no pending
     * list, or no next entry. A config is returned directly only when its object definition
     * exists, has collision and matches the target filter. Every other case falls back to
     * Viewport.findSelectableTarget.
     */
    public static ConfigHolder getActiveSession(int guard) {
        try {
            if (null != Viewport.sprites) {
                if (guard <= -1988899796)
                    throw new IllegalStateException();

                if (Viewport.pendingSceneList != null) {
                    Viewport.pendingSceneList.init(Viewport.sprites, -1324170894);
                    ConfigHolder config =
                            (ConfigHolder) Viewport.pendingSceneList.rewindThenNext((byte) -105);
                    if (null == config) {
                        if (guard <= -1988899796) {
                            while (true) {}
                        }

                        return null;
                    } else {
                        ObjectDefinition2 def = Viewport.npcDefs.getOrLoadOp(
                                config.mode * 1373073881, -1790290237
                        );
                        if (def != null) {
                            if (guard <= -1988899796) {
                                throw new IllegalStateException();
                            }

                            if (def.hasCollision) {
                                if (guard <= -1988899796) {
                                    throw new IllegalStateException();
                                }

                                if (def.matchesRegionChecked(Viewport.varps, 1872217707))
                                    return config;
                                if (guard <= -1988899796) {
                                    throw new IllegalStateException();
                                }
                            }
                        }

                        return Viewport.findSelectableTarget(625253889);
                    }
                } else {
                    if (guard <= -1988899796) {
                        throw new IllegalStateException();
                    }

                    return null;
                }
            } else {
                return null;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "vd.cb(" + ')');
        }
    }
}
