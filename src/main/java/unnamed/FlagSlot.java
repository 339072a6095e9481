/*
 * Keeps a cache of slots keyed by a type id in the top byte and a 56-bit key below it, each slot
 * holding a value, two extra ints or a text. The setters look up or create a slot through
 * lookupOrCreate, call markReady and then write the fields. The activate methods instead call
 * queueForRecycle, which stamps a due time and pushes the slot onto recycleQueue. pollRecycled
 * drains readyQueue first and then takes due slots from recycleQueue. The static cacheTable and
 * the two queues are shared state, and the resetCaches variants clear all three together; setGamma
 * only rebuilds TextRenderer's gamma table.
 */
package unnamed;

public class FlagSlot extends ModelBase {

	/**
	 * value, extraA and extraB never hold the plain argument: every setter first multiplies value
	 * by -40323523, extraA by -1346133999 and extraB by -1026086079.
	 */
	int extraA;
	int extraB;
	String text;
	int value;

	// Slot type ids, the top byte of a slot key
	static final int SLOT_TYPE_12 = 12;
	static final int SLOT_TYPE_8 = 8;
	static final int SLOT_TYPE_15 = 15;
	static final int SLOT_TYPE_1 = 1;
	static final int SLOT_TYPE_2 = 2;
	static final int SLOT_TYPE_3 = 3;
	static final int SLOT_TYPE_4 = 4;
	static final int SLOT_TYPE_6 = 6;
	static final int SLOT_TYPE_5 = 5;
	static final int SLOT_TYPE_19 = 19;
	static final int SLOT_TYPE_10 = 10;
	static final int SLOT_TYPE_11 = 11;
	static final int SLOT_TYPE_20 = 20;
	static final int SLOT_TYPE_22 = 22;
	static final int SLOT_TYPE_14 = 14;
	static final int SLOT_TYPE_16 = 16;
	static final int SLOT_TYPE_18 = 18;
	static final int SLOT_TYPE_17 = 17;
	static final int SLOT_TYPE_13 = 13;
	static final int SLOT_TYPE_21 = 21;
	static final int SLOT_TYPE_7 = 7;
	static final int SLOT_TYPE_9 = 9;
	/**
	 * In the read form of timestamp, bit 63 is the ready flag and the lower 63 bits hold the due
	 * time; the methods below mask with the Long.MAX_VALUE and Long.MIN_VALUE literals directly.
	 */
	static final long TIMESTAMP_MASK = Long.MAX_VALUE;
	static final long READY_FLAG = Long.MIN_VALUE;
	static final long RECYCLE_DELAY = 500L;

	/**
	 * Maps each type and key to one slot, so repeated setter or activate calls with the same
	 * arguments update and schedule the same object.
	 */
	static HashTable cacheTable;
	/**
	 * Holds slots given a due time by queueForRecycle, queueForRecycleNow or refreshTiming.
	 */
	static LinkedQueue3 recycleQueue;
	/**
	 * Holds slots that markReady flagged while they had no due time; pollRecycled serves these
	 * before recycleQueue.
	 */
	static LinkedQueue3 readyQueue = new LinkedQueue3();

	static {
		recycleQueue = new LinkedQueue3();
		cacheTable = new HashTable(16);
	}

	/**
	 * num2 goes into bits 32 and up and num1 into the low 32, so 5 and 2 give key 0x200000005.
	 * num1 must be non-negative, since a negative int sign-extends over num2. num2 must fit in 24
	 * bits to stay clear of the type byte.
	 */
	static void configureSlot18Pair(int num1, int num2, int value, int extraA) {
		FlagSlot slot = FlagSlot.lookupOrCreate(18, (long) num2 << 32 | (long) num1);
		slot.markReady(672006384);
		slot.value = -40323523 * value;
		slot.extraA = -1346133999 * extraA;
	}

