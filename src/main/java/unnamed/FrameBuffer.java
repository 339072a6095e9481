/*
 * Wraps an OpenGL framebuffer object made in the constructor, with up to four colour attachments
 * and one depth attachment that must all share one size. The colour setters (addEntry and its
 * siblings) and the depth setters (addNode and its siblings) store the attachment and update
 * attachmentMask and the size. Each setter then either attaches in GL at once, when this
 * framebuffer is the context's current target, or marks the slot in dirtyMask. The bind methods
 * such as isLocked bind glId, flush the dirty slots and clear the mask, while isPlaying,
 * isFinished and isReady bind framebuffer 0 instead. reset, release and advance delete the GL
 * object once.
 */
package unnamed;

import jaggl.OpenGL;

public class FrameBuffer extends SelectableWidget {

	/**
	 * Slots changed while this was not the current target: bits 0-3 are colour slots and bit value
	 * 16 is depth. The next bind reattaches each marked slot and clears the mask.
	 */
	int dirtyMask;
	final RenderContext context;
	/**
	 * Slots that hold an attachment, with the same bit layout as dirtyMask. While it is nonzero,
	 * width and height hold the size every attachment must match; once it drops to 0 they return
	 * to 0.
	 */
	int attachmentMask;
	int height;
	static final int MAX_SLOTS = 16;
	int width;
	/**
	 * Framebuffer name from glGenFramebuffersEXT; 0 after deletion, which turns the deletion
	 * methods into no-ops.
	 */
	int glId;
	Attachment depthAttachment;
	/**
	 * Indexed by colour slot, matching bits 0-3 of the masks.
	 */
	final Attachment[] colorAttachments = new Attachment[4];

	@Override
	public void addEntry(int index, Region region) {
		// Example: index 2 gives bit 4, the third bit, in both masks.
		int bit = 1 << index;
		Attachment attachment = (Attachment) region;
		if(region != null) {
			// With attachments already present, a new one of a different size throws
			// RuntimeException before any field changes. The first attachment sets the size and
			// calls resetSelection.
			if(this.attachmentMask != 0) {
				if(this.width != attachment.getWidth() || this.height != attachment.getHeight()) {
					throw new RuntimeException();
				}
			} else {
				this.height = attachment.getHeight();
				this.width = attachment.getWidth();
				this.resetSelection();
			}

			this.attachmentMask |= bit;
			this.colorAttachments[index] = attachment;
		} else {
			this.attachmentMask &= ~bit;
			this.colorAttachments[index] = null;
			// Clearing the last slot resets the size, so the next attachment may have any size.
			if(this.attachmentMask == 0) {
				this.height = 0;
				this.width = 0;
			}
		}

		// If this is the context's current target, the framebuffer is already bound, so the
		// attachment is applied now; otherwise it waits in dirtyMask for the next bind.
		if(this == this.context.getCurrentTarget(1508986170)) {
			this.attachColor(index);
		} else {
			this.dirtyMask |= bit;
		}
	}

	@Override
	public int getWidth() {
		return this.width;
	}

	/**
	 * Attaches at 36096, GL_DEPTH_ATTACHMENT; with no depth attachment it binds renderbuffer 0,
	 * which detaches the old one. This framebuffer must be bound first.
	 */
	void attachDepthBuffer() {
		if(this.depthAttachment == null) {
			OpenGL.glFramebufferRenderbufferEXT(36160, 36096, 36161, 0);
		} else {
			this.depthAttachment.attachDepth(36096);
		}

	}

	/**
	 * This follows the same rules as addEntry.
	 */
	@Override
	public void insertEntry(int index, Region region) {
		int bit = 1 << index;
		Attachment attachment = (Attachment) region;
		if(region != null) {
			if(this.attachmentMask != 0) {
				if(this.width != attachment.getWidth() || this.height != attachment.getHeight()) {
					throw new RuntimeException();
				}
			} else {
				this.height = attachment.getHeight();
				this.width = attachment.getWidth();
				this.resetSelection();
			}

			this.attachmentMask |= bit;
			this.colorAttachments[index] = attachment;
		} else {
			this.attachmentMask &= ~bit;
			this.colorAttachments[index] = null;
			if(this.attachmentMask == 0) {
				this.height = 0;
				this.width = 0;
			}
		}

		if(this == this.context.getCurrentTarget(1508986170)) {
			this.attachColor(index);
		} else {
			this.dirtyMask |= bit;
		}
	}

