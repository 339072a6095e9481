package unnamed;

/**
 * Holds a terminated string and an unsigned short. Each callback passes both to NativeCalls, but
 * only while a player index is set.
 */
public class SoundQueue extends ScriptTask {

    final String name;
    final int slot;

    @Override
    public void onUpdate() {
        // A playerIndex of -1 means no entry is updated.
        if (-1 != client.playerIndex * 1489476385) {
            SoundQueue.updateEntry(client.playerIndex * 1489476385, this.name, this.slot * -897790907, -374284155);
        }
    }

    @Override
    public void onEvent(byte check) {
        try {
            if (-1 != client.playerIndex * 1489476385) {
                // onEvent alone also skips the update when check is 1 or less.
                if (check <= 1) {
                    return;
                }

                SoundQueue.updateEntry(client.playerIndex * 1489476385, this.name, this.slot * -897790907, -2044196309);
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ys.t(" + ')');
        }
    }

    SoundQueue(PacketBuffer buffer) {
        super(buffer);
        try {
            this.name = buffer.readStringTerminated((short) 19650);
            this.slot = buffer.readUnsignedShort(316766940) * -295672179;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ys.<init>(" + ')');
        }
    }

    @Override
    public void onStop() {
        if (-1 != client.playerIndex * 1489476385) {
            SoundQueue.updateEntry(client.playerIndex * 1489476385, this.name, this.slot * -897790907, -1958971817);
        }
    }

    @Override
    public void onRender() {
        if (-1 != client.playerIndex * 1489476385) {
            SoundQueue.updateEntry(client.playerIndex * 1489476385, this.name, this.slot * -897790907, 1226358765);
        }
    }

    static final void pushClientValue(ScriptState state, int check) {
        try {
            // The two stackTop adjustments cancel each other, so the stack depth is the same
            // afterwards. An index outside statLevels throws and is wrapped.
            state.stackTop -= -1447397981;
            int index = state.intStack[state.stackTop * -2092276213];
            state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = client.statLevels[index];
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ys.tk(" + ')');
        }
    }

    /**
     * Calls the function of the hosting web page named by the task with the running cut-scene's
     * id and the task's value (best effort, as the page's "loggedout" call: without a page the
     * failure is ignored). No file held it; the int is a dummy.
     */
    static void updateEntry(int sceneId, String function, int value, int dummy) {
        try {
            JsBridge.callFunctionWithArgs(AppletMatcher.applet, function, new Object[]{sceneId, value}, (byte) 0);
        } catch (Throwable e) {
        }
    }

    public static void queueRequest(StorageBackend backend, int group, int file, int priority, boolean urgent, byte check) {
        try {
            ScriptOpcodes.queueDraw(backend, group, file, priority, urgent, 0L);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ys.t(" + ')');
        }
    }

}
