package unnamed;

/**
 * One part of a sky entity (WorldEntity): a round light on the sky, such as a sun or a moon,
 * built from one SettingsDecoder record (DefinitionLoader.buildDefinition hands the record's
 * fields to the constructor in its field order). The record gives a direction (originX/Y/Z), a
 * radius (range), a colour (limit, white by default), a draw order (mode, 8 by default) and,
 * where opcode 2 sets the flag, the one entity origin (startX/Y/Z) that the part belongs to;
 * offset is the lowest level at which the part shows.
 * Written for this project from its callers (WorldEntity, PlayerSync): no file of the first
 * commit holds it.
 */
public class ModelPart {
	/**
	 * Rows of the unit disc: the half-width of each of the 64 rows, out of 64. Built by init and
	 * shared by every part; dropped by reset (on logout).
	 */
	static int[] discRows;

	final int radius;
	final int minLevel;
	final int directionX;
	final int directionY;
	final int directionZ;
	final int colour;
	final boolean placed;
	final int placeX;
	final int placeY;
	final int placeZ;
	/**
	 * Draw order among the parts of one entity: WorldEntity sorts its active parts by it.
	 */
	int sortKey;
	/**
	 * Direction on screen, in 16384ths of a circle, worked out by update.
	 */
	int yaw;
	int pitch;

	public ModelPart(int range, int offset, int originX, int originY, int originZ, int mode, int limit, boolean enabled, int startX, int startY, int startZ) {
		this.radius = range;
		this.minLevel = offset;
		this.directionX = originX;
		this.directionY = originY;
		this.directionZ = originZ;
		this.sortKey = mode;
		this.colour = limit;
		this.placed = enabled;
		this.placeX = startX;
		this.placeY = startY;
		this.placeZ = startZ;
	}

	public static void init() {
		if (discRows == null) {
			int[] rows = new int[64];
			for (int row = 0; row < 64; row++) {
				int dy = 2 * row - 63;
				rows[row] = (int) Math.sqrt((double) (4096 - dy * dy));
			}

			discRows = rows;
		}
	}

	public static void reset() {
		discRows = null;
	}

	/**
	 * True when the part shows for an entity at this origin and level: a placed part only at its
	 * own origin, and every part only from its lowest level on.
	 */
	public boolean matches(int x, int y, int z, int level) {
		if (this.placed && (x != this.placeX || y != this.placeY || z != this.placeZ)) {
			return false;
		}

		return level >= this.minLevel;
	}

	/**
	 * Works out the part's direction on the sky. A part with no direction of its own takes the
	 * primary part's. Returns false while the shared disc is not built yet.
	 */
	public boolean update(Graphics graphics, ModelPart primary) {
		if (discRows == null) {
			return false;
		}

		int x = this.directionX;
		int y = this.directionY;
		int z = this.directionZ;
		if (x == 0 && y == 0 && z == 0 && primary != null && primary != this) {
			x = primary.directionX;
			y = primary.directionY;
			z = primary.directionZ;
		}

		this.yaw = (int) (Math.atan2((double) x, (double) z) * 8192.0 / Math.PI) & 16383;
		this.pitch = (int) (Math.atan2((double) y, Math.sqrt((double) x * x + (double) z * z)) * 8192.0 / Math.PI) & 16383;
		return true;
	}

	/**
	 * Draws the part as a filled disc in its colour over the view (x, y, width, height), a quarter
	 * circle of the view wide, turned by the camera angles; alpha is the entity's blend.
	 */
	public void renderPart(Graphics graphics, int x, int y, int width, int height, int angleX, int angleY, int originX, int originY, int originZ, int alpha) {
		int[] rows = discRows;
		if (rows == null || this.radius <= 0 || alpha <= 0) {
			return;
		}

		int dx = ((this.yaw - angleY + 8192) & 16383) - 8192;
		int dy = ((this.pitch - angleX + 8192) & 16383) - 8192;
		int centreX = x + width / 2 + dx * width / 4096;
		int centreY = y + height / 2 - dy * width / 4096;
		int size = 2 * this.radius;
		if (centreX + this.radius < x || centreX - this.radius > x + width || centreY + this.radius < y || centreY - this.radius > y + height) {
			return;
		}

		int argb = Math.min(alpha, 255) << 24 | this.colour & 16777215;
		for (int line = 0; line < size; line++) {
			int half = rows[line * 64 / size] * this.radius / 64;
			if (half > 0) {
				graphics.fillRectRaw(centreX - half, centreY - this.radius + line, 2 * half, 1, argb, 1);
			}
		}
	}
}
