/*
 * Shows a temporary object described by a packet. The class also carries static helpers for
 * letterbox margins, base64 text and component names. The task reads x as an unsigned short, then
 * style, y and size as unsigned bytes. Each playback hook stores a fresh object from
 * OperandDecoder.createTemporaryObject in widget. The prepare, reset and clearBuffer hooks pass
 * any stored object to EffectManager.removeProjectile and null the field, so repeated clearing is
 * harmless. The static helpers do not touch the task's fields.
 */
package unnamed;

import java.awt.Color;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Insets;

public class OverlayWidget2 extends ScriptTask {

    final int x;
    final int style;
    final int y;
    final int size;
    /**
     * Holds the object made by the last playback hook, or null once a clearing hook has run.
     */
    Projectile widget;
    public static ReferenceCache mainFont;
    static Context menuStyle;

    @Override
    void prepare(int check) {
        try {
            if (null != this.widget) {
                if (check != 290586697) {
                    throw new IllegalStateException();
                }

                EffectManager.removeProjectile(this.widget);
                this.widget = null;
            }

        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "yv.f(" + ')');
        }
    }

    @Override
    public void onEvent(byte check) {
        try {
            // Arguments go in the order x, size, 0, style, false, y, which differs from the order
            // the fields are read in the constructor.
            this.widget = OperandDecoder.createTemporaryObject(this.x * 1778915379, this.size * -788013971, 0, -985426101 * this.style, false, -1880879033 * this.y, 1288541138);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "yv.t(" + ')');
        }
    }

    OverlayWidget2(PacketBuffer buffer) {
        super(buffer);
        try {
            // Packet layout: two bytes for x, then one byte each for style, y and size, five bytes
            // in all.
            this.x = buffer.readUnsignedShort(710227298) * -1438604549;
            this.style = buffer.readUnsignedByte(-806434418) * 1255193187;
            this.y = buffer.readUnsignedByte(-1378629080) * -911304329;
            this.size = buffer.readUnsignedByte(323731052) * -1229550235;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "yv.<init>(" + ')');
        }
    }

    @Override
    public void onUpdate() {
        this.widget = OperandDecoder.createTemporaryObject(this.x * 1778915379, this.size * -788013971, 0, -985426101 * this.style, false, -1880879033 * this.y, -1300732378);
    }

    @Override
    void reset() {
        if (null != this.widget) {
            // The object is removed before the reference is dropped, so the effect manager no
            // longer holds it when widget becomes null.
            EffectManager.removeProjectile(this.widget);
            this.widget = null;
        }
    }

    @Override
    public void onStop() {
        this.widget = OperandDecoder.createTemporaryObject(this.x * 1778915379, this.size * -788013971, 0, -985426101 * this.style, false, -1880879033 * this.y, 846513034);
    }

    @Override
    void clearBuffer() {
        if (null != this.widget) {
            EffectManager.removeProjectile(this.widget);
            this.widget = null;
        }
    }

    @Override
    public void onRender() {
        this.widget = OperandDecoder.createTemporaryObject(this.x * 1778915379, this.size * -788013971, 0, -985426101 * this.style, false, -1880879033 * this.y, -1500996670);
    }

    /**
     * Paints black bands in the gaps around the canvas inside the window, and does nothing when a
     * full-screen frame is in use. Each of the four margins is filled only when positive. The side
     * bands span the full height and the top and bottom bands span the full canvas width.
     */
    public static void drawLetterbox(byte check) {
        try {
            if (GameShell.fullScreenFrame != null) {
                if (check <= 0) {
                    throw new IllegalStateException();
                }

                return;
            }

            int left = -449192255 * client.leftMargin;
            int top = 2083495737 * client.topMargin;
            // The right margin is what remains of canvasWidth after the retryCount term and the
            // left margin. Example: a width of 800, a term of 780 and a left margin of 10 give
            // right = 800 - 780 - 10 = 10.
            int right = 2096185819 * client.canvasWidth - SocketProvider.retryCount * -398703515 - left;
            int bottom = FrameUpdater.updateCount * -818210993 - ByteArrayHolder.sharedCount * 601409637 - top;
            // With all four margins zero or negative there is nothing to paint, so the method
            // returns before asking for a container or graphics.
            if (left <= 0 && right <= 0) {
                if (check <= 0) {
                    throw new IllegalStateException();
                }

                if (top <= 0) {
                    if (check <= 0) {
                        while (true) {
                        }
                    }

                    if (bottom <= 0) {
                        return;
                    }

                    if (check <= 0) {
                        throw new IllegalStateException();
                    }
                }
            }

            try {
                Container container = GameShell.getContainer((byte) 109);
                int insetLeft = 0;
                int insetTop = 0;
                // When drawing on the parent frame itself, its insets shift every band so it
                // starts inside the window border rather than under it.
                if (container == SettingsDecoder.parentFrame) {
                    Insets insets = SettingsDecoder.parentFrame.getInsets();
                    insetLeft = insets.left;
                    insetTop = insets.top;
                }

                Graphics graphics = container.getGraphics();
                graphics.setColor(Color.black);
                if (left > 0) {
                    if (check <= 0) {
                        while (true) {
                        }
                    }

                    graphics.fillRect(insetLeft, insetTop, left, FrameUpdater.updateCount * -818210993);
                }

                if (top > 0) {
                    if (check <= 0) {
                        throw new IllegalStateException();
                    }

                    graphics.fillRect(insetLeft, insetTop, 2096185819 * client.canvasWidth, top);
                }

                if (right > 0) {
                    // The right band starts at its own width back from the canvas's right edge.
                    // Example: a canvas width of 800 and right = 10 give x = insetLeft + 790.
                    graphics.fillRect(insetLeft + 2096185819 * client.canvasWidth - right, insetTop, right, FrameUpdater.updateCount * -818210993);
                }

                if (bottom > 0) {
                    graphics.fillRect(insetLeft, insetTop + FrameUpdater.updateCount * -818210993 - bottom, 2096185819 * client.canvasWidth, bottom);
                }
            } catch (Exception e) {
                ;
            }

        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "yv.fa(" + ')');
        }
    }

    /**
     * Looks up, or creates, the type-3 entry for componentId, marks it ready and only then sets
     * its text. The string is stored as given, null included.
     */
    static void setSourceName(int componentId, String name, int check) {
        try {
            FlagSlot component = FlagSlot.lookupOrCreate(3, componentId);
            component.markReady(672006384);
            component.text = name;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "yv.aa(" + ')');
        }
    }

    /**
     * Decodes text in groups of four characters into output, starting at offset, and returns the
     * number of bytes written. A group yields one byte when its third value is -1, two when its
     * fourth is -1, and three otherwise. A value is -1 when the text runs out, or when the lookup
     * returns -1. Example: 6 characters give 3 bytes from the first group and 1 from the second,
     * because pos + 2 is not below 6; the result is 4. The caller must size output for this;
     * overrunning it throws and is wrapped.
     */
    static int decodeBase64(String text, byte[] output, int offset, int check) {
        try {
            int start = offset;

            for (int pos = 0; pos < text.length(); pos += 4) {
                int first = Base64Codec.lookupDecodeValueSafe(text.charAt(pos), (byte) -72);
                int second = 1 + pos < text.length() ? Base64Codec.lookupDecodeValueSafe(text.charAt(1 + pos), (byte) -119) : -1;
                int third = 2 + pos < text.length() ? Base64Codec.lookupDecodeValueSafe(text.charAt(2 + pos), (byte) -77) : -1;
                int fourth;
                if (3 + pos < text.length()) {
                    if (check != 441433745) {
                        while (true) {
                        }
                    }

                    fourth = Base64Codec.lookupDecodeValueSafe(text.charAt(pos + 3), (byte) -128);
                } else {
                    fourth = -1;
                }

                // Each output byte packs 6 bits from one character with the leading bits of the
                // next. The masks with 15 and 3 keep only the bits not already used by the
                // previous byte.
                output[offset++] = (byte) (first << 2 | second >>> 4);
                if (-1 == third) {
                    break;
                }

                output[offset++] = (byte) ((second & 15) << 4 | third >>> 2);
                if (fourth == -1) {
                    break;
                }

                if (check != 441433745) {
                    throw new IllegalStateException();
                }

                output[offset++] = (byte) ((third & 3) << 6 | fourth);
            }

            return offset - start;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "yv.t(" + ')');
        }
    }

}
