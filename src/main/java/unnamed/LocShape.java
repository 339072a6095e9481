package unnamed;

/**
 * The shape of a location (the low 6 bits of a loc's type byte in the map data): walls,
 * wall decorations, centrepieces, roofs and ground decorations, ids 0 to 22. No file of the first
 * commit held it; its callers read the id multiplied by -1287919353. Each shape also names the
 * scene layer its locs are kept in (0 wall, 1 wall decoration, 2 centrepiece or roof, 3 ground
 * decoration: the same table as client.locLayers); ModelLoader2 reads it multiplied by 1091917251.
 */
public class LocShape implements Valued {

	static final LocShape WALL_STRAIGHT = new LocShape(0, 0);
	static final LocShape WALL_DIAGONAL_CORNER = new LocShape(1, 0);
	static final LocShape WALL_CORNER = new LocShape(2, 0);
	static final LocShape WALL_SQUARE_CORNER = new LocShape(3, 0);
	static final LocShape WALLDECOR_STRAIGHT_NOOFFSET = new LocShape(4, 1);
	static final LocShape WALLDECOR_STRAIGHT_OFFSET = new LocShape(5, 1);
	static final LocShape WALLDECOR_DIAGONAL_OFFSET = new LocShape(6, 1);
	static final LocShape WALLDECOR_DIAGONAL_NOOFFSET = new LocShape(7, 1);
	static final LocShape WALLDECOR_DIAGONAL_BOTH = new LocShape(8, 1);
	static final LocShape WALL_DIAGONAL = new LocShape(9, 0);
	static final LocShape CENTREPIECE_STRAIGHT = new LocShape(10, 2);
	static final LocShape CENTREPIECE_DIAGONAL = new LocShape(11, 2);
	static final LocShape ROOF_STRAIGHT = new LocShape(12, 2);
	static final LocShape ROOF_DIAGONAL_WITH_ROOFEDGE = new LocShape(13, 2);
	static final LocShape ROOF_DIAGONAL = new LocShape(14, 2);
	static final LocShape ROOF_L_CONCAVE = new LocShape(15, 2);
	static final LocShape ROOF_L_CONVEX = new LocShape(16, 2);
	static final LocShape ROOF_FLAT = new LocShape(17, 2);
	static final LocShape ROOFEDGE_STRAIGHT = new LocShape(18, 2);
	static final LocShape ROOFEDGE_DIAGONAL_CORNER = new LocShape(19, 2);
	static final LocShape ROOFEDGE_L = new LocShape(20, 2);
	static final LocShape ROOFEDGE_SQUARE_CORNER = new LocShape(21, 2);
	static final LocShape GROUND_DECOR = new LocShape(22, 3);

	/**
	 * Not a map shape (not among values): the route target of a whole loc, its width x length
	 * rectangle (Opcode.highlightLoc walks to centrepieces and ground decor through it). Its id -1
	 * is this project's choice: it must only differ from the map shapes' ids.
	 */
	static final LocShape FOOTPRINT = new LocShape(-1, -1);

	/** The shape id, stored times -240044873 (read back times -1287919353). */
	final int id;

	/** The scene layer of the shape, stored times -1902492949 (read back times 1091917251). */
	final int layer;

	LocShape(int id, int layer) {
		this.id = id * -240044873;
		this.layer = layer * -1902492949;
	}

	/** Every shape, in id order (ModelLoader2 looks a shape up by id among them). */
	static LocShape[] values(int dummy) {
		return new LocShape[] {WALL_STRAIGHT, WALL_DIAGONAL_CORNER, WALL_CORNER, WALL_SQUARE_CORNER,
				WALLDECOR_STRAIGHT_NOOFFSET, WALLDECOR_STRAIGHT_OFFSET, WALLDECOR_DIAGONAL_OFFSET,
				WALLDECOR_DIAGONAL_NOOFFSET, WALLDECOR_DIAGONAL_BOTH, WALL_DIAGONAL, CENTREPIECE_STRAIGHT,
				CENTREPIECE_DIAGONAL, ROOF_STRAIGHT, ROOF_DIAGONAL_WITH_ROOFEDGE, ROOF_DIAGONAL, ROOF_L_CONCAVE,
				ROOF_L_CONVEX, ROOF_FLAT, ROOFEDGE_STRAIGHT, ROOFEDGE_DIAGONAL_CORNER, ROOFEDGE_L,
				ROOFEDGE_SQUARE_CORNER, GROUND_DECOR};
	}

	@Override
	public int getCodeFor(int dummy) {
		return this.id * -1287919353;
	}

	@Override
	public int getCode() {
		return this.id * -1287919353;
	}
}
