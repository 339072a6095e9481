/*
 * Builds a wrapping layer of stacked, edge-faded blocks in a set of rows, driven by parameters
 * read from a packet. Three readers set the parameter fields by opcode. On a cache miss, each of
 * the four fetch methods recomputes the whole layout: it uses a Random seeded from seed, stores
 * the derived echoAmount field, and calls renderSegment for every block and for every raise under
 * a block. The segment painters read echoAmount, jitter, feedback and stereoMode, so a fetch must
 * set echoAmount before any painting. Blocks are laid row after row across a wrapping width, each
 * row resting on the tops of the row below, until a whole row reaches the height cap.
 */
package unnamed;

import java.util.Random;

public class EchoRenderer extends TextureOperation {
	
	public EchoRenderer() {
		// Defaults for every parameter field. The readers overwrite a field only when its opcode
		// arrives, so any field that is never sent keeps its value from here.
		super(0, true);
		this.seed = 0;
		this.minX = 923718656;
		this.maxX = -1525282816;
		this.minY = -163887529;
		this.maxY = 1280657129;
		this.decayLength = 1629936640;
		this.stereoMode = 0;
		this.feedback = 364252160;
		this.jitter = 1736705024;
	}

	/**
	 * Fills a block of rows with one level and fades its edges towards zero.
	 */
	final void renderSegment(Random random, int rows[][], int offsetX, int offsetY, int length, int duration, short dummy) {
		try {
			// env is the block's peak level, with 4096 as full scale; the >> 12 steps below divide
			// by that scale. When the jitter term is positive, env drops by a random amount
			// bounded by that term.
			int env = 4096;
			if ((this.jitter * 891756289) > 0) {
				if (dummy == 128)
					throw new IllegalStateException();
				env -= RandomUtil.nextInt(random, this.jitter * 891756289, 1645162217);
			}
			// fadeBound is the product of the feedback and echoAmount terms, shifted down 12 bits.
			// endOff, the fade distance, is the echoAmount term less a draw bounded by fadeBound.
			// Example: an echoAmount term of 40 and a feedback term of 2048 give a fadeBound of
			// 20.
			int fadeBound = (-557905621 * this.feedback * (1553540541 * this.echoAmount)) >> 12;
			int endOff = 1553540541 * this.echoAmount;
			if (fadeBound > 0) {
				if (dummy == 128)
					return;
				endOff -= RandomUtil.nextInt(random, fadeBound, 1645162217);
			}
			// W here is -645957043 * TrigTables.lSize. One subtraction brings an offset in [W, 2W)
			// back under W; for example, W=256 and offsetX=300 give 44.
			if (offsetX >= -645957043 * TrigTables.lSize) {
				offsetX -= (-645957043 * TrigTables.lSize);
			}
			// With no fade distance the block is a flat fill of env over each of its duration
			// rows, starting at row offsetY.
			if (endOff <= 0) {
				// A block that runs past W is drawn in two pieces. Example: W=256, offsetX=250 and
				// length=10 give split=6, so columns 250 to 255 are filled, then columns 0 to 3.
				if ((offsetX + length) > (-645957043 * TrigTables.lSize)) {
					int split = (-645957043 * TrigTables.lSize) - offsetX;
					for (int y = 0; y < duration; y++) {
						int[] x = rows[y + offsetY];
						ArrayUtil.fill(x, offsetX, split, env);
						ArrayUtil.fill(x, 0, length - split, env);
					}
				} else {
					for (int y = 0; y < duration; y++) {
						if (dummy == 128) {
							while (true) {
							}
						}
						ArrayUtil.fill(rows[y + offsetY], offsetX, length, env);
					}
				}
			} else {
				if (dummy == 128)
					return;
				// The fading path returns on empty blocks before any division; the flat path above
				// just runs zero iterations.
				if (duration <= 0)
					return;
				if (dummy == 128)
					return;
				if (length <= 0) {
					if (dummy == 128)
						throw new IllegalStateException();
					return;
				}
				// Each fade band is at most half the block, so the left and right bands never
				// overlap, and neither do the top and bottom bands; endOff caps them further.
				// Example: length=10, duration=6 and endOff=3 give fadeWidth=3 and fadeHeight=3. A
				// length of 1 gives fadeWidth 0, which skips the column loops and their divisions.
				int fadeWidth = length / 2;
				int fadeHeight = duration / 2;
				if (fadeWidth >= endOff)
					fadeWidth = endOff;
				else if (dummy == 128)
					return;
				if (fadeHeight >= endOff)
					fadeHeight = endOff;
				// innerStart and innerLength mark the flat middle between the two side bands; in
				// the example above that is offsetX+3 through offsetX+6.
				int innerStart = offsetX + fadeWidth;
				int innerLength = length - fadeWidth * 2;
				for (int y = 0; y < duration; y++) {
					if (dummy == 128)
						return;
					int[] x = rows[offsetY + y];
					// Top band: the row level climbs from 0 at y=0 toward env as y nears
					// fadeHeight.
					if (y < fadeHeight) {
						if (dummy == 128)
							throw new IllegalStateException();
						// Example: env=4096, fadeHeight=4 and y=1 give a rowLevel of 1024.
						int rowLevel = env * y / fadeHeight;
						// A stereoMode term of zero multiplies the row and column ramps as 12-bit
						// fractions; any other value takes the smaller of the two. Example:
						// columnLevel 2048 and rowLevel 1024 give 512 here and 1024 in the else
						// branch.
						if (0 == this.stereoMode * -1654546769) {
							if (dummy == 128)
								throw new IllegalStateException();
							for (int column = 0; column < fadeWidth; column++) {
								if (dummy == 128)
									return;
								int columnLevel = env * column / fadeWidth;
								int level = columnLevel * rowLevel >> 12;
								// Each step writes a mirrored pair, column steps in from the left
								// edge and column steps in from the right, with both indices
								// masked by the value derived from TrigTables.lLast.
								x[(offsetX + column) & TrigTables.lLast * 657919113] = x[(offsetX + length - column - 1) & 657919113 * TrigTables.lLast] = level;
							}
						} else {
							for (int column = 0; column < fadeWidth; column++) {
								if (dummy == 128)
									return;
								int columnLevel = env * column / fadeWidth;
								x[(column + offsetX) & TrigTables.lLast * 657919113] = x[((offsetX + length) - column - 1) & 657919113 * TrigTables.lLast] = columnLevel < rowLevel ? columnLevel : rowLevel;
							}
						}
						// The middle of a band row takes rowLevel. It is split at W in the same
						// way as the flat path.
						if (innerStart + innerLength > -645957043 * TrigTables.lSize) {
							if (dummy == 128)
								return;
							int split = ((-645957043 * TrigTables.lSize) - innerStart);
							ArrayUtil.fill(x, innerStart, split, rowLevel);
							ArrayUtil.fill(x, 0, innerLength - split, rowLevel);
						} else
							ArrayUtil.fill(x, innerStart, innerLength, rowLevel);
					} else {
						// fromBottom counts rows up from the block's last row, so the bottom band
						// mirrors the top one and row duration-1 gets level 0. A duration of 1
						// gives fadeHeight 0, so every row falls through to the plain side fade.
						int fromBottom = (duration - y - 1);
						if (fromBottom < fadeHeight) {
							if (dummy == 128)
								throw new IllegalStateException();
							int rowLevel = env * fromBottom / fadeHeight;
							if (-1654546769 * this.stereoMode == 0) {
								for (int column = 0; column < fadeWidth; column++) {
									int columnLevel = env * column / fadeWidth;
									int level = rowLevel * columnLevel >> 12;
									x[(column + offsetX) & TrigTables.lLast * 657919113] = x[((offsetX + length) - column - 1) & TrigTables.lLast * 657919113] = level;
								}
							} else {
								for (int column = 0; column < fadeWidth; column++) {
									if (dummy == 128)
										throw new IllegalStateException();
									int columnLevel = env * column / fadeWidth;
									x[(column + offsetX) & 657919113 * TrigTables.lLast] = x[(offsetX + length - column - 1) & 657919113 * TrigTables.lLast] = (columnLevel < rowLevel ? columnLevel : rowLevel);
								}
							}
							if (innerStart + innerLength > -645957043 * TrigTables.lSize) {
								if (dummy == 128) {
									while (true) {
									}
								}
								int split = ((-645957043 * TrigTables.lSize) - innerStart);
								ArrayUtil.fill(x, innerStart, split, rowLevel);
								ArrayUtil.fill(x, 0, innerLength - split, rowLevel);
							} else {
								ArrayUtil.fill(x, innerStart, innerLength, rowLevel);
							}
						} else {
							// Rows between the bands fade only at the sides: column 0 gets 0 and
							// column fadeWidth-1 gets env*(fadeWidth-1)/fadeWidth. The middle gets
							// full env.
							for (int column = 0; column < fadeWidth; column++) {
								x[(column + offsetX) & 657919113 * TrigTables.lLast] = x[(offsetX + length - column - 1) & 657919113 * TrigTables.lLast] = env * column / fadeWidth;
							}
							if (innerStart + innerLength > -645957043 * TrigTables.lSize) {
								if (dummy == 128)
									return;
								int split = -645957043 * TrigTables.lSize - innerStart;
								ArrayUtil.fill(x, innerStart, split, env);
								ArrayUtil.fill(x, 0, innerLength - split, env);
							} else
								ArrayUtil.fill(x, innerStart, innerLength, env);
						}
					}
				}
			}
			return;
		} catch (RuntimeException e) {
			// Any runtime failure is passed to ErrorWrapper.wrap with a fixed label string, and
			// the result is thrown.
			throw ErrorWrapper.wrap(e, new StringBuilder().append("ahi.am(").append(')').toString());
		}
	}

