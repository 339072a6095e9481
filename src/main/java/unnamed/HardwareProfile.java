package unnamed;

/**
 * What the machine offers, taken once when the settings are made: the largest heap in MB, the
 * number of processors and whether it is an ARM machine. Settings ask it which values they can
 * offer (a small heap rules out large screens and high detail, one processor rules out some
 * options). The int and byte arguments are not read.
 */
public class HardwareProfile {

    final int maxMemory;
    final int processorCount;
    final boolean arm;

    HardwareProfile(int maxMemory, int processorCount, boolean arm) {
        this.maxMemory = maxMemory;
        this.processorCount = processorCount;
        this.arm = arm;
    }

    /** The largest heap, in MB. */
    public int getMaxMemory(byte dummy) {
        return maxMemory;
    }

    public int getProcessorCount(byte dummy) {
        return processorCount;
    }

    /** True on an ARM machine. */
    public boolean isSet(int dummy) {
        return arm;
    }
}
