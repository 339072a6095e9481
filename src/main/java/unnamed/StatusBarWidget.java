/*
 * Draws a loading screen whose look comes from a 23-field comma-separated string in
 * client.configText. On the first draw call the text is split and the layout numbers, font, colour
 * and nine images are read, the images from class-loader resources and awaited with a
 * MediaTracker; later calls reuse those fields. Each successful draw paints a frame, a row of
 * ticks, an edge piece and a capped progress bar with an animated fill and a centred label into
 * the shared off-screen image SpriteWidget.placeholderImage, then copies that image to
 * TextUtil3.canvas in one call. An exception while parsing, loading or drawing sets loadFailed,
 * after which the draw methods take the reportError branch and ProgressOverlay.drawProgressBar.
 * The static methods at the end work on a ScriptState's int stack or test key codes, and they
 * touch no instance field.
 */
package unnamed;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * One instance keeps its parsed layout, images and inner bar buffer for its whole life. Nothing in
 * the class clears them, so a change to client.configText after the first draw call does not reach
 * this instance.
 */
public class StatusBarWidget implements LoadingScreen {
    /**
     * Config field 3 times 1395270197. The bar's top is verticalOffset(...) plus -1097490403 *
     * topOffset.
     */
    int topOffset;
    /**
     * Stays null until the first parse builds it from fields 10 and 11. A non-null font, like a
     * true loadFailed, makes every later draw call skip parsing.
     */
    Font font;
    /**
     * Metrics for font, taken from TextUtil3.canvas. They are read only to measure the label so it
     * can be centred on the bar.
     */
    FontMetrics fontMetrics;
    /**
     * Config field 2 times 584807707. The bar's x adds -1598366445 * leftOffset after any
     * centring.
     */
    int leftOffset;
    /**
     * Image from field 13. It is tiled across the filled part of the bar with a phase that follows
     * PathFinder.currentTime.
     */
    Image fillTile;
    /**
     * Image from field 17, repeated along the top of the inner bar. Its height is where the fill
     * band begins.
     */
    Image midTile;
    /**
     * Image from field 15, drawn at the bar's left end. Its width is subtracted from the inner bar
     * width.
     */
    Image leftCap;
    /**
     * Image from field 16, drawn flush with the bar's right end. Its width is also subtracted from
     * the inner bar width.
     */
    Image rightCap;
    /**
     * Image from field 18, repeated along the bottom of the inner bar. Its height, together with
     * midTile's, sets the height of the fill band.
     */
    Image endTile;
    /**
     * Config field 7. The frame, ticks and edge piece are moved down by 401902429 * yOffset.
     */
    int yOffset;
    /**
     * This class only ever sets it to true. After the first parse, load or draw failure, every
     * later draw call skips its own bar and takes the reportError branch.
     */
    boolean loadFailed;
    /**
     * Image from field 20, drawn at the right end of the tick row.
     */
    Image rightEdge;
    /**
     * The inner bar image that sits between the caps. It is created on the first successful draw
     * and redrawn in place on each later one.
     */
    Image buffer;
    /**
     * Image from field 21, repeated from the frame's width up to the padding bound.
     */
    Image tickImage;
    /**
     * Config field 0, read through Boolean.parseBoolean. Only "true", in any letter case, turns
     * horizontal centring on; any other text leaves positions measured from the left edge.
     */
    boolean horizontalCenter;
    /**
     * Config field 1, read the same way. When it is true, verticalOffset centres each item within
     * the overlay height term.
     */
    boolean verticalCenter;
    /**
     * Image from field 19, the leftmost piece of the tick row.
     */
    Image frameImage;
    /**
     * Label colour from field 12. new Color(int) keeps only the low 24 bits as RGB, with full
     * alpha.
     */
    Color textColor;
    /**
     * Config field 4. The whole bar width, caps included, is -1291904369 * barWidth.
     */
    int barWidth;
    /**
     * Config field 5. It is read as 390695491 * barHeight for the bar height, the buffer height,
     * the fill band height and the label baseline.
     */
    int barHeight;
    /**
     * Config field 6. It is read as -516544613 * xOffset in the frame, tick and edge positions.
     */
    int xOffset;
    /**
     * Image from field 14. It is tiled without animation across the part of the bar that is not
     * yet filled.
     */
    Image rightFillTile;
    /**
     * Config field 8. Half of -2036191443 * widthPadding is taken left of the xOffset term for the
     * frame and added right of it for the edge piece, which bounds the tick row.
     */
    int widthPadding;
    /**
     * Config field 9. 970363495 * textLineOffset moves the label baseline down from the bar's
     * middle.
     */
    int textLineOffset;
    /**
     * Config field 22, parsed last, after the images have loaded. It scales the time value that
     * sets the fill phase; a value of zero makes the phase -fillTileWidth on every call, so the
     * pattern stands still.
     */
    int scaleFactor;

    /**
     * Fixed at 100 whatever the state. getWidthLimit, getHeightLimit and getScale are fixed at 100
     * the same way.
     */
    @Override
    public int getCapacity() {
        return 100;
    }

