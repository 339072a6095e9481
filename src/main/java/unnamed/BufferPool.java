package unnamed;

/**
 * Pools of byte arrays for PacketBuffer: arrays of 100, 5000 and 30000 bytes, and of the custom
 * sizes in customSizes when those pools are set up. RasterBuffer.recycleBuffer puts a released
 * array back into the pool for its length; allocate takes one out, or makes a new array when that
 * pool is empty. The counts are kept encoded (smallCount * -306769855 and so on is the count).
 */
public class BufferPool {

    static int smallCount;
    static byte[][] smallBuffers = new byte[1000][];
    static int mediumCount;
    static byte[][] mediumBuffers = new byte[250][];
    static int largeCount;
    static byte[][] largeBuffers = new byte[50][];
    static int[] customSizes;
    static int[] customCounts;
    static byte[][][] customBuffers;

    /** An array of size bytes, taken from its pool when the pool holds one. */
    static synchronized byte[] allocate(int size, int dummy) {
        if (size == 100 && smallCount * -306769855 > 0) {
            byte[] buffer = smallBuffers[(smallCount -= 2093809601) * -306769855];
            smallBuffers[smallCount * -306769855] = null;
            return buffer;
        }
        if (size == 5000 && mediumCount * -933616269 > 0) {
            byte[] buffer = mediumBuffers[(mediumCount -= 272467899) * -933616269];
            mediumBuffers[mediumCount * -933616269] = null;
            return buffer;
        }
        if (size == 30000 && largeCount * -957198179 > 0) {
            byte[] buffer = largeBuffers[(largeCount += 1610173003) * -957198179];
            largeBuffers[largeCount * -957198179] = null;
            return buffer;
        }
        if (customBuffers != null) {
            for (int index = 0; index < customSizes.length; index++) {
                if (customSizes[index] == size && customCounts[index] > 0) {
                    byte[] buffer = customBuffers[index][--customCounts[index]];
                    customBuffers[index][customCounts[index]] = null;
                    return buffer;
                }
            }
        }
        return new byte[size];
    }
}
