/*
 * Holds one definition record decoded from a byte stream of opcode-tagged attributes, plus static
 * helpers used by the script interpreter and the logout path. A reader loop takes one unsigned
 * opcode byte at a time and stops at 0. It hands every other opcode to a decoder that fills the
 * matching fields, so the record is complete only once the terminating 0 has been read. The
 * decoded record can then build and cache per-part transform matrices, test whether an id belongs
 * to it, pick an id at random by weight, or gather its distinct ids into an array. Most int fields
 * are kept in a scaled form: they are written with one constant and read back with a different
 * one, so every new reader or writer must reuse the constant pair already used for that field in
 * this class.
 */
package unnamed;

import java.io.IOException;
import java.util.Iterator;

/**
 * The instance fields are filled only by the opcode decoders below, starting from the
 * constructor's defaults. Per-part arrays are sized from context, so context must be assigned
 * before any per-part opcode (27, 55 or 56) is decoded.
 */
public class ClientUi {
    /**
     * Written as the raw value times 1027505355 and read back as the field times -1141700381 (see
     * hasIdChecked and pickWeightedId). When it reads back as -1, pickWeightedId falls through to
     * the weighted ids list.
     */
    public int defaultId;
    /**
     * Set by opcode 1 right after defaultId, from the second big-smart value in that opcode. It is
     * read back with -1031711687 in collectParams.
     */
    public int altId;
    public int sizeX;
    public int scaleX;
    public int scaleY;
    public int scaleZ;
    public int offsetX;
    public int offsetY;
    public int offsetZ;
    public int rotation;
    /**
     * One row per part, indexed by a part byte. Each row holds six signed shorts: x, y and z
     * translation, then rotations about x, y and z. The outer length is
     * context.callback.modelIds.length, and parts that were never set stay null.
     */
    public int[][] transformData;
    /**
     * Lazy cache built from transformData by buildTransforms or getTransforms. A null entry means
     * that part has no transform. Once built, the cache is returned as is, even if transformData
     * changes later.
     */
    Matrix[] transforms;
    /**
     * Unsigned bytes from opcode 28, where the byte value 255 is stored as -1.
     */
    public int[] overrideIds;
    public int animBase;
    public int animSpeed;
    public int animFrame;
    public int animLoop;
    public int ambientSound;
    public int contourId;
    public int cameraPitch;
    public int soundId;
    public int fadeTime;
    public int ambientLight;
    public int lightness;
    public int cullMode;
    public int fogStart;
    public int fogDensity;
    public int clipDistance;
    public int minimapIcon;
    public int ambientColor;
    public int lightColor;
    public int fogColor;
    public int shadowColor;
    public int glowColor;
    public int sizeWidth;
    public int sizeHeight;
    public int originX;
    public int originZ;
    /**
     * Ids read by opcode 52 and stored unscaled, unlike defaultId. weights holds the matching
     * weight at the same index.
     */
    public int[] ids;
    public int[] weights;
    /**
     * Running sum of the weights, stored scaled by -1395597689 and read back by multiplying with
     * -624851145 in the pick methods.
     */
    int totalWeight;
    /**
     * One unsigned short per part index, set by opcode 55. Sized like transformData on first use.
     */
    public int[] colorIndices;
    /**
     * Per-part rows of three signed shorts set by opcode 56. Parts that were never set stay null.
     */
    public int[][] offsets;
    /**
     * Starts true in the constructor. Opcode 53, which carries no payload, is the only place that
     * sets it to false.
     */
    public boolean interactive;
    /**
     * Only read through context.callback.modelIds.length, to size the per-part arrays. A null
     * context makes opcodes 27, 55 and 56 throw.
     */
    ArchiveStore2 context;

