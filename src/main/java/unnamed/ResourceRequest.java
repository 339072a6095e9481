/*
 * Binds a request to a player slot, and each of its five state checks looks up client.players at
 * that slot. When a player is present, the check passes the player and slot to
 * TileOrientation.queueMessage under GroupType.GROUP_W with the origin x and a y of -1, then
 * answers true. When the slot is empty, nothing is queued and the check answers false. The static
 * authenticate sets the login step and connection before passing the credentials on to
 * ExpiringCache.setLoginCredentials.
 */
package unnamed;

public class ResourceRequest extends ClientUtils {

	public ResourceRequest(final int originX, final int originY,
			final int packed) {
		super(originX, originY);

		try {
			// The slot is stored scaled and multiplied back at every use. Once multiplied back, it
			// must index within client.players, or each check throws when it looks the player up.
			slot = packed * -1147486093;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex,
				"ajs.<init>(" + ')');
		}
	}

	@Override
	public boolean isActive() {
		final ResourceEntry rec = client.players[slot * -1703549765];
		if (null != rec) {
			TileOrientation.queueMessage(GroupType.GROUP_W,
				564482927 * originX, -1, rec, slot * -1703549765,
				(byte) 31);

			return true;
		}

		return false;
	}

	@Override
	public boolean isValid(final int sentinel) {
		try {
			final ResourceEntry rec = client.players[slot * -1703549765];
			if (null != rec) {
				if (sentinel == 841055087) {
					throw new IllegalStateException();
				}

				TileOrientation.queueMessage(GroupType.GROUP_W,
					564482927 * originX, -1, rec, slot * -1703549765,
					(byte) -24);

				return true;
			}

			return false;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex,
				"ajs.v(" + ')');
		}
	}

	@Override
	public boolean isVisible() {
		final ResourceEntry rec = client.players[slot * -1703549765];
		if (null != rec) {
			TileOrientation.queueMessage(GroupType.GROUP_W,
				564482927 * originX, -1, rec, slot * -1703549765,
				(byte) 94);

			return true;
		}

		return false;
	}

	@Override
	public boolean isReady() {
		final ResourceEntry rec = client.players[slot * -1703549765];
		if (null != rec) {
			TileOrientation.queueMessage(GroupType.GROUP_W,
				564482927 * originX, -1, rec, slot * -1703549765,
				(byte) 49);

			return true;
		}

		return false;
	}

	final int slot;

	/**
	 * Sets the login step (109, the lobby's) and points PropertyReader.cache, the connection the
	 * login runs on, at the lobby's before submitting credentials. It returns the result of
	 * setLoginCredentials.
	 */
	static boolean authenticate(final String username,
			final String password, final int ignored) {
		try {
			// Both statics are assigned before setLoginCredentials runs; the two false flags and
			// -1L are fixed for this path, and ignored is never read.
			LoginController.loginStage = 163324511;
			PropertyReader.cache = client.lobbyConnection;

			return ExpiringCache.setLoginCredentials(false, false, username,
				password, -1L);
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex,
				"ajs.y(" + ')');
		}
	}

	@Override
	public boolean isOpen() {
		final ResourceEntry rec = client.players[slot * -1703549765];
		if (null != rec) {
			TileOrientation.queueMessage(GroupType.GROUP_W,
				564482927 * originX, -1, rec, slot * -1703549765,
				(byte) -12);

			return true;
		}

		return false;
	}
}
