/*
 * Keeps one setting object per saved client option, rebuilds them from a versioned byte buffer and
 * writes them back in the same byte order. Loading reads a leading version byte and takes one of
 * three paths: versions below 23 go through a reader for the older layout, 23 to 27 through the
 * current fixed-order layout with some fields present only from a given version, and a missing
 * buffer or a version above 27 falls back to defaults. After a load, a default pass creates any
 * setting the buffer did not supply, and then refreshAll runs each setting's refresh or clamp
 * method. Four settings are never written but derived on load from another: skillsBackup from
 * skills, worldMap from mapData, viewport from camera and prayerBackup from prayer. The setters
 * applyState, updateState and handleInput change one value and then rerun refreshAll. Two static
 * helpers also live here: one fills an int array from a ToneSynthesizer, and one script op pushes
 * an entity's outline bounds.
 */
package unnamed;

/**
 * Every setting object here is built with this session as its owner argument, and loading replaces
 * a setting by constructing a new object rather than changing the old one, so code that keeps a
 * reference to a setting across a load keeps the old object.
 */
public class ClientSession extends LinkedNode {

	/**
	 * Saved as one byte. In the older layout its value is the larger of two position bytes, so a
	 * stored 3 and 5 give 5.
	 */
	public SteeringSetting steering;
	/**
	 * Equals the version at which readState stops using readLegacyState: a version byte of 22 goes
	 * to the older reader and 23 goes to the current layout.
	 */
	static final int MIN_FLAG_VERSION = 23;
	/**
	 * Read from the current layout only after the read position has been shifted for versions up
	 * to 25. The older layout carries it only from version 16.
	 */
	public StateCell inventory;
	
	/**
	 * Source value for skillsBackup, so it must be assigned before skillsBackup is derived. In the
	 * older layout it is read late, after emotes.
	 */
	public ZeroState skills;
	
	/**
	 * Set once by each constructor and never reassigned. getContext and getOwner both return this
	 * same object.
	 */
	final StateConstants context;
	/**
	 * Built at the start of each constructor from the JVM's heap size, processor count and CPU
	 * architecture, before any setting is read or defaulted.
	 */
	final HardwareProfile settings;
	/**
	 * In the older layout this is present from version 15 on, and a default is used below that.
	 */
	public QuestsSetting quests;
	/**
	 * Not stored in the buffer. It is built from skills.getIndex after skills is known, so after a
	 * load it starts equal to the loaded skills value.
	 */
	public ZeroState skillsBackup;
	/**
	 * In the older layout this is read from version 10 on. In the current layout it is the second
	 * byte after the version.
	 */
	public EquipmentSetting equipment;
	/**
	 * In the older layout this is present from version 11. It is saved through getState and
	 * restored through the ModeSwitch constructor.
	 */
	public ModeSwitch trading;
	/**
	 * Saved through getHeight, and viewport is derived from that same height on load and in the
	 * default pass.
	 */
	public ActiveState camera;
	/**
	 * Only version 27 stores this, directly after bank. For versions 23 to 26 and for the older
	 * layout, the default pass creates it.
	 */
	public AchievementsSetting achievements;
	public ChatSetting chat;
	/**
	 * Saved through getHeading. In the older layout it is present from version 9 on.
	 */
	public WalkState bank;
	/**
	 * In the older layout this is read from version 13. It is saved through getCount.
	 */
	public ActionState friends;
	public IgnoreListSetting ignoreList;
	/**
	 * The older-layout reader assigns this twice: once early in the layout and again, replacing
	 * the first value, when the version is 12 or more.
	 */
	public AttackState clan;
	/**
	 * Holds 0 or 1 when read from the older layout, where it is combined from two flag bytes.
	 * Otherwise it is one stored byte written back through getIndexCopy.
	 */
	public ClassLookup guild;
	public StateMachine emotes;
	/**
	 * Present in the current layout only from version 24, between steering and shop.
	 */
	public SortedState pets;
	/**
	 * In the older layout this is read only from version 4 on.
	 */
	public ShopSetting shop;
	public static final int MAX_ITEMS = 500;
	
	/**
	 * Never written to the buffer. Each load and default pass rebuilds it from mapData.getIndex,
	 * so it follows mapData after a load.
	 */
	public ClampedState worldMap;
	/**
	 * In the older layout this appears from version 19 on.
	 */
	public MusicSetting music;
	/**
	 * Present only from version 25, between music and slayer in the current layout.
	 */
	public MinimapSetting minimap;
	/**
	 * The version that each save method writes as its first byte. readState treats anything higher
	 * as an unknown layout and replaces all settings with defaults.
	 */
	static final int MAX_FLAG_VERSION = 27;
	public CombatSetting combat;
	/**
	 * Read only from version 26, between hunter and the five toolbars. Saved through
	 * getTargetIndex.
	 */
	public RunState magic;
	/**
	 * Set first by the constructors from gameTileDimension. A current-layout read or a default
	 * pass with the flag true replaces it with camera's height. After an older-layout read, the
	 * default pass leaves the constructor's value in place because it only fills null fields.
	 */
	public ActiveState viewport;
	/**
	 * The last byte of the current layout, and in the older layout the byte right after skills.
	 */
	public StackState weather;
	public PrayerSetting prayer;
	/**
	 * Not saved. It is derived from prayer.getValue whenever prayer is loaded or defaulted, so it
	 * starts equal to prayer.
	 */
	public PrayerSetting prayerBackup;
	public SlayerSetting slayer;
	/**
	 * In the older layout this is present from version 18 on.
	 */
	public FarmingSetting farming;
	/**
	 * The older layout stores one less than the value used. The reader adds 1, so a stored 2
	 * becomes 3 and a stored 0 becomes 1.
	 */
	public ClampedState mapData;
	/**
	 * In the older layout this is read from version 22. In the current layout it comes right after
	 * quests.
	 */
	public RunecraftSetting runecraft;
	/**
	 * In the older layout this is present from version 7 on. Saved through getCounter.
	 */
	public RotationState hunter;
	static final int DEFAULT_LEVEL = 40;
	/**
	 * Saved through getIndexTagged((byte) 16). The older-layout reader uses the same accessor to
	 * copy this value into toolbarC when no separate byte exists.
	 */
	public MaxState toolbarA;
	public MaxState toolbarB;
	/**
	 * For older-layout versions below 20, this starts as a copy of toolbarA instead of being read.
	 */
	public MaxState toolbarC;
	/**
	 * The older layout reads this before toolbarB, unlike the A to E order of the current layout.
	 */
	public MaxState toolbarD;
	
	/**
	 * For older-layout versions below 21, this is a copy of toolbarD's tagged index.
	 */
	public MaxState toolbarE;
	/**
	 * The first value the older-layout reader consumes after the version byte, and the third in
	 * the current layout.
	 */
	public DialogsSetting dialogs;

	// The settings only the detail presets write (ClientSetup.applyPresetOne and its copies),
	// named by what the presets of the four hardware tiers set them to; none is saved.
	/** 2 on the two upper tiers, 1 on the two lower. */
	public PresetSetting detailLevelA = new PresetSetting(2, this);
	public PresetSetting detailLevelB = new PresetSetting(2, this);
	/** On except on the lowest tier. */
	public PresetSetting offOnLowestTierA = new PresetSetting(1, this);
	public PresetSetting offOnLowestTierB = new PresetSetting(1, this);
	/** On on the two upper tiers only. */
	public PresetSetting onOnUpperTiersA = new PresetSetting(1, this);
	public PresetSetting onOnUpperTiersB = new PresetSetting(1, this);
	public PresetSetting onOnUpperTiersC = new PresetSetting(1, this);
	public PresetSetting onOnUpperTiersD = new PresetSetting(1, this);
	public PresetSetting onOnUpperTiersE = new PresetSetting(1, this);
	public PresetSetting onOnUpperTiersF = new PresetSetting(1, this);
	/** On on the two upper tiers; written just before the actors are re-modelled. */
	public PresetSetting modelDetail = new PresetSetting(1, this);
	/** 2 on the top tier, 1 on the next, 0 below. */
	public PresetSetting upperTierLevelA = new PresetSetting(2, this);
	public PresetSetting upperTierLevelB = new PresetSetting(2, this);
	/** 2 on the top tier only. */
	public PresetSetting topTierLevel = new PresetSetting(2, this);
	/** Off in every preset. */
	public PresetSetting offInPresetsA = new PresetSetting(1, this);
	public PresetSetting offInPresetsB = new PresetSetting(1, this);
	public PresetSetting offInPresetsC = new PresetSetting(1, this);
	/** Rises as the tier falls: 0 on the top tier, 1 on the next, 2 on the two lower. */
	public PresetSetting lowerTierLevel = new PresetSetting(2, this);
	/** The tier itself, 1 (lowest) to 4. */
	public PresetSetting tierLevel = new PresetSetting(4, this);

	// Settings that files read but ClientSession does not save (UnsavedSetting).
	/** 1 for stereo sound output (EffectManager.initAudio, LocSpawner.initAudio). */
	public UnsavedSetting outputMode = new UnsavedSetting(1, this);
	/** The window layout cap Delay.resizeWindow applies: 0 none, 1 1024x768, 2 800x600. */
	public UnsavedSetting windowMode = new UnsavedSetting(2, this);
	/** The value a script op stores (CommandHandler.updateSelectedTab). */
	public UnsavedSetting tabSetting = new UnsavedSetting(255, this);
	/** Tested against 0 by LinkedQueue's loc filter. */
	public UnsavedSetting config = new UnsavedSetting(1, this);
	/** The flag IntParamCache.execTestFlag pushes. */
	public UnsavedSetting flags = new UnsavedSetting(1, this);
	/** The on/off value EffectManager.executeScriptOp pushes. */
	public UnsavedSetting featureToggle = new UnsavedSetting(1, this);

