/*
 * Holds four final int fields, set either from random ranges or from given values, together with
 * static helpers. Several of the helpers are script operations that pop from or push to a
 * ScriptState int stack. drawProgressBar paints a centered loading bar on TextUtil3.canvas. The
 * bar is first drawn into the cached off-screen SpriteWidget.placeholderImage and copied to the
 * canvas with one drawImage. If that path throws, the same bar is drawn straight onto the canvas
 * graphics, and if that also fails the canvas is only asked to repaint.
 */
package unnamed;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

public class ProgressOverlay {

    /** The bold 13-point font of the AWT loading bar, made on its first draw. */
    static Font font;

    /**
     * Both constructors store each of the four fields multiplied by a fixed constant rather than
     * as the plain value.
     */
    public final int width;
    public final int height;

    public final int depth;
    public final int count;

    /**
     * Picks width 32 to 35, height 3 to 4 and depth 16 to 18, each before scaling. count is 0 to 5
     * when ScaleMode.sharedCache.inventory.readState returns 1, and 0 to 11 otherwise.
     */
    ProgressOverlay() {
        try {
            this.width = 579232221 * (32 + (int)(Math.random() * 4.0));
            this.height = -627314771 * (3 + (int)(Math.random() * 2.0));
            this.depth = 1894447121 * (16 + (int)(Math.random() * 3.0));
            if(ScaleMode.sharedCache.inventory.readState(34168) == 1) {
                this.count = 632609743 * (int)(Math.random() * 6.0);
            } else {
                this.count = 632609743 * (int)(Math.random() * 12.0);
            }

        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "lf.<init>(" + ')');
        }
    }

    ProgressOverlay(int width, int height, int depth, int count) {
        try {
            this.width = width * 579232221;
            this.height = height * -627314771;
            this.depth = depth * 1894447121;
            this.count = count * 632609743;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "lf.<init>(" + ')');
        }
    }

    /**
     * Pops one int and passes two things to PooledHitTester.setInteractionPoint: the entity
     * OperandDecoder.lookupEntity finds for it, and the spriteCache entry at its upper 16 bits.
     * Example: 196613 >> 16 selects spriteCache[3].
     */
    static final void applyInteraction(ScriptState state, byte guard) {
        try {
            int value = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
            PooledHitTester.setInteractionPoint(OperandDecoder.lookupEntity(value, (byte) 1), Globals.spriteCache[value >> 16], state, 1898707902);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "lf.ib(" + ')');
        }
    }

    /**
     * Pops one int and stores it, scaled, in context.mapSizeY.
     */
    static final void popMapSize(Context context, ScriptEntryList entries, ScriptState state, byte guard) {
        try {
            context.mapSizeY = state.intStack[(state.stackTop -= -1447397981) * -2092276213] * 539438497;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "lf.je(" + ')');
        }
    }

    /**
     * Pushes the current value of ScaleMode.sharedCache.modeSetting.
     */
    static final void pushSharedSetting(ScriptState state, byte guard) {
        try {
            state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = ScaleMode.sharedCache.modeSetting.getValue(1855413169);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "lf.akz(" + ')');
        }
    }

    /**
     * Draws a frame 304 by 34 pixels that fills 3 pixels per progress unit, so progress 0 to 100
     * spans the 300-pixel inner bar. Null colors fall back to dark red for the fill and border and
     * to white for the text.
     */
    public static final void drawProgressBar(int progress, String text, Color fillColor, Color borderColor, Color textColor, int guard) {
        try {
            try {
                Graphics graphics = TextUtil3.canvas.getGraphics();
                if(ProgressOverlay.font == null) {
                    if(guard == -580896971) {
                        return;
                    }

                    ProgressOverlay.font = new Font("Helvetica", 1, 13);
                }

                if(fillColor == null) {
                    if(guard == -580896971) {
                        throw new IllegalStateException();
                    }

                    fillColor = new Color(140, 17, 17);
                }

                if(borderColor == null) {
                    if(guard == -580896971) {
                        return;
                    }

                    borderColor = new Color(140, 17, 17);
                }

                if(null == textColor) {
                    if(guard == -580896971) {
                        while (true) {}
                    }

                    textColor = new Color(255, 255, 255);
                }

                try {
                    if(SpriteWidget.placeholderImage == null) {
                        if(guard == -580896971) {
                            while (true) {}
                        }

                        // Created once and then reused. It is sized from the same two scaled
                        // globals that give the width and height used for clearing and centering.
                        SpriteWidget.placeholderImage = TextUtil3.canvas.createImage(-398703515 * SocketProvider.retryCount, ByteArrayHolder.sharedCount * 601409637);
                    }

                    Graphics imageGraphics = SpriteWidget.placeholderImage.getGraphics();
                    imageGraphics.setColor(Color.black);
                    imageGraphics.fillRect(0, 0, SocketProvider.retryCount * -398703515, ByteArrayHolder.sharedCount * 601409637);
                    // Centers the frame at half the width minus 152 and half the height minus 18.
                    // Example: on an 800 by 600 area, x = 400 - 152 = 248 and y = 300 - 18 = 282.
                    int x = SocketProvider.retryCount * -398703515 / 2 - 152;
                    int y = ByteArrayHolder.sharedCount * 601409637 / 2 - 18;
                    imageGraphics.setColor(borderColor);
                    imageGraphics.drawRect(x, y, 303, 33);
                    imageGraphics.setColor(fillColor);
                    // The fill is drawn first, then the black inner outline and the black
                    // remainder to its right. This way a lower progress than the previous frame
                    // still covers the old fill.
                    imageGraphics.fillRect(x + 2, y + 2, 3 * progress, 30);
                    imageGraphics.setColor(Color.black);
                    imageGraphics.drawRect(x + 1, y + 1, 301, 31);
                    imageGraphics.fillRect(x + 2 + 3 * progress, y + 2, 300 - 3 * progress, 30);
                    imageGraphics.setFont(ProgressOverlay.font);
                    imageGraphics.setColor(textColor);
                    // Centers the text by assuming 6 pixels per character instead of measuring the
                    // font. Example: a 10-character label starts at x + (304 - 60) / 2 = x + 122.
                    imageGraphics.drawString(text, x + (304 - text.length() * 6) / 2, y + 22);
                    if(GameLoader.statusText != null) {
                        if(guard == -580896971) {
                            return;
                        }

                        imageGraphics.setFont(ProgressOverlay.font);
                        imageGraphics.setColor(textColor);
                        // Centered with the same 6-pixel estimate, with its baseline 26 pixels
                        // above the middle, which is 8 pixels above the frame's top edge.
                        imageGraphics.drawString(GameLoader.statusText, -398703515 * SocketProvider.retryCount / 2 - GameLoader.statusText.length() * 6 / 2, 601409637 * ByteArrayHolder.sharedCount / 2 - 26);
                    }

                    // A single drawImage puts the finished frame on screen, so none of the
                    // separate drawing steps show on the canvas.
                    graphics.drawImage(SpriteWidget.placeholderImage, 0, 0, null);
                } catch (Exception e) {
                    // The fallback draws the same bar directly on the canvas graphics; here the
                    // status line is drawn before the main label.
                    graphics.setColor(Color.black);
                    graphics.fillRect(0, 0, -398703515 * SocketProvider.retryCount, ByteArrayHolder.sharedCount * 601409637);
                    int x = SocketProvider.retryCount * -398703515 / 2 - 152;
                    int y = ByteArrayHolder.sharedCount * 601409637 / 2 - 18;
                    graphics.setColor(borderColor);
                    graphics.drawRect(x, y, 303, 33);
                    graphics.setColor(fillColor);
                    graphics.fillRect(x + 2, y + 2, 3 * progress, 30);
                    graphics.setColor(Color.black);
                    graphics.drawRect(x + 1, y + 1, 301, 31);
                    graphics.fillRect(x + 2 + 3 * progress, y + 2, 300 - 3 * progress, 30);
                    graphics.setFont(ProgressOverlay.font);
                    graphics.setColor(textColor);
                    if(GameLoader.statusText != null) {
                        if(guard == -580896971) {
                            throw new IllegalStateException();
                        }

                        graphics.setFont(ProgressOverlay.font);
                        graphics.setColor(textColor);
                        graphics.drawString(GameLoader.statusText, -398703515 * SocketProvider.retryCount / 2 - GameLoader.statusText.length() * 6 / 2, 601409637 * ByteArrayHolder.sharedCount / 2 - 26);
                    }

                    graphics.drawString(text, x + (304 - text.length() * 6) / 2, y + 22);
                }
            } catch (Exception e) {
                // If even direct drawing fails, the canvas is only asked to repaint.
                TextUtil3.canvas.repaint();
            }

        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "lf.au(" + ')');
        }
    }

    /**
     * Pushes 1 when client.sessionFlag is set and 0 otherwise.
     */
    static final void pushFlagValue(ScriptState state, byte guard) {
        try {
            int[] stack = state.intStack;
            int index = (state.stackTop -= 1447397981) * -2092276213 - 1;
            int value;
            if(client.sessionFlag) {
                if(guard >= 8) {
                    return;
                }

                value = 1;
            } else {
                value = 0;
            }

            stack[index] = value;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "lf.ui(" + ')');
        }
    }

    /**
     * Pushes the mover's wrapped position shifted right by 3, which divides by 8 rounding toward
     * negative infinity. Example: 100 gives 12, and -1 gives -1.
     */
    static final void pushSharedValue(ScriptState state, int guard) {
        try {
            state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = ObjectDefinition5.sharedStore.mover.wrappedPos(-994877300) >> 3;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "lf.vr(" + ')');
        }
    }

    /**
     * Passes the current entry and owner of the chosen Location to
     * ScriptOps7.applyArgsAndVertices. When ready is set, a guard that differs from the tested
     * value throws an IllegalStateException, which is wrapped.
     */
    static final void applyLocation(ScriptState state, int guard) {
        try {
            // Select queue based on flag
            Location q;
            if (state.ready) {
                if (guard != 2081445336) {
                    throw new IllegalStateException();
                }
                q = state.secondaryQueue;
            } else {
                q = state.primaryQueue;
            }

            Location entry = q;
            ScriptOps7.applyArgsAndVertices(entry.currentEntry, entry.owner, state, -1568390760);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "lf.ly(" + ')');
        }
    }
}
