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
	/** The ambient sound: its id and its outer range in tiles. */
	static final int OP_AMBIENT_SOUND = 12;
	/** The inner range of the ambient sound in tiles, inside which it plays at full level. */
	static final int OP_AMBIENT_INNER_RANGE = 13;
	/** The level of the ambient sound, out of 255. */
	static final int OP_AMBIENT_LEVEL = 14;
	/** The random sounds: the least and the most delay between two, then the count and the ids. */
	static final int OP_AMBIENT_RANDOM = 15;
	/** The rate bounds of the ambient sound, least then most (256 = the sound's own rate). */
	static final int OP_AMBIENT_RATE = 16;
	/** The ambient sound is a stream (loaded from the sound loader) rather than a stored sample. */
	static final int OP_AMBIENT_STREAM = 17;
	/** The random sounds are streams too. */
	static final int OP_AMBIENT_RANDOM_STREAM = 18;
	static final int OP_NAME = 19;
	/** One menu option: its slot (0 to 4), then its text. */
	static final int OP_OPTION = 20;
	/** The model lists: a count, then for each a loc shape and its model ids. */
	static final int OP_MODELS = 21;
	/** Recolours: a count, then pairs of colours (from, to). */
	static final int OP_RECOLORS = 22;
	/** Retextures: a count, then pairs of texture ids (from, to). */
	static final int OP_RETEXTURES = 23;
	/** The param block, read as the client's other definitions read theirs (ObjectDefinition2). */
	static final int OP_PARAMS = 249;
	/** One animation (a sequence id). */
	static final int OP_ANIMATION = 24;
	/** Several animations: the count, then each id with its weight. */
	static final int OP_ANIMATIONS = 25;
	/** The animation starts at its first frame rather than at a random one. */
	static final int OP_ANIMATION_FIRST_FRAME = 26;
	/** The animation ends after its sequence's loop count instead of looping on. */
	static final int OP_ANIMATION_FINITE = 27;
	/**
	 * The icons shown after the loc's name in the menu: a count byte, then that many unsigned
	 * shorts (as the item definition's opcode 132 and the npc definition's opcode 160 read theirs).
	 */
	static final int OP_MENU_ICONS = 28;
	/**
	 * The mouse cursor of one menu option: its slot (0 to 4), then the cursor id (an unsigned
	 * short), as the item definition keeps one per option (its opcodes 142 to 146).
	 */
	static final int OP_OPTION_CURSOR = 29;
	/** The block type of a ground decoration (a byte, read into variant). */
	static final int OP_BLOCK_TYPE = 30;
	/** The ground decoration is placed even while ground decorations are hidden (enabled). */
	static final int OP_ALWAYS_PLACED = 31;
	/** The loc's animated model lays its ground shadow again as it moves (canMove). */
	static final int OP_MOVING_SHADOW = 32;

	/**
	 * The 256-entry recolour palette the client shares among the definition types (MidiSynthesizer
	 * hands the same array to ObjectDefinition8.SHADE_TABLE and ModelDefinition.SHADOW_TABLE); the
	 * loc records name their recolours directly, so nothing here reads it yet.
	 */
	static short[] sharedTable = new short[256];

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

	/**
	 * The ambient sound the loc gives off (TemporaryLoc plays it): its id, -1 for none, and the
	 * range in tiles out to which it is heard (0: not heard).
	 */
	int animId = -1 * 2099112479;
	int elevation = 0 * -1478798405;

	/** The range in tiles inside which the ambient sound plays at its full level. */
	int height = 0 * -823267447;

	/** The level of the ambient sound, out of 255. */
	int timeLeft = 255 * 698256679;

	/** The sounds played now and then besides it, null for none, and the delay bounds between two. */
	int[] randomSprites;
	int randomMin = 0 * -403328337;
	int randomMax = 0 * -741730663;

	/** The most and the least rate the sounds are played at (256 each: their own rate). */
	int scaleX = 256 * 2034342227;
	int scaleY = 256 * 1478458661;

	/** True when the ambient sound (swapped) or the random sounds (randomPick) are streams. */
	boolean swapped;
	boolean randomPick;

	/** The name the menu shows for the loc. */
	String name;

	/** The five menu options, null where the slot has none. */
	String[] options = new String[5];

	/** The cursor id of each option, -1 for the menu's shared cursor (FileChooserTask). */
	int[] optionCursors;

	/** The model ids of each model list, and the loc shape each list is for. */
	int[][] modelIds;
	int[] modelTypes;

	/** The colours replaced on the models (recolors) and what they become (recolorsTo). */
	short[] recolors;
	short[] recolorsTo;

	/** The textures replaced on the models, and what they become. */
	short[] retextures;
	short[] retexturesTo;

	/** The params of the loc by key: a ClientHelpers for an int, a UiHelpers for a string. */
	HashTable params;

	/** The icon ids shown after the loc's name in menu entries (SampleStream.resolveSamples), null for none. */
	int[] menuIcons;

	/**
	 * The animations (sequence ids) the loc plays (SceneEntityController), null for none. With more
	 * than one, getAnimationId picks one at random by its weight out of animationWeightTotal.
	 */
	int[] animationIds;
	int[] animationWeights;
	int animationWeightTotal;

	/** The animation starts at a random frame, so that copies of the loc do not move as one. */
	boolean randomFrame = true;

	/** The animation ends after its sequence's loop count (play mode 0) instead of looping on. */
	boolean finiteLoops;

	/**
	 * The block type of a ground decoration (stored times -1773050183, read times 53264265): 1 for
	 * one that blocks the route. With ground decorations hidden, LinkedQueue.countMatches still
	 * counts (places) a decoration that the player can act on, that blocks (1), or that is enabled.
	 */
	int variant = 0 * -1773050183;

	/** True for a ground decoration that is placed even while ground decorations are hidden. */
	boolean enabled;

	/**
	 * True when the loc's animated model lays its ground shadow again each frame it moves
	 * (SceneEntityController keeps a shadow handle only for such a type, on a toolkit that can).
	 */
	boolean canMove;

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
		} else if (opcode == OP_AMBIENT_SOUND) {
			this.animId = readId(buffer) * 2099112479;
			this.elevation = buffer.readUnsignedByte(-1516830709) * -1478798405;
		} else if (opcode == OP_AMBIENT_INNER_RANGE) {
			this.height = buffer.readUnsignedByte(-1516830709) * -823267447;
		} else if (opcode == OP_AMBIENT_LEVEL) {
			this.timeLeft = buffer.readUnsignedByte(-1516830709) * 698256679;
		} else if (opcode == OP_AMBIENT_RANDOM) {
			this.randomMin = buffer.readUnsignedShort(1498339672) * -403328337;
			this.randomMax = buffer.readUnsignedShort(1498339672) * -741730663;
			int count = buffer.readUnsignedByte(-1516830709);
			this.randomSprites = new int[count];
			for (int index = 0; index < count; index++) {
				this.randomSprites[index] = buffer.readUnsignedShort(1498339672);
			}
		} else if (opcode == OP_AMBIENT_RATE) {
			this.scaleY = buffer.readUnsignedShort(1498339672) * 1478458661;
			this.scaleX = buffer.readUnsignedShort(1498339672) * 2034342227;
		} else if (opcode == OP_AMBIENT_STREAM) {
			this.swapped = true;
		} else if (opcode == OP_AMBIENT_RANDOM_STREAM) {
			this.randomPick = true;
		} else if (opcode == OP_NAME) {
			this.name = buffer.readStringTerminated((short) 32099);
		} else if (opcode == OP_OPTION) {
			int slot = buffer.readUnsignedByte(-1516830709);
			this.options[slot] = buffer.readStringTerminated((short) 32099);
		} else if (opcode == OP_MODELS) {
			int count = buffer.readUnsignedByte(-1516830709);
			this.modelTypes = new int[count];
			this.modelIds = new int[count][];
			for (int list = 0; list < count; list++) {
				this.modelTypes[list] = buffer.readUnsignedByte(-1516830709);
				int models = buffer.readUnsignedByte(-1516830709);
				this.modelIds[list] = new int[models];
				for (int model = 0; model < models; model++) {
					this.modelIds[list][model] = readId(buffer);
				}
			}
		} else if (opcode == OP_RECOLORS) {
			int count = buffer.readUnsignedByte(-1516830709);
			this.recolors = new short[count];
			this.recolorsTo = new short[count];
			for (int index = 0; index < count; index++) {
				this.recolors[index] = (short) buffer.readUnsignedShort(1498339672);
				this.recolorsTo[index] = (short) buffer.readUnsignedShort(1498339672);
			}
		} else if (opcode == OP_RETEXTURES) {
			int count = buffer.readUnsignedByte(-1516830709);
			this.retextures = new short[count];
			this.retexturesTo = new short[count];
			for (int index = 0; index < count; index++) {
				this.retextures[index] = (short) buffer.readUnsignedShort(1498339672);
				this.retexturesTo[index] = (short) buffer.readUnsignedShort(1498339672);
			}
		} else if (opcode == OP_ANIMATION) {
			int sequence = readId(buffer);
			if (sequence != -1) {
				this.animationIds = new int[] {sequence};
			}
		} else if (opcode == OP_ANIMATIONS) {
			int count = buffer.readUnsignedByte(-1516830709);
			this.animationIds = new int[count];
			this.animationWeights = new int[count];
			this.animationWeightTotal = 0;
			for (int index = 0; index < count; index++) {
				this.animationIds[index] = readId(buffer);
				this.animationWeights[index] = buffer.readUnsignedShort(1498339672);
				this.animationWeightTotal += this.animationWeights[index];
			}
		} else if (opcode == OP_ANIMATION_FIRST_FRAME) {
			this.randomFrame = false;
		} else if (opcode == OP_ANIMATION_FINITE) {
			this.finiteLoops = true;
		} else if (opcode == OP_OPTION_CURSOR) {
			int slot = buffer.readUnsignedByte(-1516830709);
			if (this.optionCursors == null) {
				this.optionCursors = new int[] {-1, -1, -1, -1, -1};
			}
			this.optionCursors[slot] = buffer.readUnsignedShort(1498339672);
		} else if (opcode == OP_MENU_ICONS) {
			int count = buffer.readUnsignedByte(-1516830709);
			this.menuIcons = new int[count];
			for (int index = 0; index < count; index++) {
				this.menuIcons[index] = buffer.readUnsignedShort(1498339672);
			}
		} else if (opcode == OP_BLOCK_TYPE) {
			this.variant = buffer.readUnsignedByte(-1516830709) * -1773050183;
		} else if (opcode == OP_ALWAYS_PLACED) {
			this.enabled = true;
		} else if (opcode == OP_MOVING_SHADOW) {
			this.canMove = true;
		} else if (opcode == OP_PARAMS) {
			// A count byte, then for each entry a type byte (1 for a string, else an int), a
			// 3-byte key and the value.
			int count = buffer.readUnsignedByte(-1516830709);
			if (this.params == null) {
				this.params = new HashTable(HashUtil.nextPowerOfTwo(count, -705620809));
			}
			for (int index = 0; index < count; index++) {
				boolean isString = buffer.readUnsignedByte(-1516830709) == 1;
				int key = buffer.readMedium(265202720);
				LinkedNode node;
				if (isString) {
					node = new UiHelpers(buffer.readStringTerminated((short) 32099));
				} else {
					node = new ClientHelpers(buffer.readIntBE(409645693));
				}
				this.params.put(node, key);
			}
		}
	}

	/**
	 * The int param of the loc under key, or defaultValue when the loc has no such param.
	 */
	public int getParam(int key, int defaultValue, int dummy) {
		if (this.params == null) {
			return defaultValue;
		}
		ClientHelpers node = (ClientHelpers) this.params.get(key);
		return node == null ? defaultValue : node.seed * -1453912619;
	}

	/** The cursor id of option index, -1 when the option has none of its own (the int is a dummy). */
	public int getOptionCursor(int index, int dummy) {
		return this.optionCursors == null ? -1 : this.optionCursors[index];
	}

	/** True when the loc has an animation to play. */
	public final boolean hasAnimation(int dummy) {
		return this.animationIds != null && this.animationIds.length > 0;
	}

	/**
	 * The animation to play: the only one, or one picked at random by the weights (the first when
	 * the weights add up to 0); -1 when the loc has none.
	 */
	public final int getAnimationId(byte dummy) {
		if (!this.hasAnimation(0)) {
			return -1;
		}
		if (this.animationIds.length == 1 || this.animationWeightTotal <= 0) {
			return this.animationIds[0];
		}
		int pick = (int) (Math.random() * this.animationWeightTotal);
		for (int index = 0; index < this.animationIds.length; index++) {
			pick -= this.animationWeights[index];
			if (pick < 0) {
				return this.animationIds[index];
			}
		}
		return this.animationIds[this.animationIds.length - 1];
	}

	/** True when sequence is one of the loc's animations. */
	public final boolean containsAnimation(int sequence, byte dummy) {
		if (this.animationIds != null) {
			for (int index = 0; index < this.animationIds.length; index++) {
				if (this.animationIds[index] == sequence) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * The loc's animations (sequence ids), null when it has none: a scene-script loc
	 * (ModelLoader2) is ready once these sequences are loaded too.
	 */
	public final int[] getLinks(int dummy) {
		return this.animationIds;
	}

	/** True when the animation plays in mode 0: it ends after its sequence's loop count. */
	public final boolean startsAtZero(int dummy) {
		return this.finiteLoops;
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

	/**
	 * Whether the models of this loc's list for the shape are loaded: a changed loc
	 * (TempLoc through LocFilter.checkLocType) waits until they are, each not yet loaded being
	 * asked of the model store here. A loc with no list for the shape has nothing to wait for.
	 */
	boolean supportsType(int shape, int dummy) {
		if (this.modelTypes == null) {
			return true;
		}
		for (int list = 0; list < this.modelTypes.length; list++) {
			if (this.modelTypes[list] == shape) {
				boolean ready = true;
				for (int model : this.modelIds[list]) {
					ready &= this.loader.modelStore.isFileReady(model, dummy);
				}
				return ready;
			}
		}
		return true;
	}

	/**
	 * Whether every model of every model list of this loc is loaded (each not yet loaded is asked
	 * of the model store here), so that the loc can be built; a loc with no models is ready.
	 * LinkedQueue.countMatches counts the locs of a region for which this is false.
	 */
	boolean isExcluded(int dummy) {
		if (this.modelIds == null) {
			return true;
		}
		boolean ready = true;
		for (int[] list : this.modelIds) {
			for (int model : list) {
				ready &= this.loader.modelStore.isFileReady(model, dummy);
			}
		}
		return ready;
	}

	/**
	 * The model of this loc for one shape (a loc shape; SceneEntityController passes 10, the plain
	 * object, for a loc of no wall shape) and rotation (quarter turns; a diagonal wall, shape 11,
	 * passes 4 to 7 and is turned a further eighth), built from the model list for that shape, as
	 * the sibling definitions build theirs (MeshBuilder.load, the upgrade of old meshes, a merge of
	 * several, Graphics.createModel, then the recolours and retextures). overrides, when given, is
	 * the customisation of this one loc: its first array replaces the model ids, the other two the
	 * colours and textures the recolours and retextures give. animation, when given, poses the model.
	 * Null while a model file is not loaded yet, or when the loc has no list for the shape. The loc
	 * record has no contour type, so ground, upper and x, y, z leave the model's own shape.
	 */
	Model2 getModel(Graphics graphics, int flags, int shape, int rotation, HeightLayer ground, HeightLayer upper, int x, int y, int z, PathMovement animation, Model overrides, int dummy) {
		int[] ids = null;
		if (this.modelTypes != null) {
			for (int list = 0; list < this.modelTypes.length; list++) {
				if (this.modelTypes[list] == shape) {
					ids = this.modelIds[list];
					break;
				}
			}
		}
		if (overrides != null && overrides.heights != null) {
			ids = overrides.heights;
		}
		if (ids == null || ids.length == 0) {
			return null;
		}
		MeshBuilder[] meshes = new MeshBuilder[ids.length];
		synchronized (this.loader.modelStore) {
			for (int i = 0; i < ids.length; i++) {
				meshes[i] = MeshBuilder.load(this.loader.modelStore, ids[i], 0);
				if (meshes[i] == null) {
					return null;
				}
			}
		}
		for (int i = 0; i < meshes.length; i++) {
			if (meshes[i].version < 13) {
				meshes[i].upgrade(2);
			}
		}
		MeshBuilder mesh = meshes.length == 1 ? meshes[0] : new MeshBuilder(meshes, meshes.length);
		// The recolour and retexture bits go only to createModel, as ObjectDefinition6 builds.
		int buildFlags = flags;
		if (this.recolors != null) {
			buildFlags |= 16384;
		}
		if (this.retextures != null) {
			buildFlags |= 32768;
		}
		Model2 model = graphics.createModel(mesh, buildFlags, this.loader != null ? this.loader.modelFlags : 0, 64, 768);
		if (this.recolors != null) {
			short[] to = overrides != null && overrides.underlayIds != null ? overrides.underlayIds : this.recolorsTo;
			for (int i = 0; i < this.recolors.length; i++) {
				model.recolor(this.recolors[i], to[i]);
			}
		}
		if (this.retextures != null) {
			short[] to = overrides != null && overrides.overlayIds != null ? overrides.overlayIds : this.retexturesTo;
			for (int i = 0; i < this.retextures.length; i++) {
				model.retexture(this.retextures[i], to[i]);
			}
		}
		if (animation != null) {
			animation.render(model, 0, -2075516793);
		}
		// A quarter turn is 4096 units (as ObjectDefinition6 turns its models); 4 to 7 add an eighth.
		int angle = (rotation & 3) * 4096 + (rotation > 3 ? 2048 : 0);
		if (angle != 0) {
			model.rotateY(angle);
		}
		model.setFlags(flags);
		return model;
	}

	/**
	 * getModel, unanimated, paired with the ground shadow of the model when withHandle asks for one.
	 * No file builds a loc's ground shadow (the shadow maker SceneEntityController calls on Model2 is
	 * held by none), so the second of the pair stays null. Null when getModel gives null.
	 */
	Pair getModelWithHandle(Graphics graphics, int flags, int shape, int rotation, HeightLayer ground, HeightLayer upper, int x, int y, int z, boolean withHandle, Model overrides, int dummy) {
		Model2 model = this.getModel(graphics, flags, shape, rotation, ground, upper, x, y, z, null, overrides, dummy);
		return model == null ? null : new Pair(model, null);
	}
}
