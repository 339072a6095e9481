package unnamed;

/**
 * A game that the program can run (client.gameMode; the preferences, ClientSession.getContext,
 * and the definition lists are built for it). Its name names the game's files. Some settings are
 * only offered in the primary game.
 */
public final class StateConstants {
    /** The primary game. */
    public static final StateConstants PRIMARY_MODE = new StateConstants("main", 0);
    /**
     * The other game the code tells apart from the primary one (ProgressCalc's level label, the
     * world map overview drawn white instead of red in Viewport). No file names its files and
     * nothing selects it: client.gameMode stays PRIMARY_MODE.
     */
    public static final StateConstants ALTERNATE_MODE = new StateConstants("alternate", 1);

    public final String name;
    public final int index;

    StateConstants(String name, int index) {
        this.name = name;
        this.index = index;
    }
}
