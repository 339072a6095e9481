/*
 * Keeps a tree of transform nodes linked by parent, first-child and next-sibling references, each
 * holding a local model Snapshot. A node's world transform is its model combined with its parent's
 * world transform. It is rebuilt lazily: a read checks a dirty flag, recomputes from the parent
 * chain and clears the flag. Two more results hang off the world transform, each with its own
 * flag: a cleared-and-synced copy and a Matrix. Every setter writes the model, then dirties the
 * node and its whole subtree, because each child's world transform depends on it. Detaching
 * splices the node's children into its parent's list.
 */
package unnamed;

public class SceneNode {
	/**
	 * Together these links form the tree: parent points up, and firstChild heads a singly linked
	 * list of children chained through each child's nextSibling.
	 */
	SceneNode parent;
	SceneNode nextSibling;
	Snapshot transform;
	Snapshot cachedTransform;
	SceneNode firstChild;
	boolean spriteDirty;
	Matrix sprite;
	boolean cachedDirty;
	boolean transformDirty;
	/**
	 * The local transform: stateA receives Quaternions, and stateB receives vectors or x, y, z
	 * values.
	 */
	Snapshot model;

	/**
	 * Every dirty flag starts true, so the first read of each derived value computes it instead of
	 * returning the blank Snapshot or Matrix. Exceptions are rethrown through ErrorWrapper.
	 */
	SceneNode() {
		try {
			this.model = new Snapshot();
			this.transform = new Snapshot();
			this.transformDirty = true;
			this.cachedTransform = new Snapshot();
			this.cachedDirty = true;
			new Matrix4();
			new Matrix4();
			this.sprite = new Matrix();
			this.spriteDirty = true;
			this.parent = null;
			this.firstChild = null;
			this.nextSibling = null;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "qc.<init>(" + ')');
		}
	}

	// Combines the local model with the parent's world transform when dirty.
	public final Snapshot resolveTransform() {
		if (this.transformDirty) {
			this.transformDirty = false;
			if (this.parent != null) {
				// Copy first, then merge the parent's world in. The parent call recurses up to the
				// root and rebuilds any dirty ancestor on the way. The returned object is this
				// node's own field, shared with every caller.
				this.transform.copyFrom(this.model);
				this.transform.mergeFromOther(this.parent.resolveTransform());
			} else {
				this.transform.copyFrom(this.model);
			}
		}

		return this.transform;
	}

	final Snapshot getCachedModel() {
		if (this.cachedDirty) {
			this.cachedDirty = false;
			// The copy is built from the world transform, not the model, so resolveTransform may
			// itself rebuild first. clearAndSync then acts on cachedTransform alone, leaving
			// transform as it was.
			this.cachedTransform.copyFrom(this.resolveTransform());
			this.cachedTransform.clearAndSync();
		}

		return this.cachedTransform;
	}

	/**
	 * Marks all three derived values stale on this node only and leaves children alone, which is
	 * why callers pair it with firstChild.markDirty.
	 */
	final void invalidate() {
		this.transformDirty = true;
		this.cachedDirty = true;
		this.spriteDirty = true;
	}

	/**
	 * Rebuilds the Matrix from the world transform when spriteDirty is set. getSprite,
	 * getSpriteMatrix and getResolvedSprite do exactly the same and return the same object.
	 */
	final Matrix getSpriteResolved() {
		if (this.spriteDirty) {
			this.spriteDirty = false;
			this.sprite.setFromSnapshot(this.resolveTransform());
		}

		return this.sprite;
	}

	final Matrix getSprite() {
		if (this.spriteDirty) {
			this.spriteDirty = false;
			this.sprite.setFromSnapshot(this.resolveTransform());
		}

		return this.sprite;
	}

	final Matrix getSpriteMatrix() {
		if (this.spriteDirty) {
			this.spriteDirty = false;
			this.sprite.setFromSnapshot(this.resolveTransform());
		}

		return this.sprite;
	}

	final Matrix getResolvedSprite() {
		if (this.spriteDirty) {
			this.spriteDirty = false;
			this.sprite.setFromSnapshot(this.resolveTransform());
		}

		return this.sprite;
	}

	// Invalidates this node, its children and its following siblings.
	final void markDirty() {
		this.invalidate();
		if (this.firstChild != null) {
			// Starting at firstChild reaches every child, because each child recurses into its own
			// next sibling. Recursion depth therefore grows with both tree depth and sibling
			// count.
			this.firstChild.markDirty();
		}

		if (this.nextSibling != null) {
			this.nextSibling.markDirty();
		}
	}

	/**
	 * Same lazy rebuild, and the same returned object, as resolveTransform.
	 */
	public final Snapshot getWorldTransform() {
		if (this.transformDirty) {
			this.transformDirty = false;
			if (this.parent != null) {
				this.transform.copyFrom(this.model);
				this.transform.mergeFromOther(this.parent.resolveTransform());
			} else {
				this.transform.copyFrom(this.model);
			}
		}

		return this.transform;
	}

	public final void setTranslation(float x, float y, float z) {
		this.model.stateB.set(x, y, z);
		// Calling markDirty on this node would also dirty its siblings, so only the node itself is
		// invalidated here, followed by its children.
		this.invalidate();
		if (this.firstChild != null) {
			this.firstChild.markDirty();
		}

	}

	public final void setModelColor(Quaternion rotation) {
		this.model.stateA.copyFrom(rotation);
		this.invalidate();
		if (this.firstChild != null) {
			this.firstChild.markDirty();
		}

	}

	public final void setModelTexture(Vector3 vector) {
		this.model.stateB.setFromVector(vector);
		this.invalidate();
		if (this.firstChild != null) {
			this.firstChild.markDirty();
		}

	}

	/**
	 * Returns the live model, not a copy; getModelAlias and getLocalTransform return the same
	 * object. Editing it directly sets no dirty flag, so derived values stay stale until the node
	 * is invalidated.
	 */
	public final Snapshot getModelCopy() {
		return this.model;
	}

	public final void setModelOffset(float x, float y, float z) {
		this.model.stateB.set(x, y, z);
		this.invalidate();
		if (this.firstChild != null) {
			this.firstChild.markDirty();
		}

	}

	public final Snapshot getModelAlias() {
		return this.model;
	}

	/**
	 * With a parent, source is merged with the parent's cached value into a new Snapshot, so
	 * source itself is not merged into; the result becomes the model. A root takes source as it
	 * is. attachModel is identical.
	 */
	final void attachTransform(Snapshot source) {
		if (this.parent != null) {
			Snapshot combined = new Snapshot(source);
			combined.mergeFromOther(this.parent.getCachedModel());
			this.setModel(combined);
		} else {
			this.setModel(source);
		}

	}

	final void attachModel(Snapshot source) {
		if (this.parent != null) {
			Snapshot combined = new Snapshot(source);
			combined.mergeFromOther(this.parent.getCachedModel());
			this.setModel(combined);
		} else {
			this.setModel(source);
		}

	}

	/**
	 * Keeps the same model object and writes source into it with copyFrom, so references handed
	 * out by getModelCopy stay valid. setModelBase does the same.
	 */
	final void setModel(Snapshot source) {
		this.model.copyFrom(source);
		this.invalidate();
		if (this.firstChild != null) {
			this.firstChild.markDirty();
		}

	}

	final void setModelBase(Snapshot source) {
		this.model.copyFrom(source);
		this.invalidate();
		if (this.firstChild != null) {
			this.firstChild.markDirty();
		}

	}

	/**
	 * Same as getCachedModel.
	 */
	final Snapshot getCachedTransform() {
		if (this.cachedDirty) {
			this.cachedDirty = false;
			this.cachedTransform.copyFrom(this.resolveTransform());
			this.cachedTransform.clearAndSync();
		}

		return this.cachedTransform;
	}

	/**
	 * Like markDirty, this also dirties the following siblings and their subtrees, not only this
	 * node's children.
	 */
	final void invalidateChildren() {
		this.invalidate();
		if (this.firstChild != null) {
			this.firstChild.markDirty();
		}

		if (this.nextSibling != null) {
			this.nextSibling.markDirty();
		}

	}

	public final void setModelPosition(Vector3 vector) {
		this.model.stateB.setFromVector(vector);
		this.invalidate();
		if (this.firstChild != null) {
			this.firstChild.markDirty();
		}

	}

	public final void setModelDetail(Quaternion rotation) {
		this.model.stateA.copyFrom(rotation);
		this.invalidate();
		if (this.firstChild != null) {
			this.firstChild.markDirty();
		}

	}

	public final void setModelShade(Vector3 vector) {
		this.model.stateB.setFromVector(vector);
		this.invalidate();
		if (this.firstChild != null) {
			this.firstChild.markDirty();
		}

	}

	// Unlinks this node and hands its children over to its parent.
	public final void detach() {
		if (this.parent != null) {
			// Precondition: this node is in its parent's child list, since the loop below walks
			// that list until it meets this node.
			SceneNode previous = this.parent.firstChild;
			if (previous == this) {
				this.parent.firstChild = this.nextSibling;
			} else {
				while (previous.nextSibling != this) {
					previous = previous.nextSibling;
				}

				previous.nextSibling = this.nextSibling;
			}
		}

		this.invalidate();
		if (this.firstChild != null) {
			this.firstChild.markDirty();

			SceneNode child;
			// The loop stops on the last child rather than past it, so that child is still held
			// for the splice below. Each child gets this node's model merged into its own, because
			// this node stops being its parent.
			for (child = this.firstChild; child.nextSibling != null; child = child.nextSibling) {
				child.model.mergeFromOther(this.model);
				child.parent = this.parent;
			}

			child.model.mergeFromOther(this.model);
			child.parent = this.parent;
			// Puts the children ahead of the parent's remaining children. Example: if parent P has
			// children A, this, B, and this node has children C, D, then P ends with C, D, A, B.
			if (this.parent != null) {
				child.nextSibling = this.parent.firstChild;
				this.parent.firstChild = this.firstChild;
			} else {
				// Without a parent each child becomes a separate root.
				for (child = this.firstChild; child != null; ) {
					SceneNode following = child.nextSibling;
					child.nextSibling = null;
					child = following;
				}
			}
		}

		// Clearing every link leaves this node as a root with no children.
		this.parent = null;
		this.nextSibling = null;
		this.firstChild = null;
	}

	public final Snapshot getLocalTransform() {
		return this.model;
	}

	public final void setModelSkin(Vector3 vector) {
		this.model.stateB.setFromVector(vector);
		this.invalidate();
		if (this.firstChild != null) {
			this.firstChild.markDirty();
		}

	}

	/**
	 * Identical to detach.
	 */
	public final void detachNode() {
		if (this.parent != null) {
			SceneNode previous = this.parent.firstChild;
			if (previous == this) {
				this.parent.firstChild = this.nextSibling;
			} else {
				while (previous.nextSibling != this) {
					previous = previous.nextSibling;
				}

				previous.nextSibling = this.nextSibling;
			}
		}

		this.invalidate();
		if (this.firstChild != null) {
			this.firstChild.markDirty();

			SceneNode child;
			for (child = this.firstChild; child.nextSibling != null; child = child.nextSibling) {
				child.model.mergeFromOther(this.model);
				child.parent = this.parent;
			}

			child.model.mergeFromOther(this.model);
			child.parent = this.parent;
			if (this.parent != null) {
				child.nextSibling = this.parent.firstChild;
				this.parent.firstChild = this.firstChild;
			} else {
				for (child = this.firstChild; child != null; ) {
					SceneNode following = child.nextSibling;
					child.nextSibling = null;
					child = following;
				}
			}
		}

		this.parent = null;
		this.nextSibling = null;
		this.firstChild = null;
	}
}
