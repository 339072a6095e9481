package unnamed;

/**
 * Caches the owner's cell coordinates and an offset sampled from the owner's loadOffset.
 */
public class SampleTracker extends LinkedNode {

	/**
	 * Shared by every instance. When loadOffset is null, sampleX and sampleZ take whatever the
	 * last sample from any instance left here.
	 */
	static float[] tmpVector = new float[3];
	final SceneObjectDef transform;
	int cellX;
	int cellY;
	int cellZ;
	final Location2 owner;
	float sampleX;
	float sampleZ;

	/**
	 * The sync variants have identical bodies; syncStateChecked only adds the error wrapping.
	 */
	void syncState() {
		cellX = -1402594033 * owner.chunk;
		cellY = owner.plane * 1297559683;
		cellZ = -932677473 * owner.spawnCount;
		if(owner.loadOffset != null) {
			owner.loadOffset.sample(transform.offsetX * 874779641, -1923659769 * transform.offsetY, transform.offsetZ * -82254699, tmpVector);
		}
		sampleX = tmpVector[0];
		sampleZ = tmpVector[2];
	}

	void syncStateChecked(int salt) {
		try {
			cellX = -1402594033 * owner.chunk;
			cellY = owner.plane * 1297559683;
			cellZ = -932677473 * owner.spawnCount;
			if(owner.loadOffset != null) {
				if(salt <= -120156825) {
					while(true) {
					}
				}
				owner.loadOffset.sample(transform.offsetX * 874779641, -1923659769 * transform.offsetY, transform.offsetZ * -82254699, tmpVector);
			}
			sampleX = tmpVector[0];
			sampleZ = tmpVector[2];
		} catch(RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("ack.v(").append(')').toString());
		}
	}

	void syncStateFast() {
		cellX = -1402594033 * owner.chunk;
		cellY = owner.plane * 1297559683;
		cellZ = -932677473 * owner.spawnCount;
		if(owner.loadOffset != null) {
			owner.loadOffset.sample(transform.offsetX * 874779641, -1923659769 * transform.offsetY, transform.offsetZ * -82254699, tmpVector);
		}
		sampleX = tmpVector[0];
		sampleZ = tmpVector[2];
	}

	void syncStateLazy() {
		cellX = -1402594033 * owner.chunk;
		cellY = owner.plane * 1297559683;
		cellZ = -932677473 * owner.spawnCount;
		if(owner.loadOffset != null) {
			owner.loadOffset.sample(transform.offsetX * 874779641, -1923659769 * transform.offsetY, transform.offsetZ * -82254699, tmpVector);
		}
		sampleX = tmpVector[0];
		sampleZ = tmpVector[2];
	}

	SampleTracker(Location2 owner, ModelLoader6 waveform) {
		try {
			this.owner = owner;
			// transform is resolved once and stays fixed for the tracker's life.
			transform = this.owner.getRegion((short)14541);
			// Synced at construction so the cell and sample fields hold values before any later
			// sync.
			syncStateChecked(812804346);
		} catch(RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("ack.<init>(").append(')').toString());
		}
	}

	void syncStateCached() {
		cellX = -1402594033 * owner.chunk;
		cellY = owner.plane * 1297559683;
		cellZ = -932677473 * owner.spawnCount;
		if(owner.loadOffset != null) {
			owner.loadOffset.sample(transform.offsetX * 874779641, -1923659769 * transform.offsetY, transform.offsetZ * -82254699, tmpVector);
		}
		sampleX = tmpVector[0];
		sampleZ = tmpVector[2];
	}

	void syncStateBasic() {
		cellX = -1402594033 * owner.chunk;
		cellY = owner.plane * 1297559683;
		cellZ = -932677473 * owner.spawnCount;
		if(owner.loadOffset != null) {
			owner.loadOffset.sample(transform.offsetX * 874779641, -1923659769 * transform.offsetY, transform.offsetZ * -82254699, tmpVector);
		}
		sampleX = tmpVector[0];
		sampleZ = tmpVector[2];
	}
}
