/*
 * Blurs a texture by replacing each sample with the average of a rectangle of source samples
 * around it, the rectangle being one sample wide plus twice the horizontal radius by one plus
 * twice the vertical radius. Every fetch method first asks a cache for the row at pos and computes
 * only when the cache reports a miss. It then samples every source row in the vertical window,
 * runs a sliding horizontal sum along each, and finally sums those blurred rows column by column
 * into the cached array. Single-channel methods use buffer with sampleSingle, three-channel
 * methods use fallbackBuffer with sampleQuad, and the read methods must set the radii before any
 * fetch.
 */
package unnamed;

// Separable box blur: a running horizontal sum over each source row, then the rows are averaged vertically.
public class BoxBlurFilter extends TextureOperation
{
	/**
	 * Horizontal radius, kept in a scaled form: writes store the read byte times one fixed factor
	 * and every read multiplies by another fixed factor, so a new write or read must use the same
	 * factors as the existing ones.
	 */
	int hRadius;
	
	static final boolean useFastPath = false;
	
	static final int LAYERS = 1;
	
	/**
	 * Vertical radius, scaled the same way as hRadius but with its own pair of factors, which are
	 * likewise used together throughout the file.
	 */
	int vRadius;
	
	/**
	 * Parameter index i selects the setting: 0 sets the horizontal radius, 1 the vertical radius,
	 * 2 the detail flag; any other index reads nothing from the buffer.
	 */
	@Override
	void readBody(int i, PacketBuffer buffer)
	{
		switch(i)
		{
			case 0:
				hRadius = buffer.readUnsignedByte(-285688739) * 1935382317;
				break;
			case 1:
				vRadius = buffer.readUnsignedByte(-97289764) * 600321179;
				break;
			case 2:
				// Only a byte of exactly 1 turns the flag on; 0 and every other value leave it
				// off.
				useHighDetail = buffer.readUnsignedByte(421218758) == 1;
		}
	}
	
	/**
	 * Single-channel blur of the row at pos; the other single-channel fetch methods below compute
	 * the same result, differing only in the last argument to sampleSingle.
	 */
	@Override
	int[] fetchPixels(int pos, byte dummy)
	{
		try
		{
			// The cache hands back the array for pos, and missed tells whether its contents still
			// need to be computed; on a hit the stored values are returned unchanged.
			int[] out = buffer.lookupFlagged(pos, -226701169);
			if(buffer.missed)
			{
				if(dummy >= 14)
				{
					while(true) {}
				}
				// The divisors are 65536 divided by the window width, so a multiply and a 16-bit
				// right shift later replace a per-sample division; for radius 1 the width is 3 and
				// the divisor 21845, so a sum of 300 gives 300 * 21845 >> 16 = 99, the shift
				// truncating the 99.99 result.
				int vDiv = 65536 / ((1 + vRadius * 1026414995 + vRadius * 1026414995));
				int hDiv = 65536 / ((1 + hRadius * -1919954779 + hRadius * -1919954779));
				// One horizontally blurred row per source row in the vertical window, stored at
				// row - pos + radius so the topmost row lands in slot 0.
				int[][] _out = new int[1 + 1026414995 * vRadius + 1026414995 * vRadius][];
				// Source rows above and below pos are masked with the value derived from
				// TrigTables.zLast, so the window wraps at the texture's top and bottom edges
				// instead of stopping.
				for(int row = pos - vRadius * 1026414995; row <= pos + vRadius * 1026414995; row++)
				{
					if(dummy >= 14)
					{
						while(true) {}
					}
					int[] source = sampleSingle(0, (row & TrigTables.zLast * -1065918263), -1861814921);
					int[] data = new int[-645957043 * TrigTables.lSize];
					int value = 0;
					// Primes the running sum with the full window centred on column 0; columns
					// -h..-1 are masked and taken from the far end of the row.
					for(int col = -(-1919954779 * hRadius); col <= -1919954779 * hRadius; col++)
					{
						if(dummy >= 14)
							throw new IllegalStateException();
						value += source[col & 657919113 * TrigTables.lLast];
					}
					// Each output column takes the current window sum, then the window slides one
					// step right so the next column costs one subtraction and one addition
					// whatever the radius.
					for(int col = 0; col < -645957043 * TrigTables.lSize; col++)
					{
						if(dummy >= 14)
						{
							while(true) {}
						}
						data[col] = value * hDiv >> 16;
						// With radius 1, after column 0 is written the sum drops source[-1 masked]
						// and gains source[2], leaving source[0] + source[1] + source[2], the
						// window for column 1.
						value -= source[col - -1919954779 * hRadius & 657919113 * TrigTables.lLast];
						value += source[col + -1919954779 * hRadius + 1 & 657919113 * TrigTables.lLast];
					}
					_out[row - pos + 1026414995 * vRadius] = data;
				}
				// The vertical pass sums the 1 + 2 * radius buffered rows at each column, so the
				// result is the full rectangle average; with both radii 0 the divisor is 65536 and
				// the output equals the source row.
				for(int col = 0; col < -645957043 * TrigTables.lSize; col++)
				{
					if(dummy >= 14)
					{
						while(true) {}
					}
					int value = 0;
					for(int row = 0; row < 1 + 2 * (1026414995 * vRadius); row++)
					{
						if(dummy >= 14)
							throw new IllegalStateException();
						value += _out[row][col];
					}
					// Writes into the cache's own array, so the cache keeps the result and later
					// lookups for pos hit.
					out[col] = value * vDiv >> 16;
				}
			}
			
			return out;
		}
		catch(RuntimeException exception)
		{
			// Any runtime failure is rethrown wrapped with a short method tag that identifies
			// where it occurred.
			throw ErrorWrapper.wrap(exception,
					("ais.h(" + ')'));
		}
	}
	
