package unnamed;

/**
 * The player: an actor of client.players (the local player is ObjectDefinition5.sharedStore).
 */
public class ResourceEntry extends ActorBase {

    ResourceEntry(LocManager map) {
        super(map);
    }
}
