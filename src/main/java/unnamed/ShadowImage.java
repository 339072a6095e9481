/*
 * Builds a shadow texture from per-row spans, marking lengths[row] pixels from offsets[row] in
 * each row as full on a zero background. When the device supports the SOUTH format with unsigned
 * bytes, the factories build an 8-bit mask; otherwise they build ARGB pixels of opaque black.
 * Either buffer goes to the matching constructor, which creates the texture and calls
 * setRepeat(false, false).
 */
package unnamed;

public class ShadowImage extends AbstractResolver
{

    final BaseTexture image;

    static ShadowImage createImage(InterfaceOwner device, int width, int height, int[] offsets, int[] lengths)
    {
        if (device.supportsFormat(SoundPrompt.SOUTH, DataType.UNSIGNED_BYTE))
        {
            byte[] mask = new byte[width * height];
            for (int row = 0; row < height; row++)
            {
                // For width 4, row 1 with offset 1 and length 2 sets indexes 5 and 6; offsets and
                // lengths need height entries, and a span past the row end spills into the next
                // row or overruns the array.
                int index = row * width + offsets[row];
                for (int col = 0; col < lengths[row]; col++)
                {
                    mask[index++] = (byte) 0xFF;
                }
            }
            return new ShadowImage(device, width, height, mask);
        }
        else
        {
            int[] argb = new int[width * height];
            for (int row = 0; row < height; row++)
            {
                int index = row * width + offsets[row];
                for (int col = 0; col < lengths[row]; col++)
                {
                    // 0xFF000000 is alpha 255 with zero red, green and blue; untouched pixels stay
                    // 0.
                    argb[index++] = 0xFF000000;
                }
            }
            return new ShadowImage(device, width, height, argb);
        }
    }

    ShadowImage(InterfaceOwner device, int width, int height, int[] pixels)
    {
        image = device.createTexture(width, height, false, pixels);
        image.setRepeat(false, false);
    }

    ShadowImage(InterfaceOwner device, int width, int height, byte[] mask)
    {
        image = device.createAlphaTexture(SoundPrompt.SOUTH, width, height, false, mask);
        image.setRepeat(false, false);
    }

    static ShadowImage createImageCopy(InterfaceOwner device, int width, int height, int[] offsets, int[] lengths)
    {
        // Same steps as createImage, giving the same result.
        if (device.supportsFormat(SoundPrompt.SOUTH, DataType.UNSIGNED_BYTE))
        {
            byte[] mask = new byte[width * height];
            for (int row = 0; row < height; row++)
            {
                int index = row * width + offsets[row];
                for (int col = 0; col < lengths[row]; col++)
                {
                    mask[index++] = (byte) 0xFF;
                }
            }
            return new ShadowImage(device, width, height, mask);
        }
        else
        {
            int[] argb = new int[width * height];
            for (int row = 0; row < height; row++)
            {
                int index = row * width + offsets[row];
                for (int col = 0; col < lengths[row]; col++)
                {
                    argb[index++] = 0xFF000000;
                }
            }
            return new ShadowImage(device, width, height, argb);
        }
    }
}