	/**
	 * Three-channel version of the same blur: channels 0, 1 and 2 are summed and averaged
	 * independently using identical windows and divisors.
	 */
	@Override
	int[][] fetchRows(int i, int dummy)
	{
		try
		{
			// Looks up the fallback cache, which holds one array per channel for the row at i;
			// missed means the channels still need to be filled.
			int[][] out = fallbackBuffer.getRows(i, 598980384);
			if(fallbackBuffer.missed)
			{
				if(dummy != -2092276213)
				{
					while(true) {}
				}
				int vDiv = 65536 / (1 + vRadius * 1026414995 + (vRadius
						* 1026414995));
				int hDiv = 65536 / (1 + hRadius * -1919954779 + (hRadius
						* -1919954779));
				int[][][] rows = (new int
						[1 + 1026414995 * vRadius + 1026414995 * vRadius][][]);
				for(int row = i - vRadius * 1026414995; row <= (i
						+ vRadius * 1026414995);
						row++)
				{
					if(dummy != -2092276213)
					{
						while(true) {}
					}
					// sampleQuad returns the source row split into channel arrays, of which only
					// indexes 0 to 2 are read here.
					int[][] source = sampleQuad(0,
							row & -1065918263 * TrigTables.zLast,
							1189460901);
					int[][] data = new int[3][-645957043
							* TrigTables.lSize];
					int red = 0;
					int green = 0;
					int blue = 0;
					int[] srcRed = source[0];
					int[] srcGreen = source[1];
					int[] srcBlue = source[2];
					// Primes all three channel sums over columns -h..h with one masked index per
					// column, so the three channels stay aligned.
					for(int col = -(-1919954779 * hRadius); col <= (-1919954779
							* hRadius);
							col++)
					{
						int index = col & 657919113 * TrigTables.lLast;
						red += srcRed[index];
						green += srcGreen[index];
						blue += srcBlue[index];
					}
					int[] dstRed = data[0];
					int[] dstGreen = data[1];
					int[] dstBlue = data[2];
					for(int col = 0; col < (-645957043
							* TrigTables.lSize);
							col++)
					{
						dstRed[col] = red * hDiv >> 16;
						dstGreen[col] = green * hDiv >> 16;
						dstBlue[col] = blue * hDiv >> 16;
						// The slide steps match the single-channel loop: each channel loses the
						// sample leaving on the left and gains the one entering on the right.
						int index = (col - hRadius * -1919954779
								& TrigTables.lLast * 657919113);
						red -= srcRed[index];
						green -= srcGreen[index];
						blue -= srcBlue[index];
						index = (col + -1919954779 * hRadius + 1
								& TrigTables.lLast * 657919113);
						red += srcRed[index];
						green += srcGreen[index];
						blue += srcBlue[index];
					}
					// Each slot holds all three blurred channels of one source row, indexed from
					// the top of the window.
					rows[row - i + 1026414995 * vRadius] = data;
				}
				// The result goes straight into the cached channel arrays, so out must already
				// have at least three channels of row length.
				int[] outRed = out[0];
				int[] outGreen = out[1];
				int[] outBlue = out[2];
				for(int col = 0; col < -645957043 * TrigTables.lSize;
						col++)
				{
					int red = 0;
					int green = 0;
					int blue = 0;
					for(int row = 0; row < 1 + 2 * (1026414995 * vRadius);
							row++)
					{
						if(dummy != -2092276213)
						{
							while(true) {}
						}
						int[][] rowData = rows[row];
						red += rowData[0][col];
						green += rowData[1][col];
						blue += rowData[2][col];
					}
					// Each channel is scaled by the same vertical divisor and shift, so equal
					// inputs in all channels give equal outputs.
					outRed[col] = red * vDiv >> 16;
					outGreen[col] = green * vDiv >> 16;
					outBlue[col] = blue * vDiv >> 16;
				}
			}
			return out;
		}
		catch(RuntimeException exception)
		{
			throw ErrorWrapper.wrap(exception,
					("ais.a(" + ')'));
		}
	}
	
