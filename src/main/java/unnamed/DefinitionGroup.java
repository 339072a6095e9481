/*
 * Holds a group read from a PacketBuffer: a header (hash key, stamp, text, kind, flags) and an
 * array of TextHelper entries, each with an optional name, a flag byte and an index. The
 * constructor runs decode once, and add and the remove methods then edit entries in place. add
 * grows the array to five slots past the count when it is full. The remove methods shift later
 * entries down by one. The sorted-index methods build, on first call, an array of entry positions
 * ordered by name and cache it in sortedIndices, which edits reset to null so the next call
 * rebuilds it. decode, decodeLegacy, decodeAlt and decodeOther read the same layout.
 */
package unnamed;

import java.util.BitSet;

public class DefinitionGroup extends LinkedNode {

	static {
		new BitSet(65536);
	}
	/**
	 * Positions into entries in name order; null until a sorted-index method builds it, and set
	 * back to null by add and the remove methods.
	 */
	int[] sortedIndices;
	public byte kind;
	public byte flags;
	public String text;
	/**
	 * The array may be longer than count after add; only the first count slots hold entries in
	 * use.
	 */
	public TextHelper[] entries;
	/**
	 * Set from bit 0 of the decoded flag byte; each entry then carries an extra long that decoding
	 * reads and discards.
	 */
	boolean hasAux;
	/**
	 * The constructor sets this true before decoding, so entry names are read even when bit 1 of
	 * the flag byte is clear.
	 */
	boolean hasNames;
	public int count;
	long stamp;

	/**
	 * Copies each entry's name into a parallel array beside the identity order 0..n-1, then hands
	 * both to MapState.sortStringsWithInts. Later calls return the same cached array until an edit
	 * resets it, so callers share one array.
	 */
	public int[] getSortedIndices() {
		if (sortedIndices == null) {
			String[] names = new String[count * -135358713];
			sortedIndices = new int[-135358713 * count];
			for (int i = 0; i < -135358713 * count; i++) {
				names[i] = entries[i].text;
				sortedIndices[i] = i;
			}
			MapState.sortStringsWithInts(names, sortedIndices, 1912445294);
		}
		return sortedIndices;
	}

	/**
	 * Same build-and-cache as getSortedIndices, on the same sortedIndices field.
	 */
	public int[] getSortedIndicesCache() {
		if (sortedIndices == null) {
			String[] names = new String[count * -135358713];
			sortedIndices = new int[-135358713 * count];
			for (int i = 0; i < -135358713 * count; i++) {
				names[i] = entries[i].text;
				sortedIndices[i] = i;
			}
			MapState.sortStringsWithInts(names, sortedIndices, 1912445294);
		}
		return sortedIndices;
	}

