/*
 * A grid of corner heights with a power-of-two tile size, plus many abstract drawing and grid
 * operations for subclasses and a few static script-stack operations. The constructor derives
 * tileSize and shift from the requested size, and the final lookups use them: heightAt, rawHeight
 * and rawHeightAt index heights directly by grid coordinate, while interpolateHeight and
 * sampleHeightBounded map a fine coordinate to its tile and blend the four surrounding corner
 * heights.
 */
package unnamed;

public abstract class HeightLayer
{
	/**
	 * cols, rows, tileSize and shift are stored multiplied by constants and read back through
	 * other constants; shift is the base-2 logarithm of tileSize.
	 */
	public final int rows;
	public final int cols;
	public final int tileSize;
	public final int shift;
	public final int[][] heights;

	public abstract void markBlocked(int plane, int x, int y, int x1, int y1, int x2, int y2, boolean[][] grid);

	public abstract void fillBuffer(SpriteWidget p0, int[] p1);

	public abstract void renderTiles(int p0, int p1, int[] p2, int[] p3, int[] p4, int[] p5, int[] p6, int[] p7,
			int[] p8, int[] p9, Widget3D p10, boolean p11);

	public abstract void renderTilesDetailed(int p0, int p1, int[] p2, int[] p3, int[] p4, int[] p5, int[] p6, int[] p7,
			int[] p8, int[] p9, int[] p10, int[] p11, int[] p12, Widget3D p13, boolean p14);

	public abstract void reset();

	public abstract void applyFlags(int x, int y, int plane, boolean[][] grid, boolean flag, int mode);

	public abstract void drawSprite(AbstractResolver ctx, int p1, int p2, int p3, int p4, boolean p5);

	public abstract AbstractResolver sampleSprite(int x, int y, AbstractResolver ctx);

	public final int heightAt(int x, int y, int plane)
	{
		try
		{
			// The plane argument is ignored; an out-of-range x or y throws from the array access
			// and is rethrown through ErrorWrapper.
			return heights[x][y];
		}
		catch (RuntimeException e)
		{
			throw ErrorWrapper.wrap(e, "xa.l(" + ')');
		}
	}

	public abstract void drawTexture(AbstractResolver ctx, int p1, int p2, int p3, int p4, boolean p5);

	public abstract void drawOverlay(AbstractResolver ctx, int p1, int p2, int p3, int p4, boolean p5);

	public abstract void drawShadow(AbstractResolver ctx, int p1, int p2, int p3, int p4, boolean p5);

	public abstract boolean isVisible(AbstractResolver p0, int p1, int p2, int p3, int p4, boolean p5);

	public abstract void markWalkable(int plane, int x, int y, int x1, int y1, int x2, int y2, boolean[][] grid);

	// Bilinear interpolation between the four corner heights of the tile containing (x, y).
	public final int interpolateHeight(int x, int y, byte b)
	{
		try
		{
			// Worked case with tileSize 128 and shift 7: x = 192, y = 128 gives tx = 1, fx = 64,
			// ty = 1, fy = 0, so top is the mean of heights[1][1] and heights[2][1] and, with fy
			// at 0, the result equals top.
			int tx = x >> shift * -815433735;
			int ty = y >> shift * -815433735;
			// Coordinates that shift to a negative tile or past cols - 1 or rows - 1 fall through
			// to return 0.
			if (tx >= 0)
			{
				if (b != 10)
				{
					while (true)
					{
					}
				}
				if (ty >= 0)
				{
					if (b != 10)
					{
						throw new IllegalStateException();
					}
					if (tx <= cols * 596017337 - 1)
					{
						if (ty <= rows * 2140692875 - 1)
						{
							int fx = x & tileSize * -633785497 - 1;
							int fy = y & tileSize * -633785497 - 1;
							// Because tx and ty may reach cols - 1 and rows - 1, the corner reads
							// at tx + 1 and ty + 1 need heights to hold at least cols + 1 by rows
							// + 1 entries.
							int top = (tileSize * -633785497 - fx) * heights[tx][ty] + heights[tx + 1][ty] * fx
									>> shift * -815433735;
							// Each weighted sum is shifted right by shift, dividing by tileSize
							// and rounding toward negative infinity when the sum is negative.
							int bottom = fy * (heights[tx][ty + 1] * (-633785497 * tileSize - fx)
									+ heights[1 + tx][1 + ty] * fx >> shift * -815433735) + top * (-633785497 * tileSize - fy)
									>> -815433735 * shift;
							return bottom;
						}
						if (b != 10)
						{
							throw new IllegalStateException();
						}
					}
				}
			}
			return 0;
		}
		catch (RuntimeException e)
		{
			throw ErrorWrapper.wrap(e, "xa.a(" + ')');
		}
	}

