package unnamed;

/**
 * Where a drawn model lies on screen, for picking: an entity keeps one per model it draws
 * (RouteBase.tiles) and hands it to Model2's draw, which the toolkit fills.
 */
public class PickArea {
}
