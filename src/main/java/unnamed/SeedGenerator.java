/*
 * Generates a texture of random straight strokes. Each fill seeds a Random from seed and draws
 * passes lines. A line's angle is offset plus a random amount within spread, its length scales
 * with strength, and it writes a rising value into the slot table. readChild, readBody and
 * readHeader set these five parameters by opcode. The lifecycle hooks call
 * TrigTables.initTrigTables, and the strokes index TrigTables.cosTable and sinTable. The four
 * int[] fetch methods share one stroke routine and draw only on a cache miss, while resetCamera is
 * a separate static script handler.
 */
package unnamed;

import java.util.Random;

public class SeedGenerator extends TextureOperation {
	/**
	 * Each parameter field is multiplied by one fixed constant wherever it is read, and by another
	 * in every parser that writes it. New code touching these fields has to use the same constants
	 * as the existing reads and writes.
	 */
	int seed;
	static final int TEXTURE_SIZE = 4096;
	int passes;
	int strength;
	int spread;
	int offset;
	static final int FLAG_A = 0;
	static final int FLAG_B = 0;
	static final int MAX_SIZE = 2000;
	static final int SHIFT = 16;
	
	/**
	 * Pops one int off the script stack by adjusting stackTop and reading at the resulting index.
	 * It passes that int, with the shared cache's active option, to handleInput. It then saves the
	 * client log and clears client.sentInit, in that order.
	 */
	static final void resetCamera(ScriptState state, int dummy) {
		try {
			int col = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
			
			ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.activeOption, col, 1205814391);
			StringUtil.saveClientLog(-1357361472);
			client.sentInit = false;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, new StringBuilder().append("ahf.air(").append(')').toString());
		}
	}

	@Override
	void onExit() {
		// onExit, reset, onEnter and prepare each call initTrigTables, and only the byte argument
		// differs between them.
		TrigTables.initTrigTables((byte)-56);
	}

	@Override
	void reset() {
		TrigTables.initTrigTables((byte)-81);
	}

	@Override
	void onEnter() {
		TrigTables.initTrigTables((byte)-31);
	}

	@Override
	int[] fetchPixels(int dim, byte dummy) {
		try {
			int[] arr = buffer.lookupFlagged(dim, -226701169);
			
			if (buffer.missed) {
				// off is half the spread, so the random draw minus off centres the angles on
				// offset. A spread of 512 gives an off of 256.
				int off = spread * -483916029 >> 1;
				int[][] pix = buffer.resetSlotsChecked(-1962317436);
				// A fresh Random built from seed on every miss makes each fill draw the same
				// strokes. The draws come in a fixed order: the angle draw when spread is
				// positive, then startX, startY, and bias for strokes that are not empty. Adding,
				// removing or reordering a draw changes every later stroke.
				Random rnd = new Random(-1215641311 * seed);
				
				// Each pass draws one line from a random point at an angle around the configured offset.
				for (int a = 0; a < passes * 912345903; a++) {
					if (dummy >= 14)
						while (true) {}
					
					int angle;
					
					if (spread * -483916029 > 0) {
						if (dummy >= 14)
							throw new IllegalStateException();
						
						angle = offset * -1594713021 + (RandomUtil.nextInt(rnd, spread * -483916029, 1645162217) - off);
					} else {
						angle = offset * -1594713021;
					}
					
					// The shift and mask wrap the angle into the 256 table entries, repeating
					// every 4096 units. An angle of 1000 gives index 62, and 4096 gives 0.
					int angleIndex = angle >> 4 & 0xFF;
					int startX = RandomUtil.nextInt(rnd, -645957043 * TrigTables.lSize, 1645162217);
					int startY = RandomUtil.nextInt(rnd, TrigTables.zSize * -1289621515, 1645162217);
					// The stroke's extent on each axis is strength times the table entry, shifted
					// right by 12 bits, and added to the random start point.
					int endX = startX + (1876976939 * strength * TrigTables.cosTable[angleIndex] >> 12);
					int endY = startY + (strength * 1876976939 * TrigTables.sinTable[angleIndex] >> 12);
					int spanY = endY - startY;
					int spanX = endX - startX;
					
					// A zero-length stroke is skipped. This keeps dx positive below, so 2048 / dx
					// never divides by zero.
					if (spanX == 0) {
						if (dummy >= 14)
							throw new IllegalStateException();
						
						if (0 == spanY) {
							if (dummy >= 14)
								throw new IllegalStateException();
							
							continue;
						}
					}
					
					if (spanY < 0) {
						if (dummy >= 14)
							throw new IllegalStateException();
						
						spanY = -spanY;
					}
					
					if (spanX < 0)
						spanX = -spanX;
					
					// A steep line swaps its x and y values, so the loop below always walks the
					// longer axis one pixel per step.
					boolean steep = spanY > spanX;
					
					if (steep) {
						if (dummy >= 14)
							throw new IllegalStateException();
						
						int swap = startX;
						startX = startY;
						startY = swap;
						swap = endX;
						endX = endY;
						endY = swap;
					}
					
					// The ends are swapped so the loop runs upward from startX to endX.
					if (startX > endX) {
						int swap = startX;
						startX = endX;
						endX = swap;
						swap = startY;
						startY = endY;
						endY = swap;
					}
					
					int s = startY;
					int dx = endX - startX;
					int dy = endY - startY;
					// The error term starts at minus half the run. With dx 4 and dy 2, step goes
					// 0, then 2 (s moves and step drops to -2), then 0, then 2 (s moves again), so
					// s advances twice over 4 pixels.
					int step = -dx / 2;
					// The value climbs by valueStep per pixel from 1024 + bias. A run of 16 gives 128 per
					// pixel, while a run of 3 rounds down to 682.
					int valueStep = 2048 / dx;
					// If the draw is 2000, bias is 1024 - 500 = 524, so the stroke starts at 1548
					// and climbs by valueStep per pixel.
					int bias = 1024 - (RandomUtil.nextInt(rnd, 1024 * 4, 1645162217) >> 2);
					int inc;
					
					if (startY < endY) {
						if (dummy >= 14)
							throw new IllegalStateException();
						
						inc = 1;
					} else {
						inc = -1;
					}
					
					if (dy < 0)
						dy = -dy;
					
					for (int i = startX; i < endX; i++) {
						if (dummy >= 14)
							throw new IllegalStateException();
						
						int value = 1024 + bias + valueStep * (i - startX);
						// Coordinates are ANDed with values derived from lLast and zLast. A stroke
						// that runs past an edge is therefore written at the masked position
						// rather than outside the table.
						int x = i & TrigTables.lLast * 657919113;
						int y = s & TrigTables.zLast * -1065918263;
						
						// The index order undoes the steep swap. In both branches the first index
						// comes from the stroke's original x position and the second from its
						// original y position.
						if (steep)
							pix[y][x] = value;
						else
							pix[x][y] = value;
						
						// Each pixel adds dy to the error. Once the error turns positive, the
						// minor coordinate moves one step toward the end point and dx is taken
						// back off.
						step += dy;
						
						if (step > 0) {
							if (dummy >= 14)
								throw new IllegalStateException();
							
							s += inc;
							step -= dx;
						}
					}
				}
			}
			
			return arr;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, new StringBuilder().append("ahf.h(").append(')').toString());
		}
	}

	@Override
	int[] fetchTiles(int dim) {
		// Same stroke routine and draw order as fetchPixels, without the dummy checks or error
		// wrapping. Zero-length strokes are skipped by the surrounding condition rather than by
		// continue.
		int[] arr = buffer.lookupFlagged(dim, -226701169);
		
		if (buffer.missed) {
			int off = spread * -483916029 >> 1;
			int[][] pix = buffer.resetSlotsChecked(-2055599340);
			Random rnd = new Random(-1215641311 * seed);
			
			for (int a = 0; a < passes * 912345903; a++) {
				int angleIndex = (spread * -483916029 > 0 ? offset * -1594713021 + (RandomUtil.nextInt(rnd, spread * -483916029, 1645162217) - off) : offset * -1594713021) >> 4 & 0xFF;
				int startX = RandomUtil.nextInt(rnd, -645957043 * TrigTables.lSize, 1645162217);
				int startY = RandomUtil.nextInt(rnd, TrigTables.zSize * -1289621515, 1645162217);
				int endX = startX + (1876976939 * strength * TrigTables.cosTable[angleIndex] >> 12);
				int endY = startY + (strength * 1876976939 * TrigTables.sinTable[angleIndex] >> 12);
				int spanY = endY - startY;
				int spanX = endX - startX;
				
				if (spanX != 0 || 0 != spanY) {
					if (spanY < 0)
						spanY = -spanY;
					
					if (spanX < 0)
						spanX = -spanX;
					
					boolean steep = spanY > spanX;
					
					if (steep) {
						int swap = startX;
						startX = startY;
						startY = swap;
						swap = endX;
						endX = endY;
						endY = swap;
					}
					
					if (startX > endX) {
						int swap = startX;
						startX = endX;
						endX = swap;
						swap = startY;
						startY = endY;
						endY = swap;
					}
					
					int s = startY;
					int dx = endX - startX;
					int dy = endY - startY;
					int step = -dx / 2;
					int valueStep = 2048 / dx;
					int bias = 1024 - (RandomUtil.nextInt(rnd, 1024 * 4, 1645162217) >> 2);
					int inc = startY >= endY ? -1 : 1;
					
					if (dy < 0)
						dy = -dy;
					
					for (int i = startX; i < endX; i++) {
						int value = 1024 + bias + valueStep * (i - startX);
						int x = i & TrigTables.lLast * 657919113;
						int y = s & TrigTables.zLast * -1065918263;
						
						if (steep)
							pix[y][x] = value;
						else
							pix[x][y] = value;
						
						step += dy;
						
						if (step > 0) {
							s += inc;
							step -= dx;
						}
					}
				}
			}
		}
		
		return arr;
	}

	/**
	 * seed and offset start at zero. passes, strength and spread start from preset stored values,
	 * which the fetch methods read through their multipliers.
	 */
	public SeedGenerator() {
		super(0, true);
		
		seed = 0;
		passes = 172310832;
		strength = -825026512;
		spread = 565882880;
		offset = 0;
	}

	@Override
	int[] fetchRow(int dim) {
		// The same stroke routine as fetchTiles, differing only in the argument passed to
		// resetSlotsChecked. A change to one copy has to be made in all four, or fills will differ
		// between fetch paths.
		int[] arr = buffer.lookupFlagged(dim, -226701169);
		
		if (buffer.missed) {
			int off = spread * -483916029 >> 1;
			int[][] pix = buffer.resetSlotsChecked(-1775540474);
			Random rnd = new Random(-1215641311 * seed);
			
			for (int a = 0; a < passes * 912345903; a++) {
				int angleIndex = (spread * -483916029 > 0 ? offset * -1594713021 + (RandomUtil.nextInt(rnd, spread * -483916029, 1645162217) - off) : offset * -1594713021) >> 4 & 0xFF;
				int startX = RandomUtil.nextInt(rnd, -645957043 * TrigTables.lSize, 1645162217);
				int startY = RandomUtil.nextInt(rnd, TrigTables.zSize * -1289621515, 1645162217);
				int endX = startX + (1876976939 * strength * TrigTables.cosTable[angleIndex] >> 12);
				int endY = startY + (strength * 1876976939 * TrigTables.sinTable[angleIndex] >> 12);
				int spanY = endY - startY;
				int spanX = endX - startX;
				
				if (spanX != 0 || 0 != spanY) {
					if (spanY < 0)
						spanY = -spanY;
					
					if (spanX < 0)
						spanX = -spanX;
					
					boolean steep = spanY > spanX;
					
					if (steep) {
						int swap = startX;
						startX = startY;
						startY = swap;
						swap = endX;
						endX = endY;
						endY = swap;
					}
					
					if (startX > endX) {
						int swap = startX;
						startX = endX;
						endX = swap;
						swap = startY;
						startY = endY;
						endY = swap;
					}
					
					int s = startY;
					int dx = endX - startX;
					int dy = endY - startY;
					int step = -dx / 2;
					int valueStep = 2048 / dx;
					int bias = 1024 - (RandomUtil.nextInt(rnd, 1024 * 4, 1645162217) >> 2);
					int inc = startY >= endY ? -1 : 1;
					
					if (dy < 0)
						dy = -dy;
					
					for (int i = startX; i < endX; i++) {
						int value = 1024 + bias + valueStep * (i - startX);
						int x = i & TrigTables.lLast * 657919113;
						int y = s & TrigTables.zLast * -1065918263;
						
						if (steep)
							pix[y][x] = value;
						else
							pix[x][y] = value;
						
						step += dy;
						
						if (step > 0) {
							s += inc;
							step -= dx;
						}
					}
				}
			}
		}
		
		return arr;
	}

	@Override
	void readChild(int opcode, PacketBuffer buff, int dummy) {
		try {
			switch (opcode) {
				case 0:
					seed = 1278999265 * buff.readUnsignedByte(1278126747);
					break;
				case 1:
					passes = buff.readUnsignedShort(1764038161) * -2022843441;
					break;
				case 2:
					strength = buff.readUnsignedByte(1381551598) * 1827484035;
					break;
				case 3:
					offset = buff.readUnsignedShort(-1139220102) * -1865314197;
					break;
				case 4:
					spread = buff.readUnsignedShort(910485688) * -729670741;
					break;
			}
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, new StringBuilder().append("ahf.q(").append(')').toString());
		}
	}

	@Override
	int[] fetchColumn(int dim) {
		// Another copy of the fetchTiles stroke routine, with its own resetSlotsChecked argument.
		int[] arr = buffer.lookupFlagged(dim, -226701169);
		
		if (buffer.missed) {
			int off = spread * -483916029 >> 1;
			int[][] pix = buffer.resetSlotsChecked(-2092557852);
			Random rnd = new Random(-1215641311 * seed);
			
			for (int a = 0; a < passes * 912345903; a++) {
				int angleIndex = (spread * -483916029 > 0 ? offset * -1594713021 + (RandomUtil.nextInt(rnd, spread * -483916029, 1645162217) - off) : offset * -1594713021) >> 4 & 0xFF;
				int startX = RandomUtil.nextInt(rnd, -645957043 * TrigTables.lSize, 1645162217);
				int startY = RandomUtil.nextInt(rnd, TrigTables.zSize * -1289621515, 1645162217);
				int endX = startX + (1876976939 * strength * TrigTables.cosTable[angleIndex] >> 12);
				int endY = startY + (strength * 1876976939 * TrigTables.sinTable[angleIndex] >> 12);
				int spanY = endY - startY;
				int spanX = endX - startX;
				
				if (spanX != 0 || 0 != spanY) {
					if (spanY < 0)
						spanY = -spanY;
					
					if (spanX < 0)
						spanX = -spanX;
					
					boolean steep = spanY > spanX;
					
					if (steep) {
						int swap = startX;
						startX = startY;
						startY = swap;
						swap = endX;
						endX = endY;
						endY = swap;
					}
					
					if (startX > endX) {
						int swap = startX;
						startX = endX;
						endX = swap;
						swap = startY;
						startY = endY;
						endY = swap;
					}
					
					int s = startY;
					int dx = endX - startX;
					int dy = endY - startY;
					int step = -dx / 2;
					int valueStep = 2048 / dx;
					int bias = 1024 - (RandomUtil.nextInt(rnd, 1024 * 4, 1645162217) >> 2);
					int inc = startY >= endY ? -1 : 1;
					
					if (dy < 0)
						dy = -dy;
					
					for (int i = startX; i < endX; i++) {
						int value = 1024 + bias + valueStep * (i - startX);
						int x = i & TrigTables.lLast * 657919113;
						int y = s & TrigTables.zLast * -1065918263;
						
						if (steep)
							pix[y][x] = value;
						else
							pix[x][y] = value;
						
						step += dy;
						
						if (step > 0) {
							s += inc;
							step -= dx;
						}
					}
				}
			}
		}
		
		return arr;
	}

	@Override
	void prepare(int dummy) {
		try {
			TrigTables.initTrigTables((byte)0);
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, new StringBuilder().append("ahf.b(").append(')').toString());
		}
	}

	@Override
	void readBody(int opcode, PacketBuffer buff) {
		// Same opcode table as readChild, without error wrapping.
		switch (opcode) {
			case 0:
				seed = 1278999265 * buff.readUnsignedByte(155601724);
				break;
			case 1:
				passes = buff.readUnsignedShort(-1807909521) * -2022843441;
				break;
			case 2:
				strength = buff.readUnsignedByte(-1616102606) * 1827484035;
				break;
			case 3:
				offset = buff.readUnsignedShort(980353973) * -1865314197;
				break;
			case 4:
				spread = buff.readUnsignedShort(-832265376) * -729670741;
				break;
		}
	}

	@Override
	void readHeader(int opcode, PacketBuffer buff) {
		// Same opcode table as readChild, without error wrapping. Keep the three parsers in step
		// if an opcode is added.
		switch (opcode) {
			case 0:
				seed = 1278999265 * buff.readUnsignedByte(560086277);
				break;
			case 1:
				passes = buff.readUnsignedShort(1729947998) * -2022843441;
				break;
			case 2:
				strength = buff.readUnsignedByte(-93700841) * 1827484035;
				break;
			case 3:
				offset = buff.readUnsignedShort(-1609645166) * -1865314197;
				break;
			case 4:
				spread = buff.readUnsignedShort(585734829) * -729670741;
				break;
		}
	}
}
