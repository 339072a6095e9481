/*
 * Holds a fixed array of Point3 entries with an enabled flag, and builds socket providers: create
 * returns a new DefaultSocketProvider whose host is the key and whose port field holds the given
 * port times a constant.
 */
package unnamed;

public class ChoiceGroup {

    final Point3[] entries;
    final boolean enabled;
    public static int nextIndex;


    ChoiceGroup(boolean enabled, Point3[] entries) {
        try {
            this.enabled = enabled;
            this.entries = entries;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ve.<init>(" + ')');
        }
    }

    public static SocketProvider create(String key, int port, byte ignored) {
        try {
            SocketProvider provider = new DefaultSocketProvider();
            provider.host = key;
            provider.port = port * -1429573535;
            return provider;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ve.v(" + ')');
        }
    }
}
