package unnamed;

/**
 * One packet on its way to the server. Its buffer starts with the opcode, enciphered with the
 * connection's send key stream; sizeCode is the opcode's size (-1 a byte of length follows the
 * opcode, -2 a short). When ActionHandler queues the packet, length takes the number of bytes
 * written. Sent packets go back to pool, up to its 300 slots, to be taken again by
 * Point3.obtainFromPool. sizeCode and length are kept encoded like the other int fields.
 */
public class NetRequest extends LinkedNode {

    static NetRequest[] pool = new NetRequest[300];
    static int freeCount;

    public NetOpcodes opcode;
    int sizeCode;
    public BitBuffer buffer;
    int length;

    /** Returns this packet to the pool, unless the pool is full. */
    void reset(int dummy) {
        if (freeCount * -1425077883 < pool.length) {
            pool[(freeCount += 1546749773) * -1425077883 - 1] = this;
        }
    }
}
