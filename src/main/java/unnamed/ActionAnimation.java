package unnamed;

/**
 * The sequence an actor plays on request (ActorBase.actionAnim).
 */
public class ActionAnimation extends PathMovement {

	/** actor is the owner; dual makes the sequencer keep a second channel. */
	ActionAnimation(ActorBase actor, boolean dual) {
		super(actor, dual);
	}
}
