/*
 * Binds a request to a scene-object locator, and each of its five state checks asks the locator
 * for a tile. When a tile is found, the check passes it to queueGroupRequest under
 * GroupType.GROUP_G with the origin x and a y of -1, then answers true. When no tile is found,
 * nothing is queued and the check answers false, so every check both tests and acts.
 * queueGroupRequest borrows a ScriptState and exposes the tile through the state's field only
 * while prepareView runs.
 */
package unnamed;

public class GroupRequest extends ClientUtils {

	public GroupRequest(final int originX, final int originY,
			final SceneObjectLocator group) {
		super(originX, originY);

		try {
			source = group;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex,
				"aju.<init>(" + ')');
		}
	}

	@Override
	public boolean isValid(final int sentinel) {
		try {
			final Tile data = source.locateSceneObject(1013513070);
			if (data != null) {
				if (sentinel == 841055087) {
					throw new IllegalStateException();
				}

				// originX is kept in scaled form, so it is multiplied back before use; every check
				// in this class does the same.
				GroupRequest.queueGroupRequest(GroupType.GROUP_G,
					564482927 * originX, -1, source, data, -2098829110);

				return true;
			}

			return false;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex,
				"aju.v(" + ')');
		}
	}

	@Override
	public boolean isReady() {
		final Tile data = source.locateSceneObject(2013244643);
		if (data != null) {
			GroupRequest.queueGroupRequest(GroupType.GROUP_G,
				564482927 * originX, -1, source, data, -612561590);

			return true;
		}

		return false;
	}

	@Override
	public boolean isActive() {
		final Tile data = source.locateSceneObject(1227952275);
		if (data != null) {
			GroupRequest.queueGroupRequest(GroupType.GROUP_G,
				564482927 * originX, -1, source, data, -1825574439);

			return true;
		}

		return false;
	}

	@Override
	public boolean isVisible() {
		final Tile data = source.locateSceneObject(1667867784);
		if (data != null) {
			GroupRequest.queueGroupRequest(GroupType.GROUP_G,
				564482927 * originX, -1, source, data, -1201748834);

			return true;
		}

		return false;
	}

	final SceneObjectLocator source;

	@Override
	public boolean isOpen() {
		final Tile data = source.locateSceneObject(1215735021);
		if (data != null) {
			GroupRequest.queueGroupRequest(GroupType.GROUP_G,
				564482927 * originX, -1, source, data, 1273658403);

			return true;
		}

		return false;
	}

	/**
	 * Runs the trigger of a sub-interface bound to a ground item (the twin of
	 * TileOrientation.queueMessage): the item pile the locator found is the script's ground
	 * object (ScriptState state, which the ground-item ops read) while it runs. The locator and
	 * the int are not used.
	 */
	static void queueGroupRequest(GroupType sink, int x, int y, SceneObjectLocator locator, Tile pile, int dummy) {
		ScriptState state = GzipInflater.acquireStack((byte) 27);
		state.state = (ArchiveEntry) pile;
		RenderUtil.prepareView(sink, x, y, state, (byte) 0);
		// Clearing the field means the acquired ScriptState no longer refers to the pile once this
		// call returns.
		state.state = null;
	}
}