	public final int rawHeight(int x, int y)
	{
		// Unlike heightAt, an out-of-range index throws without being wrapped.
		return heights[x][y];
	}

	public abstract void updateCell(int plane, int x, int y);

	public abstract void renderLayer(int p0, int p1, int[] p2, int[] p3, int[] p4, int[] p5, int[] p6, int[] p7, int[] p8,
			int[] p9, int[] p10, int[] p11, int[] p12, Widget3D p13, boolean p14);

	public abstract void renderLayerB(int p0, int p1, int[] p2, int[] p3, int[] p4, int[] p5, int[] p6, int[] p7, int[] p8,
			int[] p9, int[] p10, int[] p11, int[] p12, Widget3D p13, boolean p14);

	public abstract void renderLayerC(int p0, int p1, int[] p2, int[] p3, int[] p4, int[] p5, int[] p6, int[] p7, int[] p8,
			int[] p9, int[] p10, int[] p11, int[] p12, Widget3D p13, boolean p14);

	public abstract void updateRegion(int plane, int x, int y);

	public abstract void invalidate();

	public abstract void setCell(int x, int y, int value);

	public abstract void flush();

	public abstract void clearBlocked(int plane, int x, int y, int x1, int y1, int x2, int y2, boolean[][] grid);

	public abstract void decodeInto(SpriteWidget source, int[] buffer);

	public abstract AbstractResolver getSpriteAt(int x, int y, AbstractResolver ctx);

	public abstract void blitSprite(AbstractResolver ctx, int p1, int p2, int p3, int p4, boolean p5);

	public abstract void encodeFrom(SpriteWidget source, int[] buffer);

	public abstract void resetCell(int x, int y, int value);

	public abstract boolean canPlace(AbstractResolver ctx, int p1, int p2, int p3, int p4, boolean p5);

	public abstract boolean canMove(AbstractResolver ctx, int p1, int p2, int p3, int p4, boolean p5);

	public abstract boolean canPass(AbstractResolver ctx, int p1, int p2, int p3, int p4, boolean p5);

	public abstract boolean canStand(AbstractResolver ctx, int p1, int p2, int p3, int p4, boolean p5);

	HeightLayer(int colCount, int rowCount, int sizeIn, int[][] heightData)
	{
		try
		{
			// The loop counts halvings until size is 1 or less: 128 gives 7 and tileSize 128, 100
			// gives 6 and tileSize 64, and any size of 1 or less gives 0 and tileSize 1.
			int shiftCount = 0;
			cols = colCount * 1221428617;
			rows = 1862352419 * rowCount;
			// Tile size is rounded down to a power of two.
			for (int size = sizeIn; size > 1; ++shiftCount)
			{
				size >>= 1;
			}
			tileSize = 143079511 * (1 << shiftCount);
			shift = -1672635831 * shiftCount;
			// The caller's array is kept, not copied, so later writes to it change the heights
			// read here.
			this.heights = heightData;
		}
		catch (RuntimeException e)
		{
			throw ErrorWrapper.wrap(e, "xa.<init>(" + ')');
		}
	}

	public abstract void drawFrame(AbstractResolver p0, int p1, int p2, int p3, int p4, boolean p5);

	public abstract void loadInto(SpriteWidget source, int[] buffer);

	public abstract void saveFrom(SpriteWidget source, int[] buffer);

	public abstract void renderBase(int p0, int p1, int[] p2, int[] p3, int[] p4, int[] p5, int[] p6, int[] p7, int[] p8,
			int[] p9, Widget3D p10, boolean p11);

	public abstract void release();

	public abstract void applyBlocked(int x, int y, int plane, boolean[][] grid, boolean flag, int mode);

