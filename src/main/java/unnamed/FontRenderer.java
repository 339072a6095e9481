package unnamed;

/**
 * A renderer's font: it lays out and draws text with a font's metrics (ByteSource) and leaves the
 * drawing of one glyph to its renderer's subclass. Text may carry the tags that ByteSource
 * measures: &lt;br&gt; breaks a line in the boxed draw, &lt;lt&gt;, &lt;gt&gt;, &lt;nbsp&gt;,
 * &lt;shy&gt;, &lt;times&gt;, &lt;euro&gt;, &lt;copy&gt; and &lt;reg&gt; stand for one character,
 * and &lt;img=N&gt; draws icon N of the icon array. Besides these, &lt;col=rrggbb&gt; and
 * &lt;/col&gt; set and reset the colour, &lt;shad=rrggbb&gt;, &lt;shad&gt; and &lt;/shad&gt; the
 * shadow, and &lt;u=rrggbb&gt;, &lt;u&gt;, &lt;/u&gt;, &lt;str=rrggbb&gt;, &lt;str&gt;,
 * &lt;/str&gt; an underline and a strike line. A shadow colour of -1 draws no shadow.
 */
public abstract class FontRenderer {
    /** A byte of the login reply (TextUtil3 writes it * -1940417933); a script op pushes it (SoundManager). */
    static int okFlag;
    final Graphics renderer;
    final ByteSource metrics;
    /** The colours that a text starts with and that the closing tags go back to. */
    int baseColor;
    int baseShadow;
    /** The colours while a text is drawn. */
    int color;
    int shadow;
    int underlineColor;
    int strikeColor;
    /** Extra width each space gets in a justified line, in 1/256 pixels, and what is left over. */
    int justifyStep;
    int justifyRest;

    FontRenderer(Graphics renderer, ByteSource metrics) {
        this.renderer = renderer;
        this.metrics = metrics;
    }

    /**
     * Draws glyph c with its origin at (x, y), y being the baseline, in color (ARGB); translucent
     * is set when color's alpha is below 255.
     */
    abstract void i(char c, int x, int y, int color, boolean translucent);

    abstract void UA(char c, int x, int y, int color, boolean translucent);

    /**
     * Like i, but only where the mask, placed at (maskX, maskY), lets pixels through.
     */
    abstract void drawGlyphPass(char c, int x, int y, int color, boolean translucent, AbstractResolver mask, int maskX, int maskY);

    /**
     * Draws text with its left end at x and its baseline at y.
     */
    public void drawString(String text, int x, int y, int color, int shadow, byte unused) {
        if (text != null) {
            this.setColors(color, shadow);
            this.drawLine(text, x, y, null, null, null, 0, 0);
        }
    }

    /**
     * drawString with the icons that &lt;img=n&gt; tags in the text name (a menu row's name icons,
     * ScriptHost.drawMenuEntry), each raised by its iconOffsets entry where that is given.
     */
    public void drawString(String text, int x, int y, int color, int shadow, ImageSource[] icons, int[] iconOffsets, byte unused) {
        if (text != null) {
            this.setColors(color, shadow);
            this.drawLine(text, x, y, icons, iconOffsets, null, 0, 0);
        }
    }

    /**
     * drawString with the (lineWidths, lineHeight) pair that drawAligned takes before its icon
     * arguments (ExpiringCache.drawOverlay passes client.textLayout and Compass.pendingKeyCount, as
     * ObjectDefs' hover text does): a single line is drawn, so they change nothing here.
     */
    public void drawString(String text, int x, int y, int color, int shadow, int[] lineWidths, int lineHeight, ImageSource[] icons, int[] iconOffsets, byte unused) {
        drawString(text, x, y, color, shadow, icons, iconOffsets, unused);
    }

    /** drawString with an int dummy, as the hit-mark overlay (OggPacketHandler) calls it. */
    public void drawString(String text, int x, int y, int color, int shadow, int unused) {
        drawString(text, x, y, color, shadow, (byte) 0);
    }

