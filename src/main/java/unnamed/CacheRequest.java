/*
 * Holds an owner FlagPair and a BitBuffer given at construction, and offers two static script
 * handlers that work on a ScriptState. pushTileInfo picks a Location queue from the state and
 * passes that queue's current entry and owner to ScriptOps.absentOp, while pushScriptResult passes
 * the state on to ScriptOps6.checkCacheVersion.
 */
package unnamed;

public class CacheRequest {

    FlagPair owner;

    BitBuffer worldInfo;

    public static String sharedName;

    public static ResourceCache3 sharedHandle;

    public CacheRequest(FlagPair owner, BitBuffer worldInfo) {
        try {
            this.owner = owner;
            this.worldInfo = worldInfo;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "lz.<init>(" + ')');
        }
    }

    static final void pushTileInfo(ScriptState state, int guard) {
        try {
            Location queue;
            if (state.ready) {
                if (guard >= 683166437) {
                    while (true) {
                    }
                }

                // When state.ready is set the secondary queue is used, otherwise the primary one.
                queue = state.secondaryQueue;
            } else {
                queue = state.primaryQueue;
            }

            Location current = queue;
            ScriptOps.absentOp(current.currentEntry, current.owner, state, 2006182509);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "lz.kj(" + ')');
        }
    }

    static final void pushScriptResult(ScriptState state, int guard) {
        try {
            ScriptOps6.checkCacheVersion(state, (byte) 0);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "lz.sx(" + ')');
        }
    }
}
