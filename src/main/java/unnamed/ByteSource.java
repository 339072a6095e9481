/*
 * Parses a font metrics record and uses it to measure and lay out strings that mix characters with
 * angle-bracket tags. The record holds 256 advance widths, an optional 256×256 kerning table built
 * from per-glyph row profiles, a line height and two offsets. Every measuring path maps a
 * character to a byte code with ScriptState.toCp1252Byte, adds its advance and its kerning against
 * the previous code, turns entity tags such as lt, gt, nbsp and euro into their characters, adds
 * image widths for img=N tags, and skips any other tag. The wrapping routines split text into the
 * shared static lines buffer; the height methods use the line count, and the widest-line,
 * hit-testing and caret-position methods read the buffer right after filling it. Static loaders
 * read raw bytes from a StorageBackend, and encodeCp1252 turns a character sequence into single
 * bytes.
 */
package unnamed;

import java.awt.Point;

public class ByteSource {

    /**
     * Advance width for each of the 256 byte codes. Every reader masks with 0xFF, so stored values
     * read as 0 to 255, and an index outside 0..255 throws ArrayIndexOutOfBoundsException.
     */
    byte[] advances;

    /**
     * Signed adjustment indexed [previous code][next code] and added on top of the next code's
     * advance. It stays null when the record's kerning flag is not 1; then every measuring path
     * skips kerning and getKerning returns 0. Rows and columns for codes 32 and 160 are left 0.
     */
    byte[][] kerning;

    /**
     * Shared 100-slot output buffer for the single-width helpers. Every such call overwrites it,
     * so a caller must read lines[0..count) before the next wrap. Once breaks inside the text fill
     * all 100 slots, the wrapper returns 0.
     */
    static String[] lines = new String[100];

    // the int fields below are kept scaled by constant multipliers
    public int topOffset;

    /**
     * Stored pre-multiplied like topOffset; the height methods multiply it by another constant and
     * add it to the block height.
     */
    public int leftOffset;

    /**
     * Pre-multiplied default line spacing, used whenever a caller passes lineHeight 0. The
     * constructor takes it from the space glyph's profile extent when kerning data exists,
     * otherwise from a dedicated header byte.
     */
    public int lineHeight;

