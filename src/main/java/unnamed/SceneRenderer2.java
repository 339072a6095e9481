/*
 * Builds and paints a top-down tile map of one area from archive data, keeping everything in
 * static arrays that all methods share. The region loaders record the archive, the definition
 * loaders and the variable transform, then fill areaCache with CollisionGrid areas from the
 * "details" group, and one of those areas is made current. With mapWidth, mapHeight, originX and
 * originY set, the tile arrays are allocated and colorLookup is filled from pageCache. decodeArea
 * then reads the area file, smooths the ground and layer colours, and queues map icon sprites.
 * setViewBounds fixes the visible tile range and its screen rectangle, drawTiles paints ground,
 * scene sprites and upper layers in 16.16 fixed-point steps, and the sprite positioners turn
 * queued icons into screen points.
 */
package unnamed;

import java.util.ArrayList;

public class SceneRenderer2 {
	/**
	 * World tile x of array column 0. Subtracting it turns a world x into an index for the tile
	 * arrays, and dividing it by 64 gives the chunk that tileEntities cell 0 stands for.
	 */
	public static int originX;
	/**
	 * Overlay colour per overlay id. Slot 0 is never written, so id 0 draws no overlay, and slot n
	 * + 1 holds computeTileColor for page n.
	 */
	static int[] colorLookup;
	protected static LocDefLoader locDefs;
	protected static DualResourceCache npcDefs;
	protected static ResourceCache6 modelLoader;
	protected static IntTransform varps;
	/**
	 * CollisionGrid areas keyed by each grid's scaled originX field. Each region loader clears and
	 * refills it, and the area lookups and currentArea selection all read from it.
	 */
	static HashTable areaCache = new HashTable(16);
	protected static int viewMaxY;
	static byte[] scratchBytes;
	/**
	 * (int) (Math.random() * 11.0) lies in 0..10, so this offset is fixed once per class load
	 * somewhere in -5..5.
	 */
	protected static int randomOffsetX = (int) (Math.random() * 11.0) - 5;
	protected static StorageBackend archive;
	/**
	 * The area being decoded and drawn. decodeArea reads its label and the draw passes read its
	 * areaSize, so it must be set before either runs.
	 */
	public static CollisionGrid currentArea;
	protected static int shadeLevel;
	/**
	 * Bits 16-23 of each tile's smoothed colour; colorLow holds bits 0-15. The draw passes rejoin
	 * the two and add 0xFF000000 when the result is nonzero.
	 */
	static byte[] colorHigh;
	/**
	 * Map icon holders queued by addTileSprites and addLocationSprites. Nothing in this class
	 * empties it, so entries from repeated calls accumulate.
	 */
	protected static LinkedQueue sprites;
	public static float zoomX;
	public static float zoomY;
	/**
	 * Packed location ids with a parallel flags array of sprite ids, read by addLocationSprites.
	 */
	protected static ModelTable locations;
	static int[] scratchInts;
	protected static int viewMaxX;
	/**
	 * The flat tile arrays have mapWidth * mapHeight entries indexed x + y * mapWidth. The chunk
	 * grids use mapWidth >> 6, so they cover only whole 64-tile chunks: a width of 100 gives a
	 * single chunk column.
	 */
	protected static int mapWidth;
	static OverlayLoader overlayDefs;
	protected static int mapHeight;
	protected static byte[][][] tileFlags;
	/**
	 * Per-tile ground byte that seeds the final smoothTileColors pass. decodeArea sets it to null
	 * once that pass is done.
	 */
	static byte[] tileIds;
	/**
	 * Together with viewMaxY this bounds the visible rows. The height is viewMinY - viewMaxY, and
	 * row viewMaxY is drawn at the bottom screen edge viewScreenY1, with higher rows drawn above
	 * it.
	 */
	protected static int viewMinY;
	static short[] colorLow;
	/**
	 * Overlay id per tile, used directly as an index into colorLookup.
	 */
	static byte[] tileTypes;
	/**
	 * Per-tile overlay byte: bits 0-5 give the shape and bits 6-7 the quarter-turn rotation, as
	 * drawTileObject reads them.
	 */
	static byte[] tileRotations;
	/**
	 * Each entry holds either an Integer (one location id, with its flag byte in tileObjectFlags)
	 * or a KeyedData (several ids with their own flags). It is null for an empty tile.
	 */
	static Object[] tileObjects;
	/**
	 * Flag byte for a tile holding a single Integer location. Bits 0-5 are the location shape and
	 * bits 6-7 its rotation.
	 */
	static byte[] tileObjectFlags;
	/**
	 * Layers 1 to 3 of every tile, indexed [layer - 1][chunk x][chunk y]. Each cell is a list of
	 * MapLocation whose local coordinates run 0..63, and a null cell has no layered tiles.
	 */
	static ArrayList[][][] tileEntities;
	protected static int viewMinX;
	public static int originY;
	/**
	 * (int) (Math.random() * 17.0) - 8 gives a fixed offset in -8..8.
	 */
	protected static int randomOffsetY = (int) (Math.random() * 17.0) - 8;
	protected static int viewScreenY1;
	/**
	 * Screen rectangle the view maps onto. X0 is the left edge; rows are measured upward from Y1,
	 * and Y0 is used only for the vertical span.
	 */
	protected static int viewScreenX0;
	protected static int viewScreenY0;
	protected static int viewScreenX1;
	/**
	 * Source of the overlay pages. Its fileCount sizes colorLookup and sets how many slots the
	 * colour fill loops compute.
	 */
	static PageCache pageCache;

	static {
		// These one-element buffers pass a single location and its flag to the drawing methods in
		// the same shape as a KeyedData. Each use overwrites the previous contents.
		scratchInts = new int[1];
		scratchBytes = new byte[1];
		sprites = new LinkedQueue();
	}

	/**
	 * Drops the per-area arrays listed below so their memory can be reclaimed. allocateTileArrays
	 * must run again before the next decode, and decodeArea must run again before any draw pass,
	 * because those index the arrays without null checks.
	 */
	static void clearTileStorage() {
		tileIds = null;
		colorHigh = null;
		colorLow = null;
		tileTypes = null;
		tileRotations = null;
		tileObjects = null;
		tileObjectFlags = null;
		tileEntities = (ArrayList[][][]) null;
		colorLookup = null;
	}

	/**
	 * Stores the archive and loaders for later decode and draw calls, then rebuilds areaCache from
	 * every file in the archive group named "details". Each CollisionGrid is keyed by its scaled
	 * originX field.
	 */
	public static void initRegion(StorageBackend storage, PageCache cache, OverlayLoader overlays, LocDefLoader locs, DualResourceCache npcs, ResourceCache6 models,
			IntTransform transform) {
		archive = storage;
		pageCache = cache;
		overlayDefs = overlays;
		locDefs = locs;
		npcDefs = npcs;
		modelLoader = models;
		varps = transform;
		// Clearing first means areas from an earlier load cannot remain next to the new ones.
		areaCache.clearChecked(1045349988);
		int groupId = archive.findGroupId("details", (byte) 1);
		int[] fileIds = archive.getFileIds(groupId, 1157242074);
		// A null file list leaves areaCache empty, so every area lookup and search afterwards
		// finds nothing.
		if (fileIds != null) {
			for (int i = 0; i < fileIds.length; i++) {
				CollisionGrid grid = ScriptOps8.loadDefinition(archive, groupId, fileIds[i], -1713898093);
				areaCache.put(grid, grid.originX * -36325391);
			}
		}
		ColorPalette.decrementCounters(true, false, (byte) 35);
	}

	/**
	 * Sizes the per-tile arrays from mapWidth and mapHeight, which must already be set. For 128 x
	 * 192 each flat array gets 24576 entries and each layer's chunk grid is 2 x 3 cells.
	 */
	static void allocateTileArrays() {
		tileIds = new byte[mapWidth * mapHeight];
		tileTypes = new byte[mapWidth * mapHeight];
		tileRotations = new byte[mapWidth * mapHeight];
		tileObjects = new Object[mapWidth * mapHeight];
		tileObjectFlags = new byte[mapWidth * mapHeight];
		tileEntities = new ArrayList[3][mapWidth >> 6][mapHeight >> 6];
		// One slot more than the page count, because slot 0 is reserved for overlay id 0.
		// colorHigh and colorLow are allocated later, by decodeArea.
		colorLookup = new int[-897894827 * pageCache.fileCount + 1];
	}

	/**
	 * Nulls the same per-area arrays as clearTileStorage; the arrays must be allocated again
	 * before the next decode.
	 */
	static void clearTileArrays() {
		tileIds = null;
		colorHigh = null;
		colorLow = null;
		tileTypes = null;
		tileRotations = null;
		tileObjects = null;
		tileObjectFlags = null;
		tileEntities = (ArrayList[][][]) null;
		colorLookup = null;
	}

	/**
	 * Returns an opaque colour for overlay page colorIndex, or 0 when the page is missing or has
	 * no colour. The first colour field wins when it is non-negative, then a usable texture, then
	 * the plain colour field, where -1 means no colour.
	 */
	static int computeTileColor(RenderTarget target, int colorIndex, int hue, int shade) {
		ConfigDecoder2 def = pageCache.getPage(colorIndex, -916590213);
		if (def == null) {
			return 0;
		}
		int textureId = -234690285 * def.height;
		// A texture whose entry has hasFlagA set is ignored, so the page falls through to its
		// plain colour field.
		if (textureId >= 0 && target.getGlyphAt(textureId, -2146348602).hasFlagA) {
			textureId = -1;
		}
		int color;
		if (-2085727361 * def.nameHash >= 0) {
			int value = -2085727361 * def.nameHash;
			// Only the low 7 bits hold lightness. shade shifts them and the sum is clamped to
			// 0..127, so a shade of 130 on a lightness of 8 gives 127 instead of spilling into the
			// higher bits.
			int lightness = (value & 127) + shade;
			if (lightness < 0) {
				lightness = 0;
			} else if (lightness > 127) {
				lightness = 127;
			}
			// The hue shift is added before masking with 64512 (bits 10-15), bits 7-9 are kept as
			// they are, and the clamped lightness fills bits 0-6. For value 5000, hue 0 and shade
			// 10 this gives 4096 + 896 + 18 = 5010; the result then passes through
			// scaleColorComponent and getMipMap, and the low 16 bits index ColorPalette.palette.
			color = 0xFF000000
					| ColorPalette.palette[ColorMipMap.getMipMap(NumericDefinition.scaleColorComponent((value + hue & 64512) + (value & 896) + lightness, 96, 667242932), -259172467) & 65535];
		} else if (textureId >= 0) {
			// The texture's shortI value is used without the hue and shade adjustment applied to
			// the colour fields.
			color = 0xFF000000
					| ColorPalette.palette[ColorMipMap.getMipMap(NumericDefinition.scaleColorComponent(target.getGlyphAt(textureId, -2146348602).shortI, 96, -1755201215), 1930210358) & 65535];
		} else if (350873899 * def.colour == -1) {
			// A result of 0 lets drawTileObject skip the fill on upper layers, so lower layers
			// stay visible.
			color = 0;
		} else {
			int value = def.colour * 350873899;
			int lightness = (value & 127) + shade;
			if (lightness < 0) {
				lightness = 0;
			} else if (lightness > 127) {
				lightness = 127;
			}
			color = 0xFF000000
					| ColorPalette.palette[ColorMipMap.getMipMap(NumericDefinition.scaleColorComponent((value + hue & 64512) + (value & 896) + lightness, 96, -1966609899), 1431210058) & 65535];
		}
		return color;
	}

	/**
	 * Derives the 16.16 fixed-point pixels per tile from the screen and tile spans: 512 pixels
	 * over 128 tiles gives (512 << 16) / 128 = 262144, four pixels per tile. A zero tile span
	 * throws ArithmeticException.
	 */
	static void renderScene(Graphics graphics) {
		int tilesX = viewMaxX - viewMinX;
		int tilesY = viewMinY - viewMaxY;
		int stepX = (viewScreenX1 - viewScreenX0 << 16) / tilesX;
		int stepY = (viewScreenY1 - viewScreenY0 << 16) / tilesY;
		// With zero offsets, tile viewMinX starts exactly at viewScreenX0 and row viewMaxY starts
		// exactly at viewScreenY1.
		drawTiles(graphics, stepX, stepY, 0, 0);
	}

	/**
	 * Looks an area up by the key the region loaders store, the grid's scaled originX, and casts
	 * the result to CollisionGrid.
	 */
	public static CollisionGrid getArea(int index) {
		return (CollisionGrid) areaCache.get(index);
	}

	/**
	 * Collects each active area in areaCache whose hasBlockerAt returns true for the tile.
	 * Inactive areas are skipped even when they cover the tile, and the queue is empty, not null,
	 * when nothing matches.
	 */
	public static LinkedQueue3 findAreas(int x, int y) {
		LinkedQueue3 result = new LinkedQueue3();
		for (CollisionGrid area = (CollisionGrid) areaCache.rewindNext(145518302); area != null; area = (CollisionGrid) areaCache.nextFromBuckets((byte) -91)) {
			if (area.active) {
				if (area.hasBlockerAt(x, y, (byte) -32)) {
					result.push(area, -1165181423);
				}
			}
		}
		return result;
	}

	/**
	 * Must run after allocateTileArrays, and again whenever hue or shade change, because
	 * drawTileObject reads colorLookup directly. Page i is stored in slot i + 1.
	 */
	static void fillTileColors(RenderTarget target, int hue, int shade) {
		for (int i = 0; i < -897894827 * pageCache.fileCount; i++) {
			colorLookup[i + 1] = computeTileColor(target, i, hue, shade);
		}
	}

	/**
	 * Stores the loaders and rebuilds areaCache from the "details" group with the same steps as
	 * initRegion, so calling either leaves the same state.
	 */
	public static void reinitRegion(StorageBackend storage, PageCache cache, OverlayLoader overlays, LocDefLoader locs, DualResourceCache npcs, ResourceCache6 models,
			IntTransform transform) {
		archive = storage;
		pageCache = cache;
		overlayDefs = overlays;
		locDefs = locs;
		npcDefs = npcs;
		modelLoader = models;
		varps = transform;
		// Old areas are cleared before the reload, so only grids from the current archive remain.
		areaCache.clearChecked(1515138378);
		int groupId = archive.findGroupId("details", (byte) 1);
		int[] fileIds = archive.getFileIds(groupId, -2014905044);
		// Without a file list the cache stays empty after the clear.
		if (fileIds != null) {
			for (int i = 0; i < fileIds.length; i++) {
				CollisionGrid area = ScriptOps8.loadDefinition(archive, groupId, fileIds[i], 1689901105);
				areaCache.put(area, area.originX * -36325391);
			}
		}
		ColorPalette.decrementCounters(true, false, (byte) 78);
	}