	@Override
	boolean isEnabled() {
		// Binds first because the attach calls act on whichever framebuffer is bound.
		OpenGL.glBindFramebufferEXT(36160, this.glId);

		// Example: dirtyMask 21 (16 + 4 + 1) reattaches slots 0 and 2 and then depth.
		for(int index = 0; index < 4; ++index) {
			if((this.dirtyMask & 1 << index) != 0) {
				this.attachColor(index);
			}
		}

		if((this.dirtyMask & 16) != 0) {
			this.attachDepthBuffer();
		}

		// All pending slots are applied, so the mask starts empty.
		this.dirtyMask = 0;
		return super.isLocked();
	}

	/**
	 * Uses attachment point 36064 + index (GL_COLOR_ATTACHMENT0 + index), so slot 3 goes to 36067.
	 * An empty slot binds renderbuffer 0 to detach. This framebuffer must already be bound.
	 */
	void attachColor(int index) {
		Attachment attachment = this.colorAttachments[index];
		if(attachment == null) {
			OpenGL.glFramebufferRenderbufferEXT(36160, 36064 + index, 36161, 0);
		} else {
			attachment.attachColor(36064 + index);
		}

	}

	@Override
	public int getDuration() {
		return this.width;
	}

	@Override
	public boolean isFull() {
		// Tests whichever framebuffer is bound, not necessarily this one; true only when the
		// status is 36053, GL_FRAMEBUFFER_COMPLETE.
		return OpenGL.glCheckFramebufferStatusEXT(36160) != 36053 ? false : true;
	}

	@Override
	public int getHeight() {
		return this.height;
	}

	@Override
	boolean isPlaying() {
		// Binds framebuffer 0, the default one, taking rendering off this object; returns true in
		// every case.
		OpenGL.glBindFramebufferEXT(36160, 0);
		return true;
	}

	@Override
	public void reset() {
		// The glId guard makes repeated calls delete only once, through the context.
		if(this.glId != 0) {
			this.context.deleteFramebuffer(this.glId);
			this.glId = 0;
		}

	}

	@Override
	protected void finalize() throws Throwable {
		// Passes an undeleted framebuffer to the context for deletion when the object is
		// collected.
		super.finalize();
		this.reset();
	}

	@Override
	boolean isPaused() {
		OpenGL.glBindFramebufferEXT(36160, this.glId);

		for(int index = 0; index < 4; ++index) {
			if((this.dirtyMask & 1 << index) != 0) {
				this.attachColor(index);
			}
		}

		if((this.dirtyMask & 16) != 0) {
			this.attachDepthBuffer();
		}

		this.dirtyMask = 0;
		return super.isLocked();
	}

	/**
	 * This follows the same rules as addEntry.
	 */
	@Override
	public void removeEntry(int index, Region region) {
		int bit = 1 << index;
		Attachment attachment = (Attachment) region;
		// A non-null region fills the slot and null empties it, so this both sets and clears.
		if(region != null) {
			if(this.attachmentMask != 0) {
				if(this.width != attachment.getWidth() || this.height != attachment.getHeight()) {
					throw new RuntimeException();
				}
			} else {
				this.height = attachment.getHeight();
				this.width = attachment.getWidth();
				this.resetSelection();
			}

			this.attachmentMask |= bit;
			this.colorAttachments[index] = attachment;
		} else {
			this.attachmentMask &= ~bit;
			this.colorAttachments[index] = null;
			if(this.attachmentMask == 0) {
				this.height = 0;
				this.width = 0;
			}
		}

		if(this == this.context.getCurrentTarget(1508986170)) {
			this.attachColor(index);
		} else {
			this.dirtyMask |= bit;
		}
	}

