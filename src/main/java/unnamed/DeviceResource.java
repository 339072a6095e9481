package unnamed;

/**
 * A resource of the Direct3D device that lives through the device's loss and reset: the hooks the
 * device calls on it. Each comes in several copies of the same behaviour.
 */
public interface DeviceResource {

	void resetTimer();

	void clearTimer();

	void lockTimer();

	void beginTimer();

	void endTimer();
}
