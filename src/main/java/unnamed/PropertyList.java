/*
 * Keeps a list of records as parallel column arrays (a long, a string, a flag byte, a bit-packed
 * int and an extra int per record), a shorter secondary list of long and string pairs, and a hash
 * table that stores one int, long or string value per key. decodeFields and its copies decode,
 * readFrom and load fill all of these from one versioned PacketBuffer layout, and append, remove
 * and setter methods change them afterwards. The flag bytes drive two marker indices:
 * updateFreeList gives freeTail to the record with the largest flag and rewrites that flag to 126,
 * and gives freeHead to a record flagged 125. Appends, removeAt and the flag setters each keep
 * freeTail and freeHead in step with the flags. The record counts, the two marker indices and the
 * table's int and long payloads are held in multiplied form, so every read multiplies by a
 * matching constant and every increment or decrement adds an encoded step.
 */
package unnamed;

// Int fields are stored multiplied by fixed constants; multiplying by the inverse constant gives the real value.
public class PropertyList {

    static final byte FLAG_NONE = 0;

    public static final byte FLAG_NONE_BYTE = -1;

    /**
     * The value 125 also appears as a literal in updateFreeList and in the flag setters, where a
     * record flagged 125 can become freeHead.
     */
    static final byte SENTINEL_HIGH = 125;

    /**
     * 126 is the flag that updateFreeList and the append methods write onto the freeTail record,
     * and the flag setters refuse to store it directly.
     */
    static final byte FLAG_LIMIT_HIGH = 126;

    /**
     * The flag setters refuse 127, like 126: setByteValue, updateByteValue and assignByteValue
     * return -1 for it without writing.
     */
    static final byte FLAG_MAX = 127;

    /**
     * Matches the step by which the append methods enlarge their arrays, where it is written as
     * the literal 5 added to the current count.
     */
    static final int GROW_BY = 5;

    /**
     * Long column of the primary records, with one slot per record. It is kept only while
     * longsEnabled is true, and a decoder sets it to null when longs have never been enabled.
     */
    long[] longValues;

    /**
     * String column of the primary records. Its entries come from readNullableString, and the name
     * searches and sort helpers read indices 0..count-1 of it.
     */
    public String[] stringValues;

    /**
     * Flag byte per record. updateFreeList scans this column to choose freeTail (the first record
     * with the largest flag, rewritten to 126) and freeHead (a record flagged 125).
     */
    public byte[] byteValues;

    /**
     * Extra int per record. From format version 5 on it is read as an unsigned short (0..65535).
     * Older data sets it to 0, and an append sets it to the aux argument.
     */
    public int[] auxInts;

    /**
     * Header string read with readStringTerminated. The constructor sets it to null before
     * decoding.
     */
    public String name;

    /**
     * Number of primary records, held as n * 1018573163 and read back with * 1306161987. Adding
     * 1018573163 counts one more record and subtracting it counts one fewer. The column arrays may
     * be longer than this count.
     */
    public int count;

    /**
     * Number of secondary pairs, held as n * -1450773297 and read with * 443912751. So
     * secondaryCount -= 1450773297 adds one pair and secondaryCount -= -1450773297 removes one.
     */
    public int secondaryCount;

    /**
     * Signed header byte read right after the flagged byte; tier, mode and extra follow it in that
     * order.
     */
    public byte kind;

    public byte tier;

    public byte mode;

    public byte extra;

    /**
     * True only when the header byte read for it equals exactly 1; a byte of 0, 2 or 255 all give
     * false.
     */
    public boolean flagged;

    /**
     * Index of a record flagged 125, held as i * -1822171535 and read with * 153363089. The stored
     * value 1822171535 equals -1 * -1822171535, so it decodes to -1, meaning no such record.
     */
    public int freeHead;

    /**
     * Index of the record that held the largest flag, held as i * -1144577029 and read with *
     * 621702963. The stored value 1144577029 decodes to -1. updateFreeList rewrites this record's
     * flag to 126.
     */
    public int freeTail;

    /**
     * Long column of the secondary list. It is sized apart from the primary columns and set to
     * null when the list becomes empty.
     */
    long[] secondaryLongs;

    /**
     * String column of the secondary list. It is created, grown and set to null under the same
     * rules as secondaryLongs.
     */
    public String[] secondaryStrings;

    /**
     * Bit-packed int per record, read from format version 2 on. getBits and writeIntBits read and
     * write the bit range start..end inside it.
     */
    int[] intValues;

    /**
     * Cached index order built by the sort helpers. addRecord, appendRecord, putRecordChecked and
     * removeAt set it to null, so the next call to a sort helper rebuilds it.
     */
    int[] sortedKeys;

    /**
     * Key-to-value store. A ClientHelpers node carries an int in seed, a DialogHandler a long in
     * key, and a UiHelpers a string in payload. The setters create it with capacity 4 on first
     * write, and a decoder replaces it when the data lists entries.
     */
    HashTable table;

    /**
     * Header int stored multiplied by 2052181487. The constructor sets it to 0 before decoding.
     */
    int groupId;

    long cachedLong;

    /**
     * Header int stored multiplied by -144694453 and read with * 1556401763. For data of version 3
     * or below, a nonzero value is reduced by the fixed encoded step 1878783520.
     */
    int loadFlags;

    /**
     * Set by the flags-byte bit with value 1. No code in this class sets it back to false, so once
     * a load turns it on, later loads keep reading long columns.
     */
    boolean longsEnabled;

    /**
     * Set by the flags-byte bit with value 2. As with longsEnabled, nothing in this class clears
     * it, so string columns stay expected after the first load that enables them.
     */
    boolean stringsEnabled;

    /**
     * Returns the payload of the UiHelpers node stored under key, cast to String. It returns null
     * when there is no table, no node for key, or a node of another type.
     */
    public String getString(int key) {
        if (null == table) {
            return null;
        }
        LinkedNode node = table.get(key);
        if (null != node && node instanceof UiHelpers) {
            return (String) ((UiHelpers) node).payload;
        }
        return null;
    }

    /**
     * Reallocates the five primary columns to newSize and copies the first count entries of each
     * existing one. A column that was null is created empty, and the long and string columns are
     * touched only while their kind is enabled. Example: count 10 and newSize 15 give five arrays
     * of length 15 with slots 0..9 kept. guard must exceed 1; callers in this class pass 100, 120
     * or 125.
     */
    void resize(int newSize, byte guard) {
        try {
            if (longsEnabled) {
                if (guard <= 1) {
                    return;
                }
                if (longValues != null) {
                    if (guard <= 1) {
                        return;
                    }
                    // Java evaluates the arguments left to right. The old longValues reference is
                    // captured as the copy source before the new array is assigned to the field,
                    // so the copy runs from the old array into the new one.
                    ArrayUtil.copy(longValues, 0, longValues = new long[newSize], 0, 1306161987 * count);
                } else {
                    longValues = new long[newSize];
                }
            }
            if (stringsEnabled) {
                if (guard <= 1) {
                    throw new IllegalStateException();
                }
                if (stringValues != null) {
                    if (guard <= 1) {
                        return;
                    }
                    ArrayUtil.copy(stringValues, 0, stringValues = new String[newSize], 0, count * 1306161987);
                } else {
                    stringValues = new String[newSize];
                }
            }
            if (null != byteValues) {
                if (guard <= 1) {
                    return;
                }
                ArrayUtil.copy(byteValues, 0, byteValues = new byte[newSize], 0, 1306161987 * count);
            } else {
                byteValues = new byte[newSize];
            }
            if (intValues != null) {
                ArrayUtil.copy(intValues, 0, intValues = new int[newSize], 0, count * 1306161987);
            } else {
                intValues = new int[newSize];
            }
            if (auxInts != null) {
                if (guard <= 1) {
                    throw new IllegalStateException();
                }
                ArrayUtil.copy(auxInts, 0, auxInts = new int[newSize], 0, 1306161987 * count);
            } else {
                auxInts = new int[newSize];
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("fx.v(").append(')').toString());
        }
    }

    /**
     * Builds and caches an array holding the indices 0..count-1, and passes it together with a
     * copy of the first count names to MapState.sortStringsWithInts. Later calls return that same
     * array object, not a copy, until a primary append or removeAt clears the cache.
     */
    public int[] getSortedKeys() {
        if (sortedKeys == null) {
            // The copy has exactly count entries, so spare capacity beyond count is left out and
            // stringValues itself is not passed to the sort call.
            String[] strings = new String[1306161987 * count];
            sortedKeys = new int[1306161987 * count];
            for (int i = 0; i < count * 1306161987; i++) {
                strings[i] = stringValues[i];
                sortedKeys[i] = i;
            }
            MapState.sortStringsWithInts(strings, sortedKeys, 1912445294);
        }
        return sortedKeys;
    }

    /**
     * Recomputes freeTail and freeHead from the flag bytes in one pass. freeTail ends on the first
     * record with the largest flag, and that flag is rewritten to 126. freeHead ends on the first
     * 125 seen while it was still -1, or on a 125 maximum that a larger flag later overtook. guard
     * must be below -667308916, and every caller in this class passes a lower value.
     */
    void updateFreeList(int guard) {
        try {
            // With no records, both indices become -1 and the scan is skipped. byteValues may be
            // null or empty here, so reading byteValues[0] would fail.
            if (0 == count * 1306161987) {
                freeTail = 1144577029;
                freeHead = 1822171535;
                return;
            }
            freeTail = 1144577029;
            freeHead = 1822171535;
            // Trace for the flags [0, 125, 125, 126]. At i=1 the maximum becomes 125 at index 1.
            // At i=2 the equal 125 sets freeHead to 2. At i=3 the larger 126 overtakes a 125
            // maximum, so freeHead becomes 1. freeTail ends at 3.
            int maxIdx = 0;
            byte maxFlag = byteValues[0];
            for (int i = 1; i < count * 1306161987; i++) {
                // The comparison is strictly greater, so the first index among equal largest flags
                // keeps the maximum.
                if (byteValues[i] > maxFlag) {
                    if (guard >= -667308916) {
                        throw new IllegalStateException();
                    }
                    // A 125 that stops being the maximum becomes freeHead, replacing any freeHead
                    // chosen earlier in the scan.
                    if (maxFlag == 125) {
                        if (guard >= -667308916) {
                            throw new IllegalStateException();
                        }
                        freeHead = -1822171535 * maxIdx;
                    }
                    maxIdx = i;
                    maxFlag = byteValues[i];
                } else if (-1 == freeHead * 153363089) {
                    if (guard >= -667308916) {
                        return;
                    }
                    if (byteValues[i] == 125) {
                        freeHead = i * -1822171535;
                    }
                }
            }
            // maxIdx starts at 0 and only moves to valid indices, so for a non-empty list freeTail
            // decodes to a real index and the 126 write below runs.
            freeTail = maxIdx * -1144577029;
            if (-1 != freeTail * 621702963) {
                if (guard >= -667308916) {
                    return;
                }
                byteValues[freeTail * 621702963] = 126;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("fx.u(").append(')').toString());
        }
    }

