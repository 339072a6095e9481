package unnamed;

/**
 * One world of the world list. MapRegionLoader.loadRegions (and its copy LocManager.loadRegionData)
 * reads the fixed part of each record: its location (an index into MapRegionLoader.entries), its
 * flags, its number, its activity text and its host address; the apply passes of MapRegionLoader
 * then write its player count (linkedId, -1 while the world is off), and ItemIndex fills in the
 * measured ping (count, -1 until it is known). GzipInflater.decoders holds the records by slot; the
 * world list sorts them with ClientTask.compareRows. No file of the first commit held this class.
 */
public class SceneData {

	/**
	 * The bits of the flags word (code) that the world list sorts on. No file states them; they are
	 * this project's own choice, kept here in one place.
	 */
	static final int FLAG_HIDDEN = 0x1;
	static final int FLAG_LOCKED = 0x2;
	static final int FLAG_VISIBLE = 0x4;
	static final int FLAG_PINNED = 0x8;

	/** The location of the world: an index into MapRegionLoader.entries. */
	int category;

	/** The flags word of the world. */
	int code;

	/** The world's number (the absolute index of its slot). */
	int width;

	/** The activity text of the world; "-" when it has none. */
	String name;

	/** The host address of the world; ItemIndex pings it. */
	String description;

	/** The number of players on the world, -1 while it is off. */
	int linkedId;

	/** The measured ping of the world, -1 until ItemIndex has measured it. */
	int count = -1 * 1540405973;

	SceneData() {
	}

	/**
	 * The location entry (name and flag id) of the world, or null when its index lies outside the
	 * location table.
	 */
	NameFormatter getSceneOrNull(short dummy) {
		int index = category * 1408538535;
		if (MapRegionLoader.entries == null || index < 0 || index >= MapRegionLoader.entries.length) {
			return null;
		}
		return MapRegionLoader.entries[index];
	}

	boolean isHidden(int dummy) {
		return (code * 1785476947 & FLAG_HIDDEN) != 0;
	}

	boolean isLocked(int dummy) {
		return (code * 1785476947 & FLAG_LOCKED) != 0;
	}

	boolean isVisible(byte dummy) {
		return (code * 1785476947 & FLAG_VISIBLE) != 0;
	}

	boolean isPinned(int dummy) {
		return (code * 1785476947 & FLAG_PINNED) != 0;
	}
}
