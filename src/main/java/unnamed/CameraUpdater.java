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
}