    /**
     * Draws text with its right end at x and its baseline at y.
     */
    public void drawRightAligned(String text, int x, int y, int color, int shadow, byte unused) {
        if (text != null) {
            this.setColors(color, shadow);
            this.drawLine(text, x - this.metrics.stringWidth(text, null), y, null, null, null, 0, 0);
        }
    }

    /**
     * Draws text centred on x, with its baseline at y.
     */
    public void drawCentered(String text, int x, int y, int color, int shadow, byte unused) {
        if (text != null) {
            this.setColors(color, shadow);
            this.drawLine(text, x - this.metrics.stringWidth(text, null) / 2, y, null, null, null, 0, 0);
        }
    }

    /**
     * Draws text centred on x, each character raised or lowered on a sine wave that runs along the
     * text as cycle grows (overhead chat effect "wave").
     */
    public void drawWave(String text, int x, int y, int color, int shadow, int cycle, int unused) {
        if (text != null) {
            this.setColors(color, shadow);
            int[] offsetsY = new int[text.length()];
            for (int index = 0; index < offsetsY.length; index++) {
                offsetsY[index] = (int) (Math.sin(index / 2.0 + cycle / 5.0) * 5.0);
            }
            this.drawOffsetLine(text, x - this.metrics.stringWidth(text, null) / 2, y, null, offsetsY);
        }
    }

    /**
     * As drawWave, the characters also swaying left and right on a second wave (effect "wave2").
     */
    public void drawWaveVertical(String text, int x, int y, int color, int shadow, int cycle, byte unused) {
        if (text != null) {
            this.setColors(color, shadow);
            int[] offsetsX = new int[text.length()];
            int[] offsetsY = new int[text.length()];
            for (int index = 0; index < offsetsY.length; index++) {
                offsetsX[index] = (int) (Math.sin(index / 5.0 + cycle / 5.0) * 5.0);
                offsetsY[index] = (int) (Math.sin(index / 3.0 + cycle / 5.0) * 5.0);
            }
            this.drawOffsetLine(text, x - this.metrics.stringWidth(text, null) / 2, y, offsetsX, offsetsY);
        }
    }

    /**
     * Draws text centred on x, shaking up and down; the shake dies down as progress (0 to 150, the
     * part of the text's time gone) grows (effect "shake").
     */
    public void drawShaking(String text, int x, int y, int color, int shadow, int cycle, int progress, int unused) {
        if (text != null) {
            this.setColors(color, shadow);
            double amplitude = 7.0 - progress / 8.0;
            if (amplitude < 0.0) {
                amplitude = 0.0;
            }
            int[] offsetsY = new int[text.length()];
            for (int index = 0; index < offsetsY.length; index++) {
                offsetsY[index] = (int) (Math.sin(index / 1.5 + cycle) * amplitude);
            }
            this.drawOffsetLine(text, x - this.metrics.stringWidth(text, null) / 2, y, null, offsetsY);
        }
    }

    /**
     * Draws the characters of one line from x along the baseline y, each moved by its offsets (no
     * offsetsX: none sideways). Tags are not followed: overhead chat carries none.
     */
    void drawOffsetLine(String text, int x, int y, int[] offsetsX, int[] offsetsY) {
        int previous = -1;
        for (int index = 0; index < text.length(); index++) {
            char c = text.charAt(index);
            int code = ScriptState.toCp1252Byte(c, (byte) 4) & 0xff;
            if (previous != -1 && this.metrics.kerning != null) {
                x += this.metrics.kerning[previous][code];
            }
            int glyphX = x + (offsetsX != null ? offsetsX[index] : 0);
            int glyphY = y + offsetsY[index];
            if (c != ' ') {
                if (this.shadow != -1) {
                    this.drawGlyph(c, glyphX + 1, glyphY + 1, this.shadow, null, 0, 0);
                }
                this.drawGlyph(c, glyphX, glyphY, this.color, null, 0, 0);
            }
            x += this.metrics.charWidth(code, 0);
            previous = code;
        }
    }

