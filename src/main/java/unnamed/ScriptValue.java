/*
 * Describes a script value with a type char, an index, an enabled flag and a label, filled by
 * reading an opcode-tagged record from a PacketBuffer. Each decode loop reads an unsigned-byte
 * opcode, stops on 0, and otherwise hands the opcode to decodeField, which reads that field's
 * payload. The isSpecial checks test whether the type char is 's'.
 */
package unnamed;

public class ScriptValue {

    public String label;

    public int index;

    public boolean enabled;

    char type;

    /**
     * Opcodes 1, 2 and 5 each read a payload. Opcode 4 reads nothing and only clears enabled. Any
     * other nonzero opcode reads nothing at all.
     */
    void decodeField(PacketBuffer stream, int opcode, byte guard) {
        try {
            if (opcode == 1) {
                if (guard >= 5) {
                    return;
                }
                this.type = ScriptState.decodeChar(stream.readSignedByte((byte) -18), 338161266);
            } else if (opcode == 2) {
                if (guard >= 5) {
                    while (true) {
                    }
                }
                // The int read is stored multiplied by a fixed constant, with overflow wrapping.
                this.index = stream.readIntBE(-1527281148) * 612602935;
            } else if (opcode == 4) {
                this.enabled = false;
            } else if (opcode == 5) {
                if (guard >= 5) {
                    while (true) {
                    }
                }
                this.label = stream.readStringTerminated((short) 9371);
            }
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, new StringBuilder().append("uy.t(").append(')').toString());
        }
    }

    // reads opcodes until a zero opcode ends the record
    void decodeFieldsUntilEnd(PacketBuffer stream, int guard) {
        try {
            while (true) {
                int opcode = stream.readUnsignedByte(1805456370);
                if (0 == opcode) {
                    if (guard >= 1257035549) {
                        return;
                    }
                    return;
                }
                this.decodeField(stream, opcode, (byte) -53);
            }
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, new StringBuilder().append("uy.v(").append(')').toString());
        }
    }

    public boolean isSpecialFlag(int guard) {
        try {
            boolean result;
            if (this.type == 's') {
                if (guard >= -1747274455) {
                    throw new IllegalStateException();
                }
                result = true;
            } else {
                result = false;
            }
            return result;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, new StringBuilder().append("uy.f(").append(')').toString());
        }
    }

    /**
     * Same loop as decodeFieldsUntilEnd without the wrapping. An empty record is a single 0 byte
     * and leaves every default in place.
     */
    void decodeAllFields(PacketBuffer stream) {
        while (true) {
            int opCode = stream.readUnsignedByte(1957902703);
            if (0 == opCode) {
                return;
            }
            this.decodeField(stream, opCode, (byte) -57);
        }
    }

    void decodeRemainingFields(PacketBuffer stream) {
        while (true) {
            int opCode = stream.readUnsignedByte(91721181);
            if (0 == opCode) {
                return;
            }
            this.decodeField(stream, opCode, (byte) 4);
        }
    }

    /**
     * enabled starts true, so only opcode 4 can turn it off. type, index and label keep Java
     * defaults until they are decoded.
     */
    ScriptValue() {
        try {
            this.enabled = true;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, new StringBuilder().append("uy.<init>(").append(')').toString());
        }
    }

    /**
     * Handles the same opcodes with the same payload reads as decodeField, but with no wrapping.
     */
    void readSingleField(PacketBuffer stream, int opcode) {
        if (opcode == 1) {
            this.type = ScriptState.decodeChar(stream.readSignedByte((byte) -91), 2136866509);
        } else if (opcode == 2) {
            this.index = stream.readIntBE(-469445928) * 612602935;
        } else if (opcode == 4) {
            this.enabled = false;
        } else if (opcode == 5) {
            this.label = stream.readStringTerminated((short) 8867);
        }
    }

    public boolean isSpecial() {
        return this.type == 's';
    }

    public boolean isSpecialType() {
        return this.type == 's';
    }

    /**
     * Moves stackTop by a fixed step, then passes the three ints starting at the resulting index
     * to ScriptOps.absentOp in stack order.
     */
    static final void invokeWithStack(ScriptState state, byte guard) {
        try {
            state.stackTop -= -47226647;
            ScriptOps.absentOp(state.intStack[state.stackTop * -2092276213], state.intStack[1 + (state.stackTop * -2092276213)], state.intStack[state.stackTop * -2092276213 + 2], 438140643);
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, new StringBuilder().append("uy.tv(").append(')').toString());
        }
    }

}
