package unnamed;

/**
 * Matches by passing the tile and this matcher's region, source type and index to the key's own
 * check. The plane, x and y are only passed through.
 */
public class ComponentMatcher extends AbstractConditionCheck {

	LocShape source;
	int index;

	/** The one target that ModeType2.setViewport and VarCondition.configureShared fill in and hand out. */
	static final ComponentMatcher shared = new ComponentMatcher();

	/** The flags VarCondition.configureShared sets (pair -2141195353/1210680343); no check reads them yet. */
	int routeFlags;

	@Override
	public boolean testPosition(int plane, int x, int y, CollisionFlags key) {
		// A whole-loc footprint (Opcode.highlightLoc fills its width and length into y and flags)
		// is reached as a rectangle, as RectRegion does with no blocked sides.
		if (source == LocShape.FOOTPRINT)
			return key.isObjectReachable(x, y, plane, level * 1862913621, this.x * -108126405, this.y * -420005869, flags * -321716191, 0);
		return key.isReachable(x, y, plane, level * 1862913621, this.x * -108126405, source.id * -1287919353, index * 343039559, 644135639);
	}

	@Override
	public boolean testPositionFlagged(int plane, int x, int y, CollisionFlags key, short flag) {
		try {
			if (source == LocShape.FOOTPRINT)
				return testPosition(plane, x, y, key);
			return key.isReachable(x, y, plane, level * 1862913621, this.x * -108126405, source.id * -1287919353, index * 343039559, 644135639);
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
