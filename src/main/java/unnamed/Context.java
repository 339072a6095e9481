/*
 * Holds one interface component definition, together with the static caches and group tables that
 * load, find and render components. decodeAll and decodeAllAlt create a Context for each file of a
 * group that has data and no entry yet. Each gets the packed id (group << 16) + index before
 * decodeBody reads a fixed header, a block chosen by type (0, 3, 4, 5, 6 or 9), then key bindings,
 * options, config slots, params, listener arrays and trigger lists in one fixed order. The sprite,
 * outline, font and model builders turn those fields into render objects kept in four NodeCache3
 * stores shared by every component, and report a missing resource through the static loadFailed
 * flag. Many int fields are kept multiplied by one constant and read back through a paired
 * constant, so a new write or read must use the same pair as its neighbours. The static handlers
 * at the end pop and push values on a ScriptState's int and object stacks.
 */
package unnamed;

public class Context {
	public int scrollX;
	/** The root interface's redraw region this component was last drawn in (pair 1485288527 / 1469244079; SceneEntityRenderer sets it as it draws). */
	public int boundsIndex;
	/** The client cycle this component was last drawn in (pair 1022051239 / 1237922839; SceneEntityRenderer). */
	public int drawCycle;
	/** The vertical scroll position (read * 1045183175, as scrollX is the horizontal one). */
	public int scrollY;
	public int iconScale;
	/** The laid-out width and height in pixels (pairs 1327049611/205431843, -424749165/289857179). */
	public int width;
	public int height;
	public static int totalLoaded;
	public static int loadCount;
	public static int missCount;
	public static int hitCount;
	public String baseText;
	public static int evictCount;
	public int shadowStrength;
	public static int decodeCount;
	public Object[] onScrollListener;
	public static int buildCount;
	public int modelFrame;
	public static int spriteCount;
	public static int modelCount;
	public boolean flippedHorizontally;
	/**
	 * Capacity of recolourSrc/recolourDst. Like MAX_RETEXTURES, it equals the literal 5 that
	 * setRecolour and the setRetexture methods use both as the array size and as the first slot
	 * they ignore.
	 */
	public static final int MAX_RECOLORS = 5;
	/**
	 * Weighted store for the Sprites built by buildModel, buildModelFast and buildModelSlow, keyed
	 * by the packed outline, modelId, flip and shadow key. Each entry is put with weight width ×
	 * height × 4, so a 32 × 32 sprite weighs 4096.
	 */
	public static NodeCache3 modelCacheStore;
	/**
	 * Outline shapes (LocSpawner) from buildOutline and its two copies, keyed by id in the high 32
	 * bits and hashSeed in the low 32. A hit is kept only while the entry's recorded model id
	 * still equals this component's modelId.
	 */
	static NodeCache3 spriteCacheStore;
	/**
	 * WorldEntity instances from getModelInstance, getModelWithKey and getModelKeyed, keyed by
	 * iconScale, baseY, iconDepth and sizeX packed as four 16-bit fields.
	 */
	static NodeCache3 locCacheStore;
	/** The ambient light type 1 component models are built with (pair 1026539299 / 774858891; setDefaultSize sets it). */
	static int ambientLevel;
	/**
	 * Model2 meshes built by createAnimatedInstance for objectType 1. Each is built with the
	 * current ambientLevel, so setDefaultSize empties this store whenever that level changes.
	 */
	public static NodeCache3 sceneCacheStore;
	/**
	 * Shared by all components and overwritten by each load call: the builders clear it, or set it
	 * to whether the archive gave nothing back. A null result with loadFailed false, as for
	 * objectType 0 or varpId -1 in createAnimatedInstance, means there is nothing to build rather
	 * than a failed load. buildOutline and getModelInstance leave it alone.
	 */
	public static boolean loadFailed;
	public int boundsMin;
	public int renderCycle;
	/**
	 * Packed component id, held scaled: decodeAll stores (group << 16) + index times -1973536145,
	 * and every reader multiplies by -1357486961. decodeBody takes its high 16 bits for groupId
	 * and buildOutline puts it in the high half of its cache key, so it must be set before
	 * decoding.
	 */
	public int id = 1973536145;
	/**
	 * Low 32 bits of the spriteCacheStore key (read * 777757841). Together with id it names one
	 * outline entry, so two components sharing both values share an outline.
	 */
	public int hashSeed = 1358652303;
	public int type;
	public int horizontalSize = 0;
	public byte fadeMode = 0;
	public byte shadowFlag = 0;
	/**
	 * Read as raw signed bytes in the header. For a type 6 record, a nonzero widthMode adds an
	 * unsigned short for shadowStrength and a nonzero heightMode adds one for shadeLevel, so these
	 * header bytes change the record's length.
	 */
	public byte widthMode = 0;
	public byte heightMode = 0;
	public int heightOffsetA = 0;
	/** The laid-out position inside the parent, set by ConfigRegistry.layoutContext: x (pair -1491256359 / 487691369) and y (pair 315072457 / 2084219513). */
	public int leftOffset;
	public int rightOffset;
	public static final int FLAG_TWO = 2;
	public int headerFlags;
	public int wallHeight;
	public int positionX;
	public int positionY;
	public int renderWidth;
	public int renderHeight;
	public int shadeSeed;
	public Object[] onFriendTransmitListener;
	public Object[] onStockTransmitListener;
	public int baseZ;
	public int mapSizeScaledX;
	public int mapSizeScaledY;
	public Context parentDef;
	public Object[] onVarcTransmitListener;
	public int scrollPositionX;
	public int scrollPositionY;
	public int contentWidth;
	public boolean isInteractive;
	public int color;
	/**
	 * Created as HashTable(16) on the first param stored, by decode or a setter. Int params are
	 * ClientHelpers nodes with the value in seed, and string params are UiHelpers nodes with it in
	 * payload. Every getter casts the node it finds to the kind it expects, so reading an int
	 * under a key that holds a string throws ClassCastException.
	 */
	HashTable paramMap;
	public int rotationY;
	public int lineWidth;
	public boolean lineDirection;
	public int modelId;
	public static int fontCount;
	public boolean isHidden;
	public int outline;
	public int dropShadowColor;
	public boolean flippedVertically;
	public static int textCount;
	public boolean hasMoved;
	public boolean lowDetail;
	public int objectType;
	/**
	 * Built by addToScene and its two copies from a model's regions and locations. It is kept
	 * across calls and replaced only when null or marked stale, and then only if the model has
	 * regions or locations to feed it.
	 */
	public ModelLoader6 effect;
	/**
	 * The tint laid over the component's model (Model2.applyTint: hue, saturation, lightness, and
	 * amount 0..255, 0 = none; read pairs -1100249857, 1570116515, 1439132397, 208258839).
	 * Nothing sets them yet, so no model is tinted.
	 */
	public int tintHue;
	public int tintSaturation;
	public int tintLightness;
	public int tintAmount;
	public int mapIconId;
	public boolean boundsFlag;
	public int containerIndex;
	public ActionSink sequenceState;
	public int rotationX;
	public int[] varcStrTransmitTriggers;
	public int contourLevel;
	public int lineHeight;
	public int zoomValue;
	public int boundsX;
	public int adjOffset;
	public int iconDepth;
	public int shadeLevel;
	public boolean orthogonal;
	public int soundSize;
	public Object[] onChatTransmitListener;
	/**
	 * Parallel five-slot tables filled by setRecolour, both allocated on the first call; slots
	 * never set hold 0. createAnimatedInstance feeds every slot of both arrays into its cache-key
	 * hash and calls recolor for each pair.
	 */
	short[] recolourSrc;
	short[] recolourDst;
	/**
	 * Same layout as the recolour tables, filled by setRetexture and its copies and applied pair
	 * by pair with retexture.
	 */
	short[] retexSrc;
	short[] retexDst;
	public int spriteCycle;
	public int[] invTransmitTriggers;
	public int clickMask;
	public Object[] onStatTransmitListener;
	public int groupId;
	public boolean visible;
	public static final int MAX_RETEXTURES = 5;
	public int textCycle;
	public int alignY;
	public int topOffset = 0;
	public boolean isPassable;
	public int modelScale;
	public boolean noClickThrough;
	public static int updateCount;
	public boolean hasAnimFlag;
	public int[] statTransmitTriggers;
	/**
	 * One-byte arrays filled by the key binding block and indexed like keyCodes: clipBytesB gets
	 * the first signed byte after the key code, and clipBytesA gets the second. Slots with no
	 * entry stay null.
	 */
	public byte[][] clipBytesA;
	/**
	 * Eleven key slots, allocated only when the stream holds at least one binding. Slots without a
	 * binding stay 0, and a stored code of 4095 becomes -1.
	 */
	public int[] keyCodes;
	public Object[] onMouseRepeatListener;
	public static final int FLAG_ONE = 1;
	/**
	 * For type 4, the big-smart value read first in the type block. getFontMetrics, loadSprite and
	 * the loadLocal methods multiply it by 1698548865 and pass it as the file to fetch from the
	 * archive they are given.
	 */
	public int defaultAnim;
	/** The object model a script gave this component, with its recolours and retextures; null for none. */
	public ModelData modelHolder;
	public static final int FLAG_FOUR = 4;
	public int[] varcTransmitTriggers;
	public boolean filled;
	/**
	 * Option strings, up to 15, counted by the low nibble of the counts byte. setAction and
	 * setActionSlot grow the array to slot + 1 when needed, leaving new gaps null.
	 */
	public String[] actions;
	public String name;
	public int boundsMax;
	public int lastLoadTime;
	public Object[] onSubOpListener;
	public int mapSizeX;
	public int mapSizeY;
	/**
	 * Set by the server for one component and pushed by a script op; stored multiplied by
	 * -1307939143 and read back with 925448073.
	 */
	public int clickFlags;
	public int mapOffset;
	public String description;
	public boolean hasListener;
	public Object[] onLoadListener;
	public Object[] onClickListener;
	public Object[] onClickRepeatListener;
	public Object[] onReleaseListener;
	public int renderFlags;
	public Object[] onMouseOverListener;
	public Object[] onHoldListener;
	public Object[] onMouseLeaveListener;
	/** Whether the mouse was over this component, and whether the left button was down on it, at the last mouse pass (client.queueSpriteMessage). */
	boolean mouseInside;
	boolean mousePressed;
	public Context[] childArray;
	public String textValue;
	public Object[] onTargetEnterListener;
	public Object[] onTargetLeaveListener;
	public Object[] onVarTransmitListener;
	/**
	 * The decoded array is sized by the first slot read and filled with -1 before the value goes
	 * in. The setConfigValue methods grow it to slot + 1, padding the gaps with -1 only when an
	 * array already existed.
	 */
	public int[] configValues;
	public Object[] onInvTransmitListener;
	public int blendLevel;
	public int baseY;
	public Object[] onScrollWheelListener;
	public int lastCycle;
	public int tileMode;
	public Object[] onVarcStrTransmitListener;
	/**
	 * For type 6, the big-smart model reference (or -1), read * -808621559 by
	 * createAnimatedInstance as its mesh, entry or definition id. objectType 7 splits it into a
	 * high and a low 16-bit half.
	 */
	public int varpId;
	public static int redrawCount;
	public int[] itemIds;
	public static int layoutCount;
	public Object[] onOpListener;
	public int contentHeight;
	public int parentIndex;
	public boolean resizeFlag;
	public byte[][] clipBytesB;
	public Object[] onClanTransmitListener;
	public Object[] onMiscTransmitListener;
	public Object[] onDialogAbortListener;
	public Object[] onKeyPressListener;
	public Object[] onSubChangeListener;
	public Object[] onResizeListener;
	public PackedState2 settings;
	public Object[] onCamFinishedListener;
	public boolean isRotated;
	public Object[] onInputListener;
	public int alignX;
	public Object[] onDragListener;
	public boolean isSecondary;
	public boolean isSolid;
	/**
	 * Low 16 bits of the locCacheStore key and the id passed to buildDefinition (read *
	 * -1091272169). A read value of -1 makes getModelInstance and its copies return null before
	 * touching the cache.
	 */
	public int sizeX;
	public int sizeY;
	public int iconFlags;
	public int textEffect;
	/** The item count shown on the component (pair -309617155/1288644437; SystemInfo sets it). */
	public int itemQuantity;
	/** The id the change queue's type 17 sets (write pair 699365915); SceneEntityRenderer draws the text or sprite it names (read * -1970483181). */
	public int linkedId = -1 * 699365915;
	/** The cycle the component's model animation (re)started (write pair -557151877 / 115469747; ScaleMode.updateCamera, StateFlags and ObjectMatcher stamp it from client.cycle; no file reads it yet). */
	public int modelSource;
	/** Whether the item the component shows is drawn with the local player's appearance (SystemInfo.applyConfig sets it with the item; SceneEntityRenderer and MathUtil read it). */
	public boolean usePlayerAppearance;
	public static final int FLAG_EIGHT = 8;
	public String selectedAction;
	public Object[] onKeyListener;
	public int stackLimit;
	public SoundSequencer animationSet;
	/**
	 * Child components reached by index through getSubDefinition. When this is null, only
	 * childIndex -1, which returns the parent, gives a result.
	 */
	public Context[] childDefs;
	public int[] varTransmitTriggers;
	public int hoverColor;
	/** The model's offset in the component (StateFlags sets it), pairs 1901143737/-1241448567 and -764111381/-113513789. */
	public int modelOffsetX;
	public int modelOffsetY;
	public boolean isDragged;
	/**
	 * The constructor copies it into each new component's mapOffset, scaled by 1984386337, so a
	 * change affects only components built afterwards. decodeBody then overwrites mapOffset from
	 * the stream.
	 */
	public static int defaultMapOffset = 0;
	/**
	 * The content types (horizontalSize, read first at decode) that SceneEntityRenderer draws with
	 * their own routine instead of the type's: the game viewport, the viewport of the alternate
	 * camera, the minimap, the tile grid, the colour pattern, the world map, the overlay, the sprite
	 * box, the debug panel and the screen fade. No file states their numbers: this project's
	 * choice, 1 to 10 (0 is no content type).
	 */
	public static int contentViewport = 1 * 1990737935;
	public static int contentViewportAlt = 2 * -517512207;
	public static int contentMinimap = 3 * -952053627;
	public static int contentTiles = 4 * 644406839;
	public static int contentPattern = 5 * 1513927285;
	public static int contentWorldMap = 6 * 680563459;
	public static int contentOverlay = 7 * -94329441;
	public static int contentSpriteBox = 8 * -1020908261;
	public static int contentDebug = 9 * -1405875421;
	public static int contentFade = 10 * 157752467;
	/** The content type of a component that shows the local player's model (ScaleMode.updateCamera; read * -154900831): 11, this project's choice as the ten above. */
	public static int playerContentType = 11 * 1026096481;
	public int cycleTicks;
	public Object[] onTimerListener;
	/**
	 * Script-set listener arguments whose on*Listener slot no file tells (part 09 and 14 ops, each under the
	 * name its op uses). The three ops that keep a trigger list set the var, inv and stat transmit listeners.
	 */
	public Object[] paramsK, scriptArgs, extraI, extraH, paramsF, paramsN, paramsD, extraB, soundsC, listenerArgs;
	/** The same for the TrackPlayer.setComponentText (jc.na) and LineOfSightEntity listener ops (parts 01/02). */
	public Object[] extraF, paramsA;
	/** The same for the LayoutMode.setStringField (hn) and ClientBootstrap.opSetText (jp.lc) listener ops (part 11). */
	public Object[] extraJ, textArgs;
	/** The same for the EffectManager.executeStringOp listener op (ModelHeader2 sets it too). */
	public Object[] args;
	/** The same for the WorldSwitchTask.setPrimaryString / setSecondaryString (yw.ng / yw.od) listener ops (parts 05/06). */
	public Object[] extraG, extraObjects;
	/** The same for the TileLocator.executeStringOp (qh.ml) and FloorDecorLoc.readStringOperand listener ops (parts 13/15). */
	public Object[] paramsB, paramsE;
	/** The same for the three listener ops whose bodies no file held (Location2.runForEntry, TileDrawer.runRecordOp, TileLocator.handleWidgetOp). */
	public Object[] entryArgs, recordArgs, widgetArgs;
	/** Component flags script ops set (TileData2/GridPosition toggled, Kind castsShadow/isCorridor, LocFilter2 selected) that no file ties to a declared field or reads yet. */
	public boolean toggled, castsShadow, isCorridor, selected;
	/**
	 * Read by SceneEntityRenderer and written by no file yet: formatted (the text is drawn with
	 * drawAligned, the hover-text layout, instead of drawText) and the graphic component's offsets
	 * graphicOffsetX/Y (read * -880821283 / * 1462348701, shifted left 3 for the model render).
	 */
	public boolean formatted;
	public int graphicOffsetX, graphicOffsetY;
	public int modelFrameCycle;
	public int dragOffsetX;
	public int dragOffsetY;
	public int[] dragBounds;
	public int[] keyTimes;
	public int rootIndex;
	public int secondarySprite;
	public Object[] onDragCompleteListener;
	public int pathFlagValue;

