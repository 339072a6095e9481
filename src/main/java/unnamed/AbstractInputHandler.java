package unnamed;

/**
 * Every state query marks the owner dirty and reports true.
 */
public abstract class AbstractInputHandler extends SceneView {

	InterfaceOwner owner;

	@Override
	boolean isEnabled() {
		this.owner.markDirty();
		return true;
	}

	AbstractInputHandler(InterfaceOwner owner) {
		super();
		this.owner = owner;
	}

	@Override
	boolean isLocked() {
		this.owner.markDirty();
		return true;
	}

	@Override
	boolean isLooping() {
		this.owner.markDirty();
		return true;
	}

	@Override
	boolean isVisible() {
		this.owner.markDirty();
		return true;
	}

	@Override
	boolean isDirty() {
		this.owner.markDirty();
		return true;
	}

	@Override
	boolean isPaused() {
		this.owner.markDirty();
		return true;
	}

	@Override
	void setBase(int toff, int v) {
		if (this == this.owner.getActiveHandler(1508986170)) {
			this.owner.resetAll();
		}

	}

	@Override
	void setOrigin(int loff, int v) {
		if (this == this.owner.getActiveHandler(1508986170)) {
			this.owner.resetAll();
		}

	}
}
