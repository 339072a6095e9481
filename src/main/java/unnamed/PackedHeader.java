/*
 * Parses a fixed-layout header from a PacketBuffer: one big-endian int split into a 4-bit type and
 * two 14-bit fields, then six unsigned bytes, each stored multiplied by its own constant.
 * executeStringCommand reads a String from a ScriptState's object stack after moving its top index
 * and passes it to WallLoc.logMessage.
 */
package unnamed;

public class PackedHeader extends LinkedNode {
    // Type identifier taken from the top four bits of the header word.
    public final int type;
    // X component from bits 14-27 of the header word.
    public final int x;
    // Y component from the low 14 bits of the header word.
    public final int y;
    public final int width;
    public final int height;
    public final int depth;
    public final int offsetX;
    public final int offsetY;
    public final int offsetZ;

    PackedHeader(PacketBuffer packetBuffer) {
        try {
            int packedHeader = packetBuffer.readIntBE(91055776);
            this.type = 1981267641 * (packedHeader >>> 28);
            // Example: header 0x10004003 gives type 1, x 1 and y 3 before scaling.
            this.x = -987224605 * (packedHeader >>> 14 & 16383);
            this.y = (packedHeader & 16383) * -645227277;
            // The six trailing bytes are consumed in this fixed order; reordering these reads
            // would shift every later field.
            this.width = packetBuffer.readUnsignedByte(1996681117) * -1381250411;
            this.height = packetBuffer.readUnsignedByte(-1005546888) * 1461869607;
            this.depth = packetBuffer.readUnsignedByte(274743956) * 1860080941;
            this.offsetX = packetBuffer.readUnsignedByte(-1585840761) * -1505847295;
            this.offsetY = packetBuffer.readUnsignedByte(1538680191) * 1315366325;
            this.offsetZ = packetBuffer.readUnsignedByte(1810207967) * 1919270675;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("abd.<init>(").append(')').toString());
        }
    }

    static final void executeStringCommand(ScriptState taskState, int dummy) {
        try {
            // Moves objectTop by a constant and indexes objectStack with the scaled new value; a
            // non-String entry throws ClassCastException, which the catch wraps.
            WallLoc.logMessage((String) taskState.objectStack[(taskState.objectTop -= -123197377) * 880789439], 1238315192);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("abd.si(").append(')').toString());
        }
    }
}
