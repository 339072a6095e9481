/*
 * Derives a packed long from the shared counter in client, moving that counter on every call.
 */
package unnamed;

public class Clock2 {

    Clock2() throws Throwable {
        try {
            throw new Error();
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "vp.<init>(" + ')');
        }
    }

    static final long packedTimestamp(short timeUnit) {
        try {
            // The int result fills the high 32 bits and the low 32 bits are all set.
            return (long) ((client.stampCounter -= 565760931) * -946075659 - 1) << 32 | 4294967295L;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "vp.qu(" + ')');
        }
    }
}