	/**
	 * No per-call preparation; the layout is built inside the fetch methods when the buffer
	 * reports a miss.
	 */
	@Override
	void prepare(int dummy) {
		{
		}
	}

	/**
	 * Empty hook; no state changes on entry.
	 */
	@Override
	void onEnter() {
		{
		}
	}

	/**
	 * Empty hook; the parameter fields keep their values.
	 */
	@Override
	void reset() {
		{
		}
	}

	@Override
	void readChild(int opcode, PacketBuffer packet, int dummy) {
		try {
			// Opcodes 0 (seed) and 6 (stereoMode) read one unsigned byte, and opcodes 1 to 5, 7
			// and 8 read an unsigned short. Any other opcode reads nothing and changes no field.
			// Each value is multiplied by the constant shown before it is stored, and every use
			// multiplies the field again by a constant of its own.
			if (opcode == 0)
				this.seed = 1926582097 * packet.readUnsignedByte(1625428098);
			else if (opcode == 1)
				this.minX = 1867367349 * packet.readUnsignedShort(-842567934);
			else if (opcode == 2)
				this.maxX = -1556831551 * packet.readUnsignedShort(1342799412);
			else if (opcode == 3)
				this.minY = -157917841 * packet.readUnsignedShort(-636939688);
			else if (opcode == 4)
				this.maxY = 1328336243 * packet.readUnsignedShort(-1380387257);
			else if (opcode == 5)
				this.decayLength = -208123465 * packet.readUnsignedShort(-403247250);
			else if (opcode == 6)
				this.stereoMode = 1256355919 * packet.readUnsignedByte(-125399089);
			else if (opcode == 7)
				this.feedback = -1098551933 * packet.readUnsignedShort(1999397027);
			else if (opcode == 8)
				this.jitter = -510009087 * packet.readUnsignedShort(-593281486);
		} catch (RuntimeException e) {
			// Runtime failures from the packet reads are wrapped with this method's label and
			// thrown.
			throw ErrorWrapper.wrap(e, new StringBuilder().append("ahi.q(").append(')').toString());
		}
	}

	@Override
	void readHeader(int opcode, PacketBuffer packet) {
		{
			// Same opcode table as readChild, but with no catch, so runtime failures from the
			// packet reach the caller unwrapped.
			if (opcode == 0)
				seed = 1926582097 * packet.readUnsignedByte(259621239);
			else if (opcode == 1)
				minX = 1867367349 * packet.readUnsignedShort(-1647123683);
			else if (opcode == 2)
				maxX = -1556831551 * packet.readUnsignedShort(916334884);
			else if (opcode == 3)
				minY = -157917841 * packet.readUnsignedShort(-687336462);
			else if (opcode == 4)
				maxY = 1328336243 * packet.readUnsignedShort(-246098768);
			else if (opcode == 5)
				decayLength = -208123465 * packet.readUnsignedShort(698531352);
			else if (opcode == 6)
				stereoMode = 1256355919 * packet.readUnsignedByte(1794002511);
			else if (opcode == 7)
				feedback = -1098551933 * packet.readUnsignedShort(-148095530);
			else if (opcode == 8)
				jitter = -510009087 * packet.readUnsignedShort(-1308008245);
		}
	}

	/**
	 * Lays rows of randomly sized blocks over the whole buffer and returns the requested row.
	 */
	
