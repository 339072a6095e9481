package unnamed;

/**
 * A hint arrow the server points at something (TileData2 reads it into client.hintArrows, one of
 * eight slots): an npc (type 1) or player (type 10) by index, or a tile (type 2). The minimap
 * marks what it points at (WidgetLayer.drawMinimapIcons). The int fields are stored encoded.
 */
public class HintArrow {

	/** 1 npc, 2 tile (2..6 as sent: where on the tile), 10 player. */
	int type;

	/** The index of the head-icon sprite it is drawn with. */
	int spriteIndex;

	/** The npc or player index it points at. */
	int targetIndex;

	int secondaryIndex;

	/** The tile point in scene units (tile << 9 plus the offset within the tile). */
	int x;

	int y;

	int plane;

	int height;

	/** The distance (in tiles) within which the minimap marks it. */
	int targetDistance;

	int spriteId;
}
