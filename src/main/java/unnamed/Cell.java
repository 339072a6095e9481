package unnamed;

/**
 * Stand-in: one cell of a Smoother (it keeps a current and a previous set of seven). The
 * hardware toolkit that fills and draws them is not part of this program (no file holds it), so a
 * cell only keeps the context it was made for. Smoother sizes its per-cell arrays by COUNT and its
 * lookup table by LOOKUP_SIZE; neither size is stated by any file, both are this project's choice.
 */
public class Cell {

	/** The size of Smoother's per-cell arrays (flags, weights, x, y, z): one entry a cell. */
	static final int COUNT = 7;

	/** The size of Smoother's cell lookup table, every entry -1 until a cell is assigned. */
	static final int LOOKUP_SIZE = 256;

	final RenderContext2 context;

	Cell(RenderContext2 context) {
		this.context = context;
	}
}
