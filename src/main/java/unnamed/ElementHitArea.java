package unnamed;

/**
 * The screen area of a drawn world map element: the bounds of its icon and of its label, kept in
 * ScriptAction.sharedLoader while the map is drawn, so that the pointer can hover the element.
 */
public class ElementHitArea extends LinkedNode {

	/** The element drawn; its active flag tells whether the pointer is over it. */
	ConfigHolder element;

	int iconMinX;

	int iconMaxX;

	int iconMinY;

	int iconMaxY;

	int labelMinX;

	int labelMaxX;

	int labelMinY;

	int labelMaxY;

	ElementHitArea(ConfigHolder element) {
		this.element = element;
	}

	/** Whether (x, y) lies on the icon or on the label (bounds inclusive). */
	boolean contains(int x, int y, byte dummy) {
		if (x >= iconMinX * 34899391 && x <= iconMaxX * 347562423 && y >= iconMinY * -1339096899 && y <= iconMaxY * -1978828331) {
			return true;
		}
		return x >= labelMinX * 1289166151 && x <= labelMaxX * -681043457 && y >= labelMinY * -956383355 && y <= labelMaxY * -1028751131;
	}
}
