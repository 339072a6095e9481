package unnamed;

/**
 * Capability checks. ProviderRegistry stores at most one instance of this interface.
 */
public interface FeatureAccess {
    boolean hasFeature(int featureId);
    boolean checkAccess(String permission, byte level);
	boolean isAllowed(String action);
	boolean isBlocked(String action);
	boolean matchesName(String namePattern);
	boolean isReady();
	boolean hasRole(String role);
	boolean isConnected();
	boolean matchesWithin(String token, int windowSize);
	/** Loads the named native library unless it is loaded already; whether it is loaded now. */
	boolean loadLibrary(String name, int dummy);
	/** How far the named native library has come in, 0..100; any other value: done (ProgressCalc). */
	int progressFor(String name, int dummy);
}