	@Override
	boolean isFinished() {
		OpenGL.glBindFramebufferEXT(36160, 0);
		return true;
	}

	@Override
	boolean isVisible() {
		OpenGL.glBindFramebufferEXT(36160, this.glId);

		for(int index = 0; index < 4; ++index) {
			if((this.dirtyMask & 1 << index) != 0) {
				this.attachColor(index);
			}
		}

		if((this.dirtyMask & 16) != 0) {
			this.attachDepthBuffer();
		}

		this.dirtyMask = 0;
		return super.isLocked();
	}

	@Override
	boolean isLocked() {
		// The same bind and flush as isEnabled, ending in the superclass isLocked.
		OpenGL.glBindFramebufferEXT(36160, this.glId);

		for(int index = 0; index < 4; ++index) {
			if((this.dirtyMask & 1 << index) != 0) {
				this.attachColor(index);
			}
		}

		if((this.dirtyMask & 16) != 0) {
			this.attachDepthBuffer();
		}

		this.dirtyMask = 0;
		return super.isLocked();
	}

	@Override
	public void addNode(Bindable region) {
		// Depth version of addEntry, using bit value 16. It follows the same size rule as the
		// colour slots, so depth must match them.
		Attachment attachment = (Attachment) region;
		if(region != null) {
			if(this.attachmentMask != 0) {
				if(this.width != attachment.getWidth() || this.height != attachment.getHeight()) {
					throw new RuntimeException();
				}
			} else {
				this.height = attachment.getHeight();
				this.width = attachment.getWidth();
				this.resetSelection();
			}

			this.attachmentMask |= 16;
			this.depthAttachment = attachment;
		} else {
			// -17 is ~16, so only the depth bit is cleared.
			this.attachmentMask &= -17;
			this.depthAttachment = null;
			if(this.attachmentMask == 0) {
				this.height = 0;
				this.width = 0;
			}
		}

		if(this == this.context.getCurrentTarget(1508986170)) {
			this.attachDepthBuffer();
		} else {
			this.dirtyMask |= 16;
		}
	}

	@Override
	public boolean isEmpty() {
		return OpenGL.glCheckFramebufferStatusEXT(36160) != 36053 ? false : true;
	}

	/**
	 * Same attachment step as attachColor.
	 */
	void refreshColor(int index) {
		Attachment attachment = this.colorAttachments[index];
		if(attachment == null) {
			OpenGL.glFramebufferRenderbufferEXT(36160, 36064 + index, 36161, 0);
		} else {
			attachment.attachColor(36064 + index);
		}

	}

	@Override
	public void advance() {
		// Same once-only deletion as reset.
		if(this.glId != 0) {
			this.context.deleteFramebuffer(this.glId);
			this.glId = 0;
		}

	}

	@Override
	boolean isLooping() {
		OpenGL.glBindFramebufferEXT(36160, this.glId);

		for(int index = 0; index < 4; ++index) {
			if((this.dirtyMask & 1 << index) != 0) {
				this.attachColor(index);
			}
		}

		if((this.dirtyMask & 16) != 0) {
			this.attachDepthBuffer();
		}

		this.dirtyMask = 0;
		return super.isLocked();
	}

	/**
	 * This follows the same rules as addNode.
	 */
	@Override
	public void removeNode(Bindable region) {
		Attachment attachment = (Attachment) region;
		if(region != null) {
			if(this.attachmentMask != 0) {
				if(this.width != attachment.getWidth() || this.height != attachment.getHeight()) {
					throw new RuntimeException();
				}
			} else {
				this.height = attachment.getHeight();
				this.width = attachment.getWidth();
				this.resetSelection();
			}

			this.attachmentMask |= 16;
			this.depthAttachment = attachment;
		} else {
			this.attachmentMask &= -17;
			this.depthAttachment = null;
			if(this.attachmentMask == 0) {
				this.height = 0;
				this.width = 0;
			}
		}

		if(this == this.context.getCurrentTarget(1508986170)) {
			this.attachDepthBuffer();
		} else {
			this.dirtyMask |= 16;
		}
	}