    // Decodes one attribute selected by its opcode; values are stored multiplied by fixed constants.
    void decodeOpcode(PacketBuffer buffer, int opcode, int guard) {
        // Any RuntimeException raised while decoding, such as an index past the end of a per-part
        // array or a buffer underrun, is rethrown wrapped by ErrorWrapper.wrap. An opcode not
        // listed here matches no branch, so it consumes no bytes and leaves the record unchanged.
        try {
            if (opcode == 1) {
                if (guard == 205991200) {
                    throw new IllegalStateException();
                }

                // Opcode 1 carries two big-smart values in a fixed order, default id first and
                // alternate id second. Swapping these reads would exchange the two fields.
                this.defaultId = buffer.readBigSmartOrMinusOneChecked(554818941) * 1027505355;
                this.altId = buffer.readBigSmartOrMinusOneChecked(28131711) * 815290889;
            } else if (2 == opcode) {
                if (guard == 205991200) {
                    while (true) {
                    }
                }

                this.sizeX = buffer.readBigSmartOrMinusOneChecked(144361367) * 1925811207;
            } else if (3 == opcode) {
                this.scaleX = buffer.readBigSmartOrMinusOneChecked(554406096) * -1184369023;
            } else if (4 == opcode) {
                this.scaleY = buffer.readBigSmartOrMinusOneChecked(1882468872) * 1367160793;
            } else if (5 == opcode) {
                if (guard == 205991200) {
                    while (true) {
                    }
                }

                this.scaleZ = buffer.readBigSmartOrMinusOneChecked(-834647756) * 1586914391;
            } else if (6 == opcode) {
                this.offsetX = buffer.readBigSmartOrMinusOneChecked(746508718) * 751059273;
            } else if (opcode == 7) {
                this.offsetY = buffer.readBigSmartOrMinusOneChecked(2093762143) * 1509393209;
            } else if (opcode == 8) {
                this.offsetZ = buffer.readBigSmartOrMinusOneChecked(-18886343) * -1015077083;
            } else if (opcode == 9) {
                if (guard == 205991200) {
                    return;
                }

                this.rotation = buffer.readBigSmartOrMinusOneChecked(-1950424896) * 512371187;
            } else if (opcode == 26) {
                // The byte times 4 ranges from 0 to 1020, so the short cast never changes the
                // value. For example, byte 200 becomes 800 before scaling.
                this.sizeWidth = (short)(buffer.readUnsignedByte(1167647009) * 4) * 1328465895;
                this.sizeHeight = (short)(buffer.readUnsignedByte(-1528876800) * 4) * 1933067757;
            } else if (opcode == 27) {
                if (guard == 205991200) {
                    while (true) {
                    }
                }

                if (this.transformData == null) {
                    if (guard == 205991200) {
                        while (true) {
                        }
                    }

                    // Sized once, on the first opcode 27, to the model id count of context. Later
                    // opcodes reuse the array, so a part byte at or above that count throws an
                    // index error.
                    this.transformData = new int[this.context.callback.modelIds.length][];
                }

                int index = buffer.readUnsignedByte(1038286279);
                // A repeated opcode 27 for the same part replaces that part's whole six-value row.
                this.transformData[index] = new int[6];

                for (int i = 0; i < 6; ++i) {
                    // Six signed shorts are read in order: translation x, y and z, then rotations
                    // x, y and z. buildTransforms relies on this layout.
                    this.transformData[index][i] = buffer.readSignedShort((byte) 0);
                }
            } else if (28 == opcode) {
                if (guard == 205991200) {
                    throw new IllegalStateException();
                }

                // The count byte allows up to 255 entries. A count of 0 leaves an empty array
                // rather than null.
                int count = buffer.readUnsignedByte(-1850118166);
                this.overrideIds = new int[count];

                for (int i = 0; i < count; ++i) {
                    if (guard == 205991200) {
                        throw new IllegalStateException();
                    }

                    this.overrideIds[i] = buffer.readUnsignedByte(-1033868133);
                    if (this.overrideIds[i] == 255) {
                        // Byte 255 is stored as -1. For example, bytes 3 and 255 decode to the
                        // array {3, -1}.
                        this.overrideIds[i] = -1;
                    }
                }
            } else if (opcode == 29) {
                if (guard == 205991200) {
                    throw new IllegalStateException();
                }

                this.animBase = buffer.readUnsignedByte(175151821) * -1977667957;
            } else if (opcode == 30) {
                if (guard == 205991200) {
                    return;
                }

                this.animSpeed = buffer.readUnsignedShort(1851929271) * 1095345835;
            } else if (opcode == 31) {
                if (guard == 205991200) {
                    return;
                }

                this.animFrame = buffer.readUnsignedByte(1036235743) * -1218465367;
            } else if (opcode == 32) {
                if (guard == 205991200) {
                    return;
                }

                this.animLoop = buffer.readUnsignedShort(2092358300) * 1014228947;
            } else if (33 == opcode) {
                this.ambientSound = buffer.readSignedShort((byte) -116) * 443482141;
            } else if (opcode == 34) {
                this.contourId = buffer.readUnsignedByte(784482958) * -1480975715;
            } else if (35 == opcode) {
                if (guard == 205991200) {
                    while (true) {
                    }
                }

                this.cameraPitch = buffer.readUnsignedShort(1878308721) * -1960011451;
            } else if (opcode == 36) {
                if (guard == 205991200) {
                    throw new IllegalStateException();
                }

                this.soundId = buffer.readSignedShort((byte) -38) * 706525107;
            } else if (37 == opcode) {
                if (guard == 205991200) {
                    return;
                }

                this.fadeTime = buffer.readUnsignedByte(-1876147260) * 252202627;
            } else if (opcode == 38) {
                if (guard == 205991200) {
                    return;
                }

                this.ambientLight = buffer.readBigSmartOrMinusOneChecked(-1335050953) * -436058257;
            } else if (39 == opcode) {
                if (guard == 205991200) {
                    return;
                }

                this.lightness = buffer.readBigSmartOrMinusOneChecked(1303535627) * -1089124397;
            } else if (40 == opcode) {
                if (guard == 205991200) {
                    return;
                }

                this.cullMode = buffer.readBigSmartOrMinusOneChecked(1794122026) * 1904516643;
            } else if (41 == opcode) {
                if (guard == 205991200) {
                    throw new IllegalStateException();
                }

                this.fogStart = buffer.readBigSmartOrMinusOneChecked(-539818286) * 345652685;
            } else if (opcode == 42) {
                if (guard == 205991200) {
                    while (true) {
                    }
                }

                this.fogDensity = buffer.readBigSmartOrMinusOneChecked(-952048235) * -596143441;
            } else if (43 == opcode) {
                if (guard == 205991200) {
                    while (true) {
                    }
                }

                // Opcodes 43 and 44 read a two-byte value and discard it. The read still has to
                // happen so that the next opcode byte is taken from the right position.
                buffer.readUnsignedShort(997640591);
            } else if (44 == opcode) {
                if (guard == 205991200) {
                    while (true) {
                    }
                }

                buffer.readUnsignedShort(-1351788266);
            } else if (45 == opcode) {
                this.clipDistance = buffer.readUnsignedShort(1179066036) * -935724133;
            } else if (46 == opcode) {
                if (guard == 205991200) {
                    while (true) {
                    }
                }

                this.minimapIcon = buffer.readBigSmartOrMinusOneChecked(-77510899) * -822358481;
            } else if (47 == opcode) {
                this.ambientColor = buffer.readBigSmartOrMinusOneChecked(-944275702) * 2065752649;
            } else if (opcode == 48) {
                if (guard == 205991200) {
                    while (true) {
                    }
                }

                this.lightColor = buffer.readBigSmartOrMinusOneChecked(697872301) * -1626238463;
            } else if (opcode == 49) {
                if (guard == 205991200) {
                    return;
                }

                this.fogColor = buffer.readBigSmartOrMinusOneChecked(2100100669) * 1145053025;
            } else if (50 == opcode) {
                if (guard == 205991200) {
                    while (true) {
                    }
                }

                this.shadowColor = buffer.readBigSmartOrMinusOneChecked(-1393679571) * -644599647;
            } else if (opcode == 51) {
                this.glowColor = buffer.readBigSmartOrMinusOneChecked(-710864620) * -1897344781;
            } else if (52 == opcode) {
                if (guard == 205991200) {
                    while (true) {
                    }
                }

                int count = buffer.readUnsignedByte(-1214556691);
                // A new opcode 52 replaces both parallel arrays with fresh arrays of the new
                // count.
                this.ids = new int[count];
                this.weights = new int[count];

                for (int i = 0; i < count; ++i) {
                    if (guard == 205991200) {
                        throw new IllegalStateException();
                    }

                    // Each entry is a big-smart id followed by one weight byte. Both must be read
                    // in this order to stay aligned with the stream.
                    this.ids[i] = buffer.readBigSmartOrMinusOneChecked(1697703712);
                    int weight = buffer.readUnsignedByte(221348986);
                    this.weights[i] = weight;
                    // The weight is added in scaled form. For example, weights 3 and 5 leave a
                    // decoded total of 8, which the pick methods use as the upper bound of the
                    // roll.
                    this.totalWeight += weight * -1395597689;
                }
            } else if (53 == opcode) {
                if (guard == 205991200) {
                    throw new IllegalStateException();
                }

                this.interactive = false;
            } else if (54 == opcode) {
                if (guard == 205991200) {
                    throw new IllegalStateException();
                }

                // The byte is shifted left by 6 before scaling, so byte 2 becomes 128 and the
                // largest byte, 255, becomes 16320.
                this.originX = (buffer.readUnsignedByte(506299923) << 6) * 506174385;
                this.originZ = (buffer.readUnsignedByte(1335276870) << 6) * -809084045;
            } else if (55 == opcode) {
                if (guard == 205991200) {
                    return;
                }

                if (null == this.colorIndices) {
                    if (guard == 205991200) {
                        while (true) {
                        }
                    }

                    // Sized from the model id count on first use, like transformData. Slots never
                    // set by a later opcode 55 stay 0.
                    this.colorIndices = new int[this.context.callback.modelIds.length];
                }

                int index = buffer.readUnsignedByte(1567384610);
                // The part byte is read before the unsigned short value, and that order is part of
                // the stream format.
                this.colorIndices[index] = buffer.readUnsignedShort(-396738281);
            } else if (56 == opcode) {
                if (guard == 205991200) {
                    while (true) {
                    }
                }

                if (this.offsets == null) {
                    if (guard == 205991200) {
                        throw new IllegalStateException();
                    }

                    // Sized from the model id count on first use. The part byte read next must be
                    // below that count.
                    this.offsets = new int[this.context.callback.modelIds.length][];
                }

                int index = buffer.readUnsignedByte(-826037109);
                this.offsets[index] = new int[3];

                for (int i = 0; i < 3; ++i) {
                    if (guard == 205991200) {
                        while (true) {
                        }
                    }

                    this.offsets[index][i] = buffer.readSignedShort((byte) -108);
                }
            }

        } catch (RuntimeException e) {
            // Only RuntimeException is wrapped. The tag string identifies this method in the
            // wrapped error.
            throw ErrorWrapper.wrap(e, "ot.t(" + ')');
        }
    }

