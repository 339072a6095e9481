package unnamed;

/**
 * A sequence player that belongs to one scene entity (a loc, a projectile, an actor or one of an
 * actor's body parts).
 */
public class PathMovement extends SoundSequencer {

	/** entity is the owner; dual makes the sequencer keep a second channel. */
	PathMovement(RouteBase entity, boolean dual) {
		super(dual);
	}
}
