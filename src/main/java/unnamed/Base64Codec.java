package unnamed;

/**
 * Base-64 tables and decoders. The two encode alphabets differ only in their last two characters,
 * and decodeTable accepts both.
 */
public class Base64Codec {

    /** Standard encoding alphabet, ending in '+' and '/'. */
    static char[] encodeTable = new char[64];

    /** Alternative encoding alphabet, ending in '*' and '-'. */
    static char[] urlEncodeTable;

    // Decode lookup table: maps printable ASCII codepoints (0..127) to base-64 sextet values (0..63).
    // Unmapped entries are set to -1.
    static int[] decodeTable;

    static GameFont bufferPool;

    /**
     * The characters other than letters and digits that isAllowedChar accepts in a name: the
     * separators a name may hold, and the non-breaking space names are shown with. No file states
     * the lists; these are this project's choice.
     */
    static char[] allowedChars = {' ', '-', '_'};
    static char[] extraChars = {'\u00a0'};

    static {
        // 0..25 map to 'A'..'Z', 26..51 to 'a'..'z' and 52..61 to '0'..'9'; for example 27 gives
        // 97 + 1 = 'b'.
        for (int codepoint = 0; codepoint < Base64Codec.encodeTable.length; ++codepoint) {
            if (codepoint >= 0 && codepoint <= 25) {
                Base64Codec.encodeTable[codepoint] = (char) (65 + codepoint);
            } else if (codepoint >= 26 && codepoint <= 51) {
                Base64Codec.encodeTable[codepoint] = (char) (97 + codepoint - 26);
            } else if (codepoint >= 52 && codepoint <= 61) {
                Base64Codec.encodeTable[codepoint] = (char) (48 + codepoint - 52);
            } else if (codepoint == 62) {
                Base64Codec.encodeTable[codepoint] = '+';
            } else if (codepoint == 63) {
                Base64Codec.encodeTable[codepoint] = '/';
            }
        }

        Base64Codec.urlEncodeTable = new char[64];

        // Same layout as encodeTable except for the last two entries.
        for (int codepoint = 0; codepoint < Base64Codec.urlEncodeTable.length; ++codepoint) {
            if (codepoint >= 0 && codepoint <= 25) {
                Base64Codec.urlEncodeTable[codepoint] = (char) (65 + codepoint);
            } else if (codepoint >= 26 && codepoint <= 51) {
                Base64Codec.urlEncodeTable[codepoint] = (char) (97 + codepoint - 26);
            } else if (codepoint >= 52 && codepoint <= 61) {
                Base64Codec.urlEncodeTable[codepoint] = (char) (48 + codepoint - 52);
            } else if (codepoint == 62) {
                Base64Codec.urlEncodeTable[codepoint] = '*';
            } else if (codepoint == 63) {
                Base64Codec.urlEncodeTable[codepoint] = '-';
            }
        }

        Base64Codec.decodeTable = new int[128];

        // Filling with -1 first leaves every codepoint the later loops skip, including '=',
        // reading as unmapped.
        for (int codepoint = 0; codepoint < Base64Codec.decodeTable.length; ++codepoint) {
            Base64Codec.decodeTable[codepoint] = -1;
        }

        for (int codepoint = 65; codepoint <= 90; ++codepoint) {
            Base64Codec.decodeTable[codepoint] = codepoint - 65;
        }

        for (int codepoint = 97; codepoint <= 122; ++codepoint) {
            Base64Codec.decodeTable[codepoint] = 26 + (codepoint - 97);
        }

        for (int codepoint = 48; codepoint <= 57; ++codepoint) {
            Base64Codec.decodeTable[codepoint] = 52 + (codepoint - 48);
        }

        // Both symbol pairs decode to the same values: '+' and '*' to 62, '/' and '-' to 63. Text
        // in either alphabet therefore decodes through one table.
        Base64Codec.decodeTable[43] = Base64Codec.decodeTable[42] = 62;
        Base64Codec.decodeTable[47] = Base64Codec.decodeTable[45] = 63;

    }

