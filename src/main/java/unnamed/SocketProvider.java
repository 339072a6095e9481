/*
 * Describes how to open sockets to a host and port. The static factories build a
 * DefaultSocketProvider with the port stored encoded, connect and connectDirect open a plain
 * Socket using the decoded port, and subclasses supply the abstract open variants. The class also
 * holds static helpers for day-based times, a map-scene availability check and dispatching action
 * codes.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;

public abstract class SocketProvider {
    /**
     * Stored encoded: the factories write port * -1429573535, and connect and connectDirect read
     * port * -708037727.
     */
    int port;

    public static int retryCount = 0;

    String host;

    SocketProvider() {
        try {
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "to.<init>(" + ')');
        }
    }

    /**
     * new Socket(host, port) connects at once and blocks with no timeout; an IOException passes
     * straight through, and only runtime exceptions are wrapped.
     */
    Socket connect(int guard) throws IOException {
        try {
            return new Socket(this.host, this.port * -708037727);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "to.f(" + ')');
        }
    }

    public abstract Socket openWithTimeout(int timeout) throws IOException;

    public abstract Socket openSecondary() throws IOException;

    /**
     * This factory and the two below have the same body, and each returns a new provider.
     */
    public static SocketProvider forHostPort(String host, int port) {
        SocketProvider provider = new DefaultSocketProvider();
        provider.host = host;
        provider.port = port * -1429573535;
        return provider;
    }

    public abstract Socket openTertiary() throws IOException;

    public static SocketProvider forEndpoint(String host, int port) {
        SocketProvider provider = new DefaultSocketProvider();
        provider.host = host;
        provider.port = port * -1429573535;
        return provider;
    }

    Socket connectDirect() throws IOException {
        return new Socket(this.host, this.port * -708037727);
    }

    public static SocketProvider forHost(String host, int port) {
        SocketProvider provider = new DefaultSocketProvider();
        provider.host = host;
        provider.port = port * -1429573535;
        return provider;
    }

    /**
     * Looks up the object definition for the handler's slot. A decoded map scene id of -1, or a
     * scene whose sprite id is -1, returns true; otherwise the sprite's checkAvailable gives the
     * result.
     */
    static boolean checkStatus(StateHandler handler, int guard) {
        try {
            LocDef definition = client.scene.getObjectDefinitions(1957498482).get(handler.getSlot((byte) 1), -1851000756);
            if (-1 == definition.mapSceneId * -58932103) {
                if (guard == 348590035) {
                    while (true) {
                    }
                }

                return true;
            } else {
                SpriteCacheEntry sprite = TextUtil2.gameProfile.getOrLoadEntry(-58932103 * definition.mapSceneId, -1910341923);
                if (-1 == sprite.spriteId * 1284847819) {
                    if (guard == 348590035) {
                        while (true) {
                        }
                    }

                    return true;
                } else {
                    return sprite.checkAvailable((short) -3692);
                }
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "to.l(" + ')');
        }
    }

    public abstract Socket openPrimary() throws IOException;

    // Day count is offset by 11745 days before conversion to milliseconds.
    public static long daysToMillis(int days, int guard) {
        try {
            // 11745 + days is added as an int and wraps for days near Integer.MAX_VALUE before the
            // long multiply; days = 1 gives 11746 days' worth of milliseconds.
            return (11745 + days) * 86400000L;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "to.q(" + ')');
        }
    }

    // The inverse of daysToMillis: whole days since the epoch, less the same 11745. The division
    // truncates towards zero, so a time before 1970 gives one day more than its floor.
    static int millisToDays(long millis) {
        // The int cast keeps only the low 32 bits of the day count before the offset is taken off.
        return (int) (millis / 86400000L) - 11745;
    }

    // Maps action codes 1008-1012 to a group and submits it.
    static void dispatch(int action, int x, int y, int guard) {
        try {
            if (action == 1008) {
                SoundManager.submitPacket(
                        GroupType.FIRST,
                        x,
                        y,
                        (byte) 19
                );
            } else if (action == 1009) {
                SoundManager.submitPacket(
                        GroupType.SECOND,
                        x,
                        y,
                        (byte) 113
                );
            } else if (action == 1010) {
                // For 1010, 1011 and 1012, a guard at or above -1485836681 skips the submit: the
                // first two return, and 1012 ends in a wrapped IllegalStateException. An action
                // outside 1008-1012 submits nothing.
                if (guard >= -1485836681) {
                    return;
                }

                SoundManager.submitPacket(
                        GroupType.THIRD,
                        x,
                        y,
                        (byte) 94
                );
            } else if (1011 == action) {
                if (guard >= -1485836681) {
                    return;
                }

                SoundManager.submitPacket(
                        GroupType.FOURTH,
                        x,
                        y,
                        (byte) 100
                );
            } else if (1012 == action) {
                if (guard >= -1485836681) {
                    throw new IllegalStateException();
                }

                SoundManager.submitPacket(
                        GroupType.FIFTH,
                        x,
                        y,
                        (byte) 46
                );
            }

        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "to.co(" + ')');
        }
    }
}
