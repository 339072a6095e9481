package unnamed;

/**
 * Matches by passing the tile and this matcher's region, source type and index to the key's own
 * check. The plane, x and y are only passed through.
 */
public class ComponentMatcher extends AbstractConditionCheck {

	ObjectDefinition source;
	int index;

	@Override
	public boolean testPosition(int plane, int x, int y, CollisionFlags key) {
		return key.isReachable(x, y, plane, level * 1862913621, this.x * -108126405, source.getType(913153164), index * 343039559, 644135639);
	}

	@Override
	public boolean testPositionFlagged(int plane, int x, int y, CollisionFlags key, short flag) {
		try {
			return key.isReachable(x, y, plane, level * 1862913621, this.x * -108126405, source.getType(913153164), index * 343039559, 644135639);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("adk.v(").append(')').toString());
		}
	}

	ComponentMatcher() {
		try {
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("adk.<init>(").append(')').toString());
		}
	}
}