    /**
     * Removes secondary entry position by decrementing secondaryCount and moving the later entries
     * down one slot. When the count reaches 0, both secondary arrays are set to null. Example:
     * with 4 entries and position 1, the count becomes 3 and entries 2..3 move to 1..2. Old slot 3
     * keeps its value but lies past the count. position must lie in 0..count-1 before the call.
     */
    void shiftOut(int position, int guard) {
        try {
            secondaryCount -= -1450773297;
            // Once the arrays are null, the next secondary append recreates them through
            // ensureSecondary.
            if (secondaryCount * 443912751 == 0) {
                if (guard == -2019948744) {
                    while (true) {}
                }
                secondaryLongs = null;
                secondaryStrings = null;
            } else {
                if (secondaryLongs != null) {
                    if (guard == -2019948744) {
                        return;
                    }
                    ArrayUtil.copy(secondaryLongs, position + 1, secondaryLongs, position, secondaryCount * 443912751 - position);
                }
                if (null != secondaryStrings) {
                    ArrayUtil.copy(secondaryStrings, position + 1, secondaryStrings, position, secondaryCount * 443912751 - position);
                }
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("fx.y(").append(')').toString());
        }
    }

    /**
     * Looks up key in the table and returns the int of a ClientHelpers node, decoded as seed *
     * -1453912619 and boxed. It returns null for a missing table, a missing node, or a node of
     * another type. Once a node is found, guard must be above -363747950.
     */
    public Integer getInteger(int key, int guard) {
        try {
            if (null == table) {
                return null;
            }
            LinkedNode node = table.get(key);
            if (node != null) {
                if (guard <= -363747950) {
                    while (true) {}
                }
                if (node instanceof ClientHelpers) {
                    return new Integer(-1453912619 * ((ClientHelpers) node).seed);
                }
            }
            return null;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("fx.h(").append(')').toString());
        }
    }

    /**
     * Does the same lookup as getString. With a guard of 64 it throws IllegalStateException
     * whenever the table is missing or a node exists for key, and the exception is rewrapped with
     * the tag fx.z().
     */
    public String getStringOrThrow(int key, byte guard) {
        try {
            if (null == table) {
                if (guard == 64) {
                    throw new IllegalStateException();
                }
                return null;
            }
            LinkedNode node = table.get(key);
            if (null != node) {
                if (guard == 64) {
                    throw new IllegalStateException();
                }
                if (node instanceof UiHelpers) {
                    return (String) ((UiHelpers) node).payload;
                }
                if (guard == 64) {
                    throw new IllegalStateException();
                }
            }
            return null;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("fx.z(").append(')').toString());
        }
    }

    /**
     * Returns the long of a DialogHandler node, decoded with * -5270654961818521533L. Once a node
     * exists for key, guard must be exactly 1; any other value throws IllegalStateException,
     * wrapped as fx.l().
     */
    public Long getLong(int key, byte guard) {
        try {
            if (table == null) {
                return null;
            }
            LinkedNode node = table.get(key);
            if (node != null) {
                if (guard != 1) {
                    throw new IllegalStateException();
                }
                if (node instanceof DialogHandler) {
                    return new Long(((DialogHandler) node).key * -5270654961818521533L);
                }
                if (guard != 1) {
                    throw new IllegalStateException();
                }
            }
            return null;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("fx.l(").append(')').toString());
        }
    }

    /**
     * Appends one long and string pair to the secondary list. An empty string counts as no string.
     * The pair must match the enabled kinds exactly (a positive long exactly when longs are
     * enabled, a string exactly when strings are), or a RuntimeException with an empty message is
     * thrown and wrapped. The append happens only for a guard below 209132223.
     */
    void putRecord(long longValue, String str, int guard) {
        try {
            if (null != str && str.length() == 0) {
                if (guard >= 209132223) {
                    while (true) {}
                }
                str = null;
            }
            boolean positive;
            if (longValue > 0L) {
                if (guard >= 209132223) {
                    throw new IllegalStateException();
                }
                positive = true;
            } else {
                positive = false;
            }
            if (positive != longsEnabled) {
                if (guard >= 209132223) {
                    while (true) {}
                }
                throw new RuntimeException("");
            }
            boolean hasString;
            if (null != str) {
                if (guard >= 209132223) {
                    return;
                }
                hasString = true;
            } else {
                hasString = false;
            }
            if (hasString != stringsEnabled) {
                if (guard >= 209132223) {
                    throw new IllegalStateException();
                }
                throw new RuntimeException("");
            }
            // The labelled block grows the arrays at most once. The long check breaks out after
            // calling ensureSecondary, which also enlarges the string column, so the string check
            // runs only when the long column already had room. Example: secondaryCount 5 with a
            // secondaryLongs length of 5 leads to ensureSecondary(10).
            grow: {
                if (longValue > 0L) {
                    if (null == secondaryLongs) {
                        ensureSecondary(5 + secondaryCount * 443912751, -1149774307);
                        break grow;
                    }
                    if (guard >= 209132223) {
                        throw new IllegalStateException();
                    }
                    if (secondaryCount * 443912751 >= secondaryLongs.length) {
                        ensureSecondary(5 + secondaryCount * 443912751, -1149774307);
                        break grow;
                    }
                    if (guard >= 209132223) {
                        return;
                    }
                }
                if (null != str) {
                    if (null != secondaryStrings) {
                        if (guard >= 209132223) {
                            while (true) {}
                        }
                        if (secondaryCount * 443912751 >= secondaryStrings.length) {
                            if (guard >= 209132223) {
                                throw new IllegalStateException();
                            }
                            ensureSecondary(5 + secondaryCount * 443912751, -1149774307);
                        }
                    } else {
                        ensureSecondary(5 + secondaryCount * 443912751, -1149774307);
                    }
                }
            }
            // Each secondary column that exists receives the new value at the decoded count, which
            // is the first unused slot.
            if (null != secondaryLongs) {
                if (guard >= 209132223) {
                    throw new IllegalStateException();
                }
                secondaryLongs[secondaryCount * 443912751] = longValue;
            }
            if (null != secondaryStrings) {
                if (guard >= 209132223) {
                    return;
                }
                secondaryStrings[secondaryCount * 443912751] = str;
            }
            // Adding -1450773297 raises the decoded secondaryCount by one, so the pair just
            // written becomes part of the list.
            secondaryCount -= 1450773297;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("fx.m(").append(')').toString());
        }
    }

    /**
     * Stores value as a UiHelpers string under key and reports whether anything changed. null
     * becomes the empty string, and a value longer than 80 characters is cut to its first 80. An
     * equal existing string returns false. A different string node is unlinked and a new node is
     * put under helper.hashKey * -7065064438028054581L. A node of another type is unlinked and the
     * new node goes in under key.
     */
    boolean putString(int key, String value) {
        if (value == null) {
            value = "";
        } else if (value.length() > 80) {
            value = value.substring(0, 80);
        }
        if (table != null) {
            LinkedNode node = table.get(key);
            if (node != null) {
                if (node instanceof UiHelpers) {
                    UiHelpers helper = (UiHelpers) node;
                    if (helper.payload instanceof String) {
                        if (value.equals(helper.payload)) {
                            return false;
                        }
                        helper.unlink(-247355089);
                        helper.unlink(-230027954);
                        table.put(new UiHelpers(value), helper.hashKey * -7065064438028054581L);
                        return true;
                    }
                }
                node.unlink(-956276495);
            }
        } else {
            // A table created on first write has capacity 4, whereas the decoders size their
            // tables from the entry count.
            table = new HashTable(4);
        }
        table.put(new UiHelpers(value), key);
        return true;
    }

    /**
     * Reads one full layout from buffer. The order is: version byte, flags byte, groupId,
     * loadFlags, count as an unsigned short, secondaryCount as an unsigned byte, name, an int
     * skipped from version 4, the flagged byte and four signed header bytes. Then come count
     * records, secondaryCount pairs and, from version 3, the table entries. decodeFields, readFrom
     * and load read the same layout.
     */
    void decode(PacketBuffer buffer) {
        int version = buffer.readUnsignedByte(1738071731);
        // A version outside 1..5 stops the read before any field changes, with the version as the
        // exception message.
        if (version < 1 || version > 5) {
            throw new RuntimeException("" + version);
        }
        int flags = buffer.readUnsignedByte(1701982443);
        // The flags can only turn kinds on. The null assignments below then clear the columns of
        // kinds that are still off.
        if ((flags & 1) != 0) {
            longsEnabled = true;
        }
        if ((flags & 2) != 0) {
            stringsEnabled = true;
        }
        if (!longsEnabled) {
            longValues = null;
            secondaryLongs = null;
        }
        if (!stringsEnabled) {
            stringValues = null;
            secondaryStrings = null;
        }
        groupId = buffer.readIntBE(-346076414) * 2052181487;
        loadFlags = buffer.readIntBE(-391000778) * -144694453;
        // For version 3 or below, a nonzero loadFlags is reduced by the fixed encoded step; a zero
        // value is left as it is.
        if (version <= 3 && loadFlags * 1556401763 != 0) {
            loadFlags -= 1878783520;
        }
        // count can hold 0..65535 and secondaryCount 0..255, and both are stored in their
        // multiplied form as soon as they are read.
        count = buffer.readUnsignedShort(-1281588226) * 1018573163;
        secondaryCount = buffer.readUnsignedByte(935033643) * -1450773297;
        name = buffer.readStringTerminated((short) 15298);
        if (version >= 4) {
            // From version 4 the data carries one more int at this point, which is read and
            // discarded so that the fields after it line up.
            buffer.readIntBE(-1233949518);
        }
        flagged = buffer.readUnsignedByte(-514739571) == 1;
        kind = buffer.readSignedByte((byte) -2);
        tier = buffer.readSignedByte((byte) -56);
        mode = buffer.readSignedByte((byte) 64);
        extra = buffer.readSignedByte((byte) -111);
        // A column that is already long enough is reused. A shorter one is replaced by a new array
        // of exactly count entries without copying, and the loop below fills each slot it reads.
        if (count * 1306161987 > 0) {
            if (longsEnabled) {
                if (longValues == null) {
                    longValues = new long[count * 1306161987];
                } else if (longValues.length < count * 1306161987) {
                    longValues = new long[count * 1306161987];
                }
            }
            if (stringsEnabled) {
                if (stringValues == null) {
                    stringValues = new String[count * 1306161987];
                } else if (stringValues.length < count * 1306161987) {
                    stringValues = new String[count * 1306161987];
                }
            }
            if (byteValues == null) {
                byteValues = new byte[count * 1306161987];
            } else if (byteValues.length < count * 1306161987) {
                byteValues = new byte[count * 1306161987];
            }
            if (intValues == null) {
                intValues = new int[count * 1306161987];
            } else if (intValues.length < count * 1306161987) {
                intValues = new int[count * 1306161987];
            }
            if (auxInts == null) {
                auxInts = new int[count * 1306161987];
            } else if (auxInts.length < count * 1306161987) {
                auxInts = new int[count * 1306161987];
            }
            // Each record holds, in order: a long if longs are enabled, a nullable string if
            // strings are enabled, a signed flag byte, an int from version 2, and an unsigned
            // short aux from version 5 (0 for older data).
            for (int i = 0; i < count * 1306161987; i++) {
                if (longsEnabled) {
                    longValues[i] = buffer.readLongBE(1371580304);
                }
                if (stringsEnabled) {
                    stringValues[i] = buffer.readNullableString(-1743741678);
                }
                byteValues[i] = buffer.readSignedByte((byte) -27);
                if (version >= 2) {
                    intValues[i] = buffer.readIntBE(1624002459);
                }
                if (version >= 5) {
                    auxInts[i] = buffer.readUnsignedShort(1160947698);
                } else {
                    auxInts[i] = 0;
                }
            }
            // The flags were just loaded, so freeTail and freeHead are recomputed here. With count
            // 0 this call is skipped, and both markers keep their earlier values.
            updateFreeList(-789121843);
        }
        if (secondaryCount * 443912751 > 0) {
            if (longsEnabled) {
                if (secondaryLongs == null) {
                    secondaryLongs = new long[secondaryCount * 443912751];
                } else if (secondaryLongs.length < secondaryCount * 443912751) {
                    secondaryLongs = new long[secondaryCount * 443912751];
                }
            }
            if (stringsEnabled) {
                if (secondaryStrings == null) {
                    secondaryStrings = new String[secondaryCount * 443912751];
                } else if (secondaryStrings.length < secondaryCount * 443912751) {
                    secondaryStrings = new String[secondaryCount * 443912751];
                }
            }
            // Each secondary entry is a long followed by a nullable string, each present only when
            // its kind is enabled.
            for (int j = 0; j < secondaryCount * 443912751; j++) {
                if (longsEnabled) {
                    secondaryLongs[j] = buffer.readLongBE(2124512608);
                }
                if (stringsEnabled) {
                    secondaryStrings[j] = buffer.readNullableString(-97657428);
                }
            }
        }
        if (version >= 3) {
            int entryCount = buffer.readUnsignedShort(-890465491);
            if (entryCount > 0) {
                // Below 16 entries, the capacity comes from HashUtil.nextPowerOfTwo of the entry
                // count; 16 or more entries use a fixed 16. For example, 5 entries pass 5 to
                // nextPowerOfTwo and 40 entries use 16.
                int capacity = entryCount < 16 ? HashUtil.nextPowerOfTwo(entryCount, 471464055) : 16;
                // The old table is replaced only when this data has entries. With zero entries, or
                // a version below 3, the previous table stays in place.
                table = new HashTable(capacity);
                while (entryCount-- > 0) {
                    // top two bits give the value type, the rest the key
                    int packed = buffer.readIntBE(1663717991);
                    // slot becomes the table key, and key holds the two-bit type: 0 reads an int,
                    // 1 a long and 2 a terminated string. Type 3 reads nothing and stores nothing.
                    // Example: packed 0x80000005 gives slot 5 and key 2, so a string is stored
                    // under 5.
                    int slot = packed & 0x3FFFFFFF;
                    int key = packed >>> 30;
                    if (key == 0) {
                        int intValue = buffer.readIntBE(-968867630);
                        table.put(new ClientHelpers(intValue), slot);
                    } else {
                        if (key != 1) {
                            if (key == 2) {
                                String str = buffer.readStringTerminated((short) 30770);
                                table.put(new UiHelpers(str), slot);
                            }
                        } else {
                            long longValue = buffer.readLongBE(1554362930);
                            table.put(new DialogHandler(longValue), slot);
                        }
                    }
                }
            }
        }
    }

    /**
     * Removes record index and shifts later records down by one. index must lie in 0..count-1;
     * anything else ends in a RuntimeException passed through ErrorWrapper.wrap. Removing the
     * last record drops all five arrays and sets both free indices to -1.
     */
    void removeAt(int index, int guard) {
        try {
            // The removal runs only for a guard below -98712745; with a larger guard, a
            // non-negative index returns at once.
            if (index >= 0) {
                if (guard >= -98712745) {
                    return;
                }
                if (index < count * 1306161987) {
                    // Decrementing count first makes count * 1306161987 - index the number of
                    // records after the removed one. Example: count 5 and index 1 give 4 - 1 = 3
                    // records, moved from 2..4 to 1..3.
                    count -= 1018573163;
                    // Indices shift, so the cached sort order would point at the wrong records and
                    // is dropped.
                    sortedKeys = null;
                    if (0 == count * 1306161987) {
                        if (guard >= -98712745) {
                            while (true) {}
                        }
                        longValues = null;
                        stringValues = null;
                        byteValues = null;
                        intValues = null;
                        auxInts = null;
                        freeTail = 1144577029;
                        freeHead = 1822171535;
                    } else {
                        // The byte, int and aux columns are shifted unconditionally; the long and
                        // string columns are shifted only when they are allocated.
                        ArrayUtil.copy(byteValues, index + 1, byteValues, index, count * 1306161987 - index);
                        ArrayUtil.copy(intValues, index + 1, intValues, index, count * 1306161987 - index);
                        ArrayUtil.copy(auxInts, index + 1, auxInts, index, count * 1306161987 - index);
                        if (longValues != null) {
                            if (guard >= -98712745) {
                                return;
                            }
                            ArrayUtil.copy(longValues, index + 1, longValues, index, count * 1306161987 - index);
                        }
                        if (null != stringValues) {
                            if (guard >= -98712745) {
                                while (true) {}
                            }
                            ArrayUtil.copy(stringValues, index + 1, stringValues, index, count * 1306161987 - index);
                        }
                        // Indices after the removed record move down by one, in each field's
                        // encoding.
                        if (index < freeTail * 621702963) {
                            freeTail += 1144577029;
                        }
                        if (index < freeHead * 153363089) {
                            freeHead += 1822171535;
                        }
                        // The free list is recomputed only when the removed record was freeTail or
                        // freeHead. Otherwise both stored indices are kept, shifted as above.
                        if (index != freeTail * 621702963) {
                            if (guard >= -98712745) {
                                return;
                            }
                            if (freeHead * 153363089 != index) {
                                return;
                            }
                            if (guard >= -98712745) {
                                return;
                            }
                        }
                        // Recomputing reads every remaining flag, so a new maximum is chosen, its
                        // flag is rewritten to 126, and freeHead is searched again.
                        updateFreeList(-1010755497);
                    }
                    return;
                }
                if (guard >= -98712745) {
                    throw new IllegalStateException();
                }
            }
            // This throw is reached for a negative index or one at or past count.
            throw new RuntimeException("");
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("fx.n(").append(')').toString());
        }
    }

    /**
     * Resets groupId, name, loadFlags and both free indices (to -1 in encoded form) before
     * decoding. Any failure, including a bad version, is rethrown through ErrorWrapper.wrap
     * tagged fx.<init>(). The guard passed, 561975081, is below the threshold decodeFields checks.
     */
    public PropertyList(PacketBuffer buffer) {
        try {
            // decodeFields leaves freeTail and freeHead unchanged when the data has no records, so
            // setting both to -1 here gives an empty list valid marker values.
            groupId = 0;
            name = null;
            loadFlags = 0;
            freeTail = 1144577029;
            freeHead = 1822171535;
            decodeFields(buffer, 561975081);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("fx.<init>(").append(')').toString());
        }
    }

    /**
     * Searches the first count names in order with String.equals and returns the index of the
     * first match. A null or empty name, or no match, gives -1.
     */
    public int indexOfString(String name) {
        if (null != name && name.length() != 0) {
            for (int i = 0; i < count * 1306161987; i++) {
                if (stringValues[i].equals(name)) {
                    return i;
                }
            }
            return -1;
        }
        return -1;
    }

    /**
     * Extracts bits start..end (inclusive, counted from 0) of the int stored under key. For end 31
     * the mask is all ones, because in Java 1 << 32 wraps to 1 << 0. Example: stored 180
     * (10110100), start 2, end 5: mask 63 keeps 110100 = 52, and shifting right 2 gives 13.
     * Returns null when no ClientHelpers node holds key.
     */
    public Integer getBitField(int key, int start, int end) {
        if (null == table) {
            return null;
        }
        LinkedNode node = table.get(key);
        if (node != null && node instanceof ClientHelpers) {
            int mask = 31 == end ? -1 : (1 << 1 + end) - 1;
            return new Integer((((ClientHelpers) node).seed * -1453912619 & mask) >>> start);
        }
        return null;
    }

    /**
     * Sets the flag of record index and recomputes the markers. Returns index after a write and -1
     * when nothing is written. 126 and 127 are refused, and rewriting the current value does
     * nothing. The freeTail record can take a new flag only while freeHead exists and is flagged
     * 125 or higher. A guard of -1 or below throws IllegalStateException instead.
     */
    int setByteValue(int index, byte value, byte guard) {
        try {
            if (value != 126 && 127 != value) {
                if (freeTail * 621702963 == index) {
                    if (guard <= -1) {
                        throw new IllegalStateException();
                    }
                    if (-1 == freeHead * 153363089) {
                        return -1;
                    }
                    if (guard <= -1) {
                        throw new IllegalStateException();
                    }
                    // byteValues is read at freeHead only after freeHead is known not to be -1, so
                    // the array index is valid.
                    if (byteValues[freeHead * 153363089] < 125) {
                        if (guard <= -1) {
                            throw new IllegalStateException();
                        }
                        return -1;
                    }
                }
                if (value == byteValues[index]) {
                    if (guard <= -1) {
                        throw new IllegalStateException();
                    }
                    return -1;
                }
                byteValues[index] = value;
                updateFreeList(-1518877737);
                return index;
            }
            return -1;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("fx.d(").append(')').toString());
        }
    }

    /**
     * Writes the low bits of value into bits start..end of intValues[index] and returns index, or
     * -1 when those bits already match. highMask ^ lowMask selects exactly start..end. Example:
     * original 0xFF, value 2, start 4, end 7: mask 0xF0, bits 0x20, result 0x2F. For end 31, guard
     * must be negative.
     */
    int setIntBits(int index, int value, int start, int end, byte guard) {
        try {
            int lowMask = (1 << start) - 1;
            int highMask;
            if (31 == end) {
                if (guard >= 0) {
                    while (true) {}
                }
                highMask = -1;
            } else {
                highMask = (1 << 1 + end) - 1;
            }
            int mask = highMask ^ lowMask;
            // The mask drops value bits that do not fit the field. For example, value 20 with
            // start 4 and end 7 shifts to 320, and 320 & 0xF0 keeps only 64.
            int bits = value << start & mask;
            int original = intValues[index];
            if (bits == (original & mask)) {
                return -1;
            }
            intValues[index] = original & ~mask | bits;
            return index;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("fx.w(").append(')').toString());
        }
    }

    /**
     * Stores an int under index in the table and returns false only when a ClientHelpers node
     * there already holds value. A matching node is updated in place by encoding with * 379700093.
     * A node of another type is unlinked and replaced by a new ClientHelpers. guard must be above
     * -1922745937.
     */
    boolean setIntValue(int index, int value, int guard) {
        try {
            if (null != table) {
                if (guard <= -1922745937) {
                    throw new IllegalStateException();
                }
                LinkedNode node = table.get(index);
                if (node != null) {
                    if (guard <= -1922745937) {
                        throw new IllegalStateException();
                    }
                    if (node instanceof ClientHelpers) {
                        ClientHelpers helper = (ClientHelpers) node;
                        if (value == helper.seed * -1453912619) {
                            if (guard <= -1922745937) {
                                throw new IllegalStateException();
                            }
                            return false;
                        }
                        helper.seed = 379700093 * value;
                        return true;
                    }
                    node.unlink(-1962458907);
                }
            } else {
                table = new HashTable(4);
            }
            table.put(new ClientHelpers(value), index);
            return true;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("fx.e(").append(')').toString());
        }
    }

    /**
     * Same rules as putString: null becomes the empty string, values are cut to 80 characters, and
     * an equal string returns false. It runs only for a guard below 5890, and failures are wrapped
     * as fx.j().
     */
    boolean setStringValue(int index, String value, short guard) {
        try {
            if (value == null) {
                if (guard >= 5890) {
                    while (true) {}
                }
                value = "";
            } else if (value.length() > 80) {
                if (guard >= 5890) {
                    throw new IllegalStateException();
                }
                value = value.substring(0, 80);
            }
            if (table != null) {
                if (guard >= 5890) {
                    while (true) {}
                }
                LinkedNode node = table.get(index);
                if (node != null) {
                    if (guard >= 5890) {
                        throw new IllegalStateException();
                    }
                    if (node instanceof UiHelpers) {
                        if (guard >= 5890) {
                            throw new IllegalStateException();
                        }
                        UiHelpers helper = (UiHelpers) node;
                        if (helper.payload instanceof String) {
                            if (value.equals(helper.payload)) {
                                return false;
                            }
                            helper.unlink(-1433155834);
                            helper.unlink(-1879396018);
                            table.put(new UiHelpers(value), helper.hashKey * -7065064438028054581L);
                            return true;
                        }
                    }
                    node.unlink(-883594592);
                }
            } else {
                table = new HashTable(4);
            }
            table.put(new UiHelpers(value), index);
            return true;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("fx.j(").append(')').toString());
        }
    }

    /**
     * Stores a long under key. An existing DialogHandler is compared after decoding with *
     * -5270654961818521533L and updated in place by encoding with * 7493771536966982763L. Any
     * other node is unlinked and a new DialogHandler is inserted. Returns false only when the
     * stored long already equals value.
     */
    boolean setLongValue(int key, long value) {
        try {
            if (null != table) {
                LinkedNode node = table.get(key);
                if (null != node) {
                    if (node instanceof DialogHandler) {
                        DialogHandler helper = (DialogHandler) node;
                        if (-5270654961818521533L * helper.key == value) {
                            return false;
                        }
                        helper.key = 7493771536966982763L * value;
                        return true;
                    }
                    node.unlink(-81230562);
                }
            } else {
                table = new HashTable(4);
            }
            table.put(new DialogHandler(value), key);
            return true;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("fx.i(").append(')').toString());
        }
    }

    /**
     * Same as setIntValue without a guard or exception wrapping; storeInt and assignInt follow the
     * same code.
     */
    boolean putInt(int key, int value) {
        if (null != table) {
            LinkedNode node = table.get(key);
            if (node != null) {
                if (node instanceof ClientHelpers) {
                    ClientHelpers helper = (ClientHelpers) node;
                    if (value == -1453912619 * helper.seed) {
                        return false;
                    }
                    helper.seed = 379700093 * value;
                    return true;
                }
                node.unlink(-215436927);
            }
        } else {
            table = new HashTable(4);
        }
        table.put(new ClientHelpers(value), key);
        return true;
    }

    /**
     * Reads the same layout as decode, but runs only for a guard below 1271612233; the constructor
     * passes 561975081. A version below 1 or above 5 reaches the final throw, with the version as
     * the message, and is wrapped as fx.x().
     */
    void decodeFields(PacketBuffer buffer, int guard) {
        try {
            int version = buffer.readUnsignedByte(133486732);
            if (version >= 1) {
                if (guard >= 1271612233) {
                    throw new IllegalStateException();
                }
                if (version <= 5) {
                    int flags = buffer.readUnsignedByte(1979839590);
                    if ((flags & 1) != 0) {
                        if (guard >= 1271612233) {
                            throw new IllegalStateException();
                        }
                        longsEnabled = true;
                    }
                    if ((flags & 2) != 0) {
                        if (guard >= 1271612233) {
                            while (true) {}
                        }
                        stringsEnabled = true;
                    }
                    if (!longsEnabled) {
                        if (guard >= 1271612233) {
                            while (true) {}
                        }
                        longValues = null;
                        secondaryLongs = null;
                    }
                    if (!stringsEnabled) {
                        if (guard >= 1271612233) {
                            while (true) {}
                        }
                        stringValues = null;
                        secondaryStrings = null;
                    }
                    groupId = buffer.readIntBE(-916842723) * 2052181487;
                    loadFlags = buffer.readIntBE(1713267826) * -144694453;
                    if (version <= 3) {
                        if (guard >= 1271612233) {
                            throw new IllegalStateException();
                        }
                        if (loadFlags * 1556401763 != 0) {
                            if (guard >= 1271612233) {
                                while (true) {}
                            }
                            loadFlags -= 1878783520;
                        }
                    }
                    count = buffer.readUnsignedShort(50517075) * 1018573163;
                    secondaryCount = buffer.readUnsignedByte(1505720016) * -1450773297;
                    name = buffer.readStringTerminated((short) 16887);
                    if (version >= 4) {
                        if (guard >= 1271612233) {
                            while (true) {}
                        }
                        buffer.readIntBE(1790349612);
                    }
                    boolean isFlagged;
                    if (buffer.readUnsignedByte(-1396347756) == 1) {
                        if (guard >= 1271612233) {
                            while (true) {}
                        }
                        isFlagged = true;
                    } else {
                        isFlagged = false;
                    }
                    flagged = isFlagged;
                    kind = buffer.readSignedByte((byte) -123);
                    tier = buffer.readSignedByte((byte) -66);
                    mode = buffer.readSignedByte((byte) -104);
                    extra = buffer.readSignedByte((byte) -11);
                    if (count * 1306161987 > 0) {
                        if (longsEnabled) {
                            if (longValues != null) {
                                if (guard >= 1271612233) {
                                    while (true) {}
                                }
                                if (longValues.length < count * 1306161987) {
                                    longValues = new long[count * 1306161987];
                                }
                            } else {
                                longValues = new long[count * 1306161987];
                            }
                        }
                        if (stringsEnabled) {
                            if (guard >= 1271612233) {
                                return;
                            }
                            if (stringValues != null) {
                                if (guard >= 1271612233) {
                                    throw new IllegalStateException();
                                }
                                if (stringValues.length < count * 1306161987) {
                                    if (guard >= 1271612233) {
                                        throw new IllegalStateException();
                                    }
                                    stringValues = new String[count * 1306161987];
                                }
                            } else {
                                stringValues = new String[count * 1306161987];
                            }
                        }
                        if (byteValues != null) {
                            if (guard >= 1271612233) {
                                throw new IllegalStateException();
                            }
                            if (byteValues.length < count * 1306161987) {
                                if (guard >= 1271612233) {
                                    while (true) {}
                                }
                                byteValues = new byte[count * 1306161987];
                            }
                        } else {
                            byteValues = new byte[count * 1306161987];
                        }
                        if (intValues != null) {
                            if (guard >= 1271612233) {
                                throw new IllegalStateException();
                            }
                            if (intValues.length < count * 1306161987) {
                                if (guard >= 1271612233) {
                                    while (true) {}
                                }
                                intValues = new int[count * 1306161987];
                            }
                        } else {
                            intValues = new int[count * 1306161987];
                        }
                        if (auxInts != null) {
                            if (guard >= 1271612233) {
                                while (true) {}
                            }
                            if (auxInts.length < count * 1306161987) {
                                if (guard >= 1271612233) {
                                    return;
                                }
                                auxInts = new int[count * 1306161987];
                            }
                        } else {
                            auxInts = new int[count * 1306161987];
                        }
                        for (int i = 0; i < count * 1306161987; i++) {
                            if (guard >= 1271612233) {
                                return;
                            }
                            if (longsEnabled) {
                                if (guard >= 1271612233) {
                                    return;
                                }
                                longValues[i] = buffer.readLongBE(1052019278);
                            }
                            if (stringsEnabled) {
                                if (guard >= 1271612233) {
                                    throw new IllegalStateException();
                                }
                                stringValues[i] = buffer.readNullableString(1099682015);
                            }
                            byteValues[i] = buffer.readSignedByte((byte) -73);
                            if (version >= 2) {
                                if (guard >= 1271612233) {
                                    throw new IllegalStateException();
                                }
                                intValues[i] = buffer.readIntBE(1361065719);
                            }
                            if (version >= 5) {
                                if (guard >= 1271612233) {
                                    while (true) {}
                                }
                                auxInts[i] = buffer.readUnsignedShort(1979458252);
                            } else {
                                auxInts[i] = 0;
                            }
                        }
                        updateFreeList(-1077628930);
                    }
                    if (secondaryCount * 443912751 > 0) {
                        if (longsEnabled) {
                            if (guard >= 1271612233) {
                                throw new IllegalStateException();
                            }
                            if (secondaryLongs != null) {
                                if (guard >= 1271612233) {
                                    throw new IllegalStateException();
                                }
                                if (secondaryLongs.length < secondaryCount * 443912751) {
                                    secondaryLongs = new long[secondaryCount * 443912751];
                                }
                            } else {
                                secondaryLongs = new long[secondaryCount * 443912751];
                            }
                        }
                        if (stringsEnabled) {
                            if (guard >= 1271612233) {
                                while (true) {}
                            }
                            if (null != secondaryStrings) {
                                if (guard >= 1271612233) {
                                    while (true) {}
                                }
                                if (secondaryStrings.length < secondaryCount * 443912751) {
                                    if (guard >= 1271612233) {
                                        while (true) {}
                                    }
                                    secondaryStrings = new String[secondaryCount * 443912751];
                                }
                            } else {
                                secondaryStrings = new String[secondaryCount * 443912751];
                            }
                        }
                        for (int j = 0; j < secondaryCount * 443912751; j++) {
                            if (guard >= 1271612233) {
                                while (true) {}
                            }
                            if (longsEnabled) {
                                if (guard >= 1271612233) {
                                    throw new IllegalStateException();
                                }
                                secondaryLongs[j] = buffer.readLongBE(992473510);
                            }
                            if (stringsEnabled) {
                                if (guard >= 1271612233) {
                                    while (true) {}
                                }
                                secondaryStrings[j] = buffer.readNullableString(671274043);
                            }
                        }
                    }
                    if (version >= 3) {
                        if (guard >= 1271612233) {
                            return;
                        }
                        int entryCount = buffer.readUnsignedShort(-1942590848);
                        if (entryCount > 0) {
                            if (guard >= 1271612233) {
                                while (true) {}
                            }
                            int capacity;
                            if (entryCount < 16) {
                                if (guard >= 1271612233) {
                                    return;
                                }
                                capacity = HashUtil.nextPowerOfTwo(entryCount, -655919430);
                            } else {
                                capacity = 16;
                            }
                            table = new HashTable(capacity);
                            while (entryCount-- > 0) {
                                if (guard >= 1271612233) {
                                    while (true) {}
                                }
                                // top two bits give the value type, the rest the key
                                int packed = buffer.readIntBE(267711998);
                                int slot = packed & 0x3FFFFFFF;
                                int key = packed >>> 30;
                                // Types 0, 1 and 2 each read one payload and store it under slot.
                                // Type 3 fails all three checks, reads nothing and adds no entry.
                                if (key == 0) {
                                    if (guard >= 1271612233) {
                                        return;
                                    }
                                    int intValue = buffer.readIntBE(-436479872);
                                    table.put(new ClientHelpers(intValue), slot);
                                    continue;
                                }
                                if (key == 1) {
                                    if (guard >= 1271612233) {
                                        throw new IllegalStateException();
                                    }
                                    long longValue = buffer.readLongBE(1219994402);
                                    table.put(new DialogHandler(longValue), slot);
                                    continue;
                                }
                                if (key == 2) {
                                    if (guard >= 1271612233) {
                                        while (true) {}
                                    }
                                    String str = buffer.readStringTerminated((short) 23064);
                                    table.put(new UiHelpers(str), slot);
                                }
                            }
                        }
                    }
                    return;
                }
                if (guard >= 1271612233) {
                    throw new IllegalStateException();
                }
            }
            throw new RuntimeException("" + version);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("fx.x(").append(')').toString());
        }
    }

    /**
     * Same reallocation as resize without a guard or wrapping. Each primary column becomes newSize
     * long with its first count entries kept, and a null column is created empty.
     */
    void grow(int newSize) {
        if (longsEnabled) {
            if (longValues != null) {
                ArrayUtil.copy(longValues, 0, longValues = new long[newSize], 0, 1306161987 * count);
            } else {
                longValues = new long[newSize];
            }
        }
        if (stringsEnabled) {
            if (stringValues != null) {
                ArrayUtil.copy(stringValues, 0, stringValues = new String[newSize], 0, count * 1306161987);
            } else {
                stringValues = new String[newSize];
            }
        }
        if (null != byteValues) {
            ArrayUtil.copy(byteValues, 0, byteValues = new byte[newSize], 0, 1306161987 * count);
        } else {
            byteValues = new byte[newSize];
        }
        if (intValues != null) {
            ArrayUtil.copy(intValues, 0, intValues = new int[newSize], 0, count * 1306161987);
        } else {
            intValues = new int[newSize];
        }
        if (auxInts != null) {
            ArrayUtil.copy(auxInts, 0, auxInts = new int[newSize], 0, 1306161987 * count);
        } else {
            auxInts = new int[newSize];
        }
    }

    /**
     * Same as grow: each primary column is reallocated to newSize, keeping its first count
     * entries.
     */
    void expand(int newSize) {
        if (longsEnabled) {
            if (longValues != null) {
                ArrayUtil.copy(longValues, 0, longValues = new long[newSize], 0, 1306161987 * count);
            } else {
                longValues = new long[newSize];
            }
        }
        if (stringsEnabled) {
            if (stringValues != null) {
                ArrayUtil.copy(stringValues, 0, stringValues = new String[newSize], 0, count * 1306161987);
            } else {
                stringValues = new String[newSize];
            }
        }
        if (null != byteValues) {
            ArrayUtil.copy(byteValues, 0, byteValues = new byte[newSize], 0, 1306161987 * count);
        } else {
            byteValues = new byte[newSize];
        }
        if (intValues != null) {
            ArrayUtil.copy(intValues, 0, intValues = new int[newSize], 0, count * 1306161987);
        } else {
            intValues = new int[newSize];
        }
        if (auxInts != null) {
            ArrayUtil.copy(auxInts, 0, auxInts = new int[newSize], 0, 1306161987 * count);
        } else {
            auxInts = new int[newSize];
        }
    }

    /**
     * Reallocates the enabled secondary columns to newSize, keeping the first secondaryCount
     * entries and creating any that are missing. This matches ensureSecondary without its guard.
     */
    void growSecondary(int newSize) {
        if (longsEnabled) {
            if (null != secondaryLongs) {
                ArrayUtil.copy(secondaryLongs, 0, secondaryLongs = new long[newSize], 0, secondaryCount * 443912751);
            } else {
                secondaryLongs = new long[newSize];
            }
        }
        if (stringsEnabled) {
            if (secondaryStrings != null) {
                ArrayUtil.copy(secondaryStrings, 0, secondaryStrings = new String[newSize], 0, secondaryCount * 443912751);
            } else {
                secondaryStrings = new String[newSize];
            }
        }
    }

    /**
     * Same as growSecondary.
     */
    void expandSecondary(int newSize) {
        if (longsEnabled) {
            if (null != secondaryLongs) {
                ArrayUtil.copy(secondaryLongs, 0, secondaryLongs = new long[newSize], 0, secondaryCount * 443912751);
            } else {
                secondaryLongs = new long[newSize];
            }
        }
        if (stringsEnabled) {
            if (secondaryStrings != null) {
                ArrayUtil.copy(secondaryStrings, 0, secondaryStrings = new String[newSize], 0, secondaryCount * 443912751);
            } else {
                secondaryStrings = new String[newSize];
            }
        }
    }

    /**
     * Same as growSecondary; a disabled kind's column is left as it is.
     */
    void enlargeSecondary(int newSize) {
        if (longsEnabled) {
            if (null != secondaryLongs) {
                ArrayUtil.copy(secondaryLongs, 0, secondaryLongs = new long[newSize], 0, secondaryCount * 443912751);
            } else {
                secondaryLongs = new long[newSize];
            }
        }
        if (stringsEnabled) {
            if (secondaryStrings != null) {
                ArrayUtil.copy(secondaryStrings, 0, secondaryStrings = new String[newSize], 0, secondaryCount * 443912751);
            } else {
                secondaryStrings = new String[newSize];
            }
        }
    }

    /**
     * Same as growSecondary.
     */
    void extendSecondary(int newSize) {
        if (longsEnabled) {
            if (null != secondaryLongs) {
                ArrayUtil.copy(secondaryLongs, 0, secondaryLongs = new long[newSize], 0, secondaryCount * 443912751);
            } else {
                secondaryLongs = new long[newSize];
            }
        }
        if (stringsEnabled) {
            if (secondaryStrings != null) {
                ArrayUtil.copy(secondaryStrings, 0, secondaryStrings = new String[newSize], 0, secondaryCount * 443912751);
            } else {
                secondaryStrings = new String[newSize];
            }
        }
    }

    /**
     * Same as setLongValue without wrapping. It returns false only for an unchanged DialogHandler
     * value, and a node of another type is replaced.
     */
    boolean putLong(int key, long value) {
        if (null != table) {
            LinkedNode node = table.get(key);
            if (null != node) {
                if (node instanceof DialogHandler) {
                    DialogHandler helper = (DialogHandler) node;
                    if (-5270654961818521533L * helper.key == value) {
                        return false;
                    }
                    helper.key = 7493771536966982763L * value;
                    return true;
                }
                node.unlink(-1639744922);
            }
        } else {
            table = new HashTable(4);
        }
        table.put(new DialogHandler(value), key);
        return true;
    }

    /**
     * Same search as indexOfString: it returns the first exact match among the first count names,
     * and -1 for a null or empty name.
     */
    public int findIndexByName(String name) {
        if (null != name && name.length() != 0) {
            for (int i = 0; i < 1306161987 * count; i++) {
                if (stringValues[i].equals(name)) {
                    return i;
                }
            }
            return -1;
        }
        return -1;
    }

    /**
     * Reads bits start..end of intValues[index], shifted down to bit 0. The mask rule for end 31
     * is the same as in getBitField. Example: 0x2F with start 4 and end 7 gives 2.
     */
    public int getBits(int index, int start, int end) {
        int mask = 31 == end ? -1 : (1 << end + 1) - 1;
        return (intValues[index] & mask) >>> start;
    }

    /**
     * Returns the decoded int (seed * -1453912619) of the ClientHelpers node under key. Returns
     * null for a missing table, a missing node, or a node of another type.
     */
    public Integer getIntValue(int key) {
        if (null == table) {
            return null;
        }
        LinkedNode node = table.get(key);
        if (node != null && node instanceof ClientHelpers) {
            return new Integer(-1453912619 * ((ClientHelpers) node).seed);
        }
        return null;
    }

    /**
     * Same as getIntValue.
     */
    public Integer getIntegerAlt(int key) {
        if (null == table) {
            return null;
        }
        LinkedNode node = table.get(key);
        if (node != null && node instanceof ClientHelpers) {
            return new Integer(-1453912619 * ((ClientHelpers) node).seed);
        }
        return null;
    }

    /**
     * Same as getSortedKeys and shares the sortedKeys cache, so whichever helper runs first builds
     * the array for all of them.
     */
    public int[] getSortedIndices() {
        if (sortedKeys == null) {
            String[] strings = new String[1306161987 * count];
            sortedKeys = new int[1306161987 * count];
            for (int i = 0; i < count * 1306161987; i++) {
                strings[i] = stringValues[i];
                sortedKeys[i] = i;
            }
            MapState.sortStringsWithInts(strings, sortedKeys, 1912445294);
        }
        return sortedKeys;
    }

    /**
     * Returns the decoded long of the DialogHandler node under key, or null. Unlike getLong, it
     * has no guard check.
     */
    public Long getLongValue(int key) {
        if (table == null) {
            return null;
        }
        LinkedNode node = table.get(key);
        if (node != null && node instanceof DialogHandler) {
            return new Long(((DialogHandler) node).key * -5270654961818521533L);
        }
        return null;
    }

    /**
     * Same as putInt: it returns false only when an existing ClientHelpers node already holds
     * value.
     */
    boolean storeInt(int key, int value) {
        if (null != table) {
            LinkedNode node = table.get(key);
            if (node != null) {
                if (node instanceof ClientHelpers) {
                    ClientHelpers helper = (ClientHelpers) node;
                    if (value == -1453912619 * helper.seed) {
                        return false;
                    }
                    helper.seed = 379700093 * value;
                    return true;
                }
                node.unlink(237506883);
            }
        } else {
            table = new HashTable(4);
        }
        table.put(new ClientHelpers(value), key);
        return true;
    }

    /**
     * Same bit extraction as getBitField on the int stored under key.
     */
    public Integer getSettingBits(int key, int start, int end) {
        if (null == table) {
            return null;
        }
        LinkedNode node = table.get(key);
        if (node != null && node instanceof ClientHelpers) {
            int mask = 31 == end ? -1 : (1 << 1 + end) - 1;
            return new Integer((((ClientHelpers) node).seed * -1453912619 & mask) >>> start);
        }
        return null;
    }

    /**
     * Same as getBitField.
     */
    public Integer getPackedBits(int key, int start, int end) {
        if (null == table) {
            return null;
        }
        LinkedNode node = table.get(key);
        if (node != null && node instanceof ClientHelpers) {
            int mask = 31 == end ? -1 : (1 << 1 + end) - 1;
            return new Integer((((ClientHelpers) node).seed * -1453912619 & mask) >>> start);
        }
        return null;
    }

    /**
     * Same as getBitField.
     */
    public Integer extractBits(int key, int start, int end) {
        if (null == table) {
            return null;
        }
        LinkedNode node = table.get(key);
        if (node != null && node instanceof ClientHelpers) {
            int mask = 31 == end ? -1 : (1 << 1 + end) - 1;
            return new Integer((((ClientHelpers) node).seed * -1453912619 & mask) >>> start);
        }
        return null;
    }

    /**
     * Same as getLongValue.
     */
    public Long getLongValueAlt(int key) {
        if (table == null) {
            return null;
        }
        LinkedNode node = table.get(key);
        if (node != null && node instanceof DialogHandler) {
            return new Long(((DialogHandler) node).key * -5270654961818521533L);
        }
        return null;
    }

    /**
     * Same refusal rules as setByteValue without a guard. Example: flags [0,125,125,126] with
     * freeTail 3 and freeHead 1. Setting record 3 to 10 is allowed, because freeHead's flag is
     * 125. The recompute then makes record 1 freeTail with flag 126 and record 2 freeHead, giving
     * [0,126,125,10].
     */
    int updateByteValue(int index, byte value) {
        if (value != 126 && 127 != value) {
            if (freeTail * 621702963 == index && (-1 == freeHead * 153363089 || byteValues[freeHead * 153363089] < 125)) {
                return -1;
            }
            if (value == byteValues[index]) {
                return -1;
            }
            byteValues[index] = value;
            updateFreeList(-1236931360);
            return index;
        }
        return -1;
    }

    /**
     * Same as getLongValue.
     */
    public Long lookupLong(int key) {
        if (table == null) {
            return null;
        }
        LinkedNode node = table.get(key);
        if (node != null && node instanceof DialogHandler) {
            return new Long(((DialogHandler) node).key * -5270654961818521533L);
        }
        return null;
    }

    /**
     * Same as getString.
     */
    public String getStringValue(int key) {
        if (null == table) {
            return null;
        }
        LinkedNode node = table.get(key);
        if (null != node && node instanceof UiHelpers) {
            return (String) ((UiHelpers) node).payload;
        }
        return null;
    }

    /**
     * Same as getBits, with failures such as an index out of range wrapped as fx.c().
     */
    public int getBitsOf(int index, int start, int end, int guard) {
        try {
            int mask = 31 == end ? -1 : (1 << end + 1) - 1;
            return (intValues[index] & mask) >>> start;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("fx.c(").append(')').toString());
        }
    }

    /**
     * Same as getSortedKeys, and it shares the same cache.
     */
    public int[] getIndicesByName() {
        if (sortedKeys == null) {
            String[] strings = new String[1306161987 * count];
            sortedKeys = new int[1306161987 * count];
            for (int i = 0; i < count * 1306161987; i++) {
                strings[i] = stringValues[i];
                sortedKeys[i] = i;
            }
            MapState.sortStringsWithInts(strings, sortedKeys, 1912445294);
        }
        return sortedKeys;
    }

    /**
     * Same search as indexOfString, but it runs only for a guard below -422710804, and failures
     * are wrapped as fx.f().
     */
    public int findStringIndex(String name, int guard) {
        try {
            if (null != name) {
                if (guard >= -422710804) {
                    throw new IllegalStateException();
                }
                if (name.length() != 0) {
                    for (int i = 0; i < 1306161987 * count; i++) {
                        if (guard >= -422710804) {
                            throw new IllegalStateException();
                        }
                        if (stringValues[i].equals(name)) {
                            if (guard >= -422710804) {
                                while (true) {}
                            }
                            return i;
                        }
                    }
                    return -1;
                }
                if (guard >= -422710804) {
                    while (true) {}
                }
            }
            return -1;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("fx.f(").append(')').toString());
        }
    }

    /**
     * Same as getSortedKeys, and it shares the same cache.
     */
    public int[] getNameSortedOrder() {
        if (sortedKeys == null) {
            String[] strings = new String[1306161987 * count];
            sortedKeys = new int[1306161987 * count];
            for (int i = 0; i < count * 1306161987; i++) {
                strings[i] = stringValues[i];
                sortedKeys[i] = i;
            }
            MapState.sortStringsWithInts(strings, sortedKeys, 1912445294);
        }
        return sortedKeys;
    }

    /**
     * Same as getIntValue.
     */
    public Integer lookupInteger(int key) {
        if (null == table) {
            return null;
        }
        LinkedNode node = table.get(key);
        if (node != null && node instanceof ClientHelpers) {
            return new Integer(-1453912619 * ((ClientHelpers) node).seed);
        }
        return null;
    }

    /**
     * Same as getSortedKeys, and it shares the same cache.
     */
    public int[] getAlphabeticalOrder() {
        if (sortedKeys == null) {
            String[] strings = new String[1306161987 * count];
            sortedKeys = new int[1306161987 * count];
            for (int i = 0; i < count * 1306161987; i++) {
                strings[i] = stringValues[i];
                sortedKeys[i] = i;
            }
            MapState.sortStringsWithInts(strings, sortedKeys, 1912445294);
        }
        return sortedKeys;
    }

    /**
     * Appends one primary record. An empty string becomes null, and the presence of a long and a
     * string must match longsEnabled and stringsEnabled exactly, or an empty-message
     * RuntimeException is thrown. The new record gets int 0 and aux as its extra int.
     */
    void addRecord(long longValue, String str, int aux) {
        if (null != str && str.length() == 0) {
            str = null;
        }
        // A long counts as present only when it is positive, so 0 or a negative long is accepted
        // only while longs are disabled.
        if (longsEnabled != longValue > 0L) {
            throw new RuntimeException("");
        }
        if (str != null != stringsEnabled) {
            throw new RuntimeException("");
        }
        // The columns grow by 5 through resize when the needed long or string column is missing or
        // full. Example: count 10 with a longValues length of 10 calls resize(15, 100).
        if (longValue > 0L && (longValues == null || 1306161987 * count >= longValues.length)
                || null != str && (stringValues == null || 1306161987 * count >= stringValues.length)) {
            resize(1306161987 * count + 5, (byte) 100);
        }
        if (null != longValues) {
            longValues[count * 1306161987] = longValue;
        }
        if (null != stringValues) {
            stringValues[count * 1306161987] = str;
        }
        // With no freeTail yet, the new record is marked 126 and freeTail is set from count;
        // otherwise the record gets flag 0.
        if (freeTail * 621702963 == -1) {
            freeTail = count * -1123669071;
            byteValues[count * 1306161987] = 126;
        } else {
            byteValues[count * 1306161987] = 0;
        }
        intValues[count * 1306161987] = 0;
        auxInts[count * 1306161987] = aux;
        // Adding 1018573163 raises the decoded count by one, and the sort cache is cleared because
        // a new name has joined the list.
        count += 1018573163;
        sortedKeys = null;
    }

    /**
     * Same as addRecord; only the guard value passed to resize differs (125 instead of 100).
     */
    void appendRecord(long longValue, String str, int aux) {
        if (null != str && str.length() == 0) {
            str = null;
        }
        if (longsEnabled != longValue > 0L) {
            throw new RuntimeException("");
        }
        if (str != null != stringsEnabled) {
            throw new RuntimeException("");
        }
        if (longValue > 0L && (longValues == null || 1306161987 * count >= longValues.length)
                || null != str && (stringValues == null || 1306161987 * count >= stringValues.length)) {
            resize(1306161987 * count + 5, (byte) 125);
        }
        if (null != longValues) {
            longValues[count * 1306161987] = longValue;
        }
        if (null != stringValues) {
            stringValues[count * 1306161987] = str;
        }
        if (freeTail * 621702963 == -1) {
            freeTail = count * -1123669071;
            byteValues[count * 1306161987] = 126;
        } else {
            byteValues[count * 1306161987] = 0;
        }
        intValues[count * 1306161987] = 0;
        auxInts[count * 1306161987] = aux;
        count += 1018573163;
        sortedKeys = null;
    }

    /**
     * Appends one pair to the secondary list, with the same presence checks as putRecord but no
     * guard. Example: secondaryCount 3 with full columns calls ensureSecondary(8) before writing
     * at slot 3.
     */
    void addSecondary(long longValue, String str) {
        if (null != str && str.length() == 0) {
            str = null;
        }
        if (longValue > 0L != longsEnabled) {
            throw new RuntimeException("");
        }
        if (null != str != stringsEnabled) {
            throw new RuntimeException("");
        }
        if (longValue > 0L && (null == secondaryLongs || secondaryCount * 443912751 >= secondaryLongs.length)
                || null != str && (null == secondaryStrings || secondaryCount * 443912751 >= secondaryStrings.length)) {
            ensureSecondary(5 + secondaryCount * 443912751, -1149774307);
        }
        if (null != secondaryLongs) {
            secondaryLongs[secondaryCount * 443912751] = longValue;
        }
        if (null != secondaryStrings) {
            secondaryStrings[secondaryCount * 443912751] = str;
        }
        secondaryCount -= 1450773297;
    }

    /**
     * Same as addSecondary.
     */
    void appendSecondary(long longValue, String str) {
        if (null != str && str.length() == 0) {
            str = null;
        }
        if (longValue > 0L != longsEnabled) {
            throw new RuntimeException("");
        }
        if (null != str != stringsEnabled) {
            throw new RuntimeException("");
        }
        if (longValue > 0L && (null == secondaryLongs || secondaryCount * 443912751 >= secondaryLongs.length)
                || null != str && (null == secondaryStrings || secondaryCount * 443912751 >= secondaryStrings.length)) {
            ensureSecondary(5 + secondaryCount * 443912751, -1149774307);
        }
        if (null != secondaryLongs) {
            secondaryLongs[secondaryCount * 443912751] = longValue;
        }
        if (null != secondaryStrings) {
            secondaryStrings[secondaryCount * 443912751] = str;
        }
        secondaryCount -= 1450773297;
    }

    /**
     * Same as addSecondary.
     */
    void pushSecondary(long longValue, String str) {
        if (null != str && str.length() == 0) {
            str = null;
        }
        if (longValue > 0L != longsEnabled) {
            throw new RuntimeException("");
        }
        if (null != str != stringsEnabled) {
            throw new RuntimeException("");
        }
        if (longValue > 0L && (null == secondaryLongs || secondaryCount * 443912751 >= secondaryLongs.length)
                || null != str && (null == secondaryStrings || secondaryCount * 443912751 >= secondaryStrings.length)) {
            ensureSecondary(5 + secondaryCount * 443912751, -1149774307);
        }
        if (null != secondaryLongs) {
            secondaryLongs[secondaryCount * 443912751] = longValue;
        }
        if (null != secondaryStrings) {
            secondaryStrings[secondaryCount * 443912751] = str;
        }
        secondaryCount -= 1450773297;
    }

    /**
     * Same as shiftOut without a guard: it decrements secondaryCount, sets both arrays to null at
     * zero, or moves the later entries down one slot.
     */
    void removeSecondary(int position) {
        secondaryCount -= -1450773297;
        if (secondaryCount * 443912751 == 0) {
            secondaryLongs = null;
            secondaryStrings = null;
        } else {
            if (secondaryLongs != null) {
                ArrayUtil.copy(secondaryLongs, position + 1, secondaryLongs, position, secondaryCount * 443912751 - position);
            }
            if (null != secondaryStrings) {
                ArrayUtil.copy(secondaryStrings, position + 1, secondaryStrings, position, secondaryCount * 443912751 - position);
            }
        }
    }

    /**
     * Same as updateByteValue: 126, 127, an unchanged value, or a blocked freeTail change all
     * return -1.
     */
    int assignByteValue(int index, byte value) {
        if (value != 126 && 127 != value) {
            if (freeTail * 621702963 == index && (-1 == freeHead * 153363089 || byteValues[freeHead * 153363089] < 125)) {
                return -1;
            }
            if (value == byteValues[index]) {
                return -1;
            }
            byteValues[index] = value;
            updateFreeList(-878819482);
            return index;
        }
        return -1;
    }

    /**
     * Same as getIntValue.
     */
    public Integer findInteger(int key) {
        if (null == table) {
            return null;
        }
        LinkedNode node = table.get(key);
        if (node != null && node instanceof ClientHelpers) {
            return new Integer(-1453912619 * ((ClientHelpers) node).seed);
        }
        return null;
    }

    /**
     * Writes bits start..end of the int stored under key. An existing ClientHelpers node has the
     * field cleared and then refilled, and the method returns false if the field already equals
     * the new bits. With no int node, a new one holds only the field bits, with every other bit 0.
     * Example: stored 0xFF, value 1, start 0, end 3: mask 0x0F, result 0xF1.
     */
    boolean setBitField(int key, int value, int start, int end, byte guard) {
        try {
            int lowMask = (1 << start) - 1;
            int highMask;
            if (31 == end) {
                if (guard >= 0) {
                    throw new IllegalStateException();
                }
                highMask = -1;
            } else {
                highMask = (1 << 1 + end) - 1;
            }
            int mask = highMask ^ lowMask;
            int bits = value << start & mask;
            if (table != null) {
                LinkedNode node = table.get(key);
                if (null != node) {
                    if (guard >= 0) {
                        throw new IllegalStateException();
                    }
                    if (node instanceof ClientHelpers) {
                        if (guard >= 0) {
                            while (true) {}
                        }
                        ClientHelpers helper = (ClientHelpers) node;
                        if ((-1453912619 * helper.seed & mask) == bits) {
                            if (guard >= 0) {
                                while (true) {}
                            }
                            return false;
                        }
                        // Each of the two steps decodes seed with * -1453912619 and re-encodes
                        // with * 379700093. The first clears the masked bits and the second ORs in
                        // the new bits.
                        helper.seed = (-1453912619 * helper.seed & ~mask) * 379700093;
                        helper.seed = 379700093 * (-1453912619 * helper.seed | bits);
                        return true;
                    }
                    node.unlink(-1031261718);
                }
            } else {
                table = new HashTable(4);
            }
            table.put(new ClientHelpers(bits), key);
            return true;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("fx.g(").append(')').toString());
        }
    }

    /**
     * Same as setIntBits without a guard or wrapping: it returns -1 when the field already
     * matches, and index after a write.
     */
    int writeIntBits(int index, int value, int start, int end) {
        int mask = (31 == end ? -1 : (1 << 1 + end) - 1) ^ (1 << start) - 1;
        int bits = value << start & mask;
        int original = intValues[index];
        if (bits == (original & mask)) {
            return -1;
        }
        intValues[index] = original & ~mask | bits;
        return index;
    }

    /**
     * Same as putInt.
     */
    boolean assignInt(int key, int value) {
        if (null != table) {
            LinkedNode node = table.get(key);
            if (node != null) {
                if (node instanceof ClientHelpers) {
                    ClientHelpers helper = (ClientHelpers) node;
                    if (value == -1453912619 * helper.seed) {
                        return false;
                    }
                    helper.seed = 379700093 * value;
                    return true;
                }
                node.unlink(-1443346124);
            }
        } else {
            table = new HashTable(4);
        }
        table.put(new ClientHelpers(value), key);
        return true;
    }

    /**
     * Appends one primary record like addRecord, but runs only for a guard above 1, calls resize
     * with 120, and wraps failures as fx.q().
     */
    void putRecordChecked(long longValue, String str, int aux, byte guard) {
        try {
            if (null != str && str.length() == 0) {
                str = null;
            }
            boolean positive;
            if (longValue > 0L) {
                if (guard <= 1) {
                    throw new IllegalStateException();
                }
                positive = true;
            } else {
                positive = false;
            }
            if (longsEnabled != positive) {
                throw new RuntimeException("");
            }
            boolean hasString;
            if (str != null) {
                if (guard <= 1) {
                    while (true) {}
                }
                hasString = true;
            } else {
                hasString = false;
            }
            if (hasString != stringsEnabled) {
                throw new RuntimeException("");
            }
            // As in putRecord, resize is called at most once. It enlarges all five columns, so the
            // string check runs only when the long column already had room.
            grow: {
                if (longValue > 0L) {
                    if (guard <= 1) {
                        while (true) {}
                    }
                    if (longValues == null) {
                        resize(count * 1306161987 + 5, (byte) 120);
                        break grow;
                    }
                    if (guard <= 1) {
                        throw new IllegalStateException();
                    }
                    if (count * 1306161987 >= longValues.length) {
                        resize(count * 1306161987 + 5, (byte) 120);
                        break grow;
                    }
                    if (guard <= 1) {
                        return;
                    }
                }
                if (null != str) {
                    if (guard <= 1) {
                        throw new IllegalStateException();
                    }
                    if (stringValues != null) {
                        if (guard <= 1) {
                            return;
                        }
                        if (count * 1306161987 >= stringValues.length) {
                            if (guard <= 1) {
                                while (true) {}
                            }
                            resize(count * 1306161987 + 5, (byte) 120);
                        }
                    } else {
                        resize(count * 1306161987 + 5, (byte) 120);
                    }
                }
            }
            if (null != longValues) {
                longValues[count * 1306161987] = longValue;
            }
            if (null != stringValues) {
                if (guard <= 1) {
                    return;
                }
                stringValues[count * 1306161987] = str;
            }
            if (freeTail * 621702963 == -1) {
                if (guard <= 1) {
                    throw new IllegalStateException();
                }
                freeTail = count * -1123669071;
                byteValues[count * 1306161987] = 126;
            } else {
                byteValues[count * 1306161987] = 0;
            }
            intValues[count * 1306161987] = 0;
            auxInts[count * 1306161987] = aux;
            count += 1018573163;
            sortedKeys = null;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("fx.q(").append(')').toString());
        }
    }

    /**
     * Same as setLongValue without wrapping; assignLong, writeLong, recordLong and updateLong
     * below follow the same code.
     */
    boolean storeLong(int key, long value) {
        if (null != table) {
            LinkedNode node = table.get(key);
            if (null != node) {
                if (node instanceof DialogHandler) {
                    DialogHandler helper = (DialogHandler) node;
                    if (-5270654961818521533L * helper.key == value) {
                        return false;
                    }
                    helper.key = 7493771536966982763L * value;
                    return true;
                }
                node.unlink(-2086056796);
            }
        } else {
            table = new HashTable(4);
        }
        table.put(new DialogHandler(value), key);
        return true;
    }

    /**
     * Same as storeLong.
     */
    boolean assignLong(int key, long value) {
        if (null != table) {
            LinkedNode node = table.get(key);
            if (null != node) {
                if (node instanceof DialogHandler) {
                    DialogHandler helper = (DialogHandler) node;
                    if (-5270654961818521533L * helper.key == value) {
                        return false;
                    }
                    helper.key = 7493771536966982763L * value;
                    return true;
                }
                node.unlink(-1277302805);
            }
        } else {
            table = new HashTable(4);
        }
        table.put(new DialogHandler(value), key);
        return true;
    }

    /**
     * Same as storeLong.
     */
    boolean writeLong(int key, long value) {
        if (null != table) {
            LinkedNode node = table.get(key);
            if (null != node) {
                if (node instanceof DialogHandler) {
                    DialogHandler helper = (DialogHandler) node;
                    if (-5270654961818521533L * helper.key == value) {
                        return false;
                    }
                    helper.key = 7493771536966982763L * value;
                    return true;
                }
                node.unlink(115136110);
            }
        } else {
            table = new HashTable(4);
        }
        table.put(new DialogHandler(value), key);
        return true;
    }

    /**
     * Same as storeLong.
     */
    boolean recordLong(int key, long value) {
        if (null != table) {
            LinkedNode node = table.get(key);
            if (null != node) {
                if (node instanceof DialogHandler) {
                    DialogHandler helper = (DialogHandler) node;
                    if (-5270654961818521533L * helper.key == value) {
                        return false;
                    }
                    helper.key = 7493771536966982763L * value;
                    return true;
                }
                node.unlink(-733419661);
            }
        } else {
            table = new HashTable(4);
        }
        table.put(new DialogHandler(value), key);
        return true;
    }

    /**
     * Same as storeLong.
     */
    boolean updateLong(int key, long value) {
        if (null != table) {
            LinkedNode node = table.get(key);
            if (null != node) {
                if (node instanceof DialogHandler) {
                    DialogHandler helper = (DialogHandler) node;
                    if (-5270654961818521533L * helper.key == value) {
                        return false;
                    }
                    helper.key = 7493771536966982763L * value;
                    return true;
                }
                node.unlink(71309693);
            }
        } else {
            table = new HashTable(4);
        }
        table.put(new DialogHandler(value), key);
        return true;
    }

    /**
     * Same layout and steps as decode, including the recompute of the markers after the records
     * and the replacement of the table only when the data has entries.
     */
    void readFrom(PacketBuffer buffer) {
        int version = buffer.readUnsignedByte(-658222897);
        if (version < 1 || version > 5) {
            throw new RuntimeException("" + version);
        }
        int flag = buffer.readUnsignedByte(-926029078);
        if ((flag & 1) != 0) {
            longsEnabled = true;
        }
        if ((flag & 2) != 0) {
            stringsEnabled = true;
        }
        if (!longsEnabled) {
            longValues = null;
            secondaryLongs = null;
        }
        if (!stringsEnabled) {
            stringValues = null;
            secondaryStrings = null;
        }
        groupId = buffer.readIntBE(-639473164) * 2052181487;
        loadFlags = buffer.readIntBE(1242885827) * -144694453;
        if (version <= 3 && loadFlags * 1556401763 != 0) {
            loadFlags -= 1878783520;
        }
        count = buffer.readUnsignedShort(1893862520) * 1018573163;
        secondaryCount = buffer.readUnsignedByte(479942191) * -1450773297;
        name = buffer.readStringTerminated((short) 28671);
        if (version >= 4) {
            buffer.readIntBE(1254407930);
        }
        flagged = buffer.readUnsignedByte(54200262) == 1;
        kind = buffer.readSignedByte((byte) 12);
        tier = buffer.readSignedByte((byte) 21);
        mode = buffer.readSignedByte((byte) -5);
        extra = buffer.readSignedByte((byte) -68);
        if (count * 1306161987 > 0) {
            if (longsEnabled) {
                if (longValues == null) {
                    longValues = new long[count * 1306161987];
                } else if (longValues.length < count * 1306161987) {
                    longValues = new long[count * 1306161987];
                }
            }
            if (stringsEnabled) {
                if (stringValues == null) {
                    stringValues = new String[count * 1306161987];
                } else if (stringValues.length < count * 1306161987) {
                    stringValues = new String[count * 1306161987];
                }
            }
            if (byteValues == null) {
                byteValues = new byte[count * 1306161987];
            } else if (byteValues.length < count * 1306161987) {
                byteValues = new byte[count * 1306161987];
            }
            if (intValues == null) {
                intValues = new int[count * 1306161987];
            } else if (intValues.length < count * 1306161987) {
                intValues = new int[count * 1306161987];
            }
            if (auxInts == null) {
                auxInts = new int[count * 1306161987];
            } else if (auxInts.length < count * 1306161987) {
                auxInts = new int[count * 1306161987];
            }
            for (int i = 0; i < count * 1306161987; i++) {
                if (longsEnabled) {
                    longValues[i] = buffer.readLongBE(2119184248);
                }
                if (stringsEnabled) {
                    stringValues[i] = buffer.readNullableString(1157317589);
                }
                byteValues[i] = buffer.readSignedByte((byte) -65);
                if (version >= 2) {
                    intValues[i] = buffer.readIntBE(2108624802);
                }
                if (version >= 5) {
                    auxInts[i] = buffer.readUnsignedShort(996542956);
                } else {
                    auxInts[i] = 0;
                }
            }
            updateFreeList(-1966367704);
        }
        if (secondaryCount * 443912751 > 0) {
            if (longsEnabled) {
                if (secondaryLongs == null) {
                    secondaryLongs = new long[secondaryCount * 443912751];
                } else if (secondaryLongs.length < secondaryCount * 443912751) {
                    secondaryLongs = new long[secondaryCount * 443912751];
                }
            }
            if (stringsEnabled) {
                if (secondaryStrings == null) {
                    secondaryStrings = new String[secondaryCount * 443912751];
                } else if (secondaryStrings.length < secondaryCount * 443912751) {
                    secondaryStrings = new String[secondaryCount * 443912751];
                }
            }
            for (int j = 0; j < secondaryCount * 443912751; j++) {
                if (longsEnabled) {
                    secondaryLongs[j] = buffer.readLongBE(997553858);
                }
                if (stringsEnabled) {
                    secondaryStrings[j] = buffer.readNullableString(-421837003);
                }
            }
        }
        if (version >= 3) {
            int entryCount = buffer.readUnsignedShort(-1846870724);
            if (entryCount > 0) {
                int capacity = entryCount < 16 ? HashUtil.nextPowerOfTwo(entryCount, -190288299) : 16;
                table = new HashTable(capacity);
                while (entryCount-- > 0) {
                    // top two bits give the value type, the rest the key
                    int packed = buffer.readIntBE(-1895713869);
                    int slot = packed & 0x3FFFFFFF;
                    int key = packed >>> 30;
                    if (key == 0) {
                        int intValue = buffer.readIntBE(-48981705);
                        table.put(new ClientHelpers(intValue), slot);
                    } else {
                        if (key != 1) {
                            if (key == 2) {
                                String str = buffer.readStringTerminated((short) 22531);
                                table.put(new UiHelpers(str), slot);
                            }
                        } else {
                            long longValue = buffer.readLongBE(1414025178);
                            table.put(new DialogHandler(longValue), slot);
                        }
                    }
                }
            }
        }
    }

    /**
     * Same as putString: null becomes the empty string, values are cut to 80 characters, and an
     * unchanged string returns false.
     */
    boolean storeString(int key, String value) {
        if (value == null) {
            value = "";
        } else if (value.length() > 80) {
            value = value.substring(0, 80);
        }
        if (table != null) {
            LinkedNode node = table.get(key);
            if (node != null) {
                if (node instanceof UiHelpers) {
                    UiHelpers helper = (UiHelpers) node;
                    if (helper.payload instanceof String) {
                        if (value.equals(helper.payload)) {
                            return false;
                        }
                        helper.unlink(196393303);
                        helper.unlink(-694284017);
                        table.put(new UiHelpers(value), helper.hashKey * -7065064438028054581L);
                        return true;
                    }
                }
                node.unlink(-480200769);
            }
        } else {
            table = new HashTable(4);
        }
        table.put(new UiHelpers(value), key);
        return true;
    }

    /**
     * Grows the enabled secondary columns to newSize, keeping the first secondaryCount entries and
     * creating missing ones. guard must equal -1149774307, the value every caller in this class
     * passes.
     */
    void ensureSecondary(int newSize, int guard) {
        try {
            if (longsEnabled) {
                if (guard != -1149774307) {
                    while (true) {}
                }
                if (null != secondaryLongs) {
                    ArrayUtil.copy(secondaryLongs, 0, secondaryLongs = new long[newSize], 0, secondaryCount * 443912751);
                } else {
                    secondaryLongs = new long[newSize];
                }
            }
            if (stringsEnabled) {
                if (secondaryStrings != null) {
                    if (guard != -1149774307) {
                        return;
                    }
                    ArrayUtil.copy(secondaryStrings, 0, secondaryStrings = new String[newSize], 0, secondaryCount * 443912751);
                } else {
                    secondaryStrings = new String[newSize];
                }
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("fx.t(").append(')').toString());
        }
    }

    /**
     * Same as getBitField, except that a guard of 2 throws on every path other than a present
     * table with no node for key.
     */
    public Integer getBitFieldChecked(int key, int start, int end, byte guard) {
        try {
            if (null == table) {
                if (guard == 2) {
                    throw new IllegalStateException();
                }
                return null;
            }
            LinkedNode node = table.get(key);
            if (node != null) {
                if (guard == 2) {
                    throw new IllegalStateException();
                }
                if (node instanceof ClientHelpers) {
                    int mask;
                    if (31 == end) {
                        if (guard == 2) {
                            throw new IllegalStateException();
                        }
                        mask = -1;
                    } else {
                        mask = (1 << 1 + end) - 1;
                    }
                    return new Integer((((ClientHelpers) node).seed * -1453912619 & mask) >>> start);
                }
                if (guard == 2) {
                    throw new IllegalStateException();
                }
            }
            return null;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("fx.a(").append(')').toString());
        }
    }

    /**
     * Same layout and steps as decode.
     */
    void load(PacketBuffer buffer) {
        int version = buffer.readUnsignedByte(-565700755);
        if (version < 1 || version > 5) {
            throw new RuntimeException("" + version);
        }
        int flags = buffer.readUnsignedByte(-515020983);
        if ((flags & 1) != 0) {
            longsEnabled = true;
        }
        if ((flags & 2) != 0) {
            stringsEnabled = true;
        }
        if (!longsEnabled) {
            longValues = null;
            secondaryLongs = null;
        }
        if (!stringsEnabled) {
            stringValues = null;
            secondaryStrings = null;
        }
        groupId = buffer.readIntBE(-1415725276) * 2052181487;
        loadFlags = buffer.readIntBE(-213201422) * -144694453;
        if (version <= 3 && loadFlags * 1556401763 != 0) {
            loadFlags -= 1878783520;
        }
        count = buffer.readUnsignedShort(375033417) * 1018573163;
        secondaryCount = buffer.readUnsignedByte(-1685061119) * -1450773297;
        name = buffer.readStringTerminated((short) 23491);
        if (version >= 4) {
            buffer.readIntBE(744894316);
        }
        flagged = buffer.readUnsignedByte(1572195106) == 1;
        kind = buffer.readSignedByte((byte) 31);
        tier = buffer.readSignedByte((byte) -105);
        mode = buffer.readSignedByte((byte) 76);
        extra = buffer.readSignedByte((byte) 8);
        if (count * 1306161987 > 0) {
            if (longsEnabled) {
                if (longValues == null) {
                    longValues = new long[count * 1306161987];
                } else if (longValues.length < count * 1306161987) {
                    longValues = new long[count * 1306161987];
                }
            }
            if (stringsEnabled) {
                if (stringValues == null) {
                    stringValues = new String[count * 1306161987];
                } else if (stringValues.length < count * 1306161987) {
                    stringValues = new String[count * 1306161987];
                }
            }
            if (byteValues == null) {
                byteValues = new byte[count * 1306161987];
            } else if (byteValues.length < count * 1306161987) {
                byteValues = new byte[count * 1306161987];
            }
            if (intValues == null) {
                intValues = new int[count * 1306161987];
            } else if (intValues.length < count * 1306161987) {
                intValues = new int[count * 1306161987];
            }
            if (auxInts == null) {
                auxInts = new int[count * 1306161987];
            } else if (auxInts.length < count * 1306161987) {
                auxInts = new int[count * 1306161987];
            }
            for (int i = 0; i < count * 1306161987; i++) {
                if (longsEnabled) {
                    longValues[i] = buffer.readLongBE(1097050867);
                }
                if (stringsEnabled) {
                    stringValues[i] = buffer.readNullableString(-764160333);
                }
                byteValues[i] = buffer.readSignedByte((byte) -10);
                if (version >= 2) {
                    intValues[i] = buffer.readIntBE(239213150);
                }
                if (version >= 5) {
                    auxInts[i] = buffer.readUnsignedShort(299776928);
                } else {
                    auxInts[i] = 0;
                }
            }
            updateFreeList(-1369273924);
        }
        if (secondaryCount * 443912751 > 0) {
            if (longsEnabled) {
                if (secondaryLongs == null) {
                    secondaryLongs = new long[secondaryCount * 443912751];
                } else if (secondaryLongs.length < secondaryCount * 443912751) {
                    secondaryLongs = new long[secondaryCount * 443912751];
                }
            }
            if (stringsEnabled) {
                if (secondaryStrings == null) {
                    secondaryStrings = new String[secondaryCount * 443912751];
                } else if (secondaryStrings.length < secondaryCount * 443912751) {
                    secondaryStrings = new String[secondaryCount * 443912751];
                }
            }
            for (int j = 0; j < secondaryCount * 443912751; j++) {
                if (longsEnabled) {
                    secondaryLongs[j] = buffer.readLongBE(1216018153);
                }
                if (stringsEnabled) {
                    secondaryStrings[j] = buffer.readNullableString(-1048923880);
                }
            }
        }
        if (version >= 3) {
            int entryCount = buffer.readUnsignedShort(-1966186729);
            if (entryCount > 0) {
                int capacity = entryCount < 16 ? HashUtil.nextPowerOfTwo(entryCount, 1699818125) : 16;
                table = new HashTable(capacity);
                while (entryCount-- > 0) {
                    // top two bits give the value type, the rest the key
                    int packed = buffer.readIntBE(-1881680883);
                    int slot = packed & 0x3FFFFFFF;
                    int key = packed >>> 30;
                    if (key == 0) {
                        int intValue = buffer.readIntBE(-177979643);
                        table.put(new ClientHelpers(intValue), slot);
                    } else {
                        if (key != 1) {
                            if (key == 2) {
                                String str = buffer.readStringTerminated((short) 2332);
                                table.put(new UiHelpers(str), slot);
                            }
                        } else {
                            long longValue = buffer.readLongBE(1547551833);
                            table.put(new DialogHandler(longValue), slot);
                        }
                    }
                }
            }
        }
    }

    /**
     * Same as getSortedKeys with failures wrapped as fx.b(). A guard of -41406060 throws when the
     * cache has to be built.
     */
    public int[] getSortedKeysChecked(int guard) {
        try {
            if (sortedKeys == null) {
                if (guard == -41406060) {
                    throw new IllegalStateException();
                }
                String[] strings = new String[1306161987 * count];
                sortedKeys = new int[1306161987 * count];
                for (int i = 0; i < count * 1306161987; i++) {
                    if (guard == -41406060) {
                        while (true) {}
                    }
                    strings[i] = stringValues[i];
                    sortedKeys[i] = i;
                }
                MapState.sortStringsWithInts(strings, sortedKeys, 1912445294);
            }
            return sortedKeys;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("fx.b(").append(')').toString());
        }
    }

    /**
     * Writes a cookie named usrdob through JavaScript unless StateFlags.getCurrentMode returns
     * ClientMode.DEFAULT. The value is the Clock.now result divided by 86400000 (milliseconds per
     * day), minus 11745. The domain is the applet parameter named by Symbol.ID_24.label. Any
     * Throwable during the lookup, string building or script call is caught and ignored.
     */
    public static void setDobCookie(int placeholder) {
        try {
            if (StateFlags.getCurrentMode(166798348) == ClientMode.DEFAULT) {
                if (placeholder == 65536) {
                    throw new IllegalStateException();
                }
                return;
            }
            try {
                String domain = AppletMatcher.applet.getParameter(Symbol.ID_24.label);
                int days = (int) (Clock.now(1102377573) / 86400000L) - 11745;
                String cookie = "usrdob=" + days + "; version=1; path=/; domain=" + domain;
                // The cookie text is placed inside a document.cookie assignment and passed to
                // JsBridge.evalScriptChecked together with the applet.
                JsBridge.evalScriptChecked(AppletMatcher.applet, "document.cookie=\"" + cookie + "\"", (byte) 33);
            } catch (Throwable e) {
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("fx.nc(").append(')').toString());
        }
    }

    /**
     * Returns false for type 1 or 7 and true for any other type. guard must be below 2100684115
     * for a type other than 1 to return.
     */
    public static boolean isOtherType(int type, int guard) {
        try {
            if (type != 1) {
                if (guard >= 2100684115) {
                    while (true) {}
                }
                if (type != 7) {
                    if (guard >= 2100684115) {
                        throw new IllegalStateException();
                    }
                    return true;
                }
            }
            return false;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("fx.v(").append(')').toString());
        }
    }
}