	@Override
	int[] fetchColumn(int x) {
		{
			// The layout is drawn only when buffer.missed is set after lookupFlagged. It is then
			// drawn in full into the slot array s from resetSlotsChecked. Otherwise the looked-up
			// array is returned without any drawing.
			int[] pixels = this.buffer.lookupFlagged(x, -226701169);
			if (this.buffer.missed) {
				int[][] s = this.buffer.resetSlotsChecked(-1191790917);
				// index is where the next block starts in the current row. beginWaveX is the row's
				// random start column and prevBeginX is the previous row's start column. offsetX
				// is their difference and maps positions into the previous row's coordinates.
				// prevSize is the previous-row block under the current block's start. size counts
				// blocks in this row, and prevCount counts blocks in the previous row.
				int offsetX = 0;
				int beginWaveX = 0;
				int prevBeginX = 0;
				int index = 0;
				int prevSize = 0;
				// firstRow is set at each row start and cleared once any block's top stays within
				// the height cap. first stays set until the first row is finished, because that
				// row has no row below it.
				int firstRow = 1;
				int first = 1;
				int prevCount = 0;
				int size = 0;
				// Block width range: the scaled field times W, shifted down 12 bits. Example:
				// W=256 and a scaled minX of 1024 give a minimum width of 64.
				int minX = TrigTables.lSize * -645957043 * (this.minX * 1401115293) >> 12;
				int maxX = TrigTables.lSize * -645957043 * (this.maxX * -797512383) >> 12;
				// Block height range, computed the same way against the height cap Z, which is
				// -1289621515 * TrigTables.zSize.
				int minY = (this.minY * -1590582897 * (-1289621515 * TrigTables.zSize) >> 12);
				int maxY = (-1289621515 * TrigTables.zSize * (this.maxY * -1815666757) >> 12);
				// With a height range of at most 1 nothing is drawn, and the freshly reset slot
				// for x is returned.
				if (maxY <= 1)
					return s[x];
				// echoAmount is stored on the instance because renderSegment reads it for the fade
				// distance, so this line must run before the first renderSegment call below.
				this.echoAmount = (1892367765 * (-800463865 * this.decayLength * (-645957043 * TrigTables.lSize / 8) >> 12));
				// Table capacity is W/minX + 1 entries per row, which is enough when every block
				// except a row's last spans at least minX. Example: W=256 and minX=64 give 5. A
				// minX of 0 makes this division throw ArithmeticException.
				int width = 1 + -645957043 * TrigTables.lSize / minX;
				int[][] echoHeight = new int[width][3];
				int[][] prevEchoHeight = new int[width][3];
				// Seeding from seed makes each rebuild with the same fields draw the same
				// sequence. The draws, including those inside renderSegment, must stay in the same
				// order to keep the layout repeatable.
				Random random = new Random(-1868473935 * this.seed);
				while (true) {
					// Width and height each start at the minimum, plus a draw bounded by the size
					// of the range.
					int waveX = minX + RandomUtil.nextInt(random, maxX - minX, 1645162217);
					int waveY = minY + RandomUtil.nextInt(random, maxY - minY, 1645162217);
					int newIndex = waveX + index;
					// A row's last block is clipped to end exactly at W, and reaching W is what
					// ends the row below.
					if (newIndex > -645957043 * TrigTables.lSize) {
						waveX = -645957043 * TrigTables.lSize - index;
						newIndex = -645957043 * TrigTables.lSize;
					}
					int echoY = 0;
					if (first == 0) {
						// find the block of the previous row under the end of this one
						int lowerIndex = prevSize;
						int[] ehColumn = prevEchoHeight[prevSize];
						int steps = 0;
						// This maps the block's end into the previous row's coordinates; one
						// correction by W brings it into the previous row's span. Example: W=256,
						// offsetX=-30 and newIndex=20 give -10, then 246.
						int start = offsetX + newIndex;
						if (start < 0)
							start += -645957043 * TrigTables.lSize;
						if (start > -645957043 * TrigTables.lSize)
							start -= -645957043 * TrigTables.lSize;
						// The previous row's ranges run end to end from 0 to W, and each shares
						// its end with the next block's start. So the scan from prevSize, wrapping
						// modulo prevCount, finds a covering block. steps counts how many blocks
						// past the first the current block spans.
						while (start < prevEchoHeight[lowerIndex][0] || start > prevEchoHeight[lowerIndex][1]) {
							if (++lowerIndex >= prevCount)
								lowerIndex = 0;
							steps++;
						}
						// The base starts at the top of the block under this block's start. If the
						// block spans more blocks, it is raised to the highest top among them.
						echoY = ehColumn[2];
						if (lowerIndex != prevSize) {
							// end is this block's start in previous-row coordinates, wrapped in
							// the same way as start.
							int end = index + offsetX;
							if (end < 0)
								end += -645957043 * TrigTables.lSize;
							if (end > -645957043 * TrigTables.lSize)
								end -= -645957043 * TrigTables.lSize;
							for (int iter = 1; iter <= steps; iter++)
								echoY = Math.max(echoY, prevEchoHeight[(iter + prevSize) % prevCount][2]);
							// raise the lower blocks underneath up to the highest one
							for (int iter = 0; iter <= steps; iter++) {
								int[] heightData = prevEchoHeight[(iter + prevSize) % prevCount];
								int blockTop = heightData[2];
								if (blockTop != echoY) {
									int startRange = heightData[0];
									int endRange = heightData[1];
									int beginX;
									int endX;
									// When end is below start, the block does not cross W in
									// previous-row coordinates, and the overlap is a plain
									// intersection. Otherwise the block wraps: a block starting at
									// 0 takes the part up to start, and the others take the part
									// from end to W.
									if (end < start) {
										beginX = Math.max(end, startRange);
										endX = Math.min(start, endRange);
									} else if (0 == startRange) {
										beginX = 0;
										endX = Math.min(start, endRange);
									} else {
										beginX = Math.max(end, startRange);
										endX = -645957043 * TrigTables.lSize;
									}
									// Raises this lower block from its own top blockTop up to echoY
									// across the overlap, so the new block rests on a level base.
									// beginX is shifted by prevBeginX because the previous row's
									// ranges are relative to that row's start.
									renderSegment(random, s, beginX + prevBeginX, blockTop, endX - beginX, echoY - blockTop, (short) 21928);
								}
							}
						}
						// The block under this block's end becomes the start of the next search,
						// because the next block begins where this one ends.
						prevSize = lowerIndex;
					}
					// Z caps the stack: a block that would pass Z is cut to end at Z. A block that
					// fits clears firstRow, which marks the row as not yet at full height.
					if (echoY + waveY > -1289621515 * TrigTables.zSize)
						waveY = -1289621515 * TrigTables.zSize - echoY;
					else
						firstRow = 0;
					// At the row's end the last block is drawn. If every block in this row hit the
					// cap, the layout is complete and the loop stops.
					if (-645957043 * TrigTables.lSize == newIndex) {
						renderSegment(random, s, index + beginWaveX, echoY, waveX, waveY, (short) 20186);
						if (firstRow != 0)
							break;
						firstRow = 1;
						// The last block is stored as a new array. The tables then swap so this
						// row becomes the previous one, and the old previous table is reused for
						// the next row.
						echoHeight[size++] = (new int[] { index, newIndex, waveY + echoY });
						int[][] temp = prevEchoHeight;
						prevEchoHeight = echoHeight;
						echoHeight = temp;
						prevCount = size;
						size = 0;
						prevBeginX = beginWaveX;
						// Each new row starts at a random column so its block joints fall away
						// from those of the row below; offsetX records that shift.
						beginWaveX = RandomUtil.nextInt(random, -645957043 * TrigTables.lSize, 1645162217);
						offsetX = beginWaveX - prevBeginX;
						index = 0;
						int start = offsetX;
						if (start < 0)
							start += -645957043 * TrigTables.lSize;
						if (start > -645957043 * TrigTables.lSize)
							start -= -645957043 * TrigTables.lSize;
						prevSize = 0;
						// This finds the previous-row block under the new row's start, where the
						// first block's search begins. It ends for the same reason as the scan
						// above.
						while (start < prevEchoHeight[prevSize][0] || start > prevEchoHeight[prevSize][1]) {
							if (++prevSize >= prevCount)
								prevSize = 0;
						}
						first = 0;
					} else {
						// Mid-row block: its range and top are recorded in the reused entry, it is
						// drawn, and index moves to its end.
						int[] data = echoHeight[size++];
						data[0] = index;
						data[1] = newIndex;
						data[2] = waveY + echoY;
						renderSegment(random, s, index + beginWaveX, echoY, waveX, waveY, (short) 6312);
						index = newIndex;
					}
				}
			}
			return pixels;
		}
	}

	/**
	 * Lays rows of randomly sized blocks over the whole buffer and returns the requested row.
	 */
	
