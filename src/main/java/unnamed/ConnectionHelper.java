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

    /**
     * A sprite file's first image made into a toolkit sprite without mipmaps (the loading-screen
     * sprites of NumericDefinition.loadCacheEntry when TimerBase.useCanvas is not set); null for a
     * missing file. The byte is not read.
     */
    static Sprite decodeSlot(byte[] data, byte dummy) {
        if (data == null) {
            return null;
        }
        return Widget3D.sharedBuffer.createSprite(SpriteLoader.decodeSpritesCompat(data)[0], false);
    }

    /** The largest heap the JVM gives this program, in MB, 0 when not measured; stored as MB * 527757051 (read back with -853545933). */
    int heapLimit;

    int processors;

    /**
     * The running Java's major version (6 for "1.6.0_10", 17 for "17.0.2"), 0 when not measured;
     * stored * 1458207749 (read back with -2113998643). ProgressAdapter.opGetRank tests it.
     */
    int javaMajor;

    /** The update number of that version (10 for "1.6.0_10"), stored * -511642141 (read back with -122292277). */
    int javaUpdate;

    ConnectionHelper(boolean measure) {
        if (measure) {
            this.heapLimit = (int) (Runtime.getRuntime().maxMemory() >> 20) * 527757051;
            this.processors = Runtime.getRuntime().availableProcessors();
            this.readJavaVersion(String.valueOf(System.getProperty("java.version")));
        }
    }

    /** Splits "1.6.0_10" (old style: major after "1.", update after '_') or "17.0.2" (major first). */
    void readJavaVersion(String version) {
        String[] parts = version.split("[^0-9]+");
        try {
            int major;
            int update = 0;
            if (parts.length > 1 && parts[0].equals("1")) {
                major = Integer.parseInt(parts[1]);
                int underscore = version.indexOf('_');
                if (underscore >= 0) {
                    String[] tail = version.substring(underscore + 1).split("[^0-9]+");
                    if (tail.length > 0 && !tail[0].isEmpty()) {
                        update = Integer.parseInt(tail[0]);
                    }
                }
            } else {
                major = Integer.parseInt(parts[0]);
                if (parts.length > 2) {
                    update = Integer.parseInt(parts[2]);
                }
            }
            this.javaMajor = major * 1458207749;
            this.javaUpdate = update * -511642141;
        } catch (NumberFormatException e) {
            // An unreadable version stays 0.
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