	/**
	 * Same build-and-cache as getSortedIndices, with failures rethrown through ErrorWrapper.
	 */
	public int[] getSortedIndicesSafe(byte dummy) {
		try {
			if (sortedIndices == null) {
				if (dummy != 84) {
					for (; ; )
						;
				}
				String[] names = new String[count * -135358713];
				sortedIndices = new int[-135358713 * count];
				for (int i = 0; i < -135358713 * count; i++) {
					if (dummy != 84) {
						for (; ; )
							;
					}
					names[i] = entries[i].text;
					sortedIndices[i] = i;
				}
				MapState.sortStringsWithInts(names, sortedIndices, 1912445294);
			}
			return sortedIndices;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "abi.t(" + ')');
		}
	}

	/**
	 * Starts from count 0 and no text, then fills every field from buf through decode; a decode
	 * failure comes back wrapped by ErrorWrapper.
	 */
	public DefinitionGroup(PacketBuffer buf) {
		try {
			hasNames = true;
			count = 0;
			text = null;
			decode(buf, (byte) -86);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "abi.<init>(" + ')');
		}
	}

	/**
	 * Shifts the entries after index down one slot, e.g. count 4 and index 1 gives count 3 and
	 * copies entries 2 and 3 into slots 1 and 2 (length 3 - 1 = 2). When the last entry goes, the
	 * array itself is dropped. index is not range-checked.
	 */
	void removeEntryAt(int index, int dummy) {
		try {
			count -= 1694574263;
			if (-135358713 * count == 0) {
				if (dummy == 1612008381)
					return;
				entries = null;
			} else
				ArrayUtil.copy(entries, 1 + index, entries, index, count
						* -135358713 - index);
			sortedIndices = null;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "abi.c(" + ')');
		}
	}

	/**
	 * Linear scan of the first count entries, comparing names case-insensitively. The first match
	 * wins when names repeat, and -1 means no match; a null name argument matches nothing. An
	 * entry whose name is null makes equalsIgnoreCase throw, and the exception is rewrapped.
	 */
	public int indexOfName(String name, int dummy) {
		try {
			for (int i = 0; i < count * -135358713; i++) {
				if (dummy != 2009989810) {
					for (; ; )
						;
				}
				if (entries[i].text.equalsIgnoreCase(name)) {
					if (dummy != 2009989810) {
						for (; ; )
							;
					}
					return i;
				}
			}
			return -1;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "abi.h(" + ')');
		}
	}

	/**
	 * Reads in order a flag byte, two big-endian longs (hashKey, stamp), a terminated string, one
	 * skipped byte, kind and flags as signed bytes, then an unsigned-short entry count (0 to
	 * 65535). Flag bits only set hasAux and hasNames, never clear them. A count of 0 leaves
	 * entries as it was.
	 */
	void decode(PacketBuffer pbuf, byte dummy) {
		try {
			int flags = pbuf.readUnsignedByte(775944702);
			if (0 != (flags & 1))
				hasAux = true;
			if ((flags & 2) != 0)
				hasNames = true;
			hashKey = pbuf.readLongBE(1984686247) * -4971978748439929373L;
			stamp = pbuf.readLongBE(1552085133) * -654229668175194055L;
			text = pbuf.readStringTerminated((short) 7301);
			pbuf.readUnsignedByte(122818529);
			kind = pbuf.readSignedByte((byte) -24);
			this.flags = pbuf.readSignedByte((byte) 38);
			count = pbuf.readUnsignedShort(-774606778) * 1694574263;
			if (-135358713 * count > 0) {
				if (dummy >= 0)
					return;
				// Each entry is read as an optional discarded long (hasAux), an optional
				// terminated name (hasNames), a signed flag byte and an unsigned-short index.
				entries = new TextHelper[-135358713 * count];
				for (int index = 0; index < count * -135358713; index++) {
					if (dummy >= 0)
						throw new IllegalStateException();
					TextHelper record = new TextHelper();
					if (hasAux) {
						if (dummy >= 0)
							throw new IllegalStateException();
						pbuf.readLongBE(998007952);
					}
					if (hasNames) {
						if (dummy >= 0)
							throw new IllegalStateException();
						record.text = pbuf.readStringTerminated((short) 7051);
					}
					record.flags = pbuf.readSignedByte((byte) -2);
					record.index = pbuf.readUnsignedShort(554428052) * 1578127297;
					entries[index] = record;
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "abi.a(" + ')');
		}
	}

	/**
	 * Replaces entries with a fresh array of newCap slots and copies the first count entries
	 * across; newCap must be at least count for the copy to fit.
	 */
	void ensureCapacity(int newCap, int dummy) {
		try {
			if (null != entries) {
				if (dummy != -937447382)
					return;
				TextHelper[] old = entries;
				TextHelper[] newArray = new TextHelper[newCap];
				entries = newArray;
				ArrayUtil.copy(old, 0, entries, 0, count * -135358713);
			} else
				entries = new TextHelper[newCap];
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "abi.v(" + ')');
		}
	}

	public int[] getSortedIndicesView() {
		if (sortedIndices == null) {
			String[] names = new String[count * -135358713];
			sortedIndices = new int[-135358713 * count];
			for (int i = 0; i < -135358713 * count; i++) {
				names[i] = entries[i].text;
				sortedIndices[i] = i;
			}
			MapState.sortStringsWithInts(names, sortedIndices, 1912445294);
		}
		return sortedIndices;
	}

	/**
	 * Same shift-down removal as removeEntryAt, e.g. removing index 0 of 3 moves entries 1 and 2
	 * into slots 0 and 1.
	 */
	void removeEntry(int index) {
		count -= 1694574263;
		if (-135358713 * count == 0)
			entries = null;
		else
			ArrayUtil.copy(entries, 1 + index, entries, index, count
					* -135358713 - index);
		sortedIndices = null;
	}

	void decodeLegacy(PacketBuffer pbuf) {
		int flags = pbuf.readUnsignedByte(-2034770712);
		if (0 != (flags & 1))
			hasAux = true;
		if ((flags & 2) != 0)
			hasNames = true;
		hashKey = pbuf.readLongBE(2087338681) * -4971978748439929373L;
		stamp = pbuf.readLongBE(950912964) * -654229668175194055L;
		text = pbuf.readStringTerminated((short) 25871);
		pbuf.readUnsignedByte(1077775074);
		kind = pbuf.readSignedByte((byte) -13);
		this.flags = pbuf.readSignedByte((byte) -35);
		count = pbuf.readUnsignedShort(180566168) * 1694574263;
		if (-135358713 * count > 0) {
			entries = new TextHelper[-135358713 * count];
			for (int index = 0; index < count * -135358713; index++) {
				TextHelper record = new TextHelper();
				if (hasAux)
					pbuf.readLongBE(1729515650);
				if (hasNames)
					record.text = pbuf.readStringTerminated((short) 17462);
				record.flags = pbuf.readSignedByte((byte) 15);
				record.index = pbuf.readUnsignedShort(-178806803) * 1578127297;
				entries[index] = record;
			}
		}
	}

	void removeEntryShift(int index) {
		count -= 1694574263;
		if (-135358713 * count == 0)
			entries = null;
		else
			ArrayUtil.copy(entries, 1 + index, entries, index, count
					* -135358713 - index);
		sortedIndices = null;
	}

	/**
	 * When entries is null or full, it first grows to count + 5 slots: count 5 in a 5-slot array
	 * gives 10 slots, the record lands at index 5, and count becomes 6. An array that is not full
	 * is written without copying.
	 */
	void add(TextHelper record, int dummy) {
		try {
			if (null != entries) {
				if (dummy == 9099889)
					throw new IllegalStateException();
				if (count * -135358713 >= entries.length) {
					if (dummy == 9099889)
						for (; ; )
							;
					ensureCapacity(5 + -135358713 * count, -937447382);
				}
			} else
				ensureCapacity(5 + -135358713 * count, -937447382);
			entries[(count += 1694574263) * -135358713 - 1] = record;
			sortedIndices = null;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "abi.f(" + ')');
		}
	}

	void decodeAlt(PacketBuffer pbuf) {
		int flags = pbuf.readUnsignedByte(-978973105);
		if (0 != (flags & 1))
			hasAux = true;
		if ((flags & 2) != 0)
			hasNames = true;
		hashKey = pbuf.readLongBE(1163360971) * -4971978748439929373L;
		stamp = pbuf.readLongBE(987671982) * -654229668175194055L;
		text = pbuf.readStringTerminated((short) 12748);
		pbuf.readUnsignedByte(-1394707625);
		kind = pbuf.readSignedByte((byte) -109);
		this.flags = pbuf.readSignedByte((byte) -96);
		count = pbuf.readUnsignedShort(1962773724) * 1694574263;
		if (-135358713 * count > 0) {
			entries = new TextHelper[-135358713 * count];
			for (int index = 0; index < count * -135358713; index++) {
				TextHelper record = new TextHelper();
				if (hasAux)
					pbuf.readLongBE(1933222047);
				if (hasNames)
					record.text = pbuf.readStringTerminated((short) 15373);
				record.flags = pbuf.readSignedByte((byte) -53);
				record.index = pbuf.readUnsignedShort(-2089312440) * 1578127297;
				entries[index] = record;
			}
		}
	}

	void decodeOther(PacketBuffer pbuf) {
		int flags = pbuf.readUnsignedByte(1249513447);
		if (0 != (flags & 1))
			hasAux = true;
		if ((flags & 2) != 0)
			hasNames = true;
		hashKey = pbuf.readLongBE(1614567429) * -4971978748439929373L;
		stamp = pbuf.readLongBE(1816357360) * -654229668175194055L;
		text = pbuf.readStringTerminated((short) 13483);
		pbuf.readUnsignedByte(1955076494);
		kind = pbuf.readSignedByte((byte) -15);
		this.flags = pbuf.readSignedByte((byte) 64);
		count = pbuf.readUnsignedShort(-1957949052) * 1694574263;
		if (-135358713 * count > 0) {
			entries = new TextHelper[-135358713 * count];
			for (int index = 0; index < count * -135358713; index++) {
				TextHelper record = new TextHelper();
				if (hasAux)
					pbuf.readLongBE(1402397202);
				if (hasNames)
					record.text = pbuf.readStringTerminated((short) 26145);
				record.flags = pbuf.readSignedByte((byte) -54);
				record.index = pbuf.readUnsignedShort(667533734) * 1578127297;
				entries[index] = record;
			}
		}
	}

	/**
	 * Takes the current entry of secondaryQueue when ctx.ready is set, otherwise of primaryQueue,
	 * and writes its height just below the adjusted top of ctx.intStack.
	 */
	static final void pushFieldValue(ScriptState ctx, int dummy) {
		try {
			Context frame = (ctx.ready ? ctx.secondaryQueue : ctx.primaryQueue).currentEntry;
			int value = frame.height;
			ctx.intStack[(ctx.stackTop -= 1447397981) * -2092276213 - 1] = value
					* 289857179;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "abi.pr(" + ')');
		}
	}
}
