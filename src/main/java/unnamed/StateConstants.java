package unnamed;

/**
 * A game that the program can run (client.gameMode; the preferences, ClientSession.getContext,
 * and the definition lists are built for it). Its name names the game's files. Some settings are
 * only offered in the primary game.
 */
public final class StateConstants {
    /** The primary game. */
    public static final StateConstants PRIMARY_MODE = new StateConstants("main", 0);

    public final String name;
    public final int index;

    StateConstants(String name, int index) {
        this.name = name;
        this.index = index;
    }
}
