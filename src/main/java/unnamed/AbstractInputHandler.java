/*
 * Handler that ties a scene view to an InterfaceOwner. Each of the six boolean state queries asks
 * the owner to refresh and then reports true. The two setters ignore their arguments and call the
 * owner's resetAll only while this handler is the owner's current target.
 */
package unnamed;

public abstract class AbstractInputHandler extends SceneView {

	InterfaceOwner owner;

	@Override
	boolean isEnabled() {
		this.owner.refresh();
		return true;
	}

	AbstractInputHandler(InterfaceOwner owner) {
		super();
		this.owner = owner;
	}

	@Override
	boolean isLocked() {
		this.owner.refresh();
		return true;
	}

	@Override
	boolean isLooping() {
		this.owner.refresh();
		return true;
	}

	@Override
	boolean isVisible() {
		this.owner.refresh();
		return true;
	}

	@Override
	boolean isDirty() {
		this.owner.refresh();
		return true;
	}

	@Override
	boolean isPaused() {
		this.owner.refresh();
		return true;
	}

	@Override
	void setBase(int toff, int v) {
		// The identity check means a handler that is not the current target leaves the owner
		// untouched.
		if (this == this.owner.getCurrentTarget(1508986170)) {
			this.owner.resetAll();
		}

	}

	@Override
	void setOrigin(int loff, int v) {
		if (this == this.owner.getCurrentTarget(1508986170)) {
			this.owner.resetAll();
		}

	}
}