	static {
		// The four caches are built here, before any instance exists, so the static clear and
		// remove helpers can run before the first component is decoded. The counters get scaled
		// starting values.
		loadCount = -58917601;
		fontCount = 698510510;
		redrawCount = 1552196680;
		missCount = -1263104425;
		hitCount = -220153397;
		textCount = 1757533986;
		evictCount = 741404849;
		layoutCount = 1082768776;
		decodeCount = -68364093;
		totalLoaded = 429989655;
		buildCount = 1382831038;
		updateCount = -1380578323;
		spriteCount = 1086729856;
		modelCount = -1475201547;
		// Only the model store gets a second constructor argument; its entries go in through
		// putWeighted, while the other three stores use put.
		modelCacheStore = new NodeCache3(3000000, 200);
		spriteCacheStore = new NodeCache3(8);
		locCacheStore = new NodeCache3(4);
		sceneCacheStore = new NodeCache3(50);
		loadFailed = false;
	}

	/**
	 * Reads a count byte, then that many big-endian ints. A zero count gives null, not an empty
	 * array, so a field filled this way needs a null check.
	 */
	int[] readIntArray(PacketBuffer buffer) {
		int count = buffer.readUnsignedByte(951122680);
		if (0 == count) {
			return null;
		}
		int[] values = new int[count];
		for (int index = 0; index < count; index++) {
			values[index] = buffer.readIntBE(1231685581);
		}
		return values;
	}

	/**
	 * Reads one component record. The sequence of reads is the format, so moving, adding or
	 * skipping a read shifts every later field. readBody reads the same layout in the same order,
	 * and a change to one must be mirrored in the other.
	 */
	void decodeBody(PacketBuffer buffer, byte check) {
		try {
			// A first byte of 255 marks the oldest layout and becomes version -1. That layout
			// keeps isSecondary in the type 0 block instead of the flags byte, and lacks
			// modelScale, pathFlagValue, params and onSubOpListener. Versions 2 and 3 add the type
			// 4 visible byte and the type 5 lowDetail byte.
			int version = buffer.readUnsignedByte(-1423512548);
			if (version == 255) {
				if (check == 3) {
					return;
				}
				version = -1;
			}
			// The top bit of the type byte says a name string follows, and the low seven bits are
			// the type. So 0x86 gives type 6 with a name, and 0x06 gives type 6 with name left at
			// the constructor's empty string.
			type = buffer.readUnsignedByte(2104717295) * 1605004907;
			if (0 != (-1318990269 * type & 0x80)) {
				if (check == 3) {
					while (true) {
					}
				}
				type = 1605004907 * (type * -1318990269 & 0x7f);
				name = buffer.readStringTerminated((short) 7370);
			}
			// Header fields shared by every type, always read in this order: one unsigned short,
			// two signed shorts, two unsigned shorts, four signed bytes, then the group short.
			horizontalSize = buffer.readUnsignedShort(461757593) * -38021427;
			heightOffsetA = buffer.readSignedShort((byte) -26) * -1283530487;
			topOffset = buffer.readSignedShort((byte) -58) * -749098173;
			headerFlags = buffer.readUnsignedShort(-1393016888) * 1353760825;
			soundSize = buffer.readUnsignedShort(452556572) * -1731679479;
			widthMode = buffer.readSignedByte((byte) 12);
			heightMode = buffer.readSignedByte((byte) -69);
			fadeMode = buffer.readSignedByte((byte) -128);
			shadowFlag = buffer.readSignedByte((byte) 32);
			groupId = buffer.readUnsignedShort(490308109) * -1218280385;
			// 65535 means no group and stores the scaled -1 the constructor also uses. Any other
			// value keeps its low 16 bits and takes the high 16 from id, so id 0x00120007 with raw
			// value 3 gives 0x00120003, a component of the same group.
			if (groupId * -41456705 == 65535) {
				if (check == 3) {
					while (true) {
					}
				}
				groupId = 1218280385;
			} else {
				groupId = -1218280385 * (-41456705 * groupId + (id * -1357486961 & ~0xffff));
			}
			// Bit 0 sets isRotated. Bit 1 sets isSecondary only from version 0 on, since older
			// records carry that flag as a separate byte in the type 0 block.
			int flags = buffer.readUnsignedByte(1172595034);
			isRotated = 0 != (flags & 1);
			if (version >= 0) {
				if (check == 3) {
					while (true) {
					}
				}
				boolean secondary;
				if ((flags & 2) != 0) {
					if (check == 3) {
						throw new IllegalStateException();
					}
					secondary = true;
				} else {
					secondary = false;
				}
				isSecondary = secondary;
			}
			// Type 0 carries two unsigned shorts for contentWidth and contentHeight, plus the
			// old-layout isSecondary byte, where only 1 counts as true.
			if (type * -1318990269 == 0) {
				if (check == 3) {
					return;
				}
				contentWidth = buffer.readUnsignedShort(2104921142) * -1368336623;
				contentHeight = buffer.readUnsignedShort(1283348851) * 763722059;
				if (version < 0) {
					if (check == 3) {
						return;
					}
					boolean secondary;
					if (buffer.readUnsignedByte(742704762) == 1) {
						if (check == 3) {
							return;
						}
						secondary = true;
					} else {
						secondary = false;
					}
					isSecondary = secondary;
				}
			}
			// Type 5 reads the sprite block: modelId as the sprite file for buildModel, baseZ, a
			// flags byte (bit 0 isHidden, bit 1 hasMoved), blendLevel, outline, dropShadowColor,
			// two flip bytes where only 1 counts as true, and color. These are the fields
			// buildModel packs into its cache key.
			if (type * -1318990269 == 5) {
				if (check == 3) {
					throw new IllegalStateException();
				}
				modelId = buffer.readIntBE(1984997288) * -1837679905;
				baseZ = buffer.readUnsignedShort(141327379) * 1197681921;
				int spriteFlags = buffer.readUnsignedByte(1026887674);
				boolean hidden;
				if (0 != (spriteFlags & 1)) {
					if (check == 3) {
						throw new IllegalStateException();
					}
					hidden = true;
				} else {
					hidden = false;
				}
				isHidden = hidden;
				hasMoved = (spriteFlags & 2) != 0;
				blendLevel = buffer.readUnsignedByte(-862071456) * -1866318233;
				outline = buffer.readUnsignedByte(-217429014) * -931726257;
				dropShadowColor = buffer.readIntBE(1479664992) * 98267327;
				boolean vertical;
				if (buffer.readUnsignedByte(-489200253) == 1) {
					if (check == 3) {
						throw new IllegalStateException();
					}
					vertical = true;
				} else {
					vertical = false;
				}
				flippedVertically = vertical;
				boolean horizontal;
				if (buffer.readUnsignedByte(1873628804) == 1) {
					if (check == 3) {
						throw new IllegalStateException();
					}
					horizontal = true;
				} else {
					horizontal = false;
				}
				flippedHorizontally = horizontal;
				color = buffer.readIntBE(1305431539) * -179993595;
				if (version >= 3) {
					if (check == 3) {
						return;
					}
					boolean detail;
					if (buffer.readUnsignedByte(2007855574) == 1) {
						if (check == 3) {
							throw new IllegalStateException();
						}
						detail = true;
					} else {
						detail = false;
					}
					lowDetail = detail;
				}
			}
			// Type 6 resets objectType to the constructor's scaled default and reads the model
			// block. modelFlags bit 0 selects a block of two signed and four unsigned shorts.
			// Otherwise bit 1 (boundsFlag) selects seven shorts that add boundsX and read
			// adjOffset signed. Bits 2 and 3 set orthogonal and resizeFlag. With modelFlags 3 only
			// the first block is read, yet boundsFlag is still true.
			if (-1318990269 * type == 6) {
				objectType = -1571333491;
				varpId = buffer.readBigSmartOrMinusOneChecked(1982308770) * 1016153145;
				int modelFlags = buffer.readUnsignedByte(-1570012135);
				int fullBoundsFlag;
				if ((modelFlags & 1) == 1) {
					if (check == 3) {
						while (true) {
						}
					}
					fullBoundsFlag = 1;
				} else {
					fullBoundsFlag = 0;
				}
				int fullBounds = fullBoundsFlag;
				boolean bounds;
				if (2 == (modelFlags & 2)) {
					if (check == 3) {
						while (true) {
						}
					}
					bounds = true;
				} else {
					bounds = false;
				}
				boundsFlag = bounds;
				boolean ortho;
				if ((modelFlags & 4) == 4) {
					if (check == 3) {
						while (true) {
						}
					}
					ortho = true;
				} else {
					ortho = false;
				}
				orthogonal = ortho;
				boolean resize;
				if ((modelFlags & 8) == 8) {
					if (check == 3) {
						throw new IllegalStateException();
					}
					resize = true;
				} else {
					resize = false;
				}
				resizeFlag = resize;
				if (fullBounds != 0) {
					if (check == 3) {
						while (true) {
						}
					}
					boundsMax = buffer.readSignedShort((byte) -65) * 500894401;
					boundsMin = buffer.readSignedShort((byte) -105) * -1161048373;
					rotationX = buffer.readUnsignedShort(842849244) * 109014707;
					rotationY = buffer.readUnsignedShort(-241498773) * 1436126771;
					contourLevel = buffer.readUnsignedShort(1693684384) * -614891537;
					adjOffset = buffer.readUnsignedShort(1595669918) * -1051441959;
				} else if (boundsFlag) {
					if (check == 3) {
						while (true) {
						}
					}
					boundsMax = buffer.readSignedShort((byte) -110) * 500894401;
					boundsMin = buffer.readSignedShort((byte) -40) * -1161048373;
					boundsX = buffer.readSignedShort((byte) -112) * -2114975135;
					rotationX = buffer.readUnsignedShort(1163303203) * 109014707;
					rotationY = buffer.readUnsignedShort(-1776911946) * 1436126771;
					contourLevel = buffer.readUnsignedShort(-882502561) * -614891537;
					adjOffset = buffer.readSignedShort((byte) -123) * -1051441959;
				}
				// stackLimit is read for every type 6 record; the two shorts after it are present
				// only when the header's widthMode or heightMode byte is nonzero.
				stackLimit = buffer.readBigSmartOrMinusOneChecked(1558337054) * -1234051929;
				if (widthMode != 0) {
					if (check == 3) {
						throw new IllegalStateException();
					}
					shadowStrength = buffer.readUnsignedShort(262240386) * -1891333743;
				}
				if (heightMode != 0) {
					if (check == 3) {
						throw new IllegalStateException();
					}
					shadeLevel = buffer.readUnsignedShort(-133524614) * 969792177;
				}
			}
			// Type 4 reads the text block: defaultAnim (the file the font loaders fetch), the
			// visible byte from version 2, textValue, the alignX, alignY and lineHeight bytes,
			// isPassable, color, blendLevel and, from version 0, modelScale.
			if (4 == -1318990269 * type) {
				defaultAnim = buffer.readBigSmartOrMinusOneChecked(1174730233) * -771853439;
				if (version >= 2) {
					boolean shown;
					if (buffer.readUnsignedByte(-1343056018) == 1) {
						if (check == 3) {
							while (true) {
							}
						}
						shown = true;
					} else {
						shown = false;
					}
					visible = shown;
				}
				textValue = buffer.readStringTerminated((short) 15975);
				alignX = buffer.readUnsignedByte(-493870459) * -55639145;
				alignY = buffer.readUnsignedByte(684750479) * -1686591291;
				lineHeight = buffer.readUnsignedByte(-275343175) * -1056776663;
				boolean passable;
				if (buffer.readUnsignedByte(450041024) == 1) {
					if (check == 3) {
						return;
					}
					passable = true;
				} else {
					passable = false;
				}
				isPassable = passable;
				color = buffer.readIntBE(-1782821095) * -179993595;
				blendLevel = buffer.readUnsignedByte(-928356525) * -1866318233;
				if (version >= 0) {
					if (check == 3) {
						return;
					}
					modelScale = buffer.readUnsignedByte(835604439) * -771741299;
				}
			}
			// Type 3 has only color, a filled byte where 1 means true, and blendLevel.
			if (3 == -1318990269 * type) {
				if (check == 3) {
					while (true) {
					}
				}
				color = buffer.readIntBE(1663228253) * -179993595;
				filled = buffer.readUnsignedByte(-1774063062) == 1;
				blendLevel = buffer.readUnsignedByte(1066234381) * -1866318233;
			}
			// Type 9 has lineWidth, color and a direction byte where 1 means true.
			if (9 == -1318990269 * type) {
				if (check == 3) {
					throw new IllegalStateException();
				}
				lineWidth = buffer.readUnsignedByte(-1779770663) * 1432425505;
				color = buffer.readIntBE(-837626183) * -179993595;
				boolean direction;
				if (buffer.readUnsignedByte(606992138) == 1) {
					if (check == 3) {
						return;
					}
					direction = true;
				} else {
					direction = false;
				}
				lineDirection = direction;
			}
			// The 24-bit settings mask gates the sprite index block below and is handed to
			// PackedState2.
			int settingsMask = buffer.readMedium(265202720);
			// Key bindings form a list ended by a zero byte. In each entry, the high nibble minus
			// 1 picks one of eleven slots, and the low nibble with the next byte makes a 12-bit
			// code, so bytes 0x21 0x0A give slot 1 and code 0x10A. A high nibble of 0 or above 11
			// indexes outside the arrays and throws, which the catch wraps.
			int keyEntry = buffer.readUnsignedByte(423064666);
			if (keyEntry != 0) {
				if (check == 3) {
					return;
				}
				clipBytesB = new byte[11][];
				clipBytesA = new byte[11][];
				keyCodes = new int[11];
				keyTimes = new int[11];
				for (; keyEntry != 0; keyEntry = buffer.readUnsignedByte(1579540366)) {
					int slot = (keyEntry >> 4) - 1;
					int keyCode = (keyEntry << 8 | buffer.readUnsignedByte(973574649)) & 0xfff;
					if (keyCode == 4095) {
						if (check == 3) {
							throw new IllegalStateException();
						}
						keyCode = -1;
					}
					byte modifier = buffer.readSignedByte((byte) 37);
					if (modifier != 0) {
						// Once any binding has a nonzero first byte, hasAnimFlag stays true for
						// the rest of the list.
						hasAnimFlag = true;
					}
					byte delay = buffer.readSignedByte((byte) -53);
					keyCodes[slot] = keyCode;
					clipBytesB[slot] = new byte[]{modifier};
					clipBytesA[slot] = new byte[]{delay};
				}
			}
			baseText = buffer.readStringTerminated((short) 11222);
			// The low nibble counts option strings and the high nibble counts config entries, so
			// 0x23 means three options and two entries. At most two config entries are read,
			// whatever the count.
			int counts = buffer.readUnsignedByte(353666198);
			int actionCount = counts & 0xf;
			int configCount = counts >> 4;
			if (actionCount > 0) {
				if (check == 3) {
					throw new IllegalStateException();
				}
				actions = new String[actionCount];
				for (int index = 0; index < actionCount; index++) {
					if (check == 3) {
						throw new IllegalStateException();
					}
					actions[index] = buffer.readStringTerminated((short) 22822);
				}
			}
			if (configCount > 0) {
				if (check == 3) {
					while (true) {
					}
				}
				// The first entry's slot sizes the array to slot + 1, and every slot is set to -1
				// before the value is stored. So slot 4 with value v gives [-1, -1, -1, -1, v].
				// Values are unsigned shorts stored unscaled.
				int slot = buffer.readUnsignedByte(173170894);
				configValues = new int[1 + slot];
				for (int index = 0; index < configValues.length; index++) {
					if (check == 3) {
						throw new IllegalStateException();
					}
					configValues[index] = -1;
				}
				configValues[slot] = buffer.readUnsignedShort(-1548935775);
			}
			if (configCount > 1) {
				if (check == 3) {
					return;
				}
				// The second entry writes into that array without growing it, so its slot must not
				// exceed the first entry's slot or the write throws.
				int slot = buffer.readUnsignedByte(1475237691);
				configValues[slot] = buffer.readUnsignedShort(-250812079);
			}
			// An empty string is stored as null, so readers test selectedAction for null rather
			// than for empty.
			selectedAction = buffer.readStringTerminated((short) 27068);
			if (selectedAction.equals("")) {
				if (check == 3) {
					while (true) {
					}
				}
				selectedAction = null;
			}
			// Three unsigned bytes and a string follow for every type, each byte kept through its
			// own write multiplier.
			mapSizeX = buffer.readUnsignedByte(-1412465029) * -414653193;
			mapSizeY = buffer.readUnsignedByte(-1281097226) * 539438497;
			mapOffset = buffer.readUnsignedByte(-1416136558) * -1617760021;
			description = buffer.readStringTerminated((short) 9868);
			int spriteIndex = -1;
			// When SpriteCacheEntry.extractLayer returns nonzero for the mask, three unsigned
			// shorts follow: the sprite index passed to PackedState2 and the two scaled map sizes,
			// each turning 65535 into -1. Without the block, the sprite index stays -1 and the map
			// sizes keep the constructor's scaled -1.
			if (SpriteCacheEntry.extractLayer(settingsMask, 1832707317) != 0) {
				spriteIndex = buffer.readUnsignedShort(-2044031598);
				if (65535 == spriteIndex) {
					if (check == 3) {
						throw new IllegalStateException();
					}
					spriteIndex = -1;
				}
				mapSizeScaledX = buffer.readUnsignedShort(721948426) * 1301686535;
				if (65535 == mapSizeScaledX * -2088569673) {
					if (check == 3) {
						return;
					}
					mapSizeScaledX = -1301686535;
				}
				mapSizeScaledY = buffer.readUnsignedShort(605780682) * -902663851;
				if (mapSizeScaledY * -1987443715 == 65535) {
					mapSizeScaledY = 902663851;
				}
			}
			if (version >= 0) {
				if (check == 3) {
					throw new IllegalStateException();
				}
				// From version 0, an unsigned short follows, with 65535 stored as the scaled -1
				// the constructor also uses.
				pathFlagValue = buffer.readUnsignedShort(-699621466) * 1474180587;
				if (65535 == 1706379971 * pathFlagValue) {
					if (check == 3) {
						while (true) {
						}
					}
					pathFlagValue = -1474180587;
				}
			}
			// Built only after spriteIndex is known. It replaces the shared PackedState2.EMPTY
			// the constructor installs.
			settings = new PackedState2(settingsMask, spriteIndex);
			if (version >= 0) {
				// Int params come first, then string params, each keyed by a 24-bit medium.
				// paramMap is created on the first entry when it does not exist yet.
				int intCount = buffer.readUnsignedByte(-588278123);
				for (int index = 0; index < intCount; index++) {
					int key = buffer.readMedium(265202720);
					int value = buffer.readIntBE(1617664625);
					if (paramMap == null) {
						paramMap = new HashTable(16);
					}
					paramMap.put(new ClientHelpers(value), key);
				}
				int stringCount = buffer.readUnsignedByte(-13391560);
				for (int index = 0; index < stringCount; index++) {
					if (check == 3) {
						while (true) {
						}
					}
					int key = buffer.readMedium(265202720);
					String value = buffer.readStringCheckedC(2048859787);
					if (paramMap == null) {
						paramMap = new HashTable(16);
					}
					paramMap.put(new UiHelpers(value), key);
				}
			}
			// Listener arrays come in a fixed order: ten, then onSubOpListener from version 0
			// only, then ten more, with onTargetLeave read before onTargetEnter. Each non-empty
			// one sets hasListener through readObjectParams; an empty one leaves the field null.
			onLoadListener = readObjectParams(buffer, (byte) -18);
			onMouseOverListener = readObjectParams(buffer, (byte) 109);
			onMouseLeaveListener = readObjectParams(buffer, (byte) 16);
			onTargetLeaveListener = readObjectParams(buffer, (byte) 95);
			onTargetEnterListener = readObjectParams(buffer, (byte) 52);
			onVarTransmitListener = readObjectParams(buffer, (byte) -123);
			onInvTransmitListener = readObjectParams(buffer, (byte) 49);
			onStatTransmitListener = readObjectParams(buffer, (byte) 20);
			onTimerListener = readObjectParams(buffer, (byte) 30);
			onOpListener = readObjectParams(buffer, (byte) -25);
			if (version >= 0) {
				if (check == 3) {
					while (true) {
					}
				}
				onSubOpListener = readObjectParams(buffer, (byte) -18);
			}
			onMouseRepeatListener = readObjectParams(buffer, (byte) -30);
			onClickListener = readObjectParams(buffer, (byte) 10);
			onClickRepeatListener = readObjectParams(buffer, (byte) -65);
			onReleaseListener = readObjectParams(buffer, (byte) 98);
			onHoldListener = readObjectParams(buffer, (byte) 79);
			onDragListener = readObjectParams(buffer, (byte) 56);
			onDragCompleteListener = readObjectParams(buffer, (byte) 55);
			onScrollWheelListener = readObjectParams(buffer, (byte) 3);
			onVarcTransmitListener = readObjectParams(buffer, (byte) 10);
			onVarcStrTransmitListener = readObjectParams(buffer, (byte) 24);
			// Five trigger id lists close the record. Each is a count byte and that many ints,
			// with 0 giving null.
			varTransmitTriggers = readIntArrayChecked(buffer, -410678811);
			invTransmitTriggers = readIntArrayChecked(buffer, -397085672);
			statTransmitTriggers = readIntArrayChecked(buffer, -91424482);
			varcTransmitTriggers = readIntArrayChecked(buffer, -2112282342);
			varcStrTransmitTriggers = readIntArrayChecked(buffer, -883692430);
			return;
		} catch (RuntimeException exception) {
			// Any runtime failure in the reads above, including index errors from bad key or
			// config slots, is rethrown as what ErrorWrapper.wrap builds from it and a fixed tag
			// string. The component is left partly filled.
			throw ErrorWrapper.wrap(exception, new StringBuilder().append("ek.b(").append(')').toString());
		}
	}