	@Override
	int[] fetchPixels(int x, byte guard) {
		try {
			// The same layout build as fetchColumn, using boolean flags; runtime failures are
			// wrapped with this method's label.
			int[] pixels = buffer.lookupFlagged(x, -226701169);
			if (buffer.missed) {
				if (guard >= 14)
					throw new IllegalStateException();
				int[][] s = buffer.resetSlotsChecked(-967478296);
				// The loop variables have the same roles as in fetchColumn: row starts, the block
				// under the current start, and block counts for this row and the previous one.
				int offsetX = 0;
				int beginWaveX = 0;
				int prevBeginX = 0;
				int index = 0;
				int prevSize = 0;
				boolean firstRow = true;
				boolean first = true;
				int prevCount = 0;
				int size = 0;
				// Width range scaled against W and height range scaled against Z, each shifted
				// down 12 bits.
				int minX = TrigTables.lSize * -645957043 * (this.minX * 1401115293) >> 12;
				int maxX = TrigTables.lSize * -645957043 * (this.maxX * -797512383) >> 12;
				int minY = (this.minY * -1590582897	* (-1289621515 * TrigTables.zSize) >> 12);
				int maxY = (-1289621515	* TrigTables.zSize * (this.maxY * -1815666757) >> 12);
				
				if (maxY <= 1) {
					
					if(guard >= 14){
						throw new IllegalStateException();
					}
					
					return s[x];
				}
				
				// This must be set before any renderSegment call below, because the fade distance
				// is derived from it.
				echoAmount = (1892367765 * (-800463865 * decayLength * (-645957043 * TrigTables.lSize / 8) >> 12));
				
				// Capacity of both block tables; a minX of 0 throws here and the exception is
				// wrapped by the catch.
				int width = 1 + -645957043 * TrigTables.lSize / minX;
				int[][] echoHeight = new int[width][3];
				int[][] prevEchoHeight = new int[width][3];
				// Fixed seed, so each rebuild repeats the same layout.
				Random random = new Random(-1868473935 * seed);
				while (true) {
					int waveX = minX + RandomUtil.nextInt(random, maxX - minX, 1645162217);
					int waveY = minY + RandomUtil.nextInt(random, maxY - minY, 1645162217);
					int newIndex = waveX + index;
					if (newIndex > -645957043 * TrigTables.lSize) {
						
						if(guard >= 14){
							throw new IllegalStateException();
						}
						
						waveX = -645957043 * TrigTables.lSize - index;
						newIndex = -645957043 * TrigTables.lSize;
					}
					int echoY = 0;
					if (!first) {
						
						if(guard >= 14){
							throw new IllegalStateException();
						}
						
						// find the block of the previous row under the end of this one
						int lowerIndex = prevSize;
						int[] ehColumn = prevEchoHeight[prevSize];
						int steps = 0;
						// The end of this block, moved into the previous row's coordinates by
						// offsetX and corrected once by W.
						int start = offsetX + newIndex;
						if (start < 0) {
							
							if(guard >= 14){
								while (true) {
								}
							}
							
							start += -645957043 * TrigTables.lSize;
						}
							
						if (start > -645957043 * TrigTables.lSize) {
							start -= -645957043 * TrigTables.lSize;
						}
						// The scan always stops, because the previous row's ranges cover 0 to W
						// with no gap.
						while (start < prevEchoHeight[lowerIndex][0] || start > prevEchoHeight[lowerIndex][1]) {
							lowerIndex++;
							if (lowerIndex >= prevCount) {
								lowerIndex = 0;
							}
							steps++;
						}
						echoY = ehColumn[2];
						if (lowerIndex != prevSize) {
							
							if(guard >= 14){
								throw new IllegalStateException();
							}
							
							// The block's start in previous-row coordinates; comparing it with
							// start tells whether the block crosses W there.
							int end = index + offsetX;
							if (end < 0) {
								end += -645957043 * TrigTables.lSize;
							}
								
							if (end > -645957043 * TrigTables.lSize) {
								
								if(guard >= 14){
									throw new IllegalStateException();
								}
								
								end -= -645957043 * TrigTables.lSize;
							}
							for (int iter = 1; iter <= steps; iter++) {
								
								if(guard >= 14){
									throw new IllegalStateException();
								}
								
								echoY = Math.max(echoY, prevEchoHeight[(prevSize + iter) % prevCount][2]);
							}
							// raise the lower blocks underneath up to the highest one
							for (int iter = 0; iter <= steps; iter++) {
								int[] heightData = prevEchoHeight[(iter + prevSize) % prevCount];
								int blockTop = heightData[2];
								if (blockTop != echoY) {
									
									if(guard >= 14){
										throw new IllegalStateException();
									}
									
									int startRange = heightData[0];
									int endRange = heightData[1];
									int beginX;
									int endX;
									// Overlap of the block with one lower block, split by whether
									// the block crosses W in previous-row coordinates.
									if (end < start) {
										
										if(guard >= 14){
											while (true) {
											}
										}
										
										beginX = Math.max(end, startRange);
										endX = Math.min(start, endRange);
									} else if (0 == startRange) {
										
										if(guard >= 14){
											while (true) {
											}
										}
										
										beginX = 0;
										endX = Math.min(start, endRange);
									} else {
										beginX = Math.max(end, startRange);
										endX = -645957043 * TrigTables.lSize;
									}
									renderSegment(random, s, prevBeginX + beginX, blockTop, endX - beginX, echoY - blockTop, (short) -20410);
								}
							}
						}
						prevSize = lowerIndex;
					}
					// Tops are capped at Z; any block under the cap keeps the loop running for
					// another row.
					if (echoY + waveY > -1289621515 * TrigTables.zSize) {
						
						if(guard >= 14){
							throw new IllegalStateException();
						}
						
						waveY = -1289621515 * TrigTables.zSize - echoY;
					} else {
						firstRow = false;
					}
					// Reaching W finishes the row, and a row capped everywhere ends the build.
					if (-645957043 * TrigTables.lSize == newIndex) {
						
						if(guard >= 14){
							throw new IllegalStateException();
						}
						
						renderSegment(random, s, index + beginWaveX, echoY, waveX, waveY, (short) 15540);
						if (firstRow) {
							
							if(guard >= 14){
								throw new IllegalStateException();
							}
							
							break;
						}
							
						firstRow = true;
						echoHeight[size++] = new int[] { index, newIndex, echoY + waveY };
						int[][] temp = prevEchoHeight;
						prevEchoHeight = echoHeight;
						echoHeight = temp;
						prevCount = size;
						size = 0;
						prevBeginX = beginWaveX;
						// A random start for the next row, so its joints do not line up with the
						// row below.
						beginWaveX = RandomUtil.nextInt(random, -645957043 * TrigTables.lSize, 1645162217);
						offsetX = beginWaveX - prevBeginX;
						index = 0;
						int start = offsetX;
						if (start < 0) {
							start += -645957043 * TrigTables.lSize;
						}
							
						if (start > -645957043 * TrigTables.lSize) {
							start -= -645957043 * TrigTables.lSize;
						}
						prevSize = 0;
						// This is the same search as in fetchColumn, written as an explicit loop:
						// it stops at the first range, starting from index 0, whose bounds hold
						// start.
						while (true) {
							int[] range = prevEchoHeight[prevSize];
							if (start >= range[0]) {
								
								if(guard >= 14){
									while (true) {
									}
								}
								
								if (start <= range[1]) {
									
									if(guard >= 14){
										throw new IllegalStateException();
									}
									
									break;
								}
							}
							prevSize++;
							if (prevSize >= prevCount) {
								
								if(guard >= 14){
									throw new IllegalStateException();
								}
								
								prevSize = 0;
							}
						}
						first = false;
					} else {
						int[] data = echoHeight[size++];
						data[0] = index;
						data[1] = newIndex;
						data[2] = waveY + echoY;
						renderSegment(random, s, index + beginWaveX, echoY, waveX, waveY, (short) 3401);
						index = newIndex;
					}
				}
			}
			return pixels;
		} catch (RuntimeException e) {
			// Any runtime failure during the build is wrapped with this method's label and thrown.
			throw ErrorWrapper.wrap(e, new StringBuilder().append("ahi.h(").append(')').toString());
		}
	}

	/**
	 * Empty hook; no state is released on exit.
	 */
	@Override
	void onExit() {
		{
		}
	}
	
	/**
	 * Lays rows of randomly sized blocks over the whole buffer and returns the requested row.
	 */
	
