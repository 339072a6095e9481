/*
 * InputHandler whose state queries each call refresh on the shared InterfaceOwner and then always
 * answer true; the two selection methods clear the owner's selection only when this widget is its
 * current target.
 */
package unnamed;

public abstract class SelectableWidget extends InputHandler {
	InterfaceOwner owner;

	@Override
	boolean isLooping() {
		this.owner.refresh();
		return true;
	}

	@Override
	boolean isPaused() {
		this.owner.refresh();
		return true;
	}

	SelectableWidget(InterfaceOwner owner) {
		this.owner = owner;
	}

	@Override
	boolean isVisible() {
		this.owner.refresh();
		return true;
	}

	@Override
	boolean isEnabled() {
		this.owner.refresh();
		return true;
	}

	void deselect() {
		// Identity comparison means a widget that is not currently targeted never clears another
		// widget's selection.
		if (this == this.owner.getCurrentTarget(1508986170)) {
			this.owner.clearSelection();
		}
	}

	@Override
	boolean isLocked() {
		this.owner.refresh();
		return true;
	}

	@Override
	boolean isDirty() {
		this.owner.refresh();
		return true;
	}

	void resetSelection() {
		if (this == this.owner.getCurrentTarget(1508986170)) {
			this.owner.clearSelection();
		}
	}
}