    /**
     * Draws text wrapped into the box at (x, y) of width by height and returns the number of lines.
     * alignX places each line left (0), centred (1), right (2) or justified (3, the last line left);
     * alignY places the block at the top (0), the middle (1), the bottom (2) or spreads the lines
     * over the box (3). A lineHeight of 0 takes the font's own; a box too low for two lines gets
     * no wrapping, only the breaks of &lt;br&gt;.
     */
    public int drawText(String text, int x, int y, int width, int height, int color, int shadow, int alignX, int alignY, int lineHeight, ImageSource[] icons, int[] iconOffsets, AbstractResolver mask, int maskX, int maskY, byte unused) {
        return this.drawText(text, x, y, width, height, color, shadow, alignX, alignY, lineHeight, 0, icons, iconOffsets, mask, maskX, maskY, 0);
    }

    /**
     * As the other drawText, and draws at most maxLines of the wrapped lines (0: all of them), as
     * a text component's line limit (its last decoded byte) asks.
     */
    public int drawText(String text, int x, int y, int width, int height, int color, int shadow, int alignX, int alignY, int lineHeight, int maxLines, ImageSource[] icons, int[] iconOffsets, AbstractResolver mask, int maskX, int maskY, int unused) {
        if (text == null) {
            return 0;
        }
        this.setColors(color, shadow);
        int ascent = this.metrics.topOffset * -2049707293;
        int descent = this.metrics.leftOffset * 1738465393;
        if (lineHeight == 0) {
            lineHeight = this.metrics.lineHeight * -1959751883;
        }
        int[] widths = new int[] {width};
        if (height < ascent + descent + lineHeight && height < lineHeight + lineHeight) {
            widths = null;
        }
        String[] lines = new String[100];
        int count = this.metrics.wrapText(text, widths, lines, icons, 0);
        if (maxLines > 0 && count > maxLines) {
            count = maxLines;
        }
        if (alignY == 3 && count == 1) {
            alignY = 1;
        }
        int lineY;
        if (alignY == 0) {
            lineY = y + ascent;
        } else if (alignY == 1) {
            lineY = y + ascent + (height - ascent - descent - (count - 1) * lineHeight) / 2;
        } else if (alignY == 2) {
            lineY = y + height - descent - (count - 1) * lineHeight;
        } else {
            int spread = (height - ascent - descent - (count - 1) * lineHeight) / (count + 1);
            if (spread < 0) {
                spread = 0;
            }
            lineY = y + ascent + spread;
            lineHeight += spread;
        }
        for (int line = 0; line < count; line++) {
            String part = lines[line];
            if (alignX == 0) {
                this.drawLine(part, x, lineY, icons, iconOffsets, mask, maskX, maskY);
            } else if (alignX == 1) {
                this.drawLine(part, x + (width - this.metrics.stringWidth(part, icons)) / 2, lineY, icons, iconOffsets, mask, maskX, maskY);
            } else if (alignX == 2) {
                this.drawLine(part, x + width - this.metrics.stringWidth(part, icons), lineY, icons, iconOffsets, mask, maskX, maskY);
            } else if (line == count - 1) {
                this.drawLine(part, x, lineY, icons, iconOffsets, mask, maskX, maskY);
            } else {
                this.setJustify(part, width, icons);
                this.drawLine(part, x, lineY, icons, iconOffsets, mask, maskX, maskY);
                this.justifyStep = 0;
            }
            lineY += lineHeight;
        }
        return count;
    }

