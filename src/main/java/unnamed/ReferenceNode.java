/*
 * Weak reference, enqueued on the given queue once its referent is collected, linked to another
 * node through next and holding the given hash multiplied by a fixed constant.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public class ReferenceNode extends WeakReference {

	ReferenceNode next;
	final int hash;

	ReferenceNode(Object referent, ReferenceQueue queue, int hash, Object data) {
		super(referent, queue);

		try {
			this.hash = hash * 945349311;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "akm.<init>(" + ')');
		}
	}
}
