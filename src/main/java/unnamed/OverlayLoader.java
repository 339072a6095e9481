package unnamed;

/**
 * Loads the map overlay styles (ColorStyle: colour, texture and their derived hue, saturation and
 * lightness) from their group of the config archive and caches them by id, with the same
 * load-then-cache pattern as ConfigCache. SceneRenderer2 asks it for the style of each overlay it
 * paints. No file of the first commit holds this loader; it is written from GameLoader's and
 * SceneRenderer2's calls.
 */
public class OverlayLoader {

    final StorageBackend store;
    final NodeCache3 cache;

    public OverlayLoader(StateConstants constants, Language context, StorageBackend store) {
        this.cache = new NodeCache3(64);
        this.store = store;
    }

    /**
     * The style of overlay id; an id with no data gets a style with its defaults, cached as well
     * so the store is read once per id. The int is not read.
     */
    public ColorStyle getOverlay(int id, int dummy) {
        ColorStyle style;
        synchronized (this.cache) {
            style = (ColorStyle) this.cache.getAndTouch(id);
        }

        if (style != null) {
            return style;
        }

        byte[] data;
        synchronized (this.store) {
            data = this.store.readFileRaw(2069992485 * ConfigGroups.overlays.id, id, -948911483);
        }

        style = new ColorStyle();
        if (data != null) {
            style.readFields(new PacketBuffer(data), 0);
        }

        synchronized (this.cache) {
            this.cache.put(style, id);
        }

        return style;
    }

    /** Drops every cached style. The int is not read. */
    public void clear(int dummy) {
        synchronized (this.cache) {
            this.cache.clearAll();
        }
    }
}