	/**
	 * Same blur as fetchPixels without the extra argument checks; the sampler is called with a
	 * different last argument.
	 */
	@Override
	int[] fetchTiles(int pos)
	{
		int[] out = buffer.lookupFlagged(pos, -226701169);
		if(buffer.missed)
		{
			int vDiv = 65536 / ((1 + vRadius * 1026414995 + vRadius * 1026414995));
			int hDiv = 65536 / ((1 + hRadius * -1919954779 + hRadius * -1919954779));
			int[][] _out = new int[1 + 1026414995 * vRadius + 1026414995 * vRadius][];
			for(int row = pos - vRadius * 1026414995; row <= pos + vRadius * 1026414995; row++)
			{
				int[] source = sampleSingle(0, (row & TrigTables.zLast * -1065918263), 901768574);
				int[] data = new int[-645957043 * TrigTables.lSize];
				int value = 0;
				for(int col = -(-1919954779 * hRadius); col <= -1919954779 * hRadius; col++)
				{
					value += source[col & 657919113 * TrigTables.lLast];
				}
				for(int col = 0; col < -645957043 * TrigTables.lSize; col++)
				{
					data[col] = value * hDiv >> 16;
					value -= source[col - -1919954779 * hRadius & 657919113 * TrigTables.lLast];
					value += source[col + -1919954779 * hRadius + 1 & 657919113 * TrigTables.lLast];
				}
				_out[row - pos + 1026414995 * vRadius] = data;
			}
			for(int col = 0; col < -645957043 * TrigTables.lSize; col++)
			{
				int value = 0;
				for(int row = 0; row < 1 + 2 * (1026414995 * vRadius); row++)
				{
					value += _out[row][col];
				}
				out[col] = value * vDiv >> 16;
			}
		}
		
		return out;
	}
	
	/**
	 * Same single-channel blur as fetchTiles, again differing only in the last argument passed to
	 * sampleSingle.
	 */
	@Override
	int[] fetchColumn(int pos)
	{
		int[] out = buffer.lookupFlagged(pos, -226701169);
		if(buffer.missed)
		{
			int vDiv = 65536 / ((1 + vRadius * 1026414995 + vRadius * 1026414995));
			int hDiv = 65536 / ((1 + hRadius * -1919954779 + hRadius * -1919954779));
			int[][] _out = new int[1 + 1026414995 * vRadius + 1026414995 * vRadius][];
			for(int row = pos - vRadius * 1026414995; row <= pos + vRadius * 1026414995; row++)
			{
				int[] source = sampleSingle(0, (row & TrigTables.zLast * -1065918263), -257726041);
				int[] data = new int[-645957043 * TrigTables.lSize];
				int value = 0;
				for(int col = -(-1919954779 * hRadius); col <= -1919954779 * hRadius; col++)
				{
					value += source[col & 657919113 * TrigTables.lLast];
				}
				for(int col = 0; col < -645957043 * TrigTables.lSize; col++)
				{
					data[col] = value * hDiv >> 16;
					value -= source[col - -1919954779 * hRadius & 657919113 * TrigTables.lLast];
					value += source[col + -1919954779 * hRadius + 1 & 657919113 * TrigTables.lLast];
				}
				_out[row - pos + 1026414995 * vRadius] = data;
			}
			for(int col = 0; col < -645957043 * TrigTables.lSize; col++)
			{
				int value = 0;
				for(int row = 0; row < 1 + 2 * (1026414995 * vRadius); row++)
				{
					value += _out[row][col];
				}
				out[col] = value * vDiv >> 16;
			}
		}
		
		return out;
	}
	