	public abstract void applyWalkable(int x, int y, int plane, boolean[][] grid, boolean flag, int mode);

	public final int sampleHeightBounded(int x, int y)
	{
		// Same tile lookup and bilinear blend as interpolateHeight, without the byte argument or
		// ErrorWrapper, so array errors propagate unwrapped.
		int tx = x >> shift * -815433735;
		int ty = y >> shift * -815433735;
		if (tx >= 0)
		{
			if (ty >= 0)
			{
				if (tx <= cols * 596017337 - 1)
				{
					if (ty <= rows * 2140692875 - 1)
					{
						int fx = x & tileSize * -633785497 - 1;
						int fy = y & tileSize * -633785497 - 1;
						int top = (tileSize * -633785497 - fx) * heights[tx][ty] + heights[tx + 1][ty] * fx >> shift * -815433735;
						int bottom = (fy * (heights[tx][ty + 1] * (-633785497 * tileSize - fx)
								+ heights[1 + tx][1 + ty] * fx >> shift * -815433735)
								+ top * (-633785497 * tileSize - fy)) >> -815433735 * shift;
						return bottom;
					}
				}
			}
		}
		return 0;
	}

	public final int rawHeightAt(int x, int y)
	{
		return heights[x][y];
	}

	public abstract void drawMask(AbstractResolver ctx, int x, int y, int w, int h, boolean flag);

	public static void setup(int value)
	{
		try
		{
			ObjectSpawner.worldState.update((short) 18112);
		}
		catch (RuntimeException e)
		{
			throw ErrorWrapper.wrap(e, "xa.a(" + ')');
		}
	}

	static final void pushNullCheck(ScriptState frame, int i)
	{
		try
		{
			// The cast throws ClassCastException, rethrown wrapped, if frame.scene is not an
			// NpcEntity.
			ModelDefinition model = ((NpcEntity) frame.scene).definition;
			if (model.frameIds != null)
			{
				if (i != -690611404)
				{
					return;
				}
				// Only a definition with frameIds is resolved through the current VarpStore.varps
				// and may yield null; a definition without frameIds is always reported as present.
				model = model.resolveSubModel(VarpStore.varps, -1229392914);
			}
			// Writes 1 for a model or 0 for null into the slot just below the adjusted stackTop.
			frame.intStack[(frame.stackTop -= 1447397981) * -2092276213 - 1] = null != model ? 1 : 0;
		}
		catch (RuntimeException e)
		{
			throw ErrorWrapper.wrap(e, "xa.apg(" + ')');
		}
	}

	static final void opInvokeBytes(ScriptState frame, byte b)
	{
		try
		{
			frame.stackTop -= -47226647;
			// Each of the first two stack values is truncated to its low byte, so 300 becomes 44
			// and 255 becomes -1, and each goes into its own one-element array.
			byte[] first = new byte[] { (byte) frame.intStack[-2092276213 * frame.stackTop] };
			byte[] second = new byte[] { (byte) frame.intStack[-2092276213 * frame.stackTop + 1] };
			SceneRenderer.submitBytes(OperandDecoder.lookupEntity(frame.intStack[-2092276213 * frame.stackTop + 2], (byte) 1), 10, first, second,
					frame, 1819993488);
		}
		catch (RuntimeException e)
		{
			throw ErrorWrapper.wrap(e, "xa.ku(" + ')');
		}
	}

	static final void opInvokeTwo(ScriptState frame, byte b)
	{
		try
		{
			ConfigDecoder2
					.applyModelState(
							OperandDecoder.lookupEntity(frame.intStack[(frame.stackTop -= -1447397981) * -2092276213], (byte) 1),
							frame, -2142464792);
		}
		catch (RuntimeException e)
		{
			throw ErrorWrapper.wrap(e, "xa.qq(" + ')');
		}
	}

	static final void popStack(ScriptState frame, int i)
	{
		try
		{
			// Only adjusts stackTop, by the same step opInvokeTwo uses, and leaves the slot
			// contents untouched.
			frame.stackTop -= -1447397981;
		}
		catch (RuntimeException e)
		{
			throw ErrorWrapper.wrap(e, "xa.am(" + ')');
		}
	}
}
