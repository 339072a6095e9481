package unnamed;

/**
 * Starts the login that a game state change needs (PoolCounter.updateCycleState): before the
 * login screen's own login (state 0) and the lobby's way into a world (state 19) it must start,
 * and it is started again, whatever it answers, for the reconnect (17) and the world switch (1).
 * No file of the first commit held the class; it is written from that one caller, beside
 * Logger.isClientReady, which starts the login of states 4 and 5 with the same three starters.
 */
public class StateLoader {

	StateLoader() {
	}

	/**
	 * A world chosen, a session token held or the current game state (the one the change leaves)
	 * one of 8, 10, 12 and 19 (RequestWorker.isSpecialCode): the world login to ItemIndex.currentEntry with the token
	 * (VarpStore.checkLoginPending, stage 203; a full login when no token is held). None of them:
	 * the login with the name and password the login screen stored (ResourceRequest.authenticate,
	 * which refuses empty ones). True when the login started. The int is a dummy.
	 */
	static boolean load(int dummy) {
		if (-1 != 971811219 * StateRegistry.loginServer || -1L != -5424319516987853191L * StateRegistry.sessionToken
				|| RequestWorker.isSpecialCode(1628550475 * client.gameState, -11991137)) {
			return VarpStore.checkLoginPending((short) 7230);
		}
		return ResourceRequest.authenticate(StateRegistry.username, StateRegistry.password, -967528945);
	}
}
