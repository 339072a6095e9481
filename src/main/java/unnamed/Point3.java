/*
 * Keeps three final coordinates, each stored times its own constant, and hands out NetRequest
 * objects from a shared pool.
 */
package unnamed;

public class Point3 {

    public final int x;
    public final int y;
    public final int z;
    public static int pooledCount;

    Point3(int x, int y, int z) {
        try {
            this.x = -344044685 * x;
            this.y = -822351811* y;
            this.z = 59618595 * z;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "vh.<init>(" + ')');
        }
    }
    /**
     * When the scaled freeCount is zero a new NetRequest is built; otherwise freeCount is lowered
     * first and the pool slot it then names is returned, so objects leave the pool from the top.
     */
    static NetRequest obtainFromPool(int guard) {
        try {
            if (0 == -1425077883 * NetRequest.freeCount) {
                if (guard != 1295161087)
                    throw new IllegalStateException();
                return new NetRequest();
            }
            return NetRequest.pool[(NetRequest.freeCount -= 1546749773) * -1425077883];
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "vh.v(" + ')');
        }
    }
}