	/**
	 * Reads the current area's file, fills the tile arrays, smooths the colours and queues icons.
	 * The layout is a count and that many bytes for the first value table, the same for the second
	 * table, then blocks until the buffer ends.
	 */
	static void decodeArea(Graphics graphics, int hue, int shade) {
		PacketBuffer buffer = new PacketBuffer(archive.readFileByName(currentArea.label, "area", (short) 14488));
		// file1 maps a 6-bit index in a simple tile opcode to a ground value and file2 maps it to
		// an overlay value; decodeTile picks the table by opcode bit 1.
		int count1 = buffer.readUnsignedByte(-1428923740);
		int[] file1 = new int[count1];
		for (int n = 0; n < count1; n++) {
			file1[n] = buffer.readUnsignedByte(2112635394);
		}
		int count2 = buffer.readUnsignedByte(-1585558393);
		int[] file2 = new int[count2];
		for (int i = 0; i < count2; i++) {
			file2[i] = buffer.readUnsignedByte(1497492879);
		}
		// Each tile uses a variable number of bytes, so the blocks, and the dx-outer, dy-inner
		// tile order inside them, must match the file exactly; any mismatch shifts every later
		// read.
		while (521316195 * buffer.position < buffer.buffer.length) {
			int magic = buffer.readUnsignedByte(21803919);
			// Type 0 covers a whole 64 x 64 chunk, and the world tile is chunk * 64 + offset:
			// chunk 50 at offset 3 is tile 3203.
			if (magic == 0) {
				int tx8 = buffer.readUnsignedByte(-1783467073);
				int ty8 = buffer.readUnsignedByte(870025405);
				for (int dx = 0; dx < 64; dx++) {
					for (int dy = 0; dy < 64; dy++) {
						int x = tx8 * 64 + dx;
						int y = ty8 * 64 + dy;
						// Subtracting the origin turns the world tile into an array position, and
						// the world chunk indices are passed on for layered data.
						decodeTile(graphics, buffer, tx8, ty8, x - originX, y - originY, file1, file2);
					}
				}
			} else {
				// Any other type covers one 8 x 8 block at (sdx, sdy) inside the chunk: chunk 50
				// with sdx 2 and dx 5 gives 3200 + 16 + 5 = 3221.
				int tx8 = buffer.readUnsignedByte(365364695);
				int ty8 = buffer.readUnsignedByte(-735925860);
				int sdx = buffer.readUnsignedByte(-1727599796);
				int sdy = buffer.readUnsignedByte(-728827953);
				for (int dx = 0; dx < 8; dx++) {
					for (int dy = 0; dy < 8; dy++) {
						int x = tx8 * 64 + sdx * 8 + dx;
						int y = ty8 * 64 + sdy * 8 + dy;
						decodeTile(graphics, buffer, tx8, ty8, x - originX, y - originY, file1, file2);
					}
				}
			}
		}
		Object object = null;
		// The split colour arrays are allocated here rather than in allocateTileArrays. The draw
		// passes read them, so drawing before a decode fails.
		colorHigh = new byte[mapWidth * mapHeight];
		colorLow = new short[mapWidth * mapHeight];
		// Each of the three layers is smoothed separately. Its MapLocation bytes are scattered
		// into a fresh zeroed seed grid, so tiles without that layer stay 0 and add nothing to the
		// averages.
		for (int z = 0; z < 3; z++) {
			byte[] color = new byte[mapWidth * mapHeight];
			for (int dx = 0; dx < tileEntities[z].length; dx++) {
				for (int dy = 0; dy < tileEntities[z][0].length; dy++) {
					ArrayList entities = tileEntities[z][dx][dy];
					if (entities != null) {
						for (MapLocation entity : (ArrayList<MapLocation>) entities) {
							int gx = dx * 64 + entity.localX;
							int gy = dy * 64 + entity.localY;
							// Only the low byte of entity.color goes into the seed grid, as
							// smoothTileColors works on byte seeds.
							color[gx + gy * mapWidth] = (byte) entity.color;
						}
					}
				}
			}
			// Every pass writes into the same colorHigh and colorLow, so each layer's result must
			// be copied back to its entities before the next layer or the ground pass overwrites
			// it.
			smoothTileColors(color, colorHigh, colorLow, hue, shade);
			for (int dx = 0; dx < tileEntities[z].length; dx++) {
				for (int dy = 0; dy < tileEntities[z][0].length; dy++) {
					ArrayList entities = tileEntities[z][dx][dy];
					if (entities != null) {
						for (MapLocation entity : (ArrayList<MapLocation>) entities) {
							int gx = dx * 64 + entity.localX;
							int gy = dy * 64 + entity.localY;
							int idx = gx + gy * mapWidth;
							// Rejoins the split colour. A nonzero result gets 0xFF000000
							// (-16777216) ORed in, while 0 stays 0 so an uncoloured layer tile
							// draws no fill. After this, entity.color no longer holds the seed
							// byte.
							entity.color = (colorHigh[idx] & 255) << 16 | colorLow[idx] & 65535;
							if (entity.color != 0) {
								entity.color |= -16777216;
							}
						}
					}
				}
			}
		}
		// The ground pass runs last so that colorHigh and colorLow are left holding the ground
		// result for the draw passes. tileIds is released right after, since nothing later reads
		// it.
		smoothTileColors(tileIds, colorHigh, colorLow, hue, shade);
		tileIds = null;
		// Icons are queued only now, once tileObjects and tileEntities are complete.
		addTileSprites();
	}

	/**
	 * Reads one tile's record and stores it at array position (x, y), which is already
	 * origin-adjusted. tx8 and ty8 are the world chunk, used only to file layered data.
	 */
	static void decodeTile(Graphics graphics, PacketBuffer buffer, int tx8, int ty8, int x, int y, int[] file1, int[] file2) {
		int opcode = buffer.readUnsignedByte(-616645328);
		// Even opcodes are single-layer tiles. Bit 1 clear means a ground value and set means an
		// overlay value, and bits 2-7 give the table index; opcode 12 stores ground value
		// file1[3].
		if ((opcode & 1) == 0) {
			boolean mode = (opcode & 2) == 0;
			int typeIndex = opcode >> 2 & 63;
			// Index 62 marks an empty tile: nothing more is read, and the arrays keep their zeros
			// from allocation.
			if (typeIndex == 62) {
				return;
			}
			int value;
			// Index 63 means the value is stored inline in the next byte instead of in a table.
			if (typeIndex == 63) {
				value = buffer.readUnsignedByte(21746449);
			} else if (mode) {
				value = file1[typeIndex];
			} else {
				value = file2[typeIndex];
			}
			if (mode) {
				tileIds[x + y * mapWidth] = (byte) value;
				tileTypes[x + y * mapWidth] = 0;
			} else {
				// An overlay tile also carries its own ground byte, read signed, and gets rotation
				// 0.
				tileTypes[x + y * mapWidth] = (byte) value;
				tileRotations[x + y * mapWidth] = 0;
				tileIds[x + y * mapWidth] = buffer.readSignedByte((byte) 61);
			}
		} else {
			// Odd opcodes hold one to four layers. Bits 1-2 plus one give the count, bit 3 adds a
			// type byte and a rotation byte per layer, and bit 4 adds a location list per layer;
			// opcode 27 gives two layers with both extras.
			int columnCount = (opcode >> 1 & 3) + 1;
			boolean column5 = (opcode & 8) != 0;
			boolean hasExtra = (opcode & 16) != 0;
			for (int n = 0; n < columnCount; n++) {
				int mode = buffer.readUnsignedByte(-128599470);
				int value = 0;
				int value2 = 0;
				if (column5) {
					value = buffer.readUnsignedByte(1740445552);
					value2 = buffer.readUnsignedByte(-635303937);
				}
				int count = 0;
				if (hasExtra) {
					count = buffer.readUnsignedByte(701381290);
				}
				// Layer 0 goes into the flat per-tile arrays that simple tiles also use, so the
				// draw passes treat both kinds alike.
				if (n == 0) {
					tileIds[x + y * mapWidth] = (byte) mode;
					tileTypes[x + y * mapWidth] = (byte) value;
					tileRotations[x + y * mapWidth] = (byte) value2;
					// One location is stored as an Integer, with its flag in tileObjectFlags.
					// Several locations are stored as a KeyedData that carries their flags. A count
					// of 0 leaves tileObjects untouched.
					if (count == 1) {
						tileObjects[x + y * mapWidth] = new Integer(buffer.readBigSmartOrMinusOneChecked(-954775238));
						tileObjectFlags[x + y * mapWidth] = buffer.readSignedByte((byte) -72);
					} else if (count > 1) {
						int[] locs = new int[count];
						byte[] locFlags = new byte[count];
						for (int i = 0; i < count; i++) {
							locs[i] = buffer.readBigSmartOrMinusOneChecked(-1893618304);
							locFlags[i] = buffer.readSignedByte((byte) 45);
						}
						tileObjects[x + y * mapWidth] = new KeyedData(locs, locFlags);
					}
				} else {
					// Higher layers keep their location lists inside the MapLocation. With a count
					// of 0 both lists stay null, and the draw methods return early on a null id
					// list.
					int[] extra1 = null;
					byte[] extra2 = null;
					if (count > 0) {
						extra1 = new int[count];
						extra2 = new byte[count];
						for (int i = 0; i < count; i++) {
							extra1[i] = buffer.readBigSmartOrMinusOneChecked(-841270110);
							extra2[i] = buffer.readSignedByte((byte) -42);
						}
					}
					// The chunk cell is the world chunk minus the origin's chunk. x & 63 and y &
					// 63 equal the offset inside that chunk only when originX and originY are
					// multiples of 64.
					int gridX = tx8 - (originX >> 6);
					int gridY = ty8 - (originY >> 6);
					// Cells are created only when first needed, so empty chunks stay null and the
					// drawing loops skip them.
					if (tileEntities[n - 1][gridX][gridY] == null) {
						tileEntities[n - 1][gridX][gridY] = new ArrayList<MapLocation>();
					}
					MapLocation loc = new MapLocation(x & 63, y & 63, mode, value, value2, extra1, extra2);
					tileEntities[n - 1][gridX][gridY].add(loc);
				}
			}
		}
	}

