package unnamed;

/**
 * The shape of a location (the low 6 bits of a loc's type byte in the map data): walls,
 * wall decorations, centrepieces, roofs and ground decorations, ids 0 to 22. No file of the first
 * commit held it; its callers read the id multiplied by -1287919353.
 */
public class LocShape {

	static final LocShape WALL_STRAIGHT = new LocShape(0);
	static final LocShape WALL_DIAGONAL_CORNER = new LocShape(1);
	static final LocShape WALL_CORNER = new LocShape(2);
	static final LocShape WALL_SQUARE_CORNER = new LocShape(3);
	static final LocShape WALLDECOR_STRAIGHT_NOOFFSET = new LocShape(4);
	static final LocShape WALLDECOR_STRAIGHT_OFFSET = new LocShape(5);
	static final LocShape WALLDECOR_DIAGONAL_OFFSET = new LocShape(6);
	static final LocShape WALLDECOR_DIAGONAL_NOOFFSET = new LocShape(7);
	static final LocShape WALLDECOR_DIAGONAL_BOTH = new LocShape(8);
	static final LocShape WALL_DIAGONAL = new LocShape(9);
	static final LocShape CENTREPIECE_STRAIGHT = new LocShape(10);
	static final LocShape CENTREPIECE_DIAGONAL = new LocShape(11);
	static final LocShape ROOF_STRAIGHT = new LocShape(12);
	static final LocShape ROOF_DIAGONAL_WITH_ROOFEDGE = new LocShape(13);
	static final LocShape ROOF_DIAGONAL = new LocShape(14);
	static final LocShape ROOF_L_CONCAVE = new LocShape(15);
	static final LocShape ROOF_L_CONVEX = new LocShape(16);
	static final LocShape ROOF_FLAT = new LocShape(17);
	static final LocShape ROOFEDGE_STRAIGHT = new LocShape(18);
	static final LocShape ROOFEDGE_DIAGONAL_CORNER = new LocShape(19);
	static final LocShape ROOFEDGE_L = new LocShape(20);
	static final LocShape ROOFEDGE_SQUARE_CORNER = new LocShape(21);
	static final LocShape GROUND_DECOR = new LocShape(22);

	/** The shape id, stored times -240044873 (read back times -1287919353). */
	final int id;

	LocShape(int id) {
		this.id = id * -240044873;
	}
}