	/**
	 * Same single-channel blur; any change to the averaging here should be made in the other
	 * single-channel methods too so their results stay consistent.
	 */
	@Override
	int[] fetchRow(int pos)
	{
		int[] out = buffer.lookupFlagged(pos, -226701169);
		if(buffer.missed)
		{
			int vDiv = 65536 / ((1 + vRadius * 1026414995 + vRadius * 1026414995));
			int hDiv = 65536 / ((1 + hRadius * -1919954779 + hRadius * -1919954779));
			int[][] _out = new int[1 + 1026414995 * vRadius + 1026414995 * vRadius][];
			for(int row = pos - vRadius * 1026414995; row <= pos + vRadius * 1026414995; row++)
			{
				int[] source = sampleSingle(0, (row & TrigTables.zLast * -1065918263), -182917168);
				int[] data = new int[-645957043 * TrigTables.lSize];
				int value = 0;
				for(int col = -(-1919954779 * hRadius); col <= -1919954779 * hRadius; col++)
				{
					value += source[col & 657919113 * TrigTables.lLast];
				}
				for(int col = 0; col < -645957043 * TrigTables.lSize; col++)
				{
					data[col] = value * hDiv >> 16;
					value -= source[col - -1919954779 * hRadius & 657919113 * TrigTables.lLast];
					value += source[col + -1919954779 * hRadius + 1 & 657919113 * TrigTables.lLast];
				}
				_out[row - pos + 1026414995 * vRadius] = data;
			}
			for(int col = 0; col < -645957043 * TrigTables.lSize; col++)
			{
				int value = 0;
				for(int row = 0; row < 1 + 2 * (1026414995 * vRadius); row++)
				{
					value += _out[row][col];
				}
				out[col] = value * vDiv >> 16;
			}
		}
		
		return out;
	}
	
	/**
	 * Same three-channel blur as fetchRows without the argument checks, reading and filling
	 * fallbackBuffer's entry for pos.
	 */
	@Override
	int[][] fetchBlock(int pos)
	{
		int[][] out = fallbackBuffer.getRows(pos, 598980384);
		if(fallbackBuffer.missed)
		{
			int vDiv = 65536 / (1 + vRadius * 1026414995 + (vRadius
					* 1026414995));
			int hDiv = 65536 / (1 + hRadius * -1919954779 + (hRadius
					* -1919954779));
			int[][][] rows = (new int
					[1 + 1026414995 * vRadius + 1026414995 * vRadius][][]);
			for(int row = pos - vRadius * 1026414995; row <= (pos
					+ vRadius * 1026414995);
					row++)
			{
				// A row is sampled once per call that misses, so neighbouring rows computed on
				// separate misses each resample their own window.
				int[][] source = sampleQuad(0,
						row & -1065918263 * TrigTables.zLast,
						1758078162);
				int[][] data = new int[3][-645957043
						* TrigTables.lSize];
				int red = 0;
				int green = 0;
				int blue = 0;
				int[] srcRed = source[0];
				int[] srcGreen = source[1];
				int[] srcBlue = source[2];
				for(int col = -(-1919954779 * hRadius); col <= (-1919954779
						* hRadius);
						col++)
				{
					int index = col & 657919113 * TrigTables.lLast;
					red += srcRed[index];
					green += srcGreen[index];
					blue += srcBlue[index];
				}
				int[] dstRed = data[0];
				int[] dstGreen = data[1];
				int[] dstBlue = data[2];
				for(int col = 0; col < (-645957043
						* TrigTables.lSize);
						col++)
				{
					dstRed[col] = red * hDiv >> 16;
					dstGreen[col] = green * hDiv >> 16;
					dstBlue[col] = blue * hDiv >> 16;
					int index = (col - hRadius * -1919954779
							& TrigTables.lLast * 657919113);
					red -= srcRed[index];
					green -= srcGreen[index];
					blue -= srcBlue[index];
					index = (col + -1919954779 * hRadius + 1
							& TrigTables.lLast * 657919113);
					red += srcRed[index];
					green += srcGreen[index];
					blue += srcBlue[index];
				}
				rows[row - pos + 1026414995 * vRadius] = data;
			}
			int[] outRed = out[0];
			int[] outGreen = out[1];
			int[] outBlue = out[2];
			for(int col = 0; col < -645957043 * TrigTables.lSize;
					col++)
			{
				int red = 0;
				int green = 0;
				int blue = 0;
				for(int row = 0; row < 1 + 2 * (1026414995 * vRadius);
						row++)
				{
					int[][] rowData = rows[row];
					red += rowData[0][col];
					green += rowData[1][col];
					blue += rowData[2][col];
				}
				outRed[col] = red * vDiv >> 16;
				outGreen[col] = green * vDiv >> 16;
				outBlue[col] = blue * vDiv >> 16;
			}
		}
		return out;
	}
	