	/**
	 * Queues a map icon for each location on ground tiles and on layered tiles whose icon id is
	 * not -1. The id comes from mapIconId, replaced by the transformed definition's id when the
	 * definition has transforms and transforming through varps yields a definition.
	 */
	static void addTileSprites() {
		for (int x = 0; x < mapWidth; x++) {
			for (int y = 0; y < mapHeight; y++) {
				Object info = tileObjects[x + y * mapWidth];
				if (info != null) {
					if (info instanceof KeyedData) {
						KeyedData group = (KeyedData) info;
						if (group != null) {
							for (int i = 0; i < group.keys.length; i++) {
								LocDef def = locDefs.get(group.keys[i], -2071825300);
								int spriteId = def.mapIconId * -293280657;
								if (def.transforms != null) {
									LocDef transformed = def.transform(varps, -2146222721);
									if (transformed != null) {
										spriteId = transformed.mapIconId * -293280657;
									}
								}
								if (spriteId != -1) {
									ConfigHolder sprite = new ConfigHolder(spriteId);
									// Positions are stored as array tile coordinates in the
									// holder's count and level fields, which the sprite
									// positioners read back.
									sprite.count = x * -346402321;
									sprite.level = y * 657528133;
									sprites.linkLast(sprite, (byte) -51);
								}
							}
						}
					} else {
						Integer key = (Integer) info;
						LocDef def = locDefs.get(key, -1754928860);
						int spriteId = def.mapIconId * -293280657;
						if (def.transforms != null) {
							LocDef transformed = def.transform(varps, -2104980369);
							if (transformed != null) {
								spriteId = transformed.mapIconId * -293280657;
							}
						}
						if (spriteId != -1) {
							ConfigHolder sprite = new ConfigHolder(spriteId);
							sprite.count = x * -346402321;
							sprite.level = y * 657528133;
							sprites.linkLast(sprite, (byte) -85);
						}
					}
				}
			}
		}
		// Layered locations are placed by turning chunk cell and local offset back into array
		// coordinates: cell 1 with originX 3136 and localX 5 gives (1 + 49) * 64 + 5 - 3136 = 69.
		for (int z = 0; z < 3; z++) {
			for (int gx = 0; gx < tileEntities[0].length; gx++) {
				for (int gy = 0; gy < tileEntities[0][0].length; gy++) {
					ArrayList entities = tileEntities[z][gx][gy];
					if (entities != null) {
						for (MapLocation entity : (ArrayList<MapLocation>) entities) {
							if (entity.ids != null) {
								for (int i = 0; i < entity.ids.length; i++) {
									LocDef def = locDefs.get(entity.ids[i], -1719814785);
									int spriteId = def.mapIconId * -293280657;
									if (def.transforms != null) {
										LocDef transformed = def.transform(varps, -2140035760);
										if (transformed != null) {
											spriteId = transformed.mapIconId * -293280657;
										}
									}
									if (spriteId != -1) {
										ConfigHolder sprite = new ConfigHolder(spriteId);
										sprite.count = ((gx + (originX >> 6)) * 64 + entity.localX - originX) * -346402321;
										sprite.level = ((gy + (originY >> 6)) * 64 + entity.localY - originY) * 657528133;
										sprites.linkLast(sprite, (byte) -36);
									}
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Converts a queued icon's tile position into a screen point, stored in priority for x and
	 * delay for y. x uses the same fixed-point step as drawTiles, so 10 tiles right of viewMinX at
	 * 4 pixels per tile lands at viewScreenX0 + 40; y is measured upward from viewScreenY1
	 * starting at row viewMaxY.
	 */
	static void positionSprite(Graphics graphics, ConfigHolder config, int scaleX, int scaleY, int offsetX, int offsetY) {
		config.priority = (viewScreenX0 + (offsetX + scaleX * (config.count * 84213007 - viewMinX) >> 16)) * -1231794325;
		config.delay = (viewScreenY1 - (offsetY + scaleY * (1599092109 * config.level - viewMaxY) >> 16)) * -899902585;
	}

	/**
	 * Queues an icon for each entry in the locations table that the current area maps to a tile.
	 */
	static void addLocationSprites() {
		int[] coords = new int[3];
		for (int i = 0; i < 227470967 * locations.size; i++) {
			// Each id packs the plane in bits 28-29, x in bits 14-27 and y in bits 0-13, so (1 <<
			// 28) | (3200 << 14) | 3300 gives plane 1, x 3200 and y 3300. Only ids for which
			// fillWithWalkable returns true are queued, using the x and y it writes into coords[1]
			// and coords[2].
			if (currentArea.fillWithWalkable(locations.ids[i] >> 28 & 3, locations.ids[i] >> 14 & 16383, locations.ids[i] & 16383, coords, -309025849)) {
				// The sprite id comes from the parallel flags array, not from a location
				// definition.
				ConfigHolder sprite = new ConfigHolder(locations.flags[i]);
				sprite.count = (coords[1] - originX) * -346402321;
				sprite.level = (coords[2] - originY) * 657528133;
				sprites.linkLast(sprite, (byte) -90);
			}
		}
	}

	/**
	 * Draws the shape a definition attaches to a queued icon. boundsPairs holds x, y tile offsets
	 * from the icon's tile; the points are mapped onto the view rectangle, filled with lightColor,
	 * then edged.
	 */
	static void drawPolygonOverlay(Graphics graphics, ConfigHolder sprite, ObjectDefinition2 def) {
		if (def.boundsPairs != null) {
			int[] points = new int[def.boundsPairs.length];
			for (int i = 0; i < points.length / 2; i++) {
				int px = def.boundsPairs[i * 2] + sprite.count * 84213007;
				int py = def.boundsPairs[i * 2 + 1] + sprite.level * 1599092109;
				// Plain integer scaling, not fixed point: view tiles 0..100 over screen 0..400 put
				// px = 25 at pixel 100. A view with no width or height divides by zero.
				points[i * 2] = viewScreenX0 + (viewScreenX1 - viewScreenX0) * (px - viewMinX) / (viewMaxX - viewMinX);
				points[i * 2 + 1] = viewScreenY1 - (viewScreenY1 - viewScreenY0) * (py - viewMaxY) / (viewMinY - viewMaxY);
			}
			PolygonRenderer.drawPolygon(graphics, points, def.lightColor * -1256431093);
			// With a positive sizeOffset, each edge goes to drawGroupC with its endpoints ordered
			// by x, or by y when x is equal, so the left or upper point is passed first.
			if (def.sizeOffset * -1416227317 > 0) {
				for (int i = 0; i < points.length / 2 - 1; i++) {
					int x1 = points[i * 2];
					int y1 = points[i * 2 + 1];
					int x2 = points[(i + 1) * 2];
					int y2 = points[(i + 1) * 2 + 1];
					if (x2 < x1) {
						int temp = x1;
						x1 = x2;
						x2 = temp;
						temp = y1;
						y1 = y2;
						y2 = temp;
					} else if (x2 == x1 && y2 < y1) {
						int temp = y1;
						y1 = y2;
						y2 = temp;
					}
					// Edge i takes its colour from textureIds at index faceTypes[i], so faceTypes
					// needs at least one entry per point.
					graphics.drawGroupC(x1, y1, x2, y2, def.textureIds[def.faceTypes[i] & 255], 1, -1416227317 * def.sizeOffset, -814913875 * def.offsetY,
							-2124652465 * def.offsetZ);
				}
				// The closing edge, from the last point back to the first, uses the last faceTypes
				// entry.
				int x1 = points[points.length - 2];
				int y1 = points[points.length - 1];
				int x2 = points[0];
				int y2 = points[1];
				if (x2 < x1) {
					int temp = x1;
					x1 = x2;
					x2 = temp;
					temp = y1;
					y1 = y2;
					y2 = temp;
				} else if (x2 == x1 && y2 < y1) {
					int temp = y1;
					y1 = y2;
					y2 = temp;
				}
				graphics.drawGroupC(x1, y1, x2, y2, def.textureIds[def.faceTypes[def.faceTypes.length - 1] & 255], 1, -1416227317 * def.sizeOffset, -814913875 * def.offsetY,
						-2124652465 * def.offsetZ);
			} else {
				// Without a size offset, the edges go to fillOval in point order, without
				// reordering, using the same colour choice.
				for (int i = 0; i < points.length / 2 - 1; i++) {
					graphics.fillOval(points[i * 2], points[i * 2 + 1], points[(i + 1) * 2], points[(i + 1) * 2 + 1], def.textureIds[def.faceTypes[i] & 255], (byte) 75);
				}
				graphics.fillOval(points[points.length - 2], points[points.length - 1], points[0], points[1], def.textureIds[def.faceTypes[def.faceTypes.length - 1] & 255],
						(byte) -119);
			}
		}
	}

	/**
	 * Refills colorLookup for the current hue and shade, page i into slot i + 1, exactly as
	 * fillTileColors does.
	 */
	static void applyTileColors(RenderTarget target, int hue, int shade) {
		for (int i = 0; i < -897894827 * pageCache.fileCount; i++) {
			colorLookup[i + 1] = computeTileColor(target, i, hue, shade);
		}
	}

	/**
	 * Resets the loaders and areaCache with the same steps as initRegion; the "details" group
	 * supplies one CollisionGrid per file.
	 */
	public static void loadRegion(StorageBackend storage, PageCache cache, OverlayLoader overlays, LocDefLoader locs, DualResourceCache npcs, ResourceCache6 models,
			IntTransform transform) {
		archive = storage;
		pageCache = cache;
		overlayDefs = overlays;
		locDefs = locs;
		npcDefs = npcs;
		modelLoader = models;
		varps = transform;
		areaCache.clearChecked(1115584052);
		int groupId = archive.findGroupId("details", (byte) 1);
		int[] fileIds = archive.getFileIds(groupId, 212851790);
		if (fileIds != null) {
			for (int i = 0; i < fileIds.length; i++) {
				CollisionGrid area = ScriptOps8.loadDefinition(archive, groupId, fileIds[i], 494898292);
				areaCache.put(area, area.originX * -36325391);
			}
		}
		ColorPalette.decrementCounters(true, false, (byte) 61);
	}

	/**
	 * Sliding-window colour smoothing with the same window, packing and output split as
	 * smoothTileColors. Seeds are overlay ids plus one, and zero seeds are excluded.
	 */
	static void smoothTileColorsAlt(byte[] seedColors, byte[] outputColors, short[] shadeColors, int saturation, int lightness) {
		int[] hueSums = new int[mapHeight];
		int[] satSums = new int[mapHeight];
		int[] lightSums = new int[mapHeight];
		int[] chromaSums = new int[mapHeight];
		int[] counts = new int[mapHeight];
		for (int x = -5; x < mapWidth; x++) {
			int addIdx = x + 5;
			int subIdx = x - 5;
			for (int y = 0; y < mapHeight; y++) {
				int color;
				if (addIdx < mapWidth) {
					color = seedColors[addIdx + y * mapWidth] & 255;
					if (color > 0) {
						ColorStyle style = overlayDefs.getOverlay(color - 1, -348274625);
						hueSums[y] += -1096980393 * style.hue;
						satSums[y] += -1941724627 * style.saturation;
						lightSums[y] += 583753131 * style.lightness;
						chromaSums[y] += style.chroma * 1033140789;
						counts[y]++;
					}
				}
				if (subIdx >= 0) {
					color = seedColors[subIdx + y * mapWidth] & 255;
					if (color > 0) {
						ColorStyle style = overlayDefs.getOverlay(color - 1, -348274625);
						hueSums[y] -= -1096980393 * style.hue;
						satSums[y] -= -1941724627 * style.saturation;
						lightSums[y] -= style.lightness * 583753131;
						chromaSums[y] -= style.chroma * 1033140789;
						counts[y]--;
					}
				}
			}
			// Output starts only once x is inside the map; the negative steps just fill the
			// window.
			if (x >= 0) {
				int hueSum = 0;
				int satSum = 0;
				int lightSum = 0;
				int chromaSum = 0;
				int countSum = 0;
				for (int i = -5; i < mapHeight; i++) {
					int n = i + 5;
					if (n < mapHeight) {
						hueSum += hueSums[n];
						satSum += satSums[n];
						lightSum += lightSums[n];
						chromaSum += chromaSums[n];
						countSum += counts[n];
					}
					n = i - 5;
					if (n >= 0) {
						hueSum -= hueSums[n];
						satSum -= satSums[n];
						lightSum -= lightSums[n];
						chromaSum -= chromaSums[n];
						countSum -= counts[n];
					}
					if (i >= 0 && countSum > 0) {
						int baseIdx = x + i * mapWidth;
						if ((seedColors[baseIdx] & 255) == 0) {
							outputColors[baseIdx] = 0;
							shadeColors[baseIdx] = 0;
						} else {
							int hsl;
							// Zero total chroma gives packed value 0 instead of dividing by zero.
							if (chromaSum == 0) {
								hsl = 0;
							} else {
								hsl = FileCache.packRegion(hueSum * 256 / chromaSum, satSum / countSum, lightSum / countSum, (byte) -18);
							}
							int lightness2 = (hsl & 127) + lightness;
							if (lightness2 < 0) {
								lightness2 = 0;
							} else if (lightness2 > 127) {
								lightness2 = 127;
							}
							hsl = (hsl + saturation & 64512) + (hsl & 896) + lightness2;
							baseIdx = x + i * mapWidth;
							int color2 = ColorPalette.palette[ColorMipMap.getMipMap(ComponentLoader.clampStep(hsl, 96, 1603365095), -1909545693) & 65535];
							outputColors[baseIdx] = (byte) (color2 >> 16 & 255);
							shadeColors[baseIdx] = (short) (color2 & 65535);
						}
					}
				}
			}
		}
	}

	/**
	 * Sliding-window smoothing identical in its steps to smoothTileColorsAlt. Only tiles with at
	 * least one seeded neighbour are written.
	 */
	static void smoothTileColorsAlt2(byte[] seedColors, byte[] outputColors, short[] shadeColors, int saturation, int lightness) {
		int[] hueSums = new int[mapHeight];
		int[] satSums = new int[mapHeight];
		int[] lightSums = new int[mapHeight];
		int[] chromaSums = new int[mapHeight];
		int[] counts = new int[mapHeight];
		for (int x = -5; x < mapWidth; x++) {
			int addIdx = x + 5;
			int subIdx = x - 5;
			for (int y = 0; y < mapHeight; y++) {
				int color;
				if (addIdx < mapWidth) {
					color = seedColors[addIdx + y * mapWidth] & 255;
					if (color > 0) {
						ColorStyle style = overlayDefs.getOverlay(color - 1, -348274625);
						hueSums[y] += -1096980393 * style.hue;
						satSums[y] += -1941724627 * style.saturation;
						lightSums[y] += 583753131 * style.lightness;
						chromaSums[y] += style.chroma * 1033140789;
						counts[y]++;
					}
				}
				if (subIdx >= 0) {
					color = seedColors[subIdx + y * mapWidth] & 255;
					if (color > 0) {
						ColorStyle style = overlayDefs.getOverlay(color - 1, -348274625);
						hueSums[y] -= -1096980393 * style.hue;
						satSums[y] -= -1941724627 * style.saturation;
						lightSums[y] -= style.lightness * 583753131;
						chromaSums[y] -= style.chroma * 1033140789;
						counts[y]--;
					}
				}
			}
			if (x >= 0) {
				int hueSum = 0;
				int satSum = 0;
				int lightSum = 0;
				int chromaSum = 0;
				int countSum = 0;
				for (int i = -5; i < mapHeight; i++) {
					int n = i + 5;
					if (n < mapHeight) {
						hueSum += hueSums[n];
						satSum += satSums[n];
						lightSum += lightSums[n];
						chromaSum += chromaSums[n];
						countSum += counts[n];
					}
					n = i - 5;
					if (n >= 0) {
						hueSum -= hueSums[n];
						satSum -= satSums[n];
						lightSum -= lightSums[n];
						chromaSum -= chromaSums[n];
						countSum -= counts[n];
					}
					if (i >= 0 && countSum > 0) {
						int baseIdx = x + i * mapWidth;
						// A tile whose own seed is 0 is cleared, so colour never spreads onto
						// empty tiles.
						if ((seedColors[baseIdx] & 255) == 0) {
							outputColors[baseIdx] = 0;
							shadeColors[baseIdx] = 0;
						} else {
							int hsl;
							if (chromaSum == 0) {
								hsl = 0;
							} else {
								hsl = FileCache.packRegion(hueSum * 256 / chromaSum, satSum / countSum, lightSum / countSum, (byte) -86);
							}
							int lightness2 = (hsl & 127) + lightness;
							if (lightness2 < 0) {
								lightness2 = 0;
							} else if (lightness2 > 127) {
								lightness2 = 127;
							}
							hsl = (hsl + saturation & 64512) + (hsl & 896) + lightness2;
							baseIdx = x + i * mapWidth;
							int color2 = ColorPalette.palette[ColorMipMap.getMipMap(ComponentLoader.clampStep(hsl, 96, 1603365095), 1803077221) & 65535];
							outputColors[baseIdx] = (byte) (color2 >> 16 & 255);
							shadeColors[baseIdx] = (short) (color2 & 65535);
						}
					}
				}
			}
		}
	}

	/**
	 * Returns the first active area in areaCache iteration order whose hasBlockerAt accepts the
	 * tile, or null. When areas overlap, the hash table's iteration order decides which one wins.
	 */
	public static CollisionGrid findFirstAreaMatching(int x, int y) {
		for (CollisionGrid area = (CollisionGrid) areaCache.rewindNext(-1706445389); area != null; area = (CollisionGrid) areaCache.nextFromBuckets((byte) -93)) {
			if (area.active) {
				if (area.hasBlockerAt(x, y, (byte) -40)) {
					return area;
				}
			}
		}
		return null;
	}

	/**
	 * Allocates the same arrays, with the same sizes, as allocateTileArrays; mapWidth, mapHeight
	 * and pageCache must be set first.
	 */
	static void allocateTileBuffers() {
		tileIds = new byte[mapWidth * mapHeight];
		tileTypes = new byte[mapWidth * mapHeight];
		tileRotations = new byte[mapWidth * mapHeight];
		tileObjects = new Object[mapWidth * mapHeight];
		tileObjectFlags = new byte[mapWidth * mapHeight];
		tileEntities = new ArrayList[3][mapWidth >> 6][mapHeight >> 6];
		colorLookup = new int[-897894827 * pageCache.fileCount + 1];
	}

	/**
	 * Nulls the per-area arrays; decodeArea rebuilds colorHigh and colorLow, and the other arrays
	 * need a fresh allocation.
	 */
	static void clearTileBuffers() {
		tileIds = null;
		colorHigh = null;
		colorLow = null;
		tileTypes = null;
		tileRotations = null;
		tileObjects = null;
		tileObjectFlags = null;
		tileEntities = (ArrayList[][][]) null;
		colorLookup = null;
	}

	/**
	 * Releases the same arrays as clearTileStorage before another area is loaded.
	 */
	static void clearTileCaches() {
		tileIds = null;
		colorHigh = null;
		colorLow = null;
		tileTypes = null;
		tileRotations = null;
		tileObjects = null;
		tileObjectFlags = null;
		tileEntities = (ArrayList[][][]) null;
		colorLookup = null;
	}

	/**
	 * Paints the view in the same three passes as drawTiles: ground and background per column,
	 * scene sprites with a 16-tile margin, then layered tiles chunk by chunk.
	 */
	static void drawTilesAlt3(Graphics graphics, int scaleX, int scaleY, int offsetX, int offsetY) {
		int width = viewMaxX - viewMinX;
		int height = viewMinY - viewMaxY;
		// Adds the partly visible last column or row while it is still inside the map.
		if (viewMaxX < mapWidth) {
			width++;
		}
		if (viewMinY < mapHeight) {
			height++;
		}
		for (int dx = 0; dx < width; dx++) {
			int px = viewScreenX0 + (offsetX + scaleX * dx >> 16);
			int w = viewScreenX0 + (offsetX + scaleX * (dx + 1) >> 16) - px;
			if (w > 0) {
				int x = viewMinX + dx;
				if (x < 0 || x >= mapWidth) {
					for (int dy = 0; dy < height; dy++) {
						int py = viewScreenY1 - (offsetY + scaleY * (dy + 1) >> 16);
						int h = viewScreenY1 - (offsetY + scaleY * dy >> 16) - py;
						int color = 0;
						// Out-of-map tiles use the area's own colour when areaSize is not -1, and
						// otherwise a checkerboard of 4 x 4 tile squares chosen by bit 2 of the
						// coordinates.
						if (currentArea.areaSize * 752389737 != -1) {
							color = -16777216 | currentArea.areaSize * 752389737;
						} else if ((dx + viewMinX & 4) != (dy + viewMinY & 4)) {
							color = -11840664;
						} else {
							color = colorLookup[-480627111 * pageCache.pageCount + 1];
						}
						if (color == 0) {
							color = -16777216;
						}
						graphics.fillRectRaw(px, py, w, h, color, 0);
					}
				} else {
					for (int dy = 0; dy < height; dy++) {
						int py = viewScreenY1 - (offsetY + scaleY * (dy + 1) >> 16);
						int h = viewScreenY1 - (offsetY + scaleY * dy >> 16) - py;
						if (h > 0) {
							int y = dy + viewMaxY;
							int mapIndex = x + y * mapWidth;
							int terrainColor = 0;
							int overlayColor = 0;
							Object object = null;
							if (y >= 0 && y < mapHeight) {
								terrainColor = (colorHigh[mapIndex] & 255) << 16 | colorLow[mapIndex] & 65535;
								if (terrainColor != 0) {
									terrainColor |= -16777216;
								}
								overlayColor = tileTypes[mapIndex] & 255;
								object = tileObjects[mapIndex];
							}
							if (terrainColor != 0 || overlayColor != 0 || object != null) {
								if (object != null) {
									if (object instanceof KeyedData) {
										KeyedData group = (KeyedData) object;
										if (group != null) {
											drawTileObject(graphics, px, py, w, h, terrainColor, overlayColor, tileRotations[mapIndex], group.keys, group.data, true);
										}
									} else {
										Integer key = (Integer) object;
										scratchInts[0] = key;
										scratchBytes[0] = tileObjectFlags[mapIndex];
										drawTileObject(graphics, px, py, w, h, terrainColor, overlayColor, tileRotations[mapIndex], scratchInts, scratchBytes, true);
									}
								} else {
									drawTileObject(graphics, px, py, w, h, terrainColor, overlayColor, tileRotations[mapIndex], null, null, true);
								}
							} else {
								int color = 0;
								if (currentArea.areaSize * 752389737 != -1) {
									color = -16777216 | currentArea.areaSize * 752389737;
								} else if ((dx + viewMinX & 4) != (dy + viewMinY & 4)) {
									color = -11840664;
								} else {
									color = colorLookup[-480627111 * pageCache.pageCount + 1];
								}
								if (color == 0) {
									color = -16777216;
								}
								graphics.fillRectRaw(px, py, w, h, color, 0);
							}
						}
					}
				}
			}
		}
		// Scene sprites are drawn after all ground, so they sit above every tile.
		for (int dx = -16; dx < width + 16; dx++) {
			int px = viewScreenX0 + (offsetX + scaleX * dx >> 16);
			int w = viewScreenX0 + (offsetX + scaleX * (dx + 1) >> 16) - px;
			if (w > 0) {
				int x = dx + viewMinX;
				if (x >= 0 && x < mapWidth) {
					for (int dy = -16; dy < height + 16; dy++) {
						int py = viewScreenY1 - (offsetY + scaleY * (dy + 1) >> 16);
						int h = viewScreenY1 - (offsetY + scaleY * dy >> 16) - py;
						if (h > 0) {
							int y = dy + viewMaxY;
							if (y >= 0 && y < mapHeight) {
								Object object = tileObjects[x + y * mapWidth];
								if (object != null) {
									if (object instanceof KeyedData) {
										KeyedData group = (KeyedData) object;
										if (group != null) {
											drawTileModels(graphics, px, py, w, h, group.keys, group.data);
										}
									} else {
										Integer key = (Integer) object;
										scratchInts[0] = key;
										scratchBytes[0] = tileObjectFlags[x + y * mapWidth];
										drawTileModels(graphics, px, py, w, h, scratchInts, scratchBytes);
									}
								} else {
									drawTileModels(graphics, px, py, w, h, null, null);
								}
							}
						}
					}
				}
			}
		}
		// Only the chunk cells overlapping the view are visited, clamped to the grid.
		int startX = viewMinX >> 6;
		int startY = viewMaxY >> 6;
		if (startX < 0) {
			startX = 0;
		}
		if (startY < 0) {
			startY = 0;
		}
		int endX = viewMaxX >> 6;
		int endY = viewMinY >> 6;
		if (endX >= tileEntities[0].length) {
			endX = tileEntities[0].length - 1;
		}
		if (endY >= tileEntities[0][0].length) {
			endY = tileEntities[0][0].length - 1;
		}
		// Each layer draws its tiles, then its sprites, before the next layer starts.
		for (int z = 0; z < 3; z++) {
			for (int gx = startX; gx <= endX; gx++) {
				for (int gy = startY; gy <= endY; gy++) {
					ArrayList entities = tileEntities[z][gx][gy];
					if (entities != null) {
						int baseX = (gx + (originX >> 6)) * 64;
						int baseY = (gy + (originY >> 6)) * 64;
						for (MapLocation entity : (ArrayList<MapLocation>) entities) {
							int px = baseX + entity.localX - originX - viewMinX;
							int py = baseY + entity.localY - originY - viewMaxY;
							int x1 = viewScreenX0 + (offsetX + scaleX * px >> 16);
							int x2 = viewScreenX0 + (offsetX + scaleX * (px + 1) >> 16);
							int y1 = viewScreenY1 - (offsetY + scaleY * (py + 1) >> 16);
							int y2 = viewScreenY1 - (offsetY + scaleY * py >> 16);
							drawTileObject(graphics, x1, y1, x2 - x1, y2 - y1, entity.color, entity.level & 255, entity.orientation, entity.ids, entity.extras, false);
						}
					}
				}
			}
			for (int gx = startX; gx <= endX; gx++) {
				for (int gy = startY; gy <= endY; gy++) {
					ArrayList entities = tileEntities[z][gx][gy];
					if (entities != null) {
						int baseX = (gx + (originX >> 6)) * 64;
						int baseY = (gy + (originY >> 6)) * 64;
						for (MapLocation entity : (ArrayList<MapLocation>) entities) {
							int px = baseX + entity.localX - originX - viewMinX;
							int py = baseY + entity.localY - originY - viewMaxY;
							int x1 = viewScreenX0 + (offsetX + scaleX * px >> 16);
							int x2 = viewScreenX0 + (offsetX + scaleX * (px + 1) >> 16);
							int y1 = viewScreenY1 - (offsetY + scaleY * (py + 1) >> 16);
							int y2 = viewScreenY1 - (offsetY + scaleY * py >> 16);
							drawTileModels(graphics, x1, y1, x2 - x1, y2 - y1, entity.ids, entity.extras);
						}
					}
				}
			}
		}
	}

	/**
	 * Computes the 16.16 step from the view and screen spans, as renderScene does: 300 pixels over
	 * 100 tiles gives 196608, three pixels per tile.
	 */
	static void renderSceneFull(Graphics graphics) {
		int tilesX = viewMaxX - viewMinX;
		int tilesY = viewMinY - viewMaxY;
		int stepX = (viewScreenX1 - viewScreenX0 << 16) / tilesX;
		int stepY = (viewScreenY1 - viewScreenY0 << 16) / tilesY;
		drawTiles(graphics, stepX, stepY, 0, 0);
	}

	/**
	 * Makes the area with this key current; decodeArea and the draw passes read currentArea, so it
	 * must be non-null before them.
	 */
	static void selectArea(int index) {
		currentArea = (CollisionGrid) areaCache.get(index);
	}

	/**
	 * Decodes the current area's file with the same format and steps as decodeArea: value tables,
	 * chunk and block records, per-layer smoothing, ground smoothing last, then icon queuing.
	 */
	static void decodeAreaTiles(Graphics graphics, int hue, int shade) {
		PacketBuffer buffer = new PacketBuffer(archive.readFileByName(currentArea.label, "area", (short) -17719));
		int count1 = buffer.readUnsignedByte(-1259724029);
		int[] file1 = new int[count1];
		for (int n = 0; n < count1; n++) {
			file1[n] = buffer.readUnsignedByte(1022708846);
		}
		int count2 = buffer.readUnsignedByte(1125898648);
		int[] file2 = new int[count2];
		for (int n = 0; n < count2; n++) {
			file2[n] = buffer.readUnsignedByte(1264607624);
		}
		// The loop ends only at the buffer's end, so any trailing bytes are read as more blocks.
		while (521316195 * buffer.position < buffer.buffer.length) {
			int type = buffer.readUnsignedByte(-918109074);
			if (type == 0) {
				int tx8 = buffer.readUnsignedByte(1548468900);
				int ty8 = buffer.readUnsignedByte(1707564824);
				for (int dx = 0; dx < 64; dx++) {
					for (int dy = 0; dy < 64; dy++) {
						int x = tx8 * 64 + dx;
						int y = ty8 * 64 + dy;
						decodeTile(graphics, buffer, tx8, ty8, x - originX, y - originY, file1, file2);
					}
				}
			} else {
				int tx8 = buffer.readUnsignedByte(-1727012117);
				int ty8 = buffer.readUnsignedByte(1944740048);
				int sdx = buffer.readUnsignedByte(-1086175278);
				int sdy = buffer.readUnsignedByte(1361063439);
				for (int dx = 0; dx < 8; dx++) {
					for (int dy = 0; dy < 8; dy++) {
						int x = tx8 * 64 + sdx * 8 + dx;
						int y = ty8 * 64 + sdy * 8 + dy;
						decodeTile(graphics, buffer, tx8, ty8, x - originX, y - originY, file1, file2);
					}
				}
			}
		}
		Object object = null;
		colorHigh = new byte[mapWidth * mapHeight];
		colorLow = new short[mapWidth * mapHeight];
		for (int z = 0; z < 3; z++) {
			byte[] color = new byte[mapWidth * mapHeight];
			for (int dx = 0; dx < tileEntities[z].length; dx++) {
				for (int dy = 0; dy < tileEntities[z][0].length; dy++) {
					ArrayList entities = tileEntities[z][dx][dy];
					if (entities != null) {
						for (MapLocation entity : (ArrayList<MapLocation>) entities) {
							int gx = dx * 64 + entity.localX;
							int gy = dy * 64 + entity.localY;
							color[gx + gy * mapWidth] = (byte) entity.color;
						}
					}
				}
			}
			smoothTileColors(color, colorHigh, colorLow, hue, shade);
			for (int dx = 0; dx < tileEntities[z].length; dx++) {
				for (int dy = 0; dy < tileEntities[z][0].length; dy++) {
					ArrayList entities = tileEntities[z][dx][dy];
					if (entities != null) {
						for (MapLocation entity : (ArrayList<MapLocation>) entities) {
							int gx = dx * 64 + entity.localX;
							int gy = dy * 64 + entity.localY;
							int idx = gx + gy * mapWidth;
							entity.color = (colorHigh[idx] & 255) << 16 | colorLow[idx] & 65535;
							if (entity.color != 0) {
								entity.color |= -16777216;
							}
						}
					}
				}
			}
		}
		// The ground pass runs after the layer results have been copied out, because it overwrites
		// colorHigh and colorLow.
		smoothTileColors(tileIds, colorHigh, colorLow, hue, shade);
		tileIds = null;
		addTileSprites();
	}

	/**
	 * Collects every active area whose hasBlockerAt accepts the tile into a new queue, which is
	 * empty when none match.
	 */
	public static LinkedQueue3 findAreasAlt(int x, int y) {
		LinkedQueue3 result = new LinkedQueue3();
		for (CollisionGrid area = (CollisionGrid) areaCache.rewindNext(268673788); area != null; area = (CollisionGrid) areaCache.nextFromBuckets((byte) 8)) {
			if (area.active) {
				if (area.hasBlockerAt(x, y, (byte) -35)) {
					result.push(area, -1165181423);
				}
			}
		}
		return result;
	}

	/**
	 * Recomputes the screen position of every queued icon with the given step and offsets,
	 * updating the holders in place, and returns the queue itself for the caller to draw.
	 */
	static LinkedQueue positionAllSprites(Graphics graphics, int scaleX, int scaleY, int offsetX, int offsetY) {
		for (ConfigHolder sprite = (ConfigHolder) sprites.lastNodeOrNull(879060413); sprite != null; sprite = (ConfigHolder) sprites.nextFromCursorCheck(-1480309668)) {
			positionSpriteAlt(graphics, sprite, scaleX, scaleY, offsetX, offsetY);
		}
		return sprites;
	}

	/**
	 * Recomputes every colorLookup slot. Slot 0 is untouched, so overlay id 0 keeps drawing
	 * nothing.
	 */
	static void updateTileColors(RenderTarget target, int hue, int shade) {
		for (int i = 0; i < -897894827 * pageCache.fileCount; i++) {
			colorLookup[i + 1] = computeTileColor(target, i, hue, shade);
		}
	}

	/**
	 * Makes the area with this key current, using the same key as getArea.
	 */
	static void selectAreaById(int index) {
		currentArea = (CollisionGrid) areaCache.get(index);
	}

	/**
	 * Rebuilds colorLookup after a hue or shade change; the loop bound is the page count, matching
	 * the array size minus one.
	 */
	static void recomputeTileColors(RenderTarget target, int hue, int shade) {
		for (int i = 0; i < -897894827 * pageCache.fileCount; i++) {
			colorLookup[i + 1] = computeTileColor(target, i, hue, shade);
		}
	}

	/**
	 * Writes computeTileColor for each page into slot page + 1, overwriting earlier values.
	 */
	static void resetTileColors(RenderTarget target, int hue, int shade) {
		for (int i = 0; i < -897894827 * pageCache.fileCount; i++) {
			colorLookup[i + 1] = computeTileColor(target, i, hue, shade);
		}
	}

	/**
	 * Page colour lookup with the same priority and HSL handling as computeTileColor: first colour
	 * field, then texture, then plain colour, and 0 for a missing page or -1 colour.
	 */
	static int computeTileColorAlt(RenderTarget target, int colorIndex, int hue, int shade) {
		ConfigDecoder2 def = pageCache.getPage(colorIndex, -81214640);
		if (def == null) {
			return 0;
		}
		int textureId = -234690285 * def.height;
		if (textureId >= 0 && target.getGlyphAt(textureId, -2146348602).hasFlagA) {
			textureId = -1;
		}
		int color;
		if (-2085727361 * def.nameHash >= 0) {
			int value = -2085727361 * def.nameHash;
			// The lightness is clamped to 0..127 after the shade is added, so it cannot carry into
			// bits 7-9.
			int lightness = (value & 127) + shade;
			if (lightness < 0) {
				lightness = 0;
			} else if (lightness > 127) {
				lightness = 127;
			}
			color = 0xFF000000
					| ColorPalette.palette[ColorMipMap.getMipMap(NumericDefinition.scaleColorComponent((value + hue & 64512) + (value & 896) + lightness, 96, -1640725097), -828941215) & 65535];
		} else if (textureId >= 0) {
			color = 0xFF000000
					| ColorPalette.palette[ColorMipMap.getMipMap(NumericDefinition.scaleColorComponent(target.getGlyphAt(textureId, -2146348602).shortI, 96, -518629961), -930108457) & 65535];
		} else if (350873899 * def.colour == -1) {
			color = 0;
		} else {
			int value = def.colour * 350873899;
			int lightness = (value & 127) + shade;
			if (lightness < 0) {
				lightness = 0;
			} else if (lightness > 127) {
				lightness = 127;
			}
			color = 0xFF000000
					| ColorPalette.palette[ColorMipMap.getMipMap(NumericDefinition.scaleColorComponent((value + hue & 64512) + (value & 896) + lightness, 96, 716678381), -1227831287) & 65535];
		}
		return color;
	}

	/**
	 * Same colour derivation as computeTileColor, returning an opaque palette colour or 0.
	 */
	static int computeTileColorAlt2(RenderTarget target, int colorIndex, int hue, int shade) {
		ConfigDecoder2 def = pageCache.getPage(colorIndex, 27178593);
		if (def == null) {
			return 0;
		}
		int textureId = -234690285 * def.height;
		// A texture entry with hasFlagA set is treated as having no texture.
		if (textureId >= 0 && target.getGlyphAt(textureId, -2146348602).hasFlagA) {
			textureId = -1;
		}
		int color;
		if (-2085727361 * def.nameHash >= 0) {
			int value = -2085727361 * def.nameHash;
			int lightness = (value & 127) + shade;
			if (lightness < 0) {
				lightness = 0;
			} else if (lightness > 127) {
				lightness = 127;
			}
			color = 0xFF000000
					| ColorPalette.palette[ColorMipMap.getMipMap(NumericDefinition.scaleColorComponent((value + hue & 64512) + (value & 896) + lightness, 96, -1695359215), 421273406) & 65535];
		} else if (textureId >= 0) {
			color = 0xFF000000
					| ColorPalette.palette[ColorMipMap.getMipMap(NumericDefinition.scaleColorComponent(target.getGlyphAt(textureId, -2146348602).shortI, 96, 1147874674), -589596374) & 65535];
		} else if (350873899 * def.colour == -1) {
			color = 0;
		} else {
			int value = def.colour * 350873899;
			int lightness = (value & 127) + shade;
			if (lightness < 0) {
				lightness = 0;
			} else if (lightness > 127) {
				lightness = 127;
			}
			color = 0xFF000000
					| ColorPalette.palette[ColorMipMap.getMipMap(NumericDefinition.scaleColorComponent((value + hue & 64512) + (value & 896) + lightness, 96, 472522750), 1014076845) & 65535];
		}
		return color;
	}

	/**
	 * Decodes the current area's file with the same format as decodeArea and runs the same
	 * smoothing and icon steps afterwards.
	 */
	static void decodeAreaAlt(Graphics graphics, int hue, int shade) {
		PacketBuffer buffer = new PacketBuffer(archive.readFileByName(currentArea.label, "area", (short) -3427));
		int count1 = buffer.readUnsignedByte(244889490);
		int[] file1 = new int[count1];
		for (int n = 0; n < count1; n++) {
			file1[n] = buffer.readUnsignedByte(-1659442758);
		}
		int count2 = buffer.readUnsignedByte(-192447734);
		int[] file2 = new int[count2];
		for (int n = 0; n < count2; n++) {
			file2[n] = buffer.readUnsignedByte(-1498481246);
		}
		while (521316195 * buffer.position < buffer.buffer.length) {
			int magic = buffer.readUnsignedByte(-1620677105);
			if (magic == 0) {
				int tx8 = buffer.readUnsignedByte(68457214);
				int ty8 = buffer.readUnsignedByte(-794599404);
				for (int dx = 0; dx < 64; dx++) {
					for (int dy = 0; dy < 64; dy++) {
						int x = tx8 * 64 + dx;
						int y = ty8 * 64 + dy;
						decodeTile(graphics, buffer, tx8, ty8, x - originX, y - originY, file1, file2);
					}
				}
			} else {
				int tx8 = buffer.readUnsignedByte(-2114844013);
				int ty8 = buffer.readUnsignedByte(-1596084394);
				int sdx = buffer.readUnsignedByte(574194397);
				int sdy = buffer.readUnsignedByte(166380788);
				for (int dx = 0; dx < 8; dx++) {
					for (int dy = 0; dy < 8; dy++) {
						int x = tx8 * 64 + sdx * 8 + dx;
						int y = ty8 * 64 + sdy * 8 + dy;
						decodeTile(graphics, buffer, tx8, ty8, x - originX, y - originY, file1, file2);
					}
				}
			}
		}
		Object object = null;
		colorHigh = new byte[mapWidth * mapHeight];
		colorLow = new short[mapWidth * mapHeight];
		// Three layer passes share colorHigh and colorLow, so each one copies its colours into its
		// entities before the next pass.
		for (int z = 0; z < 3; z++) {
			byte[] color = new byte[mapWidth * mapHeight];
			for (int dx = 0; dx < tileEntities[z].length; dx++) {
				for (int dy = 0; dy < tileEntities[z][0].length; dy++) {
					ArrayList entities = tileEntities[z][dx][dy];
					if (entities != null) {
						for (MapLocation entity : (ArrayList<MapLocation>) entities) {
							int gx = dx * 64 + entity.localX;
							int gy = dy * 64 + entity.localY;
							color[gx + gy * mapWidth] = (byte) entity.color;
						}
					}
				}
			}
			smoothTileColors(color, colorHigh, colorLow, hue, shade);
			for (int dx = 0; dx < tileEntities[z].length; dx++) {
				for (int dy = 0; dy < tileEntities[z][0].length; dy++) {
					ArrayList entities = tileEntities[z][dx][dy];
					if (entities != null) {
						for (MapLocation entity : (ArrayList<MapLocation>) entities) {
							int gx = dx * 64 + entity.localX;
							int gy = dy * 64 + entity.localY;
							int idx = gx + gy * mapWidth;
							entity.color = (colorHigh[idx] & 255) << 16 | colorLow[idx] & 65535;
							if (entity.color != 0) {
								entity.color |= -16777216;
							}
						}
					}
				}
			}
		}
		smoothTileColors(tileIds, colorHigh, colorLow, hue, shade);
		// tileIds is dropped here, so another decode needs a fresh allocateTileArrays call.
		tileIds = null;
		addTileSprites();
	}

	/**
	 * Fills colorLookup slot i + 1 from page i under the given hue and shade.
	 */
	static void refreshTileColors(RenderTarget target, int hue, int shade) {
		for (int i = 0; i < -897894827 * pageCache.fileCount; i++) {
			colorLookup[i + 1] = computeTileColor(target, i, hue, shade);
		}
	}

	/**
	 * Draws a definition's shape around a queued icon with the same point mapping and edge rules
	 * as drawPolygonOverlay.
	 */
	static void drawPolygonOverlayAlt(Graphics graphics, ConfigHolder sprite, ObjectDefinition2 def) {
		if (def.boundsPairs != null) {
			int[] points = new int[def.boundsPairs.length];
			for (int i = 0; i < points.length / 2; i++) {
				int px = def.boundsPairs[i * 2] + sprite.count * 84213007;
				int py = def.boundsPairs[i * 2 + 1] + sprite.level * 1599092109;
				points[i * 2] = viewScreenX0 + (viewScreenX1 - viewScreenX0) * (px - viewMinX) / (viewMaxX - viewMinX);
				points[i * 2 + 1] = viewScreenY1 - (viewScreenY1 - viewScreenY0) * (py - viewMaxY) / (viewMinY - viewMaxY);
			}
			PolygonRenderer.drawPolygon(graphics, points, def.lightColor * -1256431093);
			// A positive sizeOffset selects ordered drawGroupC edges; otherwise fillOval edges are
			// used.
			if (def.sizeOffset * -1416227317 > 0) {
				for (int i = 0; i < points.length / 2 - 1; i++) {
					int x1 = points[i * 2];
					int y1 = points[i * 2 + 1];
					int x2 = points[(i + 1) * 2];
					int y2 = points[(i + 1) * 2 + 1];
					if (x2 < x1) {
						int temp = x1;
						x1 = x2;
						x2 = temp;
						temp = y1;
						y1 = y2;
						y2 = temp;
					} else if (x2 == x1 && y2 < y1) {
						int temp = y1;
						y1 = y2;
						y2 = temp;
					}
					graphics.drawGroupC(x1, y1, x2, y2, def.textureIds[def.faceTypes[i] & 255], 1, -1416227317 * def.sizeOffset, -814913875 * def.offsetY,
							-2124652465 * def.offsetZ);
				}
				int x1 = points[points.length - 2];
				int y1 = points[points.length - 1];
				int x2 = points[0];
				int y2 = points[1];
				if (x2 < x1) {
					int temp = x1;
					x1 = x2;
					x2 = temp;
					temp = y1;
					y1 = y2;
					y2 = temp;
				} else if (x2 == x1 && y2 < y1) {
					int temp = y1;
					y1 = y2;
					y2 = temp;
				}
				graphics.drawGroupC(x1, y1, x2, y2, def.textureIds[def.faceTypes[def.faceTypes.length - 1] & 255], 1, -1416227317 * def.sizeOffset, -814913875 * def.offsetY,
						-2124652465 * def.offsetZ);
			} else {
				for (int i = 0; i < points.length / 2 - 1; i++) {
					graphics.fillOval(points[i * 2], points[i * 2 + 1], points[(i + 1) * 2], points[(i + 1) * 2 + 1], def.textureIds[def.faceTypes[i] & 255], (byte) -114);
				}
				graphics.fillOval(points[points.length - 2], points[points.length - 1], points[0], points[1], def.textureIds[def.faceTypes[def.faceTypes.length - 1] & 255],
						(byte) 42);
			}
		}
	}

	/**
	 * Reads one tile record using the same opcode layout as decodeTile: even opcodes give a single
	 * value, odd opcodes give one to four layers.
	 */
	static void decodeTileAlt(Graphics graphics, PacketBuffer buffer, int tx8, int ty8, int x, int y, int[] file1, int[] file2) {
		int opcode = buffer.readUnsignedByte(1837175763);
		if ((opcode & 1) == 0) {
			boolean mode = (opcode & 2) == 0;
			int typeIndex = opcode >> 2 & 63;
			if (typeIndex == 62) {
				return;
			}
			int value;
			if (typeIndex == 63) {
				value = buffer.readUnsignedByte(-1239162461);
			} else if (mode) {
				value = file1[typeIndex];
			} else {
				value = file2[typeIndex];
			}
			if (mode) {
				tileIds[x + y * mapWidth] = (byte) value;
				tileTypes[x + y * mapWidth] = 0;
			} else {
				tileTypes[x + y * mapWidth] = (byte) value;
				tileRotations[x + y * mapWidth] = 0;
				tileIds[x + y * mapWidth] = buffer.readSignedByte((byte) -21);
			}
		} else {
			int columnCount = (opcode >> 1 & 3) + 1;
			boolean column5 = (opcode & 8) != 0;
			boolean hasExtra = (opcode & 16) != 0;
			for (int n = 0; n < columnCount; n++) {
				int mode = buffer.readUnsignedByte(-773670285);
				int value = 0;
				int value2 = 0;
				if (column5) {
					value = buffer.readUnsignedByte(203613086);
					value2 = buffer.readUnsignedByte(1446717845);
				}
				int count = 0;
				if (hasExtra) {
					count = buffer.readUnsignedByte(-1744858355);
				}
				if (n == 0) {
					tileIds[x + y * mapWidth] = (byte) mode;
					tileTypes[x + y * mapWidth] = (byte) value;
					tileRotations[x + y * mapWidth] = (byte) value2;
					// One location becomes an Integer with its flag in tileObjectFlags; several
					// become a KeyedData holding their flags.
					if (count == 1) {
						tileObjects[x + y * mapWidth] = new Integer(buffer.readBigSmartOrMinusOneChecked(-273740440));
						tileObjectFlags[x + y * mapWidth] = buffer.readSignedByte((byte) 36);
					} else if (count > 1) {
						int[] locs = new int[count];
						byte[] locFlags = new byte[count];
						for (int i = 0; i < count; i++) {
							locs[i] = buffer.readBigSmartOrMinusOneChecked(1928269342);
							locFlags[i] = buffer.readSignedByte((byte) -30);
						}
						tileObjects[x + y * mapWidth] = new KeyedData(locs, locFlags);
					}
				} else {
					int[] extra1 = null;
					byte[] extra2 = null;
					if (count > 0) {
						extra1 = new int[count];
						extra2 = new byte[count];
						for (int i = 0; i < count; i++) {
							extra1[i] = buffer.readBigSmartOrMinusOneChecked(-801330372);
							extra2[i] = buffer.readSignedByte((byte) 33);
						}
					}
					// The chunk cell comes from the world chunk minus the origin's chunk, matching
					// the layout the draw passes read.
					int gridX = tx8 - (originX >> 6);
					int gridY = ty8 - (originY >> 6);
					if (tileEntities[n - 1][gridX][gridY] == null) {
						tileEntities[n - 1][gridX][gridY] = new ArrayList<MapLocation>();
					}
					MapLocation loc = new MapLocation(x & 63, y & 63, mode, value, value2, extra1, extra2);
					tileEntities[n - 1][gridX][gridY].add(loc);
				}
			}
		}
	}

	/**
	 * Reads one tile record in the same layout as decodeTile, so the buffer position after the
	 * call is the same.
	 */
	static void decodeTileAlt2(Graphics graphics, PacketBuffer buffer, int tx8, int ty8, int x, int y, int[] file1, int[] file2) {
		int opcode = buffer.readUnsignedByte(293449746);
		if ((opcode & 1) == 0) {
			boolean mode = (opcode & 2) == 0;
			int typeIndex = opcode >> 2 & 63;
			// Index 62 leaves the tile empty and reads nothing more.
			if (typeIndex == 62) {
				return;
			}
			int value;
			if (typeIndex == 63) {
				value = buffer.readUnsignedByte(1967112601);
			} else if (mode) {
				value = file1[typeIndex];
			} else {
				value = file2[typeIndex];
			}
			if (mode) {
				tileIds[x + y * mapWidth] = (byte) value;
				tileTypes[x + y * mapWidth] = 0;
			} else {
				tileTypes[x + y * mapWidth] = (byte) value;
				tileRotations[x + y * mapWidth] = 0;
				tileIds[x + y * mapWidth] = buffer.readSignedByte((byte) 12);
			}
		} else {
			int columnCount = (opcode >> 1 & 3) + 1;
			boolean column5 = (opcode & 8) != 0;
			boolean hasExtra = (opcode & 16) != 0;
			for (int n = 0; n < columnCount; n++) {
				int mode = buffer.readUnsignedByte(-137111741);
				int value = 0;
				int value2 = 0;
				if (column5) {
					value = buffer.readUnsignedByte(1028671955);
					value2 = buffer.readUnsignedByte(-756880875);
				}
				int count = 0;
				if (hasExtra) {
					count = buffer.readUnsignedByte(2035291331);
				}
				if (n == 0) {
					tileIds[x + y * mapWidth] = (byte) mode;
					tileTypes[x + y * mapWidth] = (byte) value;
					tileRotations[x + y * mapWidth] = (byte) value2;
					if (count == 1) {
						tileObjects[x + y * mapWidth] = new Integer(buffer.readBigSmartOrMinusOneChecked(1172821077));
						tileObjectFlags[x + y * mapWidth] = buffer.readSignedByte((byte) 66);
					} else if (count > 1) {
						int[] locs = new int[count];
						byte[] locFlags = new byte[count];
						for (int i = 0; i < count; i++) {
							locs[i] = buffer.readBigSmartOrMinusOneChecked(-2088152341);
							locFlags[i] = buffer.readSignedByte((byte) -119);
						}
						tileObjects[x + y * mapWidth] = new KeyedData(locs, locFlags);
					}
				} else {
					int[] extra1 = null;
					byte[] extra2 = null;
					if (count > 0) {
						extra1 = new int[count];
						extra2 = new byte[count];
						for (int i = 0; i < count; i++) {
							extra1[i] = buffer.readBigSmartOrMinusOneChecked(-1532715066);
							extra2[i] = buffer.readSignedByte((byte) -96);
						}
					}
					int gridX = tx8 - (originX >> 6);
					int gridY = ty8 - (originY >> 6);
					if (tileEntities[n - 1][gridX][gridY] == null) {
						tileEntities[n - 1][gridX][gridY] = new ArrayList<MapLocation>();
					}
					MapLocation loc = new MapLocation(x & 63, y & 63, mode, value, value2, extra1, extra2);
					tileEntities[n - 1][gridX][gridY].add(loc);
				}
			}
		}
	}

	// Averages the overlay colours over an 11x11 tile window around each tile.
	static void smoothTileColors(byte[] seedColors, byte[] outputColors, short[] shadeColors, int saturation, int lightness) {
		// Per-row running sums for the current window of columns: index y holds the totals over
		// the window's columns for row y only.
		int[] hueSums = new int[mapHeight];
		int[] satSums = new int[mapHeight];
		int[] lightSums = new int[mapHeight];
		int[] chromaSums = new int[mapHeight];
		int[] counts = new int[mapHeight];
		// Starting at x = -5 primes the window. At each x, column x + 5 is added and column x - 5
		// removed, so the sums cover columns x - 4 to x + 5, clipped to the map; at x = 0 that is
		// columns 0 to 5.
		for (int x = -5; x < mapWidth; x++) {
			int addIdx = x + 5;
			int subIdx = x - 5;
			for (int y = 0; y < mapHeight; y++) {
				int color;
				if (addIdx < mapWidth) {
					color = seedColors[addIdx + y * mapWidth] & 255;
					// Seed 0 means no colour and is left out of every sum, including the count;
					// seed n refers to overlay definition n - 1.
					if (color > 0) {
						ColorStyle style = overlayDefs.getOverlay(color - 1, -348274625);
						hueSums[y] += -1096980393 * style.hue;
						satSums[y] += -1941724627 * style.saturation;
						lightSums[y] += 583753131 * style.lightness;
						chromaSums[y] += style.chroma * 1033140789;
						counts[y]++;
					}
				}
				if (subIdx >= 0) {
					color = seedColors[subIdx + y * mapWidth] & 255;
					if (color > 0) {
						ColorStyle style = overlayDefs.getOverlay(color - 1, -348274625);
						hueSums[y] -= -1096980393 * style.hue;
						satSums[y] -= -1941724627 * style.saturation;
						lightSums[y] -= style.lightness * 583753131;
						chromaSums[y] -= style.chroma * 1033140789;
						counts[y]--;
					}
				}
			}
			// Output starts once x is inside the map; the negative steps only fill the window.
			if (x >= 0) {
				int hueSum = 0;
				int satSum = 0;
				int lightSum = 0;
				int chromaSum = 0;
				int countSum = 0;
				// The same slide runs down the rows, so tile (x, i) averages rows i - 4 to i + 5
				// as well, a block of at most 10 x 10 tiles.
				for (int i = -5; i < mapHeight; i++) {
					int n = i + 5;
					if (n < mapHeight) {
						hueSum += hueSums[n];
						satSum += satSums[n];
						lightSum += lightSums[n];
						chromaSum += chromaSums[n];
						countSum += counts[n];
					}
					n = i - 5;
					if (n >= 0) {
						hueSum -= hueSums[n];
						satSum -= satSums[n];
						lightSum -= lightSums[n];
						chromaSum -= chromaSums[n];
						countSum -= counts[n];
					}
					// A tile with no seeded tile in its block is not written and keeps whatever
					// the output arrays already held.
					if (i >= 0 && countSum > 0) {
						int baseIdx = x + i * mapWidth;
						// A tile whose own seed is 0 is cleared even when its neighbours are
						// coloured, so smoothing never spreads colour onto empty tiles.
						if ((seedColors[baseIdx] & 255) == 0) {
							outputColors[baseIdx] = 0;
							shadeColors[baseIdx] = 0;
						} else {
							int hsl;
							// Hue is weighted by chroma as hueSum * 256 / chromaSum, while
							// saturation and lightness are plain means over the counted tiles;
							// zero total chroma gives packed value 0.
							if (chromaSum == 0) {
								hsl = 0;
							} else {
								hsl = FileCache.packRegion(hueSum * 256 / chromaSum, satSum / countSum, lightSum / countSum, (byte) -69);
							}
							// The lightness shift and hue mask match computeTileColor, so smoothed
							// colours and flat overlay colours react alike to hue and shade.
							int lightness2 = (hsl & 127) + lightness;
							if (lightness2 < 0) {
								lightness2 = 0;
							} else if (lightness2 > 127) {
								lightness2 = 127;
							}
							hsl = (hsl + saturation & 64512) + (hsl & 896) + lightness2;
							baseIdx = x + i * mapWidth;
							int color2 = ColorPalette.palette[ColorMipMap.getMipMap(ComponentLoader.clampStep(hsl, 96, 1603365095), -1848903551) & 65535];
							// The palette colour is split into bits 16-23 and bits 0-15, so one
							// byte and one short per tile hold it.
							outputColors[baseIdx] = (byte) (color2 >> 16 & 255);
							shadeColors[baseIdx] = (short) (color2 & 65535);
						}
					}
				}
			}
		}
	}

	/**
	 * Stores the visible tile range in array coordinates together with the screen rectangle it
	 * maps to; with originX 3136, minTileX 3200 becomes viewMinX 64. Every draw and positioning
	 * method reads these, so this must run before them.
	 */
	static void setViewBounds(int minTileX, int minTileY, int maxTileX, int maxTileY, int screenX0, int screenY0, int screenX1, int screenY1) {
		viewMinX = minTileX - originX;
		viewMinY = minTileY - originY;
		viewMaxX = maxTileX - originX;
		viewMaxY = maxTileY - originY;
		viewScreenX0 = screenX0;
		viewScreenY0 = screenY0;
		viewScreenX1 = screenX1;
		viewScreenY1 = screenY1;
	}

	/**
	 * Sets the same view fields as setViewBounds, subtracting the origin from each tile bound.
	 */
	static void setViewBoundsAlt(int minTileX, int minTileY, int maxTileX, int maxTileY, int screenX0, int screenY0, int screenX1, int screenY1) {
		viewMinX = minTileX - originX;
		viewMinY = minTileY - originY;
		viewMaxX = maxTileX - originX;
		viewMaxY = maxTileY - originY;
		viewScreenX0 = screenX0;
		viewScreenY0 = screenY0;
		viewScreenX1 = screenX1;
		viewScreenY1 = screenY1;
	}

	/**
	 * Computes the per-tile fixed-point step for the current view and paints it with zero offsets;
	 * a zero tile span throws ArithmeticException.
	 */
	static void renderSceneOverlay(Graphics graphics) {
		int tilesX = viewMaxX - viewMinX;
		int tilesY = viewMinY - viewMaxY;
		int stepX = (viewScreenX1 - viewScreenX0 << 16) / tilesX;
		int stepY = (viewScreenY1 - viewScreenY0 << 16) / tilesY;
		drawTiles(graphics, stepX, stepY, 0, 0);
	}

	/**
	 * Positions every queued icon with the given step and offsets through positionSpriteAlt and
	 * returns the updated queue.
	 */
	static LinkedQueue positionAllSpritesAlt(Graphics graphics, int scaleX, int scaleY, int offsetX, int offsetY) {
		for (ConfigHolder sprite = (ConfigHolder) sprites.lastNodeOrNull(-643322315); sprite != null; sprite = (ConfigHolder) sprites.nextFromCursorCheck(-1480309668)) {
			positionSpriteAlt(graphics, sprite, scaleX, scaleY, offsetX, offsetY);
		}
		return sprites;
	}

	/**
	 * Maps a definition's offsets around a queued icon onto the screen and fills and edges the
	 * resulting shape, as drawPolygonOverlay does.
	 */
	static void drawPolygonOverlayAlt2(Graphics graphics, ConfigHolder sprite, ObjectDefinition2 def) {
		if (def.boundsPairs != null) {
			int[] points = new int[def.boundsPairs.length];
			for (int i = 0; i < points.length / 2; i++) {
				int px = def.boundsPairs[i * 2] + sprite.count * 84213007;
				int py = def.boundsPairs[i * 2 + 1] + sprite.level * 1599092109;
				points[i * 2] = viewScreenX0 + (viewScreenX1 - viewScreenX0) * (px - viewMinX) / (viewMaxX - viewMinX);
				points[i * 2 + 1] = viewScreenY1 - (viewScreenY1 - viewScreenY0) * (py - viewMaxY) / (viewMinY - viewMaxY);
			}
			// The fill is drawn before the edges, so the edges stay visible on top of it.
			PolygonRenderer.drawPolygon(graphics, points, def.lightColor * -1256431093);
			if (def.sizeOffset * -1416227317 > 0) {
				for (int i = 0; i < points.length / 2 - 1; i++) {
					int x1 = points[i * 2];
					int y1 = points[i * 2 + 1];
					int x2 = points[(i + 1) * 2];
					int y2 = points[(i + 1) * 2 + 1];
					if (x2 < x1) {
						int temp = x1;
						x1 = x2;
						x2 = temp;
						temp = y1;
						y1 = y2;
						y2 = temp;
					} else if (x2 == x1 && y2 < y1) {
						int temp = y1;
						y1 = y2;
						y2 = temp;
					}
					graphics.drawGroupC(x1, y1, x2, y2, def.textureIds[def.faceTypes[i] & 255], 1, -1416227317 * def.sizeOffset, -814913875 * def.offsetY,
							-2124652465 * def.offsetZ);
				}
				int x1 = points[points.length - 2];
				int y1 = points[points.length - 1];
				int x2 = points[0];
				int y2 = points[1];
				if (x2 < x1) {
					int temp = x1;
					x1 = x2;
					x2 = temp;
					temp = y1;
					y1 = y2;
					y2 = temp;
				} else if (x2 == x1 && y2 < y1) {
					int temp = y1;
					y1 = y2;
					y2 = temp;
				}
				graphics.drawGroupC(x1, y1, x2, y2, def.textureIds[def.faceTypes[def.faceTypes.length - 1] & 255], 1, -1416227317 * def.sizeOffset, -814913875 * def.offsetY,
						-2124652465 * def.offsetZ);
			} else {
				for (int i = 0; i < points.length / 2 - 1; i++) {
					graphics.fillOval(points[i * 2], points[i * 2 + 1], points[(i + 1) * 2], points[(i + 1) * 2 + 1], def.textureIds[def.faceTypes[i] & 255], (byte) 56);
				}
				graphics.fillOval(points[points.length - 2], points[points.length - 1], points[0], points[1], def.textureIds[def.faceTypes[def.faceTypes.length - 1] & 255],
						(byte) 30);
			}
		}
	}

	/**
	 * Paints the view in the same three passes as drawTiles, with positions in 16.16 fixed point
	 * plus the given offsets.
	 */
	static void drawTilesAlt(Graphics graphics, int scaleX, int scaleY, int offsetX, int offsetY) {
		int width = viewMaxX - viewMinX;
		int height = viewMinY - viewMaxY;
		if (viewMaxX < mapWidth) {
			width++;
		}
		if (viewMinY < mapHeight) {
			height++;
		}
		for (int dx = 0; dx < width; dx++) {
			int px = viewScreenX0 + (offsetX + scaleX * dx >> 16);
			int w = viewScreenX0 + (offsetX + scaleX * (dx + 1) >> 16) - px;
			// Columns that round to zero width are skipped, which happens when a tile is narrower
			// than a pixel.
			if (w > 0) {
				int x = viewMinX + dx;
				if (x < 0 || x >= mapWidth) {
					for (int dy = 0; dy < height; dy++) {
						int py = viewScreenY1 - (offsetY + scaleY * (dy + 1) >> 16);
						int h = viewScreenY1 - (offsetY + scaleY * dy >> 16) - py;
						int color = 0;
						if (currentArea.areaSize * 752389737 != -1) {
							color = -16777216 | currentArea.areaSize * 752389737;
						} else if ((dx + viewMinX & 4) != (dy + viewMinY & 4)) {
							color = -11840664;
						} else {
							color = colorLookup[-480627111 * pageCache.pageCount + 1];
						}
						if (color == 0) {
							color = -16777216;
						}
						graphics.fillRectRaw(px, py, w, h, color, 0);
					}
				} else {
					for (int dy = 0; dy < height; dy++) {
						int py = viewScreenY1 - (offsetY + scaleY * (dy + 1) >> 16);
						int h = viewScreenY1 - (offsetY + scaleY * dy >> 16) - py;
						if (h > 0) {
							int y = dy + viewMaxY;
							int mapIndex = x + y * mapWidth;
							int terrainColor = 0;
							int overlayColor = 0;
							Object object = null;
							if (y >= 0 && y < mapHeight) {
								terrainColor = (colorHigh[mapIndex] & 255) << 16 | colorLow[mapIndex] & 65535;
								if (terrainColor != 0) {
									terrainColor |= -16777216;
								}
								overlayColor = tileTypes[mapIndex] & 255;
								object = tileObjects[mapIndex];
							}
							// Tiles with no colour, overlay or locations get the background
							// instead of a drawTileObject call.
							if (terrainColor != 0 || overlayColor != 0 || object != null) {
								if (object != null) {
									if (object instanceof KeyedData) {
										KeyedData group = (KeyedData) object;
										if (group != null) {
											drawTileObject(graphics, px, py, w, h, terrainColor, overlayColor, tileRotations[mapIndex], group.keys, group.data, true);
										}
									} else {
										Integer key = (Integer) object;
										scratchInts[0] = key;
										scratchBytes[0] = tileObjectFlags[mapIndex];
										drawTileObject(graphics, px, py, w, h, terrainColor, overlayColor, tileRotations[mapIndex], scratchInts, scratchBytes, true);
									}
								} else {
									drawTileObject(graphics, px, py, w, h, terrainColor, overlayColor, tileRotations[mapIndex], null, null, true);
								}
							} else {
								int color = 0;
								if (currentArea.areaSize * 752389737 != -1) {
									color = -16777216 | currentArea.areaSize * 752389737;
								} else if ((dx + viewMinX & 4) != (dy + viewMinY & 4)) {
									color = -11840664;
								} else {
									color = colorLookup[-480627111 * pageCache.pageCount + 1];
								}
								if (color == 0) {
									color = -16777216;
								}
								graphics.fillRectRaw(px, py, w, h, color, 0);
							}
						}
					}
				}
			}
		}
		// The 16-tile margin lets sprites anchored just outside the view still reach into it.
		for (int dx = -16; dx < width + 16; dx++) {
			int px = viewScreenX0 + (offsetX + scaleX * dx >> 16);
			int w = viewScreenX0 + (offsetX + scaleX * (dx + 1) >> 16) - px;
			if (w > 0) {
				int x = dx + viewMinX;
				if (x >= 0 && x < mapWidth) {
					for (int dy = -16; dy < height + 16; dy++) {
						int py = viewScreenY1 - (offsetY + scaleY * (dy + 1) >> 16);
						int h = viewScreenY1 - (offsetY + scaleY * dy >> 16) - py;
						if (h > 0) {
							int y = dy + viewMaxY;
							if (y >= 0 && y < mapHeight) {
								Object object = tileObjects[x + y * mapWidth];
								if (object != null) {
									if (object instanceof KeyedData) {
										KeyedData group = (KeyedData) object;
										if (group != null) {
											drawTileModels(graphics, px, py, w, h, group.keys, group.data);
										}
									} else {
										Integer key = (Integer) object;
										scratchInts[0] = key;
										scratchBytes[0] = tileObjectFlags[x + y * mapWidth];
										drawTileModels(graphics, px, py, w, h, scratchInts, scratchBytes);
									}
								} else {
									drawTileModels(graphics, px, py, w, h, null, null);
								}
							}
						}
					}
				}
			}
		}
		// Arithmetic shifts floor negative tiles, so -10 >> 6 = -1, which is then clamped to 0.
		int startX = viewMinX >> 6;
		int startY = viewMaxY >> 6;
		if (startX < 0) {
			startX = 0;
		}
		if (startY < 0) {
			startY = 0;
		}
		int endX = viewMaxX >> 6;
		int endY = viewMinY >> 6;
		if (endX >= tileEntities[0].length) {
			endX = tileEntities[0].length - 1;
		}
		if (endY >= tileEntities[0][0].length) {
			endY = tileEntities[0][0].length - 1;
		}
		for (int z = 0; z < 3; z++) {
			for (int gx = startX; gx <= endX; gx++) {
				for (int gy = startY; gy <= endY; gy++) {
					ArrayList entities = tileEntities[z][gx][gy];
					if (entities != null) {
						int baseX = (gx + (originX >> 6)) * 64;
						int baseY = (gy + (originY >> 6)) * 64;
						for (MapLocation entity : (ArrayList<MapLocation>) entities) {
							int px = baseX + entity.localX - originX - viewMinX;
							int py = baseY + entity.localY - originY - viewMaxY;
							int x1 = viewScreenX0 + (offsetX + scaleX * px >> 16);
							int x2 = viewScreenX0 + (offsetX + scaleX * (px + 1) >> 16);
							int y1 = viewScreenY1 - (offsetY + scaleY * (py + 1) >> 16);
							int y2 = viewScreenY1 - (offsetY + scaleY * py >> 16);
							drawTileObject(graphics, x1, y1, x2 - x1, y2 - y1, entity.color, entity.level & 255, entity.orientation, entity.ids, entity.extras, false);
						}
					}
				}
			}
			for (int gx = startX; gx <= endX; gx++) {
				for (int gy = startY; gy <= endY; gy++) {
					ArrayList entities = tileEntities[z][gx][gy];
					if (entities != null) {
						int baseX = (gx + (originX >> 6)) * 64;
						int baseY = (gy + (originY >> 6)) * 64;
						for (MapLocation entity : (ArrayList<MapLocation>) entities) {
							int px = baseX + entity.localX - originX - viewMinX;
							int py = baseY + entity.localY - originY - viewMaxY;
							int x1 = viewScreenX0 + (offsetX + scaleX * px >> 16);
							int x2 = viewScreenX0 + (offsetX + scaleX * (px + 1) >> 16);
							int y1 = viewScreenY1 - (offsetY + scaleY * (py + 1) >> 16);
							int y2 = viewScreenY1 - (offsetY + scaleY * py >> 16);
							drawTileModels(graphics, x1, y1, x2 - x1, y2 - y1, entity.ids, entity.extras);
						}
					}
				}
			}
		}
	}

	/**
	 * Paints ground, scene sprites and layered tiles in the same order as drawTiles, so later
	 * passes cover earlier ones.
	 */
	static void drawTilesAlt2(Graphics graphics, int scaleX, int scaleY, int offsetX, int offsetY) {
		int width = viewMaxX - viewMinX;
		int height = viewMinY - viewMaxY;
		if (viewMaxX < mapWidth) {
			width++;
		}
		if (viewMinY < mapHeight) {
			height++;
		}
		for (int dx = 0; dx < width; dx++) {
			int px = viewScreenX0 + (offsetX + scaleX * dx >> 16);
			int w = viewScreenX0 + (offsetX + scaleX * (dx + 1) >> 16) - px;
			if (w > 0) {
				int x = viewMinX + dx;
				if (x < 0 || x >= mapWidth) {
					for (int dy = 0; dy < height; dy++) {
						int py = viewScreenY1 - (offsetY + scaleY * (dy + 1) >> 16);
						int h = viewScreenY1 - (offsetY + scaleY * dy >> 16) - py;
						int color = 0;
						if (currentArea.areaSize * 752389737 != -1) {
							color = -16777216 | currentArea.areaSize * 752389737;
						} else if ((dx + viewMinX & 4) != (dy + viewMinY & 4)) {
							color = -11840664;
						} else {
							color = colorLookup[-480627111 * pageCache.pageCount + 1];
						}
						if (color == 0) {
							color = -16777216;
						}
						graphics.fillRectRaw(px, py, w, h, color, 0);
					}
				} else {
					for (int dy = 0; dy < height; dy++) {
						int py = viewScreenY1 - (offsetY + scaleY * (dy + 1) >> 16);
						int h = viewScreenY1 - (offsetY + scaleY * dy >> 16) - py;
						if (h > 0) {
							int y = dy + viewMaxY;
							int mapIndex = x + y * mapWidth;
							int terrainColor = 0;
							int overlayColor = 0;
							Object object = null;
							if (y >= 0 && y < mapHeight) {
								terrainColor = (colorHigh[mapIndex] & 255) << 16 | colorLow[mapIndex] & 65535;
								if (terrainColor != 0) {
									terrainColor |= -16777216;
								}
								overlayColor = tileTypes[mapIndex] & 255;
								object = tileObjects[mapIndex];
							}
							// Any of a ground colour, an overlay id or a location makes the tile
							// go through drawTileObject.
							if (terrainColor != 0 || overlayColor != 0 || object != null) {
								if (object != null) {
									if (object instanceof KeyedData) {
										KeyedData group = (KeyedData) object;
										if (group != null) {
											drawTileObject(graphics, px, py, w, h, terrainColor, overlayColor, tileRotations[mapIndex], group.keys, group.data, true);
										}
									} else {
										Integer key = (Integer) object;
										scratchInts[0] = key;
										scratchBytes[0] = tileObjectFlags[mapIndex];
										drawTileObject(graphics, px, py, w, h, terrainColor, overlayColor, tileRotations[mapIndex], scratchInts, scratchBytes, true);
									}
								} else {
									drawTileObject(graphics, px, py, w, h, terrainColor, overlayColor, tileRotations[mapIndex], null, null, true);
								}
							} else {
								int color = 0;
								if (currentArea.areaSize * 752389737 != -1) {
									color = -16777216 | currentArea.areaSize * 752389737;
								} else if ((dx + viewMinX & 4) != (dy + viewMinY & 4)) {
									color = -11840664;
								} else {
									color = colorLookup[-480627111 * pageCache.pageCount + 1];
								}
								if (color == 0) {
									color = -16777216;
								}
								graphics.fillRectRaw(px, py, w, h, color, 0);
							}
						}
					}
				}
			}
		}
		// Sprites are drawn for every tile in the extended range, including tiles with no ground
		// data.
		for (int dx = -16; dx < width + 16; dx++) {
			int px = viewScreenX0 + (offsetX + scaleX * dx >> 16);
			int w = viewScreenX0 + (offsetX + scaleX * (dx + 1) >> 16) - px;
			if (w > 0) {
				int x = dx + viewMinX;
				if (x >= 0 && x < mapWidth) {
					for (int dy = -16; dy < height + 16; dy++) {
						int py = viewScreenY1 - (offsetY + scaleY * (dy + 1) >> 16);
						int h = viewScreenY1 - (offsetY + scaleY * dy >> 16) - py;
						if (h > 0) {
							int y = dy + viewMaxY;
							if (y >= 0 && y < mapHeight) {
								Object object = tileObjects[x + y * mapWidth];
								if (object != null) {
									if (object instanceof KeyedData) {
										KeyedData group = (KeyedData) object;
										if (group != null) {
											drawTileModels(graphics, px, py, w, h, group.keys, group.data);
										}
									} else {
										Integer key = (Integer) object;
										scratchInts[0] = key;
										scratchBytes[0] = tileObjectFlags[x + y * mapWidth];
										drawTileModels(graphics, px, py, w, h, scratchInts, scratchBytes);
									}
								} else {
									drawTileModels(graphics, px, py, w, h, null, null);
								}
							}
						}
					}
				}
			}
		}
		int startX = viewMinX >> 6;
		int startY = viewMaxY >> 6;
		if (startX < 0) {
			startX = 0;
		}
		if (startY < 0) {
			startY = 0;
		}
		int endX = viewMaxX >> 6;
		int endY = viewMinY >> 6;
		if (endX >= tileEntities[0].length) {
			endX = tileEntities[0].length - 1;
		}
		if (endY >= tileEntities[0][0].length) {
			endY = tileEntities[0][0].length - 1;
		}
		// Layers are drawn from 1 to 3, and each layer's sprites are drawn before the next layer's
		// tiles.
		for (int z = 0; z < 3; z++) {
			for (int gx = startX; gx <= endX; gx++) {
				for (int gy = startY; gy <= endY; gy++) {
					ArrayList entities = tileEntities[z][gx][gy];
					if (entities != null) {
						int baseX = (gx + (originX >> 6)) * 64;
						int baseY = (gy + (originY >> 6)) * 64;
						for (MapLocation entity : (ArrayList<MapLocation>) entities) {
							int px = baseX + entity.localX - originX - viewMinX;
							int py = baseY + entity.localY - originY - viewMaxY;
							int x1 = viewScreenX0 + (offsetX + scaleX * px >> 16);
							int x2 = viewScreenX0 + (offsetX + scaleX * (px + 1) >> 16);
							int y1 = viewScreenY1 - (offsetY + scaleY * (py + 1) >> 16);
							int y2 = viewScreenY1 - (offsetY + scaleY * py >> 16);
							drawTileObject(graphics, x1, y1, x2 - x1, y2 - y1, entity.color, entity.level & 255, entity.orientation, entity.ids, entity.extras, false);
						}
					}
				}
			}
			for (int gx = startX; gx <= endX; gx++) {
				for (int gy = startY; gy <= endY; gy++) {
					ArrayList entities = tileEntities[z][gx][gy];
					if (entities != null) {
						int baseX = (gx + (originX >> 6)) * 64;
						int baseY = (gy + (originY >> 6)) * 64;
						for (MapLocation entity : (ArrayList<MapLocation>) entities) {
							int px = baseX + entity.localX - originX - viewMinX;
							int py = baseY + entity.localY - originY - viewMaxY;
							int x1 = viewScreenX0 + (offsetX + scaleX * px >> 16);
							int x2 = viewScreenX0 + (offsetX + scaleX * (px + 1) >> 16);
							int y1 = viewScreenY1 - (offsetY + scaleY * (py + 1) >> 16);
							int y2 = viewScreenY1 - (offsetY + scaleY * py >> 16);
							drawTileModels(graphics, x1, y1, x2 - x1, y2 - y1, entity.ids, entity.extras);
						}
					}
				}
			}
		}
	}

	/**
	 * Paints one tile with the same fill and wall-line rules as drawTileObject: a ground or
	 * overlay fill first, then simple lines for wall locations that have no map scene sprite.
	 */
	static void drawTileObjectAlt(Graphics graphics, int x, int y, int w, int h, int color, int level, int orientation, int[] ids, byte[] flags, boolean useTransform) {
		if (useTransform || color != 0 || level > 0) {
			if (level == 0) {
				graphics.fillRectRaw(x, y, w, h, color, 0);
			} else {
				int shape = orientation & 63;
				// A shape of 0, or a tile one pixel or less across, gets a flat overlay fill
				// instead of a shaped one.
				if (shape == 0 || w <= 1 || h <= 1) {
					int fillColor = colorLookup[level];
					if (useTransform || fillColor != 0) {
						graphics.fillRectRaw(x, y, w, h, fillColor, 0);
					}
				} else {
					int rotation = orientation >> 6 & 3;
					int part = useTransform ? 0 : 1;
					ScriptHelper2.drawTile(graphics, tileFlags, shadeLevel, x, y, color, colorLookup[level], w, h, shape, rotation, part, -1715457431);
				}
			}
		}
		if (ids == null) {
			return;
		}
		int endX;
		if (w == 1) {
			endX = x;
		} else {
			endX = x + w - 1;
		}
		int endY;
		if (h == 1) {
			endY = y;
		} else {
			endY = y + h - 1;
		}
		for (int idx = 0; idx < ids.length; idx++) {
			// Bits 0-5 of the flag give the location shape and bits 6-7 its rotation.
			int shapeType = flags[idx] & 63;
			if (shapeType == LocShape.WALL_STRAIGHT.id * -1287919353 || shapeType == LocShape.WALL_CORNER.id * -1287919353
					|| shapeType == LocShape.WALL_SQUARE_CORNER.id * -1287919353 || shapeType == LocShape.WALL_DIAGONAL.id * -1287919353) {
				LocDef def = locDefs.get(ids[idx], -1753264660);
				if (def.mapSceneId * -58932103 == -1) {
					int color2 = -3355444;
					if (def.interactType * -1134389433 == 1) {
						color2 = -3407872;
					}
					int rot = flags[idx] >> 6 & 3;
					if (shapeType == LocShape.WALL_STRAIGHT.id * -1287919353) {
						if (rot == 0) {
							graphics.drawOvalRaw(x, y, h, color2, 0);
						} else if (rot == 1) {
							graphics.drawRawLine(x, y, w, color2, 0);
						} else if (rot == 2) {
							graphics.drawOvalRaw(endX, y, h, color2, 0);
						} else {
							graphics.drawRawLine(x, endY, w, color2, 0);
						}
					} else if (shapeType == LocShape.WALL_CORNER.id * -1287919353) {
						if (rot == 0) {
							graphics.drawOvalRaw(x, y, h, -1, 0);
							graphics.drawRawLine(x, y, w, color2, 0);
						} else if (rot == 1) {
							graphics.drawOvalRaw(endX, y, h, -1, 0);
							graphics.drawRawLine(x, y, w, color2, 0);
						} else if (rot == 2) {
							graphics.drawOvalRaw(endX, y, h, -1, 0);
							graphics.drawRawLine(x, endY, w, color2, 0);
						} else {
							graphics.drawOvalRaw(x, y, h, -1, 0);
							graphics.drawRawLine(x, endY, w, color2, 0);
						}
					} else if (shapeType == LocShape.WALL_SQUARE_CORNER.id * -1287919353) {
						if (rot == 0) {
							graphics.drawRawLine(x, y, 1, color2, 0);
						} else if (rot == 1) {
							graphics.drawRawLine(endX, y, 1, color2, 0);
						} else if (rot == 2) {
							graphics.drawRawLine(endX, endY, 1, color2, 0);
						} else {
							graphics.drawRawLine(x, endY, 1, color2, 0);
						}
					} else if (shapeType == LocShape.WALL_DIAGONAL.id * -1287919353) {
						if (rot == 0 || rot == 2) {
							for (int i = 0; i < h; i++) {
								graphics.drawRawLine(x + i, endY - i, 1, color2, 0);
							}
						} else {
							for (int i = 0; i < h; i++) {
								graphics.drawRawLine(x + i, y + i, 1, color2, 0);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Draws each location's map scene sprite at the tile, sized and anchored as drawTileModels
	 * does; a null id list draws nothing.
	 */
	static void drawObjectModels(Graphics graphics, int x, int y, int w, int h, int[] ids, byte[] flags) {
		if (ids == null) {
			return;
		}
		for (int idx = 0; idx < ids.length; idx++) {
			LocDef def = locDefs.get(ids[idx], -1880922105);
			int spriteId = def.mapSceneId * -58932103;
			if (spriteId != -1) {
				SpriteCacheEntry entry = modelLoader.getOrLoadEntry(spriteId, 1389029774);
				Sprite slot = entry.getSprite(graphics, def.rotated ? flags[idx] >> 6 & 3 : 0, def.mirrored ? def.mirrored : false, 954950162);
				if (slot != null) {
					// The default size is the tile size times the sprite size divided by 4: an
					// 8-pixel tile and a 16-pixel sprite give 32 pixels.
					int drawW = w * slot.getWidth() >> 2;
					int drawH = h * slot.getHeight() >> 2;
					if (entry.needsRedraw) {
						int sizeX = def.sizeX * 1709540075;
						int sizeY = def.sizeY * 1373170891;
						if ((flags[idx] >> 6 & 1) == 1) {
							int temp = sizeX;
							sizeX = sizeY;
							sizeY = temp;
						}
						drawW = sizeX * w;
						drawH = sizeY * h;
					}
					if (drawW != 0 && drawH != 0) {
						if (entry.spriteFlags * -1915514573 != 0) {
							slot.drawLineBlend(x, y - drawH + h, drawW, drawH, 0, -16777216 | entry.spriteFlags * -1915514573, 1);
						} else {
							slot.fillRect(x, y - drawH + h, drawW, drawH);
						}
					}
				}
			}
		}
	}

	/**
	 * Draws each location's map scene sprite anchored at the tile's bottom-left corner and
	 * extending up and right. Locations whose mapSceneId is -1 are skipped.
	 */
	static void drawTileModels(Graphics graphics, int x, int y, int w, int h, int[] ids, byte[] flags) {
		if (ids == null) {
			return;
		}
		for (int idx = 0; idx < ids.length; idx++) {
			LocDef def = locDefs.get(ids[idx], -1928244944);
			int spriteId = def.mapSceneId * -58932103;
			if (spriteId != -1) {
				SpriteCacheEntry entry = modelLoader.getOrLoadEntry(spriteId, 236923210);
				// Rotation bits 6-7 of the flag pick the sprite variant only for rotated
				// definitions; all others use variant 0.
				Sprite slot = entry.getSprite(graphics, def.rotated ? flags[idx] >> 6 & 3 : 0, def.mirrored ? def.mirrored : false, 954950162);
				if (slot != null) {
					// The default size is the tile size times the sprite size divided by 4: an
					// 8-pixel tile and a 16-pixel sprite give 8 * 16 >> 2 = 32 pixels.
					int drawW = w * slot.getWidth() >> 2;
					int drawH = h * slot.getHeight() >> 2;
					// When the entry has needsRedraw set, the size follows the location's
					// footprint in tiles instead, with sizeX and sizeY swapped when bit 6 marks
					// rotation 1 or 3, so a 2 x 1 location at rotation 1 is one tile wide and two
					// tall.
					if (entry.needsRedraw) {
						int sizeX = def.sizeX * 1709540075;
						int sizeY = def.sizeY * 1373170891;
						if ((flags[idx] >> 6 & 1) == 1) {
							int temp = sizeX;
							sizeX = sizeY;
							sizeY = temp;
						}
						drawW = sizeX * w;
						drawH = sizeY * h;
					}
					// A zero size skips drawing, and y - drawH + h lines the sprite's bottom up
					// with the tile's bottom edge.
					if (drawW != 0 && drawH != 0) {
						// A nonzero spriteFlags colour, made opaque, goes to drawLineBlend;
						// otherwise the sprite is drawn with fillRect.
						if (entry.spriteFlags * -1915514573 != 0) {
							slot.drawLineBlend(x, y - drawH + h, drawW, drawH, 0, -16777216 | entry.spriteFlags * -1915514573, 1);
						} else {
							slot.fillRect(x, y - drawH + h, drawW, drawH);
						}
					}
				}
			}
		}
	}

	/**
	 * Paints one tile rectangle: a ground or overlay fill, then simple wall lines for locations
	 * that have no map scene sprite. useTransform is true for the ground layer, which is always
	 * painted, and false for upper layers, which fill only where they have colour.
	 */
	static void drawTileObject(Graphics graphics, int x, int y, int w, int h, int color, int level, int orientation, int[] ids, byte[] flags, boolean useTransform) {
		if (useTransform || color != 0 || level > 0) {
			// With no overlay, the tile is a flat fill of its ground colour.
			if (level == 0) {
				graphics.fillRectRaw(x, y, w, h, color, 0);
			} else {
				int shape = orientation & 63;
				// A shape of 0, or a tile one pixel or less across, is drawn as a flat overlay
				// fill from colorLookup.
				if (shape == 0 || w <= 1 || h <= 1) {
					int fillColor = colorLookup[level];
					if (useTransform || fillColor != 0) {
						graphics.fillRectRaw(x, y, w, h, fillColor, 0);
					}
				} else {
					// Bits 6-7 of orientation give a quarter-turn rotation of 0..3. part is 0 for
					// ground and 1 for layers, and ScriptHelper2.drawTile receives both the ground
					// colour and the overlay colour.
					int rotation = orientation >> 6 & 3;
					int part = useTransform ? 0 : 1;
					ScriptHelper2.drawTile(graphics, tileFlags, shadeLevel, x, y, color, colorLookup[level], w, h, shape, rotation, part, -2009147067);
				}
			}
		}
		if (ids == null) {
			return;
		}
		// endX and endY are the last pixel column and row inside the tile.
		int endX;
		if (w == 1) {
			endX = x;
		} else {
			endX = x + w - 1;
		}
		int endY;
		if (h == 1) {
			endY = y;
		} else {
			endY = y + h - 1;
		}
		// Only the four wall shapes are drawn here; other locations appear only through
		// drawTileModels.
		for (int idx = 0; idx < ids.length; idx++) {
			int shapeType = flags[idx] & 63;
			if (shapeType == LocShape.WALL_STRAIGHT.id * -1287919353 || shapeType == LocShape.WALL_CORNER.id * -1287919353
					|| shapeType == LocShape.WALL_SQUARE_CORNER.id * -1287919353 || shapeType == LocShape.WALL_DIAGONAL.id * -1287919353) {
				LocDef def = locDefs.get(ids[idx], -2130236263);
				// Walls that have a map scene sprite are skipped here, because drawTileModels
				// draws their sprite.
				if (def.mapSceneId * -58932103 == -1) {
					int color2 = -3355444;
					// An interactType of 1 selects the second line colour.
					if (def.interactType * -1134389433 == 1) {
						color2 = -3407872;
					}
					int rot = flags[idx] >> 6 & 3;
					// A straight wall is a single edge: rotation 0 is the left edge x, 1 the top
					// edge y, 2 the right edge endX, and 3 the bottom edge endY.
					if (shapeType == LocShape.WALL_STRAIGHT.id * -1287919353) {
						if (rot == 0) {
							graphics.drawOvalRaw(x, y, h, color2, 0);
						} else if (rot == 1) {
							graphics.drawRawLine(x, y, w, color2, 0);
						} else if (rot == 2) {
							graphics.drawOvalRaw(endX, y, h, color2, 0);
						} else {
							graphics.drawRawLine(x, endY, w, color2, 0);
						}
					} else if (shapeType == LocShape.WALL_CORNER.id * -1287919353) {
						if (rot == 0) {
							graphics.drawOvalRaw(x, y, h, -1, 0);
							graphics.drawRawLine(x, y, w, color2, 0);
						} else if (rot == 1) {
							graphics.drawOvalRaw(endX, y, h, -1, 0);
							graphics.drawRawLine(x, y, w, color2, 0);
						} else if (rot == 2) {
							graphics.drawOvalRaw(endX, y, h, -1, 0);
							graphics.drawRawLine(x, endY, w, color2, 0);
						} else {
							graphics.drawOvalRaw(x, y, h, -1, 0);
							graphics.drawRawLine(x, endY, w, color2, 0);
						}
					} else if (shapeType == LocShape.WALL_SQUARE_CORNER.id * -1287919353) {
						if (rot == 0) {
							graphics.drawRawLine(x, y, 1, color2, 0);
						} else if (rot == 1) {
							graphics.drawRawLine(endX, y, 1, color2, 0);
						} else if (rot == 2) {
							graphics.drawRawLine(endX, endY, 1, color2, 0);
						} else {
							graphics.drawRawLine(x, endY, 1, color2, 0);
						}
					} else if (shapeType == LocShape.WALL_DIAGONAL.id * -1287919353) {
						if (rot == 0 || rot == 2) {
							for (int i = 0; i < h; i++) {
								graphics.drawRawLine(x + i, endY - i, 1, color2, 0);
							}
						} else {
							for (int i = 0; i < h; i++) {
								graphics.drawRawLine(x + i, y + i, 1, color2, 0);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Draws the map scene sprites of a tile's locations, using the footprint size when the entry
	 * has needsRedraw set and the scaled sprite size otherwise.
	 */
	static void drawObjectModelsAlt(Graphics graphics, int x, int y, int w, int h, int[] ids, byte[] flags) {
		if (ids == null) {
			return;
		}
		for (int idx = 0; idx < ids.length; idx++) {
			LocDef def = locDefs.get(ids[idx], -2103532796);
			int spriteId = def.mapSceneId * -58932103;
			if (spriteId != -1) {
				SpriteCacheEntry entry = modelLoader.getOrLoadEntry(spriteId, -861208352);
				Sprite slot = entry.getSprite(graphics, def.rotated ? flags[idx] >> 6 & 3 : 0, def.mirrored ? def.mirrored : false, 954950162);
				if (slot != null) {
					int drawW = w * slot.getWidth() >> 2;
					int drawH = h * slot.getHeight() >> 2;
					// Bit 6 of the flag swaps the footprint axes for rotations 1 and 3.
					if (entry.needsRedraw) {
						int sizeX = def.sizeX * 1709540075;
						int sizeY = def.sizeY * 1373170891;
						if ((flags[idx] >> 6 & 1) == 1) {
							int temp = sizeX;
							sizeX = sizeY;
							sizeY = temp;
						}
						drawW = sizeX * w;
						drawH = sizeY * h;
					}
					if (drawW != 0 && drawH != 0) {
						if (entry.spriteFlags * -1915514573 != 0) {
							slot.drawLineBlend(x, y - drawH + h, drawW, drawH, 0, -16777216 | entry.spriteFlags * -1915514573, 1);
						} else {
							slot.fillRect(x, y - drawH + h, drawW, drawH);
						}
					}
				}
			}
		}
	}

	/**
	 * Sets an icon's screen x in priority and screen y in delay from its tile position, with y
	 * measured upward from viewScreenY1.
	 */
	static void positionSpriteAlt2(Graphics graphics, ConfigHolder sprite, int scaleX, int scaleY, int offsetX, int offsetY) {
		sprite.priority = (viewScreenX0 + (offsetX + scaleX * (sprite.count * 84213007 - viewMinX) >> 16)) * -1231794325;
		sprite.delay = (viewScreenY1 - (offsetY + scaleY * (1599092109 * sprite.level - viewMaxY) >> 16)) * -899902585;
	}

	/**
	 * Positions every queued icon through positionSpriteAlt and returns the same queue.
	 */
	static LinkedQueue positionAllSpritesAlt2(Graphics graphics, int scaleX, int scaleY, int offsetX, int offsetY) {
		for (ConfigHolder sprite = (ConfigHolder) sprites.lastNodeOrNull(32103678); sprite != null; sprite = (ConfigHolder) sprites.nextFromCursorCheck(-1480309668)) {
			positionSpriteAlt(graphics, sprite, scaleX, scaleY, offsetX, offsetY);
		}
		return sprites;
	}

	/**
	 * Paints one tile as drawTileObject does: a fill or shaped overlay, then wall lines for wall
	 * locations without a map scene sprite.
	 */
	static void drawTileObjectAlt2(Graphics graphics, int x, int y, int w, int h, int color, int level, int orientation, int[] ids, byte[] flags, boolean useTransform) {
		if (useTransform || color != 0 || level > 0) {
			if (level == 0) {
				graphics.fillRectRaw(x, y, w, h, color, 0);
			} else {
				int shape = orientation & 63;
				if (shape == 0 || w <= 1 || h <= 1) {
					int fillColor = colorLookup[level];
					if (useTransform || fillColor != 0) {
						graphics.fillRectRaw(x, y, w, h, fillColor, 0);
					}
				} else {
					int rotation = orientation >> 6 & 3;
					int part = useTransform ? 0 : 1;
					ScriptHelper2.drawTile(graphics, tileFlags, shadeLevel, x, y, color, colorLookup[level], w, h, shape, rotation, part, -1816862442);
				}
			}
		}
		// A tile without locations stops after its fill.
		if (ids == null) {
			return;
		}
		int endX;
		if (w == 1) {
			endX = x;
		} else {
			endX = x + w - 1;
		}
		int endY;
		if (h == 1) {
			endY = y;
		} else {
			endY = y + h - 1;
		}
		for (int idx = 0; idx < ids.length; idx++) {
			int shapeType = flags[idx] & 63;
			if (shapeType == LocShape.WALL_STRAIGHT.id * -1287919353 || shapeType == LocShape.WALL_CORNER.id * -1287919353
					|| shapeType == LocShape.WALL_SQUARE_CORNER.id * -1287919353 || shapeType == LocShape.WALL_DIAGONAL.id * -1287919353) {
				LocDef def = locDefs.get(ids[idx], -1667000276);
				if (def.mapSceneId * -58932103 == -1) {
					int color2 = -3355444;
					if (def.interactType * -1134389433 == 1) {
						color2 = -3407872;
					}
					int rot = flags[idx] >> 6 & 3;
					if (shapeType == LocShape.WALL_STRAIGHT.id * -1287919353) {
						if (rot == 0) {
							graphics.drawOvalRaw(x, y, h, color2, 0);
						} else if (rot == 1) {
							graphics.drawRawLine(x, y, w, color2, 0);
						} else if (rot == 2) {
							graphics.drawOvalRaw(endX, y, h, color2, 0);
						} else {
							graphics.drawRawLine(x, endY, w, color2, 0);
						}
					} else if (shapeType == LocShape.WALL_CORNER.id * -1287919353) {
						if (rot == 0) {
							graphics.drawOvalRaw(x, y, h, -1, 0);
							graphics.drawRawLine(x, y, w, color2, 0);
						} else if (rot == 1) {
							graphics.drawOvalRaw(endX, y, h, -1, 0);
							graphics.drawRawLine(x, y, w, color2, 0);
						} else if (rot == 2) {
							graphics.drawOvalRaw(endX, y, h, -1, 0);
							graphics.drawRawLine(x, endY, w, color2, 0);
						} else {
							graphics.drawOvalRaw(x, y, h, -1, 0);
							graphics.drawRawLine(x, endY, w, color2, 0);
						}
					} else if (shapeType == LocShape.WALL_SQUARE_CORNER.id * -1287919353) {
						if (rot == 0) {
							graphics.drawRawLine(x, y, 1, color2, 0);
						} else if (rot == 1) {
							graphics.drawRawLine(endX, y, 1, color2, 0);
						} else if (rot == 2) {
							graphics.drawRawLine(endX, endY, 1, color2, 0);
						} else {
							graphics.drawRawLine(x, endY, 1, color2, 0);
						}
					} else if (shapeType == LocShape.WALL_DIAGONAL.id * -1287919353) {
						if (rot == 0 || rot == 2) {
							for (int i = 0; i < h; i++) {
								graphics.drawRawLine(x + i, endY - i, 1, color2, 0);
							}
						} else {
							for (int i = 0; i < h; i++) {
								graphics.drawRawLine(x + i, y + i, 1, color2, 0);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Converts an icon's stored tile position into screen coordinates with the given fixed-point
	 * step; 5 tiles above viewMaxY at 4 pixels per tile is viewScreenY1 - 20.
	 */
	static void positionSpriteAlt3(Graphics graphics, ConfigHolder sprite, int scaleX, int scaleY, int offsetX, int offsetY) {
		sprite.priority = (viewScreenX0 + (offsetX + scaleX * (sprite.count * 84213007 - viewMinX) >> 16)) * -1231794325;
		sprite.delay = (viewScreenY1 - (offsetY + scaleY * (1599092109 * sprite.level - viewMaxY) >> 16)) * -899902585;
	}

	/**
	 * Moves each queued icon to the screen point for the current view and returns the queue for
	 * drawing.
	 */
	static LinkedQueue positionAllSpritesAlt3(Graphics graphics, int scaleX, int scaleY, int offsetX, int offsetY) {
		for (ConfigHolder sprite = (ConfigHolder) sprites.lastNodeOrNull(1186072795); sprite != null; sprite = (ConfigHolder) sprites.nextFromCursorCheck(-1480309668)) {
			positionSpriteAlt(graphics, sprite, scaleX, scaleY, offsetX, offsetY);
		}
		return sprites;
	}

	/**
	 * Construction always throws, so only the static members can be used.
	 */
	SceneRenderer2() throws Throwable {
		throw new Error();
	}

	/**
	 * Returns the first active area whose hasBlockerAt accepts the tile, or null when none does.
	 */
	public static CollisionGrid findAreaMatching(int x, int y) {
		for (CollisionGrid area = (CollisionGrid) areaCache.rewindNext(-2040414972); area != null; area = (CollisionGrid) areaCache.nextFromBuckets((byte) 77)) {
			if (area.active) {
				if (area.hasBlockerAt(x, y, (byte) -46)) {
					return area;
				}
			}
		}
		return null;
	}

	/**
	 * Stores the view range in array coordinates and the screen rectangle it maps to, read by the
	 * draw and positioning methods.
	 */
	static void setViewBoundsAlt2(int minTileX, int minTileY, int maxTileX, int maxTileY, int screenX0, int screenY0, int screenX1, int screenY1) {
		viewMinX = minTileX - originX;
		viewMinY = minTileY - originY;
		viewMaxX = maxTileX - originX;
		viewMaxY = maxTileY - originY;
		viewScreenX0 = screenX0;
		viewScreenY0 = screenY0;
		viewScreenX1 = screenX1;
		viewScreenY1 = screenY1;
	}

	/**
	 * Converts an icon's tile position into a screen point in priority and delay, using the same
	 * fixed-point step and offsets as drawTiles so the icon lines up with the tile's left and
	 * bottom edges.
	 */
	static void positionSpriteAlt(Graphics graphics, ConfigHolder sprite, int scaleX, int scaleY, int offsetX, int offsetY) {
		sprite.priority = (viewScreenX0 + (offsetX + scaleX * (sprite.count * 84213007 - viewMinX) >> 16)) * -1231794325;
		sprite.delay = (viewScreenY1 - (offsetY + scaleY * (1599092109 * sprite.level - viewMaxY) >> 16)) * -899902585;
	}

	/**
	 * Computes the per-tile step as renderScene does and paints the whole view; both spans must be
	 * nonzero.
	 */
	static void renderSceneFast(Graphics graphics) {
		int tilesX = viewMaxX - viewMinX;
		int tilesY = viewMinY - viewMaxY;
		int stepX = (viewScreenX1 - viewScreenX0 << 16) / tilesX;
		int stepY = (viewScreenY1 - viewScreenY0 << 16) / tilesY;
		drawTiles(graphics, stepX, stepY, 0, 0);
	}

	static void drawTiles(Graphics graphics, int scaleX, int scaleY, int offsetX, int offsetY) {
		// Width and height count the view's tiles; one more is added on an axis when its far edge
		// is still inside the map, so the partly visible last tile is drawn.
		int width = viewMaxX - viewMinX;
		int height = viewMinY - viewMaxY;
		if (viewMaxX < mapWidth) {
			width++;
		}
		if (viewMinY < mapHeight) {
			height++;
		}
		// Pass 1 paints ground, overlays and background one column at a time.
		for (int dx = 0; dx < width; dx++) {
			// Column edges come from 16.16 fixed-point steps, so rounding never leaves gaps: at
			// scaleX 32768 (half a pixel per tile) column 0 spans 0..0 and is skipped, while
			// column 1 spans 0..1.
			int px = viewScreenX0 + (offsetX + scaleX * dx >> 16);
			int w = viewScreenX0 + (offsetX + scaleX * (dx + 1) >> 16) - px;
			if (w > 0) {
				int x = viewMinX + dx;
				// Columns outside the map get background in every row.
				if (x < 0 || x >= mapWidth) {
					for (int dy = 0; dy < height; dy++) {
						// Rows grow upward: row dy runs from viewScreenY1 minus the step for dy +
						// 1 down to viewScreenY1 minus the step for dy.
						int py = viewScreenY1 - (offsetY + scaleY * (dy + 1) >> 16);
						int h = viewScreenY1 - (offsetY + scaleY * dy >> 16) - py;
						int color = 0;
						// When the current area's areaSize is not -1 it gives one solid opaque
						// background. Otherwise bit 2 of the tile coordinates picks a checkerboard
						// of 4 x 4 tile squares that alternates a fixed colour with a colorLookup
						// entry.
						if (currentArea.areaSize * 752389737 != -1) {
							color = -16777216 | currentArea.areaSize * 752389737;
						} else if ((dx + viewMinX & 4) != (dy + viewMinY & 4)) {
							color = -11840664;
						} else {
							color = colorLookup[-480627111 * pageCache.pageCount + 1];
						}
						// A zero colour is replaced by 0xFF000000, so background tiles are always
						// filled.
						if (color == 0) {
							color = -16777216;
						}
						graphics.fillRectRaw(px, py, w, h, color, 0);
					}
				} else {
					for (int dy = 0; dy < height; dy++) {
						int py = viewScreenY1 - (offsetY + scaleY * (dy + 1) >> 16);
						int h = viewScreenY1 - (offsetY + scaleY * dy >> 16) - py;
						if (h > 0) {
							// Row indices start at viewMaxY, the bottom row of the view.
							int y = dy + viewMaxY;
							int mapIndex = x + y * mapWidth;
							int terrainColor = 0;
							int overlayColor = 0;
							Object object = null;
							// Rows beyond the map have no data and fall through to the background.
							if (y >= 0 && y < mapHeight) {
								terrainColor = (colorHigh[mapIndex] & 255) << 16 | colorLow[mapIndex] & 65535;
								if (terrainColor != 0) {
									terrainColor |= -16777216;
								}
								overlayColor = tileTypes[mapIndex] & 255;
								object = tileObjects[mapIndex];
							}
							// A tile goes through drawTileObject when it has a ground colour, an
							// overlay or locations; otherwise it gets the background.
							if (terrainColor != 0 || overlayColor != 0 || object != null) {
								if (object != null) {
									if (object instanceof KeyedData) {
										KeyedData group = (KeyedData) object;
										if (group != null) {
											drawTileObject(graphics, px, py, w, h, terrainColor, overlayColor, tileRotations[mapIndex], group.keys, group.data, true);
										}
									} else {
										Integer key = (Integer) object;
										// A single location reuses the one-element scratch arrays
										// instead of allocating new arrays for each tile.
										scratchInts[0] = key;
										scratchBytes[0] = tileObjectFlags[mapIndex];
										drawTileObject(graphics, px, py, w, h, terrainColor, overlayColor, tileRotations[mapIndex], scratchInts, scratchBytes, true);
									}
								} else {
									drawTileObject(graphics, px, py, w, h, terrainColor, overlayColor, tileRotations[mapIndex], null, null, true);
								}
							} else {
								int color = 0;
								if (currentArea.areaSize * 752389737 != -1) {
									color = -16777216 | currentArea.areaSize * 752389737;
								} else if ((dx + viewMinX & 4) != (dy + viewMinY & 4)) {
									color = -11840664;
								} else {
									color = colorLookup[-480627111 * pageCache.pageCount + 1];
								}
								if (color == 0) {
									color = -16777216;
								}
								graphics.fillRectRaw(px, py, w, h, color, 0);
							}
						}
					}
				}
			}
		}
		// Pass 2 draws location sprites after all ground so they sit on top. The 16-tile margin
		// lets sprites anchored just outside the view, which extend up and right from their tile,
		// still reach into it.
		for (int dx = -16; dx < width + 16; dx++) {
			int px = viewScreenX0 + (offsetX + scaleX * dx >> 16);
			int w = viewScreenX0 + (offsetX + scaleX * (dx + 1) >> 16) - px;
			if (w > 0) {
				int x = dx + viewMinX;
				if (x >= 0 && x < mapWidth) {
					for (int dy = -16; dy < height + 16; dy++) {
						int py = viewScreenY1 - (offsetY + scaleY * (dy + 1) >> 16);
						int h = viewScreenY1 - (offsetY + scaleY * dy >> 16) - py;
						if (h > 0) {
							int y = dy + viewMaxY;
							if (y >= 0 && y < mapHeight) {
								Object object = tileObjects[x + y * mapWidth];
								if (object != null) {
									if (object instanceof KeyedData) {
										KeyedData group = (KeyedData) object;
										if (group != null) {
											drawTileModels(graphics, px, py, w, h, group.keys, group.data);
										}
									} else {
										Integer key = (Integer) object;
										scratchInts[0] = key;
										scratchBytes[0] = tileObjectFlags[x + y * mapWidth];
										drawTileModels(graphics, px, py, w, h, scratchInts, scratchBytes);
									}
								} else {
									drawTileModels(graphics, px, py, w, h, null, null);
								}
							}
						}
					}
				}
			}
		}
		// Pass 3 visits only the chunk cells that overlap the view. Shifts floor, so -10 >> 6 = -1
		// is clamped to 0, and an end past the grid is clamped to its last cell.
		int startX = viewMinX >> 6;
		int startY = viewMaxY >> 6;
		if (startX < 0) {
			startX = 0;
		}
		if (startY < 0) {
			startY = 0;
		}
		int endX = viewMaxX >> 6;
		int endY = viewMinY >> 6;
		if (endX >= tileEntities[0].length) {
			endX = tileEntities[0].length - 1;
		}
		if (endY >= tileEntities[0][0].length) {
			endY = tileEntities[0][0].length - 1;
		}
		// Layers are drawn bottom to top, each layer's tiles and then its sprites, so a higher
		// layer covers the sprites of lower layers.
		for (int z = 0; z < 3; z++) {
			for (int gx = startX; gx <= endX; gx++) {
				for (int gy = startY; gy <= endY; gy++) {
					ArrayList entities = tileEntities[z][gx][gy];
					if (entities != null) {
						int baseX = (gx + (originX >> 6)) * 64;
						int baseY = (gy + (originY >> 6)) * 64;
						for (MapLocation entity : (ArrayList<MapLocation>) entities) {
							// Turns chunk cell and local offset back into a tile index relative to
							// the view's first column and bottom row.
							int px = baseX + entity.localX - originX - viewMinX;
							int py = baseY + entity.localY - originY - viewMaxY;
							int x1 = viewScreenX0 + (offsetX + scaleX * px >> 16);
							int x2 = viewScreenX0 + (offsetX + scaleX * (px + 1) >> 16);
							int y1 = viewScreenY1 - (offsetY + scaleY * (py + 1) >> 16);
							int y2 = viewScreenY1 - (offsetY + scaleY * py >> 16);
							// useTransform is false, so an uncoloured layer tile whose lookup
							// colour is 0 draws no fill and the layers below stay visible.
							drawTileObject(graphics, x1, y1, x2 - x1, y2 - y1, entity.color, entity.level & 255, entity.orientation, entity.ids, entity.extras, false);
						}
					}
				}
			}
			for (int gx = startX; gx <= endX; gx++) {
				for (int gy = startY; gy <= endY; gy++) {
					ArrayList entities = tileEntities[z][gx][gy];
					if (entities != null) {
						int baseX = (gx + (originX >> 6)) * 64;
						int baseY = (gy + (originY >> 6)) * 64;
						for (MapLocation entity : (ArrayList<MapLocation>) entities) {
							int px = baseX + entity.localX - originX - viewMinX;
							int py = baseY + entity.localY - originY - viewMaxY;
							int x1 = viewScreenX0 + (offsetX + scaleX * px >> 16);
							int x2 = viewScreenX0 + (offsetX + scaleX * (px + 1) >> 16);
							int y1 = viewScreenY1 - (offsetY + scaleY * (py + 1) >> 16);
							int y2 = viewScreenY1 - (offsetY + scaleY * py >> 16);
							drawTileModels(graphics, x1, y1, x2 - x1, y2 - y1, entity.ids, entity.extras);
						}
					}
				}
			}
		}
	}

	/**
	 * Makes the area with this key current; decodeArea reads its label and the draw passes read
	 * its areaSize.
	 */
	static void setCurrentArea(int index) {
		currentArea = (CollisionGrid) areaCache.get(index);
	}

	/**
	 * Uses the same per-tile step as renderScene, so the icons land on the tiles drawn there, and
	 * returns the positioned queue.
	 */
	static LinkedQueue positionSpritesForView(Graphics graphics) {
		int tilesX = viewMaxX - viewMinX;
		int tilesY = viewMinY - viewMaxY;
		int stepX = (viewScreenX1 - viewScreenX0 << 16) / tilesX;
		int stepY = (viewScreenY1 - viewScreenY0 << 16) / tilesY;
		return positionAllSpritesAlt(graphics, stepX, stepY, 0, 0);
	}
}