	// The settings that only script ops set or test (part 09), named as those ops name them: no
	// file ties them to a saved field, so none is saved (0..255, plain values).
	public PresetSetting settingKey = new PresetSetting(255, this);
	public PresetSetting optionKey = new PresetSetting(255, this);
	public PresetSetting keyCameraMode = new PresetSetting(255, this);
	public PresetSetting keyCameraDefault = new PresetSetting(255, this);
	public PresetSetting settingSlot = new PresetSetting(255, this);
	public PresetSetting cursorOption = new PresetSetting(255, this);
	public PresetSetting transform = new PresetSetting(255, this);
	public PresetSetting valueTable = new PresetSetting(255, this);
	// Parts 08 and 12 script ops name more, told by no file either: ClientHelpers.flushPending and
	// ProgressAdapter.opClearSelection set activeKey and selectionKey; SocketStream.execCacheLookup,
	// PacketBuffer.executeStackOp and Widget3D.pushHashCode check a value against cacheOption,
	// stackOpSetting and table; Session.pushDayOfWeek and ProgressOverlay.pushSharedSetting push
	// dayOption and modeSetting.
	public PresetSetting activeKey = new PresetSetting(255, this);
	public PresetSetting selectionKey = new PresetSetting(255, this);
	public PresetSetting cacheOption = new PresetSetting(255, this);
	public PresetSetting stackOpSetting = new PresetSetting(255, this);
	public PresetSetting table = new PresetSetting(255, this);
	public UnsavedSetting dayOption = new UnsavedSetting(255, this);
	public UnsavedSetting modeSetting = new UnsavedSetting(255, this);
	// Base64Codec.pushLookup (parts 03/04) checks a value against values, told by nothing either.
	public PresetSetting values = new PresetSetting(255, this);
	// ConfigDecoder2.pushSettingFlag (parts 03/04) pushes displayFlags, told by nothing either.
	public UnsavedSetting displayFlags = new UnsavedSetting(255, this);
	// Part 11 readers. The setting classes no field held get a field where a reader calls the one
	// getter of that class: MathUtil's displayOption.getSlotRaw is InputPoller's (0..4), ObjectDefs'
	// mode.getValue(int) IdleState's (0..2, default 1), NameFormatter's stateFlags test
	// ModeSelector.isActive. The rest are told by nothing (as above): flickerOption (ActionQueue),
	// entry (ModelHeader2, sent to the server), current (Component2), currentOption (Context, set
	// through handleInput) and cache (ActiveEntities, a value checked through evaluate).
	// displayOption's default asks the hardware profile, so the constructors make it.
	public InputPoller displayOption;
	public IdleState mode = new IdleState(this);
	public ModeSelector stateFlags = new ModeSelector(this);
	public UnsavedSetting flickerOption = new UnsavedSetting(1, this);
	public UnsavedSetting entry = new UnsavedSetting(255, this);
	public UnsavedSetting current = new UnsavedSetting(255, this);
	public PresetSetting currentOption = new PresetSetting(255, this);
	public PresetSetting cache = new PresetSetting(255, this);
	// Part 10: SeedGenerator.resetCamera sets activeOption through handleInput (told by nothing either).
	public PresetSetting activeOption = new PresetSetting(255, this);
	// CollisionFlags.scriptSendMessage (script op 186) stores a popped value in settingIndex before
	// the settings save (told by nothing either).
	public PresetSetting settingIndex = new PresetSetting(255, this);
	// Parts 13/15 readers, told by no file either (as above): LocManager's two push ops read
	// primaryStore and secondaryStore, CollisionMap.runClientReset stores a popped value in
	// activeSetting, and LocSpawner forces sceneOption to 1 while it places a loc (AngleMover.setSceneOption, script op
	// 677, sets it and has the scene rebuilt).
	public UnsavedSetting primaryStore = new UnsavedSetting(255, this);
	public UnsavedSetting secondaryStore = new UnsavedSetting(255, this);
	public UnsavedSetting activeSetting = new UnsavedSetting(255, this);
	public UnsavedSetting sceneOption = new UnsavedSetting(1, this);
	/** The value TileDrawer.pushAccountName pushes. */
	public UnsavedSetting account = new UnsavedSetting(255, this);
	// Part 14 readers, told by no file either (as above): SceneView.opFetchValue pushes option,
	// StringUtil.pushWorldConnected tests connection against 2, SceneRenderer passes the frame
	// cycle to the scene draw when groundOption is 2, and TileData2's map rebuild packets queue
	// the rebuild on the shared map loader when loader is 1 (SynthVoice tests it the same way).
	public UnsavedSetting option = new UnsavedSetting(255, this);
	public UnsavedSetting connection = new UnsavedSetting(2, this);
	public UnsavedSetting groundOption = new UnsavedSetting(2, this);
	public UnsavedSetting loader = new UnsavedSetting(1, this);
	// Part 05: NumericDefinition.pushExtraSettingValue pushes extraSetting, told by no file either.
	public UnsavedSetting extraSetting = new UnsavedSetting(255, this);
	// Part 06 readers, told by no file either (as above): RequestWorker.pushFlag tests setting
	// against 1; ResourceCache2's two script ops set primaryOption to 0/1 and clear secondaryOption
	// before the settings are saved.
	public UnsavedSetting setting = new UnsavedSetting(1, this);
	public UnsavedSetting primaryOption = new UnsavedSetting(1, this);
	public UnsavedSetting secondaryOption = new UnsavedSetting(1, this);
	// Parts 02/09 script ops, told by no file either (as above): OggMediaDemuxer.setToggleOption
	// stores 0/1 in toggleOption; CharTransform pushes primary, Symbol pushes timeOption.
	public UnsavedSetting toggleOption = new UnsavedSetting(1, this);
	public UnsavedSetting primary = new UnsavedSetting(255, this);
	public UnsavedSetting timeOption = new UnsavedSetting(255, this);
	// Part 01: NpcEntity draws an npc's ground shadow model only while renderFlags is 1.
	public UnsavedSetting renderFlags = new UnsavedSetting(1, this);

	public static final int ENCODE_KEY = 245;

	/**
	 * Loads every setting from the buffer, falling back to defaults when the
	 * buffer is missing or its version is unknown.
	 */
	void readState(PacketBuffer with, short codeKey) {

		// Each successful path ends in refreshAll. A RuntimeException raised anywhere in here,
		// including inside refreshAll, is wrapped with a fixed tag and rethrown. Failures inside
		// the older-layout reader alone are caught below and turned into a full reset.
		try {

			// A null buffer means there is nothing saved, so every setting takes its default
			// value.
			if (with != null) {
				// A buffer object without a backing array is handled like a missing buffer.
				if (null != with.buffer) {
				
					// The version is the buffer's first byte. The save methods write 27 here, so a
					// buffer this class saved takes the current-layout branch with every optional
					// field present.
					int version = with.readUnsignedByte(94042406);

					// Versions 0 to 22 use the older layout, which has a different field order and
					// a different set of fields.
					if (version < 23) {
						try {
							// The older reader only assigns the fields its layout carries. Each
							// other field keeps whatever it held before, which on a fresh session
							// is null, except viewport, which the constructor set.
							readLegacyState(with, version, (byte) 122);
						} catch (Exception ex) {
							// Any exception, not only runtime ones, leaves some fields read and
							// others not. Resetting with the flag true replaces all of them, so
							// the result is never a mix of loaded and default values.
							initDefaults(true, 1406403763);
						}
						// Creates the settings the older layout cannot supply (achievements, pets,
						// minimap, magic and the four derived ones) wherever they are still null.
						// After the full reset above it finds nothing to fill.
						initDefaults(false, 1224145765);
					} else {
						// A version above 27 comes from a layout this code cannot parse, so none
						// of its bytes are used.
						if (version > 27) {
							if( codeKey != -8192 )
								for(;;)
									;
							initDefaults(true, 33166831);
						} else {

							// From here the bytes are consumed in exactly the order the save
							// methods write them. Moving a read or a write on only one side would
							// shift every later field.
							skills = new ZeroState(with.readUnsignedByte(-327987991), this);

							// The backup is derived here from the skills value just read, because
							// the buffer has no byte of its own for it.
							skillsBackup = new ZeroState(skills.getIndex((byte) 113), this);

							equipment = new EquipmentSetting(with.readUnsignedByte(2120070103), this);

							dialogs = new DialogsSetting(with.readUnsignedByte(788839953), this);

							bank = new WalkState(with.readUnsignedByte(-1414491089), this);

							// Only version 27 stores achievements. For versions 23 to 26 the byte
							// after bank is already combat.
							if (version >= 27) {
								if (codeKey != -8192)
									return;
								achievements = new AchievementsSetting(with.readUnsignedByte(-185104119), this);
							}

							combat = new CombatSetting(with.readUnsignedByte(-607400247), this);

							emotes = new StateMachine(with.readUnsignedByte(-325236008), this);

							friends = new ActionState(with.readUnsignedByte(795934041), this);

							ignoreList = new IgnoreListSetting(with.readUnsignedByte(-101379647), this);

							clan = new AttackState(with.readUnsignedByte(-1101940934), this);

							guild = new ClassLookup(with.readUnsignedByte(-1665822628), this);

							steering = new SteeringSetting(with.readUnsignedByte(1027416834), this);

							// Versions 23 has no pets byte, so for it the next byte read is shop.
							if (version >= 24) {
								if( codeKey != -8192 )
									for(;;)
										;
								pets = new SortedState(with.readUnsignedByte(-1230147165), this);
							}

							shop = new ShopSetting(with.readUnsignedByte(-454356719), this);

							mapData = new ClampedState(with.readUnsignedByte(1511710206), this);

							// worldMap copies the mapData index just read, as it does in the
							// default pass.
							worldMap = new ClampedState(mapData.getIndex(1504692350), this);

							music = new MusicSetting(with.readUnsignedByte(-1525403876), this);

							// minimap's byte exists from version 25. Below that, slayer directly
							// follows music.
							if (version >= 25) {
								
								if (codeKey != -8192) {
									return;
								}
								minimap = new MinimapSetting(with.readUnsignedByte(1184645462), this);
							}

							slayer = new SlayerSetting(with.readUnsignedByte(1357898951), this);

							// For versions 23 to 25 the read position is moved by a fixed amount
							// before inventory. Versions 26 and 27 read inventory at the current
							// position.
							if (version <= 25) {
								if( codeKey != -8192 )
									for(;;)
										;
								with.position -= 1469312437;
							}

							inventory = new StateCell(with.readUnsignedByte(158163495), this);

							camera = new ActiveState(with.readUnsignedByte(556362026), this);

							// This replaces the viewport the constructor built from
							// gameTileDimension with one sized by the camera value just read.
							viewport = new ActiveState(camera.getHeight(-1872759521), this);

							// Consumes the byte the save methods always write as 0. Dropping this
							// read would shift chat and every later field by one byte.
							with.readUnsignedByte(868538764);

							chat = new ChatSetting(with.readUnsignedByte(-320429723), this);

							prayer = new PrayerSetting(with.readUnsignedByte(-1185481643), this);

							// Derived from prayer exactly as in the default pass, so a loaded
							// session starts with the two equal.
							prayerBackup = new PrayerSetting(prayer.getValue(1925040130), this);

							trading = new ModeSwitch(with.readUnsignedByte(-1332455368), this);

							farming = new FarmingSetting(with.readUnsignedByte(1245988108), this);

							quests = new QuestsSetting(with.readUnsignedByte(-959160700), this);

							runecraft = new RunecraftSetting(with.readUnsignedByte(1879723794), this);

							hunter = new RotationState(with.readUnsignedByte(-1759304470), this);

							// magic's byte exists only from version 26. Version 25 and below go
							// straight from hunter to the toolbars.
							if (version >= 26) {
								if (codeKey != -8192) {
									while (true) {
										;
									}
								}
								magic = new RunState(with.readUnsignedByte(2104455849), this);
							}

							// The current layout stores the five toolbars in A to E order. The
							// older layout uses A, C, D, B, E.
							toolbarA = new MaxState(with.readUnsignedByte(-141337011), this);

							toolbarB = new MaxState(with.readUnsignedByte(785519103), this);

							toolbarC = new MaxState(with.readUnsignedByte(743914350), this);

							toolbarD = new MaxState(with.readUnsignedByte(1808115527), this);

							toolbarE = new MaxState(with.readUnsignedByte(-105394314), this);

							weather = new StackState(with.readUnsignedByte(1165534149), this);

							// Fills only what this version lacks. For a version 23 buffer on a
							// fresh session, that means default achievements, pets, minimap and
							// magic, while every field read above is kept.
							initDefaults(false, 343303787);
						}
					}
				} else {
					if( codeKey != -8192 )
						throw new IllegalStateException();
					// Defaults for a buffer that has no backing array.
					initDefaults(true, 307145424);
				}
			} else {
				// Defaults for a null buffer. This is also the state the second constructor starts
				// from.
				initDefaults(true, 307145424);
			}

			// Runs once after every path, so loaded bytes and defaults both go through each
			// setting's refresh or clamp before use.
			refreshAll(322552048);

		} catch (RuntimeException re) {
			// Wraps any runtime failure with this method's tag so the rethrown error shows where
			// it arose.
			throw ErrorWrapper.wrap(re, "acl.v(" + ')');
		}
	}

