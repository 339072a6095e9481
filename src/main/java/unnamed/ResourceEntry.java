package unnamed;

/**
 * The player: an actor of client.players (the local player is ObjectDefinition5.sharedStore).
 * PlayerSync moves it tile by tile and keeps here what its update blocks set.
 */
public class ResourceEntry extends ActorBase {

    /** A step read with the instant flag, applied once the movement mode of the update is known. */
    int pendingX;
    int pendingY;
    boolean pendingMove;

    /** The angle the player is to face once it stands still; -1 when none. */
    int faceAngle = -2055059341;

    /** The two flags PlayerSync keeps for an out-of-view player (ScriptOps7 changed/hidden). */
    boolean primaryToggle;
    boolean secondaryToggle;

    /** The values the 2097152 and 4194304 update blocks set, by key. */
    final RingBuffer valueMap = new RingBuffer(32);

    /** How many loc models the player is attached to (Drawing.detach on removal when positive). */
    int attachedCount;

    /** The player's combat level (read * 617490461; Utils pushes it, ProgressCalc colours others' levels against it). */
    int stat;

    /** The player's name (TileData2 and TrigTables compare friends-chat member names with the local player's). */
    String name;

    ResourceEntry(LocManager map) {
        super(map);
    }

    /**
     * Places the player on tile (x, y) at once: the path is dropped and the position is the
     * tile's corner plus half the player's size, as initLocalPlayer places it.
     */
    final void teleport(int x, int y, byte moveType) {
        pathLength = 0;
        forceStep = 0;
        pathXs[0] = x;
        pathYs[0] = y;
        pathFlagsRaw[0] = moveType;
        int size = getFacing((byte) 20);
        setPosition((x << 9) + (size << 8), getSnapshot().stateB.posY, (y << 9) + (size << 8));
    }

    /**
     * Queues tile (x, y) as the new head of the path, walked with moveType; when the path is full
     * its oldest step is dropped. The int is a dummy.
     */
    final void moveTo(int x, int y, byte moveType, int dummy) {
        if (-1725367439 * pathLength < pathXs.length - 1)
            pathLength -= 688495215;
        for (int step = -1725367439 * pathLength; step > 0; step--) {
            pathXs[step] = pathXs[step - 1];
            pathYs[step] = pathYs[step - 1];
            pathFlagsRaw[step] = pathFlagsRaw[step - 1];
        }
        pathXs[0] = x;
        pathYs[0] = y;
        pathFlagsRaw[0] = moveType;
    }
}
