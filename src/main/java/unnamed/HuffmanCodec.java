package unnamed;

/**
 * The bit code that chat text travels in. It is built from the "huffman" file of the cache: one
 * code length for each byte value (0 for a byte that has no code). Codes are assigned canonically,
 * shortest first and by byte value within one length, so both ends that load the same file agree
 * on them. Bits are packed most significant first. The last int or byte argument of encode and
 * decode is not read.
 */
public class HuffmanCodec {

    /** The code of each byte value, right-aligned, and its length in bits. */
    final long[] codes = new long[256];
    final byte[] lengths;
    /** The decoding tree: node n has children tree[2n] (bit 0) and tree[2n + 1] (bit 1); a leaf is ~byte. */
    int[] tree;

    public HuffmanCodec(byte[] lengths) {
        this.lengths = lengths;
        int count = Math.min(lengths.length, 256);
        long code = 0;
        int previous = 0;
        int nodes = 1;
        tree = new int[8];
        for (int length = 1; length <= 63; length++) {
            for (int value = 0; value < count; value++) {
                if ((lengths[value] & 255) != length) {
                    continue;
                }
                code <<= length - previous;
                previous = length;
                codes[value] = code;
                // Walk from the root, adding nodes for the bits above the last one.
                int node = 0;
                for (int bit = length - 1; bit >= 0; bit--) {
                    int slot = node * 2 + (int) (code >>> bit & 1);
                    if (slot + 1 >= tree.length) {
                        int[] grown = new int[tree.length * 2 + 2];
                        System.arraycopy(tree, 0, grown, 0, tree.length);
                        tree = grown;
                    }
                    if (bit == 0) {
                        tree[slot] = ~value;
                    } else {
                        if (tree[slot] <= 0) {
                            tree[slot] = nodes++;
                            if (nodes * 2 + 2 >= tree.length) {
                                int[] grown = new int[nodes * 4 + 2];
                                System.arraycopy(tree, 0, grown, 0, tree.length);
                                tree = grown;
                            }
                        }
                        node = tree[slot];
                    }
                }
                code++;
            }
        }
    }

    /**
     * Writes the codes of length bytes of src from offset into dst at dstOffset, and returns the
     * number of bytes written (the last one padded with zero bits).
     */
    public int encode(byte[] src, int offset, int length, byte[] dst, int dstOffset, int dummy) {
        long bitPosition = (long) dstOffset * 8;
        for (int index = offset; index < offset + length; index++) {
            int value = src[index] & 255;
            long code = codes[value];
            int size = lengths[value] & 255;
            for (int bit = size - 1; bit >= 0; bit--) {
                int target = (int) (bitPosition >> 3);
                int mask = 128 >> (int) (bitPosition & 7);
                if ((code >>> bit & 1) != 0) {
                    dst[target] |= mask;
                } else {
                    dst[target] &= ~mask;
                }
                bitPosition++;
            }
        }
        return (int) ((bitPosition + 7) / 8 - dstOffset);
    }

    /**
     * Reads length bytes from the codes in src at srcOffset into dst at dstOffset, and returns the
     * number of bytes of src it used.
     */
    public int decode(byte[] src, int srcOffset, byte[] dst, int dstOffset, int length, byte dummy) {
        if (length == 0) {
            return 0;
        }
        long bitPosition = (long) srcOffset * 8;
        int written = 0;
        int node = 0;
        while (written < length) {
            int bit = src[(int) (bitPosition >> 3)] >> (7 - (int) (bitPosition & 7)) & 1;
            bitPosition++;
            int next = tree[node * 2 + bit];
            if (next < 0) {
                dst[dstOffset + written++] = (byte) ~next;
                node = 0;
            } else if (next == 0) {
                throw new RuntimeException("bad code");
            } else {
                node = next;
            }
        }
        return (int) ((bitPosition + 7) / 8 - srcOffset);
    }
}
