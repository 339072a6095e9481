/*
 * Keeps the client's world list: records holds SceneData entries, rebuilt by the loadRecords
 * methods from buffered index bytes, ordered in place by sortRecords and read back through
 * recordTop. processPending pings each listed world whose count is -1 and stores the reply,
 * resuming across calls through pendingIndex and pendingRecord. The ServerAddress fields hold
 * target hosts and worlds, with ports derived from the world number. The rest are script-stack
 * operations, a rectangle test, a date formatter and a walk that unlinks widget settings by key.
 */
package unnamed;

import java.util.Calendar;

public class ItemIndex {

	/**
	 * Id of the next world to ping; kept between calls so the walk resumes where it stopped.
	 */
	static int pendingIndex = 0;

	public static ServerAddress currentTable;
	public static ServerAddress currentEntry;
	public static ServerAddress activeEntry;
	public static ServerAddress spareEntry;
	public static boolean loaded = false;
	static SceneData[] records = new SceneData[0];
	static int recordTop = -718014703;
	/** The world list entry picked from records; the sort drops it (FloorTileTable.resetCache), as its positions change. No file sets it yet. */
	static SceneData selected;

	public static ServerAddress fallbackEntry;

	/**
	 * The ping in flight for the entry at pendingIndex, or null when none is outstanding.
	 */
	static PendingRequest pendingRecord = null;

	/** Whether the world list's hosts are pinged (processPending, each tick): the lobby's script sets it (ClientStateTask.readBooleanFlag). */
	public static boolean enabled = false;

	public static PacketBuffer dataBuffer;