    /**
     * Decodes a base-64 encoded string into the supplied byte array.
     *
     * <p>Processes the input in groups of four characters and stops early
     * at the first character that has no mapping or at the end of input.</p>
     *
     * @param input  the base-64 encoded source string
     * @param out    the destination byte array
     * @param offset the starting offset within {@code out}
     * @return the number of bytes written to {@code out}
     */
    static int decodeInto(String input, byte[] out, int offset) {
        int start = offset;
        int length = input.length();

        // Each pass consumes four characters and yields up to three bytes; positions past the end
        // read as -1.
        for (int pos = 0; pos < length; pos += 4) {


            int first = Base64Codec.lookupDecodeValueSafe(input.charAt(pos), (byte) -94);
            int second = pos + 1 < length ? Base64Codec.lookupDecodeValueSafe(input.charAt(1 + pos), (byte) -13) : -1;
            int third = pos + 2 < length ? Base64Codec.lookupDecodeValueSafe(input.charAt(pos + 2), (byte) -75) : -1;
            int fourth = pos + 3 < length ? Base64Codec.lookupDecodeValueSafe(input.charAt(pos + 3), (byte) -52) : -1;
            // The first byte is written before any later character is checked, so out needs room
            // for one byte for every group that is started.
            out[offset++] = (byte) (first << 2 | second >>> 4);
            // A missing or unmapped third character ends decoding after one byte of this group; a
            // missing or unmapped fourth ends it after two.
            if (-1 == third) {
                break;
            }

            // For "TWFu", the values 19, 22, 5 and 46 give bytes 77, 97 and 110 ("Man").
            out[offset++] = (byte) ((15 & second) << 4 | third >>> 2);
            if (fourth == -1) {
                break;
            }

            out[offset++] = (byte) ((3 & third) << 6 | fourth);
        }

        // The count can fall below three quarters of the input length when decoding stops early.
        return offset - start;
    }

    /**
     * Decodes a Base64 string into a new byte array.
     *
     * <p>Computes the output length, allocates the result array,
     * and delegates to {@link OverlayWidget2#decodeBase64}.</p>
     *
     * @param input the Base64-encoded string
     * @return the decoded byte array, or an empty array for empty input
     */
    public static byte[] decodeBase64(String input) {
        int length = input.length();
        if (0 == length) {
            return new byte[0];
        } else {
            // Rounds the length up to a multiple of four; a length of 6 becomes 8, giving 6 bytes
            // before the trimming below.
            int padded = length + 3 & -4;
            int size = 3 * (padded / 4);
            // Only the last group is checked. If its third character is absent or unmapped the
            // size drops by 2; otherwise, if its fourth is, the size drops by 1. Length 6 gives 6
            // - 2 = 4 bytes, and length 7 gives 5.
            if (padded - 2 < length && Base64Codec.lookupDecodeValueSafe(input.charAt(padded - 2), (byte) -74) != -1) {
                if (padded - 1 >= length || Base64Codec.lookupDecodeValueSafe(input.charAt(padded - 1), (byte) -105) == -1) {
                    --size;
                }
            } else {
                size -= 2;
            }

            byte[] out = new byte[size];
            // This method only sizes the array; the bytes come from OverlayWidget2.decodeBase64.
            OverlayWidget2.decodeBase64(input, out, 0, 441433745);
            return out;
        }
    }

    /**
     * Looks up the decoded 6-bit value for a single character.
     *
     * @param ch the character to look up
     * @return the decoded value 0..63, or -1 if not a valid Base64 character
     */
    static int lookupDecodeValue(char ch) {
        // Codepoints of 128 and above fall outside the table and give -1 instead of an index
        // error.
        return ch >= 0 && ch < decodeTable.length ? decodeTable[ch] : -1;
    }

    /**
     * Looks up the decoded 6-bit value for a single character.
     *
     * @param ch the character to look up
     * @return the decoded value 0..63, or -1 if not a valid Base64 character
     */
    static int lookupDecodeValueSafe(char ch, byte dummy) {
        // Same bounds check as lookupDecodeValue.
        return ch >= 0 && ch < decodeTable.length ? decodeTable[ch] : -1;
    }

