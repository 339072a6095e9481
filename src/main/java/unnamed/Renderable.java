package unnamed;

/**
 * Abstract reader contract plus static mode checks and disc filling.
 */
public abstract class Renderable extends LinkedNode {

	static final int MODE_THREE = 3;
	public static final int MODE_DEFAULT = 0;
	public static final int MODE_NONE = -1;
	public static final int MODE_SIX = 6;
	public static final int MODE_TWO = 2;
	static final int MODE_FOUR = 4;
	static final int MODE_FIVE = 5;
	static final int MODE_ONE = 1;

	public abstract long readTimestamp();

	public abstract int readIndexed(int aShort);

	public abstract int readTagged(byte flags);

	public abstract int readFlag(byte s);

	public abstract int readCount(int triangles);

	public abstract long readLongTagged(byte flags);

	/** Gives the entry back to its pool (Shape), or drops it when it is not queued. */
	public abstract void release(int depth);

	public abstract int readByte();

	public abstract int readShort();

	public abstract int readInt();

	public abstract int peekInt();

	public abstract int readOffset();

	public abstract int readLength();

	public abstract int readHeight();

	public abstract int readWidth();

	public abstract int readSize();

	public abstract int readMode();

	Renderable() {
	}

	public abstract int readRate();

	public abstract int readPosition();

	public abstract int readUnits();

	public abstract long readLongExtended();

	public abstract int readQuality();

	public abstract int readJump();

	public abstract void flushBuffer();

	/**
	 * Only modes 0, 1 and 2 pass. MODE_NONE and modes 3 to 6 are rejected.
	 */
	public static boolean isValidMode(int mode) {
		return mode == MODE_DEFAULT || MODE_ONE == mode || MODE_TWO == mode;
	}

	// Fills a disc of radius r around (cx, cy): the outer ring of width inner with typeA, the rest with typeB
	static final void drawCircle(int cx, int cy, int r, int typeB, int typeA, int inner, byte mode) {
		try {
			CircleRasterizer.prepareRadius(r, (byte)-124);
			int coordB = 0;
			// startB is the radius of the inner typeB disc, clamped at 0. r=10, inner=3 gives 7.
			// With inner >= r the whole disc is typeA.
			int startB = r - inner;
			if(startB < 0) {
				startB = 0;
			}
			// Midpoint circle walk: coordA is the outer half-width, coordB the row offset and p
			// the outer decision value. l and q track the inner circle.
			int coordA = r;
			int p = -r;
			int q = startB;
			int l = -startB;
			int jBar = -1;
			int iBar = -1;
			// The centre row is filled here because the loop only draws rows at ±coordB and
			// ±coordA for offsets of 1 or more.
			int[] yL = CircleRasterizer.rows[cy];
			int ifL = cx - startB;
			int ifR = cx + startB;
			RenderUtils.fillSpan(yL, cx - r, ifL, typeA, -967956170);
			RenderUtils.fillSpan(yL, ifL, ifR, typeB, -967956170);
			RenderUtils.fillSpan(yL, ifR, cx + r, typeA, -967956170);

			while(coordA > coordB) {
				jBar += 2;
				iBar += 2;
				p += jBar;
				l += iBar;
				if(l >= 0) {
					if(mode == MODE_TWO) {
						throw new IllegalStateException();
					}
					if(q >= 1) {
						if(mode == MODE_TWO) {
							throw new IllegalStateException();
						}

						// Records the inner half-width for row q so later rows can read it back
						// from scanBuffer.
						CircleRasterizer.scanBuffer[q] = coordB;
						q--;
						l -= q << 1;
					}
				}
				coordB++;
				if(p >= 0) {
					if(mode == MODE_TWO) {
						break;
					}

					coordA--;
					p -= coordA << 1;
					// Rows at or beyond the inner radius lie wholly in the ring and get a single
					// typeA span.
					if(coordA >= startB) {
						if(mode == MODE_TWO) {
							break;
						}

						int[] yLU = CircleRasterizer.rows[cy + coordA];
						int[] yLD = CircleRasterizer.rows[cy - coordA];
						int ixR = cx + coordB;
						int ixL = cx - coordB;
						RenderUtils.fillSpan(yLU, ixL, ixR, typeA, -967956170);
						RenderUtils.fillSpan(yLD, ixL, ixR, typeA, -967956170);
					} else {
						int[] yLU = CircleRasterizer.rows[cy + coordA];
						int[] yLD = CircleRasterizer.rows[cy - coordA];
						int iFGJ = CircleRasterizer.scanBuffer[coordA];
						int ixR = cx + coordB;
						int ixL = cx - coordB;
						ifR = cx + iFGJ;
						ifL = cx - iFGJ;
						RenderUtils.fillSpan(yLU, ixL, ifL, typeA, -967956170);
						RenderUtils.fillSpan(yLU, ifL, ifR, typeB, -967956170);
						RenderUtils.fillSpan(yLU, ifR, ixR, typeA, -967956170);
						RenderUtils.fillSpan(yLD, ixL, ifL, typeA, -967956170);
						RenderUtils.fillSpan(yLD, ifL, ifR, typeB, -967956170);
						RenderUtils.fillSpan(yLD, ifR, ixR, typeA, -967956170);
					}
				}
				yL = CircleRasterizer.rows[cy + coordB];
				int[] yLU = CircleRasterizer.rows[cy - coordB];
				int ixR = cx + coordA;
				int ixL = cx - coordA;
				if(coordB < startB) {
					if(mode == MODE_TWO) {
						throw new IllegalStateException();
					}
					// Once q has dropped below coordB, this row's inner half-width is in
					// scanBuffer; until then q itself is the inner edge.
					int iFGJ = q < coordB ? CircleRasterizer.scanBuffer[coordB] : q;
					ifR = cx + iFGJ;
					ifL = cx - iFGJ;
					RenderUtils.fillSpan(yL, ixL, ifL, typeA, -967956170);
					RenderUtils.fillSpan(yL, ifL, ifR, typeB, -967956170);
					RenderUtils.fillSpan(yL, ifR, ixR, typeA, -967956170);
					RenderUtils.fillSpan(yLU, ixL, ifL, typeA, -967956170);
					RenderUtils.fillSpan(yLU, ifL, ifR, typeB, -967956170);
					RenderUtils.fillSpan(yLU, ifR, ixR, typeA, -967956170);
				} else {
					RenderUtils.fillSpan(yL, ixL, ixR, typeA, -967956170);
					RenderUtils.fillSpan(yLU, ixL, ixR, typeA, -967956170);
				}
			}
		} catch(RuntimeException e) {
			// Any runtime failure is rethrown wrapped with this method's tag.
			throw ErrorWrapper.wrap(e, new StringBuilder().append("acf.e(").append(')').toString());
		}
	}
}