    /**
     * Wraps with spaceBacktrack true, so a soft break at a space leaves that space off the end of
     * the line, and returns wrapInto's line count. Any RuntimeException leaves as the exception
     * ErrorWrapper.wrap builds from it and a method label.
     */
    public int wrapText(String text, int[] maxWidths, String[] outLines, ImageSource[] extraFonts, int bogus) {
        try {
            return this.wrapInto(text, maxWidths, outLines, extraFonts, true, 871501490);
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "ur.b(" + ')');
        }
    }

    /**
     * Counts lines for one width by wrapping into the shared lines buffer. Afterwards the buffer
     * holds the wrapped lines. 0 comes back both for null or empty text and for a text that fills
     * all 100 slots.
     */
    public int getLineCount(String text, int maxWidth, ImageSource[] extraFonts) {
        return wrapText(text, new int[]{maxWidth}, lines, extraFonts, 573435480);
    }

    /**
     * Looks up the unsigned advance for a byte code that has already been converted. No character
     * conversion happens here, so callers must pass a value from 0 to 255.
     */
    public int charWidth(int ch, int bogus) {
        try {
            return advances[ch] & 0xFF;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "ur.h(" + ')');
        }
    }

    /**
     * Width of text in which img tags contribute nothing, because no image array is handed to
     * measureWidth.
     */
    public int measureTextWidth(String text, byte bogus) {
        try {
            return measureWidth(text, null, (byte) -91);
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "ur.a(" + ')');
        }
    }

    /**
     * Returns null when the backend has no bytes for the group and file. Otherwise the bytes must
     * form a valid font record, or the constructor's wrapped exception propagates to the caller.
     */
    public static ByteSource loadFromArchive(StorageBackend resource, int group, int file) {
        byte[] data = resource.readFileRaw(group, file, -948911483);
        if (data == null) {
            return null;
        }
        return new ByteSource(data);
    }

    /**
     * Shortens text to fit maxWidth and appends "...". A text that already fits comes back
     * unchanged. The cut falls after the last visible character or image whose width still fits,
     * and any tags before that point stay in the kept prefix.
     */
    public String truncateChecked(String text, int maxWidth, ImageSource[] extraFonts, byte bogus) {
        try {
            // Measures with the same image array the loop below uses, so a text judged to fit is
            // never rewritten.
            if (measureWidth(text, extraFonts, (byte) -63) <= maxWidth) {
                if (bogus >= 32) {
                    throw new IllegalStateException();
                }
                return text;
            }
            // Reserves the ellipsis width first and leaves the rest for the kept prefix. Example:
            // maxWidth 30 and "..." measuring 9 leave a room of 21.
            int room = maxWidth - measureWidth("...", null, (byte) 66);
            // Index of the '<' of the tag being read, or -1 outside a tag.
            int tagStart = -1;
            // Previous drawn code for kerning. It is reset to -1 after an image, so no pair
            // adjustment is applied across the image.
            int last_ch = -1;
            int width = 0;
            int text_length = text.length();
            // Longest prefix known to fit. It is always cut right after a drawn character or a
            // whole tag, never inside a tag.
            String border = "";

            for (int pi = 0; pi < text_length; pi++) {
                if (bogus >= 32) {
                    throw new IllegalStateException();
                }
                char ch = text.charAt(pi);

                // An opening bracket only records where a tag starts; the characters after it are
                // skipped until a closing bracket arrives. A second '<' before any '>' restarts
                // the tag at the new position.
                if ('<' == ch) {
                    if (bogus >= 32) {
                        throw new IllegalStateException();
                    }
                    tagStart = pi;
                } else {
                    if ('>' == ch) {
                        if (bogus >= 32) {
                            throw new IllegalStateException();
                        }
                        // A '>' with no open tag is not markup; it falls through and is measured
                        // as an ordinary character.
                        if (-1 != tagStart) {
                            // The tag name excludes both brackets. A recognised entity name
                            // replaces ch with the character it names and continues into the width
                            // step below; any other tag is skipped.
                            String tag = text.substring(1 + tagStart, pi);
                            tagStart = -1;

                            if (tag.equals("lt")) {
                                if (bogus >= 32) {
                                    while (true) ;
                                }
                                ch = '<';
                            } else if (tag.equals("gt")) {
                                if (bogus >= 32) {
                                    while (true) ;
                                }
                                ch = '>';
                            } else if (tag.equals("nbsp")) {
                                if (bogus >= 32) {
                                    throw new IllegalStateException();
                                }
                                ch = 160;
                            } else if (tag.equals("shy")) {
                                if (bogus >= 32) {
                                    while (true) ;
                                }
                                ch = 173;
                            } else if (tag.equals("times")) {
                                if (bogus >= 32) {
                                    while (true) ;
                                }
                                ch = 215;
                            } else if (tag.equals("euro")) {
                                if (bogus >= 32) {
                                    throw new IllegalStateException();
                                }
                                ch = 8364;
                            } else if (tag.equals("copy")) {
                                ch = 169;
                            } else if (tag.equals("reg")) {
                                if (bogus >= 32) {
                                    throw new IllegalStateException();
                                }
                                ch = 174;
                            } else {
                                // An img=N tag adds the width of image N from extraFonts. When the
                                // array is null, or parsing N or indexing the array throws, the
                                // exception is swallowed and the tag adds nothing, like an unknown
                                // tag.
                                if (tag.startsWith("img=")) {
                                    if (bogus >= 32) {
                                        throw new IllegalStateException();
                                    }
                                    if (null != extraFonts) {
                                        if (bogus >= 32) {
                                            while (true) ;
                                        }
                                        try {
                                            ImageSource image = extraFonts[SizedValue.parseInt(tag.substring(4), -1039753368)];
                                            width += image.getWidth();
                                            last_ch = -1;

                                            // An image fits or fails as a whole. If the running
                                            // width still fits, the prefix grows to include the
                                            // full tag; otherwise the text is cut before the
                                            // image.
                                            if (width <= room) {
                                                border = text.substring(0, 1 + pi);
                                                continue;
                                            }
                                            if (bogus >= 32) {
                                                while (true) ;
                                            }
                                            return border + "...";
                                        } catch (Exception ignored) {
                                        }
                                    }
                                }
                                continue;
                            }
                        }
                    }

                    // This step is reached by plain characters outside a tag and by entity tags
                    // just resolved. Characters inside an unfinished tag do not reach it and cost
                    // nothing.
                    if (-1 == tagStart) {
                        if (bogus >= 32) {
                            throw new IllegalStateException();
                        }
                        // Advance and kerning are indexed by the converted byte code, not the
                        // UTF-16 char, so an entity character such as the euro sign goes through
                        // the same conversion as a literal one.
                        int code = ScriptState.toCp1252Byte(ch, (byte) 4) & 0xFF;
                        width += advances[code] & 0xFF;
                        if (null != kerning && -1 != last_ch) {
                            if (bogus >= 32) {
                                throw new IllegalStateException();
                            }
                            width += kerning[last_ch][code];
                        }
                        last_ch = code;

                        // width including a following '.'
                        int withDot = width;
                        if (kerning != null) {
                            if (bogus >= 32) {
                                while (true) ;
                            }
                            withDot += kerning[code][46];
                        }

                        // A character is kept only if the ellipsis can still follow it within
                        // room. Example: with room 21, characters of width 5 and no kerning, the
                        // width is 20 after four characters, which fits, and 25 after the fifth,
                        // which does not, so the first four are returned with "...".
                        if (withDot > room) {
                            if (bogus >= 32) {
                                throw new IllegalStateException();
                            }
                            return border + "...";
                        }

                        // Extends the kept prefix to end just after this character, together with
                        // any tags that came before it.
                        border = text.substring(0, 1 + pi);
                    }
                }
            }

            // Reached only when every character and image passed the fit test even though the
            // whole text measured wider than maxWidth; the text is then returned whole.
            return text;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "ur.z(" + ')');
        }
    }

    /**
     * Same steps as loadFromArchive: null when no bytes are stored for the group and file,
     * otherwise a parsed instance.
     */
    public static ByteSource fromArchive(StorageBackend resource, int group, int file) {
        byte[] data = resource.readFileRaw(group, file, -948911483);
        if (data == null) {
            return null;
        }
        return new ByteSource(data);
    }

    /**
     * Splits text into outLines and returns the number of lines written. Widths are measured as in
     * measureWidth. A <br> tag ends a line and stays at its end. A space or hyphen becomes a break
     * point where an overflowing line may end. With no break point, the line is cut before the
     * character that overflowed. Line n is checked against maxWidths[n], and later lines against
     * the last entry. Null text gives 0, and so does filling every slot of outLines.
     */
    int wrapInto(String text, int[] maxWidths, String[] outLines, ImageSource[] extraFonts, boolean spaceBacktrack, int bogus) {
        try {
            if (null == text) {
                if (bogus != 871501490) {
                    throw new IllegalStateException();
                }
                return 0;
            }

            // Running state. currentWidth is the width since lineStart. lastBreakIndex and
            // breakWidth remember the latest space or hyphen and the width up to and including it.
            // trailingSpaces is how many characters to trim from the line end at that break.
            int currentWidth = 0;
            int lineStart = 0;
            int lastBreakIndex = -1;
            int breakWidth = 0;
            int trailingSpaces = 0;
            int tagStart = -1;
            int previousChar = -1;
            int lineCount = 0;
            int textLength = text.length();

            for (int index = 0; index < textLength; index++) {
                if (bogus != 871501490) {
                    while (true) ;
                }

                // Markup detection compares the converted code with 60 and 62 ('<' and '>'), while
                // measureWidth tests the raw char. Every width lookup below uses this code.
                int ch = ScriptState.toCp1252Byte(text.charAt(index), (byte) 4) & 0xFF;
                int charWidth = 0;

                if (ch == 60) {
                    tagStart = index;
                } else {
                    // where a line broken before this character would start
                    int charStart;
                    if (tagStart != -1) {
                        if (bogus != 871501490) {
                            throw new IllegalStateException();
                        }

                        // Characters inside a tag cost nothing and are never break points until
                        // the closing bracket arrives.
                        if (62 != ch) {
                            continue;
                        }

                        // A hard break triggered by an entity or image tag cuts before its '<', so
                        // the tag is never split across lines.
                        charStart = tagStart;
                        String tagContent = text.substring(tagStart + 1, index);
                        tagStart = -1;

                        // <br> ends the current line with the tag text included. The next line
                        // starts with zero width, no pending break point and no kerning against
                        // the previous line. Example: "ab<br>cd" gives "ab<br>" and "cd".
                        if (tagContent.equals("br")) {
                            outLines[lineCount] = text.substring(lineStart, index + 1);
                            ++lineCount;
                            // Filling the last slot of outLines abandons wrapping and returns 0
                            // rather than a partial count, so a caller cannot tell this case from
                            // empty text.
                            if (lineCount >= outLines.length) {
                                return 0;
                            }

                            lineStart = index + 1;
                            currentWidth = 0;
                            lastBreakIndex = -1;
                            previousChar = -1;
                            continue;
                        }

                        // An entity tag is measured as the code it names, with kerning against the
                        // previous code, and that code becomes the new previous code.
                        if (tagContent.equals("lt")) {
                            if (bogus != 871501490) {
                                throw new IllegalStateException();
                            }

                            charWidth += charWidth(60, -1536816172);
                            if (null != kerning && -1 != previousChar) {
                                if (bogus != 871501490) {
                                    throw new IllegalStateException();
                                }

                                charWidth += kerning[previousChar][60];
                            }

                            previousChar = 60;
                        } else if (tagContent.equals("gt")) {
                            charWidth += charWidth(62, -1418687882);
                            if (kerning != null) {
                                if (bogus != 871501490) {
                                    while (true) ;
                                }

                                if (-1 != previousChar) {
                                    charWidth += kerning[previousChar][62];
                                }
                            }

                            previousChar = 62;
                        } else if (tagContent.equals("nbsp")) {
                            charWidth += charWidth(160, -1366160613);
                            if (kerning != null) {
                                if (bogus != 871501490) {
                                    throw new IllegalStateException();
                                }

                                if (previousChar != -1) {
                                    charWidth += kerning[previousChar][160];
                                }
                            }

                            previousChar = 160;
                        } else if (tagContent.equals("shy")) {
                            charWidth += charWidth(173, -2098462731);
                            if (null != kerning) {
                                if (bogus != 871501490) {
                                    throw new IllegalStateException();
                                }

                                if (-1 != previousChar) {
                                    if (bogus != 871501490) {
                                        throw new IllegalStateException();
                                    }

                                    charWidth += kerning[previousChar][173];
                                }
                            }

                            previousChar = 173;
                        } else if (tagContent.equals("times")) {
                            if (bogus != 871501490) {
                                while (true) ;
                            }

                            charWidth += charWidth(215, -1733024154);
                            if (kerning != null && -1 != previousChar) {
                                if (bogus != 871501490) {
                                    throw new IllegalStateException();
                                }

                                charWidth += kerning[previousChar][215];
                            }

                            previousChar = 215;
                        } else if (tagContent.equals("euro")) {
                            // The euro code comes from converting U+20AC instead of being written
                            // as a number, and that one value serves both the advance lookup and
                            // the kerning lookup.
                            int euroCode = ScriptState.toCp1252Byte('\u20ac', (byte) 4) & 0xFF;
                            charWidth += charWidth(euroCode, -1539818149);
                            if (kerning != null) {
                                if (bogus != 871501490) {
                                    throw new IllegalStateException();
                                }

                                if (previousChar != -1) {
                                    if (bogus != 871501490) {
                                        while (true) ;
                                    }

                                    charWidth += kerning[previousChar][euroCode];
                                }
                            }

                            previousChar = euroCode;
                        } else if (tagContent.equals("copy")) {
                            if (bogus != 871501490) {
                                throw new IllegalStateException();
                            }

                            charWidth += charWidth(169, -1999116615);
                            if (null != kerning && -1 != previousChar) {
                                charWidth += kerning[previousChar][169];
                            }

                            previousChar = 169;
                        } else if (tagContent.equals("reg")) {
                            if (bogus != 871501490) {
                                throw new IllegalStateException();
                            }

                            charWidth += charWidth(174, -1757842461);
                            if (null != kerning) {
                                if (bogus != 871501490) {
                                    while (true) ;
                                }

                                if (-1 != previousChar) {
                                    if (bogus != 871501490) {
                                        while (true) ;
                                    }

                                    charWidth += kerning[previousChar][174];
                                }
                            }

                            previousChar = 174;
                        } else if (tagContent.startsWith("img=") && null != extraFonts) {
                            if (bogus != 871501490) {
                                throw new IllegalStateException();
                            }

                            try {
                                ImageSource imageSource = extraFonts[SizedValue.parseInt(tagContent.substring(4), -204345660)];
                                charWidth += imageSource.getWidth();
                                previousChar = -1;
                            } catch (Exception ignored) {
                            }
                        }

                        // Setting ch to -1 stops a resolved tag from matching the space and hyphen
                        // tests below, so <nbsp> and the other entities never become break points.
                        ch = -1;
                    } else {
                        charStart = index;
                        charWidth += charWidth(ch, -1422947545);
                        if (kerning != null) {
                            if (bogus != 871501490) {
                                throw new IllegalStateException();
                            }

                            if (-1 != previousChar) {
                                if (bogus != 871501490) {
                                    throw new IllegalStateException();
                                }

                                charWidth += kerning[previousChar][ch];
                            }
                        }

                        previousChar = ch;
                    }

                    // Only items with positive width advance the line. A zero-width item,
                    // including a space whose advance and kerning sum to 0 or less, is neither
                    // added nor recorded as a break.
                    if (charWidth > 0) {
                        if (bogus != 871501490) {
                            throw new IllegalStateException();
                        }

                        currentWidth += charWidth;
                        // With maxWidths null, only <br> splits the text, and the return value is
                        // the number of those segments.
                        if (null != maxWidths) {
                            // A space is recorded as a break point before the overflow test. A
                            // space that itself overflows therefore becomes the break, and its
                            // width is carried off the line entirely.
                            if (32 == ch) {
                                lastBreakIndex = index;
                                breakWidth = currentWidth;
                                trailingSpaces = spaceBacktrack ? 1 : 0;
                            }

                            if (currentWidth > maxWidths[lineCount < maxWidths.length ? lineCount : -1 + maxWidths.length]) {
                                if (bogus != 871501490) {
                                    throw new IllegalStateException();
                                }

                                // Soft break: the line ends at the recorded break point minus
                                // trailingSpaces, and the width past that point carries into the
                                // new line. Example with spaceBacktrack true, limit 20, letters of
                                // width 5 and a space of 4: "ab cd" records the space at 14,
                                // overflows at 'd' with 24, emits "ab" and continues with 24 - 14
                                // = 10.
                                if (lastBreakIndex >= 0) {
                                    if (bogus != 871501490) {
                                        throw new IllegalStateException();
                                    }

                                    outLines[lineCount] = text.substring(lineStart, -trailingSpaces + lastBreakIndex + 1);
                                    lineCount++;

                                    if (lineCount >= outLines.length) {
                                        return 0;
                                    }
                                    lineStart = lastBreakIndex + 1;
                                    lastBreakIndex = -1;
                                    // Subtracting breakWidth leaves exactly the width of the
                                    // characters after the break point, which now belong to the
                                    // new line.
                                    currentWidth -= breakWidth;
                                    // Clears the previous code, so the next character is measured
                                    // without kerning against this one, even though both sit on
                                    // the new line.
                                    previousChar = -1;
                                } else {
                                    // Hard break: with no break point, the line is cut before the
                                    // overflowing item, which starts the next line with its own
                                    // width. Example: with a limit of 12 and letters of width 5,
                                    // "abcde" becomes "ab", "cd" and "e".
                                    outLines[lineCount] = text.substring(lineStart, charStart);
                                    lineCount++;
                                    if (lineCount >= outLines.length) {
                                        return 0;
                                    }
                                    lineStart = charStart;
                                    lastBreakIndex = -1;
                                    currentWidth = charWidth;
                                    previousChar = -1;
                                }
                            }

                            // A hyphen becomes a break point only after the overflow test, so it
                            // stays on the line it fits, and trailingSpaces 0 keeps it at that
                            // line's end. Example: limit 20 and width 5 each turn "ab-cd" into
                            // "ab-", with 10 carried over.
                            if (45 == ch) {
                                if (bogus != 871501490) {
                                    while (true) ;
                                }

                                lastBreakIndex = index;
                                breakWidth = currentWidth;
                                trailingSpaces = 0;
                            }
                        }
                    }
                }
            }

            // The rest of the text becomes the last line. A text ending in <br> leaves lineStart
            // at its length, so no empty line is added.
            if (text.length() > lineStart) {
                outLines[lineCount] = text.substring(lineStart, text.length());
                lineCount++;
            }

            // With spaceBacktrack false, the returned lines laid end to end reproduce the original
            // text. indexAtX and getTextPosition depend on this when they add up line lengths.
            return lineCount;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "ur.q(" + ')');
        }
    }

    /**
     * Runs the same wrapping steps as wrapInto without the exception wrapper, measuring the euro
     * entity as code 128 directly. outLines, maxWidths, <br> handling and the 0 return on a full
     * buffer behave the same way.
     */
    int wrapLines(String text, int[] maxWidths, String[] outLines, ImageSource[] extraFonts, boolean spaceBacktrack) {
        if (null == text) {
            return 0;
        }

        int currentWidth = 0;
        int lineStart = 0;
        int lastBreakIndex = -1;
        int breakWidth = 0;
        int trailingSpaces = 0;
        int tagStart = -1;
        int previousChar = -1;
        int lineCount = 0;
        int textLength = text.length();

        for (int index = 0; index < textLength; index++) {
            int ch = ScriptState.toCp1252Byte(text.charAt(index), (byte) 4) & 0xFF;
            int charWidth = 0;

            if (ch == 60) {
                tagStart = index;
            } else {
                int charStart;
                if (tagStart != -1) {
                    // If the text ends inside an unclosed tag, those characters are skipped for
                    // width but are still copied into the final line.
                    if (62 != ch) {
                        continue;
                    }

                    charStart = tagStart;
                    String tagContent = text.substring(tagStart + 1, index);
                    tagStart = -1;

                    if (tagContent.equals("br")) {
                        outLines[lineCount] = text.substring(lineStart, index + 1);
                        ++lineCount;
                        if (lineCount >= outLines.length) {
                            return 0;
                        }

                        lineStart = index + 1;
                        currentWidth = 0;
                        lastBreakIndex = -1;
                        previousChar = -1;
                        continue;
                    }

                    if (tagContent.equals("lt")) {
                        charWidth += charWidth(60, -1079338047);
                        if (null != kerning && -1 != previousChar) {
                            charWidth += kerning[previousChar][60];
                        }
                        previousChar = 60;
                    } else if (tagContent.equals("gt")) {
                        charWidth += charWidth(62, -1179725242);
                        if (kerning != null && -1 != previousChar) {
                            charWidth += kerning[previousChar][62];
                        }
                        previousChar = 62;
                    } else if (tagContent.equals("nbsp")) {
                        charWidth += charWidth(160, -1832617147);
                        if (kerning != null && previousChar != -1) {
                            charWidth += kerning[previousChar][160];
                        }
                        previousChar = 160;
                    } else if (tagContent.equals("shy")) {
                        charWidth += charWidth(173, -1463152950);
                        if (null != kerning && -1 != previousChar) {
                            charWidth += kerning[previousChar][173];
                        }
                        previousChar = 173;
                    } else if (tagContent.equals("times")) {
                        charWidth += charWidth(215, -1321005215);
                        if (kerning != null && -1 != previousChar) {
                            charWidth += kerning[previousChar][215];
                        }
                        previousChar = 215;
                    } else if (tagContent.equals("euro")) {
                        charWidth += charWidth(128, -1850952313);
                        if (kerning != null && previousChar != -1) {
                            charWidth += kerning[previousChar][128];
                        }
                        previousChar = 128;
                    } else if (tagContent.equals("copy")) {
                        charWidth += charWidth(169, -1082558396);
                        if (null != kerning && -1 != previousChar) {
                            charWidth += kerning[previousChar][169];
                        }
                        previousChar = 169;
                    } else if (tagContent.equals("reg")) {
                        charWidth += charWidth(174, -1806743508);
                        if (null != kerning && -1 != previousChar) {
                            charWidth += kerning[previousChar][174];
                        }
                        previousChar = 174;
                    } else if (tagContent.startsWith("img=") && null != extraFonts) {
                        try {
                            charWidth += extraFonts[SizedValue.parseInt(tagContent.substring(4), -782181676)].getWidth();
                            previousChar = -1;
                        } catch (Exception ignored) {
                        }
                    }
                    ch = -1;
                } else {
                    charStart = index;
                    charWidth += charWidth(ch, -1244828621);
                    if (kerning != null && -1 != previousChar) {
                        charWidth += kerning[previousChar][ch];
                    }
                    previousChar = ch;
                }

                if (charWidth > 0) {
                    currentWidth += charWidth;
                    if (null != maxWidths) {
                        if (32 == ch) {
                            lastBreakIndex = index;
                            breakWidth = currentWidth;
                            trailingSpaces = spaceBacktrack ? 1 : 0;
                        }

                        // Limit for the current line, falling back to the last entry of maxWidths
                        // once lineCount passes its end.
                        if (currentWidth > maxWidths[lineCount < maxWidths.length ? lineCount : maxWidths.length - 1]) {
                            if (lastBreakIndex >= 0) {
                                outLines[lineCount] = text.substring(lineStart, 1 + lastBreakIndex - trailingSpaces);
                                lineCount++;
                                if (lineCount >= outLines.length) {
                                    return 0;
                                }
                                lineStart = lastBreakIndex + 1;
                                lastBreakIndex = -1;
                                currentWidth -= breakWidth;
                                previousChar = -1;
                            } else {
                                outLines[lineCount] = text.substring(lineStart, charStart);
                                lineCount++;
                                if (lineCount >= outLines.length) {
                                    return 0;
                                }
                                lineStart = charStart;
                                lastBreakIndex = -1;
                                currentWidth = charWidth;
                                previousChar = -1;
                            }
                        }

                        // A hyphen that just caused or survived an overflow check becomes the
                        // newest break point, with its width included in breakWidth.
                        if (45 == ch) {
                            lastBreakIndex = index;
                            breakWidth = currentWidth;
                            trailingSpaces = 0;
                        }
                    }
                }
            }
        }

        if (text.length() > lineStart) {
            outLines[lineCount] = text.substring(lineStart, text.length());
            lineCount++;
        }

        return lineCount;
    }

    /**
     * Sums advances, kerning and image widths for text without wrapping; null gives 0. Entities
     * count as their characters, and img=N adds the image width and resets kerning. Any other tag,
     * such as "<foo>", adds nothing and leaves the kerning chain intact, so the characters on
     * either side of it still kern.
     */
    public int measureWidth(String text, ImageSource[] fonts, byte bogus) {
        try {
            if (null == text) {
                return 0;
            }

            int last_index = -1;
            int last_ch = -1;
            int width = 0;
            int text_length = text.length();

            for (int pi = 0; pi < text_length; pi++) {
                if (bogus == 2) {
                    throw new IllegalStateException();
                }

                char ch = text.charAt(pi);

                if ('<' == ch) {

                    if (bogus == 2) {
                        while (true) ;
                    }

                    last_index = pi;
                } else {
                    if (ch == '>') {

                        if (bogus == 2) {
                            throw new IllegalStateException();
                        }

                        // Only a '>' that closes an open tag is markup; a stray one is measured
                        // below as a normal character.
                        if (-1 != last_index) {
                            if (bogus == 2) {
                                while (true) ;
                            }

                            String tag = text.substring(last_index + 1, pi);
                            last_index = -1;
                            if (tag.equals("lt")) {
                                if (bogus == 2) {
                                    while (true) ;
                                }

                                ch = '<';
                            } else if (tag.equals("gt")) {
                                if (bogus == 2) {
                                    throw new IllegalStateException();
                                }

                                ch = '>';
                            } else if (tag.equals("nbsp")) {
                                ch = 160;
                            } else if (tag.equals("shy")) {
                                ch = 173;
                            } else if (tag.equals("times")) {
                                if (bogus == 2) {
                                    throw new IllegalStateException();
                                }

                                ch = 215;
                            } else if (tag.equals("euro")) {
                                ch = '€';
                            } else if (tag.equals("copy")) {
                                if (bogus == 2) {
                                    throw new IllegalStateException();
                                }

                                ch = 169;
                            } else if (tag.equals("reg")) {
                                if (bogus == 2) {
                                    throw new IllegalStateException();
                                }

                                ch = 174;
                            } else {
                                if (tag.startsWith("img=")) {

                                    if (bogus == 2) {
                                        while (true) ;
                                    }

                                    if (null != fonts) {
                                        if (bogus == 2) {
                                            while (true) ;
                                        }

                                        try {
                                            ImageSource image = fonts[SizedValue.parseInt(tag.substring(4), -1913778099)];
                                            width += image.getWidth();
                                            last_ch = -1;
                                        } catch (Exception ignored) {

                                        }
                                    }
                                }
                                continue;
                            }
                        }
                    }

                    // Characters inside an unfinished tag are skipped, so "ab<c" measures the same
                    // as "ab".
                    if (-1 == last_index) {

                        if (bogus == 2) {
                            while (true) ;
                        }

                        // Conversion happens after entity resolution, so an entity and the literal
                        // character it names measure the same.
                        int code = ScriptState.toCp1252Byte(ch, (byte) 4) & 0xFF;
                        width += advances[code] & 0xFF;
                        if (kerning != null && -1 != last_ch) {
                            // The kerning lookup uses the same byte code as the advance lookup.
                            width += kerning[last_ch][code];
                        }
                        last_ch = code;
                    }
                }
            }

            return width;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "ur.l(" + ')');
        }
    }

    /**
     * Computes (lines - 1) times the line height, plus leftOffset and topOffset, each multiplied
     * by its constant, for text wrapped at maxWidth. Wrapping goes through wrapText, so it
     * overwrites the shared lines buffer.
     */
    public int lastLineYTop(String text, int maxWidth, int lineHeight, ImageSource[] extraFonts, int bogus) {
        try {
            // lineHeight 0 selects the font's own stored spacing, multiplied by the same constant
            // the other layout methods use.
            if (0 == lineHeight) {
                if (bogus == 593645424) {
                    throw new IllegalStateException();
                }
                lineHeight = -1959751883 * this.lineHeight;
            }
            // Example: 3 lines at lineHeight 12 give 24 before the offsets. When wrapText returns
            // 0, for empty text or a full buffer, this term becomes -lineHeight.
            int space = lineHeight * (wrapText(text, new int[]{maxWidth}, lines, extraFonts, 1173923066) - 1);
            return leftOffset * 1738465393 + (space + topOffset * -2049707293);
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "ur.m(" + ')');
        }
    }

    /**
     * Same measurement as measureWidth without the exception wrapper: null gives 0, entities count
     * as their characters, images add their widths, and other tags add nothing.
     */
    public int stringWidth(String text, ImageSource[] fonts) {
        if (null == text) {
            return 0;
        }

        int tagStart = -1;
        int lastChar = -1;
        int width = 0;
        int textLength = text.length();

        for (int pi = 0; pi < textLength; pi++) {
            char ch = text.charAt(pi);
            if ('<' == ch) {
                tagStart = pi;
            } else {
                // A closing bracket is markup only while a tag is open; its name decides whether
                // it becomes a character, an image width or nothing.
                if (ch == '>' && -1 != tagStart) {
                    String tag = text.substring(1 + tagStart, pi);
                    tagStart = -1;
                    if (tag.equals("lt")) {
                        ch = '<';
                    } else if (tag.equals("gt")) {
                        ch = '>';
                    } else if (tag.equals("nbsp")) {
                        ch = '\u00a0';
                    } else if (tag.equals("shy")) {
                        ch = '\u00ad';
                    } else if (tag.equals("times")) {
                        ch = '\u00d7';
                    } else if (tag.equals("euro")) {
                        ch = '\u20ac';
                    } else if (tag.equals("copy")) {
                        ch = '\u00a9';
                    } else if (tag.equals("reg")) {
                        ch = '\u00ae';
                    } else {
                        if (tag.startsWith("img=") && null != fonts) {
                            try {
                                width += fonts[SizedValue.parseInt(tag.substring(4), -1154408533)].getWidth();
                                lastChar = -1;
                            } catch (Exception ignored) {
                            }
                        }
                        continue;
                    }
                }
                // An entity resolved above reaches this step because tagStart was just reset; a
                // character inside an unfinished tag does not.
                if (-1 == tagStart) {
                    int code = ScriptState.toCp1252Byte(ch, (byte) 4) & 0xFF;
                    width += advances[code] & 0xFF;
                    if (kerning != null && -1 != lastChar) {
                        width += kerning[lastChar][code];
                    }
                    lastChar = code;
                }
            }
        }
        return width;
    }

    /**
     * Maps a point to a character index in text. y picks the wrapped line, x picks the nearest
     * character boundary on that line, and the lengths of the earlier lines are added to give an
     * index into the full text.
     */
    public int indexAtX(String text, int maxWidth, int lineHeight, int x, int y, ImageSource[] extraFonts, int bogus) {
        try {
            if (lineHeight == 0) {
                if (bogus >= -457287885) {
                    throw new IllegalStateException();
                }
                lineHeight = -1959751883 * this.lineHeight;
            }

            // Wraps with spaceBacktrack false, so no space is dropped and the lines laid end to
            // end reproduce text. This makes the sum of earlier line lengths a valid offset.
            int lineCount = wrapInto(text, new int[]{maxWidth}, lines, extraFonts, false, 871501490);

            if (0 == lineCount) {
                return 0;
            }

            if (y < 0) {
                if (bogus >= -457287885) {
                    while (true) ;
                }
                y = 0;
            }

            int lineIndex = y / lineHeight;

            if (lineIndex >= lineCount) {
                lineIndex = lineCount - 1;
            }

            String line = lines[lineIndex];
            int charIndex = 0;
            int d = 0;
            int curMeasured = 0;

            // Grows the prefix one char at a time until its width reaches x, while d keeps the
            // previous prefix width, so the two boundaries bracket x. A prefix ending inside a tag
            // measures the same as the prefix before it, because measureWidth ignores an unclosed
            // tag.
            while (true) {
                if (curMeasured >= x) {
                    break;
                }

                if (charIndex >= line.length()) {
                    break;
                }

                if (bogus >= -457287885) {
                    throw new IllegalStateException();
                }

                d = curMeasured;
                charIndex++;
                curMeasured = measureWidth(line.substring(0, charIndex), extraFonts, (byte) -42);
            }

            if (charIndex == line.length()) {
                if (bogus >= -457287885) {
                    throw new IllegalStateException();
                }
                // On a line ended by <br>, the index would fall after the tag; stepping back 4
                // puts it before the tag.
                if (line.endsWith("<br>")) {
                    charIndex -= 4;
                }
            }

            // Chooses the nearer boundary. Example with letters of width 5: x 7 gives d 5 and
            // curMeasured 10, and 2 < 3, so the index drops to 1, before the second letter. x 8
            // keeps index 2.
            if (x - d < curMeasured - x) {
                if (bogus >= -457287885) {
                    throw new IllegalStateException();
                }
                charIndex--;
            }

            // Turns the line-relative index into an index in text by adding the lengths of the
            // lines above.
            for (int k = 0; k < lineIndex; k++) {
                if (bogus >= -457287885) {
                    throw new IllegalStateException();
                }
                charIndex += lines[k].length();
            }

            return charIndex;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "ur.d(" + ')');
        }
    }

    /**
     * Line count for one width through wrapText, leaving the wrapped lines in the shared buffer.
     */
    public int countLines(String text, int maxWidth, ImageSource[] extraFonts, int bogus) {
        try {
            return wrapText(text, new int[]{maxWidth}, lines, extraFonts, 1526568414);
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "ur.u(" + ')');
        }
    }

    /**
     * Works the other way round from indexAtX: returns the point of the character boundary at
     * maxCharPos. x is measured from the line start, and y is the multiplied topOffset plus the
     * line index times the line height. Null comes back when no wrapped line contains the
     * position.
     */
    public Point getTextPosition(String text, int maxWidth, int lineHeight, int maxCharPos, ImageSource[] extraFonts, int bogus) {
        try {
            if (maxCharPos <= 0) {
                if (bogus >= 932731) {
                    while (true) ;
                }
                // A position at or before the start maps to x 0 on the first line.
                return new Point(0, -2049707293 * topOffset);
            }

            // Positions past the end are treated as the end of text.
            if (maxCharPos > text.length()) {
                maxCharPos = text.length();
            }

            if (0 == lineHeight) {
                if (bogus >= 932731) {
                    throw new IllegalStateException();
                }
                lineHeight = this.lineHeight * -1959751883;
            }

            // The wrapped lines must reproduce text exactly for the running charIndex to line up
            // with maxCharPos, hence spaceBacktrack false.
            int lineCount = wrapInto(text, new int[]{maxWidth}, lines, extraFonts, false, 871501490);
            int charIndex = 0;
            int i = 0;

            while (i < lineCount) {
                int lineLength = lines[i].length();

                // Skips lines ending at or before maxCharPos, so a position exactly at a line
                // boundary lands at x 0 of the next line. Only the last line may hold a position
                // equal to its end, and only when that end is the end of text.
                if (charIndex + lineLength <= maxCharPos) {
                    if (i != lineCount - 1) {
                        charIndex += lineLength;
                        i++;
                        continue;
                    }
                    if (bogus >= 932731) {
                        throw new IllegalStateException();
                    }
                    if (maxCharPos != text.length()) {
                        charIndex += lineLength;
                        i++;
                        continue;
                    }
                }

                String substring = text.substring(charIndex, maxCharPos);

                // A position right after a <br> moves to the start of the following line, with x
                // 0.
                if (substring.endsWith("<br>")) {
                    if (bogus >= 932731) {
                        throw new IllegalStateException();
                    }
                    substring = "";
                    int nextLineStart = charIndex + lineLength;
                    i++;
                }

                int xPos = measureWidth(substring, extraFonts, (byte) 40);
                // Lines are spaced evenly by lineHeight below the multiplied topOffset.
                int yPos = topOffset * -2049707293 + i * lineHeight;
                return new Point(xPos, yPos);
            }

            // Reached when lineCount is 0 or the wrapped lines stop short of maxCharPos.
            return null;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "ur.y(" + ')');
        }
    }

    public static ByteSource readFromArchive(StorageBackend resource, int group, int file) {
        byte[] data = resource.readFileRaw(group, file, -948911483);
        if (data == null) {
            return null;
        }
        return new ByteSource(data);
    }

    /**
     * Widest line when text is wrapped at maxWidth. Returns 0 for null, empty or buffer-filling
     * text.
     */
    public int getMaxWidth(String text, int maxWidth, ImageSource[] extraFonts, int bogus) {
        try {
            int lineCount = wrapText(text, new int[]{maxWidth}, lines, extraFonts, 2043555567);
            int w = 0;

            for (int i = 0; i < lineCount; i++) {

                if (bogus <= -298810775) {
                    throw new IllegalStateException();
                }

                int lineW;
                // A line ending in <br> measures without the tag, because measureWidth treats br
                // as an unrecognised tag.
                if ((lineW = measureWidth(lines[i], extraFonts, (byte) -96)) > w) {

                    if (bogus <= -298810775) {
                        while (true) ;
                    }

                    w = lineW;
                }
            }
            return w;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "ur.n(" + ')');
        }
    }

    // negated smallest summed profile value over the rows both glyphs cover
    static int minPathCostA(byte[][] curRow, byte[][] curRowVec, int[] rowOffset, byte[] curRowByte, int[] bias, int w, int m) {
        // Each glyph covers rows from rowOffset up to rowOffset plus bias, end excluded. The
        // shared range runs from the later start to the earlier end; when the ranges do not
        // overlap, the loop below never runs.
        int wStart = rowOffset[w];
        int wEnd = bias[w] + wStart;
        int mStart = rowOffset[m];
        int mEnd = bias[m] + mStart;
        int sharedStart = wStart;
        if (mStart > wStart) {
            sharedStart = mStart;
        }
        int sharedEnd = wEnd;
        if (mEnd < wEnd) {
            sharedEnd = mEnd;
        }
        // The minimum starts at the smaller of the two unsigned curRowByte values, so the result
        // is never less than minus that value.
        int minimum = curRowByte[w] & 0xFF;
        if ((curRowByte[m] & 0xFF) < minimum) {
            minimum = curRowByte[m] & 0xFF;
        }
        byte[] bVec1 = curRowVec[w];
        byte[] bVec2 = curRow[m];
        // Each vector is indexed relative to its own glyph's first row.
        int wIndex = sharedStart - wStart;
        int mIndex = sharedStart - mStart;

        // Example: rows 2..6 for w and 4..9 for m share rows 4..6, starting at index 2 of w's
        // vector and index 0 of m's. With curRowByte values 8 and 6 and sums 3, 5 and 7, the
        // minimum is 3 and the method returns -3.
        for (int row = sharedStart; row < sharedEnd; row++) {
            int sum = bVec1[wIndex++] + bVec2[mIndex++];

            if (sum < minimum) {
                minimum = sum;
            }
        }

        return -minimum;
    }

    /**
     * Performs exactly the steps of minPathCostA. With no shared rows, it returns minus the
     * smaller of the two curRowByte values.
     */
    static int minPathCostB(byte[][] curRow, byte[][] curRowVec, int[] rowOffset, byte[] curRowByte, int[] bias, int w, int m) {
        int wStart = rowOffset[w];
        int wEnd = bias[w] + wStart;
        int mStart = rowOffset[m];
        int mEnd = bias[m] + mStart;
        int sharedStart = wStart;
        if (mStart > wStart) {
            sharedStart = mStart;
        }
        int sharedEnd = wEnd;
        if (mEnd < wEnd) {
            sharedEnd = mEnd;
        }
        int minimum = curRowByte[w] & 0xFF;
        if ((curRowByte[m] & 0xFF) < minimum) {
            minimum = curRowByte[m] & 0xFF;
        }
        byte[] bVec1 = curRowVec[w];
        byte[] bVec2 = curRow[m];
        int wIndex = sharedStart - wStart;
        int mIndex = sharedStart - mStart;

        for (int row = sharedStart; row < sharedEnd; row++) {
            int sum = bVec1[wIndex++] + bVec2[mIndex++];

            if (sum < minimum) {
                minimum = sum;
            }
        }

        return -minimum;
    }

    /**
     * Same steps again. curRowVec is read for w and curRow for m, so swapping w and m generally
     * changes the result.
     */
    static int minPathCost(byte[][] curRow, byte[][] curRowVec, int[] rowOffset, byte[] curRowByte, int[] bias, int w, int m) {
        int wStart = rowOffset[w];
        int wEnd = bias[w] + wStart;
        int mStart = rowOffset[m];
        int mEnd = bias[m] + mStart;
        int sharedStart = wStart;
        if (mStart > wStart) {
            sharedStart = mStart;
        }
        int sharedEnd = wEnd;
        if (mEnd < wEnd) {
            sharedEnd = mEnd;
        }
        int minimum = curRowByte[w] & 0xFF;
        if ((curRowByte[m] & 0xFF) < minimum) {
            minimum = curRowByte[m] & 0xFF;
        }
        byte[] bVec1 = curRowVec[w];
        byte[] bVec2 = curRow[m];
        int wIndex = sharedStart - wStart;
        int mIndex = sharedStart - mStart;

        for (int row = sharedStart; row < sharedEnd; row++) {
            int sum = bVec1[wIndex++] + bVec2[mIndex++];

            if (sum < minimum) {
                minimum = sum;
            }
        }

        return -minimum;
    }

    /**
     * Pair adjustment from the table, or 0 for a font without kerning. Both indices must be byte
     * codes below 256, and next is used as its char value without conversion.
     */
    public int kerningBetween(int previous, char next) {
        if (kerning != null) {
            return kerning[previous][next];
        }
        return 0;
    }

    /**
     * Unsigned advance for a code from 0 to 255, with no conversion and no exception wrapper.
     */
    public int advanceOf(int ch) {
        return advances[ch] & 0xFF;
    }

    // height of the wrapped text block
    public int lastLineYBase(String text, int maxWidth, int lineHeight, ImageSource[] fSubs) {
        // Same formula as lastLineYTop without the exception wrapper, also filling the shared
        // lines buffer.
        if (0 == lineHeight) {
            lineHeight = -1959751883 * this.lineHeight;
        }
        // Example: 1 line gives 0 here, so the result is just the two multiplied offsets.
        int space = lineHeight * (wrapText(text, new int[]{maxWidth}, lines, fSubs, 279221073) - 1);
        return leftOffset * 1738465393 + (space + topOffset * -2049707293);
    }

    /**
     * Same ellipsis cut as truncateChecked without the exception wrapper. The text comes back
     * unchanged when it fits, otherwise as the longest fitting prefix plus "...".
     */
    public String truncate(String text, int maxWidth, ImageSource[] fonts) {
        if (measureWidth(text, fonts, (byte) -3) <= maxWidth) {
            return text;
        }
        // Width left for the prefix after reserving the ellipsis, measured without images.
        int availableWidth = maxWidth - measureWidth("...", null, (byte) 18);
        int tagStart = -1;
        int lastChar = -1;
        int width = 0;
        int textLength = text.length();
        String fitting = "";

        for (int pi = 0; pi < textLength; pi++) {
            char ch = text.charAt(pi);
            if ('<' == ch) {
                tagStart = pi;
            } else {
                if ('>' == ch && -1 != tagStart) {
                    String tag = text.substring(tagStart + 1, pi);
                    tagStart = -1;
                    if (tag.equals("lt")) {
                        ch = '<';
                    } else if (tag.equals("gt")) {
                        ch = '>';
                    } else if (tag.equals("nbsp")) {
                        ch = '\u00a0';
                    } else if (tag.equals("shy")) {
                        ch = '\u00ad';
                    } else if (tag.equals("times")) {
                        ch = '\u00d7';
                    } else if (tag.equals("euro")) {
                        ch = '\u20ac';
                    } else if (tag.equals("copy")) {
                        ch = '\u00a9';
                    } else if (tag.equals("reg")) {
                        ch = '\u00ae';
                    } else {
                        if (tag.startsWith("img=") && null != fonts) {
                            try {
                                width += fonts[SizedValue.parseInt(tag.substring(4), -831037691)].getWidth();
                                lastChar = -1;
                                // An image is kept whole or the cut falls before it; after an
                                // image no kerning applies.
                                if (width <= availableWidth) {
                                    fitting = text.substring(0, 1 + pi);
                                    continue;
                                }
                                return fitting + "...";
                            } catch (Exception ignored) {
                            }
                        }
                        continue;
                    }
                }
                if (-1 == tagStart) {
                    int code = ScriptState.toCp1252Byte(ch, (byte) 4) & 0xFF;
                    width += advances[code] & 0xFF;
                    if (null != kerning && -1 != lastChar) {
                        width += kerning[lastChar][code];
                    }
                    lastChar = code;
                    // width including a following '.'
                    int withDot = width;
                    if (kerning != null) {
                        withDot += kerning[code][46];
                    }
                    if (withDot > availableWidth) {
                        return fitting + "...";
                    }
                    // The prefix ends just after this character, including any tags that came
                    // before it.
                    fitting = text.substring(0, 1 + pi);
                }
            }
        }
        // Every item passed the fit test, so nothing is cut.
        return text;
    }

    /**
     * Wraps with spaceBacktrack true, so spaces at soft breaks are trimmed from line ends.
     */
    public int wrapIntoDefault(String text, int[] maxWidths, String[] outLines, ImageSource[] extraFonts) {
        return this.wrapInto(text, maxWidths, outLines, extraFonts, true, 871501490);
    }

    /**
     * 不允许行尾空格, 允许行尾带负号
     */
    public int wrapIntoAlt(String text, int[] maxWidths, String[] outLines, ImageSource[] extraFonts) {
        // Makes the same call as wrapIntoDefault. A space at a soft break is dropped from the line
        // end, while a hyphen break keeps the hyphen because its trim count is 0.
        return this.wrapInto(text, maxWidths, outLines, extraFonts, true, 871501490);
    }

    /**
     * Another copy of the wrapping steps in wrapLines, with euro as code 128. It writes at most
     * outLines.length lines and returns 0 if the buffer fills before the end of text.
     */
    int splitLines(String text, int[] maxWidths, String[] outLines, ImageSource[] extraFonts, boolean spaceBacktrack) {
        if (null == text) {
            return 0;
        }

        int currentWidth = 0;
        int lineStart = 0;
        int lastBreakIndex = -1;
        int breakWidth = 0;
        int trailingSpaces = 0;
        int tagStart = -1;
        int previousChar = -1;
        int lineCount = 0;
        int textLength = text.length();

        for (int index = 0; index < textLength; index++) {
            int ch = ScriptState.toCp1252Byte(text.charAt(index), (byte) 4) & 0xFF;
            int charWidth = 0;

            if (ch == 60) {
                tagStart = index;
            } else {
                int charStart;
                if (tagStart != -1) {
                    if (62 != ch) {
                        continue;
                    }

                    charStart = tagStart;
                    String tagContent = text.substring(tagStart + 1, index);
                    tagStart = -1;

                    if (tagContent.equals("br")) {
                        // Because lineCount rises here, the line after a <br> is checked against
                        // the next entry of maxWidths.
                        outLines[lineCount] = text.substring(lineStart, index + 1);
                        ++lineCount;
                        if (lineCount >= outLines.length) {
                            return 0;
                        }

                        lineStart = index + 1;
                        currentWidth = 0;
                        lastBreakIndex = -1;
                        previousChar = -1;
                        continue;
                    }

                    if (tagContent.equals("lt")) {
                        charWidth += charWidth(60, -1261391989);
                        if (null != kerning && -1 != previousChar) {
                            charWidth += kerning[previousChar][60];
                        }
                        previousChar = 60;
                    } else if (tagContent.equals("gt")) {
                        charWidth += charWidth(62, -1825100051);
                        if (kerning != null && -1 != previousChar) {
                            charWidth += kerning[previousChar][62];
                        }
                        previousChar = 62;
                    } else if (tagContent.equals("nbsp")) {
                        charWidth += charWidth(160, -2086154145);
                        if (kerning != null && previousChar != -1) {
                            charWidth += kerning[previousChar][160];
                        }
                        previousChar = 160;
                    } else if (tagContent.equals("shy")) {
                        charWidth += charWidth(173, -1206534452);
                        if (null != kerning && -1 != previousChar) {
                            charWidth += kerning[previousChar][173];
                        }
                        previousChar = 173;
                    } else if (tagContent.equals("times")) {
                        charWidth += charWidth(215, -1624879576);
                        if (kerning != null && -1 != previousChar) {
                            charWidth += kerning[previousChar][215];
                        }
                        previousChar = 215;
                    } else if (tagContent.equals("euro")) {
                        charWidth += charWidth(128, -1650833619);
                        if (kerning != null && previousChar != -1) {
                            charWidth += kerning[previousChar][128];
                        }
                        previousChar = 128;
                    } else if (tagContent.equals("copy")) {
                        charWidth += charWidth(169, -1708041558);
                        if (null != kerning && -1 != previousChar) {
                            charWidth += kerning[previousChar][169];
                        }
                        previousChar = 169;
                    } else if (tagContent.equals("reg")) {
                        charWidth += charWidth(174, -1896655729);
                        if (null != kerning && -1 != previousChar) {
                            charWidth += kerning[previousChar][174];
                        }
                        previousChar = 174;
                    } else if (tagContent.startsWith("img=") && null != extraFonts) {
                        try {
                            charWidth += extraFonts[SizedValue.parseInt(tagContent.substring(4), -319022643)].getWidth();
                            previousChar = -1;
                        } catch (Exception ignored) {
                        }
                    }
                    ch = -1;
                } else {
                    charStart = index;
                    charWidth += charWidth(ch, -1299508683);
                    if (kerning != null && -1 != previousChar) {
                        charWidth += kerning[previousChar][ch];
                    }
                    previousChar = ch;
                }

                if (charWidth > 0) {
                    currentWidth += charWidth;
                    if (null != maxWidths) {
                        if (32 == ch) {
                            lastBreakIndex = index;
                            breakWidth = currentWidth;
                            trailingSpaces = spaceBacktrack ? 1 : 0;
                        }

                        // Example: an overflow at the first letter of a line with no break point
                        // emits an empty line, since charStart equals lineStart.
                        if (currentWidth > maxWidths[lineCount < maxWidths.length ? lineCount : maxWidths.length - 1]) {
                            if (lastBreakIndex >= 0) {
                                outLines[lineCount] = text.substring(lineStart, 1 + lastBreakIndex - trailingSpaces);
                                lineCount++;
                                if (lineCount >= outLines.length) {
                                    return 0;
                                }
                                lineStart = lastBreakIndex + 1;
                                lastBreakIndex = -1;
                                currentWidth -= breakWidth;
                                previousChar = -1;
                            } else {
                                outLines[lineCount] = text.substring(lineStart, charStart);
                                lineCount++;
                                if (lineCount >= outLines.length) {
                                    return 0;
                                }
                                lineStart = charStart;
                                lastBreakIndex = -1;
                                currentWidth = charWidth;
                                previousChar = -1;
                            }
                        }

                        // A hyphen at a line's start still becomes a break point for later
                        // overflow on that line.
                        if (45 == ch) {
                            lastBreakIndex = index;
                            breakWidth = currentWidth;
                            trailingSpaces = 0;
                        }
                    }
                }
            }
        }

        if (text.length() > lineStart) {
            outLines[lineCount] = text.substring(lineStart, text.length());
            lineCount++;
        }

        return lineCount;
    }

    /**
     * Same wrapping algorithm as wrapLines, kept as a separate method with its own labels. Null
     * text gives 0, and <br> stays attached to the line it ends.
     */
    int breakLines(String text, int[] maxWidths, String[] outLines, ImageSource[] extraFonts, boolean spaceBacktrack) {
        if (null == text) {
            return 0;
        }

        int currentWidth = 0;
        int lineStart = 0;
        int lastBreakIndex = -1;
        int breakWidth = 0;
        int trailingSpaces = 0;
        int tagStart = -1;
        int previousChar = -1;
        int lineCount = 0;
        int textLength = text.length();

        for (int index = 0; index < textLength; index++) {
            int ch = ScriptState.toCp1252Byte(text.charAt(index), (byte) 4) & 0xFF;
            int charWidth = 0;

            if (ch == 60) {
                tagStart = index;
            } else {
                int charStart;
                if (tagStart != -1) {
                    if (62 != ch) {
                        continue;
                    }

                    charStart = tagStart;
                    String tagContent = text.substring(tagStart + 1, index);
                    tagStart = -1;

                    // Tags are compared case-sensitively, so only lowercase "br" ends a line.
                    if (tagContent.equals("br")) {
                        outLines[lineCount] = text.substring(lineStart, index + 1);
                        ++lineCount;
                        if (lineCount >= outLines.length) {
                            return 0;
                        }

                        lineStart = index + 1;
                        currentWidth = 0;
                        lastBreakIndex = -1;
                        previousChar = -1;
                        continue;
                    }

                    if (tagContent.equals("lt")) {
                        charWidth += charWidth(60, -1966897709);
                        if (null != kerning && -1 != previousChar) {
                            charWidth += kerning[previousChar][60];
                        }
                        previousChar = 60;
                    } else if (tagContent.equals("gt")) {
                        charWidth += charWidth(62, -2020685587);
                        if (kerning != null && -1 != previousChar) {
                            charWidth += kerning[previousChar][62];
                        }
                        previousChar = 62;
                    } else if (tagContent.equals("nbsp")) {
                        charWidth += charWidth(160, -1681621122);
                        if (kerning != null && previousChar != -1) {
                            charWidth += kerning[previousChar][160];
                        }
                        previousChar = 160;
                    } else if (tagContent.equals("shy")) {
                        charWidth += charWidth(173, -1832744667);
                        if (null != kerning && -1 != previousChar) {
                            charWidth += kerning[previousChar][173];
                        }
                        previousChar = 173;
                    } else if (tagContent.equals("times")) {
                        charWidth += charWidth(215, -1094220737);
                        if (kerning != null && -1 != previousChar) {
                            charWidth += kerning[previousChar][215];
                        }
                        previousChar = 215;
                    } else if (tagContent.equals("euro")) {
                        charWidth += charWidth(128, -1292804219);
                        if (kerning != null && previousChar != -1) {
                            charWidth += kerning[previousChar][128];
                        }
                        previousChar = 128;
                    } else if (tagContent.equals("copy")) {
                        charWidth += charWidth(169, -2127863902);
                        if (null != kerning && -1 != previousChar) {
                            charWidth += kerning[previousChar][169];
                        }
                        previousChar = 169;
                    } else if (tagContent.equals("reg")) {
                        charWidth += charWidth(174, -1340715859);
                        if (null != kerning && -1 != previousChar) {
                            charWidth += kerning[previousChar][174];
                        }
                        previousChar = 174;
                    } else if (tagContent.startsWith("img=") && null != extraFonts) {
                        try {
                            charWidth += extraFonts[SizedValue.parseInt(tagContent.substring(4), -219949492)].getWidth();
                            previousChar = -1;
                        } catch (Exception ignored) {
                        }
                    }
                    // A resolved tag never counts as a space or hyphen break, even when it names a
                    // space-like character.
                    ch = -1;
                } else {
                    charStart = index;
                    charWidth += charWidth(ch, -1455553595);
                    if (kerning != null && -1 != previousChar) {
                        charWidth += kerning[previousChar][ch];
                    }
                    previousChar = ch;
                }

                if (charWidth > 0) {
                    currentWidth += charWidth;
                    if (null != maxWidths) {
                        if (32 == ch) {
                            lastBreakIndex = index;
                            breakWidth = currentWidth;
                            trailingSpaces = spaceBacktrack ? 1 : 0;
                        }

                        if (currentWidth > maxWidths[lineCount < maxWidths.length ? lineCount : maxWidths.length - 1]) {
                            // Example with spaceBacktrack false: "ab cd" at limit 20 (letters 5,
                            // space 4) emits "ab " with its space, keeping the lines contiguous.
                            if (lastBreakIndex >= 0) {
                                outLines[lineCount] = text.substring(lineStart, 1 + lastBreakIndex - trailingSpaces);
                                lineCount++;
                                if (lineCount >= outLines.length) {
                                    return 0;
                                }
                                lineStart = lastBreakIndex + 1;
                                lastBreakIndex = -1;
                                currentWidth -= breakWidth;
                                previousChar = -1;
                            } else {
                                outLines[lineCount] = text.substring(lineStart, charStart);
                                lineCount++;
                                if (lineCount >= outLines.length) {
                                    return 0;
                                }
                                lineStart = charStart;
                                lastBreakIndex = -1;
                                currentWidth = charWidth;
                                previousChar = -1;
                            }
                        }

                        if (45 == ch) {
                            lastBreakIndex = index;
                            breakWidth = currentWidth;
                            trailingSpaces = 0;
                        }
                    }
                }
            }
        }

        // Any text after the last break forms the final line.
        if (text.length() > lineStart) {
            outLines[lineCount] = text.substring(lineStart, text.length());
            lineCount++;
        }

        return lineCount;
    }

    /**
     * Parses a font record in this order: a first byte that must be 0, a kerning flag, 256
     * advances, then either per-glyph row profiles (from which the kerning table and line height
     * are built) or one line-height byte, two ignored bytes, and the top and left offsets. Any
     * RuntimeException leaves as the ErrorWrapper.wrap result.
     */
    ByteSource(byte[] data) {
        try {
            PacketBuffer buffer = new PacketBuffer(data);
            // A nonzero first byte stops parsing before any field is set.
            if (buffer.readUnsignedByte(463839562) != 0) {
                throw new RuntimeException("");
            }
            // Only the value 1 enables kerning; any other flag value reads as no kerning.
            int hasKerning = buffer.readUnsignedByte(1612080816) == 1 ? 1 : 0;
            advances = new byte[256];
            // The 256 advances follow the two header bytes directly.
            buffer.readBytesRange(advances, 0, 256, 1205976828);
            if (hasKerning != 0) {
                // Two parallel 256-byte tables follow: the row count of each glyph's profiles and
                // the row where they start.
                int[] profileLengths = new int[256];
                int[] profileOffsets = new int[256];
                for (int ch = 0; ch < 256; ch++) {
                    profileLengths[ch] = buffer.readUnsignedByte(-572408138);
                }
                for (int ch = 0; ch < 256; ch++) {
                    profileOffsets[ch] = buffer.readUnsignedByte(-438480436);
                }
                // profiles are stored as deltas
                byte[][] leftProfiles = new byte[256][];
                // The left profiles of all 256 glyphs come first, each as long as its
                // profileLengths entry; a length of 0 gives an empty array.
                for (int ch = 0; ch < 256; ch++) {
                    leftProfiles[ch] = new byte[profileLengths[ch]];
                    byte value = 0;
                    for (int row = 0; row < leftProfiles[ch].length; row++) {
                        // Running sum of deltas, wrapping within byte range: deltas 3, -1, 2 give
                        // rows 3, 2, 4.
                        value += buffer.readSignedByte((byte) -65);
                        leftProfiles[ch][row] = value;
                    }
                }
                // The right profiles use the same lengths and delta coding and are stored after
                // all left profiles.
                byte[][] rightProfiles = new byte[256][];
                for (int ch = 0; ch < 256; ch++) {
                    rightProfiles[ch] = new byte[profileLengths[ch]];
                    byte value = 0;
                    for (int row = 0; row < rightProfiles[ch].length; row++) {
                        value += buffer.readSignedByte((byte) -40);
                        rightProfiles[ch][row] = value;
                    }
                }
                // The table is filled only when profiles exist, so kerning stays null for records
                // without the flag.
                kerning = new byte[256][256];
                for (int first = 0; first < 256; first++) {
                    // Pairs where either side is 32 or 160 are skipped and stay 0, so those two
                    // codes never kern.
                    if (first != 32 && 160 != first) {
                        for (int second = 0; second < 256; second++) {
                            if (second != 32 && second != 160) {
                                // The value from ModelLoader8.findMinOverlap is narrowed to a
                                // byte, so only its low 8 bits are kept as a signed adjustment.
                                kerning[first][second] = (byte) ModelLoader8.findMinOverlap(leftProfiles, rightProfiles, profileOffsets, advances, profileLengths, first, second, -1336116020);
                            }
                        }
                    }
                }
                // Spacing comes from the space glyph's profile extent: offset 2 and length 10 give
                // 12 before the multiplier.
                lineHeight = (profileOffsets[32] + profileLengths[32]) * 1216776989;
            } else {
                // Without profiles, one byte supplies the spacing directly.
                lineHeight = buffer.readUnsignedByte(-954245272) * 1216776989;
            }
            // These two bytes are read only to advance the buffer to the offsets.
            buffer.readUnsignedByte(1736979933);
            buffer.readUnsignedByte(-1740436056);
            // Both offsets are stored pre-multiplied; the height and position methods multiply
            // them again by other constants before use.
            topOffset = buffer.readUnsignedByte(-1038053206) * -1760107829;
            leftOffset = buffer.readUnsignedByte(1819350813) * 1151393937;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "ur.<init>(" + ')');
        }
    }

    /**
     * Another copy of the wrapping algorithm, taking euro as code 128. It returns the line count,
     * or 0 for null text or when breaks fill outLines.
     */
    int layoutLines(String text, int[] maxWidths, String[] outLines, ImageSource[] extraFonts, boolean spaceBacktrack) {
        if (null == text) {
            return 0;
        }

        int currentWidth = 0;
        int lineStart = 0;
        int lastBreakIndex = -1;
        int breakWidth = 0;
        int trailingSpaces = 0;
        int tagStart = -1;
        int previousChar = -1;
        int lineCount = 0;
        int textLength = text.length();

        for (int index = 0; index < textLength; index++) {
            int ch = ScriptState.toCp1252Byte(text.charAt(index), (byte) 4) & 0xFF;
            int charWidth = 0;

            // A '<' opens or restarts a tag, even when one is already open.
            if (ch == 60) {
                tagStart = index;
            } else {
                int charStart;
                if (tagStart != -1) {
                    if (62 != ch) {
                        continue;
                    }

                    charStart = tagStart;
                    String tagContent = text.substring(tagStart + 1, index);
                    tagStart = -1;

                    if (tagContent.equals("br")) {
                        outLines[lineCount] = text.substring(lineStart, index + 1);
                        ++lineCount;
                        if (lineCount >= outLines.length) {
                            return 0;
                        }

                        lineStart = index + 1;
                        currentWidth = 0;
                        lastBreakIndex = -1;
                        previousChar = -1;
                        continue;
                    }

                    if (tagContent.equals("lt")) {
                        charWidth += charWidth(60, -1301443549);
                        if (null != kerning && -1 != previousChar) {
                            charWidth += kerning[previousChar][60];
                        }
                        previousChar = 60;
                    } else if (tagContent.equals("gt")) {
                        charWidth += charWidth(62, -1274238694);
                        if (kerning != null && -1 != previousChar) {
                            charWidth += kerning[previousChar][62];
                        }
                        previousChar = 62;
                    } else if (tagContent.equals("nbsp")) {
                        charWidth += charWidth(160, -1233588389);
                        if (kerning != null && previousChar != -1) {
                            charWidth += kerning[previousChar][160];
                        }
                        previousChar = 160;
                    } else if (tagContent.equals("shy")) {
                        charWidth += charWidth(173, -1373141937);
                        if (null != kerning && -1 != previousChar) {
                            charWidth += kerning[previousChar][173];
                        }
                        previousChar = 173;
                    } else if (tagContent.equals("times")) {
                        charWidth += charWidth(215, -1592328797);
                        if (kerning != null && -1 != previousChar) {
                            charWidth += kerning[previousChar][215];
                        }
                        previousChar = 215;
                    } else if (tagContent.equals("euro")) {
                        charWidth += charWidth(128, -1896365638);
                        if (kerning != null && previousChar != -1) {
                            charWidth += kerning[previousChar][128];
                        }
                        previousChar = 128;
                    } else if (tagContent.equals("copy")) {
                        charWidth += charWidth(169, -1672312778);
                        if (null != kerning && -1 != previousChar) {
                            charWidth += kerning[previousChar][169];
                        }
                        previousChar = 169;
                    } else if (tagContent.equals("reg")) {
                        charWidth += charWidth(174, -1881625365);
                        if (null != kerning && -1 != previousChar) {
                            charWidth += kerning[previousChar][174];
                        }
                        previousChar = 174;
                    } else if (tagContent.startsWith("img=") && null != extraFonts) {
                        try {
                            charWidth += extraFonts[SizedValue.parseInt(tagContent.substring(4), 688819940)].getWidth();
                            previousChar = -1;
                        } catch (Exception ignored) {
                        }
                    }
                    // Marks the tag as consumed so the break-point tests below ignore it.
                    ch = -1;
                } else {
                    charStart = index;
                    charWidth += charWidth(ch, -1638740712);
                    if (kerning != null && -1 != previousChar) {
                        charWidth += kerning[previousChar][ch];
                    }
                    previousChar = ch;
                }

                if (charWidth > 0) {
                    currentWidth += charWidth;
                    if (null != maxWidths) {
                        if (32 == ch) {
                            lastBreakIndex = index;
                            breakWidth = currentWidth;
                            trailingSpaces = spaceBacktrack ? 1 : 0;
                        }

                        // Once lineCount passes the end of maxWidths, the last entry is the limit
                        // for every further line.
                        if (currentWidth > maxWidths[lineCount < maxWidths.length ? lineCount : maxWidths.length - 1]) {
                            if (lastBreakIndex >= 0) {
                                outLines[lineCount] = text.substring(lineStart, 1 + lastBreakIndex - trailingSpaces);
                                lineCount++;
                                if (lineCount >= outLines.length) {
                                    return 0;
                                }
                                lineStart = lastBreakIndex + 1;
                                lastBreakIndex = -1;
                                currentWidth -= breakWidth;
                                previousChar = -1;
                            } else {
                                outLines[lineCount] = text.substring(lineStart, charStart);
                                lineCount++;
                                if (lineCount >= outLines.length) {
                                    return 0;
                                }
                                lineStart = charStart;
                                lastBreakIndex = -1;
                                currentWidth = charWidth;
                                previousChar = -1;
                            }
                        }

                        if (45 == ch) {
                            lastBreakIndex = index;
                            breakWidth = currentWidth;
                            trailingSpaces = 0;
                        }
                    }
                }
            }
        }

        // Text ending exactly at a break leaves nothing further to add.
        if (text.length() > lineStart) {
            outLines[lineCount] = text.substring(lineStart, text.length());
            lineCount++;
        }

        return lineCount;
    }

    /**
     * Widest wrapped line without the exception wrapper, measuring each buffer entry with the same
     * image array; 0 when wrapping yields no lines.
     */
    public int maxLineWidth(String text, int maxWidth, ImageSource[] extraFonts) {
        int lineCount = wrapText(text, new int[]{maxWidth}, lines, extraFonts, 1010277237);
        int w = 0;
        for (int i = 0; i < lineCount; i++) {
            int lineW = measureWidth(lines[i], extraFonts, (byte) -94);
            if (lineW > w) {
                w = lineW;
            }
        }
        return w;
    }

    /**
     * Line count for one width, with the lines left in the shared buffer.
     */
    public int lineCountFor(String text, int maxWidth, ImageSource[] extraFonts) {
        return wrapText(text, new int[]{maxWidth}, lines, extraFonts, 967748839);
    }

    /**
     * Reads by file id alone through readFileOrNull; null bytes give null, otherwise a parsed
     * instance.
     */
    public static ByteSource loadFromIndex(StorageBackend resource, int file) {
        byte[] data = resource.readFileOrNull(file, 1817306801);
        if (null == data) {
            return null;
        }
        return new ByteSource(data);
    }

    /**
     * Same height formula as the other height methods: multiplied offsets plus (lines - 1) times
     * the line height, with 0 selecting the font spacing.
     */
    public int textHeight(String text, int maxWidth, int lineHeight, ImageSource[] extraFonts) {
        if (0 == lineHeight) {
            lineHeight = -1959751883 * this.lineHeight;
        }
        int space = lineHeight * (wrapText(text, new int[]{maxWidth}, lines, extraFonts, 1988257549) - 1);
        return leftOffset * 1738465393 + (space + topOffset * -2049707293);
    }

    /**
     * Table lookup as in kerningBetween, with exceptions wrapped; both indices must be below 256.
     */
    public int getKerning(int previous, char next, int bogus) {
        try {
            if (kerning != null) {
                if (bogus <= -1788967743) {
                    while (true) ;
                }
                return kerning[previous][next];
            }
            return 0;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "ur.c(" + ')');
        }
    }

    /**
     * Same computation as textHeight. For two lines at spacing 10 it adds 10 to the multiplied
     * offsets.
     */
    public int totalHeight(String text, int maxWidth, int lineHeight, ImageSource[] extraFonts) {
        if (0 == lineHeight) {
            lineHeight = -1959751883 * this.lineHeight;
        }
        int space = lineHeight * (wrapText(text, new int[]{maxWidth}, lines, extraFonts, 347857400) - 1);
        return leftOffset * 1738465393 + (space + topOffset * -2049707293);
    }

    /**
     * Same computation again. An empty or null text yields -lineHeight plus the offsets, because
     * the line count is 0.
     */
    public int blockHeight(String text, int maxWidth, int lineHeight, ImageSource[] extraFonts) {
        if (0 == lineHeight) {
            lineHeight = -1959751883 * this.lineHeight;
        }
        int space = lineHeight * (wrapText(text, new int[]{maxWidth}, lines, extraFonts, 1798570329) - 1);
        return leftOffset * 1738465393 + (space + topOffset * -2049707293);
    }

    /**
     * Encodes each char to one byte. 1..127 and 160..255 keep their value, a fixed set of
     * typographic characters (euro, quotes, dashes, ellipsis and others) take codes 128..159, and
     * everything else, including char 0 and 128..159, becomes '?' (63). The output length always
     * equals the input length.
     */
    public static byte[] encodeCp1252(CharSequence sequence, int bogus) {
        try {
            int length = sequence.length();
            byte[] encoded = new byte[length];
            for (int index = 0; index < length; index++) {
                char ch = sequence.charAt(index);
                // Leaving the labeled block copies the char's low byte; a continue skips that copy
                // once a table value or '?' has been stored.
                direct: {
                    if (ch > '\0') {
                        if (bogus >= 16711935) {
                            throw new IllegalStateException();
                        }
                        if (ch < '\u0080') {
                            break direct;
                        }
                    }
                    // Example: 'é' (233) fails this test, leaves the block and is stored as (byte)
                    // 233, that is -23, while '€' is caught below and stored as -128.
                    if (ch < '\u00a0' || ch > '\u00ff') {
                        if ('\u20ac' == ch) {
                            if (bogus >= 16711935) {
                                throw new IllegalStateException();
                            }
                            // Table entries are written as negative bytes: -128 is 0x80 and -97 is
                            // 0x9F.
                            encoded[index] = -128;
                            continue;
                        }
                        if ('\u201a' == ch) {
                            if (bogus >= 16711935) {
                                while (true) ;
                            }
                            encoded[index] = -126;
                            continue;
                        }
                        if ('\u0192' == ch) {
                            if (bogus >= 16711935) {
                                throw new IllegalStateException();
                            }
                            encoded[index] = -125;
                            continue;
                        }
                        if (ch == '\u201e') {
                            if (bogus >= 16711935) {
                                while (true) ;
                            }
                            encoded[index] = -124;
                            continue;
                        }
                        if (ch == '\u2026') {
                            encoded[index] = -123;
                            continue;
                        }
                        if (ch == '\u2020') {
                            if (bogus >= 16711935) {
                                throw new IllegalStateException();
                            }
                            encoded[index] = -122;
                            continue;
                        }
                        if ('\u2021' == ch) {
                            if (bogus >= 16711935) {
                                throw new IllegalStateException();
                            }
                            encoded[index] = -121;
                            continue;
                        }
                        if ('\u02c6' == ch) {
                            if (bogus >= 16711935) {
                                while (true) ;
                            }
                            encoded[index] = -120;
                            continue;
                        }
                        if ('\u2030' == ch) {
                            if (bogus >= 16711935) {
                                while (true) ;
                            }
                            encoded[index] = -119;
                            continue;
                        }
                        if ('\u0160' == ch) {
                            encoded[index] = -118;
                            continue;
                        }
                        if ('\u2039' == ch) {
                            encoded[index] = -117;
                            continue;
                        }
                        if ('\u0152' == ch) {
                            if (bogus >= 16711935) {
                                throw new IllegalStateException();
                            }
                            encoded[index] = -116;
                            continue;
                        }
                        if (ch == '\u017d') {
                            if (bogus >= 16711935) {
                                while (true) ;
                            }
                            encoded[index] = -114;
                            continue;
                        }
                        if ('\u2018' == ch) {
                            if (bogus >= 16711935) {
                                throw new IllegalStateException();
                            }
                            encoded[index] = -111;
                            continue;
                        }
                        if (ch == '\u2019') {
                            if (bogus >= 16711935) {
                                throw new IllegalStateException();
                            }
                            encoded[index] = -110;
                            continue;
                        }
                        if ('\u201c' == ch) {
                            if (bogus >= 16711935) {
                                throw new IllegalStateException();
                            }
                            encoded[index] = -109;
                            continue;
                        }
                        if (ch == '\u201d') {
                            if (bogus >= 16711935) {
                                while (true) ;
                            }
                            encoded[index] = -108;
                            continue;
                        }
                        if (ch == '\u2022') {
                            if (bogus >= 16711935) {
                                while (true) ;
                            }
                            encoded[index] = -107;
                            continue;
                        }
                        if (ch == '\u2013') {
                            if (bogus >= 16711935) {
                                throw new IllegalStateException();
                            }
                            encoded[index] = -106;
                            continue;
                        }
                        if (ch == '\u2014') {
                            if (bogus >= 16711935) {
                                while (true) ;
                            }
                            encoded[index] = -105;
                            continue;
                        }
                        if ('\u02dc' == ch) {
                            encoded[index] = -104;
                            continue;
                        }
                        if ('\u2122' == ch) {
                            if (bogus >= 16711935) {
                                throw new IllegalStateException();
                            }
                            encoded[index] = -103;
                            continue;
                        }
                        if ('\u0161' == ch) {
                            if (bogus >= 16711935) {
                                throw new IllegalStateException();
                            }
                            encoded[index] = -102;
                            continue;
                        }
                        if (ch == '\u203a') {
                            encoded[index] = -101;
                            continue;
                        }
                        if (ch == '\u0153') {
                            if (bogus >= 16711935) {
                                while (true) ;
                            }
                            encoded[index] = -100;
                            continue;
                        }
                        if (ch == '\u017e') {
                            if (bogus >= 16711935) {
                                throw new IllegalStateException();
                            }
                            encoded[index] = -98;
                            continue;
                        }
                        if ('\u0178' == ch) {
                            if (bogus >= 16711935) {
                                while (true) ;
                            }
                            encoded[index] = -97;
                            continue;
                        }
                        // Any other char outside 1..127 and 160..255, such as a CJK ideograph or
                        // U+0000, is stored as '?'.
                        encoded[index] = 63;
                        continue;
                    }
                    if (bogus >= 16711935) {
                        while (true) ;
                    }
                }
                // Reached only for 1..127 and 160..255, where the low byte is the encoded value.
                encoded[index] = (byte) ch;
            }
            // One byte per input char, with no terminator.
            return encoded;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "ur.h(" + ')');
        }
    }
}
