/*
 * Abstract base for handlers of packet messages and property-list events, with subclasses
 * implementing every hook. processWidgetAction takes a ScriptState's secondary queue when the
 * state is ready, otherwise its primary queue, and passes that queue's current entry and owner
 * with the state to StateFlags.popEntityFields.
 */
package unnamed;

public abstract class WidgetHandler extends LinkedNode {
    abstract void onInvokeAt(PropertyList propertyList, int invokeIndex);

    abstract void onMessageWithFlag(PacketBuffer packetBuffer, byte slot);

    WidgetHandler() {
        try {
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("abc.<init>(").append(')').toString());
        }
    }

    abstract void onMessageA(PacketBuffer packetBuffer);

    abstract void onMessageB(PacketBuffer packetBuffer);

    abstract void onEventH(PropertyList propertyList);

    abstract void onEventL(PropertyList propertyList);

    abstract void onEventA(PropertyList propertyList);

    static final void processWidgetAction(ScriptState scriptState, byte karma) {
        try {
            Location listener;
            if (scriptState.ready) if (karma >= 1) throw new IllegalStateException(); else listener = scriptState.secondaryQueue; else {
                listener = scriptState.primaryQueue;
            }
            Location queue = listener;
            // The entry and owner are read from the chosen queue at this moment, so they reflect
            // its state at the time of the call.
            StateFlags.popEntityFields(queue.currentEntry, queue.owner, scriptState, (byte) 48);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("abc.en(").append(')').toString());
        }
    }
}
