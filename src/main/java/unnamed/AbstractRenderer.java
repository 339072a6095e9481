/*
 * Abstract base for renderers: it creates three final Matrix4 instances per object and keeps the
 * owning InterfaceOwner. It also has mutable batch, texture and index slots, and leaves every
 * drawing and lifecycle operation to subclasses.
 */
package unnamed;

/**
 * Base renderer holding the device and three matrices. Subclasses implement the drawing
 * lifecycle.
 */
public abstract class AbstractRenderer
{
	public final Matrix4	pendingQueue;
	public final Matrix4	bufferQueue = new Matrix4();
	public final Matrix4	spareQueue;
	protected InterfaceOwner context;
	public Batch secondary;
	public Texture primary;
	public Texture quaternary;
	public Texture tertiary;
	public int index;

	/**
	 * Package-private, so only classes in this package can extend it; the context is stored as
	 * given.
	 */
	AbstractRenderer(InterfaceOwner ctx)
	{
		pendingQueue = new Matrix4();
		spareQueue = new Matrix4();
		this.context = ctx;
	}

	public abstract void end();

	public abstract void begin();

	public abstract void clear();

	public abstract void swap();

	public abstract void dispose();

	public abstract void prepare();

	public abstract void flush();

	public abstract void drawRegion(int dummy, int dummy2);

	public abstract void reset();

	public abstract void drawLine(int dummy, int dummy2);

	public abstract void drawPoint(int dummy, int dummy2);
}