    /**
     * Treats the table as a set keyed by id. An empty LinkedNode is inserted only when the id is
     * not -1 and the table has no entry for it yet, so repeated ids add nothing.
     */
    static final void ensureEntry(int id, HashTable table) {
        if (-1 != id) {
            if (table.get(id) == null) {
                table.put(new LinkedNode(), id);
            }
        }
    }

    /**
     * Applies the same opcode layout as decodeOpcode, with identical reads and scaling constants.
     * It has no exception wrapping, so decoding errors reach the caller unwrapped.
     */
    void readAttribute(PacketBuffer buffer, int opcode) {
        if (opcode == 1) {
            this.defaultId = buffer.readBigSmartOrMinusOneChecked(508186601) * 1027505355;
            this.altId = buffer.readBigSmartOrMinusOneChecked(670633160) * 815290889;
        } else if (2 == opcode) {
            this.sizeX = buffer.readBigSmartOrMinusOneChecked(-707178927) * 1925811207;
        } else if (3 == opcode) {
            this.scaleX = buffer.readBigSmartOrMinusOneChecked(1917252409) * -1184369023;
        } else if (4 == opcode) {
            this.scaleY = buffer.readBigSmartOrMinusOneChecked(-1957741829) * 1367160793;
        } else if (5 == opcode) {
            this.scaleZ = buffer.readBigSmartOrMinusOneChecked(-1278372750) * 1586914391;
        } else if (6 == opcode) {
            this.offsetX = buffer.readBigSmartOrMinusOneChecked(1757339949) * 751059273;
        } else if (opcode == 7) {
            this.offsetY = buffer.readBigSmartOrMinusOneChecked(-17238021) * 1509393209;
        } else if (opcode == 8) {
            this.offsetZ = buffer.readBigSmartOrMinusOneChecked(1979236955) * -1015077083;
        } else if (opcode == 9) {
            this.rotation = buffer.readBigSmartOrMinusOneChecked(-2004694664) * 512371187;
        } else if (opcode == 26) {
            this.sizeWidth = (short)(buffer.readUnsignedByte(-1198206085) * 4) * 1328465895;
            this.sizeHeight = (short)(buffer.readUnsignedByte(2113455115) * 4) * 1933067757;
        } else if (opcode == 27) {
            if (this.transformData == null) {
                // Sized from context on first use, so context must be assigned before this opcode
                // is reached.
                this.transformData = new int[this.context.callback.modelIds.length][];
            }

            int index = buffer.readUnsignedByte(1416480766);
            this.transformData[index] = new int[6];

            for (int i = 0; i < 6; ++i) {
                this.transformData[index][i] = buffer.readSignedShort((byte) -104);
            }
        } else if (28 == opcode) {
            int count = buffer.readUnsignedByte(1448163993);
            this.overrideIds = new int[count];

            for (int i = 0; i < count; ++i) {
                // Byte 255 is stored as -1, as in decodeOpcode.
                this.overrideIds[i] = buffer.readUnsignedByte(-215745300);
                if (this.overrideIds[i] == 255) {
                    this.overrideIds[i] = -1;
                }
            }
        } else if (opcode == 29) {
            this.animBase = buffer.readUnsignedByte(-838291632) * -1977667957;
        } else if (opcode == 30) {
            this.animSpeed = buffer.readUnsignedShort(-1699933490) * 1095345835;
        } else if (opcode == 31) {
            this.animFrame = buffer.readUnsignedByte(1085825267) * -1218465367;
        } else if (opcode == 32) {
            this.animLoop = buffer.readUnsignedShort(-2058224258) * 1014228947;
        } else if (33 == opcode) {
            this.ambientSound = buffer.readSignedShort((byte) -65) * 443482141;
        } else if (opcode == 34) {
            this.contourId = buffer.readUnsignedByte(86626047) * -1480975715;
        } else if (35 == opcode) {
            this.cameraPitch = buffer.readUnsignedShort(442484585) * -1960011451;
        } else if (opcode == 36) {
            this.soundId = buffer.readSignedShort((byte) -20) * 706525107;
        } else if (37 == opcode) {
            this.fadeTime = buffer.readUnsignedByte(-443419127) * 252202627;
        } else if (opcode == 38) {
            this.ambientLight = buffer.readBigSmartOrMinusOneChecked(-227628996) * -436058257;
        } else if (39 == opcode) {
            this.lightness = buffer.readBigSmartOrMinusOneChecked(1870520630) * -1089124397;
        } else if (40 == opcode) {
            this.cullMode = buffer.readBigSmartOrMinusOneChecked(1262766039) * 1904516643;
        } else if (41 == opcode) {
            this.fogStart = buffer.readBigSmartOrMinusOneChecked(-1232616006) * 345652685;
        } else if (opcode == 42) {
            this.fogDensity = buffer.readBigSmartOrMinusOneChecked(363660690) * -596143441;
        } else if (43 == opcode) {
            // Reads and discards two bytes to keep the stream position aligned.
            buffer.readUnsignedShort(1221589424);
        } else if (44 == opcode) {
            buffer.readUnsignedShort(-1846220384);
        } else if (45 == opcode) {
            this.clipDistance = buffer.readUnsignedShort(656170502) * -935724133;
        } else if (46 == opcode) {
            this.minimapIcon = buffer.readBigSmartOrMinusOneChecked(1676064340) * -822358481;
        } else if (47 == opcode) {
            this.ambientColor = buffer.readBigSmartOrMinusOneChecked(-1649939894) * 2065752649;
        } else if (opcode == 48) {
            this.lightColor = buffer.readBigSmartOrMinusOneChecked(-1976316246) * -1626238463;
        } else if (opcode == 49) {
            this.fogColor = buffer.readBigSmartOrMinusOneChecked(-1356080811) * 1145053025;
        } else if (50 == opcode) {
            this.shadowColor = buffer.readBigSmartOrMinusOneChecked(194630477) * -644599647;
        } else if (opcode == 51) {
            this.glowColor = buffer.readBigSmartOrMinusOneChecked(350689185) * -1897344781;
        } else if (52 == opcode) {
            int count = buffer.readUnsignedByte(767428966);
            this.ids = new int[count];
            this.weights = new int[count];

            for (int i = 0; i < count; ++i) {
                this.ids[i] = buffer.readBigSmartOrMinusOneChecked(-139839673);
                int weight = buffer.readUnsignedByte(1838357758);
                this.weights[i] = weight;
                // The weight is summed into totalWeight in scaled form, matching the constant the
                // pick methods decode with.
                this.totalWeight += weight * -1395597689;
            }
        } else if (53 == opcode) {
            this.interactive = false;
        } else if (54 == opcode) {
            this.originX = (buffer.readUnsignedByte(-1099092151) << 6) * 506174385;
            this.originZ = (buffer.readUnsignedByte(1951271435) << 6) * -809084045;
        } else if (55 == opcode) {
            if (null == this.colorIndices) {
                this.colorIndices = new int[this.context.callback.modelIds.length];
            }

            int index = buffer.readUnsignedByte(-1763778182);
            this.colorIndices[index] = buffer.readUnsignedShort(1823119106);
        } else if (56 == opcode) {
            if (this.offsets == null) {
                this.offsets = new int[this.context.callback.modelIds.length][];
            }

            int index = buffer.readUnsignedByte(75625057);
            this.offsets[index] = new int[3];

            for (int i = 0; i < 3; ++i) {
                this.offsets[index][i] = buffer.readSignedShort((byte) -122);
            }
        }

    }

