package unnamed;

/**
 * Base renderer holding the device and three work queues. Subclasses implement the drawing
 * lifecycle.
 */
public abstract class AbstractRenderer
{
	public final Deque	pendingQueue;
	public final Deque	bufferQueue = new Deque();
	public final Deque	spareQueue;
	protected Device context;
	public Batch secondary;
	public Texture primary;
	public Texture quaternary;
	public Shader tertiary;
	public int index;

	AbstractRenderer(Device ctx)
	{
		pendingQueue = new Deque();
		spareQueue = new Deque();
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
