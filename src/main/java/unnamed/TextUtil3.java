/*
 * Collects static text helpers and three client routines that work on shared global state. The
 * text helpers split strings on a delimiter, join CharSequence ranges, and validate, parse and
 * format integers in radix 2 to 36. They also compute 31-multiplier rolling hashes and classify
 * ASCII characters, and several are exact duplicates under different names. updateGameState is a
 * step function: each call reads StateRegistry.state and does whatever reads and writes that state
 * allows on the connection held by PropertyReader.cache and its pool buffer. It returns early when
 * too few bytes have arrived, so it must be called repeatedly until the exchange sets state back
 * to 0. drawMenuEntry draws a model icon kept inside the Viewport bounds with an optional wrapped
 * label, then records both rectangles as an ElementHitArea.
 */
package unnamed;

import java.awt.Canvas;
import java.io.IOException;
import java.net.URL;

/**
 * Every member is static, and the constructor further down always throws, so no instance can be
 * made through it.
 */
public final class TextUtil3 {
    static int counter;
    public static Canvas canvas;

    /**
     * Splits text at each delimiter into count + 1 pieces and keeps empty pieces. When the count
     * matches the text, "a,b,,c" on ',' gives ["a", "b", "", "c"], "a," gives ["a", ""], and an
     * empty string gives one empty piece.
     */
    public static String[] split(String text, char delimiter) {
        // The piece count comes from DualResourceCache.countChar, and the scan below assumes it
        // equals the number of delimiter characters in text. A larger count would let charAt run
        // past the end and throw StringIndexOutOfBoundsException; a smaller one would leave later
        // delimiters inside the final piece.
        int tokens = DualResourceCache.countChar(text, delimiter, (byte) 1);
        String[] pieces = new String[tokens + 1];
        int index = 0;
        int start = 0;
        // Each pass scans forward from start to the next delimiter and stores the text between
        // them. It then restarts just past that delimiter, so two delimiters in a row produce an
        // empty piece.
        for (int token = 0; token < tokens; token++) {
            int index2 = start;
            while (text.charAt(index2) != delimiter) {
                ++index2;
            }
            pieces[index++] = text.substring(start, index2);
            start = index2 + 1;
        }
        // Whatever follows the last delimiter becomes the final piece, which is empty when text
        // ends with the delimiter.
        pieces[tokens] = text.substring(start);
        return pieces;
    }

    /**
     * from is handed to parseInt as the radix, so the whole sequence is parsed as a signed integer
     * in base from, with a leading '+' allowed. ("ff", 16) returns 255, and a radix outside 2..36
     * throws IllegalArgumentException.
     */
    public static int indexOfFrom(CharSequence chars, int from) {
        return parseInt(chars, from, true);
    }

    /**
     * Concatenates objects[start] through objects[start + amount - 1], each cast to CharSequence,
     * and writes "null" for null entries. An element of any other type throws ClassCastException.
     * With ["ab", null, "c"], start 0 and amount 3, the sizing pass counts 2 + 4 + 1 = 7 and the
     * result is "abnullc".
     */
    public static String join(Object[] objects, int start, int amount) {
        // Zero and one element are answered without a builder. A negative amount skips both loops
        // below and also yields an empty string.
        if (0 == amount)
            return "";
        if (1 == amount) {
            CharSequence charseq = (CharSequence) objects[start];
            if (null == charseq)
                return "null";
            return charseq.toString();
        }
        // length is the exclusive end index, so start + amount must not exceed objects.length or
        // the loop throws ArrayIndexOutOfBoundsException.
        int length = start + amount;
        int totallen = 0;
        // The first pass only sums lengths, counting 4 for each null to match the "null" appended
        // later, so the builder starts at the exact final size.
        for (int i_13_ = start; i_13_ < length; i_13_++) {
            CharSequence charseq = (CharSequence) objects[i_13_];
            if (charseq == null)
                totallen += 4;
            else
                totallen += charseq.length();
        }
        StringBuilder string;
        string = new StringBuilder(totallen);
        for (int i_16_ = start; i_16_ < length; i_16_++) {
            CharSequence charseq = (CharSequence) objects[i_16_];
            if (charseq == null)
                string.append("null");
            else
                string.append(charseq);
        }

        return string.toString();
    }

    /**
     * Behaves exactly like join: same index range, same "null" for null entries, same exact-size
     * builder. For example ["x", "yz"] with start 0 and amount 2 gives "xyz".
     */
    public static String joinAll(Object[] objects, int start, int amount) {
        if (0 == amount) {
            return "";
        } else if (1 == amount) {
            CharSequence charseq = (CharSequence) objects[start];
            return null == charseq ? "null" : charseq.toString();
        } else {
            int length = start + amount;
            int totallen = 0;

            for (int i_13_ = start; i_13_ < length; i_13_++) {
                CharSequence charseq = (CharSequence) objects[i_13_];
                if (charseq == null) {
                    totallen += 4;
                } else {
                    totallen += charseq.length();
                }
            }

            StringBuilder stringbuilder = new StringBuilder(totallen);

            for (int i_16_ = start; i_16_ < length; i_16_++) {
                CharSequence charseq = (CharSequence) objects[i_16_];
                if (charseq == null) {
                    stringbuilder.append("null");
                } else {
                    stringbuilder.append(charseq);
                }
            }

            return stringbuilder.toString();
        }
    }

    /**
     * Delegates to ResourceArchive2.isValidRadixInt with radix 10 and true. isDecimal,
     * isDecimalText and isDecimalSigned differ only in the last byte argument they pass.
     */
    public static boolean isDecimal(CharSequence sequence) {
        return ResourceArchive2.isValidRadixInt(sequence, 10, true, (byte) 82);
    }

    public static boolean isDecimalText(CharSequence sequence) {
        return ResourceArchive2.isValidRadixInt(sequence, 10, true, (byte) -20);
    }

    public static boolean isDecimalSigned(CharSequence sequence) {
        return ResourceArchive2.isValidRadixInt(sequence, 10, true, (byte) -46);
    }

    /**
     * Reports whether sequence would parse as an int in the given radix, without producing the
     * value. It uses the same digit mapping and overflow test as parseInt but returns false where
     * parseInt throws. A radix outside 2..36 still throws IllegalArgumentException before any
     * character is read.
     */
    static boolean isValidRadixNumber(CharSequence sequence, int radix, boolean defaultCheck) {
        if (radix < 2 || radix > 36) {
            throw new IllegalArgumentException("" + radix);
        } else {
            boolean sign = false;
            boolean valid = false;
            int current = 0;
            int seqLen = sequence.length();
            for (int i = 0; i < seqLen; i++) {
                int ch = sequence.charAt(i);
                // Only index 0 may hold a sign: '-' is always accepted, '+' only when defaultCheck
                // is true. A sign anywhere else, or '+' with the flag false, reaches the digit
                // mapping and is rejected.
                if (i == 0) {
                    if (ch == '-') {
                        sign = true;
                        continue;
                    }
                    if ('+' == ch && defaultCheck) {
                        continue;
                    }
                }
                // Maps '0'..'9' to 0..9 and both 'A'..'Z' and 'a'..'z' to 10..35 (65 - 55 and 97 -
                // 87 are both 10). Any other character rejects the input.
                if (ch < 48 || ch > 57) {
                    if (ch >= 65 && ch <= 90) {
                        ch -= 55;
                    } else if (ch >= 97 && ch <= 122) {
                        ch -= 87;
                    } else {
                        return false;
                    }
                } else {
                    ch -= 48;
                }
                // A character that is a valid base-36 digit can still be too large for the radix,
                // so "9" fails in radix 8 and "z" fails for any radix below 36.
                if (ch >= radix) {
                    return false;
                }
                // Digits of a negative number are subtracted, so the accumulator can reach
                // Integer.MIN_VALUE, whose magnitude has no positive int.
                if (sign) {
                    ch = -ch;
                }
                int nextVal = radix * current + ch;
                // Overflow shows up as a product that no longer divides back to the previous
                // value. In radix 10, 214748364 followed by digit 8 wraps to -2147483648, and
                // -2147483648 / 10 = -214748364 differs from 214748364, so "2147483648" is
                // rejected. "-2147483648" passes because -214748364 * 10 - 8 fits.
                if (nextVal / radix != current) {
                    return false;
                }
                // valid becomes true only after a digit has been taken, so an empty sequence or a
                // lone sign returns false.
                valid = true;
                current = nextVal;
            }
            return valid;
        }
    }

    /**
     * Line for line the same check as isValidRadixNumber, with check as the switch that allows a
     * leading '+'.
     */
    static boolean isValidRadixNumberAlt(CharSequence sequence, int radix, boolean check) {
        if (radix < 2 || radix > 36) {
            throw new IllegalArgumentException("" + radix);
        } else {
            boolean sign = false;
            boolean valid = false;
            int current = 0;
            int seqLen = sequence.length();
            for (int i = 0; i < seqLen; i++) {
                int ch = sequence.charAt(i);
                if (i == 0) {
                    if (ch == '-') {
                        sign = true;
                        continue;
                    }
                    if ('+' == ch && check) {
                        continue;
                    }
                }
                if (ch < 48 || ch > 57) {
                    if (ch >= 65 && ch <= 90) {
                        ch -= 55;
                    } else if (ch >= 97 && ch <= 122) {
                        ch -= 87;
                    } else {
                        return false;
                    }
                } else {
                    ch -= 48;
                }
                if (ch >= radix) {
                    return false;
                }
                if (sign) {
                    ch = -ch;
                }
                int nextVal = radix * current + ch;
                if (nextVal / radix != current) {
                    return false;
                }
                valid = true;
                current = nextVal;
            }
            return valid;
        }
    }

    /**
     * Parses sequence as a base-10 int through parseInt with '+' allowed, so "+42" gives 42 and
     * "-7" gives -7. Non-digits, empty input or overflow throw NumberFormatException.
     */
    public static int decimalIndexOf(CharSequence sequence) {
        return parseInt(sequence, 10, true);
    }

    /**
     * Counts occurrences of ch by a linear scan; an empty sequence gives 0.
     */
    static int countChar(CharSequence sequence, char ch) {
        int count = 0;
        int seqLen = sequence.length();
        for (int i = 0; i < seqLen; i++) {
            if (sequence.charAt(i) == ch) {
                count++;
            }
        }
        return count;
    }

    /**
     * Accepts only the ASCII ranges '0'..'9', 'A'..'Z' and 'a'..'z'; accented and other non-ASCII
     * letters and digits return false.
     */
    public static boolean isAlphanumeric(char c) {
        return c >= 48 && c <= 57 || c >= 65 && c <= 90 || c >= 97 && c <= 122;
    }

    /**
     * index is passed to parseInt as the radix, so the whole sequence is parsed in base index:
     * ("101", 2) returns 5. searchIndexFrom, searchIndexBefore and searchIndexAfter make the
     * identical call.
     */
    public static int searchIndex(CharSequence sequence, int index) {
        return parseInt(sequence, index, true);
    }

    public static int searchIndexFrom(CharSequence sequence, int index) {
        return parseInt(sequence, index, true);
    }

    public static int searchIndexBefore(CharSequence sequence, int index) {
        return parseInt(sequence, index, true);
    }

    /**
     * ASCII '0'..'9' only; digits from other scripts return false.
     */
    public static boolean isDigit(char c) {
        return c >= 48 && c <= 57;
    }

