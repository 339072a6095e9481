package unnamed;

/**
 * Holds the skybox definition loader GameLoader makes at start-up.
 */
public class LoaderRegistry {
	public static DefinitionLoader sharedStore;
}
