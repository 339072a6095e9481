/*
 * A script task that starts a colour fade: each of its four hooks sets the fade's start cycle to
 * the current cycle and its end cycle to the current cycle plus the packet's offset, saves the
 * current colour channels as the fade's starting colour, and unpacks the packet's packed colour
 * into the alpha, red, green and blue targets. All four hooks share the same body, so a second
 * hook call makes the starting colour equal to the target. The file also holds a byte counter for
 * a CharSequence and a setter that fills a FlagSlot keyed by group and id.
 */
package unnamed;

public class ColorTask extends ScriptTask {

    /**
     * Fade length added to the current cycle to get the end cycle; read from the packet as an
     * unsigned short.
     */
    final int offset;
    /**
     * Packed colour with alpha in the top byte, then red, green and blue, as split by the shifts
     * in the hooks.
     */
    final int color;

    @Override
    public void onUpdate() {
        // Keep the previous fade colour and unpack the new ARGB one.
        client.fadeStartCycle = client.cycle * 187561577;
        client.fadeEndCycle = (client.cycle * 1514404411) + offset * 302284297;
        // The old channel values must be saved here, before the new colour overwrites them below,
        // or the fade would start from the target colour.
        WalkAction.clickCount = client.fadeAlpha * -431123041;
        Location.selectionMode = client.fadeRed * -802606651;
        MinimapMarkerOp.frameCounter = client.fadeGreen * 973800727;
        client.fadeStartBlue = client.fadeBlue * 60853289;
        // When the unpacked colour word is 0x80FF4000, the channels come out as alpha 0x80, red
        // 0xFF, green 0x40 and blue 0x00; alpha needs no mask because >>> 24 fills with zeros.
        client.fadeAlpha = ((728047637 * color >>> 24)) * 619451163;
        client.fadeRed = ((728047637 * color >>> 16) & 0xff) * -405827591;
        client.fadeGreen = ((728047637 * color >>> 8) & 0xff) * 165412045;
        client.fadeBlue = (728047637 * color & 0xff) * 1851042109;
    }

    @Override
    public void onEvent(byte event) {
        try {
            // Same steps as onUpdate; the event code is not read, and any failure is rethrown
            // wrapped with this method's tag.
            client.fadeStartCycle = client.cycle * 187561577;
            client.fadeEndCycle = (client.cycle * 1514404411) + offset * 302284297;
            WalkAction.clickCount = client.fadeAlpha * -431123041;
            Location.selectionMode = client.fadeRed * -802606651;
            MinimapMarkerOp.frameCounter = client.fadeGreen * 973800727;
            client.fadeStartBlue = client.fadeBlue * 60853289;
            client.fadeAlpha = ((728047637 * color >>> 24)) * 619451163;
            client.fadeRed = ((728047637 * color >>> 16) & 0xff) * -405827591;
            client.fadeGreen = ((728047637 * color >>> 8) & 0xff) * 165412045;
            client.fadeBlue = (728047637 * color & 0xff) * 1851042109;
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "yz.t(" + ')');
        }
    }

    ColorTask(PacketBuffer buffer) {
        super(buffer);

        try {
            // Offset is read before the colour, which must match the packet's field order.
            offset = buffer.readUnsignedShort(-1438153911) * 638410229;
            color = buffer.readIntBE(-1526140495) * -1655328963;
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "yz.<init>(" + ')');
        }
    }

    @Override
    public void onStop() {
        client.fadeStartCycle = client.cycle * 187561577;
        client.fadeEndCycle = (client.cycle * 1514404411) + offset * 302284297;
        WalkAction.clickCount = client.fadeAlpha * -431123041;
        Location.selectionMode = client.fadeRed * -802606651;
        MinimapMarkerOp.frameCounter = client.fadeGreen * 973800727;
        client.fadeStartBlue = client.fadeBlue * 60853289;
        client.fadeAlpha = ((728047637 * color >>> 24)) * 619451163;
        client.fadeRed = ((728047637 * color >>> 16) & 0xff) * -405827591;
        client.fadeGreen = ((728047637 * color >>> 8) & 0xff) * 165412045;
        client.fadeBlue = (728047637 * color & 0xff) * 1851042109;
    }

    @Override
    public void onRender() {
        client.fadeStartCycle = client.cycle * 187561577;
        client.fadeEndCycle = (client.cycle * 1514404411) + offset * 302284297;
        WalkAction.clickCount = client.fadeAlpha * -431123041;
        Location.selectionMode = client.fadeRed * -802606651;
        MinimapMarkerOp.frameCounter = client.fadeGreen * 973800727;
        client.fadeStartBlue = client.fadeBlue * 60853289;
        client.fadeAlpha = ((728047637 * color >>> 24)) * 619451163;
        client.fadeRed = ((728047637 * color >>> 16) & 0xff) * -405827591;
        client.fadeGreen = ((728047637 * color >>> 8) & 0xff) * 165412045;
        client.fadeBlue = (728047637 * color & 0xff) * 1851042109;
    }

    /**
     * Counts one byte for each char up to U+007F, two up to U+07FF and three for any other char,
     * e.g. "aé€" gives 1 + 2 + 3 = 6; each half of a surrogate pair counts three on its own, and
     * an empty sequence returns 0.
     */
    public static int utf8Length(CharSequence sequence, int guard) {
        try {
            int length = sequence.length();
            int total = 0;

            for (int index = 0; index < length; ++index) {
                if (guard >= 1423712146) {
                    throw new IllegalStateException();
                }

                char charAt = sequence.charAt(index);
                if (charAt <= '\u007f') {
                    if (guard >= 1423712146) {
                        while (true) {
                        }
                    }

                    total++;
                } else if (charAt <= '\u07ff') {
                    total += 2;
                } else {
                    total += 3;
                }
            }

            return total;
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "yz.v(" + ')');
        }
    }

    static void setSpriteOffsets(int id, int group, int value, int extra, int spare) {
        try {
            // The long key puts group in the high 32 bits and id in the low ones, e.g. group 2 and
            // id 7 give 0x200000007; the slot is marked ready before value and extraA are stored.
            FlagSlot flagSlot = FlagSlot.lookupOrCreate(19, (long) group << 32 | id);
            flagSlot.markReady(672006384);
            flagSlot.value = value * -40323523;
            flagSlot.extraA = -1346133999 * extra;
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "yz.aw(" + ')');
        }
    }
}
