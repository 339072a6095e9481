package unnamed;

/**
 * Pairs a snapshot state with a path node that is kept synchronised from it.
 */
public class Snapshot {
	public SnapshotState stateA;

	public PathNode stateB;

	/**
	 * Order matters: both parts are cleared first, then the path node is resynchronised from the
	 * now empty state.
	 */
	public final void resetAndSync() {
		this.stateA.clear();
		this.stateB.reset();
		this.stateB.syncFrom(this.stateA);
	}

	/**
	 * Copy constructor. Both parts are freshly allocated before copying, so this snapshot never
	 * shares them with the source.
	 */
	public Snapshot(Snapshot other) {
		this.stateA = new SnapshotState();
		this.stateB = new PathNode();
		this.copyFrom(other);
	}

	public String toBracketString() {
		return "[" + this.stateA.toString() + "|" + this.stateB.toString() + "]";
	}

	public final void clearAndSync() {
		this.stateA.clear();
		this.stateB.reset();
		this.stateB.syncFrom(this.stateA);
	}

	@Override
	public String toString() {
		return "[" + this.stateA.toString() + "|" + this.stateB.toString() + "]";
	}

	public String toPairString() {
		return "[" + this.stateA.toString() + "|" + this.stateB.toString() + "]";
	}

	public Snapshot() {
		this.stateA = new SnapshotState();
		this.stateB = new PathNode();
	}

	public String toTaggedString() {
		return "[" + this.stateA.toString() + "|" + this.stateB.toString() + "]";
	}

	public String toSummaryString() {
		return "[" + this.stateA.toString() + "|" + this.stateB.toString() + "]";
	}

	public String toLabelString() {
		return "[" + this.stateA.toString() + "|" + this.stateB.toString() + "]";
	}

	public void assignFrom(Snapshot other) {
		this.stateA.assign(other.stateA);
		this.stateB.copyFrom(other.stateB);
	}

	public void setFrom(Snapshot other) {
		this.stateA.assign(other.stateA);
		this.stateB.copyFrom(other.stateB);
	}

	public final void clearState() {
		this.stateA.clear();
		this.stateB.reset();
		this.stateB.syncFrom(this.stateA);
	}

	public final void resetState() {
		this.stateA.clear();
		this.stateB.reset();
		this.stateB.syncFrom(this.stateA);
	}

	public final void zeroState() {
		this.stateA.clear();
		this.stateB.reset();
		this.stateB.syncFrom(this.stateA);
	}

	/**
	 * The path node is synchronised from the other snapshot's state before its path entries are
	 * appended.
	 */
	public final void mergeFrom(Snapshot other) {
		this.stateA.merge(other.stateA);
		this.stateB.syncFrom(other.stateA);
		this.stateB.appendFrom(other.stateB);
	}

	public final void mergeFromAlt(Snapshot other) {
		this.stateA.merge(other.stateA);
		this.stateB.syncFrom(other.stateA);
		this.stateB.appendFrom(other.stateB);
	}

	public final void mergeFromOther(Snapshot other) {
		this.stateA.merge(other.stateA);
		this.stateB.syncFrom(other.stateA);
		this.stateB.appendFrom(other.stateB);
	}

	public void copyFrom(Snapshot other) {
		this.stateA.assign(other.stateA);
		this.stateB.copyFrom(other.stateB);
	}
}