	/**
	 * Passes the flag to the given ActiveState and then refreshes all settings. A change made here
	 * therefore goes through the same refresh pass as a load.
	 */
	public void applyState(ActiveState loader, boolean untrusted) {

		loader.setEnabled(untrusted, (short) 25334);

		// The refresh covers every saved and derived setting, not only the one just changed.
		refreshAll(110775061);
	}

	/**
	 * Builds the hardware profile, then viewport and displayOption, and then loads from the
	 * buffer. readState may replace viewport with one derived from the loaded camera value.
	 */
	public ClientSession(PacketBuffer with, StateConstants context, int gameTileDimension) {

		try {

			this.context = context;

			// The last argument is true when os.arch contains "arm" in lower case. This
			// constructor does not lowercase the architecture string first, unlike the other
			// constructor.
			settings = new HardwareProfile(client.heapSize * -1983827689, -1633993127 * client.processorCount,
							- 1 != SystemInfo.osArch.indexOf("arm"));

			// This is a provisional viewport sized from gameTileDimension. It survives only an
			// older-layout load, because the other paths reassign it.
			viewport = new ActiveState(gameTileDimension, this);
			displayOption = new InputPoller(this);

			// The load ends with refreshAll, so the new session's settings are already refreshed
			// when the constructor returns.
			readState(with, (short) -8192);
		} catch (RuntimeException re) {
			throw ErrorWrapper.wrap(re, "acl.<init>(" + ')');
		}
	}

	/**
	 * With the flag true, this replaces each saved and derived setting with a fresh default
	 * object. With it false, it creates only the ones still null, so loaded values are kept. Each
	 * derived setting is created after its source, so it copies whichever value the source ends up
	 * with.
	 */
	void initDefaults(boolean untrusted, int seed) {

		try {

			if (!untrusted && seed <= 16711680) {
				throw new IllegalStateException();
			}
			if (untrusted || null == skills) {
				if (!untrusted && seed <= 16711680) {
					throw new IllegalStateException();
				}
				// Default skills object, built with no stored byte.
				skills = new ZeroState(this);
			}

			if (!untrusted && seed <= 16711680) {
				return;
			}
			if (untrusted || null == skillsBackup) {
				if (!untrusted && seed <= 16711680) {
					return;
				}
				// Copies skills' index. With the flag true, skills was just reset, so the backup
				// matches the default. With it false and skills loaded, the backup copies the
				// loaded value.
				skillsBackup = new ZeroState(skills.getIndex((byte) 64), this);
			}

			if (!untrusted && seed <= 16711680) {
				throw new IllegalStateException();
			}
			if (untrusted || null == equipment) {
				if (!untrusted && seed <= 16711680) {
					while (true) {}
				}
				equipment = new EquipmentSetting(this);
			}

			if (untrusted || dialogs == null) {
				if (!untrusted && seed <= 16711680) {
					return;
				}
				dialogs = new DialogsSetting(this);
			}

			if (!untrusted && seed <= 16711680) {
				while (true) {}
			}
			if (untrusted || bank == null) {
				if (!untrusted && seed <= 16711680) {
					throw new IllegalStateException();
				}
				bank = new WalkState(this);
			}

			if (!untrusted && seed <= 16711680) {
				return;
			}
			if (untrusted || achievements == null) {
				if (!untrusted && seed <= 16711680) {
					return;
				}
				// This is the setting most often left null by a load: versions 23 to 26 and the
				// older layout never assign it.
				achievements = new AchievementsSetting(this);
			}

			if (!untrusted && seed <= 16711680) {
				return;
			}
			if (untrusted || null == combat) {
				combat = new CombatSetting(this);
			}

			if (untrusted || null == emotes) {
				if (!untrusted && seed <= 16711680) {
					return;
				}
				emotes = new StateMachine(this);
			}

			if (untrusted || null == friends) {
				friends = new ActionState(this);
			}

			if (untrusted || ignoreList == null) {
				if (!untrusted && seed <= 16711680) {
					throw new IllegalStateException();
				}
				ignoreList = new IgnoreListSetting(this);
			}

			if (!untrusted && seed <= 16711680) {
				while (true) {}
			}
			if (untrusted || null == clan) {
				clan = new AttackState(this);
			}

			if (!untrusted && seed <= 16711680) {
				return;
			}
			if (untrusted || guild == null) {
				if (!untrusted && seed <= 16711680) {
					throw new IllegalStateException();
				}
				guild = new ClassLookup(this);
			}

			if (untrusted || steering == null) {
				steering = new SteeringSetting(this);
			}

			if (!untrusted && seed <= 16711680) {
				throw new IllegalStateException();
			}
			if (untrusted || null == pets) {
				if (!untrusted && seed <= 16711680) {
					throw new IllegalStateException();
				}
				pets = new SortedState(this);
			}

			if (!untrusted && seed <= 16711680) {
				while (true) {}
			}
			if (untrusted || shop == null) {
				shop = new ShopSetting(this);
			}

			if (!untrusted && seed <= 16711680) {
				return;
			}
			if (untrusted || mapData == null) {
				if (!untrusted && seed <= 16711680) {
					while (true) {}
				}
				mapData = new ClampedState(this);
			}

			if (!untrusted && seed <= 16711680) {
				while (true) {}
			}
			if (untrusted || worldMap == null) {
				if (!untrusted && seed <= 16711680) {
					while (true) {}
				}
				// Placed after mapData, so mapData is non-null here and its index is the value
				// worldMap copies.
				worldMap = new ClampedState(mapData.getIndex(2027936772), this);
			}

			if (!untrusted && seed <= 16711680) {
				throw new IllegalStateException();
			}
			if (untrusted || music == null) {
				if (!untrusted && seed <= 16711680) {
					throw new IllegalStateException();
				}
				music = new MusicSetting(this);
			}

			if (!untrusted && seed <= 16711680) {
				while (true) {}
			}
			if (untrusted || null == minimap) {
				minimap = new MinimapSetting(this);
			}

			if (!untrusted && seed <= 16711680) {
				throw new IllegalStateException();
			}
			if (untrusted || slayer == null) {
				if (!untrusted && seed <= 16711680) {
					while (true) {}
				}
				slayer = new SlayerSetting(this);
			}

			if (!untrusted && seed <= 16711680) {
				while (true) {}
			}
			if (untrusted || null == inventory) {
				inventory = new StateCell(this);
			}

			if (!untrusted && seed <= 16711680) {
				return;
			}
			if (untrusted || null == camera) {
				camera = new ActiveState(this);
			}

			if (!untrusted && seed <= 16711680) {
				return;
			}
			if (untrusted || null == viewport) {
				if (!untrusted && seed <= 16711680) {
					while (true) {}
				}
				// With the flag true, this discards the constructor's gameTileDimension viewport
				// and sizes a new one from camera. With it false, the existing viewport is kept.
				viewport = new ActiveState(camera.getHeight(-218014269), this);
			}

			if (!untrusted && seed <= 16711680) {
				throw new IllegalStateException();
			}
			if (untrusted || chat == null) {
				if (!untrusted && seed <= 16711680) {
					while (true) {}
				}
				chat = new ChatSetting(this);
			}

			if (!untrusted && seed <= 16711680) {
				throw new IllegalStateException();
			}
			if (untrusted || prayer == null) {
				if (!untrusted && seed <= 16711680) {
					return;
				}
				prayer = new PrayerSetting(this);
			}

			if (!untrusted && seed <= 16711680) {
				while (true) {}
			}
			if (untrusted || null == prayerBackup) {
				// Created after prayer so it can copy prayer's current value.
				prayerBackup = new PrayerSetting(prayer.getValue(-77386106), this);
			}

			if (untrusted || trading == null) {
				trading = new ModeSwitch(this);
			}

			if (!untrusted && seed <= 16711680) {
				while (true) {}
			}
			if (untrusted || null == farming) {
				if (!untrusted && seed <= 16711680) {
					while (true) {}
				}
				farming = new FarmingSetting(this);
			}

			if (!untrusted && seed <= 16711680) {
				throw new IllegalStateException();
			}
			if (untrusted || quests == null) {
				quests = new QuestsSetting(this);
			}

			if (untrusted || null == runecraft) {
				runecraft = new RunecraftSetting(this);
			}

			if (!untrusted && seed <= 16711680) {
				while (true) {}
			}
			if (untrusted || hunter == null) {
				if (!untrusted && seed <= 16711680) {
					return;
				}
				hunter = new RotationState(this);
			}

			if (untrusted || null == magic) {
				if (!untrusted && seed <= 16711680) {
					return;
				}
				// Versions below 26 and the older layout never read magic, so for them this
				// default is what the session uses.
				magic = new RunState(this);
			}

			if (!untrusted && seed <= 16711680) {
				while (true) {}
			}
			if (untrusted || toolbarA == null) {
				toolbarA = new MaxState(this);
			}

			if (untrusted || toolbarB == null) {
				if (!untrusted && seed <= 16711680) {
					throw new IllegalStateException();
				}
				toolbarB = new MaxState(this);
			}

			if (!untrusted && seed <= 16711680) {
				throw new IllegalStateException();
			}
			if (untrusted || null == toolbarC) {
				if (!untrusted && seed <= 16711680) {
					return;
				}
				toolbarC = new MaxState(this);
			}

			if (!untrusted && seed <= 16711680) {
				return;
			}
			if (untrusted || toolbarD == null) {
				if (!untrusted && seed <= 16711680) {
					return;
				}
				toolbarD = new MaxState(this);
			}

			if (untrusted || null == toolbarE) {
				toolbarE = new MaxState(this);
			}

			if (!untrusted && seed <= 16711680) {
				while (true) {}
			}
			if (untrusted || null == weather) {
				if (!untrusted && seed <= 16711680) {
					return;
				}
				weather = new StackState(this);
			}

		} catch (RuntimeException re) {
			// Wraps runtime failures with this method's tag.
			throw ErrorWrapper.wrap(re, "acl.t(" + ')');
		}
	}