	@Override
	int[] fetchRow(int x) {
		{
			// The same layout build as fetchColumn, with int flags and no catch.
			int[] pixels = this.buffer.lookupFlagged(x, -226701169);
			if (this.buffer.missed) {
				int[][] s = this.buffer.resetSlotsChecked(-1483054214);
				int offsetX = 0;
				int beginWaveX = 0;
				int prevBeginX = 0;
				int index = 0;
				int prevSize = 0;
				// Set to 1 at each row start and cleared by any block that stays under Z; a row
				// that ends still at 1 stops the loop.
				int firstRow = 1;
				int first = 1;
				int prevCount = 0;
				int size = 0;
				int minX = TrigTables.lSize * -645957043 * (this.minX * 1401115293) >> 12;
				int maxX = TrigTables.lSize * -645957043 * (this.maxX * -797512383) >> 12;
				int minY = (this.minY * -1590582897 * (-1289621515 * TrigTables.zSize) >> 12);
				int maxY = (-1289621515 * TrigTables.zSize * (this.maxY * -1815666757) >> 12);
				if (maxY <= 1)
					return s[x];
				// Derived from decayLength and W, and read by renderSegment for every block drawn
				// below.
				this.echoAmount = (1892367765 * (-800463865 * this.decayLength * (-645957043 * TrigTables.lSize / 8) >> 12));
				int width = 1 + -645957043 * TrigTables.lSize / minX;
				int[][] echoHeight = new int[width][3];
				int[][] prevEchoHeight = new int[width][3];
				Random random = new Random(-1868473935 * this.seed);
				while (true) {
					int waveX = minX + RandomUtil.nextInt(random, maxX - minX, 1645162217);
					int waveY = minY + RandomUtil.nextInt(random, maxY - minY, 1645162217);
					int newIndex = waveX + index;
					if (newIndex > -645957043 * TrigTables.lSize) {
						waveX = -645957043 * TrigTables.lSize - index;
						newIndex = -645957043 * TrigTables.lSize;
					}
					int echoY = 0;
					if (first == 0) {
						// find the block of the previous row under the end of this one
						int lowerIndex = prevSize;
						int[] ehColumn = prevEchoHeight[prevSize];
						int steps = 0;
						// Positions in the previous row are relative to prevBeginX, so adding
						// offsetX converts this row's positions into them.
						int start = offsetX + newIndex;
						if (start < 0)
							start += -645957043 * TrigTables.lSize;
						if (start > -645957043 * TrigTables.lSize)
							start -= -645957043 * TrigTables.lSize;
						while (start < prevEchoHeight[lowerIndex][0] || start > prevEchoHeight[lowerIndex][1]) {
							if (++lowerIndex >= prevCount)
								lowerIndex = 0;
							steps++;
						}
						echoY = ehColumn[2];
						if (lowerIndex != prevSize) {
							int end = index + offsetX;
							if (end < 0)
								end += -645957043 * TrigTables.lSize;
							if (end > -645957043 * TrigTables.lSize)
								end -= -645957043 * TrigTables.lSize;
							// The new base is the highest top among the lower blocks this block
							// spans.
							for (int iter = 1; iter <= steps; iter++)
								echoY = Math.max(echoY, prevEchoHeight[(prevSize + iter) % prevCount][2]);
							// raise the lower blocks underneath up to the highest one
							for (int iter = 0; iter <= steps; iter++) {
								int[] heightData = prevEchoHeight[(iter + prevSize) % prevCount];
								int blockTop = heightData[2];
								if (blockTop != echoY) {
									int startRange = heightData[0];
									int endRange = heightData[1];
									int beginX;
									int endX;
									// The overlap limits used to raise one lower block up to the
									// shared base.
									if (end < start) {
										beginX = Math.max(end, startRange);
										endX = Math.min(start, endRange);
									} else if (0 == startRange) {
										beginX = 0;
										endX = Math.min(start, endRange);
									} else {
										beginX = Math.max(end, startRange);
										endX = -645957043 * TrigTables.lSize;
									}
									this.renderSegment(random, s, prevBeginX + beginX, blockTop, endX - beginX, echoY - blockTop, (short) -21926);
								}
							}
						}
						prevSize = lowerIndex;
					}
					if (echoY + waveY > -1289621515 * TrigTables.zSize)
						waveY = -1289621515 * TrigTables.zSize - echoY;
					else
						firstRow = 0;
					if (-645957043 * TrigTables.lSize == newIndex) {
						this.renderSegment(random, s, index + beginWaveX, echoY, waveX, waveY, (short) -4370);
						if (firstRow != 0)
							break;
						firstRow = 1;
						echoHeight[size++] = (new int[] { index, newIndex, echoY + waveY });
						int[][] temp = prevEchoHeight;
						prevEchoHeight = echoHeight;
						echoHeight = temp;
						prevCount = size;
						size = 0;
						prevBeginX = beginWaveX;
						// Each row's start column is drawn at random, shifting its joints from the
						// row below.
						beginWaveX = RandomUtil.nextInt(random, -645957043 * TrigTables.lSize, 1645162217);
						offsetX = beginWaveX - prevBeginX;
						index = 0;
						int start = offsetX;
						if (start < 0)
							start += -645957043 * TrigTables.lSize;
						if (start > -645957043 * TrigTables.lSize)
							start -= -645957043 * TrigTables.lSize;
						prevSize = 0;
						while (start < prevEchoHeight[prevSize][0] || start > prevEchoHeight[prevSize][1]) {
							if (++prevSize >= prevCount)
								prevSize = 0;
						}
						first = 0;
					} else {
						// The entry is reused in place; only a row's last block gets a new array.
						int[] data = echoHeight[size++];
						data[0] = index;
						data[1] = newIndex;
						data[2] = waveY + echoY;
						this.renderSegment(random, s, index + beginWaveX, echoY, waveX, waveY, (short) -1915);
						index = newIndex;
					}
				}
			}
			return pixels;
		}
	}
	
	@Override
	void readBody(int opcode, PacketBuffer packet) {
		{
			// Same opcode table as readChild, with no catch around the reads.
			if (opcode == 0)
				this.seed = 1926582097 * packet.readUnsignedByte(277256460);
			else if (opcode == 1)
				this.minX = 1867367349 * packet.readUnsignedShort(-1054434770);
			else if (opcode == 2)
				this.maxX = -1556831551 * packet.readUnsignedShort(1527551657);
			else if (opcode == 3)
				this.minY = -157917841 * packet.readUnsignedShort(-833106202);
			else if (opcode == 4)
				this.maxY = 1328336243 * packet.readUnsignedShort(1100293314);
			else if (opcode == 5)
				this.decayLength = -208123465 * packet.readUnsignedShort(-1430244754);
			else if (opcode == 6)
				this.stereoMode = 1256355919 * packet.readUnsignedByte(1091499219);
			else if (opcode == 7)
				this.feedback = -1098551933 * packet.readUnsignedShort(1203256274);
			else if (opcode == 8)
				this.jitter = -510009087 * packet.readUnsignedShort(-4720131);
		}
	}

