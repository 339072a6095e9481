package unnamed;

/**
 * The actor's movement or idle sequence (ActorBase.fallbackAnim), drawn when no action sequence
 * plays. A forced one is drawn only while no action sequence is usable.
 */
public class FallbackAnimation extends ActionAnimation {
	public boolean forced;

	/** actor is the owner; dual makes the sequencer keep a second channel. */
	FallbackAnimation(ActorBase actor, boolean dual) {
		super(actor, dual);
	}
}
