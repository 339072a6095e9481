package unnamed;

/**
 * What the client tells the server about the machine it runs on: the login packets end with it
 * (appendTo). GameLoader makes the one CacheKey.sharedHandle holds; the start-up probes read
 * heapLimit (under 512 MB the hardware renderer is not kept). It also holds the loader of the
 * variable bit fields (bitFields). No file of the first commit holds the class; its layout
 * (REPORT_VERSION, then the OS name, architecture and Java version as strings, the heap limit
 * in MB as an unsigned short and the processor count as a byte) is this project's own choice.
 */
public class ConnectionHelper {

    static final int REPORT_VERSION = 1;

    /** The loader of the variable bit fields (GameLoader sets it, IntParamCache reads it). */
    static DefinitionCache bitFields;

    /** The largest heap the JVM gives this program, in MB, 0 when not measured; stored as MB * 527757051 (read back with -853545933). */
    int heapLimit;

    int processors;

    ConnectionHelper(boolean measure) {
        if (measure) {
            this.heapLimit = (int) (Runtime.getRuntime().maxMemory() >> 20) * 527757051;
            this.processors = Runtime.getRuntime().availableProcessors();
        }
    }

    /** The number of bytes appendTo writes (TextUtil3 sizes the login's machine block by it). The int is not read. */
    int getSize(int dummy) {
        return 1 + (SystemInfo.osName.length() + 1) + (SystemInfo.osArch.length() + 1)
                + (String.valueOf(System.getProperty("java.version")).length() + 1) + 2 + 1;
    }

    /** Writes the report at the buffer's position. The int is not read. */
    void appendTo(PacketBuffer buffer, int dummy) {
        buffer.writeByteRaw(REPORT_VERSION, -1177356553);
        buffer.writeCStringChecked(SystemInfo.osName, (byte) 0);
        buffer.writeCStringChecked(SystemInfo.osArch, (byte) 0);
        buffer.writeCStringChecked(String.valueOf(System.getProperty("java.version")), (byte) 0);
        buffer.writeShortBE(Math.min(this.heapLimit * -853545933, 65535), (byte) 0);
        buffer.writeByteRaw(Math.min(this.processors, 255), -1177356553);
    }
}
