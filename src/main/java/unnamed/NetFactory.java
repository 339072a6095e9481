/*
 * Reads a table of choice groups from file 0 of a storage backend and hands out each group's
 * points, shuffled for enabled groups with more than one entry. When the header sets a default
 * point, that point is kept first. The scaled id field is shared state: its read-back value
 * decides whether a default exists, and so what the constructor builds and what every create and
 * check method returns. Static helpers also build an outgoing request whose buffer size depends on
 * the message type, store a script value into a model's short array, and draw a cubic Bezier
 * curve. Runtime failures are rethrown through ErrorWrapper with a tag.
 */
package unnamed;

import java.util.Random;

public class NetFactory {

    /**
     * Backend that the constructor reads file 0 from and that the decode methods read definition
     * files from.
     */
    final StorageBackend source;
    /**
     * Indexed by group id up to the largest id in the header. After construction each slot is
     * filled; the array is empty when the header is rejected.
     */
    final ChoiceGroup[] groups;
    /**
     * Written scaled by 1150794697 and always read back multiplied by 1191792249. A read-back of
     * -1 means no default point.
     */
    final int id;
    static StorageBackend sharedSource;

    /**
     * True only when a default point is set; isAvailable and isValid make the same test.
     */
    public boolean isPresent() {
        if (1191792249 * this.id != -1) {
            return true;
        }
        return false;

    }

    /**
     * Returns a disabled group with the single point (id, faceIndex, direction), or an empty
     * disabled group when no default is set. createSingleGroup, createFallbackGroup and
     * createDefaultGroup match this, and createGroupChecked adds only its check.
     */
    ChoiceGroup createGroup(int faceIndex, int direction) {
        if (this.id * 1191792249 == -1) {
            return (new ChoiceGroup(false, new Point3[] {}));
        }
        Point3 point3 = new Point3(1191792249 * this.id, faceIndex, direction);
        return (new ChoiceGroup(false, new Point3[] { point3 }));
    }

    static final int ZERO = 0;

