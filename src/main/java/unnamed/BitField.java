package unnamed;

/**
 * A variable bit field: the bits shift .. shift + width of the int variable index
 * (IntParamCache.readBits and its twins read them). DefinitionCache decodes one from each file of
 * its config group: an opcode byte and its value until an opcode of 0. No file of the first commit
 * states the record, so OPCODE_BITS and its layout (variable index as an unsigned short, then the
 * lowest and the highest bit as unsigned bytes) are this project's own choice.
 */
public class BitField {
    static final int OPCODE_BITS = 1;

    /** The variable, stored as index * 200857049 (read back with 378690153). */
    int index;
    /** The lowest bit, stored as bit * -794167145 (read back with 621348647). */
    int shift;
    /** The highest bit less the lowest, stored as value * -1324745685 (read back with 886235779). */
    int width;

    void decode(PacketBuffer buffer) {
        while (true) {
            int opcode = buffer.readUnsignedByte(1805456370);
            if (opcode == 0) {
                return;
            }
            if (opcode == OPCODE_BITS) {
                this.index = buffer.readUnsignedShort(197771195) * 200857049;
                int low = buffer.readUnsignedByte(1805456370);
                int high = buffer.readUnsignedByte(1805456370);
                this.shift = low * -794167145;
                this.width = (high - low) * -1324745685;
            }
        }
    }
}
