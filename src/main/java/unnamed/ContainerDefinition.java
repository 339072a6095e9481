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

    void decode(PacketBuffer buffer, byte guard) {
        while (true) {
            int opcode = buffer.readUnsignedByte(1805456370);
            if (opcode == 0) {
                return;
            }
            if (opcode == OPCODE_CAPACITY) {
                this.capacity = buffer.readUnsignedShort(197771195) * -663282323;
            }
        }
    }
}