	/**
	 * Returns defaultValue when the table or the entry is missing. The seed is read back *
	 * -1453912619, the pair of the 379700093 the setters write with.
	 */
	public int getParamInt(int key, int defaultValue) {
		if (paramMap == null) {
			return defaultValue;
		}
		ClientHelpers node = (ClientHelpers) paramMap.get(key);
		if (node == null) {
			return defaultValue;
		}
		return node.seed * -1453912619;
	}

	/**
	 * Runs removeExpired on each of the four shared stores. clearAllLoaded and clearCachesAlt
	 * instead empty every store with clearAllChecked.
	 */
	public static void clearCaches() {
		modelCacheStore.removeExpired((byte) 1);
		sceneCacheStore.removeExpired((byte) 1);
		spriteCacheStore.removeExpired((byte) 1);
		locCacheStore.removeExpired((byte) 1);
	}

	/**
	 * Builds the sprite for a type 5 component, reusing a cached one made for the same look. On a
	 * miss it loads file modelId from ObjectDef.archive, then flips, pads, outlines and shadows it
	 * in that order. graphics.createSprite turns the result into a Sprite, which is then cached.
	 * loadFailed ends true only when the source file was not available.
	 */
	public Sprite buildModel(Graphics graphics, int check) {
		try {
			loadFailed = false;
			// cache key packs outline, sprite id, flip flags and shadow colour
			long outlineKey = (long) (outline * -1937859921) << 36;
			long spriteKey = modelId * 323682591;
			long movedBit;
			if (hasMoved) {
				if (check >= -1841644496) {
					throw new IllegalStateException();
				}
				movedBit = 1L;
			} else {
				movedBit = 0L;
			}
			long partialKey = outlineKey + (spriteKey + (movedBit << 35));
			long verticalBit;
			if (flippedVertically) {
				if (check >= -1841644496) {
					while (true) {
					}
				}
				verticalBit = 1L;
			} else {
				verticalBit = 0L;
			}
			long flippedKey = partialKey + (verticalBit << 38);
			long horizontalBit;
			if (flippedHorizontally) {
				if (check >= -1841644496) {
					while (true) {
					}
				}
				horizontalBit = 1L;
			} else {
				horizontalBit = 0L;
			}
			// Worked key: modelId 100, outline 2, hasMoved set, no flips and no shadow give (2 <<
			// 36) + (1 << 35) + 100 = 0x2800000064. Outline values up to 3 stay in bits 36 and 37,
			// below the flip bits at 38 and 39; the shadow colour starts at bit 40.
			long cacheKey = flippedKey + (horizontalBit << 39) + ((long) (-1047527617 * dropShadowColor) << 40);
			Sprite cached = (Sprite) modelCacheStore.getAndTouch(cacheKey);
			if (null != cached) {
				if (check >= -1841644496) {
					throw new IllegalStateException();
				}
				return cached;
			}
			ModelRequest source = SpriteLoader.loadSingleSpriteFrom(ObjectDef.archive, modelId * 323682591, 0);
			if (source == null) {
				if (check >= -1841644496) {
					throw new IllegalStateException();
				}
				loadFailed = true;
				return null;
			}
			if (flippedVertically) {
				if (check >= -1841644496) {
					throw new IllegalStateException();
				}
				source.flipVertically();
			}
			if (flippedHorizontally) {
				if (check >= -1841644496) {
					throw new IllegalStateException();
				}
				source.flipHorizontally();
			}
			// Padding comes before the outline and shadow passes, so they work on the enlarged
			// image. Outline n pads by n, and a shadow alone pads by 1.
			if (outline * -1937859921 > 0) {
				if (check >= -1841644496) {
					while (true) {
					}
				}
				source.pad(-1937859921 * outline);
			} else if (0 != -1047527617 * dropShadowColor) {
				if (check >= -1841644496) {
					throw new IllegalStateException();
				}
				source.pad(1);
			}
			// Outline 1 adds one ring with addOutline(1), and outline 2 or more adds a second with
			// addOutline(16777215). Values above 2 pad further but add no ring.
			if (outline * -1937859921 >= 1) {
				if (check >= -1841644496) {
					throw new IllegalStateException();
				}
				source.addOutline(1);
			}
			if (-1937859921 * outline >= 2) {
				if (check >= -1841644496) {
					throw new IllegalStateException();
				}
				source.addOutline(16777215);
			}
			if (-1047527617 * dropShadowColor != 0) {
				if (check >= -1841644496) {
					while (true) {
					}
				}
				// The shadow colour is ORed with 0xff000000, so its top byte is always full.
				source.addShadow(0xff000000 | -1047527617 * dropShadowColor);
			}
			Sprite sprite = graphics.createSprite(source, true);
			// The weight grows with pixel count, so larger sprites take more of the store's
			// capacity; for example, 36 × 32 weighs 4608.
			modelCacheStore.putWeighted(sprite, cacheKey, sprite.getWidth() * sprite.getHeight() * 4, -1467721100);
			return sprite;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, new StringBuilder().append("ek.u(").append(')').toString());
		}
	}

	/**
	 * Defaults are written in stored form. groupId, mapSizeScaledX/Y and pathFlagValue get the
	 * scaled -1 that decoding also uses for 65535, so an undecoded component reads them as -1.
	 * settings starts as the shared PackedState2.EMPTY, and visible and lowDetail start true.
	 */
	public Context() {
		headerFlags = 0;
		soundSize = 0;
		positionX = 0;
		positionY = 0;
		renderWidth = 0;
		renderHeight = 0;
		shadeSeed = 1054129609;
		zoomValue = 480885779;
		groupId = 1218280385;
		isRotated = false;
		mapSizeScaledX = -1301686535;
		mapSizeScaledY = 902663851;
		pathFlagValue = -1474180587;
		isSecondary = false;
		scrollPositionX = 0;
		scrollPositionY = 0;
		contentWidth = 0;
		contentHeight = 0;
		color = 0;
		filled = false;
		blendLevel = 0;
		lineWidth = 1432425505;
		lineDirection = false;
		modelId = 1837679905;
		baseZ = 0;
		isHidden = false;
		outline = 0;
		dropShadowColor = 0;
		hasMoved = false;
		lowDetail = true;
		objectType = -1571333491;
		mapIconId = 1960765409;
		tileMode = 0;
		secondarySprite = 0;
		rotationX = 0;
		rotationY = 0;
		contourLevel = 0;
		boundsMax = 0;
		boundsMin = 0;
		boundsX = 0;
		adjOffset = -2064980796;
		shadowStrength = 0;
		shadeLevel = 0;
		orthogonal = false;
		resizeFlag = false;
		hoverColor = -1711553306;
		defaultAnim = 771853439;
		visible = true;
		textValue = "";
		alignX = 0;
		alignY = 0;
		lineHeight = 0;
		isPassable = false;
		modelScale = 0;
		noClickThrough = false;
		settings = PackedState2.EMPTY;
		hasAnimFlag = false;
		baseText = "";
		name = "";
		lastLoadTime = -86270927;
		parentDef = null;
		mapSizeX = 0;
		mapSizeY = 0;
		mapOffset = defaultMapOffset * 1984386337;
		description = "";
		hasListener = false;
		textEffect = -1838607619;
		scrollX = 0;
		isSolid = false;
		sizeX = 955329113;
		wallHeight = -699365915;
		stackLimit = 1234051929;
		isInteractive = false;
		isDragged = false;
		parentIndex = 1320559485;
		cycleTicks = 0;
		modelFrame = 0;
		modelFrameCycle = 0;
		dragOffsetX = 0;
		dragOffsetY = 0;
		lastCycle = 0;
		containerIndex = -1485288527;
		rootIndex = -1804342673;
	}

	/**
	 * Fetches file defaultAnim from archive through cache.getTextureChecked and sets loadFailed to
	 * whether the result was null. loadModelUncached and loadModelAlt make the same call.
	 */
	public ByteSource getFontMetrics(CacheIndex cache, Decoder2 archive, byte check) {
		try {
			ByteSource metrics = cache.getTextureChecked(archive, 1698548865 * defaultAnim, 1346958394);
			loadFailed = null == metrics;
			return metrics;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, new StringBuilder().append("ek.y(").append(')').toString());
		}
	}

	/**
	 * Builds or fetches the per-row outline shape of this component's sprite. On a miss, each row
	 * of the trimmed source gives a start and a width, placed in the full canvas by the source
	 * offsets, and graphics.sampleRegion turns them into the clip. A missing source or clip
	 * returns null without touching loadFailed.
	 */
	public LocSpawner buildOutline(Graphics graphics) {
		long key = (long) (id * -1357486961) << 32 | hashSeed * 777757841 & 0xffffffffL;
		LocSpawner cached = (LocSpawner) spriteCacheStore.getAndTouch(key);
		if (null != cached) {
			// The entry records modelId (read * 1371784463 from pad). If the component now shows
			// another sprite, the old shape is removed and rebuilt under the same key.
			if (323682591 * modelId != 1371784463 * cached.pad) {
				spriteCacheStore.removeNode(key);
				cached = null;
			}
			if (cached != null) {
				return cached;
			}
		}
		ModelRequest source = SpriteLoader.loadSingleSpriteFrom(ObjectDef.archive, 323682591 * modelId, 0);
		if (null == source) {
			return null;
		}
		int fullWidth = source.getFullWidth();
		int fullHeight = source.getFullHeight();
		int[] rowStarts = new int[fullHeight];
		int[] rowWidths = new int[fullHeight];
		// find the first and last opaque pixel of every row
		for (int row = 0; row < source.getHeight(); row++) {
			// A row with no opaque pixel keeps start 0, and the backward scan finds nothing, so
			// end stays at the full width and the whole row counts. A row opaque from column 3 to
			// 7 in width 10 gives start 3 and width 5.
			int start = 0;
			int end = source.getWidth();
			for (int column = 0; column < source.getWidth(); column++) {
				if (source.getPixel(column, row) != 0) {
					start = column;
					break;
				}
			}
			for (int column = source.getWidth() - 1; column >= start; column--) {
				if (source.getPixel(column, row) != 0) {
					end = column + 1;
					break;
				}
			}
			// Rows and starts shift by the trim offsets into full-canvas coordinates. Canvas rows
			// outside the trimmed image keep start 0 and width 0.
			rowStarts[row + source.getOffsetY()] = start + source.getOffsetX();
			rowWidths[row + source.getOffsetY()] = end - start;
		}
		// A null clip from sampleRegion returns null before anything is cached, so the next call
		// tries again.
		AbstractResolver clip = graphics.sampleRegion(fullWidth, fullHeight, rowStarts, rowWidths);
		if (clip == null) {
			return null;
		}
		LocSpawner outlineSprite = new LocSpawner(fullWidth, fullHeight, rowWidths, rowStarts, clip, 323682591 * modelId);
		spriteCacheStore.put(outlineSprite, key);
		return outlineSprite;
	}

	/**
	 * Returns the list for the group in packedId's high 16 bits without loading it; for example,
	 * 0x00120007 gives group 18. The result is null until loadDefinitions succeeds for that group.
	 */
	public static ScriptEntryList getLoader(int packedId) {
		return Globals.spriteCache[packedId >> 16];
	}

	/**
	 * Returns the WorldEntity for this component's four model fields. On a cache miss it builds
	 * one with loader.buildDefinition and caches the result.
	 */
	public WorldEntity getModelInstance(DefinitionLoader loader, ConfigCache2 config, int check) {
		try {
			if (-1 == -1091272169 * sizeX) {
				return null;
			}
			// Each field keeps only its low 16 bits: iconScale in bits 48–63, baseY in 32–47,
			// iconDepth in 16–31 and sizeX in 0–15. So values 1, 2, 3 and 4 give
			// 0x0001000200030004, and a negative value contributes its low 16 bits.
			long key = (-114418685 * iconScale & 0xffffL) << 48 | (-2043109769 * baseY & 0xffffL) << 32
					| (1194244903 * iconDepth & 0xffffL) << 16 | sizeX * -1091272169 & 0xffffL;
			WorldEntity instance = (WorldEntity) locCacheStore.getAndTouch(key);
			if (null == instance) {
				if (check <= -371230813) {
					while (true) {
					}
				}
				instance = loader.buildDefinition(-1091272169 * sizeX, iconScale * -114418685, -2043109769 * baseY,
						iconDepth * 1194244903, config, -2118188329);
				locCacheStore.put(instance, key);
			}
			return instance;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, new StringBuilder().append("ek.e(").append(')').toString());
		}
	}

	/**
	 * Drops every listener array and trigger list, including the ones decode never sets. The
	 * script argument fields, keyCodes, params and hasListener are left as they are.
	 */
	public void clearTransientData(int check) {
		try {
			onLoadListener = null;
			onClickListener = null;
			onClickRepeatListener = null;
			onReleaseListener = null;
			onHoldListener = null;
			onMouseOverListener = null;
			onMouseRepeatListener = null;
			onMouseLeaveListener = null;
			onDragListener = null;
			onDragCompleteListener = null;
			onTargetEnterListener = null;
			onTargetLeaveListener = null;
			onVarTransmitListener = null;
			varTransmitTriggers = null;
			onInvTransmitListener = null;
			invTransmitTriggers = null;
			onStatTransmitListener = null;
			statTransmitTriggers = null;
			onVarcTransmitListener = null;
			varcTransmitTriggers = null;
			onVarcStrTransmitListener = null;
			varcStrTransmitTriggers = null;
			onTimerListener = null;
			onOpListener = null;
			onSubOpListener = null;
			onScrollWheelListener = null;
			onChatTransmitListener = null;
			onFriendTransmitListener = null;
			onClanTransmitListener = null;
			onMiscTransmitListener = null;
			onDialogAbortListener = null;
			onSubChangeListener = null;
			onResizeListener = null;
			onStockTransmitListener = null;
			onCamFinishedListener = null;
			onKeyListener = null;
			onInputListener = null;
			return;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, new StringBuilder().append("ek.r(").append(')').toString());
		}
	}

	/**
	 * Sets option slot, growing actions to slot + 1 when it is null or too short: length 2 with
	 * slot 4 gives [a0, a1, null, null, action]. A negative slot throws, wrapped by the catch.
	 */
	public void setAction(int slot, String action, int check) {
		try {
			if (actions != null) {
				if (check != 1412770669) {
					return;
				}
				if (actions.length > slot) {
					actions[slot] = action;
					return;
				}
				if (check != 1412770669) {
					throw new IllegalStateException();
				}
			}
			String[] resized = new String[slot + 1];
			if (null != actions) {
				for (int index = 0; index < actions.length; index++) {
					if (check != 1412770669) {
						return;
					}
					resized[index] = actions[index];
				}
			}
			actions = resized;
			actions[slot] = action;
			return;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, new StringBuilder().append("ek.k(").append(')').toString());
		}
	}

	/**
	 * Sets a config slot, growing the array to slot + 1 when needed. Growing [a, b] for slot 5
	 * gives [a, b, -1, -1, -1, value]; with no array, slots 0 to 4 stay 0 instead of -1.
	 */
	public void setConfigValue(int slot, int value, int check) {
		try {
			if (configValues != null) {
				if (check >= 1775398682) {
					throw new IllegalStateException();
				}
				if (configValues.length > slot) {
					configValues[slot] = value;
					return;
				}
			}
			int[] resized = new int[1 + slot];
			if (null != configValues) {
				if (check >= 1775398682) {
					return;
				}
				for (int index = 0; index < configValues.length; index++) {
					if (check >= 1775398682) {
						return;
					}
					resized[index] = configValues[index];
				}
				for (int index = configValues.length; index < slot; index++) {
					if (check >= 1775398682) {
						throw new IllegalStateException();
					}
					resized[index] = -1;
				}
			}
			configValues = resized;
			configValues[slot] = value;
			return;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, new StringBuilder().append("ek.o(").append(')').toString());
		}
	}

	/**
	 * Same lookup, scan and caching as buildOutline, under the same key, so both methods return
	 * the same cached shape.
	 */
	public LocSpawner buildOutlineCached(Graphics graphics, byte check) {
		try {
			long key = (long) (id * -1357486961) << 32 | hashSeed * 777757841 & 0xffffffffL;
			LocSpawner cached = (LocSpawner) spriteCacheStore.getAndTouch(key);
			if (null != cached) {
				if (323682591 * modelId != 1371784463 * cached.pad) {
					if (check != 0) {
						throw new IllegalStateException();
					}
					spriteCacheStore.removeNode(key);
					cached = null;
				}
				if (cached != null) {
					if (check != 0) {
						while (true) {
						}
					}
					return cached;
				}
			}
			ModelRequest source = SpriteLoader.loadSingleSpriteFrom(ObjectDef.archive, 323682591 * modelId, 0);
			if (null == source) {
				if (check != 0) {
					throw new IllegalStateException();
				}
				return null;
			}
			int fullWidth = source.getFullWidth();
			int fullHeight = source.getFullHeight();
			int[] rowStarts = new int[fullHeight];
			int[] rowWidths = new int[fullHeight];
			for (int row = 0; row < source.getHeight(); row++) {
				int start = 0;
				int end = source.getWidth();
				for (int column = 0; column < source.getWidth(); column++) {
					if (check != 0) {
						while (true) {
						}
					}
					if (source.getPixel(column, row) != 0) {
						start = column;
						break;
					}
				}
				for (int column = source.getWidth() - 1; column >= start; column--) {
					if (check != 0) {
						while (true) {
						}
					}
					if (source.getPixel(column, row) != 0) {
						end = column + 1;
						break;
					}
				}
				rowStarts[row + source.getOffsetY()] = start + source.getOffsetX();
				rowWidths[row + source.getOffsetY()] = end - start;
			}
			AbstractResolver clip = graphics.sampleRegion(fullWidth, fullHeight, rowStarts, rowWidths);
			if (clip == null) {
				return null;
			}
			LocSpawner outlineSprite = new LocSpawner(fullWidth, fullHeight, rowWidths, rowStarts, clip, 323682591 * modelId);
			spriteCacheStore.put(outlineSprite, key);
			return outlineSprite;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, new StringBuilder().append("ek.p(").append(')').toString());
		}
	}

	/**
	 * Same lookup as getParamInt, with failures wrapped through ErrorWrapper.
	 */
	public int getParamIntOrDefault(int key, int defaultValue, int check) {
		try {
			if (paramMap == null) {
				if (check >= -1497296049) {
					throw new IllegalStateException();
				}
				return defaultValue;
			}
			ClientHelpers node = (ClientHelpers) paramMap.get(key);
			if (node == null) {
				if (check >= -1497296049) {
					throw new IllegalStateException();
				}
				return defaultValue;
			}
			return node.seed * -1453912619;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, new StringBuilder().append("ek.af(").append(')').toString());
		}
	}

	/**
	 * Returns defaultValue when the table or entry is missing. The node found must be a UiHelpers,
	 * and its payload is cast to String.
	 */
	public String getParamStringOrDefault(int key, String defaultValue, int check) {
		try {
			if (null == paramMap) {
				if (check <= -1030786070) {
					while (true) {
					}
				}
				return defaultValue;
			}
			UiHelpers node = (UiHelpers) paramMap.get(key);
			if (node == null) {
				if (check <= -1030786070) {
					throw new IllegalStateException();
				}
				return defaultValue;
			}
			return (String) node.payload;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, new StringBuilder().append("ek.ax(").append(')').toString());
		}
	}

	/**
	 * An existing node is updated in place through seed; otherwise a new ClientHelpers node is
	 * added, creating the table first if needed. A key that holds a string param fails the cast
	 * here.
	 */
	public void setParamInt(int key, int value, byte check) {
		try {
			if (paramMap == null) {
				if (check >= -1) {
					return;
				}
				paramMap = new HashTable(16);
				paramMap.put(new ClientHelpers(value), key);
				return;
			}
			ClientHelpers node = (ClientHelpers) paramMap.get(key);
			if (node == null) {
				if (check >= -1) {
					return;
				}
				paramMap.put(new ClientHelpers(value), key);
			} else {
				node.seed = value * 379700093;
			}
			return;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, new StringBuilder().append("ek.aq(").append(')').toString());
		}
	}

	/**
	 * Unlinks whatever node holds the key, of either kind, and adds a fresh UiHelpers node. So a
	 * string can replace an int param, which the int setters cannot do in the other direction.
	 */
	public void setParamString(int key, String value, short check) {
		try {
			if (null == paramMap) {
				if (check != 255) {
					return;
				}
				paramMap = new HashTable(16);
				paramMap.put(new UiHelpers(value), key);
				return;
			}
			LinkedNode node = paramMap.get(key);
			if (null != node) {
				if (check != 255) {
					return;
				}
				node.unlink(-1253663294);
			}
			paramMap.put(new UiHelpers(value), key);
			return;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, new StringBuilder().append("ek.aj(").append(')').toString());
		}
	}

	/**
	 * Unlinks the node under key, of either kind. A missing table or key changes nothing, and the
	 * table stays allocated even when it empties.
	 */
	public void removeParam(int key, int check) {
		try {
			if (null != paramMap) {
				LinkedNode node = paramMap.get(key);
				if (null != node) {
					node.unlink(-1502788400);
				}
			}
			return;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, new StringBuilder().append("ek.ap(").append(')').toString());
		}
	}

	/**
	 * Slots 5 and up are ignored, and a negative slot throws and is wrapped. Both arrays are
	 * allocated together at five slots on first use, so they always have equal length.
	 */
	public void setRecolour(int slot, short source, short target, int check) {
		try {
			if (slot >= 5) {
				if (check <= 2061478251) {
					throw new IllegalStateException();
				}
				return;
			}
			if (recolourSrc == null) {
				if (check <= 2061478251) {
					throw new IllegalStateException();
				}
				recolourSrc = new short[5];
				recolourDst = new short[5];
			}
			recolourSrc[slot] = source;
			recolourDst[slot] = target;
			return;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, new StringBuilder().append("ek.au(").append(')').toString());
		}
	}

	/**
	 * Same slot rules and allocation as setRecolour, applied to the retexture tables.
	 */
	public void setRetexture(int slot, short source, short target, byte check) {
		try {
			if (slot >= 5) {
				if (check <= 0) {
					throw new IllegalStateException();
				}
				return;
			}
			if (null == retexSrc) {
				retexSrc = new short[5];
				retexDst = new short[5];
			}
			retexSrc[slot] = source;
			retexDst[slot] = target;
			return;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, new StringBuilder().append("ek.ae(").append(')').toString());
		}
	}

	/**
	 * The entry lookup runs first. If the group's list is missing or lacks the entry,
	 * HostResolver.initSlot is asked for the group. The lookup is repeated only when initSlot
	 * returns true; otherwise the method returns null.
	 */
	public static Context getDefinitionById(int packedId) {
		int group = packedId >> 16;
		if (Globals.spriteCache[group] != null && Globals.spriteCache[group].findEntry(packedId, 615829568) != null
				|| HostResolver.initSlot(group, null, (byte) 107)) {
			return Globals.spriteCache[group].findEntry(packedId, 1920986896);
		}
		return null;
	}

	/**
	 * Same call as getFontMetrics, without the exception wrapper.
	 */
	public ByteSource loadModelUncached(CacheIndex cache, Decoder2 archive) {
		ByteSource metrics = cache.getTextureChecked(archive, 1698548865 * defaultAnim, 1162129131);
		loadFailed = null == metrics;
		return metrics;
	}

	/**
	 * Same as getLoader: no loading, and null for a group not yet loaded.
	 */
	public static ScriptEntryList getLoaderAlt(int packedId) {
		return Globals.spriteCache[packedId >> 16];
	}

	/**
	 * Fetches file defaultAnim as a FontRenderer, passing the decoded visible flag as the fourth
	 * argument to cache.getValue. Sets loadFailed to whether the result was null.
	 */
	public FontRenderer loadSprite(CacheIndex cache, Decoder2 archive, short check) {
		try {
			FontRenderer font = (FontRenderer) cache.getValue(archive, 1698548865 * defaultAnim, false, visible, 331394523);
			boolean failed;
			if (font == null) {
				if (check <= 247) {
					throw new IllegalStateException();
				}
				failed = true;
			} else {
				failed = false;
			}
			loadFailed = failed;
			return font;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, new StringBuilder().append("ek.m(").append(')').toString());
		}
	}

	/**
	 * Resolves the parent with OperandDecoder.lookupEntity. childIndex -1 returns the parent
	 * itself, and an index inside childDefs returns that child. Anything else gives null,
	 * including a missing parent or child array. An index below -1 passes the length test and
	 * throws.
	 */
	public static Context getSubDefinition(int packedId, int childIndex) {
		Context parent = OperandDecoder.lookupEntity(packedId, (byte) 1);
		if (childIndex == -1) {
			return parent;
		}
		if (parent != null && null != parent.childDefs && childIndex < parent.childDefs.length) {
			return parent.childDefs[childIndex];
		}
		return null;
	}

	/**
	 * Same growth rule as setConfigValue: -1 padding only when an array already existed.
	 */
	public void setConfigValueExpanded(int slot, int value) {
		if (configValues == null || configValues.length <= slot) {
			int[] resized = new int[1 + slot];
			if (null != configValues) {
				for (int index = 0; index < configValues.length; index++) {
					resized[index] = configValues[index];
				}
				for (int index = configValues.length; index < slot; index++) {
					resized[index] = -1;
				}
			}
			configValues = resized;
		}
		configValues[slot] = value;
	}

	/**
	 * Applies transform to the model, then keeps or replaces the effect. An existing effect that
	 * is not stale is reused; otherwise a new one is created only when the model has regions or
	 * locations. The effect, old or new, is then loaded with both arrays.
	 */
	public void addToScene(Graphics graphics, Model2 model, Matrix transform, int tick, int check) {
		try {
			model.applyTransform(transform);
			TileRegion[] emitters = model.getRegions();
			Location2[] effectors = model.getLocations();
			refresh: {
				if (effect != null) {
					if (check >= -1359165396) {
						return;
					}
					if (!effect.stale) {
						break refresh;
					}
					if (check >= -1359165396) {
						while (true) {
						}
					}
				}
				if (emitters == null) {
					if (check >= -1359165396) {
						return;
					}
					if (null != effectors) {
						if (check >= -1359165396) {
							while (true) {
							}
						}
						effect = ModelLoader6.create(tick, false);
					}
				} else {
					effect = ModelLoader6.create(tick, false);
				}
			}
			if (null != effect) {
				effect.load(graphics, tick, emitters, effectors, false);
			}
			return;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, new StringBuilder().append("ek.w(").append(')').toString());
		}
	}

	/**
	 * Same lookup order as getDefinitionById.
	 */
	public static Context getDefinitionByPackedId(int packedId) {
		int group = packedId >> 16;
		if (Globals.spriteCache[group] != null && Globals.spriteCache[group].findEntry(packedId, -1698382706) != null
				|| HostResolver.initSlot(group, null, (byte) 28)) {
			return Globals.spriteCache[group].findEntry(packedId, -1734381765);
		}
		return null;
	}

	/**
	 * Returns true at once for a group already marked in visibleFlags. Otherwise it hands the
	 * current, possibly partly decoded list to ConfigTaskOp.loadGroupFiles. The group is marked
	 * only when a list comes back, so callers retry until true. initLoaders must have sized both
	 * tables first.
	 */
	public static boolean loadDefinitions(int group, int[] keys) {
		if (DefinitionDecoder3.visibleFlags[group]) {
			return true;
		}
		Globals.spriteCache[group] = ConfigTaskOp.loadGroupFiles(group, keys, Globals.spriteCache[group], false, 2099362240);
		if (Globals.spriteCache[group] == null) {
			return false;
		}
		DefinitionDecoder3.visibleFlags[group] = true;
		return true;
	}

	/**
	 * Returns null when the group's data is not ready at all. The list and its array are reused
	 * across calls, so each call decodes only the slots still null whose data can now be read.
	 * readOnly is overwritten each time.
	 */
	public static ScriptEntryList decodeAll(int group, int[] keys, ScriptEntryList list, boolean readOnly) {
		if (!ScaledCounter.sharedBuffer.isFileReady(group, 1260956352)) {
			return null;
		}
		int count = ScaledCounter.sharedBuffer.getFileCountInGroup(group, -2128552589);
		Context[] definitions;
		// An existing list keeps its array, which the loop indexes up to the current file count. A
		// group with no files always gets a new empty array.
		if (count == 0) {
			definitions = new Context[0];
		} else if (null == list) {
			definitions = new Context[count];
		} else {
			definitions = list.originalArray;
		}
		if (null == list) {
			list = new ScriptEntryList(readOnly, definitions);
		} else {
			list.originalArray = definitions;
			list.readOnly = readOnly;
		}
		for (int index = 0; index < count; index++) {
			if (list.originalArray[index] == null) {
				byte[] data = ScaledCounter.sharedBuffer.readEntry(group, index, keys, -645957043);
				if (null != data) {
					Context definition = list.originalArray[index] = new Context();
					// The id carries the group in the high 16 bits and the file index in the low
					// 16, so file 7 of group 18 gets 0x00120007. It is set before decodeBody,
					// which derives groupId from it.
					definition.id = -1973536145 * ((group << 16) + index);
					definition.decodeBody(new PacketBuffer(data), (byte) -3);
				}
			}
		}
		return list;
	}

	/**
	 * Same steps as decodeAll, with a different value for decodeBody's last argument.
	 */
	public static ScriptEntryList decodeAllAlt(int group, int[] keys, ScriptEntryList list, boolean readOnly) {
		if (!ScaledCounter.sharedBuffer.isFileReady(group, 1260956352)) {
			return null;
		}
		int count = ScaledCounter.sharedBuffer.getFileCountInGroup(group, -2121295676);
		Context[] definitions;
		if (count == 0) {
			definitions = new Context[0];
		} else if (null == list) {
			definitions = new Context[count];
		} else {
			definitions = list.originalArray;
		}
		if (null == list) {
			list = new ScriptEntryList(readOnly, definitions);
		} else {
			list.originalArray = definitions;
			list.readOnly = readOnly;
		}
		for (int index = 0; index < count; index++) {
			if (list.originalArray[index] == null) {
				byte[] data = ScaledCounter.sharedBuffer.readEntry(group, index, keys, -645957043);
				if (null != data) {
					Context definition = list.originalArray[index] = new Context();
					definition.id = -1973536145 * ((group << 16) + index);
					definition.decodeBody(new PacketBuffer(data), (byte) -38);
				}
			}
		}
		return list;
	}

	/**
	 * Drops a group's list and archive data only when the group is not marked loaded, so a marked
	 * group must first be cleared with clearLoaded. A group of -1 is ignored.
	 */
	public static void unloadDefinition(int group) {
		if (-1 == group) {
			return;
		}
		if (DefinitionDecoder3.visibleFlags[group]) {
			return;
		}
		ScaledCounter.sharedBuffer.clearGroup(group, 1912146572);
		Globals.spriteCache[group] = null;
	}

	/**
	 * Same guards and effect as unloadDefinition.
	 */
	public static void unloadDefinitionAlt(int group) {
		if (-1 == group) {
			return;
		}
		if (DefinitionDecoder3.visibleFlags[group]) {
			return;
		}
		ScaledCounter.sharedBuffer.clearGroup(group, -528672732);
		Globals.spriteCache[group] = null;
	}

	/**
	 * Passes size to prefetchGroup on each of the four stores, in a fixed order.
	 */
	public static void removeFromCaches(int size) {
		modelCacheStore.prefetchGroup(size, 813064435);
		sceneCacheStore.prefetchGroup(size, -1070834956);
		spriteCacheStore.prefetchGroup(size, -2101273038);
		locCacheStore.prefetchGroup(size, 1424854166);
	}

	/**
	 * Unmarks the group, so loadDefinitions reads it again and unloadDefinition may drop it, and
	 * releases the group's SoundSequencer slot.
	 */
	public static void clearLoaded(int group) {
		DefinitionDecoder3.visibleFlags[group] = false;
		SoundSequencer.releaseSlot(group, 998085338);
	}

	/**
	 * Same four prefetchGroup calls as removeFromCaches.
	 */
	public static void removeFromCachesAlt(int size) {
		modelCacheStore.prefetchGroup(size, -847121101);
		sceneCacheStore.prefetchGroup(size, 967896154);
		spriteCacheStore.prefetchGroup(size, 1212566313);
		locCacheStore.prefetchGroup(size, 681930582);
	}

	/**
	 * Same growth rule as setConfigValue.
	 */
	public void setConfigValueAlt(int slot, int value) {
		if (configValues == null || configValues.length <= slot) {
			int[] resized = new int[1 + slot];
			if (null != configValues) {
				for (int index = 0; index < configValues.length; index++) {
					resized[index] = configValues[index];
				}
				for (int index = configValues.length; index < slot; index++) {
					resized[index] = -1;
				}
			}
			configValues = resized;
		}
		configValues[slot] = value;
	}

	/**
	 * Reads a count byte and that many typed values: type 0 is a big-endian int boxed as Integer,
	 * and type 1 is a string. Any other type leaves a null slot and reads no payload, so the next
	 * byte is taken as the next type. Count 0 gives null; any other count sets hasListener.
	 */
	Object[] readObjectParams(PacketBuffer buffer, byte check) {
		try {
			int count = buffer.readUnsignedByte(1772256183);
			if (count == 0) {
				if (check == 2) {
					throw new IllegalStateException();
				}
				return null;
			}
			Object[] values = new Object[count];
			for (int index = 0; index < count; index++) {
				int valueType = buffer.readUnsignedByte(-1703977397);
				if (0 == valueType) {
					if (check == 2) {
						throw new IllegalStateException();
					}
					values[index] = new Integer(buffer.readIntBE(1898568830));
				} else if (1 == valueType) {
					if (check == 2) {
						while (true) {
						}
					}
					values[index] = buffer.readStringTerminated((short) 31686);
				}
			}
			hasListener = true;
			return values;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, new StringBuilder().append("ek.q(").append(')').toString());
		}
	}

	/**
	 * Same key and build-on-miss steps as getModelInstance.
	 */
	public WorldEntity getModelWithKey(DefinitionLoader loader, ConfigCache2 config) {
		if (-1 == -1091272169 * sizeX) {
			return null;
		}
		long key = (-114418685 * iconScale & 0xffffL) << 48 | (-2043109769 * baseY & 0xffffL) << 32
				| (1194244903 * iconDepth & 0xffffL) << 16 | sizeX * -1091272169 & 0xffffL;
		WorldEntity instance = (WorldEntity) locCacheStore.getAndTouch(key);
		if (null == instance) {
			instance = loader.buildDefinition(-1091272169 * sizeX, iconScale * -114418685, -2043109769 * baseY,
					iconDepth * 1194244903, config, -40885515);
			locCacheStore.put(instance, key);
		}
		return instance;
	}

	/**
	 * Clearing sceneCacheStore is needed because its models were lit with the previous
	 * ambientLevel and would otherwise keep being reused.
	 */
	public static void setDefaultSize(int level) {
		Context.ambientLevel = level * 774858891;
		sceneCacheStore.clearAllChecked((short) 23950);
	}

	/**
	 * Same steps and cache key as buildModel, written as one expression.
	 */
	public Sprite buildModelFast(Graphics graphics) {
		loadFailed = false;
		long cacheKey = ((long) (outline * -1937859921) << 36) + (modelId * 323682591 + ((hasMoved ? 1L : 0L) << 35))
				+ ((flippedVertically ? 1L : 0L) << 38) + ((flippedHorizontally ? 1L : 0L) << 39)
				+ ((long) (-1047527617 * dropShadowColor) << 40);
		Sprite cached = (Sprite) modelCacheStore.getAndTouch(cacheKey);
		if (null != cached) {
			return cached;
		}
		ModelRequest source = SpriteLoader.loadSingleSpriteFrom(ObjectDef.archive, modelId * 323682591, 0);
		if (source == null) {
			loadFailed = true;
			return null;
		}
		if (flippedVertically) {
			source.flipVertically();
		}
		if (flippedHorizontally) {
			source.flipHorizontally();
		}
		if (outline * -1937859921 > 0) {
			source.pad(-1937859921 * outline);
		} else if (0 != -1047527617 * dropShadowColor) {
			source.pad(1);
		}
		if (outline * -1937859921 >= 1) {
			source.addOutline(1);
		}
		if (-1937859921 * outline >= 2) {
			source.addOutline(16777215);
		}
		if (-1047527617 * dropShadowColor != 0) {
			source.addShadow(0xff000000 | -1047527617 * dropShadowColor);
		}
		Sprite sprite = graphics.createSprite(source, true);
		modelCacheStore.putWeighted(sprite, cacheKey, sprite.getWidth() * sprite.getHeight() * 4, -1694740771);
		return sprite;
	}

	/**
	 * Same fetch and loadFailed rule as loadSprite.
	 */
	public FontRenderer loadLocal(CacheIndex cache, Decoder2 archive) {
		FontRenderer font = (FontRenderer) cache.getValue(archive, 1698548865 * defaultAnim, false, visible, -111137374);
		loadFailed = font == null;
		return font;
	}

	/**
	 * Same as loadLocal.
	 */
	public FontRenderer loadLocalAlt(CacheIndex cache, Decoder2 archive) {
		FontRenderer font = (FontRenderer) cache.getValue(archive, 1698548865 * defaultAnim, false, visible, -1545855205);
		loadFailed = font == null;
		return font;
	}

	/**
	 * Same layout as readIntArray; decodeBody and readBody read the five trigger lists with it.
	 */
	int[] readIntArrayChecked(PacketBuffer buffer, int check) {
		try {
			int count = buffer.readUnsignedByte(1166035164);
			if (0 == count) {
				if (check >= 16322919) {
					throw new IllegalStateException();
				}
				return null;
			}
			int[] values = new int[count];
			for (int index = 0; index < count; index++) {
				if (check >= 16322919) {
					throw new IllegalStateException();
				}
				values[index] = buffer.readIntBE(-270176396);
			}
			return values;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, new StringBuilder().append("ek.n(").append(')').toString());
		}
	}

	/**
	 * Identical to buildModelFast, including the cache key, so both share cached sprites with
	 * buildModel.
	 */
	public Sprite buildModelSlow(Graphics graphics) {
		loadFailed = false;
		long cacheKey = ((long) (outline * -1937859921) << 36) + (modelId * 323682591 + ((hasMoved ? 1L : 0L) << 35))
				+ ((flippedVertically ? 1L : 0L) << 38) + ((flippedHorizontally ? 1L : 0L) << 39)
				+ ((long) (-1047527617 * dropShadowColor) << 40);
		Sprite cached = (Sprite) modelCacheStore.getAndTouch(cacheKey);
		if (null != cached) {
			return cached;
		}
		ModelRequest source = SpriteLoader.loadSingleSpriteFrom(ObjectDef.archive, modelId * 323682591, 0);
		if (source == null) {
			loadFailed = true;
			return null;
		}
		if (flippedVertically) {
			source.flipVertically();
		}
		if (flippedHorizontally) {
			source.flipHorizontally();
		}
		if (outline * -1937859921 > 0) {
			source.pad(-1937859921 * outline);
		} else if (0 != -1047527617 * dropShadowColor) {
			source.pad(1);
		}
		if (outline * -1937859921 >= 1) {
			source.addOutline(1);
		}
		if (-1937859921 * outline >= 2) {
			source.addOutline(16777215);
		}
		if (-1047527617 * dropShadowColor != 0) {
			source.addShadow(0xff000000 | -1047527617 * dropShadowColor);
		}
		Sprite sprite = graphics.createSprite(source, true);
		modelCacheStore.putWeighted(sprite, cacheKey, sprite.getWidth() * sprite.getHeight() * 4, -1263406399);
		return sprite;
	}

	/**
	 * Same call as getFontMetrics.
	 */
	public ByteSource loadModelAlt(CacheIndex cache, Decoder2 archive) {
		ByteSource metrics = cache.getTextureChecked(archive, 1698548865 * defaultAnim, 1894843006);
		loadFailed = null == metrics;
		return metrics;
	}

	/**
	 * Same guards and effect as unloadDefinition.
	 */
	public static void unloadCache(int group) {
		if (-1 == group) {
			return;
		}
		if (DefinitionDecoder3.visibleFlags[group]) {
			return;
		}
		ScaledCounter.sharedBuffer.clearGroup(group, 550487207);
		Globals.spriteCache[group] = null;
	}

	/**
	 * The same keep-or-replace rule as addToScene, in one condition.
	 */
	public void addToSceneAlt(Graphics graphics, Model2 model, Matrix transform, int tick) {
		model.applyTransform(transform);
		TileRegion[] emitters = model.getRegions();
		Location2[] effectors = model.getLocations();
		if ((effect == null || effect.stale) && (emitters != null || null != effectors)) {
			effect = ModelLoader6.create(tick, false);
		}
		if (null != effect) {
			effect.load(graphics, tick, emitters, effectors, false);
		}
	}

	/**
	 * Same key and build-on-miss steps as getModelInstance.
	 */
	public WorldEntity getModelKeyed(DefinitionLoader loader, ConfigCache2 config) {
		if (-1 == -1091272169 * sizeX) {
			return null;
		}
		long key = (-114418685 * iconScale & 0xffffL) << 48 | (-2043109769 * baseY & 0xffffL) << 32
				| (1194244903 * iconDepth & 0xffffL) << 16 | sizeX * -1091272169 & 0xffffL;
		WorldEntity instance = (WorldEntity) locCacheStore.getAndTouch(key);
		if (null == instance) {
			instance = loader.buildDefinition(-1091272169 * sizeX, iconScale * -114418685, -2043109769 * baseY,
					iconDepth * 1194244903, config, -1384040429);
			locCacheStore.put(instance, key);
		}
		return instance;
	}

	/**
	 * Same rules as getSubDefinition.
	 */
	public static Context getSubDefinitionAlt(int packedId, int childIndex) {
		Context parent = OperandDecoder.lookupEntity(packedId, (byte) 1);
		if (childIndex == -1) {
			return parent;
		}
		if (parent != null && null != parent.childDefs && childIndex < parent.childDefs.length) {
			return parent.childDefs[childIndex];
		}
		return null;
	}

	/**
	 * Same as clearLoaded.
	 */
	public static void clearLoadedFlag(int group) {
		DefinitionDecoder3.visibleFlags[group] = false;
		SoundSequencer.releaseSlot(group, 998085338);
	}

	/**
	 * Same as setDefaultSize: sets ambientLevel and empties the mesh store.
	 */
	public static void setDefaultSizeAlt(int level) {
		Context.ambientLevel = level * 774858891;
		sceneCacheStore.clearAllChecked((short) 16555);
	}

	/**
	 * Empties all four stores with clearAllChecked.
	 */
	public static void clearAllLoaded() {
		modelCacheStore.clearAllChecked((short) 26639);
		sceneCacheStore.clearAllChecked((short) 17686);
		spriteCacheStore.clearAllChecked((short) 31774);
		locCacheStore.clearAllChecked((short) 31668);
	}

	/**
	 * Same rules as getSubDefinition.
	 */
	public static Context getSubDefinitionB(int packedId, int childIndex) {
		Context parent = OperandDecoder.lookupEntity(packedId, (byte) 1);
		if (childIndex == -1) {
			return parent;
		}
		if (parent != null && null != parent.childDefs && childIndex < parent.childDefs.length) {
			return parent.childDefs[childIndex];
		}
		return null;
	}

	/**
	 * Same four prefetchGroup calls as removeFromCaches.
	 */
	public static void removeCachesAlt(int size) {
		modelCacheStore.prefetchGroup(size, -1384526100);
		sceneCacheStore.prefetchGroup(size, -1227693302);
		spriteCacheStore.prefetchGroup(size, 1637899207);
		locCacheStore.prefetchGroup(size, -2116612305);
	}

	/**
	 * The same keep-or-replace rule as addToScene.
	 */
	public void addToSceneFast(Graphics graphics, Model2 model, Matrix transform, int tick) {
		model.applyTransform(transform);
		TileRegion[] emitters = model.getRegions();
		Location2[] effectors = model.getLocations();
		if ((effect == null || effect.stale) && (emitters != null || null != effectors)) {
			effect = ModelLoader6.create(tick, false);
		}
		if (null != effect) {
			effect.load(graphics, tick, emitters, effectors, false);
		}
	}

	/**
	 * Same slot rules as setRetexture.
	 */
	public void setRetextureAlt(int slot, short source, short target) {
		if (slot >= 5) {
			return;
		}
		if (null == retexSrc) {
			retexSrc = new short[5];
			retexDst = new short[5];
		}
		retexSrc[slot] = source;
		retexDst[slot] = target;
	}

	/**
	 * Builds the Model2 for a model component, choosing the source by objectType. Type 1 meshes
	 * come from SecondaryArchiveHolder.archive with this component's recolours and retextures,
	 * cached in sceneCacheStore. Types 2 and 6 use animationBank entries, types 3 and 7 use
	 * diskCache, and type 4 uses a modelLoader definition. Type 0, any other value, and a null
	 * diskCache return null with loadFailed false; a missing resource returns null with loadFailed
	 * true.
	 */
	public Model2 createAnimatedInstance(Graphics graphics, int flags, ArchiveStore2 objectDefinition,
			ReferenceCache fontProvider, ResourceArchive2 animationBank, ItemDefinitionLoader modelLoader,
			ClientUtil tileSource, IntTransform skinCache, SoundSequencer animations, ModelHelper diskCache, int check) {
		try {
			loadFailed = false;
			if (objectType * -391317435 == 0) {
				return null;
			}
			if (1 == -391317435 * objectType) {
				if (check == 150589539) {
					throw new IllegalStateException();
				}
				// Type 1 with varpId -1 has nothing to build and returns null without setting
				// loadFailed.
				if (-808621559 * varpId == -1) {
					if (check == 150589539) {
						throw new IllegalStateException();
					}
					return null;
				}
			}
			if (objectType * -391317435 == 1) {
				int originalFlags = flags;
				if (animations != null) {
					// The caller's flags are kept in originalFlags and restored on the result at
					// the end. The working flags gain animations.getFlags, so the model that is
					// built or copied carries them.
					flags |= animations.getFlags(1730645933);
				}
				// hash the recolour and retexture pairs into the cache key
				long hash = -1L;
				long[] table = PacketBuffer.CRC64_TABLE;
				if (null != recolourSrc) {
					for (int index = 0; index < recolourSrc.length; index++) {
						if (check == 150589539) {
							throw new IllegalStateException();
						}
						// Each short is fed high byte, then low byte, through the table update
						// hash = hash >>> 8 ^ table[(hash ^ b) & 0xff], starting from -1. This
						// puts the recolour and retexture pairs into the cache key, so components
						// with different tables get different models.
						long first = hash >>> 8 ^ table[(int) ((hash ^ recolourSrc[index] >> 8) & 0xffL)];
						long second = first >>> 8 ^ table[(int) ((first ^ recolourSrc[index]) & 0xffL)];
						long third = second >>> 8 ^ table[(int) ((second ^ recolourDst[index] >> 8) & 0xffL)];
						hash = third >>> 8 ^ table[(int) ((third ^ recolourDst[index]) & 0xffL)];
					}
					// Bits 0x4000 and 0x8000 join the build flags when recolours or retextures are
					// present.
					flags |= 0x4000;
				}
				if (retexSrc != null) {
					if (check == 150589539) {
						throw new IllegalStateException();
					}
					for (int index = 0; index < retexSrc.length; index++) {
						if (check == 150589539) {
							throw new IllegalStateException();
						}
						long first = hash >>> 8 ^ table[(int) ((hash ^ retexSrc[index] >> 8) & 0xffL)];
						long second = first >>> 8 ^ table[(int) ((first ^ retexSrc[index]) & 0xffL)];
						long third = second >>> 8 ^ table[(int) ((second ^ retexDst[index] >> 8) & 0xffL)];
						hash = third >>> 8 ^ table[(int) ((third ^ retexDst[index]) & 0xffL)];
					}
					flags |= 0x8000;
				}
				// The key packs the low 5 bits of graphics.id at bit 59, objectType at bit 54,
				// varpId at bit 38 and the low 38 bits of the hash. A varpId below 65536 stays
				// within bits 38 to 53.
				long key = (long) (-1847089105 * graphics.id) << 59 | (long) (objectType * -391317435) << 54
						| (long) (-808621559 * varpId) << 38 | hash & 0x3fffffffffL;
				Model2 model = (Model2) sceneCacheStore.getAndTouch(key);
				cached: {
					if (model != null) {
						if (check == 150589539) {
							throw new IllegalStateException();
						}
						// A cached model is reused only when graphics.compareState returns 0 for
						// its flags and the wanted ones. Otherwise the flags are merged with the
						// old model's, and the model is rebuilt and replaces it under the same
						// key.
						if (graphics.compareState(model.getFlags(), flags) == 0) {
							break cached;
						}
					}
					if (null != model) {
						if (check == 150589539) {
							throw new IllegalStateException();
						}
						flags = graphics.mergeState(flags, model.getFlags());
					}
					MeshBuilder mesh = MeshBuilder.load(SecondaryArchiveHolder.archive, -808621559 * varpId, 0);
					if (mesh == null) {
						if (check == 150589539) {
							while (true) {
							}
						}
						loadFailed = true;
						return null;
					}
					// Meshes older than version 13 are upgraded before createModel. The model is
					// lit with the current ambientLevel, which setDefaultSize keeps in step with
					// this cache.
					if (mesh.version < 13) {
						if (check == 150589539) {
							throw new IllegalStateException();
						}
						mesh.upgrade(2);
					}
					model = graphics.createModel(mesh, flags, Context.ambientLevel * 1026539299, 64, 768);
					if (null != recolourSrc) {
						if (check == 150589539) {
							while (true) {
							}
						}
						for (int index = 0; index < recolourSrc.length; index++) {
							if (check == 150589539) {
								while (true) {
								}
							}
							model.recolor(recolourSrc[index], recolourDst[index]);
						}
					}
					if (retexSrc != null) {
						if (check == 150589539) {
							throw new IllegalStateException();
						}
						for (int index = 0; index < retexSrc.length; index++) {
							if (check == 150589539) {
								throw new IllegalStateException();
							}
							model.retexture(retexSrc[index], retexDst[index]);
						}
					}
					sceneCacheStore.put(model, key);
				}
				// The cached model is shared, so animations render onto a copy made with the
				// working flags. Without animations, the cached instance itself is returned.
				if (null != animations) {
					model = model.copy((byte) 1, flags, true);
					animations.render(model, 0, -2080493452);
				}
				// setFlags restores the caller's flags on whichever model is returned, which is
				// the shared cached one when no animations were given.
				model.setFlags(originalFlags);
				return model;
			}
			// Type 2 asks the animationBank entry for varpId for a frame built with modelHolder;
			// type 6 below calls the same entry's buildModel.
			if (-391317435 * objectType == 2) {
				Model2 model = animationBank.loadEntry(varpId * -808621559, (byte) 79).buildModelFrame(graphics, flags, skinCache,
						animations, modelHolder, (byte) 99);
				if (model == null) {
					if (check == 150589539) {
						while (true) {
						}
					}
					loadFailed = true;
					return null;
				}
				return model;
			}
			if (3 == -391317435 * objectType) {
				if (check == 150589539) {
					while (true) {
					}
				}
				// Type 3 needs diskCache. When it is null, the method returns null with loadFailed
				// left false.
				if (null == diskCache) {
					if (check == 150589539) {
						throw new IllegalStateException();
					}
					return null;
				}
				Model2 model = diskCache.buildSimpleModel(graphics, flags, fontProvider, animationBank, modelLoader, tileSource,
						skinCache, animations, -1848334532);
				if (model == null) {
					if (check == 150589539) {
						while (true) {
						}
					}
					loadFailed = true;
					return null;
				}
				return model;
			}
			if (objectType * -391317435 == 4) {
				if (check == 150589539) {
					while (true) {
					}
				}
				// Type 4 fetches the definition for varpId from modelLoader and asks it for a lit
				// model.
				Model2 model = modelLoader.getDefinition(-808621559 * varpId, 532362146).getModelLit(graphics, flags, 10, diskCache,
						animations, 0, 0, 0, 0, 1183466546);
				if (model == null) {
					loadFailed = true;
					return null;
				}
				return model;
			}
			if (objectType * -391317435 == 6) {
				if (check == 150589539) {
					while (true) {
					}
				}
				Model2 model = animationBank.loadEntry(-808621559 * varpId, (byte) 65).buildModel(graphics, flags,
						objectDefinition, skinCache, animations, null, null, null, 0, modelHolder, -462563965);
				if (null == model) {
					if (check == 150589539) {
						throw new IllegalStateException();
					}
					loadFailed = true;
					return null;
				}
				return model;
			}
			if (objectType * -391317435 == 7) {
				if (check == 150589539) {
					while (true) {
					}
				}
				if (null == diskCache) {
					if (check == 150589539) {
						while (true) {
						}
					}
					return null;
				}
				// Type 7 splits varpId into its high and low 16 bits, so 0x00030010 passes 3 and
				// 16, with mapIconId as the third value.
				Model2 model = diskCache.buildTripleCached(graphics, flags, fontProvider, tileSource, animations,
						-808621559 * varpId >>> 16, varpId * -808621559 & 0xffff, mapIconId * 589849567, 546439141);
				if (null == model) {
					loadFailed = true;
					return null;
				}
				return model;
			}
			// objectType 5 and values above 7 have no source and give null.
			return null;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, new StringBuilder().append("ek.d(").append(')').toString());
		}
	}

	/**
	 * Same typed layout and hasListener rule as readObjectParams.
	 */
	Object[] readObjectArray(PacketBuffer buffer) {
		int count = buffer.readUnsignedByte(1370054923);
		if (count == 0) {
			return null;
		}
		Object[] values = new Object[count];
		for (int index = 0; index < count; index++) {
			int valueType = buffer.readUnsignedByte(1371933257);
			if (0 == valueType) {
				values[index] = new Integer(buffer.readIntBE(-2004634975));
			} else if (1 == valueType) {
				values[index] = buffer.readStringTerminated((short) 20617);
			}
		}
		hasListener = true;
		return values;
	}

	/**
	 * Same as clearCaches: removeExpired on each of the four stores.
	 */
	public static void clearAllCaches() {
		modelCacheStore.removeExpired((byte) 1);
		sceneCacheStore.removeExpired((byte) 1);
		spriteCacheStore.removeExpired((byte) 1);
		locCacheStore.removeExpired((byte) 1);
	}

	/**
	 * Sizes the per-group list table and the loaded-flag table to the archive's file count. This
	 * must run before any group lookup or load, since both tables are indexed by group.
	 */
	public static void initLoaders() {
		Globals.spriteCache = new ScriptEntryList[ScaledCounter.sharedBuffer.getFileCount(-1708890551)];
		DefinitionDecoder3.visibleFlags = new boolean[ScaledCounter.sharedBuffer.getFileCount(-592789060)];
	}

	/**
	 * Same set of fields cleared as clearTransientData.
	 */
	public void clearTransient() {
		onLoadListener = null;
		onClickListener = null;
		onClickRepeatListener = null;
		onReleaseListener = null;
		onHoldListener = null;
		onMouseOverListener = null;
		onMouseRepeatListener = null;
		onMouseLeaveListener = null;
		onDragListener = null;
		onDragCompleteListener = null;
		onTargetEnterListener = null;
		onTargetLeaveListener = null;
		onVarTransmitListener = null;
		varTransmitTriggers = null;
		onInvTransmitListener = null;
		invTransmitTriggers = null;
		onStatTransmitListener = null;
		statTransmitTriggers = null;
		onVarcTransmitListener = null;
		varcTransmitTriggers = null;
		onVarcStrTransmitListener = null;
		varcStrTransmitTriggers = null;
		onTimerListener = null;
		onOpListener = null;
		onSubOpListener = null;
		onScrollWheelListener = null;
		onChatTransmitListener = null;
		onFriendTransmitListener = null;
		onClanTransmitListener = null;
		onMiscTransmitListener = null;
		onDialogAbortListener = null;
		onSubChangeListener = null;
		onResizeListener = null;
		onStockTransmitListener = null;
		onCamFinishedListener = null;
		onKeyListener = null;
		onInputListener = null;
	}

	/**
	 * Same set of fields cleared as clearTransientData.
	 */
	public void clearTransientAlt() {
		onLoadListener = null;
		onClickListener = null;
		onClickRepeatListener = null;
		onReleaseListener = null;
		onHoldListener = null;
		onMouseOverListener = null;
		onMouseRepeatListener = null;
		onMouseLeaveListener = null;
		onDragListener = null;
		onDragCompleteListener = null;
		onTargetEnterListener = null;
		onTargetLeaveListener = null;
		onVarTransmitListener = null;
		varTransmitTriggers = null;
		onInvTransmitListener = null;
		invTransmitTriggers = null;
		onStatTransmitListener = null;
		statTransmitTriggers = null;
		onVarcTransmitListener = null;
		varcTransmitTriggers = null;
		onVarcStrTransmitListener = null;
		varcStrTransmitTriggers = null;
		onTimerListener = null;
		onOpListener = null;
		onSubOpListener = null;
		onScrollWheelListener = null;
		onChatTransmitListener = null;
		onFriendTransmitListener = null;
		onClanTransmitListener = null;
		onMiscTransmitListener = null;
		onDialogAbortListener = null;
		onSubChangeListener = null;
		onResizeListener = null;
		onStockTransmitListener = null;
		onCamFinishedListener = null;
		onKeyListener = null;
		onInputListener = null;
	}

	/**
	 * Same growth rule as setAction: new gaps stay null.
	 */
	public void setActionSlot(int slot, String action) {
		if (actions == null || actions.length <= slot) {
			String[] resized = new String[slot + 1];
			if (null != actions) {
				for (int index = 0; index < actions.length; index++) {
					resized[index] = actions[index];
				}
			}
			actions = resized;
		}
		actions[slot] = action;
	}

	/**
	 * Same as setActionSlot.
	 */
	public void setActionSlotAlt(int slot, String action) {
		if (actions == null || actions.length <= slot) {
			String[] resized = new String[slot + 1];
			if (null != actions) {
				for (int index = 0; index < actions.length; index++) {
					resized[index] = actions[index];
				}
			}
			actions = resized;
		}
		actions[slot] = action;
	}

	/**
	 * Same growth rule as setConfigValue.
	 */
	public void setConfigValueCl(int slot, int value) {
		if (configValues == null || configValues.length <= slot) {
			int[] resized = new int[1 + slot];
			if (null != configValues) {
				for (int index = 0; index < configValues.length; index++) {
					resized[index] = configValues[index];
				}
				for (int index = configValues.length; index < slot; index++) {
					resized[index] = -1;
				}
			}
			configValues = resized;
		}
		configValues[slot] = value;
	}

	/**
	 * Same fetch and loadFailed rule as loadSprite.
	 */
	public FontRenderer loadLocalFast(CacheIndex cache, Decoder2 archive) {
		FontRenderer font = (FontRenderer) cache.getValue(archive, 1698548865 * defaultAnim, false, visible, 48766607);
		loadFailed = font == null;
		return font;
	}

	/**
	 * Same update-or-add rule as setParamInt.
	 */
	public void setParamIntAlt(int key, int value) {
		if (paramMap == null) {
			paramMap = new HashTable(16);
			paramMap.put(new ClientHelpers(value), key);
			return;
		}
		ClientHelpers node = (ClientHelpers) paramMap.get(key);
		if (node == null) {
			paramMap.put(new ClientHelpers(value), key);
		} else {
			node.seed = value * 379700093;
		}
	}

	/**
	 * Same lookup and cast as getParamStringOrDefault.
	 */
	public String getParamStringAlt(int key, String defaultValue) {
		if (null == paramMap) {
			return defaultValue;
		}
		UiHelpers node = (UiHelpers) paramMap.get(key);
		if (node == null) {
			return defaultValue;
		}
		return (String) node.payload;
	}

	/**
	 * Reads the decodeBody format field for field. decodeAll and decodeAllAlt call decodeBody, and
	 * the two readers must change together.
	 */
	void readBody(PacketBuffer buffer) {
		int version = buffer.readUnsignedByte(-1347109905);
		if (version == 255) {
			version = -1;
		}
		type = buffer.readUnsignedByte(-281980042) * 1605004907;
		if (0 != (-1318990269 * type & 0x80)) {
			type = 1605004907 * (type * -1318990269 & 0x7f);
			name = buffer.readStringTerminated((short) 3881);
		}
		horizontalSize = buffer.readUnsignedShort(1169388470) * -38021427;
		heightOffsetA = buffer.readSignedShort((byte) -10) * -1283530487;
		topOffset = buffer.readSignedShort((byte) -70) * -749098173;
		headerFlags = buffer.readUnsignedShort(-1315537780) * 1353760825;
		soundSize = buffer.readUnsignedShort(-1991900708) * -1731679479;
		widthMode = buffer.readSignedByte((byte) -59);
		heightMode = buffer.readSignedByte((byte) -52);
		fadeMode = buffer.readSignedByte((byte) -43);
		shadowFlag = buffer.readSignedByte((byte) -87);
		groupId = buffer.readUnsignedShort(-1460786402) * -1218280385;
		if (groupId * -41456705 == 65535) {
			groupId = 1218280385;
		} else {
			groupId = -1218280385 * (-41456705 * groupId + (id * -1357486961 & ~0xffff));
		}
		int flags = buffer.readUnsignedByte(1326135333);
		isRotated = 0 != (flags & 1);
		if (version >= 0) {
			isSecondary = (flags & 2) != 0;
		}
		if (type * -1318990269 == 0) {
			contentWidth = buffer.readUnsignedShort(-1319261729) * -1368336623;
			contentHeight = buffer.readUnsignedShort(152599367) * 763722059;
			if (version < 0) {
				isSecondary = buffer.readUnsignedByte(896990453) == 1;
			}
		}
		if (type * -1318990269 == 5) {
			modelId = buffer.readIntBE(413943083) * -1837679905;
			baseZ = buffer.readUnsignedShort(-804725611) * 1197681921;
			int spriteFlags = buffer.readUnsignedByte(-1852293290);
			isHidden = 0 != (spriteFlags & 1);
			hasMoved = (spriteFlags & 2) != 0;
			blendLevel = buffer.readUnsignedByte(190632414) * -1866318233;
			outline = buffer.readUnsignedByte(1929089508) * -931726257;
			dropShadowColor = buffer.readIntBE(783663929) * 98267327;
			flippedVertically = buffer.readUnsignedByte(-1597863468) == 1;
			flippedHorizontally = buffer.readUnsignedByte(-1947604296) == 1;
			color = buffer.readIntBE(2020416856) * -179993595;
			if (version >= 3) {
				lowDetail = buffer.readUnsignedByte(-1404307283) == 1;
			}
		}
		if (-1318990269 * type == 6) {
			objectType = -1571333491;
			varpId = buffer.readBigSmartOrMinusOneChecked(427276613) * 1016153145;
			int modelFlags = buffer.readUnsignedByte(1795260119);
			int fullBounds = (modelFlags & 1) == 1 ? 1 : 0;
			boundsFlag = 2 == (modelFlags & 2);
			orthogonal = (modelFlags & 4) == 4;
			resizeFlag = (modelFlags & 8) == 8;
			if (fullBounds != 0) {
				boundsMax = buffer.readSignedShort((byte) -73) * 500894401;
				boundsMin = buffer.readSignedShort((byte) -29) * -1161048373;
				rotationX = buffer.readUnsignedShort(-376436981) * 109014707;
				rotationY = buffer.readUnsignedShort(-1825904365) * 1436126771;
				contourLevel = buffer.readUnsignedShort(-1456661738) * -614891537;
				adjOffset = buffer.readUnsignedShort(1785724865) * -1051441959;
			} else if (boundsFlag) {
				boundsMax = buffer.readSignedShort((byte) -61) * 500894401;
				boundsMin = buffer.readSignedShort((byte) -85) * -1161048373;
				boundsX = buffer.readSignedShort((byte) -122) * -2114975135;
				rotationX = buffer.readUnsignedShort(1834588236) * 109014707;
				rotationY = buffer.readUnsignedShort(-1872472474) * 1436126771;
				contourLevel = buffer.readUnsignedShort(-1980277154) * -614891537;
				adjOffset = buffer.readSignedShort((byte) -46) * -1051441959;
			}
			stackLimit = buffer.readBigSmartOrMinusOneChecked(1604455090) * -1234051929;
			if (widthMode != 0) {
				shadowStrength = buffer.readUnsignedShort(-568361668) * -1891333743;
			}
			if (heightMode != 0) {
				shadeLevel = buffer.readUnsignedShort(704171859) * 969792177;
			}
		}
		if (4 == -1318990269 * type) {
			defaultAnim = buffer.readBigSmartOrMinusOneChecked(-684246536) * -771853439;
			if (version >= 2) {
				visible = buffer.readUnsignedByte(1032126590) == 1;
			}
			textValue = buffer.readStringTerminated((short) 25891);
			alignX = buffer.readUnsignedByte(855434732) * -55639145;
			alignY = buffer.readUnsignedByte(316183727) * -1686591291;
			lineHeight = buffer.readUnsignedByte(-383648802) * -1056776663;
			isPassable = buffer.readUnsignedByte(-270868985) == 1;
			color = buffer.readIntBE(971548911) * -179993595;
			blendLevel = buffer.readUnsignedByte(-2062333093) * -1866318233;
			if (version >= 0) {
				modelScale = buffer.readUnsignedByte(2119667648) * -771741299;
			}
		}
		if (3 == -1318990269 * type) {
			color = buffer.readIntBE(-1018289728) * -179993595;
			filled = buffer.readUnsignedByte(-184315542) == 1;
			blendLevel = buffer.readUnsignedByte(-1600750188) * -1866318233;
		}
		if (9 == -1318990269 * type) {
			lineWidth = buffer.readUnsignedByte(263449085) * 1432425505;
			color = buffer.readIntBE(-263068428) * -179993595;
			lineDirection = buffer.readUnsignedByte(-1772518706) == 1;
		}
		int settingsMask = buffer.readMedium(265202720);
		int keyEntry = buffer.readUnsignedByte(-1851902595);
		if (keyEntry != 0) {
			clipBytesB = new byte[11][];
			clipBytesA = new byte[11][];
			keyCodes = new int[11];
			keyTimes = new int[11];
			for (; keyEntry != 0; keyEntry = buffer.readUnsignedByte(221661019)) {
				int slot = (keyEntry >> 4) - 1;
				int keyCode = (keyEntry << 8 | buffer.readUnsignedByte(-784872871)) & 0xfff;
				if (keyCode == 4095) {
					keyCode = -1;
				}
				byte modifier = buffer.readSignedByte((byte) 37);
				if (modifier != 0) {
					hasAnimFlag = true;
				}
				byte delay = buffer.readSignedByte((byte) 20);
				keyCodes[slot] = keyCode;
				clipBytesB[slot] = new byte[]{modifier};
				clipBytesA[slot] = new byte[]{delay};
			}
		}
		baseText = buffer.readStringTerminated((short) 12321);
		int counts = buffer.readUnsignedByte(-1054111788);
		int actionCount = counts & 0xf;
		int configCount = counts >> 4;
		if (actionCount > 0) {
			actions = new String[actionCount];
			for (int index = 0; index < actionCount; index++) {
				actions[index] = buffer.readStringTerminated((short) 31070);
			}
		}
		if (configCount > 0) {
			int slot = buffer.readUnsignedByte(4550053);
			configValues = new int[1 + slot];
			for (int index = 0; index < configValues.length; index++) {
				configValues[index] = -1;
			}
			configValues[slot] = buffer.readUnsignedShort(2096493821);
		}
		if (configCount > 1) {
			int slot = buffer.readUnsignedByte(1080570268);
			configValues[slot] = buffer.readUnsignedShort(-1491862501);
		}
		selectedAction = buffer.readStringTerminated((short) 6064);
		if (selectedAction.equals("")) {
			selectedAction = null;
		}
		mapSizeX = buffer.readUnsignedByte(1930224014) * -414653193;
		mapSizeY = buffer.readUnsignedByte(-1495249953) * 539438497;
		mapOffset = buffer.readUnsignedByte(-1709919996) * -1617760021;
		description = buffer.readStringTerminated((short) 16213);
		int spriteIndex = -1;
		if (SpriteCacheEntry.extractLayer(settingsMask, 1832707317) != 0) {
			spriteIndex = buffer.readUnsignedShort(-726395405);
			if (65535 == spriteIndex) {
				spriteIndex = -1;
			}
			mapSizeScaledX = buffer.readUnsignedShort(1928464927) * 1301686535;
			if (65535 == mapSizeScaledX * -2088569673) {
				mapSizeScaledX = -1301686535;
			}
			mapSizeScaledY = buffer.readUnsignedShort(1611028493) * -902663851;
			if (mapSizeScaledY * -1987443715 == 65535) {
				mapSizeScaledY = 902663851;
			}
		}
		if (version >= 0) {
			pathFlagValue = buffer.readUnsignedShort(-1899666989) * 1474180587;
			if (65535 == 1706379971 * pathFlagValue) {
				pathFlagValue = -1474180587;
			}
		}
		settings = new PackedState2(settingsMask, spriteIndex);
		if (version >= 0) {
			int intCount = buffer.readUnsignedByte(323146926);
			for (int index = 0; index < intCount; index++) {
				int key = buffer.readMedium(265202720);
				int value = buffer.readIntBE(-1998291819);
				if (paramMap == null) {
					paramMap = new HashTable(16);
				}
				paramMap.put(new ClientHelpers(value), key);
			}
			int stringCount = buffer.readUnsignedByte(1918218557);
			for (int index = 0; index < stringCount; index++) {
				int key = buffer.readMedium(265202720);
				String value = buffer.readStringCheckedC(1939205196);
				if (paramMap == null) {
					paramMap = new HashTable(16);
				}
				paramMap.put(new UiHelpers(value), key);
			}
		}
		onLoadListener = readObjectParams(buffer, (byte) -61);
		onMouseOverListener = readObjectParams(buffer, (byte) -6);
		onMouseLeaveListener = readObjectParams(buffer, (byte) 34);
		onTargetLeaveListener = readObjectParams(buffer, (byte) 77);
		onTargetEnterListener = readObjectParams(buffer, (byte) 21);
		onVarTransmitListener = readObjectParams(buffer, (byte) 75);
		onInvTransmitListener = readObjectParams(buffer, (byte) -25);
		onStatTransmitListener = readObjectParams(buffer, (byte) -7);
		onTimerListener = readObjectParams(buffer, (byte) 90);
		onOpListener = readObjectParams(buffer, (byte) -81);
		if (version >= 0) {
			onSubOpListener = readObjectParams(buffer, (byte) -1);
		}
		onMouseRepeatListener = readObjectParams(buffer, (byte) 24);
		onClickListener = readObjectParams(buffer, (byte) -82);
		onClickRepeatListener = readObjectParams(buffer, (byte) 0);
		onReleaseListener = readObjectParams(buffer, (byte) 31);
		onHoldListener = readObjectParams(buffer, (byte) 70);
		onDragListener = readObjectParams(buffer, (byte) 41);
		onDragCompleteListener = readObjectParams(buffer, (byte) -20);
		onScrollWheelListener = readObjectParams(buffer, (byte) -6);
		onVarcTransmitListener = readObjectParams(buffer, (byte) 22);
		onVarcStrTransmitListener = readObjectParams(buffer, (byte) -88);
		varTransmitTriggers = readIntArrayChecked(buffer, -2125756737);
		invTransmitTriggers = readIntArrayChecked(buffer, -1475062253);
		statTransmitTriggers = readIntArrayChecked(buffer, -2066134537);
		varcTransmitTriggers = readIntArrayChecked(buffer, -559685347);
		varcStrTransmitTriggers = readIntArrayChecked(buffer, -2065542814);
	}

	/**
	 * Same lookup and read multiplier as getParamInt.
	 */
	public int getParamIntAltB(int key, int defaultValue) {
		if (paramMap == null) {
			return defaultValue;
		}
		ClientHelpers node = (ClientHelpers) paramMap.get(key);
		if (node == null) {
			return defaultValue;
		}
		return node.seed * -1453912619;
	}

	/**
	 * Same marking and retry rule as loadDefinitions.
	 */
	public static boolean loadDefinitionsAlt(int group, int[] keys) {
		if (DefinitionDecoder3.visibleFlags[group]) {
			return true;
		}
		Globals.spriteCache[group] = ConfigTaskOp.loadGroupFiles(group, keys, Globals.spriteCache[group], false, 2128111946);
		if (Globals.spriteCache[group] == null) {
			return false;
		}
		DefinitionDecoder3.visibleFlags[group] = true;
		return true;
	}

	/**
	 * Same as clearAllLoaded: clearAllChecked on all four stores.
	 */
	public static void clearCachesAlt() {
		modelCacheStore.clearAllChecked((short) 20534);
		sceneCacheStore.clearAllChecked((short) 29818);
		spriteCacheStore.clearAllChecked((short) 29170);
		locCacheStore.clearAllChecked((short) 19178);
	}

	/**
	 * Same lookup and cast as getParamStringOrDefault.
	 */
	public String getStringParamOr(int key, String defaultValue) {
		if (null == paramMap) {
			return defaultValue;
		}
		UiHelpers node = (UiHelpers) paramMap.get(key);
		if (node == null) {
			return defaultValue;
		}
		return (String) node.payload;
	}

	/**
	 * Same lookup and cast as getParamStringOrDefault.
	 */
	public String getStringParamAlt(int key, String defaultValue) {
		if (null == paramMap) {
			return defaultValue;
		}
		UiHelpers node = (UiHelpers) paramMap.get(key);
		if (node == null) {
			return defaultValue;
		}
		return (String) node.payload;
	}

	/**
	 * Same replace rule as setParamString: any old node is unlinked first.
	 */
	public void setStringParam(int key, String value) {
		if (null == paramMap) {
			paramMap = new HashTable(16);
			paramMap.put(new UiHelpers(value), key);
			return;
		}
		LinkedNode node = paramMap.get(key);
		if (null != node) {
			node.unlink(-763040776);
		}
		paramMap.put(new UiHelpers(value), key);
	}

	/**
	 * Same update-or-add rule as setParamInt.
	 */
	public void setIntParam(int key, int value) {
		if (paramMap == null) {
			paramMap = new HashTable(16);
			paramMap.put(new ClientHelpers(value), key);
			return;
		}
		ClientHelpers node = (ClientHelpers) paramMap.get(key);
		if (node == null) {
			paramMap.put(new ClientHelpers(value), key);
		} else {
			node.seed = value * 379700093;
		}
	}

	/**
	 * Same lookup, row scan and caching as buildOutline, under the same key.
	 */
	public LocSpawner buildFrameOutline(Graphics graphics) {
		long key = (long) (id * -1357486961) << 32 | hashSeed * 777757841 & 0xffffffffL;
		LocSpawner cached = (LocSpawner) spriteCacheStore.getAndTouch(key);
		if (null != cached) {
			if (323682591 * modelId != 1371784463 * cached.pad) {
				spriteCacheStore.removeNode(key);
				cached = null;
			}
			if (cached != null) {
				return cached;
			}
		}
		ModelRequest source = SpriteLoader.loadSingleSpriteFrom(ObjectDef.archive, 323682591 * modelId, 0);
		if (null == source) {
			return null;
		}
		int fullWidth = source.getFullWidth();
		int fullHeight = source.getFullHeight();
		int[] rowStarts = new int[fullHeight];
		int[] rowWidths = new int[fullHeight];
		for (int row = 0; row < source.getHeight(); row++) {
			int start = 0;
			int end = source.getWidth();
			for (int column = 0; column < source.getWidth(); column++) {
				if (source.getPixel(column, row) != 0) {
					start = column;
					break;
				}
			}
			for (int column = source.getWidth() - 1; column >= start; column--) {
				if (source.getPixel(column, row) != 0) {
					end = column + 1;
					break;
				}
			}
			rowStarts[row + source.getOffsetY()] = start + source.getOffsetX();
			rowWidths[row + source.getOffsetY()] = end - start;
		}
		AbstractResolver clip = graphics.sampleRegion(fullWidth, fullHeight, rowStarts, rowWidths);
		if (clip == null) {
			return null;
		}
		LocSpawner outlineSprite = new LocSpawner(fullWidth, fullHeight, rowWidths, rowStarts, clip, 323682591 * modelId);
		spriteCacheStore.put(outlineSprite, key);
		return outlineSprite;
	}

	/**
	 * Same replace rule as setParamString.
	 */
	public void setStringParamAlt(int key, String value) {
		if (null == paramMap) {
			paramMap = new HashTable(16);
			paramMap.put(new UiHelpers(value), key);
			return;
		}
		LinkedNode node = paramMap.get(key);
		if (null != node) {
			node.unlink(-1417486145);
		}
		paramMap.put(new UiHelpers(value), key);
	}

	/**
	 * Same replace rule as setParamString.
	 */
	public void setStringParamB(int key, String value) {
		if (null == paramMap) {
			paramMap = new HashTable(16);
			paramMap.put(new UiHelpers(value), key);
			return;
		}
		LinkedNode node = paramMap.get(key);
		if (null != node) {
			node.unlink(145943693);
		}
		paramMap.put(new UiHelpers(value), key);
	}

	/**
	 * Same slot rules as setRetexture.
	 */
	public void setRetextureB(int slot, short source, short target) {
		if (slot >= 5) {
			return;
		}
		if (null == retexSrc) {
			retexSrc = new short[5];
			retexDst = new short[5];
		}
		retexSrc[slot] = source;
		retexDst[slot] = target;
	}

	/**
	 * Same four prefetchGroup calls as removeFromCaches.
	 */
	public static void removeCachesB(int size) {
		modelCacheStore.prefetchGroup(size, 1611903226);
		sceneCacheStore.prefetchGroup(size, 497802445);
		spriteCacheStore.prefetchGroup(size, 1580326298);
		locCacheStore.prefetchGroup(size, 1479658000);
	}

	/**
	 * Same slot rules as setRetexture.
	 */
	public void setRetextureC(int slot, short source, short target) {
		if (slot >= 5) {
			return;
		}
		if (null == retexSrc) {
			retexSrc = new short[5];
			retexDst = new short[5];
		}
		retexSrc[slot] = source;
		retexDst[slot] = target;
	}

	/**
	 * Looks up twelve group ids by name in archive and stores each in a static field of client or
	 * WidgetLayer, through that field's own write multiplier.
	 */
	public static void loadConfigSettings(StorageBackend archive, int check) {
		try {
			client.headIconsPk = archive.findGroupId("headicons_pk", (byte) 1) * 1136001243;
			client.headIconsPrayer = archive.findGroupId("headicons_prayer", (byte) 1) * -2146182065;
			client.hintHeadIcons = archive.findGroupId("hint_headicons", (byte) 1) * 1080991959;
			client.hintMapMarkers = archive.findGroupId("hint_mapmarkers", (byte) 1) * 1048676073;
			client.mapFlagSprites = archive.findGroupId("mapflag", (byte) 1) * -1922272681;
			WidgetLayer.sharedCounter = archive.findGroupId("cross", (byte) 1) * -1163474013;
			client.mapDotSprites = archive.findGroupId("mapdots", (byte) 1) * -297551693;
			client.nameIcons = archive.findGroupId("name_icons", (byte) 1) * -1154455567;
			client.floorShadowSprites = archive.findGroupId("floorshadows", (byte) 1) * 1855728671;
			client.compassSprites = archive.findGroupId("compass", (byte) 1) * 584166287;
			client.otherLevelSprites = archive.findGroupId("otherlevel", (byte) 1) * -1316076435;
			client.hintMapEdge = archive.findGroupId("hint_mapedge", (byte) 1) * 1313864167;
			return;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, new StringBuilder().append("ek.t(").append(')').toString());
		}
	}

	/**
	 * The stack tops are kept scaled. Subtracting 1447397981 from stackTop raises the read top by
	 * one, and the slot at the new top minus 1 receives the value: a push. Subtracting -1447397981
	 * lowers the top and reads the slot there: a pop. The object stack uses 123197377 the same
	 * way. Here the component comes from the secondary queue when state.ready is set, otherwise
	 * the primary, and its settings hash is pushed.
	 */
	static final void pushLookupValue(ScriptState state, int check) {
		try {
			Location queue;
			if (state.ready) {
				if (check == -386079965) {
					return;
				}
				queue = state.secondaryQueue;
			} else {
				queue = state.primaryQueue;
			}
			Location current = queue;
			Context component = current.currentEntry;
			state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = client.getWidgetSettings(component).computeHash((byte) -126);
			return;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, new StringBuilder().append("ek.qp(").append(')').toString());
		}
	}

	/**
	 * Pushes the value of ScriptOps.absentValue without popping anything.
	 */
	static final void pushScenePlane(ScriptState state, byte check) {
		try {
			state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = ScriptOps.absentValue(-232566084);
			return;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, new StringBuilder().append("ek.vk(").append(')').toString());
		}
	}

	/**
	 * Pops a string, then an int, and pushes the string followed by LinkedNode3.formatInt of the
	 * int. The object stack keeps its depth and the int stack loses one.
	 */
	static final void pushStringConcat(ScriptState state, int check) {
		try {
			String text = (String) state.objectStack[(state.objectTop -= -123197377) * 880789439];
			int value = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
			state.objectStack[(state.objectTop -= 123197377) * 880789439 - 1] = text + LinkedNode3.formatInt(value, true, 1530286139);
			return;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, new StringBuilder().append("ek.zq(").append(')').toString());
		}
	}

	/**
	 * Pops an int and passes 1 to handleInput for the current option when it is exactly 1, or 0
	 * for any other value. Then calls StringUtil.saveClientLog and clears client.sentInit.
	 */
	static final void executeSetting(ScriptState state, int check) {
		try {
			ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.currentOption,
					state.intStack[(state.stackTop -= -1447397981) * -2092276213] == 1 ? 1 : 0, 901539246);
			StringUtil.saveClientLog(-1357361472);
			client.sentInit = false;
			return;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, new StringBuilder().append("ek.aix(").append(')').toString());
		}
	}

	/**
	 * Pops an id and always pushes four ints and three strings in the same interleaved order,
	 * found or not, so a script pops the same shape either way. For an unknown id the ints are -1,
	 * 0, 0, 0 and the strings are empty.
	 */
	static final void pushSceneData(ScriptState state, int check) {
		try {
			SceneData info = ObjectDefinition5.getSceneData(state.intStack[(state.stackTop -= -1447397981) * -2092276213], (byte) 106);
			if (null != info) {
				if (check != -852776830) {
					while (true) {
					}
				}
				state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = info.code * 1785476947;
				state.objectStack[(state.objectTop -= 123197377) * 880789439 - 1] = info.name;
				NameFormatter scene = info.getSceneOrNull((short) 255);
				state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = scene.value * -1521630229;
				state.objectStack[(state.objectTop -= 123197377) * 880789439 - 1] = scene.text;
				state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = -1154182551 * info.linkedId;
				state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = info.count * 2008591997;
				state.objectStack[(state.objectTop -= 123197377) * 880789439 - 1] = info.description;
			} else {
				state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = -1;
				state.objectStack[(state.objectTop -= 123197377) * 880789439 - 1] = "";
				state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = 0;
				state.objectStack[(state.objectTop -= 123197377) * 880789439 - 1] = "";
				state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = 0;
				state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = 0;
				state.objectStack[(state.objectTop -= 123197377) * 880789439 - 1] = "";
			}
			return;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, new StringBuilder().append("ek.all(").append(')').toString());
		}
	}

	/**
	 * Pushes WidgetMode.frameCount, read through its multiplier.
	 */
	static final void pushFrameCount(ScriptState state, int check) {
		try {
			state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = -461616477 * WidgetMode.frameCount;
			return;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, new StringBuilder().append("ek.amq(").append(')').toString());
		}
	}

	/**
	 * Moves entity along a short path from the first point of its path toward the target. Both
	 * points must lie inside the scene's size or nothing happens. PathFinder then fills
	 * client.pathBufferX/Y using the collision flags of the entity's plane.
	 */
	public static final void processPath(ResourceEntry entity, int targetX, int targetY, byte moveType, int check) {
		try {
			int startX = entity.pathXs[0];
			int startY = entity.pathYs[0];
			if (startX >= 0) {
				if (check <= 194077389) {
					return;
				}
				if (startX < client.scene.getSizeX(-1702730066)) {
					if (check <= 194077389) {
						return;
					}
					if (startY >= 0) {
						if (check <= 194077389) {
							while (true) {
							}
						}
						if (startY < client.scene.getSizeY(891538285)) {
							if (targetX >= 0) {
								if (check <= 194077389) {
									while (true) {
									}
								}
								if (targetX < client.scene.getSizeX(-1581418921)) {
									if (check <= 194077389) {
										return;
									}
									if (targetY >= 0) {
										if (check <= 194077389) {
											throw new IllegalStateException();
										}
										if (targetY < client.scene.getSizeY(988988102)) {
											int steps = PathFinder.findPath(startX, startY, entity.getFacing((byte) 32),
													AppletMatcher.routeTo(targetX, targetY, (byte) -125),
													client.scene.getCollisionFlags(entity.plane, (byte) 22), true,
													client.pathBufferX, client.pathBufferY, (byte) 10);
											if (steps < 1) {
												return;
											}
											// Only results of one to three steps are used, and
											// every step but the last is passed to moveTo. Three
											// steps make two moves and one step makes none; longer
											// routes are ignored.
											if (steps > 3) {
												if (check <= 194077389) {
													while (true) {
													}
												}
												return;
											}
											for (int step = 0; step < steps - 1; step++) {
												if (check <= 194077389) {
													return;
												}
												entity.moveTo(client.pathBufferX[step], client.pathBufferY[step], moveType, (byte) -31);
											}
											return;
										}
										if (check <= 194077389) {
											throw new IllegalStateException();
										}
									}
								}
							}
							return;
						}
					}
				}
			}
			return;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, new StringBuilder().append("ek.js(").append(')').toString());
		}
	}

	/**
	 * Hands the current component of the active queue, the secondary one when state.ready is set,
	 * to NetFactory.executeStoreOp together with the script state.
	 */
	static final void pushObjectQuery(ScriptState state, int check) {
		try {
			NetFactory.executeStoreOp((state.ready ? state.secondaryQueue : state.primaryQueue).currentEntry, state, (byte) -111);
			return;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, new StringBuilder().append("ek.qx(").append(')').toString());
		}
	}
}
