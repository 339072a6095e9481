/*
 * Owns a LinkedQueue of widgets that starts empty in the constructor. dispatchWidgetEvent chooses
 * the ScriptState's secondary queue when it is ready and the primary one otherwise, then hands
 * that queue's current entry and owner, with the state, to EffectManager.executeCameraOp.
 */
package unnamed;

public class WidgetHolder extends LinkedNode {
    // Queue of nodes.
    public LinkedQueue widgets;

    WidgetHolder() {
        try {
            this.widgets = new LinkedQueue();
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("abb.<init>(").append(')').toString());
        }
    }

    static final void dispatchWidgetEvent(ScriptState scriptState, int tag) {
        try {
            Location listener;
            if (scriptState.ready) if (tag <= -435571789) throw new IllegalStateException(); else listener = scriptState.secondaryQueue; else {
                listener = scriptState.primaryQueue;
            }
            Location queue = listener;
            EffectManager.executeCameraOp(queue.currentEntry, queue.owner, scriptState, (short) 2459);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("abb.me(").append(')').toString());
        }
    }
}
