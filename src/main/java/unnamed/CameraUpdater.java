package unnamed;

/**
 * Keeps the player camera's angles in range after they change. No file holds it; written from
 * its callers (CameraSmoother after the drag spin, CameraOffsetTask after fixed angles are set).
 */
public class CameraUpdater {

	/**
	 * The yaw (client.cameraYaw, 16384 units a turn) wraps into one turn, 0 to 16383, so the
	 * spin can go on without bound; the pitch (client.cameraPitch, same units) stays between
	 * level, 0, and straight down, a quarter turn. The int is a dummy.
	 */
	static void update(int dummy) {
		client.cameraYaw %= 16384.0F;
		if (client.cameraYaw < 0.0F) {
			client.cameraYaw += 16384.0F;
		}
		if (client.cameraPitch < 0.0F) {
			client.cameraPitch = 0.0F;
		} else if (client.cameraPitch > 4096.0F) {
			client.cameraPitch = 4096.0F;
		}
	}

	/**
	 * The server's RESET_CAMERA packet (TileData2): every shake axis the CAMERA_SHAKE packet turned
	 * on stops (nothing else turns them off), and the camera follows the player again (camera mode
	 * 1, as a finished transition leaves it in QuintupleKey.updateCamera, with the same two look
	 * statics cleared) after a fixed, moving or scripted camera. The int is a dummy.
	 */
	static void reset(int dummy) {
		for (int axis = 0; axis < client.shakeEnabled.length; axis++) {
			client.shakeEnabled[axis] = false;
		}
		client.cameraMode = 1360716307;
		OffsetRenderer.tickCount = -1640599863;
		Point3.pooledCount = -693598135;
	}
}
