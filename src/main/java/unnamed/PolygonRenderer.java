package unnamed;

/**
 * Fills a polygon of the world map's area overlays (SceneRenderer2.drawPolygonOverlay and its
 * twins). No file of the first commit held this class: written from its callers, who hand the
 * corners as screen (x, y) pairs and the overlay's colour (with its alpha, blended like the other
 * translucent boxes drawn with fillRectRaw mode 1).
 */
public class PolygonRenderer {

	/**
	 * Fills the polygon whose corners are points[0..1], points[2..3], ... (closed from the last
	 * corner back to the first) with colour, one row of pixels at a time: a pixel row is filled
	 * between each pair of edge crossings (the even-odd rule), so a self-crossing outline leaves
	 * its overlapping parts open.
	 */
	static void drawPolygon(Graphics graphics, int[] points, int colour) {
		int corners = points.length / 2;
		if (corners < 3) {
			return;
		}

		int top = Integer.MAX_VALUE;
		int bottom = Integer.MIN_VALUE;
		for (int i = 0; i < corners; i++) {
			int y = points[i * 2 + 1];
			if (y < top) {
				top = y;
			}
			if (y > bottom) {
				bottom = y;
			}
		}

		int[] crossings = new int[corners];
		for (int row = top; row < bottom; row++) {
			// A row is sampled at its middle, so an edge counts for the rows it covers half-way.
			double sampleY = row + 0.5D;
			int count = 0;
			for (int i = 0; i < corners; i++) {
				int x0 = points[i * 2];
				int y0 = points[i * 2 + 1];
				int x1 = points[(i + 1) % corners * 2];
				int y1 = points[(i + 1) % corners * 2 + 1];
				if (y0 <= sampleY && y1 > sampleY || y1 <= sampleY && y0 > sampleY) {
					crossings[count++] = (int) Math.round(x0 + (sampleY - y0) * (x1 - x0) / (y1 - y0));
				}
			}

			java.util.Arrays.sort(crossings, 0, count);
			for (int i = 0; i + 1 < count; i += 2) {
				if (crossings[i + 1] > crossings[i]) {
					graphics.fillRectRaw(crossings[i], row, crossings[i + 1] - crossings[i], 1, colour, 1);
				}
			}
		}
	}

	/**
	 * Fills the polygon as drawPolygon does, but only inside a mask of pixel rows (the minimap's
	 * outline, LocSpawner starts/lengths: row r covers starts[r] to starts[r] + lengths[r],
	 * the end left out). The mask stands at the top left corner of the clip rectangle, which the
	 * callers (MapRenderer.drawMapIcon) set to the component just before.
	 */
	static void fill(Graphics graphics, int[] points, int colour, int[] starts, int[] lengths) {
		int corners = points.length / 2;
		if (corners < 3) {
			return;
		}
		int[] clip = new int[4];
		graphics.getClipRect(clip);
		int left = clip[0];
		int top = clip[1];

		int minY = Integer.MAX_VALUE;
		int maxY = Integer.MIN_VALUE;
		for (int i = 0; i < corners; i++) {
			minY = Math.min(minY, points[i * 2 + 1]);
			maxY = Math.max(maxY, points[i * 2 + 1]);
		}
		minY = Math.max(minY, top);
		maxY = Math.min(maxY, top + starts.length);

		int[] crossings = new int[corners];
		for (int row = minY; row < maxY; row++) {
			double sampleY = row + 0.5D;
			int count = 0;
			for (int i = 0; i < corners; i++) {
				int x0 = points[i * 2];
				int y0 = points[i * 2 + 1];
				int x1 = points[(i + 1) % corners * 2];
				int y1 = points[(i + 1) % corners * 2 + 1];
				if (y0 <= sampleY && y1 > sampleY || y1 <= sampleY && y0 > sampleY) {
					crossings[count++] = (int) Math.round(x0 + (sampleY - y0) * (x1 - x0) / (y1 - y0));
				}
			}
			java.util.Arrays.sort(crossings, 0, count);
			int maskStart = left + starts[row - top];
			int maskEnd = maskStart + lengths[row - top];
			for (int i = 0; i + 1 < count; i += 2) {
				int from = Math.max(crossings[i], maskStart);
				int to = Math.min(crossings[i + 1], maskEnd);
				if (to > from) {
					graphics.fillRectRaw(from, row, to - from, 1, colour, 1);
				}
			}
		}
	}
}
