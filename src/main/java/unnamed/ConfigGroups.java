package unnamed;

/**
 * The groups of the config archive, one for each kind of definition that a loader reads from it.
 * The loaders read a group's number as {@code 2069992485 * group.id}. No file of the first commit
 * states the numbers: they are this project's own choice, kept here in one place, and a file
 * server has to serve each kind under the same number. The constant names are those the loaders
 * use.
 */
public class ConfigGroups {
    /** ConfigCache: the container definitions (their capacity). */
    public static final ConfigGroups configs = new ConfigGroups(1);
    /** ItemCache: the param types (ScriptValue). */
    public static final ConfigGroups params = new ConfigGroups(2);
    /** TextUtil2: the text group. */
    public static final ConfigGroups texts = new ConfigGroups(3);
    /** EntryTable: one parameter map a file. */
    public static final ConfigGroups paramIndex = new ConfigGroups(4);
    /** ResourceCache2: the hit-bar definitions. */
    public static final ConfigGroups configArchive = new ConfigGroups(5);
    /** ModelLoader9. */
    public static final ConfigGroups modelConfig = new ConfigGroups(6);
    /** ResourceCache6: the sprite entries. */
    public static final ConfigGroups spriteConfig = new ConfigGroups(7);
    /** DualResourceCache: ObjectDefinition2. */
    public static final ConfigGroups packets = new ConfigGroups(8);
    /** ResourceCache4: ObjectDef. */
    public static final ConfigGroups renderer = new ConfigGroups(9);
    /** PageCache: the pages. */
    public static final ConfigGroups pageGroup = new ConfigGroups(10);
    /** DefinitionLoader: DefinitionDecoder3. */
    public static final ConfigGroups definitionArchive = new ConfigGroups(11);
    /** CacheAccess: SymbolReader. */
    public static final ConfigGroups settings = new ConfigGroups(12);
    /** ResourceCache: the varp definitions. */
    public static final ConfigGroups renderState = new ConfigGroups(13);
    /** ReferenceCache. */
    public static final ConfigGroups current = new ConfigGroups(14);
    /** ArchiveStore2: ClientUi. */
    public static final ConfigGroups archiveConfig = new ConfigGroups(15);
    /** ConfigCache2: SettingsDecoder. */
    public static final ConfigGroups active = new ConfigGroups(16);
    /** GameContext: the hit marks (ObjectDefinition3). */
    public static final ConfigGroups hitmarks = new ConfigGroups(17);

    /** ConfigTemplate: the client variable types (SettingsReader). */
    public static final ConfigGroups templates = new ConfigGroups(23);

    /** OverlayLoader: the map overlay styles (ColorStyle). */
    public static final ConfigGroups overlays = new ConfigGroups(18);

    /** OverlaySprite: the client variable types OptionAction reads (SettingsReader). */
    public static final ConfigGroups clientTypes = new ConfigGroups(19);

    /** DefinitionCache: the variable bit fields (BitField). */
    public static final ConfigGroups bitFields = new ConfigGroups(20);

    /** ObjectTypes: the typed tables the script ops read (ObjectType). */
    public static final ConfigGroups tables = new ConfigGroups(21);

    /** RendererHolder: the value tables (ValueTable) MathUtil.checkStackTypes reads. */
    public static final ConfigGroups valueTables = new ConfigGroups(22);

    /** The group number, stored as number * 644114349. */
    public final int id;

    ConfigGroups(int id) {
        this.id = id * 644114349;
    }
}
