package unnamed;

/**
 * Precomputed sine and cosine over a full turn split into 16384 steps. Index 4096 is a quarter
 * turn.
 */
public class SineTable {
	static final float[] sinTable = new float[16384];

	static final float[] cosTable = new float[16384];

	/**
	 * The same turn in fixed point with 14 fractional bits: 16384 is 1.0, so callers shift the
	 * product right by 14.
	 */
	public static final int[] sine = new int[16384];

	public static final int[] cosine = new int[16384];

	static {
		double base = 2.0D * Math.PI / 16384.0D;

		for (int i = 0; i < 16384; i++) {
			sinTable[i] = (float) Math.sin((double) i * base);
			cosTable[i] = (float) Math.cos((double) i * base);
			sine[i] = (int) (16384.0D * Math.sin((double) i * base));
			cosine[i] = (int) (16384.0D * Math.cos((double) i * base));
		}
	}

	/**
	 * Converts an angle in the table's units, 16384 to a full turn, to radians: 4096 gives pi / 2.
	 */
	static float toRadians(int angle) {
		return (float) (angle * (2.0D * Math.PI / 16384.0D));
	}

	SineTable() throws Throwable {
		throw new Error();
	}
}
