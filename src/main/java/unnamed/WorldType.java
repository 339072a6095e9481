package unnamed;

/**
 * The kind of world the client runs against (ParticleEmitter.worldType): the live worlds or one of
 * the development kinds. A live world keeps its fixed ports and the plain site; any other kind
 * takes its ports from the world id (ItemIndex.openTarget, TextUtil3's login reply) and its site
 * from its own subdomain (ParticleEmitter.buildUrl: rc, qa, wip, internal). No file of the first
 * commit holds the class: the kinds are the ones its callers name, under the names they use.
 */
public final class WorldType {

	static final WorldType live = new WorldType();

	static final WorldType local = new WorldType();

	static final WorldType staging = new WorldType();

	static final WorldType ENV_RC = new WorldType();

	static final WorldType ENV_QA = new WorldType();

	static final WorldType ENV_WIP = new WorldType();

	static final WorldType ENV_INTERNAL = new WorldType();

	WorldType() {
	}
}