	/**
	 * The same layout build as fetchColumn, with boolean flags. It returns the looked-up array, or
	 * the reset slot for x when the height range is at most 1.
	 */
	@Override
	int[] fetchTiles(int x) {
		{
			int[] pixels = buffer.lookupFlagged(x, -226701169);
			if (buffer.missed) {
				int[][] s = buffer.resetSlotsChecked(-1422039094);
				int offsetX = 0;
				int beginWaveX = 0;
				int prevBeginX = 0;
				int index = 0;
				int prevSize = 0;
				boolean firstRow = true;
				boolean first = true;
				int prevCount = 0;
				int size = 0;
				int minX = TrigTables.lSize * -645957043 * (this.minX * 1401115293) >> 12;
				int maxX = TrigTables.lSize * -645957043 * (this.maxX * -797512383) >> 12;
				int minY = (this.minY * -1590582897 * (-1289621515 * TrigTables.zSize) >> 12);
				int maxY = (-1289621515 * TrigTables.zSize * (this.maxY * -1815666757) >> 12);
				if (maxY <= 1)
					return s[x];
				// Must be computed before drawing, because the segment painters take their fade
				// distance from this field.
				this.echoAmount = (1892367765 * (-800463865
						* this.decayLength * (-645957043 * TrigTables.lSize / 8) >> 12));
				// Capacity for the most blocks a row can hold; minX must be positive.
				int width = 1 + -645957043 * TrigTables.lSize / minX;
				int[][] echoHeight = new int[width][3];
				int[][] prevEchoHeight = new int[width][3];
				Random random = new Random(-1868473935 * this.seed);
				while (true) {
					int waveX = minX + RandomUtil.nextInt(random, maxX - minX, 1645162217);
					int waveY = minY + RandomUtil.nextInt(random, maxY - minY, 1645162217);
					int newIndex = waveX + index;
					if (newIndex > -645957043 * TrigTables.lSize) {
						waveX = -645957043 * TrigTables.lSize - index;
						newIndex = -645957043 * TrigTables.lSize;
					}
					int echoY = 0;
					if (!first) {
						// find the block of the previous row under the end of this one
						int lowerIndex = prevSize;
						int[] ehColumn = prevEchoHeight[prevSize];
						int steps = 0;
						int start = offsetX + newIndex;
						if (start < 0)
							start += -645957043 * TrigTables.lSize;
						if (start > -645957043 * TrigTables.lSize)
							start -= -645957043 * TrigTables.lSize;
						// The previous row's ranges tile 0 to W, so this scan ends within
						// prevCount steps.
						while (start < prevEchoHeight[lowerIndex][0]
								|| start > prevEchoHeight[lowerIndex][1]) {
							if (++lowerIndex >= prevCount)
								lowerIndex = 0;
							steps++;
						}
						echoY = ehColumn[2];
						if (lowerIndex != prevSize) {
							int end = index + offsetX;
							if (end < 0)
								end += -645957043 * TrigTables.lSize;
							if (end > -645957043 * TrigTables.lSize)
								end -= -645957043 * TrigTables.lSize;
							for (int iter = 1; iter <= steps; iter++)
								echoY = Math.max(echoY,
										prevEchoHeight[(prevSize + iter) % prevCount][2]);
							// raise the lower blocks underneath up to the highest one
							for (int iter = 0; iter <= steps; iter++) {
								int[] heightData = prevEchoHeight[(iter + prevSize) % prevCount];
								int blockTop = heightData[2];
								if (blockTop != echoY) {
									int startRange = heightData[0];
									int endRange = heightData[1];
									int beginX;
									int endX;
									if (end < start) {
										beginX = Math.max(end, startRange);
										endX = Math.min(start, endRange);
									} else if (0 == startRange) {
										beginX = 0;
										endX = Math.min(start, endRange);
									} else {
										beginX = Math.max(end, startRange);
										endX = -645957043 * TrigTables.lSize;
									}
									// Fills from the lower block's own top up to the shared base
									// across the overlap, offset into the previous row by
									// prevBeginX.
									renderSegment(random, s, prevBeginX + beginX, blockTop, endX
											- beginX, echoY - blockTop, (short) -12544);
								}
							}
						}
						prevSize = lowerIndex;
					}
					if (echoY + waveY > -1289621515 * TrigTables.zSize)
						waveY = -1289621515 * TrigTables.zSize - echoY;
					else
						firstRow = false;
					if (-645957043 * TrigTables.lSize == newIndex) {
						renderSegment(random, s, index + beginWaveX, echoY, waveX, waveY, (short) -11459);
						if (firstRow)
							break;
						firstRow = true;
						// The tables swap after the last block is stored, so the finished row
						// becomes the base for the next one.
						echoHeight[size++] = (new int[] { index, newIndex, echoY + waveY });
						int[][] temp = prevEchoHeight;
						prevEchoHeight = echoHeight;
						echoHeight = temp;
						prevCount = size;
						size = 0;
						prevBeginX = beginWaveX;
						beginWaveX = RandomUtil.nextInt(random, -645957043 * TrigTables.lSize, 1645162217);
						offsetX = beginWaveX - prevBeginX;
						index = 0;
						int start = offsetX;
						if (start < 0)
							start += -645957043 * TrigTables.lSize;
						if (start > -645957043 * TrigTables.lSize)
							start -= -645957043 * TrigTables.lSize;
						prevSize = 0;
						while (start < prevEchoHeight[prevSize][0]
								|| start > prevEchoHeight[prevSize][1]) {
							if (++prevSize >= prevCount)
								prevSize = 0;
						}
						first = false;
					} else {
						int[] data = echoHeight[size++];
						data[0] = index;
						data[1] = newIndex;
						data[2] = echoY + waveY;
						renderSegment(random, s, index + beginWaveX, echoY, waveX, waveY, (short) -23785);
						index = newIndex;
					}
				}
			}
			return pixels;
		}
	}