	// Keeps the ready flag and schedules the slot 500 ms from now
	void queueForRecycle(int dummy) {
		try {
			// The old time bits are dropped and replaced by now plus 500. The read form is
			// multiplied by the write factor before it is stored, the counterpart of the factor
			// getTimestamp reads with.
			timestamp = (Clock.now(1163068238) + 500L | timestamp * 4821822319797375189L & Long.MIN_VALUE) * 4417157487452891261L;
			recycleQueue.push(this, -1165181423);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aio.bs(" + ')');
		}
	}

	static void setSlot14Value(int slotNo, int event) {
		FlagSlot slot = FlagSlot.lookupOrCreate(14, slotNo);
		slot.markReady(672006384);
		slot.value = -40323523 * event;
	}

	int getTypeIndex(int dummy) {
		try {
			// Reads hashKey back through the read factor and keeps the top byte, which is the
			// constructor's type: type 18 with key 0x200000005 yields 18.
			return (int) (-7065064438028054581L * hashKey >>> 56 & 255L);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aio.bi(" + ')');
		}
	}

	long getKeyLow56(byte dummy) {
		try {
			// The mask is 2^56 − 1, so the type byte is dropped and the key comes back as passed
			// to the constructor, provided it fits in 56 bits.
			return -7065064438028054581L * hashKey & 72057594037927935L;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aio.bf(" + ')');
		}
	}

	long getTimestampChecked(byte dummy) {
		try {
			// Clearing bit 63 keeps the ready flag out of time comparisons; zero means no due time
			// was ever stamped, as on a new slot.
			return timestamp * 4821822319797375189L & Long.MAX_VALUE;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aio.bg(" + ')');
		}
	}

	/**
	 * The table is queried with the raw type << 56 | key, while a new slot is put under its
	 * hashKey times the read factor, the form getTypeIndex and getKeyLow56 read. These two forms
	 * must agree, or every call would build a fresh slot. A missing entry is created and stored,
	 * so the result is never null.
	 */
	static FlagSlot lookupOrCreate(int type, long key) {
		FlagSlot slot = (FlagSlot) cacheTable.get((long) type << 56 | key);
		if (null == slot) {
			slot = new FlagSlot(type, key);
			cacheTable.put(slot, -7065064438028054581L * slot.hashKey);
		}

		return slot;
	}

	/**
	 * Same lookup and insert as lookupOrCreate, on the same table.
	 */
	static FlagSlot lookupOrCreateAlt(int type, long key) {
		FlagSlot slot = (FlagSlot) cacheTable.get((long) type << 56 | key);
		if (null == slot) {
			slot = new FlagSlot(type, key);
			cacheTable.put(slot, -7065064438028054581L * slot.hashKey);
		}

		return slot;
	}

	/**
	 * slotNo is widened with sign extension, so a negative slotNo ORs ones into the top byte and
	 * the slot reads back as type 255 rather than 7.
	 */
	public static void activateSlot7(int slotNo) {
		FlagSlot slot = FlagSlot.lookupOrCreate(7, slotNo);
		slot.queueForRecycle(-742032000);
	}

	public static void activateSlot2(int slotNo) {
		FlagSlot slot = FlagSlot.lookupOrCreate(2, slotNo);
		slot.queueForRecycle(-742032000);
	}

	/**
	 * The table and both queues are cleared in one step, so no queued slot outlives its table
	 * entry.
	 */
	static void resetCaches() {
		cacheTable.clearChecked(1763791549);
		recycleQueue.clear((short) 19403);
		readyQueue.clear((short) 3983);
	}

	/**
	 * markReady runs before the writes, so a slot with no due time is already on readyQueue when
	 * its three fields are set.
	 */
	static void configureSlot10Triple(int slot, int value, int extraA, int extraB) {
		FlagSlot slot1 = FlagSlot.lookupOrCreate(10, slot);
		slot1.markReady(672006384);
		slot1.value = value * -40323523;
		slot1.extraA = extraA * -1346133999;
		slot1.extraB = extraB * -1026086079;
	}

	/**
	 * Clears the same three structures as resetCaches.
	 */
	static void resetCachesAlt() {
		cacheTable.clearChecked(1859552993);
		recycleQueue.clear((short) 32620);
		readyQueue.clear((short) 30130);
	}

	public static void activateSlot11(int slotNo) {
		FlagSlot slot = FlagSlot.lookupOrCreate(11, slotNo);
		slot.queueForRecycle(-742032000);
	}

	public static void activateSlot1(int slotNo) {
		FlagSlot slot = FlagSlot.lookupOrCreate(1, slotNo);
		slot.queueForRecycle(-742032000);
	}

	public static void activateSlot1Alt(int slotNo) {
		FlagSlot slot = FlagSlot.lookupOrCreate(1, slotNo);
		slot.queueForRecycle(-742032000);
	}

	/**
	 * Same stamping and push as queueForRecycle, without the exception wrapping.
	 */
	void queueForRecycleNow() {
		timestamp = (Clock.now(-295777606) + 500L | timestamp * 4821822319797375189L & Long.MIN_VALUE) * 4417157487452891261L;
		recycleQueue.push(this, -1165181423);
	}

	public static void activateSlot3(int slotNo) {
		FlagSlot slot = FlagSlot.lookupOrCreate(3, slotNo);
		slot.queueForRecycle(-742032000);
	}

	public static void activateSlot3Alt(int slotNo) {
		FlagSlot slot = FlagSlot.lookupOrCreate(3, slotNo);
		slot.queueForRecycle(-742032000);
	}

	public static void activateSlot22(int slotNo) {
		FlagSlot slot = FlagSlot.lookupOrCreate(22, slotNo);
		slot.queueForRecycle(-742032000);
	}

	public static void activateSlot22Alt(int slotNo) {
		FlagSlot slot = FlagSlot.lookupOrCreate(22, slotNo);
		slot.queueForRecycle(-742032000);
	}

	public static void activateSlot4(int slotNo) {
		FlagSlot slot = FlagSlot.lookupOrCreate(4, slotNo);
		slot.queueForRecycle(-742032000);
	}

	public static void activateSlot4Alt(int slotNo) {
		FlagSlot slot = FlagSlot.lookupOrCreate(4, slotNo);
		slot.queueForRecycle(-742032000);
	}

	public static void activateSlot21(int slotNo) {
		FlagSlot slot = FlagSlot.lookupOrCreate(21, slotNo);
		slot.queueForRecycle(-742032000);
	}

	/**
	 * Same top-byte read as getTypeIndex.
	 */
	int getType() {
		return (int) (-7065064438028054581L * hashKey >>> 56 & 255L);
	}

	/**
	 * Type 15 always uses key 0, so every call schedules the one shared slot.
	 */
	static void activateRoot() {
		FlagSlot slot = FlagSlot.lookupOrCreate(15, 0L);
		slot.queueForRecycle(-742032000);
	}

	public static void activateSlot9(int slotNo) {
		FlagSlot slot = FlagSlot.lookupOrCreate(9, slotNo);
		slot.queueForRecycle(-742032000);
	}

	public static void activateSlot9Alt(int slotNo) {
		FlagSlot slot = FlagSlot.lookupOrCreate(9, slotNo);
		slot.queueForRecycle(-742032000);
	}

	public static void activateSlot10(int slotNo) {
		FlagSlot slot = FlagSlot.lookupOrCreate(10, slotNo);
		slot.queueForRecycle(-742032000);
	}

	/**
	 * Text slots store the given string reference; value and the extra fields keep whatever they
	 * held.
	 */
	static void setSlot3Text(int slotNo, String text) {
		FlagSlot slot = FlagSlot.lookupOrCreate(3, slotNo);
		slot.markReady(672006384);
		slot.text = text;
	}

	static void setSlot1Value(int slotNo, int entity) {
		FlagSlot slot = FlagSlot.lookupOrCreate(1, slotNo);
		slot.markReady(672006384);
		slot.value = entity * -40323523;
	}

	public static void activateSlot11Alt(int slotNo) {
		FlagSlot slot = FlagSlot.lookupOrCreate(11, slotNo);
		slot.queueForRecycle(-742032000);
	}

	static void setSlot7Value(int slotNo, int entity) {
		FlagSlot slot = FlagSlot.lookupOrCreate(7, slotNo);
		slot.markReady(672006384);
		slot.value = entity * -40323523;
	}

	public static void activateSlot12(int slotNo) {
		FlagSlot slot = FlagSlot.lookupOrCreate(12, slotNo);
		slot.queueForRecycle(-742032000);
	}

	public static void activateSlot14(int slotNo) {
		FlagSlot slot = FlagSlot.lookupOrCreate(14, slotNo);
		slot.queueForRecycle(-742032000);
	}

	/**
	 * Packs the key like configureSlot18Pair: key1 must be non-negative and key2 must fit in 24
	 * bits, or they overlap each other or the type byte.
	 */
	public static void activateSlot19(int key1, int key2) {
		FlagSlot slot = FlagSlot.lookupOrCreate(19, (long) key2 << 32 | (long) key1);
		slot.queueForRecycle(-742032000);
	}

	static void setSlot6Value(int slotNo, int value) {
		FlagSlot slot = FlagSlot.lookupOrCreate(6, slotNo);
		slot.markReady(672006384);
		slot.value = -40323523 * value;
	}

	public static void activateSlot20(int slotNo) {
		FlagSlot slot = FlagSlot.lookupOrCreate(20, slotNo);
		slot.queueForRecycle(-742032000);
	}

	/**
	 * Three arguments are stored with three different multipliers, one for each field.
	 */
	static void configureSlot8Triple(int slot, int value, int extraA, int extraB) {
		FlagSlot slot1 = FlagSlot.lookupOrCreate(8, slot);
		slot1.markReady(672006384);
		slot1.value = value * -40323523;
		slot1.extraA = extraA * -1346133999;
		slot1.extraB = -1026086079 * extraB;
	}

	public static void activateSlot21Alt(int slotNo) {
		FlagSlot slot = FlagSlot.lookupOrCreate(21, slotNo);
		slot.queueForRecycle(-742032000);
	}

	public static void activateSlot11Second(int slotNo) {
		FlagSlot slot = FlagSlot.lookupOrCreate(11, slotNo);
		slot.queueForRecycle(-742032000);
	}

	public static void activateSlot17(int slotNo) {
		FlagSlot slot = FlagSlot.lookupOrCreate(17, slotNo);
		slot.queueForRecycle(-742032000);
	}

	public static void activateSlot17Alt(int slotNo) {
		FlagSlot slot = FlagSlot.lookupOrCreate(17, slotNo);
		slot.queueForRecycle(-742032000);
	}

	public static void activateSlot11Third(int slotNo) {
		FlagSlot slot = FlagSlot.lookupOrCreate(11, slotNo);
		slot.queueForRecycle(-742032000);
	}

	static void activateRootAlt() {
		FlagSlot slot = FlagSlot.lookupOrCreate(15, 0L);
		slot.queueForRecycle(-742032000);
	}

	static void activateRootSecond() {
		FlagSlot slot = FlagSlot.lookupOrCreate(15, 0L);
		slot.queueForRecycle(-742032000);
	}

	static void activateRootThird() {
		FlagSlot slot = FlagSlot.lookupOrCreate(15, 0L);
		slot.queueForRecycle(-742032000);
	}

	static void resetCachesB() {
		cacheTable.clearChecked(1444280952);
		recycleQueue.clear((short) 7424);
		readyQueue.clear((short) 19697);
	}

	// Ready slots first; otherwise the first due slot that carries the ready flag
	static FlagSlot pollRecycled() {
		FlagSlot slot = (FlagSlot) readyQueue.poll((byte) 75);
		if (null == slot) {
			do {
				slot = (FlagSlot) recycleQueue.poll((byte) -48);
				if (slot == null) {
					return null;
				}

				// Compares the time without the flag; the first slot that is not yet due ends the
				// scan with null rather than searching further.
				if (slot.getTimestampChecked((byte) -96) > Clock.now(-363101204)) {
					return null;
				}

				// Unlinking happens before the flag test, so a due slot without the ready flag is
				// dropped and the loop moves to the next entry.
				slot.unlink(-197747459);
				slot.unlink3(-1000732357);
			} while (0L == (slot.timestamp * 4821822319797375189L & Long.MIN_VALUE));

			return slot;
		} else {
			// A ready-queue slot is returned without a time check; markReady pushes a slot there
			// only when its time is zero.
			slot.unlink(-651167411);
			slot.unlink3(805654443);
			return slot;
		}
	}

	/**
	 * Same unflagged time as getTimestampChecked.
	 */
	long getTimestamp() {
		return timestamp * 4821822319797375189L & Long.MAX_VALUE;
	}

	static void resetCachesC() {
		cacheTable.clearChecked(1371068260);
		recycleQueue.clear((short) 32666);
		readyQueue.clear((short) 19553);
	}

	static void setSlot1ValueAlt(int slotNo, int entity) {
		FlagSlot slot = FlagSlot.lookupOrCreate(1, slotNo);
		slot.markReady(672006384);
		slot.value = entity * -40323523;
	}

	static void setSlot2Text(int slotNo, String text) {
		FlagSlot slot = FlagSlot.lookupOrCreate(2, slotNo);
		slot.markReady(672006384);
		slot.text = text;
	}

	static void setSlot3TextAlt(int slotNo, String text) {
		FlagSlot slot = FlagSlot.lookupOrCreate(3, slotNo);
		slot.markReady(672006384);
		slot.text = text;
	}

	static void setSlot17Value(int slotNo, int value) {
		FlagSlot slot = FlagSlot.lookupOrCreate(17, slotNo);
		slot.markReady(672006384);
		slot.value = -40323523 * value;
	}

	/**
	 * The boolean becomes 1 or 0 before the multiplier, so true is stored as -40323523 and false
	 * as 0.
	 */
	static void setSlot22Flag(int slotNo, boolean flag) {
		FlagSlot slot = FlagSlot.lookupOrCreate(22, slotNo);
		slot.markReady(672006384);
		slot.value = (flag ? 1 : 0) * -40323523;
	}

	static void setSlot22FlagAlt(int slotNo, boolean flag) {
		FlagSlot slot = FlagSlot.lookupOrCreate(22, slotNo);
		slot.markReady(672006384);
		slot.value = (flag ? 1 : 0) * -40323523;
	}

	static void configureSlot4Triple(int slotNo, int value, int extraA, int extraB) {
		FlagSlot slot = FlagSlot.lookupOrCreate(4, slotNo);
		slot.markReady(672006384);
		slot.value = -40323523 * value;
		slot.extraA = -1346133999 * extraA;
		slot.extraB = -1026086079 * extraB;
	}

	static void setSlot5Value(int slot, int value) {
		FlagSlot slot2 = FlagSlot.lookupOrCreate(5, slot);
		slot2.markReady(672006384);
		slot2.value = value * -40323523;
	}

	static void setSlot5ValueAlt(int slot, int value) {
		FlagSlot slot2 = FlagSlot.lookupOrCreate(5, slot);
		slot2.markReady(672006384);
		slot2.value = value * -40323523;
	}

	static void resetCachesD() {
		cacheTable.clearChecked(1527241064);
		recycleQueue.clear((short) 12307);
		readyQueue.clear((short) 18857);
	}

	static void setSlot6ValueAlt(int slotNo, int value) {
		FlagSlot slot = FlagSlot.lookupOrCreate(6, slotNo);
		slot.markReady(672006384);
		slot.value = -40323523 * value;
	}

	/**
	 * The type is shifted into the top byte, ORed with key and multiplied by the write factor. A
	 * type above 255 loses bits in the shift: 256 reads back as 0.
	 */
	FlagSlot(int type, long key) {
		try {
			hashKey = -4971978748439929373L * ((long) type << 56 | key);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aio.<init>(" + ')');
		}
	}

	static void setSlot6ValueAlt2(int slot, int value) {
		FlagSlot slot2 = FlagSlot.lookupOrCreate(6, slot);
		slot2.markReady(672006384);
		slot2.value = -40323523 * value;
	}

	static void setSlot7ValueAlt(int slotNo, int value) {
		FlagSlot slot = FlagSlot.lookupOrCreate(7, slotNo);
		slot.markReady(672006384);
		slot.value = -40323523 * value;
	}

	static void setSlot7ValueAlt2(int slot, int value) {
		FlagSlot slot2 = FlagSlot.lookupOrCreate(7, slot);
		slot2.markReady(672006384);
		slot2.value = -40323523 * value;
	}

	public static void activateSlot20Alt(int slotNo) {
		FlagSlot slot = FlagSlot.lookupOrCreate(20, slotNo);
		slot.queueForRecycle(-742032000);
	}

	static void configureSlot8TripleAlt(int slot, int value, int extraA, int extraB) {
		FlagSlot slot2 = FlagSlot.lookupOrCreate(8, slot);
		slot2.markReady(672006384);
		slot2.value = value * -40323523;
		slot2.extraA = extraA * -1346133999;
		slot2.extraB = -1026086079 * extraB;
	}

	static void configureSlot8TripleAlt2(int slot, int value, int extraA, int extraB) {
		FlagSlot slot2 = FlagSlot.lookupOrCreate(8, slot);
		slot2.markReady(672006384);
		slot2.value = value * -40323523;
		slot2.extraA = extraA * -1346133999;
		slot2.extraB = -1026086079 * extraB;
	}

	static void configureSlot10TripleAlt(int slot, int value, int extraA, int extraB) {
		FlagSlot slot2 = FlagSlot.lookupOrCreate(10, slot);
		slot2.markReady(672006384);
		slot2.value = value * -40323523;
		slot2.extraA = extraA * -1346133999;
		slot2.extraB = extraB * -1026086079;
	}

	static void configureSlot10TripleAlt2(int slot, int value, int extraA, int extraB) {
		FlagSlot slot2 = FlagSlot.lookupOrCreate(10, slot);
		slot2.markReady(672006384);
		slot2.value = value * -40323523;
		slot2.extraA = extraA * -1346133999;
		slot2.extraB = extraB * -1026086079;
	}

	static void configureSlot10TripleAlt3(int slot, int value, int extraA, int extraB) {
		FlagSlot slot2 = FlagSlot.lookupOrCreate(10, slot);
		slot2.markReady(672006384);
		slot2.value = value * -40323523;
		slot2.extraA = extraA * -1346133999;
		slot2.extraB = extraB * -1026086079;
	}

	/**
	 * Five methods write type 10 the same way and reach the same slot for a given number.
	 */
	static void configureSlot10TripleAlt4(int slot, int value, int extraA, int extraB) {
		FlagSlot slot2 = FlagSlot.lookupOrCreate(10, slot);
		slot2.markReady(672006384);
		slot2.value = value * -40323523;
		slot2.extraA = extraA * -1346133999;
		slot2.extraB = extraB * -1026086079;
	}

	public static void activateSlot5(int slotNo) {
		FlagSlot slot = FlagSlot.lookupOrCreate(5, slotNo);
		slot.queueForRecycle(-742032000);
	}

	public static void activateSlot20Second(int slotNo) {
		FlagSlot slot = FlagSlot.lookupOrCreate(20, slotNo);
		slot.queueForRecycle(-742032000);
	}

	/**
	 * Queues a type 9 change: the component shows item id itemId with amount amount (the item-on-component
	 * packet; ModelLoader2 applies it to textEffect and itemQuantity).
	 */
	static void configureSlot9Pair(int slot, int itemId, int amount) {
		FlagSlot slot2 = FlagSlot.lookupOrCreate(9, slot);
		slot2.markReady(672006384);
		slot2.value = -40323523 * itemId;
		slot2.extraA = -1346133999 * amount;
	}

	static void configureSlot11Pair(int slot, int value, int extraA) {
		FlagSlot slot2 = FlagSlot.lookupOrCreate(11, slot);
		slot2.markReady(672006384);
		slot2.value = -40323523 * value;
		slot2.extraA = -1346133999 * extraA;
	}

	static void configureSlot11PairAlt(int slot, int value, int extraA) {
		FlagSlot slot2 = FlagSlot.lookupOrCreate(11, slot);
		slot2.markReady(672006384);
		slot2.value = -40323523 * value;
		slot2.extraA = -1346133999 * extraA;
	}

	static void configureSlot11PairAlt2(int slot, int value, int extraA) {
		FlagSlot slot2 = FlagSlot.lookupOrCreate(11, slot);
		slot2.markReady(672006384);
		slot2.value = value * -40323523;
		slot2.extraA = extraA * -1346133999;
	}

	/**
	 * Four setters write type 12 identically.
	 */
	static void setSlot12Value(int slot, int value) {
		FlagSlot slot2 = FlagSlot.lookupOrCreate(12, slot);
		slot2.markReady(672006384);
		slot2.value = value * -40323523;
	}

	static void setSlot12ValueAlt(int slot, int value) {
		FlagSlot slot2 = FlagSlot.lookupOrCreate(12, slot);
		slot2.markReady(672006384);
		slot2.value = value * -40323523;
	}

	static void setSlot12ValueAlt2(int slot, int value) {
		FlagSlot slot2 = FlagSlot.lookupOrCreate(12, slot);
		slot2.markReady(672006384);
		slot2.value = value * -40323523;
	}

	static void setSlot12ValueAlt3(int slot, int value) {
		FlagSlot slot2 = FlagSlot.lookupOrCreate(12, slot);
		slot2.markReady(672006384);
		slot2.value = value * -40323523;
	}

	int getTypeId() {
		return (int) (-7065064438028054581L * hashKey >>> 56 & 255L);
	}

	static void setSlot13Value(int slotNo, int value) {
		FlagSlot slot = FlagSlot.lookupOrCreate(13, slotNo);
		slot.markReady(672006384);
		slot.value = -40323523 * value;
	}

	public static void activateSlot21Second(int slotNo) {
		FlagSlot slot = FlagSlot.lookupOrCreate(21, slotNo);
		slot.queueForRecycle(-742032000);
	}

	static void setSlot13ValueAlt(int slotNo, int value) {
		FlagSlot slot = FlagSlot.lookupOrCreate(13, slotNo);
		slot.markReady(672006384);
		slot.value = -40323523 * value;
	}

	/**
	 * Uses the same packing as configureSlot18Pair, so equal key1 and key2 reach the same slot
	 * there.
	 */
	public static void activateSlot18(int key1, int key2) {
		FlagSlot slot = FlagSlot.lookupOrCreate(18, (long) key2 << 32 | (long) key1);
		slot.queueForRecycle(-742032000);
	}

	static void setSlot14ValueAlt(int slotNo, int event) {
		FlagSlot slot = FlagSlot.lookupOrCreate(14, slotNo);
		slot.markReady(672006384);
		slot.value = -40323523 * event;
	}

	/**
	 * One of four identical type 16 setters.
	 */
	static void setSlot16Value(int slotNo, int value) {
		FlagSlot slot = FlagSlot.lookupOrCreate(16, slotNo);
		slot.markReady(672006384);
		slot.value = -40323523 * value;
	}

	static void setSlot16ValueAlt(int slotNo, int value) {
		FlagSlot slot = FlagSlot.lookupOrCreate(16, slotNo);
		slot.markReady(672006384);
		slot.value = -40323523 * value;
	}

	static void setSlot16ValueAlt2(int slotNo, int value) {
		FlagSlot slot = FlagSlot.lookupOrCreate(16, slotNo);
		slot.markReady(672006384);
		slot.value = -40323523 * value;
	}

	static void setSlot16ValueAlt3(int slot, int value) {
		FlagSlot slot2 = FlagSlot.lookupOrCreate(16, slot);
		slot2.markReady(672006384);
		slot2.value = -40323523 * value;
	}

	static void setSlot21Flag(int slotNo, boolean flag) {
		FlagSlot slot = FlagSlot.lookupOrCreate(21, slotNo);
		slot.markReady(672006384);
		slot.value = (flag ? 1 : 0) * -40323523;
	}

	static void setSlot21FlagAlt(int slot, boolean flag) {
		FlagSlot slot2 = FlagSlot.lookupOrCreate(21, slot);
		slot2.markReady(672006384);
		slot2.value = (flag ? 1 : 0) * -40323523;
	}

	/**
	 * One of five identical type 17 setters.
	 */
	static void setSlot17ValueAlt(int slot, int value) {
		FlagSlot slot2 = FlagSlot.lookupOrCreate(17, slot);
		slot2.markReady(672006384);
		slot2.value = -40323523 * value;
	}

	static void setSlot17ValueAlt2(int slotNo, int value) {
		FlagSlot slot = FlagSlot.lookupOrCreate(17, slotNo);
		slot.markReady(672006384);
		slot.value = -40323523 * value;
	}

	static void setSlot13ValueAlt2(int slotNo, int value) {
		FlagSlot slot = FlagSlot.lookupOrCreate(13, slotNo);
		slot.markReady(672006384);
		slot.value = -40323523 * value;
	}

	// Sets the ready flag; a slot without a pending time goes straight to the ready queue
	void markReady(int token) {
		try {
			// Sets bit 63 in the read form and writes it back through the write factor; the time
			// bits are untouched.
			timestamp = (timestamp * 4821822319797375189L | Long.MIN_VALUE) * 4417157487452891261L;
			// A slot that already has a due time is not pushed here; pollRecycled returns it from
			// recycleQueue once due, because the flag is now set.
			if (0L == getTimestampChecked((byte) -21)) {
				// Every caller passes 672006384; any other token on a slot with zero time throws
				// IllegalStateException, which the catch below wraps.
				if (token == 672006384)
					readyQueue.push(this, -1165181423);
				else
					throw new IllegalStateException();
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aio.br(" + ')');
		}

	}

	static void setSlot17ValueAlt3(int slot, int value) {
		FlagSlot slot2 = FlagSlot.lookupOrCreate(17, slot);
		slot2.markReady(672006384);
		slot2.value = -40323523 * value;
	}

	/**
	 * Writes the single type 15 slot at key 0, the same slot that activateRoot schedules.
	 */
	static void setSlot15Values(int value, int extraA) {
		FlagSlot slot = FlagSlot.lookupOrCreate(15, 0L);
		slot.markReady(672006384);
		slot.value = value * -40323523;
		slot.extraA = extraA * -1346133999;
	}

	static void configureSlot18PairAlt(int key1, int key2, int value, int extraA) {
		FlagSlot slot2 = FlagSlot.lookupOrCreate(18, (long) key2 << 32 | (long) key1);
		slot2.markReady(672006384);
		slot2.value = -40323523 * value;
		slot2.extraA = extraA * -1346133999;
	}

	static void configureSlot18PairAlt2(int key1, int key2, int value, int extraA) {
		FlagSlot slot2 = FlagSlot.lookupOrCreate(18, (long) key2 << 32 | (long) key1);
		slot2.markReady(672006384);
		slot2.value = -40323523 * value;
		slot2.extraA = extraA * -1346133999;
	}

	static void setSlot1ValueAlt2(int slot, int value) {
		FlagSlot slot2 = FlagSlot.lookupOrCreate(1, slot);
		slot2.markReady(672006384);
		slot2.value = value * -40323523;
	}

	/**
	 * Same due-time stamping and push as queueForRecycle.
	 */
	void refreshTiming() {
		timestamp = (Clock.now(563924488) + 500L | timestamp * 4821822319797375189L & Long.MIN_VALUE) * 4417157487452891261L;
		recycleQueue.push(this, -1165181423);
	}

	static void configureSlot11PairAlt3(int slot, int value, int extraA) {
		FlagSlot slot2 = FlagSlot.lookupOrCreate(11, slot);
		slot2.markReady(672006384);
		slot2.value = value * -40323523;
		slot2.extraA = extraA * -1346133999;
	}

	static void setSlot13ValueAlt3(int slot, int value) {
		FlagSlot slot2 = FlagSlot.lookupOrCreate(13, slot);
		slot2.markReady(672006384);
		slot2.value = value * -40323523;
	}

	int getTypeCode() {
		return (int) (-7065064438028054581L * hashKey >>> 56 & 255L);
	}

	static void setSlot17ValueAlt4(int slotNo, int value) {
		FlagSlot slot = FlagSlot.lookupOrCreate(17, slotNo);
		slot.markReady(672006384);
		slot.value = -40323523 * value;
	}

	public static void activateSlot7Alt(int slotNo) {
		FlagSlot slot = FlagSlot.lookupOrCreate(7, slotNo);
		slot.queueForRecycle(-742032000);
	}

	/**
	 * The table is rebuilt only when newGamma differs from TextRenderer.gamma; a NaN never
	 * compares equal, so it rebuilds on every call.
	 */
	static void setGamma(double newGamma) {
		try {
			if (newGamma != TextRenderer.gamma) {
				for (int i = 0; i < 256; ++i) {
					// With gamma 2.0 and i 128, (128/255)^2 × 255 ≈ 64.25, stored as 64; i 255
					// gives 255 for any finite gamma.
					int c = (int) (Math.pow((double) i / 255.0D, newGamma) * 255.0D);
					// The cap matters for gamma below zero: i 0 gives infinity, which the cast
					// turns into Integer.MAX_VALUE, and every other entry also exceeds 255.
					if (c > 255) {
						c = 255;
					}
					TextRenderer.gammaTable[i] = c;
				}

				// Recorded only after all 256 entries are written, so gamma and the table change
				// together.
				TextRenderer.gamma = newGamma;
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "aio.h(" + ')');
		}
	}
}
