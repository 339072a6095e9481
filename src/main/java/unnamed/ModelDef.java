package unnamed;

/**
 * A camera path of a scene script (ObjectRegistry.models): rows of control points as
 * ModeSelector.updateCamera reads them from client.cameraPaths. A segment takes two rows, its
 * start (x, height, z, fov) and its end (x, height, z), laid out as the script op that sets one
 * segment (StringEntry) lays them out.
 */
public class ModelDef {

	/** The rows, two a segment. */
	final int[][] points;

	/**
	 * Reads an unsigned short count of segments, then each segment: the start position packed as
	 * the script op takes it (one axis in bits 14-27, the other in bits 0-13, in tiles), its
	 * height, the end position and height, and the start's fov. The record's layout is this
	 * project's own: no file states it.
	 */
	ModelDef(PacketBuffer buffer) {
		int count = buffer.readUnsignedShort(-458696799);
		this.points = new int[count << 1][];
		for (int i = 0; i < count; i++) {
			int start = buffer.readIntBE(91055776);
			int startHeight = buffer.readUnsignedShort(-458696799);
			int end = buffer.readIntBE(91055776);
			int endHeight = buffer.readUnsignedShort(-458696799);
			int fov = buffer.readUnsignedShort(-458696799);
			this.points[i << 1] = new int[] { (start >> 14 & 16383) << 9, startHeight << 2, (start & 16383) << 9, fov };
			this.points[(i << 1) + 1] = new int[] { (end >> 14 & 16383) << 9, endHeight << 2, (end & 16383) << 9 };
		}
	}

	/** Makes this the camera path (index 0) or the look path (index 1) that updateCamera follows. */
	void configure(int index, int dummy) {
		client.cameraPaths[index] = this.points;
	}
}