	/**
	 * Reads the version 0 to 22 layout after its version byte. Some fields appear only from a
	 * given version, some bytes are read and dropped, and several values are derived. Fields the
	 * layout lacks keep their earlier value and are filled later by the caller's default pass.
	 */
	void readLegacyState(PacketBuffer with, int version, byte seed) {

		try {

			dialogs = new DialogsSetting(with.readUnsignedByte(-594268794), this);
			// Moves the read position by a fixed amount before mapData's byte, so the next read
			// does not follow on directly from dialogs' byte.
			with.position -= 1469312437;
			// The stored value is one less than the mapData value used. For example, a stored 4
			// gives 5.
			mapData = new ClampedState(with.readUnsignedByte(1878994907) + 1, this);

			ignoreList = new IgnoreListSetting(with.readUnsignedByte(-74789047), this);

			// The position is moved again before clan's byte, in the same way as before mapData.
			with.position -= 1469312437;

			// This clan value is final only for versions below 12. From version 12 a later byte
			// replaces it.
			clan = new AttackState(with.readUnsignedByte(-2142249951), this);

			combat = new CombatSetting(with.readUnsignedByte(411620482), this);

			// A byte that this layout holds at this position and that is read and dropped.
			with.readUnsignedByte(-1367321749);

			slayer = new SlayerSetting(with.readUnsignedByte(-1599886433), this);

			// The first of two position bytes. Versions before 17 have only this one.
			int baseWalkPosition = with.readUnsignedByte(1285627361);

			// Defaults to 0 so that, for versions before 17, the comparison below always picks the
			// base byte.
			int retainedPosition = 0;
			if (version >= 17) {
				if( seed <= 6 )
					throw new IllegalStateException();
				retainedPosition = with.readUnsignedByte(1742385987);
			}

			int retainedPosition2;
			// steering takes the larger of the two bytes. For example, base 2 and second 6 give 6,
			// and base 7 with no second byte gives 7.
			if (baseWalkPosition > retainedPosition) {
				if( seed <= 6 )
					throw new IllegalStateException();
				retainedPosition2 = baseWalkPosition;
			} else {
				retainedPosition2 = retainedPosition;
			}
			steering = new SteeringSetting(retainedPosition2, this);

			// Both flags start true. Only a stored flag byte with a value other than 1 can clear
			// one of them.
			boolean timedGuild = true;
			boolean eventedGuild = true;

			int buffered = 0;
			// From version 2 the first flag has its own byte, and from version 17 the second flag
			// has one too. For versions 2 to 16, the second flag stays true.
			if (version >= 2) {
				
				if( seed <= 6 ) {
					for(;;)
						;
				}
					
				buffered = with.readUnsignedByte(796427529);
				// Only the exact value 1 counts as set, so a stored 2 clears the flag just as 0
				// does.
				timedGuild = 1 == buffered;
				if (version >= 17) {
					buffered = with.readUnsignedByte(-1331206946);

					eventedGuild = 1 == buffered;
					if( eventedGuild && seed <= 6 )
						return;
				}
			} else {
				
				// Versions 0 and 1 store the first flag and then a byte that is read and dropped.
				// eventedGuild stays true, so guild comes out as 1 for these versions.
				buffered = with.readUnsignedByte(-1605523232);
				timedGuild = 1 == buffered;
				if( timedGuild && seed <= 6 )
					return;
				buffered = with.readUnsignedByte(1830524984);
			}

			// guild is 1 if either flag is set. For example, at version 17 the bytes 0 and 0 give
			// 0, and 1 and 0 give 1. Below 17 the result is always 1, because the second flag
			// stays true.
			guild = new ClassLookup((eventedGuild | timedGuild) ? 1 : 0, this);

			chat = new ChatSetting(with.readUnsignedByte(-688532004), this);

			emotes = new StateMachine(with.readUnsignedByte(1505128450), this);

			// skills is read here in this layout, far later than in the current one, where it is
			// the first setting byte.
			skills = new ZeroState(with.readUnsignedByte(1114057739), this);

			weather = new StackState(with.readUnsignedByte(1645313893), this);

			toolbarA = new MaxState(with.readUnsignedByte(-315316457), this);
			if (version >= 20) {
				toolbarC = new MaxState(with.readUnsignedByte(-166676334), this);
			} else {
				// Before version 20 there is no toolbarC byte, so it starts from toolbarA's value,
				// read through the same accessor the save methods use.
				toolbarC = new MaxState(toolbarA.getIndexTagged((byte) 16), this);
			}

			toolbarD = new MaxState(with.readUnsignedByte(59283294), this);

			toolbarB = new MaxState(with.readUnsignedByte(1817752662), this);

			if (version >= 21) {
				if( seed <= 6 )
					throw new IllegalStateException();
				toolbarE = new MaxState(with.readUnsignedByte(-361522177), this);
			} else {
				// Before version 21 there is no toolbarE byte, so it copies toolbarD's value.
				toolbarE = new MaxState(toolbarD.getIndexTagged((byte) 16), this);
			}

			if (version >= 1) {
				
				if( seed <= 6 ) {
					for(;;)
						;
				}
					
				// Two 16-bit values present from version 1 on, read and dropped.
				with.readUnsignedShort(-1679904761);
				with.readUnsignedShort(1410110435);
			}

			// Only versions 3, 4 and 5 store this extra byte, and it is dropped.
			if (version >= 3) {
				if (version < 6) {
					with.readUnsignedByte(-1384652122);
				}
			}

			if (version >= 4) {
				if( seed <= 6 )
					throw new IllegalStateException();
				shop = new ShopSetting(with.readUnsignedByte(-2051592729), this);
			}

			// A 4-byte big-endian value present in each version of this layout, read and dropped.
			with.readIntBE(-765653053);

			if (version >= 6) {
				if( seed <= 6 ) {
					for(;;)
						;
				}
					
				prayer = new PrayerSetting(with.readUnsignedByte(594031663), this);
			}

			if (version >= 7) {
				if( seed <= 6 ) {
					for(;;)
						;
				}
					
				hunter = new RotationState(with.readUnsignedByte(1519635431), this);
			}

			if (version >= 8) {
				
				if( seed <= 6 )
					return;
				
				// A byte present from version 8 that is read and dropped.
				with.readUnsignedByte(-740832025);
			}

			if (version >= 9) {
				
				if( seed <= 6 )
					return;
				
				bank = new WalkState(with.readUnsignedByte(1687410625), this);
			}

			if (version >= 10) {
				
				if( seed <= 6 ) {
					for(;;)
						;
				}

				equipment = new EquipmentSetting(with.readUnsignedByte(-1174384738), this);
			}

			if (version >= 11) {
				
				if( seed <= 6 )
					throw new IllegalStateException();

				trading = new ModeSwitch(with.readUnsignedByte(-305318858), this);
			}

			if (version >= 12) {
				
				if( seed <= 6 )
					throw new IllegalStateException();

				// Replaces the clan value read near the start of the layout. For example, a
				// version 12 buffer ends with this second byte's value.
				clan = new AttackState(with.readUnsignedByte(-1883417971), this);
			}

			if (version >= 13) {
				
				if( seed <= 6 )
					return;

				friends = new ActionState(with.readUnsignedByte(-542854119), this);
			}

			if (version >= 14) {
				// Versions below 14 have no camera byte, so camera is left for the caller's
				// default pass.
				camera = new ActiveState(with.readUnsignedByte(1980468454), this);
			}

			if (version >= 15) {
				
				if( seed <= 6 )
					throw new IllegalStateException();

				quests = new QuestsSetting(with.readUnsignedByte(750742111), this);
			}

			if (version >= 16) {
				
				if( seed <= 6 )
					return;
				
				// From version 16 inventory is stored here. Versions below 16 have no inventory
				// byte.
				inventory = new StateCell(with.readUnsignedByte(472075617), this);
			}

			if (version >= 18) {
				
				if( seed <= 6 ) {
					for(;;)
						;
				}

				farming = new FarmingSetting(with.readUnsignedByte(-1719735508), this);
			}

			if (version >= 19) {
				music = new MusicSetting(with.readUnsignedByte(2063190485), this);
			}

			if (version >= 22) {
				
				if( seed <= 6 )
					throw new IllegalStateException();

				// The last field of this layout. Versions from 22 on end with runecraft.
				runecraft = new RunecraftSetting(with.readUnsignedByte(-953774618), this);
			}

		} catch (RuntimeException re) {
			// Wraps runtime failures with this method's tag. readState catches any exception from
			// here and resets all settings.
			throw ErrorWrapper.wrap(re, "acl.f(" + ')');
		}
	}

