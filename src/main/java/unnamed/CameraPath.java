package unnamed;

/**
 * A fog zone around a point (EffectManager.activeCameraPath): full strength
 * within innerRadius of the centre, falling linearly to none across fadeRange, so none beyond
 * outerRadius. Coordinates and distances are in world units; the ints are stored multiplied by
 * the constants their readers undo.
 */
public class CameraPath {

	int centerX;
	int centerZ;
	int innerRadius;
	int outerRadius;
	int fadeRange;

	/** level: the plane the zone is on (nothing reads it yet). */
	CameraPath(int level, int centerX, int centerZ, int innerRadius, int fadeRange) {
		this.centerX = centerX * 147877081;
		this.centerZ = centerZ * 211238333;
		this.innerRadius = innerRadius * -1142666061;
		this.fadeRange = fadeRange * -764221555;
		this.outerRadius = (innerRadius + fadeRange) * 780125841;
	}
}