    /**
     * Reads file value from source and decodes all its bytes into a new ValueReader. readModel and
     * readTemplate do the same with another second argument to readAll.
     */
    public ValueReader loadDefinition(int value, int dummy) {
        try {
            byte[] bytes = this.source.readFileRaw(value, 0, -948911483);
            ValueReader valueReader = new ValueReader();
            valueReader.readAll(new PacketBuffer(bytes), (byte) -72);
            return valueReader;
        }
        catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, new StringBuilder().append("vn.t(").append(')').toString());
        }
    }

    /**
     * A negative or too-large i yields the fallback, which is either empty or the single point
     * (id, 0, 0). When i is non-negative, a check at or below 988753701 throws
     * IllegalStateException, which is then wrapped.
     */
    public Point3[] getFaces(int i, int check) {
        try {
            if (i >= 0) {
                if (check <= 988753701) {
                    throw new IllegalStateException();
                }
                if (i < this.groups.length) {
                    ChoiceGroup choiceGroup = this.groups[i];
                    if (choiceGroup.enabled) {
                        if (check <= 988753701) {
                            throw new IllegalStateException();
                        }
                        if (choiceGroup.entries.length > 1) {
                            // the default entry stays first when one is configured
                            int start = this.id * 1191792249 == -1 ? 0 : 1;
                            // A fresh unseeded Random is made on each call, so repeated calls give
                            // independent orders.
                            Random random = new Random();
                            Point3[] shuffled = new Point3[choiceGroup.entries.length];
                            // The shuffle works on a copy, so the stored group keeps its file
                            // order.
                            System.arraycopy(choiceGroup.entries, 0, shuffled, 0, shuffled.length);
                            for (int index = start; index < shuffled.length; index++) {
                                if (check <= 988753701) {
                                    throw new IllegalStateException();
                                }
                                // Adding start to a draw bounded by length - start keeps the
                                // targets at start or later, as long as nextInt stays below its
                                // bound. With a default and 4 entries, start is 1 and targets fall
                                // in 1..3.
                                int swapIndex = RandomUtil.nextInt(random, shuffled.length - start, 1645162217) + start;
                                Point3 point3 = shuffled[index];
                                shuffled[index] = shuffled[swapIndex];
                                shuffled[swapIndex] = point3;
                            }
                            return shuffled;
                        }
                    }
                    // This is the group's own array, not a copy, so a caller writing into it
                    // changes the stored group.
                    return choiceGroup.entries;
                }
                if (check <= 988753701) {
                    throw new IllegalStateException();
                }
            }
            return this.createGroupChecked(0, 0, 193031244).entries;
        }
        catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, new StringBuilder().append("vn.f(").append(')').toString());
        }
    }

    /**
     * Gives the same results as getFaces, without the check argument or its guards.
     */
    public Point3[] getShuffledFaces(int i) {
        if (i >= 0 && i < this.groups.length) {
            ChoiceGroup choiceGroup = this.groups[i];
            if (choiceGroup.enabled && choiceGroup.entries.length > 1) {
                // the default entry stays first when one is configured
                int start = this.id * 1191792249 == -1 ? 0 : 1;
                Random random = new Random();
                Point3[] shuffled = new Point3[choiceGroup.entries.length];
                System.arraycopy(choiceGroup.entries, 0, shuffled, 0, shuffled.length);
                for (int index = start; index < shuffled.length; index++) {
                    int swapIndex = RandomUtil.nextInt(random, shuffled.length - start, 1645162217) + start;
                    Point3 point3 = shuffled[index];
                    shuffled[index] = shuffled[swapIndex];
                    shuffled[swapIndex] = point3;
                }
                return shuffled;
            }
            return choiceGroup.entries;
        }
        return this.createGroupChecked(0, 0, -44564985).entries;
    }

    ChoiceGroup createSingleGroup(int i, int direction) {
        if (this.id * 1191792249 == -1) {
            return (new ChoiceGroup(false, new Point3[] {}));
        }
        Point3 point3 = new Point3(1191792249 * this.id, i, direction);
        return (new ChoiceGroup(false, new Point3[] { point3 }));
    }

    ChoiceGroup createFallbackGroup(int i, int direction) {
        if (this.id * 1191792249 == -1) {
            return (new ChoiceGroup(false, new Point3[] {}));
        }
        Point3 point3 = new Point3(1191792249 * this.id, i, direction);
        return (new ChoiceGroup(false, new Point3[] { point3 }));
    }

    ChoiceGroup createDefaultGroup(int i, int direction) {
        if (this.id * 1191792249 == -1) {
            return (new ChoiceGroup(false, new Point3[] {}));
        }
        Point3 point3 = new Point3(1191792249 * this.id, i, direction);
        return (new ChoiceGroup(false, new Point3[] { point3 }));
    }

    public boolean isValid(int guard) {
        try {
            boolean bool;
            if (1191792249 * this.id != -1) {
                if (guard == 2011301318) {
                    while (true) {}
                }
                bool = true;
            }
            else {
                bool = false;
            }
            return bool;
        }
        catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, new StringBuilder().append("vn.c(").append(')').toString());
        }
    }

    public ValueReader readModel(int i) {
        byte[] b;
        b = this.source.readFileRaw(i, 0, -948911483);
        ValueReader reader;
        reader = new ValueReader();
        reader.readAll(new PacketBuffer(b), (byte) 79);
        return reader;
    }

    public ValueReader readTemplate(int i) {
        byte[] data;
        ValueReader r;
        data = this.source.readFileRaw(i, 0, -948911483);
        r = new ValueReader();
        r.readAll(new PacketBuffer(data), (byte) 96);
        return r;
    }

    /**
     * The header is read field by field from one buffer, so the reads below must stay in this
     * order.
     */
    public NetFactory(StateConstants modelConstants, Language indexStore, StorageBackend data_FileSystem) {
        try {
            int version;
            int defaultY = 0;
            int defaultZ = 0;
            this.source = data_FileSystem;
            PacketBuffer packetbuffer = new PacketBuffer(this.source.readFileRaw(0, 0, -948911483));
            // A null or empty file gives version -1, which falls into the rejected case.
            if (packetbuffer.buffer != null && packetbuffer.buffer.length >= 1) {
                version = packetbuffer.readUnsignedByte(141670646);
            }
            else {
                version = -1;
            }
            // A version below 4 leaves an empty table and no default, so lookups return only the
            // empty fallback.
            if (version < 4) {
                this.groups = new ChoiceGroup[0];
                this.id = -1150794697;
            }
            else {
                // The kind count must equal the number of ItemKind values, and each byte must
                // equal that kind's read-back index, in order. Any mismatch rejects the whole
                // table.
                int kindCount = packetbuffer.readUnsignedByte(2015975104);
                ItemKind[] kinds = ActionHandler.getEnumValues(-2064746760);
                boolean bool = true;
                if (kindCount == kinds.length) {
                    for (int index = 0; index < kinds.length; index++) {
                        int kindIndex = packetbuffer.readUnsignedByte(1698703384);
                        if (kindIndex != 147346723 * kinds[index].index) {
                            bool = false;
                            break;
                        }
                    }
                }
                else {
                    bool = false;
                }
                if (bool) {
                    int groupCount = packetbuffer.readUnsignedByte(711656091);
                    int maxGroupId = packetbuffer.readUnsignedByte(1499557350);
                    if (version > 2) {
                        // The defaults are read in order: a signed short id, then y with
                        // readMedium, then z as an unsigned short.
                        this.id = packetbuffer.readSignedShort((byte) -93) * 1150794697;
                        defaultY = packetbuffer.readMedium(265202720);
                        defaultZ = packetbuffer.readUnsignedShort(-275191436);
                    }
                    else {
                        this.id = -1150794697;
                    }
                    // Sized by the largest group id rather than the group count, so gaps are
                    // possible and the final loop fills them. A group id above maxGroupId throws,
                    // and the error is wrapped.
                    this.groups = new ChoiceGroup[maxGroupId + 1];
                    for (int g = 0; g < groupCount; g++) {
                        int groupId = packetbuffer.readUnsignedByte(-1854939286);
                        // Only a byte of exactly 1 enables the group.
                        boolean enabled = packetbuffer.readUnsignedByte(2050532964) == 1;
                        // Each entry that follows is read as an unsigned short, a medium and an
                        // unsigned short.
                        int entryCount = packetbuffer.readUnsignedShort(-678949229);
                        Point3[] points;
                        if (-1 == this.id * 1191792249) {
                            points = new Point3[entryCount];
                            for (int j = 0; j < entryCount; j++) {
                                int x = packetbuffer.readUnsignedShort(766939322);
                                int y = packetbuffer.readMedium(265202720);
                                int z = packetbuffer.readUnsignedShort(1400632073);
                                points[j] = new Point3(x, y, z);
                            }
                            this.groups[groupId] = new ChoiceGroup(enabled, points);
                        }
                        else {
                            // With a default, slot 0 holds (id, defaultY, defaultZ) ahead of the
                            // stored entries. For example, 2 stored entries give a 3-element array
                            // whose slot 0 the shuffles keep fixed.
                            points = new Point3[1 + entryCount];
                            points[0] = new Point3(1191792249 * this.id, defaultY, defaultZ);
                            for (int j = 0; j < entryCount; j++) {
                                int x = packetbuffer.readUnsignedShort(1992810188);
                                int y = packetbuffer.readMedium(265202720);
                                int z = packetbuffer.readUnsignedShort(-1095399515);
                                points[1 + j] = new Point3(x, y, z);
                            }
                        }
                        // A repeated group id replaces the earlier group.
                        this.groups[groupId] = new ChoiceGroup(enabled, points);
                    }
                    for (int g = 0; g < 1 + maxGroupId; g++) {
                        if (null == this.groups[g]) {
                            // Each gap gets a disabled group holding the default point, or an
                            // empty one, so no lookup sees null.
                            this.groups[g] = this.createGroupChecked(defaultY, defaultZ, 857791256);
                        }
                    }
                }
                else {
                    // A kind mismatch gives the same empty, defaultless state as an old version.
                    this.groups = new ChoiceGroup[0];
                    this.id = -1150794697;
                }
            }
        }
        catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, new StringBuilder().append("vn.<init>(").append(')').toString());
        }
    }

    public boolean isAvailable() {
        if (this.id * 1191792249 != -1) {
            return true;
        }
        return false;
    }

    /**
     * When no default is set, a check at or below -123197377 throws. The check values passed by
     * callers here are all above that.
     */
    ChoiceGroup createGroupChecked(int i, int direction, int check) {
        try {
            if (1191792249 * this.id == -1) {
                if (check <= -123197377) {
                    throw new IllegalStateException();
                }
                return (new ChoiceGroup(false, new Point3[] {}));
            }
            Point3 point3 = new Point3(1191792249 * this.id, i, direction);
            return (new ChoiceGroup(false, new Point3[] { point3 }));
        }
        catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, new StringBuilder().append("vn.v(").append(')').toString());
        }
    }

    /**
     * Takes a pooled request, tags it with messageType and picks a buffer capacity from its size
     * code. It then attaches xteaEncoder, writes the type id with writeEncodedByteA and resets
     * length to 0.
     */
    public static NetRequest createWidget(NetOpcodes messageType, Decoder xteaEncoder, int guard) {
        try {
            NetRequest messageOutstream = Point3.obtainFromPool(1295161087);
            messageOutstream.opcode = messageType;
            messageOutstream.sizeCode = messageType.typeParam * 1162840407;
            // Capacity follows the read-back size code: -1 or above 98 gets 260, -2 gets 10000, up
            // to 18 gets 20 and up to 98 gets 100. A code of 50 therefore gets 100.
            if (-1 == messageOutstream.sizeCode * 2034009089) {
                messageOutstream.buffer = new BitBuffer(260);
            }
            else if (-2 == messageOutstream.sizeCode * 2034009089) {
                if (guard == -1248180146) {
                    while (true) {}
                }
                messageOutstream.buffer = new BitBuffer(10000);
            }
            else if (messageOutstream.sizeCode * 2034009089 <= 18) {
                if (guard == -1248180146) {
                    throw new IllegalStateException();
                }
                messageOutstream.buffer = new BitBuffer(20);
            }
            else if (messageOutstream.sizeCode * 2034009089 <= 98) {
                if (guard == -1248180146) {
                    while (true) {}
                }
                messageOutstream.buffer = new BitBuffer(100);
            }
            else {
                messageOutstream.buffer = new BitBuffer(260);
            }
            messageOutstream.buffer.attach(xteaEncoder, 1953708925);
            messageOutstream.buffer.writeEncodedByteA(messageType.typeId * 2119656249, 103961918);
            messageOutstream.length = 0;
            return messageOutstream;
        }
        catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, new StringBuilder().append("vn.t(").append(')').toString());
        }
    }

    /**
     * Stores a script value into one slot of a model's extraShortValues and then notifies
     * CacheIndex.
     */
    static final void executeStoreOp(Context context, ScriptState scriptState, int guard) {
        try {
            // The first int read is the value, and the second, minus one, is the index; stackTop
            // is adjusted before each read.
            int value = scriptState.intStack[(scriptState.stackTop -= -1447397981) * -2092276213];
            int index = scriptState.intStack[(scriptState.stackTop -= -1447397981) * -2092276213] - 1;
            int slot = index;
            // Only object types 6 and 2 are accepted; any other type throws.
            if (-391317435 * context.objectType != 6 && -391317435 * context.objectType != 2) {
                throw new RuntimeException("");
            }
            ModelDefinition modelDefinition = ModelLoader3.loader.loadEntry(-808621559 * context.varpId, (byte) 86);
            // The holder is created on first use, flagged by whether the object type is 6, and
            // kept for later stores.
            if (null == context.modelHolder) {
                if (guard == 428724848) {
                    return;
                }
                boolean isObjectType6;
                if (-391317435 * context.objectType == 6) {
                    if (guard == 428724848) {
                        while (true) {}
                    }
                    isObjectType6 = true;
                }
                else {
                    isObjectType6 = false;
                }
                context.modelHolder = new ModelData(modelDefinition, isObjectType6);
            }
            // The hash is set before the index is checked, so a store that later throws still
            // moves the Clock2 counter and changes the hash.
            context.modelHolder.hash = Clock2.packedTimestamp((short) 8497) * -5659545105870924595L;
            // the index is mapped through the face groups when the definition has them
            if (null != modelDefinition.faceGroups) {
                if (index < 0) {
                    throw new RuntimeException("");
                }
                if (guard == 428724848) {
                    throw new IllegalStateException();
                }
                if (index >= modelDefinition.faceGroups.length) {
                    throw new RuntimeException("");
                }
                slot = modelDefinition.faceGroups[index];
            }
            // The slot is bounded by the length of colorSetB but written into extraShortValues. A
            // definition without colorSetB, or a slot out of range, throws.
            if (null != modelDefinition.colorSetB) {
                if (guard == 428724848) {
                    while (true) {}
                }
                if (slot >= 0) {
                    if (guard == 428724848) {
                        return;
                    }
                    if (slot < modelDefinition.colorSetB.length) {
                        // The cast keeps the low 16 bits, so 70000 is stored as 4464.
                        context.modelHolder.extraShortValues[slot] = (short) value;
                        CacheIndex.notifyChange(context, (byte) 105);
                        return;
                    }
                    if (guard == 428724848) {
                        return;
                    }
                }
            }
            throw new RuntimeException("");
        }
        catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, new StringBuilder().append("vn.rm(").append(')').toString());
        }
    }

    /**
     * Draws the cubic Bezier curve from (x0, y0) to (x3, y3), with control points (x1, y1) and
     * (x2, y2), using PackedState.drawLine.
     */
    static void drawBezier(int x0, int y0, int x1, int y1, int x2, int y2, int x3, int y3, int colour, byte dummy) {
        try {
            // When both control points sit on their endpoints, the curve is a straight line and is
            // drawn as one segment.
            if (x1 == x0) {
                if (dummy >= 24) {
                    throw new IllegalStateException();
                }
                if (y0 == y1) {
                    if (dummy >= 24) {
                        while (true) {}
                    }
                    if (x2 == x3) {
                        if (dummy >= 24) {
                            while (true) {}
                        }
                        if (y3 == y2) {
                            PackedState.drawLine(x0, y0, x3, y3, colour, (short) 13904);
                            return;
                        }
                        if (dummy >= 24) {
                            return;
                        }
                    }
                }
            }
            int currentX = x0;
            int currentY = y0;
            int a1 = 3 * x0;
            int b1 = 3 * y0;
            int a2 = 3 * x1;
            int b2 = 3 * y1;
            int a3 = 3 * x2;
            int b3 = 3 * y2;
            // These are power-basis coefficients: the point is p0 + c*t + b*t^2 + a*t^3, with c =
            // 3(p1 - p0), b = 3p0 - 6p1 + 3p2 and a = -p0 + 3p1 - 3p2 + p3.
            int ax = -x0 + a2 + (x3 - a3);
            int ay = -y0 + b2 + (y3 - b3);
            int bx = a1 + (-a2 - a2 + a3);
            int by = b1 + (-b2 - b2 + b3);
            int cx = a2 - a1;
            int cy = b2 - b1;
            // t runs in 12-bit fixed point, 32 segments
            for (int step = 128; step <= 4096; step += 128) {
                // At step 2048 (t = 0.5), tSquared is 1024 and tCubed is 512, which are 0.25 and
                // 0.125 on the same scale.
                int tSquared = step * step >> 12;
                int tCubed = tSquared * step >> 12;
                // Each coefficient times 4096 must fit in an int. At step 4096 all three factors
                // are 4096 and a + b + c = p3 - p0, so the last segment ends exactly on (x3, y3).
                int segX = cx * step + tSquared * bx + tCubed * ax;
                int segY = cy * step + tSquared * by + tCubed * ay;
                // The shift by 12 rounds toward negative infinity, so negative offsets round down
                // rather than toward zero.
                int finalX = x0 + (segX >> 12);
                int finalY = y0 + (segY >> 12);
                PackedState.drawLine(currentX, currentY, finalX, finalY, colour, (short) -9527);
                currentX = finalX;
                currentY = finalY;
            }
        }
        catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, new StringBuilder().append("vn.ak(").append(')').toString());
        }
    }
}
