package unnamed;

/**
 * The type of a loc (a wall, decoration or object placed on the map), read from the loc archive
 * by LocDefLoader: its footprint in tiles, the map scene sprite and map icon the minimap draws for
 * it, how it blocks movement, how its map scene sprite turns with it, and, for a loc that changes
 * with the game's variables, the types it turns into. As in the files' other definitions, the int
 * fields are kept in a stored form and every access goes through the field's fixed factor. No
 * file of the first commit held this class.
 */
public class LocDef {

	/**
	 * The opcodes of the loc record. No file states them; they are this project's own choice, kept
	 * here in one place. 0 ends the record.
	 */
	static final int OP_SIZE_X = 1;
	static final int OP_SIZE_Y = 2;
	static final int OP_MAP_SCENE = 3;
	static final int OP_MAP_ICON = 4;
	static final int OP_INTERACT_TYPE = 5;
	static final int OP_CLIP_TYPE = 6;
	static final int OP_ROTATED = 7;
	static final int OP_MIRRORED = 8;
	static final int OP_ROTATION_OFFSET = 9;
	/** The transforms without a default type: the last slot stays -1. */
	static final int OP_TRANSFORMS = 10;
	/** The transforms with a default type read before the count. */
	static final int OP_TRANSFORMS_DEFAULT = 11;

	/** The id of this type (read pair -1747274455). */
	int id;

	/** The loader that read this type; it loads the types the transforms name. */
	LocDefLoader loader;

	/** The footprint in tiles along x and along y (read pairs 1709540075 and 1373170891). */
	int sizeX = 1 * -1353706045;
	int sizeY = 1 * -1342629661;

	/** The map scene sprite (a SpriteDef id) drawn on the minimap, -1 for none. */
	int mapSceneId = -1 * 255223241;

	/** The map icon drawn over the minimap, -1 for none. */
	int mapIconId = -1 * 105970319;

	/**
	 * Non-zero for a loc the player can act on: the minimap draws such walls in the door colour,
	 * and the scene's loc nodes keep their animation only for such types.
	 */
	int interactType = 0 * 602530423;

	/** How the loc blocks movement: 0 not at all, 1 it blocks its tiles and the routes through them. */
	int clipType = 1 * -1327595865;

	/** True when the map scene sprite turns with the loc's rotation. */
	boolean rotated;

	/** True when the map scene sprite is drawn mirrored. */
	boolean mirrored;

	/** A quarter-turn count added to the loc's rotation before the map scene sprite is picked. */
	int rotationOffset = 0 * 921928299;

	/**
	 * The types this loc turns into, picked by the value of varbit varbitId, or of varp varpId when
	 * that is -1; the last slot is the type for any other value (-1 for none). Null for a loc that
	 * does not change.
	 */
	int[] transforms;
	int varbitId = -1;
	int varpId = -1;

	LocDef() {
	}

	/**
	 * Reads opcodes until a 0 byte, so the data must end with one.
	 */
	void decode(PacketBuffer buffer) {
		while (true) {
			int opcode = buffer.readUnsignedByte(-1516830709);
			if (opcode == 0) {
				return;
			}
			this.decodeOpcode(buffer, opcode);
		}
	}

	/**
	 * Reads one opcode's payload into its field. An unknown opcode reads nothing.
	 */
	void decodeOpcode(PacketBuffer buffer, int opcode) {
		if (opcode == OP_SIZE_X) {
			this.sizeX = buffer.readUnsignedByte(-1516830709) * -1353706045;
		} else if (opcode == OP_SIZE_Y) {
			this.sizeY = buffer.readUnsignedByte(-1516830709) * -1342629661;
		} else if (opcode == OP_MAP_SCENE) {
			this.mapSceneId = readId(buffer) * 255223241;
		} else if (opcode == OP_MAP_ICON) {
			this.mapIconId = readId(buffer) * 105970319;
		} else if (opcode == OP_INTERACT_TYPE) {
			this.interactType = buffer.readUnsignedByte(-1516830709) * 602530423;
		} else if (opcode == OP_CLIP_TYPE) {
			this.clipType = buffer.readUnsignedByte(-1516830709) * -1327595865;
		} else if (opcode == OP_ROTATED) {
			this.rotated = true;
		} else if (opcode == OP_MIRRORED) {
			this.mirrored = true;
		} else if (opcode == OP_ROTATION_OFFSET) {
			this.rotationOffset = buffer.readUnsignedByte(-1516830709) * 921928299;
		} else if (opcode == OP_TRANSFORMS || opcode == OP_TRANSFORMS_DEFAULT) {
			this.varbitId = readId(buffer);
			this.varpId = readId(buffer);
			int fallback = -1;
			if (opcode == OP_TRANSFORMS_DEFAULT) {
				fallback = readId(buffer);
			}
			// A count byte n gives n + 1 types and the fallback slot.
			int count = buffer.readUnsignedByte(-1516830709);
			this.transforms = new int[count + 2];
			for (int index = 0; index <= count; index++) {
				this.transforms[index] = readId(buffer);
			}
			this.transforms[count + 1] = fallback;
		}
	}

	/** An unsigned short where 65535 stands for -1 (none). */
	static int readId(PacketBuffer buffer) {
		int value = buffer.readUnsignedShort(1498339672);
		return value == 65535 ? -1 : value;
	}

	/**
	 * The type this loc is now, picked by the variables in vars: the slot the varbit (or varp)
	 * value names, else the last slot; null when that slot is -1 (the loc is not there).
	 */
	public final LocDef transform(IntTransform vars, int dummy) {
		int index = -1;
		if (this.varbitId != -1) {
			index = vars.mixValue(this.varbitId, (byte) -11);
		} else if (this.varpId != -1) {
			index = vars.combineValues(this.varpId, -2016014354);
		}
		int next;
		if (index >= 0 && index < this.transforms.length - 1 && this.transforms[index] != -1) {
			next = this.transforms[index];
		} else {
			next = this.transforms[this.transforms.length - 1];
		}
		return next == -1 ? null : this.loader.get(next, dummy);
	}
}