	/**
	 * Writes version 27 and then 35 setting bytes, 36 bytes in all, in the order readState
	 * consumes them. Derived settings are not written. The loader reads each value back with
	 * readUnsignedByte.
	 */
	public PacketBuffer saveState(int zIndex) {

		try {

			PacketBuffer buffer = new PacketBuffer(40);

			// Writing a version above 27 here without a matching reader branch would make
			// readState discard the saved bytes and use defaults on the next load.
			buffer.writeByteRaw(27, -1177356553);

			buffer.writeByteRaw(skills.getIndex((byte) 29), 564509475);

			buffer.writeByteRaw(equipment.getValue(1224639498), -1889990287);

			buffer.writeByteRaw(dialogs.getValue((byte) 13), -805616448);

			buffer.writeByteRaw(bank.getHeading((short) 255), -974884377);

			// achievements goes right after bank, matching the version 27 read order.
			buffer.writeByteRaw(achievements.getValue(-1738635437), 1390528344);

			buffer.writeByteRaw(combat.getValue(-231835445), -60837561);

			buffer.writeByteRaw(emotes.getState(1411153360), -1862308202);

			buffer.writeByteRaw(friends.getCount((byte) 113), 1791317899);

			buffer.writeByteRaw(ignoreList.getValue((byte) -32), -1576594310);

			buffer.writeByteRaw(clan.getLevel(601931051), 166905738);

			buffer.writeByteRaw(guild.getIndexCopy(-1443140069), 231780776);

			buffer.writeByteRaw(steering.getValue(-1451036855), -955160629);

			// pets' byte comes between steering and shop. Readers of version 23 expect shop here
			// instead.
			buffer.writeByteRaw(pets.getState(1559396512), -1939438919);

			buffer.writeByteRaw(shop.getValue(-1178389631), 175116366);

			buffer.writeByteRaw(mapData.getIndex(-83198440), 1098723979);

			buffer.writeByteRaw(music.getValue(1860898734), -344750748);

			buffer.writeByteRaw(minimap.getValue(2014628902), -1126016621);

			buffer.writeByteRaw(slayer.getValue((byte) 51), -1394487434);

			// inventory is saved through readState(34168) on the StateCell, the counterpart of the
			// byte its constructor takes.
			buffer.writeByteRaw(inventory.readState(34168), 349282855);

			buffer.writeByteRaw(camera.getHeight(1521361300), -1153876000);

			// A placeholder byte. The current-layout reader reads and drops it right after camera,
			// so it must stay at this position.
			buffer.writeByteRaw(0, -1412046377);

			buffer.writeByteRaw(chat.getValue((byte) -121), 1593897651);

			buffer.writeByteRaw(prayer.getValue(1975780274), 1725986739);

			buffer.writeByteRaw(trading.getState(9796692), 1947049367);

			buffer.writeByteRaw(farming.getValue((byte) 1), 1452687266);

			buffer.writeByteRaw(quests.getValue(141490902), 1502772105);

			buffer.writeByteRaw(runecraft.getValue(-1767257935), -2055837006);

			buffer.writeByteRaw(hunter.getCounter((byte) -28), 1652762039);

			// magic's slot sits between hunter and the toolbars. This is why readers of version 25
			// and below go straight to toolbarA.
			buffer.writeByteRaw(magic.getTargetIndex((byte) -1), 1886686308);

			buffer.writeByteRaw(toolbarA.getIndexTagged((byte) 16), -1891096246);
			buffer.writeByteRaw(toolbarB.getIndexTagged((byte) 16), -1377555202);
			buffer.writeByteRaw(toolbarC.getIndexTagged((byte) 16), 1444227640);
			buffer.writeByteRaw(toolbarD.getIndexTagged((byte) 16), -1003933477);
			buffer.writeByteRaw(toolbarE.getIndexTagged((byte) 16), -1823710441);

			// weather is the final byte. The reader consumes it last, just before the default
			// pass.
			buffer.writeByteRaw(weather.getOffset(2128231408), -746232643);

			return buffer;

		} catch (RuntimeException re) {
			throw ErrorWrapper.wrap(re, "acl.c(" + ')');
		}
	}

	/**
	 * Returns the object passed to the constructor, the same one getOwner returns.
	 */
	public StateConstants getContext(int zIndex) {

		try {
			return context;
		} catch (RuntimeException re) {
			throw ErrorWrapper.wrap(re, "acl.z(" + ')');
		}
	}

	/**
	 * Does the same as applyState: it passes the flag to the ActiveState and reruns the refresh
	 * pass over all settings, but wraps any runtime failure with its own tag.
	 */
	public void updateState(ActiveState loader, boolean frozen, int minChunkX) {

		try {

			loader.setEnabled(frozen, (short) 9152);

			refreshAll(821997887);

		} catch (RuntimeException re) {
			throw ErrorWrapper.wrap(re, "acl.a(" + ')');
		}
	}

	/**
	 * Stores x in the given setting and refreshes all settings. Script ops that set a value go
	 * through here so each write is followed by the refresh pass.
	 */
	public void handleInput(BaseState state, int x, int y) {

		try {
			state.setValueAt(x, -366966613);
			refreshAll(336086448);
		} catch (RuntimeException re) {
			throw ErrorWrapper.wrap(re, "acl.h(" + ')');
		}
	}

	/**
	 * Returns the same object as getContext.
	 */
	public StateConstants getOwner() {
		return context;
	}

	/**
	 * Returns the HardwareProfile built in the constructor, the same one getSettingsRef returns.
	 */
	public HardwareProfile getSettings(int zIndex) {

		try {
			return settings;
		} catch (RuntimeException re) {
			throw ErrorWrapper.wrap(re, "acl.b(" + ')');
		}
	}

	/**
	 * Makes the same choices as readState, byte for byte and path for path, but without the
	 * exception wrapper. A runtime failure outside the older-layout reader reaches the caller as
	 * it is.
	 */
	void readStateLegacy(PacketBuffer with) {
		if (with != null) {
			if (null != with.buffer) {
				int version = with.readUnsignedByte(-501360708);

				if (version < 23) {
					try {
						// As in readState, any exception from the older reader leads to a full
						// reset, and then to a fill pass that finds nothing null.
						readLegacyState(with, version, (byte) 79);
					} catch (Exception ex) {
						initDefaults(true, 408684473);
					}

					initDefaults(false, 220881600);

				} else {
					if (version > 27) {
						// A version newer than 27 is discarded in favour of defaults, as in
						// readState.
						initDefaults(true, 1802705966);
					} else {
						skills = new ZeroState(with.readUnsignedByte(-1885814715), this);

						skillsBackup = new ZeroState(skills.getIndex((byte) -39), this);

						equipment = new EquipmentSetting(with.readUnsignedByte(1671273933), this);

						dialogs = new DialogsSetting(with.readUnsignedByte(360479329), this);

						bank = new WalkState(with.readUnsignedByte(-1343500667), this);

						if (version >= 27) {
							achievements = new AchievementsSetting(with.readUnsignedByte(529261506), this);
						}

						combat = new CombatSetting(with.readUnsignedByte(-1047266371), this);

						emotes = new StateMachine(with.readUnsignedByte(651049332), this);

						friends = new ActionState(with.readUnsignedByte(2079757110), this);

						ignoreList = new IgnoreListSetting(with.readUnsignedByte(-1081080560), this);

						clan = new AttackState(with.readUnsignedByte(1363022889), this);

						guild = new ClassLookup(with.readUnsignedByte(-1794263854), this);

						steering = new SteeringSetting(with.readUnsignedByte(1799884246), this);

						if (version >= 24) {
							pets = new SortedState(with.readUnsignedByte(16098474), this);
						}

						shop = new ShopSetting(with.readUnsignedByte(-1974110434), this);

						mapData = new ClampedState(with.readUnsignedByte(1529325634), this);

						worldMap = new ClampedState(mapData.getIndex(1709345219), this);

						music = new MusicSetting(with.readUnsignedByte(1006563072), this);

						if (version >= 25) {
							minimap = new MinimapSetting(with.readUnsignedByte(-2073483748), this);
						}

						slayer = new SlayerSetting(with.readUnsignedByte(774010429), this);

						if (version <= 25) {
							// For versions up to 25 the same fixed position shift as in readState
							// comes before inventory.
							with.position -= 1469312437;
						}

						inventory = new StateCell(with.readUnsignedByte(153473943), this);

						camera = new ActiveState(with.readUnsignedByte(-1119276582), this);

						viewport = new ActiveState(camera.getHeight(-303684221), this);

						// Drops the placeholder byte the save methods write after camera.
						with.readUnsignedByte(-1194974715);

						chat = new ChatSetting(with.readUnsignedByte(-1923299656), this);

						prayer = new PrayerSetting(with.readUnsignedByte(-207262538), this);

						prayerBackup = new PrayerSetting(prayer.getValue(-872967011), this);

						trading = new ModeSwitch(with.readUnsignedByte(-1486037474), this);

						farming = new FarmingSetting(with.readUnsignedByte(-1908213746), this);

						quests = new QuestsSetting(with.readUnsignedByte(2025743181), this);

						runecraft = new RunecraftSetting(with.readUnsignedByte(1558827410), this);

						hunter = new RotationState(with.readUnsignedByte(-278459885), this);

						if (version >= 26) {
							magic = new RunState(with.readUnsignedByte(-1195597577), this);
						}

						toolbarA = new MaxState(with.readUnsignedByte(676376144), this);

						toolbarB = new MaxState(with.readUnsignedByte(382958130), this);

						toolbarC = new MaxState(with.readUnsignedByte(-1700193134), this);

						toolbarD = new MaxState(with.readUnsignedByte(-1393901429), this);

						toolbarE = new MaxState(with.readUnsignedByte(-562310240), this);
						
						weather = new StackState(with.readUnsignedByte(-1107088727),this);
						
						// Fills only the settings the version did not supply, before the refresh
						// below.
						initDefaults(false, 685658933);
					}
				}
			} else {
				initDefaults(true, 1773964754);
			}
		} else {
			initDefaults(true, 1773964754);
		}

		// The refresh runs after every path, as in readState.
		refreshAll(-171517569);
	}

	/**
	 * Does the same as initDefaults without the seed check. With x true it resets each setting,
	 * and with x false it creates only the null ones, still building each derived setting after
	 * its source.
	 */
	void ensureDefaults(boolean x) {
		if (x || null == skills) {
			skills = new ZeroState(this);
		}

		if (x || null == skillsBackup) {
			// skills was set just above or already held a value, so the backup always has a source
			// here.
			skillsBackup = new ZeroState(skills.getIndex((byte) -12), this);
		}

		if (x || null == equipment) {
			equipment = new EquipmentSetting(this);
		}

		if (x || dialogs == null) {
			dialogs = new DialogsSetting(this);
		}

		if (x || bank == null) {
			bank = new WalkState(this);
		}

		if (x || achievements == null) {
			achievements = new AchievementsSetting(this);
		}

		if (x || null == combat) {
			combat = new CombatSetting(this);
		}

		if (x || null == emotes) {
			emotes = new StateMachine(this);
		}

		if (x || null == friends) {
			friends = new ActionState(this);
		}

		if (x || ignoreList == null) {
			ignoreList = new IgnoreListSetting(this);
		}

		if (x || null == clan) {
			clan = new AttackState(this);
		}

		if (x || guild == null) {
			guild = new ClassLookup(this);
		}

		if (x || steering == null) {
			steering = new SteeringSetting(this);
		}

		if (x || null == pets) {
			pets = new SortedState(this);
		}

		if (x || shop == null) {
			shop = new ShopSetting(this);
		}

		if (x || mapData == null) {
			mapData = new ClampedState(this);
		}

		if (x || worldMap == null) {
			worldMap = new ClampedState(mapData.getIndex(134899724), this);
		}

		if (x || music == null) {
			music = new MusicSetting(this);
		}

		if (x || null == minimap) {
			minimap = new MinimapSetting(this);
		}

		if (x || slayer == null) {
			slayer = new SlayerSetting(this);
		}

		if (x || null == inventory) {
			inventory = new StateCell(this);
		}

		if (x || null == camera) {
			camera = new ActiveState(this);
		}

		if (x || null == viewport) {
			// camera is guaranteed non-null by the step above, so viewport can copy its height.
			viewport = new ActiveState(camera.getHeight(381778809), this);
		}

		if (x || chat == null) {
			chat = new ChatSetting(this);
		}

		if (x || prayer == null) {
			prayer = new PrayerSetting(this);
		}

		if (x || null == prayerBackup) {
			prayerBackup = new PrayerSetting(prayer.getValue(1595467694), this);
		}

		if (x || trading == null) {
			trading = new ModeSwitch(this);
		}

		if (x || null == farming) {
			farming = new FarmingSetting(this);
		}

		if (x || quests == null) {
			quests = new QuestsSetting(this);
		}

		if (x || null == runecraft) {
			runecraft = new RunecraftSetting(this);
		}

		if (x || hunter == null) {
			hunter = new RotationState(this);
		}

		if (x || null == magic) {
			magic = new RunState(this);
		}

		if (x || toolbarA == null) {
			toolbarA = new MaxState(this);
		}

		if (x || toolbarB == null) {
			toolbarB = new MaxState(this);
		}

		if (x || null == toolbarC) {
			toolbarC = new MaxState(this);
		}

		if (x || toolbarD == null) {
			toolbarD = new MaxState(this);
		}

		if (x || null == toolbarE) {
			toolbarE = new MaxState(this);
		}

		if (x || null == weather) {
			weather = new StackState(this);
		}
	}

