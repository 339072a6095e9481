package unnamed;

/**
 * Splits a definition id into the group and the file that hold it in an archive whose groups each
 * pack a fixed power of two of definitions: the group is the id's high bits, the file its low
 * {@code bits} bits. The widths are those of the cache layout of each archive. The int and byte
 * arguments are not read.
 */
public class IdSplitter {
    /** Archive 17 (ModelCache): 256 a group. */
    public static final IdSplitter ENUMS = new IdSplitter(8);
    /** Archive 18, the npc definitions (ResourceArchive2): 128 a group. */
    public static final IdSplitter NPCS = new IdSplitter(7);
    /** Archive 20, the sequences (ClientUtil): 128 a group. */
    public static final IdSplitter SEQUENCES = new IdSplitter(7);
    /** Archive 19, the item definitions (ItemDefinitionLoader): 256 a group. */
    public static final IdSplitter ITEMS = new IdSplitter(8);
    /** Archive 21, the spot animations (ResourceCache5): 256 a group. */
    public static final IdSplitter SPOT_ANIMS = new IdSplitter(8);
    /** Archive 22, the varbits (ResourceCache3): 1024 a group. */
    public static final IdSplitter VARBITS = new IdSplitter(10);
    /** Archive 16, the loc types (LocDefLoader): 256 a group. */
    public static final IdSplitter LOCS = new IdSplitter(8);

    final int bits;

    IdSplitter(int bits) {
        this.bits = bits;
    }

    public int groupOf(int id, int dummy) {
        return id >>> this.bits;
    }

    public int fileOf(int id, int dummy) {
        return id & (1 << this.bits) - 1;
    }

    /** The number of definitions a full group holds. */
    public int filesPerGroup(byte dummy) {
        return 1 << this.bits;
    }
}
