/*
 * Abstract linked node with a counter, declaring setup, clear, flush and three DelayedFilter
 * scoring operations for subclasses to supply.
 */
package unnamed;

public abstract class AbstractRoute extends LinkedNode
{
	int counter;

	AbstractRoute() throws Throwable
	{
		throw new Error();
	}

	abstract void init();

	abstract int scoreOf(DelayedFilter buffer);

	abstract void clearState();

	abstract int scoreA(DelayedFilter buffer);

	abstract int scoreB(DelayedFilter buffer);

	abstract void flush();
}