    /**
     * Parses seq as a signed int in base radix. The radix is checked before any character is read,
     * so even an empty sequence throws IllegalArgumentException for radix 1 or 37. Every other
     * failure throws NumberFormatException: empty or sign-only input, a character outside 0-9, A-Z
     * and a-z, a digit not below radix, or int overflow.
     */
    static int parseInt(CharSequence seq, int radix, boolean flag) {
        if (radix >= 2 && radix <= 36) {
            boolean negative = false;
            int currentVal = 0;
            boolean valid = false;
            int len = seq.length();
            for (int idx = 0; idx < len; idx++) {
                int ch = seq.charAt(idx);
                // flag decides whether a leading '+' is skipped. With flag false, a '+' reaches
                // the digit mapping and throws.
                if (0 == idx) {
                    if (ch == '-') {
                        negative = true;
                        continue;
                    }
                    if ('+' == ch && flag) {
                        continue;
                    }
                }
                if (ch >= 48 && ch <= 57) {
                    ch -= 48;
                } else if (ch >= 65 && ch <= 90) {
                    ch -= 55;
                } else {
                    if (ch < 97 || ch > 122) {
                        throw new NumberFormatException();
                    }
                    ch -= 87;
                }
                if (ch >= radix) {
                    throw new NumberFormatException();
                }
                // Digits are negated for negative input, so the value accumulates downward and
                // "-2147483648" parses without overflow.
                if (negative) {
                    ch = -ch;
                }
                int newVal = currentVal * radix + ch;
                // Wrap-around is caught by dividing back. In radix 16 "7fffffff" passes, but
                // "80000000" fails: after 134217728, times 16 wraps to -2147483648, which divides
                // back to -134217728 instead of 134217728.
                if (newVal / radix != currentVal) {
                    throw new NumberFormatException();
                }
                currentVal = newVal;
                valid = true;
            }
            // Reaching the end with no digit consumed, as for "", "-" or "+", is a format error.
            if (!valid)
                throw new NumberFormatException();
            return currentVal;
        } else {
            throw new IllegalArgumentException("" + radix);
        }
    }

    /**
     * Formats value in base radix. When signed is true and value is non-negative, the text is
     * built by hand with a leading '+'. Otherwise Integer.toString supplies it, giving '-' for
     * negatives and no sign otherwise. Digits 10..35 are lowercase letters in both paths.
     */
    static String toRadixString(int value, int radix, boolean signed) {
        if (radix >= 2 && radix <= 36) {
            if (signed && value >= 0) {
                int temp = value;
                // digits starts at 2 to cover the '+' and the first digit, and grows by one for
                // each further division with a non-zero quotient. 255 in radix 16 divides to 15,
                // then 0, so digits is 3 and the result is "+ff"; 0 gives "+0".
                int digits = 2;
                temp /= radix;
                while (0 != temp) {
                    temp /= radix;
                    digits++;
                }
                char[] buf = new char[digits];
                buf[0] = '+';
                // Fills the buffer right to left, taking value mod radix each pass as value -
                // radix * (value / radix). Slot 0 keeps the '+'.
                for (int i = digits - 1; i > 0; i--) {
                    int rem = value;
                    value /= radix;
                    rem -= radix * value;
                    // Remainders 10..35 become 'a'..'z' through 87 + rem (87 + 10 = 97); smaller
                    // ones become '0'..'9' through 48 + rem.
                    if (rem >= 10) {
                        buf[i] = (char) (87 + rem);
                    } else {
                        buf[i] = (char) (48 + rem);
                    }
                }
                return new String(buf);
            } else {
                return Integer.toString(value, radix);
            }
        } else {
            throw new IllegalArgumentException("" + radix);
        }
    }

    public static int searchIndexAfter(CharSequence sequence, int index) {
        return parseInt(sequence, index, true);
    }

    /**
     * Same algorithm and output as toRadixString. (10, 2, true) gives "+1010", and (-10, 2, true)
     * gives "-1010" from Integer.toString.
     */
    static String toRadixStringSigned(int value, int radix, boolean signed) {
        if (radix >= 2 && radix <= 36) {
            if (signed && value >= 0) {
                int temp = value;
                int digits = 2;
                temp /= radix;
                while (0 != temp) {
                    temp /= radix;
                    digits++;
                }
                char[] buf = new char[digits];
                buf[0] = '+';
                for (int i = digits - 1; i > 0; i--) {
                    int rem = value;
                    value /= radix;
                    rem -= radix * value;
                    if (rem >= 10) {
                        buf[i] = (char) (87 + rem);
                    } else {
                        buf[i] = (char) (48 + rem);
                    }
                }
                return new String(buf);
            } else {
                return Integer.toString(value, radix);
            }
        } else {
            throw new IllegalArgumentException("" + radix);
        }
    }

    /**
     * Rolling hash with multiplier 31, since (hash << 5) - hash equals hash * 31; int arithmetic
     * wraps silently. "ab" gives 97 * 31 + 98 = 3105, the value String.hashCode gives for the same
     * characters, and an empty sequence gives 0.
     */
    public static int stringHash(CharSequence chars) {
        int hash = 0;
        int len = chars.length();
        for (int i = 0; i < len; i++) {
            hash = (hash << 5) - hash + chars.charAt(i);
        }
        return hash;
    }

    /**
     * Same output as toRadixString; here the radix check comes first as a guard clause.
     */
    static String toRadixStringChecked(int value, int radix, boolean signed) {
        if (radix < 2 || radix > 36) {
            throw new IllegalArgumentException("" + radix);
        }
        if (signed && value >= 0) {
            int temp = value;
            int len = 2;
            temp /= radix;
            while (0 != temp) {
                temp /= radix;
                len++;
            }
            char[] buf = new char[len];
            buf[0] = '+';
            for (int i = len - 1; i > 0; i--) {
                int rem = value;
                value /= radix;
                rem -= value * radix;
                if (rem >= 10) {
                    buf[i] = (char) (rem + 87);
                } else {
                    buf[i] = (char) (48 + rem);
                }
            }
            return new String(buf);
        } else {
            return Integer.toString(value, radix);
        }
    }

    /**
     * The same 31-multiplier hash as stringHash, carried in a long. It agrees with stringHash only
     * until the int version would wrap. "abc" gives 3105 * 31 + 99 = 96354 in both.
     */
    public static long longHash(CharSequence charSeq) {
        long hash = 0L;
        int len = charSeq.length();
        for (int i = 0; i < len; i++) {
            hash = (hash << 5) - hash + charSeq.charAt(i);
        }
        return hash;
    }

    /**
     * Identical computation to longHash.
     */
    public static long longHashCopy(CharSequence sequence) {
        long hash = 0L;
        int seqLen = sequence.length();
        for (int i = 0; i < seqLen; i++) {
            hash = (hash << 5) - hash + sequence.charAt(i);
        }
        return hash;
    }

    /**
     * ASCII letters only; isLetterChar and isLetterCheck below test exactly the same two ranges.
     */
    public static boolean isAsciiLetter(char c) {
        return c >= 65 && c <= 90 || c >= 97 && c <= 122;
    }

    /**
     * Same 31-multiplier rolling hash as stringHash, except each character first goes through
     * ScriptState.toCp1252Byte and the returned value is what gets mixed in. The result equals
     * stringHash only where that mapping leaves character values unchanged.
     */
    public static int keyedHash(CharSequence sequence) {
        int hash = 0;
        int len = sequence.length();
        for (int i = 0; i < len; i++) {
            int mapped = ScriptState.toCp1252Byte(sequence.charAt(i), (byte) 4);
            hash = (hash << 5) - hash + mapped;
        }
        return hash;
    }

    public static boolean isLetterChar(char letter) {
        return letter >= 'A' && letter <= 'Z' || letter >= 'a' && letter <= 'z';
    }

    public static boolean isLetterCheck(char c) {
        return c >= 65 && c <= 90 || c >= 97 && c <= 122;
    }

    /**
     * Same splitting as split: count + 1 pieces, empty pieces kept, and the same reliance on
     * DualResourceCache.countChar matching the real number of c characters in line.
     */
    public static String[] splitOn(String line, char c) {
        int count = DualResourceCache.countChar(line, c, (byte) 1);
        String[] out = new String[count + 1];
        int idx = 0;
        int last = 0;
        for (int i = 0; i < count; i++) {
            int j = last;
            while (line.charAt(j) != c) {
                j++;
            }
            out[idx++] = line.substring(last, j);
            last = j + 1;
        }
        out[count] = line.substring(last);
        return out;
    }