	/**
	 * Paints one block the same way as renderSegment, without the extra argument: a flat or
	 * edge-faded fill of rows offsetY to offsetY+duration-1, starting at column offsetX and
	 * wrapping at W.
	 */
	final void fillSegment(Random random, int rows[][], int offsetX, int offsetY, int length, int duration) {
		// Full scale is 4096, lowered by a draw when the jitter term is positive.
		int env = 4096;
		if ((this.jitter * 891756289) > 0) {
			env -= RandomUtil.nextInt(random, this.jitter * 891756289, 1645162217);
		}
		int fadeBound = (-557905621 * this.feedback * (1553540541 * this.echoAmount)) >> 12;
		// A fadeBound of 0 or less takes no draw, which keeps the number of values drawn from random the
		// same as in renderSegment.
		int endOff = (1553540541 * this.echoAmount) - (fadeBound > 0 ? RandomUtil.nextInt(random, fadeBound, 1645162217) : 0);
		// Offsets in [W, 2W) are brought back under W by a single subtraction.
		if (offsetX >= -645957043 * TrigTables.lSize) {
			offsetX -= (-645957043 * TrigTables.lSize);
		}
		// No fade distance gives a flat env fill, split at W when the block runs past it.
		if (endOff <= 0) {
			if ((offsetX + length) > (-645957043 * TrigTables.lSize)) {
				int split = (-645957043 * TrigTables.lSize) - offsetX;
				for (int y = 0; y < duration; y++) {
					int[] x = rows[y + offsetY];
					ArrayUtil.fill(x, offsetX, split, env);
					ArrayUtil.fill(x, 0, length - split, env);
				}
			} else {
				for (int y = 0; y < duration; y++)
					ArrayUtil.fill(rows[y + offsetY], offsetX, length, env);
			}
		} else {
			// Empty blocks return before any division; both random draws have already been taken
			// by this point.
			if (duration <= 0 || length <= 0)
				return;
			// Band widths are at most half the block and at most endOff. A length of 1 gives
			// fadeWidth 0, so the column loops and their divisions are skipped.
			int fadeWidth = length / 2;
			int fadeHeight = duration / 2;
			if (fadeWidth >= endOff)
				fadeWidth = endOff;
			if (fadeHeight >= endOff)
				fadeHeight = endOff;
			int innerStart = offsetX + fadeWidth;
			int innerLength = length - fadeWidth * 2;
			for (int y = 0; y < duration; y++) {
				int[] x = rows[offsetY + y];
				if (y < fadeHeight) {
					int rowLevel = env * y / fadeHeight;
					// A stereoMode term of zero multiplies the ramps as 12-bit fractions; any
					// other value takes their minimum.
					if (0 == this.stereoMode * -1654546769) {
						for (int column = 0; column < fadeWidth; column++) {
							int columnLevel = env * column / fadeWidth;
							int level = columnLevel * rowLevel >> 12;
							x[(offsetX + column) & TrigTables.lLast * 657919113] = x[(offsetX + length - column - 1) & 657919113 * TrigTables.lLast] = level;
						}
					} else {
						for (int column = 0; column < fadeWidth; column++) {
							int columnLevel = env * column / fadeWidth;
							x[(column + offsetX) & TrigTables.lLast * 657919113] = x[((offsetX + length) - column - 1) & 657919113 * TrigTables.lLast] = columnLevel < rowLevel ? columnLevel : rowLevel;
						}
					}
					if (innerStart + innerLength > -645957043 * TrigTables.lSize) {
						int split = ((-645957043 * TrigTables.lSize) - innerStart);
						ArrayUtil.fill(x, innerStart, split, rowLevel);
						ArrayUtil.fill(x, 0, innerLength - split, rowLevel);
					} else
						ArrayUtil.fill(x, innerStart, innerLength, rowLevel);
				} else {
					// The bottom band mirrors the top: fromBottom is 0 on the last row, so that
					// row's level is 0.
					int fromBottom = (duration - y - 1);
					if (fromBottom < fadeHeight) {
						int rowLevel = env * fromBottom / fadeHeight;
						if (-1654546769 * this.stereoMode == 0) {
							for (int column = 0; column < fadeWidth; column++) {
								int columnLevel = env * column / fadeWidth;
								int level = rowLevel * columnLevel >> 12;
								x[(column + offsetX) & TrigTables.lLast * 657919113] = x[((offsetX + length) - column - 1) & TrigTables.lLast * 657919113] = level;
							}
						} else {
							for (int column = 0; column < fadeWidth; column++) {
								int columnLevel = env * column / fadeWidth;
								x[(column + offsetX) & 657919113 * TrigTables.lLast] = x[(offsetX + length - column - 1) & 657919113 * TrigTables.lLast] = (columnLevel < rowLevel ? columnLevel : rowLevel);
							}
						}
						if (innerStart + innerLength > -645957043 * TrigTables.lSize) {
							int split = ((-645957043 * TrigTables.lSize) - innerStart);
							ArrayUtil.fill(x, innerStart, split, rowLevel);
							ArrayUtil.fill(x, 0, innerLength - split, rowLevel);
						} else {
							ArrayUtil.fill(x, innerStart, innerLength, rowLevel);
						}
					} else {
						// Middle rows fade only at the sides and are flat env across the middle.
						for (int column = 0; column < fadeWidth; column++) {
							x[(column + offsetX) & 657919113 * TrigTables.lLast] = x[(offsetX + length - column - 1) & 657919113 * TrigTables.lLast] = env * column / fadeWidth;
						}
						if (innerStart + innerLength > -645957043 * TrigTables.lSize) {
							int split = -645957043 * TrigTables.lSize - innerStart;
							ArrayUtil.fill(x, innerStart, split, env);
							ArrayUtil.fill(x, 0, innerLength - split, env);
						} else
							ArrayUtil.fill(x, innerStart, innerLength, env);
					}
				}
			}
		}
	}

	/**
	 * Same body as fillSegment. It draws from random in the same order, so it can replace
	 * fillSegment without shifting later draws.
	 */
	final void paintSegment(Random random, int rows[][], int offsetX, int offsetY, int length, int duration) {
		int env = 4096;
		if ((this.jitter * 891756289) > 0) {
			env -= RandomUtil.nextInt(random, this.jitter * 891756289, 1645162217);
		}
		int fadeBound = (-557905621 * this.feedback * (1553540541 * this.echoAmount)) >> 12;
		// endOff is the echoAmount term minus a draw bounded by fadeBound; when fadeBound is 0 or
		// less there is no draw.
		int endOff = (1553540541 * this.echoAmount) - (fadeBound > 0 ? RandomUtil.nextInt(random, fadeBound, 1645162217) : 0);
		if (offsetX >= -645957043 * TrigTables.lSize) {
			offsetX -= (-645957043 * TrigTables.lSize);
		}
		if (endOff <= 0) {
			if ((offsetX + length) > (-645957043 * TrigTables.lSize)) {
				int split = (-645957043 * TrigTables.lSize) - offsetX;
				for (int y = 0; y < duration; y++) {
					int[] x = rows[y + offsetY];
					ArrayUtil.fill(x, offsetX, split, env);
					ArrayUtil.fill(x, 0, length - split, env);
				}
			} else {
				for (int y = 0; y < duration; y++)
					ArrayUtil.fill(rows[y + offsetY], offsetX, length, env);
			}
		} else {
			if (duration <= 0 || length <= 0)
				return;
			// For example, length=8, duration=4 and endOff=5 give fadeWidth=4 and fadeHeight=2,
			// which leaves an inner length of 0.
			int fadeWidth = length / 2;
			int fadeHeight = duration / 2;
			if (fadeWidth >= endOff)
				fadeWidth = endOff;
			if (fadeHeight >= endOff)
				fadeHeight = endOff;
			int innerStart = offsetX + fadeWidth;
			int innerLength = length - fadeWidth * 2;
			for (int y = 0; y < duration; y++) {
				int[] x = rows[offsetY + y];
				if (y < fadeHeight) {
					int rowLevel = env * y / fadeHeight;
					if (0 == this.stereoMode * -1654546769) {
						for (int column = 0; column < fadeWidth; column++) {
							int columnLevel = env * column / fadeWidth;
							int level = columnLevel * rowLevel >> 12;
							x[(offsetX + column) & TrigTables.lLast * 657919113] = x[(offsetX + length - column - 1) & 657919113 * TrigTables.lLast] = level;
						}
					} else {
						for (int column = 0; column < fadeWidth; column++) {
							int columnLevel = env * column / fadeWidth;
							x[(column + offsetX) & TrigTables.lLast * 657919113] = x[((offsetX + length) - column - 1) & 657919113 * TrigTables.lLast] = columnLevel < rowLevel ? columnLevel : rowLevel;
						}
					}
					// The middle of a band row is filled with rowLevel, split in two when it
					// passes W.
					if (innerStart + innerLength > -645957043 * TrigTables.lSize) {
						int split = ((-645957043 * TrigTables.lSize) - innerStart);
						ArrayUtil.fill(x, innerStart, split, rowLevel);
						ArrayUtil.fill(x, 0, innerLength - split, rowLevel);
					} else
						ArrayUtil.fill(x, innerStart, innerLength, rowLevel);
				} else {
					int fromBottom = (duration - y - 1);
					if (fromBottom < fadeHeight) {
						int rowLevel = env * fromBottom / fadeHeight;
						if (-1654546769 * this.stereoMode == 0) {
							for (int column = 0; column < fadeWidth; column++) {
								int columnLevel = env * column / fadeWidth;
								int level = rowLevel * columnLevel >> 12;
								x[(column + offsetX) & TrigTables.lLast * 657919113] = x[((offsetX + length) - column - 1) & TrigTables.lLast * 657919113] = level;
							}
						} else {
							for (int column = 0; column < fadeWidth; column++) {
								int columnLevel = env * column / fadeWidth;
								x[(column + offsetX) & 657919113 * TrigTables.lLast] = x[(offsetX + length - column - 1) & 657919113 * TrigTables.lLast] = (columnLevel < rowLevel ? columnLevel : rowLevel);
							}
						}
						if (innerStart + innerLength > -645957043 * TrigTables.lSize) {
							int split = ((-645957043 * TrigTables.lSize) - innerStart);
							ArrayUtil.fill(x, innerStart, split, rowLevel);
							ArrayUtil.fill(x, 0, innerLength - split, rowLevel);
						} else {
							ArrayUtil.fill(x, innerStart, innerLength, rowLevel);
						}
					} else {
						for (int column = 0; column < fadeWidth; column++) {
							x[(column + offsetX) & 657919113 * TrigTables.lLast] = x[(offsetX + length - column - 1) & 657919113 * TrigTables.lLast] = env * column / fadeWidth;
						}
						if (innerStart + innerLength > -645957043 * TrigTables.lSize) {
							int split = -645957043 * TrigTables.lSize - innerStart;
							ArrayUtil.fill(x, innerStart, split, env);
							ArrayUtil.fill(x, 0, innerLength - split, env);
						} else
							ArrayUtil.fill(x, innerStart, innerLength, env);
					}
				}
			}
		}
	}