	@Override
	boolean isDirty() {
		OpenGL.glBindFramebufferEXT(36160, this.glId);

		for(int index = 0; index < 4; ++index) {
			if((this.dirtyMask & 1 << index) != 0) {
				this.attachColor(index);
			}
		}

		if((this.dirtyMask & 16) != 0) {
			this.attachDepthBuffer();
		}

		this.dirtyMask = 0;
		return super.isLocked();
	}

	/**
	 * This follows the same rules as addNode.
	 */
	@Override
	public void detachNode(Bindable region) {
		Attachment attachment = (Attachment) region;
		if(region != null) {
			if(this.attachmentMask != 0) {
				if(this.width != attachment.getWidth() || this.height != attachment.getHeight()) {
					throw new RuntimeException();
				}
			} else {
				this.height = attachment.getHeight();
				this.width = attachment.getWidth();
				this.resetSelection();
			}

			this.attachmentMask |= 16;
			this.depthAttachment = attachment;
		} else {
			this.attachmentMask &= -17;
			this.depthAttachment = null;
			if(this.attachmentMask == 0) {
				this.height = 0;
				this.width = 0;
			}
		}

		if(this == this.context.getCurrentTarget(1508986170)) {
			this.attachDepthBuffer();
		} else {
			this.dirtyMask |= 16;
		}
	}

	@Override
	boolean isReady() {
		OpenGL.glBindFramebufferEXT(36160, 0);
		return true;
	}

	@Override
	public int getCurrentFrame() {
		return this.height;
	}

	/**
	 * This follows the same rules as addEntry.
	 */
	@Override
	public void updateEntry(int index, Region region) {
		int bit = 1 << index;
		Attachment attachment = (Attachment) region;
		if(region != null) {
			if(this.attachmentMask != 0) {
				if(this.width != attachment.getWidth() || this.height != attachment.getHeight()) {
					throw new RuntimeException();
				}
			} else {
				this.height = attachment.getHeight();
				this.width = attachment.getWidth();
				this.resetSelection();
			}

			this.attachmentMask |= bit;
			this.colorAttachments[index] = attachment;
		} else {
			this.attachmentMask &= ~bit;
			this.colorAttachments[index] = null;
			if(this.attachmentMask == 0) {
				this.height = 0;
				this.width = 0;
			}
		}

		if(this == this.context.getCurrentTarget(1508986170)) {
			this.attachColor(index);
		} else {
			this.dirtyMask |= bit;
		}
	}

	@Override
	public void release() {
		if(this.glId != 0) {
			this.context.deleteFramebuffer(this.glId);
			this.glId = 0;
		}

	}

	void finalizeImpl() throws Throwable {
		super.finalize();
		this.reset();
	}

	/**
	 * Same attachment step as attachColor.
	 */
	void rebindColor(int index) {
		Attachment attachment = this.colorAttachments[index];
		if(attachment == null) {
			OpenGL.glFramebufferRenderbufferEXT(36160, 36064 + index, 36161, 0);
		} else {
			attachment.attachColor(36064 + index);
		}

	}

	/**
	 * Same attachment step as attachColor; a filled slot is reattached, not cleared.
	 */
	void clearColor(int index) {
		Attachment attachment = this.colorAttachments[index];
		if(attachment == null) {
			OpenGL.glFramebufferRenderbufferEXT(36160, 36064 + index, 36161, 0);
		} else {
			attachment.attachColor(36064 + index);
		}

	}

	FrameBuffer(RenderContext context) {
		super(context);
		this.context = context;
		// One framebuffer name is written into a one-element array. The object stays unbound and
		// empty until attachments are set and a bind method runs.
		int[] ids = new int[1];
		OpenGL.glGenFramebuffersEXT(1, ids, 0);
		this.glId = ids[0];
	}

	/**
	 * Same step as attachDepthBuffer.
	 */
	void refreshDepthBuffer() {
		if(this.depthAttachment == null) {
			OpenGL.glFramebufferRenderbufferEXT(36160, 36096, 36161, 0);
		} else {
			this.depthAttachment.attachDepth(36096);
		}

	}
}
