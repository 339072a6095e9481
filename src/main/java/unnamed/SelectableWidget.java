package unnamed;

public abstract class SelectableWidget extends InputHandler {
	InterfaceOwner owner;

	@Override
	boolean canDrag() {
		// Every can* override refreshes the owner first and then always allows the action.
		this.owner.refresh();
		return true;
	}

	@Override
	boolean canScroll() {
		this.owner.refresh();
		return true;
	}

	SelectableWidget(InterfaceOwner owner) {
		this.owner = owner;
	}

	@Override
	boolean canDrop() {
		this.owner.refresh();
		return true;
	}

	@Override
	boolean canHover() {
		this.owner.refresh();
		return true;
	}

	/**
	 * Clears the owner's selection only when this widget is the one selected. Otherwise nothing
	 * happens.
	 */
	void deselect() {
		if (this == this.owner.getSelected(1508986170)) {
			this.owner.clearSelection();
		}
	}

	@Override
	boolean canClick() {
		this.owner.refresh();
		return true;
	}

	@Override
	boolean canFocus() {
		this.owner.refresh();
		return true;
	}

	/**
	 * Behaves the same as deselect.
	 */
	void resetSelection() {
		if (this == this.owner.getSelected(1508986170)) {
			this.owner.clearSelection();
		}
	}
}