    /**
     * drawText for the hover text (ObjectDefs.drawHoverTooltip), which then marks the drawn region
     * dirty: bounds gets the x, y, width and height of the lines as drawn. The two values before
     * bounds, which no file names, are read as the text layout code beside uses such values
     * (drawText, ByteSource.wrapText): lineWidths is the wrap width of each line (null: width for
     * every line) and lineHeight the distance between baselines (0: the font's own).
     */
    public int drawAligned(String text, int x, int y, int width, int height, int color, int shadow, int alignX, int alignY, int[] lineWidths, int lineHeight, int[] bounds, ImageSource[] icons, int[] iconOffsets, int unused) {
        if (text == null) {
            return 0;
        }
        this.setColors(color, shadow);
        int ascent = this.metrics.topOffset * -2049707293;
        int descent = this.metrics.leftOffset * 1738465393;
        if (lineHeight == 0) {
            lineHeight = this.metrics.lineHeight * -1959751883;
        }
        int[] widths = lineWidths != null ? lineWidths : new int[] {width};
        String[] lines = new String[100];
        int count = this.metrics.wrapText(text, widths, lines, icons, 0);
        int lineY;
        if (alignY == 0) {
            lineY = y + ascent;
        } else if (alignY == 1) {
            lineY = y + ascent + (height - ascent - descent - (count - 1) * lineHeight) / 2;
        } else {
            lineY = y + height - descent - (count - 1) * lineHeight;
        }
        int left = x + width;
        int right = x;
        int top = lineY - ascent;
        for (int line = 0; line < count; line++) {
            String part = lines[line];
            int partWidth = this.metrics.stringWidth(part, icons);
            int lineX = x;
            if (alignX == 1) {
                lineX = x + (width - partWidth) / 2;
            } else if (alignX == 2) {
                lineX = x + width - partWidth;
            }
            this.drawLine(part, lineX, lineY, icons, iconOffsets, null, 0, 0);
            left = Math.min(left, lineX);
            right = Math.max(right, lineX + partWidth);
            lineY += lineHeight;
        }
        if (bounds != null) {
            bounds[0] = left;
            bounds[1] = top;
            bounds[2] = Math.max(0, right - left);
            bounds[3] = count == 0 ? 0 : lineY - lineHeight + descent - top;
        }
        return count;
    }

    void setColors(int color, int shadow) {
        this.baseColor = this.color = opaque(color);
        this.baseShadow = this.shadow = shadow == -1 ? -1 : opaque(shadow);
        this.underlineColor = -1;
        this.strikeColor = -1;
        this.justifyStep = 0;
        this.justifyRest = 0;
    }

    /**
     * A colour without alpha bits is taken as opaque, so 0xff0000 and 0xffff0000 are the same red.
     */
    static int opaque(int color) {
        return (color & 0xff000000) == 0 ? color | 0xff000000 : color;
    }

    /**
     * Shares the room left in a line of the given width among its spaces.
     */
    void setJustify(String text, int width, ImageSource[] icons) {
        int spaces = 0;
        boolean inTag = false;
        for (int index = 0; index < text.length(); index++) {
            char c = text.charAt(index);
            if (c == '<') {
                inTag = true;
            } else if (c == '>') {
                inTag = false;
            } else if (!inTag && c == ' ') {
                spaces++;
            }
        }
        this.justifyStep = spaces > 0 ? ((width - this.metrics.stringWidth(text, icons)) << 8) / spaces : 0;
        this.justifyRest = 0;
    }

