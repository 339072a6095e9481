/*
 * Decodes sprite data into ModelRequest arrays and loads that data from a StorageBackend. The last
 * two bytes of a blob choose the format: a frame count selects a paletted multi-frame set built
 * from a footer table, a palette block and per-frame pixel data at the start, while 65535 selects
 * a single image whose first byte picks raw RGB with optional alpha or an image decoded by
 * ImageIO. Each loader reads bytes by group and file or by id, returns null when storage has none,
 * and passes them to decodeSpritesCompat; the single-frame loaders return element 0. The three
 * decode methods read the same layout in the same order.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

public class SpriteLoader {

    /**
     * Values of the first byte when the footer holds the single-frame marker.
     */
    static final int MODE_PLAIN = 0;
    static final int MODE_INDEXED = 1;

    /**
     * Because the footer is an unsigned short and this value is reserved, a multi-frame set holds
     * at most 65534 frames.
     */
    static final int SINGLE_FRAME_MARKER = 65535;

    public static ModelRequest[] decodeSprites(byte[] data) {
        PacketBuffer buf = new PacketBuffer(data);
        // Positions are assigned multiplied by a fixed constant; the value before scaling here is
        // data.length - 2, the start of the last two bytes.
        buf.position = (data.length - 2) * -1469312437;
        int frameCount = buf.readUnsignedShort(1989038077);

        // Any footer value other than the marker is a frame count of a paletted sprite set
        if(frameCount != SINGLE_FRAME_MARKER) {
            // A footer of 0 gives an empty array, which the single-frame loaders then index at 0
            // and fail with ArrayIndexOutOfBoundsException.
            CacheEntry2[] entries = new CacheEntry2[frameCount];

            for(int i = 0; i < frameCount; ++i) {
                entries[i] = new CacheEntry2();
            }

            // The footer table spans 7 + 8n bytes before the end: canvas width and height (2 bytes
            // each), palette size minus one (1 byte), four 2-byte values per frame and the 2-byte
            // count; with n = 2 and 100 bytes it starts at 100 - 7 - 16 = 77.
            buf.position = (data.length - 7 - frameCount * 8) * -1469312437;

            int canvasWidth = buf.readUnsignedShort(901985656);
            int canvasHeight = buf.readUnsignedShort(270165762);
            // The stored byte is one less than the entry count, so 0..255 maps to 1..256 entries
            // counting slot 0.
            int paletteSize = (buf.readUnsignedByte(-1359252382) & 255) + 1;

            int k;
            // Each attribute is stored as its own run across all frames, so every offsetX comes
            // first, then every offsetY, width and height; these loops must keep that order.
            for(k = 0; k < frameCount; ++k) {
                entries[k].offsetX = buf.readUnsignedShort(2014197878);
            }

            for(k = 0; k < frameCount; ++k) {
                entries[k].offsetY = buf.readUnsignedShort(-1456903993);
            }

            for(k = 0; k < frameCount; ++k) {
                entries[k].width = buf.readUnsignedShort(-234392278);
            }

            for(k = 0; k < frameCount; ++k) {
                entries[k].height = buf.readUnsignedShort(-182024152);
            }

            for(k = 0; k < frameCount; ++k) {
                CacheEntry2 entry = entries[k];
                // Padding is the canvas space left after the frame: a 32-wide canvas with offsetX
                // 4 and width 20 leaves 8 on the right, and the value goes negative if a frame
                // overruns the canvas.
                entry.paddingRight = canvasWidth - entry.width - entry.offsetX;
                entry.paddingBottom = canvasHeight - entry.height - entry.offsetY;
            }

            // The palette sits just before the footer table, three bytes per entry except slot 0;
            // with 4 entries and the table at 77 it starts at 77 - 9 = 68.
            buf.position = (data.length - 7 - frameCount * 8 - (paletteSize - 1) * 3) * -1469312437;
            int[] palette = new int[paletteSize];

            // Index 0 stays transparent; a black entry is nudged to 1 so it is not treated as transparent
            for(k = 1; k < paletteSize; ++k) {
                palette[k] = buf.readMedium(265202720);
                if(palette[k] == 0) {
                    palette[k] = 1;
                }
            }

            for(k = 0; k < frameCount; ++k) {
                // Every frame holds this one array, so changing a colour through one frame changes
                // it for all of them.
                entries[k].palette = palette;
            }

            // Pixel data starts at offset 0 and runs frame after frame; zero needs no scaling
            // because the product is zero anyway.
            buf.position = 0;

            for(k = 0; k < frameCount; ++k) {
                CacheEntry2 entry = entries[k];
                int pixelCount = entry.width * entry.height;
                entry.pixels = new byte[pixelCount];
                // Bit 1 of the flags adds an alpha plane after the indices; bit 0 means the bytes
                // arrive column by column.
                int flags = buf.readUnsignedByte(-833738369);
                int x;
                int y;
                if((flags & 2) == 0) {
                    if((flags & 1) == 0) {
                        for(x = 0; x < pixelCount; ++x) {
                            entry.pixels[x] = buf.readSignedByte((byte) 72);
                        }
                    } else {
                        // Column order is turned into row-major storage: for width 2 and height 3
                        // the bytes fill indexes 0, 2, 4, 1, 3, 5.
                        for(x = 0; x < entry.width; ++x) {
                            for(y = 0; y < entry.height; ++y) {
                                entry.pixels[x + y * entry.width] = buf.readSignedByte((byte) -7);
                            }
                        }
                    }
                } else {
                    boolean hasAlpha = false;
                    entry.alpha = new byte[pixelCount];
                    if((flags & 1) == 0) {
                        for(x = 0; x < pixelCount; ++x) {
                            entry.pixels[x] = buf.readSignedByte((byte) -93);
                        }

                        for(x = 0; x < pixelCount; ++x) {
                            // The alpha plane is kept only if some byte differs from 0xFF, which
                            // reads as -1 from a signed byte; otherwise it is set back to null
                            // below.
                            hasAlpha |= (entry.alpha[x] = buf.readSignedByte((byte) -108)) != -1;
                        }
                    } else {
                        for(x = 0; x < entry.width; ++x) {
                            for(y = 0; y < entry.height; ++y) {
                                entry.pixels[x + y * entry.width] = buf.readSignedByte((byte) 11);
                            }
                        }

                        for(x = 0; x < entry.width; ++x) {
                            for(y = 0; y < entry.height; ++y) {
                                hasAlpha |= (entry.alpha[x + y * entry.width] = buf.readSignedByte((byte) 39)) != -1;
                            }
                        }
                    }

                    if(!hasAlpha) {
                        entry.alpha = null;
                    }
                }
            }

            return entries;
        } else {
            // Single-image branch: the layout is read from the start of the blob, beginning with
            // the one mode byte.
            buf.position = 0;
            int mode = buf.readUnsignedByte(-222035780);
            if(mode == MODE_PLAIN) {
                // Any byte value other than 1 means no alpha plane follows.
                boolean hasAlpha = buf.readUnsignedByte(-2112362154) == 1;
                int width = buf.readUnsignedShort(457785658);
                int height = buf.readUnsignedShort(-103976323);
                int[] pixels = new int[width * height];

                for(int i = 0; i < width * height; ++i) {
                    // Pixels are three-byte RGB forced to alpha 0xFF first, so an image without an
                    // alpha plane has 0xFF in every top byte.
                    pixels[i] = 0xff000000 | buf.readMedium(265202720);
                }

                if(hasAlpha) {
                    for(int i = 0; i < width * height; ++i) {
                        // Clearing the top byte before the OR keeps the RGB: 0x102030 with alpha
                        // byte 0x80 becomes 0x80102030.
                        pixels[i] &= 0xffffff;
                        pixels[i] |= buf.readUnsignedByte(1320035435) << 24;
                    }
                }

                IndexedSprite sprite = new IndexedSprite(width, height, pixels);
                return new ModelRequest[] { sprite };
            } else if(mode == MODE_INDEXED) {
                try {
                    // The stream runs from the buffer's current read position, just after the mode
                    // byte, to the end of buf.buffer.
                    BufferedImage image = ImageIO.read(new ByteArrayInputStream(buf.buffer, (buf.position * 521316195), buf.buffer.length - (buf.position * 521316195)));
                    // ImageIO.read returns null when no installed reader recognises the bytes, and
                    // getWidth then throws NullPointerException.
                    int width = image.getWidth();
                    int height = image.getHeight();
                    // Each pixel is converted to one packed ARGB value, whatever the raster layout.
                    IndexedSprite sprite = new IndexedSprite(width, height, image.getRGB(0, 0, width, height, null, 0, width));
                    return new ModelRequest[] { sprite };
                } catch (IOException e) {
                    // The IOException is replaced by a RuntimeException that carries no cause or
                    // message.
                    throw new RuntimeException();
                }
            } else {
                // Any mode byte other than 0 or 1 is rejected the same way.
                throw new RuntimeException();
            }
        }
    }

    public static ModelRequest[] loadSpriteFrames(StorageBackend storage, int groupId, int fileId) {
        // A missing file yields null rather than an exception; data that is found is decoded by
        // decodeSpritesCompat.
        byte[] data = storage.readFileRaw(groupId, fileId, -948911483);
        return data == null ? null : decodeSpritesCompat(data);
    }

    public static ModelRequest loadSpriteFrame(StorageBackend storage, int id) {
        byte[] data = storage.readFileOrNull(id, -674811602);
        // Only the first frame is returned; the other frames of a multi-frame set are decoded and
        // dropped.
        return data == null ? null : decodeSpritesCompat(data)[0];
    }

    public static ModelRequest loadSpriteFrameFromGroup(StorageBackend storage, int groupId, int fileId) {
        byte[] data = storage.readFileRaw(groupId, fileId, -948911483);
        return data == null ? null : decodeSpritesCompat(data)[0];
    }

    public static ModelRequest[] loadSpriteFramesByFile(StorageBackend storage, int id) {
        byte[] data = storage.readFileOrNull(id, -732884313);
        return data == null ? null : decodeSpritesCompat(data);
    }

    /**
     * Reads the same layout as decodeSprites in the same order, and is the decoder that every
     * loader here calls.
     */
    public static ModelRequest[] decodeSpritesCompat(byte[] data) {
        PacketBuffer buf = new PacketBuffer(data);
        buf.position = (data.length - 2) * -1469312437;
        int frameCount = buf.readUnsignedShort(-1290303498);
        if(frameCount != SINGLE_FRAME_MARKER) {
            CacheEntry2[] entries = new CacheEntry2[frameCount];

            for(int i = 0; i < frameCount; ++i) {
                entries[i] = new CacheEntry2();
            }

            // For a single frame the table starts 15 bytes before the end: 7 fixed bytes plus 8
            // for that frame's four values.
            buf.position = (data.length - 7 - frameCount * 8) * -1469312437;

            int canvasWidth = buf.readUnsignedShort(-1642909457);
            int canvasHeight = buf.readUnsignedShort(324373023);
            int paletteSize = (buf.readUnsignedByte(-1594094368) & 255) + 1;

            int k;
            for(k = 0; k < frameCount; ++k) {
                entries[k].offsetX = buf.readUnsignedShort(-880693433);
            }

            for(k = 0; k < frameCount; ++k) {
                entries[k].offsetY = buf.readUnsignedShort(-372291644);
            }

            for(k = 0; k < frameCount; ++k) {
                entries[k].width = buf.readUnsignedShort(731731605);
            }

            for(k = 0; k < frameCount; ++k) {
                entries[k].height = buf.readUnsignedShort(-1137062393);
            }

            for(k = 0; k < frameCount; ++k) {
                CacheEntry2 entry = entries[k];
                entry.paddingRight = canvasWidth - entry.width - entry.offsetX;
                entry.paddingBottom = canvasHeight - entry.height - entry.offsetY;
            }

            // A palette-size byte of 0 means one entry, slot 0 alone, and the palette block is
            // then empty.
            buf.position = (data.length - 7 - frameCount * 8 - (paletteSize - 1) * 3) * -1469312437;
            int[] palette = new int[paletteSize];

            for(k = 1; k < paletteSize; ++k) {
                palette[k] = buf.readMedium(265202720);
                if(palette[k] == 0) {
                    palette[k] = 1;
                }
            }

            for(k = 0; k < frameCount; ++k) {
                entries[k].palette = palette;
            }

            buf.position = 0;

            for(k = 0; k < frameCount; ++k) {
                CacheEntry2 entry = entries[k];
                int pixelCount = entry.width * entry.height;
                entry.pixels = new byte[pixelCount];
                // Each frame's flag byte directly precedes its pixels, so frames can only be read
                // in order.
                int flags = buf.readUnsignedByte(-1527643329);
                int x;
                int y;
                if((flags & 2) == 0) {
                    if((flags & 1) == 0) {
                        for(x = 0; x < pixelCount; ++x) {
                            entry.pixels[x] = buf.readSignedByte((byte) -111);
                        }
                    } else {
                        for(x = 0; x < entry.width; ++x) {
                            for(y = 0; y < entry.height; ++y) {
                                entry.pixels[x + y * entry.width] = buf.readSignedByte((byte) -49);
                            }
                        }
                    }
                } else {
                    boolean hasAlpha = false;
                    // An alpha frame takes 1 + 2 * width * height bytes: the flag, the indices,
                    // then alpha in the same order as the indices.
                    entry.alpha = new byte[pixelCount];
                    if((flags & 1) == 0) {
                        for(x = 0; x < pixelCount; ++x) {
                            entry.pixels[x] = buf.readSignedByte((byte) -79);
                        }

                        for(x = 0; x < pixelCount; ++x) {
                            hasAlpha |= (entry.alpha[x] = buf.readSignedByte((byte) 32)) != -1;
                        }
                    } else {
                        for(x = 0; x < entry.width; ++x) {
                            for(y = 0; y < entry.height; ++y) {
                                entry.pixels[x + y * entry.width] = buf.readSignedByte((byte) 1);
                            }
                        }

                        for(x = 0; x < entry.width; ++x) {
                            for(y = 0; y < entry.height; ++y) {
                                hasAlpha |= (entry.alpha[x + y * entry.width] = buf.readSignedByte((byte) -65)) != -1;
                            }
                        }
                    }

                    if(!hasAlpha) {
                        entry.alpha = null;
                    }
                }
            }

            return entries;
        } else {
            buf.position = 0;
            int mode = buf.readUnsignedByte(-228196869);
            if(mode == MODE_PLAIN) {
                boolean hasAlpha = buf.readUnsignedByte(-1321092561) == 1;
                int width = buf.readUnsignedShort(527550881);
                int height = buf.readUnsignedShort(1953276408);
                // Each pixel takes 3 bytes, plus 1 more when alpha follows, so a 4 x 2 image with
                // alpha needs 32 bytes after the 6-byte header.
                int[] pixels = new int[width * height];

                for(int i = 0; i < width * height; ++i) {
                    pixels[i] = 0xff000000 | buf.readMedium(265202720);
                }

                if(hasAlpha) {
                    for(int i = 0; i < width * height; ++i) {
                        pixels[i] &= 0xffffff;
                        pixels[i] |= buf.readUnsignedByte(372940326) << 24;
                    }
                }

                IndexedSprite sprite = new IndexedSprite(width, height, pixels);
                return new ModelRequest[] { sprite };
            } else if(mode == MODE_INDEXED) {
                try {
                    // ImageIO chooses a reader from the bytes themselves, so the mode byte does
                    // not name the image format.
                    BufferedImage image = ImageIO.read(new ByteArrayInputStream(buf.buffer, (buf.position * 521316195), buf.buffer.length - (buf.position * 521316195)));
                    int width = image.getWidth();
                    int height = image.getHeight();
                    IndexedSprite sprite = new IndexedSprite(width, height, image.getRGB(0, 0, width, height, null, 0, width));
                    return new ModelRequest[] { sprite };
                } catch (IOException e) {
                    throw new RuntimeException();
                }
            } else {
                throw new RuntimeException();
            }
        }
    }

    /**
     * First frame of the given group and file, or null when storage has no data for it.
     */
    public static ModelRequest loadSingleSpriteFrom(StorageBackend storage, int groupId, int fileId) {
        byte[] data = storage.readFileRaw(groupId, fileId, -948911483);
        return data == null ? null : decodeSpritesCompat(data)[0];
    }

    /**
     * Always throws, so the class serves only through its static methods.
     */
    SpriteLoader() throws Throwable {
        throw new Error();
    }

    /**
     * Looks up by a single id instead of group and file, and returns every frame.
     */
    public static ModelRequest[] loadSpriteFramesAt(StorageBackend storage, int id) {
        byte[] data = storage.readFileOrNull(id, 1286653818);
        return data == null ? null : decodeSpritesCompat(data);
    }

    public static ModelRequest[] loadSpriteFramesFromGroup(StorageBackend storage, int groupId, int fileId) {
        byte[] data = storage.readFileRaw(groupId, fileId, -948911483);
        return data == null ? null : decodeSpritesCompat(data);
    }

    public static ModelRequest[] loadSpriteFramesIn(StorageBackend storage, int groupId, int fileId) {
        byte[] data = storage.readFileRaw(groupId, fileId, -948911483);
        return data == null ? null : decodeSpritesCompat(data);
    }

    public static ModelRequest[] loadSpriteFramesOf(StorageBackend storage, int groupId, int fileId) {
        byte[] data = storage.readFileRaw(groupId, fileId, -948911483);
        return data == null ? null : decodeSpritesCompat(data);
    }

    public static ModelRequest[] loadSpriteFramesFor(StorageBackend storage, int groupId, int fileId) {
        byte[] data = storage.readFileRaw(groupId, fileId, -948911483);
        return data == null ? null : decodeSpritesCompat(data);
    }

    public static ModelRequest loadSpriteFrameAt(StorageBackend storage, int id) {
        byte[] data = storage.readFileOrNull(id, -109652609);
        return data == null ? null : decodeSpritesCompat(data)[0];
    }

    public static ModelRequest loadSingleSprite(StorageBackend storage, int groupId, int fileId) {
        byte[] data = storage.readFileRaw(groupId, fileId, -948911483);
        return data == null ? null : decodeSpritesCompat(data)[0];
    }

    /**
     * Reads the same layout as decodeSprites and decodeSpritesCompat in the same order; the
     * loaders here call decodeSpritesCompat instead.
     */
    public static ModelRequest[] decodeSpritesLegacy(byte[] data) {
        PacketBuffer buf = new PacketBuffer(data);
        buf.position = (data.length - 2) * -1469312437;
        int frameCount = buf.readUnsignedShort(-516077816);
        if(frameCount != SINGLE_FRAME_MARKER) {
            CacheEntry2[] entries = new CacheEntry2[frameCount];

            for(int i = 0; i < frameCount; ++i) {
                entries[i] = new CacheEntry2();
            }

            buf.position = (data.length - 7 - frameCount * 8) * -1469312437;

            int canvasWidth = buf.readUnsignedShort(293056169);
            int canvasHeight = buf.readUnsignedShort(-2017727020);
            // A palette-size byte of 255 gives 256 entries, the most this layout can describe.
            int paletteSize = (buf.readUnsignedByte(1588609198) & 255) + 1;

            int k;
            for(k = 0; k < frameCount; ++k) {
                entries[k].offsetX = buf.readUnsignedShort(-399506371);
            }

            for(k = 0; k < frameCount; ++k) {
                entries[k].offsetY = buf.readUnsignedShort(-447169786);
            }

            for(k = 0; k < frameCount; ++k) {
                entries[k].width = buf.readUnsignedShort(1848604666);
            }

            for(k = 0; k < frameCount; ++k) {
                entries[k].height = buf.readUnsignedShort(222744616);
            }

            for(k = 0; k < frameCount; ++k) {
                CacheEntry2 entry = entries[k];
                entry.paddingRight = canvasWidth - entry.width - entry.offsetX;
                entry.paddingBottom = canvasHeight - entry.height - entry.offsetY;
            }

            // Palette entries are read forward from this start, so they end exactly where the
            // footer table begins.
            buf.position = (data.length - 7 - frameCount * 8 - (paletteSize - 1) * 3) * -1469312437;
            int[] palette = new int[paletteSize];

            for(k = 1; k < paletteSize; ++k) {
                palette[k] = buf.readMedium(265202720);
                if(palette[k] == 0) {
                    palette[k] = 1;
                }
            }

            for(k = 0; k < frameCount; ++k) {
                entries[k].palette = palette;
            }

            buf.position = 0;

            for(k = 0; k < frameCount; ++k) {
                CacheEntry2 entry = entries[k];
                int pixelCount = entry.width * entry.height;
                entry.pixels = new byte[pixelCount];
                // Only bits 0 and 1 of the flags are tested; higher bits change nothing.
                int flags = buf.readUnsignedByte(1655393427);
                int x;
                int y;
                if((flags & 2) == 0) {
                    if((flags & 1) == 0) {
                        for(x = 0; x < pixelCount; ++x) {
                            entry.pixels[x] = buf.readSignedByte((byte) 65);
                        }
                    } else {
                        for(x = 0; x < entry.width; ++x) {
                            for(y = 0; y < entry.height; ++y) {
                                entry.pixels[x + y * entry.width] = buf.readSignedByte((byte) -111);
                            }
                        }
                    }
                } else {
                    boolean hasAlpha = false;
                    entry.alpha = new byte[pixelCount];
                    if((flags & 1) == 0) {
                        for(x = 0; x < pixelCount; ++x) {
                            entry.pixels[x] = buf.readSignedByte((byte) -15);
                        }

                        for(x = 0; x < pixelCount; ++x) {
                            // hasAlpha becomes true at the first byte other than 0xFF and stays
                            // true for the rest of the frame.
                            hasAlpha |= (entry.alpha[x] = buf.readSignedByte((byte) -36)) != -1;
                        }
                    } else {
                        for(x = 0; x < entry.width; ++x) {
                            for(y = 0; y < entry.height; ++y) {
                                entry.pixels[x + y * entry.width] = buf.readSignedByte((byte) -65);
                            }
                        }

                        for(x = 0; x < entry.width; ++x) {
                            for(y = 0; y < entry.height; ++y) {
                                hasAlpha |= (entry.alpha[x + y * entry.width] = buf.readSignedByte((byte) -30)) != -1;
                            }
                        }
                    }

                    if(!hasAlpha) {
                        entry.alpha = null;
                    }
                }
            }

            return entries;
        } else {
            // Here the footer is only a marker; the image size comes from the header or from
            // ImageIO.
            buf.position = 0;
            int mode = buf.readUnsignedByte(-616851742);
            if(mode == MODE_PLAIN) {
                boolean hasAlpha = buf.readUnsignedByte(895332230) == 1;
                int width = buf.readUnsignedShort(-2081147566);
                int height = buf.readUnsignedShort(-1675717920);
                int[] pixels = new int[width * height];

                for(int i = 0; i < width * height; ++i) {
                    pixels[i] = 0xff000000 | buf.readMedium(265202720);
                }

                if(hasAlpha) {
                    for(int i = 0; i < width * height; ++i) {
                        pixels[i] &= 0xffffff;
                        pixels[i] |= buf.readUnsignedByte(-2001105681) << 24;
                    }
                }

                IndexedSprite sprite = new IndexedSprite(width, height, pixels);
                return new ModelRequest[] { sprite };
            } else if(mode == MODE_INDEXED) {
                try {
                    BufferedImage image = ImageIO.read(new ByteArrayInputStream(buf.buffer, (buf.position * 521316195), buf.buffer.length - (buf.position * 521316195)));
                    int width = image.getWidth();
                    int height = image.getHeight();
                    IndexedSprite sprite = new IndexedSprite(width, height, image.getRGB(0, 0, width, height, null, 0, width));
                    return new ModelRequest[] { sprite };
                } catch (IOException e) {
                    throw new RuntimeException();
                }
            } else {
                throw new RuntimeException();
            }
        }
    }
}