    /**
     * Decodes a Base64 string into a caller-supplied byte array.
     *
     * @param input  the Base64 source string
     * @param out    the destination byte array
     * @param offset the starting offset within {@code out}
     * @return the number of bytes written to {@code out}
     */
    static int decodeIntoSafe(String input, byte[] out, int offset) {
        int start = offset;
        int length = input.length();

        for (int pos = 0; pos < length; pos += 4) {


            // Same group handling and early stops as decodeInto.
            int first = Base64Codec.lookupDecodeValueSafe(input.charAt(pos), (byte) -6);
            int second = pos + 1 < length ? Base64Codec.lookupDecodeValueSafe(input.charAt(1 + pos), (byte) -76) : -1;
            int third = pos + 2 < length ? Base64Codec.lookupDecodeValueSafe(input.charAt(pos + 2), (byte) -120) : -1;
            int fourth = pos + 3 < length ? Base64Codec.lookupDecodeValueSafe(input.charAt(pos + 3), (byte) -48) : -1;
            out[offset++] = (byte) (first << 2 | second >>> 4);
            if (-1 == third) {
                break;
            }

            out[offset++] = (byte) ((15 & second) << 4 | third >>> 2);
            if (fourth == -1) {
                break;
            }

            out[offset++] = (byte) ((3 & third) << 6 | fourth);
        }

        return offset - start;
    }

    /**
     * Decodes a Base64 string into a caller-supplied byte array.
     *
     * @param input  the Base64 source string
     * @param out    the destination byte array
     * @param offset the starting offset within {@code out}
     * @return the number of bytes written to {@code out}
     */
    static int decodeIntoLenient(String input, byte[] out, int offset) {
        int start = offset;
        int length = input.length();

        for (int pos = 0; pos < length; pos += 4) {


            // Same group handling and early stops as decodeInto.
            int first = Base64Codec.lookupDecodeValueSafe(input.charAt(pos), (byte) -42);
            int second = pos + 1 < length ? Base64Codec.lookupDecodeValueSafe(input.charAt(1 + pos), (byte) -33) : -1;
            int third = pos + 2 < length ? Base64Codec.lookupDecodeValueSafe(input.charAt(pos + 2), (byte) -88) : -1;
            int fourth = pos + 3 < length ? Base64Codec.lookupDecodeValueSafe(input.charAt(pos + 3), (byte) -8) : -1;
            out[offset++] = (byte) (first << 2 | second >>> 4);
            if (-1 == third) {
                break;
            }

            out[offset++] = (byte) ((15 & second) << 4 | third >>> 2);
            if (fourth == -1) {
                break;
            }

            out[offset++] = (byte) ((3 & third) << 6 | fourth);
        }

        return offset - start;
    }

    /**
     * Decodes a Base64 string into a new byte array.
     *
     * @param input the Base64-encoded string
     * @return the decoded byte array
     */
    public static byte[] decodeBase64Url(String input) {
        int length = input.length();
        if (0 == length) {
            return new byte[0];
        } else {
            // Same sizing and decoder as decodeBase64.
            int padded = length + 3 & -4;
            int size = 3 * (padded / 4);
            if (padded - 2 < length && Base64Codec.lookupDecodeValueSafe(input.charAt(padded - 2), (byte) -18) != -1) {
                if (padded - 1 >= length || Base64Codec.lookupDecodeValueSafe(input.charAt(padded - 1), (byte) -53) == -1) {
                    --size;
                }
            } else {
                size -= 2;
            }

            byte[] out = new byte[size];
            OverlayWidget2.decodeBase64(input, out, 0, 441433745);
            return out;
        }
    }

    /**
     * Decodes a Base64 string into a new byte array.
     *
     * @param input the Base64-encoded string
     * @return the decoded byte array
     */
    public static byte[] decodeBase64Mime(String input) {
        int length = input.length();
        if (0 == length) {
            return new byte[0];
        } else {
            // Same sizing and decoder as decodeBase64.
            int padded = length + 3 & -4;
            int size = 3 * (padded / 4);
            if (padded - 2 < length && Base64Codec.lookupDecodeValueSafe(input.charAt(padded - 2), (byte) -98) != -1) {
                if (padded - 1 >= length || Base64Codec.lookupDecodeValueSafe(input.charAt(padded - 1), (byte) -24) == -1) {
                    --size;
                }
            } else {
                size -= 2;
            }

            byte[] out = new byte[size];
            OverlayWidget2.decodeBase64(input, out, 0, 441433745);
            return out;
        }
    }

    /**
     * Decodes a Base64 string into a new byte array.
     *
     * @param input the Base64-encoded string
     * @return the decoded byte array
     */
    public static byte[] decodeBase64Std(String input) {
        int length = input.length();
        if (0 == length) {
            return new byte[0];
        } else {
            // Same sizing and decoder as decodeBase64.
            int padded = length + 3 & -4;
            int size = 3 * (padded / 4);
            if (padded - 2 < length && Base64Codec.lookupDecodeValueSafe(input.charAt(padded - 2), (byte) -37) != -1) {
                if (padded - 1 >= length || Base64Codec.lookupDecodeValueSafe(input.charAt(padded - 1), (byte) -46) == -1) {
                    --size;
                }
            } else {
                size -= 2;
            }

            byte[] out = new byte[size];
            OverlayWidget2.decodeBase64(input, out, 0, 441433745);
            return out;
        }
    }

