package unnamed;

/**
 * Holds the request that a component be drawn again (no file of the first commit holds it; its
 * callers name it ActorUpdater.invalidate, refresh, redrawComponent ... (Context, byte), after
 * they change what a component shows). The root interface is redrawn by regions
 * (client.widgetDirty); a component drawn in the last frame marks the region it was drawn in.
 */
public class ActorUpdater {

    /**
     * Marks the redraw region of component when it was drawn in the last frame drawn; a
     * component not drawn then (hidden, scrolled away, not yet laid out) gets its region when
     * it is next drawn anyway. The byte is not read.
     */
    static void invalidate(Context component, byte dummy) {
        if (component.drawCycle * 1237922839 == client.lastRedrawCycle * 1817286499) {
            client.widgetDirty[component.boundsIndex * 1469244079] = true;
        }
    }
}
