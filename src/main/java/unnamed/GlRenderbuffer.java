package unnamed;

import jaggl.OpenGL;

/**
 * Owns one OpenGL renderbuffer with fixed width and height. The constructor allocates it with the
 * format RenderContext.internalFormat picks for its context and data type, and attachColor or
 * attachDepth attaches it to a framebuffer. glName is the only mutable state. Most release-style
 * methods delete the buffer directly and zero glName; releaseWithSize and its two copies instead
 * pass the name and an estimated byte size to the RenderContext, and finalization takes that path.
 * Every release path checks glName > 0 first, so repeat calls do nothing.
 */
public class GlRenderbuffer implements Bindable, Region, Attachment
{
	final int width;
	final SoundPrompt context;
	final int height;
	final DataType clock;
	final RenderContext deferredReleaser;
	int glName;

	/**
	 * Finalization uses the deferred route through RenderContext instead of calling OpenGL itself.
	 */
	@Override
	protected void finalize()
		throws Throwable
	{
		releaseWithSize();
		super.finalize();
	}

	@Override
	public void flush()
	{
		if (this.glName > 0) {
			int[] names = new int[1];
			names[0] = this.glName;
			OpenGL.glDeleteRenderbuffersEXT(1, names, 0);
			this.glName = 0;
		}
	}
	
	@Override
	public int getWidth()
	{
		return this.width;
	}

	@Override
	public void attachColor(int attachment)
	{
		OpenGL.glFramebufferRenderbufferEXT(36160, attachment, 36161, this.glName);
	}

	@Override
	public void release()
	{
		if (this.glName > 0) {
			int[] names = new int[1];
			names[0] = this.glName;
			OpenGL.glDeleteRenderbuffersEXT(1, names, 0);
			this.glName = 0;
		}
	}

	// Hands the name to the pool for deferred deletion, with its estimated byte size.
	void releaseWithSize()
	{
		if (this.glName > 0) {
			// Size example: 256 by 128 pixels with factors 4 and 1 derived from clock.stride and
			// context.scaleY gives 131072.
			int size = (this.width * this.height) * (this.clock.stride * -677009183) * (this.context.scaleY * -1944430835);
			// glName is zeroed afterwards, so a later release or finalize does not hand the same
			// name over twice.
			this.deferredReleaser.release(this.glName, size);
			this.glName = 0;
		}
	}

	@Override
	public int getMaxWidth()
	{
		return this.width;
	}

	@Override
	public int getDepth()
	{
		return this.width;
	}

	@Override
	public void unbind()
	{
		if (this.glName > 0) {
			int[] names = new int[1];
			names[0] = this.glName;
			OpenGL.glDeleteRenderbuffersEXT(1, names, 0);
			this.glName = 0;
		}
	}

	@Override
	public int getHeight()
	{
		return this.height;
	}

	@Override
	public int getMaxHeight()
	{
		return this.height;
	}

	GlRenderbuffer(RenderContext deferredReleaser, SoundPrompt context, DataType clock, int width, int height)
	{
		this.context = context;
		this.clock = clock;
		this.width = width;
		this.height = height;
		this.deferredReleaser = deferredReleaser;
		int[] names = new int[1];
		OpenGL.glGenRenderbuffersEXT(1, names, 0);
		this.glName = names[0];
		// The new buffer is left bound to the renderbuffer target once its storage is allocated.
		OpenGL.glBindRenderbufferEXT(36161, this.glName);
		OpenGL.glRenderbufferStorageEXT(36161, RenderContext.internalFormat(this.context, this.clock), width, height);
	}

	@Override
	public void bind()
	{
		if (this.glName > 0) {
			int[] names = new int[1];
			names[0] = this.glName;
			OpenGL.glDeleteRenderbuffersEXT(1, names, 0);
			this.glName = 0;
		}
	}

	@Override
	public void reset()
	{
		if (this.glName > 0) {
			int[] names = new int[1];
			names[0] = this.glName;
			OpenGL.glDeleteRenderbuffersEXT(1, names, 0);
			this.glName = 0;
		}
	}

	/**
	 * Same steps as finalize but callable directly; it ends with Object's finalize.
	 */
	void finalizeResources()
		throws Throwable
	{
		releaseWithSize();
		super.finalize();
	}

	@Override
	public void attachDepth(int attachment)
	{
		OpenGL.glFramebufferRenderbufferEXT(36160, attachment, 36161, this.glName);
	}

	void releaseDeferred()
	{
		if (this.glName > 0) {
			int size = (this.width * this.height) * (this.clock.stride * -677009183) * (this.context.scaleY * -1944430835);
			this.deferredReleaser.release(this.glName, size);
			this.glName = 0;
		}
	}

	void releaseDeferredAlt()
	{
		if (this.glName > 0) {
			int size = (this.width * this.height) * (this.clock.stride * -677009183) * (this.context.scaleY * -1944430835);
			this.deferredReleaser.release(this.glName, size);
			this.glName = 0;
		}
	}
}