	/**
	 * Uses the same index mapping and byte handling as readBody, so a filter configured through
	 * either method ends up with identical settings.
	 */
	@Override
	void readHeader(int i, PacketBuffer buffer)
	{
		switch(i)
		{
			case 0:
				hRadius = buffer.readUnsignedByte(-2117660676) * 1935382317;
				break;
			case 1:
				vRadius = buffer.readUnsignedByte(-352981892) * 600321179;
				break;
			case 2:
				useHighDetail = buffer.readUnsignedByte(-750905668) == 1;
		}
	}
	
	/**
	 * Same mapping as readBody for indexes 0 and 1; index 2 sets the flag through a local boolean.
	 */
	@Override
	void readChild(int i, PacketBuffer buffer, int dummy)
	{
		try
		{
			switch(i)
			{
				case 0:
					hRadius = buffer.readUnsignedByte(-1526525106) * 1935382317;
					break;
				case 1:
					vRadius = buffer.readUnsignedByte(21563399) * 600321179;
					break;
				case 2:
				{
					boolean highDetail;
					if(buffer.readUnsignedByte(-1513223482) == 1)
					{
						if(dummy >= -919887645)
							return;
						highDetail = true;
					}
					else
						highDetail = false;
					// When the byte is anything other than 1, the flag is set to false instead of
					// being left unchanged.
					useHighDetail = highDetail;
					break;
				}
			}
		}
		catch(RuntimeException exception)
		{
			throw ErrorWrapper.wrap(exception,
					("ais.q(" + ')'));
		}
	}
	
	/**
	 * Another three-channel blur identical to fetchBlock, differing only in the last argument
	 * passed to sampleQuad.
	 */
	@Override
	int[][] getTexels(int pos)
	{
		int[][] out = fallbackBuffer.getRows(pos, 598980384);
		if(fallbackBuffer.missed)
		{
			int vDiv = 65536 / (1 + vRadius * 1026414995 + (vRadius
					* 1026414995));
			int hDiv = 65536 / (1 + hRadius * -1919954779 + (hRadius
					* -1919954779));
			int[][][] rows = (new int
					[1 + 1026414995 * vRadius + 1026414995 * vRadius][][]);
			for(int row = pos - vRadius * 1026414995; row <= (pos
					+ vRadius * 1026414995);
					row++)
			{
				int[][] source = sampleQuad(0,
						row & -1065918263 * TrigTables.zLast,
						1330210950);
				int[][] data = new int[3][-645957043
						* TrigTables.lSize];
				int red = 0;
				int green = 0;
				int blue = 0;
				int[] srcRed = source[0];
				int[] srcGreen = source[1];
				int[] srcBlue = source[2];
				for(int col = -(-1919954779 * hRadius); col <= (-1919954779
						* hRadius);
						col++)
				{
					int index = col & 657919113 * TrigTables.lLast;
					red += srcRed[index];
					green += srcGreen[index];
					blue += srcBlue[index];
				}
				int[] dstRed = data[0];
				int[] dstGreen = data[1];
				int[] dstBlue = data[2];
				for(int col = 0; col < (-645957043
						* TrigTables.lSize);
						col++)
				{
					dstRed[col] = red * hDiv >> 16;
					dstGreen[col] = green * hDiv >> 16;
					dstBlue[col] = blue * hDiv >> 16;
					int index = (col - hRadius * -1919954779
							& TrigTables.lLast * 657919113);
					red -= srcRed[index];
					green -= srcGreen[index];
					blue -= srcBlue[index];
					index = (col + -1919954779 * hRadius + 1
							& TrigTables.lLast * 657919113);
					red += srcRed[index];
					green += srcGreen[index];
					blue += srcBlue[index];
				}
				rows[row - pos + 1026414995 * vRadius] = data;
			}
			int[] outRed = out[0];
			int[] outGreen = out[1];
			int[] outBlue = out[2];
			for(int col = 0; col < -645957043 * TrigTables.lSize;
					col++)
			{
				int red = 0;
				int green = 0;
				int blue = 0;
				for(int row = 0; row < 1 + 2 * (1026414995 * vRadius);
						row++)
				{
					int[][] rowData = rows[row];
					red += rowData[0][col];
					green += rowData[1][col];
					blue += rowData[2][col];
				}
				outRed[col] = red * vDiv >> 16;
				outGreen[col] = green * vDiv >> 16;
				outBlue[col] = blue * vDiv >> 16;
			}
		}
		return out;
	}
	
