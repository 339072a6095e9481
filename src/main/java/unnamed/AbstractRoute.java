package unnamed;

public abstract class AbstractRoute extends LinkedNode
{
	int counter;

	/**
	 * This constructor always throws Error, so no subclass that reaches it can be built.
	 */
	AbstractRoute() throws Throwable
	{
		throw new Error();
	}

	abstract void init();

	abstract int scoreOf(OutputBuffer buffer);

	abstract void clearState();

	abstract int scoreA(OutputBuffer buffer);

	abstract int scoreB(OutputBuffer buffer);

	abstract void flush();
}
