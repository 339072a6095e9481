/*
 * Key-to-value parameter table decoded from a PacketBuffer as a stream of one-byte opcodes ended
 * by 0: opcodes 1 and 2 set two chars, 3 the default string, 4 the default int, 5 and 6 fill a
 * sparse Integer-keyed map with String or Integer values, and 7 and 8 fill a dense array indexed
 * by slot. The many lookup methods read the array first, then the map, and fall back to the
 * defaults when nothing is stored. Reverse queries (value to keys) build indexByValue lazily on
 * first use and reuse it afterwards.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ParamTable {

    // defaults returned when a requested key is absent
    String defaultString;
    /**
     * Held in encoded form: readField stores the read int times 737819073, and every getter
     * returns it times 355522113, so code that writes this field must use the same factor.
     */
    int defaultInt;

    // two flavors of backing storage - sparse int-keyed map (opcode 5/6) OR dense array indexed by int key (opcode 7/8)
    // findIndices() lists the keys that hold a given value
    Object[] values;
    /**
     * Filled only by opcodes 5 and 6 with Integer keys; when values is also non-null the map is
     * never consulted by the lookups.
     */
    Map valueMap;
    /**
     * Entry count read from the stream, held encoded: stored as count * 1553177013 and always read
     * back as size * 471157917. Zero reads back as zero, and the value queries treat it as an
     * empty table and return null or false without building the index.
     */
    int size;
    /**
     * Maps each stored value to an int[] of the keys holding it; null until buildIndex or
     * rebuildIndex runs, and kept as is by later queries.
     */
    HashMap indexByValue;

    // set by opcodes 1 and 2
    public char firstChar;
    public char secondChar;

    /**
     * The dense array takes priority: a negative key or one at or past values.length yields null,
     * e.g. length 3 and key 3 gives null. Only when values is null is the map searched with a
     * boxed key, and with neither store present the result is null.
     */
    Object lookupChecked(int key, int guard) {
        try {
            if (null != this.values) {
                if (key >= 0) {
                    if (key < this.values.length) {
                        return this.values[key];
                    }
                    if (guard == 756510371) {
                        while (true) {
                        }
                    }
                }

                return null;
            } else {
                return null != this.valueMap ? this.valueMap.get(new Integer(key)) : null;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "tm.h(" + ')');
        }
    }

    /**
     * Returns null both for an empty table and for a value no key holds. Matching uses the value's
     * equals, so the String "5" and the Integer 5 are different values.
     */
    public int[] getIndices(Object value, byte guard) {
        try {
            if (0 == this.size * 471157917) {
                return null;
            } else {
                if (null == this.indexByValue) {
                    if (guard != 8) {
                        throw new IllegalStateException();
                    }

                    this.buildIndex((byte) 5);
                }

                return (int[]) this.indexByValue.get(value);
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "tm.l(" + ')');
        }
    }

    Object lookupRaw(int key) {
        if (null != this.values) {
            return key >= 0 && key < this.values.length ? this.values[key] : null;
        } else {
            return null != this.valueMap ? this.valueMap.get(new Integer(key)) : null;
        }
    }

    /**
     * Same test as containsValue without the exception wrapping; the index is built on first call.
     */
    public boolean hasValue(Object value) {
        if (0 == this.size * 471157917) {
            return false;
        }
        if (null == this.indexByValue) {
            this.buildIndex((byte) 5);
        }
        return this.indexByValue.containsKey(value);
    }

    // resolves a string param by key, falling back to defaultString when absent
    public String getString(int key, short guard) {
        try {
            Object value = this.lookupChecked(key, 985158943);
            if (value == null) {
                if (guard != 256) {
                    throw new IllegalStateException();
                }

                return this.defaultString;
            } else {
                return (String) value;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "tm.c(" + ')');
        }
    }

    /**
     * Decodes the body of one opcode; the caller has already consumed the opcode byte. Opcodes 1
     * and 2 decode a signed byte into a char, 3 reads a terminated string, 4 a big-endian int.
     */
    void readField(PacketBuffer buffer, int opcode, int guard) {
        try {
            if (opcode == 1) {
                if (guard <= -1538708709) {
                    while (true) {
                    }
                }

                this.firstChar = ScriptState.decodeChar(buffer.readSignedByte((byte) 52), 1023657176);
            } else if (opcode == 2) {
                if (guard <= -1538708709) {
                    throw new IllegalStateException();
                }

                this.secondChar = ScriptState.decodeChar(buffer.readSignedByte((byte) -7), 1338340799);
            } else if (opcode == 3) {
                if (guard <= -1538708709) {
                    return;
                }

                this.defaultString = buffer.readStringTerminated((short) 16391);
            } else if (opcode == 4) {
                if (guard <= -1538708709) {
                    while (true) {
                    }
                }

                this.defaultInt = buffer.readIntBE(-2046444535) * 737819073;
            } else {
                if (5 == opcode || opcode == 6) {
                    // The count is an unsigned short, so at most 65535 entries; the map is
                    // pre-sized to it. Each entry is an int key followed by a string (opcode 5) or
                    // an int (opcode 6), and a repeated key overwrites the earlier value.
                    this.size = buffer.readUnsignedShort(-2017503346) * 1553177013;
                    this.valueMap = new HashMap(this.size * 471157917);

                    for (int index = 0; index < this.size * 471157917; ++index) {
                        int key = buffer.readIntBE(-2136270447);
                        Object value;
                        if (5 == opcode) {
                            if (guard <= -1538708709) {
                                while (true) {
                                }
                            }

                            value = buffer.readStringTerminated((short) 27716);
                        } else {
                            value = new Integer(buffer.readIntBE(1118446817));
                        }

                        this.valueMap.put(new Integer(key), value);
                    }
                } else {
                    if (7 != opcode) {
                        if (guard <= -1538708709) {
                            while (true) {
                            }
                        }

                        // Any opcode outside 1 to 8 returns without reading, so the next byte in
                        // the stream is taken as the next opcode.
                        if (8 != opcode) {
                            return;
                        }
                    }

                    // Array length and populated-slot count are read separately, then each entry
                    // names its slot. With length 4, count 2 and slots 0 and 3, keys 1 and 2 stay
                    // null and fall back to the defaults; a slot at or past the length throws, and
                    // the error is wrapped.
                    int length = buffer.readUnsignedShort(-797394029);
                    this.size = buffer.readUnsignedShort(-535142003) * 1553177013;
                    this.values = new Object[length];

                    for (int index = 0; index < this.size * 471157917; ++index) {
                        if (guard <= -1538708709) {
                            return;
                        }

                        int slot = buffer.readUnsignedShort(562105833);
                        if (7 == opcode) {
                            this.values[slot] = buffer.readStringTerminated((short) 6975);
                        } else {
                            this.values[slot] = new Integer(buffer.readIntBE(-85886094));
                        }
                    }
                }

            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "tm.t(" + ')');
        }
    }

    /**
     * Builds the reverse index on first call if needed, then answers from it; an empty table
     * answers false at once.
     */
    public boolean containsValue(Object value, int guard) {
        try {
            if (0 == this.size * 471157917) {
                return false;
            } else {
                if (null == this.indexByValue) {
                    this.buildIndex((byte) 5);
                }
                return this.indexByValue.containsKey(value);
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "tm.a(" + ')');
        }
    }

    /**
     * Falls back to the decoded defaultInt; a stored String makes the Integer cast throw.
     */
    public int getInt(int key) {
        Object value = this.lookupChecked(key, -190177368);
        return value == null ? 355522113 * this.defaultInt : (Integer) value;
    }

    public int entryCount(int guard) {
        try {
            return this.size * 471157917;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "tm.z(" + ')');
        }
    }

    Object lookupSlot(int key) {
        if (null != this.values) {
            return key >= 0 && key < this.values.length ? this.values[key] : null;
        } else {
            return null != this.valueMap ? this.valueMap.get(new Integer(key)) : null;
        }
    }

    /**
     * Consumes opcode/body pairs until the 0 terminator; the buffer must be positioned at the
     * start of a table, and a stream without a 0 keeps reading until the buffer itself fails.
     */
    void readAll(PacketBuffer buffer) {
        while (true) {
            int opcode = buffer.readUnsignedByte(-803013653);
            if (0 == opcode) {
                return;
            }

            this.readField(buffer, opcode, -454102856);
        }
    }

    /**
     * Works in two passes: first it groups keys per value in LinkedLists, then copies each list
     * into an int[]. Array slots holding null are skipped. For the array, {"a", null, "a"} gives
     * "a" mapped to [0, 2], already ascending because slots are visited in order. With neither
     * store present it throws IllegalStateException.
     */
    void buildIndex(byte guard) {
        try {
            HashMap grouped = new HashMap();
            if (this.values != null) {
                for (int index = 0; index < this.values.length; ++index) {
                    if (guard != 5) {
                        throw new IllegalStateException();
                    }

                    if (this.values[index] != null) {
                        Object value = this.values[index];
                        List keys = (List) grouped.get(value);
                        if (keys == null) {
                            if (guard != 5) {
                                while (true) {
                                }
                            }

                            keys = new LinkedList();
                            grouped.put(value, keys);
                        }

                        keys.add(new Integer(index));
                    }
                }
            } else {
                if (this.valueMap == null) {
                    throw new IllegalStateException();
                }

                for (Map.Entry entry : (Set<Map.Entry>) this.valueMap.entrySet()) {
                    Object value = entry.getValue();
                    List keys = (List) grouped.get(value);
                    if (null == keys) {
                        if (guard != 5) {
                            throw new IllegalStateException();
                        }

                        keys = new LinkedList();
                        grouped.put(value, keys);
                    }

                    keys.add(entry.getKey());
                }
            }

            this.indexByValue = new HashMap();

            for (Map.Entry entry : (Set<Map.Entry>) grouped.entrySet()) {
                List keys = (List) entry.getValue();
                int[] indices = new int[keys.size()];
                int count = 0;

                Iterator iterator = keys.iterator();
                while (iterator.hasNext()) {
                    if (guard != 5) {
                        while (true) {
                        }
                    }

                    Integer key = (Integer) iterator.next();
                    indices[count++] = key;
                }

                // HashMap iteration order is unspecified, so map-backed key lists are sorted here
                // to give ascending key order like the array-backed ones.
                if (this.values == null) {
                    if (guard != 5) {
                        throw new IllegalStateException();
                    }

                    Arrays.sort(indices);
                }

                this.indexByValue.put(entry.getKey(), indices);
            }

        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "tm.b(" + ')');
        }
    }

    // same lookup as getInt, returns defaultInt when missing
    public int getIntOrDefault(int key) {
        Object value = this.lookupChecked(key, -1602831300);
        return value == null ? 355522113 * this.defaultInt : (Integer) value;
    }

    public String getStringValue(int key) {
        Object value = this.lookupChecked(key, -1491068158);
        return value == null ? this.defaultString : (String) value;
    }

    public String getStringOrNull(int key) {
        Object value = this.lookupChecked(key, -1060522218);
        return value == null ? this.defaultString : (String) value;
    }

    public String getDisplayName(int key) {
        Object value = this.lookupChecked(key, -1348594817);
        return value == null ? this.defaultString : (String) value;
    }

    public String getLabelText(int key) {
        Object value = this.lookupChecked(key, -776654385);
        return value == null ? this.defaultString : (String) value;
    }

    /**
     * Same decoding as readField for every opcode, with no exception wrapping; an unknown opcode
     * is likewise ignored without reading further bytes.
     */
    void readSlot(PacketBuffer buffer, int opcode) {
        if (opcode == 1) {
            this.firstChar = ScriptState.decodeChar(buffer.readSignedByte((byte) -24), 857936442);
        } else if (opcode == 2) {
            this.secondChar = ScriptState.decodeChar(buffer.readSignedByte((byte) 23), 1793813358);
        } else if (opcode == 3) {
            this.defaultString = buffer.readStringTerminated((short) 30715);
        } else if (opcode == 4) {
            this.defaultInt = buffer.readIntBE(1048395994) * 737819073;
        } else {
            if (5 != opcode && opcode != 6) {
                if (7 == opcode || 8 == opcode) {
                    int length = buffer.readUnsignedShort(880185357);
                    this.size = buffer.readUnsignedShort(-977003253) * 1553177013;
                    this.values = new Object[length];

                    for (int index = 0; index < this.size * 471157917; ++index) {
                        int slot = buffer.readUnsignedShort(-805466286);
                        if (7 == opcode) {
                            this.values[slot] = buffer.readStringTerminated((short) 2459);
                        } else {
                            this.values[slot] = new Integer(buffer.readIntBE(272656446));
                        }
                    }
                }
            } else {
                this.size = buffer.readUnsignedShort(1630093709) * 1553177013;
                this.valueMap = new HashMap(this.size * 471157917);

                for (int index = 0; index < this.size * 471157917; ++index) {
                    int key = buffer.readIntBE(-1250912721);
                    Object value;
                    if (5 == opcode) {
                        value = buffer.readStringTerminated((short) 27654);
                    } else {
                        value = new Integer(buffer.readIntBE(-668882715));
                    }

                    this.valueMap.put(new Integer(key), value);
                }
            }

        }
    }

    /**
     * Returns the decoded defaultInt when the key is absent, otherwise unboxes the stored Integer.
     */
    public int getIntValue(int key, short guard) {
        try {
            Object value = this.lookupChecked(key, 327076968);
            if (value == null) {
                if (guard != 541) {
                    while (true) {
                    }
                }

                return 355522113 * this.defaultInt;
            }
            return (Integer) value;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "tm.f(" + ')');
        }
    }

    Object lookupIndex(int key) {
        if (null != this.values) {
            return key >= 0 && key < this.values.length ? this.values[key] : null;
        } else {
            return null != this.valueMap ? this.valueMap.get(new Integer(key)) : null;
        }
    }

    Object lookupItem(int key) {
        if (null != this.values) {
            return key >= 0 && key < this.values.length ? this.values[key] : null;
        } else {
            return null != this.valueMap ? this.valueMap.get(new Integer(key)) : null;
        }
    }

    /**
     * Returns the ascending keys whose value equals the argument, or null when the table is empty
     * or the value is absent.
     */
    public int[] indicesOf(Object value) {
        if (0 == this.size * 471157917) {
            return null;
        } else {
            if (null == this.indexByValue) {
                this.buildIndex((byte) 5);
            }
            return (int[]) this.indexByValue.get(value);
        }
    }

    /**
     * defaultString starts as the four-letter text "null", not a null reference, so string getters
     * return that text for missing keys unless opcode 3 replaces it.
     */
    ParamTable() {
        try {
            this.defaultString = "null";
            this.size = 0;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "tm.<init>(" + ')');
        }
    }

    /**
     * Reads opcodes until the 0 terminator and returns there; each nonzero opcode is handed to
     * readField.
     */
    void readParams(PacketBuffer buffer, byte guard) {
        try {
            while (true) {
                int opcode = buffer.readUnsignedByte(2032560876);
                if (0 == opcode) {
                    if (guard >= 8) {
                        return;
                    }

                    return;
                }

                this.readField(buffer, opcode, 1573121507);
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "tm.v(" + ')');
        }
    }

    Object lookupEntry(int key) {
        if (null != this.values) {
            return key >= 0 && key < this.values.length ? this.values[key] : null;
        } else {
            return null != this.valueMap ? this.valueMap.get(new Integer(key)) : null;
        }
    }

    public int[] findIndices(Object value) {
        if (0 == this.size * 471157917) {
            return null;
        } else {
            if (null == this.indexByValue) {
                this.buildIndex((byte) 5);
            }

            return (int[]) this.indexByValue.get(value);
        }
    }

    /**
     * Decoded entry count from opcodes 5 to 8; for the dense form this is the number of populated
     * slots, not the array length.
     */
    public int size() {
        return this.size * 471157917;
    }

    public int getCount() {
        return this.size * 471157917;
    }

    public int getLength() {
        return this.size * 471157917;
    }

    /**
     * Same grouping as buildIndex, but it always replaces indexByValue, so calling it after the
     * stores change makes later value queries see the new contents.
     */
    void rebuildIndex() {
        HashMap grouped = new HashMap();
        if (this.values != null) {
            for (int index = 0; index < this.values.length; ++index) {
                if (this.values[index] != null) {
                    Object value = this.values[index];
                    List keys = (List) grouped.get(value);
                    if (keys == null) {
                        keys = new LinkedList();
                        grouped.put(value, keys);
                    }

                    keys.add(new Integer(index));
                }
            }
        } else {
            if (this.valueMap == null) {
                throw new IllegalStateException();
            }

            for (Map.Entry entry : (Set<Map.Entry>) this.valueMap.entrySet()) {
                Object value = entry.getValue();
                List keys = (List) grouped.get(value);
                if (null == keys) {
                    keys = new LinkedList();
                    grouped.put(value, keys);
                }

                keys.add(entry.getKey());
            }
        }

        this.indexByValue = new HashMap();

        for (Map.Entry entry : (Set<Map.Entry>) grouped.entrySet()) {
            List keys = (List) entry.getValue();
            int[] indices = new int[keys.size()];
            int count = 0;

            for (Integer key : (List<Integer>) keys) {
                indices[count++] = key;
            }

            if (this.values == null) {
                Arrays.sort(indices);
            }

            this.indexByValue.put(entry.getKey(), indices);
        }
    }

    /**
     * Pops the top int of the script stack (each stackTop -= -1447397981 lowers the decoded top by
     * one) and passes it to ObjectDefinition.sendCommand.
     */
    static final void executeOp(ScriptState state, int guard) {
        try {
            ObjectDefinition.sendCommand(state.intStack[(state.stackTop -= -1447397981) * -2092276213], (byte) -10);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "tm.aha(" + ')');
        }
    }

    static final void loadStack(Context context, ScriptEntryList entries, ScriptState state, int guard) {
        try {
            // Moves stackTop by four single steps at once: 4 * 1447397981 wraps to 1494624628 in
            // 32-bit int arithmetic. The four ints that follow are read as sizeX, iconScale, baseY and
            // iconDepth, in that order.
            state.stackTop -= -1494624628;
            context.sizeX = state.intStack[-2092276213 * state.stackTop] * -955329113;
            context.iconScale = state.intStack[1 + state.stackTop * -2092276213] * 302935723;
            context.baseY = state.intStack[2 + state.stackTop * -2092276213] * -1997104313;
            context.iconDepth = state.intStack[state.stackTop * -2092276213 + 3] * -784005993;
            // Invalidation runs only after all four fields are assigned, so it sees the complete
            // new values.
            ActorUpdater.invalidate(context, (byte) -42);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "tm.iz(" + ')');
        }
    }
}