    /**
     * Construction always fails. The thrown Error is not a RuntimeException, so the catch clause
     * does not apply and the Error reaches the caller unwrapped.
     */
    TextUtil3() throws Throwable {
        try {
            throw new Error();
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("ry.<init>(").append(')').toString());
        }
    }

    /**
     * A third copy of the split algorithm; the empty-bodied for loop only advances nextSplit to
     * the next splitter.
     */
    public static String[] splitBy(String text, char splitter) {
        int count = DualResourceCache.countChar(text, splitter, (byte) 1);
        String[] result = new String[count + 1];
        int pos = 0;
        int lastSplit = 0;
        for (int i = 0; i < count; i++) {
            int nextSplit;
            for (nextSplit = lastSplit; text.charAt(nextSplit) != splitter; nextSplit++) {
            }
            result[pos++] = text.substring(lastSplit, nextSplit);
            lastSplit = nextSplit + 1;
        }
        result[count] = text.substring(lastSplit);
        return result;
    }

    /**
     * Same parser as parseInt, with identical checks and exceptions; defer is the switch for a
     * leading '+'. "-z" in radix 36 returns -35, while "z" in radix 35 throws
     * NumberFormatException.
     */
    static int parseIntStrict(CharSequence sequence, int radix, boolean defer) {
        if (radix < 2 || radix > 36) {
            throw new IllegalArgumentException("" + radix);
        } else {
            boolean sign = false;
            int value = 0;
            boolean valid = false;
            int seqLen = sequence.length();
            for (int i = 0; i < seqLen; i++) {
                int ch = sequence.charAt(i);
                if (0 == i) {
                    if (ch == '-') {
                        sign = true;
                        continue;
                    }
                    if ('+' == ch && defer) {
                        continue;
                    }
                }
                if (ch < 48 || ch > 57) {
                    if (ch >= 65 && ch <= 90) {
                        ch -= 55;
                    } else if (ch >= 97 && ch <= 122) {
                        ch -= 87;
                    } else {
                        throw new NumberFormatException();
                    }
                } else {
                    ch -= 48;
                }
                if (ch >= radix) {
                    throw new NumberFormatException();
                }
                if (sign) {
                    ch = -ch;
                }
                int nextVal = ch + value * radix;
                if (nextVal / radix != value) {
                    throw new NumberFormatException();
                }
                value = nextVal;
                valid = true;
            }
            if (!valid) {
                throw new NumberFormatException();
            }
            return value;
        }
    }

    /**
     * Replaces every oldChar in source with newValue: ("a.b.c", '.', "::") gives "a::b::c", and an
     * empty newValue deletes the character. The first loop only sizes the builder, adding newLen -
     * 1 per match, so 5 + 2 * 1 = 7 in that example.
     */
    public static String replaceChar(String source, char oldChar, String newValue) {
        int srcLen = source.length();
        int newLen = newValue.length();
        int estCap = srcLen;
        int diff = newLen - 1;
        // When newValue has length 1 the result is as long as the source, so counting matches is
        // skipped.
        if (diff != 0) {
            int pos = 0;
            do {
                pos = source.indexOf(oldChar, pos);
                if (pos < 0) {
                    break;
                }
                estCap += diff;
                // The search resumes one past each match so the same index is not found again.
                ++pos;
            } while (true);
        }
        StringBuilder builder = new StringBuilder(estCap);
        int lastPos = 0;
        // Copies the text between matches and appends newValue in place of each one. Once indexOf
        // finds nothing, the tail after the last match is appended and the result returned.
        do {
            int pos = source.indexOf(oldChar, lastPos);
            if (pos < 0) {
                builder.append(source.substring(lastPos));
                return builder.toString();
            }
            builder.append(source.substring(lastPos, pos));
            builder.append(newValue);
            lastPos = pos + 1;
        } while (true);
    }

    /**
     * True for printable ASCII 32..126, for 160..255, and for five further code points listed
     * explicitly. Control characters, 127..159 and everything else are rejected.
     */
    public static boolean isPrintable(char c) {
        if (c >= 32 && c <= 126) {
            return true;
        }
        if (c >= 160 && c <= 255) {
            return true;
        }
        return c == 8364 || c == 338 || c == 8212 || 339 == c || c == 376;
    }

    // Advances the login connection state machine by one step.
    final static void updateGameState(int guard) {
        // Each call makes at most one pass down the state tests below; "state N" here means
        // StateRegistry.state * -2003962635 == N. guard is only ever compared with -728811809, and
        // every such branch returns, throws or loops forever, so real work happens only for other
        // values. Tests run top to bottom without else, so a block that stores a state tested
        // further down continues in the same call.
        try {
            // With state 0 no exchange is in progress, and state 103 is also left alone; in both
            // cases the call changes nothing.
            if (-2003962635 * StateRegistry.state != 0) {
                if (guard == -728811809) {
                    throw new IllegalStateException();
                }
                if (-2003962635 * StateRegistry.state != 103) {
                    try {
                        int delay;
                        // The timeout threshold depends on the attempt: 250 on the first, 2000 on
                        // retries, and 6000 for a full login once the state is 63 or higher,
                        // whatever the retry count.
                        if (-1485900109 * StateRegistry.retryCount == 0) {
                            delay = 250;
                        } else {
                            delay = 2000;
                        }
                        if (StateRegistry.fullLogin) {
                            if (guard == -728811809) {
                                while (true) {
                                }
                            }
                            if (StateRegistry.state * -2003962635 >= 63) {
                                if (guard == -728811809) {
                                    while (true) {
                                    }
                                }
                                delay = 6000;
                            }
                        }
                        // Steps the idle counter that the timeout test reads. At login stage 203
                        // it is stepped unless the state is 200 or displayMode is 42. At stage 109
                        // it is stepped unless pendingMode is 49 or 52. Other stages do not step
                        // it here.
                        idleCheck: {
                            if (203 == 88017075 * LoginController.loginStage) {
                                if (guard == -728811809) {
                                    return;
                                }
                                if (200 != StateRegistry.state * -2003962635) {
                                    if (StateRegistry.displayMode * 37839831 != 42) {
                                        StateRegistry.idleTicks -= 1419462555;
                                        break idleCheck;
                                    }
                                    if (guard == -728811809) {
                                        while (true) {
                                        }
                                    }
                                }
                            }
                            if (LoginController.loginStage * 88017075 == 109) {
                                if (guard == -728811809) {
                                    return;
                                }
                                if (-2030168155 * StateRegistry.pendingMode != 49) {
                                    if (guard == -728811809) {
                                        return;
                                    }
                                    if (52 != -2030168155 * StateRegistry.pendingMode) {
                                        if (guard == -728811809) {
                                            throw new IllegalStateException();
                                        }
                                        StateRegistry.idleTicks -= 1419462555;
                                    }
                                }
                            }
                        }

                        // Once the idle counter passes the threshold the connection is closed.
                        // With a retry count of 3 or more, the login ends with input state -5 and
                        // the menu opens.
                        if (StateRegistry.idleTicks * -2107426451 > delay) {
                            if (guard == -728811809) {
                                return;
                            }
                            PropertyReader.cache.close((byte) 46);
                            if (-1485900109 * StateRegistry.retryCount >= 3) {
                                StateRegistry.state = 0;
                                ViewportManager.setInputState(-5, -1889469976);
                                NodeList.openMenuByMode((short) 5120);
                                return;
                            }
                            if (guard == -728811809) {
                                return;
                            }
                            // Otherwise the endpoint is cycled: ItemIndex.currentEntry at stage
                            // 203, LoginController.loginServer otherwise. Idle ticks are reset,
                            // the retry count is stepped, and state gets the same value that the
                            // IOException handler and the opcode 23 path store.
                            if (203 == 88017075 * LoginController.loginStage) {
                                if (guard == -728811809) {
                                    return;
                                }
                                ItemIndex.currentEntry.cycleState((byte) 23);
                            } else {
                                LoginController.loginServer.cycleState((byte) -79);
                            }
                            StateRegistry.idleTicks = 0;
                            StateRegistry.retryCount -= 905009029;
                            StateRegistry.state = -623830948;
                        }

                        // State 12 opens the socket to the same stage-dependent endpoint.
                        // SocketStream.wrapSocket wraps it with 15000, and it is attached to the
                        // cache with that endpoint's host. Queued outgoing packets are cleared
                        // before the handshake is built.
                        if (StateRegistry.state * -2003962635 == 12) {
                            if (guard == -728811809) {
                                while (true) {
                                }
                            }
                            if (88017075 * LoginController.loginStage == 203) {
                                PropertyReader.cache.attachStreamTagged(
                                        SocketStream.wrapSocket(ItemIndex.currentEntry.openSocket(2059514982), 15000),
                                        ItemIndex.currentEntry.host, -1715515964);
                            } else {
                                PropertyReader.cache.attachStreamTagged(
                                        SocketStream.wrapSocket(LoginController.loginServer.openSocket(2030641502), 15000),
                                        LoginController.loginServer.host, -1950554062);
                            }
                            PropertyReader.cache.clearPacketsChecked(2108771818);
                            NetRequest request = FileHelper.createPacket(821494615);
                            // A full login sends a sized handshake: an opcode, a zero short, then
                            // a body whose length is written over that short at the end. A plain
                            // handshake is a single opcode byte.
                            if (StateRegistry.fullLogin) {
                                if (guard == -728811809) {
                                    return;
                                }
                                request.buffer.writeByteRaw(1611160973 * Slot.fullHandshake.code, 620742543);
                                request.buffer.writeShortBE(0, (byte) -98);
                                // start is taken right after the zero short, so the position -
                                // start handed to writeShortAtOffset below counts only body bytes.
                                int start = request.buffer.position * 521316195;
                                request.buffer.writeIntBEE(736, 1184663311);
                                request.buffer.writeIntBEE(1, 1184663311);
                                if (LoginController.loginStage * 88017075 == 203) {
                                    if (guard == -728811809) {
                                        return;
                                    }
                                    request.buffer.writeByteRaw(client.gameState * 1628550475 == 17 ? 1 : 0, 431302714);
                                }
                                // Everything written into this keyed block before
                                // rsaEncryptChecked goes into the enciphered part. writeBytesFrom
                                // then copies position bytes of it into request.buffer, after the
                                // header ints and the optional stage-203 byte.
                                PacketBuffer buffer = Utils.createKeyedPacket((byte) 2);
                                buffer.writeByteRaw(971811219 * StateRegistry.loginServer, -1062665690);
                                buffer.writeShortBE((int) (Math.random() * 9.9999999E07), (byte) -34);
                                buffer.writeByteRaw(Logger.LABEL.getCodeFor(913153164), -1965055675);
                                buffer.writeIntBEE(client.loginOption * 769552695, 1184663311);
                                // Six random ints follow the option field; the count is fixed by
                                // the loop and sits between the option int and the unique id.
                                for (int i = 0; i < 6; i++) {
                                    if (guard == -728811809) {
                                        throw new IllegalStateException();
                                    }
                                    buffer.writeIntBEE((int) (Math.random() * 9.9999999E07), 1184663311);
                                }
                                buffer.writeLong64(client.uniqueId * -1152676787542814345L);
                                buffer.writeByteRaw(client.gameInfo * -903047117, 1281640574);
                                buffer.writeByteRaw((int) (Math.random() * 9.9999999E07), -1257155651);
                                buffer.rsaEncryptChecked(RsaKeys.exponent, RsaKeys.modulus, (byte) -51);
                                request.buffer.writeBytesFrom(buffer.buffer, 0, buffer.position * 521316195, -402000808);
                                request.buffer.writeShortAtOffset(request.buffer.position * 521316195 - start, -507950487);
                            } else {
                                request.buffer.writeByteRaw(1611160973 * Slot.plainHandshake.code, -1750443835);
                            }
                            // The handshake is queued and flushLimited is called before the state
                            // changes, so the reply handling that follows reads a response to a
                            // request already handed over.
                            PropertyReader.cache.queuePacket(request, -1598092360);
                            PropertyReader.cache.flushLimited(1410484495);
                            StateRegistry.state = 1505690365;
                        }

                        // State 33 waits for a one-byte reply. If awaitData reports too few bytes,
                        // the call returns and the same state is tried on the next call, as in
                        // every reading state below. A non-zero byte ends the attempt: state 0,
                        // the byte passed to ScaleMode.doNothing and setInputState, connection
                        // closed, menu opened.
                        if (33 == -2003962635 * StateRegistry.state) {
                            if (guard == -728811809) {
                                return;
                            }
                            if (!PropertyReader.cache.getStreamChecked(-34325070).awaitData(1, -782072668)) {
                                if (guard == -728811809) {
                                    throw new IllegalStateException();
                                }
                                return;
                            }
                            PropertyReader.cache.getStreamChecked(328862769).readChunk(PropertyReader.cache.pool.buffer, 0, 1, -1714774067);
                            PropertyReader.cache.pool.position = 0;
                            int response = PropertyReader.cache.pool.readUnsignedByte(1658508740);
                            if (response != 0) {
                                if (guard == -728811809) {
                                    return;
                                }
                                StateRegistry.state = 0;
                                ScaleMode.doNothing(response, -1374848680);
                                ViewportManager.setInputState(response, 870303625);
                                PropertyReader.cache.close((byte) -53);
                                NodeList.openMenuByMode((short) 5120);
                                return;
                            }
                            // A zero reply resets the read position and moves on, to different
                            // states for full and plain logins.
                            PropertyReader.cache.pool.position = 0;
                            if (StateRegistry.fullLogin) {
                                if (guard == -728811809) {
                                    return;
                                }
                                StateRegistry.state = 1187787446;
                            } else {
                                StateRegistry.state = 845934747;
                            }
                        }

                        // State 46 reads a two-byte unsigned length and parks it in pool.position
                        // through its write multiplier. State 54 then reads pool.position back as
                        // the number of bytes to wait for and copy.
                        if (StateRegistry.state * -2003962635 == 46) {
                            if (guard == -728811809) {
                                return;
                            }
                            if (!PropertyReader.cache.getStreamChecked(-1657200731).awaitData(2, -782072668)) {
                                return;
                            }
                            PropertyReader.cache.getStreamChecked(-149925103).readChunk(PropertyReader.cache.pool.buffer, 0, 2, -1423276670);
                            PropertyReader.cache.pool.position = 0;
                            PropertyReader.cache.pool.position = PropertyReader.cache.pool.readUnsignedShort(-904998681) * -1469312437;
                            StateRegistry.state = -659755618;
                        }

                        // State 54 reads that many bytes, deciphers them with decryptXteaAll under
                        // StateRegistry.seedValues, and reads a string from the start. seedValues
                        // must still be set at this point, since state 87 clears it.
                        if (-2003962635 * StateRegistry.state == 54) {
                            if (guard == -728811809) {
                                throw new IllegalStateException();
                            }
                            if (!PropertyReader.cache.getStreamChecked(-1071169943).awaitData(PropertyReader.cache.pool.position * 521316195, -782072668)) {
                                if (guard == -728811809) {
                                    return;
                                }
                                return;
                            }
                            PropertyReader.cache.getStreamChecked(-616005735).readChunk(PropertyReader.cache.pool.buffer, 0, 521316195 * PropertyReader.cache.pool.position, -867892220);
                            PropertyReader.cache.pool.decryptXteaAll(StateRegistry.seedValues, (byte) -72);
                            PropertyReader.cache.pool.position = 0;
                            String login = PropertyReader.cache.pool.readStringCheckedC(1531846036);
                            PropertyReader.cache.pool.position = 0;
                            String password = "opensn";
                            // With JavaScript enabled, a page that PendingRequest.openLink opens
                            // in the browser is done. In every other case ServerSync.openUrl opens
                            // it, in the named window.
                            storeCredentials: {
                                if (client.javascriptEnabled) {
                                    if (guard == -728811809) {
                                        while (true) {
                                        }
                                    }
                                    if (PendingRequest.openLink(login, 1, password, -773778374)) {
                                        break storeCredentials;
                                    }
                                    if (guard == -728811809) {
                                        throw new IllegalStateException();
                                    }
                                }
                                boolean mouse2secondary;
                                // mouse2secondary is true only when the viewport's getHeight
                                // returns 5; it becomes the third argument to ServerSync.openUrl.
                                if (ScaleMode.sharedCache.viewport.getHeight(850196315) == 5) {
                                    if (guard == -728811809) {
                                        while (true) {
                                        }
                                    }
                                    mouse2secondary = true;
                                } else {
                                    mouse2secondary = false;
                                }
                                ServerSync.openUrl(login, true, mouse2secondary, password, client.browserHost, client.browserOptions, (byte) -84);
                            }
                            StateRegistry.state = 2093596643;
                        }

                        // State 63 waits for a single byte and advances only when it is 1. Any
                        // other value is consumed and the state stays, so the next call reads a
                        // fresh byte.
                        if (StateRegistry.state * -2003962635 == 63) {
                            if (!PropertyReader.cache.getStreamChecked(-402909177).awaitData(1, -782072668)) {
                                return;
                            }
                            PropertyReader.cache.getStreamChecked(-1623882291).readChunk(PropertyReader.cache.pool.buffer, 0, 1, -1631656145);
                            if (1 == (PropertyReader.cache.pool.buffer[0] & 0xff)) {
                                if (guard == -728811809) {
                                    return;
                                }
                                StateRegistry.state = -1907417514;
                            }
                        }

                        // State 78 reads a 16-byte block and deciphers it with the seeds, using a
                        // fixed pool position during decryption. It then resets to 0 and takes two
                        // big-endian longs from the start as sessionToken and sessionKey.
                        if (78 == StateRegistry.state * -2003962635) {
                            if (guard == -728811809) {
                                throw new IllegalStateException();
                            }
                            if (!PropertyReader.cache.getStreamChecked(-402646825).awaitData(16, -782072668)) {
                                if (guard == -728811809) {
                                    return;
                                }
                                return;
                            }
                            PropertyReader.cache.getStreamChecked(93867394).readChunk(PropertyReader.cache.pool.buffer, 0, 16, -25786524);
                            PropertyReader.cache.pool.position = -2034162512;
                            PropertyReader.cache.pool.decryptXteaAll(StateRegistry.seedValues, (byte) 37);
                            PropertyReader.cache.pool.position = 0;
                            // sessionToken stored here is what state 87 tests against -1 to choose
                            // between sending the username and sending the token.
                            StateRegistry.sessionToken = PropertyReader.cache.pool.readLongBE(1470619609) * 5904919082978776009L;
                            StateRegistry.sessionKey = PropertyReader.cache.pool.readLongBE(1431290532) * -8753846921649089509L;
                            StateRegistry.state = 845934747;
                        }

                        // State 87 builds the login packet; its layout depends on the login stage
                        // (203 or not) and on fullLogin. Both variants share one frame: a type
                        // opcode from Slot, a zero short, the body, XTEA over the body from
                        // startPos, then the body length written over the zero short.
                        if (87 == -2003962635 * StateRegistry.state) {
                            if (guard == -728811809) {
                                throw new IllegalStateException();
                            }
                            PropertyReader.cache.pool.position = 0;
                            PropertyReader.cache.clearPacketsChecked(2143627562);
                            NetRequest request = FileHelper.createPacket(-333871981);
                            BitBuffer out = request.buffer;
                            if (203 == LoginController.loginStage * 88017075) {
                                if (guard == -728811809) {
                                    while (true) {
                                    }
                                }
                                Slot group;
                                // Stage 203 sends Slot.fullLoginType for a full login and
                                // Slot.worldLoginType otherwise; the other stages use
                                // Slot.gameLoginType in place of the latter.
                                if (StateRegistry.fullLogin) {
                                    if (guard == -728811809) {
                                        return;
                                    }
                                    group = Slot.fullLoginType;
                                } else {
                                    group = Slot.worldLoginType;
                                }
                                out.writeByteRaw(1611160973 * group.code, -1542712070);
                                out.writeShortBE(0, (byte) -108);
                                // preLen marks the first body byte. The length written at the end
                                // is position - preLen, so it includes the unenciphered header and
                                // RSA block as well as the XTEA range.
                                int preLen = out.position * 521316195;
                                // startPos marks where XTEA encryption begins. For a full login
                                // that is the whole body; otherwise it is moved past the header
                                // and auth block, which are not XTEA-enciphered.
                                int startPos = 521316195 * out.position;
                                if (!StateRegistry.fullLogin) {
                                    if (guard == -728811809) {
                                        return;
                                    }
                                    out.writeIntBEE(736, 1184663311);
                                    out.writeIntBEE(1, 1184663311);
                                    int modeFlag;
                                    if (client.gameState * 1628550475 == 17) {
                                        if (guard == -728811809) {
                                            return;
                                        }
                                        modeFlag = 1;
                                    } else {
                                        modeFlag = 0;
                                    }
                                    out.writeByteRaw(modeFlag, -1697713337);
                                    int blockStart = out.position * 521316195;
                                    PacketBuffer block = Utils.createKeyedPacket((byte) -19);
                                    // The seed block goes out RSA-enciphered, sized, as the full handshake's does.
                                    block.rsaEncryptChecked(RsaKeys.exponent, RsaKeys.modulus, (byte) -19);
                                    out.writeBytesFrom(block.buffer, 0, block.position * 521316195, 1058708248);
                                    startPos = 521316195 * out.position;
                                    int noToken;
                                    // A sessionToken of -1 after its multiplier means no token is
                                    // held. The flag byte is then 1 and the username follows as a
                                    // C string; otherwise the flag is 0 and the 8-byte token is
                                    // sent.
                                    if (-5424319516987853191L * StateRegistry.sessionToken == -1L) {
                                        if (guard == -728811809) {
                                            throw new IllegalStateException();
                                        }
                                        noToken = 1;
                                    } else {
                                        noToken = 0;
                                    }
                                    out.writeByteRaw(noToken, -497370575);
                                    if (-1L == -5424319516987853191L * StateRegistry.sessionToken) {
                                        if (guard == -728811809) {
                                            throw new IllegalStateException();
                                        }
                                        out.writeCStringChecked(StateRegistry.username, (byte) 100);
                                    } else {
                                        out.writeLong64(-5424319516987853191L * StateRegistry.sessionToken);
                                    }
                                }
                                // From here the fields are common to full and non-full stage-203
                                // logins. Their order defines the body layout, so any change must
                                // be matched wherever that body is parsed.
                                out.writeByteRaw(SoundIds2.getWindowMode(-549692198), 578142013);
                                out.writeShortBE(-398703515 * SocketProvider.retryCount, (byte) -28);
                                out.writeShortBE(ByteArrayHolder.sharedCount * 601409637, (byte) -105);
                                out.writeByteRaw(ScaleMode.sharedCache.entry.getValue((byte) -29), 1798509010);
                                SessionState.writeInfo(out, 2074164274);
                                out.writeCStringChecked(client.settingsToken, (byte) 40);
                                out.writeIntBEE(client.loginOption * 769552695, 1184663311);
                                // The saved state of ScaleMode.sharedCache goes out after a length
                                // written with writeByteRaw, followed by exactly that many bytes.
                                PacketBuffer privateStore = ScaleMode.sharedCache.saveState(110677655);
                                out.writeByteRaw(privateStore.position * 521316195, -1761694562);
                                out.writeBytesFrom(privateStore.buffer, 0, 521316195 * privateStore.position, 470250904);
                                // loginSent is set once the private store has been written, and
                                // only on this stage-203 path.
                                client.loginSent = true;
                                // The general store is sized by CacheKey.sharedHandle.getSize and
                                // filled by appendTo. The whole buffer length is copied rather
                                // than a position, so the two calls must agree on the size.
                                PacketBuffer generalStore = new PacketBuffer(CacheKey.sharedHandle.getSize(2004970293));
                                CacheKey.sharedHandle.appendTo(generalStore, 1323885193);
                                out.writeBytesFrom(generalStore.buffer, 0, generalStore.buffer.length, -1471433525);
                                out.writeIntBEE(1862849335 * client.loginSeed, 1184663311);
                                out.writeLong64(-2111279872181498209L * client.loginToken);
                                out.writeCStringChecked(client.systemInfo, (byte) 67);
                                int hasInfo;
                                // The optional string is sent as a 1 flag byte followed by
                                // additionalInfo when it is set, and as a single 0 byte when it is
                                // null.
                                if (client.additionalInfo == null) {
                                    if (guard == -728811809) {
                                        return;
                                    }
                                    hasInfo = 0;
                                } else {
                                    hasInfo = 1;
                                }
                                out.writeByteRaw(hasInfo, -1615060532);
                                if (client.additionalInfo != null) {
                                    if (guard == -728811809) {
                                        while (true) {
                                        }
                                    }
                                    out.writeCStringChecked(client.additionalInfo, (byte) 6);
                                }
                                // One byte is 1 when ProviderRegistry.provider.loadLibrary
                                // succeeds for the named library and 0 otherwise, so that load is
                                // attempted each time this packet is built.
                                out.writeByteRaw(ProviderRegistry.provider.loadLibrary("jagtheora", -1964539170) ? 1 : 0, -221994260);
                                int jsFlag;
                                if (client.javascriptEnabled) {
                                    if (guard == -728811809) {
                                        throw new IllegalStateException();
                                    }
                                    jsFlag = 1;
                                } else {
                                    jsFlag = 0;
                                }
                                out.writeByteRaw(jsFlag, -2020082967);
                                int extraFlag;
                                if (client.extraFlag) {
                                    if (guard == -728811809) {
                                        return;
                                    }
                                    extraFlag = 1;
                                } else {
                                    extraFlag = 0;
                                }
                                out.writeByteRaw(extraFlag, 451300613);
                                out.writeByteRaw(1379916947 * Utils.counter, -1053462253);
                                out.writeIntBEE(client.affiliateId * -1382938387, 1184663311);
                                out.writeCStringChecked(client.referrer, (byte) 33);
                                int changed;
                                // changed is 0 only when a fallback entry exists and is on the
                                // same world as the current entry. It is 1 otherwise, including
                                // before any fallback entry has been received.
                                if (ItemIndex.fallbackEntry != null) {
                                    if (guard == -728811809) {
                                        throw new IllegalStateException();
                                    }
                                    if (ItemIndex.currentEntry.world * -1396211877 == -1396211877 * ItemIndex.fallbackEntry.world) {
                                        changed = 0;
                                    } else {
                                        if (guard == -728811809) {
                                            throw new IllegalStateException();
                                        }
                                        changed = 1;
                                    }
                                } else {
                                    changed = 1;
                                }
                                out.writeByteRaw(changed, -142855);
                                TrigTables.writeConfigEntries(out, 1274303939);
                                // Encryption covers startPos up to the current position, so any
                                // field written after this call would go out in clear; new fields
                                // belong above it.
                                out.encryptXteaRange(StateRegistry.seedValues, startPos, 521316195 * out.position, -177255275);
                                // The length is written after encryption, so it reflects the final
                                // byte count.
                                out.writeShortAtOffset(521316195 * out.position - preLen, -507950487);
                            } else {
                                // Other stages send a shorter body. There is no game-state mode
                                // byte in the non-full header, no window mode, counters or cache
                                // entry value, no loginSent, loginSeed, loginToken, additional
                                // info, flag bytes or changed-world byte, and the remaining fields
                                // come in a different order.
                                Slot group;
                                if (StateRegistry.fullLogin) {
                                    group = Slot.fullLoginType;
                                } else {
                                    group = Slot.gameLoginType;
                                }
                                out.writeByteRaw(1611160973 * group.code, -1469904722);
                                out.writeShortBE(0, (byte) -30);
                                int preLen = out.position * 521316195;
                                int startPos = 521316195 * out.position;
                                // The header, auth block and token are written only for a non-full
                                // login, and startPos is moved past the header and auth block so
                                // they stay out of the XTEA range.
                                if (!StateRegistry.fullLogin) {
                                    out.writeIntBEE(736, 1184663311);
                                    out.writeIntBEE(1, 1184663311);
                                    PacketBuffer block = Utils.createKeyedPacket((byte) -128);
                                    // The seed block goes out RSA-enciphered, sized, as the full handshake's does.
                                    block.rsaEncryptChecked(RsaKeys.exponent, RsaKeys.modulus, (byte) -128);
                                    out.writeBytesFrom(block.buffer, 0, 521316195 * block.position, 1859308451);
                                    startPos = 521316195 * out.position;
                                    int noToken;
                                    if (StateRegistry.sessionToken * -5424319516987853191L == -1L) {
                                        if (guard == -728811809) {
                                            return;
                                        }
                                        noToken = 1;
                                    } else {
                                        noToken = 0;
                                    }
                                    out.writeByteRaw(noToken, 1806256847);
                                    if (StateRegistry.sessionToken * -5424319516987853191L == -1L) {
                                        if (guard == -728811809) {
                                            while (true) {
                                            }
                                        }
                                        out.writeCStringChecked(StateRegistry.username, (byte) 86);
                                    } else {
                                        out.writeLong64(-5424319516987853191L * StateRegistry.sessionToken);
                                    }
                                }
                                out.writeByteRaw(client.gameInfo * -903047117, 1709271263);
                                out.writeByteRaw(Logger.LABEL.getCodeFor(913153164), 974308704);
                                SessionState.writeInfo(out, -780199319);
                                out.writeCStringChecked(client.settingsToken, (byte) 54);
                                PacketBuffer privateStore = ScaleMode.sharedCache.saveState(110677655);
                                out.writeByteRaw(521316195 * privateStore.position, 642294498);
                                out.writeBytesFrom(privateStore.buffer, 0, privateStore.position * 521316195, -1450905851);
                                PacketBuffer generalStore = new PacketBuffer(CacheKey.sharedHandle.getSize(1099781094));
                                CacheKey.sharedHandle.appendTo(generalStore, 854797027);
                                out.writeBytesFrom(generalStore.buffer, 0, generalStore.buffer.length, -417883386);
                                out.writeCStringChecked(client.systemInfo, (byte) 110);
                                out.writeIntBEE(client.loginOption * 769552695, 1184663311);
                                out.writeIntBEE(-1382938387 * client.affiliateId, 1184663311);
                                out.writeCStringChecked(client.referrer, (byte) 64);
                                TrigTables.writeConfigEntries(out, -1133432409);
                                out.encryptXteaRange(StateRegistry.seedValues, startPos, 521316195 * out.position, 1733440306);
                                out.writeShortAtOffset(out.position * 521316195 - preLen, -507950487);
                            }
                            // After the packet is queued and flushLimited is called, the handler
                            // Decoder is built from the seeds as they stand. Then each seed is
                            // raised by 50, and altKeys is built from the raised values and
                            // attached to the pool for incoming data.
                            PropertyReader.cache.queuePacket(request, 336881387);
                            PropertyReader.cache.flushLimited(1761505541);
                            PropertyReader.cache.handler = new Decoder(StateRegistry.seedValues);
                            // The loop indexes 0..3, so seedValues must hold at least four
                            // entries.
                            for (int i = 0; i < 4; i++) {
                                if (guard == -728811809) {
                                    return;
                                }
                                StateRegistry.seedValues[i] += 50;
                            }
                            PropertyReader.cache.altKeys = new Decoder(StateRegistry.seedValues);
                            new Decoder(StateRegistry.seedValues);
                            PropertyReader.cache.pool.attach(PropertyReader.cache.altKeys, 1677591866);
                            // Clearing seedValues means the states that decipher with it (54, 78
                            // and 87) cannot run again until new seeds are set.
                            StateRegistry.seedValues = null;
                            StateRegistry.state = -1001608317;
                        }

                        // State 95 reads the one-byte login response. 21, 2, 52, 53 and 15 move on
                        // to further states; 15 also resets queuedCount, and 52, like 29 and 45,
                        // records itself in pendingReply. 1 and 42 move on and report the code
                        // through setInputState at once.
                        if (-2003962635 * StateRegistry.state == 95) {
                            if (guard == -728811809) {
                                return;
                            }
                            if (!PropertyReader.cache.getStreamChecked(141056879).awaitData(1, -782072668)) {
                                if (guard == -728811809) {
                                    return;
                                }
                                return;
                            }
                            PropertyReader.cache.getStreamChecked(406122483).readChunk(PropertyReader.cache.pool.buffer, 0, 1, -699357600);
                            int opcode = PropertyReader.cache.pool.readUnsignedByte(-1475516781);
                            PropertyReader.cache.pool.position = 0;
                            // 29 and 45 store the code in StateRegistry.pendingReply for state 185,
                            // which reads one byte of detail for 29 and three bytes for 45.
                            if (21 == opcode) {
                                if (guard == -728811809) {
                                    return;
                                }
                                StateRegistry.state = 504082048;
                            } else if (opcode != 29) {
                                if (guard == -728811809) {
                                    while (true) {
                                    }
                                }
                                if (opcode != 45) {
                                    if (1 == opcode) {
                                        if (guard == -728811809) {
                                            return;
                                        }
                                        StateRegistry.state = 1445815915;
                                        ViewportManager.setInputState(opcode, -860370925);
                                        return;
                                    }
                                    if (52 == opcode) {
                                        StateRegistry.pendingReply = -1747977433 * opcode;
                                        StateRegistry.state = 126304679;
                                    } else if (2 == opcode) {
                                        if (guard == -728811809) {
                                            return;
                                        }
                                        StateRegistry.state = -1343461016;
                                    } else if (opcode == 15) {
                                        if (guard == -728811809) {
                                            return;
                                        }
                                        PropertyReader.cache.queuedCount = 1823024158;
                                        StateRegistry.state = -167648460;
                                    } else {
                                        // Code 23 is retried like a timeout while fewer than three
                                        // attempts are counted. Once the limit is reached it falls
                                        // through and, not being 53, ends as a failure below.
                                        if (23 == opcode) {
                                            if (guard == -728811809) {
                                                throw new IllegalStateException();
                                            }
                                            if (-1485900109 * StateRegistry.retryCount < 3) {
                                                StateRegistry.idleTicks = 0;
                                                StateRegistry.retryCount -= 905009029;
                                                StateRegistry.state = -623830948;
                                                PropertyReader.cache.close((byte) 64);
                                                return;
                                            }
                                        }
                                        if (42 == opcode) {
                                            if (guard == -728811809) {
                                                while (true) {
                                                }
                                            }
                                            StateRegistry.state = 1056063656;
                                            ViewportManager.setInputState(opcode, 1936785463);
                                            return;
                                        }
                                        // At login stage 109, code 49 outside game state 5 leaves
                                        // the state as it is and reports 49 unless pendingMode is
                                        // 52. The byte is consumed, so the next call reads another
                                        // response byte. In game state 5 it falls through to the
                                        // checks below.
                                        if (88017075 * LoginController.loginStage == 109 && opcode == 49) {
                                            if (guard == -728811809) {
                                                return;
                                            }
                                            if (1628550475 * client.gameState != 5) {
                                                if (guard == -728811809) {
                                                    return;
                                                }
                                                if (-2030168155 * StateRegistry.pendingMode != 52) {
                                                    ViewportManager.setInputState(opcode, 1190855855);
                                                }
                                                return;
                                            }
                                        }
                                        // A reconnect that is not already a full login, with a
                                        // login server set, switches to a full login on code 35.
                                        // fullLogin is set, idle ticks reset and the connection
                                        // closed. The state becomes the timeout retry value, but
                                        // the retry count is not stepped.
                                        if (StateRegistry.reconnecting) {
                                            if (guard == -728811809) {
                                                throw new IllegalStateException();
                                            }
                                            if (!StateRegistry.fullLogin) {
                                                if (guard == -728811809) {
                                                    return;
                                                }
                                                if (971811219 * StateRegistry.loginServer != -1 && opcode == 35) {
                                                    if (guard == -728811809) {
                                                        return;
                                                    }
                                                    StateRegistry.fullLogin = true;
                                                    StateRegistry.idleTicks = 0;
                                                    StateRegistry.state = -623830948;
                                                    PropertyReader.cache.close((byte) 37);
                                                    return;
                                                }
                                            }
                                        }
                                        // Any code not handled above except 53 fails the login:
                                        // state 0, the code passed to setInputState, connection
                                        // closed, menu opened.
                                        if (opcode != 53) {
                                            StateRegistry.state = 0;
                                            ViewportManager.setInputState(opcode, 958257960);
                                            PropertyReader.cache.close((byte) -55);
                                            NodeList.openMenuByMode((short) 5120);
                                            return;
                                        }
                                        if (guard == -728811809) {
                                            return;
                                        }
                                        StateRegistry.state = 1949897963;
                                    }
                                } else {
                                    if (guard == -728811809) {
                                        return;
                                    }
                                    StateRegistry.pendingReply = opcode * -1747977433;
                                    StateRegistry.state = 762110517;
                                }
                            } else {
                                StateRegistry.pendingReply = opcode * -1747977433;
                                StateRegistry.state = 762110517;
                            }
                        }

                        // State 118 attaches the outgoing buffer to the handler Decoder built in
                        // state 87 and writes the Slot.cipherConfirm opcode with
                        // writeEncodedByteA. It then stores the same state value that state 87
                        // leaves behind.
                        if (118 == StateRegistry.state * -2003962635) {
                            if (guard == -728811809) {
                                throw new IllegalStateException();
                            }
                            PropertyReader.cache.clearPacketsChecked(2142070711);
                            NetRequest request = FileHelper.createPacket(-460043179);
                            BitBuffer out = request.buffer;
                            out.attach(PropertyReader.cache.handler, -257730232);
                            out.writeEncodedByteA(Slot.cipherConfirm.code * 1611160973, -774386283);
                            PropertyReader.cache.queuePacket(request, 12878506);
                            PropertyReader.cache.flushLimited(-339405528);
                            StateRegistry.state = -1001608317;
                            return;
                        }

                        // State 128 reads one byte into statusCode2, then ends the attempt with
                        // input state 21, closing the connection and opening the menu.
                        if (-2003962635 * StateRegistry.state == 128) {
                            if (guard == -728811809) {
                                return;
                            }
                            if (!PropertyReader.cache.getStreamChecked(-900623776).awaitData(1, -782072668)) {
                                if (guard == -728811809) {
                                    throw new IllegalStateException();
                                }
                                return;
                            }
                            PropertyReader.cache.getStreamChecked(-2031346940).readChunk(PropertyReader.cache.pool.buffer, 0, 1, -1107487276);
                            StateRegistry.statusCode2 = (PropertyReader.cache.pool.buffer[0] & 0xff) * -1366747182;
                            StateRegistry.state = 0;
                            ViewportManager.setInputState(21, -1950396772);
                            PropertyReader.cache.close((byte) -20);
                            NodeList.openMenuByMode((short) 5120);
                            return;
                        }

                        // State 200 reads a big-endian unsigned short straight from the buffer:
                        // bytes 0x01 0x2C give (1 << 8) + 44 = 300, stored as replyCode. It is
                        // also the state in which stage-203 logins leave the idle counter alone.
                        if (200 == StateRegistry.state * -2003962635) {
                            if (!PropertyReader.cache.getStreamChecked(221992648).awaitData(2, -782072668)) {
                                if (guard == -728811809) {
                                    throw new IllegalStateException();
                                }
                                return;
                            }
                            PropertyReader.cache.getStreamChecked(-1018027585).readChunk(PropertyReader.cache.pool.buffer, 0, 2, -1529082882);
                            StateRegistry.replyCode = ((PropertyReader.cache.pool.buffer[1] & 0xff)
                                    + ((PropertyReader.cache.pool.buffer[0] & 0xff) << 8)) * -1834420341;
                            StateRegistry.state = -1001608317;
                            return;
                        }

                        // State 231 reads a four-byte int as worldId, then ends the attempt and
                        // reports 53 through setInputState.
                        if (231 == -2003962635 * StateRegistry.state) {
                            if (guard == -728811809) {
                                return;
                            }
                            if (!PropertyReader.cache.getStreamChecked(355685265).awaitData(4, -782072668)) {
                                if (guard == -728811809) {
                                    return;
                                }
                                return;
                            }
                            PropertyReader.cache.getStreamChecked(-2014928934).readChunk(PropertyReader.cache.pool.buffer, 0, 4, -1916419528);
                            StateRegistry.worldId = PropertyReader.cache.pool.readIntBE(-427021342) * -2113285141;
                            PropertyReader.cache.pool.position = 0;
                            StateRegistry.state = 0;
                            ViewportManager.setInputState(53, -1806817725);
                            PropertyReader.cache.close((byte) 2);
                            NodeList.openMenuByMode((short) 5120);
                            return;
                        }

                        // For code 45 the first of the three bytes goes to statusCode and the next
                        // two, big-endian, to statusCode2, so 0x01 0xF4 gives 500. A pendingReply
                        // other than 29 or 45 throws IllegalStateException. Both valid paths end
                        // the attempt and report pendingReply.
                        if (StateRegistry.state * -2003962635 == 185) {
                            if (guard == -728811809) {
                                return;
                            }
                            if (29 == StateRegistry.pendingReply * -246430569) {
                                if (guard == -728811809) {
                                    throw new IllegalStateException();
                                }
                                if (!PropertyReader.cache.getStreamChecked(-1553803136).awaitData(1, -782072668)) {
                                    if (guard == -728811809) {
                                        return;
                                    }
                                    return;
                                }
                                PropertyReader.cache.getStreamChecked(-929394040).readChunk(PropertyReader.cache.pool.buffer, 0, 1, -822125470);
                                StateRegistry.statusCode = (PropertyReader.cache.pool.buffer[0] & 0xff) * 1338254589;
                            } else {
                                if (45 != -246430569 * StateRegistry.pendingReply) {
                                    throw new IllegalStateException();
                                }
                                if (guard == -728811809) {
                                    throw new IllegalStateException();
                                }
                                if (!PropertyReader.cache.getStreamChecked(-1569000689).awaitData(3, -782072668)) {
                                    if (guard == -728811809) {
                                        return;
                                    }
                                    return;
                                }
                                PropertyReader.cache.getStreamChecked(168376182).readChunk(PropertyReader.cache.pool.buffer, 0, 3, -400300576);
                                StateRegistry.statusCode = 1338254589 * (PropertyReader.cache.pool.buffer[0] & 0xff);
                                StateRegistry.statusCode2 = -1418270141 * ((PropertyReader.cache.pool.buffer[2] & 0xff)
                                        + ((PropertyReader.cache.pool.buffer[1] & 0xff) << 8));
                            }

                            StateRegistry.state = 0;
                            ViewportManager.setInputState(StateRegistry.pendingReply * -246430569, -955182278);
                            PropertyReader.cache.close((byte) 28);
                            NodeList.openMenuByMode((short) 5120);
                            return;
                        }

                        // State 211 reads a two-byte unsigned length into ComponentLoader.counter.
                        // State 220 uses that value as the number of bytes to wait for and copy.
                        if (-2003962635 * StateRegistry.state == 211) {
                            if (guard == -728811809) {
                                return;
                            }
                            if (!PropertyReader.cache.getStreamChecked(-422951620).awaitData(2, -782072668)) {
                                if (guard == -728811809) {
                                    throw new IllegalStateException();
                                }
                                return;
                            }
                            PropertyReader.cache.getStreamChecked(-1428380142).readChunk(PropertyReader.cache.pool.buffer, 0, 2, -969654546);
                            PropertyReader.cache.pool.position = 0;
                            ComponentLoader.counter = PropertyReader.cache.pool.readUnsignedShort(1593309648) * -459562193;
                            PropertyReader.cache.pool.position = 0;
                            StateRegistry.state = -1415310356;
                            return;
                        }

                        // State 220 reads counter bytes of text, passes the resulting string to
                        // FileChooserTask.launchJs, and reports pendingReply through
                        // setInputState.
                        if (StateRegistry.state * -2003962635 == 220) {
                            if (guard == -728811809) {
                                throw new IllegalStateException();
                            }
                            if (!PropertyReader.cache.getStreamChecked(-1367028418).awaitData(-952466481 * ComponentLoader.counter, -782072668)) {
                                return;
                            }
                            PropertyReader.cache.getStreamChecked(-1813014508).readChunk(PropertyReader.cache.pool.buffer, 0, ComponentLoader.counter * -952466481, -1053665117);
                            PropertyReader.cache.pool.position = 0;
                            // The array is one byte longer than the copied data, so a zero byte
                            // always follows the payload when readStringTerminated reads it.
                            byte[] data = new byte[ComponentLoader.counter * -952466481 + 1];
                            PropertyReader.cache.pool.readBytesRange(data, 0, ComponentLoader.counter * -952466481, 2126466941);
                            PropertyReader.cache.pool.position = 0;
                            String url = new PacketBuffer(data).readStringTerminated((short) 24055);
                            boolean mouse2secondary;
                            if (ScaleMode.sharedCache.viewport.getHeight(1624382205) == 5) {
                                if (guard == -728811809) {
                                    throw new IllegalStateException();
                                }
                                mouse2secondary = true;
                            } else {
                                mouse2secondary = false;
                            }
                            FileChooserTask.launchJs(url, true, mouse2secondary, client.browserHost, client.browserOptions, -2118900086);
                            ViewportManager.setInputState(StateRegistry.pendingReply * -246430569, 931042809);
                            // At stage 109 outside game state 5 the connection stays open, and the
                            // state gets the value state 87 also stores. Otherwise the attempt
                            // ends and the menu opens.
                            if (109 == 88017075 * LoginController.loginStage && 5 != 1628550475 * client.gameState) {
                                if (guard == -728811809) {
                                    while (true) {
                                    }
                                }
                                StateRegistry.state = -1001608317;
                                return;
                            }
                            StateRegistry.state = 0;
                            PropertyReader.cache.close((byte) -10);
                            NodeList.openMenuByMode((short) 5120);
                            return;
                        }

                        // State 136 reads the one-byte length that state 141 uses as the size of
                        // the account block.
                        if (136 == StateRegistry.state * -2003962635) {
                            if (guard == -728811809) {
                                throw new IllegalStateException();
                            }
                            if (!PropertyReader.cache.getStreamChecked(-144766394).awaitData(1, -782072668)) {
                                if (guard == -728811809) {
                                    while (true) {
                                    }
                                }
                                return;
                            }
                            PropertyReader.cache.getStreamChecked(-424864904).readChunk(PropertyReader.cache.pool.buffer, 0, 1, -1053226558);
                            GameState.blockLength = (PropertyReader.cache.pool.buffer[0] & 0xff) * 688347831;
                            StateRegistry.state = 186179129;
                            return;
                        }

                        // State 141 reads GameState.blockLength bytes and decodes them field by
                        // field in a fixed order. Every read advances the same buffer, so
                        // inserting, removing or reordering one read shifts every field after it.
                        // Stage 203 and the other stages use different layouts.
                        if (-2003962635 * StateRegistry.state == 141) {
                            if (guard == -728811809) {
                                return;
                            }
                            BitBuffer buffer = PropertyReader.cache.pool;
                            worldSetup: {
                                if (203 == 88017075 * LoginController.loginStage) {
                                    if (guard == -728811809) {
                                        return;
                                    }
                                    if (!PropertyReader.cache.getStreamChecked(-841935824).awaitData(GameState.blockLength * -1136221433, -782072668)) {
                                        if (guard == -728811809) {
                                            throw new IllegalStateException();
                                        }
                                        return;
                                    }
                                    PropertyReader.cache.getStreamChecked(-474654273).readChunk(buffer.buffer, 0, GameState.blockLength * -1136221433, -39081994);
                                    buffer.position = 0;
                                    // Stage 203 layout: staff level and a count byte, four boolean
                                    // bytes, the local player index, the ads byte, a medium, the
                                    // members-world byte and the user name. Each boolean is true
                                    // only for byte value 1.
                                    client.staffLevel = buffer.readUnsignedByte(373531673) * 220672467;
                                    client.nrCount = buffer.readUnsignedByte(-397294397) * -260064549;
                                    boolean flagA;
                                    if (buffer.readUnsignedByte(-1961227735) == 1) {
                                        if (guard == -728811809) {
                                            throw new IllegalStateException();
                                        }
                                        flagA = true;
                                    } else {
                                        flagA = false;
                                    }
                                    client.membersFlag = flagA;
                                    boolean flagB;
                                    if (buffer.readUnsignedByte(1607929344) == 1) {
                                        if (guard == -728811809) {
                                            return;
                                        }
                                        flagB = true;
                                    } else {
                                        flagB = false;
                                    }
                                    client.secondaryFlag = flagB;
                                    boolean flagC;
                                    if (buffer.readUnsignedByte(-553213721) == 1) {
                                        if (guard == -728811809) {
                                            throw new IllegalStateException();
                                        }
                                        flagC = true;
                                    } else {
                                        flagC = false;
                                    }
                                    client.parentalControl = flagC;
                                    boolean flagD;
                                    if (buffer.readUnsignedByte(-1469880379) == 1) {
                                        if (guard == -728811809) {
                                            throw new IllegalStateException();
                                        }
                                        flagD = true;
                                    } else {
                                        flagD = false;
                                    }
                                    client.chatRestricted = flagD;
                                    client.localPlayerIndex = buffer.readUnsignedShort(-23807510) * -2064328195;
                                    boolean flagE;
                                    if (buffer.readUnsignedByte(-1562655423) == 1) {
                                        if (guard == -728811809) {
                                            throw new IllegalStateException();
                                        }
                                        flagE = true;
                                    } else {
                                        flagE = false;
                                    }
                                    client.adsEnabled = flagE;
                                    CacheTypes.pendingFlag = buffer.readMedium(-1443115187) * 661709387;
                                    boolean flagF;
                                    if (buffer.readUnsignedByte(1843815934) == 1) {
                                        if (guard == -728811809) {
                                            while (true) {
                                            }
                                        }
                                        flagF = true;
                                    } else {
                                        flagF = false;
                                    }
                                    client.membersWorld = flagF;
                                    client.userName = buffer.readStringTerminated((short) 3663);
                                    // The members-world value is pushed to the scene's object
                                    // definitions, the map loader, the world state and the model
                                    // loader, so all four hold the same setting.
                                    client.scene.getObjectDefinitions(2081953709).setMembers(client.membersWorld, -1041997552);
                                    CollisionFlags.mapLoader.getFactors(-1224032164).getLoader(2019482558).setMembers(client.membersWorld, -1903064586);
                                    ObjectSpawner.worldState.applyMembers(client.membersWorld, (byte) 101);
                                    ModelLoader3.loader.setDirtyChecked(client.membersWorld, -195129499);
                                } else {
                                    if (!PropertyReader.cache.getStreamChecked(195198821).awaitData(GameState.blockLength * -1136221433, -782072668)) {
                                        if (guard == -728811809) {
                                            return;
                                        }
                                        return;
                                    }
                                    PropertyReader.cache.getStreamChecked(-1183627761).readChunk(buffer.buffer, 0, -1136221433 * GameState.blockLength, -1933236971);
                                    buffer.position = 0;
                                    // The other layout is longer and interleaves clock, counter
                                    // and world data. Booleans are again true only for byte value
                                    // 1, except one byte that carries two flags in bits 0 and 1.
                                    client.staffLevel = buffer.readUnsignedByte(-1273350339) * 220672467;
                                    client.nrCount = buffer.readUnsignedByte(-1173034869) * -260064549;
                                    boolean flagA;
                                    if (buffer.readUnsignedByte(-1400464896) == 1) {
                                        if (guard == -728811809) {
                                            return;
                                        }
                                        flagA = true;
                                    } else {
                                        flagA = false;
                                    }
                                    client.membersFlag = flagA;
                                    CacheTypes.pendingFlag = buffer.readMedium(-1431903927) * 661709387;
                                    // This byte is stored in ObjectDefinition5.sharedStore.kind
                                    // before the secondary flag; the stage-203 layout has no
                                    // counterpart.
                                    ObjectDefinition5.sharedStore.kind = (byte) buffer.readUnsignedByte(-709148202);
                                    boolean flagB;
                                    if (buffer.readUnsignedByte(945611996) == 1) {
                                        if (guard == -728811809) {
                                            return;
                                        }
                                        flagB = true;
                                    } else {
                                        flagB = false;
                                    }
                                    client.secondaryFlag = flagB;
                                    boolean flagC;
                                    if (buffer.readUnsignedByte(1279342180) == 1) {
                                        if (guard == -728811809) {
                                            return;
                                        }
                                        flagC = true;
                                    } else {
                                        flagC = false;
                                    }
                                    client.parentalControl = flagC;
                                    ProgressCalc.lastTickTime = buffer.readLongBE(1012909961) * 6617541125674039181L;
                                    // refreshInterval is computed from lastTickTime through its
                                    // multiplier, minus Clock.now, minus the next unsigned int in
                                    // the block, all in long arithmetic.
                                    ProgressCalc.refreshInterval = (ProgressCalc.lastTickTime * -6793916201357335739L - Clock.now(1986748757)
                                            - buffer.readUnsignedInt(-415926603)) * -2867714017987220993L;
                                    // Bit 0 of this byte sets adsEnabled and bit 1 sets flagged,
                                    // so 3 turns both on and 2 only the second.
                                    int flags = buffer.readUnsignedByte(-982526615);
                                    client.adsEnabled = 0 != (flags & 1);
                                    boolean flagD;
                                    if (0 != (flags & 2)) {
                                        if (guard == -728811809) {
                                            return;
                                        }
                                        flagD = true;
                                    } else {
                                        flagD = false;
                                    }
                                    client.flagged = flagD;
                                    ConfigDefinition.sharedCounter = buffer.readIntBE(-1984213838) * -1982089553;
                                    boolean flagE;
                                    if (buffer.readUnsignedByte(288097) == 1) {
                                        if (guard == -728811809) {
                                            while (true) {
                                            }
                                        }
                                        flagE = true;
                                    } else {
                                        flagE = false;
                                    }
                                    LinkedQueue2.debugEnabled = flagE;
                                    client.requestCount = buffer.readIntBE(978588280) * -1870340853;
                                    WidgetMode.frameCount = buffer.readUnsignedShort(540739853) * -1393313525;
                                    CounterStore.counter = buffer.readUnsignedShort(-2000050395) * -1960118483;
                                    client.cursorValue = buffer.readUnsignedShort(-1138732695) * -695862003;
                                    MapRegionLoader.spareCounter = buffer.readIntBE(-64629644) * 338616791;
                                    // A HostResolver is created from spareCounter and started on
                                    // its own thread at once, so it runs while the rest of this
                                    // block is still being read.
                                    RectComponent.sharedDefaults = new HostResolver(-26828313 * MapRegionLoader.spareCounter);
                                    new Thread(RectComponent.sharedDefaults).start();
                                    NamedEntry.count = buffer.readUnsignedByte(-632065395) * -1618905335;
                                    client.stateValue = buffer.readUnsignedShort(-1368290031) * 1512941911;
                                    client.globalValue = buffer.readUnsignedShort(120188208) * -1591313709;
                                    boolean flagF;
                                    if (buffer.readUnsignedByte(-102323661) == 1) {
                                        if (guard == -728811809) {
                                            return;
                                        }
                                        flagF = true;
                                    } else {
                                        flagF = false;
                                    }
                                    MapRegion.spareFlag = flagF;
                                    // One string read fills client.userName and both name and
                                    // originalName of ObjectDefinition5.sharedStore with the same
                                    // value.
                                    ObjectDefinition5.sharedStore.originalName = ObjectDefinition5.sharedStore.name = client.userName = buffer
                                            .readStringCheckedC(1985425635);
                                    FontRenderer.okFlag = buffer.readUnsignedByte(-1651330927) * -1940417933;
                                    VarpStore.sequence = buffer.readIntBE(-1569804913) * -343627109;
                                    boolean flagG;
                                    if (buffer.readUnsignedByte(-1128855800) == 1) {
                                        if (guard == -728811809) {
                                            while (true) {
                                            }
                                        }
                                        flagG = true;
                                    } else {
                                        flagG = false;
                                    }
                                    client.hasDisplayName = flagG;
                                    // A new fallback ServerAddress is built from the block. A
                                    // world number of 65535 is replaced by a fixed value before
                                    // the host string is read.
                                    ItemIndex.fallbackEntry = new ServerAddress();
                                    ItemIndex.fallbackEntry.world = buffer.readUnsignedShort(1853243987) * -2112055085;
                                    if (65535 == -1396211877 * ItemIndex.fallbackEntry.world) {
                                        if (guard == -728811809) {
                                            throw new IllegalStateException();
                                        }
                                        ItemIndex.fallbackEntry.world = 2112055085;
                                    }

                                    ItemIndex.fallbackEntry.host = buffer.readStringCheckedC(2039930861);
                                    // Outside the live world type, both port numbers are set from
                                    // linear formulas in the world number; on live worlds this
                                    // block does not set them.
                                    if (ParticleEmitter.worldType != WorldType.live) {
                                        if (guard == -728811809) {
                                            throw new IllegalStateException();
                                        }
                                        ItemIndex.fallbackEntry.secondaryPortNumber = 1023402048 + 1861003019 * ItemIndex.fallbackEntry.world;
                                        ItemIndex.fallbackEntry.primaryPortNumber = 268774128 + -457595647 * ItemIndex.fallbackEntry.world;
                                    }

                                    // On non-local worlds RenderMode.flushPending runs when the
                                    // current entry matches ItemIndex.spareEntry. On staging
                                    // worlds, staff level 2 or higher leaves the block before that
                                    // check.
                                    if (ParticleEmitter.worldType != WorldType.local) {
                                        if (guard == -728811809) {
                                            return;
                                        }
                                        if (WorldType.staging == ParticleEmitter.worldType) {
                                            if (guard == -728811809) {
                                                while (true) {
                                                }
                                            }
                                            if (-172929445 * client.staffLevel >= 2) {
                                                break worldSetup;
                                            }
                                            if (guard == -728811809) {
                                                while (true) {
                                                }
                                            }
                                        }
                                        if (ItemIndex.currentEntry.matchesChecked(ItemIndex.spareEntry, 928937938)) {
                                            if (guard == -728811809) {
                                                while (true) {
                                                }
                                            }
                                            RenderMode.flushPending(718634038);
                                        }
                                    }
                                }
                            }

                            // Members without parental control always zap; otherwise the ads flag decides.
                            zapCheck: {
                                zapRequest: {
                                    if (client.membersFlag) {
                                        if (guard == -728811809) {
                                            throw new IllegalStateException();
                                        }
                                        if (!client.parentalControl) {
                                            break zapRequest;
                                        }
                                    }
                                    if (!client.adsEnabled) {
                                        // A failure of the unzap call is swallowed, and the zap
                                        // branch is skipped either way.
                                        try {
                                            JsBridge.callFunction(AppletMatcher.applet, "unzap", -11806628);
                                            break zapCheck;
                                        } catch (Throwable e3) {
                                            break zapCheck;
                                        }
                                    }
                                    if (guard == -728811809) {
                                        while (true) {
                                        }
                                    }
                                }
                                try {
                                    JsBridge.callFunction(AppletMatcher.applet, "zap", -11806628);
                                } catch (Throwable e) {
                                    if (client.useBlankPage) {
                                        if (guard == -728811809) {
                                            while (true) {
                                            }
                                        }
                                        try {
                                            AppletMatcher.applet.getAppletContext()
                                                    .showDocument(new URL(AppletMatcher.applet.getCodeBase(), "blank.ws"), "tbi");
                                        } catch (Exception e2) {
                                        }
                                    }
                                }
                            }

                            // Live worlds start ConfigValues2's daemon once the account block is
                            // processed.
                            if (WorldType.live == ParticleEmitter.worldType) {
                                if (guard == -728811809) {
                                    return;
                                }
                                ConfigValues2.startDaemon(-1185843774);
                            }

                            // For stages other than 203 the login finishes here: state 0, input
                            // state 2, the script VM flushed, cycle state 12, and no pending
                            // packet. Stage 203 moves to a further state instead.
                            if (LoginController.loginStage * 88017075 != 203) {
                                StateRegistry.state = 0;
                                ViewportManager.setInputState(2, 1919996353);
                                ScriptState.flushVm(969291619);
                                PoolCounter.updateCycleState(12, 1990994883);
                                PropertyReader.cache.pendingPacket = null;
                                return;
                            }
                            if (guard == -728811809) {
                                return;
                            }
                            StateRegistry.state = 2009772413;
                        }

                        // State 161 prefetches three bytes into the start of the pool buffer.
                        // State 173 reads from position 0 without waiting for those bytes itself,
                        // so it relies on them being there.
                        if (-2003962635 * StateRegistry.state == 161) {
                            if (guard == -728811809) {
                                return;
                            }
                            if (!PropertyReader.cache.getStreamChecked(-1042328943).awaitData(3, -782072668)) {
                                if (guard == -728811809) {
                                    return;
                                }
                                return;
                            }
                            PropertyReader.cache.getStreamChecked(-1845060015).readChunk(PropertyReader.cache.pool.buffer, 0, 3, -1921923260);
                            StateRegistry.state = 1385941465;
                        }

                        if (StateRegistry.state * -2003962635 == 173) {
                            if (guard == -728811809) {
                                throw new IllegalStateException();
                            }
                            BitBuffer buffer = PropertyReader.cache.pool;
                            buffer.position = 0;
                            // When isSmall returns true, one more byte is read into index 3,
                            // extending the three prefetched bytes before readSmart and
                            // readUnsignedShort consume them.
                            if (buffer.isSmall((byte) -103)) {
                                if (guard == -728811809) {
                                    while (true) {
                                    }
                                }
                                if (!PropertyReader.cache.getStreamChecked(-199302389).awaitData(1, -782072668)) {
                                    if (guard == -728811809) {
                                        return;
                                    }
                                    return;
                                }
                                PropertyReader.cache.getStreamChecked(-1998105424).readChunk(buffer.buffer, 3, 1, -460063955);
                            }
                            // The opcode indexes the packet types from ScriptEntryList.allIdValues, and the
                            // payload length follows it.
                            PropertyReader.cache.pendingPacket = ScriptEntryList.allIdValues((byte) -50)[buffer.readSmart(-1848606090)];
                            PropertyReader.cache.queuedCount = buffer.readUnsignedShort(-459713662) * -911512079;
                            StateRegistry.state = -1355435906;
                        }

                        // State 150 reads queuedCount bytes, resets the game state, and lets
                        // readPlayerList consume the start. Whatever remains goes into a new
                        // BitBuffer for the region request. With 500 bytes and 120 used by the
                        // player list, 380 are copied and the pool position moves to 500, as the
                        // final check requires.
                        if (150 == -2003962635 * StateRegistry.state) {
                            if (guard == -728811809) {
                                while (true) {
                                }
                            }
                            if (!PropertyReader.cache.getStreamChecked(-666196401).awaitData(PropertyReader.cache.queuedCount * 1848763153, -782072668)) {
                                if (guard == -728811809) {
                                    throw new IllegalStateException();
                                }
                                return;
                            }
                            PropertyReader.cache.getStreamChecked(90159172).readChunk(PropertyReader.cache.pool.buffer, 0, 1848763153 * PropertyReader.cache.queuedCount, -1328125903);
                            PropertyReader.cache.pool.position = 0;
                            int expectedPosition = 1848763153 * PropertyReader.cache.queuedCount;
                            StateRegistry.state = 0;
                            ViewportManager.setInputState(2, -1772519141);
                            MidiSynthesizer.resetGameState(1918582581);
                            SocketStream.readPlayerList(PropertyReader.cache.pool, -1101071558);
                            int remaining = expectedPosition - PropertyReader.cache.pool.position * 521316195;
                            BitBuffer payload = new BitBuffer(remaining);
                            System.arraycopy(PropertyReader.cache.pool.buffer, 521316195 * PropertyReader.cache.pool.position, payload.buffer, 0, remaining);
                            PropertyReader.cache.pool.position += -1469312437 * remaining;
                            // The standard map rebuild is queued as a standard region load; any
                            // other first packet (the dynamic rebuild) as a dynamic one, as
                            // TileData2 queues the two rebuild packets.
                            if (PropertyReader.cache.pendingPacket == ItemOpcode.REBUILD_STANDARD) {
                                if (guard == -728811809) {
                                    throw new IllegalStateException();
                                }
                                client.scene.enqueue(new CacheRequest(FlagPair.ENABLED_ONLY, payload), 1554508503);
                            } else {
                                client.scene.enqueue(new CacheRequest(FlagPair.ENABLED_BOTH, payload), 1583143092);
                            }

                            // If the consumed bytes differ from the expected length, a
                            // RuntimeException naming both positions is thrown before
                            // pendingPacket is cleared.
                            if (expectedPosition != PropertyReader.cache.pool.position * 521316195) {
                                if (guard == -728811809) {
                                    while (true) {
                                    }
                                }
                                throw new RuntimeException(PropertyReader.cache.pool.position * 521316195 + " " + expectedPosition);
                            }

                            PropertyReader.cache.pendingPacket = null;
                            return;
                        }

                        // Only state 196 remains; any other state ends the call here.
                        if (StateRegistry.state * -2003962635 != 196) {
                            return;
                        }
                        if (guard == -728811809) {
                            while (true) {
                            }
                        }
                        // A queuedCount of -2 after its multiplier means the length is not known
                        // yet, so two more bytes are read to get it before the payload is awaited.
                        if (-2 == 1848763153 * PropertyReader.cache.queuedCount) {
                            if (!PropertyReader.cache.getStreamChecked(-1649572113).awaitData(2, -782072668)) {
                                return;
                            }
                            PropertyReader.cache.getStreamChecked(-440031782).readChunk(PropertyReader.cache.pool.buffer, 0, 2, -1917225173);
                            PropertyReader.cache.pool.position = 0;
                            PropertyReader.cache.queuedCount = PropertyReader.cache.pool.readUnsignedShort(272554314) * -911512079;
                        }

                        // State 196 then reads the whole payload, resets players and parses the
                        // list with readPlayerList. Unlike state 150, nothing is left over, so the
                        // list must consume the payload exactly or a RuntimeException with both
                        // positions is thrown.
                        if (!PropertyReader.cache.getStreamChecked(-954297499).awaitData(1848763153 * PropertyReader.cache.queuedCount, -782072668)) {
                            return;
                        }
                        PropertyReader.cache.getStreamChecked(-1509388975).readChunk(PropertyReader.cache.pool.buffer, 0, 1848763153 * PropertyReader.cache.queuedCount, -606350427);
                        PropertyReader.cache.pool.position = 0;
                        int expectedPosition = PropertyReader.cache.queuedCount * 1848763153;
                        StateRegistry.state = 0;
                        ViewportManager.setInputState(15, 1380860813);
                        IntArrayMatcher.resetPlayers(1616726464);
                        SocketStream.readPlayerList(PropertyReader.cache.pool, -1101071558);

                        if (521316195 * PropertyReader.cache.pool.position != expectedPosition) {
                            if (guard == -728811809) {
                                while (true) {
                                }
                            }
                            throw new RuntimeException(521316195 * PropertyReader.cache.pool.position + " " + expectedPosition);
                        }

                        PropertyReader.cache.pendingPacket = null;
                        return;
                    } catch (IOException e) {
                        PropertyReader.cache.close((byte) -28);
                        if (-1485900109 * StateRegistry.retryCount < 3) {
                            if (guard == -728811809) {
                                throw new IllegalStateException();
                            }
                            if (LoginController.loginStage * 88017075 == 203) {
                                if (guard == -728811809) {
                                    while (true) {
                                    }
                                }
                                ItemIndex.currentEntry.cycleState((byte) -28);
                            } else {
                                LoginController.loginServer.cycleState((byte) 47);
                            }
                            StateRegistry.idleTicks = 0;
                            StateRegistry.retryCount -= 905009029;
                            StateRegistry.state = -623830948;
                            return;
                        }
                        StateRegistry.state = 0;
                        ViewportManager.setInputState(-4, 181242277);
                        NodeList.openMenuByMode((short) 5120);
                        return;
                    }
                }
                if (guard == -728811809) {
                    while (true) {
                    }
                }
            }
            return;
        } catch (RuntimeException e) {
            // Every RuntimeException, including the IllegalStateException and length-mismatch
            // exceptions above, leaves through whatever ErrorWrapper.wrap returns for it and a
            // fixed tag.
            throw ErrorWrapper.wrap(e, new StringBuilder().append("ry.x(").append(')').toString());
        }
    }

    // Draws the entry's model kept inside the viewport, plus its optional label box.
    static void drawMenuEntry(Graphics gfx, ConfigHolder actor, ObjectDefinition2 op, short guard) {
        // guard values of 186 or more only lead to returns, throws or endless loops. With smaller
        // values the method draws the icon and label, and registers the hit area.
        try {
            Sprite model = op.getModelByIndex(gfx, -1476538264);
            // Without a model nothing is drawn and no hit area is registered.
            if (model == null) {
                return;
            }
            // size is the larger of getClipLeft() and getViewportWidth(). It serves as the icon's
            // extent and as the margin used when clamping to the viewport.
            int size = model.getClipLeft();
            if (model.getViewportWidth() > size) {
                if (guard >= 186) {
                    while (true) {
                    }
                }
                size = model.getViewportWidth();
            }

            int gap = 10;
            // offX and offY start as the actor's position through the multipliers on priority and
            // delay. The clamps below may replace them, while the rotation later compares against
            // the original values.
            int offX = actor.priority * 336487747;
            int offY = -483343817 * actor.delay;
            int baseH = 0;
            int finalY = 0;
            int finalX = 0;
            // For a label, wrapText fills Viewport.menuOptionTexts and returns the line count
            // baseH. Every line but the last loses its final four characters before measuring, the
            // same trim applied when drawing, so finalY is the widest drawn line.
            if (null != op.label) {
                if (guard >= 186) {
                    return;
                }
                baseH = TimeoutInputStream.source.wrapText(op.label, null, Viewport.menuOptionTexts, null, 1834715208);
                for (int i = 0; i < baseH; i++) {
                    if (guard >= 186) {
                        return;
                    }
                    String segment = Viewport.menuOptionTexts[i];
                    if (i < baseH - 1) {
                        segment = segment.substring(0, segment.length() - 4);
                    }

                    int segW = Viewport.font14.stringWidth(segment);
                    if (segW > finalY) {
                        if (guard >= 186) {
                            return;
                        }
                        finalY = segW;
                    }
                }

                // finalX is the label's height: three lines of height 12 with an ascent of 10 give
                // 36 + 5 = 41.
                finalX = Viewport.font14.lineHeight() * baseH
                        + Viewport.font14.ascent() / 2;
            }

            // Unclamped, the label is centred over the icon horizontally and starts at the actor's
            // y.
            int drawX = size / 2 + actor.priority * 336487747;
            int drawY = actor.delay * -483343817;
            // An icon closer than size to the left edge is pinned to viewScreenX0 with its label
            // to the right. With viewScreenX0 0, size 20, a 60-pixel label and offX 5, offX
            // becomes 0 and drawX = 0 + 10 + 10 + 30 + 5 = 55, so the label box spans 20 to 90.
            // Past viewScreenX1 - size, the icon is pinned there and the label placed to its left.
            if (offX < Viewport.viewScreenX0 + size) {
                offX = Viewport.viewScreenX0;
                drawX = Viewport.viewScreenX0 + size / 2 + gap + finalY / 2 + 5;
            } else if (offX > Viewport.viewScreenX1 - size) {
                offX = Viewport.viewScreenX1 - size;
                drawX = Viewport.viewScreenX1 - size / 2 - gap - finalY / 2 - 5;
            }

            // Near the top, the icon is pinned to viewScreenY0 and the label starts gap + size / 2
            // below that edge. Near the bottom, the icon is pinned at viewScreenY1 - size and the
            // label block is lifted by its full height finalX, so it ends gap + size / 2 above
            // viewScreenY1.
            if (offY < size + Viewport.viewScreenY0) {
                if (guard >= 186) {
                    while (true) {
                    }
                }
                offY = Viewport.viewScreenY0;
                drawY = Viewport.viewScreenY0 + gap + size / 2;
            } else if (offY > Viewport.viewScreenY1 - size) {
                if (guard >= 186) {
                    return;
                }
                offY = Viewport.viewScreenY1 - size;
                drawY = Viewport.viewScreenY1 - size / 2 - gap - finalX;
            }

            // The icon is drawn centred half a size beyond the clamped corner, so its centre sits
            // at offX + size / 2 and offY + size / 2.
            float cx = offX + size / 2.0F;
            float cy = offY + size / 2.0F;
            // The rotation comes from atan2 of the clamp offsets, scaled so that pi maps to 32767
            // and then masked to 16 bits. An icon pulled 5 pixels left with no vertical change
            // gives atan2(-5, 0) = -pi/2, which is -16383 after the cast and 49153 after masking.
            // An icon that was not moved gives atan2(0, 0) = 0.
            int rotation32 = (int) (Math.atan2((double) (offX - 336487747 * actor.priority),
                    (double) (offY - -483343817 * actor.delay)) / 3.141592653589793D * 32767.0D);
            model.drawRotatedCenteredQuick(cx, cy, 4096, rotation32 & '\uffff');
            // -2 marks the label bounds as absent, and they reach the hit area as -2 when op has
            // no label.
            int labelLeft = -2;
            int labelTop = -2;
            int labelRight = -2;
            int labelBottom = -2;
            if (op.label != null) {
                labelLeft = drawX - finalY / 2 - 5;
                labelTop = drawY;
                labelRight = labelLeft + finalY + 10;
                labelBottom = labelTop + Viewport.font14.lineHeight() * baseH + 3;
                // The box is filled only when ambientLight is non-zero and outlined only when
                // mapIcon is non-zero; each value goes through its multiplier to the Graphics
                // call.
                if (0 != 1786300713 * op.ambientLight) {
                    gfx.fillRect(labelLeft, labelTop, labelRight - labelLeft, labelBottom - labelTop, 1786300713 * op.ambientLight, (byte) -81);
                }

                if (0 != op.mapIcon * -1061179829) {
                    if (guard >= 186) {
                        return;
                    }
                    gfx.drawRect(labelLeft, labelTop, labelRight - labelLeft, labelBottom - labelTop, -1061179829 * op.mapIcon, -2092276213);
                }

                // Lines are drawn centred on drawX, one lineHeight apart, starting at drawY.
                for (int p = 0; p < baseH; p++) {
                    if (guard >= 186) {
                        throw new IllegalStateException();
                    }
                    String entry = Viewport.menuOptionTexts[p];
                    if (p < baseH - 1) {
                        if (guard >= 186) {
                            return;
                        }
                        entry = entry.substring(0, entry.length() - 4);
                    }

                    Viewport.font14.drawCentered(gfx, entry, drawX, drawY, op.offsetX * 372611705, true);
                    drawY += Viewport.font14.lineHeight();
                }
            }

            // An op whose primaryId is -1 and that has no label registers no hit area; a label
            // alone is enough for one to be registered.
            if (-1 == -1117725873 * op.primaryId) {
                if (guard >= 186) {
                    throw new IllegalStateException();
                }
                if (null == op.label) {
                    return;
                }
                if (guard >= 186) {
                    return;
                }
            }

            // The hit area stores a size-wide square centred on (offX, offY) plus the label box,
            // and linkLast appends it to ScriptAction.sharedLoader.
            ElementHitArea entity = new ElementHitArea(actor);
            int s = size >> 1;
            entity.iconMinX = -621909441 * (offX - s);
            entity.iconMaxX = 701910023 * (offX + s);
            entity.iconMinY = 308083349 * (offY - s);
            entity.iconMaxY = -740034691 * (offY + s);
            entity.labelMinX = 1494580343 * labelLeft;
            entity.labelMaxX = 1576265215 * labelRight;
            entity.labelMinY = 860053837 * labelTop;
            entity.labelMaxY = 175717613 * labelBottom;
            ScriptAction.sharedLoader.linkLast(entity, (byte) -88);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("ry.ba(").append(')').toString());
        }
    }

    /**
     * The status box goes back to its plain form (the flag its configure sets is cleared) before
     * every interface slot is marked for redraw.
     */
    static void resetFlags(int guard) {
        try {
            ProgressCalc.initialised = false;
            Overlay2.markAll(-1616529432);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("ry.c(").append(')').toString());
        }
    }

    /**
     * Takes the secondary queue when state.ready is set and the primary queue otherwise. It then
     * passes that Location's currentEntry and owner, with the state, to
     * FrameUpdater.setNameFromStack.
     */
    final static void renderEntity(ScriptState state, int guard) {
        try {
            Location frame = state.ready ? state.secondaryQueue : state.primaryQueue;
            FrameUpdater.setNameFromStack(frame.currentEntry, frame.owner, state, 361176119);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("ry.ni(").append(')').toString());
        }
    }
}
