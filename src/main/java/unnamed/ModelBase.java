/*
 * Node of a second doubly linked list through previous2 and next4, carrying a timestamp.
 */
package unnamed;

public class ModelBase extends LinkedNode
{
	public ModelBase previous2;

	public ModelBase next4;

	public long timestamp;

	public static int totalLinks;

	/**
	 * A null previous2 means unlinked; a linked node must have a non-null next4.
	 */
	public void unlink3(int guard)
	{
		try {
		if (null == previous2) {
			if (guard >= 923054938) {
				throw new IllegalStateException();
			}
		} else {
			previous2.next4 = next4;

			next4.previous2 = previous2;

			next4 = null;

			previous2 = null;
		}
		} catch (RuntimeException e) {
		throw ErrorWrapper.wrap(e, "acy.o(" + ')');
		}
	}
}
