package unnamed;

/**
 * The program's main class: it starts the program and holds the game's shared state in its static
 * fields.
 */
public final class client {
}