	/**
	 * Reads the same older layout as readLegacyState, field for field. It has no wrapper, so a
	 * failure reaches the caller directly, and it leaves unread fields for a later default pass.
	 */
	void readVersionPartA(PacketBuffer with, int version) {
		dialogs = new DialogsSetting(with.readUnsignedByte(545017605), this);
		with.position -= 1469312437;
		mapData = new ClampedState(with.readUnsignedByte(893646758) + 1, this);

		ignoreList = new IgnoreListSetting(with.readUnsignedByte(-1528796500), this);

		with.position -= 1469312437;

		clan = new AttackState(with.readUnsignedByte(1869702428), this);

		combat = new CombatSetting(with.readUnsignedByte(-1886163100), this);

		with.readUnsignedByte(1280996917);

		slayer = new SlayerSetting(with.readUnsignedByte(973297781), this);

		int basePosition = with.readUnsignedByte(-1161684033);

		int walkingPosition = 0;
		if (version >= 17) {
			walkingPosition = with.readUnsignedByte(-145563083);
		}

		// Picks the larger of the two position bytes, as readLegacyState does. Before version 17
		// the second is 0.
		steering = new SteeringSetting(basePosition > walkingPosition ? basePosition
						: walkingPosition, this);

		boolean wilIpEvented = true;
		boolean shilCosTimed = true;
		int buff = 0;
		if (version >= 2) {
			buff = with.readUnsignedByte(-612840139);

			wilIpEvented = 1 == buff;
			if (version >= 17) {
				buff = with.readUnsignedByte(533983629);

				shilCosTimed = 1 == buff;
			}
		} else {
			buff = with.readUnsignedByte(-1801674025);

			wilIpEvented = 1 == buff;

			buff = with.readUnsignedByte(-44637037);
		}

		// guild is 0 only when both flag bytes exist, at version 17 or later, and neither equals
		// 1.
		guild = new ClassLookup((wilIpEvented | shilCosTimed) ? 1 : 0, this);

		chat = new ChatSetting(with.readUnsignedByte(222757042), this);

		emotes = new StateMachine(with.readUnsignedByte(-1273734124), this);

		skills = new ZeroState(with.readUnsignedByte(760210104), this);

		weather = new StackState(with.readUnsignedByte(281021990), this);

		toolbarA = new MaxState(with.readUnsignedByte(356506057), this);
		if (version >= 20) {
			toolbarC = new MaxState(with.readUnsignedByte(1420571066), this);
		} else {
			toolbarC = new MaxState(toolbarA.getIndexTagged((byte) 16), this);
		}

		toolbarD = new MaxState(with.readUnsignedByte(-787822138), this);

		toolbarB = new MaxState(with.readUnsignedByte(1439568679), this);

		if (version >= 21) {
			toolbarE = new MaxState(with.readUnsignedByte(-1648461659), this);
		} else {
			toolbarE = new MaxState(toolbarD.getIndexTagged((byte) 16), this);
		}

		if (version >= 1) {
			with.readUnsignedShort(-1857342118);
			with.readUnsignedShort(-268761715);
		}

		if (version >= 3) {
			if (version < 6) {
				with.readUnsignedByte(-890412608);
			}
		}

		if (version >= 4) {
			shop = new ShopSetting(with.readUnsignedByte(1475411575), this);
		}

		with.readIntBE(1200001946);

		if (version >= 6) {
			prayer = new PrayerSetting(with.readUnsignedByte(760268381), this);
		}

		if (version >= 7) {
			hunter = new RotationState(with.readUnsignedByte(2137794179), this);
		}

		if (version >= 8) {
			// The byte present from version 8 is read into buff, and nothing later uses it.
			buff = with.readUnsignedByte(-1848421643);
		}

		if (version >= 9) {
			bank = new WalkState(with.readUnsignedByte(760467792), this);
		}

		if (version >= 10) {
			equipment = new EquipmentSetting(with.readUnsignedByte(611801890), this);
		}

		if (version >= 11) {
			trading = new ModeSwitch(with.readUnsignedByte(-170498126), this);
		}

		if (version >= 12) {
			clan = new AttackState(with.readUnsignedByte(71583163), this);
		}

		if (version >= 13) {
			friends = new ActionState(with.readUnsignedByte(-1772654877), this);
		}

		if (version >= 14) {
			camera = new ActiveState(with.readUnsignedByte(579200863), this);
		}

		if (version >= 15) {
			quests = new QuestsSetting(with.readUnsignedByte(905268619), this);
		}

		if (version >= 16) {
			inventory = new StateCell(with.readUnsignedByte(425522690), this);
		}

		if (version >= 18) {
			farming = new FarmingSetting(with.readUnsignedByte(-1588833835), this);
		}

		if (version >= 19) {
			music = new MusicSetting(with.readUnsignedByte(-755423862), this);
		}

		if (version >= 22) {
			runecraft = new RunecraftSetting(with.readUnsignedByte(476711036), this);
		}
	}

	/**
	 * Reads the same older layout as readVersionPartA, with the same version gates and dropped
	 * bytes.
	 */
	void readVersionPartB(PacketBuffer with, int version) {
		dialogs = new DialogsSetting(with.readUnsignedByte(231636300), this);
		with.position -= 1469312437;
		mapData = new ClampedState(with.readUnsignedByte(134542556) + 1, this);

		ignoreList = new IgnoreListSetting(with.readUnsignedByte(-1818200403), this);

		with.position -= 1469312437;

		clan = new AttackState(with.readUnsignedByte(-1707230717), this);

		combat = new CombatSetting(with.readUnsignedByte(844526759), this);

		with.readUnsignedByte(1349502140);

		slayer = new SlayerSetting(with.readUnsignedByte(-1758059425), this);

		int basePosition = with.readUnsignedByte(-1746368854);

		int walkingPosition = 0;
		if (version >= 17) {
			walkingPosition = with.readUnsignedByte(274290356);
		}

		steering = new SteeringSetting(basePosition > walkingPosition ? basePosition
						: walkingPosition, this);

		boolean wilIpEvented = true;
		boolean shilCosTimed = true;
		int buff = 0;
		if (version >= 2) {
			buff = with.readUnsignedByte(-1749200310);

			wilIpEvented = 1 == buff;
			if (version >= 17) {
				buff = with.readUnsignedByte(1979572940);

				shilCosTimed = 1 == buff;
			}
		} else {
			buff = with.readUnsignedByte(929622030);

			wilIpEvented = 1 == buff;

			buff = with.readUnsignedByte(782705061);
		}

		// As in the other older-layout readers, either flag byte equal to 1 makes guild 1.
		guild = new ClassLookup((wilIpEvented | shilCosTimed) ? 1 : 0, this);

		chat = new ChatSetting(with.readUnsignedByte(-1252342680), this);

		emotes = new StateMachine(with.readUnsignedByte(250712746), this);

		skills = new ZeroState(with.readUnsignedByte(-1355596067), this);

		weather = new StackState(with.readUnsignedByte(-109954758), this);

		toolbarA = new MaxState(with.readUnsignedByte(-1006073330), this);
		if (version >= 20) {
			toolbarC = new MaxState(with.readUnsignedByte(1694778177), this);
		} else {
			toolbarC = new MaxState(toolbarA.getIndexTagged((byte) 16), this);
		}

		toolbarD = new MaxState(with.readUnsignedByte(1757521106), this);

		toolbarB = new MaxState(with.readUnsignedByte(-1451194173), this);

		if (version >= 21) {
			toolbarE = new MaxState(with.readUnsignedByte(-1605022659), this);
		} else {
			// Before version 21 toolbarE copies toolbarD, and toolbarD has already been read at
			// this point.
			toolbarE = new MaxState(toolbarD.getIndexTagged((byte) 16), this);
		}

		if (version >= 1) {
			with.readUnsignedShort(-1960744190);
			with.readUnsignedShort(323519635);
		}

		if (version >= 3) {
			if (version < 6) {
				with.readUnsignedByte(218330219);
			}
		}

		if (version >= 4) {
			shop = new ShopSetting(with.readUnsignedByte(-1634992454), this);
		}

		with.readIntBE(-1669676881);

		if (version >= 6) {
			prayer = new PrayerSetting(with.readUnsignedByte(2141119776), this);
		}

		if (version >= 7) {
			hunter = new RotationState(with.readUnsignedByte(-1933238259), this);
		}

		if (version >= 8) {
			buff = with.readUnsignedByte(-912353136);
		}

		if (version >= 9) {
			bank = new WalkState(with.readUnsignedByte(1714441841), this);
		}

		if (version >= 10) {
			equipment = new EquipmentSetting(with.readUnsignedByte(1113501379), this);
		}

		if (version >= 11) {
			trading = new ModeSwitch(with.readUnsignedByte(-320014177), this);
		}

		if (version >= 12) {
			clan = new AttackState(with.readUnsignedByte(471652008), this);
		}

		if (version >= 13) {
			friends = new ActionState(with.readUnsignedByte(-460110620), this);
		}

		if (version >= 14) {
			camera = new ActiveState(with.readUnsignedByte(-1524255829), this);
		}

		if (version >= 15) {
			quests = new QuestsSetting(with.readUnsignedByte(-372614869), this);
		}

		if (version >= 16) {
			inventory = new StateCell(with.readUnsignedByte(-649524163), this);
		}

		if (version >= 18) {
			farming = new FarmingSetting(with.readUnsignedByte(1522603025), this);
		}

		if (version >= 19) {
			music = new MusicSetting(with.readUnsignedByte(412635497), this);
		}

		if (version >= 22) {
			runecraft = new RunecraftSetting(with.readUnsignedByte(-761313549), this);
		}
	}

	/**
	 * Builds a session with no buffer. It starts from the full default set and, unlike the buffer
	 * constructor, does not run refreshAll afterwards.
	 */
	public ClientSession(StateConstants context, int gameTileDimension) {

		try {

			this.context = context;

			// Lowercases os.arch before searching for "arm", so an upper-case architecture name
			// also counts here.
			settings = new HardwareProfile(client.heapSize * -1983827689, -1633993127 * client.processorCount,
							- 1 != SystemInfo.osArch.toLowerCase().indexOf("arm"));

			viewport = new ActiveState(gameTileDimension, this);
			displayOption = new InputPoller(this);

			// The flag true replaces every setting, including the viewport just built from
			// gameTileDimension, which becomes one sized from camera's default height.
			initDefaults(true, 1239546557);
		} catch (RuntimeException re) {
			throw ErrorWrapper.wrap(re, "acl.<init>(" + ')');
		}
	}

