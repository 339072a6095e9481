package unnamed;

/**
 * Tallies that ModelLoader5.clearMetrics (ld.p) resets: counters by key, a hit and a miss count
 * for each of 32 slots, and the number of samples taken. No file of the first commit holds the
 * class, and no file counts into it yet; the sizes are the ones clearMetrics walks.
 */
public class Metrics {
	static RingBuffer counters = new RingBuffer(32);
	static long[] hitCounts = new long[32];
	static long[] missCounts = new long[32];
	static int sampleCount;
}