    /**
     * Decodes the same opcode layout as readAttribute, field for field and with the same scaling.
     * It adds no wrapping and no extra checks.
     */
    void readAttributeB(PacketBuffer buffer, int opcode) {
        if (opcode == 1) {
            this.defaultId = buffer.readBigSmartOrMinusOneChecked(-1126812745) * 1027505355;
            this.altId = buffer.readBigSmartOrMinusOneChecked(-1202525525) * 815290889;
        } else if (2 == opcode) {
            this.sizeX = buffer.readBigSmartOrMinusOneChecked(2032623320) * 1925811207;
        } else if (3 == opcode) {
            this.scaleX = buffer.readBigSmartOrMinusOneChecked(-1231519197) * -1184369023;
        } else if (4 == opcode) {
            this.scaleY = buffer.readBigSmartOrMinusOneChecked(-333428994) * 1367160793;
        } else if (5 == opcode) {
            this.scaleZ = buffer.readBigSmartOrMinusOneChecked(476137349) * 1586914391;
        } else if (6 == opcode) {
            this.offsetX = buffer.readBigSmartOrMinusOneChecked(1762492924) * 751059273;
        } else if (opcode == 7) {
            this.offsetY = buffer.readBigSmartOrMinusOneChecked(-690568355) * 1509393209;
        } else if (opcode == 8) {
            this.offsetZ = buffer.readBigSmartOrMinusOneChecked(-1817994881) * -1015077083;
        } else if (opcode == 9) {
            this.rotation = buffer.readBigSmartOrMinusOneChecked(-2052305021) * 512371187;
        } else if (opcode == 26) {
            this.sizeWidth = (short)(buffer.readUnsignedByte(1664737517) * 4) * 1328465895;
            this.sizeHeight = (short)(buffer.readUnsignedByte(672367291) * 4) * 1933067757;
        } else if (opcode == 27) {
            if (this.transformData == null) {
                // Lazily sized to the model id count, as in the other decoders.
                this.transformData = new int[this.context.callback.modelIds.length][];
            }

            int index = buffer.readUnsignedByte(340676552);
            this.transformData[index] = new int[6];

            for (int i = 0; i < 6; ++i) {
                this.transformData[index][i] = buffer.readSignedShort((byte) -72);
            }
        } else if (28 == opcode) {
            int count = buffer.readUnsignedByte(-62116116);
            this.overrideIds = new int[count];

            for (int i = 0; i < count; ++i) {
                this.overrideIds[i] = buffer.readUnsignedByte(-1135021199);
                if (this.overrideIds[i] == 255) {
                    this.overrideIds[i] = -1;
                }
            }
        } else if (opcode == 29) {
            this.animBase = buffer.readUnsignedByte(626322034) * -1977667957;
        } else if (opcode == 30) {
            this.animSpeed = buffer.readUnsignedShort(-1863391741) * 1095345835;
        } else if (opcode == 31) {
            this.animFrame = buffer.readUnsignedByte(765364126) * -1218465367;
        } else if (opcode == 32) {
            this.animLoop = buffer.readUnsignedShort(-684340088) * 1014228947;
        } else if (33 == opcode) {
            this.ambientSound = buffer.readSignedShort((byte) -15) * 443482141;
        } else if (opcode == 34) {
            this.contourId = buffer.readUnsignedByte(-1399203328) * -1480975715;
        } else if (35 == opcode) {
            this.cameraPitch = buffer.readUnsignedShort(-1864693444) * -1960011451;
        } else if (opcode == 36) {
            this.soundId = buffer.readSignedShort((byte) -68) * 706525107;
        } else if (37 == opcode) {
            this.fadeTime = buffer.readUnsignedByte(-331402648) * 252202627;
        } else if (opcode == 38) {
            this.ambientLight = buffer.readBigSmartOrMinusOneChecked(2074789930) * -436058257;
        } else if (39 == opcode) {
            this.lightness = buffer.readBigSmartOrMinusOneChecked(-1343077722) * -1089124397;
        } else if (40 == opcode) {
            this.cullMode = buffer.readBigSmartOrMinusOneChecked(491747229) * 1904516643;
        } else if (41 == opcode) {
            this.fogStart = buffer.readBigSmartOrMinusOneChecked(268846304) * 345652685;
        } else if (opcode == 42) {
            this.fogDensity = buffer.readBigSmartOrMinusOneChecked(-536703090) * -596143441;
        } else if (43 == opcode) {
            buffer.readUnsignedShort(690246691);
        } else if (44 == opcode) {
            buffer.readUnsignedShort(767691618);
        } else if (45 == opcode) {
            this.clipDistance = buffer.readUnsignedShort(4586318) * -935724133;
        } else if (46 == opcode) {
            this.minimapIcon = buffer.readBigSmartOrMinusOneChecked(1185570111) * -822358481;
        } else if (47 == opcode) {
            this.ambientColor = buffer.readBigSmartOrMinusOneChecked(1198892494) * 2065752649;
        } else if (opcode == 48) {
            this.lightColor = buffer.readBigSmartOrMinusOneChecked(-1839904671) * -1626238463;
        } else if (opcode == 49) {
            this.fogColor = buffer.readBigSmartOrMinusOneChecked(-51372189) * 1145053025;
        } else if (50 == opcode) {
            this.shadowColor = buffer.readBigSmartOrMinusOneChecked(-1670928392) * -644599647;
        } else if (opcode == 51) {
            this.glowColor = buffer.readBigSmartOrMinusOneChecked(603673237) * -1897344781;
        } else if (52 == opcode) {
            int count = buffer.readUnsignedByte(957189655);
            this.ids = new int[count];
            this.weights = new int[count];

            for (int i = 0; i < count; ++i) {
                this.ids[i] = buffer.readBigSmartOrMinusOneChecked(-216360094);
                int weight = buffer.readUnsignedByte(403908951);
                this.weights[i] = weight;
                // The weight accumulates into the scaled totalWeight.
                this.totalWeight += weight * -1395597689;
            }
        } else if (53 == opcode) {
            this.interactive = false;
        } else if (54 == opcode) {
            this.originX = (buffer.readUnsignedByte(-1088727410) << 6) * 506174385;
            this.originZ = (buffer.readUnsignedByte(-1538091146) << 6) * -809084045;
        } else if (55 == opcode) {
            if (null == this.colorIndices) {
                this.colorIndices = new int[this.context.callback.modelIds.length];
            }

            int index = buffer.readUnsignedByte(1770077988);
            this.colorIndices[index] = buffer.readUnsignedShort(2065431900);
        } else if (56 == opcode) {
            if (this.offsets == null) {
                this.offsets = new int[this.context.callback.modelIds.length][];
            }

            int index = buffer.readUnsignedByte(1390138465);
            this.offsets[index] = new int[3];

            for (int i = 0; i < 3; ++i) {
                this.offsets[index][i] = buffer.readSignedShort((byte) -13);
            }
        }

    }

