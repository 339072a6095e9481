package unnamed;

/**
 * Passes the locs (the StateHandler entities) of a tile's entity list and skips the actors and
 * projectiles that share it, so that LocManager.findLocAt hands its callers a loc they can ask for
 * its id, shape and rotation. All three tests give the same answer.
 */
public class LocPredicate implements TargetPredicate {

	@Override
	public boolean matchesType(Shape2 entity, short flag) {
		return entity instanceof StateHandler;
	}

	@Override
	public boolean isCqType(Shape2 entity) {
		return entity instanceof StateHandler;
	}

	@Override
	public boolean isCqInstance(Shape2 entity) {
		return entity instanceof StateHandler;
	}
}
