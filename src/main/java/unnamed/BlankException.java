/*
 * Checked exception with an empty message whose only state is the OuterContainer given to its
 * constructor.
 */
package unnamed;

public class BlankException extends Exception {
	final OuterContainer outer;

	BlankException(OuterContainer outer, int k, int dummy) {
		super("");

		try {
			this.outer = outer;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "afg.<init>(" + ')');
		}
	}
}