	/**
	 * Throws so the class is never instantiated; all its members are static.
	 */
	ItemIndex() {
		throw new Error();
	}

public static void processPending() {
	if(!enabled ) {
		return;
	}
	// Moves a stale resume point up to the lower bound so ids below it are never scanned.
	if(pendingIndex * -149808905 < -529639121 * MapRegionLoader.minIndex) {
		pendingIndex = MapRegionLoader.minIndex * -1795249271;
	}
	// Resumable walk over ids up to the upper bound, the last world listed. Each call picks up at
	// pendingIndex and keeps pendingRecord, so it can be called again each frame.
	while( pendingIndex * -149808905 <= MapRegionLoader.maxIndex * 353511013 ) {
		SceneData description = ObjectDefinition5.getSceneData(pendingIndex * -149808905, (byte) 12);
		// Ids with no entry, or whose count is anything but -1, are passed over.
		if(null == description || description.count * 2008591997 != -1) {
			pendingIndex -= 784848697;
			continue;
		}
		// One request per entry: later calls reuse it until it answers.
		if(null == pendingRecord) {
			pendingRecord = client.requestLoader.requestPing(description.description, (short) 1001);
		}
		int status = 200463933 * pendingRecord.stamp;
		// A status of -1 means no reply yet; pendingIndex and pendingRecord stay as they are, so
		// the next call waits on the same request.
		if(status == -1) break;
		// Storing the reply in count also makes later walks skip this entry.
		description.count = 1540405973 * status;
		pendingIndex -= 784848697;
		pendingRecord = null;

	}
}

/**
 * Returns null once recordTop no longer lies below records.length; otherwise steps recordTop and
 * returns the entry it then indexes.
 */
public static SceneData popRecord() {
	if(recordTop * 643909475 < records.length) {
		return records[(recordTop -= 967675317) * 643909475 - 1];
	}
	return null;
}

/**
 * Always replaces currentEntry with a new address and returns true. Ports are set only when the
 * world type isn't live; on live they stay as the new ServerAddress holds them.
 */
public static boolean openTarget(int worldId, String host) {
	ItemIndex.currentEntry = new ServerAddress();
	ItemIndex.currentEntry.world = -2112055085 * worldId;
	ItemIndex.currentEntry.host = host;
	if(WorldType.live != ParticleEmitter.worldType)
	{
		ItemIndex.currentEntry.secondaryPortNumber = 1861003019 * ItemIndex.currentEntry.world + 1023402048;
		ItemIndex.currentEntry.primaryPortNumber = -457595647 * ItemIndex.currentEntry.world + 268774128;
	}
	return true;
}

/**
 * Same as openTarget.
 */
public static boolean openTargetAlt(int worldId, String host) {
	ItemIndex.currentEntry = new ServerAddress();
	ItemIndex.currentEntry.world = -2112055085 * worldId;
	ItemIndex.currentEntry.host = host;
	if(WorldType.live != ParticleEmitter.worldType)
	{
		ItemIndex.currentEntry.secondaryPortNumber = 1861003019 * ItemIndex.currentEntry.world + 1023402048;
		ItemIndex.currentEntry.primaryPortNumber = -457595647 * ItemIndex.currentEntry.world + 268774128;
	}
	return true;
}

/**
 * In-place quicksort of records[start..end], both ends inclusive. The middle element is swapped to
 * end as pivot, each element comparing <= 0 to it joins the front run, then the pivot goes to left
 * and OperandDecoder.sortEntries handles the two sides. A range with start >= end is left as is;
 * start 0, end 4 takes index 2 as pivot.
 */
static void sortRecords(int start, int end, int sortType, boolean desc, int tertiarySortType, boolean tertiaryDesc) {
	if(start < end) {
		int splitPoint = (start + end) / 2;
		int left = start;
		SceneData pivot = records[splitPoint];
		records[splitPoint] = records[end];
		records[end] = pivot;
		for(int j = start; j < end; j++) {
			// Ties join the front run with the smaller elements.
			if(NameHasher.compareSceneData(records[j], pivot, sortType, desc, tertiarySortType, tertiaryDesc, 75673154) <= 0) {
				SceneData tmp = records[j];
				records[j] = records[left];
				records[left++] = tmp;
			}
		}
		records[end] = records[left];
		records[left] = pivot;
		OperandDecoder.sortEntries(start, left - 1, sortType, desc, tertiarySortType, tertiaryDesc, (short)16383);
		OperandDecoder.sortEntries(left + 1, end, sortType, desc, tertiarySortType, tertiaryDesc, (short)16383);
	}
}

public static void flushCurrent() {
	// A world of -1 skips the check. fallbackEntry must be non-null.
	if( fallbackEntry.world * -1396211877 != -1) {
		// openTarget builds a fresh currentEntry from fallbackEntry's world and host.
		openTarget(-1396211877 * fallbackEntry.world, fallbackEntry.host);
	}
}

/**
 * Appends indexData, which must be non-null, to MaxState.cache, created with room for 20000 bytes
 * on first use. Only a call with flush set decodes the whole buffer, rebuilds records, clears
 * loaded, stamps CounterEntry.lastUpdate and drops the buffer, so the next chunk starts a new one.
 */
public static void loadRecords(boolean flush, byte[] indexData) {
	if(null == MaxState.cache) {
		MaxState.cache = new PacketBuffer(20000);
	}
	MaxState.cache.writeBytesFrom(indexData, 0, indexData.length, -768887841);
	if(flush) {
		ModelTask.decodeArchive(MaxState.cache.buffer, -1380183741);
		// Sized from RecycledNode.pendingFlag after the decode; ids in the range with no entry are
		// skipped, so i counts only those found.
		records = new SceneData[RecycledNode.pendingFlag * -421373581];
		int i = 0;
		for(int key = MapRegionLoader.minIndex * -529639121; key <= MapRegionLoader.maxIndex * 353511013; key++) {
			SceneData description = ObjectDefinition5.getSceneData(key, (byte) 72);
			if(null != description) {
				records[i++] = description;
			}
		}
		loaded = false;
		CounterEntry.lastUpdate = Clock.now(1581197733) * -802039067052372423L;
		MaxState.cache = null;
	}
}

/**
 * Same as loadRecords.
 */
public static void loadRecordsB(boolean flush, byte[] indexData) {
	if(null == MaxState.cache) {
		MaxState.cache = new PacketBuffer(20000);
	}
	MaxState.cache.writeBytesFrom(indexData, 0, indexData.length, -1478020793);
	if(flush) {
		ModelTask.decodeArchive(MaxState.cache.buffer, -1286839978);
		records = new SceneData[RecycledNode.pendingFlag * -421373581];
		int i = 0;
		for(int key = MapRegionLoader.minIndex * -529639121; key <= MapRegionLoader.maxIndex * 353511013; key++) {
			SceneData description = ObjectDefinition5.getSceneData(key, (byte) 46);
			if(null != description) {
				records[i++] = description;
			}
		}
		loaded = false;
		CounterEntry.lastUpdate = Clock.now(171921510) * -802039067052372423L;
		MaxState.cache = null;
	}
}

/**
 * Same as loadRecords.
 */
public static void loadRecordsC(boolean flush, byte[] indexData) {
	if(null == MaxState.cache) {
		MaxState.cache = new PacketBuffer(20000);
	}
	MaxState.cache.writeBytesFrom(indexData, 0, indexData.length, 1513334416);
	if(flush) {
		ModelTask.decodeArchive(MaxState.cache.buffer, 1594837271);
		records = new SceneData[RecycledNode.pendingFlag * -421373581];
		int i = 0;
		for(int key = MapRegionLoader.minIndex * -529639121; key <= MapRegionLoader.maxIndex * 353511013; key++) {
			SceneData description = ObjectDefinition5.getSceneData(key, (byte) 69);
			if(null != description) {
				records[i++] = description;
			}
		}
		loaded = false;
		CounterEntry.lastUpdate = Clock.now(1698791876) * -802039067052372423L;
		MaxState.cache = null;
	}
}

/**
 * Reuses currentTable once made, rewriting host, world (from index + 1099) and both ports. Unlike
 * openTarget, ports are set whatever the world type.
 */
public static void setCurrent(String host, int index) {
	if( null == currentTable ) {
		currentTable = new ServerAddress();
	}
	currentTable.host = host;
	currentTable.world = (1099 + index) * -2112055085;
	currentTable.secondaryPortNumber = 1023402048 + currentTable.world * 1861003019;
	currentTable.primaryPortNumber = currentTable.world * -457595647 + 268774128;
}

/**
 * Same as popRecord.
 */
public static SceneData popRecordAlt() {
	if(recordTop * 643909475 < records.length) {
		return records[(recordTop -= 967675317) * 643909475 - 1];
	}
	return null;
}

/**
 * currentEntry must already be set, as by openTarget.
 */
public static SceneData currentRecord() {
	return ObjectDefinition5.getSceneData(currentEntry.world * -1396211877, (byte) 67);
}

/**
 * Same as processPending.
 */
public static void processPendingAlt() {
	if(!enabled ) {
		return;
	}
	if(pendingIndex * -149808905 < -529639121 * MapRegionLoader.minIndex) {
		pendingIndex = MapRegionLoader.minIndex * -1795249271;
	}
	while( pendingIndex * -149808905 <= MapRegionLoader.maxIndex * 353511013 ) {
		SceneData description = ObjectDefinition5.getSceneData(pendingIndex * -149808905, (byte) 98);
		if(null == description || description.count * 2008591997 != -1) {
			pendingIndex -= 784848697;
			continue;
		}
		if(null == pendingRecord) {
			pendingRecord = client.requestLoader.requestPing(description.description, (short) 1001);
		}
		int status = 200463933 * pendingRecord.stamp;
		if(status == -1) break;
		description.count = 1540405973 * status;
		pendingIndex -= 784848697;
		pendingRecord = null;

	}
}

/**
 * Orders by sortType first; only on a tie does tertiarySortType decide, and -1 there means no
 * tiebreak, giving 0. Each result is negated when its descending flag is set, so a first result of
 * 3 with desc true gives -3.
 */
static int compareRecords(SceneData value, SceneData otherValue, int sortType, boolean desc, int tertiarySortType, boolean tertiaryDescending) {
	int comp = ClientTask.compareRows(value, otherValue, sortType, desc, -767877379);
	if(0 != comp) {
		if(desc) {
			return -comp;
		} else {
			return comp;
		}
	} else if(-1 == tertiarySortType) {
		return 0;
	} else {
		int comp2 = ClientTask.compareRows(value, otherValue, tertiarySortType, tertiaryDescending, -767877379);
		if(tertiaryDescending) {
			return -comp2;
		} else {
			return comp2;
		}
	}
}

/**
 * Same as compareRecords.
 */
static int compareRecordsB(SceneData value, SceneData otherValue, int sortType, boolean desc, int tertiarySortType, boolean tertiaryDescending) {
	int comp = ClientTask.compareRows(value, otherValue, sortType, desc, -767877379);
	if(0 != comp) {
		if(desc) {
			return -comp;
		} else {
			return comp;
		}
	} else if(-1 == tertiarySortType) {
		return 0;
	} else {
		int comp2 = ClientTask.compareRows(value, otherValue, tertiarySortType, tertiaryDescending, -767877379);
		if(tertiaryDescending) {
			return -comp2;
		} else {
			return comp2;
		}
	}
}

/**
 * Same as compareRecords.
 */
static int compareRecordsC(SceneData value, SceneData otherValue, int sortType, boolean desc, int tertiarySortType, boolean tertiaryDescending) {
	int comp = ClientTask.compareRows(value, otherValue, sortType, desc, -767877379);
	if(0 != comp) {
		if(desc) {
			return -comp;
		} else {
			return comp;
		}
	} else if(-1 == tertiarySortType) {
		return 0;
	} else {
		int comp2 = ClientTask.compareRows(value, otherValue, tertiarySortType, tertiaryDescending, -767877379);
		if(tertiaryDescending) {
			return -comp2;
		} else {
			return comp2;
		}
	}
}

/**
 * Same as compareRecords.
 */
static int compareRecordsD(SceneData value, SceneData otherValue, int sortType, boolean desc, int tertiarySortType, boolean tertiaryDescending) {
	int comp = ClientTask.compareRows(value, otherValue, sortType, desc, -767877379);
	if(0 != comp) {
		if(desc) {
			return -comp;
		} else {
			return comp;
		}
	} else if(-1 == tertiarySortType) {
		return 0;
	} else {
		int comp2 = ClientTask.compareRows(value, otherValue, tertiarySortType, tertiaryDescending, -767877379);
		if(tertiaryDescending) {
			return -comp2;
		} else {
			return comp2;
		}
	}
}

// True when the two rectangles intersect.
public static boolean checkOverlap(int x1, int y1, int width1, int height1, int x2, int y2, int width2, int height2, int k) {
	// Edges that only touch don't count: x1 0, width1 10 and x2 10 fail 10 < 10. k is ignored.
	return x1 < x2 + width2 && x2 < x1 + width1 && y1 < y2 + height2 && y2 < y1 + height1;
}

/**
 * Pushes client.loginOption onto the script's int stack.
 */
static final void pushClientValue(ScriptState state, short dummy) {
	state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = 769552695 * client.loginOption;
}

/**
 * Sets the shared CalendarHolder.calendar to time through one of two setters, picked by
 * useGameCalendar, then formats it as dd/MM/yy HH:mm.
 */
static String formatTimestamp(long time, int ignored, boolean useGameCalendar, int k) {
	Calendar cal;
	if(useGameCalendar == true) {
		LocSpawner.setCalendarTime(time);
		cal = CalendarHolder.calendar;
	} else {
		Drawable2.setCalendarTime(time);
		cal = CalendarHolder.calendar;
	}
	// Calendar fields 5, 2, 1, 11 and 12 are day of month, month, year, hour of day and minute;
	// months count from 0, hence the + 1.
	int day = cal.get(5);
	int month = cal.get(2) + 1;
	int year = cal.get(1);
	int hour = cal.get(11);
	int minute = cal.get(12);
	// Each part is padded to two digits and the year cut to its last two: day 5 and minute 7 print
	// as 05 and 07.
	return Integer.toString(day / 10) + Integer.toString(day % 10) + "/" + Integer.toString(month / 10) + Integer.toString(month % 10) + "/" + Integer.toString(year % 100 / 10) + Integer.toString(year % 10) + " " + Integer.toString(hour / 10) + Integer.toString(hour % 10) + ":" + Integer.toString(minute / 10) + Integer.toString(minute % 10);
}

/**
 * Takes three ints off the script stack: an expected type, a param table id and a value. Throws
 * RuntimeException for table id -1 or when the table's secondChar isn't that type; otherwise
 * pushes 1 if the table contains the value, else 0.
 */
static final void checkTypeMatch(ScriptState state, int dummy) {
    state.stackTop -= -47226647;
    int opcodeType = state.intStack[-2092276213 * state.stackTop];
    int tableId = state.intStack[state.stackTop * -2092276213 + 1];
    int opcodeValue = state.intStack[state.stackTop * -2092276213 + 2];
    if (tableId == -1)
        throw new RuntimeException();
    ParamTable paramTable = DefinitionStore.paramTables.loadModelChecked(tableId, 722916958);
    if (opcodeType != paramTable.secondChar)
        throw new RuntimeException();
    state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = paramTable.containsValue(opcodeValue, -2035108192) ? 1
            : 0;
}

/**
 * Walks client.widgetSettings from rewindNext through nextFromBuckets and unlinks each node whose
 * scaled hash key has key in its top 16 bits; guard is not read.
 */
static void dispatchByKey(int key, int guard)
{
    for (LinkedNode item = client.widgetSettings.rewindNext(-825432967); null != item; item = client.widgetSettings.nextFromBuckets((byte)85))
        if (((item.hashKey * -7065064438028054581L) >> 48 & 0xFFFF) == key)
            item.unlink(-1999192813);
}

}