	/**
	 * Identical three-channel blur; it shares fallbackBuffer with the other three-channel methods,
	 * so whichever one fills an entry first determines what the others read for that pos.
	 */
	@Override
	int[][] fetchCells(int pos)
	{
		int[][] out = fallbackBuffer.getRows(pos, 598980384);
		if(fallbackBuffer.missed)
		{
			int vDiv = 65536 / (1 + vRadius * 1026414995 + (vRadius
					* 1026414995));
			int hDiv = 65536 / (1 + hRadius * -1919954779 + (hRadius
					* -1919954779));
			int[][][] rows = (new int
					[1 + 1026414995 * vRadius + 1026414995 * vRadius][][]);
			for(int row = pos - vRadius * 1026414995; row <= (pos
					+ vRadius * 1026414995);
					row++)
			{
				int[][] source = sampleQuad(0,
						row & -1065918263 * TrigTables.zLast,
						2128689361);
				int[][] data = new int[3][-645957043
						* TrigTables.lSize];
				int red = 0;
				int green = 0;
				int blue = 0;
				int[] srcRed = source[0];
				int[] srcGreen = source[1];
				int[] srcBlue = source[2];
				for(int col = -(-1919954779 * hRadius); col <= (-1919954779
						* hRadius);
						col++)
				{
					int index = col & 657919113 * TrigTables.lLast;
					red += srcRed[index];
					green += srcGreen[index];
					blue += srcBlue[index];
				}
				int[] dstRed = data[0];
				int[] dstGreen = data[1];
				int[] dstBlue = data[2];
				for(int col = 0; col < (-645957043
						* TrigTables.lSize);
						col++)
				{
					dstRed[col] = red * hDiv >> 16;
					dstGreen[col] = green * hDiv >> 16;
					dstBlue[col] = blue * hDiv >> 16;
					int index = (col - hRadius * -1919954779
							& TrigTables.lLast * 657919113);
					red -= srcRed[index];
					green -= srcGreen[index];
					blue -= srcBlue[index];
					index = (col + -1919954779 * hRadius + 1
							& TrigTables.lLast * 657919113);
					red += srcRed[index];
					green += srcGreen[index];
					blue += srcBlue[index];
				}
				rows[row - pos + 1026414995 * vRadius] = data;
			}
			int[] outRed = out[0];
			int[] outGreen = out[1];
			int[] outBlue = out[2];
			for(int col = 0; col < -645957043 * TrigTables.lSize;
					col++)
			{
				int red = 0;
				int green = 0;
				int blue = 0;
				for(int row = 0; row < 1 + 2 * (1026414995 * vRadius);
						row++)
				{
					int[][] rowData = rows[row];
					red += rowData[0][col];
					green += rowData[1][col];
					blue += rowData[2][col];
				}
				outRed[col] = red * vDiv >> 16;
				outGreen[col] = green * vDiv >> 16;
				outBlue[col] = blue * vDiv >> 16;
			}
		}
		return out;
	}
	
	/**
	 * Builds a filter with one input and both radii preset, so fetching works even if no read
	 * method is called first.
	 */
	public BoxBlurFilter()
	{
		// Passes 1 and false to the base class, whose meaning is set there and is not decided in
		// this file.
		super(1, false);
		try
		{
			// Both preset values equal what the read methods store for an input byte of 1, that
			// is, the byte times the write factor.
			hRadius = 1935382317;
			vRadius = 600321179;
		}
		catch(RuntimeException exception)
		{
			throw ErrorWrapper.wrap(exception,
					("ais.<init>(" + ')'));
		}
	}
}