    /**
     * Construction always fails: the Error is not caught by the RuntimeException handler.
     */
    Base64Codec() throws Throwable {
        try {
            throw new Error();
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ro.<init>(" + ')');
        }
    }

    static final void setClientPosition(ScriptState frame, int dummy) {
        try {
            // Pops two ints at once. This decrement equals two single pops, since 2 × -1447397981
            // wraps to 1400171334 in int arithmetic.
            frame.stackTop -= 1400171334;
            // x comes from the lower slot and y from the one above, so y is the value that was
            // pushed last.
            client.defaultCursor = 937983733 * frame.intStack[-2092276213 * frame.stackTop];
            client.defaultOptionValue = -1760510927 * frame.intStack[1 + -2092276213 * frame.stackTop];
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ro.afh(" + ')');
        }
    }

    static final boolean isAllowedChar(char ch, int dummy) {
        try {
            // Control characters are rejected before the lists are consulted, so listing one in
            // allowedChars has no effect. Alphanumerics are accepted without checking the lists.
            if (Character.isISOControl(ch)) {
                if (dummy == -1089184415) {
                    throw new IllegalStateException();
                }

                return false;
            } else if (TextHelper.isAlphanumeric(ch, -496254259)) {
                if (dummy == -1089184415) {
                    throw new IllegalStateException();
                }

                return true;
            } else {
                // All other characters are accepted only if they appear in allowedChars or
                // extraChars.
                char[] chars = Base64Codec.allowedChars;

                int index;
                for (index = 0; index < chars.length; ++index) {
                    if (ch == chars[index]) {
                        return true;
                    }
                }

                chars = Base64Codec.extraChars;

                for (index = 0; index < chars.length; ++index) {
                    if (dummy == -1089184415) {
                        while (true) {
                        }
                    }

                    if (chars[index] == ch) {
                        if (dummy == -1089184415) {
                            while (true) {
                            }
                        }

                        return true;
                    }
                }

                return false;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ro.t(" + ')');
        }
    }

    static final void pushItemField(ScriptState frame, int dummy) {
        try {
            // Pops the id and pushes the field in its place, so the stack depth is unchanged.
            Context actor = OperandDecoder.lookupEntity(frame.intStack[(frame.stackTop -= -1447397981) * -2092276213], (byte) 1);
            frame.intStack[(frame.stackTop -= 1447397981) * -2092276213 - 1] = actor.scrollY * 1045183175;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ro.rc(" + ')');
        }
    }

    static final void pushLookup(ScriptState frame, short dummy) {
        try {
            // One value is popped and one pushed, so the depth is unchanged.
            int key = frame.intStack[(frame.stackTop -= -1447397981) * -2092276213];
            frame.intStack[(frame.stackTop -= 1447397981) * -2092276213 - 1] = ScaleMode.sharedCache.values.evaluate(key, (byte) -24);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ro.apl(" + ')');
        }
    }

    static String getDisplayName(Context actor, int option, byte dummy) {
        try {
            // A disabled option yields null only when onOpListener is also null; otherwise the action
            // text is still used.
            if (!client.getWidgetSettings(actor).testShiftedBit(option, -1557360487)) {
                if (dummy >= 3) {
                    throw new IllegalStateException();
                }

                if (null == actor.onOpListener) {
                    if (dummy >= 3) {
                        throw new IllegalStateException();
                    }

                    return null;
                }
            }

            if (null != actor.actions && actor.actions.length > option && null != actor.actions[option]) {
                // A blank or whitespace-only action counts as missing and falls through to the
                // label below.
                if (actor.actions[option].trim().length() != 0) {
                    return actor.actions[option];
                }

                if (dummy >= 3) {
                    throw new IllegalStateException();
                }
            }

            // With showHiddenOptions set, option 3 gives "Hidden-3"; otherwise the result is null.
            return client.showHiddenOptions ? "Hidden-" + option : null;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ro.bw(" + ')');
        }
    }
}
