package unnamed;

/**
 * A named entry of a NamedSlotTable, such as one shape or mesh parameter of a LayoutGroup. The
 * table links it into its hash index by the hash of its name and keeps it at its slot index.
 */
public class Context2 extends LinkedNode {
    String name;
    /**
     * The slot this entry sits in, stored multiplied by 1723142033 and read back with 1821610353.
     */
    int index;
}
