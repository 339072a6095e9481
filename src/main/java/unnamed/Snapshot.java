/*
 * Pairs a Quaternion, stateA, with a Vector3, stateB, and offers copy, reset, composition and
 * string forms over them. The five reset methods each set stateA to identity and stateB to zero,
 * the three copy methods write into the existing objects, the three merge methods fold another
 * snapshot in, and all six string forms print "[stateA|stateB]".
 */
package unnamed;

public class Snapshot {
	public Quaternion stateA;

	public Vector3 stateB;

	public final void resetAndSync() {
		this.stateA.resetToIdentity();
		this.stateB.set(0.0F, 0.0F, 0.0F);
		this.stateB.rotateByQuat(this.stateA);
	}

	public Snapshot(Snapshot other) {
		// Both objects are created before copyFrom because it writes into this snapshot's own
		// stateA and stateB, which would otherwise be null.
		this.stateA = new Quaternion();
		this.stateB = new Vector3();
		this.copyFrom(other);
	}

	public String toBracketString() {
		return "[" + this.stateA.toString() + "|" + this.stateB.toString() + "]";
	}

	public final void clearAndSync() {
		this.stateA.resetToIdentity();
		this.stateB.set(0.0F, 0.0F, 0.0F);
		this.stateB.rotateByQuat(this.stateA);
	}

	@Override
	public String toString() {
		return "[" + this.stateA.toString() + "|" + this.stateB.toString() + "]";
	}

	public String toPairString() {
		return "[" + this.stateA.toString() + "|" + this.stateB.toString() + "]";
	}

	public Snapshot() {
		this.stateA = new Quaternion();
		this.stateB = new Vector3();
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
		this.stateA.copyFrom(other.stateA);
		this.stateB.setFrom(other.stateB);
	}

	public void setFrom(Snapshot other) {
		this.stateA.copyFrom(other.stateA);
		this.stateB.setFrom(other.stateB);
	}

	public final void clearState() {
		this.stateA.resetToIdentity();
		this.stateB.set(0.0F, 0.0F, 0.0F);
		this.stateB.rotateByQuat(this.stateA);
	}

	public final void resetState() {
		this.stateA.resetToIdentity();
		this.stateB.set(0.0F, 0.0F, 0.0F);
		this.stateB.rotateByQuat(this.stateA);
	}

	public final void zeroState() {
		this.stateA.resetToIdentity();
		this.stateB.set(0.0F, 0.0F, 0.0F);
		this.stateB.rotateByQuat(this.stateA);
	}

	public final void mergeFrom(Snapshot other) {
		// stateA is multiplied by the other rotation, then stateB is turned by that same rotation
		// and has the other's stateB added, giving other.stateA applied to the old offset plus
		// other.stateB; mergeFromAlt and mergeFromOther repeat these steps.
		this.stateA.multiply(other.stateA);
		this.stateB.rotateByQuat(other.stateA);
		this.stateB.addInPlace(other.stateB);
	}

	public final void mergeFromAlt(Snapshot other) {
		this.stateA.multiply(other.stateA);
		this.stateB.rotateByQuat(other.stateA);
		this.stateB.addInPlace(other.stateB);
	}

	public final void mergeFromOther(Snapshot other) {
		this.stateA.multiply(other.stateA);
		this.stateB.rotateByQuat(other.stateA);
		this.stateB.addInPlace(other.stateB);
	}

	public void copyFrom(Snapshot other) {
		this.stateA.copyFrom(other.stateA);
		this.stateB.setFrom(other.stateB);
	}
}
