package unnamed;

/**
 * The definition of an item container: how many slots it has. ConfigCache decodes one from each
 * file of its config group. The record is read the way the other config definitions read theirs,
 * an opcode byte and its value until an opcode of 0; no file states the opcode, so
 * OPCODE_CAPACITY is this project's own choice.
 */
public class ContainerDefinition {
    /** Followed by the slot count as an unsigned short. */
    static final int OPCODE_CAPACITY = 1;

    /** The number of slots, stored as count * -663282323 (read back with -287542171). */
    public int capacity;

    /**
     * Followed by the stock: a count byte, then an unsigned short item id and an unsigned short
     * amount per entry (this project's own layout, as OPCODE_CAPACITY).
     */
    static final int OPCODE_STOCK = 2;

    /** The stock entries, stored as count * -1900737723 (read back with -969093235). */
    public int count;
    /** The item ids of the stock (PendingRequest.lookupIndex finds the amount by them). */
    public int[] keys;
    /** The amount of each stock item, beside its id in keys. */
    public int[] values;

    void decode(PacketBuffer buffer, byte guard) {
        while (true) {
            int opcode = buffer.readUnsignedByte(1805456370);
            if (opcode == 0) {
                return;
            }
            if (opcode == OPCODE_CAPACITY) {
                this.capacity = buffer.readUnsignedShort(197771195) * -663282323;
            } else if (opcode == OPCODE_STOCK) {
                int entries = buffer.readUnsignedByte(1805456370);
                this.count = entries * -1900737723;
                this.keys = new int[entries];
                this.values = new int[entries];
                for (int i = 0; i < entries; i++) {
                    this.keys[i] = buffer.readUnsignedShort(197771195);
                    this.values[i] = buffer.readUnsignedShort(197771195);
                }
            }
        }
    }
}
