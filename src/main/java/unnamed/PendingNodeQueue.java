/*
 * Keeps ParamDescriptor nodes in a labelled linked list ordered by each descriptor's count value,
 * along with a scaled tally of how many nodes it holds. The insert methods first detach the
 * descriptor, then walk from the first node. They link the descriptor beside the first candidate
 * that ObjectDefinition7.compareMemberIds accepts, or push it when none does. The removal methods
 * detach a descriptor; when the tally reaches zero they detach this queue and put it into
 * client.menuGroupCache, and otherwise they report whether the head's key changed.
 */
package unnamed;

public class PendingNodeQueue extends ModelBase {

	final String label;

	final LinkedQueue3 nodeTable;

	// Stored scaled by a constant multiplier; read back with 1089196705.
	int count;

	PendingNodeQueue(final String label) {
		try {
			this.label = label;
			nodeTable = new LinkedQueue3();
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex,
				"ajq.<init>(" + ')');
		}
	}

	int headKey(final short sentinel) {
		try {
			// The head links to itself when the list is empty; in that case the method yields -1
			// instead of reading a descriptor.
			if (nodeTable.head != nodeTable.head.next4) {
				if (sentinel >= 134) {
					throw new IllegalStateException();
				}

				return ((ParamDescriptor) nodeTable.head.next4).count * 1323672993;
			}

			return -1;
		} catch (final RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ajq.v(" + ')');
		}
	}

	boolean insertNode(final ParamDescriptor desc) {
		boolean first = true;
		desc.unlink3(-239047015);

		for (ParamDescriptor candidate = (ParamDescriptor) nodeTable.firstNode((byte) -65); null != candidate; candidate = (ParamDescriptor) nodeTable.nextNode((byte) 9)) {
			if (ObjectDefinition7.compareMemberIds(desc.count * 1323672993,
					candidate.count * 1323672993, 1142226488)) {
				MapState.linkNode(desc, candidate, (byte) 1);
				count += 1297650017;
				// Returns false when the first node matched and true when a later one did; on a
				// push the result is true only if the list was empty, since first stays set only
				// when the loop never ran.
				return !first;
			}

			first = false;
		}

		nodeTable.push(desc, -1165181423);
		count += 1297650017;
		return first;
	}

	boolean insertNodeChecked(final ParamDescriptor desc, final int sentinel) {
		try {
			boolean lastEntry = true;
			desc.unlink3(-17322867);

			ParamDescriptor candidate = (ParamDescriptor) nodeTable.firstNode((byte) -5);
			while (null != candidate) {
				if (sentinel >= -731049981) {
					throw new IllegalStateException();
				}

				if (ObjectDefinition7.compareMemberIds(desc.count * 1323672993,
						candidate.count * 1323672993, 1142226488)) {
					if (sentinel >= -731049981) {
						throw new IllegalStateException();
					}

					MapState.linkNode(desc, candidate, (byte) 1);
					count += 1297650017;
					return !lastEntry;
				}

				candidate = (ParamDescriptor) nodeTable.nextNode((byte) 9);
				lastEntry = false;
			}

			nodeTable.push(desc, -1165181423);
			count += 1297650017;
			return lastEntry;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex,
				"ajq.t(" + ')');
		}
	}

	boolean removeNode(final ParamDescriptor desc, final int targetIndex) {
		try {
			final int previousHead = headKey((short) -15789);
			desc.unlink3(-874516978);
			count -= 1297650017;
			// count falls by the same scaled step that each insert added, so it reads zero once
			// every inserted node has been removed.
			if (0 == count * 1089196705) {
				unlink(-699355262);
				unlink3(-303737616);
				client.menuGroupCount -= 1506579317;

				// The emptied queue is cached under the removed descriptor's expiry, and false is
				// returned even though the head changed.
				client.menuGroupCache.put(this, desc.expiry * -4793601458091388533L);
				return false;
			}

			// Comparing the head keys taken before and after the unlink tells the caller whether
			// the front of the list moved.
			return previousHead != headKey((short) -15342);
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex,
				"ajq.f(" + ')');
		}
	}

	boolean offerNode(final ParamDescriptor desc) {
		boolean first = true;
		desc.unlink3(-1145810643);

		for (ParamDescriptor candidate = (ParamDescriptor) nodeTable.firstNode((byte) -11); null != candidate; candidate = (ParamDescriptor) nodeTable.nextNode((byte) 9)) {
			if (ObjectDefinition7.compareMemberIds(desc.count * 1323672993,
					candidate.count * 1323672993, 1142226488)) {
				MapState.linkNode(desc, candidate, (byte) 1);
				count += 1297650017;
				return !first;
			}

			first = false;
		}

		nodeTable.push(desc, -1165181423);
		count += 1297650017;
		return first;
	}

	boolean evictNode(final ParamDescriptor desc) {
		final int previousHead = headKey((short) -29151);
		desc.unlink3(336259872);
		count -= 1297650017;
		if (0 == count * 1089196705) {
			unlink(-2059503883);
			unlink3(-91675354);
			client.menuGroupCount -= 1506579317;

			client.menuGroupCache.put(this, desc.expiry * -4793601458091388533L);
			return false;
		}

		return previousHead != headKey((short) -9822);
	}

	static final void pushFieldValue(final ScriptState script, final int sentinel) {
		try {
			Location location;
			if (script.ready) {
				if (sentinel >= -681510581) {
					throw new IllegalStateException();
				}

				location = script.secondaryQueue;
			} else {
				location = script.primaryQueue;
			}

			final Location queue = location;
			final Context field = queue.currentEntry;
			// The stack top moves by one scaled step first, and the value is then written at the
			// slot just below the new top. The value is the current entry's group id, taken from
			// the secondary queue when script.ready is set and from the primary queue otherwise.
			script.intStack[(script.stackTop -= 1447397981)
					* -2092276213 - 1] = -41456705 * field.groupId;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex,
				"ajq.pd(" + ')');
		}
	}
}