    /**
     * Returns the left x that centres an item of the given width within the overlay width term
     * when horizontalCenter is on, and 0 otherwise. The division truncates toward zero: an overlay
     * of 801 and an item of 300 give 250. An item wider than the overlay gives a negative x. key
     * must be 645587051, which every caller here passes; any other value throws, and the exception
     * is rethrown through ErrorWrapper.wrap.
     */
    final int horizontalOffset(int size, int key) {
        try {
            if (horizontalCenter) {
                if (key != 645587051) throw new IllegalStateException();
                return (SocketProvider.retryCount * -398703515 - size) / 2;
            }
            return 0;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "jr.v(" + ')');
        }
    }

    /**
     * Parses the config on first use, then draws the whole loading screen once into
     * SpriteWidget.placeholderImage and copies it to the canvas. drawProgressPlain,
     * drawProgressFast and drawProgressSlow repeat these steps with only the passed constants
     * different; drawProgressTimed adds checks on its limit.
     */
    @Override
    public void drawProgress(boolean force) {
        // Parsing runs at most once. A completed pass leaves font non-null, any exception sets
        // loadFailed, and either one skips this block on later calls.
        if (!loadFailed && null == font) {
            try {
                // Field layout: 0-1 centring flags, 2-9 integer layout values, 10 font name, 11
                // font size, 12 colour, 13-21 image resource paths, 22 the fill animation scale.
                String[] fields = VarCondition.splitString(client.configText, ',', 1563602073);
                // A count other than 23 marks failure, but parsing goes on. With fewer fields, an
                // index past the end throws into the catch below, which also marks failure. With
                // more fields, the extra ones are ignored.
                if (fields.length != 23) loadFailed = true;
                horizontalCenter = Boolean.parseBoolean(fields[0]);
                verticalCenter = Boolean.parseBoolean(fields[1]);
                // Each layout integer is stored as the parsed value times a constant. The draw
                // code reads it only through a second constant, never directly.
                leftOffset = SizedValue.parseInt(fields[2], -1506442604) * 584807707;
                topOffset = SizedValue.parseInt(fields[3], -1735674995) * 1395270197;
                barWidth = SizedValue.parseInt(fields[4], 1271554791) * -82656145;
                barHeight = SizedValue.parseInt(fields[5], 305626108) * -1092382101;
                xOffset = SizedValue.parseInt(fields[6], -340021892) * 1293346451;
                yOffset = SizedValue.parseInt(fields[7], 96872274) * 1510416629;
                widthPadding = SizedValue.parseInt(fields[8], 1054652714) * -984287067;
                textLineOffset = SizedValue.parseInt(fields[9], 1597002539) * -2068289193;
                String fontName = fields[10];
                int fontSize = SizedValue.parseInt(fields[11], -906679378);
                // Drops the first two characters of field 12 and passes the rest, with 16, to
                // ScriptHelper2.findIndex. The result becomes textColor below.
                int colorValue = ScriptHelper2.findIndex(fields[12].substring(2), 16, -379819311);
                // Style 0 is Font.PLAIN. The font is set before any image loads, so a later image
                // failure still leaves font non-null, and no retry happens.
                font = new Font(fontName, 0, fontSize);
                // The metrics come from TextUtil3.canvas. If canvas is null, the call throws into
                // the catch below and marks failure.
                fontMetrics = TextUtil3.canvas.getFontMetrics(font);
                textColor = new Color(colorValue);
                // Each image is registered under its own ID, from 0 to 8. waitForAll below blocks
                // until all nine have finished loading or failed.
                MediaTracker tracker = new MediaTracker(TextUtil3.canvas);
                // loadImage turns a missing resource or a read error into IOException, and the
                // catch below turns that into loadFailed.
                fillTile = loadImage(fields[13], (short) 1317);
                tracker.addImage(fillTile, 0);
                rightFillTile = loadImage(fields[14], (short) -14808);
                tracker.addImage(rightFillTile, 1);
                leftCap = loadImage(fields[15], (short) -6958);
                tracker.addImage(leftCap, 2);
                rightCap = loadImage(fields[16], (short) -1226);
                tracker.addImage(rightCap, 3);
                midTile = loadImage(fields[17], (short) 4096);
                tracker.addImage(midTile, 4);
                endTile = loadImage(fields[18], (short) 4625);
                tracker.addImage(endTile, 5);
                frameImage = loadImage(fields[19], (short) -13497);
                tracker.addImage(frameImage, 6);
                rightEdge = loadImage(fields[20], (short) -14500);
                tracker.addImage(rightEdge, 7);
                tickImage = loadImage(fields[21], (short) -618);
                tracker.addImage(tickImage, 8);
                // Blocks the calling thread. An InterruptedException lands in the catch and marks
                // failure.
                tracker.waitForAll();
                // A decode error in any image marks failure. The last field is still parsed, and
                // font stays set.
                if (tracker.isErrorAny()) loadFailed = true;
                scaleFactor = SizedValue.parseInt(fields[22], -232767355) * -813274289;
            } catch (Exception e) {
                // Handles malformed numbers, short field arrays, unreadable resources and
                // interruption the same way. None of these is reported any further.
                loadFailed = true;
            }
        }

        // loadFailed may have just been set by the block above, so a failed first parse falls back
        // within the same call.
        if (loadFailed) {
            reportError(-781019677);
        } else {
            // Component.getGraphics returns null while the canvas cannot be drawn on. In that case
            // the else branch requests a repaint and nothing is drawn this call.
            Graphics graphics = TextUtil3.canvas.getGraphics();
            if (graphics != null) {
                try {
                    // The level is used below as a percentage of the inner bar width, and the
                    // label as the centred text.
                    int progress = GameLoader.player.getLevel((byte) 35);
                    String label = GameLoader.player.getLabel(-1679237031);
                    // The overlay image is static and shared through SpriteWidget. It is created
                    // here only if absent, at the same width and height terms used to clear it.
                    if (null == SpriteWidget.placeholderImage) SpriteWidget.placeholderImage = TextUtil3.canvas.createImage(
                            SocketProvider.retryCount * -398703515, 601409637 * ByteArrayHolder.sharedCount
                    );
                    Graphics overlayGraphics = SpriteWidget.placeholderImage.getGraphics();
                    // Clearing the whole overlay to black on each call keeps the previous call's
                    // fill and label from showing through.
                    overlayGraphics.setColor(Color.BLACK);
                    overlayGraphics.fillRect(
                            0, 0, SocketProvider.retryCount * -398703515, ByteArrayHolder.sharedCount * 601409637
                    );
                    // The null observer is enough here, because this branch runs only after
                    // waitForAll finished with no error.
                    int frameWidth = frameImage.getWidth(null);
                    int edgeWidth = rightEdge.getWidth(null);
                    int tickWidth = tickImage.getWidth(null);
                    int frameHeight = frameImage.getHeight(null);
                    int edgeHeight = rightEdge.getHeight(null);
                    int tickHeight = tickImage.getHeight(null);
                    // The frame's left edge sits half the padding term left of the xOffset term,
                    // plus the centring offset. For example, with centring off, an xOffset term of
                    // 100 and a padding term of 160, it lands at x = 100 - 80 = 20.
                    overlayGraphics.drawImage(
                            frameImage,
                            horizontalOffset(frameWidth, 645587051) + -516544613 * xOffset
                                    - widthPadding * -2036191443 / 2,
                            verticalOffset(frameHeight, 595270686) + 401902429 * yOffset,
                            null
                    );

                    int x;
                    // Loop positions run from the frame's width past the left padding bound up to
                    // half the padding term right of the xOffset term, one tick width apart. Each
                    // tick is drawn at that value plus the xOffset term and the frame's centring
                    // offset. With an xOffset term of 0, a padding term of 400, a frame width of
                    // 50 and a tick width of 10, x goes -150, -140 and so on up to 200, which is
                    // 36 ticks. The tick width must be positive for the loop to end.
                    for (x = frameWidth + (-516544613 * xOffset - -2036191443 * widthPadding / 2);
                         x <= xOffset * -516544613 + -2036191443 * widthPadding / 2;
                         x += tickWidth) {
                        overlayGraphics.drawImage(
                                tickImage,
                                horizontalOffset(frameWidth, 645587051) + xOffset * -516544613 + x,
                                verticalOffset(tickHeight, 1117031847) + 401902429 * yOffset,
                                null
                        );
                    }

                    // The edge piece starts half the padding term right of the xOffset term, the
                    // same bound that ends the tick loop's values.
                    overlayGraphics.drawImage(
                            rightEdge,
                            horizontalOffset(edgeWidth, 645587051) + xOffset * -516544613
                                    + -2036191443 * widthPadding / 2,
                            verticalOffset(edgeHeight, 1542677706) + yOffset * 401902429,
                            null
                    );
                    int leftCapWidth = leftCap.getWidth(null);
                    int leftCapHeight = leftCap.getHeight(null);
                    int rightCapWidth = rightCap.getWidth(null);
                    int rightCapHeight = rightCap.getHeight(null);
                    int endTileHeight = endTile.getHeight(null);
                    int midTileWidth = midTile.getWidth(null);
                    int midTileHeight = midTile.getHeight(null);
                    int endTileWidth = endTile.getWidth(null);
                    int fillTileWidth = fillTile.getWidth(null);
                    int rightFillTileWidth = rightFillTile.getWidth(null);
                    // With centring on, an overlay width term of 800 and a bar width term of 300,
                    // the bar starts at (800 - 300) / 2 = 250 plus the leftOffset term. With
                    // centring off, it starts at the leftOffset term alone.
                    int barX = horizontalOffset(-1291904369 * barWidth, 645587051) + -1598366445 * leftOffset;
                    // barY is the bar's top. With vertical centring, an overlay height term of 600
                    // and a bar height term of 30 give 285 before the topOffset term is added.
                    int barY = verticalOffset(barHeight * 390695491, 1727094807) + -1097490403 * topOffset;
                    // Caps are centred on the bar's height: a bar 30 high and a cap 20 high put
                    // the cap's top at barY + 5. A cap taller than the bar gets a negative shift
                    // and overhangs.
                    overlayGraphics.drawImage(
                            leftCap, barX, barY + (390695491 * barHeight - leftCapHeight) / 2, null
                    );
                    // The right cap ends exactly at barX plus the bar width: with a width of 300
                    // and a cap 12 wide, it starts at barX + 288.
                    overlayGraphics.drawImage(
                            rightCap,
                            barWidth * -1291904369 + barX - rightCapWidth,
                            (390695491 * barHeight - rightCapHeight) / 2 + barY,
                            null
                    );
                    // Sized once as the bar width minus both caps, for example 300 - 12 - 12 =
                    // 276, by the bar height. Those values are fixed after the single parse, so
                    // the cached buffer keeps matching them.
                    if (null == buffer) {
                        buffer = TextUtil3.canvas.createImage(
                                barWidth * -1291904369 - leftCapWidth - rightCapWidth, 390695491 * barHeight
                        );
                    }
                    // The buffer is not cleared. The top row, the bottom row and then the two band
                    // images below are drawn over it in that order on each call.
                    Graphics barGraphics = buffer.getGraphics();

                    // Mid tiles fill the top strip from x = 0, and the last one may be cut off at
                    // the buffer's edge. A 276-wide interior with tiles 16 wide takes 18 draws, at
                    // 0 through 272.
                    for (x = 0; x < barWidth * -1291904369 - leftCapWidth - rightCapWidth; x += midTileWidth) {
                        barGraphics.drawImage(midTile, x, 0, null);
                    }

                    // End tiles do the same along the bottom, placed so each tile's bottom meets
                    // the buffer's bottom edge.
                    for (x = 0; x < barWidth * -1291904369 - leftCapWidth - rightCapWidth; x += endTileWidth) {
                        barGraphics.drawImage(
                                endTile, x, 390695491 * barHeight - endTileHeight, null
                        );
                    }
                    // Filled width in pixels. Multiplying before dividing keeps the fraction:
                    // progress 37 of a 276-pixel interior gives 10212 / 100 = 102, where dividing
                    // first would give 0.
                    x = progress * (-1291904369 * barWidth - leftCapWidth - rightCapWidth) / 100;
                    // Progress 0 gives a width of 0, so this block is skipped and no zero-width
                    // image is made.
                    if (x > 0) {
                        // A new image on each call, as wide as the filled part and as tall as the
                        // band between the top and bottom rows, for example 30 - 8 - 8 = 14.
                        Image image = TextUtil3.canvas.createImage(
                                x, barHeight * 390695491 - midTileHeight - endTileHeight
                        );
                        int imgWidth = image.getWidth(null);
                        Graphics imgGraphics = image.getGraphics();

                        // The fill pattern starts up to two tiles left of zero so its left edge is
                        // always covered. Java's % keeps the sign of the dividend, so the start
                        // lies between -2 * fillTileWidth and 0. For example, a product of 37 with
                        // a tile width of 16 gives 37 % 16 = 5 and a start of -11, so tiles go at
                        // -11, 5, 21 and so on. A change in the value from PathFinder.currentTime
                        // shifts this phase and moves the pattern.
                        for (int offset = -1368667217 * scaleFactor * (int) PathFinder.currentTime(570136685) / 10
                                % fillTileWidth
                                - fillTileWidth; offset < imgWidth; offset += fillTileWidth) {
                            imgGraphics.drawImage(fillTile, offset, 0, null);
                        }
                        // Placed under the top row at the buffer's left edge, so the fill grows
                        // rightward from the left cap.
                        barGraphics.drawImage(image, 0, midTileHeight, null);
                    }

                    // Keeps the filled width before x is reused, because that width is where the
                    // unfilled part starts.
                    int rightBar = x;
                    // Unfilled width, 276 - 102 = 174 in the running example. At progress 100 or
                    // more it is 0 or negative, and the block below is skipped.
                    x = -1291904369 * barWidth - leftCapWidth - rightCapWidth - x;
                    if (x > 0) {
                        Image image = TextUtil3.canvas.createImage(
                                x, 390695491 * barHeight - midTileHeight - endTileHeight
                        );
                        int imgWidth = image.getWidth(null);
                        Graphics imgGraphics = image.getGraphics();

                        // Unlike the fill tiles, these start at 0 on every call, so the unfilled
                        // part does not move.
                        for (int offset = 0; offset < imgWidth; offset += rightFillTileWidth) {
                            imgGraphics.drawImage(rightFillTile, offset, 0, null);
                        }
                        // Starts at rightBar, so the filled and unfilled parts meet with no gap or
                        // overlap.
                        barGraphics.drawImage(image, rightBar, midTileHeight, null);
                    }
                    // The buffer goes between the caps, at barX plus the left cap width, level
                    // with the bar's top.
                    overlayGraphics.drawImage(buffer, leftCapWidth + barX, barY, null);
                    // Font and colour are set after the bar is drawn, so they govern only the
                    // drawString that follows.
                    overlayGraphics.setFont(font);
                    overlayGraphics.setColor(textColor);

                    // Centred on the whole bar, caps included: a bar 300 wide and a label 120 wide
                    // start the label at barX + 90, and a label wider than the bar starts left of
                    // barX. y is a baseline at the bar's middle plus 4 plus the textLineOffset
                    // term, for example barY + 15 + 4 for a bar 30 high.
                    overlayGraphics.drawString(
                            label,
                            barX + (barWidth * -1291904369 - fontMetrics.stringWidth(label)) / 2,
                            4 + (390695491 * barHeight / 2 + barY) + textLineOffset * 970363495
                    );
                    // A single copy to the screen shows the finished frame at once rather than
                    // piece by piece.
                    graphics.drawImage(SpriteWidget.placeholderImage, 0, 0, null);
                } catch (Exception e) {
                    loadFailed = true;
                }
            } else {
                // No Graphics is available, so a repaint request is queued and this call draws
                // nothing.
                TextUtil3.canvas.repaint();
            }
        }
    }

    /**
     * Sets no field. The default null font and false loadFailed are what make the first draw call
     * parse the config.
     */
    StatusBarWidget() {
        try {
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "jr.<init>(" + ')');
        }
    }

    /**
     * Reads the named class-loader resource one byte at a time into a 4000-byte array and passes
     * the array to Toolkit.createImage(byte[]). Decoding can finish after this returns, which is
     * why the draw methods wait on a MediaTracker. A resource must fit in 4000 bytes, or the array
     * index throws. A missing resource gives a null stream, which throws on read. Either
     * exception, like any read error, becomes a bare IOException without its cause.
     */
    Image loadImage(String path, short tag) throws IOException {
        try {
            try {
                InputStream stream = AppletMatcher.applet.getClass().getClassLoader().getResourceAsStream(path);
                byte[] bytes = new byte[4000];
                int count = 0;

                int value;
                while ((value = stream.read()) != -1) {
                    bytes[count++] = (byte) value;
                }
                return Toolkit.getDefaultToolkit().createImage(bytes);
            } catch (Exception e) {
                throw new IOException();
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "jr.c(" + ')');
        }
    }

    /**
     * Only calls ClientOpcodes.clearCaches. This object's parsed config, images, buffer and
     * loadFailed are left as they are.
     */
    @Override
    public void reset() {
        ClientOpcodes.clearCaches(-491113933);
    }

    /**
     * Makes the same call as reset, and rethrows any RuntimeException through ErrorWrapper.wrap.
     */
    @Override
    public void hide(byte dummy) {
        try {
            ClientOpcodes.clearCaches(404631631);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "jr.a(" + ')');
        }
    }

    @Override
    public void onPause(int state) {
        try {
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "jr.l(" + ')');
        }
    }

    /**
     * Draws ProgressOverlay's generic bar with the player's level and label. The bar, border and
     * text colours are picked from the client's three arrays by the themeIndex term, which must be
     * a valid index into each array. Unlike reportError, this does not wrap exceptions.
     */
    void reportStatus() {
        ProgressOverlay.drawProgressBar(
                GameLoader.player.getLevel((byte) 5),
                GameLoader.player.getLabel(-1769888106),
                client.loadingBarColors[client.themeIndex * -883494201],
                client.loadingBorderColors[client.themeIndex * -883494201],
                client.loadingTextColors[-883494201 * client.themeIndex],
                1907486699
        );
    }

    @Override
    public int getWidthLimit() {
        return 100;
    }

    /**
     * Follows the same reading steps as loadImage, without its outer handler. Any failure,
     * including a missing resource or one over 4000 bytes, becomes a plain IOException.
     */
    Image readImage(String path) throws IOException {
        try {
            InputStream stream = AppletMatcher.applet.getClass().getClassLoader().getResourceAsStream(path);
            byte[] bytes = new byte[4000];
            int count = 0;

            int value;
            while ((value = stream.read()) != -1) {
                bytes[count++] = (byte) value;
            }
            return Toolkit.getDefaultToolkit().createImage(bytes);
        } catch (Exception e) {
            throw new IOException();
        }
    }

    /**
     * Runs the same parse, fallback and drawing steps as drawProgress and shares its fields and
     * the static overlay image. Whichever draw method runs first does the one-time parse for all
     * of them.
     */
    @Override
    public void drawProgressPlain(boolean force) {
        if (!loadFailed && null == font) {
            try {
                String[] fields = VarCondition.splitString(client.configText, ',', 958113946);
                if (fields.length != 23) loadFailed = true;
                horizontalCenter = Boolean.parseBoolean(fields[0]);
                verticalCenter = Boolean.parseBoolean(fields[1]);
                leftOffset = SizedValue.parseInt(fields[2], -131984742) * 584807707;
                topOffset = SizedValue.parseInt(fields[3], 564125248) * 1395270197;
                barWidth = SizedValue.parseInt(fields[4], 403013709) * -82656145;
                barHeight = SizedValue.parseInt(fields[5], 320353170) * -1092382101;
                xOffset = SizedValue.parseInt(fields[6], -1192204405) * 1293346451;
                yOffset = SizedValue.parseInt(fields[7], -463141022) * 1510416629;
                widthPadding = SizedValue.parseInt(fields[8], -81439300) * -984287067;
                textLineOffset = SizedValue.parseInt(fields[9], -836568999) * -2068289193;
                String fontName = fields[10];
                int fontSize = SizedValue.parseInt(fields[11], 1442098324);
                int colorValue = ScriptHelper2.findIndex(fields[12].substring(2), 16, -1445296135);
                font = new Font(fontName, 0, fontSize);
                fontMetrics = TextUtil3.canvas.getFontMetrics(font);
                textColor = new Color(colorValue);
                MediaTracker tracker = new MediaTracker(TextUtil3.canvas);
                // If one of these loads throws, the images before it are set and the rest stay
                // null; loadFailed then keeps the draw code from touching any of them.
                fillTile = loadImage(fields[13], (short) -4822);
                tracker.addImage(fillTile, 0);
                rightFillTile = loadImage(fields[14], (short) -8742);
                tracker.addImage(rightFillTile, 1);
                leftCap = loadImage(fields[15], (short) -24018);
                tracker.addImage(leftCap, 2);
                rightCap = loadImage(fields[16], (short) -5781);
                tracker.addImage(rightCap, 3);
                midTile = loadImage(fields[17], (short) 10364);
                tracker.addImage(midTile, 4);
                endTile = loadImage(fields[18], (short) -8767);
                tracker.addImage(endTile, 5);
                frameImage = loadImage(fields[19], (short) -14467);
                tracker.addImage(frameImage, 6);
                rightEdge = loadImage(fields[20], (short) 2536);
                tracker.addImage(rightEdge, 7);
                tickImage = loadImage(fields[21], (short) 22581);
                tracker.addImage(tickImage, 8);
                tracker.waitForAll();
                if (tracker.isErrorAny()) loadFailed = true;
                scaleFactor = SizedValue.parseInt(fields[22], -1490343510) * -813274289;
            } catch (Exception e) {
                loadFailed = true;
            }
        }

        if (loadFailed) {
            reportError(-745538343);
        } else {
            Graphics graphics = TextUtil3.canvas.getGraphics();
            if (graphics != null) {
                try {
                    int progress = GameLoader.player.getLevel((byte) 97);
                    String label = GameLoader.player.getLabel(-1642747649);
                    // Created on the first draw by any of the draw methods, unless SpriteWidget
                    // already holds an image. After that its size stays fixed, even if the width
                    // or height terms change.
                    if (null == SpriteWidget.placeholderImage) SpriteWidget.placeholderImage = TextUtil3.canvas.createImage(
                            SocketProvider.retryCount * -398703515, 601409637 * ByteArrayHolder.sharedCount
                    );
                    Graphics overlayGraphics = SpriteWidget.placeholderImage.getGraphics();
                    overlayGraphics.setColor(Color.BLACK);
                    overlayGraphics.fillRect(
                            0, 0, SocketProvider.retryCount * -398703515, ByteArrayHolder.sharedCount * 601409637
                    );
                    int frameWidth = frameImage.getWidth(null);
                    int edgeWidth = rightEdge.getWidth(null);
                    int tickWidth = tickImage.getWidth(null);
                    int frameHeight = frameImage.getHeight(null);
                    int edgeHeight = rightEdge.getHeight(null);
                    int tickHeight = tickImage.getHeight(null);
                    overlayGraphics.drawImage(
                            frameImage,
                            horizontalOffset(frameWidth, 645587051) + -516544613 * xOffset
                                    - widthPadding * -2036191443 / 2,
                            verticalOffset(frameHeight, 905979432) + 401902429 * yOffset,
                            null
                    );

                    int x;
                    // With an xOffset term of 0, a padding term of 200 and a frame 40 wide, the
                    // loop value starts at 40 - 100 = -60 and stops after 100.
                    for (x = frameWidth + (-516544613 * xOffset - -2036191443 * widthPadding / 2);
                         x <= xOffset * -516544613 + -2036191443 * widthPadding / 2;
                         x += tickWidth) {
                        overlayGraphics.drawImage(
                                tickImage,
                                horizontalOffset(frameWidth, 645587051) + xOffset * -516544613 + x,
                                verticalOffset(tickHeight, 1298339547) + 401902429 * yOffset,
                                null
                        );
                    }

                    overlayGraphics.drawImage(
                            rightEdge,
                            horizontalOffset(edgeWidth, 645587051) + xOffset * -516544613
                                    + -2036191443 * widthPadding / 2,
                            verticalOffset(edgeHeight, -961865849) + yOffset * 401902429,
                            null
                    );
                    int leftCapWidth = leftCap.getWidth(null);
                    int leftCapHeight = leftCap.getHeight(null);
                    int rightCapWidth = rightCap.getWidth(null);
                    int rightCapHeight = rightCap.getHeight(null);
                    int endTileHeight = endTile.getHeight(null);
                    int midTileWidth = midTile.getWidth(null);
                    int midTileHeight = midTile.getHeight(null);
                    int endTileWidth = endTile.getWidth(null);
                    int fillTileWidth = fillTile.getWidth(null);
                    int rightFillTileWidth = rightFillTile.getWidth(null);
                    int barX = horizontalOffset(-1291904369 * barWidth, 645587051) + -1598366445 * leftOffset;
                    int barY = verticalOffset(barHeight * 390695491, 1462607945) + -1097490403 * topOffset;
                    overlayGraphics.drawImage(
                            leftCap, barX, barY + (390695491 * barHeight - leftCapHeight) / 2, null
                    );
                    overlayGraphics.drawImage(
                            rightCap,
                            barWidth * -1291904369 + barX - rightCapWidth,
                            (390695491 * barHeight - rightCapHeight) / 2 + barY,
                            null
                    );
                    if (null == buffer) {
                        buffer = TextUtil3.canvas.createImage(
                                barWidth * -1291904369 - leftCapWidth - rightCapWidth, 390695491 * barHeight
                        );
                    }
                    Graphics barGraphics = buffer.getGraphics();

                    for (x = 0; x < barWidth * -1291904369 - leftCapWidth - rightCapWidth; x += midTileWidth) {
                        barGraphics.drawImage(midTile, x, 0, null);
                    }

                    for (x = 0; x < barWidth * -1291904369 - leftCapWidth - rightCapWidth; x += endTileWidth) {
                        barGraphics.drawImage(endTile, x, 390695491 * barHeight - endTileHeight, null);
                    }
                    // Progress 50 of a 200-pixel interior gives 100 filled and 100 unfilled.
                    // Progress above 100 makes the fill image wider than the buffer, and the
                    // excess is clipped when it is drawn into the buffer.
                    x = progress * (-1291904369 * barWidth - leftCapWidth - rightCapWidth) / 100;
                    if (x > 0) {
                        Image image = TextUtil3.canvas.createImage(
                                x, barHeight * 390695491 - midTileHeight - endTileHeight
                        );
                        int imgWidth = image.getWidth(null);
                        Graphics imgGraphics = image.getGraphics();

                        // The phase is computed once per call, before any tile is drawn. For
                        // example, a scaleFactor term of 3, a time value of 40 and a tile 8 wide
                        // give 120 / 10 = 12, then 12 % 8 = 4, so the first tile starts at -4.
                        for (int offset = -1368667217 * scaleFactor * (int) PathFinder.currentTime(197421241) / 10
                                % fillTileWidth
                                - fillTileWidth; offset < imgWidth; offset += fillTileWidth) {
                            imgGraphics.drawImage(fillTile, offset, 0, null);
                        }
                        barGraphics.drawImage(image, 0, midTileHeight, null);
                    }

                    int rightBar = x;
                    x = -1291904369 * barWidth - leftCapWidth - rightCapWidth - x;
                    if (x > 0) {
                        Image image = TextUtil3.canvas.createImage(
                                x, 390695491 * barHeight - midTileHeight - endTileHeight
                        );
                        int imgWidth = image.getWidth(null);
                        Graphics imgGraphics = image.getGraphics();

                        for (int offset = 0; offset < imgWidth; offset += rightFillTileWidth) {
                            imgGraphics.drawImage(rightFillTile, offset, 0, null);
                        }
                        barGraphics.drawImage(image, rightBar, midTileHeight, null);
                    }
                    overlayGraphics.drawImage(buffer, leftCapWidth + barX, barY, null);
                    overlayGraphics.setFont(font);
                    overlayGraphics.setColor(textColor);

                    overlayGraphics.drawString(
                            label,
                            barX + (barWidth * -1291904369 - fontMetrics.stringWidth(label)) / 2,
                            4 + (390695491 * barHeight / 2 + barY) + textLineOffset * 970363495
                    );
                    graphics.drawImage(SpriteWidget.placeholderImage, 0, 0, null);
                } catch (Exception e) {
                    loadFailed = true;
                }
            } else {
                TextUtil3.canvas.repaint();
            }
        }
    }

    @Override
    public void drawProgressFast(boolean force) {
        if (!loadFailed && null == font) {
            try {
                String[] fields = VarCondition.splitString(client.configText, ',', -1151252260);
                if (fields.length != 23) loadFailed = true;
                horizontalCenter = Boolean.parseBoolean(fields[0]);
                verticalCenter = Boolean.parseBoolean(fields[1]);
                leftOffset = SizedValue.parseInt(fields[2], -1805648609) * 584807707;
                topOffset = SizedValue.parseInt(fields[3], 913971727) * 1395270197;
                barWidth = SizedValue.parseInt(fields[4], -875880835) * -82656145;
                barHeight = SizedValue.parseInt(fields[5], 616188949) * -1092382101;
                xOffset = SizedValue.parseInt(fields[6], 526280046) * 1293346451;
                yOffset = SizedValue.parseInt(fields[7], 310587926) * 1510416629;
                widthPadding = SizedValue.parseInt(fields[8], 1310626557) * -984287067;
                textLineOffset = SizedValue.parseInt(fields[9], -705463849) * -2068289193;
                String fontName = fields[10];
                int fontSize = SizedValue.parseInt(fields[11], 1466497504);
                int colorValue = ScriptHelper2.findIndex(fields[12].substring(2), 16, -1632499621);
                font = new Font(fontName, 0, fontSize);
                fontMetrics = TextUtil3.canvas.getFontMetrics(font);
                textColor = new Color(colorValue);
                MediaTracker tracker = new MediaTracker(TextUtil3.canvas);
                fillTile = loadImage(fields[13], (short) -13939);
                tracker.addImage(fillTile, 0);
                rightFillTile = loadImage(fields[14], (short) -14767);
                tracker.addImage(rightFillTile, 1);
                leftCap = loadImage(fields[15], (short) 27765);
                tracker.addImage(leftCap, 2);
                rightCap = loadImage(fields[16], (short) 1392);
                tracker.addImage(rightCap, 3);
                midTile = loadImage(fields[17], (short) -30996);
                tracker.addImage(midTile, 4);
                endTile = loadImage(fields[18], (short) -4847);
                tracker.addImage(endTile, 5);
                frameImage = loadImage(fields[19], (short) -3777);
                tracker.addImage(frameImage, 6);
                rightEdge = loadImage(fields[20], (short) -3627);
                tracker.addImage(rightEdge, 7);
                tickImage = loadImage(fields[21], (short) -9562);
                tracker.addImage(tickImage, 8);
                tracker.waitForAll();
                // A decode error sets loadFailed here, so the draw branch below is skipped within
                // this same call.
                if (tracker.isErrorAny()) loadFailed = true;
                scaleFactor = SizedValue.parseInt(fields[22], 954100316) * -813274289;
            } catch (Exception e) {
                loadFailed = true;
            }
        }

        if (loadFailed) {
            reportError(-1447662951);
        } else {
            Graphics graphics = TextUtil3.canvas.getGraphics();
            if (graphics != null) {
                try {
                    int progress = GameLoader.player.getLevel((byte) 6);
                    String label = GameLoader.player.getLabel(-1734912160);
                    if (null == SpriteWidget.placeholderImage) SpriteWidget.placeholderImage = TextUtil3.canvas.createImage(
                            SocketProvider.retryCount * -398703515, 601409637 * ByteArrayHolder.sharedCount
                    );
                    Graphics overlayGraphics = SpriteWidget.placeholderImage.getGraphics();
                    overlayGraphics.setColor(Color.BLACK);
                    overlayGraphics.fillRect(
                            0, 0, SocketProvider.retryCount * -398703515, ByteArrayHolder.sharedCount * 601409637
                    );
                    int frameWidth = frameImage.getWidth(null);
                    int edgeWidth = rightEdge.getWidth(null);
                    int tickWidth = tickImage.getWidth(null);
                    int frameHeight = frameImage.getHeight(null);
                    int edgeHeight = rightEdge.getHeight(null);
                    int tickHeight = tickImage.getHeight(null);
                    overlayGraphics.drawImage(
                            frameImage,
                            horizontalOffset(frameWidth, 645587051) + -516544613 * xOffset
                                    - widthPadding * -2036191443 / 2,
                            verticalOffset(frameHeight, 1148077898) + 401902429 * yOffset,
                            null
                    );

                    int x;
                    for (x = frameWidth + (-516544613 * xOffset - -2036191443 * widthPadding / 2);
                         x <= xOffset * -516544613 + -2036191443 * widthPadding / 2;
                         x += tickWidth) {
                        overlayGraphics.drawImage(
                                tickImage,
                                horizontalOffset(frameWidth, 645587051) + xOffset * -516544613 + x,
                                verticalOffset(tickHeight, -482364523) + 401902429 * yOffset,
                                null
                        );
                    }

                    overlayGraphics.drawImage(
                            rightEdge,
                            horizontalOffset(edgeWidth, 645587051) + xOffset * -516544613
                                    + -2036191443 * widthPadding / 2,
                            verticalOffset(edgeHeight, 1313941457) + yOffset * 401902429,
                            null
                    );
                    int leftCapWidth = leftCap.getWidth(null);
                    int leftCapHeight = leftCap.getHeight(null);
                    int rightCapWidth = rightCap.getWidth(null);
                    int rightCapHeight = rightCap.getHeight(null);
                    int endTileHeight = endTile.getHeight(null);
                    int midTileWidth = midTile.getWidth(null);
                    int midTileHeight = midTile.getHeight(null);
                    int endTileWidth = endTile.getWidth(null);
                    int fillTileWidth = fillTile.getWidth(null);
                    int rightFillTileWidth = rightFillTile.getWidth(null);
                    // With centring off and a leftOffset term of 40, barX is 40. barY uses
                    // verticalOffset, which likewise returns 0 when verticalCenter is off.
                    int barX = horizontalOffset(-1291904369 * barWidth, 645587051) + -1598366445 * leftOffset;
                    int barY = verticalOffset(barHeight * 390695491, -931325829) + -1097490403 * topOffset;
                    overlayGraphics.drawImage(
                            leftCap, barX, barY + (390695491 * barHeight - leftCapHeight) / 2, null
                    );
                    overlayGraphics.drawImage(
                            rightCap,
                            barWidth * -1291904369 + barX - rightCapWidth,
                            (390695491 * barHeight - rightCapHeight) / 2 + barY,
                            null
                    );
                    // The buffer lives in this instance's field, not in the static overlay, so
                    // each instance keeps its own.
                    if (null == buffer) {
                        buffer = TextUtil3.canvas.createImage(
                                barWidth * -1291904369 - leftCapWidth - rightCapWidth, 390695491 * barHeight
                        );
                    }
                    Graphics barGraphics = buffer.getGraphics();

                    for (x = 0; x < barWidth * -1291904369 - leftCapWidth - rightCapWidth; x += midTileWidth) {
                        barGraphics.drawImage(midTile, x, 0, null);
                    }

                    for (x = 0; x < barWidth * -1291904369 - leftCapWidth - rightCapWidth; x += endTileWidth) {
                        barGraphics.drawImage(endTile, x, 390695491 * barHeight - endTileHeight, null);
                    }
                    // Rounds down: progress 1 of a 90-pixel interior gives 90 / 100 = 0, so no
                    // fill shows until progress reaches 2, which gives 1.
                    x = progress * (-1291904369 * barWidth - leftCapWidth - rightCapWidth) / 100;
                    if (x > 0) {
                        Image image = TextUtil3.canvas.createImage(
                                x, barHeight * 390695491 - midTileHeight - endTileHeight
                        );
                        int imgWidth = image.getWidth(null);
                        Graphics imgGraphics = image.getGraphics();

                        for (int offset = -1368667217 * scaleFactor * (int) PathFinder.currentTime(1082677693) / 10
                                % fillTileWidth
                                - fillTileWidth; offset < imgWidth; offset += fillTileWidth) {
                            imgGraphics.drawImage(fillTile, offset, 0, null);
                        }
                        barGraphics.drawImage(image, 0, midTileHeight, null);
                    }

                    int rightBar = x;
                    x = -1291904369 * barWidth - leftCapWidth - rightCapWidth - x;
                    if (x > 0) {
                        Image image = TextUtil3.canvas.createImage(
                                x, 390695491 * barHeight - midTileHeight - endTileHeight
                        );
                        int imgWidth = image.getWidth(null);
                        Graphics imgGraphics = image.getGraphics();

                        for (int offset = 0; offset < imgWidth; offset += rightFillTileWidth) {
                            imgGraphics.drawImage(rightFillTile, offset, 0, null);
                        }
                        barGraphics.drawImage(image, rightBar, midTileHeight, null);
                    }
                    overlayGraphics.drawImage(buffer, leftCapWidth + barX, barY, null);
                    overlayGraphics.setFont(font);
                    overlayGraphics.setColor(textColor);

                    // A label exactly as wide as the bar starts at barX. The label's y does not
                    // depend on the font's height, only on the bar's middle and the offsets.
                    overlayGraphics.drawString(
                            label,
                            barX + (barWidth * -1291904369 - fontMetrics.stringWidth(label)) / 2,
                            4 + (390695491 * barHeight / 2 + barY) + textLineOffset * 970363495
                    );
                    graphics.drawImage(SpriteWidget.placeholderImage, 0, 0, null);
                } catch (Exception e) {
                    loadFailed = true;
                }
            } else {
                TextUtil3.canvas.repaint();
            }
        }
    }

    /**
     * The fallback that all five draw methods reach once loadFailed is set. It draws
     * ProgressOverlay's generic bar with the same level, label and theme colours as reportStatus.
     * A RuntimeException, such as one from a themeIndex term outside the colour arrays, is
     * rethrown through ErrorWrapper.wrap.
     */
    void reportError(int code) {
        try {
            ProgressOverlay.drawProgressBar(
                    GameLoader.player.getLevel((byte) 54),
                    GameLoader.player.getLabel(-516347302),
                    client.loadingBarColors[client.themeIndex * -883494201],
                    client.loadingBorderColors[client.themeIndex * -883494201],
                    client.loadingTextColors[-883494201 * client.themeIndex],
                    -2122879195
            );
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "jr.h(" + ')');
        }
    }

    @Override
    public void drawProgressSlow(boolean force) {
        if (!loadFailed && null == font) {
            try {
                String[] fields = VarCondition.splitString(client.configText, ',', 191203732);
                if (fields.length != 23) loadFailed = true;
                horizontalCenter = Boolean.parseBoolean(fields[0]);
                verticalCenter = Boolean.parseBoolean(fields[1]);
                leftOffset = SizedValue.parseInt(fields[2], -1503790941) * 584807707;
                topOffset = SizedValue.parseInt(fields[3], -329676633) * 1395270197;
                barWidth = SizedValue.parseInt(fields[4], -1901261226) * -82656145;
                barHeight = SizedValue.parseInt(fields[5], 568920834) * -1092382101;
                xOffset = SizedValue.parseInt(fields[6], -1229075996) * 1293346451;
                yOffset = SizedValue.parseInt(fields[7], 757493120) * 1510416629;
                widthPadding = SizedValue.parseInt(fields[8], 678848049) * -984287067;
                textLineOffset = SizedValue.parseInt(fields[9], 872508848) * -2068289193;
                String fontName = fields[10];
                int fontSize = SizedValue.parseInt(fields[11], 1527381809);
                int colorValue = ScriptHelper2.findIndex(fields[12].substring(2), 16, -428141499);
                font = new Font(fontName, 0, fontSize);
                fontMetrics = TextUtil3.canvas.getFontMetrics(font);
                textColor = new Color(colorValue);
                MediaTracker tracker = new MediaTracker(TextUtil3.canvas);
                fillTile = loadImage(fields[13], (short) 6267);
                tracker.addImage(fillTile, 0);
                rightFillTile = loadImage(fields[14], (short) -16267);
                tracker.addImage(rightFillTile, 1);
                leftCap = loadImage(fields[15], (short) -2785);
                tracker.addImage(leftCap, 2);
                rightCap = loadImage(fields[16], (short) 18985);
                tracker.addImage(rightCap, 3);
                midTile = loadImage(fields[17], (short) -16087);
                tracker.addImage(midTile, 4);
                endTile = loadImage(fields[18], (short) -2114);
                tracker.addImage(endTile, 5);
                frameImage = loadImage(fields[19], (short) -18381);
                tracker.addImage(frameImage, 6);
                rightEdge = loadImage(fields[20], (short) 22597);
                tracker.addImage(rightEdge, 7);
                tickImage = loadImage(fields[21], (short) -12223);
                tracker.addImage(tickImage, 8);
                tracker.waitForAll();
                if (tracker.isErrorAny()) loadFailed = true;
                scaleFactor = SizedValue.parseInt(fields[22], -1093644833) * -813274289;
            } catch (Exception e) {
                loadFailed = true;
            }
        }

        if (loadFailed) {
            reportError(-701872454);
        } else {
            Graphics graphics = TextUtil3.canvas.getGraphics();
            if (graphics != null) {
                try {
                    int progress = GameLoader.player.getLevel((byte) 52);
                    String label = GameLoader.player.getLabel(-529606047);
                    if (null == SpriteWidget.placeholderImage) SpriteWidget.placeholderImage = TextUtil3.canvas.createImage(
                            SocketProvider.retryCount * -398703515, 601409637 * ByteArrayHolder.sharedCount
                    );
                    Graphics overlayGraphics = SpriteWidget.placeholderImage.getGraphics();
                    overlayGraphics.setColor(Color.BLACK);
                    overlayGraphics.fillRect(
                            0, 0, SocketProvider.retryCount * -398703515, ByteArrayHolder.sharedCount * 601409637
                    );
                    int frameWidth = frameImage.getWidth(null);
                    int edgeWidth = rightEdge.getWidth(null);
                    int tickWidth = tickImage.getWidth(null);
                    int frameHeight = frameImage.getHeight(null);
                    int edgeHeight = rightEdge.getHeight(null);
                    int tickHeight = tickImage.getHeight(null);
                    overlayGraphics.drawImage(
                            frameImage,
                            horizontalOffset(frameWidth, 645587051) + -516544613 * xOffset
                                    - widthPadding * -2036191443 / 2,
                            verticalOffset(frameHeight, 682995658) + 401902429 * yOffset,
                            null
                    );

                    int x;
                    for (x = frameWidth + (-516544613 * xOffset - -2036191443 * widthPadding / 2);
                         x <= xOffset * -516544613 + -2036191443 * widthPadding / 2;
                         x += tickWidth) {
                        overlayGraphics.drawImage(
                                tickImage,
                                horizontalOffset(frameWidth, 645587051) + xOffset * -516544613 + x,
                                verticalOffset(tickHeight, -1222677888) + 401902429 * yOffset,
                                null
                        );
                    }

                    overlayGraphics.drawImage(
                            rightEdge,
                            horizontalOffset(edgeWidth, 645587051) + xOffset * -516544613
                                    + -2036191443 * widthPadding / 2,
                            verticalOffset(edgeHeight, 488703242) + yOffset * 401902429,
                            null
                    );
                    int leftCapWidth = leftCap.getWidth(null);
                    int leftCapHeight = leftCap.getHeight(null);
                    int rightCapWidth = rightCap.getWidth(null);
                    int rightCapHeight = rightCap.getHeight(null);
                    int endTileHeight = endTile.getHeight(null);
                    int midTileWidth = midTile.getWidth(null);
                    int midTileHeight = midTile.getHeight(null);
                    int endTileWidth = endTile.getWidth(null);
                    int fillTileWidth = fillTile.getWidth(null);
                    int rightFillTileWidth = rightFillTile.getWidth(null);
                    int barX = horizontalOffset(-1291904369 * barWidth, 645587051) + -1598366445 * leftOffset;
                    int barY = verticalOffset(barHeight * 390695491, -204956007) + -1097490403 * topOffset;
                    overlayGraphics.drawImage(
                            leftCap, barX, barY + (390695491 * barHeight - leftCapHeight) / 2, null
                    );
                    overlayGraphics.drawImage(
                            rightCap,
                            barWidth * -1291904369 + barX - rightCapWidth,
                            (390695491 * barHeight - rightCapHeight) / 2 + barY,
                            null
                    );
                    if (null == buffer) {
                        buffer = TextUtil3.canvas.createImage(
                                barWidth * -1291904369 - leftCapWidth - rightCapWidth, 390695491 * barHeight
                        );
                    }
                    Graphics barGraphics = buffer.getGraphics();

                    for (x = 0; x < barWidth * -1291904369 - leftCapWidth - rightCapWidth; x += midTileWidth) {
                        barGraphics.drawImage(midTile, x, 0, null);
                    }

                    for (x = 0; x < barWidth * -1291904369 - leftCapWidth - rightCapWidth; x += endTileWidth) {
                        barGraphics.drawImage(endTile, x, 390695491 * barHeight - endTileHeight, null);
                    }
                    // If the caps are together as wide as the bar, the interior is 0, so the
                    // filled and unfilled widths are both 0 and both band blocks are skipped.
                    x = progress * (-1291904369 * barWidth - leftCapWidth - rightCapWidth) / 100;
                    if (x > 0) {
                        Image image = TextUtil3.canvas.createImage(
                                x, barHeight * 390695491 - midTileHeight - endTileHeight
                        );
                        int imgWidth = image.getWidth(null);
                        Graphics imgGraphics = image.getGraphics();

                        for (int offset = -1368667217 * scaleFactor * (int) PathFinder.currentTime(1668037902) / 10
                                % fillTileWidth
                                - fillTileWidth; offset < imgWidth; offset += fillTileWidth) {
                            imgGraphics.drawImage(fillTile, offset, 0, null);
                        }
                        barGraphics.drawImage(image, 0, midTileHeight, null);
                    }

                    int rightBar = x;
                    x = -1291904369 * barWidth - leftCapWidth - rightCapWidth - x;
                    if (x > 0) {
                        Image image = TextUtil3.canvas.createImage(
                                x, 390695491 * barHeight - midTileHeight - endTileHeight
                        );
                        int imgWidth = image.getWidth(null);
                        Graphics imgGraphics = image.getGraphics();

                        for (int offset = 0; offset < imgWidth; offset += rightFillTileWidth) {
                            imgGraphics.drawImage(rightFillTile, offset, 0, null);
                        }
                        barGraphics.drawImage(image, rightBar, midTileHeight, null);
                    }
                    // The buffer is copied last, over the caps' inner edges, so it covers any part
                    // of a cap wider than its slot.
                    overlayGraphics.drawImage(buffer, leftCapWidth + barX, barY, null);
                    overlayGraphics.setFont(font);
                    overlayGraphics.setColor(textColor);

                    overlayGraphics.drawString(
                            label,
                            barX + (barWidth * -1291904369 - fontMetrics.stringWidth(label)) / 2,
                            4 + (390695491 * barHeight / 2 + barY) + textLineOffset * 970363495
                    );
                    graphics.drawImage(SpriteWidget.placeholderImage, 0, 0, null);
                } catch (Exception e) {
                    loadFailed = true;
                }
            } else {
                TextUtil3.canvas.repaint();
            }
        }
    }

    @Override
    public boolean isReady(long time) {
        try {
            return true;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "jr.b(" + ')');
        }
    }

    /**
     * Gives the same centring result as horizontalOffset, without the key argument or exception
     * wrapping.
     */
    final int horizontalOffsetUnchecked(int size) {
        return horizontalCenter ? (SocketProvider.retryCount * -398703515 - size) / 2 : 0;
    }

    /**
     * Follows the same reading steps as readImage, with the same 4000-byte limit and failures
     * turned into IOException.
     */
    Image readImageFile(String path) throws IOException {
        try {
            InputStream stream = AppletMatcher.applet.getClass().getClassLoader().getResourceAsStream(path);
            byte[] bytes = new byte[4000];
            int count = 0;

            int value;
            while ((value = stream.read()) != -1) {
                bytes[count++] = (byte) value;
            }
            return Toolkit.getDefaultToolkit().createImage(bytes);
        } catch (Exception e) {
            throw new IOException();
        }
    }

    /**
     * Returns the top y that centres an item of the given height within the overlay height term
     * when verticalCenter is on, and 0 otherwise; for example, 600 and 30 give 285. A key at or
     * below -1376849739 throws, wrapped through ErrorWrapper. Each call in this class passes a
     * larger value.
     */
    final int verticalOffset(int size, int key) {
        try {
            if (verticalCenter) {
                if (key <= -1376849739) throw new IllegalStateException();
                return (601409637 * ByteArrayHolder.sharedCount - size) / 2;
            }
            return 0;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "jr.t(" + ')');
        }
    }

    /**
     * Makes the same generic-bar call as reportStatus, apart from the constants passed.
     */
    void reportTrace() {
        ProgressOverlay.drawProgressBar(
                GameLoader.player.getLevel((byte) 90),
                GameLoader.player.getLabel(-2097935686),
                client.loadingBarColors[client.themeIndex * -883494201],
                client.loadingBorderColors[client.themeIndex * -883494201],
                client.loadingTextColors[-883494201 * client.themeIndex],
                1066046579
        );
    }

    /**
     * Runs the same parse, fallback and drawing steps as drawProgress, plus a limit check. With
     * limit at most 833121389 it returns at its first check, either before parsing or before the
     * fallback, so nothing is drawn. A RuntimeException that escapes the inner handlers, such as
     * one from reportError, is rethrown through ErrorWrapper.wrap.
     */
    @Override
    public void drawProgressTimed(boolean force, int limit) {
        try {
            if (!loadFailed) {
                if (limit <= 833121389) return;

                if (null == font) {
                    if (limit <= 833121389) {
                        while (true) {
                        }
                    }

                    try {
                        String[] fields = VarCondition.splitString(client.configText, ',', -615972329);
                        if (fields.length != 23) loadFailed = true;
                        horizontalCenter = Boolean.parseBoolean(fields[0]);
                        verticalCenter = Boolean.parseBoolean(fields[1]);
                        leftOffset = SizedValue.parseInt(fields[2], 172974688) * 584807707;
                        topOffset = SizedValue.parseInt(fields[3], -1162741781) * 1395270197;
                        barWidth = SizedValue.parseInt(fields[4], 738409177) * -82656145;
                        barHeight = SizedValue.parseInt(fields[5], -34898945) * -1092382101;
                        xOffset = SizedValue.parseInt(fields[6], 1045318613) * 1293346451;
                        yOffset = SizedValue.parseInt(fields[7], -151948680) * 1510416629;
                        widthPadding = SizedValue.parseInt(fields[8], -1576465483) * -984287067;
                        textLineOffset = SizedValue.parseInt(fields[9], 1235750584) * -2068289193;
                        String fontName = fields[10];
                        int fontSize = SizedValue.parseInt(fields[11], 1315672097);
                        int colorValue = ScriptHelper2.findIndex(fields[12].substring(2), 16, -1178254277);
                        font = new Font(fontName, 0, fontSize);
                        fontMetrics = TextUtil3.canvas.getFontMetrics(font);
                        textColor = new Color(colorValue);
                        MediaTracker tracker = new MediaTracker(TextUtil3.canvas);
                        fillTile = loadImage(fields[13], (short) 8641);
                        tracker.addImage(fillTile, 0);
                        rightFillTile = loadImage(fields[14], (short) 387);
                        tracker.addImage(rightFillTile, 1);
                        leftCap = loadImage(fields[15], (short) -2712);
                        tracker.addImage(leftCap, 2);
                        rightCap = loadImage(fields[16], (short) -4663);
                        tracker.addImage(rightCap, 3);
                        midTile = loadImage(fields[17], (short) 2581);
                        tracker.addImage(midTile, 4);
                        endTile = loadImage(fields[18], (short) 16235);
                        tracker.addImage(endTile, 5);
                        frameImage = loadImage(fields[19], (short) -13930);
                        tracker.addImage(frameImage, 6);
                        rightEdge = loadImage(fields[20], (short) -21399);
                        tracker.addImage(rightEdge, 7);
                        tickImage = loadImage(fields[21], (short) -13548);
                        tracker.addImage(tickImage, 8);
                        tracker.waitForAll();
                        if (tracker.isErrorAny()) loadFailed = true;
                        scaleFactor = SizedValue.parseInt(fields[22], 256825202) * -813274289;
                    } catch (Exception e) {
                        loadFailed = true;
                    }
                }
            }

            if (loadFailed) {
                if (limit <= 833121389) return;
                reportError(-380185931);
            } else {
                Graphics graphics = TextUtil3.canvas.getGraphics();
                if (graphics != null) {
                    try {
                        int progress = GameLoader.player.getLevel((byte) 123);
                        String label = GameLoader.player.getLabel(-1099769901);
                        if (null == SpriteWidget.placeholderImage) SpriteWidget.placeholderImage = TextUtil3.canvas.createImage(
                                SocketProvider.retryCount * -398703515, 601409637 * ByteArrayHolder.sharedCount
                        );
                        Graphics overlayGraphics = SpriteWidget.placeholderImage.getGraphics();
                        overlayGraphics.setColor(Color.BLACK);
                        overlayGraphics.fillRect(
                                0, 0, SocketProvider.retryCount * -398703515, ByteArrayHolder.sharedCount * 601409637
                        );
                        int frameWidth = frameImage.getWidth(null);
                        int edgeWidth = rightEdge.getWidth(null);
                        int tickWidth = tickImage.getWidth(null);
                        int frameHeight = frameImage.getHeight(null);
                        int edgeHeight = rightEdge.getHeight(null);
                        int tickHeight = tickImage.getHeight(null);
                        overlayGraphics.drawImage(
                                frameImage,
                                horizontalOffset(frameWidth, 645587051) + -516544613 * xOffset
                                        - widthPadding * -2036191443 / 2,
                                verticalOffset(frameHeight, 634734615) + 401902429 * yOffset,
                                null
                        );

                        int x;
                        for (x = frameWidth + (-516544613 * xOffset - -2036191443 * widthPadding / 2);
                             x <= xOffset * -516544613 + -2036191443 * widthPadding / 2;
                             x += tickWidth) {
                            if (limit <= 833121389) throw new IllegalStateException();
                            overlayGraphics.drawImage(
                                    tickImage,
                                    horizontalOffset(frameWidth, 645587051) + xOffset * -516544613 + x,
                                    verticalOffset(tickHeight, 1085902293) + 401902429 * yOffset,
                                    null
                            );
                        }

                        overlayGraphics.drawImage(
                                rightEdge,
                                horizontalOffset(edgeWidth, 645587051) + xOffset * -516544613
                                        + -2036191443 * widthPadding / 2,
                                verticalOffset(edgeHeight, 1938796942) + yOffset * 401902429,
                                null
                        );
                        int leftCapWidth = leftCap.getWidth(null);
                        int leftCapHeight = leftCap.getHeight(null);
                        int rightCapWidth = rightCap.getWidth(null);
                        int rightCapHeight = rightCap.getHeight(null);
                        int endTileHeight = endTile.getHeight(null);
                        int midTileWidth = midTile.getWidth(null);
                        int midTileHeight = midTile.getHeight(null);
                        int endTileWidth = endTile.getWidth(null);
                        int fillTileWidth = fillTile.getWidth(null);
                        int rightFillTileWidth = rightFillTile.getWidth(null);
                        int barX = horizontalOffset(-1291904369 * barWidth, 645587051) + -1598366445 * leftOffset;
                        int barY = verticalOffset(barHeight * 390695491, 1924560814) + -1097490403 * topOffset;
                        overlayGraphics.drawImage(
                                leftCap, barX, barY + (390695491 * barHeight - leftCapHeight) / 2, null
                        );
                        overlayGraphics.drawImage(
                                rightCap,
                                barWidth * -1291904369 + barX - rightCapWidth,
                                (390695491 * barHeight - rightCapHeight) / 2 + barY,
                                null
                        );
                        if (null == buffer) {
                            if (limit <= 833121389) throw new IllegalStateException();
                            buffer = TextUtil3.canvas.createImage(
                                    barWidth * -1291904369 - leftCapWidth - rightCapWidth, 390695491 * barHeight
                            );
                        }
                        Graphics barGraphics = buffer.getGraphics();

                        for (x = 0; x < barWidth * -1291904369 - leftCapWidth - rightCapWidth; x += midTileWidth) {
                            if (limit <= 833121389) {
                                while (true) {
                                }
                            }
                            barGraphics.drawImage(midTile, x, 0, null);
                        }

                        for (x = 0; x < barWidth * -1291904369 - leftCapWidth - rightCapWidth; x += endTileWidth) {
                            barGraphics.drawImage(endTile, x, 390695491 * barHeight - endTileHeight, null);
                        }
                        // An interior of 400 at progress 25 gives 100 filled and 300 unfilled.
                        x = progress * (-1291904369 * barWidth - leftCapWidth - rightCapWidth) / 100;
                        if (x > 0) {
                            if (limit <= 833121389) {
                                while (true) {
                                }
                            }
                            Image image = TextUtil3.canvas.createImage(
                                    x, barHeight * 390695491 - midTileHeight - endTileHeight
                            );
                            int imgWidth = image.getWidth(null);
                            Graphics imgGraphics = image.getGraphics();

                            for (int offset = -1368667217 * scaleFactor * (int) PathFinder.currentTime(1785281047) / 10
                                    % fillTileWidth
                                    - fillTileWidth; offset < imgWidth; offset += fillTileWidth) {
                                if (limit <= 833121389) return;
                                imgGraphics.drawImage(fillTile, offset, 0, null);
                            }
                            barGraphics.drawImage(image, 0, midTileHeight, null);
                        }

                        int rightBar = x;
                        x = -1291904369 * barWidth - leftCapWidth - rightCapWidth - x;
                        if (x > 0) {
                            if (limit <= 833121389) {
                                while (true) {
                                }
                            }
                            Image image = TextUtil3.canvas.createImage(
                                    x, 390695491 * barHeight - midTileHeight - endTileHeight
                            );
                            int imgWidth = image.getWidth(null);
                            Graphics imgGraphics = image.getGraphics();

                            for (int offset = 0; offset < imgWidth; offset += rightFillTileWidth) {
                                if (limit <= 833121389) {
                                    while (true) {
                                    }
                                }
                                imgGraphics.drawImage(rightFillTile, offset, 0, null);
                            }
                            barGraphics.drawImage(image, rightBar, midTileHeight, null);
                        }
                        overlayGraphics.drawImage(buffer, leftCapWidth + barX, barY, null);
                        overlayGraphics.setFont(font);
                        overlayGraphics.setColor(textColor);

                        overlayGraphics.drawString(
                                label,
                                barX + (barWidth * -1291904369 - fontMetrics.stringWidth(label)) / 2,
                                4 + (390695491 * barHeight / 2 + barY) + textLineOffset * 970363495
                        );
                        graphics.drawImage(SpriteWidget.placeholderImage, 0, 0, null);
                    } catch (Exception e) {
                        loadFailed = true;
                    }
                } else {
                    TextUtil3.canvas.repaint();
                }
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "jr.f(" + ')');
        }
    }

    /**
     * Like reset, this only clears the ClientOpcodes caches; this screen's own state is kept.
     */
    @Override
    public void onShow() {
        ClientOpcodes.clearCaches(1559902536);
    }

    /**
     * Clears the ClientOpcodes caches only, as onShow does.
     */
    @Override
    public void onHide() {
        ClientOpcodes.clearCaches(543838112);
    }

    @Override
    public int getHeightLimit() {
        return 100;
    }

    /**
     * Returns 0 for every index.
     */
    @Override
    public int getPadding(int index) {
        try {
            return 0;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "jr.q(" + ')');
        }
    }

    /**
     * Returns 100 for every index.
     */
    @Override
    public int getCeiling(int index) {
        try {
            return 100;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "jr.z(" + ')');
        }
    }

    @Override
    public int getScale() {
        return 100;
    }

    /**
     * isReady, isVisible, isEnabled and isActive all return true whatever time is passed.
     */
    @Override
    public boolean isVisible(long time) {
        return true;
    }

    @Override
    public boolean isEnabled(long time) {
        return true;
    }

    @Override
    public boolean isActive(long time) {
        return true;
    }

    /**
     * getDelay, getBaseline and getIndex are fixed at 0.
     */
    @Override
    public int getDelay() {
        return 0;
    }

    @Override
    public int getBaseline() {
        return 0;
    }

    @Override
    public int getIndex() {
        return 0;
    }

    @Override
    public void onUpdate() {
    }

    @Override
    public void onDispose() {
    }

    /**
     * Returns DefinitionDecoder.baseDirectory directly; the argument has no effect on the result.
     */
    public static File getCacheFile(byte dummy) {
        try {
            return DefinitionDecoder.baseDirectory;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "jr.l(" + ')');
        }
    }

    /**
     * With modifiers below 16711680, returns true for key 17, 18, 19, 20, 21, 22 or 1004 and false
     * for any other key. Key 18 returns true without any check on modifiers. For any other key,
     * modifiers at or above 16711680 throw at the first check, and the exception is rethrown
     * through ErrorWrapper.wrap.
     */
    static boolean isModifierKey(int key, int modifiers) {
        try {
            if (key != 18) {
                if (modifiers >= 16711680) throw new IllegalStateException();

                if (19 != key && 20 != key) {
                    if (modifiers >= 16711680) throw new IllegalStateException();

                    if (21 != key) {
                        if (modifiers >= 16711680) {
                            while (true) {
                            }
                        }

                        if (key != 22) {
                            if (modifiers >= 16711680) throw new IllegalStateException();

                            if (key != 1004) {
                                // At this depth only key 17 gets true; every code not matched
                                // further up gets false.
                                if (17 == key) {
                                    if (modifiers >= 16711680) throw new IllegalStateException();

                                    return true;
                                } else {
                                    return false;
                                }
                            } else if (modifiers >= 16711680) {
                                while (true) {
                                }
                            }
                        }
                    }
                }
            }
            // Reached by keys 18, 19, 20, 21, 22 and 1004.
            return true;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "jr.bq(" + ')');
        }
    }

    /**
     * Changes stackTop by subtracting -1447397981, which under int arithmetic is the same as
     * adding 1447397981, and leaves it changed. It then reads the slot at the new stackTop times
     * -2092276213 and passes that value to NameHasher.resetCounters.
     */
    static final void runScriptOp(ScriptState scriptState, short op) {
        try {
            NameHasher.resetCounters(
                    scriptState.intStack[(scriptState.stackTop -= -1447397981) * -2092276213], -1169916293
            );
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "jr.aez(" + ')');
        }
    }

    /**
     * Reads one stack value and looks it up with RequestQueue.lookupEntry. It writes -1 when no
     * entry comes back, and -1341385327 * entry.posX otherwise. The two changes to stackTop
     * cancel, so it ends where it started, and the result goes in the slot just below the scaled
     * top.
     */
    static final void lookupSlotFlag(ScriptState scriptState, int fallback) {
        try {
            StringEntry entry = RequestQueue.lookupEntry(scriptState.intStack[(scriptState.stackTop -= -1447397981)
                    * -2092276213], (short) 256);
            int flag = -1;
            if (null != entry) {
                flag = -1341385327 * entry.posX;
            }
            scriptState.intStack[(scriptState.stackTop -= 1447397981) * -2092276213 - 1] = flag;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "jr.ach(" + ')');
        }
    }

    /**
     * Subtracts 1400171334 from stackTop, then reads two neighbouring slots: left at the scaled
     * top and right one above it. After subtracting a further 1447397981, it stores
     * FileHelper.getEntryValue(left, right, true, ...) in the slot just below the new scaled top.
     * stackTop keeps both subtractions.
     */
    static final void compareStackValues(ScriptState scriptState, byte rightPopTrigger) {
        try {
            scriptState.stackTop -= 1400171334;
            int left = scriptState.intStack[-2092276213 * scriptState.stackTop];
            int right = scriptState.intStack[-2092276213 * scriptState.stackTop + 1];
            scriptState.intStack[(scriptState.stackTop -= 1447397981) * -2092276213 - 1] =
                    FileHelper.getEntryValue(left, right, true, -763249941);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "jr.ud(" + ')');
        }
    }
}
