package unnamed;

import java.awt.Canvas;

/**
 * Script opcode handlers and renderer creation.
 */
public class ScriptOps3 {

    static ScriptOpcodeTable cachedState;

    /**
     * Creates a new render context for the given canvas.
     *
     * @param canvas    the AWT canvas to render to
     * @param mapTable  the map table passed to the renderer
     * @param width     the render target width
     * @param height    the render target height
     * @return a new render context instance
     */
    public static Graphics createRenderer(Canvas canvas, RenderTarget mapTable, int width, int height) {
        // Always a software renderer; the size passes through unchanged.
        return new SoftwareRenderer(canvas, mapTable, width, height);
    }

    // This class is never instantiated.
    ScriptOps3() throws Throwable {
        throw new Error();
    }

    static final void pushItemIndex(ScriptState script, int dummy) {
        try {
            // The id's bits from 16 upward choose the spriteCache slot. >>> gives 0 to 65535 even
            // for a negative id.
            int packedId = script.intStack[(script.stackTop -= -1447397981) * -2092276213];
            Context entity = OperandDecoder.lookupEntity(packedId, (byte) 1);
            Context found = (LoginController.findEntry
                    (Globals.spriteCache[packedId >>> 16],
                            entity, 1617113863));
            // -1 is written when no entry matches.
            script.intStack[(script.stackTop -= 1447397981) * -2092276213
                    - 1]
                    = null == found ? -1 : -1357486961 * found.id;
        } catch (RuntimeException e) {
            // Any runtime failure is rethrown through ErrorWrapper.wrap, tagged with this method's
            // label.
            throw ErrorWrapper.wrap(e, new StringBuilder().append("cw.rq(").append(')').toString());
        }
    }

    /**
     * Counters are reset only when the account check is inactive and i is 1297479018; every other
     * path does nothing.
     */
    static final void checkAndFlush(ScriptState script, int guard) {
        try {
            if (!AngleMover.isLoginRunning(-756651990)) {
                if (guard != 1297479018)
                    return;
                ScriptBlock.resetCounters(-582950354);
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("cw.ahq(").append(')').toString());
        }
    }

    static final void pushLongLookup(ScriptState script, int i) {
        try {
            int index = script.indexes[1416161949 * script.seed];
            // The key holds the value derived from the active interface's groupId shifted into the
            // upper 16 bits, ORed with index. Any index bits at 16 or above would mix into the
            // group part.
            Long l = script.canvas.getLong
                    (-903047117 * client.gameInfo << 16 | index, (byte) 1);
            long value;
            // With no entry, -1 is written, unless i is -983865557, in which case the method
            // returns without writing.
            if (null == l) {
                if (i == -983865557)
                    return;
                value = -1L;
            } else
                value = l.longValue();
            script.longStack[(script.longTop -= 1244241277) * 1388477483 - 1]
                    = value;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("cw.bk(").append(')').toString());
        }
    }
}