	/**
	 * Writes the same 36-byte layout as saveState but without the exception wrapper, so the bytes
	 * can be read back by readState.
	 */
	public PacketBuffer saveStateFull() {

		PacketBuffer buffer = new PacketBuffer(40);

		buffer.writeByteRaw(27, 340283878);

		buffer.writeByteRaw(skills.getIndex((byte) -33), 1905295126);

		buffer.writeByteRaw(equipment.getValue(1568191663), 161571300);

		buffer.writeByteRaw(dialogs.getValue((byte) 13), 778888804);

		buffer.writeByteRaw(bank.getHeading((short) 255), 1469211227);

		buffer.writeByteRaw(achievements.getValue(-288985730), 1218481267);

		buffer.writeByteRaw(combat.getValue(-231835445), 1350277748);

		buffer.writeByteRaw(emotes.getState(1364409791), -107073862);

		buffer.writeByteRaw(friends.getCount((byte) 104), -743355902);

		buffer.writeByteRaw(ignoreList.getValue((byte) -100), -1216328800);

		buffer.writeByteRaw(clan.getLevel(-1562424451), -826316969);

		buffer.writeByteRaw(guild.getIndexCopy(-1314781691), 1295785174);

		buffer.writeByteRaw(steering.getValue(1582399097), 1176070676);

		buffer.writeByteRaw(pets.getState(-13070257), -1767381346);

		buffer.writeByteRaw(shop.getValue(-1178389631), -1328942349);

		buffer.writeByteRaw(mapData.getIndex(140458962), 638905374);

		buffer.writeByteRaw(music.getValue(2080982951), -970776419);

		buffer.writeByteRaw(minimap.getValue(-1052589495), -1829611337);

		buffer.writeByteRaw(slayer.getValue((byte) 6), -642948744);

		buffer.writeByteRaw(inventory.readState(34168), 1895001674);

		buffer.writeByteRaw(camera.getHeight(607799325), 1436521079);

		// The same 0 placeholder that readState drops after camera.
		buffer.writeByteRaw(0, 176703630);

		buffer.writeByteRaw(chat.getValue((byte) -97), 1812478697);

		buffer.writeByteRaw(prayer.getValue(1599804988), 1427998047);

		buffer.writeByteRaw(trading.getState(9796692), 528266572);

		buffer.writeByteRaw(farming.getValue((byte) 1), -427023858);

		buffer.writeByteRaw(quests.getValue(1885173654), -1969220327);

		buffer.writeByteRaw(runecraft.getValue(-1767257935), -26747468);

		buffer.writeByteRaw(hunter.getCounter((byte) -81), -551511657);

		buffer.writeByteRaw(magic.getTargetIndex((byte) -126), 1349480568);

		buffer.writeByteRaw(toolbarA.getIndexTagged((byte) 16), -840467030);
		buffer.writeByteRaw(toolbarB.getIndexTagged((byte) 16), -867768338);
		buffer.writeByteRaw(toolbarC.getIndexTagged((byte) 16), -1742474077);
		buffer.writeByteRaw(toolbarD.getIndexTagged((byte) 16), 383350874);
		buffer.writeByteRaw(toolbarE.getIndexTagged((byte) 16), 1754735631);

		buffer.writeByteRaw(weather.getOffset(1694054119), 272962310);

		return buffer;

	}

	/**
	 * Each saved and derived setting must be non-null before this runs. Each path through
	 * readState meets this because it ends in a default pass. Sources come before their derived
	 * copies: skills before skillsBackup, mapData before worldMap, camera before viewport and
	 * prayer before prayerBackup.
	 */
	void refreshAll(int dummy) {

		try {

			skills.clampIndex((short) 20192);

			skillsBackup.clampIndex((short) 30157);

			equipment.refresh((byte) -50);

			dialogs.refresh((byte) 84);

			bank.updatePosition((byte) 67);

			achievements.refresh(1086626049);

			combat.refresh(-822160803);

			emotes.advanceState(-561061665);

			friends.advance(802876291);

			ignoreList.refresh(1897541533);

			clan.updateTarget(-1374418391);

			guild.clampIndexAlt(2058805616);

			steering.refresh(1528626949);

			pets.clampState((byte) 0);

			shop.refresh(125872563);

			mapData.clampMode(-1292915559);

			// worldMap gets its own clamp after mapData's, so it is refreshed even though it
			// started as a copy.
			worldMap.clampMode(-2083537752);

			music.refresh(-2120223601);

			minimap.refresh(80424128);

			slayer.refresh(1311197441);

			inventory.updateState(-1491418389);

			camera.clampHeight(946804458);
			
			// viewport is clamped separately from camera, which matters when it still holds the
			// constructor's gameTileDimension value.
			viewport.clampHeight(2120343792);

			chat.refresh(1181782918);

			prayer.refresh(-1024931164);

			prayerBackup.refresh(-1065206940);

			trading.clampState(1804699164);

			farming.refresh((byte) 72);

			quests.refresh(993039217);

			runecraft.refresh((byte) 70);

			hunter.advance(-893405663);

			magic.updateTimer(-2024674893);

			// The five toolbars all go through the same clampMax call.
			toolbarA.clampMax(-979820716);
			toolbarB.clampMax(-979820716);
			toolbarC.clampMax(-979820716);
			toolbarD.clampMax(-979820716);
			toolbarE.clampMax(-979820716);

			weather.updateRoute(2132597238);

		} catch (RuntimeException re) {
			throw ErrorWrapper.wrap(re, "acl.l(" + ')');
		}
	}

	/**
	 * Reads the same older layout as readVersionPartA and readVersionPartB, in the same order and
	 * with the same version gates.
	 */
	void readVersionPartC(PacketBuffer with, int version) {
		dialogs = new DialogsSetting(with.readUnsignedByte(991694693), this);
		with.position -= 1469312437;
		mapData = new ClampedState(with.readUnsignedByte(-883523326) + 1, this);

		ignoreList = new IgnoreListSetting(with.readUnsignedByte(2103826206), this);

		with.position -= 1469312437;

		clan = new AttackState(with.readUnsignedByte(781876044), this);

		combat = new CombatSetting(with.readUnsignedByte(1890398411), this);

		with.readUnsignedByte(691680724);

		slayer = new SlayerSetting(with.readUnsignedByte(1266624378), this);

		int basePosition = with.readUnsignedByte(-1265379941);

		int walkingPosition = 0;
		if (version >= 17) {
			walkingPosition = with.readUnsignedByte(1458634149);
		}

		steering = new SteeringSetting(basePosition > walkingPosition ? basePosition
						: walkingPosition, this);

		boolean wilIpEvented = true;
		boolean shilCosTimed = true;
		int buff = 0;
		if (version >= 2) {
			buff = with.readUnsignedByte(1366184884);

			wilIpEvented = 1 == buff;
			if (version >= 17) {
				buff = with.readUnsignedByte(-121660738);

				shilCosTimed = 1 == buff;
			}
		} else {
			buff = with.readUnsignedByte(-1088090795);

			wilIpEvented = 1 == buff;

			buff = with.readUnsignedByte(-842120770);
		}

		// Combines the two flags into 0 or 1, just as the other older-layout readers do.
		guild = new ClassLookup((wilIpEvented | shilCosTimed) ? 1 : 0, this);

		chat = new ChatSetting(with.readUnsignedByte(-2101197600), this);

		emotes = new StateMachine(with.readUnsignedByte(-1022353222), this);

		skills = new ZeroState(with.readUnsignedByte(1416012797), this);

		weather = new StackState(with.readUnsignedByte(101796205), this);

		toolbarA = new MaxState(with.readUnsignedByte(-1758671198), this);
		if (version >= 20) {
			toolbarC = new MaxState(with.readUnsignedByte(2064425678), this);
		} else {
			toolbarC = new MaxState(toolbarA.getIndexTagged((byte) 16), this);
		}

		toolbarD = new MaxState(with.readUnsignedByte(2040076072), this);

		toolbarB = new MaxState(with.readUnsignedByte(767910811), this);

		if (version >= 21) {
			toolbarE = new MaxState(with.readUnsignedByte(-208247976), this);
		} else {
			toolbarE = new MaxState(toolbarD.getIndexTagged((byte) 16), this);
		}

		if (version >= 1) {
			with.readUnsignedShort(374545133);
			with.readUnsignedShort(-1295377560);
		}

		if (version >= 3) {
			if (version < 6) {
				with.readUnsignedByte(-2060212757);
			}
		}

		if (version >= 4) {
			shop = new ShopSetting(with.readUnsignedByte(1275220603), this);
		}

		with.readIntBE(-1316082027);

		if (version >= 6) {
			prayer = new PrayerSetting(with.readUnsignedByte(159163329), this);
		}

		if (version >= 7) {
			hunter = new RotationState(with.readUnsignedByte(-203705235), this);
		}

		if (version >= 8) {
			buff = with.readUnsignedByte(11021459);
		}

		if (version >= 9) {
			bank = new WalkState(with.readUnsignedByte(960979371), this);
		}

		if (version >= 10) {
			equipment = new EquipmentSetting(with.readUnsignedByte(1376642022), this);
		}

		if (version >= 11) {
			trading = new ModeSwitch(with.readUnsignedByte(-1982823328), this);
		}

		if (version >= 12) {
			clan = new AttackState(with.readUnsignedByte(-611460908), this);
		}

		if (version >= 13) {
			friends = new ActionState(with.readUnsignedByte(-1299553669), this);
		}

		if (version >= 14) {
			camera = new ActiveState(with.readUnsignedByte(391186084), this);
		}

		if (version >= 15) {
			quests = new QuestsSetting(with.readUnsignedByte(-687163205), this);
		}

		if (version >= 16) {
			inventory = new StateCell(with.readUnsignedByte(-1777906096), this);
		}

		if (version >= 18) {
			farming = new FarmingSetting(with.readUnsignedByte(-694896960), this);
		}

		if (version >= 19) {
			music = new MusicSetting(with.readUnsignedByte(-245270238), this);
		}

		if (version >= 22) {
			runecraft = new RunecraftSetting(with.readUnsignedByte(-1170363364), this);
		}
	}

