package unnamed;

/**
 * A level of a texture that a framebuffer takes as an attachment; bindTo attaches it at a point,
 * as attachColor and attachDepth do.
 */
public interface FramebufferTarget extends Attachment {

	void bindTo(int attachmentPoint);
}
