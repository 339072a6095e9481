/*
 * Abstract base for behaviour nodes that sit in a LinkedNode chain, each tied at construction to
 * one RenderContext owner and carrying an active flag. Subclasses must answer the state queries
 * and handle the hit, enter, leave, interact and tick callbacks, which pass an int and two
 * Positions. The base supplies fixed defaults: priority and count of 1, no stacking, not blocked,
 * and visibility and dirtiness read straight from the active flag.
 */
package unnamed;

public abstract class AbstractUnitBehaviour extends LinkedNode {

	final RenderContext owner;

	boolean active;

	abstract boolean isReady();

	abstract boolean isFinished();

	abstract boolean isPaused();

	boolean isActive() {
		return this.active;
	}

	/**
	 * Every phase getter returns Phase.DEFAULT unless a subclass overrides it.
	 */
	Phase getPhase() {
		return Phase.DEFAULT;
	}

	abstract void onHit(int value, Position first, Position second);

	abstract void onTick(int value);

	int getPriority() {
		return 1;
	}

	/**
	 * Hidden is the active flag itself, so an active behaviour reports itself hidden unless a
	 * subclass overrides this.
	 */
	boolean isHidden() {
		return this.active;
	}

	abstract void setLevel(int value);

	abstract void onEnter(int value, Position first, Position second);

	abstract boolean isLocked();

	boolean canStack() {
		return false;
	}

	abstract boolean isLooping();

	abstract void moveTo(int value, int extra);

	abstract boolean isVisible();

	abstract void reset();

	abstract void update();

	abstract void onLeave(int value, Position first, Position second);

	abstract void onInteract(int value, Position first, Position second);

	abstract void setSpeed(int value);

	abstract void setTarget(int value);

	Phase getFallbackPhase() {
		return Phase.DEFAULT;
	}

	int getCount() {
		return 1;
	}

	boolean isBlocked() {
		return false;
	}

	/**
	 * Dirtiness also mirrors the active flag, so it changes only when active changes.
	 */
	boolean isDirty() {
		return this.active;
	}

	Phase getAltPhase() {
		return Phase.DEFAULT;
	}

	abstract void setRange(int value, int extra);

	abstract void setOrigin(int value, int extra);

	abstract void setSize(int value, int extra);

	Phase getDefaultPhase() {
		return Phase.DEFAULT;
	}

	Phase getIdlePhase() {
		return Phase.DEFAULT;
	}

	Phase getActivePhase() {
		return Phase.DEFAULT;
	}

	/**
	 * The owner is fixed here, and active starts false by Java default until some code sets it.
	 */
	AbstractUnitBehaviour(RenderContext context) {
		owner = context;
	}

	abstract boolean isEnabled();

}