    /**
     * Draws one line of text from x along the baseline y, following its tags.
     */
    void drawLine(String text, int x, int y, ImageSource[] icons, int[] iconOffsets, AbstractResolver mask, int maskX, int maskY) {
        int tagStart = -1;
        int previous = -1;
        for (int index = 0; index < text.length(); index++) {
            char c = text.charAt(index);
            if (c == '<') {
                tagStart = index;
                continue;
            }
            if (tagStart != -1) {
                if (c != '>') {
                    continue;
                }
                String tag = text.substring(tagStart + 1, index);
                tagStart = -1;
                if (tag.equals("lt")) {
                    c = '<';
                } else if (tag.equals("gt")) {
                    c = '>';
                } else if (tag.equals("nbsp")) {
                    c = 160;
                } else if (tag.equals("shy")) {
                    c = 173;
                } else if (tag.equals("times")) {
                    c = 215;
                } else if (tag.equals("euro")) {
                    c = '\u20ac';
                } else if (tag.equals("copy")) {
                    c = 169;
                } else if (tag.equals("reg")) {
                    c = 174;
                } else {
                    if (tag.startsWith("img=")) {
                        try {
                            int icon = SizedValue.parseInt(tag.substring(4), 0);
                            Sprite sprite = (Sprite) icons[icon];
                            int offset = iconOffsets != null ? iconOffsets[icon] : 0;
                            int top = y - sprite.getHeight() + offset;
                            if (mask == null) {
                                sprite.plotPixel(x, top);
                            } else {
                                sprite.drawSprite(x, top, mask, maskX, maskY);
                            }
                            x += sprite.getWidth();
                            previous = -1;
                        } catch (Exception e) {
                            // An icon that is missing or not a number draws nothing.
                        }
                    } else {
                        this.applyTag(tag);
                    }
                    continue;
                }
            }
            int code = ScriptState.toCp1252Byte(c, (byte) 4) & 0xff;
            if (previous != -1 && this.metrics.kerning != null) {
                x += this.metrics.kerning[previous][code];
            }
            int advance = this.metrics.charWidth(code, 0);
            if (c != ' ') {
                if (this.shadow != -1) {
                    this.drawGlyph(c, x + 1, y + 1, this.shadow, mask, maskX, maskY);
                }
                this.drawGlyph(c, x, y, this.color, mask, maskX, maskY);
            } else if (this.justifyStep > 0) {
                this.justifyRest += this.justifyStep;
                x += this.justifyRest >> 8;
                this.justifyRest &= 0xff;
            }
            if (this.strikeColor != -1) {
                this.renderer.fillRectAlt(x, y - (this.metrics.topOffset * -2049707293) / 3, advance, 1, this.strikeColor);
            }
            if (this.underlineColor != -1) {
                this.renderer.fillRectAlt(x, y + 1, advance, 1, this.underlineColor);
            }
            x += advance;
            previous = code;
        }
    }

    void drawGlyph(char c, int x, int y, int color, AbstractResolver mask, int maskX, int maskY) {
        boolean translucent = (color >>> 24) != 0xff;
        if (mask == null) {
            this.i(c, x, y, color, translucent);
        } else {
            this.drawGlyphPass(c, x, y, color, translucent, mask, maskX, maskY);
        }
    }

    /**
     * Follows a colour or line tag; any other tag is ignored, as ByteSource gives it no width.
     */
    void applyTag(String tag) {
        try {
            if (tag.startsWith("col=")) {
                this.color = opaque(parseColor(tag.substring(4)));
            } else if (tag.equals("/col")) {
                this.color = this.baseColor;
            } else if (tag.startsWith("shad=")) {
                this.shadow = opaque(parseColor(tag.substring(5)));
            } else if (tag.equals("shad")) {
                this.shadow = 0xff000000;
            } else if (tag.equals("/shad")) {
                this.shadow = this.baseShadow;
            } else if (tag.startsWith("u=")) {
                this.underlineColor = opaque(parseColor(tag.substring(2)));
            } else if (tag.equals("u")) {
                this.underlineColor = 0xff000000;
            } else if (tag.equals("/u")) {
                this.underlineColor = -1;
            } else if (tag.startsWith("str=")) {
                this.strikeColor = opaque(parseColor(tag.substring(4)));
            } else if (tag.equals("str")) {
                this.strikeColor = 0xff800000;
            } else if (tag.equals("/str")) {
                this.strikeColor = -1;
            }
        } catch (NumberFormatException e) {
            // A colour that is not hexadecimal leaves the colours as they are.
        }
    }

    static int parseColor(String hex) {
        return (int) Long.parseLong(hex, 16);
    }

    /**
     * The form a name is matched and sorted by (StringUtil.toText, for the friend, ignore and
     * chat member lists): each char accent-folded as CharTransform.foldAccent folds it for the language
     * (null: no language keeps its tilde letters) and lower-cased, so names that differ only in
     * case or accents give the same text. Null gives null. The last parameter is not used.
     */
    static String format(CharSequence text, Language language, byte dummy) {
        if (text == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder(text.length());
        for (int index = 0; index < text.length(); index++) {
            builder.append(Character.toLowerCase(CharTransform.foldAccent(text.charAt(index), language, -205821614)));
        }
        return builder.toString();
    }
}