    /**
     * Returns false for -1 before any other comparison. Otherwise the id matches if it equals the
     * decoded defaultId or any entry of ids, checked in array order. For example, with ids {10,
     * 20}, asking for 20 returns true on the second entry.
     */
    public boolean hasIdChecked(int id, int guard) {
        try {
            if (-1 == id) {
                if (guard != -2092276213) {
                    while (true) {
                    }
                }

                return false;
            } else if (this.defaultId * -1141700381 == id) {
                if (guard != -2092276213) {
                    while (true) {
                    }
                }

                return true;
            } else {
                if (this.ids != null) {
                    for (int i = 0; i < this.ids.length; ++i) {
                        if (guard != -2092276213) {
                            throw new IllegalStateException();
                        }

                        if (id == this.ids[i]) {
                            if (guard != -2092276213) {
                                while (true) {
                                }
                            }

                            return true;
                        }
                    }
                }

                return false;
            }
        } catch (RuntimeException e) {
            // RuntimeExceptions are rethrown wrapped with this method's tag.
            throw ErrorWrapper.wrap(e, "ot.c(" + ')');
        }
    }

    /**
     * Builds the matrix array once and caches it in transforms. It returns null when no opcode 27
     * was ever decoded.
     */
    public Matrix[] buildTransforms(int guard) {
        try {
            if (this.transforms != null) {
                if (guard <= -303404297) {
                    throw new IllegalStateException();
                }

                return this.transforms;
            } else if (this.transformData == null) {
                return null;
            } else {
                // One slot per transformData row. Slots for null or all-zero rows are left null.
                this.transforms = new Matrix[this.transformData.length];

                for (int part = 0; part < this.transformData.length; ++part) {
                    if (guard <= -303404297) {
                        throw new IllegalStateException();
                    }

                    int x = 0;
                    int y = 0;
                    int z = 0;
                    int rotX = 0;
                    int rotY = 0;
                    int rotZ = 0;
                    if (this.transformData[part] != null) {
                        x = this.transformData[part][0];
                        y = this.transformData[part][1];
                        z = this.transformData[part][2];
                        // Each rotation value is shifted left by 3, so a stored 16 becomes 128
                        // before SineTable.toRadians converts it.
                        rotX = this.transformData[part][3] << 3;
                        rotY = this.transformData[part][4] << 3;
                        rotZ = this.transformData[part][5] << 3;
                    }

                    if (x == 0) {
                        if (guard <= -303404297) {
                            while (true) {
                            }
                        }

                        if (0 == y) {
                            if (guard <= -303404297) {
                                while (true) {
                                }
                            }

                            if (0 == z && rotX == 0) {
                                if (guard <= -303404297) {
                                    throw new IllegalStateException();
                                }

                                if (0 == rotY) {
                                    if (guard <= -303404297) {
                                        while (true) {
                                        }
                                    }

                                    if (rotZ == 0) {
                                        if (guard <= -303404297) {
                                            throw new IllegalStateException();
                                        }
                                        // All six values are zero, so this part's slot stays null
                                        // instead of holding an identity matrix.
                                        continue;
                                    }
                                }
                            }
                        }
                    }

                    Matrix matrix;
                    this.transforms[part] = matrix = new Matrix();
                    // Rotations are applied about z, then x, then y, and the translation comes
                    // last. Rotations about different axes generally do not commute, so reordering
                    // these calls changes the resulting matrix.
                    if (rotZ != 0) {
                        if (guard <= -303404297) {
                            throw new IllegalStateException();
                        }

                        matrix.rotate(0.0F, 0.0F, 1.0F, SineTable.toRadians(rotZ));
                    }

                    if (0 != rotX) {
                        matrix.rotate(1.0F, 0.0F, 0.0F, SineTable.toRadians(rotX));
                    }

                    if (0 != rotY) {
                        if (guard <= -303404297) {
                            throw new IllegalStateException();
                        }

                        matrix.rotate(0.0F, 1.0F, 0.0F, SineTable.toRadians(rotY));
                    }

                    // The translation uses the raw shorts, without the shift applied to the
                    // rotations.
                    matrix.translate(x, y, z);
                }

                return this.transforms;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ot.h(" + ')');
        }
    }

    /**
     * Gathers the distinct ids referenced by this record into a 16-bucket HashTable used as a set.
     * The table is fed from the decoded defaultId, every entry of ids, and twenty further scaled
     * fields, each decoded with its own read constant before being offered to
     * ModelLoader9.ensureEntry. It then copies the table's keys into an int array.
     */
    public int[] collectParams(int guard) {
        try {
            HashTable table = new HashTable(16);
            ModelLoader9.ensureEntry(this.defaultId * -1141700381, table, 1996648638);
            int value;
            if (this.ids != null) {
                if (guard != 824965342) {
                    throw new IllegalStateException();
                }

                // The ids are stored unscaled, so each is passed in without a multiplier.
                int[] idList = this.ids;

                for (int i = 0; i < idList.length; ++i) {
                    if (guard != 824965342) {
                        throw new IllegalStateException();
                    }

                    value = idList[i];
                    ModelLoader9.ensureEntry(value, table, 1918106879);
                }
            }

            ModelLoader9.ensureEntry(1947400079 * this.ambientLight, table, 1882025907);
            ModelLoader9.ensureEntry(this.lightness * -1755338661, table, 2037889587);
            ModelLoader9.ensureEntry(-1031711687 * this.altId, table, 1851592534);
            ModelLoader9.ensureEntry(this.cullMode * -601882229, table, 2131760047);
            ModelLoader9.ensureEntry(this.fogStart * -1462962427, table, 1703338470);
            ModelLoader9.ensureEntry(this.fogDensity * -471792561, table, 2142047976);
            ModelLoader9.ensureEntry(683180281 * this.offsetX, table, 2037580910);
            ModelLoader9.ensureEntry(this.offsetY * -62883063, table, 1815146065);
            ModelLoader9.ensureEntry(this.offsetZ * -522675027, table, 1861834583);
            ModelLoader9.ensureEntry(191797051 * this.rotation, table, 2010437563);
            ModelLoader9.ensureEntry(1512055223 * this.sizeX, table, 1997789701);
            ModelLoader9.ensureEntry(this.scaleX * -128824959, table, 1927956845);
            ModelLoader9.ensureEntry(this.scaleY * 982374505, table, 1895263971);
            ModelLoader9.ensureEntry(-1011693721 * this.scaleZ, table, 1793493305);
            ModelLoader9.ensureEntry(1859533007 * this.minimapIcon, table, 1911226814);
            ModelLoader9.ensureEntry(1874112505 * this.ambientColor, table, 1899534106);
            ModelLoader9.ensureEntry(this.lightColor * 1345482241, table, 1987446732);
            ModelLoader9.ensureEntry(this.fogColor * 1533461665, table, 2025744142);
            ModelLoader9.ensureEntry(this.shadowColor * -46550175, table, 1924384400);
            ModelLoader9.ensureEntry(this.glowColor * -1258371013, table, 2013728202);
            // The array is sized from the entry count before iteration, so it must equal the
            // number of nodes the iterator yields.
            int[] result = new int[table.countEntriesChecked((byte) -19)];
            // value is reused here as the write position into result.
            value = 0;

            Iterator iterator = table.iterator();
            while (iterator.hasNext()) {
                if (guard != 824965342) {
                    throw new IllegalStateException();
                }

                LinkedNode node = (LinkedNode) iterator.next();
                // The node's long hashKey is decoded with a long constant and narrowed to int. The
                // output order is whatever the table's iterator yields, not the order of
                // insertion.
                result[value++] = (int) (node.hashKey * -7065064438028054581L);
            }

            return result;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ot.a(" + ')');
        }
    }

    /**
     * Reads opcode bytes until a 0 byte is found, passing each other opcode to decodeOpcode. The
     * stream must end with a 0, otherwise reading continues past the record.
     */
    void readOpcodes(PacketBuffer buffer) {
        while (true) {
            int opcode = buffer.readUnsignedByte(1041549251);
            if (0 == opcode) {
                return;
            }

            this.decodeOpcode(buffer, opcode, -1525434165);
        }
    }

    /**
     * A further decoder with the same layout, reads and scaling as readAttribute.
     */
    void readAttributeC(PacketBuffer buffer, int opcode) {
        if (opcode == 1) {
            this.defaultId = buffer.readBigSmartOrMinusOneChecked(-1905982284) * 1027505355;
            this.altId = buffer.readBigSmartOrMinusOneChecked(-683467581) * 815290889;
        } else if (2 == opcode) {
            this.sizeX = buffer.readBigSmartOrMinusOneChecked(159045780) * 1925811207;
        } else if (3 == opcode) {
            this.scaleX = buffer.readBigSmartOrMinusOneChecked(-841534836) * -1184369023;
        } else if (4 == opcode) {
            this.scaleY = buffer.readBigSmartOrMinusOneChecked(2008576655) * 1367160793;
        } else if (5 == opcode) {
            this.scaleZ = buffer.readBigSmartOrMinusOneChecked(-941039944) * 1586914391;
        } else if (6 == opcode) {
            this.offsetX = buffer.readBigSmartOrMinusOneChecked(405799914) * 751059273;
        } else if (opcode == 7) {
            this.offsetY = buffer.readBigSmartOrMinusOneChecked(880882400) * 1509393209;
        } else if (opcode == 8) {
            this.offsetZ = buffer.readBigSmartOrMinusOneChecked(-94392464) * -1015077083;
        } else if (opcode == 9) {
            this.rotation = buffer.readBigSmartOrMinusOneChecked(2059294853) * 512371187;
        } else if (opcode == 26) {
            this.sizeWidth = (short)(buffer.readUnsignedByte(231704798) * 4) * 1328465895;
            this.sizeHeight = (short)(buffer.readUnsignedByte(-1292235078) * 4) * 1933067757;
        } else if (opcode == 27) {
            if (this.transformData == null) {
                // Sized from context on first use, like the other per-part arrays.
                this.transformData = new int[this.context.callback.modelIds.length][];
            }

            int index = buffer.readUnsignedByte(-1851038954);
            this.transformData[index] = new int[6];

            for (int i = 0; i < 6; ++i) {
                this.transformData[index][i] = buffer.readSignedShort((byte) -10);
            }
        } else if (28 == opcode) {
            int count = buffer.readUnsignedByte(-2122463884);
            this.overrideIds = new int[count];

            for (int i = 0; i < count; ++i) {
                this.overrideIds[i] = buffer.readUnsignedByte(483135833);
                if (this.overrideIds[i] == 255) {
                    this.overrideIds[i] = -1;
                }
            }
        } else if (opcode == 29) {
            this.animBase = buffer.readUnsignedByte(-1043380074) * -1977667957;
        } else if (opcode == 30) {
            this.animSpeed = buffer.readUnsignedShort(-947175721) * 1095345835;
        } else if (opcode == 31) {
            this.animFrame = buffer.readUnsignedByte(-1684862159) * -1218465367;
        } else if (opcode == 32) {
            this.animLoop = buffer.readUnsignedShort(-220875428) * 1014228947;
        } else if (33 == opcode) {
            this.ambientSound = buffer.readSignedShort((byte) -41) * 443482141;
        } else if (opcode == 34) {
            this.contourId = buffer.readUnsignedByte(-1260785776) * -1480975715;
        } else if (35 == opcode) {
            this.cameraPitch = buffer.readUnsignedShort(-644155804) * -1960011451;
        } else if (opcode == 36) {
            this.soundId = buffer.readSignedShort((byte) -118) * 706525107;
        } else if (37 == opcode) {
            this.fadeTime = buffer.readUnsignedByte(1722252949) * 252202627;
        } else if (opcode == 38) {
            this.ambientLight = buffer.readBigSmartOrMinusOneChecked(-1933868930) * -436058257;
        } else if (39 == opcode) {
            this.lightness = buffer.readBigSmartOrMinusOneChecked(-1173322082) * -1089124397;
        } else if (40 == opcode) {
            this.cullMode = buffer.readBigSmartOrMinusOneChecked(759546639) * 1904516643;
        } else if (41 == opcode) {
            this.fogStart = buffer.readBigSmartOrMinusOneChecked(1378271281) * 345652685;
        } else if (opcode == 42) {
            this.fogDensity = buffer.readBigSmartOrMinusOneChecked(-551891761) * -596143441;
        } else if (43 == opcode) {
            buffer.readUnsignedShort(-1364932904);
        } else if (44 == opcode) {
            buffer.readUnsignedShort(-550915464);
        } else if (45 == opcode) {
            this.clipDistance = buffer.readUnsignedShort(-204973801) * -935724133;
        } else if (46 == opcode) {
            this.minimapIcon = buffer.readBigSmartOrMinusOneChecked(1964960727) * -822358481;
        } else if (47 == opcode) {
            this.ambientColor = buffer.readBigSmartOrMinusOneChecked(924206894) * 2065752649;
        } else if (opcode == 48) {
            this.lightColor = buffer.readBigSmartOrMinusOneChecked(-1305095083) * -1626238463;
        } else if (opcode == 49) {
            this.fogColor = buffer.readBigSmartOrMinusOneChecked(-1811346838) * 1145053025;
        } else if (50 == opcode) {
            this.shadowColor = buffer.readBigSmartOrMinusOneChecked(-2073255382) * -644599647;
        } else if (opcode == 51) {
            this.glowColor = buffer.readBigSmartOrMinusOneChecked(-313026141) * -1897344781;
        } else if (52 == opcode) {
            int count = buffer.readUnsignedByte(-1683926999);
            this.ids = new int[count];
            this.weights = new int[count];

            for (int i = 0; i < count; ++i) {
                this.ids[i] = buffer.readBigSmartOrMinusOneChecked(140664346);
                int weight = buffer.readUnsignedByte(-932076032);
                this.weights[i] = weight;
                // The scaled running weight sum, as in the other decoders.
                this.totalWeight += weight * -1395597689;
            }
        } else if (53 == opcode) {
            this.interactive = false;
        } else if (54 == opcode) {
            this.originX = (buffer.readUnsignedByte(-835441904) << 6) * 506174385;
            this.originZ = (buffer.readUnsignedByte(-637833349) << 6) * -809084045;
        } else if (55 == opcode) {
            if (null == this.colorIndices) {
                this.colorIndices = new int[this.context.callback.modelIds.length];
            }

            int index = buffer.readUnsignedByte(5738864);
            this.colorIndices[index] = buffer.readUnsignedShort(-284280078);
        } else if (56 == opcode) {
            if (this.offsets == null) {
                this.offsets = new int[this.context.callback.modelIds.length][];
            }

            int index = buffer.readUnsignedByte(-1298496331);
            this.offsets[index] = new int[3];

            for (int i = 0; i < 3; ++i) {
                this.offsets[index][i] = buffer.readSignedShort((byte) -5);
            }
        }

    }

    // Returns the default id if set, otherwise one of ids chosen at random by weight.
    public int pickWeightedId(byte guard) {
        try {
            // A decoded defaultId other than -1 always wins, and the weighted list is never
            // consulted.
            if (-1 != -1141700381 * this.defaultId) {
                return this.defaultId * -1141700381;
            } else if (null != this.ids) {
                if (guard != 1) {
                    while (true) {
                    }
                }

                // Math.random gives a value in [0, 1), so roll lies in [0, total). For example,
                // with a total of 8, roll ranges from 0 to 7.
                int roll = (int) (Math.random() * (double) (this.totalWeight * -624851145));

                int index;
                // Walks the weights, subtracting each one until roll falls below the current
                // weight. With weights {3, 5}, a roll of 4 goes past index 0 (4 - 3 = 1) and stops
                // at index 1, while a roll of 2 stops at index 0. Each id is therefore chosen with
                // probability weight / total.
                for (index = 0; roll >= this.weights[index]; ++index) {
                    if (guard != 1) {
                        while (true) {
                        }
                    }

                    roll -= this.weights[index];
                }

                return this.ids[index];
            } else {
                // Neither a default id nor a weighted list is present, so -1 is returned.
                return -1;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ot.f(" + ')');
        }
    }

    /**
     * Same set-insert as ensureEntry: skips -1 and ids already in the table.
     */
    static final void ensureEntryB(int id, HashTable table) {
        if (-1 != id) {
            if (table.get(id) == null) {
                table.put(new LinkedNode(), id);
            }
        }
    }

    /**
     * Same selection as pickWeightedId: the decoded default id if not -1, otherwise a weighted
     * random pick from ids, otherwise -1.
     */
    public int pickWeightedIdA() {
        if (-1 != -1141700381 * this.defaultId) {
            return this.defaultId * -1141700381;
        } else if (null != this.ids) {
            // The roll lies in [0, decoded total). The loop below consumes weights until the roll
            // fits within one.
            int roll = (int) (Math.random() * (double) (this.totalWeight * -624851145));

            int index;
            for (index = 0; roll >= this.weights[index]; ++index) {
                roll -= this.weights[index];
            }

            return this.ids[index];
        } else {
            return -1;
        }
    }

    /**
     * Same default-first, then weighted-random selection as pickWeightedIdA.
     */
    public int pickWeightedIdB() {
        if (-1 != -1141700381 * this.defaultId) {
            return this.defaultId * -1141700381;
        } else if (null != this.ids) {
            int roll = (int) (Math.random() * (double) (this.totalWeight * -624851145));

            int index;
            for (index = 0; roll >= this.weights[index]; ++index) {
                roll -= this.weights[index];
            }

            return this.ids[index];
        } else {
            return -1;
        }
    }

    /**
     * Same membership rule as hasIdChecked: -1 never matches, then the decoded default id, then a
     * linear scan of ids.
     */
    public boolean containsId(int id) {
        if (-1 == id) {
            return false;
        } else if (this.defaultId * -1141700381 == id) {
            return true;
        } else {
            if (this.ids != null) {
                for (int i = 0; i < this.ids.length; ++i) {
                    if (id == this.ids[i]) {
                        return true;
                    }
                }
            }

            return false;
        }
    }

    /**
     * Same membership rule as containsId, including false for -1 and for a null ids array.
     */
    public boolean matchesId(int id) {
        if (-1 == id) {
            return false;
        } else if (this.defaultId * -1141700381 == id) {
            return true;
        } else {
            if (this.ids != null) {
                for (int i = 0; i < this.ids.length; ++i) {
                    if (id == this.ids[i]) {
                        return true;
                    }
                }
            }

            return false;
        }
    }

    /**
     * Produces the same cached matrices as buildTransforms, with the all-zero test written as one
     * condition.
     */
    public Matrix[] getTransforms() {
        if (this.transforms != null) {
            return this.transforms;
        } else if (this.transformData == null) {
            return null;
        } else {
            this.transforms = new Matrix[this.transformData.length];

            for (int part = 0; part < this.transformData.length; ++part) {
                int x = 0;
                int y = 0;
                int z = 0;
                int rotX = 0;
                int rotY = 0;
                int rotZ = 0;
                if (this.transformData[part] != null) {
                    x = this.transformData[part][0];
                    y = this.transformData[part][1];
                    z = this.transformData[part][2];
                    rotX = this.transformData[part][3] << 3;
                    rotY = this.transformData[part][4] << 3;
                    rotZ = this.transformData[part][5] << 3;
                }

                // A part gets a matrix only if at least one of its six values is non-zero.
                // Otherwise its slot stays null.
                if (x != 0 || 0 != y || 0 != z || rotX != 0 || 0 != rotY || rotZ != 0) {
                    Matrix matrix;
                    this.transforms[part] = matrix = new Matrix();
                    // Rotation order is z, x, y, then translation, identical to buildTransforms,
                    // so both methods produce the same matrices.
                    if (rotZ != 0) {
                        matrix.rotate(0.0F, 0.0F, 1.0F, SineTable.toRadians(rotZ));
                    }

                    if (0 != rotX) {
                        matrix.rotate(1.0F, 0.0F, 0.0F, SineTable.toRadians(rotX));
                    }

                    if (0 != rotY) {
                        matrix.rotate(0.0F, 1.0F, 0.0F, SineTable.toRadians(rotY));
                    }

                    matrix.translate(x, y, z);
                }
            }

            return this.transforms;
        }
    }

    /**
     * Same set-insert as ensureEntry.
     */
    static final void ensureEntryC(int id, HashTable table) {
        if (-1 != id) {
            if (table.get(id) == null) {
                table.put(new LinkedNode(), id);
            }
        }
    }

    /**
     * Same loop as readOpcodes, ending at opcode 0, but any RuntimeException escaping the loop is
     * wrapped with this method's tag.
     */
    void readOpcodesChecked(PacketBuffer buffer, int guard) {
        try {
            while (true) {
                int opcode = buffer.readUnsignedByte(-1634963601);
                if (0 == opcode) {
                    if (guard == 33985) {
                        while (true) {
                        }
                    }

                    return;
                }

                this.decodeOpcode(buffer, opcode, -791946332);
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ot.v(" + ')');
        }
    }

    /**
     * Each scaled field starts as -1 times that field's write constant, so it stands for a raw -1
     * under the same scaling the decoders use. For example, defaultId starts at -1 × 1027505355 =
     * -1027505355, and fadeTime at -1 × 252202627. The remaining ints start at 0, ids and weights
     * start null, and interactive starts true.
     */
    ClientUi() {
        try {
            this.defaultId = -1027505355;
            this.ids = null;
            this.weights = null;
            this.totalWeight = 0;
            this.ambientLight = 436058257;
            this.lightness = 1089124397;
            this.altId = -815290889;
            this.cullMode = -1904516643;
            this.fogStart = -345652685;
            this.fogDensity = 596143441;
            this.offsetX = -751059273;
            this.offsetY = -1509393209;
            this.offsetZ = 1015077083;
            this.rotation = -512371187;
            this.sizeX = -1925811207;
            this.scaleX = 1184369023;
            this.scaleY = -1367160793;
            this.scaleZ = -1586914391;
            this.minimapIcon = 822358481;
            this.ambientColor = -2065752649;
            this.lightColor = 1626238463;
            this.fogColor = -1145053025;
            this.shadowColor = 644599647;
            this.glowColor = 1897344781;
            this.sizeWidth = 0;
            this.sizeHeight = 0;
            this.originX = 0;
            this.originZ = 0;
            this.animBase = 0;
            this.animSpeed = 0;
            this.animFrame = 0;
            this.animLoop = 0;
            this.ambientSound = 0;
            this.contourId = 0;
            this.cameraPitch = 0;
            this.soundId = 0;
            this.fadeTime = -252202627;
            this.clipDistance = 935724133;
            this.interactive = true;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ot.<init>(" + ')');
        }
    }

    static final void ensureEntryD(int id, HashTable table) {
        if (-1 != id) {
            if (table.get(id) == null) {
                table.put(new LinkedNode(), id);
            }
        }
    }

    static final void runMoveOp(ScriptState state, int guard) {
        try {
            // Moves the scaled stackTop down one slot and reads the int at the slot it now names.
            // The high 16 bits of that value index spriteCache, so 0x00050003 selects entry 5.
            int componentId = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
            SymbolReader.handleOp(OperandDecoder.lookupEntity(componentId, (byte) 1), Globals.spriteCache[componentId >> 16], state, (short) -28421);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ot.my(" + ')');
        }
    }

    /**
     * Pushes two ints. The decoded menu entry count goes in first, and the decoded menu group
     * count lands in the slot above it.
     */
    static final void pushSettings(ScriptState state, byte guard) {
        try {
            int width = client.menuEntryCount * 987782011;
            int height = client.menuGroupCount * 1262445789;
            // Each push moves the scaled stackTop up one slot and writes just below the new top.
            state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = width;
            state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = height;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ot.vi(" + ')');
        }
    }

    static final void invokeUpdateTimer(ScriptState state, int guard) {
        try {
            // Pops a single int from the script stack and passes it to FloorDecorLoc.updateTimer.
            int value = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
            FloorDecorLoc.updateTimer(value, 363479073);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ot.aie(" + ')');
        }
    }

    static final void runStringOp(ScriptState state, byte guard) {
        try {
            int value = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
            // objectTop is moved down, and the two strings read are at the new top and the slot
            // above it. The lower slot is treated as the first string.
            state.objectTop -= -246394754;
            String first = (String) state.objectStack[880789439 * state.objectTop];
            String second = (String) state.objectStack[880789439 * state.objectTop + 1];
            // A string of up to 500 characters passes. A 501-character string on either side ends
            // the op without calling sendNameAction.
            if (first.length() > 500) {
                if (guard >= 1) {
                    return;
                }

                return;
            }

            if (second.length() > 500) {
                if (guard >= 1) {
                    while (true) {
                    }
                }

                return;
            }

            SceneEntityRenderer.sendNameAction(value, first, second, -308952586);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ot.aqw(" + ')');
        }
    }

    static int selectPalette(int type, int rotation, byte guard) {
        try {
            // Only the diagonal-corner and square-corner wall shapes read from sizeTable, and
            // every other type reads from bitTable. The index is rotation & 3, so it always lies
            // in 0 to 3: rotation 5 gives 1, and -1 gives 3.
            return LocShape.WALL_DIAGONAL_CORNER.id * -1287919353 != type && LocShape.WALL_SQUARE_CORNER.id * -1287919353 != type ? PlayerMarker.bitTable[rotation & 3] : PlayerMarker.sizeTable[rotation & 3];
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ot.br(" + ')');
        }
    }

    // Sets client.consoleInput to the text after the marker of the selected "--> " line.
    static void updateNameHint(byte guard) {
        try {
            // consoleHistoryIndex counts from 1 among lines that contain "--> ". A value of 0 or below
            // clears the input.
            if (259941069 * client.consoleHistoryIndex > 0) {
                if (guard >= 1) {
                    while (true) {
                    }
                }

                int found = 0;

                // If fewer lines match than consoleHistoryIndex, the input keeps its previous value.
                for (int i = 0; i < client.consoleLines.length; ++i) {
                    if (guard >= 1) {
                        return;
                    }

                    if (client.consoleLines[i].indexOf("--> ") != -1) {
                        ++found;
                        if (found == 259941069 * client.consoleHistoryIndex) {
                            if (guard >= 1) {
                                throw new IllegalStateException();
                            }

                            // Takes the text from two characters after the first '>' in the line.
                            // For "x --> hello", that skips "> " and yields "hello". A '>' earlier
                            // in the line would be the one found.
                            client.consoleInput = client.consoleLines[i].substring(client.consoleLines[i].indexOf(62) + 2);
                            return;
                        }
                    }
                }
            } else {
                // A selection of 0 or less resets the input to an empty string.
                client.consoleInput = "";
            }

        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ot.b(" + ')');
        }
    }

    /**
     * Flushes and closes every connection, then resets client subsystems in a fixed sequence. It
     * finishes with a different state update depending on whether the connection was lost.
     */
    public static final void logoutAll(boolean connectionLost, byte guard) {
        try {
            for (ActionHandler handler : client.connections) {
                if (guard != 2) {
                    return;
                }

                ActionHandler current = handler;

                // A flush that throws IOException is ignored, so the connection is still closed on
                // the next step.
                try {
                    current.flushLimited(-381952506);
                } catch (IOException e) {
                }

                current.close((byte) 71);
            }

            // These resets run unconditionally and in this order, after all connections are
            // closed.
            Smoother.resetMarker(-129068560);
            ProfileOption.logoutAll(false, (byte) -113);
            client.scene.unload((byte) -103);
            client.scene.clear((byte) 0);
            Viewport.resetWorld(false);
            SpriteWidget.resetGameState(2, 518822164);
            EffectManager.targetKey = 1507235621;
            EffectManager.awaitingReply = false;
            FloorTileTable.clearSpriteCache((byte) 77);
            TemporaryLoc.clearAllObjects(true);
            PlayerSync.runSafeInit(2081486409);
            ScriptHandler.closeInterface(2138318715);
            Location2.resetClientState(-2132440389);
            // When the connection was lost, the state is updated with 5 and the page is not
            // notified.
            if (connectionLost) {
                if (guard != 2) {
                    return;
                }

                PoolCounter.updateCycleState(5, 359208185);
            } else {
                // For a normal logout, the state is updated with 15 and the hosting page's
                // "loggedout" function is then called through JsBridge. Any Throwable from that
                // call is ignored, so logout finishes even without a page bridge.
                PoolCounter.updateCycleState(15, 316120263);

                try {
                    JsBridge.callFunction(AppletMatcher.applet, "loggedout", -11806628);
                } catch (Throwable e) {
                }
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ot.gy(" + ')');
        }
    }

    static final void runBoxedOp(ScriptState state, int guard) {
        try {
            // Pops one int component id, as runMoveOp does. It looks up the entity and the
            // spriteCache entry from the high 16 bits, then hands both to ScriptOps.absentOp.
            int componentId = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
            ScriptOps.absentOp(OperandDecoder.lookupEntity(componentId, (byte) 1), Globals.spriteCache[componentId >> 16], state, 66648057);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ot.gp(" + ')');
        }
    }
}