	/**
	 * Same body as fillSegment, with the same order of draws and the same wrapping at W.
	 */
	final void drawSegment(Random random, int rows[][], int offsetX, int offsetY, int length, int duration) {
		int env = 4096;
		if ((this.jitter * 891756289) > 0) {
			env -= RandomUtil.nextInt(random, this.jitter * 891756289, 1645162217);
		}
		int fadeBound = (-557905621 * this.feedback * (1553540541 * this.echoAmount)) >> 12;
		int endOff = (1553540541 * this.echoAmount) - (fadeBound > 0 ? RandomUtil.nextInt(random, fadeBound, 1645162217) : 0);
		if (offsetX >= -645957043 * TrigTables.lSize) {
			offsetX -= (-645957043 * TrigTables.lSize);
		}
		if (endOff <= 0) {
			if ((offsetX + length) > (-645957043 * TrigTables.lSize)) {
				int split = (-645957043 * TrigTables.lSize) - offsetX;
				for (int y = 0; y < duration; y++) {
					int[] x = rows[y + offsetY];
					ArrayUtil.fill(x, offsetX, split, env);
					ArrayUtil.fill(x, 0, length - split, env);
				}
			} else {
				for (int y = 0; y < duration; y++)
					ArrayUtil.fill(rows[y + offsetY], offsetX, length, env);
			}
		} else {
			if (duration <= 0 || length <= 0)
				return;
			// Half-block band sizes, capped by endOff; with duration 1, fadeHeight is 0 and every
			// row takes the side-only fade.
			int fadeWidth = length / 2;
			int fadeHeight = duration / 2;
			if (fadeWidth >= endOff)
				fadeWidth = endOff;
			if (fadeHeight >= endOff)
				fadeHeight = endOff;
			int innerStart = offsetX + fadeWidth;
			int innerLength = length - fadeWidth * 2;
			for (int y = 0; y < duration; y++) {
				int[] x = rows[offsetY + y];
				if (y < fadeHeight) {
					// Top band row level: env*y/fadeHeight, so 1024 for env 4096, y=1 and
					// fadeHeight 4.
					int rowLevel = env * y / fadeHeight;
					if (0 == this.stereoMode * -1654546769) {
						for (int column = 0; column < fadeWidth; column++) {
							int columnLevel = env * column / fadeWidth;
							int level = columnLevel * rowLevel >> 12;
							x[(offsetX + column) & TrigTables.lLast * 657919113] = x[(offsetX + length - column - 1) & 657919113 * TrigTables.lLast] = level;
						}
					} else {
						for (int column = 0; column < fadeWidth; column++) {
							int columnLevel = env * column / fadeWidth;
							x[(column + offsetX) & TrigTables.lLast * 657919113] = x[((offsetX + length) - column - 1) & 657919113 * TrigTables.lLast] = columnLevel < rowLevel ? columnLevel : rowLevel;
						}
					}
					if (innerStart + innerLength > -645957043 * TrigTables.lSize) {
						int split = ((-645957043 * TrigTables.lSize) - innerStart);
						ArrayUtil.fill(x, innerStart, split, rowLevel);
						ArrayUtil.fill(x, 0, innerLength - split, rowLevel);
					} else
						ArrayUtil.fill(x, innerStart, innerLength, rowLevel);
				} else {
					int fromBottom = (duration - y - 1);
					if (fromBottom < fadeHeight) {
						int rowLevel = env * fromBottom / fadeHeight;
						if (-1654546769 * this.stereoMode == 0) {
							for (int column = 0; column < fadeWidth; column++) {
								int columnLevel = env * column / fadeWidth;
								// Product blend: 2048 and 1024 give 2048*1024>>12 = 512.
								int level = rowLevel * columnLevel >> 12;
								x[(column + offsetX) & TrigTables.lLast * 657919113] = x[((offsetX + length) - column - 1) & TrigTables.lLast * 657919113] = level;
							}
						} else {
							for (int column = 0; column < fadeWidth; column++) {
								int columnLevel = env * column / fadeWidth;
								x[(column + offsetX) & 657919113 * TrigTables.lLast] = x[(offsetX + length - column - 1) & 657919113 * TrigTables.lLast] = (columnLevel < rowLevel ? columnLevel : rowLevel);
							}
						}
						if (innerStart + innerLength > -645957043 * TrigTables.lSize) {
							int split = ((-645957043 * TrigTables.lSize) - innerStart);
							ArrayUtil.fill(x, innerStart, split, rowLevel);
							ArrayUtil.fill(x, 0, innerLength - split, rowLevel);
						} else {
							ArrayUtil.fill(x, innerStart, innerLength, rowLevel);
						}
					} else {
						for (int column = 0; column < fadeWidth; column++) {
							// The side ramp runs from 0 at the block's outer column to
							// env*(fadeWidth-1)/fadeWidth at the innermost band column.
							x[(column + offsetX) & 657919113 * TrigTables.lLast] = x[(offsetX + length - column - 1) & 657919113 * TrigTables.lLast] = env * column / fadeWidth;
						}
						if (innerStart + innerLength > -645957043 * TrigTables.lSize) {
							int split = -645957043 * TrigTables.lSize - innerStart;
							ArrayUtil.fill(x, innerStart, split, env);
							ArrayUtil.fill(x, 0, innerLength - split, env);
						} else
							ArrayUtil.fill(x, innerStart, innerLength, env);
					}
				}
			}
		}
	}

	/**
	 * Seed for the layout's Random, read from one byte under opcode 0.
	 */
	int seed;
	/**
	 * Read under opcode 5; it is used only to derive echoAmount in the fetch methods.
	 */
	int decayLength;
	/**
	 * Read under opcode 2; it sets the top of the block width range against W.
	 */
	int maxX;
	/**
	 * Read under opcode 3; it sets the bottom of the block height range against Z.
	 */
	int minY;
	/**
	 * Read under opcode 4; a scaled result of at most 1 makes the fetch methods skip drawing.
	 */
	int maxY;
	/**
	 * Read under opcode 1; it sets the minimum block width and also sizes the block tables.
	 */
	int minX;
	/**
	 * Derived on each rebuild rather than read from the packet. The fetch methods write it and the
	 * segment painters read it as the fade distance.
	 */
	int echoAmount;
	/**
	 * Read from one byte under opcode 6; a zero term multiplies the corner ramps, and any other
	 * value takes their minimum.
	 */
	int stereoMode;
	/**
	 * Read under opcode 7; it bounds the random amount taken off echoAmount for each block's fade
	 * distance.
	 */
	int feedback;
	/**
	 * Read under opcode 8; it bounds the random drop of each block's peak level below 4096.
	 */
	int jitter;
	static final int START_INDEX = 0;
	static final int BLOCK_SIZE = 1024;
	static final int ZERO_LEVEL = 0;
	static final int WINDOW_SIZE = 1024;
	static final int HALF_RANGE = 409;
	static final int TWO_THIRDS_RANGE = 819;
	static final int PAGE_SIZE = 1024;
	static final int HALF_SCALE = 2048;
	static final int FRAME_SIZE = 1024;
	static final int SAMPLE_OFFSET = 0;
}