	/**
	 * Runs the same refresh sequence as refreshAll, in the same order, without wrapping failures.
	 * Each field must be non-null first.
	 */
	void resetFlags() {

		skills.clampIndex((short) 9484);

		skillsBackup.clampIndex((short) 6466);

		equipment.refresh((byte) -9);

		dialogs.refresh((byte) 17);

		bank.updatePosition((byte) 120);

		achievements.refresh(-623259542);

		combat.refresh(-822160803);

		emotes.advanceState(-561061665);

		friends.advance(802876291);

		ignoreList.refresh(1897541533);

		clan.updateTarget(-1344329237);

		guild.clampIndexAlt(1935561431);

		steering.refresh(1113625100);

		pets.clampState((byte) 0);

		shop.refresh(-1581183892);

		mapData.clampMode(-1289773294);

		worldMap.clampMode(-1555101839);

		music.refresh(-2131771490);

		minimap.refresh(1455083378);

		slayer.refresh(1311197441);

		inventory.updateState(-1491418389);

		camera.clampHeight(-2113626778);

		viewport.clampHeight(1530860632);

		chat.refresh(2049051212);

		prayer.refresh(-651484381);

		prayerBackup.refresh(216092669);

		trading.clampState(2058614587);

		farming.refresh((byte) 71);

		quests.refresh(-1822144883);

		runecraft.refresh((byte) 90);

		hunter.advance(1867605645);

		magic.updateTimer(-2031580669);

		toolbarA.clampMax(-979820716);
		toolbarB.clampMax(-979820716);
		toolbarC.clampMax(-979820716);
		toolbarD.clampMax(-979820716);
		toolbarE.clampMax(-979820716);

		weather.updateRoute(2124596996);
	}

	/**
	 * Another copy of the refreshAll sequence, without the exception wrapper.
	 */
	void resetTimers() {

		skills.clampIndex((short) 4733);

		skillsBackup.clampIndex((short) 9618);

		equipment.refresh((byte) -34);

		dialogs.refresh((byte) 82);

		bank.updatePosition((byte) 86);

		achievements.refresh(-1336625134);

		combat.refresh(-822160803);

		emotes.advanceState(-561061665);

		friends.advance(802876291);

		ignoreList.refresh(1897541533);

		clan.updateTarget(-1085800784);

		guild.clampIndexAlt(1808899933);

		steering.refresh(2115270131);

		pets.clampState((byte) 0);

		shop.refresh(1124189380);

		mapData.clampMode(-1013431295);

		worldMap.clampMode(-1139019438);

		music.refresh(-2146240212);

		minimap.refresh(-1464178436);

		slayer.refresh(1311197441);

		inventory.updateState(-1491418389);

		camera.clampHeight(455581928);

		viewport.clampHeight(-2053397854);

		chat.refresh(339221512);

		prayer.refresh(-1111225991);

		prayerBackup.refresh(-1191588215);

		trading.clampState(1943840160);

		farming.refresh((byte) 22);

		quests.refresh(-312435410);

		runecraft.refresh((byte) 116);

		hunter.advance(1055458522);

		magic.updateTimer(-2120290085);

		toolbarA.clampMax(-979820716);
		toolbarB.clampMax(-979820716);
		toolbarC.clampMax(-979820716);
		toolbarD.clampMax(-979820716);
		toolbarE.clampMax(-979820716);

		weather.updateRoute(2137128380);
	}

	/**
	 * Produces the same 36 bytes as saveState and saveStateFull, with version 27 first and weather
	 * last.
	 */
	public PacketBuffer saveStateCompact() {

		PacketBuffer buffer = new PacketBuffer(40);

		buffer.writeByteRaw(27, 320072329);

		buffer.writeByteRaw(skills.getIndex((byte) -60), 721883537);

		buffer.writeByteRaw(equipment.getValue(1808525470), 310526858);

		buffer.writeByteRaw(dialogs.getValue((byte) 13), 1799767617);

		buffer.writeByteRaw(bank.getHeading((short) 255), -2132600778);

		buffer.writeByteRaw(achievements.getValue(-953267960), -729038514);

		buffer.writeByteRaw(combat.getValue(-231835445), -1915859667);

		buffer.writeByteRaw(emotes.getState(1956136434), 1577098038);

		buffer.writeByteRaw(friends.getCount((byte) 86), 867294561);

		buffer.writeByteRaw(ignoreList.getValue((byte) -8), 240915469);

		buffer.writeByteRaw(clan.getLevel(-713812044), -139079203);

		buffer.writeByteRaw(guild.getIndexCopy(-1566055671), -971876405);

		buffer.writeByteRaw(steering.getValue(22447836), -2003442025);

		buffer.writeByteRaw(pets.getState(-275006255), -183945314);

		buffer.writeByteRaw(shop.getValue(-1178389631), 318680137);

		buffer.writeByteRaw(mapData.getIndex(48103094), -971167689);

		buffer.writeByteRaw(music.getValue(1701242748), -351733965);

		buffer.writeByteRaw(minimap.getValue(-500491132), 1125504287);

		buffer.writeByteRaw(slayer.getValue((byte) 15), 1464560374);

		buffer.writeByteRaw(inventory.readState(34168), -61957887);

		buffer.writeByteRaw(camera.getHeight(-496636953), 1202123614);

		buffer.writeByteRaw(0, -1924388098);

		buffer.writeByteRaw(chat.getValue((byte) -89), -848299466);

		buffer.writeByteRaw(prayer.getValue(2136824186), -272772867);

		buffer.writeByteRaw(trading.getState(9796692), 1357064723);

		buffer.writeByteRaw(farming.getValue((byte) 1), 1174234875);

		buffer.writeByteRaw(quests.getValue(-853276908), -1645113814);

		buffer.writeByteRaw(runecraft.getValue(-1767257935), 1107725142);

		buffer.writeByteRaw(hunter.getCounter((byte) -66), -1520640228);

		buffer.writeByteRaw(magic.getTargetIndex((byte) -12), -2095955933);

		buffer.writeByteRaw(toolbarA.getIndexTagged((byte) 16), -1277571898);
		buffer.writeByteRaw(toolbarB.getIndexTagged((byte) 16), 2005487997);
		buffer.writeByteRaw(toolbarC.getIndexTagged((byte) 16), 880481556);
		buffer.writeByteRaw(toolbarD.getIndexTagged((byte) 16), 399823061);
		buffer.writeByteRaw(toolbarE.getIndexTagged((byte) 16), -217761843);

		buffer.writeByteRaw(weather.getOffset(1559714475), 230225213);

		return buffer;
	}

	/**
	 * Also repeats the refreshAll sequence, without wrapping failures, and has the same non-null
	 * precondition.
	 */
	void resetCounters() {

		skills.clampIndex((short) 7272);

		skillsBackup.clampIndex((short) 4768);

		equipment.refresh((byte) -45);

		dialogs.refresh((byte) 79);

		bank.updatePosition((byte) 68);

		achievements.refresh(234166736);

		combat.refresh(-822160803);

		emotes.advanceState(-561061665);

		friends.advance(802876291);

		ignoreList.refresh(1897541533);

		clan.updateTarget(-825219680);

		guild.clampIndexAlt(2116767145);

		steering.refresh(1894221814);

		pets.clampState((byte) 0);

		shop.refresh(-279857078);

		mapData.clampMode(-1998599570);

		worldMap.clampMode(-1313112278);

		music.refresh(-2144451886);

		minimap.refresh(-2093886748);

		slayer.refresh(1311197441);

		inventory.updateState(-1491418389);

		camera.clampHeight(-1310484108);

		viewport.clampHeight(-347471793);

		chat.refresh(408980152);

		prayer.refresh(-66663479);

		prayerBackup.refresh(1527919682);

		trading.clampState(1883076972);

		farming.refresh((byte) 89);

		quests.refresh(-533262982);

		runecraft.refresh((byte) 97);

		hunter.advance(-1775887033);

		magic.updateTimer(-2053781399);

		toolbarA.clampMax(-979820716);
		toolbarB.clampMax(-979820716);
		toolbarC.clampMax(-979820716);
		toolbarD.clampMax(-979820716);
		toolbarE.clampMax(-979820716);

		weather.updateRoute(2143853873);
	}

	/**
	 * Returns the same HardwareProfile as getSettings.
	 */
	public HardwareProfile getSettingsRef() {
		return settings;
	}

	/**
	 * Returns a new int array with gameTileWidth entries, filled by a ToneSynthesizer configured
	 * from the arguments. For example, a width of 256 gives a 256-entry array.
	 */
	public static int[] createPixelBuffer(int gameTileWidth, int zoom,
			int pitch, int dimension, int gameTileDimension, float ignored,
			boolean blurEnabled, int zIndex) {

		try {
			int[] result = new int[gameTileWidth];

			// A fresh synthesizer for each call, so calls do not share configuration.
			ToneSynthesizer render = new ToneSynthesizer();

			render.sourceIndex = -724560617 * zoom;
			render.useInterpolation = blurEnabled;
			render.gainScale = -476876811 * pitch;
			render.loopLimit = -1932036323 * dimension;
			render.stageCount = -273143279 * gameTileDimension;
			// Converts the float to a fixed-point value with 12 fractional bits before the stored
			// scaling. For example, 0.25 becomes 1024 and 1.5 becomes 6144.
			render.ratioFixed = (int) (4096.0F * ignored) * 1625068699;

			// prepare runs after every field is set and before any output is produced.
			render.prepare(-539701174);

			// The shared tables are set up for this width between prepare and synthesizeInto, in
			// that order.
			TrigTables.setTablesChecked(gameTileWidth, 1, 65280);

			// Writes into result starting at index 0.
			render.synthesizeInto(0, result, -822142318);

			return result;
		} catch (RuntimeException re) {
			throw ErrorWrapper.wrap(re, "acl.ar(" + ')');
		}
	}

	/**
	 * A script op that takes an entity id from the int stack, builds that entity's outline and
	 * puts two bound values back on the stack. Both are -1 when no outline is built.
	 */
	static final void pushBounds(ScriptState state, int codeKey) {

		try {

			// The id on the stack selects the entity. If the lookup yields null, the call on ctx
			// below throws and the error is wrapped with this op's tag.
			Context ctx = OperandDecoder.lookupEntity(state.intStack[(state.stackTop -= -1447397981) * -2092276213],
							(byte) 1);

			// -1 is the result when buildOutlineCached returns null.
			int bound1 = -1;
			int bound2 = -1;

			// The outline is built into the shared Widget3D buffer, so its contents depend on that
			// buffer's current state.
			LocSpawner outline = ctx.buildOutlineCached(Widget3D.sharedBuffer, (byte) 0);
			if (null != outline) {

				if (codeKey >= -1289530772)
					for (;;)
						;
				// bound1 comes from the outline's baseOffset and bound2 from its index, each
				// through a fixed scaling.
				bound1 = outline.baseOffset * -1090495539;

				bound2 = outline.index * 269464187;

			}

			// bound1 is stored first and bound2 second. Scripts reading the results depend on this
			// order.
			state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = bound1;

			state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = bound2;
		} catch (RuntimeException re) {
			throw ErrorWrapper.wrap(re, "acl.sz(" + ')');
		}
	}
}
